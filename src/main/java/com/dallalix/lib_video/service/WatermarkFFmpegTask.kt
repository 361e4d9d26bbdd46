package com.dallalix.lib_video.service

import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.teldatro.lib_utils.FFWdzUtil
import com.socks.library.KLog

/**
 * 添加水印-》ffmpeg
 * @param inPath 输入文件路径
 * @param outPath 视频文件路径
 */
private fun DownloadVideoService.runWaterWithFFmpeg(inPath: String, iconPath: String, outPath: String) {
    // Cleared so this run's progress callbacks are reported again.
    isComplete = false
    val cmd = FFWdzUtil.buildMp4OverLay2(inPath, iconPath, outPath)
    KLog.d("DownloadVideoService", "MP4===>转码加水印 cmds: ${cmd.joinToString()}")
    // Integer math: alongTime 10 gives 10 * 95000 / 100 = 9500.
    FFmpegUtil.getInstance()?.enQueueTask(cmd, (mVideoInfoCache!!.alongTime * 95000 / 100).toLong(), WatermarkFFmpegCallback(this))
}

/**
 * 添加水印 on the main thread's call: queues the FFmpeg overlay of waterIconPath onto inPath,
 * written to outPath. A missing path makes the task fail, which the callback reports as -1.
 */
internal fun addWaterOnMain(service: DownloadVideoService, inPath: String?, waterIconPath: String, outPath: String?) {
    service.runWaterWithFFmpeg(inPath ?: "", waterIconPath, outPath ?: "")
}
