package com.oblaria.okhttplib.okhttp

import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

/**
 * Wraps a request body and reports how much of it has been written: progress in percent, the
 * speed in bytes per second, and done once all bytes are out.
 */
class ProgressRequestBody(
    private val requestBody: RequestBody,
    private val callback: OkHttpProgressCallback?
) : RequestBody() {

    interface OkHttpProgressCallback {
        fun updateProgress(progress: Int, networkSpeed: Long, done: Boolean)
    }

    override fun contentType(): MediaType? = requestBody.contentType()

    @Throws(IOException::class)
    override fun contentLength(): Long {
        return try {
            requestBody.contentLength()
        } catch (e: IOException) {
            -1
        }
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val countingSink = CountingSink(sink)
        val bufferedSink = countingSink.buffer()
        requestBody.writeTo(bufferedSink)
        bufferedSink.flush()
    }

    private inner class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
        private var bytesWritten = 0L
        private var contentLength = 0L
        private val startTime = System.currentTimeMillis()

        @Throws(IOException::class)
        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            if (contentLength == 0L) {
                contentLength = contentLength()
            }
            bytesWritten += byteCount
            if (callback != null && contentLength > 0) {
                val elapsed = Math.max(System.currentTimeMillis() - startTime, 1L)
                val speed = bytesWritten * 1000 / elapsed
                val progress = (bytesWritten * 100 / contentLength).toInt()
                callback.updateProgress(progress, speed, bytesWritten == contentLength)
            }
        }
    }
}
