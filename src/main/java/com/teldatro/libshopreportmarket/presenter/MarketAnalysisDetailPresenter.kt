/*
 * Fetches one paper's PaperAnalysisBean by id and gives it to an IMarketAnalysisDetailView. Only
 * onSuccess is overridden, so server errors and transport failures go only to
 * OnResponseCallback2's own handlers. The view gets no call for them.
 */
package com.teldatro.libshopreportmarket.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.shopreportmarket.ShopReportMarketApi
import com.teldatro.api.shopreportmarket.ShopReportMarketParamsSet
import com.teldatro.libshopreportmarket.iview.IMarketAnalysisDetailView
import com.teldatro.model.shopreportmarket.PaperAnalysisBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MarketAnalysisDetailPresenter : BaseMvpPresenter<IMarketAnalysisDetailView>() {
    override fun initialize() {}

    fun getPaperDetail(httpCycleContext: HttpCycleContext, paperId: String) {
        ShopReportMarketApi.getInstance().getPaperDetailById(ShopReportMarketParamsSet.getPaperDetail(httpCycleContext, paperId), object : OnResponseCallback2<PaperAnalysisBean>() {
            override fun onSuccess(bean: PaperAnalysisBean?) {
                super.onSuccess(bean)
                try {
                    // A null bean throws at !!, which is caught and logged, so the view again
                    // receives nothing.
                    view?.getDetailResult(bean!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    }

}
