/*
 * Renders the read-only line details nested under an invoice row, one name and amount per
 * CrmInvoiceDetailInfo. The list is handed in by CrmAiInvoiceDetailEditAdapter through refreshList
 * each time the parent row binds, and this adapter only draws it.
 */
package com.teldatro.lib_crm_work_order.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.databinding.ItemAiInvoiceDetailModeBinding
import com.teldatro.model.crmworkorder.CrmInvoiceDetailInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CrmAiInvoiceDetailModeAdapter(activity: Activity) :  BaseRecyclerViewAdapter<CrmInvoiceDetailInfo>(activity){


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemAiInvoiceDetailModeBinding = ItemAiInvoiceDetailModeBinding.bind(itemView)
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):ViewHolder {
        val v = LayoutInflater.from(mActivity).inflate(R.layout.item_ai_invoice_detail_mode, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder: ViewHolder = viewHolder as ViewHolder
        val item = getList().get(position) as CrmInvoiceDetailInfo
        holder.binding.tvName.text = item.itemName
        // The amount goes into the same crm_rmb_cost string that the parent row uses for its
        // total.
        holder.binding.tvCount.text = mActivity.getString(R.string.crm_rmb_cost, item.amount)
    }
}
