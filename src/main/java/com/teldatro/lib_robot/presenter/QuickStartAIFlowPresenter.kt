/*
 * Backs the quick-start AI flow screen: creating a task from a CreateTaskUpLoadInfo, and reading,
 * adding or updating a detection area for a position. Every method wraps its call in
 * RobotApi.getInstance()?.let, so a missing API instance means no request and no callback. Results
 * go to IQuickStartAIFlowView as a success call, or as an error call that carries only the message
 * text, whether the server returned an error result or the request failed outright. Adding and
 * updating share both the parameter builder and the view callbacks, so the view cannot tell from
 * the callback which of the two finished.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.model.BaseDataObject
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.IQuickStartAIFlowView
import com.teldatro.model.robot.CreateTaskUpLoadInfo
import com.teldatro.model.robot.FlowAreaInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class QuickStartAIFlowPresenter : BaseMvpPresenter<IQuickStartAIFlowView>() {
    /**
     * The BaseDataObject reply is not inspected, and onQuickStartSuccess carries no data.
     */
    fun createTaskQuickStart(context: HttpCycleContext, createTaskUpLoadInfo: CreateTaskUpLoadInfo) {
        RobotApi.getInstance()?.let {
            it.createTask(RobotParamsSet.createTask(context,createTaskUpLoadInfo),object: OnResponseCallback<BaseDataObject>(){
                override fun onSuccess(data: BaseDataObject?) {
                    super.onSuccess(data)

                    view?.onQuickStartSuccess()
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)

                    view?.onQuickStartError(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)

                    view?.onQuickStartError(msg)
                }
            })
        }
    }

    fun getDetectArea(context: HttpCycleContext,positionId : Int) {
        RobotApi.getInstance()?.let {
            it.getDetectArea(RobotParamsSet.getDetectArea(context,positionId),object: OnResponseCallback<FlowAreaInfo>(){
                override fun onSuccess(data: FlowAreaInfo?) {
                    super.onSuccess(data)

                    // A null FlowAreaInfo is forwarded as it is, so the view can receive null
                    // here.
                    view?.getDetectAreaSuccess(data)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)

                    view?.getDetectAreaError(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)

                    view?.getDetectAreaError(msg)
                }
            })
        }
    }

    /**
     * Uses the same RobotParamsSet.addOrUpdateDetectArea builder as updateDetectArea, and only the
     * RobotApi endpoint differs.
     */
    fun addDetectArea(context: HttpCycleContext,flowAreaInfo: FlowAreaInfo) {
        RobotApi.getInstance()?.let {
            it.addDetectArea(RobotParamsSet.addOrUpdateDetectArea(context,flowAreaInfo),object: OnResponseCallback<String>(){
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)

                    // The String reply, possibly null, is passed straight to the view.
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

    /**
     * Mirrors addDetectArea line for line except that it calls updateDetectArea, and it reports
     * through the same submitDetectArea callbacks.
     */
    fun updateDetectArea(context: HttpCycleContext,flowAreaInfo: FlowAreaInfo) {
        RobotApi.getInstance()?.let {
            it.updateDetectArea(RobotParamsSet.addOrUpdateDetectArea(context,flowAreaInfo),object: OnResponseCallback<String>(){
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

    /**
     * No setup is needed, because each request is started by a call to one of the methods above.
     */
    override fun initialize() {

    }
}
