/*
 * Sends a shop report to the server and fetches one report's details, passing each successful
 * response to IShopReportCreateView. Only onSuccess is overridden in both methods, so on an error
 * the view receives no call.
 */
package com.teldatro.shopreport.presenter

import android.app.Activity

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.shopreport.ShopReportApi
import com.teldatro.api.shopreport.ShopReportParamsSet
import com.teldatro.model.shopreport.ShopPaperModel
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.shopreport.iview.IShopReportCreateView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ShopReportCreatePresenter : BaseMvpPresenter<IShopReportCreateView>() {

    override fun initialize() {

    }

    fun saveShopPaper(httpCycleContext: HttpCycleContext?, mReportModel: ShopReportListModel?, isDraft: Boolean) {

        // The whole report model is serialized with fastjson as the request payload. isDraft is
        // not sent; it is echoed back to the view with the original model and the server's
        // ShopPaperModel.
        ShopReportApi.getInstance().saveShopPaper(ShopReportParamsSet.saveShopPaper(httpCycleContext, JSON.toJSONString(mReportModel)), object : OnResponseCallback2<ShopPaperModel>() {

            override fun onSuccess(model: ShopPaperModel?) {
                super.onSuccess(model)
                // An exception thrown by the view is printed and swallowed here.
                try {
                    view?.saveShopReportResult(mReportModel, model, isDraft)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }


        })
    }

    fun selectShopPaperDetails(activity: Activity, httpCycleContext: HttpCycleContext, paperId: String) {
        // Unlike saveShopPaper, the callback is built with the activity. The returned model,
        // possibly null, goes straight to the view.
        ShopReportApi.getInstance().selectShopPaperDetails(ShopReportParamsSet.deleteShopPaperById(httpCycleContext, paperId), object : OnResponseCallback2<ShopReportListModel>(activity) {
            override fun onSuccess(data: ShopReportListModel?) {
                super.onSuccess(data)
                try {
                    view?.selectShopPaperDetailsResult(data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
