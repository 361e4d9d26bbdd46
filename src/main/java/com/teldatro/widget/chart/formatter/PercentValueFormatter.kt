/*
 * Maps a drawn value to the x label of valueX at that index, wrapping by list size; valueX must be
 * non-empty.
 */
package com.teldatro.widget.chart.formatter

import com.github.mikephil.charting.formatter.ValueFormatter
import com.teldatro.model.membership.XYStatisticalVo

class PercentValueFormatter(var valueX: List<XYStatisticalVo>) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return valueX[(value + valueX.size).toInt() % valueX.size].x
    }
}
