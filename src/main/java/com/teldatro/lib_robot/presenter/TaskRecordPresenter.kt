/*
 * Fetches the robot inspection task records that match a TaskRecordListFilterInfo, and passes the
 * list or an error message to the attached ITaskRecordView.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.ITaskRecordView
import com.teldatro.model.robot.TaskRecordInfo
import com.teldatro.model.robot.TaskRecordListFilterInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class TaskRecordPresenter : BaseMvpPresenter<ITaskRecordView>() {

    override fun initialize() {

    }

    /**
     * 机器人--巡检任务的记录
     */
    fun queryCheckRecords(context: HttpCycleContext, taskRecordListFilterInfo: TaskRecordListFilterInfo) {
        val apiService = RobotApi.getInstance()
        // RobotParamsSet.queryCheckRecords builds the request from the filter object. The
        // presenter keeps no paging or filter state of its own, so each call stands alone.
        apiService?.queryCheckRecords(RobotParamsSet.queryCheckRecords(context, taskRecordListFilterInfo), object : OnResponseCallback<MutableList<TaskRecordInfo>>() {
            override fun onSuccess(data: MutableList<TaskRecordInfo>?) {
                super.onSuccess(data)
                // The list may be null and is passed on as it is. Nothing is delivered if view is
                // null.
                view?.getTaskRecordListSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getTaskRecordListError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getTaskRecordListError(msg)
            }
        })
    }

}
