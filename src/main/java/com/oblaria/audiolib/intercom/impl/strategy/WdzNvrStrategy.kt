/*
 * Sets up capture, encoding and connection for a device that takes audio as the body of one long
 * HTTP POST sent over a raw channel: reads are 514 bytes, and audio is G.711 A-law at 8000 Hz.
 * configureChannel connects with its own listener, which forwards onConnected to the caller only
 * after the header string has been sent. Any audio the caller sends in response therefore follows
 * the header on the same connection. Disconnect and error callbacks are passed straight through.
 */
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
 * WDZ-NVR Device Strategy - Strategy for WDZ NVR/交互屏 devices
 *
 * - Uses G.711A (PCMA) encoding
 * - Uses 8000Hz sample rate
 * - Uses 514 byte block size
 * - Uses HTTP POST header before audio stream
 */
class WdzNvrStrategy : IDeviceStrategy {

    companion object {
        private const val TAG = "WdzNvrStrategy"

        // WDZ-NVR设备音频参数
        private const val DEFAULT_BUFFER_SIZE = 514 // bytes
    }

    override fun configureAudioSource(audioSource: IAudioSource?) {
        audioSource?.setBufferSize(DEFAULT_BUFFER_SIZE)
        Log.d(TAG, "AudioSource configured: bufferSize=$DEFAULT_BUFFER_SIZE")
    }

    override fun createEncoder(): IEncoder {
        return G711Encoder(G711Encoder.Type.PCMA)
    }

    override fun configureChannel(
        channel: IAudioChannel?,
        config: DeviceConfig?,
        connectionListener: IConnectable.OnConnectionListener?
    ) {
        // With no channel or config, nothing is connected and the caller's listener is never
        // called.
        if (channel == null || config == null) {
            Log.e(TAG, "Channel or config is null!")
            return
        }

        // 先建立连接
        channel.connect(config.host, config.port, object : IConnectable.OnConnectionListener {
            override fun onConnected() {
                // 连接成功后，发送HTTP Header（WDZ-NVR协议要求）
                sendHttpHeader(channel, config)
                Log.d(TAG, "HTTP header sent successfully")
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
     * 发送WDZ-NVR设备的HTTP POST Header
     *
     * 格式：
     * POST {streamKey} HTTP/1.1\r\n
     * Accept: * / *\r\n
     * Accept-Encoding: gzip, deflate, br\r\n
     * Host: {host}:{port}\r\n
     * Content-Length: 99999999\r\n
     * Connection: keep-alive\r\n
     * Content-Type: application/octet-stream\r\n
     * \r\n
     */
    private fun sendHttpHeader(channel: IAudioChannel, config: DeviceConfig) {
        // MessageFormat puts streamKey in place of {0} as the request path and a prebuilt
        // host:port string in place of {1}. Building that string first keeps the port from being
        // number-formatted: host nvr and port 8080 give "Host: nvr:8080", where an Int argument
        // would print 8,080 in many locales. The fixed Content-Length declares a 99999999-byte
        // body that the following audio bytes fill.
        val header = MessageFormat.format(
            "POST {0} HTTP/1.1\r\n" +
                    "Accept: */*\r\n" +
                    "Accept-Encoding: gzip, deflate, br\r\n" +
                    "Host: {1}\r\n" +
                    "Content-Length: 99999999\r\n" +
                    "Connection: keep-alive\r\n" +
                    "Content-Type: application/octet-stream\r\n\r\n",
            config.streamKey,
            "${config.host}:${config.port}"
        )

        Log.d(TAG, "Sending HTTP header: $header")
        channel.sendString(header)
    }

    /**
     * Adds no readiness rule of its own, so whatever the interface default returns applies.
     */
    override fun canSendAudio(): Boolean {
        // WDZ-NVR设备不需要额外的准备步骤
        return super.canSendAudio()
    }

    override fun getSampleRate(): Int {
        return 8000
    }
}
