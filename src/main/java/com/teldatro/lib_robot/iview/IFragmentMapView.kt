/*
 * Callbacks for a map screen covering the robot map, delivery paths, floors, elevator info,
 * delivery creation, hourly flow, map deletion and renaming, and the day's check count. Success
 * and error come in pairs except for getCustomerFlowHourlyForRobotSuccess and
 * queryCurrentDayDepRobotCheckNumsSuccess, which have no error callback here.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.ElevatorInfo
import com.teldatro.model.robot.MapDataInfoV2
import com.teldatro.model.robot.RobotFloorInfo
import com.teldatro.model.robot.TodayFlowInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface IFragmentMapView : MvpView {

    fun getDepRobotMapSuccess(mapDataInfoV2: MapDataInfoV2?)
    fun getDepRobotMapError(errorMessage: String?)

    fun onPostGetDeliveryPathSuccess(data: String?)
    fun onPostGetDeliveryPathFail(errorMessage: String?)

    fun getDepFloorListSuccess(data: MutableList<RobotFloorInfo>?)
    fun getDepFloorListError(errorMessage: String?)

    fun getElevatorInfoSuccess(elevatorInfo: ElevatorInfo?)
    fun getElevatorInfoError(errorMessage: String?)

    /**
     * Carries the non-null mac together with the nullable result.
     */
    fun postCreateDeliverySuccess(mac: String, data: String?)
    fun postCreateDeliveryError(errorMessage: String?)

    fun getCustomerFlowHourlyForRobotSuccess(data: TodayFlowInfo?)

    fun postDelMapSuccess()
    fun postDelMapError(errorMessage: String?)

    fun reNameMapSuccess(name: String)
    fun reNameMapError(errorMessage: String?)

    fun queryCurrentDayDepRobotCheckNumsSuccess(count: Int?)
}
