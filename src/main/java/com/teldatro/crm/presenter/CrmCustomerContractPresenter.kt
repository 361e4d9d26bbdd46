/*
 * Loads pages of a customer's contracts for ICrmCustomerContractView, passing customerId, pageSize
 * and pageNo to CrmParamSet. isRefresh is not sent to the server; it is returned to the view with
 * each result.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmCustomerContractView
import com.teldatro.model.crm.CrmCustomerContractListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmCustomerContractPresenter : BaseMvpPresenter<ICrmCustomerContractView>() {

    override fun initialize() {
    }

    fun getCustomerContractList(
        cycleContext: HttpCycleContext?,
        customerId: Int,
        pageSize: Int,
        pageNo: Int,
        isRefresh: Boolean
    ) {
        CrmApi.getInstance().getCrmCustomerContractList(
            CrmParamSet.getCustomerContractList(cycleContext, customerId, pageSize, pageNo),
            object : OnResponseCallback<CrmCustomerContractListData>() {
                override fun onSuccess(data: CrmCustomerContractListData?) {
                    super.onSuccess(data)
                    // Unlike the error paths, this call is not wrapped in try/catch, so an
                    // exception from the view propagates into the response callback.
                    view?.getContractList(data, isRefresh)
                }

                // Server errors and transport failures both deliver null with the same isRefresh,
                // so the view sees a failed page as a null list and gets no message.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.getContractList(null, isRefresh)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.getContractList(null, isRefresh)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }
        )
    }
}
