/*
 * Loads one page of customers that match searchWord and forwards it, with isRefresh, to the view's
 * getCustomerDataList. A successful response passes the parsed page, while server errors and
 * transport failures pass null. Each view call is wrapped in try/catch, so an exception from the
 * view is printed instead of escaping the callback.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmContractSelectCustomerView
import com.teldatro.model.crm.CrmCustomerListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmContractSelectCustomerPresenter : BaseMvpPresenter<ICrmContractSelectCustomerView>() {
    override fun initialize() {

    }

    fun getCustomerList(httpCycleContext: HttpCycleContext?, pageNub: Int, pageSize: Int, searchWord: String, isRefresh: Boolean){
        // The three trailing empty strings fill the remaining parameters of
        // CrmParamSet.getCustomerList, so searchWord is the only text filter passed from here.
        CrmApi.getInstance().getContractCustomerInfoList(CrmParamSet.getCustomerList(httpCycleContext, pageNub, pageSize, searchWord,"", "", ""), object : OnResponseCallback<CrmCustomerListData>(){
            override fun onSuccess(data: CrmCustomerListData?) {
                super.onSuccess(data)
                try {
                    view?.getCustomerDataList(data, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The Stat form of onSuccessError is overridden, and its details are dropped in favour
            // of null.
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
