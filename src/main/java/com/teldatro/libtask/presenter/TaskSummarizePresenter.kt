/*
 * Loads paged summary lists in two modes and reports them to ITaskSummarizeView.
 * getPersonnelModeSummary fetches a summary filtered by userIds and creatorIds.
 * getStoreModeSummary filters by depIds and creatorIds and also passes isStoreMode through to the
 * builder. Both take pageNumber, pageSize and two time ranges, build parameters via
 * CalendarParamsSet and call CalendarApi. Success goes to a mode-specific view callback while both
 * modes share getListError, so the view must know which request it last made to read an error, and
 * the presenter keeps no paging state.
 */
package com.teldatro.libtask.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.calendar.CalendarApi
import com.teldatro.api.calendar.CalendarParamsSet
import com.teldatro.libtask.iview.ITaskSummarizeView
import com.teldatro.model.calendar.TaskPersonnelModeSummaryListData
import com.teldatro.model.calendar.TaskStoreModeSummaryListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class TaskSummarizePresenter : BaseMvpPresenter<ITaskSummarizeView>() {
    override fun initialize() {

    }

    /**
     * 获取派发给我/我派发列表
     *
     * @param httpCycleContext
     * @param pageNumber       页码
     * @param pageSize         每页多少条
     * @param startTime        开始时间
     * @param endTime          结束时间
     * @param createTimeStart  开始时间
     * @param createTimeEnd    结束时间
     * @param userIds          可查看的人员id
     * @param creatorIds       创建人id
     */
    fun getPersonnelModeSummary (
            httpCycleContext: HttpCycleContext?, pageNumber: Int, pageSize: Int, startTime: String,
            endTime: String, createTimeStart: String, createTimeEnd: String, userIds: String,
            creatorIds: String
    ) {
        // The page position is entirely the caller's: pageNumber and pageSize go straight into the
        // parameters, so loading the next page means calling again with a larger pageNumber.
        val params = CalendarParamsSet.getPersonnelModeSummary(
                httpCycleContext, pageNumber, pageSize, startTime, endTime, createTimeStart, createTimeEnd,
                userIds, creatorIds
        )
        CalendarApi.getInstance().getPersonnelModeSummary(params, object : OnResponseCallback2<TaskPersonnelModeSummaryListData?>() {
            override fun onSuccess(taskPersonnelModeSummaryListData: TaskPersonnelModeSummaryListData?) {
                super.onSuccess(taskPersonnelModeSummaryListData)
                // View exceptions are printed and swallowed so a failure while rendering does not
                // escape the network callback; a null summary is forwarded unchanged.
                try {
                    view?.getPersonnelSummaryListSuccess(taskPersonnelModeSummaryListData)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // Server errors send errorMessage and failures send msg, both to the shared
                    // getListError.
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

    /**
     * 获取拓店/消缺列表
     *
     * @param httpCycleContext
     * @param pageNumber       页码
     * @param pageSize         每页多少条
     * @param startTime        开始时间
     * @param endTime          结束时间
     * @param createTimeStart  开始时间
     * @param createTimeEnd    结束时间
     * @param depIds           可查看的部门id
     * @param creatorIds       创建人id
     * @param isStoreMode
     */
    fun getStoreModeSummary(httpCycleContext: HttpCycleContext?, pageNumber: Int, pageSize: Int, startTime: String, endTime: String,
                            createTimeStart: String, createTimeEnd: String, depIds: String, creatorIds: String, isStoreMode: Int) {
        // isStoreMode is forwarded as an Int to the builder alongside the same filters as the
        // personnel request, with depIds in place of userIds.
        val params = CalendarParamsSet.getStoreModeSummary(httpCycleContext, pageNumber, pageSize, startTime, endTime,
                createTimeStart, createTimeEnd, depIds, creatorIds, isStoreMode)
        CalendarApi.getInstance().getStoreModeSummary(params, object : OnResponseCallback2<TaskStoreModeSummaryListData?>() {
            override fun onSuccess(taskStoreModeSummaryListData: TaskStoreModeSummaryListData?) {
                super.onSuccess(taskStoreModeSummaryListData)
                try {
                    // Success uses getStoreSummaryListSuccess, the only callback that differs from
                    // the personnel path; the errors below reach the same getListError.
                    view?.getStoreSummaryListSuccess(taskStoreModeSummaryListData)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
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
