/*
 * Forwards the storage dialog's request to open device settings, and whether to show the format
 * guide, straight to VideoActivity.
 */
package com.dallalix.lib_video.activity

import com.dallalix.lib_video.manager.StorageDialogManager
import com.teldatro.model.ungroup.Device

class NavigateToDeviceSettingCallback(private val activity: VideoActivity) : StorageDialogManager.StorageDialogCallback {

    override fun onNavigateToDeviceSetting(device: Device, showFormatGuide: Boolean) {
        activity.navigateToDeviceSetting(device, showFormatGuide)
    }
}
