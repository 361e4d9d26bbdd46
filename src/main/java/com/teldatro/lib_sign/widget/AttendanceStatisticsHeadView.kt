/*
 * Fills an attendance summary header from one AttendanceStatisticsHeadEntity. setData stores the
 * entity and calls initialize. initialize looks up three TextViews in the root built from the
 * layout returned by provideLayoutResourceID, then writes the entity's noSign, userNumber and
 * normal values into them as text.
 */
package com.teldatro.lib_sign.widget

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.teldatro.lib_sign.R
import com.teldatro.model.sign.AttendanceStatisticsHeadEntity
import com.teldatro.ui.base.BaseCustomView

class AttendanceStatisticsHeadView : BaseCustomView<ViewBinding> {

    /**
     * Holds the data between setData and initialize, so initialize always reads the latest entity;
     * it stays null until setData runs.
     */
    private var entity: AttendanceStatisticsHeadEntity? = null
    var tvAppear: TextView? = null

    var tvAttendanceErrorNum: TextView? = null
    var tvTotalNum: TextView? = null
    var tvAttendanceNormalNum: TextView? = null

    constructor (activity: Activity?) : super(activity) {}
    constructor (ctx: Context?, parent: ViewGroup?) : super(ctx, parent) {}

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_attendance_statistics_head
    }

    /**
     * Replaces the stored entity and rebinds at once, so each call redraws all three counts.
     */
    fun setData(entity: AttendanceStatisticsHeadEntity?) {
        this.entity = entity
        initialize()
    }

    override fun initialize() {
        // Views are looked up again on every pass. If an id is not found, that field stays null
        // and its text assignment below is skipped.
        findView()

        if (tvAttendanceErrorNum != null) {
            // With a null entity, the string concatenation yields the literal text "null" rather
            // than a number.
            tvAttendanceErrorNum!!.text = "" + entity?.noSign
        }
        if (tvTotalNum != null) {
            tvTotalNum!!.text = "" + entity?.userNumber
        }
        if (tvAttendanceNormalNum != null) {
            tvAttendanceNormalNum!!.text = "" + entity?.normal
        }

    }

    private fun findView() {
        tvTotalNum = getRoot().findViewById(R.id.tv_total_num)
        tvAttendanceErrorNum = getRoot().findViewById(R.id.tv_attendance_error_num)
        tvAttendanceNormalNum = getRoot().findViewById(R.id.tv_attendance_normal_num)
    }

    override fun onDestory() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun getThisChildObject(): Any {
        return this
    }
}
