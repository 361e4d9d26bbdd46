/*
 * Binds a list of contract records to cards in a RecyclerView. onCreateViewHolder builds each card
 * from the item_order_contract_list layout. onBindViewHolder lets the base adapter run first, then
 * hands off to bindContent. bindContent fills the icon, contract number, customer, payment and
 * contract status, price, user and time from the record at that position. Status codes are turned
 * into display text through DictUtils lookups keyed by dictionary name and code. A tap on a card
 * passes the record's id to the IClickListener given at construction.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.model.crm.CrmContractListInfo
import com.teldatro.model.crmworkorder.DictBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DictUtils

/**
 * @className: CrmOrderContractListAdapter
 * @packageName: com.teldatro.crm.adapter
 * @description: 订单合同列表适配器
 */
class CrmOrderContractListAdapter(private val activity: Activity,
                                  private val listener: IClickListener
) :
        BaseRecyclerViewAdapter<CrmContractListInfo>(activity) {

    /**
     * Filled once, when the adapter is built, from the children of the cluing_stage dictionary.
     */
    private var stageBeanList: List<DictBean> = emptyList()
    
    init {
        stageBeanList = DictUtils.getChildrenBean("cluing_stage")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_order_contract_list, parent, false)
        return ClueDetailViewHolder(inflate)
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns ClueDetailViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as ClueDetailViewHolder, position)
    }

    /**
     * 数据填充
     */
    private fun bindContent(holder: ClueDetailViewHolder, position: Int) {
        val info = list[position]
        // Payment code "3" picks the pending-payment icon, and any other value gets the other
        // icon.
        if (info.paymentStatus == "3") {
            // 待支付
            holder.ivHeadIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.crm_ico_need_pay_order
                    )
            )
        } else {
            holder.ivHeadIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.crm_contract_not_pay
                    )
            )
        }
        holder.tvOrderNo.text = info.contractNo

        holder.tvCompany.text = info.customerName

        // The raw payment code is shown as its display name from the payment_status dictionary.
        holder.tvPayStatus.text = DictUtils.getDname("payment_status", info.paymentStatus)

        val stringBuilder = StringBuilder()
        // Prices above 9999 are divided by 10000 and get the R.string.million suffix, while
        // smaller ones are shown as they are with R.string.yuan. For example, 9999 stays in yuan
        // but 10000 switches to the larger unit.
        if (info.price > 9999) {
            stringBuilder.append(info.price / 10000).append(mActivity.getString(R.string.million))
        } else {
            stringBuilder.append(info.price).append(mActivity.getString(R.string.yuan))
        }
        val string = SpannableString(stringBuilder)
        // Only the final character, the last one of the unit text, is drawn at half size, so the
        // number keeps full size.
        string.setSpan(RelativeSizeSpan(0.5f), string.length - 1, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.tvPrice.text = string
        holder.tvStatus.text = DictUtils.getDname("contract_status", info.status)

        holder.tvName.text = info.username

        // Every "T" in the timestamp becomes a space, so a date-T-time value reads as date and
        // time separated by a blank.
        holder.tvTime.text = info.createTime.replace("T", " ")

        // On a tap, the lambda reads list[position] with the position captured at bind time.
        holder.cvRoot.setOnClickListener {
            listener.onItemClick(list[position].id)
        }
    }

    /**
     * Looks up the card's child views by id once, so later binds reuse them.
     */
    class ClueDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var cvRoot: CardView = view.findViewById(R.id.cv_root)
        var ivHeadIcon: ImageView = view.findViewById(R.id.iv_icon)
        var tvOrderNo: TextView = view.findViewById(R.id.tv_order_no)
        var tvCompany: TextView = view.findViewById(R.id.tv_company)
        var tvPrice: TextView = view.findViewById(R.id.tv_contract_price)
        var tvStatus: TextView = view.findViewById(R.id.tv_status)
        var tvName: TextView = view.findViewById(R.id.tv_name)
        var tvTime: TextView = view.findViewById(R.id.tv_time)
        var tvPayStatus: TextView = view.findViewById(R.id.tv_pay_status)
    }


    /**
     * Callback the hosting screen supplies to react to card taps.
     */
    interface IClickListener {
        /**
         * item 点击事件
         * @param contractId 合同id
         */
        fun onItemClick(contractId: Int)
    }

}
