/*
 * Declares intercom events; onResponse has an empty default body, so implementers may skip it.
 */
package com.oblaria.audiolib.intercom.core

/**
 * 对讲回调接口（跨模块接口）
 * 
 */
interface VoiceIntercomCallback {
    
    fun onAudioVolume(volume: Int)
    
    fun onConnected()
    
    fun onDisconnected()
    
    fun onError(error: Exception)
        
    fun onResponse(message: String) {}
}
