/*
 * Callback that receives a tapped pie slice together with the chart's data object.
 */
package com.teldatro.widget.chart

import com.github.mikephil.charting.data.PieEntry
import com.teldatro.model.membership.PieChartVo

interface ChartEventListener {
    fun OnClickListener(pieChartVo: PieChartVo, selectedEntry: PieEntry)
}
