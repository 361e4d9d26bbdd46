/*
 * Handles the select-user dialog's callbacks for the task detail activity. A user click goes to
 * the activity's onExecutorClicked unless the check below blocks it. A questionnaire request
 * records the department's submit status on the activity and then opens a web view on the
 * department's questionnaire URL.
 */
package com.teldatro.libtask.activity

import com.teldatro.libtask.R
import com.teldatro.libtask.widget.TaskSelectUserDialog
import com.teldatro.model.calendar.TaskDeptInfo
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils

class SelectUserDialogCallback(
    private val needExecuteMe: Boolean,
    private val activity: TaskDetailActivity,
    private val hasRejectPerson: Boolean,
    private val deptInfo: TaskDeptInfo
) : TaskSelectUserDialog.ICallBack {

    override fun onClick(usersVo: TaskUsersVo) {
        // The click is blocked only when all of these hold: needExecuteMe is set, the clicked user
        // is the activity's cached user, hasRejectPerson is set and that user's taskStatus is 1.
        // In that case a toast is shown and the activity is not told about the click.
        if (needExecuteMe && usersVo.userId == activity.cachedUser.id && hasRejectPerson) {
            if (usersVo.taskStatus == 1) {
                ToastUtil.showToast(
                    activity,
                    activity.getString(R.string.lib_task_task_this_store_has_reject_task)
                )
                return
            }
        }

        activity.onExecutorClicked(usersVo)
    }

    override fun jumpToQuestionnaire() {
        // Records whether the questionnaire was already submitted (status 1) before leaving for
        // the web view, so the activity has the flag when it resumes.
        activity.afterFinishQuestionnaire = deptInfo.submitQuestionnaireStatus == 1
        WebViewIntentUtils.startNewWebView(
            2031,
            "",
            "",
            deptInfo.questionnaireUrl
        )
    }
}
