package com.lc.media.components.compose.source

import com.lc.media.components.source.RemoteSource

/**
 * 录像播放资源封装
 */
open class LCOpenRecordSource() : RemoteSource() {

    /**
     * 访问令牌
     * */
    var accessToken: String = ""

    /**
     * 播放会话令牌
     */
    var playToken: String = ""

    /**
     * 播放令牌KEY
     */
    var playTokenKey: String = ""

    /**
     * 认证密码
     */
    var authPassword: String? = null

    /**
     * 关联回放通道
     */
     val associcatChannels: ArrayList<LCOpenRecordSource> = arrayListOf()

    /**
     * 播放倍速
     */
    var speed = 1f

}
