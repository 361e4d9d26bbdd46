/*
 * Reports elapsed inspection time and the current location to the server through the presenter,
 * and sends duration reports only when more than five seconds have passed. A single lastSyncTime
 * is set at construction and moved by resetSyncTime or by a successful duration report. Both
 * syncTaskDuration and getElapsedSeconds measure from it. isSyncing is raised before a duration
 * request and cleared on every callback path. With a null presenter, neither sync method sends
 * anything.
 */
package com.teldatro.lib_patrol_shop.business

import android.content.Context
import android.os.SystemClock

import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.socks.library.KLog

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.json.JSONObject

/**
 * 巡店任务管理类
 * 负责管理巡店业务流程，包括任务计时、位置同步等
 */
class CruiseTaskManager(
    private val context: Context,
    private val presenter: CruiseShopPresenter?
) {
    
    private val TAG = "CruiseTaskManager"
    
    // ==================== 状态和变量 ====================
    
    private var lastSyncTime = SystemClock.elapsedRealtime()
    
    // 同步状态
    private val _isSyncing = MutableStateFlow(false)
    val isSyncing: StateFlow<Boolean> = _isSyncing.asStateFlow()
    
    // ==================== 任务时间管理 ====================
    
    /**
     * 同步任务时长到服务器
     * @param taskId 任务ID
     * @param isCoordinate 是否为协同人
     * @param isMaster 是否为主持人
     * @param onSuccess 成功回调
     * @param onError 失败回调
     */
    fun syncTaskDuration(
        taskId: String,
        isCoordinate: Boolean,
        isMaster: Boolean,
        onSuccess: (Long) -> Unit,
        onError: (String, String?) -> Unit
    ) {
        
        KLog.i(TAG, "syncTaskDuration() isCoordinate: $isCoordinate, isMaster: $isMaster")
        
        // 检查协同人权限
        if (isCoordinate && !isMaster) {
            // A cooperator who is not the master returns before any time is read, so lastSyncTime
            // stays put and neither callback fires.
            KLog.i(TAG, "协同人不参与计时，跳过同步")
            return
        }
        
        // 距上次同步超过5秒才同步
        val currentTime = SystemClock.elapsedRealtime()
        // Integer division floors to whole seconds, so a gap of 7800 ms gives timeDiff 7, and the
        // > 5 test needs at least 6 whole seconds.
        val timeDiff = (currentTime - lastSyncTime) / 1000
        
        if (timeDiff > 5) {
            // The baseline advances by whole seconds only: with lastSyncTime 10000 and now 17800
            // it moves to 17000, and the leftover 800 ms counts toward the next report. It is
            // captured here because the callback runs later.
            val syncedUpTo = lastSyncTime + timeDiff * 1000
            // The flag is set true only when a request will actually go out; with a null presenter
            // it stays false.
            _isSyncing.value = presenter != null
            
            presenter?.calShopInspection(taskId, timeDiff.toInt(), object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    try {
                        val jsonObject = JSONObject(data)
                        if (!jsonObject.optBoolean("isError")) {
                            val updatedDuration = jsonObject.optLong("data")
                            // The baseline moves only on a success whose isError is false. A
                            // rejected or failed report leaves its seconds to be sent again,
                            // accumulated, on the next call.
                            lastSyncTime = syncedUpTo
                            
                            KLog.i(TAG, "同步成功，更新时间: $lastSyncTime")
                            onSuccess(updatedDuration)
                        } else {
                            onError(jsonObject.optString("message"), jsonObject.optString("message"))
                        }
                    } catch (e: Exception) {
                        KLog.e(TAG, "解析同步结果失败", e)
                        // A null or malformed body throws from the JSONObject constructor and
                        // lands here.
                        onError("PARSE_ERROR", e.message)
                    } finally {
                        _isSyncing.value = false
                    }
                }
                
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    KLog.i(TAG, "同步失败: $resultCode, $errorMessage")
                    _isSyncing.value = false
                }
                
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    KLog.i(TAG, "同步失败: $errorCode, $msg")
                    _isSyncing.value = false
                }
            })
        } else {
            KLog.i(TAG, "同步间隔太短(${timeDiff}秒)，跳过同步")
        }
    }
    
    /**
     * 重置同步时间
     */
    fun resetSyncTime() {
        lastSyncTime = SystemClock.elapsedRealtime()
        KLog.i(TAG, "重置同步时间: $lastSyncTime")
    }
    
    /**
     * 获取距离上次同步的时间（秒）
     */
    fun getElapsedSeconds(): Long {
        val currentTime = SystemClock.elapsedRealtime()
        return (currentTime - lastSyncTime) / 1000
    }
    
    /**
     * 同步位置信息到服务器
     * @param taskId 任务ID
     * @param address 地址信息
     * @param isEnable 是否启用
     * @param distance 距离（米）
     * @param longitude 经度
     * @param latitude 纬度
     */
    fun syncLocation(
        taskId: String,
        address: String,
        isEnable: Int,
        distance: String,
        longitude: String,
        latitude: String
    ) {
        KLog.i(TAG, "syncLocation() taskId: $taskId, distance: $distance")
        
        presenter?.calShopLocation(taskId, address, isEnable, distance, longitude, latitude)
    }
}
