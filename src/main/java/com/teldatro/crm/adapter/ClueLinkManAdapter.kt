/*
 * Lists CrmLinkManInfo contacts as cards showing name, job and phone, and hands a tap anywhere on
 * a card to a registered IClickCallback with that contact's record. Rows come from the base
 * adapter's list; onCreateViewHolder inflates item_clue_link_man and onBindViewHolder casts back
 * to the same holder type.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ClueLinkManAdapter(activity: Activity) : BaseRecyclerViewAdapter<CrmLinkManInfo>(activity) {
    /**
     * Null until setItemCallback is called, and card taps do nothing while it stays null.
     */
    private var callback: IClickCallback? = null
    fun setItemCallback(callback: IClickCallback?) {
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_clue_link_man, parent, false)
        return ClueIndustryViewHolder(view)
    }

    override  fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast only holds because onCreateViewHolder always builds ClueIndustryViewHolder.
        bindContent(holder as ClueIndustryViewHolder, position)

    }

    private fun bindContent(holder: ClueIndustryViewHolder, position: Int){
        holder.tvName.text = list[position].contactName
        holder.tvJob.text = list[position].job
        holder.tvPhone.text = list[position].phone
        // The whole card is the tap target, and the index captured at bind time is read back from
        // list when tapped.
        holder.cvRoot.setOnClickListener { callback?.itemClick(list[position]) }

    }



    class ClueIndustryViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        var cvRoot = view.findViewById<CardView>(R.id.cv_root)
        var tvName = view.findViewById<TextView>(R.id.tv_name)
        var tvJob = view.findViewById<TextView>(R.id.tv_job)
        var tvPhone = view.findViewById<TextView>(R.id.tv_phone)
    }

    interface IClickCallback{
        fun itemClick(info: CrmLinkManInfo)
    }

}
