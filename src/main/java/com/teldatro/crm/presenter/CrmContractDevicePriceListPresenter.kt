/*
 * Presenter for a contract device price list screen; it sends no requests and needs no setup.
 */
package com.teldatro.crm.presenter

import com.teldatro.crm.iview.ICrmContractDevicePriceListView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmContractDevicePriceListPresenter : BaseMvpPresenter<ICrmContractDevicePriceListView>() {
    override fun initialize() {
    }
}
