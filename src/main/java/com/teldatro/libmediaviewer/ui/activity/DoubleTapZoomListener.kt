/*
 * Handles taps on an image: a double tap toggles between a 6x zoom centred on the tap point and
 * the normal scale, and a confirmed single tap closes the activity with its animation.
 */
package com.teldatro.libmediaviewer.ui.activity

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * 双击，缩放图片；单击退出
 */
class DoubleTapZoomListener(private val activity:ImageDetailViewActivity,
                            private val viewHolder: ImageDetailViewActivity.ImageViewHolder)
    : GestureDetector.OnDoubleTapListener{

    override fun onDoubleTap(e: MotionEvent): Boolean {
        // zoomIn says which way the next double tap goes; it is flipped after each scale so double
        // taps alternate between zooming in and resetting.
        if (viewHolder.zoomIn) {
            viewHolder.mImg.setScale(6f, e.x, e.y, true)
        } else {
            viewHolder.mImg.setScale(1f, e.x, e.y, true)
        }
        viewHolder.zoomIn = !viewHolder.zoomIn
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        activity.finishWithAnim()
        return false
    }
}
