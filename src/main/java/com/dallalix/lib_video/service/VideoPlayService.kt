/*
 * Runs a foreground service that keeps a small draggable floating window over other apps, showing
 * one camera's live or recorded video, and takes snapshots from it. Each start intent carries a
 * command plus shop, device and video settings. onStartCommand merges these into fields, builds
 * the window once through initView, then doCommand shows, hides, restores or snapshots. playVideo
 * sends playback to one of four backends chosen from the device's third-party type: the ULU view,
 * the EZ player, the LC real-time or playback windows, or a texture view fed by the shared
 * MediaPlayerTool. getBitmap reads a frame from the active backend for thumbnails and watermarked
 * quick shots, and the results are posted on EventBus; the floating view lives in the companion
 * until onDestroy removes it.
 */
package com.dallalix.lib_video.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.oblaria.cameraview.util.CameraUtils
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FloatingVideoLivingBinding
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.utils.ListUtils
import com.dallalix.lib_video.callback.OnVideoViewPlayCallback
import com.dallalix.lib_video.utils.MediaPlayerTool
import com.dallalix.lib_video.utils.VideoServicePlayUtils
import com.dallalix.lib_video.utils.VideoViewUtils
import com.lorreno.opensdk.base.LCOpenSDK_TouchListener
import com.lorreno.opensdk.media.LCOpenSDK_ParamDeviceRecord
import com.lorreno.opensdk.media.LCOpenSDK_ParamReal
import com.lorreno.opensdk.media.cloud.listener.LCOpenSDK_PlayBackListener
import com.lorreno.opensdk.media.playback.LCOpenSDK_PlayBackWindow
import com.lorreno.opensdk.media.realtime.LCOpenSDK_PlayRealWindow
import com.lorreno.opensdk.media.realtime.listener.LCOpenSDK_PlayRealListener
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.video.VideoApi
import com.teldatro.common.Constants
import com.teldatro.event.AppStatusChangeEvent
import com.teldatro.helper.LocaleHelper
import com.teldatro.lib_utils.video.WindowUtil
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.UlcDeviceToken
import com.teldatro.model.video.FR3Data
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.NotificationUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.water.WaterConfigUtils
import com.teldatro.widget.RemoteFloatView
import com.socks.library.KLog
import com.ulucu.play.UluListenerManager
import com.ulucu.play.UluPlayerView
import com.ulucu.play.listener.OnUluPlayListener
import com.ulucu.play.struct.UluCamera
import com.ulucu.play.support.DateUtils
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.EZPlayer

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A started service, not a bound one: onBind returns null, so all input arrives through start
 * intents and all output leaves through EventBus posts, toasts and the floating window.
 */
@Suppress("MemberVisibilityCanBePrivate")
class VideoPlayService : Service() {

    /**
     * Inflated once in initView and dropped in removeFloatView; every UI access uses ?., so calls
     * made after teardown do nothing.
     */
    private var binding: FloatingVideoLivingBinding? = null
    var mScale = 1.0f
    /**
     * Points collected by the LC live window's move callback during one gesture; onWindowActionUp
     * reads the last two X values and then clears both lists.
     */
    private val listX = mutableListOf<Float>()//存放手势动作坐标
    private val listY = mutableListOf<Float>()
    private var notificationUtils: NotificationUtils? = null

    /**
     * Intent extra keys and command values read by onStartCommand; EXTRA_PLAY_COMMAND selects one
     * of the five COMMAND_ values handled in doCommand.
     */
    companion object {
        const val COMMAND_QUICK_SHOT = "cmd_quick_shot"
        const val COMMAND_SHOW_RESTORE = "cmd_show_restore"
        const val COMMAND_LOADING = "cmd_loading"
        const val COMMAND_HIDE = "cmd_hide"
        const val COMMAND_SHOW = "cmd_show"
        const val EXTRA_PLAY_COMMAND = "float_video_command"
        const val EXTRA_SHOP_ID = "extra_shop_id"
        const val EXTRA_SHOP_NAME = "extra_shop_name"
        const val EXTRA_DATA = "extra_play_data"
        const val EXTRA_DATA2 = "extra_play_data2"
        const val EXTRA_TAG_DEVICE = "extra_device"
        const val EXTRA_SHARE_PLACE = "extra_share_place"
        const val EXTRA_IS_TEMP = "extra_is_temp"
        const val EXTRA_TAG_SELECT_TIME = "select_time"
        const val EXTRA_TAG_VIDEO_FLAG = "video_flag"// 1:回放，2：直播
        private const val TAG = "VideoPlayService"
        /**
         * Kept in the companion, so one floating view is shared across service instances and
         * reachable from isShowProgress; initView only builds it while null, and removeFloatView
         * resets it.
         */
        private var mFloatView: RemoteFloatView? = null

        /**
         * Shows or hides the whole floating view, not a single progress widget, and does nothing
         * while no floating view exists.
         */
        fun isShowProgress(show: Boolean) {
            if (show) {
                mFloatView?.visibility = View.VISIBLE
                KLog.d("Progress", "进度显示")
            } else {
                mFloatView?.visibility = View.GONE
                KLog.d("Progress", "进度隐藏")
            }
        }


    }

    var ezVideoWidth = 0
    var ezVideoHeight = 0
    /**
     * Set to 1 by playEzVideo once an EZ player has been started; it is written from the IO
     * coroutine, not the main thread.
     */
    var ezStatus = 0
    var playerState = 0
        private set
    /**
     * RVC settings for the device: taken from the start intent, then replaced by the server
     * response in getLCToken for LC devices. The EZ path reads ysMac and ysChannel, and the ULU
     * path reads deviceToken.
     */
    private var mVideoConfig: RvcVo? = null
    private var mEndTime: String? = null
    /**
     * Playback start as yyyy-MM-dd HH:mm:ss; each backend derives the end as 23:59:59 on that same
     * day.
     */
    private var mSelectTime: String? = null
    /**
     * Not carried over between commands: a start intent without the extra resets it to 2, live.
     */
    private var mVideoFlag = 2
    private var ulucUrl: String? = null
    private var cacheFR3Data: FR3Data? = null
    /**
     * Overwritten by every start intent with no fallback, so an intent without a command leaves it
     * null and doCommand does nothing.
     */
    private var cmd: String? = COMMAND_SHOW
    private var shopId: String? = null
    private var shopName: String? = null
    private var sharePlace = 2
    private var speed = 1
    private var isSaveTemp = false
    /**
     * Every LC playback event and swipe code goes through this; each call is skipped while it is
     * null.
     */
    private var mCallback: OnVideoViewPlayCallback? = null
    private var mEZPlayer: EZPlayer? = null
    /**
     * Guards mEZPlayer between the IO coroutine in playEzVideo and onDestroy, so the player is not
     * released on one thread while another creates or starts it.
     */
    private val ezLock = Any()
    private var mLcPlayer: LCOpenSDK_PlayRealWindow? = null
    private var mLcPlayerView: FrameLayout? = null
    private var mLcPlayBackPlayerView: FrameLayout? = null
    private var mLcPlayBackPlayer: LCOpenSDK_PlayBackWindow? = null
    private var mDeviceId: String? = null
    private var lcToken: String? = null
    /**
     * Read only in startPlayLC: 0 selects 1 and 5 for two of the real-time parameters, and any
     * other value selects 0 and 18. Nothing in this class changes it from 0.
     */
    private var mSlave: Int = 0  // 主子码流
    private var uluPlayerView: UluPlayerView? = null
    private var uluListener: OnUluPlayListener? = null

    /**
     * 三方标识
     */
    private var mThirdPartType = 0

    /**
     * Registers on EventBus before the first start command, then enters the foreground with
     * notification id 12. On Android O and later the channel has to exist before a channel
     * notification can be shown, so it is created first.
     */
    override fun onCreate() {
        super.onCreate()
        KLog.d(VideoPlayService.TAG, "VideoPlayService onCreate")
        notificationUtils = NotificationUtils(this)
        EventBus.getDefault().register(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            KLog.i(TAG, "startNotification#startForeground()")
            notificationUtils?.createNotificationChannel()
            startForeground(12, notificationUtils?.getChannelNotification("VideoPlayService", "VideoPlayService is running")?.build())
        } else {
            startForeground(12, notificationUtils?.getNotification_25("VideoPlayService", "VideoPlayService is running")?.build())
        }
    }

    /**
     * Same test as isULUPlayer, but evaluated from mThirdPartType on each read.
     */
    val isMinisoThirdPart: Boolean
        get() = 3 == mThirdPartType

    /**
     * Computed on each read, unlike isULUPlayer and isLCPlayer, which are cached in
     * onStartCommand.
     */
    val isEzOpenPart: Boolean
        get() = VideoViewUtils.isEZUIPlayerPart(mThirdPartType.toString())

    private var isULUPlayer: Boolean = false
    private var isLCPlayer: Boolean = false

    /**
     * Counts texture-view plays in playVideo, where it triggers showThumb on every third call.
     */
    var resetCount = 0

    private var mDeviceData: Device? = null
    private var coverImage: String? = null

    /**
     * Posted by COMMAND_SHOW_RESTORE and, 50 ms late, by COMMAND_SHOW; COMMAND_HIDE cancels it so
     * that a pending restore cannot reopen a window that was just hidden. It also ends the loading
     * spinner started by COMMAND_LOADING.
     */
    private val restoreWindowRunnable = Runnable {
        KLog.i(TAG, "restoreWindowRunnable~mFloatView:$mFloatView")
        mFloatView?.restoreWindow()
        binding?.videoLoading?.visibility = View.GONE
        binding?.videoLoading?.stopProgress()
    }

    /**
     * Shop, time, data and device extras fall back to their previous values when absent, so a
     * command-only intent reuses the last video. sharePlace and isSaveTemp keep old values only
     * when the intent itself is null, because getIntExtra and getBooleanExtra otherwise return
     * their defaults of 2 and false.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        KLog.i(TAG, "VideoPlayService onStartCommand(flag:$flags,startId:$startId)")
        cmd = intent?.getStringExtra(EXTRA_PLAY_COMMAND)
        shopId = intent?.getStringExtra(EXTRA_SHOP_ID) ?: shopId
        shopName = intent?.getStringExtra(EXTRA_SHOP_NAME) ?: shopName
        mVideoFlag = intent?.getIntExtra(EXTRA_TAG_VIDEO_FLAG, 2) ?: 2
        mSelectTime = intent?.getStringExtra(EXTRA_TAG_SELECT_TIME) ?: mSelectTime
        cacheFR3Data = intent?.getParcelableExtra(EXTRA_DATA) ?: cacheFR3Data
        mVideoConfig = intent?.getParcelableExtra(EXTRA_DATA2) ?: mVideoConfig
        mDeviceData = intent?.getParcelableExtra(EXTRA_TAG_DEVICE) ?: mDeviceData
        sharePlace = intent?.getIntExtra(EXTRA_SHARE_PLACE, 2) ?: sharePlace
        isSaveTemp = intent?.getBooleanExtra(EXTRA_IS_TEMP, false) ?: isSaveTemp
        // Picks the backend: 3 means ULU, and VideoViewUtils decides the EZ and LC sets.
        // thirdpartType must parse as an integer or parseInt throws here; with no device the type
        // is 0. The flags are fixed before initView and doCommand so that playVideo dispatches on
        // the current device.
        mThirdPartType = if (mDeviceData != null) {
            Integer.parseInt(mDeviceData?.thirdpartType ?: "0")
        } else {
            0
        }
        isULUPlayer = 3 == mThirdPartType
        isLCPlayer = VideoViewUtils.isLCUIPlayerPart(mThirdPartType.toString())
        coverImage = BitmapUtils.buildImageThumb(applicationContext, LoginUtils.getCachedUserId(), mDeviceData?.id ?: "-1")
        KLog.i(TAG, "device id:${mDeviceData?.id}")
        KLog.i(TAG, "shopName:$shopName,cmd:$cmd,cacheFR3Data ysMac:${cacheFR3Data?.ysMac},mVideoConfig~depId:${mVideoConfig?.depId},mThirdPartType:$mThirdPartType,isULUPlayer:$isULUPlayer")

        initView()
        doCommand()
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    /**
     * Stops each backend that may be active, then detaches the floating window. The EZ teardown
     * holds ezLock so it cannot interleave with a playEzVideo coroutine. removeFloatView clears
     * the companion view, so the next service instance builds a fresh one.
     */
    override fun onDestroy() {
        KLog.d(TAG, "VideoPlayService onDestroy")
        EventBus.getDefault().unregister(this)
        synchronized(ezLock) {
            mEZPlayer?.stopRealPlay()
            mEZPlayer?.stopPlayback()
            mEZPlayer?.release()
            mEZPlayer = null
        }
        mLcPlayer?.stopRtspReal(false)
        mLcPlayer?.uninitPlayWindow()
        mLcPlayer = null
        mLcPlayBackPlayer?.stopRecordStream(false)
        uluPlayerView?.stop()
        removeFloatView()
        super.onDestroy()
    }

    /**
     * Delivered on the main thread because it touches the window. The float is attached only while
     * the app is in the foreground and in portrait; background or landscape removes it from the
     * window without destroying it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppStatusChangeEvent?) {
        if (null == event) {
            return
        }

        if (event.isForeground && (event.orientation == Configuration.ORIENTATION_PORTRAIT)) {
            mFloatView?.addToWindow()
        } else {
            mFloatView?.removeFromWindow()
        }
    }


    /**
     * 初始化View
     */
    private fun initView() {
        // Runs on every start command. The binding and VideoServicePlayUtils are made only once,
        // using an inflater whose context carries the system language; later calls only replace
        // the two click listeners.
        KLog.i(TAG, "initView()~")
        if (binding == null) {
            binding = FloatingVideoLivingBinding.inflate(LayoutInflater.from(LocaleHelper.setLocale(getApplicationContext(), LanguageUtils.getSysLanguage(getApplicationContext()))))
            mVideoPlayUtils = VideoServicePlayUtils(getApplicationContext(), binding)
            addListener()
        }
        // Default geometry is 208 by 117 dp, 77.5 dp from the top, with the right edge on the
        // screen edge. For example, on a 1080 px wide screen at density 3 the width is 624 px and
        // left is 1080 - 624 = 456 px.
        val screenWidth = WindowUtil.getScreenWidth(AppDataAttach.getApplicationContext())
        val left = screenWidth - WindowUtil.dp2px(AppDataAttach.getApplicationContext(), 208f)
        val top = WindowUtil.dp2px(AppDataAttach.getApplicationContext(), 77.5f)
        val width = WindowUtil.dp2px(AppDataAttach.getApplicationContext(), 208f)
        val height = WindowUtil.dp2px(AppDataAttach.getApplicationContext(), 117f)

        // Built once, so the geometry above applies only at creation and later start commands do
        // not reposition the view.
        if (mFloatView == null) {
            mFloatView = RemoteFloatView(AppDataAttach.getApplicationContext(), left,
                    top, width, height, "COLOR", resources.getColor(R.color.transparent))
            mFloatView?.setDragEnable(true)
            mFloatView?.setDragWithNoTouch(false)
            mFloatView?.removeAllViews()
            mFloatView?.addView(binding?.root)
        }
        // Needs a numeric shopId: with none set the click does nothing, and a non-numeric one
        // makes parseInt throw.
        binding?.videoQuickCapture?.setOnClickListener { view ->
            KLog.i(TAG, "click quick shot shopID:$shopId" + " , shopName :$shopName")
            shopId?.let {
                quickShotWithAnim(Integer.parseInt(it), shopName)
            }
        }
        // Posts ACTION_ZOOM_OUT for subscribers and hides the float window; the service and its
        // player keep running.
        binding?.zoomBtn?.setOnClickListener { view ->
            EventBus.getDefault().post(VideoPlayServiceAction.ACTION_ZOOM_OUT)
            mFloatView?.hideWindow()
        }
    }

    private var mVideoPlayUtils: VideoServicePlayUtils? = null

    /**
     * 控制
     */
    private fun addListener() {
        // These callbacks only log; they change no playback or view state.
        mVideoPlayUtils?.setVideoViewCallback(object : OnVideoViewPlayCallback {
            override fun OnInitEzOpenSDK(ysAppKey: String?, token: String?) {
            }

            override fun OnInitLcOpenSDK(token: String?) {
            }

            override fun onPlaySuccess() {
                KLog.i(TAG, "onPlaySuccess()~ hide progress view!")
            }

            override fun onPlayFail(errorCode: Int, errorMsg: String?) {

                KLog.e(TAG, "onPlayFaile(errorCode:$errorCode,errorMsg:$errorMsg)")
            }

            override fun onPlayFinish() {
                KLog.i(TAG, "onPlayFinish()~hideOrShowPTZLandscape(false)")
            }

            override fun onInfo(what: Int, extra: Int) {
                KLog.i(TAG, "onInfo($what,$extra)~mVideoPlayStatus")
            }
        })

    }

    /**
     * 命令
     */
    private fun doCommand() {
        // Any cmd outside the five values, including null, is ignored.
        when (cmd) {
            COMMAND_QUICK_SHOT -> {
                val snapShotTime = System.currentTimeMillis()
                // A missing shopId passes -1, and a non-numeric one throws from parseInt.
                quickShot(sharePlace, shopId?.let { Integer.parseInt(it) }
                        ?: -1, isSaveTemp, snapShotTime)
            }
            COMMAND_SHOW_RESTORE -> {
                mFloatView?.post(restoreWindowRunnable)
            }
            COMMAND_LOADING -> {
                binding?.videoLoading?.visibility = View.VISIBLE
                binding?.videoLoading?.startProgress()
            }
            COMMAND_HIDE -> {
                mFloatView?.removeCallbacks(restoreWindowRunnable)
                mFloatView?.hideWindow()

            }
            COMMAND_SHOW -> {
                // If addToWindow reports true, the view is hidden at once, so it stays hidden
                // until restoreWindowRunnable runs 50 ms after playVideo starts playback.
                if (mFloatView?.addToWindow() == true) {
                    mFloatView?.hideWindow()
                }
                playVideo()
                mFloatView?.postDelayed(restoreWindowRunnable, 50)
            }
        }
    }

    /**
     * Covers the video for 1300 ms with the thumbnail that saveThumb stored for this user and
     * device. It returns silently when there is no device id or no readable file.
     */
    private fun showThumb() {
        KLog.i(TAG, "showThumb start~")
        if (mDeviceData?.id == null) {
            return
        }
        val imgPath: String = BitmapUtils.buildImageThumb(applicationContext, LoginUtils.getCachedUserId(), mDeviceData?.id!!)
        val bitmap = BitmapUtils.getLocalImage(imgPath) ?: return
        KLog.i(TAG, "封面图不为空，showThumb end~$imgPath")
        binding?.coverIv?.setImageBitmap(bitmap)
        binding?.coverIv?.visibility = View.VISIBLE
        binding?.coverIv?.postDelayed({ binding?.coverIv?.visibility = View.GONE }, 1300)
    }

    /**
     * Captures a frame on a plain new thread, writes it to the same path that showThumb reads,
     * then recycles the bitmap. A null device id throws from !!, the catch swallows it, and
     * nothing is written.
     */
    fun saveThumb() {
        KLog.i(TAG, "saveThumb start~")
        Thread {
            try {
                val bitmap: Bitmap? = getBitmap()
                if (bitmap != null) {
                    val imageName = BitmapUtils.buildImageThumb(applicationContext, LoginUtils.getCachedUserId(), mDeviceData?.id!!)
                    BitmapUtils.writeImage2SD(bitmap, imageName)
                    bitmap.recycle()
                    KLog.i(TAG, "saveThumb end~$imageName")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * 获取bitmap
     */
    private fun getBitmap(): Bitmap? {
        // Tries backends in the same priority as playVideo: EZ, then ULU, then LC, then the
        // texture view. EZ and LC return their capture directly, ULU reads its saved screenshot
        // back through revitionImageSize, and the texture path copies the current frame. Every
        // failure or exception yields null.
        var bitmap: Bitmap? = null
        try {
            if (isEzOpenPart) {
                return mEZPlayer?.capturePicture()
            } else if (isULUPlayer) {
                val dir = BitmapUtils.buildImagePath(1)
                if (uluPlayerView != null && uluPlayerView?.getScreenShot(dir, "悠络客 ulucu") == true) {
                    return BitmapUtils.revitionImageSize(dir)//拍照
                }
            } else if (isLCPlayer) {
                // The snapshot file sits in the app-private quick directory and is named by
                // appending the current time in ms to the directory path.
                val dir = applicationContext?.getDir("quick", Context.MODE_PRIVATE)?.absolutePath + java.lang.Long.valueOf(System.currentTimeMillis())
                // The playback window is used first; the live window is used only when no playback
                // window exists.
                val ret = mLcPlayBackPlayer?.snapShot(dir) ?: mLcPlayer?.snapShot(dir)
                if (java.lang.Boolean.TRUE == ret) {
                    return BitmapFactory.decodeFile(dir)
                }
            } else {
                KLog.i(TAG, " return bitmap mIjkVideoView :${binding?.playTextureView}")
                bitmap = binding?.playTextureView?.bitmap
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return bitmap
    }

    /**
     * Fetches the whole RVC config for the device and keeps it along with its lcToken. After 1000
     * ms it starts LC playback for flag 1, or live otherwise. A null response body starts nothing.
     */
    private fun getLCToken(deviceId: String?) {
        KLog.i(TAG, "getVideoConfig(deviceId: $deviceId)~")
        val params = OkHttpRequestParams()
        params.addBodyParameter("devicesId", deviceId)
        VideoApi.getInstance().getVideoRVCInfo(params, object : OnResponseCallback<RvcVo>() {
            override fun onSuccess(data: RvcVo?) {
                mVideoConfig = data
                super.onSuccess(data)
                if (data != null) {
                    KLog.i(TAG, "getLCToken()~")
                    lcToken = data.lcToken
                    mCallback?.OnInitLcOpenSDK(lcToken)
                    binding?.root?.postDelayed({
                        if (mVideoFlag == 1) {
                            // End of the selected day is the date part of mSelectTime plus
                            // 23:59:59. For example, a 14:30:00 selection plays until 23:59:59 the
                            // same day; with no selection mEndTime is null.
                            mEndTime = mSelectTime?.let { DateChangeUtils.getDate(DateChangeUtils.StringToDate(it, "yyyy-MM-dd HH:mm:ss")) + " 23:59:59" }
                            // A speed index of 0 becomes a rate of 2^0 = 1 inside lcStartBackPlay.
                            lcStartBackPlay(data, 0, mSelectTime, mEndTime)
                        } else {
                            startPlayLC(data)
                        }
                    }, 1000)
                }
            }
        })
    }

    /**
     * LC 直播播放
     */
    private fun startPlayLC(rvcVo: RvcVo?) {
        // The real-time window, its frame and its listeners are created once and reused; each
        // later call only restarts the stream with new parameters.
        if (mLcPlayer == null) {
            val applicationContext = applicationContext
            mLcPlayerView = applicationContext?.let { FrameLayout(it) }
            mLcPlayerView?.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding?.videoFrameLayout?.addView(mLcPlayerView)
            mLcPlayer = LCOpenSDK_PlayRealWindow()
            mLcPlayer!!.initPlayWindow(applicationContext, mLcPlayerView!!, 0, false)
            mLcPlayer?.setTouchListener(object : LCOpenSDK_TouchListener() {
                override fun onWindowMove(winId: Int, x: Float, y: Float) {
                    listX.add(x)
                    listY.add(y)
                }

                override fun onWindowDBClick(winId: Int, x: Float, y: Float) {
                }

                override fun onWindowLongPressBegin(winId: Int, type: Int, x: Float, y: Float) {
                }

                override fun onWindowLongPressEnd(winId: Int) {

                }

                // Direction comes from the last two move points only. For example, X going from
                // 100 to 120 gives +20 > 15 and event 44444; 120 to 100 gives -20 and 33333; a
                // change within ±15 sends nothing. Both lists are cleared for the next gesture
                // either way.
                override fun onWindowActionUp(winId: Int) {

                    // 按最后两次移动的横向差值判断滑动方向
                    if (listX.size >= 2) {
                        if (listX[listX.size - 1] - listX[listX.size - 2] > 15f) {
                            mCallback?.onEvent(44444)
                        } else if (listX[listX.size - 1] - listX[listX.size - 2] < -15f) {
                            mCallback?.onEvent(33333)
                        }
                    }
                    listX.clear()
                    listY.clear()
                }

                // Sends the same event code as the playback window's control click.
                override fun onControlClick(winId: Int, x: Float, y: Float) {
                    mCallback?.onEvent(9876653)
                }
            })
            val playRealListener: LCOpenSDK_PlayRealListener = object : LCOpenSDK_PlayRealListener() {
                override fun onPlayBegin(winId: Int, certifyUrl: String) {

                    super.onPlayBegin(winId, certifyUrl)
                    KLog.w(TAG, "onPlayBegan($winId)~")
                    mCallback?.onPlaySuccess()

                }

                override fun onPlayLoading(winId: Int) {
                    super.onPlayLoading(winId)

                }

                override fun onPlayFail(winId: Int, certifyUrl: String?, errMsg: String?, playID: Int) {
                    super.onPlayFail(winId, certifyUrl, errMsg, playID)
                    mCallback?.onPlayFail(playID, errMsg)
                }

                override fun onReceiveData(winId: Int, certifyUrl: String?, len: Int) {
                    super.onReceiveData(winId, certifyUrl, len)
                }
            }
            mLcPlayer?.setPlayRealListener(playRealListener)
        }
        KLog.i(TAG, "startPlayLC()~lcMac:${rvcVo?.lcMac},lcChannel:${rvcVo?.lcChannel}")
        // lcMac fills both device slots, a null channel becomes 0, and the two mSlave-dependent
        // slots get 1 and 5 while mSlave is 0.
        val realParam = LCOpenSDK_ParamReal(lcToken,
                rvcVo?.lcMac,
                rvcVo?.lcChannel ?: 0,
                rvcVo?.lcMac,
                "",
                if (mSlave == 0) 1 else 0,
                true, true,
                if (mSlave == 0) 5 else 18, "", false)
        // Any running stream is stopped before the new one is played, so repeated calls restart
        // the stream instead of adding another.
        mLcPlayer?.stopRtspReal(true)
        mLcPlayer?.playRtspReal(realParam)
    }

    /**
     * LC 录像回放
     */
    fun lcStartBackPlay(rvcVo: RvcVo?, currentSpeed: Int, startTime: String?, endTime: String?) {

        // Tears down the live window first, so switching to recorded video stops the real-time
        // stream before playback begins.
        if (mLcPlayer != null) {
            mLcPlayer?.stopRtspReal(false)
            mLcPlayer?.uninitPlayWindow()
            mLcPlayer = null
            mLcPlayerView = null
        }

        // The playback window, its frame and its listeners are created once; later calls reuse
        // them and only change the time range and speed.
        if (mLcPlayBackPlayer == null) {
            val applicationContext = applicationContext
            if (applicationContext != null) {
                mLcPlayBackPlayerView = FrameLayout(applicationContext)
                mLcPlayBackPlayerView!!.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                binding?.videoFrameLayout?.addView(mLcPlayBackPlayerView)
                mLcPlayBackPlayer = LCOpenSDK_PlayBackWindow()
                mLcPlayBackPlayer!!.initPlayWindow(applicationContext, mLcPlayBackPlayerView!!, 0, false)


            }
            mLcPlayBackPlayer?.setTouchListener(object : LCOpenSDK_TouchListener() {
                override fun onWindowMove(winId: Int, x: Float, y: Float) {
                }

                override fun onWindowDBClick(winId: Int, x: Float, y: Float) {
                }

                override fun onWindowLongPressBegin(winId: Int, type: Int, x: Float, y: Float) {
                }

                override fun onWindowLongPressEnd(winId: Int) {
                }

                override fun onWindowActionUp(winId: Int) {

                }

                override fun onControlClick(winId: Int, x: Float, y: Float) {
                    mCallback?.onEvent(9876653)
                }
            })
            mLcPlayBackPlayer?.setPlayBackListener(object : LCOpenSDK_PlayBackListener() {

                override fun onPlayTime(winId: Int, certifyUrl: String, playTime: Long) {
                    super.onPlayTime(winId, certifyUrl, playTime)
                }

                override fun onPlayFinished(winId: Int, certifyUrl: String) {
                    super.onPlayFinished(winId, certifyUrl)
                    KLog.i("lcPlayBackPlayer", "onPlayFinished")


                    mCallback?.onPlayFinish()
                }

                override fun onPlayBegin(winId: Int, certifyUrl: String) {
                    super.onPlayBegin(winId, certifyUrl)//播放开始
                    mCallback?.onEvent(9876651)
                    mCallback?.onPlaySuccess()
                    KLog.i("lcPlayBackPlayer", "onPlayBegin")

                }

                override fun onPlayLoading(winId: Int) {
                    super.onPlayLoading(winId)
                }

                // Always reports code 0 with the localized get_record_fail message instead of the
                // SDK's playID, and toasts it; event 9876651 is sent on both begin and fail.
                override fun onPlayFail(winId: Int, certifyUrl: String, errMas: String, playID: Int) {

                    applicationContext?.let { ToastUtil.showToast(it, it.getString(R.string.get_record_fail)) }
                    mCallback?.onEvent(9876651)
                    mCallback?.onPlayFail(0, applicationContext?.getString(R.string.get_record_fail))
                    KLog.i("lcPlayBackPlayer", "onPlayFail$certifyUrl  $errMas")
                }

                override fun onReceiveData(winId: Int, certifyUrl: String?, len: Int) {
                    super.onReceiveData(winId, certifyUrl, len)
                    KLog.i("lcPlayBackPlayer", "onReceiveData")
                }

                override fun onStreamLogInfo(winId: Int, certifyUrl: String?, logMessage: String?) {
                    super.onStreamLogInfo(winId, certifyUrl, logMessage)
                    KLog.i("lcPlayBackPlayer", "onStreamLogInfo$logMessage")
                }

                override fun onConnectInfoConfig(winId: Int, playUrl: String, connectId: String, localIp: String, localRtpPort: Int, localRtcpPort: Int) {
                    super.onConnectInfoConfig(winId, playUrl, connectId, localIp, localRtpPort, localRtcpPort)
                    KLog.i("lcPlayBackPlayer", "onConnectInfoConfig")
                }

                override fun onStreamCallback(winId: Int, certifyUrl: String, data: ByteArray, len: Int) {
                    super.onStreamCallback(winId, certifyUrl, data, len)
                    KLog.i("lcPlayBackPlayer", "onStreamCallback")
                }

                override fun onRecordStop(winId: Int, certifyUrl: String?, reason: Int) {
                    super.onRecordStop(winId, certifyUrl, reason)
                    KLog.i("lcPlayBackPlayer", "onRecordStop")
                }

                override fun onResolutionChanged(winId: Int, with: Int, height: Int) {
                    super.onResolutionChanged(winId, with, height)
                    KLog.i("lcPlayBackPlayer", "onResolutionChanged")
                }

                override fun onProgressStatus(winId: Int, certifyUrl: String?, progress: String?) {
                    super.onProgressStatus(winId, certifyUrl, progress)
                    KLog.i("lcPlayBackPlayer", "onProgressStatus")
                }
            })

        }
        // Stops the current record stream before the new time range starts.
        mLcPlayBackPlayer?.stopRecordStream(true)

        // lcToken, rvcVo and lcMac must be non-null here or !! throws. Start and end strings are
        // converted by TimeUtil.parseMills, and a null channel becomes 0.
        val deviceRecord = LCOpenSDK_ParamDeviceRecord(lcToken!!, rvcVo?.lcMac!!, rvcVo!!.lcChannel ?: 0, rvcVo.lcMac!!, "",
                "", TimeUtil.parseMills(startTime), TimeUtil.parseMills(endTime), 0,
                0, true, "", false, true)
        KLog.i("lcPlayBackPlayer", "channel:${rvcVo.lcChannel}____________$deviceRecord")
        mLcPlayBackPlayer?.playRecordStream(deviceRecord)
        // currentSpeed is an exponent: 0 plays at 1x, 1 at 2x, and -1 at 0.5x.
        mLcPlayBackPlayer?.setPlaySpeed(Math.pow(2.0, currentSpeed.toDouble()).toFloat())
        mCallback?.onEvent(9876652)
    }


    /**
     * 快拍
     *
     * @param snapShotTime 快拍视频时间
     */
    fun quickShot(sharePlace: Int, shopId: Int = 0, isSaveTemDb: Boolean = false, snapShotTime: Long? = null) {
        // Saves a watermarked frame and announces its path. It gives up with a toast when external
        // storage is not mounted, because every target path lives there.
        KLog.i(TAG, " quickShot (sharePlace:$sharePlace, shopId:$shopId" + " ,snapShotTime:" + snapShotTime + ")~")
        if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) {
            ToastUtil.showToast(getApplicationContext(), R.string.SDcard_does_not_exist)
            return
        }

        // Capture, watermark and write run on the IO scheduler, and the path is delivered on the
        // main thread. If getBitmap returns null nothing is emitted, so neither event nor toast
        // follows. An exception emits an empty path, which ends in the failure toast.
        Flowable.create(FlowableOnSubscribe<String> { e ->
            var imageName = ""
            try {
                val bitmap = getBitmap()
                if (bitmap != null) {
                    val config = WaterConfigUtils.getConfigWaterMark(applicationContext, shopName)
                    val newMark = config?.createWatermarkNew(getApplicationContext(), bitmap)
                    // With no watermark config or result the name is empty, which the subscriber
                    // treats as failure. With isSaveTemDb the file goes under
                    // CRUISE_REMOTE_VIDEO/groupId/userId/shopId/image_<ms>.jpg and that directory
                    // is created first; otherwise BitmapUtils picks the path.
                    imageName = if (null != newMark) {
                        if (isSaveTemDb) {
                            val tempPath = Constants.Path.CRUISE_REMOTE_VIDEO + LoginUtils.getCachedUser()?.groupId + "/" + LoginUtils.getCachedUser()?.id + "/" + shopId + "/image_" + System.currentTimeMillis() + ".jpg"
                            BitmapUtils.setDirs(Constants.Path.CRUISE_REMOTE_VIDEO + LoginUtils.getCachedUser()?.groupId + "/" + LoginUtils.getCachedUser()?.id + "/" + shopId + "/")
                            tempPath
                        } else {
                            BitmapUtils.buildImagePath(1)
                        }
                    } else {
                        ""
                    }
                    BitmapUtils.writeImage2SD(newMark, imageName)
                    newMark?.recycle()

                    KLog.i(TAG, "quick shot dir $imageName")
                    if (null != imageName) {
                        e.onNext(imageName)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                e.onNext("")
            }

        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // A blank path shows fail_snapshot; otherwise a QuickShotObj carrying
                    // ACTION_SHOT_PHOTO and the current time is posted for subscribers.
                    KLog.i(TAG, "quick shot,snapShotTime:$snapShotTime, dir $it")
                    if (!StringUtils.isBlank(it)) {
                        EventBus.getDefault().post(QuickShotObj(shopId, shopName, sharePlace, System.currentTimeMillis(), it, VideoPlayServiceAction.ACTION_SHOT_PHOTO))
                    } else {
                        CommonUtils.showToast(getApplicationContext(), getString(R.string.fail_snapshot))
                    }
                }
    }

    /**
     * 缩略图点击拍照
     */
    private fun quickShotWithAnim(shopId: Int, shopName: String?, sharePlace: Int = 2) {
        // Runs on the main thread from the capture button. Unlike quickShot, it watermarks only
        // when the company water state is non-empty, always saves under the per-shop
        // CRUISE_REMOTE_VIDEO folder, and shows the image for 500 ms in screenQuickView, sized to
        // the texture view. The media scan and preview run even when no bitmap was written.
        KLog.i(TAG, "quickShotWithAnim($shopId , $shopName , $sharePlace )~")
        var bitmap = getBitmap()
        if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(false, getApplicationContext()))) {
            val config = WaterConfigUtils.getConfigWaterMark(applicationContext, shopName)
            bitmap = if (bitmap != null) config?.createWatermarkNew(getApplicationContext(), bitmap) else null
        }
        val imageName = Constants.Path.CRUISE_REMOTE_VIDEO + LoginUtils.getCachedUser()?.groupId + "/" + (LoginUtils.getCachedUser()?.id) + "/" + shopId + "/image_" + System.currentTimeMillis() + ".jpg"
        if (bitmap != null) {
            BitmapUtils.writeImage2SD(bitmap, imageName)
        }

        CameraUtils.updateMedia(getApplicationContext(), imageName)
        binding?.screenQuickView?.visibility = View.VISIBLE
        val snapShotTime = System.currentTimeMillis()
        binding?.screenQuickView?.setPath(imageName, binding?.playTextureView?.width
                ?: 0, binding?.playTextureView?.height ?: 0, false, sharePlace, snapShotTime)
        binding?.screenQuickView?.postDelayed({ binding?.screenQuickView?.visibility = View.GONE }, 500)
    }

    private fun addUlucView() {
        // Builds a new ULU view that fills the frame, initializes the listener manager, and makes
        // the view the frame's only child; clearing videoFrameLayout also drops any LC frames
        // added earlier.
        KLog.i(TAG, "addUluPlayerView()~")
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
        uluPlayerView = UluPlayerView(applicationContext)
        uluPlayerView!!.layoutParams = params
        UluListenerManager.getInstance().init(getApplicationContext())
        if (uluPlayerView != null) {
            if (uluPlayerView!!.parent != null) {
                (uluPlayerView!!.parent as FrameLayout).removeAllViews()
            }
            binding?.videoFrameLayout?.removeAllViews()
            binding?.videoFrameLayout?.addView(uluPlayerView)
        }
    }

    private fun playVideo() {
        // Backend priority: ULU first, then EZ, then LC, otherwise the texture view fed by the
        // shared MediaPlayerTool.
        KLog.i(TAG, "playVideo()~change float view~！")
        if (isULUPlayer) {
            playUlucVideo()
        } else if (isEzOpenPart) {
            playEzVideo()
        } else if (isLCPlayer) {
            playLcVideo()
        } else {
            KLog.i(TAG, "MediaPlayerTool setPlayTextureView()~")
            // Post-increment: the calls that see 0 and 1 do nothing, and the third sees 2, resets
            // the counter to 0 and shows the cached thumbnail, so every third texture-view play
            // shows it.
            if (resetCount++ > 1) {
                resetCount = 0
                showThumb()
            }

            // Hands this service's reset texture view and its surface to the shared
            // MediaPlayerTool.
            binding?.playTextureView?.resetTextureView()
            MediaPlayerTool.getInstance()?.setPlayTextureView(binding?.playTextureView)
            MediaPlayerTool.getInstance()?.setSurfaceTexture(binding?.playTextureView?.surfaceTexture, false)
        }
    }

    private fun playLcVideo() {
        // Switches to the frame layout and fetches the config; playback starts later, from
        // getLCToken's success callback.
        KLog.i(TAG, "playLcVideo()~")
        binding?.videoFrameLayout?.visibility = View.VISIBLE
        binding?.playTextureView?.visibility = View.GONE
        mDeviceId = mDeviceData?.id
        getLCToken(mDeviceId)
    }

    /**
     * Player work runs on an IO coroutine under ezLock. Any previous player is stopped and
     * released before a fresh one is created for ysMac and ysChannel, which defaults to 1 and must
     * be numeric.
     */
    private fun playEzVideo() {
        KLog.i(TAG, "playEzVideo#萤石播放器：" + mThirdPartType + " , channelNo:" + mVideoConfig?.ysChannel)

        binding?.playTextureView?.visibility = View.VISIBLE
        binding?.videoFrameLayout?.visibility = View.GONE
        val quality = 0
        GlobalScope.launch(Dispatchers.IO) {
            synchronized(ezLock) {
            if (mEZPlayer != null) {
                mEZPlayer?.stopRealPlay()
                mEZPlayer?.stopPlayback()
                mEZPlayer?.release()
                mEZPlayer = null
            }

            if (mEZPlayer == null) {
                mEZPlayer = EZOpenSDK.getInstance().createPlayer(mVideoConfig?.ysMac, Integer.parseInt(mVideoConfig?.ysChannel ?: "1"))
            }
            mEZPlayer?.setHandler(null)
            mEZPlayer?.setSurfaceEx(binding?.playTextureView?.surfaceTexture)
            mEZPlayer?.openSound()
            ezStatus = 1
            // Plays recorded video when the flag is 1 and a time is set, from mSelectTime to
            // 23:59:59 that day; otherwise it plays live.
            if (mVideoFlag == 1 && mSelectTime != null) {
                val date = DateChangeUtils.StringToDate(mSelectTime, "yyyy-MM-dd HH:mm:ss")
                val mCalendarStart = Calendar.getInstance()
                val mCalendarEnd = Calendar.getInstance()
                mCalendarStart.time = DateChangeUtils.StringToDate(mSelectTime, "yyyy-MM-dd HH:mm:ss")
                val endSTime = DateChangeUtils.getDate(date) + " 23:59:59"
                mCalendarEnd.time = DateChangeUtils.StringToDate(endSTime, "yyyy-MM-dd HH:mm:ss")
                KLog.i(TAG, "开始EZopen回放mEZPlayer?.startPlayback( " + mCalendarStart.time + " ~ " + mCalendarEnd.time + ")," + mSelectTime + " ~ " + endSTime)
                mEZPlayer?.startPlayback(mCalendarStart, mCalendarEnd)
            } else {
                mEZPlayer?.startRealPlay()
            }
            KLog.i(TAG, "GlobalScope#IO set video quality:$quality（清晰度 0-流畅 1-均衡 2-高品质）")
            // Requests quality 0. Failures are caught so that they do not end the coroutine after
            // playback has already started.
            try {
                EZOpenSDK.getInstance().setVideoLevel(mVideoConfig?.ysMac, mVideoConfig?.ysChannel?.toInt()
                        ?: 1, quality)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            }
        }

    }

    /**
     * The ULU view is added once, but initPlayer runs on every play, with a camera built from
     * deviceToken for the current flag at resolution 0. Recorded playback seeks to mSelectTime
     * converted to ms; live playback calls play().
     */
    private fun playUlucVideo() {
        KLog.i(TAG, "playUlucVideo()~")

        if (uluPlayerView == null) {
            addUlucView()
        }
        binding?.videoFrameLayout?.visibility = View.VISIBLE
        binding?.playTextureView?.visibility = View.GONE
        uluPlayerView?.initPlayer(getUlcDevice(mVideoConfig?.deviceToken, mVideoFlag, 0))
        uluPlayerView?.setOnUluPlayListener(uluListener)
        if (mVideoFlag == 1 && mSelectTime != null) {
            val mixTime = DateChangeUtils.formatDateToMllionSeconds(mSelectTime)
            val calendar = DateUtils.getCalendarByMillisecond(mixTime)
            uluPlayerView?.seekToDate(calendar, 0)
        } else {
            uluPlayerView?.play()
        }


    }

    /**
     * Flag 1 uses the playback device and channel with level 0, and flag 2 uses the live device
     * with a level from the rate list, defaulting to 700. Any other flag, a null token or a parse
     * failure returns the camera as far as it was filled.
     */
    private fun getUlcDevice(ulcDeviceToken: UlcDeviceToken?, videoFalg: Int, resolution: Int): UluCamera {
        KLog.e(TAG, "getUlcDevice(UlcDeviceToken:$ulcDeviceToken , videoFalg: $videoFalg" + " resolution:" + resolution + ")")
        val camera = UluCamera()
        if (ulcDeviceToken != null) {
            when (videoFalg) {
                1 -> try {
                    val playback = ulcDeviceToken.playback
                    camera.setCamera(playback?.deviceId, Integer.parseInt(playback?.channelId ?: "0"), 0)
                    camera.token = playback?.deviceToken
                    return camera
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                2 -> try {
                    val live = ulcDeviceToken.live
                    var level = 700
                    try {
                        val rate = live?.rate
                        if (!ListUtils.isEmpty(rate)) {
                            // Resolution 1 or 2 takes rate[1] when present, otherwise rate[0]. For
                            // example, rates 500 and 1200 give 1200 for resolution 1 and 500 for
                            // resolution 0, which is what playUlucVideo passes. A non-numeric
                            // entry leaves 700 through the inner catch.
                            if ((resolution == 1 || resolution == 2) && (rate?.size ?: 0) > 1) {
                                rate?.get(1)?.let { level = Integer.parseInt(it) }
                            } else {
                                rate?.get(0)?.let { level = Integer.parseInt(it) }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    camera.setCamera(live?.deviceId, Integer.parseInt(live?.channelId ?: "0"), level)
                    camera.token = live?.deviceToken
                    return camera
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        return camera
    }

    /**
     * 移除浮动视图
     */
    private fun removeFloatView() {
        // Detaches the view from the window before dropping the companion reference. Nulling
        // binding makes the next initView inflate a new layout and rebuild the floating view.
        KLog.i(TAG, "removeFloatView()~")
        mFloatView?.removeFromWindow()
        mFloatView?.removeAllViews()
        mFloatView = null
        binding = null
    }
}
