/*
 * View contract for the agent list screen. Results arrive as success and error pairs for loading
 * the agent list, approving, and fetching agent tasks.
 */
package com.teldatro.libtask.iview

import com.teldatro.model.calendar.TaskAgentListModel
import com.teldatro.model.calendar.TaskAgentModel
import com.teldatro.model.calendar.TaskVo
import com.teldatro.ui.base.mvp.view.MvpView

interface ITaskAgentFragmentView : MvpView {
    fun onGetTaskAgentListSuccess(model: TaskAgentListModel)
    fun onGetTaskAgentListError(message: String?)
    fun onApprovalSuccess()
    fun onApprovalError(message: String?)
    /**
     * The task list may be null, but the TaskAgentModel passed beside it is always non-null.
     */
    fun getAgentTaskListSuccess(agentTaskList: List<TaskVo>?, taskAgentModel: TaskAgentModel)
    fun getAgentTaskListError(message: String?)
}
