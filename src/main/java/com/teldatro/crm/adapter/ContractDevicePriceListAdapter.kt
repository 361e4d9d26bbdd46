/*
 * Shows a contract's goods as a list with one extra footer row holding the contract total.
 * getItemCount adds one slot, getItemViewType marks the last position as the footer, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills goods rows through
 * bindContent and fills the footer from the totalPrice given at construction. Tapping a row's
 * discount-price area passes that row's record to onItemClick, which does nothing by default.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.crm.CrmContractGoodsInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils

/**
 * totalPrice is a private val, so the footer total cannot change for this adapter's life.
 */
class ContractDevicePriceListAdapter(activity: Activity, private val totalPrice: String, val onItemClick: (CrmContractGoodsInfo) -> Unit = {}) : BaseRecyclerViewAdapter<CrmContractGoodsInfo>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_ITEM gets the footer layout.
        return if (viewType == TYPE_ITEM) {
            val view = LayoutInflater.from(mActivity).inflate(R.layout.item_contract_device_price, parent, false)
            ContractDevicePriceListAdapter.ClueDetailViewHolder(view)
        } else {
            val view = LayoutInflater.from(mActivity).inflate(R.layout.item_contract_device_price_tail, parent, false)
            ContractDevicePriceListAdapter.GoodsTailViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is ContractDevicePriceListAdapter.ClueDetailViewHolder) {
            bindContent(holder, position)
        } else if (holder is ContractDevicePriceListAdapter.GoodsTailViewHolder) {
            // The footer text comes from totalPrice, not from the list, so it shows even when the
            // list is empty.
            val totalString = mActivity.getString(R.string.crm_rmb_total, totalPrice)
            val spannableString = SpannableString(totalString)

            // The first three characters of the formatted total are drawn at half size and, below,
            // in grey; an end index of 3 requires the formatted string to have at least three
            // characters.
            val sizeSpan = RelativeSizeSpan(0.5f)
            spannableString.setSpan(sizeSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
            spannableString.setSpan(colorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.tvTotalCount.text = spannableString
        }
    }

    // With three goods there are four rows, and an empty list still gives one footer row.
    override fun getItemCount() = getList().size + 1

    // With four rows, position 3 gives 3 + 1 == 4 and becomes the footer, so bindContent only sees
    // positions 0 to 2 and getList()[position] stays in bounds.
    override fun getItemViewType(position: Int): Int {
        // the last row is the total-price footer
        if (position + 1 == itemCount) {
            return TYPE_FOOTER
        } else {
            return TYPE_ITEM
        }
    }

    private fun bindContent(viewHolder: ClueDetailViewHolder, position: Int) {
        val goodsClueInfo = getList()[position] as CrmContractGoodsInfo
        // Border width and corner radius are given in dp and converted to pixels for the image
        // loader.
        val strokeWidth = DensityUtils.dip2px(mActivity, 1F)
        val radius = DensityUtils.dip2px(mActivity, 4F)
        val strokeColor = Color.argb(255, 240, 240, 240)
        viewHolder.ivImage.loadImage(goodsClueInfo.fileurl) {
            placeholder(R.drawable.ico_default_image_light)
            centerCrop()
            round(radius)
            border(strokeWidth, strokeColor, 15)
        }
        viewHolder.tvName.text = goodsClueInfo.productName
        // The row total uses discountPrice and shrinks the same first three characters as the
        // footer, but does not grey them.
        val totalString = mActivity.getString(R.string.crm_rmb_total, goodsClueInfo.discountPrice.toString())
        val spannableString = SpannableString(totalString)

        val sizeSpan = RelativeSizeSpan(0.5f)
        spannableString.setSpan(sizeSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewHolder.tvTotalCount.text = spannableString
        viewHolder.tvUnitPrice.text = mActivity.getString(R.string.crm_rmb, goodsClueInfo.unitPrice.toString())
        // discount is a fraction scaled to a percentage before formatting, for example 0.85
        // becomes 85.0.
        viewHolder.tvDiscount.text = mActivity.getString(R.string.crm_percent_5f, goodsClueInfo.discount * 100)
        viewHolder.tvDiscountUnitPrice.text = mActivity.getString(R.string.crm_rmb, goodsClueInfo.salePrice.toString())
        viewHolder.tvNum.text = goodsClueInfo.nums.toString()
        // The warning shows only when a minimum exists and salePrice is strictly below it, for
        // example 90 against 100. An equal price hides it. The else branch is needed because a
        // recycled holder may still show the warning from an earlier row.
        if (goodsClueInfo.minimumPrice != null && goodsClueInfo.salePrice < goodsClueInfo.minimumPrice!!) {
            viewHolder.tvLimitPrice.visibility = View.VISIBLE
            viewHolder.tvLimitPrice.text = mActivity.getString(R.string.str_limit_price_unit, goodsClueInfo.minimumPrice.toString())
        } else {
            viewHolder.tvLimitPrice.visibility = View.GONE
        }

        // The listener captures this row's record and is set again on every bind.
        viewHolder.llDiscountPrice.setOnClickListener {
            onItemClick(goodsClueInfo)
        }
    }

    class ClueDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var llRoot: LinearLayout = view.findViewById(R.id.ll_root)
        var tvName: TextView = view.findViewById(R.id.tv_name)
        var tvUnitPrice: TextView = view.findViewById(R.id.tv_unit_price)
        var tvDiscount: TextView = view.findViewById(R.id.tv_discount)
        var tvDiscountUnitPrice: TextView = view.findViewById(R.id.tv_discount_unit_price)
        var llDiscountPrice: LinearLayout = view.findViewById(R.id.ll_discount_price)
        var tvNum: TextView = view.findViewById(R.id.tv_num)
        var ivImage: ImageView = view.findViewById(R.id.iv_image)
        var tvTotalCount: TextView = view.findViewById(R.id.tv_total_count)
        var tvLimitPrice: TextView = view.findViewById(R.id.tv_limit_price)
    }

    class GoodsTailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvTotalCount: TextView = view.findViewById(R.id.tv_total_count)
    }


    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_FOOTER = 1
    }

}
