/*
 * Diff rules for message lists. Both checks always return false, so DiffUtil treats every item in
 * a newly submitted list as new and rebinds each row rather than matching old ones.
 */
package com.teldatro.im.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.im.Conversations

object HistoryAdChildDifferCallBack: DiffUtil.ItemCallback<Conversations>() {
    override fun areItemsTheSame(
        oldItem: Conversations,
        newItem: Conversations
    ): Boolean {
        return false
    }

    override fun areContentsTheSame(
        oldItem: Conversations,
        newItem: Conversations
    ): Boolean {
        return false
    }
}
