/*
 * Formats axis values as truncated integers followed by the suffix, so 7.9 becomes "7" plus the
 * suffix.
 */
package com.teldatro.widget.chart

import com.github.mikephil.charting.formatter.ValueFormatter

class LineChartYFormatter(private val ySymbol: String) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return value.toInt().toString() + ySymbol
    }
}
