/*
 * Runs the shared business search for one keyword and passes the result, or the error text, to the
 * view. Paging is fixed, so only the first page of results is ever requested.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmSearchAssociateCompanyView
import com.teldatro.model.crm.CrmSearchBusinessListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 品牌搜索(共用搜索)
 */
class CrmSearchAssociateCompanyPresenter : BaseMvpPresenter<ICrmSearchAssociateCompanyView>() {
    override fun initialize() {}
    fun getCrmSearchBusinessListData(
        cycleContext: HttpCycleContext?,
        word: String?) {
        // The request always asks for page 1 with 50 items and type "2". CrmSearchCompanyPresenter
        // makes the same call with 20 items and type "1". A null word is passed through unchanged.
        CrmApi.getInstance().getCrmSearchBusinessListData(
            CrmParamSet.getCrmAllSearchData(cycleContext, 50, 1, word,"2"),
            object : OnResponseCallback<CrmSearchBusinessListData>() {
                override fun onSuccess(data: CrmSearchBusinessListData?) {
                    super.onSuccess(data)
                    view?.getSearchBusinessListData(data)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.error(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.error(msg)
                }
            })
    }
}
