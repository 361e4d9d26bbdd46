/*
 * Tells ListAdapter how to match StyleModel items: by equals. Contents always count as changed, so
 * every kept item rebinds on each submitted list.
 */
package com.teldatro.im.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.im.StyleModel

object StyleDifferCallBack : DiffUtil.ItemCallback<StyleModel>() {
    override fun areItemsTheSame(oldItem: StyleModel, newItem: StyleModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: StyleModel, newItem: StyleModel): Boolean {
        return false
    }
}
