/*
 * Holds one WebRTC data channel's name, its collected state-change messages, and a receive
 * callback that defaults to a no-op.
 */
package com.teldatro.lib_robot.wiget

import org.webrtc.DataChannel

/**
 *  Description:  rtc datachannel 管理
 */
class RtcDataChannelManager {
    var channelName: String? = null


    var onStateChangeMessage: MutableList<String> = ArrayList()

    /**
     *  接收的数据
     */
    var onReceiveMsg: (String, DataChannel.Buffer?) -> Unit = { _, _ -> }
}
