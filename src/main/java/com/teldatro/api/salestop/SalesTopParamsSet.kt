/*
 * Builds the form parameters for the sales ranking request: base parameters for the given cycle
 * context, plus department ids, a start and end time, and paging values.
 */
package com.teldatro.api.salestop

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet

object SalesTopParamsSet : BaseHttpParamsSet() {
    fun getSalesTopList(httpCycleContext: HttpCycleContext?, pageNumber: Int, pageSize: Int, startTime: String, endTime: String, deptIds: String): OkHttpRequestParams {
        // The inherited params field is reassigned on every call, and that same object is returned
        // after the five additions.
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("deptIds", deptIds)
        params.addBodyParameter("startTime", startTime)
        params.addBodyParameter("endTime", endTime)
        params.addBodyParameter("pageNum", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }
}
