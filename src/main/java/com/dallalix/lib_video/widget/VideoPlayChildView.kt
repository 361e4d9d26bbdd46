/*
 * Shows one device's live or recorded video inside a tile. It drives one of three players, chosen
 * from the device's thirdpartType: an EZ open-platform player drawn on a GLTextureView, a
 * UluPlayerView when the type is 3, or the ijk view fed with a URL from queryKeyAccessToken.
 * Attaching to a window starts the flow through startLoadingVideo and startVideo, which check the
 * offline state, fetch SDK config or a stream URL over HTTP and then reach startPlay; detaching
 * stops play unless background play is set. EZ play starts only once both the surface and the
 * config are present, and a process-wide key set keeps two tiles from opening the same camera
 * channel at once. A viewing-duration controller starts when a third-party player reports success;
 * when its limit is reached, it stops play and shows an overlay whose action restarts loading.
 */
package com.dallalix.lib_video.widget

import android.content.Context
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.alibaba.fastjson.JSONObject
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ItemVideoChildPlayBinding
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.okhttplib.utils.ListUtils
import com.dallalix.lib_video.gestures.GLTextureView
import com.dallalix.lib_video.utils.AutoThreadSubmitPlayerEnd
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.utils.VideoViewingDurationController
import com.dallalix.lib_video.viewmodel.DeviceBizData
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.video.VideoApi
import com.teldatro.common.Constants
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.UlcDeviceToken
import com.teldatro.model.video.FR3Data
import com.teldatro.model.video.VideoRecordModel
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import com.ulucu.play.UluListenerManager
import com.ulucu.play.UluPlayerView
import com.ulucu.play.listener.OnUluPlayListener
import com.ulucu.play.struct.UluCamera
import com.videogo.errorlayer.ErrorInfo
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.EZPlayer
import kotlin.concurrent.thread
import org.json.JSONException
import tv.danmaku.ijk.media.ijkplayerview.utils.Settings
import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * Implements HttpCycleContext so that the request params built with this view in
 * queryKeyAccessToken carry the key from getHttpTaskKey. The active player mode is set by
 * updateDevice and can change inside queryKeyAccessToken when the server returns an EZ token.
 */
class VideoPlayChildView : LinearLayout, HttpCycleContext {
    lateinit var mBinding: ItemVideoChildPlayBinding
    /**
     * Third-party SDK config from getVideoConfig. Null means it must be fetched again, and
     * setDevice forces this by clearing it.
     */
    private var mVideoConfig: RvcVo? = null
    private var isEZPlayer = false // EZ云播
    private var isULUPlayer = false // 互云播放器
    private var isUluPlayer = false // 互云播放器
    /**
     * Ulu token taken from the config response and passed to getUlcDevice when the Ulu player
     * starts.
     */
    private var mUlcDeviceToken: UlcDeviceToken? = null
    private var device: Device? = null
    private var childVideoPlayCallback: ChildVideoPlayCallback? = null
    /**
     * Index reported back through onChildCLick so the host knows which tile was tapped.
     */
    private var position = 0
    /**
     * Tile size in pixels. It stays 0 for the two XML constructors until updateSize is called.
     */
    private var heightLocal = 0
    private var widthLocal = 0

    /**
     * Written from the worker thread in startPlay and read on the UI thread, so it is volatile.
     * Creation and release both happen under ezPlayerLock.
     */
    @Volatile
    private var mEZPlayer: EZPlayer? = null
    private val ezPlayerLock = Any()
    /**
     * Bumped by releaseEzPlayer under ezPlayerLock. A start thread that captured an older value
     * gives up, so a release that lands before the thread runs is never followed by a new player.
     * Example: start captures 4, release makes it 5, and the thread sees 5 != 4 and returns.
     */
    private var ezPlayerGeneration = 0
    private var mUluPlayerView: UluPlayerView? = null

    /**
     * Set from the server's stream data and handed to togglePlayer before the ijk view starts.
     */
    private var isH265 = false
    /**
     * Session id of the stream now playing. Its end is stored through AutoThreadSubmitPlayerEnd
     * when a new stream replaces it or play stops.
     */
    private var oldSessionId: String? = null
    /**
     * Timer for third-party players that reads its limit from company config; on expiry it stops
     * play and shows the limit overlay. It is started by startThirdPartyViewingDuration and
     * cancelled on the stop, failure, offline, release and restart paths.
     */
    private val viewingDurationController by lazy {
        VideoViewingDurationController(
            { CompanyConfigUtils.getFourScreenViewingDuration(context) },
            {
                KLog.i(TAG, "four-screen viewing duration reached, deviceId:${device?.id}")
                stopPlay()
                showViewingDurationLimit()
            }
        )
    }
    /**
     * Created lazily on first access, which is the addView in initView.
     */
    private val viewingDurationOverlay by lazy { VideoViewingLimitOverlay(context) }

    /**
     * When true, ijk errors are only logged and the retry view stays hidden.
     */
    private var ignore_error = false
    /**
     * Null or empty means live play. Any other value requests playback from that time and becomes
     * part of the EZ play key.
     */
    private var replayStartTime: String? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
        initVideoView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
        initVideoView()
    }

    /**
     * Constructor used from code. It stores the device, size and callback before initView and
     * initVideoView, so the first updateDevice and the layout size already use them.
     */
    constructor(
        context: Context?,
        device: Device?,
        position: Int,
        width: Int,
        height: Int,
        replayStartTime: String?,
        childVideoPlayCallback: ChildVideoPlayCallback?
    ) : super(context) {
        KLog.i(
            TAG,
            "constructor  ,width:" + width + " ,height:" + height + " , deviceID : " + device?.id + " , replayStartTime:" + replayStartTime + " "
        )
        this.device = device
        this.childVideoPlayCallback = childVideoPlayCallback
        this.position = position
        heightLocal = height
        widthLocal = width
        this.replayStartTime = replayStartTime
        initView()
        initVideoView()
    }

    override fun getHttpTaskKey(): String {
        // The hash code gives each tile its own key, since TAG alone is shared by all instances.
        return TAG + "_" + this.hashCode()
    }

    /**
     * True between the GL surface's available and destroyed callbacks; it is one of the gates in
     * startEzPlayIfReady.
     */
    private var isEzSurfaceAvailable = false
    /**
     * Set together with the play key under the activeEzPlayKeys lock and cleared by
     * releaseEzPlayer. While it is true, a new surface is only reattached, not played again.
     */
    private var hasStartedEzPlay = false
    /**
     * Key this tile added to activeEzPlayKeys, kept so releaseEzPlayer removes exactly that key.
     */
    private var currentEzPlayKey: String? = null

    private fun initView() {
        mBinding = ItemVideoChildPlayBinding.inflate(LayoutInflater.from(context))
        addView(mBinding.root)
        // 观看时长提示浮层覆盖在播放器上方
        mBinding.itemVideoRoot.addView(
            viewingDurationOverlay,
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT,
            ),
        )
        // Installs the ijk listeners before initVideoView sets the user agent and loads the
        // device.
        initIjkVideoView()
    }

    fun setPlayListener(listener: ChildVideoPlayCallback?) {
        this.childVideoPlayCallback = listener
    }

    /**
     * Swaps the device without starting play. The old EZ player and its key are freed first, and
     * clearing the config and the start flag makes the next startVideo fetch fresh config for the
     * new device.
     */
    fun setDevice(device: Device?) {
        // 切换设备前先释放当前的萤石播放器
        releaseEzPlayer()
        this.device = device
        mVideoConfig = null
        hasStartedEzPlay = false
        updateDevice()
    }

    private fun initVideoView() {
        KLog.i(TAG, "initVideoView() mRoot is: " + mBinding.itemVideoRoot + " videoconfig:" + mVideoConfig)
        // The value has no underscore, so setUserAgent uses it whole.
        setUserAgent("5.51.01")
        // A tap retries when the retry text is showing; otherwise it reports the tap to the host
        // with this tile's position and replay time.
        mBinding.itemVideoRoot.setOnClickListener {
            //如果是显示重试页面
            if (mBinding.loadingRetryTv.visibility == VISIBLE) {
                Log.i(TAG, " start retry the url!")
                startLoadingVideo()
            } else {
                Log.i(TAG, "child view click events! ")
                childVideoPlayCallback?.onChildCLick(position, replayStartTime)
            }
        }
        // With the XML constructors both sizes are 0 here.
        val params = LayoutParams(widthLocal, heightLocal)
        mBinding.itemVideoRoot.layoutParams = params
        updateDevice()
    }

    /**
     * Only resizes the root; playback is left as it is.
     */
    fun updateSize(width: Int, height: Int) {
        widthLocal = width
        heightLocal = height
        val params = LayoutParams(width, height)
        mBinding.itemVideoRoot.layoutParams = params
    }

    private var mThirdPartType = 0
    private fun updateDevice() {
        // thirdpartType must be absent or a decimal integer string. Absent counts as 0, and any
        // other text makes parseInt throw.
        mThirdPartType = Integer.parseInt(device?.thirdpartType?:"0")
        isEZPlayer = VideoViewUtils.isEZUIPlayerPart(mThirdPartType.toString())
        KLog.i(TAG, "isEZPlayer:$isEZPlayer , third type :$mThirdPartType")
        // Type 3 selects the Ulu player.
        isUluPlayer = 3 == mThirdPartType
        mBinding.itemVideoPlayName.text = device?.name
        if (isUluPlayer) {
            initUluVideoView()
        } else if (isEZPlayer) {
            // Runs only when config is already cached; otherwise getVideoConfig hands the keys to
            // the host after its response.
            mVideoConfig?.let { safeVideoConfig ->
                childVideoPlayCallback?.initEzOpenSDK(
                    safeVideoConfig.ysAppKey,
                    safeVideoConfig.ysToken
                )
            }
            // This surface callback is what lets EZ play begin, because startPlay needs the
            // texture of glTextureView. Play waits here for the surface, or in getVideoConfig for
            // the config, whichever arrives last.
            mBinding.glTextureView.setCallback(object : GLTextureView.ISurfaceTextureCallback {
                override fun onSurfaceTextureAvailable(
                    surface: SurfaceTexture?,
                    width: Int,
                    height: Int
                ) {
                    KLog.i(
                        TAG,
                        "onSurfaceTextureAvailable()#start play video!~$mVideoConfig ,deviceid:${device?.id}~"
                    )
                    isEzSurfaceAvailable = true
                    // In background play, or when play has already started, the existing player is
                    // kept. Only the new surface is attached, with no restart.
                    if (playBackGround || hasStartedEzPlay) {
                        mEZPlayer?.setSurfaceEx(mBinding.glTextureView.surfaceTexture)
                    } else {
                        startEzPlayIfReady()
                    }
                }

                override fun onSurfaceTextureSizeChanged(
                    surface: SurfaceTexture?,
                    width: Int,
                    height: Int
                ) {
                }

                override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {
                }

                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean {
                    KLog.e(
                        TAG,
                        "onSurfaceTextureDestroyed()#destroy video!~playBackGround:$playBackGround~"
                    )
                    // Without background play, the player is released and its key freed, so a
                    // later surface starts a fresh play. In background play only the surface is
                    // detached and the stream keeps running.
                    isEzSurfaceAvailable = false
                    if (!playBackGround) {
                        releaseEzPlayer()
                    } else {
                        mEZPlayer?.setSurfaceEx(null)
                    }
                    return super.onSurfaceTextureDestroyed(surface)
                }
            })
        }
    }

    /**
     * Fetches SDK config for the device. The response either starts EZ play or starts Ulu play
     * with the token it carries.
     */
    private fun getVideoConfig(deviceId: String?) {
        KLog.i(TAG, "getVideoConfig(deviceId: $deviceId)~")
        val params = OkHttpRequestParams()
        params.addBodyParameter("devicesId", deviceId)
        VideoApi.getInstance().getVideoRVCInfo(params, object : OnResponseCallback<RvcVo>() {
            override fun onSuccess(data: RvcVo?) {
                super.onSuccess(data)
                KLog.i(
                    TAG,
                    "ysAPPkey:" + data?.ysAppKey + ",mUlcDeviceToken:" + data?.deviceToken.toString()
                )
                KLog.i(TAG, data.toString() + "")
                mVideoConfig = data
                if (isEZPlayer) { //萤石开放平台视频
                    // A response that lands after detach must not start play.
                    if (!isAttachedToWindow) {
                        return
                    }
                    // Skips the start when setDevice switched devices while the request was in
                    // flight.
                    if (device?.id == deviceId) {
                        childVideoPlayCallback?.initEzOpenSDK(
                            mVideoConfig?.ysAppKey,
                            mVideoConfig?.ysToken
                        )
                        KLog.i(TAG, "get video confgig prepare to startPlay video!" + deviceId + "~")
                        prepareEzTextureView()
                        startEzPlayIfReady()
                    }
                } else { //互云开放平台视频
                    // startVideo calls getVideoConfig only for Ulu or EZ devices, so this branch
                    // is the Ulu start.
                    mUlcDeviceToken = data?.deviceToken
                    startPlay(device?.url, null)
                }
            }
        })
    }

    private fun checkOffline() {
        // Offline means no device at all, or a status other than 1 for a device that is not
        // EZ-type. EZ-type devices with a device set never get the offline view from here,
        // whatever their status.
        if (device == null || device?.status != 1 && !VideoViewUtils.isEZUIPlayerPart(device?.thirdpartType.toString())) {
            KLog.i(
                TAG,
                "checkOffline() curent device offline: " + device?.id + " status : " + device?.status
            )
            showOffline()
        }
    }

    /**
     * Makes the GL texture the only visible player before EZ play.
     */
    private fun prepareEzTextureView() {
        //如果是萤石
        if (null != mBinding.glTextureView) {
            mBinding.glTextureView.visibility = View.VISIBLE
        }
        if (null != mUluPlayerView) {
            mUluPlayerView?.visibility = View.GONE
        }
        if (null != mBinding.itemIjkPlayView) {
            mBinding.itemIjkPlayView.visibility = View.GONE
        }
    }

    private fun startEzPlayIfReady() {
        // All four gates must hold: EZ mode, not already started, surface present and config
        // loaded. The surface callback and the config response both call this, so whichever
        // arrives second starts play.
        if (!isEZPlayer || hasStartedEzPlay || !isEzSurfaceAvailable || mVideoConfig == null) {
            return
        }
        val repot = FR3Data().apply {
            ysToken = mVideoConfig?.ysToken
            ysChannel = mVideoConfig?.ysChannel
            ysMac = mVideoConfig?.ysMac
        }

        // Example: mac M, channel 2 and live play give "M_2_"; the same camera at two replay times
        // gives two different keys.
        val key = "${repot.ysMac}_${repot.ysChannel}_${replayStartTime ?: ""}"

        // The set is shared by every instance. A second tile with the same key returns without
        // playing and without setting hasStartedEzPlay, so a later call can try again after the
        // first tile releases.
        synchronized(activeEzPlayKeys) {
            if (activeEzPlayKeys.contains(key)) {
                return
            }
            activeEzPlayKeys.add(key)
            currentEzPlayKey = key
            hasStartedEzPlay = true
        }

        // Runs outside the lock; startPlay then relies on its own generation check.
        startPlay(repot.ysMac, repot)
    }

    /**
     * Order matters here. The key is freed first so another tile can claim it. The generation bump
     * sits in the same locked block as stop and release, so a start thread either finishes first
     * or sees the new generation.
     */
    private fun releaseEzPlayer() {
        viewingDurationController.cancel()
        synchronized(activeEzPlayKeys) {
            currentEzPlayKey?.let { activeEzPlayKeys.remove(it) }
            currentEzPlayKey = null
        }
        synchronized(ezPlayerLock) {
            ezPlayerGeneration++
            mEZPlayer?.stopRealPlay()
            mEZPlayer?.stopPlayback()
            mEZPlayer?.release()
            mEZPlayer = null
        }
        hasStartedEzPlay = false
    }
    /**
     * Cancels the timer and replaces the loading, cover and retry views with the offline layout.
     */
    private fun showOffline() {
        viewingDurationController.cancel()
        mBinding.itemVideoPlayLoading.visibility = GONE
        mBinding.ivCover.visibility = GONE
        mBinding.loadingRetryTv.visibility = GONE
        mBinding.videoPlayOfflineLayout.root.visibility = View.VISIBLE
        //如果存在离线时间
        if (device?.offlineTimeStamp != null) {
            // offlineTimeStamp is multiplied by 1000 both before formatting and before the
            // duration to now is computed.
            mBinding.videoPlayOfflineLayout.tvOfflineTime.text = context.getString(
                R.string.time_unit, DateChangeUtils.timestampToDateTime(
                    device?.offlineTimeStamp!! * 1000,
                    DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS_EN
                )
            )
            mBinding.videoPlayOfflineLayout.tvOfflineDuration.text =
                TimeUtil.diffToNowMinString(context, device?.offlineTimeStamp!! * 1000)

            mBinding.videoPlayOfflineLayout.tvOfflineTime.visibility = VISIBLE
            mBinding.videoPlayOfflineLayout.tvOfflineDuration.visibility = VISIBLE
        } else {
            mBinding.videoPlayOfflineLayout.tvOfflineTime.visibility = GONE
            mBinding.videoPlayOfflineLayout.tvOfflineDuration.visibility = GONE
        }
    }

    /**
     * Keeps the part before the first underscore, so a value like 5.51.01_2 becomes
     * Android_Station_V5.51.01. Without an underscore the whole value is used.
     */
    private fun setUserAgent(versionName: String?) {
        if (versionName != null && versionName.contains(
                "_"
            )
        ) {
            var name = versionName
            name = name.substring(0, name.indexOf("_"))
            KLog.i(
                TAG,
                "set video user-agent:Android_Station_V$name"
            )
            mBinding.itemIjkPlayView.setUserAgentStr("Android_Station_V$name")
        } else {
            mBinding.itemIjkPlayView.setUserAgentStr("Android_Station_V$versionName")
        }
    }

    fun setIgnore_error(ignore_error: Boolean) {
        this.ignore_error = ignore_error
    }

    /**
     * Initialises the Ulu listener manager with the app base path; play itself starts later in
     * startPlay.
     */
    private fun initUluVideoView() {
        KLog.i(TAG, "initUluVideoView() ~ ")
        KLog.i(TAG, "addUluView()#new uluc path: " + Constants.Path.BASE_PATH)
        UluListenerManager.getInstance().initNew(context, Constants.Path.BASE_PATH, "")
    }

    private fun initIjkVideoView() {
        KLog.i(TAG, "initIjkVideoView()~")
        Settings(context).enableTextureView
        mBinding.itemIjkPlayView.setAspectRatio(3)
        // The ijk view keeps its own viewing limit and shows the same overlay; the controller
        // field covers only third-party players.
        mBinding.itemIjkPlayView.setViewingDurationMinutes(
            CompanyConfigUtils.getFourScreenViewingDuration(context)
        )
        mBinding.itemIjkPlayView.setOnViewingDurationReachedListener { showViewingDurationLimit() }
        mBinding.itemIjkPlayView.setOnInfoListener { player, what, extra ->
            KLog.e(
                TAG,
                "onInfo#position: " + player?.currentPosition + " what: " + what + " extra: " + extra
            )
            when (what) {
                // On the first frame, hides the cover, loading, retry and offline views and resets
                // the retry counter.
                IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                    mBinding.itemVideoPlayLoading.visibility = GONE
                    mBinding.ivCover.visibility = GONE
                    mBinding.loadingRetryTv.visibility = GONE
                    mBinding.videoPlayOfflineLayout.root.visibility = GONE
                    mRetryCount = 0
                }
            }
            false
        }
        mBinding.itemIjkPlayView.setOnErrorListener { player, what, extra ->
            KLog.e(
                TAG,
                "onError#position: " + player?.currentPosition + " what: " + what + " extra: " + extra + "id: " + device?.id
            )
            // Only these two codes count; other errors are only logged. Errors 1 to 3 raise the
            // count to 3. The 4th shows the toast, resets and leaves 1, so the toast repeats on
            // the 7th, 10th and so on until a frame renders.
            if (-10000 == what || -3 == what) {
                if (mRetryCount >= 3) {
                    mRetryCount = 0
                    //网络不佳
                    ToastUtil.showToast(context, resources.getString(R.string.tips_video_play_retry))
                }
                mRetryCount++
                if (!ignore_error) {
                    playFail()
                } else {
                    KLog.i(TAG, "后台播放错误拦截器，拦截播放失败成功！")
                }
            }
            false
        }
        mBinding.itemIjkPlayView.setOnPreparedListener { player ->
            KLog.e(
                TAG,
                "onPrepared#done! "
            )
            //默认静音
            mBinding.itemIjkPlayView.setVolume(0f)
        }
        mBinding.loadingRetryTv.setOnClickListener {
            Log.i(
                TAG,
                "retry play url= : " + mBinding.itemIjkPlayView.getUrl()
            )
            startLoadingVideo()
        }
    }

    /**
     * Common restart path for attach, retry taps and the viewing-limit overlay. It clears
     * background mode, drops any EZ player so the start gates reopen, then shows the cover and
     * starts.
     */
    private fun startLoadingVideo() {
        KLog.i(TAG, "startLoadingVideo()~thumb url:" + device?.thumbUrl + " ,mThumbIv:" + mBinding.ivCover)
        playBackGround = false
        if (isEZPlayer) {
            releaseEzPlayer()
        }
        showLoadingView()
        startVideo()
    }

    /**
     * The cover shows the thumbnail until the first frame or a 502 message hides it.
     */
    private fun showLoadingView() {
        KLog.i(
            TAG, "showLoadingView() " + device?.id + " thumbur : " + device?.thumbUrl
        )
        mBinding.itemVideoPlayLoading.visibility = VISIBLE
        mBinding.videoPlayOfflineLayout.root.visibility = GONE
        mBinding.loadingRetryTv.visibility = GONE
        mBinding.ivCover.visibility = VISIBLE
        ImageLoader.load(mBinding.ivCover.context, device?.thumbUrl, mBinding.ivCover)
    }

    /**
     * 展示视频流播放失败的界面
     */

    internal fun playFail() {
        // Cancels the third-party timer so a failed stream is not counted.
        viewingDurationController.cancel()
        KLog.i(
            TAG,
            "playFail() " + device?.id + " , thumb url:" + device?.thumbUrl + " ,mThumbIv:" + mBinding.ivCover
        )
        mBinding.videoPlayOfflineLayout.root.visibility = GONE
        mBinding.itemVideoPlayLoading.visibility = GONE
        mBinding.ivCover.visibility = GONE
        // While the retry text is visible, a tap on the root retries instead of reporting a click.
        mBinding.loadingRetryTv.visibility = VISIBLE
    }

    /**
     * Resuming after background play keeps the running stream: EZ only reattaches the surface, ijk
     * gets setRender(2), and Ulu restarts through startVideo. A normal attach starts from scratch.
     */
    protected override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        KLog.e(TAG, "onAttachedToWindow playBackGround:$playBackGround,deviceId:${device?.id}")
        if (playBackGround) {
            playBackGround = false
            if (isEZPlayer) {
                mEZPlayer?.setSurfaceEx(mBinding.glTextureView.surfaceTexture)
            } else if (isUluPlayer) {
                startVideo()
            } else {
                mBinding.itemIjkPlayView.setRender(2)
            }
        } else {
            startLoadingVideo()
        }
    }

    /**
     * Cancels the timer and hides the overlay, then returns early when the device counts as
     * offline. Plain devices go to queryKeyAccessToken. Ulu and EZ need cached config first;
     * getVideoConfig fetches it and play continues from its response.
     */
    fun startVideo() {
        viewingDurationController.cancel()
        viewingDurationOverlay.hide()
        KLog.i(TAG, "startVideo()~mUlcDeviceToken:" + mUlcDeviceToken + "  status:" + device?.status + " isUluPlayer:" + isUluPlayer + ",isEZPlayer:" + isEZPlayer)

        checkOffline()
        // Unlike checkOffline this has no null check on device; for a non-null device it matches
        // the offline test there, so the offline view and this return go together.
        if (device?.status != 1 && !VideoViewUtils.isEZUIPlayerPart(device?.thirdpartType.toString())) {
            return
        }
        if (!isUluPlayer && !isEZPlayer) {
            queryKeyAccessToken(device?.id)
            return
        } else {
            if (mVideoConfig == null) { //获取第三方视频SDK配置
                getVideoConfig(device?.id)
                return
            }
        }
        if (isUluPlayer) {
            startPlay(device?.url, null)
        } else if (isEZPlayer) {
            prepareEzTextureView()
            startEzPlayIfReady()
        }
    }

    /**
     * When set, detaching and surface loss keep the stream alive, and the next attach resumes
     * instead of restarting. It is cleared on each attach and each startLoadingVideo.
     */
    private var playBackGround = false

    fun setPlayBackGround(playBackGround: Boolean) {
        this.playBackGround = playBackGround
    }

    /**
     * Stops play when the view leaves the window, unless background play was requested.
     */
    protected override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        KLog.e(TAG, "onDetachedFromWindow playBackGround:$playBackGround,device id:${device?.id}")
        if (!playBackGround) {
            stopPlay()
        }
    }

    private fun stopPlay() {
        viewingDurationController.cancel()
        // 停止播放时提交上一次播放会话的结束
        val pendingSessionId = oldSessionId
        // Stores the session end with the current time and clears the id so it is submitted only
        // once; the active player is torn down after.
        if (!pendingSessionId.isNullOrBlank()) {
            AutoThreadSubmitPlayerEnd.store(System.currentTimeMillis(), pendingSessionId)
            oldSessionId = null
        }
        if (isEZPlayer) {
            releaseEzPlayer()
        } else if (isUluPlayer) {
            mBinding.itemUluPlayView.stop()
        } else if (mBinding.itemIjkPlayView != null) {
            mBinding.itemIjkPlayView.pause()
            mBinding.itemIjkPlayView.stopPlayback()
            mBinding.itemIjkPlayView.release(true)
            mBinding.itemIjkPlayView.stopBackgroundPlay()
        }
    }

    /**
     * Branches on the current player mode, so queryKeyAccessToken can switch a device to EZ by
     * setting isEZPlayer before calling this.
     */
    fun startPlay(url: String?, fR3Data: FR3Data?) {
        KLog.i(TAG, "startPlay(url: $url,fR3Data: $fR3Data)")
        if (isEZPlayer) {
            KLog.i(
                TAG,
                "萤石播放器：" + mThirdPartType + " ysmac:" + fR3Data?.ysMac + ",ysChannel:" + fR3Data?.ysChannel
            )
            prepareEzTextureView()

            // The generation is read on the caller's thread before the worker starts and compared
            // again inside the lock.
            val generation = synchronized(ezPlayerLock) { ezPlayerGeneration }
            thread(start = true) {
                synchronized(ezPlayerLock) {
                    if (generation != ezPlayerGeneration) {
                        return@thread
                    }
                    //创建播放器对象
                    if (mEZPlayer == null) {
                        KLog.i(
                            TAG,
                            "create EZPlayer~EZOpenSDK.getInstance()：" + EZOpenSDK.getInstance()
                        )
                        // The player is created once and reused while one still exists; a missing
                        // channel counts as 0. It then gets mHandler for status messages and the
                        // current texture.
                        mEZPlayer = EZOpenSDK.getInstance().createPlayer(
                            fR3Data?.ysMac, Integer.parseInt(fR3Data?.ysChannel ?: "0")
                        )
                    }
                    //设置播放句柄
                    mEZPlayer?.setHandler(mHandler)
                    //设置播放显示的SurfaceTexture
                    mEZPlayer?.setSurfaceEx(mBinding.glTextureView.surfaceTexture)
                    //打开声音
                    mEZPlayer?.openSound()
                    //开启直播
                    mEZPlayer?.startRealPlay()
                }
            }
        } else if (isUluPlayer) {
            if (mBinding.itemIjkPlayView != null) {
                mBinding.itemIjkPlayView.visibility = GONE
            }
            mBinding.itemUluPlayView.visibility = VISIBLE
            // Starts the Ulu view with flag 2 and resolution 0, so getUlcDevice takes the live
            // entry and the first rate.
            mBinding.itemUluPlayView.initPlayer(
                getUlcDevice(
                    mUlcDeviceToken,
                    2, 0
                )
            )
            mBinding.itemUluPlayView.play()
            mBinding.itemUluPlayView.setOnUluPlayListener(object : OnUluPlayListener {
                override fun OnPlayState(
                    device_id: String,
                    channel_idx: Int,
                    rate: Int,
                    state: Int,
                    msg: String
                ) {
                    // States go to mHandler so view changes run on the handler's thread; 502 also
                    // starts the viewing timer.
                    when (state) {
                        501 -> {
                            mHandler?.sendEmptyMessage(501)
                        }
                        502 -> {
                            mHandler?.sendEmptyMessage(502)
                            startThirdPartyViewingDuration()
                        }
                    }
                }

                override fun OnStatusMsg(status_code: Int, msg: String) {}
            })
        } else {
            mBinding.itemIjkPlayView.visibility = VISIBLE
            // An empty URL leaves the ijk view visible but not started.
            if (!TextUtils.isEmpty(url)) {
                KLog.i(TAG, "ijkplayer # startPlay()~url:$url")
                mBinding.itemIjkPlayView.setVideoURI(Uri.parse(url))
                mBinding.itemIjkPlayView.togglePlayer(isH265)
                mBinding.itemIjkPlayView.setVolume(0f)
                mBinding.itemIjkPlayView.start()
            }
        }
    }

    /**
     * Used by the EZ handler messages and the Ulu listener once play succeeds.
     */
    internal fun startThirdPartyViewingDuration() {
        viewingDurationController.start()
    }

    /**
     * The overlay action restarts play through startLoadingVideo.
     */
    private fun showViewingDurationLimit() {
        viewingDurationOverlay.show {
            startLoadingVideo()
        }
    }

    /**
     * Builds the camera from the token. Flag 1 takes the playback entry and flag 2 the live entry
     * with a rate. Any other flag, a null token or an exception returns a bare UluCamera.
     */
    private fun getUlcDevice(
        ulcDeviceToken: UlcDeviceToken?,
        mVideoFlag: Int,
        resolution: Int,
    ): UluCamera {
        val ulcCamera = UluCamera()
        if (ulcDeviceToken == null) return ulcCamera
        try {
            when (mVideoFlag) {
                1 -> {
                    val data = ulcDeviceToken.playback
                    ulcCamera.setCamera(data?.deviceId, data?.channelId?.toInt()?:0, 0)
                    ulcCamera.setToken(data?.deviceToken)
                }
                2 -> {
                    val liveData = ulcDeviceToken.live
                    // 700 is kept when the rate list is empty or its value fails to convert.
                    var resolutionInt = 700
                    try {
                        val rate = liveData?.rate
                        // Example: rates 500 and 1200 with resolution 2 give 1200, and with
                        // resolution 0 give 500.
                        if (!ListUtils.isEmpty(rate)) {
                            //resolution 为 1 或 2 且有多个码率时取第二个，否则取第一个
                            resolutionInt = if ((resolution == 1 || resolution == 2) && (rate?.size ?: 0) > 1) {
                                rate?.get(1)?.toInt() ?: resolutionInt
                            } else {
                                rate?.get(0)?.toInt() ?: resolutionInt
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    ulcCamera.setCamera(liveData?.deviceId, liveData?.channelId?.toInt()?:0, resolutionInt)
                    ulcCamera.setToken(liveData?.deviceToken)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ulcCamera
    }

    /**
     * Host callback. initEzOpenSDK has an empty default, so hosts that never show EZ devices need
     * not implement it.
     */
    interface ChildVideoPlayCallback {
        fun onChildCLick(index: Int, replayStartTime: String?)
        fun initEzOpenSDK(ysAppKey: String?, token: String?) {}
    }

    /**
     * Counts ijk errors -10000 and -3; it is reset when a frame renders and after each toast.
     */
    private var mRetryCount = 0

    // 102/205 播放成功，103/206 播放失败，201 播放结束，501 显示加载，502 隐藏加载
    private val mHandler: Handler? = object : Handler() {
        // Handler() binds to the looper of the thread that builds the view, so EZ and Ulu messages
        // are handled there. 102 and 205 re-send 502 to clear the loading views and start the
        // timer; 103 and 206 expect an ErrorInfo in obj.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                102, 205 -> {
                    sendEmptyMessage(502)
                    startThirdPartyViewingDuration()
                }
                103, 206 -> {
                    val error = msg.obj as ErrorInfo
                    val errorStatus: Int = error.errorCode
                    KLog.i(
                        TAG,
                        "errorCode:$errorStatus,description:" + error.description
                    )
                    playFail()
                }
                201 -> KLog.i(TAG, "play finish()!")
                501 -> {
                    mBinding.itemVideoPlayLoading.visibility = VISIBLE
                }
                502 -> {
                    mBinding.ivCover.visibility = GONE
                    mBinding.loadingRetryTv.visibility = GONE
                    mBinding.videoPlayOfflineLayout.root.visibility = GONE
                    mBinding.itemVideoPlayLoading.visibility = GONE
                }
            }
        }
    }

    /**
     * Filled from costInfo in the live token response and left public for the host to read.
     */
    var isExpired: Boolean = false
    var allowDuration : Int = 0

    //拉流超时时间
    private var mTimeOut = 10 * 1000
    private var speed: Int = 1

    /**
     * Takes the live request when replayStartTime is empty and the playback request otherwise.
     * Every response path that neither starts play nor returns early ends in playFail.
     */
    private fun queryKeyAccessToken(deviceId: String?) {
        KLog.i(TAG, "queryKeyAccessToken($deviceId)~ ")
        val params = OkHttpRequestParams(this)

        if(TextUtils.isEmpty(replayStartTime)){
            //直播
            val jsonObject =  JSONObject()
            jsonObject.put("deviceId", deviceId)
            // xor 1 flips a 0/1 setting, so 1 is sent as 0 and 0 as 1.
            jsonObject.put("isSlave", CompanyConfigUtils.getFourScreenPlayback(context, "four_screen_hd_playback") xor 1)
            params.applicationJson(jsonObject)
            VideoApi.getInstance().queryKeyAccessToken(false, params, mTimeOut, object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    try {
                        KLog.i(TAG, "onSuccess: $result")
                        val response = org.json.JSONObject(result)
                        if (!response.optBoolean("isError")) {
                            // 免费3分钟判断
                            if (response.has("costInfo")) {
                                val info = response.optString("costInfo")
                                try {
                                    // A costInfo that fails to parse is logged and skipped;
                                    // handling still goes on to the data part.
                                    val costInfo = com.alibaba.fastjson.JSONObject.parseObject(info, DeviceBizData::class.java)
                                    isExpired = costInfo.isExpired

                                    allowDuration = costInfo.allowDuration
                                    // Without an auth code, the notice view's return value decides
                                    // whether it is shown.
                                    if(costInfo.isHaveAuthCode == false){
                                        val result = mBinding.deviceCostView.showServiceNotice( costInfo.isHaveAuthCode, isExpired, costInfo.expirationTime, object : DeviceCostView.OnClickListener{
                                            override fun onCostClick() {
                                                OvoRouter.build("/crm/CrmCostCenterActivityNew").navigation()
                                            }
                                        } )
                                        mBinding.deviceCostView.visibility = if(result) View.VISIBLE else View.GONE
                                    }else {
                                        //有授权码
                                        if (isExpired) {
                                            //有授权码，但是已经过期了
                                            if (costInfo.allowDuration > 0) {
                                                // 显示有倒计时的布局
                                                mBinding.deviceCostView.visibility = View.VISIBLE
                                                mBinding.deviceCostView.startCountDown(
                                                    allowDuration,
                                                    object : DeviceCostView.OnClickListener {
                                                        override fun onCostClick() {
                                                            OvoRouter.build("/crm/CrmCostCenterActivityNew").navigation()
                                                        }
                                                    })
                                            }else{
                                                mBinding.deviceCostView.visibility = View.VISIBLE
                                                mBinding.deviceCostView.showExpenseCenter(object : DeviceCostView.OnClickListener{
                                                    override fun onCostClick() {
                                                        OvoRouter.build("/crm/CrmCostCenterActivityNew").navigation()
                                                    }

                                                })
                                                // Expired with no allowed time left: only the
                                                // expense-center prompt shows, no stream is
                                                // requested, and playFail is not called.
                                                return
                                            }
                                        }else{
                                            // 有授权码，且没过期
                                            val result = mBinding.deviceCostView.showServiceNotice(costInfo.isHaveAuthCode, isExpired,  costInfo.expirationTime, object : DeviceCostView.OnClickListener{
                                                override fun onCostClick() {
                                                    OvoRouter.build("/crm/CrmCostCenterActivityNew").navigation()
                                                }

                                            })
                                            mBinding.deviceCostView.visibility = if(result) View.VISIBLE else View.GONE
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            if (response.optJSONObject("data") != null) {
                                val data = response.optJSONObject("data")
                                if (data != null) {
                                    KLog.i(TAG, "first data is not null: $data")
                                    // Ends the previous session before the new id replaces it.
                                    if (!oldSessionId.isNullOrBlank()) {
                                        AutoThreadSubmitPlayerEnd.store(System.currentTimeMillis(), oldSessionId ?: "")
                                    }
                                    val fR3Data = com.alibaba.fastjson.JSONObject.parseObject(data.toString(), FR3Data::class.java)
                                    oldSessionId = fR3Data.sessionId
                                    if (fR3Data != null) {
                                        val accesstoken = fR3Data.ysToken
                                        // A non-empty ysToken switches this tile to EZ mode until
                                        // updateDevice recomputes it; startPlay then takes the EZ
                                        // branch with fR3Data.
                                        if (null != accesstoken && accesstoken.isNotEmpty() && EZOpenSDK.getInstance() != null) { //如果是萤石
                                            isEZPlayer = true
                                            KLog.i(TAG, "isEZ:$isEZPlayer , flv:${fR3Data.flv}")
                                            EZOpenSDK.getInstance().setAccessToken(fR3Data.ysToken)
                                            KLog.i(
                                                TAG,
                                                "get channel:" + fR3Data.ysChannel + " ,deviceSerial:" + fR3Data.ysMac
                                            )
                                            startPlay(fR3Data.getLivingUrl(context), fR3Data)
                                        } else {
                                            isH265 = fR3Data.isH265()
                                            startPlay(fR3Data.getLivingUrl(context), fR3Data)
                                        }
                                        // Returning here skips the timeout increase and playFail
                                        // below.
                                        return
                                    }
                                }
                            }
                        } else {
                            val message: String = response.optString("message")
                            val error = VideoViewUtils.convertErrorCode(message,context)
                            KLog.i(TAG, "error tips: $error")
                            CommonUtils.showToast(context, error)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Reached on isError, missing data or a JSON error. The timeout grows by
                    // MIN_TIME_OUT and is never lowered in this class: 10000 ms at first, 13000
                    // after one failure, 16000 after two.
                    mTimeOut += MIN_TIME_OUT
                    playFail()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    KLog.i(TAG, "onFailure:$msg")
                    mTimeOut += MIN_TIME_OUT
                    playFail()
                }
            })
        } else {
            //回放
            val supportMultiPlay = device?.supportMultiPlay
            // Only devices with supportMultiPlay 1 can play back here; the others get a text in
            // the loading view.
            if (supportMultiPlay != null && supportMultiPlay == 1) {
                // The end time is the part of replayStartTime before the first space, followed by
                // 23:59:59.
                val enddate = replayStartTime?.split(" ".toRegex())?.toTypedArray()?.get(0) + " 23:59:59"
                val jsonObject =  JSONObject()
                jsonObject.put("deviceId", deviceId)
                jsonObject.put("startTime", replayStartTime)
                jsonObject.put("endTime", enddate)
                jsonObject.put("playRate", 1)
                jsonObject.put("multiPlay", 1)
                params.applicationJson(jsonObject)

                OkHttpApiManager.Builder().setUrl("teldatro-device/video/startPlayRecReq").setParams(params).setCallback(object : StringHttpRequestCallback() {
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        KLog.i(TAG, " onSuccess:" + result)

                        if (result != null) {
                            try {
                                KLog.i(TAG, "onSuccess: $result")
                                val response = org.json.JSONObject(result)
                                if (!response.optBoolean("isError")) {
                                    if (response.optJSONObject("data") != null) {
                                        val data: org.json.JSONObject? = response.optJSONObject("data")
                                        if (data != null) {
                                            KLog.i(TAG, "first data is not null: $data")
                                            if (!oldSessionId.isNullOrBlank()) {
                                                AutoThreadSubmitPlayerEnd.store(System.currentTimeMillis(), oldSessionId ?: "")
                                            }
                                            val playBackDeviceModel = com.alibaba.fastjson.JSONObject.parseObject(
                                                data.toString(),
                                                VideoRecordModel::class.java
                                            )

                                            // For playback, the session id comes from the model's
                                            // data field.
                                            oldSessionId = playBackDeviceModel?.data
                                            if (playBackDeviceModel != null) {
                                                // Passes no FR3Data, so playback always goes through
                                                // the player chosen by the current mode.
                                                startPlay(playBackDeviceModel.livingUrl,null)

                                                return
                                            }
                                        }
                                    }
                                } else {
                                    val message: String = response.optString("message")
                                    var error = VideoViewUtils.convertErrorCode(message,context)
                                    CommonUtils.showToast(context, error)
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        mTimeOut += MIN_TIME_OUT
                        playFail()
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        KLog.i(TAG, "onFailure:$msg")
                        mTimeOut += MIN_TIME_OUT
                        playFail()
                    }
                }).build().start()
            } else {
                mBinding.itemVideoPlayLoading.text = if (context != null) context.getString(R.string.no_support_playback) else null
            }
        }

    }

    /**
     * Holds the log tag, the timeout step and the EZ play key set shared by all tiles.
     */
    companion object {
        private const val TAG = "VideoPlayChildView"

        //失败时间自增3秒
        private const val MIN_TIME_OUT = 3000
        /**
         * Shared by all instances in the process and guarded by synchronizing on the set itself.
         */
        private val activeEzPlayKeys = mutableSetOf<String>()
    }
}
