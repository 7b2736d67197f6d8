// Stand-in for MPAndroidChart's PieEntry (com.github.mikephil.charting, not served): a slice's value and label.
package com.github.mikephil.charting.data;

import lombok.Getter;

public class PieEntry extends Entry {

    @Getter
    private final String label;

    public PieEntry(float value, String label) {
        super(0, value, null);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }
}
