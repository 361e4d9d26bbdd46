/*
 * Shows brand summaries as RecyclerView rows: logo, name, sign status badge, industry, store
 * count, a bucketed sign amount and a row of tag chips. onCreateViewHolder inflates
 * item_brand_list_detail into a GoodsDetailViewHolder. onBindViewHolder lets the base adapter run
 * first, then bindContent fills the row from the base list. Taps on the row root are passed to the
 * optional IClickListener given to the constructor.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ItemBrandListDetailBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.crm.CrmBrandListInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CrmBrandListAdapter(activity: Activity, private val listener: IClickListener?) :
    BaseRecyclerViewAdapter<CrmBrandListInfo>(activity) {

    interface IClickListener {
        fun onItemClick(brandInfo: CrmBrandListInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(mActivity).inflate(R.layout.item_brand_list_detail, parent, false)
        return GoodsDetailViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as GoodsDetailViewHolder, position)
    }

    private fun bindContent(holder: GoodsDetailViewHolder, position: Int) {
        val info = list[position]
        ImageLoader.loadRound(mActivity, info.logo, holder.binding.ivBrandPic, 4, R.drawable.ico_default_image_light )
        holder.binding.tvBrandName.text = info.brandName
        // 签约状态
        if (info.isSign == "1") {
            // Only the exact string "1" counts as signed; any other value, including null, gets
            // the unsigned text and the grey badge.
            holder.binding.tvSignStatus.text = mActivity.getString(R.string.crm_has_signed)
            holder.binding.tvSignStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF9900))
            holder.binding.tvSignStatus.background =
                ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_yellow)
        } else {
            holder.binding.tvSignStatus.text = mActivity.getString(R.string.crm_not_sign)
            holder.binding.tvSignStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
            holder.binding.tvSignStatus.background =
                ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_e0e0e0_r2)
        }
        holder.binding.tvIndustry.text = info.tradeName
        holder.binding.tvStoreCount.text = info.storeNumber.toString()
        // The branches are tested in order, so each amount shows the first upper bound it does not
        // exceed: 7500 gives "5000~10000", 5000 gives "≤5000", and zero or a negative amount gives
        // "0".
        when {
            info.signAmount <= 0 -> {
                holder.binding.tvSignCount.text = "0"
            }
            info.signAmount <= 5000 -> {
                holder.binding.tvSignCount.text = "≤5000"
            }
            info.signAmount <= 10000 -> {
                holder.binding.tvSignCount.text = "5000~10000"
            }
            info.signAmount <= 30000 -> {
                holder.binding.tvSignCount.text = "10000~30000"
            }
            info.signAmount <= 100000 -> {
                holder.binding.tvSignCount.text = "30000~100000"
            }
            else -> {
                holder.binding.tvSignCount.text = ">100000"
            }
        }

        // Rows are recycled, so chips from the previously bound item must be cleared before this
        // item's tags are added, or they would pile up.
        holder.binding.flowLayout.removeAllViews()
        if (!ListUtils.isEmpty(info.tagList)) {
            // Each tag becomes a new TextView chip; the margins and padding are raw pixel values,
            // not dp.
            for (tag in info.tagList) {
                val textView = TextView(mActivity)
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(10, 10, 10, 10)
                textView.layoutParams = layoutParams
                textView.textSize = 12f
                textView.setBackgroundResource(R.drawable.circle_bg_light_gold_r2)
                textView.text = tag.tagName
                textView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_A96A39))
                textView.setSingleLine(true)
                textView.setPadding(10, 3, 10, 3)
                textView.gravity = Gravity.CENTER
                holder.binding.flowLayout.addView(textView)
            }
        }

        // The click hands over the item captured during this bind; with a null listener the tap
        // does nothing.
        holder.binding.llRoot.setOnClickListener {
            listener?.onItemClick(info)
        }
    }

    /**
     * The row layout is bound once, when the holder is created, and bindContent reuses that
     * binding on every rebind.
     */
    class GoodsDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding = ItemBrandListDetailBinding.bind(view)
    }


}
