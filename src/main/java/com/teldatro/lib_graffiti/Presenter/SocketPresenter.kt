/*
 * Reads a socket's on/off state from the server and switches it, then reports each outcome to the
 * attached view. Both requests read a JSON reply whose isError flag chooses the success or failed
 * callback, and the switch request passes the server's message to either callback.
 */
package com.teldatro.lib_graffiti.Presenter

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_graffiti.View.ISocketView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

import org.json.JSONObject

class SocketPresenter : BaseMvpPresenter<ISocketView>() {
    override fun initialize() {
    }


    fun getStatusById(deviceId:String){
        val params = OkHttpRequestParams()
        params.addBodyParameter("deviceId",deviceId)
        OkHttpRequest.get("/teldatro-tuya/device/getStatusById",params,object :StringHttpRequestCallback(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // An isError reply reports the server message as a failure.
                if(!JSONObject(data!!).optBoolean("isError")){
                    // The data field is JSON text that is parsed again. switch_1 gives the state
                    // and reads false when the key is missing, so an absent key looks the same as
                    // off.
                    val data = JSONObject(data!!).optString("data")
                    val status = JSONObject(data).optBoolean("switch_1")
                    getView()?.getStatusByIdSuccess(status)
                }else{
                    getView()?.getStatusByIdFailed(JSONObject(data!!).optString("message"))
                }


            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.getStatusByIdFailed(msg ?: "")

            }


        })
    }

    /**
     * value goes as a body parameter of a GET to the switch endpoint. deviceId is an Int here,
     * while getStatusById takes a String.
     */
    fun devicecSwitch(deviceId:Int,value:Boolean){
        val params = OkHttpRequestParams()
        params.addBodyParameter("deviceId",deviceId)
        params.addBodyParameter("value",value)
        OkHttpRequest.get("/teldatro-tuya/deviceSwitch/switch",params,object :StringHttpRequestCallback(){

            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if(!JSONObject(data!!).optBoolean("isError")){
                    val message = JSONObject(data!!).optString("message")
                    getView()?.deviceSwitchSuccess(message)
                }else{
                    val message = JSONObject(data!!).optString("message")
                    getView()?.deviceSwitchFailed(message)
                }
            }


            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // msg is passed on as it is, so the view may receive null here.
                getView()?.deviceSwitchFailed(msg)

            }


            })
    }

}
