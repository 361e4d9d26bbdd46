/*
 * Declares setting one nullable listener that receives raw byte payloads and text messages.
 */
package com.oblaria.audiolib.intercom.core

/**
 * 可接收接口
 * 
 * 接收能力（单一职责）
 */
interface IReceivable {
    
    fun setOnDataReceivedListener(listener: OnDataReceivedListener?)
    
    interface OnDataReceivedListener {
        fun onDataReceived(data: ByteArray)
        
        fun onMessageReceived(message: String)
    }
}
