/*
 * Reports add-device outcomes; the failure message may be null.
 */
package com.teldatro.lib_graffiti.View

import com.teldatro.ui.base.mvp.view.MvpView

interface IZigbeeSearchDeviceView : MvpView{
    fun addDeviceSuccess(state: String)
    fun addDeviceFailed(mes: String?)
}
