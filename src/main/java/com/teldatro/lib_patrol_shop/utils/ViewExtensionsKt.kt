@file:JvmName("ViewExtensionsKt")

package com.teldatro.lib_patrol_shop.utils

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewConfiguration

/**
 * View 的扩展函数，用于设置单击和双击监听器。
 *
 * 该函数接收两个参数：
 * 1. `onSingleClick`: 单击事件的处理函数。
 * 2. `onDoubleClick`: 双击事件的处理函数。
 *
 * @param onSingleClick 单击事件的处理函数。
 * @param onDoubleClick 双击事件的处理函数。
 */
fun View.setOnClickListeners(onSingleClick: (View) -> Unit, onDoubleClick: (View) -> Unit) {
    // 获取双击事件的间隔时间阈值
    val doubleClickDelay = ViewConfiguration.getDoubleTapTimeout().toLong()
    // Each call gets its own counter and handler; the click listener and the delayed task both run
    // on the main thread.
    var clickCount = 0  // 点击计数器
    val handler = Handler(Looper.getMainLooper())  // 创建一个主线程的 Handler

    // 设置 View 的单击监听器
    setOnClickListener {
        clickCount++
        if (clickCount == 1) {
            // 第一次点击，延迟处理
            handler.postDelayed({
                if (clickCount == 1) {
                    // 如果在延迟时间内没有第二次点击，则执行单击事件
                    onSingleClick(it)
                }
                clickCount = 0  // 重置点击计数器
            }, doubleClickDelay)
        } else if (clickCount == 2) {
            // 第二次点击，移除延迟处理，并执行双击事件
            handler.removeCallbacksAndMessages(null)
            // The pending single-click task was just removed, so only the double-click action runs
            // for this pair.
            onDoubleClick(it)
            clickCount = 0  // 重置点击计数器
        }
    }
}
