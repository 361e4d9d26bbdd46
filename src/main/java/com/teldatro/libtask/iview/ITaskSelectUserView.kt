/*
 * View contract that receives a nullable executor user list or a nullable error message.
 */
package com.teldatro.libtask.iview

import com.teldatro.model.calendar.TaskExecutorUser
import com.teldatro.ui.base.mvp.view.MvpView

interface ITaskSelectUserView : MvpView {
    fun getExecutorList(executorUserList: List<TaskExecutorUser>?)
    fun getError(msg: String?)
}
