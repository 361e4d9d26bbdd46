/*
 * Collects helpers for video files. It builds save file names from a timestamp, user and device,
 * asks the media scanner to index a saved file, and reads the first frame, duration, width and
 * height through MediaMetadataRetriever. It also turns server download result codes into localised
 * messages. Each retriever-based reader creates its own retriever, releases it in a finally block
 * and falls back to null or zero when the file cannot be read, so callers should treat zero as
 * unknown. The object holds no state of its own.
 */
package com.dallalix.lib_video.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.text.TextUtils
import com.oblaria.lib_video.R
import com.teldatro.utils.BitmapUtils
import java.io.IOException

object VideoUtils {
    fun getSaveVideoTempPath(systemTime: Long, userId: String, deviceId: String): String {
        // Example: time 1000, user "u1" and device "d9" give a name ending in
        // "_1000_u1_d9cache.mp4". The temporary name differs from the final one only by "cache"
        // before the extension.
        return "teldatro_" + systemTime + "_" + userId + "_" + deviceId + "cache.mp4"
    }

    fun getSaveVideoPath(systemTime: Long, userId: String, deviceId: String): String {
        return "teldatro_" + systemTime + "_" + userId + "_" + deviceId + ".mp4"
    }

    fun getSaveAbnormalVideoPath(systemTime: Long, userId: String, deviceId: String?): String {
        // Only the time and the user make up this name. The device id parameter does not appear in
        // it.
        return "teldatro_" + systemTime + "_" + userId + ".mp4"
    }

    fun updateMedia(context: Context?, dstPath: String) {
        if (!TextUtils.isEmpty(dstPath) && context != null) {
            // Scans the single path. Once it is indexed, the listener broadcasts a scan intent
            // carrying the resulting content uri.
            MediaScannerConnection.scanFile(context, arrayOf(dstPath), null,
                    MediaScannerConnection.OnScanCompletedListener { path, uri ->
                        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        mediaScanIntent.data = uri
                        context.sendBroadcast(mediaScanIntent)
                    })
        }
    }

    fun getThumbnail(filePath: String?): String? {
        return try {
            // Despite its name, this value is the first-frame Bitmap and may be null. Any
            // exception makes the result an empty string.
            val thumbnailFilePath = getVideoThumbnail(filePath)
            BitmapUtils.saveBitmap(thumbnailFilePath)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 获取指定文件的缩略图
     *
     * @param filePath 视频文件的路径
     * @return 返回Bitmap对象
     */
    @Throws(IOException::class)
    fun getVideoThumbnail(filePath: String?): Bitmap? {
        var bitmap: Bitmap? = null
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(filePath)
            // Without arguments this returns a representative frame, or null when no frame can be
            // decoded.
            bitmap = retriever.frameAtTime
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } finally {
            try {
                // Release runs even after a failure so the retriever's resources are freed. A
                // failure during release is only printed.
                retriever.release()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }
        return bitmap
    }

    fun getVideoDuration(filePath: String?): Long {
        var duration: Long = 0
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(filePath)
            // The duration metadata is in milliseconds as text, so "65000" becomes 65000. A
            // missing key leaves 0, and non-numeric text throws NumberFormatException, which the
            // RuntimeException catch turns into 0.
            val value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            if (value != null) {
                duration = value.toLong()
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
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

    fun switchErrorMessage(context: Context, resultCode: String?): String {
        // A null code gets the same message as an unrecognised code.
        if (resultCode == null) return context.getString(R.string.video_download_error_no_video)
        var resID: Int
        // Each listed server code selects one string resource. Any other code falls back to the
        // no-video message.
        when (resultCode) {
            "RESULT_INVALID_PARAMETER" -> resID = R.string.video_download_error_invalid
            "DEVICE_NOT_EXIST" -> resID = R.string.video_download_error_device_not_exist
            "PLATFORM_NOT_EXIST" -> resID = R.string.video_download_error_platform_not_exist
            "NVR_NO_DATA" -> resID = R.string.video_download_error_no_data
            "NO_VIDEO" -> resID = R.string.video_download_error_no_video
            "NVR_EXCEPTION" -> resID = R.string.video_download_error_nvr_exception
            "START_REC_DOWN_NOPLYER_ERR" -> resID = R.string.video_download_error_noplayer
            "START_REC_DOWN_IPC_IS_PALYING" -> resID = R.string.video_download_error_ipc_playing
            "START_REC_DOWN_ERR_PER_LACK_CPU" -> resID = R.string.video_download_error_per_lack_cpu
            "START_REC_DOWN_SUCC" -> resID = R.string.video_download_error_failed
            "START_REC_DOWN_ERR_NVR_DOWNOPP_EXIST" -> resID = R.string.video_download_error_down_exist
            "START_REC_DOWN_IPC_NOT_EXIST" -> resID = R.string.video_download_error_not_exist
            "START_REC_DOWN_FAIL" -> resID = R.string.video_download_error_down_failed
            else -> resID = R.string.video_download_error_no_video
        }
        return context.getString(resID)
    }

    /**
     * 获取视频的宽度
     */
    @Throws(IOException::class)
    fun getVideoWidth(filePath: String?): Int {
        val retriever = MediaMetadataRetriever()
        var width = 0
        try {
            retriever.setDataSource(filePath)
            // The width comes from decoding a whole frame rather than from metadata, so it stays 0
            // when no frame can be decoded.
            val frameAtTime = retriever.frameAtTime
            if (frameAtTime != null) {
                width = frameAtTime.width
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } finally {
            try {
                retriever.release()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }
        return width
    }

    /**
     * 获取视频的高度
     */
    @Throws(IOException::class)
    fun getVideoHeight(filePath: String?): Int {
        val retriever = MediaMetadataRetriever()
        var height = 0
        try {
            retriever.setDataSource(filePath)
            // Uses the same approach as getVideoWidth, taking the height from the decoded frame
            // and leaving 0 when none is available.
            val frameAtTime = retriever.frameAtTime
            if (frameAtTime != null) {
                height = frameAtTime.height
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } finally {
            try {
                retriever.release()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }
        return height
    }
}
