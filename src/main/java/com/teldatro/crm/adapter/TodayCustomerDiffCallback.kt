package com.teldatro.crm.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.crm.TodayCustomerItem

/**
 * Rows are the same item when their ids match; their contents compare by data-class equality.
 */
object TodayCustomerDiffCallback : DiffUtil.ItemCallback<TodayCustomerItem>() {
    override fun areItemsTheSame(oldItem: TodayCustomerItem, newItem: TodayCustomerItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: TodayCustomerItem, newItem: TodayCustomerItem): Boolean {
        return oldItem == newItem
    }
}
