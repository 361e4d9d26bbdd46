/*
 * Drives an IGateWayView from two sources: the Tuya SDK, for a gateway's sub-devices and for
 * removing a device, and IntelligentApi, for deleting on the server and listing a shop's devices.
 * Deletion runs in order, first the SDK removal and then the server delete, whatever the SDK
 * outcome. Each asynchronous result goes to its matching view callback, and the presenter keeps no
 * state of its own.
 */
package com.teldatro.intelligentcontrol.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.intelligent.IntelligentApi
import com.teldatro.api.intelligent.IntelligentParamsSet
import com.teldatro.intelligentcontrol.iview.IGateWayView
import com.teldatro.model.intelligent.ShopDeviceModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.lighting.sdk.TuyaCommercialLightingSdk
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.DeviceBean

class IGateWayPresenter : BaseMvpPresenter<IGateWayView>() {

    fun getSubDevices(devId: String?) {
        TuyaHomeSdk.newGatewayInstance(devId)
                .getSubDevList(object : ITuyaDataCallback<List<DeviceBean>> {
                    override fun onSuccess(deviceBeanList: List<DeviceBean>) {
                        // An exception thrown by the view while it handles the list is caught and
                        // printed here, so it does not escape into the SDK callback.
                        try {
                            view.getSubDevicesListSuccess(deviceBeanList)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onError(errorCode: String, errorMessage: String) {
                        try {
                            view.getSubDevicesListFailure(errorMessage)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
    }


    fun deleteDevice(httpCycleContext: HttpCycleContext, devId: String) {
        TuyaCommercialLightingSdk.newDeviceInstance(devId).removeDevice(object : IResultCallback {
            // On SDK failure the view gets deleteFailure with the SDK text, but the server delete
            // still runs. If that delete succeeds, one call produces both deleteFailure and
            // deleteSuccess.
            override fun onError(code: String, error: String) {
                view.deleteFailure(error)
                deleteFromServer(httpCycleContext, devId)
            }

            override fun onSuccess() {
                deleteFromServer(httpCycleContext, devId)
            }
        })
    }

    /**
     * Called only from deleteDevice. Each outcome of OnResponseStringCallback maps to one view
     * callback.
     */
    private fun deleteFromServer(context: HttpCycleContext, devId: String) {
        IntelligentApi.getInstance().deleteFromServer(IntelligentParamsSet.deleteFromServer(context, devId), object : OnResponseStringCallback() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                view.deleteSuccess()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // A null message becomes "" because deleteFailure takes a non-null String.
                view.deleteFailure(msg ?: "")
            }
        })
    }

    fun getShopDevices(context: HttpCycleContext, shopId: Int) {
        IntelligentApi.getInstance().getShopDevices(IntelligentParamsSet.getShopDevices(context, shopId), object : OnResponseCallback<List<ShopDeviceModel>>() {
            override fun onSuccess(model: List<ShopDeviceModel>?) {
                super.onSuccess(model)

                // orEmpty turns a null body into an empty list, so the view always receives a
                // list.
                view.getShopDevicesSuccess(model.orEmpty())
            }

            // onSuccessError and onFailure both end in the argument-less getShopDevicesError, so
            // the view cannot tell them apart.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.getShopDevicesError()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.getShopDevicesError()
            }
        })
    }

    override fun initialize() {
    }
}
