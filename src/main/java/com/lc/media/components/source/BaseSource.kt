/*
 * Describes a serializable media source that must supply a decoding choice, a window configuration
 * and a noise level.
 */
package com.lc.media.components.source

import com.lc.media.components.ui.config.LCWindowConfig
import java.io.Serializable

interface BaseSource :Serializable{

    /**
     * 是否支持硬解码
     */
    var isSupportHardDecoding: Boolean
    /**
     * 窗口配置
     */
    var windowConfig: LCWindowConfig
    /**
     * 铃声
     */
    var noiseLevel: Int

}
