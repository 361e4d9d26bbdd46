/*
 * Reports the device registration outcome: success without data, or failure with an optional
 * message.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IDeviceAccessNetworkResultView : MvpView {
    fun registerDeviceSuccess()
    fun registerDeviceFail(errorMessage: String?)
}
