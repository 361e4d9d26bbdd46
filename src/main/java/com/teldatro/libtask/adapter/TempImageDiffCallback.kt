package com.teldatro.libtask.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.calendar.TaskAttach

object TempImageDiffCallback : DiffUtil.ItemCallback<TaskAttach>() {
    override fun areItemsTheSame(oldItem: TaskAttach, newItem: TaskAttach): Boolean {
        return oldItem.url == newItem.url
    }

    override fun areContentsTheSame(oldItem: TaskAttach, newItem: TaskAttach): Boolean {
        return oldItem == newItem
    }
}
