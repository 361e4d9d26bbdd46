/*
 * Singleton client for the detective task endpoints: each method forwards caller-built
 * OkHttpRequestParams, usually from DetectiveManageParamsSet, and a String callback to the
 * inherited httpRequestLoader with a fixed path. Five methods use postFormParseRequest and two,
 * the unread list and the task log, use getFormParseRequest. No method keeps state of its own, so
 * the calls can be made in any order.
 */
package com.teldatro.api.detective

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback
import kotlin.LazyThreadSafetyMode

class DetectiveManageApi private constructor() : BaseApi() {

    companion object {
        /**
         * Renaming the getter to instanceValue stops it from clashing with the explicit
         * getInstance() below, since without the rename both would compile to the JVM signature
         * getInstance().
         */
        @get:JvmName("instanceValue")
        val instance: DetectiveManageApi by lazy(mode= LazyThreadSafetyMode.SYNCHRONIZED){
            DetectiveManageApi()
        }
        @JvmStatic
        fun getInstance(): DetectiveManageApi = instance
    }
    //神秘客任务列表
    fun getDetectiveTaskList(okHttpRequestParams: OkHttpRequestParams?, callback : OnResponseCallback<String>){
        // The path has no host, unlike the display comparison calls that prepend
        // NewAddressUtils.getNewServerUrl(1).
        httpRequestLoader.postFormParseRequest("/shopweb-detect-business/shopDetect/getShopDetectsByPage",okHttpRequestParams,callback)
    }

    //新建神秘客任务
    fun createDetectiveTask(okHttpRequestParams: OkHttpRequestParams?, callback : OnResponseCallback<String>){
        // Pairs with createDetectiveTaskParam, whose params carry a raw JSON string body instead
        // of form fields.
        httpRequestLoader.postFormParseRequest("/shopweb-detect-business/shopDetect/saveShopDetect",okHttpRequestParams,callback)
    }

    //神秘客任务详情
    fun detectiveTaskDetail(okHttpRequestParams: OkHttpRequestParams?, callback : OnResponseCallback<String>){
        httpRequestLoader.postFormParseRequest("/shopweb-detect-business/shopDetect/getShopDetectDetails",okHttpRequestParams,callback)
    }

    //删除任务
    fun deleteDetectiveTask(okHttpRequestParams: OkHttpRequestParams?, callback : OnResponseCallback<String>){
        httpRequestLoader.postFormParseRequest("/shopweb-detect-business/shopDetect/deleteShopDetect",okHttpRequestParams,callback)
    }

    //根据分组id获取模板内容
    fun getCheckItemsById(okHttpRequestParams: OkHttpRequestParams?, callback : OnResponseCallback<String>){
        httpRequestLoader.postFormParseRequest("/shopweb-check/checkTemplate/getCheckTemplates",okHttpRequestParams,callback)
    }

    //神秘客未读任务列表
    fun getUnreadDetectiveTaskList(okHttpRequestParams: OkHttpRequestParams?, callback : OnResponseCallback<String>){
        httpRequestLoader.getFormParseRequest("/shopweb-detect-business/shopDetect/getMessageList",okHttpRequestParams,callback)
    }

    //神秘客任务日志
    fun getShopDetectLog(okHttpRequestParams: OkHttpRequestParams?, callback : OnResponseCallback<String>){
        httpRequestLoader.getFormParseRequest("/shopweb-detect-business/shopDetect/getUserTaskLog",okHttpRequestParams,callback)
    }

}
