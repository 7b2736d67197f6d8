/*
 * Static helpers that style an MPAndroidChart LineChart and fill it with per-status counts from
 * StatViewModel items. initLineChart sets the look and touch behaviour once, setLineChartData
 * sorts the items and builds data sets, and setCustomXAxisLabel maps x positions to date or month
 * labels. Each entry uses the item's index after sorting as its x value, and the axis formatter
 * maps an index to the label at that position, so label i names the i-th sorted item. For every
 * requested status, non-zero counts go into one coloured set and zero counts go into a transparent
 * set.
 */
package com.welvetia.ihabit.ui.stat.chart;

import android.content.Context;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.welvetia.ihabit.R;
import com.welvetia.ihabit.data.enums.HabitStatusType;
import com.welvetia.ihabit.data.enums.ToggleType;
import com.welvetia.ihabit.data.model.viewmodel.DailyStatViewModel;
import com.welvetia.ihabit.data.model.viewmodel.StatViewModel;
import com.welvetia.ihabit.data.model.viewmodel.YearlyStatViewModel;
import com.welvetia.ihabit.util.ColorUtil;
import com.welvetia.ihabit.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The private constructor keeps this helper class from being instantiated, so it is used only
 * through its static methods.
 */
public class MyLineChart {

    private MyLineChart() {
    }

    public static void initLineChart(LineChart chart, Context context) {

        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.setDrawBorders(false);

        // set axis
        chart.getAxisRight().setEnabled(false);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisRight().setDrawGridLines(false);
        // A granularity of 1 means the count axis labels only whole numbers, e.g. a maximum of 3
        // gives 0, 1, 2, 3 and never 0.5.
        chart.getAxisLeft().setGranularity(1f);
        chart.getAxisLeft().setGranularityEnabled(true);
        chart.getAxisLeft().setTextColor(ContextCompat.getColor(context, R.color.colorSemiWhite));
        chart.getXAxis().setDrawAxisLine(false);
        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setEnabled(true);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setTextColor(ContextCompat.getColor(context, R.color.colorSemiWhite));

        // interactive
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        // Dragging is allowed but scaling and pinch zoom are not, so the user can scroll along the
        // x axis without changing the zoom.
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawMarkers(false);

        // Legend
        chart.getLegend().setEnabled(false);

    }

    public static <T extends StatViewModel> void setLineChartData(List<? extends T> dataSource,
                                                                  HabitStatusType[] statusTypes,
                                                                  LineChart lineChart,
                                                                  Context context) {

        lineChart.setDrawMarkers(false);
        lineChart.resetTracking();
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // Sorts the caller's list in place, by month for yearly items and by date for daily items.
        // Any pair of mixed or other types compares as 0, and Collections.sort is stable, so such
        // items keep their order. Example: months 3, 1, 2 become 1, 2, 3.
        Collections.sort(dataSource, (o1, o2) -> {
            if(o1 instanceof YearlyStatViewModel && o2 instanceof YearlyStatViewModel) {
                return ((YearlyStatViewModel)o1).getMonth() - ((YearlyStatViewModel)o2).getMonth();
            }else if(o1 instanceof DailyStatViewModel && o2 instanceof DailyStatViewModel) {
                return ((DailyStatViewModel)o1).getDate().compareTo(((DailyStatViewModel)o2).getDate());
            }
            return 0;
        });
        for (HabitStatusType statusType : statusTypes) {
            ArrayList<Entry> dataWithValue = new ArrayList<>();
            ArrayList<Entry> dataWithZero = new ArrayList<>();
            // The loop index becomes the x value, so the sorting above decides which item sits at
            // each x position.
            for (int i=0; i < dataSource.size(); i++) {

                // PENDING reads getNoneCount here without checking the override flag that the pie
                // chart uses. A status outside these four cases adds no entries.
                switch (statusType) {
                    case DONE: {
                        // Splitting on a count above zero keeps zero days out of the coloured
                        // line. Example: counts 2, 0, 3 at x 0, 1, 2 draw a green line from (0,2)
                        // to (2,3), and (1,0) goes into the zero set.
                        if (dataSource.get(i).getDoneCount() > 0) {
                            dataWithValue.add(new Entry(i, dataSource.get(i).getDoneCount(), dataSource.get(i)));
                        } else {
                            dataWithZero.add(new Entry(i, dataSource.get(i).getDoneCount(), dataSource.get(i)));
                        }
                        break;
                    }
                    case FAIL: {
                        if (dataSource.get(i).getFailCount() > 0) {
                            dataWithValue.add(new Entry(i, dataSource.get(i).getFailCount(), dataSource.get(i)));
                        } else {
                            dataWithZero.add(new Entry(i, dataSource.get(i).getFailCount(), dataSource.get(i)));
                        }
                        break;
                    }
                    case SKIP: {
                        if (dataSource.get(i).getSkipCount() > 0) {
                            dataWithValue.add(new Entry(i, dataSource.get(i).getSkipCount(), dataSource.get(i)));
                        } else {
                            dataWithZero.add(new Entry(i, dataSource.get(i).getSkipCount(), dataSource.get(i)));
                        }
                        break;
                    }
                    case PENDING: {
                        if (dataSource.get(i).getNoneCount() > 0) {
                            dataWithValue.add(new Entry(i, dataSource.get(i).getNoneCount(), dataSource.get(i)));
                        } else {
                            dataWithZero.add(new Entry(i, dataSource.get(i).getNoneCount(), dataSource.get(i)));
                        }
                        break;
                    }
                }
            }
            // Gray is the fallback colour for PENDING and for any status without a case below.
            int color = ContextCompat.getColor(context, R.color.colorGray);

            switch (statusType) {
                case DONE: {
                    color = ContextCompat.getColor(context, R.color.colorGreen);
                    break;
                }
                case FAIL: {
                    color = ContextCompat.getColor(context, R.color.colorRed);
                    break;
                }
                case SKIP:
                    color = ContextCompat.getColor(context, R.color.colorAccent);
                    break;
            }

            // An empty list is never turned into a data set. If dataSource is empty, no sets are
            // added at all and the chart receives empty LineData.
            if (!dataWithValue.isEmpty()) {
                dataSets.add(createLineDataSet(dataWithValue, context, color));
            }

            // Zero points are drawn transparent, so they still hold their x positions while
            // staying invisible.
            color = ContextCompat.getColor(context, android.R.color.transparent);
            if (!dataWithZero.isEmpty()) {
                dataSets.add(createLineDataSet(dataWithZero, context, color));
            }
        }

        LineData lineData = new LineData(dataSets);
        lineChart.setData(lineData);
        // Invalidates the chart so it redraws, then animates both axes over 1000 ms.
        lineChart.invalidate();
        lineChart.animateXY(1000, 1000);

    }

    /**
     * Builds a data set with no label, which fits the legend that initLineChart turns off. The
     * circle and line share the given colour.
     */
    private static LineDataSet createLineDataSet(List<Entry> entries, Context context, int color) {
        LineDataSet lineDataSet = new LineDataSet(entries, null);
        lineDataSet.setLineWidth(2.5f);
        lineDataSet.setCircleRadius(4f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        // The circle hole takes the card background colour from the theme, so the points look
        // hollow against the card.
        lineDataSet.setCircleColorHole(ColorUtil.getColorBaseOnTheme(context, R.attr.cardViewBackgroundColor));
        lineDataSet.setDrawHighlightIndicators(false);
        return lineDataSet;
    }

    public static void setCustomXAxisLabel(LineChart chart, ToggleType toggleType,
                                           Pair<Date, Date> startDateAndEndDate) {

        XAxis xAxis = chart.getXAxis();
        // IndexAxisValueFormatter shows the label at the x value's index. Granularity 1 stops
        // fractional x values from repeating or falling between labels.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(createXAxisLabels(toggleType, startDateAndEndDate)));
        xAxis.setGranularity(1f);

    }

    private static List<String> createXAxisLabels(ToggleType toggleType,
                                                  Pair<Date, Date> dateRange) {
        List<Date> datesInRange = DateTimeUtil.getDatesBetween(dateRange.first, dateRange.second);
        List<String> xAxisLabels = new ArrayList<>();
        // WEEK and MONTH get one label per date in the range, sorted oldest first to match the
        // date order of the sorted data. Every other toggle type gets month labels.
        if (toggleType.equals(ToggleType.WEEK) || toggleType.equals(ToggleType.MONTH)) {
            Collections.sort(datesInRange, Date::compareTo);
            for(Date date: datesInRange) {
                switch (toggleType) {
                    case WEEK: {
                        // "E" gives a short day name for each date, while "d" in the MONTH case
                        // gives the day of the month.
                        xAxisLabels.add(DateTimeUtil.formatDate("E", date.getTime()));
                        break;
                    }
                    case MONTH: {
                        xAxisLabels.add(DateTimeUtil.formatDate("d", date.getTime()));
                        break;
                    }
                }
        }
        }else {
            // One label is made per month value returned by DateTimeUtil.getMonths, in the order
            // returned.
            int[] months = DateTimeUtil.getMonths();
            for (int month: months) {
                // Starts from the first of the current month with only the month changed, so a day
                // such as the 30th cannot roll a short month into the next, and the "MMM" pattern
                // reads back just the month name.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.MONTH, month);
                xAxisLabels.add(DateTimeUtil.formatDate("MMM", calendar.getTimeInMillis()));
            }
        }
        return xAxisLabels;
    }
}
