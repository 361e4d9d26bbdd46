/*
 * Builds the request parameters for the abnormal-order calls in AbnormalApi. Every builder first
 * fetches base params for the given HttpCycleContext and stores them in the inherited params slot.
 * It then fills the body and returns that same slot, so each call replaces whatever the previous
 * call left there. Most builders write a map serialized to JSON with GsonUtils, while the
 * message-status builder adds a single form field instead.
 */
package com.teldatro.api.abnormal

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.model.ungroup.AbnormalCheckBean
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils

object AbnormalParamsSet:BaseHttpParamsSet() {

    /**
     * 获取盘点列表
     */
    fun getOrderListByPage(httpCycleContext: HttpCycleContext?, pageNumber: Int, pageSize: Int,
                           depIds: List<String>,startTime: String,endTime: String, reasonList:List<Int>,ticketId:String, status: String): OkHttpRequestParams? {

        // Example: pageNumber 2, pageSize 20 and an empty ticketId produce a body with pageNum 2
        // and pageSize 20 and no ticketId key.
        params = getBaseParams(httpCycleContext)
        val jsonObject: MutableMap<String, Any?> =  HashMap()
        jsonObject["pageNum"] = pageNumber
        jsonObject["pageSize"] = pageSize
        if(!TextUtils.isEmpty(ticketId)) {
            jsonObject["ticketId"] = ticketId
        }
        // enterpriseId is the cached user's groupId, or null when no user is cached.
        jsonObject["enterpriseId"] = LoginUtils.getCachedUser()?.groupId
        jsonObject["depIds"] = depIds
        // organizeIds is always sent as an empty list, and orderStatus and orderType below are
        // always sent as empty strings, whatever the caller passes.
        jsonObject["organizeIds"] = ArrayList<Any>()
        jsonObject["startTime"] = startTime
        jsonObject["endTime"] = endTime
        jsonObject["status"] = status
        jsonObject["conditionIds"] = reasonList
        jsonObject["orderStatus"] = ""
        jsonObject["orderType"] = ""
        // The non-null assertion throws if getBaseParams returned null.
        params!!.applicationStringJson(GsonUtils.toJson(jsonObject))
        return params
    }

    /**
     * 获取详情列表
     */
    fun getDetailListByPage(httpCycleContext: HttpCycleContext?, ticketId:String,depId:Int):OkHttpRequestParams?{
        setParams(getBaseParams(httpCycleContext))
        val jsonObject: MutableMap<String, Any?> =  HashMap()
        jsonObject["enterpriseId"] = LoginUtils.getCachedUser()?.groupId
        if(!TextUtils.isEmpty(ticketId)) {
            jsonObject["ticketId"] = ticketId
        }
        jsonObject["depId"] = depId
        params!!.applicationStringJson(GsonUtils.toJson(jsonObject))
        return params
    }
    /**
     * 更改异常
     */
    fun updateState(httpCycleContext: HttpCycleContext?, abnormalCheckBeans:List<AbnormalCheckBean>,ticketId:String,depId:Int):OkHttpRequestParams?{
        setParams(getBaseParams(httpCycleContext))
        val jsonObject: MutableMap<String, Any?> =  HashMap()
        jsonObject["enterpriseId"] = LoginUtils.getCachedUser()?.groupId
        jsonObject["depId"] = depId
        if (!TextUtils.isEmpty(ticketId)) {
            jsonObject["ticketId"] = ticketId
        }
        // The beans are serialized whole under conditionIds, not reduced to their ids.
        jsonObject["conditionIds"] = abnormalCheckBeans
        params!!.applicationStringJson(GsonUtils.toJson(jsonObject))
        return params
    }

    /**
     * 获取消息列表
     */
    fun getPushList(httpCycleContext: HttpCycleContext?, pageNum:Int,pageSize:Int):OkHttpRequestParams?{
        setParams(getBaseParams(httpCycleContext))
        val jsonObject: MutableMap<String, Any?> =  HashMap()
        jsonObject["pageNum"] = pageNum
        jsonObject["pageSize"] = pageSize
        params!!.applicationStringJson(GsonUtils.toJson(jsonObject))
        return params
    }

    /**
     * 更新推送消息状态
     */
    fun getUpdateStatus(httpCycleContext: HttpCycleContext?, messageId :Int):OkHttpRequestParams?{
        setParams(getBaseParams(httpCycleContext))
        // Unlike the other builders, this one adds messageId as a body parameter and writes no
        // JSON.
        params!!.addBodyParameter("messageId",messageId)
        return params
    }


}
