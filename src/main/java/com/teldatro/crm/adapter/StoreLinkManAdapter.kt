/*
 * Shows store contacts from the list held by BaseRecyclerViewAdapter, one row per CrmStoreUserInfo
 * with name, job and mobile phone. onCreateViewHolder inflates item_store_link_man.
 * onBindViewHolder passes the row to bindContent, which reads the item at the given position for
 * each field.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.model.crm.CrmStoreUserInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class StoreLinkManAdapter(activity: Activity) : BaseRecyclerViewAdapter<CrmStoreUserInfo>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = layoutInflater.inflate(R.layout.item_store_link_man, parent, false)
        return ClueIndustryViewHolder(view)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ClueIndustryViewHolder.
        val viewHolder = holder as ClueIndustryViewHolder
        bindContent(viewHolder, position)
    }

    private fun bindContent(holder: ClueIndustryViewHolder, position: Int) {
        holder.tvName.text = (getList()[position] as CrmStoreUserInfo).name
        holder.tvJob.text = (getList()[position] as CrmStoreUserInfo).job
        holder.tvPhone.text = (getList()[position] as CrmStoreUserInfo).mobilePhone
    }

    /**
     * Looks up the three text views once per inflated row, so each bind does not repeat
     * findViewById.
     */
    class ClueIndustryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvName: TextView = view.findViewById(R.id.tv_name)
        var tvJob: TextView = view.findViewById(R.id.tv_job)
        var tvPhone: TextView = view.findViewById(R.id.tv_phone)

    }
}
