/*
 * Serializable event pairing a refresh flag with an integer type, both assigned by its single
 * constructor.
 */
package com.teldatro.lib_short_video.eventbus

import java.io.Serializable

class WatchVideoEvent : Serializable {
    constructor(hasNeedRefresh: Boolean,type:Int) {
        isHasNeedRefresh = hasNeedRefresh
        this.type=type
    }

    /**
     * 用于是否需要刷新看过的视频
     */
    var isHasNeedRefresh = false

    var type=0

}
