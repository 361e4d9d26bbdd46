package com.teldatro.libtask.adapter

import androidx.recyclerview.widget.DiffUtil

object DiffCallbackTaskLabelTextShow2 : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
