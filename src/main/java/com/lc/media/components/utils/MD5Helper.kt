package com.lc.media.components.utils

import java.security.MessageDigest

/**
 * MD5 helpers for the device psk handed to the player.
 */
object MD5Helper {

    /**
     * MD5 of the text (UTF-8) as 32 lowercase hex digits.
     */
    fun encodeToLowerCase(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }

    /**
     * The psk as the player takes it: an empty psk stays empty, any other is sent as its MD5.
     */
    fun encryptPsk(psk: String): String {
        return if (psk.isEmpty()) psk else encodeToLowerCase(psk)
    }
}
