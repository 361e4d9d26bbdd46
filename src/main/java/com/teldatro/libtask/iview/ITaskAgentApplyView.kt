/*
 * View contract for applying for an agent. It receives the executor list, user matches for a
 * search key, the apply outcome and the agent task list. Each result has its own error callback
 * with a nullable message.
 */
package com.teldatro.libtask.iview

import com.teldatro.model.calendar.TaskPublisherUserModel
import com.teldatro.model.calendar.TaskVo
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.view.MvpView

interface ITaskAgentApplyView : MvpView {
    /**
     * Both the user list and the isAtAll flag are passed together, and the list may be null.
     */
    fun onGetExecutor(users: List<User>?, isAtAll: Boolean)
    fun getSubSelectUsersByKey(taskPublisherUserModel: List<TaskPublisherUserModel>?)
    fun getSubSelectUsersByKeyError(message: String?)

    fun applyAgentSuccess()
    fun applyAgentError(message: String?)
    fun getAgentTaskListSuccess(agentTaskList: List<TaskVo>?)
    fun getAgentTaskListError(message: String?)
}
