/*
 * Labels each chart entry with its y value cut to a whole number.
 */
package com.teldatro.widget.chart.formatter

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

class EntryYValueFormatter : ValueFormatter() {
    override fun getFormattedValue(
        value: Float,
        entry: Entry,
        dataSetIndex: Int,
        viewPortHandler: ViewPortHandler
    ): String {
        // Reads entry.y instead of value; toInt truncates toward zero, so 3.9 shows "3" and -2.7
        // shows "-2".
        return (entry.y.toInt()).toString()
    }
}
