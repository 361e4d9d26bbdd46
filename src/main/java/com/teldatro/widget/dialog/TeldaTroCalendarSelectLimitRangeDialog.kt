/*
 * Bottom-sheet dialog for choosing a start and end date inside fixed bounds. Before it is shown,
 * the caller stores the allowed bounds with setCalendarRange and an optional preselection with
 * setSelectRange. initContentView switches the calendar to range mode, limits a pick to 1–15 days
 * and applies the bounds. It applies the preselection 100 ms later in the fragment's lifecycle
 * scope. Range taps then overwrite the same objects that held the bounds, and onSureClick returns
 * those objects.
 */
package com.teldatro.widget.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.teldatro.lib_common.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *  选择日期范围，且有时间限制的弹框
 */
class TeldaTroCalendarSelectLimitRangeDialog : TeldaTroBottomSheetDialogFragment(),
    CalendarView.OnCalendarRangeSelectListener {

    private lateinit var tvYearMonth: TextView
    private lateinit var ivPrevMonth: ImageView
    private lateinit var ivNextMonth: ImageView
    private lateinit var calendarView: CalendarView

    var mCallBack: CallBack? = null

    /**
     * These start as the allowed bounds and are read by setRange. Afterwards onCalendarRangeSelect
     * overwrites them with the user's picks, and these same instances go to confirm.
     */
    var mCalendarStart: Calendar = Calendar()
    var mCalendarEnd: Calendar = Calendar()

    /**
     * The references are fixed but their fields are mutable: setSelectRange writes into them, and
     * they are read once, after the delay in initContentView.
     */
    val mSelectedStartCalendar: Calendar = Calendar()
    val mSelectedEndCalendar: Calendar = Calendar()

    interface CallBack {
        fun confirm(calendarStart: Calendar, calendarEnd: Calendar)
        fun cancel()
    }

    fun setOnClick(callBack: CallBack) {
        mCallBack = callBack
    }

    override fun getDialogContentResId(): Int {
        return R.layout.teldatro_calendar_select_limit_view
    }

    override fun onCancelClick() {
        mCallBack?.cancel()
    }

    override fun onSureClick() {
        mCallBack?.confirm(mCalendarStart, mCalendarEnd)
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

        calendarView.setOnCalendarRangeSelectListener(this)

        calendarView.setSelectRangeMode()
        // A selection must span at least 1 and at most 15 days.
        calendarView.setSelectRange(1, 15)
        calendarView.setRange(
            mCalendarStart.year,
            mCalendarStart.month,
            mCalendarStart.day,
            mCalendarEnd.year,
            mCalendarEnd.month,
            mCalendarEnd.day
        )
        // apply the preselected range after a short delay
        lifecycleScope.launch {
            // The coroutine belongs to the fragment's lifecycle scope, so it is cancelled if the
            // fragment is destroyed within the 100 ms.
            delay(100)
            calendarView.setSelectCalendarRange(mSelectedStartCalendar, mSelectedEndCalendar)
        }

        ivPrevMonth.setOnClickListener {
            calendarView.scrollToPre(true)
        }
        ivNextMonth.setOnClickListener {
            calendarView.scrollToNext(true)
        }
    }

    /**
     * Fills the bounds objects field by field. They are only applied by initContentView, so calls
     * made after the view is built do not change the limits.
     */
    fun setCalendarRange(
        startYear: Int,
        startMonth: Int,
        startDay: Int,
        endYear: Int,
        endMonth: Int,
        endDay: Int,
    ) {
        mCalendarStart.year = startYear
        mCalendarStart.month = startMonth
        mCalendarStart.day = startDay

        mCalendarEnd.year = endYear
        mCalendarEnd.month = endMonth
        mCalendarEnd.day = endDay
    }

    fun setSelectRange(
        startYear: Int,
        startMonth: Int,
        startDay: Int,
        endYear: Int,
        endMonth: Int,
        endDay: Int,
    ) {
        mSelectedStartCalendar.year = startYear
        mSelectedStartCalendar.month = startMonth
        mSelectedStartCalendar.day = startDay

        mSelectedEndCalendar.year = endYear
        mSelectedEndCalendar.month = endMonth
        mSelectedEndCalendar.day = endDay
    }

    fun setDragDialog(disable: Boolean) {
        isCancelable = disable
    }

    override fun onCalendarSelectOutOfRange(calendar: Calendar?) {

    }

    override fun onSelectOutOfRange(calendar: Calendar?, isOutOfMinRange: Boolean) {

    }

    /**
     * A false isEnd marks the first date of a range, a true one the second; a null calendar stores
     * zero in each field. After only a first pick, mCalendarEnd keeps its previous value, at first
     * the upper bound. For example, a start pick of 3 May with a bound ending 31 May confirms 3
     * May to 31 May.
     */
    override fun onCalendarRangeSelect(calendar: Calendar?, isEnd: Boolean) {
        if (!isEnd) {
            mCalendarStart.year = calendar?.year ?: 0
            mCalendarStart.month = calendar?.month ?: 0
            mCalendarStart.day = calendar?.day ?: 0
        } else {
            mCalendarEnd.year = calendar?.year ?: 0
            mCalendarEnd.month = calendar?.month ?: 0
            mCalendarEnd.day = calendar?.day ?: 0
        }

    }

}
