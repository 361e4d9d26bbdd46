/*
 * Recycles fixed-size ByteBuffers through a lock-free queue: acquire takes a pooled buffer or
 * allocates a new heap or direct one on a miss, and release puts a buffer back only when its
 * capacity equals bufferSize and the queue holds fewer than maxPoolSize entries. Buffers that are
 * turned away are simply dropped. The three counters are changed inside synchronized(this), the
 * same monitor as the @Synchronized getStats, so Stats reads them together.
 */
package com.oblaria.audiolib.intercom.util

import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 简单的内存数据池
 * 用于复用缓冲区，减少内存分配和GC压力
 */
class ByteBufferPool(
    private val bufferSize: Int,
    private val maxPoolSize: Int = 10,
    private val useDirect: Boolean = false
) {
    private val pool = ConcurrentLinkedQueue<ByteBuffer>()

    // 统计信息
    private var acquireCount = 0L
    private var releaseCount = 0L
    private var createCount = 0L

    /**
     * 获取一个缓冲区
     */
    fun acquire(): ByteBuffer {
        synchronized(this) { acquireCount++ }

        // poll returns null when the queue is empty, which sends control to the allocation branch.
        val buffer = pool.poll()
        return if (buffer != null) {
            // 复用现有缓冲区
            buffer.clear()
            buffer
        } else {
            // 创建新缓冲区
            synchronized(this) { createCount++ }
            if (useDirect) {
                ByteBuffer.allocateDirect(bufferSize)
            } else {
                ByteBuffer.allocate(bufferSize)
            }
        }
    }

    /**
     * 归还一个缓冲区
     */
    fun release(buffer: ByteBuffer) {
        // Counted before the capacity check, so a rejected buffer still raises releaseCount.
        synchronized(this) { releaseCount++ }

        // 验证缓冲区大小
        if (buffer.capacity() != bufferSize) {
            return
        }

        // clear resets position and limit for the next user but does not zero the old contents.
        buffer.clear()

        // 检查池是否已满
        if (pool.size < maxPoolSize) {
            pool.offer(buffer)
        }
    }

    /**
     * 清空池
     */
    fun clear() {
        pool.clear()
    }

    /**
     * 获取统计信息
     */
    @Synchronized
    fun getStats(): Stats {
        // Hit rate is the share of acquires served from the queue: 10 acquires with 3 creations
        // give 70.0, and with no acquires it is 0.0 so nothing is divided by zero.
        return Stats(
            poolSize = pool.size,
            acquireCount = acquireCount,
            releaseCount = releaseCount,
            createCount = createCount,
            hitRate = if (acquireCount > 0) {
                (acquireCount - createCount) * 100.0 / acquireCount
            } else 0.0
        )
    }

    /**
     * 统计信息
     */
    data class Stats(
        val poolSize: Int,
        val acquireCount: Long,
        val releaseCount: Long,
        val createCount: Long,
        val hitRate: Double
    ) {
        override fun toString(): String {
            return "ByteBufferPool.Stats(poolSize=$poolSize, " +
                    "acquire=$acquireCount, release=$releaseCount, " +
                    "create=$createCount, hitRate=${String.format("%.2f", hitRate)}%)"
        }
    }
}
