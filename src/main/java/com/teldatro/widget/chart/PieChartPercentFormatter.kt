/*
 * Shows pie values as whole percentages rounded half up, so 33.5 gives "34%".
 */
package com.teldatro.widget.chart

import com.github.mikephil.charting.formatter.ValueFormatter

class PieChartPercentFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return Math.round(value).toString() + "%"
    }
}
