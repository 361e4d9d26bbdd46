package com.teldatro.api

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams

open class BaseHttpParamsSet {
    companion object {
        lateinit var params: OkHttpRequestParams

        @JvmStatic
        fun getBaseParams(): OkHttpRequestParams {
            // Each call replaces the shared params with a fresh instance, so params holds only the
            // latest one.
            params = OkHttpRequestParams()
            return params
        }

        @JvmStatic
        fun getBaseParams(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
            params = OkHttpRequestParams()
            return params
        }
    }
}
