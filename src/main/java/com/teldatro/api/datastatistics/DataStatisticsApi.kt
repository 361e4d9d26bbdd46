/*
 * Sends the data-statistics requests to fixed server paths through one lazily created instance.
 * Each method passes its path, the given parameters and the callback to the inherited
 * httpRequestLoader.getFormParseRequest. DataStatisticsParamsSet has a matching builder for each
 * method. The overview, privilege-store and trend calls take typed OnResponseCallback results,
 * while the two ranking calls use OnResponseStringCallback.
 */
package com.teldatro.api.datastatistics

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.model.datastatistics.DataStatisticsOverView
import com.teldatro.model.datastatistics.PrivilegeShopModel
import com.teldatro.model.datastatistics.TrendModel

class DataStatisticsApi private constructor() : BaseApi() {
    companion object {
        /**
         * The synchronized lazy delegate builds the singleton once, even under concurrent first
         * calls. The JvmName stops the generated getter from clashing with the public
         * getInstance() below.
         */
        @get:JvmName("instanceValue") private val instance: DataStatisticsApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DataStatisticsApi()
        }
        @JvmStatic
        fun getInstance(): DataStatisticsApi = instance
    }

    /**
     * 获取数据统计概览
     * @param okHttpRequestParams 请求所需参数
     * @param callback 请求回调
     */
    fun getOverViewData(okHttpRequestParams: OkHttpRequestParams?, callback: OnResponseCallback<DataStatisticsOverView>) {
        // Parameters may be null; path, params and callback are handed on unchanged.
        httpRequestLoader.getFormParseRequest("/mall/dataStatistics/getOverview", okHttpRequestParams, callback)
    }

    /**
     * 获取特权门店列表
     * @param okHttpRequestParams 请求所需参数
     * @param callback 请求回调
     */
    fun getPrivilegeShop(okHttpRequestParams: OkHttpRequestParams?, callback: OnResponseCallback<PrivilegeShopModel>) {
        // Uses the store-list path; it pairs with getPrivilegeShopParams, which sends only the key
        // search word.
        httpRequestLoader.getFormParseRequest("/mall/store/getStoreList", okHttpRequestParams, callback)
    }

    /**
     * 获取趋势数据
     * @param okHttpRequestParams 请求所需参数
     * @param callback 请求回调
     */
    fun getTrendData(okHttpRequestParams: OkHttpRequestParams?, callback: OnResponseCallback<TrendModel>) {
        // Pairs with getTrendDataParams, where type carries the trend kind rather than the time
        // type.
        httpRequestLoader.getFormParseRequest("/mall/dataStatistics/getTrendBoard", okHttpRequestParams, callback)
    }

    /**
     * 获取分析数据-商品销售
     * @param okHttpRequestParams 请求所需参数
     * @param callback 请求回调
     */
    fun getGoodsSalesData(okHttpRequestParams: OkHttpRequestParams?,callback: OnResponseStringCallback) {
        // The ranking result reaches the callback as a raw string rather than a parsed model.
        httpRequestLoader.getFormParseRequest("/mall/dataStatistics/getGoodsRankingList", okHttpRequestParams, callback)
    }

    /**
     * 获取分析数据-门店排行
     * @param okHttpRequestParams 请求所需参数
     * @param callback 请求回调
     */
    fun getShopSalesData(okHttpRequestParams: OkHttpRequestParams?, callback: OnResponseStringCallback) {
        // Its parameters come from getShopSalesDataParams, which sends the same fields as the
        // goods ranking builder.
        httpRequestLoader.getFormParseRequest("/mall/dataStatistics/getStoreRankingList", okHttpRequestParams, callback)
    }

}
