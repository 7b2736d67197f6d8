// Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting, not served): a pie's slices.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {
    private float sliceSpace;
    private float selectionShift = 18f;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }
}
