/*
 * Downloads one video per incoming intent on the IntentService worker thread, then blocks that
 * thread on a CountDownLatch until a download, watermark or thumbnail callback releases it.
 * onHandleIntent chooses the route: FileDownloader for cloud URLs that are not m3u8, otherwise
 * downloadFileWithFFmpeg, which picks m3u8 merging or an FFmpeg command by URL shape or the H265
 * flag. When the watermark setting is on, output first goes to the cache path and
 * addWaterWithFFmpeg writes the final file. saveVideoThumb stores the thumbnail and database
 * record, then reports 100. Progress goes to the notification, EventBus VideoDownloadActionEvent
 * posts, the floating circle and the progress panel, all sharing mProgress, old, isComplete,
 * isBackground and latch.
 */
package com.dallalix.lib_video.service

import android.app.IntentService
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout

import androidx.core.app.NotificationCompat

import com.oblaria.lib_video.R
import com.dormenex.ffmpeg_cmd.FFmpegFactory
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.dallalix.lib_video.callback.IVideoProgressActionCallback
import com.dallalix.lib_video.event.VideoDownloadActionEvent
import com.dallalix.lib_video.event.VideoDownloadControlEvent
import com.dallalix.lib_video.utils.VideoCacheManager
import com.dallalix.lib_video.utils.VideoFileManager
import com.dallalix.lib_video.utils.VideoUtils
import com.dallalix.lib_video.utils.downLoadVideoUtils.DownloadState
import com.dallalix.lib_video.utils.downLoadVideoUtils.M3u8DownloadUtils
import com.dallalix.lib_video.widget.VideoDownloadProgressView
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.api.data.AppDataAttach
import com.teldatro.common.Constants
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.VideoInfoCache
import com.teldatro.event.AppStatusChangeEvent
import com.teldatro.helper.LocaleHelper
import com.teldatro.lib_utils.FFWdzUtil
import com.teldatro.lib_utils.TestingConfig
import com.teldatro.lib_utils.compress.CompressCallback
import com.teldatro.lib_utils.compress.CompressManager
import com.teldatro.lib_utils.compress.CompressUtil
import com.teldatro.lib_utils.video.WaterMarkUtils
import com.teldatro.lib_utils.video.WindowUtil
import com.teldatro.model.video.VideoDownLoadResult
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.NotificationUtils
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.StorageUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.RemoteFloatView
import com.teldatro.widget.newCicleProgressView.CircleProgressView
import com.socks.library.KLog

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.HttpURLConnection
import java.util.concurrent.CountDownLatch

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * description:后台下载视频的服务，负责下载进度通知、悬浮窗显示和水印添加
 */
class DownloadVideoService() : IntentService(TAG) {

    /**
     * Last progress reported or set: -1 before anything arrives, 90 while a watermark is pending,
     * 100 once the thumbnail step succeeds. The cancel handler needs it above 0, and the
     * float-button click replays the finished state when it is at least 100.
     */
    private var mProgress = -1

    /**
     * 已下载的字节数
     */
    private var downloadLength: Long = 0

    /**
     * 预估的视频大小 ，单位Byte
     */
    private var totalSize = 3.0 * 1024 * 1024

    private var mHttpURLConnection: HttpURLConnection? = null

    /**
     * 上次的下载进度
     */
    internal var old: Long = 0
    /**
     * Copied from mVideoInfoCache.path in onHandleIntent. It is the FileDownloader target and the
     * output passed to addWaterWithFFmpeg on that route.
     */
    internal var path: String? = null

    private var mNotifyManager: NotificationManager? = null
    /**
     * Only one of the two builders is created in onCreate, chosen by SDK level. updateProgress
     * branches on the same SDK check, so it always uses the builder that exists.
     */
    private var lowBuilder: NotificationCompat.Builder? = null
    private var oBuilder: Notification.Builder? = null
    /**
     * Supplies the NotificationManager and the channel and foreground notifications used by
     * startNotification.
     */
    private var notificationUtils: NotificationUtils? = null

    /**
     * Panel built lazily on the first float-button click; it then receives progress and the final
     * download event.
     */
    internal var downloadProgressView: VideoDownloadProgressView? = null

    /**
     * Progress gate with two meanings. On the FileDownloader route it turns true on the first
     * progress callback, and completed() treats the task as successful only if that happened. On
     * the FFmpeg routes it starts false and turns true on finish, which stops later progress
     * callbacks from updating the UI.
     */
    internal var isComplete: Boolean = false

    /**
     * Taken from every VideoDownloadControlEvent and copied into each posted event. releaseLatch
     * counts down only while this is false.
     */
    internal var isBackground: Boolean = false
    /**
     * 缓存信息，videoInfoCache包含filePath
     */
    internal var mVideoInfoCache: VideoInfoCache? = null

    /**
     * 圆形进度条
     */
    internal var mCircleProgressView: CircleProgressView? = null

    private var isShowFloat = false

    /**
     * Recreated with a count of 1 for each intent, before the download starts, so callbacks that
     * fire early hit the current latch. A second countDown on a latch already at zero does
     * nothing.
     */
    private var latch: CountDownLatch? = null//计数器

    /**
     * From the "boolean" extra. Together with the URL it decides between FileDownloader and
     * FFmpeg.
     */
    private var cloudVideo = false

    /**
     * Only consulted when the URL matches none of the m3u8, http mp4 or flv patterns.
     */
    private var isH265: Boolean = false

    /**
     * Forwarded unchanged in the progress and completion events.
     */
    private var startTime: String? = null
    private var endTime: String? = null

    /**
     * 视频图片转视频(延时摄影)
     */
    private var isPicToVideo = false

    /**
     * Created on the first MediaCodec watermark run, together with CompressManager initialisation,
     * then reused for later intents in the same service instance.
     */
    private var compressUtils: CompressUtil? = null

    /**
     * A SupervisorJob keeps one failing child coroutine, such as a watermark run, from cancelling
     * the m3u8 download or the others.
     */
    private val job: CompletableJob = SupervisorJob()
    /**
     * Runs on the IO dispatcher. onDestroy cancels the job, which also cancels any pending
     * watermark delay or m3u8 download.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Runs before the first onHandleIntent: it subscribes to EventBus, prepares the progress
     * notification builder and enters the foreground.
     */
    override fun onCreate() {
        super.onCreate()
        KLog.d(TAG, "DownloadVideoService onCreate")
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        var icon = applicationInfo.icon
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later a builder needs a channel id; "teldatro" is the channel used
            // here.
            oBuilder = Notification.Builder(AppDataAttach.getApplicationContext(), "teldatro")
                    .setContentTitle(getString(R.string.app_name))
                    .setSmallIcon(icon)
                    .setTicker(getString(R.string.start_download_video))
                    .setAutoCancel(true)
        } else {
            lowBuilder = NotificationCompat.Builder(AppDataAttach.getApplicationContext())
                    .setContentTitle(getString(R.string.app_name))
                    .setSmallIcon(icon)
                    .setTicker(getString(R.string.start_download_video))
                    .setPriority(Notification.PRIORITY_LOW)
                    .setAutoCancel(true)
        }
        notificationUtils = NotificationUtils(this)
        mNotifyManager = notificationUtils?.getManager()

        // startForeground is called at creation, before any intent is handled.
        startNotification(getString(R.string.app_name), getString(R.string.running))
    }

    /**
     * Posts the foreground notification with id 12. Progress updates use TagId, 1024, so they
     * appear as a separate notification entry.
     */
    private fun startNotification(title: String, content: String) {
        KLog.i(TAG, "startNotification()~")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //版本大于26 8.0
            KLog.i(TAG, "startNotification#startForeground(title:$title , content:$content)")
            // On O and later a channel must exist before a notification can be posted to it.
            notificationUtils?.createNotificationChannel()
            startForeground(12, notificationUtils?.getChannelNotification(title, content)?.build())
        } else {
            startForeground(12, notificationUtils?.getNotification_25(title, content)?.build())
        }
    }

    /**
     * Maps a progress value to notification text and a tap action: below 0 means failure, exactly
     * 100 means success with a broadcast to NotificationClickReceiver carrying the file path, and
     * anything else shows the percentage. Values above 100 are stored in mProgress but post no
     * notification.
     */
    internal fun updateProgress(progress: Int) {
        mProgress = progress
        if (progress <= 100) {
            var intent: PendingIntent? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (progress < 0) {
                    oBuilder?.setContentText(getString(R.string.download_fail))
                    // Failure and in-progress states wrap an empty Intent; FLAG_IMMUTABLE is
                    // required for PendingIntents on newer Android releases.
                    intent = PendingIntent.getActivity(this, 0, Intent(),
                            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                } else if (progress == 100) {
                    oBuilder?.setContentText(getString(R.string.video_download_success))?.setProgress(100, progress, false)
                    val intentReceiver = Intent(AppDataAttach.getApplicationContext(), NotificationClickReceiver::class.java)
                    intentReceiver.putExtra("data", mVideoInfoCache?.path)
                    KLog.d(TAG, mVideoInfoCache?.path)
                    // On this branch the broadcast carries "type" set to 1024; the pre-O branch
                    // sends "progress" instead.
                    intentReceiver.putExtra("type", 1024)
                    // Request code 1024 with FLAG_UPDATE_CURRENT makes each new success broadcast
                    // replace the extras of the existing PendingIntent instead of creating another
                    // one.
                    intent = PendingIntent.getBroadcast(AppDataAttach.getApplicationContext(), 1024, intentReceiver,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                } else {
                    oBuilder?.setContentText(getString(R.string.update_download_progress, progress))?.setProgress(100, progress, false)
                    intent = PendingIntent.getActivity(this, 0, Intent(),
                            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                }
                oBuilder?.setContentIntent(intent)
                // Reusing TagId makes each update replace the previous progress notification
                // rather than stacking new ones.
                mNotifyManager?.notify(TagId, oBuilder?.build())
            } else {
                if (progress < 0) {
                    lowBuilder?.setContentText(getString(R.string.download_fail))
                    intent = PendingIntent.getActivity(this, 0, Intent(),
                            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                } else if (progress == 100) {
                    lowBuilder?.setContentText(getString(R.string.video_download_success))?.setProgress(100, progress, false)
                    val intentReceiver = Intent(AppDataAttach.getApplicationContext(), NotificationClickReceiver::class.java)
                    intentReceiver.putExtra("data", mVideoInfoCache?.path)
                    KLog.d(TAG, mVideoInfoCache?.path)
                    intentReceiver.putExtra("progress", progress)
                    intent = PendingIntent.getBroadcast(AppDataAttach.getApplicationContext(), 1024, intentReceiver,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                } else {
                    lowBuilder?.setContentText(getString(R.string.update_download_progress, progress))?.setProgress(100, progress, false)
                    intent = PendingIntent.getActivity(this, 0, Intent(),
                            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                }
                lowBuilder?.setContentIntent(intent)
                mNotifyManager?.notify(TagId, lowBuilder?.build())
            }
        }
    }

    /**
     * Unregistering stops EventBus from calling into the destroyed service. job.cancel() stops any
     * coroutine still running in scope.
     */
    override fun onDestroy() {
        KLog.d(TAG, "DownloadVideoService onDestroy")
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
        job.cancel()
    }

    /**
     * 应用在前台且竖屏时显示悬浮窗，否则移除悬浮窗

     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppStatusChangeEvent?) {
        // A null event is ignored. Orientation 1 is Configuration.ORIENTATION_PORTRAIT, so both
        // floating windows show only while the app is in the foreground in portrait.
        if (event != null) {
            if (event.isForeground && event.orientation == 1) {
                floatView?.addToWindow()
                mDownloadFloatView?.addToWindow()
            } else {
                floatView?.removeFromWindow()
                mDownloadFloatView?.removeFromWindow()
            }
        }
    }

    /**
     * 下载控制：取消下载或转入后台下载
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: VideoDownloadControlEvent?) {
        // isBackground is overwritten on every control event, cancel events included.
        if (event != null) {
            isBackground = event.isBackground
            if (event.isCancel) {
                // Cancellation needs some progress to have been reported; at -1 or 0 only a toast
                // appears.
                if (mProgress > 0) {
                    //移除悬浮窗并停止下载任务
                    removeFloatView()
                    // The task is stopped on the IO scope, and the latch is then counted down
                    // directly rather than through releaseLatch, so the worker is released even in
                    // background mode.
                    scope.launch {
                        FFmpegUtil.getInstance()?.stopTask()
                        latch?.countDown()
                        withContext(Dispatchers.Main) {
                            KLog.i(TAG, "cancel download")
                        }
                    }
                } else {
                    CommonUtils.showToast(AppDataAttach.getApplicationContext(), getString(R.string.video_downloading_cancel_failed))
                }
            } else {
                // A non-cancel event that switches to background replaces any panel with the
                // floating circle button.
                if (event.isBackground) {
                    initCircleProgressView()
                    initCircleFloatView()
                }
            }
        }
    }

    /**
     * 加载下载的进度弹出来

     */
    private fun initDownloadProgressView() {
        // The panel is built once and reused. It uses a context wrapped in the system language so
        // its strings follow that locale.
        if (downloadProgressView == null) {
            downloadProgressView = VideoDownloadProgressView(LocaleHelper.setLocale(applicationContext,
                    LanguageUtils.getSysLanguage(applicationContext)))
            // mVideoInfoCache and its alongTime must be non-null here, otherwise the !! throws.
            downloadProgressView!!.setAlongTime(mVideoInfoCache?.alongTime!!.toLong())
            downloadProgressView!!.setStartTime(if (mVideoInfoCache != null) mVideoInfoCache!!.startTime else null)
            downloadProgressView!!.setVideoInfoCache(mVideoInfoCache)
            // Seeds the panel with the current progress, since it may be created mid-download.
            downloadProgressView!!.setProgressBar(mProgress)

            downloadProgressView!!.setCallback(object : IVideoProgressActionCallback {

                override fun onGetUrlError(resultCode: String?, errorMessage: String?) {}

                override fun onGetUrlSuccess(data: VideoDownLoadResult?) {}

                // Plays the local file when a path is given, else shows a toast. Either way both
                // floats are removed and the latch is counted down directly, bypassing the
                // isBackground check.
                override fun onPlayVideo(videoPath: String?) {
                    if (!TextUtils.isEmpty(videoPath)) {
                        CommonIntentUtils.goToPlayLocalVideo(videoPath)
                    } else {
                        CommonUtils.showToast(AppDataAttach.getApplicationContext(), resources.getString(R.string.message_novideo_message))
                    }
                    removeFloatView()
                    if (latch != null) latch!!.countDown()
                }

                override fun onDownLoadProcess(process: Int) {}

                /**
                 * 后台下载
                 */
                override fun downloadBackground() {
                    // Switching to background: show the circle button and discard the panel
                    // window. The panel view itself stays in downloadProgressView for the next
                    // click.
                    initCircleProgressView()
                    initCircleFloatView()
                    mDownloadFloatView?.removeFromWindow()
                    mDownloadFloatView?.removeAllViews()
                    mDownloadFloatView = null
                }

                /**
                 * 取消下载 ->后台取消
                 */
                override fun cancelDownload() {
                    // The posted control event also reaches this service's own handler on the main
                    // thread, which performs the FFmpeg stop when progress is above 0.
                    EventBus.getDefault().post(VideoDownloadControlEvent(true, false))
                    removeFloatView()
                    if (latch != null) latch!!.countDown()
                }
            })
        }
    }

    /**
     * 取消视频下载，移除所有悬浮窗
     */
    private fun removeFloatView() {
        // Both windows live in the companion object, so clearing them here also affects the static
        // helpers floatViewClick and isShowProgress.
        floatView?.removeFromWindow()
        floatView?.removeAllViews()
        floatView = null
        mDownloadFloatView?.removeFromWindow()
        mDownloadFloatView?.removeAllViews()
        mDownloadFloatView = null
    }

    /**
     * 在后台线程中下载视频，下载结束前阻塞等待
     *
     * @param intent 携带视频缓存信息与下载地址
     */
    override fun onHandleIntent(intent: Intent?) {
        // Reads all extras into fields first, because the download callbacks read those fields
        // later instead of the intent.
        KLog.i(TAG, "onHandleIntent()~")
        if (intent != null) {
            mVideoInfoCache = intent.getParcelableExtra("data")
            val message = intent.getStringExtra("tab_message")
            cloudVideo = intent.getBooleanExtra("boolean", false)
            isH265 = intent.getBooleanExtra("extra_data_h265", isH265)
            startTime = intent.getStringExtra(EXTRA_START_TIME)
            endTime = intent.getStringExtra(EXTRA_END_TIME)
            isPicToVideo = intent.getBooleanExtra(EXTRA_PIC_TO_VIDEO, false)

            // A download starts only when the cache record, its path and the "tab_message" URL are
            // all present; otherwise a -1 event is posted and the latch is never created.
            if (mVideoInfoCache != null && message != null && mVideoInfoCache!!.path != null) {
                path = mVideoInfoCache!!.path
                KLog.i(TAG, "onHandlerIntent~video cachePath:" + mVideoInfoCache!!.cachePath)
                // Local videos and any m3u8 URL go to FFmpeg; cloud videos with other URLs go to
                // FileDownloader.
                if (!cloudVideo || message.contains(".m3u8")) {
                    // Estimated size in bytes, picked by alongTime: 60 gives 256*1024*12 =
                    // 3,145,728, 300 gives 256*1024*56 = 14,680,064 and 600 gives 256*1024*128 =
                    // 33,554,432. Unknown values fall back to 209715.2, the same as 13.
                    totalSize = when (mVideoInfoCache!!.alongTime) {
                        13 -> 209715.2
                        60 -> 256 * 1024 * 12.toDouble()
                        300 -> 256 * 1024 * 56.toDouble()
                        10 * 60 -> 256 * 1024 * 128.toDouble()
                        else -> 209715.2
                    }
                    KLog.w(TAG, "create new download file:$path")
                    try {
                        latch = CountDownLatch(1)
                        downloadFileWithFFmpeg(message, mVideoInfoCache!!.path)
                        // Blocks this worker thread until a callback counts down, so queued
                        // intents wait their turn. Exceptions here, including an interrupted wait,
                        // are only printed.
                        latch!!.await()//等待下载完成
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    try {
                        latch = CountDownLatch(1)
                        downloadFileWithLLS(message, path)
                        latch!!.await()//等待下载完成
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
     * Starts a FileDownloader task writing straight to tempPath. Progress is measured against the
     * totalSize estimate rather than the reported totalBytes.
     */
    private fun downloadFileWithLLS(urlStr: String, tempPath: String?) {
        KLog.i(TAG, "downloadFileWithLLS~dowloadFile($urlStr,$tempPath)~")
        // Setup is called on every download, before getImpl() is used.
        FileDownloader.setup(AppDataAttach.getApplicationContext())
        FileDownloader.getImpl().create(urlStr)
                .setPath(tempPath)
                .setListener(object : FileDownloadSampleListener() {

                    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                        super.progress(task, soFarBytes, totalBytes)
                        isComplete = true
                        downloadLength = soFarBytes.toLong()
                        // Percentage against the estimate: 1,572,864 bytes of 3,145,728 gives 50.
                        // Once the file grows past the estimate the value can exceed 100, and
                        // updateProgress then skips the notification.
                        var progress = ((downloadLength * 100) / totalSize).toInt()
                        // Only strictly increasing progress is published, while old is updated on
                        // every callback. A value of exactly 100 is lowered to 99 so that only
                        // saveVideoThumb reports completion.
                        if (downloadLength > 0 && progress > old) {
                            KLog.d(TAG, "progress" + progress + "downloadLength" + downloadLength)
                            if (progress == 100) {
                                progress = 99
                            }
                            EventBus.getDefault().post(
                                    VideoDownloadActionEvent(progress, "", isBackground, startTime, endTime))
                            updateProgress(progress)

                            mCircleProgressView?.setProgress(progress)
                        }
                        old = progress.toLong()
                    }

                    override fun completed(task: BaseDownloadTask) {
                        super.completed(task)

                        // The watermark is on when WaterMarkUtils finds an entry for id 61 in the
                        // cached watermark data.
                        val isWaterOpen:Boolean= WaterMarkUtils.getChildrenBean(61,AppDataAttach.cacheWatermark)!=null
                        // Without a watermark the download is final: set mProgress to 100, stamp
                        // the time, refresh the media store, then let saveVideoThumb post 100 and
                        // release the latch. The circle window is detached here but not cleared.
                        if(isComplete && !isWaterOpen){
                            mProgress = 100
                            mVideoInfoCache?.downloadTime = System.currentTimeMillis()
                            VideoUtils.updateMedia(AppDataAttach.getApplicationContext(), mVideoInfoCache!!.getPath())
                            saveVideoThumb()
                            //下载完成 隐藏悬浮窗口
                            floatView?.removeFromWindow()
                            return
                        }
                        // With a watermark, progress is held at 90 while the watermark coroutine
                        // runs; that coroutine, not this callback, leads on to saveVideoThumb.
                        if(isComplete){
                            //如果下载 完成了，再添加watermark
                            mProgress=90
                            KLog.i(TAG,"downloadFileWithLLS~"+
                                    "isWaterOpen:"+isWaterOpen+
                                    " ,下载完成准备添加水印~")
                            scope.launch {
                                addWaterWithFFmpeg(tempPath, path)
                            }
                        }else{
                            updateProgress(-1)
                            EventBus.getDefault().post(VideoDownloadActionEvent(-1, isBackground))
                            releaseLatch()
                        }
                    }

                    // Reports the error, marks failure in the notification and the event, and
                    // releases the latch.
                    override fun error(task: BaseDownloadTask, e: Throwable) {
                        super.error(task, e)
                        isComplete = false

                        KLog.d(TAG, "error" + e.message)
                        ReportErrorUtils.postCatchedException(e)
                        updateProgress(-1)
                        EventBus.getDefault().post(VideoDownloadActionEvent(-1, isBackground))
                        releaseLatch()
                    }


                }).start()
    }



    /**
     * 用FFmpeg方式下载视频（m3u8、mp4、flv、h265）
     * @param path 下载地址
     * @param name 视频保存路径
     */
    private fun downloadFileWithFFmpeg(path: String, name: String?) {
        // Chooses the method by URL: m3u8 merge, http mp4 command, flv command, H265 RTSP command,
        // or immediate failure. With the watermark on, each route writes to cachePath and
        // addWaterWithFFmpeg later produces name. Nothing happens when name is null.
        KLog.i(TAG, "downloadFileWithFFmpeg($path->$name) ")
        if (name != null) {

            //是否需要在下载完成后添加水印
            val waterData=AppDataAttach.cacheWatermark
            val isWaterOpen= WaterMarkUtils.getChildrenBean(61,waterData)!=null
            KLog.i(TAG,"isWaterOpen~:$isWaterOpen ,urlStr:$path , tempPath:${mVideoInfoCache?.cachePath}")

            // isComplete is reset so that progress callbacks are accepted again for this intent.
            if (path.contains(".m3u8")) {
                isComplete=false

                scope.launch {
                        // Runs in the IO scope. The m3u8 utility reports Progress, Success or
                        // Error states through the lambda.
                        M3u8DownloadUtils.downloadAndMerge(application.applicationContext,
                                path, if(isWaterOpen) mVideoInfoCache?.cachePath?:"" else name){
                            downloadState ->
                            when(downloadState){
                                is DownloadState.Progress -> {
                                    KLog.i(TAG,"onProgress()#${downloadState.percentage}")

                                    // Percentages are truncated: 42.9 becomes 42. Only increasing
                                    // values before completion are published.
                                    val p = downloadState.percentage.toInt()
                                    if (p > old && !isComplete) {
                                        EventBus.getDefault().post(VideoDownloadActionEvent(p, isBackground))
                                        updateProgress((p))
                                        mCircleProgressView?.setProgress(p)
                                        downloadProgressView?.setProgressBar(p)
                                    }
                                    old = p.toLong()
                                }
                                is DownloadState.Success -> {
                                    KLog.i(TAG,"onComplete()")
                                    // Without a watermark the merged file is final. releaseLatch
                                    // runs right after saveVideoThumb schedules its work, so the
                                    // worker may resume before the thumbnail subscriber posts 100.
                                    if(!isWaterOpen){
                                        isComplete = true
                                        mVideoInfoCache?.downloadTime = System.currentTimeMillis()
                                        VideoUtils.updateMedia(AppDataAttach.getApplicationContext(), mVideoInfoCache!!.getPath())

                                        saveVideoThumb()
                                        releaseLatch()
                                        // Returns from the lambda only, skipping the watermark
                                        // step below.
                                        return@downloadAndMerge
                                    }
                                    //如果下载 完成了，再添加watermark
                                    mProgress=90
                                    KLog.i(TAG,"downloadFileWithFFmpeg!isH265~"+
                                            "isWaterOpen:"+isWaterOpen+
                                            " ,下载完成准备添加水印~")
                                    scope.launch {
                                        addWaterWithFFmpeg(mVideoInfoCache?.cachePath, name)
                                    }
                                }
                                is DownloadState.Error -> {
                                    // Unlike the mp4 and flv branches, this one posts no -1 event
                                    // or notification before releasing the latch and stopping the
                                    // service.
                                    KLog.i(TAG,"onFailure()")
                                    releaseLatch()
                                    stopSelf()
                                }
                            }
                        }

                }

            } else if (path.endsWith(".mp4") && path.startsWith("http")) {
               //转换mp4

                isComplete = false
                // Writes to cachePath when the watermark is on, otherwise to the final name.
                val cmd = FFWdzUtil.buildMp42Mp4(path, if(isWaterOpen) mVideoInfoCache?.cachePath else name)
                KLog.d(TAG,"MP4===>非h65文件下载地址：$name ,"+
                        " cmd: ${cmd.joinToString {"$it"}}")
                FFmpegUtil.getInstance()?.enQueueTask(cmd,
                        (mVideoInfoCache!!.alongTime!! * 95 * 1000 / 100).toLong(), object : FFmpegUtil.Callback {
                    override fun onFailure() {

                        KLog.i(TAG,"onFailure()")
                        updateProgress(-1)
                        EventBus.getDefault().post(VideoDownloadActionEvent(-1, isBackground))
                        releaseLatch()
                        stopSelf()
                    }

                    override fun onComplete() {
                        KLog.i(TAG,"onComplete()")
                        // The completion handling is the same as the m3u8 Success case: finish
                        // directly, or hold at 90 and start the watermark.
                        if(!isWaterOpen){
                            isComplete = true
                            mVideoInfoCache?.downloadTime = System.currentTimeMillis()
                            VideoUtils.updateMedia(AppDataAttach.getApplicationContext(), mVideoInfoCache!!.getPath())
                            saveVideoThumb()
                            releaseLatch()
                            return
                        }
                        //如果下载 完成了，再添加watermark
                        mProgress=90
                        KLog.i(TAG,"downloadFileWithFFmpeg!flv~"+
                                "isWaterOpen:"+isWaterOpen+
                                " ,下载完成准备添加水印~")
                        scope.launch {
                            addWaterWithFFmpeg(mVideoInfoCache?.cachePath, name)
                        }
                    }

                    override fun onStart() {
                        KLog.i(TAG,"onStart()")

                    }

                    override fun onProgress(progress: Float) {
                        KLog.i(TAG,"onProgress()#$progress,currentProgress:${(progress * 100).toInt()}~")

                        // FFmpeg progress appears to be a fraction, so 0.5 gives 50.
                        var p = (progress * 100).toInt()
                        if (p > old && !isComplete) {
                                // With the watermark on, displayed progress is capped at 99 so
                                // that 100 appears only after the watermark and thumbnail steps.
                                if(isWaterOpen && p>=99){
                                    KLog.i(TAG,"downloadFileWithFFmpeg!mp4~"+
                                            "isWaterOpen:"+isWaterOpen+
                                            " ,下载完成准备添加水印~$p")

                                    p=99
                                }
                            EventBus.getDefault().post(VideoDownloadActionEvent(p, isBackground))
                            updateProgress(p)
                            mCircleProgressView?.setProgress(p)
                            downloadProgressView?.setProgressBar(p)
                        }
                        old = p.toLong()
                    }

                })

            } else if (path.endsWith(".flv") || path.contains(".flv?")) {
                //转换flv
                isComplete = false

                // Builds the flv-to-mp4 command with the same output choice as the mp4 branch.
                val cmd = FFmpegFactory.buildFlv2Mp4(path, if(isWaterOpen) mVideoInfoCache?.cachePath else name)
                KLog.d(TAG, "非h265文件flv->mp4 下载地址：$name, cmd: ${cmd.joinToString {
                    it
                }}")
                // Same argument formula and callback pattern as the mp4 branch, without the 99
                // cap.
                FFmpegUtil.getInstance()?.enQueueTask(cmd,
                        (mVideoInfoCache!!.alongTime!! * 95 * 1000 / 100).toLong(), object : FFmpegUtil.Callback {
                    override fun onFailure() {
                        KLog.i(TAG,"onFailure()")


                        updateProgress(-1)
                        EventBus.getDefault().post(VideoDownloadActionEvent(-1, isBackground))
                        releaseLatch()
                        stopSelf()
                    }

                    override fun onComplete() {
                        KLog.i(TAG,"onComplete()")
                        if(!isWaterOpen){
                            isComplete = true
                            mVideoInfoCache?.downloadTime = System.currentTimeMillis()
                            VideoUtils.updateMedia(AppDataAttach.getApplicationContext(), mVideoInfoCache!!.getPath())
                            saveVideoThumb()
                            releaseLatch()
                            return
                        }
                        //如果下载 完成了，再添加watermark
                        mProgress=90
                        KLog.i(TAG,"downloadFileWithFFmpeg!flv~"+
                                "isWaterOpen:"+isWaterOpen+
                                " ,下载完成准备添加水印~")
                        scope.launch {
                            addWaterWithFFmpeg(mVideoInfoCache?.cachePath, name)
                        }

                    }

                    override fun onStart() {
                        KLog.i(TAG,"onStart()")

                    }

                    override fun onProgress(progress: Float) {
                        KLog.i(TAG,"onProgress()#$progress")

                        val p = (progress * 100).toInt()
                        if (p > old && !isComplete) {
                            EventBus.getDefault().post(VideoDownloadActionEvent(p, isBackground))
                            updateProgress(p)
                            mCircleProgressView?.setProgress(p)
                            downloadProgressView?.setProgressBar(p)
                        }
                        old = p.toLong()
                    }
                })

            }else if (isH265) {
                //非flv h265文件
                isComplete = false
                // Used for any other URL when the H265 flag is set. The command may be null, as
                // the safe-call in the log shows.
                val cmd = FFmpegFactory.buildRtsp2Mp4(path,
                        if(isWaterOpen) mVideoInfoCache?.cachePath else name)
                KLog.d(TAG, "h265文件下载地址：$name, cmd: ${cmd?.joinToString {
                    it
                }}")
                FFmpegUtil.getInstance()?.enQueueTask(cmd,
                        (mVideoInfoCache!!.alongTime!! * 95 * 1000 / 100).toLong(), object : FFmpegUtil.Callback {
                    override fun onFailure() {
                        KLog.i(TAG,"onFailure()")
                        // Failure here only releases the latch and stops the service; no -1 event
                        // or notification update is posted.
                        releaseLatch()
                        stopSelf()
                    }

                    override fun onComplete() {
                        KLog.i(TAG,"onComplete()")
                        if(!isWaterOpen){
                            isComplete = true
                            mVideoInfoCache?.downloadTime = System.currentTimeMillis()
                            VideoUtils.updateMedia(AppDataAttach.getApplicationContext(), mVideoInfoCache!!.getPath())

                            saveVideoThumb()
                            releaseLatch()
                            return
                        }
                        //如果下载 完成了，再添加watermark
                        mProgress=90
                        KLog.i(TAG,"downloadFileWithFFmpeg!isH265~"+
                                "isWaterOpen:"+isWaterOpen+
                                " ,下载完成准备添加水印~")
                        scope.launch {
                            addWaterWithFFmpeg(mVideoInfoCache?.cachePath, name)
                        }
                    }

                    override fun onStart() {
                        KLog.i(TAG,"onStart()")
                    }

                    override fun onProgress(progress: Float) {
                        KLog.i(TAG,"onProgress()#$progress")

                        val p = (progress * 100).toInt()
                        // Compares as Long against old, the same check as the other branches.
                        if (p.toLong() > old && !isComplete) {
                            EventBus.getDefault().post(VideoDownloadActionEvent(p, isBackground))
                            updateProgress(p)
                            mCircleProgressView?.setProgress(p)
                            downloadProgressView?.setProgressBar(p)
                        }
                        old = p.toLong()
                    }

                })
            } else {
                // URL matched no route and H265 is off, so report failure at once.
                updateProgress(-1)
                EventBus.getDefault().post(VideoDownloadActionEvent(-1, isBackground))
                releaseLatch()
            }



        }
    }

    /**
     * Waits one second, then applies the per-user watermark image from inPath to outPath. It uses
     * CompressUtil when the MediaCodec test switch is on, otherwise it hands off to addWaterOnMain
     * on the main thread.
     */
    internal suspend fun addWaterWithFFmpeg(inPath: String?, outPath: String?) {

        val delayTime = 1000L
        delay(delayTime)
        KLog.i(TAG," delay $delayTime ms. addWaterWithFFmpeg($inPath->$outPath)")

            // The icon path joins the video picture directory, the cached user id and "water.png".
            val iconUrl = "${Constants.Path.BASE_VIDEO_PIC_PATH}${LoginUtils.getCachedUserId()}water.png"
            if( TestingConfig.isCompressMediaCodec()){
                // The CompressUtil instance and CompressManager initialisation are created
                // together, once per service instance.
                if(compressUtils==null) {
                    compressUtils = CompressUtil(applicationContext)
                    CompressManager.getInstance().initialize(applicationContext)
                }
                compressUtils?.compress(inPath,true,iconUrl
                    ,object : CompressCallback {
                        override fun onCompressProgress(progress: Float) {}

                        // Marks completion, stamps the time and refreshes the media store for the
                        // watermarked output. saveVideoThumb then posts 100 and releases the
                        // latch.
                        override fun onCompressSuccess(imagePath: String?) {
                            //水印添加完成，刷新媒体库并保存缩略图
                            isComplete = true
                            mVideoInfoCache?.downloadTime = System.currentTimeMillis()
                            if (outPath != null) {
                                VideoUtils.updateMedia(AppDataAttach.getApplicationContext(), outPath)
                            }
                            saveVideoThumb()
                        }

                        // Watermark failure is reported like a download failure: notification, -1
                        // event and latch release.
                        override fun onCompressFailed(imagePath: String?, error: String?) {
                            updateProgress(-1)
                            EventBus.getDefault().post(VideoDownloadActionEvent(-1, isBackground))
                            releaseLatch()
                        }
                    }
                    ,outPath)
            }else{
                withContext(Dispatchers.Main){
                    addWaterOnMain(service = this@DownloadVideoService,inPath = inPath,waterIconPath = iconUrl,
                        outPath = outPath)
                }
            }
    }


    /**
     * Counts down only while not in background mode. The cancel handler and the panel's play and
     * cancel callbacks call countDown directly instead.
     */
    internal fun releaseLatch() {
        if (!isBackground) {
            latch?.countDown()
        }
    }

    /**
     * 获取视频缩略图
     */
    internal fun saveVideoThumb() {
        try {
            // With no cache record there is nothing to store, so the worker is simply released.
            if (mVideoInfoCache == null) {
                releaseLatch()
                return
            }
            Flowable.just(mVideoInfoCache!!)
                    .onBackpressureBuffer()
                    .map { videoInfoCache ->

                        VideoFileManager.getInstance().getVideoCache(videoInfoCache)
                                ?: videoInfoCache
                    }
                    .subscribeOn(Schedulers.io())
                    .map { videoInfoCache: VideoInfoCache ->
                        val picName = Constants.Path.BASE_VIDEO_PIC_PATH + System.nanoTime() + ".jpg"
                        videoInfoCache.picUrl = picName
                        // A thumbnail failure is only printed; the record is still inserted with
                        // the new picUrl.
                        try {
                            StorageUtils.saveBitmap(picName, VideoUtils.getVideoThumbnail(videoInfoCache.path))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        DbService.getInstance(AppDataAttach.getApplicationContext()).insertVideoInfoCache(videoInfoCache)
                        // A non-blank args1 triggers a reload of cached video info.
                        if (!StringUtils.isBlank(videoInfoCache.args1)) {
                            val videoCacheManager = VideoCacheManager.getInstance()
                            videoCacheManager?.findVideoCacheInfo(AppDataAttach.getApplicationContext(), null)
                        }
                        videoInfoCache
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ _ ->
                        KLog.i(TAG,"update progress 100 notify outside!")
                        updateProgress(100)
                        val ev=VideoDownloadActionEvent(100, mVideoInfoCache?.path, isBackground, startTime, endTime)
                        // Flag 1 marks a picture-to-video result for listeners.
                        ev.setFlag(if(isPicToVideo) 1 else 0)
                        EventBus.getDefault().post(ev)
                        mCircleProgressView?.setProgress(100)
                        downloadProgressView?.onGetDownloadAction(ev)
                        releaseLatch()
                    }, { throwable ->
                        throwable.printStackTrace()
                        updateProgress(-1)
                        EventBus.getDefault().post(VideoDownloadActionEvent(-1, isBackground))
                        releaseLatch()
                    })
        } catch (e: Exception) {
            e.printStackTrace()
            updateProgress(-1)
            EventBus.getDefault().post(VideoDownloadActionEvent(-1, isBackground))
            releaseLatch()
        }
    }

    /**
     * 初始化悬浮按钮下载中进度框
     */
    private fun initCircleProgressView() {
        // The circle is created once at 100dp square with the app's colours; every call refreshes
        // it to the current mProgress.
        if (mCircleProgressView == null) {
            mCircleProgressView = CircleProgressView(AppDataAttach.getApplicationContext())
            mCircleProgressView!!.layoutParams = RelativeLayout.LayoutParams(WindowUtil.dp2px(AppDataAttach.getApplicationContext(), 100f),
                    WindowUtil.dp2px(AppDataAttach.getApplicationContext(), 100f))
            mCircleProgressView!!.normalBarColor = resources.getColor(R.color.color_FF1A1A1A_half)
            mCircleProgressView!!.reachBarColor = resources.getColor(R.color.main_text_yellow_color)
            mCircleProgressView!!.textColor = resources.getColor(R.color.white)

            mCircleProgressView!!.setProgressStyle(0)
        }
        // mProgress may still be -1 if no progress has arrived yet.
        mCircleProgressView!!.setProgress(mProgress)

    }

    /**
     * 点击后台下载后，显示悬浮按钮
     */
    private fun initCircleFloatView() {

        // Screen height minus 50dp is passed along with the width as bounds for the float view.
        val windowWidth = WindowUtil.getScreenWidth(AppDataAttach.getApplicationContext())
        val windowHeight = WindowUtil.getScreenHeight(AppDataAttach.getApplicationContext(), false) - WindowUtil.dp2px(AppDataAttach.getApplicationContext(), 50f)
        if (floatView == null) {
            floatView = RemoteFloatView(AppDataAttach.getApplicationContext(), windowWidth, windowHeight, WindowUtil.dp2px(AppDataAttach.getApplicationContext(), 110f), WindowUtil.dp2px(AppDataAttach.getApplicationContext(), 110f), "COLOR", resources.getColor(R.color.transparent))
        }
        // Clearing children first avoids adding the circle to the same parent twice.
        floatView!!.removeAllViews()
        floatView!!.addView(mCircleProgressView)
        floatView!!.addToWindow()
        // Tapping the circle swaps it for the full progress panel; floatViewClick triggers this
        // listener from outside.
        floatView!!.setOnClickListener {
            initDownloadProgressView()

            if (mDownloadFloatView == null) {
                val screenSize = DeviceUtils.getScreenSize(AppDataAttach.getApplicationContext())
                // The panel window arguments come from screen size: for a 1080x1920 screen they
                // are 0, 1440, 1080 and 480, the bottom quarter. Dragging is disabled.
                mDownloadFloatView = RemoteFloatView(AppDataAttach.getApplicationContext(), 0, screenSize.y / 4 * 3, screenSize.x, screenSize.y / 4, "COLOR", resources.getColor(R.color.transparent))
                mDownloadFloatView!!.setDragEnable(false)
            }

            // The circle window is destroyed, not hidden, so a later background event builds a new
            // one.
            floatView?.removeFromWindow()
            floatView?.removeAllViews()
            floatView = null
            mDownloadFloatView?.removeAllViews()
            mDownloadFloatView?.addView(downloadProgressView)
            mDownloadFloatView?.addToWindow()
            // A download that already finished before the tap still shows its result, since the
            // panel missed the live event.
            if (mProgress >= 100) {
                val ev=VideoDownloadActionEvent(100,
                        mVideoInfoCache?.path,
                        isBackground,
                        startTime,
                        endTime)
                ev.setFlag(if(isPicToVideo) 1 else 0)
                downloadProgressView?.onGetDownloadAction(ev )
            }
        }
    }

    /**
     * The float windows are static, so they outlive a service instance and can be reached from
     * floatViewClick and isShowProgress without a reference to the service.
     */
    companion object {

        private val TAG = "DownloadVideoService"

        /**
         * 悬浮按钮
         */
        private var floatView: RemoteFloatView? = null

        /**
         * 点击按钮后的视频下载进度框
         */
        private var mDownloadFloatView: RemoteFloatView? = null

        /**
         * Intent extra keys read in onHandleIntent, so callers must use these names.
         */
        const val EXTRA_START_TIME="download_start_time"
        const val EXTRA_END_TIME="download_end_time"
        const val EXTRA_PIC_TO_VIDEO="download_pic_to_video"//视频图片转视频(延时摄影)
        private val BUFFER_SIZE = 10 * 1024
        /**
         * Notification id for progress updates; separate from the foreground id 12.
         */
        private val TagId = 1024


        /**
         * 模拟点击悬浮按钮，显示下载进度框
         */
        fun floatViewClick() {
            // Has no effect unless initCircleFloatView has created the button and set its click
            // listener.
            floatView?.performClick()
        }


        /**
         * 显示或隐藏悬浮窗，下载进度框
         */
        fun isShowProgress(show:Boolean){
            // Changes only visibility; the windows stay attached, unlike removeFloatView, which
            // detaches and clears them.
            if (show) {
                if (floatView != null) {
                    floatView!!.setVisibility(View.VISIBLE)
                    KLog.d("Progress", "悬浮显示")
                }
                if (mDownloadFloatView != null) {
                    mDownloadFloatView!!.setVisibility(View.VISIBLE)
                    KLog.d("Progress", "进度显示")
                }
            } else {
                if (floatView != null) {
                    floatView!!.setVisibility(View.GONE)
                    KLog.d("Progress", "悬浮隐藏")
                }
                if (mDownloadFloatView != null) {
                    mDownloadFloatView!!.setVisibility(View.GONE)
                    KLog.d("Progress", "进度隐藏")
                }
            }
        }
    }
}
