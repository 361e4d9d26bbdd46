/*
 * Formats chart values as text with the DecimalFormat the caller passes in.
 */
package com.teldatro.lib_robot.ui.activity

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat

class ShelfChartDecimalFormatter(private val decimalFormat: DecimalFormat) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return decimalFormat.format(value)
    }
}
