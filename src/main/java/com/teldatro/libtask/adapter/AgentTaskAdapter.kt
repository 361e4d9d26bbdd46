/*
 * Shows agent tasks in a RecyclerView through ListAdapter, so rows change only when a new list is
 * submitted and compared with AgentTaskDiffCallback. Each row shows the task name, a start-to-end
 * date range and a timeline line. The date range is colored from the task status, and an expired
 * flag takes priority over the status. A tap on a row passes its TaskVo to the constructor's
 * callback, which does nothing by default.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ItemAgentTaskBinding
import com.teldatro.model.calendar.TaskVo
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.TimeUtil
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The activity is used only to resolve colors and drawables while binding; the callback receives
 * the tapped task.
 */
class AgentTaskAdapter constructor(
    val activity: Activity,
    val callback: (TaskVo) -> Unit = {}
) : ListAdapter<TaskVo, AgentTaskAdapter.AgentTaskViewHolder>(AgentTaskDiffCallback) {

    private val sdf = SimpleDateFormat(
        DateChangeUtils.DateStyle.YYYY_MM_DD_EN.value,
        Locale.getDefault()
    )

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AgentTaskViewHolder {
        val binding = ItemAgentTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AgentTaskViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: AgentTaskViewHolder,
        position: Int,
    ) {
        holder.viewBinding.tvName.setText(getItem(position).taskName)
        // Turns the start timestamp into a date string and swaps "-" for "/", so both ends of the
        // range use slashes.
        val startTime = TimeUtil.stampToDateYMD(getItem(position).startTime.toLong()).replace("-", "/")
        var endTime = TimeUtil.stampToDateYMD(getItem(position).endTime.toLong()).replace("-", "/")
        // Drop the year from the end date when it is the current year
        if (endTime.contains(TimeUtil.getYEAR())) {
            // Cuts the first five characters, which assumes a four-digit year and one separator
            // lead the string; the start date always keeps its year.
            endTime = endTime.substring(5)
        }
        holder.viewBinding.tvTime.setText("${startTime}-${endTime}")
        // A null status hides the date range entirely; any non-null status shows it and then picks
        // its colors.
        if (getItem(position).taskStatus != null) {
            holder.viewBinding.tvTime.visibility = View.VISIBLE
            var status = getItem(position).taskStatus
            // An expired task (isExpired == 1) is forced to the red -1 branch whatever its real
            // status is.
            if (getItem(position).isExpired != null && getItem(position).isExpired == 1) {
                status = -1
            }
            // Statuses 0, 3 and 4 get grey, 1 and 2 get blue, and -1 gets red; any other value
            // keeps the color and background the recycled view already had.
            if (status == 0 || status == 3 || status == 4) {
                holder.viewBinding.tvTime.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_7F7F7F
                    )
                )
                holder.viewBinding.tvTime.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.bg_circle_corner_light_grey
                )
            } else if (status == 1 || status == 2) {
                holder.viewBinding.tvTime.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_FF208BEE
                    )
                )
                holder.viewBinding.tvTime.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.bg_circle_corner_light_blue
                )
            } else if (status == -1) {
                holder.viewBinding.tvTime.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_FF1111
                    )
                )
                holder.viewBinding.tvTime.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.bg_circle_corner_light_red
                )
            }
        } else {
            holder.viewBinding.tvTime.visibility = View.GONE
        }

        // 最后一条item 隐藏时间轴线
        if (position == itemCount - 1) {
            holder.viewBinding.viewLine.visibility = View.GONE
        } else {
            holder.viewBinding.viewLine.visibility = View.VISIBLE
        }

        // The listener keeps the position from bind time, so the callback gets whatever item is at
        // that index when the row is tapped.
        holder.viewBinding.root.setOnClickListener {
            this.callback.invoke(this.getItem(position))
        }
    }

    // Holds the inflated row binding so onBindViewHolder can reach its views.
    inner class AgentTaskViewHolder constructor(binding: ItemAgentTaskBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val viewBinding = binding
    }
}
