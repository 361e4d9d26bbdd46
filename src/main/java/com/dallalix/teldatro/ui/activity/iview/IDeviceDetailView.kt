package com.dallalix.teldatro.ui.activity.iview

import com.teldatro.ui.base.mvp.view.MvpView

/**
 * Device status trend of the device detail screen; state is 0 on start, 1 with the trend entity,
 * 2 on failure (data null).
 */
interface IDeviceDetailView : MvpView {

    fun doGetDevicesStatusTrendResult(state: Int, data: Any?)
}
