// Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting, not served): a chart part
// that can be switched off and has a text colour.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;
}
