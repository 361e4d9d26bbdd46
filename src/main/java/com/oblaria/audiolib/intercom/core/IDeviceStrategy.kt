/*
 * Declares per-device choices: the encoder, the sample rate, and setup of the source and of the
 * channel, which also receives a connection listener.
 */
package com.oblaria.audiolib.intercom.core

import com.oblaria.audiolib.intercom.core.model.DeviceConfig

/**
 * 设备策略接口（开闭原则 + 策略模式）
 *
 */
interface IDeviceStrategy {

    fun createEncoder(): IEncoder

    fun getSampleRate(): Int

    fun configureAudioSource(audioSource: IAudioSource?)

    fun configureChannel(
        channel: IAudioChannel?,
        config: DeviceConfig?,
        connectionListener: IConnectable.OnConnectionListener?
    )

    /**
     * Returns true unless an implementation overrides it.
     */
    fun canSendAudio(): Boolean = true
}
