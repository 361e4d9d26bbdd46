/*
 * Shows CrmInvoiceInfo entries in a RecyclerView, one item_invoice_info_list row each, with seller
 * name, invoice date and total amount. onCreateViewHolder inflates the row and its ViewHolder
 * binds the views once, and onBindViewHolder then fills that row from the base adapter's list at
 * the given position.
 */
package com.teldatro.libformwidget.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libformwidget.R
import com.teldatro.libformwidget.databinding.ItemInvoiceInfoListBinding
import com.teldatro.model.crmworkorder.CrmInvoiceInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CrmInvoiceInfoAdapter(activity: Activity) : BaseRecyclerViewAdapter<CrmInvoiceInfo>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(
            R.layout.item_invoice_info_list,
            parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val md = viewHolder as ViewHolder
        // The !! requires a non-null entry at every position; a null entry throws here.
        val data = list[position]!!
        md.binding.tvName.text = data.sellerName
        md.binding.tvTime.text = data.invoiceDate
        // The total is formatted through the crm_rmb_cost string resource, not shown raw.
        md.binding.tvPriceTotal.text = mActivity.getString(R.string.crm_rmb_cost, data.totalAmount)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemInvoiceInfoListBinding = ItemInvoiceInfoListBinding.bind(itemView)
    }
}
