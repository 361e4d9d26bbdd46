/*
 * Turns an x-axis position into its label by list index; positions outside the list get an empty
 * label.
 */
package com.teldatro.lib_robot.ui.activity

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class GoodsChartAxisFormatter(private val xValues: List<String>) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        // For example, 2.7 truncates to index 2.
        return xValues.getOrNull(value.toInt()) ?: ""
    }
}
