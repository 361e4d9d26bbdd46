package com.teldatro.crm.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.crm.TodayClueItem

/**
 * Rows are the same item when their ids match; their contents compare by data-class equality.
 */
object TodayClueDiffCallback : DiffUtil.ItemCallback<TodayClueItem>() {
    override fun areItemsTheSame(oldItem: TodayClueItem, newItem: TodayClueItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: TodayClueItem, newItem: TodayClueItem): Boolean {
        return oldItem == newItem
    }
}
