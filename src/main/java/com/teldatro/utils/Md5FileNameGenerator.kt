/*
 * Turns a file name into a name made from the MD5 digest of its bytes, written as a base-36
 * number.
 */
package com.teldatro.utils

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class Md5FileNameGenerator : FileNameGenerator {
    companion object {
        private const val HASH_ALGORITHM = "MD5"
        private const val RADIX = 10 + 26 // 10 digits + 26 letters
    }

    override fun generate(fileName: String): String {
        val md5 = getMD5(fileName.toByteArray())
        // The digest bytes are read as a signed big-endian number, and abs() keeps a minus sign
        // out of the result. toString(36) then writes it using only digits and lowercase letters.
        return BigInteger(md5).abs().toString(RADIX)
    }

    private fun getMD5(data: ByteArray): ByteArray? {
        var hash: ByteArray? = null
        try {
            val digest = MessageDigest.getInstance(HASH_ALGORITHM)
            digest.update(data)
            hash = digest.digest()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return hash
    }
}
