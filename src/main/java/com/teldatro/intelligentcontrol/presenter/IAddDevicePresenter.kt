/*
 * Presenter bound to IAddDeviceView, whose initialize does nothing and which makes no requests.
 */
package com.teldatro.intelligentcontrol.presenter

import com.teldatro.intelligentcontrol.iview.IAddDeviceView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IAddDevicePresenter :BaseMvpPresenter<IAddDeviceView>(){

    override fun initialize() {

    }
}
