/*
 * Matches history groups by equality but never reports equal contents, so even a matching group is
 * rebound on every submitted list.
 */
package com.teldatro.im.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.im.GptModel

object HistoryImgDifferCallBack : DiffUtil.ItemCallback<GptModel.Data.Re>() {
    override fun areItemsTheSame(
        oldItem: GptModel.Data.Re,
        newItem: GptModel.Data.Re
    ): Boolean {
        return oldItem==newItem
    }

    override fun areContentsTheSame(
        oldItem: GptModel.Data.Re,
        newItem: GptModel.Data.Re
    ): Boolean {
        return false
    }
}
