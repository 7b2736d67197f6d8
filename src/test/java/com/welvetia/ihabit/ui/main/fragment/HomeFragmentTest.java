/*
 * Robolectric checks of the weekly board in HomeFragment, reached through MainActivity. They cover
 * which habits and statuses it lists, paging to the week before, opening a habit's overview and
 * setting today's status from the status sheet. They also cover filtering by tags and the
 * statistics menu item. Rows are read from the HabitAdapter's list rather than from views, so
 * titles and statuses come out in the adapter's order. titles and chooseToday are public because
 * the main-screen and overview-menu tests use them on the same board.
 */
package com.welvetia.ihabit.ui.main.fragment;

import static com.welvetia.ihabit.data.TestData.daysAgo;
import static com.welvetia.ihabit.data.TestData.habit;
import static com.welvetia.ihabit.data.TestData.mark;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.ChipGroup;
import com.welvetia.ihabit.R;
import com.welvetia.ihabit.Screens;
import com.welvetia.ihabit.data.enums.HabitStatusType;
import com.welvetia.ihabit.data.model.viewmodel.HabitRecyclerViewItem;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.model.viewmodel.TagViewModel;
import com.welvetia.ihabit.data.repository.impl.TagRepositoryImpl;
import com.welvetia.ihabit.event.FilterHabitByTag;
import com.welvetia.ihabit.ui.main.MainActivity;
import com.welvetia.ihabit.ui.main.adapter.HabitAdapter;
import com.welvetia.ihabit.ui.main.bottomsheet.StatusBottomSheet;
import com.welvetia.ihabit.ui.overview.OverviewActivity;
import com.welvetia.ihabit.ui.stat.GeneralStatActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public final Screens screens = new Screens();

    /** The page on screen: HomePagerFragment always settles back on page 1. */
    private static HomeFragment shownPage(MainActivity activity) {
        // The pager's child fragments are tagged "f" plus their position, so "f1" is the fragment
        // at position 1, the page the board settles back on.
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("HomePagerFragment")
                .getChildFragmentManager().findFragmentByTag("f1");
    }

    private static List<HabitRecyclerViewItem> rows(MainActivity activity) {
        // getHabits gives the rows in the adapter's order, and the title assertions rely on that
        // order.
        return ((HabitAdapter) Screens.board(activity).getAdapter()).getHabits();
    }

    /** The titles on the board as shown, for other screens' tests too. */
    public static List<String> titles(MainActivity activity) {
        return rows(activity).stream().map(row -> row.getHabitViewModel().getTitle()).collect(Collectors.toList());
    }

    private static String monthLabel(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.month_textview)).getText().toString();
    }

    private static String monthName(Calendar day) {
        // The month name uses the system zone and the default locale, the same settings the test's
        // Calendar.getInstance uses.
        return day.toInstant().atZone(ZoneId.systemDefault()).getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault());
    }

    @Test
    public void theBoardShowsTheWeeksHabitsAndASwipeBackShowsTheWeekBefore() {
        HabitViewModel run = habit("Run", 1);
        habit("Read", 2);
        // Run's only mark is a week old, so it lies outside the shown week and appears only after
        // paging back.
        mark(run, daysAgo(7), HabitStatusType.DONE);

        MainActivity activity = screens.startMain();

        // Read is listed above Run, the reverse of the order in which they were stored; row 1 is
        // Run, which has no status this week.
        assertEquals(List.of("Read", "Run"), titles(activity));
        assertEquals(0, rows(activity).get(1).getHabitStatusViewModels().size());
        assertEquals(2, Screens.board(activity).getChildCount());
        assertTrue(monthLabel(activity).contains(monthName(Calendar.getInstance())));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

        ((ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(0, true);
        // The swipe can take most of a settle, and the month label follows 100 ms after it.
        Screens.settle();
        Screens.settle();

        // After the swipe to page 0 the pager is back on page 1, now showing the week before, so
        // Run's week-old DONE is in its row.
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(1, rows(activity).get(1).getHabitStatusViewModels().size());
        assertTrue(monthLabel(activity).contains(monthName(daysAgo(7))));
    }

    @Test
    public void aCardTapOpensTheOverviewAndDoneOnTodaysCircleMarksTheBoard() {
        habit("Run", 1);
        MainActivity activity = screens.startMain();
        // The activities started so far are drained first, so the next started activity read below
        // comes from the tap.
        Screens.drainStartedActivities(activity);

        Screens.board(activity).getChildAt(0).findViewById(R.id.habitDetailsHolderLayout).performClick();
        Screens.settle();
        assertEquals(OverviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        chooseToday(activity, 0, R.id.doneCardView);
        assertEquals("DONE", rows(activity).get(0).getHabitStatusViewModels().get(0).getStatus());
        chooseToday(activity, 0, R.id.pendingCardView);
        // Choosing pending removes today's status rather than storing a pending one, so the row's
        // list is empty again.
        assertEquals(0, rows(activity).get(0).getHabitStatusViewModels().size());
    }

    /** Taps today's circle on the board's row, then the status card in the sheet it opens. */
    public static void chooseToday(MainActivity activity, int row, int card) {
        // Each day view in the row holds its Date as a tag, and only the one on today's local date
        // is clicked, which opens the StatusBottomSheet. If no day matches, nothing is clicked and
        // the later get throws NoSuchElementException.
        ViewGroup days = Screens.board(activity).getChildAt(row).findViewById(R.id.habitDaysLayout);
        for (int i = 0; i < days.getChildCount(); i++) {
            if (((Date) days.getChildAt(i).getTag()).toInstant().atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now())) {
                days.getChildAt(i).performClick();
            }
        }
        // The sheet is looked for only after this settle, once the transaction that shows it has
        // run.
        Screens.settle();
        activity.getSupportFragmentManager().getFragments().stream().filter(StatusBottomSheet.class::isInstance)
                .findFirst().get().requireView().findViewById(card).performClick();
        Screens.settle();
    }

    @Test
    public void theTagFilterAndATagChipNarrowTheBoard() {
        HabitViewModel run = habit("Run", 1);
        HabitViewModel read = habit("Read", 2);
        habit("Cook", 3);
        TagRepositoryImpl tags = new TagRepositoryImpl();
        tags.createUpdate(TagViewModel.builder().id("sport").name("Sport").sortIndex(1)
                .habitViewModels(new ArrayList<>(List.of(run))).build()).blockingGet();
        tags.createUpdate(TagViewModel.builder().id("mind").name("Mind").sortIndex(2)
                .habitViewModels(new ArrayList<>(List.of(read))).build()).blockingGet();
        MainActivity activity = screens.startMain();
        assertEquals(List.of("Cook", "Read", "Run"), titles(activity));

        // As FilterHabitSheetFragment's apply button does.
        EventBus.getDefault().post(new FilterHabitByTag(List.of("sport", "mind")));
        Screens.settle();
        // Filtering by both tag ids keeps each habit that has either tag.
        assertEquals(List.of("Read", "Run"), titles(activity));

        ChipGroup chips = shownPage(activity).requireView().findViewById(R.id.tagsChipGroup);
        assertEquals(2, chips.getChildCount());
        // Tapping the second chip leaves Run alone, the only habit tagged Sport.
        chips.getChildAt(1).performClick();
        Screens.settle();
        assertEquals(List.of("Run"), titles(activity));
    }

    @Test
    public void theStatMenuOpensTheGeneralStatisticsOnce() {
        MainActivity activity = screens.startMain();
        Screens.drainStartedActivities(activity);

        shadowOf(activity).clickMenuItem(R.id.menu_stat);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GeneralStatActivity.class.getName(), started.getComponent().getClassName());
        // A null here shows that one tap started exactly one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
