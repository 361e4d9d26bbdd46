/*
 * Callback contract for a robot video screen. It receives the WebRTC address, the robot's point
 * positions, the result of sending the robot to a point, and business indicator data. Each request
 * has a success and a failure callback, and each failure passes only a nullable message.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.lib_store_home.model.BusinessIndicatorsDataModel
import com.teldatro.model.robot.RobotPosInfo
import com.teldatro.model.robot.WebRtcModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IRobotVideoPlayView : MvpView {
    fun onGetWebRtcUrlSuccess(deviceIdFun: Int, deviceId: Int, data: WebRtcModel?)
    fun onGetWebRtcUrlError(errorMessage: String?)
    fun getRobotPointPositionPageListSuccess(data: MutableList<RobotPosInfo>?)
    fun getRobotPointPositionPageListFail(errorMessage: String?)
    /**
     * Success has no payload and only signals completion.
     */
    fun gotoRobotPointPositionSuccess()
    fun gotoRobotPointPositionFail(errorMessage: String?)
    fun getBusinessIndicatorsDataResultError(msg: String?)
    fun getBusinessIndicatorsDataResultSuccess(model: BusinessIndicatorsDataModel?)
}
