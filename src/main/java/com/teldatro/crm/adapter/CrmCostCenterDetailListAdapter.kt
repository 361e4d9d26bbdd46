/*
 * Binds the payment records of a cost center into rows showing the payment mode label, a scaled
 * amount and the pay time. onCreateViewHolder inflates the row, and onBindViewHolder passes each
 * row to bindContent, which formats the amount into a unit-suffixed span and reformats the
 * timestamp.
 */
package com.teldatro.crm.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.model.crm.CrmCostCenterDetailListInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DictUtils

class CrmCostCenterDetailListAdapter(activity: Activity, private val listener: IClickListener?) : BaseRecyclerViewAdapter<CrmCostCenterDetailListInfo>(activity) {
    private val activity: Activity = activity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(mActivity).inflate(R.layout.item_cost_center_detail_list, parent, false)
        return CrmCostCenterDetailListAdapterViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds because onCreateViewHolder returns this holder type for every view type.
        bindContent(holder as CrmCostCenterDetailListAdapterViewHolder, position)
    }

    @SuppressLint("SetTextI18n")
    private fun bindContent(holderListAdapter: CrmCostCenterDetailListAdapterViewHolder, position: Int) {
        val info = list[position] as CrmCostCenterDetailListInfo
        // Looks up the payment-mode code in the dictionary and shows its label in the bill-number
        // view.
        holderListAdapter.tvBillNo.text = DictUtils.getDname("payment_mode", info.paymentMode)
        val priceStr = StringBuilder()
        // Amounts above 9999 are divided by 10000 and get the million unit string, so 25000 shows
        // as 2.5 followed by that unit; 9999 and below keep the raw amount with the yuan unit.
        if (info.amount > 9999f) {
            priceStr.append("${info.amount / 10000f}${mActivity.getString(R.string.million)}")
        } else {
            priceStr.append("${info.amount}${mActivity.getString(R.string.yuan)}")
        }
        val priceSpan = SpannableString(priceStr)
        // Shrinks only the final character of the text, which is the last character of the unit
        // string, to half size.
        priceSpan.setSpan(RelativeSizeSpan(0.5f), priceSpan.length - 1, priceSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        holderListAdapter.tvPrice.text = priceSpan
        // Every T in the pay time becomes a space, so a timestamp with a T between date and time
        // reads as date, space, time.
        holderListAdapter.tvTime.text = info.payTime.replace("T", " ")
    }

    /**
     * 创建CrmCostCenterDetailListAdapterViewHolder
     */
    class CrmCostCenterDetailListAdapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvBillNo: TextView = view.findViewById(R.id.tv_order_no)
        var tvPrice: TextView = view.findViewById(R.id.tv_price)
        var tvTime: TextView = view.findViewById(R.id.tv_time)
    }

    interface IClickListener {
        /**
         * 点击Item
         */
        fun onItemClick(clueId: Int)
    }
}
