/*
 * Holds talk-session settings for BaseTalkSource. Only did and cid must be given when the object
 * is built; every flag below has a default.
 */
package com.lc.media.components.talk.source

import com.lc.media.components.source.BaseTalkSource

/**
 * The constructor is internal, so only code in the same module can create instances.
 */
class LCDHTalkSource internal constructor(
        override var did: String, override var cid: Int
) : BaseTalkSource {

    /****************Device对讲流程时需要的参数****************/

    override var isSupportSoftWareAec: Boolean = false //是否支持软件回声抑制

    var isTalkWithChannel: Boolean = false  //false: 主动对讲（门口机） true:被动对讲（NVR/小平台对讲的设备通道）

    /**
     * 动端是否根据不同的设备的对讲能力来修改对应对讲的比特率、Duration、码率等参数
     * 默认为真
     */
    var isAutoDecideParam: Boolean = true
}
