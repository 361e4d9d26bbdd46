package com.teldatro.crm.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Images are the same row when their source strings are equal.
 */
object OnlyImageShowDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
