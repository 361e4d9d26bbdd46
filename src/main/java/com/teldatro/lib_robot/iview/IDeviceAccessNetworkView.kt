/*
 * Reports device search results; the success model is non-null while the error message may be
 * null.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.RobotSearchDeviceModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IDeviceAccessNetworkView : MvpView {
    fun searchDeviceSuccess(data: RobotSearchDeviceModel)
    fun searchDeviceError(errorMessage: String?)
}
