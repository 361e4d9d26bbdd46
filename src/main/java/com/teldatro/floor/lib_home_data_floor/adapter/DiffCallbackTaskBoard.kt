/*
 * Tells the list differ that two organisation rows are the same item when their task lists are
 * equal. Contents always count as changed, so every matched row is bound again.
 */
package com.teldatro.floor.lib_home_data_floor.adapter

import androidx.recyclerview.widget.DiffUtil

import com.teldatro.model.homItemData.DataListModel

object DiffCallbackTaskBoard : DiffUtil.ItemCallback<DataListModel>() {
    override fun areItemsTheSame(oldItem: DataListModel, newItem: DataListModel): Boolean {
        return oldItem.taskDataList == newItem.taskDataList
    }

    override fun areContentsTheSame(oldItem: DataListModel, newItem: DataListModel): Boolean {
        return false
    }
}
