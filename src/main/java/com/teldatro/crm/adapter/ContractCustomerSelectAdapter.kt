/*
 * Shows CrmCustomerInfo customers as a single-choice picker, with the name, the customer type
 * resolved from a dictionary, the ERP code and a selection icon. Tapping an unselected row marks
 * it, clears the previous choice matched by id, redraws the list and then calls onItemSelect on
 * the optional listener. Tapping the row that is already selected does nothing.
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
import com.teldatro.model.crm.CrmCustomerInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DictUtils

class ContractCustomerSelectAdapter(activity: Activity, private val listener: IClickListener?) : BaseRecyclerViewAdapter<CrmCustomerInfo>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ClueDetailViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_contract_select_customer, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as ClueDetailViewHolder, position)
    }


    private fun bindContent(holder: ClueDetailViewHolder, position: Int) {
        val info = list[position]
        setSelected(holder.ivPoint, info.selected)
        holder.tvName.text = info.customerName
        // customerType is a code. DictUtils.getDname looks it up in the "customer_type" dictionary
        // to get the text shown.
        holder.tvCustomerType.text = DictUtils.getDname("customer_type", info.customerType)
        // The str_erp_code string goes directly in front of erpId with no separator. With erpId
        // 1024, the text is that string followed by 1024.
        holder.tvErpCode.text = "${mActivity.getString(R.string.str_erp_code)}${info.erpId}"
        // Marks the tapped customer, then clears the first other selected item found by id and
        // stops, which assumes at most one item was selected before. notifyDataSetChanged
        // refreshes the cleared row's icon.
        holder.llRoot.setOnClickListener {
            if (!info.selected) {
                info.selected = true
                for (addressInfo in mList) {
                    if (addressInfo.selected && addressInfo.id != info.id) {
                        addressInfo.selected = false
                        break
                    }
                }
                setSelected(holder.ivPoint, info.selected)
                notifyDataSetChanged()
                listener?.onItemSelect()
            }
        }
    }


    /**
     * set select status
     */
    private fun setSelected(iv: ImageView, selected: Boolean) {
        // Maps the flag to the selected or not-selected drawable, both when binding and right
        // after a tap.
        if (selected) {
            iv.setImageResource(R.drawable.icon_reception_desk_selected)
        } else {
            iv.setImageResource(R.drawable.icon_reception_desk_notselected)
        }
    }


    class ClueDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var llRoot: LinearLayout = view.findViewById(R.id.ll_root)
        var ivPoint: ImageView = view.findViewById(R.id.iv_point)
        var tvName: TextView = view.findViewById(R.id.tv_name)
        var tvCustomerType: TextView = view.findViewById(R.id.tv_customer_type)
        var tvErpCode: TextView = view.findViewById(R.id.tv_erp_code)
    }


    /**
     * onItemSelect fires only after the flags have changed and the list has been told to redraw.
     */
    interface IClickListener {
        fun onItemClick(addressId: Int)

        fun onItemSelect()
    }
}
