package com.lc.media.components.source

/**
 * A recorded stream on a device or in the cloud: the device's login and the play speed (1 is
 * normal speed).
 */
open class RecordRemoteSource : RemoteSource() {

    /**
     * 设备用户名
     */
    var authName: String? = null

    /**
     * 设备密码
     */
    var authPassword: String? = null

    /**
     * 播放倍速
     */
    var speed: Float = 1f

    /**
     * 关联回放通道
     */
    val associcatChannels: ArrayList<RecordRemoteSource> = arrayListOf()
}
