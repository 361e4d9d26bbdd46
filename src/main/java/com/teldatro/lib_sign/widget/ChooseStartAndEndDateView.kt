/*
 * Implements a date-range picker in which one set of year, month and day wheels edits either the
 * start or the end date, chosen by tapping the start or end tab. The shared listener writes the
 * turned wheel's value into the start or end fields according to isStartTimeState, rebuilds the
 * day wheel for the month's length and refreshes both date labels. setPointDate seeds both dates
 * and then switches to start mode. Confirm passes all six values to the CallBack only when the
 * start is not after the end.
 */
package com.teldatro.lib_sign.widget

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.teldatro.lib_sign.R
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateFormatUtil
import com.teldatro.widget.wheelview.NumericWheelAdapter
import com.teldatro.widget.wheelview.OnWheelChangedListener
import com.teldatro.widget.wheelview.WheelView
import java.util.Calendar

//选择日期的 view
class ChooseStartAndEndDateView(activity: Activity) : BaseCustomView<ViewBinding>(activity) {
    var tvCancel: TextView? = null
    var tvConfirm: TextView? = null
    var wvYear: WheelView? = null
    var wvMonth: WheelView? = null
    var wvDate: WheelView? = null
    var tvStart: TextView? = null
    var viewStartSelect: View? = null
    var flStart: FrameLayout? = null
    var tvEnd: TextView? = null
    var viewEndSelect: View? = null
    var flEnd: FrameLayout? = null
    var tvEndDate: TextView? = null
    var tvStartDate: TextView? = null
    /**
     * Start and end values are stored 1-based (month 1–12, day 1–n) and stay 0 until setPointDate
     * or a wheel change sets them.
     */
    private var startYear = 0
    private var endYear = 0
    private var startMonth = 0
    private var endMonth = 0
    private var startDate = 0
    private var endDate = 0
    /**
     * Year wheel index equals year minus START_YEAR; the listener and dealClickAction convert with
     * this offset in both directions.
     */
    private val START_YEAR = 1901
    private val END_YEAR = 2070

    private var callBack: CallBack? = null
    /**
     * Set once cancel or confirm reaches a callback; after that setCallBack ignores new callbacks.
     */
    private var isDismiss = false
    private var isStartTimeState = true // 是否是开始时间的选择状态
    /**
     * Shared by all three wheels; the wheel identity picks the branch and isStartTimeState picks
     * whether start or end fields are written.
     */
    private val wvListenerYearAndMonthAndDate = OnWheelChangedListener { wheel, oldValue, newValue ->
        if (wheel === wvYear) { // 年
            val unit = if (isStartTimeState) {
                // Index to year, e.g. newValue 123 gives 1901 + 123 = 2024.
                startYear = newValue + START_YEAR
                startYear
            } else {
                endYear = newValue + START_YEAR
                endYear
            }
            val year = unit.toInt()
            val month: Int = if (isStartTimeState) {
                startMonth.toInt()
            } else {
                endMonth.toInt()
            }
            // 前一年和后一年
            val lastMonthYear: Int
            val nextMonthYear: Int
            lastMonthYear = year - 1
            nextMonthYear = year + 1

            // Rebuilds the day wheel so its range matches the length of the selected month in the
            // new year.
            wvDate?.adapter = NumericWheelAdapter(1, DateFormatUtil.getOneMonthDays(year, month), "%02d")

            // True when the year before or after the selected one is a leap year (divisible by 4
            // but not by 100, or by 400); then if February (month index 1) shows day 29 (index 28)
            // the day jumps to the 1st.
            if (lastMonthYear % 4 == 0 && lastMonthYear % 100 != 0 || lastMonthYear % 400 == 0 || nextMonthYear % 4 == 0 && nextMonthYear % 100 != 0 || nextMonthYear % 400 == 0) { // 相邻年份为闰年的情况
                // 如果处于2月份时设置天数时，且2月的天数变成28天时，自动跳到2月1日
                if (wvMonth?.currentItem == 1 && wvDate?.currentItem == 28) { // 2月
                    wvDate?.currentItem = 0
                }
            }
        } else if (wheel === wvMonth) { // 月
            if (isStartTimeState) {
                // Month index 0–11 becomes month 1–12.
                startMonth = newValue + 1
            } else {
                endMonth = newValue + 1
            }
            val year = if (isStartTimeState) {
                startYear.toInt()
            } else {
                endYear.toInt()
            }
            val months = if (isStartTimeState) {
                startMonth.toInt()
            } else {
                endMonth.toInt()
            }
            val lastDateNum = DateFormatUtil.getOneMonthDays(year, months)
            wvDate?.adapter = NumericWheelAdapter(1, lastDateNum, "%02d")

            // Index 30 is day 31; when the new month is shorter the day is reset to the 1st.
            if (wvDate?.currentItem == 30) {
                if (lastDateNum < 31) {
                    wvDate?.currentItem = 0
                }
            }


            // 处理2月的天数,二月天数特殊判断
            if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                if (wvDate!!.currentItem > 28) {
                    if (wvMonth!!.currentItem == 1) {
                        wvDate?.currentItem = 0
                    }
                }
            }
            // In a non-leap February, a day index above 27 (past the 28th) is reset to the 1st.
            if (wvMonth?.currentItem == 1) {
                if (!(year % 4 == 0 && year % 100 != 0 || year % 400 == 0)) {
                    if (wvDate?.currentItem!! > 27) {
                        wvDate?.currentItem = 0
                    }
                }
            }
        } else if (wheel === wvDate) { // 日

            when (isStartTimeState) {
                true -> {
                    // Day index 0 becomes day 1.
                    startDate = newValue + 1
                }
                false -> {
                    endDate = newValue + 1
                }
            }

        }
        // Runs after every wheel change, whichever wheel turned, so both labels and the end
        // label's colour stay current.
        getStartEndDateStr()
    }

    init {
        // Runs at construction, so view lookups, wheel setup and click listeners exist before
        // setPointDate is called.
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.layout_select_start_end_date_v2
    }

    override fun initialize() {
        this.findView()
        this.intYMD()
        setSomeOnClickListeners(tvCancel, tvConfirm, flStart, flEnd)
    }

    override fun dealClickAction(v: View) {
        if (v === tvCancel) {
            // Without a callback, cancel does nothing and the view is not marked dismissed.
            if (callBack != null) {
                this.isDismiss = true
                callBack?.cancel()
            }
        } else if (v === tvConfirm) {
            // Confirm is blocked with a toast while the start date is after the end date.
            if (!compareStartAndEndData()) {
                CommonUtils.showToast(mContext, mActivity.getString(R.string.start_end_date_compare))
                return
            }
            if (callBack != null) {
                this.isDismiss = true
                callBack!!.confirm(startYear.toInt(), startMonth.toInt(), startDate.toInt(), endYear.toInt(), endMonth.toInt(), endDate.toInt())
            }
        } else if (v === flStart) {
            // Switches to start mode: highlights the start tab, then moves the wheels to the
            // stored start date.
            viewStartSelect?.visibility = View.VISIBLE
            viewEndSelect?.visibility = View.GONE
            tvStart?.setTextColor(mContext.resources.getColor(R.color.theme_color))
            tvEnd?.setTextColor(mContext.resources.getColor(R.color.black))
            isStartTimeState = true
            val lastDateNum = DateFormatUtil.getOneMonthDays(startYear.toInt(), startMonth.toInt())
            // The day adapter is rebuilt before the day index is set so the index fits the start
            // month's length.
            wvDate?.adapter = NumericWheelAdapter(1, lastDateNum, "%02d")
            wvDate?.currentItem = startDate.toInt() - 1
            wvYear?.currentItem = startYear.toInt() - START_YEAR
            wvMonth?.currentItem = startMonth.toInt() - 1
        } else if (v === flEnd) {
            viewStartSelect?.visibility = View.GONE
            viewEndSelect?.visibility = View.VISIBLE
            tvEnd?.setTextColor(mContext.resources.getColor(R.color.theme_color))
            tvStart?.setTextColor(mContext.resources.getColor(R.color.black))
            isStartTimeState = false
            val lastDateNum = DateFormatUtil.getOneMonthDays(endYear.toInt(), endMonth.toInt())
            wvDate?.adapter = NumericWheelAdapter(1, lastDateNum, "%02d")
            wvDate?.currentItem = endDate.toInt() - 1
            wvYear?.currentItem = endYear.toInt() - START_YEAR
            wvMonth?.currentItem = endMonth.toInt() - 1
        }

    }


    /**
     * 对开始和结束的年月日进行设置
     *
     * @param startDateTimeMills 开始时间的毫秒数，为0时使用当前时间
     * @param endDateTimeMills   结束时间的毫秒数
     */
    fun setPointDate(startDateTimeMills: Long, endDateTimeMills: Long) {

        val calendar = Calendar.getInstance()
        // A start of 0 keeps the current time from Calendar.getInstance; the end has no such case,
        // so 0 is read as the epoch instant.
        if (startDateTimeMills != 0L) {
            calendar.timeInMillis = startDateTimeMills
        }

        startYear = calendar[Calendar.YEAR]
        startMonth = calendar[Calendar.MONTH] + 1
        startDate = calendar[Calendar.DATE]

        calendar.timeInMillis = endDateTimeMills
        endYear = calendar[Calendar.YEAR]
        endMonth = calendar[Calendar.MONTH] + 1
        endDate = calendar[Calendar.DATE]


        // Picks the date of whichever mode is active for positioning the wheels.
        val setYear: Int = if (isStartTimeState) {
            startYear.toInt()
        } else {
            endYear.toInt()
        }
        val setMonth: Int = if (isStartTimeState) {
            startMonth.toInt()
        } else {
            endMonth.toInt()
        }
        val setDate: Int = if (isStartTimeState) {
            startDate.toInt()
        } else {
            endDate.toInt()
        }
        val lastDateNum = DateFormatUtil.getOneMonthDays(setYear, setMonth)
        wvDate?.adapter = NumericWheelAdapter(1, lastDateNum, "%02d")
        wvDate?.currentItem = setDate - 1
        wvYear?.currentItem = setYear - START_YEAR
        wvMonth?.currentItem = setMonth - 1

        // Forces start mode afterwards, so after this call the wheels always show the start date
        // and the start tab is selected.
        dealClickAction(flStart!!)


    }


    private fun findView() {

        // The casts are nullable, so a missing id leaves the field null and later safe calls on it
        // skip silently.
        tvCancel = root.findViewById<View>(R.id.tv_cancel) as TextView?
        tvConfirm = root.findViewById<View>(R.id.tv_confirm) as TextView?
        wvYear = root.findViewById<View>(R.id.wv_year_start) as WheelView?
        wvMonth = root.findViewById<View>(R.id.wv_month_start) as WheelView?
        wvDate = root.findViewById<View>(R.id.wv_date_start) as WheelView?
        tvStart = root.findViewById<View>(R.id.tv_start) as TextView?
        viewStartSelect = root.findViewById<View>(R.id.view_start_select) as View?
        flStart = root.findViewById<View>(R.id.fl_start) as FrameLayout?
        tvEnd = root.findViewById<View>(R.id.tv_end) as TextView?
        viewEndSelect = root.findViewById<View>(R.id.view_end_select) as View?
        flEnd = root.findViewById<View>(R.id.fl_end) as FrameLayout?
        tvEndDate = root.findViewById<View>(R.id.tv_end_date) as TextView?
        tvStartDate = root.findViewById<View>(R.id.tv_start_date) as TextView?

    }

    /**
     * 初始化年月日 WheelView
     */
    private fun intYMD() {

        // Year and month wheels wrap around and show five rows; the day wheel gets no adapter here
        // and receives one from the listener, a tab click or setPointDate.
        wvYear?.isCyclic = true
        wvYear?.visibleItems = 5
        wvYear?.adapter = NumericWheelAdapter(START_YEAR, END_YEAR, "%02d")
        wvYear?.addChangingListener(wvListenerYearAndMonthAndDate)

        wvMonth?.isCyclic = true
        wvMonth?.visibleItems = 5
        wvMonth?.adapter = NumericWheelAdapter(1, 12, "%02d")
        wvMonth?.addChangingListener(wvListenerYearAndMonthAndDate)


        wvDate?.isCyclic = true
        wvDate?.visibleItems = 5
        wvDate?.addChangingListener(wvListenerYearAndMonthAndDate)


    }


    /**
     * 将开始和结束时间拼接好
     */
    private fun getStartEndDateStr() {

        // Labels read year/MM/DD, with month and day padded by CommonUtils.intTo2String.
        tvStartDate?.text = startYear.toString() + "/" + CommonUtils.intTo2String(startMonth.toInt()) + "/" + CommonUtils.intTo2String(startDate.toInt())

        // End label turns red (color_fc504c) when the range is invalid, grey otherwise.
        if (compareStartAndEndData()) {
            tvEndDate?.setTextColor(mContext.resources.getColor(R.color.color_AAAAAA))
        } else {
            tvEndDate?.setTextColor(mContext.resources.getColor(R.color.color_fc504c))
        }
        tvEndDate?.text = endYear.toString() + "/" + CommonUtils.intTo2String(endMonth.toInt()) + "/" + CommonUtils.intTo2String(endDate.toInt())


    }

    /**
     * 比较开始和结束时间的大小
     */
    private fun compareStartAndEndData(): Boolean {
        // Packs each date as yyyymmdd so one integer comparison orders them, e.g. 2024/3/5 gives
        // 20240305 and 2024/2/28 gives 20240228, so that range is rejected; this holds because
        // month and day stay below 100.
        return startDate.toInt() + startMonth.toInt() * 100 + startYear.toInt() * 10000 <= endDate.toInt() + endMonth.toInt() * 100 + endYear.toInt() * 10000
    }

    /**
     * 给调用该类的界面提供回调函数
     *
     * @param callBack
     */
    fun setCallBack(callBack: CallBack?) {
        // A callback set after dismissal is dropped and the previous one is kept.
        if (!this.isDismiss) {
            this.callBack = callBack
        }
    }

    //点击确定或者取消后的回调函数，外部调用者负责实现
    interface CallBack {
        /**
         * Months are 1–12 and days start at 1, as stored in the fields.
         */
        fun confirm(startyear: Int, startmonth: Int, startdate: Int, endyear: Int, endmonth: Int, enddate: Int)
        fun cancel()
    }

    /**
     * Returns this view itself as the child object for BaseCustomView.
     */
    override fun getThisChildObject(): Any {
        return this
    }

    /**
     * Empty: the view holds no resources to release.
     */
    override fun onDestory() {

    }


}
