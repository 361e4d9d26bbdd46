package com.teldatro.lib_store_home.download

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.teldatro.lib_store_home.download.bean.PanDownloadInfo
import com.teldatro.lib_store_home.download.bean.PanDownloadTask
import com.teldatro.lib_store_home.download.listener.PanDownloadJobListener
import com.teldatro.lib_store_home.download.listener.PanDownloadListener
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs the store file download queue: at most maxTask downloads at once on its executor, each
 * task in a PanDownloadJob. Tasks are kept in PanDownloadProvider; their state and progress are
 * copied back onto the task objects the screens list, and reported to the PanDownloadJobListeners.
 */
class PanDownloadEngine(context: Context, maxTask: Int) {

    val executor: ExecutorService = Executors.newFixedThreadPool(if (maxTask > 0) maxTask else 1)

    val handler = Handler(Looper.getMainLooper())

    val provider = PanDownloadProvider(context.applicationContext)

    val panDownloadQueue: MutableList<PanDownloadTask> = ArrayList()

    private val jobs: MutableMap<String, PanDownloadJob> = HashMap()

    private val jobListeners: MutableList<PanDownloadJobListener> = ArrayList()

    /**
     * Restores the stored tasks. A download that was running or waiting when the app stopped
     * comes back paused.
     */
    fun initialize() {
        for (info in provider.queryAll()) {
            if (info.state == PanDownloadState.STATE_RUNNING || info.state == PanDownloadState.STATE_WAITING) {
                info.state = PanDownloadState.STATE_PAUSED
            }
            PanDownloadTask(this, info, null)
        }
    }

    /**
     * Called by each new task: gives it a job and puts it in the queue.
     */
    @Synchronized
    fun prepare(task: PanDownloadTask) {
        if (jobs.containsKey(task.key)) {
            return
        }
        val info = task.generateInfo()
        if (task.createTime > 0) {
            // A task restored from the store keeps its saved state, times and lengths.
            info.state = task.state
            info.createTime = task.createTime
            info.startTime = task.startTime
            info.finishTime = task.finishTime
            info.contentLength = task.contentLength
            info.finishedLength = task.finishedLength
        } else {
            // A new task starts prepared, created now.
            task.state = info.state
            task.createTime = info.createTime
        }
        val job = PanDownloadJob(this, info)
        jobs[task.key] = job
        job.addListener(object : PanDownloadListener {
            override fun onStateChanged(key: String, state: Int) {
                task.state = state
                task.startTime = info.startTime
                task.finishTime = info.finishTime
            }

            override fun onProgressChanged(key: String, finishedLength: Long, contentLength: Long) {
                task.finishedLength = finishedLength
                task.contentLength = contentLength
                task.size = contentLength
            }

            override fun onSpeedChange(key: String, speed: Long) {
            }
        })
        task.getListener()?.let { job.addListener(it) }
        if (!panDownloadQueue.contains(task)) {
            panDownloadQueue.add(task)
            for (listener in ArrayList(jobListeners)) {
                listener.onCreated(info)
            }
        }
    }

    fun enqueue(task: PanDownloadTask) {
        jobs[task.key]?.enqueue()
    }

    fun pause(task: PanDownloadTask) {
        jobs[task.key]?.pause()
    }

    fun resume(task: PanDownloadTask) {
        jobs[task.key]?.resume()
    }

    /**
     * Stops the task and drops it from the queue and the store.
     */
    @Synchronized
    fun delete(task: PanDownloadTask) {
        val job = jobs.remove(task.key) ?: return
        job.delete()
        panDownloadQueue.remove(task)
        executor.execute { provider.delete(job.info) }
    }

    fun addListener(task: PanDownloadTask) {
        val listener = task.getListener() ?: return
        jobs[task.key]?.addListener(listener)
    }

    fun removeListener(task: PanDownloadTask) {
        val listener = task.getListener() ?: return
        jobs[task.key]?.removeListener(listener)
    }

    fun onJobStarted(info: PanDownloadInfo) {
        for (listener in ArrayList(jobListeners)) {
            listener.onStarted(info)
        }
    }

    /**
     * A finished download is reported as completed; a paused or failed one as paused.
     */
    fun onJobCompleted(info: PanDownloadInfo, finished: Boolean) {
        for (listener in ArrayList(jobListeners)) {
            if (finished) {
                listener.onCompleted(info)
            } else {
                listener.onPause(info)
            }
        }
    }

    fun addDownloadJobListener(listener: PanDownloadJobListener) {
        if (!jobListeners.contains(listener)) {
            jobListeners.add(listener)
        }
    }

    fun removeDownloadJobListener(listener: PanDownloadJobListener) {
        jobListeners.remove(listener)
    }

    /**
     * Whether a task of the queue already downloads to this path.
     */
    @Synchronized
    fun hasAlreadyExist(path: String): Boolean {
        return panDownloadQueue.any { it.path == path }
    }

    /**
     * Tasks running or waiting to run.
     */
    @Synchronized
    fun getDownloadingCount(): Int {
        return panDownloadQueue.count { it.state == PanDownloadState.STATE_RUNNING || it.state == PanDownloadState.STATE_WAITING }
    }

    fun destroy() {
        executor.shutdownNow()
        provider.close()
    }
}
