/*
 * Loads the task detail list for one person and passes it to ITaskSummarizePersonnelDetailView.
 * getPersonnelModeSummary builds parameters with CalendarParamsSet and requests them from
 * CalendarApi. The callback then forwards either the typed list or an error message to the view,
 * and nothing is stored in the presenter.
 */
package com.teldatro.libtask.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.calendar.CalendarApi
import com.teldatro.api.calendar.CalendarParamsSet
import com.teldatro.libtask.iview.ITaskSummarizePersonnelDetailView
import com.teldatro.model.calendar.TaskPersonnelDetailBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class TaskPersonnelDetailPresenter : BaseMvpPresenter<ITaskSummarizePersonnelDetailView>() {
    override fun initialize() {

    }

    /**
     * 获取派发给我详情和我派发详情
     *
     * @param httpCycleContext
     * @param startTime           开始时间
     * @param endTime             结束时间
     * @param createStartTime     开始时间
     * @param createEndTime       结束时间
     * @param userId              需要查询的人员id
     * @param creatorIds
     */
    fun getPersonnelModeSummary(
        httpCycleContext: HttpCycleContext?,
        startTime: String,
        endTime: String,
        createStartTime: String,
        createEndTime: String,
        userId: Int,
        creatorIds: String
    ) {
        // Two time ranges are sent, startTime/endTime and createStartTime/createEndTime, together
        // with the single userId and the creatorIds string.
        val params = CalendarParamsSet.getPersonnelModeDetail(httpCycleContext, startTime, endTime, createStartTime, createEndTime, userId, creatorIds)
        CalendarApi.getInstance().getPersonnelModeSummaryDetail(params, object : OnResponseCallback2<List<TaskPersonnelDetailBean>>() {
            override fun onSuccess(data: List<TaskPersonnelDetailBean>?) {
                super.onSuccess(data)
                // Any exception thrown by the view while handling the list is printed and
                // swallowed, so it does not propagate back into the network callback; data may be
                // null and is passed on unchanged.
                try {
                    view?.getPersonnelSummaryListSuccess(data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // Both server errors and request failures go to getListError, carrying the
                    // server's errorMessage or the failure's msg.
                    view?.getListError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getListError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
