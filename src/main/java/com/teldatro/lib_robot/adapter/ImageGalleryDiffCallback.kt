package com.teldatro.lib_robot.adapter

import androidx.recyclerview.widget.DiffUtil

import com.teldatro.model.robot.RobotTaskChildImgModel

/**
 * A picture is the same page when its id matches; the page shows only the picture URL.
 */
object ImageGalleryDiffCallback : DiffUtil.ItemCallback<RobotTaskChildImgModel>() {
    override fun areItemsTheSame(oldItem: RobotTaskChildImgModel, newItem: RobotTaskChildImgModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: RobotTaskChildImgModel, newItem: RobotTaskChildImgModel): Boolean {
        return oldItem.picUrl == newItem.picUrl
    }
}
