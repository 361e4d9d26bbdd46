/*
 * Reports whether adding a device succeeded, or fails with an error message.
 */
package com.teldatro.lib_graffiti.View

import com.teldatro.ui.base.mvp.view.MvpView

interface IDlqResertDeviceView : MvpView{
     fun addDeviceSuccess()
     fun addDeviceFailed(errorMsg: String)
}
