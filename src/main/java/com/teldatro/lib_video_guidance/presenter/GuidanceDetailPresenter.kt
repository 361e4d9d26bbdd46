/*
 * Requests the detail of one module by id and hands it to the attached GuidanceDetailView through
 * getModuleDetail. On success the view receives the parsed GuidanceDetail, and on every other
 * outcome it receives null. The preview flag picks the endpoint and decides whether the
 * Demo-Authorization header is sent. Each callback reaches the view through the nullable view
 * property, so a detached view receives nothing.
 */
package com.teldatro.lib_video_guidance.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_video_guidance.model.GuidanceDetail
import com.teldatro.lib_video_guidance.view.GuidanceDetailView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class GuidanceDetailPresenter : BaseMvpPresenter<GuidanceDetailView>(){
    /**
     * The id travels as a body parameter even though the request is a GET.
     */
    fun getVideoDetail(httpCycleContext : HttpCycleContext,id:Int,token : String,preview:Boolean){
        val okHttpRequestParams = OkHttpRequestParams(httpCycleContext)
        okHttpRequestParams.addBodyParameter("id",id)
        // The else branch adds the header as a side effect before yielding its path, so the token
        // is sent only for the detail endpoint; with preview true the token argument is ignored.
        val url = if (preview) {
            "/teldatro-demo/open/module/preview"
        }else{
            okHttpRequestParams.addHeader("Demo-Authorization", token)
            "/teldatro-demo/open/module/detail"
        }
        OkHttpRequest.get( url ,okHttpRequestParams ,
            object : StringHttpRequestCallback(){
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // optBoolean yields false when isError is absent, so a body without that
                        // key is treated as success and goes on to parse the data field.
                        val isError = JSONObject(data).optBoolean("isError")
                        if (!isError){
                            val result = JSONObject(data).optString("data")
                            val detail = GsonUtils.fromJson<GuidanceDetail>(result,object : TypeToken<GuidanceDetail>(){}.type)
                            view?.getModuleDetail(detail)
                        }else{
                            view?.getModuleDetail(null)
                        }
                    }catch (e:java.lang.Exception){
                        // Malformed JSON or a failed parse ends as null, just like the
                        // server-error and network-failure callbacks below, so the view cannot
                        // tell these cases apart.
                        view?.getModuleDetail(null)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getModuleDetail(null)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getModuleDetail(null)
                }

            })
    }

    override fun initialize() {

    }
}
