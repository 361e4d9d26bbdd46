/*
 * Shows CrmContactContractListInfo contracts as a multi-choice picker, with the contract number,
 * customer name, customer remark and a selection icon. Each tap flips only the tapped item's
 * selected flag, so any number of contracts can be selected at once. The optional listener hears
 * about every change.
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
import com.teldatro.model.crm.CrmContactContractListInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * @desc 选择联系人左下关联合同
 *
 */
class ContractContactSelectAdapter(activity: Activity, private val listener: IClickListener?) : BaseRecyclerViewAdapter<CrmContactContractListInfo>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ClueDetailViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_contract_select_contact_contract, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as ClueDetailViewHolder, position)
    }

    private fun bindContent(holder: ClueDetailViewHolder, position: Int) {
        val info = list[position]
        setSelected(holder.ivPoint, info.selected)
        holder.tvContractNum.text = info.contractNo
        holder.tvCustomerName.text = info.customerName
        holder.tvShopName.text = info.customerRemark
        // The toggle touches no other item, so only this holder's icon is redrawn and no
        // notifyDataSetChanged is needed. onItemSelect fires on both selecting and deselecting,
        // after the flag has changed.
        holder.llRoot.setOnClickListener {
            info.selected = !info.selected
            setSelected(holder.ivPoint, info.selected)
            listener?.onItemSelect()
        }
    }


    /**
     * set select status
     */
    private fun setSelected(iv: ImageView, selected: Boolean) {
        // Maps the flag to the selected or not-selected drawable, both when binding and after each
        // toggle.
        if (selected) {
            iv.setImageResource(R.drawable.icon_reception_desk_selected)
        } else {
            iv.setImageResource(R.drawable.icon_reception_desk_notselected)
        }
    }


    class ClueDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var llRoot: LinearLayout = view.findViewById(R.id.ll_root)
        var ivPoint: ImageView = view.findViewById(R.id.iv_point)
        var tvContractNum: TextView = view.findViewById(R.id.tv_contract_num)
        var tvCustomerName: TextView = view.findViewById(R.id.tv_customer_name)
        var tvShopName: TextView = view.findViewById(R.id.tv_shop_name)
    }


    /**
     * onItemSelect is the only callback this adapter calls; it fires after every toggle.
     */
    interface IClickListener {
        fun onItemClick(addressId: Int)

        fun onItemSelect()
    }
}
