/*
 * Requests one page of order-contract records and forwards the result to ICrmBillListView. On
 * success the data goes to the view with the caller's isRefresh flag. Server-reported errors and
 * transport failures both pass only the message to getErrorList. Exceptions thrown by the view are
 * printed and swallowed.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmBillListView
import com.teldatro.model.crm.CrmOrderContractData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmBillListPresenter : BaseMvpPresenter<ICrmBillListView?>() {
    override fun initialize() {}

    /**
     * 订单（合同）列表
     *
     * @param cycleContext HttpCycleContext
     * @param status       状态
     * @param no           当前页码
     * @param limit        每页大小
     */
    fun getBillList(cycleContext: HttpCycleContext?, status: Int, no: Int, limit: Int, isRefresh: Boolean) {
        // The list kind is fixed to "bill" and the last parameter to an empty string, so this
        // presenter always asks for the bill variant of the order-contract list. no is the page
        // number and limit the page size, per the parameter docs.
        CrmApi.getInstance().getOrderContractList(CrmParamSet.getOrderContractList(cycleContext, status, no, limit, "bill", ""), object : OnResponseCallback<CrmOrderContractData?>() {
            override fun onSuccess(o: CrmOrderContractData?) {
                super.onSuccess(o)
                try {
                    if (getView() != null) {
                        // isRefresh is captured at call time, so each response is tagged with the
                        // flag of the request that produced it.
                        getView()!!.getList(o, isRefresh)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // resultCode is discarded; the view sees only the message, the same as in onFailure.
            override fun onSuccessError(resultCode: String?, errorMsg: String?) {
                super.onSuccessError(resultCode, errorMsg)
                try {
                    if (getView() != null) {
                        getView()!!.getErrorList(errorMsg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, errorMsg: String?) {
                super.onFailure(errorCode, errorMsg)
                try {
                    if (getView() != null) {
                        getView()!!.getErrorList(errorMsg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
