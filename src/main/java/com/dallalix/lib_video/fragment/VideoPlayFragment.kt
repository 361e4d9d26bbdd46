/*
 * Hosts one camera's player in a fragment. It plays live video or recorded playback for a device
 * picked from a list, and lets the user switch devices, steer and zoom PTZ cameras, talk back,
 * record, take snapshots and change speed or resolution. Most state changes go through numbered
 * messages that handleMessage dispatches, such as loading, showing and hiding bars, device binding
 * and PTZ stop. A device change runs refreshData or startChangeVideo and then onDeviceChanged,
 * which queues bind2Play; startPlay hands the stream to the player view, whose callbacks feed
 * changePlayStatus and playVideoFailure. mVideoFlag (2 live, 1 playback) and mVideoPlayStatus are
 * the shared state most branches read, and the host hears results through IVideoActionCallback and
 * IVideoFLVActionCallback.
 */
package com.dallalix.lib_video.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import com.oblaria.audiolib.intercom.VoiceIntercomManager
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoPlayBinding
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.LandscapeNewTouchListener
import com.dallalix.lib_video.listener.LandscapeScaleListener
import com.dallalix.lib_video.listener.ScaleFactor
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.dallalix.lib_video.widget.PtzSpeedPopWindow
import com.dallalix.lib_video.widget.ResolutionPopWindow
import com.dallalix.lib_video.widget.SpeedSelectPopUpWindow
import com.teldatro.framework.abslist.ListViewDataAdapter
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.PresettingInfo
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.WindowManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.lorreno.opensdk.api.InitParams
import com.lorreno.opensdk.api.LCOpenSDK_Api
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.video.VideoApi
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.TimeUtil
import com.videogo.openapi.EZOpenSDK
import kotlin.concurrent.thread
import android.content.res.Configuration
import android.view.MotionEvent
import com.dallalix.lib_video.manager.PlayManager
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ToastUtil
import android.os.Message
import com.oblaria.audiolib.intercom.core.model.DeviceType
import com.oblaria.audiolib.intercom.core.model.VoiceIntercomConfig
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.result.AudioCallResult
import com.teldatro.retrofits.RequestSender
import com.teldatro.utils.GsonUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONException
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import android.Manifest
import android.net.Uri
import com.teldatro.common.Constants
import com.teldatro.ui.base.fragment.BaseStatisticsFragment
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.ScreenShotQuickView
import com.teldatro.widget.cruises.CircleControlView
import com.teldatro.widget.cruises.CirclePtzView
import java.io.File
import java.util.Date
import java.util.Locale
import android.annotation.SuppressLint
import android.os.Looper
import com.oblaria.audiolib.intercom.core.VoiceIntercomCallback
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.dallalix.lib_video.utils.RecordingPostProcessor
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import android.graphics.Color
import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout
import com.dallalix.lib_video.event.PresetSelectionEvent
import com.dallalix.lib_video.widget.WatchActionHelper
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.water.WaterConfigUtils
import androidx.lifecycle.lifecycleScope
import com.dallalix.lib_video.activity.VideoActivity
import com.dallalix.lib_video.callback.OnVideoViewPlayCallback
import com.dallalix.lib_video.widget.VideoLoadingView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.graphics.drawable.BitmapDrawable
import android.graphics.Bitmap
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.idlefish.flutterboost.FlutterBoost
import com.dallalix.lib_video.utils.AutoThreadSubmitPlayerEnd
import com.dallalix.lib_video.utils.BuildUrl
import com.teldatro.model.video.FR3Data
import com.ulucu.play.listener.OnUluPlayListener
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.dallalix.lib_video.viewmodel.DeviceBizData
import com.teldatro.api.OkHttpApiManager
import com.teldatro.model.video.VideoRecordModel
import com.dallalix.videoview.utils.CutUtil
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.PermissionUtil
import io.reactivex.BackpressureStrategy
import io.reactivex.FlowableOnSubscribe
import io.reactivex.functions.Consumer
import android.os.Environment
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.util.CameraUtils
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.utils.FileUtils
import io.reactivex.FlowableEmitter
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dallalix.lib_video.event.WatchStateChangedEvent
import com.teldatro.model.cruise.CruiseExecuteDate
import com.teldatro.model.cruise.CruiseScene
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.model.video.AiPlaybackBean
import java.text.ParseException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements IVideoPlayView so VideoPlayPresenter can report snapshot, preset and
 * image-recognition results back here. mHandler, rootView, mActivity and presenter are inherited
 * from BaseMvpFragment, and this class overrides its onClick and handleMessage hooks to route
 * clicks and queued messages.
 */
class VideoPlayFragment : BaseMvpFragment<IVideoPlayView?, VideoPlayPresenter?>(), IVideoPlayView {

    /**
     * Every factory ends in one of two full bodies: getInstance with presetNo and portraitPtz, or
     * getInstanceForAbnormal with all flags. The shorter overloads pass presetNo -1, which
     * changePresetPtz treats as no preset to move to.
     */
    companion object {
        private const val CHANGE_AUTO_DELAY_TIME = 10000
        const val DELAY_HIDE_TIME = 5000
        /**
         * These message numbers equal the literals handleMessage switches on (256, 512, 1792,
         * 2048, 2304, 4097, 4113). Changing a constant without its literal breaks the dispatch.
         * 1792 also appears as 0x700 in onPauseOrRestart.
         */
        const val MSG_AUTO_CHANGE_SMOOTH = 4097
        private const val MSG_BOX_APPEAR = 4098
        const val MSG_FLV_RECONNECT = 4096
        const val MSG_GET_OTHER_INFOR = 2304
        const val MSG_HIDE_BOTTOM_LAYOUT = 1792
        const val MSG_LOADING_HIDE = 256
        const val MSG_LOADING_SHOW = 512
        const val MSG_PLAY_VIDEO = 4113
        const val MSG_SHOW_BOTTOM_LAYOUT = 2048

        /**
         * Length in milliseconds of the quick replay. replayBackThirtyClick starts playback this
         * far before now, and the end check waits this long. It is a mutable static, so a change
         * made through one fragment applies to every instance.
         */
        @JvmField
        var FIXED_REPLAY_BACK_PERIOD = 40000

        private const val KEY_INIT_PTZ_CMD_TYPE = "keyInitPtzCmdType"

        private val stepAngle = 5.0

        private val DEFAULT_XSETP_INDEX = 0

        @JvmField
        val KEY_TERMINAL_FLAG: String = "KEY_TERMINAL_FLAG"

        const val KEY_DEVICE = "KEY_DEVICE"

        private const val REQ_PERMISSION_RECORD = 100

        /**
         * Java-visible short form. It forwards with presetNo -1, portraitPtz false and no entry
         * source.
         */
        @JvmStatic
        fun getInstance(
            videoType: String, deviceList: List<Device>,
            position: Int, viewpagerScroll: Boolean, showOrHideSnapBtn: Boolean,
            callback: IVideoActionCallback?
        ): VideoPlayFragment {
            return getInstance(videoType,deviceList,position,-1,viewpagerScroll,showOrHideSnapBtn,false,callback)
        }

        @JvmStatic
        fun getInstance(
            videoType: String, deviceList: List<Device>,
            position: Int, viewpagerScroll: Boolean, showOrHideSnapBtn: Boolean, portraitPtz: Boolean,
            callback: IVideoActionCallback?
        ): VideoPlayFragment {
            return getInstance(videoType,deviceList,position,-1,viewpagerScroll,showOrHideSnapBtn,portraitPtz,callback)
        }

        @JvmStatic
        fun getInstance(
            videoType: String, deviceList: List<Device>,
            position: Int, viewpagerScroll: Boolean, showOrHideSnapBtn: Boolean, portraitPtz: Boolean, from:String?,
            callback: IVideoActionCallback?
        ): VideoPlayFragment {
            // Adds the entry source on top of the preset-less overload.
            return getInstance(videoType,deviceList,position,-1,viewpagerScroll,showOrHideSnapBtn,portraitPtz,from,callback)
        }

        @JvmStatic
        fun getInstance(
            videoType: String, deviceList: List<Device>,
            position: Int, presetNo:Int, viewpagerScroll: Boolean, showOrHideSnapBtn: Boolean, portraitPtz: Boolean, from:String?,
            callback: IVideoActionCallback?
        ): VideoPlayFragment {
            // Builds through the overload without `from`, then stores mIntentFrom. That value
            // decides whether the history and temp-photo buttons appear and which
            // VIDEO_ACTIVITY-only checks apply.
            return getInstance(videoType,deviceList,position,presetNo,viewpagerScroll,showOrHideSnapBtn,portraitPtz,callback).apply {
                this.let {
                    it.mIntentFrom = from
                }
            }
        }

        @JvmStatic
        fun getInstance(
            videoType: String, deviceList: List<Device>,
            position: Int, presetNo:Int, viewpagerScroll: Boolean, showOrHideSnapBtn: Boolean, portraitPtz: Boolean,
            callback: IVideoActionCallback?
        ): VideoPlayFragment {
            // Fields are set before refreshData so the FLV flag and callbacks exist when the
            // device is chosen. refreshData runs before any view exists, and its getNvrType
            // request goes out at once. videoType "VIDEO_FLV" switches mVideoFlag to 1, the
            // playback flag; every other type keeps the live default 2.
            return VideoPlayFragment().apply {
                this@apply.let {
                    it.mCallback = callback
                    it.videoType = videoType
                    if ("VIDEO_FLV" == videoType) {
                        it.mVideoFlag = 1
                    }
                    it.showOrHideSnapBtn = showOrHideSnapBtn
                    it.viewpagerScroll = viewpagerScroll
                    it.refreshData(deviceList, position,presetNo)
                }
            }
        }

        /**
         * Kotlin-only default: the first device, no preset, paging enabled, snapshot button
         * hidden.
         */
        fun getInstance(videoType: String, deviceList: List<Device>, callback: IVideoActionCallback?): VideoPlayFragment {
            return getInstance(videoType,deviceList,0,-1,true,false,false,callback);
        }

        @JvmStatic
        fun getInstanceForAbnormal(
            videoType: String, deviceList: List<Device>,
            position: Int, viewpagerScroll: Boolean, showOrHideSnapBtn: Boolean, abnormalEnter:Boolean,
            callback: IVideoActionCallback?
        ): VideoPlayFragment {
            // Forwards with no preset, no portrait PTZ and isShowProgress false, so the playback
            // loading dialog is not shown for this entry.
            return getInstanceForAbnormal(videoType,deviceList,position,-1,viewpagerScroll,showOrHideSnapBtn,false,false,abnormalEnter,callback)
        }

        fun getInstanceForAbnormal(
            videoType: String, deviceList: List<Device>,
            position: Int,presetNo:Int, viewpagerScroll: Boolean, showOrHideSnapBtn: Boolean, portraitPtz: Boolean,isShowProgress:Boolean,abnormalEnter:Boolean,
            callback: IVideoActionCallback?
        ): VideoPlayFragment {
            // Same as the main factory but also records abnormalEnterLocal and isShowProgress.
            // abnormalEnterLocal changes how the playback end time is chosen, hides the bottom bar
            // when no callback is given, and treats error -10000 after a successful start as play
            // finished. isShowProgress gates the playback loading dialog.
            return VideoPlayFragment().apply {
                this@apply.let {
                    it.mCallback = callback
                    it.videoType = videoType
                    it.abnormalEnterLocal = abnormalEnter
                    if ("VIDEO_FLV" == videoType) {
                        it.mVideoFlag = 1
                    }
                    it.showOrHideSnapBtn = showOrHideSnapBtn
                    it.viewpagerScroll = viewpagerScroll
                    it.isShowProgress = isShowProgress
                    it.refreshData(deviceList, position,presetNo)
                }
            }
        }
    }

    val TAG = "VideoPlayFragment"
    /**
     * Inflated once in onCreateView. Several setters, such as isHasPreset and setFlowIvVisibility,
     * touch it, so calling them before the view exists differs: only setFlowIvVisibility checks
     * isInitialized.
     */
    lateinit var binding:FragmentVideoPlayBinding
    private var mMaterialDialog: MaterialLoadingDialog? = null

    private var mFLVActionCallback: IVideoFLVActionCallback? = null
    private var mCallback: IVideoActionCallback? = null

    var mVideoModel: VideoViewModel? = null

    /**
     * 2 means live and 1 means recorded or FLV playback (see isFlagFlv). startPlay stores the flag
     * it was called with, and the PTZ, resolution and speed controls branch on it.
     */
    var mVideoFlag = 2

    /**
     * Set from the factory. startChangeVideo resets it to "VIDEO_NORMAL" outside abnormal mode,
     * and playVideoPlayback sets "VIDEO_FLV".
     */
    var videoType = "VIDEO_NORMAL"
    private var mIntentFrom: String? = ""
    private var mDeviceData: Device? = null
    private var mVideoConfig: RvcVo? = null

    /**
     * Parses and formats push times in "yyyy-MM-dd HH:mm:ss" using the device default zone.
     * Fast-forward and rewind rely on this exact layout when they cut the time part from index 11.
     */
    private val zeroTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private var mSelectDate: String? = null
    /**
     * The current playback window. pushStartTime moves with fast-forward and rewind, and
     * pushEndTime is usually 23:59:59 of the same day, except in abnormal mode where the device's
     * own end time is used.
     */
    private var pushStartTime: String? = null
    private var pushEndTime: String? = null

    /**
     * Time in milliseconds, in the NVR time zone, at which quick replay began. It is -1 when no
     * replay is running.
     */
    private var mRecordTimeLine: Long = -1
    private var mVideoViewLps: RelativeLayout.LayoutParams? = null
    private var mDrawerLayoutParams: FrameLayout.LayoutParams? = null
    /**
     * Set only for IJK recordings between stopRecord and the player's onStopRecordFinished(result)
     * callback, which consumes and clears both fields. A non-null path means a file is still
     * waiting to be finalized.
     */
    private var pendingRecordPath: String? = null
    private var pendingRecordNeedsNormalization = false
    /**
     * Player state as read across the class: 2 playing, 1 loading, 5 after stopPlay, 4 treated as
     * offline and 6 as failed (isPlayFailure). 3 and 5 both let the pause button restart. onInfo
     * copies the player's own getPlayerState value into it.
     */
    private var mVideoPlayStatus: Int? = 0
    /**
     * Speed index. -1 is 0.5x and 0 to 4 are 1x, 2x, 4x, 8x and 16x, so the multiplier is 2 raised
     * to the index. Device switches and retries reset it to 0.
     */
    private var currentSpeed = 0
    /**
     * Time of the last temp-photo tap, used to drop taps less than 1000 ms apart.
     */
    private var currentTimer: Long = 0
    /**
     * Seconds counted while the talk-back layout is shown; hideAudioLayout resets it.
     */
    private var timeCount = 0
    /**
     * Preset from the factory. initViews sends it to changePresetPtz, which ignores negative
     * values.
     */
    private var mPresetNo = -1

    private var mDeviceId: String? = null
    /**
     * Session id of the last playback stream. It is stored with AutoThreadSubmitPlayerEnd when
     * replaced by a new session and again in onDestroyView.
     */
    private var oldSessionId: String? = null
    var shopId: Int? = null
    /**
     * Holds the device id while a device marked offline is tried live anyway. onLiveMediaResult
     * clears it and either marks the device online or shows the offline view.
     */
    private var offlineVerifyDeviceId: String? = null
    /**
     * Last cloud-media choice for playback. It is null until playVideoPlayback runs, then serves
     * as that method's default. When true, speed changes go straight to the local IJK player
     * instead of the host.
     */
    private var usePlayCloudMediaFlag: Boolean? = null

    private var mDeviceList: MutableList<Device> = ArrayList()

    private var speedSelectPopUpWindow: SpeedSelectPopUpWindow? = null

    private var mResolutionPop: ResolutionPopWindow? = null
    /**
     * 0 smooth, 1 high definition, 2 auto, as the resolution popup sets them. refreshData and
     * onDeviceChanged reset it from the device's isSlave value.
     */
    private var resolution_flag = 1

    private var viewpagerScroll = true
    /**
     * Forces the loading overlay to restart on the next show-loading message after a device
     * switch, even if its progress is already running. Message 512 clears it.
     */
    private var viewPageChange = false
    /**
     * When false, onDeviceChanged skips the immediate playback request for FLV entries and leaves
     * playback to the host.
     */
    private var startFlvRightNow = true

    /*** 判断手机竖着显示*/
    private var isPortrait = true
    /**
     * When true, landscape PTZ layouts stay hidden and landScape shows the robot controls instead.
     */
    private var isShowRobotControl:Boolean = false
    private var isRecordRvShow = false

    /*** 基地的名称*/
    internal var shopName: String? = ""

    private var cachedCoverImagePath: String? = null // 缓存封面路径

    /*** 视频回看 位置信息*/
    var historyTime: String? = null

    /*** 预置点*/
    var isHasPreset:Boolean = true
    set(value) {
        KLog.i(TAG," haspreset : $value")
        field = value
        if (!value) binding.videoIvPreset.visibility = View.GONE else binding.videoIvPreset.visibility = View.VISIBLE
    }
    /**
     * Index of the highlighted preset in the drawer grid, or -1 for none. Both preset events and
     * taps update it.
     */
    var mCurrentPresetPos = -1
    /**
     * Lets onResume skip the first resume, because onDeviceChanged in initViews has already queued
     * playback.
     */
    private var isFirst = true
    /**
     * NVR type reported by getNvrType. It is passed to the touch listener and the speed popup, and
     * 2 with accessType 1 makes isV7Vsif true.
     */
    private var mNVRType = 1

    /*** 是否加载动画*/
    private var isShowProgress = true

    /*** 回看最大时间*/
    private var TOTAL_SIZE = 0
    /**
     * Hours offset used for the NVR clock. It starts at 8 and is replaced by the RVC config and by
     * getTimeNvrTimezone. Fractional values such as 5.5 are allowed, so it is a float.
     */
    private var mTimezone = 8f

    private var timeSub: Disposable? = null

    /**
     * Besides the button, this enables or disables how handleMessage treats the move messages
     * 33333 to 66666 through isHandleMoveEvent. Hiding the button therefore also stops gesture
     * device switching and gesture PTZ.
     */
    fun setQuickTempIvVisibility(visible: Boolean) {
        isHandleMoveEvent = visible
        if (visible) {
            quickSnapBtnRefresh()
        } else {
            binding.quickTempIv.visibility = View.GONE
        }
    }


    /**
     * Returns early before the view is inflated. The algorithm code is kept only when the button
     * is visible, and flowIv's click passes it URL-encoded to the heat page.
     */
    fun setFlowIvVisibility(visible: Boolean,algoCode:String ?=null) {
        if(!this::binding.isInitialized) return
        ckTouchAlgoCode = if (visible && algoCode != null){
            algoCode
        } else{
            ""
        }
        binding.flowIv.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Index of the playing device in mDeviceList. mLastVPosition is the previous index, used to
     * compute isSwitchASC.
     */
    private var mRealPosition = 0
    private var mLastVPosition = 0

    /*** 记录相关*/
    private var isRecording = false//正在录制
    /**
     * Blocks a new recording until the previous file has been post-processed. It is cleared in
     * saveRecording's completion or on any failure path.
     */
    private var isSavingRecording = false//正在保存录像
    private var recordingStartTime: Long = 0//录制开始时间
    private var recordingDuration: Long = 0//已录时长
    /**
     * Main-looper handlers and timers for the recording clock and icon blink. Timer threads only
     * post to these handlers, so views are touched on the main thread.
     */
    private var recordingTimeHandler: android.os.Handler? = null
    private var recordingTimeTimer: java.util.Timer? = null
    private var recordAnimationHandler: android.os.Handler? = null
    private var recordAnimationTimer: java.util.Timer? = null

    /*** 对讲*/
    private var voiceIntercomManager: VoiceIntercomManager? = null
    private var isTalkBack = false
    var audioEnableByUser = false

    /*** 回放*/
    internal var isNeedPicRec = false /*** 是否需要生成缩略图*/
    /**
     * Absolute path of the mp4 being recorded, built in startRecord and read by stopRecord.
     */
    private var mRecordPath: String? = null /*** 缩略图保存的路径*/

    /**
     * Fired by mThirtyCountRunnable to run tryEndCurrentReplay.
     */
    private val MSG_REPLAY_TIME_OVER = 1001

    /*** 轮巡*/
    private var abnormalPlaying = false //判断轮巡时是否播放成功
    private var abnormalEnterLocal = false

    /*** 切换模式*/
    private var showOrHideSnapBtn = false
    private var mPresettingListData: List<PresettingInfo>? = null
    var mPresettingViewAdapter: ListViewDataAdapter<PresettingInfo>? = null
    /**
     * True while a quick replay started from the history button is active. The setter is private
     * so only this class ends it.
     */
    var isReplaying = false //是否是历史回看
        private set

    /**
     * Control address returned with the playback stream. postFastPlay and postCommonPlay send
     * speed settings to it.
     */
    var controlSetParameterAddr: String? = null
    /**
     * PTZ speed mode from the popup: 0 auto, 1 high, 2 middle, 3 low. setXStepTv maps it to step
     * sizes, and only mode 0 lets drags change them.
     */
    var xStepFlag = 0
    private var isH265 = false

    /**
     * Set by tryEndCurrentReplay once the replay has played the full period. It allows the next
     * history tap to return to live.
     */
    private var isReplayingEnd = false
    /**
     * Guards playVideoPlayback against a second server request while one is in flight. It is
     * cleared on response, on failure or when the loading dialog is cancelled.
     */
    private var isReplayRecording = false

    /*** 云台弹窗*/
    private var isPTZShow = false
    private var mPtzPopup: PtzSpeedPopWindow? = null
    private var isPTZLongPressed = false
    /**
     * True when the last switch went forward or stayed on the same index. tryLoadMoreChannel uses
     * it to choose the neighbour.
     */
    private var isSwitchASC = true
    /**
     * Posted with a delay to fire MSG_REPLAY_TIME_OVER. Removing it by identity cancels the
     * pending end check.
     */
    private val mThirtyCountRunnable = Runnable { mHandler.sendEmptyMessage(MSG_REPLAY_TIME_OVER) }

    /*** 视频画面比例*/
    var mScaleFactor: ScaleFactor? = null
    private var mLandscapeTextureListener: LandscapeScaleListener? = null
    private var mLandscapeTouchListener: LandscapeNewTouchListener? = null

    // 实况
    private var isAudioEnable = true
    /**
     * Last EZ open SDK key and token applied by initYSOpenSDK, compared to avoid re-initialising
     * with the same values.
     */
    private var ezopen_app_key: String? = ""
    private var ezopen_app_token: String? = ""
    private var lcToken: String? = ""
    /**
     * Master host passed to the LC open API in initLCOpenSdk.
     */
    private var lcHost: String? = "openapi.lorreno.cn:443"

    var isLiving:Boolean = true

    /**
     * Seconds jumped by fast-forward and rewind. initViews loads it from the company config; it is
     * 15 until then.
     */
    private var mSkipeSeconds:Int = 15
    /**
     * Gate for the move messages. When false, swipes and long presses neither pan the camera nor
     * switch devices.
     */
    private var isHandleMoveEvent:Boolean = true
    /**
     * Algorithm code attached to the heat-page link. It is empty when flowIv is hidden or no code
     * was given.
     */
    private var ckTouchAlgoCode = ""

    /**
     * Current PTZ step per axis. setXStepTv fixes them per speed mode, setPtzStepSize overwrites
     * them from drag speed in auto mode, and ptzMoveStop resets them to 2 in auto mode.
     */
    private var yStepSize:Int = 2
    private var xStepSize:Int = 2
    /**
     * Reports the result of fetching a playback stream. onGetFlvSuccess receives the stream URL,
     * or null for players that play without one; onGetFlvFailed reports failure; onCostInfo and
     * onServiceNotice carry what was parsed from costInfo. onServiceNotice has an empty default,
     * so implementers may skip it.
     */
    interface IVideoFLVActionCallback {
        fun onGetFlvSuccess(url: String?)
        fun onGetFlvFailed()
        fun onCostInfo(isExpired: Boolean, allowDuration: Int)
        fun onServiceNotice(isHaveAuthCode: Boolean?, isExpired: Boolean , expirationTime: String?){} //展示业务需求弹窗
    }

    /**
     * The ViewModel is scoped to the activity, so sibling fragments share the RVC config and NVR
     * type. The LiveData observer only runs once this fragment is started, after onCreateView,
     * which its use of binding depends on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVideoModel = ViewModelProvider(requireActivity()).get(VideoViewModel::class.java)
        subscribe()
        EventBus.getDefault().register(this)
    }

    /**
     * Each new RVC config copies the playback-support flag onto the current device and stores the
     * config and time zone. It enables talk-back when audioCallEnable is 1, showing the button
     * only in landscape with VOICE_INTERCOM. For thirdpartType "3" devices it then starts live
     * play.
     */
    private fun subscribe() {
        mVideoModel?.mVideoRvc?.observe(this) { bean ->
            mDeviceData?.apply {
                supportVideoPlayback = bean.supportVideoPlayback ?: 0
            }
            mVideoConfig = bean
            mTimezone = bean.timeZone
            val rvcDevice = mVideoModel?.mVideoRvc?.value?.device
            val isSupportVoice = rvcDevice?.audioCallEnable == 1
            isAudioEnable = isSupportVoice
            binding.audioIv.visibility = if (isAudioEnable && !isPortrait && LoginUtils.isPrivileges("VOICE_INTERCOM")) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if ("3" == mDeviceData?.thirdpartType){
                playLiveVideo()
            }
        }
    }

    /**
     * Inflates only once and reuses rootView, so binding keeps pointing at the same views when the
     * view is recreated. EventBus registration is repeated here because onDestroyView unregisters
     * and onCreate does not run again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            binding = FragmentVideoPlayBinding.inflate(inflater,container,false)
            rootView = binding.root
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return rootView
    }

    /**
     * Sets the speed index and its label. -1 shows 0.5x, and values outside -1 to 4 leave the
     * label unchanged. The popup's selected position is reset to 0 whatever speed is passed.
     */
    fun setCurrentSpeed(currentSpeed: Int){
        this.currentSpeed = currentSpeed
        speedSelectPopUpWindow?.currentPosition = 0
        when (currentSpeed) {
            0 -> {
                binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_1x)
            }
            1 -> {
                binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_2x)
            }
            2 -> {
                binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_4x)
            }
            3 -> {
                binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_8x)
            }
            4 -> {
                binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_16x)
            }
            -1 -> {
                binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_0_5x)
            }
            else -> {
                // ignore ...
            }
        }
    }

    fun setFLVActionCallback(mFLVActionCallback: IVideoFLVActionCallback?) {
        this.mFLVActionCallback = mFLVActionCallback
    }

    /*** 是否需要生成 缩略图*/
    fun setNeedPicRec(picRec: Boolean) {
        isNeedPicRec = picRec
    }

    /**
     * Returns the player's result, which audioCall uses to choose between showing the wave layout
     * and the error text.
     */
    fun startMinisoAudio(): Boolean {
        return if (binding.videoPlPlayView != null) {
            binding.videoPlPlayView.startMinisoAudio()
        } else false
    }

    fun stopMinisoAudio() {
        if (binding.videoPlPlayView != null) {
            binding.videoPlPlayView.stopMinisoAudio()
        }
    }

    /**
     * Besides storing the time, it takes the part before the first space as mSelectDate and sets
     * the end to 23:59:59 of that day; a start of "D 10:00:00" gives the end "D 23:59:59". A blank
     * value leaves date and end unchanged, and parse errors are only printed.
     */
    fun setPushStartTime(pushStartTime: String?) {
        try {
            this.pushStartTime = pushStartTime
            if (!StringUtils.isBlank(pushStartTime)) {
                mSelectDate = pushStartTime?.split(" ")?.get(0)
                pushEndTime = "$mSelectDate 23:59:59"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Restores live controls only and starts no stream itself. It restores the snapshot and audio
     * buttons, hides speed and skip buttons, brings back the resolution button and restarts PTZ in
     * landscape. For LC players the current playback is stopped here.
     */
    fun returnLiving() {
        KLog.i(TAG, "returnLiving()~")
        isLiving = true
        quickSnapBtnRefresh()
        setSpeedShow(false)
        if (!isPortrait) {
            startPtzModule()
        }
        // Lorreno-style players are stopped before the live controls are restored.
        val isLCPlayer = VideoViewUtils.isLCUIPlayerPart(mDeviceData?.thirdpartType.toString())
        if (isLCPlayer) {
            binding.videoPlPlayView.stopPlayback()
        }
        binding.videoContainerBottomResolution.visibility = View.VISIBLE
        showControlButtons()
        updateLandscapeGesture()
        binding.videoFastForwardBtn.visibility = View.GONE
        binding.videoRewindBtn.visibility = View.GONE
        // History and temp-photo buttons return only when opened from VIDEO_ACTIVITY on one of the
        // listed app variants.
        if (!TextUtils.isEmpty(mIntentFrom) && mIntentFrom.equals("VIDEO_ACTIVITY", ignoreCase = true)) {
            if (VersionUtil.getInstance(requireContext())?.isTeldaTro == true || VersionUtil.getInstance(requireContext())?.isHeji == true || VersionUtil.getInstance(requireContext())?.isTaiJi == true || VersionUtil.getInstance(requireContext())?.isMiniSo == true) {
                binding.videoHistoryBtn.visibility = View.VISIBLE
                binding.videoTempPhoto.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Switches controls to playback: isLiving becomes false, the speed button shows if the config
     * supports rate change, PTZ stops and the history button hides. In landscape the skip buttons
     * appear.
     */
    fun returnHistoryRecord() {
        KLog.i(TAG, "returnHistoryRecord()~")
        isLiving = false
        quickSnapBtnRefresh()
        setSpeedShow(true)
        binding.videoContainerBottomResolution.visibility = View.GONE
        stopPtzModule()
        if (binding.videoHistoryBtn.visibility == View.VISIBLE) {
            binding.videoHistoryBtn.visibility = View.GONE
        }
        if (!isPortrait) {
            if (!isLiving) {
                binding.videoFastForwardBtn.visibility = View.VISIBLE
                binding.videoRewindBtn.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The speed button appears only when asked and the RVC config reports supportPlayRate 1. A
     * config not yet loaded counts as unsupported.
     */
    fun setSpeedShow(isShow: Boolean){
        KLog.i(TAG, "setSpeedShow(boolean isShow):$isShow support:${mVideoConfig?.supportPlayRate}")
        if(isShow && mVideoConfig?.supportPlayRate == 1){
            binding.videoContainerBottomSpeed.visibility = View.VISIBLE
        }else {
            binding.videoContainerBottomSpeed.visibility = View.GONE
        }
    }

    fun setShopName(str:String?){
        shopName = str
    }

    fun setStartFlvRightNow(value:Boolean){
        startFlvRightNow = value
    }

    /**
     * Runs on a new thread and re-initialises only what changed: initLib when the app key differs
     * from the last one applied, and setAccessToken when the token differs. A null key returns
     * before either step.
     */
    private fun initYSOpenSDK(appKey:String?,token :String?) {
        KLog.i(TAG,"initYSOpenSDK($appKey: String?, $token:String?)")
        if(appKey == null) return
        thread {

            if(appKey != ezopen_app_key){
                KLog.i(TAG,"initEzOpenSDK(appKey)~${appKey}")
                ezopen_app_key = appKey
                activity?.let {
                    EZOpenSDK.initLib(it.application, ezopen_app_key)
                }
            }

            if(token != ezopen_app_token){
                KLog.i(TAG,"initEzOpenSDK(token)~$token")
                ezopen_app_token = token.toString()
                activity?.let{
                    EZOpenSDK.getInstance().setAccessToken(ezopen_app_token)
                }
            }
        }
    }


    /**
     * Called by the player when it needs the LC open API. It passes the application context so the
     * API does not hold the activity.
     */
    private fun initLCOpenSdk(accessToken:String?) {
        KLog.i(TAG,"initLCOpenSdk($lcHost: String?, $accessToken:String?)")
        val masterHost = lcHost
        LCOpenSDK_Api.initOpenApi(
            InitParams(
                context?.applicationContext,
                masterHost,
                accessToken
            )
        )
    }

    /**
     * @param   deviceList 设备数据
     */
    fun refreshData( deviceList: List<Device>,
                     position: Int,presetNo:Int) : Boolean {
        KLog.i(TAG,"refreshData()~")
        try {
            if(!ListUtils.isEmpty(deviceList)) {
                mDeviceList.clear()
                mDeviceList.addAll(deviceList)

                mRealPosition = if (position in deviceList.indices) position else 0
                TOTAL_SIZE = mDeviceList.size

                mPresetNo = presetNo

                mDeviceData = mDeviceList[mRealPosition]
                // depId is parsed as an Int. A non-numeric depId throws, and the catch below turns
                // that into a false result.
                shopId = mDeviceData?.depId?.toInt()
                getNvrType()
                mDeviceData?.let { deviceData ->

                    pushStartTime = deviceData.playStartTime
                    KLog.i(TAG, "set pushStartTime~:$pushStartTime")

                    if(abnormalEnterLocal){
                        pushEndTime  = deviceData.playEndTime
                    }

                    mDeviceId = deviceData.id

                    resolution_flag = if (mDeviceData != null && (mDeviceData?.isSlave == 0))  2 else 0
                }

                return true
            }
        }catch (e:Exception){
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
        }

        return false
    }

    //获取设备 nvr type
    private fun getNvrType() {
        KLog.i(TAG,"getNvrType()~devicesId:${mDeviceData?.id} \n $mDeviceData")
        val requestParams= OkHttpRequestParams(this)
        mDeviceData?.let {
            requestParams.addBodyParameter("devicesId", it.id)
        }
        OkHttpRequest.get("/teldatro-device/devices/getParentNvrType", requestParams,object : StringHttpRequestCallback(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                Log.i(TAG,data.toString())
                val nvrType = JSON.parseObject(data).getInteger("data")
                mNVRType = nvrType?.toInt() ?: 0
                mVideoModel?.mNVRType?.postValue(mNVRType)
                if (null == mLandscapeTouchListener){
                    mLandscapeTouchListener=    mDeviceId?.let {
                        LandscapeNewTouchListener(
                            activity as Context? ,mHandler as Handler,
                            it
                        )
                    }
                }
                mLandscapeTouchListener?.let {
                    it.setNVRType(mNVRType)
                }
            }
        })
    }


    //获取NVR的时区
    private fun getTimeNvrTimezone() {
        if (null == mDeviceData) return
        val mRequest = OkHttpRequestParams()
        mRequest.addBodyParameter("deviceId", mDeviceData?.id)
        VideoApi.getInstance().getNVrTimeZone(mRequest, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    KLog.i(TAG, "time zone result: $data")
                    val mResponse = JSONObject.parseObject(data)
                    if (mResponse != null && mResponse.containsKey("data")) {
                        val mData = mResponse.getJSONObject("data")
                        val timeZone = mData.getInteger("timeZone")
                        // The chain below turns the server code into hours: 16 becomes 4.5, 21
                        // becomes 13, and any code outside 13 to 22, such as 8, is used unchanged
                        // as the offset.
                        mTimezone = timeZone.toFloat()
                        // 服务端的时区编号 13~22 映射为实际的时区偏移
                        mTimezone = if (mTimezone == 13f) {
                            -9.5f
                        } else if (mTimezone == 14f) {
                            -3.5f
                        } else if (mTimezone == 15f) {
                            3.5f
                        } else if (mTimezone == 16f) {
                            4.5f
                        } else if (mTimezone == 17f) {
                            5.5f
                        } else if (mTimezone == 18f) {
                            6.5f
                        } else if (mTimezone == 19f) {
                            9.5f
                        } else if (mTimezone == 20f) {
                            10.5f
                        } else if (mTimezone == 21f) {
                            13f
                        } else if (mTimezone == 22f) {
                            14f
                        } else mTimezone
                        KLog.i(
                            TAG,
                            "today is: " + TimeUtil.getCurrentTime(
                                DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value, mTimezone
                            )
                        )
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    }



    /**
     * Called by the base fragment after the view exists. It keeps the screen on through the
     * activity window, builds views, listeners and playback state in initViews, then wires the
     * robot buttons.
     */
    override fun initialize() {

        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        initViews()

        initRobotControlBtn()
    }

    override fun createPresenter(): VideoPlayPresenter? {
        return VideoPlayPresenter()
    }

    /**
     * Every method has an empty default, so the host overrides only what it handles. A null
     * mCallback also disables preset selection from the drawer and, in abnormal mode, hides the
     * bottom bar.
     */
    interface IVideoActionCallback {
        /**
         * 移动滑动窗口
         */
        fun onFlingWindow(event: MotionEvent) {}
        /**
         * 点击操作
         */
        fun singleClickWindow() {}
        /**
         * 再放大窗口
         */
        fun onZoomWindow() {}
        /**
         * 重启播放
         */
        fun onRestoreWindow() {}
        /**
         * 双击操作
         */
        fun doubleClickWindow() {}
        /**
         * 窗口左右滑动
         *
         * @param e1        旧坐标
         * @param e2        新坐标
         * @param isLeftFly true 向左滑动  false 向右滑动
         */
        fun leftRightFling(e1: MotionEvent, e2: MotionEvent, isLeftFly: Boolean) {}
        /**
         * 点击预置点
         */
        fun onClickPreset() {}
        /**
         * 点击上一个视频
         */
        fun onClickPrevious() {}
        /**
         * 点击下一个视频
         */
        fun onClickNext() {}
        /**
         * 显示历史视频界面
         */
        fun onShowHistory() {}
        /**
         * 开始播放历史视频回调
         *
         * @param start 开始时间
         * @param end   结束时间
         */
        fun onStartPlaybackClick(start: String?, end: String?) {}
        /**
         * 点击playback 返回按钮
         */
        fun onPlaybackBackBtnClick() {}
        fun landScapeOrPortrait(isLandScape: Boolean) {}
        fun onSpeedSelect(position: Int) {}
        fun onReplayBackEnd(pushEndTime: String?) {}
        fun onTempPhotoClick() {}
        fun onGestureVolumeDown(value: Int) {}
        fun onGestureVolumeUp(value: Int) {}
        fun onGestureBrightUp(value: Float) {}
        fun onGestureBrightDown(value: Float) {}
        fun onShowRecordRuler(isShow: Boolean) {}

        fun onShowOffline(data: Device?, rvc: RvcVo?) {}

        fun onSnapShot(data: ShakeCheckEntity?) {}
        fun onQuickShot(path: String?, sharePlace: Int, snapShotTime: Long? = null) {}
        fun onResolutionChange(isSlave: Int) {}

        fun onVideoChange(device: Device?, position: Int) {}
        fun onVideoSuccess(isFlv: Boolean, position: Int) {}
        fun onVideoPause(isFlv: Boolean, position: Int) {}
        fun onVideoFailure(isFlv: Boolean, position: Int) {}
        fun onReplayBack(startTime: String?, endTime: String?) {}

        fun onVideoStart() {}
        fun onFlagChange(flag: Int) {}
        fun showPtzLayout(_isShow: Boolean) {}

        fun returnLiving() {}

        fun onShopSelect(isRight: Boolean, favorShop: FavorShop?) {}

    }


    /**
     * Routes every control click registered in addEvents. Many branches are debounced with
     * isFastRepeatClick(600) and gated on mVideoPlayStatus, so a control tapped while loading
     * shows a toast instead of acting.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.video_mb_play -> {//播放界面---暂停按钮的父层容器 - 播放中触发
                onPauseOrRestart(false)
            }

            // Tells the host to show history, switches controls to playback, then starts the
            // fixed-length quick replay.
            R.id.video_history_btn -> {//全屏回放
                mCallback?.onShowHistory()
                returnHistoryRecord()
                replayBackThirtyClick()
            }

            R.id.video_iv_preset -> trigPresetList()//预置点列表
            R.id.video_container_bottom_pause   ->  {//左下角第一个按钮暂停按钮
                if (CommonUtils.isFastRepeatClick(600, TAG)) {
                    return
                }
                // Status 2 pauses; 3 or 5 restart. Any other status, such as loading, offline or
                // failed, only shows a toast.
                try {
                    var isVideoPlaying = false
                    if (mVideoPlayStatus == 2) {
                        isVideoPlaying = true
                    } else if (mVideoPlayStatus == 3 || mVideoPlayStatus == 5) {
                        isVideoPlaying = false
                    } else {
                        ToastUtil.showToast(requireContext(), R.string.video_play_loading_ptz)
                        return
                    }
                    onPauseOrRestart(isVideoPlaying)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.video_container_bottom_volume  ->  {

                if (CommonUtils.isFastRepeatClick(600, TAG)) {
                    return
                }
                // Sound can only be toggled while playing (status 2).
                if (mVideoPlayStatus == null || mVideoPlayStatus != 2) {
                    ToastUtil.showToast(requireActivity(), R.string.video_play_loading_ptz)
                    return
                }
                cancelHideBottom()
                // The tag written by openVolumeLocal holds the current sound state, so this flips
                // it.
                var temp = true
                //未播放时默认清音
                if (binding.videoContainerBottomVolume != null) {
                    val obj = binding.videoContainerBottomVolume.tag
                    temp = obj as Boolean
                }
                openVolumeLocal(!temp)
            }
            R.id.video_container_bottom_quickshot -> {//抓拍
                if (CommonUtils.isFastRepeatClick(600, TAG)) {
                    return
                }
                // Status 4 only shows an offline toast. Otherwise it needs the VIDEO_SNAPSHOT
                // privilege and status 2. Live video goes through quickShot, and playback through
                // a local screen capture that is uploaded.
                if (mVideoPlayStatus == null || mVideoPlayStatus != 4) {
                    if (!LoginUtils.isPrivileges("VIDEO_SNAPSHOT")) {
                        ToastUtil.showToast(requireContext(), getString(R.string.privileges_none))
                        return
                    }
                    cancelHideBottom()
                    if (mVideoPlayStatus == null || mVideoPlayStatus != 2) {
                        ToastUtil.showToast(requireActivity(), getString(R.string.message_quick_fail_message))
                        return
                    }
                    if (isLiving){
                        quickShot(0)
                        return
                    }
                    //本地抓拍
                    getBitMapByScreen(false)
                } else {
                    ToastUtil.showToast(requireContext(), getString(R.string.device_offline))
                }
            }
            R.id.video_container_bottom//播放器下面那一整行 - - 点击它主要是延迟隐藏
            ->{
            KLog.e(TAG, "video bottom layout clicked!")
            cancelHideBottom()}
            R.id.video_container_bottom_zoomin//最右侧横竖屏切换按钮
            -> if (mCallback != null) {
                // Passes the current orientation so the host can rotate to the other one.
                mCallback!!.landScapeOrPortrait(DensityUtils.isLandscape(requireContext()))
            }
            R.id.video_container_bottom_talkback//语音对讲
            ->  {

                if (CommonUtils.isFastRepeatClick(600, TAG)) {
                    return
                }
                cancelHideBottom()
                // Only flips the talk button's selected state and isTalkBack; no audio starts
                // here.
                binding.videoContainerBottomTalkback.isSelected = !isTalkBack
                isTalkBack = !isTalkBack
            }
            R.id.video_ptz_switch ->//方向键开关
            {
                if (!LoginUtils.isPrivileges("PTZ_CONTROL")) {
                    CommonUtils.showToast(activity, getString(R.string.privileges_none))
                    return
                }
                // Both orientations flip isPTZShow. In portrait the host redraws the PTZ layout,
                // in landscape it is redrawn here, and both reapply touch handling so drags steer
                // the camera or zoom the picture.
                val orientation = resources.configuration.orientation

                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    isPTZShow = !isPTZShow
                    KLog.i(TAG, "点击ptz开关~isPTZShow:$isPTZShow")
                    showControlPortrait()
                    updateLandscapeGesture()

                } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    isPTZShow = !isPTZShow
                    KLog.i(TAG, "点击ptz开关~isPTZShow:$isPTZShow")
                    showControlButtons()
                    updateLandscapeGesture()
                }
                binding.videoPtzSwitch.setImageResource(if (isPTZShow) R.drawable.ico_video_directionkey else R.drawable.ico_directionkey_off_new)
            }

            R.id.video_container_bottom_resolution //切换高清/流畅
            -> {
                // Resolution switching exists only in live mode (flag 2).
                if (mVideoFlag != 2) {
                    CommonUtils.showToast(activity, getString(R.string.video_not_support_switching_resolution))
                    return
                }
                showResolutionPopup(binding.videoContainerBottomResolution)
            }
            R.id.ptz_flexibility_tv //云台弹窗
            -> {
                // The PTZ speed popup also needs live mode and shows the same unsupported toast
                // otherwise.
                if (mVideoFlag != 2) {
                    CommonUtils.showToast(activity, getString(R.string.video_not_support_switching_resolution))
                    return
                }
                showPtzPopUp(binding.ptzFlexibilityTv)

            }
            R.id.video_container_bottom_speed //切换视频播放倍数
            -> {
                KLog.e(TAG, "speed X click!")
                // The popup is created once with the NVR type and rate list current at that
                // moment. Later changes to either do not reach the existing popup.
                if (null == speedSelectPopUpWindow) {
                    speedSelectPopUpWindow = SpeedSelectPopUpWindow(requireActivity(), mNVRType, mVideoConfig?.playRateList, object : SpeedSelectPopUpWindow.Callback {
                        override fun onItemSelect(position: Int) {
                            when (position) {
                                -1 -> binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_0_5x)
                                0 -> binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_1x)
                                1 -> binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_2x)
                                2 -> binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_4x)
                                3 -> binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_8x)
                                4 -> binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_16x)
                            }
                            currentSpeed = position
                            // Cloud-media playback changes speed in the local IJK player. Other
                            // playback hands the new index to the host.
                            if (usePlayCloudMediaFlag == true) {
                                binding.videoPlPlayView.setIjkSpeed(currentSpeed)
                            } else {
                                mCallback?.onSpeedSelect(position)
                            }
                        }
                    })
                }
                speedSelectPopUpWindow?.showWindow(view, currentSpeed)
            }
            R.id.last_video_iv -> {//上一个摄像头
                // Bounds are checked here, so unlike swipes these buttons do not wrap. Index 0 or
                // the last index only shows a toast.
                val position = mRealPosition -1
                if (position >= 0){
                    startChangeVideo(position)
                    viewPageChange = true
                }else{
                    ToastUtil.showToast(requireActivity().applicationContext, R.string.already_last_one)
                    return
                }
            }
            R.id.next_video_iv -> {//下一个摄像头
                val position = mRealPosition +1
                if (position < TOTAL_SIZE){
                    startChangeVideo(position)
                    viewPageChange = true
                }else{
                    ToastUtil.showToast(requireActivity().applicationContext, R.string.already_the_last_device)
                    return
                }
            }

            R.id.video_temp_photo -> mCallback?.onTempPhotoClick()
            // Skip buttons are debounced and do nothing during live video.
            R.id.video_fast_forward_btn -> if (CommonUtils.isFastRepeatClick(600, TAG)) {
                return
            } else {
                KLog.i(TAG, "fastForwardVideo 快进+15s")
                if (!isLiving) {
                    fastForwardVideo()
                }
            }
            R.id.video_rewind_btn -> if (CommonUtils.isFastRepeatClick(600, TAG)) {
                return
            } else {
                KLog.i(TAG, "rewindVideo 快退-15s")
                if (!isLiving) {
                    rewindVideo(null, null)
                }
            }
        }
    }

    /**
     * 播放回看录像的权限：RECORD_REPLAY
     */
    private fun checkVideoRecordPrivilege (): Boolean {
        KLog.i(TAG, "checkVideoRecordPrivilege()~")
        if (mDeviceData != null) {
            //检测是否是支持云中心的摄像头
            if (mDeviceData!!.supportVideoPlayback == 0) {
                //不是云中心的支持摄像头，无回放
                return false
            }
        }
        val versionUtil = VersionUtil.getInstance(requireContext().applicationContext)
        //检测当前是否是Mini版本（不使用点录功能的版本）
        val isMiniVersion = versionUtil?.isMiniSo == true
        if (isMiniVersion) {
            //当前是小版本，直接允许
            return true
        }
        if (LoginUtils.isPrivileges("RECORD_REPLAY")) {
            return true
        }
        return false
    }

    /**
     * 长按向下
     */
    fun ptzMoveDown() {//云台移动
        if (mDeviceData?.thirdpartType == "3") {
            binding.videoPlPlayView.setUlcDevicePtz(xStepSize, 2)
        } else {
            PlayManager.getInstance().ptzCtrl(yStepSize, 2, mDeviceId)
        }
        mHandler.sendEmptyMessageDelayed(22222, getPointClickDelay().toLong())
    }


    /**
     * 长按向右
     */
    fun ptzMoveRight() {
        KLog.i(TAG, " onClick ptz right ! isPTZLongPressed: $isPTZLongPressed")

        if (mDeviceData?.thirdpartType == "3") {
            binding.videoPlPlayView.setUlcDevicePtz(xStepSize, 4)
        } else {
            PlayManager.getInstance().ptzCtrl(xStepSize, 4, mDeviceId)
        }
        mHandler.sendEmptyMessageDelayed(22222, getPointClickDelay().toLong())
    }

    /**
     * 长按向上
     */
    fun ptzMoveUp() {
        if (mDeviceData?.thirdpartType == "3") {
            binding.videoPlPlayView?.setUlcDevicePtz(xStepSize, 1)
        } else {
            PlayManager.getInstance().ptzCtrl(yStepSize, 1, mDeviceId)
        }
        mHandler.sendEmptyMessageDelayed(22222, getPointClickDelay().toLong())
    }

    /**
     * 长按向左
     */
    fun ptzMoveLeft() {
        if (mDeviceData?.thirdpartType == "3") {
            binding.videoPlPlayView.setUlcDevicePtz(xStepSize, 3)
        } else {
            PlayManager.getInstance().ptzCtrl(xStepSize, 3, mDeviceId)
        }
        mHandler.sendEmptyMessageDelayed(22222, getPointClickDelay().toLong())
    }


    /**
     * The delay is a fixed 500 ms; the isV7Vsif result does not change it.
     */
    private fun getPointClickDelay(): Int {
        isV7Vsif()
        return 500;
    }

    /**
     * True for NVR type 2 with a device accessType of 1.
     */
    private fun isV7Vsif(): Boolean {
        return mNVRType == 2 && mDeviceData != null && (mDeviceData!!.accessType as Int? == 1)
    }

    /**
     * 点击回放固定时长之前录像的按钮
     */
    fun replayBackThirtyClick() {
        if (isReplaying && !isReplayingEnd) {
            //回看中，不允许点击
            return
        }
        if (!isReplaying) {
            isReplaying = true
            isReplayingEnd = false

            mRecordTimeLine = TimeUtil.getCurrentTime(mTimezone)
            pushStartTime = zeroTimeFormat.format(mRecordTimeLine - FIXED_REPLAY_BACK_PERIOD)
            KLog.i(TAG, "set pushStartTime~:$pushStartTime")
            pushEndTime = TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.YYYY_MM_DD.value, mTimezone) + " 23:59:59"
            playVideoPlayback(pushStartTime, pushEndTime)
        } else {
            if (isReplayingEnd) {
                mRecordTimeLine = -1

                isReplaying = false
                isReplayingEnd = false

                mVideoFlag = 2
                bind2Play()
                refreshReplayButton()
                mCallback?.onReplayBackEnd(pushStartTime)
            }
        }
    }

    /**
     * 检查回放是否已播满固定时长，未播满则继续等待
     */
    private fun tryEndCurrentReplay() {
        if (binding.videoPlPlayView == null || activity == null || requireActivity().isFinishing) {
            return
        }
        val currentTime = binding.videoPlPlayView.currentTimeLong
        val currentTimeLong = currentTime.toInt()
        KLog.i(TAG, "after 30s : current video Time:" + currentTime + " videoTotal: " +
                currentTimeLong)
        if (currentTimeLong != 0 && currentTimeLong < FIXED_REPLAY_BACK_PERIOD) {
            val needWaitMiniPeriod = (FIXED_REPLAY_BACK_PERIOD - currentTimeLong)
            mHandler.removeCallbacks(mThirtyCountRunnable)
            mHandler.postDelayed(mThirtyCountRunnable, needWaitMiniPeriod.toLong())
            return
        }

        isReplayingEnd = true
        refreshReplayButton()
    }

    /**
     * 倒退回放期间重新开始计时，回放结束后不再计时
     */
    private fun refreshReplayButton() {
        if (isReplaying && !isReplayingEnd) {
            mHandler.removeCallbacks(mThirtyCountRunnable)
            mHandler.postDelayed(mThirtyCountRunnable, FIXED_REPLAY_BACK_PERIOD.toLong())
        }
    }

    /**
     * Central dispatcher for numbered messages from this class, the player view and the touch
     * listeners. Every branch runs on the handler's thread, and any exception is caught and only
     * printed.
     */
    override fun handleMessage(message: Message) {
        super.handleMessage(message)
        try {
            when (message.what) {
                // Reading the audioCall property runs its getter, which starts talk-back for the
                // current device.
                4104 ->
                    audioCall
                MSG_REPLAY_TIME_OVER ->
                    tryEndCurrentReplay()
                // Hides loading once playback is up, then re-derives PTZ and zoom visibility
                // because the 512 branch hid them.
                256 -> { //隐藏加载视图，显示控制按钮
                    binding.videoLoading.visibility = View.GONE
                    binding.videoLoading.stopProgress()
                    binding.videoMbPlay.visibility = View.GONE
                    binding.videoContainerBottomPause.setImageResource(R.drawable.ico_video_pause)
                    //实时视频且设备支持云台并有云台权限时显示云台
                    val deviceData = mDeviceData
                    // The PTZ area shows only for live video on a PTZ-capable device with the
                    // PTZ_CONTROL privilege.
                    if (mVideoFlag == 2 && deviceData != null && deviceData.ptzEnable == 1
                        && LoginUtils.isPrivileges("PTZ_CONTROL")
                    ) {
                        binding.videoContainerPtz.visibility = View.VISIBLE
                    } else
                        binding.videoContainerPtz.visibility = View.GONE

                    checkZoomLayout()
                    showControlButtons()

                }
                // The loading overlay restarts only if it is not already running or after a device
                // switch. It prefers the cover cached for this device by cacheCoverImage, then the
                // device thumbnail.
                512 -> { //隐藏控制栏，显示加载视图
                    binding.videoMbPlay.visibility = View.GONE
                    binding.videoContainerBottom.visibility = View.GONE
                    binding.videoContainerPtz.visibility = View.GONE
                    if (!binding.videoLoading.isStart || viewPageChange) {
                        binding.videoLoading.visibility = View.VISIBLE
                        // 优先使用缓存的封面图片
                        val cachedImagePath = getCachedCoverImagePath(mDeviceId)
                        if (cachedImagePath != null) {
                            KLog.i(TAG, "使用缓存的封面图: $cachedImagePath")
                            binding.videoLoading.showThumbUrl("file://$cachedImagePath")
                        } else {
                            // 如果没有缓存,使用原有的设备缩略图
                            KLog.i(TAG, "使用设备的thumbUrl: ${mDeviceData?.thumbUrl}")
                            binding.videoLoading.showThumbUrl(mDeviceData?.thumbUrl)
                        }
                        binding.videoLoading.startProgress()
                    }
                    viewPageChange = false
                    showControlButtons()
                }
                // Removes any queued duplicate and closes the resolution popup before hiding, so
                // the popup is not left floating over hidden bars.
                1792 -> { //隐藏界面控件
                    if (mHandler.hasMessages(1792))
                        mHandler.removeMessages(1792)
                    if (mResolutionPop != null && mResolutionPop!!.isShowing) {
                        mResolutionPop?.dismiss()
                    }
                    hideOrShowUI(false)
                }
                // Ignored while offline (status 4). Otherwise it shows the bars and re-arms a
                // single 5000 ms hide, removing pending hides first so repeated taps do not stack
                // timers.
                2048 -> if (mVideoPlayStatus == null || mVideoPlayStatus != 4) {
                    if (mHandler.hasMessages(1792))
                        mHandler.removeMessages(1792)
                    hideOrShowUI(true)
                    if (mHandler.hasMessages(1792)) mHandler.removeMessages(1792)
                    //5秒后消失UI
                    mHandler.sendEmptyMessageDelayed(1792, 5000)
                }
                // A single tap in states 1, 2 or 3 toggles the bars: visible bars are hidden
                // through 1792, hidden ones shown through 2048.
                88888 -> { //单击切换控制栏显示
                    KLog.i(TAG, "MSG_SINGLE_TAP click!")
                    if (mVideoPlayStatus == 2 || mVideoPlayStatus == 3 || mVideoPlayStatus == 1) {
                        if (binding.videoContainerBottom.visibility == View.VISIBLE) {
                            mHandler.sendEmptyMessage(1792)
                        } else if (binding.videoContainerBottom.visibility == View.GONE) {
                            // In live mode, volume follows the VOICE_OPTION privilege and PTZ
                            // follows device support and PTZ_CONTROL. In playback, PTZ stays
                            // hidden.
                            if (mVideoFlag == 2) {
                                binding.videoContainerBottomVolume.visibility =
                                    if (LoginUtils.isPrivileges("VOICE_OPTION")) View.VISIBLE else View.GONE
                                val deviceData = mDeviceData
                                if (deviceData != null && deviceData.ptzEnable == 1
                                    && LoginUtils.isPrivileges("PTZ_CONTROL")
                                ) {
                                    binding.videoContainerPtz.visibility = View.VISIBLE
                                }
                            } else {
                                binding.videoContainerPtz.visibility = View.GONE
                            }
                            mHandler.sendEmptyMessage(2048)
                        }
                    }
                }
                77777 ->
                    onPauseOrRestart(mVideoPlayStatus == 2)
                // Swipe or long press left. With PTZ on it pans left by xStepSize. Otherwise it
                // moves to the previous device, wrapping to the last, except at index 0 when
                // opened from the home store list, where the host is asked for the previous shop
                // instead.
                44444 -> {
                    if (isHandleMoveEvent) {
                        KLog.i(TAG, "handler # SDKConstants.MSG_MOVE_LEFT")
                        if (isPTZShow) {
                            PlayManager.getInstance().ptzCtrl(xStepSize, 3, mDeviceId)
                        } else {
                            if (mRealPosition != 0 || !"INTENT_FROM_HOME_STORE_VIDEO".equals(mIntentFrom, ignoreCase = true)) {
                                startChangeVideo(getNextVideo(true))
                                viewPageChange = true
                            } else {
                                //已经是第一条了，切换到上一个门店
                                val shop = mVideoModel?.getNextShopInfo(shopId, false, false)
                                mCallback?.onShopSelect(false, shop)
                            }
                        }
                    }
                }
                // Right: pans right with PTZ on, otherwise moves to the next device with
                // wrap-around. At the last index from the home store list, the host is asked for
                // the next shop instead.
                33333 -> {
                    if (isHandleMoveEvent) {
                        KLog.i(TAG, "handler # SDKConstants.MSG_MOVE_RIGHT")
                        if (isPTZShow) {
                            PlayManager.getInstance().ptzCtrl(xStepSize, 4, mDeviceId)
                        } else {
                            if (mRealPosition != mDeviceList.size - 1 || !"INTENT_FROM_HOME_STORE_VIDEO".equals(mIntentFrom, ignoreCase = true)) {
                                startChangeVideo(getNextVideo())
                                viewPageChange = true
                            } else {
                                //已经是最后一条了，切换到下一个门店
                                val shop = mVideoModel?.getNextShopInfo(shopId, true, false)
                                mCallback?.onShopSelect(true, shop)
                            }
                        }
                    }
                }
                // Down: tilts down with PTZ on, otherwise behaves like a right move and goes to
                // the next device or shop.
                55555 -> {
                    if (isHandleMoveEvent) {
                        if (isPTZShow) {
                            PlayManager.getInstance().ptzCtrl(yStepSize, 2, mDeviceId)
                        } else {
                            if (mRealPosition != mDeviceList.size - 1 || !"INTENT_FROM_HOME_STORE_VIDEO".equals(mIntentFrom, ignoreCase = true)) {
                                startChangeVideo(getNextVideo())
                                viewPageChange = true
                            } else {
                                //已经是最后一条了，切换到下一个门店
                                val shop = mVideoModel?.getNextShopInfo(shopId, true, false)
                                mCallback?.onShopSelect(true, shop)
                            }
                        }
                    }
                }
                // Up: tilts up with PTZ on, otherwise behaves like a left move and goes to the
                // previous device or shop.
                66666 -> {
                    if (isHandleMoveEvent) {
                        if (isPTZShow) {
                            PlayManager.getInstance().ptzCtrl(yStepSize, 1, mDeviceId)
                        } else {
                            if (mRealPosition != 0 || !"INTENT_FROM_HOME_STORE_VIDEO".equals(mIntentFrom, ignoreCase = true)) {
                                startChangeVideo(getNextVideo(true))
                                viewPageChange = true
                            } else {
                                //已经是第一条了，切换到上一个门店
                                val shop = mVideoModel?.getNextShopInfo(shopId, false, false)
                                mCallback?.onShopSelect(false, shop)
                            }
                        }
                    }
                }
                // The stop that ends a tap move. Type "3" devices get the player's stop command;
                // others get ptzCtrlStop when a device id exists.
                22222 -> if (mDeviceData?.thirdpartType == "3") {
                    binding.videoPlPlayView.setUlcDevicePtz(xStepSize, 6)
                } else {
                    mDeviceId?.let {
                        PlayManager.getInstance().ptzCtrlStop(it)
                    }
                }
                22223 -> mDeviceId?.let {
                    PlayManager.getInstance().ptzCtrlStop(it)
                }
                // Binds the current device to the player; queued by onDeviceChanged.
                4113 -> {
                    KLog.i(TAG, "MSG_PLAY_VIDEO : do bind2Play action@# isLiving:$isLiving")
                    bind2Play()
                }
                // After a device is bound, the host learns which one. Speed drops back to 1x, but
                // only if the speed popup was ever created.
                2304 -> if (mCallback != null) {
                    mCallback?.onVideoChange(mDeviceData, mRealPosition)
                    //切换视频后倍速恢复为1x
                    if (speedSelectPopUpWindow != null) {
                        speedSelectPopUpWindow!!.currentPosition = 0
                        binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_1x)
                        currentSpeed = 0
                    }
                }
                // Live-only fallback. If the video is still not playing, it restarts live with
                // resolution 0, the value the resolution popup's smooth option uses, and tells the
                // user.
                4097 -> if (mVideoFlag == 2) {
                    if (mVideoPlayStatus == null || mVideoPlayStatus != 2) {
                        startPlay(2, null, 0, "")
                        ToastUtil.showShortToast(activity, getString(R.string.auto_play_change))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 根据设备是否支持变焦显示ZoomPTZ
    private fun checkZoomLayout() {
        if (mVideoFlag == 2 && mDeviceData != null && mDeviceData!!.ptzEnable == 1 && LoginUtils.isPrivileges(
                "PTZ_CONTROL"
            )
        ) {
            if (mVideoModel != null) {
                mVideoModel!!.mVideoRvc?.let { rvc ->
                    rvc.value?.let { value ->
                        value.device?.let { device ->
                            if (device.isZoom == 1) {
                                binding.zoomPtzView.visibility = View.VISIBLE
                            } else {
                                binding.zoomPtzView.visibility = View.INVISIBLE
                            }
                            return
                        }
                    }
                }
            }
        }
        binding.zoomPtzView.visibility = View.INVISIBLE
    }

//endregion

//region mark - 方法

    private val audioCall: Unit
        get() {
            KLog.i(TAG, "audioCall()~")
            if ("3" == mDeviceData?.thirdpartType || VideoViewUtils.isEZUIPlayerPart(mDeviceData?.thirdpartType ?: "")) {
                if (startMinisoAudio()) {
                    if (audioEnableByUser) {
                        showAudioLayout()
                    }
                } else {
                    if(audioEnableByUser){
                        setWaveAudioError()
                    }
                }
            } else {
                val requestParams = OkHttpRequestParams(this)
                val fr3Data = fr3Data
                KLog.e(TAG, "audioCall# audioCalltype :"+mVideoModel?.mVideoRvc?.value?.audioCallType+",audioCallAddr:"+fr3Data?.controlAudioCallAddr)
                if (!TextUtils.isEmpty(fr3Data?.controlAudioCallAddr)
                ) {
                    KLog.i(TAG, "current is wdz nvr ,start audiocall :" + fr3Data?.controlAudioCallAddr)
                    val audioCallAddr = fr3Data?.controlAudioCallAddr!!
                    val snapShotName = fr3Data?.aencodingname
                    val sampleRate = fr3Data.asamplerate
                    // Finds the first dotted-quad host followed by a colon and digits. Group 1 is
                    // the host, group 2 the port, and control is everything after the port.
                    // Without a match nothing starts and no error is shown.
                    val p = Pattern.compile("(\\d+\\.\\d+\\.\\d+\\.\\d+)\\:(\\d+)")
                    val m: Matcher = p.matcher(audioCallAddr)
                    val endctrl = audioCallAddr.substring(audioCallAddr.indexOf("/control").coerceAtLeast(0))
                    if (m.find()) {
                        val ip = m.group(1)
                        val port = m.group(2)
                        val control = audioCallAddr.substring(m.end(2))
                        KLog.i(TAG, "reg ip :" + ip + " , port:" + port + ",control:" + control)
                        voiceIntercomManager?.apply {
                            val portInt = port.toInt()
                            // Missing codec or sample rate fall back to PCMA and 8000; a
                            // non-numeric rate also gives 8000.
                            val codec = snapShotName ?: "PCMA"
                            val sampleRateInt = sampleRate?.toIntOrNull() ?: 8000
                            val configuration =
                                VoiceIntercomConfig(
                                    ip, portInt, control, codec,
                                    sampleRateInt, deviceType = DeviceType.WDZ_NVR
                                )
                            //开启语音对讲
                            if (isRunning()) {
                                restart(configuration)
                            } else {
                                start(configuration)
                            }
                        }
                    }
                } else {
                    // Type "1" uses the stream key from startAudioCall. Other types use
                    // getOnvifAudioConfig's handshake key and voice format, and their session
                    // reply is later forwarded by initSocket's onResponse.
                    if ("1" == mVideoModel?.mVideoRvc?.value?.audioCallType) {
                        KLog.i(TAG, "非宇视设备~START_AUDIO_CALL")
                        val params = JSONObject()
                        params["devicesId"] = Integer.valueOf(mDeviceData?.id)
                        requestParams.applicationJson(params)
                        OkHttpRequest.post(
                            "teldatro-device/audio/startAudioCall", requestParams,
                            object : StringHttpRequestCallback() {
                                override fun onSuccess(result: String?) {
                                    super.onSuccess(result)
                                    try {
                                        val object1 = org.json.JSONObject(result!!)
                                        if (!object1.optBoolean("isError")) {
                                            val data = object1.optString("data")
                                            if (!StringUtils.isBlank(data)) {
                                                val audioCallResult = GsonUtils.fromJson(data, AudioCallResult::class.java)
                                                val audioServerIp = audioCallResult.audioServer
                                                val audioServerPort = audioCallResult.audioServerPort
                                                val streamKey = audioCallResult.getStreamKey()

                                                //从服务器获取到语音对讲的地址、端口和流标识
                                                voiceIntercomManager?.apply {
                                                    //创建语音对讲配置对象
                                                    val configuration = VoiceIntercomConfig(
                                                        audioServerIp,
                                                        audioServerPort,
                                                        streamKey,
                                                        "PCMA",
                                                        8000,
                                                        deviceType = DeviceType.KEDA
                                                    )
                                                    //开启语音对讲
                                                    if (isRunning()) {
                                                        restart(configuration)
                                                    } else {
                                                        start(configuration)
                                                    }
                                                }
                                            }
                                        } else {
                                            // NOT_SUPPORTED and DEVICE_BUSY get their own text.
                                            // FAILED, a missing message or any other value keeps
                                            // the generic failure text.
                                            var errorStr = getString(R.string.audio_other_failed)
                                            when(object1.optString("message")){
                                                "NOT_SUPPORTED"-> {
                                                    errorStr = getString(R.string.audio_device_unsupport)
                                                }
                                                "DEVICE_BUSY"-> {
                                                    errorStr = getString(R.string.audio_device_busy)
                                                }
                                                "FAILED",null-> {
                                                    errorStr = getString(R.string.audio_other_failed)
                                                }
                                            }

                                            if(audioEnableByUser){
                                                setWaveAudioError()
                                            }
                                            ToastUtil.showToast(requireActivity(), errorStr)
                                        }
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                }

                                override fun onFailure(errorCode: Int, msg: String?) {
                                    super.onFailure(errorCode, msg)
                                    if(audioEnableByUser){
                                        setWaveAudioError()
                                    }
                                    ToastUtil.showToast(requireActivity(),
                                        R.string.loading_internet_fail_message)
                                }
                            })
                    } else {
                        KLog.i(TAG, "宇视设备~getOnvifAudioConfig（）~")
                        requestParams.addBodyParameter("devicesId", Integer.valueOf(mDeviceData?.id))
                        OkHttpRequest.get(
                            "teldatro-device/audio/getOnvifAudioConfig", requestParams,
                            object : StringHttpRequestCallback() {
                                override fun onSuccess(result: String?) {
                                    super.onSuccess(result)
                                    try {
                                        val object1 = org.json.JSONObject(result!!)
                                        if (!object1.optBoolean("isError")) {
                                            val data = object1.optString("data")
                                            if (!StringUtils.isBlank(data)) {
                                                val audioCallResult = GsonUtils.fromJson(data, AudioCallResult::class.java)
                                                val audioServerIp = audioCallResult.getAudioServer()
                                                val audioServerPort = audioCallResult.getAudioServerPort()
                                                val streamKey = audioCallResult.getChallengeHandshakeKey()
                                                val voiceFormat = audioCallResult.getVoiceFormat()

                                                //从服务器获取到语音对讲的地址、端口和流标识
                                                voiceIntercomManager?.apply {
                                                    val codec = voiceFormat ?: "PCMA"
                                                    //创建语音对讲配置对象
                                                    val configuration = VoiceIntercomConfig(
                                                        audioServerIp,
                                                        audioServerPort,
                                                        streamKey,
                                                        codec,
                                                        8000,
                                                        deviceType = DeviceType.YUSHI
                                                    )
                                                    //开启语音对讲
                                                    if (isRunning()) {
                                                        restart(configuration)
                                                    } else {
                                                        start(configuration)
                                                    }
                                                }
                                            }
                                        }
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                }

                                override fun onFailure(errorCode: Int, msg: String?) {
                                    super.onFailure(errorCode, msg)
                                    if(audioEnableByUser){
                                        setWaveAudioError()
                                    }
                                    ToastUtil.showToast(requireContext(),
                                        R.string.loading_internet_fail_message)
                                }
                            })
                    }
                }
            }
        }

    /**
     * 快进，
     */
    internal fun postFastPlay(){
        val _speed = max(1.0, min(2.0.pow(currentSpeed.toDouble()) * 4, 16.0)).toInt()
        binding.scaleTv.text = "${_speed}X"
        binding.scaleTv.visibility = View.VISIBLE
        RequestSender.getInstance().upLoadRequestRaw(
            RequestSender.RequestData(
                controlSetParameterAddr,
                HashMap(),
                HashMap<String, String>().apply {
                    put("Content-Type", "application/octet-stream")
                    put("Connection", "keep-alive")
                    put(
                        "Ovo-Authorization",
                        "${LoginUtils.getCachedUserToken()}${NetHeaderHelper.getRegisterInfo()}"
                    )
                },
                { result -> },
                { error -> }),
            RequestBody.create(
                "application/octet-stream; charset=utf-8".toMediaTypeOrNull(),
                "speedparam:$_speed\nskipbp:true"
            )
        )
    }

    /**
     * 回放
     */
    internal fun postCommonPlay(){
        val _speed = 2.0.pow(currentSpeed.toDouble()).toInt()
        binding.scaleTv.text = "${_speed}X"
        binding.scaleTv.visibility = View.GONE
        RequestSender.getInstance().upLoadRequestRaw(
            RequestSender.RequestData(
                controlSetParameterAddr,
                HashMap(),
                java.util.HashMap<String, String>().apply {
                    put("Content-Type", "application/octet-stream")
                    put("Connection", "keep-alive")
                    put(
                        "Ovo-Authorization",
                        "${LoginUtils.getCachedUserToken()}${NetHeaderHelper.getRegisterInfo()}"
                    )
                },
                { result -> },
                { error -> }),
            RequestBody.create(
                "application/octet-stream; charset=utf-8".toMediaTypeOrNull(),
                if(_speed > 4){
                    "speedparam:$_speed\nskipbp:true"
                }else{
                    "speedparam:$_speed\nskipbp:false"
                }
            )
        )
    }

    /**
     * Runs once from initViews after initFlvVideoView. It wires clicks, recording, talk-back, both
     * circle PTZ controls, mirroring of the control layout, touch listeners and the snapshot
     * buttons, then calls switchDigital to reset zoom and controls.
     */
    override fun addEvents() {
        binding.ptzFlexibilityTv.setOnClickListener(this)
        binding.videoMbPlay.setOnClickListener(this)
        binding.videoContainerBottomPause.setOnClickListener(this)
        binding.videoPasswdCheck.setOnClickListener(this)
        binding.videoContainerBottomVolume.setOnClickListener(this)
        binding.videoContainerBottomTalkback.setOnClickListener(this)
        binding.videoContainerBottomZoomin.setOnClickListener(this)
        binding.videoPtzSwitch.setOnClickListener(this)
        binding.videoContainerBottomResolution.setOnClickListener(this)
        binding.videoContainerBottomSpeed.setOnClickListener(this)
        binding.videoIvPreset.setOnClickListener(this)
        binding.lastVideoIv.setOnClickListener(this)
        binding.nextVideoIv.setOnClickListener(this)

        binding.videoHistoryBtn.setOnClickListener(this)
        binding.videoTempPhoto.setOnClickListener(this)
        binding.videoFastForwardBtn.setOnClickListener(this)
        binding.videoRewindBtn.setOnClickListener(this)
        binding.flowIv.setOnClickListener {
            // The algorithm code is appended only when non-blank; shop name and code are
            // URL-encoded.
            val algo = ckTouchAlgoCode.takeIf { it.isNotBlank() }
            val ckQuery = algo?.let { "&algoCode=" + Uri.encode(it) } ?: ""
            WebViewIntentUtils.startNewWebView(238, null, null,
                    "webview/touch-heat/home?depId=${mDeviceData?.depId}&depName=${Uri.encode(mDeviceData?.depName)}&deviceId=${mDeviceData?.id}$ckQuery", null)

        }

        // 录像
        binding.videoRecordIv.setOnClickListener {
            // When starting, the button style and time panel switch only after startRecord
            // succeeds; when stopping, they switch before stopRecord runs.
            if (!isRecording) {
                startRecord()
                if (isRecording) {
                    binding.videoRecordIv.setBackgroundResource(R.drawable.bg_rect_red35_radius8)
                    binding.videoRecordTimeCl.visibility = View.VISIBLE
                    startRecordAnimation()
                }
            } else {
                binding.videoRecordIv.setBackgroundResource(R.drawable.transparent)
                binding.videoRecordTimeCl.visibility = View.GONE
                stopRecord()
                stopRecordAnimation()
            }
        }
        // The record button follows the RECORD_VIDEO privilege.
        if (!LoginUtils.isPrivileges("RECORD_VIDEO")) {
            binding.videoRecordIv.visibility = View.GONE
        } else {
            binding.videoRecordIv.visibility = View.VISIBLE
        }

        // Toggles the record ruler and tells the host. The arrow icon mirrors the state, as in
        // syncRecordRulerState.
        binding.showRulerIb.setOnClickListener {
            isRecordRvShow = !isRecordRvShow
            mCallback?.onShowRecordRuler(isRecordRvShow)
            binding.showRulerIb.setImageResource(if (isRecordRvShow) R.drawable.arrow_down else R.drawable.arrow_down_pressed)

        }
        binding.closeHistoryIv.setOnClickListener {
            mCallback?.returnLiving()
        }

        // 语音对讲
        isAudioEnable = (mVideoModel?.mVideoRvc?.value?.device?.audioCallEnable == 1)
        KLog.i(TAG, "addEvents ~isAudioEnable:${isAudioEnable}")
        binding.audioIv?.visibility = if (isAudioEnable && !isPortrait && LoginUtils.isPrivileges("VOICE_INTERCOM")) View.VISIBLE else View.GONE
        // Press-and-hold talk. ACTION_DOWN marks the user as talking and requests the microphone
        // permission; ACTION_UP closes the call. The listener always returns true, so the view
        // gets no normal click.
        binding.audioIv.setOnTouchListener { v, event ->
            if (!isAudioEnable) {
                ToastUtil.showToast(requireActivity(), R.string.audio_buy_poor_b)
            } else {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        audioEnableByUser = true
                        binding.audioIv.isPressed = true
                        performCodeWithPermission(getString(R.string.access_audio_permissions), object : BaseStatisticsFragment.PermissionCallback {
                            override fun hasPermission() {

                            }

                            override fun noPermission() {

                            }
                        }, Manifest.permission.RECORD_AUDIO)
                    }
                    MotionEvent.ACTION_UP -> {
                        // 关闭语音通话
                        closeAudioCall()
                    }
                }
            }
            true
        }

        // A click zooms briefly: the command goes now and the stop 400 ms later. A long click
        // zooms until onLongClickEnd stops it. Positions other than 0 (in) and 2 (out) do nothing.
        binding.zoomPtzView.setOnCoreClickListener(object : CirclePtzView.OnClickListener {
            override fun onClick(view: View, position: Int) {
                KLog.i(TAG, "ptz zoom click position:$position ~")
                when (position) {
                    0 -> {
                        ptzZoomIn()
                    }
                    2 -> {
                        ptzZoomOut()
                    }
                    else -> {
                    }
                }
                mHandler.postDelayed({ this@VideoPlayFragment.ptzMoveStop() }, 400)
            }

            override fun onLongClick(view: View, position: Int) {
                super.onLongClick(view, position)
                KLog.i(TAG, "ptz zoom long click position:$position ~")
                when (position) {
                    0 -> {
                        ptzZoomIn()
                    }
                    2 -> {
                        ptzZoomOut()
                    }
                    else -> {
                    }
                }
            }

            override fun onLongClickEnd(view: View, position: Int) {
                super.onLongClickEnd(view, position)
                KLog.i(TAG, "ptz zoom long click end position:$position ~")
                mDeviceId?.let {
                    PlayManager.getInstance().ptzCtrlStop(it)
                }
            }
        })

        // Clicks move one step each: 0 down, 1 left, 2 up, 3 right. Long clicks first set the step
        // from the drag speed, then post the matching move message; the centre (-1) or
        // onLongClickEnd stops the movement.
        binding.circleControlView.setOnCoreClickListener(object : CircleControlView.OnClickListener {
            override fun onClick(view: View?, position: Int) {
                when (position) {
                    0 -> {
                        ptzMoveDown()
                    }
                    1 -> {
                        ptzMoveLeft()
                    }
                    2 -> {
                        ptzMoveUp()
                    }
                    3 -> {
                        ptzMoveRight()
                    }
                    else -> {
                    }
                }
            }

            override fun onLongClick(view: View?, position: Int, speed: Int) {
                super.onLongClick(view, position, speed)
                KLog.i(TAG, "onLongClick(view: View?, orientation: $position , speed:$speed)~")
                setPtzStepSize(speed)
                when (position) {
                    -1 -> {
                        KLog.i(TAG, "inside core menu click!")
                        ptzMoveStop()
                    }
                    0 -> ptzMoveStart(55555)
                    1 -> ptzMoveStart(44444)
                    2 -> ptzMoveStart(66666)
                    3 -> ptzMoveStart(33333)
                }
            }

            override fun onLongClickEnd(view: View?, position: Int) {
                super.onLongClickEnd(view, position)
                ptzMoveStop()
            }
        })

        // Moves the circle control to the right edge and drops the quick buttons' right alignment
        // so they fall back to the left. The left arrow reverses both and swaps which arrow is
        // visible.
        binding.circleTurnRightIv.setOnClickListener {
            binding.run {
                circleTurnLeftIv.visibility = View.VISIBLE
                circleTurnRightIv.visibility = View.INVISIBLE
                //左右变换
                var layoutParam = circleControlRl.layoutParams as RelativeLayout.LayoutParams
                layoutParam.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                layoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                circleControlRl.layoutParams = layoutParam

                layoutParam = quickRl.layoutParams as RelativeLayout.LayoutParams
                layoutParam.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                quickRl.layoutParams = layoutParam
            }

        }
        binding.circleTurnLeftIv.setOnClickListener {
            binding.run {
                circleTurnLeftIv.visibility = View.INVISIBLE
                circleTurnRightIv.visibility = View.VISIBLE
                //左右变换
                var layoutParam = circleControlRl.layoutParams as RelativeLayout.LayoutParams
                layoutParam.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                layoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                circleControlRl.layoutParams = layoutParam

                layoutParam = quickRl.layoutParams as RelativeLayout.LayoutParams
                layoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                quickRl.layoutParams = layoutParam

            }
        }

        // The scale listener pinches and pans the picture. The touch listener, needed for PTZ
        // gestures, is created only when a device id is known; otherwise getNvrType or
        // setPtzTouchCallbackCtrl create it later.
        mLandscapeTextureListener = VideoPlayLandscapeScaleListener(binding.videoPlPlayView, this, requireActivity(), mHandler, VideoPlayScaleCallback(this))
        mLandscapeTouchListener = mDeviceId?.let {
            LandscapeNewTouchListener(getActivity(), mHandler, it)
        }

        // Taps under 1000 ms apart are dropped. During playback the visible frame is captured
        // locally; live video asks the server for a snapshot.
        binding.quickTempIv.setOnClickListener {
            if (System.currentTimeMillis() - currentTimer < 1000L) return@setOnClickListener
            currentTimer = System.currentTimeMillis()
            ToastUtil.showToast(requireActivity(), getString(R.string.capture_start))
            if (!isLiving) {
                getBitMapByScreen()
            } else {
                presenter?.doSnapshotRequest(this@VideoPlayFragment, mDeviceData?.id)
            }
        }

        // Same rules as the bottom-bar snapshot button, except that it always calls quickShot and
        // never the local capture.
        binding.quickIv.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600, TAG)) {
                return@setOnClickListener
            }
            if (mVideoPlayStatus == null || mVideoPlayStatus!! != 4) {
                //  检测是否具有截图权限, 没有直接返回
                if (!LoginUtils.isPrivileges("VIDEO_SNAPSHOT")) {
                    ToastUtil.showToast(requireContext(), getString(R.string.privileges_none))
                    return@setOnClickListener
                }
                cancelHideBottom()
                if (mVideoPlayStatus == null || mVideoPlayStatus!! != 2) {
                    ToastUtil.showToast(requireActivity(), getString(R.string.message_quick_fail_message))
                } else {
                    quickShot(0)
                }
            } else {
                ToastUtil.showToast(requireContext(), getString(R.string.device_offline))
            }

        }

        // Forwards the chosen snapshot path and share target to the host; blank paths are ignored.
        binding.screenQuickView.setClickListener(object : ScreenShotQuickView.OnClickListener {
            override fun onClick(path: String?, sharePlace: Int, snapShotTime: Long?) {
                if (!StringUtils.isBlank(path)) {
                    mCallback?.onQuickShot(path, sharePlace, snapShotTime)
                }
            }
        })

        switchDigital(true)


    }



    /**
     * 录像
     */
    private fun startRecord() {
        KLog.i(TAG, "startRecord()~")
        if (!isRecording && !isSavingRecording) {
            val file = File(Constants.Path.SD_RECORD_PATH)
            if (!file.exists()) {
                file.mkdirs()
            }
            mRecordPath = File(file, "record_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) + ".mp4").absolutePath
            KLog.i(TAG, "startRecord()~ mRecordPath:$mRecordPath ")
            if (0 == binding.videoPlPlayView.startRecord(mRecordPath)) {
                isRecording = true
                startRecordingTimeCounter()
            } else {
                ToastUtil.showToast(mActivity, getString(R.string.recoding_failed))
            }
        } else {
            ToastUtil.showToast(mActivity, if (isRecording) "已经在录制中" else getString(R.string.doing))
        }
    }

    /**
     * IJK recordings are finalized asynchronously, so the path and the HEVC normalization flag are
     * parked before calling stopRecord; onStopRecordFinished(result) saves them later. Other
     * recorders are saved right after a 0 result. A non-zero result clears the parked state and
     * shows the code.
     */
    private fun stopRecord() {
        KLog.i(TAG, "stopRecord()~")
        if (isRecording) {
            KLog.i(TAG, "stopRecord:" + mRecordPath + " ~")
            val recordPath = mRecordPath
            // IJK 录制的文件在录制结束回调后再保存
            val isIjkRecording =
                binding.videoPlPlayView.isIjkRecorder() &&
                    !recordPath.isNullOrBlank()
            if (isIjkRecording) {
                pendingRecordPath = recordPath
                pendingRecordNeedsNormalization = binding.videoPlPlayView.shouldNormalizeIjkHevcRecording()
                isSavingRecording = true
            }
            val result = binding.videoPlPlayView.stopRecord()
            KLog.i(TAG, "stopRecord result:$result")
            if (result == 0) {
                isRecording = false
                stopRecordingTimeCounter()
                stopRecordAnimation()
                if (!isIjkRecording) {
                    saveRecording(recordPath, false)
                }
            } else {
                pendingRecordPath = null
                pendingRecordNeedsNormalization = false
                isSavingRecording = false
                ToastUtil.showToast(
                    mActivity,
                    String.format(getString(R.string.recoding_stop_failed_reason), result.toString())
                )
            }
        }
    }

    /**
     * Hands the file to RecordingPostProcessor with the application context. The completion clears
     * isSavingRecording and shows a toast only while the fragment is attached. A blank path or
     * missing context counts as a failure.
     */
    private fun saveRecording(recordPath: String?, normalizeHevc: Boolean) {
        val appContext = context?.applicationContext
        if (recordPath.isNullOrBlank() || appContext == null) {
            isSavingRecording = false
            if (isAdded) {
                ToastUtil.showToast(mActivity, getString(R.string.save_fail))
            }
            return
        }
        isSavingRecording = true
        RecordingPostProcessor.process(
            appContext,
            recordPath,
            normalizeHevc,
        ) { success ->
            isSavingRecording = false
            if (isAdded) {
                ToastUtil.showToast(
                    mActivity,
                    getString(if (success) R.string.saved_to_photo else R.string.save_fail)
                )
            }
        }
    }

    /**
     * 开始录制动画
     */
    private fun startRecordAnimation() {
        try {
            if (recordAnimationHandler == null) {
                recordAnimationHandler = Handler(Looper.getMainLooper())
            }
            
            stopRecordAnimation()
            
            recordAnimationTimer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        recordAnimationHandler?.post {
                            try {
                                val recordTimeIv = binding.root.findViewById<View>(R.id.tag_record_time_iv)
                                recordTimeIv?.let { iv ->
                                    iv.visibility = View.INVISIBLE
                                    recordAnimationHandler?.postDelayed({
                                        try {
                                            iv.visibility = View.VISIBLE
                                        } catch (e: Exception) {
                                            KLog.e(TAG, "Record animation show error: ${e.message}")
                                        }
                                    }, 1000)
                                }
                            } catch (e: Exception) {
                                KLog.e(TAG, "Record animation error: ${e.message}")
                            }
                        }
                    }
                }, 0, 2000)
            }
            
            KLog.i(TAG, "Record animation started")
        } catch (e: Exception) {
            KLog.e(TAG, "Start record animation error: ${e.message}")
        }
    }

    /**
     * Cancels the timer and pending reappearances, then posts one show so the icon ends visible
     * even if the last tick had hidden it.
     */
    private fun stopRecordAnimation() {
        try {
            recordAnimationTimer?.cancel()
            recordAnimationTimer = null
            recordAnimationHandler?.removeCallbacksAndMessages(null)
            
            recordAnimationHandler?.post {
                try {
                    val recordTimeIv = binding.root.findViewById<View>(R.id.tag_record_time_iv)
                    recordTimeIv?.visibility = View.VISIBLE
                } catch (e: Exception) {
                    KLog.e(TAG, "Record animation cleanup error: ${e.message}")
                }
            }
            
            KLog.i(TAG, "Record animation stopped")
        } catch (e: Exception) {
            KLog.e(TAG, "Stop record animation error: ${e.message}")
        }
    }

    /**
     * Ticks once a second from the recorded start. The stop call clears any earlier timer, and its
     * posted reset to 00:00:00 matches the immediate display of 0. Elapsed seconds come from the
     * wall-clock difference, so a late tick does not drift the shown time.
     */
    private fun startRecordingTimeCounter() {
        try {
            recordingStartTime = System.currentTimeMillis()
            recordingDuration = 0L
            
            if (recordingTimeHandler == null) {
                recordingTimeHandler = Handler(Looper.getMainLooper())
            }
            
            stopRecordingTimeCounter()
            
            updateRecordingTimeDisplay(0L)
            
            recordingTimeTimer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        recordingTimeHandler?.post {
                            try {
                                val currentTime = System.currentTimeMillis()
                                recordingDuration = (currentTime - recordingStartTime) / 1000
                                updateRecordingTimeDisplay(recordingDuration)
                            } catch (e: Exception) {
                                KLog.e(TAG, "Recording time update error: ${e.message}")
                            }
                        }
                    }
                }, 1000, 1000)
            }
            
            KLog.i(TAG, "Recording time counter started")
        } catch (e: Exception) {
            KLog.e(TAG, "Start recording time counter error: ${e.message}")
        }
    }

    /**
     * Cancels the tick timer and its queued posts, then resets the label on the main thread.
     */
    private fun stopRecordingTimeCounter() {
        try {
            recordingTimeTimer?.cancel()
            recordingTimeTimer = null
            recordingTimeHandler?.removeCallbacksAndMessages(null)
            
            recordingTimeHandler?.post {
                try {
                    binding.videoRecordTimeTv.text = "00:00:00"
                } catch (e: Exception) {
                    KLog.e(TAG, "Recording time reset error: ${e.message}")
                }
            }
            
            KLog.i(TAG, "Recording time counter stopped")
        } catch (e: Exception) {
            KLog.e(TAG, "Stop recording time counter error: ${e.message}")
        }
    }

    /**
     * 以 时:分:秒 格式显示录制时长
     */
    private fun updateRecordingTimeDisplay(durationInSeconds: Long) {
        // 3725 seconds gives 1 hour, 2 minutes, 5 seconds and shows as 01:02:05; hours above 99
        // widen the field.
        try {
            val hours = durationInSeconds / 3600
            val minutes = (durationInSeconds % 3600) / 60
            val seconds = durationInSeconds % 60
            val timeText = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            binding.videoRecordTimeTv.text = timeText
        } catch (e: Exception) {
            KLog.e(TAG, "Update recording time display error: ${e.message}")
        }
    }

    /**
     * 关闭音频
     */
    private fun closeAudioCall() {
        if (binding.waveRl.visibility == View.VISIBLE) {
            audioEnableByUser = false
            binding.audioIv.isPressed = false
            if (mHandler.hasMessages(4104)) {
                mHandler.removeMessages(4104)
            }
            voiceIntercomManager?.stop()
            stopMinisoAudio()
            hideAudioLayout()
        }
    }

    /**
     * 显示录音布局
     */
    private fun showAudioLayout() {
        binding.waveRl.visibility = View.VISIBLE
        try {
            timeSub?.dispose()
            timeSub = Flowable.interval(1, TimeUnit.SECONDS).onBackpressureDrop().subscribeOn(Schedulers.computation()).observeOn(
                AndroidSchedulers.mainThread()).subscribe {
                // 加一个防空保护，防止在页面销毁时异步回调抛出 NPE
                timeCount++
                binding?.waveSecondTv?.text =
                    String.format(getString(R.string.audio_second), "${if (timeCount > 9) "" else "0"}$timeCount")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 隐藏录音布局
     */
    private fun hideAudioLayout() {
        binding.waveRl.visibility = View.GONE
        timeSub?.dispose()
        timeCount = 0
        binding.waveSecondTv?.text = String.format(getString(R.string.audio_second), "00")
    }

    /**
     * 设置对讲接口错误的UI显示
     */
    fun setWaveAudioError() {
        binding.waveSecondTv?.setText(R.string.audio_play_failed)
        timeSub?.dispose()
    }

    /**
     * 初始化 Socket连接对象
     */
    private fun initSocket() {
        KLog.w(TAG, "initSocket()~")
        
        voiceIntercomManager = VoiceIntercomManager.Builder()
            .setCallback(object : VoiceIntercomCallback {
                override fun onConnected() {
                    KLog.d(TAG, "Voice intercom connected")
                    if (audioEnableByUser) {
                        showAudioLayout()
                    }
                }
                
                override fun onDisconnected() {
                    KLog.d(TAG, "Voice intercom disconnected")
                    if (audioEnableByUser) {
                        setWaveAudioError()
                    }
                }
                
                override fun onError(error: Exception) {
                    KLog.e(TAG, "Voice intercom error: ${error.message}")
                    if (audioEnableByUser) {
                        setWaveAudioError()
                    }
                }
                
                override fun onResponse(message: String) {
                    try {
                        val obj = org.json.JSONObject(message)
                        val session = obj.optString("session")
                        if (!TextUtils.isEmpty(session)) {
                            val params = OkHttpRequestParams()
                            val requestJson = JSONObject()
                            requestJson["devicesId"] = mDeviceData?.id
                            requestJson["sessionId"] = session
                            params.applicationJson(requestJson)
                            OkHttpRequest.post(
                                "teldatro-device/audio/startOnvifAudioCall",
                                params,
                                object : BaseHttpRequestCallback<String>() {}
                            )
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                
                override fun onAudioVolume(volume: Int) {
                }
            })
            .build()
    }

    /**
     * 对设备放大操作
     */
    fun ptzZoomIn() {
        // Sends zoom command 8 with step 5 through PlayManager; the caller is responsible for the
        // stop.
        KLog.i(TAG, "ptzZoomIn()~")
        PlayManager.getInstance().ptzCtrl(5, 8, mDeviceId)
    }

    /**
     * 对设备缩小操作
     */
    fun ptzZoomOut() {
        // Sends zoom command 7 with step 5; stopped the same way as ptzZoomIn.
        KLog.i(TAG, "ptzZoomOut()~")
        PlayManager.getInstance().ptzCtrl(5, 7, mDeviceId)
    }

    /**
     * 设置比例尺文字
     */
    @SuppressLint("SetTextI18n")
    internal fun setScaleText(scaleFactor: Float) {
        val df = DecimalFormat("0.0")
        binding.scaleTv.text = "${df.format(scaleFactor)}X"
        if (scaleFactor > 1) {
            binding.scaleTv.visibility = View.VISIBLE
        } else {
            binding.scaleTv.visibility = View.GONE
        }
    }

    /**
     * 切换数字模式
     */
    private fun switchDigital(isOpen: Boolean) {
        KLog.i(TAG, "switchDigital(isOpen: $isOpen)~")
        try {
            // PTZ显示控制
            val showPtz = mVideoFlag == 2 && mDeviceData?.ptzEnable == 1 && LoginUtils.isPrivileges(
                "PTZ_CONTROL"
            )
            binding.videoContainerPtz.visibility = if (showPtz) View.VISIBLE else View.GONE
            // 横屏缩放/焦点归零
            mLandscapeTextureListener?.resetFocus()
            mLandscapeTextureListener?.resetTextureView()
            // 刷新控制按钮和横屏手势
            showControlButtons()
            updateLandscapeGesture()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * PTZ方向键长按
     */
    fun ptzMoveStart(command: Int) {
        KLog.i(TAG, "ptzMoveStart(command: $command)~")
        isPTZLongPressed = true
        mHandler.sendEmptyMessage(command)
    }

    /**
     * PTZ方向键抬起
     */
    fun ptzMoveStop() {
        KLog.i(TAG, "ptzMoveStop()~")
        isPTZLongPressed = false
        if (xStepFlag == 0) {
            xStepSize = 2
            yStepSize = 2
        }
        mDeviceId?.let {
            PlayManager.getInstance().ptzCtrlStop(it)
        }
    }

    /**
     * Order matters. The FLV push window is derived before initFlvVideoView and addEvents, and
     * onDeviceChanged, which queues playback, runs only after the player callbacks and listeners
     * exist. The push end time is end of day for normal entry but the device's playEndTime when
     * entered from the abnormal list.
     */
    fun initViews() {
        KLog.i(TAG, "initViews()~isFirst：$isFirst")
        mSkipeSeconds = CompanyConfigUtils.getVideoFastForwardTime(requireActivity())
        KLog.i(TAG, "config skipe seconds is :$mSkipeSeconds ~")
        if (abnormalEnterLocal && mCallback == null) {
            binding.videoContainerBottom.visibility = View.GONE
        } else {
            binding.videoContainerBottom.visibility = View.VISIBLE
        }
        // The picture-recognition button appears only for group id 1700 with isNeedPicRec set.
        if ("1700" == LoginUtils.getCachedUser()?.groupId && isNeedPicRec) {
            binding.videoContainerBottomPicrec.visibility = View.VISIBLE
            binding.videoContainerBottomPicrec.setOnClickListener {
                presenter?.doImageRec(
                    requireActivity(),
                    this@VideoPlayFragment,
                    mDeviceData?.id
                )
            }
        } else {
            binding.videoContainerBottomPicrec.visibility = View.GONE
        }
        quickSnapBtnRefresh()
        binding.drawableLayout.setScrimColor(Color.TRANSPARENT)
        // Opening the preset drawer hides the landscape title and unlocks the drawer so it can be
        // swiped closed; portrait locks it closed again.
        binding.drawableLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerOpened(drawerView: View) {
                binding.videoContainerTitle.visibility = View.GONE
                binding.drawableLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }

            override fun onDrawerClosed(drawerView: View) {}
            override fun onDrawerStateChanged(newState: Int) {}
        })

        if (videoType == "VIDEO_FLV") {
            try {
                if (!StringUtils.isBlank(pushStartTime)) {
                    pushStartTime?.let {
                        val times = it
                            .split(" ".toRegex()).toTypedArray()
                        mSelectDate = times[0]
                        pushEndTime = if (!abnormalEnterLocal) {
                            "$mSelectDate 23:59:59"
                        } else {
                            mDeviceData?.playEndTime
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        initFlvVideoView()
        addEvents()
        initPresetGrid()
        changePresetPtz(mPresetNo)
        portrait()
        onDeviceChanged()
        initSocket()
        setXStepTv()
        if (!TextUtils.isEmpty(mIntentFrom) && mIntentFrom.equals(
                "VIDEO_ACTIVITY",
                ignoreCase = true
            )
        ) {
            if (VersionUtil.getInstance(requireContext())?.isTeldaTro == true) {
                binding.videoHistoryBtn.visibility = View.VISIBLE
                binding.videoTempPhoto.visibility = View.VISIBLE
                getTimeNvrTimezone()
            } else if (VersionUtil.getInstance(requireContext())?.isHeji == true) {
                binding.videoHistoryBtn.visibility = View.VISIBLE
                binding.videoTempPhoto.visibility = View.VISIBLE
                getTimeNvrTimezone()
            } else if (VersionUtil.getInstance(requireContext())?.isTaiJi == true) {
                binding.videoHistoryBtn.visibility = View.VISIBLE
                binding.videoTempPhoto.visibility = View.VISIBLE
                getTimeNvrTimezone()
            } else if (VersionUtil.getInstance(requireContext())?.isMiniSo == true) {
                binding.videoHistoryBtn.visibility = View.VISIBLE
                binding.videoTempPhoto.visibility = View.VISIBLE
                getTimeNvrTimezone()
            }
        }
        // Draws the page watermark on the overlay text view, with 28 passed to WaterConfigUtils.
        WaterConfigUtils.addPageWaterMark(
            mActivity as Context,
            28,
            binding.tvWaterMark
        )
    }

    /**
     * Maps the PTZ speed mode to label and steps: 0 auto and 3 low use 2, 2 middle uses 6, 1 high
     * uses 14. Other values leave label and steps unchanged.
     */
    private fun setXStepTv() {
        when (xStepFlag) {
            0 -> {
                binding.ptzFlexibilityTv.text = getString(R.string.ptz_speed_auto)
                xStepSize = 2
                yStepSize = 2
            }
            3 -> {
                binding.ptzFlexibilityTv.text = getString(R.string.ptz_speed_low)
                xStepSize = 2
                yStepSize = 2
            }
            2 -> {
                binding.ptzFlexibilityTv.text = getString(R.string.ptz_speed_middle)
                xStepSize = 6
                yStepSize = 6
            }
            1 -> {
                binding.ptzFlexibilityTv.text = getString(R.string.ptz_speed_high)
                xStepSize = 14
                yStepSize = 14
            }
        }
    }

    /**
     * 抓拍、语音按钮显示 进入判断说明
     */
    private fun quickSnapBtnRefresh() {
        KLog.i(TAG, "quickSnapBtnRefresh()~")
        var showCollect = false
        var showQuickTemp = true
        var showAudio = false
        if (TextUtils.isEmpty(mIntentFrom) || !mIntentFrom.equals(
                "VIDEO_ACTIVITY",
                ignoreCase = true
            )
        ) {
            if (!isPortrait) {
                showQuickTemp = showOrHideSnapBtn
                showCollect = true
                if (isLiving) {
                    if (isAudioEnable) {
                        if (LoginUtils.isPrivileges("VOICE_INTERCOM")) {
                            showAudio = true
                        }
                    }
                }
            } else {
                showQuickTemp = if (isLiving) {
                    showOrHideSnapBtn
                } else {
                    showOrHideSnapBtn
                }
            }
        } else if (isPortrait) {
            showQuickTemp = showOrHideSnapBtn
        } else if (isLiving) {
            if (isAudioEnable) {
                if (LoginUtils.isPrivileges("VOICE_INTERCOM")) {
                    showAudio = true
                }
            }
        }
        binding.quickTempIv.visibility = if (showQuickTemp) View.VISIBLE else View.GONE
        binding.audioIv.visibility = if (showAudio) View.VISIBLE else View.GONE
        binding.quickIv.visibility = if (showCollect) View.VISIBLE else View.GONE
    }

    /**
     * 打开/关闭 预置点列表
     */
    private fun trigPresetList() {
        if (binding?.drawableLayout == null) {
            return
        }

        if (binding.drawableLayout.isDrawerOpen(Gravity.RIGHT)) {
            binding.drawableLayout.closeDrawers()
        } else {
            binding.drawableLayout.openDrawer(Gravity.RIGHT)
        }
    }

    /**
     * 初始化预置点列表及其点击、长按事件
     */
    private fun initPresetGrid() {
        mPresettingViewAdapter = ListViewDataAdapter(
            { PresetGridViewHolder(this@VideoPlayFragment) },
            activity
        ) as ListViewDataAdapter<PresettingInfo>?
        binding.textturePresetGrid.adapter = mPresettingViewAdapter
        binding.textturePresetGrid.setOnItemClickListener { parent, view, position, id ->
            mCurrentPresetPos = position
            mPresettingViewAdapter?.notifyDataSetChanged()
            if (mCallback == null) return@setOnItemClickListener //只有mCallback存在时处理
            if (mPresettingListData == null || mPresettingListData!!.size <= position) return@setOnItemClickListener
            val presettingInfo = mPresettingListData?.get(position)
            var presetNo: Int? = null
            if (presettingInfo != null) {
                presetNo = presettingInfo.presetNo
            }
            KLog.i(TAG, "change preset id: $presetNo")
            changePresetPtz(presetNo)
            //--------需要额外的再告诉外层一点-----
            if (presettingInfo != null) {
                EventBus.getDefault().post(PresetSelectionEvent(presettingInfo.id, presetNo!!))
            }
        }
        binding?.textturePresetGrid?.setOnItemLongClickListener { parent, view, position, id ->
            if (!LoginUtils.isPrivileges("WATCH_POSITION_CONFIGURATION")) {
                return@setOnItemLongClickListener true
            }
            mPresettingViewAdapter?.notifyDataSetChanged()
            val helper = WatchActionHelper(mActivity)
            helper.show(
                WatchActionHelper.Params(
                    view,
                    shopId,
                    mPresettingViewAdapter?.getItem(position)?.id ?: 0,
                    position,
                    mPresettingViewAdapter?.getItem(position)?.isWatching ?: 0,
                    true
                ),
                WatchStateCallback(this@VideoPlayFragment, helper)
            ) { mPresettingViewAdapter?.notifyDataSetChanged() }
            true
        }
    }

    /**
     * 加载设备预置点位置
     */
    fun loadPresetPosition() {
        if (mDeviceData != null) {
            var clear = true
            if (mPresettingListData != null && mPresettingListData!!.size > 0) {
                clear = false
            }
            if (clear) {
                mCurrentPresetPos = -1
                mPresettingViewAdapter?.dataList?.clear()
                mPresettingViewAdapter?.notifyDataSetChanged()
                presenter?.getDevicePreset(
                    context?.applicationContext,
                    mDeviceData?.id
                )
            }
        }
    }

    private val KEY_ORIENTATION = "orientation"

    private val KEY_ISPTZ = "KEY_ISPTZ"

    /**
     * Installs the player callbacks that feed results back into this class: play success and
     * failure, player events mapped to handler messages, SDK initialisation requests, the
     * offline-verification result and IJK record completion. Retry from the loading view resets
     * speed to 1x and rebinds the device.
     */
    private fun initFlvVideoView() {
        KLog.i(TAG, "initFlvVideoView()~")
        binding.videoLoading.setClickListener(object : VideoLoadingView.IVideoClickListener {
            override fun onRetry(v: View?) {
                currentSpeed= DEFAULT_XSETP_INDEX
                bind2Play()
            }
        })
        KLog.d(TAG, "videoPlPlayView " + binding + "?.videoPlPlayView")
        binding.videoPlPlayView.setVideoViewCallback(object : OnVideoViewPlayCallback {
            override fun onStopRecordFinished() {
                super.onStopRecordFinished()
            }

            // Consumes the parked IJK recording. With none pending the callback is ignored. Result
            // 0 saves the file with the parked normalization flag; any other value ends the saving
            // state with a failure toast.
            override fun onStopRecordFinished(result: Int) {
                val recordPath = pendingRecordPath ?: run {
                    KLog.e(TAG, "Ignoring IJK recording completion without a pending file")
                    return
                }
                val needsNormalization = pendingRecordNeedsNormalization
                pendingRecordPath = null
                pendingRecordNeedsNormalization = false
                if (result == 0) {
                    saveRecording(recordPath, needsNormalization)
                } else {
                    isSavingRecording = false
                    KLog.e(TAG, "IJK recording finalization failed: $result")
                    if (isAdded) {
                        ToastUtil.showToast(mActivity, getString(R.string.save_fail))
                    }
                }
            }

            // 33333 and 44444 are forwarded as move messages, 9876651 dismisses the loading
            // dialog, and 9876653 becomes the single-tap toggle 88888.
            override fun onEvent(code: Int) {
                super.onEvent(code)
                when (code) {
                    33333 -> {
                        if (mHandler != null) {
                            mHandler!!.sendEmptyMessage(33333)
                        }
                    }
                    44444 -> {
                        if (mHandler != null) {
                            mHandler!!.sendEmptyMessage(44444)
                        }
                    }
                    9876651 -> {
                        mMaterialDialog?.dismiss()
                    }
                    9876653 -> {
                        if (mHandler != null) {
                            mHandler!!.sendEmptyMessage(88888)
                        }
                    }
                    else -> {}
                }
            }

            override fun OnInitEzOpenSDK(ysAppKey: String?, token: String?) {
                this@VideoPlayFragment.initYSOpenSDK(ysAppKey, token)
            }

            override fun OnInitLcOpenSDK(token: String?) {
                this@VideoPlayFragment.initLCOpenSdk(token)
            }

            // Completes the offline check begun by bind2Play, and only when the pending id matches
            // the current device. Success marks the device online and returns false so play
            // continues; an error shows the offline view and returns true. With no pending check
            // it returns false.
            override fun onLiveMediaResult(isError: Boolean): Boolean {
                if (offlineVerifyDeviceId != null && offlineVerifyDeviceId == mDeviceId) {
                    offlineVerifyDeviceId = null
                    if (!isError) {
                        mDeviceData?.status = 1
                        KLog.i(TAG, "live media acquired, correct fake offline device status to online")
                        return false
                    }
                    showOffline()
                    CommonUtils.showToast(requireActivity(), getString(R.string.device_offline))
                    return true
                }
                return false
            }

            // EZ players get their zoom rectangle 100 ms later, once the video size is known. The
            // status becomes playing, and the thumbnail and cover are saved 200 ms later. For EZ
            // playback the speed index is applied as 2^index, so index 2 sets 4. The watermark is
            // generated on the IO dispatcher.
            override fun onPlaySuccess() {
                KLog.i(TAG, "onPlaySuccess()~ hide progress view!")
                if (VideoViewUtils.isEZUIPlayerPart(mDeviceData?.thirdpartType.toString())) {
                    mHandler.postDelayed({
                        if (mLandscapeTextureListener != null) {
                            mLandscapeTextureListener!!.setSacaleRect(4.0f, 0,
                                    0,
                                    binding.videoPlPlayView.getEzVideoWidth(),
                                    binding.videoPlPlayView.getEzVideoHeight())
                        }
                    }, 100)
                }

                changePlayStatus(true)
                mHandler.postDelayed({ this@VideoPlayFragment.saveThumb() }, 200)
                if (abnormalEnterLocal) {
                    abnormalPlaying = true
                }
                if (mVideoFlag == 1) {
                    if (VideoViewUtils.isEZUIPlayerPart(mDeviceData?.thirdpartType.toString())) {
                        val speedValue = Math.pow(2.0, currentSpeed.toDouble()).toInt()
                        KLog.i(TAG, "EZ 萤石倍速设置：$speedValue 倍速")
                        binding.videoPlPlayView.setPlaySpeed(speedValue)
                    }
                }
                lifecycleScope.launch(Dispatchers.IO) {
                    this@VideoPlayFragment.generateWatermark()
                }
            }

            override fun onPlayFail(errorCode: Int, errorMsg: String?) {
                KLog.e(TAG, "onPlayFaile(errorCode:$errorCode,errorMsg:$errorMsg)")
                // In abnormal mode, error -10000 after a successful start is treated as a finish;
                // every other failure marks the status failed and shows the failure view.
                if (abnormalEnterLocal && abnormalPlaying && -10000 == errorCode) {
                    onPlayFinish()
                    return
                }
                if (abnormalEnterLocal) {
                    abnormalPlaying = false
                }
                mVideoPlayStatus = 6
                playVideoFailure()
            }

            override fun onPlayCost(isShow: Boolean) {
                if (isShow) {
                    (activity as? VideoActivity)?.onVideoPlayCost()
                }
            }

            // Shows the play button again and hides landscape PTZ controls.
            override fun onPlayFinish() {
                binding.videoMbPlay.visibility = View.VISIBLE
                //视频播放完成，隐藏云台方向控制按键
                KLog.i(TAG, "onPlayFinish()~hideOrShowPTZLandscape(false)")
                hideOrShowPTZLandscape(false)
            }

            // Copies the player's own state into mVideoPlayStatus; 1 or 2 run the playing path
            // again, which also re-applies the saved sound setting.
            override fun onInfo(what: Int, extra: Int) {
                KLog.i(TAG, "onInfo($what,$extra)~mVideoPlayStatus:" + mVideoPlayStatus.toString())
                if (null != binding.videoPlPlayView) {
                    mVideoPlayStatus = binding.videoPlPlayView.getPlayerState()
                    if (mVideoPlayStatus != null
                            && (mVideoPlayStatus == 2 || mVideoPlayStatus == 1)
                    ) {
                        changePlayStatus(true)
                    }
                }
            }
        })
    }

    fun isPlayFailure(): Boolean {
        return mVideoPlayStatus != null && mVideoPlayStatus == 6
    }

    fun getPlayStatus(): Int? {
        return mVideoPlayStatus
    }

    /**
     * 按切换方向循环取相邻通道的设备，并查询其访问信息
     */
    private fun tryLoadMoreChannel() {
        KLog.i(TAG, "tryLoadMoreChannel()~isSwitchASC：$isSwitchASC")
        val size = mDeviceList.size
        var pos = mRealPosition + 1
        if (!isSwitchASC) {
            pos = mRealPosition - 1
        }
        if (pos >= size) {
            pos = 0
        }
        if (pos < 0) {
            pos = size - 1
        }
        KLog.i(TAG, "emiit video  channel pos:$pos ===deviceID:" + mDeviceList[pos].id)
        VideoApi.getInstance()
            .queryKeyAccessShit(mDeviceList[pos].isSlave.toString(), mDeviceList[pos].id)
    }

    /**
     * 获取下一个频道的位置
     */
    private fun getNextVideo(isLeft: Boolean = false): Int {
        KLog.i(TAG, "getNextVideo()~isSwitchASC：$isSwitchASC")
        val size = mDeviceList.size
        var pos = mRealPosition + 1
        if (isLeft) {
            pos = mRealPosition - 1
        }
        if (pos >= size) {
            pos = 0
        }
        if (pos < 0) {
            pos = size - 1
        }
        return pos
    }

    /**
     * Resets zoom, then picks the touch handler. With PTZ shown it uses the device-control
     * listener, with PTZ gestures on for live and off for playback. Otherwise it uses the
     * pinch-zoom listener and shows the current zoom label.
     */
    private fun setVideoViewTouchListener() {
        KLog.i(TAG, "setVideoViewTouchListener() mVideoFlag:（FLV =1) ===>$mVideoFlag,isPTZShow:$isPTZShow")
        try {
            mLandscapeTextureListener?.resetFocus()
            mLandscapeTextureListener?.resetTextureView()
            // 回放无论如何都切换成手势操作
            if (mVideoFlag == 1) {
                if (isPTZShow) {
                    /**
                     * 录播不需要ptz手势控制
                     */
                    binding.scaleTv.visibility = View.GONE
                    KLog.i(TAG, "录播不需要ptz手势控制.setPtzTouchCtrl(false);")
                    binding.videoPlPlayView.setOnTouchListener(this.mLandscapeTouchListener)
                    setPtzTouchCtrl(false)
                } else {
                    KLog.i(TAG,"set mLandscapeTextureListener~")
                    binding.videoPlPlayView.setOnTouchListener(mLandscapeTextureListener)
                    setScaleText(mLandscapeTextureListener?.mScaleFactor ?: 1.0f)
                }
            } else {
                if (isPTZShow) {
                    KLog.i(TAG, "直播ptz手势控制.setPtzTouchCtrl(isPTZShow);$isPTZShow")
                    binding.scaleTv.visibility = View.GONE
                    binding.videoPlPlayView.setOnTouchListener(this.mLandscapeTouchListener)
                    setPtzTouchCtrl(isPTZShow)
                } else {
                    KLog.i(TAG,"set mLandscapeTextureListener~")
                    binding.videoPlPlayView.setOnTouchListener(mLandscapeTextureListener)
                    setScaleText(mLandscapeTextureListener?.mScaleFactor ?: 1.0f)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The popup is created once, and tapping the button while it shows closes it. Each option
     * returns early when already selected; otherwise it sets resolution_flag, relabels and
     * restarts live play. Smooth and auto also tell the host: smooth reports 1, and auto reports 1
     * when coming from smooth, else 0.
     */
    private fun showResolutionPopup(v: View?) {
        if (mResolutionPop == null) {
            mResolutionPop = ResolutionPopWindow(requireActivity())
            mResolutionPop!!.setCallback(object : ResolutionPopWindow.IResolutionCallback {
                override fun onSmooth() {
                    mResolutionPop?.dismiss()
                    if (resolution_flag == 0) {
                        return
                    }
                    resolution_flag = 0
                    val resolutionValue = if (resolution_flag == 0) 1 else 0
                    mCallback?.onResolutionChange(resolutionValue)
                    binding.videoContainerBottomResolution.setText(R.string.device_setting_smooth)
                    startPlay(2,null)
                }

                override fun onAuto() {
                    mResolutionPop?.dismiss()
                    if (resolution_flag == 2) {
                        return
                    }
                    val res = if (resolution_flag == 0) 1 else 0
                    mCallback?.onResolutionChange(res)
                    binding.videoContainerBottomResolution.setText(R.string.device_setting_auto)
                    resolution_flag = 2
                    startPlay(2,null)
                }

                override fun onHigh() {
                    mResolutionPop?.dismiss()
                    if (resolution_flag == 1) {
                        return
                    }
                    resolution_flag = 1
                    binding.videoContainerBottomResolution.setText(R.string.device_setting_highdefinition)
                    startPlay(2,null)
                }
            })
        }
        if (mResolutionPop != null && mResolutionPop!!.isShowing) {
            mResolutionPop?.dismiss()
            return
        }
        if (v != null) {
            mResolutionPop?.show(v)
        }
    }

    /**
     * Also sets the circle control: auto lets speed follow the drag starting at 2, while high,
     * middle and low fix 14, 6 and 2, the same values setXStepTv uses.
     */
    fun syncXStepLevel(selectPos: Int) {
        xStepFlag = selectPos
        setXStepTv()
        when (selectPos) {
            0 -> {
                binding?.circleControlView?.setFixSpeedLevelChange(true, 2)
            }
            1 -> {
                binding?.circleControlView?.setFixSpeedLevelChange(false, 14)
            }
            2 -> {
                binding?.circleControlView?.setFixSpeedLevelChange(false, 6)
            }
            3 -> {
                binding?.circleControlView?.setFixSpeedLevelChange(false, 2)
            }
        }
    }

    // ptz速度选择弹窗，显示或关闭时切换箭头图标
    private fun showPtzPopUp(v: View?) {
        if (mPtzPopup == null) {
            val popup = PtzSpeedPopWindow(requireActivity(), false)
            mPtzPopup = popup
            popup.setCallback(object : PtzSpeedPopWindow.ICallback {
                override fun onAuto(selectPos: Int) {
                    mPtzPopup?.dismiss()
                    syncXStepLevel(selectPos)
                }

                override fun onHigh(selectPos: Int) {
                    mPtzPopup?.dismiss()
                    syncXStepLevel(selectPos)
                }

                override fun onMiddle(selectPos: Int) {
                    mPtzPopup?.dismiss()
                    syncXStepLevel(selectPos)
                    binding?.circleControlView?.setFixSpeedLevelChange(false, 6)
                }

                override fun onSmooth(selectPos: Int) {
                    mPtzPopup?.dismiss()
                    syncXStepLevel(selectPos)
                    binding?.circleControlView?.setFixSpeedLevelChange(false, 2)
                }

                override fun onDismiss() {
                    val stepDrawable = binding?.root?.resources?.getDrawable(R.drawable.ico_camera_step_light)
                    stepDrawable?.setBounds(0, 0, stepDrawable.minimumWidth, stepDrawable.minimumHeight)
                    val arrowDrawable = binding?.root?.resources?.getDrawable(R.drawable.ico_downarrow_grey)
                    arrowDrawable?.setBounds(0, 0, arrowDrawable.minimumWidth, arrowDrawable.minimumHeight)
                    binding?.ptzFlexibilityTv?.setCompoundDrawables(stepDrawable, null, arrowDrawable, null)
                }
            })
        }
        if (mPtzPopup?.isShowing() == true) {
            mPtzPopup?.dismiss()
        } else if (v != null) {
            mPtzPopup?.setChoosePos(xStepFlag)
            mPtzPopup?.show(v)
            val arrowDrawable = binding?.root?.resources?.getDrawable(R.drawable.ico_up_arrow)
            arrowDrawable?.setBounds(0, 0, arrowDrawable.minimumWidth, arrowDrawable.minimumHeight)
            val stepDrawable = binding?.root?.resources?.getDrawable(R.drawable.ico_camera_step_light)
            stepDrawable?.setBounds(0, 0, stepDrawable.minimumWidth, stepDrawable.minimumHeight)
            binding?.ptzFlexibilityTv?.setCompoundDrawables(stepDrawable, null, arrowDrawable, null)
        }
    }

    // 重新计时，5秒后隐藏底部控制条
    private fun cancelHideBottom() {
        if (mHandler.hasMessages(1792)) {
            mHandler.removeMessages(1792)
        }
        mHandler.sendEmptyMessageDelayed(1792, 5000L)
    }

    /**
     * Stops playback and covers the player with the offline overlay, showing the last frame (or
     * nothing) and the device's offline time. Zoom and PTZ are reset and hidden, and the host gets
     * both the offline and the failure callback.
     */
    private fun showOffline() {
        KLog.i(TAG, "showOffline()~")
        mVideoPlayStatus = 4
        stopPlay(false)
        if (binding.videoContainerBottom.visibility == View.VISIBLE) {
            binding.videoContainerBottom.visibility = View.GONE
            binding.videoContainerPtz.visibility = View.GONE
        }
        binding.videoLoading.stopProgress()
        val bitmap = binding.videoPlPlayView.bitmap
        val drawable = if (bitmap != null) BitmapDrawable(bitmap) else null
        binding.videoLoading.showOFFLine(drawable, mDeviceData?.offlineTimeStamp)
        binding.videoLoading.visibility = View.VISIBLE
        mLandscapeTextureListener?.resetFocus()
        mLandscapeTextureListener?.resetTextureView()
        binding.videoMbPlay.visibility = View.GONE
        binding.videoContainerPtz.visibility = View.GONE
        showControlButtons()
        mCallback?.onShowOffline(mDeviceData, mVideoConfig)
        mCallback?.onVideoFailure(mVideoFlag == 1, mRealPosition)
    }

    /**
     * Playing: status 2, loading hidden through 256 and the host notified; the sound setting
     * stored in the volume button's tag overrides the company default. Not playing: status 1, with
     * the loading overlay shown only for devices whose status is 1, and bars hidden.
     */
    private fun changePlayStatus(isPlay: Boolean) {
        KLog.d(TAG, "changePlayStatus(boolean isPlay) # $isPlay")
        try {
            if (isPlay) {
                mVideoPlayStatus = 2
                mHandler.sendEmptyMessage(256)
                binding.videoContainerBottomPause.setImageResource(R.drawable.ico_video_pause)
                mCallback?.onVideoSuccess(mVideoFlag == 1, mRealPosition)
                var mobileVideoSound = CompanyConfigUtils.getMobileVideoSound(mActivity)
                // 音量按钮上记录的开关状态优先于公司配置
                val tag = binding.videoContainerBottomVolume.tag
                if (tag != null) {
                    mobileVideoSound = tag as Boolean
                }
                KLog.e(TAG, "current voulumFlag is: $mobileVideoSound")
                openVolumeLocal(mobileVideoSound)
                return
            }
            mVideoPlayStatus = 1
            if (mDeviceData?.status == 1) {
                mHandler.sendEmptyMessage(512)
            }
            binding.videoContainerBottomPause.setImageResource(R.drawable.ico_video_play)
            binding.videoContainerBottom.visibility = View.GONE
            binding.videoContainerPtz.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops playback and shows the failure overlay over the last frame. A VIDEO_ACTIVITY entry
     * also ends any quick replay, and the host is told.
     */
    private fun playVideoFailure() {
        KLog.e(TAG, "playVideoFailure()~")
        mVideoPlayStatus = 6
        stopPlay(false)
        val bitmap = binding.videoPlPlayView.bitmap
        val drawable = if (bitmap != null) BitmapDrawable(bitmap) else null
        binding.videoLoading.showFailureView(drawable)
        binding.videoLoading.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(mIntentFrom) && "VIDEO_ACTIVITY".equals(mIntentFrom, true)) {
            isReplaying = false
            refreshReplayButton()
        }
        mCallback?.onVideoFailure(mVideoFlag == 1, mRealPosition)
    }

    /**
     * Resets per-device UI (title, presets, PTZ off, history and ruler by privilege) and drops
     * queued bind and show messages from the previous device. Resolution follows isSlave. Type
     * "2333" plays its stored URL as playback. FLV entries with a push window may request playback
     * and still queue bind2Play; other devices queue bind2Play and load presets.
     */
    private fun onDeviceChanged() {
        KLog.i(TAG, "onDeviceChanged() ~")
        try { //  标题是设备名称
            binding.horizonTitleTv.text = mDeviceData?.name
            mPresettingListData = null
            isPTZShow = false
            KLog.i(TAG, "onDeviceChanged()~set # isPTZShow:$isPTZShow")
            binding.videoHistoryBtn.visibility = if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE
            if (!isPortrait) {
                binding.showRulerIb.visibility = if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE
                binding.recordDateTv.visibility = if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE
                binding.recordTimeFormatTv.visibility =
                    if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE
                binding.recordTimeSelectTv.visibility =
                    if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE
                binding.closeHistoryIv.visibility = if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE
                startPtzModule()
            } else {
                showControlPortrait()
                setPtzTouchCallbackCtrl()
            }
            if (mHandler.hasMessages(4113)) {
                mHandler.removeMessages(4113)
            }
            if (mHandler.hasMessages(2048)) {
                mHandler.removeMessages(2048)
            }
            if (mDeviceData?.isSlave == 0) {
                binding.videoContainerBottomResolution.setText(R.string.device_setting_auto)
                resolution_flag = 2
            } else {
                resolution_flag = 0
                binding.videoContainerBottomResolution.setText(R.string.device_setting_smooth)
            }
            if ("2333" == mDeviceData?.thirdpartType) {
                val url = mDeviceData?.url
                KLog.i(TAG, "VIDEO_THIRD_TYPE_OSS 1448# onDeviceChanged url : " + url)
                startPlay(1, url)
                return
            }
            if (videoType == "VIDEO_FLV" && mDeviceData != null
                && !StringUtils.isBlank(pushStartTime) && !StringUtils.isBlank(pushEndTime)) {
                if (startFlvRightNow) {
                    playVideoPlayback(pushStartTime, pushEndTime)
                } else {
                    if (mHandler.hasMessages(2304)) {
                        mHandler.removeMessages(2304)
                    }
                }
                mHandler.sendEmptyMessage(4113)
                return
            }
            mHandler.sendEmptyMessage(4113)
            loadPresetPosition()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the password field and keyboard, then shows loading. Online devices play live unless
     * in FLV mode, where playback is driven by playVideoPlayback. In every case with a device,
     * 2304 is re-queued so the host hears the device change once.
     */
    private fun bind2Play() {
        KLog.i(
            TAG,
            "bind2Play()~status:" + mDeviceData?.status + "~is EZ:" +
                VideoViewUtils.isEZUIPlayerPart(mDeviceData?.thirdpartType.toString())
        )
        binding.videoPasswdEdit.xEditText.setText("")
        CommonUtils.hideInputMethod(requireActivity(), binding.videoPasswdEdit.xEditText)
        if (!ListUtils.isEmpty(mDeviceList) && mDeviceData != null) {
            changePlayStatus(false)
            if (VideoViewUtils.isDeviceOnline(mDeviceData)) {
                offlineVerifyDeviceId = null
                if (isFlagFlv) {
                    KLog.i(TAG, "is flv type, do nothing~")
                } else if (isLiving) {
                    playLiveVideo()
                }
                if (mHandler.hasMessages(2304)) {
                    mHandler.removeMessages(2304)
                }
                mHandler.sendEmptyMessage(2304)
                return
            }
            if (mHandler.hasMessages(2304)) {
                mHandler.removeMessages(2304)
            }
            mHandler.sendEmptyMessage(2304)
            // A device marked offline is still tried live, with offlineVerifyDeviceId set so
            // onLiveMediaResult can confirm it or show offline. In playback mode it goes straight
            // to the offline view.
            if (isLiving) {
                offlineVerifyDeviceId = mDeviceId
                playLiveVideo()
                return
            }
            showOffline()
            CommonUtils.showToast(requireActivity(), getString(R.string.device_offline))
        }
    }

    /**
     * Uses the stored resolution and no start time.
     */
    private fun startPlay(videoflag: Int, url: String?) {
        startPlay(videoflag, url, resolution_flag, "")
    }

    private fun startPlay(videoFlag: Int, url: String?, startTime: String?) {
        startPlay(videoFlag, url, resolution_flag, startTime)
    }

    /**
     * Shows loading, passes the RVC config, and for live type "0" devices builds the URL from the
     * device and resolution; other types pass url as given. The resolution_flag parameter shadows
     * the field, so 4097 can restart at 0 without changing the stored choice. thirdpartType must
     * be non-null, since the !! throws and the catch only logs.
     */
    private fun startPlay(
        videoFlag: Int, url: String?, resolution_flag: Int,
        selectTime: String?
    ) {
        KLog.i(TAG, "startPlay()$videoFlag,$url,$resolution_flag")
        try {
            if (mCallback != null) {
                mCallback?.onVideoStart()
            }
            mVideoPlayStatus = 1
            mHandler.sendEmptyMessage(512)

            binding.videoPlPlayView.setVideoConfig(mVideoModel?.mVideoRvc?.value)
            var newUrl = url
            if (videoFlag == 2
                && "0" == mDeviceData?.thirdpartType
            ) {
                newUrl = if (mDeviceData != null) {
                    BuildUrl.bulid(mDeviceData!!, resolution_flag)
                } else url
                Log.i(TAG, "构建新的播放url:$newUrl")
            }
            binding.videoPlPlayView.startPlay(
                requireActivity(),
                videoFlag,
                newUrl,
                mDeviceData?.thirdpartType!!,
                mDeviceId,
                resolution_flag,
                isH265,
                selectTime,
                mVideoConfig
            )
            KLog.i(TAG, "set video Flag:$videoFlag")
            // The flag is stored only after the player has been started, so the player callbacks
            // above still see the old mode until this line.
            mVideoFlag = videoFlag
            if (mCallback != null) {
                mCallback?.onFlagChange(videoFlag)
            }

            if ("3" == mDeviceData?.thirdpartType) {
                binding.videoPlPlayView.setUluPlayListener(object : OnUluPlayListener {
                    override fun OnStatusMsg(status_code: Int, msg: String) {
                        KLog.d("status_code = ${status_code}msg = $msg")
                    }

                    override fun OnPlayState(
                        device_id: String,
                        channel_idx: Int,
                        rate: Int,
                        state: Int,
                        msg: String
                    ) {
                        // For type "3" devices, state 502 runs the playing path and re-applies
                        // sound; 115, 130 and 138 run the failure path on the UI thread.
                        when (state) {
                            502 -> {
                                mHandler.post {
                                    changePlayStatus(true)
                                    var isOpen = binding.videoContainerBottomVolume != null
                                            && binding.videoContainerBottomVolume.tag != null
                                            && binding.videoContainerBottomVolume.tag as Boolean
                                    if (isOpen) {
                                        KLog.i(TAG, "加载结束，set volume $isOpen")
                                        binding.videoPlPlayView.openVolumeLocal(isOpen)
                                    }
                                }
                            }
                            115, 130, 138 -> {
                                requireActivity().runOnUiThread {
                                    KLog.e(TAG, "play uluc device failed :OnPlayState callback state =$state,msg=$msg")
                                    mVideoPlayStatus = 6
                                    playVideoFailure()
                                }
                            }
                        }
                    }
                })
            }
            setVideoViewTouchListener()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取当前视频信息
     */
    val fr3Data: FR3Data?
        get() = if (binding != null && binding.videoPlPlayView != null) {
            binding.videoPlPlayView.videoData
        } else null

    /**
     * 关闭视频
     */
    fun stopPlay(isPause: Boolean) {
        KLog.i(TAG, "stopPlay(isPause:$isPause)")
        if (mDeviceData == null) {
            return
        }
        if (binding.videoPlPlayView != null) {
            binding.videoPlPlayView.stopPlay(mVideoFlag)
        }
        mVideoPlayStatus = 5
    }

    /**
     * 设置音量
     */
    private fun openVolumeLocal(isOpen: Boolean) {
        KLog.i(TAG, "openVolumeLocal( isOpen:$isOpen)")
        if (binding.videoPlPlayView != null) {
            if (VideoViewUtils.isEZUIPlayerPart(mDeviceData?.thirdpartType.toString())) {
                mHandler.postDelayed({
                    binding.videoPlPlayView.openVolumeLocal(
                        isOpen
                    )
                }, 500)
            } else {
                binding.videoPlPlayView.openVolumeLocal(isOpen)
            }
        }
        if (isOpen) {
            binding.videoContainerBottomVolume.setImageResource(R.drawable.ico_video_sound)
        } else {
            binding.videoContainerBottomVolume.setImageResource(R.drawable.ico_video_sound_mute)
        }
        binding.videoContainerBottomVolume.tag = isOpen
    }

    /**
     * 根据横竖屏展示相应的控制按钮
     */
    private fun showControlButtons() {
        KLog.i(TAG, "showControlButtons(isPTZShow:" + isPTZShow + " , isPortrait " + isPortrait)
        if (isPortrait) {
            //竖屏时，交由父容器处理PTZ布局
            showControlPortrait()
        } else {
            //横屏时，只判断是否可以展示PTZ控制按钮
            KLog.i(TAG, "videoContainerPtz visibility:" + (binding.videoContainerPtz.visibility == View.VISIBLE))
            hideOrShowPTZLandscape(binding.videoContainerPtz.visibility == View.VISIBLE && isPTZShow)
        }
    }

    /**
     * 竖屏时，通知父容器切换PTZLayout视图
     */
    private fun showControlPortrait() {
        KLog.i(TAG, "showControlPortrait()~isPTZShow:" + isPTZShow)
        if (mCallback != null) {
            mCallback!!.showPtzLayout(isPTZShow)
        }
    }

    /**
     * 显示或隐藏控制栏、标题栏及PTZ布局
     */
    private fun hideOrShowUI(isShow: Boolean) {
        KLog.i(TAG, "hideOrShowUI($isShow)")
        if (isShow) { //显示
            if (binding.videoContainerBottom.visibility == View.GONE) {
                if (!(abnormalEnterLocal && mCallback == null)) {
                    binding.videoContainerBottom.visibility = View.VISIBLE
                    YoYo.with(Techniques.SlideInUp).duration(500).playOn(binding.videoContainerBottom)
                }
                if (mVideoFlag == 2 && mDeviceData != null
                    && mDeviceData?.ptzEnable == 1 && LoginUtils.isPrivileges("PTZ_CONTROL")
                ) {
                    binding.videoContainerPtz.visibility = View.VISIBLE
                }
                if (!isPortrait) {
                    binding.videoContainerTitle.visibility = View.VISIBLE
                    YoYo.with(Techniques.SlideInDown).duration(500)
                        .playOn(binding.videoContainerTitle)
                }
            }
        } else { //隐藏
            if (binding.videoContainerBottom.visibility == View.VISIBLE) {
                if (mVideoFlag == 2 && mDeviceData != null
                    && mDeviceData?.ptzEnable == 1 && LoginUtils.isPrivileges("PTZ_CONTROL")
                ) {
                    binding.videoContainerPtz.visibility = View.VISIBLE
                }
                YoYo.with(Techniques.SlideOutDown).duration(500).playOn(binding.videoContainerBottom)
                YoYo.with(Techniques.SlideOutUp).duration(500).playOn(binding.videoContainerTitle)
                mHandler.postDelayed({
                    binding.videoContainerBottom.visibility = View.GONE
                    binding.videoContainerPtz.visibility = View.GONE
                    binding.videoContainerTitle.visibility = View.GONE
                }, 500)
                if (speedSelectPopUpWindow != null) {
                    speedSelectPopUpWindow!!.dismissWindow()
                }
            }
        }
    }

    /**
     * 横屏时处理PTZ相关布局视图展示
     */
    private fun hideOrShowPTZLandscape(isShow: Boolean) {
        KLog.i(TAG, "hideOrShowPTZLandscape(isShow: $isShow)~,isptzshow:$isPTZShow")
        if (!isShowRobotControl) {
            if (isShow) {
                if (!LoginUtils.isPrivileges("PTZ_CONTROL")) {
                    CommonUtils.showToast(
                        requireActivity(),
                        getString(R.string.privileges_none)
                    )
                    return
                }
                KLog.i(TAG, "显示ptz布局~")
                binding.circleControlRl.visibility = View.VISIBLE
                binding.circleControlView.reset()
                binding.quickRl.visibility = View.VISIBLE
                checkZoomLayout()
            } else {
                KLog.i(TAG, "隐藏ptz布局~")
                binding.circleControlRl.visibility = View.GONE
                binding.quickRl.visibility = View.GONE
            }
        }
    }

    /**
     * Skips the first resume, then resumes playback for online devices: playback mode restarts
     * through onPauseOrRestart, live through playLiveVideo.
     */
    override fun onResume() {
        super.onResume()
        KLog.i(TAG, "onResume()~isFirst:$isFirst")
        if (isFirst) { //跳过首次resume
            isFirst = false
            return
        }
        if (!ListUtils.isEmpty(mDeviceList) && mRealPosition < mDeviceList!!.size) {
            if (VideoViewUtils.isDeviceOnline(mDeviceData)) {
                if (mVideoFlag == 1) {
                    onPauseOrRestart(false)
                } else {
                    playLiveVideo()
                }
            }
        }
    }

    /**
     * Hides the bars, tells the host, stops a playing or loading stream, keeps the last frame on
     * the overlay so the picture does not go black, and stops talk-back.
     */
    override fun onPause() {
        super.onPause()
        KLog.i(TAG, "onPause()~")
        try {
            if (mHandler.hasMessages(4113)) {
                mHandler.removeMessages(4113)
            }
            if (binding.videoContainerBottom.visibility == View.VISIBLE) {
                binding.videoContainerBottom.visibility = View.GONE
                if (mDeviceData != null && mDeviceData?.ptzEnable == 1 && binding.videoContainerPtz.visibility != View.GONE) {
                    binding.videoContainerPtz.visibility = View.GONE
                }
                YoYo.with(Techniques.SlideOutDown).duration(500).playOn(binding.videoContainerBottom)
            }
            if (mCallback != null) {
                mCallback!!.onVideoPause(mVideoFlag == 1, mRealPosition)
            }
            //视频暂停时停止视频播放
            if (mVideoPlayStatus != null && mVideoPlayStatus == 2) {
                stopPlay(true)
            } else if (mVideoPlayStatus != null && mVideoPlayStatus == 1) {
                stopPlay(true)
            }
            var bitmap: Bitmap? = binding.videoPlPlayView.bitmap
            if (bitmap != null) {
                KLog.i(TAG, "onPause()#showLastFrame(bitmap)")
                binding.videoLoading.showLastFrame(BitmapDrawable(bitmap))
            }
            if (voiceIntercomManager != null) {
                voiceIntercomManager!!.stop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        KLog.i(TAG, "onDestroyView()")
    }

    /**
     * Unregisters EventBus, clears all handler messages, timers and the talk counter, stops and
     * destroys the player, and releases the intercom. It then stores the end of the last playback
     * session and sends a reloadImage event to Flutter for this device. Player teardown sits in
     * its own try so earlier failures do not skip it.
     */
    override fun onDestroyView() {
        KLog.i(TAG, "onDestroyView()")
        try {
            EventBus.getDefault().unregister(this)
            mHandler.removeCallbacksAndMessages(null)
            stopRecordAnimation()
            stopRecordingTimeCounter()
            timeSub?.dispose()
            stopPlay(false)

            voiceIntercomManager?.release()
            voiceIntercomManager = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (binding.videoPlPlayView != null) {
                binding.videoPlPlayView.onDestroy()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (mHandler != null && mHandler.hasMessages(MSG_REPLAY_TIME_OVER)) {
            mHandler.removeCallbacks(mThirtyCountRunnable)
        }
        isFirst = false

        if (!oldSessionId.isNullOrBlank()) {
            AutoThreadSubmitPlayerEnd.store(System.currentTimeMillis(), oldSessionId ?: "")
        }
        val pageParamsMap: MutableMap<String, String> = HashMap()
        pageParamsMap["url"] = "deviceId://$mDeviceId"
        FlutterBoost.instance().sendEventToFlutter(
            "reloadImage",
            pageParamsMap
        )
        super.onDestroyView()
    }

    /**
     * 更新设备预制位数据
     *
     * @param dataList
     */
    override fun getDevicePresetSuccess(dataList: List<PresettingInfo>?) {
        if (dataList != null) {
            KLog.i(TAG, "getDevicePresetSucces~mPresettingListData#size= " + dataList.size)
            mPresettingListData = dataList
            if (!ListUtils.isEmpty(mPresettingListData)) {
                mPresettingViewAdapter?.dataList?.clear()
                mPresettingListData?.let { mPresettingViewAdapter?.dataList?.addAll(it) }
                mPresettingViewAdapter?.notifyDataSetChanged()
            } else {
                mPresettingViewAdapter?.dataList?.clear()
                mPresettingViewAdapter?.notifyDataSetChanged()
            }
        } else {
            mPresettingListData = null
            mPresettingViewAdapter?.dataList?.clear()
            mPresettingViewAdapter?.notifyDataSetChanged()
        }
        isHasPreset = !ListUtils.isEmpty(mPresettingListData)
    }

    /**
     * The host receives null so it can end its snapshot flow.
     */
    override fun doSnapshotError(errorMsg: String?) {
        if (mCallback != null) {
            mCallback!!.onSnapShot(null)
        }
    }

    private var mHasPreset = false

    val videoRewindIv: ImageButton
        get() = binding.videoRewindBtn

    val videoFastForwardIv: ImageButton
        get() = binding.videoFastForwardBtn


    /**
     * The toast can be suppressed for snapshots taken silently; the entity is always passed to the
     * host.
     */
    override fun doSnapshotSuccess(shakeCheckEntity: ShakeCheckEntity?, hideToast: Boolean) {
        if (!hideToast) {
            ToastUtil.showToast(requireActivity(), getString(R.string.capture_success))
        }
        if (mCallback != null) {
            mCallback!!.onSnapShot(shakeCheckEntity)
        }
    }

    /**
     * Joins depId, trimmed shop name, trimmed device name and image URL with backticks as the
     * parameter for web page 17.
     */
    override fun doImageRecSuccess(shakeCheckEntity: ShakeCheckEntity?) {
        val param =
            mDeviceData?.depId + "`" + shopName?.trim() + "`" + mDeviceData?.name?.trim() + "`" + shakeCheckEntity?.url
        WebViewIntentUtils.startWebView(requireActivity(), 17, -1, -1, param)
    }

    override fun doImageRecError(errorMsg: String?) {
        ToastUtil.showToast(requireActivity(), getString(R.string.image_rec_fail) + errorMsg)
    }

    /**
     * Out-of-range positions fall back to 0. isSwitchASC records whether the move went forward or
     * stayed on the same index. The bars are hidden through 1792; outside abnormal mode videoType
     * returns to normal and playback mode to live. onDeviceChanged then binds the new device.
     */
    private fun startChangeVideo(newPos: Int) {
        var newPos = newPos
        KLog.i(TAG, " startChangeVideo$newPos")
        mLastVPosition = mRealPosition
        if (newPos < 0 || newPos >= mDeviceList.size) {
            newPos = 0
        }
        mRealPosition = newPos
        isSwitchASC = mLastVPosition <= newPos
        mDeviceData = mDeviceList[newPos]
        shopId = mDeviceData?.depId?.toInt()

        getNvrType()

        mDeviceId = mDeviceData?.id
        mHandler.sendEmptyMessage(1792)
        if (!abnormalEnterLocal) {
            videoType = "VIDEO_NORMAL"
            if (isFlagFlv) {
                KLog.i(TAG, "set Video Flag: 2")
                mVideoFlag = 2
            }
        }

        onDeviceChanged()
    }


    /**
     * Shows the preset button when presets exist and refreshes controls. PTZ-capable devices get
     * zero video delay and others normal delay. It then starts live play with the stored
     * resolution.
     */
    fun playLiveVideo() {
        KLog.i(TAG, "playLiveVideo()~setPagingEnabled：$viewpagerScroll")
        if (mDeviceData == null) return

        if (isHasPreset) binding.videoIvPreset.visibility = View.VISIBLE

        showControlButtons()
        updateLandscapeGesture()

        if (mDeviceData?.ptzEnable==1) {
            binding.videoPlPlayView.setZeroVideoDelay(true)
        }else{
            binding.videoPlPlayView.setZeroVideoDelay(false)
        }
        // 播放
        startPlay(2, null)
    }

    /**
     * 开始视频回放
     */
    fun playVideoPlayback(startTime: String?, endTime: String?, deviceId: String? = null, playCloudMediaFlag: Boolean = usePlayCloudMediaFlag == true) {
        usePlayCloudMediaFlag = playCloudMediaFlag
        KLog.i(TAG, "playVideoPlayback()~startTime:$startTime , endTime:$endTime ")
        if (VideoViewUtils.isLCUIPlayerPart(mDeviceData?.thirdpartType.toString())) {
            isReplayRecording = false
            binding.videoPlPlayView.setZeroVideoDelay(false)
            binding.videoIvPreset.setVisibility(View.GONE)
            if (mDeviceData != null) {
                videoType = "VIDEO_FLV"
                stopPtzModule()
                mFLVActionCallback?.onGetFlvFailed()
                binding.videoPlPlayView.lcStartBackPlay(
                    mVideoModel?.mVideoRvc?.value,
                    currentSpeed,
                    startTime,
                    endTime
                )
            }
        } else {
            if (isReplayRecording) {
                KLog.w(
                    TAG,
                    "playVideoPlayback()~isReplayRecording:当前回放未结束，禁止调用!" + startTime + ",deviceID:" + deviceId
                )
                return
            }
            isReplayRecording = true
            // These players need no server stream: the host is told with a null URL and playback
            // starts from startTime.
            if (binding.videoPlPlayView.isMinisoThirdPart || binding.videoPlPlayView.isEzOpenPart) {
                if (mFLVActionCallback != null) {
                    mFLVActionCallback?.onGetFlvSuccess(null)
                }
                startPlay(1, "", resolution_flag, startTime)
                isReplayRecording = false
                return
            }
            binding.videoPlPlayView.setZeroVideoDelay(false)
            binding.videoIvPreset.setVisibility(View.GONE)
            if (this.mDeviceData != null) {
                videoType = "VIDEO_FLV"
                stopPtzModule()
                KLog.i(
                    TAG,
                    " playVideoPlayback start %s , end %s",
                    startTime,
                    endTime
                )
                val params = OkHttpRequestParams(this)
                val `object` = JSONObject()
                `object`["deviceId"] = deviceId ?: this.mDeviceData?.id //设备主键
                `object`["startTime"] = startTime //开始时间
                `object`["endTime"] = endTime //结束时间
                if (playCloudMediaFlag == true) {
                    `object`["playCloudMediaFlag"] = 1
                }
                // The rate is 2^index, or 0.5 for index -1. Index 3 gives 8, which is above 4, so
                // only key frames are requested.
                var speed = 1.0
                if (currentSpeed > -1) {
                    speed = Math.pow(2.0, currentSpeed.toDouble())
                } else {
                    speed = 0.5 //速度默认1/2
                }
                if (speed > 4) {
                    `object`["onlyKeyFrameFlag"] = 1
                }
                `object`["playRate"] = speed
                `object`["multiPlay"] = 0
                params.applicationJson(`object`)
                // The dialog is shown only if one was created through initDialog; cancelling it
                // releases the in-flight guard.
                if (this.isShowProgress && mMaterialDialog != null) {
                    if (mMaterialDialog != null) {
                        mMaterialDialog!!.setOnCancelListener { dialog ->
                            KLog.i(
                                TAG,
                                "onCancelListener~make isReplayRecording = false!"
                            )
                            this@VideoPlayFragment.isReplayRecording = false
                        }
                    }
                    if (mMaterialDialog != null) {
                        mMaterialDialog!!.show()
                    }
                }
                OkHttpApiManager.Builder()
                    .setUrl("teldatro-device/video/startPlayRecReq")
                    .setParams(params)
                    .setCallback(object : StringHttpRequestCallback() {
                        override fun onSuccess(result: String?) {
                            super.onSuccess(result)
                            KLog.i(
                                TAG,
                                " onSuccess:" + result
                            )
                            this@VideoPlayFragment.isReplayRecording = false
                            if (mMaterialDialog != null) {
                                mMaterialDialog?.dismiss()
                            }
                            var msg = getString(R.string.message_getvideo_fail)
                            try {
                                if (result != null) {
                                    val json = org.json.JSONObject(result)
                                    if (!json.optBoolean("isError")) {
                                        // Without an auth code, a service notice is shown. With
                                        // one, expiry reports cost info and, when allowDuration is
                                        // 0 or less, returns here without playing; an unexpired
                                        // code shows a service notice. Parse errors skip this
                                        // block and playback continues.
                                        if (json.has("costInfo")) {
                                            val costInfoStr = json.optString("costInfo")
                                            try {
                                                val deviceBizData = JSON.parseObject<DeviceBizData>(
                                                    costInfoStr,
                                                    DeviceBizData::class.java
                                                )
                                                val allowDuration = deviceBizData.allowDuration
                                                val isExpired = deviceBizData.isExpired
                                                binding.videoPlPlayView.isHaveAuthCode = deviceBizData.isHaveAuthCode
                                                binding.videoPlPlayView.expirationTime = deviceBizData.expirationTime
                                                if (deviceBizData.isHaveAuthCode == false) {
                                                    mFLVActionCallback?.onServiceNotice(
                                                        deviceBizData.isHaveAuthCode,
                                                        isExpired,
                                                        deviceBizData.expirationTime
                                                    )
                                                } else {
                                                    if (isExpired) {
                                                        binding.videoPlPlayView.isExpired = true
                                                        if (deviceBizData.allowDuration <= 0) {
                                                            mFLVActionCallback?.onCostInfo(
                                                                isExpired,
                                                                allowDuration
                                                            )
                                                            return
                                                        }
                                                        mFLVActionCallback?.onCostInfo(
                                                            isExpired,
                                                            allowDuration
                                                        )
                                                    } else {
                                                        mFLVActionCallback?.onServiceNotice(
                                                            deviceBizData.isHaveAuthCode,
                                                            isExpired,
                                                            deviceBizData.expirationTime
                                                        )
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                        val dataJSonObject = json.optJSONObject("data")
                                        if (dataJSonObject != null) {
                                            KLog.i(
                                                TAG,
                                                "first data is not null"
                                            )
                                            // The previous session's end is stored before
                                            // oldSessionId is replaced.
                                            if (!oldSessionId.isNullOrBlank()) {
                                                AutoThreadSubmitPlayerEnd.store(
                                                    System.currentTimeMillis(),
                                                    oldSessionId ?: ""
                                                )
                                            }
                                            val videoModel = JSON.parseObject<VideoRecordModel>(
                                                dataJSonObject.toString(),
                                                VideoRecordModel::class.java
                                            )
                                            oldSessionId = videoModel?.sessionId
                                            if (videoModel != null) {
                                                // The control address is kept for speed commands.
                                                // Cloud media prefers tlshls over hls; otherwise
                                                // livingUrl is played. The chosen URL is also
                                                // written to the device so a later restart can reuse
                                                // it.
                                                controlSetParameterAddr =
                                                    videoModel.controlSetParameterAddr
                                                mFLVActionCallback?.onGetFlvSuccess(videoModel.livingUrl)
                                                stopPlay(false)
                                                if (playCloudMediaFlag == true) {
                                                    mDeviceData?.url =
                                                        if (!videoModel.tlshls.isNullOrBlank()) videoModel.tlshls else videoModel.hls
                                                    startPlay(
                                                        1,
                                                        if (!videoModel.tlshls.isNullOrBlank()) videoModel.tlshls
                                                        else videoModel.hls, startTime
                                                    )
                                                } else {
                                                    mDeviceData?.url = videoModel.livingUrl
                                                    startPlay(
                                                        1,
                                                        videoModel.livingUrl, startTime
                                                    )
                                                }
                                                // During quick replay, the end countdown restarts
                                                // and the host gets the window now being played.
                                                if (isReplaying) {
                                                    refreshReplayButton()
                                                    if (mCallback != null) {
                                                        mCallback?.onReplayBack(
                                                            pushStartTime,
                                                            pushEndTime
                                                        )
                                                    }
                                                }
                                                return
                                            }
                                        }
                                    } else {
                                        msg = VideoViewUtils.convertErrorCode(
                                            json.optString("message"),
                                            requireContext()
                                        )
                                    }
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            // Reached for error responses, empty data or parse errors. The host
                            // and user are told, and any quick replay ends.
                            if (mFLVActionCallback != null) {
                                mFLVActionCallback?.onGetFlvFailed()
                            }
                            ToastUtil.showToast(requireContext(), msg)
                            if (isReplaying) {
                                isReplaying = false
                                refreshReplayButton()
                                if (mCallback != null) {
                                    mCallback?.onReplayBackEnd(pushStartTime)
                                }
                            }
                        }

                        // A network failure also releases the guard and ends any quick replay.
                        override fun onFailure(errorCode: Int, msg: String?) {
                            super.onFailure(errorCode, msg)
                            KLog.i(TAG, "onFailure:$msg")
                            this@VideoPlayFragment.isReplayRecording = false
                            if (mMaterialDialog != null) {
                                mMaterialDialog?.dismiss()
                            }
                            if (mFLVActionCallback != null) {
                                mFLVActionCallback?.onGetFlvFailed()
                            }
                            ToastUtil.showToast(requireActivity(), R.string.message_novideo_message)
                            if (isReplaying) {
                                isReplaying = false
                                refreshReplayButton()
                                if (mCallback != null) {
                                    mCallback?.onReplayBackEnd(pushStartTime)
                                }
                            }
                        }
                    }).build().start()
            }
        }
    }

    private fun playHistoryFlvFailure(){
        ToastUtil.showToast(mActivity, "回放失败~：展示直播标志位Live动画！~ ")
    }

    /**
     * Order: create or update the touch listener, set its PTZ flags, then choose which listener
     * the player uses.
     */
    private fun updateLandscapeGesture() {
        KLog.i(TAG, "updateLandscapeGesture():isPTZShow~$isPTZShow")
        setPtzTouchCallbackCtrl()
        setPtzTouchCtrl(isPTZShow)
        setVideoViewTouchListener()
    }

    /**
     * 启动PTZ
     */
    private fun startPtzModule() {
        // PTZ
        if (mVideoFlag == 2) {
            if (mDeviceData != null && mDeviceData?.ptzEnable == 1
                && mDeviceData != null && mDeviceData?.status == 1
            ) {
                if (LoginUtils.isPrivileges("PTZ_CONTROL")) {
                    KLog.i(TAG, "startPtzModule()~set ptz show true!~")
                    setPtzState(true) // make ptzState true
                    binding.videoContainerPtz?.setVisibility(View.VISIBLE)
                    //如果是竖屏 隐藏云台灵活度控件
                    binding.ptzFlexibilityTv?.setVisibility(if (!isPortrait) View.VISIBLE else View.GONE)
                }
            }
        }
        if (isPortrait) showControlPortrait() else  showControlButtons()
        updateLandscapeGesture()
    }

    /**
     * 设置ptz状态
     */
    fun setPtzState(show: Boolean) {
        KLog.i(TAG, "setPtzState(isPTZShow:$show)")
        isPTZShow = show
        binding.videoPtzSwitch.setImageResource(if (!isPTZShow) R.drawable.ico_video_directionkey_off else R.drawable.ico_video_directionkey)
        updateLandscapeGesture()
    }

    /**
     * 停止ptz
     */
    private fun stopPtzModule() {
        KLog.i(TAG, "stopPtzModule()~ hide ptz layout.hideOrShowPTZLandscape(false)~")
        setPtzState(false)
        hideOrShowPTZLandscape(false)
        val vo = mDeviceData
        if (mVideoFlag == 2 && vo != null && vo.ptzEnable == 1 && LoginUtils.isPrivileges(
                "PTZ_CONTROL"
            )
        ) {
            binding.videoContainerPtz?.visibility = View.VISIBLE
        } else {
            binding.videoContainerPtz?.visibility = View.GONE
        }
        showControlButtons()
        updateLandscapeGesture()
    }

  /**
   * Resets landscape-only state: ruler, popups, title, drawer, PTZ and talk-back. It then sizes
   * the player to 16:9 within 45% of the screen height. Robot controls are hidden unless the
   * device is offline.
   */
  fun portrait() {
    KLog.i(TAG, "portrait()~")
    isPortrait = true
    binding?.ptzFlexibilityTv?.visibility=(View.GONE)//竖屏时，不显示Ptz灵敏度参数

    isRecordRvShow = false
    binding!!.showRulerIb.setImageResource(if (isRecordRvShow) R.drawable.arrow_down else R.drawable.arrow_down_pressed)
    binding!!.showRulerIb.visibility=(View.GONE)
    quickSnapBtnRefresh()

    if (mResolutionPop != null && mResolutionPop!!.isShowing) {
      mResolutionPop!!.dismiss()
    }

    if (mPtzPopup != null && mPtzPopup!!.isShowing()) {
      mPtzPopup!!.dismiss()
    }

    binding!!.videoContainerTitle.visibility= (View.GONE)


    binding!!.drawableLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    if (binding!!.drawableLayout.isDrawerOpen(Gravity.RIGHT)) {
      binding!!.drawableLayout.closeDrawers()
    }
    stopPtzModule()
    closeAudioCall()

    if (binding!!.videoContainerBottomZoomin.layoutParams == null) {
      KLog.e(TAG, " stop portrait , layout params is null " + binding!!.videoContainerBottomZoomin)
      return
    }

    val params = binding!!.videoContainerBottomZoomin.layoutParams as RelativeLayout.LayoutParams
    params.setMargins(0, 0, 0, 0)
    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
    binding!!.videoContainerBottomZoomin.layoutParams = params

    val params2 = binding!!.videoContainerBottomPause.layoutParams as RelativeLayout.LayoutParams
    params2.setMargins(0, 0, 0, 0)
    binding!!.videoContainerBottomPause.layoutParams = params2

    if (mLandscapeTextureListener != null) {
      mLandscapeTextureListener!!.resetFocus()
    }

    if (mLandscapeTextureListener != null) {
      mLandscapeTextureListener!!.resetTextureView()
    }

    binding!!.videoContainerBottomZoomin.setImageResource(R.drawable.ico_video_rotate)

    // With a 1080 by 2340 screen the height is 607, under the 1053 limit, so the player is 1080 by
    // 607. With 1080 by 1200 the limit is 540, so the height becomes 408 and the width 725.
    val screenPoint = ScreenUtils.getScreenPoint(requireContext())
    val breadth = screenPoint.x
    val length = screenPoint.y
    val tempHeight = breadth * 9 / 16
    var mHeight = tempHeight
    var mWidth = breadth
    if (tempHeight > length * 0.45) {
      mHeight = (length * 0.34).toInt()
      mWidth = mHeight * 16 / 9
    }

    if (mLandscapeTouchListener != null) {
      mLandscapeTouchListener!!.setViewRealSize(breadth, mHeight)
    }

    mVideoViewLps = RelativeLayout.LayoutParams(mWidth, mHeight)
    mVideoViewLps!!.addRule(RelativeLayout.CENTER_IN_PARENT)
    mDrawerLayoutParams =
      FrameLayout.LayoutParams(breadth, mHeight)
    mDrawerLayoutParams!!.gravity = Gravity.CENTER
    binding!!.videoPlPlayView.layoutParams = mVideoViewLps
    binding!!.drawableLayout.layoutParams = mDrawerLayoutParams
    updateLandscapeGesture()
    if (mVideoPlayStatus == null || mVideoPlayStatus != 4) {
      binding!!.llRobot.visibility=(View.GONE)
    }
  }

  /**横屏状态*/
  fun landScape() {
    KLog.i(TAG, "landScape()~")
    isPortrait = false

    if (!isLiving) {
      binding!!.videoFastForwardBtn.visibility=(View.VISIBLE)
      binding!!.videoRewindBtn.visibility=(View.VISIBLE)
    }
    quickSnapBtnRefresh()
    binding!!.showRulerIb.visibility=(if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE)
    binding!!.recordDateTv.visibility=(if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE)
    binding!!.recordTimeFormatTv.visibility=(if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE)
    binding!!.recordTimeSelectTv.visibility=(if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE)
    binding!!.closeHistoryIv.visibility=(if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE)
    if (mResolutionPop != null && mResolutionPop!!.isShowing) {
      mResolutionPop!!.dismiss()
    }

    if (mPtzPopup != null && mPtzPopup!!.isShowing()) {
      mPtzPopup!!.dismiss()
    }

    // 刘海屏时按状态栏高度调整按钮边距
    if (CutUtil.hasNotchInScreen(requireActivity())) {
      KLog.i(TAG, "has notch screen !height ： 0")
      val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
      var height = 0
      if (resourceId > 0) {
        height = resources.getDimensionPixelSize(resourceId)
      }
      val params = binding!!.videoContainerBottomPause.layoutParams as RelativeLayout.LayoutParams
      params.setMargins(
        height, 0,
        0, 0
      )
      binding!!.videoContainerBottomPause.layoutParams = params
      val params1 = binding!!.videoContainerBottomZoomin.layoutParams as RelativeLayout.LayoutParams
      params1.setMargins(
        0, 0,
        30 + height, 0
      )
      params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
      binding!!.videoContainerBottomZoomin.layoutParams = params1
    }
    // 设置横屏时的视频区尺寸
    binding!!.videoContainerBottomZoomin.setImageResource(R.drawable.ico_video_rotate)

    val screenPoint = ScreenUtils.getScreenPoint(requireContext())
    val breadth = screenPoint.x
    val length = screenPoint.y
    val tempWidth = length * 16 / 9
    mDrawerLayoutParams = FrameLayout.LayoutParams(breadth, length)
    mVideoViewLps = RelativeLayout.LayoutParams(breadth, length)
    mVideoViewLps!!.addRule(RelativeLayout.CENTER_IN_PARENT)

    binding!!.drawableLayout.layoutParams = mDrawerLayoutParams

    binding!!.videoPlPlayView.layoutParams = mVideoViewLps

    startPtzModule()

    if (mLandscapeTouchListener != null) {
      mLandscapeTouchListener!!.setViewRealSize(breadth, length)
    }
    // Unless offline, status 2 or 3 re-runs the hide-loading path so landscape controls appear,
    // and robot controls replace the PTZ layouts when enabled.
    if (mVideoPlayStatus == null || mVideoPlayStatus != 4) {
      if (mVideoPlayStatus == null || mVideoPlayStatus != 2) {
        if (mVideoPlayStatus != null && mVideoPlayStatus == 3) {
          mHandler.sendEmptyMessage(256)
        }
      } else {
        mHandler.sendEmptyMessage(256)
      }
      if (isShowRobotControl) {
        binding!!.llRobot.visibility=(View.VISIBLE)
        binding!!.circleControlRl.visibility=(View.GONE)
        KLog.i(TAG, "隐藏ptz布局~")
        binding!!.quickRl.visibility=(View.GONE)
      }
    }

  }

  /**
   * Lets the host replace the bottom bar's layout; null is ignored.
   */
  fun setVideoControlParam(params: ViewGroup.LayoutParams?) {
    KLog.i(TAG, "setVideoControlParam(params: ViewGroup.LayoutParams?)~")
    if (null != params) {
      binding!!.videoContainerBottom.layoutParams = params
    }
  }

  /**
   * PTZ gestures follow the argument, and pinch-to-zoom for the camera follows the config's isZoom
   * flag.
   */
  private fun setPtzTouchCtrl(ptzEnable: Boolean) {
    KLog.i(
      TAG,
      "setPtzTouchCtrl:$ptzEnable"
    )
    if (mLandscapeTouchListener != null) {
      mLandscapeTouchListener!!.isPtzEnable = ptzEnable
    }
    // 设置 ptz 缩放使能
    val ptzZoomEnable =
      mVideoConfig?.device?.isZoom == 1
    KLog.i(
      TAG,
      "ptz zoom enable :$ptzZoomEnable , mVideoConfig?.device?.isZoom = ${mVideoConfig?.device?.isZoom}"
    )
    if (mLandscapeTouchListener != null) {
      mLandscapeTouchListener!!.isPtzZoomEnable = ptzZoomEnable
    }
  }

  /**
   * Creates the touch listener when missing. Otherwise it updates the device id and access type,
   * which is needed after a device switch. Scaling is enabled only in landscape.
   */
  private fun setPtzTouchCallbackCtrl() {
    if (mLandscapeTouchListener == null) {
      mLandscapeTouchListener = if (mDeviceId != null) LandscapeNewTouchListener(
        activity,
        mHandler, mDeviceId!!
      ) else null
    } else if (mDeviceData != null && mDeviceData!!.accessType != null) {
      val accessType = mDeviceData!!.accessType!!
      if (mDeviceId != null) {
        if (mLandscapeTouchListener != null) {
          mLandscapeTouchListener!!.setDeviceId(mDeviceId!!, accessType)
        }
      }
    }
    if (mLandscapeTouchListener != null) {
      mLandscapeTouchListener!!.setNeedScale(DensityUtils.isLandscape(requireContext()))
    }

  }

  /**
   * Negative or null presets are ignored. The server's preset number is one-based, so presetNo 0
   * is sent as param1 1.
   */
  fun changePresetPtz(presetNo: Int?) {
    if (presetNo == null || presetNo < 0) {
      return
    }
    val params =
      OkHttpRequestParams(this)
    if (mDeviceData != null) {
      params.addBodyParameter("devicesId", if (mDeviceData != null) mDeviceData!!.id else null)
    }

    params.addBodyParameter("commandValue", "15")
    params.addBodyParameter("param1", presetNo + 1)
    params.addBodyParameter("param2", "0")
    OkHttpRequest.get(
      "/vendor-device/ptz/ptzCtrlAll",
      params, null
    )
  }

  /**
   * Allowed while playing or paused, or always when opened from VIDEO_ACTIVITY, and only with
   * storage permission. The frame is captured and cropped on an IO thread, written to storage and
   * uploaded on the main thread. An empty path means failure and shows a toast.
   */
  fun getBitMapByScreen(showProgress: Boolean = true) {
    if (mVideoPlayStatus != 2 && mVideoPlayStatus != 3 && !"VIDEO_ACTIVITY".equals(
        mIntentFrom,
        ignoreCase = true
      )
    ) {
      KLog.e(TAG, "video state $mVideoPlayStatus 视频未加载成功，不能快拍!")
      ToastUtil.showToast(
        requireActivity(),
        R.string.video_play_failed_net_shot
      )
      return
    }
    val instance = PermissionUtil.getInstance()
    if (instance == null || !instance.requestStorageComm(mActivity)) {
      return
    }

    Flowable.create(FlowableOnSubscribe<String> { e ->
      try {
        var bitmap = binding!!.videoPlPlayView.bitmap
        // With zoom 2 on a 1920 by 1080 frame and offset 400, 200, the crop starts at 200, 100 and
        // is 960 by 540, the part actually on screen.
        val scale = if (mScaleFactor != null) mScaleFactor!!.scaleFactor else 1.0f
        if (scale > 1.1) {
          val sizeW = (bitmap?.width ?: 0).toFloat()
          val sizeH = (bitmap?.height ?: 0).toFloat()
          val coordinateX = 0.0f
          val coordinateY = 0.0f
          val originSizeW = sizeW / scale
          val originSizeH = sizeH / scale
          val originCoordinateX =
            if (mScaleFactor != null) mScaleFactor!!.x / scale else coordinateX
          val originCoordinateY =
            if (mScaleFactor != null) mScaleFactor!!.y / scale else coordinateY
          KLog.i(
            TAG, "scale:" + scale + " ~裁剪后的图片：from (" + originCoordinateX + ","
                + originCoordinateY + ") -> (" + originSizeW + "," + originSizeH + ")"
          )
          bitmap = BitmapUtils.cropImage(
            bitmap, originCoordinateX.toInt(), originCoordinateY.toInt(),
            originSizeW.toInt(), originSizeH.toInt()
          )
        }
        if (bitmap != null) {
          //将截取到的图保存至sd卡
          val path = BitmapUtils.buildImagePath(1)
          BitmapUtils.writeImage2SD(bitmap, path)

          bitmap!!.recycle()
          e.onNext(path)
        }
      } catch (exception: Exception) {
        exception.printStackTrace()
        e.onNext("")
      }
    }, BackpressureStrategy.BUFFER)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(Consumer { filePath ->
        if (!StringUtils.isBlank(filePath)) {
          uploadOssAndPic(filePath ?: "", showProgress)
        } else {
          CommonUtils.showToast(
            activity,
            getString(R.string.sign_capture_failed_clear)
          )
        }
      })
  }

    /**
     * 上传文件
     */
    private fun uploadOssAndPic(dir: String, showProgress: Boolean) {
        startDialog("")
        val picList = ArrayList<OssFileModel>()
        val model = OssFileModel()
        model.url = dir
        model.type = 0
        picList.add(model)
        OssManager.with(requireActivity(), showProgress)
                .setCompressImage(true)
                .setCompressVideo(true)
                .setBusinessCode("inspection")
                .setPicList(picList)
                .setVideoGif(false)
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(ossManagerEvent: OssManagerEvent?) {
                        closeDialog()
                        RxBus.getDefault().clear()
                        when (ossManagerEvent?.type) {
                            3 -> {
                                KLog.d(TAG, "上传成功" + ossManagerEvent?.picList?.get(0)?.url)
                                presenter?.saveSnapPictrue(
                                        this@VideoPlayFragment,
                                        ossManagerEvent?.picList?.get(0)?.url ?: "",
                                        mDeviceData?.id?.toIntOrNull() ?: -200,
                                        mDeviceData?.depId ?: "")
                            }
                            4 -> {
                                KLog.d(TAG, "上传失败")
                                ToastUtil.showToast(requireActivity(), getString(R.string.message_upload_fail))
                            }
                            else -> {
                                KLog.d(TAG, "type=" + ossManagerEvent?.type)
                                ToastUtil.showToast(requireActivity(), ossManagerEvent?.type.toString())
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        closeDialog()
                        super.onError(e)
                    }
                })
                .start()
    }

    /**
     * 快拍
     */
    fun quickShot(sharePlace: Int, shopId:Int=0, isSaveTemDb: Boolean=false, snapShotTime: Long? = null) {
        KLog.i(TAG, " quickShot (sharePlace:$sharePlace,snapShotTime:$snapShotTime)~")
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            ToastUtil.showToast(requireActivity(), R.string.SDcard_does_not_exist)
            return
        }
        if (mVideoPlayStatus != 2 && mVideoPlayStatus != 3 && !"VIDEO_ACTIVITY".equals(mIntentFrom, ignoreCase = true)) {
            KLog.e(TAG, "video state $mVideoPlayStatus 视频未加载成功，不能快拍!")
            ToastUtil.showToast(requireActivity(), R.string.video_play_failed_quick_shot)
            return
        }

        // 权限检查，没有权限就去申请
        if (PermissionUtil.getInstance()?.requestStorageComm(mActivity) != true) {
            return
        }

        ToastUtil.showToast(requireActivity(), getString(R.string.start_snapshot))
        Flowable.create({ e: FlowableEmitter<String> ->
            try {
                var bitmap: Bitmap? = binding.videoPlPlayView.bitmap
                val scale = mScaleFactor?.scaleFactor ?: 1f
                if (scale > 1.1) {
                    val width = (bitmap?.width ?: 0)/scale
                    val height = (bitmap?.height ?: 0)/scale
                    val x = (mScaleFactor?.x ?: 0f)/scale
                    var y = (mScaleFactor?.y ?: 0f)/scale
                    KLog.i(TAG, "scale:$scale ~裁剪后的图片：from ($x,$y) -> ($width,$height)")
                    bitmap = BitmapUtils.cropImage(bitmap, x.toInt(), y.toInt(), width.toInt(), height.toInt())
                }
                val dir: String
                if (bitmap != null) {
                    if (isSaveTemDb) {
                        // With isSaveTemDb the image goes under
                        // CRUISE_REMOTE_VIDEO/groupId/userId/shopId/image_timestamp.jpg, and the
                        // folder is created first.
                        dir = (Constants.Path.CRUISE_REMOTE_VIDEO
                                + LoginUtils.getCachedUser()?.groupId
                                + "/" + LoginUtils.getCachedUser()?.id
                                + "/" + shopId
                                + "/" + "image_" + System.currentTimeMillis() + ".jpg")
                        BitmapUtils.setDirs(Constants.Path.CRUISE_REMOTE_VIDEO
                                + LoginUtils.getCachedUser()?.groupId
                                + "/" + LoginUtils.getCachedUser()?.id
                                + "/" + shopId
                                + "/")
                    } else {
                        dir = BitmapUtils.buildImagePath(1)
                    }

                    // The watermark is added only when the company config returns a non-empty
                    // state.
                    if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(false,requireContext()))) {
                        context?.let {
                            val configWaterMark = WaterConfigUtils.getVideoConfigWaterMark(it, shopName, TimeUtil.getYMD3())
                            bitmap = if (bitmap != null && configWaterMark != null) configWaterMark.createWatermarkNew(mActivity, bitmap) else null
                            KLog.i(TAG, "getWaterMark#~新水印地址:$dir")
                        }
                    }
                    BitmapUtils.writeImage2SD(bitmap, dir)
                    KLog.i(TAG, "quick shot dir $dir")
                    bitmap?.recycle()
                    e.onNext(dir)
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
                e.onNext("")
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { dir ->
                    KLog.i(TAG, "quick shot,snapShotTime:$snapShotTime, dir $dir")
                    if (!StringUtils.isBlank(dir)) {
                        if (mCallback != null && mCallback != null) {
                            mCallback?.onQuickShot(dir, sharePlace, snapShotTime)
                        }
                    } else {
                        CommonUtils.showToast(activity, getString(R.string.fail_snapshot))
                    }
                }
    }

    /**
     * Runs on the caller's thread. It crops, watermarks when configured and writes to the shop
     * folder, then registers the path with the media store and shows the preview at the player's
     * size.
     */
    fun saveTempPhoto(shopId: Int) {
        var bitmap: Bitmap? = binding.videoPlPlayView.bitmap
        val scale = mScaleFactor?.scaleFactor ?: 1f
        if (scale > 1.1) {
            val width = (bitmap?.width ?: 0)/scale
            val height = (bitmap?.height ?: 0)/scale
            val x = (mScaleFactor?.x ?: 0f)/scale
            var y = (mScaleFactor?.y ?: 0f)/scale
            KLog.i(TAG, "scale:$scale ~裁剪后的图片：from ($x,$y) -> ($width,$height)")
            bitmap = BitmapUtils.cropImage(bitmap, x.toInt(), y.toInt(), width.toInt(), height.toInt())
        }

        if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(false,mActivity))) {
            val configWaterMark = WaterConfigUtils.getConfigWaterMark(mActivity, shopName)
            bitmap = if (bitmap != null) configWaterMark?.createWatermarkNew(mActivity, bitmap) else null
        }

        val path = (Constants.Path.CRUISE_REMOTE_VIDEO
                + LoginUtils.getCachedUser()?.groupId
                + "/" + LoginUtils.getCachedUser()?.id
                + "/" + shopId
                + "/" + "image_" + System.currentTimeMillis() + ".jpg")

        if (bitmap!=null) {
            BitmapUtils.setDirs(Constants.Path.CRUISE_REMOTE_VIDEO
                    + LoginUtils.getCachedUser()?.groupId
                    + "/" + LoginUtils.getCachedUser()?.id
                    + "/" + shopId
                    + "/")
            BitmapUtils.writeImage2SD(bitmap, path)
        }

        CameraUtils.updateMedia(requireContext(), path)
        binding.snvview.visibility = View.VISIBLE
        binding.snvview.setPath(path,
                binding.videoPlPlayView.width,
                binding.videoPlPlayView.height,
                true)
    }

    /**
     * Saves only while playing or paused. The per-user thumbnail is written and recycled, then
     * cacheCoverImage grabs a fresh frame for the loading overlay.
     */
    public fun saveThumb() {
        KLog.i(TAG, "saveThumb start~")
        if (mVideoPlayStatus != 2 && mVideoPlayStatus != 3) {
            return
        }
        try {
            val bitmap = binding.videoPlPlayView.bitmap
            if (bitmap != null) {
                val dir = BitmapUtils.buildImageThumb(requireContext(), LoginUtils.getCachedUserId(), mDeviceData?.id!!)
                BitmapUtils.writeImage2SD(bitmap, dir)
                bitmap.recycle()
                KLog.i(TAG, "saveThumb end~$dir")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        cacheCoverImage()
    }

    /**
     * Writes the current frame as cache/video_covers/cover_deviceId.jpg, JPEG quality 85,
     * replacing any earlier file, so message 512 can show the last picture while the next stream
     * loads.
     */
    private fun cacheCoverImage() {
        KLog.i(TAG, "cacheCoverImage start~")
        try {
            if (mDeviceId != null) {
                val bitmap = binding.videoPlPlayView.bitmap
                if (bitmap != null) {
                    val cacheDir = java.io.File(requireContext().cacheDir, "video_covers")
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs()
                    }
                    val fileName = "cover_${mDeviceId}.jpg"
                    val file = java.io.File(cacheDir, fileName)
                    cachedCoverImagePath = file.absolutePath
                    FileUtils.deleteFile(cachedCoverImagePath)
                    if (file.exists()) {
                        val deleted = file.delete()
                        KLog.i(TAG, "clearCachedCoverImage: $mDeviceId, deleted: $deleted")
                    }
                    val out = java.io.FileOutputStream(cachedCoverImagePath)
                    bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 85, out)
                    out.flush()
                    out.close()
                    KLog.i(TAG, "cacheCoverImage success: $cachedCoverImagePath")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.e(TAG, "cacheCoverImage failed: ${e.message}")
        }
    }

    /**
     * Returns the cover path only if the file exists; any error gives null.
     */
    private fun getCachedCoverImagePath(deviceId: String?): String? {
        if (deviceId == null) return null
        try {
            val cacheDir = java.io.File(requireContext().cacheDir, "video_covers")
            val fileName = "cover_${deviceId}.jpg"
            val file = java.io.File(cacheDir, fileName)
            return if (file.exists() && file.isFile) {
                file.absolutePath
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Deletes this device's cover and forgets the path.
     */
    private fun clearCachedCoverImage() {
        try {
            if (mDeviceId != null) {
                val cacheDir = java.io.File(requireContext().cacheDir, "video_covers")
                val fileName = "cover_${mDeviceId}.jpg"
                val file = java.io.File(cacheDir, fileName)
                if (file.exists()) {
                    val deleted = file.delete()
                    KLog.i(TAG, "clearCachedCoverImage: $mDeviceId, deleted: $deleted")
                }
                cachedCoverImagePath = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.e(TAG, "clearCachedCoverImage failed: ${e.message}")
        }
    }


    /**
     * 更新视频
     */
    fun startVideoWithNewData(deviceList: List<Device>, position: Int, presetNo: Int = -1) {
        if (refreshData(deviceList, position, presetNo)) {
            onDeviceChanged()
        }
    }

    /**
     * Returns the frame cropped to the visible zoom area when zoom exceeds 1.1, otherwise the full
     * frame.
     */
    override fun getVideoBitmap(): Bitmap? {
        var currVideoBitmap = binding.videoPlPlayView.bitmap
        val scaleFactor = mScaleFactor?.scaleFactor ?: 1F
        if (scaleFactor > 1.1) {
            //裁剪图片到实际显示的宽高
            val oldWidth = (currVideoBitmap?.width ?: 0) / scaleFactor
            val oldHeight = (currVideoBitmap?.height ?: 0) / scaleFactor
            val absX = (mScaleFactor?.x ?: 0F) / scaleFactor
            val absY = (mScaleFactor?.y ?: 0F) / scaleFactor
            KLog.i(
                TAG,
                "scale:" + scaleFactor + " ~裁剪后的图片：from (" + absX + "," + absY + ") -> (" + oldWidth + "," + oldHeight + ")"
            )
            currVideoBitmap = BitmapUtils.cropImage(
                currVideoBitmap,
                absX.toInt(),
                absY.toInt(),
                oldWidth.toInt(),
                oldHeight.toInt()
            )
        }
        return currVideoBitmap
    }

    /**
     * EZ and LC devices are captured from the screen. Others ask the server for a snapshot through
     * the presenter.
     */
    override fun snapshot() {
        if (mDeviceData != null) {
            ToastUtil.showToast(requireActivity(), getString(R.string.capture_start))
            val thirdpartType = mDeviceData?.thirdpartType ?: ""
            if (VideoViewUtils.isEZUIPlayerPart(thirdpartType) || VideoViewUtils.isLCUIPlayerPart(mDeviceData?.thirdpartType.toString())) {
                getBitMapByScreen()
            } else {
                presenter?.doSnapshotRequest(this, mDeviceData?.id)
            }
        } else {
            ToastUtil.showToast(
                requireActivity(),
                getString(R.string.no_access_device_information)
            )
        }
    }

    /**
     * Same choice as snapshot(), but the server request uses the given device id and can suppress
     * the toasts.
     */
    fun snapshot(deviceId: String?, hideToast: Boolean = false) {
        if (mDeviceData != null) {
            if (!hideToast) ToastUtil.showToast(
                requireActivity(),
                getString(R.string.capture_start)
            )
            val thirdpartType = mDeviceData?.thirdpartType ?: ""
            if (VideoViewUtils.isEZUIPlayerPart(thirdpartType) || VideoViewUtils.isLCUIPlayerPart(mDeviceData?.thirdpartType.toString())) {
                getBitMapByScreen()
            } else {
                presenter?.doSnapshotRequest(this, deviceId, hideToast)
            }
        } else {
            ToastUtil.showToast(
                requireActivity(),
                getString(R.string.no_access_device_information)
            )
        }
    }

    /**
     * Drops any pending bar hide (0x700 equals 1792). Pausing stops the stream and keeps the last
     * frame visible. Restarting replays live, the stored URL for type "2333", or playback from the
     * current push window.
     */
    private fun onPauseOrRestart(isPause: Boolean) {
        KLog.i(TAG, "onPauseOrRestart(boolean isPause)：$isPause")
        if (mHandler.hasMessages(0x700)) {
            mHandler.removeMessages(0x700)
        }
        if (isPause) {
            binding.videoMbPlay.visibility = View.VISIBLE
            KLog.i(TAG, "onPauseOrRestart()#hideOrShowPTZLandscape(false)")
            hideOrShowPTZLandscape(false)
            binding.videoContainerBottomPause.setImageResource(R.drawable.ico_video_play)
            stopPlay(true)
            mCallback?.let {
                mCallback?.onVideoPause(mVideoFlag == 1, mRealPosition)
            }
            binding.videoPlPlayView.bitmap?.let {
                KLog.i(TAG, "onPauseOrRestart()#showLastFrame(bitmap)")
                binding.videoLoading.showLastFrame(BitmapDrawable(it))
            }
        } else {
            binding.videoMbPlay.visibility = View.GONE
            binding.videoContainerBottomPause.setImageResource(R.drawable.ico_video_pause)
            if (mVideoFlag == 2) {
                playLiveVideo()
            } else if ("2333" == mDeviceData?.thirdpartType) {
                val url = mDeviceData?.url
                Log.i(TAG, "暂停 or 重新播放 url : $url")
                startPlay(mVideoFlag, url)
            } else {
                playVideoPlayback(pushStartTime, pushEndTime)
            }
        }
    }

    /**
     * Turns PTZ off, ends quick replay for VIDEO_ACTIVITY entries, and switches only to a valid
     * index; invalid positions are ignored.
     */
    override fun resetVideoPosition(position: Int) {
        KLog.i(TAG, "resetVideoPosition#$position")
        setPtzState(false)
        try {
            if (!TextUtils.isEmpty(mIntentFrom) && "VIDEO_ACTIVITY".equals(
                    mIntentFrom,
                    ignoreCase = true
                )
            ) {
                isReplaying = false
                refreshReplayButton()
            }
            if (position >= 0 && !ListUtils.isEmpty(mDeviceList) && position < mDeviceList!!.size) {
                KLog.i(TAG, "set cuurent item#$position")
                startChangeVideo(position)
                viewPageChange = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
        }

    }

    /**
     * Advances one device without wrapping.
     */
    fun startNextVideo() {
        try {
            if (mRealPosition >= 0 && !ListUtils.isEmpty(mDeviceList)) {
                // When the position is already the last index, it stays there and the last-device
                // toast is shown. isSwitchASC is set whenever the list is non-empty.
                if (mRealPosition < mDeviceList!!.size - 1) {
                    mRealPosition++
                    startChangeVideo(mRealPosition)
                    viewPageChange = true
                } else {
                    CommonUtils.showToast(
                        activity,
                        getString(R.string.already_the_last_device)
                    )
                }
                isSwitchASC = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
        }

    }

    /**
     * True in playback mode (flag 1).
     */
    val isFlagFlv: Boolean
        get() {
            return mVideoFlag == 1
        }

    /**
     * Creates the dialog once with the given cancelable flag. Later calls only change the message,
     * and a non-blank url makes cancelling also cancel that request.
     */
    private fun initDialog(context: Context?, message: String?, url: String?, cancelable: Boolean) {
        KLog.i(TAG, "initDialog~($url)")
        try {
            if (mMaterialDialog == null) {
                mMaterialDialog = context?.let { MaterialLoadingDialog(it) }
                mMaterialDialog?.setCancelable(cancelable)
            }
            mMaterialDialog?.setMessage(message)
            if (!StringUtils.isBlank(url)) {
                mMaterialDialog?.setOnCancelListener { OkHttpRequest.cancelUrl(url) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    fun setVolume(isOpen: Boolean) {
        binding.videoPlPlayView.openVolumeLocal(isOpen)
    }

    val dateTv: TextView
        get() = binding.recordDateTv

    val closeHisortyIv: ImageView
        get() = binding.closeHistoryIv

    fun getVideoRewindIv(): ImageView {
        return binding.videoRewindBtn
    }

    fun getVideoFastForwardIv(): ImageView {
        return binding.videoFastForwardBtn
    }

    /**
     * Reuses the ruler button's click so state, icon and host stay in step.
     */
    fun closeRecord() {
        binding.showRulerIb.performClick()
    }

    /**
     * Updates state and icon only, without notifying the host.
     */
    fun syncRecordRulerState(isShow: Boolean) {
        isRecordRvShow = isShow
        (if (isRecordRvShow) R.drawable.arrow_down else R.drawable.arrow_down_pressed).let {
            binding.showRulerIb.setImageResource(it)
        }

    }

    val timeFormatTv: TextView
        get() = binding.recordTimeFormatTv

    val timeSelect: TextView
        get() = binding.recordTimeSelectTv

    val volume: ImageButton
        get() = binding.videoContainerBottomVolume

    /**
     * 初始化机器人控制相关操作
     */
    private fun initRobotControlBtn() {
        binding.ivRobotForward.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    robotCameraPtz(true, 141, 8)
                }
                MotionEvent.ACTION_UP -> {
                    robotCameraPtz(false)
                }
            }
            return@setOnTouchListener false
        }

        binding.ivRobotLeft.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    robotCameraPtz(true, 143, 8)
                }
                MotionEvent.ACTION_UP -> {
                    robotCameraPtz(false)
                }
            }
            return@setOnTouchListener false
        }

        binding.ivRobotRight.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    robotCameraPtz(true, 144, 8)
                }
                MotionEvent.ACTION_UP -> {
                    robotCameraPtz(false)
                }
            }
            return@setOnTouchListener false
        }

        binding.ivCameraUp.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_circle_robot_forward
                        )
                    robotCameraPtz(true, 1, 8)
                }
                MotionEvent.ACTION_UP -> {
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_circle_000000_36_border_ffffff_r55
                        )
                    robotCameraPtz(false)

                }
            }
            return@setOnTouchListener false
        }


        binding.ivCameraLeft.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_circle_camera_left
                        )
                    robotCameraPtz(true, 3, 8)
                }
                MotionEvent.ACTION_UP -> {
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_circle_000000_36_border_ffffff_r55
                        )
                    robotCameraPtz(false)
                }
            }
            return@setOnTouchListener false
        }

        binding.ivCameraBottom.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_circle_camera_bottom
                        )
                    robotCameraPtz(true, 2, 8)
                }
                MotionEvent.ACTION_UP -> {
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_circle_000000_36_border_ffffff_r55
                        )
                    robotCameraPtz(false)
                }
            }
            return@setOnTouchListener false
        }

        binding.ivCameraRight.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.rlCameraPtz.background =
                        ContextCompat
                            .getDrawable(requireContext(), R.drawable.bg_circle_camera_right)
                    robotCameraPtz(true, 4, 8)
                }
                MotionEvent.ACTION_UP -> {
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_circle_000000_36_border_ffffff_r55
                        )
                    robotCameraPtz(false)
                }
            }
            return@setOnTouchListener false
        }
    }

    /**
     * 机器人镜头操作
     * @param isStart : 开始or停止
     * @param direction : 操作方向
     */
    fun robotCameraPtz(isStart: Boolean, direction: Int = 0, step: Int = 0) {
        when {
            isStart -> {
                mDeviceData?.accessType?.let {
                    PlayManager.getInstance().ptzCtrlStart(step, direction, mDeviceId, it)
                }
            }
            direction == 145 -> {
                mDeviceData?.accessType?.let {
                    PlayManager.getInstance().ptzCtrlStart(step, direction, mDeviceId, it)
                }
            }
            else -> {
                mDeviceId?.let {
                    PlayManager.getInstance().ptzCtrlStop(it)
                }
            }
        }
    }

    /**
     * 显示与隐藏机器控制器
     * @param show : 显示or隐藏
     */
    fun showOrHideRobotControl(show: Boolean) {
        isShowRobotControl = show
    }

    /**
     * Only auto mode (flag 0) lets drag speed set the step; fixed modes ignore it.
     */
    fun setPtzStepSize(progress: Int) {
        KLog.i(TAG, "setPtzStepSize(xStepSize/yStepSize:$progress)~xStepFlag model:$xStepFlag")
        if (xStepFlag == 0) {
            KLog.i(TAG, "自动步长，依赖用户滑动距离控制步长:$progress")
            this.xStepSize = progress
            this.yStepSize = progress
        } else {
            KLog.e(
                TAG,
                "固定步长，不依赖用户滑动距离控制步长:" + progress + "，xStepSize：" + this.xStepSize + " ,xStepFlag:" + xStepFlag
            )
        }
    }

    private var deviceList: List<Device>? = null

    private var mLastSpeedMenuPos = 0 // 上次点击菜单

    /**
     * 快进
     */
    fun fastForwardVideo(startTime: String? = null, endTime: String? = null) {
        KLog.i(TAG, "fastForwardVideo startTime:$startTime,endTime:$endTime")
        try {
            if (!TextUtils.isEmpty(startTime)) {
                //有传入时间,直接从传入时间快进
                setPushStartTime(startTime)
                playVideoPlayback(startTime, endTime)
            } else {//没有传入时间,根据推流点快进
                if (!StringUtils.isBlank(pushStartTime)) {

                    val mPushStartTimeDate = zeroTimeFormat.parse(pushStartTime)
                    if (mPushStartTimeDate != null) {
                        val time = mPushStartTimeDate.time
                        val forwardTime = time + mSkipeSeconds * 1000
                        val newTimeString = zeroTimeFormat.format(forwardTime)
                        val endTimeString = newTimeString.split(" ")[0] + " 23:59:59"
                        KLog.i(TAG, "快进: 从 $pushStartTime" + " 到 " + newTimeString)

                        setPushStartTime(newTimeString)
                        //判断是否禁用快进
                        updateForwardEnable()
                        playVideoPlayback(newTimeString, endTimeString)
                        val hms = newTimeString.subSequence(11, newTimeString.length);
                        KLog.i(TAG, "changeSelectTime hms:"+hms)
                        binding.recordTimeSelectTv.setText(hms);
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.e(TAG, "快进失败: " + e.message)
        }

    }

    /**
     * 快退
     */
    fun rewindVideo(startTime: String? = null, endTime: String? = null) {
        KLog.i(TAG, "rewindVideo startTime:$startTime,endTime:$endTime")
        try {
            if (!TextUtils.isEmpty(startTime)) {//有传入时间,直接从传入时间快退

                playVideoPlayback(startTime, endTime)
            } else {//没有传入时间,根据推流点快退
                if (!StringUtils.isBlank(pushStartTime)) {

                    val mPushStartTimeDate = zeroTimeFormat.parse(pushStartTime)
                    if (mPushStartTimeDate != null) {
                        val time = mPushStartTimeDate.time
                        val backTime = time - mSkipeSeconds * 1000
                        val newTimeString = zeroTimeFormat.format(backTime)
                        val endTimeString = newTimeString.split(" ")[0] + " 23:59:59"
                        KLog.i(TAG, "快退: 从 $pushStartTime" + " 到 " + newTimeString)

                        setPushStartTime(newTimeString)
                        //判断是否禁用快进
                        updateForwardEnable()

                        playVideoPlayback(newTimeString, endTimeString)
                        val hms = newTimeString.subSequence(11, newTimeString.length);
                        KLog.i(TAG, "changeSelectTime hms:"+hms)
                        binding.recordTimeSelectTv.setText(hms);
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.e(TAG, "快退失败: " + e.message)
        }

    }

    /**
     * Disables fast-forward when the push time is after the device clock and enables it when
     * earlier; an exactly equal time leaves the button unchanged.
     */
    @Throws(ParseException::class)
    private fun updateForwardEnable() {
        KLog.i(TAG, "updateForwardEnable~mPushStartTime:$pushStartTime")

        if (!TextUtils.isEmpty(pushStartTime)) {
            val pushDate = zeroTimeFormat.parse(pushStartTime)

            if (pushDate != null) {
                val pushTimeInMillis = pushDate.time
                //推流点时间大于当前时间
                if (pushTimeInMillis > System.currentTimeMillis()) {
                    KLog.i(TAG, "禁用快进!")
                    binding?.videoFastForwardBtn?.setEnabled(false)


                } else if (pushTimeInMillis < System.currentTimeMillis()) {
                    KLog.i(TAG, "可用快进!")
                    binding?.videoFastForwardBtn?.setEnabled(true)
                }
            }
        }
    }

    /**
     * 动态获取授权码是否过期
     * @return true 已经过期
     */
    fun getExpiredStatus(): Boolean {
        return binding?.videoPlPlayView?.isExpired ?: false
    }

    //动态获取每个通道的允许最大时长
    fun getAllowDuration(): Int {
        return binding?.videoPlPlayView?.allowDuration ?: 0
    }

    //动态获取是否有授权码
    fun getIsHaveAuthCode(): Boolean? {
        return binding?.videoPlPlayView?.isHaveAuthCode
    }

    //动态获取过期时间
    fun getExpirationTime(): String? {
        return binding?.videoPlPlayView?.expirationTime
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun fetchData() {
    }

    override fun dealClickAction(v: View) {

    }

    override fun getLabel(list: List<UserShopTagModel>?) {

    }

    override fun getCruiseScene(list: List<CruiseScene>) {

    }

    override fun getCruiseExecuteDateList(list: List<CruiseExecuteDate>?) {

    }

    override fun getShopIds(list: List<AiPlaybackBean>) {

    }

    /**
     * Highlights the preset whose id matches, the first match only; nothing changes when presets
     * are not loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PresetSelectionEvent) {
        if (mPresettingListData != null) {
            val size = mPresettingListData!!.size
            for (i in 0 until size) {
                val info = mPresettingListData!![i]
                if (info != null && info.id == event.presetId) {
                    mCurrentPresetPos = i
                    if (mPresettingViewAdapter != null) {
                        mPresettingViewAdapter!!.notifyDataSetChanged()
                    }
                    break
                }
            }
        }
    }

    /**
     * Marks the matching preset with the event's watching value and sets every other preset to 0,
     * so at most one preset shows as watched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WatchStateChangedEvent) {
        if (mPresettingViewAdapter != null) {
            val array = mPresettingViewAdapter!!.dataList
            if (array != null) {
                for (info in array) {
                    if (info != null) {
                        info.isWatching = if (info.id == event.sceneId) event.isWatching else 0
                    }
                }
            }
        }
        if (mPresettingViewAdapter != null) {
            mPresettingViewAdapter!!.notifyDataSetChanged()
        }
    }

    fun setVideoPlayFrom(videoPlayFrom: Int) {

    }

    private lateinit var videoSuccessCallback: IVideoFLVActionCallback

    /**
     * Plain two-argument form, so callers without default arguments still get presetNo -1.
     */
    fun startVideoWithNewData(deviceList:List<Device>,i:Int){
        //具名参数,调用presetNo取默认值的重载
        startVideoWithNewData(deviceList, position = i)
    }


}
