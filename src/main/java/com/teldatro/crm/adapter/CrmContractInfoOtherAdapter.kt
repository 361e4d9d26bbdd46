/*
 * Lists a contract's products in a RecyclerView, one CrmSubmitProductBean from mList per row.
 * onBindViewHolder fills in the product name, unit and sale prices, discount and quantity, using
 * the views the holder found once at creation.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.model.crm.CrmSubmitProductBean
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.StringUtils

import java.text.DecimalFormat

class CrmContractInfoOtherAdapter(
    activity: Activity
) : BaseRecyclerViewHolderAdapter<CrmSubmitProductBean, CrmContractInfoOtherAdapter.CruiseDetailViewHolder>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CruiseDetailViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_contract_info_other_list, parent, false)
        return CruiseDetailViewHolder(view)
    }

    override fun onViewRecycled(holder: CruiseDetailViewHolder) {
        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(holder: CruiseDetailViewHolder, position: Int) {
        mList[position]?.let {
            // Prices are shown with exactly one decimal place and then placed into the
            // crm_approve_price_value string. For example, 12.34 becomes "12.3" and 5 becomes
            // "5.0".
            val priceFormat = DecimalFormat("0.0")
            val up = priceFormat.format(it.unit_price)
            val sp = priceFormat.format(it.sale_price)

            // A blank product name shows as an empty string.
            holder.tvSpec.text = if (!StringUtils.isBlank(it.product_name)) {
                it.product_name
            } else {
                ""
            }
            holder.tvPrice.text = mActivity.getString(R.string.crm_approve_price_value, up)
            holder.tvDiscountPrice.text = mActivity.getString(R.string.crm_approve_price_value, sp)
            // The discount is treated as a fraction, scaled to a percent and cut to a whole number
            // rather than rounded. For example, 0.875 gives 87.5, which shows as "87%".
            holder.tvDiscount.text = (((it.discount * 100).toInt()).toString()) + "%"
            holder.tvNumber.text = "" + it.nums.toString()
        }
    }

    inner class CruiseDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvSpec: TextView = itemView.findViewById(R.id.spec)
        var tvPrice: TextView = itemView.findViewById(R.id.price)
        var tvDiscountPrice: TextView = itemView.findViewById(R.id.discount_price)
        var tvDiscount: TextView = itemView.findViewById(R.id.discount)
        var tvNumber: TextView = itemView.findViewById(R.id.number)
    }
}
