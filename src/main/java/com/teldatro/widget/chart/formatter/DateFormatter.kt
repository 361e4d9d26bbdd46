/*
 * Turns chart axis positions into x labels taken from valueX, which must be non-empty.
 */
package com.teldatro.widget.chart.formatter

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.teldatro.model.membership.XYStatisticalVo

class DateFormatter(var valueX: List<XYStatisticalVo>) : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        // Adding size before the modulo wraps -1.0 to the last label; with 5 items, 2.0 gives 7 %
        // 5 = 2.
        return valueX[(value + valueX.size).toInt() % valueX.size].x
    }
}
