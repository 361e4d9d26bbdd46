/*
 * A selection listener whose two handlers are empty, so selecting or clearing a value has no
 * effect.
 */
package com.teldatro.widget.chart

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class WorkCircleSelectionListener : OnChartValueSelectedListener {
    override fun onValueSelected (e: Entry, h: Highlight) {

    }

    override fun onNothingSelected() {

    }
}
