/*
 * Receives one device's storage status from StorageCheckerManager. A result is logged and passed
 * to the activity's storage dialog manager, together with a callback that can open the device's
 * settings. If storageDialogManager is null, the result is dropped. An error is only logged.
 */
package com.dallalix.lib_video.activity

import com.dallalix.lib_video.manager.StorageCheckerManager
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.DeviceStorageInfo
import com.socks.library.KLog

class DeviceStorageStatusCallback(
    private val activity: VideoActivity,
    private val device: Device
) : StorageCheckerManager.StorageStatusCallback {

    override fun onStorageStatusReceived(storageInfo: DeviceStorageInfo) {
        KLog.d(activity.TAG, "收到存储状态信息: status=${storageInfo.storageStatus}")
        activity.storageDialogManager?.showStorageStatusDialog(device, storageInfo, NavigateToDeviceSettingCallback(activity))
    }

    override fun onStorageStatusError(errorMessage: String) {
        KLog.w(activity.TAG, "获取存储状态失败: $errorMessage")
    }
}
