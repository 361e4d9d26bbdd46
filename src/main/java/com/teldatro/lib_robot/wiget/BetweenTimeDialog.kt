/*
 * A bottom-sheet dialog with four wheels for start hour, start minute, end hour and end minute.
 * initContentView fills each wheel's list, sets its default and registers this dialog as the
 * listener. onSelect then writes the picked value into the matching field, and the confirm button
 * passes all four fields to callback. Values from setCurrentSelect only show if it is called
 * before initContentView, because that method reads the fields once. Any field still 0 at that
 * point is replaced by the current time.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.view.View

import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogBetweenPeriodBinding
import com.teldatro.widget.dialog.TeldaTroBottomSheetBlackDialogFragment
import com.teldatro.widget.wheelview.stereo.StereoWheelView

import java.util.Calendar

/**
 * The default callback ignores its arguments, which arrive in the order start hour, start minute,
 * end hour, end minute.
 */
class BetweenTimeDialog(val activity_2: Activity, val callback: (Int, Int, Int, Int) -> Unit = { _, _, _, _ -> }) :
    TeldaTroBottomSheetBlackDialogFragment(), StereoWheelView.OnSelectListener {
    private lateinit var viewBinding: DialogBetweenPeriodBinding

    override fun getViewBindingView(): View {
        viewBinding = DialogBetweenPeriodBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onCancelClick() {
        dismiss()
    }

    override fun onSureClick() {
        callback.invoke(mCurrentHourStart, mCurrentMinuteStart, mCurrentHourEnd, mCurrentMinuteEnd)
    }

    override
    fun setTitle(): String {
        return getString(R.string.select_time)
    }

    override
    fun setSubTitle(): String {
        return ""
    }

    // These are the backing lists for the four wheels. addTimeData clears them first, so running
    // initContentView again does not duplicate entries.
    var mDataHourStart: MutableList<String> = ArrayList()
    var mDataMinuteStart: MutableList<String> = ArrayList()
    var mDataHourEnd: MutableList<String> = ArrayList()
    var mDataMinuteEnd: MutableList<String> = ArrayList()

    override
    fun initContentView() {
        viewBinding.viewHourStart.setOnSelectListener(this)
        viewBinding.viewMinStart.setOnSelectListener(this)
        viewBinding.viewHourEnd.setOnSelectListener(this)
        viewBinding.viewMinEnd.setOnSelectListener(this)

        // A single Calendar read supplies the current hour and minute for every field that is
        // still 0, including a preset of hour 0 or minute 0.
        val date = Calendar.getInstance()

        // 小时数据 开始
        if (mCurrentHourStart == 0) mCurrentHourStart = date[Calendar.HOUR_OF_DAY]
        addTimeData(mDataHourStart, 25, 24)
        viewBinding.viewHourStart.data = mDataHourStart
        viewBinding.viewHourStart.setDefaultValue(mCurrentHourStart.toString(), "hour_24", "24")

        // 分钟数据 开始
        if (mCurrentMinuteStart == 0) mCurrentMinuteStart = date[Calendar.MINUTE]
        addTimeData(mDataMinuteStart, 61, 60)
        viewBinding.viewMinStart.data = mDataMinuteStart
        viewBinding.viewMinStart.setDefaultValue(mCurrentMinuteStart.toString(), "minute", "60")

        // 小时数据 结束
        if (mCurrentHourEnd == 0) mCurrentHourEnd = date[Calendar.HOUR_OF_DAY]
        addTimeData(mDataHourEnd, 25, 24)
        viewBinding.viewHourEnd.data = mDataHourEnd
        viewBinding.viewHourEnd.setDefaultValue(mCurrentHourEnd.toString(), "hour_24", "24")

        // 分钟数据 结束
        if (mCurrentMinuteEnd == 0) mCurrentMinuteEnd = date[Calendar.MINUTE]
        addTimeData(mDataMinuteEnd, 61, 60)
        viewBinding.viewMinEnd.data = mDataMinuteEnd
        viewBinding.viewMinEnd.setDefaultValue(mCurrentMinuteEnd.toString(), "minute", "60")

        setCurrentSubTitle()

    }

    // Builds size−1 labels for i from 1 to size−1, padding values below 10 with a zero and writing
    // equal as "00". With (25, 24) this gives "01".."23" and then "00", so 0 sits last on the
    // wheel.
    private fun addTimeData(list: MutableList<String>, size: Int, equal: Int) {
        list.clear()
        for (i in 1 until size) {
            if (i < 10) {
                list.add("0$i")
            } else if (i == equal) {
                list.add("00")
            } else {
                list.add("$i")
            }
        }
    }

    // These hold the current picks. They start at 0, which initContentView treats as not set.
    private var mCurrentHourStart: Int = 0
    private var mCurrentMinuteStart: Int = 0
    private var mCurrentHourEnd: Int = 0
    private var mCurrentMinuteEnd: Int = 0
    // The view is matched against each binding to decide which field to update, and views that
    // match none are ignored. toInt turns "00" into 0 and "07" into 7.
    override fun onSelect(view: View?, data: String) {
        if (view == viewBinding.viewHourStart) {
            mCurrentHourStart = data.toInt()
            setCurrentSubTitle()
        } else if (view == viewBinding.viewMinStart) {
            mCurrentMinuteStart = data.toInt()
            setCurrentSubTitle()
        } else if (view == viewBinding.viewHourEnd) {
            mCurrentHourEnd = data.toInt()
            setCurrentSubTitle()
        } else if (view == viewBinding.viewMinEnd) {
            mCurrentMinuteEnd = data.toInt()
            setCurrentSubTitle()
        }
    }

    // Only the fields are stored and the wheels are not touched, so this takes effect only through
    // a later initContentView.
    fun setCurrentSelect(dayPeriodHStart: Int, dayPeriodMStart: Int, dayPeriodHEnd: Int, dayPeriodMEnd: Int){
        mCurrentHourStart = dayPeriodHStart
        mCurrentMinuteStart = dayPeriodMStart
        mCurrentHourEnd = dayPeriodHEnd
        mCurrentMinuteEnd = dayPeriodMEnd
    }

    private fun setCurrentSubTitle() {
        setSubTitle("")
    }
}
