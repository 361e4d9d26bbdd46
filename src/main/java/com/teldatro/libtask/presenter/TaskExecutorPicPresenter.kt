/*
 * Fetches attachment data of a task's executors for a time range, a set of users and an attachment
 * status, and reports it to the nullable view. Server errors pass their error message to getError,
 * and failures pass their msg. None of the view calls is wrapped in try/catch.
 */
package com.teldatro.libtask.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.calendar.CalendarApi
import com.teldatro.api.calendar.CalendarParamsSet
import com.teldatro.libtask.iview.ITaskExecutorPicView
import com.teldatro.model.calendar.TaskExecutorPicData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class TaskExecutorPicPresenter : BaseMvpPresenter<ITaskExecutorPicView?>() {
    override fun initialize() {}
    fun getTaskExecutorPic(
        httpCycleContext: HttpCycleContext?,
        taskId: Int,
        startTime: String,
        endTime: String,
        userIds: String,
        taskAttachStatus: String?
    ) {
        val params = CalendarParamsSet.getTaskExecutorPic(
            httpCycleContext,
            taskId,
            startTime,
            endTime,
            userIds,
            taskAttachStatus
        )
        CalendarApi.getInstance().getTaskExecutorPic(
            params,
            object : OnResponseCallback2<TaskExecutorPicData?>() {
                public override fun onSuccess(data: TaskExecutorPicData?) {
                    super.onSuccess(data)
                    // Null data is passed on as it is; no check turns it into an error.
                    view?.getExecutorPicSuccess(data)
                }

                public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getError(errorMessage)
                }

                public override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getError(msg)
                }
            }
        )
    }
}
