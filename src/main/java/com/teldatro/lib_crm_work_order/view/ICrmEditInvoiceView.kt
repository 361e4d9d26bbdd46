/*
 * Reports the invoice type list, or an error message when loading fails.
 */
package com.teldatro.lib_crm_work_order.view

import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmEditInvoiceView : MvpView {

    fun getInvoiceTypeSuccess(data: MutableList<String>)

    fun getInvoiceTypeError(errorMessage: String)
}
