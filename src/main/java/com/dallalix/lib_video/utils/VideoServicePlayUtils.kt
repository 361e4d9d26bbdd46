/*
 * Drives video playback for one floating view binding across several player kernels: an ijk-based
 * MediaPlayerTool, an EZPlayer from EZOpenSDK, a UluPlayerView, and LCOpenSDK live and playback
 * windows. startPlay picks the kernel from the numeric third-party type. It then plays directly
 * through startPlay2, fetches device configuration over VideoApi first, or requests an access
 * token; startPlay2 and the LC helpers show the right surface and start the stream. Events from
 * every kernel go to one OnVideoViewPlayCallback, and shared fields such as mThirdPartType,
 * mDeviceId, mVideoFlag and mVideoConfig decide which kernel later calls like pause, stopPlay,
 * openVolumeLocal and getBitmap act on. One shared instance comes from getInstance, and onDestroy
 * tears every kernel down and clears it.
 */
package com.dallalix.lib_video.utils

import com.lorreno.opensdk.listener.LCOpenSDK_TalkerListener
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.alibaba.fastjson.JSONObject
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FloatingVideoLivingBinding
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.utils.ListUtils
import com.dallalix.lib_video.callback.OnVideoViewPlayCallback
import com.lorreno.opensdk.base.LCOpenSDK_TouchListener
import com.lorreno.opensdk.media.LCOpenSDK_ParamDeviceRecord
import com.lorreno.opensdk.media.LCOpenSDK_ParamReal
import com.lorreno.opensdk.media.LCOpenSDK_ParamTalk
import com.lorreno.opensdk.media.LCOpenSDK_Talk
import com.lorreno.opensdk.media.cloud.listener.LCOpenSDK_PlayBackListener
import com.lorreno.opensdk.media.playback.LCOpenSDK_PlayBackWindow
import com.lorreno.opensdk.media.realtime.LCOpenSDK_PlayRealWindow
import com.lorreno.opensdk.media.realtime.listener.LCOpenSDK_PlayRealListener
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.video.VideoApi
import com.teldatro.model.ungroup.UlcDeviceToken
import com.teldatro.model.video.FR3Data
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.utils.BitmapUtils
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

import kotlin.concurrent.thread

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * Holds a nullable context and binding; most view steps are skipped through safe calls when
 * binding is null, and startPlay2 returns at once without a context.
 */
class VideoServicePlayUtils(var context: Context?, var binding: FloatingVideoLivingBinding?) {
    @JvmField
    val TAG = VideoServicePlayUtils::class.java.simpleName
    /**
     * Numeric third-party type that selects the kernel: 3 means the UluPlayerView path, 64 the LC
     * windows, values accepted by VideoViewUtils.isEZUIPlayerPart the EZPlayer path, and anything
     * else the MediaPlayerTool path. It keeps its last value when startPlay receives a blank type.
     */
    private var mThirdPartType  = 0
    @JvmField
    val MIN_TIME_OUT = 200

    companion object{
        private var mPlayUtil: VideoServicePlayUtils? =null
        @JvmStatic
        fun getInstance(context: Context, binding: FloatingVideoLivingBinding?): VideoServicePlayUtils?{
            // Only the first call builds the instance; later calls return it unchanged and ignore
            // the context and binding passed in, until onDestroy sets mPlayUtil back to null.
            if(mPlayUtil==null){
                mPlayUtil = VideoServicePlayUtils(context, binding)
            }
            return mPlayUtil
        }
    }

    //是否是友回放参数
    private var isULUPlayer: Boolean = false
    private var isLCPlayer:Boolean = false //是否是乐橙
    //播放状态
    var playerState = 0
        private set
    var resetCount = 0
    private var isH265 = false //是否为H265
    /**
     * Set in init and used as the default kernel; stopPlayback resets it whatever kernel is
     * active, and stopPlay resets it for every type except the Ulu one.
     */
    var mediaPlayerTool: MediaPlayerTool? = null
    private var ulucUrl:String ?= null

    private var mEndTime: String? = null  // 乐橙拉起 预约回放 时间段
    //上次加载时间
    private var mLastTime: Long = 0
    //超时时间
    @JvmField
    var mTimeOut = 30 * 1000
    /**
     * Last rate requested through setPlaySpeed; it is stored even when the active kernel is not EZ
     * and no rate is applied.
     */
    private var speed: Int = 1

    //标记当前页面是暴露窗口还是直播窗口 1：表示回放页面 2：表示直播
    var mVideoFlag = 2
    //视频质量
    private var mSlave: Int = 0

    //放大倍率
    var mScale = 1.0f

    //滑动点的x,y轴集合,用于左右滑动视频区域切换视频（仅仅用于乐橙）
    private val listX: MutableList<Float> = ArrayList()
    /**
     * Together with listX, this collects the move coordinates reported by the LC live window
     * during one touch; onWindowActionUp reads the last two x values and then clears both lists.
     */
    private val listY: MutableList<Float> = ArrayList()
    //萤石播放器
    @JvmField
    var mEZPlayer: EZPlayer? = null

    /**
     * Single receiver of success, failure, finish and event notifications from all kernels; every
     * call site uses a safe call, so a null callback just drops them.
     */
    private var mCallback: OnVideoViewPlayCallback? = null
    private var mDeviceId: String? = null //当前设备的uuid
    /**
     * Device configuration from the last VideoApi reply for mDeviceId. startPlay reuses it instead
     * of refetching when the same device is played again, lcStartTalk reads its LC credentials,
     * and startPlay2 passes its deviceToken to getUlcDevice.
     */
    private var mVideoConfig: RvcVo? = null
    var mSelectTime: String? = null //回放时间段
    /**
     * Cached stream data; playEzVideo reads the serial and channel from it, and stopPlayback reads
     * the session id it records.
     */
    @JvmField
    var cacheFR3Data: FR3Data? = null
    var ezVideoWidth = 0//萤石宽度
    var ezVideoHeight = 0//萤石高度
    //萤石播放器状态 1 准备播放  2 已停止  3 播放成功
    var ezStatus: Int = 0
    private var isZeroDelayOpen = false

    //乐橙初始化参数
    private var lcToken: String? = null //乐橙设备token
    //友好回放控件
    private var uluPlayerView: UluPlayerView? = null
    //乐橙直播控件
    private var mLcPlayer: LCOpenSDK_PlayRealWindow? = null
    //乐橙直播界面
    private var mLcPlayerView: FrameLayout? = null
    //乐橙回放控件
    private var mLcPlayBackPlayer: LCOpenSDK_PlayBackWindow? = null
    //乐橙回放界面
    private var mLcPlayBackPlayerView: FrameLayout? = null

    /**
     * isULUPlayer is still false when this runs, so the Ulu view is not added here; startPlay2
     * adds it on demand when uluPlayerView is null.
     */
    init {
        mediaPlayerTool = MediaPlayerTool.getInstance()
        if (isULUPlayer) {
            addUlucView()
        }
    }

    // 萤石播放器消息处理
    private val mHandler = @SuppressLint("HandlerLeak") object : Handler() {
        // Receives EZPlayer messages because startPlay2 and playEzVideo register this handler with
        // setHandler. For the success codes the two also blocks run even when mCallback is null,
        // so ezStatus becomes 3 and sound is reopened either way.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // 直播/回放播放成功
                102, 205 -> mCallback?.onPlaySuccess().also { ezStatus = 3 }.also { mEZPlayer?.openSound() }
                // 直播/回放播放失败
                103, 206 -> {
                    // Failure messages are expected to carry an ErrorInfo in msg.obj; its code and
                    // description go straight to onPlayFail.
                    mCallback?.let {
                        val info = msg.obj as ErrorInfo
                        it.onPlayFail(info.errorCode, info.description)
                    }
                }
                // 视频尺寸变化 "宽:高"
                134 -> {
                    try {
                        // Splits the size text on the colon, so "1280:720" gives ezVideoWidth 1280
                        // and ezVideoHeight 720. A missing part or a non-number throws and is only
                        // printed, and a failing height parse leaves the width already updated.
                        var arr =
                            Regex(":").split(msg.obj as String, 0).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        ezVideoWidth = arr[0].toInt()
                        ezVideoHeight = arr[1].toInt()
                        KLog.d(TAG, "mVideoWidth->$ezVideoWidth,mVideoHeight->$ezVideoHeight")
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                // 回放结束
                201 -> mCallback?.onPlayFinish()
            }
        }
    }

    //三方号段判断
    fun isMinisoThirdPart():Boolean {
        // Type 3 is the same value that selects the UluPlayerView kernel in startPlay and
        // startPlay2.
        return 3 == mThirdPartType
    }

    fun isEzOpenPart():Boolean {
        // Converts the numeric type to text because VideoViewUtils.isEZUIPlayerPart takes a
        // string; getCurrentTimeLong, setPlaySpeed, openVolumeLocal, getBitmap and the talk
        // methods all test this check first.
        return VideoViewUtils.isEZUIPlayerPart(mThirdPartType.toString())
    }

    /**
     * 缩放
     *
     * @param scale
     * @param oRect
     * @param curRect
     */
    fun zoomChange(scale: Float, oRect: CustomRect?, curRect: CustomRect?) {
        KLog.i(TAG, "ZoomChange(scale: $scale,oRect: $oRect,curRect: $curRect)")
        mScale = scale
        try {
            // A scale of exactly 1.0 turns region display off and passes no rectangles; any other
            // value, for example 2.0, enables region display with oRect and curRect. mScale is
            // stored before the call, so it changes even when setDisplayRegion throws.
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
     * 开始播放
     * @param thirdParty  第三方号段决定播放器内核类型
     * @param deviceId 萤石摄像头必传参数
     */
     fun startPlay(context: Context,videoFlag: Int, url:String ?,thirdParty: String,
                  deviceId: String ?,isSlave:Int, isH265: Boolean, selectTime: String?,rvcVo: RvcVo? = null) {
        // Stores the request and stops a loading or playing stream, then routes by type. LC
        // fetches its token and config. Ulu and EZ reuse cached config for the same device or
        // fetch it. Other types either request an access token for live (videoFlag 2) or play url
        // directly as type 1 for playback.
        KLog.i(TAG, "startPlay(thirdParty:$thirdParty,deviceId:$deviceId,isSlave:$isSlave,isH265:$isH265,selectTime:$selectTime,url:$url)")
        this.isH265 = isH265
        // 先记录是否是同一个deviceId
        var needRequestVideoConfig = (mDeviceId == deviceId)
        // 重置三个关键参数 videoFlag mDeviceId mSlave selectTime
        mVideoFlag = videoFlag
        // needRequestVideoConfig was taken before mDeviceId is overwritten here, so it is true
        // only when the same device is played again; moving it below this line would make it
        // always true.
        mDeviceId = deviceId
        mSlave = isSlave
        mSelectTime = selectTime
        // stopPlay runs before mThirdPartType is reassigned below, so it stops the kernel of the
        // previous device, though with the new videoFlag.
        if (playerState == 2 || playerState == 1) {
            stopPlay(videoFlag)
        }
        // 初始化设备三方号段
        if (!StringUtils.isBlank(thirdParty)) {
            // toInt throws NumberFormatException for non-numeric text, while a blank string keeps
            // the previous type.
            mThirdPartType = thirdParty.toInt()
        }

        isULUPlayer = 3 == mThirdPartType
        isLCPlayer = 64 == mThirdPartType
        // 乐橙摄像头 时
        if (isLCPlayer) {
            getLCToken(mDeviceId)//乐橙设备初始化，只需获得摄像头ID
            return
        }
        // 友回放信息传入url
        if (isULUPlayer){
            ulucUrl = url
            // Cached configuration is reused only when the device is unchanged; otherwise
            // getVideoConfig fetches it and starts playback from its reply.
            if (needRequestVideoConfig && mVideoConfig != null) {
                startPlay2(mVideoFlag, ulucUrl, 1, mThirdPartType, mSelectTime, mSlave)
                return
            }
            getVideoConfig(mDeviceId)
            return
        }
        //萤石需要请求serial
        if (isEzOpenPart()) {
            // Same reuse as the Ulu branch, but the EZ serial and channel come from the cached
            // ysMac and ysChannel, with channel 1 when ysChannel is null.
            if (needRequestVideoConfig && mVideoConfig != null) {
                startPlay2(mVideoFlag, mVideoConfig?.ysMac, mVideoConfig?.ysChannel?.toInt() ?: 1,
                    mThirdPartType, mSelectTime, mSlave)
                return
            }
            getVideoConfig(mDeviceId)
        } else {
            // Live streams of other types need a token from the server first; audioCall is sent as
            // true only when the device's audio-call flag equals 1, and a null rvcVo sends false.
            if (videoFlag == 2) {
                queryKeyAccessToken(
                    context,
                    serial = deviceId,
                    tool = mediaPlayerTool,
                    mSlave,
                    audioCall = (rvcVo?.device?.getAudioCallEnable() == 1)
                )
            } else {
                // Playback of other types is forced to type 1, the MediaPlayerTool path, and plays
                // url as given.
                mThirdPartType = 1
                startPlay2(videoFlag, url, 1, 1, selectTime, isSlave)
            }
        }
    }

    /**
     * Starts the chosen kernel: it sets playerState to 1, records the type, and picks EZ, Ulu or
     * MediaPlayerTool with the same type checks as startPlay. Both surfaces live in the binding,
     * so each branch shows one and hides the other. It has no LC branch; the LC windows are
     * started from getLCToken instead.
     */
    fun startPlay2(videoFlag: Int, url: String?, channelNo: Int, thirdParty: Int, selectTime: String?, isSlave: Int = 0) {
        // Without a context or shared tool nothing changes, not even playerState.
        if (context == null || mediaPlayerTool == null) return
        playerState = 1 // 设置开始加载状态
        mThirdPartType = thirdParty
        KLog.d(TAG,"startPlay2（） thirdPartType(2=EZ,3=UlK): $thirdParty" +
                    " videoFag:$videoFlag" + " normal url = $url")
        isULUPlayer = 3 == thirdParty
        if (isEzOpenPart())  {
            KLog.i(TAG, "萤石播放器：$mThirdPartType,ys token:$url , channelNo:$channelNo")
            binding?.playTextureView?.visibility = View.VISIBLE
            binding?.videoFrameLayout?.visibility = View.GONE
            // 清晰度 0-流畅 1-均衡 2-高品质
            val quality:Int = when(isSlave){
                0 -> 0
                1 -> 2
                else -> 1
            }
            // 萤石云线程池
            GlobalScope.launch(Dispatchers.IO) {
                // The lock is on this instance, the same monitor used by onDestroy and stopPlay,
                // so the release-and-replace here does not interleave with their release of
                // mEZPlayer.
                synchronized(this@VideoServicePlayUtils) {
                    if (mEZPlayer != null) {
                        mEZPlayer?.stopRealPlay()
                        mEZPlayer?.stopPlayback()
                        mEZPlayer?.release()
                        mEZPlayer = null
                    }
                    // Always true at this point, since the block above nulls any previous player,
                    // so every call creates a fresh player.
                    if (mEZPlayer == null) {
                        mEZPlayer = EZOpenSDK.getInstance().createPlayer(url, channelNo)
                    }
                }
                // These calls run outside the lock on the IO dispatcher; the handler receives the
                // player's messages and the texture view's SurfaceTexture becomes the output.
                mEZPlayer?.setHandler(mHandler)
                mEZPlayer?.setSurfaceEx(binding?.playTextureView?.surfaceTexture)
                mEZPlayer?.openSound()
                ezStatus = 1
                // Playback runs from selectTime to 23:59:59 of the same day, so a selectTime at
                // 14:30:00 yields a window of 14:30:00 to 23:59:59. A null selectTime falls back
                // to live play even for videoFlag 1.
                if (videoFlag == 1 && selectTime != null) {
                    val startTime = Calendar.getInstance()
                    val endTime = Calendar.getInstance()
                    startTime.time = DateChangeUtils.StringToDate(selectTime, "yyyy-MM-dd HH:mm:ss")
                    val endDay = "${DateChangeUtils.getDate(DateChangeUtils.StringToDate(selectTime ,"yyyy-MM-dd HH:mm:ss"))} 23:59:59"
                    endTime.time = DateChangeUtils.StringToDate(endDay, "yyyy-MM-dd HH:mm:ss")
                    KLog.i(TAG, "开始EZopen回放mEZPlayer?.startPlayback( ${startTime.time} ~ ${endTime.time})," +
                            "$selectTime ~ $endDay")
                    mEZPlayer?.startPlayback(startTime, endTime)
                } else { //startRealPlay播放
                    mEZPlayer?.startRealPlay()
                }
                KLog.i(TAG, "GlobalScope#IO set video quality:$quality（清晰度 0-流畅 1-均衡 2-高品质）")
                try {
                    // Quality is applied after the stream has been started, and a failure is only
                    // printed.
                    EZOpenSDK.getInstance().setVideoLevel(url, channelNo, quality)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        } else if (isULUPlayer) {
            KLog.i(TAG, "悠络客播放器：$videoFlag")
            // The Ulu view is created on first use and placed in videoFrameLayout, which
            // addUlucView empties first.
            if (uluPlayerView == null) {
                addUlucView()
            }
            binding?.videoFrameLayout?.visibility = View.VISIBLE
            binding?.playTextureView?.visibility = View.GONE
            // Resolution 0 is passed, so getUlcDevice picks the first live rate entry; the
            // listener set through setUluPlayListener is attached before play or seek.
            uluPlayerView?.initPlayer(getUlcDevice(mVideoConfig?.deviceToken,videoFlag, 0))
            uluPlayerView?.setOnUluPlayListener(uluListener)
            // Playback seeks to selectTime converted to milliseconds; a null selectTime starts
            // live play instead.
            if (videoFlag == 1 && null != selectTime) {
                uluPlayerView?.seekToDate(DateUtils.getCalendarByMillisecond(DateChangeUtils.formatDateToMllionSeconds(selectTime)),0)
            }
            else {
                uluPlayerView?.play()
            }
        } else {
            KLog.i(TAG, "ijkPlayer播放器mThirdPartType：$mThirdPartType url:$url")
            binding?.videoFrameLayout?.visibility = View.GONE
            binding?.playTextureView?.visibility = View.VISIBLE
            mLastTime = SystemClock.currentThreadTimeMillis()
            // An empty url leaves the surfaces switched but starts nothing, while playerState
            // stays 1 from the top of this method.
            if (!TextUtils.isEmpty(url)) {
                playerState = 1
                mediaPlayerTool?.setH265(isH265)
                context?.let { mediaPlayerTool?.initMediaPLayer(it) }
                context?.let { mediaPlayerTool?.setDataSource(it, url) }
                addPlayerListener(mediaPlayerTool)
                // The texture view is reset before the tool gets it and its SurfaceTexture, and
                // prepare comes last so the listener from addPlayerListener is in place for the
                // first events.
                binding?.playTextureView?.resetTextureView()
                mediaPlayerTool?.setPlayTextureView(binding?.playTextureView)
                mediaPlayerTool?.setSurfaceTexture(binding?.playTextureView?.surfaceTexture)
                mediaPlayerTool?.prepare()
            }
        }
        // Set again at the end, so a direct call of startPlay2 also updates the live/playback flag
        // read by getBitmap and getLCToken.
        mVideoFlag = videoFlag
    }

    /**
     * Fetches device configuration for the Ulu and EZ paths and starts playback from the reply.
     */
    private fun getVideoConfig(deviceId: String ?) {
        KLog.i(TAG, "getVideoConfig(deviceId: $deviceId)~")
        val params = OkHttpRequestParams()
        params.addBodyParameter("devicesId", deviceId)
        VideoApi.getInstance().getVideoRVCInfo(params, object : OnResponseCallback<RvcVo>() {
            override fun onSuccess(data: RvcVo ?) {
                super.onSuccess(data)
                KLog.i(TAG, "getVideoConfig#ysAPPkey:${data?.ysAppKey},mUlcDeviceToken:${data?.deviceToken}")
                KLog.i(TAG, data.toString())
                // A reply for a device other than the current mDeviceId is dropped, so a slow
                // answer cannot start the old camera after startPlay has moved to another device.
                if (deviceId != mDeviceId) return
                mVideoConfig = data
                // For EZ the SDK is initialised through the callback with the app key and token
                // before startPlay2 creates the player; otherwise the Ulu url kept in ulucUrl is
                // played.
                if (isEzOpenPart()) {
                    // ys app key, token:
                    mCallback?.OnInitEzOpenSDK(data?.ysAppKey, data?.ysToken)
                    KLog.i(TAG, "get EZ config success-> prepare to startPlay video!$deviceId~")
                    startPlay2(mVideoFlag, data?.ysMac, data?.ysChannel?.toInt() ?: 1, mThirdPartType,
                        mSelectTime, mSlave)
                } else {
                    startPlay2(mVideoFlag, ulucUrl, 1, mThirdPartType,
                        mSelectTime, mSlave)
                }
            }
        })
    }

    // 获取当前播放到的流长度
    fun getCurrentTimeLong(): Long {
        // Each kernel reports a different measure: EZ stream flow, the Ulu view's drawing time, or
        // the tool's position; -1 means no player of that kind exists.
        return if (isEzOpenPart()) mEZPlayer?.getStreamFlow() ?: -1
        else if (isULUPlayer) uluPlayerView?.drawingTime ?: -1
        else {
            mediaPlayerTool?.currentPosition ?: -1
        }
    }

    //方向 上下左右
    fun setUlcDevicePtz(steps: Int, command: Int) {
        // Commands 1 to 4 move up, down, left and right by steps; any other command, such as 0,
        // stops PTZ movement.
        when (command) {
            1 -> uluPlayerView?.up(steps)
            2 -> uluPlayerView?.down(steps)
            3 -> uluPlayerView?.left(steps)
            4 -> uluPlayerView?.right(steps)
            else -> uluPlayerView?.stopPTZ()
        }
    }

    // 设置友回放监听
    private var uluListener: OnUluPlayListener? = null
    /**
     * Must be set before startPlay2 runs the Ulu branch, since the listener is attached only
     * there.
     */
    fun setUluPlayListener(uluListener: OnUluPlayListener? ) {
        this.uluListener = uluListener
    }

    // 初始化乐橙设备信息
    private fun getLCToken(deviceId: String ?) {
        // Same VideoApi request as getVideoConfig but for the LC path. A reply for a stale device
        // is ignored, the token is stored and sent to the callback for SDK init, and a null reply
        // starts nothing.
        KLog.i(TAG, "getVideoConfig(deviceId: $deviceId)~")
        val params = OkHttpRequestParams()
        params.addBodyParameter("devicesId", deviceId)
        VideoApi.getInstance().getVideoRVCInfo(params, object : OnResponseCallback<RvcVo>() {
            override fun onSuccess(data: RvcVo?) {
                if (deviceId != mDeviceId) return
                mVideoConfig = data
                super.onSuccess(data)
                if (data != null) {
                    //添加乐橙Token
                    KLog.i(TAG, "getLCToken()~" + data.lcToken)
                    lcToken = data.lcToken
                    mCallback?.OnInitLcOpenSDK(lcToken) //初始化
                    // The surface switch and the start of live or playback both run 1000 ms after
                    // the reply, on the root view's thread, after OnInitLcOpenSDK has been called.
                    binding?.root?.postDelayed({
                        binding?.videoFrameLayout?.visibility = View.VISIBLE
                        binding?.playTextureView?.visibility = View.GONE
                            //回放
                            if (mVideoFlag == 1) {
                                // Playback starts at speed index 0, covering mSelectTime to
                                // mEndTime.
                                lcStartBackPlay(data,0, mSelectTime, mEndTime)
                            } else {
                                startPlayLC(data)
                            }
                    }, 1000)
                }
            }
        })
    }

    /**
     * 乐橙回放
     */
    fun lcStartBackPlay(
        rvcVo: RvcVo?,
        currentSpeed: Int,
        startTime: String?,
        endTime: String?
    ) { //移除其它播放view
        // Only one LC window runs at a time: a live window is stopped, uninitialised and dropped
        // before playback, and startPlayLC builds a new one when live is requested again.
        if (mLcPlayer != null) {
            // 停止其它播放回放
            mLcPlayer!!.stopRtspReal(false)
            mLcPlayer!!.uninitPlayWindow()
            mLcPlayer = null
            mLcPlayerView = null
        }
        // The playback window and its FrameLayout are created once and reused; stopPlayback
        // removes them, so the next call builds them again. Without a context no window exists and
        // the later window calls are skipped by safe calls.
        if (null == mLcPlayBackPlayer) {
            if (context != null) {
                mLcPlayBackPlayerView = FrameLayout(context!!)
                mLcPlayBackPlayerView!!.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT)
                binding?.videoFrameLayout?.addView(mLcPlayBackPlayerView)
                mLcPlayBackPlayer = LCOpenSDK_PlayBackWindow()
                mLcPlayBackPlayer!!.initPlayWindow(context!!, mLcPlayBackPlayerView!!, 0, false)
            }
            if (null != mLcPlayBackPlayer) {
                //点击控制窗口事件回调,参数1-窗口ID,(dx,dy)-坐标
                mLcPlayBackPlayer!!.setTouchListener(object : LCOpenSDK_TouchListener() {
                    override fun onWindowMove(winID: Int, dx: Float, dy: Float) {}
                    override fun onWindowDBClick(winID: Int, dx: Float, dy: Float) {}
                    override fun onWindowLongPressBegin(
                        winID: Int,
                        dir: Int,
                        dx: Float,
                        dy: Float
                    ) {
                    }

                    override fun onWindowLongPressEnd(winID: Int) {}
                    override fun onWindowActionUp(winID: Int) {}
                    // A tap on the playback window is reported to the callback as an event code;
                    // the other gestures are ignored.
                    override fun onControlClick(winID: Int, dx: Float, dy: Float) {
                        mCallback?.onEvent(9876653)
                    }
                })
            }
            if (null != mLcPlayBackPlayer) {
                //初始化回放回调
                mLcPlayBackPlayer!!.setPlayBackListener(object : LCOpenSDK_PlayBackListener() {
                    override fun onPlayTime(winID: Int, context: String, playTime: Long) { //播放时间
                        super.onPlayTime(winID, context, playTime)
                    }

                    // Finish, begin and fail go to the callback; the remaining overrides only call
                    // super or log.
                    override fun onPlayFinished(winID: Int, context: String) { //播放完成
                        super.onPlayFinished(winID, context)
                        KLog.i("lcPlayBackPlayer", "onPlayFinished")
                        mCallback?.onPlayFinish()
                    }

                    override fun onPlayBegin(winID: Int, context: String) { //播放开始
                        super.onPlayBegin(winID, context)
                        mCallback?.onEvent(9876651)
                        mCallback?.onPlaySuccess()
                        KLog.i("lcPlayBackPlayer", "onPlayBegin")
                    }

                    override fun onPlayLoading(winID: Int) { //播放卡顿
                        super.onPlayLoading(winID)
                    }

                    // Failure shows a toast and reports code 0 with a fixed message, so the SDK
                    // error code and text appear only in the log.
                    override fun onPlayFail(winID: Int, errorCode: String, errorMsg: String, type: Int) {
                        if (context != null) {
                            ToastUtil.showToast(context, context?.getString(R.string.get_record_fail))
                        }
                        mCallback?.onEvent(9876651)
                        mCallback?.onPlayFail(0, context?.getString(R.string.get_record_fail))
                        KLog.i("lcPlayBackPlayer", "onPlayFail$errorCode  $errorMsg")
                    }

                    override fun onReceiveData(winID: Int, context: String, len: Int) {
                        super.onReceiveData(winID, context, len)
                        KLog.i("lcPlayBackPlayer", "onReceiveData")
                    }

                    override fun onStreamLogInfo(winID: Int, context: String, logMessage: String) {
                        super.onStreamLogInfo(winID, context, logMessage)
                        KLog.i("lcPlayBackPlayer", "onStreamLogInfo$logMessage")
                    }

                    override fun onConnectInfoConfig(winID: Int, context: String, connectionID: String, serverIP: String, serverPort: Int, mediaPort: Int) {
                        super.onConnectInfoConfig(winID, context, connectionID, serverIP, serverPort, mediaPort)
                        KLog.i("lcPlayBackPlayer", "onConnectInfoConfig")
                    }

                    override fun onStreamCallback(winID: Int, context: String, streamData: ByteArray, data: Int) {
                        super.onStreamCallback(winID, context, streamData, data)
                        KLog.i("lcPlayBackPlayer", "onStreamCallback")
                    }

                    override fun onRecordStop(winID: Int, context: String, error: Int) {
                        super.onRecordStop(winID, context, error)
                        KLog.i("lcPlayBackPlayer", "onRecordStop")
                    }

                    override fun onResolutionChanged(winID: Int, x: Int, y: Int) {
                        super.onResolutionChanged(winID, x, y)
                        KLog.i("lcPlayBackPlayer", "onResolutionChanged")
                    }

                    override fun onProgressStatus(winID: Int, context: String, progress: String) {
                        super.onProgressStatus(winID, context, progress)
                        KLog.i("lcPlayBackPlayer", "onProgressStatus")
                    }
                })
            }
        }
        // 先停止正常回放
        mLcPlayBackPlayer?.stopRecordStream(true)
        // Requires lcToken and rvcVo.lcMac to be non-null, otherwise the !! operators throw
        // NullPointerException. The MAC fills both device fields and the channel defaults to 0.
        // The record stream stopped just above lets a repeated call switch to a new time range.
        val record = LCOpenSDK_ParamDeviceRecord(
            this.lcToken!!,
            rvcVo?.lcMac!!,
            rvcVo.lcChannel ?: 0,
            rvcVo.lcMac!!,
            "",
            "",
            TimeUtil.parseMills(startTime),
            TimeUtil.parseMills(endTime),
            0,
            0,
            true,
            "",
            false,
            true
        )
        KLog.i("lcPlayBackPlayer", "channel:" + rvcVo.lcChannel + "____________" + record)
        mLcPlayBackPlayer?.playRecordStream(record)//播放回放
        // Speed is an exponent of two: currentSpeed 0 gives 1.0x, 1 gives 2.0x and 3 gives 8.0x.
        mLcPlayBackPlayer?.setPlaySpeed(Math.pow(2.0, currentSpeed.toDouble()).toFloat()) //设置初始播放倍速
        // A further event code is sent once the playback request and speed have been issued.
        mCallback?.onEvent(9876652)
    }

    // 悠络客UlcDeviceToken信息
    private fun getUlcDevice(ulcDeviceToken : UlcDeviceToken ?, videoFalg : Int, resolution: Int):UluCamera {
        // Builds the camera description for UluPlayerView from the token block for the mode:
        // playback uses rate 0 and live picks a rate from the list. A null token, or a mode other
        // than 1 or 2, returns an empty UluCamera. Errors inside a branch are only printed and can
        // leave the device partly set.
        KLog.e(TAG,"getUlcDevice(UlcDeviceToken:$ulcDeviceToken , videoFalg: $videoFalg resolution:$resolution)")
        val device = UluCamera()
        if (ulcDeviceToken != null) {
            when (videoFalg) {
                1 -> try {
                    val bean = ulcDeviceToken.playback
                    device.setCamera(bean?.deviceId, bean?.channelId?.toInt() ?: 0, 0)
                    device.setToken(bean?.deviceToken)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                2 -> try {
                    val bean = ulcDeviceToken.live
                    // The rate stays 700 when the list is empty or an entry fails to parse.
                    var rate1 = 700
                    try {
                        val rateList: List<String?>? = bean?.rate
                        if (!ListUtils.isEmpty(rateList)) {
                            // Resolution 1 or 2 takes the second entry when at least two exist;
                            // every other case takes the first. With rates ["400", "1200"],
                            // resolution 2 gives 1200 and resolution 0 gives 400; with only
                            // ["400"], resolution 2 still gives 400.
                            if ((resolution == 1 || resolution == 2) && (rateList?.size ?: 0) > 1) {
                                rate1 = rateList?.get(1)?.toInt() ?: 700
                            } else {
                                rate1 = rateList?.get(0)?.toInt() ?: 700
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    device.setCamera(bean?.deviceId, bean?.channelId?.toInt() ?: 0, rate1)
                    device.setToken(bean?.deviceToken)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                else -> {
                }
            }
        }
        return device
    }

    /**
     * 乐橙开始播放直播
     *
     * @param rvcVo
     */

    private fun startPlayLC(rvcVo: RvcVo ?) {
        // The live window is built once and kept, and later calls only restart the stream;
        // context!! throws if context is null while the window does not yet exist.
        if (mLcPlayer == null) {
            mLcPlayerView = context?.let { FrameLayout(it) }
            mLcPlayerView?.setLayoutParams(
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            )
            binding?.videoFrameLayout?.addView(mLcPlayerView)
            mLcPlayer = LCOpenSDK_PlayRealWindow()
            mLcPlayer!!.initPlayWindow(context!!, mLcPlayerView!!, 0, false)
            mLcPlayer?.setTouchListener(object : LCOpenSDK_TouchListener() {
                override fun onWindowMove(winID: Int, dx: Float, dy: Float) {
                    //记录滑动点的坐标
                    listX.add(dx)
                    listY.add(dy)
                }

                override fun onWindowDBClick(winID: Int, dx: Float, dy: Float) {}
                override fun onWindowLongPressBegin(winID: Int, dir: Int, dx: Float, dy: Float) {}
                override fun onWindowLongPressEnd(winID: Int) {}
                override fun onWindowActionUp(winID: Int) { //手指松开时判断坐标滑动方向
                    if (listX.size >= 2) {
                        // Only the last two move points count: x values 100 then 120 differ by 20
                        // and send 44444, 120 then 100 send 33333, and a difference of 15 or less
                        // either way sends nothing.
                        if (listX[listX.size - 1] - listX[listX.size - 2] > 15) {
                            mCallback?.onEvent(44444)
                        } else if (listX[listX.size - 1] - listX[listX.size - 2] < -15) {
                            mCallback?.onEvent(33333)
                        }
                    }
                    listX.clear()
                    listY.clear()
                }

                override fun onControlClick(winID: Int, dx: Float, dy: Float) {
                    mCallback?.onEvent(9876653)
                }
            })

            // Begin and fail go to the callback, with the failure passing the SDK type as its
            // code; the loading and data overrides only call super.
            mLcPlayer?.setPlayRealListener(object : LCOpenSDK_PlayRealListener() {
                override fun onPlayBegin(winID: Int, context: String) {
                    super.onPlayBegin(winID, context)
                    KLog.w(TAG, "onPlayBegan($winID)~")
                    mCallback?.onPlaySuccess()
                }

                override fun onPlayLoading(winID: Int) { //播放卡顿
                    super.onPlayLoading(winID)
                }

                override fun onPlayFail(
                    winID: Int,
                    errorCode: String,
                    errorMsg: String,
                    type: Int
                ) {
                    super.onPlayFail(winID, errorCode, errorMsg, type)
                    mCallback?.onPlayFail(type, errorMsg)
                }

                override fun onReceiveData(winID: Int, context: String, len: Int) {
                    super.onReceiveData(winID, context, len)
                }
            })
        }
        KLog.i(TAG , "startPlayLC()~lcToken:$lcToken,deviceId:${rvcVo?.lcToken},lcMac:${rvcVo?.lcMac}," +
                "lcChannel:${rvcVo?.lcChannel}")
        // Stream parameters use the stored lcToken and the config's MAC for both device fields;
        // two of the values switch depending on whether mSlave is 0 or any other value.
        val paramReal = LCOpenSDK_ParamReal(
            this.lcToken,
            rvcVo?.lcMac,
            rvcVo?.lcChannel ?: 0,
            rvcVo?.lcMac,
            "",
            if (mSlave == 0) 1 else 0,
            true,
            true,
            if (mSlave == 0) 5 else 18,
            "",
            false
        )
        //开启直播播放流 或恢复直播
        mLcPlayer?.stopRtspReal(true)
        // The running stream is stopped just before, so repeated calls restart live view with the
        // new parameters.
        mLcPlayer?.playRtspReal(paramReal)
    }

    /**
     * Points the MediaPlayerTool instance at this binding's texture view and surface again,
     * passing false to setSurfaceTexture, which startPlay2 does not.
     */
    fun switchToBigWindownSurface() {
        KLog.i(TAG, "resumePlay()~mediaPlayerTool:$mediaPlayerTool")
        MediaPlayerTool.getInstance()?.setPlayTextureView(binding?.playTextureView)
        MediaPlayerTool.getInstance()?.setSurfaceTexture(binding?.playTextureView?.surfaceTexture, false)
    }

    /**
     * 停止播放
     */
    fun stopPlayback() {
        // Resets the tool, stops the EZ streams without releasing the player, and fully tears down
        // the LC playback window; the LC live window and the Ulu view are left as they are.
        KLog.i(TAG, "stopPlayback()~")
        mediaPlayerTool?.reset()
        // The end of the session is stored with the current time only when cacheFR3Data has a
        // non-blank session id.
        if (mEZPlayer != null) {
            //记录播放结束
            if (!cacheFR3Data?.sessionId.isNullOrBlank()) AutoThreadSubmitPlayerEnd.store(System.currentTimeMillis(),cacheFR3Data?.sessionId?:"")
            mEZPlayer?.stopRealPlay()
            mEZPlayer?.stopPlayback()
        }
        // 停止乐橙播放
        if (mLcPlayBackPlayer != null) {
            // 停止回放
            mLcPlayBackPlayer!!.stopRecordStream(true)
            // The window is uninitialised and its FrameLayout removed from videoFrameLayout, so
            // lcStartBackPlay builds both again.
            mLcPlayBackPlayer!!.uninitPlayWindow()
            mLcPlayBackPlayer = null
            binding?.videoFrameLayout?.removeView(mLcPlayBackPlayerView)
            mLcPlayBackPlayerView = null
        }
    }

    /**
     * 暂停视频
     */
    fun pause() {
        // Calls pause on every kernel that exists; null players are skipped by the safe calls.
        mediaPlayerTool?.pause()
        uluPlayerView?.pause()
        mEZPlayer?.pausePlayback()
        mLcPlayer?.pauseAsync()// 暂停直播
        mLcPlayBackPlayer?.pauseAsync() // 暂停回放
    }

    /**
     * 页面onDestroy()调用
     */
    fun onDestroy() {
        // Clears the callback first, so events raised during teardown reach no one, then pauses,
        // stops and releases every kernel. Any exception stops the rest of the teardown and is
        // only printed.
        KLog.i(TAG, "onDestroy()~")
        try {
            setVideoViewCallback(null)
            pause()
            stopPlayback()
            mediaPlayerTool?.onDestroy()
            // The release runs under the same lock as startPlay2 and stopPlay.
            synchronized(this) {
                if (mEZPlayer != null) {
                    mEZPlayer!!.release()
                    mEZPlayer = null
                }
            }
            uluPlayerView?.stop()
            //乐橙停止直播音频回放
            mLcPlayer?.stopAudio()
            mLcPlayer?.stopRtspReal(true)
            mLcPlayer?.uninitPlayWindow()
            // 停止回放音频通道
            mLcPlayBackPlayer?.stopAudio()
            mLcPlayBackPlayer?.stopRecordStream(true)
            mLcPlayBackPlayer?.uninitPlayWindow()
            // Clearing the shared instance makes the next getInstance build a fresh object with
            // the new context and binding.
            mPlayUtil = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 倍速播放
     *
     * @param speed
     */
    fun setPlaySpeed(speed: Int) {
        KLog.i(TAG, "setPlaySpeed(speed :$speed)~")
        this.speed = speed
        // Only the EZ kernel gets a rate; values outside 1, 2, 4, 8, 16 and 32, for example 3,
        // fall back to 1x.
        if (isEzOpenPart()) {
            val ezSpeed = when(speed) {
                1 -> EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1
                2 -> EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_2
                4 -> EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_4
                8 -> EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_8
                16 -> EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_16
                32 -> EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_32
                else -> EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1
            }
            mEZPlayer?.setPlaybackRate(ezSpeed, 2)
        }
    }

    /**
     * 控制音量
     * @param isOpen
     */
    fun openVolumeLocal(isOpen: Boolean) {
        // Kernels are checked in the order EZ, Ulu, LC and then the tool, so the first matching
        // type decides which one is muted or unmuted.
        KLog.i(TAG, "openVolumeLocal(isOpen:$isOpen)~isEzOpenPart:${isEzOpenPart()},isULUPlayer:${isULUPlayer}~")
        if (isEzOpenPart()){
            KLog.i(TAG,"openVolumeLocal #isEzOpenPart :$isOpen ~mEZPlayer：$mEZPlayer")
            if (isOpen) mEZPlayer?.openSound() else mEZPlayer?.closeSound()
        }else if (isULUPlayer) {
            uluPlayerView?.apply{
                if (isOpen) enableAudio() else disableAudio()
            }
        } else if (isLCPlayer) {
            // For LC the live window takes priority; the playback window's audio is used only when
            // no live window exists.
            if (mLcPlayer != null) {
                if (isOpen) mLcPlayer!!.playAudio() else mLcPlayer!!.stopAudio()
            } else {
                if (mLcPlayBackPlayer != null) { //回放音频通道
                    if (isOpen) mLcPlayBackPlayer!!.playAudio() else mLcPlayBackPlayer!!.stopAudio()
                }
            }
        } else {
            mediaPlayerTool?.setVolume(if (isOpen) 1.0f else 0.0f)
        }
    }

    //语音对讲
    fun startMinisoAudio(): Boolean {
        // The result is the EZ talk result, true for LC once lcStartTalk has been issued, or the
        // Ulu startSpeak result; with no Ulu view and no other match it is false.
        KLog.i(TAG,"startMinisoAudio()")
        if (isEzOpenPart()) {
            val startVoiceTalk = mEZPlayer?.startVoiceTalk(true)
            KLog.i(TAG,"mEZPlayer?.startVoiceTalk(true)~return result:$startVoiceTalk")
            return startVoiceTalk ?: false
        } else if (isLCPlayer) lcStartTalk()
        // Elvis binds tighter than ||, so this reads isLCPlayer || (startSpeak ?: false), and
        // startSpeak is not called for LC.
        return isLCPlayer || uluPlayerView?.startSpeak() ?: false
    }

    /**
     * Stops talk on each kernel that applies; for LC the live audio that lcStartTalk stopped is
     * turned back on.
     */
    fun stopMinisoAudio() {
        if (isEzOpenPart()) {
            KLog.i(TAG,"mEZPlayer?.stopVoiceTalk()~")
            mEZPlayer?.stopVoiceTalk()
        }
        uluPlayerView?.stopSpeak()
        if (isLCPlayer) {
            LCOpenSDK_Talk.stopTalk()
            if (mLcPlayer != null) mLcPlayer!!.playAudio()
        }
    }

    /**
     * Live audio is stopped before talking; the talk listener is an empty implementation, and the
     * channel is -1 when no config is loaded.
     */
    private fun lcStartTalk() {
        mLcPlayer?.stopAudio()
        LCOpenSDK_Talk.setListener(object : LCOpenSDK_TalkerListener() {})
        LCOpenSDK_Talk.playTalk(
            LCOpenSDK_ParamTalk(
                mVideoConfig?.lcToken,
                mVideoConfig?.lcMac,
                mVideoConfig?.lcChannel ?: -1, mVideoConfig?.lcMac,
                "", true, "talk", "", true
            )
        )
    }

    /**
     * 获取当前截图
     */
    fun getBitmap(): Bitmap? {
        // Returns a snapshot from the active kernel, or null when capture fails or throws. EZ
        // captures directly, Ulu saves to a built path and loads it, the tool path reads the
        // texture view's bitmap, and LC snapshots to a file in the app's private quick directory
        // and decodes it.
        try {
            if (isEzOpenPart()) {
                 return mEZPlayer?.capturePicture()
            }
            if (isULUPlayer ) {
                // 获取保存路径
                val path = BitmapUtils.buildImagePath(1)
                return if (uluPlayerView?.getScreenShot(path, "悠络客 ulucu") == true) BitmapUtils.revitionImageSize(path) else null
            } else if (!isLCPlayer) { //ijk播放器
                KLog.i(TAG, " return bitmap mIjkVideoView :${binding?.playTextureView}")
                val view = binding?.playTextureView
                return view?.bitmap
            } else { //乐橙播放器
                // The file name is the directory path with the current milliseconds appended
                // directly.
                val path = context?.getDir("quick", Context.MODE_PRIVATE)?.absolutePath + System.currentTimeMillis()
                // The playback window is used when it exists and playback is shown.
                val snapShot = if (mLcPlayBackPlayer == null || mVideoFlag == 2) mLcPlayer?.snapShot(path) else mLcPlayBackPlayer?.snapShot(path)
                if (snapShot == true) {
                    return BitmapFactory.decodeFile(path)
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return null
    }

    /**
     * 是否开启零延迟
     *
     * @param isZeroOpen
     */
    fun setZeroVideoDelay(isZeroOpen: Boolean) {
        // Stored and passed to the tool only; the other kernels are unaffected.
        isZeroDelayOpen = isZeroOpen
        mediaPlayerTool?.openZeroVideoDelay(isZeroOpen)
    }

    fun getVideoData(): FR3Data? {
        return cacheFR3Data
    }

    fun getRvc(): RvcVo? {
        return mVideoConfig
    }

    /**
     * 设置播放回调
     *
     * @param callback
     */
    fun setVideoViewCallback(callback: OnVideoViewPlayCallback?) {
        mCallback = callback
    }

    private fun queryKeyAccessToken(
        context: Context,
        serial: String?,
        tool: MediaPlayerTool?,
        isSlave: Int,
        audioCall: Boolean? = false
    ) {
        // Posts the device id, quality and audio-call flag as JSON with the mTimeOut limit, and
        // hands the reply to QueryKeyAccessTokenCallback together with this instance and the tool.
        KLog.i(TAG,"queryKeyAccessToken(deviceId:$serial)~")
        // A serial of "-1" sends no request.
        if (serial == "-1") return
        // The quality sent is the inverse of isSlave: 0 sends 1, and any other value sends 0.
        val quality = if (isSlave == 0) 1  else 0
        val params = OkHttpRequestParams()
        val json = JSONObject()
        json["deviceId"] = serial
        json["isSlave"] = quality
        json["audioCall"] = audioCall
        params.applicationJson(json)
        VideoApi.getInstance().queryKeyAccessToken(
            true,
            params,
            mTimeOut,
            QueryKeyAccessTokenCallback(context,this, tool)
        )
    }

    /**
     * 播放直播url
     * @param context
     * @param data
     * @param tool
     */
    fun playRealStream(context: Context, data: FR3Data, tool: MediaPlayerTool?) {
        // Starts the tool with the live url from data, using its H265 flag and session id; the
        // steps follow the tool branch of startPlay2 in the same order: init, source, listener,
        // surface, prepare.
        KLog.i(TAG,"playRealStream()~")
        val livingUrl = data.getLivingUrl(context)
        KLog.i(TAG, "set data source :$livingUrl")
        playerState = 1
        tool?.setH265(data.isH265())
        tool?.initMediaPLayer(context)
        tool?.setDataSource(context, livingUrl)
        tool?.setMSessionId(data.sessionId)
        addPlayerListener(tool) //刷新播放器状态
        binding?.playTextureView?.resetTextureView()
        tool?.setPlayTextureView(binding?.playTextureView)
        tool?.setSurfaceTexture(binding?.playTextureView?.surfaceTexture)
        tool?.prepare()
    }

    /**
     * Sets the tool's video listener, forwarding start success and completion to mCallback and
     * adjusting state and views for errors, stop and rotation.
     */
    private fun addPlayerListener(tool: MediaPlayerTool?) {
        tool?.setVideoListener(object : MediaPlayerTool.VideoListener() {
            override fun onStart() {
                super.onStart()
                KLog.i(TAG, "onStart()~play ijk videoview ~!")
            }

            override fun onPlaySuccess() {
                super.onPlaySuccess()
                KLog.i(TAG, "onPlaySuccess()~play ijk videoview ~!")
                mCallback?.onPlaySuccess()
            }

            override fun onCompletion() {
                KLog.i(TAG, "onCompletion()~")
                mCallback?.onPlayFinish()
            }

            override fun onError(mp: IMediaPlayer?, what: Int, extra: Int) {
                super.onError(mp, what, extra)
                KLog.i(TAG, "onError(what:$what,extra:$extra)~")
                // Only what codes -10000 and -3 show the failure view; other errors are logged and
                // otherwise ignored.
                if (-10000 == what || -3 == what) {
                    playVideoFailure() // 播放失败
                }
            }

            override fun onStop() {
                KLog.i(TAG, "onStop~")
                // 6 marks a stop reported by the tool, separate from 5 set by stopPlay and 1 set
                // when loading starts.
                playerState = 6
                binding?.videoLoading?.visibility = View.GONE
            }

            override fun onRotationInfo(degree: Int) {
                binding?.playTextureView?.rotation = degree.toFloat()
            }
        })
    }

    /**
     * Restarts EZ live play from cacheFR3Data: it hides loading, releases the given player, sets
     * level 0, resets the texture view, and then creates, wires and starts a new player on a
     * background thread.
     */
    fun playEzVideo(ezPlayer: EZPlayer?) {
        KLog.i(TAG,"playEzVideo~~ezPlayer:$ezPlayer~")
        playerState = 1
        binding?.videoLoading?.stopProgress()
        binding?.videoLoading?.visibility = View.GONE
        // Both branches yield null, since a non-null player is stopped and released and a null one
        // stays null, so the thread below always creates a new player.
        var player: EZPlayer? = if (ezPlayer != null) {
            ezPlayer.stopRealPlay()
            ezPlayer.stopPlayback()
            ezPlayer.release()
            null
        } else ezPlayer
        val serial = cacheFR3Data?.ysMac
        // Serial and channel come from the cached data, with channel 1 as the default.
        var channel: Int = cacheFR3Data?.ysChannel?.toInt() ?: 1
        try {
            EZOpenSDK.getInstance().setVideoLevel(serial, channel, 0)
        } catch (e: java.lang.Exception) {
            KLog.e(TAG, "setVideoLevel error~")
        }
        binding?.playTextureView?.resetTextureView()
        // Creation and start run on a new plain thread, and the result is stored in mEZPlayer for
        // later stop, pause and release calls.
        thread {
            if (player == null) {
                KLog.i(TAG,"init ez player serial:$serial , channelNo:$channel~")
                player = EZOpenSDK.getInstance().createPlayer(serial, channel)
                mEZPlayer = player
            }
            player?.setHandler(mHandler)
            player?.setSurfaceEx(binding?.playTextureView?.surfaceTexture)
            player?.openSound()
            player?.startRealPlay()
        }
    }

    /**
     * 停止播放
     *
     * @param flag
     */
    fun stopPlay(flag: Int) {
        // Flag 1 stops playback per kernel, and any other flag stops live by mThirdPartType.
        // Afterwards the tool is paused and reset for every type except Ulu, and playerState
        // becomes 5.
        KLog.i(TAG, "stopPlay(flag:$flag)~")
        if (flag == 1) { // 停止播放回放
            // For EZ playback the player is only stopped, not released, and ezStatus becomes 2.
            if (VideoViewUtils.isEZUIPlayerPart(mThirdPartType.toString())) {
                if (mEZPlayer != null) {
                    mEZPlayer?.stopPlayback()
                    ezStatus = 2
                }
            } else if (VideoViewUtils.isULUPlayerPart(mThirdPartType)) {
                uluPlayerView?.stop()
            } else stopPlayback()
        } else {
            // 0 and 1 use the tool, 3 the Ulu view, and 64 only pauses the LC windows without
            // stopping their streams. 5 or 62 stop and release mEZPlayer under the lock, and other
            // types fall to stopPlayback.
            when(mThirdPartType){
                0, 1 -> {
                    stopPlayback()
                }
                3 -> {
                    uluPlayerView?.stop()
                }
                64 -> {
                    mLcPlayer?.pauseAsync()// 暂停直播
                    mLcPlayBackPlayer?.pauseAsync() // 暂停回放
                }
                5, 62 ->{
                    synchronized(this) {
                        if (mEZPlayer != null) {
                            mEZPlayer!!.stopRealPlay()
                            mEZPlayer!!.stopPlayback()
                            mEZPlayer!!.release()
                            mEZPlayer = null
                            ezStatus = 2
                        }
                    }
                }
                else -> stopPlayback()
            }
        }
        if (!VideoViewUtils.isULUPlayerPart(mThirdPartType)) {
            mediaPlayerTool?.pause()
            mediaPlayerTool?.reset()
        }
        playerState = 5
    }

    /**
     * 播放失败
     */
    fun playVideoFailure() {
        // Shows the loading widget's failure view with a black background.
        KLog.e(TAG, "playVideoFailure()~")
        binding?.videoLoading?.showFailureView(R.color.black)
        binding?.videoLoading?.visibility = View.VISIBLE
    }

    /**
     * 添加悠络客播放控件
     */
    private fun addUlucView() {
        // Builds a new UluPlayerView that fills its parent and is centred, initialises
        // UluListenerManager with the context, and makes the view the only child of
        // videoFrameLayout.
        KLog.i(TAG, "addUluPlayerView()~")
        val layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER)
        uluPlayerView = UluPlayerView(context)
        uluPlayerView?.layoutParams = layoutParams
        UluListenerManager.getInstance().init(context)
        uluPlayerView?.apply {
            if (parent != null) {
                val viewGroup = parent as FrameLayout
                viewGroup.removeAllViews()
            }
            // Removing all children also drops any LC FrameLayouts that were added to
            // videoFrameLayout.
            binding?.videoFrameLayout?.removeAllViews()
            binding?.videoFrameLayout?.addView(this)
        }
    }
}
