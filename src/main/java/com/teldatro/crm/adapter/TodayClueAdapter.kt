/*
 * Lists today's clues, one row per TodayClueItem with brand, source name, user name and shop
 * count, and reports taps through the callback given at construction. As a ListAdapter it takes
 * data through submitList and uses TodayClueDiffCallback to find which rows changed.
 */
package com.teldatro.crm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.databinding.ItemTodayClueBinding
import com.teldatro.model.crm.TodayClueItem

/**
 * The callback defaults to a no-op, so an adapter built without one still shows rows but ignores
 * taps.
 */
class TodayClueAdapter(private val callback: (todayClueItem: TodayClueItem) -> Unit = {}) :
    ListAdapter<TodayClueItem, TodayClueAdapter.TodayClueViewHolder>(TodayClueDiffCallback) {

    inner class TodayClueViewHolder(val binding: ItemTodayClueBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val viewBinding = binding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodayClueViewHolder {
        val binding = ItemTodayClueBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TodayClueViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TodayClueViewHolder, position: Int) {

        holder.viewBinding.tvBrandName.text = getItem(position).brand
        holder.viewBinding.tvClueFrom.text = getItem(position).cluingSourceName
        holder.viewBinding.tvUserName.text = getItem(position).username
        // shopCount is converted to text explicitly; passing an Int to setText would be read as a
        // string resource id.
        holder.viewBinding.tvShopCount.text = getItem(position).shopCount.toString()
        // The item that was bound is captured here and passed on click.
        val item = getItem(position)
        holder.viewBinding.root.setOnClickListener {
            callback(item)
        }
    }
}
