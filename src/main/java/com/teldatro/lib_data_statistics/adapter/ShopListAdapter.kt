/*
 * Shows a ranked table of shops, one row per DataModel with its number, store name, payment order
 * count, order-placing user count and sales volume. onCreateViewHolder inflates
 * view_shop_rank_item into a ShopListViewHolder that caches five TextViews. onBindViewHolder calls
 * the base bind, then copies fields from list[position] into them.
 */
package com.teldatro.lib_data_statistics.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_data_statistics.R
import com.teldatro.model.datastatistics.DataModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ShopListAdapter(activity: Activity) : BaseRecyclerViewAdapter<DataModel>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(mActivity).inflate(R.layout.view_shop_rank_item, parent, false)
        return ShopListViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds because only ShopListViewHolder is ever created. Adding another view type
        // would make it throw.
        bindContent(holder as ShopListViewHolder, position)
    }

    private fun bindContent(holder: ShopListViewHolder, position: Int) {
        holder.apply {
            tvIndex.text = list[position].number.toString()
            tvShopName.text = list[position].storeName
            tvPayOrderQuantity.text = list[position].paymentOrderNum.toString()
            // The tv_paid_user_quantity view shows placeOrderUserNum.
            tvPaidUserQuantity.text = list[position].placeOrderUserNum.toString()
            tvSales.text = list[position].salesVolume.toString()
        }

    }

    inner class ShopListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views are resolved once per holder and reused across binds.
         */
        var tvIndex: TextView = view.findViewById(R.id.tv_index)
        var tvShopName: TextView = view.findViewById(R.id.tv_shop_name)
        var tvPayOrderQuantity: TextView = view.findViewById(R.id.tv_pay_order_quantity)
        var tvPaidUserQuantity: TextView = view.findViewById(R.id.tv_paid_user_quantity)
        var tvSales: TextView = view.findViewById(R.id.tv_sales)
    }
}
