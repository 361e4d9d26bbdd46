/*
 * Callbacks for a task list screen: paging shop robot tasks, the map, paths, robots, and deleting,
 * renaming and enabling tasks. Results come as success/error pairs with mostly nullable payloads.
 */
package com.teldatro.lib_robot.iview

import com.oblaria.okhttplib.okhttp.model.BaseDataObject
import com.teldatro.model.robot.DepPathListInfo
import com.teldatro.model.robot.MapDataInfoV2
import com.teldatro.model.robot.RobotListModel
import com.teldatro.model.robot.ShopRobotTaskModel
import com.teldatro.model.robot.TaskListModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IFragmentTaskView : MvpView {
    /**
     * The refreshAll flag travels with the nullable model, so the implementation decides from it
     * how much of its list to rebuild.
     */
    fun getShopRobotTaskListSuccess(data: ShopRobotTaskModel?, refreshAll: Boolean)

    fun getShopRobotTaskListError(errorMessage: String?)

    fun getDepRobotMapSuccess(mapDataInfoV2: MapDataInfoV2?)

    fun getDepRobotMapError(errorMessage: String?)

    fun getDepPathListSuccess(data: List<DepPathListInfo>?)

    fun getDepPathListError(errorMessage: String?)

    fun getRobotListSuccess(data: MutableList<RobotListModel>?)

    fun getRobotListError(errorMessage: String?)

    fun onDeleteTaskSuccess(data: BaseDataObject?)

    fun onDeleteTaskError(errorMessage: String?)

    /**
     * Carries the non-null new name with the nullable response.
     */
    fun onReNameTaskSuccess(data: BaseDataObject?, name: String)

    fun onReNameTaskError(errorMessage: String?)

    fun changeRobotTaskEnableSuccess(taskListModel: TaskListModel?)

    /**
     * Both enable callbacks carry the nullable TaskListModel, so the implementation knows which
     * item a result applies to, even on error.
     */
    fun changeRobotTaskEnableError(taskListModel: TaskListModel?, errorMessage: String?)
}
