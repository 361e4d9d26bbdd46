/*
 * A bottom-sheet dialog lets the user pick a date and/or time on up to six stereo wheels (year,
 * month, day, hour, minute and second) and hands the picked values to a CallBack. The constructor
 * type decides which wheels initContentView hides. Year and month labels are built once at
 * construction, while the day, hour, minute and second lists are built when the content view is
 * set up. Each wheel reports picks to onSelect, which stores the number and rebuilds the day list
 * after a year or month change. setSelectTime only keeps its hour, minute and second if it runs
 * before initContentView with have set to true.
 */
package com.teldatro.widget.dialog

import android.view.View
import androidx.core.view.isVisible
import com.teldatro.lib_common.R
import com.teldatro.utils.DateFormatUtil
import com.teldatro.widget.wheelview.stereo.StereoWheelView
import com.socks.library.KLog
import java.util.Calendar

class StereoWheelViewDialog(type: Int) : TeldaTroBottomSheetDialogFragment(),StereoWheelView.OnSelectListener {
    private var currentType = 0
    var mCallBack: CallBack? = null


    fun setOnClick(callBack: CallBack) {
        mCallBack = callBack
    }


    override fun getDialogContentResId(): Int {
        return R.layout.stereo_wheel_view
    }

    override fun onCancelClick() {
        mCallBack?.cancel()
    }

    override fun onSureClick() {
        // All six current fields are sent, including those of hidden wheels, which hold the clock
        // values read in initContentView.
        mCallBack?.confirm(mCurrentYear, mCurrentMonth, mCurrentDay, mCurrentHour, mCurrentMinute, mCurrentSecond)
    }

    override fun setTitle(): String {
        return getString(R.string.str_everyday_remind_time)
    }

    override fun setSubTitle(): String {
        return ""
    }


    private lateinit var viewYear: StereoWheelView
    private lateinit var viewMonth: StereoWheelView
    private lateinit var viewDay: StereoWheelView
    private lateinit var viewHour: StereoWheelView
    private lateinit var viewMin: StereoWheelView
    private lateinit var viewSecond: StereoWheelView

    var mDataYear: MutableList<String> = ArrayList()
    var mDataMonth: MutableList<String> = ArrayList()
    var mDataHour: MutableList<String> = ArrayList()
    var mDataMinute: MutableList<String> = ArrayList()
    var mDataSecond: MutableList<String> = ArrayList()
    private var mCurrentYear = 0
    private var mCurrentMonth = 0
    private var mCurrentDay = 0
    private var mCurrentHour = 0
    private var mCurrentMinute = 0
    private var mCurrentSecond = 0

    /**
     * When true, initContentView keeps the hour, minute and second from setSelectTime instead of
     * reading them from the clock.
     */
    private var haveValue = false

    /**
     * TYPE_YMDHMS, TYPE_YMDHMSM and any value with no branch in initContentView leave all six
     * wheels visible.
     */
    companion object {
        const val TYPE_YM = 0
        const val TYPE_YMD = 1
        const val TYPE_YMDHM = 2
        const val TYPE_HMS = 3
        const val TYPE_YMDHMS = 4
        const val TYPE_YMDHMSM = 5

        const val TYPE_M = 6

        const val TYPE_HM = 7

        /**
         * The year list is inclusive at both ends, so it has 61 labels from "1970" to "2030".
         */
        const val minYear = 1970
        const val maxYear = 2030
    }

    init {
        for (i in minYear until maxYear + 1) {
            mDataYear.add(i.toString())
        }
        // Month labels are zero-padded, "01" to "12", and onSelect turns them back into 1 to 12.
        for (i in 1 until 13) {
            if (i < 10) {
                mDataMonth.add("0$i")
            } else {
                mDataMonth.add(i.toString())
            }
        }
        currentType = type
    }

    override fun initContentView(view: View) {

        viewYear = view.findViewById(R.id.view_year)
        viewMonth = view.findViewById(R.id.view_month)
        viewDay = view.findViewById(R.id.view_day)
        viewHour = view.findViewById(R.id.view_hour)
        viewMin = view.findViewById(R.id.view_min)
        viewSecond = view.findViewById(R.id.view_second)
        viewYear.setOnSelectListener(this)
        viewMonth.setOnSelectListener(this)
        viewDay.setOnSelectListener(this)
        viewHour.setOnSelectListener(this)
        viewMin.setOnSelectListener(this)
        viewSecond.setOnSelectListener(this)
        val calendar = Calendar.getInstance()

        when (currentType) {
            TYPE_M -> {
                viewYear.isVisible = false
                viewDay.isVisible = false
                viewHour.isVisible = false
                viewMin.isVisible = false
                viewSecond.isVisible = false
            }
            TYPE_HM -> {
                viewYear.isVisible = false
                viewMonth.isVisible = false
                viewDay.isVisible = false
                viewSecond.isVisible = false
            }
            TYPE_YM -> {
                viewDay.isVisible = false
                viewHour.isVisible = false
                viewMin.isVisible = false
                viewSecond.isVisible = false
            }
            TYPE_YMD -> {
                viewHour.isVisible = false
                viewMin.isVisible = false
                viewSecond.isVisible = false
            }
            TYPE_YMDHM -> {
                viewSecond.isVisible = false
            }
            TYPE_HMS -> {
                viewYear.isVisible = false
                viewMonth.isVisible = false
                viewDay.isVisible = false
            }
        }
        viewYear.setData(mDataYear)
        // Year, month and day are always reset from the clock, whatever haveValue says.
        mCurrentYear = calendar[Calendar.YEAR]
        viewYear.setDefaultValue(mCurrentYear.toString(), "year", "-1")
        viewMonth.setData(mDataMonth)
        // Calendar.MONTH counts from zero, so adding 1 matches the 1-based labels and
        // getOneMonthDays.
        mCurrentMonth = calendar[Calendar.MONTH] + 1
        viewMonth.setDefaultValue(mCurrentMonth.toString(), "month", "-1")
        // The day is set before updateDay so that updateDay can clamp it to the month's length.
        mCurrentDay = calendar[Calendar.DAY_OF_MONTH]
        updateDay(mCurrentYear, mCurrentMonth)

        if (!haveValue) {
            mCurrentHour = calendar[Calendar.HOUR_OF_DAY]
        }
        // With end 25 and removeTimeNum 24, the list reads "01" to "23" followed by "00", which
        // takes the place of 24, so midnight comes last.
        addTimeData(mDataHour, 25, 24)
        viewHour.setData(mDataHour)
        viewHour.setDefaultValue(mCurrentHour.toString(), "hour_24", "24")

        if (!haveValue) {
            mCurrentMinute = calendar[Calendar.MINUTE]
        }
        // Minutes and seconds use the same scheme: "01" to "59", then "00" in place of 60.
        addTimeData(mDataMinute, 61, 60)
        viewMin.setData(mDataMinute)
        viewMin.setDefaultValue(mCurrentMinute.toString(), "minute", "60")
        if (!haveValue) {
            mCurrentSecond = calendar[Calendar.SECOND]
        }
        addTimeData(mDataSecond, 61, 60)
        viewSecond.setData(mDataSecond)
        viewSecond.setDefaultValue(mCurrentSecond.toString(), "second", "60")
    }

    private fun updateDay(year: Int, month: Int) {
        val list: MutableList<String> = ArrayList()
        // Passing 32 as removeTimeNum never matches a day number, so a 29-day month gives the
        // plain labels "01" to "29".
        addTimeData(list, DateFormatUtil.getOneMonthDays(year, month) + 1, 32)
        // For example, if day 31 is selected and the month changes to one with 30 days, the day
        // becomes 30 before the wheel's default is set.
        mCurrentDay = mCurrentDay.coerceAtMost(DateFormatUtil.getOneMonthDays(year, month))
        viewDay.setData(list)
        viewDay.setDefaultValue(mCurrentDay.toString(), "day", "-1")
    }

    /**
     * Clears the list, then adds labels for 1 to end - 1. Numbers below 10 get a leading zero, and
     * the one equal to removeTimeNum is written as "00".
     */
    private fun addTimeData(data: MutableList<String>, end: Int, removeTimeNum: Int) {
        data.clear()
        for (i in 1 until end) {
            if (i < 10) {
                data.add("0$i")
            } else if (i == removeTimeNum) {
                data.add("00")
            } else {
                data.add(i.toString())
            }
        }
    }

    /**
     * Each label is parsed with toInt, so "08" becomes 8 and "00" becomes 0. A year or month
     * change rebuilds the day list from the other stored value.
     */
    override fun onSelect(view: View, data: String) {
        if (view == viewYear) {
            mCurrentYear = data.toInt()
            updateDay(mCurrentYear, mCurrentMonth)
        } else if (view == viewMonth) {
            mCurrentMonth = data.toInt()
            updateDay(mCurrentYear, mCurrentMonth)
        } else if (view == viewDay) {
            mCurrentDay = data.toInt()
        } else if (view == viewHour) {
            mCurrentHour = data.toInt()
        } else if (view == viewMin) {
            mCurrentMinute = data.toInt()
        } else if (view == viewSecond) {
            mCurrentSecond = data.toInt()
        }
    }

    /**
     * Expects colon-separated text with at least three numeric parts, such as "07:30:00". Fewer
     * parts throw IndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
     */
    fun setSelectTime(everyDayRemindTime: String, have: Boolean) {
        haveValue = have
        val timeArray = everyDayRemindTime.split(":")
        mCurrentHour = timeArray[0].toInt()
        mCurrentMinute = timeArray[1].toInt()
        mCurrentSecond = timeArray[2].toInt()
        KLog.d("StereoWheelViewDialog", "222mCurrentHour:${mCurrentHour} mCurrentMinute:${mCurrentMinute}")
    }

    /**
     * cancel runs on the cancel click. confirm receives a 1-based month and a 0 to 23 hour.
     */
    interface CallBack {
        fun cancel()
        fun confirm(
            year: Int,
            month: Int,
            day: Int,
            hour: Int,
            minute: Int,
            second: Int
        )
    }

}
