/*
 * Shows a bottom sheet where the user picks exactly one weekday from seven rows, each made of a
 * row layout, a label and an icon. getViewBindingView inflates the binding first, and
 * initContentView then builds label and icon lists in the same Monday-to-Sunday order and wires
 * every click to updateSelect. updateSelect keeps the selected index and that label's text, which
 * onSureClick passes to the callback. setCurrentSelect only presets the index, so it must run
 * before initContentView for the dialog to open on that day.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogWeekPeriodBinding
import com.teldatro.utils.ClickUtil
import com.teldatro.widget.dialog.TeldaTroBottomSheetBlackDialogFragment

/**
 * The callback receives the selected index and the label text, and defaults to doing nothing.
 */
class WeekPeriodDialog(val activity: Activity, val callback: (Int, String) -> Unit = { _, _ ->
}) : TeldaTroBottomSheetBlackDialogFragment() {

    private lateinit var viewBinding: DialogWeekPeriodBinding
    // Index from 0 to 6 into tvList and ivList, where 0 is Monday, so the default preselects
    // Monday.
    private var currentSelect = 0
    // Stays empty until updateSelect runs, then holds the text shown on the selected day's label.
    private var currentName = ""
    // tvList and ivList share one index order, and updateSelect depends on that to color a label
    // and its icon together.
    private lateinit var tvList: List<TextView>
    private lateinit var ivList: List<ImageView>

    override fun getViewBindingView(): View? {
        viewBinding = DialogWeekPeriodBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onCancelClick() {
        dismiss()
    }

    override fun onSureClick() {
        callback.invoke(currentSelect, currentName)
    }

    override fun setTitle(): String {
        return getString(R.string.week_zhou)
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun initContentView() {
        tvList = listOf(
            viewBinding.tvMonday,
            viewBinding.tvTuesday,
            viewBinding.tvWednesday,
            viewBinding.tvThursday,
            viewBinding.tvFriday,
            viewBinding.tvSaturday,
            viewBinding.tvSunday,
        )
        ivList = listOf(
            viewBinding.ivMonday,
            viewBinding.ivTuesday,
            viewBinding.ivWednesday,
            viewBinding.ivThursday,
            viewBinding.ivFriday,
            viewBinding.ivSaturday,
            viewBinding.ivSunday,
        )
        ClickUtil.setOnClickListener(
            viewBinding.llMonday, viewBinding.tvMonday, viewBinding.ivMonday,
            viewBinding.llTuesday, viewBinding.tvTuesday, viewBinding.ivTuesday,
            viewBinding.llWednesday, viewBinding.tvWednesday, viewBinding.ivWednesday,
            viewBinding.llThursday, viewBinding.tvThursday, viewBinding.ivThursday,
            viewBinding.llFriday, viewBinding.tvFriday, viewBinding.ivFriday,
            viewBinding.llSaturday, viewBinding.tvSaturday, viewBinding.ivSaturday,
            viewBinding.llSunday, viewBinding.tvSunday, viewBinding.ivSunday
        ) {
            // The row, its label and its icon all select the same day
            when (it) {
                viewBinding.llMonday, viewBinding.tvMonday, viewBinding.ivMonday -> updateSelect(0)
                viewBinding.llTuesday, viewBinding.tvTuesday, viewBinding.ivTuesday -> updateSelect(1)
                viewBinding.llWednesday, viewBinding.tvWednesday, viewBinding.ivWednesday -> updateSelect(2)
                viewBinding.llThursday, viewBinding.tvThursday, viewBinding.ivThursday -> updateSelect(3)
                viewBinding.llFriday, viewBinding.tvFriday, viewBinding.ivFriday -> updateSelect(4)
                viewBinding.llSaturday, viewBinding.tvSaturday, viewBinding.ivSaturday -> updateSelect(5)
                viewBinding.llSunday, viewBinding.tvSunday, viewBinding.ivSunday -> updateSelect(6)
            }
        }
        // Paints the preset day and fills currentName, which would otherwise stay empty at
        // confirm; after setCurrentSelect(4), Friday is highlighted and the name is read from
        // tvFriday.
        updateSelect(currentSelect)
    }

    // Highlights the entry at index and resets the other six; an index outside 0 to 6 resets all
    // seven and then throws when tvList[index] is read.
    private fun updateSelect(index: Int) {
        for (j in tvList.indices) {
            if (j == index) {
                tvList[j].setTextColor(ContextCompat.getColor(activity, R.color.color_FFA600))
                ivList[j].setImageResource(R.mipmap.ic_circle_selected)
            } else {
                tvList[j].setTextColor(ContextCompat.getColor(activity, R.color.color_E6E6E6))
                ivList[j].setImageResource(R.mipmap.ic_circle_unselect)
            }
        }
        currentSelect = index
        currentName = tvList[index].text.toString()
    }

    fun setCurrentSelect(select: Int) {
        // Only stores the index without repainting, so a call after initContentView changes what
        // onSureClick reports but not the highlight or currentName.
        currentSelect = select
    }
}
