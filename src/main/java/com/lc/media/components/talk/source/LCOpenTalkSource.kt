/*
 * Holds talk settings for BaseTalkSource. did and cid come from the internal constructor. The
 * tokens, binding ids, door-station fields and the TLS flag start as empty strings, 0 or false,
 * and callers assign them afterwards.
 */
package com.lc.media.components.talk.source

import com.lc.media.components.source.BaseTalkSource
import com.lorreno.lc_common.talk.VideoSampleCfg

class LCOpenTalkSource internal constructor(did: String, cid: Int) : BaseTalkSource {

    override var did: String = did

    override var cid: Int = cid

    /**
     * 鉴权信息
     * 域名第一次访问Token
     */
    var accessToken: String = ""

    /**
     * 域名第二次访问Token
     */
    var playToken: String = ""

    /**
     * 内部字段
     */
    var playTokenKey: String = ""

    /**
     * 项目码
     */
    var pid: String = ""

    /**
     * 绑定父级
     */
    var bindDid: String = ""

    /**
     * Its type is inferred as Int, and it defaults to 0.
     */
    var bindCid = 0

    /**
     * 门口机私有字段
     */
    var bindPid: String = ""

    /**
     * 门口机私有字段
     * 加密码
     */
    var psk: String = ""
    /**
     * 门口机私有字段对讲类型
     */
    var talkType: String = ""

    /**
     * 是否建立tls链接
     */
    var isTls: Boolean = false

    /**
     * Visible only within this module, and null until something sets it.
     */
    internal var videoSampleCfg: VideoSampleCfg? = null

    override var isSupportSoftWareAec: Boolean = false //是否支持软件回声抑制
}
