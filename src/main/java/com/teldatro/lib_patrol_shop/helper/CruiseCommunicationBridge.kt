/*
 * Carries messages between an Activity listener and a Fragment listener: view-model flows are
 * collected and turned into listener calls, and the notify methods forward one side's requests to
 * the other side directly. Each setter stores its listener, cancels that side's earlier collectors
 * and launches new ones in the lifecycle owner's lifecycleScope. Every dispatch goes through a
 * nullable listener, so calls made before a setter runs, or after clear, are dropped silently. The
 * Activity side depends on taskState, cooperators and statistics; the Fragment side depends on
 * isLoading, errorMessage and successMessage.
 */
package com.teldatro.lib_patrol_shop.helper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.model.cruise.coordinate.Cooperator
import com.socks.library.KLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 巡店任务中心协调器，Activity 和 Fragment 之间的通信桥梁
 */
class CruiseCommunicationBridge(
    private val viewModel: CruiseShopViewModel,
    private val lifecycleOwner: LifecycleOwner
) {

    /**
     * Null until setActivityListener runs and again after clear; each callback uses a safe call,
     * so nothing is queued while it is null.
     */
    private var activityListener: ActivityListener? = null
    private var fragmentListener: FragmentListener? = null
    /**
     * Holds the three collectors from observeForActivity so the next setActivityListener call can
     * cancel them; clear does not touch this list.
     */
    private val activityJobs = mutableListOf<Job>()
    private val fragmentJobs = mutableListOf<Job>()

    private val TAG = "CruiseCommunicationBridge"

    /**
     * Activity端监听器，接收任务状态、模板、协作人员、统计变化及按钮显示通知
     */
    interface ActivityListener {
        fun onTaskCreated(taskId: String)
        fun onTemplateChanged(templateId: String)
        fun onCooperatorChanged(cooperators: List<Cooperator>)
        fun onStatisticsChanged(qualified: Int, unqualified: Int, total: Int)
        fun onTaskSubmitted(success: Boolean)
        fun onShowCommit()
        fun onHideCommit()
        fun onShowOther()
        fun onHideOther()
        fun onPageTimeSync(duration: Long)
    }

    /**
     * Fragment端监听器，接收刷新、滚动及加载、错误、成功提示通知
     */
    interface FragmentListener {
        fun onRefreshData()
        fun onScrollToPosition(position: Int)
        fun onShowLoading(show: Boolean)
        fun onShowError(message: String)
        fun onShowSuccess(message: String)

    }

    /**
     * 设置 Activity 监听器并开始观察流
     */
    fun setActivityListener(listener: ActivityListener) {
        this.activityListener = listener
        // Collectors from an earlier call are cancelled before a fresh set is launched in
        // lifecycleScope, so each emission reaches the listener once.
        activityJobs.forEach { it.cancel() }
        activityJobs.clear()
        observeForActivity()
    }

    /**
     * 设置 Fragment 监听器并开始观察流
     */
    fun setFragmentListener(listener: FragmentListener) {
        this.fragmentListener = listener
        // Same as setActivityListener: earlier collectors for the Fragment flows are cancelled
        // before three new ones start.
        fragmentJobs.forEach { it.cancel() }
        fragmentJobs.clear()
        observeForFragment()
    }

    /**
     * 为 Activity 开始观察数据流
     */
    private fun observeForActivity() {
        // 观察任务状态
        activityJobs += lifecycleOwner.lifecycleScope.launch {
            // The block has no suspending calls, so each state runs to completion before the next
            // value is handled.
            viewModel.taskState.collectLatest { taskState ->
                if (taskState.isCreate) {
                    activityListener?.onTaskCreated(taskState.taskId)
                }

                taskState.templateId?.let { templateId ->
                    activityListener?.onTemplateChanged(templateId)
                }
            }
        }

        // 观察协作人员变化
        activityJobs += lifecycleOwner.lifecycleScope.launch {
            viewModel.cooperators.collectLatest { cooperators ->
                activityListener?.onCooperatorChanged(cooperators)
            }
        }

        // 观察统计变化
        activityJobs += lifecycleOwner.lifecycleScope.launch {
            // Each emission sends all three counts and then exactly one commit-button call. The
            // button can also be toggled through notifyShowCommit or notifyHideCommit, but the
            // next statistics value overrides whatever they set.
            viewModel.statistics.collectLatest { statistics ->
                activityListener?.onStatisticsChanged(
                    statistics.qualifiedNum,
                    statistics.unQualifiedNum,
                    statistics.allNum
                )

                // 根据完成状态更新提交按钮
                if (statistics.isAllCompleted()) {
                    activityListener?.onShowCommit()
                } else {
                    activityListener?.onHideCommit()
                }
            }
        }
    }

    /**
     * 为 Fragment 开始观察数据流
     */
    private fun observeForFragment() {

        // 观察加载状态
        fragmentJobs += lifecycleOwner.lifecycleScope.launch {
            // The Boolean is passed straight through, so both true and false reach the Fragment.
            viewModel.isLoading.collectLatest { isLoading ->
                fragmentListener?.onShowLoading(isLoading)
            }
        }

        // 观察错误消息
        fragmentJobs += lifecycleOwner.lifecycleScope.launch {
            // An empty message produces no callback, so an empty value clears the error without
            // showing anything.
            viewModel.errorMessage.collectLatest { error ->
                if (error.isNotEmpty()) {
                    fragmentListener?.onShowError(error)
                }
            }
        }

        // 观察成功消息
        fragmentJobs += lifecycleOwner.lifecycleScope.launch {
            // Follows the same empty-string rule as errorMessage.
            viewModel.successMessage.collectLatest { success ->
                if (success.isNotEmpty()) {
                    fragmentListener?.onShowSuccess(success)
                }
            }
        }
    }

    // ===== Fragment 到 Activity 的方法 =====

    /**
     * 通知 Activity 显示提交按钮
     */
    fun notifyShowCommit() {
        // Notify methods run synchronously on the caller's thread, and the log line is written
        // even when no listener is set.
        KLog.i(TAG, "通知显示提交按钮")
        activityListener?.onShowCommit()
    }

    /**
     * 通知 Activity 隐藏提交按钮
     */
    fun notifyHideCommit() {
        KLog.i(TAG, "通知隐藏提交按钮")
        activityListener?.onHideCommit()
    }

    /**
     * 通知 Activity 显示其他按钮
     */
    fun notifyShowOther() {
        KLog.i(TAG, "通知显示其他按钮")
        activityListener?.onShowOther()
    }

    /**
     * 通知 Activity 隐藏其他按钮
     */
    fun notifyHideOther() {
        KLog.i(TAG, "通知隐藏其他按钮")
        activityListener?.onHideOther()
    }

    /**
     * 通知 Activity 页面时长变化
     */
    fun notifyPageTimeSync(duration: Long) {
        // The duration is forwarded unchanged and is not checked for range.
        KLog.i(TAG, "通知页面时长同步: $duration")
        activityListener?.onPageTimeSync(duration)
    }

    // ===== Activity 到 Fragment 的方法 =====

    /**
     * 通知 Fragment 刷新数据
     */
    fun notifyRefreshData() {
        KLog.i(TAG, "通知刷新数据")
        // Called from the Activity side; if no Fragment listener is set yet, the refresh request
        // is lost.
        fragmentListener?.onRefreshData()
    }

    /**
     * 通知 Fragment 滚动到指定位置
     */
    fun notifyScrollToPosition(position: Int) {
        KLog.i(TAG, "通知滚动到位置: $position")
        fragmentListener?.onScrollToPosition(position)
    }

    /**
     * 清理监听器
     */
    fun clear() {
        // Only the references are cleared. Collectors in activityJobs and fragmentJobs keep
        // running until lifecycleScope ends or a setter replaces them, and their emissions are
        // dropped.
        activityListener = null
        fragmentListener = null
    }
}
