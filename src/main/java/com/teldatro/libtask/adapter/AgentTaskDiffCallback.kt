package com.teldatro.libtask.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.calendar.TaskVo

object AgentTaskDiffCallback : DiffUtil.ItemCallback<TaskVo>() {
    override fun areItemsTheSame(oldItem: TaskVo, newItem: TaskVo): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: TaskVo, newItem: TaskVo): Boolean {
        return oldItem == newItem
    }
}
