/*
 * Requests one page of the customer list, filtered by search word, industry, customer type and
 * cooperation status, and hands it to the attached view. The request goes out through the CrmApi
 * singleton with parameters from CrmParamSet. Each of the three callback branches calls
 * getCustomerDataList inside a try/catch, giving the data on success and null otherwise. The
 * isRefresh flag is never sent to the server and is only passed back to the view.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmCustomerManageView
import com.teldatro.model.crm.CrmCustomerListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmCustomerManagePresenter : BaseMvpPresenter<ICrmCustomerManageView>() {
    override fun initialize() {

    }

    /**
     * isRefresh is captured by the callback and returned unchanged with the result, so the view
     * can tell a reload from a next-page request, for example pageNub 1 with true versus pageNub 3
     * with false.
     */
    fun getCustomerList(
        mContext: HttpCycleContext?,
        pageNub: Int,
        pageSize: Int,
        searchWord: String,
        industry: String,
        customerTypes: String,
        cooperationStatus: String,
        isRefresh: Boolean
    ) {
        CrmApi.getInstance().getCustomerInfoList(
            CrmParamSet.getCustomerList(
                mContext,
                pageNub,
                pageSize,
                searchWord,
                industry,
                customerTypes,
                cooperationStatus
            ),
            object : OnResponseCallback<CrmCustomerListData>() {
                override fun onSuccess(msg: CrmCustomerListData?) {
                    super.onSuccess(msg)
                    try {
                        view?.getCustomerDataList(msg, isRefresh)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // This overload takes a Stat object rather than an error code and message, and
                // like onFailure below it reports null to the view.
                override fun onSuccessError(stat: Stat?) {
                    super.onSuccessError(stat)
                    try {
                        view?.getCustomerDataList(null, isRefresh)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.getCustomerDataList(null, isRefresh)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

}
