/*
 * Reports robot list loading for choosing a device, with a nullable list or an optional message.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.RobotListModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IRobotChooseDeviceView : MvpView {
    fun getRobotListSuccess(list: MutableList<RobotListModel>?)
    fun getRobotListError(errorMessage: String?)
}
