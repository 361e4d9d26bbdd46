/*
 * Computes SHA-256 digests of strings or byte arrays with MessageDigest and returns either the raw
 * bytes or a lowercased hex string. When the algorithm is unavailable, null is returned instead of
 * an exception being thrown.
 */
package com.tuya.iotapp.common.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class SHA256Util {
    companion object {
        fun getHash(password: String?): ByteArray? {
            return password?.let { getHash(it.toByteArray()) }
        }

        private fun getHash(password: ByteArray): ByteArray? {
            val digest: MessageDigest?
            try {
                digest = MessageDigest.getInstance("SHA-256")
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                // This null passes up through getHash(String?) and sha256(ByteArray), so callers
                // must handle null results.
                return null
            }
            digest?.reset()
            return digest?.digest(password)
        }

        /**
            字节数组进行SHA-256，返回小写十六进制字符串
         */
        fun sha256(shaData: ByteArray): String? {
            getHash(shaData)?.let {
                HexUtil?.bytesToHexString(it)?.let {
                    return it.lowercase()
                }
            }
            return null
        }

        fun sha256(strForEncrypt: String?): String? {
            // Unlike getHash(String?), a null argument here throws NullPointerException through
            // !!.
            return sha256(strForEncrypt!!.toByteArray())
        }
    }
}
