/*
 * Binds Product entries into display-only rows showing sequence number, name and SKU. No click
 * listener is set, so the rows do not react to taps.
 */
package com.teldatro.lib_display_than.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_display_than.databinding.ItemGoodsQualifiedBinding
import com.teldatro.model.display.Product
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ThanGoodsQualifiedAdapter(activity: Activity) :
    BaseRecyclerViewAdapter<Product>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemGoodsQualifiedBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val product = mList[position] as Product
        // seqNo is turned into text before being set, so it is not read as a string resource id.
        holder.binding.ivIcon.text = product.seqNo.toString()
        holder.binding.tvName.text = product.productName
        // When productSku is null, tvNum is cleared.
        holder.binding.tvNum.text = product.productSku ?: ""
    }

    private inner class ViewHolder(var binding: ItemGoodsQualifiedBinding) : RecyclerView.ViewHolder(binding.root)
}
