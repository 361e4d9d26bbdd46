/*
 * Binds IMyOrderFormView to the base MVP presenter without adding requests; initialize does
 * nothing.
 */
package com.teldatro.lib_crm_work_order.presenter

import com.teldatro.lib_crm_work_order.view.IMyOrderFormView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MyOrderFormPresenter : BaseMvpPresenter<IMyOrderFormView?>() {
    override fun initialize() {}
}
