package com.teldatro.libtask.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.calendar.TaskProcessFormModel

class TaskFromChildDiffCallback : DiffUtil.ItemCallback<TaskProcessFormModel>() {
    override fun areItemsTheSame(oldItem: TaskProcessFormModel, newItem: TaskProcessFormModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: TaskProcessFormModel, newItem: TaskProcessFormModel): Boolean {
        return oldItem == newItem
    }
}
