/*
 * Gesture listener for the history fragment's player that logs each callback under the fragment's
 * TAG. Zoom is allowed only while ezStatus is 3, meaning playback is running. Drag needs that same
 * state and an mScale above 1. Zoom changes are forwarded to the view's zoomChange, and the
 * long-press hooks do nothing.
 */
package com.dallalix.lib_video.fragment

import androidx.fragment.app.FragmentActivity

import com.dallalix.lib_video.listener.LandscapeScaleListener
import com.dallalix.lib_video.widget.VideoPlayView
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.socks.library.KLog
import com.videogo.widget.CustomRect

/**
 * Unlike VideoFragmentScaleListener, no care callback is passed to the parent constructor. The
 * same view fills both of the parent's view parameters.
 */
class VideoHistoryScaleListener(private val videoView: VideoPlayView,
                                private val fragment: VideoHistoryFragment,
                                activity: FragmentActivity?,
                                handler: BaseToolbarFragment.UnLeakHandler?) : LandscapeScaleListener(activity,
        handler, videoView, videoView) {

    override fun canZoom(scale: Float): Boolean {
        KLog.i(fragment.TAG, "canZoom(scale: $scale)")
        // 3: playback running
        return videoView.ezStatus == 3
    }

    override fun canDrag(direction: Int): Boolean {
        KLog.i(fragment.TAG, "canDrag(direction: $direction)")
        if (videoView.ezStatus != 3) {
            return false
        }
        // Example: while playing, drag is refused at mScale 1.0 and allowed at 1.5.
        return videoView.mScale > 1.0f
    }

    override fun onZoomChange(scale: Float, oRect: CustomRect?, curRect: CustomRect?) {
        KLog.i(fragment.TAG, "onZoomChange(scale: $scale,oRect: $oRect,curRect: $curRect)")
        // Hands the scale and both rects to the view unchanged.
        videoView.zoomChange(scale, oRect, curRect)
    }

    override fun onLongPress() {

    }

    override fun onLongPressEnd() {

    }
}
