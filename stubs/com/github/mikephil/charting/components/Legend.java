// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting, not served); the app draws its own legends.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
