/*
 * Binds IBleDeviceListView to the MVP base; initialization does nothing and no requests are sent.
 */
package com.teldatro.lib_graffiti.Presenter

import com.teldatro.lib_graffiti.View.IBleDeviceListView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class BleDeviceListPresenter : BaseMvpPresenter<IBleDeviceListView>() {

    override fun initialize() {
    }

}
