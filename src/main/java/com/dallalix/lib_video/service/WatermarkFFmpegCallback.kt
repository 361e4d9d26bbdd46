/*
 * Relays FFmpeg watermark-task events to DownloadVideoService, with the same handling as the
 * compression callback except that progress arrives as a fraction. Completion marks the service
 * done, stamps the download time, refreshes the media entry, saves a thumbnail and releases the
 * latch. Failure reports -1 to the service and over EventBus, then stops the service.
 */
package com.dallalix.lib_video.service

import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.dallalix.lib_video.event.VideoDownloadActionEvent
import com.dallalix.lib_video.utils.VideoUtils
import com.teldatro.api.data.AppDataAttach
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus

class WatermarkFFmpegCallback(private val service: DownloadVideoService) : FFmpegUtil.Callback {

    override fun onStart() {
        KLog.i("DownloadVideoService", "onStart()")
    }

    override fun onFailure() {
        KLog.i("DownloadVideoService", "onFailure()")
        // -1 marks the failure in both the stored progress and the posted event.
        service.updateProgress(-1)
        EventBus.getDefault().post(VideoDownloadActionEvent(-1, service.isBackground))
        service.stopSelf()
    }

    override fun onComplete() {
        KLog.i("DownloadVideoService", "onComplete()")
        // Set first, so any progress callback arriving afterwards is ignored.
        service.isComplete = true
        if (service.mVideoInfoCache != null) {
            service.mVideoInfoCache?.downloadTime = System.currentTimeMillis()
        }
        VideoUtils.updateMedia(AppDataAttach.getApplicationContext(), service.mVideoInfoCache!!.path)
        service.saveVideoThumb()
        service.releaseLatch()
    }

    override fun onProgress(progress: Float) {
        KLog.i("DownloadVideoService", "onProgress()#${progress},currentProgress:${(progress * 100).toInt()}~")

        // The fraction is scaled to a percent and truncated: 0.537 becomes 53, posted only if old
        // is below 53 and the task is not complete.
        var progressInInt = (progress * 100).toInt()
        if (progressInInt.toLong() > service.old && !service.isComplete) { //只上报完成前增长的进度
            EventBus.getDefault()
                .post(VideoDownloadActionEvent(progressInInt, true, service.isBackground))
            service.updateProgress(progressInInt)
            service.mCircleProgressView?.setProgress(progressInInt)
            service.downloadProgressView?.setProgressBar(progressInInt)
        }
        // Stored even when nothing was posted, so old tracks the latest value rather than the
        // highest.
        service.old = progressInInt.toLong()
    }
}
