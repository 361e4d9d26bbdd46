/*
 * Exposes two constant Boolean debug switches, each set to true.
 */
package com.teldatro.common

object TestingSwitch {

    /**
     * 横版压缩视频调试开关
     */
    val isCompressMediaCodec: Boolean = true

    /**
     * 是否开启 Flutter dev环境
     */
    val isFlutterDevRegisterOpen: Boolean = true
}
