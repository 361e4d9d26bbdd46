package com.teldatro.lib_crm_work_order.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Invoice types are plain strings: the same row when the strings are equal.
 */
object InvoiceTypeDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
