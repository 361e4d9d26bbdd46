/*
 * Builds fresh params tied to the given cycle context, adds the cached login token as the
 * Ovo-Authorization header, and keeps the result in a shared field.
 */
package com.teldatro.api.saleordermanage

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.utils.LoginUtils

open class BaseOrderManageHttpParamsSet{
    companion object {

        /**
         * Because this is lateinit, reading it before getBaseParams has run throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var params : OkHttpRequestParams

        fun getBaseParams(httpCycleContext : HttpCycleContext?):OkHttpRequestParams{
            params = OkHttpRequestParams(httpCycleContext)

            params.addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken())
            return params
        }
    }
}
