/*
 * Builds the base request object for tag calls, adding a token header only when the token is
 * non-empty, and keeps the latest one in a shared static field.
 */
package com.teldatro.api.electronictag

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams

open class BaseElectronicHttpParamsSet {

    companion object {
        @JvmStatic
        lateinit  var params: OkHttpRequestParams;

        fun getBaseParams(httpContext: HttpCycleContext?, token:String): OkHttpRequestParams {
            val p = OkHttpRequestParams(httpContext)
            if(!TextUtils.isEmpty(token)){
                p.addHeader("token",token)
            }
            params = p
            return p
        }
    }
}
