/*
 * Outcomes of a download: progress updates, a success that carries the final path, or an error.
 */
package com.dallalix.lib_video.utils.downLoadVideoUtils

sealed class DownloadState {
    data class Progress(val percentage: Float, val message: String) : DownloadState()
    data class Success(val finalPath: String) : DownloadState() // 包含最终路径
    data class Error(val exception: Exception) : DownloadState()
}
