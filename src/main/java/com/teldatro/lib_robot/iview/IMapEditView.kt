/*
 * Callbacks for the map editor: loading and saving the map, floors and elevator info, map deletion
 * and renaming, regions and their split, merge and rename, paths, point positions, floor creation,
 * and path add, update and delete. Every operation reports through a success method and a failure
 * method named Error or Fail; several successes carry back a value such as a flag, floor number or
 * index rather than server data.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.DepPathListInfo
import com.teldatro.model.robot.ElevatorInfo
import com.teldatro.model.robot.MapDataInfoV2
import com.teldatro.model.robot.MapRegionInfo
import com.teldatro.model.robot.RobotFloorInfo
import com.teldatro.model.robot.RobotPosInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface IMapEditView : MvpView {
    fun getDepRobotMapSuccess(mapDataInfoV2: MapDataInfoV2?)
    fun getDepRobotMapError(errorMessage: String?)

    /**
     * needClose is delivered with the nullable result, so the view decides from it whether to
     * close after saving.
     */
    fun saveMapSuccess(data: String?, needClose: Boolean)
    fun saveMapError(errorMessage: String?)

    fun getDepFloorListSuccess(data: MutableList<RobotFloorInfo>?)
    fun getDepFloorListError(errorMessage: String?)

    fun getElevatorInfoSuccess(elevatorInfo: ElevatorInfo?)
    fun getElevatorInfoError(errorMessage: String?)

    fun postMapInfoSuccess()
    fun postMapInfoError(errorMessage: String?)

    fun postDelMapSuccess()
    fun postDelMapError(errorMessage: String?)

    fun reNameMapSuccess(mapName: String)
    fun reNameMapError(errorMessage: String?)

    fun getDepRobotMapRegionsSuccess(data: MutableList<MapRegionInfo>?)
    fun getDepRobotMapRegionsError(errorMessage: String?)

    fun splitRegionSuccess()
    fun splitRegionFail(errorMessage: String?)

    fun mergeRegionSuccess()
    fun mergeRegionFail(errorMessage: String?)

    fun reNameRegionSuccess()
    fun reNameRegionFail(errorMessage: String?)

    fun getDepPathListSuccess(data: MutableList<DepPathListInfo>?)
    fun getDepPathListError(errorMessage: String?)

    fun getRobotPointPositionPageListSuccess(data: MutableList<RobotPosInfo>?)
    fun getRobotPointPositionPageListFail(errorMessage: String?)

    fun createRobotFloorSuccess(floor: Int)
    fun createRobotFloorError(errorMessage: String?)

    fun postAddOrUpdatePathInfoSuccess(needRefreshPage: Boolean)
    fun postAddOrUpdatePathInfoError(errorMessage: String?)

    /**
     * Carries an Int index rather than server data.
     */
    fun delRobotPathSuccess(index: Int)
    fun delRobotPathFail(errorMessage: String?)
}
