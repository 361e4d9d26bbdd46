/*
 * Represents one offline download of a material and forwards every lifecycle and listener call to
 * a shared CacheEngine, passing itself. A task is either rebuilt from a stored OfflineCacheInfo,
 * which keeps its progress, or made new through Builder, which derives its key. Both constructors
 * call engine.prepare only after all fields are set. Equality and hashing use only the key, and
 * ordering uses createTime.
 */
package com.teldatro.train.offlinecache.cache

import com.teldatro.train.offlinecache.model.OfflineCacheInfo
import com.teldatro.utils.LoginUtils

class CacheTask : Comparable<CacheTask> {

    private val engine: CacheEngine

    /**
     * Restores a persisted task, taking the stored key as is instead of regenerating it, and
     * carrying over state, finishedLength and contentLength so progress continues where it
     * stopped.
     */
    constructor(engine: CacheEngine, info: OfflineCacheInfo, listener: CacheListener?) {
        this.engine = engine
        this.materialId = info.materialId
        this.url = info.url
        this.name = info.name
        this.path = info.path
        this.source = info.source
        this.key = info.key
        this.extras = info.extras
        this.createTime = info.createTime
        this.state = info.state
        this.finishedLength = info.finishedLength
        this.contentLength = info.contentLength
        // Assigning through the setter registers the task with the engine before prepare runs,
        // whenever the listener is non-null.
        this.listener = listener
        this.engine.prepare(this)
    }

    /**
     * Reached only through Builder, so createTime, state and both lengths start at 0.
     */
    private constructor(
        engine: CacheEngine,
        materialId: Int,
        url: String,
        name: String,
        path: String,
        keySuffix: String,
        source: String,
        extras: String,
        listener: CacheListener?
    ) {
        this.engine = engine
        this.url = url
        this.materialId = materialId
        this.name = name
        this.path = path
        this.source = source
        // Must follow the materialId assignment above, because generateKey reads materialId.
        this.key = generateKey(keySuffix)
        this.extras = extras
        this.listener = listener
        this.engine.prepare(this)
    }

    /**
     * Joins the cached user id, the material id and a non-blank suffix with colons: user "u1",
     * material 42, suffix "hd" gives "u1:42:hd", and a blank suffix gives "u1:42".
     */
    private fun generateKey(keySuffix: String): String {
        val builder = StringBuilder()
        builder.append(LoginUtils.getCachedUserId())
        builder.append(":")
        builder.append(materialId)
        if (keySuffix.isNotBlank()) {
            builder.append(":")
            builder.append(keySuffix)
        }
        return builder.toString()
    }

    /**
     * Only identity and location fields are passed, so id is 0 and state, times and lengths are
     * left to the defaults of OfflineCacheInfo.
     */
    fun generateInfo(): OfflineCacheInfo {
        return OfflineCacheInfo(
            id = 0,
            key = key,
            materialId = materialId,
            name = name,
            url = url,
            path = path,
            source = source,
            extras = extras
        )
    }

    fun start() {
        engine.enqueue(this)
    }

    fun pause() {
        engine.pause(this)
    }

    fun resume() {
        engine.resume(this)
    }

    fun delete() {
        engine.delete(this)
    }

    /**
     * Re-attaches or detaches the current listener at the engine without changing which listener
     * is held.
     */
    fun resumeListener() {
        engine.addListener(this)
    }

    fun pauseListener() {
        engine.removeListener(this)
    }

    /**
     * Goes through the setter, so the task is also removed from the engine's listeners.
     */
    fun clear() {
        listener = null
    }

    var key: String
    var url: String
    var name: String
    var path: String
    var size: Long = 0
    var createTime: Long = 0
    var source: String
    var materialId: Int
    var extras: String = ""
    var isSelect = false
    var state: Int = 0
    var finishedLength: Long = 0
    var contentLength: Long = 0

    /**
     * Acts only on a real change: it always unregisters first and re-registers only for a non-null
     * value, so setting null just detaches.
     */
    var listener: CacheListener? = null
        set(value) {
            if (field != value) {
                engine.removeListener(this)
                field = value
                if (value != null) {
                    engine.addListener(this)
                }
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, then compares keys only, matching hashCode.
        if (other == null || javaClass != other.javaClass) return false
        val task = other as CacheTask
        return key == task.key
    }

    override fun compareTo(other: CacheTask): Int {
        // The sign of the Long difference is returned instead of converting it to Int, which could
        // truncate a large gap, for example 2^32 ms, to 0.
        val r = createTime - other.createTime
        if (r == 0L) {
            return 0
        } else if (r > 0) {
            return 1
        }
        return -1
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    /**
     * Unset fields stay empty strings or 0, and the listener is optional. Each create call builds
     * and prepares a new task.
     */
    class Builder(private val engine: CacheEngine) {
        private var materialId = 0
        private var url: String = ""
        private var name: String = ""
        private var keySuffix: String = ""
        private var source: String = ""
        private var extras: String = ""
        private var path: String = ""
        private var listener: CacheListener? = null

        fun materialId(materialId: Int): Builder {
            this.materialId = materialId
            return this
        }

        fun url(url: String): Builder {
            this.url = url
            return this
        }

        fun name(name: String): Builder {
            this.name = name
            return this
        }

        fun keySuffix(keySuffix: String): Builder {
            this.keySuffix = keySuffix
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

        fun listener(listener: CacheListener): Builder {
            this.listener = listener
            return this
        }

        fun create(): CacheTask {
            return CacheTask(engine, materialId, url, name, path, keySuffix, source, extras, listener)
        }
    }
}
