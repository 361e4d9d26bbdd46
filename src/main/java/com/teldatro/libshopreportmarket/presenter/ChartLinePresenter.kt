/*
 * Loads line-chart points for a paper and passes them, with the response's lastTime, to an
 * IChartLineView. Both public methods send the same getPaperLine request built from dataType,
 * paperId and tap. They differ only in whether the result goes to getReadPointListResult or
 * getSharePointListResult. Each callback override calls its super before touching the view. A
 * server error and a transport failure both reach the view as an empty string and an empty list,
 * not as a distinct signal.
 */
package com.teldatro.libshopreportmarket.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.shopreportmarket.ShopReportMarketApi
import com.teldatro.api.shopreportmarket.ShopReportMarketParamsSet
import com.teldatro.libshopreportmarket.iview.IChartLineView
import com.teldatro.model.shopreportmarket.PaperPointList
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ChartLinePresenter : BaseMvpPresenter<IChartLineView>() {
    override fun initialize() {}

    /**
     * 获取阅读概览
     */
    fun getPaperReadLine(httpCycleContext: HttpCycleContext, dataType: Int, paperId: String, tap: Int) {
        // For the same arguments this request is identical to getPaperShareLine's, so the data
        // returned depends only on the dataType, paperId and tap the caller passes.
        ShopReportMarketApi.getInstance().getPaperLine(ShopReportMarketParamsSet.getPaperLineChart(httpCycleContext, dataType, paperId, tap), object : OnResponseCallback2<PaperPointList>() {
            override fun onSuccess(paperPointList: PaperPointList?) {
                super.onSuccess(paperPointList)
                try {
                    // A null response throws at the first !!, which the catch logs, so no view
                    // method runs at all.
                    view?.getReadPointListResult(paperPointList!!.lastTime, paperPointList!!.list)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // onSuccessError and onFailure deliver the same empty values here, so the view
                    // sees identical input for a server error and for a transport failure.
                    view?.getReadPointListResult("", emptyList())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getReadPointListResult("", emptyList())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 获取分享中转概览
     */
    fun getPaperShareLine(httpCycleContext: HttpCycleContext, dataType: Int, paperId: String, tap: Int) {
        // This is the same endpoint and parameter builder as getPaperReadLine; only the view
        // callback below differs.
        ShopReportMarketApi.getInstance().getPaperLine(ShopReportMarketParamsSet.getPaperLineChart(httpCycleContext, dataType, paperId, tap), object : OnResponseCallback2<PaperPointList>() {
            override fun onSuccess(paperPointList: PaperPointList?) {
                super.onSuccess(paperPointList)
                try {
                    // As in the read variant, a null body ends at the catch and the view is not
                    // called.
                    view?.getSharePointListResult(paperPointList!!.lastTime, paperPointList!!.list)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // Errors use lastTime "" and an empty list, matching the read chart's error
                    // handling.
                    view?.getSharePointListResult("", emptyList())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getSharePointListResult("", emptyList())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }


}
