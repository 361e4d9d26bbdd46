/*
 * Binds IConnectFailedView to the MVP base; it has no state, requests or initialization work.
 */
package com.teldatro.lib_graffiti.Presenter

import com.teldatro.lib_graffiti.View.IConnectFailedView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ConnectFailedPresenter : BaseMvpPresenter<IConnectFailedView>() {

    override fun initialize() {
    }

}
