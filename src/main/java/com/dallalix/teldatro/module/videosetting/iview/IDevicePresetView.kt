/*
 * Callbacks a presenter uses to report PTZ tour control and preset results to its view. The preset
 * callbacks default to doing nothing.
 */
package com.dallalix.teldatro.module.videosetting.iview

import com.dallalix.teldatro.module.videosetting.model.PtzTourCtrlData
import com.teldatro.model.videosetting.ShopSceneModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IDevicePresetView : MvpView {
    fun ptzTourCtrlSuccess(cmd: String, data: PtzTourCtrlData?)
    fun ptzTourCtrlError(msg: String?)
    fun getDevicePresetSuccess(data: List<ShopSceneModel>) {}
    fun getDevicePresetError(msg: String?) {}
}
