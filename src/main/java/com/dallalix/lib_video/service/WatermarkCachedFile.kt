/*
 * Watermarks the service's cached file into outPath through addWaterWithFFmpeg.
 */
package com.dallalix.lib_video.service

//压缩生成带水印的视频文件
private suspend fun DownloadVideoService.watermarkCachedFile(outPath: String) {
    // The !! throws when mVideoInfoCache or its cachePath is null.
    addWaterWithFFmpeg(mVideoInfoCache?.cachePath!!, outPath)
}
