/*
 * Declares a presenter bound to IWiFiSearchView through BaseMvpPresenter, with no requests or
 * state of its own.
 */
package com.teldatro.lib_graffiti.Presenter

import com.teldatro.lib_graffiti.View.IWiFiSearchView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class WiFiSearchPresenter : BaseMvpPresenter<IWiFiSearchView>() {
    override fun initialize() {
        TODO("Not yet implemented")
    }
}
