/*
 * Lists suppliers by supplierName using the item_supplier layout, and passes a tapped row's
 * DynamicSupplierInfo to ItemClickCallback. The adapter keeps no selection state, so each tap just
 * forwards the item to the caller.
 */
package com.teldatro.lib_crm_work_order.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_crm_work_order.R
import com.teldatro.model.crmworkorder.DynamicSupplierInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class DynamicSupplierAdapter(
    activity: Activity,
    private val callback: DynamicSupplierAdapter.ItemClickCallback
) : BaseRecyclerViewAdapter<DynamicSupplierInfo?>(activity) {

    /**
     * Gets the exact item object from the list, not a copy made by this adapter.
     */
    interface ItemClickCallback {
        fun onItemClick(bean: DynamicSupplierInfo?)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: AppCompatTextView

        init {
            tvName = itemView.findViewById(R.id.tv_name)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mActivity).inflate(R.layout.item_supplier, parent, false)
        )
    }

    /**
     * Elements must be non-null because of the !!. The click listener is replaced on every bind,
     * so a recycled holder always reports the supplier it currently shows.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val info: DynamicSupplierInfo = list[position]!!
        holder.tvName.setText(info.supplierName)
        holder.itemView.setOnClickListener {
            callback.onItemClick(info)
        }
    }
}
