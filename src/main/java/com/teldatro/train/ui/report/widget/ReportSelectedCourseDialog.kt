/*
 * Shows a full-screen bottom popup listing the courses selected for a report, where the user can
 * remove single courses or clear them all, and each change is sent back through
 * onSelectionChanged. show copies the given courses into its own list, refreshes the title, the
 * confirm-button count and the adapter, then opens the popup. Removals start in the adapter and
 * come back through removeCourse, which edits the same list and notifies the caller. Confirm,
 * close and the mask only close the popup without a callback, because every change has already
 * been reported.
 */
package com.teldatro.train.ui.report.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.model.train.TrainCourseLibraryItem
import com.teldatro.train.R
import com.teldatro.train.databinding.LayoutReportSelectedCourseDialogBinding
import com.teldatro.train.ui.report.adapter.ReportSelectedCourseListAdapter

class ReportSelectedCourseDialog(
    private val activity: Activity,
    private val onSelectionChanged: (List<TrainCourseLibraryItem>) -> Unit,
) {

    private val binding = LayoutReportSelectedCourseDialogBinding.inflate(activity.layoutInflater)

    private val popupWindow = PopupWindow(
        binding.root,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
        true
    )

    /**
     * The dialog's own copy of the selection, refilled on each show, so edits here never touch the
     * list the caller passed in.
     */
    private val selectedCourses = mutableListOf<TrainCourseLibraryItem>()

    private val adapter = ReportSelectedCourseListAdapter(activity, ::removeCourse)

    init {
        binding.rvSelectedCourses.layoutManager = LinearLayoutManager(activity)
        binding.rvSelectedCourses.adapter = adapter

        binding.viewMask.setOnClickListener {
            dismiss()
        }

        binding.tvClose.setOnClickListener {
            dismiss()
        }

        // Clear all sends an empty list to the caller before closing.
        binding.tvClearAll.setOnClickListener {
            selectedCourses.clear()
            notifySelectionChanged()
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            dismiss()
        }

        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun show(anchor: View, courses: List<TrainCourseLibraryItem>) {
        selectedCourses.clear()
        selectedCourses.addAll(courses)
        refreshTitle()
        refreshConfirmText()
        adapter.submitList(selectedCourses)
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
    }

    fun dismiss() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    fun isShowing(): Boolean = popupWindow.isShowing

    private fun removeCourse(course: TrainCourseLibraryItem) {
        // Matches by id, so every entry with that id is dropped. For example, two entries with id
        // 5 are both removed.
        selectedCourses.removeAll { it.id == course.id }
        notifySelectionChanged()
        // Removing the last course leaves nothing to show, so the popup closes itself.
        if (selectedCourses.isEmpty()) {
            dismiss()
        }
    }

    private fun notifySelectionChanged() {
        refreshTitle()
        refreshConfirmText()
        adapter.submitList(selectedCourses)
        // The caller gets a snapshot, so later removals do not change a list it already holds.
        onSelectionChanged(selectedCourses.toList())
    }

    private fun refreshTitle() {
        binding.tvTitle.text = activity.getString(R.string.train_selected_items_format, selectedCourses.size)
    }

    private fun refreshConfirmText() {
        binding.btnConfirm.text = activity.getString(R.string.train_confirm_count_format, selectedCourses.size)
    }
}
