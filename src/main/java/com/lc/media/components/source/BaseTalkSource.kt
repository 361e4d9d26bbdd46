/*
 * Describes the device identity and echo-cancellation flag that a talk session needs before it
 * starts.
 */
package com.lc.media.components.source

interface BaseTalkSource {

    /**
     * 设备did
     */
    var did: String
    /**
     * 设备通道号
     */
    var cid: Int
    /**
     * 是否支持软件回音消除
     */
    var isSupportSoftWareAec: Boolean

}
