/*
 * Computes MD5 digests of files or UTF-8 strings and renders them as 32 lowercase hex characters
 * through toHexString. The file variant maps the whole file read-only into memory and closes the
 * stream and channel in finally. Both variants wrap a missing MD5 algorithm in RuntimeException,
 * while file I/O errors reach the caller as IOException.
 */
package com.teldatro.utils

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import kotlin.jvm.JvmStatic

object MD5 {
    private val hexDigits = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    /**
     * Null input gives an empty string; otherwise each byte becomes two characters.
     */
    fun toHexString(b: ByteArray?): String {
        if (b == null) {
            return ""
        }
        val sb = StringBuilder(b.size * 2)
        for (i in b.indices) {
            // High nibble first: byte -85 becomes int 0xFFFFFFAB, which shifted right by 4 and
            // masked gives 0xA, 'a'; masking the original with 0x0f gives 0xB, 'b', so the byte
            // prints as "ab".
            sb.append(hexDigits[b[i].toInt() shr 4 and 0x0f])
            sb.append(hexDigits[b[i].toInt() and 0x0f])
        }
        return sb.toString()
    }

    /**
     * 获取文件md5
     */
    @Throws(IOException::class)
    @JvmStatic
    fun md5(file: File): String {
        val md5: MessageDigest
        var `in`: FileInputStream? = null
        var channel: FileChannel? = null
        try {
            md5 = MessageDigest.getInstance("MD5")
            `in` = FileInputStream(file)
            channel = `in`.getChannel()
            // Maps from offset 0 for file.length() bytes, so the whole file is hashed from one
            // buffer.
            val byteBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length())
            md5.update(byteBuffer)
            val b: ByteArray = md5.digest()
            return toHexString(b)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } finally {
            IOUtil.closeQuietly(`in`)
            IOUtil.closeQuietly(channel)
        }
    }

    /**
     * 获取字符串的md5
     */
    @JvmStatic
    fun md5(string: String): String {
        val b: ByteArray
        try {
            val md5: MessageDigest = MessageDigest.getInstance("MD5")
            // Hashes the UTF-8 bytes, so the same text gives the same digest whatever the
            // platform's default charset is.
            b = md5.digest(string.toByteArray(charset("UTF-8")))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException(e)
        }
        return toHexString(b)
    }
}
