/*
 * Bottom-sheet picker for a year and a month. Two wheels list years 1901 to 2069 and months 1 to
 * 12 and start at the year-month parsed from selectTime, or from TimeUtil.currentDate2 when it is
 * empty. Turning either wheel rewrites selectTime as "yyyy-MM". Confirm passes selectTime to the
 * listener, the all-year button passes an empty string, and both close the sheet. The constructor
 * builds and wires everything, so callers only need showDialog.
 */
package com.teldatro.train.ui.mine.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.train.R
import com.teldatro.train.databinding.LayoutCreditMonthDialogBinding
import com.teldatro.train.widgets.wheelview.OnWheelChangedListener
import com.teldatro.train.widgets.wheelview.WheelView
import com.teldatro.utils.TimeUtil

class CreditTimeSelectDialog(
    var mActivity: Activity,
    private var selectTime: String = "",
    private var onDialogClickListener: OnDialogClickListener?
) {

    private lateinit var bsdl : BottomSheetDialog
    private var binding = LayoutCreditMonthDialogBinding.inflate(mActivity.layoutInflater)

    // 记录当前开始时间的年月
    private var currentStartYear = 0
    private var currentStartMonth = 0

    interface OnDialogClickListener {

        fun onConfirmClick(selectTimeStr: String)

    }

    companion object {
        // 配置年份范围（从 START_YEAR 起，不含 END_YEAR）
        private const val START_YEAR = 1901
        private const val END_YEAR = 2070
        private const val MONTH_LENGTH = 12
    }

    init {
        // initDialog must run first: it sets the starting indices before addEvent attaches the
        // change listeners, so selectTime keeps its passed value until the user turns a wheel.
        initDialog()
        addEvent()
    }

    @SuppressLint("SetTextI18n")
    private fun initDialog() {
        bsdl = BottomSheetDialog(mActivity,R.style.BottomSheetDialogTheme)
        bsdl.setContentView(binding.root)
        val behavior =
            bsdl.behavior
        behavior.setDraggable(false)
        bsdl.setCanceledOnTouchOutside(true)
        if (TextUtils.isEmpty(selectTime)) {
            selectTime = TimeUtil.currentDate2
        }
        // Expects at least two '-'-separated numeric parts with the year first, e.g. "2024-03"
        // gives year 2024 and month 3, which become wheel indices 123 and 2.
        val arr: List<String> = selectTime.split("-")
        currentStartYear = arr[0].toInt()
        currentStartMonth = arr[1].toInt()

        //年
        binding.wvYear.setEntries(
            Array(END_YEAR - START_YEAR) {
                (START_YEAR + it).toString() + mActivity.getString(R.string.train_year)
            }
        )
        //月
        binding.wvMonth.setEntries(
            Array(MONTH_LENGTH) {
                (it + 1).toString() + mActivity.getString(R.string.train_month)
            }
        )
        // 初始化当前选择
        binding.wvYear.currentIndex = (currentStartYear - START_YEAR)
        binding.wvMonth.currentIndex = (currentStartMonth - 1)
    }

    private fun addEvent() {
         //年
        binding.wvYear.setOnWheelChangedListener(object :OnWheelChangedListener{

            override fun onChanged(view: WheelView, oldIndex: Int, newIndex: Int, isReset: Boolean) {
                // Reads the number back from the displayed label by stripping non-digits, e.g.
                // "2024" plus the year suffix gives 2024; this relies on the suffix strings
                // containing no digits.
                currentStartYear = extractNumbers(binding.wvYear.getItem(newIndex).toString()).toInt()
                updateTextView()
            }

        })
         //月
        binding.wvMonth.setOnWheelChangedListener(object :OnWheelChangedListener{
            override fun onChanged(view: WheelView, oldIndex: Int, newIndex: Int, isReset: Boolean) {
                currentStartMonth = extractNumbers(binding.wvMonth.getItem(newIndex).toString()).toInt()
                updateTextView()
            }

        })
        binding.tvAllYear.setOnClickListener {
            // An empty string is the signal for the whole-year choice rather than a single month.
            onDialogClickListener?.onConfirmClick("")
            dismissDialog()
        }
        binding.tvConfirm.setOnClickListener {
            onDialogClickListener?.onConfirmClick(selectTime)
            dismissDialog()
        }

    }

    fun showDialog() {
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
     * 更新选择时间，格式为"年-月"
     */
    private fun updateTextView() {
        // E.g. 2024 and 3 give "2024-03"; both wheels call this, so a change on one keeps the
        // other wheel's last value.
        selectTime = "$currentStartYear-${adjust(currentStartMonth)}"
    }

    /**
     * 个位数补零（如1→01）
     */
    private fun adjust(number: Int): String {
        return if (number < 10) "0$number" else "$number"
    }


    private fun extractNumbers(input: String): String {
        // 使用正则表达式移除所有非数字字符
        val pattern = "[^0-9]".toRegex()
        return input.replace(pattern, "")
    }
}
