/*
 * Shows bills as cards in a RecyclerView, one per CrmContractListInfo in the base adapter's list.
 * onCreateViewHolder inflates item_bill_list into a ClueDetailViewHolder. onBindViewHolder runs
 * the base binding and then bindContent. bindContent picks a status icon, formats the amount with
 * a unit and a smaller last character, and turns billing type and cycle codes into dictionary
 * names. A card tap reports only the bill's id to the IClickListener.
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

class CrmBillListAdapter(private val activity: Activity, private val listener: IClickListener) : BaseRecyclerViewAdapter<CrmContractListInfo>(activity) {
    /**
     * Read once from the cluing_stage dictionary when the adapter is constructed.
     */
    private var stageBeanList : List<DictBean> = DictUtils.getChildrenBean("cluing_stage")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_bill_list,parent,false)
        return ClueDetailViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as ClueDetailViewHolder,position)
    }

    private fun bindContent(holder: ClueDetailViewHolder, position: Int) {
        val info = list[position]

        // Status "1" and "2" get their own icons; every other value, null included, shows the
        // finished-bill icon.
        when(info.status){
            "1"->holder.ivHeadIcon.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.crm_bill_not_confirm))
            "2"->holder.ivHeadIcon.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.crm_ico_need_confirm_bill))
            else->holder.ivHeadIcon.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.crm_bill_finish))
        }
        holder.tvBillNo.text = info.billNo
        holder.tvCompany.text = info.billName

        val amount = StringBuilder()
        // Amounts above 9999 are divided by 10000 and given the R.string.million unit; for
        // example, 10000 becomes "1.0" followed by that unit. Exactly 9999 stays in the yuan
        // branch and is shown as is.
        if (info.amount > 9999f) {
            amount.append(info.amount / 10000f).append(mActivity.getString(R.string.million))
        } else {
            amount.append(info.amount).append(mActivity.getString(R.string.yuan))
        }

        val spanPrice = SpannableString(amount)
        // The span covers only the final character, which is the end of the unit string, and draws
        // it at half size.
        spanPrice.setSpan(RelativeSizeSpan(0.5f), spanPrice.length - 1, spanPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.tvPrice.text = spanPrice

        // The codes are converted to strings because the dictionary lookup takes string keys.
        holder.tvBillAccountCheck.text = DictUtils.getDname("bill_type",info.billingType.toString())
        holder.tvBillCycle.text = DictUtils.getDname("bill_cycle",info.billingCycle.toString())

        holder.tvTime.text = info.createTime

        holder.cvRoot.setOnClickListener {
            // The click listener receives the id only, read from the list at tap time using the
            // position captured at bind time.
            listener.onItemClick(list[position].id)
        }
    }

    class ClueDetailViewHolder(view:View) : RecyclerView.ViewHolder(view){
        var cvRoot: CardView = view.findViewById(R.id.cv_root)
        var ivHeadIcon: ImageView = view.findViewById(R.id.iv_icon)
        var tvBillNo: TextView = view.findViewById(R.id.tv_bill_no)
        var tvCompany: TextView = view.findViewById(R.id.tv_company)
        var tvPrice: TextView = view.findViewById(R.id.tv_bill_price)
        var tvBillAccountCheck: TextView = view.findViewById(R.id.tv_bill_account_check)
        var tvBillCycle : TextView = view.findViewById(R.id.tv_bill_cycle)
        var tvTime: TextView = view.findViewById(R.id.tv_time)
    }

    interface IClickListener{
        fun onItemClick(billId : Int)
    }
}
