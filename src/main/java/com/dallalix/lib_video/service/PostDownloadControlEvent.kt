/*
 * Posts a VideoDownloadControlEvent built with true on the default EventBus from a private helper.
 */
package com.dallalix.lib_video.service

import com.dallalix.lib_video.event.VideoDownloadControlEvent
import org.greenrobot.eventbus.EventBus

class PostDownloadControlEvent {
    private fun postDownEvent() {
        EventBus.getDefault().post(VideoDownloadControlEvent(true))
    }
}
