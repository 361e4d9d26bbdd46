/*
 * Tells DiffUtil that no two image messages match, either as the same item or as equal content. As
 * a result, every list submitted to HistoryImgChildAdapter removes and reinserts all of its rows.
 */
package com.teldatro.im.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.im.GptModel

object HistoryImgChildDifferCallBack : DiffUtil.ItemCallback<GptModel.Data.Re.Text2ImgMessages.Messages>(){
    override fun areItemsTheSame(
        oldItem: GptModel.Data.Re.Text2ImgMessages.Messages,
        newItem: GptModel.Data.Re.Text2ImgMessages.Messages
    ): Boolean {
        return false
    }

    override fun areContentsTheSame(
        oldItem: GptModel.Data.Re.Text2ImgMessages.Messages,
        newItem: GptModel.Data.Re.Text2ImgMessages.Messages
    ): Boolean {
        return false
    }
}
