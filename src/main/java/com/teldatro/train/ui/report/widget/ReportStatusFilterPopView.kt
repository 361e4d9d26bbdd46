/*
 * Provides a drop-down filter with three status check boxes, normal, stop and leave, that map to
 * codes 0, 1 and 2. show parses a comma-separated code string to preset the boxes. Commit turns
 * the checked boxes into a code list, hands it to onConfirm, then closes. Reset checks only normal
 * and reports nothing. The popup is neither focusable nor closed by outside touches, so it closes
 * only through the mask, commit or dismiss, and every close fires onStatusChange.
 */
package com.teldatro.train.ui.report.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.PopupWindow
import com.teldatro.train.databinding.LayoutReportStaticStatusFilterBinding

class ReportStatusFilterPopView(
    public var mActivity: Activity,
    private var onStatusChangeListener: OnStatusChangeListener?
) {

    private val binding = LayoutReportStaticStatusFilterBinding.inflate(mActivity.layoutInflater)

    private var checkBoxList = ArrayList<CheckBox>()

    /**
     * The same list instance is cleared and refilled on each commit and passed to onConfirm, so a
     * listener that keeps it sees it change on the next commit.
     */
    private var status = ArrayList<Int>()

    private val mPopupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

    interface OnStatusChangeListener {
        fun onStatusChange()
        fun onConfirm(status: List<Int>)
    }

    init {
        mPopupWindow.isTouchable = true
        mPopupWindow.isFocusable = false
        mPopupWindow.isOutsideTouchable = false
        // Runs on every close, including the one after commit, so onStatusChange follows
        // onConfirm.
        mPopupWindow.setOnDismissListener {
            onStatusChangeListener?.onStatusChange()
        }
        mPopupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.viewMask.setOnClickListener {
            dismiss()
        }

        initTimeCheckBox()

        binding.btnReset.setOnClickListener {
            checkBoxList.forEach { checkBox ->
                checkBox.isChecked = false
            }
            // Reset only changes the boxes. The filter is applied only when commit is pressed.
            binding.cbNormal.isChecked = true
        }

        binding.btnCommit.setOnClickListener {
            // Codes come out in a fixed order, whatever order the boxes were clicked in. For
            // example, stop plus leave gives [1, 2].
            status.clear()
            if (binding.cbNormal.isChecked) {
                status.add(0)
            }
            if (binding.cbStop.isChecked) {
                status.add(1)
            }
            if (binding.cbLeave.isChecked) {
                status.add(2)
            }
            onStatusChangeListener?.onConfirm(status)
            dismiss()
        }
    }

    private fun initTimeCheckBox() {
        // Holds all three boxes so reset and updateStatus can uncheck them in one loop.
        checkBoxList.clear()
        checkBoxList.add(binding.cbNormal)
        checkBoxList.add(binding.cbStop)
        checkBoxList.add(binding.cbLeave)

    }

    fun dismiss() {
        if (mPopupWindow.isShowing) {
            mPopupWindow.dismiss()
        }
    }

    fun isShowing(): Boolean {
        return mPopupWindow.isShowing
    }

    fun show(v: View, statusStr: String) {
        updateStatus(statusStr)
        mPopupWindow.showAsDropDown(v)
    }

    private fun updateStatus(statusStr: String) {
        checkBoxList.forEach { checkBox ->
            checkBox.isChecked = false
        }
        // An empty string leaves every box unchecked.
        if (statusStr.isEmpty()) {
            return
        }
        // Tokens must equal "0", "1" or "2" exactly. For example, "0,2" checks normal and leave,
        // while " 1" with a space matches nothing.
        val statusList = statusStr.split(",")
        statusList.forEach {
            if (it == "0") {
                binding.cbNormal.isChecked = true
            }
            if (it == "1") {
                binding.cbStop.isChecked = true
            }
            if (it == "2") {
                binding.cbLeave.isChecked = true
            }
        }
    }
}
