/*
 * Presents ITemperatureSensorView through BaseMvpPresenter, with an empty initialize and no
 * behaviour of its own.
 */
package com.teldatro.intelligentcontrol.presenter

import com.teldatro.intelligentcontrol.iview.ITemperatureSensorView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ITemperatureSensorPresenter :BaseMvpPresenter<ITemperatureSensorView>(){
    override fun initialize() {

    }
}
