/*
 * Fetches the execution summary detail list for one store and delivers it to the attached view.
 * getPersonnelModeSummary builds the request through CalendarParamsSet.getStoreModeDetail, then
 * sends it through CalendarApi with an anonymous callback. A successful result goes to
 * getSummaryStoreDetailListSuccess. Both error paths go to getListError, and only the message is
 * passed on.
 */
package com.teldatro.libtask.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.calendar.CalendarApi
import com.teldatro.api.calendar.CalendarParamsSet
import com.teldatro.libtask.iview.ITaskSummarizeStoreDetailView
import com.teldatro.model.calendar.TaskSummarizeStoreDetailBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class TaskSummarizeStoreDetailPresenter : BaseMvpPresenter<ITaskSummarizeStoreDetailView>() {
    override fun initialize() {}

    /**
     * 执行情况汇总(门店模式详情)
     *
     * @param httpCycleContext
     * @param startTime       启动时间
     * @param endTime         结束时间
     * @param createStartTime 发布开始时间
     * @param createEndTime   发布结束时间
     * @param depId           门店id
     * @param creatorIds      执行人 ID 集合
     * @param isStoreMode     门店模式
     */
    fun getPersonnelModeSummary(
        httpCycleContext: HttpCycleContext?,
        startTime: String,
        endTime: String,
        createStartTime: String,
        createEndTime: String,
        depId: Int,
        creatorIds: String,
        isStoreMode: Int
    ) {
        // The arguments are forwarded in the same order the method receives them, and the nullable
        // httpCycleContext is passed through unchanged.
        val requestParams = CalendarParamsSet.getStoreModeDetail(
            httpCycleContext,
            startTime,
            endTime,
            createStartTime,
            createEndTime,
            depId,
            creatorIds,
            isStoreMode
        )
        CalendarApi.getInstance().getStoreModeSummaryDetail(
            requestParams,
            object : OnResponseCallback2<List<TaskSummarizeStoreDetailBean>?>() {
                // The list may be null and is handed to the view as is, so the view must handle a
                // null result.
                override fun onSuccess(data: List<TaskSummarizeStoreDetailBean>?) {
                    super.onSuccess(data)
                    try {
                        // The view can be gone by the time the response arrives, so each callback
                        // checks it first. The try/catch keeps an exception thrown by the view out
                        // of the network callback; such an exception is only printed.
                        if (view != null) {
                            view!!.getSummaryStoreDetailListSuccess(data)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // errorCode is dropped here and in onFailure, so the view cannot tell these two
                // error paths apart.
                override fun onSuccessError(errorCode: String?, msg: String?) {
                    super.onSuccessError(errorCode, msg)
                    try {
                        if (view != null) {
                            view!!.getListError(msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view!!.getListError(msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }
}
