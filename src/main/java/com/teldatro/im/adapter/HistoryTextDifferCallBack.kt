package com.teldatro.im.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.im.GptModel

/**
 * Rows match, and keep their contents, when equal; any change rebinds the row.
 */
object HistoryTextDifferCallBack : DiffUtil.ItemCallback<GptModel.Data.Re.TitleMessage>() {
    override fun areItemsTheSame(oldItem: GptModel.Data.Re.TitleMessage, newItem: GptModel.Data.Re.TitleMessage): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: GptModel.Data.Re.TitleMessage, newItem: GptModel.Data.Re.TitleMessage): Boolean {
        return oldItem == newItem
    }
}
