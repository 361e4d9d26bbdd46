/*
 * Builds the legend rows for a pie chart, where each PieEntry gets a coloured CardView swatch and
 * its label. The palette is parsed from the work_circle_pie_chart string array into colors when
 * holders are created, and binding picks a colour by row position.
 */
package com.teldatro.libworkgroup.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.data.PieEntry
import com.teldatro.libworkgroup.R
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter

class WorkCircleReportPieChartAdapter(activity: Activity) : BaseRecyclerViewHolderAdapter<PieEntry, WorkCircleReportPieChartAdapter.WorkCircleReportPieChartHolder>(activity) {
    private val activity: Activity
    /**
     * Filled in onCreateViewHolder before any bind. Binding divides by its size, so it must be
     * non-empty by then.
     */
    var colors = ArrayList<Int>()

    init {
        this.activity = activity
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkCircleReportPieChartHolder {
        var colorArray = activity.resources.getStringArray(R.array.work_circle_pie_chart)
        for (color in colorArray)
            colors.add(Color.parseColor(color))
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_report_chart, parent, false)
        return WorkCircleReportPieChartHolder(view)
    }

    override fun onBindViewHolder(holder: WorkCircleReportPieChartHolder, position: Int) {
        val pieEntry = mList.get(position)
        // The index wraps with modulo. With a five-colour palette, entry 7 takes the palette's
        // third colour, and colours repeat past the palette length.
        holder.mIconColor.setBackgroundColor(colors.get(position % colors.size))
        holder.mIconText.text = pieEntry.label
    }

    inner class WorkCircleReportPieChartHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mIconColor: CardView
        var mIconText: TextView

        init {
            mIconColor = itemView.findViewById(R.id.cv_color_icon)
            mIconText = itemView.findViewById(R.id.tv_icon_text)
        }
    }
}
