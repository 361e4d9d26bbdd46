/*
 * Callbacks for updating a robot: software version, the update request, upgrade status, the
 * robot's map list, the map-is-down flag, checking for and applying a newer robot-side map, and a
 * video url. The map list and map-is-down successes take non-null values, while the other payloads
 * are nullable.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.RobotFloorInfo
import com.teldatro.model.robot.RobotSoftVersionInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface IRobotDeviceUpdateView : MvpView {
    fun getDeviceVersionSuccess(data: RobotSoftVersionInfo?)
    fun getDeviceVersionError(errorMessage: String?)

    fun updateDeviceSuccess()
    fun updateDeviceError(errorMessage: String?)

    fun getUpGradeStatusSuccess(data: String?)
    fun getUpGradeStatusError(errorMessage: String?)

    fun getRobotMapListSuccess(data: MutableList<RobotFloorInfo>)
    fun getRobotMapListError(errorMessage: String?)

    fun getMapIsDownSuccess(data: Boolean)
    fun getMapIsDownError(errorMessage: String?)

    fun checkIfHaveNewRobotSideMapSuccess(data: Boolean?)
    fun checkIfHaveNewRobotSideMapError(errorMessage: String?)

    fun updateRobotSideMapToLatestVersionSuccess()
    fun updateRobotSideMapToLatestVersionError(errorMessage: String?)

    fun getVideoUrl(url: String)
}
