package com.teldatro.libtask.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.calendar.TaskAgentModel

object TaskAgentDiffCallback : DiffUtil.ItemCallback<TaskAgentModel>() {
    override fun areItemsTheSame(oldItem: TaskAgentModel, newItem: TaskAgentModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: TaskAgentModel, newItem: TaskAgentModel): Boolean {
        return oldItem == newItem
    }
}
