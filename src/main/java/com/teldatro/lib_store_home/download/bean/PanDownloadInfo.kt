/*
 * Holds one download record: caller-set identity and target fields, progress and timing fields,
 * and speed-tracking fields marked transient so serializers that honour the JVM transient flag
 * skip them. The state is an integer code from 0 to 5, listed in the class comment and read
 * through the is* properties. Sorting groups records by state code, then orders them by a
 * timestamp that depends on the state. The secondary constructor sets only the identity fields, so
 * the rest keep their defaults: state 5, createTime at construction, and zero lengths and times.
 */
package com.teldatro.lib_store_home.download.bean

import android.os.SystemClock

/**
 * 下载状态: 0 下载中, 1 等待中, 2 暂停, 3 失败, 4 已完成, 5 准备
 */
class PanDownloadInfo() : Comparable<PanDownloadInfo> {
    /**
     * 唯一标识,外部设置
     */
    var key = ""

    /**
     * 下载地址,外部设置
     */
    var url = ""

    /**
     * 任务名称,外部设置
     */
    var name = ""

    /**
     * 本地存储地址,外部设置
     */
    var path = ""

    /**
     * 来源标识,外部设置
     */
    var source = ""

    /**
     * 自定义字段,外部设置
     */
    var extras = ""

    /**
     * 默认状态为准备状态,外部设置
     */
    var state: Int = 5

    /**
     * 创建时间
     */
    var createTime: Long = System.currentTimeMillis()

    /**
     * 文件大小,外部设置
     */
    var contentLength: Long = 0

    /**
     * 已完成的大小,缓存读取,缓存设置
     */
    var finishedLength: Long = 0
    /**
     * 已完成的时间,缓存读取,缓存设置
     */
    var finishTime: Long = 0

    /**
     * 开始下载的时间
     */
    var startTime: Long = 0

    /**
     * 最新更新的时间,缺省
     */
    @Transient
    var lastRefreshTime = SystemClock.elapsedRealtime()

    /**
     * 下载速度记录,缺省
     */
    @Transient
    var speedBuffer: MutableList<Long> = ArrayList()

    /**
     * 临时记录的大小,缺省
     */
    @Transient
    var tempSize: Long = 0

    /**
     * 下载速度,缺省
     */
    @Transient
    var speed: Long = 0

    /**
     * 任务 id
     */
    var id: Long = 0

    /**
     * The id comes first here, but the other arguments match the order of the property
     * declarations; state, lengths and times are left at their defaults.
     */
    constructor(id: Long, key: String, url: String, name: String, path: String, source: String,
                extras: String) : this() {
        this.key = key
        this.url = url
        this.name = name
        this.path = path
        this.source = source
        this.extras = extras
        this.id = id
    }

    /**
     * @return 状态是否是已完成
     */
    val isFinished: Boolean
        get() = 4 == state

    /**
     * @return 状态是否是等待中
     */
    val isWaiting: Boolean
        get() = 1 == state

    /**
     * @return 状态是否是下载中
     */
    val isRunning: Boolean
        get() = 0 == state

    /**
     * @return 状态是否是准备状态
     */
    val isPrepared: Boolean
        get() = 5 == state


    /**
     * @return 状态是否是暂停状态
     */
    val isPaused: Boolean
        get() = 2 == state

    /**
     * @return 状态是否是失败状态
     */
    val isFailed: Boolean
        get() = 3 == state

    /**
     * Subtracting the codes sorts by state ascending, so running (0) comes before waiting (1),
     * paused, failed, finished and prepared (5). For example, running against finished gives 0 - 4
     * = -4, so the running record sorts first.
     */
    override fun compareTo(other: PanDownloadInfo): Int {
        var flag = state - other.state
        if (flag != 0) {
            return flag
        }
        // Running records sort by earlier startTime and waiting ones by earlier createTime.
        // Finished records are compared in reverse, so finishTime 200 sorts before 100 and the
        // newest comes first. All other states tie at 0.
        flag = when (state) {
            // 下载中
            0 -> startTime.compareTo(other.startTime)
            // 等待中
            1 -> createTime.compareTo(other.createTime)
            // 已完成
            4 -> other.finishTime.compareTo(finishTime)
            else -> 0
        }
        return flag
    }
}
