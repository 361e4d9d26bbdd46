/*
 * Loads pages of shop reports and deletes a report by id, reporting both to
 * IShopReportHistoryView. For each request, success, business error and failure are collapsed into
 * one view call: a list or null for loading, true or false for deleting. Every view call is
 * wrapped so an exception thrown by the view is printed instead of escaping the network callback.
 */
package com.teldatro.shopreport.presenter

import android.app.Activity

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.shopreport.ShopReportApi
import com.teldatro.api.shopreport.ShopReportParamsSet
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.shopreport.iview.IShopReportHistoryView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ShopReportHistoryPresenter : BaseMvpPresenter<IShopReportHistoryView>() {

    override fun initialize() {

    }

    /**
     * Requests page pageNum with a fixed page size of 15 and a fixed state argument of 2.
     * isRefresh is not sent; it is passed back unchanged with the result.
     */
    fun getShopPaperByState(httpCycleContext: HttpCycleContext, pageNum: Int, isRefresh: Boolean) {
        ShopReportApi.getInstance().getShopPaperByState(ShopReportParamsSet.getShopPaperByState(httpCycleContext, pageNum, 15, 2), object : OnResponseCallback2<List<ShopReportListModel>>() {
            override fun onSuccess(shopReportListModels: List<ShopReportListModel>?) {
                super.onSuccess(shopReportListModels)
                try {
                    view?.getShopPaperByStateResult(shopReportListModels, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // Errors give a null list with the same isRefresh flag, so the view sees a
                    // failure the same way as a null success body.
                    view?.getShopPaperByStateResult(null, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getShopPaperByStateResult(null, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun delPaper(httpCycleContext: HttpCycleContext, activity: Activity, id: String) {
        // Uses OnResponseCallback with the activity. The response data is ignored, and only
        // success or failure reaches the view.
        ShopReportApi.getInstance().deleteShopPaperById(ShopReportParamsSet.deleteShopPaperById(httpCycleContext, id), object : OnResponseCallback<Any>(activity) {
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                try {
                    view?.delPaper(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // Business errors and request failures both report false.
                    view?.delPaper(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.delPaper(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
