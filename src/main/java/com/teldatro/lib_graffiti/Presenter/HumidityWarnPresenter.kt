/*
 * Asks the server to delete one warning config of a device and reports the outcome to the attached
 * view, if there is one. The JSON reply's isError flag picks between the success and failed
 * callbacks.
 */
package com.teldatro.lib_graffiti.Presenter

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_graffiti.View.IHumidityWarnView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

import org.json.JSONObject

class HumidityWarnPresenter : BaseMvpPresenter<IHumidityWarnView>() {
    override fun initialize() {
    }

    /**
     * deviceId and type go as body parameters of a GET to the delete endpoint, and the callback
     * runs when the reply arrives.
     */
    fun deleteWarnConfig(deviceId:Int,type:Int){
        val params = OkHttpRequestParams()
        params.addBodyParameter("deviceId",deviceId)
        params.addBodyParameter("type",type)
        OkHttpRequest.get("/teldatro-tuya/deviceWarnConfig/wsdcg/delete",params,object :StringHttpRequestCallback(){

            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // optBoolean gives false when isError is absent, so a reply without that key
                // counts as success.
                if (!JSONObject(data!!).optBoolean("isError")){
                    getView()?.deleteWarnConfigSuccess()
                }else{
                    val message = JSONObject(data!!).optString("message")
                    getView()?.deleteWarnConfigFailed(message)
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)

                getView()?.deleteWarnConfigFailed(msg ?: "")
            }


        })
    }

}
