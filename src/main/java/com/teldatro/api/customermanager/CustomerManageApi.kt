/*
 * Provides one lazily created instance that sends customer management requests through the
 * inherited httpRequestLoader. The list goes out as a form POST and the detail as a form GET, and
 * each hands its String result to the callback.
 */
package com.teldatro.api.customermanager

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback2

class CustomerManageApi private constructor() : BaseApi() {

    companion object {
        /**
         * SYNCHRONIZED creates the instance once, even with concurrent first calls. JvmName
         * renames the getter so it does not clash with getInstance() on the JVM.
         */
        @get:JvmName("instanceValue") private val instance: CustomerManageApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CustomerManageApi()
        }
        @JvmStatic
        fun getInstance(): CustomerManageApi = instance
    }

    fun getCustomerManagerList(params: OkHttpRequestParams?, callback: OnResponseCallback2<String>) {
        httpRequestLoader.postFormParseRequest("/mall/customerManagement/list", params, callback)
    }

    fun getCustomerManagerDetail(params: OkHttpRequestParams?, callback: OnResponseCallback2<String>) {
        httpRequestLoader.getFormParseRequest("/mall/customerManagement/detail", params, callback)
    }
}
