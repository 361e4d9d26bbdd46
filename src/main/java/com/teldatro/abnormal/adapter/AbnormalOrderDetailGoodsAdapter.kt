/*
 * Fills the goods list nested inside each ticket card; the detail adapter creates one per bind.
 * Each row binds one AbnormalOrderGoods from mList and writes its name, guide price, quantity,
 * discount and discounted price as text.
 */
package com.teldatro.abnormal.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.abnormal.databinding.ItemAbnormalOrderDetailGoodsBinding
import com.teldatro.model.ungroup.AbnormalOrderGoods
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class AbnormalOrderDetailGoodsAdapter(activity: Activity) : BaseRecyclerViewAdapter<AbnormalOrderGoods>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemAbnormalOrderDetailGoodsBinding = ItemAbnormalOrderDetailGoodsBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return AbnormalOrderDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewHolder = holder as AbnormalOrderDetailViewHolder
        // Reads mList by position; the detail adapter calls setList with the ticket's goods before
        // attaching this adapter.
        val bean: AbnormalOrderGoods = mList.get(position)
        viewHolder.bindContent(bean)
    }

    inner class AbnormalOrderDetailViewHolder(private val binding: ItemAbnormalOrderDetailGoodsBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bindContent(bean: AbnormalOrderGoods) {
            binding.abnormalOrderDetailGoodsName.setText(bean.goodsName)
            // Numbers are written with plain toString and no formatting, so each value shows
            // whatever digits its type prints.
            binding.abnormalOrderDetailGoodsPrice.setText(bean.guidePrice.toString())
            binding.abnormalOrderDetailGoodsQuantity.setText(bean.quantity.toString())
            binding.abnormalOrderDetailGoodsDiscount.setText(bean.discount.toString())
            binding.abnormalOrderDetailGoodsDiscountPrice.setText(bean.price.toString())
        }
    }
}
