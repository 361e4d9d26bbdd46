/*
 * Never treats two messages as the same item, so each submitList counts every old row as removed
 * and every new row as inserted, and all rows are rebound.
 */
package com.teldatro.im.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.im.GptModel

object HistoryChildDifferCallBack : DiffUtil.ItemCallback<GptModel.Data.Re.TitleMessage.Message>() {
    override fun areItemsTheSame(oldItem: GptModel.Data.Re.TitleMessage.Message, newItem: GptModel.Data.Re.TitleMessage.Message): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: GptModel.Data.Re.TitleMessage.Message, newItem: GptModel.Data.Re.TitleMessage.Message): Boolean {
        return false
    }

}
