/*
 * Deletes and renames a device through ApiHelper, and loads temperature warning settings with a
 * direct GET request. Each outcome is reported to IDeviceDetailsView. The delete and rename paths
 * decide success only on whether the callback's error is null and ignore the response body. The
 * warning path reads the isError flag from the returned JSON.
 */
package com.teldatro.lib_graffiti.Presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_graffiti.View.IDeviceDetailsView
import com.teldatro.lib_graffiti.model.api.ApiHelper
import com.teldatro.lib_graffiti.model.bean.TemperTureWarnInforBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

import org.json.JSONObject

class DeviceDetailsPresenter : BaseMvpPresenter<IDeviceDetailsView>() {
    override fun initialize() {

    }

    /**
     * 删除设备
     * @param deviceId 设备id
     */
    fun deleteDevice(deviceId: Int, restore: Int) {
        // restore is passed unchanged to ApiHelper.deleteDevice. On success the view receives the
        // literal text "success" rather than any server message.
        ApiHelper.deleteDevice(deviceId, restore) { response, error ->
            if (error != null) {
                view?.deleteDeviceFailed(error)
            } else {
                view?.deleteDeviceSuccess("success")
            }
        }
    }

    /**
     * 修改设备名字
     * @param deviceId 设备id
     * @param name 设备名字
     */
    fun renameDevice(deviceId: Int, name: String) {
        // As with delete, a null error counts as success whatever the response contains.
        ApiHelper.updateDeviceName(deviceId, name) { response, error ->
            if (error != null) {
                view?.renameDeviceFailed(error)
            } else {
                view?.renameDeviceSuccess("success")
            }
        }
    }


    fun getWarn(deviceId: Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("deviceId", deviceId)
        OkHttpRequest.get("/teldatro-tuya/deviceWarnConfig/wsdcg/get", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val json = JSONObject(data)
                val isError = json.optBoolean("isError")
                // When isError is true, the server's message field is forwarded. Otherwise data is
                // parsed as an array of TemperTureWarnInforBean.TemperTureWarnInfor. A missing
                // isError flag reads as false and so counts as success.
                if (isError) {
                    val message = JSONObject(data).optString("message")
                    getView()?.getWarnFailed(message)
                    return
                } else {
                    val mBeans = JSON.parseArray(json.optString("data"), TemperTureWarnInforBean.TemperTureWarnInfor::class.java)
                    getView()?.getWarnSuccess(mBeans)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // Network failures forward the library's message, or empty text when that message
                // is null.
                getView()?.getWarnFailed(msg ?: "")
            }
        })

    }

}
