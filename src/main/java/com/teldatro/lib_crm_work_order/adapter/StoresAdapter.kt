/*
 * Lists StoresBean items by deptName in a RecyclerView and passes a tapped row's bean to the
 * StoresCallback. onCreateViewHolder inflates item_stores into the inner ViewHolder, which finds
 * its name view once, and onBindViewHolder fills it from the base adapter's list and sets the
 * click listener.
 */
package com.teldatro.lib_crm_work_order.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_crm_work_order.R
import com.teldatro.model.crmworkorder.StoresBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class StoresAdapter(activity: Activity,private val callback: StoresCallback) : BaseRecyclerViewAdapter<StoresBean>(activity) {

    interface StoresCallback{
        fun onItemClick(bean:StoresBean?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view=LayoutInflater.from(mActivity).inflate(R.layout.item_stores,parent,false)
        return ViewHolder(view!!)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val vh=viewHolder as ViewHolder
        // The !! throws if the list holds null at this position; otherwise the bean captured here
        // is the one a click reports.
        val bean=getList()[position]!!
        vh.tvName.text=bean.deptName
        vh.itemView.setOnClickListener {
            callback.onItemClick(bean)
        }
    }


    inner class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){

        val tvName:AppCompatTextView

        init {
            tvName=itemView.findViewById(R.id.enterprice_name)
        }
    }



}
