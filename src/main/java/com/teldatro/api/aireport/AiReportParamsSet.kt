/*
 * Builds the request parameters for the AiReportApi calls and keeps no state of its own. Each
 * builder fetches base params from BaseHttpParamsSet for the given context, stores them back with
 * setParams, fills them through getParams and returns what getParams holds. The list and save
 * builders attach a fastjson JSONObject as the JSON body, while delete and mark-read add one form
 * field.
 */
package com.teldatro.api.aireport

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.model.ai.event.AiSubscriptionLabel
import com.teldatro.model.aireport.Dep

object AiReportParamsSet {


    /**
     * 获取报告列表（消息列表）数据
     */
    fun subMsg(httpCycleContext: HttpCycleContext?, subName: String?,frequencyType:Int?,startTime:String?,endTime:String?,isView:Int?,pageNumber: Int, pageSize: Int): OkHttpRequestParams? {
        val params = BaseHttpParamsSet.getBaseParams(httpCycleContext)
        BaseHttpParamsSet.setParams(params)
        val jsonObject = JSONObject().apply {
            put("subName", subName)
            put("frequencyType", frequencyType)
            put("startTime", startTime)
            put("endTime", endTime)
            put("isView", isView)
            // The key here is pageNumber, unlike the pageNum used by the abnormal-order builders.
            put("pageNumber", pageNumber)
            put("pageSize", pageSize)
        }
        BaseHttpParamsSet.getParams().applicationJson(jsonObject)
        return BaseHttpParamsSet.getParams()
    }

    /**
     * 获取订阅任务列表
     */
    fun subTask(httpCycleContext: HttpCycleContext?): OkHttpRequestParams? {
        val params = BaseHttpParamsSet.getBaseParams(httpCycleContext)
        BaseHttpParamsSet.setParams(params)
        val jsonObject = JSONObject().apply {
            // Asking for page 1 with Int.MAX_VALUE as the page size requests every subscription
            // task in one page.
            put("pageNumber", 1)
            put("pageSize", Int.MAX_VALUE)
        }
        BaseHttpParamsSet.getParams().applicationJson(jsonObject)
        return BaseHttpParamsSet.getParams()
    }

    /**
     * 新增订阅任务
     */
    fun saveSubTask(httpCycleContext: HttpCycleContext?, subId:Int?,subName: String?,frequencyType:Int,switchStatus:Int,depList:List<Dep>,labelList:List<AiSubscriptionLabel>): OkHttpRequestParams? {
        val params = BaseHttpParamsSet.getBaseParams(httpCycleContext)
        BaseHttpParamsSet.setParams(params)
        val jsonObject = JSONObject().apply {
            put("subId", subId)
            put("subName", subName)
            put("frequencyType", frequencyType)
            put("switchStatus", switchStatus)
            // The Dep and AiSubscriptionLabel lists are stored in the JSONObject as the objects
            // themselves, and their fields are written out only when the body is serialized.
            put("depList", depList)
            put("labelList", labelList)
        }
        BaseHttpParamsSet.getParams().applicationJson(jsonObject)
        return BaseHttpParamsSet.getParams()
    }

    /**
     * 删除订阅任务
     */
    fun deleteSubTask(httpCycleContext: HttpCycleContext?,subId:Int): OkHttpRequestParams? {
        val params = BaseHttpParamsSet.getBaseParams(httpCycleContext)
        BaseHttpParamsSet.setParams(params)
        // subId is the only body field and is added as a form parameter, not as JSON.
        BaseHttpParamsSet.getParams().addBodyParameter("subId",subId)
        return BaseHttpParamsSet.getParams()
    }


    /**
     * 更改消息为已读
     */
    fun readMsg(httpCycleContext: HttpCycleContext?,id:Int): OkHttpRequestParams?{
        val params = BaseHttpParamsSet.getBaseParams(httpCycleContext)
        BaseHttpParamsSet.setParams(params)
        // This follows the same form-parameter pattern as deleteSubTask and carries the message id
        // under the key id.
        BaseHttpParamsSet.getParams().addBodyParameter("id",id)
        return BaseHttpParamsSet.getParams()
    }


}
