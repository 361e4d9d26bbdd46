/*
 * Handles taps on an image page: a confirmed single tap closes the screen, and double taps switch
 * the image between two fixed scales around the touch point.
 */
package com.teldatro.libmediaviewer.ui.activity

import android.view.GestureDetector
import android.view.MotionEvent

import com.teldatro.libmediaviewer.ui.activity.ImageProblemActivity.ImageViewHolder

/**
 * <p>
 *    双击放缩事件监听器, 双击可放大6倍, 再次双击可恢复原始尺寸(1.0x).
 * </p>
 *
 */
class ImageDetailGestureListener internal constructor(private val activity: ImageProblemActivity,
                                                      private val viewHolder: ImageViewHolder) : GestureDetector.OnDoubleTapListener {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        activity.finishWithAnim()
        return false
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        // zoomIn true selects 6x, then the flag flips, so the next double tap returns the image to
        // 1x.
        viewHolder.mImg.setScale(if (viewHolder.zoomIn) ZOOM_IN else ZOOM_OUT, e.x, e.y, true)
        viewHolder.zoomIn = !viewHolder.zoomIn
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return false
    }

    companion object {
        private const val ZOOM_IN = 6.0f
        private const val ZOOM_OUT = 1.0f
    }

}
