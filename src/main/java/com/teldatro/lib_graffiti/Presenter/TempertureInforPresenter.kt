/*
 * Fetches a device's current readings, a page of its uploaded records and a line summary from the
 * device HTTP endpoints, and hands each parsed result to the attached ITempertureInforView. Every
 * request follows one path: build OkHttpRequestParams, issue a GET, then in onSuccess read the
 * response's isError flag and either unpack its data field or pass on its message. Transport
 * failures go to the same failed callback as server-reported errors. Results reach the view only
 * while one is attached, because each call goes through the nullable view.
 */
package com.teldatro.lib_graffiti.Presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_graffiti.View.ITempertureInforView
import com.teldatro.lib_graffiti.model.bean.DeviceDateBean
import com.teldatro.lib_graffiti.model.bean.LineSummaryBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.socks.library.KLog
import org.json.JSONObject

class TempertureInforPresenter : BaseMvpPresenter<ITempertureInforView>() {

    fun getStatusById(deviceId:String) {
           val params = OkHttpRequestParams()
           params.addBodyParameter("deviceId",deviceId)
        OkHttpRequest.get("/teldatro-tuya/device/getStatusById", params, object : StringHttpRequestCallback() {
               override fun onSuccess(data: String?) {
                   KLog.d("TempertureInforActivity","response is "+data)
                   super.onSuccess(data)
                   // optBoolean gives false when isError is missing, so a response without the
                   // flag is handled as a success.
                   val isError = JSONObject(data).optBoolean("isError")
                   if (!isError) {
                       // optString returns the nested data object as JSON text, which is parsed
                       // again below for each field.
                       val item = JSONObject(data).optString("data")
                       // optDouble yields NaN for a missing or non-numeric temperature or humidity
                       // instead of throwing.
                       val temperature = JSONObject(item).optDouble("temperature")
                       val humidity = JSONObject(item).optDouble("humidity")
                       val batteryState = JSONObject(item).optString("batteryState")
                       // A null batteryPercentage tells the view that the key was absent. NaN
                       // means the key was present but not a number.
                       val batteryPercentage = if (JSONObject(item).has("batteryPercentage")) {
                           JSONObject(item).optDouble("batteryPercentage")
                       }else{
                           null
                       }

                       view?.getStatusByIdSuccess(temperature,humidity,batteryState,batteryPercentage)
                   }else{
                       val message = JSONObject(data).optString("message")
                       view?.getStatusByIdFailed(message)
                   }
               }


               // A null msg is dropped, so the view hears nothing about that failure.
               override fun onFailure(errorCode: Int, msg: String?) {
                   super.onFailure(errorCode, msg)
                   msg?.let { view?.getStatusByIdFailed(it) }
               }

           })
       }

    override fun initialize() {

    }

    fun getPage(id:Int,pageNum:Int,pageSize:Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("id",id)
        params.addBodyParameter("pageNum",pageNum)
        params.addBodyParameter("pageSize",pageSize)
        OkHttpRequest.get("/teldatro-tuya/deviceUpload/getPage", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val isError = JSONObject(data).optBoolean("isError")
                if (!isError) {
                    val item = JSONObject(data).optString("data")
                    // fastjson maps the data text onto DeviceDateBean. If that yields null, the
                    // view receives neither a success nor a failure call.
                    val deviceDateBean = JSON.parseObject(item, DeviceDateBean::class.java)
                    deviceDateBean?.let { view?.getPageByIdSuccess(it) }
                }else{
                    val message = JSONObject(data).optString("message")
                    view?.getPageByIdFailed(message)
                }
            }


            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                msg?.let { view?.getPageByIdFailed(it) }
            }

        })
    }

    fun getLineSummary(deviceId:Int,legend:String,type:Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("deviceId",deviceId)
        params.addBodyParameter("legend",legend)
        params.addBodyParameter("type",type)
        OkHttpRequest.get("/teldatro-tuya/deviceUpload/lineSummary", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val isError = JSONObject(data).optBoolean("isError")
                if (!isError) {
                    // Unlike getPage, the parsed bean is passed on even when it is null. The
                    // requested type goes with it unchanged, so the receiver knows which type this
                    // summary answers.
                    val deviceDateBean = JSON.parseObject(JSONObject(data).optString("data"), LineSummaryBean::class.java)
                    view?.getLineSummarySuccess(deviceDateBean,type)
                }else{
                    val message = JSONObject(data).optString("message")
                    view?.getLineSummaryFailed(message)
                }
            }


            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                msg?.let { view?.getLineSummaryFailed(it) }
            }

        })
    }
}
