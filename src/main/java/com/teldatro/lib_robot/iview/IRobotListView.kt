/*
 * Callbacks for a robot list screen: loading the nullable list, then light flash and voice
 * playback, whose successes carry no data.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.RobotHomeModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IRobotListView : MvpView {
    fun onGetDepListSuccess(list: List<RobotHomeModel>?)
    fun onGetDepListError(errorMessage: String?)

    fun setLightFlashSuccess()
    fun setLightFlashError(errorMessage: String?)

    fun setVoicePlayerSuccess()
    fun setVoicePlayerError(errorMessage: String?)
}
