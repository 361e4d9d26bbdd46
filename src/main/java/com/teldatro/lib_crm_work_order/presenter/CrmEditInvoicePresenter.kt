/*
 * Loads the invoice type dictionary for an ICrmEditInvoiceView, handing the list to
 * getInvoiceTypeSuccess or an error message to getInvoiceTypeError.
 */
package com.teldatro.lib_crm_work_order.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crmworkorder.CrmWorkOrderApi
import com.teldatro.api.crmworkorder.CrmWorkOrderParamSet
import com.teldatro.lib_crm_work_order.view.ICrmEditInvoiceView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * @Description:编辑
 */
class CrmEditInvoicePresenter : BaseMvpPresenter<ICrmEditInvoiceView>() {
    override fun initialize() {

    }

    /**
     * 获取发票分类字典
     */
    fun getInvoiceType(context: HttpCycleContext) {
        // The HttpCycleContext only feeds the parameter builder; both error callbacks turn a null
        // message into an empty string, and a null success list throws at the !! instead of
        // reaching the view.
        CrmWorkOrderApi.getInstance().getInvoiceType(CrmWorkOrderParamSet.getInvoiceTypeParams(context),
                object : OnResponseCallback<List<String>>() {
                    override fun onSuccess(data: List<String>?) {
                        super.onSuccess(data)
                        // The view receives a new mutable copy of the returned list.
                        view?.getInvoiceTypeSuccess(data!!.toMutableList())
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.getInvoiceTypeError(errorMessage ?: "")
                    }


                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getInvoiceTypeError(msg ?: "")
                    }


                }
        )
    }
}
