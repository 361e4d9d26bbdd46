/*
 * Hosts three video players in one full-page frame: an ijk view, an EZ SurfaceView and a Ulu view
 * that is added on first use. It shows only the player that matches mThirdPartType. startPlay
 * records the device, type and stream flags, then reaches startPlay2 either directly or after
 * fetching per-device config (getVideoConfig) or an access token (queryKeyAccessToken). Success,
 * failure and finish reach mCallback from each player's own listeners, or from messages on
 * mHandler for the EZ player. A viewing-duration controller and overlay cap continuous viewing:
 * when the limit is hit, playback stops, and the overlay's replay action re-runs the last
 * startPlay call. stopPlay stops the active player, pause also stores the session end and releases
 * every player, and onDestroy additionally clears the callback and drops the EZ and Ulu
 * references.
 */
package com.dallalix.lib_video.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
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
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.utils.ListUtils
import com.dallalix.lib_video.callback.OnVideoViewPlayCallback
import com.dallalix.lib_video.listener.IScaleInterface
import com.dallalix.lib_video.listener.ScaleFactor
import com.dallalix.lib_video.utils.AutoThreadSubmitPlayerEnd
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.utils.VideoViewingDurationController
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.video.VideoApi
import com.teldatro.framework.progressbar.DonutProgress
import com.teldatro.model.ungroup.UlcDeviceToken
import com.teldatro.model.video.FR3Data
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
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

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import tv.danmaku.ijk.media.ijkplayerview.utils.Settings
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * Implements IScaleInterface so zoom matrices can be applied through setTransform, and
 * SurfaceHolder.Callback so the EZ SurfaceView's holder is tracked for the EZ player.
 */
class VideoPlayFullPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IScaleInterface, SurfaceHolder.Callback {

    /**
     * Set to 1 by startPlay2 and to 5 by stopPlay; startPlay stops the current stream first when
     * the state is 1 or 2.
     */
    var playerState: Int = 0
        private set
    /**
     * Passed as the timeout argument of the access-token request in queryKeyAccessToken.
     */
    internal var mTimeOut: Int = 30000
    /**
     * Chooses which player is used. startPlay parses it from thirdParty, startPlay2 overwrites it,
     * and non-live ijk playback forces it to 1; 3 selects the Ulu player.
     */
    internal var mThirdPartType: Int = 0
    internal var mCallback: OnVideoViewPlayCallback? = null

    private var disposable: Disposable? = null

    private var mBackgroudIjk: ImageView? = null
    /**
     * Per the startPlay doc, 1 is playback and 2 is live; it starts out as live, which also
     * decides how ijk completion is reported.
     */
    private var mVideoFlag = 2
    /**
     * Elapsed-realtime stamp taken just before an ijk start; onInfo logs the difference when the
     * first frame renders.
     */
    private var mLastTime: Long = 0
    private var speed = 1
    private var mUluPlayerView: UluPlayerView? = null
    private var mIjkVideoView: IjkPlayView? = null
    private var mGLTextureView: SurfaceView? = null
    /**
     * 1 when an EZ player is started, 3 after the handler gets a success message, 2 after stopPlay
     * stops the EZ player.
     */
    var ezStatus: Int = 0
    private var mEZPlayer: EZPlayer? = null
    /**
     * Kept current by the surface callbacks and handed to every new EZ player in startPlay2, so a
     * player created after the surface already exists still gets it.
     */
    private var mRealPlaySh: SurfaceHolder? = null
    private var progress = 0
    /**
     * Only its sessionId is used here: pause stores it as ended and then clears it.
     */
    internal var mFR3Data: FR3Data? = null
    /**
     * 判断当前的token是否已经失效
     */
    var isExpired = false
    var expirationTime: String? = null
    internal var mDeviceId: String? = null
    private var ulucUrl: String? = null
    /**
     * Cached result of getVideoConfig; startPlay reuses it without a request when the same
     * deviceId is played again.
     */
    private var mVideoConfig: RvcVo? = null
    private var mSelectTime: String? = null

    /**
     * True exactly when the player type is 3; set in both startPlay and startPlay2.
     */
    private var isULUPlayer = false

    private var isH265 = false

    /**
     * Filled from handler message 134 reporting the EZ stream size; stays 0 until that message
     * arrives.
     */
    var ezVideoWidth = 0
    var ezVideoHeight = 0

    var isHaveAuthCode: Boolean? = null

    /**
     * 允许的播放时长
     */
    var allowDuration = 0

    private var uluListener: OnUluPlayListener? = null

    private lateinit var donutProgress: DonutProgress

    /**
     * 与设备为从设备还是主设备有关
     * 0表示主设备 1表示从设备
     */
    private var mSlave = 0

    // 观看时长到达限制后重新播放时调用
    private var replayViewingDurationAction: (() -> Unit)? = null

    /**
     * Lazily built on first use. The first lambda supplies the single-screen limit from company
     * config each time it is asked. The second runs when the limit is reached: it stops the
     * current stream with the current flag and shows the limit overlay.
     */
    private val viewingDurationController by lazy {
        VideoViewingDurationController(
            { CompanyConfigUtils.getSingleScreenViewingDuration(context) },
            {
                KLog.i(TAG, "single-screen viewing duration reached, deviceId:$mDeviceId")
                stopPlay(mVideoFlag)
                showViewingDurationLimit()
            }
        )
    }

    /**
     * Created when initView adds it, so it sits above the ijk view and its background image in the
     * frame.
     */
    private val viewingDurationOverlay by lazy { VideoViewingLimitOverlay(context) }

    /**
     * Receives the EZ player's messages, because startPlay2 passes this handler to each EZ player
     * it creates. The handler is bound to the thread that constructs the view.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // The existing comment marks 201 as recording playback ending; it is reported to
                // the callback as a finish.
                201 ->  //录像回放结束
                    mCallback?.onPlayFinish()

                // Both codes carry an ErrorInfo in msg.obj, whose errorCode and description are
                // forwarded as a failure; nothing happens without a callback.
                103, 206 -> {
                    if (mCallback != null) {
                        val errorInfo = msg.obj as ErrorInfo
                        mCallback!!.onPlayFail(
                            errorInfo.errorCode,
                            (msg.obj as ErrorInfo).description
                        )
                    }
                }
                // Success path for the EZ player. It starts the viewing-duration timer (Ulu starts
                // it directly in startPlay2), hides the progress ring, marks ezStatus 3 and keeps
                // the sound closed.
                102, 205 -> {
                    startThirdPartyViewingDuration()
                    mCallback?.onPlaySuccess()
                    donutProgress.visibility = GONE
                    ezStatus = 3
                    mEZPlayer?.closeSound()
                }
                // msg.obj is a "width:height" string, for example "1920:1080" gives width 1920 and
                // height 1080; a malformed or short string is only logged.
                134 -> try {
                    val mVideoSize = (msg.obj as String).split(":".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()

                    ezVideoWidth = mVideoSize[0].toInt()
                    ezVideoHeight = mVideoSize[1].toInt()
                    KLog.d(
                        TAG,
                        "mVideoWidth->$ezVideoWidth,mVideoHeight->$ezVideoHeight"
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // Keeps EZ audio muted on this message as well.
                219 -> mEZPlayer?.closeSound()
                else -> {}
            }
        }
    }

    /**
     * Runs before the later property initializers such as isZeroDelayOpen; initView only creates
     * views and sets listeners, so nothing here reads those fields.
     */
    init {
        initView(context, attrs)
    }

    val videoData: FR3Data?
        get() = mFR3Data

    /**
     * Add order sets the stacking inside the FrameLayout: background image, ijk view, limit
     * overlay, EZ surface, then the progress ring on top. Skipped in the layout editor, which
     * leaves donutProgress uninitialized there.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        if (!isInEditMode) {
            addIjkVideoView()
            addView(this.viewingDurationOverlay,
                FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            addEZView()
            addProgressCir()
        }
    }


    /**
     * Builds a 45dp centered progress ring with white text and finished stroke, a gray unfinished
     * stroke, 13dp text and 3dp strokes.
     */
    private fun addProgressCir() {
        val donutProgress = DonutProgress(context)
        val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            DensityUtils.dip2px(
                donutProgress.context,
                45f
            ), DensityUtils.dip2px(donutProgress.context, 45f)
        )
        params.gravity = Gravity.CENTER
        donutProgress.layoutParams = params
        donutProgress.setTextColor(donutProgress.context.resources.getColor(com.oblaria.lib_video.R.color.white))
        donutProgress.setFinishedStrokeColor(donutProgress.context.resources.getColor(com.oblaria.lib_video.R.color.white))
        donutProgress.setUnfinishedStrokeColor(donutProgress.context.resources.getColor(com.oblaria.lib_video.R.color.text_gray2))
        donutProgress.setTextSize(
            DensityUtils.dip2px(
                donutProgress.context,
                13f
            ).toFloat()
        )
        donutProgress.setFinishedStrokeWidth(
            DensityUtils.dip2px(
                donutProgress.context,
                3f
            ).toFloat()
        )
        donutProgress.setUnfinishedStrokeWidth(
            DensityUtils.dip2px(
                donutProgress.context,
                3f
            ).toFloat()
        )
        this.donutProgress = donutProgress
        addView(donutProgress)
        // Hidden on the next main-loop pass, so the ring stays hidden after attach until
        // startProgress shows it.
        this.donutProgress.post { this.donutProgress.visibility = GONE }
    }

    /**
     * Passes the new surface to an existing EZ player and keeps it for players created later.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        mEZPlayer?.setSurfaceHold(holder)
        mRealPlaySh = holder
    }

    /**
     * The same holder is reapplied on every size or format change.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        mEZPlayer?.setSurfaceHold(holder)
        mRealPlaySh = holder
    }

    /**
     * Detaches the EZ player from the dead surface and clears the stored holder, so the next
     * player starts with none until the surface comes back.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        mEZPlayer?.setSurfaceHold(null)
        mRealPlaySh = null
    }

    /**
     * 这个是萤石的组件
     */
    private fun addEZView() {
        // The EZ surface starts GONE; startPlay2 makes it visible only for EZ types, and it can be
        // added again from there if it is missing.
        KLog.i(TAG, "addEZView() ~my id:$id")
        val params: FrameLayout.LayoutParams =
            FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)
        EZOpenSDK.showSDKLog(false)
        // P2P is switched on for the SDK globally, each time this view builds its EZ surface.
        EZOpenSDK.enableP2P(true)
        KLog.e(TAG, "EZOpenSDK.enableP2P(true)~打开萤石p2p支持~！！！")
        mGLTextureView = SurfaceView(context)
        mGLTextureView!!.layoutParams = params
        addView(mGLTextureView)
        mGLTextureView?.visibility = GONE
        mRealPlaySh = mGLTextureView?.holder
        mRealPlaySh?.addCallback(
            this@VideoPlayFullPageView
        )
    }

    /**
     * Called only when startPlay2 needs the Ulu player and none exists yet, so a view that never
     * plays Ulu never creates one.
     */
    private fun addUluView() {
        val params: FrameLayout.LayoutParams =
            FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)
        mUluPlayerView = UluPlayerView(context)
        mUluPlayerView!!.layoutParams = params
        addView(mUluPlayerView)
        //悠络客播放器初始化
        UluListenerManager.getInstance().init(context)
        mUluPlayerView?.setOnUluPlayListener(object : OnUluPlayListener {
            override fun OnStatusMsg(msgType: Int, message: String?) {
            }

            // This default listener only disables audio when playState is 502; startPlay2 later
            // replaces it with uluListener.
            override fun OnPlayState(
                sessionId: String?, resolutionX: Int,
                resolutionY: Int, playState: Int, exceptionInfo: String?
            ) {
                // 播放状态为502时关闭声音
                if (playState == 502) {
                    mUluPlayerView?.disableAudio()
                }
            }
        })
    }


    /**
     * 将app的版本号作为视频的useragent
     */
    fun setUserAgent(versionName: String?) {
        // Keeps the part before the first underscore: "5.51.01_x" gives
        // "Android_Station_V5.51.01". A null name gives "Android_Station_Vnull".
        KLog.i(TAG, "versionName:$versionName")
        if (versionName != null && versionName.contains("_")) {
            KLog.i(TAG, "set video user-agent:Android_Station_V" + versionName.substring(0, versionName.indexOf("_")))
            mIjkVideoView?.setUserAgentStr("Android_Station_V" + versionName.substring(0, versionName.indexOf("_")))
        } else {
            mIjkVideoView?.setUserAgentStr("Android_Station_V$versionName")
        }
    }

    /**
     * Loads the ijk native libraries once per process and builds the ijk view with its background
     * image. Each listener set here drives the callback and the progress ring for ijk streams.
     */
    private fun addIjkVideoView() {
        KLog.i(TAG, " addIjkVideoView()#new instance mIjkVideoView context " + context)


        IjkMediaPlayer.loadLibrariesOnce(null)
        IjkMediaPlayer.native_profileBegin("libijkplayer.so")


        val params: FrameLayout.LayoutParams =
            FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)
        Settings(context).getEnableTextureView()
        mIjkVideoView = IjkPlayView(context)
        // For ijk streams the view reports the duration limit itself; this path shows the overlay
        // without calling stopPlay.
        mIjkVideoView?.setOnViewingDurationReachedListener { showViewingDurationLimit() }
        mIjkVideoView?.layoutParams = params

        // Default user agent until a caller sets one: "Android_Station_V5.51.01".
        setUserAgent("5.51.01")
        mIjkVideoView?.setAspectRatio(3)
        mIjkVideoView?.setLogLevel(4)

        // Added before the ijk view, so it sits beneath it; refreshIjkTrenderView shows the last
        // frame here while the ijk view restarts.
        mBackgroudIjk = ImageView(context)
        mBackgroudIjk!!.layoutParams = params
        addView(mBackgroudIjk)
        mBackgroudIjk?.visibility = INVISIBLE

        addView(mIjkVideoView)

        // Only the rendering-start event counts as success; it hides the ring and logs how long
        // preparation took since mLastTime.
        mIjkVideoView?.setOnInfoListener { mp, what, extra ->
            KLog.e(TAG, "onInfo#position: " + mp.currentPosition + " what: " + what + " extra: " + extra)
            if (IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
                KLog.i("poe", "加载视频prepare耗时#=====================> " + (SystemClock.elapsedRealtime() - mLastTime) + " ms")
                mCallback?.onPlaySuccess()
                donutProgress.visibility = GONE
                KLog.i("poe",
                    "ijk stream tranck count is " + mIjkVideoView?.getTrackInfo()?.size
                )
            }
            false
        }
        // Only what codes -10000 and -3 are reported to the callback; other errors are just
        // logged.
        mIjkVideoView?.setOnErrorListener { mp, what, extra ->
            KLog.e(
                TAG,
                "onError#position: " + mp?.currentPosition + " what: " + what + " extra: " + extra
            )
            if (-10000 == what || -3 == what) {
                if (mCallback != null) {
                    mCallback!!.onPlayFail(what, "play failure,please retry!")
                }
            }
            false
        }
        // Reapplies the stored zero-delay flag on every prepare, so a flag set before the stream
        // started still takes effect, then mutes the stream.
        mIjkVideoView?.setOnPreparedListener { mp: IMediaPlayer? ->
            KLog.e(TAG, "onPrepared#done! ")
            // first let's enable the zero-latency mode
            setZeroVideoDelay(isZeroDelayOpen)
            mIjkVideoView?.setVolume(0f)
        }
        // A live stream (mVideoFlag 2) that completes is reported as failure -3; a playback stream
        // is reported as finished.
        mIjkVideoView?.setOnCompletionListener { iMediaPlayer: IMediaPlayer? ->
            if (mVideoFlag == 2) {
                KLog.e(TAG, "setOnCompletion #done! 直播不应该走到这里，同错误处理 ")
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
     * 设置界面加载接口
     *
     * @param callback
     */
    fun setVideoViewCallback(callback: OnVideoViewPlayCallback?) {
        // Also called with null from onDestroy, after which no player event reaches the caller.
        mCallback = callback
    }

    /**
     * 设置视频的零延时播放功能，默认是关闭的
     *
     * @param isZeroOpen
     */
    fun setZeroVideoDelay(isZeroOpen: Boolean) {
        // The flag is stored only when the ijk view exists; onPrepared passes it on to each later
        // stream.
        if (mIjkVideoView != null) {
            KLog.i(TAG, "setZeroVideoDelay :$isZeroOpen")
            this.isZeroDelayOpen = isZeroOpen
            mIjkVideoView?.openZeroVideoDelay(isZeroDelayOpen)
        }
    }

    private var isZeroDelayOpen = false

    /**
     * Stored only; startPlay2 attaches it on the next Ulu start.
     */
    fun setUluPlayListener(ooListener: OnUluPlayListener?) {
        this.uluListener = ooListener
    }


    fun pause() {
        // Cancels the viewing timer first, so a paused stream cannot trigger the limit overlay.
        viewingDurationController.cancel()
        val sessionId = mFR3Data?.sessionId
        // The session end is stored once: sessionId is cleared right after, so a second pause or
        // onDestroy stores nothing more.
        if (!sessionId.isNullOrBlank()) {
            AutoThreadSubmitPlayerEnd.store(System.currentTimeMillis(), mFR3Data?.sessionId?:String())
            mFR3Data?.sessionId=null
        }

        // Stops and releases the ijk player, then the Ulu view, then the EZ player; the EZ
        // reference is kept until onDestroy or the next EZ start.
        mIjkVideoView?.stopPlayback()

        mIjkVideoView?.release(true)
        mIjkVideoView?.stopBackgroundPlay()

        mUluPlayerView?.pause()
        mUluPlayerView?.stop()
        mUluPlayerView?.stopAudioPlay()
        mEZPlayer?.pausePlayback()
        mEZPlayer?.release()
    }

    /**
     * Only touches the ijk view and the viewing timer; EZ and Ulu players keep running.
     */
    fun stopPlayback() {
        viewingDurationController.cancel()
        mIjkVideoView?.stopPlayback()
    }

    /**
     * Exceptions anywhere in the teardown are logged and swallowed, so a failure in one step skips
     * the remaining steps. After this, mEZPlayer and mUluPlayerView are null, so a later EZ or Ulu
     * start creates fresh players.
     */
    fun onDestroy() {
        try {
            viewingDurationController.cancel()
            setVideoViewCallback(null)
            this.destroyDrawingCache()
            pause()
            stopPlayback()

            if (mIjkVideoView != null) {
                mIjkVideoView?.release(true)
                mIjkVideoView?.stopBackgroundPlay()
                IjkMediaPlayer.native_profileEnd()
            }

            if (mEZPlayer != null) {
                mEZPlayer?.release()
                mEZPlayer = null
            }

            if (mUluPlayerView != null) {
                mUluPlayerView?.stop()
                mUluPlayerView?.stopAudioPlay()
                mUluPlayerView = null
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Recomputed on each access. Any type other than 3 gives the ijk texture; for 3 VideoViewUtils
     * decides between the EZ surface, the Ulu view and the ijk texture.
     */
    private val textureView: View?
        get() = if (3 != mThirdPartType) {
            mIjkVideoView?.getTexture()
        } else {
            if (VideoViewUtils.isEZUIPlayerPart(mThirdPartType.toString())) {
                mGLTextureView
            } else if (VideoViewUtils.isULUPlayerPart(mThirdPartType)) {
                mUluPlayerView
            } else if (mVideoFlag == 2 && VideoViewUtils.isNormalPart(
                    mThirdPartType
                ) || VideoViewUtils.isEZUIPlayerPart(mThirdPartType.toString())
            ) {
                mGLTextureView
            } else {
                mIjkVideoView?.getTexture()
            }
        }


    /**
     * 单位1,2,4,8等等等----对应倍速播放模式
     */
    fun setPlaySpeed(speed: Int) {
        // The speed is stored for every player type but only applied to the EZ player.
        KLog.i(TAG, "setPlaySpeed(speed :$speed)~")
        this.speed = speed
        // Maps 2, 4, 8, 16 and 32 to the matching EZ rate; any other value, such as 3, falls back
        // to normal rate.
        if (isEzOpenPart) {
            var playbackRate = EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1
            playbackRate = when (speed) {
                2 -> {
                    EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_2
                }
                4 -> {
                    EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_4
                }
                8 -> {
                    EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_8
                }
                16 -> {
                    EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_16
                }
                32 -> {
                    EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_32
                }
                else -> {
                    EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1
                }
            }
            mEZPlayer?.setPlaybackRate(playbackRate, 2)
        }
    }

    /**
     * Routes audio to the active player: EZ opens or closes sound, Ulu enables or disables audio,
     * and ijk switches volume between 1 and 0.
     */
    fun openVolumeLocal(isOpen: Boolean){
        KLog.i(
            TAG,
            "openVolumeLocal(isOpen:" + isOpen + ")~isEzOpenPart:" + isEzOpenPart + ",isULUPlayer:" + isULUPlayer + "~"
        )
        if (isEzOpenPart) {

            KLog.i(TAG, "openVolumeLocal #isEzOpenPart :" + isOpen + " ~mEZPlayer：" + mEZPlayer)
            // 这个是萤石的实现方式
            if (isOpen) {
                mEZPlayer?.openSound()
            } else {
                mEZPlayer?.closeSound()
            }
        } else if (isULUPlayer) {
            if (isOpen) {
                mUluPlayerView?.enableAudio()
            } else {
                mUluPlayerView?.disableAudio()
            }
        } else {
            mIjkVideoView?.setVolume(if (isOpen) 1f else 0f)
        }
    }

    /**
     * Uses EZ voice talk for EZ types and Ulu speak for every other type; returns false when the
     * needed player is null.
     */
    fun startMinisoAudio(): Boolean {
        KLog.i(TAG, "startMinisoAudio()")
        if (isEzOpenPart) {
            val result = mEZPlayer?.startVoiceTalk(true)
            KLog.i(TAG, "mEZPlayer?.startVoiceTalk(true)~return result:$result")
            return result ?: false
        }
        return mUluPlayerView?.startSpeak() ?: false
    }

    /**
     * Ulu speak is stopped on every call, whatever the player type.
     */
    fun stopMinisoAudio() {
        if (isEzOpenPart) {
            KLog.i(TAG, "mEZPlayer?.stopVoiceTalk()~")
            mEZPlayer?.stopVoiceTalk()
        }
        mUluPlayerView?.stopSpeak()
    }


    /**
     * Captures the current frame from the active player. On an exception it returns whatever was
     * captured before the failure, often null.
     */
    fun getBitmap(): Bitmap? {
        var bitmapTemp: Bitmap? = null
        try {
            if (isEzOpenPart) {
                bitmapTemp = mEZPlayer?.capturePicture()
            } else if (isULUPlayer) {
                // The Ulu screenshot goes to a file first and is then read back at reduced size;
                // if the screenshot call does not return true, the result is null.
                val sourceFile = BitmapUtils.buildImagePath(1)
                bitmapTemp = if (mUluPlayerView?.getScreenShot(
                        sourceFile,
                        "悠络客 ulucu"
                    ) == true
                ) {
                    BitmapUtils.revitionImageSize(sourceFile)
                } else {
                    null
                }
            } else {
                var mIjkVideoViewBitmap: Bitmap? = null

                mIjkVideoViewBitmap = mIjkVideoView?.getBitmap()
                KLog.i(
                    TAG,
                    " return bitmap " + mIjkVideoViewBitmap + " mIjkVideoView :" + mIjkVideoView
                )
                bitmapTemp = mIjkVideoView?.getBitmap()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return bitmapTemp
        }

        // Only logs the bitmap size and ijk view position; it never changes the returned value.
        try {
            val bitmapWidth: Int? = bitmapTemp?.width
            val bitmapHeight: Int? = bitmapTemp?.height
            val videoX: Float? = mIjkVideoView?.getX()
            val videoY: Float? = mIjkVideoView?.getY()

            KLog.i(
                TAG,
                "bitmap quick shot , width:" + bitmapWidth + " , height:" + bitmapHeight + " ，" +
                        " x:" + videoX + ",y:" + videoY
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        return bitmapTemp
    }

    /**
     * Applies the matrix only when the current textureView is a TextureView, then makes that view
     * fully opaque; a null matrix or a SurfaceView target changes nothing.
     */
    override fun setTransform(matrix: Matrix?, scaleFactor: ScaleFactor?) {
        if (null != matrix) {
            if (this.textureView is TextureView) {
                if (this.textureView is TextureView) {
                    val textureView = this.textureView as TextureView
                    textureView.setTransform(matrix)
                    if (this.isEzOpenPart) {
                    }
                } else if (this.textureView is SurfaceView) {
                }
                this.textureView?.alpha = 1f
            }
        }
    }


    /**
     * The same test as isULUPlayer, but read from the current mThirdPartType rather than a stored
     * flag.
     */
    val isMinisoThirdPart: Boolean
        get() = 3 == mThirdPartType


    val isEzOpenPart: Boolean
        get() = VideoViewUtils.isEZUIPlayerPart(mThirdPartType.toString())


    /**
     * 播放video，配置当前的三方视频播放对象
     *
     * @param videoFlag  视频播放 1-回放 2-直播
     * @param url        播放资源
     * @param thirdParty 三方视频播放类型，3 使用悠络客
     */
    fun startPlay(
        context: Context, videoFlag: Int, url: String?,
        thirdParty: String, deviceId: String?, isSlave: Int, isH265: Boolean, selectTime: String?,
        rvcVo: RvcVo? = null
    ) {
        // Cancels any running limit and hides the overlay before the new stream starts.
        viewingDurationController.cancel()
        viewingDurationOverlay.hide()
        // Captures these exact arguments, so the overlay's replay button repeats this call,
        // including a fresh config or token lookup.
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
                rvcVo
            )
        }
        startProgress()
        KLog.i(
            TAG, ("startPlay(thirdParty:" + thirdParty + ",deviceId:" + deviceId + ",isSlave:" + isSlave + ",isH265:" + isH265
                    + ",selectTime:" + selectTime + ",url:" + url + ")")
        )
        setH265(isH265)
        // Compared before mDeviceId is overwritten, so it tells whether the cached mVideoConfig
        // belongs to this device.
        val isTheSameDevice = mDeviceId == deviceId
        mVideoFlag = videoFlag
        mDeviceId = deviceId
        //指定企业固定使用从设备
        mSlave = if (LoginUtils.getCachedUser()?.groupId == "12910") 1 else isSlave
        mSelectTime = selectTime
        // Restarts the ring after stopPlay, because stopPlay hides it.
        if (playerState == 2 || playerState == 1) {
            stopPlay(mVideoFlag)
            startProgress()
        }
        // A blank thirdParty keeps the previous mThirdPartType rather than resetting it.
        if (!StringUtils.isBlank(thirdParty)) {
            mThirdPartType = thirdParty.toInt()
        }
        isULUPlayer = 3 == mThirdPartType

        // Ulu and EZ both need device config: with a cached config for the same device they start
        // at once, otherwise getVideoConfig fetches it and starts from its callback.
        if (isULUPlayer) {
            ulucUrl = url
            if (isTheSameDevice && null != mVideoConfig) {
                startPlay2(mVideoFlag, url, 1, mThirdPartType, mSelectTime, mSlave)
            } else {
                getVideoConfig(mDeviceId)
            }
        } else if (isEzOpenPart) {
            if (isTheSameDevice && null != mVideoConfig) {
                startPlay2(
                    mVideoFlag, mVideoConfig!!.ysMac, mVideoConfig!!.ysChannel?.toInt() ?: 1,
                    mThirdPartType, mSelectTime, mSlave
                )
            } else {
                getVideoConfig(mDeviceId)
            }
        } else {
            // Other types go to ijk. Live streams first request an access token, with audioCall
            // true only when the device's audioCallEnable is 1; playback plays the given url
            // directly.
            if (videoFlag == 2) {
                queryKeyAccessToken(
                    context, thirdParty, videoFlag, url, deviceId, mSlave,
                    selectTime, rvcVo?.device?.audioCallEnable == 1
                )
            } else {
                // Playback is forced to type 1 and uses the isSlave argument, not the
                // group-adjusted mSlave.
                mThirdPartType = 1
                startPlay2(
                    videoFlag, url, 1,
                    1, selectTime, isSlave
                )
            }
        }
    }

    /**
     * Emits 99 ticks 55 ms apart starting at once, so the ring climbs to 99 over about 5.4 s (98 ×
     * 55 = 5390 ms); the cap keeps it from passing 99.
     */
    private fun startProgress() {
        stopProgress()
        disposable = Flowable.intervalRange(
            1,
            99,
            0,
            55,
            TimeUnit.MILLISECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                progress++
                // 此处让其最大只能是99
                if (progress > 99) progress = 99
                donutProgress.setDonut_progress(progress.toString())
            }
        donutProgress.visibility = VISIBLE
    }

    /**
     * Resets the count to 0, so the next startProgress starts from 0.
     */
    fun stopProgress() {
        progress = 0
        disposable?.dispose()
        donutProgress.visibility = GONE
    }

    /**
     * 请求当前设备的视频源信息（萤石、悠络客）
     *
     * @param deviceId
     */
    private fun getVideoConfig(deviceId: String?) {
        // Drops the request when deviceId is not the device stored by startPlay.
        if (deviceId != mDeviceId) {
            return
        }

        KLog.i(TAG, "getVideoConfig(deviceId: $deviceId)~")
        val okHttpRequestParams = OkHttpRequestParams()
        okHttpRequestParams.addBodyParameter("devicesId", deviceId)
        VideoApi.getInstance()
            .getVideoRVCInfo(okHttpRequestParams, object : OnResponseCallback<RvcVo>() {
                // The type branch is chosen from mThirdPartType when the response arrives, not
                // when the request was made.
                override fun onSuccess(data: RvcVo?) {
                    super.onSuccess(data)
                    KLog.i(
                        TAG, ("getVideoConfig#ysAPPkey:" + data?.ysAppKey +
                                ",mUlcDeviceToken:" + data?.deviceToken)
                    )
                    KLog.i(TAG, data.toString())
                    mVideoConfig = data
                    // The callback is asked to initialize the EZ SDK with the app key and token
                    // before the stream starts; a null channel defaults to 1.
                    if (isEzOpenPart) {
                        if (null != mCallback) {
                            mCallback!!.OnInitEzOpenSDK(
                                mVideoConfig?.ysAppKey,
                                mVideoConfig?.ysToken
                            )
                        }
                        KLog.i(TAG, "get EZ config success-> prepare to startPlay video!$deviceId~")
                        startPlay2(
                            mVideoFlag,
                            if (null == mVideoConfig) null else mVideoConfig!!.ysMac,
                            if (mVideoConfig?.ysChannel == null) 1 else mVideoConfig?.ysChannel?.toInt() ?: 1, mThirdPartType, mSelectTime, mSlave
                        )
                    } else {
                        startPlay2(
                            mVideoFlag,
                            ulucUrl, 1, mThirdPartType, mSelectTime, mSlave
                        )
                    }
                }
            })
    }

    /**
     * Grabs the current frame before switching the render to 2, so the background image shows the
     * old frame while the ijk view restarts.
     */
    private fun refreshIjkTrenderView() {
        if (mIjkVideoView != null) {
            val bitmap = getBitmap()
            mIjkVideoView?.setRender(2)
            if (bitmap != null) {
                mBackgroudIjk?.visibility = VISIBLE
                mBackgroudIjk?.setImageBitmap(bitmap)
            }
        }
    }


    /**
     * Stored only; startPlay2 passes it to the ijk view on the next ijk start.
     */
    internal fun setH265(h265: Boolean) {
        isH265 = h265
    }

    fun startPlay2(
        videoFlag: Int,
        url: String?,
        channelNo: Int,
        thirdParty: Int,
        selectTime: String?,
        isSlave: Int = 0
    ) {
        // Does nothing when the ijk view is missing, for example in edit mode.
        if (null == context || mIjkVideoView == null) {
            return
        }

        playerState = 1
        mThirdPartType = thirdParty
        KLog.d(
            TAG,
            "startPlay2（） thirdPartType(2=EZ,3=UlK): $thirdParty videoFag:$videoFlag normal url = $url"
        )
        isULUPlayer = 3 == thirdParty
        // EZ path: show only the EZ surface, rebuild the EZ player on the main thread, then set
        // the video level on IO.
        if (isEzOpenPart) {
            if (mGLTextureView == null) {
                addEZView()
            }
            KLog.i(TAG, "萤石播放器：$mThirdPartType,ys token:$url , channelNo:$channelNo")
            mGLTextureView?.visibility = VISIBLE
            mUluPlayerView?.visibility = GONE
            mIjkVideoView?.visibility = GONE

            val ysPlayBackUrl: String? = url
            val channel = channelNo
            val quality: Int
            // Per the log text, quality 0 is smooth, 1 balanced and 2 high: isSlave 0 gives 0, 1
            // gives 2, and any other value gives 1.
            quality = if (isSlave == 0) {
                0
            } else if (isSlave == 1) {
                2
            } else {
                1
            }
            (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.Main.immediate) {

                // Needs a context that is an AppCompatActivity; any other context makes the cast
                // throw. Main.immediate runs inline when already on the main thread.
                if (mEZPlayer != null) {
                    mEZPlayer?.stopRealPlay()
                    mEZPlayer?.stopPlayback()
                    mEZPlayer?.release()
                    mEZPlayer = null
                }
                /**
                 * 萤石sdk的播放器创建
                 */
                if (mEZPlayer == null) {
                    // A new player is created for every start, after the previous one is stopped
                    // and released, so messages from an old player cannot reach the handler
                    // through a reused player.
                    mEZPlayer = EZOpenSDK.getInstance().createPlayer(ysPlayBackUrl, channel)
                }
                mEZPlayer?.setHandler(mHandler)
                mEZPlayer?.setSurfaceHold(mRealPlaySh)
                mEZPlayer?.closeSound()
                ezStatus = 1
                // Playback runs from the selected time to 23:59:59 of the same day; without a
                // selectTime, or for live, real play is used.
                if (videoFlag == 1 && null != selectTime) {
                    val dd = DateChangeUtils.StringToDate(
                        selectTime,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    val beginTime: Calendar = Calendar.getInstance()
                    val endTime: Calendar = Calendar.getInstance()
                    beginTime.time = DateChangeUtils.StringToDate(
                        selectTime,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    var mSelectVideoTime = DateChangeUtils.getDate(dd)
                    mSelectVideoTime += " 23:59:59"
                    /**
                     * 回放到所选日期的当天结束
                     */
                    endTime.time = DateChangeUtils.StringToDate(
                        mSelectVideoTime,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    KLog.i(
                        TAG,
                        "开始EZopen回放mEZPlayer?.startPlayback( " + beginTime.time + " ~ " + endTime.time + ")," + selectTime + " ~ " + mSelectVideoTime
                    )
                    mEZPlayer?.startPlayback(beginTime, endTime)
                } else {
                    mEZPlayer?.startRealPlay()
                }
                KLog.i(
                    TAG,
                    "GlobalScope#IO set video quality:$quality（清晰度 0-流畅 1-均衡 2-高品质）"
                )
                // A failure to set the level is only logged and does not stop the stream.
                try {
                    withContext(Dispatchers.IO) {
                        EZOpenSDK.getInstance().setVideoLevel(ysPlayBackUrl, channel, quality)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (isULUPlayer) {
            KLog.i(TAG, "悠络客播放器：" + videoFlag)
            if (mUluPlayerView == null) {
                addUluView()
            } else {
                mUluPlayerView?.pause()
                mUluPlayerView?.stop()
                mUluPlayerView?.stopAudioPlay()
            }
            mUluPlayerView?.visibility = VISIBLE
            mGLTextureView?.visibility = GONE
            mIjkVideoView?.visibility = GONE
            // rateType 0 is passed, so live streams use the first rate in the token's list.
            mUluPlayerView?.initPlayer(getUlcDevice(mVideoConfig?.deviceToken, videoFlag, 0))
            // Replaces the default listener set in addUluView; a null uluListener is passed
            // through as it stands.
            mUluPlayerView?.setOnUluPlayListener(uluListener)
            if (videoFlag == 1 && selectTime != null) {
                mUluPlayerView?.seekToDate(
                    DateUtils.getCalendarByMillisecond(
                        DateChangeUtils.formatDateToMllionSeconds(
                            selectTime
                        )
                    ), 0
                )
            } else {
                mUluPlayerView?.play()
            }
            // The Ulu viewing timer starts right after play is requested, not when the first frame
            // arrives.
            startThirdPartyViewingDuration()
        } else {
            // ijk path for every other type.
            KLog.i(TAG, "ijkPlayer播放器mThirdPartType：" + mThirdPartType + " url:" + url)
            mGLTextureView?.visibility = GONE
            mUluPlayerView?.visibility = GONE
            mIjkVideoView?.visibility = VISIBLE

            // Logged at first frame as the prepare cost, in wall time.
            mLastTime = SystemClock.elapsedRealtime()

            IjkMediaPlayer.native_profileBegin("libijkplayer.so")
            refreshIjkTrenderView()
            // An empty url leaves the view visible but starts nothing, so the progress ring keeps
            // running.
            if (!TextUtils.isEmpty(url)) {
                mIjkVideoView?.setVideoURI(Uri.parse(url), 1)
                mIjkVideoView?.setH265(isH265)
                mIjkVideoView?.start()
            }
        }
        // Stored after the branches, so the ijk completion listener sees the flag of this stream.
        mVideoFlag = videoFlag
    }

    /**
     * Commands 1 to 4 move up, down, left and right by steps; any other command stops PTZ
     * movement.
     */
    fun setUlcDevicePtz(steps: Int, command: Int) {
        when (command) {
            1 -> mUluPlayerView?.up(steps)
            2 -> mUluPlayerView?.down(steps)
            3 -> mUluPlayerView?.left(steps)
            4 -> mUluPlayerView?.right(steps)
            else -> mUluPlayerView?.stopPTZ()
        }
    }

    /**
     * Builds the Ulu camera from the playback token for videoType 1 or the live token for 2. Other
     * types, or a null token, return an empty UluCamera.
     */
    private fun getUlcDevice(
        ulcdeviceToken: UlcDeviceToken?,
        videoType: Int,
        rateType: Int
    ): UluCamera {
        KLog.e(
            TAG,
            "getUlcDevice(UlcDeviceToken:$ulcdeviceToken , videoFalg: $videoType resolution:$rateType)"
        )

        val uluCamera = UluCamera()
        if (ulcdeviceToken != null) {
            when (videoType) {
                1 -> {
                    try {
                        val playback = ulcdeviceToken.playback
                        uluCamera.setCamera(
                            playback?.deviceId,
                            playback?.channelId?.toInt()?:0,
                            0
                        )
                        uluCamera.setToken(playback?.deviceToken)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                2 -> {
                    try {
                        val live = ulcdeviceToken.live

                        // 700 remains when the rate list is empty or cannot be parsed.
                        var targetRate = 700
                        try {
                            val rateList = live?.rate
                            if (!ListUtils.isEmpty(rateList)) {
                                when (rateType) {
                                    // rateType 1 or 2 takes the second rate when there are at
                                    // least two, otherwise the first; for example ["400","800"]
                                    // gives 800 for rateType 1 and 400 for rateType 0.
                                    1, 2 -> targetRate = if (rateList!!.size > 1) {
                                        rateList[1]!!.toInt()
                                    } else {
                                        rateList[0]!!.toInt()
                                    }
                                    else -> targetRate = rateList!![0]!!.toInt()
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }

                        uluCamera.setCamera(
                            live?.deviceId,
                            live?.channelId?.toInt() ?: 0,
                            targetRate
                        )
                        uluCamera.setToken(live?.deviceToken)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                else -> {
                }
            }
        }
        return uluCamera
    }


    /**
     * 释放播放器
     * //ijk停止释放
     */
    private fun releaseIjkPlayer() {
        // Full ijk teardown, also ending the native profile begun in addIjkVideoView and
        // startPlay2.
        mIjkVideoView?.stopPlayback()
        mIjkVideoView?.release(true)
        mIjkVideoView?.stopBackgroundPlay()
        IjkMediaPlayer.native_profileEnd()
    }


    /**
     * Always hides the ring and cancels the viewing timer first. flag 1 stops playback on the
     * active player; other flags stop live streams by type.
     */
    fun stopPlay(flag: Int) {
        stopProgress()
        viewingDurationController.cancel()
        if (flag == 1) {
            if (VideoViewUtils.isEZUIPlayerPart(mThirdPartType.toString())) {
                if (null != mEZPlayer) {
                    mEZPlayer?.stopPlayback()
                    ezStatus = 2
                }
            } else if (VideoViewUtils.isULUPlayerPart(mThirdPartType)) {
                mUluPlayerView?.stop()
            } else {
                this.stopPlayback()
            }
        } else {
            // Types 5 and 62 fully release the EZ player so the next start creates a new one;
            // types 0, 1 and any unlisted type stop ijk playback.
            when (mThirdPartType) {
                0, 1 -> {
                    this.stopPlayback()
                }
                5, 62 -> {
                    if (null != mEZPlayer) {
                        mEZPlayer?.stopRealPlay()
                        mEZPlayer?.stopPlayback()
                        mEZPlayer?.release()
                        mEZPlayer = null
                        ezStatus = 2
                    }
                }
                3 -> {
                    mUluPlayerView?.stop()
                }
                else -> {
                    stopPlayback()
                }
            }
        }

        // Every non-Ulu stop also releases the ijk player, even when EZ was active.
        if (!VideoViewUtils.isULUPlayerPart(mThirdPartType)) {
            mIjkVideoView?.pause()
            releaseIjkPlayer()
        }
        playerState = 5
    }

    private fun startThirdPartyViewingDuration() {
        viewingDurationController.start()
    }

    private fun showViewingDurationLimit() {
        viewingDurationOverlay.show { replayViewingDurationAction?.invoke() }
    }

    /**
     * Last scale given to zoomChange; 1.0 means no zoom.
     */
    var mScale = 1.0f
    /**
     * A scale of exactly 1.0 turns the EZ display region off; any other scale applies the region
     * mapping oRect to curRect. SDK errors are only logged.
     */
    fun zoomChange(scale: Float, oRect: CustomRect?, curRect: CustomRect?) {
        KLog.i(
            TAG,
            "ZoomChange(scale: " + scale + ",oRect: " + oRect + ",curRect: " + curRect + ")"
        )
        this.mScale = scale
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
     * Live ijk streams for types that need a token go through the callback object, which receives
     * this view and the play arguments.
     */
    private fun queryKeyAccessToken(
        context: Context, type: String, videoFlag: Int, deviceUrl: String?,
        deviceId: String?, isSlave: Int, selectTime: String?, audioCall: Boolean? = false
    ) {
        KLog.i(TAG, "queryKeyAccessToken()~device id:$deviceId~")
        // 该类型直接使用ijk播放，不请求播放地址
        if ("2333" == type) {
            // Passes type 1 so startPlay2 takes the ijk path.
            startPlay2(videoFlag, deviceUrl, 1, 1, selectTime, isSlave)
            return
        }
        val params = OkHttpRequestParams()
        val jsonObject = JSONObject()
        jsonObject["deviceId"] = deviceId
        // Sent inverted: isSlave 0 sends 1, and any nonzero value sends 0.
        jsonObject["isSlave"] = if (isSlave != 0) 0 else 1
        jsonObject["audioCall"] = audioCall
        params.applicationJson(jsonObject)
        // Uses mTimeOut, 30000 unless changed.
        VideoApi.getInstance()
            .queryKeyAccessToken(
                true, params, mTimeOut,
                QueryKeyAccessTokenCallback(deviceId, this, context, videoFlag, deviceUrl, selectTime, isSlave)
            )
    }



    /**
     * Reports a different figure for each player: EZ streamFlow, the Ulu view's drawingTime or the
     * ijk position. Returns -1 when the player is null.
     */
    fun getCurrentTimeLong(): Long {
        return if (isEzOpenPart) {
            (mEZPlayer?.streamFlow?:-1L).toLong()
        } else if (isULUPlayer) {
            (mUluPlayerView?.drawingTime?:-1L).toLong()
        } else {
            (mIjkVideoView?.currentPosition ?: -1L.toInt()).toLong()
        }
    }

    fun setVideoConfig(rvcVo: RvcVo?) {}

    /**
     * The string constants are public keys whose values equal their names.
     */
    companion object {
        private const val MIN_TIME_OUT = 3000
        private const val TAG = "VideoPlayView"

        const val comm_timeout = "comm_timeout"
        const val comm_read_err = "comm_read_err"
        const val comm_grpc_err = "comm_grpc_err"

        const val resp_network_traffic_quota_exhausted = "resp_network_traffic_quota_exhausted"
        const val resp_streaming_channels_exhausted = "resp_streaming_channels_exhausted" // License处于过载状态，当前接入设备数量超出License限制
        const val resp_device_offline = "resp_device_offline" // 设备当前处于离线状态
        const val resp_create_channel_device_channel_busy = "resp_create_channel_device_channel_busy" // 设备线路数量已用完
        const val resp_create_channel_dial_dms_timeout = "resp_create_channel_dial_dms_timeout" // 设备服务异常
        const val resp_create_channel_device_memory_low = "resp_create_channel_device_memory_low" // 设备状态异常
        const val resp_create_channel_device_say_parameter_err = "resp_create_channel_device_say_parameter_err" // 设备状态异常
        const val resp_create_channel_device_say_request_processing_failed =
            "resp_create_channel_device_say_request_processing_failed" // 设备状态异常
        const val resp_create_channel_dump_cmd_resp_body_err = "resp_create_channel_dump_cmd_resp_body_err" // 设备服务异常
        const val resp_create_channel_parse_cmd_resp_body_err = "resp_create_channel_parse_cmd_resp_body_err"
        const val resp_device_not_found = "resp_device_not_found" // 设备未注册异常（未注册）
        const val resp_license_expired = "resp_license_expired" // License过期
        const val resp_license_invalid = "resp_license_invalid" // License不正确
    }
}
