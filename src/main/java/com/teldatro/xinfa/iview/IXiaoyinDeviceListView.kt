/*
 * Callbacks through which a presenter hands a 小音盒 device list result, possibly null, or an error
 * message to its view.
 */
package com.teldatro.xinfa.iview

import com.teldatro.model.xinfa.XiaoyinDeviceInfoData
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * description ：小音盒设备列表view
 */
interface IXiaoyinDeviceListView : MvpView {
    fun getDeviceListSuccess(data: XiaoyinDeviceInfoData?)

    fun error(message: String?)
}
