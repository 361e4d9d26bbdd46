/*
 * Binds an IStoreOrgSearchFragmentView but does no setup and makes no requests.
 */
package com.teldatro.lib_store_choose.presenter

import com.teldatro.lib_store_choose.ViewInterface.IStoreOrgSearchFragmentView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class StoreOrgSearchFragmentPresenter : BaseMvpPresenter<IStoreOrgSearchFragmentView>() {
    override fun initialize() {

    }
}
