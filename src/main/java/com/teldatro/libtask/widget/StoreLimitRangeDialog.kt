/*
 * Lets the user pick where a store task may run, phone only (type 1) or phone and web (type 0),
 * plus a distance from a non-cyclic wheel of 100 to 500 in steps of 50. setData seeds type and
 * currentValue, and initContentView reads both to highlight a tab and position the wheel. setData
 * therefore only affects the view when it is called before initContentView runs. Cancel and
 * confirm only invoke the constructor callbacks; confirm passes the current type and distance
 * string.
 */
package com.teldatro.libtask.widget

import android.app.Activity
import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.DialogStoreLimitRangeBinding
import com.teldatro.widget.dialog.TeldatroBottomSheetNoTitleDialogFragment
import com.teldatro.widget.wheelview.WheelAdapter
import android.view.View

//门店执行限制范围选择弹窗
class StoreLimitRangeDialog(
    val activity: Activity,
    val cancelCallback: () -> Unit = {},
    val sureCallback: (Int, String) -> Unit = { i: Int, s: String -> },
) : TeldatroBottomSheetNoTitleDialogFragment() {

    private lateinit var viewBinding: DialogStoreLimitRangeBinding

    //默认只允许手机端 执行
    private var type: Int = 1
    private var currentValue: String? = null

    override fun getViewBindingView(): View? {
        viewBinding = DialogStoreLimitRangeBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initContentView() {
        viewBinding.tvCancel.setOnClickListener {
            cancelCallback()
        }

        viewBinding.tvSure.setOnClickListener {
            // currentValue is non-null here because initContentView fills it with the first wheel
            // label when setData gave none.
            sureCallback(type, currentValue!!)
        }

        viewBinding.tvPhone.setOnClickListener {
            type = 1
            showOnlyPhone(type)
        }

        viewBinding.tvPhoneWeb.setOnClickListener {
            type = 0
            showOnlyPhone(type)
        }

        viewBinding.wv.isCyclic = false
        viewBinding.wv.setVisibleItems(5)
        viewBinding.wv.setCENTER_TEXT_SIZE(15)
        viewBinding.wv.setTEXT_SIZE(12)

        val countList = mutableListOf<String>()
        // Builds nine labels: 100, 150, and so on up to 500.
        for (i in 100..500 step 50) {
            countList.add(i.toString())
        }

        val countAdapter = CountAdapter(countList)
        viewBinding.wv.setAdapter(countAdapter)
        // The third argument is the new wheel index, mapped back to its label.
        viewBinding.wv.addChangingListener { oldValue, oldValue2, newValue ->
            currentValue = countList[newValue]
        }

        showOnlyPhone(type)

        if (currentValue == null) {
            currentValue = countList[0]
        } else {
            // A preset value not in the list, such as 120, leaves the wheel where it was while
            // currentValue keeps 120 until the wheel moves.
            val indexOf = countList.indexOf(currentValue!!)
            if (indexOf != -1) {
                viewBinding.wv.currentItem = indexOf
            }
        }

    }

    private fun showOnlyPhone(type: Int) {
        // Highlights exactly one tab for type 0 or 1; any other type leaves both tabs unselected.
        updateTabStyle(viewBinding.tvPhone, type == 1)
        updateTabStyle(viewBinding.tvPhoneWeb, type == 0)
    }

    private fun updateTabStyle(textView: TextView, isSelected: Boolean) {
        if (isSelected) {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.color_ff9900))
            textView.setTypeface(textView.typeface, Typeface.BOLD)
            textView.setBackgroundResource(R.drawable.bg_radius_8_border_half_1_ff9900)
        } else {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.color_7F7F7F))
            textView.typeface = Typeface.create(textView.typeface, Typeface.NORMAL)
            textView.setBackgroundResource(R.drawable.bg_radius_8_f0f0f0)
        }
    }

    fun setData(storeExecuteLimitWeb: Int, storeExecuteDistance: String){
        this.type = storeExecuteLimitWeb
        this.currentValue = storeExecuteDistance
    }

    class CountAdapter(private val list: MutableList<String>) : WheelAdapter {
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
}
