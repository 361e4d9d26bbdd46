/*
 * Binds IRobotPhotoView to the base presenter, adding no requests and an empty initialize.
 */
package com.teldatro.lib_robot.presenter

import com.teldatro.lib_robot.iview.IRobotPhotoView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class RobotPhotoPresenter : BaseMvpPresenter<IRobotPhotoView>() {
    override fun initialize() {
    }
}
