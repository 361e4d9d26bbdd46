/*
 * Shows attendance statistics content beans in a list with header and footer slots from the base
 * adapter. ContentBean items get the normal type and an AttendanceStatisticsItemView whose data is
 * set on bind. Any other item gets a blank row that is never filled, and the header and footer
 * binds do nothing.
 */
package com.teldatro.lib_sign.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.widget.AttendanceStatisticsItemView
import com.teldatro.model.sign.AttendanceStatisticsEntity
import com.teldatro.ui.base.BaseFootHeadRecyclerViewAdapter
import com.teldatro.ui.base.BlankViewHolder

class AttendanceStatisticsAdapter(activity: Activity?) :
    BaseFootHeadRecyclerViewAdapter<Any?>(
        activity
    ) {
    /**
     * A plain field, compared with the viewType that reaches onCreateHolderExceptFH.
     */
    val TYPE_NORMAL = 1

    override fun onCreateHolderExceptFH(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_NORMAL) {
            val v = AttendanceStatisticsItemView(mActivity, parent)
            val holder: RecyclerView.ViewHolder = NormalViewHolder(v)
            // Long presses on the row root go to the adapter itself, cast to
            // View.OnLongClickListener; a null root gets no listener.
            if (v.root != null) v.root!!.setOnLongClickListener(
                this as View.OnLongClickListener
            )
            return holder
        }
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_blank, parent, false)
        return BlankViewHolder(v)
    }

    override fun getViewTypeExceptFH(position: Int): Int {
        // A null item throws, so the list must hold only non-null entries.
        val `object` = mList[position]!!
        return if (`object` is AttendanceStatisticsEntity.ContentBean) {
            TYPE_NORMAL
        } else {
            TYPE_DEFAULT_BLANK
        }
    }

    override fun onBindViewExceptFH(holder: RecyclerView.ViewHolder, position: Int) {
        // Normal rows pass their bean to the item view, and blank rows need no data.
        if (getViewTypeExceptFH(position) == TYPE_NORMAL) {
            (holder as NormalViewHolder).onBindView(mList[position] as AttendanceStatisticsEntity.ContentBean?)
        } else if (getViewTypeExceptFH(position) == TYPE_DEFAULT_BLANK) {
        }
    }

    override fun onBindFooterView(footerView: View) {
    }

    override fun onBindHeaderView(headerView: View) {
    }

    private inner class NormalViewHolder internal constructor(private var view: AttendanceStatisticsItemView) :
        RecyclerView.ViewHolder(
            view.root
        ) {
        fun onBindView(data: AttendanceStatisticsEntity.ContentBean?) {
            view.setData(data)
        }
    }
}
