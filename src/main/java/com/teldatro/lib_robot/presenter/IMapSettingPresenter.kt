/*
 * Binds IMapSettingView to the MVP base presenter but issues no requests and keeps no state.
 */
package com.teldatro.lib_robot.presenter

import com.teldatro.lib_robot.iview.IMapSettingView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IMapSettingPresenter:BaseMvpPresenter<IMapSettingView>() {
    override fun initialize() {
    }
}
