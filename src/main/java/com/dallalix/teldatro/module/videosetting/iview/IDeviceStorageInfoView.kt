/*
 * Callbacks reporting a device storage info request as either the info or an error message.
 */
package com.dallalix.teldatro.module.videosetting.iview

import com.teldatro.model.ungroup.DeviceStorageInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface IDeviceStorageInfoView : MvpView {
    fun getStorageInfoSuccess(data: DeviceStorageInfo?)
    fun getStorageInfoError(errorMessage: String?)
}
