package com.teldatro.api

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams

open class BaseHttpParamsSet {
    companion object {
        /**
         * The set the current builder fills; Java subclasses assign it directly.
         */
        @JvmField
        var params: OkHttpRequestParams = OkHttpRequestParams()

        @JvmStatic
        fun getParams(): OkHttpRequestParams {
            return params
        }

        @JvmStatic
        fun setParams(params: OkHttpRequestParams) {
            this.params = params
        }

        @JvmStatic
        fun getBaseParams(): OkHttpRequestParams {
            // Each call replaces the shared params with a fresh instance, so params holds only the
            // latest one.
            params = OkHttpRequestParams()
            return params
        }

        @JvmStatic
        fun getBaseParams(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
            // The request is registered under the context's task key.
            params = OkHttpRequestParams(httpCycleContext)
            return params
        }
    }
}
