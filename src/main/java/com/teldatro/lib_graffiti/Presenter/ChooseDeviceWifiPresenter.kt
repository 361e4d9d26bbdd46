/*
 * Binds IChooseDeviceWifiView to the MVP base; initialization is empty and no requests are sent.
 */
package com.teldatro.lib_graffiti.Presenter

import com.teldatro.lib_graffiti.View.IChooseDeviceWifiView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ChooseDeviceWifiPresenter : BaseMvpPresenter<IChooseDeviceWifiView>() {

    override fun initialize() {
    }

}
