/*
 * Manages an AI gallery Flutter page for a fragment, opened from a 500 ms delayed main-thread
 * post. The first time, it takes a cached Flutter view from the caller and opens the page through
 * CruiseSimpleUtils, showing a tip dialog only if the global shown flag is unset. Later calls
 * reuse the stored fragment or view: they resize the container from a per-task collapsed flag and
 * resume the fragment. Both flags live in default SharedPreferences. destroy clears pending posts
 * and all held references, so the next check goes through creation again.
 */
package com.teldatro.lib_patrol_shop.handler

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View

import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.teldatro.lib_patrol_shop.event.CruiseEvent
import com.teldatro.lib_patrol_shop.event.CruiseEventBus
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.lib_patrol_shop.widgets.AiAssistantTipDialog
import com.socks.library.KLog

/**
 * 巡店AI功能处理器
 * 负责AI临时图库的打开、AI处理结果的监听和展示
 */
class CruiseAIHandler(
    private val fragment: Fragment
) {
    
    /**
     * Removing every callback drops a still-pending 500 ms runnable, and nulling both Flutter
     * fields sends the next checkAndShowAiThumbPage back to the creation branch.
     */
    fun destroy() {
        handler.removeCallbacksAndMessages(null)
        aiTipsDialog?.dismiss()
        aiTipsDialog = null
        flutterBoostFragment = null
        flutterCacheView = null
    }
    
    private val TAG = "CruiseAIHandler"
    
    var flutterBoostFragment: FlutterBoostFragment? = null
    private var flutterCacheView: View? = null
    
    // 主线程Handler
    private val handler = Handler(Looper.getMainLooper())
    
    // 记录最后一次的taskId
    private var lastTaskId: String = ""
    
    // AI提示弹窗
    private var aiTipsDialog: AiAssistantTipDialog? = null
    
    companion object {
        /**
         * This key has no taskId suffix, so the tip is shown at most once per preferences file
         * across all tasks, unlike the per-task collapsed key.
         */
        private const val AI_THUMB_TIPS_SHOWN_GLOBAL_KEY = "ai_thumb_tips_shown_global"
    }
    
    /**
     * 获取 Fragment 的上下文
     */
    private fun getContext(): Context = fragment.requireContext()
    
    /**
     * 获取 Flutter 页面收缩状态
     * @param taskId 任务ID
     * @return true: 收缩状态, false: 展开状态
     */
    private fun isFlutterCollapsed(taskId: String): Boolean {
        // A task with no saved value reads as collapsed (default true), but a failure such as
        // requireContext throwing on a detached fragment yields false, which means expanded.
        return try {
            val sp = PreferenceManager.getDefaultSharedPreferences(getContext())
            sp.getBoolean("ai_thumb_page_collapsed_$taskId", true)
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * 检查是否已显示过AI功能提示
     * @return 是否已显示过
     */
    private fun hasShownGlobalAiTips(): Boolean {
        // A read failure reports the tip as not yet shown.
        return try {
            val sp = PreferenceManager.getDefaultSharedPreferences(getContext())
            sp.getBoolean(AI_THUMB_TIPS_SHOWN_GLOBAL_KEY, false)
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * 标记已显示过AI功能提示
     */
    private fun markGlobalAiTipsShown() {
        // The core-ktx edit block applies asynchronously by default, so the write is not yet on
        // disk when this returns.
        try {
            val sp = PreferenceManager.getDefaultSharedPreferences(getContext())
            sp.edit {
                putBoolean(AI_THUMB_TIPS_SHOWN_GLOBAL_KEY, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * 检查并显示 AI 临时图库页面
     * @param taskId 任务ID
     * @param fragmentManager Fragment 管理器
     * @param getFlutterView 获取已加载的 Flutter 视图（可选）
     * @param goThumbPage 提示弹窗中跳转AI图库的回调（可选）
     */
    fun checkAndShowAiThumbPage(
        taskId: String,
        fragmentManager: FragmentManager,
        getFlutterView: (() -> View?)? = null,
        goThumbPage: (() -> Unit)? = null
    ) {
        KLog.i(TAG, "========== checkAndShowAiThumbPage: taskId=$taskId, flutterBoostFragment:$flutterBoostFragment ==========")
        // Each call queues its own runnable and does not replace an earlier one, so two calls
        // within 500 ms both run, in order.
        handler.postDelayed({
            try {
                // 记录 taskId
                lastTaskId = taskId
                
                // 检查 Fragment 是否已经存在
                if (flutterBoostFragment == null && flutterCacheView == null) {
                    // 获取已加载的 Flutter 视图
                    flutterCacheView = getFlutterView?.invoke()
                    
                    // 判断是否已经显示过AI功能提示
                    val isCollapsed = isFlutterCollapsed(taskId)
                    // If getFlutterView is absent or returns null, nothing opens and
                    // flutterCacheView stays null, so a later call can retry creation.
                    if (flutterCacheView != null) {
                        if (hasShownGlobalAiTips()) {
                            KLog.i(TAG, "checkAndShowAiThumbPage#非首次进入，设置为收缩态 Flutter isCollapsed:$isCollapsed")
                            openAiThumbPage(taskId, fragmentManager, isCollapsed)
                        } else {
                            KLog.i(TAG, "checkAndShowAiThumbPage#首次进入，显示 tips #isCollapsed:$isCollapsed")
                            // The flag is written before the dialog shows, so the tip stays
                            // one-time even if opening the page then throws.
                            markGlobalAiTipsShown()
                            showAiTipsDialog(goThumbPage)
                            openAiThumbPage(taskId, fragmentManager, isCollapsed)
                        }
                    }
                } else {
                    // This branch also runs when only flutterCacheView is set; the height update
                    // and visibility apply to the view, and onResume is skipped on a null
                    // fragment.
                    KLog.i(TAG, "========== checkAndShowAiThumbPage: Fragment 已存在 ==========")
                    KLog.i(TAG, "flutterBoostFragment: $flutterBoostFragment")
                    KLog.i(TAG, "flutterBoostFragment?.isAdded: ${flutterBoostFragment?.isAdded}")
                    KLog.i(TAG, "flutterCacheView: $flutterCacheView")
                    KLog.i(TAG, "flutterBoostFragment 已存在，直接打开 AI 临时图库")
                    
                    // 根据收缩状态更新 Flutter 容器高度
                    val isCollapsed = isFlutterCollapsed(taskId)
                    KLog.i(TAG, "checkAndShowAiThumbPage: isFlutterCollapsed=$isCollapsed, taskId=$taskId")
                    // For example, after updateCollapsedState("t1", false), a check for "t1" takes
                    // the full-screen branch; an unsaved task takes the 68dp branch.
                    if (isCollapsed) {
                        // 收缩状态：设置固定高度
                        KLog.i(TAG, "checkAndShowAiThumbPage#收缩状态，设置高度为 68dp")
                        CruiseSimpleUtils.updateFlutterContainerHeight(flutterCacheView, true)
                    } else {
                        // 展开状态：设置全屏高度
                        KLog.i(TAG, "checkAndShowAiThumbPage#展开状态，设置高度为全屏")
                        CruiseSimpleUtils.updateFlutterContainerHeight(flutterCacheView, false)
                    }
                    
                    // 确保 Flutter 视图可见
                    flutterCacheView?.visibility = View.VISIBLE
                    
                    // 触发 onResume
                    flutterBoostFragment?.onResume()
                    
                    KLog.i(TAG, "========== Fragment 显示完成，不会重新创建 ==========")
                }
            } catch (e: Exception) {
                // Every exception in the delayed block, including from preferences or
                // CruiseSimpleUtils, is only printed and not reported.
                e.printStackTrace()
            }
        }, 500)
    }
    
    /**
     * 打开AI临时图库页面
     */
    fun openAiThumbPage(taskId: String, fragmentManager: FragmentManager, isCollapsed: Boolean) {
        // The returned value overwrites the field, so whatever CruiseSimpleUtils returns, null
        // included, decides which branch the next check takes.
        flutterBoostFragment = CruiseSimpleUtils.openAiThumbPage(
            taskId, handler, flutterCacheView, flutterBoostFragment, fragmentManager, isCollapsed
        )
    }
    
    /**
     * 显示AI功能提示弹窗
     */
    fun showAiTipsDialog(goThumbPage: (() -> Unit)? = null) {
        // The dialog is built once and reused, so only the goThumbPage passed on the first call is
        // ever invoked; later arguments are ignored.
        if (aiTipsDialog == null) {
            aiTipsDialog = AiAssistantTipDialog(getContext(), {
                goThumbPage?.invoke()
            }, {
                null
            })
        }
        aiTipsDialog?.show()
    }
    
    /**
     * 隐藏AI功能提示弹窗
     */
    fun hideAiTipsDialog() {
        // Dismissing keeps the instance, so a later showAiTipsDialog reshows the same dialog with
        // its original callback.
        aiTipsDialog?.dismiss()
    }
    
    /**
     * 处理AI结果
     */
    fun handleAiResult(position: Int, result: Any?) {
        // Only the position is logged; the result goes into the event unchanged, null included.
        KLog.i(TAG, "handleAiResult", "position" to position)
        // AI处理完成，通知UI更新
        CruiseEventBus.post(CruiseEvent.AiProcessCompleted(position, result))
    }
    
    /**
     * 更新收缩状态
     */
    fun updateCollapsedState(taskId: String, isCollapsed: Boolean) {
        // This writes the per-task key that isFlutterCollapsed reads, so the next check for this
        // taskId picks its height from this value.
        try {
            val sp = PreferenceManager.getDefaultSharedPreferences(getContext())
            sp.edit {
                putBoolean("ai_thumb_page_collapsed_$taskId", isCollapsed)
            }
            KLog.i(TAG, "updateCollapsedState(): taskId=$taskId, isCollapsed=$isCollapsed")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
