/*
 * A FrameLayout that hosts four video engines (the ijk player, the EZ player on a TextureView, the
 * Ulu player view, and LC live and playback windows) and sends play, stop, audio, talk, snapshot,
 * record and zoom calls to whichever engine the current third-party type selects. Playback begins
 * in startPlay. It stores the device, stream and time values, then either fetches device config or
 * an access token over the network or goes straight to startPlay2, which shows the chosen engine's
 * view and hides the others. Engine events become OnVideoViewPlayCallback calls. A
 * viewing-duration controller, started when play succeeds, stops the stream and shows an overlay
 * that can rerun the last startPlay. Most routing reads mThirdPartType, mVideoFlag (2 live, 1
 * playback) and mSlave as startPlay left them, so stop, record and audio calls act on the engine
 * of the most recent start.
 */
package com.dallalix.lib_video.widget

import com.lorreno.opensdk.listener.LCOpenSDK_TalkerListener
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.fastjson.JSONObject
import com.oblaria.lib_video.R
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.utils.ListUtils
import com.dallalix.lib_video.callback.OnVideoViewPlayCallback
import com.dallalix.lib_video.listener.IScaleInterface
import com.dallalix.lib_video.listener.ScaleFactor
import com.dallalix.lib_video.utils.AutoThreadSubmitPlayerEnd
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.utils.VideoViewingDurationController
import com.lorreno.opensdk.base.LCOpenSDK_TouchListener
import com.lorreno.opensdk.media.LCOpenSDK_ParamDeviceRecord
import com.lorreno.opensdk.media.LCOpenSDK_ParamReal
import com.lorreno.opensdk.media.LCOpenSDK_ParamTalk
import com.lorreno.opensdk.media.LCOpenSDK_Talk
import com.lorreno.opensdk.media.PTZControllerInfo
import com.lorreno.opensdk.media.cloud.listener.LCOpenSDK_PlayBackListener
import com.lorreno.opensdk.media.playback.LCOpenSDK_PlayBackWindow
import com.lorreno.opensdk.media.realtime.LCOpenSDK_PlayRealWindow
import com.lorreno.opensdk.media.realtime.listener.LCOpenSDK_PlayRealListener
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.video.VideoApi
import com.teldatro.common.Constants
import com.teldatro.model.ungroup.UlcDeviceToken
import com.teldatro.model.video.FR3Data
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.HttpProxyCacheUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import com.ulucu.play.UluListenerManager
import com.ulucu.play.UluPlayerView
import com.ulucu.play.listener.OnUluPlayListener
import com.ulucu.play.struct.UluCamera
import com.ulucu.play.support.DateUtils
import com.videogo.errorlayer.ErrorInfo
import com.videogo.exception.BaseException
import com.videogo.openapi.EZConstants
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.EZPlayer
import com.videogo.widget.CustomRect

import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import tv.danmaku.ijk.media.ijkplayerview.utils.Settings
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * setTransform is the IScaleInterface override that applies pinch zoom. The SurfaceHolder.Callback
 * methods forward a holder's lifecycle to the EZ player.
 */
class FlutterVideoPlayView : FrameLayout, IScaleInterface, SurfaceHolder.Callback {

    /**
    悠络客播放器
     */
    private var isULUPlayer = false;
    /**
    乐橙sdk播放器
     */
    private var isLCPlayer = false;

    /**
     * Receives every outcome this view reports: success, failure, finish, SDK-init requests, and
     * numeric onEvent codes from the LC touch and playback listeners. onDestroy sets it to null
     * first, so teardown emits nothing.
     */
    internal var mCallback: OnVideoViewPlayCallback? = null

    /**
     * 萤石云播放器状态
     */
    var ezStatus: Int = 0;

    /**
     * 萤石云播放器视频高度
     */
    var ezVideoHeight: Int = 0;

    /**
     * 萤石云播放器视频宽度
     */
    var ezVideoWidth: Int = 0;

    // 萤石云播放器
    private var mEZPlayer: EZPlayer? = null

    // 视频下发的参数配置
    private var mVideoConfig: RvcVo? = null

    // 乐橙实时播放器
    private var mLcPlayer: LCOpenSDK_PlayRealWindow? = null
    /**
     * Container the LC live window is initialised into. startPlayLC creates it together with
     * mLcPlayer, and it is set back to null when lcStartBackPlay tears the live window down.
     */
    private var mLcPlayerView: FrameLayout? = null

    // 乐橙回放播放器
    private var mLcPlayBackPlayer: LCOpenSDK_PlayBackWindow? = null
    /**
     * Container for the LC playback window, created together with mLcPlayBackPlayer in
     * lcStartBackPlay.
     */
    private var mLcPlayBackPlayerView: FrameLayout? = null

    /**
     * An index into speedArray, not a multiplier. lcStartBackPlay stores it and the playback
     * onPlayBegin handler maps it, so 0 plays at 1x and 3 plays at 8x.
     */
    private var mLcCurrentSpeed: Int = 0;


    // 乐橙 token
    private var lcToken: String? = null


    /**
     * 当前 SurfaceHolder
     */
    private var mRealPlaySh: SurfaceHolder? = null

    // 设备id，结束时间，选择时间
    private var mDeviceId: String? = null
    /**
     * Optional playback end as a 'yyyy-MM-dd HH:mm:ss' string, set only by the eleven-argument
     * startPlay. When it is null or empty, EZ playback ends at 23:59:59 of the start day. LC
     * playback passes it to TimeUtil.parseMills.
     */
    private var mEndTime:String ? = null
    private var mSelectTime:String ? = null
    // 主子码流，0为主码流，非0为子码流
    private var mSlave = 0;

    // 2 直播，1 回放
    private var mVideoFlag: Int = 2;
    /**
     * Last value given to setPlaySpeed; only the EZ branch there acts on the speed.
     */
    private var speed: Int = 1
    private var mUluPlayerView: UluPlayerView? = null
    /**
     * Coarse lifecycle marker: startPlay2 sets it to 1 and stopPlay sets it to 5. When startPlay
     * finds 1 or 2, it calls stopPlay first so the running stream ends before a new one starts.
     */
    var playerState = 0
        private set
    /**
     * Kept so that each startPlay2 on the Ulu path can register the caller's listener on the Ulu
     * view, whether that view is new or reused.
     */
    private var uluListener: OnUluPlayListener? = null

    /**
     * Debug timing label created only by addDebugView. The ijk onInfo handler writes the
     * render-start delay into it when it exists.
     */
    private var mTestVideoTimeTv: TextView? = null
    // 请求超时时间
    internal var mTimeOut = 30 * 1000
    /**
     * elapsedRealtime stamp taken when startPlay2 hands a URL to ijk. onInfo subtracts it at the
     * first rendered frame, e.g. a stamp of 10000 and a render at 10850 gives 850 ms.
     */
    private var mLastTime: Long = 0
    /**
     * Ulu stream URL kept across the asynchronous getVideoConfig request, so its success handler
     * can still pass it to startPlay2.
     */
    private var ulucUrl: String? = null

    // third party type 播放器类型
    internal var mThirdPartType = 0
    /**
     * TextureView the EZ player renders into. addEZView creates it on the first EZ start; after
     * that it is only shown or hidden.
     */
    private var mGLTextureView: TextureView? = null

    // mIjkVideoView for  udp ,rtsp, mp4
    private var mIjkVideoView: IjkPlayView? = null
    /**
     * Codec hint for rtsp/udp streams, passed to the ijk view by setH265 just before setVideoURI.
     * The mp4 branch does not use it.
     */
    internal var isH265 = false // 是否为H265
    /**
     * Image view added before the ijk view, so it sits beneath it. refreshIjkTrenderView puts the
     * captured frame here while the next ijk stream loads.
     */
    private var mBackgroudIjk: ImageView? = null
    /**
     * Remembered zero-delay choice; onPrepared reapplies it so it also holds for each newly
     * prepared stream.
     */
    private var isZeroDelayOpen = false  // zero delay play view

    // 乐橙回放倍速
    private val speedArray = floatArrayOf(1f, 2f, 4f, 8f, 16f, 32f)


    // 观看时长超时处理
    private val viewingDurationController by lazy {
        // Built on first use. The limit in minutes comes from CompanyConfigUtils through a
        // provider lambda rather than a fixed value. When the limit is reached, the stream is
        // stopped with the current mVideoFlag before the limit overlay is shown.
        VideoViewingDurationController(
            durationMinutesProvider = { CompanyConfigUtils.getSingleScreenViewingDuration(context) },
            onDurationReached = {
                KLog.i("VideoPlayView", "single-screen viewing duration reached, deviceId:$mDeviceId")
                stopPlay(mVideoFlag)
                showViewingDurationLimit()
            }
        )
    }
    /**
     * Full-size overlay added in initView after the ijk view, so it draws above that view.
     * startPlay hides it; showViewingDurationLimit shows it with the replay action.
     */
    private val viewingDurationOverlay by lazy {
        VideoViewingLimitOverlay(context)
    }
    /**
     * Closure that reruns the most recent ten-argument startPlay with the same arguments. Every
     * such call rebuilds it, and the overlay invokes it through showViewingDurationLimit.
     */
    private var replayViewingDurationAction: (() -> Unit)? = null

    // 缩放信息
    var mScale = 1.0f

    // 乐橙手势滑动坐标
    private val listX: MutableList<Float> = ArrayList()
    /**
     * Together with listX, collects the positions from LC onWindowMove during one drag.
     * onWindowActionUp reads the last two X values to detect a horizontal swipe, then clears both
     * lists.
     */
    private val listY: MutableList<Float> = ArrayList()

    // 萤石播放器消息回调
    private val mHandler: Handler = object : Handler() {
        // Messages arrive from the EZ player, which startPlay2 gives this handler. Handler() binds
        // to the looper of the thread that builds the view, so these cases run there and not on
        // SDK threads.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                134 -> {
                    // 视频尺寸变化，格式为 "宽:高"
                    try {
                        // The size payload is 'width:height', e.g. '1920:1080' sets ezVideoWidth
                        // 1920 and ezVideoHeight 1080. A missing part or a non-number throws; the
                        // error is only printed and the earlier sizes stay.
                        val ss = (msg.obj as String).split(":".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        ezVideoWidth = ss[0].toInt()
                        ezVideoHeight = ss[1].toInt()
                        KLog.d(TAG, "mVideoWidth->$ezVideoWidth,mVideoHeight->$ezVideoHeight")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // 201 is reported as onPlayFinish. 103 and 206 become onPlayFail with the
                // ErrorInfo code and description taken from obj. Any other what value is ignored.
                201 -> mCallback?.onPlayFinish()
                103, 206 -> mCallback?.onPlayFail(
                    (msg.obj as ErrorInfo).errorCode,
                    (msg.obj as ErrorInfo).description
                )
                // 102 and 205 count as a successful start: the viewing timer starts, the caller is
                // told, ezStatus moves from 1 to 3 and sound is turned on.
                102, 205 -> {
                    startThirdPartyViewingDuration()
                    mCallback?.onPlaySuccess()
                    ezStatus = 3
                    mEZPlayer?.openSound()
                }
            }
        }
    }


    /**
     * Exposes mFR3Data, whose sessionId stopPlayback submits and then clears.
     */
    val videoData: FR3Data?
        get() = mFR3Data


    /**
     * All three constructors go through initView, so the ijk view and the overlay exist however
     * the view is created.
     */
    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    /**
     * Does nothing in the layout editor preview. Otherwise it builds only the ijk view and the
     * overlay; the EZ, Ulu and LC views are added later, on first use.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        if (isInEditMode()) {
            return
        }
        addIjkVideoView()
        addView(viewingDurationOverlay, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))
    }

    /**
     * add view ,only for test
     */
    private fun addDebugView() {
        // Adds a red 14sp label at the top-end corner, 15 px from the top and end edges, for the
        // ijk load time that onInfo writes.
        KLog.i(TAG, "addDebugView()~")
        mTestVideoTimeTv = TextView(getContext())
        mTestVideoTimeTv!!.setTextColor(
            getResources().getColor(
                R.color.red
            )
        )
        mTestVideoTimeTv?.setTextSize(14f)
        mTestVideoTimeTv?.setGravity(Gravity.CENTER)
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.END
        )
        layoutParams.setMargins(0, 15, 15, 0)
        addView(mTestVideoTimeTv, layoutParams)
    }

    // Surface callbacks
    override fun surfaceCreated(holder: SurfaceHolder) {
        // Gives the current holder to the EZ player if one exists, and records it in mRealPlaySh.
        mEZPlayer?.setSurfaceHold(holder)
        mRealPlaySh = holder

    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        mEZPlayer?.setSurfaceHold(holder)
        mRealPlaySh = holder
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Detaching the holder from the EZ player when the surface is destroyed keeps the player
        // from drawing into a released surface.
        mEZPlayer?.setSurfaceHold(null)
        mRealPlaySh = null
    }

    /**
     * 添加萤石云播放视图
     */
    private fun addEZView() {
        // Builds the EZ TextureView once, hidden at first. SDK logging is switched off and P2P
        // stream fetching switched on before any player exists. If EZOpenSDK has no instance, it
        // returns early and mGLTextureView stays null.
        KLog.i(TAG, "addEZView() ~my id:$id")
        if (null == EZOpenSDK.getInstance()) {
            return
        }
        var params = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER
        )
        EZOpenSDK.showSDKLog(false)// 关闭SDK日志
        EZOpenSDK.enableP2P(true)// 支持P2P取流

        // 使用TextureView播放
        mGLTextureView = TextureView(getContext())
        mGLTextureView!!.setLayoutParams(params)
        this.addView(mGLTextureView)
        mGLTextureView?.setVisibility(View.GONE)
        // The surface may become available before or after the player exists. This listener hands
        // it over when it appears, and startPlay2 hands it over when it already exists. SDK errors
        // on either handover are swallowed.
        mGLTextureView?.setSurfaceTextureListener(object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                try {
                    mEZPlayer?.setSurfaceEx(surface)
                } catch (throwable: Throwable) {
                }
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                try {
                    mEZPlayer?.setSurfaceEx(null)
                } catch (throwable: Throwable) {
                }
                // Returning true lets the TextureView release its SurfaceTexture once the player
                // has been detached.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        })

    }


    /**
     * 悠络客
     */
    private fun addUluView() {
        // Adds the Ulu view at full size and initialises the Ulu listener manager with the app's
        // base path. startPlay2 calls it only while no Ulu view exists.
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
        mUluPlayerView = UluPlayerView(
            context
        )
        mUluPlayerView!!.setLayoutParams(params)
        this.addView(mUluPlayerView)
        KLog.i(TAG, "addUluView()#new uluc path: " + Constants.Path.BASE_PATH)
        UluListenerManager.getInstance()
            .initNew(context, Constants.Path.BASE_PATH, "")
    }

    fun setUserAgent(versionName: String?) {
        //设置user-agent
        KLog.i(TAG, "versionName:$versionName")
        // Only the text before the first underscore is kept: '5.51.01_test' becomes
        // 'Android_Station_V5.51.01', and '5.51.01' passes through unchanged. A null name gives
        // 'Android_Station_Vnull'.
        var version = versionName

        if (version != null && version.contains("_")) {
            val lastIndex = version.indexOf("_")
            version = version.substring(0, lastIndex)

            KLog.i(TAG, "set video user-agent:Android_Station_V$version")
            mIjkVideoView?.setUserAgentStr("Android_Station_V$version")
        } else {
            mIjkVideoView?.setUserAgentStr("Android_Station_V$versionName")
        }
    }


    /**
     * 视频播放器(ijk)
     */
    private fun addIjkVideoView() {
        // Loads the ijk native libraries before any player is created, then builds the ijk view
        // with a default user agent and aspect setting 3, and places the background image view
        // beneath it.
        KLog.i(TAG, " addIjkVideoView()#new instance mIjkVideoView context " + getContext())
        IjkMediaPlayer.loadLibrariesOnce(null)
        IjkMediaPlayer.native_profileBegin("libijkplayer.so")
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
        Settings(getContext()).getEnableTextureView()
        mIjkVideoView = IjkPlayView(getContext())
        // The ijk path reports its duration limit through this listener, which only shows the
        // overlay. Nothing in this file starts the shared viewingDurationController for ijk
        // streams.
        mIjkVideoView!!.setOnViewingDurationReachedListener {
            showViewingDurationLimit()
        }

        mIjkVideoView?.setLayoutParams(params)
        // Default user agent until the caller passes the real app version to setUserAgent.
        setUserAgent("5.51.01")

        mIjkVideoView?.setAspectRatio(3)
        mIjkVideoView?.setLogLevel(IjkMediaPlayer.IJK_LOG_INFO)
        mBackgroudIjk = ImageView(getContext())
        mBackgroudIjk!!.setLayoutParams(params)
        addView(mBackgroudIjk)
        mBackgroudIjk?.setVisibility(View.INVISIBLE)
        addView(mIjkVideoView)
        mIjkVideoView?.setOnInfoListener { mp, what, extra ->
            KLog.e(
                TAG,
                "onInfo#position: " + mp.currentPosition + " what: " + what + " extra: " + extra
            )
            // The first rendered frame counts as play success for ijk; other info codes are only
            // logged. Returning false leaves the player's default handling in place.
            if (IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
                val lastTime = SystemClock.elapsedRealtime() - mLastTime
                KLog.i(
                    "poe", "加载视频prepare耗时#=====================> " + lastTime
                            + " ms ，mTestVideoTimeTv：" + mTestVideoTimeTv
                )
                if (mTestVideoTimeTv != null) {
                    mTestVideoTimeTv!!.setText("ijkplayer耗时: " + lastTime + " ms")
                }
                if (mCallback != null) {
                    mCallback!!.onPlaySuccess()
                }
                val trackInfo = mIjkVideoView?.getTrackInfo()
                val trackCount = trackInfo?.size
                KLog.i("poe", "ijk stream tranck count is $trackCount")
            }
            false
        }
        mIjkVideoView?.setOnErrorListener { mp, what, extra ->
            KLog.e(
                TAG, "onError#position: " + mp.currentPosition + " what: " + what
                        + " extra: " + extra
            )
            // Only these two error codes reach the caller as failures; every other error is only
            // logged.
            if (-10000 == what || -3 == what) {
                if (mCallback != null) {
                    mCallback!!.onPlayFail(what, "play failure,please retry!")
                }
            }
            false
        }
        mIjkVideoView?.setOnPreparedListener { mp ->
            KLog.e(TAG, "onPrepared#done! ")
            // Reapplied on each prepare, so a zero-delay choice made earlier also holds for the
            // stream now loading.
            setZeroVideoDelay(isZeroDelayOpen)
        }
        mIjkVideoView?.setOnCompletionListener { mp ->
            if (mVideoFlag == 2) {
                // A live stream should not complete, so completion while mVideoFlag is 2 is
                // reported as failure code -3, the same code the error listener forwards. In
                // playback, completion is a normal finish.
                KLog.e(
                    TAG,
                    "setOnCompletion #done! 直播不应该走到这里，同错误处理 "
                )
                if (mCallback != null) {
                    mCallback!!.onPlayFail(-3, "play failure,please retry!")
                }
            } else {
                if (mCallback != null) {
                    mCallback!!.onPlayFinish()
                }
            }
        }
    }

    /**
     * 设置播放视频回调
     */
    fun setVideoViewCallback(callback: OnVideoViewPlayCallback?) {
        // Replaces any earlier callback; passing null silences all reports, which is what
        // onDestroy does.
        mCallback = callback
    }

    /**
     * zero delay for ijkplay
     *
     * @param isZeroOpen
     */
    fun setZeroVideoDelay(isZeroOpen: Boolean) {
        // The flag is stored only when the ijk view exists, so a call made in edit mode is lost.
        if (mIjkVideoView != null) {
            isZeroDelayOpen = isZeroOpen
            mIjkVideoView?.openZeroVideoDelay(isZeroOpen)
        }
    }

    /**
     * Set uluc air camera devices callback
     * @param uluListener uluc air camera devices play callback
     */
    fun setUluPlayListener(uluListener: OnUluPlayListener?) {
        // Takes effect at the next Ulu start in startPlay2, which registers it on the Ulu view.
        this.uluListener = uluListener
    }

    /**
     * 暂停播放
     */
    fun pause() {
        // Pauses every engine that exists, not just the active one; engines never created are null
        // and skipped. The viewing timer is cancelled so the limit is not reached during a pause.
        viewingDurationController.cancel()
        mIjkVideoView?.pause()
        mUluPlayerView?.pause()
        mEZPlayer?.pausePlayback()
        mLcPlayer?.pauseAsync()
        mLcPlayBackPlayer?.pauseAsync()
    }

    /**
     * 停止当前播放
     */
    fun stopPlayback() {
        // The session end is stored with the current time only when mFR3Data holds a non-blank
        // sessionId. The id is cleared afterwards, so a second stop submits nothing.
        viewingDurationController.cancel()
        if (!mFR3Data?.sessionId.isNullOrBlank()) {
            AutoThreadSubmitPlayerEnd.store(System.currentTimeMillis(), mFR3Data?.sessionId ?: "")
            mFR3Data?.sessionId = null
        }
        mIjkVideoView?.stopPlayback()

        // The LC playback window is fully released and its reference dropped here, so the next
        // lcStartBackPlay builds a new one. The LC live window is left to stopPlay and onDestroy.
        if(mLcPlayBackPlayer != null){
            mLcPlayBackPlayer?.stopRecordStream(true)
            mLcPlayBackPlayer?.uninitPlayWindow()
            mLcPlayBackPlayer = null
        }
    }

    /**
     * 销毁资源
     */
    fun onDestroy() {
        // Order matters: the callback is cleared before anything stops, so late success or failure
        // events don't reach the caller. Then each engine is paused, stopped and released.
        // Everything runs in one try, so an exception from one engine skips the releases after it.
        try{
            viewingDurationController.cancel()
            KLog.i(TAG, "onDestory()~")
            setVideoViewCallback(null)
            destroyDrawingCache()
            pause()
            stopPlayback()
            //IjkVideoView
            if (mIjkVideoView != null) {
                mIjkVideoView?.release(true)
                mIjkVideoView?.stopBackgroundPlay()
                IjkMediaPlayer.native_profileEnd()
            }
            //EZOPEN
            if (mEZPlayer != null) {
                mEZPlayer?.release()
                mEZPlayer = null
            }
            //ULUC
            mUluPlayerView?.stop()
            //乐橙sdk
            KLog.i(TAG, "onDestory()~ mLcPlayer is null :" + (mLcPlayer == null) + ",mLcPlayer?.stopAudio()")
            if (mLcPlayer != null) {
                mLcPlayer?.stopAudio()
                mLcPlayer?.stopRtspReal(true)
                mLcPlayer?.uninitPlayWindow()
            }
            if (mLcPlayBackPlayer != null) {
                mLcPlayBackPlayer?.stopAudio()
                mLcPlayBackPlayer?.stopRecordStream(true)
                mLcPlayBackPlayer?.uninitPlayWindow();
            }
        }catch (exception:Exception){
            exception.printStackTrace()
        }

    }


    /**
     * Picks the view setTransform scales. Any type other than 3 gets the ijk view's texture view;
     * type 3 is resolved through the VideoViewUtils checks to the EZ TextureView, the Ulu view or
     * the ijk texture.
     */
    private fun getTextureView(): View? {
        return if (3 != mThirdPartType) {
            mIjkVideoView?.getTexture()
        } else if (VideoViewUtils.isEZUIPlayerPart(mThirdPartType.toString())) { //萤石play
            mGLTextureView
        } else if (VideoViewUtils.isULUPlayerPart(mThirdPartType)) { //ulu play
            mUluPlayerView
        } else {
            if (mVideoFlag == 2 && VideoViewUtils.isNormalPart(mThirdPartType) || VideoViewUtils.isEZUIPlayerPart(mThirdPartType.toString())) {
                mGLTextureView
            } else {
                mIjkVideoView?.getTexture()
            }
        }
    }

    /**
     * Only the EZ player applies the speed, mapping 1, 2, 4, 8, 16 and 32 to its rate constants;
     * any other value, e.g. 3, falls back to 1x. Other engines only record it in speed.
     */
    fun setPlaySpeed(speed: Int) {
        KLog.i(TAG, "setPlaySpeed(speed :$speed)~")
        this.speed = speed
        if (isEzOpenPart) {
            when (speed) {
                1 -> mEZPlayer?.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1, 2)
                2 -> mEZPlayer?.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_2, 2)
                4 -> mEZPlayer?.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_4, 2)
                8 -> mEZPlayer?.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_8, 2)
                16 -> mEZPlayer?.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_16, 2)
                32 -> mEZPlayer?.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_32, 2)
                else -> mEZPlayer?.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1, 2)
            }
        }
    }

    // 开启／关闭声音（视频本地）
    fun openVolumeLocal(isOpen: Boolean) {
        // Routes to one engine, checked in the order EZ, Ulu, LC, then ijk. For LC, the live
        // window wins over the playback window when both exist. ijk mutes by setting the volume to
        // 0 rather than stopping audio.
        KLog.i(TAG, "openVolumeLocal(isOpen:" + isOpen + ")~isEzOpenPart:" + isEzOpenPart + ",isULUPlayer:" + isULUPlayer+"~");
        if (isEzOpenPart) {
            KLog.i(TAG, "openVolumeLocal #isEzOpenPart :"+isOpen+" ~mEZPlayer："+mEZPlayer);
            if (isOpen) {
                mEZPlayer?.openSound()
            } else {
                mEZPlayer?.closeSound()
            }
        } else if (isULUPlayer) {
            if (mUluPlayerView != null) {
                if (isOpen) {
                    mUluPlayerView?.enableAudio()
                } else {
                    mUluPlayerView?.disableAudio()
                }
            }
        } else if (isLCPlayer) {
            if (mLcPlayer != null) {
                if (isOpen) {
                    mLcPlayer?.playAudio();
                } else {
                    mLcPlayer?.stopAudio();
                }
            } else if (mLcPlayBackPlayer != null) {
                if (isOpen) {
                    mLcPlayBackPlayer?.playAudio()
                } else {
                    mLcPlayBackPlayer?.stopAudio()
                }
            }
        } else {
            mIjkVideoView?.setVolume(if (isOpen) 1.0f else 0f)
        }
    }

    /**
     *  开启对讲
     */
    fun startMinisoAudio(): Boolean {
        // EZ returns the SDK's own result. For LC, lcStartTalk gives no result, so true is
        // returned regardless. Any other type returns the Ulu startSpeak result, or false when
        // there is no Ulu view.
        KLog.i(TAG, "startMinisoAudio()");
        if (isEzOpenPart) {
            val result = mEZPlayer?.startVoiceTalk(true)
            KLog.i(TAG, "mEZPlayer?.startVoiceTalk(true)~return result:"+result);
            return result ?: false
        }
        if(isLCPlayer){
            lcStartTalk();
        }

        return if (isLCPlayer) {
            true
        } else mUluPlayerView != null && mUluPlayerView!!.startSpeak()
    }

    /**
     * 停止对讲
     */
    fun stopMinisoAudio() {
        // Unlike start, this touches several engines: Ulu speaking is stopped whenever the view
        // exists. For LC, the talk is stopped and live audio resumed, because lcStartTalk silenced
        // it.
        if (isEzOpenPart) {
            KLog.i(TAG, "mEZPlayer?.stopVoiceTalk()~")
            mEZPlayer?.stopVoiceTalk()
        }
        mUluPlayerView?.stopSpeak()
        if (mLcPlayer != null) { // 乐橙关闭对讲
            LCOpenSDK_Talk.stopTalk();
            mLcPlayer?.playAudio()
        }
    }

    /**
     * 截图
     *
     * @return
     */
    fun getBitmap(): Bitmap? {
        // Returns null when the active engine gives no frame or throws; every exception is caught
        // and printed.
        var bitmap: Bitmap? = null
        try {
            if (isEzOpenPart) { //萤石云
                bitmap = mEZPlayer?.capturePicture()
            } else if (isULUPlayer) { //悠络客
                // The Ulu shot is written to a file first and then read back through
                // BitmapUtils.revitionImageSize.
                var path = BitmapUtils.buildImagePath(1)
                val isSuccess = mUluPlayerView != null && mUluPlayerView!!.getScreenShot(
                    path,
                    "悠络客 ulucu"
                )
                if (isSuccess == true) {
                    bitmap = BitmapUtils.revitionImageSize(path)
                }
            } else if(isLCPlayer){//乐橙
                // LC shots also go through a file in the app-private 'quick' directory, named with
                // the current millisecond time. The playback window is tried first. The live
                // window is used only when there is no playback window, because a false result is
                // not null and does not trigger the elvis fallback.
                var path = context.getDir("quick", Context.MODE_PRIVATE)
                    .absolutePath + System.currentTimeMillis()
                val isSuccess = mLcPlayBackPlayer?.snapShot(path)?:mLcPlayer?.snapShot(path)
                if (isSuccess == true) {
                    bitmap = BitmapFactory.decodeFile(path)
                }
            }else {
                bitmap = mIjkVideoView?.getBitmap()
                KLog.i(TAG, " return bitmap " + bitmap + " mIjkVideoView :" + mIjkVideoView)
                bitmap = mIjkVideoView?.getBitmap()
            }
            // Width, height and the ijk view position are only logged; a failure here is caught
            // separately and cannot change the returned bitmap.
            try {
                val width = bitmap?.width
                val height = bitmap?.height
                val x = mIjkVideoView?.getX()
                val y = mIjkVideoView?.getY()
                KLog.i(
                    TAG,
                    "bitmap quick shot , width:$width , height:$height ， x:$x,y:$y"
                )
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * 缩放
     */
    override fun setTransform(matrix: Matrix?, scaleFactor: ScaleFactor?) {
        // Only a TextureView target with a non-null matrix is transformed; any other case returns
        // without changes. Alpha is forced to 1 after the matrix is applied.
        if (matrix == null || getTextureView() !is TextureView) {
            return
        }
        if (getTextureView() is TextureView) {
            val view = getTextureView() as TextureView?
            view?.setTransform(matrix)
        } else if (getTextureView() is SurfaceView) {
            val view = getTextureView() as SurfaceView?
        }
        getTextureView()?.setAlpha(1f)
    }

    /**
     * True for type 3, the same value that sets isULUPlayer in startPlay.
     */
    val isMinisoThirdPart: Boolean
        get() = 3 == mThirdPartType

    /**
     * 是否为萤石云
     */
    val isEzOpenPart: Boolean
        get() = VideoViewUtils.isEZUIPlayerPart(mThirdPartType.toString())

    /**
     * Stores the end time, then delegates. This is the only place mEndTime is assigned, so calls
     * to the shorter startPlay keep the previous end time.
     */
    fun startPlay(
        context: Context,
        videoFlag: Int,
        url: String?,
        thirdParty: String,
        deviceId: String?,
        isSlave: Int,
        isH265: Boolean,
        selectTime: String?,
        endTime: String?,
        rvcVo: RvcVo? = null,
        skipQueryToken: Boolean = false,
    ){
        mEndTime = endTime
        startPlay(context, videoFlag, url, thirdParty, deviceId, isSlave, isH265, selectTime, rvcVo, skipQueryToken);
    }
    /**
     * 播放视频
     *
     * @param videoFlag      播放标志 2 直播，1 回放
     * @param thirdParty     播放器类型 3 悠络客，64 乐橙
     * @param url            播放地址
     * @param selectTime     回放时间
     * @param isH265         rtsp、udp 是否为H265
     */
    fun startPlay(
        context: Context,
        videoFlag: Int,
        url: String?,
        thirdParty: String,
        deviceId: String?,
        isSlave: Int,
        isH265: Boolean,
        selectTime: String?,
        rvcVo: RvcVo? = null,
        skipQueryToken: Boolean = false,
    ) {
        // The timer and overlay from the previous stream are cleared before anything else, and the
        // replay closure is rebuilt with exactly these arguments.
        viewingDurationController.cancel()
        viewingDurationOverlay.hide()
        replayViewingDurationAction = {
            startPlay(
                context,
                videoFlag,
                url,
                thirdParty,
                deviceId,
                isSlave,
                isH265,
                selectTime,
                rvcVo,
                skipQueryToken,
            )
        }
        KLog.i(
            TAG,
            "startPlay(thirdParty:$thirdParty,deviceId:$deviceId,isSlave:$isSlave,isH265:$isH265,selectTime:$selectTime,url:$url)"
        )
        this.isH265 = isH265 // 记录视频编码类型

        /**
         * 选择的设备是否为上次的设备
         */
        val isChooseLastDevice = (mDeviceId == deviceId)
        // isChooseLastDevice must be computed before mDeviceId is overwritten here. It lets the
        // Ulu and EZ paths reuse the cached mVideoConfig instead of fetching it again.
        mVideoFlag = videoFlag
        mDeviceId = deviceId
        mSlave = isSlave
        mSelectTime = selectTime
        // The previous stream is stopped before mThirdPartType changes below, so stopPlay still
        // dispatches on the old type.
        if (playerState == 2 || playerState == 1) {
            stopPlay(videoFlag)
        }
        // A blank thirdParty keeps the previous type; a non-numeric value makes toInt throw
        // NumberFormatException.
        if (!StringUtils.isBlank(thirdParty)) {
            mThirdPartType = thirdParty.toInt()
        }
        isULUPlayer = 3 == mThirdPartType;//悠络客sdk
        isLCPlayer = 64 == mThirdPartType;//乐橙sdk
        // LC live (type 64, flag not 1) fetches the LC token. Ulu and EZ need device config,
        // fetched unless this device's config is already cached. Other live streams query an
        // access token unless skipQueryToken is set, and every other case plays through ijk as
        // type 1.
        if (isLCPlayer && mVideoFlag != 1) {
            getLCToken(deviceId);
            return;
        } else if (isULUPlayer) {
            ulucUrl = url
            if (!isChooseLastDevice || mVideoConfig == null) {
                getVideoConfig(mDeviceId)
            } else {
                startPlay2(mVideoFlag, ulucUrl, 1, mThirdPartType, mSelectTime, mSlave)
            }
            return
        } else if (isEzOpenPart) {
            if (!isChooseLastDevice || mVideoConfig == null) {
                getVideoConfig(mDeviceId)
            } else {
                // With cached config, the EZ player is addressed by ysMac as its URL and ysChannel
                // as its channel, which defaults to 1 when missing.
                startPlay2(mVideoFlag, mVideoConfig?.ysMac, mVideoConfig?.ysChannel?.toInt() ?: 1,mThirdPartType, mSelectTime, mSlave)
            }
            return
        } else if (videoFlag == 2) {//直播
            // skipQueryToken plays the given URL directly with ijk as type 1, with no token
            // request.
            if (skipQueryToken) {
                startPlay2(videoFlag, url, 1, 1, selectTime, isSlave)
                return
            }
            // audioCall is true only when the config's audioCallEnable equals 1; a null rvcVo or
            // device gives false.
            val audioCallEnable = rvcVo?.device?.audioCallEnable == 1

            queryKeyAccessToken(context, thirdParty, videoFlag, url, deviceId, isSlave, selectTime, audioCallEnable)
        } else {//回放
            // Playback of any type not caught above is forced onto ijk, so later stopPlay and
            // record calls treat it as type 1.
            mThirdPartType = 1
            startPlay2(videoFlag, url, 1, 1, selectTime, isSlave);
        }
    }


    /**
     * Stream data whose sessionId stopPlayback submits and clears. Its setter is internal, so
     * other code in the module fills it.
     */
    internal var mFR3Data: FR3Data? = null
    /**
     * 鉴权码，即口令(一次)
     */
    private fun queryKeyAccessToken(
        context: Context, type: String?,
        videoFlag: Int, deviceUrl: String?, deviceId: String?, sl: Int,
        selectTime: String?, audioCall: Boolean? = false,
    ) {
        KLog.i(TAG, "queryKeyAccessToken()~device id:$deviceId~")
        // Type '2333' skips the token request and plays the URL directly with ijk.
        if ("2333" == type) {
            startPlay2(videoFlag, deviceUrl, 1, 1, selectTime, sl);
            return;
        }
        val params = OkHttpRequestParams()
        // The request's isSlave is the inverse of sl: sl 0 sends 1, and any other sl sends 0. The
        // callback receives the original sl plus the URL, flag and time it needs once the token
        // arrives.
        val isSlave = if (sl == 0) 1 else 0
        val json = JSONObject()
        json["deviceId"] = deviceId
        json["isSlave"] = isSlave
        json["audioCall"] = audioCall
        params.applicationJson(json)

        // The request timeout is mTimeOut, which is 30000 ms unless changed.
        VideoApi.getInstance()
            .queryKeyAccessToken(
                true,
                params,
                mTimeOut,
                FlutterVideoTokenCallback(
                    context,
                    this@FlutterVideoPlayView,
                    videoFlag,
                    deviceUrl,
                    selectTime,
                    sl
                )
            )
    }

    /**
     * 获取该设备的视频参数配置
     */
    private fun getVideoConfig(deviceId: String?) {
        // Only success is handled here. The response replaces mVideoConfig, and the start
        // continues with the fields startPlay stored. EZ first asks the caller to initialise its
        // SDK with ysAppKey and ysToken, then plays ysMac; any other type plays the kept ulucUrl.
        KLog.i(TAG, "getVideoConfig(deviceId: $deviceId)~")
        val params = OkHttpRequestParams()
        params.addBodyParameter("devicesId", deviceId)
        VideoApi.getInstance()
            .getVideoRVCInfo(params, object : OnResponseCallback<RvcVo?>() {
                override fun onSuccess(data: RvcVo?) {
                    super.onSuccess(data)
                    KLog.i(TAG, "getVideoConfig#ysAPPkey:" + data?.ysAppKey+",mUlcDeviceToken:" + data?.deviceToken.toString())
                    KLog.i(TAG, data.toString())
                    this@FlutterVideoPlayView.mVideoConfig = data
                    if (isEzOpenPart) { //EZOPEN PART
                        mCallback?.OnInitEzOpenSDK(
                            mVideoConfig?.ysAppKey,
                            mVideoConfig?.ysToken
                        )
                        KLog.i(TAG, "get EZ config success-> prepare to startPlay video!$deviceId~")

                        this@FlutterVideoPlayView.startPlay2(mVideoFlag, mVideoConfig?.ysMac, mVideoConfig?.ysChannel?.toInt() ?: 1,mThirdPartType, mSelectTime, mSlave)
                    } else {
                        startPlay2(
                            mVideoFlag,
                            ulucUrl,
                            1,
                            mThirdPartType,
                            mSelectTime,
                            mSlave
                        )
                    }
                }
            })
    }

    /**
     * Fetches the same RVC config as getVideoConfig but uses its LC fields. mVideoConfig is
     * replaced before the null check, so a null response clears it and stops here.
     */
    private fun getLCToken(deviceId: String?) {
        KLog.i(TAG, "getVideoConfig(deviceId: $deviceId)~")
        val params = OkHttpRequestParams()
        params.addBodyParameter("devicesId", deviceId)
        VideoApi.getInstance().getVideoRVCInfo(params, object : OnResponseCallback<RvcVo>() {
            override fun onSuccess(data: RvcVo?) {
                this@FlutterVideoPlayView.mVideoConfig = data;
                super.onSuccess(data)
                data?:return
                KLog.i(TAG, "getLCToken()~")
                lcToken = data.lcToken;
                mCallback?.OnInitLcOpenSDK(lcToken)
                // Playback starts one second after the caller is asked to initialise the LC SDK
                // with lcToken. The branch depends on mVideoFlag when the delayed action runs; the
                // playback branch uses mLcCurrentSpeed, mSelectTime and mEndTime.
                this@FlutterVideoPlayView.postDelayed({
                    if(mVideoFlag == 1){
                        lcStartBackPlay(data,mLcCurrentSpeed,mSelectTime,mEndTime);
                    }else{
                        startPlayLC(data);
                    }
                },1000);
            }
        })
    }

    /**
     * The live window and its container are built once and then reused. Each call stops any
     * current real-time stream on that window before starting the new one.
     */
    private fun startPlayLC(rvcVo:RvcVo?){
        //乐橙播放器
        if (mLcPlayer == null) {
            val params = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            mLcPlayerView = FrameLayout(context)
            mLcPlayerView!!.layoutParams = params
            addView(mLcPlayerView)
            mLcPlayer = LCOpenSDK_PlayRealWindow()

            //该控件支持手势滑动
            mLcPlayer!!.initPlayWindow(context, mLcPlayerView!!, 0, false)

            mLcPlayer?.setTouchListener(object : LCOpenSDK_TouchListener() {
                override fun onControlClick(winID: Int, dx: Float, dy: Float) {
                    // A tap is passed on as event 9876653, without the coordinates.
                    mCallback?.onEvent(9876653);
                }

                override fun onWindowActionUp(winID: Int) {
                    KLog.i(TAG, "onWindowActionUp()~listX.size:" + listX.size)
                    // Swipe detection uses only the last two move samples: 120 then 140 is +20 and
                    // emits 44444, 140 then 120 is -20 and emits 33333. A change of 15 or less
                    // either way emits nothing.
                    if (listX.size >= 2) {
                        val x: List<Float> = listX.toList()
                        val count = x.size
                        if (count >= 2) {
                            if (x[count - 1] - x[count - 2] > 15) {
                                mCallback?.onEvent(44444);
                            } else if (x[count - 1] - x[count - 2] < -15) {
                                mCallback?.onEvent(33333);
                            }
                        }
                    }
                    listX.clear()
                    listY.clear()
                }

                override fun onWindowLongPressBegin(winID: Int, dir: Int, dx: Float, dy: Float) {}
                override fun onWindowLongPressEnd(winID: Int) {}
                override fun onWindowMove(winID: Int, x: Float, y: Float) {
                    listX.add(x)
                    listY.add(y)
                }

                override fun onWindowDBClick(winID: Int, dx: Float, dy: Float) {}
            })
            mLcPlayer?.setPlayRealListener(object : LCOpenSDK_PlayRealListener() {
                override fun onPlayBegin(winID: Int, context: String?) {
                    super.onPlayBegin(winID, context)
                    KLog.w(TAG, "onPlayBegan($winID)~")
                    // The viewing timer starts when the LC stream begins, not when the request is
                    // made.
                    startThirdPartyViewingDuration()
                    mCallback?.onPlaySuccess();
                }

                override fun onPlayLoading(winID: Int) {
                    super.onPlayLoading(winID)
                }

                override fun onPlayFail(winID: Int, errorCode: String?, errorMsg: String?, type: Int) {
                    super.onPlayFail(winID, errorCode, errorMsg, type)
                    // The listener's type value is reported as the failure code and errorMsg as
                    // the text; errorCode is not passed on.
                    mCallback?.onPlayFail(type, errorMsg);
                }

                override fun onReceiveData(winID: Int, context: String?, len: Int) {
                    super.onReceiveData(winID, context, len)
                }
            })
        }
        KLog.i(
            TAG,
            "startPlayLC()~lcMac:" + rvcVo?.lcMac + ",lcChannel:" + rvcVo?.lcChannel.toString()
        )
        // Stream choice follows mSlave: 0 sends 1 and the value 5, and any other mSlave sends 0
        // and 18. A missing channel defaults to 0.
        val param = LCOpenSDK_ParamReal(
            rvcVo?.lcToken,
            rvcVo?.lcMac,
            rvcVo?.lcChannel?:0,
            "",
            rvcVo?.lcPlayToken,
            if (mSlave == 0) 1 else 0,
            true,
            true,
            if (mSlave == 0) 5 else 18,
            rvcVo?.lcProductId,
            false
        )
        mLcPlayerView?.visibility = View.VISIBLE
        // The reused window drops any previous real-time stream before the new one is requested.
        mLcPlayer?.stopRtspReal(true)
        mLcPlayer?.playRtspReal(param)
    }

    /**
     * Captures a frame through getBitmap, switches the ijk renderer to 2, and shows the frame in
     * the background image. When no frame is captured, the background is left as it was.
     */
    private fun refreshIjkTrenderView() {
        if (mIjkVideoView != null) {
            val trenderView = getBitmap()
            mIjkVideoView?.setRender(2);
            if (trenderView != null) {
                mBackgroudIjk?.setVisibility(View.VISIBLE)
                mBackgroudIjk?.setImageBitmap(trenderView)
            }
        }
    }

    fun startPlay2(videoFlag: Int, url: String?, channelNo: Int, thirdParty: Int, selectTime: String?,
                   isSlave:Int = 0) {
        // Requires the ijk view even for EZ and Ulu starts, so in edit mode nothing plays. The
        // engine is chosen from thirdParty through isEzOpenPart and the Ulu test; every other type
        // plays through ijk.
        if (getContext() != null && mIjkVideoView != null) {
            playerState = 1
            mThirdPartType = thirdParty
            KLog.d(
                TAG,
                "startPlay2（） thirdPartType(2=EZ,3=UlK): $thirdParty videoFag:$videoFlag normal url = $url"
            )
            isULUPlayer = 3 == thirdParty
            if (isEzOpenPart) {
                if (mGLTextureView == null) { //add once
                    addEZView()
                }
                KLog.i(TAG, "萤石播放器：$mThirdPartType,ys token:$url , channelNo:$channelNo")
                mGLTextureView?.setVisibility(View.VISIBLE)
                mUluPlayerView?.setVisibility(View.GONE)
                mIjkVideoView?.setVisibility(View.GONE)
                // isSlave becomes the EZ level: 0 gives 0, 1 gives 2, and any other value gives 1.
                // The log below labels these levels smooth, high and balanced.
                val level = when(isSlave){
                    0-> 0
                    1-> 2
                    else -> 1
                }
                // Player setup runs in an IO coroutine, so this method returns before the stream
                // starts and mEZPlayer changes off the calling thread. Any previous player is
                // stopped and released first, so each start gets a new player bound to this url
                // and channel.
                GlobalScope.launch(Dispatchers.IO) {
                    if (mEZPlayer != null) {
                        mEZPlayer?.stopRealPlay()
                        mEZPlayer?.stopPlayback()
                        mEZPlayer?.release()
                        mEZPlayer = null
                    }
                    if (mEZPlayer == null) {
                        mEZPlayer = EZOpenSDK.getInstance().createPlayer(url, channelNo)
                    }
                    mEZPlayer?.setHandler(mHandler)
                    // The surface is attached here only if it already exists; otherwise the
                    // TextureView listener attaches it once it appears.
                    if (mGLTextureView?.getSurfaceTexture() != null) {
                        try {
                            mEZPlayer?.setSurfaceEx(mGLTextureView?.getSurfaceTexture())
                        } catch (r: Throwable) {
                        }
                    }
                    mEZPlayer?.openSound()
                    ezStatus = 1
                    // Playback needs both ends: the end is mEndTime, or 23:59:59 of the start day
                    // when mEndTime is null or empty, both parsed as 'yyyy-MM-dd HH:mm:ss'. In
                    // live mode, or without selectTime, the real-time stream starts instead.
                    if (videoFlag == 1 && selectTime != null) {
                        val statDate = DateChangeUtils.StringToDate(selectTime, "yyyy-MM-dd HH:mm:ss")
                        val statTime = Calendar.getInstance()
                        val endTime = Calendar.getInstance()
                        statTime.setTime(DateChangeUtils.StringToDate(selectTime, "yyyy-MM-dd HH:mm:ss"))
                        val selectTime2 = if (mEndTime==null || mEndTime!!.isEmpty()) DateChangeUtils.getDate(statDate)+ " 23:59:59" else mEndTime
                        endTime.setTime(DateChangeUtils.StringToDate(selectTime2, "yyyy-MM-dd HH:mm:ss"))
                        KLog.i(TAG, "开始EZopen回放mEZPlayer?.startPlayback( " + statTime.time + " ~ " + endTime.time + ")"+",$selectTime"+" ~ "+selectTime2)
                        mEZPlayer?.startPlayback(statTime, endTime)
                    } else {
                        mEZPlayer?.startRealPlay()
                    }
                    KLog.i(
                        TAG,
                        "GlobalScope#IO set video quality:"+level+"（清晰度 0-流畅 1-均衡 2-高品质）"
                    )
                    try {
                        // The level is set after the stream is started; an SDK exception here is
                        // printed and otherwise ignored.
                        EZOpenSDK.getInstance().setVideoLevel(url, channelNo, level)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (isULUPlayer) {
                KLog.i(TAG, "悠络客播放器：$videoFlag")
                if (mUluPlayerView == null) {
                    addUluView()
                }
                // The Ulu view is reused: its old stream is stopped, then the player is
                // reinitialised with a camera built from the cached config's device token at
                // resolution 0.
                mUluPlayerView?.stop()
                mUluPlayerView?.setVisibility(View.VISIBLE)
                mGLTextureView?.setVisibility(View.GONE)
                mIjkVideoView?.setVisibility(View.GONE)
                if (mUluPlayerView != null) {
                    mUluPlayerView!!.initPlayer(
                        getUlcDevice(
                            mVideoConfig?.deviceToken,
                            videoFlag,
                            0
                        )
                    )
                }
                mUluPlayerView?.setOnUluPlayListener(uluListener)
                // Playback seeks to the selected time converted to milliseconds, and live calls
                // play(). The viewing timer starts right after this call rather than on a play
                // event.
                if (videoFlag == 1 && selectTime != null) {
                    mUluPlayerView?.seekToDate(
                        DateUtils.getCalendarByMillisecond(
                            DateChangeUtils.formatDateToMllionSeconds(selectTime)
                        ), 0
                    )
                } else {
                    mUluPlayerView?.play()
                }
                startThirdPartyViewingDuration()
            } else {
                KLog.i(
                    TAG,
                    "ijkPlayer播放器mThirdPartType：" + mThirdPartType + " url:" + url
                )
                mGLTextureView?.setVisibility(View.GONE)
                mUluPlayerView?.setVisibility(View.GONE)
                mLcPlayerView?.setVisibility(View.GONE)
                mIjkVideoView?.setVisibility(View.VISIBLE)
                mLastTime = SystemClock.elapsedRealtime()
                IjkMediaPlayer.native_profileBegin("libijkplayer.so")
                refreshIjkTrenderView()
                if (!TextUtils.isEmpty(url)) {
                    // URLs ending in '.mp4', in any case, play through the HTTP proxy cache URL in
                    // mode 3. All others are parsed as a URI with the H265 hint and played in mode
                    // 1. An empty URL starts nothing.
                    if (url != null && url.lowercase(Locale.ROOT).endsWith(".mp4")) {
                        val getProxy =
                            HttpProxyCacheUtil.getProxy(getContext())
                                .getProxyUrl(url)
                        mIjkVideoView?.setVideoPath(getProxy, 3)
                        mIjkVideoView?.start()
                    } else {
                        mIjkVideoView?.setH265(isH265)
                        mIjkVideoView?.setVideoURI(
                            Uri.parse(url),
                            1
                        )
                        mIjkVideoView?.start()
                    }
                }
            }
            // mVideoFlag is set last, after every engine call above has used the videoFlag
            // argument.
            mVideoFlag = videoFlag
        }
    }


    /**
     * 悠络客 设置设备云台
     *
     * @param steps
     * @param command
     */
    fun setUlcDevicePtz(steps: Int, command: Int) {
        // Commands 1 to 4 move up, down, left or right by steps; any other command, e.g. 0, stops
        // movement.
        when (command) {
            1 -> mUluPlayerView?.up(steps)
            2 -> mUluPlayerView?.down(steps)
            3 -> mUluPlayerView?.left(steps)
            4 -> mUluPlayerView?.right(steps)
            else -> mUluPlayerView?.stopPTZ()
        }
    }

    /**
     * Returns 0 for success and -1 for failure on EZ, LC and Ulu. The ijk branch returns the media
     * player's own value, or 0 when there is no player.
     */
    fun startRecord(inputPath: String? = null): Int {
        return if (VideoViewUtils.isEZUIPlayerPart(mThirdPartType.toString())) {
            startRecordEZ(inputPath)
        } else if (VideoViewUtils.isLCUIPlayerPart(mThirdPartType.toString())) {
            startRecordLc(inputPath)
        } else if (VideoViewUtils.isULUPlayerPart(mThirdPartType)) {
            startRecordUlu(inputPath)
        } else {
            startRecordIjk(inputPath)
        }
    }

    private fun startRecordUlu(savePath: String?): Int {
        KLog.i(TAG, "startRecordUlu inputPath:$savePath")
        return if (mUluPlayerView != null) {
            // savePath.toString() turns a null path into the text 'null' instead of failing.
            val outputPath = mUluPlayerView!!.startRecord(savePath.toString())
            if (outputPath) 0 else -1
        } else {
            -1
        }
    }

    private fun startRecordIjk(savePath: String?): Int {
        KLog.i(TAG, "startRecordIjk inputPath:$savePath")
        return if (mIjkVideoView != null) {
            // Passes the player's startRecord value straight through, and returns 0 when no media
            // player exists.
            mIjkVideoView!!.getMediaPlayer()?.startRecord(savePath)?:0
        } else 0
    }

    private fun startRecordLc(savePath: String?): Int {
        KLog.i(TAG, "startRecordLc inputPath:$savePath")
        return if (mLcPlayer != null) {
            // Records only from the live window, so an LC session with just a playback window
            // returns -1.
            if(mLcPlayer?.startRecord(savePath.toString(), 1,0x7fffffff) == true) 0 else -1
        } else -1
    }

    /**
     * 萤石开始录制
     */
    private fun startRecordEZ(savePath: String? = null): Int {
        KLog.i(TAG, "startRecordEZ inputPath:$savePath")
        return if (mEZPlayer != null) {
            // Maps the SDK's boolean result from startLocalRecordWithFile to 0 or -1; -1 also when
            // no EZ player exists.
            var bool = mEZPlayer!!.startLocalRecordWithFile(savePath)
            if (bool) 0 else -1
        } else {
            -1
        }
    }

    /**
     * 停止录制
     */
    fun stopRecord(): Int {
        // Uses the same dispatch and return codes as startRecord, so mThirdPartType must still
        // name the recording engine when recording stops.
        return if (VideoViewUtils.isEZUIPlayerPart(mThirdPartType.toString())) {
            if (mEZPlayer != null) {
                val bool: Boolean = mEZPlayer!!.stopLocalRecord()
                if (bool) 0 else -1
            } else {
                -1
            }
        } else if (VideoViewUtils.isLCUIPlayerPart(mThirdPartType.toString())) {
            if (mLcPlayer != null) {
                val stopRecord = mLcPlayer?.stopRecord()
                if (stopRecord == true) 0 else -1
            } else {
                -1
            }
        } else if (VideoViewUtils.isULUPlayerPart(mThirdPartType)) {
            if (mUluPlayerView != null) {
                val bool: Boolean = mUluPlayerView!!.stopRecord()
                if (bool) 0 else -1
            } else {
                -1
            }
        } else {
            if (mIjkVideoView != null) {
                mIjkVideoView!!.getMediaPlayer()
                    ?.stopRecord() ?: 0
            } else {
                0
            }
        }
    }

    /**
     * Builds a Ulu camera from the live or playback part of the token, chosen by videoFalg. A null
     * token or any other flag returns an empty camera.
     */
    private fun getUlcDevice(token: UlcDeviceToken?, videoFalg: Int, resolution: Int): UluCamera {
        KLog.e(
            TAG,
            "getUlcDevice(UlcDeviceToken:$token"+" , videoFalg: $videoFalg" +
                    " resolution:$resolution)"
        )
        val device: UluCamera = UluCamera()
        if (token != null) {
            if (videoFalg == 2) {
                try {
                    val live = token.live
                    // The port comes from the live rate list. With rate ['700','320'], resolution
                    // 0 picks 700 and resolution 1 or 2 picks 320; a one-item list gives its first
                    // entry. An empty list or a parse error keeps 700.
                    var livePort = 700
                    try { //{"audio":["32"],"rate":["700","320"]}
                        val rate = live?.rate
                        if (!ListUtils.isEmpty(rate)) {
                            livePort = if (resolution == 1) { //清晰 540P
                                if (rate!!.size <= 1) rate[0]!!.toInt() else rate[1]!!.toInt()
                            } else if (resolution == 2) { //标清 360P
                                if (rate!!.size <= 1) rate[0]!!.toInt() else rate[1]!!.toInt()
                            } else {
                                rate?.get(0)?.toInt() ?: 700
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    device.setCamera(
                        live?.deviceId,
                        live?.channelId
                            ?.toInt() ?: 0, livePort
                    )
                    device.setToken(live?.deviceToken)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (videoFalg == 1) {
                try {
                    val playback = token.playback
                    // Playback cameras always use port 0, and channel 0 when playback data or its
                    // channel is missing.
                    device.setCamera(
                        playback?.deviceId,
                        if(playback != null)playback.channelId?.toInt() ?: 0 else  0, 0
                    )
                    device.setToken(playback?.deviceToken)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return device
    }

    /**
     * Stops and releases the ijk view and ends native profiling; stopPlay calls it for every
     * non-Ulu type.
     */
    private fun releaseIjkPlayer() {
        mIjkVideoView?.stopPlayback()
        mIjkVideoView?.release(true)
        mIjkVideoView?.stopBackgroundPlay()
        IjkMediaPlayer.native_profileEnd()
    }

    /**
     * 停止播放视频流
     */
    fun stopPlay(flag: Int) {
        // Flag 1 (playback) stops by engine family; other flags dispatch on the exact type. In
        // that dispatch, 0 and 1 stop ijk, 64 pauses the LC windows and ends LC live streaming, 5
        // and 62 release the EZ player, and 3 stops Ulu. A playback EZ stop keeps the player
        // object, while a live EZ stop releases it and sets it to null.
        KLog.i(TAG, "stopPlay(flag:$flag)")
        viewingDurationController.cancel()
        if (flag == 1) {
            if (VideoViewUtils.isEZUIPlayerPart(mThirdPartType.toString())) {
                if (mEZPlayer != null) {
                    mEZPlayer?.stopPlayback()
                    ezStatus = 2
                }
            } else if (VideoViewUtils.isULUPlayerPart(mThirdPartType)) {
                mUluPlayerView?.stop()
            } else {
                stopPlayback()
            }
        } else {
            when (mThirdPartType) {
                0, 1 -> stopPlayback()
                64 -> {
                    if (mLcPlayer != null) {
                        KLog.i(TAG, "mLcPlayer?.pauseAsync()")
                        mLcPlayer?.pauseAsync()
                        mLcPlayer?.stopAudio()
                        mLcPlayer?.stopRtspReal(true)
                    }
                    if (mLcPlayBackPlayer != null) {
                        mLcPlayBackPlayer?.pauseAsync()
                        mLcPlayBackPlayer?.stopAudio()
                    }
                }
                5, 62 -> if (mEZPlayer != null) {
                    mEZPlayer?.stopRealPlay()
                    mEZPlayer?.stopPlayback()
                    mEZPlayer?.release()
                    mEZPlayer = null
                    ezStatus = 2
                }
                3 -> mUluPlayerView?.stop();
                else -> stopPlayback()
            }
        }
        // ijk is released for every type except Ulu, including EZ and LC, where it is idle.
        // playerState 5 then marks the stop.
        if (!VideoViewUtils.isULUPlayerPart(mThirdPartType)) {
            mIjkVideoView?.pause()
            releaseIjkPlayer()
        }
        playerState = 5
    }

    private fun startThirdPartyViewingDuration() {
        // Called from the EZ success message, LC live and playback onPlayBegin, and right after a
        // Ulu start; ijk uses its own listener instead.
        viewingDurationController.start()
    }

    private fun showViewingDurationLimit() {
        // The overlay's action reruns the last startPlay, which hides the overlay again and
        // cancels the old timer.
        viewingDurationOverlay.show {
            replayViewingDurationAction?.invoke()
        }
    }

    /**
     * Only the EZ player is zoomed: scale 1.0 clears the display region, and any other scale sets
     * it from both rects. mScale keeps the last scale, and an SDK BaseException is printed.
     */
    fun zoomChange(scale: Float, oRect: CustomRect?, curRect: CustomRect?) {
        KLog.i(
            TAG,
            "ZoomChange(scale: $scale,oRect: $oRect,curRect: $curRect)"
        )
        mScale = scale

        try {
            if (scale == 1.0f) {
                mEZPlayer?.setDisplayRegion(false, null, null)
            } else {
                mEZPlayer?.setDisplayRegion(true, oRect, curRect)
            }
        } catch (e: BaseException) {
            e.printStackTrace()
        }
    }


    /**
     * Live audio is stopped before the talk starts, and stopMinisoAudio restarts it. A missing
     * channel is sent as -1 here, while the play parameters use 0.
     */
    private fun lcStartTalk(){
        mLcPlayer?.stopAudio()

        LCOpenSDK_Talk.setListener(object : LCOpenSDK_TalkerListener() {})
        val talkParam:LCOpenSDK_ParamTalk  = LCOpenSDK_ParamTalk(
                    mVideoConfig?.lcToken,
                mVideoConfig?.lcMac,
                    mVideoConfig?.lcChannel?:-1,
                    mVideoConfig?.lcMac,
                    "",
                    true,
                    "talk",
                    "",
                    true)

        LCOpenSDK_Talk.playTalk(talkParam);
    }

    fun lcStartBackPlay(rvcVo:RvcVo?,currentSpeed:Int,startTime:String?,endTime:String?){
        mLcCurrentSpeed = currentSpeed;
        // Only one LC window is kept at a time: a live window is stopped and released, and both
        // its references dropped, before playback. The playback window is built once and then
        // reused.
        if(mLcPlayer != null){
            mLcPlayer?.stopRtspReal(false)
            mLcPlayer?.uninitPlayWindow()
            mLcPlayer = null
            mLcPlayerView = null
        }
        //乐橙回放播放器
        if (mLcPlayBackPlayer == null) {
            val params = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            mLcPlayBackPlayerView = FrameLayout(context)
            mLcPlayBackPlayerView!!.layoutParams = params
            addView(mLcPlayBackPlayerView)
            mLcPlayBackPlayer = LCOpenSDK_PlayBackWindow()

            //该控件支持手势滑动
            mLcPlayBackPlayer!!.initPlayWindow(context, mLcPlayBackPlayerView!!, 0, false)
            mLcPlayBackPlayer?.setTouchListener(object : LCOpenSDK_TouchListener() {
                override fun onControlClick(winID: Int, dx: Float, dy: Float) {
                    mCallback?.onEvent(9876653);
                }

                override fun onWindowActionUp(winID: Int) {}
                override fun onWindowLongPressBegin(winID: Int, dir: Int, dx: Float, dy: Float) {}
                override fun onWindowLongPressEnd(winID: Int) {}
                override fun onWindowMove(winID: Int, x: Float, y: Float) {}
                override fun onWindowDBClick(winID: Int, dx: Float, dy: Float) {}
            })

            mLcPlayBackPlayer?.setPlayBackListener(object : LCOpenSDK_PlayBackListener() {
                override fun onPlayTime(winID: Int, device: String, nPlayTime: Long) {
                    super.onPlayTime(winID, device, nPlayTime)
                }

                /**
                 * 录像播放结束
                 * @param  context 录像对应context
                 */
                override fun onPlayFinished(winID: Int, context: String) {
                    super.onPlayFinished(winID, context)
                    // The viewing timer stops when the recording ends, before the finish is
                    // reported.
                    viewingDurationController.cancel()
                    KLog.i("lcPlayBackPlayer", "onPlayFinished");
                    mCallback?.onPlayFinish()
                }

                override fun onPlayBegin(winID: Int, context: String) {
                    super.onPlayBegin(winID, context)
                    startThirdPartyViewingDuration()
                    mCallback?.onEvent(9876651);
                    mCallback?.onPlaySuccess();
                    KLog.i("lcPlayBackPlayer", "onPlayBegin");

                    // Speed is applied one second after playback begins. mLcCurrentSpeed is an
                    // index, e.g. 2 gives 4x, and an out-of-range 9 gives 1x.
                    this@FlutterVideoPlayView.postDelayed({
                        val scale = speedArray.getOrNull(mLcCurrentSpeed) ?: 1.0f;
                        mLcPlayBackPlayer?.setPlaySpeed(scale);
                    },1000)

                }

                override fun onPlayLoading(winID: Int) {
                    super.onPlayLoading(winID)
                }

                override fun onPlayFail(winID: Int, errorCode: String, errorMsg: String, type: Int) {
                    // A failure shows a toast and reports code 0 with the same text. Event 9876651
                    // is sent on both begin and failure.
                    ToastUtil.showToast(context,context.getString(R.string.get_record_fail))
                    mCallback?.onEvent(9876651);
                    mCallback?.onPlayFail(0,context.getString(R.string.get_record_fail));
                    KLog.i("lcPlayBackPlayer", "onPlayFail"+errorCode+"  "+errorMsg)
                }

                override fun onReceiveData(winID: Int, context: String?, len: Int) {
                    super.onReceiveData(winID, context, len)
                    KLog.i("lcPlayBackPlayer", "onReceiveData");
                }

                /**
                 * 视频流日志信息回调
                 */
                override fun onStreamLogInfo(winID: Int, context: String?, logMessage: String?) {
                    super.onStreamLogInfo(winID, context, logMessage)
                    KLog.i("lcPlayBackPlayer", "onStreamLogInfo"+logMessage);
                }

                /**
                 * 码流连接信息回调
                 */
                override fun onConnectInfoConfig(
                    winID: Int,
                    context: String,
                    requestId: String,
                    ip: String,
                    localPort: Int,
                    remotePort: Int
                ) {
                    super.onConnectInfoConfig(
                        winID,
                        context,
                        requestId,
                        ip,
                        localPort,
                        remotePort
                    )
                    KLog.i("lcPlayBackPlayer", "onConnectInfoConfig");
                }

                /**
                 * 视频流回调
                 */
                override fun onStreamCallback(
                    winID: Int,
                    context: String,
                    data: ByteArray,
                    len: Int
                ) {
                    super.onStreamCallback(winID, context, data, len)
                    KLog.i("lcPlayBackPlayer", "onStreamCallback");
                }

                /**
                 * 码流录制停止的通知回调
                 */
                override fun onRecordStop(winID: Int, context: String?, error: Int) {
                    super.onRecordStop(winID, context, error)
                    KLog.i("lcPlayBackPlayer", "onRecordStop");
                }

                /**
                 * 分辨率变化回调
                 */
                override fun onResolutionChanged(winID: Int, width: Int, height: Int) {
                    super.onResolutionChanged(winID, width, height)
                    KLog.i("lcPlayBackPlayer", "onResolutionChanged");
                }

                /**
                 * 缓冲状态回调
                 */
                override fun onProgressStatus(winID: Int, context: String?, logMessage: String?) {
                    super.onProgressStatus(winID, context, logMessage)
                    KLog.i("lcPlayBackPlayer", "onProgressStatus");
                }
            })
        }

        // Any running record stream on the reused window is stopped before the new one is
        // requested.
        mLcPlayBackPlayer?.stopRecordStream(true)

        // lcToken, lcMac and lcProductId use !!, so a null rvcVo or any of those fields throws
        // NullPointerException before playback. Start and end go through TimeUtil.parseMills, and
        // mSlave 0 selects the main stream (1).
        val deviceRecord = LCOpenSDK_ParamDeviceRecord(
            rvcVo?.lcToken!!,  //token
            rvcVo?.lcMac!!,  //设备ID
            rvcVo?.lcChannel?:0,  //通道号
            "",  //dns地址，没有可以传空
            rvcVo?.lcPlayToken ?: "",  //播放token
            "",  //录像设备号
            TimeUtil.parseMills(startTime),  //开始时间
            TimeUtil.parseMills(endTime),  //结束时间
            0,  //码流类型
            if (mSlave == 0) 1 else 0,  //主子码流：1主码流；0子码流
            true,  //是否启用P2P
            rvcVo?.lcProductId!!,  //产品ID
            false,  //是否启用云存储录像
            true         //是否获取加密视频流
        )
        KLog.i("lcPlayBackPlayer", "channel:"+rvcVo?.lcChannel+"____________$deviceRecord");

        mLcPlayBackPlayer?.playRecordStream(deviceRecord);
        // Event 9876652 is sent as soon as the record stream is requested, before onPlayBegin.
        mCallback?.onEvent(9876652);
    }

    /**
     * 乐橙云台控制
     */
    fun lcPtzControl(operation: String) {
        // Moves the LC live camera with duration 200 and channel defaulting to '0'; without a live
        // window nothing happens.
        val info = PTZControllerInfo()
        info.data.token = mVideoConfig?.lcToken
        info.data.deviceId = mVideoConfig?.lcMac
        info.data.channelId = mVideoConfig?.lcChannel?.toString() ?: "0"
        info.data.operation = operation
        info.data.duration = 200L
        mLcPlayer?.controlMovePTZ(info)
    }

    /**
     * Gives callers direct access to the ijk media player; null before init or in edit mode.
     */
    fun getMediaPlayer(): IjkMediaPlayer? {
        return mIjkVideoView?.getMediaPlayer()
    }

    /**
     * Each engine reports a different measure: EZ stream flow, Ulu drawing time, and ijk position
     * in milliseconds. Returns -1 when the matching engine is null.
     */
    fun getCurrentTimeLong(): Long {
        if (isEzOpenPart) {
            return mEZPlayer?.getStreamFlow() ?: -1L
        }
        if (isULUPlayer) {
            return mUluPlayerView?.getDrawingTime() ?: -1L
        }
        return mIjkVideoView?.getCurrentPosition()?.toLong() ?: -1L
    }

    fun setVideoConfig(rvcVo: RvcVo?) {}

    /**
     * MIN_TIME_OUT is private and holds 3000; each public error constant equals its own name.
     */
    companion object {
        private const val MIN_TIME_OUT = 3000
        private const val TAG = "VideoPlayView"
        const val comm_grpc_err = "comm_grpc_err"
        const val comm_read_err = "comm_read_err"
        const val comm_timeout = "comm_timeout"
        const val resp_create_channel_device_channel_busy = "resp_create_channel_device_channel_busy"
        const val resp_create_channel_device_memory_low = "resp_create_channel_device_memory_low"
        const val resp_create_channel_device_say_parameter_err = "resp_create_channel_device_say_parameter_err"
        const val resp_create_channel_device_say_request_processing_failed = "resp_create_channel_device_say_request_processing_failed"
        const val resp_create_channel_dial_dms_timeout = "resp_create_channel_dial_dms_timeout"
        const val resp_create_channel_dump_cmd_resp_body_err = "resp_create_channel_dump_cmd_resp_body_err"
        const val resp_create_channel_parse_cmd_resp_body_err = "resp_create_channel_parse_cmd_resp_body_err"
        const val resp_device_not_found = "resp_device_not_found"
        const val resp_device_offline = "resp_device_offline"
        const val resp_license_expired = "resp_license_expired"
        const val resp_license_invalid = "resp_license_invalid"
        const val resp_network_traffic_quota_exhausted = "resp_network_traffic_quota_exhausted"
        const val resp_streaming_channels_exhausted = "resp_streaming_channels_exhausted"
    }

}
