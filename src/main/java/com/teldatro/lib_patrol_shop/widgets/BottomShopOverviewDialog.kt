/*
 * Builds a bottom-sheet panel for a store overview, showing unfinished problem counts, evaluation
 * labels, a report badge and a date-range filter. The constructor inflates the layout and wires a
 * preset time picker and a calendar range dialog. It then attaches click handlers that forward to
 * the caller's listener. Start and end dates are kept as YYYY_MM_DD-style strings that the time
 * callbacks write and every problem click reads, so each click carries the range chosen last.
 * Callers fill the views through the setters after construction and open or close the sheet with
 * showDialog and dismissDialog.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.haibin.calendarview.Calendar
import com.teldatro.lib_patrol_shop.adapter.EvaluationLabelAdapter
import com.teldatro.lib_patrol_shop.databinding.DialogBottomGailanBinding
import com.teldatro.lib_patrol_shop.dialog.BottomTimeRangeDialog
import com.teldatro.libproblem.R
import com.teldatro.model.cruise.CruiseOverviewEvaluationBean
import com.teldatro.model.cruise.CruiseOverviewProblemBean
import com.teldatro.model.display.ExhibitPickerBean
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DateChangeUtils.DateStyle.YYYY_MM_DD
import com.teldatro.utils.DateChangeUtils.DateStyle.YYYY_MM_DD_EN
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.AutoLineFeedLayoutManager
import com.teldatro.widget.dialog.TeldaTroCalendarRangeMonthDialog

/**
 * 门店概览
 */
class BottomShopOverviewDialog(activity: Activity, onDialogClickListener: OnDialogClickListener?) {

    var activity: Activity = activity

    /**Dialog的详细View*/
    lateinit var binding: DialogBottomGailanBinding
    /**
     * Assigned in initDialog, which the constructor runs before anything else can touch it.
     */
    private lateinit var bsdl: BottomSheetDialog

    /**监听类*/
    private val mListener: OnDialogClickListener

    /** 时间筛选dialog*/
    lateinit var mTimeDialog: BottomTimeRangeDialog
    var timeList: MutableList<ExhibitPickerBean> = mutableListOf()

    /**
     * Reported to onCancelClick; this class never changes it, so it stays 0 unless a caller
     * assigns it.
     */
    var type = 0

    /**评价列表*/
    lateinit var mAdapter: EvaluationLabelAdapter

    /**
     * The default range runs from offset -29 through offset 0 inclusive, that is, 30 days ending
     * today.
     */
    private var mStarTime: String = DateChangeUtils.getLatestTimeString(YYYY_MM_DD,-29)!!
    private var mEndTime: String = DateChangeUtils.getLatestTimeString(YYYY_MM_DD,0)!!

    /**
     * Becomes true only when the custom option is picked, and lets a tap on the time label reopen
     * the calendar.
     */
    var timeAbleClick = false

    //时间选择
    val dialog = TeldaTroCalendarRangeMonthDialog()
    /**
     * Holds the last confirmed custom range so that reopening the calendar preselects it;
     * calendarEnd stays null when a single day was confirmed.
     */
    var calendarStart: Calendar? = null
    var calendarEnd: Calendar? = null

    interface OnDialogClickListener {
        fun onCancelClick(type: Int)
        fun shopReportClick()
        fun shopHistoryClick()
        fun shopInformationClick()
        fun showEvaluationDialog()
        fun problemClick(type: Int,mStarTime: String, mEndTime: String?)
        fun appendixClick()
        fun onTimeChange(mStartTime: String, mEndTime: String?)
    }

    init {
        // The parameter is nullable, but a null listener throws here, so a listener is required.
        mListener = onDialogClickListener!!
        // Must run before addEvent, because addEvent reads the lateinit binding and mTimeDialog
        // that initDialog assigns.
        initDialog()
        addEvent()
    }

    fun initDialog() {
        binding = DialogBottomGailanBinding.inflate(LayoutInflater.from(activity))
        CompanyConfigUtils.translateViewTree(binding.root)
        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle).apply {
            setContentView(binding.root)
            setCanceledOnTouchOutside(true)
        }

        dialog.setDisableFutureDates(true)
        // The label is formatted in the EN style, while mStarTime and mEndTime use YYYY_MM_DD, so
        // the two are computed separately.
        binding.btvTime.text = DateChangeUtils.getLatestTimeString(YYYY_MM_DD_EN,-29)+"-"+
                DateChangeUtils.getLatestTimeString(YYYY_MM_DD_EN,0)
        binding.btvTime.setContentColor(ContextCompat.getColor(activity,R.color.color_CCFFFFFF))
        timeList.add(ExhibitPickerBean(0, activity.getString(R.string.month_time)))
        timeList.add(ExhibitPickerBean(1, activity.getString(R.string.str_current_month)))
        timeList.add(ExhibitPickerBean(2, activity.getString(R.string.pop_cruise_calendar_last_month)))
        timeList.add(ExhibitPickerBean(3, activity.getString(R.string.tip_customize)))
        // The position matches the ids 0 to 3 of the options added above. Presets 0 to 2 dim the
        // label, lock the label click, store the new range, notify the listener and relabel.
        // Option 3 only whitens the label and opens the calendar, so the listener hears nothing
        // until the range is confirmed.
        mTimeDialog = BottomTimeRangeDialog(activity) { position: Int, title: String ->
            when (position) {
                0 -> {
                    binding.btvTime.setContentColor(ContextCompat.getColor(activity,R.color.color_CCFFFFFF))
                    timeAbleClick = false
                    mStarTime = DateChangeUtils.getLatestTimeString(YYYY_MM_DD,-29)!!
                    mEndTime = DateChangeUtils.getLatestTimeString(YYYY_MM_DD,0)!!
                    mListener.onTimeChange(mStarTime,mEndTime)
                    binding.btvTime.text = DateChangeUtils.getLatestTimeString(YYYY_MM_DD_EN,-29)+"-"+
                            DateChangeUtils.getLatestTimeString(YYYY_MM_DD_EN,0)
                }
                1 -> {
                    binding.btvTime.setContentColor(ContextCompat.getColor(activity,R.color.color_CCFFFFFF))
                    timeAbleClick = false
                    mStarTime = DateChangeUtils.getOfMonthStartString(YYYY_MM_DD)!!
                    mEndTime = DateChangeUtils.getLatestTimeString(YYYY_MM_DD)!!
                    mListener.onTimeChange(mStarTime,mEndTime)
                    binding.btvTime.text = DateChangeUtils.getOfMonthStartString(YYYY_MM_DD_EN)+"-"+
                            DateChangeUtils.getLatestTimeString(YYYY_MM_DD_EN,0)
                }
                2 -> {
                    binding.btvTime.setContentColor(ContextCompat.getColor(activity,R.color.color_CCFFFFFF))
                    timeAbleClick = false
                    mStarTime = DateChangeUtils.getLastMonthFirstDay(YYYY_MM_DD)!!
                    mEndTime = DateChangeUtils.getLastMonthLastDay(YYYY_MM_DD)!!
                    mListener.onTimeChange(mStarTime,mEndTime)
                    binding.btvTime.text = DateChangeUtils.getLastMonthFirstDay(YYYY_MM_DD_EN)+"-"+
                            DateChangeUtils.getLastMonthLastDay(YYYY_MM_DD_EN)
                }
                3 -> {
                    binding.btvTime.setContentColor(ContextCompat.getColor(activity,R.color.white))
                    timeAbleClick = true
                    // Requires the activity to be a BaseActivity in order to reach its fragment
                    // manager.
                    dialog.show((activity as BaseActivity).supportFragmentManager,"Dialog")
                    if(calendarStart!=null){
                        dialog.setTimeRange(calendarStart!!,calendarEnd)
                    }
                }
            }
            // Runs for every position, so the filter shows "custom" even before a custom range is
            // confirmed.
            binding.btvFilter.text = title
        }
        mTimeDialog.setSingleData(timeList,"")

        /** 注册时间区间的回调*/
        dialog.setOnClick(object: TeldaTroCalendarRangeMonthDialog.CallBack{
            override fun confirm(mCalendarStart: Calendar, mCalendarEnd: Calendar?) {
                calendarStart = mCalendarStart
                calendarEnd =mCalendarEnd

                dialog.setTimeRange(mCalendarStart,mCalendarEnd)
                // Zero-pads month and day, so month 3 and day 7 become "03" and "07", which
                // matches the YYYY_MM_DD pattern that StringToString parses below.
                val starMonth = if((mCalendarStart.month<10))
                    "0"+mCalendarStart.month else mCalendarStart.month.toString()
                val starDay = if((mCalendarStart.day<10))
                    "0"+mCalendarStart.day else mCalendarStart.day.toString()
                mStarTime =
                    mCalendarStart.year.toString() + "-" + starMonth + "-" + starDay
                // When no end is chosen, the range collapses to the single start day.
                if (mCalendarEnd == null) {
                    mEndTime = mStarTime
                } else {
                    val endMonth = if((mCalendarEnd.month<10))
                        "0"+mCalendarEnd.month else mCalendarEnd.month.toString()
                    val endDay = if((mCalendarEnd.day<10))
                        "0"+mCalendarEnd.day else mCalendarEnd.day.toString()
                    mEndTime =
                        mCalendarEnd.year.toString() + "-" + endMonth + "-" + endDay
                }
                // The calendar closes before the listener is told of the new range.
                dialog.dismiss()

                mListener.onTimeChange(mStarTime,mEndTime)

                binding.btvTime.text = DateChangeUtils.StringToString(mStarTime,YYYY_MM_DD,YYYY_MM_DD_EN)+"-"+
                        DateChangeUtils.StringToString(mEndTime,YYYY_MM_DD,YYYY_MM_DD_EN)
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
        if(calendarStart!=null){
            dialog.setTimeRange(calendarStart!!,calendarEnd)
        }

        // Fires on back press or an outside touch, but not on dismissDialog, so the close button
        // reports the cancel itself.
        bsdl.setOnCancelListener {
            mListener.onCancelClick(type)
        }

        // toggleSoftInput hides the keyboard when it is shown, so this closes a keyboard left open
        // by the sheet.
        bsdl.setOnDismissListener {
            if(isSoftShowing()){
                val inputmanger: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputmanger.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }

        mAdapter = EvaluationLabelAdapter(activity)
        binding.recycle.layoutManager = AutoLineFeedLayoutManager()
        binding.recycle.adapter = mAdapter
    }

    fun addEvent() {
        /**触摸事件转交给评价区域*/
        binding.recycle.setOnTouchListener { v: View?, event: MotionEvent ->
            binding.cslEvaluation.onTouchEvent(
                event
            )
        }

        binding.ivCancle.setOnClickListener {
            dismissDialog()
            // dismiss does not trigger the cancel listener, so onCancelClick is not reported twice
            // here.
            mListener.onCancelClick(type)
        }

        binding.cslEvaluation.setOnClickListener {
            mListener.showEvaluationDialog()
        }

        binding.llClaim.setOnClickListener {
            // Each problem area passes its own fixed code to problemClick together with the range
            // currently stored.
            mListener.problemClick(-5,mStarTime,mEndTime)
        }

        binding.llReview.setOnClickListener {
            mListener.problemClick(-3,mStarTime,mEndTime)
        }

        binding.llReform.setOnClickListener {
            mListener.problemClick(5,mStarTime,mEndTime)
        }

        binding.llCheck.setOnClickListener {
            mListener.problemClick(3,mStarTime,mEndTime)
        }

        binding.llProblemOverdue.setOnClickListener {
            mListener.problemClick(7,mStarTime,mEndTime)
        }

        binding.ctlProblem.setOnClickListener {
            mListener.problemClick(15,mStarTime,mEndTime)
        }

        binding.llShopHistory.setOnClickListener {
            mListener.shopHistoryClick()
        }

        binding.llShopInformation.setOnClickListener {
            mListener.shopInformationClick()
        }

        binding.llReport.setOnClickListener {
            // The version check runs before the privilege check, so that toast wins when both
            // apply.
            if(VersionUtil.getInstance(activity)!!.isOpretail){
                ToastUtil.showToast(activity,
                        activity.getString(R.string.features_development_please_forward))
                return@setOnClickListener
            }
            if(!LoginUtils.isPrivileges("SHOP_REPORT")){
                ToastUtil.showToast(activity,activity.getString(R.string.privileges_none))
                return@setOnClickListener
            }
            mListener.shopReportClick()
        }

        binding.llAppendix.setOnClickListener {
            if(!LoginUtils.isPrivileges("HISTORICAL_APPENDIX")){
                ToastUtil.showToast(activity,activity.getString(R.string.privileges_none))
                return@setOnClickListener
            }
            mListener.appendixClick()
        }

        /** 筛选*/
        binding.btvFilter.setOnClickListener{
            // Opens the preset list, whose callback is defined in initDialog.
            mTimeDialog.showDialog()
        }

        /** 单点时间选择*/
        binding.btvTime.setOnClickListener {
            // Does nothing until the custom option has been chosen.
            if(timeAbleClick)
                dialog.show((activity as BaseActivity).supportFragmentManager,"Dialog")
        }
    }

    fun showDialog() {
        // Skips show when the sheet is already visible.
        if (!bsdl.isShowing)
            bsdl.show()
    }

    fun setShopName(name: String) {
        binding.tvTitle.text = name
    }

    fun setUnfinishProblem(result: CruiseOverviewProblemBean) {
        binding.tvClaim.text = result.claimNum.toString()
        binding.tvReform.text = result.reformNum.toString()
        binding.tvCheck.text = result.checkNum.toString()
        binding.tvReview.text = result.reviewNum.toString()
        binding.tvProblemOverdue.text = result.problemOverdueNum.toString()
    }

    /** 评价数据展示*/
    fun setEvaluation(evaluations: List<CruiseOverviewEvaluationBean>) {
        mAdapter.refreshList(evaluations)
    }

    /** 报告数据展示*/
    fun setReportNum(num: Int) {
        // The badge color is set again on each call, and a count of 0 hides the badge.
        binding.ctvMsgNum.setBackgroundColor(ContextCompat.getColor(activity,R.color.message_red_h))
        if(num==0) {
            binding.ctvMsgNum.visibility = View.GONE
        } else {
            binding.ctvMsgNum.visibility = View.VISIBLE
            binding.ctvMsgNum.setNotifiText(num)
        }
    }

    /**关闭Dialog*/
    fun dismissDialog() {
        if (bsdl.isShowing)
            bsdl.dismiss()
    }

    /**
     * Same as dismissDialog.
     */
    fun dismiss() {
        dismissDialog()
    }

    /**判断键盘状态*/
    private fun isSoftShowing(): Boolean {
        val screenHeight: Int = activity.getWindow().getDecorView().getHeight()
        val rect = Rect()
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect)
        // The keyboard counts as shown when the visible frame ends above two thirds of the decor
        // height. For example, with a height of 1800 the threshold is 1200, and a visible bottom
        // of 1000 returns true.
        return screenHeight * 2 / 3 > rect.bottom
    }
}
