/*
 * Presenter bound to ICrmContractSelectAttachListView, with an empty initialize and no requests of
 * its own.
 */
package com.teldatro.crm.presenter

import com.teldatro.crm.iview.ICrmContractSelectAttachListView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmContractSelectAttachListPresenter : BaseMvpPresenter<ICrmContractSelectAttachListView>() {
    override fun initialize() {

    }
}
