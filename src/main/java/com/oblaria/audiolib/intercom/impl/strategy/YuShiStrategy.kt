/*
 * Runs a text JSON handshake before audio may be sent, using 640-byte reads (320 16-bit samples,
 * 20 ms at 8000 Hz) and G.711 A-law encoding. configureChannel installs a message listener that
 * feeds handleHandshakeMessage, then connects. The device's ReleaseRandomKey is answered with
 * RequireSession, and BridgeReady sets isBridgeReady, which is what canSendAudio reports. A
 * 15-second timer starts on connect and is cancelled on BridgeReady, disconnect, error or a new
 * configureChannel. The caller's onConnected fires as soon as the link connects, before the
 * handshake ends, so senders must also check canSendAudio.
 */
package com.oblaria.audiolib.intercom.impl.strategy

import android.util.Log
import com.oblaria.audiolib.intercom.core.IAudioChannel
import com.oblaria.audiolib.intercom.core.IAudioSource
import com.oblaria.audiolib.intercom.core.IConnectable
import com.oblaria.audiolib.intercom.core.IDeviceStrategy
import com.oblaria.audiolib.intercom.core.IEncoder
import com.oblaria.audiolib.intercom.core.IReceivable
import com.oblaria.audiolib.intercom.core.model.DeviceConfig
import com.oblaria.audiolib.intercom.impl.encoder.G711Encoder
import com.oblaria.audiolib.intercom.util.EncryptionHelper
import com.oblaria.audiolib.intercom.util.TimeoutManager
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * YuShi Device Strategy - Strategy for YuShi (语石) intercom devices
 *
 * - Uses G.711A (PCMA) encoding
 * - Requires JSON handshake protocol:
 *   1. Client: TCP Connect
 *   2. Server: ReleaseRandomKey (with random number)
 *   3. Client: RequireSession (with encrypted key)
 *   4. Server: SessionAck
 *   5. Server: BridgeReady
 *   6. Client: Send audio data
 */
class YuShiStrategy : IDeviceStrategy {

    companion object {
        private const val TAG = "YuShiStrategy"

        // 语石设备音频参数
        private const val DEFAULT_BUFFER_SIZE = 640 // bytes (20ms @ 8kHz)
        private const val DEFAULT_SAMPLE_RATE = 8000

        // 协议消息类型
        private const val PT_RELEASE_RANDOM_KEY = "ReleaseRandomKey"
        private const val PT_REQUIRE_SESSION = "RequireSession"
        private const val PT_SESSION_ACK = "SessionAck"
        private const val PT_BRIDGE_READY = "BridgeReady"
    }

    private val timeoutManager = TimeoutManager()
    /**
     * Written from channel callbacks and read by canSendAudio on the sending side, hence atomic.
     */
    private val isBridgeReady = AtomicBoolean(false)
    /**
     * Read at each incoming message, so it may be set or replaced before or after
     * configureChannel.
     */
    private var externalMessageListener: ((String) -> Unit)? = null

    override fun configureAudioSource(audioSource: IAudioSource?) {
        audioSource?.setBufferSize(DEFAULT_BUFFER_SIZE)
        Log.d(TAG, "AudioSource configured: bufferSize=$DEFAULT_BUFFER_SIZE (YUSHI fixed)")
    }

    override fun createEncoder(): IEncoder {
        // 语石设备使用 G.711A (PCMA)
        return G711Encoder(G711Encoder.Type.PCMA)
    }

    /**
     * 设置外部消息监听器（用于状态更新等）
     */
    fun setMessageListener(listener: ((String) -> Unit)?) {
        this.externalMessageListener = listener
    }

    override fun configureChannel(
        channel: IAudioChannel?,
        config: DeviceConfig?,
        connectionListener: IConnectable.OnConnectionListener?
    ) {
        if (channel == null || config == null) {
            Log.e(TAG, "Channel or config is null!")
            return
        }

        // 重置握手状态
        isBridgeReady.set(false)
        // Reconfiguring the same instance starts a clean handshake: readiness is cleared, and an
        // earlier timeout cannot fire into the new session.
        timeoutManager.cancelTimeout()

        // 设置数据接收监听器来处理握手
        channel.setOnDataReceivedListener(object : IReceivable.OnDataReceivedListener {
            override fun onMessageReceived(message: String) {
                // The handshake is handled first; then every text message, whether or not it
                // parsed, is forwarded to the external listener.
                handleHandshakeMessage(channel, config, message)
                // 转发给外部监听器
                externalMessageListener?.invoke(message)
            }

            // Binary data is ignored, so the handshake depends on the channel delivering the
            // device's replies through onMessageReceived.
            override fun onDataReceived(data: ByteArray) {
                // 语石设备的握手消息是文本格式，在这里兜底处理
                // 正常情况下文本消息会被onMessageReceived捕获
            }
        })

        // 建立连接
        channel.connect(config.host, config.port, object : IConnectable.OnConnectionListener {
            override fun onConnected() {
                Log.d(TAG, "Connected, waiting for handshake...")
                // 开始握手超时监控
                timeoutManager.startTimeout(15000L, "YuShiHandshake") {
                    Log.e(TAG, "Handshake timeout after 15000ms")
                    connectionListener?.onError(Exception("Handshake timeout"))
                }
                connectionListener?.onConnected()
            }

            override fun onDisconnected() {
                Log.d(TAG, "Disconnected")
                isBridgeReady.set(false)
                timeoutManager.cancelTimeout()
                connectionListener?.onDisconnected()
            }

            override fun onError(e: Exception) {
                Log.e(TAG, "Connection error", e)
                isBridgeReady.set(false)
                timeoutManager.cancelTimeout()
                connectionListener?.onError(e)
            }
        })
    }

    /**
     * 处理握手消息
     *
     * 处理流程：
     * 1. 收到ReleaseRandomKey → 提取random字段
     * 2. 加密key → 发送RequireSession
     * 3. 收到SessionAck → 仅记录，不修改状态
     * 4. 收到BridgeReady → 设置isBridgeReady=true
     */
    private fun handleHandshakeMessage(channel: IAudioChannel, config: DeviceConfig, message: String) {
        // Text that is not valid JSON lands in the catch and is only logged. A message without pt
        // yields an empty string and takes the unknown branch.
        try {
            val json = JSONObject(message)
            val pt = json.optString("pt")

            Log.d(TAG, "Received handshake message: pt=$pt")

            when (pt) {
                PT_RELEASE_RANDOM_KEY -> {
                    handleReleaseRandomKey(channel, config, json)
                }
                // SessionAck is only logged; sending stays blocked until BridgeReady.
                PT_SESSION_ACK -> {
                    // 仅记录，不修改状态
                    Log.d(TAG, "Session acknowledged")
                }
                PT_BRIDGE_READY -> {
                    isBridgeReady.set(true)
                    timeoutManager.cancelTimeout() // 取消超时
                    Log.d(TAG, "Bridge ready! Can start sending audio.")
                }
                else -> {
                    Log.w(TAG, "Unknown handshake message: $pt")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to parse handshake message: $message", e)
        }
    }

    /**
     * 处理ReleaseRandomKey消息
     */
    private fun handleReleaseRandomKey(channel: IAudioChannel, config: DeviceConfig, json: JSONObject) {
        val random = json.optString("random")
        // With no random value, no RequireSession is sent, so the handshake stalls until the
        // timeout reports an error.
        if (random.isEmpty()) {
            Log.e(TAG, "Random key is empty!")
            return
        }

        Log.d(TAG, "Received random key: $random")

        // 加密key
        val encryptedKey = EncryptionHelper.simpleEncrypt(random, config.streamKey)
        Log.d(TAG, "Encrypted key generated")

        // 发送RequireSession
        val responseJSON = JSONObject().apply {
            // The reply carries the key built by EncryptionHelper.simpleEncrypt from the device's
            // random value and this device's streamKey.
            put("pt", PT_REQUIRE_SESSION)
            put("key", encryptedKey)
            put("othersidesession", "")
        }

        val responseMessage = responseJSON.toString()
        channel.sendString(responseMessage)

        Log.d(TAG, "RequireSession sent")
    }

    /**
     * False from construction until BridgeReady, and false again after any disconnect, error or
     * reconfigure.
     */
    override fun canSendAudio(): Boolean {
        return isBridgeReady.get()
    }

    override fun getSampleRate(): Int {
        return DEFAULT_SAMPLE_RATE
    }
}
