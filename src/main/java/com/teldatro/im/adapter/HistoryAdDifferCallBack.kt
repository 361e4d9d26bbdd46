/*
 * Diff rules for history groups. Items match only when equal by Res's equals, and contents never
 * match, so each matched group is rebound.
 */
package com.teldatro.im.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.im.Res

object HistoryAdDifferCallBack: DiffUtil.ItemCallback<Res>() {

    override fun areItemsTheSame(oldItem: Res, newItem: Res): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Res, newItem: Res): Boolean {
        return false
    }
}
