package com.oblaria.audiolib.intercom.core.model

/**
 * 对讲配置类（数据类）
 *
 */
data class VoiceIntercomConfig(
    val host: String,
    
    val port: Int,
    
    val streamKey: String,
    
    val voiceFormat: String = "PCMA",
    
    val sampleRate: Int = 8000,
    
    val connectionTimeout: Int = 10000,
    
    val deviceType: DeviceType = DeviceType.WDZ_NVR
)
