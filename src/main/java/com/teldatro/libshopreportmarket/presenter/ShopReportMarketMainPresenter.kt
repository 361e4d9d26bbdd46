/*
 * Sends a paper state change for the cached user's id, with no view or result callback.
 */
package com.teldatro.libshopreportmarket.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.shopreportmarket.ShopReportMarketApi
import com.teldatro.api.shopreportmarket.ShopReportMarketParamsSet
import com.teldatro.utils.LoginUtils

class ShopReportMarketMainPresenter {

    fun changeState(httpCycleContext: HttpCycleContext, action: Int) {
        // With no cached user or id, let yields null and changeState receives null params.
        ShopReportMarketApi.getInstance().changeState(LoginUtils.getCachedUser()?.id?.let { ShopReportMarketParamsSet.changePaperState(httpCycleContext, action, it.toInt()) }, null)
    }
}
