/*
 * View contract that receives a nullable list of saved executor pictures and videos, or a nullable
 * error message.
 */
package com.teldatro.libtask.iview

import com.teldatro.model.calendar.TaskSaveExecutorPicVideoBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ITaskSaveExecutorPicView : MvpView {
    fun getExecutorPicSuccess(taskSaveExecutorPicVideoList: List<TaskSaveExecutorPicVideoBean>?)
    fun getError(msg: String?)
}
