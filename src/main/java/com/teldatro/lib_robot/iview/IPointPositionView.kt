/*
 * Callbacks for managing point positions: loading a page, going to, saving and deleting a
 * position, and loading floors. The list success also carries an index, and save success returns a
 * nullable posId with a non-null posType.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.RobotFloorInfo
import com.teldatro.model.robot.RobotPosInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface IPointPositionView : MvpView {
    fun getRobotPointPositionPageListSuccess(data: MutableList<RobotPosInfo>?, index: Int)
    fun getRobotPointPositionPageListFail(errorMessage: String?)

    fun gotoRobotPointPositionSuccess()
    fun gotoRobotPointPositionFail(errorMessage: String?)

    fun saveRobotPointPositionSuccess(posId: Int?, posType: Int)
    fun saveRobotPointPositionFail(errorMessage: String?)

    fun delRobotPointPositionSuccess()
    fun delRobotPointPositionFail(errorMessage: String?)

    fun getDepFloorListSuccess(data: MutableList<RobotFloorInfo>?)
    fun getDepFloorListError(errorMessage: String?)
}
