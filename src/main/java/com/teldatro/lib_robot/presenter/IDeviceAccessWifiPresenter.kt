/*
 * Binds IDeviceAccessWifiView to the base presenter and adds no requests or setup of its own.
 */
package com.teldatro.lib_robot.presenter

import com.teldatro.lib_robot.iview.IDeviceAccessWifiView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IDeviceAccessWifiPresenter: BaseMvpPresenter<IDeviceAccessWifiView>() {
    override fun initialize() {

    }
}
