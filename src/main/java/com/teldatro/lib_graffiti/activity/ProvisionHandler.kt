/*
 * Runs delayed tasks on the main thread only while the ProvisionSuccessActivity it refers to is
 * still alive, holding that activity through a weak reference.
 */
package com.teldatro.lib_graffiti.activity

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

/**
 * 静态 Handler + WeakReference，防止 Handler 持有 Activity 导致泄漏。
 * 用于统一使用 postSafeDelayed，避免忘记检查 Activity 状态。
 */
private class ProvisionHandler(activity: ProvisionSuccessActivity) : Handler(Looper.getMainLooper()) {

    private val activityRef = WeakReference(activity)

    fun postSafeDelayed(runnable: Runnable, delayMillis: Long) {
        val activity = activityRef.get()
        // The activity's state is checked only when posting; a task already queued still runs
        // after the activity finishes unless it is removed.
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
            postDelayed(runnable, delayMillis)
        }
    }

    fun removeCallbacksSafe(runnable: Runnable) {
        removeCallbacks(runnable)
    }
}
