/*
 * Holds one device's connection and audio settings as a data class of read-only fields, which the
 * companion factory builds from a VoiceIntercomConfig.
 */
package com.oblaria.audiolib.intercom.core.model

/**
 * 设备配置类
 * 
 */
data class DeviceConfig(
    val deviceType: DeviceType,
    val host: String,
    val port: Int,
    val streamKey: String,
    val voiceFormat: String,
    val sampleRate: Int,
    val connectionTimeout: Int
) {
    companion object {
        /**
         * 从 VoiceIntercomConfig 转换
         */
        fun fromVoiceIntercomConfig(config: VoiceIntercomConfig): DeviceConfig {
            // Copies all seven fields unchanged, so the config defaults, PCMA, 8000, 10000 and
            // WDZ_NVR, carry over as they are.
            return DeviceConfig(
                deviceType = config.deviceType,
                host = config.host,
                port = config.port,
                streamKey = config.streamKey,
                voiceFormat = config.voiceFormat,
                sampleRate = config.sampleRate,
                connectionTimeout = config.connectionTimeout
            )
        }
    }
}
