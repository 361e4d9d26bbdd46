/*
 * Opens Flutter pages in WFlutterBoostActivity and keeps at most one tracked activity per page
 * key, so reopening a page can bring the running one forward instead. openFlutterPage writes the
 * key into the launch intent. The launched activity is expected to pass that intent to
 * registerPage and unregisterPage, which add and remove entries in openedPages. closePage,
 * isPageOpened and the cleanup methods rebuild or walk the same keys.
 */
package com.teldatro.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.teldatro.ui.base.WFlutterBoostActivity
import com.socks.library.KLog
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import java.lang.ref.WeakReference

object FlutterPageManager {
    private const val TAG = "FlutterPageManager"
    private const val EXTRA_PAGE_KEY = "flutter_page_key"

    /**
     * Weak references let finished activities be collected. Entries whose referent is gone stay in
     * the map until unregisterPage, closePage, closeAllPages or cleanupDestroyedPages removes
     * them.
     */
    private val openedPages: MutableMap<String, WeakReference<Activity>> = mutableMapOf()

    fun openFlutterPage(
        context: Context,
        url: String,
        params: Map<String, Any?>? = null,
        backgroundMode: FlutterActivityLaunchConfigs.BackgroundMode = FlutterActivityLaunchConfigs.BackgroundMode.opaque,
        forceNew: Boolean = false
    ): Boolean {
        val pageKey = generatePageKey(url, params)
        KLog.i(TAG, "openFlutterPage()~ url:$url, pageKey:$pageKey, forceNew:$forceNew")

        val existingActivity = openedPages[pageKey]?.get()
        // Reusing a page returns false and does not apply the new params to it. forceNew skips
        // this check and overwrites the entry once the new activity registers.
        if (!forceNew && existingActivity != null && !existingActivity.isFinishing) {
            KLog.i(TAG, "页面已存在，切换到前台: $pageKey")
            bringToFront(existingActivity)
            return false
        }

        KLog.i(TAG, "创建新的 Flutter 页面: $pageKey")

        val builder = FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
            .backgroundMode(backgroundMode)
            .url(url)
        
        params?.let { builder.urlParams(it) }
        
        val intent: Intent = builder.build(context)
        // Without this extra, registerPage and unregisterPage cannot recover the key, so the page
        // is never tracked.
        intent.putExtra(EXTRA_PAGE_KEY, pageKey)
        context.startActivity(intent)
        return true
    }

    fun registerPage(activity: Activity, intent: Intent) {
        val pageKey = intent.getStringExtra(EXTRA_PAGE_KEY) ?: return
        KLog.i(TAG, "registerPage()~ pageKey:$pageKey")
        openedPages[pageKey] = WeakReference(activity)
    }

    fun unregisterPage(activity: Activity, intent: Intent) {
        val pageKey = intent.getStringExtra(EXTRA_PAGE_KEY) ?: return
        KLog.i(TAG, "unregisterPage()~ pageKey:$pageKey")
        // Identity check: when forceNew opened a newer activity under the same key, an older
        // activity's unregister must not drop the newer entry.
        if (openedPages[pageKey]?.get() === activity) {
            openedPages.remove(pageKey)
        }
    }

    fun closePage(url: String, params: Map<String, Any?>? = null) {
        val pageKey = generatePageKey(url, params)
        val activity = openedPages[pageKey]?.get()
        if (activity != null && !activity.isFinishing) {
            KLog.i(TAG, "closePage()~ pageKey:$pageKey")
            activity.finish()
        }
        // Removed even when the activity was already gone or finishing.
        openedPages.remove(pageKey)
    }

    fun closeAllPages() {
        KLog.i(TAG, "closeAllPages()~ count:${openedPages.size}")
        openedPages.values.forEach { weakRef ->
            weakRef.get()?.let { activity ->
                if (!activity.isFinishing) {
                    activity.finish()
                }
            }
        }
        // finish() only requests closing, so the map is cleared before those activities are
        // actually destroyed.
        openedPages.clear()
    }

    fun isPageOpened(url: String, params: Map<String, Any?>? = null): Boolean {
        val pageKey = generatePageKey(url, params)
        val activity = openedPages[pageKey]?.get()
        return activity != null && !activity.isFinishing
    }

    private fun bringToFront(activity: Activity) {
        val intent = Intent(activity, activity.javaClass)
        // If an instance of this class is already in the task, it is moved to the top instead of a
        // new one being created.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        activity.startActivity(intent)
    }

    private fun generatePageKey(url: String, params: Map<String, Any?>?): String {
        if (params.isNullOrEmpty()) {
            return url
        }

        // Only these four keys tell pages apart. Example: url "a" with {shopId=7, id=3, x=1} gives
        // "a#id=3&shopId=7", and with only {x=1} it gives "a".
        val relevantParams = params.filterKeys { it in listOf("id", "shopId", "taskId", "orderId") }
        
        if (relevantParams.isEmpty()) {
            return url
        }

        return buildString {
            append(url)
            append("#")
            append(relevantParams.entries.sortedBy { it.key }.joinToString("&") { "${it.key}=${it.value}" })
        }
    }

    fun cleanupDestroyedPages() {
        val iterator = openedPages.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // "!= false" is true both when the reference was cleared (null) and when the activity
            // is finishing.
            if (entry.value.get()?.isFinishing != false) {
                KLog.i(TAG, "cleanupDestroyedPages()~ remove:${entry.key}")
                iterator.remove()
            }
        }
    }

    fun getOpenedPageCount(): Int {
        // Pruning first keeps cleared and finishing entries out of the count.
        cleanupDestroyedPages()
        return openedPages.size
    }

    fun printOpenedPages() {
        cleanupDestroyedPages()
        KLog.i(TAG, "当前打开的 Flutter 页面数量: ${openedPages.size}")
        openedPages.forEach { (key, activityRef) ->
            val activity = activityRef.get()
            KLog.i(TAG, "  - $key: ${activity?.javaClass?.simpleName} (isFinishing: ${activity?.isFinishing})")
        }
    }
}
