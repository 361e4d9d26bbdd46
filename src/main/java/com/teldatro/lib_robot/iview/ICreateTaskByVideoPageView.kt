/*
 * Callbacks for building a task from video: point positions, robots, shelves, paths, task creation
 * and loading an existing task by id. Each success takes a nullable MutableList or object, so
 * implementations must treat null as no data.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.DepPathListInfo
import com.teldatro.model.robot.EditTaskInfo
import com.teldatro.model.robot.Obstacle
import com.teldatro.model.robot.RobotListModel
import com.teldatro.model.robot.RobotPosInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface ICreateTaskByVideoPageView : MvpView {
    fun getRobotPointPositionPageListSuccess(data: MutableList<RobotPosInfo>?)
    fun getRobotPointPositionPageListFail(errorMessage: String?)

    fun getRobotListSuccess(data: MutableList<RobotListModel>?)
    fun getRobotListError(errorMessage: String?)

    fun getShelfListSuccess(data: MutableList<Obstacle>?)
    fun getShelfListError(errorMessage: String?)

    fun getDepPathListSuccess(data: MutableList<DepPathListInfo>?)
    fun getDepPathListError(errorMessage: String?)

    fun onCreateTaskSuccess()
    fun onCreateTaskError(errorMessage: String?)

    /**
     * Delivers the task detail for editing; a null EditTaskInfo must be handled.
     */
    fun queryDetailByIdSuccess(data: EditTaskInfo?)
    fun queryDetailByIdError(errorMessage: String?)
}
