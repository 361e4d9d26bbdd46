/*
 * Lists contacts, showing each ClueContactsBean's name, job and contact information in an
 * item_clue_detail_contact row. Tapping the phone text passes that contact's contact_information
 * string to the IClickCallback set through setItemCallback. With no callback set, the tap does
 * nothing.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.model.crm.ClueContactsBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ContactInfoAdapter constructor(activity: Activity) : BaseRecyclerViewAdapter<ClueContactsBean>(activity) {

    private var callback: IClickCallback? = null

    fun setItemCallback(callback: IClickCallback?) {
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContactInfoViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_clue_detail_contact, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Calls the base binding first, then fills this row's own views.
        super.onBindViewHolder(holder, position)

        bindContent(holder as ContactInfoViewHolder, position)
    }

    private fun bindContent(holder: ContactInfoViewHolder, position: Int) {
        holder.tvName.text = list[position].contact_name
        holder.tvJob.text = list[position].job
        holder.tvPhone.text = list[position].contact_information

        // A new listener replaces the one from the holder's previous position on every bind. It
        // captures position, so the value passed is read from list when the tap happens.
        holder.tvPhone.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                if (callback != null) {
                    callback?.itemClick(list[position].contact_information)
                }
            }

        })
    }

    /**
     * Looks up the name, job and phone views once, when the holder is created.
     */
    class ContactInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvName: TextView = view.findViewById(R.id.tv_name)
        var tvJob: TextView = view.findViewById(R.id.tv_job)
        var tvPhone: TextView = view.findViewById(R.id.tv_phone)
    }

    interface IClickCallback {
        /**
         * Receives the tapped row's contact_information string.
         */
        fun itemClick(name: String)
    }
}
