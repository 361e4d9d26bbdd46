/*
 * Shows a list of CrmLinkManInfo contacts as rows reading "name-job" above the phone number, and
 * hands a tap on a row's click area to a registered IClickCallback together with that contact's
 * phone and record. Rows come from the base adapter's list; onCreateViewHolder inflates
 * item_clue_call and onBindViewHolder casts back to the same holder type.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ClueCallAdapter(activity: Activity) : BaseRecyclerViewAdapter<CrmLinkManInfo>(activity) {
    /**
     * Null until setItemCallback is called, and taps are ignored while it stays null.
     */
    private var callback: IClickCallback? = null
    fun setItemCallback(callback: IClickCallback?) {
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_clue_call, parent, false)
        return ClueIndustryViewHolder(view)
    }

    override  fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast only holds because onCreateViewHolder returns nothing but
        // ClueIndustryViewHolder.
        bindContent(holder as ClueIndustryViewHolder, position)

    }

    private fun bindContent(holder: ClueIndustryViewHolder, position: Int){
        holder.tvNameJob.text = list[position].contactName + "-" + list[position].job
        holder.tvPhone.text = list[position].phone
        // The position is captured at bind time and list[position] is read again when the tap
        // happens.
        holder.llClick.setOnClickListener { callback?.itemClick(list[position].phone, list[position]) }

    }



    class ClueIndustryViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        var tvNameJob = view.findViewById<TextView>(R.id.tv_name_job)
        var tvPhone = view.findViewById<TextView>(R.id.tv_phone)
        var llClick = view.findViewById<LinearLayout>(R.id.ll_click_area)
    }

    interface IClickCallback{
        fun itemClick(phone:String, info: CrmLinkManInfo)

    }


}
