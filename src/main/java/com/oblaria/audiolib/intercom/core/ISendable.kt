/*
 * Declares sending of raw bytes and of text messages.
 */
package com.oblaria.audiolib.intercom.core

/**
 * 可发送接口
 * 
 * 发送能力（单一职责）
 */
interface ISendable {
    
    fun send(data: ByteArray)
    
    fun sendString(message: String)
}
