/*
 * Watermarks filePath into the service's path through addWaterWithFFmpeg.
 */
package com.dallalix.lib_video.service

//下载完成，压缩生成带水印的视频文件
private suspend fun DownloadVideoService.watermarkLlsCompleted(filePath: String?) {
    // The !! throws when filePath is null.
    addWaterWithFFmpeg(filePath!!, path)
}
