/*
 * Binds each contract record into a card row showing customer, contract number, signer, department
 * remark, owner, type, price, paid amount, date and status, with dictionary lookups turning the
 * type and status codes into labels. onCreateViewHolder inflates the card, and onBindViewHolder
 * passes each row to bindContent, which fills every field and attaches click handlers each time a
 * row is bound. Taps go three ways: the row and the copy icon report to the IClickListener passed
 * in, the contract number copies a text summary to the clipboard, and the price opens a
 * payment-code dialog.
 */
package com.teldatro.crm.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.crm.widgets.CrmContractPayCodeDialog
import com.teldatro.model.crm.CrmContractManageListInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.ClipboardUtils
import com.teldatro.utils.DictUtils
import com.teldatro.utils.ToastUtil

class CrmContractManageListAdapter(activity: Activity, private val listener: IClickListener) : BaseRecyclerViewAdapter<CrmContractManageListInfo>(activity) {
    private val activity: Activity = activity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with the parent but not attached, so RecyclerView supplies the layout params
        // and adds the view itself.
        val rootView = LayoutInflater.from(mActivity).inflate(R.layout.item_crm_contract_manage_list, parent, false)
        return ClueDetailViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds because onCreateViewHolder returns a ClueDetailViewHolder for every view
        // type.
        bindContent(holder as ClueDetailViewHolder, position)
    }

    @SuppressLint("SetTextI18n")
    private fun bindContent(holder: ClueDetailViewHolder, position: Int) {
        val info = list[position] as CrmContractManageListInfo
        holder.tvCompanyTitle.text = info.customerName
        // The copy icon is shown only for contract type codes 1, 2, 3, 10, 12 and 13; every other
        // type sets it to GONE, so it takes no space.
        if (info.contractType == "1" || info.contractType == "2" || info.contractType == "3" || info.contractType == "10" || info.contractType == "12" || info.contractType == "13") {
            holder.ivCopy.visibility = View.VISIBLE
        } else {
            holder.ivCopy.visibility = View.GONE
        }
        // Listeners are set again on every bind, so a recycled holder always acts on the record it
        // now shows; the handler repeats the six-type check and, for other types, shows a
        // coming-soon toast instead of calling onCopyClick.
        holder.ivCopy.setOnClickListener {
            if (info.contractType == "1" || info.contractType == "2" || info.contractType == "3" || info.contractType == "10" || info.contractType == "12" || info.contractType == "13") {
                listener.onCopyClick(info)
            } else {
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.membership_coming_soon))
            }
        }
        // The contract number is followed by the copy label, and getSpanStrText tints only the
        // label so it stands apart as an action.
        holder.tvContractNo.text = getSpanStrText(info.contractNo, mActivity.getString(R.string.crm_copy))
        holder.tvContractNo.setOnClickListener {
            // Builds four label-value lines separated by blank lines: customer name, contract
            // number, customer remark under the shop-name label, and the price formatted through
            // the currency string.
            val copyContent = StringBuilder()
                .append("${mActivity.getString(R.string.crm_customer_name_str)}${info.customerName}")
                .append("\n\n")
                .append("${mActivity.getString(R.string.crm_contract_num2)}${info.contractNo}")
                .append("\n\n")
                .append("${mActivity.getString(R.string.crm_shop_name)}${info.customerRemark}")
                .append("\n\n")
                .append("${mActivity.getString(R.string.crm_contract_price2)}${mActivity.getString(R.string.crm_rmb, info.price.toString())}")
            ClipboardUtils.copyText(mActivity, copyContent)
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.already_copy))
        }
        holder.tvSignName.text = info.billingName
        holder.tvDeptName.text = info.customerRemark
        holder.tvRespUser.text = info.respUsername
        holder.tvCategory.text = DictUtils.getDname("contract_type", info.contractType)
        // The price goes through the currency format string and is followed by a tinted go-to-pay
        // label; tapping it opens the pay-code dialog.
        holder.tvPrice.text = getSpanStrText(mActivity.getString(R.string.crm_rmb, info.price.toString()), mActivity.getString(R.string.crm_go_to_pay))
        holder.tvPrice.setOnClickListener {
            // A new dialog is created on each tap and given the whole record; cancelable lets back
            // or an outside tap dismiss it.
            val dialog = CrmContractPayCodeDialog(mActivity,info)
            dialog.setCancelable(true)
            dialog.show()
        }
        // Unlike the price, paymentAmount is passed to the format string as it is, without
        // toString.
        holder.tvReturnPrice.text = mActivity.getString(R.string.crm_rmb, info.paymentAmount)
        holder.tvDate.text = info.signDate
        holder.tvState.text = DictUtils.getDname("contract_status", info.status)
        // Shown only when the record is flagged below the minimum price, and set to GONE
        // otherwise, so a recycled row does not keep it.
        holder.tvLimitPrice.visibility = if (info.isBelowMinimumPrice) View.VISIBLE else View.GONE

        // Status codes 1 through 7 each pick a text color and a rounded background, with 3 and 7
        // sharing green and 5 and 6 sharing the grey background; any other code sets neither, so
        // the label keeps whatever an earlier bind gave this holder.
        when (info.status) {
            "1" -> {
                holder.tvState.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF208BEE))
                holder.tvState.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_blue)
            }
            "2" -> {
                holder.tvState.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF9900))
                holder.tvState.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_yellow)
            }
            "3" -> {
                holder.tvState.setTextColor(ContextCompat.getColor(mActivity, R.color.color_1CBB61))
                holder.tvState.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_green)
            }
            "4" -> {
                holder.tvState.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111))
                holder.tvState.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_red)
            }
            "5" -> {
                holder.tvState.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextG4))
                holder.tvState.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_grey)
            }
            "6" -> {
                holder.tvState.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFB2B2B2))
                holder.tvState.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_grey)
            }
            "7" -> {
                holder.tvState.setTextColor(ContextCompat.getColor(mActivity, R.color.color_1CBB61))
                holder.tvState.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_green)
            }
        }

        // Reads the list again at tap time using the position captured at bind time, and reports
        // only the record's id.
        holder.llRoot.setOnClickListener { listener.onItemClick((list[position] as CrmContractManageListInfo).id) }
    }

    /**
     * Concatenates both strings and tints only the second part. For example, a first string of 4
     * characters and a second of 2 give a 6-character text with the color span over indices 4 to
     * 6, leaving the first part in the view's normal color.
     */
    private fun getSpanStrText(firstString: String, secondString: String): SpannableString {
        val spannableString = SpannableString(firstString + secondString)
        val stateColor = ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.color_ff9900))
        spannableString.setSpan(stateColor, firstString.length, spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return spannableString
    }

    /**
     * 创建ClueDetailViewHolder
     */
    class ClueDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once, when the holder is created, and reused on every bind.
         */
        var llRoot: LinearLayout = view.findViewById(R.id.ll_root)
        var tvCompanyTitle: TextView = view.findViewById(R.id.tv_company_title)
        var ivCopy: ImageView = view.findViewById(R.id.iv_copy)
        var tvContractNo: TextView = view.findViewById(R.id.tv_contract_no)
        var tvSignName: TextView = view.findViewById(R.id.tv_sign_name)
        var tvCompany: TextView = view.findViewById(R.id.tv_company)
        var tvDeptName: TextView = view.findViewById(R.id.tv_dept_name)
        var tvRespUser: TextView = view.findViewById(R.id.tv_resp_user)
        var tvCategory: TextView = view.findViewById(R.id.tv_contract_category)
        var tvPrice: TextView = view.findViewById(R.id.tv_contract_price)
        var tvReturnPrice: TextView = view.findViewById(R.id.tv_return_price)
        var tvDate: TextView = view.findViewById(R.id.tv_contract_date)
        var tvState: TextView = view.findViewById(R.id.tv_contract_state)
        var tvLimitPrice: TextView = view.findViewById(R.id.tv_contract_limit_price)
    }

    /**
     * Implemented by the hosting screen: onItemClick receives the record id, and onCopyClick
     * receives the full record, only when the copy icon is tapped for one of the six copyable
     * types.
     */
    interface IClickListener {
        /**
         * 点击Item
         */
        fun onItemClick(clueId: Int)

        /**
         * 复制
         */
        fun onCopyClick(info: CrmContractManageListInfo)
    }
}
