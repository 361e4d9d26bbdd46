package com.teldatro.oss

import com.teldatro.broadcast.NetworkMonitorUtil
import java.io.File

/**
 * 普通上传请求所需的全量参数与状态。
 */
internal data class NormalUploadSession(
    val taskKey: String,
    val any: String,
    val localFile: File,
    val uploadFileName: String?,
    val businessCode: String?,
    val enterpriseId: String?,
    val isThumbInvoked: Boolean,
    val indexProgress: String?,
    val form: Int,
    val timeOut: Long?,
    val requestTag: Any = Any(),
    var requestVersion: Long = 0L,
    var isWaitingNetwork: Boolean = false,
    var isCompleted: Boolean = false,
    var networkMonitor: NetworkMonitorUtil? = null,
)
