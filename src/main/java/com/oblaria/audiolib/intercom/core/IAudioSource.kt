/*
 * Declares a capture source set up with a sample rate, then read into ByteBuffers until stopped.
 */
package com.oblaria.audiolib.intercom.core

import java.nio.ByteBuffer

/**
 * 音频源接口
 * 
 * 抽象音频采集逻辑，支持不同的音频源实现（麦克风、文件等）
 */
interface IAudioSource {
    
    fun init(sampleRate: Int): Boolean
    
    fun setBufferSize(size: Int)

    fun read(buffer: ByteBuffer): Int

    fun stop()

    fun isCapturing(): Boolean
}
