/*
 * Relays play-window gestures to every observer in the plugin's mulPlayWindowObservers list,
 * renaming page slides as swipes: last page becomes left, next page right, and down and up keep
 * their direction. Each override runs the base handler first. All gestures except the two zoom
 * events are dropped while an LCThreeCastView's pointView is visible. Slides are also dropped on a
 * small window, and a tap on a small window swaps windows instead of being relayed.
 */
package com.lc.media.components.openSDK

import android.view.View
import com.lc.media.components.ui.live.LCThreeCastView
import com.lc.media.components.ui.observer.LCPlayWindowObserver

/**
 * Reads the plugin's cast view and observer list at each event, so a change to either applies from
 * the next gesture on.
 */
class PageLiveWindowObserver(private val plugin: LCOpenMediaLivePlugin) : LCPlayWindowObserver() {
    override fun onSlideLastPage(winId: Int) {
        super.onSlideLastPage(winId)
        // If twoCastView is null or not an LCThreeCastView, the chain yields null rather than
        // VISIBLE, and the gesture is not blocked.
        if ((plugin.twoCastView as? LCThreeCastView)?.pointView?.visibility == View.VISIBLE) return
        // Comparing with true treats a null cast view as not small, so the swipe is still
        // forwarded.
        if (plugin.twoCastView?.isSmallWindow(winId) == true) return
        plugin.mulPlayWindowObservers.forEach {
            it.onLeftSwipe(winId)
        }
    }

    /**
     * Long presses skip the small-window check and are forwarded for any window.
     */
    override fun onLongClick(winId: Int) {
        super.onLongClick(winId)
        if ((plugin.twoCastView as? LCThreeCastView)?.pointView?.visibility == View.VISIBLE) return
        plugin.mulPlayWindowObservers.forEach {
            it.onLongClick(winId)
        }
    }

    override fun onLongUpClick(winId: Int) {
        super.onLongUpClick(winId)
        if ((plugin.twoCastView as? LCThreeCastView)?.pointView?.visibility == View.VISIBLE) return
        plugin.mulPlayWindowObservers.forEach {
            it.onLongUpClick(winId)
        }
    }

    override fun onSlideNextPage(winId: Int) {
        super.onSlideNextPage(winId)
        if ((plugin.twoCastView as? LCThreeCastView)?.pointView?.visibility == View.VISIBLE) return
        if (plugin.twoCastView?.isSmallWindow(winId) == true) return
        plugin.mulPlayWindowObservers.forEach {
            it.onRightSwipe(winId)
        }
    }

    override fun onSlideDownPage(winId: Int) {
        super.onSlideDownPage(winId)
        if ((plugin.twoCastView as? LCThreeCastView)?.pointView?.visibility == View.VISIBLE) return
        if (plugin.twoCastView?.isSmallWindow(winId) == true) return
        plugin.mulPlayWindowObservers.forEach {
            it.onDownSwipe(winId)
        }

    }

    override fun onSlideUpPage(winId: Int) {
        super.onSlideUpPage(winId)
        if ((plugin.twoCastView as? LCThreeCastView)?.pointView?.visibility == View.VISIBLE) return
        if (plugin.twoCastView?.isSmallWindow(winId) == true) return
        plugin.mulPlayWindowObservers.forEach {
            it.onUpSwipe(winId)
        }
    }

    override fun onWindowSelected(winId: Int) {
        super.onWindowSelected(winId)
        if ((plugin.twoCastView as? LCThreeCastView)?.pointView?.visibility == View.VISIBLE) return
        // Tapping a small window calls swap with its id on the cast view, and observers get no
        // single-click event.
        if (plugin.twoCastView?.isSmallWindow(winId) == true) {
            plugin.twoCastView?.swap(winId)
        } else {
            plugin.mulPlayWindowObservers.forEach {
                it.onSingleClick(winId)
            }
        }
    }

    override fun onDoubleClick(winId: Int) {
        super.onDoubleClick(winId)
        if ((plugin.twoCastView as? LCThreeCastView)?.pointView?.visibility == View.VISIBLE) return
        plugin.mulPlayWindowObservers.forEach {
            it.onDoubleClick(winId)
        }
    }

    /**
     * Zoom events skip both checks and are always forwarded, even while pointView is visible.
     */
    override fun onEZoomChanged(winId: Int, scale: Float) {
        super.onEZoomChanged(winId, scale)
        plugin.mulPlayWindowObservers.forEach {
            it.onEZoomChanged(winId, scale)
        }
    }

    override fun onPTZZoomEndEvent(winId: Int, zoomFocusType: String) {
        super.onPTZZoomEndEvent(winId, zoomFocusType)
        plugin.mulPlayWindowObservers.forEach {
            it.onPTZZoomEndEvent(winId, zoomFocusType)
        }
    }
}
