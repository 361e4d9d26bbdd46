/*
 * Handles the reply to a dictionary request: when the JSON reply's isError flag is false, the data
 * array is parsed into CrmDictBean items and saved to the app's dictionary cache.
 */
package com.dallalix.teldatro.ui

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.data.AppDataAttach
import com.teldatro.model.crmworkorder.CrmDictBean
import org.json.JSONException
import org.json.JSONObject

class HomeAllDictCallback : StringHttpRequestCallback() {
    override fun onSuccess(result: String?) {
        super.onSuccess(result)
        try {
            // A missing isError key reads as false, so the reply counts as success unless it says
            // otherwise.
            if (!JSONObject(result).optBoolean("isError")) {
                val dictList = JSON.parseArray(
                    JSONObject(result).optString("data"),
                    CrmDictBean::class.java
                )
                AppDataAttach.saveCacheDicts(dictList)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
    }
}
