/*
 * Scrambles a string by XOR-ing each byte with the key character at the same index, cycling
 * through the key. A scrambled byte is kept only if it is an ASCII digit or letter; otherwise the
 * original byte stays.
 */
package com.oblaria.audiolib.intercom.util

import android.text.TextUtils
import kotlin.text.Charsets

/**
 * 简单的加密
 */
object EncryptionHelper {

    /**
     * 简单加密/解密
     * @param source 待加密/解密的字符串
     * @param key    加密密钥
     * @return 加密/解密后的字符串
     */
    @JvmStatic
    fun simpleEncrypt(source: String, key: String): String {
        // An empty key returns the source unchanged.
        if (TextUtils.isEmpty(key)) {
            return source
        }

        val sourceBytes = source.toByteArray(Charsets.UTF_8)
        val sourceLen = source.length
        val keyLen = key.length

        val resultBytes = ByteArray(sourceLen)
        for (i in 0..<sourceLen) {
            // Example: 'a' (0x61) xor key char '1' (0x31) gives 0x50, 'P', which is in range and
            // kept; index 2 with a two-character key reuses key[0].
            resultBytes[i] = (sourceBytes[i].toInt() xor key[i % keyLen].code).toByte()
            if (!isValidEncryptedChar(resultBytes[i])) {
                resultBytes[i] = sourceBytes[i]
            }
        }

        return String(resultBytes, Charsets.UTF_8)
    }

    /**
     * 检查byte是否在有效范围内
     * (0-9 A-Z a-z)
     */
    private fun isValidEncryptedChar(b: Byte): Boolean {
        return (b in 0x30..0x39) || (b in 0x41..0x5A) || (b in 0x61..0x7A)
    }
}
