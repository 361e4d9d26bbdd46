/*
 * Keeps per-device, per-user "don't remind again" flags for storage warnings in local key-value
 * storage. Each key is prefix_deviceId_userId, with one prefix for the not-installed status and
 * one for the abnormal status. Saving sets the flag for one status, clearing resets both flags,
 * and the check returns true if either flag is set. The user id is read from the login cache on
 * every call, so flags saved under one user are not seen under another.
 */
package com.dallalix.lib_video.manager

import android.content.Context
import com.teldatro.api.data.AppDataAttach
import com.teldatro.model.ungroup.Device
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.socks.library.KLog

/**
 * 用户偏好设置数据仓库
 * 
 * 负责管理用户的个性化设置，如"不再提示"等偏好选项
 * 使用本地存储实现数据持久化
 */
class UserPreferenceRepository {

    companion object {
        private const val TAG = "UserPreferenceRepository"
        private const val KEY_PREFIX_NOT_INSTALLED = "STORAGE_NOT_INSTALLED"
        private const val KEY_PREFIX_ABNORMAL = "STORAGE_ABNORMAL"
        
        // 存储状态常量
        const val STORAGE_STATUS_NOT_INSTALLED = 0x00  // 未安装
        /**
         * Only NOT_INSTALLED and ABNORMAL map to a stored flag; the other statuses cannot be
         * saved.
         */
        const val STORAGE_STATUS_ABNORMAL = 0x01       // 异常
        const val STORAGE_STATUS_FORMATTING = 0x02     // 正在格式化
        const val STORAGE_STATUS_NORMAL = 0x03         // 正常
        const val STORAGE_STATUS_UNFORMATTED = 0x04    // 未格式化
    }

    /**
     * 检查是否应该跳过存储检查
     * 
     * @param device 设备
     * @return true表示跳过检查，false表示需要检查
     */
    fun shouldSkipStorageCheck(device: Device): Boolean {
        val userId = LoginUtils.getCachedUserId()
        KLog.d(TAG, "检查是否跳过存储检查: deviceId=${device.id}, userId=$userId")
        
        // 检查存储未安装提示
        val notInstalledKey = "${KEY_PREFIX_NOT_INSTALLED}_${device.id}_$userId"
        // A key that was never written reads as false, so the warning is shown by default.
        val skipNotInstalled = EasyDataStore.getData(AppDataAttach.getApplicationContext(), notInstalledKey, false)
        // The not-installed flag is checked first, and a true value returns without reading the
        // abnormal key.
        if (skipNotInstalled) {
            KLog.d(TAG, "用户设置了跳过未安装提示")
            return true
        }
        
        // 检查存储异常提示
        val abnormalKey = "${KEY_PREFIX_ABNORMAL}_${device.id}_$userId"
        val skipAbnormal = EasyDataStore.getData(AppDataAttach.getApplicationContext(), abnormalKey, false)
        if (skipAbnormal) {
            KLog.d(TAG, "用户设置了跳过异常提示")
            return true
        }
        
        return false
    }

    /**
     * 保存"不再提示"偏好设置
     * 
     * @param device 设备
     * @param storageStatus 存储状态
     */
    fun saveNoMoreRemindPreference(device: Device, storageStatus: Int) {
        val userId = LoginUtils.getCachedUserId()
        // For example, a status of 0x03 (NORMAL) logs a warning and returns without writing
        // anything.
        val key = when (storageStatus) {
            STORAGE_STATUS_NOT_INSTALLED -> "${KEY_PREFIX_NOT_INSTALLED}_${device.id}_$userId"
            STORAGE_STATUS_ABNORMAL -> "${KEY_PREFIX_ABNORMAL}_${device.id}_$userId"
            else -> {
                KLog.w(TAG, "不支持的存储状态: $storageStatus")
                return
            }
        }
        
        KLog.d(TAG, "保存不再提示设置: key=$key, status=$storageStatus")
        EasyDataStore.putData(AppDataAttach.getApplicationContext(), key, true)
    }

    /**
     * 清除"不再提示"偏好设置
     * 
     * @param device 设备
     */
    fun clearNoMoreRemindPreference(device: Device) {
        val userId = LoginUtils.getCachedUserId()
        val notInstalledKey = "${KEY_PREFIX_NOT_INSTALLED}_${device.id}_$userId"
        val abnormalKey = "${KEY_PREFIX_ABNORMAL}_${device.id}_$userId"
        
        KLog.d(TAG, "清除不再提示设置: deviceId=${device.id}")
        // The flags are overwritten with false rather than removed, which reads the same as the
        // default.
        EasyDataStore.putData(AppDataAttach.getApplicationContext(), notInstalledKey, false)
        EasyDataStore.putData(AppDataAttach.getApplicationContext(), abnormalKey, false)
    }
}
