/*
 * Shows a month calendar in a dialog docked to the right edge, marks days that have data, and
 * reports a chosen past date to an OnDateSelectListener. Callers build it with getInstance and may
 * push a date through setCurrentTime, day flags through setData and records through
 * updateCruiseTime. Each of these only stores its values while no view exists, and the view
 * lifecycle applies them later. onCreateView inflates the binding and runs initView, which sets
 * the header text, wires listeners and draws markers. Taps, paging and scrolling end in
 * onCalendarSelect, which filters out future dates, notifies the listener and dismisses on a
 * click.
 */
package com.teldatro.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.FragmentDateLandBinding
import com.teldatro.model.cruise.video.CruiseDailyRecord
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LanguageUtils
import com.socks.library.KLog
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DateLandFragment : DialogFragment(), CalendarView.OnCalendarSelectListener,
    CalendarView.OnCalendarLongClickListener ,
    CalendarView.OnYearChangeListener {

    companion object {
        /**
         * The data and listener are held in plain fields, not in fragment arguments.
         */
        @JvmStatic
        fun getInstance(
            data: String?,
            callback: OnDateSelectListener?
        ): DateLandFragment {
            val dateLandFragment = DateLandFragment()
            dateLandFragment.mData = data
            dateLandFragment.callback = callback
            return dateLandFragment
        }

        /**
         * These are marker strings that updateCruiseTime joins into a day's scheme text, so a day
         * with a remote task followed by a live task gets "remotelive".
         */
        const val TYPE_REMOTE = "remote"

        const val TYPE_LIVE = "live"

        const val TYPE_REMOTE_LIVE = "r&l"
    }

    private val TAG: String = "DateLandFragment"

    private var callback: OnDateSelectListener? = null

    // 默认是全0，无数据
    private var mData: String? = "0000"

    /**
     * These hold the last selected or requested month, with 0 meaning none yet; onYearChange uses
     * mMonth for its header text and onCalendarSelect compares against it.
     */
    private var mYear = 0
    private var mMonth = 0

    /**
     * Only setCurrentTime writes this, and onViewCreated reads it back.
     */
    private var mDay = 0

    /**
     * This is non-null only between onCreateView and onDestroyView, so later view access goes
     * through safe calls.
     */
    private var binding: FragmentDateLandBinding? = null

    // 用户是否点击了日历
    private var isUserTouchCalendar = false

    /**
     * The records are cached so initView can draw their markers even when they arrived before the
     * view existed.
     */
    private var cruiseDailyRecords:List<CruiseDailyRecord>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The transparent window background leaves only the layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentDateLandBinding.inflate(layoutInflater)
        initView()
        return binding!!.root
    }

    fun initView() {
        KLog.i(TAG,"initView()~")
        binding?.calendarView?.setLastMonthViewSelectDay()
        // Start from the month the calendar shows unless a date is already stored, keeping the previous value if there is no view.
        if (mYear <= 0) {
            mYear = binding?.calendarView?.curYear ?: mYear
            mMonth = binding?.calendarView?.curMonth ?: mMonth
        }
        // 默认需要手动触发“schemeDate”的赋值，则手动赋值一次
        val isZh = LanguageUtils.getSysLanguage(requireContext()).language.equals("zh", ignoreCase = true)
        val curYear = binding?.calendarView?.curYear
        val curMonth = binding?.calendarView?.curMonth
        // Non-Chinese system languages get the year plus a short month name from DateChangeUtils,
        // for example "2025" followed by the short name for month 4.
        val dateText = if (!isZh) {
            val monthShort = DateChangeUtils.getMonthShort(curMonth.toString())
            "$curYear $monthShort"
        } else {
            "${curYear}年 ${curMonth}月" // 格式：2025年 4月
        }
        binding?.tvYearMonthChoose?.text = dateText
        addEvents()
        val year = binding?.calendarView?.curYear ?: 0
        val month = binding?.calendarView?.curMonth ?: 0
        // The day flags are drawn for the month the calendar currently shows, not for mYear and
        // mMonth.
        updateScheme(year, month)

        // This redraws cached records, because calls made while binding was null only stored them.
        updateCruiseTime(cruiseDailyRecords)

        binding?.run {
            calendarView.setSchemeColor(ContextCompat.getColor(requireContext(),
                R.color.red),ContextCompat.getColor(requireContext(),R.color.white), ContextCompat.getColor(requireContext(),R.color.gray))
        }

    }

    /**
     * 外部更新巡航时间
     */
    fun updateCruiseTime(cruiseDailyRecords:List<CruiseDailyRecord>?) {
        // This logs the previous cache size, because the new list is assigned only on the next
        // line.
        KLog.i(TAG,"init#updateCruiseTime()~cruiseDailyRecords:${this.cruiseDailyRecords?.size}")

        // The list is cached even when there is no view, so initView can apply it later.
        this.cruiseDailyRecords=cruiseDailyRecords

        if (binding != null) {
            // Records without a commitDate are skipped. For checkTypes 1, 0 and 22, the scheme
            // becomes "remoteliveai". If no checkType matches, the scheme stays null and reaches
            // setLastCruiseTime as null.
            cruiseDailyRecords?.forEach {
                val commitDate = it.commitDate
                var schema: String? = null
                if (commitDate != null) {
                    it.taskList?.forEach { task ->
                        when (task.checkType) {
                            1, 11 -> schema = schema.orEmpty() + TYPE_REMOTE
                            0, 10 -> schema = schema.orEmpty() + TYPE_LIVE
                            12, 17 -> schema = schema.orEmpty() + "inspection"
                            22 -> schema = schema.orEmpty() + "ai"
                        }
                    }
                    KLog.i(TAG,"add schema:$commitDate~$schema")
                    setLastCruiseTime(
                        commitDate,
                        schema
                    )
                }
            }
        }
    }

    /**
     * 根据外部传递天数，判断当月的哪些天有数据
     */
    private fun updateScheme(year: Int, month: Int) {
        KLog.i(TAG, "updateScheme~data:$mData ,$year ,$month")
        // A null or empty mData clears all day markers.
        if (mData?.length ?: 0 > 0) {
            val chars = mData?.toCharArray()
            val charArray = CharArray(mData?.length ?: 0)

            val map = HashMap<String, Calendar>()
            // mData is read right to left, with the character at length-1-i standing for day i+1.
            // For "0101", days 1 and 3 get a marker and days 2 and 4 do not. A non-digit character
            // makes digitToInt throw IllegalArgumentException.
            for (i in 0 until mData!!.length) {
                charArray[i] = chars?.get(mData!!.length - 1 - i) ?: '0'
                val int = chars?.get(mData!!.length - 1 - i)?.digitToInt() ?: 0
                if (int > 0) {
                    // 绘制圆点
                    map[getSchemeCalendar(
                        year,
                        month,
                        i + 1,
                        -1194643,
                        "假"
                    ).toString()] = getSchemeCalendar(
                        year,
                        month,
                        i + 1,
                        -1194643,
                        "假"
                    )
                }
            }
            // The map keys are the string form of identically built Calendar objects, so each key
            // matches its own marker.
            binding?.calendarView?.setSchemeDate(map)
        } else {
            binding?.calendarView?.setSchemeDate(HashMap())
        }
    }

    /**
     * This replaces the day flags and redraws them for the given month. When there is no view, the
     * flags are only stored.
     */
    fun setData(
        data: String?,
        year: Int,
        month: Int,
    ) {
        KLog.i(TAG, "setData( data:$data,$year ,$month)")
        this.mData = data
        updateScheme(year, month)
    }

    /**
     * 是否重置日期（即滚回至今日）
     */
    fun resetTime(isReset: Boolean) {
        if (isReset) {
            // After a 300 ms wait in the fragment's lifecycle scope, the calendar scrolls to
            // today. If the view is gone by then, binding is null and nothing happens.
            this.lifecycleScope.launch(Dispatchers.Main) {
                delay(300)
                binding?.calendarView?.scrollToCurrent()
            }
        }
    }

    private fun addEvents() {
        KLog.i(TAG, "addEvents()~")
        binding?.calendarView?.setOnCalendarSelectListener(this)
        binding?.calendarView?.setOnYearChangeListener(this)
        binding?.calendarView?.setOnCalendarLongClickListener(this, false)
        // Only ACTION_DOWN is recorded, and the listener returns false so the calendar still
        // handles the touch. The flag lets onCalendarSelect tell a touch-driven selection from a
        // programmatic one.
        binding?.calendarView?.setOnTouchListener(OnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                isUserTouchCalendar = true
            }
            false
        })
        // The year view opens at mYear, the last stored year.
        binding?.tvYearMonthChoose?.setOnClickListener {
            binding?.calendarView?.showYearView(mYear)
        }
        binding?.ivNextMonth?.setOnClickListener { binding?.calendarView?.scrollToNext() }
        binding?.ivPreviousMonth?.setOnClickListener { binding?.calendarView?.scrollToPre() }
    }

    /**
     * Builds a marker for one day, carrying its colour and scheme text.
     */
    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        color: Int,
        text: String?,
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color //如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        return calendar
    }

    override fun onStart() {
        super.onStart()
        // 点击外部时关闭
        dialog?.setCanceledOnTouchOutside(true)
        // The Back key dismisses the dialog and consumes the event, while other keys pass through.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                this@DateLandFragment.dismiss()
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener false
            }
        }
        // The window is docked to the right edge, takes the full height and wraps its content's
        // width.
        val window: Window? = dialog?.window
        window?.setGravity(Gravity.RIGHT)
        val lp: WindowManager.LayoutParams? = window?.getAttributes()
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        lp?.width = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setAttributes(lp)
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    override fun onCalendarSelect(
        calendar: Calendar?,
        isClick: Boolean,
    ) {
        KLog.i(TAG, "onCalendarSelect(${calendar?.year}年${calendar?.month}月${calendar?.day}日)")
        val isZh = LanguageUtils.getSysLanguage(requireContext()).language.equals("zh", ignoreCase = true)
        val dateText = if (!isZh) {
            val monthShort = DateChangeUtils.getMonthShort(calendar?.month.toString())
            "${calendar?.year} $monthShort"
        } else {
            "${calendar?.year}年 ${calendar?.month}月" // 格式：2025年 4月
        }
        binding?.tvYearMonthChoose?.text = dateText
        // A null calendar counts as future, so the later non-null assertions are never reached
        // with null. If today is 2025-4-10, selecting 4-11 returns early, while selecting 4-10
        // gives equal millisecond values and goes on.
        val isFuture = calendar?.run {
            val selectTime =
                DateChangeUtils.transForMills(
                    "$year-$month-$day"
                )
            val currentTime =
                DateChangeUtils.transForMills(DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD))
            selectTime > currentTime
        } ?: true
        // A future date returns before mYear and mMonth change and before any dismiss.
        if (isFuture) {
            // 当选中日期在未来时，不执行回调
            return
        }
        // The listener fires for a click or after a recorded touch. Clearing the flag stops a
        // later programmatic selection from being reported.
        if (isUserTouchCalendar || isClick) {
            isUserTouchCalendar = false
            callback?.onDataSelect(calendar!!.year, calendar.month, calendar.day)
        }
        //更换当前月份数显
        if (mMonth != calendar?.month) {
            callback?.onMonthChange(calendar!!.year, calendar.month)
        }
        // The month is stored after the comparison, so the next selection is compared against this
        // one.
        mYear = calendar!!.year
        mMonth = calendar.month

        // Only a click closes the dialog; paging and scrolling leave it open.
        if (isClick) this.dismiss()
    }

    override fun onCalendarLongClick(calendar: Calendar?) {
    }

    override fun onCalendarLongClickOutOfRange(calendar: Calendar?) {
    }

    override fun onYearChange(year: Int) {
        KLog.i(TAG, "onYearChange($year)")
        val isZh = LanguageUtils.getSysLanguage(requireContext()).language.equals("zh", ignoreCase = true)
        // The header shows the new year together with the stored mMonth.
        val dateText = if (!isZh) {
            "$year " + DateChangeUtils.getMonthShort(mMonth.toString())
        } else {
            "${year}年 ${mMonth}月"
        }
        binding?.tvYearMonthChoose?.text = dateText
    }


    interface OnDateSelectListener {
        fun onDataSelect(
            year: Int,
            month: Int,
            dayOfMonth: Int,
        )

        /**
         * This has an empty default body, so implementers need only onDataSelect.
         */
        fun onMonthChange(
            year: Int,
            month: Int,
        ) {}
    }

    /**
     * 根据传入的日期及类型，为对应日期绘制类型标识
     * @param time 日期字符串
     * @param type 类型
     */
    fun setLastCruiseTime(time: String,type: String?) {
        KLog.i("poe", "setLastCruiseTime($time,$type)")
        // The year, month and day are parsed from the time string by DateChangeUtils. A null type
        // becomes the text "null".
        val calendar = getSchemeCalendar(
            DateChangeUtils.getYear(time),
            DateChangeUtils.getMonth(time),
            DateChangeUtils.getDay(time),
            -1194643,
            type.toString()
        )
        // addSchemeDate adds one marker at a time, unlike setSchemeDate in updateScheme, which
        // takes the whole map.
        binding?.calendarView?.addSchemeDate(calendar)
    }

    fun setCurrentTime(year:Int,month:Int,day:Int) {
        // The values are stored first so onViewCreated can reapply them. The scroll happens only
        // when the view already exists.
        KLog.i(TAG,"setCurrentTime($year,$month,$day)，${binding?.calendarView}")
        this.mYear = year
        this.mMonth=month
        this.mDay=day
        binding?.calendarView?.scrollToCalendar(year, month, day)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KLog.i(TAG,"onViewCreated()~mYear:$mYear, mMonth:$mMonth, mDay:$mDay")
        // initView fills mYear from the calendar when none was stored. This branch then also runs
        // without setCurrentTime having been called, with mDay still 0.
        if (mYear>0) {
            setCurrentTime(mYear,mMonth,mDay)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the binding cleared, later setData, updateCruiseTime and delayed resetTime calls
        // only store values or do nothing to the view. Resetting the flag keeps an old touch from
        // counting in a recreated view.
        binding = null
        isUserTouchCalendar = false
    }
}
