/*
 * Request parameters are built here for the distributor order calls. Each builder gets fresh
 * params from getBaseParams, stores them in the inherited shared params field, sets a
 * form-urlencoded Content-Type header, adds its body fields and returns the object. Every call
 * replaces the shared reference, so callers should keep the returned object rather than read
 * params later.
 */
package com.teldatro.api.distributeorder

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.saleordermanage.BaseOrderManageHttpParamsSet

object DistributeOrderParamsSet : BaseOrderManageHttpParamsSet() {

    fun getDistributeDataParams(httpCycleContext: HttpCycleContext): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params!!.addHeader("Content-Type", "application/x-www-form-urlencoded")
        return params as OkHttpRequestParams
    }

    /**
     * The context may be null here, and it is passed on to getBaseParams unchanged.
     */
    fun getDistributeOrderCountParams(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params!!.addHeader("Content-Type", "application/x-www-form-urlencoded")
        return params as OkHttpRequestParams
    }

    fun getDistributeOrderPageParams(httpCycleContext: HttpCycleContext?, settledStatus: Int, pageNumber: Int, pageSize: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params!!.addHeader("Content-Type", "application/x-www-form-urlencoded")
        // A settledStatus of -1 leaves the field out. For example, (-1, 1, 20) sends only
        // pageNumber=1 and pageSize=20, while (0, 1, 20) also sends settledStatus=0.
        if (settledStatus != -1) {
            params!!.addBodyParameter("settledStatus", settledStatus)
        }
        params!!.addBodyParameter("pageNumber", pageNumber)
        params!!.addBodyParameter("pageSize", pageSize)

        return params as OkHttpRequestParams
    }

    /**
     * startTime and endTime go out exactly as given, with no time-of-day suffix added, unlike the
     * distribution center builders.
     */
    fun distributeDataKanBanParams(httpCycleContext: HttpCycleContext, type: Int, startTime: String, endTime: String): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params!!.addHeader("Content-Type", "application/x-www-form-urlencoded")
        params!!.addBodyParameter("type", type)
        params!!.addBodyParameter("startTime", startTime)
        params!!.addBodyParameter("endTime", endTime)

        return params as OkHttpRequestParams
    }

    fun getDistributeOrderPageRealTimeParams(httpCycleContext: HttpCycleContext, pageNumber: Int, pageSize: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params!!.addHeader("Content-Type", "application/x-www-form-urlencoded")
        params!!.addBodyParameter("pageNumber", pageNumber)
        params!!.addBodyParameter("pageSize", pageSize)

        return params as OkHttpRequestParams
    }

    fun getSubOrdinateCountParams(httpCycleContext: HttpCycleContext): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params!!.addHeader("Content-Type", "application/x-www-form-urlencoded")
        return params as OkHttpRequestParams
    }

    /**
     * This builds the same fields as getSubOrdinateListTwoParams, so which subordinate level is
     * returned depends only on which DistributeOrderApi method receives these params.
     */
    fun getSubOrdinateListOneParams(httpCycleContext: HttpCycleContext?, pageNumber: Int, pageSize: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params!!.addHeader("Content-Type", "application/x-www-form-urlencoded")
        params!!.addBodyParameter("pageNumber", pageNumber)
        params!!.addBodyParameter("pageSize", pageSize)
        return params as OkHttpRequestParams
    }

    fun getSubOrdinateListTwoParams(httpCycleContext: HttpCycleContext?, pageNumber: Int, pageSize: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params!!.addHeader("Content-Type", "application/x-www-form-urlencoded")
        params!!.addBodyParameter("pageNumber", pageNumber)
        params!!.addBodyParameter("pageSize", pageSize)
        return params as OkHttpRequestParams
    }
}
