/*
 * Wraps a download record around a PanDownloadEngine and forwards start, pause, resume, delete and
 * listener registration to it. A task is built either from a stored PanDownloadInfo, whose
 * persisted fields it copies, or through Builder, which derives a fresh key from the cached user
 * id and the path. Both constructors attach the listener and then call engine.prepare(this), so
 * the engine receives a fully populated task. generateInfo turns a task back into a record.
 * Equality depends on the key alone, and ordering works by state and then by time.
 */
package com.teldatro.lib_store_home.download.bean

import com.teldatro.lib_store_home.download.PanDownloadEngine
import com.teldatro.lib_store_home.download.listener.PanDownloadListener
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MD5

class PanDownloadTask : Comparable<PanDownloadTask> {
    var isSelect = false

    @Suppress("unused")
    class Builder(private val engine: PanDownloadEngine) {
        private var url = ""
        private var name = ""
        private var source = ""
        private var extras = ""
        private var path = ""

        private var listener: PanDownloadListener? = null
        fun url(url: String): Builder {
            this.url = url
            return this
        }

        fun name(name: String): Builder {
            this.name = name
            return this
        }

        fun source(source: String): Builder {
            this.source = source
            return this
        }

        fun extras(extras: String): Builder {
            this.extras = extras
            return this
        }

        fun path(path: String): Builder {
            this.path = path
            return this
        }

        fun listener(listener: PanDownloadListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * Each call builds a new task and calls engine.prepare again. Two calls with the same path
         * and user produce tasks that compare equal.
         */
        fun create(): PanDownloadTask {
            return PanDownloadTask(engine, url, name, path, source, extras, listener)
        }
    }

    private val engine: PanDownloadEngine
    var createTime: Long = 0
    var key: String = ""
    var url = ""
    var name = ""
    var source = ""
    var extras = ""
    var path = ""
    var startTime: Long = 0
    var finishTime: Long = 0
    var state = 0
    var finishedLength: Long = 0
    var contentLength: Long = 0


    var size: Long = 0

    private var listener: PanDownloadListener? = null


    /**
     * Copies the persisted fields only. The info's id and its transient speed fields are not
     * carried over.
     */
    constructor(engine: PanDownloadEngine, info: PanDownloadInfo, listener: PanDownloadListener?) {
        this.engine = engine
        url = info.url
        name = info.name
        path = info.path
        source = info.source
        key = info.key
        extras = info.extras
        createTime = info.createTime
        startTime = info.startTime
        finishTime = info.finishTime
        state = info.state
        finishedLength = info.finishedLength
        contentLength = info.contentLength
        setListener(listener)
        this.engine.prepare(this)
    }

    /**
     * createTime, startTime, finishTime and state stay at 0 here until the engine or a caller sets
     * them.
     */
    private constructor(engine: PanDownloadEngine, url: String, name: String, path: String,
                        source: String, extras: String, listener: PanDownloadListener? = null) {
        this.engine = engine
        this.url = url
        this.name = name
        this.path = path
        this.source = source
        key = generateKey()
        this.extras = extras
        setListener(listener)
        this.engine.prepare(this)
    }

    /**
     * 生成唯一标识
     *
     * @return 唯一标识
     */
    private fun generateKey(): String {
        // The key has the form "1:<cached user id>:<MD5 of path>", so for one user the path alone
        // decides identity.
        return "1:${LoginUtils.getCachedUserId()}:${MD5.md5(path)}"
    }

    /**
     * 生成下载信息
     *
     * @return 下载信息
     */
    fun generateInfo(): PanDownloadInfo {
        // The record gets id 0 and only the identity fields. Its state, createTime, lengths and
        // times come from PanDownloadInfo's defaults, not from this task.
        return PanDownloadInfo(0, key, url, name, path, source, extras)
    }

    /**
     * 加入队列开始下载
     */
    fun start() {
        engine.enqueue(this)
    }

    /**
     * 暂停任务
     */
    fun pause() {
        engine.pause(this)
    }

    /**
     * 重新开始
     */
    fun resume() {
        engine.resume(this)
    }

    /**
     * 删除下载任务
     */
    fun delete() {
        engine.delete(this)
    }

    /**
     * 重新添加监听
     */
    fun resumeListener() {
        // Registers with the engine again without changing the stored listener; this pairs with
        // pauseListener.
        engine.addListener(this)
    }

    /**
     * 移除监听
     */
    fun pauseListener() {
        engine.removeListener(this)
    }

    /**
     * 清空监听
     */
    fun clear() {
        // Unregisters from the engine through setListener. If no listener was stored, the equality
        // check returns early.
        setListener(null)
    }

    /**
     * 设置监听
     *
     * @param listener 监听
     */
    fun setListener(listener: PanDownloadListener?) {
        // Passing the same listener again, by equals, does nothing, which avoids a remove-and-add
        // cycle.
        if (this.listener == listener) {
            return
        }
        // The task is always unregistered before any new registration, so the engine never holds
        // it twice. A null argument only unregisters and leaves the stored reference as it was.
        engine.removeListener(this)
        if (listener != null) {
            this.listener = listener
        }
        if (listener != null) {
            engine.addListener(this)
        }
    }

    fun getListener(): PanDownloadListener? {
        return listener
    }


    /**
     * Only the key is compared, so tasks made separately for the same user and path are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as PanDownloadTask
        return key == other.key
    }

    /**
     * The same ordering as PanDownloadInfo, except that finished tasks sort by ascending
     * finishTime, so the oldest finished task comes first.
     */
    override fun compareTo(other: PanDownloadTask): Int {
        var flag = state - other.state
        if (flag != 0) {
            return flag
        }
        flag = when (state) {
            // 下载中
            0 -> startTime.compareTo(other.startTime)
            // 等待中
            1 -> createTime.compareTo(other.createTime)
            // 已完成
            4 -> finishTime.compareTo(other.finishTime)
            else -> 0
        }
        return flag
    }

    /**
     * Combines the engine, key, size, timestamps, text fields and listener with the 31-multiplier
     * scheme. State and the two lengths are not included, so the value changes when timestamps or
     * the listener change.
     */
    override fun hashCode(): Int {
        var result = engine.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + finishTime.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + extras.hashCode()
        result = 31 * result + (listener?.hashCode() ?: 0)
        return result
    }
}
