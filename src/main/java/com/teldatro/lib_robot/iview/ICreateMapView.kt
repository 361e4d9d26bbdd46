/*
 * Receives the map-creation flow's results: robot status, starting, finishing and creating a map,
 * mapping info, the camera list and a WebRTC stream. askOverlayMapping and switchToCreateMapMode
 * take no arguments and carry no request result.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.MappingInfoModel
import com.teldatro.model.robot.RobotCameraItemInfo
import com.teldatro.model.robot.RobotStatus
import com.teldatro.model.robot.WebRtcModel
import com.teldatro.ui.base.mvp.view.MvpView

interface ICreateMapView : MvpView {

    fun getRobotInfoSuccess(data: RobotStatus?)
    fun getRobotInfoFail(errorMessage: String?)

    fun askOverlayMapping()
    fun onStartTriggerMapError(errorMessage: String?)
    fun onStartTriggerMapSuccess()
    fun onFinishTriggerMapError(errorMessage: String?)
    fun onCreateRobotMapSuccess()
    fun onCreateRobotMapError(errorMessage: String?)
    fun onGetTriggerMappingInfoSuccess(data: MappingInfoModel?)
    fun onGetTriggerMappingInfoError(errorMessage: String?)

    fun getRobotCameraListSuccess(list: MutableList<RobotCameraItemInfo>)
    fun getRobotCameraListFail(errorMessage: String?)

    /**
     * channelName, deviceIdFun and deviceId arrive together with the nullable WebRtcModel, so the
     * implementation gets the device identifiers with the stream data.
     */
    fun onGetWebRtcUrlSuccess(channelName: String, deviceIdFun: Int, deviceId: Int, data: WebRtcModel?)
    fun onGetWebRtcUrlError(errorMessage: String?)

    fun finishTriggerMapSuccess()

    /**
     * Unlike the other error callbacks in this interface, the message here is non-null.
     */
    fun onStartTriggerMapRobotError(msg: String)

    fun switchToCreateMapMode()

}
