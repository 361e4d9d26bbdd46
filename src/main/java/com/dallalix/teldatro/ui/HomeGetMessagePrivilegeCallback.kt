/*
 * On a reply whose isError flag is false, caches the data field as the message privileges; JSON
 * errors are printed and ignored.
 */
package com.dallalix.teldatro.ui

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.data.AppDataAttach
import org.json.JSONException
import org.json.JSONObject

class HomeGetMessagePrivilegeCallback : StringHttpRequestCallback() {
    override fun onSuccess(result: String?) {
        super.onSuccess(result)
        try {
            if (!(JSONObject(result).optBoolean("isError"))) {
                // The data text is cached as-is, not parsed, so readers of the cache must parse it
                // themselves.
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
