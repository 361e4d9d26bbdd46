/*
 * A bottom-sheet picker for a start and end date. Callers preset the selection with
 * setCalendarRange or setTimeRange and set the chooseSevenDay and setDisableFutureDates flags
 * before the view is built. initContentView reads that state once to seed the CalendarView
 * selection, range and header. Range-select callbacks then rewrite mCalendarStart/mCalendarEnd,
 * which onSureClick passes to CallBack.confirm. When future dates are disabled, the maximum date
 * becomes today and later picks are logged and ignored.
 */
package com.teldatro.widget.dialog

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.teldatro.lib_common.R
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LanguageUtils
import com.socks.library.KLog
import android.view.View

class TeldaTroCalendarRangeMonthDialog : TeldaTroBottomSheetDialogFragment(), CalendarView.OnCalendarRangeSelectListener,
        CalendarView.OnMonthChangeListener {

    interface CallBack {
        fun cancel()
        fun confirm(mCalendarStart: Calendar, mCalendarEnd: Calendar?)
    }

    /**
     * mYear/mMonth follow the displayed month for the header and are not passed to confirm. mDay
     * is always today's day and only appears in a log line.
     */
    var mYear = 0
    var mMonth = 0
    var mDay = 0

    var mCallBack: CallBack? = null
    private val TAG = "TeldaTroCalendarRangeMonthDialog"

    fun setOnClick(callBack: CallBack) {
        this.mCallBack = callBack
    }

    override fun getDialogContentResId(): Int {
        return R.layout.teldatro_calendar_range_month_view
    }

    override fun onCancelClick() {
        mCallBack?.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KLog.i(TAG,"onCreate(savedInstanceState: Bundle?)~")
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

    private lateinit var tvYearMonth: TextView
    private lateinit var ivPrevMonth: ImageView
    private lateinit var ivNextMonth: ImageView
    private lateinit var calendarView: CalendarView

    /**
     * A fresh Calendar has year 0, which initContentView treats as "no start given" and replaces
     * with today. A null end means only a start has been picked.
     */
    var mCalendarStart = Calendar()
    var mCalendarEnd: Calendar? = Calendar()

    override fun initContentView(view: View) {
        KLog.i(TAG,"initContentView()~")
        tvYearMonth = view.findViewById(R.id.tv_year_month)
        ivPrevMonth = view.findViewById(R.id.iv_previous_month)
        ivNextMonth = view.findViewById(R.id.iv_next_month)
        calendarView = view.findViewById(R.id.calendarView)
        calendarView.setOnMonthChangeListener(this)
        calendarView.setOnCalendarRangeSelectListener(this)
        
        // 如果需要禁用未来日期,设置日期范围为今天
        if (disableFutureDates) {
            setMaxDateToToday()
        }

        // Year 0 is the "unset" marker. With it, the start becomes today and the header opens on
        // the current month; otherwise the header opens on the preset start's month.
        if (mCalendarStart.year == 0) {
            mCalendarStart.year = calendarView.curYear
            mCalendarStart.month = calendarView.curMonth
            mCalendarStart.day = calendarView.curDay

            mYear = calendarView.curYear
            mMonth = calendarView.curMonth
        } else {
            mYear = mCalendarStart.year
            mMonth = mCalendarStart.month
        }

        if (mCalendarStart != null) {
            calendarView.setSelectStartCalendar(mCalendarStart)
        }
        if (mCalendarEnd != null) {
            calendarView.setSelectEndCalendar(mCalendarEnd)
        }

        mDay = calendarView.curDay

        setYearMonth(mYear, mMonth)

        ivPrevMonth.setOnClickListener {
            calendarView.scrollToPre(true)
        }

        ivNextMonth.setOnClickListener {
            calendarView.scrollToNext(true)
        }

        // This applies only if chooseSevenDay(true) was called before the view was created, since
        // the flag is read just here.
        if (isRange){

            KLog.i(TAG,"initContentView#$mYear-$mMonth-$mDay ,end:${mCalendarEnd?.year}-${mCalendarEnd?.month}-${mCalendarEnd?.day}")

            // With no end given, the range runs from six days ago to today, so seven days are
            // selected inclusive of both ends. java.util.Calendar months are zero-based, hence the +1.
            if (mCalendarEnd?.year == 0){

                // java.util.Calendar rolls across month ends. On the 3rd of a month after a 30-day
                // month, subtracting 6 gives the 27th of the previous month. A null end makes the
                // year test above false, so the else branch passes the null end through.
                val calendar = java.util.Calendar.getInstance()
                calendar.add(java.util.Calendar.DAY_OF_MONTH, -6)
                val year = calendar.get(java.util.Calendar.YEAR)
                val month = calendar.get(java.util.Calendar.MONTH)+1
                val day = calendar.get(java.util.Calendar.DAY_OF_MONTH)

                KLog.i(TAG,"$year-$month-$day")
                calendarView.setSelectCalendarRange(year, month, day, calendarView.curYear, calendarView.curMonth, calendarView.curDay)

            }else{
                calendarView.setSelectCalendarRange(mCalendarStart, mCalendarEnd)
            }
        }
    }

    /**
     * 是否禁用未来日期
     */
    private var disableFutureDates = false
    
    /**
     * 设置是否禁用未来日期
     */
    fun setDisableFutureDates(disable: Boolean) {
        // If set before the view exists, initContentView applies the limit. If the view already
        // exists, the limit is applied at once. Passing false later does not widen a limit already
        // set.
        this.disableFutureDates = disable
        // 如果已经初始化了 calendarView,立即设置最大日期为今天
        if (::calendarView.isInitialized && disable) {
            setMaxDateToToday()
        }
    }
    
    /**
     * 设置日期范围的最大值为今天
     */
    private fun setMaxDateToToday() {
        // MONTH is zero-based in java.util.Calendar, while CalendarView months start at 1, hence
        // the +1.
        val calendar = java.util.Calendar.getInstance()
        val todayYear = calendar.get(java.util.Calendar.YEAR)
        val todayMonth = calendar.get(java.util.Calendar.MONTH) + 1
        val todayDay = calendar.get(java.util.Calendar.DAY_OF_MONTH)
        
        // 设置范围为 1971-01-01 到 今天
        calendarView.setRange(1971, 1, 1, todayYear, todayMonth, todayDay)
    }
    
    /**
     * 检查日期是否在允许选择的范围内
     */
    private fun isDateAllowed(calendar: Calendar): Boolean {
        // With the flag off, every date is accepted.
        if (!disableFutureDates) {
            return true
        }
        
        val todayCalendar = java.util.Calendar.getInstance()
        val todayYear = todayCalendar.get(java.util.Calendar.YEAR)
        val todayMonth = todayCalendar.get(java.util.Calendar.MONTH) + 1
        val todayDay = todayCalendar.get(java.util.Calendar.DAY_OF_MONTH)
        
        // 比较日期 - 不能选择今天之后的日期
        return when {
            // Dates are compared by year, then month, then day. With today as month 5 day 10, day
            // 10 of month 5 is allowed, day 11 is not, and any day of month 4 is allowed.
            calendar.year < todayYear -> true
            calendar.year == todayYear -> {
                when {
                    calendar.month < todayMonth -> true
                    calendar.month == todayMonth -> calendar.day <= todayDay
                    else -> false
                }
            }
            else -> false
        }
    }
    
    /**
     * 选择日期超出范围的回调
     */
    override fun onSelectOutOfRange(calendar: Calendar?, isOutOfMinRange: Boolean) {
        // This only logs; the selection state is not touched.
        if (disableFutureDates && calendar != null && !isDateAllowed(calendar)) {
            KLog.w(TAG, "日期选择超出范围: ${calendar.year}-${calendar.month}-${calendar.day}")
        }
    }
    
    /**
     * 日历选择超出范围的回调
     */
    override fun onCalendarSelectOutOfRange(calendar: Calendar?) {
        if (disableFutureDates && calendar != null && !isDateAllowed(calendar)) {
            KLog.w(TAG, "选择的日期超出允许范围: ${calendar.year}-${calendar.month}-${calendar.day}")
        }
    }

    /**
     * These lifecycle overrides only log and delegate to the superclass.
     */
    override fun onStop() {
        KLog.i(TAG,"onStop()~")
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        KLog.i(TAG,"onSaveInstanceState()~")
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        KLog.i(TAG,"onDestroy()~")
        super.onDestroy()
    }

    /**
     * The caller's objects are stored by reference, so later picks replace them rather than
     * editing the caller's copies.
     */
    fun setCalendarRange(calendarStart: Calendar, calendarEnd: Calendar) {
        this.mCalendarStart = calendarStart
        this.mCalendarEnd = calendarEnd
    }

    /**
     * This edits the current objects in place. If mCalendarEnd is null, the ?. calls skip it and
     * the end values are not stored.
     */
    fun setCalendarRange(startYear: Int, startMonth: Int, startDay: Int, endYear: Int, endMonth: Int, endDay: Int) {
        mCalendarStart.year = startYear
        mCalendarStart.month = startMonth
        mCalendarStart.day = startDay

        mCalendarEnd?.year = endYear
        mCalendarEnd?.month = endMonth
        mCalendarEnd?.day = endDay
    }

    override fun onMonthChange(year: Int, month: Int) {
        mYear = year
        mMonth = month

        setYearMonth(year, month)
    }

    private fun setYearMonth(mYear: Int, mMonth: Int) {
        // 判断当前语言
        val isZh = LanguageUtils.getSysLanguage(requireContext()).language.equals("zh", true)

        if (!isZh) {
            tvYearMonth.text = "$mYear ${DateChangeUtils.getMonthShort(mMonth.toString())}"
        } else {
            tvYearMonth.text = mYear.toString() + getString(R.string.year) + mMonth.toString() + getString(R.string.month)
        }
    }

    fun setDragDialog(disable: Boolean) {
        setCancelable(disable)
    }

    private var isRange = false
    /**
     * This must be called before the view is created, because initContentView reads isRange only
     * once.
     */
    fun chooseSevenDay(choose: Boolean) {
        KLog.i(TAG,"chooseSevenDay($choose)")
        isRange = choose
    }

    /**
     * The end may be null here. Then initContentView skips setSelectEndCalendar and passes the
     * null end to setSelectCalendarRange.
     */
    fun setTimeRange(start: Calendar, end: Calendar?) {

        KLog.i(TAG,"setTimeRange(),$start,$end")
        mCalendarStart = start
        mCalendarEnd = end
    }

    override fun onCalendarRangeSelect(calendar: Calendar?, isEnd: Boolean) {
        // 如果设置了禁用未来日期,检查选择的日期是否允许
        if (calendar != null && disableFutureDates && !isDateAllowed(calendar)) {
            KLog.w(TAG, "选择的日期不在允许范围内: ${calendar.year}-${calendar.month}-${calendar.day}")
            return
        }

        // Picking a start (isEnd false) clears the end, so confirm gets only the start until an
        // end is picked. A rejected future date returns before either field changes.
        if (isEnd) {
            mCalendarEnd = calendar
        } else {
            if (calendar != null) {
                mCalendarStart = calendar
            }
            mCalendarEnd = null
        }
    }
}
