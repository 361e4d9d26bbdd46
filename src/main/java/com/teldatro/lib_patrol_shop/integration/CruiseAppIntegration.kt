/*
 * Runs the patrol task recovery service's one-time setup from a singleton object. initialize
 * returns early once isInitialized is set; otherwise it initializes the recovery service with the
 * application, then sets the flag.
 */
package com.teldatro.lib_patrol_shop.integration

import android.app.Application
import com.teldatro.lib_patrol_shop.service.CruiseTaskRecoveryService
import com.socks.library.KLog

/**
 * Cruise应用集成服务
 * 
 * 统一管理巡店应用中的服务初始化和集成
 */
object CruiseAppIntegration {
    private const val TAG = "CruiseAppIntegration"
    
    /** 标记是否已初始化 */
    var isInitialized = false
        private set

    /**
     * 初始化巡店相关服务
     * 
     * @param application Application实例
     */
    fun initialize(application: Application) {
        if (isInitialized) {
            KLog.w(TAG, "CruiseAppIntegration already initialized")
            return
        }
        
        KLog.i(TAG, "Initializing Cruise App Integration...")
        
        // 初始化任务恢复服务
        try {
            CruiseTaskRecoveryService.getInstance().initialize(application)
            // Set only after the service call returns, so a thrown exception leaves the flag false
            // and a later initialize call tries again.
            isInitialized = true
            KLog.i(TAG, "Cruise App Integration initialized successfully")
        } catch (e: Exception) {
            KLog.e(TAG, "Error initializing Cruise App Integration", e)
        }

    }

    fun getRecoveryService(): CruiseTaskRecoveryService = CruiseTaskRecoveryService.getInstance()

}
