package com.teldatro.lib_patrol_shop.event

import java.io.Serializable

/**
 * Flutter OSS 上傳結果事件
 * 用於接收 Flutter 端執行完 OSS 上傳以後,回傳的圖片清單
 */
data class FlutterOssUploadResultEvent(
    /** 上傳是否成功 */
    val success: Boolean = false,
    /** 評估 ID */
    val evaluationId: String = "",
    /** 上傳後的圖片清單,每筆為一個 Map */
    val uploadedPictures: List<Map<String, Any>> = emptyList(),
    /** 錯誤訊息 */
    val errorMessage: String? = null,
    /** 事件版本 */
    val version: Int = 1,
) : Serializable
