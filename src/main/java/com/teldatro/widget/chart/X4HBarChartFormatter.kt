/*
 * Maps x-axis values to labels by finding the exact float in xlabels and returning the item at the
 * same index in chartVo's list. Values not listed get an empty label.
 */
package com.teldatro.widget.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import com.teldatro.model.membership.XY4StatisticalChartVo

class X4HBarChartFormatter(private val xlabels: FloatArray, private val chartVo: XY4StatisticalChartVo) : ValueFormatter() {
    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        val size = xlabels.size
        for (i in 0 until size) {
            if (value == xlabels[i]) {

                return chartVo.xY4Statistical[i].x
            }
        }
        return ""
    }
}
