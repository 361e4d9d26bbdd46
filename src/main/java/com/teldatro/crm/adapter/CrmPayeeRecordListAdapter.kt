/*
 * Shows payment records in a RecyclerView list whose last position uses a separate footer layout.
 * getItemViewType marks the last index of mList as TYPE_FOOT, and onCreateViewHolder inflates the
 * layout that matches the type. onBindViewHolder fills only PayeeDetailViewHolder rows through
 * bindContent and leaves the footer as it was inflated. Each row shows the amount, a styled
 * day/month date, the creator with an optional group prefix, the phone, the reason, and a payment
 * mode name from DictUtils.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.model.crm.CrmPayeeRecordInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DictUtils
import com.teldatro.utils.StringUtils

/**
 * @className: CrmPayeeRecordListAdapter
 * @packageName: com.teldatro.crm.adapter
 * @description: 付费页记录列表适配器
 */
class CrmPayeeRecordListAdapter(activity: Activity) :
        BaseRecyclerViewAdapter<CrmPayeeRecordInfo>(activity) {
    /**
     * These view type codes are shared by getItemViewType and onCreateViewHolder, and only their
     * being different matters.
     */
    private val TYPE_NORMAL = 0
    private val TYPE_FOOT = 1

    override fun getItemViewType(position: Int): Int {
        // With three items, positions 0 and 1 are normal rows and position 2 gets the footer. With
        // one item, that single position is the footer.
        if (position == mList.lastIndex) {
            return TYPE_FOOT
        }
        return TYPE_NORMAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_FOOT) {
            val inflate = LayoutInflater.from(mActivity)
                    .inflate(R.layout.item_crm_payee_record_foot, parent, false)
            return ClueDetailFootViewHolder(inflate)
        }
        val inflate = LayoutInflater.from(mActivity)
                .inflate(R.layout.item_crm_payee_record, parent, false)
        return PayeeDetailViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Footer holders match no branch, so they get no record data.
        when (holder) {
            is PayeeDetailViewHolder -> {
                bindContent(holder, position)
            }
        }
    }

    /**
     * Holds the footer view only and has no fields to bind.
     */
    class ClueDetailFootViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private fun bindContent(holder: PayeeDetailViewHolder, position: Int) {

        val info = list[position]

        /**
         * The amount goes into the crm_rmb_add string resource as its format argument.
         */
        holder.tvAmount.text = mActivity.getString(R.string.crm_rmb_add, info.amount)

        holder.tvDate.text = getFormatDate(info.payTime)

        /**
         * Without a group name only the creator is shown. Otherwise the group and creator are
         * joined by a single space.
         */
        if (StringUtils.isEmpty(info.groupName)) {
            holder.tvCompanyName.text = info.createUsername
        } else {
            holder.tvCompanyName.text = info.groupName + " " + info.createUsername
        }

        holder.tvPhone.text = info.mobilePhone

        holder.tvReason.text = info.reason

        holder.tvPayType.text = DictUtils.getDname("payment_mode", info.paymentMode)
    }

    /**
     * 获取格式化的显示日期
     */
    private fun getFormatDate(date: String): SpannableString {
        // Expects at least three dash-separated parts and shows the third, then the second. For
        // example, parts "x", "07", "15" give "15/07" followed by the month string. Fewer parts
        // throw IndexOutOfBoundsException.
        val list = date.split("-")
        val string = SpannableString(list[2] + "/" + list[1] + mActivity.getString(R.string.month))
        // All three spans cover characters 0 to 2, which is a two-digit day. A one-digit day would
        // also take in the slash.
        string.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                2,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        string.setSpan(
                RelativeSizeSpan(1.4f),
                0,
                2,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        string.setSpan(
                ForegroundColorSpan(
                        ContextCompat.getColor(
                                mActivity,
                                R.color.text_333333
                        )
                ),
                0,
                2,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return string
    }

    /**
     * Caches the row's text views, looked up by id once per holder.
     */
    class PayeeDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvAmount: TextView = view.findViewById(R.id.tv_amount)
        var tvDate: TextView = view.findViewById(R.id.tv_date)
        var tvCompanyName: TextView = view.findViewById(R.id.tv_company_name)
        var tvPhone: TextView = view.findViewById(R.id.tv_phone)
        var tvReason: TextView = view.findViewById(R.id.tv_reason)
        var tvPayType: TextView = view.findViewById(R.id.tv_pay_type)
    }

}
