/*
 * Shows a drop-down popup that lets the user pick any subset of three course-person statuses
 * (values 0, 1 and 2) and reports the chosen values when confirmed. show() seeds the working
 * selection, then the select-all box and the per-row checkboxes in the RecyclerView both edit the
 * same selectedStatus list. Each edit refreshes the select-all state and the confirm button's
 * count. Confirming passes a copy of the selection to onConfirm and then dismisses, so the dismiss
 * listener's onStatusChange always follows onConfirm.
 */
package com.teldatro.train.ui.report.widget

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.train.databinding.ItemReportCourseStatusOptionBinding
import com.teldatro.train.databinding.LayoutReportCourseStatusFilterBinding

class ReportCourseStatusFilterPopView(
    private val activity: Activity,
    private val onStatusChangeListener: OnStatusChangeListener?
) {

    /**
     * Callbacks for the owner: onConfirm receives the chosen status values, and onStatusChange
     * runs on every dismissal, whether by mask tap, confirm or dismiss().
     */
    interface OnStatusChangeListener {
        fun onConfirm(status: List<Int>)
        fun onStatusChange()
    }

    private val binding = LayoutReportCourseStatusFilterBinding.inflate(activity.layoutInflater)

    private val popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
        isTouchable = true
        isFocusable = false
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(0x00000000))
        setOnDismissListener { onStatusChangeListener?.onStatusChange() }
    }

    private val statusOptions = mutableListOf<StatusOption>()
    private val statusAdapter = StatusAdapter()
    /**
     * Working selection shared by the select-all box, the rows and the confirm button; show()
     * replaces it wholesale.
     */
    private var selectedStatus = mutableListOf<Int>()
    /**
     * Set only while refreshSelectAllState changes the select-all box in code, so the select-all
     * listener does not treat that change as a user action and add or clear every value.
     */
    private var isUpdating = false

    init {
        binding.viewMask.setOnClickListener {
            dismiss()
        }
        binding.rvStatusContainer.layoutManager = LinearLayoutManager(activity)
        binding.rvStatusContainer.adapter = statusAdapter
        initStatusOptions()
        initEvents()
        refreshCommitText()
    }

    /**
     * The selection is refreshed before the popup appears, so the rows bind against the caller's
     * values rather than leftovers from the last session.
     */
    fun show(anchor: View, statusList: Collection<Int>) {
        updateStatus(statusList)
        popupWindow.showAsDropDown(anchor)
    }

    fun dismiss() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    fun isShowing() = popupWindow.isShowing

    private fun initStatusOptions() {
        statusOptions.clear()
        statusOptions.add(StatusOption(0, com.teldatro.train.R.string.train_course_person_status_enabled))
        statusOptions.add(StatusOption(1, com.teldatro.train.R.string.train_course_person_status_frozen))
        statusOptions.add(StatusOption(2, com.teldatro.train.R.string.train_course_person_status_left))
        statusAdapter.notifyDataSetChanged()
    }

    /**
     * Checking select-all adds every option value not already present, and unchecking removes
     * every option value; the rows are then rebound to match.
     */
    private fun initEvents() {
        binding.cbSelectAll.setOnCheckedChangeListener { _, isChecked ->
            if (isUpdating) return@setOnCheckedChangeListener
            statusOptions.forEach {
                if (isChecked) {
                    if (!selectedStatus.contains(it.value)) {
                        selectedStatus.add(it.value)
                    }
                } else {
                    selectedStatus.remove(it.value)
                }
            }
            statusAdapter.notifyDataSetChanged()
            refreshCommitText()
        }
        binding.btnCommit.setOnClickListener {
            onStatusChangeListener?.onConfirm(selectedStatus.toList())
            dismiss()
        }
    }

    private fun updateStatus(statusList: Collection<Int>) {
        // Duplicates are dropped and values are ordered, e.g. [2, 0, 2] becomes [0, 2]; the
        // select-all box stays unchecked because 2 of 3 options are chosen, and the button shows
        // the count 2.
        selectedStatus = statusList.distinct().sorted().toMutableList()
        refreshSelectAllState()
        statusAdapter.notifyDataSetChanged()
        refreshCommitText()
    }

    private fun refreshSelectAllState() {
        isUpdating = true
        // Checked only when the selection is as large as the option list, e.g. 3 of 3; an empty
        // option list never counts as all selected.
        binding.cbSelectAll.isChecked = selectedStatus.size == statusOptions.size && statusOptions.isNotEmpty()
        isUpdating = false
    }

    /**
     * With nothing selected the button shows the plain confirm text; otherwise the count is
     * appended, e.g. three selected gives the confirm text followed by " (3)".
     */
    private fun refreshCommitText() {
        binding.btnCommit.text = if (selectedStatus.isEmpty()) {
            activity.getString(com.teldatro.train.R.string.train_btn_sure)
        } else {
            activity.getString(com.teldatro.train.R.string.train_btn_sure) + " (${selectedStatus.size})"
        }
    }

    private inner class StatusAdapter : RecyclerView.Adapter<StatusAdapter.StatusViewHolder>() {

        inner class StatusViewHolder(private val itemBinding: ItemReportCourseStatusOptionBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {

            fun bind(option: StatusOption) {
                // The old listener is detached first because views are recycled, and setting
                // isChecked below would otherwise run the previous row's listener and edit the
                // selection.
                itemBinding.cbStatus.setOnCheckedChangeListener(null)
                itemBinding.cbStatus.setText(option.textRes)
                itemBinding.cbStatus.isChecked = selectedStatus.contains(option.value)
                itemBinding.cbStatus.setOnCheckedChangeListener { _, isChecked ->
                    if (isUpdating) return@setOnCheckedChangeListener
                    if (isChecked) {
                        if (!selectedStatus.contains(option.value)) {
                            selectedStatus.add(option.value)
                            // Kept sorted after each row addition so the list passed to onConfirm
                            // stays in value order.
                            selectedStatus.sort()
                        }
                    } else {
                        selectedStatus.remove(option.value)
                    }
                    // A row change can complete or break the full set, so the select-all box is
                    // resynced; isUpdating stops that resync from clearing or filling every value.
                    refreshSelectAllState()
                    refreshCommitText()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
            val binding = ItemReportCourseStatusOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return StatusViewHolder(binding)
        }

        override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
            holder.bind(statusOptions[position])
        }

        override fun getItemCount() = statusOptions.size
    }

    /**
     * Pairs a status value reported to the listener with the string resource shown on its row.
     */
    private data class StatusOption(val value: Int, val textRes: Int)
}
