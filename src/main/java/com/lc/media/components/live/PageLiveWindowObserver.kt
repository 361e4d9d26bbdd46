/*
 * Routes play-window gesture callbacks from the base observer either to owner's page-slide methods
 * or to every observer in owner.mulPlayWindowObservers. Each handler calls super first, and most
 * then drop the event while owner.twoCastView is an LCThreeCastView whose pointView is visible.
 * Slide handlers also drop events from a window that twoCastView reports as a small window, and
 * selecting such a window swaps it instead of forwarding. Zoom and PTZ zoom-end events skip both
 * checks and always reach the observers.
 */
package com.lc.media.components.live

import android.view.View
import com.lc.media.components.ui.live.LCThreeCastView
import com.lc.media.components.ui.observer.LCPlayWindowObserver

/**
 * Keeps only the owner reference, so every check reads owner's twoCastView and observer list as
 * they are when the event arrives.
 */
class PageLiveWindowObserver internal constructor(
    private val owner: LCPageLivePluginEx,
) : LCPlayWindowObserver() {
    override fun onSlideLastPage(winId: Int) {
        super.onSlideLastPage(winId)
        val pointToPoint = owner.twoCastView as? LCThreeCastView
        val ptPView = pointToPoint?.pointView
        // A null twoCastView, a cast view of another type or a null pointView leaves visibility
        // null, which is not VISIBLE, so the event goes on.
        if (ptPView?.visibility == View.VISIBLE) return

        // When twoCastView is null the elvis yields false, so the window counts as not small and
        // paging proceeds.
        val isPointSmallWindow = owner.twoCastView?.isSmallWindow(winId) ?: false
        if (isPointSmallWindow) {
            return
        }

        // Last-page and next-page slides go to owner's own paging methods, while down and up
        // slides are forwarded to the observers instead.
        owner.slideLastPage()
    }

    override fun onLongClick(winId: Int) {
        super.onLongClick(winId)
        val pointToPoint = owner.twoCastView as? LCThreeCastView
        val ptPView = pointToPoint?.pointView
        if (ptPView?.visibility == View.VISIBLE) return

        owner.mulPlayWindowObservers.forEach { it.onLongClick(winId) }
    }

    override fun onLongUpClick(winId: Int) {
        super.onLongUpClick(winId)
        val pointToPoint = owner.twoCastView as? LCThreeCastView
        val ptPView = pointToPoint?.pointView
        if (ptPView?.visibility == View.VISIBLE) return

        owner.mulPlayWindowObservers.forEach { it.onLongUpClick(winId) }
    }

    override fun onSlideNextPage(winId: Int) {
        super.onSlideNextPage(winId)
        val pointToPoint = owner.twoCastView as? LCThreeCastView
        val ptPView = pointToPoint?.pointView
        if (ptPView?.visibility == View.VISIBLE) return

        val isPointSmallWindow = owner.twoCastView?.isSmallWindow(winId) ?: false
        if (isPointSmallWindow) return

        owner.slideNextPage()
    }

    override fun onSlideDownPage(winId: Int) {
        super.onSlideDownPage(winId)

        val pointToPoint = owner.twoCastView as? LCThreeCastView
        val ptPView = pointToPoint?.pointView
        if (ptPView?.visibility == View.VISIBLE) return

        val isPointSmallWindow = owner.twoCastView?.isSmallWindow(winId) ?: false
        if (isPointSmallWindow) return

        owner.mulPlayWindowObservers.forEach { it.onSlideDownPage(winId) }
    }

    override fun onSlideUpPage(winId: Int) {
        super.onSlideUpPage(winId)

        val pointToPoint = owner.twoCastView as? LCThreeCastView
        val ptPView = pointToPoint?.pointView
        if (ptPView?.visibility == View.VISIBLE) return

        val isPointSmallWindow = owner.twoCastView?.isSmallWindow(winId) ?: false
        if (isPointSmallWindow) return

        owner.mulPlayWindowObservers.forEach { it.onSlideUpPage(winId) }
    }

    override fun onWindowSelected(winId: Int) {
        super.onWindowSelected(winId)
        val pointToPoint = owner.twoCastView as? LCThreeCastView
        val ptPView = pointToPoint?.pointView
        if (ptPView?.visibility == View.VISIBLE) return

        //二路支持交换小窗
        val isPointSmallWindow = owner.twoCastView?.isSmallWindow(winId) ?: false
        // Selecting a small window swaps it through twoCastView and the observers never hear of
        // it; selecting any other window is forwarded to them.
        if (isPointSmallWindow) owner.twoCastView?.swap(winId) else owner.mulPlayWindowObservers.forEach { it.onWindowSelected(winId) }
    }

    override fun onDoubleClick(winId: Int) {
        super.onDoubleClick(winId)
        val pointToPoint = owner.twoCastView as? LCThreeCastView
        val ptPView = pointToPoint?.pointView
        if (ptPView?.visibility == View.VISIBLE) return

        owner.mulPlayWindowObservers.forEach { it.onDoubleClick(winId) }
    }

    override fun onEZoomChanged(winId: Int, scale: Float) {
        super.onEZoomChanged(winId, scale)
        owner.mulPlayWindowObservers.forEach { it.onEZoomChanged(winId, scale) }
    }

    override fun onPTZZoomEndEvent(winId: Int, zoomFocusType: String) {
        super.onPTZZoomEndEvent(winId, zoomFocusType)
        owner.mulPlayWindowObservers.forEach { it.onPTZZoomEndEvent(winId, zoomFocusType) }
    }
}
