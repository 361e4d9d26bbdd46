/*
 * Registers a device with the server under an asset and a category, and tells the attached view
 * whether it worked. The server's message is passed on in both cases.
 */
package com.teldatro.lib_graffiti.Presenter

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_graffiti.View.ISearchDeviceView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

import org.json.JSONObject

class SearchDevicePresenter : BaseMvpPresenter<ISearchDeviceView>() {
    override fun initialize() {
    }

    fun addDevice(deviceId:String,assetId:String,categoryId:Int){
        val params = OkHttpRequestParams()
        params.addBodyParameter("deviceId",deviceId)
        params.addBodyParameter("assetId",assetId)
        params.addBodyParameter("categoryId",categoryId)
        OkHttpRequest.get("/teldatro-tuya/device/addDevice",params,object :StringHttpRequestCallback(){

            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // A missing isError key reads as false, so a reply without it is taken as success.
                if(!JSONObject(data!!).optBoolean("isError"))
                    getView()?.addDeviceSuccess(JSONObject(data!!).optString("message"))
                else getView()?.addDeviceFailed(JSONObject(data!!).optString("message"))
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // A null msg from the transport is not reported, so the view gets no callback in
                // that case.
                if(msg!=null)getView()?.addDeviceFailed(msg)
            }

        })
    }
}
