/*
 * Builds request parameter objects for the message and conversation endpoints. Every builder
 * replaces the inherited params field with fresh base parameters from getBaseParams, adds its own
 * fields and returns that same object, so the field holds only the latest build. Most builders
 * send a JSON body via applicationJson; changeAllMsgStauts adds form body parameters instead, and
 * getMsgGroup returns the base parameters alone.
 */
package com.teldatro.api.conversation

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet

object ConversationParamsSet : BaseHttpParamsSet() {

    fun changeAllMsgStauts(httpCycleContext: HttpCycleContext?, category: String?, objectType: String?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // TextUtils.isEmpty treats null like an empty string, so either value leaves the field out
        // rather than sending it blank.
        if (!TextUtils.isEmpty(category)) {
            params.addBodyParameter("category", category)
        }
        if (!TextUtils.isEmpty(objectType)) {
            params.addBodyParameter("objectType", objectType)
        }
        return params
    }

    fun getMsgGroup(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        return params
    }

    fun getMsgGroupList(httpCycleContext: HttpCycleContext, msgGroupRootCode: String?, tabInt: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        val jsonObject = JSONObject()
        jsonObject.put("msgGroupRootCode", msgGroupRootCode)
        // Only tabs 1 to 3 add a flag, set to 1. For example, tabInt 2 sends msgGroupRootCode with
        // importanceFlag 1, while any other value sends no flag.
        when (tabInt) {
            1 -> {
                jsonObject.put("unreadFlag", 1)
            }
            2 -> {
                jsonObject.put("importanceFlag", 1)
            }
            3 -> {
                jsonObject.put("noDisturbingFlag", 1)
            }
        }
        params.applicationJson(jsonObject)
        return params
    }

    fun getMsgList(httpCycleContext: HttpCycleContext?, msgCode: String?, unreadFlag: Int, pageNum: Int, pageSize: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        val jsonObject = JSONObject()
        jsonObject.put("msgCode", msgCode)
        jsonObject.put("unreadFlag", unreadFlag)
        // Paging here is by page number, unlike getThreeMsgList, which continues from the last
        // item's time and id.
        jsonObject.put("pageNumber", pageNum)
        jsonObject.put("pageSize", pageSize)
        params.applicationJson(jsonObject)
        return params
    }

    fun getThreeMsgList(httpCycleContext: HttpCycleContext?, msgCode: String?, unreadFlag: Int, lastTimeForSearchAfter: Long?, lastIdForSearchAfter: String?, tagCode: String?, pageSize: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        val jsonObject = JSONObject()
        jsonObject.put("msgCode", msgCode)
        jsonObject.put("unreadFlag", unreadFlag)
        // Each search-after value is added only when non-null, so a request with both null carries
        // neither key.
        if (lastTimeForSearchAfter != null) {
            jsonObject.put("lastTimeForSearchAfter", lastTimeForSearchAfter)
        }
        if (lastIdForSearchAfter != null) {
            jsonObject.put("lastIdForSearchAfter", lastIdForSearchAfter)
        }
        // isNullOrEmpty drops both null and empty tag codes, so an empty string never reaches the
        // server as a tag filter.
        if (!tagCode.isNullOrEmpty())
            jsonObject.put("tagCode", tagCode)
        jsonObject.put("pageSize", pageSize)
        params.applicationJson(jsonObject)
        return params
    }

    fun readAllMsg(httpCycleContext: HttpCycleContext?, allReadFlag: Int?, msgCodeList: List<String>?, msgIdList: List<String>?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        val jsonObject = JSONObject()
        // Each selector is optional and added only when non-null; with all three null the body is
        // an empty JSON object.
        if (allReadFlag != null) {
            jsonObject.put("allReadFlag", allReadFlag)
        }
        if (msgCodeList != null) {
            jsonObject.put("msgCodeList", msgCodeList)
        }
        if (msgIdList != null) {
            jsonObject.put("msgIdList", msgIdList)
        }
        params.applicationJson(jsonObject)
        return params
    }

    fun deleteAllMsg(httpCycleContext: HttpCycleContext?, msgGroupCode: String?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        val jsonObject = JSONObject()
        jsonObject.put("msgGroupCode", msgGroupCode)
        params.applicationJson(jsonObject)
        return params
    }

}
