/*
 * Renders contract goods rows in a RecyclerView. Each row shows the name, unit price, quantity,
 * discount percentage and discounted price, plus a more button that opens an action popup.
 * bindContent picks one of two pricing paths by topType. For type 5 it derives a package total
 * from a tiered discount rate and includeNums; for any other type it shows nums and salePrice as
 * stored. Menu choices go to the optional IClickListener, which gets the item and, for deletion,
 * its bound position. The adapter holds only the most recently opened popup.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.crm.widgets.ContractOperationPopupWindow
import com.teldatro.model.crm.CrmContractGoodsInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

import java.math.BigDecimal
import java.math.RoundingMode

class ContractSelectGoodsListAdapter(activity: Activity, private val listener: IClickListener?) : BaseRecyclerViewAdapter<CrmContractGoodsInfo>(activity) {

    /**
     * Most recently shown action popup. It is replaced on every more-button click so that
     * menuClick dismisses the popup it belongs to.
     */
    private var popupMenu: ContractOperationPopupWindow? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(mActivity).inflate(R.layout.item_contract_select_goods, viewGroup, false)
        return ClueDetailViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        bindContent(viewHolder as ClueDetailViewHolder, position)
    }

    private fun bindContent(holder: ClueDetailViewHolder, position: Int) {
        val info: CrmContractGoodsInfo = list[position]
        holder.tvName.text = info.productName
        // Default unit price text, which is overwritten below for topType 5 rows.
        holder.tvUnitPrice.text = mActivity.getString(R.string.crm_rmb, java.lang.String.valueOf(info.unitPrice))
        if (info.topType == 5) {
            // Rate of the first tier matching includeNums (a tier without a maximum always matches); 1.0 if none
            var discount = 1.0
            for (i in info.discountTiersList!!.indices) {
                discount = if (info.discountTiersList!![i].maxQuantity != null) {
                    val minQuantity: Int = info.discountTiersList!![i].minQuantity
                    val maxQuantity: Int = info.discountTiersList!![i].maxQuantity!!
                    if (minQuantity <= info.includeNums && info.includeNums <= maxQuantity) {
                        info.discountTiersList!![i].discountRate / 100
                    } else {
                        continue
                    }
                } else {
                    info.discountTiersList!![i].discountRate / 100
                }
                break
            }
            // The package original price wins when present, and unitPrice is the fallback when it
            // is null.
            val originalPrice: BigDecimal = if (info.packageOriginalPrice != null) {
                BigDecimal(java.lang.String.valueOf(info.packageOriginalPrice))
            } else {
                BigDecimal(java.lang.String.valueOf(info.unitPrice))
            }
            // Doubles go through String.valueOf into BigDecimal, so the decimal text is multiplied
            // rather than the binary double. For example, original 100.0, tier rate 80 (0.8) and
            // includeNums 3 give 100 × 0.8 × 3 = 240.00, rounded half-up to two places.
            val unitPrice: String = originalPrice.multiply(BigDecimal(java.lang.String.valueOf(discount))).multiply(BigDecimal(java.lang.String.valueOf(info.includeNums))).setScale(2, RoundingMode.HALF_UP).toPlainString()
            holder.tvUnitPrice.text = mActivity.getString(R.string.crm_rmb, unitPrice)
            holder.tvNum.text = java.lang.String.valueOf(info.includeNums)
            // info.discount is a fraction here, so 0.9 is shown as 90 through the percent format.
            holder.tvDiscount.text = mActivity.getString(R.string.crm_percent_5f, info.discount * 100)
            // Applies the item's own discount on top of the tier-discounted total. Continuing the
            // example, 240.00 × 0.9 = 216.00.
            val decimal: BigDecimal = BigDecimal(unitPrice).multiply(BigDecimal(java.lang.String.valueOf(info.discount)))
            holder.tvDiscountUnitPrice.text = mActivity.getString(R.string.crm_rmb, decimal.setScale(2, RoundingMode.HALF_UP).toPlainString())
        } else {
            // Rows of other types show their stored values without recomputation.
            holder.tvNum.text = java.lang.String.valueOf(info.nums)
            holder.tvDiscount.text = mActivity.getString(R.string.crm_percent_5f, info.discount * 100)
            holder.tvDiscountUnitPrice.text = mActivity.getString(R.string.crm_rmb, java.lang.String.valueOf(info.salePrice))
        }
        // position and info are captured at bind time, so onDelete receives the index this row had
        // when it was last bound.
        holder.ivMore.setOnClickListener {
            popupMenu = ContractOperationPopupWindow(mActivity, object : ContractOperationPopupWindow.IMenuClickCallBack {
                // Index 0 asks the listener to pick a spec and 1 asks it to delete. Any other
                // index only dismisses the popup.
                override fun menuClick(index: Int) {
                    when (index) {
                        0 -> listener?.onSelectSpec(info)
                        1 -> listener?.onDelete(info, position)
                    }
                    if (null != popupMenu) {
                        popupMenu!!.dismiss()
                    }
                }
            })
            popupMenu!!.showAsDropDown(holder.ivMore)
        }
    }

    /**
     * Looks up the row's views once per holder, so binding avoids repeated findViewById calls.
     */
    class ClueDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvName: TextView
        var tvUnitPrice: TextView
        var tvDiscount: TextView
        var tvDiscountUnitPrice: TextView
        var tvNum: TextView
        var ivMore: ImageView

        init {
            tvName = itemView.findViewById(R.id.tv_name)
            tvUnitPrice = itemView.findViewById(R.id.tv_unit_price)
            tvDiscount = itemView.findViewById(R.id.tv_discount)
            tvDiscountUnitPrice = itemView.findViewById(R.id.tv_discount_unit_price)
            tvNum = itemView.findViewById(R.id.tv_num)
            ivMore = itemView.findViewById(R.id.iv_more)
        }
    }

    /**
     * Callbacks for the popup actions. Neither is called when the adapter was built with a null
     * listener.
     */
    interface IClickListener {
        fun onSelectSpec(goodsInfo: CrmContractGoodsInfo)
        fun onDelete(goodsInfo: CrmContractGoodsInfo, position: Int)
    }
}
