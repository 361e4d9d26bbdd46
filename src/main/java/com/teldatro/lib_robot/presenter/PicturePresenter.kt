/*
 * Presenter for IPictureView that sends no requests and needs no setup.
 */
package com.teldatro.lib_robot.presenter

import com.teldatro.lib_robot.iview.IPictureView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class PicturePresenter : BaseMvpPresenter<IPictureView>() {
    override fun initialize() {}
}
