/*
 * Fetches a department's task summary and task list for a time range, and checks permission on a
 * single task, forwarding each result to the StoreTaskView. Every request builds its params
 * through StoreHomeParamsSet and runs through the StoreHomeApi instance. Every server result error
 * and transport failure ends in getDateError, with the message first and the code as a string. The
 * presenter holds no state between calls.
 */
package com.teldatro.lib_store_home.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.storehome.StoreHomeApi
import com.teldatro.api.storehome.StoreHomeParamsSet
import com.teldatro.lib_store_home.callback.StoreTaskView
import com.teldatro.model.calendar.TaskVo
import com.teldatro.model.storehome.DepTaskCheckPermission
import com.teldatro.model.storehome.DepTaskSummaryDetail
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class StoreTaskPresenter : BaseMvpPresenter<StoreTaskView>() {

    override fun initialize() {

    }

    fun getDepTaskSummary(httpCycleContext: HttpCycleContext, depId: Int, startTime: String, endTime: String) {
        val mParamsSet = StoreHomeParamsSet.getDepTaskSummary(httpCycleContext, depId, startTime, endTime)
        StoreHomeApi.getInstance().getDepTaskSummary(mParamsSet, object : OnResponseCallback2<DepTaskSummaryDetail?>() {
            override fun onSuccess(data: DepTaskSummaryDetail?) {
                super.onSuccess(data)
                // The summary is passed on as received, so a null payload reaches the view as
                // null.
                view?.getDepTaskSummary(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getDateError(errorMessage,resultCode)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode,msg)
                // The Int code becomes text to match the result-error path, so 404 is reported as
                // "404".
                view?.getDateError(msg,errorCode.toString())
            }
        })
    }

    /**
     * Reuses the summary params builder, so the list is queried with exactly the same department
     * and time range and only the endpoint differs.
     */
    fun getDepTaskList(httpCycleContext: HttpCycleContext, depId: Int, startTime: String, endTime: String) {
        val mParamsSet = StoreHomeParamsSet.getDepTaskSummary(httpCycleContext, depId, startTime, endTime)
        StoreHomeApi.getInstance().getDepTaskList(mParamsSet, object : OnResponseCallback2<List<TaskVo?>?>() {
            override fun onSuccess(data: List<TaskVo?>?) {
                super.onSuccess(data)
                // Null entries are dropped, so [a, null, b] arrives as [a, b], while a null list
                // stays null.
                view?.getDepTaskList(data?.filterNotNull())
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getDateError(errorMessage,resultCode)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode,msg)
                view?.getDateError(msg,errorCode.toString())

            }
        })

    }

    /**
     * The time range comes from the task itself, and taskVo is handed back with the result so the
     * view knows which task the permission belongs to.
     */
    fun getCheckHasTaskPermission(httpCycleContext: HttpCycleContext, taskId: Int, taskVo: TaskVo) {
        val mParamsSet = StoreHomeParamsSet.getCheckHasTaskPermission(httpCycleContext, taskId, taskVo.startTimeStr, taskVo.endTimeStr)
        StoreHomeApi.getInstance().getCheckHasTaskPermission(mParamsSet, object : OnResponseCallback<DepTaskCheckPermission?>() {
            override fun onSuccess(data: DepTaskCheckPermission?) {
                super.onSuccess(data)
                // A success without a payload is treated as an error with both message and code
                // null.
                if (data == null) { view?.getDateError(null, null); return }
                view?.getCheckPrivilege(data.data, taskVo)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getDateError(errorMessage,resultCode)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode,msg)
                view?.getDateError(msg,errorCode.toString())
            }
        })
    }


}
