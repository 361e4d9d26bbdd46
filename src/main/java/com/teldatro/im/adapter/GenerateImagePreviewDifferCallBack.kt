package com.teldatro.im.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows match, and keep their contents, when equal; any change rebinds the row.
 */
object GenerateImagePreviewDifferCallBack : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
