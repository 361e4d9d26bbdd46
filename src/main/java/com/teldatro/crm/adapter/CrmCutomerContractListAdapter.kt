/*
 * Renders each CrmCustomerContractInfo from the inherited list as an item_customer_contract card.
 * onCreateViewHolder inflates the card and resolves its views once, and onBindViewHolder fills
 * them for the item at that position. Contract type and status codes are turned into display names
 * through DictUtils, and the status badge is coloured by its code. Tapping the contract number
 * copies a multi-line contract summary to the clipboard and shows a toast. An IClickCallback can
 * be stored through setItemCallback.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.model.crm.CrmCustomerContractInfo
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.ClipboardUtils
import com.teldatro.utils.DictUtils
import com.teldatro.utils.ToastUtil

class CrmCutomerContractListAdapter(activity: Activity) :
        BaseRecyclerViewAdapter<CrmCustomerContractInfo>(activity) {

    /**
     * Nullable holder for the listener passed to setItemCallback; it starts as null.
     */
    private var callback: IClickCallback? = null

    fun setItemCallback(callback: IClickCallback?) {
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_customer_contract, parent, false)
        return ClueIndustryViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ClueIndustryViewHolder.
        bindContent(holder as ClueIndustryViewHolder, position)
    }

    private fun bindContent(holder: ClueIndustryViewHolder, position: Int) {
        val info = list.get(position)
        holder.tvCompany.text = info.customerName
        // The copy label is appended after the contract number, and only that label is coloured.
        holder.tvContractNum.text = getSpanStrText(info.contractNo, mActivity.getString(R.string.crm_copy))
        //合同编号的点击事件
        holder.tvContractNum.setOnClickListener {
            // The listener is replaced on every bind, so a recycled holder copies the data of the
            // item it currently shows. The summary is five label and value lines joined by blank
            // lines, with the price passed through the crm_rmb format string.
            val strBuilder = StringBuilder()
            strBuilder.append(mActivity.getString(R.string.crm_customer_name_str)).append(info.customerName).append("\n\n")
            strBuilder.append(mActivity.getString(R.string.crm_contract_num2)).append(info.contractNo).append("\n\n")
            strBuilder.append(mActivity.getString(R.string.crm_signed_subject2)).append(info.billingName).append("\n\n")
            strBuilder.append(mActivity.getString(R.string.crm_shop_name)).append(info.customerRemark).append("\n\n")
            strBuilder.append(mActivity.getString(R.string.crm_contract_price2)).append(mActivity.getString(R.string.crm_rmb, info.price.toString()))
            ClipboardUtils.copyText(mActivity, strBuilder)
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.already_copy))
        }
        holder.tvSignedSubject.text = info.billingName
        holder.tvShopName.text = info.customerRemark
        holder.tvUserName.text = info.userName
        // DictUtils looks up the display name for the code under the "contract_type" dictionary
        // key; status uses "contract_status" below.
        holder.tvContractCategory.text = DictUtils.getDname("contract_type", info.contractType)
        holder.tvContractPrice.text = "￥${info.price}"
        holder.tvEffectiveDate.text = info.auditFinTime
        holder.tvStatus.text = DictUtils.getDname("contract_status", info.status)

        // Each status code from "1" to "7" sets both the badge background and the text colour.
        // Codes 3 and 7 share the green style, and 5 and 6 share the grey background but differ in
        // text colour. Any other code leaves the badge styling unchanged.
        when (info.status) {
            "1" -> {
                holder.tvStatus.setBackgroundResource(R.drawable.bg_circle_corner_light_blue)
                holder.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF208BEE))
            }
            "2" -> {
                holder.tvStatus.setBackgroundResource(R.drawable.bg_circle_corner_light_yellow)
                holder.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF9900))
            }
            "3" -> {
                holder.tvStatus.setBackgroundResource(R.drawable.bg_circle_corner_light_green)
                holder.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_1CBB61))
            }
            "4" -> {
                holder.tvStatus.setBackgroundResource(R.drawable.bg_circle_corner_light_red)
                holder.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111))
            }
            "5" -> {
                holder.tvStatus.setBackgroundResource(R.drawable.bg_circle_corner_light_grey)
                holder.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
            }
            "6" -> {
                holder.tvStatus.setBackgroundResource(R.drawable.bg_circle_corner_light_grey)
                holder.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFB2B2B2))
            }
            "7" -> {
                holder.tvStatus.setBackgroundResource(R.drawable.bg_circle_corner_light_green)
                holder.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_1CBB61))
            }
        }
        holder.cvRoot.setOnClickListener {

        }
    }

    /**
     * 获取修改特定字体颜色后的字符串
     */
    private fun getSpanStrText(firstString: String, secondString: String): SpannableString {
        val spannableString = SpannableString(firstString + secondString)
        // The span runs from the end of firstString to the end of the whole text, so only
        // secondString is coloured. For example, "AB" + "C" colours index 2 up to 3. With
        // SPAN_INCLUSIVE_INCLUSIVE, text inserted at either edge of the span would also take the
        // colour.
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.color_ff9900)), firstString.length, spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return spannableString
    }

    /**
     * Looks up every card view once, when the holder is created, so that rebinding only assigns
     * new values.
     */
    class ClueIndustryViewHolder(view: View) :
            RecyclerView.ViewHolder(view) {

        var cvRoot: CardView = view.findViewById(R.id.cv_root)
        var tvCompany: TextView = view.findViewById(R.id.tv_company)
        var tvContractNum: TextView = view.findViewById(R.id.tv_contract_num)
        var tvSignedSubject: TextView = view.findViewById(R.id.tv_signed_subject)
        var tvShopName: TextView = view.findViewById(R.id.tv_shop_name)
        var tvUserName: TextView = view.findViewById(R.id.tv_user_name)
        var tvContractCategory: TextView = view.findViewById(R.id.tv_contract_category)
        var tvContractPrice: TextView = view.findViewById(R.id.tv_contract_price)
        var tvEffectiveDate: TextView = view.findViewById(R.id.tv_effective_date)
        var tvStatus: TextView = view.findViewById(R.id.tv_status)

    }

    /**
     * The listener receives a phone string and a CrmLinkManInfo, and either of them may be null.
     */
    interface IClickCallback {
        fun itemClick(phone: String?, info: CrmLinkManInfo?)
    }


}
