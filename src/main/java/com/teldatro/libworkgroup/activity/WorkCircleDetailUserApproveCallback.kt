/*
 * Confirm handler for the approval dialog opened after choosing contacts. It dismisses the dialog
 * and completes the task with result 0, the comment, and the first chosen user's id as the
 * assignee string.
 */
package com.teldatro.libworkgroup.activity

import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.widgets.WorkCircleApproveDialog
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.ungroup.User

class WorkCircleDetailUserApproveCallback(private val activity: WorkCircleDetailActivity, private val userList: List<User>?) : WorkCircleApproveDialog.WorkCircleApproveCallback {

    override fun onConfirm(@WorkCircleApproveDialog.WorkCircleApprove type: Int, comment: String) {
        activity.workCircleApproveDialog!!.dismissDialog()
        // With no users chosen, the dialog just closes and no request is sent; any users after the
        // first are ignored.
        if (ListUtils.isEmpty(userList)) {
            return
        }
        activity.toCompleteTask("" + activity.handoverBookId,
                (activity.handoverBookBo.checks.checks[0] as HandoverBookBo.ApproveBean).processInstanceId,
                0, "" + userList!![0].id, comment)
    }
}
