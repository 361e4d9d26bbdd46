/*
 * A singleton sends the distribution center statistics requests. Each method forwards the caller's
 * params and a typed callback to getFormParseRequest with a fixed path, and the callback's model
 * type chooses what the response is delivered as. These paths start with a slash, unlike the
 * DistributeOrderApi paths.
 */
package com.teldatro.api.distributioncenter

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback
import com.teldatro.model.distributioncenter.DistributionCenterOverViewModel
import com.teldatro.model.distributioncenter.DistributionDistributorModel
import com.teldatro.model.distributioncenter.DistributionGoodsModel

class DistributionCenterApi private constructor() : BaseApi() {

    companion object {

        /**
         * The lazy is synchronized, so exactly one instance is created. The JvmName avoids a JVM
         * getter clash with getInstance.
         */
        @get:JvmName("instanceValue") private val instance: DistributionCenterApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DistributionCenterApi()
        }
        @JvmStatic
        fun getInstance(): DistributionCenterApi = instance
    }

    fun getOverViewData(params: OkHttpRequestParams?, callback: OnResponseCallback<DistributionCenterOverViewModel>) {
        // The response is parsed into the declared model.
        httpRequestLoader.getFormParseRequest("/mall/distributionCenter/getDistributorOverviewByTime", params, callback)
    }

    /**
     * The params are expected to carry sortKey and sortLifting, as built by the matching
     * DistributionCenterParamsSet builder.
     */
    fun getDistributionGoodsData(params: OkHttpRequestParams?, callback: OnResponseCallback<DistributionGoodsModel>){
        httpRequestLoader.getFormParseRequest("/mall/distributionCenter/getDistributionGoodsListByTime", params, callback)
    }

    fun getDistributionDistributorData(params: OkHttpRequestParams?, callback: OnResponseCallback<DistributionDistributorModel>){
        httpRequestLoader.getFormParseRequest("/mall/distributionCenter/getDistributiorListByTime", params, callback)
    }

}
