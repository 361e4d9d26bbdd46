/*
 * Runs one page of the CRM-wide search for a word and a result type and returns the result to the
 * view. The request goes through CrmApi with parameters from CrmParamSet. The callback echoes
 * type, isRefresh and isSearchAll back with the data on success, or with null on either error
 * path.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmGlobalSearchView
import com.teldatro.model.crm.CrmAllSearchListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmGlobalSearchPresenter : BaseMvpPresenter<ICrmGlobalSearchView>() {

    override fun initialize() {

    }

    /**
     * word and type go to the server, while isRefresh and isSearchAll are only echoed back. This
     * lets the view route results, for example to a single type's tab or to the combined list.
     */
    fun getSearchList(
        mContext: HttpCycleContext?,
        word: String,
        type: String,
        pageSize: Int,
        pageNum: Int,
        isRefresh: Boolean,
        isSearchAll: Boolean
    ) {
        CrmApi.getInstance().getCrmAllSearchData(
            CrmParamSet.getCrmAllSearchData(mContext, pageSize, pageNum, word, type),
            object : OnResponseCallback<CrmAllSearchListData>() {
                // Unlike the two error branches, this call is not wrapped in try/catch, so an
                // exception thrown by the view is not caught here.
                override fun onSuccess(msg: CrmAllSearchListData?) {
                    super.onSuccess(msg)
                    view?.getSearchDataList(msg, type, isRefresh, isSearchAll)
                }

                // A server-reported error is shown to the view the same way as a failed request,
                // as null data with the original flags.
                override fun onSuccessError(errorCode: String?, msg: String?) {
                    super.onSuccessError(errorCode, msg)
                    try {
                        view?.getSearchDataList(null, type, isRefresh, isSearchAll)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.getSearchDataList(null, type, isRefresh, isSearchAll)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }
}
