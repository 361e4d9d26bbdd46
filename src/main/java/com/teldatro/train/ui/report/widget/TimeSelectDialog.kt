/*
 * Shows a bottom-sheet picker for a date range, where one set of year, month and day wheels edits
 * either the start or the end date. Which date is edited depends on which of the two checkable
 * labels is checked. Each wheel change writes into the matching current* fields, then refreshes
 * that label and its yyyy-MM-dd string. Construction builds the sheet, parses the initial strings
 * and attaches the listeners, so only showDialog is needed afterwards. On commit, the span and
 * then the order are checked before the listener receives both strings.
 */
package com.teldatro.train.ui.report.widget

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.train.R
import com.teldatro.train.databinding.LayoutTimeSelectDialogBinding
import com.teldatro.train.widgets.wheelview.OnWheelChangedListener
import com.teldatro.train.widgets.wheelview.Wheel3DView
import com.teldatro.train.widgets.wheelview.WheelView
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import java.util.Calendar

/**
 * An empty startTimeStr or endTimeStr is replaced with a TimeUtil value in initDialog. Any other
 * value must be three dash-separated integers, or the split and toInt calls in initDialog throw.
 */
class TimeSelectDialog(var mActivity: Activity, private var startTimeStr: String = "", private var endTimeStr: String = "", private var onDialogClickListener: OnDialogClickListener?) {
    private lateinit var binding: LayoutTimeSelectDialogBinding
    private lateinit var bsdl: BottomSheetDialog

    /**
     * These hold a 1-based month and day of month, so every wheel index is derived by subtracting
     * 1.
     */
    private var currentStartYear: Int = 0
    private var currentStartMonth: Int = 0
    private var currentStartDate: Int = 0

    private var currentEndYear: Int = 0
    private var currentEndMonth: Int = 0
    private var currentEndDate: Int = 0

    init {
        binding = LayoutTimeSelectDialogBinding.inflate(mActivity.layoutInflater)
        initDialog()
        addEvent()
    }

    private fun initDialog() {
        bsdl = BottomSheetDialog(mActivity, R.style.BottomSheetDialogTheme)
        bsdl.setContentView(binding.root)
        bsdl.behavior.setDraggable(false)
        bsdl.setCanceledOnTouchOutside(false)
        // Defaults are filled in before parsing because the split below expects the year, month
        // and day parts at indexes 0, 1 and 2.
        if (TextUtils.isEmpty(startTimeStr)) {
            startTimeStr = TimeUtil.getRecentMonth("yyyy-MM-dd")
        }
        if (TextUtils.isEmpty(endTimeStr)) {
            endTimeStr = TimeUtil.getYMD2()
        }
        val startTimes = startTimeStr.split("-")
        currentStartYear = startTimes[0].toInt()
        currentStartMonth = startTimes[1].toInt()
        currentStartDate = startTimes[2].toInt()
        // adjust pads the month and day to two digits here. The end label and updateTextView print
        // them unpadded.
        binding.tvStartTime.text = "$currentStartYear${mActivity.getString(R.string.train_year)}${adjust(currentStartMonth)}${mActivity.getString(R.string.train_month)}${adjust(currentStartDate)}${mActivity.getString(R.string.train_ri)}"
        // There are END_YEAR - START_YEAR = 169 entries, covering 1901 through 2069. A year's
        // index is year - 1901, so 2024 maps to index 123.
        binding.wvYear.setEntries(Array(END_YEAR - START_YEAR) { index -> (START_YEAR + index).toString() })
        binding.wvMonth.setEntries(Array(MONTH_LENGTH) { index -> (index + 1).toString() })
        // The day is fixed at 1 so the date stays valid in every month. getActualMaximum then
        // returns the month's length, for example 29 for February 2024.
        val startCalendar = Calendar.getInstance()
        startCalendar.set(Calendar.DAY_OF_MONTH, 1)
        startCalendar.set(Calendar.YEAR, currentStartYear)
        startCalendar.set(Calendar.MONTH, currentStartMonth - 1)
        val maxStartDate = startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        binding.wvDay.setEntries(Array(maxStartDate) { index -> (index + 1).toString() })
        // The wheels start on the start date, whatever label the layout checks first.
        binding.wvYear.setCurrentIndex(currentStartYear - START_YEAR)
        binding.wvMonth.setCurrentIndex(currentStartMonth - 1)
        binding.wvDay.setCurrentIndex(currentStartDate - 1)
        val endTimes = endTimeStr.split("-")
        currentEndYear = endTimes[0].toInt()
        currentEndMonth = endTimes[1].toInt()
        currentEndDate = endTimes[2].toInt()
        binding.tvEndTime.text = "$currentEndYear${mActivity.getString(R.string.train_year)}$currentEndMonth${mActivity.getString(R.string.train_month)}$currentEndDate${mActivity.getString(R.string.train_ri)}"
    }

    private fun addEvent() {
        binding.tvStartTime.setOnClickListener {
            // The checked flags are set before resetWheelView because every wheel listener
            // branches on tvStartTime.isChecked. When it is false, the change goes to the end
            // date.
            binding.tvStartTime.isChecked = true
            binding.tvEndTime.isChecked = false
            resetWheelView()
        }
        binding.tvEndTime.setOnClickListener {
            binding.tvEndTime.isChecked = true
            binding.tvStartTime.isChecked = false
            resetWheelView()
        }
        binding.wvYear.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onChanged(view: WheelView, oldIndex: Int, newIndex: Int, isReset: Boolean) {
                if (binding.tvStartTime.isChecked) {
                    // The year is read from the entry text rather than derived from the index.
                    currentStartYear = binding.wvYear.getItem(newIndex).toString().toInt()
                    // The day wheel is rebuilt for the new year and month. The current day is
                    // passed so it can be kept when it still fits.
                    updateDayEntries(currentStartYear, currentStartMonth, currentStartDate)
                    updateTextView()
                } else {
                    currentEndYear = binding.wvYear.getItem(newIndex).toString().toInt()
                    updateDayEntries(currentEndYear, currentEndMonth, currentEndDate)
                    updateTextView()
                }
            }
        })
        binding.wvMonth.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onChanged(view: WheelView, oldIndex: Int, newIndex: Int, isReset: Boolean) {
                if (binding.tvStartTime.isChecked) {
                    currentStartMonth = binding.wvMonth.getItem(newIndex).toString().toInt()
                    updateDayEntries(currentStartYear, currentStartMonth, currentStartDate)
                    updateTextView()
                } else {
                    currentEndMonth = binding.wvMonth.getItem(newIndex).toString().toInt()
                    updateDayEntries(currentEndYear, currentEndMonth, currentEndDate)
                    updateTextView()
                }
            }
        })
        binding.wvDay.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onChanged(view: WheelView, oldIndex: Int, newIndex: Int, isReset: Boolean) {
                // Day changes flagged isReset leave the stored day untouched. The year and month
                // listeners make no such check.
                if (!isReset) {
                    if (binding.tvStartTime.isChecked) {
                        currentStartDate = binding.wvDay.getItem(newIndex).toString().toInt()
                        updateTextView()
                    } else {
                        currentEndDate = binding.wvDay.getItem(newIndex).toString().toInt()
                        updateTextView()
                    }
                }
            }
        })
        binding.ivClose.setOnClickListener {
            dismissDialog()
        }
        binding.btnCommit.setOnClickListener {
            // The span is checked before the order. If the start is after the end, the shifted
            // start in the span check cannot reach the end, so the order message is shown instead.
            if (isMoreThanThreeMonths()) {
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.train_time_span_cannot_exceed_three_months))
            } else {
                if (isStartTimeLessThanEndTime()) {
                    onDialogClickListener?.onConfirmClick(startTimeStr, endTimeStr)
                    dismissDialog()
                } else {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.train_start_time_cannot_be_greater_than_end_time))
                }
            }
        }
    }

    private fun isMoreThanThreeMonths(): Boolean {
        // Calendar months are zero-based, so month + 2 is three months after the start date
        val startCalendar = Calendar.getInstance()
        startCalendar.set(Calendar.YEAR, currentStartYear)
        // Calendar is lenient, so a month past 11 rolls into the next year. Start 2024-11-15 sets
        // MONTH to 13, which gives 2025-02-15. An end of 2025-02-15 or later then counts as
        // exceeding three months.
        startCalendar.set(Calendar.MONTH, currentStartMonth + 2)
        startCalendar.set(Calendar.DAY_OF_MONTH, currentStartDate)
        val endCalendar = Calendar.getInstance()
        endCalendar.set(Calendar.YEAR, currentEndYear)
        endCalendar.set(Calendar.MONTH, currentEndMonth - 1)
        endCalendar.set(Calendar.DAY_OF_MONTH, currentEndDate)
        return startCalendar.timeInMillis <= endCalendar.timeInMillis
    }

    private fun isStartTimeLessThanEndTime(): Boolean {
        val startCalendar = Calendar.getInstance()
        startCalendar.set(Calendar.YEAR, currentStartYear)
        startCalendar.set(Calendar.MONTH, currentStartMonth - 1)
        startCalendar.set(Calendar.DAY_OF_MONTH, currentStartDate)
        val endCalendar = Calendar.getInstance()
        endCalendar.set(Calendar.YEAR, currentEndYear)
        endCalendar.set(Calendar.MONTH, currentEndMonth - 1)
        endCalendar.set(Calendar.DAY_OF_MONTH, currentEndDate)
        // Equal dates return true, so a single-day range is accepted.
        return startCalendar.timeInMillis <= endCalendar.timeInMillis
    }

    fun showDialog() {
        // The guard makes repeated calls harmless. dismissDialog below uses the same pattern.
        if (!bsdl.isShowing) {
            bsdl.show()
        }
    }

    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }

    /**
     * Example: day 31 is selected and the month changes to February 2023. maxDate is 28, which is
     * less than 31, so the edited side's day becomes 1 and its label is refreshed. That branch
     * does not set the day wheel's index here.
     */
    private fun updateDayEntries(year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        val maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        binding.wvDay.setEntries(Array(maxDate) { index -> (index + 1).toString() })
        // When the day fits the new month, only the wheel position is set and the stored day is
        // unchanged.
        if (maxDate >= day) {
            binding.wvDay.setCurrentIndex(day - 1)
        } else {
            if (binding.tvStartTime.isChecked) {
                currentStartDate = 1
            } else {
                currentEndDate = 1
            }
            updateTextView()
        }
    }

    /**
     * Only the side whose label is checked is rewritten. The label shows 2024, 3 and 5 unpadded,
     * while the string stored for the callback becomes 2024-03-05.
     */
    private fun updateTextView() {
        if (binding.tvStartTime.isChecked) {
            binding.tvStartTime.text = "$currentStartYear${mActivity.getString(R.string.train_year)}$currentStartMonth${mActivity.getString(R.string.train_month)}$currentStartDate${mActivity.getString(R.string.train_ri)}"
            startTimeStr = "$currentStartYear-${adjust(currentStartMonth)}-${adjust(currentStartDate)}"
        } else {
            binding.tvEndTime.text = "$currentEndYear${mActivity.getString(R.string.train_year)}$currentEndMonth${mActivity.getString(R.string.train_month)}$currentEndDate${mActivity.getString(R.string.train_ri)}"
            endTimeStr = "$currentEndYear-${adjust(currentEndMonth)}-${adjust(currentEndDate)}"
        }
    }

    /**
     * 5 becomes "05", and 12 stays "12". Values of two or more digits are unchanged.
     */
    private fun adjust(number: Int): String {
        return if (number < 10) "0$number" else number.toString()
    }

    /**
     * Moves the wheels to the stored date of the checked side. The day wheel's entries are not
     * rebuilt for that side's month here.
     */
    private fun resetWheelView() {
        if (binding.tvStartTime.isChecked) {
            binding.wvYear.setCurrentIndex(currentStartYear - START_YEAR)
            binding.wvMonth.setCurrentIndex(currentStartMonth - 1)
            binding.wvDay.setCurrentIndex(currentStartDate - 1)
        } else {
            binding.wvYear.setCurrentIndex(currentEndYear - START_YEAR)
            binding.wvMonth.setCurrentIndex(currentEndMonth - 1)
            binding.wvDay.setCurrentIndex(currentEndDate - 1)
        }
    }

    interface OnDialogClickListener {
        /**
         * Both strings use the yyyy-MM-dd form from initDialog or updateTextView. The call happens
         * only after both commit checks pass, just before the sheet is dismissed.
         */
        fun onConfirmClick(startTimeStr: String, endTimeStr: String)
    }

    companion object {
        private const val START_YEAR = 1901
        /**
         * Exclusive bound: the year wheel stops at 2069.
         */
        private const val END_YEAR = 2070
        private const val MONTH_LENGTH = 12
    }
}
