/*
 * Sends requests about one material to the server and passes the parsed results to the attached
 * view. Each method binds its request parameters to the caller's HttpCycleContext, starts the
 * request, and reads the JSON reply in a callback. In the reply, isError decides success, and the
 * nested data strings are opened one layer at a time. Results go through the nullable view, so
 * nothing is delivered while no view is attached.
 */
package com.teldatro.train.player.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.train.player.callback.IMaterialDetailNewView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

import org.json.JSONObject

/**
 * 课程详情Presenter.
 *
 */
class MaterialDetailNewPresenter : BaseMvpPresenter<IMaterialDetailNewView>(){

    override fun initialize() {
    }

    /**
     * 提交水印下载任务
     */
    fun submitWaterMark(httpCycleContext: HttpCycleContext, materialId: Int) {
        val params = OkHttpRequestParams(httpCycleContext)
        params.addBodyParameter("materialId", materialId)
        // Every material is sent with the same fixed watermark configuration reference; only
        // materialId varies.
        params.addBodyParameter("waterConfigRef", "HANDHELD_COLLEGE_MATERIAL_DETAILS_DOWLOAD")
        OkHttpRequest.post("/iohub-control/export/watermark4UI", params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    // optBoolean returns false when isError is absent, so both {"isError":false}
                    // and {} lead to onSubmitWaterMarkQueue(true).
                    val isError = JSONObject(result).optBoolean("isError")
                    view?.onSubmitWaterMarkQueue(!isError)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // A transport or HTTP failure is reported the same way as an isError reply.
                    view?.onSubmitWaterMarkQueue(false)
                }

            })
    }

    /**
     * 记录资料下载
     */
    fun recordDownLoadEvent(httpCycleContext: HttpCycleContext, materialId: Int) {
        val params = OkHttpRequestParams(httpCycleContext)
        params.addBodyParameter("materialId", materialId)
        // The body goes out as JSON rather than form fields, and no callback is attached, so the
        // view never learns the outcome.
        params.applicationJson()
        OkHttpApiManager.Builder()
            .setOkHttpMethod(OkHttpMethod.POST)
            .setParams(params)
            .setUrl("/training/material/saveMaterialDownloads")
            .build().start()
    }

    /**
     * 获取素材状态
     */
    fun getMaterialStatus(httpCycleContext: HttpCycleContext, id: Int, learnType: Int){
        LiveApi.getInstance().getMaterialStatus(LiveParamSet.materialStatus(httpCycleContext, id, learnType
        ), object: OnResponseCallback<String>(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)

                // The outer data string holds an object. Its isDownload and isScreen flags are
                // read here, and its own data string is forwarded unchanged. An isError reply
                // produces no view call.
                if(!JSONObject(data).optBoolean("isError")){
                    // This local shadows the callback parameter, so below this line data means the
                    // inner object text, not the whole reply.
                    val data = JSONObject(data).optString("data")
                    val dataResonse = JSONObject(data).optString("data")
                    val isDownLoad = JSONObject(data).optInt("isDownload")
                    val isScreen = JSONObject(data).optInt("isScreen")
                    view?.getMaterialStatus(dataResonse, isDownLoad, isScreen)
                }
            }
        })
    }

    /**
     * 保存观看记录.
     */
    fun saveTrainingMaterialTimeCount(
        httpCycleContext: HttpCycleContext,
        viewTime: Int,
        materialId: Int,
        trainingId: Int,
        attachId: Int,
        taskId: Int,
        lastTime: Int,
        learnType: Int,
        studyTurns: Int,
        sessionId: Int? = null,
        isRealPause: Boolean = false
    ) {
        // sessionId may be null and is forwarded unchanged to the parameter set. isRealPause is
        // not sent; it only travels back to the view.
        LiveApi.getInstance().saveTrainingMaterialTimeCount(LiveParamSet.saveMaterialLearnTime(
            httpCycleContext, viewTime, materialId, trainingId, attachId, taskId,
            lastTime, learnType, studyTurns, sessionId), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // A parse error in the nested data is caught here and reported as a failed save.
                kotlin.runCatching {
                    if (!JSONObject(data).optBoolean("isError")) {
                        val json = JSONObject(data).optString("data")
                        // The session id sits in data.data, and optInt gives 0 when it is missing:
                        // {"isError":false,"data":"{}"} reports success with session 0.
                        val sessionId = JSONObject(json).optInt("data")
                        view?.sendProgressSuccess(true, isRealPause, sessionId, viewTime, lastTime)
                    } else {
                        // -1 is passed when no session id was obtained. viewTime and lastTime are
                        // echoed back unchanged.
                        view?.sendProgressSuccess(false, isRealPause, -1, viewTime, lastTime)
                    }
                }.onFailure {
                    view?.sendProgressSuccess(false, isRealPause, -1, viewTime, lastTime)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.sendProgressSuccess(false, isRealPause, -1, viewTime, lastTime)
            }
        })
    }

    /**
     * 获取上次观看进度.
     */
    fun getLastTime(
        httpCycleContext: HttpCycleContext?,
        trainingId: Int,
        attachId: Int,
        materialId: Int,
        taskId: Int,
        learnType: Int,
        isProgressMode: Int,
        studyTurns: Int
    ){
        LiveApi.getInstance().getLastTime(LiveParamSet.getLastTimeParams(httpCycleContext, trainingId, attachId, materialId, taskId,
            learnType, isProgressMode, studyTurns
        ), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?){
                super.onSuccess(data)
                try {
                    if(!JSONObject(data).optBoolean("isError")) {
                        val dataResonse = JSONObject(data).optString("data")
                        // Progress sits three levels down, in data.data. optString returns a
                        // nested object's JSON text, so each layer may be either a string or an
                        // object.
                        val dataResonseReal = JSONObject(dataResonse).optString("data")
                        val readTimes = JSONObject(dataResonseReal).optInt("readTimes")
                        val lastTime = JSONObject(dataResonseReal).optInt("lastTime")
                        val maxTime = JSONObject(dataResonseReal).optInt("maxTime")
                        view?.getLastTime(readTimes, lastTime, maxTime)
                    } else {
                        // Zeros are reported both on an isError reply and on any parse error.
                        // Without an onFailure override, a failed request makes no view call.
                        view?.getLastTime(0, 0, 0)
                    }
                } catch (e: Exception) {
                    view?.getLastTime(0, 0, 0)
                }
            }
        })
    }
}
