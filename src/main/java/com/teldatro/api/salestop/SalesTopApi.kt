/*
 * Singleton client with one call, which posts caller-built form parameters to the department sales
 * ranking path through the inherited httpRequestLoader. The String callback receives the result.
 */
package com.teldatro.api.salestop

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback

class SalesTopApi private constructor() : BaseApi() {
    /**
     * 获取部门分店销售排行
     */
    fun getSalesShopTopList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest(
                "/shopweb-ipos/sales/getDepartmentSalesRanking",
                params, callback)
    }

    companion object {
        /**
         * Built on first access under a lock, so every getInstance call returns this same object.
         */
        @get:JvmName("instanceValue") private val instance: SalesTopApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SalesTopApi()
        }
        @JvmStatic
        fun getInstance(): SalesTopApi = instance
    }

}
