/*
 * Calls onComplete once, when the file at filePath is closed after a write or when timeoutMs
 * passes, whichever comes first. startWatching starts a directory FileObserver and posts a delayed
 * timeout on the main looper. Both paths end in stopWatching, which clears isWatching and cancels
 * the other path.
 */
package com.teldatro.utils

import android.os.FileObserver
import android.os.Handler
import android.os.Looper
import java.io.File

class FileWriteObserver(
    private val filePath: String,
    private val onComplete: () -> Unit,
    private val timeoutMs: Long = 30000
) {
    private val handler = Handler(Looper.getMainLooper())
    private var timeoutRunnable: Runnable? = null
    
    private var isWatching = false
    
    /**
     * Built once at construction. If the parent directory does not exist then, this stays null and
     * startWatching does nothing, so onComplete never runs, not even on timeout.
     */
    private val fileObserver: FileObserver? = run {
        val file = File(filePath)
        val parentDir = file.parentFile
        if (parentDir != null && parentDir.exists()) {
            object : FileObserver(parentDir, CLOSE_WRITE) {
                override fun onEvent(event: Int, path: String?) {
                    // FileObserver reports names relative to the watched directory, so only the
                    // bare file name is compared and writes to sibling files are ignored.
                    if (path != null && path == file.name) {
                        // Posting to the main looper keeps every read and write of isWatching on
                        // the same thread as the timeout runnable.
                        this@FileWriteObserver.handler.post {
                            if (this@FileWriteObserver.isWatching) {
                                // Stop the outer watcher so the pending timeout is cancelled as well
                                this@FileWriteObserver.stopWatching()
                                onComplete()
                            }
                        }
                    }
                }
            }
        } else {
            null
        }
    }
    
    fun startWatching() {
        if (!isWatching && fileObserver != null) {
            fileObserver?.startWatching()
            isWatching = true
            
            // With the default 30000 ms, onComplete runs after 30 s even if no close-after-write
            // was seen.
            timeoutRunnable = Runnable {
                stopWatching()
                onComplete()
            }
            
            handler.postDelayed(timeoutRunnable!!, timeoutMs)
        }
    }
    
    fun stopWatching() {
        if (isWatching) {
            fileObserver?.stopWatching()
            isWatching = false
            
            timeoutRunnable?.let { handler.removeCallbacks(it) }
            timeoutRunnable = null
        }
    }
}
