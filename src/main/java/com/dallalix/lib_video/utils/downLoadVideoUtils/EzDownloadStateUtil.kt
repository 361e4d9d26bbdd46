/*
 * Turns download error keys into localized messages from string resources. Ten constants name the
 * keys it recognizes, and convertErrorCode matches the incoming text against them with a when. A
 * match returns the matching resource string, and anything else passes through unchanged.
 */
package com.dallalix.lib_video.utils.downLoadVideoUtils

import android.content.Context
import com.oblaria.lib_video.R

object EzDownloadStateUtil {

    /**
     * Each constant's value equals its own name, so callers can pass either the constant or the
     * same literal text.
     */
    const val ERROR_EZSTREAM_DOWNLOAD_END = "ERROR_EZSTREAM_DOWNLOAD_END"
    const val ERROR_EZSTREAM_DOWNLOAD_STORAGE = "ERROR_EZSTREAM_DOWNLOAD_STORAGE"
    const val ERROR_EZSTREAM_DOWNLOAD_CANCELLED = "ERROR_EZSTREAM_DOWNLOAD_CANCELLED"
    const val ERROR_EZSTREAM_DOWNLOAD_PERMISSION = "ERROR_EZSTREAM_DOWNLOAD_PERMISSION"
    const val ERROR_EZSTREAM_DOWNLOAD_TIMEOUT = "ERROR_EZSTREAM_DOWNLOAD_TIMEOUT"
    const val ERROR_EZSTREAM_DOWNLOAD_NO_VIDEO = "ERROR_EZSTREAM_DOWNLOAD_NO_VIDEO"
    const val ERROR_EZSTREAM_DOWNLOAD_START = "ERROR_EZSTREAM_DOWNLOAD_START"
    const val ERROR_EZSTREAM_DOWNLOAD_FAILED = "ERROR_EZSTREAM_DOWNLOAD_FAILED"
    const val ERROR_EZSTREAM_DOWNLOAD_DEVICE_OFFLINE = "ERROR_EZSTREAM_DOWNLOAD_DEVICE_OFFLINE"
    const val ERROR_EZSTREAM_DOWNLOAD_NETWORK = "ERROR_EZSTREAM_DOWNLOAD_NETWORK"

    /**
     * When the code is null or empty, or no context is given, the input comes back as it is, so a
     * null code yields null.
     */
    fun convertErrorCode(mContext: Context?, ezuiStorageErrorCode: String?): String? {
        if (ezuiStorageErrorCode.isNullOrEmpty() || mContext == null) {
            return ezuiStorageErrorCode
        }
        val msg: String? = when (ezuiStorageErrorCode) {
            ERROR_EZSTREAM_DOWNLOAD_END -> mContext.getString(R.string.video_download_error_end)
            ERROR_EZSTREAM_DOWNLOAD_STORAGE -> mContext.getString(R.string.video_download_error_storage)
            ERROR_EZSTREAM_DOWNLOAD_CANCELLED -> mContext.getString(R.string.video_download_error_cancelled)
            ERROR_EZSTREAM_DOWNLOAD_PERMISSION -> mContext.getString(R.string.video_download_error_permission)
            ERROR_EZSTREAM_DOWNLOAD_TIMEOUT -> mContext.getString(R.string.video_download_error_timeout)
            ERROR_EZSTREAM_DOWNLOAD_NO_VIDEO -> mContext.getString(R.string.video_download_error_no_video)
            ERROR_EZSTREAM_DOWNLOAD_START -> mContext.getString(R.string.video_download_error_start)
            ERROR_EZSTREAM_DOWNLOAD_FAILED -> mContext.getString(R.string.video_download_error_failed)
            ERROR_EZSTREAM_DOWNLOAD_DEVICE_OFFLINE -> mContext.getString(R.string.video_download_error_device_offline)
            ERROR_EZSTREAM_DOWNLOAD_NETWORK -> mContext.getString(R.string.video_download_error_network)
            else -> {
                // Unknown keys come back unchanged; for example "ERR_X" returns "ERR_X".
                ezuiStorageErrorCode
            }
        }
        // Context.getString returns a non-null String, so the elvis fallback only takes effect if
        // msg is null.
        return msg ?: ezuiStorageErrorCode
    }
}
