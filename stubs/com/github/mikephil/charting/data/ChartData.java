// Stand-in for MPAndroidChart's ChartData (com.github.mikephil.charting, not served): the data sets a
// chart shows, and the formatter and text size of their values.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    private final List<T> dataSets;
    @Setter
    private IValueFormatter valueFormatter;
    @Setter
    private float valueTextSize = 13f;

    protected ChartData(List<T> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }
}
