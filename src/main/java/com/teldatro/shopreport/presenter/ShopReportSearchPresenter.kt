/*
 * Presenter for report search: it runs a title search over the report list and deletes the user's
 * search history. The search uses fixed request values and turns every outcome into a non-null
 * list for the view, together with the refresh flag. Deleting history reports only a boolean to
 * the view. Each view call is wrapped in try/catch, so an exception thrown by the view is only
 * printed.
 */
package com.teldatro.shopreport.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.shopreport.ShopReportApi
import com.teldatro.api.shopreport.ShopReportParamsSet
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.shopreport.iview.IShopReportSearchView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
* des : 简报搜索界面
 */
class ShopReportSearchPresenter : BaseMvpPresenter<IShopReportSearchView>() {

    /**
     * 获取模糊搜索列表
     */
    fun getShopPaperList(httpCycleContext: HttpCycleContext, index: Int, title: String, isRefresh: Boolean) {
        // The search always asks for paperType 1 and 20 items per page, with an empty categoryId.
        // index picks the page and title is the search text.
        ShopReportApi.getInstance().getShopPaperList(
            ShopReportParamsSet.getShopPaperList(
                httpCycleContext,1, index, 20, "", title),
            object : OnResponseCallback2<List<ShopReportListModel>>() {
                override fun onSuccess(dataList: List<ShopReportListModel>?) {
                    super.onSuccess(dataList)
                    try {
                        // A null response becomes an empty list, so the view never gets null here.
                        view?.getShopPaperListResult(dataList ?: ArrayList<ShopReportListModel>(), isRefresh)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        // On a server error or a network failure the view also gets an empty list,
                        // so finding no matches and a failed request look the same.
                        view?.getShopPaperListResult(emptyList(), isRefresh)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.getShopPaperListResult(emptyList(), isRefresh)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * 删除历史记录
     */
    fun delShopPaperSearcHistory(activity: Activity, httpCycleContext: HttpCycleContext) {
        // Uses OnResponseCallback with the Activity rather than OnResponseCallback2, and ignores
        // the response body.
        ShopReportApi.getInstance().delShopPaperSearcHistory(
            BaseHttpParamsSet.getBaseParams(httpCycleContext),
            object : OnResponseCallback<Any>(activity) {
                override fun onSuccess(o: Any?) {
                    super.onSuccess(o)
                    try {
                        // true means the server accepted the deletion; the history held in
                        // ShopReportCache is not changed here.
                        view?.delShopPaperSearcHistory(true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        // Both kinds of error report false.
                        view?.delShopPaperSearcHistory(false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.delShopPaperSearcHistory(false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Empty override, as BaseMvpPresenter requires.
     */
    override fun initialize() {

    }
}
