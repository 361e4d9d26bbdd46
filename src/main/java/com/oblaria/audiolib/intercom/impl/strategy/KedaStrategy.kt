package com.oblaria.audiolib.intercom.impl.strategy

import android.util.Log
import com.oblaria.audiolib.intercom.core.IAudioChannel
import com.oblaria.audiolib.intercom.core.IAudioSource
import com.oblaria.audiolib.intercom.core.IConnectable
import com.oblaria.audiolib.intercom.core.IDeviceStrategy
import com.oblaria.audiolib.intercom.core.IEncoder
import com.oblaria.audiolib.intercom.core.model.DeviceConfig
import com.oblaria.audiolib.intercom.impl.encoder.G711Encoder
import java.text.MessageFormat

/**
 * Keda Device Strategy - Strategy for Keda (科达) intercom devices
 *
 * - Uses G.711A (PCMA) encoding (not PCMU!)
 * - Uses 8000Hz sample rate
 * - Uses 514 byte block size
 * - Uses a POST header before the audio stream
 *
 * Protocol features:
 * - First packet must be the POST header
 * - streamKey is passed as a query parameter
 */
class KedaStrategy : IDeviceStrategy {

    companion object {
        private const val TAG = "KedaStrategy"

        // 科达设备音频参数
        private const val DEFAULT_SAMPLE_RATE = 8000
        /**
         * Bytes per capture read: 257 16-bit samples, about 32 ms at 8000 Hz.
         */
        private const val DEFAULT_BUFFER_SIZE = 514 // bytes
    }

    override fun configureAudioSource(audioSource: IAudioSource?) {
        audioSource?.setBufferSize(DEFAULT_BUFFER_SIZE)
        Log.d(TAG, "AudioSource configured: bufferSize=$DEFAULT_BUFFER_SIZE")
    }

    override fun createEncoder(): IEncoder {
        // 科达设备使用 G.711A (PCMA)，不是 PCMU！
        return G711Encoder(G711Encoder.Type.PCMA)
    }

    /**
     * The channel must already be connected when the header goes out, so it is sent from
     * onConnected.
     */
    override fun configureChannel(
        channel: IAudioChannel?,
        config: DeviceConfig?,
        connectionListener: IConnectable.OnConnectionListener?
    ) {
        // 注意：科达设备使用HTTP请求，不是Socket连接
        // 需要在这里建立HTTP连接并发送Header

        // 为了与Socket协议兼容，这里使用底层Socket连接
        // 实际应该使用HTTP协议，但为了代码复用暂时使用Socket
        // 完整版应该实现HTTP协议支持

        if (channel == null || config == null) {
            // Returns without connecting. The listener is never called in this case.
            Log.e(TAG, "Channel or config is null!")
            return
        }

        // 先建立连接
        channel.connect(config.host, config.port, object : IConnectable.OnConnectionListener {
            // The header is sent before the caller is told of the connection, so it precedes any
            // audio the caller starts in onConnected.
            override fun onConnected() {
                // 连接成功后，发送HTTP Header
                sendKedaHeader(channel, config)
                Log.d(TAG, "Keda header sent successfully")
                connectionListener?.onConnected()
            }

            override fun onDisconnected() {
                Log.d(TAG, "Channel disconnected")
                connectionListener?.onDisconnected()
            }

            override fun onError(e: Exception) {
                Log.e(TAG, "Channel connection error", e)
                connectionListener?.onError(e)
            }
        })
    }

    /**
     * 发送科达设备的HTTP POST Header
     *
     * 格式：
     * POST /postAudio?streamKey={streamKey} RS/1.1
     * Host:
     * Content-Length:
     * Session-Id:
     * Authentication:
     */
    private fun sendKedaHeader(channel: IAudioChannel, config: DeviceConfig) {
        // 注意：由于我们使用的是底层Socket而不是HTTP，
        // 这个Header可能不被识别

        val header = MessageFormat.format(
            "POST /postAudio?streamKey={0} RS/1.1\r\n" +
                    "Host: \r\n" +
                    "Content-Length:\r\n" +
                    "Session-Id:\r\n" +
                    "Authentication:\r\n\r\n",
            config.streamKey
        )

        // The header ends with an empty line. Host, Content-Length, Session-Id and Authentication
        // go out with empty values. For streamKey abc the first line reads "POST
        // /postAudio?streamKey=abc RS/1.1".
        Log.d(TAG, "Sending Keda header: $header")
        channel.sendString(header)

        // TODO: 完整版应该：
        // 1. 使用HTTP协议而不是底层Socket
        // 2. 保持HTTP连接不关闭
        // 3. 通过同一连接发送音频数据
    }

    /**
     * Adds no gate of its own and keeps the interface default.
     */
    override fun canSendAudio(): Boolean {
        return super.canSendAudio()
    }

    override fun getSampleRate(): Int {
        return DEFAULT_SAMPLE_RATE
    }
}
