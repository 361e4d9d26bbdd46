/*
 * Builds the parameters for each data-statistics request. Every builder starts from getBaseParams,
 * so the result carries the token header and is also left in the shared params field, then adds
 * form body fields. Dates get a time of day appended so a range covers whole days: a start of X
 * and an end of Y become "X 00:00:00" and "Y 23:59:59". The overview and ranking builders send
 * dates only for the custom type, while the trend builder sends them for every type except all.
 */
package com.teldatro.api.datastatistics

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams

object DataStatisticsParamsSet : BaseDataStatisticsHttpParamsSet() {


    /**
     * 设置获取数据统计概览请求所需参数
     * @param httpCycleContext 上下文
     * @param mStartTime 开始时间
     * @param mEndTime 结束时间
     */
    fun getDataStatisticsParams(httpCycleContext: HttpCycleContext, mTimeType: String, mStartTime: String, mEndTime: String, mStoreIds: String): OkHttpRequestParams {
        // params now holds a new set with only the token header.
        params = getBaseParams(httpCycleContext)
        // Only a custom range sends explicit bounds; for other types the server gets just the type
        // string.
        if (mTimeType == "custom") {
            params.addBodyParameter("startTime", "$mStartTime 00:00:00")
            params.addBodyParameter("endTime", "$mEndTime 23:59:59")
        }
        // The time type goes out as type in every case, and the store ids string is passed through
        // as given.
        params.addBodyParameter("type", mTimeType)
        params.addBodyParameter("storeIds", mStoreIds)

        return params
    }

    /**
     * 设置获取特权门店列表请求所需参数
     * @param httpCycleContext 上下文
     * @param keyWord 搜索关键字
     */
    fun getPrivilegeShopParams(httpCycleContext: HttpCycleContext, keyWord: String): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // Only the search word is added, with no time or store fields.
        params.addBodyParameter("key", keyWord)
        return params
    }


    /**
     * 设置获取趋势统计数据请求所需参数
     * @param httpCycleContext 上下文
     */
    fun getTrendDataParams(httpCycleContext: HttpCycleContext, mTimeType: String, mStartTime: String, mEndTime: String, mStoreIds: String, mTrendType: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // Unlike the other builders, bounds are sent for every type except all, custom or not.
        if (mTimeType != "all") {
            params.addBodyParameter("startTime", "$mStartTime 00:00:00")
            params.addBodyParameter("endTime", "$mEndTime 23:59:59")
        }
        params.addBodyParameter("storeIds", mStoreIds)
        // Here type carries the integer trend kind, and the time type string is not sent.
        params.addBodyParameter("type", mTrendType)
        return params
    }


    /**
     * 设置获取商品销售排行统计数据请求所需参数
     */
    fun getGoodsSalesDataParams(httpCycleContext: HttpCycleContext,mTimeType: String, mStartTime: String, mEndTime: String, mStoreIds: String,mGoodsSortKey:Int,mGoodsSortLifting:Int):OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        if (mTimeType == "custom") {
            params.addBodyParameter("startTime", "$mStartTime 00:00:00")
            params.addBodyParameter("endTime", "$mEndTime 23:59:59")
        }
        params.addBodyParameter("type", mTimeType)
        params.addBodyParameter("storeIds", mStoreIds)
        // Both sort fields are sent as the integers the caller gives.
        params.addBodyParameter("sortKey", mGoodsSortKey)
        params.addBodyParameter("sortLifting",mGoodsSortLifting)
        return params
    }

    /**
     * 设置获取门店销售排行统计数据请求所需参数
     */
    fun getShopSalesDataParams(httpCycleContext: HttpCycleContext,mTimeType: String, mStartTime: String, mEndTime: String, mStoreIds: String,mGoodsSortKey:Int,mGoodsSortLifting:Int):OkHttpRequestParams {
        // Same fields as getGoodsSalesDataParams; only the request it feeds differs.
        params = getBaseParams(httpCycleContext)
        if (mTimeType == "custom") {
            params.addBodyParameter("startTime", "$mStartTime 00:00:00")
            params.addBodyParameter("endTime", "$mEndTime 23:59:59")
        }
        params.addBodyParameter("type", mTimeType)
        params.addBodyParameter("storeIds", mStoreIds)
        params.addBodyParameter("sortKey", mGoodsSortKey)
        params.addBodyParameter("sortLifting",mGoodsSortLifting)
        return params
    }
}
