/*
 * Drives the general and single-habit statistics screens on Robolectric. Habits are saved through
 * the repository with an icon and marked day by day from the Monday of a past week. The screens
 * are then stepped back with the previous button, and their texts, top-habit rows and pie legend
 * are read as strings. One test holds the io scheduler's tasks and runs them newest first, and
 * another detaches and attaches the chart fragments so that the charts must load into new views.
 */
package com.welvetia.ihabit.ui.stat;

import static com.welvetia.ihabit.Screens.settle;
import static com.welvetia.ihabit.data.TestData.daysAgo;
import static com.welvetia.ihabit.data.TestData.habit;
import static com.welvetia.ihabit.data.TestData.mark;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.android.material.tabs.TabLayout;
import com.welvetia.ihabit.R;
import com.welvetia.ihabit.Screens;
import com.welvetia.ihabit.data.TestData;
import com.welvetia.ihabit.data.enums.HabitStatusType;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.repository.impl.HabitRepositoryImpl;
import com.welvetia.ihabit.ui.overview.OverviewActivity;
import com.welvetia.ihabit.util.DateTimeUtil;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatScreensTest {

    @Rule
    public final Screens screens = new Screens();

    /** A habit as the create screen saves it, with its icon. */
    private static HabitViewModel habitWithIcon(String title, int sortIndex, Integer... daysOff) {
        // Creates the habit through TestData, then saves it again with an icon name and returns
        // what the repository gives back; blockingGet waits for that save.
        HabitViewModel habit = habit(title, sortIndex, daysOff);
        habit.setIconName("ic_icon_health_heart");
        return new HabitRepositoryImpl().createUpdateHabit(habit).blockingGet();
    }

    /** The Monday of the week that many weeks back, at noon. */
    private static Calendar mondayWeeksAgo(int weeks) {
        Calendar monday = Calendar.getInstance();
        // Takes the week start of the day 7 × weeks days back, so 1 gives the week before this
        // one.
        monday.setTime(DateTimeUtil.getWeekStartDateAndEndDate(daysAgo(7 * weeks)).first);
        monday.set(Calendar.HOUR_OF_DAY, 12);
        return monday;
    }

    /** Marks the days from that Monday on, one a day. */
    private static void markWeek(HabitViewModel habit, Calendar monday, HabitStatusType... days) {
        // Works on a copy because the first test passes the same Monday to three habits; moving
        // the caller's calendar would start each later habit where the earlier one stopped.
        Calendar day = (Calendar) monday.clone();
        for (HabitStatusType type : days) {
            mark(habit, day, type);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Each top habit row as its title, percentage and the weekdays it shows. */
    private static List<String> topHabits(GeneralStatActivity activity) {
        ViewGroup rows = activity.findViewById(R.id.linearlayout_stat_topsuccessfulhabits);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            StringBuilder line = new StringBuilder(((TextView) row.findViewById(R.id.textview_item_habit)).getText()
                    + " " + ((TextView) row.findViewById(R.id.textview_item_percent)).getText());
            ViewGroup days = row.findViewById(R.id.linearlayout_stat_dayofweek);
            // Weekday names are appended only while a row's day list is visible, so before the
            // menu item is chosen each row reads just "title percent".
            for (int d = 0; days.getVisibility() == View.VISIBLE && d < days.getChildCount(); d++) {
                line.append(" ").append(((TextView) days.getChildAt(d).findViewById(R.id.textview_item_dayofweek)).getText());
            }
            shown.add(line.toString());
        }
        return shown;
    }

    /** The pie's legend rows: status, days and share. */
    private static List<String> pieLegend(Activity activity) {
        ViewGroup legend = activity.findViewById(R.id.linearlayout_stat_piechartlegend);
        List<String> slices = new ArrayList<>();
        for (int i = 0; i < legend.getChildCount(); i++) {
            slices.add(((TextView) legend.getChildAt(i).findViewById(R.id.textview_item_status)).getText() + " "
                    + ((TextView) legend.getChildAt(i).findViewById(R.id.textview_item_count)).getText() + " "
                    + ((TextView) legend.getChildAt(i).findViewById(R.id.textview_item_percent)).getText());
        }
        return slices;
    }

    @Test
    public void generalStatsRankTheWeeksHabitsSumThePeriodsMarksAndOpenAHabitsStats() {
        HabitViewModel run = habitWithIcon("Run", 1);
        HabitViewModel read = habitWithIcon("Read", 2, Calendar.SATURDAY, Calendar.SUNDAY);
        HabitViewModel swim = habitWithIcon("Swim", 3);
        // Archived after creation and then saved a second time, so it must not appear among the
        // top habits and its marks stay out of the pie.
        swim.setArchive(true);
        new HabitRepositoryImpl().createUpdateHabit(swim).blockingGet();
        Calendar monday = mondayWeeksAgo(1);
        // Run: Monday to Wednesday done, Thursday skipped. Read: Monday done, Tuesday failed.
        // Swim: Monday to Friday done. The pie below therefore counts Run's 3 done and 1 skip with
        // Read's 1 done and 1 fail: 4, 1 and 1 of 6, and 4 / 6 = 66.7%.
        markWeek(run, monday, HabitStatusType.DONE, HabitStatusType.DONE, HabitStatusType.DONE, HabitStatusType.SKIP);
        markWeek(read, monday, HabitStatusType.DONE, HabitStatusType.FAIL);
        markWeek(swim, monday, HabitStatusType.DONE, HabitStatusType.DONE, HabitStatusType.DONE, HabitStatusType.DONE, HabitStatusType.DONE);

        GeneralStatActivity activity = screens.start(GeneralStatActivity.class, GeneralStatActivity.getIntent(RuntimeEnvironment.getApplication()));
        // The screen opens on the current week; one step back shows the marked week.
        activity.findViewById(R.id.imageview_stat_previous).performClick();
        settle();

        assertTrue(text(activity, R.id.textview_stat_date).startsWith(DateTimeUtil.formatDate("MMM d", monday.getTimeInMillis())));
        // Done days over the habit's days in the week: 3 of 7, 1 of 5 (weekdays only).
        assertEquals(List.of("Run 42%", "Read 20%"), topHabits(activity));
        // Done and skip days in a row: 4 of Run's 7 days.
        assertEquals("Run 57.1%", text(activity, R.id.textview_stat_highesthabitstreak) + " " + text(activity, R.id.textview_stat_highesthabitstreakpercent));
        assertEquals("Run 4 days", text(activity, R.id.textview_stat_habitlongeststreak) + " " + text(activity, R.id.textview_stat_habitlongeststreakcount));
        // The pie sums the week's marks of every habit but the archived one (J26).
        assertEquals(List.of("Done 4 days 66.7%", "Fail 1 days 16.7%", "Skip 1 days 16.7%"), pieLegend(activity));

        // The card's menu shows each habit's weekdays.
        activity.findViewById(R.id.imageview_stat_menumore).performClick();
        // The shadow hands back the popup that the menu button just opened, and the test calls its
        // item listener directly with the menu's item.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu_show_enabled_day_of_week));
        // Read has Saturday and Sunday off, so its row lists five weekdays; it sits second because
        // Run's 42% ranks above its 20%.
        assertEquals("Read 20% Mon Tue Wed Thu Fri", topHabits(activity).get(1));

        // The year two years back, the same way.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 2;
        // In that year Run has one done, Read one skip and the archived Swim one done, so the pie
        // counts 1 done, 0 fail and 1 skip: 50%, 0% and 50%.
        mark(run, TestData.date(year, Calendar.MARCH, 3), HabitStatusType.DONE);
        mark(read, TestData.date(year, Calendar.MARCH, 4), HabitStatusType.SKIP);
        mark(swim, TestData.date(year, Calendar.MARCH, 5), HabitStatusType.DONE);
        ((TabLayout) activity.findViewById(R.id.weekMonthYearTablayout)).getTabAt(2).select();
        activity.findViewById(R.id.imageview_stat_previous).performClick();
        // Tab 2 shows whole years; two steps back from the current year reach the marked one.
        activity.findViewById(R.id.imageview_stat_previous).performClick();
        settle();
        assertEquals(String.valueOf(year), text(activity, R.id.textview_stat_date));
        assertEquals(List.of("Done 1 days 50%", "Fail 0 days 0%", "Skip 1 days 50%"), pieLegend(activity));

        ((ViewGroup) activity.findViewById(R.id.linearlayout_stat_topsuccessfulhabits)).getChildAt(1).performClick();
        // Row 1 is Read; the click only records the intent, and the rule then starts the activity
        // from it.
        SpecificStatActivity readStats = screens.start(SpecificStatActivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals("Read", readStats.getSupportActionBar().getSubtitle().toString());
    }

    @Test
    public void aSlowerResultOfTheYearLeftDoesNotOverwriteTheYearChosen() {
        // A fail last year and a done today give the two years figures that are easy to tell
        // apart.
        HabitViewModel run = habitWithIcon("Run", 1);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        mark(run, TestData.date(year - 1, Calendar.MARCH, 3), HabitStatusType.FAIL);
        mark(run, daysAgo(0), HabitStatusType.DONE);
        GeneralStatActivity activity = screens.start(GeneralStatActivity.class, GeneralStatActivity.getIntent(RuntimeEnvironment.getApplication()));

        // This year, then the year before; this year's queries end last.
        List<Runnable> io = new ArrayList<>();
        // Schedulers.io() passes through this handler on each call, so from here on each io task
        // is only added to the list and not run.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io::add));
        ((TabLayout) activity.findViewById(R.id.weekMonthYearTablayout)).getTabAt(2).select();
        activity.findViewById(R.id.imageview_stat_previous).performClick();
        // Selecting the year tab queued this year's queries and the click queued last year's.
        // Running the list from its end runs last year's first and this year's last, so the late
        // result belongs to the year that was left.
        for (int i = io.size() - 1; i >= 0; i--) {
            io.get(i).run();
        }
        settle();
        assertEquals(String.valueOf(year - 1), text(activity, R.id.textview_stat_date));
        // Last year holds only a fail, so no habit has a streak and the name reads "None".
        assertEquals("None 0 days", text(activity, R.id.textview_stat_habitlongeststreak) + " " + text(activity, R.id.textview_stat_habitlongeststreakcount));
        assertEquals(List.of("Done 0 days 0%", "Fail 1 days 100%", "Skip 0 days 0%"), pieLegend(activity));
    }

    @Test
    public void theChartsLoadAgainInANewViewAndFollowTheNextPeriod() {
        HabitViewModel run = habitWithIcon("Run", 1);
        mark(run, daysAgo(0), HabitStatusType.DONE);
        GeneralStatActivity activity = screens.start(GeneralStatActivity.class, GeneralStatActivity.getIntent(RuntimeEnvironment.getApplication()));
        for (String chart : new String[]{"LineChartFragment", "PieChartFragment"}) {
            // Detaching and then attaching each chart fragment, found by its tag, tears down its
            // view and builds it again; commitNow applies each step at once.
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(chart);
            activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
            activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        }
        settle();
        assertEquals(List.of("Done 1 days 100%", "Fail 0 days 0%", "Skip 0 days 0%"), pieLegend(activity));

        ((TabLayout) activity.findViewById(R.id.weekMonthYearTablayout)).getTabAt(1).select();
        // Tab 1 shows the month, which the charts must follow in their rebuilt views.
        settle();
        // A point a day for each of done, fail and skip.
        assertEquals(3 * Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH), ((LineChart) activity.findViewById(R.id.linechart_stat))
                .getData().getDataSets().stream().mapToInt(IDataSet::getEntryCount).sum());
        // Today's done mark also falls in this month, so the legend reads as before.
        assertEquals(List.of("Done 1 days 100%", "Fail 0 days 0%", "Skip 0 days 0%"), pieLegend(activity));
    }

    @Test
    public void aHabitsStatsShowItsTotalsStreaksAndTheChosenWeek() {
        // Uses the plain test habit, without the repository save and icon that habitWithIcon adds.
        HabitViewModel run = habit("Run", 1);
        Calendar monday = mondayWeeksAgo(2);
        // Two weeks back: Monday and Tuesday done, Wednesday skipped, Thursday failed, Friday
        // done. With yesterday and today this makes 5 done, 1 fail, 1 skip and 7 marks. The
        // longest done-or-skip run is Monday to Wednesday, 3, and the current one is yesterday and
        // today, 2.
        markWeek(run, monday, HabitStatusType.DONE, HabitStatusType.DONE, HabitStatusType.SKIP, HabitStatusType.FAIL, HabitStatusType.DONE);
        mark(run, daysAgo(1), HabitStatusType.DONE);
        mark(run, daysAgo(0), HabitStatusType.DONE);

        // The Stat button of the habit's overview.
        OverviewActivity overview = screens.start(OverviewActivity.class, OverviewActivity.getIntent(RuntimeEnvironment.getApplication(),
                new OverviewActivity.Params(run, System.currentTimeMillis())));
        // The overview's Stat button only records the intent, and the rule starts the next
        // activity from it.
        overview.findViewById(R.id.fancybutton_stat_stat).performClick();
        SpecificStatActivity activity = screens.start(SpecificStatActivity.class, shadowOf(overview).getNextStartedActivity());
        assertEquals("Run", activity.getSupportActionBar().getSubtitle().toString());
        // The weekday row has one child for each day of the week.
        assertEquals(7, ((ViewGroup) activity.findViewById(R.id.linearlayout_stat_dayofweek)).getChildCount());

        activity.findViewById(R.id.imageview_stat_previous).performClick();
        // Two steps back from the current week reach the marked week.
        activity.findViewById(R.id.imageview_stat_previous).performClick();
        settle();
        assertTrue(text(activity, R.id.textview_stat_date).startsWith(DateTimeUtil.formatDate("MMM d", monday.getTimeInMillis())));
        // All time: done, fail, skip, all marks; longest and current run of done or skip days.
        assertEquals(List.of("5", "1", "1", "7", "3", "2"), List.of(text(activity, R.id.textview_stat_totalDone),
                text(activity, R.id.textview_stat_totalFail), text(activity, R.id.textview_stat_totalSkip),
                text(activity, R.id.textview_stat_totalHabitCount), text(activity, R.id.textview_stat_longestStreak),
                text(activity, R.id.textview_stat_currentStreak)));
        // That week: its best run, 3 of its 7 days; done or skipped on 4 of them.
        assertEquals("3 days 42.9%", text(activity, R.id.textview_stat_beststreak) + " " + text(activity, R.id.textview_stat_streakPercentage));
        // 4 / 7 = 57.14 is shown with one decimal; the 3 / 7 above likewise shows as 42.9%, where
        // the general screen's top list shows 3 / 7 as 42%.
        assertEquals("57.1%", text(activity, R.id.textview_stat_average));
    }
}
