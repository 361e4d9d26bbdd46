/*
 * Connects a bottom operation dialog to the task detail activity. Confirming dismisses the dialog,
 * then asks the activity whether the department's info must be fetched. Cancelling does nothing.
 */
package com.teldatro.libtask.activity

import com.teldatro.libtask.widget.BottomOperationDialog
import com.teldatro.model.calendar.TaskDeptInfo

class StatusFinishDialogCallback(
    private val statusFinishDialog: BottomOperationDialog,
    private val activity: TaskDetailActivity,
    private val deptInfo: TaskDeptInfo
) : BottomOperationDialog.ICallBack {
    override fun onConfirm() {
        statusFinishDialog.dismiss()
        activity.checkNeedGetDeptInfo(deptInfo)
    }

    override fun onCancel() {}
}
