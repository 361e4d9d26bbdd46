package com.teldatro.lib_patrol_shop.event

import java.io.Serializable

/**
 * Flutter端OSS上传事件
 * 用于通知Android端Flutter应用的OSS上传回调
 */
data class FlutterOssUploadEvent(
    val taskId: String = "",
    val itemId: String = "",
    val pictures: List<PictureData> = emptyList(),
    val evaluationId: String = ""
) : Serializable
