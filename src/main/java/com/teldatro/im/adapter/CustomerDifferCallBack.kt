/*
 * Tells ListAdapter how to diff CustomerMessageModel lists: items match by equals, and because
 * contents are never reported equal, every matched item is rebound on each submitList.
 */
package com.teldatro.im.adapter

import androidx.recyclerview.widget.DiffUtil

import com.teldatro.model.im.CustomerMessageModel

object CustomerDifferCallBack : DiffUtil.ItemCallback<CustomerMessageModel>() {
    override fun areItemsTheSame(
        oldItem: CustomerMessageModel,
        newItem: CustomerMessageModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: CustomerMessageModel,
        newItem: CustomerMessageModel
    ): Boolean {
        return false
    }

}
