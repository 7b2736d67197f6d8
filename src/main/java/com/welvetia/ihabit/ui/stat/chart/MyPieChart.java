/*
 * Static helpers that style an MPAndroidChart PieChart and fill it with one slice per requested
 * status. setPieChartData adds up each status's count over all items, appends a slice and its
 * colour in the order of statusTypes, and displays the slices as percentages. initPieChart is
 * meant to be called once for styling, and setPieChartData replaces the data and clears any
 * highlight each time it is called.
 */
package com.welvetia.ihabit.ui.stat.chart;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.welvetia.ihabit.R;
import com.welvetia.ihabit.data.enums.HabitStatusType;
import com.welvetia.ihabit.data.model.viewmodel.StatViewModel;
import com.welvetia.ihabit.ui.config.formatter.DecimalRemover;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyPieChart {

    private MyPieChart() {
    }

    public static void initPieChart(PieChart pieChart) {
        // Percent mode shows each slice as a share of the total, not as the raw count.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        // This call replaces the offsets set just above, so only 20, 0, 20, 0 takes effect.
        pieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);

        // This later call overrides the white hole colour set earlier, so the hole ends up
        // transparent.
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        pieChart.setEntryLabelTextSize(10f);

        // This animation runs at setup, and setPieChartData starts its own animation again
        // whenever data is set.
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        pieChart.getLegend().setEnabled(false);

    }

    public static <T extends StatViewModel> void setPieChartData(List<? extends T> dataSource,
                                                                 HabitStatusType[] statusTypes,
                                                                 PieChart pieChart, Context context) {
        ArrayList<PieEntry> pieChartValues = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        for (HabitStatusType statusType : statusTypes) {
            // numberOfHabit is reset for each status, so each slice sums only its own status
            // across all items.
            int numberOfHabit = 0;
            for (int i=0; i < dataSource.size(); i++) {
                switch (statusType) {
                    case DONE: {
                        numberOfHabit += dataSource.get(i).getDoneCount();
                        break;
                    }
                    case FAIL: {
                        numberOfHabit += dataSource.get(i).getFailCount();
                        break;
                    }
                    case SKIP:{
                        numberOfHabit += dataSource.get(i).getSkipCount();
                        break;
                    }
                    case PENDING: {
                        // PENDING uses the override count where an item has one flagged. Example:
                        // none counts 2 and 3, with the second item overriding to 1, give 2 + 1 =
                        // 3.
                        if (dataSource.get(i).isOverrideNoneCount()) {
                            numberOfHabit += dataSource.get(i).getOverrideNoneCount();
                        } else {
                            numberOfHabit += dataSource.get(i).getNoneCount();
                        }
                        break;
                    }
                }
            }

            // A slice is added even when the total is 0, labelled with the status's stat text.
            pieChartValues.add(new PieEntry(numberOfHabit, statusType.stat));
            // A colour of 0 remains only for a status outside these four cases. That status then
            // adds a slice but no colour, so the colours list no longer lines up with the slices
            // one to one.
            int color = 0;
            switch (statusType) {
                case DONE: {
                    color = ContextCompat.getColor(context, R.color.colorGreen);
                    break;
                }
                case FAIL: {
                    color = ContextCompat.getColor(context, R.color.colorRed);
                    break;
                }
                case SKIP: {
                    color = ContextCompat.getColor(context, R.color.skipHabitColor);
                    break;
                }
                case PENDING:{
                    color = ContextCompat.getColor(context, R.color.lightGray);
                    break;
                }
            }
            if (color != 0) {
                colors.add(color);
            }
        }

        PieDataSet pieDataSet = new PieDataSet(pieChartValues, "");
        pieDataSet.setSliceSpace(3f);
        pieDataSet.setSelectionShift(5f);
        pieDataSet.setColors(colors);
        pieDataSet.setDrawValues(true);
        pieDataSet.setValueTextColor(ContextCompat.getColor(context, android.R.color.white));

        PieData pieData = new PieData((pieDataSet));
        // The pattern "0.#" keeps at most one decimal place, e.g. 33.333 becomes 33.3 and 50.0
        // becomes 50.
        pieData.setValueFormatter(new DecimalRemover(new DecimalFormat("0.#")));
        pieData.setValueTextSize(10f);

        pieChart.setData(pieData);
        // Passing null clears any selected slice, so new data is not shown with a leftover
        // highlight.
        pieChart.highlightValues(null);
        pieChart.invalidate();
        pieChart.animateXY(1000, 1000);
    }
}
