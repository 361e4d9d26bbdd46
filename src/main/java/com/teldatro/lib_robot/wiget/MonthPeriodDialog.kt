/*
 * Shows a bottom-sheet dialog of up to six wheel pickers (year, month, day, hour, minute and
 * second) and hands the picked year, month, day, hour and minute to callback on confirm. The
 * constructor's type decides which wheels initContentView hides and which title and subtitle
 * appear. Selection lives in the mCurrent fields: setCurrentSelect can seed them, initContentView
 * fills any field still at zero from the current clock, and onSelect updates them as wheels move.
 * A change of year or month rebuilds the day wheel through updateDay, so the list of days follows
 * the month length.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.view.View
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogMonthPeriodBinding
import com.teldatro.utils.DateFormatUtil
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroBottomSheetBlackDialogFragment
import com.teldatro.widget.wheelview.stereo.StereoWheelView
import java.util.Calendar

/**
 * callback defaults to a lambda that ignores all five arguments, so confirming without one does
 * nothing beyond the time check.
 */
class MonthPeriodDialog(
    val activity: Activity,
    val type: Int,
    val callback: (year: Int, month: Int, day: Int, hour: Int, minute: Int) -> Unit = { _,_,_,_,_ -> }
) : TeldaTroBottomSheetBlackDialogFragment(), StereoWheelView.OnSelectListener {

    // Any type with no branch in initContentView's when, such as TYPE_YMDHMS or TYPE_YMDHMSM,
    // hides none of the wheels.
    companion object{
        const val TYPE_YM = 0
        const val TYPE_YMD = 1
        const val TYPE_YMDHM = 2//年月日时分
        const val TYPE_HMS = 3//时分秒
        const val TYPE_YMDHMS = 4//年月日时分秒
        const val TYPE_YMDHMSM = 5//年月日时分秒毫秒
        const val TYPE_M = 6//每月选择
        const val TYPE_D = 7
        const val TYPE_HM = 8//时分
        /**
         * The year wheel covers minYear..maxYear inclusive, which gives 61 entries.
         */
        const val minYear = 1970
        const val maxYear = 2030
    }

    private lateinit var viewBinding : DialogMonthPeriodBinding

    // Month is 1-based here; zero in any of these fields means unset and is replaced from the
    // clock in initContentView.
    private var mCurrentYear = 0
    private var mCurrentMonth = 0
    private var mCurrentDay = 0
    private var mCurrentHour = 0
    private var mCurrentMinute = 0
    private var mCurrentSecond = 0

    // These label lists are zero-padded ("01"), and onSelect turns the picked label back into an
    // Int with toInt.
    var mDataYear:MutableList<String> = arrayListOf()
    var mDataMonth:MutableList<String> = arrayListOf()
    var mDataHour:MutableList<String> = arrayListOf()
    var mDataMinute:MutableList<String> = arrayListOf()
    var mDataSecond:MutableList<String> = arrayListOf()
    private var title = ""
    // Only initContentView reads this copy; the other methods check type directly.
    private var currentType = 1

    init {
        for(i in minYear..maxYear){
            mDataYear.add(i.toString())
        }

        for(i in 1..12){
            if(i < 10){
                mDataMonth.add("0${i}")
            }else{
                mDataMonth.add(i.toString())
            }
        }
        currentType = type
    }


    // The lateinit binding is assigned here, so this has to run before initContentView or onSelect
    // touch viewBinding.
    override fun getViewBindingView(): View {
        viewBinding = DialogMonthPeriodBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onCancelClick() {
        dismiss()
    }

    override fun onSureClick() {
        // For TYPE_YMDHM, the picked moment, with seconds fixed at 00, must not be earlier than
        // now, or the toast shows and the callback is skipped.
        if (type == TYPE_YMDHM){
            // Zero-padding builds a string such as 2024, 3, 5, 9, 7 -> "2024-03-05 09:07:00",
            // which is converted to milliseconds and compared with System.currentTimeMillis.
            val month = if (mCurrentMonth < 10) "0$mCurrentMonth" else "$mCurrentMonth"
            val day = if (mCurrentDay < 10) "0$mCurrentDay" else "$mCurrentDay"
            val hour = if (mCurrentHour < 10) "0$mCurrentHour" else "$mCurrentHour"
            val minute = if (mCurrentMinute < 10) "0$mCurrentMinute" else "$mCurrentMinute"
            val timeStr = "$mCurrentYear-$month-$day $hour:$minute:00"
            val target = TimeUtil.dateToStampMs(timeStr)
            if (target < System.currentTimeMillis()){
                ToastUtil.showToast(activity,getString(R.string.str_select_time_can_not_less_than_current_time))
                return
            }
        }

        // mCurrentSecond is tracked but never passed on.
        callback(mCurrentYear,mCurrentMonth,mCurrentDay,mCurrentHour,mCurrentMinute)
    }

    override fun setTitle(): String {
        return when (type) {
            TYPE_HM -> {
                getString(R.string.ri)
            }
            TYPE_D -> {
                getString(R.string.month)
            }
            else -> {
                getString(R.string.select_time)
            }
        }
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun initContentView() {
        viewBinding.viewYear.setOnSelectListener(this)
        viewBinding.viewMonth.setOnSelectListener(this)
        viewBinding.viewDay.setOnSelectListener(this)
        viewBinding.viewHour.setOnSelectListener(this)
        viewBinding.viewMin.setOnSelectListener(this)
        viewBinding.viewSecond.setOnSelectListener(this)

        // A single snapshot of the clock supplies every default, so all fields describe the same
        // moment.
        val currentDate = Calendar.getInstance()

        // Each branch hides the wheels its type does not use; hidden wheels still get data and
        // defaults below.
        when (currentType) {
            TYPE_YM -> {
                viewBinding.viewDay.visibility = View.GONE
                viewBinding.viewHour.visibility = View.GONE
                viewBinding.viewMin.visibility = View.GONE
                viewBinding.viewSecond.visibility = View.GONE
            }
            TYPE_YMD -> {
                viewBinding.viewHour.visibility = View.GONE
                viewBinding.viewMin.visibility = View.GONE
                viewBinding.viewSecond.visibility = View.GONE
            }
            TYPE_M -> {
                viewBinding.viewYear.visibility = View.GONE
                viewBinding.viewDay.visibility = View.GONE
                viewBinding.viewHour.visibility = View.GONE
                viewBinding.viewMin.visibility = View.GONE
                viewBinding.viewSecond.visibility = View.GONE
            }
            TYPE_HM -> {
                viewBinding.viewYear.visibility = View.GONE
                viewBinding.viewMonth.visibility = View.GONE
                viewBinding.viewDay.visibility = View.GONE
                viewBinding.viewSecond.visibility = View.GONE
            }
            TYPE_HMS -> {
                viewBinding.viewYear.visibility = View.GONE
                viewBinding.viewMonth.visibility = View.GONE
                viewBinding.viewDay.visibility = View.GONE
            }
            TYPE_D -> {
                viewBinding.viewYear.visibility = View.GONE
                viewBinding.viewMonth.visibility = View.GONE
                viewBinding.viewHour.visibility = View.GONE
                viewBinding.viewMin.visibility = View.GONE
                viewBinding.viewSecond.visibility = View.GONE
            }
            TYPE_YMDHM -> viewBinding.viewSecond.visibility = View.GONE
        }

        viewBinding.viewYear.setData(mDataYear)
        if (mCurrentYear == 0){
            mCurrentYear = currentDate[Calendar.YEAR]
        }
        viewBinding.viewYear.setDefaultValue(mCurrentYear.toString(), "year", "-1")

        //月份
        viewBinding.viewMonth.setData(mDataMonth)
        if (mCurrentMonth == 0){
            // Calendar.MONTH counts from 0, so March (2) becomes 3 to match the "03" label.
            mCurrentMonth = currentDate[Calendar.MONTH] + 1
        }
        viewBinding.viewMonth.setDefaultValue(mCurrentMonth.toString(), "month", "-1")

        //日
        if (mCurrentDay == 0){
            mCurrentDay = currentDate[Calendar.DATE]
        }
        // updateDay also loads the day wheel and limits mCurrentDay to the month's length.
        updateDay(mCurrentYear,mCurrentMonth)


        //hour
        if (mCurrentHour == 0){
            mCurrentHour = currentDate[Calendar.HOUR_OF_DAY]
        }
        // Hours run "01".."23" and then "00" in place of 24, so the wheel ends at midnight instead
        // of starting there.
        addTimeData(mDataHour,25,24)
        viewBinding.viewHour.setData(mDataHour)
        viewBinding.viewHour.setDefaultValue(mCurrentHour.toString(), "hour_24", "24")

        //minute
        if (mCurrentMinute == 0){
            mCurrentMinute = currentDate[Calendar.MINUTE]
        }
        addTimeData(mDataMinute,61,60)
        viewBinding.viewMin.setData(mDataMinute)
        viewBinding.viewMin.setDefaultValue(mCurrentMinute.toString(), "minute", "60")

        //second
        mCurrentSecond = currentDate[Calendar.SECOND]
        addTimeData(mDataSecond,61,60)
        viewBinding.viewSecond.setData(mDataSecond)
        viewBinding.viewSecond.setDefaultValue(mCurrentSecond.toString(), "second", "60")

        setCurrentSubTitle()

    }

    // The day wheel is rebuilt from the length of the month DateFormatUtil reports. A day past
    // that length is pulled back first: day 31 with April gives 30.
    private fun updateDay(year: Int, month: Int){
        val days = mutableListOf<String>()
        val d = DateFormatUtil.getOneMonthDays(year, month)
        if (mCurrentDay > d) mCurrentDay = d
        addTimeData(days,d + 1,32)
        viewBinding.viewDay.setData(days)
        viewBinding.viewDay.setDefaultValue(mCurrentDay.toString(), "day", "-1")
    }

    // Produces the labels for 1 until dataSize, padding values below 10 and writing equal as "00".
    // For (25, 24) this gives "01".."23","00". Day lists pass 32, which lies beyond their range of
    // at most d, so no day turns into "00".
    private fun addTimeData(data:MutableList<String>,dataSize:Int,equal:Int){
        data.clear()
        for(i in 1 until dataSize){
            if(i < 10){
                data.add("0${i}")
            }else{
                if(i == equal){
                    data.add("00")
                }else{
                    data.add(i.toString())
                }

            }
        }
    }

    // A change of year or month only rebuilds the day wheel and leaves the subtitle alone. Day,
    // hour and minute refresh the subtitle. A picked "00" parses to 0.
    override fun onSelect(view: View?, data: String) {
        if(view == viewBinding.viewYear){
            mCurrentYear = data.toInt()
            updateDay(mCurrentYear,mCurrentMonth)
        }else if(view == viewBinding.viewMonth){
            mCurrentMonth = data.toInt()
            updateDay(mCurrentYear,mCurrentMonth)
        }else if(view == viewBinding.viewDay){
            mCurrentDay = data.toInt()
            setCurrentSubTitle()
        }else if(view == viewBinding.viewHour){
            mCurrentHour = data.toInt()
            setCurrentSubTitle()
        }else if(view == viewBinding.viewMin){
            mCurrentMinute = data.toInt()
            setCurrentSubTitle()
        }else if(view == viewBinding.viewSecond){
            mCurrentSecond = data.toInt()
        }

    }
    // Takes effect only if called before initContentView runs. Any argument of 0 is treated as
    // unset and replaced by the current time, and the day is later clamped by updateDay.
    fun setCurrentSelect(
        year: Int,
        month: Int,
        monthPeriodDay: Int,
        dayPeriodH: Int,
        dayPeriodM: Int
    ) {
        mCurrentYear = year
        mCurrentMonth = month
        mCurrentDay = monthPeriodDay
        mCurrentHour = dayPeriodH
        mCurrentMinute = dayPeriodM
    }

    // Only TYPE_HM and TYPE_D get a subtitle, built from unpadded numbers, so 9:05 shows as "9:5".
    private fun setCurrentSubTitle(){
        if (type == TYPE_HM) {
            setSubTitle("${getString(R.string.str_everyday_1)} $mCurrentHour:$mCurrentMinute")
        } else if(type == TYPE_D){
            setSubTitle("${getString(R.string.task_cycle_month)} $mCurrentDay")
        }
    }
}
