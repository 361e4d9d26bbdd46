package com.oblaria.audiolib.intercom.impl.encoder

import com.oblaria.audiolib.DataUtils
import com.oblaria.audiolib.G711Code
import com.oblaria.audiolib.intercom.core.IEncoder
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * G.711 编码器
 *
 * [type: Type] PCMA (A-law) 或 PCMU (μ-law)
 * G.711 是 ITU-T 标准音频编解码器。
 *
 * 格式对比：
 * - PCMA: A-law
 * - PCMU: μ-law
 * - 原始 PCM: 无压缩，带宽需求最大
 *
 * 输入为 16-bit PCM，G.711 编码器直接处理 shorts 数据
 *
 * 注意事项：
 * 1. 单声道采样，不支持双声道
 * 2. 编码效率：输入 640 bytes -> 输出 320 bytes（压缩比 2:1）
 */
class G711Encoder(
    private val type: Type
) : IEncoder {
    /**
     * G.711 编码格式
     *
     * PCMA: A-law
     * PCMU: μ-law（mu-law）
     */
    enum class Type {
        /**
         * A-law 编码
         */
        PCMA,

        /**
         * μ-law (mu-law) 编码
         */
        PCMU
    }

    /**
     * PCM 数据编码为 G.711
     *
     * 编码处理：
     * 1. 检查输入是否为空
     * 2. 将 byte[] PCM 数据转换为 short[] 数组
     * 3. 调用 G711Code 进行实际编码
     * 4. 返回编码后的 byte[]
     *
     * @param pcmData 原始 PCM 音频数据，格式: 16-bit PCM 单声道
     * @return 编码后的 G.711 数据（压缩比 2:1），输入为空时返回 null
     *
     * 压缩效果示例：
     * ```
     * 输入:  640 bytes (320 samples × 2 bytes/sample)
     * 输出:  320 bytes (压缩比 2:1)
     * ```
     */
    override fun encode(pcmData: ByteArray?): ByteArray? {
        // 空数据检查
        if (pcmData == null || pcmData.isEmpty()) return null

        // 将 byte[] PCM 数据转换为 short[] 数组
        // PCM 采样是 16-bit short，G711Code 需要 short[]
        val pcmShorts = DataUtils.bytesToShort(pcmData)

        // 输出 byte[] 数组：每个 16-bit 样本编码为 1 字节
        val encodedBytes = ByteArray(pcmShorts.size)

        // 根据 type 调用对应的编码算法
        when (type) {
            // One output byte per short returned by DataUtils: 640 PCM bytes give 320 shorts and
            // 320 encoded bytes.
            Type.PCMA -> G711Code.G711aEncoder(pcmShorts, encodedBytes, pcmShorts.size)
            Type.PCMU -> G711Code.G711uEncoder(pcmShorts, encodedBytes, pcmShorts.size)
        }

        return encodedBytes
    }

    /**
     * G.711 数据解码为 PCM
     *
     * 解码处理：
     * 1. 检查输入是否为空
     * 2. 调用 G711Code 将 G.711 编码数据解码为 short[]
     * 3. 将 short[] 解码结果转换为 PCM byte[] 返回。
     *
     * @param encodedData G.711 编码数据
     * @return 解码后的 PCM 原始数据，格式: 16-bit PCM 单声道，输入为空时返回 null
     *
     * 解码效果：
     * ```
     * 输入: 320 bytes (G.711 压缩数据)
     * 输出: 640 bytes (原始 16-bit PCM)
     * ```
     */
    override fun decode(encodedData: ByteArray?): ByteArray? {
        // 空数据检查
        if (encodedData == null || encodedData.isEmpty()) return null

        // Each encoded byte decodes to one 16-bit sample, so 320 input bytes give 320 shorts and
        // 640 output bytes.
        val pcmShorts = ShortArray(encodedData.size)

        when (type) {
            Type.PCMA -> G711Code.G711aDecoder(pcmShorts, encodedData, encodedData.size)
            Type.PCMU -> G711Code.G711uDecoder(pcmShorts, encodedData, encodedData.size)
        }

        // short[] 转为 byte[] 返回
        return shortArrayToByteArray(pcmShorts)
    }

    /**
     * 将 short[] PCM 数据转换为 byte[] 数组
     *
     * 使用字节序：LITTLE_ENDIAN
     *
     * @param shorts 原始 short[] 数组
     * @return 转换后的 byte[] 数组
     */
    private fun shortArrayToByteArray(shorts: ShortArray): ByteArray {
        // Two bytes per sample, low byte first: the sample 0x1234 is written as 0x34 then 0x12.
        val bytes = ByteArray(shorts.size * 2)
        val buffer = ByteBuffer.wrap(bytes).apply {
            order(ByteOrder.LITTLE_ENDIAN)
        }

        shorts.forEach {
            // The buffer wraps the bytes array, so each putShort fills the returned array
            // directly.
            buffer.putShort(it)
        }

        return bytes
    }

    /**
     * 获取编码格式类型
     *
     * @return 编码格式名称（"PCMA" 或 "PCMU"）
     */
    override fun getFormat(): String {
        return when (type) {
            Type.PCMA -> "PCMA"
            Type.PCMU -> "PCMU"
        }
    }

    /**
     * 获取编码压缩比
     *
     * G.711 是固定 2:1 压缩比
     *
     * @return 压缩比（2.0 表示 2:1）
     */
    override fun getCompressionRatio(): Float {
        // A fixed value, not measured from the data actually encoded.
        return 2.0f
    }
}
