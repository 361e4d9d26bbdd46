/*
 * Wraps the AI report subscription and message endpoints as a lazily created singleton. Each
 * method passes the caller's params, a path without a leading slash and the callback to the
 * inherited httpRequestLoader. The two list calls use the overload that takes a model class, so
 * their callbacks receive SubMsg or SubReport. Save, delete and mark-read deliver a String, and
 * delete and mark-read go through getFormParseRequest while the others post.
 */
package com.teldatro.api.aireport

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback
import com.teldatro.model.aireport.SubMsg
import com.teldatro.model.aireport.SubReport

class AiReportApi : BaseApi() {
    companion object {
        /**
         * The JvmName keeps this property's JVM getter from clashing with the getInstance function
         * below, and SYNCHRONIZED makes the first access build the instance only once across
         * threads.
         */
        @get:JvmName("instanceValue") private val instance: AiReportApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AiReportApi() }
        @JvmStatic
        fun getInstance(): AiReportApi = instance
    }


    /**
     * 获取报告列表数据
     */
    fun subMsg(params: OkHttpRequestParams?, callback: OnResponseCallback<SubMsg>) {
        // The response is parsed into SubMsg before the callback sees it.
        httpRequestLoader.postFormParseRequest("aicheck-service/api/aicheck/subMsg/v1/list", params, SubMsg::class.java, callback)
    }
    /**
     * 获取订阅任务列表
     */
    fun subTask(params: OkHttpRequestParams?, callback: OnResponseCallback<SubReport>) {
        httpRequestLoader.postFormParseRequest("aicheck-service/api/aicheck/subscribe/v1/list", params, SubReport::class.java, callback)
    }

    /**
     * 新增订阅任务
     */
    fun saveSubTask(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("aicheck-service/api/aicheck/subscribe/v1/save", params, callback)
    }


    /**
     * 删除订阅任务
     */
    fun deleteSubTask(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest("aicheck-service/api/aicheck/subscribe/v1/del", params, callback)
    }


    /**
     * 更改消息为已读
     */
    fun readSubMsg(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest("aicheck-service/api/aicheck/subMsg/v1/view", params, callback)
    }
}
