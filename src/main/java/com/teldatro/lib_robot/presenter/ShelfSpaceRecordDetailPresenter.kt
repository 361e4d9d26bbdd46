/*
 * Presenter for a check-record detail screen with two independent server calls. One fetches the
 * detail of a single task execution record, and the other fetches a store's specific algorithm as
 * a plain string. Both go through the RobotApi singleton with parameters from RobotParamsSet and
 * split outcomes the same way. Data goes to a success method, while a server-flagged error or a
 * transport failure goes to one error method carrying only the message.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.IShelfSpaceRecordDetailView
import com.teldatro.model.robot.RecordDetailInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ShelfSpaceRecordDetailPresenter : BaseMvpPresenter<IShelfSpaceRecordDetailView?>() {

    override fun initialize() {

    }

    fun queryCheckRecordsDetail(context: HttpCycleContext, taskExecuteRecordId: Int) {
        RobotApi.getInstance()?.apply {
            queryCheckRecordsDetail(
                RobotParamsSet.queryCheckRecordsDetail(context, taskExecuteRecordId),
                object : OnResponseCallback<RecordDetailInfo>() {

                    override fun onSuccess(data: RecordDetailInfo?) {
                        super.onSuccess(data)
                        // The detail may be null; it is passed through without a check, so the
                        // view must handle null.
                        view?.onTaskDetailSuccess(data)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.onTaskDetailError(errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.onTaskDetailError(msg)
                    }
                })
        }
    }

    // 查询门店的专用算法
    fun queryDepSpecificAlgo(context: HttpCycleContext, depId: Int) {
        RobotApi.getInstance()?.apply {
            queryDepSpecificAlgo(
                RobotParamsSet.queryDepSpecificAlgo(context, depId),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        // The string is forwarded as received, possibly null; the presenter does
                        // not interpret it.
                        view?.queryDepSpecificAlgoSuccess(data)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.queryDepSpecificAlgoError(errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.queryDepSpecificAlgoError(msg)
                    }
                })
        }
    }

}
