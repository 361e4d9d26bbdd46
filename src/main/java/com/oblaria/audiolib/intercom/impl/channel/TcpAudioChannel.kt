package com.oblaria.audiolib.intercom.impl.channel

import android.util.Log
import com.oblaria.audiolib.intercom.core.IAudioChannel
import com.oblaria.audiolib.intercom.core.IConnectable
import com.oblaria.audiolib.intercom.core.IReceivable
import com.oblaria.audiolib.intercom.core.model.DeviceConfig
import com.oblaria.audiolib.socket.SocketClient
import com.oblaria.audiolib.socket.SocketResponsePacket

/**
 * TCP 音频通道实现
 *
 * 设计理念：
 * - 基于SocketClient封装网络连接
 * - 由DeviceConfig决定 device type，不硬编码
 * - 仅负责TCP通信，不处理音频编解码
 *
 * @see IAudioChannel
 * @see DeviceConfig
 */
class TcpAudioChannel : IAudioChannel {

    companion object {
        private const val TAG = "TcpAudioChannel"
    }

    /**
     * Socket 客户端实例
     *
     * 提供底层TCP通信能力
     */
    private var socketClient: SocketClient? = null

    /**
     * 设备配置
     *
     * DeviceConfig 决定通道行为。
     */
    private var deviceConfig: DeviceConfig? = null

    /**
     * 接收数据监听器
     */
    private var dataReceivedListener: IReceivable.OnDataReceivedListener? = null

    /**
     * 连接状态监听器
     *
     * 用于通知连接状态变化
     */
    private var connectionListener: IConnectable.OnConnectionListener? = null

    /**
     * 连接状态（线程安全）
     */
    @Volatile
    private var connected: Boolean = false

    /**
     * 配置通道
     *
     * 必须在 connect() 之前调用。
     *
     * @param config 设备配置，包含device type, host, port, timeout等参数
     */
    override fun configure(config: DeviceConfig) {
        // This only stores the config; connect() reads it, so a change made after connecting
        // applies from the next connect().
        this.deviceConfig = config
        Log.d(TAG, "Channel configured: ${config.deviceType}, ${config.host}:${config.port}")
    }

    /**
     * 连接到服务器
     *
     * 连接流程：
     * 1. 验证 DeviceConfig 已配置
     * 2. 创建 SocketClient 实例
     * 3. 注册 Socket 委托，用于接收连接状态回调
     * 4. 调用 socketClient.connect() 实际连接
     *
     * @param host 目标主机地址
     * @param port 目标端口
     * @param listener 连接状态监听器
     */
    override fun connect(host: String, port: Int, listener: IConnectable.OnConnectionListener?) {
        // 保存监听器，用于后续回调
        this.connectionListener = listener

        // 验证 DeviceConfig 已配置
        val config = deviceConfig
        // The listener is already saved, but the error goes to it directly; no client is created
        // when configure() was skipped.
        if (config == null) {
            Log.e(TAG, "DeviceConfig is null! Call configure() first.")
            listener?.onError(IllegalStateException("DeviceConfig not configured"))
            return
        }

        // 日志
        Log.d(TAG, "Connecting to $host:$port...")

        // 关闭上一个仍未断开的客户端
        socketClient?.let { previous ->
            socketClient = null
            connected = false
            try {
                previous.disconnect()
            } catch (e: Exception) {
                Log.e(TAG, "Error closing previous client", e)
            }
        }

        // 创建 SocketClient（仅传输二进制音频数据，不需要文本处理）
        socketClient = SocketClient(host, port, config.connectionTimeout).apply {
            // Only the timeout comes from the stored config; the host and port come from the
            // arguments of connect().
            setSupportReadLine(false)   // 不需要按行读取文本
            disableHeartBeat()          // 不需要心跳包
        }

        // 注册委托，接收 Socket 事件回调
        socketClient?.registerSocketDelegate(object : SocketClient.SocketDelegate {
            // The listener field is read when the callback fires, so a later connect() redirects
            // events to the newest listener.
            override fun onConnected(client: SocketClient) {
                if (client !== socketClient) return
                Log.d(TAG, "Socket connected successfully")
                connected = true
                connectionListener?.onConnected()
            }

            override fun onDisconnected(client: SocketClient) {
                if (client !== socketClient) return
                Log.d(TAG, "Socket disconnected")
                connected = false
                connectionListener?.onDisconnected()
            }

            override fun onResponse(client: SocketClient, responsePacket: SocketResponsePacket) {
                handleReceivedData(responsePacket)
            }
        })

        // 建立实际的 TCP 连接
        try {
            // A failure thrown here is reported only through onError; connected stays false, so
            // send() and sendString() keep returning early.
            socketClient?.connect()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to connect", e)
            listener?.onError(e)
        }
    }

    /**
     * 断开连接
     *
     * 关闭 Socket 连接并清理资源。
     */
    override fun disconnect() {
        Log.d(TAG, "Disconnecting...")
        try {
            socketClient?.disconnect()
            // After a normal disconnect the client reference is dropped, so isConnected() reports
            // false even if no disconnect callback arrives.
            socketClient = null
            connected = false
        } catch (e: Exception) {
            Log.e(TAG, "Error during disconnect", e)
        }
    }

    /**
     * 判断连接状态
     *
     * @return true 表示已连接，false 表示未连接
     */
    override fun isConnected(): Boolean {
        // Both must hold: the flag follows the delegate callbacks, while the client is null before
        // connect() and after disconnect().
        return connected && socketClient?.isConnected == true
    }

    /**
     * 发送二进制数据
     *
     * 通过 Socket 发送音频数据。
     *
     * @param data 待发送的二进制数据
     */
    override fun send(data: ByteArray) {
        // Data sent while disconnected is discarded with a warning, not queued and not reported to
        // any listener.
        if (!isConnected()) {
            Log.w(TAG, "Not connected, cannot send data")
            return
        }

        try {
            socketClient?.send(data)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to send data", e)
        }
    }

    /**
     * 发送文本消息
     *
     * 通过 Socket 发送文本命令。
     *
     * @param message 待发送的文本消息
     */
    override fun sendString(message: String) {
        if (!isConnected()) {
            Log.w(TAG, "Not connected, cannot send message")
            return
        }

        try {
            socketClient?.sendString(message)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to send message", e)
        }
    }

    /**
     * 设置数据接收监听器
     *
     * 数据监听由 IReceivable 接口声明，用于接收音频和文本数据。
     *
     * @param listener 接收数据监听器，null 表示取消监听
     */
    override fun setOnDataReceivedListener(listener: IReceivable.OnDataReceivedListener?) {
        this.dataReceivedListener = listener
    }

    /**
     * 处理收到的数据
     *
     * 接收模式：
     * 1. 如果有二进制数据（音频帧），通知 dataReceivedListener
     * 2. 如果有文本消息，同样通知 dataReceivedListener
     *
     * @param responsePacket Socket 响应包
     */
    private fun handleReceivedData(responsePacket: SocketResponsePacket) {
        // Read once so both deliveries from one packet reach the same listener; with no listener
        // set, the packet is discarded.
        val listener = dataReceivedListener ?: return

        // 处理二进制数据（音频帧）
        responsePacket.data?.let { data ->
            if (data.isNotEmpty()) {
                // A packet carrying both fields delivers the bytes before the text; empty arrays
                // and empty strings are skipped.
                listener.onDataReceived(data)
            }
        }

        // 处理文本消息
        responsePacket.message?.let { message ->
            if (message.isNotEmpty()) {
                Log.d(TAG, "Received message: $message")
                listener.onMessageReceived(message)
            }
        }
    }

}
