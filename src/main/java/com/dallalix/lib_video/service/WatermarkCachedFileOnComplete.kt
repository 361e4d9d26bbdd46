/*
 * Watermarks the service's cached file into outPath through addWaterWithFFmpeg.
 */
package com.dallalix.lib_video.service

//下载完成，压缩生成带水印的视频文件
private suspend fun DownloadVideoService.watermarkCachedFileOnComplete(outPath: String) {
    addWaterWithFFmpeg(mVideoInfoCache?.cachePath!!, outPath)
}
