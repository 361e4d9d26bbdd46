/*
 * Compares TaskRejectTimesModel lists for ListAdapter. Because areItemsTheSame always returns
 * false, no new item matches an old one, areContentsTheSame is not reached and every row is
 * replaced.
 */
package com.teldatro.libtask.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.calendar.TaskRejectTimesModel

object TaskRejectTimesDiffCallback : DiffUtil.ItemCallback<TaskRejectTimesModel>() {
    override fun areItemsTheSame(
        oldItem: TaskRejectTimesModel,
        newItem: TaskRejectTimesModel
    ): Boolean {
        return false
    }

    override fun areContentsTheSame(
        oldItem: TaskRejectTimesModel,
        newItem: TaskRejectTimesModel
    ): Boolean {
        return  oldItem == newItem
    }

}
