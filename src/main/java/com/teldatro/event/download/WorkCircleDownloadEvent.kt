/*
 * Reports download progress for one work circle file. The primary constructor sets only progress
 * and file name, leaving savedFilePath null, type -1, isDone false and position 0 until the longer
 * constructors fill them in.
 */
package com.teldatro.event.download

/**
 * 工作圈下载事件
 * @param downloadPrgress 下载进度
 * @param savedFilePath 本地存储路径
 */
class WorkCircleDownloadEvent(var downloadPrgress: Int, var fileName: String) {

    var savedFilePath: String? = null

    /**
     * -1 means no type was given, and only the five- and six-argument constructors replace it.
     */
    var type: Int = -1

    var isDone: Boolean = false

    var position = 0

    constructor(
        downloadPrgress: Int,
        fileName: String,
        savedFilePath: String?,
        type: Int,
        isDone: Boolean,
    ) : this(downloadPrgress, fileName) {
        this.savedFilePath = savedFilePath
        this.type = type
        this.isDone = isDone
    }

    constructor(
        downloadPrgress: Int,
        fileName: String,
        savedFilePath: String?,
        type: Int,
        isDone: Boolean,
        position: Int,
    ) : this(downloadPrgress, fileName, savedFilePath, type, isDone) {
        // Runs after delegating to the five-argument constructor, so position is the last field
        // set.
        this.position = position
    }
}
