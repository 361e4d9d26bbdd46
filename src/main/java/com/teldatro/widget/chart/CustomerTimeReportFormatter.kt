/*
 * Turns x-axis positions into labels taken from a list of statistical items.
 */
package com.teldatro.widget.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import com.teldatro.model.membership.XY4StatisticalChartVo

class CustomerTimeReportFormatter(private val chartVo: List<XY4StatisticalChartVo.XY4Statistical?>) : ValueFormatter() {
    override fun getFormattedValue(value: Float, axis: AxisBase): String {

        if (value == 0f) {
            return ""
        }
        // Position 0 is blank, and the other positions shift down by one, so 3.0 shows item 2. A
        // null item or an out-of-range index gives an empty label.
        val lable = value - 1
        try {
            if (chartVo[lable.toInt()] != null) {
                return chartVo[lable.toInt()]!!.x
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
