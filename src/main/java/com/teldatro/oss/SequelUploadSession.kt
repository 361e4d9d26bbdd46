package com.teldatro.oss

import com.teldatro.broadcast.NetworkMonitorUtil
import java.io.File

/**
 * 打包文件上传会话模型（视频 Parts 或 单一文件）
 */
data class SequelUploadSession(
    val taskKey: String,
    val any: String,
    val fileName: String,
    val url: String,
    val cutFilesList: List<File>,
    val businessCode: String?,
    val form: Int,
    val requestTag: Any = Any(),
    var currentPartIndex: Int = 0,
    var requestVersion: Long = 0L,
    var isWaitingNetwork: Boolean = false,
    var isCompleted: Boolean = false,
    var networkMonitor: NetworkMonitorUtil? = null
)
