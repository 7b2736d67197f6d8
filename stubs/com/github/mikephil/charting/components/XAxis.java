// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting, not served): labels are drawn below the chart.
package com.github.mikephil.charting.components;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class XAxis extends AxisBase {
    private XAxisPosition position = XAxisPosition.TOP;

    public enum XAxisPosition {
        TOP, BOTTOM
    }
}
