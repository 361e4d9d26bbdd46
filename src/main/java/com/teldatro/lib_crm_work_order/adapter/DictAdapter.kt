/*
 * Shows DictBean entries as rows that display each dname, and passes a tapped entry to the
 * caller's DictCallback. Rows are inflated from item_dict; the list and mActivity come from
 * BaseRecyclerViewAdapter.
 */
package com.teldatro.lib_crm_work_order.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_crm_work_order.R
import com.teldatro.model.crmworkorder.DictBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class DictAdapter(activity: Activity, private val callback: DictCallback) :
    BaseRecyclerViewAdapter<DictBean>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_dict, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        // The cast relies on every holder coming from onCreateViewHolder above; it lets tvName be
        // used below.
        viewHolder as ViewHolder
        val data = list[position]
        viewHolder.tvName.text=data.dname
        // The click lambda captures this position's entry, and rebinding a recycled row replaces
        // it.
        viewHolder.itemView.setOnClickListener {
            callback.onItemClick(data)
        }
    }

    interface DictCallback {
        fun onItemClick(bean: DictBean)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view is found once per holder, so binding does not repeat the lookup.
         */
        val tvName: TextView = itemView.findViewById(R.id.name)
    }
}
