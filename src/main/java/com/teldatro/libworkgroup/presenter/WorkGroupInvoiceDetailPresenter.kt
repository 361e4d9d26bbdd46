/*
 * Presenter for IWorkGroupInvoiceDetailView with an empty initialize and no requests.
 */
package com.teldatro.libworkgroup.presenter

import com.teldatro.libworkgroup.iview.IWorkGroupInvoiceDetailView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class WorkGroupInvoiceDetailPresenter : BaseMvpPresenter<IWorkGroupInvoiceDetailView>() {
    override fun initialize() {}
}
