/*
 * Shows a ranked table of goods, one row per Data item with its number, goods name, quantity and
 * sales volume. onCreateViewHolder inflates view_goods_rank_item into a GoodsListViewHolder, which
 * looks up its four TextViews once. onBindViewHolder runs the base-class bind first, then fills
 * those views from list[position], which the base adapter holds.
 */
package com.teldatro.lib_data_statistics.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_data_statistics.R
import com.teldatro.model.datastatistics.Data
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class GoodsListAdapter(activity: Activity) : BaseRecyclerViewAdapter<Data>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(mActivity).inflate(R.layout.view_goods_rank_item, parent, false)
        return GoodsListViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds because onCreateViewHolder creates only GoodsListViewHolder. A second
        // view type would throw ClassCastException here.
        bindContent(holder as GoodsListViewHolder, position)
    }

    private fun bindContent(holder: GoodsListViewHolder, position: Int) {
        holder.apply {
            // Numeric fields go through toString because the text property takes a CharSequence.
            tvIndex.text = list[position].number.toString()
            tvGoodsName.text = list[position].goodsName
            tvSalesQuantity.text = list[position].quantity.toString()
            tvSales.text = list[position].salesVolume.toString()
        }
    }

    inner class GoodsListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The findViewById lookups run once per holder, and recycled rows reuse them on every
         * bind.
         */
        var tvIndex: TextView = view.findViewById(R.id.tv_index)
        var tvGoodsName: TextView = view.findViewById(R.id.tv_goods_name)
        var tvSalesQuantity: TextView = view.findViewById(R.id.tv_sales_quantity)
        var tvSales: TextView = view.findViewById(R.id.tv_sales)
    }
}
