package com.teldatro.lib_robot.adapter

import androidx.recyclerview.widget.DiffUtil

import com.teldatro.model.robot.RobotTaskChildImgModel

/**
 * A picture is the same row when its id matches; the row shows the whole model (name, picture,
 * check flag), so contents compare all fields.
 */
object TaskChildImageDiffCallback : DiffUtil.ItemCallback<RobotTaskChildImgModel>() {
    override fun areItemsTheSame(oldItem: RobotTaskChildImgModel, newItem: RobotTaskChildImgModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: RobotTaskChildImgModel, newItem: RobotTaskChildImgModel): Boolean {
        return oldItem == newItem
    }
}
