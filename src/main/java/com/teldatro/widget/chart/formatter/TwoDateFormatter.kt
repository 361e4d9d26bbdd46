/*
 * Turns axis positions into x labels from a non-empty list of XY2Statistical.
 */
package com.teldatro.widget.chart.formatter

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.teldatro.model.membership.XY2Statistical

class TwoDateFormatter(var valueX: List<XY2Statistical>) : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        // abs folds a negative remainder to positive: with 4 items, -6.0 gives -2 % 4 = -2, read
        // as index 2.
        return valueX[Math.abs((value + valueX.size).toInt() % valueX.size)].x
    }
}
