/*
 * Shows one row per city entry for a brand, binding item_brand_city_describe through view binding.
 * Each row shows a title, a store count, a percentage bar with its text, and a per-person amount.
 * The bar is restyled on every bind, so recycled rows always look the same.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.crm.databinding.ItemBrandCityDescribeBinding
import com.teldatro.model.crm.CrmBrandCityDescribeInfo
import com.teldatro.model.crm.CrmBrandListInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DeviceUtils
import com.teldatro.widget.SimpleProgressBar

import kotlin.math.roundToInt

class CrmBrandCityDescribeAdapter(activity: Activity) : BaseRecyclerViewAdapter<CrmBrandCityDescribeInfo>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_brand_city_describe,parent,false)
        return GoodsDetailViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds because onCreateViewHolder only creates GoodsDetailViewHolder.
        bindContent(holder as GoodsDetailViewHolder,position)
    }

    private fun bindContent(holder: GoodsDetailViewHolder, position: Int) {
        val info = list[position]
        holder.binding.tvTitle.text = info.title
        holder.binding.tvCount.text = mActivity.getString(R.string.str_member_ship_previous_times_format,info.storeCount)

        val sp = holder.binding.spbPercent
        // percent is expected as text such as "45.6%". The "%" is stripped, the rest parsed and
        // rounded, so "45.6%" gives progress 46. Text that does not parse as a number throws
        // NumberFormatException.
        sp.progress = info.percent.replace("%","").toFloat().roundToInt()
        // The bar draws no text of its own; the percentage is shown in tvPercent instead.
        sp.setProgressTextVisibility(SimpleProgressBar.ProgressTextVisibility.Invisible)
        sp.reachedBarColor = ContextCompat.getColor(mActivity,R.color.color_ff9900)
        // Both bar parts use the same 4dp height, and the corner radius of 2dp gives fully rounded
        // ends.
        sp.reachedBarHeight = DeviceUtils.dp2px(mActivity,4)
        sp.unreachedBarColor = ContextCompat.getColor(mActivity,R.color.color_EDEDED)
        sp.unreachedBarHeight = DeviceUtils.dp2px(mActivity,4)
        sp.setCornerRadius(DeviceUtils.dp2px(mActivity,2).toFloat())

        // The original percent string, "%" included, is passed into the format.
        holder.binding.tvPercent.text = mActivity.getString(R.string.crm_city_percent,info.percent)
        holder.binding.tvPersonAmount.text = mActivity.getString(R.string.crm_per_person,info.personAmount)

    }

    class GoodsDetailViewHolder(view:View) : RecyclerView.ViewHolder(view) {
         /**
          * Binds the view that was already inflated, so no second inflation happens.
          */
         var binding: ItemBrandCityDescribeBinding = ItemBrandCityDescribeBinding.bind(view)
    }

    interface IClickListener{
        fun onItemClick(brandInfo: CrmBrandListInfo)
    }
}
