/*
 * Decides whether a device's storage status should be fetched and, if so, reports it through a
 * callback. checkDeviceStorageStatus applies three gates in order (device type, then id fields,
 * then the stored skip preference) and returns silently at the first that fails. Only devices
 * passing all three reach requestStorageInfo. That request maps the API's success, business error
 * and network failure onto the two callback methods. One lazily created instance is shared
 * process-wide.
 */
package com.dallalix.lib_video.manager

import android.content.Context

import com.teldatro.api.OnResponseCallback
import com.teldatro.api.videosetting.VideoSettingApi
import com.teldatro.api.videosetting.VideoSettingParamsSet
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.DeviceStorageInfo
import com.socks.library.KLog

/**
 * 设备存储状态检查管理器
 */
class StorageCheckerManager private constructor() {
    
    companion object {
        /**
         * Volatile plus the second null check inside synchronized lets concurrent first calls
         * create only one instance.
         */
        @Volatile
        private var INSTANCE: StorageCheckerManager? = null
        
        fun getInstance(): StorageCheckerManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: StorageCheckerManager().also { INSTANCE = it }
            }
        }
        
        private const val TAG = "StorageCheckerManager"
        // 网管设备dType值
        private const val NETWORK_MANAGER_DEVICE_DTYPE = "22"
    }
    
    /**
     * This repository object is separate from the one StorageDialogManager creates for itself.
     */
    val userPreferenceRepository = UserPreferenceRepository()
    
    /**
     * 检查设备存储状态
     * @param context 上下文
     * @param device 设备信息
     * @param callback 检查结果回调
     */
    fun checkDeviceStorageStatus(context: Context, device: Device, callback: StorageStatusCallback) {
        // Every skip path returns without calling the callback, so callers must not wait for a
        // result on skipped devices.
        KLog.d(TAG, "开始检查设备存储状态: deviceId=${device.id}, dtype=${device.dtype}")
        
        // 检查设备类型是否为网管设备
        if (!isNetworkManagerDevice(device)) {
            KLog.d(TAG, "设备类型不是网管设备，跳过检查: dtype=${device.dtype}")
            return
        }
        
        // 检查设备基本信息
        if (!isValidDevice(device)) {
            KLog.w(TAG, "设备信息无效，跳过检查: deviceId=${device.id}")
            return
        }
        
        // 检查用户偏好设置
        if (userPreferenceRepository.shouldSkipStorageCheck(device)) {
            KLog.d(TAG, "用户设置了不再提示，跳过检查: deviceId=${device.id}")
            return
        }
        
        // 执行API请求检查存储状态
        requestStorageInfo(device, callback)
    }
    
    /**
     * 请求设备存储信息
     */
    private fun requestStorageInfo(device: Device, callback: StorageStatusCallback) {
        KLog.d(TAG, "请求设备存储信息: deviceStatusId=${device.deviceStatusId}")
        
        // The first argument is passed as null; only deviceStatusId, already checked non-empty by
        // isValidDevice, identifies the device.
        val params = VideoSettingParamsSet.getStorageInfo(null, device.deviceStatusId)
        VideoSettingApi.getInstance().getStorageInfo(params, object : OnResponseCallback<DeviceStorageInfo>() {
            override fun onSuccess(data: DeviceStorageInfo?) {
                KLog.d(TAG, "获取存储信息成功: status=${data?.storageStatus}")
                // A success with no body is reported as an error, so onStorageStatusReceived
                // always gets non-null data.
                if (data != null) {
                    callback.onStorageStatusReceived(data)
                } else {
                    KLog.w(TAG, "存储信息为空")
                    callback.onStorageStatusError("存储信息为空")
                }
            }
            
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                KLog.w(TAG, "获取存储信息失败: code=$resultCode, msg=$errorMessage")
                // Null messages fall back to fixed text, keeping the parameter of
                // onStorageStatusError non-null.
                callback.onStorageStatusError(errorMessage ?: "获取存储信息失败")
            }
            
            override fun onFailure(errorCode: Int, msg: String?) {
                KLog.w(TAG, "网络请求失败: code=$errorCode, msg=$msg")
                callback.onStorageStatusError(msg ?: "网络请求失败")
            }
        })
    }
    
    /**
     * 检查是否为网管设备
     */
    private fun isNetworkManagerDevice(device: Device?): Boolean {
        // Compares against the string "22"; a null device or null dtype gives null, which never
        // equals it, so the result is false.
        val isNetworkManagerDevice = device?.dtype == NETWORK_MANAGER_DEVICE_DTYPE
        KLog.d(TAG, "设备类型检查: deviceId=${device?.id}, dtype=${device?.dtype}, 期望网管设备类型=$NETWORK_MANAGER_DEVICE_DTYPE, 是否为网管设备=$isNetworkManagerDevice")
        return isNetworkManagerDevice
    }
    
    /**
     * 检查设备信息是否有效
     */
    private fun isValidDevice(device: Device?): Boolean {
        // Both id and deviceStatusId must be non-null and non-empty; deviceStatusId is the value
        // the request sends.
        return device != null && 
               !device.id.isNullOrEmpty() && 
               !device.deviceStatusId.isNullOrEmpty()
    }
    
    /**
     * 存储状态回调接口
     */
    interface StorageStatusCallback {
        /**
         * 收到存储状态信息
         * @param storageInfo 存储信息
         */
        fun onStorageStatusReceived(storageInfo: DeviceStorageInfo)
        
        /**
         * 获取存储状态失败
         * @param errorMessage 错误信息
         */
        fun onStorageStatusError(errorMessage: String)
    }
}
