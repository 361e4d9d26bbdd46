/*
 * Talks to the server for a RecognitionView: one call uploads a batch of recognized speech
 * entries, and the other fetches the enterprise's key words and passes them to the view. Both
 * calls pick the base URL from DataManager's isFormServer flag and send through OkHttpRequest. On
 * a non-blank reply they treat a missing or false isError as success. A parsing error in either
 * reply is printed and then dropped, so in that case the view gets no callback.
 */
package com.teldatro.speech_recognition.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.model.speech.BarrageBean
import com.teldatro.model.ungroup.SpeechKeyWord
import com.teldatro.speech_recognition.iview.RecognitionView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class RecongnitionPresenter : BaseMvpPresenter<RecognitionView>() {
    override fun initialize() {

    }

    //上传词条
    fun addVoiceMsg(depId: String?, mac: String?, barrageBeanList: List<BarrageBean>) {
        val url: String
        // The server flag picks DataManager.ALY_TEST_URL, else a fixed base; the endpoint path is
        // appended at the post call.
        url = if (DataManager.getInstance()!!.isFormServer) DataManager.ALY_TEST_URL else "http://203.0.113.10:8751/"

        var voiceArray = JSONArray()
        // Each entry becomes one object with depId, deviceMac, message and voiceTime; a
        // JSONException drops only that entry.
        for (x in barrageBeanList.indices) {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("depId", depId)
                jsonObject.put("deviceMac", mac)
                jsonObject.put("message", barrageBeanList[x].identifyContent)
                jsonObject.put("voiceTime", barrageBeanList[x].time)
                voiceArray .put(jsonObject)

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        val params = OkHttpRequestParams()
        // The array's text is embedded under jsonVoiceMessage and reparsed by fastjson into the
        // object sent as the application/json body, e.g. {jsonVoiceMessage:[{...},{...}]}.
        params.applicationJson(com.alibaba.fastjson.JSONObject.parseObject("{jsonVoiceMessage:${voiceArray}}"))
        OkHttpRequest.post(url + "shopweb-core/voice/addVoiceMessage", params, object : StringHttpRequestCallback() {
            override fun onSuccess(response: String?) {
                super.onSuccess(response)
                if (!StringUtils.isBlank(response)) {
                    try {
                        if (!JSONObject(response).optBoolean("isError")) {
                            val data = JSONObject(response).optString("data")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        })
    }
    //获取敏感词汇
    fun getVoiceKeyWord() {
        val url = if (DataManager.getInstance()!!.isFormServer) DataManager.ALY_TEST_URL else "http://203.0.113.10:8751/"
        val params = OkHttpRequestParams()
        // With no cached user, the enterprise id passed is null.
        params.addBodyParameter("enterpriseId", LoginUtils.getCachedUser()?.enterpriseId?.toString())
        OkHttpRequest.get(url + "shopweb-core/voice/getVoiceKeyWord", params, object : StringHttpRequestCallback() {
            override fun onSuccess(response: String?) {
                super.onSuccess(response)
                if (!StringUtils.isBlank(response)) {
                    try {
                        if (!JSONObject(response).optBoolean("isError")) {
                            // The reply nests twice: the outer data holds JSON text whose own data
                            // field is the key word array, e.g. {"data":"{\"data\":[...]}"}.
                            val s = JSONObject(response).optString("data")
                            val jsonObject = JSONObject(s).optString("data")
                            val keyWords = JSON.parseArray(jsonObject, SpeechKeyWord::class.java)
                            view!!.getKeyWord(keyWords)

                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        })
    }

}
