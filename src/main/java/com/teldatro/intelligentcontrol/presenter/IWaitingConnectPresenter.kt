/*
 * Drives the waiting-for-connection screen through three asynchronous calls. getToken asks the
 * Tuya SDK for an activator token for a home, bindDevice registers a device with the app's backend
 * through IntelligentApi, and deleteDevice removes a device through the SDK. Each call reports to
 * IWaitingConnectView from its callback, and only getToken hands data back, as the token string.
 */
package com.teldatro.intelligentcontrol.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.intelligent.IntelligentApi
import com.teldatro.api.intelligent.IntelligentParamsSet
import com.teldatro.intelligentcontrol.iview.IWaitingConnectView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.StringUtils
import com.tuya.smart.lighting.sdk.TuyaCommercialLightingSdk
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken

class IWaitingConnectPresenter :BaseMvpPresenter<IWaitingConnectView>(){
    override fun initialize() {

    }

    fun getToken(homeId: Long){
        TuyaCommercialLightingSdk.getActivatorInstance().getActivatorToken(homeId,object : ITuyaActivatorGetToken{
            override fun onSuccess(token: String) {
                // When StringUtils.isEmpty reports the token empty, neither getTokenSuccess nor
                // getTokenError runs, so the view hears nothing.
                if(!StringUtils.isEmpty(token))
                    view.getTokenSuccess(token)
            }

            override fun onFailure(errorCode: String, errorMsg: String) {
                view.getTokenError()
            }
        })
    }
    //将涂鸦设备绑定到后台
    fun bindDevice(context:HttpCycleContext,shopId:Int,deviceId: String,deviceName:String,type:Int){
        IntelligentApi.getInstance().bindDevice(
            IntelligentParamsSet.bindDevice(context, shopId, deviceId,deviceName,type),
            object :OnResponseStringCallback(){
                override fun onSuccess(t: String?) {
                    // In both outcomes the base callback handles the response before the view is
                    // told.
                    super.onSuccess(t)
                    view.bindDeviceSuccess()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view.bindDeviceError()
                }
            }
        )
    }

    fun deleteDevice(devId: String){
        TuyaCommercialLightingSdk.newDeviceInstance(devId).removeDevice(object :IResultCallback{
            override fun onError(code: String, error: String) {
                // The SDK error code and message are dropped. The view only learns that deletion
                // failed.
                view.deleteFailure()
            }

            override fun onSuccess() {
                view.deleteSuccess()
            }
        })
    }
}
