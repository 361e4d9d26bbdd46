/*
 * Presenter for report publish settings: it loads the categories offered when creating a report
 * and saves a report. Both calls go through ShopReportApi and report back to the view exactly once
 * per request, whatever the outcome. Each view call is wrapped in try/catch, so an exception
 * thrown by the view is only printed. A save sends the whole report model as a JSON string built
 * with fastjson. The view learns whether a save failed only from receiving null.
 */
package com.teldatro.shopreport.presenter

import android.app.Activity
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.shopreport.ShopReportApi
import com.teldatro.api.shopreport.ShopReportParamsSet
import com.teldatro.model.shopreport.ShopPaperModel
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.model.shopreport.ShopReportTypeModel
import com.teldatro.shopreport.iview.IShopReportPublishSettingView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
* des : 简报相关设置
 */
class ShopReportPublishSettingPresenter : BaseMvpPresenter<IShopReportPublishSettingView>() {

    /**
     * 获取创建简报分类列表
     */
    fun getCreateReportTypeList(httpCycleContext: HttpCycleContext) {
        ShopReportApi.getInstance().newCategoryShopPaperList(
            OkHttpRequestParams(httpCycleContext),
            object : OnResponseCallback2<List<ShopReportTypeModel>>() {
                // The nullable list is passed on unchanged, with no caching, so each call makes a
                // new request.
                override fun onSuccess(dataList: List<ShopReportTypeModel>?) {
                    super.onSuccess(dataList)
                    try {
                        view?.getCreateReportTypeListResult(dataList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        // A server error and a network failure both give an empty list.
                        view?.getCreateReportTypeListResult(emptyList())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.getCreateReportTypeListResult(emptyList())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * 保存简报
     */
    fun saveShopPaper(activity: Activity, httpCycleContext: HttpCycleContext, mReportModel: ShopReportListModel) {
        // The model is serialized at call time, so changes made to mReportModel after this call
        // are not sent.
        ShopReportApi.getInstance().saveShopPaper(
            ShopReportParamsSet.saveShopPaper(
                httpCycleContext, JSON.toJSONString(mReportModel)
            ),
            object : OnResponseCallback2<ShopPaperModel>(activity) {
                override fun onSuccess(model: ShopPaperModel?) {
                    super.onSuccess(model)
                    try {
                        // A successful response with a null body also reaches the view as null,
                        // which looks the same as a failure.
                        view?.saveShopReportResult(model)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        // null tells the view that the save did not succeed.
                        view?.saveShopReportResult(null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.saveShopReportResult(null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Empty override that BaseMvpPresenter requires.
     */
    override fun initialize() {

    }
}
