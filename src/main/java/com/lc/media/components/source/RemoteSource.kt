/*
 * Gives an open, concrete BaseSource for a remote device, holding identifiers, credentials and
 * binding fields. They default to empty strings, zero or null, and nothing here checks them, so
 * callers set them before the source is used.
 */
package com.lc.media.components.source

import com.lc.media.components.ui.config.LCWindowConfig

open class RemoteSource : BaseSource {

    /**
     * 设备did
     */
    var did = ""
    /**
     * 设备通道号码
     */
    var cid = 0
    /**
     * 安恒设备密码
     **/
    var enablePwd: String? = null
    /**
     * 是否是安恒设备(安恒业务已废弃)
     */
    @Deprecated("安恒业务已废弃")
    var isAnHeng: Boolean = false

    /**
     * 零信任白名单参数
     */
    var psk = ""

    /**
     * 零信任白名单参数
     */
    var pid = ""

    /**
     * 高级智联绑定卡片设备did
     */
    var bindDid = ""

    /**
     * 绑定设备的pid
     */
    var bindPid = ""

    /**
     * 高级智联绑定卡片设备cid
     */
    var bindCid = 0

    /**
     * Each instance creates its own LCWindowConfig, so changing one source's window settings
     * leaves other sources unchanged.
     */
    override var windowConfig: LCWindowConfig = LCWindowConfig()
    /**
     * 是否支持硬解码 默认是false:使用软解码, true使用硬解码
     */
    override var isSupportHardDecoding: Boolean = false
    /**
     * 铃音, 默认-1
     */
    override var noiseLevel: Int = -1

}
