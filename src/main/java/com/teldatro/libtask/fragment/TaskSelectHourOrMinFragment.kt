/*
 * Shows a bottom-sheet picker with an amount wheel and a unit wheel, and reports the pair through
 * OnConfirmClickListener when the sure button is pressed. count is the picked amount, starting at
 * 1. type is the unit: 1 for minutes, 2 for hours and 3 for days. Both wheels use zero-based
 * indexes, so each listener adds one and each initial selection subtracts one. Changing the unit
 * rebuilds the amount wheel through initTimeWheel. modify and index are carried through unchanged.
 */
package com.teldatro.libtask.fragment

import android.os.Handler
import android.view.View
import com.teldatro.libtask.R
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment
import com.teldatro.widget.wheelview.WheelAdapter
import com.teldatro.widget.wheelview.WheelNewView

class TaskSelectHourOrMinFragment(var count: Int, var type: Int, var modify: Boolean, var maxDay: Int, var index: Int, private val mTitle: String, var callback: OnConfirmClickListener?) : TeldaTroBottomSheetDialogFragment() {
    private lateinit var mAdapter: CountAdapter
    private lateinit var mUnitAdapter: NameAdapter
    private lateinit var wvTime: WheelNewView
    private lateinit var wvUnit: WheelNewView

    override fun getDialogContentResId(): Int {
        return R.layout.dialog_fragment_select_hour_min;
    }

    override fun onCancelClick() {
        dismiss()
    }

    override fun onSureClick() {
        // modify and index go back exactly as passed to the constructor or to updateData.
        callback?.onConfirm(count, type, modify, index)
        dismiss()
    }

    override fun setTitle(): String {
        return mTitle
    }

    override fun setSubTitleBtnVisible(): Boolean {
        return false
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun setSureBtnText(): String {
        return getString(R.string.confirm)
    }

    override fun initContentView(view: View) {
        wvTime = view.findViewById(R.id.wv_time)
        wvUnit = view.findViewById(R.id.wv_unit)

        wvTime.setCyclic(false)
        wvTime.setVisibleItems(5)
        wvTime.setCENTER_TEXT_SIZE(15)
        wvTime.setTEXT_SIZE(12)
        // Items run from 1 to max, so wheel index 0 means an amount of 1.
        wvTime.addChangingListener { _, _, newValue -> count = newValue + 1 }
        initTimeWheel(type)
        wvTime.visibility = View.VISIBLE
        // The initial amount is selected 50 ms after setup, without animation; for example, count
        // 10 selects index 9.
        Handler().postDelayed({ wvTime.setCurrentItem(count - 1, false) }, 50)


        wvUnit.setCyclic(false)
        wvUnit.setVisibleItems(3)
        wvUnit.setCENTER_TEXT_SIZE(15)
        wvUnit.setTEXT_SIZE(12)
        val unitList: MutableList<String> = ArrayList()
        unitList.add(getString(R.string.lib_task_minute))
        unitList.add(getString(R.string.lib_task_hour_str))
        unitList.add(getString(R.string.lib_task_day_str))
        mUnitAdapter = NameAdapter(unitList)
        wvUnit.setAdapter(mUnitAdapter)
        // On a unit change, the amount index is clamped to the last slot of the new range before
        // the wheel gets its new adapter. For example, 45 minutes switched to hours gives min(23,
        // 44) = 23, which shows 24.
        wvUnit.addChangingListener { _, _, newValue ->
            type = newValue + 1
            var current = 0
            when (type) {
                1 -> current = 59.coerceAtMost(count - 1)
                2 -> current = 23.coerceAtMost(count - 1)
                3 -> current = (maxDay - 1).coerceAtMost(count - 1)
            }
            wvTime.currentItem = current
            initTimeWheel(type)
        }
        Handler().postDelayed({ wvUnit.setCurrentItem(type - 1, false) }, 50)
    }

    /**
     * Fills the amount wheel with 1 to max, where max is 60 for minutes, 24 for hours and maxDay
     * for days; any other type leaves the list empty.
     */
    private fun initTimeWheel(type: Int) {
        val list: MutableList<Int> = ArrayList()
        var max = 0
        when (type) {
            1 -> max = 60
            2 -> max = 24
            3 -> max = maxDay
        }
        for (i in 1..max) {
            list.add(i)
        }
        mAdapter = CountAdapter(list)
        wvTime.setAdapter(mAdapter)
    }

    /**
     * Replaces the picker state; the wheels read count and type only in initContentView and in
     * their listeners.
     */
    fun updateData(count: Int, type: Int, modify: Boolean, index: Int) {
        this.count = count
        this.type = type
        this.modify = modify
        this.index = index
    }

   class CountAdapter(private val list: List<Int>) : WheelAdapter {
        override fun getItemsCount(): Int {
            return list.size
        }

        override fun getItem(index: Int): String {
            // An index past the end shows the last value instead of failing.
            return if (index < list.size) list[index].toString() else list[list.size - 1].toString()
        }

        override fun getMaximumLength(): Int {
            return list.size
        }
    }

   class NameAdapter(private val list: List<String>) : WheelAdapter {
        override fun getItemsCount(): Int {
            return list.size
        }

        override fun getItem(index: Int): String {
            return list[index]
        }

        override fun getMaximumLength(): Int {
            return list.size
        }
    }

    //定义暴露接口
    interface OnConfirmClickListener {
        /**
         * count starts at 1, and type is 1 for minute, 2 for hour or 3 for day.
         */
        fun onConfirm(count: Int, type: Int, modify: Boolean, index: Int)
    }
}
