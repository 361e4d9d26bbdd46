/*
 * Loads two paged lists, the grade-me list and the reply-me list, and hands their records to the
 * attached IWorkGroupTopicFavorView together with the caller's isRefresh flag. Both methods build
 * their params with WorkGroupParamsSet, call WorkGroupApi, and map server errors and transport
 * failures to a null list. The presenter declares no fields, so each call is independent and
 * paging state stays with the caller.
 */
package com.teldatro.libworkgroup.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.workgroup.WorkGroupApi
import com.teldatro.api.workgroup.WorkGroupParamsSet
import com.teldatro.libworkgroup.iview.IWorkGroupTopicFavorView
import com.teldatro.model.workgroup.TopicReplyMeList
import com.teldatro.model.workgroup.TopivFavorList
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.ReportErrorUtils

class WorkGroupTopicFavorPresenter : BaseMvpPresenter<IWorkGroupTopicFavorView>() {

    /**
     * A null data object and a failed call both reach the view as a null list, so the view cannot
     * tell one from the other.
     */
    fun getFavorList(httpCycleContext: HttpCycleContext?, pageNum: Int, isRefresh: Boolean) {
        WorkGroupApi.getInstance().getGradeMeList(WorkGroupParamsSet.getGradeMeList(httpCycleContext, pageNum), object : OnResponseCallback<TopivFavorList>() {
            override fun onSuccess(data: TopivFavorList?) {
                super.onSuccess(data)
                try {
                    getView()?.getFavorListResult(data?.records, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Only exceptions in the success path are reported through ReportErrorUtils;
                    // those in the two error paths below are only printed.
                    ReportErrorUtils.postCatchedException(e)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    getView()?.getFavorListResult(null, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, errorNo: String?) {
                super.onFailure(errorCode, errorNo)
                try {
                    getView()?.getFavorListResult(null, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Unlike getFavorList, pageNum is nullable here and is passed to WorkGroupParamsSet as is.
     * Every view exception in this method is also reported through ReportErrorUtils.
     */
    fun getReplyMeList(httpCycleContext: HttpCycleContext?, pageNum: Int?, isRefresh: Boolean) {
        WorkGroupApi.getInstance().getReplyMeList(WorkGroupParamsSet.getReplyMeList(httpCycleContext, pageNum), object : OnResponseCallback<TopicReplyMeList>() {
            override fun onSuccess(data: TopicReplyMeList?) {
                super.onSuccess(data)
                try {
                    getView()?.getReplyMeListResult(data?.records, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ReportErrorUtils.postCatchedException(e)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    getView()?.getReplyMeListResult(null, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ReportErrorUtils.postCatchedException(e)
                }
            }

            // A transport failure gets the same null-list result as a server error.
            override fun onFailure(errorCode: Int, errorNo: String?) {
                super.onFailure(errorCode, errorNo)
                try {
                    getView()?.getReplyMeListResult(null, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ReportErrorUtils.postCatchedException(e)
                }
            }
        })
    }

    override fun initialize() {}

}
