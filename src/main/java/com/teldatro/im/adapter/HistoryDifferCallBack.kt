package com.teldatro.im.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.im.GptModel

/**
 * Rows match, and keep their contents, when equal; any change rebinds the row.
 */
object HistoryDifferCallBack : DiffUtil.ItemCallback<GptModel.Data.Re>() {
    override fun areItemsTheSame(oldItem: GptModel.Data.Re, newItem: GptModel.Data.Re): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: GptModel.Data.Re, newItem: GptModel.Data.Re): Boolean {
        return oldItem == newItem
    }
}
