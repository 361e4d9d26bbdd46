/*
 * Starts sub-device discovery under a device through the Tuya activator and registers a device
 * with the server, and each step reports to the attached view. The two calls are independent here:
 * addDevice does not wait for discovery, so the view must call them in the order it needs. When no
 * view is attached, the results are dropped.
 */
package com.teldatro.lib_graffiti.Presenter

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_graffiti.View.ISearchZigbeeDeviceView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.tuya.iotapp.activator.config.TYActivatorManager
import com.tuya.iotapp.network.response.ResultListener

import org.json.JSONObject

class SearchZigbeeDevicePresenter : BaseMvpPresenter<ISearchZigbeeDeviceView>() {
    override fun initialize() {
    }

    fun discoverSubDev(deviceId:String): Unit {
        // The Tuya result is a Boolean. A null result sends no callback, and a failure passes
        // errorMsg, or an empty string when it is null.
        TYActivatorManager.getActivator().discoverSubDevices(deviceId ,100, object : ResultListener<Boolean> {
            override fun onSuccess(bizResult: Boolean?) {
               if(bizResult!=null)getView()?.discoverSubDevSuccess(bizResult)
            }

            override fun onFailure(errorCode: String?, errorMsg: String?) {
                getView()?.discoverSubDevFailed(errorMsg ?: "")

            }

          } )
    }

    fun addDevice(deviceId:String,assetId:String,categoryId:Int){
        val params = OkHttpRequestParams()
        params.addBodyParameter("deviceId",deviceId)
        params.addBodyParameter("assetId",assetId)
        params.addBodyParameter("categoryId",categoryId)
        OkHttpRequest.get("/teldatro-tuya/device/addDevice",params,object :StringHttpRequestCallback(){

            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // A missing isError key reads as false, so a reply without it counts as success
                // and forwards the server's message.
                if(!JSONObject(data!!).optBoolean("isError")){
                    val message = JSONObject(data!!).optString("message")
                    getView()?.addDeviceSuccess(message)
                }
                else{
                    // Unlike SearchDevicePresenter, an isError reply here gives the view an empty
                    // message instead of the server's message.
                    getView()?.addDeviceFailed("")
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (msg != null) {
                    getView()?.addDeviceFailed(msg)
                }
            }

        })
    }
}
