/*
 * Bottom sheet with two wheels: one picks a unit (type 1 is the R.string.year entry, type 2 the
 * R.string.month entry), the other a count from 1 up to maxYear or maxMonth. The result goes back
 * through OnConfirmClickListener. Constructor values seed the state; onCreate overwrites it from a
 * saved Bundle and onSaveInstanceState writes it back, which lets the no-argument constructor
 * rebuild the sheet. initContentView fills the unit wheel, builds the count wheel for the current
 * type and restores both selections after a delay. Wheel listeners keep type and num up to date
 * while the user scrolls.
 */
package com.teldatro.crm.widgets

import android.os.Bundle
import android.view.View
import com.teldatro.crm.R
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment
import com.teldatro.widget.wheelview.WheelAdapter
import com.teldatro.widget.wheelview.WheelNewView
import kotlin.math.min

class TaskSelectYearOrMonthFragment(var type: Int, var num: Int, var maxYear: Int, var maxMonth: Int, private val mTitle: String, var callback: OnConfirmClickListener?): TeldaTroBottomSheetDialogFragment() {

    private lateinit var mUnitAdapter: NameAdapter
    private lateinit var mAdapter: CountAdapter
    private lateinit var wvType: WheelNewView
    private lateinit var wvNum: WheelNewView
    /**
     * This is the title restored from saved state, and it takes precedence over mTitle, which is
     * empty when the no-argument constructor rebuilt the sheet.
     */
    private var mSavedTitle: String? = null

    /**
     * The system uses this constructor when it recreates the fragment; onCreate then replaces
     * these defaults with the saved values.
     */
    constructor() : this(1, 0, 0, 0, "", null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt(KEY_TYPE, type)
            num = savedInstanceState.getInt(KEY_NUM, num)
            maxYear = savedInstanceState.getInt(KEY_MAX_YEAR, maxYear)
            maxMonth = savedInstanceState.getInt(KEY_MAX_MONTH, maxMonth)
            mSavedTitle = savedInstanceState.getString(KEY_TITLE)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TYPE, type)
        outState.putInt(KEY_NUM, num)
        outState.putInt(KEY_MAX_YEAR, maxYear)
        outState.putInt(KEY_MAX_MONTH, maxMonth)
        // Falling back to mTitle on the first save keeps the title across repeated recreation.
        outState.putString(KEY_TITLE, mSavedTitle ?: mTitle)
    }

    override fun getDialogContentResId(): Int {
        return R.layout.dialog_fragment_select_year_month
    }

    override fun onCancelClick() {
        dismiss()
    }

    override fun onSureClick() {
        // num stays 0 only if the constructor passed 0 and no count was ever selected. The count
        // wheel starts at 1, so the smallest value reported is 1.
        if (num == 0) {
            num = 1
        }
        callback?.onConfirm(type, num)
        dismiss()
    }

    override fun setTitle(): String {
        return mSavedTitle ?: mTitle
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun setSureBtnText(): String {
        return getString(R.string.confirm)
    }

    override fun initContentView(view: View) {

        wvType = view.findViewById(R.id.wv_type)
        wvNum = view.findViewById(R.id.wv_num)

        // 类型
        wvType.isCyclic = false
        wvType.setVisibleItems(5)
        wvType.setCENTER_TEXT_SIZE(15)
        wvType.setTEXT_SIZE(12)

        val unitList = ArrayList<String>()

        unitList.add(getString(R.string.year))
        unitList.add(getString(R.string.month))

        mUnitAdapter = NameAdapter(unitList)
        wvType.adapter = mUnitAdapter

        wvType.addChangingListener { wheel, oldValue, newValue ->
            type = newValue + 1 // 类型
            // This local num shadows the field, which is read as this.num. It keeps the previous
            // count where the new unit allows, clamped to that unit's maximum. For example, num 8
            // with maxYear 5 selects index 4, which is count 5.
            val num = when(type) {
                1 -> {
                    min(maxYear - 1, this.num - 1)
                }
                2 -> {
                    min(maxMonth - 1, this.num - 1)
                }
                else -> {
                    0
                }
            }
            wvNum.currentItem = num
            // This rebuilds the count wheel's items for the new unit and replaces mAdapter.
            initTimeWheel(type)
        }
        
        initTimeWheel(type)
        
        // Restores the stored type on the wheel 50 ms later, with type 1 mapping to index 0.
        wvType.postDelayed({ wvType.setCurrentItem(type - 1, false)}, 50)

        // 次数
        wvNum.isCyclic = false
        wvNum.setVisibleItems(5)
        wvNum.setCENTER_TEXT_SIZE(15)
        wvNum.setTEXT_SIZE(12)

        wvNum.addChangingListener { wheel, oldValue, newValue ->
            num = newValue + 1
        }
        // Selects the stored count at index num - 1, after the same delay as the unit wheel.
        wvNum.postDelayed({ wvNum.setCurrentItem(num - 1, false)}, 50)
    }

    private fun initTimeWheel(type: Int) {
        val list = ArrayList<Int>()
        val count = when(type) {
            1 -> {
                maxYear
            }
            2 -> {
                maxMonth
            }
            else -> {
                // Any type other than 1 or 2 gets the counts 1 and 2.
                2
            }
        }
        // A count of 0 or less makes this range empty, which leaves the wheel with no items.
        for (i in 1..count) {
            list.add(i)
        }
        mAdapter = CountAdapter(list)
        wvNum.adapter = mAdapter
    }

    /**
     * This only changes the fields. The wheels read them in initContentView, so a sheet already on
     * screen does not move.
     */
    fun updateData(type: Int, num: Int) {
        this.type = type
        this.num = num
    }

    override fun setSubTitleBtnVisible(): Boolean {
        return false
    }

    class  CountAdapter(private val list: List<Int>): WheelAdapter {

        override fun getItemsCount(): Int {
            return list.size
        }

        override fun getItem(index: Int): String {
            // An index past the end returns the last value instead of throwing. An empty list has
            // no last value, so it still throws.
            return if (index < list.size) {
                list[index].toString()
            } else {
                list[list.size - 1].toString()
            }
        }

        override fun getMaximumLength(): Int {
            return list.size
        }
    }

    class  NameAdapter(private val list: List<String>): WheelAdapter {
        override fun getItemsCount(): Int {
            return list.size
        }

        override fun getItem(index: Int): String {
            return list[index]
        }

        override fun getMaximumLength(): Int {
            // Gives the length of the longest name, or 0 for an empty list.
            return list.fold(0) { acc, item -> maxOf(acc, item.length) }
        }
    }

    interface OnConfirmClickListener {
        fun onConfirm(type: Int, num: Int)
    }

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_NUM = "num"
        private const val KEY_MAX_YEAR = "maxYear"
        private const val KEY_MAX_MONTH = "maxMonth"
        private const val KEY_TITLE = "title"
    }
}
