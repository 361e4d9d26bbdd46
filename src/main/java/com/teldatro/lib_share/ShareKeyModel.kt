/*
 * Serializable channel switches plus an optional link. The WeChat, friend, QQ, Ding, Sina, WeWork
 * and system flags start false, while problem, work circle and IM start true.
 */
package com.teldatro.lib_share

import java.io.Serializable

/**
 * 分享渠道开关
 */
class ShareKeyModel : Serializable {

    /**
     * 微信分享 连接
     */
    var link: String? =null
    /* 分享链接类型*/

    var isWECHAT: Boolean = false
    var isWECHAT_FRIEND: Boolean = false
    var isQQ: Boolean = false
    var isDING: Boolean = false
    var isSINA: Boolean = false
    var isWEWORK: Boolean = false
    var isSYSTEM: Boolean = false

    var isPROBLEM: Boolean = true
    var isWORKCIRCLE: Boolean = true
    var isIM: Boolean = true


}
