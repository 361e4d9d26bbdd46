/*
 * Compares robot entries for the list adapter. Both checks return false, so DiffUtil treats every
 * row of each new list as changed.
 */
package com.teldatro.lib_robot.adapter

import androidx.recyclerview.widget.DiffUtil

import com.teldatro.model.robot.RobotListModel

object RobotListDiffCallback : DiffUtil.ItemCallback<RobotListModel>() {
    override fun areItemsTheSame(oldItem: RobotListModel, newItem: RobotListModel): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: RobotListModel, newItem: RobotListModel): Boolean {
        return false
    }
}
