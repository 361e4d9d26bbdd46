/*
 * Same callback set as ICreateTaskByVideoPageView, but the success methods take read-only List
 * instead of MutableList, so an implementation that needs to modify the data must copy it first.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.DepPathListInfo
import com.teldatro.model.robot.EditTaskInfo
import com.teldatro.model.robot.Obstacle
import com.teldatro.model.robot.RobotListModel
import com.teldatro.model.robot.RobotPosInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface ICreateTaskV2View : MvpView {
    fun getRobotPointPositionPageListSuccess(data: List<RobotPosInfo>?)
    fun getRobotPointPositionPageListFail(errorMessage: String?)

    fun getRobotListSuccess(data: List<RobotListModel>?)
    fun getRobotListError(errorMessage: String?)

    fun getShelfListSuccess(data: List<Obstacle>?)
    fun getShelfListError(errorMessage: String?)

    fun getDepPathListSuccess(data: List<DepPathListInfo>?)
    fun getDepPathListError(errorMessage: String?)

    /**
     * Creation reports only completion; no created-task data is passed to the view.
     */
    fun onCreateTaskSuccess()
    fun onCreateTaskError(errorMessage: String?)

    fun queryDetailByIdSuccess(data: EditTaskInfo?)
    fun queryDetailByIdError(errorMessage: String?)
}
