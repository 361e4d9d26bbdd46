/*
 * Shows a full-screen calendar dialog where the user picks one date or a date range, marks flagged
 * days of a month, and reports the choice through OnDateSelectListener. getInstance stores the
 * flag string and the callback, onCreateView inflates the binding, and initView seeds the
 * selection with today, fills the labels, wires the listeners and draws the marks. The selection
 * handlers write the shared start and end fields, and the submit button reads them to choose
 * between the single-date and the range callback. Labels use year/month/day suffixes when the
 * system language is zh, and otherwise a short month name in day-month-year order.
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
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.teldatro.lib_common.databinding.FragmentDateRangeBinding
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LanguageUtils
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 带有假期显示的日历
 */
class DateRangeFragment : DialogFragment(), CalendarView.OnCalendarSelectListener, CalendarView.OnCalendarLongClickListener, CalendarView.OnYearChangeListener, CalendarView.OnCalendarRangeSelectListener {
    /**
     * Set only by getInstance; while null, every selection and submit is silently dropped.
     */
    private var callback: OnDateSelectListener? = null
    /**
     * Start date of the current selection; it is seeded with today in initView and overwritten by
     * single or range-start picks.
     */
    private var mDay = 0
    private var mMonth = 0
    private var mYear = 0
    private val TAG = "DateVideoFragment"
    /**
     * Day flags for one month, one digit per day, read from the end of the string; any digit above
     * 0 marks that day.
     */
    private var mData: String? = "0000"

    private lateinit var binding: FragmentDateRangeBinding
    /**
     * End date of a range; -1 means no end has been chosen yet, and submit then sends only the
     * start date.
     */
    private var mYearEnd = -1
    private var mMonthEnd = -1
    private var mDayEnd = -1

    companion object {
        @JvmStatic
        fun getInstance(data: String?,
                        callback: OnDateSelectListener?): DateRangeFragment {
            // Fields are set directly on the new instance, so they must be set before the dialog
            // is shown and its view is created.
            val fragment = DateRangeFragment()
            fragment.mData = data
            fragment.callback = callback
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val window = dialog?.window //设置背景透明，防止4个角出现黑色矩形
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The binding must exist before initView, because every handler and the public setters
        // read it.
        binding = FragmentDateRangeBinding.inflate(layoutInflater)
        initView()
        return binding.getRoot()
    }

    fun initView() {
        KLog.i(TAG, "initView()~")
        // Links the year grid to the month calendar, so tvYearMonthChoose can switch to it with
        // showYearView.
        binding.calendarView.bindYearView(binding.yearView)
        mYear = binding.calendarView.curYear
        mMonth = binding.calendarView.curMonth
        mDay = binding.calendarView.curDay
        if (!LanguageUtils.getSysLanguage(requireContext()).language.equals("zh", true)) {
            binding.tvYearMonthChoose.text = "${binding.calendarView.curYear} ${DateChangeUtils.getMonthShort("" + binding.calendarView.curMonth)}"
            binding.chooseDateTv.text = "${binding.calendarView.curDay}-${binding.calendarView.curMonth}-${binding.calendarView.curYear}"
        } else {
            binding.tvYearMonthChoose.text = "${binding.calendarView.curYear}年 ${binding.calendarView.curMonth}月"
            binding.chooseDateTv.text = "${binding.calendarView.curYear}年${binding.calendarView.curMonth}月${binding.calendarView.curDay}日"
        }
        addEvents()
        // Draws the flags from getInstance against the month shown at start.
        updateScheme(binding.calendarView.curYear, binding.calendarView.curMonth)
    }

    private fun updateScheme(year: Int, month: Int) {
        KLog.i(TAG, "updateScheme~data:$mData ,$year ,$month")
        // A null or empty string falls into the else branch, which clears every mark.
        val length: Int = mData?.length ?: 0
        if (length > 0) {
            // Each character flags one day of the month, read from the end of the string
            val chars = mData?.toCharArray()
            val chars2 = CharArray(length)
            val map: MutableMap<String, Calendar> = HashMap()
            // Example: "0101" has length 4. When i=0 it reads index 3 ('1'), which marks day 1.
            // When i=2 it reads index 1 ('1'), which marks day 3. Days 2 and 4 stay unmarked.
            for (i in 0 until length) {
                chars2[i] = chars?.get(length - 1 - i) ?: '0'
                // Each character must be a decimal digit; any other character makes digitToInt
                // throw.
                if ((chars?.get(length - 1 - i)?.digitToInt() ?: 0) > 0) {
                    // The key is the string form of an equal Calendar, so flagging the same day
                    // twice keeps one mark.
                    map[getSchemeCalendar(year, month, i + 1, -1194643, "假").toString()] = getSchemeCalendar(year, month, i + 1, -1194643, "假")
                }
            }
            binding.calendarView.setSchemeDate(map)
        } else {
            binding.calendarView.setSchemeDate(HashMap<String, Calendar>())
        }
    }

    /**
     * Replaces the flag string and redraws the marks for the given year and month; the caller must
     * pass the month the flags belong to, and the view must already be created.
     */
    fun setData(data: String?,
                year: Int,
                month: Int) {
        KLog.i(TAG, "setData( data:$data,$year ,$month)")
        this.mData = data
        updateScheme(year, month)
    }

    /**
     * When isReset is true, waits 300 ms on the main thread and then scrolls back to the current
     * month; false does nothing. The coroutine is tied to the fragment's lifecycle.
     */
    fun resetTime(isReset: Boolean) {
        if (isReset){
        lifecycleScope.launch(Dispatchers.Main){
            delay(300)
            binding.calendarView.scrollToCurrent()
        }
        }

    }

    private fun addEvents() {
        KLog.i(TAG, "addEvents()~")
        binding.calendarView.setOnCalendarSelectListener(this)
        binding.calendarView.setOnYearChangeListener(this)
        binding.calendarView.setOnCalendarLongClickListener(this, false)
        binding.calendarView.setOnCalendarRangeSelectListener(this)
        binding.cancelTv.setOnClickListener { dismiss() }
        // The year grid opens at the start year of the current selection.
        binding.tvYearMonthChoose.setOnClickListener { binding.calendarView.showYearView(mYear) }
        binding.submitTv.setOnClickListener {
            //选择完成
            KLog.i(TAG,"submitTv~$mYear ,$mMonth ,$mDay ~$mYearEnd ,$mMonthEnd ,$mDayEnd ,callback:$callback")
            // No range end means a single pick, so only the start date is reported.
            if (mYearEnd == -1) {
                callback?.onDataSelect(mYear, mMonth, mDay)
            } else {
                callback?.onDataRangeSelect(mYear, mMonth, mDay, mYearEnd, mMonthEnd, mDayEnd)
            }
            dismiss()
        }
        binding.ivNextMonth.setOnClickListener { binding.calendarView.scrollToNext() }
        binding.ivPreviousMonth.setOnClickListener { binding.calendarView.scrollToPre() }
    }

    /**
     * Builds an unselected Calendar value used only as a mark, carrying the given colour and text.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int,
                                  color: Int, text: String?): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color //如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        return calendar
    }

    /**
     * onMonthChange has an empty default body, so implementers need only the two selection
     * methods.
     */
    interface OnDateSelectListener {
        fun onDataRangeSelect(year: Int,
                              month: Int,
                              dayOfMonth: Int,
                              yearEnd: Int,
                              monthEnd: Int,
                              dayOfMonthEnd: Int)

        fun onDataSelect(year: Int,
                         month: Int,
                         dayOfMonth: Int)

        //选择月份
        fun onMonthChange(year: Int, month: Int) {}
    }

    override fun onStart() {
        super.onStart()
        // Outside taps are ignored; only the cancel button, the back key, submit or a click
        // selection closes the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        // The back key closes the dialog and is consumed; other keys pass on.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            } else {
                false
            }
        }

        //此处可以修改dialog的一些属性等
        val window: Window? = dialog?.window
        window?.setGravity(Gravity.CENTER)
        val attributes: WindowManager.LayoutParams? = window?.attributes
        //dialog的高度
        attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        //dialog的宽度
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.setAttributes(attributes)
    }

    /**
     * Out-of-range and long-click events are accepted but ignored.
     */
    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }
    override fun onCalendarSelect(calendar: Calendar?,
                                  isClick: Boolean) {
        KLog.i(TAG, "onCalendarSelect(${calendar?.year}年${calendar?.month}月${calendar?.day}日)")
        // The labels update for any date, including future ones that the check below rejects.
        if (!LanguageUtils.getSysLanguage(requireContext()).language.equals("zh", true)) {
            binding.tvYearMonthChoose.text = "${calendar?.year} ${DateChangeUtils.getMonthShort("" + calendar?.month)}"
            binding.chooseDateTv.text = "${calendar?.day}-${calendar?.month}-${calendar?.year}"
        } else {
            binding.tvYearMonthChoose.text = "${calendar?.year}年 ${calendar?.month}月"
            binding.chooseDateTv.text = "${calendar?.year}年${calendar?.month}月${calendar?.day}日"
        }
        // Both sides become milliseconds, so the comparison is made on calendar dates: today and
        // earlier pass, and a future date changes only the labels.
        if (calendar != null && DateChangeUtils.transForMills("${calendar.year}-${calendar.month}-${calendar.day}") <= DateChangeUtils.transForMills(DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD))) {
            //选择不可超过当前日期
            callback?.onDataSelect(calendar.year, calendar.month, calendar.day)
            // This compares against the previous mMonth, so it must run before the fields are
            // overwritten below.
            if (mMonth != calendar.month) callback?.onMonthChange(calendar.year, calendar.month)
            //更新
            mYear = calendar.year
            mMonth = calendar.month
            mDay = calendar.day
            // A user click closes the dialog at once, while a selection made in code keeps it
            // open.
            if (isClick) dismiss()
        }
    }

    override fun onCalendarLongClickOutOfRange(calendar: Calendar?) {
    }

    /**
     * Only the year changes in the header, and the month shown stays the last selected mMonth.
     */
    override fun onYearChange(year: Int) {
        KLog.i(TAG, "onYearChange($year)")
        if (!LanguageUtils.getSysLanguage(requireContext()).language.equals("zh", true)) {
            binding.tvYearMonthChoose.text = "$year ${DateChangeUtils.getMonthShort("" + mMonth)}"
        } else {
            binding.tvYearMonthChoose.text = "${year}年 ${mMonth}月"
        }
    }

    override fun onSelectOutOfRange(calendar: Calendar?,
                                    isOutOfMinRange: Boolean) {
    }

    override fun onCalendarSelectOutOfRange(calendar: Calendar?) {
    }

    override fun onCalendarLongClick(calendar: Calendar?) {
    }

    /**
     * 设置最后巡店的时间
     */
    fun setLastCruiseTime(time: String,
                          type: String?) {
        KLog.i("poe","setLastCruiseTime($time,$type)")
        // Adds one mark for the date parsed from time, with type as its text; a null type yields
        // the text "null".
        val schemeCalendar = getSchemeCalendar(DateChangeUtils.getYear(time), DateChangeUtils.getMonth(time), DateChangeUtils.getDay(time), -1194643, type.toString())
        binding.calendarView?.addSchemeDate(schemeCalendar)

    }

    override fun onCalendarRangeSelect(calendar: Calendar?,
                                       isEnd: Boolean) {
        KLog.i(TAG, "当前日期isEnd~onCalendarRangeSelect,${calendar?.year}年${calendar?.month}月${calendar?.day}日")
        // Picking a range start clears any previous end, so submit falls back to a single date
        // until an end is picked.
        if (!isEnd) {
            if (null != calendar) {
                mYear = calendar.year
                mMonth = calendar.month
                mDay = calendar.day
                mYearEnd = -1
                mMonthEnd = -1
                mDayEnd = -1
            }
            if (!LanguageUtils.getSysLanguage(requireContext()).language.equals("zh", true)) {
                binding.tvYearMonthChoose.text = "${calendar?.year} ${DateChangeUtils.getMonthShort("" + calendar?.month)}"
                binding.chooseDateTv.text = "${calendar?.day}-${calendar?.month}-${calendar?.year}"
            } else {
                binding.tvYearMonthChoose.text = "${calendar?.year}年 ${calendar?.month}月"
                binding.chooseDateTv.text = "${calendar?.year}年${calendar?.month}月${calendar?.day}日"
            }
        } else {
            if (null != calendar) {
                mYearEnd = calendar.year
                mMonthEnd = calendar.month
                mDayEnd = calendar.day
            }
            // The end label joins the stored start with the new end, e.g. 3-5-2024-9-5-2024
            // outside zh.
            if (!LanguageUtils.getSysLanguage(requireContext()).language.equals("zh", true)) {
                binding.chooseDateTv.text = "$mDay-$mMonth-${mYear}-$mDayEnd-$mMonthEnd-$mYearEnd"
            } else {
                binding.chooseDateTv.text = "${mYear}年$mMonth${"月"}$mDay${"日"}-${mYearEnd}年${mMonthEnd}月${mDayEnd}日"
            }
        }
    }
}
