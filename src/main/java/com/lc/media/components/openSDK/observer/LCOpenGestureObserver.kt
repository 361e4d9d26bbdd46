/*
 * Base window gesture observer. Each open callback only writes its window id and arguments to
 * LCLogger at debug level. Subclasses override just the gestures they need, and calling super
 * keeps the log line.
 */
package com.lc.media.components.openSDK.observer

import com.lorreno.common.log.LCLogger

/**
 * 类说明:窗口手势监听
 */
open class LCOpenGestureObserver {

    companion object {
        /**
         * Every gesture log line shares this tag, so filtering on it shows all gestures together.
         */
        private const val TAG = "LCOpenGestureObserver----------------"
    }

    open fun processPanEnd(winId: Int) {
        LCLogger.d(TAG, "processPanEnd winId:$winId")
    }

    open fun processPanBegin(winId: Int) {
        LCLogger.d(TAG, "processPanBegin winId:$winId")
    }

    /**
     * dx and dy are logged exactly as received, with no scaling.
     */
    open fun processPan(winId: Int, dx: Float, dy: Float) {
        LCLogger.d(TAG, "processPan winId:$winId dx:$dx dy:$dy")
    }

    open fun onEZoomChanged(winId: Int, scale: Float) {
        LCLogger.d(TAG, "onEZoomChanged winId:$winId scale:$scale")
    }

    /**
     * zoomFocusType is passed on and logged as a raw string, with no parsing here.
     */
    open fun onPTZZoomEndEvent(winId: Int, zoomFocusType: String) {
        LCLogger.d(TAG, "onPTZZoomEndEvent winId:$winId zoomFocusType:$zoomFocusType")
    }

    open fun onRightSwipe(winId: Int) {
        LCLogger.d(TAG, "onRightSwipe winId:$winId")
    }

    open fun onLeftSwipe(winId: Int) {
        LCLogger.d(TAG, "onLeftSwipe winId:$winId")
    }

    open fun onUpSwipe(winId: Int) {
        LCLogger.d(TAG, "onUpSwipe winId:$winId")
    }

    open fun onDownSwipe(winId: Int) {
        LCLogger.d(TAG, "onDownSwipe winId:$winId")
    }

    open fun onDoubleClick(winId: Int) {
        LCLogger.d(TAG, "onDoubleClick winId:$winId")
    }

    open fun onLongClick(winId: Int) {
        LCLogger.d(TAG, "onLongClick winId:$winId")
    }

    /**
     * Logged separately from onLongClick, so a long press shows up as two events.
     */
    open fun onLongUpClick(winId: Int) {
        LCLogger.d(TAG, "onLongUpClick winId:$winId")
    }

    open fun onSingleClick(winId: Int) {
        LCLogger.d(TAG, "onSingleClick winId:$winId")
    }
}
