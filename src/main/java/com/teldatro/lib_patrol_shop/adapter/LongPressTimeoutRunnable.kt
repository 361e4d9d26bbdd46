/*
 * Runs as a delayed long-press timeout: if the touch manager reports neither scrolling nor an
 * active long press, it logs and passes the stored event and view type to handleLongPress.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.view.MotionEvent

import com.socks.library.KLog

class LongPressTimeoutRunnable(
    private val manager: CruiseErrorAdapter.TouchEventManager,
    private val adapter: CruiseErrorAdapter,
    private val viewType: CruiseErrorAdapter.TouchViewType,
    private val event: MotionEvent
) : Runnable {
    override fun run() {
        if (!manager.isScrolling && !manager.isLongPressing) {
            KLog.i(adapter.TAG, "TouchEventManager: Long press timeout reached for $viewType")
            manager.handleLongPress(event, viewType)
        }
    }
}
