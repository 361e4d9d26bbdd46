/*
 * Sends an add-device request for a device, asset and category through OkHttpRequest.get and maps
 * the JSON reply to the view's success or failure callback.
 */
package com.teldatro.lib_graffiti.Presenter

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_graffiti.View.IZigbeeSearchDeviceView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

class ZigbeeSearchDevicePresenter : BaseMvpPresenter<IZigbeeSearchDeviceView>() {

    override fun initialize() {

    }

    fun addDevice(deviceId: String, assetId: String, categoryId: Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("deviceId", deviceId)
        params.addBodyParameter("assetId", assetId)
        params.addBodyParameter("categoryId", categoryId)
        OkHttpRequest.get("/teldatro-tuya/device/addDevice",
            params, object : StringHttpRequestCallback() {
                override  fun onSuccess(data:String?) {
                    super.onSuccess(data)
                    // The body is parsed as a JSON object. A missing isError key reads as false,
                    // so such a reply counts as success, and message defaults to an empty string
                    // when absent.
                    val isError: Boolean = JSONObject(data).optBoolean("isError")
                    if (!isError) {
                        val message: String = JSONObject(data).optString("message")
                        view?.addDeviceSuccess(message)
                    } else {
                        view?.addDeviceFailed("")
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // A failure with a null message does not notify the view at all.
                    msg?.let { view?.addDeviceFailed(it) }
                }
            })
    }

}
