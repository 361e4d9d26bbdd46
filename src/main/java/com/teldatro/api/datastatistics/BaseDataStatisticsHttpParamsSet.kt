/*
 * Starts every data-statistics request: getBaseParams makes a new parameter set, adds the cached
 * login token as the Ovo-Authorization header, and keeps it in the shared params field.
 */
package com.teldatro.api.datastatistics

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.utils.LoginUtils

open class BaseDataStatisticsHttpParamsSet {

    companion object {
        //参数集合
        @JvmStatic
        lateinit var params: OkHttpRequestParams

        fun getBaseParams(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
            // Each call replaces the shared field. Reading params before the first call throws, as
            // it is lateinit.
            params = OkHttpRequestParams(httpCycleContext)
            //绑定token
            params.addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken())
            return params
        }
    }

}
