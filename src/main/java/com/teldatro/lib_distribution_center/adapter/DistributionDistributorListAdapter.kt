/*
 * Shows a ranked list of distributors in a RecyclerView, with each row inflated from
 * view_distributor_rank_item and filled from the DistributionDistributor at the same position in
 * the base adapter's list. onCreateViewHolder builds one holder per row view. onBindViewHolder
 * runs the base binding first, then writes the row's number, name, subordinate count, order count
 * and distribution value into the holder's TextViews.
 */
package com.teldatro.lib_distribution_center.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_distribution_center.R
import com.teldatro.model.distributioncenter.DistributionDistributor
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class DistributionDistributorListAdapter(activity: Activity) :
        BaseRecyclerViewAdapter<DistributionDistributor>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false so the row takes the parent's layout params while RecyclerView
        // attaches it itself.
        return GoodsListViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.view_distributor_rank_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds because onCreateViewHolder creates only GoodsListViewHolder, whatever the
        // viewType.
        bindContent(holder as GoodsListViewHolder, position)
    }


    /**
     * 绑定内容
     * @param holder GoodsListViewHolder
     * @param position Int
     */
    private fun bindContent(holder: GoodsListViewHolder, position: Int) {
        // Numeric fields are converted with toString so setText gets text, not an Int it would
        // read as a string resource ID.
        holder.tvIndex.text = list[position].number.toString()
        holder.tvDistributorName.text = list[position].distributorName
        holder.tvDistributorQuantity.text = list[position].subordinateNum.toString()
        holder.tvDistributionOrder.text = list[position].distributionOrderNum.toString()
        holder.tvDistributionAmount.text = list[position].distribution.toString()
    }

    /**
     * 分销商列表的viewHolder
     * @property tvIndex TextView
     * @property tvDistributorName TextView
     * @property tvDistributorQuantity TextView
     * @property tvDistributionOrder TextView
     * @property tvDistributionAmount TextView
     * @constructor
     */
    inner class GoodsListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each view is looked up once per holder, so rebinding a recycled row does not repeat
         * findViewById.
         */
        var tvIndex: TextView = view.findViewById(R.id.tv_index)
        var tvDistributorName: TextView = view.findViewById(R.id.tv_distributor_name)
        var tvDistributorQuantity: TextView = view.findViewById(R.id.tv_distributor_quantity)
        var tvDistributionOrder: TextView = view.findViewById(R.id.tv_distribution_order)
        var tvDistributionAmount: TextView = view.findViewById(R.id.tv_distribution_amount)
    }
}
