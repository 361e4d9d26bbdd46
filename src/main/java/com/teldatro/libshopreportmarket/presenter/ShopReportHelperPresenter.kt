/*
 * Pages through PaperHelperBean entries and passes them to an IShopReportHelperView.
 * getPaperHistory sends only pageNum through getShopReportMarketHelperList to getShopPaperHelper.
 * isRefresh stays out of the request and is echoed back. The callback overrides call super first.
 * A server-side error gives an empty list, and a transport failure gives connectFailure.
 */
package com.teldatro.libshopreportmarket.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.shopreportmarket.ShopReportMarketApi
import com.teldatro.api.shopreportmarket.ShopReportMarketParamsSet
import com.teldatro.libshopreportmarket.iview.IShopReportHelperView
import com.teldatro.model.shopreportmarket.PaperHelperListBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ShopReportHelperPresenter : BaseMvpPresenter<IShopReportHelperView>() {
    override fun initialize() {
    }

    /**
     * Only pageNum shapes the request; no paper id or dataType is sent from here.
     */
    fun getPaperHistory(httpCycleContext: HttpCycleContext, pageNum: Int, isRefresh: Boolean) {
        ShopReportMarketApi.getInstance().getShopPaperHelper(ShopReportMarketParamsSet.getShopReportMarketHelperList(httpCycleContext, pageNum), object : OnResponseCallback2<PaperHelperListBean>() {
            override fun onSuccess(paperHelperListBean: PaperHelperListBean?) {
                super.onSuccess(paperHelperListBean)
                try {
                    // The view's parameter type allows null entries, so the list passes through
                    // unfiltered. A null body itself throws at !! and is only logged.
                    view?.getShopHelperListResult(paperHelperListBean!!.list, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // An empty result with isRefresh, not connectFailure, so only network-level
                    // failures reach connectFailure.
                    view?.getShopHelperListResult(emptyList(), isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.connectFailure()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }


}
