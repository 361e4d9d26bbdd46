package com.teldatro.lib_robot.adapter

import androidx.recyclerview.widget.DiffUtil

import com.teldatro.model.robot.TaskListModel

/**
 * A task is the same row when its taskId matches; its row is redrawn when any field differs.
 */
object RobotTaskListLiteDiffCallback : DiffUtil.ItemCallback<TaskListModel>() {
    override fun areItemsTheSame(oldItem: TaskListModel, newItem: TaskListModel): Boolean {
        return oldItem.taskId == newItem.taskId
    }

    override fun areContentsTheSame(oldItem: TaskListModel, newItem: TaskListModel): Boolean {
        return oldItem == newItem
    }
}
