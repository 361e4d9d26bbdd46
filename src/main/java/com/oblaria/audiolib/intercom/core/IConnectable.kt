/*
 * Declares connecting to a host and port; the nullable listener passed to connect receives
 * connected, disconnected and error events.
 */
package com.oblaria.audiolib.intercom.core

/**
 * 可连接接口
 * 
 * 连接管理能力
 */
interface IConnectable {
    
    fun connect(host: String, port: Int, listener: OnConnectionListener?)

    fun disconnect()
    
    fun isConnected(): Boolean
        
    
    /**
     * 连接监听接口
     */
    interface OnConnectionListener {
        fun onConnected()
        
        fun onDisconnected()
        
        fun onError(e: Exception)
    }
}
