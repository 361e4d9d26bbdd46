/*
 * Hands a selected pie slice and the chart data to the callback if one was given. Otherwise, and
 * when the selection is cleared, nothing happens.
 */
package com.teldatro.widget.chart

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.teldatro.model.membership.PieChartVo

class PieChartWithoutInfoSelectionListener(private val chartEventListener: ChartEventListener?, private val pieChartVo: PieChartVo) : OnChartValueSelectedListener {
    override fun onNothingSelected() {

    }

    override fun onValueSelected(e: Entry, h: Highlight) {

        // The cast assumes the chart only produces pie entries, and any other type throws.
        val pieEntry = e as PieEntry
        chartEventListener?.OnClickListener(pieChartVo, pieEntry)
    }
}
