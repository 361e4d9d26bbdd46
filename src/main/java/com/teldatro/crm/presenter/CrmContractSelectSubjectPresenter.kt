/*
 * Fetches the bank entries of one customer and hands them to ICrmContractSelectSubjectView as a
 * mutable list. On success the received list is copied with toMutableList. A null body, a
 * server-reported error and a transport failure all give the view null, so one view method handles
 * both data and failure.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmContractSelectSubjectView
import com.teldatro.model.crm.CrmCustomerBankInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmContractSelectSubjectPresenter : BaseMvpPresenter<ICrmContractSelectSubjectView>() {

    fun getCustomerBankList(cycleContext: HttpCycleContext?, customerId: Int) {
        CrmApi.getInstance().getCrmCustomerBankList(CrmParamSet.getCustomerBankList(cycleContext, customerId), object : OnResponseCallback<List<CrmCustomerBankInfo>>() {
            override fun onSuccess(data: List<CrmCustomerBankInfo>?) {
                super.onSuccess(data)
                // Only the error paths wrap the view call in try/catch. An exception thrown by the
                // view here is not caught inside this callback.
                if (data == null) {
                    view?.getCustomerBankList(null)
                } else {
                    view?.getCustomerBankList(data.toMutableList())
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getCustomerBankList(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getCustomerBankList(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }


    override fun initialize() {

    }
}
