/*
 * Handles picks from a TaskSelectUserDialog for a TaskStatusActivity. It either blocks the pick
 * with a toast or asks the activity to reload for the chosen entry. A second action opens the
 * department's questionnaire page in a web view.
 */
package com.teldatro.libtask.activity

import com.teldatro.libtask.R
import com.teldatro.libtask.widget.TaskSelectUserDialog
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils

class UserSelectCallback(private val needExecuteMe: Boolean, private val activity: TaskStatusActivity, private val hasRejectPerson: Boolean) : TaskSelectUserDialog.ICallBack {

    override fun onClick(usersVo: TaskUsersVo) {
        // The current user's own entry cannot be opened while it is in the rejected state
        if (needExecuteMe && (usersVo.userId == activity.getCachedUser()?.id) && hasRejectPerson && usersVo.taskStatus != null && usersVo.taskStatus == 1) {
            ToastUtil.showToast(activity, R.string.lib_task_task_this_store_has_reject_task)
            return
        }
        // The pick is matched to the current user by userId, but the reload uses id, which must be
        // non-null or the !! throws.
        activity.refreshData(usersVo.id!!)
    }

    override fun jumpToQuestionnaire() {
        WebViewIntentUtils.startNewWebView(2031, "", "", activity.clickDeptInfo.questionnaireUrl)
    }
}
