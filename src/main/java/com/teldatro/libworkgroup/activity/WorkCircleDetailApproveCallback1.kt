/*
 * Dismisses the approval dialog and completes the task with result 1, an empty assignee and the
 * typed comment. The process instance is read from the first check entry, which must exist and be
 * an ApproveBean.
 */
package com.teldatro.libworkgroup.activity

import com.teldatro.libworkgroup.widgets.WorkCircleApproveDialog
import com.teldatro.model.handover.HandoverBookBo

class WorkCircleDetailApproveCallback1(private val activity: WorkCircleDetailActivity) : WorkCircleApproveDialog.WorkCircleApproveCallback {
    override fun onConfirm(@WorkCircleApproveDialog.WorkCircleApprove type: Int, comment: String) {
        activity.workCircleApproveDialog!!.dismissDialog()
        activity.toCompleteTask("" + activity.handoverBookId,
                (activity.handoverBookBo.checks.checks[0] as HandoverBookBo.ApproveBean).processInstanceId,
                1, "", comment)
    }
}
