/*
 * Presenter for IResertDeviceView; it sends no requests and holds no state.
 */
package com.teldatro.lib_graffiti.Presenter

import com.teldatro.lib_graffiti.View.IResertDeviceView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ResertDevicePresenter : BaseMvpPresenter<IResertDeviceView>() {
    override fun initialize() {
    }
}
