/*
 * Fetches one page of PaperAIAnylzeBean items for a paper and forwards the outcome to an IAiView.
 * getAi builds the request with ShopReportMarketParamsSet.getPaperAi and hands it an
 * OnResponseCallback2. Each callback override calls its super first and then reports to the view.
 * A server-reported error becomes an empty list, while a transport failure becomes
 * getFailureResult.
 */
package com.teldatro.libshopreportmarket.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.shopreportmarket.ShopReportMarketApi
import com.teldatro.api.shopreportmarket.ShopReportMarketParamsSet
import com.teldatro.libshopreportmarket.iview.IAiView
import com.teldatro.model.shopreportmarket.PaperAIAnylzeList
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class AiPresenter : BaseMvpPresenter<IAiView>() {
    override fun initialize() {}

    /**
     * isRefresh is not sent and only travels back with the result. The parameter builder takes
     * pageNum before paperId, the reverse of this method's order.
     */
    fun getAi(httpCycleContext: HttpCycleContext, tag: Int, paperId: String, pageNum: Int, isRefresh: Boolean) {
        ShopReportMarketApi.getInstance().getPaperAi(ShopReportMarketParamsSet.getPaperAi(httpCycleContext, pageNum, paperId, tag), object : OnResponseCallback2<PaperAIAnylzeList>() {
            override fun onSuccess(paperAIAnylzeBeans: PaperAIAnylzeList?) {
                super.onSuccess(paperAIAnylzeBeans)
                try {
                    // A null body throws at !! and the catch only logs it, so the view gets no
                    // call. A null view skips delivery through ?. instead.
                    view?.getAiResult(paperAIAnylzeBeans!!.list, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getAiResult(emptyList(), isRefresh)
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
