/*
 * Holds one download's record: its id and key, source URL, target name and path, state, timestamps
 * and byte counts. The speed, tempSize, lastRefreshTime and speedBuffer fields are marked
 * transient, so serializers that honor the JVM transient modifier skip them. Sorting uses
 * finishTime, with the most recently finished entry first.
 */
package com.teldatro.train.download.bean

import android.os.SystemClock

class DownloadInfo() : Comparable<DownloadInfo> {

    /**
     * 唯一表示标识
     */
    var id: Long = 0

    /**
     * 唯一表示标识
     */
    var key: String = ""

    /**
     * 下载URL
     */
    var url: String = ""

    /**
     * 下载文件名
     */
    var name: String = ""

    /**
     * 文件存储路径
     */
    var path: String = ""

    /**
     * 下载状态
     */
    var state: Int = 0

    /**
     * 创建时间
     */
    var createTime: Long = System.currentTimeMillis()

    /**
     * 结束下载时间
     */
    var finishTime: Long = 0

    /**
     * 文件大小
     */
    var contentLength: Long = 0

    /**
     * 已完成大小
     */
    var finishedLength: Long = 0

    /**
     * 下载速度
     */
    @Transient
    var speed: Long = 0

    /**
     * 保留字段1
     */
    var source: String = ""

    /**
     * 保留字段2
     */
    var extras: String = ""

    /**
     * 轮询判断
     */
    @Transient
    var tempSize: Long = 0

    /**
     * 上次刷新时间
     */
    @Transient
    var lastRefreshTime: Long = SystemClock.elapsedRealtime()

    /**
     * 下载速度缓冲
     */
    @Transient
    var speedBuffer: MutableList<Long> = arrayListOf()

    /**
     * Delegates to the no-argument constructor, so state, lengths and the transient fields keep
     * their defaults, and createTime is stamped again at the end.
     */
    constructor(
        id: Long,
        key: String,
        url: String,
        name: String,
        path: String,
        source: String,
        extras: String
    ) : this() {
        this.id = id
        this.key = key
        this.url = url
        this.name = name
        this.path = path
        this.source = source
        this.extras = extras
        this.createTime = System.currentTimeMillis()
    }

    /**
     * 状态 2 表示下载完成
     */
    val isFinished: Boolean
        get() = 2 == state

    /**
     * Orders by descending finishTime. For example, 5000 against 3000 gives timeS 2000, returning
     * -1 so this entry sorts first. Entries still at finishTime 0 sort last.
     */
    override fun compareTo(other: DownloadInfo): Int {
        val timeS = finishTime - other.finishTime
        if (timeS == 0L) {
            return 0
        } else if (timeS > 0) {
            return -1
        }
        return 1
    }
}
