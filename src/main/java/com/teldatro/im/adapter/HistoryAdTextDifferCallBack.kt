package com.teldatro.im.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.im.Conversations

/**
 * Rows match, and keep their contents, when equal; any change rebinds the row.
 */
object HistoryAdTextDifferCallBack : DiffUtil.ItemCallback<Conversations>() {
    override fun areItemsTheSame(oldItem: Conversations, newItem: Conversations): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Conversations, newItem: Conversations): Boolean {
        return oldItem == newItem
    }
}
