/*
 * Shows numeric wheels for picking a date, a time or both in a bottom sheet, and hands the picked
 * parts to a CallBack. The constructor's type decides which wheels are visible, and minGranularity
 * sets the step of the minute, second and millisecond wheels. initContentView binds and configures
 * the wheels, then setPointDate positions them from a start time and seeds the current* fields.
 * One listener shared by all wheels keeps those fields in step while the user scrolls and rebuilds
 * the day wheel when year or month change. onSureClick reports the fields as they stand.
 */
package com.teldatro.widget.dialog

import android.view.View
import com.teldatro.lib_common.R
import com.teldatro.utils.DateFormatUtil
import com.teldatro.widget.wheelview.NumericWheelAdapter
import com.teldatro.widget.wheelview.OnWheelChangedNewListener
import com.teldatro.widget.wheelview.WheelNewView
import java.util.Calendar

/**
 * type should be one of the TYPE_ constants; any other value keeps the defaults, which show only
 * the year and month wheels.
 */
class TeldaTroDatePickerBottomSheetDialogFragment(type: Int, minGranularity: Int = 1) :
    TeldaTroBottomSheetDialogFragment() {

    companion object {
        /**
         * A year wheel index is the year minus START_YEAR, so 2024 sits at index 123.
         */
        private const val START_YEAR = 1901
        private const val END_YEAR = 2070
        const val TYPE_YM = 0        //年月选择
        const val TYPE_YMD = 1        //年月日选择
        const val TYPE_YMDHM = 2        //年月日时分选择
        const val TYPE_TIME = 3        //时分选择
        const val TYPE_YMDHMS = 4        //时分秒选择
        const val TYPE_YMDHMSM = 5        //时分秒毫秒选择
        const val TYPE_HM = 6        //时分
    }

    private var isShowYear = true
    private var isShowMonth = true
    private var isShowDate = false
    private var isShowTime = false
    private var isShowSecond = false
    private var isShowMillSecond = false

    /**
     * Values handed to confirm: month and date are 1-based, hour is 0 to 23, and minute, second
     * and millisecond are multiples of minGranularity.
     */
    private var currentYear = 0
    private var currentMonth = 0
    private var currentDate = 0
    private var currentHour = 0
    private var currentMin = 0
    private var currentSecond = 0
    private var currentMillSecond = 0
    private var currentType: Int = 0
    /**
     * Zero means no start time was given, and setPointDate then uses the current clock time.
     */
    private var currentTimeMills: Long = 0//用于修改数据时传输过来的起始时间

    private var wvYear: WheelNewView? = null
    private var wvMonth: WheelNewView? = null
    private var wvDate: WheelNewView? = null
    private var wvHour: WheelNewView? = null
    private var wvMin: WheelNewView? = null
    private var wvSecond: WheelNewView? = null
    private var wvMillSecond: WheelNewView? = null

    //最小时间粒度
    private var minGranularity: Int = 1

    /**
     * With no callback set, cancel and confirm clicks do nothing here.
     */
    var mCallBack: CallBack? = null

    init {
        currentType = type
        when (currentType) {
            TYPE_YM -> {
                isShowYear = true
                isShowMonth = true
            }
            TYPE_YMD -> {
                isShowYear = true
                isShowMonth = true
                isShowDate = true
            }
            TYPE_YMDHM -> {
                isShowYear = true
                isShowMonth = true
                isShowDate = true
                isShowTime = true
            }
            TYPE_TIME -> {
                isShowYear = false
                isShowMonth = false
                isShowDate = false
                isShowTime = true
            }
            TYPE_YMDHMS -> {
                isShowYear = false
                isShowMonth = false
                isShowDate = false
                isShowTime = true
                isShowSecond = true
            }
            TYPE_YMDHMSM -> {
                isShowYear = false
                isShowMonth = false
                isShowDate = false
                isShowTime = true
                isShowSecond = true
                isShowMillSecond = true
            }
            TYPE_HM -> {
                isShowYear = false
                isShowMonth = false
                isShowDate = false
                isShowTime = true
                isShowSecond = false
                isShowMillSecond = false
            }
        }
        // Values of 1 or less keep the step at 1, so the divisions by minGranularity elsewhere
        // never meet zero.
        if (minGranularity > 1) {
            this.minGranularity = minGranularity
        }
    }

    /**
     * Tells the wheels apart by identity and turns the new item index into a field value; month
     * index 0 becomes 1.
     */
    private val wvListenerYearAndMonthAndDate =
        OnWheelChangedNewListener { wheel, oldValue, newValue ->
            if (wheel == wvYear) {
                // Index 123 becomes 2024; the day wheel's range is rebuilt from the new year and
                // the month already held.
                currentYear = START_YEAR + newValue
                val year_num = newValue + START_YEAR - 1//闰年判断
                val year_num2 = newValue + START_YEAR + 1
                wvDate?.adapter =
                    NumericWheelAdapter(
                        1,
                        DateFormatUtil.getOneMonthDays(currentYear, currentMonth),
                        "%02d"
                    )
                if ((year_num % 4 == 0 && year_num % 100 != 0) || year_num % 400 == 0
                    || (year_num2 % 4 == 0 && year_num2 % 100 != 0) || year_num2 % 400 == 0
                ) {
                    if (wvMonth?.currentItem == 1 && wvDate?.currentItem == 28) {
                        wvDate?.currentItem = 0
                    }
                }
            } else if (wheel == wvMonth) {
                // Switching month replaces the day range, then moves the selection back to the
                // first day when it points past the end of the new month.
                currentMonth = newValue + 1
                wvDate?.adapter =
                    NumericWheelAdapter(
                        1,
                        DateFormatUtil.getOneMonthDays(currentYear, currentMonth),
                        "%02d"
                    )
                // Item 30 is day 31, which stays only when the new month has 31 days.
                if (wvDate?.currentItem == 30 && DateFormatUtil.getOneMonthDays(
                        currentYear,
                        currentMonth
                    ) < 31
                ) {
                    wvDate?.currentItem = 0
                }
                // Leap years are divisible by 4 but not 100, or by 400, so 2000 counts and 1900
                // does not; in a leap February, items above 28 (day 30 or 31) reset to item 0.
                if ((currentYear % 4 == 0 && currentYear % 100 != 0) || currentYear % 400 == 0) {
                    if (wvDate?.currentItem!! > 28) {
                        if (wvMonth?.currentItem == 1) {
                            wvDate?.currentItem = 0
                        }
                    }
                }
                // In a non-leap February, items above 27 (days 29 to 31) reset to item 0; a leap
                // February returns here instead.
                if (wvMonth?.currentItem == 1) {
                    if ((currentYear % 4 == 0 && currentYear % 100 != 0) || currentYear % 400 == 0) {
                        return@OnWheelChangedNewListener
                    } else if (wvDate?.currentItem!! > 27) {
                        wvDate?.currentItem = 0
                    }
                }
            } else if (wheel == wvDate) {
                currentDate = newValue + 1
            } else if (wheel == wvHour) {
                currentHour = newValue
            } else if (wheel == wvMin) {
                // The index counts steps, so it is scaled back up: index 11 with a step of 5 is
                // minute 55.
                currentMin = newValue * minGranularity
            } else if (wheel == wvSecond) {
                currentSecond = newValue * minGranularity
            } else if (wheel == wvMillSecond) {
                currentMillSecond = newValue * minGranularity
            }
        }

    fun setOnClick(callBack: CallBack) {
        mCallBack = callBack
    }

    override fun getDialogContentResId(): Int {
        return R.layout.bottom_sheet_dialog_fragment_date_picker
    }

    /**
     * Each wheel is cyclic, shows five rows and gets the shared listener, hidden or not. The day
     * wheel gets no adapter here, because its range depends on year and month, which setPointDate
     * supplies.
     */
    override fun initContentView(view: View) {
        wvYear = view.findViewById(R.id.wv_year)
        wvMonth = view.findViewById(R.id.wv_month)
        wvDate = view.findViewById(R.id.wv_date)
        wvHour = view.findViewById(R.id.wv_hour)
        wvMin = view.findViewById(R.id.wv_min)
        wvSecond = view.findViewById(R.id.wv_second)
        wvMillSecond = view.findViewById(R.id.wv_mill_second)
        //Year
        wvYear?.visibility = if (isShowYear) View.VISIBLE else View.GONE
        wvYear?.isCyclic = true
        wvYear?.visibleItems = 5
        wvYear?.adapter = NumericWheelAdapter(START_YEAR, END_YEAR, "%02d")
        wvYear?.addChangingListener(wvListenerYearAndMonthAndDate)
        //Month
        wvMonth?.visibility = if (isShowMonth) View.VISIBLE else View.GONE
        wvMonth?.isCyclic = true
        wvMonth?.visibleItems = 5
        wvMonth?.adapter = NumericWheelAdapter(1, 12, "%02d")
        wvMonth?.addChangingListener(wvListenerYearAndMonthAndDate)
        //Date
        wvDate?.visibility = if (isShowDate) View.VISIBLE else View.GONE
        wvDate?.isCyclic = true
        wvDate?.visibleItems = 5
        wvDate?.addChangingListener(wvListenerYearAndMonthAndDate)
        //Hour
        wvHour?.visibility = if (isShowTime) View.VISIBLE else View.GONE
        wvHour?.isCyclic = true
        wvHour?.visibleItems = 5
        wvHour?.adapter = NumericWheelAdapter(0, 23, "%02d")
        wvHour?.addChangingListener(wvListenerYearAndMonthAndDate)
        //Minute
        wvMin?.visibility = if (isShowTime) View.VISIBLE else View.GONE
        wvMin?.isCyclic = true
        wvMin?.visibleItems = 5
        wvMin?.adapter = NumericWheelAdapter(0, 59, "%02d", minGranularity)
        wvMin?.addChangingListener(wvListenerYearAndMonthAndDate)
        //Second
        wvSecond?.visibility = if (isShowSecond) View.VISIBLE else View.GONE
        wvSecond?.isCyclic = true
        wvSecond?.visibleItems = 5
        wvSecond?.adapter = NumericWheelAdapter(0, 59, "%02d", minGranularity)
        wvSecond?.addChangingListener(wvListenerYearAndMonthAndDate)
        //MillSecond
        wvMillSecond?.visibility = if (isShowMillSecond) View.VISIBLE else View.GONE
        wvMillSecond?.isCyclic = true
        wvMillSecond?.visibleItems = 5
        wvMillSecond?.adapter = NumericWheelAdapter(0, 999, "%03d", minGranularity)
        wvMillSecond?.addChangingListener(wvListenerYearAndMonthAndDate)
        // Runs after every other adapter is set, so the currentItem assignments land on ready
        // wheels.
        setPointDate(currentTimeMills)
        wvYear?.resetView()
    }

    /**
     * Rounds minute, second and millisecond down to the step: 37 minutes with a step of 5 gives 35
     * and wheel item 7. The day adapter is set before the day item, so the item is within range
     * when it is selected.
     */
    private fun setPointDate(startDateTimeMills: Long) {
        val calendar = Calendar.getInstance()
        if (startDateTimeMills != 0L) {
            calendar.timeInMillis = startDateTimeMills
        }
        currentYear = calendar.get(Calendar.YEAR)
        currentMonth = calendar[Calendar.MONTH] + 1
        currentDate = calendar.get(Calendar.DATE)
        currentHour = calendar[Calendar.HOUR_OF_DAY]
        currentMin = calendar[Calendar.MINUTE] / minGranularity * minGranularity
        currentSecond = calendar.get(Calendar.SECOND) / minGranularity * minGranularity
        currentMillSecond = calendar.get(Calendar.MILLISECOND) / minGranularity * minGranularity

        val lDate = DateFormatUtil.getOneMonthDays(currentYear, currentMonth)
        wvDate?.adapter = NumericWheelAdapter(1, lDate, "%02d")

        wvDate?.currentItem = currentDate - 1
        wvYear?.currentItem = currentYear - START_YEAR
        wvMonth?.currentItem = currentMonth - 1
        wvHour?.currentItem = currentHour
        wvMin?.currentItem = currentMin / minGranularity
        wvSecond?.currentItem = currentSecond / minGranularity
        wvMillSecond?.currentItem = currentMillSecond / minGranularity
    }

    /**
     * Before the view exists the wheels are still null, so only the fields change; initContentView
     * applies the stored time to the wheels later.
     */
    fun setPointTimeMills(timeMills: Long) {
        setPointDate(timeMills)
        currentTimeMills = timeMills
    }

    override fun setTitle(): String {
        return getString(R.string.select_date_title)
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun onCancelClick() {
        mCallBack?.cancel()
    }

    /**
     * Reports the held fields, so all seven values arrive even for wheels the type hides.
     */
    override fun onSureClick() {
        mCallBack?.confirm(
            currentYear,
            currentMonth,
            currentDate,
            currentHour,
            currentMin,
            currentSecond,
            currentMillSecond
        )
    }

    /**
     * Passes the flag straight to isCancelable: true lets back press or an outside touch dismiss
     * the sheet, false blocks that.
     */
    fun setDragDialog(disable: Boolean) {
        isCancelable = disable
    }

    interface CallBack {
        fun confirm(
            year: Int,
            month: Int,
            date: Int,
            hour: Int,
            min: Int,
            second: Int,
            millSecond: Int
        )

        fun cancel()
    }
}
