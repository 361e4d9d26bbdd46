/*
 * Callback contract for setting up a welcome-guests point. It receives the robot camera list, the
 * WebRTC address for a given channel and device, the robot's current position and the current PTZ
 * position. Each request has a success and a failure callback that carries a nullable message.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.CurrentPTZInfo
import com.teldatro.model.robot.CurrentPosInfo
import com.teldatro.model.robot.RobotCameraItemInfo
import com.teldatro.model.robot.WebRtcModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IWelcomeGuestsPointSettingsView : MvpView {
    fun getRobotCameraListSuccess(list: MutableList<RobotCameraItemInfo>)
    fun getRobotCameraListFail(errorMessage: String?)
    fun onGetWebRtcUrlSuccess(channelName: String, deviceIdFun: Int, deviceId: Int, data: WebRtcModel?)
    fun onGetWebRtcUrlError(errorMessage: String?)
    fun getRobotCurrentPositionSuccess(data: CurrentPosInfo?)
    fun getRobotCurrentPositionFail(errorMessage: String?)
    fun getPtzPositionSuccess(data: CurrentPTZInfo?)
    fun getPtzPositionFail(errorMessage: String?)
}
