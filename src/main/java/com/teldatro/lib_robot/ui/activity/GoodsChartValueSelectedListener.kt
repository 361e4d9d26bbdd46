/*
 * Handles selection on a combined chart. Each tap moves a dashed red vertical limit line to the
 * tapped x. It then rebuilds the marker's two columns with one row per item of the activity's
 * listTopGoods, each showing that item's lack count at the tapped position. The line is kept in a
 * mutable holder passed in from outside, so each callback can find and remove the line drawn by
 * the previous one. Clearing the selection removes the line and redraws.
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
import kotlin.jvm.internal.Ref

class GoodsChartValueSelectedListener(
    private val combinedChart: CombinedChart,
    private val verticalLine: Ref.ObjectRef<LimitLine>,
    private val markerView: MarkerView,
    private val activity: AnalysisOfRobotShortageActivity
) : OnChartValueSelectedListener {


    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // Removing the old line first keeps a single marker line on the axis; otherwise every tap
        // would add another.
        combinedChart.xAxis.removeLimitLine(verticalLine.element)
        verticalLine.element = LimitLine(e!!.x, "")
        verticalLine.element?.apply {
            lineColor = Color.RED
            lineWidth = 1f
            enableDashedLine(10f, 5f, 0f)
        }
        combinedChart.xAxis.addLimitLine(verticalLine.element)

        val view: LinearLayout = markerView.findViewById(R.id.lin_all_out_of_desk_mark)
        // Both columns are emptied so rows from an earlier tap do not stay next to the new ones.
        view.findViewById<LinearLayout>(R.id.lin_all_out_of_desk_mark_child_1).removeAllViews()
        view.findViewById<LinearLayout>(R.id.lin_all_out_of_desk_mark_child_2).removeAllViews()
        val bindList = activity.listTopGoods
        var tempPos = 0
        bindList.forEach {
            val tempBind = ItemOutOfDeskMarkListBinding.inflate(activity.layoutInflater)
            tempBind.tvMarkShelfName.text = it.objName
            // x is truncated to an index, so x = 3.0 shows appDateLackCount[3] followed by the
            // time string.
            tempBind.tvMarkShelfCount.text = "${it.appDateLackCount?.get(e.x.toInt())}${activity.getString(R.string.time)}"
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
