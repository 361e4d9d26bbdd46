package com.oblaria.audiolib.intercom.impl.strategy

import android.util.Log
import com.oblaria.audiolib.intercom.core.IAudioChannel
import com.oblaria.audiolib.intercom.core.IAudioSource
import com.oblaria.audiolib.intercom.core.IConnectable
import com.oblaria.audiolib.intercom.core.IDeviceStrategy
import com.oblaria.audiolib.intercom.core.IEncoder
import com.oblaria.audiolib.intercom.core.model.DeviceConfig
import com.oblaria.audiolib.intercom.impl.encoder.G711Encoder

/**
 * Ezviz Device Strategy - Strategy for Ezviz (萤石) intercom devices
 *
 * Note: Ezviz devices typically require their official SDK for intercom functionality.
 * This is a base strategy that can be extended when the actual SDK is integrated.
 *
 * Audio Parameters (estimated):
 * - Sample Rate: 8000 Hz
 * - Block Size: 514 bytes
 * - Encoder: G.711A (PCMA)
 */
class EzvizStrategy : IDeviceStrategy {

    companion object {
        private const val TAG = "EzvizStrategy"

        // 萤石设备音频参数（估计值，需要根据实际SDK文档调整）
        private const val DEFAULT_SAMPLE_RATE = 8000
        /**
         * Bytes per capture read. At 16-bit mono 8000 Hz this is 257 samples, about 32 ms.
         */
        private const val DEFAULT_BUFFER_SIZE = 514 // bytes
    }

    override fun configureAudioSource(audioSource: IAudioSource?) {
        audioSource?.setBufferSize(DEFAULT_BUFFER_SIZE)
        Log.d(TAG, "AudioSource configured: bufferSize=$DEFAULT_BUFFER_SIZE")
    }

    /**
     * PCMA output assumes input at the rate getSampleRate returns.
     */
    override fun createEncoder(): IEncoder {
        // Ezviz devices commonly use G.711A
        return G711Encoder(G711Encoder.Type.PCMA)
    }

    /**
     * Unlike the other strategies, this neither connects nor calls connectionListener. A caller
     * waiting for onConnected gets no callback from here.
     */
    override fun configureChannel(
        channel: IAudioChannel?,
        config: DeviceConfig?,
        connectionListener: IConnectable.OnConnectionListener?
    ) {
        // Ezviz devices typically use their own SDK for connection
        // This implementation assumes Socket connection as a fallback

        if (channel == null || config == null) {
            // Null channel or config returns without configuring and without notifying the
            // listener.
            Log.e(TAG, "Channel or config is null!")
            return
        }

        // Log warning that Ezviz may require SDK integration
        Log.w(TAG, "Ezviz strategy may require SDK integration instead of Socket")

        // For now, just configure the channel for potential direct connection
        channel.configure(config)

        // Note: In production, you should:
        // 1. Initialize Ezviz SDK
        // 2. Get device credentials
        // 3. Use SDK's intercom API instead of Socket
    }

    /**
     * Adds no gate of its own and keeps the interface default.
     */
    override fun canSendAudio(): Boolean {
        // Ezviz may have special requirements before sending audio
        // (e.g., SDK initialization, device token acquisition)
        return super.canSendAudio()
    }

    override fun getSampleRate(): Int {
        return DEFAULT_SAMPLE_RATE
    }
}
