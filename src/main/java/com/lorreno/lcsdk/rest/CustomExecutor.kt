/*
 * Runs submitted callables and runnables on one shared thread pool, built on first access to
 * instance and reused afterwards.
 */
package com.lorreno.lcsdk.rest

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class CustomExecutor private constructor() {
    private val mThreadPool: ExecutorService

    fun <T> sumbit(task: Callable<T>): Future<T> {
        return mThreadPool.submit(task)
    }

    fun sumbit(task: Runnable): Future<*> {
        return mThreadPool.submit(task)
    }

    companion object {
        @Volatile
        private var sInstance: CustomExecutor? = null

        @JvmStatic
        val instance: CustomExecutor
            get() {
                // Checked once without the lock so later calls skip it, then again inside the lock
                // so racing threads build only one pool.
                if (sInstance == null) {
                    synchronized(CustomExecutor::class.java) {
                        if (null == sInstance) sInstance = CustomExecutor()
                    }
                }
                return sInstance!!
            }
    }

    init {
        val cpuCount = Runtime.getRuntime().availableProcessors()
        // With 4 processors there are 9 core threads, at most 65 threads and a queue of 10. Extra
        // threads start only once the queue is full and stop after 3 idle seconds. When all
        // threads and the queue are busy, the oldest queued task is dropped and never runs.
        mThreadPool = ThreadPoolExecutor(
            cpuCount * 2 + 1, cpuCount * 16 + 1,
            3L, TimeUnit.SECONDS,
            LinkedBlockingQueue(cpuCount * 2 + 2),
            ThreadPoolExecutor.DiscardOldestPolicy()
        )
    }
}
