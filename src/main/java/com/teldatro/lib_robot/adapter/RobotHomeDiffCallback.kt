/*
 * Diff rules for RobotHomeModel lists.
 */
package com.teldatro.lib_robot.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.robot.RobotHomeModel

object RobotHomeDiffCallback : DiffUtil.ItemCallback<RobotHomeModel>() {
    /**
     * Because both checks return false, DiffUtil matches no pairs, so each submitted list removes
     * and re-inserts every row.
     */
    override fun areItemsTheSame(oldItem: RobotHomeModel, newItem: RobotHomeModel): Boolean = false
    override fun areContentsTheSame(oldItem: RobotHomeModel, newItem: RobotHomeModel): Boolean = false
}
