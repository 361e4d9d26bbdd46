/*
 * Presents a bottom-sheet picker that pairs a month calendar with hour, minute and optional second
 * wheels, and reports the chosen date and time through CallBack. Callers configure it before it is
 * shown: setDefaultDay and setSelectTime seed the values, setOnClick registers the receiver, and
 * updateTitle replaces the default title. initContentView fills any zero date part with today,
 * positions the calendar and builds the wheel lists. Unless setSelectTime passed have = true, it
 * also seeds the time fields from the current clock. Calendar and wheel listeners overwrite the
 * m-fields as the user moves, and onSureClick forwards them unchanged to confirm.
 */
package com.teldatro.widget.dialog

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.haibin.calendarview.CalendarView
import com.teldatro.lib_common.R
import com.teldatro.widget.wheelview.stereo.StereoWheelView
import java.util.Calendar

class CalendarAndTimeSelectDialog(type: Int) : TeldaTroBottomSheetDialogFragment(),
    CalendarView.OnCalendarSelectListener,
    CalendarView.OnMonthChangeListener,
    StereoWheelView.OnSelectListener {

    /**
     * Receives the outcome: cancel on the cancel action, or confirm with the date fields and the
     * three time fields as they stand when the confirm action fires.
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

    private lateinit var calendarView: CalendarView
    private lateinit var tvYearMonth: TextView
    private lateinit var ivPrevMonth: ImageView
    private lateinit var ivNextMonth: ImageView
    private lateinit var viewHour: StereoWheelView
    private lateinit var viewMin: StereoWheelView
    private lateinit var viewSecond: StereoWheelView
    /**
     * Zero in any of these three means unset, and initContentView replaces it with the calendar's
     * current date part.
     */
    var mYear: Int = 0
    var mMonth: Int = 0
    var mDay: Int = 0
    var mCallBack: CallBack? = null
    /**
     * Once taken from a wheel, hours are 0-23 and minutes and seconds 0-59, because the wheel
     * label "00" parses to 0.
     */
    private var mCurrentHour: Int = 0
    private var mCurrentMinute: Int = 0
    private var mCurrentSecond: Int = 0
    var mDataHour: MutableList<String> = mutableListOf()
    var mDataMinute: MutableList<String> = mutableListOf()
    var mDataSecond: MutableList<String> = mutableListOf()
    private var title: String = ""
    /**
     * Set by setSelectTime; when true, initContentView keeps the time fields instead of reading
     * the clock.
     */
    private var haveValue = false

    /**
     * type = 3 ; h,i,s
     * type = 7 ; h,i
     *
     * @param type
     */
    private var currentType: Int = type


    fun setOnClick(callBack: CallBack) {
        this.mCallBack = callBack
    }

    /**
     * A null argument leaves its field as it was; the calendar is positioned from these only in
     * initContentView, so they must be set before the view is created to move it.
     */
    fun setDefaultDay(year: Int?, month: Int?, day: Int?) {
        year?.let {
            this.mYear = it
        }
        month?.let {
            this.mMonth = it
        }
        day?.let {
            this.mDay = it
        }
    }

    override fun getDialogContentResId(): Int {
        return R.layout.calendar_and_time_select_view
    }

    override fun onCancelClick() {
        mCallBack?.cancel()
    }

    override fun onSureClick() {
        mCallBack?.confirm(mYear, mMonth, mDay, mCurrentHour, mCurrentMinute, mCurrentSecond)
    }

    //这里是获取title和subtitle
    override fun setTitle(): String {
        // An empty title, which is the initial value, falls back to the string resource.
        return title.ifEmpty { getString(R.string.str_every_time_remind_select) }
    }

    override fun setSubTitle(): String {
        return ""
    }

    // 监听BottomSheet的状态变化
    private var bottomSheetBehavior: BottomSheetBehavior<View> = BottomSheetBehavior()

    /**
     * Opens the sheet fully expanded and registers the callback that keeps it there; if the dialog
     * or its design_bottom_sheet view is missing, the behavior created at the field declaration
     * stays in use.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                // 添加状态监听
                bottomSheetBehavior.addBottomSheetCallback(bottomSheetBehaviorCallback)
                // 使BottomSheet默认完全展开
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    // 拖动时保持完全展开
    private val bottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Any drag is answered by forcing the state back to expanded, so the user
                    // cannot pull the sheet down to a collapsed height.
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

    override fun initContentView(view: View) {
        tvYearMonth = view.findViewById(R.id.tv_year_month)
        ivPrevMonth = view.findViewById(R.id.iv_previous_month)
        ivNextMonth = view.findViewById(R.id.iv_next_month)
        calendarView = view.findViewById(R.id.calendarView)
        viewHour = view.findViewById(R.id.view_hour)
        viewMin = view.findViewById(R.id.view_min)
        viewSecond = view.findViewById(R.id.view_second)
        viewHour.setOnSelectListener(this)
        viewMin.setOnSelectListener(this)
        viewSecond.setOnSelectListener(this)
        calendarView.setOnMonthChangeListener(this) //组件数据变化
        calendarView.setOnCalendarSelectListener(this) //点击回调
        // Example: setDefaultDay(null, 5, null) leaves year and day at 0, so they come from today
        // while the month stays 5.
        if (mYear == 0) {
            mYear = calendarView.curYear //初始化日历
        }
        if (mMonth == 0) {
            mMonth = calendarView.curMonth //月
        }
        if (mDay == 0) {
            mDay = calendarView.curDay //日
        }
        calendarView.scrollToCalendar(mYear, mMonth, mDay) //日历定位
        setYearMonth(mYear, mMonth)
        ivPrevMonth.setOnClickListener {
            calendarView.scrollToPre(true) //上一个月
        }
        ivNextMonth.setOnClickListener {
            calendarView.scrollToNext(true) //下一个月
        }
        val calendar = Calendar.getInstance()
        // A type other than TYPE_HMS or TYPE_HM leaves the second wheel as the layout defines it;
        // with TYPE_HM the seconds are hidden but still passed to confirm.
        when (currentType) {
            TYPE_HMS -> {
                viewSecond.visibility = View.VISIBLE
            }

            TYPE_HM -> {
                viewSecond.visibility = View.GONE
            }
        }
        //初始化时分秒
        if (!haveValue) {
            //如果haveValue = true 时分秒已经在setSelectTime中赋值，不需要再初始化时赋值
            mCurrentHour = calendar[Calendar.HOUR_OF_DAY] //小时(y年m月d日h时m分s秒;)
        }
        // Hour labels run 01-23 and then 00, 24 entries in all; minute and second labels run 01-59
        // and then 00.
        addTimeData(mDataHour, 25, 24)
        viewHour.setData(mDataHour)
        viewHour.setDefaultValue(mCurrentHour.toString(), "hour_24", "24")
        if (!haveValue) {
            mCurrentMinute = calendar[Calendar.MINUTE] //分 min(y年m月d日h时min分s秒;)
        }
        addTimeData(mDataMinute, 61, 60)
        viewMin.setData(mDataMinute)
        viewMin.setDefaultValue(mCurrentMinute.toString(), "minute", "60")
        if (!haveValue) {
            mCurrentSecond = calendar[Calendar.SECOND] //秒 s(y年m月d日h时m分s秒;)
        }
        addTimeData(mDataSecond, 61, 60)
        viewSecond.setData(mDataSecond)
        viewSecond.setDefaultValue(mCurrentSecond.toString(), "second", "60")
    }

    //初始化时分秒数据
    private fun addTimeData(list: MutableList<String>, size: Int, equal: Int) {
        // Builds labels for the values 1 through size-1, zero-padding single digits and writing
        // the value equal to equal as "00"; for example, size 25 and equal 24 give 01..09, 10..23,
        // 00. Clearing first stops repeated initContentView calls from duplicating entries.
        list.clear()
        for (i in 1 until size) {
            if (i < 10) { //单位数
                list.add("0$i")
            } else if (i == equal) {
                list.add("00")
            } else {
                list.add(i.toString())
            }
        }
    }

    override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {
    }

    /**
     * Only the day is taken here; year and month come from onMonthChange, which the calendar
     * reports when the shown month changes.
     */
    override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
        mDay = calendar.day

    }

    /**
     * Keeps mYear and mMonth in step with the visible page, so paging without tapping a day
     * confirms the earlier mDay within the new month.
     */
    override fun onMonthChange(year: Int, month: Int) {
        mYear = year
        mMonth = month
        setYearMonth(year, month)
    }

    //设置年月显示
    private fun setYearMonth(mYear: Int, mMonth: Int) {
        tvYearMonth.text = "$mYear" + getString(R.string.year) + "$mMonth" + getString(R.string.month)
    }

    /**
     * Forwards the flag to setCancelable, so true lets the dialog be cancelled and false blocks
     * it.
     */
    fun setDragDialog(disable: Boolean) {
        setCancelable(disable)
    }

    companion object {
        const val TYPE_HMS = 3
        const val TYPE_HM = 7
    }


    fun setSelectTime(
        everyTimeRemindTime: String,
        have: Boolean,
    ) {
        haveValue = have
        // Expects "H:M:S" with three numeric parts; fewer parts throw IndexOutOfBoundsException
        // and non-numeric parts throw NumberFormatException. Call it before the view is created
        // and with have = true, otherwise initContentView overwrites these fields with the clock.
        val times = everyTimeRemindTime.split(":")
        mCurrentHour = times[0].toInt()
        mCurrentMinute = times[1].toInt()
        mCurrentSecond = times[2].toInt()
    }

    override fun onSelect(
        view: View,
        data: String,
    ) {
        // Routes the selection by view identity; the label text parses directly, so "00" gives 0
        // and "07" gives 7.
        if (view == viewHour) {
            mCurrentHour = data.toInt()
        } else if (view == viewMin) {
            mCurrentMinute = data.toInt()
        } else if (view == viewSecond) {
            mCurrentSecond = data.toInt()
        }
    }

    fun updateTitle(newTitle: String) {
        this.title = newTitle
    }
}
