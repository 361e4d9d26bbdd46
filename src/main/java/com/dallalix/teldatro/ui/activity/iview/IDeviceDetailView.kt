package com.dallalix.teldatro.ui.activity.iview

import com.teldatro.ui.base.mvp.view.MvpView

/**
 * The device detail's status trend: state 0 started, 1 loaded (data holds the trend), 2 failed.
 */
interface IDeviceDetailView : MvpView {

    fun doGetDevicesStatusTrendResult(state: Int, data: Any?)
}
