/*
 * Fetches invoice data for an ICrmAiInvoiceListView: the recognised invoices for an image URL, and
 * a reserve list of strings. Both methods follow one shape, sending a CrmWorkOrderApi request,
 * routing the success data to a view method, and sending either kind of error to onError with null
 * replaced by an empty string.
 */
package com.teldatro.lib_crm_work_order.presenter

import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crmworkorder.CrmWorkOrderApi
import com.teldatro.api.crmworkorder.CrmWorkOrderParamSet
import com.teldatro.lib_crm_work_order.view.ICrmAiInvoiceListView
import com.teldatro.model.crmworkorder.CrmInvoiceInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * @Description:智能识票
 */
class CrmAiInvoiceListPresenter : BaseMvpPresenter<ICrmAiInvoiceListView>() {
    override fun initialize() {

    }

    /**
     * The result is reported together with the same url, and a null list throws at the !! rather
     * than reaching the view.
     */
    fun getInvoiceInfo(url: String) {
        CrmWorkOrderApi.getInstance().getInvoiceInfo(CrmWorkOrderParamSet.getInvoiceInfo(url),
                object : OnResponseCallback<List<CrmInvoiceInfo>>() {
                    override fun onSuccess(data: List<CrmInvoiceInfo>?) {
                        super.onSuccess(data)
                        view?.getRecognizeResult(data!!, url)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.onError(errorMessage ?: "")
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.onError(msg ?: "")
                    }
                })
    }

    /**
     * Needs only the base parameters; the returned strings are copied into a mutable list for the
     * view, and a null list throws at the !!.
     */
    fun getInvoiceReserveList() {
        CrmWorkOrderApi.getInstance().getInvoiceReserveList(BaseHttpParamsSet.getBaseParams(),
                object : OnResponseCallback<List<String>>() {
                    override fun onSuccess(data: List<String>?) {
                        super.onSuccess(data)
                        view?.getInvoiceReserveList(data!!.toMutableList())
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.onError(errorMessage ?: "")
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.onError(msg ?: "")
                    }
                })
    }
}
