/*
 * Shows a ranked list of goods in a RecyclerView, with rows inflated from view_goods_rank_item.
 * Each bind fills a row's number, goods name, distribution number and distribution value from the
 * DistributionGood at that position in the base adapter's list.
 */
package com.teldatro.lib_distribution_center.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_distribution_center.R
import com.teldatro.model.distributioncenter.DistributionGood
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class DistributionGoodsListAdapter(activity: Activity) :
        BaseRecyclerViewAdapter<DistributionGood>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return GoodsListViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.view_goods_rank_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The base binding runs first, and the cast is sound because only GoodsListViewHolder is
        // ever created here.
        bindContent(holder as GoodsListViewHolder, position)
    }


    /**
     * 绑定内容
     * @param holder GoodsListViewHolder
     * @param position Int
     */
    private fun bindContent(holder: GoodsListViewHolder, position: Int) {
        // toString keeps numeric fields away from the resource-ID overload of setText.
        holder.tvIndex.text = list[position].number.toString()
        holder.tvGoodsName.text = list[position].goodsName
        holder.tvSalesQuantity.text = list[position].distributionNumber.toString()
        holder.tvSales.text = list[position].distribution.toString()
    }

    /**
     * 商品列表的viewHolder
     * @property tvIndex TextView
     * @property tvGoodsName TextView
     * @property tvSalesQuantity TextView
     * @property tvSales TextView
     * @constructor
     */
    inner class GoodsListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The holder caches its four TextViews so rebinding a recycled row skips findViewById.
         */
        var tvIndex: TextView = view.findViewById(R.id.tv_index)
        var tvGoodsName: TextView = view.findViewById(R.id.tv_goods_name)
        var tvSalesQuantity: TextView = view.findViewById(R.id.tv_sales_quantity)
        var tvSales: TextView = view.findViewById(R.id.tv_sales)
    }
}
