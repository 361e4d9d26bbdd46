/*
 * Loads and saves a passenger-flow detection area for a position through RobotApi, and reports
 * each result to IEditFlowRangeView. getDetectArea fetches a FlowAreaInfo by positionId.
 * addDetectArea and updateDetectArea send a request built by the same parameter builder and differ
 * only in the API method they call. Both report to the same submit success and error view methods,
 * so a callback alone does not tell the view which of the two finished. The presenter keeps no
 * state between calls.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.IEditFlowRangeView
import com.teldatro.model.robot.FlowAreaInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 编辑客流范围
 */
class EditFlowRangePresenter : BaseMvpPresenter<IEditFlowRangeView>() {



    override fun initialize() {
    }

    fun getDetectArea(context: HttpCycleContext,positionId: Int){
        // If RobotApi.getInstance() returns null, nothing is requested and the view is never
        // notified.
        RobotApi.getInstance()?.getDetectArea(RobotParamsSet.getDetectArea(context,positionId),object : OnResponseCallback<FlowAreaInfo>(){
            override fun onSuccess(data: FlowAreaInfo?) {
                super.onSuccess(data)
                // The data may be null and is passed on unchecked, so the view must handle a
                // missing area.
                view?.getDetectAreaSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // The message is forwarded as nullable, not replaced with an empty string, so the
                // view may receive null.
                view?.getDetectAreaError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getDetectAreaError(msg)
            }

        })
    }

    fun addDetectArea(context: HttpCycleContext,flowAreaInfo: FlowAreaInfo){
        // Whether to add or update is decided by the caller. This presenter does not check if the
        // area already exists.
        RobotApi.getInstance()?.addDetectArea(RobotParamsSet.addOrUpdateDetectArea(context,flowAreaInfo),object : OnResponseCallback<String>(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // The view receives the raw String body of the response.
                view?.submitDetectAreaSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.submitDetectAreaError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.submitDetectAreaError(msg)
            }

        })
    }

    fun updateDetectArea(context: HttpCycleContext,flowAreaInfo: FlowAreaInfo){
        // Uses the same parameter builder as addDetectArea, so both send the same fields from
        // flowAreaInfo.
        RobotApi.getInstance()?.updateDetectArea(RobotParamsSet.addOrUpdateDetectArea(context,flowAreaInfo),object : OnResponseCallback<String>(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                view?.submitDetectAreaSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.submitDetectAreaError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.submitDetectAreaError(msg)
            }

        })
    }
}
