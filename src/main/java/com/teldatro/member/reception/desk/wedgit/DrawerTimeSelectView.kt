/*
 * Shows a date-range picker panel made of four preset range tabs, a start date and an end date
 * text view, and reset and submit buttons, and reports the chosen range to a DrawerTimeListener.
 * The state is shared by tempIndex, which is the highlighted preset or -1, and by mStartTimeStr
 * and mEndTimeStr. Preset clicks arrive through onViewClick and copy the preset's range into both
 * fields. Tapping a date opens a DatePickerDialog that the opposite end bounds. Submit and both
 * setTime overloads send the displayed texts to the listener.
 */
package com.teldatro.member.reception.desk.wedgit

import android.app.Activity
import android.app.DatePickerDialog
import android.util.Log
import android.view.View
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.member.reception.desk.R
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.WorkCircleUtils
import com.teldatro.widget.workcircle.IWorkCircleSortClick
import com.teldatro.widget.workcircle.WorkCircleDateSortView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DrawerTimeSelectView : BaseCustomView<ViewBinding>, IWorkCircleSortClick {

    lateinit var mSortLl: LinearLayout
    lateinit var mStartTimeTv: TextView
    lateinit var mEndTimeTv: TextView
    lateinit var mReset: TextView
    lateinit var mSubmit: TextView

    /**
     * Index into sortViews of the highlighted preset. A value of -1 means a picked or given date,
     * and setDiselect then clears every tab.
     */
    private var tempIndex = 0
    /**
     * queryTime parses this with the yyyy-MM-dd pattern to seed the start picker and to set the
     * end picker's minimum. A null or differently shaped value leads to the parse-error toast
     * instead of a dialog.
     */
    private var mStartTimeStr: String? =
        null
    private var mEndTimeStr: String? =
        null

    private val sortViews: MutableList<WorkCircleDateSortView> = mutableListOf()
    private val mListener: DrawerTimeListener?

    companion object {
        private const val START = 1
        private const val END = 2
    }

    /**
     * Stores the listener and then builds the child views. Nothing is submitted at construction.
     */
    constructor(context: Activity, mListener: DrawerTimeListener?) : super(context) {
        this.mListener = mListener

        initialize()
    }

    override fun provideLayoutResourceID(): Int = R.layout.view_reception_desk_select_time

    override fun initialize() {
        mSortLl = this.root.findViewById(R.id.view_reception_desk_time_select_sort_ll)
        mStartTimeTv = this.root.findViewById(R.id.view_reception_desk_time_select_start_time_tv)
        mEndTimeTv = this.root.findViewById(R.id.view_reception_desk_time_select_end_time_tv)
        mReset = this.root.findViewById(R.id.view_reception_desk_time_select_reset_tv)
        mSubmit = this.root.findViewById(R.id.view_reception_desk_time_select_submit_tv)

        sortViews.clear()
        // Each tab gets its index 0 to 3 and this view as its click callback, so the position
        // given to onViewClick indexes straight into sortViews.
        repeat(4) {
            val sortView = WorkCircleDateSortView(mActivity, this, it)

            sortViews.add(sortView)

            mSortLl.addView(sortView)
        }

        resetSort()
    }

    override fun dealClickAction(v: View) {
        when (v) {
            // The start picker is capped by the current end date. The end picker below is floored
            // by the start date.
            mStartTimeTv -> queryTime(mStartTimeStr, mEndTimeStr, START)

            mEndTimeTv -> queryTime(mEndTimeStr, mStartTimeStr, END)

            mReset -> resetSort()

            // Sends the displayed texts. After a picker choice these use slashes, not the dashes
            // kept in the string fields.
            mSubmit -> mListener!!.submit(
                mStartTimeTv.text.toString(), mEndTimeTv.text.toString()
            )
        }
    }

    /**
     * Uses today for both ends and submits at once. tempIndex is left untouched, so any preset
     * highlight stays.
     */
    fun setTime() {
        mStartTimeStr = SimpleDateFormat("yyyy-MM-dd").format(Date())
        mEndTimeStr = mStartTimeStr

        mStartTimeTv.text = mStartTimeStr
        mEndTimeTv.text = mEndTimeStr

        mListener?.submit(
            mStartTimeTv.text.toString(), mEndTimeTv.text.toString()
        )
    }

    /**
     * Clears every preset highlight before showing the single given date as both start and end,
     * then submits.
     */
    fun setTime(time: String) {
        setNoSelect()

        mStartTimeStr = time
        mEndTimeStr = time

        mStartTimeTv.text = mStartTimeStr
        mEndTimeTv.text = mEndTimeStr

        mListener?.submit(
            mStartTimeTv.text.toString(), mEndTimeTv.text.toString()
        )
    }

    /**
     * 重置时间
     */
    private fun resetSort() {
        // The result is a comma-joined pair, with the start at index 0 and the end at index 1.
        // Fewer parts would throw here.
        val circle = WorkCircleUtils.getDate(Date(), true)

        val times = circle.split(",")

        mStartTimeTv.text = times[0]
        mEndTimeTv.text = times[1]

        mStartTimeStr = times[0]
        mEndTimeStr = times[1]


        // Marks the first preset as active so that its tab is highlighted alongside the reset
        // range.
        tempIndex = 0

        setDiselect()
    }

    private fun queryTime(selectedTime: String?, conditionTime: String?, type: Int) {
        try {
            val calendar = Calendar.getInstance()
            // A null or unparsable selectedTime throws here and is caught below. Only the toast is
            // shown.
            calendar.time = SimpleDateFormat("yyyy-MM-dd").parse(selectedTime)

            val dialog = DatePickerDialog(
                mActivity, object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                        // Picker months are zero-based, so 1 is added and single digits are
                        // zero-padded: month 8 with day 7 gives "09" and "07".
                        val time =
                            "$year-" + "${if (month + 1 < 10) {
                                "0${month + 1}"
                            } else {
                                month + 1
                            }}-" + "${if (dayOfMonth < 10) {
                                "0$dayOfMonth"
                            } else {
                                "$dayOfMonth"
                            }}"

                        try {
                            // A hand-picked date no longer matches any preset, so every tab is
                            // unselected.
                            tempIndex = -1

                            setDiselect()

                            when (type) {
                                START -> {
                                    // The view shows slashes while mStartTimeStr keeps dashes, so
                                    // the later parse in queryTime still matches its pattern.
                                    mStartTimeTv.text = time.replace("-", "/")
                                    mStartTimeStr = time
                                }

                                END -> {
                                    mEndTimeTv.text = time.replace("-", "/")
                                    mEndTimeStr = time
                                }
                            }
                        } catch (e: Exception) {
                            Log.e("SHAWN", "$e")
                        }
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )

            // For START the other argument is the end date, and for END it is the start date, so
            // the two pickers cannot cross.
            if (type == START) {
                dialog.datePicker.maxDate = SimpleDateFormat("yyyy-MM-dd").parse(conditionTime).time
            } else {
                dialog.datePicker.minDate = SimpleDateFormat("yyyy-MM-dd").parse(conditionTime).time
            }

            dialog.show()
        } catch (e: Exception) {
            CommonUtils.showToast(
                mActivity,
                mActivity.getString(R.string.membership_prase_date_exception)
            )
        }
    }

    override fun onViewClick(position: Int) {
        // Clicking the already-active preset does nothing.
        if (tempIndex != position) {
            // select() is expected to return "start,end". A null value throws because of the
            // non-null assertion.
            val circle = sortViews[position].select()!!.split(",")
            mStartTimeStr = circle[0]
            mEndTimeStr = circle[1]

            // When the previous state was a custom date there is no previous tab to unselect.
            if (tempIndex != -1) {
                sortViews[tempIndex].unSelect()
            }
            tempIndex = position

            mStartTimeTv.text = mStartTimeStr
            mEndTimeTv.text = mEndTimeStr

            setDiselect()
        }
    }

    fun setSelectIndex(position: Int) {
        onViewClick(position)
    }

    /**
     * 设置其他不可选
     */
    fun setDiselect() {
        // Selects the tab at tempIndex and unselects the rest. With -1, none is selected.
        val size = sortViews.size
        for (i in 0 until size) {
            if (i == tempIndex) {

                sortViews[i].select()
            } else {
                sortViews[i].unSelect()
            }
        }
    }

    /**
     * 设置全部不可选
     */
    fun setNoSelect() {
        tempIndex = -1

        setDiselect()
    }

    interface DrawerTimeListener {
        fun submit(startTime: String, endTime: String)
    }

    override fun getThisChildObject(): Any = this

    /**
     * Returns the displayed texts, which can be in slash form after a picker choice.
     */
    fun getDefaultTime(): Array<String> = arrayOf(mStartTimeTv.text.toString(), mEndTimeTv.text.toString())

    override fun onDestory() {

    }
}
