/*
 * Builds a new OkHttpRequestParams for the given context, adds LoginUtils.getCachedUserToken() as
 * the Ovo-Authorization header, and stores it in the shared static params field before returning
 * it.
 */
package com.teldatro.api.customermanager

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.utils.LoginUtils

open class BaseCustomerManageHttpParamsSet {
    companion object {

        @JvmStatic
        lateinit var params: OkHttpRequestParams

        fun getBaseParams(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
            params = OkHttpRequestParams(httpCycleContext)
            params.addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken())
            return params
        }

    }
}
