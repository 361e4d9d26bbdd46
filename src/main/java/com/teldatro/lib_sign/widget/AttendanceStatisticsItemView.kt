/*
 * Binds one user's attendance statistics row from an AttendanceStatisticsEntity.ContentBean.
 * setData stores the bean and calls initialize. initialize looks up the row's views, then writes
 * each value into its view. Minute strings pass through getHourStr to be shown as hours. Integer
 * counts are shown as they are, colored by getTextShowColor. Tapping the name posts a
 * StatisticDetailEvent on the default EventBus, so whatever subscribes there opens the user's
 * detail.
 */
package com.teldatro.lib_sign.widget

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.event.StatisticDetailEvent
import com.teldatro.model.sign.AttendanceStatisticsEntity
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.StringUtils

import org.greenrobot.eventbus.EventBus

class AttendanceStatisticsItemView : BaseCustomView<ViewBinding> {

    /**
     * Read both by initialize and by the name click listener at the moment of the click, so a
     * later setData changes what a click posts.
     */
    private var bean: AttendanceStatisticsEntity.ContentBean? = null

    var tvName: TextView? = null
    var tvShouldAttendance: TextView? = null
    var tvActualAttendance: TextView? = null
    var tvLate: TextView? = null
    var tvLeaveEarly: TextView? = null
    var tvNoWork: TextView? = null
    var tvBusinessTravel: TextView? = null
    var tvLeave: TextView? = null
    var tvOvertime: TextView? = null
    var llAttendenceStatistics: LinearLayout? = null

    constructor (ctx: Context?, parent: ViewGroup?) : super(ctx, parent) {}

    constructor (activity: Activity?) : super(activity) {}

    fun setData(bean: AttendanceStatisticsEntity.ContentBean?) {
        this.bean = bean
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.item_attendance_statistics
    }

    override fun initialize() {
        findView()

        if (tvName != null) {
            tvName!!.text = bean?.userName
            // The lambda reads the bean property when clicked, not when attached. Each initialize
            // sets a new listener that replaces the previous one, and it posts the current userId
            // and userName.
            tvName!!.setOnClickListener { EventBus.getDefault().post(StatisticDetailEvent(bean?.userId, bean?.userName)) }
        }
        if (tvShouldAttendance != null) {
            // Duration fields arrive as minute strings and are shown as hours. The late,
            // leave-early and no-sign-in fields below are integer counts.
            tvShouldAttendance!!.text = getHourStr(bean?.attendanceTime)
        }
        if (tvActualAttendance != null) {
            tvActualAttendance!!.text = getHourStr(bean?.realAttendanceTime)
        }
        // The color is set before the text. For example, lateNum 3 gives a red "3", while a null
        // lateNum gives a black "0" through the elvis default.
        getTextShowColor(bean?.lateNum, tvLate)
        if (tvLate != null) {
            tvLate!!.text = "" + (bean?.lateNum ?: 0)
        }
        getTextShowColor(bean?.leaveEarlyNum, tvLeaveEarly)
        if (tvLeaveEarly != null) {
            tvLeaveEarly!!.text = "" + (bean?.leaveEarlyNum ?: 0)
        }
        getTextShowColor(bean?.noSigninNum, tvNoWork)
        if (tvNoWork != null) {
            tvNoWork!!.text = "" + (bean?.noSigninNum ?: 0)
        }
        if (tvBusinessTravel != null) {
            tvBusinessTravel!!.text = getHourStr(bean?.outWork)
        }
        if (tvLeave != null) {
            tvLeave!!.text = getHourStr(bean?.leaveTime)
        }
        if (tvOvertime != null) {
            tvOvertime!!.text = getHourStr(bean?.overworkTime)
        }


    }

    private fun findView() {
        tvName = getRoot().findViewById(R.id.tv_name)
        tvShouldAttendance = getRoot().findViewById(R.id.tv_should_attendance)
        tvActualAttendance = getRoot().findViewById(R.id.tv_actual_attendance)
        tvLate = getRoot().findViewById(R.id.tv_late)
        tvLeaveEarly = getRoot().findViewById(R.id.tv_leave_early)
        tvNoWork = getRoot().findViewById(R.id.tv_no_work)
        tvBusinessTravel = getRoot().findViewById(R.id.tv_business_travel)
        tvLeave = getRoot().findViewById(R.id.tv_leave)
        tvOvertime = getRoot().findViewById(R.id.tv_overtime)
        llAttendenceStatistics = getRoot().findViewById(R.id.ll_attendence_statistics)
    }

    override fun onDestory() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun getThisChildObject(): Any {
        return this
    }

    /**
     * Only a positive count turns the text red; zero, negative and null all fall to black. A null
     * TextView makes every branch a no-op through the safe call.
     */
    private fun getTextShowColor(num: Int?, tv: TextView?) {
        if (num != null) {
            if (num > 0) {
                tv?.setTextColor(mContext.resources.getColor(R.color.red))
            } else {
                tv?.setTextColor(mContext.resources.getColor(R.color.black))
            }
        } else {
            tv?.setTextColor(mContext.resources.getColor(R.color.black))
        }
    }

    // Converts a minute count into hours with one decimal place; "0" when blank or unparsable.
    private fun getHourStr(minStr: String?): String {
        if (StringUtils.isBlank(minStr)) {
            return "0"
        }
        var result = "0"
        try {
            // Dividing by 60f forces float division, so "90" minutes becomes 1.5 rather than 1. A
            // value such as "1.5", or one outside the Long range, makes parseLong throw, and the
            // catch below returns "0".
            val min = java.lang.Long.parseLong(minStr!!) / 60f
            // The hour value is formatted by StringUtils.formatENotationString with 1 as its digit
            // argument. This is the only formatting step before the text is shown.
            result = StringUtils.formatENotationString(min, 1)
        } catch (e: Exception) {
            result = "0"
        }

        return result
    }
}
