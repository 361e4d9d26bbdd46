/*
 * Subclasses LandscapeScaleListener for the fragment's player view but disables its gestures. Zoom
 * and drag are refused for every input, and the zoom-change and long-press hooks do nothing. The
 * same view is passed to the parent for both view parameters, and the care callback is forwarded
 * to the parent.
 */
package com.dallalix.lib_video.fragment

import androidx.fragment.app.FragmentActivity

import com.dallalix.lib_video.listener.LandscapeScaleListener
import com.dallalix.lib_video.widget.VideoPlayView
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.videogo.widget.CustomRect

class VideoFragmentScaleListener(view: VideoPlayView?,
                                             activity: FragmentActivity?,
                                             handler: BaseToolbarFragment.UnLeakHandler?,
                                             isCareCallback: LandscapeScaleListener.ISCareCallback?) :
        LandscapeScaleListener(activity, handler, view, view, isCareCallback) {

    override fun canZoom(scale: Float): Boolean {
        return false
    }

    override fun canDrag(direction: Int): Boolean {
        return false
    }

    override fun onZoomChange(scale: Float, oRect: CustomRect?, curRect: CustomRect?) {

    }

    override fun onLongPress() {

    }

    override fun onLongPressEnd() {

    }
}
