/*
 * Fetches the pictures and videos saved for one task executor, identified by taskUserId, and hands
 * the list or an error message to ITaskSaveExecutorPicView.
 */
package com.teldatro.libtask.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.calendar.CalendarApi
import com.teldatro.api.calendar.CalendarParamsSet
import com.teldatro.libtask.iview.ITaskSaveExecutorPicView
import com.teldatro.model.calendar.TaskSaveExecutorPicVideoBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class TaskSaveExecutorPicPresenter : BaseMvpPresenter<ITaskSaveExecutorPicView>() {
    override fun initialize() {

    }

    /**
     * 获取执行人保存过的图片/视频
     *
     * @param httpCycleContext
     * @param taskUserId
     */
    fun getSaveTaskExecutorPic(httpCycleContext: HttpCycleContext?, taskUserId: Int) {
        val params = CalendarParamsSet.getSaveTaskExecutorPic(httpCycleContext, taskUserId)
        CalendarApi.getInstance().getSaveTaskExecutorPicVideos(params, object : OnResponseCallback2<List<TaskSaveExecutorPicVideoBean>>() {
            override fun onSuccess(taskSaveExecutorPicVideoBeans: List<TaskSaveExecutorPicVideoBean>?) {
                super.onSuccess(taskSaveExecutorPicVideoBeans)
                // The list, possibly null, is forwarded unchanged and with no try/catch, so an
                // exception in the view propagates to whoever invokes this callback.
                view?.getExecutorPicSuccess(taskSaveExecutorPicVideoBeans)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Server errors and request failures both end in getError, carrying errorMessage
                // or msg; the codes are not passed on.
                view?.getError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getError(msg)
            }
        })
    }
}
