/*
 * Bottom-sheet dialog that lets the user pick one date on a month-paged calendar and hands it to
 * CallBack when confirmed. A caller may seed the date with setDefaultDay before the content view
 * is built. initContentView fills any unset part from the calendar's current date, scrolls there
 * and writes the header. After that, paging sets year and month, a tap sets the day, and
 * onSureClick reports all three.
 */
package com.teldatro.widget.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_common.R
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LanguageUtils

class TeldaTroCalendarSelectDialog : TeldaTroBottomSheetDialogFragment(),
    CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

    private lateinit var tvYearMonth: TextView
    private lateinit var ivPrevMonth: ImageView
    private lateinit var ivNextMonth: ImageView
    private lateinit var calendarView: CalendarView

    var mCallBack: CallBack? = null

    /**
     * Zero means unset: initContentView replaces each zero field with the matching part of the
     * calendar's current date.
     */
    var mYear: Int = 0
    var mMonth: Int = 0
    var mDay: Int = 0

    interface CallBack {
        fun confirm(year: Int, month: Int, day: Int)
        fun cancel()
    }

    fun setOnClick(callBack: CallBack) {
        mCallBack = callBack
    }

    /**
     * A null argument keeps the stored value. Only values set before initContentView decide where
     * the calendar opens; later ones reach the callback but do not move the view.
     */
    fun setDefaultDay(year: Int?, month: Int?, day: Int?) {
        year?.let {
            mYear = it
        }
        month?.let {
            mMonth = it
        }
        day?.let {
            mDay = it
        }
    }

    override fun getDialogContentResId(): Int {
        return R.layout.teldatro_calendar_select_view
    }

    override fun onCancelClick() {
        mCallBack?.cancel()
    }

    override fun onSureClick() {
        mCallBack?.confirm(mYear, mMonth, mDay)
    }

    override fun setTitle(): String {
        return getString(R.string.select_date_title)
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun initContentView(view: View) {
        tvYearMonth = view.findViewById(R.id.tv_year_month)
        ivPrevMonth = view.findViewById(R.id.iv_previous_month)
        ivNextMonth = view.findViewById(R.id.iv_next_month)
        calendarView = view.findViewById(R.id.calendarView)

        calendarView.setOnMonthChangeListener(this)
        calendarView.setOnCalendarSelectListener(this)
        if (mYear == 0) {
            mYear = calendarView.curYear
        }
        if (mMonth == 0) {
            mMonth = calendarView.curMonth
        }
        if (mDay == 0) {
            mDay = calendarView.curDay
        }

        // The header is written directly here for the starting month; later months reach it
        // through onMonthChange.
        calendarView.scrollToCalendar(mYear, mMonth, mDay)
        setYearMonth(mYear, mMonth)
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
     * Only the day is read from the tapped date. Year and month follow the visible page through
     * onMonthChange, so confirm combines the page's month with the last tapped day.
     */
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        mDay = calendar.day
    }

    override fun onMonthChange(year: Int, month: Int) {
        mYear = year
        mMonth = month
        setYearMonth(year, month)
    }


    /**
     * The parameters shadow the fields of the same names. For a CJK locale the text is year, the
     * year suffix, month and the month suffix with no spaces. Otherwise it is the year, a space
     * and DateChangeUtils' short name for the month, given as text such as "5".
     */
    private fun setYearMonth(mYear: Int, mMonth: Int) {
        val isCJK = LanguageUtils.isCJK(AppDataAttach.getApplicationContext())
        if (isCJK) {
            tvYearMonth.text = "${mYear}${getString(R.string.year)}${mMonth}${getString(R.string.month)}"
        } else {
            tvYearMonth.text = "${mYear} ${DateChangeUtils.getMonthShort(mMonth.toString())}"
        }
    }

    /**
     * The flag goes straight to isCancelable: true lets the sheet be dismissed by back or outside
     * touch, false blocks that.
     */
    fun setDragDialog(disable: Boolean) {
        isCancelable = disable
    }
}
