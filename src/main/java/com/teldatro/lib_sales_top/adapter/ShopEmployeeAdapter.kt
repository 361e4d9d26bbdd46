/*
 * Shows a list of strings in a RecyclerView, one shop-employee row each. onCreateViewHolder
 * inflates the row binding, and onBindViewHolder takes the string at that position from the base
 * adapter's list and passes it to the holder's update.
 */
package com.teldatro.lib_sales_top.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_sales_top.databinding.ItemShopEmployeeViewBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ShopEmployeeAdapter(activity: Activity) : BaseRecyclerViewAdapter<String>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with attachToParent false leaves attaching the row to the RecyclerView.
        val binding = ItemShopEmployeeViewBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return AbnormalOrderDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds because onCreateViewHolder only creates this holder type; any other
        // holder would throw ClassCastException here.
        val viewHolder = holder as AbnormalOrderDetailViewHolder

        val bean: String = list[position]
        viewHolder.update(bean)
    }

    inner class AbnormalOrderDetailViewHolder(private val binding: ItemShopEmployeeViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun update(string: String) {

        }
    }
}
