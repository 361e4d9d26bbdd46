package com.teldatro.libtask.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.calendar.TaskSupportFormatsItemEntity

object TaskSupportFormatsDiffCallback : DiffUtil.ItemCallback<TaskSupportFormatsItemEntity>() {
    override fun areItemsTheSame(oldItem: TaskSupportFormatsItemEntity, newItem: TaskSupportFormatsItemEntity): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: TaskSupportFormatsItemEntity, newItem: TaskSupportFormatsItemEntity): Boolean {
        return oldItem == newItem
    }
}
