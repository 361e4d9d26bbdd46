/*
 * Callbacks for a quick-start screen covering point positions, starting, shelves, paths and
 * robots.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.DepPathListInfo
import com.teldatro.model.robot.Obstacle
import com.teldatro.model.robot.RobotListModel
import com.teldatro.model.robot.RobotPosInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface IQuickStartView : MvpView {
    fun getRobotPointPositionPageListSuccess(data: MutableList<RobotPosInfo>?)
    fun getRobotPointPositionPageListFail(errorMessage: String?)

    fun onQuickStartSuccess()
    fun onQuickStartError(errorMessage: String?)

    fun getShelfListSuccess(data: MutableList<Obstacle>?)
    fun getShelfListError(errorMessage: String?)

    /**
     * needShowDialog arrives with the nullable list, so the implementation decides from the flag
     * whether to show a dialog after loading; the robot list success below does the same.
     */
    fun getDepPathListSuccess(data: MutableList<DepPathListInfo>?, needShowDialog: Boolean)
    fun getDepPathListError(errorMessage: String?)

    fun getRobotListSuccess(data: MutableList<RobotListModel>?, needShowDialog: Boolean)
    fun getRobotListError(errorMessage: String?)
}
