/*
 * Holds TaskSession objects in a process-wide map keyed by task id, so screens can pass a task by
 * its id. Putting an id a second time replaces the earlier session, and get returns null for an id
 * that is absent.
 */
package com.teldatro.libtask.activity

import java.util.concurrent.ConcurrentHashMap

object TaskDataHolder {
    // 使用ConcurrentHashMap支持并发场景
    private val sessionMap = ConcurrentHashMap<Int, TaskSession>()

    // 写入数据
    fun put(taskId: Int, session: TaskSession) {
        sessionMap[taskId] = session
    }

    // 读取数据
    fun get(taskId: Int): TaskSession? = sessionMap[taskId]

    // 清除数据
    fun remove(taskId: Int) {
        sessionMap.remove(taskId)
    }

    // 清空所有数据
    fun clear() {
        sessionMap.clear()
    }
}
