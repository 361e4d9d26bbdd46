/*
 * Parses a string HTTP response as JSON and, unless it is flagged as an error, reads a nested data
 * object and opens the cruise web view. It passes a NotifyMsgDetail built from deptName,
 * createTime and endTime, together with the message given at construction. A blank body, an error
 * flag or a missing inner object ends quietly, and malformed JSON is only printed.
 */
package com.dallalix.teldatro.utils

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.model.conversation.SecondMessageVo
import com.teldatro.model.im.NotifyMsgDetail
import com.teldatro.utils.StringUtils
import org.json.JSONException
import org.json.JSONObject

class GetNewProfileCallback(private val bean: SecondMessageVo) : StringHttpRequestCallback() {

    override fun onSuccess(result: String?) {
        super.onSuccess(result)
        try {
            if (!StringUtils.isBlank(result)) {
                val jsonObject = JSONObject(result)
                val isError = jsonObject.optBoolean("isError")
                if (!isError) {
                    // The outer data field is read as text and parsed again, so it works whether
                    // it arrives as a nested object or as a JSON string; an empty or absent field
                    // throws JSONException, which is caught below.
                    val dataObject = JSONObject(jsonObject.optString("data"))

                    val objectData = dataObject.optJSONObject("data")
                    if (objectData != null) {
                        val deptName = objectData.optString("deptName")
                        val createTime = objectData.optString("createTime")
                        val endTime = objectData.optString("endTime")
                        val listBeans = NotifyMsgDetail(createTime, endTime, deptName)
                        MessageSwitchUtils.toCruiseWebView(listBeans, bean)
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
