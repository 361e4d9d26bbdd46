package com.oblaria.okhttplib.okhttp.platform

import java.security.MessageDigest

object SignUtils {
    /**
     * Hex digest (upper case) of the text, by the sign method the request names: sha1 for
     * PlatformConstants.sign_method_SHA, md5 otherwise.
     */
    @JvmStatic
    fun sign(signMethod: String?, text: String): String {
        val algorithm = if (PlatformConstants.sign_method_SHA.equals(signMethod, ignoreCase = true)) "SHA-1" else "MD5"
        val digest = MessageDigest.getInstance(algorithm).digest(text.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder()
        for (b in digest) {
            sb.append(String.format("%02X", b.toInt() and 0xff))
        }
        return sb.toString()
    }
}
