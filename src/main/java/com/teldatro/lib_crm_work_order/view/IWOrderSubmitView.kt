/*
 * Signals that an order submit succeeded, or reports an error message.
 */
package com.teldatro.lib_crm_work_order.view

import com.teldatro.ui.base.mvp.view.MvpView

interface IWOrderSubmitView : MvpView {

    fun submitOrderSuccess()

    fun onError(msg: String)
}
