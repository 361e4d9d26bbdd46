/*
 * Binds a list of CrmBrandCityDescribeInfo rows into item_brand_city_top10 views for a
 * RecyclerView. onCreateViewHolder inflates each row and wraps it in GoodsDetailViewHolder, which
 * creates its view binding once per view. onBindViewHolder lets the base adapter run first, then
 * bindContent fills the row from the base adapter's list and mActivity. Each row shows an index, a
 * title, a store count, a styled percentage bar and a per-person amount.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ItemBrandCityTop10Binding
import com.teldatro.model.crm.CrmBrandCityDescribeInfo
import com.teldatro.model.crm.CrmBrandListInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DeviceUtils
import com.teldatro.widget.SimpleProgressBar
import kotlin.math.roundToInt

class CrmBrandCityTop10Adapter(activity: Activity) :
    BaseRecyclerViewAdapter<CrmBrandCityDescribeInfo>(activity) {

    interface IClickListener {
        fun onItemClick(brandInfo: CrmBrandListInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_brand_city_top10, parent, false)
        return GoodsDetailViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as GoodsDetailViewHolder, position)
    }

    /**
     * Reads the item at position from the base adapter's list, so position must be within that
     * list's bounds.
     */
    private fun bindContent(holder: GoodsDetailViewHolder, position: Int) {
        val info = list[position]
        holder.binding.tvIndex.text = info.index
        holder.binding.tvTitle.text = info.title
        holder.binding.tvCount.text = mActivity.getString(R.string.str_member_ship_previous_times_format, info.storeCount)
        // 百分比进度条
        val progressBar = holder.binding.spbPercent
        // Strips every % sign and parses what is left, so info.percent must be numeric after that
        // or toFloat throws; "37.5%" becomes 37.5 and rounds to a progress of 38.
        val percentPure: Float = info.percent.replace("%", "").toFloat()
        progressBar.progress = percentPure.roundToInt()
        // The bar styling is reapplied on every bind, and the bar's own text is hidden because
        // tvPercent shows the value instead.
        progressBar.progressTextVisibility = SimpleProgressBar.ProgressTextVisibility.Invisible
        progressBar.reachedBarColor = ContextCompat.getColor(mActivity, R.color.color_ff9900)
        progressBar.reachedBarHeight = DeviceUtils.dp2px(mActivity, 4)
        progressBar.unreachedBarColor = ContextCompat.getColor(mActivity, R.color.color_EDEDED)
        progressBar.unreachedBarHeight = DeviceUtils.dp2px(mActivity, 4)
        progressBar.cornerRadius = DeviceUtils.dp2px(mActivity, 2).toFloat()
        holder.binding.tvPercent.text = mActivity.getString(R.string.crm_city_percent, info.percent)
        holder.binding.tvPersonAmount.text = mActivity.getString(R.string.crm_per_person, info.personAmount)
    }


    class GoodsDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding = ItemBrandCityTop10Binding.bind(view)
    }


}
