/*
 * Builds the parameters for listing messages and for marking messages as read. The list request
 * sends its paging as the form fields page and limit, passed through unchanged. Both read requests
 * send a fastjson JSONObject as a JSON body.
 */
package com.teldatro.api.approve

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet

object ApproveParamsSet:BaseHttpParamsSet() {

    //获取消息中心列表，可以查看一条的消息
    fun getMessageList(httpCycleContext: HttpCycleContext?, pageNum:Int,pageSize:Int):OkHttpRequestParams{
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("page",pageNum)
        params.addBodyParameter("limit",pageSize)
        return params
    }


    //标记消息已读，来自推送时按 instanceId 提交，否则按 id 提交
    fun readMessage(httpCycleContext: HttpCycleContext?,id:Int,isFromJG:Boolean):OkHttpRequestParams{
        params = getBaseParams(httpCycleContext)
        val json = JSONObject()
        // The same id goes under instanceId when the message came from a push and under id
        // otherwise, never under both.
        if (isFromJG){
            json["instanceId"]=id
        }else{
            json["id"]=id
        }
        params.applicationJson(json)
        return params
    }

    //标记待办消息已读
    fun readTodoMessage(httpCycleContext: HttpCycleContext?,actionId:Int,instanceId:Int):OkHttpRequestParams{
        params = getBaseParams(httpCycleContext)
        val json = JSONObject()
        // Both ids are always set together in one JSON object, with no range or zero check.
        json["actionId"]=actionId
        json["instanceId"]=instanceId
        params.applicationJson(json)
        return params
    }

}
