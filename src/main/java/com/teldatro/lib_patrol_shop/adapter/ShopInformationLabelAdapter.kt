/*
 * Shows each CruiseShopTagBean from the base adapter's list as a row holding only its tagName,
 * with one inflated binding per view holder.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_patrol_shop.databinding.ItemShopInformationLabelBinding
import com.teldatro.model.cruise.CruiseShopTagBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ShopInformationLabelAdapter(activity: Activity) : BaseRecyclerViewAdapter<CruiseShopTagBean>(activity){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemShopInformationLabelBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The base class binding runs first, then this sets the label text.
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ShopInformationLabelAdapter.ViewHolder
        // The entry at this position must be non-null, or the !! throws.
        holder.binding.btvName.text = list[position]!!.tagName
    }

    private inner class ViewHolder(var binding: ItemShopInformationLabelBinding) :
        RecyclerView.ViewHolder(binding.root)


}
