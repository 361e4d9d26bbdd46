/*
 * Loads one customer's detail record for the attached view. CrmParamSet builds the request
 * parameters for the given id, and the CrmApi singleton sends them. The anonymous callback then
 * passes either the parsed CrmCustomerInfoData or null to getCustomerDetailInfo. So the view gets
 * a call on every outcome, and null stands for no data.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmCustomerDetailView
import com.teldatro.model.crm.CrmCustomerInfoData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmCustomerDetailPresenter : BaseMvpPresenter<ICrmCustomerDetailView>() {
    override fun initialize() {

    }

    fun getCustomerDetail(mContext: HttpCycleContext?, customerId: Int) {
        CrmApi.getInstance().getCrmCustomerInfo(CrmParamSet.getCustomerDetail(mContext, customerId), object : OnResponseCallback<CrmCustomerInfoData>() {
            override fun onSuccess(msg: CrmCustomerInfoData?) {
                super.onSuccess(msg)
                // The safe call reads the view when the response arrives, so if no view is
                // attached at that moment the result is dropped.
                view?.getCustomerDetailInfo(msg)
            }
            // Both a server-reported error and a transport failure give null to the same view
            // method, and any exception the view throws is caught and printed.
            override fun onSuccessError(errorCode: String?, msg: String?) {
                super.onSuccessError(errorCode, msg)
                try {
                    view?.getCustomerDetailInfo(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getCustomerDetailInfo(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

}
