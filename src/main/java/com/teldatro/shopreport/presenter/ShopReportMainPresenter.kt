/*
 * Presenter for the report home screen: it fetches the user's search history and stores it in the
 * shared ShopReportCache singleton, without calling the view. Only success is handled, so a failed
 * request leaves the cached history as it was.
 */
package com.teldatro.shopreport.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.shopreport.ShopReportApi
import com.teldatro.model.shopreport.ShopReportHistoryBean
import com.teldatro.shopreport.cache.ShopReportCache
import com.teldatro.shopreport.iview.IShopReportMainView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * des : 店铺简报首页 主视图
 */
class ShopReportMainPresenter : BaseMvpPresenter<IShopReportMainView>() {

    fun getShopPaperSearchHistory(httpCycleContext: HttpCycleContext?){
        ShopReportApi.getInstance().getShopPaperSearchHistory(
            BaseHttpParamsSet.getBaseParams(httpCycleContext),
            object : OnResponseCallback2<List<ShopReportHistoryBean>>() {
                override fun onSuccess(data: List<ShopReportHistoryBean>?) {
                    super.onSuccess(data)
                    // A null response is stored as null and replaces any history cached before.
                    ShopReportCache.instance.historyList = data as MutableList<ShopReportHistoryBean>?
                }
            })
    }

    /**
     * Empty, as BaseMvpPresenter requires; there is nothing to set up.
     */
    override fun initialize() {

    }
}
