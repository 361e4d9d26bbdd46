/*
 * Requests the executor users of one task within a time range and passes the list, or the failure
 * message, to ITaskSelectUserView.
 */
package com.teldatro.libtask.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.calendar.CalendarApi
import com.teldatro.api.calendar.CalendarParamsSet
import com.teldatro.libtask.iview.ITaskSelectUserView
import com.teldatro.model.calendar.TaskExecutorUser
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class TaskSelectUserPresenter : BaseMvpPresenter<ITaskSelectUserView>() {
    override fun initialize() {

    }

    /**
     * 获取员工列表接口
     *
     * @param httpCycleContext
     * @param taskId           任务id
     * @param startTime
     * @param endTime
     */
    fun getUserList(httpCycleContext: HttpCycleContext, taskId: Int, startTime: String, endTime: String) {
        val params = CalendarParamsSet.getTaskExecutorList(httpCycleContext, taskId, startTime, endTime)
        // Only onSuccess and onFailure are overridden, so a server-reported error is left to the
        // base OnResponseCallback2 handling and produces no view callback from this presenter.
        CalendarApi.getInstance().postExecutorUserList(params, object : OnResponseCallback2<List<TaskExecutorUser>>() {
            override fun onSuccess(taskExecutorUserList: List<TaskExecutorUser>?) {
                super.onSuccess(taskExecutorUserList)
                // The list may be null and is passed through unchanged.
                view?.getExecutorList(taskExecutorUserList)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getError(msg)
            }

        })
    }
}
