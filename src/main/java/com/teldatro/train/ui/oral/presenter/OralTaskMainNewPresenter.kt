/*
 * Loads a project's detail and the last-duration result for OralTaskMainNewView, each through its
 * own LiveApi request. Both callbacks follow the same pattern: they read "isError", extract the
 * payload on success and report a flag plus that payload to the view. Every failure path is
 * reduced to a false flag. The two methods share no presenter state, so callers may issue them in
 * any order.
 */
package com.teldatro.train.ui.oral.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.OralTaskDetailNewBean
import com.teldatro.train.R
import com.teldatro.train.ui.oral.view.OralTaskMainNewView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class OralTaskMainNewPresenter : BaseMvpPresenter<OralTaskMainNewView>(){

    override fun initialize() {

    }

    fun getOralProjectNewDetail(httpCycleContext : HttpCycleContext, projectId : Int){
        LiveApi.getInstance().getOralTaskNewDetail(LiveParamSet.oralTaskDetailParam(httpCycleContext,projectId),object : OnResponseCallback<String?>(){
            override fun onSuccess(originResponse: String?) {
                super.onSuccess(originResponse)
                try {
                    if (!JSONObject(originResponse).optBoolean("isError")) {//请求成功
                        val result = JSONObject(originResponse).optString("data")
                        // The detail is nested two levels deep. For
                        // {"isError":false,"data":{"data":{...}}}, the first optString returns the
                        // outer "data" object as text, and this line pulls out its inner "data",
                        // which Gson maps to OralTaskDetailNewBean.
                        val data = JSONObject(result).optString("data")
                        val model : OralTaskDetailNewBean = GsonUtils.fromJson(data, object : TypeToken<OralTaskDetailNewBean?>() {}.type)
                        if (view != null){
                            view.getProjectDetail(true,model)
                        }
                    }else{//请求失败
                        if (view != null){
                            // Every failure path passes a null model, so the view must check the
                            // flag before it touches the model.
                            view.getProjectDetail(false,null)
                        }
                    }
                }catch (e : Exception){
                    if (view != null){
                        view.getProjectDetail(false,null)
                    }
                }

            }

            override fun onFailure(errorCode: Int, errorMessage: String?) {
                super.onFailure(errorCode, errorMessage)
                if (view != null){
                    view.getProjectDetail(false,null)
                }
            }
        })
    }

    //获取上次考试时间
    fun getLastDuration(httpCycleContext : HttpCycleContext){
        // Only the base parameters are sent, with no project id. The view receives "" on success,
        // the server's "result" text on a reported error, and a local string resource when parsing
        // throws or the request fails.
        LiveApi.getInstance().getLastDuration(BaseHttpParamsSet.getBaseParams(httpCycleContext),object : OnResponseCallback<String>(){
            override fun onSuccess(originResponse: String?) {
                super.onSuccess(originResponse)
                try {
                    if (!JSONObject(originResponse).optBoolean("isError")) {//请求成功
                        if (view != null ){
                            view.getLastDurationResult(true,"")
                        }
                    }else{//请求失败
                        // On an error response the message is read from "result", not from "data".
                        val msg = JSONObject(originResponse).optString("result")
                        if (view != null ){
                            view.getLastDurationResult(false,msg)
                        }
                    }
                }catch (e : Exception){
                    if (view != null ){
                        view.getLastDurationResult(false,context.getString(R.string.train_error_str_null))
                    }
                }
            }

            override fun onFailure(errorCode: Int, errorMessage: String?) {
                super.onFailure(errorCode, errorMessage)
                if (view != null ){
                    view.getLastDurationResult(false,context.getString(R.string.train_error_str_null))
                }
            }
        })
    }



}
