/*
 * Gate in front of OfflineSyncManager that starts a background sync only when a user id is present
 * and the network is available. Unless forced, it also needs at least 30 seconds to have passed
 * since the last accepted trigger.
 */
package com.teldatro.train.offlinecache.sync

import android.content.Context
import com.teldatro.framework.network.NetUtils
import com.teldatro.utils.LoginUtils
import kotlin.jvm.JvmStatic

object OfflineSyncScheduler {
    private const val MIN_TRIGGER_INTERVAL_MS = 30_000L

    @Volatile
    private var lastTriggerAt: Long = 0L

    @JvmStatic
    fun triggerNow(context: Context, userId: String = LoginUtils.getCachedUserId(), force: Boolean = false) {
        if (userId.isBlank() || userId == "null") {
            return
        }
        if (!NetUtils.isNetworkAvailable(context)) {
            return
        }
        val now = System.currentTimeMillis()
        // For example, a trigger at 10,000 ms after one accepted at 0 is dropped, while force
        // skips this check.
        if (!force && now - lastTriggerAt < MIN_TRIGGER_INTERVAL_MS) {
            return
        }
        // Only accepted triggers move the timestamp, so dropped calls don't extend the wait.
        lastTriggerAt = now
        OfflineSyncManager.get(context.applicationContext, DefaultOfflineSyncApi()).syncAsync(userId)
    }

    @JvmStatic
    fun triggerNow(context: Context) {
        triggerNow(context, LoginUtils.getCachedUserId(), force = false)
    }

    @JvmStatic
    fun triggerNow(context: Context, userId: String) {
        triggerNow(context, userId, force = false)
    }
}
