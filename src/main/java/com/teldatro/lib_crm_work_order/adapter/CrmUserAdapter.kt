/*
 * Shows a list of CrmCustomerInfo records as rows that display each username, and hands a tapped
 * record back to the caller's ItemCallback. Rows are inflated from item_user; the backing list and
 * mActivity come from BaseRecyclerViewAdapter.
 */
package com.teldatro.lib_crm_work_order.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_crm_work_order.R
import com.teldatro.model.crmworkorder.CrmCustomerInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CrmUserAdapter(activity: Activity, private val callback: ItemCallback) :
    BaseRecyclerViewAdapter<CrmCustomerInfo>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_user, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        // The cast relies on every holder coming from onCreateViewHolder above; it lets tvName be
        // used below.
        viewHolder as ViewHolder
        val data = list[position]
        viewHolder.tvName.text = data.username
        // The click lambda captures this position's record, and rebinding a recycled row replaces
        // it.
        viewHolder.itemView.setOnClickListener {
            callback.onItemClick(data)
        }
    }

    interface ItemCallback {
        fun onItemClick(bean: CrmCustomerInfo)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: AppCompatTextView = itemView.findViewById(R.id.tv_name)
    }
}
