/*
 * Presenter bound to IAirSwitchView, with an empty initialize and no request methods.
 */
package com.teldatro.intelligentcontrol.presenter

import com.teldatro.intelligentcontrol.iview.IAirSwitchView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IAirSwitchPresenter : BaseMvpPresenter<IAirSwitchView>() {

    override fun initialize() {
    }
}
