/*
 * Stream and file helpers for closing resources quietly, reading a whole stream or a fixed slice
 * of it into bytes, reading and writing text in a named charset that defaults to UTF-8, copying
 * one stream into another, and deleting files recursively. The read and copy methods wrap a stream
 * in a buffered version when it is not one already, then loop over 1024-element chunks until read
 * returns -1. None of these methods closes a stream it was given, so the caller keeps ownership of
 * the streams.
 */
package com.teldatro.utils

import android.database.Cursor
import android.text.TextUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.EOFException
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter

internal object IOUtil {

    /**
     * A null argument does nothing, and any Throwable thrown by close is printed and swallowed, so
     * this can run in a finally block without hiding an earlier exception.
     */
    @JvmStatic
    public fun closeQuietly(closeable: Closeable?) {
        if (closeable == null) {
            return
        }
        try {
            closeable.close()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    /**
     * Behaves like the Closeable overload, but for a Cursor.
     */
    @JvmStatic
    public fun closeQuietly(cursor: Cursor?) {
        cursor?.let { close ->
            try {
                close.close()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads until end of stream and returns every byte read; an empty stream gives an empty array.
     */
    public fun readBytes(input: InputStream): ByteArray {
        var bufferedInput: InputStream = input
        if(bufferedInput !is BufferedInputStream){
            bufferedInput = BufferedInputStream(bufferedInput)
        }
        var out: ByteArrayOutputStream? = null
        try {
            out = ByteArrayOutputStream()
            val buf = ByteArray(1024)
            var n = 0
            do {
                n = bufferedInput.read(buf)
                if (n == -1) {
                    break
                }
                out.write(buf, 0, n)
            } while (true)
            return out.toByteArray()
        } finally {
            IOUtil.closeQuietly(out)
        }
    }

    /**
     * Skipping stops early if skip returns 0 or less, and reading then starts wherever skipping
     * stopped. For example, skip 10 and size 4 on a 12-byte stream reads 2 bytes and then throws
     * EOFException.
     */
    public fun readBytes(input: InputStream, skip: Long, size: Int): ByteArray {
        var skip = skip
        if (skip > 0) {
            while (skip > 0) {
                val n = input.skip(skip)
                if (n <= 0) {
                    break
                }
                skip -= n
            }
        }
        val ret = ByteArray(size)
        // A size of 0 returns an empty array.
        for (i in 0..size - 1) {
            val b = input.read()
            if (b == -1) {
                throw EOFException()
            }
            ret[i] = b.toByte()
        }
        return ret
    }

    public fun readStr(stream: InputStream?): String {
        return IOUtil.readStr(stream, "UTF-8")
    }

    /**
     * A null or empty charset name falls back to UTF-8. An unknown name makes InputStreamReader
     * throw UnsupportedEncodingException.
     */
    public fun readStr(input: InputStream?, charsetName: String? = "UTF-8"): String {
        val charsetName1 = if (TextUtils.isEmpty(charsetName)) "UTF-8" else charsetName
        var bufferedInput: InputStream? = input
        if(bufferedInput !is BufferedInputStream){
            bufferedInput = BufferedInputStream(bufferedInput)
        }
        val isr = InputStreamReader(bufferedInput, charsetName1)
        val builder = StringBuilder()
        val buffer = CharArray(1024)
        var read: Int
        do {
            read = isr.read(buffer)
            if(read < 0){
                break
            }
            builder.append(buffer, 0, read)
        }while (true)
        return builder.toString()
    }

    public fun writeStr(output:OutputStream?, str:String?){
        IOUtil.writeStr(output, str, "UTF-8")
    }

    /**
     * The writer is flushed but not closed, because closing it would also close output.
     */
    public fun writeStr(output:OutputStream?, str:String?, charsetName: String? = "UTF-8"){
        val charsetName1 = if (TextUtils.isEmpty(charsetName)) "UTF-8" else charsetName
        val osw = OutputStreamWriter(output, charsetName1)
        osw.write(str)
        osw.flush()
    }

    public fun copy(input:InputStream, output:OutputStream){
        var bufferedInput: InputStream = input
        if(bufferedInput !is BufferedInputStream){
            bufferedInput = BufferedInputStream(bufferedInput)
        }
        var bufferedOutput: OutputStream = output
        if(bufferedOutput !is BufferedOutputStream){
            bufferedOutput = BufferedOutputStream(bufferedOutput)
        }
        val buf = ByteArray(1024)
        var n = 0
        do {
            n = bufferedInput.read(buf)
            if (n == -1) {
                break
            }
            bufferedOutput.write(buf, 0, n)
        } while (true)
        // Without this flush, bytes still held in a wrapper created above would never reach
        // output, since the wrapper is never closed.
        bufferedOutput.flush()
    }

    /**
     * Returns true when there is nothing to delete. For a directory, children are deleted depth
     * first and their results are ignored. The result is whether the directory itself was removed,
     * which fails if any child remains. A null from listFiles skips straight to that final delete.
     */
    public fun deleteFileOrDir(path: File?): Boolean {
        if (path == null || !path.exists()) {
            return true
        }
        if (path.isFile) {
            return path.delete()
        }
        val files = path.listFiles()
        if (files != null) {
            for (file in files) {
                IOUtil.deleteFileOrDir(file)
            }
        }
        return path.delete()
    }
}
