/*
 * A process-wide singleton sends the distributor order and subordinate requests. Each method
 * passes the caller's params and a String callback to the inherited httpRequestLoader's
 * getFormParseRequest under a fixed relative path, and the outcome arrives only through that
 * callback. The methods keep no state between calls, so they can be called in any order.
 */
package com.teldatro.api.distributeorder

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback

class DistributeOrderApi private constructor() : BaseApi() {

    companion object {

        /**
         * The synchronized lazy builds the object once, on first access, even under concurrent
         * first calls; the JvmName renames the generated getter so it does not clash on the JVM
         * with the getInstance function below.
         */
        @get:JvmName("instanceValue") private val instance: DistributeOrderApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DistributeOrderApi()
        }
        /**
         * JvmStatic lets Java callers write DistributeOrderApi.getInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun getInstance(): DistributeOrderApi = instance
    }

    fun getDistributeData(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest("mall/distributorApp/getUserGold", params, callback)
    }


    fun getDistributeOrderCount(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest("mall/distributorApp/geMytDistributionOrderNum", params, callback)
    }

    fun getDistributeOrderPage(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest("mall/distributorApp/getDistributorOrderCPage", params, callback)
    }

    fun distributeDataKanBan(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest("mall/distributorApp/getDataKanban", params, callback)
    }

    fun getDistributeOrderPageRealTime(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest("mall/distributorApp/getRealTimeOrderToday", params, callback)
    }

    fun getSubOrdinateCount(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest("mall/distributorApp/getMySubordinateNum", params, callback)
    }

    /**
     * The one and two lists use separate endpoints, so the level is chosen by the method called
     * rather than by a request field.
     */
    fun getSubOrdinateOneList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest("mall/distributorApp/getOneSonList", params, callback)
    }

    fun getSubOrdinateTwoList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest("mall/distributorApp/getSecondSonList", params, callback)
    }
}
