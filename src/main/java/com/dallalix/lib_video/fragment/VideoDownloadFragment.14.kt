package com.dallalix.lib_video.fragment

import android.os.Parcelable
import android.view.View
import com.oblaria.lib_video.databinding.FragmentVideoDownloadBinding
import com.dallalix.lib_video.callback.IVideoActionCallback
import com.dallalix.lib_video.event.VideoDownloadActionEvent
import com.dallalix.lib_video.iview.IVideoDownloadView
import com.dallalix.lib_video.presenter.VideoDownloadPresenter
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.teldatro.model.ungroup.Device
import com.teldatro.model.video.VideoDownLoadResult
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.socks.library.KLog
import com.videogo.openapi.EZOpenSDKListener
import com.videogo.openapi.bean.EZCloudRecordFile
import com.videogo.openapi.bean.EZDeviceRecordFile
import com.videogo.stream.EZDeviceStreamDownload
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.greenrobot.eventbus.EventBus

class VideoDownloadFragment :
        BaseMvpFragment<IVideoDownloadView, VideoDownloadPresenter>(),
        IVideoDownloadView,
        Parcelable {
    private lateinit var videoType: String
    private var binding: FragmentVideoDownloadBinding? = null
    private var userId: String? = null
    private var mfrom: String? = null
    private var mHistoryTime: String? = null
    private var currentDate: String? = null
    private var realSummerTimeStart: String? = null
    private var realSummerTimeEnd: String? = null
    private var isSummer: Boolean = false
    private var cloudAttendanceDuration: String? = null
    private var mDeviceData: Device? = null
    private var callback: IVideoActionCallback? = null

    //時區
    private var mTimezone: Float = 0f

    companion object {
        const val TAG: String = "VideoDownloadFragment"

        fun getInstance(
                videoType: String,
                userId: String?,
                from: String?,
                historyTime: String?,
                device: Device?,
                callback: IVideoActionCallback?,
        ): VideoDownloadFragment {
            // Defaults: time zone 8, no summer time, empty summer bounds.
            return getInstance(
                    videoType,
                    userId,
                    from,
                    historyTime,
                    8f,
                    false,
                    "",
                    "",
                    device,
                    callback
            )
        }

        fun getInstance(
                videoType: String,
                userId: String?,
                from: String?,
                historyTime: String?,
                timeZone: Float,
                isSummer: Boolean,
                realSummerTimeStart: String?,
                realSummerTimeEnd: String?,
                device: Device?,
                callback: IVideoActionCallback?,
        ): VideoDownloadFragment {
            // Defaults cloudAttendanceDuration to an empty string.
            return getInstance(
                    videoType,
                    userId,
                    from,
                    historyTime,
                    timeZone,
                    isSummer,
                    realSummerTimeStart,
                    realSummerTimeEnd,
                    device,
                    "",
                    callback
            )
        }

        fun getInstance(
                videoType: String,
                userId: String?,
                from: String?,
                historyTime: String?,
                timeZone: Float,
                isSummer: Boolean,
                realSummerTimeStart: String?,
                realSummerTimeEnd: String?,
                device: Device?,
                cloudAttendanceDuration: String?,
                callback: IVideoActionCallback?,
        ): VideoDownloadFragment {
            // Fields are set directly on the new instance, not through fragment arguments.
            return VideoDownloadFragment().apply {
                this.videoType = videoType
                this.callback = callback
                this.userId = userId
                this.mfrom = from
                this.cloudAttendanceDuration = cloudAttendanceDuration
                this.mHistoryTime = historyTime
                this.mDeviceData = device
                //时区
                this.mTimezone = timeZone
                this.isSummer = isSummer
                this.realSummerTimeStart = realSummerTimeStart
                this.realSummerTimeEnd = realSummerTimeEnd
            }
        }
    }

    private var mVideoModel: VideoViewModel? = null
    private var mDeviceRecordInfo: EZDeviceRecordFile? = null

    private var downloadStartTime: String? = null
    private var mTaskManager: TaskManager? = null
    private var ezDeviceStreamDownloader: EZDeviceStreamDownload? = null
    var progress: Int = 0
    var maxLength: Int = 0
    private var mNotificationId: Int = 0

    private fun startDownloadEZVideo(deviceFile: EZDeviceRecordFile?) {
        val startTime: Date? = deviceFile?.startTime?.time
        val stopTime: Date? = deviceFile?.stopTime?.time
        KLog.i(TAG, "startDownloadDeviceVideo#start time :$startTime ~ $stopTime")

        val deviceRecord = deviceFile ?: return // 使用 Elvis 操作符处理 null
        // Post-increment, so each call gets its own notification id, starting at 0; a null record
        // returns above and consumes none.
        val notificationId = mNotificationId++

        // 初始化下载状态
        setDownloadProgress(0)

        val taskManager = getTaskManager() ?: return // 处理 null
        taskManager.submit {
            val rvc = mVideoModel?.mVideoRvc?.value
            val ysMac = rvc?.ysMac
            val ysChannel = rvc?.ysChannel
            val ysAppKey = rvc?.ysAppKey
            val ysName = rvc?.device?.name
            KLog.i(TAG, "rvc ysMac:${ysMac} , ysChannel:${ysChannel} , ysAppKey:${ysAppKey} ,name:${ysName}")

            // 准备保存路径
            val videoSavePath = binding?.layoutVideoProgressView?.videoSavePath ?: ""
            val downloadFile = java.io.File(videoSavePath)
            val dirParent = downloadFile.parentFile
            // An empty path gives a File with no parent, so no directory is made.
            if (dirParent == null || !dirParent.exists()) {
                downloadFile.parentFile?.mkdirs()
            }

            // 创建下载器
            if (ezDeviceStreamDownloader == null) {
                ezDeviceStreamDownloader =
                        EZDeviceStreamDownload(
                                videoSavePath,
                                rvc?.ysMac,
                                (rvc?.ysChannel ?: "0").toInt(),
                                deviceRecord
                        )
            }

            // 计算总时长
            val recordInfoTime =
                    ((mDeviceRecordInfo?.stopTime?.timeInMillis
                            ?: 1L) - (mDeviceRecordInfo?.startTime?.timeInMillis ?: 0L)).toInt() /
                            1000
            maxLength = recordInfoTime
            progress = 0

            // This is passed as the callback's start time, and downloadStartTime lands in its
            // end-time slot.
            val startAndEndTime =
                    "$currentDate ${binding?.layoutVideoDownloadLayout?.endTv?.text}"
            KLog.i(
                    TAG,
                    "cloud file size mock: ${maxLength}" +
                            " , porgress:${progress} , maxLength:$maxLength"
            )

            // 设置回调
            ezDeviceStreamDownloader?.setStreamDownloadCallback(
                    object : EZStreamDownloadCallbackWithNotify(
                            notificationId,
                            "download video from sdcard",
                            startAndEndTime,
                            downloadStartTime
                    ) {
                        // Drops the pending tick first so a late tick cannot lower the bar after
                        // it is forced to 100.
                        override fun onSuccess(filepath: String) {
                            mHandler?.removeCallbacks(countRunnable)
                            setDownloadProgress(100)
                            super.onSuccess(filepath)
                        }
                    }
            )

            ezDeviceStreamDownloader?.setSecretKey(rvc?.ysMac)

            // 延迟检查
            mHandler.postDelayed(countRunnable, 2000)

            // 启动下载
            ezDeviceStreamDownloader?.start()
        }
    }

    /**
     * Callable from pool threads and handler ticks; the view work is posted to the UI thread.
     */
    fun setDownloadProgress(progress: Int) {
        KLog.i(TAG, "set download progress: $progress")

        // 检查 Fragment 是否仍然附加到 Activity
        if (!this.isAdded || this.context == null || activity == null) {
            KLog.w(TAG, "setDownloadProgress: Fragment not attached to activity, skip update")
            return
        }

        try {
            // 确保在 UI 线程执行
            val activity = mActivity
            activity?.runOnUiThread {
                // 再次检查 Fragment 是否仍然有效
                if (!this.isAdded || this.context == null || this.activity == null) {
                    KLog.w(
                            TAG,
                            "setDownloadProgress: Fragment detached during UI thread switch"
                    )
                    return@runOnUiThread
                }

                binding?.layoutVideoSelectTimeLayout?.visibility = View.GONE
                binding?.layoutVideoProgressView?.setProgressBar(progress)
                binding?.layoutVideoProgressView?.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            KLog.e(TAG, "setDownloadProgress exception: ${e.message}")
        }
    }

    /**
     * Synchronized so concurrent callers get the same TaskManager instead of two pools.
     */
    @Synchronized
    protected fun getTaskManager(): TaskManager? {
        if (mTaskManager == null) {
            mTaskManager = TaskManager()
        }
        return mTaskManager
    }

    // 按秒推进下载进度，直到达到总时长
    private val countRunnable = object : Runnable {
        override fun run() {
            // Guards the division below; with maxLength 0 nothing is shown or rescheduled.
            if (maxLength <= 0) {
                return
            }
            progress++
            setDownloadProgress(progress * 100 / maxLength)
            // Rescheduling stops once progress reaches maxLength, so the bar is not driven past
            // 100.
            if (progress < maxLength) {
                mHandler?.postDelayed(this, 1000)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // 取消未执行的 Runnable
        mHandler?.removeCallbacks(countRunnable)
    }

    class TaskManager {
        /**
         * Cached pool: threads are made as needed and idle ones reused, so each download runs off
         * the UI thread.
         */
        private val mExecutorService: ExecutorService = Executors.newCachedThreadPool()

        fun submit(task: Runnable) {
            mExecutorService.submit(task)
        }
    }

    open class EZStreamDownloadCallbackWithNotify : EZOpenSDKListener.EZStreamDownloadCallbackEx {
        private var notificationId: Int = 0
        private var notificationTitle: String? = null
        private var downloadStartTime: String? = null
        private var downloadEndTime: String? = null

        private var isTransVideo: Boolean? = false
        private var cloudFile: EZCloudRecordFile? = null

        constructor(notificationId: Int, notificationTitle: String, _startTime: String?, _endTime: String?, _isTransVideo: Boolean? = false) : super() {
            this.notificationId = notificationId
            this.notificationTitle = notificationTitle
            this.downloadStartTime = _startTime
            this.downloadEndTime = _endTime
            this.isTransVideo = _isTransVideo
        }

        /**
         * With this constructor the start and end times stay null, and percent logging is enabled.
         */
        constructor(cloudFile: EZCloudRecordFile?, notificationId: Int, notificationTitle: String) : super() {
            this.cloudFile = cloudFile;
            this.notificationId = notificationId
            this.notificationTitle = notificationTitle
        }

        /**
         * Percent is logged only for cloud files. E.g. 512 of 2048 bytes gives 25.
         */
        override fun onDownloadingSize(downloadSize: Int) {
            KLog.i(TAG, "onDownloadingSize####------------>$downloadSize / ${cloudFile?.fileSize}")
            if (cloudFile != null) {
                val pro = ((downloadSize * 100) / cloudFile!!.fileSize);
                KLog.d(TAG, "percent--->$pro")
            }
        }

        override fun onSuccess(filepath: String) {
            KLog.d(TAG, "onSuccess (isTransVideo:$isTransVideo,saved video to $filepath)~")
            val videoDownloadActionEvent =
                    VideoDownloadActionEvent(
                            100,
                            filepath,
                            false,
                            downloadStartTime,
                            downloadEndTime
                    )
            // The flag is 1 only when isTransVideo is exactly true; null counts as 0.
            videoDownloadActionEvent.setFlag(if (isTransVideo == true) 1 else 0)
            EventBus.getDefault().post(videoDownloadActionEvent)
        }

        override fun onError(code: EZOpenSDKListener.EZStreamDownloadError) {
            KLog.d(
                    TAG,
                    when (code) {
                        // Only the max-connections error gets its own message; all others log the
                        // raw code.
                        EZOpenSDKListener.EZStreamDownloadError
                                .ERROR_EZSTREAM_DOWNLOAD_MAX_CONNECTIONS ->
                                "failed:  device reached max connections!"
                        else -> "failed: $code"
                    }
            );
        }

        override fun onErrorCode(code: Int) {
            KLog.i(TAG, "onErrorCode: $code")
        }
    }

    override fun getBitrate(data: String?) {

    }

    override fun videoDownloadSuccess(data: VideoDownLoadResult?) {

    }

    override fun videoDownloadError(resultCode: String?, errorMessage: String?) {

    }

    override fun getPosListError(resultCode: String?, errorMessage: String?) {

    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
