/*
 * Loads pages of a detailed task list for the given users and status, and passes them to the
 * nullable view together with the refresh flag. That flag is never sent to the server; it is only
 * returned with each page. A null body counts as an error, and every error path ends in onError.
 * The server's result code is the only detail any path passes on.
 */
package com.teldatro.libtask.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.calendar.CalendarApi
import com.teldatro.api.calendar.CalendarParamsSet
import com.teldatro.libtask.iview.ITaskDetailedListView
import com.teldatro.model.calendar.TaskOverviewListByCreateTime
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class TaskDetailedListPresenter : BaseMvpPresenter<ITaskDetailedListView?>() {
    override fun initialize() {}
    fun getTaskDetailedList(
        httpCycleContext: HttpCycleContext?,
        userIds: String?,
        refresh: Boolean,
        status: Int,
        pageSize: Int,
        pageNumber: Int
    ) {
        CalendarApi.getInstance().getTaskDetailedList(
            CalendarParamsSet.getTaskDetailedList(
                httpCycleContext,
                userIds,
                status,
                pageSize,
                pageNumber
            ),
            object : OnResponseCallback2<TaskOverviewListByCreateTime?>() {
                // A successful response with a null body goes to onError rather than
                // onGetDetailedList, so the success handler only ever receives non-null data.
                public override fun onSuccess(taskDetailVo: TaskOverviewListByCreateTime?) {
                    super.onSuccess(taskDetailVo)
                    try {
                        if (taskDetailVo != null) {
                            view?.onGetDetailedList(taskDetailVo, refresh)
                        } else {
                            view?.onError("")
                        }
                    } catch (e: Exception) {
                    }
                }

                public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        // This is the only path that gives onError real content: the result code,
                        // not the error message.
                        view?.onError(resultCode)
                    } catch (e: Exception) {
                    }
                }

                public override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.onError("")
                    } catch (e: Exception) {
                    }
                }
            }
        )
    }
}
