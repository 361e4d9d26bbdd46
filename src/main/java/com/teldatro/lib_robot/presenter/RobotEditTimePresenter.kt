/*
 * Presenter for the edit-time view that sends no requests; initialize does nothing.
 */
package com.teldatro.lib_robot.presenter

import com.teldatro.lib_robot.iview.IRobotEditTimeView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class RobotEditTimePresenter : BaseMvpPresenter<IRobotEditTimeView>() {

    override fun initialize() {}

}
