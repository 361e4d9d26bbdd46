/*
 * Loads a task's modification records from CalendarApi and forwards them to the
 * ITaskModifyRecordView. Success goes to onGetTaskModify, and either kind of failure goes to
 * onResultError with just the message. Any exception thrown by the view while handling a result is
 * caught and discarded.
 */
package com.teldatro.libtask.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.calendar.CalendarApi
import com.teldatro.api.calendar.CalendarParamsSet
import com.teldatro.libtask.iview.ITaskModifyRecordView
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 日程中心
 *
 */
class TaskModifyRecordPresenter : BaseMvpPresenter<ITaskModifyRecordView>() {
    override fun initialize() {

    }

    /**
     * 获取日程修改记录
     * @param taskId 日程ID
     */
    fun getTaskModifyRecord(httpCycleContext: HttpCycleContext?, taskId: Int?) {
        CalendarApi.getInstance().getTaskModifyRecord(CalendarParamsSet.getTaskModifyRecord(httpCycleContext, taskId), object : OnResponseCallback2<List<TaskDetailVo>>() {
            override fun onSuccess(taskDetailVoList: List<TaskDetailVo>?) {
                super.onSuccess(taskDetailVoList)
                // When no view is attached, the safe call skips delivery and the result is
                // dropped.
                try {
                    // A null response becomes an empty list, because onGetTaskModify takes a
                    // non-null list.
                    view?.onGetTaskModify(taskDetailVoList ?: emptyList())
                } catch (e: Exception) {
                }
            }

            override fun onSuccessError(code: String?, msg: String?) {
                super.onSuccessError(code, msg)
                try {
                    // Only msg reaches the view; the error code is dropped, here and in onFailure.
                    view?.onResultError(msg)
                } catch (e: Exception) {
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.onResultError(msg)
                } catch (e: Exception) {
                }
            }
        })
    }
}
