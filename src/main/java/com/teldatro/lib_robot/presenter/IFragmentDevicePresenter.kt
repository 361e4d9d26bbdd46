/*
 * Serves the device fragment with three requests: list a shop's robots, post a go-charge request
 * for a robot by MAC, and rename a robot. Each builds its parameters through RobotParamsSet and
 * sends them via the RobotApi singleton. It reports to IFragmentDeviceView through a success
 * method and one error method fed by both error callbacks. No state is kept between calls.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.IFragmentDeviceView
import com.teldatro.model.robot.RobotListModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IFragmentDevicePresenter : BaseMvpPresenter<IFragmentDeviceView>() {
    override fun initialize() {

    }

    fun getRobotList(context: HttpCycleContext,shopId:Int){
        // Uses the two-argument getRobotListParams with no check type, unlike
        // ICreateTaskPresenter.getRobotList, which passes one.
        RobotApi.getInstance()?.getRobotList(RobotParamsSet.getRobotListParams(context,shopId),object : OnResponseCallback<MutableList<RobotListModel>>() {
            override fun onSuccess(data: MutableList<RobotListModel>?) {
                super.onSuccess(data)
                view?.onGetRobotListSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onGetRobotListError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetRobotListError(msg)

            }

        })
    }

    fun postGoRobotBattery(context: HttpCycleContext,mac: String,){
        // The reply is typed as a plain String and passed to goChargeSuccess untouched, including
        // when it is null.
        RobotApi.getInstance()?.postGoRobotBattery(RobotParamsSet.postGoRobotBattery(context,mac),object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                view?.goChargeSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.goChargeError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.goChargeError(msg)
            }

        })
    }

    fun postSetRobotName(context: HttpCycleContext,robotId: Int,robotName:String){
        // robotName is sent exactly as given; no trimming or empty check is done here.
        RobotApi.getInstance()?.postSetRobotName(RobotParamsSet.postSetRobotName(context,robotId,robotName),object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                view?.setRobotNameSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.setRobotNameError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.setRobotNameError(msg)
            }

        })
    }
}
