/*
 * Singleton client for the credit endpoints under /loan/template. Each method joins the base URL
 * from NewAddressUtils.getNewServerUrl(11) with a fixed path. It then passes the caller's prebuilt
 * parameters and a String-typed callback to httpRequestLoader.getFormParseRequest, so all five
 * calls share one server base and one request style.
 */
package com.teldatro.api.credit

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback
import com.teldatro.utils.NewAddressUtils
import kotlin.jvm.JvmStatic

class CreditApi private constructor(): BaseApi() {

    companion object {

        /**
         * The instance is created on first access under a lock, so concurrent first calls still
         * see a single instance. The JvmName gives this private getter a JVM name distinct from
         * getInstance() to avoid a signature clash.
         */
        @get:JvmName("instanceValue") private val instance: CreditApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CreditApi()
        }
        @JvmStatic
        fun getInstance(): CreditApi = instance
    }

    fun getModuleScore(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest(NewAddressUtils.getNewServerUrl(11) + "/loan/template/getSixScore", params, callback)
    }

    fun getSubModule(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest(NewAddressUtils.getNewServerUrl(11) + "/loan/template/getSubmoduleIsUsedDtoList", params, callback)
    }

    fun getApplyStatus(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest(NewAddressUtils.getNewServerUrl(11) + "/loan/template/getApplyState", params, callback)
    }

    fun applyCredit(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest(NewAddressUtils.getNewServerUrl(11) + "/loan/template/saveApply", params, callback)
    }

    fun getPropertyList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest(NewAddressUtils.getNewServerUrl(11) + "/loan/template/getSubmodulePropertyList", params, callback)
    }
}
