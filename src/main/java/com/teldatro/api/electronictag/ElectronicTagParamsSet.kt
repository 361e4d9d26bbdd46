/*
 * Builds a tag request whose body is the given JSON string on top of the token-bearing base
 * object, and stores it in the shared params field.
 */
package com.teldatro.api.electronictag

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams

object ElectronicTagParamsSet : BaseElectronicHttpParamsSet() {

    fun tagRequestParam(httpCycleContext: HttpCycleContext?, initJson:String,token: String): OkHttpRequestParams {
        params = BaseElectronicHttpParamsSet.getBaseParams(httpCycleContext,token)
        params.applicationStringJson(initJson)
        return params
    }

}
