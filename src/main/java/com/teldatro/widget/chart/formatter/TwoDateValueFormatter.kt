/*
 * Picks an XY2Statistical label by value modulo list size, with abs turning negative remainders
 * positive.
 */
package com.teldatro.widget.chart.formatter

import com.github.mikephil.charting.formatter.ValueFormatter
import com.teldatro.model.membership.XY2Statistical

class TwoDateValueFormatter(var valueX: List<XY2Statistical>) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return valueX[Math.abs((value + valueX.size).toInt() % valueX.size)].x
    }
}
