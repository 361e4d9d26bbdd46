/*
 * View for store tasks: it receives the department task list and its summary, a privilege check
 * result paired with its task, and one error callback with a nullable message and code.
 */
package com.teldatro.lib_store_home.callback

import com.teldatro.model.calendar.TaskVo
import com.teldatro.model.storehome.DepTaskSummaryDetail
import com.teldatro.ui.base.mvp.view.MvpView

interface StoreTaskView : MvpView{
    fun getDepTaskList(result: List<TaskVo>?)

    fun getCheckPrivilege( result: Boolean,  taskVo: TaskVo)

    fun getDateError(errorMsg: String?, errorCode: String?)

    fun getDepTaskSummary(result: DepTaskSummaryDetail?)
}
