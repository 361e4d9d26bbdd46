/*
 * Handles the confirm action of TaskCancelCheckConfirmDialog by asking the presenter to cancel a
 * check. For any store mode other than 2, including null, it cancels by the current taskUsersVo
 * id.
 */
package com.teldatro.libtask.activity

import com.teldatro.libtask.widget.TaskCancelCheckConfirmDialog

class CancelCheckCallback(private val activity: TaskStatusActivity) : TaskCancelCheckConfirmDialog.ICallBack {
    override fun onCancelCheck() {
        if (activity.taskDetailVo.isStoreMode == null || activity.taskDetailVo.isStoreMode != 2) {
            activity.presenter?.cancelCheck(activity, activity.taskUsersVo.id)
        } else {
            //门店模式为2时 按 lastSubmitTaskUserId 撤销上次提交
            if (activity.executeTaskUsersVo != null && activity.executeTaskUsersVo!!.lastSubmitTaskUserId != null) {
                activity.presenter?.cancelCheck(activity, activity.executeTaskUsersVo!!.lastSubmitTaskUserId!!)
            }
        }
    }
}
