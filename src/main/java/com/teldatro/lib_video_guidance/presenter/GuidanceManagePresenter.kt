/*
 * Loads the module list for GuidanceMainView, sending the token as the Demo-Authorization header
 * and delivering the result through getModuleVideoList. The response's data field is deserialized
 * into a list of VideoGuidanceBean. A flagged server error, an unparseable body, the server-error
 * callback and a network failure all deliver an empty list rather than null. The view is read as
 * nullable, so a detached view receives nothing.
 */
package com.teldatro.lib_video_guidance.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_video_guidance.model.VideoGuidanceBean
import com.teldatro.lib_video_guidance.view.GuidanceMainView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class GuidanceManagePresenter : BaseMvpPresenter<GuidanceMainView>(){
    fun getVideoList(httpCycleContext: HttpCycleContext,token : String){
        val okHttpRequestParams = OkHttpRequestParams(httpCycleContext)
        okHttpRequestParams.addHeader("Demo-Authorization", token)
        OkHttpRequest.get("/teldatro-demo/open/module/list" ,okHttpRequestParams ,
            object : StringHttpRequestCallback(){
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        val isError = JSONObject(data).optBoolean("isError")
                        if (!isError){
                            val result = JSONObject(data).optString("data")
                            // The anonymous TypeToken subclass keeps the generic element type at
                            // runtime, which Gson needs in order to build VideoGuidanceBean
                            // elements instead of generic maps.
                            val videoList = GsonUtils.fromJson<List<VideoGuidanceBean>>(result,object : TypeToken<List<VideoGuidanceBean>>(){}.type)
                            view?.getModuleVideoList(videoList)
                        }else{
                            // Failures send an empty list, so the view sees the same value for a
                            // failed load as for a server that returned no modules.
                            view?.getModuleVideoList(emptyList<VideoGuidanceBean>())
                        }
                    }catch (e : Exception){
                        view?.getModuleVideoList(emptyList<VideoGuidanceBean>())
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getModuleVideoList(emptyList<VideoGuidanceBean>())
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getModuleVideoList(emptyList<VideoGuidanceBean>())
                }
            })
    }

    override fun initialize() {

    }
}
