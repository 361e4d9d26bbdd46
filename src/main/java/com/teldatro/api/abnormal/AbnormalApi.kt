/*
 * Exposes the abnormal-order and warning-message endpoints as a process-wide singleton. Each
 * method takes request params built elsewhere, such as by AbnormalParamsSet, and passes them to
 * the inherited httpRequestLoader as a form POST, together with a fixed server path and the
 * caller's callback. The callback's type argument is String, so the response reaches it without
 * being mapped to a model class.
 */
package com.teldatro.api.abnormal

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback2

/**
 * The private constructor leaves instance as the only way to get an object of this class.
 */
class AbnormalApi private constructor():BaseApi() {
    companion object{
        @Volatile
        private var mAbnormalApi:AbnormalApi? = null
        /**
         * Locks on the class for every read, so only one instance is ever created.
         */
        val instance:AbnormalApi
            get() {
            synchronized(AbnormalApi::class.java){
                if (mAbnormalApi == null){
                    mAbnormalApi = AbnormalApi()
                }
            }
            // The non-null assertion cannot fail here because the null check and the assignment
            // both run inside the lock just above.
            return mAbnormalApi!!
        }
    }

    /**
     * 获取盘点列表
     */
    fun getCheckOrderList(params:OkHttpRequestParams?,callback:OnResponseCallback2<String>){
        httpRequestLoader.postFormParseRequest("/shopweb-ipos/iposAbnormalOrder/getList", params, callback)
    }

    /**
     * 获取详情
     */
    fun getOrderDetail(params:OkHttpRequestParams?,callback:OnResponseCallback2<String>){
        httpRequestLoader.postFormParseRequest("/shopweb-ipos/iposAbnormalOrder/getAbnormalOrder", params, callback)
    }
    /**
     * 获取AI检查详情
     */
    fun getAiOrderDetail(params:OkHttpRequestParams?,callback:OnResponseCallback2<String>){
        httpRequestLoader.postFormParseRequest("/shopweb-ipos/iposAbnormalOrder/getAiCheckData", params, callback)
    }

    /**
     * 更改状态
     */
    fun updateState(params:OkHttpRequestParams?,callback:OnResponseCallback2<String>){
        httpRequestLoader.postFormParseRequest("/shopweb-ipos/iposAbnormalOrder/reviewOrder", params, callback)
    }

    /**
     * 获取消息列表
     */
    fun getPushList(params:OkHttpRequestParams?,callback:OnResponseCallback2<String>){
        httpRequestLoader.postFormParseRequest("/shopweb-ipos/warning/getMessage", params, callback)
    }

    /**
     * 更改消息状态
     */
    fun getUpdateStatus(params:OkHttpRequestParams?,callback:OnResponseCallback2<String>){
        httpRequestLoader.postFormParseRequest("/shopweb-ipos/warning/updateStatus", params, callback)
    }

}
