/*
 * Lists order options for choosing an order sequence. Each row shows the option's name and a check
 * image when isSelect is true. Tapping a row passes its position to the callback lambda. This
 * adapter never changes isSelect itself.
 */
package com.teldatro.lib_open_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_open_shop.bean.OrderBean
import com.teldatro.lib_open_shop.databinding.ItemWorkbenchOrderBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * 选择订单顺序
 */
class WorkBenchOrderAdapter(activity: Activity?, private val callback:(Int)->Unit) : BaseRecyclerViewAdapter<OrderBean>(activity){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = ItemWorkbenchOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        // The bean is read straight from mList by position.
        val bean = mList[position]
        holder.binding.tvOrderName.text = bean.orderName
        // Both branches set the visibility, so a recycled row never keeps the check mark from a
        // different bean.
        if(bean.isSelect) holder.binding.imgOrder.visibility = View.VISIBLE else holder.binding.imgOrder.visibility = View.GONE
        holder.binding.root.setOnClickListener {
            callback.invoke(position)
        }
    }


    /**
     * Holds only the binding; all binding happens in onBindViewHolder.
     */
    private inner class ViewHolder(var binding: ItemWorkbenchOrderBinding) : RecyclerView.ViewHolder(binding.root)
}
