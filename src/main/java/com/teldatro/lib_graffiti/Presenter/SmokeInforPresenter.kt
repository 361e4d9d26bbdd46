/*
 * Reads a smoke sensor's current status and pages its upload records from the server, then hands
 * the results to the attached view. Both requests expect the same reply shape: an isError flag, a
 * message, and a data field that carries the payload. A missing isError counts as success.
 */
package com.teldatro.lib_graffiti.Presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_graffiti.View.ISmokeInforView
import com.teldatro.lib_graffiti.model.bean.DeviceDateBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

import org.json.JSONObject

class SmokeInforPresenter : BaseMvpPresenter<ISmokeInforView>() {
    override fun initialize() {
    }

    fun getStatusById(deviceId:String){
        val params = OkHttpRequestParams()
        params.addBodyParameter("deviceId",deviceId)
        OkHttpRequest.get("/teldatro-tuya/device/getStatusById",params,object :StringHttpRequestCallback(){

            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // A successful reply reaches the view as the status; an isError reply as its message.
                if(!JSONObject(data!!).optBoolean("isError")){
                    // data is a JSON object stored as text, so it is parsed again for each field.
                    // A missing key gives an empty string, or 0 for batteryPercentage, rather than
                    // failing. For example, data {"smokeSensorState":"alarm"} yields state
                    // "alarm", percentage 0 and batteryState "".
                    val data = JSONObject(data!!).optString("data")
                    val smokeSensorState = JSONObject(data).optString("smokeSensorState")
                    val batteryPercentage = JSONObject(data).optLong("batteryPercentage")
                    val batteryState = JSONObject(data).optString("batteryState")
                    getView()?.getStatusByIdSuccess(smokeSensorState,batteryPercentage,batteryState)
                }else{
                    val message = JSONObject(data!!).optString("message")
                    getView()?.getStatusByIdFailed(message)
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // A null transport message sends no failure callback. getPage is different and
                // falls back to an empty string.
                if(msg!=null)getView()?.getStatusByIdFailed(msg)

            }

        })
    }

    /**
     * Sends the same request as ReportRecordPresenter.getPage. It differs in two ways: it forwards
     * the server's message on isError, and it passes the parsed bean on without a null check.
     */
    fun getPage(id:Int,pageNum:Int,pageSize:Int){
        val params = OkHttpRequestParams()
        params.addBodyParameter("id",id)
        params.addBodyParameter("pageNum",pageNum)
        params.addBodyParameter("pageSize",pageSize)
        OkHttpRequest.get("/teldatro-tuya/deviceUpload/getPage",params,object :StringHttpRequestCallback(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if(!JSONObject(data!!).optBoolean("isError")){
                    val data = JSONObject(data!!).optString("data")
                    val deviceDateBean = JSON.parseObject(data, DeviceDateBean::class.java)
                    getView()?.getPageByIdSuccess(deviceDateBean)
                }else{
                    val message = JSONObject(data!!).optString("message")
                    getView()?.getPageByIdFailed(message)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.getPageByIdFailed(msg ?: "")

            }

        })
    }
}
