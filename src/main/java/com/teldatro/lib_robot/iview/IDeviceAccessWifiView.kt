/*
 * Declares no callbacks of its own, so an implementer only needs to satisfy MvpView.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IDeviceAccessWifiView : MvpView {
}
