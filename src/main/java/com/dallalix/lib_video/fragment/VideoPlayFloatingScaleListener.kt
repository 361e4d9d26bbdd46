/*
 * Connects pinch, drag and long-press gestures on the floating player's texture view to
 * VideoPlayFloatingFragment. Zoom and drag are allowed only while the player's ezStatus is 3, and
 * drag also needs a current scale above 1. Accepted zoom changes are logged and passed to
 * mVideoPlayUtils. A long press switches to fast playback and its end switches back to normal
 * playback, both only for FLV streams that have a control address and dynamic speed support.
 */
package com.dallalix.lib_video.fragment

import androidx.fragment.app.FragmentActivity
import com.dallalix.lib_video.listener.LandscapeScaleListener
import com.dallalix.lib_video.widget.PlayTextureView
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.socks.library.KLog
import com.videogo.widget.CustomRect

class VideoPlayFloatingScaleListener constructor(
    view: PlayTextureView?,
    private val fragment: VideoPlayFloatingFragment,
    activity: FragmentActivity?,
    handler: BaseToolbarFragment.UnLeakHandler?,
    callback: VideoPlayFloatingScaleCallback
) : LandscapeScaleListener(activity, handler, view, view, callback) {
    override fun canZoom(scale: Float): Boolean {
        // 3: playing
        return fragment.mVideoPlayUtils?.ezStatus == 3
    }

    override fun canDrag(direction: Int): Boolean {
        // A null player counts as scale 0, so drag is refused.
        return fragment.mVideoPlayUtils?.ezStatus == 3
                && (fragment.mVideoPlayUtils?.mScale ?: 0f) > 1.0f
    }

    override fun onZoomChange(scale: Float, oRect: CustomRect?, curRect: CustomRect?) {
        KLog.i(fragment.TAG, "onZoomChange(scale: $scale,oRect: $oRect,curRect: $curRect)")
        fragment.mVideoPlayUtils?.zoomChange(scale, oRect, curRect)
    }

    /**
     * 长按倍速播放
     */
    override fun onLongPress() {
        KLog.e("abccc","onLongPress4" + fragment.isReplaying +"====="+ fragment.controlSetParameterAddr)
        if (fragment.videoType == "VIDEO_FLV"
            && !fragment.controlSetParameterAddr.isNullOrBlank()
            && fragment.mVideoModel?.mVideoRvc?.value?.supportDynamicSpeed == 1
        ) {
            fragment.postFastPlay()
        }
    }

    override fun onLongPressEnd() {
        KLog.e("abccc","onLongPressEnd")
        // Uses the same three checks as onLongPress, so the press and the release are gated
        // identically.
        if (fragment.videoType == "VIDEO_FLV"
            && !fragment.controlSetParameterAddr.isNullOrBlank()
            && fragment.mVideoModel?.mVideoRvc?.value?.supportDynamicSpeed == 1
        ) {
            fragment.postCommonPlay()
        }
    }
}
