/*
 * Loads the PaperAnalysisBean list page by page and hands it to an IShopReportAnalysisView.
 * getAnalysisList sends only pageNum through getShopReportMarketAnalysisList, so no paper id or
 * type narrows the request. Each override calls super first. A server-side error becomes an empty
 * page with the caller's isRefresh, and a transport failure becomes webConnectFailure.
 */
package com.teldatro.libshopreportmarket.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.shopreportmarket.ShopReportMarketApi
import com.teldatro.api.shopreportmarket.ShopReportMarketParamsSet
import com.teldatro.libshopreportmarket.iview.IShopReportAnalysisView
import com.teldatro.model.shopreportmarket.PaperAnalysisListBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ShopReportAnalysisPresenter : BaseMvpPresenter<IShopReportAnalysisView>() {
    override fun initialize() {
    }

    /**
     * isRefresh is never sent; it is echoed so the view receives it alongside the page for
     * pageNum.
     */
    fun getAnalysisList(httpCycleContext: HttpCycleContext, pageNum: Int, isRefresh: Boolean) {
        ShopReportMarketApi.getInstance().getShopPaperAnalysis(ShopReportMarketParamsSet.getShopReportMarketAnalysisList(httpCycleContext, pageNum), object : OnResponseCallback2<PaperAnalysisListBean>() {
            override fun onSuccess(paperAnalysisBeans: PaperAnalysisListBean?) {
                super.onSuccess(paperAnalysisBeans)
                try {
                    // A null body throws at !! inside the try, so the catch logs it and the view
                    // receives nothing.
                    view?.getShopPaperAnalysisResult(paperAnalysisBeans!!.list, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getShopPaperAnalysisResult(emptyList(), isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    // Only transport failures reach this view callback; server errors were already
                    // reported as an empty list.
                    view?.webConnectFailure()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }


}
