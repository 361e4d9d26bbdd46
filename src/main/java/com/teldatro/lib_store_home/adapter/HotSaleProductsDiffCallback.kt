/*
 * Matches HotSellModel entries for DiffUtil by == equality. Because contents never compare equal,
 * every matched row is rebound on each submitted list.
 */
package com.teldatro.lib_store_home.adapter

import androidx.recyclerview.widget.DiffUtil

import com.teldatro.lib_store_home.model.HotSellModel

object HotSaleProductsDiffCallback : DiffUtil.ItemCallback<HotSellModel>() {
    override fun areItemsTheSame(oldItem: HotSellModel, newItem: HotSellModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: HotSellModel, newItem: HotSellModel): Boolean {
        return false
    }
}
