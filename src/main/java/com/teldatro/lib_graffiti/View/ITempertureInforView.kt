/*
 * Delivers temperature and humidity readings with a battery state and an optional battery
 * percentage, paged device data, and a line summary tagged with an Int type; each request pairs
 * with a failure callback carrying a message.
 */
package com.teldatro.lib_graffiti.View

import com.teldatro.lib_graffiti.model.bean.DeviceDateBean
import com.teldatro.lib_graffiti.model.bean.LineSummaryBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ITempertureInforView : MvpView {
    fun getStatusByIdSuccess(
        temperature: Double,
        humidity: Double,
        batteryState: String,
        batteryPercentage: Double?
    )
    fun getStatusByIdFailed(msg: String)

    fun getPageByIdSuccess(deviceBean: DeviceDateBean)
    fun getPageByIdFailed(msg: String)

    fun getLineSummarySuccess(lineSummary: LineSummaryBean, type: Int)
    fun getLineSummaryFailed(msg: String)
}
