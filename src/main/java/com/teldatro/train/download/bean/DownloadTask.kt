package com.teldatro.train.download.bean

import com.teldatro.train.download.DownloadEngine
import com.teldatro.train.download.listener.DownloadListener
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MD5

/**
 * One download of the training download queue. Built through DownloadManager.newTask(...).create();
 * start() queues it on the engine, which runs it in a DownloadJob.
 */
class DownloadTask : Comparable<DownloadTask> {
    var isSelect = false

    class Builder(private val engine: DownloadEngine) {
        private var url = ""
        private var name = ""
        private var source = ""
        private var extras = ""
        private var path = ""
        private var listener: DownloadListener? = null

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

        fun listener(listener: DownloadListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * The key is derived from path, so path is set before create.
         */
        fun create(): DownloadTask {
            return DownloadTask(engine, url, name, path, source, extras, listener)
        }
    }

    private val engine: DownloadEngine
    var createTime: Long = 0
    var key: String = ""
    var url = ""
    var name = ""
    var source = ""
    var extras = ""
    var path = ""
    var finishTime: Long = 0
    var state = 0
    var finishedLength: Long = 0
    var contentLength: Long = 0

    var listener: DownloadListener? = null
        private set

    /**
     * Restores a task from its stored info, keeping its key, state, times and lengths.
     */
    constructor(engine: DownloadEngine, info: DownloadInfo, listener: DownloadListener?) {
        this.engine = engine
        url = info.url
        name = info.name
        path = info.path
        source = info.source
        key = info.key
        extras = info.extras
        createTime = info.createTime
        finishTime = info.finishTime
        state = info.state
        finishedLength = info.finishedLength
        contentLength = info.contentLength
        setListener(listener)
        this.engine.prepare(this)
    }

    private constructor(engine: DownloadEngine, url: String, name: String, path: String,
                        source: String, extras: String, listener: DownloadListener?) {
        this.engine = engine
        this.url = url
        this.name = name
        this.path = path
        this.source = source
        this.extras = extras
        this.createTime = System.currentTimeMillis()
        key = generateKey()
        setListener(listener)
        this.engine.prepare(this)
    }

    /**
     * The same user downloading to the same path gets the same key.
     */
    private fun generateKey(): String {
        return "1:${LoginUtils.getCachedUserId()}:${MD5.md5(path)}"
    }

    fun generateInfo(): DownloadInfo {
        return DownloadInfo(0, key, url, name, path, source, extras)
    }

    /** 加入队列开始下载 */
    fun start() {
        engine.enqueue(this)
    }

    /** 暂停任务 */
    fun pause() {
        engine.pause(this)
    }

    /** 重新开始 */
    fun resume() {
        engine.resume(this)
    }

    /** 删除下载任务 */
    fun delete() {
        engine.delete(this)
    }

    /** 重新添加监听 */
    fun resumeListener() {
        engine.addListener(this)
    }

    /** 移除监听 */
    fun pauseListener() {
        engine.removeListener(this)
    }

    /** 清空监听 */
    fun clear() {
        setListener(null)
    }

    fun setListener(listener: DownloadListener?) {
        if (this.listener == listener) {
            return
        }
        engine.removeListener(this)
        this.listener = listener
        if (listener != null) {
            engine.addListener(this)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as DownloadTask
        return key == other.key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    /**
     * By state, then running/waiting ones by creation and finished ones latest first.
     */
    override fun compareTo(other: DownloadTask): Int {
        val flag = state - other.state
        if (flag != 0) {
            return flag
        }
        return if (state == 2) {
            other.finishTime.compareTo(finishTime)
        } else {
            createTime.compareTo(other.createTime)
        }
    }
}
