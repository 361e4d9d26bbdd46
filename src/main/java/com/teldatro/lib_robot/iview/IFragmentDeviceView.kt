/*
 * Callbacks for loading the robot list, going to charge and renaming a robot; successes carry a
 * nullable list or String, errors an optional message.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.RobotListModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IFragmentDeviceView : MvpView {
    fun onGetRobotListSuccess(list: MutableList<RobotListModel>?)
    fun onGetRobotListError(errorMessage: String?)

    fun goChargeSuccess(data: String?)
    fun goChargeError(errorMessage: String?)

    fun setRobotNameSuccess(data: String?)
    fun setRobotNameError(errorMessage: String?)
}
