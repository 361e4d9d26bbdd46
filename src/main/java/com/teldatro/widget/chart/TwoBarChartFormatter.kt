/*
 * Labels bar values with the entry's y truncated to an integer and ignores the value argument, so
 * 4.8 shows "4".
 */
package com.teldatro.widget.chart

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

class TwoBarChartFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float, entry: Entry, dataSetIndex: Int, viewPortHandler: ViewPortHandler): String {
        return entry.y.toInt().toString()
    }
}
