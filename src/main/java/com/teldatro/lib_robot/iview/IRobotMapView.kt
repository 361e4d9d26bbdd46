/*
 * Callbacks for a robot map screen: task list paging, the map, toggling task enable and creating a
 * floor.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.MapDataInfoV2
import com.teldatro.model.robot.ShopRobotTaskModel
import com.teldatro.model.robot.TaskListModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IRobotMapView : MvpView {
    fun getShopRobotTaskListSuccess(data: ShopRobotTaskModel?, refreshAll: Boolean)
    fun getShopRobotTaskListError(errorMessage: String?)

    fun getDepRobotMapSuccess(mapDataInfoV2: MapDataInfoV2?)
    fun getDepRobotMapError(errorMessage: String?)

    /**
     * Unlike IFragmentTaskView, both enable callbacks here take a non-null TaskListModel, so
     * implementations need no null check on the item.
     */
    fun changeRobotTaskEnableSuccess(taskListModel: TaskListModel)
    fun changeRobotTaskEnableError(taskListModel: TaskListModel, errorMessage: String?)

    fun createRobotFloorSuccess(floor: Int)

    fun createRobotFloorError(errorMessage: String?)
}
