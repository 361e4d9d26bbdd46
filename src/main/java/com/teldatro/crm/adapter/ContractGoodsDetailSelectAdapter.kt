/*
 * Shows contract goods as selectable rows and lets the user step a row's quantity down in place.
 * Each bind reads one CrmContractGoodsInfo from the base adapter's list and fills the row from it:
 * picture, dictionary-mapped type tag, stock flag, prices and discount marker. The quantity field
 * depends on topType: includeNums when it is 5, nums otherwise. Picking or increasing a quantity
 * is handed to the caller through IClickListener, while decreasing it mutates the item directly
 * and then reports the change.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.crm.CrmContractGoodsInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DictUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

/**
 * When isOnlyForShow is true, every row's spec button opens selection, whatever the item's
 * useCustomer value; listener may be null, in which case clicks only change local state.
 */
class ContractGoodsDetailSelectAdapter(activity: Activity,
                                       private val listener: IClickListener?,
                                       private val isOnlyForShow: Boolean = false) : BaseRecyclerViewAdapter<CrmContractGoodsInfo>(activity) {

    /**
     * onItemClick fires from the spec button (when selectable), the count text and the plus icon;
     * onItemUpdate fires after every minus tap.
     */
    interface IClickListener {
        fun onItemClick(goodsInfo: CrmContractGoodsInfo)
        fun onItemUpdate(goodsInfo: CrmContractGoodsInfo)
    }

    class GoodsDetailViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        var tvTag: TextView = root.findViewById(R.id.tv_tag)
        var tvQtyNone: TextView = root.findViewById(R.id.tv_qty_none)
        var ivGoodsPic: ImageView = root.findViewById(R.id.iv_goods_pic)
        var tvName: TextView = root.findViewById(R.id.tv_goods_name)
        var tvGoodsPrice: TextView = root.findViewById(R.id.tv_goods_price)
        var tvLimitPrice: TextView = root.findViewById(R.id.tv_limit_price)
        var llInputCount: LinearLayout = root.findViewById(R.id.ll_input_count)
        var ivMinus: ImageView = root.findViewById(R.id.iv_goods_minus)
        var tvGoodsCount: TextView = root.findViewById(R.id.tv_count)
        var ivPlus: ImageView = root.findViewById(R.id.iv_goods_plus)
        var tvSpec: TextView = root.findViewById(R.id.tv_select_spec)
        var tvDiscount: TextView = root.findViewById(R.id.tv_discount)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GoodsDetailViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_contract_goods_detail, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as GoodsDetailViewHolder, position);
    }

    private fun bindContent(holder: GoodsDetailViewHolder, position: Int) {
        val info = list[position];
        ImageLoader.load(mActivity, info.fileurl, R.drawable.ico_default_image_light, holder.ivGoodsPic)
        holder.tvName.text = info.productName
        holder.tvTag.text = DictUtils.getDname("product_type", info.productType)
        // The out-of-stock label appears only when storeQty is exactly 0; an unknown (null) stock
        // hides it like any positive stock.
        if (info.storeQty == null || info.storeQty != 0) {
            holder.tvQtyNone.visibility = View.GONE
        } else {
            holder.tvQtyNone.visibility = View.VISIBLE
        }
        holder.tvGoodsPrice.text = mActivity.getString(R.string.crm_rmb, info.unitPrice.toString())
        if (info.minimumPrice != null) {
            holder.tvLimitPrice.text = mActivity.getString(R.string.str_limit_price_unit, mActivity.getString(R.string.crm_rmb, info.minimumPrice.toString()))
            holder.tvLimitPrice.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the limit-price slot's space, so rows keep the same
            // layout with or without a minimum price.
            holder.tvLimitPrice.visibility = View.INVISIBLE
        }
        KLog.d("minimumPrice", info.minimumPrice)
        // Items with topType 5 count by includeNums, all others by nums; a positive count shows
        // the stepper, zero or less shows the spec button in its place.
        if (info.topType == 5) {
            holder.tvGoodsCount.text = info.includeNums.toString()
            if (info.includeNums > 0) {
                holder.llInputCount.visibility = View.VISIBLE
                holder.tvSpec.visibility = View.GONE
            } else {
                holder.llInputCount.visibility = View.GONE
                holder.tvSpec.visibility = View.VISIBLE
            }
        } else {
            holder.tvGoodsCount.text = info.nums.toString()
            if (info.nums > 0) {
                holder.llInputCount.visibility = View.VISIBLE
                holder.tvSpec.visibility = View.GONE
            } else {
                holder.llInputCount.visibility = View.GONE
                holder.tvSpec.visibility = View.VISIBLE
            }
        }
        // The discount marker only reflects whether a strategy is attached, not its value.
        if (info.strategyId != null) {
            holder.tvDiscount.visibility = View.VISIBLE
        } else {
            holder.tvDiscount.visibility = View.GONE
        }

        // Computed once per bind and captured by the click listener below, so a later change to
        // useCustomer takes effect only after the row is rebound.
        val selectable = isOnlyForShow || info.useCustomer == true
        holder.tvSpec.setOnClickListener {
            if (selectable) {
                listener?.onItemClick(info)
            } else {
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.crm_product_not_available))
            }
        }

        // The minus step works on the same field chosen above. With nums at 3 a tap gives 2 and
        // updates the text; at 1 it drops to 0, clears select and swaps the stepper back to the
        // spec button; at 0 nothing changes. The accessory sync and onItemUpdate still run in
        // every case.
        holder.ivMinus.setOnClickListener {
            if (info.topType == 5) {
                if (info.includeNums > 1) {
                    info.includeNums -= 1
                    holder.tvGoodsCount.text = info.includeNums.toString()
                } else {
                    if (info.includeNums == 1) {
                        info.includeNums -= 1
                        info.select = false
                        holder.llInputCount.visibility = View.GONE
                        holder.tvSpec.visibility = View.VISIBLE
                    }
                }
            } else {
                if (info.nums > 1) {
                    info.nums -= 1
                    holder.tvGoodsCount.text = info.nums.toString()
                } else {
                    if (info.nums == 1) {
                        info.nums -= 1
                        info.select = false
                        holder.llInputCount.visibility = View.GONE
                        holder.tvSpec.visibility = View.VISIBLE
                    }
                }
            }
            updatePartsInfo(info)
            listener?.onItemUpdate(info)
        }
        // Neither the count text nor the plus icon changes the count here; both defer to the
        // listener's selection flow.
        holder.tvGoodsCount.setOnClickListener {
            listener?.onItemClick(info)
        }
        holder.ivPlus.setOnClickListener {
            listener?.onItemClick(info)
        }
        // Non-selectable rows keep their spec button visible but grey, and tapping it shows a
        // toast instead of opening selection.
        if (selectable) {
            holder.tvSpec.setBackgroundResource(R.drawable.circle_bg_orange_r12)
            holder.tvSpec.alpha = 1.0f
        } else {
            holder.tvSpec.setBackgroundResource(R.drawable.bg_radius_12_e5e5e5)
        }
    }

    /**
     * For productType "4" every accessory's nums is overwritten with the parent's nums, keeping
     * their quantities in step after a minus tap.
     */
    private fun updatePartsInfo(goodsInfo: CrmContractGoodsInfo) {
        if (goodsInfo.productType == "4") {
            goodsInfo.accessories.forEach {
                it.nums = goodsInfo.nums
            }
        }
    }
}
