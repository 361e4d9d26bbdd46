/*
 * Shows each EnterpriseBean in the base adapter's list as a row with its name, and passes a tapped
 * row's bean to the EnterpriseCallback given at construction. onCreateViewHolder inflates the row,
 * and onBindViewHolder fills in the name and sets a click listener that captures that row's bean.
 */
package com.teldatro.lib_crm_work_order.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_crm_work_order.R
import com.teldatro.model.crmworkorder.EnterpriseBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class EnterpriseAdapter(
    activity: Activity, private val callback: EnterpriseCallback
) : BaseRecyclerViewAdapter<EnterpriseBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mActivity).inflate(R.layout.item_enterprise, parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        viewHolder as ViewHolder
        val bean = list[position]

        viewHolder.tvName.text = bean.name

        // The listener is replaced on every bind, so a recycled row reports the bean it currently
        // shows, not one it showed earlier.
        viewHolder.itemView.setOnClickListener {
            callback.onItemClick(bean)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: AppCompatTextView = itemView.findViewById(R.id.enterprice_name)
    }

    /**
     * The host implements this to receive the bean of the row that was tapped.
     */
    interface EnterpriseCallback {
        fun onItemClick(bean: EnterpriseBean)
    }
}
