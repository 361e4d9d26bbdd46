/*
 * Downloads the video for an abnormal-event record inside an IntentService, reports progress both
 * as a notification and as VideoDownloadActionEvent posts, and stores the finished record in the
 * database. onHandleIntent picks one of three paths from the URL and a flag: an m3u8 download in a
 * coroutine, a FileDownloader task, or a direct HttpURLConnection stream followed by an FFmpeg
 * conversion to a new path. Success leads to saveVideo and failure to a -1 report; both count down
 * a CountDownLatch that onHandleIntent waits on, so the worker thread stays blocked while the
 * asynchronous work runs. Progress state lives in shared fields reset for each intent, and a
 * VideoDownloadControlEvent can cancel the download from the main thread.
 */
package com.dallalix.lib_video.service

import android.app.IntentService
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.dormenex.ffmpeg_cmd.FFmpegFactory
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.dallalix.lib_video.event.VideoDownloadActionEvent
import com.dallalix.lib_video.event.VideoDownloadControlEvent
import com.dallalix.lib_video.utils.VideoFileManager
import com.dallalix.lib_video.utils.VideoUtils
import com.dallalix.lib_video.utils.downLoadVideoUtils.DownloadState
import com.dallalix.lib_video.utils.downLoadVideoUtils.M3u8DownloadUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.common.Constants
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.AbnormalInfoCache
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.oss.OssConstant
import com.teldatro.utils.FileUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.NotificationUtils
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.StorageUtils
import com.socks.library.KLog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DownloadVideoForAbnormalService : IntentService("DownloadVideoService") {
    private var notificationUtils: NotificationUtils? = null
    private var mNotifyManager: NotificationManager? = null
    private var path: String? = null
    private var downloadLength: Long = 0
    /**
     * Fixed 3 MiB denominator (3,145,728.0 bytes) for percentages instead of the server's length,
     * so 1,572,864 bytes read gives 50 and anything past 3 MiB computes above 100.
     */
    private val totalSize = 3 * 1024 * 1024.0
    /**
     * Last percentage sent, used so each callback only reports increases; reset to 0 per intent
     * and shared by the m3u8 and FileDownloader paths.
     */
    private var old: Long = 0
    private var mAbnormalInfoCache: AbnormalInfoCache? = null
    /**
     * Kept in a field so the cancel handler on the main thread can disconnect the stream that
     * downloadFile is reading on the worker thread.
     */
    private var mHttpURLConnection: HttpURLConnection? = null
    /**
     * Copied from each control event and passed along in every progress event.
     */
    private var isBackground = false
    private var cloudVideo = false
    private var isH265 = false
    private var oBuilder: Notification.Builder? = null
    private var lowBuilder: NotificationCompat.Builder? = null
    /**
     * Created fresh per intent; onHandleIntent awaits it and the download callbacks count it down,
     * which keeps the IntentService from finishing onHandleIntent and stopping while work is still
     * asynchronous.
     */
    private var latch: CountDownLatch? = null

    /**
     * Registers for control events, builds the progress notification builder for the running API
     * level, and puts the service in the foreground right away.
     */
    override fun onCreate() {
        super.onCreate()
        KLog.d("okhttp", "DownloadVideoService onCreate")
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        notificationUtils = NotificationUtils(this)
        val integer = applicationInfo.icon
        mNotifyManager = notificationUtils!!.getManager()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 on, notifications need a channel, here "teldatro". Older versions use
            // NotificationCompat with a low priority instead.
            oBuilder = Notification.Builder(applicationContext, "teldatro")
                .setContentTitle(getString(com.oblaria.lib_video.R.string.app_name))
                .setSmallIcon(integer)
                .setTicker(getString(com.oblaria.lib_video.R.string.start_download_video))
                .setAutoCancel(true)
        } else {
            lowBuilder = NotificationCompat.Builder(applicationContext)
                .setContentTitle(getString(com.oblaria.lib_video.R.string.app_name))
                .setSmallIcon(integer)
                .setTicker(getString(com.oblaria.lib_video.R.string.start_download_video))
                .setPriority(Notification.PRIORITY_LOW)
                .setAutoCancel(true)
        }
        startNotification(
            getString(com.oblaria.lib_video.R.string.app_name),
            getString(com.oblaria.lib_video.R.string.running)
        )
    }

    /**
     * Posts the foreground notification with id 12, which is separate from the TagId (1024)
     * notification that updateProgress keeps replacing.
     */
    fun startNotification(title: String?, content: String?) {
        if (Build.VERSION.SDK_INT >= 26) {
            notificationUtils!!.createNotificationChannel()
            val note = notificationUtils?.getChannelNotification(title, content)?.build()
            startForeground(12, note)
        } else {
            val note = notificationUtils!!.getNotification_25(title, content)!!.build()
            startForeground(12, note)
        }
    }

    /**
     * Maps a percentage to notification text: a negative value means failure, 100 means success
     * with a tap action, and anything in between shows the number with a bar; values over 100 are
     * dropped without any update.
     */
    private fun updateProgress(progress: Int) {
        if (progress > 100) {
            return
        }
        var pendingIntent: PendingIntent?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Failure and in-progress states attach an empty Intent, so tapping them has no
            // target.
            if (progress < 0) {
                oBuilder!!.setContentText(getString(com.oblaria.lib_video.R.string.download_fail))
                pendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    Intent(),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else if (progress == 100) {
                oBuilder!!.setContentText(getString(com.oblaria.lib_video.R.string.video_download_success))
                    .setProgress(100, progress, false)
                // On success, tapping sends a broadcast to NotificationClickReceiver carrying the
                // saved video path under "data"; TagId is both the request code and, under "type",
                // the payload.
                val intent = Intent(applicationContext, NotificationClickReceiver::class.java)
                intent.putExtra("data", mAbnormalInfoCache!!.videoPath)
                KLog.d("VIDEO_DEBUG", mAbnormalInfoCache!!.videoPath)
                intent.putExtra("type", TagId)
                pendingIntent = PendingIntent.getBroadcast(
                    applicationContext,
                    TagId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                oBuilder!!.setContentText(getString(com.oblaria.lib_video.R.string.update_download_progress, progress))
                    .setProgress(100, progress, false)
                pendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    Intent(),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            oBuilder!!.setContentIntent(pendingIntent)
            mNotifyManager!!.notify(TagId, oBuilder!!.build()) // 通过通知管理器来发起通知。如果id不同，则每click，在状态栏都会增加一条通知
        } else {
            if (progress < 0) {
                lowBuilder!!.setContentText(getString(com.oblaria.lib_video.R.string.download_fail))
                pendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    Intent(),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else if (progress == 100) {
                lowBuilder!!.setContentText(getString(com.oblaria.lib_video.R.string.video_download_success))
                    .setProgress(100, progress, false)
                val intent = Intent(applicationContext, NotificationClickReceiver::class.java)
                intent.putExtra("data", mAbnormalInfoCache!!.videoPath)
                KLog.d("VIDEO_DEBUG", mAbnormalInfoCache!!.videoPath)
                // The pre-O success intent puts the progress under "progress" instead of the
                // "type" extra used above.
                intent.putExtra("progress", progress)
                pendingIntent = PendingIntent.getBroadcast(
                    applicationContext,
                    TagId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                lowBuilder!!.setContentText(getString(com.oblaria.lib_video.R.string.update_download_progress, progress))
                    .setProgress(100, progress, false)
                pendingIntent = PendingIntent.getActivity(
                        this,
                    0,
                    Intent(),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            lowBuilder!!.setContentIntent(pendingIntent)
            mNotifyManager!!.notify(TagId, lowBuilder!!.build())
        }
    }


    /**
     * Unregisters so EventBus holds no reference to the destroyed service.
     */
    override fun onDestroy() {
        super.onDestroy()
        KLog.d("okhttp", "DownloadVideoService onDestroy")
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Runs on the main thread; every event updates isBackground, and a cancel also drops the
     * connection, deletes the partial file at path and stops the service.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: VideoDownloadControlEvent?) {
        if (event != null) {
            isBackground = event.isBackground
            if (event.isCancel) {
                if (mHttpURLConnection != null) {
                    mHttpURLConnection!!.disconnect()
                }
                FileUtils.deleteFile(path)
                stopSelf()
            }
        }
    }

    /**
     * Runs on the IntentService worker thread, one intent at a time; each branch creates the latch
     * before starting work and then blocks on it until a callback releases it.
     */
    override fun onHandleIntent(intent: Intent?) {
        if (intent != null) {
            mAbnormalInfoCache = intent.getParcelableExtra("data")
            val url = intent.getStringExtra("tab_message")
            cloudVideo = intent.getBooleanExtra("boolean", false)
            // The current field value is the default, so a missing extra keeps whatever the
            // previous intent set.
            isH265 = intent.getBooleanExtra("extra_data_h265", isH265)

            // Without a record, URL or target path nothing is downloaded; listeners get a -1 event
            // but the notification is not changed.
            if (mAbnormalInfoCache != null && url != null && mAbnormalInfoCache!!.videoPath != null) {
                path = mAbnormalInfoCache!!.videoPath
                // Counters are reset because the service instance and its fields outlive a single
                // intent.
                downloadLength = 0
                old = 0
                // Any URL containing ".m3u8" takes the playlist path, even when the cloud flag is
                // set.
                if (url.contains(".m3u8")) {
                    try {
                        latch = CountDownLatch(1)
                        downloadFileWithFFmpeg(url, path)
                        latch!!.await()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (cloudVideo) {
                    try {
                        // Initialize latch
                        latch = CountDownLatch(1)
                        dowloadFile(url, path)
                        latch!!.await()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // The direct path writes into a file created at the record's path; if that
                    // fails, the failure is reported and the latch released at once so await
                    // returns.
                    val videoTmp = StorageUtils.createNewFile(path!!)
                    try {
                        // Initialize latch
                        latch = CountDownLatch(1)
                        if (videoTmp != null) {
                            downloadFile(url, videoTmp)
                        } else {
                            updateProgress(-1)
                            EventBus.getDefault().post(VideoDownloadActionEvent(-1, isBackground))
                            latch!!.countDown()
                        }
                        latch!!.await()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                EventBus.getDefault().post(VideoDownloadActionEvent(-1, isBackground))
            }
        }
    }

    /**
     * Becomes true once any progress or a 200 response is seen; the completion handlers use it to
     * tell a real download from an empty one.
     */
    private var isComplete = false

    /**
     * Launches the playlist download in GlobalScope and returns at once; the onProgress callback
     * drives notifications and releases the latch.
     */
    private fun downloadFileWithFFmpeg(m3u8Url: String, savePath: String?) {
        // Reset for a new download
        isComplete = false

        GlobalScope.launch {
            M3u8DownloadUtils.downloadAndMerge(
                context = application.applicationContext,
                m3u8Url = m3u8Url,
                savePath = savePath ?: "",
                onProgress = { state ->
                    when (state) {
                        is DownloadState.Progress -> {
                            // Any reported progress marks the download as usable
                            isComplete = true

                            // Only increases are reported, and the percentage is truncated to an
                            // Int, so 42.7 shows as 42.
                            if (state.percentage > old) {
                                KLog.d("okhttp", "progress$state.percentage")
                                var percent = state.percentage.toInt()

                                // Hold at 99 until the video has been saved
                                if (percent == 100) percent = 99

                                EventBus.getDefault()
                                    .post(VideoDownloadActionEvent(percent, isBackground))
                                updateProgress(percent)
                            }
                            // Stored after every callback, including ones that were not reported.
                            old = state.percentage.toLong()
                        }
                        is DownloadState.Success -> {
                            KLog.i("okhttp", "onComplete()")
                            // Only continue if progress was reported
                            if (isComplete) {
                                VideoUtils.updateMedia(applicationContext, mAbnormalInfoCache!!.videoPath)
                                saveVideo()
                            } else {
                                // No progress was ever reported: treat as failure
                                updateProgress(-1)
                                EventBus.getDefault().post(VideoDownloadActionEvent(-1, isBackground))
                                // A success without any progress callback is treated as failure
                                // and releases the latch here, since saveVideo is never reached.
                                latch!!.countDown()
                            }
                        }
                        is DownloadState.Error -> {
                            // On error the latch is released and the service also stops itself.
                            isComplete = false
                            updateProgress(-1)
                            EventBus.getDefault().post(VideoDownloadActionEvent(-1, isBackground))
                            latch!!.countDown()
                            stopSelf()
                        }
                    }
                }
            )
        }
    }


    /**
     * Cloud downloads go through FileDownloader with the user token plus register info as the
     * authorization header and the OSS referer; unlike the direct path, no FFmpeg conversion
     * follows.
     */
    private fun dowloadFile(url: String, dir: String?) {
        FileDownloader.setup(applicationContext)
        FileDownloader.getImpl().create(url)
            .setPath(dir)
            .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
            .addHeader("Referer", OssConstant.refererValue)
            .setListener(object : FileDownloadSampleListener() {
                override fun completed(task: BaseDownloadTask) {
                    super.completed(task)
                    // Saving happens only when at least one progress callback arrived; otherwise
                    // completion counts as failure.
                    if (isComplete) {
                        VideoUtils.updateMedia(applicationContext, mAbnormalInfoCache!!.videoPath)
                        saveVideo()
                    } else {
                        updateProgress(-1)
                        EventBus.getDefault().post(VideoDownloadActionEvent(-1, isBackground))
                        latch!!.countDown()
                    }
                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    super.progress(task, soFarBytes, totalBytes)
                    isComplete = true
                    // soFarBytes from each callback is the running total so far, and the result
                    // feeds the same 3 MiB percentage as the plain HTTP download.
                    downloadLength = soFarBytes.toLong()
                    val progress = (downloadLength * 100 / totalSize).toInt()
                    if (downloadLength > 0 && progress > old) {
                        KLog.d("okhttp", "progress" + progress + "downloadLength" + downloadLength)
                        // Exactly 100 is held at 99 until saveVideo sends the real 100 after the
                        // database insert.
                        if (progress == 100) {
                            EventBus.getDefault()
                                .post(VideoDownloadActionEvent(99, isBackground))
                            updateProgress(99)
                        } else {
                            EventBus.getDefault()
                                .post(VideoDownloadActionEvent(progress, isBackground))
                            updateProgress(progress)
                        }
                    }
                    // Updated on every callback, so a drop in the computed value lowers the bar
                    // for the next report.
                    old = progress.toLong()
                }

                // Errors are reported to the crash reporter, shown as failure and release the
                // latch.
                override fun error(task: BaseDownloadTask, e: Throwable) {
                    super.error(task, e)
                    isComplete = false
                    KLog.d("okhttp", "error" + e.message)
                    ReportErrorUtils.postCatchedException(e)
                    updateProgress(-1)
                    EventBus.getDefault().post(VideoDownloadActionEvent(-1, isBackground))
                    latch!!.countDown()
                }
            }).start()
    }

    /**
     * Streams the URL into downloadFile on the calling worker thread; the finally block decides
     * between FFmpeg conversion and failure, and it is the only place this path releases the latch
     * on failure.
     */
    private fun downloadFile(url: String, downloadFile: File) {
        var fos: FileOutputStream? = null
        var inputStream: InputStream? = null
        try {
            // The output file is opened before connecting. If that fails, failure is reported
            // and no connection is made.
            fos = FileOutputStream(downloadFile)
        } catch (e: Exception) {
            e.printStackTrace()
            updateProgress(-1)
            EventBus.getDefault().post(VideoDownloadActionEvent(-1, isBackground))
            latch!!.countDown()
            return
        }
        try {
            val link = URL(url)
            mHttpURLConnection = link.openConnection() as HttpURLConnection
            mHttpURLConnection!!.requestMethod = "GET"
            mHttpURLConnection!!.readTimeout = 30 * 1000
            mHttpURLConnection!!.connectTimeout = 30 * 1000
            mHttpURLConnection!!.setRequestProperty("Connection", "Keep-Alive")// 表示客户端希望连接是持久的
            mHttpURLConnection!!.setRequestProperty("Charset", "UTF-8") // 字符集
            mHttpURLConnection!!.setRequestProperty("Accept-Encoding", "gzip, deflate") // 压缩方式。 gzip, deflate
            mHttpURLConnection!!.connect()
            // The stream is opened before the status check; HttpURLConnection throws here for
            // error statuses of 400 and above, so those reach the catch block, not the else.
            inputStream = mHttpURLConnection!!.inputStream
            if (mHttpURLConnection!!.responseCode == 200) {
                isComplete = true
                val bis = inputStream
                val bos = fos
                val buf = ByteArray(BUFFER_SIZE)
                var len: Int
                var progress: Int
                // A local old shadows the field, so this loop's reporting does not change the
                // shared value.
                var old: Long = 0
                while (bis.read(buf).also { len = it } != -1) {
                    if (bos != null) {
                        bos.write(buf, 0, len)
                        // Adds to the field, which onHandleIntent reset to 0, so the total spans
                        // the whole response.
                        downloadLength += len.toLong()
                        progress = (downloadLength * 100 / totalSize).toInt()
                        if (downloadLength > 0 && progress > old) {
                            KLog.d("okhttp", "progress" + progress + "downloadLength" + downloadLength)
                            // A computed 100 is shown as 99, while values above 100 are posted as
                            // events but ignored by updateProgress.
                            if (progress == 100) {
                                EventBus.getDefault()
                                    .post(VideoDownloadActionEvent(99, isBackground))
                                updateProgress(99)
                            } else {
                                EventBus.getDefault()
                                    .post(VideoDownloadActionEvent(progress, isBackground))
                                updateProgress(progress)
                            }
                        }
                        old = progress.toLong()
                    }
                }
            } else {
                isComplete = false
            }
        } catch (e: Exception) {
            KLog.d("okhttp", "error" + e.message)
            // isComplete is cleared so the finally block reports failure even if bytes were
            // already written.
            isComplete = false
            ReportErrorUtils.postCatchedException(e)
        } finally {
            try {
                if (fos != null) {
                    fos.close()
                }
                if (inputStream != null) {
                    inputStream.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Both streams are closed before the outcome is chosen, so FFmpeg reads a fully
            // flushed file.
            if (isComplete) {
                transCodeVideo()
            } else {
                updateProgress(-1)
                EventBus.getDefault().post(VideoDownloadActionEvent(-1, isBackground))
                latch!!.countDown()
            }
        }
    }

    /**
     * Saves a thumbnail, scans the file into the media store and inserts the record on an IO
     * thread, then reports 100 on the main thread; success, error and the outer catch each release
     * the latch once.
     */
    private fun saveVideo() {
        try {
            // With no record there is nothing to store; the latch is still released so
            // onHandleIntent can return.
            if (mAbnormalInfoCache == null) {
                latch!!.countDown()
                return
            }
            // subscribeOn applies upstream, so both map steps run on the IO scheduler.
            Flowable.just(mAbnormalInfoCache!!)
                .onBackpressureBuffer()
                .map(Function<AbnormalInfoCache, AbnormalInfoCache> { abnormalInfoCache ->
                    val videoCache: AbnormalInfoCache? = VideoFileManager.getInstance().getVideoForAbnormalCache(mAbnormalInfoCache)
                    // An existing cache entry for this record replaces the one being saved, and
                    // the record from the intent is only the fallback.
                    videoCache ?: abnormalInfoCache
                })
                .subscribeOn(Schedulers.io())
                .map(Function<AbnormalInfoCache, AbnormalInfoCache> { mAbnormalInfoCache1 ->
                    val thumbName: String = Constants.Path.BASE_VIDEO_PIC_PATH + System.nanoTime() + ".jpg"
                    try {
                        val storeThumbnail = VideoUtils.getVideoThumbnail(mAbnormalInfoCache1.getVideoPath())
                        StorageUtils.saveBitmap(thumbName, storeThumbnail)
                    } catch (e: Exception) {
                        // Thumbnail failures are swallowed so the media scan and database insert
                        // still happen.
                        e.printStackTrace()
                    }
                    VideoUtils.updateMedia(applicationContext, mAbnormalInfoCache1.getVideoPath())
                    DbService.getInstance(applicationContext)
                        .insertAbnormalInfoCache(mAbnormalInfoCache1)
                    mAbnormalInfoCache1
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { abnormalInfoCache: AbnormalInfoCache? ->
                    updateProgress(100)
                    // The success event carries the field's current video path, which after FFmpeg
                    // conversion is the new path.
                    EventBus.getDefault().post(VideoDownloadActionEvent(100, mAbnormalInfoCache!!.getVideoPath(), isBackground))
                    latch!!.countDown()
                }, Consumer<Throwable> { e ->
                    e.printStackTrace()
                    updateProgress(-1)
                    EventBus.getDefault().post(VideoDownloadActionEvent(-1, isBackground))
                    latch!!.countDown()
                })
        } catch (e: Exception) {
            e.printStackTrace()
            updateProgress(-1)
            EventBus.getDefault().post(VideoDownloadActionEvent(-1, isBackground))
            latch!!.countDown()
        }
    }

    /**
     * Builds an ffmpeg argument list that copies the video and audio streams unchanged into
     * outputPath.
     */
    fun changeVideoType(inputPath: String, outputPath: String): Array<String> {
        return arrayOf(
            "ffmpeg", "-i", inputPath, "-vcodec", "copy", "-acodec", "copy", outputPath
        )
    }

    /**
     * Converts the downloaded file to a new file under the video directory, named from the current
     * time, user id and ticket id, queued through FFmpegUtil.
     */
    private fun transCodeVideo() {
        val newName = VideoUtils.getSaveAbnormalVideoPath(
            System.currentTimeMillis(),
            mAbnormalInfoCache!!.userId,
            mAbnormalInfoCache!!.ticketId
        )
        val newPath = Constants.Path.BASE_VIDEO_PATH + newName
        val yourCmd = FFmpegFactory.buildFlv2Mp4(path, newPath)
        val util = FFmpegUtil.getInstance()
        util?.enQueueTask(yourCmd, 0, object : FFmpegUtil.Callback {
            override fun onStart() {}
            override fun onProgress(progress: Float) {}
            // After conversion the original download is deleted and the record points at the new
            // file before saveVideo stores it and releases the latch.
            override fun onComplete() {
                FileUtils.deleteFile(path)
                mAbnormalInfoCache!!.videoPath = newPath
                VideoUtils.updateMedia(applicationContext, mAbnormalInfoCache!!.videoPath)
                saveVideo()
            }

            override fun onFailure() {}
        })
    }

    companion object {
        private const val TAG = "DownloadVideoForAbnormalService"
        /**
         * Read buffer size for the direct stream, 10 KiB per read.
         */
        private const val BUFFER_SIZE = 10 * 1024
        /**
         * Notification id for progress updates and request code for the success broadcast.
         */
        private const val TagId = 1024
    }
}
