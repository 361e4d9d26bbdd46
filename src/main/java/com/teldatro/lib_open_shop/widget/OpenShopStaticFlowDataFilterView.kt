/*
 * Provides a date-range filter panel with three modes, chosen by radio buttons: all time, a whole
 * calendar month, or a custom start and end day. When it is built, the panel inflates its binding
 * and calls reset, which selects month mode for the current month. Tapping a date field opens a
 * bottom-sheet date picker. The picker's confirm callback writes the formatted value both into
 * that field's text and into the matching string property. On commit, the panel checks those
 * strings for the checked mode and hands start, end and the type code to PressCommitListener. The
 * type field, the radio checks and the stored strings must stay in step, because commit validates
 * by radio state but picks its values by type.
 */
package com.teldatro.lib_open_shop.widget

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.databinding.DrawerOpenShopFlowDataFilterBinding
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroDatePickerBottomSheetDialogFragment

/**
 * The listener is nullable; with null, commit still validates and shows toasts but reports
 * nothing.
 */
class OpenShopStaticFlowDataFilterView(var mActivity: Activity,val listener: PressCommitListener?): View(mActivity), View.OnClickListener{

    lateinit var binding: DrawerOpenShopFlowDataFilterBinding

    /**
     * These hold the custom range as "yyyy-MM-dd" and are set only by the picker's confirm
     * callback; an empty string means no day was picked, which blocks commit in custom mode.
     */
    var startTime: String = ""
    var endTime: String = ""

    /**
     * These hold the first and last day of the chosen month as "yyyy-MM-dd"; reset fills them for
     * the current month and the month picker replaces both together.
     */
    var monthStartTime: String = ""
    var monthEndTime: String = ""

    /**
     * 时间刷选类型
     * 0.全部
     * 1.月历
     * 2.自定义
     */
    private var type = 1 //默认月历

    init {
        initialize()
    }

    fun initialize() {
        binding = DrawerOpenShopFlowDataFilterBinding.inflate(LayoutInflater.from(context))

        // Switching mode only changes type and which date control is visible; stored dates are not
        // cleared, so returning to a mode keeps its earlier picks.
        binding.rgSelectTime.setOnCheckedChangeListener { _, radioButton ->
            when (radioButton) {
                R.id.rb_time_all -> {
                    type = 0
                    binding.llPrepareTimeCustomLayout.visibility = View.GONE
                    binding.tvTimeCustomMonthTime.visibility = View.GONE
                }

                R.id.rb_time_month -> {
                    type = 1
                    binding.tvTimeCustomMonthTime.visibility = View.VISIBLE
                    binding.llPrepareTimeCustomLayout.visibility = View.GONE
                }

                R.id.rb_time_custom -> {
                    type = 2
                    binding.llPrepareTimeCustomLayout.visibility = View.VISIBLE
                    binding.tvTimeCustomMonthTime.visibility = View.GONE
                }
            }
        }

        binding.tvTimeCustomStartTime.setOnClickListener(this)
        binding.tvTimeCustomEndTime.setOnClickListener(this)
        binding.tvTimeCustomMonthTime.setOnClickListener(this)

        binding.btnReset.setOnClickListener(this)
        binding.btnCommit.setOnClickListener(this)

        // Called last so the listeners are already attached and the panel starts in month mode
        // with the current month filled in.
        reset()
    }

    override fun onClick(view: View?) {
        val resId = view?.id
        if (resId == R.id.tv_time_custom_start_time) {
            selectTimeDialog(binding.tvTimeCustomStartTime)
        } else if (resId == R.id.tv_time_custom_end_time) {
            selectTimeDialog(binding.tvTimeCustomEndTime)
        } else if (resId == R.id.tv_time_custom_month_time) {
            selectTimeDialog(binding.tvTimeCustomMonthTime)
        } else if (resId == R.id.btn_reset) {
            reset()
        } else if (resId == R.id.btn_commit) {
            // Each failed check shows a toast and returns early, so the listener is only called
            // once the active mode has a complete, ordered range.
            if (binding.rbTimeCustom.isChecked) {
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtil.showToast(mActivity, R.string.please_select_start_time)
                    return
                }
                if (TextUtils.isEmpty(endTime)) {
                    ToastUtil.showToast(mActivity, R.string.please_select_end_time)
                    return
                }
                // Equal start and end days pass; only an end before the start is rejected.
                if (!compareDate(startTime, endTime)) {
                    ToastUtil.showToast(mActivity, R.string.handover_endtime_no_small_starttime)
                    return
                }
            }

            if (binding.rbTimeMonth.isChecked) {
                if (TextUtils.isEmpty(monthStartTime)) {
                    ToastUtil.showToast(mActivity, R.string.please_select_start_time)
                    return
                }
                if (TextUtils.isEmpty(monthEndTime)) {
                    ToastUtil.showToast(mActivity, R.string.please_select_end_time)
                    return
                }
                if (!compareDate(monthStartTime, monthEndTime)) {
                    ToastUtil.showToast(mActivity, R.string.handover_endtime_no_small_starttime)
                    return
                }
            }

            // Maps the mode to the reported range, e.g. type 0 gives ("", "", 0), type 1 gives the
            // month's first and last day, and type 2 gives the custom pair.
            val resultType = type
            val tempStartTime: String
            val tempEndTime: String
            tempStartTime = when (resultType) {
                1 -> {
                    monthStartTime
                }

                2 -> {
                    startTime
                }

                else -> {
                    ""
                }
            }
            tempEndTime = when (resultType) {
                1 -> {
                    monthEndTime
                }

                2 -> {
                    endTime
                }

                else -> {
                    ""
                }
            }

            listener?.pressCommit(tempStartTime, tempEndTime, resultType)
        }
    }

    private fun reset() {
        // Checking the month button also fires the change listener, which sets the visibility;
        // type is set again below in case the button was already checked and no change event
        // fired.
        binding.rbTimeMonth.isChecked = true
        binding.tvTimeCustomStartTime.text = ""
        binding.tvTimeCustomEndTime.text = ""
        // Takes the year and month parts of the dash-separated first day, so the month field shows
        // "yyyy-MM" without a day.
        val year = TimeUtil.getCurrentMonthFirstDay().split("-")[0]
        val month = TimeUtil.getCurrentMonthFirstDay().split("-")[1]
        binding.tvTimeCustomMonthTime.text = "$year-$month"

        startTime = ""
        endTime = ""

        type = 1 //默认月历
        monthStartTime = TimeUtil.getCurrentMonthFirstDay()
        monthEndTime = TimeUtil.getCurrentMonthLastDay()
    }

    private fun selectTimeDialog(textView: TextView) {
        // The picker argument depends on the mode: 0 in month mode, 1 otherwise.
        val fragment = TeldaTroDatePickerBottomSheetDialogFragment(if (type == 1) 0 else 1)
        // Because the sheet cannot be cancelled, it closes only through the confirm or cancel
        // callbacks below, and each of them dismisses it.
        fragment.isCancelable = false
        fragment.setOnClick(object : TeldaTroDatePickerBottomSheetDialogFragment.CallBack{
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                // Zero-pads so month 3 and day 7 become "03" and "07", keeping the "yyyy-MM-dd"
                // shape that compareDate and TimeUtil.getTime receive.
                val m = if(month < 10) "0$month" else month.toString()
                val d =  if(date < 10) "0$date" else date.toString()
                if (textView == binding.tvTimeCustomStartTime) {
                    startTime = "${year}-${m}-${d}"
                    textView.text = startTime
                } else if (textView == binding.tvTimeCustomEndTime) {
                    endTime = "${year}-${m}-${d}"
                    textView.text = endTime
                } else if (textView == binding.tvTimeCustomMonthTime) {
                    // The field shows only "yyyy-MM", while the range gets day 01 and the last day
                    // from TimeUtil.getMonthDays; e.g. month 4 yields "-04-01" through "-04-" plus
                    // that day count.
                    textView.text = "${year}-${m}"
                    monthStartTime = "${year}-${m}-01"
                    monthEndTime = "${year}-${m}-${TimeUtil.getMonthDays(year, month)}"
                }
                fragment.dismiss()
            }
            override fun cancel() {
                fragment.dismiss()
            }
        })

        // Opens the picker at the field's current value; month text lacks a day, so "-01" is
        // appended before parsing. A blank field leaves the picker's own default.
        if (!StringUtils.isBlank(textView.text.toString())) {
            if (type == 1) {
                fragment.setPointTimeMills(TimeUtil.getTime("yyyy-MM-dd", "${textView.text}-01"))
            } else {
                fragment.setPointTimeMills(TimeUtil.getTime("yyyy-MM-dd", textView.text.toString()))
            }
        }

        // The cast requires the activity passed in to be a BaseActivity; any other Activity throws
        // ClassCastException here.
        fragment.show((mActivity as BaseActivity).supportFragmentManager, "supportFragmentManagerDialog")
    }

    private fun compareDate(s: String, e: String): Boolean {
        // Any result from DateChangeUtils.compareTwoDate other than 1 counts as a valid order.
        return DateChangeUtils.compareTwoDate(s, e) != 1
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface PressCommitListener {
        fun pressCommit(startTime: String, endTime: String, type: Int)
    }
}
