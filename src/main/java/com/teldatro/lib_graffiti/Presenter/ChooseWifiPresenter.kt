/*
 * Binds IChooseWifiView to the MVP base; it has no state, requests or initialization work.
 */
package com.teldatro.lib_graffiti.Presenter

import com.teldatro.lib_graffiti.View.IChooseWifiView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ChooseWifiPresenter : BaseMvpPresenter<IChooseWifiView>() {

    override fun initialize() {
    }

}
