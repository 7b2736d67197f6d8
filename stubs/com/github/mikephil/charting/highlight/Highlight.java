// Stand-in for MPAndroidChart's Highlight (com.github.mikephil.charting, not served): a selected value,
// by its x and its data set.
package com.github.mikephil.charting.highlight;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;
}
