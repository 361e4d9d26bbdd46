/*
 * Turns a Flutter request to upload pictures into an OSS upload run by the fragment, and reports
 * the outcome back to Flutter through FlutterBoost. handleFlutterOssUploadEvent filters the
 * pictures on a background coroutine and hands the remaining ones to uploadOSS with isFlutterTask
 * set. When no picture is left, or a step throws, it calls sendUploadErrorToFlutter instead. Both
 * senders publish on the same "ai_thumb_oss_upload_result" event, so Flutter tells a result from
 * an error by the "success" flag.
 */
package com.teldatro.lib_patrol_shop.fragment

import androidx.lifecycle.lifecycleScope
import com.idlefish.flutterboost.FlutterBoost
import com.teldatro.lib_patrol_shop.event.FlutterOssUploadEvent
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.socks.library.KLog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun CruiseShopNewFragment.handleFlutterOssUploadEvent(event: FlutterOssUploadEvent?) {
    if (event == null) {
        KLog.w(TAG, "handleFlutterOssUploadEvent: event is null")
        return
    }
    KLog.i(TAG, "handleFlutterOssUploadEvent: taskId=${event.taskId}, itemId=${event.itemId}, pictureCount=${event.pictures.size}")

    // 在后台线程处理图片和上传
    lifecycleScope.launch(Dispatchers.Default) {
        try {
            // 将 PictureData 转换为 CruiseShopParentListPic
            val picList = event.pictures.mapIndexedNotNull { index, flutterPicture ->
                try {
                    val picturePath = flutterPicture.url
                    KLog.d(TAG, "Processing flutter oss picture $index: $picturePath")

                    // 验证图片文件存在
                    if (!File(picturePath).exists()) {
                        KLog.w(TAG, "Picture file not found: $picturePath")
                        return@mapIndexedNotNull null
                    }

                    // 创建 CruiseShopParentListPic 实例
                    CruiseShopParentListPic(
                        flutterPicture.deviceId,
                        picturePath,
                        flutterPicture.attachType.ifEmpty { "0" }
                    ).apply {
                        id = flutterPicture.id
                        snapshotTime = flutterPicture.snapshotTime
                        mediaAnalyzeResultId = flutterPicture.mediaAnalyzeResultId
                    }
                } catch (e: Exception) {
                    KLog.e(TAG, "Error preparing flutter oss picture $index", e)
                    null
                }
            }

            if (picList.isEmpty()) {
                KLog.w(TAG, "handleFlutterOssUploadEvent: no valid picture to upload")
                // 使用evaluationId回退到itemId
                sendUploadErrorToFlutter(event.evaluationId.ifEmpty { event.itemId }, "No valid picture to upload")
                return@launch
            }

            // 使用 uploadOSS 方法进行上传
            uploadOSS(
                _picList = picList,
                isFlutterTask = true,
                evaluationId = event.evaluationId.ifEmpty { event.itemId }
            )

        } catch (e: Exception) {
            // Catches anything thrown outside the per-picture mapping, including from uploadOSS,
            // and turns it into an error event. A null exception message becomes "Unknown error".
            KLog.e(TAG, "Error in handleFlutterOssUploadEvent", e)
            // 使用evaluationId回退到itemId
            sendUploadErrorToFlutter(event.evaluationId.ifEmpty { event.itemId }, e.message ?: "Unknown error")
        }
    }
}

/**
 * 将上传结果发送回 Flutter 的 EventBus
 * @param uploadedPictures 已上传图片信息列表。
 * @param evaluationId 来自上传请求（可选）。
 * @param version 上传版本字段。
 */
fun CruiseShopNewFragment.sendUploadResultToFlutter(
    uploadedPictures: List<Map<String, Any>>,
    evaluationId: String = "",
    version: Int = 1
) {
    KLog.i(TAG, "sendUploadResultToFlutter: count=${uploadedPictures.size}, evaluationId=$evaluationId")
    // Failures while building or sending the event are only logged, so the caller never receives
    // an exception from here.
    try {
        val resultData = mapOf(
            "success" to true,
            "evaluationId" to evaluationId,
            "uploadedPictures" to uploadedPictures,
            "version" to version,
            "timestamp" to System.currentTimeMillis()
        )

        // 通过 FlutterBoost 发送到 Flutter EventBus
        FlutterBoost.instance().sendEventToFlutter("ai_thumb_oss_upload_result", resultData)
        KLog.i(TAG, "sendUploadResultToFlutter completed")
    } catch (e: Exception) {
        KLog.e(TAG, "Error sending upload result to Flutter", e)
    }
}

/**
 * 将上传错误发送回 Flutter 的 EventBus
 */
private fun CruiseShopNewFragment.sendUploadErrorToFlutter(evaluationId: String, errorMessage: String) {
    KLog.e(TAG, "sendUploadErrorToFlutter: evaluationId=$evaluationId, error=$errorMessage")

    try {
        // The error payload carries an empty uploadedPictures list and an errorMessage. Unlike the
        // success payload, it has no version field.
        val errorData = mapOf(
            "success" to false,
            "evaluationId" to evaluationId,
            "uploadedPictures" to emptyList<Map<String, String>>(),
            "errorMessage" to errorMessage,
            "timestamp" to System.currentTimeMillis()
        )

        FlutterBoost.instance().sendEventToFlutter("ai_thumb_oss_upload_result", errorData)
        KLog.e(TAG, "sendUploadErrorToFlutter completed")
    } catch (e: Exception) {
        KLog.e(TAG, "Error sending upload error to Flutter", e)
    }
}
