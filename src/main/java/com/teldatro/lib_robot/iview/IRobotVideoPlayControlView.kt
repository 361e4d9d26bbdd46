/*
 * Callback contract through which a presenter reports the outcome of each robot video-control
 * request to its screen. Most requests come as a Success/Fail or Success/Error pair, and failures
 * pass only a nullable message. Getting the video URL and the hourly customer flow have no failure
 * callback. Most success payloads are nullable, so implementers must cope with an empty response.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.CreateTaskUpLoadInfo
import com.teldatro.model.robot.RobotCameraItemInfo
import com.teldatro.model.robot.RobotStatus
import com.teldatro.model.robot.TodayFlowInfo
import com.teldatro.model.robot.WebRtcModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IRobotVideoPlayControlView : MvpView {
    fun getVideoUrl(url: String)
    fun getRobotInfoSuccess(data: RobotStatus?)
    fun getRobotInfoFail(errorMessage: String?)
    fun getCustomerFlowHourlyForRobotSuccess(data: TodayFlowInfo?)
    /**
     * Carries the channel name and both device identifiers with the nullable WebRTC data, so the
     * view can match the reply to its request.
     */
    fun onGetWebRtcUrlSuccess(channelName: String, deviceIdFun: Int, deviceId: Int, data: WebRtcModel?)
    fun onGetWebRtcUrlError(errorMessage: String?)
    fun saveRobotPointPositionSuccess(posId: Int?, posType: Int)
    fun saveRobotPointPositionFail(errorMessage: String?)
    fun setLightFlashSuccess()
    fun setLightFlashError(errorMessage: String?)
    fun setVoicePlayerSuccess()
    fun setVoicePlayerError(errorMessage: String?)
    fun goChargeSuccess(data: String?)
    fun goChargeError(errorMessage: String?)
    /**
     * Unlike most payloads here, the camera list is non-null and mutable.
     */
    fun getRobotCameraListSuccess(list: MutableList<RobotCameraItemInfo>)
    fun getRobotCameraListFail(errorMessage: String?)

    //获取欢迎来宾的详情信息
    fun onGetWelcomeGuestsDetailSuccess(data: CreateTaskUpLoadInfo?)
    fun onGetWelcomeGuestsDetailError(errorMessage: String?)
}
