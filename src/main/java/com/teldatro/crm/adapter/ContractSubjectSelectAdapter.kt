/*
 * Lists customer bank and billing entries as single-choice rows showing a name and a taxpayer
 * account, with an icon marking the selected entry. Tapping an unselected row marks it selected
 * and clears the first other entry flagged selected. It then redraws the whole list and notifies
 * the listener through onItemSelect. Selection lives in each item's selected flag, so the list
 * data is the state shared between binding and clicks.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.model.crm.CrmCustomerBankInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils

class ContractSubjectSelectAdapter(activity: Activity, private val listener: IClickListener?) : BaseRecyclerViewAdapter<CrmCustomerBankInfo>(activity) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(mActivity).inflate(R.layout.item_contract_select_subject, viewGroup, false)
        return ClueDetailViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        bindContent(viewHolder as ClueDetailViewHolder, position)
    }

    private fun bindContent(holder: ClueDetailViewHolder, position: Int) {
        val info: CrmCustomerBankInfo = list[position]
        setSelected(holder.ivPoint, info.selected)
        // billingName is preferred, and bankName is shown when StringUtils.isEmpty reports
        // billingName empty.
        holder.tvName.text = (if (StringUtils.isEmpty(info.billingName)) {
            info.bankName
        } else {
            info.billingName
        })
        holder.tvTaxpayerNumber.text = info.customerTaxpayerAccount
        holder.ivMore.setOnClickListener {  }
        holder.rlRoot.setOnClickListener {
            // Taps on an already selected row do nothing, so onItemSelect fires only when the
            // selection changes.
            if (!info.selected) {
                info.selected = true
                // Stops after clearing one other selected entry, which relies on at most one entry
                // being selected beforehand.
                for (bank in mList) {
                    if (bank.selected && bank.id != info.id) {
                        bank.selected = false
                        break
                    }
                }
                setSelected(holder.ivPoint, info.selected)
                // Rebinds all rows so the previously selected row's icon updates as well.
                notifyDataSetChanged()
                listener?.onItemSelect()
            }
        }
    }

    /**
     * Shows the selected or the unselected drawable according to the flag.
     */
    private fun setSelected(view: ImageView, selected: Boolean) {
        if (selected) {
            view.setImageResource(R.drawable.icon_reception_desk_selected)
        } else {
            view.setImageResource(R.drawable.icon_reception_desk_notselected)
        }
    }

    class ClueDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rlRoot: RelativeLayout = itemView.findViewById(R.id.rl_root)
        var ivPoint: ImageView = itemView.findViewById(R.id.iv_point)
        var tvName: TextView = itemView.findViewById(R.id.tv_name)
        var tvTaxpayerNumber: TextView = itemView.findViewById(R.id.tv_taxpayer_number)
        var ivMore: ImageView= itemView.findViewById(R.id.iv_more)
    }

    interface IClickListener {
        fun onItemSelect()
        fun onItemClick(addressId: Int)
    }
}
