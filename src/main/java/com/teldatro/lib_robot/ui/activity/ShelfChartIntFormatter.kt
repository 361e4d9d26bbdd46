/*
 * Displays chart values as whole numbers by truncation, so 7.6 shows as 7.
 */
package com.teldatro.lib_robot.ui.activity

import com.github.mikephil.charting.formatter.ValueFormatter

class ShelfChartIntFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return value?.toInt().toString()
    }
}
