package com.teldatro.train.download

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.teldatro.train.download.bean.DownloadInfo
import com.teldatro.train.download.bean.DownloadTask
import com.teldatro.train.download.listener.DownloadJobListener
import com.teldatro.train.download.listener.DownloadListener
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs the training download queue: at most maxTask downloads at once on its executor, each task
 * in a DownloadJob. Tasks are kept in DownloadProvider; their state and progress are copied back
 * onto the task objects the screens list, and reported to the DownloadJobListeners.
 */
class DownloadEngine(context: Context, maxTask: Int) {

    val executor: ExecutorService = Executors.newFixedThreadPool(if (maxTask > 0) maxTask else 1)

    val handler = Handler(Looper.getMainLooper())

    val provider = DownloadProvider(context.applicationContext)

    private val queue: MutableList<DownloadTask> = ArrayList()

    private val jobs: MutableMap<String, DownloadJob> = HashMap()

    private val jobListeners: MutableList<DownloadJobListener> = ArrayList()

    /**
     * Restores the stored tasks. A download that was running or waiting when the app stopped
     * comes back paused.
     */
    fun initialize() {
        for (info in provider.queryAll()) {
            if (info.state == DownloadState.STATE_RUNNING || info.state == DownloadState.STATE_WAITING) {
                info.state = DownloadState.STATE_PAUSED
            }
            DownloadTask(this, info, null)
        }
    }

    /**
     * Called by each new task: gives it a job and puts it in the queue.
     */
    @Synchronized
    fun prepare(task: DownloadTask) {
        if (jobs.containsKey(task.key)) {
            return
        }
        val info = task.generateInfo()
        info.state = task.state
        info.createTime = task.createTime
        info.finishTime = task.finishTime
        info.contentLength = task.contentLength
        info.finishedLength = task.finishedLength
        val job = DownloadJob(this, info)
        jobs[task.key] = job
        job.addListener(object : DownloadListener {
            override fun onStateChanged(key: String, state: Int) {
                task.state = state
                task.finishTime = info.finishTime
                notifyRefresh(info)
            }

            override fun onProgressChanged(key: String, finishedLength: Long, contentLength: Long) {
                task.finishedLength = finishedLength
                task.contentLength = contentLength
                notifyRefresh(info)
            }

            override fun onSpeedChange(key: String, speed: Long) {
            }
        })
        task.listener?.let { job.addListener(it) }
        if (!queue.contains(task)) {
            queue.add(task)
            for (listener in ArrayList(jobListeners)) {
                listener.onCreated(info)
            }
        }
    }

    private fun notifyRefresh(info: DownloadInfo) {
        for (listener in ArrayList(jobListeners)) {
            listener.onRefresh(info)
        }
    }

    fun enqueue(task: DownloadTask) {
        jobs[task.key]?.enqueue()
    }

    fun pause(task: DownloadTask) {
        jobs[task.key]?.pause()
    }

    fun resume(task: DownloadTask) {
        jobs[task.key]?.resume()
    }

    /**
     * Stops the task and drops it from the queue and the store.
     */
    @Synchronized
    fun delete(task: DownloadTask) {
        val job = jobs.remove(task.key) ?: return
        job.delete()
        queue.remove(task)
        executor.execute { provider.delete(job.info) }
    }

    fun addListener(task: DownloadTask) {
        val listener = task.listener ?: return
        jobs[task.key]?.addListener(listener)
    }

    fun removeListener(task: DownloadTask) {
        val listener = task.listener ?: return
        jobs[task.key]?.removeListener(listener)
    }

    fun onJobStarted(info: DownloadInfo) {
        for (listener in ArrayList(jobListeners)) {
            listener.onStarted(info)
        }
    }

    /**
     * A finished download is reported as completed; a paused or failed one as a refresh.
     */
    fun onJobCompleted(info: DownloadInfo, finished: Boolean) {
        for (listener in ArrayList(jobListeners)) {
            if (finished) {
                listener.onCompleted(info)
            } else {
                listener.onRefresh(info)
            }
        }
    }

    fun addDownloadJobListener(listener: DownloadJobListener) {
        if (!jobListeners.contains(listener)) {
            jobListeners.add(listener)
        }
    }

    fun removeDownloadJobListener(listener: DownloadJobListener) {
        jobListeners.remove(listener)
    }

    @Synchronized
    fun getAllTasks(): List<DownloadTask> {
        return ArrayList(queue)
    }

    /**
     * Whether a task of the queue already downloads to this path.
     */
    @Synchronized
    fun hasAlreadyExist(path: String): Boolean {
        return queue.any { it.path == path }
    }

    /**
     * Tasks running or waiting to run.
     */
    @Synchronized
    fun getDownloadingCount(): Int {
        return queue.count { it.state == DownloadState.STATE_RUNNING || it.state == DownloadState.STATE_WAITING }
    }

    fun destroy() {
        executor.shutdownNow()
        provider.close()
    }
}
