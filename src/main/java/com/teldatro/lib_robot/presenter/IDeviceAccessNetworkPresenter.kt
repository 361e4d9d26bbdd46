/*
 * Looks up a device by its MAC address for the network-access view. searchDevice builds the
 * request with RobotParamsSet and sends it through the RobotApi singleton. It then reports to
 * IDeviceAccessNetworkView through one success method and one error method shared by both error
 * paths.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.IDeviceAccessNetworkView
import com.teldatro.model.robot.RobotSearchDeviceModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IDeviceAccessNetworkPresenter : BaseMvpPresenter<IDeviceAccessNetworkView>() {
    override fun initialize() {

    }

    fun searchDevice(context: HttpCycleContext,mac:String){
        // searchDeviceParams takes the MAC first and the context second, the reverse of the other
        // builders used here; if getInstance() returns null, nothing is sent.
        RobotApi.getInstance()?.searchDevice(RobotParamsSet.searchDeviceParams(mac,context) ,object :
            OnResponseCallback<RobotSearchDeviceModel>() {
            // Unlike the other callbacks, data is asserted non-null here, so the view receives it
            // without a null check.
            override fun onSuccess(data: RobotSearchDeviceModel?) {
                super.onSuccess(data)
                view?.searchDeviceSuccess(data!!)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.searchDeviceError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.searchDeviceError(msg)
            }

        })
    }
}
