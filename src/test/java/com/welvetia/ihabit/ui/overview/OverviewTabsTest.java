/*
 * Robolectric checks of OverviewActivity's calendar, dots and timeline tabs and of its notes, each
 * reached by starting MainActivity and tapping the habit's card. Habits, marks and notes are
 * stored with the TestData helpers. Helpers find a day's cell by walking the month grids of the
 * CalendarView's pager, read the resource id of its marker, and read dots and timeline rows from
 * the views. Some tests detach and reattach a page's fragment, or destroy the activity while a
 * month loads, to check that a reload or a late load touches no missing view and logs no error.
 */
package com.welvetia.ihabit.ui.overview;

import static com.welvetia.ihabit.Screens.settle;
import static com.welvetia.ihabit.data.TestData.habit;
import static com.welvetia.ihabit.data.TestData.mark;
import static com.welvetia.ihabit.data.TestData.note;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.applandeo.materialcalendarview.CalendarView;
import com.google.android.material.tabs.TabLayout;
import com.welvetia.ihabit.R;
import com.welvetia.ihabit.Screens;
import com.welvetia.ihabit.data.TestData;
import com.welvetia.ihabit.data.enums.HabitStatusType;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.model.viewmodel.NotesViewModel;
import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.data.repository.impl.NoteRepositoryImpl;
import com.welvetia.ihabit.event.ReloadEvent;
import com.welvetia.ihabit.ui.main.MainActivity;
import com.welvetia.ihabit.ui.main.bottomsheet.StatusBottomSheet;
import com.welvetia.ihabit.ui.overview.adapter.ViewPagerAdapter;
import com.welvetia.ihabit.util.DateTimeUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

import timber.log.Timber;

/** The overview's tabs, opened from the board as the user opens them. */
@RunWith(RobolectricTestRunner.class)
public class OverviewTabsTest {

    @Rule
    public final Screens screens = new Screens();

    /** A tap on the habit's card on the board (J07); the board stays open beneath. */
    private OverviewActivity openFromBoard(HabitViewModel habit) {
        // The first habit card found is tapped, which is the given habit when it is the only one
        // stored. The intent the click started is passed to screens.start, so the overview gets
        // the extras the board gave it, and the title check confirms it is that habit's overview.
        MainActivity board = screens.startMain();
        Screens.drainStartedActivities(board);
        board.findViewById(R.id.habitDetailsHolderLayout).performClick();
        settle();
        OverviewActivity overview = screens.start(OverviewActivity.class, shadowOf(board).getNextStartedActivity());
        assertEquals(habit.getTitle(), overview.getTitle().toString());
        return overview;
    }

    /** The grid of the month the calendar shows. */
    private static GridView shownMonth(CalendarView calendar) {
        // The pager keeps several month grids as children at once. The grid wanted is the one
        // whose item at position 14 falls in the shown month and year, a cell past the first row,
        // which may hold days of the month before.
        ViewPager pager = calendar.findViewById(R.id.calendarViewPager);
        Calendar shown = calendar.getCurrentPageDate();
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView grid = (GridView) pager.getChildAt(i);
            Calendar inside = Calendar.getInstance();
            inside.setTime((Date) grid.getItemAtPosition(14));
            if (inside.get(Calendar.MONTH) == shown.get(Calendar.MONTH) && inside.get(Calendar.YEAR) == shown.get(Calendar.YEAR)) {
                return grid;
            }
        }
        throw new AssertionError("no grid for the month shown");
    }

    /** The day's cell on the month shown. */
    private static View cell(CalendarView calendar, Calendar day) {
        // A cell matches on day of year and year. Its adapter position is then mapped to a child
        // view by subtracting the first visible position, since a GridView keeps children only for
        // visible items. Example: with first visible position 0 and a match at position 9, child 9
        // is returned.
        GridView grid = shownMonth(calendar);
        for (int position = 0; position < grid.getCount(); position++) {
            Calendar date = Calendar.getInstance();
            date.setTime((Date) grid.getItemAtPosition(position));
            if (date.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR) && date.get(Calendar.YEAR) == day.get(Calendar.YEAR)) {
                return grid.getChildAt(position - grid.getFirstVisiblePosition());
            }
        }
        throw new AssertionError("no cell for " + day.getTime());
    }

    /**
     * performItemClick gets the adapter position worked back from the child's index, the same
     * position the cell came from, so the calendar's click listener sees the right day.
     */
    private static void tap(CalendarView calendar, Calendar day) {
        View cell = cell(calendar, day);
        GridView grid = (GridView) cell.getParent();
        grid.performItemClick(cell, grid.indexOfChild(cell) + grid.getFirstVisiblePosition(), 0);
        settle();
    }

    /**
     * getCreatedFromResId gives the drawable's resource id, so markers are compared as resource
     * ids rather than as images.
     */
    private static int marker(CalendarView calendar, Calendar day) {
        return shadowOf(((ImageView) cell(calendar, day).findViewById(R.id.dayIcon)).getDrawable()).getCreatedFromResId();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** That day of the month's first week: Monday is Calendar.MONDAY. */
    private static Calendar dayOfFirstWeek(Calendar month, int dayOfWeek) {
        // It works on a clone so the month passed in is left unchanged, and the hour is set to
        // noon, away from either midnight. Example: for a month whose 1st is a Thursday, asking
        // for Monday steps forward four days to the 5th.
        Calendar day = (Calendar) month.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.set(Calendar.HOUR_OF_DAY, 12);
        while (day.get(Calendar.DAY_OF_WEEK) != dayOfWeek) {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return day;
    }

    @Test
    public void theCalendarMarksTheMonthsDaysAndSetsAStatusOnATappedDay() {
        HabitViewModel run = habit("Run", 1, Calendar.SUNDAY);
        OverviewActivity overview = openFromBoard(run);
        CalendarView calendar = overview.findViewById(R.id.calendarView);
        Calendar lastMonth = calendar.getCurrentPageDate();
        lastMonth.add(Calendar.MONTH, -1);
        // The first Monday, Tuesday, Wednesday and Thursday of last month each get one kind of
        // entry: DONE, FAIL with a note, SKIP, and a note alone.
        Calendar monday = dayOfFirstWeek(lastMonth, Calendar.MONDAY), tuesday = dayOfFirstWeek(lastMonth, Calendar.TUESDAY);
        Calendar wednesday = dayOfFirstWeek(lastMonth, Calendar.WEDNESDAY), thursday = dayOfFirstWeek(lastMonth, Calendar.THURSDAY);
        mark(run, monday, HabitStatusType.DONE);
        mark(run, tuesday, HabitStatusType.FAIL);
        note(run, tuesday, "Rain");
        mark(run, wednesday, HabitStatusType.SKIP);
        note(run, thursday, "Sore knee");

        // The marks are stored after the overview has opened, so the month load started by the
        // previous button has to read them.
        overview.findViewById(R.id.previousButton).performClick();
        settle();
        assertEquals(lastMonth.get(Calendar.MONTH), calendar.getCurrentPageDate().get(Calendar.MONTH));
        assertEquals(R.drawable.ic_streamlinehq_interface_validation_check_circle_interface_essential_green_24, marker(calendar, monday));
        // A FAIL day that also has a note shows the FAIL marker, while a day with only a note
        // shows the note marker.
        assertEquals(R.drawable.two_icon_cancel, marker(calendar, tuesday));
        assertEquals(R.drawable.ic_streamlinehq_interface_remove_circle_interface_essential_skip_24, marker(calendar, wednesday));
        assertEquals(R.drawable.ic_chat_yellow_24dp, marker(calendar, thursday));

        // Sunday is off for this habit: the tap explains, and no status sheet opens.
        tap(calendar, dayOfFirstWeek(lastMonth, Calendar.SUNDAY));
        assertEquals("Sunday " + overview.getString(R.string.is_not_enabled_on_this_habit), message(ShadowDialog.getLatestDialog()));
        assertTrue(overview.getSupportFragmentManager().getFragments().stream().noneMatch(StatusBottomSheet.class::isInstance));

        // Thursday's note is shown first; from it the status is set, and the board writes it.
        tap(calendar, thursday);
        // Tapping a day with a note opens the notes dialog rather than the status sheet, and its
        // neutral button leads on to the sheet.
        AlertDialog notes = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Sore knee", ((TextView) notes.findViewById(R.id.textview_note)).getText().toString());
        notes.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        settle();
        overview.getSupportFragmentManager().getFragments().stream().filter(StatusBottomSheet.class::isInstance)
                .findFirst().get().requireView().findViewById(R.id.doneCardView).performClick();
        settle();
        // A status chosen from the sheet is drawn with its own resource, not the one a DONE loaded
        // with the month uses.
        assertEquals(R.drawable.two_icon_check_circle, marker(calendar, thursday));
    }

    /** Drops the page's view, or makes it again, as the fragment manager does for a detached page. */
    private static void showPage(OverviewActivity overview, int position, boolean shown) {
        // detach destroys the page's view but keeps the fragment, and attach makes the view again;
        // commitNow applies this at once, so the next line sees the change.
        Fragment page = ((ViewPagerAdapter) ((ViewPager) overview.findViewById(R.id.viewpager)).getAdapter()).getItem(position);
        FragmentTransaction transaction = overview.getSupportFragmentManager().beginTransaction();
        (shown ? transaction.attach(page) : transaction.detach(page)).commitNow();
        settle();
    }

    @Test
    public void aReloadWhileTheCalendarHasNoViewFailsNowhereAndTheNewViewShowsTheMonth() {
        HabitViewModel run = habit("Run", 1);
        OverviewActivity overview = openFromBoard(run);
        Calendar first = ((CalendarView) overview.findViewById(R.id.calendarView)).getCurrentPageDate();
        // With page 0's view gone, the mark and the ReloadEvent arrive while the calendar has no
        // view to update.
        showPage(overview, 0, false);
        mark(run, first, HabitStatusType.DONE);
        EventBus.getDefault().post(new ReloadEvent());
        settle();
        // EventBus logs under its own tag when a subscriber throws, so no log line under that tag
        // means the reload handler did not fail.
        assertEquals(0, ShadowLog.getLogsForTag("EventBus").size());

        showPage(overview, 0, true);
        // The new view shows the DONE marker, so the month is loaded again in the new view and
        // includes the mark stored while the page was detached.
        assertEquals(R.drawable.ic_streamlinehq_interface_validation_check_circle_interface_essential_green_24,
                marker(overview.findViewById(R.id.calendarView), first));
    }

    @Test
    public void theDotsAndTheTimelineLoadAgainInANewView() {
        HabitViewModel run = habit("Run", 1);
        mark(run, Calendar.getInstance(), HabitStatusType.DONE);
        OverviewActivity overview = openFromBoard(run);
        for (int position : new int[]{1, 2}) {
            showPage(overview, position, false);
            showPage(overview, position, true);
        }
        // Twelve month rows in the dots and two timeline items, the month header and today's row,
        // show that both pages filled their new views.
        assertEquals(12, ((ViewGroup) tab(overview, 1).findViewById(R.id.dot_box)).getChildCount());
        assertEquals(2, ((RecyclerView) tab(overview, 2).findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void leavingTheOverviewWhileTheCalendarLoadsAMonthLogsNoError() {
        HabitViewModel run = habit("Run", 1);
        // The activity is built directly rather than from the board, so the test holds its
        // controller and can drive it through pause, stop and destroy.
        ActivityController<OverviewActivity> overview = Robolectric.buildActivity(OverviewActivity.class, OverviewActivity.getIntent(
                RuntimeEnvironment.getApplication(), new OverviewActivity.Params(run, System.currentTimeMillis()))).setup();
        List<Throwable> errors = new ArrayList<>();
        // This tree records the Throwable of every log call, and a call without one adds null,
        // which still fails the empty-list check.
        Timber.Tree logged = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                errors.add(t);
            }
        };
        Timber.plant(logged);
        try {
            // The click starts a month load, and the activity is destroyed before the settle lets
            // that load finish.
            overview.get().findViewById(R.id.previousButton).performClick();
            overview.pause().stop().destroy();
            settle();
        } finally {
            // The tree is uprooted in finally so it does not stay planted for later tests, even
            // when a step throws.
            Timber.uproot(logged);
        }
        assertEquals(List.of(), errors);
    }

    /** The note cards under the calendar, as "date: text". */
    private static List<String> noteCards(OverviewActivity overview) {
        // Children without the note text view are left out, so other views in the list add no
        // entries.
        ViewGroup list = overview.findViewById(R.id.linearlayout_calendar_notelist);
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.textview_calendar_note);
            if (text != null) {
                cards.add(((TextView) list.getChildAt(i).findViewById(R.id.textview_calendar_date)).getText() + ": " + text.getText());
            }
        }
        return cards;
    }

    /**
     * Sets the note text, presses the given button and settles, so the dialog's result is applied
     * before the test reads the cards.
     */
    private static void type(AlertDialog dialog, String text, int button) {
        ((EditText) dialog.findViewById(R.id.edittext_note)).setText(text);
        dialog.getButton(button).performClick();
        settle();
    }

    @Test
    public void notesAreWrittenDatedEditedFilteredByMonthAndDeleted() {
        HabitViewModel run = habit("Run", 1);
        OverviewActivity overview = openFromBoard(run);
        // Both labels use the pattern the note cards are expected to show, one for now and one for
        // the 3rd of last month.
        String today = DateTimeUtil.formatDate("MMM d, E", System.currentTimeMillis());
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        lastMonth.set(Calendar.DAY_OF_MONTH, 3);
        String third = DateTimeUtil.formatDate("MMM d, E", lastMonth.getTimeInMillis());

        // An empty note is refused and the dialog stays; then today's note is saved.
        overview.findViewById(R.id.materialbutton_calendar_newnotes).performClick();
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        type(dialog, "", AlertDialog.BUTTON_POSITIVE);
        assertEquals(overview.getString(R.string.str_empty_notes), ((EditText) dialog.findViewById(R.id.edittext_note)).getError().toString());
        assertTrue(dialog.isShowing());
        type(dialog, "Ran 5k", AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());

        // A second note, dated the 3rd of last month with the date picker.
        overview.findViewById(R.id.materialbutton_calendar_newnotes).performClick();
        settle();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.imageview_dialog_editdate).performClick();
        // The icon opens a DatePickerDialog on top of the note dialog, which is why the note
        // dialog is held in a variable first.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, as Calendar.MONTH does, so lastMonth's month passes
        // through unchanged.
        picker.updateDate(lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH), 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        type(dialog, "Stretched", AlertDialog.BUTTON_POSITIVE);
        // The picked date is the one kept, so the second card shows the 3rd of last month rather
        // than today.
        assertEquals(List.of(today + ": Ran 5k", third + ": Stretched"), noteCards(overview));

        // Edited from its card.
        ((ViewGroup) overview.findViewById(R.id.linearlayout_calendar_notelist)).getChildAt(0)
                .findViewById(R.id.linearlayout_calendar_editnote).performClick();
        settle();
        type((AlertDialog) ShadowDialog.getLatestDialog(), "Ran 10k", AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of(today + ": Ran 10k", third + ": Stretched"), noteCards(overview));

        // This month's notes only, then all again.
        if (((CalendarView) overview.findViewById(R.id.calendarView)).getCurrentPageDate().get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            overview.findViewById(R.id.forwardButton).performClick(); // the board's week began last month
        }
        ((CompoundButton) overview.findViewById(R.id.switchmaterial_calendar_filternotes)).setChecked(true);
        // With the switch on, the list keeps only the notes of the month the calendar shows, which
        // drops the 3rd of last month.
        settle();
        assertEquals(List.of(today + ": Ran 10k"), noteCards(overview));
        ((CompoundButton) overview.findViewById(R.id.switchmaterial_calendar_filternotes)).setChecked(false);
        // Turning the switch off brings both cards back, so index 1 below is the older note.
        settle();

        // Deleted after a confirmation.
        ((ViewGroup) overview.findViewById(R.id.linearlayout_calendar_notelist)).getChildAt(1)
                .findViewById(R.id.imageview_calendar_deletenote).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(List.of(today + ": Ran 10k"), noteCards(overview));
        // The repository check shows the note is deleted from storage, not only from the list.
        assertEquals(List.of("Ran 10k"), new NoteRepositoryImpl().getNotesByHabit(run.getId()).blockingGet().stream()
                .map(NotesViewModel::getNote).collect(Collectors.toList()));
    }

    /** The tab's page, after a tap on its tab. */
    private static View tab(OverviewActivity overview, int position) {
        ((TabLayout) overview.findViewById(R.id.tablayout)).getTabAt(position).select();
        // Selecting the tab and settling brings its page up before requireView, which throws if
        // the page has no view yet.
        settle();
        return ((ViewPagerAdapter) ((ViewPager) overview.findViewById(R.id.viewpager)).getAdapter()).getItem(position).requireView();
    }

    /** The dot's colour and whether its day number shows. */
    private static String dot(View dots, int month, int day) {
        // A day's dot is the child at day minus 1 in the month's box holder, and month is a
        // zero-based index into the year's rows. The colour is the background's ARGB as eight hex
        // digits, followed by "-" when the day number is painted transparent and by the number
        // otherwise.
        TextView dot = (TextView) ((ViewGroup) ((ViewGroup) dots.findViewById(R.id.dot_box)).getChildAt(month)
                .findViewById(R.id.box_holder)).getChildAt(day - 1);
        return String.format("%08x %s", ((GradientDrawable) dot.getBackground()).getColor().getDefaultColor(),
                dot.getCurrentTextColor() == Color.TRANSPARENT ? "-" : dot.getText());
    }

    @Test
    public void theDotsShowAYearsStatusesPerDayAndTheDayNumbersOnDemand() {
        HabitViewModel run = habit("Run", 1);
        View dots = tab(openFromBoard(run), 1);
        TextView year = dots.findViewById(R.id.year);
        // The marks go into whichever year the page opens on and the year before, so the test does
        // not depend on a fixed year.
        int shown = Integer.parseInt(year.getText().toString());
        mark(run, TestData.date(shown - 1, Calendar.JANUARY, 5), HabitStatusType.DONE);
        mark(run, TestData.date(shown - 1, Calendar.FEBRUARY, 10), HabitStatusType.FAIL);
        mark(run, TestData.date(shown - 1, Calendar.MARCH, 15), HabitStatusType.SKIP);
        mark(run, TestData.date(shown, Calendar.JANUARY, 5), HabitStatusType.FAIL);

        dots.findViewById(R.id.previous).performClick();
        settle();
        assertEquals(String.valueOf(shown - 1), year.getText().toString());
        ViewGroup months = dots.findViewById(R.id.dot_box);
        assertEquals(12, months.getChildCount());
        assertEquals("Feb", ((TextView) months.getChildAt(1).findViewById(R.id.month_label)).getText().toString());
        // February's row has one dot per day of that year's February, 28 or 29.
        assertEquals(new GregorianCalendar(shown - 1, Calendar.FEBRUARY, 1).getActualMaximum(Calendar.DAY_OF_MONTH),
                ((ViewGroup) months.getChildAt(1).findViewById(R.id.box_holder)).getChildCount());
        // The fourth dot checked, 6 January, has no mark, so its value is the colour of an
        // unmarked day.
        assertEquals(List.of("ff08aaaa -", "ffd11b5f -", "ff799cde -", "ff30333b -"),
                List.of(dot(dots, 0, 5), dot(dots, 1, 10), dot(dots, 2, 15), dot(dots, 0, 6)));

        // Show the day numbers: kept for the next visit.
        ((TabLayout) dots.findViewById(R.id.showHideTablayout)).getTabAt(0).select();
        // Selecting tab 0 shows the day numbers at once, with no settle, and stores the choice in
        // the preferences.
        assertEquals("ff08aaaa 5", dot(dots, 0, 5));
        assertTrue(new PreferencesHelper(RuntimeEnvironment.getApplication()).getPrefShowDateOnDots());

        dots.findViewById(R.id.next).performClick();
        settle();
        // Moving to the next year keeps the numbers shown, and there 5 January has the FAIL colour
        // while 10 February is unmarked.
        assertEquals(List.of("ffd11b5f 5", "ff30333b 10"), List.of(dot(dots, 0, 5), dot(dots, 1, 10)));
    }

    @Test
    @Config(qualifiers = "h1000dp") // room for every row
    public void theTimelineListsTheStatusesByMonthAndOpensADaysNotes() {
        HabitViewModel run = habit("Run", 1);
        // Fixed 2024 dates make the weekday labels predictable: 10 February 2024 is a Saturday,
        // and 4 and 5 March are a Monday and a Tuesday.
        mark(run, TestData.date(2024, Calendar.FEBRUARY, 10), HabitStatusType.SKIP);
        mark(run, TestData.date(2024, Calendar.MARCH, 4), HabitStatusType.DONE);
        mark(run, TestData.date(2024, Calendar.MARCH, 5), HabitStatusType.FAIL);
        note(run, TestData.date(2024, Calendar.MARCH, 4), "Felt good");
        note(run, TestData.date(2024, Calendar.MARCH, 4), "New shoes");

        RecyclerView timeline = tab(openFromBoard(run), 2).findViewById(R.id.recyclerview);
        List<String> rows = new ArrayList<>();
        // Only the RecyclerView's laid-out children are read. A child with a header view is a
        // month header, and any other child is a status row, read as status, date and a note flag.
        for (int i = 0; i < timeline.getChildCount(); i++) {
            View row = timeline.getChildAt(i);
            TextView header = row.findViewById(R.id.textview_header);
            rows.add(header != null ? header.getText().toString()
                    : ((TextView) row.findViewById(R.id.statusTextView)).getText() + " " + ((TextView) row.findViewById(R.id.dateTextView)).getText()
                    + (row.findViewById(R.id.noteIconImageView).getVisibility() == View.VISIBLE ? " (note)" : ""));
        }
        // Months run newest first, each header counting its statuses, and days within a month run
        // latest first; the two notes on 4 March give that row a single note icon.
        assertEquals(List.of("March 2024 (2x)", "Failed Tuesday, 5 Mar", "Completed Monday, 4 Mar (note)",
                "February 2024 (1x)", "Skipped Saturday, 10 Feb"), rows);

        timeline.getChildAt(2).findViewById(R.id.noteIconImageView).performClick();
        settle();
        ViewGroup notes = ShadowDialog.getLatestDialog().findViewById(R.id.linearlayout_dialog_notes);
        // Both notes of 4 March are listed in the dialog, with New shoes second.
        assertEquals(2, notes.getChildCount());
        assertEquals("New shoes", ((TextView) notes.getChildAt(1).findViewById(R.id.textview_note)).getText().toString());
    }
}
