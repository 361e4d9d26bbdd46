/*
 * Queries AI event data for the video view in two ways. getAiEventItems posts form parameters and
 * receives a typed List<AiEventTag> through OnResponseCallback. getAIList serialises an
 * AiEventParam to JSON with Gson and parses the raw string reply by hand. Each result, or its
 * error text, is reported to IVideoAiView, and KLog records the responses under TAG.
 */
package com.dallalix.lib_video.presenter

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallalix.lib_video.iview.IVideoAiView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.video.VideoApi
import com.teldatro.model.ai.event.AiEventNew
import com.teldatro.model.ai.event.AiEventParam
import com.teldatro.model.ai.event.AiEventTag
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.socks.library.KLog
import org.json.JSONException
import org.json.JSONObject

class VideoAiPresenter : BaseMvpPresenter<IVideoAiView>() {

    private val TAG = "VideoAiPresenter"

    override fun initialize() {}


    /**
     * ai所有tag列表
     */
    fun getAiEventItems(deptId: String?, startTime: String?, endTime: String?) {
        val params = OkHttpRequestParams()
        // The form parameter is named depIds, and deptId is converted with toString, so a null
        // deptId is sent as the text null.
        params.addBodyParameter("depIds", deptId.toString())
        params.addBodyParameter("startTime", startTime)
        params.addBodyParameter("endTime", endTime)
        VideoApi.getInstance().getAiEventItems(params, object : OnResponseCallback<List<AiEventTag>>() {

            override fun onSuccess(data: List<AiEventTag>?) {
                super.onSuccess(data)
                KLog.i(TAG, "getAiEventItems onSuccess~size:" + data?.size)
                view?.getAiEventTAGSuccess(data)
            }

            // Only transport failures are routed to the view here; server-side errors are left to
            // the base handler.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                KLog.i(TAG, "getAiEventItems onFailure")
                view?.getAiEventTAGError(msg)
            }

        })
    }

    /**
     * 获取视频事件列表
     */
    fun getAIList(
            deviceIds: List<String>?,
            deptId: String?,
            startTime: String?,
            endTime: String?,
            pageNumber: Int?,
            pageSize: Int?,
            labelIds: List<Int>? = null
    ) {
        // pageNumber and pageSize are sent as strings; for example 2 and 20 become "2" and "20",
        // and a null value becomes "null". labelIds defaults to null when the caller omits it.
        val bean = AiEventParam(deptId,deviceIds,startTime,endTime,pageNumber.toString(),pageSize.toString(),labelIds)
        val body = Gson().toJson(bean)
        val okHttpRequestParams = OkHttpRequestParams()
        // The Gson-produced text is set as the JSON request body instead of form fields.
        okHttpRequestParams.applicationStringJson(body)
        VideoApi.getInstance().getAiEventList(okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(response: String?) {
                super.onSuccess(response)
                KLog.i(TAG, "getAiList onSuccess~response:$response")
                try {
                    val responseJson = JSONObject(response)
                    // Events reach the view only when isError is false and data.list is present; a
                    // missing data object or list, or a true isError, reports the result field as
                    // the error.
                    if (!responseJson.optBoolean("isError")) {
                        val dataJson = responseJson.optJSONObject("data")
                        val datas = dataJson?.optJSONArray("list")
                        if (datas != null) {
                            // A TypeToken keeps the generic List<AiEventNew> type at runtime,
                            // which Gson needs to build the elements as AiEventNew.
                            val listType = object : TypeToken<List<AiEventNew>>() {

                            }.type
                            val data = Gson().fromJson<List<AiEventNew>>(datas.toString(), listType)
                            view?.getAiEventSuccess(data)
                        }else{
                            view?.getAiEventError(responseJson.optString("result"))
                        }

                    }else{
                        view?.getAiEventError(responseJson.optString("result"))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getAiEventError(msg)
            }
        })
    }

}
