/*
 * Lists orders by name, showing a marker image on those whose isSelect flag is set. A tap on a row
 * hands its position to the constructor's lambda. Selection state lives in the OrderBean objects,
 * so the caller must update those flags and refresh for the marker to move.
 */
package com.teldatro.lib_new_product.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_new_product.bean.OrderBean
import com.teldatro.lib_new_product.databinding.ItemWorkbenchOrderNewProductBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class NewProductWorkBenchOrderAdapter(activity: Activity, private val callback: (Int) -> Unit) : BaseRecyclerViewAdapter<OrderBean>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemWorkbenchOrderNewProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        // This reads mList directly, so the position must be within that list's bounds.
        val bean = mList[position]
        viewHolder.binding.tvOrderName.text = bean.orderName
        // Both cases are set, because a recycled holder could otherwise show a stale marker.
        if (bean.isSelect) {
            viewHolder.binding.imgOrder.visibility = View.VISIBLE
        } else {
            viewHolder.binding.imgOrder.visibility = View.GONE

        }
        // The listener is reset on every bind and captures the position as it was at that time.
        viewHolder.binding.root.setOnClickListener {
            callback.invoke(position)
        }
    }

    /**
     * Keeps the inflated binding, so each bind reuses its views instead of looking them up again.
     */
    private class ViewHolder(binding: ItemWorkbenchOrderNewProductBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding: ItemWorkbenchOrderNewProductBinding

        init {
            this.binding = binding
        }
    }
}
