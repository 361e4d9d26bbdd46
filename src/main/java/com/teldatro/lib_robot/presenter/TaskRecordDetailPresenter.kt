/*
 * Loads the detail of one robot inspection record, chosen by taskExecuteRecordId, and reports it
 * to the attached ITaskRecordDetailView through onTaskDetailSuccess or onTaskDetailError.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.ITaskRecordDetailView
import com.teldatro.model.robot.RecordDetailInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class TaskRecordDetailPresenter : BaseMvpPresenter<ITaskRecordDetailView>() {

    override fun initialize() {
    }

    /**
     * 机器人--巡检记录详情页
     */
    fun queryCheckRecordsDetail(context: HttpCycleContext, taskExecuteRecordId: Int) {
        // When the RobotApi instance is null, no request is sent and the view is never called
        // back.
        val apiService = RobotApi.getInstance()
        apiService?.queryCheckRecordsDetail(RobotParamsSet.queryCheckRecordsDetail(context, taskExecuteRecordId), object : OnResponseCallback<RecordDetailInfo>() {
            override fun onSuccess(data: RecordDetailInfo?) {
                super.onSuccess(data)
                view?.onTaskDetailSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Errors reported by the server and transport failures both end in
                // onTaskDetailError with only a message, so the view cannot tell them apart.
                view?.onTaskDetailError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onTaskDetailError(msg)
            }
        })
    }

}
