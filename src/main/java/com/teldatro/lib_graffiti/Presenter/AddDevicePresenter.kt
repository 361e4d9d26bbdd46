/*
 * Requests the device category list from the backend with an empty parameter set. It reports
 * either the parsed DeviceConnectBean list or a failure message to the attached IAddDeviceView.
 */
package com.teldatro.lib_graffiti.Presenter

import android.util.Log

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_graffiti.View.IAddDeviceView
import com.teldatro.lib_graffiti.model.bean.DeviceConnectBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

import org.json.JSONObject

class AddDevicePresenter : BaseMvpPresenter<IAddDeviceView>() {

    override fun initialize() {}

    fun getDeviceCategory() {
        val params = OkHttpRequestParams()
        OkHttpRequest.get("/teldatro-tuya/device/getDeviceCategory", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // The body is parsed as a JSON object. optBoolean returns false when isError is
                // absent, so a body without the flag is treated as success and its data field is
                // parsed as a DeviceConnectBean array.
                val json = JSONObject(data)
                val isError = json.optBoolean("isError")
                if (!isError) {
                    val mBeans = JSON.parseArray(json.optString("data"), DeviceConnectBean::class.java)
                    getView()?.getDeviceCategorySuccess(mBeans)
                    Log.i("result", "result")
                } else {
                    // The server's own error text is not forwarded; the view gets an empty string.
                    getView()?.getDeviceCategoryFailed("")
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // Transport failures pass along the library's message, or an empty string when
                // that message is null.
                getView()?.getDeviceCategoryFailed(msg ?: "")
            }

        })
    }


}
