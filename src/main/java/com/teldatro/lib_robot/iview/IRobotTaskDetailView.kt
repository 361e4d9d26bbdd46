/*
 * Callbacks for loading a task's detail and child details, deleting it and checking a child
 * check-info item. Every parameter here is non-null, error messages included, so implementations
 * need no null checks.
 */
package com.teldatro.lib_robot.iview

import com.oblaria.okhttplib.okhttp.model.BaseDataObject
import com.teldatro.model.robot.RobotTaskChildDetailModel
import com.teldatro.model.robot.RobotTaskDetailModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IRobotTaskDetailView : MvpView {
    fun onTaskDetailSuccess(model: RobotTaskDetailModel)
    fun onTaskDetailError(errorMessage: String)

    fun onDeleteTaskSuccess(data: BaseDataObject)
    fun onDeleteTaskError(errorMessage: String)

    fun onTaskChildDetailSuccess(list: MutableList<RobotTaskChildDetailModel>)
    fun onTaskChildDetailError(errorMessage: String)

    fun onCheckRobotTaskChildCheckInfoItemSuccess(data: BaseDataObject)
    fun onCheckRobotTaskChildCheckInfoItemError(errorMessage: String)
}
