/*
 * Success and error callbacks for setting and reading battery info; the set result is a nullable
 * Int and the read result a nullable object.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.RobotSettingsCurrentBatteryInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface IChargeSettingsView : MvpView {
    fun setBatteryInfoSuccess(info: Int?)
    fun setBatteryInfoError(errorMessage: String?)

    fun getBatteryInfoSuccess(info: RobotSettingsCurrentBatteryInfo?)
    fun getBatteryInfoError(errorMessage: String?)
}
