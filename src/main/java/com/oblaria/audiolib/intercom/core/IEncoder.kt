/*
 * Declares a two-way codec between PCM and encoded bytes; inputs and results are nullable.
 */
package com.oblaria.audiolib.intercom.core

/**
 * 编码器接口（策略模式）
 * 
 * 不同设备可以使用不同的编码算法
 * 
 */
interface IEncoder {
    
    fun encode(pcmData: ByteArray?): ByteArray?
    
    fun decode(encodedData: ByteArray?): ByteArray?

    fun getFormat(): String

    fun getCompressionRatio(): Float
}
