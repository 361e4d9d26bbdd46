/*
 * Tells the list differ that two task rows are the same item when their task names are equal.
 * Contents always count as changed, so each matched row is bound again on every submitted list.
 */
package com.teldatro.floor.lib_home_data_floor.adapter

import androidx.recyclerview.widget.DiffUtil

import com.teldatro.model.homItemData.TaskDataListModel

object DiffCallbackTaskBoardChild : DiffUtil.ItemCallback<TaskDataListModel>() {
    override fun areItemsTheSame(oldItem: TaskDataListModel, newItem: TaskDataListModel): Boolean {
        return oldItem.taskName == newItem.taskName
    }

    override fun areContentsTheSame(oldItem: TaskDataListModel, newItem: TaskDataListModel): Boolean {
        return false
    }
}
