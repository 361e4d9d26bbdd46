/*
 * Receives compression callbacks for a watermark job and reports them through the
 * DownloadVideoService it is given. Success marks the service complete, stamps the cache's
 * download time, refreshes the media entry for the cached path, saves a thumbnail and releases the
 * latch. Failure reports -1 both to the service and over EventBus, then stops the service.
 * Progress is forwarded to the event bus and both progress views only while it rises and the job
 * is unfinished.
 */
package com.dallalix.lib_video.service

import com.dallalix.lib_video.event.VideoDownloadActionEvent
import com.dallalix.lib_video.utils.VideoUtils
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_utils.compress.CompressCallback
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus

class WatermarkCompressCallback(
    private val outPath: String,
    private val service: DownloadVideoService
) : CompressCallback {

    override fun onCompressSuccess(imagePath: String?) {
        KLog.i("DownloadVideoService", "onComplete()~outPath#${imagePath}")
        KLog.i("DownloadVideoService", "onComplete()~mergeVideo Path#${outPath}")
        // Set first, so progress callbacks arriving after success are filtered out by the
        // isComplete check.
        service.isComplete = true
        // 更新下载时间
        if (service.mVideoInfoCache != null) {
            service.mVideoInfoCache?.downloadTime = System.currentTimeMillis()
        }
        VideoUtils.updateMedia(AppDataAttach.getApplicationContext(), service.mVideoInfoCache!!.path)
        service.saveVideoThumb()
        // Called last, after the media entry and thumbnail have been handled.
        service.releaseLatch()

    }

    /**
     * imagePath is only passed in here, and error is only logged.
     */
    override fun onCompressFailed(imagePath: String?, error: String?) {
        service.updateProgress(-1)
        EventBus.getDefault().post(VideoDownloadActionEvent(-1, service.isBackground))
        service.stopSelf()
        KLog.i("DownloadVideoService", "onFailure()~${error}")
    }

    override fun onCompressProgress(progress: Float) {
        KLog.i("DownloadVideoService", "onProgress()#${progress},currentProgress:${(progress.toInt())}~")
        val progressInt = progress.toInt().toLong()
        // Progress is truncated to a whole percent: 42.7 becomes 42 and is posted only if old is
        // below 42, so repeated or falling values are skipped.
        if (progressInt > service.old && !service.isComplete) { //只上报完成前增长的进度
            EventBus.getDefault().post(
                VideoDownloadActionEvent(progress.toInt(),
                    true,
                    service.isBackground))
            service.updateProgress(progress.toInt())
            service.mCircleProgressView?.setProgress(progress.toInt())
            service.downloadProgressView?.setProgressBar(progress.toInt())
        }
        // Stored even when nothing was posted, so old holds the latest value rather than the
        // highest.
        service.old = progressInt

    }

}
