/*
 * Fills the marker popup of a combined bar-and-line chart: when an entry is highlighted it shows
 * the x-axis label plus the y values of the first bar data set and the first line data set. The
 * entry's x becomes a position index into both data sets, so position i in each set is treated as
 * the point at x = i.
 */
package com.teldatro.libproblem.fragment

import android.app.Activity
import android.widget.TextView
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.teldatro.libproblem.R

class CombinedChartMarkerView(
    private val combinedChart: CombinedChart,
    activityId: Activity,
    layoutId: Int
) : MarkerView(activityId, layoutId) {

    private val tvDate: TextView = findViewById(R.id.tv_date)
    private val tvBarValue: TextView = findViewById(R.id.tv_chart_one)
    private val tvLineValue: TextView = findViewById(R.id.tv_chart_two)

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        e?.let {
            // Truncates x toward zero, so an x of 2.7 reads position 2 in each data set.
            val index = it.x.toInt()
            // Uses the chart's own x-axis formatter, so the popup label matches the axis text for
            // the same x.
            val label = combinedChart.xAxis.valueFormatter.getFormattedValue(it.x)
            tvDate.text = label

            combinedChart.data?.let { data ->

                // ----------- 柱状图数据（BarChart）-----------
                data.barData?.takeIf { it.dataSetCount > 0 }?.let { barData ->
                    val barSet = barData.getDataSetByIndex(0)
                    // A position that is negative or past the end gives null, which shows as 0
                    // instead of throwing. The y value is truncated, so 3.9 shows as 3.
                    val barEntry = if (index in 0 until barSet.entryCount) barSet.getEntryForIndex(index) else null
                    tvBarValue.text = (barEntry?.y?.toInt() ?: 0).toString()
                }

                // ----------- 折线图数据（LineChart 第一个数据集）-----------
                data.lineData?.takeIf { it.dataSetCount > 0 }?.let { lineData ->
                    val lineSet =
                        lineData.getDataSetByIndex(0) as ILineDataSet
                    val lineEntry = if (index in 0 until lineSet.entryCount) lineSet.getEntryForIndex(index) else null
                    tvLineValue.text = (lineEntry?.y?.toInt() ?: 0).toString()
                }
            }
        }
        // The base MarkerView call runs after the texts are set, so the marker measures and lays
        // itself out with the new content.
        super.refreshContent(e, highlight)
    }
}
