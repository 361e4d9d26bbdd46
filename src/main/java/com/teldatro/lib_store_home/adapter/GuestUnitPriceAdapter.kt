/*
 * Shows GuestUnitPriceModel rows in a RecyclerView. Each row has an index, a price label and a
 * ticket id. ListAdapter compares lists with GuestUnitPriceDiffCallback when they arrive through
 * submitList. A tap on the ticket text or on the video icon passes that row's model to the
 * callback.
 */
package com.teldatro.lib_store_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ItemGuestUnitPriceBinding
import com.teldatro.lib_store_home.model.GuestUnitPriceModel

/**
 * The callback defaults to a no-op lambda, so taps do nothing unless the owner supplies one.
 */
class GuestUnitPriceAdapter(val context: Context, val callback: (GuestUnitPriceModel) -> Unit = {}) : ListAdapter<GuestUnitPriceModel, GuestUnitPriceAdapter.GuestUnitPriceHolder>(
    GuestUnitPriceDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestUnitPriceHolder {
        return GuestUnitPriceHolder(ItemGuestUnitPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: GuestUnitPriceHolder, position: Int) {
        // The index is one-based: position 0 shows "1".
        holder.viewBinding.tvIndex.text = (position + 1).toString()
        // The price is appended to the localized prefix string as is, with no formatting.
        holder.viewBinding.tvName.text = context.getString(R.string.pos_sale_sum_money) + getItem(position).price

        // An empty ticketId shows the placeholder string, so the cell is never blank.
        if (getItem(position).ticketId.isEmpty()) {
            holder.viewBinding.tvNum.text = context.getString(R.string.str_empty_character)
        } else {
            holder.viewBinding.tvNum.text = getItem(position).ticketId
        }

        holder.viewBinding.tvNum.setOnClickListener {
            // Both listeners read the model at the position captured at bind time when the tap
            // happens.
            callback.invoke(getItem(position))
        }

        holder.viewBinding.ivVideo.setOnClickListener {
            callback.invoke(getItem(position))
        }
    }

    class GuestUnitPriceHolder(val viewBinding: ItemGuestUnitPriceBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
