/*
 * Lists the related tasks on a task's detail screen with the same name, time range and status
 * coloring as the creation list. Its rows are read-only and report taps instead of deletions.
 * setData accepts null and treats it like an empty list, so any old rows are cleared either way.
 */
package com.teldatro.libtask.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ItemTaskRelationDetailBinding
import com.teldatro.model.calendar.TaskRelationModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * 关联任务详情列表适配器
 */
class TaskRelationDetailAdapter(
    private val onClick: (TaskRelationModel) -> Unit
) : RecyclerView.Adapter<TaskRelationDetailAdapter.RelationViewHolder>() {

    private val data = ArrayList<TaskRelationModel>()
    /**
     * Month/day hour:minute in the default locale and time zone; formatTime turns a null time into
     * an empty string.
     */
    private val timeFormat = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())

    fun setData(list: List<TaskRelationModel>?) {
        data.clear()
        if (!list.isNullOrEmpty()) {
            data.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelationViewHolder {
        val binding =
            ItemTaskRelationDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return RelationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RelationViewHolder, position: Int) {
        val item = data[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = data.size

    inner class RelationViewHolder(
        private val binding: ItemTaskRelationDetailBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TaskRelationModel) {
            binding.tvTaskName.text = item.taskName

            val startTimeStr = formatTime(item.startTime)
            val endTimeStr = formatTime(item.endTime)
            // A missing time leaves one side blank; for example, with no start time the label is "
            // - " followed by the end time.
            binding.tvTaskTime.text = "$startTimeStr - $endTimeStr"

            // 设置时间颜色和背景
            val textColor = getTimeTextColor(item)
            val backgroundRes = getTimeBackground(item)

            binding.tvTaskTime.setTextColor(ContextCompat.getColor(binding.root.context, textColor))
            binding.tvTaskTime.setBackgroundResource(backgroundRes)

            // Both the whole row and tvView call onClick with the same item, so either tap leads
            // to the same handling.
            binding.root.setOnClickListener {
                onClick(item)
            }

            binding.tvView.setOnClickListener {
                onClick(item)
            }

        }
    }

    private fun formatTime(time: Long?): String {
        return time?.let { timeFormat.format(Date(it)) } ?: ""
    }

    private fun getTimeTextColor(item: TaskRelationModel): Int {
        val currentTime = System.currentTimeMillis()
        val endTime = item.endTime
        val startTime = item.startTime
        val taskStatus = item.taskStatus

        // Checked in order: status 3 beats overdue, and overdue beats not yet started. Blue covers
        // tasks in progress and tasks with no times. For example, startTime tomorrow, endTime null
        // and status 0 give gray.
        return when {
            taskStatus == 3 -> R.color.color_ffb2b2b2
            endTime != null && currentTime > endTime -> R.color.color_FF1111
            startTime != null && currentTime < startTime -> R.color.color_ffb2b2b2
            else -> R.color.ff208BEE
        }
    }

    private fun getTimeBackground(item: TaskRelationModel): Int {
        val currentTime = System.currentTimeMillis()
        val endTime = item.endTime
        val startTime = item.startTime
        val taskStatus = item.taskStatus

        // Matches getTimeTextColor branch for branch; keep both chains in the same order so the
        // text color and background agree.
        return when {
            taskStatus == 3 -> R.drawable.bg_radius_8_f7f7f7
            endTime != null && currentTime > endTime -> R.drawable.bg_circle_corner_light_red_r4
            startTime != null && currentTime < startTime -> R.drawable.bg_radius_8_f7f7f7
            else -> R.drawable.circle_bg_0f208bee_r4
        }
    }}
