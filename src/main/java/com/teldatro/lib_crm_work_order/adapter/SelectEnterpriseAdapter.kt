/*
 * Lists EnterpriseBean items by name in a RecyclerView and hands a tapped row's bean to the
 * DictCallback given at construction. onCreateViewHolder builds the inner ViewHolder, which finds
 * its text and arrow views once, and onBindViewHolder fills them from the base adapter's list.
 */
package com.teldatro.lib_crm_work_order.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libformwidget.R
import com.teldatro.model.crmworkorder.EnterpriseBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class SelectEnterpriseAdapter(activity: Activity, private val callback: DictCallback
    ,private val needArrow:Boolean) : BaseRecyclerViewAdapter<EnterpriseBean>(activity) {

    /**
     * The adapter always passes the non-null bean bound to the row, although the parameter allows
     * null.
     */
    interface DictCallback {
        fun onItemClick(bean: EnterpriseBean?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_dynamic_select_value, parent, false)
        return ViewHolder(view!!)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder=viewHolder as ViewHolder
        val bean = getList()[position]!!
        holder.tvValue.text=bean.name
        holder.ivArrow.visibility = if (needArrow) View.VISIBLE else View.GONE
        // Setting the listener on each bind replaces the one from the row's previous position, so
        // a recycled row reports its current bean.
        holder.itemView.setOnClickListener {
            callback.onItemClick(bean)
        }


    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val tvValue: TextView

        val ivArrow:ImageView

        init {
            tvValue = itemView.findViewById(R.id.tv_value)
            ivArrow=itemView.findViewById(R.id.iv_arrow)
        }
    }


}
