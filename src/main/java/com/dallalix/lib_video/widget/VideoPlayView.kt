/*
 * Hosts several video engines in one FrameLayout and sends play, stop, record, snapshot, audio,
 * zoom and speed calls to whichever one mThirdPartType selects. The ijk view, its background image
 * and the viewing-limit overlay are built at construction; the EZ SurfaceView, the Ulu view and
 * the LC real-time and playback windows are created the first time they are needed and then
 * reused. startPlay records the device and mode and stops any running player. It then either
 * fetches device config, an LC token or an access token, or starts directly, and each path ends in
 * startPlay2, startPlayLC or lcStartBackPlay, which shows the chosen view and starts it. Engine
 * callbacks (EZ through mHandler, ijk and LC listeners) report to mCallback and start the
 * viewing-duration timer; when the limit is reached, playback stops and the overlay's replay
 * button reruns the last startPlay. ezLock and ezGeneration order EZ player creation on an IO
 * coroutine against newer requests and against release in onDestroy.
 */
package com.dallalix.lib_video.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
import android.widget.TextView

import com.alibaba.fastjson.JSONObject
import com.oblaria.lib_video.R
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.utils.ListUtils
import com.dallalix.lib_video.callback.OnVideoViewPlayCallback
import com.dallalix.lib_video.listener.IScaleInterface
import com.dallalix.lib_video.listener.ScaleFactor
import com.dallalix.lib_video.utils.AutoThreadSubmitPlayerEnd
import com.dallalix.lib_video.utils.VideoViewUtils.isEZUIPlayerPart
import com.dallalix.lib_video.utils.VideoViewUtils.isIjkPlayerPart
import com.dallalix.lib_video.utils.VideoViewUtils.isLCUIPlayerPart
import com.dallalix.lib_video.utils.VideoViewUtils.isNormalPart
import com.dallalix.lib_video.utils.VideoViewUtils.isULUPlayerPart
import com.dallalix.lib_video.utils.VideoViewingDurationController
import com.lorreno.opensdk.base.LCOpenSDK_TouchListener
import com.lorreno.opensdk.listener.LCOpenSDK_TalkerListener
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import tv.danmaku.ijk.media.ijkplayerview.utils.Settings
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class VideoPlayView : FrameLayout, IScaleInterface, SurfaceHolder.Callback {


    companion object {
        private const val TAG = "VideoPlayView"

        private const val MIN_TIME_OUT: Int = 3 * 1000

        /*预览流程*/
        //1.获取预览权限
        const val resp_create_channel_dial_dms_timeout = "resp_create_channel_dial_dms_timeout"
        const val resp_create_channel_parse_cmd_resp_body_err =
            "resp_create_channel_parse_cmd_resp_body_err"
        const val resp_create_channel_device_channel_busy =
            "resp_create_channel_device_channel_busy"
        const val resp_create_channel_device_say_parameter_err =
            "resp_create_channel_device_say_parameter_err"
        const val resp_create_channel_device_say_request_processing_failed =
            "resp_create_channel_device_say_request_processing_failed"
        const val resp_create_channel_device_memory_low =
            "resp_create_channel_device_memory_low"
        const val resp_create_channel_dump_cmd_resp_body_err =
            "resp_create_channel_dump_cmd_resp_body_err"
        const val resp_license_expired = "resp_license_expired"
        const val resp_device_offline = "resp_device_offline"
        const val resp_network_traffic_quota_exhausted = "resp_network_traffic_quota_exhausted"
        const val resp_streaming_channels_exhausted = "resp_streaming_channels_exhausted"
        const val resp_license_invalid = "resp_license_invalid"
        const val resp_device_not_found = "resp_device_not_found"

        //获取码流
        const val comm_grpc_err = "comm_grpc_err"
        const val comm_timeout = "comm_timeout"
        const val comm_read_err = "comm_read_err"

    }

    /**
     * Only two values are assigned in this class: 1 when startPlay2 begins a stream and 5 when
     * stopPlay finishes. startPlay stops the current player first only while the state is 1 or 2,
     * so a startPlay right after stopPlay skips the extra stop.
     */
    private var playerState = 0

    /**
     * 1回放 2直播
     */
    private var mVideoFlag = 2

    private var speed = 1

    /**
     * Holder of the EZ SurfaceView. The surface callbacks keep it current and set it to null on
     * destroy, and startPlay2 hands it to every newly created EZ player.
     */
    private var mRealPlaySh: SurfaceHolder? = null

    private var mIjkVideoView: IjkPlayView? = null//ijkplayView

    private var mGLTextureView: SurfaceView? = null//用于显示EZplayer

    private var mEZPlayer: EZPlayer? = null//萤石player
    private val ezLock = Any()
    @Volatile
    private var ezGeneration = 0
    /**
     * Added before the ijk view, so it sits underneath it. refreshIjkTrenderView fills it with a
     * snapshot so the area shows a picture instead of black while a stream loads.
     */
    private var mBackgroudIjk: ImageView? = null//ijkplayer layer背景bitmap
    /**
     * Filled from handler message 134, whose payload is a "width:height" string.
     */
    private var ezVideoWidth = 0
    private var ezVideoHeight = 0 //萤石视频宽高

    /**
     * Kept so that onPrepared can apply the same setting again to each newly prepared ijk stream.
     */
    private var isZeroDelayOpen = false//零延时
    private var mUluPlayerView: UluPlayerView? = null//ulucplayview
    private var mLcPlayer: LCOpenSDK_PlayRealWindow? = null//乐橙实时播放
    private var mLcPlayBackPlayer: LCOpenSDK_PlayBackWindow? = null//乐橙回放
    private var mLcPlayerView: FrameLayout? = null//乐橙播放view
    private var mLcPlayBackPlayerView: FrameLayout? = null//乐橙回放view
    /**
     * This is an index into speedArray, not a multiplier. It is applied one second after LC
     * playback begins.
     */
    private var mLcCurrentSpeed = 0//播放速度


    @JvmField
    var mCallback: OnVideoViewPlayCallback? = null

    @JvmField
    var mFR3Data: FR3Data? = null// ai视频流自定义obj

    /**
     * Request timeout in milliseconds, passed to the access-token request in queryKeyAccessToken.
     */
    @JvmField
    var mTimeOut = 30 * 1000

    private var mTestVideoTimeTv: TextView? = null//测试用

    /**
     * onWindowMove appends one entry per move event. onWindowActionUp compares the last two x
     * values to detect a horizontal swipe and then clears both lists.
     */
    private val listX = ArrayList<Float>()//乐橙手势识别
    private val listY = ArrayList<Float>()//乐橙手势识别

    private var uluListener: OnUluPlayListener? = null//ulup回调
    private var mDeviceId: String? = null//deviceId
    /**
     * Parsed from the string given to startPlay. 3 selects the Ulu path and 64 the LC path, and
     * every dispatch method in this class reads this field.
     */
    private var mThirdPartType = 0//厂商类型
    /**
     * Device config returned by getVideoRVCInfo. startPlay reuses it without a new request when
     * the same device is played again.
     */
    private var mVideoConfig: RvcVo? = null
    /**
     * Saved so that the async getVideoConfig callback can start the Ulu stream with the URL given
     * to startPlay.
     */
    private var ulcUrl: String? = null
    /**
     * Stream selector from startPlay. The LC parameters and the token request invert it: 0 becomes
     * 1 and any other value becomes 0.
     */
    private var mSlave = 0
    private var lcToken: String? = null//乐橙token
    private var isLCPlayer = false
    private var isH265 = false
    /**
     * Set with elapsedRealtime just before an ijk start. The onInfo listener subtracts it to
     * report how long loading took.
     */
    private var mLastTime:Long = 0


    /**
     * Both times use the "yyyy-MM-dd HH:mm:ss" pattern, which is how the EZ playback branch parses
     * them.
     */
    private var mSelectTime: String? = null//录像开始时间
    private var mEndTime: String? = null//录像结束时间
    var allowDuration: Int = 0
    private var isULUPlayer: Boolean = false
    /**
     * Set to 1 when an EZ player is created and started, 3 on the success message, and 2 when
     * stopPlay stops it.
     */
    var ezStatus: Int = 0 //1-开始播放 2-已停止 3-播放成功
    var isHaveAuthCode: Boolean? = null
    var expirationTime: String? = null
    var isExpired: Boolean = false
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view. The EZ
     * player is given this handler in startPlay2, so its messages arrive on that thread even
     * though the player is created on an IO coroutine.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                //视频尺寸变化，格式 宽:高
                134 -> try {
                    val strings = msg.obj as String
                    val sArray = strings.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    ezVideoWidth = Integer.valueOf(sArray[0])
                    ezVideoHeight = Integer.valueOf(sArray[1])
                    KLog.d(
                        TAG,
                        "mVideoWidth->$ezVideoWidth,mVideoHeight->$ezVideoHeight"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                //播放成功
                102, 205 -> {
                    // The viewing-duration timer starts before the caller is told about success.
                    // Sound is opened again on every success message.
                    startThirdPartyViewingDuration()
                    mCallback?.onPlaySuccess()
                    ezStatus = 3
                    mEZPlayer?.openSound()
                }
                //播放失败
                103, 206 -> {
                    // The error code and description are both read from the ErrorInfo that the EZ
                    // player puts in msg.obj.
                    if (mCallback != null) {
                        mCallback!!.onPlayFail(
                            (msg.obj as ErrorInfo).errorCode,
                            (msg.obj as ErrorInfo).description
                        )
                    }
                }
                //播放结束
                201 -> {
                    if (mCallback != null) {
                        mCallback!!.onPlayFinish()
                    }
                }
            }
        }
    }



    fun getPlayerState(): Int {
        return playerState
    }


    /**
     * Returns early in edit mode, so layout previews do not load the native ijk libraries. Only
     * the ijk layers and the viewing-limit overlay exist from construction; the overlay is added
     * after the ijk layers, so it draws above them.
     */
    private fun initView(context: Context?, attrs: AttributeSet?) {
        if (isInEditMode) return
        addIjkVideoView()
        addView(viewingDurationOverlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

    }

    /**
     * All three constructors end in initView, so every instance has the ijk view and the overlay
     * before any start call.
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
     * Adds a red label in the top-end corner. When the label exists, the ijk onInfo listener
     * writes the measured load time into it.
     */
    private fun addDebugView() {
        KLog.i(TAG, "addDebugView()~")
        mTestVideoTimeTv = TextView(context)
        mTestVideoTimeTv!!.setTextColor(resources.getColor(R.color.red))
        mTestVideoTimeTv!!.textSize = 14f
        mTestVideoTimeTv!!.gravity = Gravity.CENTER
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT, Gravity.END
        )
        layoutParams.setMargins(0, 15, 15, 0)
        addView(mTestVideoTimeTv, layoutParams)
    }


    val videoData: FR3Data?
        get() = this.mFR3Data

    /**
     * These surface callbacks are registered by addEZView. Each one passes the holder to the EZ
     * player if there is one and caches it, so a player created later in startPlay2 receives the
     * current surface.
     */
    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
        mEZPlayer?.setSurfaceHold(surfaceHolder)
        mRealPlaySh = surfaceHolder
    }

    override fun surfaceChanged(
        surfaceHolder: SurfaceHolder,
        i: Int,
        i1: Int,
        i2: Int
    ) {
        mEZPlayer?.setSurfaceHold(surfaceHolder)
        mRealPlaySh = surfaceHolder
    }

    /**
     * Clears the holder on both sides, so the current player and any player created later are not
     * given a destroyed surface.
     */
    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
        mEZPlayer?.setSurfaceHold(null)
        mRealPlaySh = null
    }

    /**
     * Returns without creating anything when the EZ SDK has no instance, which leaves
     * mGLTextureView null. The view starts GONE, and startPlay2 makes it visible for EZ streams.
     */
    private fun addEZView() {
        KLog.i(TAG, "addEZView() ~my id:$id")
        if (EZOpenSDK.getInstance() == null) return
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT, Gravity.CENTER
        )
        EZOpenSDK.showSDKLog(false)
        EZOpenSDK.enableP2P(true)
        mGLTextureView = SurfaceView(context)
        mGLTextureView!!.layoutParams = layoutParams
        addView(mGLTextureView)
        mGLTextureView!!.visibility = GONE
        mRealPlaySh = mGLTextureView!!.holder
        mRealPlaySh!!.addCallback(this)
    }

    /**
     * Called only while mUluPlayerView is null, so the listener manager is initialised with the
     * base path once per view instance.
     */
    private fun addUluView() {
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT, Gravity.CENTER
        )
        mUluPlayerView = UluPlayerView(context)
        mUluPlayerView!!.layoutParams = layoutParams
        addView(mUluPlayerView)
        KLog.i(TAG, "addUluView()#new uluc path: " + Constants.Path.BASE_PATH)
        UluListenerManager.getInstance().initNew(context, Constants.Path.BASE_PATH, "")
    }

    /**
     * 根据key version 设置ijk UA
     *
     * @param versionName
     */
    fun setUserAgent(versionName: String?) {
        KLog.i(TAG, "versionName:$versionName")
        if (versionName != null && versionName.contains("_")) {
            KLog.i(
                TAG,
                "set video user-agent:Android_Station_V" + versionName.substring(
                    0,
                    versionName.indexOf("_")
                )
            )
            mIjkVideoView?.userAgentStr = "Android_Station_V" + versionName.substring(
                0,
                versionName.indexOf("_")
            )
        } else {
            mIjkVideoView?.userAgentStr = "Android_Station_V$versionName"
        }
    }

    /**
     * loadLibrariesOnce runs before IjkPlayView is created, so the native player is available when
     * the view is built. The view's own viewing-limit listener shows the same overlay as the
     * controller used by the third-party engines.
     */
    private fun addIjkVideoView() {
        KLog.i(TAG, " addIjkVideoView()#new instance mIjkVideoView context " + context)
        IjkMediaPlayer.loadLibrariesOnce(null)
        IjkMediaPlayer.native_profileBegin("libijkplayer.so")
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT, Gravity.CENTER
        )
        val settings = Settings(context)
        val isOpenSurface = settings.enableTextureView
        mIjkVideoView = IjkPlayView(context)
        mIjkVideoView!!.setOnViewingDurationReachedListener {
            showViewingDurationLimit()
        }
        mIjkVideoView!!.layoutParams = layoutParams
        setUserAgent("5.51.01")
        mIjkVideoView!!.setAspectRatio(3)
        mIjkVideoView!!.setLogLevel(4)
        mBackgroudIjk = ImageView(context)
        mBackgroudIjk!!.layoutParams = layoutParams
        addView(mBackgroudIjk)
        mBackgroudIjk!!.visibility = INVISIBLE
        addView(mIjkVideoView)
        // Info code 3 is what this listener treats as success: it logs and displays the elapsed
        // time since mLastTime and calls onPlaySuccess. Code 10101 passes extra on as the
        // recording result. Every other code is only logged.
        mIjkVideoView!!.setOnInfoListener { mp, what, extra ->
            KLog.e(
                TAG,
                "onInfo#position: " + (mp?.currentPosition ?: -1) + " what: " + what + " extra: " + extra
            )
            if (3 == what) {
                val costTime = SystemClock.elapsedRealtime() - mLastTime
                KLog.i(
                    "poe",
                    "加载视频prepare耗时#=====================> " + costTime + " ms ，mTestVideoTimeTv：$mTestVideoTimeTv"
                )
                mTestVideoTimeTv?.text = "ijkplayer耗时: $costTime ms"
                mCallback?.onPlaySuccess()
                KLog.i("poe", "ijk stream tranck count is " + mIjkVideoView?.trackInfo?.size)
            }else if (10101 == what) {
                KLog.i(TAG, "IJK recording finalized, result: $extra")
                mCallback?.onStopRecordFinished(extra)
            }
            false
        }
        // Only codes -10000 and -3 reach onPlayFail; any other error code is only logged.
        mIjkVideoView!!.setOnErrorListener { mp, what, extra ->
            KLog.e(
                TAG,
                "onError#position: " + (mp?.currentPosition ?: -1) + " what: " + what + " extra: " + extra
            )
            if (-10000 == what || -3 == what) {
                mCallback?.onPlayFail(what, "play failure,please retry!")
            }
            false
        }
        // Applies the stored zero-delay flag again each time a stream finishes preparing.
        mIjkVideoView!!.setOnPreparedListener {
            KLog.e(
                TAG,
                "onPrepared#done! "
            )
            setZeroVideoDelay(isZeroDelayOpen)
        }
        // -3 is the same code the error listener forwards, so callers handle an ended live stream
        // the same way as a failed one.
        mIjkVideoView!!.setOnCompletionListener {
            if (mVideoFlag == 2) {
                /*
                  播放器播放完成会回调这个接口，直播是不应该走到这里的，所以直播播放完成当做播放错误处理*/
                KLog.e(
                    TAG,
                    "setOnCompletion #done! 直播不应该走到这里，同错误处理 "
                )
                mCallback?.onPlayFail(-3, "play failure,please retry!")
            } else {
                mCallback?.onPlayFinish()
            }
        }
    }

    fun setVideoViewCallback(callback: OnVideoViewPlayCallback?) {
        mCallback = callback
    }


    /**
     * The flag is stored only when the ijk view exists. Otherwise the call does nothing.
     */
    fun setZeroVideoDelay(open: Boolean) {
        if (mIjkVideoView != null) {
            isZeroDelayOpen = open
            mIjkVideoView!!.openZeroVideoDelay(open)
        }
    }


    fun setUluPlayListener(listener: OnUluPlayListener?) {
        uluListener = listener
    }

    /**
     * Pauses every engine that exists, whatever the current type is, and cancels the viewing timer
     * so time spent paused is not counted.
     */
    fun pause() {
        viewingDurationController.cancel()
        mIjkVideoView?.pause()
        mUluPlayerView?.pause()
        mEZPlayer?.pausePlayback()
        mLcPlayer?.pauseAsync()
        mLcPlayBackPlayer?.pauseAsync()
    }

    /**
     * When the FR3 session id is non-blank, the current time and the id are stored through
     * AutoThreadSubmitPlayerEnd. The id is then cleared, so a second stop stores nothing; a null
     * or blank id also skips this step. Only the ijk stream and the LC playback window are stopped
     * here, and the LC playback window is released and set to null.
     */
    fun stopPlayback() {
        viewingDurationController.cancel()

        val sessionId = mFR3Data?.sessionId
        if (!sessionId.isNullOrBlank()) {
            val startTime = System.currentTimeMillis()
            AutoThreadSubmitPlayerEnd.store(startTime, mFR3Data?.sessionId ?: "")
            mFR3Data?.sessionId = null
        }
        mIjkVideoView?.stopPlayback()
        if (mLcPlayBackPlayer != null) {
            mLcPlayBackPlayer?.stopRecordStream(true)
            mLcPlayBackPlayer?.uninitPlayWindow()
            mLcPlayBackPlayer = null
        }
    }


    /**
     * The callback is cleared first, so the teardown steps below do not notify the host. The EZ
     * release bumps ezGeneration under ezLock, so any startPlay2 coroutine still waiting returns
     * without creating a player. Everything runs inside one try: an exception from any SDK call is
     * printed and skips the remaining steps instead of crashing.
     */
    fun onDestroy() {
        try{
            viewingDurationController.cancel()
            KLog.i(TAG, "onDestory()~")
            setVideoViewCallback(null)
            destroyDrawingCache()
            pause()
            stopPlayback()
            if (mIjkVideoView != null) {
                mIjkVideoView!!.release(true)
                mIjkVideoView!!.stopBackgroundPlay()
                IjkMediaPlayer.native_profileEnd()
            }

            synchronized(ezLock) {
                ezGeneration++
                if (mEZPlayer != null) {
                    mEZPlayer?.release()
                    mEZPlayer = null
                }
            }
            mUluPlayerView?.stop()
            KLog.i(TAG, "onDestory()~ mLcPlayer is null :" + (mLcPlayer == null) + ",mLcPlayer?.stopAudio()")
            mLcPlayer?.stopAudio()
            mLcPlayer?.stopRtspReal(true)
            mLcPlayer?.uninitPlayWindow()
            mLcPlayBackPlayer?.stopAudio()
            mLcPlayBackPlayer?.stopRecordStream(true)
            mLcPlayBackPlayer?.uninitPlayWindow()
        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }

    /**
     * Returns the ijk texture for any type other than 3. For type 3 it checks the VideoViewUtils
     * helpers in order and falls back to the ijk texture when none matches.
     */
    private val textureView: View?
        private get() {
            if (3 != mThirdPartType) {
                return mIjkVideoView?.texture//IjkPlayview
            }
            if (isEZUIPlayerPart(mThirdPartType.toString())) {
                return mGLTextureView //EZopen
            } else if (isULUPlayerPart(mThirdPartType)) {
                return mUluPlayerView
            } else if ((mVideoFlag == 2 && isNormalPart(mThirdPartType)) || isEZUIPlayerPart(
                    mThirdPartType.toString()
                )
            ) {
                return mGLTextureView
            }
            return mIjkVideoView?.texture
        }

    /**
     * Takes a multiplier and affects only EZ. 1, 2, 4, 8, 16 and 32 map to the matching EZ rate,
     * and any other value, such as 3, stays at rate 1.
     */
    fun setPlaySpeed(speed: Int) {
        KLog.i(TAG, "setPlaySpeed(speed :" + speed + ")~")
        this.speed = speed
        if (isEzOpenPart) {

            var status = EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1
            when(speed){
                1 ->status = EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1
                2 ->status = EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_2
                4 ->status = EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_4
                8 ->status = EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_8
                16 ->status = EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_16
                32 -> status = EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_32
            }
            mEZPlayer?.setPlaybackRate(status, 2)
        }
    }

    /**
     * Takes an index rather than a multiplier. -1 gives 0.5x, 0 gives 1x, and each step up doubles
     * the speed to 16x at 4, so setIjkSpeed(2) plays at 4x. Any other value gives 1x.
     */
    fun setIjkSpeed(speed: Int) {
        if (mIjkVideoView != null) {
            var currentSpeed = 1f
            currentSpeed = when (speed) {
                -1 ->
                    0.5f
                0 -> 1.0f
                1 -> 2.0f
                2 -> 4.0f
                3 -> 8.0f
                4 -> 16.0f
                else -> 1.0f
            }
            mIjkVideoView!!.setPlaySpeed(currentSpeed)
        }
    }

    /**
     * 设置是否播放本地声音
     *
     * @param isOpen true 打开 false 关闭
     */
    fun openVolumeLocal(isOpen: Boolean) {
        KLog.i(TAG,
            "openVolumeLocal(isOpen:" + isOpen + ")~isEzOpenPart:" + isEzOpenPart + ",isULUPlayer:" + isULUPlayer + "~")
        if (isEzOpenPart) {
            KLog.i(TAG,
                "openVolumeLocal #isEzOpenPart :" + isOpen + " ~mEZPlayer：" + mEZPlayer)
            if (isOpen) {
                mEZPlayer?.openSound()
            } else {
                mEZPlayer?.closeSound()
            }
        } else if(isULUPlayer){
            if (mUluPlayerView!= null){
                if (isOpen) {
                    mUluPlayerView!!.enableAudio()
                } else {
                    mUluPlayerView!!.disableAudio()
                }
            }
        } else if (isLCPlayer) {
            if (mLcPlayer != null) {
                if (isOpen) {
                    mLcPlayer!!.playAudio()
                } else {
                    mLcPlayer!!.stopAudio()
                }
            } else if (mLcPlayBackPlayer != null) {
                if (isOpen) {
                    mLcPlayBackPlayer!!.playAudio()
                } else {
                    mLcPlayBackPlayer!!.stopAudio()
                }
            }
        } else {
            mIjkVideoView?.setVolume(if (isOpen) 1.0f else 0.0f)
        }
    }

    /**
     * 启动音频采集 ，对讲机启动录音，监听播放
     */
    fun startMinisoAudio(): Boolean {
        KLog.i(TAG, "startMinisoAudio()")
        if (isEzOpenPart) {
            val result = mEZPlayer?.startVoiceTalk(true)
            KLog.i(TAG, "mEZPlayer?.startVoiceTalk(true)~return result:$result")
            return result ?: false
        }

        if (isLCPlayer) {
            lcStartTalk()
        }
        return if (isLCPlayer) true else mUluPlayerView?.startSpeak() == true
    }

    /**
     * 停止音频采集 ，对讲机停止录音，监听播放
     */
    fun stopMinisoAudio() {
        if (isEzOpenPart) {
            KLog.i(TAG, "mEZPlayer?.stopVoiceTalk()~")
            mEZPlayer?.stopVoiceTalk()
        }
        mUluPlayerView?.stopSpeak()

        if (mLcPlayer != null) {
            LCOpenSDK_Talk.stopTalk()
            mLcPlayer?.playAudio()
        }
    }

    /**
     * @return 根据播放器类型截屏
     */
    val bitmap: Bitmap?
        get() {
        var bitmap: Bitmap? = null
        try {
            if (isEzOpenPart) {
                bitmap = mEZPlayer?.capturePicture()?:null//萤石
            } else if (isULUPlayer) {
                val path = BitmapUtils.buildImagePath(1)
                bitmap = if (mUluPlayerView?.getScreenShot(path, "悠络客 ulucu") == true) {
                    BitmapUtils.revitionImageSize(path)
                } else null//ulc
            } else if (isLCPlayer) {
                //snapShot直接把图片写到指定路径，需要通过decodeFile加载出图片
                val path = context.getDir("quick", Context.MODE_PRIVATE).absolutePath + System.currentTimeMillis()
                val result: Boolean = if (mLcPlayBackPlayer == null) (mLcPlayer?.snapShot(path)?: false) else mLcPlayBackPlayer!!.snapShot(
                    path
                )
                bitmap = if (result) {
                    BitmapFactory.decodeFile(path)
                } else null //lorreno
            } else {
                bitmap = mIjkVideoView?.bitmap
                KLog.i(TAG, " return bitmap $bitmap mIjkVideoView :$mIjkVideoView")
                bitmap = mIjkVideoView?.bitmap//ijk
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return bitmap
        }
        try {
            KLog.i(
                TAG,
                "bitmap quick shot , width:" + bitmap?.width + " , height:" + bitmap?.height + " ， x:" + mIjkVideoView?.x + ",y:" + mIjkVideoView?.y
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * Does nothing unless a matrix is given and the current engine's view is a TextureView. In
     * that case the matrix is applied and the view is made fully opaque.
     */
    override fun setTransform(translateMat: Matrix?, scaleMat: ScaleFactor?) {
        if (translateMat == null || textureView !is TextureView) return
        if (textureView is TextureView) {
            val textureView = textureView as TextureView?
            textureView?.setTransform(translateMat)
            isEzOpenPart
        } else if (textureView is SurfaceView) {
        }
        textureView?.alpha = 1.0f
    }

    val isMinisoThirdPart: Boolean
        get() = 3 == mThirdPartType

    val isEzOpenPart: Boolean
        get() = isEZUIPlayerPart(mThirdPartType.toString())

    /*start play*/
    /**
     * @param videoFlag     默认参数 2 直播 1 回放
     * @param deviceUrl     播放地址 由播放地址接口获取
     * @param sel1          录像结束时间
     */
    fun startPlay(
        context: Context,
        videoFlag: Int,
        deviceUrl: String?,
        thirdPartType: String,
        deviceId: String?,
        slave: Int,
        isH265: Boolean,
        selectTime: String?,
        sel1: String?,
        rvcVo:RvcVo?=null
    ) {
        // mEndTime is read only when lcStartBackPlay is run from the getLCToken callback.
        mEndTime = sel1
        startPlay(context,videoFlag, deviceUrl, thirdPartType, deviceId, slave, isH265, selectTime,rvcVo)
    }

    /**
     * @param videoFlag 默认参数 2 直播 1 回放
     */
    fun startPlay(
        context: Context,videoFlag: Int,
        deviceUrl: String?,
        thirdPartType: String,
        deviceId: String?,
        slave: Int,
        isH265: Boolean,
        selectTime: String?,
        rvcVo: RvcVo? = null
    ) {
        // The timer and overlay are reset before anything else. The stored lambda captures every
        // argument, so the overlay's replay button repeats this exact call.
        viewingDurationController.cancel()
        viewingDurationOverlay.hide()
        replayViewingDurationAction = {
            startPlay(context, videoFlag, deviceUrl, thirdPartType, deviceId, slave, isH265, selectTime, rvcVo)
        }
        KLog.i(
            TAG,
            "startPlay(thirdParty:" + thirdPartType + ",deviceId:" + deviceId + ",isSlave:" + slave + ",isH265:" + isH265 + ",selectTime:" + selectTime + ",url:" + deviceUrl + ")"
        )
        this.isH265 = isH265
        // Computed before mDeviceId is overwritten, so it compares the new device with the one
        // that was played last.
        val isSameDevice  = mDeviceId == deviceId
        mVideoFlag = videoFlag
        mDeviceId = deviceId
        mSlave = slave
        mSelectTime = selectTime
        // Stops with the new videoFlag but the previous mThirdPartType, since the type is parsed
        // only after this call.
        if (playerState == 2 || playerState == 1) {
            stopPlay(videoFlag)
        }
        // A blank type keeps the previous mThirdPartType. A non-numeric string makes toInt throw.
        if (!StringUtils.isBlank(thirdPartType))
            mThirdPartType = thirdPartType.toInt()
        isULUPlayer = 3 == mThirdPartType
        isLCPlayer = 64 == mThirdPartType
        // Only LC live playback returns here and waits for the token callback. LC playback carries
        // on to the checks below.
        if (isLCPlayer && mVideoFlag != 1) {//只有实时播放需要获取乐橙的token
            getLCToken(mDeviceId)//获取乐橙token
            return
        }
        // Config is fetched again for a new device or when none is cached. Otherwise the stored
        // URL is played at once.
        if (isULUPlayer) {
            ulcUrl = deviceUrl
            if(!isSameDevice || mVideoConfig == null){
                getVideoConfig(mDeviceId)
            }else{
                startPlay2(mVideoFlag, deviceUrl, 1, mThirdPartType, mSelectTime, mSlave)
            }
        } else if (isEzOpenPart) {
            if(isSameDevice){
                if (mVideoConfig == null){
                    getVideoConfig(mDeviceId)
                }else{
                    startPlay2(mVideoFlag, mVideoConfig?.ysMac, mVideoConfig?.ysChannel?.toInt() ?: 1, mThirdPartType, mSelectTime, mSlave)
                }
            }else{
                getVideoConfig(mDeviceId)
            }
        } else{
            if (videoFlag == 2) {
                val audioIntercomEnable = rvcVo?.device?.audioCallEnable == 1
                queryKeyAccessToken(context,thirdPartType, videoFlag, deviceUrl, deviceId, slave, selectTime, audioIntercomEnable) //ijk play
            } else {
                mThirdPartType = 1
                startPlay2(videoFlag, deviceUrl, 1, 1, selectTime, slave)
            }
        }
    }

    /**
     * Only success is handled here. The callback reads mVideoFlag, mSelectTime, mSlave and the
     * type checks as they are when the response arrives. For EZ, the host is asked to initialise
     * the SDK before startPlay2 runs, because addEZView does nothing while the SDK has no
     * instance.
     */
    private fun getVideoConfig(deviceId: String?) {
        KLog.i(TAG, "getVideoConfig(deviceId: $deviceId)~")
        val params = OkHttpRequestParams()
        params.addBodyParameter("devicesId", deviceId)
        VideoApi.getInstance().getVideoRVCInfo(params,object : OnResponseCallback<RvcVo?>(){
            override fun onSuccess(data: RvcVo?) {
                super.onSuccess(data)
                KLog.i(TAG, "getVideoConfig#ysAPPkey:" + data?.ysAppKey + ",hasUlcDeviceToken:" + (data?.deviceToken != null))
                KLog.i(TAG, data.toString())
                this@VideoPlayView.mVideoConfig = data
                if (isEzOpenPart) {
                    mCallback?.OnInitEzOpenSDK(mVideoConfig?.ysAppKey, mVideoConfig?.ysToken) //初始化萤石

                    KLog.i(TAG, "get EZ config success-> prepare to startPlay video!$deviceId~")
                    startPlay2(
                        mVideoFlag,
                        mVideoConfig?.ysMac,
                        mVideoConfig?.ysChannel?.toInt() ?: 1,
                        mThirdPartType,
                        mSelectTime,
                        mSlave
                    )
                } else {
                    startPlay2(mVideoFlag, ulcUrl, 1, mThirdPartType, mSelectTime, mSlave)
                }
            }
        })
    }

    /**
     * The config is stored even when it is null, and the method then returns on null. After asking
     * the host to initialise the LC SDK it waits 1000 ms, then checks the mode again and starts
     * either LC playback or the real-time stream.
     */
    private fun getLCToken(deviceId: String?) {
        KLog.i(TAG, "getVideoConfig(deviceId: $deviceId)~")
        val params = OkHttpRequestParams()
        params.addBodyParameter("devicesId", deviceId)
        VideoApi.getInstance().getVideoRVCInfo(params,object : OnResponseCallback<RvcVo?>(){
            override fun onSuccess(data: RvcVo?) {
                mVideoConfig = data
                super.onSuccess(data)
                data ?:return
                KLog.i(TAG, "getLCToken()~hasToken:" + (data.lcToken != null))
                lcToken = data.lcToken
                if (mCallback != null) mCallback!!.OnInitLcOpenSDK(lcToken) //初始化乐橙
                postDelayed({
                    if(mVideoFlag == 1){
                        lcStartBackPlay(data,mLcCurrentSpeed,mSelectTime,mEndTime)
                    }else{
                        startPlayLC(data)
                    }
                },1000)
            }
        })
    }

    //乐橙实时播放
    private fun startPlayLC(rvcVo: RvcVo?) {
        if (mLcPlayer == null) {
            mLcPlayerView = FrameLayout(context)
            mLcPlayerView!!.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            addView(mLcPlayerView)
            mLcPlayer = LCOpenSDK_PlayRealWindow()
            mLcPlayer!!.initPlayWindow(context, mLcPlayerView!!, 0, false)
            mLcPlayer?.setTouchListener(object : LCOpenSDK_TouchListener() {
                override fun onControlClick(winId: Int, x: Float, y: Float) {               //乐橙点击回调
                    mCallback?.onEvent(9876653)//处理直播点击事件
                }

                override fun onWindowMove(winId: Int, x: Float, y: Float) {
                    listX.add(x)
                    listY.add(y)
                }

                override fun onWindowDBClick(winId: Int, x: Float, y: Float) {  //乐橙双击回调
                }

                override fun onWindowLongPressBegin(winID: Int, nMenuDirect: Int, x: Float, y: Float) {  //乐橙长按回调开始
                }

                override fun onWindowLongPressEnd(winID: Int) { //乐橙长按回调结束
                }

                // Example: if the last two x values are 100 then 130, the difference is 30, which
                // is above 15, and event 44444 is sent. If they are 130 then 100, the difference
                // is -30 and 33333 is sent. Differences within ±15, or fewer than two moves, send
                // nothing.
                override fun onWindowActionUp(winId: Int) { //乐橙actionup回调
                    KLog.i(TAG, "onWindowActionUp()~listX.size:" + listX.size)
                    if (listX.size >= 2) {
                        val temp = listX.toList()

                        if (temp.size >= 2) {
                            if (temp[temp.size - 1] - temp[temp.size - 2] > 15) {
                                mCallback?.onEvent(44444)//telScreen
                            } else if (temp[temp.size - 1] - temp[temp.size - 2] < -15) {
                                mCallback?.onEvent(33333)//telScreen
                            }
                        }
                    }
                    listX.clear()
                    listY.clear()
                }
            })
            mLcPlayer?.setPlayRealListener(object : LCOpenSDK_PlayRealListener() {
                // LC success starts the viewing timer in the same way as the EZ success message
                // does.
                override fun onPlayBegin(winID: Int, streamId: String?) {
                    super.onPlayBegin(winID, streamId)
                    KLog.w(TAG, "onPlayBegan($winID)~")
                    startThirdPartyViewingDuration()
                    mCallback?.onPlaySuccess()//onPlayBegin
                }

                override fun onPlayLoading(winID: Int) {
                    super.onPlayLoading(winID)
                }

                override fun onPlayFail(
                    winId: Int,
                    streamId: String?,
                    errorId: String?,
                    msgId: Int
                ) {
                    super.onPlayFail(winId, streamId, errorId, msgId)             //lorreno
                    mCallback?.onPlayFail(msgId, errorId)
                }

                override fun onReceiveData(winId: Int, streamId: String?, dataLen: Int) {
                    super.onReceiveData(winId, streamId, dataLen)             //lorreno
                }
            })

        }
        KLog.i(TAG,
            "startPlayLC()~hasLcToken:" + (lcToken != null) + ",lcMac:" + rvcVo?.lcMac + ",lcChannel:" + rvcVo?.lcChannel
        )
        // A null channel becomes 0. mSlave 0 maps to 1 and 5 in this parameter set, and any other
        // value maps to 0 and 18.
        val param = LCOpenSDK_ParamReal(
            rvcVo?.lcToken,
            rvcVo?.lcMac,
            rvcVo?.lcChannel ?: 0,
            "",
            rvcVo?.lcPlayToken,
            (if (mSlave == 0) 1 else 0),
            true,
            true,
            if (mSlave == 0) 5 else 18,
            rvcVo?.lcProductId,
            false
        )
        mLcPlayerView?.visibility = VISIBLE
        // Stops whatever the reused window was playing before starting the new parameters.
        mLcPlayer?.stopRtspReal(true)
        mLcPlayer?.playRtspReal(param)
    }


    /**
     * The snapshot comes from the bitmap getter, which dispatches on the type flags as they are at
     * call time. startPlay2 has already set mThirdPartType by then. A null snapshot leaves the
     * background image unchanged.
     */
    private fun refreshIjkTrenderView() {
        if (mIjkVideoView != null) {
            /*
            * 萤石播放器和乐橙播放器缓冲设计时避免黑屏，切换时显示切换前播放截图。（截图第一次addview会有一次黑屏）
            * */
            val bitmap = this.bitmap
            mIjkVideoView?.setRender(2)
            if (bitmap != null) {
                mBackgroudIjk?.visibility = VISIBLE
                mBackgroudIjk?.setImageBitmap(bitmap)
            }
        }
    }

    /**
     * 播放视频流
     *
     * @param videoFlag      默认参数 2 直播 1 回放
     * @param deviceUrl      播放地址 由播放地址接口获取
     * @param thirdPartType 厂商类型
     * @param channelNo      通道号
     * @param selectTime     回放时间戳yyyy-MM-dd HH:mm:dd
     */
    fun startPlay2(
        videoFlag: Int,
        deviceUrl: String?,
        channelNo: Int,
        thirdPartType: Int,
        selectTime: String?,
        slaver: Int = 0
    ) {
        // The ijk view is missing only when initView returned early in edit mode, so this check
        // also blocks playback in layout previews.
        if (context == null || mIjkVideoView == null) return
        playerState = 1
        mThirdPartType = thirdPartType
        KLog.d(
            TAG,
            "startPlay2（） thirdPartType(2=EZ,3=UlK): $thirdPartType videoFag:$videoFlag normal url = $deviceUrl"
        )
        isULUPlayer = 3 == thirdPartType
        if (isEzOpenPart) {
            if (mGLTextureView == null) addEZView()
            KLog.i(
                TAG,
                "萤石播放器：$mThirdPartType,ys token:$deviceUrl , channelNo:$channelNo"
            )
            mGLTextureView?.visibility = VISIBLE
            mUluPlayerView?.visibility = GONE
            mIjkVideoView?.visibility = GONE

            // slaver 0 gives quality 0, 1 gives 2, and any other value gives 1; for example,
            // slaver 2 gives quality 1.
            var quality = 0
            if (slaver != 0){
               quality = if (slaver == 1) 2 else 1
            }else{
                quality = 0
            }

            // The views are switched on the calling thread right away. Creating and starting the
            // player happens on an IO coroutine, which bails out if a newer request or onDestroy
            // has changed the generation in the meantime.
            val ezGen = ++ezGeneration
            GlobalScope.launch(Dispatchers.IO) {
              synchronized(ezLock) {
                if (ezGen != ezGeneration) return@launch
                // Any earlier EZ player is stopped and released before a new one is created for
                // this device and channel, so only one player holds the surface.
                if (mEZPlayer != null) {
                    mEZPlayer?.stopRealPlay()
                    mEZPlayer?.stopPlayback()
                    mEZPlayer?.release()
                    mEZPlayer = null
                }
                if (mEZPlayer == null)
                    mEZPlayer = EZOpenSDK.getInstance().createPlayer(deviceUrl, channelNo)
                mEZPlayer?.setHandler(mHandler)
                mEZPlayer?.setSurfaceHold(mRealPlaySh)
                mEZPlayer?.openSound()
                ezStatus = 1//开始播放
                // Playback runs from selectTime to 23:59:59 of the same day. For example, a start
                // at 08:30:00 plays until 23:59:59 on that date. Live streams, and playback
                // without a time, use startRealPlay.
                if (videoFlag == 1 && selectTime != null) {
                    val dateTime = DateChangeUtils.StringToDate(selectTime, "yyyy-MM-dd HH:mm:ss")
                    val beginTime = Calendar.getInstance()
                    val endTime = Calendar.getInstance()
                    beginTime.setTime(DateChangeUtils.StringToDate(selectTime, "yyyy-MM-dd HH:mm:ss"))
                    endTime.setTime(
                        DateChangeUtils.StringToDate(
                            DateChangeUtils.getDate(dateTime) + " 23:59:59",
                            "yyyy-MM-dd HH:mm:ss"
                        )
                    )
                    KLog.i(
                        TAG,
                        "开始EZopen回放mEZPlayer?.startPlayback( " + beginTime!!.time + " ~ " + endTime!!.time + ")," + selectTime + " ~ " + DateChangeUtils.getDate(
                            dateTime
                        ) + " 23:59:59"
                    )
                    mEZPlayer?.startPlayback(beginTime, endTime)
                } else {
                    mEZPlayer?.startRealPlay()
                }
              }

                // The quality level is set outside the lock, after the player has been started.
                // Any failure is only printed.
                KLog.i(
                    TAG,
                    "GlobalScope#IO set video quality:"+quality+"（清晰度 0-流畅 1-均衡 2-高品质）"
                )
                try {
                    EZOpenSDK.getInstance().setVideoLevel(deviceUrl, channelNo, quality);
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        } else if (isULUPlayer) {
            // The previous Ulu stream is stopped, then the camera is rebuilt from the cached
            // device token at resolution 0. Playback seeks to selectTime converted to
            // milliseconds. The viewing timer starts immediately here, not on a success callback
            // as it does for EZ and LC.
            KLog.i(TAG, "悠络客播放器：$videoFlag")
            if (mUluPlayerView == null) addUluView()
            mUluPlayerView?.stop()
            mUluPlayerView?.visibility = VISIBLE
            mGLTextureView?.visibility = GONE
            mIjkVideoView?.visibility = GONE
            mUluPlayerView?.initPlayer(getUlcDevice(mVideoConfig?.deviceToken,videoFlag,0))
            mUluPlayerView?.setOnUluPlayListener(uluListener)
            if (videoFlag == 1 && selectTime != null) {
                mUluPlayerView?.seekToDate(DateUtils.getCalendarByMillisecond(DateChangeUtils.formatDateToMllionSeconds(selectTime)), 0)
            } else {
                mUluPlayerView?.play()
            }
            startThirdPartyViewingDuration()
        } else {
            KLog.i(TAG, "ijkPlayer播放器mThirdPartType：$mThirdPartType url:$deviceUrl")
            mGLTextureView?.visibility = GONE
            mUluPlayerView?.visibility = GONE
            mLcPlayerView?.visibility = GONE
            mIjkVideoView?.visibility = VISIBLE
            mLastTime = SystemClock.elapsedRealtime()
            IjkMediaPlayer.native_profileBegin("libijkplayer.so")
            refreshIjkTrenderView()
            if (!TextUtils.isEmpty(deviceUrl)) {
                mIjkVideoView?.setH265(isH265)
                mIjkVideoView?.setVideoURI(Uri.parse(deviceUrl), 1)
                mIjkVideoView?.start()
            }
        }
        // Set again at the end, so the branches above also see the mode that startPlay set
        // earlier.
        mVideoFlag = videoFlag
    }


    /**
     * Only the Ulu view moves. direct values 1 to 4 select up, down, left and right at the given
     * speed, and any other value stops movement.
     */
    fun setUlcDevicePtz(speed: Int, direct: Int) {

        when (direct){
            1 -> {
                mUluPlayerView?.up(speed)
            }
            2 -> {
                mUluPlayerView?.down(speed)
            }
            3 -> {
                mUluPlayerView?.left(speed)
            }
            4 -> {
                mUluPlayerView?.right(speed)
            }
            else -> {
                mUluPlayerView?.stopPTZ()
            }
        }
    }

    /**
     * Dispatch order is EZ, LC, Ulu, then ijk. Third-party engines return 0 for success and -1 for
     * failure. ijk returns the media player's own value, or 0 when there is no player.
     */
    fun startRecord(inputDir: String? = null): Int {
        if (isEZUIPlayerPart(mThirdPartType.toString())) {
            return startRecordEZ(inputDir)
        } else if (isLCUIPlayerPart(mThirdPartType.toString())) {
            return startRecordLc(inputDir)
        } else if (isULUPlayerPart(mThirdPartType)) {
            return startRecordUlu(inputDir)
        }
        return startRecordIjk(inputDir)
    }

    fun isIjkRecorder(): Boolean = isIjkPlayerPart(mThirdPartType)

    fun shouldNormalizeIjkHevcRecording(): Boolean = isIjkRecorder()

    private fun startRecordUlu(outDir: String?): Int {
        KLog.i(TAG, "startRecordUlu inputPath:$outDir")
        // outDir.toString() passes a null directory as the string "null".
        return if (mUluPlayerView?.startRecord(outDir.toString()) == true) 0 else -1
    }

    private fun startRecordIjk(outDir: String?): Int {
        KLog.i(TAG, "startRecordIjk inputPath:$outDir")
        return mIjkVideoView?.mediaPlayer?.startRecord(outDir) ?: 0
    }

    private fun startRecordLc(outDir: String?): Int {
        KLog.i(TAG, "startRecordLc inputPath:$outDir")
        // Records only from the LC real-time window, with the maximum length set to Int.MAX_VALUE.
        return if (mLcPlayer?.startRecord(
                outDir.toString(),
                1,
                Int.MAX_VALUE.toLong()
            ) == true
        ) 0 else -1
    }

    private fun startRecordEZ(inputDir: String? = null): Int {
        KLog.i(TAG, "startRecordEZ inputPath:$inputDir")
        return if (mEZPlayer?.startLocalRecordWithFile(inputDir) == true) 0 else -1
    }
    /**
     * Uses the same dispatch order and the same 0 or -1 results as startRecord.
     */
    fun stopRecord(): Int {
        if (isEZUIPlayerPart(mThirdPartType.toString())) {
            return if (mEZPlayer?.stopLocalRecord() == true) 0 else -1
        } else if (isLCUIPlayerPart(mThirdPartType.toString())) {
            return if (mLcPlayer?.stopRecord() == true) 0 else -1
        } else if (isULUPlayerPart(mThirdPartType)) {
            return if (mUluPlayerView?.stopRecord() == true) 0 else -1
        }

        return mIjkVideoView?.mediaPlayer?.stopRecord() ?: 0
    }

    /**
     * 获取ulucCamera
     *
     * @param mUlcDeviceToken
     * @param mVideoFlag
     * @return
     */
    private fun getUlcDevice(mUlcDeviceToken: UlcDeviceToken?, mVideoFlag: Int,resolution:Int): UluCamera {
        KLog.e(TAG, "getUlcDevice(UlcDeviceToken:$mUlcDeviceToken , videoFalg: $mVideoFlag resolution:$resolution)")
        val uluCamera = UluCamera()
        if (mUlcDeviceToken != null) {
            try {
                if (mVideoFlag == 2) { //直播
                    val live: UlcDeviceToken.LiveBean? = mUlcDeviceToken.live
                    var rate = 700
                    try {
                        val rates = live?.rate
                        if (!ListUtils.isEmpty(rates)) {
                            if ((resolution == 1||resolution == 2) && (rates?.size?:0) > 1) {
                                rate = rates?.get(1)?.toInt() ?: rate
                            } else {
                                rate = rates?.get(0)?.toInt() ?: rate
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    uluCamera.setCamera(live?.deviceId, live?.channelId?.toInt() ?: 0, rate)
                    uluCamera.setToken(live?.deviceToken)
                } else if (mVideoFlag == 1) { //回放
                    val playback = mUlcDeviceToken.playback
                    uluCamera.setCamera(playback?.deviceId, playback?.channelId?.toInt() ?: 0, 0)
                    uluCamera.setToken(playback?.deviceToken)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return uluCamera
    }

    /**
     * Stops the stream before releasing, then ends background play and the native profile that
     * addIjkVideoView and startPlay2 began.
     */
    private fun releaseIjkPlayer() {
        mIjkVideoView?.stopPlayback()
        mIjkVideoView?.release(true)
        mIjkVideoView?.stopBackgroundPlay()
        IjkMediaPlayer.native_profileEnd()
    }

    /**
     * @param videoFlag 默认参数 2 直播 1 回放
     */
    fun stopPlay(videoFlag: Int) {
        KLog.i(TAG, "stopPlay(flag:$videoFlag)")
        viewingDurationController.cancel()
        if (videoFlag == 1) { //回放
            if (isEZUIPlayerPart(mThirdPartType.toString())) { //萤石
                if (mEZPlayer != null) {
                    mEZPlayer?.stopPlayback()
                    ezStatus = 2
                }
            } else if (isULUPlayerPart(mThirdPartType)) {
                mUluPlayerView?.stop()
            } else {
                this.stopPlayback()
            }
        } else {
            when (mThirdPartType) {
                0, 1 -> {                //ijk
                    this.stopPlayback()
                }
                3 -> {
                    mUluPlayerView?.stop()
                }
                5, 62 -> {                //萤石
                    if (mEZPlayer != null) {
                        mEZPlayer?.stopRealPlay()
                        mEZPlayer?.stopPlayback()
                        mEZPlayer?.release()
                        mEZPlayer = null
                        ezStatus = 2
                    }
                }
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
                else -> {
                    this.stopPlayback()
                }
            }
        }
        if (!isULUPlayerPart(mThirdPartType)) {
            mIjkVideoView?.pause()
            releaseIjkPlayer()
        }
        playerState = 5
    }



    /**
     * Called whenever a third-party engine reports, or is assumed to have started, playback.
     */
    private fun startThirdPartyViewingDuration() {
        viewingDurationController.start()
    }

    /**
     * The limit is supplied through a lambda, so it is read from the company config when the
     * controller asks for it, not when the controller is built. When the limit is reached, the
     * current mode is stopped and the replay overlay is shown.
     */
    private val viewingDurationController by lazy {
        VideoViewingDurationController(
            {
                CompanyConfigUtils.getSingleScreenViewingDuration(context)
            },
            {
                KLog.i(TAG, "single-screen viewing duration reached, deviceId:$mDeviceId")
                stopPlay(mVideoFlag)
                showViewingDurationLimit()
            }
        )
    }

    //观看时长达到上限时显示的遮罩
    private val viewingDurationOverlay by lazy {
        VideoViewingLimitOverlay(context)
    }

    /**
     * Null until the first startPlay, so until then the replay button does nothing.
     */
    private var replayViewingDurationAction: (() -> Unit)? = null

    /**
     * Used both by the controller and by the ijk view's own viewing-duration listener.
     */
    private fun showViewingDurationLimit() {
        viewingDurationOverlay.show {
            replayViewingDurationAction?.invoke()
        }
    }

    fun getEzVideoWidth(): Int {
        return ezVideoWidth
    }

    fun setEzVideoWidth(ezVideoWidth: Int) {
        this.ezVideoWidth = ezVideoWidth
    }

    fun getEzVideoHeight(): Int {
        return ezVideoHeight
    }

    fun setEzVideoHeight(ezVideoHeight: Int) {
        this.ezVideoHeight = ezVideoHeight
    }

    var mScale = 1f
    /**
     * Affects only EZ. A scale of exactly 1 turns off the display region, and any other scale
     * crops from oRect to curRect; BaseException from the player is only printed.
     */
    fun zoomChange(scale: Float, oRect: CustomRect?, curRect: CustomRect?) {
        KLog.i(TAG, "ZoomChange(scale: $scale,oRect: $oRect,curRect: $curRect)")
        mScale = scale
        try {
            if (scale == 1f) {
                mEZPlayer?.setDisplayRegion(false, null, null)
            } else {
                mEZPlayer?.setDisplayRegion(true, oRect, curRect)
            }
        } catch (e: BaseException) {
            e.printStackTrace()
        }
    }

    /**
     * 开始说话
     */
    private fun lcStartTalk() {
        mLcPlayer?.stopAudio()
        LCOpenSDK_Talk.setListener(object : LCOpenSDK_TalkerListener() {})
        val param = LCOpenSDK_ParamTalk(
            mVideoConfig?.lcToken,
            mVideoConfig?.lcMac,
            mVideoConfig?.lcChannel ?: -1,
            mVideoConfig?.lcMac,
            "",
            true,
            "talk",
            "",
            true
        )
        LCOpenSDK_Talk.playTalk(param)
    }


    //playback Start 乐橙回放
    fun lcStartBackPlay(rvcVo: RvcVo?, currentSpeed: Int, selectTime: String?, endTime: String?) {
        this.mLcCurrentSpeed = currentSpeed
        if (mLcPlayer != null) {
            //实时停止,释放实时资源
            mLcPlayer?.stopRtspReal(false)
            mLcPlayer?.uninitPlayWindow()
            mLcPlayer = null
            mLcPlayerView = null
        }
        if (mLcPlayBackPlayer == null) {
            mLcPlayBackPlayerView = FrameLayout(context)
            mLcPlayBackPlayerView!!.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            addView(mLcPlayBackPlayerView)
            mLcPlayBackPlayer = LCOpenSDK_PlayBackWindow()
            mLcPlayBackPlayer!!.initPlayWindow(context, mLcPlayBackPlayerView!!, 0, false)
            mLcPlayBackPlayer?.setTouchListener(object : LCOpenSDK_TouchListener() {
                override fun onControlClick(winId: Int, x: Float, y: Float) {
                    mCallback?.onEvent(9876653)
                }

                override fun onWindowActionUp(winId: Int) {
                }

                override fun onWindowDBClick(winId: Int, x: Float, y: Float) {

                }

                override fun onWindowLongPressBegin(winId: Int, i: Int, x: Float, y: Float) {
                }

                override fun onWindowLongPressEnd(winId: Int) {
                }

                override fun onWindowMove(winId: Int, x: Float, y: Float) {

                }
            })
            mLcPlayBackPlayer?.setPlayBackListener(object : LCOpenSDK_PlayBackListener() {
                override fun onPlayFinished(winId: Int, streamId: String) {
                    super.onPlayFinished(winId, streamId)
                    viewingDurationController.cancel()

                    KLog.i("lcPlayBackPlayer", "onPlayFinished")
                    mCallback?.onPlayFinish()
                }

                override fun onPlayBegin(winId: Int, streamId: String) {
                    super.onPlayBegin(winId, streamId)
                    startThirdPartyViewingDuration()
                    mCallback?.onEvent(9876651)
                    mCallback?.onPlaySuccess()
                    KLog.i("lcPlayBackPlayer", "onPlayBegin")
                    // The speed is applied one second after playback begins. The index picks from
                    // speedArray: index 2 gives 4x, and an out-of-range index such as 7 gives 1x.
                    postDelayed({
                        val speed: Float = speedArray.getOrNull(mLcCurrentSpeed) ?: 1f
                        mLcPlayBackPlayer?.setPlaySpeed(speed)
                    }, 1000) //播放速度
                }

                override fun onPlayLoading(winId: Int) {
                    super.onPlayLoading(winId)
                }

                // Shows a toast and reports failure with code 0 and the same localised message,
                // whatever errorId the SDK sent.
                override fun onPlayFail(winId: Int, streamId: String, errorId: String, msgId: Int) {
                    ToastUtil.showToast(
                        context,
                        context.getString(R.string.get_record_fail)
                    )
                    mCallback?.onEvent(9876651)
                    mCallback?.onPlayFail(0, context.getString(R.string.get_record_fail))

                    KLog.i("lcPlayBackPlayer", "onPlayFail$streamId  $errorId")
                }

                override fun onReceiveData(winId: Int, streamId: String?, dataLen: Int) {
                    super.onReceiveData(winId, streamId, dataLen)
                    KLog.i("lcPlayBackPlayer", "onReceiveData")
                }

                override fun onPlayTime(winId: Int, streamId: String, playTime: Long) {
                    super.onPlayTime(winId, streamId, playTime)
                }

                override fun onStreamLogInfo(
                    winId: Int,
                    streamId: String?,
                    msgId: String?
                ) {
                    super.onStreamLogInfo(winId, streamId, msgId)
                    KLog.i("lcPlayBackPlayer", "onStreamLogInfo$msgId")
                }

                override fun onConnectInfoConfig(
                    winId: Int,
                    streamId: String,
                    requestId: String,
                    ip: String,
                    nStreamPort: Int,
                    inputPort: Int
                ) {
                    super.onConnectInfoConfig(winId, streamId, requestId, ip, nStreamPort, inputPort)
                    KLog.i("lcPlayBackPlayer", "onConnectInfoConfig")
                }

                override fun onStreamCallback(
                    winId: Int,
                    recordId: String,
                    data: ByteArray,
                    size: Int
                ) {
                    super.onStreamCallback(winId, recordId, data, size)
                    KLog.i("lcPlayBackPlayer", "onStreamCallback")
                }

                override fun onRecordStop(winId: Int, recordId: String?, size: Int) {
                    super.onRecordStop(winId, recordId, size)
                    KLog.i("lcPlayBackPlayer", "onRecordStop")
                }

                override fun onResolutionChanged(winId: Int, width: Int, height: Int) {
                    super.onResolutionChanged(winId, width, height)
                    KLog.i("lcPlayBackPlayer", "onResolutionChanged")
                }

                override fun onProgressStatus(
                    winId: Int, streamId: String?,
                    msgId: String?
                ) {
                    super.onProgressStatus(winId, streamId, msgId)
                    KLog.i("lcPlayBackPlayer", "onProgressStatus")
                }

            })
        }
        // The previous record stream is stopped first. rvcVo and its lcToken, lcMac and
        // lcProductId must all be non-null; otherwise the !! calls throw before anything plays. A
        // null lcChannel becomes 0 and a null lcPlayToken an empty string.
        mLcPlayBackPlayer?.stopRecordStream(true)
        val param = LCOpenSDK_ParamDeviceRecord(
            rvcVo!!.lcToken!!,
            rvcVo.lcMac!!,
            rvcVo.lcChannel ?: 0,
            "",
            rvcVo.lcPlayToken ?: "",
            "",
            TimeUtil.parseMills(selectTime),
            TimeUtil.parseMills(endTime),
            0,
            if (mSlave == 0) 1 else 0,
            true,
            rvcVo.lcProductId!!,
            false,
            true
        )
        KLog.i("lcPlayBackPlayer", "channel:" + rvcVo.lcChannel + "____________" + param)
        mLcPlayBackPlayer?.playRecordStream(param)
        mCallback?.onEvent(9876652)
    }

    /**
     * Maps mLcCurrentSpeed indexes 0 to 5 to multipliers from 1x to 32x.
     */
    private val speedArray = floatArrayOf(1F, 2F, 4F, 8F, 16F, 32F)

    /**
     * The type string "2333" skips the request and goes straight to ijk. Otherwise the JSON body
     * carries the device id, the inverted slave flag and audioCall, and it uses mTimeOut. The
     * success body is ignored and ijk starts with type 1, while failure passes the HTTP error code
     * and message on to onPlayFail.
     */
    private fun queryKeyAccessToken(
        context: Context,
        type: String,
        videoFlag: Int,
        deviceUrl: String?,
        deviceId: String?,
        slave: Int,
        selectTime: String?,
        audioCall: Boolean ?= false
    ) {
        KLog.i(TAG, "queryKeyAccessToken()~device id:$deviceId~")
        if ("2333" == type) { //如果为2333
            startPlay2(videoFlag, deviceUrl, 1, 1, selectTime, slave)
        } else {
            val okHttpRequestParams = OkHttpRequestParams()
            val isSlave = if (slave == 0) 1 else 0
            val requestBean = JSONObject()
            requestBean["deviceId"] = deviceId
            requestBean["isSlave"] = isSlave
            requestBean["audioCall"] = audioCall
            okHttpRequestParams.applicationJson(requestBean)
            VideoApi.getInstance().queryKeyAccessToken(true,okHttpRequestParams, mTimeOut, object : BaseHttpRequestCallback<String>() {
                override fun onSuccess(response: String?) {
                    super.onSuccess(response)
                    startPlay2(videoFlag, deviceUrl, 1, 1, selectTime, slave)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    mCallback?.onPlayFail(errorCode, msg)
                }
            })
        }
    }

    /**
     * Moves only through the LC real-time window, for 200 per command, and uses channel "0" when
     * the config has none.
     */
    fun lcPtzControl(direction: String) {
        val param = PTZControllerInfo()
        param.data.token = mVideoConfig?.lcToken
        param.data.deviceId = mVideoConfig?.lcMac
        param.data.channelId = mVideoConfig?.lcChannel?.toString()?:"0"
        param.data.operation = direction
        param.data.duration = 200
        mLcPlayer?.controlMovePTZ(param)
    }


    fun getMediaPlayer(): IjkMediaPlayer? {
        return if (mIjkVideoView != null) mIjkVideoView!!.mediaPlayer else null
    }


    /**
     * Each engine supplies a different kind of value: EZ gives streamFlow, Ulu gives the view's
     * drawing time, and ijk gives the player's current position. A missing engine returns -1.
     */
    val currentTimeLong: Long
        get() = if (isEzOpenPart) {
            mEZPlayer?.streamFlow ?: -1
        } else if (isULUPlayer) {
            mUluPlayerView?.drawingTime ?: -1
        } else {
            (mIjkVideoView?.currentPosition ?: -1).toLong()
        }


    fun setVideoConfig(rvcVo: RvcVo?) {
    }

}
