/*
 * Callback contract for a point-position settings screen that loads point positions and floors and
 * saves or deletes points. The list, save and delete successes echo back an index. Save and delete
 * also return a point position id, which identifies the entry the request concerned.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.RobotFloorInfo
import com.teldatro.model.robot.RobotPosInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface ISettingsPointPositionView : MvpView {
    fun getRobotPointPositionPageListSuccess(data: List<RobotPosInfo>?, index: Int)
    fun getRobotPointPositionPageListFail(errorMessage: String?)
    fun getDepFloorListSuccess(data: MutableList<RobotFloorInfo>?)
    fun getDepFloorListError(errorMessage: String?)
    fun saveRobotPointPositionSuccess(name: String, index: Int, pointPositionId: Int)
    fun saveRobotPointPositionFail(errorMessage: String?)
    fun delRobotPointPositionSuccess(index: Int, pointPositionId: Int)
    fun delRobotPointPositionFail(errorMessage: String?)
}
