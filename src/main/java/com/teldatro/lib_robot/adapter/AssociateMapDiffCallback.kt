package com.teldatro.lib_robot.adapter

import androidx.recyclerview.widget.DiffUtil

import com.teldatro.model.robot.DepRobotObjMapListModel

/**
 * A map is the same row when its id matches; the row shows the whole model and its check state.
 */
object AssociateMapDiffCallback : DiffUtil.ItemCallback<DepRobotObjMapListModel>() {
    override fun areItemsTheSame(oldItem: DepRobotObjMapListModel, newItem: DepRobotObjMapListModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: DepRobotObjMapListModel, newItem: DepRobotObjMapListModel): Boolean {
        return oldItem == newItem
    }
}
