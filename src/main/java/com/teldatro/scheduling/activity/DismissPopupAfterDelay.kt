/*
 * Waits three seconds, then dismisses the popup on the main dispatcher, because popup views must
 * be touched on the UI thread.
 */
package com.teldatro.scheduling.activity

import android.widget.PopupWindow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 3秒后触发 popup消失
 */
suspend fun dismissPopupAfterDelay(popupWindow: PopupWindow) {
    delay(3000) // 延迟 3 秒
    withContext(Dispatchers.Main) {
        popupWindow.dismiss()
    }
}
