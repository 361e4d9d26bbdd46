/*
 * Fetches one page of shelf comparison records and hands the list to the bound view, or hands it
 * an error message. getExhibitRecord builds the request parameters from the lifecycle context and
 * the paging values. Its callback sends a business error and a transport failure to the same
 * msgFailure method. isRefresh is passed through untouched, so the view decides whether the page
 * replaces or extends what it shows.
 */
package com.teldatro.lib_display_than.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.displaythan.DisplayThanApi
import com.teldatro.api.displaythan.DisplayThanParamsSet
import com.teldatro.lib_display_than.iview.IThanRecordView
import com.teldatro.model.display.ExhibitRecordListBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ThanRecordPresenter : BaseMvpPresenter<IThanRecordView?>() {

    override fun initialize() {
    }

    /**
     * 货架数据对比记录列表
     */
    fun getExhibitRecord(httpCycleContext: HttpCycleContext, pageNumber: Int, pageSize: Int, isRefresh: Boolean) {
        DisplayThanApi.getInstance().getExhibitRecord(DisplayThanParamsSet.getExhibitRecord(httpCycleContext, pageNumber, pageSize), object : OnResponseCallback<ExhibitRecordListBean>() {
            override fun onSuccess(data: ExhibitRecordListBean?) {
                super.onSuccess(data)
                // Reading data!!.list requires a non-null response body; only the view is
                // null-checked, so a detached view simply drops the page.
                view?.getExhibitRecord(data!!.list,isRefresh)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.msgFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.msgFailure(msg)
            }
        })
    }
}
