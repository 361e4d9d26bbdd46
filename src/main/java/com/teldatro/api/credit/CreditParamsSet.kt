/*
 * Builds form-encoded request parameters for the credit endpoints. Each builder replaces the
 * inherited params field with fresh base parameters from getBaseParams, sets the Content-Type
 * header to application/x-www-form-urlencoded, adds its body fields and returns that object. The
 * ids pass through unchanged, while every storeName is first percent-encoded as UTF-8.
 */
package com.teldatro.api.credit

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

object CreditParamsSet : BaseHttpParamsSet() {


    /**
     * The declared exception comes from URLEncoder.encode; Java requires every runtime to support
     * UTF-8, so it is not expected here in practice.
     */
    @Throws(UnsupportedEncodingException::class)
    fun getModuleScoreList(httpCycleContext: HttpCycleContext, storeName: String): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addHeader("Content-Type","application/x-www-form-urlencoded")
        // URLEncoder applies form encoding, so a name like Main Store becomes Main+Store and
        // non-ASCII characters become UTF-8 percent escapes before being added.
        params.addBodyParameter("storeName", URLEncoder.encode(storeName, "UTF-8"))
        return params
    }

    fun getSubModuleList(httpCycleContext: HttpCycleContext, departmentId: String,moduleId:String): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addHeader("Content-Type","application/x-www-form-urlencoded")
        params.addBodyParameter("departmentId", departmentId)
        params.addBodyParameter("moduleId", moduleId)
        return params
    }

    @Throws(UnsupportedEncodingException::class)
    fun getApplyStatus(httpCycleContext: HttpCycleContext, propertyModuleId: String, propertySubmoduleId: String, storeName: String): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addHeader("Content-Type","application/x-www-form-urlencoded")
        params.addBodyParameter("propertyModuleId", propertyModuleId)
        params.addBodyParameter("propertySubmoduleId", propertySubmoduleId)
        params.addBodyParameter("storeName", URLEncoder.encode(storeName, "UTF-8"))
        return params
    }

    fun applyCredit(httpCycleContext: HttpCycleContext, propertyModuleId: String, propertySubmoduleId: String, storeId: String): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addHeader("Content-Type","application/x-www-form-urlencoded")
        params.addBodyParameter("propertyModuleId", propertyModuleId)
        params.addBodyParameter("propertySubmoduleId", propertySubmoduleId)
        // This builder identifies the store by storeId, which is added as given without URL
        // encoding, unlike the storeName builders.
        params.addBodyParameter("storeId", storeId)
        return params
    }

    @Throws(UnsupportedEncodingException::class)
    fun getPropertyList(httpCycleContext: HttpCycleContext, propertyModuleId: String, propertySubmoduleId: String, storeName: String): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addHeader("Content-Type","application/x-www-form-urlencoded")
        params.addBodyParameter("propertyModuleId", propertyModuleId)
        params.addBodyParameter("propertySubmoduleId", propertySubmoduleId)
        params.addBodyParameter("storeName", URLEncoder.encode(storeName, "UTF-8"))
        return params
    }
}
