package com.teldatro.api.electronictag

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams

open class BaseElectronicHttpParamsSet {

    companion object {
        @JvmStatic
        lateinit  var params: OkHttpRequestParams;

        fun getBaseParams(httpContext: HttpCycleContext?, token:String): OkHttpRequestParams {
            params = OkHttpRequestParams(httpContext)
            if(!TextUtils.isEmpty(token)){
                params.addHeader("token",token)
            }
            return params
        }
    }
}
