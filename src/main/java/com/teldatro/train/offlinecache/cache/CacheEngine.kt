package com.teldatro.train.offlinecache.cache

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.teldatro.train.offlinecache.db.OfflineCacheRepository
import com.teldatro.train.offlinecache.model.OfflineCacheInfo
import com.teldatro.utils.LoginUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs the offline cache queue: at most maxTask downloads at once, each task in a CacheJob. Task
 * rows are kept by OfflineCacheRepository; job state and progress are copied back onto the
 * CacheTask objects the screens list, and reported to the CacheJobListeners.
 */
class CacheEngine(context: Context, maxTask: Int) {

    val context: Context = context.applicationContext

    private val executor: ExecutorService = Executors.newFixedThreadPool(if (maxTask > 0) maxTask else 1)

    val handler = Handler(Looper.getMainLooper())

    val repository: OfflineCacheRepository = OfflineCacheRepository.get(this.context)

    private val queue: MutableList<CacheTask> = ArrayList()

    private val jobs: MutableMap<String, CacheJob> = HashMap()

    private val jobListeners: MutableList<CacheJobListener> = ArrayList()

    fun getExecutor(): ExecutorService = executor

    /**
     * Restores the signed-in user's stored tasks. A download that was running or waiting when the
     * app stopped comes back paused.
     */
    fun initialize() {
        for (info in repository.queryTasksByUser(LoginUtils.getCachedUserId())) {
            if (info.state == CacheState.STATE_RUNNING || info.state == CacheState.STATE_WAITING) {
                info.state = CacheState.STATE_PAUSED
            }
            CacheTask(this, info, null)
        }
    }

    /**
     * Called by each new task: gives it a job and puts it in the queue.
     */
    @Synchronized
    fun prepare(task: CacheTask) {
        if (jobs.containsKey(task.key)) {
            return
        }
        val info = task.generateInfo()
        info.state = task.state
        info.createTime = if (task.createTime > 0) task.createTime else info.createTime
        task.createTime = info.createTime
        info.contentLength = task.contentLength
        info.finishedLength = task.finishedLength
        val job = CacheJob(this, info)
        jobs[task.key] = job
        job.addListener(object : CacheListener {
            override fun onStateChanged(key: String, state: Int) {
                task.state = state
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

    private fun notifyRefresh(info: OfflineCacheInfo) {
        for (listener in ArrayList(jobListeners)) {
            listener.onRefresh(info)
        }
    }

    fun enqueue(task: CacheTask) {
        jobs[task.key]?.enqueue()
    }

    fun pause(task: CacheTask) {
        jobs[task.key]?.pause()
    }

    fun resume(task: CacheTask) {
        jobs[task.key]?.resume()
    }

    /**
     * Stops the task and drops it from the queue and the store.
     */
    @Synchronized
    fun delete(task: CacheTask) {
        val job = jobs.remove(task.key) ?: return
        job.delete()
        queue.remove(task)
        executor.execute { repository.deleteCacheTask(job.info) }
    }

    fun addListener(task: CacheTask) {
        val listener = task.listener ?: return
        jobs[task.key]?.addListener(listener)
    }

    fun removeListener(task: CacheTask) {
        val listener = task.listener ?: return
        jobs[task.key]?.removeListener(listener)
    }

    fun onJobStarted(info: OfflineCacheInfo) {
        for (listener in ArrayList(jobListeners)) {
            listener.onStarted(info)
        }
    }

    /**
     * A finished download is reported as completed, a paused or failed one as a refresh. A task
     * whose row was removed on completion (a file saved outside the cache folder) leaves the queue.
     */
    fun onJobCompleted(info: OfflineCacheInfo, finished: Boolean, removed: Boolean) {
        if (removed) {
            synchronized(this) {
                jobs.remove(info.key)
                queue.removeAll { it.key == info.key }
            }
        }
        for (listener in ArrayList(jobListeners)) {
            if (finished) {
                listener.onCompleted(info)
            } else {
                listener.onRefresh(info)
            }
        }
    }

    fun addDownloadJobListener(listener: CacheJobListener) {
        if (!jobListeners.contains(listener)) {
            jobListeners.add(listener)
        }
    }

    fun removeDownloadJobListener(listener: CacheJobListener) {
        jobListeners.remove(listener)
    }

    val allTasks: List<CacheTask>
        @Synchronized get() = ArrayList(queue)

    /**
     * Whether a task of the queue already has this cache key.
     */
    @Synchronized
    fun hasAlreadyExist(cacheKey: String): Boolean {
        return queue.any { it.key == cacheKey }
    }

    /**
     * Tasks running or waiting to run.
     */
    val downloadingCount: Int
        @Synchronized get() = queue.count { it.state == CacheState.STATE_RUNNING || it.state == CacheState.STATE_WAITING }

    fun destroy() {
        executor.shutdownNow()
        synchronized(this) {
            jobs.clear()
            queue.clear()
        }
    }
}
