/*
 * Callbacks a video device list screen implements for loading devices and NVRs, searching for and
 * adding NVR devices, and removing, resetting, updating and snapshotting devices.
 */
package com.dallalix.teldatro.module.videosetting.iview

import com.teldatro.model.ungroup.Device
import com.teldatro.model.videosetting.DeviceListModel
import com.teldatro.model.videosetting.DeviceRelationModel
import com.teldatro.result.NewSnapShotResult
import com.teldatro.ui.base.mvp.view.MvpView

interface IVideoDeviceListView : MvpView {
    fun getDeviceListSuccess(deviceList: List<Device>, totalCount: Int?)
    fun getDeviceListError(errorMsg: String?)
    fun getDeviceNVRListSuccess(deviceList: List<DeviceListModel>?)
    fun getDeviceNVRListError(errorMsg: String?)
    /**
     * The NVR MAC is passed back together with the devices found for it.
     */
    fun searchNvrDeviceSuccess(nvrMac: String, deviceList: List<DeviceRelationModel>?)
    fun searchNvrDeviceError(errorMsg: String?)
    fun addNvrDeviceSuccess(deviceList: List<DeviceRelationModel>?)
    fun addNvrDeviceError(errorMsg: String?)
    /**
     * The position identifies the list row the operation applied to.
     */
    fun removeDeviceRelationSuccess(position: Int, resultCode: Int)
    fun removeDeviceRelationError(errorMsg: String?)
    fun resetDeviceSuccess(name: String?)
    fun resetDeviceError(errorMsg: String?)
    fun updateDeviceSuccess(position: Int, result: Int)
    fun updateDeviceError(errorMsg: String?)
    /**
     * The position and devicesId tie the snapshot to its row and device. Note that the error
     * counterpart is named for batch snapshots.
     */
    fun getNewSnapShotSuccess(picInfoBean: NewSnapShotResult.PicInfoBean?, position: Int, devicesId: Int)
    fun getBatchSnapShotError(errorMsg: String?)
}
