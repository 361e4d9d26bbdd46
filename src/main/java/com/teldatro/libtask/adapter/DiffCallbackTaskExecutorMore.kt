package com.teldatro.libtask.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.calendar.TaskUsersVo

object DiffCallbackTaskExecutorMore : DiffUtil.ItemCallback<TaskUsersVo>() {
    override fun areItemsTheSame(oldItem: TaskUsersVo, newItem: TaskUsersVo): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: TaskUsersVo, newItem: TaskUsersVo): Boolean {
        return oldItem == newItem
    }
}
