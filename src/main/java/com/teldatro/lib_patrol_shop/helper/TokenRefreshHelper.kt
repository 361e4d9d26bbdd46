package com.teldatro.lib_patrol_shop.helper

import android.os.Handler
import android.os.Looper
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper
import com.teldatro.utils.LoginUtils
import com.socks.library.KLog
import com.lorletia.business.data.modle.RefreshTokenSuccess
import com.lorletia.business.data.modle.UserToken
import org.greenrobot.eventbus.EventBus

/**
 * 说明：Token 刷新辅助类
 * 功能：管理巡店任务中 Token 的自动刷新逻辑
 * - 定时检查 Token 是否需要刷新
 * - 处理 Token 刷新结果
 * - 处理 Token 过期情况
 */
class TokenRefreshHelper(
    private val tag: String,
    private val handler: Handler = Handler(Looper.getMainLooper()),
    private val onRefreshAction: (String?) -> Unit
) {

    companion object {
        private const val TAG = "TokenRefreshHelper"

        /** Token 检查间隔：5分钟 */
        private const val CHECK_INTERVAL = 5 * 60 * 1000L
    }

    /** Token 刷新定时任务 */
    private var refreshTokenRunnable: Runnable? = null


    /**
     * 创建 Token 刷新定时任务
     * @param callBack 刷新回调
     * @return Runnable
     */
    private fun createRefreshTokenRunnable(callBack: String?): Runnable {
        return Runnable {
            // Scheduled checks pass false, so they refresh only when the user reports the token
            // needs it.
            tryRefreshTokenTask(false, callBack)
        }
    }

    /**
     * 尝试刷新 Token
     * 调度逻辑：
     * 1. 如果 Token 过期：退出页面
     * 2. 如果 Token 需要刷新（且未刷新中）：立即刷新
     * 3. 如果 Token 不需要刷新：300秒后继续调度
     * @param isRefreshNow 是否立即刷新
     * @param jsCallBack 刷新完成后的回调
     */
    @Synchronized
    fun tryRefreshTokenTask(isRefreshNow: Boolean, jsCallBack: String?) {
        KLog.i(TAG, "tryRefreshTokenTask(${isRefreshNow}) start~")
        
        // Without a user nothing is scheduled, so polling stops until this is called again.
        val user = AppDataAttach.getUser() ?: return

        // Expiry is checked first, so even a forced refresh leads to the exit events.
        when {
            // 情况1：Token 已过期，退出登录
            user.isNeedReLoginToken -> {
                KLog.w(TAG, "Token 已过期，需要重新登录")
                handleTokenExpired()
            }
            
            // 情况2：立即刷新（且未刷新中）
            isRefreshNow && !user.isTokenRefreshing -> {
                KLog.i(TAG, "立即刷新 Token")
                // The pending check is cancelled before refreshing. The next one is scheduled from
                // handleRefreshResult.
                removeRefreshCallback()
                executeRefreshAction(jsCallBack)
            }
            
            // 情况3：Token 需要刷新（且未刷新中）
            user.isNeedRefreshToken && !user.isTokenRefreshing -> {
                KLog.i(TAG, "Token 需要刷新，准备开始刷新")
                removeRefreshCallback()
                executeRefreshAction(jsCallBack)
            }
            
            // 情况4：Token 不需要刷新或刷新中，300秒后继续调度
            else -> {
                KLog.i(TAG, "Token 不需要刷新，300秒后继续监测")
                // This also covers an ongoing refresh: it re-checks in 300000 ms instead of
                // starting a second one.
                scheduleNextCheck(jsCallBack)
            }
        }
    }

    /**
     * 执行刷新操作
     */
    private fun executeRefreshAction(callBack: String?) {
        // 设置刷新状态标记，防止重复刷新
        LoginUtils.getCachedUser()?.apply { isTokenRefreshing = true }
        // The flag is set first, so checks during the refresh fall to the else branch. With no
        // cached user, the action still runs without the flag.
        onRefreshAction(callBack)
    }

    /**
     * 处理 Token 刷新结果
     * @param isSuccess 是否成功
     * @param userToken 用户令牌
     * @param callBack 回调
     */
    fun handleRefreshResult(isSuccess: Boolean, userToken: UserToken?, callBack: String?) {
        KLog.i(TAG, "handleRefreshResult: isSuccess=$isSuccess")
        
        // Success is decided by userToken being non-null; isSuccess is only logged.
        if (userToken != null) {
            // 刷新成功：重新调度下一次刷新
            tryRefreshTokenTask(false, callBack)
            EventBus.getDefault().post(RefreshTokenSuccess(callBack))
        } else {
            // 刷新失败：Token 已过期，退出页面
            KLog.e(TAG, "Token 刷新失败，退出登录")
            handleTokenExpired()
        }
    }

    /**
     * 处理 Token 过期（刷新失败或 Token 已过期）
     */
    private fun handleTokenExpired() {
        // 发送返回事件
        CruiseShopFragmentHelper.EventDispatcher.postBackEvent()
        
        // 发送退出错误页面事件
        CruiseShopFragmentHelper.EventDispatcher.postExitErrorEvent(tag)
    }

    /**
     * 调度下一次 Token 检查
     * @param callBack 刷新回调
     */
    private fun scheduleNextCheck(callBack: String?) {
        // Removing first keeps at most one pending check on the handler.
        removeRefreshCallback()
        refreshTokenRunnable = createRefreshTokenRunnable(callBack)
        // With the default handler the check runs on the main thread.
        handler.postDelayed(refreshTokenRunnable!!, CHECK_INTERVAL)
    }

    /**
     * 移除刷新回调
     */
    private fun removeRefreshCallback() {
        refreshTokenRunnable?.let {
            handler.removeCallbacks(it)
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        // After release, nothing runs again until tryRefreshTokenTask is called.
        removeRefreshCallback()
        refreshTokenRunnable = null
    }
}
