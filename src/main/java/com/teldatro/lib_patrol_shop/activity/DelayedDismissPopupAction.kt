package com.teldatro.lib_patrol_shop.activity

import android.widget.PopupWindow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 延迟3秒后关闭弹窗
 */
suspend fun delayedDismissPopupAction(popupWindow: PopupWindow) {
    // Suspends for 3 seconds before dismissing on the main thread
    delay(3000L)
    // PopupWindow is a view, so dismiss must run on the main thread whichever dispatcher the
    // caller used.
    withContext(Dispatchers.Main) {
        popupWindow.dismiss()
    }
}
