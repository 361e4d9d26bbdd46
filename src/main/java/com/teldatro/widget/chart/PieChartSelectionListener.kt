/*
 * Passes each selected pie slice and the stored chart data to a callback that must be supplied.
 * Clearing the selection does nothing.
 */
package com.teldatro.widget.chart

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.teldatro.model.membership.PieChartVo

class PieChartSelectionListener(private val chartEventListener: ChartEventListener, private val pieChartVo: PieChartVo) : OnChartValueSelectedListener {
    override fun onNothingSelected() {

    }

    override fun onValueSelected(e: Entry, h: Highlight) {

        // A non-pie entry would throw on this cast before the callback runs.
        val pieEntry = e as PieEntry
        chartEventListener.OnClickListener(pieChartVo, pieEntry)
    }
}
