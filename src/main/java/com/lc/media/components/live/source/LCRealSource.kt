package com.lc.media.components.live.source

import com.lc.media.components.source.RemoteSource

/**
 * A live stream of a device channel: the device's login and which stream (main or sub) to play.
 */
open class LCRealSource : RemoteSource() {

    /**
     * 设备用户名
     */
    var authName: String? = null

    /**
     * 设备密码
     */
    var authPassword: String? = null

    /**
     * 是否主码流, 默认主码流
     */
    var isMainStream: Boolean = true

    /**
     * 播放器标识: the device channel as "did+cid"
     */
    val sourceKey: String
        get() = "$did+$cid"
}
