/*
 * Closes a popup about three seconds after the call: the calling thread sleeps first, then the
 * showing check and dismiss run on the main thread.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import android.widget.PopupWindow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DelayedPopupDismisser(
    private val popupWindow: PopupWindow
) {

    suspend fun dismissAfterDelay() {
        val delayTime = 3L * 1000L
        Thread.sleep(delayTime)
        // Popup window calls belong on the main thread, and the isShowing check skips a popup
        // already closed.
        withContext(Dispatchers.Main) {
            dismissPopupOnMain()
        }
    }

    private fun dismissPopupOnMain() {
        val isShowing = popupWindow.isShowing
        if (isShowing) {
            popupWindow.dismiss()
        }
    }
}
