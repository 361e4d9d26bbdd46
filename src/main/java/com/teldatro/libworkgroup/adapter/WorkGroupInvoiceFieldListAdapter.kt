/*
 * Shows one invoice's fields as label and value rows. The holder binds the item layout once when
 * it is created. Binding a row then only copies a field's description and content from the base
 * adapter's list into the two text views. The invoice list adapter creates one of these per
 * invoice and fills it with fields it has already filtered.
 */
package com.teldatro.libworkgroup.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.databinding.ItemInvoiceFieldListBinding
import com.teldatro.model.workgroup.WorkgroupInvoiceField
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter

class WorkGroupInvoiceFieldListAdapter(activity: Activity) :
    BaseRecyclerViewHolderAdapter<WorkgroupInvoiceField, WorkGroupInvoiceFieldListAdapter.MyDataHolder>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyDataHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_invoice_field_list, parent, false)
        return MyDataHolder(view)
    }

    override fun onBindViewHolder(holder: MyDataHolder, position: Int) {

        val field: WorkgroupInvoiceField = mList[position]

        holder.binding.tvName.text = field.fieldDesc
        holder.binding.tvContent.text = field.fieldContent

    }

    inner class MyDataHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound once per inflated view, so rebinding the row reuses the same view references.
         */
        var binding: ItemInvoiceFieldListBinding = ItemInvoiceFieldListBinding.bind(itemView)
    }
}
