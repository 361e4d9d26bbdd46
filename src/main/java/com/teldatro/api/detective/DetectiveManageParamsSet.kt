/*
 * Builds the OkHttpRequestParams for the detective calls. Every builder starts from getBaseParams
 * with the caller's HttpCycleContext, stores it in the inherited params field, adds its own fields
 * and returns that same object, so each call replaces whatever the previous one left in params.
 */
package com.teldatro.api.detective

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet

object DetectiveManageParamsSet : BaseHttpParamsSet() {

    //获取神秘客任务列表
    fun getDetectiveTaskListParam(httpCycleContext: HttpCycleContext?,pageNumber:Int,pageSize: Int) : OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // Paging uses the keys size and current, the same keys as the unread list below, whose
        // signature takes the two values in the opposite order.
        params.addBodyParameter("size", pageSize)
        params.addBodyParameter("current", pageNumber)
        return params
    }

    //新建神秘客任务
    fun createDetectiveTaskParam(httpCycleContext: HttpCycleContext?,createJson : String) : OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // The string reaches applicationStringJson unchanged, so it must already be valid JSON for
        // the server.
        params.applicationStringJson(createJson)
        return params
    }

    //神秘客任务详情
    fun detectiveTaskDetailParam(httpCycleContext: HttpCycleContext?,enterpriseId : String,detectId : String) : OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("enterpriseId", enterpriseId)
        params.addBodyParameter("detectId", detectId)
        return params
    }

    //删除任务
    fun deleteDetectiveTaskParam(httpCycleContext: HttpCycleContext?,id : Int) : OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("id", id)
        return params
    }

    //根据分组id获取模板内容
    fun getCheckItemsParam(httpCycleContext: HttpCycleContext?,groupId : String) : OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // Only groupId comes from the caller; page 1 with a page size of Int.MAX_VALUE asks for
        // all templates in one page, and the other fields are fixed.
        params.addBodyParameter("pageNumber", 1)
        params.addBodyParameter("pageSize", Int.MAX_VALUE)
        params.addBodyParameter("groupId", groupId)
        params.addBodyParameter("queryChild", 1)
        params.addBodyParameter("sourceType", 1)
        params.addBodyParameter("name", "")
        return params
    }

    //神秘客未读任务列表
    fun detectiveTaskUnReadMessageListParam(httpCycleContext: HttpCycleContext?,enterpriseId : String, userId : String,
                                            pageSize: Int,pageNumber:Int) : OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("enterpriseId", enterpriseId)
        params.addBodyParameter("userId", userId)
        // The signature takes pageSize before pageNumber, the reverse of
        // getDetectiveTaskListParam, so swapped arguments at a call site send the wrong page
        // without any error.
        params.addBodyParameter("current", pageNumber)
        params.addBodyParameter("size", pageSize)
        return params
    }

    //神秘客任务日志
    fun detectiveLogParam(httpCycleContext: HttpCycleContext?,shopId : String,detectId : String): OkHttpRequestParams  {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("shopId", shopId)
        params.addBodyParameter("detectId", detectId)
        return params
    }
}
