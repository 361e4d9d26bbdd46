/*
 * Encrypts and decrypts strings with AES-GCM under a key supplied as Base64. Each ciphertext is a
 * Base64 string of a random 12-byte IV followed by the GCM output, so decrypt only accepts what
 * encrypt produced with the same key.
 */
package com.teldatro.train.utils

import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

object AESUtils {

    private const val ALGORITHM = "AES"
    private const val CIPHER_TRANSFORMATION = "AES/GCM/NoPadding"
    /**
     * Tag length in bits: 128 bits is 16 bytes appended to each ciphertext.
     */
    private const val GCM_TAG_LENGTH = 128
    private const val IV_LENGTH = 12

    /**
     * The key length comes from the decoded bytes; AES accepts 16, 24 or 32 bytes, and any other
     * size fails when the cipher is initialised.
     */
    fun decodeKey(encodedKey: String?): SecretKey {
        val decodedKey = Base64.getDecoder().decode(encodedKey)
        return SecretKeySpec(decodedKey, 0, decodedKey.size, ALGORITHM)
    }

    @Throws(Exception::class)
    fun encrypt(plaintext: String, key: SecretKey): String {
        val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
        val iv = ByteArray(IV_LENGTH)
        // A fresh random IV per call matters because GCM must never reuse an IV with the same key.
        SecureRandom().nextBytes(iv)
        val spec = GCMParameterSpec(GCM_TAG_LENGTH, iv)
        cipher.init(Cipher.ENCRYPT_MODE, key, spec)
        val encryptedBytes = cipher.doFinal(plaintext.toByteArray())
        // Output layout: IV followed by ciphertext (with GCM tag)
        val encryptedData = ByteArray(iv.size + encryptedBytes.size)
        System.arraycopy(iv, 0, encryptedData, 0, iv.size)
        System.arraycopy(encryptedBytes, 0, encryptedData, iv.size, encryptedBytes.size)
        return Base64.getEncoder().encodeToString(encryptedData)
    }

    @Throws(Exception::class)
    fun decrypt(encryptedData: String, key: SecretKey): String {
        val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
        val encryptedBytes = Base64.getDecoder().decode(encryptedData)
        val iv = ByteArray(IV_LENGTH)
        System.arraycopy(encryptedBytes, 0, iv, 0, iv.size)
        // Input shorter than 12 bytes gives a negative size here and throws.
        val cipherText = ByteArray(encryptedBytes.size - iv.size)
        System.arraycopy(encryptedBytes, iv.size, cipherText, 0, cipherText.size)
        val spec = GCMParameterSpec(GCM_TAG_LENGTH, iv)
        cipher.init(Cipher.DECRYPT_MODE, key, spec)
        // doFinal checks the GCM tag, so a wrong key or altered data throws instead of returning
        // text.
        val decryptedBytes = cipher.doFinal(cipherText)
        return String(decryptedBytes)
    }
}
