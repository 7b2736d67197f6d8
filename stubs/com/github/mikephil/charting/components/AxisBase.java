// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting, not served): an axis's settings
// and the formatter of its labels.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public abstract class AxisBase extends ComponentBase {
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private IAxisValueFormatter valueFormatter;
}
