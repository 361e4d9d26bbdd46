/*
 * A bottom-sheet date picker that limits selection to the span between two "year-month-day"
 * strings given to the constructor. initContentView parses those strings, connects the
 * CalendarView listeners, starts mYear/mMonth/mDay at today and applies the range. Month changes
 * update mYear/mMonth and the header, and date selection updates mDay. Confirm passes the three
 * fields to CallBack.
 */
package com.teldatro.widget.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.teldatro.lib_common.R

class TeldaTroCalendarLimitTimeDialog(private val startTime:String?,private val endTime:String?):TeldaTroBottomSheetDialogFragment(), CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {
    interface CallBack {
        fun cancel()
        fun confirm(year: Int, month: Int,day:Int)
    }

    /**
     * These three fields are what confirm receives. Year and month come from the displayed month
     * (onMonthChange), and day comes from the last selected date (onCalendarSelect).
     */
    var mYear = 0
    var mMonth = 0
    var mDay = 0

    var mCallBack: CallBack? = null

    fun setOnClick(callBack: CallBack) {
        this.mCallBack = callBack
    }

    override fun getDialogContentResId(): Int {

        return R.layout.teldatro_calendar_limt_time_view
    }



    override fun onCancelClick() {
        mCallBack?.cancel()
    }

    override fun onSureClick() {
        mCallBack?.confirm(mYear, mMonth,mDay)
    }

    override fun setTitle(): String {
        return getString(R.string.select_date_title)
    }

    override fun setSubTitle(): String {
        return ""
    }

    private lateinit var tvYearMonth: TextView
    private lateinit var ivPrevMonth: ImageView
    private lateinit var ivNextMonth: ImageView
    private lateinit var calendarView: CalendarView

    /**
     * These hold the split start and end strings: index 0 is the year, 1 the month and 2 the day.
     */
    var minYear : List<String> = ArrayList()

    var maxYear : List<String> = ArrayList()

    /**
     * startTime and endTime must be non-null and have at least three numeric parts split by "-".
     * Otherwise !! throws, indexing fails or toInt throws. For example, "2020-01-05" splits into
     * "2020", "01", "05", which parse to 2020, 1, 5.
     */
    override fun initContentView(view: View) {
        minYear = startTime!!.split("-")
        maxYear = endTime!!.split("-")
        tvYearMonth = view.findViewById(R.id.tv_year_month)
        ivPrevMonth = view.findViewById(R.id.iv_previous_month)
        ivNextMonth = view.findViewById(R.id.iv_next_month)
        calendarView = view.findViewById(R.id.calendarView)
        calendarView.setOnMonthChangeListener(this)
        calendarView.setOnCalendarSelectListener(this)
        // Starting at today means confirming without touching the calendar returns today's date.
        mYear = calendarView.curYear
        mMonth = calendarView.curMonth
        mDay = calendarView.curDay

        setYearMonth(mYear, mMonth)

        calendarView.setRange(minYear[0].toInt(), minYear[1].toInt(), minYear[2].toInt(), maxYear[0].toInt(), maxYear[1].toInt(), maxYear[2].toInt())

        ivPrevMonth.setOnClickListener {
            calendarView.scrollToPre(true)
        }

        ivNextMonth.setOnClickListener {
            calendarView.scrollToNext(true)
        }
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {

    }

    /**
     * Only the day is kept here; year and month come from onMonthChange.
     */
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        mDay = calendar.day
    }

    override fun onMonthChange(year: Int, month: Int) {
        mYear = year
        mMonth = month

        setYearMonth(year, month)
    }

    private fun setYearMonth(mYear: Int, mMonth: Int) {
        // For year 2024 and month 3 the text is "2024", the localized year suffix, "3", then the
        // localized month suffix.
        tvYearMonth.text = mYear.toString() + getString(R.string.year) + mMonth.toString() + getString(R.string.month)
    }

    fun setDragDialog(disable:Boolean){
        // The flag goes straight to setCancelable, so true lets the dialog be cancelled and false
        // blocks it.
        setCancelable(disable)
    }
}
