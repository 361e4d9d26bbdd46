/*
 * Shows a drop-down course filter panel that hosts one ReportCourseFilterFragment inside a
 * non-swipeable ViewPager2. show first pushes the currently selected course IDs into the fragment
 * and then anchors the popup, re-anchoring it if it is already open. The fragment reports
 * confirmed selections through onConfirm and asks for closing through its second callback; dismiss
 * closes the fragment's own inner popups before the window.
 */
package com.teldatro.train.ui.report.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.teldatro.model.train.TrainCourseLibraryItem
import com.teldatro.train.databinding.LayoutReportCourseFilterDialogBinding
import com.teldatro.train.ui.report.fragment.ReportCourseFilterFragment
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter

class ReportCourseParentFilterPopView(
    private val activity: Activity,
    private val onConfirm: (List<TrainCourseLibraryItem>) -> Unit
) {

    private val binding: LayoutReportCourseFilterDialogBinding =
        LayoutReportCourseFilterDialogBinding.inflate(activity.layoutInflater)

    private val popupWindow: PopupWindow = PopupWindow(
        binding.root,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    )

    private val contentFragment = ReportCourseFilterFragment()
    private val fragmentList: List<Fragment> = listOf(contentFragment)

    init {
        // The first callback forwards the selected courses without closing the popup; the second
        // one closes it.
        contentFragment.setCallbacks(
            { selected ->
                this.onConfirm(selected)
            },
            {
                dismiss()
            }
        )

        // The Activity must be a FragmentActivity or this cast throws ClassCastException.
        binding.vpCourseFilterContent.adapter = CommonPage2FragmentAdapter(activity as FragmentActivity, fragmentList.toMutableList())
        binding.vpCourseFilterContent.offscreenPageLimit = fragmentList.size
        binding.vpCourseFilterContent.isUserInputEnabled = false
        binding.vpCourseFilterContent.setCurrentItem(0, false)

        // Outside touches do not dismiss the window, so tapping the mask is what closes it.
        binding.viewMask.setOnClickListener {
            dismiss()
        }

        popupWindow.isOutsideTouchable = false
        popupWindow.isTouchable = true
        popupWindow.isFocusable = false
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun show(anchor: View, currentSelectedIds: Collection<Int>) {
        contentFragment.updateData(currentSelectedIds)
        showPopup(anchor)
    }

    fun dismiss() {
        contentFragment.dismissInnerPopups()
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    fun isShowing(): Boolean = popupWindow.isShowing

    /**
     * Dismissing before showing again moves an already open popup to the new anchor.
     */
    private fun showPopup(anchor: View) {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
        popupWindow.showAsDropDown(anchor)
    }
}
