/*
 * Binds IConnectSuccessView to the MVP base; initialization is empty and it issues no requests.
 */
package com.teldatro.lib_graffiti.Presenter

import com.teldatro.lib_graffiti.View.IConnectSuccessView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ConnectSuccessPresenter : BaseMvpPresenter<IConnectSuccessView>() {

    override fun initialize() {
    }

}
