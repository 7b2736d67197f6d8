// Stand-in for MPAndroidChart's Easing (com.github.mikephil.charting, not served): the easing option names.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
