/*
 * Dismisses the approval dialog and completes the task with result 0, an empty assignee and the
 * typed comment. The process instance comes from the book's first check, which must be an
 * ApproveBean; the dialog's type argument is unused.
 */
package com.teldatro.libworkgroup.activity

import com.teldatro.libworkgroup.widgets.WorkCircleApproveDialog
import com.teldatro.model.handover.HandoverBookBo

class WorkCircleDetailApproveCallback0(private val activity: WorkCircleDetailActivity) : WorkCircleApproveDialog.WorkCircleApproveCallback {

    override fun onConfirm(@WorkCircleApproveDialog.WorkCircleApprove type: Int, comment: String) {
        activity.workCircleApproveDialog!!.dismissDialog()
        activity.toCompleteTask("" + activity.handoverBookId,
                (activity.handoverBookBo.checks.checks[0] as HandoverBookBo.ApproveBean).processInstanceId,
                0, "", comment)

    }

}
