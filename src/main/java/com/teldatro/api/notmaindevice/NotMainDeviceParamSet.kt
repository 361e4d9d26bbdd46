/*
 * Builds form-body params for the device-login-apply requests: each function swaps the object's
 * shared params field for fresh base params, adds its fields and returns it, so callers should
 * keep the returned object rather than read the field.
 */
package com.teldatro.api.notmaindevice

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet

object NotMainDeviceParamSet : BaseHttpParamsSet() {

    /**
     * 获取申请列表
     * @param httpCycleContext HttpCycleContext
     * @param authorizeStatus String
     * @param pageNum Int
     * @param pageSize Int
     * @return OkHttpRequestParams
     */
    fun notMainDeviceHistory(
        httpCycleContext: HttpCycleContext,
        authorizeStatus: String,
        pageNum: Int,
        pageSize: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // All three values are always sent; paging is not range-checked here, so a zero or
        // negative page goes to the server as given.
        params.addBodyParameter("authorizeStatus", authorizeStatus)
        params.addBodyParameter("pageNum", pageNum)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

    /**
     * applyId 申请记录id
     * authorizeResult 授权结果
     */
    fun authorizeLoginApplyParams(
        context: HttpCycleContext,
        applyId: Int,
        authorizeResult: Int
    ): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("applyId", applyId)
        params.addBodyParameter("authorizeResult", authorizeResult)
        return params
    }
}
