/*
 * Gesture callback for a live window that lets zoom through only while isOpenPTZ is set. When the
 * flag is set, zoom steps and zoom end go to the base LCGestureCallback. When it is cleared, zoom
 * steps are dropped, and zoom end is only published as a PTZZoomEndEvent while the listener
 * reports PLAYING.
 */
package com.lc.media.components.ui.live

import com.lc.media.components.base.event.ui_event.PTZZoomEndEvent
import com.lc.media.components.live.listener.LivePlayListener
import com.lc.media.components.live.presenter.LCLivePresenter
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.ui.LCGestureCallback

class LCLiveGestureCallback(
    winId: Int,
    presenter: LCLivePresenter,
    listener: LivePlayListener
) : LCGestureCallback(winId, presenter, listener) {

    /**
     * Defaults to true, so zoom gestures are forwarded until a caller clears it.
     */
    var isOpenPTZ = true

    override fun doDoingZoom(dScale: Float) {
        LCMediaLogger.log(
            4,
            "LCLiveGestureCallback doDoingZoom",
            "winId:$winId isOpenPTZ:$isOpenPTZ"
        )
        if (isOpenPTZ) {
            super.doDoingZoom(dScale)
        }
    }

    override fun doZoomEnd(zoomType: Int) {
        LCMediaLogger.log(
            4,
            "LCLiveGestureCallback doZoomEnd",
            "winId:$winId isOpenPTZ:$isOpenPTZ"
        )
        // 未开启云台且正在播放时，只通知缩放结束事件
        if (!isOpenPTZ && listener.playStatus == "PLAYING") {
            setChanged()
            // A zoomType of 0 becomes "small"; any other value becomes "large".
            notifyObservers(PTZZoomEndEvent(winId, if (zoomType == 0) "small" else "large"))
        } else {
            // Reached when PTZ is open, or when it is closed but the listener is not PLAYING.
            super.doZoomEnd(zoomType)
        }
    }

}
