/*
 * Adapts the shared landscape scale listener to a VideoPlayView and its fragment. Zoom is allowed
 * only while the view's ezStatus equals 3, and dragging also needs the view's scale above 1. Zoom
 * changes are logged and passed on to the view. For FLV video, a long press asks the fragment for
 * fast play and releasing it returns to common play, but only when a control address is set and
 * the video model reports dynamic speed support.
 */
package com.dallalix.lib_video.fragment

import androidx.fragment.app.FragmentActivity
import com.dallalix.lib_video.listener.LandscapeScaleListener
import com.dallalix.lib_video.widget.VideoPlayView
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.socks.library.KLog
import com.videogo.widget.CustomRect

/**
 * 视频横屏缩放监听器
 */
class VideoPlayLandscapeScaleListener(
    private val view: VideoPlayView,
    private val fragment: VideoPlayFragment,
    activity: FragmentActivity,
    handler: BaseToolbarFragment.UnLeakHandler,
    callback: LandscapeScaleListener.ISCareCallback
) : LandscapeScaleListener(activity, handler, view, view, callback) {
    override fun canZoom(scale: Float): Boolean {
        return view.ezStatus == 3
    }

    override fun canDrag(direction: Int): Boolean {
        // Drag is refused at scale 1.0 or below; for example, mScale 1.0 returns false even when
        // ezStatus is 3.
        return if (view.ezStatus == 3) {
            view.mScale > 1.0f
        } else {
            false
        }
    }

    override fun onZoomChange(scale: Float, oRect: CustomRect?, curRect: CustomRect?) {
        KLog.i(
            fragment.TAG,
            "onZoomChange(scale: $scale,oRect: $oRect,curRect: $curRect)"
        )
        view.zoomChange(scale, oRect, curRect)
    }

    override fun onLongPress() {
        KLog.e("abccc", "onLongPress4" + fragment.isReplaying + "=====" + fragment.controlSetParameterAddr);
        // All three conditions must hold; a null model, a null rvc value or a null value compares
        // unequal to 1, so nothing is posted.
        if ("VIDEO_FLV" == fragment.videoType && !fragment.controlSetParameterAddr.isNullOrBlank() && fragment.mVideoModel?.mVideoRvc?.value?.supportDynamicSpeed == 1) {
            fragment.postFastPlay()
        }
    }

    override fun onLongPressEnd() {
        KLog.e("abccc", "onLongPressEnd" );
        // The release checks the same condition as onLongPress again.
        if ("VIDEO_FLV" == fragment.videoType && !fragment.controlSetParameterAddr.isNullOrBlank() && fragment.mVideoModel?.mVideoRvc?.value?.supportDynamicSpeed == 1) {
            fragment.postCommonPlay()
        }
    }
}
