/*
 * Handles selection on a combined chart of per-key item lists. A tap moves a dashed red vertical
 * limit line to the tapped x and refills the marker's two columns with one row per map entry. Each
 * row is named by the entry's first item's obstacleName and shows the shortageCount of the item at
 * the tapped index. The line sits in a mutable holder supplied by the caller, so each callback
 * removes the previous line before drawing a new one. Clearing the selection only removes the line
 * and redraws.
 */
package com.teldatro.lib_robot.ui.activity

import android.graphics.Color
import android.widget.LinearLayout
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ItemOutOfDeskMarkListBinding
import com.teldatro.model.robot.OutOfDeskLinChartItemInfo
import kotlin.jvm.internal.Ref

class ShelfChartValueSelectedListener (
    private val combinedChart: CombinedChart,
    private val verticalLine: Ref.ObjectRef<LimitLine>,
    private val markerView: MarkerView,
    private val list: kotlin.collections.Map<Int, List<OutOfDeskLinChartItemInfo>>,
    private val activity : AnalysisOfRobotShortageActivity
    ) : OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        combinedChart.xAxis.removeLimitLine(verticalLine.element)
        // Expects a non-null entry; its x becomes the line's position.
        verticalLine.element = LimitLine(e?.x!!, "")
        verticalLine.element?.apply {
            lineColor = Color.RED
            lineWidth = 1f
            enableDashedLine(10f, 5f, 0f)
        }
        combinedChart.xAxis.addLimitLine(verticalLine.element)

        val view: LinearLayout = markerView.findViewById(R.id.lin_all_out_of_desk_mark)
        // Emptying both columns drops rows left from the previous tap.
        view.findViewById<LinearLayout>(R.id.lin_all_out_of_desk_mark_child_1).removeAllViews()
        view.findViewById<LinearLayout>(R.id.lin_all_out_of_desk_mark_child_2).removeAllViews()

        var tempPos = 0
        list.forEach {
            val tempBind =
                ItemOutOfDeskMarkListBinding.inflate(activity.layoutInflater)
            tempBind.tvMarkShelfName.text = it.value[0].obstacleName
            tempBind.tvMarkShelfCount.text =
                "${it.value[e.x.toInt()].shortageCount}${activity.getString(R.string.time)}"
            // The first five items go into the first column, the rest into the second
            if (tempPos < 5) {
                view.findViewById<LinearLayout>(R.id.lin_all_out_of_desk_mark_child_1)
                    .addView(tempBind.root)
            } else {
                view.findViewById<LinearLayout>(R.id.lin_all_out_of_desk_mark_child_2)
                    .addView(tempBind.root)
            }
            tempPos++
        }
        combinedChart.invalidate()
    }

    override fun onNothingSelected() {
        combinedChart.xAxis.removeLimitLine(verticalLine.element)
        combinedChart.invalidate()
    }
}
