/*
 * Registers a device against a store for the access-result screen. registerDevice passes its seven
 * arguments to RobotParamsSet.registerDevice and sends the request through the RobotApi singleton.
 * It then tells IDeviceAccessNetworkResultView whether the call succeeded, with no data on
 * success.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.model.BaseDataObject
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.IDeviceAccessNetworkResultView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IDeviceAccessNetworkResultPresenter: BaseMvpPresenter<IDeviceAccessNetworkResultView>() {
    override fun initialize() {

    }

    fun registerDevice(context:HttpCycleContext,depId:Int,mac:String,deviceName:String,deviceType: String, platformId: Int, areaId:Int){
        RobotApi.getInstance()?.registerDevice(RobotParamsSet.registerDevice(context,depId,mac,deviceName,deviceType,platformId,areaId),object :
            OnResponseCallback<BaseDataObject>() {
            // The response body is ignored; the view only learns that registration succeeded.
            override fun onSuccess(data: BaseDataObject?) {
                super.onSuccess(data)
                view?.registerDeviceSuccess()
            }

            // Both error paths end in registerDeviceFail with just a message, so resultCode and
            // errorCode never reach the view.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.registerDeviceFail(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.registerDeviceFail(msg)
            }

        })
    }
}
