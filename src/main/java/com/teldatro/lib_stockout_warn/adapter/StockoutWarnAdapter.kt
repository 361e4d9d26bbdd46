/*
 * Renders stockout warning records as cards. Each bound row loads the bean's image and shows its
 * missing rate, missing category count, store, shelf and formatted creation time, plus a status
 * badge styled by whether the record has been viewed. A tap passes only the row position to
 * onItemClik, and the owner looks up the record itself.
 */
package com.teldatro.lib_stockout_warn.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_stockout_warn.R
import com.teldatro.lib_stockout_warn.databinding.ItemStockoutBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.stockout.StockoutBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils

class StockoutWarnAdapter(
    activity: Activity,
    val onItemClik: (Int) -> Unit,
) :
    BaseRecyclerViewAdapter<StockoutBean>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemStockoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder

        val bean = list[position]

        ImageLoader.load(mActivity, bean.imageUrl, holder.binding.img)
        holder.binding.tvVacancyRate.text =
            mActivity.getString(R.string.shelf_missing_rate, "${bean.missingRate}%")
        // The count is the size of missCategoryMap; when locationInfo or the map is null, null is
        // handed to the format string instead of a number.
        holder.binding.tvLackVariety.text = mActivity.getString(
            R.string.shelf_missing_specie,
            bean.locationInfo?.missCategoryMap?.size
        )
        holder.binding.tvStoreName.text = bean.depName
        holder.binding.tvShelfName.text = bean.shelfName

        holder.binding.tvTime.text = DateChangeUtils.StringToString(
            bean.createTime,
            DateChangeUtils.DateStyle.MM_DD_HH_MM_SS_EN
        )

        // Only an isView of exactly 1 shows the seen text and its grey colors; 0 or any other
        // value falls to the unseen text and its own colors. Both branches set the text, fill and
        // text color, so a recycled row is fully restyled.
        if (bean.isView == 1) {
            holder.binding.btvStatus.text = mActivity.getString(R.string.ai_has_see)

            holder.binding.btvStatus
                .setContentColor(ContextCompat.getColor(mActivity, R.color.color_1AB2B2B2))

            holder.binding.btvStatus
                .setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFB2B2B2))
        } else {
            holder.binding.btvStatus.text = mActivity.getString(R.string.ai_not_see)

            holder.binding.btvStatus
                .setContentColor(ContextCompat.getColor(mActivity, R.color.color_0FCC36CD))

            holder.binding.btvStatus
                .setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFCC36CD))
        }


        // A new listener is set on every bind, replacing the one left from the view's previous
        // row.
        holder.binding.root.setOnClickListener { onItemClik(position) }
    }

    private inner class ViewHolder internal constructor(var binding: ItemStockoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
