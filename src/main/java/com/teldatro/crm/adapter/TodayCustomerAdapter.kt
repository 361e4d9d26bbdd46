/*
 * Lists today's customers, one row per TodayCustomerItem with brand, user name and shop count, and
 * passes the tapped item to the callback supplied at construction. Data arrives through
 * submitList, and TodayCustomerDiffCallback decides which rows need rebinding.
 */
package com.teldatro.crm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.databinding.ItemTodayCustomerBinding
import com.teldatro.model.crm.TodayCustomerItem

/**
 * With no callback given, the default empty lambda means rows render normally and taps do nothing.
 */
class TodayCustomerAdapter(private val callback: (todayCustomerItem: TodayCustomerItem) -> Unit = {}) :
    ListAdapter<TodayCustomerItem, TodayCustomerAdapter.TodayCustomerViewHolder>(TodayCustomerDiffCallback) {

    inner class TodayCustomerViewHolder(val binding: ItemTodayCustomerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val viewBinding = binding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodayCustomerViewHolder {
        val binding =
            ItemTodayCustomerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TodayCustomerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TodayCustomerViewHolder, position: Int) {
        holder.viewBinding.tvBrandName.text = getItem(position).brand
        holder.viewBinding.tvUserName.text = getItem(position).username
        // toString is required here because an Int handed to setText is taken as a string resource
        // id, not as the number to display.
        holder.viewBinding.tvShopCount.text = getItem(position).shopCount.toString()

        // The item that was bound is captured here and passed to the callback on click.
        val item = getItem(position)
        holder.viewBinding.root.setOnClickListener {
            callback(item)
        }

    }
}
