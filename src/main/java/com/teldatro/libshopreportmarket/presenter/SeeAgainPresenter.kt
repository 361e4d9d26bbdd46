/*
 * Loads one page of PaperSeeBean items for a paper and sends them to an ISeeAgainView.
 * getPaperSeeList passes dataType, paperId and pageNum to getPaperSee. The callback's overrides
 * call super first and then report to the view. isRefresh is not sent and only travels back with
 * the result. A server-reported error yields an empty page, and a transport failure calls
 * getFailureResult.
 */
package com.teldatro.libshopreportmarket.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.shopreportmarket.ShopReportMarketApi
import com.teldatro.api.shopreportmarket.ShopReportMarketParamsSet
import com.teldatro.libshopreportmarket.iview.ISeeAgainView
import com.teldatro.model.shopreportmarket.PaperSeeList
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class SeeAgainPresenter : BaseMvpPresenter<ISeeAgainView>() {
    override fun initialize() {

    }

    /**
     * dataType, paperId and pageNum go to the builder in the same order as this method's
     * parameters.
     */
    fun getPaperSeeList(httpCycleContext: HttpCycleContext, dataType: Int, paperId: String, pageNum: Int, isRefresh: Boolean) {
        ShopReportMarketApi.getInstance().getPaperSee(ShopReportMarketParamsSet.getPaperSee(httpCycleContext, dataType, paperId, pageNum), object : OnResponseCallback2<PaperSeeList>() {

            override fun onSuccess(paperSeeBeans: PaperSeeList?) {
                super.onSuccess(paperSeeBeans)
                try {
                    // If the body is null, !! throws and the catch logs it; no view method runs.
                    view?.getSeeAgainResult(paperSeeBeans!!.list, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // Reports an empty page rather than a failure, carrying the caller's
                    // isRefresh.
                    view?.getSeeAgainResult(emptyList(), isRefresh)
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
