package com.teldatro.im.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.im.GptModel.Data.Re.Text2ImgMessages

/**
 * Rows match, and keep their contents, when equal; any change rebinds the row.
 */
object HistoryTextImgDifferCallBack : DiffUtil.ItemCallback<Text2ImgMessages>() {
    override fun areItemsTheSame(oldItem: Text2ImgMessages, newItem: Text2ImgMessages): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Text2ImgMessages, newItem: Text2ImgMessages): Boolean {
        return oldItem == newItem
    }
}
