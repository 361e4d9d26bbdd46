/*
 * Fills a chart's marker view with the details of the tapped point, then redraws the chart so the
 * marker shows the new text. The entry's x value is the shared index into the labels, bar entries
 * and line entries, so the three lists must line up. A null entry falls back to index 0.
 */
package com.teldatro.lib_patrol_shop.dialog

import android.widget.TextView

import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.teldatro.lib_patrol_shop.R

class CheckAllTalkDialogDrawChartAction1Listener(
    private val markerView: MarkerView,
    private val xValues:MutableList<String> ,
    private val combinedChart: CombinedChart,
    private val dialog: CheckAllTalkDialog ,
    private val valuesBar: MutableList<BarEntry> ,
    private val valuesLine: MutableList<Entry>
) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        markerView.findViewById<TextView>(R.id.tv_title).text = xValues[e?.x?.toInt()?:0]
        // The chart id picks the wording: lineChart shows not-ok counts and their month-on-month
        // change, and lineChart2 shows negative reviews and their change. Bar values appear as
        // whole numbers and line values as raw floats. Any other id updates only the title.
        if (combinedChart.id == R.id.lineChart) {
            markerView.findViewById<TextView>(R.id.tv_1).text =
                "${dialog.requireContext().getString(R.string.cruise_not_ok_count)}:${valuesBar[e?.x?.toInt()?:0].y.toInt()}"
            markerView.findViewById<TextView>(R.id.tv_2).text =
                "${dialog.requireContext().getString(R.string.month_on_month_increase)}:${valuesLine[e?.x?.toInt()?:0].y}"
        } else if (combinedChart.id == R.id.lineChart2) {
            markerView.findViewById<TextView>(R.id.tv_1).text =
                "${dialog.requireContext().getString(R.string.number_of_negative_reviews)}:${valuesBar[e?.x?.toInt()?:0].y.toInt()}"
            markerView.findViewById<TextView>(R.id.tv_2).text =
                "${dialog.requireContext().getString(R.string.bad_reviews_month_on_month)}:${valuesLine[e?.x?.toInt()?:0].y}"
        }
        combinedChart.invalidate()
    }

    override fun onNothingSelected() = Unit
}
