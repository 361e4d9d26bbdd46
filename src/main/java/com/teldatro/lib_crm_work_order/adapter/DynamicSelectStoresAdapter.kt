/*
 * Lists departments by name in the item_stores layout and hands the tapped DynamicDeptInfo to
 * StoresClickCallback. Selection is not tracked, and every tap is forwarded to the callback.
 */
package com.teldatro.lib_crm_work_order.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_crm_work_order.R
import com.teldatro.model.crmworkorder.DynamicDeptInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class DynamicSelectStoresAdapter(
    activity: Activity,
    private val callback: DynamicSelectStoresAdapter.StoresClickCallback
) : BaseRecyclerViewAdapter<DynamicDeptInfo?>(activity) {

    /**
     * Receives the same object held at that position in the adapter's list.
     */
    interface StoresClickCallback {
        fun onItemClick(bean: DynamicDeptInfo?)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: AppCompatTextView

        init {
            tvName = itemView.findViewById(R.id.enterprice_name)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mActivity).inflate(R.layout.item_stores, parent, false)
        )
    }

    /**
     * A null element makes the !! throw. Each bind sets a new click listener bound to this row's
     * info, which replaces the one left by the holder's previous item.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val info: DynamicDeptInfo = list[position]!!
        holder.tvName.setText(info.name)
        holder.itemView.setOnClickListener {
            callback.onItemClick(info)
        }
    }
}
