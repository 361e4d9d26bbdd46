/*
 * Caches message privileges from a string HTTP response. When isError is false or absent,
 * AppDataAttach stores the data field as a raw string, with no further parsing.
 */
package com.dallalix.teldatro.ui

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.data.AppDataAttach

import org.json.JSONException
import org.json.JSONObject

/** 获取消息权限 */
internal class HomeOldActivityMessagePrivilegeCallback : StringHttpRequestCallback() {

    override fun onSuccess(result: String?) {
        super.onSuccess(result)
        try {
            // Malformed JSON raises JSONException, which is printed and leaves the cache
            // untouched.
            if (!JSONObject(result).optBoolean("isError")) {
                AppDataAttach.saveCacheMessagePrivileges(JSONObject(result).optString("data"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
    }
}
