/*
 * Sends task approval requests for one task and reports each outcome to the attached
 * ITaskOncePassView. Each method builds its request parameters through CalendarParamsSet and hands
 * them to the CalendarApi singleton with an anonymous callback. That callback forwards the result
 * to view and is skipped when no view is attached. The four approval methods parse the reply as a
 * JSON string and share onOneClick and onOnePassError, so the view cannot tell from the callback
 * which approval ran. taskOneClickList instead receives a typed TaskDetailVo and reports through
 * onGetUserList and onQueryError, and no state is kept between calls.
 */
package com.teldatro.libtask.presenter

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.calendar.CalendarApi
import com.teldatro.api.calendar.CalendarParamsSet
import com.teldatro.libtask.iview.ITaskOncePassView
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class TaskOncePassPresenter : BaseMvpPresenter<ITaskOncePassView>() {

    override fun initialize() {

    }

    /**
     * 消缺一键通过
     *
     * @param httpCycleContext
     * @param startTime
     * @param endTime
     * @param taskId
     */
    fun taskOneClick(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?, taskId: Int?) {
        // Same parameter builder as deptTaskOneClick and taskOneClickList; only the endpoint
        // called below differs.
        val params = CalendarParamsSet.getTaskDetail(httpCycleContext, startTime, endTime, taskId)
        CalendarApi.getInstance().taskOneClick(params, object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // The reply is a JSON string and its boolean isError field decides the branch; on
                // error the string under result becomes the view's message, so {"isError":false}
                // calls onOneClick while {"isError":true,"result":"x"} calls onOnePassError("x").
                val result = JSONObject.parseObject(data)
                if (!result.getBoolean("isError")) {
                    //  成功
                    view?.onOneClick()
                } else {
                    //  失败
                    view?.onOnePassError(result.getString("result"))
                }
            }

            // On a server-reported error, resultCode rather than errorMessage is handed to the
            // view as the message.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onOnePassError(resultCode)
            }

            // On a failed request, errorCode and msg are dropped and the view receives an empty
            // message.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onOnePassError("")
            }
        })
    }

    /**
     * 消缺多选通过
     *
     *
     * @param httpCycleContext
     * @param startTime            开始时间
     * @param endTime              结束时间
     * @param taskId               源任务id
     * @param userIds              人员id列表
     * @param state
     */
    fun taskUserCheckBatch(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?, taskId: Int?,
                           userIds: List<Int>, state: Int) {
        // userIds and state go to a separate batch builder, but the reply is parsed and reported
        // exactly as in taskOneClick.
        val params = CalendarParamsSet.postTaskUserCheckBatch(httpCycleContext, startTime, endTime, taskId, userIds, state)
        CalendarApi.getInstance().taskUserCheckBatch(params, object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val result = JSONObject.parseObject(data)
                if (!result.getBoolean("isError")) {
                    //  成功
                    view?.onOneClick()
                } else {
                    //  失败
                    view?.onOnePassError(result.getString("result"))
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onOnePassError(resultCode)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onOnePassError("")
            }

        })
    }

    /**
     * 部门处理通过
     */
    fun deptTaskOneClick(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?, taskId: Int?) {
        // Parameters are identical to taskOneClick; only the endpoint differs, and the same two
        // view callbacks fire.
        val params = CalendarParamsSet.getTaskDetail(httpCycleContext, startTime, endTime, taskId)
        CalendarApi.getInstance().deptTaskOneClick(params, object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val result = JSONObject.parseObject(data)
                if (!result.getBoolean("isError")) {
                    //  成功
                    view?.onOneClick()
                } else {
                    //  失败
                    view?.onOnePassError(result.getString("result"))
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onOnePassError(resultCode)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onOnePassError("")
            }
        })
    }

    /**
     * 消缺多选通过(部门)
     *
     *
     * @param httpCycleContext
     * @param startTime            开始时间
     * @param endTime              结束时间
     * @param taskId               源任务id
     * @param deptIds              部门id
     * @param taskStatus
     */
    fun taskDeptCheckBatch(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?, taskId: Int?,
                           deptIds: String, taskStatus: Int) {
        // deptIds is a single String here, unlike the List of user ids in taskUserCheckBatch, and
        // its format is left to the builder.
        val params = CalendarParamsSet.postTaskDeptCheckBatch(httpCycleContext, startTime, endTime, taskId, deptIds, taskStatus)
        CalendarApi.getInstance().taskDeptCheckBatch(params, object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val result = JSONObject.parseObject(data)
                if (!result.getBoolean("isError")) {
                    //  成功
                    view?.onOneClick()
                } else {
                    //  失败
                    view?.onOnePassError(result.getString("result"))
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onOnePassError(resultCode)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onOnePassError("")
            }
        })
    }

    /**
     * 消缺一键通过执行人列表
     *
     * @param httpCycleContext
     * @param startTime
     * @param endTime
     * @param taskId
     */
    fun taskOneClickList(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?, taskId: Int?) {
        val params = CalendarParamsSet.getTaskDetail(httpCycleContext, startTime, endTime, taskId)
        CalendarApi.getInstance().taskOneClickList(params, object : OnResponseCallback2<TaskDetailVo>() {
            override fun onSuccess(taskDetailVo: TaskDetailVo?) {
                super.onSuccess(taskDetailVo)
                // A null body is replaced by a default-constructed TaskDetailVo, so onGetUserList
                // always gets a non-null object on success.
                view?.onGetUserList(taskDetailVo ?: TaskDetailVo())
            }

            // Errors for the user list go to onQueryError, kept apart from the approval error
            // callback; server errors pass resultCode and failures an empty message.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onQueryError(resultCode)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onQueryError("")
            }
        })
    }
}
