package com.teldatro.model.document

import android.net.Uri

/**
 * 文件
 *
 * @property progress 上传进度
 * @property uploadStatus 上传状态
 * @property duration 时长
 */
data class Document(
    var id: Int,
    var title: String,
    val mimeType: String,
    val size: String,
    val time: String,
    val uri: Uri,
    var progress: Int = 0,
    var uploadStatus: Int = 0,
    var duration: Int = 0
)
