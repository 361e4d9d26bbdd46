package com.teldatro.train.download

import android.os.SystemClock
import com.teldatro.train.download.bean.DownloadInfo
import com.teldatro.train.download.listener.DownloadListener
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL

/**
 * One job per download of the training download queue. resume() submits it to engine.executor,
 * and run() does the transfer on that thread. Listener callbacks go through engine.handler.
 */
class DownloadJob(
    private var engine: DownloadEngine,
    var info: DownloadInfo
) : Runnable {
    @Volatile
    private var isDeleted = false
    @Volatile
    private var isPaused = false
    @Volatile
    private var isQueued = false

    private val listeners = ArrayList<DownloadListener>()

    private val changeState = Runnable {
        // The lock is the class object, so it is shared by every job. Listener add, remove and
        // dispatch are serialized across all downloads.
        synchronized(DownloadJob::class.java) {
            for (listener in listeners) {
                listener.onStateChanged(info.key, info.state)
            }
        }


        when (info.state) {
            DownloadState.STATE_RUNNING -> {
                engine.onJobStarted(info)
            }
            DownloadState.STATE_PAUSED -> {
                engine.onJobCompleted(info, false)
                info.speedBuffer.clear()
                onSpeedChanged(0)
            }
            DownloadState.STATE_FAILED -> {
                engine.onJobCompleted(info, false)
                info.speedBuffer.clear()
                onSpeedChanged(0)
            }
            DownloadState.STATE_FINISHED -> {
                // Listeners have already had the FINISHED callback above, and then they are
                // dropped, so a finished job notifies nobody after this.
                clear()
                engine.onJobCompleted(info,true)
                info.speedBuffer.clear()
                onSpeedChanged(0)
            }
        }
    }

    private val changeProgress = Runnable {
        synchronized(DownloadJob::class.java) {
            for (listener in listeners) {
                listener.onProgressChanged(
                    info.key,
                    info.finishedLength,
                    info.contentLength
                )
            }
        }
    }

    private val changeSpeed = Runnable {
        synchronized(DownloadJob::class.java) {
            // Speed is dropped unless the job is running, so the zero posted on pause, failure or
            // delete reaches no listener.
            if (info.state == DownloadState.STATE_RUNNING) {
                for (listener in listeners) {
                    listener.onSpeedChange(info.key, info.speed)
                }
            }
        }
    }

    fun addListener(listener: DownloadListener) {
        synchronized(DownloadJob::class.java) {
            if (listeners.contains(listener)) {
                return
            }

            // A new listener gets the current state at once, before it is registered.
            listener.onStateChanged(info.key, info.state)
            listeners.add(listener)
        }
    }

    fun removeListener(listener: DownloadListener) {
        synchronized(DownloadJob::class.java) {
            if (!listeners.contains(listener)) {
                return
            }
            listeners.remove(listener)
        }
    }

    val isRunning: Boolean
        get() = info.state == DownloadState.STATE_RUNNING

    fun enqueue() {
        resume()
    }

    /**
     * A waiting job turns paused at once. A running job only sees the flag in its read loop and
     * stops after the current read.
     */
    fun pause() {
        this.isPaused = true
        if (info.state == DownloadState.STATE_WAITING) {
            onStateChanged(DownloadState.STATE_PAUSED, false)
        }
    }

    /**
     * Only a flag, and the state is not changed. The job stops in prepare() or after its next
     * read, then drops its listeners.
     */
    fun delete() {
        this.isDeleted = true
        info.speedBuffer.clear()
        onSpeedChanged(0)
    }

    /**
     * Set to WAITING before submitting, so listeners see the job queued until prepare() switches
     * it to RUNNING.
     */
    fun resume() {
        if (isRunning || isQueued) {
            if (isQueued) {
                onStateChanged(DownloadState.STATE_WAITING, false)
            }
            this.isPaused = false
            return
        }

        onStateChanged(DownloadState.STATE_WAITING, false)

        this.isPaused = false
        info.speedBuffer.clear()
        onSpeedChanged(0)
        isQueued = true
        engine.executor.submit(this)
    }

    private fun clear() {
        synchronized(DownloadJob::class.java) {
            listeners.clear()
        }
    }

    private fun onStateChanged(state: Int, updateDb: Boolean) {
        info.state = state
        if (updateDb) {
            engine.provider.update(info)
        }
        // Removing before posting keeps at most one pending call. The runnable reads info when it
        // runs, so intermediate values are skipped.
        engine.handler.removeCallbacks(changeState)
        engine.handler.post(changeState)
    }

    private fun onProgressChanged(finishedLength: Long, contentLength: Long) {
        info.finishedLength = finishedLength
        info.contentLength = contentLength
        engine.handler.removeCallbacks(changeProgress)
        engine.handler.post(changeProgress)
    }

    private fun onSpeedChanged(speed: Long) {
        info.speed = speed
        engine.handler.removeCallbacks(changeSpeed)
        engine.handler.post(changeSpeed)
    }

    /**
     * Returns false if the job was deleted or paused while queued. A paused job is still saved
     * (insert or update).
     */
    private fun prepare(): Boolean {
        if (isDeleted) {
            clear()
            return false
        }

        if (isPaused) {
            onStateChanged(DownloadState.STATE_PAUSED, false)

            if (!engine.provider.exists(info)) {
                engine.provider.insert(info)
            } else {
                engine.provider.update(info)
            }

            return false
        }

        if (!engine.provider.exists(info)) {
            engine.provider.insert(info)
        } else {
            engine.provider.update(info)
        }

        onStateChanged(DownloadState.STATE_RUNNING, false)
        onProgressChanged(info.finishedLength, info.contentLength)

        return true
    }

    override fun run() {
        isQueued = false
        if (!prepare()) {
            return
        }

        var totalRead = info.finishedLength
        var contentLength = info.contentLength

        var downloadFile: RandomAccessFile? = null
        var inputStream: InputStream? = null
        var connection: HttpURLConnection? = null

        try {
            val url = URL(info.url)
            connection = url.openConnection() as HttpURLConnection
            connection.allowUserInteraction = true
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.requestMethod = "GET"

            // Continue a partial download from the stored offset
            if (totalRead != 0L && contentLength > 0L) {
                // The range end is inclusive: with 1000 bytes total and 400 done this asks for
                // "bytes=400-999".
                connection.setRequestProperty(
                    "RANGE",
                    "bytes=$totalRead-${contentLength - 1L}"
                )
            } else {
                contentLength = connection.contentLength.toLong()
                if (contentLength == -1L) {
                    // If the header is absent this throws, and the catch below marks the job
                    // FAILED.
                    contentLength = connection.getHeaderField("Content-Length").toLong()
                }
            }

            val responseCode = connection.responseCode
            // A 200 reply carries the whole body, so writing starts again from the beginning.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                totalRead = 0L
            }

            // Only 200 or 206 with a positive length is written. Anything else is FAILED.
            if (contentLength > 0L
                && (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_PARTIAL)
            ) {
                inputStream = connection.inputStream
                val file = File(info.path)
                if(file.parentFile != null && file.parentFile?.exists() != true){
                    file.parentFile?.mkdirs()
                }
                downloadFile = RandomAccessFile(
                    file,
                    "rw"
                )

                // "rw" keeps the bytes already on disk, and writing resumes at the stored offset.
                downloadFile.seek(totalRead)
                val buffer = ByteArray(MIN_READ_STEP)

                var length: Int
                var readNum = 0

                while (!isDeleted && !isPaused) {
                    length = inputStream.read(buffer)
                    if (length == -1) {
                        break
                    }

                    downloadFile.write(buffer, 0, length)
                    totalRead += length.toLong()

                    val currentTime = SystemClock.elapsedRealtime()
                    info.tempSize += length
                    // Speed is sampled at most every 500 ms. For example, 300000 bytes over 600 ms
                    // gives 500000 B/s before averaging.
                    if (currentTime - info.lastRefreshTime >= 500) {
                        val gap = currentTime - info.lastRefreshTime
                        val speed = info.tempSize * 1000 / gap
                        info.lastRefreshTime = currentTime
                        info.tempSize = 0
                        onSpeedChanged(bufferSpeed(speed))
                    }

                    onProgressChanged(totalRead, contentLength)

                    // Flush to disk and persist progress every MIN_STORE_STEP bytes
                    readNum += length
                    // The file is synced before the row is updated, so the stored progress never
                    // runs ahead of the data on disk.
                    if (readNum >= MIN_STORE_STEP) {
                        downloadFile.fd.sync()
                        engine.provider.update(info)
                        readNum = 0
                    }
                }

                connection.disconnect()
                if (isDeleted) {
                    clear()
                } else if (isPaused) {
                    onStateChanged(DownloadState.STATE_PAUSED, true)
                } else {
                    info.finishTime = System.currentTimeMillis()
                    onStateChanged(DownloadState.STATE_FINISHED, true)
                }
            } else {
                onStateChanged(DownloadState.STATE_FAILED, true)
            }
        } catch (e: Exception) {
            // Covers a bad URL, a timeout and a write error alike.
            onStateChanged(DownloadState.STATE_FAILED, true)
        } finally {
            closeQuietly(downloadFile, inputStream)
            connection?.disconnect()
        }
    }

    private fun closeQuietly(file: RandomAccessFile?, inputStream: InputStream?) {
        try {
            file?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        try {
            inputStream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // Averages the speed over the last 10 samples
    private fun bufferSpeed(speed: Long): Long {
        // Adding comes first, so the list is never empty when dividing. Samples of 100, 200 and
        // 300 give 200.
        info.speedBuffer.add(speed)
        if (info.speedBuffer.size > 10) {
            info.speedBuffer.removeAt(0)
        }

        var avg: Long = 0

        for (value in info.speedBuffer) {
            avg += value
        }

        return avg / info.speedBuffer.size.toLong()
    }

    companion object {
        /**
         * The read buffer is 8 KiB. Progress is persisted every 128 KiB.
         */
        private const val MIN_READ_STEP = 1024 * 8
        private const val MIN_STORE_STEP = 1024 * 128
    }
}
