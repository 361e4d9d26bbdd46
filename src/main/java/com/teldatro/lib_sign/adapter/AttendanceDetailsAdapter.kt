/*
 * Fills a single-type list with AttendanceDetailsItemView rows that createCv builds for the base
 * adapter.
 */
package com.teldatro.lib_sign.adapter

import android.app.Activity
import android.view.ViewGroup
import com.teldatro.lib_sign.widget.AttendanceDetailsItemView
import com.teldatro.ui.base.BaseSingleItemAdapter

class AttendanceDetailsAdapter(activity: Activity?) :
    BaseSingleItemAdapter<AttendanceDetailsItemView, Any>(activity) {
        /**
         * Each call makes a new item view for the given parent.
         */
        override fun createCv(mAct: Activity, parent: ViewGroup): AttendanceDetailsItemView {
            return AttendanceDetailsItemView(mAct, parent)
        }

}
