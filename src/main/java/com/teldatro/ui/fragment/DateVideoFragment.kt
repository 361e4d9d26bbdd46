/*
 * A date-picker dialog shows a month calendar, marks days that have video data or cruise task
 * records, and reports the chosen day to an OnDateSelectListener. Video marks come from the digit
 * string mData, where each character, counted from the end, stands for one day of the shown month.
 * Cruise marks come from CruiseDailyRecord lists. The two kinds are kept in separate maps and
 * merged by key in mergeAndSetSchemeData before being handed to the CalendarView together. The
 * chosen year and month live in mYear/mMonth, which can be set before the view exists and are
 * applied once the fragment is added. Picks later than today are not reported.
 */
package com.teldatro.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.teldatro.lib_common.databinding.FragmentDateVideoBinding
import com.teldatro.model.cruise.video.CruiseDailyRecord
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LanguageUtils
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DateVideoFragment : DialogFragment(),
    CalendarView.OnCalendarSelectListener, CalendarView.OnCalendarLongClickListener,
    CalendarView.OnYearChangeListener {
    private val TAG = "DateVideoFragment"
    /**
     * Digit string read by updateScheme; the default of all zeros marks no day.
     */
    private var mData: String? = "0000"
    private var callback: OnDateSelectListener? = null
    /**
     * A value of 0 means no date has been stored yet; initView then takes the calendar's current
     * year and month instead.
     */
    private var mYear = 0
    private var mMonth = 0
    private var mDay = 0
    /**
     * Kept so that initView can rebuild the cruise marks when updateCruiseTime ran before the view
     * existed.
     */
    private var cruiseDailyRecords: List<CruiseDailyRecord>? = null

    // 分别存储巡航和视频的标记数据
    private val cruiseSchemeMap = mutableMapOf<String, Calendar>()
    /**
     * Both maps are keyed by calendar.toString(), so a video entry and a cruise entry for the same
     * day share a key and are combined during merging.
     */
    private val videoSchemeMap = mutableMapOf<String, Calendar>()

    companion object {
        @JvmStatic
        fun getInstance(data: String?, callback: OnDateSelectListener?): DateVideoFragment {
            // The data and the callback are written straight into fields rather than into a Bundle
            // of arguments.
            val f = DateVideoFragment()
            f.mData = data
            f.callback = callback
            return f
        }

        //远程
        const val TYPE_REMOTE = "remote"

        //直播
        const val TYPE_LIVE = "live"

        //远程+直播
        const val TYPE_REMOTE_LIVE = "r&l"

        //巡检
        const val TYPE_INSPECTION = "inspection"

        //AI巡检
        const val TYPE_AI = "ai"
    }

    /**
     * Null until onCreateView, and every other access uses safe calls, so calls made before the
     * view exists change fields only.
     */
    private var binding: FragmentDateVideoBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A transparent window background lets only the inflated layout's own background show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentDateVideoBinding.inflate(layoutInflater)
        initView()
        return binding!!.root
    }

    fun initView() {
        KLog.i(TAG, "initView()~")
        binding?.calendarView?.bindYearView(binding?.yearView)
        //重点设置!!!
        binding?.calendarView?.setLastMonthViewSelectDay()
        // Only when no date was stored is the current year and month used; otherwise the calendar
        // scrolls to the stored date.
        if (mYear == 0) {
            mYear = binding?.calendarView?.curYear ?: mYear
            mMonth = binding?.calendarView?.curMonth ?: mMonth
        } else {
            setCurrentTime(mYear, mMonth, mDay)
        }
        // For non-Chinese locales the header shows the year plus a short month name, and the date
        // reads day-month-year. For Chinese it uses 年/月/日. Both use the calendar's cur* values,
        // not mYear.
        val lan = LanguageUtils.getSysLanguage(requireContext())
        if (!lan.language.equals("zh", ignoreCase = true)) {
            binding?.tvYearMonthChoose?.text =
                binding?.calendarView?.curYear.toString() + " " + DateChangeUtils.getMonthShort(binding?.calendarView?.curMonth.toString())
            binding?.chooseDateTv?.text = "${binding?.calendarView?.curDay}" + "-" + "${
                binding?.calendarView?.curMonth
            }" + "-" + binding?.calendarView?.curYear
        } else {
            binding?.tvYearMonthChoose?.text =
                binding?.calendarView?.curYear.toString() +
                        "年 " + binding?.calendarView?.curMonth + "月"
            binding?.chooseDateTv?.text =
                binding?.calendarView?.curYear.toString() + "年" + "${
                    binding?.calendarView?.curMonth
                }" + "月" + "${binding?.calendarView?.curDay}" + "日"

        }
        // Listeners are attached first. Both mark maps are then rebuilt and pushed, since an
        // earlier updateCruiseTime call without a binding left cruiseSchemeMap empty.
        addEvents()
        updateScheme(mYear, mMonth)
        updateCruiseTime(cruiseDailyRecords)
        mergeAndSetSchemeData()
    }


    /**
     * Splits a date string with DateChangeUtils and routes it through setCurrentTime.
     */
    fun setDate(newData: String) {
        val year = DateChangeUtils.getYear(newData)
        val month = DateChangeUtils.getMonth(newData)
        val day = DateChangeUtils.getDay(newData)
        KLog.i(TAG, "setDate($newData)~$year,$month,$day")
        setCurrentTime(year, month, day)
    }

    /**
     * The fields are always updated, but scrolling happens only while the fragment is added.
     * Otherwise onViewCreated applies the stored date later.
     */
    fun setCurrentTime(year: Int, month: Int, day: Int) {
        KLog.i(TAG, "setCurrentTime($year,$month,$day)，${binding?.calendarView}")
        mYear = year
        mMonth = month
        mDay = day
        if (isAdded) {
            binding?.calendarView?.scrollToCalendar(year, month, day)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //恢复选中的时间
        KLog.i(TAG, "onViewCreated()~mYear:$mYear, mMonth:$mMonth, mDay:$mDay")
        // Reapplies a date stored through setDate or setCurrentTime before the view was created.
        if (mYear > 0) {
            setCurrentTime(mYear, mMonth, mDay)
        }
    }

    /**
     * Stores the list and clears the old cruise marks. It does not push them to the calendar: they
     * appear on the next mergeAndSetSchemeData, which setData and initView run.
     */
    fun updateCruiseTime(list: List<CruiseDailyRecord>?) {
        KLog.i(
            TAG,
            "init#updateCruiseTime()~cruiseDailyRecords:${cruiseDailyRecords?.size}"
        )
        this.cruiseDailyRecords = list
        // 清空并重新收集巡航记录数据
        cruiseSchemeMap.clear()
        // Without a view it returns before building any marks, so the map stays empty until
        // initView calls this again.
        if (binding == null) return
        this.cruiseDailyRecords?.forEach { record ->
            val commitDate = record.commitDate
            // Records without a commitDate are skipped.
            if (commitDate == null) return@forEach
            // A record whose tasks have no known checkType still gets a Calendar entry, with an
            // empty scheme list.
            val itemCruiseDailyRecords = mutableListOf<Calendar.Scheme>()
            record.taskList?.forEach { bean ->
                when (bean.checkType) {
                    // Each known checkType becomes one scheme labelled with a TYPE_* constant; any
                    // other value gives null and adds nothing.
                    0, 10 -> TYPE_LIVE//直播
                    1, 11 -> TYPE_REMOTE//远程
                    12, 17 -> TYPE_INSPECTION
                    22 -> TYPE_AI
                    else -> null
                }?.let { itemCruiseDailyRecords.add(Calendar.Scheme(0, it)) }
            }
            addCruiseSchemeData(commitDate, itemCruiseDailyRecords)
        }
    }

    /**
     * Rebuilds video marks for the given year and month. Index i reads the character at position
     * length-1-i and marks day i+1 when its digit is above 0. For example, "0101" marks days 1 and
     * 3. A non-digit character makes digitToInt throw.
     */
    private fun updateScheme(year: Int, month: Int) {
        KLog.i(
            TAG,
            "updateScheme~data:${mData} ,${year} ,${month}"
        )
        videoSchemeMap.clear()
        val length = mData?.length ?: 0
        if (length > 0) {
            // mData 从末位起按日对应，数值大于0的日期添加标记
            val source = mData?.toCharArray()
            val dest = CharArray(length) { i ->
                source?.get(length - 1 - i) ?: '0'
            }
            dest.forEachIndexed { index, _ ->
                if ((source?.get(length - 1 - index)?.digitToInt() ?: 0) > 0) {
                    // Video marks use the same color value as cruise marks and carry a single text
                    // scheme.
                    val calendar = getSchemeCalendar(
                        year,
                        month,
                        index + 1,
                        -0x123a93,
                        "假"
                    )
                    videoSchemeMap[calendar.toString()] = calendar
                }
            }
        }
    }

    /**
     * Replaces the video string and rebuilds only the video marks; the current cruise map is
     * reused as it stands during the merge.
     */
    fun setData(data: String?, year: Int, month: Int) {
        KLog.i(TAG, "setData( data:$data,$year ,$month)")
        this.mData = data
        updateScheme(year, month)
        // 更新数据后，重新合并并设置到日历
        mergeAndSetSchemeData()
    }

    fun resetTime(isReset: Boolean) {
        if (isReset) {
            // Runs on the main thread in the fragment's lifecycleScope, so it is cancelled if the
            // fragment is destroyed during the 300 ms wait.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(300)
                binding?.calendarView?.scrollToCurrent()
            }
        }
    }

    private fun addEvents() {
        KLog.i(TAG, "addEvents()~")
        //calendar
        binding?.calendarView?.setOnCalendarSelectListener(this)
        //年份
        binding?.calendarView?.setOnYearChangeListener(this)
        //monthView 长按
        binding?.calendarView?.setOnCalendarLongClickListener(this, false)
        //取消 关闭弹窗
        binding?.cancelTv?.setOnClickListener {
            dismiss()
        }
        //选择年月
        binding?.tvYearMonthChoose?.setOnClickListener {
            // Opens the year view at the stored year rather than at the shown month's year.
            binding?.calendarView?.showYearView(mYear)
        }
        //回到今天
        binding?.todayDateTv?.setOnClickListener {
            binding?.calendarView?.scrollToCurrent()
        }
        //跳转下月
        binding?.ivNextMonth?.setOnClickListener {
            binding?.calendarView?.scrollToNext()
        }
        //跳转上月
        binding?.ivPreviousMonth?.setOnClickListener {
            binding?.calendarView?.scrollToPre()
        }
    }


    /**
     * Builds a marked Calendar with a single text scheme.
     */
    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        color: Int,
        text: String,
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color
        calendar.schemes = mutableListOf(Calendar.Scheme(0, text))
        return calendar
    }

    /**
     * Builds a marked Calendar that takes a whole scheme list, used for cruise records with
     * several tasks on one day.
     */
    private fun getSchemesCalendar(
        year: Int,
        month: Int,
        day: Int,
        color: Int,
        schems: List<Calendar.Scheme>,
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color
        calendar.schemes = schems
        return calendar
    }

    override fun onStart() {
        super.onStart()
        // 点击靠边外空白区域不可取消
        dialog?.setCanceledOnTouchOutside(false)
        // The Back key dismisses the dialog, and returning true consumes the event.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        // Window size and gravity are set in onStart, when the dialog window exists, so the dialog
        // fills the screen.
        val window = dialog?.getWindow()
        val layoutParams = window?.getAttributes()
        window?.setGravity(Gravity.CENTER)
        layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.setAttributes(layoutParams)
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {

    }

    /**
     * 点击日期 选择数据
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        // The header labels are updated for any day, future days included, but only days up to
        // today are reported. Both dates are compared as milliseconds parsed from year-month-day
        // strings. onMonthChange fires only when the month differs from the stored mMonth. mDay is
        // not changed here.
        KLog.i(TAG, "onCalendarSelect(${calendar?.year}年${calendar?.month}月${calendar?.day}日)")
        val lan = LanguageUtils.getSysLanguage(requireContext())
        if (!lan.language.equals("zh", ignoreCase = true)) {
            binding?.tvYearMonthChoose?.text =
                calendar?.year.toString() + " " + DateChangeUtils.getMonthShort(calendar?.month.toString())
            binding?.chooseDateTv?.text =
                "${calendar?.day}" + "-" + "${calendar?.month}" + "-" + calendar?.year
        } else {
            binding?.tvYearMonthChoose?.text =
                calendar?.year.toString() + "年" + " ${calendar?.month}" + "月"
            binding?.chooseDateTv?.text =
                calendar?.year.toString() + "年" + "${calendar?.month}" + "月" + "${calendar?.day}" + "日"
        }
        //不能超出今日之后
        if (calendar != null && DateChangeUtils.transForMills(calendar.year.toString() + "-" + calendar.month + "-" + calendar.day)
            <= DateChangeUtils.transForMills(DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD))
        ) {
            callback?.onDataSelect(calendar.year, calendar.month, calendar.day)
            if (mMonth != calendar.month) {
                callback?.onMonthChange(calendar.year, calendar.month)
            }
            mYear = calendar.year
            mMonth = calendar.month
            // Only a user click closes the dialog; selection changes raised by scrolling leave it
            // open.
            if (isClick) {
                dismiss()
            }
        }
    }

    override fun onCalendarLongClickOutOfRange(calendar: Calendar?) {

    }

    override fun onCalendarLongClick(calendar: Calendar?) {
    }

    /**
     * Shows the new year together with the stored month, because this callback supplies only the
     * year.
     */
    override fun onYearChange(year: Int) {
        KLog.i(TAG, "onYearChange($year)")
        //年份变化
        val lan = LanguageUtils.getSysLanguage(requireContext())
        if (!lan.language.equals("zh", ignoreCase = true)) {
            binding?.tvYearMonthChoose?.text =
                "$year " + DateChangeUtils.getMonthShort(mMonth.toString())
        } else {
            binding?.tvYearMonthChoose?.text =
                "$year" + "年" + " $mMonth" + "月"
        }
    }

    /**
     * onMonthChange has an empty default, so implementers need to provide only onDataSelect.
     */
    interface OnDateSelectListener {
        fun onDataSelect(year: Int, month: Int, dayOfMonth: Int)

        fun onMonthChange(year: Int, month: Int) {}
    }


    /**
     * 添加巡航标记数据
     */
    private fun addCruiseSchemeData(
        time: String,
        schems: List<Calendar.Scheme>,
    ) {
        // The record's date string is split into year, month and day so the key matches the one a
        // video mark for that day would get.
        val calendar = getSchemesCalendar(
            DateChangeUtils.getYear(time),
            DateChangeUtils.getMonth(time),
            DateChangeUtils.getDay(time),
            -0x123a93,
            schems
        )
        cruiseSchemeMap[calendar.toString()] = calendar
    }


    /**
     * 合并视频和巡航标记数据并设置到日历
     */
    private fun mergeAndSetSchemeData() {
        // 合并两个 Map
        val mergedMap = mutableMapOf<String, Calendar>()
        // Video entries go in first; a cruise entry for the same key then has its schemes appended
        // after the video schemes.
        mergedMap.putAll(videoSchemeMap)
        // 合并巡航数据（相同 key 的 Calendar 的 schemes 会合并）
        cruiseSchemeMap.forEach { (key, calendar) ->
            val existing = mergedMap[key]
            if (existing != null) {
                // 合并 schemes：将两个列表合并为一个大列表
                val mergedSchemes = mutableListOf<Calendar.Scheme>()

                // 添加 existing 中的 schemes
                existing.schemes?.let { mergedSchemes.addAll(it) }

                // 添加 calendar 中的 schemes
                calendar.schemes?.let { mergedSchemes.addAll(it) }

                // 将合并后的 schemes（视频+巡航）写回已有的 Calendar
                val mergedCalendar = existing
                // This changes the Calendar object held in videoSchemeMap itself. Both callers run
                // updateScheme first, so the video map is rebuilt before each merge and cruise
                // schemes do not pile up.
                mergedCalendar.schemes = mergedSchemes

                mergedMap[key] = mergedCalendar
            } else {
                // 如果不存在，直接使用 Cruise 的 Calendar
                mergedMap[key] = calendar
            }
        }
        // 设置合并后的标记数据到日历
        KLog.i(
            TAG,
            "mergeAndSetSchemeData: video=${videoSchemeMap.size}, cruise=${cruiseSchemeMap.size}, merged=${mergedMap.size}"
        )
        // The whole merged map replaces the calendar's marks, so an empty map removes all marks.
        binding?.calendarView?.setSchemeDate(mergedMap)
    }

}
