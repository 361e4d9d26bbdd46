// Stand-in for com.github.mikephil.charting (MPAndroidChart), not served by any registry: only the members this project calls.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Shows a value with one decimal and a percent sign. */
public class PercentFormatter extends ValueFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

    public PercentFormatter() {
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + " %";
    }
}
