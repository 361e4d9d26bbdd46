/*
 * Lists contract goods with their price breakdown in a ListAdapter, whose
 * ContractGoodsItemDiffCallback decides which rows change when a new list is submitted. Each bind
 * loads the image, then shows the total, discount percentage, unit and discounted prices, quantity
 * and, when the sale price falls below the minimum, the limit price. Quantities and totals depend
 * on topType, and every amount goes through formatMoney for two-decimal display.
 */
package com.teldatro.crm.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.crm.databinding.ItemContractDevicePriceBinding
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.crm.CrmContractGoodsInfo
import com.teldatro.utils.DensityUtils

import java.math.BigDecimal
import java.math.RoundingMode

class ContractGoodsItemAdapter : ListAdapter<CrmContractGoodsInfo, ContractGoodsItemAdapter.ContractGoodsViewHolder>(
    ContractGoodsItemDiffCallback) {
    

    inner class ContractGoodsViewHolder(binding: ItemContractDevicePriceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val viewBinding = binding
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContractGoodsViewHolder {
        val binding =
            ItemContractDevicePriceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ContractGoodsViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ContractGoodsViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        val context = holder.itemView.context
        with(holder.viewBinding) {
            ivImage.loadImage(item.fileurl) {
                placeholder(R.drawable.ico_default_image_light)
                centerCrop()
                round(DensityUtils.dip2px(context, 4f))
                border(DensityUtils.dip2px(context, 1f),Color.argb(255,240,240,240),15)
            }
            tvName.text = item.productName
            // The first three characters of the formatted total string are drawn at half size,
            // leaving the number itself prominent.
            tvTotalCount.text = SpannableString(context.getString(R.string.crm_rmb_total,
                formatMoney(getTotalPrice(item)))).apply {
                setSpan(RelativeSizeSpan(0.5F), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // discount is a fraction, so 0.85 is displayed through crm_percent_5f as 85.
            tvDiscount.text = context.getString(R.string.crm_percent_5f, item.discount * 100)
            tvUnitPrice.text = context.getString(R.string.crm_rmb, formatMoney(item.unitPrice))
            tvDiscountUnitPrice.text =
                context.getString(R.string.crm_rmb, formatMoney(item.salePrice))
            tvNum.text = getGoodsNum(item).toString()
            // The limit price is shown only as a warning, when a minimum exists and the sale price
            // is below it; e.g. salePrice 90.0 with minimumPrice 100.0 shows "100".
            if (item.minimumPrice == null || item.salePrice >= item.minimumPrice!!) {
                tvLimitPrice.visibility = View.GONE
            } else {
                tvLimitPrice.visibility = View.VISIBLE
                tvLimitPrice.text =
                    context.getString(R.string.str_limit_price_unit, formatMoney(item.minimumPrice ?: 0.0))
            }
        }
    }

    /**
     * Matches the quantity field used by the selection list: includeNums for topType 5, nums
     * otherwise.
     */
    private fun getGoodsNum(info: CrmContractGoodsInfo): Int {
        return if (info.topType == 5) {
            info.includeNums
        } else {
            info.nums
        }
    }

    /**
     * A positive discountPrice wins, then a positive totalPrice; only when both are zero or less
     * is the total computed. For topType 1 with salePrice 100.0, nums 3 and years 2 that gives
     * 600.0; topType 5 ignores nums (100.0 × 2 = 200.0); other types use salePrice × nums.
     */
    private fun getTotalPrice(info: CrmContractGoodsInfo): Double {
        return if (info.discountPrice > 0) {
            info.discountPrice.toDouble()
        } else if (info.totalPrice > 0) {
            info.totalPrice
        } else if (info.topType == 1) {
            info.salePrice * info.nums * info.years
        } else if (info.topType == 5) {
            info.salePrice * info.years
        } else {
            info.salePrice * info.nums
        }
    }

    /**
     * Going through the double's string form keeps the decimal digits as printed, e.g. 12.345
     * becomes 12.35 with HALF_UP. Stripping zeros and toPlainString turn 600.00 into "600" and
     * 12.50 into "12.5".
     */
    private fun formatMoney(money: Double): String {
        return BigDecimal(money.toString()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
    }
}
