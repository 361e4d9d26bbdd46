/*
 * Backs the task list screen with three requests: a paged list of task pictures or videos, the
 * task configuration for the user's group, and a paged list of drafts. Each builds its parameters
 * through CalendarParamsSet, runs on the shared CalendarApi instance and reports to the nullable
 * view. The picture and draft requests report errors through their own error methods. The
 * configuration request substitutes a default-constructed TaskConfiguration when the body is null
 * or the request fails.
 */
package com.teldatro.libtask.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.calendar.CalendarApi
import com.teldatro.api.calendar.CalendarParamsSet
import com.teldatro.libtask.iview.ITaskListView
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskDraftModel
import com.teldatro.model.calendar.TaskPicDetailData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.LoginUtils

class TaskListPresenter : BaseMvpPresenter<ITaskListView?>() {
    override fun initialize() {}

    /**
     * isFromFragment is not sent to the server; it is captured and given back with a successful
     * result.
     */
    fun getPicListV2(
        httpCycleContext: HttpCycleContext?,
        pageNumber: Int,
        pageSize: Int,
        startTime: String,
        endTime: String,
        isFromFragment: Boolean,
        status: Int,
    ) {
        val params = CalendarParamsSet.getTaskPicVideo(
            httpCycleContext,
            pageNumber,
            pageSize,
            startTime,
            endTime,
            status,
        )
        CalendarApi.getInstance().getTaskPicVideoV2(
            params,
            object : OnResponseCallback2<TaskPicDetailData?>() {
                override fun onSuccess(data: TaskPicDetailData?) {
                    super.onSuccess(data)
                    try {
                        // When data or totalCount is null, the view receives an error instead.
                        val totalCount = data?.totalCount
                        if (totalCount == null) {
                            view?.getPicListError(null)
                        } else {
                            // data is known to be non-null in this branch because totalCount was
                            // read from it. A present totalCount is enough for success: a body
                            // with totalCount 12 and null content reaches the view as an empty
                            // list with count 12, through orEmpty.
                            view?.getPicListSuccess(
                                isFromFragment,
                                data.content.orEmpty(),
                                totalCount
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.getPicListError(errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.getPicListError(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * The group id sent is the cached user's groupId parsed as an Int, or 0 when there is no
     * cached user or groupId.
     */
    fun getConfig(httpCycleContext: HttpCycleContext?) {
        CalendarApi.getInstance().getTaskConfiguration(
            CalendarParamsSet.getTaskConfiguration(
                httpCycleContext,
                LoginUtils.getCachedUser()?.groupId?.let { Integer.parseInt(it) } ?: 0
            ),
            object : OnResponseCallback2<TaskConfiguration?>() {
                public override fun onSuccess(t: TaskConfiguration?) {
                    super.onSuccess(t)
                    // A null body falls back to a default-constructed TaskConfiguration, so on
                    // this path onGetTaskConfiguration always receives an object.
                    if (t == null) {
                        val config: TaskConfiguration = TaskConfiguration()
                        view?.onGetTaskConfiguration(config)
                    } else {
                        view?.onGetTaskConfiguration(t)
                    }
                }

                // Failures get the same default configuration. onSuccessError is not overridden,
                // so a server-reported error goes only to the base-class handler and the view gets
                // no configuration.
                public override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    val config: TaskConfiguration = TaskConfiguration()
                    view?.onGetTaskConfiguration(config)
                }
            }
        )
    }

    /**
     * Unlike the other requests in this class, this one requires a non-null HttpCycleContext.
     */
    fun getDraftList(
        httpCycleContext: HttpCycleContext,
        pageNumber: Int,
        pageSize: Int
    ) {
        val params = CalendarParamsSet.getTaskDraftList(
            httpCycleContext,
            pageNumber,
            pageSize
        )
        CalendarApi.getInstance().getTaskDraftList(
            params,
            object : OnResponseCallback2<TaskDraftModel?>() {
                override fun onSuccess(data: TaskDraftModel?) {
                    super.onSuccess(data)
                    // Draft data, possibly null, goes straight to the view without try/catch, so
                    // an exception in getDraftListSuccess is not caught here, unlike on the error
                    // paths below.
                    view?.getDraftListSuccess(data)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.getDraftListError(errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.getDraftListError(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }


}
