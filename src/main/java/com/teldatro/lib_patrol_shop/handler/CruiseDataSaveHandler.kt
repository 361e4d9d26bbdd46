package com.teldatro.lib_patrol_shop.handler

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_patrol_shop.event.CruiseEvent
import com.teldatro.lib_patrol_shop.event.CruiseEventBus
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper

import org.json.JSONObject

/**
 * 巡店数据保存处理器
 * 负责分数保存、加分保存、规则冗余保存、检查提交、时间同步等操作
 */
class CruiseDataSaveHandler(
        private val context: Context
) {
    private val TAG = "CruiseDataSaveHandler"
    
    // 主线程Handler
    private val handler = Handler(Looper.getMainLooper())
    
    // 同步任务延迟时间（60秒）
    private val SYNC_INTERVAL = 60_000L
    /**
     * Message "what" code used for the periodic sync on the main-thread handler.
     */
    private val SYNC_TASK = 1002
    
    // 最后一次同步时间
    private var lastSyncTime: Long = SystemClock.elapsedRealtime()
    
    /**
     * 初始化处理器
     */
    fun init() {
        // 启动定时同步任务
        startSyncTask()
    }
    
    /**
     * 销毁处理器
     */
    fun destroy() {
        // 停止定时同步任务
        stopSyncTask()
    }
    
    /**
     * 保存分数
     * @param position 商品位置
     * @param taskId 任务ID
     * @param detailId 库模板ID
     * @param score 分数
     * @param version 版本号
     * @param onSave 保存回调
     */
    fun saveScore(
        position: Int,
        taskId: String,
        detailId: String,
        score: String,
        version: String?,
        onSave: (String, String, String, String?) -> Unit
    ) {
        CruiseShopFragmentHelper.Logger.logMethodEntry(TAG, "saveScore", 
            "position" to position, "score" to score)
        // These save methods only log and forward the arguments. position is used for logging
        // only.
        onSave(taskId, detailId, score, version)
    }
    
    /**
     * 保存加分
     * @param position 商品位置
     * @param taskId 任务ID
     * @param detailId 库模板ID
     * @param extraScore 加分分数
     * @param version 版本号
     * @param onSave 保存回调
     */
    fun saveExtraScore(
        position: Int,
        taskId: String,
        detailId: String,
        extraScore: String,
        version: String?,
        onSave: (String, String, String, String?) -> Unit
    ) {
        CruiseShopFragmentHelper.Logger.logMethodEntry(TAG, "saveExtraScore", 
            "position" to position, "extraScore" to extraScore)
        onSave(taskId, detailId, extraScore, version)
    }
    
    /**
     * 保存规则冗余
     * @param position 商品位置
     * @param taskId 任务ID
     * @param detailId 库模板ID
     * @param ruleRedudence 规则冗余
     * @param version 版本号
     * @param onSave 保存回调
     */
    fun saveRuleRedudence(
        position: Int,
        taskId: String,
        detailId: String,
        ruleRedudence: String?,
        version: String?,
        onSave: (String, String, String?, String?) -> Unit
    ) {
        CruiseShopFragmentHelper.Logger.logMethodEntry(TAG, "saveRuleRedudence", 
            "position" to position)
        onSave(taskId, detailId, ruleRedudence, version)
    }
    
    /**
     * 提交检查
     * @param taskId 任务ID
     * @param onSubmit 提交回调
     */
    fun submitInspection(
        taskId: String,
        onSubmit: (String, OnResponseCallback<String>) -> Unit
    ) {
        CruiseShopFragmentHelper.Logger.logMethodEntry(TAG, "submitInspection", "taskId" to taskId)
        // Both transport failures (onFailure) and server-reported errors (onSuccessError) end as
        // InspectionSubmitFailed. A missing message gets a default text.
        onSubmit(taskId, object : OnResponseCallback<String>() {
            override fun onFailure(errorCode: Int, msg: String?) {
                // 发送事件通知
                CruiseEventBus.post(CruiseEvent.InspectionSubmitFailed(
                    errorCode.toString(), 
                    msg ?: "网络错误"
                ))
            }
            
            override fun onSuccess(data: String?) {
                // 发送事件通知
                CruiseEventBus.post(CruiseEvent.InspectionSubmitted(taskId, System.currentTimeMillis()))
            }
            
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                // 发送事件通知
                CruiseEventBus.post(CruiseEvent.InspectionSubmitFailed(
                    resultCode, 
                    errorMessage ?: "提交失败"
                ))
            }
        })
    }
    
    /**
     * 同步巡店时间
     * @param taskId 任务ID
     * @param isCoordinate 是否协同
     * @param isMaster 是否主任务
     * @param onSync 同步回调
     * @param onTimeUpdate 时间更新回调
     */
    fun syncInspectionTime(
        taskId: String,
        isCoordinate: Boolean,
        isMaster: Boolean,
        onSync: (String, Int, OnResponseCallback<String>) -> Unit,
        onTimeUpdate: ((Long) -> Unit)? = null
    ) {
        // In a coordinated task only the master reports time. A non-master stops the timer here
        // and sends nothing.
        if (isCoordinate && !isMaster) {
            stopSyncTask()
            return
        }
        
        // Whole seconds since the last baseline, using elapsedRealtime, which keeps counting
        // during sleep. For example, 62,300 ms elapsed gives 62. Gaps of 5 s or less are not sent.
        val useTime = (SystemClock.elapsedRealtime() - lastSyncTime) / 1000
        if (useTime > 5) {
            onSync(taskId, useTime.toInt(), object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    val responseJson = JSONObject(data)
                    if (!responseJson.optBoolean("isError")) {
                        // optLong gives 0 when "data" is absent.
                        val usedTime = responseJson.optLong("data")
                        // The baseline moves only when the server accepts the update. Error
                        // responses leave it unchanged.
                        lastSyncTime = SystemClock.elapsedRealtime()
                        onTimeUpdate?.invoke(usedTime)
                    } else {
                        // The same "message" value is passed as both arguments.
                        CruiseShopFragmentHelper.ErrorHandler.handleApiError(context, 
                            responseJson.optString("message"), responseJson.optString("message"))
                    }
                }
                
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    CruiseShopFragmentHelper.ErrorHandler.handleApiError(context, resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    CruiseShopFragmentHelper.ErrorHandler.handleFailure(TAG, errorCode, msg)
                }
            })
        }
    }
    
    /**
     * 启动同步任务
     */
    fun startSyncTask() {
        // Removing first keeps at most one pending sync message, so repeated starts do not stack
        // timers.
        handler.removeMessages(SYNC_TASK)
        handler.sendEmptyMessageDelayed(SYNC_TASK, SYNC_INTERVAL)
        // Starting the timer also restarts the elapsed-time baseline.
        lastSyncTime = SystemClock.elapsedRealtime()
    }
    
    /**
     * 停止同步任务
     */
    fun stopSyncTask() {
        handler.removeMessages(SYNC_TASK)
    }
    
    /**
     * 重置同步时间
     */
    fun resetSyncTime() {
        lastSyncTime = SystemClock.elapsedRealtime()
    }
    
    /**
     * 获取最后一次同步时间
     */
    fun getLastSyncTime(): Long {
        return lastSyncTime
    }
    
    /**
     * 处理同步任务消息
     * @param msg 消息类型
     * @param taskId 任务ID
     * @param isCoordinate 是否协同
     * @param isMaster 是否主任务
     * @param onSync 同步回调
     * @param onTimeUpdate 时间更新回调
     */
    fun handleSyncTask(
        msg: Int,
        taskId: String,
        isCoordinate: Boolean,
        isMaster: Boolean,
        onSync: (String, Int, OnResponseCallback<String>) -> Unit,
        onTimeUpdate: ((Long) -> Unit)? = null
    ) {
        // Any other message code is ignored and the timer is not rescheduled.
        if (msg == SYNC_TASK) {
            // The timer is rescheduled without moving lastSyncTime.
            // The success callback resets it when the response arrives.
            syncInspectionTime(taskId, isCoordinate, isMaster, onSync, onTimeUpdate)
            // 重新启动任务
            if (!isCoordinate || isMaster) {
                handler.removeMessages(SYNC_TASK)
                handler.sendEmptyMessageDelayed(SYNC_TASK, SYNC_INTERVAL)
            }
        }
    }
}
