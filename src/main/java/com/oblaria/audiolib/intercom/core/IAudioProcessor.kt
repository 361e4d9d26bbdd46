/*
 * Declares a facade given a source, encoder, channel and device strategy through init, then
 * started, stopped and queried, reporting volume and errors to one nullable listener.
 */
package com.oblaria.audiolib.intercom.core

/**
 * 音频处理器接口（外观模式）
 * 
 * 封装完整处理流程：采集 → 编码 → 发送 → 接收 → 解码 → 播放
 */
interface IAudioProcessor {
    
    fun init(
        audioSource: IAudioSource,
        encoder: IEncoder,
        channel: IAudioChannel,
        deviceStrategy: IDeviceStrategy
    )

    fun start()

    fun stop()

    fun isProcessing(): Boolean
        
    fun setProcessorListener(listener: OnProcessorListener?)

    interface OnProcessorListener {
        fun onVolumeChanged(volume: Int)
        
        fun onError(e: Exception)
    }
}
