/*
 * Immutable talk audio settings whose defaults are encode type 14, 16-bit samples and 16000 Hz.
 */
package com.lorreno.lc_common.talk

data class AudioSampleCfg(
    val encodeType: Int = 14, /*配置对讲音频编码 默认14 */
    val packType : Int = 0,
    val sampleDepth: Int = 16,
    val sampleRate: Int = 16000
)
