// Stand-in for MPAndroidChart's DataSet (com.github.mikephil.charting, not served): entries in the order
// given, a label, colours taken in turn, and how its values are shown.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    private final List<T> entries;
    @Getter
    private final String label;
    private List<Integer> colors = Collections.singletonList(Color.rgb(140, 234, 255));
    @Getter
    @Setter
    private boolean drawValues = true;
    @Getter
    @Setter
    private int valueTextColor = Color.BLACK;

    protected DataSet(List<T> entries, String label) {
        // Copies the entries and fails on null, unlike MPAndroidChart, which keeps the caller's
        // list itself and takes null as an empty list.
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void setColor(int color) {
        colors = Collections.singletonList(color);
    }

    public void setColors(List<Integer> colors) {
        this.colors = new ArrayList<>(colors);
    }

    @Override
    public int getColor() {
        return getColor(0);
    }

    @Override
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }
}
