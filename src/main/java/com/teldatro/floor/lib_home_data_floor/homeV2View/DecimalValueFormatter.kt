/*
 * Formats chart values by widening each Float to Double and passing it to the supplied
 * DecimalFormat.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat

class DecimalValueFormatter(private val mFormat: DecimalFormat) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return mFormat.format(value.toDouble())
    }
}
