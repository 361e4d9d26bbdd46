/*
 * Sends three requests through LiveApi (fetch a work's detail, upload a work, and look up the
 * parent work's status) and reports each outcome to the attached JobWorkView. Each request builds
 * its parameters with LiveParamSet from the same HttpCycleContext and a JSON string or ids. Every
 * callback reads the top-level "isError" flag first. Each request has one fallback value (null,
 * false or 0), used for a server error flag, a body that fails to parse, and a transport failure
 * alike. Results go through the nullable view, so nothing is delivered while no view is attached.
 */
package com.teldatro.train.ui.job.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.TrainWorkModel
import com.teldatro.train.ui.job.view.JobWorkView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class JobWorkDetailPresenter: BaseMvpPresenter<JobWorkView>() {

    /**
     * Nothing needs preparing here; every method builds its request from its own arguments.
     */
    override fun initialize() {
    }

    /**
     * 根据ID获取作业详情
     */
    fun getWorkJsonDetail(httpCycleContext: HttpCycleContext, json: String) {
        LiveApi.getInstance().getWorkJobDetailById(
            LiveParamSet.getJobWorkParams(httpCycleContext, json),
            object : OnResponseCallback<String>(){
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    try {
                        // optBoolean defaults to false, so a response without "isError" counts as
                        // success; a body that is not a JSON object throws and ends in the catch
                        // below.
                        if (!JSONObject(result).optBoolean("isError")){
                            // The payload is nested twice, as in
                            // {"isError":false,"data":{"data":{...}}}: optString returns the inner
                            // object's JSON text, which is parsed again. A missing "data" gives an
                            // empty string, which fails to parse and falls to the catch.
                            val data = JSONObject(result).optString("data")
                            val workJson = JSONObject(data).optString("data")
                            // The anonymous TypeToken supplies the full TrainWorkModel type to the
                            // Gson-based helper.
                            val trainWorkModels = GsonUtils.fromJson<TrainWorkModel>(workJson, object : TypeToken<TrainWorkModel>() {}.type)
                            view?.getJobWorkDetail(trainWorkModels)
                        }else{
                            // Null is the single failure signal, so the view cannot tell a server
                            // error from a parse or network error.
                            view?.getJobWorkDetail(null)
                        }
                    }catch (e: Exception){
                        view?.getJobWorkDetail(null)
                    }
                }

                override fun onFailure(errorCode: Int, error_msg: String?) {
                    super.onFailure(errorCode, error_msg)
                    view?.getJobWorkDetail(null)
                }
            }
        )
    }

    /**
     * 上传作业
     */
    fun uploadJobWork(httpCycleContext: HttpCycleContext, json: String) {
        LiveApi.getInstance().uploadJobWork(
            LiveParamSet.uploadJobWorkParams(httpCycleContext, json),
            object : OnResponseCallback<String>(){
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    try {
                        // Only the error flag decides success; the body's data is not read.
                        if (!JSONObject(result).optBoolean("isError")){
                            view?.uploadJobResult(true)
                        }else{
                            view?.uploadJobResult(false)
                        }
                    }catch (e: Exception){
                        view?.uploadJobResult(false)
                    }
                }

                override fun onFailure(errorCode: Int, error_msg: String?) {
                    super.onFailure(errorCode, error_msg)
                    view?.uploadJobResult(false)
                }
            }
        )
    }

    /**
     * 查找父作业提交后状态
     */
    fun selectJobStatus(httpCycleContext: HttpCycleContext, workId: Int, sourceType: Int, sourceProjectId: Int, sourceShiftId: Int) {
        LiveApi.getInstance().selectJobStatus(
            LiveParamSet.selectJobStatusParams(httpCycleContext, workId, sourceType, sourceProjectId, sourceShiftId),
            object : StringHttpRequestCallback(){
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    try {
                        if (!JSONObject(result).optBoolean("isError")){
                            val data = JSONObject(result).optString("data")
                            // optInt falls back to 0 when "status" is missing or not a number.
                            // That is also the failure value, so the view sees 0 both for that
                            // case and for any error.
                            val jobStatus = JSONObject(data).optInt("status")
                            view?.jobParentStatus(jobStatus)
                        }else{
                            view?.jobParentStatus(0)
                        }

                    }catch (e: Exception){
                        view?.jobParentStatus(0)
                    }
                }

                override fun onFailure(errorCode: Int, error_msg: String?) {
                    super.onFailure(errorCode, error_msg)
                    view?.jobParentStatus(0)
                }
            }
        )
    }


}
