/*
 * Turns task-list queries from a screen into calendar API requests and returns the parsed results
 * to the attached view, but only when that view implements ITaskCommonView. Each method builds a
 * parameter set through CalendarParamsSet and starts the request on a new CalendarApi. It supplies
 * an anonymous OnResponseCallback2 that sends success to a view-specific result method, and sends
 * both server-reported errors and transport failures to onError. The refresh flag is never sent to
 * the server: the callback captures it and passes it back with the data. The class declares no
 * fields, so the only state involved is what BaseMvpPresenter holds.
 */
package com.teldatro.libtask.presenter

import android.util.Log
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.calendar.CalendarApi
import com.teldatro.api.calendar.CalendarParamsSet
import com.teldatro.libtask.iview.ITaskCommonView
import com.teldatro.model.calendar.TaskListByCreateTime
import com.teldatro.model.calendar.TaskOverviewListByCreateTime
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * The type parameter accepts any MvpView, so the ITaskCommonView contract is not enforced by the
 * type; each callback checks it at runtime, and a view that does not implement it receives
 * nothing.
 */
class TaskCommonPresenter<T : MvpView?> : BaseMvpPresenter<T>() {
    override fun initialize() {}
    /**
     * Every argument except refresh goes to CalendarParamsSet.getTaskListByCreateTime in the same
     * order. The call is positional and many arguments are Ints, so swapping two here would still
     * compile but send the wrong filters.
     */
    fun getTaskListByCreateTime(
        httpCycleContext: HttpCycleContext?,
        startTime: String?,
        endTime: String?,
        userIds: String?,
        refresh: Boolean,
        taskType: Int,
        status: Int,
        taskName: String?,
        pageSize: Int,
        pageNumber: Int,
        isPeriod: Int,
        taskOverdue: Int,
        taskRoleType: Int,
        taskCloseStatus: Int,
        orderByType: Int,
        taskTypeNew: Int,
        labelId: Int,
        templateNo: String
    ) {
        CalendarApi().getTaskByCreateTime(
            CalendarParamsSet.getTaskListByCreateTime(
                httpCycleContext,
                startTime,
                endTime,
                userIds,
                taskType,
                status,
                taskName,
                pageSize,
                pageNumber,
                isPeriod,
                taskOverdue,
                taskRoleType,
                taskCloseStatus,
                orderByType,
                taskTypeNew,
                labelId,
                templateNo
            ),
            object : OnResponseCallback2<TaskListByCreateTime?>() {
                // The view is read again when the response arrives. If it is null or not an
                // ITaskCommonView at that moment, the is-check is false and the page is dropped.
                override fun onSuccess(taskData: TaskListByCreateTime?) {
                    super.onSuccess(taskData)
                    try {
                        if (view is ITaskCommonView) {
                            (view as ITaskCommonView).onGetTaskByCreateTime(taskData, refresh)
                        }
                    } catch (e: Exception) {
                        // Exceptions thrown by the view while handling the data are caught and
                        // logged at verbose level, so they stop here and do not leave the network
                        // callback.
                        Log.v("Talbot", e.toString())
                    }
                }

                // A response the server marks as unsuccessful and a failed request (onFailure
                // below) both reach the view through the same onError call. The view receives
                // neither the result code, the error code nor the message, so it cannot tell the
                // two cases apart.
                public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view is ITaskCommonView) {
                            (view as ITaskCommonView).onError("")
                        }
                    } catch (e: Exception) {
                    }
                }

                public override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view is ITaskCommonView) {
                            (view as ITaskCommonView).onError("")
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        )
    }

    /**
     * Follows the same flow as getTaskListByCreateTime, but calls the overview endpoint and takes
     * no taskRoleType; the parameter set gets a fixed -1 in that position instead.
     */
    fun getTaskOverviewListByCreateTime(
        httpCycleContext: HttpCycleContext?,
        startTime: String?,
        endTime: String?,
        userIds: String?,
        refresh: Boolean,
        taskType: Int,
        status: Int,
        taskName: String?,
        pageSize: Int,
        pageNumber: Int,
        isPeriod: Int,
        taskOverdue: Int,
        taskCloseStatus: Int,
        orderByType: Int,
        taskTypeNew: Int,
        labelId: Int,
        templateNo: String
    ) {
        CalendarApi().getTaskOverviewList(
            CalendarParamsSet.getTaskOverviewListParams(
                httpCycleContext,
                startTime,
                endTime,
                userIds,
                taskType,
                status,
                taskName,
                pageSize,
                pageNumber,
                isPeriod,
                taskOverdue,
                -1,  //默认传-1
                taskCloseStatus,
                orderByType,
                taskTypeNew,
                labelId,
                templateNo
            ),
            object : OnResponseCallback2<TaskOverviewListByCreateTime?>() {
                // Delivers the overview page, together with the refresh flag captured at request
                // time, to onGetTaskOverviewByCreateTime.
                override fun onSuccess(taskData: TaskOverviewListByCreateTime?) {
                    super.onSuccess(taskData)
                    try {
                        if (view is ITaskCommonView) {
                            (view as ITaskCommonView).onGetTaskOverviewByCreateTime(
                                taskData,
                                refresh
                            )
                        }
                    } catch (e: Exception) {
                        Log.v("Talbot", e.toString())
                    }
                }

                public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view is ITaskCommonView) {
                            (view as ITaskCommonView).onError("")
                        }
                    } catch (e: Exception) {
                    }
                }

                public override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view is ITaskCommonView) {
                            (view as ITaskCommonView).onError("")
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        )
    }
}
