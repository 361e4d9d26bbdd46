/*
 * Fetches shelf pages and notice-log pages by POST, and detail records by GET, through the
 * httpRequestLoader inherited from BaseApi. Each call passes the model class the response is
 * parsed into. One instance is created lazily under a lock and reached through getInstance().
 */
package com.teldatro.api.problemaudit

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback
import com.teldatro.model.stockout.Shelf
import com.teldatro.model.stockout.Stockout
import com.teldatro.model.stockout.StockoutDetail

import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

class StockoutApi : BaseApi() {

    fun getShelfList(params: OkHttpRequestParams, callback: OnResponseCallback<Shelf>) {
        httpRequestLoader.postFormParseRequest("business-aicheck/api/aicheck/tDisplayShelf/page", params, Shelf::class.java, callback)
    }

    fun getStockoutList(params: OkHttpRequestParams, callback: OnResponseCallback<Stockout>) {
        httpRequestLoader.postFormParseRequest("business-aicheck/api/aicheck/zd/displayNotice/v1/pageNoticeLog", params, Stockout::class.java, callback)
    }

    fun getStockoutDetails(params: OkHttpRequestParams, callback: OnResponseCallback<StockoutDetail>) {

        httpRequestLoader.getFormParseRequest("business-aicheck/api/aicheck/zd/displayNotice/v1/getNoticeLog", params, StockoutDetail::class.java, callback)
    }

    /**
     * Uses the same GET call and StockoutDetail class as getStockoutDetails, but a different path.
     */
    fun getStockoutDetailsV2(params: OkHttpRequestParams, callback: OnResponseCallback<StockoutDetail>) {

        httpRequestLoader.getFormParseRequest("business-aicheck/api/aicheck/zd/displayLog/v2/detail", params, StockoutDetail::class.java, callback)
    }

    companion object {
        /**
         * Being private, the instance is reachable only through getInstance(); the getter rename
         * keeps its JVM name apart from that function.
         */
        @get:JvmName("instanceValue") private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            StockoutApi()
        }
        @JvmStatic
        fun getInstance(): StockoutApi = instance
    }
}
