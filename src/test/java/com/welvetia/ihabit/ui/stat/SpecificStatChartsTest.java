/*
 * Checks one habit's statistics screen on Robolectric. The test marks the first four days of last
 * week as done, done, fail and skip, opens the screen and steps back one week. It then compares
 * the line chart, the pie chart with its legend, the Done tab with a tapped marker, and the year
 * tab against expected values. The helpers turn each chart data set into a string of its colour
 * and integer points, so a whole chart is compared as one list.
 */
package com.welvetia.ihabit.ui.stat;

import static com.welvetia.ihabit.data.TestData.habit;
import static com.welvetia.ihabit.data.TestData.mark;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.google.android.material.tabs.TabLayout;
import com.welvetia.ihabit.R;
import com.welvetia.ihabit.Screens;
import com.welvetia.ihabit.data.enums.HabitStatusType;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.util.DateTimeUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpecificStatChartsTest {

    @Rule
    public final Screens screens = new Screens();

    /** Each data set as its colour and its points "x=y". */
    private static List<String> sets(ChartData<?> data) {
        List<String> sets = new ArrayList<>();
        for (IDataSet<?> set : data.getDataSets()) {
            StringBuilder points = new StringBuilder(String.format("%08x", set.getColor()));
            for (int i = 0; i < set.getEntryCount(); i++) {
                points.append(String.format(" %d=%d", (int) set.getEntryForIndex(i).getX(), (int) set.getEntryForIndex(i).getY()));
            }
            sets.add(points.toString());
        }
        return sets;
    }

    /**
     * Builds the expected side in the same form, so the points must begin with a space, as in "
     * 2=1".
     */
    private static String set(int color, String points) {
        return String.format("%08x", color) + points;
    }

    private static void select(SpecificStatActivity activity, int tabLayout, int tab) {
        ((TabLayout) activity.findViewById(tabLayout)).getTabAt(tab).select();
        // Runs the main looper's queued work after the tab change, so the charts have updated
        // before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chartsShowTheHabitsMarksPerDayOfTheChosenWeekAndPerMonthOfTheYear() {
        HabitViewModel habit = habit("h", 0);
        Calendar lastWeek = Calendar.getInstance();
        lastWeek.add(Calendar.WEEK_OF_YEAR, -1);
        Calendar day = Calendar.getInstance();
        day.setTime(DateTimeUtil.getWeekStartDateAndEndDate(lastWeek).first);
        day.set(Calendar.HOUR_OF_DAY, 12);
        int[] donePerMonth = new int[12];
        // The marks land on days 0 to 3 of last week, which become x values 0 to 3 of the week
        // chart below.
        for (HabitStatusType type : new HabitStatusType[]{HabitStatusType.DONE, HabitStatusType.DONE, HabitStatusType.FAIL, HabitStatusType.SKIP}) {
            mark(habit, day, type);
            // Only done marks of the current year are counted, because the year tab later shows
            // this year; when last week began in the previous year, some or all of them stay out.
            if (type == HabitStatusType.DONE && day.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
                donePerMonth[day.get(Calendar.MONTH)]++;
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        Application app = RuntimeEnvironment.getApplication();
        SpecificStatActivity activity = screens.start(SpecificStatActivity.class,
                SpecificStatActivity.getIntent(app, new SpecificStatActivity.Params(habit)));
        // The screen opens on the current week; one step back shows last week, where the marks
        // are.
        activity.findViewById(R.id.imageview_stat_previous).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        int green = ContextCompat.getColor(app, R.color.colorGreen), red = ContextCompat.getColor(app, R.color.colorRed);
        int accent = ContextCompat.getColor(app, R.color.colorAccent), none = Color.TRANSPARENT;
        LineChart line = activity.findViewById(R.id.linechart_stat);
        // Each status gives two sets over x 0 to 6: one in its colour with y 1 on its marked days,
        // and a transparent one with y 0 on the rest. Skip takes the accent colour here.
        assertEquals(List.of(set(green, " 0=1 1=1"), set(none, " 2=0 3=0 4=0 5=0 6=0"),
                set(red, " 2=1"), set(none, " 0=0 1=0 3=0 4=0 5=0 6=0"),
                set(accent, " 3=1"), set(none, " 0=0 1=0 2=0 4=0 5=0 6=0")), sets(line.getData()));

        IPieDataSet slices = ((PieChart) activity.findViewById(R.id.piechart_stat)).getData().getDataSet();
        List<String> pie = new ArrayList<>();
        for (int i = 0; i < slices.getEntryCount(); i++) {
            pie.add(set(slices.getColor(i), " " + slices.getEntryForIndex(i).getLabel() + "=" + (int) slices.getEntryForIndex(i).getValue()));
        }
        // In the pie, skip takes skipHabitColor rather than the accent colour the line chart gives
        // it.
        assertEquals(List.of(set(green, " Done=2"), set(red, " Fail=1"), set(ContextCompat.getColor(app, R.color.skipHabitColor), " Skip=1")), pie);
        LinearLayout legend = activity.findViewById(R.id.linearlayout_stat_piechartlegend);
        View done = legend.getChildAt(0);
        // Two of the four marks are done: 2 / 4 = 50%.
        assertEquals("Done 2 days 50%", ((TextView) done.findViewById(R.id.textview_item_status)).getText() + " "
                + ((TextView) done.findViewById(R.id.textview_item_count)).getText() + " "
                + ((TextView) done.findViewById(R.id.textview_item_percent)).getText());

        // The Done tab, then a tap at the top left: the marker names Monday's count.
        select(activity, R.id.allDoneSkipUndoneTabLayout, 1);
        assertEquals(List.of(set(green, " 0=1 1=1"), set(none, " 2=0 3=0 4=0 5=0 6=0")), sets(line.getData()));
        long now = SystemClock.uptimeMillis();
        // A down and an up at (0, 0) form a tap at the top left, and the chart is then drawn into
        // a bitmap of its own size before the marker's text is read.
        line.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        line.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        line.draw(new Canvas(Bitmap.createBitmap(line.getWidth(), line.getHeight(), Bitmap.Config.ARGB_8888)));
        // Day 0, Monday, has one done mark, so the marker reads the short day name, a line break
        // and "1x".
        assertEquals("Mon" + System.lineSeparator() + "1x",
                ((TextView) ((View) line.getMarker()).findViewById(R.id.textview_marker)).getText().toString());

        // The year, per month.
        select(activity, R.id.weekMonthYearTablayout, 2);
        StringBuilder withDone = new StringBuilder(), withNone = new StringBuilder();
        // Months that have done marks go, in order, into the green set's points; every other month
        // goes into the transparent set with y 0.
        for (int month = 0; month < 12; month++) {
            (donePerMonth[month] > 0 ? withDone : withNone).append(String.format(" %d=%d", month, donePerMonth[month]));
        }
        List<String> year = new ArrayList<>();
        if (withDone.length() > 0) year.add(set(green, withDone.toString())); // none when last week's marks were last year
        year.add(set(none, withNone.toString()));
        assertEquals(year, sets(line.getData()));
    }
}
