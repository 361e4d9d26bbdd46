package com.dormenex.ffmpeg_cmd

import android.os.Handler
import android.os.Looper
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs ffmpeg command lines (from FFmpegFactory) one after another. The ffmpeg engine is the
 * `ffmpeg` program of the host: getInstance() gives null when there is none, and callers take
 * their "ffmpeg unavailable" path. Callbacks arrive on the main thread.
 */
class FFmpegUtil private constructor(private val program: String) {

    interface Callback {
        fun onStart()

        fun onFailure()

        fun onComplete()

        /** progress from 0 to 1, reported when the task was given its duration. */
        fun onProgress(progress: Float) {}
    }

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var running: Process? = null

    @Volatile
    private var generation = 0

    @Volatile
    private var activeGeneration = 0

    /**
     * Queues the command. duration is the expected length of the output in ms; 0 reports no
     * progress.
     */
    fun enQueueTask(commands: Array<out String?>?, duration: Long, callback: Callback?) {
        val taskGeneration = generation
        executor.execute {
            if (taskGeneration != generation) return@execute
            activeGeneration = taskGeneration
            post { callback?.onStart() }
            val ok = !commands.isNullOrEmpty() && run(commands, duration, callback)
            post { if (ok) callback?.onComplete() else callback?.onFailure() }
        }
    }

    /**
     * Stops the running command and drops the queued ones; the running one reports onFailure.
     */
    fun stopTask() {
        generation++
        running?.destroy()
    }

    private fun run(commands: Array<out String?>, duration: Long, callback: Callback?): Boolean {
        return try {
            val args = commands.map { it.orEmpty() }.toMutableList()
            if (args[0] == "ffmpeg") args[0] = program
            val process = ProcessBuilder(args).redirectErrorStream(true).start()
            running = process
            if (generation != activeGeneration) process.destroy()
            process.inputStream.bufferedReader().forEachLine { line ->
                val time = TIME.find(line)
                if (time != null && duration > 0) {
                    val (h, m, s) = time.destructured
                    val ms = (h.toLong() * 3600 + m.toLong() * 60) * 1000 + (s.toDouble() * 1000).toLong()
                    val progress = (ms.toFloat() / duration).coerceIn(0f, 1f)
                    post { callback?.onProgress(progress) }
                }
            }
            process.waitFor() == 0
        } catch (e: Exception) {
            FLog.e(TAG, "ffmpeg failed: " + e.message)
            false
        } finally {
            running = null
        }
    }

    private fun post(action: () -> Unit) {
        mainHandler.post(action)
    }

    companion object {
        private const val TAG = "FFmpegUtil"

        private val TIME = Regex("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)")

        private val sharedInstance: FFmpegUtil? by lazy {
            val path = System.getenv("PATH").orEmpty().split(File.pathSeparator)
                .map { File(it, "ffmpeg") }
                .firstOrNull { it.isFile && it.canExecute() }
            if (path == null) {
                FLog.i(TAG, "no ffmpeg program on this host")
                null
            } else {
                FFmpegUtil(path.absolutePath)
            }
        }

        @JvmStatic
        fun getInstance(): FFmpegUtil? = sharedInstance
    }
}
