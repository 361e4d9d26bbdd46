/*
 * Tells ListAdapter how to match RatioModel items: by equals. Contents always count as changed, so
 * every kept item rebinds on each submitted list.
 */
package com.teldatro.im.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.im.RatioModel

object RatioDifferCallBack : DiffUtil.ItemCallback<RatioModel>() {
    override fun areItemsTheSame(oldItem: RatioModel, newItem: RatioModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: RatioModel, newItem: RatioModel): Boolean {
        return false
    }
}
