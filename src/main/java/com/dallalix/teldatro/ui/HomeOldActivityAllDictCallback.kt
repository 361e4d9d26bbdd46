/*
 * Caches the dictionary table from a string HTTP response. When the JSON body's isError flag is
 * false, fastjson parses the data field into CrmDictBean records and AppDataAttach stores them.
 */
package com.dallalix.teldatro.ui

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.data.AppDataAttach
import com.teldatro.model.crmworkorder.CrmDictBean

import org.json.JSONException
import org.json.JSONObject

/** 字典表 */
internal class HomeOldActivityAllDictCallback : StringHttpRequestCallback() {

    override fun onSuccess(result: String?) {
        super.onSuccess(result)
        try {
            // optBoolean gives false when isError is absent, so a body without the flag counts as
            // success; a body that is not a JSON object raises JSONException, which is only
            // printed.
            if (!JSONObject(result).optBoolean("isError")) {
                AppDataAttach.saveCacheDicts(
                        JSON.parseArray<CrmDictBean>(
                                JSONObject(result).optString("data"),
                                CrmDictBean::class.java
                        )
                )
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
    }
}
