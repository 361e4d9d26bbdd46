/*
 * Collects video helpers for the web view's downloads. They build the download file names,
 * register finished files with the media scanner and map server result codes to localized
 * messages. They also read a frame, duration, width or height through MediaMetadataRetriever. Each
 * retriever helper creates its own retriever and releases it in finally. Each one turns decode
 * failures into a null or zero result instead of throwing.
 */
package com.teldatro.lib_base_webview.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.text.TextUtils

import com.teldatro.lib_base_webview.R
import com.teldatro.utils.BitmapUtils

import java.io.IOException

object VideoUtils {
    /**
     * 下载视频缓存文件格式
     *
     * @param systemTime
     * @param userId
     * @param deviceId
     * @return
     */
    fun getSaveVideoTempPath(systemTime: Long, userId: String, deviceId: String): String {
        // This differs from the final name only by "cache" before ".mp4", with no separator after
        // deviceId. For time 1700, user "u1" and device "d9" it gives
        // "teldatro_1700_u1_d9cache.mp4" against "teldatro_1700_u1_d9.mp4".
        return "teldatro_" + systemTime + "_" + userId + "_" + deviceId + "cache.mp4"
    }

    /**
     * 下载视频文件格式
     *
     * @param systemTime
     * @param userId
     * @param deviceId
     * @return
     */
    fun getSaveVideoPath(systemTime: Long, userId: String, deviceId: String): String {
        // For time 1700, user "u1" and device "d9", this gives "teldatro_1700_u1_d9.mp4".
        return "teldatro_" + systemTime + "_" + userId + "_" + deviceId + ".mp4"
    }

    /**
     * 下载异常视频文件格式
     *
     * @param systemTime
     * @param userId
     * @param deviceId
     * @return
     */
    fun getSaveAbnormalVideoPath(systemTime: Long, userId: String, deviceId: String?): String {
        // For time 1700 and user "u1" this gives "teldatro_1700_u1.mp4".
        return "teldatro_" + systemTime + "_" + userId + ".mp4"
    }

    fun updateMedia(context: Context?, dstPath: String) {
        // An empty path or a null context does nothing. Otherwise the broadcast is sent only after
        // the scan completes, carrying the uri the scanner reported for that path.
        if (!TextUtils.isEmpty(dstPath) && context != null) {
            MediaScannerConnection.scanFile(context, arrayOf(dstPath), null
            ) { path, uri ->
                    val mediaScanIntent =
                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    mediaScanIntent.data = uri
                    context.sendBroadcast(mediaScanIntent)
            }
        }
    }

    fun getThumbnail(filePath:String?): String {
        try {
            // Returns whatever BitmapUtils.saveBitmap produces for the first-frame bitmap. The
            // result is "" when saveBitmap returns null or any exception is thrown.
            return BitmapUtils.saveBitmap(getVideoThumbnail(filePath)) ?: ""
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 获取视频第一帧图片
     *
     * @param filePath
     * @return
     */
    @Throws(IOException::class)
    fun getVideoThumbnail(filePath: String?): Bitmap? {
        var bitmap: Bitmap? = null
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(filePath)
            // setDataSource throws IllegalArgumentException for a null or unreadable path. That is
            // caught below, so the method returns null rather than throwing.
            bitmap = retriever.frameAtTime
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
        } catch (ex: RuntimeException) {
            ex.printStackTrace()
        } finally {
            try {
                // Release runs on success and on failure so the native retriever is always freed.
                // An error while releasing is only printed.
                retriever.release()
            } catch (ex: RuntimeException) {
                ex.printStackTrace()
            }
        }
        return bitmap
    }

    /**
     * 获取视频时长
     *
     * @param filePath 视频文件路径
     * @return 时长毫秒值
     */
    @Throws(IOException::class)
    fun getVideoDuration(filePath: String?): Long {
        var duration: Long = 0
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(filePath)
            val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // The metadata value is a decimal string in milliseconds, for example "15230" gives
            // 15230. A missing key gives 0. Non-numeric text throws NumberFormatException, which
            // the IllegalArgumentException handler catches, so the result stays 0.
            duration = time?.toLong() ?: 0
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
        } catch (ex: RuntimeException) {
            ex.printStackTrace()
        } finally {
            try {
                retriever.release()
            } catch (ex: RuntimeException) {
                ex.printStackTrace()
            }
        }
        return duration
    }

    /**
     * 转换异常信息
     *
     * @param resultCode
     * @return
     */
    fun switchErrorMessage(context: Context, resultCode: String?): String {
        var errorDesc: String? = null
        // Both a null code and any code not listed below end in the no_video message, the same
        // text "NO_VIDEO" gets.
        if (resultCode == null) {
            errorDesc = context.getString(R.string.video_download_error_no_video)
            return errorDesc
        }
        // Matching is exact and case-sensitive, so "nvr_no_data" falls through to the default.
        when (resultCode) {
            "NVR_NO_DATA" -> errorDesc = context.getString(R.string.video_download_error_no_data)
            "NVR_EXCEPTION" -> errorDesc =
                context.getString(R.string.video_download_error_nvr_exception)
            "DEVICE_NOT_EXIST" -> errorDesc =
                context.getString(R.string.video_download_error_device_not_exist)
            "PLATFORM_NOT_EXIST" -> errorDesc =
                context.getString(R.string.video_download_error_platform_not_exist)
            "RESULT_INVALID_PARAMETER" -> errorDesc =
                context.getString(R.string.video_download_error_invalid)
            "START_REC_DOWN_IPC_IS_PALYING" -> errorDesc =
                context.getString(R.string.video_download_error_ipc_playing)
            "START_REC_DOWN_IPC_NOT_EXIST" -> errorDesc =
                context.getString(R.string.video_download_error_not_exist)
            "START_REC_DOWN_SUCC" -> errorDesc =
                context.getString(R.string.video_download_error_failed)
            "START_REC_DOWN_ERR_NVR_DOWNOPP_EXIST" -> errorDesc =
                context.getString(R.string.video_download_error_down_exist)
            "START_REC_DOWN_ERR_PER_LACK_CPU" -> errorDesc =
                context.getString(R.string.video_download_error_per_lack_cpu)
            "START_REC_DOWN_NOPLYER_ERR" -> errorDesc =
                context.getString(R.string.video_download_error_noplayer)
            "START_REC_DOWN_FAIL" -> errorDesc =
                context.getString(R.string.video_download_error_down_failed)
            "NO_VIDEO" -> errorDesc = context.getString(R.string.video_download_error_no_video)
        }
        return errorDesc ?: context.getString(R.string.video_download_error_no_video)
    }

    /**
     * 获取视频一般宽度
     *
     * @param filePath
     * @return
     */
    @Throws(IOException::class)
    fun getVideoWidth(filePath: String?): Int {
        var bitmap: Bitmap? = null
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(filePath)
            // The width is taken from a decoded frame bitmap, so a whole frame is decoded only to
            // read its size.
            bitmap = retriever.frameAtTime
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
        } catch (ex: RuntimeException) {
            ex.printStackTrace()
        } finally {
            try {
                retriever.release()
            } catch (ex: RuntimeException) {
                ex.printStackTrace()
            }
        }
        // Returns 0 when no frame could be decoded, for example for a missing file or a null path.
        return if (bitmap != null) {
            bitmap.width
        } else {
            0
        }
    }

    /**
     * 获取视频一般长度
     *
     * @param filePath
     * @return
     */
    @Throws(IOException::class)
    fun getVideoHeight(filePath: String?): Int {
        var bitmap: Bitmap? = null
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(filePath)
            // Decodes a frame the same way as getVideoWidth and reads its height instead, so the
            // two calls decode the video twice.
            bitmap = retriever.frameAtTime
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
        } catch (ex: RuntimeException) {
            ex.printStackTrace()
        } finally {
            try {
                retriever.release()
            } catch (ex: RuntimeException) {
                ex.printStackTrace()
            }
        }
        // Returns 0 on any decode failure, which callers cannot tell apart from a real zero
        // height.
        return if (bitmap != null) {
            bitmap.height
        } else {
            0
        }
    }
}
