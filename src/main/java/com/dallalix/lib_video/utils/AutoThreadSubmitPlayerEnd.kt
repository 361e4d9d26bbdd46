/*
 * Posts end-time requests for play sessions on a background pool that starts on demand and stops
 * when idle. store queues a TaskData and submits processTask, which takes one entry, sends it and
 * resubmits itself while entries remain. A single-thread monitor checks every 60 seconds and,
 * under the shared lock, discards the pool after 60 idle seconds with an empty queue; the next
 * store builds a new one.
 */
package com.dallalix.lib_video.utils

import com.oblaria.okhttplib.okhttp.OkHttpManager
import com.teldatro.api.data.AppDataAttach
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.retrofits.RsGenerator
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

object AutoThreadSubmitPlayerEnd {

    data class TaskData(
        val timestamp: Long,
        val sessionId: String,
    )

    /**
     * Pending sessions live apart from the pool's own queue, so a processTask run may find it
     * already drained and simply return.
     */
    private val taskQueue = ConcurrentLinkedQueue<TaskData>()
    private var executor: ThreadPoolExecutor? = null
    private var shutdownFuture: ScheduledFuture<*>? = null
    private val lock = ReentrantLock()
    private val lastActivityTime = AtomicLong(0L)
    private val IDLE_SHUTDOWN_TIMEOUT = 60L
    private val CORE_POOL_SIZE = 2
    private val MAX_POOL_SIZE = 4
    private val KEEP_ALIVE_TIME = 60L

    private val shutdownMonitor = ScheduledThreadPoolExecutor(1)

    fun store(timestamp: Long, sessionId: String) {
        // Blank session ids are dropped without queuing or touching the pool.
        if (sessionId.isNotBlank()) {
            taskQueue.add(TaskData(timestamp, sessionId))
            lastActivityTime.set(System.currentTimeMillis())
            // Creating and submitting under the lock keeps checkIdleShutdown from nulling the
            // executor between the two steps.
            lock.withLock {
                ensureExecutorRunning()
                executor?.execute(::processTask)
            }
        }
    }

    private fun ensureExecutorRunning() {
        // Double-checked creation; the ReentrantLock lets this nest inside store's lock, and each
        // new pool restarts the idle monitor.
        if (executor == null || executor!!.isShutdown) {
            lock.withLock {
                if (executor == null || executor!!.isShutdown) {
                    executor = ThreadPoolExecutor(
                        CORE_POOL_SIZE,
                        MAX_POOL_SIZE,
                        KEEP_ALIVE_TIME, TimeUnit.SECONDS,
                        LinkedBlockingQueue<Runnable>(),
                        NamedThreadFactory("AutoPool")
                    ).apply {
                        allowCoreThreadTimeOut(true)
                    }
                    startShutdownMonitor()
                }
            }
        }
    }

    /**
     * 执行具体任务
     */
    private fun processTask() {
        val taskData = taskQueue.poll() ?: return

        // Any exception, including a null user or a network failure, is swallowed so later tasks
        // still run.
        try {

            if (taskData.sessionId.isNotBlank()) {
                sendEndTimeRequest(taskData.sessionId)
            }
        } catch (e: Exception) {
            // 请求失败时忽略，继续处理后续任务
        } finally {
            // Completion counts as activity and postpones idle shutdown; a non-empty queue
            // triggers another run on the same pool.
            lastActivityTime.set(System.currentTimeMillis())

            // 检查是否有新任务
            if (taskQueue.isNotEmpty()) {
                executor?.execute(::processTask)
            }
        }
    }

    private fun sendEndTimeRequest(sessionId: String) {

        val baseUrl = RsGenerator.getInstance().baseUrl()
        // The session id goes both in the query string and in the JSON body.
        val getUrl = "${baseUrl}eventhub-control/device-log/putEndTime"

        val jsonObject = JSONObject()
        jsonObject.put("sessionId",sessionId)

        val JSON = "application/json".toMediaTypeOrNull()
        val jsonStr = jsonObject.toString()
        val requestBody = jsonStr.toRequestBody(JSON)

        val requestUrl = getUrl+"?sessionId=${sessionId}"

        val request: Request = Request.Builder()
            .url(requestUrl)
            .addHeader(
                "Ovo-Authorization",
                AppDataAttach.getUser()!!.token + NetHeaderHelper.getRegisterInfo()
            )
            .post(requestBody)
            .build()

        // Runs synchronously on the pool thread; the response is closed without reading its status
        // or body.
        OkHttpManager.getInstance()!!.getOkHttpClient()?.newCall(request)?.execute()?.also {
            it.close()
        }
    }

    /**
     * 启动空闲关闭监控
     */
    private fun startShutdownMonitor() {
        // Cancelling the earlier schedule keeps a single idle check; the first fires 60 seconds
        // after pool creation.
        shutdownFuture?.cancel(false)
        shutdownFuture = shutdownMonitor.scheduleWithFixedDelay(
            ::checkIdleShutdown,
            IDLE_SHUTDOWN_TIMEOUT,
            IDLE_SHUTDOWN_TIMEOUT,
            TimeUnit.SECONDS
        )
    }

    /**
     * 检查空闲时间并关闭线程池
     */
    private fun checkIdleShutdown() {
        lock.withLock {
            if (executor != null && !executor!!.isShutdown) {
                val idleTime = System.currentTimeMillis() - lastActivityTime.get()
                // Idle time is truncated to whole seconds, so 59,999 ms reads as 59 and waits for
                // the next check; at 60 s with an empty queue the pool and monitor stop.
                if (idleTime / 1000 >= IDLE_SHUTDOWN_TIMEOUT && taskQueue.isEmpty()) {
                    executor?.shutdown()
                    executor = null
                    shutdownFuture?.cancel(false)
                    shutdownFuture = null

                }
            }
        }
    }

    /**
     * 自定义线程工厂
     */
    private class NamedThreadFactory(private val prefix: String) : java.util.concurrent.ThreadFactory {
        private val counter = AtomicInteger(0)
        override fun newThread(r: Runnable): Thread {
            // Threads are named prefix-0, prefix-1 and so on; each pool gets a new factory, so
            // numbering restarts.
            return Thread(r, "$prefix-${counter.getAndIncrement()}")
        }
    }
}
