/*
 * Builds the parameters for the message-config calls, each starting from getBaseParams and stored
 * in the inherited params field before being returned. The read builders add at most one form
 * field. The update builder sends a JSON body instead.
 */
package com.teldatro.api.message

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet

object MessageParamsSet : BaseHttpParamsSet() {

    fun getMessageConfig(
            httpCycleContext: HttpCycleContext
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        return params
    }

    fun updateMessageConfig(
            httpCycleContext: HttpCycleContext,
            messageTypeId: Int?,
            noDisturbingFlag: Int?,
            receiveMessageFlag: Int?,
            importanceFlag: Int?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // messageTypeId is put unconditionally, even when null, while each flag is put only when
        // non-null. A call with only noDisturbingFlag therefore carries messageTypeId and that one
        // flag.
        val jsonObject = JSONObject()
        jsonObject.put("messageTypeId", messageTypeId)
        if (noDisturbingFlag != null) {
            jsonObject.put("noDisturbingFlag", noDisturbingFlag)
        }
        if (receiveMessageFlag != null) {
            jsonObject.put("receiveMessageFlag", receiveMessageFlag)
        }
        if (importanceFlag != null) {
            jsonObject.put("importanceFlag", importanceFlag)
        }
        params.applicationJson(jsonObject)
        return params
    }

    fun getSingleMessageConfig(
            httpCycleContext: HttpCycleContext,
            msgTypeCode: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // msgTypeCode is nullable and is passed to addBodyParameter as is, with no null check
        // here.
        params.addBodyParameter("msgTypeCode", msgTypeCode)
        return params
    }
}
