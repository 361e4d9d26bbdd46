/*
 * Serializable recording settings defaulting to 16 kHz, mono, 16-bit PCM; channelCount and
 * realEncoding are independent of the AudioFormat constants, so changing one never updates the
 * other.
 */
package com.teldatro.lib_recognition_recorder.service

import android.media.AudioFormat
import java.io.Serializable

class RecordConfig : Serializable {
    /** 采样率 */
    var sampleRate = 16000
    /** 声道数 */
    var channelCount = 1
    /** 声道配置 */
    var channelConfig =
        AudioFormat.CHANNEL_IN_MONO
    /** 编码方式 */
    var encodingConfig = AudioFormat.ENCODING_PCM_16BIT

    /** 位宽 */
    var realEncoding = 16
}
