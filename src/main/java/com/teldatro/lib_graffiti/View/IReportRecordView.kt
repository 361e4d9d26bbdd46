/*
 * Delivers one page of device data records, or a failure message, to the view.
 */
package com.teldatro.lib_graffiti.View

import com.teldatro.lib_graffiti.model.bean.DeviceDateBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IReportRecordView : MvpView {
    fun getPageByIdSuccess(deviceBean: DeviceDateBean)
    fun getPageByIdFailed(msg: String)
}
