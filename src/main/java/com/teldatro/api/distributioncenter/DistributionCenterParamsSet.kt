/*
 * Parameters for DistributionCenterApi are built here. Each builder takes token-bearing params
 * from getBaseParams, which also become the shared params, and then adds a time type, a day range
 * and, for the list calls, sort fields.
 */
package com.teldatro.api.distributioncenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams

object DistributionCenterParamsSet : BaseDistributionCenterHttpParamsSet(){

    fun getOverViewDataParams(httpCycleContext: HttpCycleContext, mTimeType: String, mStartTime: String, mEndTime: String): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // Only type "3" sends bounds. A start of X and an end of Y become "X 00:00:00" and "Y
        // 23:59:59", so both whole days are included; other types send type alone.
        if (mTimeType == "3") {
            // 是自定义时间
            params.addBodyParameter("startTime", "$mStartTime 00:00:00")
            params.addBodyParameter("endTime", "$mEndTime 23:59:59")

        }
        params.addBodyParameter("type", mTimeType)
        return params
    }

    fun getDistributionGoodsDataParams(httpCycleContext: HttpCycleContext, mTimeType: String, mStartTime: String, mEndTime: String, mSortKey: String, mSortLifting: String): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // Unlike the overview builder, this one always sends both bounds, whatever the type.
        params.addBodyParameter("type", mTimeType)
        params.addBodyParameter("startTime", "$mStartTime 00:00:00")
        params.addBodyParameter("endTime", "$mEndTime 23:59:59")
        // sortKey and sortLifting are passed through unchecked, so their allowed values are set by
        // the server.
        params.addBodyParameter("sortKey", mSortKey)
        params.addBodyParameter("sortLifting", mSortLifting)

        return params
    }

    fun getDistributionDistributorDataParams(httpCycleContext: HttpCycleContext, mTimeType: String, mStartTime: String, mEndTime: String, mSortKey: String, mSortLifting: String): OkHttpRequestParams  {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("type", mTimeType)
        params.addBodyParameter("startTime", "$mStartTime 00:00:00")
        params.addBodyParameter("endTime", "$mEndTime 23:59:59")
        params.addBodyParameter("sortKey", mSortKey)
        params.addBodyParameter("sortLifting", mSortLifting)

        return params
    }
}
