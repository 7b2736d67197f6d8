// Stand-in for MPAndroidChart's ViewPortHandler (com.github.mikephil.charting, not served): a type the
// value formatters take; no formatter here reads it.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
