/*
 * Labels each line point with its entry's y truncated to an integer plus the suffix, so 7.9 with
 * "%" shows "7%".
 */
package com.teldatro.widget.chart

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

class LineChartDataFormatter(private val ySymbol: String) : ValueFormatter() {
    override fun getFormattedValue(value: Float, entry: Entry, dataSetIndex: Int, viewPortHandler: ViewPortHandler): String {
        return entry.y.toInt().toString() + ySymbol
    }

}
