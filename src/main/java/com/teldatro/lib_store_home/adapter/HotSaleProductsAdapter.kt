/*
 * Displays a numbered list of HotSellModel products, one row each with its position, goodName and
 * quantity. ListAdapter compares lists with HotSaleProductsDiffCallback when they are submitted.
 * The adapter has no click handling, and context is used only to load the placeholder string.
 */
package com.teldatro.lib_store_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ItemHotSaleProductsBinding
import com.teldatro.lib_store_home.model.HotSellModel

class HotSaleProductsAdapter(val context: Context) : ListAdapter<HotSellModel, HotSaleProductsAdapter.HotSaleProductsHolder>(
    HotSaleProductsDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotSaleProductsHolder {
        return HotSaleProductsHolder(ItemHotSaleProductsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: HotSaleProductsHolder, position: Int) {
        // Numbering is one-based, so position 0 shows "1".
        holder.viewBinding.tvIndex.text = (position + 1).toString()
        holder.viewBinding.tvName.text = getItem(position).goodName

        // A quantity of exactly 0 shows the placeholder instead of "0". Any other value, including
        // a negative one, is printed as is.
        if (getItem(position).quantity == 0) {
            holder.viewBinding.tvNum.text = context.getString(R.string.str_empty_character)
        } else {
            holder.viewBinding.tvNum.text = getItem(position).quantity.toString()
        }
    }

    class HotSaleProductsHolder(val viewBinding: ItemHotSaleProductsBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
