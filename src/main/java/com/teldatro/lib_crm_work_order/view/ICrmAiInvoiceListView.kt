/*
 * Delivers recognized invoices together with a url, a list of reserve strings, or an error
 * message.
 */
package com.teldatro.lib_crm_work_order.view

import com.teldatro.model.crmworkorder.CrmInvoiceInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmAiInvoiceListView : MvpView {

    fun getRecognizeResult(data: List<CrmInvoiceInfo>, url: String)

    fun getInvoiceReserveList(data: MutableList<String>)

    fun onError(msg: String)
}
