package com.teldatro.libtask.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.calendar.TaskFormModel

class TaskFromDiffCallback : DiffUtil.ItemCallback<TaskFormModel>() {
    override fun areItemsTheSame(oldItem: TaskFormModel, newItem: TaskFormModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: TaskFormModel, newItem: TaskFormModel): Boolean {
        return oldItem == newItem
    }
}
