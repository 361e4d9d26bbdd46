/*
 * Shows a drop-down popup for choosing a report date range from preset checkboxes or a custom
 * range picked in TimeSelectDialog. startTime and endTime hold the current range as strings, and
 * each preset click overwrites them and mirrors the range as the custom checkbox's label. Reset
 * restores the default range, and confirm passes both strings to onConfirm before dismissing.
 * Because the popup's dismiss listener calls onStatusChange, that callback also runs after every
 * confirm.
 */
package com.teldatro.train.ui.report.widget

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.PopupWindow

import com.teldatro.train.databinding.LayoutReportFilterBinding
import com.teldatro.utils.TimeUtil

class ReportMainFilterPopView(var mActivity: Activity, private var onStatusChangeListener: OnStatusChangeListener?) {

    internal val binding = LayoutReportFilterBinding.inflate(mActivity.layoutInflater)
    /**
     * Every preset plus the custom checkbox, in the order initTimeCheckBox adds them; click
     * handling relies on this list to keep a single preset checked.
     */
    private var checkBoxList = mutableListOf<CheckBox>()
    /**
     * Default range, the same one reset restores; internal so other code in the module can read or
     * set it directly.
     */
    internal var startTime = TimeUtil.getRecentMonth("yyyy-MM-dd")
    internal var endTime = TimeUtil.getYMD2()
    /**
     * Created with focusable true and then set non-focusable; the outside-touch flag is off, so
     * closing relies on the mask view, confirm or dismiss().
     */
    private val mPopupWindow: PopupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
        isTouchable = true
        isFocusable = false
        isOutsideTouchable = false
        setOnDismissListener {
            onStatusChangeListener?.onStatusChange()
        }
        setBackgroundDrawable(ColorDrawable(0x00000000))
    }
    /**
     * Created anew on each custom-time click and seeded with the current range.
     */
    private var timeSelectDialog: TimeSelectDialog? = null

    init {
        binding.viewMask.setOnClickListener {
            dismiss()
        }
        initTimeCheckBox()
        // The custom checkbox's label always mirrors the active range, starting from the default.
        binding.cbCustomTime.text = TimeUtil.getRecentMonth("yyyy-MM-dd") + "～" + TimeUtil.getYMD2()
        // Reset unchecks every box, including the custom one, then checks only the custom box and
        // restores the default range and label.
        binding.btnReset.setOnClickListener {
            for (checkBox in checkBoxList) {
                checkBox.isChecked = false
            }
            binding.cbCustomTime.isChecked = true
            startTime = TimeUtil.getRecentMonth("yyyy-MM-dd")
            endTime = TimeUtil.getYMD2()
            binding.cbCustomTime.text = startTime + "～" + endTime
        }
        // Sends the current range strings as they stand; nothing here checks that startTime is not
        // after endTime.
        binding.btnCommit.setOnClickListener {
            onStatusChangeListener?.onConfirm(startTime, endTime)
            dismiss()
        }
    }

    private fun initTimeCheckBox() {
        checkBoxList.clear()
        checkBoxList.add(binding.cbToday)
        checkBoxList.add(binding.cbYesterday)
        checkBoxList.add(binding.cbThisWeek)
        checkBoxList.add(binding.cbLastWeekTime)
        checkBoxList.add(binding.cbLastWeek)
        checkBoxList.add(binding.cbThisMonth)
        checkBoxList.add(binding.cbLastMonthTime)
        checkBoxList.add(binding.cbLastMonth)
        checkBoxList.add(binding.cbCustomTime)
        // The preset is checked by the user's own click, then the others are cleared here to keep
        // one preset at a time.
        for (checkBox in checkBoxList) {
            checkBox.setOnClickListener {
                for (cb in checkBoxList) {
                    // The custom box is skipped, so its checked state is left to its own clicks
                    // and to reset, and it can stay checked next to a preset.
                    if (cb != binding.cbCustomTime) {
                        cb.isChecked = cb == checkBox
                    }
                }
                // Each preset writes a fixed pair of TimeUtil results, e.g. cbLastWeekTime uses
                // getFwDaysAgo(6) as start and getYMD2() as end, and then updates the custom label
                // to match.
                when (checkBox) {
                    binding.cbToday -> {
                        startTime = TimeUtil.getYMD2()
                        endTime = TimeUtil.getYMD2()
                        binding.cbCustomTime.text = "$startTime～$endTime"
                    }
                    binding.cbYesterday -> {
                        startTime = TimeUtil.getFwDaysAgo(1)
                        endTime = TimeUtil.getFwDaysAgo(1)
                        binding.cbCustomTime.text = "$startTime～$endTime"
                    }
                    binding.cbThisWeek -> {
                        startTime = TimeUtil.getWeekFirstDay()
                        endTime = TimeUtil.getWeekEnd()
                        binding.cbCustomTime.text = "$startTime～$endTime"
                    }
                    binding.cbLastWeekTime -> {
                        startTime = TimeUtil.getFwDaysAgo(6)
                        endTime = TimeUtil.getYMD2()
                        binding.cbCustomTime.text = "$startTime～$endTime"
                    }
                    binding.cbLastWeek -> {
                        startTime = TimeUtil.getLastWeekFirstDay()
                        endTime = TimeUtil.getLastWeekLastDay()
                        binding.cbCustomTime.text = "$startTime～$endTime"
                    }
                    binding.cbThisMonth -> {
                        startTime = TimeUtil.getMonthFirstDay()
                        endTime = TimeUtil.getMonthLastDay()
                        binding.cbCustomTime.text = "$startTime～$endTime"
                    }
                    binding.cbLastMonthTime -> {
                        startTime = TimeUtil.getFwDaysAgo(29)
                        endTime = TimeUtil.getYMD2()
                        binding.cbCustomTime.text = "$startTime～$endTime"
                    }
                    binding.cbLastMonth -> {
                        startTime = TimeUtil.getLastMonthFirstDay()
                        endTime = TimeUtil.getLastMonthLastDay()
                        binding.cbCustomTime.text = "$startTime～$endTime"
                    }
                    binding.cbCustomTime -> {
                        // The custom box opens a picker instead of setting a range; the range
                        // stays as it was unless the dialog's confirm callback runs.
                        timeSelectDialog = TimeSelectDialog(
                            mActivity,
                            startTime,
                            endTime,
                            object : TimeSelectDialog.OnDialogClickListener {
                                // Only a confirm in the dialog updates the range; closing it any
                                // other way leaves the old values.
                                override fun onConfirmClick(startTimeStr: String, endTimeStr: String) {
                                    startTime = startTimeStr
                                    endTime = endTimeStr
                                    binding.cbCustomTime.text = "$startTime～$endTime"
                                }
                            })
                        timeSelectDialog?.showDialog()
                    }
                }
            }
        }
    }

    /**
     * onConfirm receives the chosen range strings, and onStatusChange runs on every dismissal,
     * including the one after confirm.
     */
    interface OnStatusChangeListener {
        fun onConfirm(startTimeStr: String, endTimeStr: String)
        fun onStatusChange()
    }

    fun dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing) {
            mPopupWindow.dismiss()
        }
    }

    fun isShowing(): Boolean {
        return mPopupWindow != null && mPopupWindow.isShowing
    }

    fun show(v: View) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(v)
        }
    }

    /**
     * Updates the range and label only; no preset or custom checkbox state is changed here.
     */
    fun setInitTime(startTime: String, endTime: String) {
        this.startTime = startTime
        this.endTime = endTime
        binding.cbCustomTime.text = "$startTime～$endTime"
    }
}
