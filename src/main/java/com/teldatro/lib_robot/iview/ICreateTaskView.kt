/*
 * Callbacks for a task-creation screen covering robots, task creation, the object map page list,
 * supported check algorithms and the object map state before an update. Task creation returns the
 * raw BaseDataObject from the okhttp library model rather than a typed model, and every success
 * parameter is nullable.
 */
package com.teldatro.lib_robot.iview

import com.oblaria.okhttplib.okhttp.model.BaseDataObject
import com.teldatro.model.robot.AlgoSupportListModel
import com.teldatro.model.robot.DepRobotObjMapModel
import com.teldatro.model.robot.RobotListModel
import com.teldatro.model.robot.RobotObjMapInfoBeforeUpdateModel
import com.teldatro.ui.base.mvp.view.MvpView

interface ICreateTaskView : MvpView {
    fun getRobotListSuccess(list: List<RobotListModel>?)
    fun getRobotListError(errorMessage: String?)

    fun createRobotTaskSuccess(data: BaseDataObject?)
    fun createRobotTaskError(errorMessage: String?)

    fun getDepRobotObjMapPageListSuccess(data: DepRobotObjMapModel?)
    fun getDepRobotObjMapPageListError(errorMessage: String?)

    fun getEnterpriseRobotCheckAlgoListSuccess(list: List<AlgoSupportListModel>?)
    fun getEnterpriseRobotCheckAlgoListError(errorMessage: String?)

    fun getRobotObjMapInfoBeforeUpdateSuccess(robotObjMapInfoBeforeUpdateModel: RobotObjMapInfoBeforeUpdateModel?)
    fun getRobotObjMapInfoBeforeUpdateError(errorMessage: String?)
}
