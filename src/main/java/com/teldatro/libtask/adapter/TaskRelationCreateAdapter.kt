/*
 * Lists the related tasks picked while creating a task, each row showing the name, a start–end
 * range and a delete icon. setData copies the given list and redraws all rows, and binding reads
 * from that copy by position. The time label's text color and background come from two parallel
 * when-chains over taskStatus and the current clock, which must keep the same branch order so they
 * match.
 */
package com.teldatro.libtask.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ItemTaskRelationCreateBinding
import com.teldatro.model.calendar.TaskRelationModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class TaskRelationCreateAdapter(
    private val onDelete: (TaskRelationModel) -> Unit
) : RecyclerView.Adapter<TaskRelationCreateAdapter.RelationViewHolder>() {

    /**
     * Filled only by setData, so later changes to the caller's list appear only after setData is
     * called again.
     */
    private val data = ArrayList<TaskRelationModel>()
    /**
     * Month/day hour:minute in the device's default locale and time zone, with no year.
     */
    private val timeFormat = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())

    fun setData(list: List<TaskRelationModel>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelationViewHolder {
        val binding =
            ItemTaskRelationCreateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RelationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RelationViewHolder, position: Int) {
        val item = data[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = data.size

    inner class RelationViewHolder(
        private val binding: ItemTaskRelationCreateBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TaskRelationModel) {
            binding.tvTaskName.text = item.taskName
            
            // 设置时间和颜色
            val startTimeStr = formatTime(item.startTime)
            val endTimeStr = formatTime(item.endTime)
            // A null time formats as an empty string, so a task with only an end time reads " - "
            // followed by that time.
            binding.tvTaskTime.text = "$startTimeStr - $endTimeStr"
            
                        // 根据任务状态和时间设置不同的颜色和背景
            val textColor = getTimeTextColor(item)
            val backgroundRes = getTimeBackground(item)

            binding.tvTaskTime.setTextColor(ContextCompat.getColor(binding.root.context, textColor))
            binding.tvTaskTime.setBackgroundResource(backgroundRes)
            
            // 删除按钮
            binding.ivDelete.setOnClickListener {
                onDelete(item)
            }
        }
    }

    private fun formatTime(time: Long?): String {
        return time?.let { timeFormat.format(Date(it)) } ?: ""
    }
    
    /**
     * 根据任务状态和时间获取文字颜色
     */
    private fun getTimeTextColor(item: TaskRelationModel): Int {
        val currentTime = System.currentTimeMillis()
        val endTime = item.endTime
        val startTime = item.startTime
        val taskStatus = item.taskStatus
        
        // The first match wins: status 3 is gray even when overdue, then a past end time gives
        // red, then a future start time gives gray. Anything else is blue, including both times
        // null or the current time equal to a bound. For example, status 1 with endTime an hour
        // ago gives red.
        return when {
            taskStatus == 3 -> R.color.color_ffb2b2b2 // 状态3 - 灰色文字
            endTime != null && currentTime > endTime -> R.color.color_FF1111 // 逾期任务 - 红色文字
            startTime != null && currentTime < startTime -> R.color.color_ffb2b2b2 // 未开始任务 - 灰色文字
            else -> R.color.ff208BEE // 进行中任务 - 蓝色文字
        }
    }

    /**
     * 根据任务状态和时间获取背景
     */
    private fun getTimeBackground(item: TaskRelationModel): Int {
        val currentTime = System.currentTimeMillis()
        val endTime = item.endTime
        val startTime = item.startTime
        val taskStatus = item.taskStatus
        
        // Has the same branch order as getTimeTextColor, so each text color is paired with its
        // background, and changing one chain alone would mismatch them.
        return when {
            taskStatus == 3 -> R.drawable.bg_radius_8_f7f7f7 // 状态3 - 灰色背景
            endTime != null && currentTime > endTime -> R.drawable.bg_circle_corner_light_red_r4 // 逾期任务 - 红色背景
            startTime != null && currentTime < startTime -> R.drawable.bg_radius_8_f7f7f7 // 未开始任务 - 灰色背景
            else -> R.drawable.circle_bg_0f208bee_r4 // 进行中任务 - 蓝色背景
        }
    }
}
