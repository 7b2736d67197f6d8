/*
 * Formats chart values as percentages using the DecimalFormat passed in, so that pattern alone
 * decides how many decimals appear before the appended percent sign.
 */
package com.welvetia.ihabit.ui.config.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class DecimalRemover extends PercentFormatter {

    private DecimalFormat format;

    public DecimalRemover(DecimalFormat format) {
        this.format = format;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // The value is printed as given and only the percent sign is added, so 42.5 with a "0"
        // pattern becomes "42%" or "43%", depending on the format's rounding mode.
        return format.format(value) + "%";
    }
}
