/*
 * A compound view that lets the user pick a start date and an end date, each on its own
 * DatePicker, with a two-tab strip switching which picker is visible. Callers seed the pickers
 * through setStartDate and setEndDate. Those calls register the change listeners, so later picker
 * changes rewrite startDate and endDate as yyyy-MM-dd strings. compareStartEndData then compares
 * the two stored strings.
 */
package com.teldatro.libalarm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import com.teldatro.libalarm.R
import com.teldatro.libalarm.databinding.LayoutSelectStartEndDateBinding
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DateChangeUtils.DateStyle
import com.teldatro.utils.StringUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Describe:选择开始和结束日期
 */
class StartEndDateView : LinearLayout {

    /**
     * Assigned in initView, which every constructor calls, so it is set before any public method
     * can run.
     */
    private lateinit var binding: LayoutSelectStartEndDateBinding
    /**
     * Written by setStartDate and later by startListener, so it holds the seeded value until the
     * user changes the start picker.
     */
    var startDate: String? = null
        private set
    var endDate: String? = null
        private set
    /**
     * The deprecated Date constructor takes the year minus 1900 and a zero-based month, matching
     * what DatePicker reports. For example, monthOfYear 0 with dayOfMonth 5 formats as "-01-05"
     * after the year.
     */
    var startListener = DatePicker.OnDateChangedListener { view, year, monthOfYear, dayOfMonth ->
        startDate = SimpleDateFormat("yyyy-MM-dd").format(Date(year - 1900, monthOfYear, dayOfMonth))
    }
    var endListener = DatePicker.OnDateChangedListener { view, year, monthOfYear, dayOfMonth ->
        endDate = SimpleDateFormat("yyyy-MM-dd").format(Date(year - 1900, monthOfYear, dayOfMonth))
    }

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    /**
     * The binding must exist before initTab runs, because initTab adds tabs and listeners to views
     * inside it.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        // The layout is inflated with attachToParent true.
        binding = LayoutSelectStartEndDateBinding.inflate(LayoutInflater.from(context), this, true)

        initTab()
    }

    /**
     * Tab titles come from the start_end_date string array, one tab per entry.
     */
    private fun initTab() {
        val startDateTabArray = resources.getStringArray(R.array.start_end_date)
        for (s in startDateTabArray) {
            binding.layoutDateTabLayout.addTab(binding.layoutDateTabLayout.newTab().setText(s))
        }
        binding.layoutDateTabLayout.setTabTextColors(resources.getColor(R.color.main_text_gray_color), resources.getColor(R.color.main_text_yellow_color))
        binding.layoutDateTabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.main_text_yellow_color))
        binding.layoutDateTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                // Position 0 shows only the start picker and position 1 shows only the end picker.
                // Any further tab from the array leaves visibility unchanged.
                when (position) {
                    0 -> {
                        binding.layoutDateStart.visibility = View.VISIBLE
                        binding.layoutDateEnd.visibility = View.GONE
                    }
                    1 -> {
                        binding.layoutDateStart.visibility = View.GONE
                        binding.layoutDateEnd.visibility = View.VISIBLE
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Hides the calendar part of both pickers.
        binding.layoutDateStart.calendarViewShown = false
        binding.layoutDateEnd.calendarViewShown = false
    }

    fun setStartDate(dateString: String?) {
        // A blank or null input falls back to DateChangeUtils.getLatestTimeString in
        // year-month-day style. The chosen string is stored before the picker is touched, so it is
        // kept even if parsing later fails.
        startDate = if (StringUtils.isBlank(dateString)) DateChangeUtils.getLatestTimeString(DateStyle.YYYY_MM_DD) else dateString
        setDate(binding.layoutDateStart, startDate, startListener)
    }

    fun setEndDate(dateString: String?) {
        endDate = if (StringUtils.isBlank(dateString)) DateChangeUtils.getLatestTimeString(DateStyle.YYYY_MM_DD) else dateString
        setDate(binding.layoutDateEnd, endDate, endListener)
    }

    /**
     * Parses the string into year, month and day and initialises the picker with the listener that
     * keeps the stored field in sync.
     */
    private fun setDate(
            datePicker: DatePicker,
            dateString: String?,
            listener: DatePicker.OnDateChangedListener
    ) {
        try {
            // DatePicker.init expects a zero-based month, hence the minus one on the parsed month.
            // Any parse exception is only printed, leaving the picker at its previous date with no
            // listener attached by this call.
            datePicker.init(DateChangeUtils.getYear(dateString),
                    DateChangeUtils.getMonth(dateString) - 1,
                    DateChangeUtils.getDay(dateString), listener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //比较两个日期的大小, 结束-开始日期
    fun compareStartEndData(): Boolean {
        // Returns true only when compareTwoDate returns exactly 1. Every other result, including
        // equal dates, gives false.
        return DateChangeUtils.compareTwoDate(startDate, endDate, DateStyle.YYYY_MM_DD) == 1
    }
}
