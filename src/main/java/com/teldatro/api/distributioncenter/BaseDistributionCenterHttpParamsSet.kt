/*
 * getBaseParams creates a new OkHttpRequestParams on each call, adds the cached user token as the
 * Ovo-Authorization header, and also stores it in the shared static params that subclass builders
 * then fill.
 */
package com.teldatro.api.distributioncenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.utils.LoginUtils

open class BaseDistributionCenterHttpParamsSet {

    companion object{

        @JvmStatic
        lateinit var params: OkHttpRequestParams

        fun getBaseParams(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
            params = OkHttpRequestParams(httpCycleContext)
            params.addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken())
            return params
        }
    }

}
