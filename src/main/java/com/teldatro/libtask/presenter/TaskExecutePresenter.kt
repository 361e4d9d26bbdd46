/*
 * Loads a task's user detail from CalendarApi and reports it to the attached ITaskExecuteView. The
 * view always receives exactly one onGetTaskUserVo call per response, null on any failure.
 */
package com.teldatro.libtask.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.calendar.CalendarApi
import com.teldatro.api.calendar.CalendarParamsSet
import com.teldatro.libtask.iview.ITaskExecuteView
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class TaskExecutePresenter : BaseMvpPresenter<ITaskExecuteView>() {
    override fun initialize() {

    }

    fun getTaskExecuteDetail(httpCycleContext: HttpCycleContext, taskId: Int) {
        // The request is built from the caller's HttpCycleContext and the task id.
        CalendarApi.getInstance().getTaskUserDetail(CalendarParamsSet.getTaskUserDetail(httpCycleContext, taskId), object : OnResponseCallback2<TaskUsersVo>() {
            override fun onSuccess(objects: TaskUsersVo?) {
                super.onSuccess(objects)
                view?.onGetTaskUserVo(objects)
            }

            override fun onSuccessError(code: String?, msg: String?) {
                super.onSuccessError(code, msg)
                // A business error and a network failure both arrive as null, so the view cannot
                // tell them apart from a null success.
                view?.onGetTaskUserVo(null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetTaskUserVo(null)
            }
        })
    }

}
