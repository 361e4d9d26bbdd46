/*
 * Requests one page of PaperPushBean entries for a paper and reports it to an IDetailTimeView.
 * getTimeAxis passes dataType, paperId and pageNum to getPaperTimeAxis through an
 * OnResponseCallback2 whose overrides call super first. A server-reported error is delivered as an
 * empty page with the same isRefresh. A transport failure calls getFailureResult instead.
 */
package com.teldatro.libshopreportmarket.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.shopreportmarket.ShopReportMarketApi
import com.teldatro.api.shopreportmarket.ShopReportMarketParamsSet
import com.teldatro.libshopreportmarket.iview.IDetailTimeView
import com.teldatro.model.shopreportmarket.PaperPushList
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class DetailTimePresenter : BaseMvpPresenter<IDetailTimeView>() {
    override fun initialize() {

    }

    /**
     * paperId is nullable here, unlike the other presenters, and goes to getPaperTimeAxis
     * unchanged. isRefresh stays out of the request.
     */
    fun getTimeAxis(httpCycleContext: HttpCycleContext, dataType: Int, paperId: String?, pageNum: Int, isRefresh: Boolean) {
        ShopReportMarketApi.getInstance().getPaperTimeAxis(ShopReportMarketParamsSet.getPaperTimeAxis(httpCycleContext, dataType, paperId, pageNum), object : OnResponseCallback2<PaperPushList>() {
            override fun onSuccess(paperPushList: PaperPushList?) {
                super.onSuccess(paperPushList)
                try {
                    // A null body throws at !! and is only logged, leaving the view without any
                    // result.
                    view?.getTimeAxisResult(paperPushList!!.list, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // An empty page rather than getFailureResult, so the view treats a server
                    // error like a page with no entries.
                    view?.getTimeAxisResult(emptyList(), isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getFailureResult()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

}
