// Stand-in for MPAndroidChart's Entry (com.github.mikephil.charting, not served): one value at x, with
// the object the app attaches to it.
package com.github.mikephil.charting.data;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class Entry {
    private final float x;
    private final float y;
    private final Object data;
}
