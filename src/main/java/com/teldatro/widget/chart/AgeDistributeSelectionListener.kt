/*
 * Shows details for a tapped pie slice by finding the matching percent record and putting its
 * center text into the chart. Clearing the selection leaves the current center text in place.
 */
package com.teldatro.widget.chart

import android.content.Context
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.teldatro.model.membership.PercentVo

class AgeDistributeSelectionListener(private val percentVos: List<PercentVo>,
                                     private val agePc: PieChart,
                                     private val context: Context) : OnChartValueSelectedListener {
    override fun onNothingSelected() {

    }

    override fun onValueSelected(e: Entry, h: Highlight) {
        val pieEntry = e as PieEntry
        val size = percentVos.size
        for (i in 0 until size) {
            val percentVo = percentVos[i]
            // A record matches only when its name equals the slice label and both values truncate
            // to the same integer, so 12.7 and 12.2 both give 12. The first match wins, and no
            // match changes nothing.
            if (percentVo.name == pieEntry.label && pieEntry.y.toInt() == percentVo.percent.toInt()) {
                agePc.centerText = ChartUtils.getCenterText(percentVo, context)
                agePc.notifyDataSetChanged()
                return
            }
        }
    }
}
