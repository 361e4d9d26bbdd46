package com.teldatro.intelligentcontrol.presenter

import com.teldatro.intelligentcontrol.iview.IGateWaySettingView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IGateWaySettingPresenter : BaseMvpPresenter<IGateWaySettingView>() {

    override fun initialize() {
    }
}
