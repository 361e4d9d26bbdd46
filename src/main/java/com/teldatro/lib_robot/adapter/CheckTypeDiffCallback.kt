package com.teldatro.lib_robot.adapter

import androidx.recyclerview.widget.DiffUtil

import com.teldatro.model.robot.AlgoSupportListModel

/**
 * A check type is the same row when its code matches; the row shows its name and check state.
 */
object CheckTypeDiffCallback : DiffUtil.ItemCallback<AlgoSupportListModel>() {
    override fun areItemsTheSame(oldItem: AlgoSupportListModel, newItem: AlgoSupportListModel): Boolean {
        return oldItem.code == newItem.code
    }

    override fun areContentsTheSame(oldItem: AlgoSupportListModel, newItem: AlgoSupportListModel): Boolean {
        return oldItem == newItem
    }
}
