/*
 * Items are matched by equals, but their contents never count as equal, so every matched item is
 * rebound on each submitList.
 */
package com.teldatro.im.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.im.HistoryImgResponse

object HistoryImageDifferCallBack : DiffUtil.ItemCallback<HistoryImgResponse>() {
    override fun areItemsTheSame(oldItem: HistoryImgResponse, newItem: HistoryImgResponse): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: HistoryImgResponse, newItem: HistoryImgResponse): Boolean {
        return false
    }

}
