/*
 * Fetches payment records for one month and passes either the result or an error message to the
 * view. The month string is handed to CrmParamSet as given, with no format check here.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmPayeeRecord
import com.teldatro.model.crm.CrmPayeeRecordData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

//收款记录
class CrmPayeeRecordPresenter: BaseMvpPresenter<ICrmPayeeRecord>() {
    override fun initialize() {

    }

    /**
     * 收款记录
     */
    fun getPayeeRecordByMonth(cycleContext: HttpCycleContext?, month: String) {
        val orderContractListSet = CrmParamSet.getPayeeRecordByMonth(cycleContext, month)
        CrmApi.getInstance().getPayeeRecordByMonth(orderContractListSet, object : OnResponseCallback<CrmPayeeRecordData?>(){
            override fun onSuccess(data: CrmPayeeRecordData?) {
                super.onSuccess(data)
                view?.run {
                    getPayeeRecordSuccess(data)
                }
            }

            // Only transport failures reach onError; onSuccessError is not overridden, so
            // server-reported errors get only the base callback's handling.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.run {
                    onError(msg)
                }
            }

        })
    }
}
