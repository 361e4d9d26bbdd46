/*
 * Lists business names in rows and passes the tapped BusinessData to an optional Callback.
 */
package com.teldatro.lib_store_home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_common.R
import com.teldatro.lib_store_home.model.BusinessData
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class BusinessListAdapter(activity: Activity, callback: Callback?) :
    BaseRecyclerViewAdapter<BusinessData>(activity) {

    /**
     * Public and settable, so the listener can be replaced after construction; while null, taps do
     * nothing.
     */
    var callback: Callback? = null


    init {
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_location_select, parent, false))
    }

    /**
     * Runs the base binding first and then fills the row from the adapter's list; the cast relies
     * on every holder coming from onCreateViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).updateDetail(position)
    }

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * Nullable because findViewById returns null when the layout lacks the view, and the text
         * update is then skipped.
         */
        private val tvLocationName: TextView?
        init {
            tvLocationName = item.findViewById(R.id.tv_location_name)
        }

        fun updateDetail(position: Int) {
            val businessData: BusinessData = this@BusinessListAdapter.list.get(position)
            tvLocationName?.text = businessData.name
            // The listener captures this bind's item, so rebinding a recycled row replaces it with
            // the current one.
            this.itemView.setOnClickListener { callback?.onChoose(businessData) }
        }
    }

    interface Callback {
        fun onChoose(businessData: BusinessData)
    }
}
