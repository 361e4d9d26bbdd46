/*
 * Callbacks a device settings screen implements so a presenter can report the outcome of each
 * device operation. Most outcomes come as a success and error pair, and the error side carries a
 * message where one exists.
 */
package com.dallalix.teldatro.module.videosetting.iview

import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.DeviceStorageInfo
import com.teldatro.model.videosetting.DeviceEncodeParamModel
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.model.videosetting.VideoSubtitle
import com.teldatro.ui.base.mvp.view.MvpView

interface IDeviceSettingView : MvpView {
    fun getvideoosdSuccess(videoSubtitle: VideoSubtitle?)
    fun getvideoosdError(errorMsg: String?)
    /**
     * The net-less config getter and setter have no error counterpart.
     */
    fun getDeviceNetLessCfg(enable: Int, waitTime: Int)
    fun setDeviceNetLessCfg(enable: Int)
    fun getDeviceInfoSuccess(device: Device?)
    fun getDeviceInfoError(errorMsg: String?)
    fun deleteDeviceSuccess()
    fun deleteDeviceError(msg: String?)
    fun getStorageInfoSuccess(deviceStorageInfo: DeviceStorageInfo?)
    fun getStorageInfoError(msg: String?)
    fun removeDeviceRelationSuccess(code: Int)
    fun removeDeviceRelationError(msg: String?)
    fun saveDeviceThumbnailSuccess()
    fun saveDeviceThumbnailError(errorMsg: String?)
    fun resetDeviceSuccess()
    fun resetDeviceError(msg: String?)
    fun getRVCSuccess(rec: RvcVo?)
    fun getRVCError(errorMsg: String?)
    fun formatStorageSuccess()
    /**
     * Unlike the other error callbacks, this one receives no message.
     */
    fun formatStorageError()
    fun getEncodeParamSuccess(data: DeviceEncodeParamModel?)
    fun getEncodeParamError(errorMsg: String?)
    fun setEncodeParamSuccess()
    fun setEncodeParamError(errorMsg: String?)
    /**
     * The flash and flip callbacks report both outcomes through one method, using a success flag
     * plus a message.
     */
    fun setFlashCallBack(result: Int, msg: String?, success: Boolean)
    fun setFlipDirectionCallBack(direction: Int, msg: String?, success: Boolean)
    fun getFlashCallBack(model: Int, msg: String?, success: Boolean)
    fun getFlipDirectionCallBack(direction: Int, msg: String?, success: Boolean)
    /**
     * Both PTZ callbacks carry isOpen, so the view knows which state was requested.
     */
    fun ptzCtrlAllError(isOpen: Boolean, errorMsg: String?)
    fun ptzCtrlAllSuccess(isOpen: Boolean)
}
