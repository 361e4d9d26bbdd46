/*
 * Fills one row per VeriModelBean with its store name, device name and device model, using a
 * single row layout.
 */
package com.teldatro.lib_good_mark.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_good_mark.databinding.ItemDeviceSupportBinding
import com.teldatro.model.goodsmark.VeriModelBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class DeviceSupportAdapter(activity: Activity, callback: (Int) -> Unit) : BaseRecyclerViewAdapter<VeriModelBean>(
    activity) {
    private val callback: (Int) -> Unit = callback
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDeviceSupportBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only builds this ViewHolder, and the !!
        // requires a non-null item at each position.
        val holder = viewHolder as ViewHolder
        val bean = mList[position]!!

        holder.binding.tvShopName.text = bean.storeName
        holder.binding.tvDeviceName.text = bean.deviceName
        holder.binding.tvDeviceModelName.text = bean.deviceModel
    }

    private inner class ViewHolder(var binding: ItemDeviceSupportBinding) :
        RecyclerView.ViewHolder(binding.root)
}
