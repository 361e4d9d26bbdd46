/*
 * An adapter that shows each location's label in a row and reports taps on it. onCreateViewHolder
 * inflates the row layout. onBindViewHolder runs the base bind, then updateDetail reads the item
 * at that position from the base list, sets its label, and attaches a click listener that passes
 * the item to the Callback.
 */
package com.teldatro.widget.picker

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_common.R
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class LocationSelectListAdapter(activity: Activity, var callback: Callback?) :
    BaseRecyclerViewAdapter<LocationNationalNet>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_location_select, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).updateDetail(position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var tvLocationName: TextView? = null

        init {
            tvLocationName = itemView.findViewById(R.id.tv_location_name)
        }

        fun updateDetail(position: Int) {
            val location = list[position]
            tvLocationName?.text = location.label
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows.
            itemView.setOnClickListener {
                callback?.onLocationItemChoose(location)
            }
        }
    }

    interface Callback {
        fun onLocationItemChoose(locationEx: LocationNationalNet)
    }
}
