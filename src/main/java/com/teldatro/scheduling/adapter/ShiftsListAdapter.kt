/*
 * Shows each string of its list unchanged in a single-text row, with no click handling and no
 * selection state. Rows are created and bound through the shared BaseRecyclerViewAdapter list, and
 * this adapter adds only the view lookup and the text assignment.
 */
package com.teldatro.scheduling.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.scheduling.R
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ShiftsListAdapter(activity: Activity) : BaseRecyclerViewAdapter<String>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mHolder: RecyclerView.ViewHolder
        // Inflated with no parent, so the row's layout params are not taken from the RecyclerView.
        val v = View.inflate(mActivity, R.layout.item_textview_left, null)
        mHolder = SchedulingShiftsViewHolder(v)
        return mHolder
    }

    inner class SchedulingShiftsViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var shiftNameTv: TextView

        init {
            shiftNameTv = itemView.findViewById<TextView>(R.id.item_textview)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mHolder: SchedulingShiftsViewHolder = holder as SchedulingShiftsViewHolder
        // The list item itself is the displayed text, with no formatting applied.
        val userName = mList[position]
        onBindContent(mHolder, userName, position)
    }

    private fun onBindContent(holder: SchedulingShiftsViewHolder, userName: String, position: Int) {
        holder.shiftNameTv.text = userName
    }
}
