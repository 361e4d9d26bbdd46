/*
 * Fetches voice keyword records for one department device on one date with a GET request, and
 * hands the parsed SpeechKeyWord list to ISpeechMoreView. The base URL is chosen per call, then
 * the request parameters are assembled and the nested reply is unpacked by hand.
 */
package com.dallalix.lib_video.presenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.lib_video.iview.ISpeechMoreView
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.model.ungroup.SpeechKeyWord
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.StringUtils
import org.json.JSONObject

class SpeechMorePresenter : BaseMvpPresenter<ISpeechMoreView>() {
    override fun initialize() {

    }


    /**
     * get voice info
     */
    fun getVoiceMessage(depId:String?, deviceMac:String?, currentDate: String?, voiceCreateTime: String?, keyWordSearch: String?,
                        pageSize: Int, pageNumber: Int) {

        // The shared test URL is used only when the DataManager flag is true; a null instance or a
        // false flag selects the fixed fallback host.
        val URL = if (DataManager.getInstance()?.isFormServer == true)
            DataManager.ALY_TEST_URL
        else
            "http://203.0.113.10:8751/"

        val params = OkHttpRequestParams()
        params.addBodyParameter("depId",depId)
        params.addBodyParameter("deviceMac",deviceMac)
        // startTime and endTime both receive currentDate, so the query covers that single date
        // value.
        params.addBodyParameter("startTime",currentDate)
        params.addBodyParameter("endTime",currentDate)
        if (!TextUtils.isEmpty(keyWordSearch))
            params.addBodyParameter("keyWordSearch", keyWordSearch)
        // voiceCreateTime and paging exclude each other: when voiceCreateTime is non-empty,
        // pageSize and pageNumber are not sent.
        if (!TextUtils.isEmpty(voiceCreateTime))
            params.addBodyParameter("voiceCreateTime", voiceCreateTime)
        else {
            params.addBodyParameter("pageSize", pageSize)
            params.addBodyParameter("pageNumber", pageNumber)
        }
        OkHttpRequest.get("${URL}shopweb-core/voice/getVoiceMessage", params,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(string: String?) {
                        super.onSuccess(string)
                        // A blank reply, a reply with isError true, or any parse exception
                        // produces no view callback at all.
                        if (!StringUtils.isBlank(string))
                            try {
                                if (!JSONObject(string).optBoolean("isError")) {
                                    val data = JSONObject(string).optString("data")
                                    // The payload is nested twice: the top-level data field holds
                                    // an object whose own data field is the JSON array, which
                                    // fastjson turns into SpeechKeyWord items.
                                    val keyword = JSON.parseArray<SpeechKeyWord>(JSONObject(data).optString("data"), SpeechKeyWord::class.java!!)
                                    view?.getVoiceMessage(keyword)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                    }
                })
    }

}
