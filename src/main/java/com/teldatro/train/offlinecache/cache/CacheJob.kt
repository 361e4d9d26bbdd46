/*
 * Downloads one OfflineCacheInfo's URL into its file on an engine executor thread, resuming from
 * the saved finished length with an HTTP range request. enqueue and resume mark the job waiting
 * and submit it. run calls prepare, which honours delete and pause flags set from other threads,
 * then streams bytes while checking those flags before each read. Each state, progress or speed
 * change is written into info, and a runnable is posted to engine.handler; that runnable reads
 * info when it runs and notifies listeners, while finished, failed and paused states are also
 * reported to the engine.
 */
package com.teldatro.train.offlinecache.cache

import android.os.SystemClock
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.oss.OssConstant
import com.teldatro.train.offlinecache.model.OfflineCacheInfo
import com.teldatro.utils.FileUtils
import com.teldatro.utils.LoginUtils
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL

/**
 * Runnable that downloads info's URL into info.path, resuming at info.finishedLength. State,
 * progress and speed reach listeners through posts on engine.handler.
 */
class CacheJob(
    private var engine: CacheEngine,
    var info: OfflineCacheInfo
) : Runnable {
    /**
     * Set by delete from any thread; prepare and the read loop check it and stop without a final
     * state change.
     */
    @Volatile
    private var isDeleted = false
    /**
     * Set by pause and cleared by resume; the read loop exits when it turns true, and the job ends
     * PAUSED.
     */
    @Volatile
    private var isPaused = false
    /**
     * True from submission until run starts, so a second resume does not submit the job twice.
     */
    @Volatile
    private var isQueued = false
    /**
     * Guarded by the lock on CacheJob::class.java, which every job shares, because handler
     * runnables iterate it while other threads add or remove listeners.
     */
    private val listeners by lazy {
        mutableListOf<CacheListener>()
    }

    fun addListener(listener: CacheListener) {
        // A new listener first receives the current state and then joins the list; a listener
        // already present is ignored.
        synchronized(CacheJob::class.java) {
            if (!listeners.contains(listener)) {
                listener.onStateChanged(info.key, info.state)
                listeners.add(listener)
            }
        }
    }

    fun removeListener(listener: CacheListener) {
        synchronized(CacheJob::class.java) {
            if (listeners.contains(listener)) {
                listeners.remove(listener)
            }
        }
    }

    fun isRunning(): Boolean {
        return CacheState.STATE_RUNNING == info.state
    }

    /**
     * 入队
     */
    fun enqueue() {
        resume()
    }

    fun pause() {
        // A running job notices the flag at its next read and ends PAUSED there; a job still
        // queued has no loop yet, so it is switched to PAUSED here, and run later stops in
        // prepare.
        isPaused = true
        //等待唤醒
        if (info.state == CacheState.STATE_WAITING) {
            //转化状态
            onStateChanged(CacheState.STATE_PAUSED, false)
        }
    }

    fun delete() {
        isDeleted = true
        info.speedBuffer.clear()
        onSpeedChanged(0)
    }

    fun resume() {
        if (isRunning() || isQueued) {
            // Re-posting WAITING undoes a pause made while queued, because pause moved the state
            // to PAUSED while the job is still in the executor.
            if (isQueued) onStateChanged(CacheState.STATE_WAITING, false)
            isPaused = false
            return
        }
        onStateChanged(CacheState.STATE_WAITING, false)
        isPaused = false
        info.speedBuffer.clear()
        onSpeedChanged(0)
        isQueued = true
        // isQueued is set before submitting, so a later resume returns early instead of submitting
        // again.
        engine.getExecutor().submit(this)
    }

    private fun clear() {
        synchronized(CacheJob::class.java) {
            listeners.clear()
        }
    }

    /**
     * Posted on engine.handler, it reads info.state when it runs, so several quick changes before
     * then reach listeners as only the latest state.
     */
    private val changeState: Runnable = Runnable {
        synchronized(CacheJob::class.java) {
            for (listener in listeners) {
                listener.onStateChanged(info.key, info.state)
            }
        }

        when (info.state) {
            CacheState.STATE_RUNNING -> {
                engine.onJobStarted(info)
            }
            CacheState.STATE_FINISHED -> {
                // Listeners are dropped before the engine hears of completion; the last flag
                // passed is true when the file lies outside DOWNLOAD_QUEUE_PATH.
                clear()
                engine.onJobCompleted(info, true, !info.path.contains(CacheManager.DOWNLOAD_QUEUE_PATH))
                info.speedBuffer.clear()
                onSpeedChanged(0)
            }
            CacheState.STATE_FAILED, CacheState.STATE_PAUSED -> {
                engine.onJobCompleted(info, false, false)
                info.speedBuffer.clear()
                onSpeedChanged(0)
            }
            else -> {
            }
        }
    }

    private fun onStateChanged(state: Int, saveDB: Boolean) {
        info.state = state

        if (saveDB) {
            engine.repository.updateCacheTask(info)
        }

        // Removing before posting keeps at most one pending copy of this runnable on the handler.
        engine.handler.removeCallbacks(changeState)
        engine.handler.post(changeState)
    }


    private val changeProgress: Runnable = Runnable {
        synchronized(CacheJob::class.java) {
            for (listener in listeners) {
                listener.onProgressChanged(
                    info.key, info.finishedLength, info.contentLength
                )
            }
        }
    }

    private fun onProgressChanged(finished: Long, total: Long) {
        info.finishedLength = finished
        info.contentLength = total
        engine.handler.removeCallbacks(changeProgress)
        engine.handler.post(changeProgress)
    }


    private val changeSpeed: Runnable = Runnable {
        synchronized(CacheJob::class.java) {
            // Speed is delivered only if the job is RUNNING when this runs, so zero speeds posted
            // after the job leaves RUNNING are not passed on.
            if (info.state == CacheState.STATE_RUNNING) {
                for (listener in listeners) {
                    listener.onSpeedChange(info.key, info.speed)
                }
            }
        }
    }

    private fun onSpeedChanged(speed: Long) {
        info.speed = speed
        engine.handler.removeCallbacks(changeSpeed)
        engine.handler.post(changeSpeed)
    }

    /**
     * 准备
     * @return true-执行任务，false-终止任务
     */
    private fun prepare(): Boolean {
        // Records the current user id on the task before it is written to the repository.
        info.extras = LoginUtils.getCachedUserId()

        if (isDeleted) {
            clear()
            return false
        }

        // A pause that arrived while queued ends here: the paused state is written as a new row,
        // or over the existing one.
        if (isPaused) {
            onStateChanged(CacheState.STATE_PAUSED, false)
            if (!engine.repository.existsCacheTask(info)) {
                engine.repository.insertCacheTask(info)
            } else {
                engine.repository.updateCacheTask(info)
            }
            return false
        }

        // Listeners get RUNNING and the resumed progress before any network work starts.
        onStateChanged(CacheState.STATE_RUNNING, false)
        onProgressChanged(info.finishedLength, info.contentLength)

        if (!engine.repository.existsCacheTask(info)) {
            engine.repository.insertCacheTask(info)
        }

        return true
    }

    override fun run() {
        isQueued = false
        if (!prepare()) return

        var finishedLength = info.finishedLength
        var contentLength = info.contentLength
        var connection: HttpURLConnection? = null
        var accessFile: RandomAccessFile? = null
        var inputStream: InputStream? = null

        try {
            // A blank result means the URL cannot be requested, so the task is failed and saved
            // without connecting.
            val requestUrl = normalizeRemoteUrlForRequest(info.url)
            if (requestUrl.isBlank()) {
                onStateChanged(CacheState.STATE_FAILED, true)
                return
            }
            // Spaces are percent-encoded by hand; other characters pass through as given.
            connection = (URL(requestUrl.replace(" ", "%20")).openConnection() as HttpURLConnection).apply {
                allowUserInteraction = true
                connectTimeout = 5000
                readTimeout = 5000
                requestMethod = "GET"
                setRequestProperty("Ovo-Authorization",
                    LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo()
                )
                setRequestProperty("Referer", OssConstant.refererValue)
            }

            // Resuming asks only for the missing bytes: 1000 of 5000 done gives bytes=1000-4999.
            // Otherwise the full length comes from the header, falling back to contentLength, with
            // -1 raised to 0 when the length is unknown.
            if (finishedLength != 0L && contentLength > 0) {
                connection.setRequestProperty("RANGE", "bytes=$finishedLength-${contentLength - 1}")
            } else {
                contentLength = connection.getHeaderField("Content-Length")?.toLongOrNull()
                    ?: connection.contentLength.toLong().coerceAtLeast(0L)
            }

            val stateCode = connection.responseCode
            // Any status other than 200 or 206 fails the task and saves that state.
            if (stateCode != HttpURLConnection.HTTP_OK && stateCode != HttpURLConnection.HTTP_PARTIAL) {
                onStateChanged(CacheState.STATE_FAILED, true)
                return
            }
            // A 200 reply carries the whole body, so writing starts again from the beginning.
            if (stateCode == HttpURLConnection.HTTP_OK) finishedLength = 0L

            // save read
            inputStream = connection.inputStream
            val outputFile = File(info.path)
            val outputDir = outputFile.parentFile
            // Missing parent directories are created; if that fails, the task fails before any
            // file is opened.
            if (outputDir != null && !outputDir.exists() && !outputDir.mkdirs()) {
                onStateChanged(CacheState.STATE_FAILED, true)
                return
            }
            accessFile =
                RandomAccessFile(
                    outputFile, "rw"
                )
            // Writing starts at finishedLength, so on a 206 reply the earlier bytes stay and the
            // new ones follow them.
            accessFile.seek(finishedLength)

            // byte size
            val buffer = ByteArray(MIN_READ_STEP)
            var length = 0
            var currentStore = 0
            // check pause true交给finally清理
            while (!isDeleted && !isPaused && inputStream.read(buffer).also { length = it } != -1) {
                accessFile.write(buffer, 0, length)
                finishedLength += length
                val currentTime = SystemClock.elapsedRealtime()
                info.tempSize += length
                //每隔500ms进行一次速率反馈
                if (currentTime - info.lastRefreshTime >= 500) {
                    val interval = currentTime - info.lastRefreshTime
                    val speed = bufferSpeed(info.tempSize * 1000 / interval)
                    info.lastRefreshTime = currentTime
                    info.tempSize = 0
                    onSpeedChanged(speed)
                }
                onProgressChanged(finishedLength, contentLength)

                //每隔MIN_STORE_STEP存储到数据库
                currentStore += length
                if (currentStore >= MIN_STORE_STEP) {
                    // After about every 128 KiB, the file is synced before the row is updated, so
                    // the saved length does not run ahead of the bytes on disk.
                    accessFile.fd.sync()
                    engine.repository.updateCacheTask(info)
                    currentStore = 0
                }
            }

            connection.disconnect()

            // A deleted job only drops its listeners; its row and file are not touched here.
            if (isDeleted) {
                clear()
            } else if (isPaused) {
                onStateChanged(CacheState.STATE_PAUSED, true)
            } else {
                info.finishTime = System.currentTimeMillis()
                // When the length is unknown, the final size becomes the total so that progress
                // reads as complete.
                if (contentLength <= 0L) {
                    onProgressChanged(finishedLength, finishedLength)
                }
                // 路径不在下载队列目录下时：更新媒体库、从数据库移除任务后置为完成；否则置为完成并更新数据库
                if (!info.path.contains(CacheManager.DOWNLOAD_QUEUE_PATH)) {
                    FileUtils.updateAlbum(engine.context, info.path)
                    engine.repository.deleteCacheTask(info)
                    // saveDB is false because the row was just deleted.
                    onStateChanged(CacheState.STATE_FINISHED, false)
                } else {
                    onStateChanged(CacheState.STATE_FINISHED, true)
                }
            }
        } catch (ex: Exception) {
            // Any exception, such as a timeout after 5000 ms or a malformed URL, fails the task
            // and saves that state.
            onStateChanged(CacheState.STATE_FAILED, true)
        } finally {
            // Cleanup runs on every exit, including the early returns inside try.
            try {
                accessFile?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            connection?.disconnect()
        }
    }

    private fun normalizeRemoteUrlForRequest(url: String?): String {
        val raw = url?.trim().orEmpty()
        if (raw.isBlank()) {
            return ""
        }
        val clean = raw
            .removePrefix("\"")
            .removeSuffix("\"")
            .trim()
        if (clean.isBlank()) {
            return ""
        }
        val lower = clean.lowercase()
        if (lower == "undefined" || lower == "nil" || lower == "null") {
            return ""
        }
        val path = clean.substringBefore("?").trim()
        if (path.isBlank()) {
            return ""
        }
        if (path.equals("null", ignoreCase = true) || path.equals("undefined", ignoreCase = true)) {
            return ""
        }
        return if (
            clean.startsWith("http://", ignoreCase = true) ||
            clean.startsWith("https://", ignoreCase = true)
        ) {
            clean
        } else {
            ""
        }
    }

    /**
     * Keeps the last 10 samples in info.speedBuffer and returns their integer mean, so 100, 200
     * and 300 give 200; delete and resume empty the buffer.
     */
    private fun bufferSpeed(speed: Long): Long {
        info.speedBuffer.add(speed)
        if (info.speedBuffer.size > 10) {
            info.speedBuffer.removeAt(0)
        }
        var total: Long = 0
        for (s in info.speedBuffer) {
            total += s
        }
        return total / info.speedBuffer.size
    }

    companion object {
        /**
         * Size of the read buffer; the sync-and-save step runs after each MIN_STORE_STEP bytes
         * written.
         */
        private const val MIN_READ_STEP = 8 * 1024
        private const val MIN_STORE_STEP = 128 * 1024
    }
}
