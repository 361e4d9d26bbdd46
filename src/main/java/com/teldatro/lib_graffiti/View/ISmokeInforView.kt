/*
 * Delivers a smoke sensor's state with a Long battery percentage and a battery state, plus paged
 * device data, each with a failure callback.
 */
package com.teldatro.lib_graffiti.View

import com.teldatro.lib_graffiti.model.bean.DeviceDateBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ISmokeInforView : MvpView {
    fun getStatusByIdSuccess(
        smokeSensorState: String,
        batteryPercentage: Long,
        batteryState: String
    )
    fun getStatusByIdFailed(msg: String)

    fun getPageByIdSuccess(deviceBean: DeviceDateBean)
    fun getPageByIdFailed(msg: String)
}
