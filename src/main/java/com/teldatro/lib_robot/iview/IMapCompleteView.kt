/*
 * Callbacks after map completion: the object map state before an update and the supported check
 * algorithms. The algorithm list here uses SupportAlgorithm, not the AlgoSupportListModel used in
 * ICreateTaskView.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.RobotObjMapInfoBeforeUpdateModel
import com.teldatro.model.robot.SupportAlgorithm
import com.teldatro.ui.base.mvp.view.MvpView

interface IMapCompleteView : MvpView {
    fun getRobotObjMapInfoBeforeUpdateSuccess(robotObjMapInfoBeforeUpdateModel: RobotObjMapInfoBeforeUpdateModel?)
    fun getRobotObjMapInfoBeforeUpdateError(errorMessage: String?)

    fun getEnterpriseRobotCheckAlgoListSuccess(data: MutableList<SupportAlgorithm>?)
    fun getEnterpriseRobotCheckAlgoListError(errorMessage: String?)
}
