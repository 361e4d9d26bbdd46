/*
 * Presenter bound to ICrmContractSelectGoodsListView, with an empty initialize and no requests of
 * its own.
 */
package com.teldatro.crm.presenter

import com.teldatro.crm.iview.ICrmContractSelectGoodsListView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmContractSelectGoodsListPresenter : BaseMvpPresenter<ICrmContractSelectGoodsListView>() {
    override fun initialize() {

    }
}
