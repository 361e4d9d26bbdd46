/*
 * Wraps the two device-login-apply endpoints: the history is read with a GET and the authorization
 * is sent with a POST, both typed to hand a String result to the callback, through one lazily
 * created shared instance.
 */
package com.teldatro.api.notmaindevice

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback

class NotMainDeviceApi private constructor() : BaseApi() {
    companion object {
        /**
         * The lazy block runs once under a lock; renaming the JVM getter keeps it from clashing
         * with getInstance().
         */
        @get:JvmName("instanceValue") private val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { NotMainDeviceApi() }
        @JvmStatic
        fun getInstance(): NotMainDeviceApi {
            return instance
        }
    }

    /**
     * 获取互斥点检设备申请列表
     */
    fun getNotMainDeviceHistory(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.getFormParseRequest(
            "/teldatro-privilege/enterpriseLoginApply/getLoginApplyHistory", params,
            String::class.java, callback
        )
    }

    /**
     * 授权
     */
    fun authorizeLoginApply(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/teldatro-privilege/enterpriseLoginApply/authorizeLoginApply", params,
            String::class.java, callback
        )
    }

}
