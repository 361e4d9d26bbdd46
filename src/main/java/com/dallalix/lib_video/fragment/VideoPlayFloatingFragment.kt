/*
 * Runs one camera's video player inside a host screen: it holds a device list and a current index,
 * starts live or recorded playback through mVideoPlayUtils, and reports to the host through
 * IVideoActionCallback. Most control passes through mHandler messages: player events set
 * mVideoPlayStatus and post codes such as 256 or 512, and handleMessage turns those codes into
 * loading, control-bar, PTZ and device-switch work. The factories fill the device list through
 * refreshData before any view exists. onCreateView then builds the binding and VideoPlayUtils, and
 * initViews needs that binding: it wires the listeners and calls onDeviceChanged, which starts the
 * first play. Other features share the same state: a floating-window mode, local recording with
 * its own clock, push-to-talk audio over a socket client, snapshots with fly-out animations, and a
 * timed replay of the last FIXED_REPLAY_BACK_PERIOD milliseconds.
 */
package com.dallalix.lib_video.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.oblaria.audiolib.AudioSocketClient
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoPlayFloatingBinding
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.LandscapeNewTouchListener
import com.dallalix.lib_video.listener.LandscapeScaleListener
import com.dallalix.lib_video.listener.ScaleFactor
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.VideoPlayUtils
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
import com.teldatro.widget.MaterialLoadingDialog
import com.teldatro.widget.RemoteFloatView
import com.teldatro.widget.cruises.CircleControlView
import com.teldatro.widget.cruises.CirclePtzView
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Timer
import org.greenrobot.eventbus.EventBus
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.PixelFormat
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewOutlineProvider
import android.view.animation.LinearInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import com.dallalix.lib_video.service.VideoPlayServiceAction
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_utils.video.WindowUtil
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.UIUtils
import com.teldatro.utils.VersionUtil
import kotlin.concurrent.thread
import android.util.Log
import androidx.fragment.app.FragmentActivity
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
import android.annotation.SuppressLint
import com.dallalix.lib_video.manager.PlayManager
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ToastUtil
import android.os.Message
import com.dallalix.lib_video.utils.VideoViewUtils
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.result.AudioCallResult
import com.teldatro.retrofits.RequestSender
import com.teldatro.utils.GsonUtils
import java.util.regex.Pattern
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import android.Manifest
import android.os.Looper
import android.view.MotionEvent
import com.dallalix.lib_video.utils.RecordingPostProcessor
import com.teldatro.common.Constants
import com.teldatro.ui.base.fragment.BaseStatisticsFragment
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date
import java.util.Locale
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import com.oblaria.audiolib.OnAudioActionCallback
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import java.text.DecimalFormat
import java.util.HashMap
import okhttp3.MediaType
import android.widget.LinearLayout
import com.teldatro.framework.abslist.ViewHolderBase
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.water.WaterConfigUtils
import android.graphics.SurfaceTexture
import androidx.lifecycle.lifecycleScope
import com.dallalix.lib_video.callback.OnVideoViewPlayCallback
import com.dallalix.lib_video.widget.DeviceCostView
import com.dallalix.lib_video.widget.PlayTextureView
import com.dallalix.lib_video.widget.VideoLoadingView
import com.teldatro.utils.PermissionUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.graphics.drawable.BitmapDrawable
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.dallalix.lib_video.utils.AutoThreadSubmitPlayerEnd
import com.dallalix.lib_video.utils.BuildUrl
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.model.video.FR3Data
import com.ulucu.play.listener.OnUluPlayListener
import com.teldatro.api.OkHttpApiManager
import com.teldatro.model.video.VideoRecordModel
import com.teldatro.webview.WebViewIntentUtils
import android.graphics.Point
import com.dallalix.videoview.utils.CutUtil
import com.teldatro.lib_utils.ScreenUtils
import android.os.Environment
import io.reactivex.BackpressureStrategy
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.util.TypedValue
import com.oblaria.cameraview.util.CameraUtils
import com.teldatro.utils.StatusBarUtils
import com.teldatro.widget.ScreenShotQuickView
import com.teldatro.widget.animation.CubicImageView
import androidx.core.content.ContextCompat
import com.dallalix.lib_video.service.QuickShotObj
import com.teldatro.model.cruise.CruiseExecuteDate
import com.teldatro.model.cruise.CruiseScene
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.model.video.AiPlaybackBean
import java.text.ParseException
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as its own IVideoPlayView for the VideoPlayPresenter returned by createPresenter.
 * Snapshot, preset and image-recognition results come back through the override methods near the
 * end of the class.
 */
class VideoPlayFloatingFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(),
    IVideoPlayView {

    val TAG = ""

    /**
     * Set only by the getInstance overload that takes from. It is compared case-insensitively with
     * VIDEO_ACTIVITY, INTENT_FROM_HOME_STORE_VIDEO and FROM_TYPE_ELECTRONIC_VIDEO, which switch
     * history, shop-swipe and quickshot behaviour. quickShotWithAnim is the exception: its
     * comparison is case-sensitive.
     */
    private var mIntentFrom: String? = null
    /**
     * Id of the current device, copied from mDeviceData in refreshData and startChangeVideo. PTZ
     * commands and the touch listener take it, and every ptzCtrlStop call is skipped while it is
     * null.
     */
    private var mDeviceId: String? = null
    /**
     * Path of the file being recorded. startRecord builds it as record_ plus the local time to the
     * second and .mp4, inside Constants.Path.SD_RECORD_PATH.
     */
    private var mRecordPath: String? = null

    private var mDrawerLayoutParams : FrameLayout.LayoutParams? = null

    /**
     * The device at mRealPosition in mDeviceList. Most play, PTZ and UI decisions branch on its
     * thirdpartType, status, ptzEnable, isSlave and accessType fields.
     */
    private var mDeviceData: Device? = null

    /**
     * True while the player sits in the floating window. showFloatingView sets it and
     * hideFloatVideo clears it. The enter animation restores the window only if the flag is still
     * true when the animation ends, so a quick hide is not undone.
     */
    private var mVideoFloatingShow = false

    /**
     * Play mode: 2 for live and 1 for recorded playback (isFlagFlv tests for 1). The factories
     * start at 1 for the VIDEO_FLV type, and startPlay stores whatever flag it is given.
     */
    var mVideoFlag = 2

    /**
     * Host callback passed to the factories. It may be null and the call sites guard it. For
     * abnormal entries a null callback also keeps the bottom control bar hidden, in initViews and
     * in hideOrShowUI.
     */
    private var mCallback: IVideoActionCallback? = null

    /**
     * Latest config from mVideoRvc, stored by subscribe. It supplies play-rate support, the rate
     * list for the speed popup and the zoom capability, and it is passed to each
     * mVideoPlayUtils.startPlay.
     */
    private var mVideoConfig: RvcVo? = null



    /**
     * Taken from the activity's ViewModelProvider in onCreate, so the host screen and this
     * fragment share mVideoRvc and mNVRType.
     */
    @JvmField
    var mVideoModel: VideoViewModel? = null

    private var viewpagerScroll = true
    var shopId: Int? = null
    /**
     * When false, onDeviceChanged does not call playVideoPlayback for a pushed recording. It still
     * posts the play message. setStartFlvRightNow changes it.
     */
    private var startFlvRightNow = true
    /**
     * Set after a successful start for abnormal entries. A later onPlayFail with code -10000 is
     * then treated as the clip's end and routed to onPlayFinish instead of the failure view.
     */
    private var abnormalPlaying = false
    /**
     * Set by getInstanceForAbnormal before refreshData runs. It makes the end time come from the
     * device's playEndTime, keeps videoType and mVideoFlag unchanged across device switches, and
     * with a null callback keeps the bottom bar hidden.
     */
    private var abnormalEnterLocal = false

    /**
     * True when the next surface-available event must re-run bind2Play, for example after a
     * floating toggle or a failed play. changePlayStatus(true) clears it. While it is true,
     * startPlay and changePlayStatus(false) skip posting the loading-show message 512.
     */
    private var misNeedReloading = false

    /**
     * Toggled by the talkback button together with that button's selected state.
     */
    private var isTalkBack = false

    /**
     * Decides whether initViews shows the image recognition button for the group checked there. It
     * must be set through setNeedPicRec before initViews runs.
     */
    private var isNeedPicRec = false

    /**
     * Starts true. getDevicePresetSuccess resets it from whether the preset list has entries, and
     * playLiveVideo uses it to show the preset button.
     */
    private var mHasPreset = true
    /**
     * Direction of the last device switch. startChangeVideo sets it true when the new index is not
     * lower than the old one. tryLoadMoreChannel picks its neighbour from it.
     */
    private var isSwitchASC = true
    /**
     * Whether PTZ control is on. While it is true, the swipe messages 33333 and 44444 move the
     * camera instead of switching devices, and setVideoViewTouchListener attaches the PTZ touch
     * listener instead of the zoom listener. onDeviceChanged resets it to false for each device.
     */
    private var isPTZShow = false
    private var isULUPlayer = false
    /**
     * True while a timed replay started by replayBackThirtyClick is running. Other classes can
     * read it, but only this class sets it.
     */
    var isReplaying = false
        private set
    /**
     * Set by tryEndCurrentReplay once the replay position reads 0 or has reached
     * FIXED_REPLAY_BACK_PERIOD. Only after that does a second replayBackThirtyClick go back to
     * live.
     */
    private var isReplayingEnd = false
    /**
     * Set by ptzMoveStart and cleared by ptzMoveStop. In this class only ptzMoveRight reads it,
     * and only to log it.
     */
    private var isPTZLongPressed = false
    /**
     * Created on the first resolution click and reused. Handler 1792, portrait and landScape
     * dismiss it when it is showing.
     */
    private var mResolutionPop: ResolutionPopWindow? = null
    private var mPtzPopup: PtzSpeedPopWindow? = null
    /**
     * Audio socket built in initSocket. audioCall gives it an address and connects it, and
     * closeAudioCall stops it when the talk layout is showing.
     */
    private var socketClient: AudioSocketClient? = null
    private var shopName: String? = null

    /**
     * Speed index. The label shows 2^currentSpeed, so 0 is 1x and 4 is 16x, and -1 stands for
     * 0.5x. playVideoPlayback sends the same factor as playRate, with 0.5 for -1.
     */
    private var currentSpeed = 0

    /**
     * PTZ speed mode picked in the speed popup: 0 auto, 1 high, 2 middle and 3 low, as setXStepTv
     * labels them. In mode 0 only, setPtzStepSize and ptzMoveStop change the step sizes.
     */
    var xStepFlag = 0//x轴的移动标志
    /**
     * Step sent with each horizontal PTZ command (yStepSize below does the same for vertical
     * moves). setXStepTv sets 14, 6 or 2, and in auto mode the slider drives it.
     */
    private var xStepSize = 2
    private var yStepSize = 2

    /**
     * Created on the first speed click with the NVR type and rate list known at that moment. It is
     * kept afterwards, so later config changes do not rebuild its rate list.
     */
    private var speedSelectPopUpWindow: SpeedSelectPopUpWindow? = null

    /**
     * One reused loading dialog. initDialog sets its cancelable flag only when it creates the
     * dialog, so the first caller fixes that flag. Later calls only change the message and, for a
     * non-blank URL, the cancel listener.
     */
    private var mMaterialDialog: MaterialLoadingDialog? = null
    /**
     * When true, playVideoPlayback shows the loading dialog while the recording request runs.
     * getInstanceForAbnormal sets it; the other factories keep the default true.
     */
    private var isShowProgress = true
    /**
     * True from a press on the talk button until its release or a permission denial. The audio
     * callbacks update the talk UI only while it is true, so a connection that arrives after
     * release does not reopen the layout.
     */
    var audioEnableByUser = false
    /**
     * Time of the last temp-photo capture. The quickIv button and the floating capture button both
     * ignore taps within 1000 ms of it.
     */
    private var currentTimer = 0L

    private var isH265 = false
    /**
     * Talk button view given to setAudioCallTouch. subscribe and addEvents set its visibility from
     * isAudioEnable and the VOICE_INTERCOM privilege.
     */
    private var audioIv: View? = null

    // 预制点列表
    private var mPresettingViewAdapter: ListViewDataAdapter<PresettingInfo>? = null
    /**
     * mPresettingViewAdapter above is filled from this list by getDevicePresetSuccess.
     * onDeviceChanged clears the list for each new device.
     */
    private var mPresettingListData: List<PresettingInfo>? = null

    /**
     * Device count captured by refreshData. The next-device button uses it as its upper bound.
     */
    private var TOTAL_SIZE = 0
    /**
     * Control address returned with the latest recording session. postFastPlay and postCommonPlay
     * send their speed bodies to it.
     */
    var controlSetParameterAddr: String? = null
    /**
     * Whether the record ruler is open in landscape. showRulerIb toggles it, and portrait and
     * returnLiving force it back to false.
     */
    private var isRecordRvShow = false
    /**
     * Debounce stamp shared by showFloatingView and hideFloatVideo. A show followed by a hide
     * within 150 ms therefore drops the hide as well.
     */
    private var lastFloatingViewToggleTime = 0L
    /**
     * Floating window that holds videoPlayView. showFloatingView creates it once, and
     * removeFloatView takes it out of the window and releases it.
     */
    private var mFloatView: RemoteFloatView? = null
    /**
     * Pinch-zoom listener on the texture view, created in addEvents with this fragment and
     * mHandler.
     */
    private var mLandscapeTextureListener: LandscapeScaleListener? = null
    /**
     * Listener for PTZ gestures and device swipes. It needs a device id, so it stays null until
     * one is known. addEvents, getNvrType and setPtzTouchCallbackCtrl can create it.
     */
    private var mLandscapeTouchListener: LandscapeNewTouchListener? = null
    private var mLastVPosition = 0
    /**
     * Index of the current device in mDeviceList. refreshData and startChangeVideo turn any
     * out-of-range index into 0.
     */
    private var mRealPosition = 0
    /**
     * Public zoom state. When its scaleFactor is above 1.1, quickShot, saveTempPhoto and
     * quickShotWithAnim crop the frame to the visible area. resetScaleState clears it.
     */
    var mScaleFactor: ScaleFactor? = null
    /**
     * Bottom margin passed in through setVideoControlParam. It is applied as a negative
     * translationY, and while it is non-zero the slide animations on the bottom bar are skipped.
     */
    private var mVideoControlBottomOffset = 0
    /**
     * Size computed by portrait or landScape and applied to the texture view and the loading view.
     */
    private var mVideoViewLps: RelativeLayout.LayoutParams? = null
    /**
     * Session id of the current recording stream. When a new session arrives or the view is
     * destroyed, this id is passed to AutoThreadSubmitPlayerEnd.store with the current time.
     */
    private var oldSessionId: String? = null
    /**
     * Factory flag that initViews uses for the quickshot button's visibility.
     */
    private var showOrHideSnapBtn = false
    /**
     * Layout params of the image flown by saveTempPhoto. The update listeners change them frame by
     * frame through windownManager.
     */
    private var tempWindowParam: WindowManager.LayoutParams? = null
    /**
     * Seconds shown on the talk layout. It grows once per second in showAudioLayout and is reset
     * only in hideAudioLayout.
     */
    private var timeCount = 0
    /**
     * Subscription of the talk seconds counter. It is disposed on hide, on error, before each new
     * counter and in onDestroyView.
     */
    private var timeSub: Disposable? = null
    /**
     * Video container that is moved between videoContainer in the page and mFloatView.
     */
    private var videoPlayView: RelativeLayout? = null
    /**
     * Set after each device switch so that the next 512 message restarts the spinner even if it is
     * already running. The 512 branch clears it.
     */
    private var viewPageChange = false
    private var windownManager: WindowManager? = null


    /**
     * VIDEO_FLV for pushed recordings. startChangeVideo resets it to VIDEO_NORMAL unless the entry
     * is abnormal, and playVideoPlayback sets it back to VIDEO_FLV.
     */
    var videoType: String? = null
    /**
     * Format of pushStartTime and pushEndTime, also used for the fast-forward and rewind
     * arithmetic. Being built from a pattern alone, it uses the default locale and time zone.
     */
    private val zeroTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Start moment of a timed replay in milliseconds, or -1 when no replay is running.
     */
    private var mRecordTimeLine = -1L
    /**
     * Posted by mThirtyCountRunnable, which refreshReplayButton and tryEndCurrentReplay schedule.
     * handleMessage answers it with tryEndCurrentReplay.
     */
    private val MSG_REPLAY_TIME_OVER = 1001
    /**
     * Player state as this class sets it: 1 loading (startPlay, changePlayStatus(false)), 2
     * playing, 4 offline, 5 stopped and 6 failed. onInfo also copies mVideoPlayUtils.playerState
     * in, and that is the only source of other values such as 3.
     */
    private var mVideoPlayStatus: Int? = 0
    /**
     * Preset to move to when the page opens, or -1 for none. initViews passes it to
     * changePresetPtz, which ignores negative values.
     */
    private var mPresetNo = -1
    /**
     * The fragment's own list. refreshData clears and refills it, so later changes to the caller's
     * list do not reach it.
     */
    private var mDeviceList: MutableList<Device> = ArrayList()
    /**
     * Stream choice: 2 auto, 1 high and 0 smooth, as the popup labels show. onDeviceChanged starts
     * at 2 for an isSlave 0 device and at 0 otherwise, and startPlay passes the value on.
     */
    private var resolution_flag = 1
    private var isPortrait = true
    /**
     * Lets onResume skip the first resume, because initViews has already started playback through
     * onDeviceChanged.
     */
    private var isFirst = true
    /**
     * Recorder type from getNvrType. It stays 1 until the request returns, and a reply without
     * data sets 0.
     */
    private var mNVRType = 1
    /**
     * Offset in hours for time calculations, 8.0 by default. subscribe copies it from the config,
     * and getTimeNvrTimezone maps the device's code to it.
     */
    private var mTimezone = 8.0f
    private var mCurrentPresetPos = -1

    // 回放计时结束时发送消息
    private val mThirtyCountRunnable = Runnable { mHandler.sendEmptyMessage(MSG_REPLAY_TIME_OVER) }
    /**
     * Whether the device allows talk, read from the config's audioCallEnable. The touch listener
     * reads it at touch time, not when the listener is attached.
     */
    private var isAudioEnable = true

    /**
     * Last key passed to initYSOpenSDK. A later call with the same key skips re-initialising the
     * library.
     */
    private var ezopen_app_key: String? = null
    private var ezopen_app_token = ""
    /**
     * Host handed to initLCOpenSdk.
     */
    private var lcHost = "openapi.lorreno.cn:443"
    /**
     * Seconds that fastForwardVideo and rewindVideo move pushStartTime. initViews replaces the
     * default 15 with the company config value.
     */
    private var mSkipeSeconds = 15
    private val DEBOUNCE_INTERVAL = 150L
    /**
     * True in live view. returnLiving sets it and playVideoPlayback clears it. It decides the
     * history button, whether fast-forward and rewind act, and whether bind2Play starts live play.
     */
    private var isLiving = true

    /**
     * 直播/回放状态下获取视频地址的回调
     */
    interface IVideoFLVActionCallback {
        /**
         * Gets null from third-party playback, which needs no URL from this class, and the
         * session's livingUrl after a server recording request.
         */
        fun onGetFlvSuccess(flv: String?)
        fun onGetFlvFailed()
    }

    /**
     * Inflated only while rootView is null, so a re-created view reuses the earlier binding and
     * root.
     */
    lateinit var binding: FragmentVideoPlayFloatingBinding

    private var mFLVActionCallback: IVideoFLVActionCallback? = null

    /**
     * Rebuilt in each onCreateView with the current activity and binding.
     */
    lateinit var mVideoPlayUtils: VideoPlayUtils

    /**
     * Date part of the push start time, used to build the end of day at 23:59:59.
     */
    private var mSelectDate: String? = null
    /**
     * Start of recorded playback in yyyy-MM-dd HH:mm:ss. refreshData, setPushStartTime, replay and
     * the skip buttons update it.
     */
    private var pushStartTime: String? = null
    private var pushEndTime: String? = null
    var historyTime: String? = null

    private var isRecording = false //标记是否正在录像
    private var isSavingRecording = false //标记是否正在保存录像
    private var pendingRecordPath: String? = null //临时保存的录像路径
    private var pendingRecordNeedsNormalization = false //录像是否需要格式化
    private var isReplayRecording = false //标记是否正在进行回放录像

    // 屏幕录制计时器相关变量
    private var recordingDuration: Long = 0 // 录制持续时间
    private var recordingStartTime: Long = 0 // 录制开始时间
    /**
     * Ticks every second for the recording clock. It runs on its own thread, so each tick posts
     * the update to recordingTimeHandler on the main looper.
     */
    private var recordingTimeTimer: Timer? = null
    private var recordingTimeHandler: Handler? = null
    /**
     * Blink timer for the record icon, with its own main-looper handler so that the blinks can be
     * cleared separately from the clock.
     */
    private var recordAnimationTimer: Timer? = null
    private var recordAnimationHandler: Handler? = null

    private var ptzView: CirclePtzView? = null // PTZ视图
    private var circleControlView: CircleControlView? = null // 圆形控制视图
    private var ptzFlexibilityTv: TextView? = null // PTZ灵敏度显示

    /** The screen's own PTZ wheel and speed label (its layout holds them), driven by this player. */
    fun setCircleControlView(view: CircleControlView?) {
        circleControlView = view
    }

    fun setPtzFlexibilityTv(view: TextView?) {
        ptzFlexibilityTv = view
    }

    fun setNeedPicRec(picRec: Boolean) {
        isNeedPicRec = picRec
    }

    fun setFLVActionCallback(callback: IVideoFLVActionCallback?) {
        this.mFLVActionCallback = callback
    }

    /**
     * Takes the text before the first space as the day and sets pushEndTime to that day at
     * 23:59:59. A blank value is still stored, but mSelectDate and pushEndTime are left as they
     * were.
     */
    fun setPushStartTime(startTime: String?) {
        try {
            pushStartTime = startTime
            KLog.i(TAG, "set pushStartTime~:$startTime")
            if (!StringUtils.isBlank(startTime)) {
                mSelectDate = startTime?.split(" ".toRegex())?.toTypedArray()?.get(0)
                pushEndTime = "$mSelectDate 23:59:59"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registers only when not already registered, since EventBus throws on a second
            // registration. The registration is needed for onEventMainThread, and onDestroy undoes
            // it.
            EventBus.getDefault().register(this)
        }
        // Shares the activity's VideoViewModel, then starts observing its config through
        // subscribe.
        mVideoModel = ViewModelProvider(requireActivity()).get(VideoViewModel::class.java)
        subscribe()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflates on the first call only. mVideoPlayUtils is still rebuilt on every call, using
        // the kept binding.
        if (rootView == null) {
            binding = FragmentVideoPlayFloatingBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        mVideoPlayUtils = VideoPlayUtils(requireActivity(), binding)
        return rootView
    }

    override fun initialize() {
        // The keep-screen-on flag is set on the activity window, so it covers the whole activity
        // and not just this fragment. initViews then reads binding, which onCreateView must
        // already have built.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initViews()
        // 初始化机器人控制按钮
        initRobotControlBtn()
    }

    private fun subscribe() {
        // Observes with the fragment as lifecycle owner. Each config updates the current device's
        // playback support, with a missing value becoming 0, as well as mVideoConfig, the time
        // zone and talk availability.
        mVideoModel?.mVideoRvc?.observe(this) { it ->
            mDeviceData?.supportVideoPlayback = it.supportVideoPlayback?.toInt() ?: 0
            mVideoConfig = it
            mTimezone = it.timeZone.toFloat()
            isAudioEnable = mVideoModel?.mVideoRvc?.value?.device?.audioCallEnable == 1
            audioIv?.isVisible = isAudioEnable && LoginUtils.isPrivileges("VOICE_INTERCOM")
            // thirdpartType 3 devices start live play here, each time a config arrives.
            if ("3" == mDeviceData?.thirdpartType) {
                playLiveVideo()
            }
            // 更新录像按钮显示状态
            updateVideoHistoryButtonVisibility()
        }
    }

    /**
     * Stores the index and sets the label. The popup's own selection is reset to 0 whatever value
     * is passed, and -1 or values above 4 leave the label text unchanged.
     */
    fun setCurrentSpeed(currentSpeed: Int) {
        this.currentSpeed = currentSpeed
        if (speedSelectPopUpWindow != null) {
            speedSelectPopUpWindow!!.currentPosition = 0
        }

        binding.videoContainerBottomSpeed?.let {
            when (currentSpeed) {
                0 -> binding.videoContainerBottomSpeed.text =
                        resources.getString(R.string.video_speed_1x)

                1 -> binding.videoContainerBottomSpeed.text =
                        resources.getString(R.string.video_speed_2x)

                2 -> binding.videoContainerBottomSpeed.text =
                        resources.getString(R.string.video_speed_4x)

                3 -> binding.videoContainerBottomSpeed.text =
                        resources.getString(R.string.video_speed_8x)

                4 -> binding.videoContainerBottomSpeed.text =
                        resources.getString(R.string.video_speed_16x)
            }
        }
    }

    fun isHasPreset(): Boolean {
        return mHasPreset
    }

    /**
     * 设置是否有预置点，若有预置点则显示预置点按钮，否则不显示
     *
     * @param hasPreset
     */
    fun setHasPreset(hasPreset: Boolean) {
        // Hides the preset button when there are no presets. playLiveVideo shows it again only
        // while mHasPreset is true.
        KLog.i(TAG, " haspreset : $hasPreset")
        mHasPreset = hasPreset
        if (!hasPreset) {
            binding.videoIvPreset.visibility = View.GONE
        } else {
            binding.videoIvPreset.visibility = View.VISIBLE
        }
    }

    companion object {

        /** Delay before message 4104 starts the device talk, as the other video screens use. */
        private const val VIDEO_AUDIO_TIMEOUT = 1000L

        /**
         * 5000 ms. cancelHideBottom and the 2048 branch write the same delay as the literal 5000.
         */
        const val DELAY_HIDE_TIME = 5000
        private const val CHANGE_AUTO_DELAY_TIME = 10000
        /**
         * 1 shl 8 = 256. The constants below are derived from it: MSG_LOADING_SHOW 512,
         * MSG_SHOW_BOTTOM_LAYOUT 2048, MSG_BOX_APPEAR 512 × 8 + 2 = 4098, MSG_GET_OTHER_INFOR 2048
         * + 256 = 2304. handleMessage matches the literal numbers, so changing a formula here does
         * not change which branch runs.
         */
        const val MSG_LOADING_HIDE = 1 shl 8

        /**
         * 显示loading
         */
        const val MSG_LOADING_SHOW = MSG_LOADING_HIDE * 2

        /**
         * 隐藏视频底部操作控件
         */
        const val MSG_HIDE_BOTTOM_LAYOUT = 1792

        /**
         * 显示视频底部操作控件
         */
        const val MSG_SHOW_BOTTOM_LAYOUT = MSG_LOADING_SHOW * 4
        private const val MSG_BOX_APPEAR = MSG_LOADING_SHOW * 8 + 2
        /**
         * Evaluates to 2304. bind2Play posts 2304 and the handler answers with onVideoChange and a
         * speed reset.
         */
        const val MSG_GET_OTHER_INFOR = MSG_SHOW_BOTTOM_LAYOUT + (1 shl 8)

        /**
         * 主动reconnect flv
         */
        const val MSG_FLV_RECONNECT = 1 shl 12

        @JvmField
        var FIXED_REPLAY_BACK_PERIOD: Int = 40000
        /**
         * MSG_FLV_RECONNECT (4096) + 1 = 4097. The 4097 branch restarts a live stream that is not
         * playing.
         */
        const val MSG_AUTO_CHANGE_SMOOTH = MSG_FLV_RECONNECT + 1
        /**
         * handleMessage runs bind2Play on 4113. onDeviceChanged posts it, and onDeviceChanged and
         * onPause first remove any pending one.
         */
        const val MSG_PLAY_VIDEO = 4113

        /**
         * Defaults: position 0, no preset, paging on and the snapshot button hidden.
         */
        fun getInstance(videoType: String, deviceList: List<Device>, callback: IVideoActionCallback?): VideoPlayFloatingFragment {
            return getInstance(videoType, deviceList, 0, -1, true, false, false, callback)
        }

        /**
         * Every getInstance overload ends in the eight-argument one below, which builds the
         * fragment and fills the device list.
         */
        @JvmStatic
        fun getInstance(videoType: String, deviceList: List<Device>,
                        position: Int,
                        viewpagerScroll: Boolean, showOrHideSnapBtn: Boolean, callback: IVideoActionCallback?): VideoPlayFloatingFragment {
            return getInstance(videoType, deviceList, position, -1, viewpagerScroll, showOrHideSnapBtn, false, callback)
        }

        /**
         * Uses isShowProgress false, so no loading dialog appears during recording requests for
         * instances built this way.
         */
        @JvmStatic
        fun getInstanceForAbnormal(videoType: String, deviceList: List<Device>,
                                   position: Int,
                                   viewpagerScroll: Boolean, showOrHideSnapBtn: Boolean, abnormalEnter: Boolean, callback: IVideoActionCallback?): VideoPlayFloatingFragment {
            return getInstanceForAbnormal(videoType, deviceList, position, -1, viewpagerScroll, showOrHideSnapBtn, false, false, abnormalEnter, callback)
        }

        //from
        @JvmStatic
        fun getInstance(videoType: String, deviceList: List<Device>, position: Int, viewpagerScroll: Boolean, showOrHideSnapBtn: Boolean, portraitPtz: Boolean, from: String?, callback: IVideoActionCallback?): VideoPlayFloatingFragment {
            // Forwards with presetNo -1, so no preset move is sent.
            return getInstance(videoType, deviceList, position, -1, viewpagerScroll, showOrHideSnapBtn, portraitPtz, from, callback)
        }

        @JvmStatic
        fun getInstance(videoType: String, deviceList: List<Device>, position: Int, viewpagerScroll: Boolean, showOrHideSnapBtn: Boolean, portraitPtz: Boolean, callback: IVideoActionCallback?): VideoPlayFloatingFragment {
            return getInstance(videoType, deviceList, position, -1, viewpagerScroll, showOrHideSnapBtn, portraitPtz, callback)
        }

        //from
        @JvmStatic
        fun getInstance(videoType: String, deviceList: List<Device>, position: Int, presetNo: Int, viewpagerScroll: Boolean, showOrHideSnapBtn: Boolean, portraitPtz: Boolean, from: String?, callback: IVideoActionCallback?): VideoPlayFloatingFragment {
            // The instance is built first and mIntentFrom is set afterwards, so it is still null
            // while refreshData runs inside getInstance.
            val instance = getInstance(videoType, deviceList, position, presetNo, viewpagerScroll, showOrHideSnapBtn, portraitPtz, callback)
            instance.mIntentFrom = from
            return instance
        }

        @JvmStatic
        fun getInstance(videoType: String, deviceList: List<Device>, position: Int, presetNo: Int, viewpagerScroll: Boolean, showOrHideSnapBtn: Boolean, portraitPtz: Boolean, callback: IVideoActionCallback?): VideoPlayFloatingFragment {
            // refreshData runs before the fragment is attached. It fills the list and starts the
            // getNvrType request at once, and initViews and onDeviceChanged later read what it
            // set.
            val videoPlayFloatingFragment = VideoPlayFloatingFragment()
            videoPlayFloatingFragment.mCallback = callback
            videoPlayFloatingFragment.videoType = videoType
            // VIDEO_FLV selects recorded mode (flag 1). Any other type keeps the default 2 (live).
            if ("VIDEO_FLV" == videoType) {
                videoPlayFloatingFragment.mVideoFlag = 1
            }
            videoPlayFloatingFragment.showOrHideSnapBtn = showOrHideSnapBtn
            videoPlayFloatingFragment.viewpagerScroll = viewpagerScroll
            videoPlayFloatingFragment.refreshData(deviceList, position, presetNo)
            return videoPlayFloatingFragment
        }

        /**
         * @param deviceList 必须参数，设备list
         * @param position 必须参数，设备index
         * @param presetNo 可选参数，进入播放后走到的预置点，-1没有
         * @param abnormalEnter 是否从事件处理入口进入
         * @param videoType 视频类型
         * @param viewpagerScroll 是否支持轮播
         * @param showOrHideSnapBtn 是否支持快照按钮
         * @param isShowProgress 是否显示进度
         * @param callback 回调
         * @return VideoPlayFloatingFragment
         */
        fun getInstanceForAbnormal(videoType: String, deviceList: List<Device>, position: Int, presetNo: Int, viewpagerScroll: Boolean, showOrHideSnapBtn: Boolean, portraitPtz: Boolean, isShowProgress: Boolean, abnormalEnter: Boolean, callback: IVideoActionCallback?): VideoPlayFloatingFragment {
            val videoPlayFloatingFragment = VideoPlayFloatingFragment()
            videoPlayFloatingFragment.mCallback = callback
            videoPlayFloatingFragment.videoType = videoType
            // Must be set before refreshData, which reads it to decide whether pushEndTime comes
            // from the device's playEndTime.
            videoPlayFloatingFragment.abnormalEnterLocal = abnormalEnter
            if ("VIDEO_FLV" == videoType) {
                videoPlayFloatingFragment.mVideoFlag = 1
            }
            videoPlayFloatingFragment.showOrHideSnapBtn = showOrHideSnapBtn
            videoPlayFloatingFragment.viewpagerScroll = viewpagerScroll
            videoPlayFloatingFragment.isShowProgress = isShowProgress
            videoPlayFloatingFragment.refreshData(deviceList, position, presetNo)
            return videoPlayFloatingFragment
        }

    }



    /**
     * Moves videoPlayView into a floating RemoteFloatView window, hides that window, and plays a
     * short scale animation of the saved thumbnail in a temporary window. The real window is
     * restored when the animation ends. A call within DEBOUNCE_INTERVAL of the last show or hide
     * returns early, after misNeedReloading has already been set.
     */
    fun showFloatingView() {
        KLog.i(TAG, "showFloatingView()~")
        // Set before the debounce check, so even a skipped call makes the next surface-available
        // event re-run bind2Play.
        misNeedReloading = true

        // Prevent rapid repeated calls to this method
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastFloatingViewToggleTime < DEBOUNCE_INTERVAL) {
            KLog.i(TAG, "showFloatingView skipped due to debounce")
            return
        }
        lastFloatingViewToggleTime = currentTime

        if (!mVideoFloatingShow) {
            mVideoFloatingShow = true
        }
        // Runs after mVideoFloatingShow is true, so setVideoViewTouchListener removes the texture
        // view's touch listener while the player floats.
        setVideoViewTouchListener()
        if (mFloatView == null) {
            // Initialize float view if not already created
            val floatWidth = WindowUtil.getScreenWidth(AppDataAttach.getApplicationContext()) - WindowUtil.dp2px(
                AppDataAttach.getApplicationContext(), 208f)
            // The float view gets the screen width less 208 dp by 77.5 dp as its first size pair
            // and 208 × 117 dp as its initial pair, all converted to pixels from the application
            // context.
            val floatHeight = WindowUtil.dp2px(AppDataAttach.getApplicationContext(), 77.5f)
            val floatInitWidth = WindowUtil.dp2px(AppDataAttach.getApplicationContext(), 208f)
            val floatInitHeight = WindowUtil.dp2px(AppDataAttach.getApplicationContext(), 117f)

            // The float view is created only when the activity's decor view has a window token.
            // Without one mFloatView stays null and the method returns at the check below.
            val windowToken = activity?.window?.decorView?.windowToken
            if (windowToken != null) {
                KLog.i(
                    TAG,
                    "showFloatingView()~ windowToken:" + windowToken + ",new FloatView~"
                )
                mFloatView = RemoteFloatView(
                    requireContext(),
                    floatWidth,
                    floatHeight,
                    floatInitWidth,
                    floatInitHeight,
                    "IMG",
                    R.drawable.bg_rect_gray33
                )
            }

            // Ensure the float view was properly initialized before using it
            if (mFloatView == null) {
                KLog.e(TAG, "init failed ~ showFloatingView()~ mFloatView is null!")
                return
            }

            // Configure float view
            mFloatView?.setDragEnable(true)
            mFloatView?.setDragWithNoTouch(false)

            // Set up click listeners
            binding?.zoomBtn?.setOnClickListener {
                // Puts the player back into the page and posts ACTION_ZOOM_OUT on EventBus. These
                // listeners are set only when the float view is first created.
                hideFloatVideo()
                EventBus.getDefault().post(VideoPlayServiceAction.ACTION_ZOOM_OUT)
            }

            binding?.videoQuickCapture?.setOnClickListener {
                // Ignores taps within a second of the last capture. The stamp is shared with
                // quickIv in addEvents.
                if (System.currentTimeMillis() - currentTimer < 1000) {
                    return@setOnClickListener
                }
                currentTimer = System.currentTimeMillis()
                saveTempPhoto(shopId ?: 0)
            }
        }

        // Assigned on every show, not only when the window is created, because hideFloatVideo
        // returns early while videoPlayView is null.
        videoPlayView = binding!!.videoContainerRlt
        // Clips the texture view to an 8 dp rounded rectangle while floating. hideFloatVideo
        // switches the clipping off again.
        binding!!.playTextureView.clipToOutline = true
        binding!!.playTextureView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                // 8dp rounded corners
                val radius = UIUtils.dip2px(requireActivity(), 8f)
                outline?.setRoundRect(0, 0, view?.width ?: 0, view?.height ?: 0, radius.toFloat())
            }
        }

        val zoomBtn = videoPlayView?.findViewById<ImageButton>(R.id.zoom_btn)
        val videoQuickCapture = videoPlayView?.findViewById<ImageButton>(R.id.video_quick_capture)
        zoomBtn?.visibility = View.VISIBLE
        videoQuickCapture?.visibility = View.VISIBLE

        // A view can have only one parent, so it is detached from the page before addView, which
        // would otherwise throw.
        if (videoPlayView?.parent != null) {
            (videoPlayView?.parent as ViewGroup).removeView(videoPlayView)
        }
        mFloatView?.removeAllViews()
        mFloatView?.addView(videoPlayView)

        // 只在Fragment已附加到Activity且Activity未结束时才添加浮动视图
        if (isAdded && activity != null && !activity!!.isFinishing) {
            // Make sure mFloatView is not null again before accessing it
            mFloatView?.let { floatView ->
                // 检查Activity窗口是否可用
                if (floatView.addToWindow() == false) {
                    KLog.e(TAG, "Failed to add float view to window")
                } else {
                    KLog.i(TAG, "showFloatingView()~ addToWindow success~#hideWindow()")
                    // Added and then hidden at once. The animation listener below restores it when
                    // the thumbnail animation finishes.
                    mFloatView?.hideWindow()
                }
            }
        }
        // A temporary ImageView showing the saved thumbnail is added to the window manager where
        // the float window sits, and is animated while the real window stays hidden.
        val context: Context = requireActivity()
        val imageView = ImageView(context)
        imageView.setBackgroundColor(Color.TRANSPARENT)
        imageView.scaleType = ImageView.ScaleType.FIT_XY

        // Non-null assertion: mDeviceData must be set here or the call throws. The thumbnail path
        // depends on the user and the device, as in saveThumb.
        val thumbPath = BitmapUtils.buildImageThumb(requireContext(), LoginUtils.getCachedUserId(), mDeviceData?.id!!)
        val bitmap = BitmapUtils.getLocalImage(thumbPath)
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
        }

        val manager = WindowUtil.getWindowManager(requireContext())
        val params = WindowManager.LayoutParams()

        // Read from the float window's params so the animation starts where the window will
        // appear. A missing value falls back to 0.
        val startX = mFloatView?.windowParams?.x
        val startY = mFloatView?.windowParams?.y

        val initWidth: Int = WindowUtil.dp2px(
            AppDataAttach.getApplicationContext(), 117f
        )
        val initHeight: Int = WindowUtil.dp2px(
            AppDataAttach.getApplicationContext(), 117f
        )


        // A square of 117 dp for the animated image.
        params.width = initWidth
        params.height = initHeight
        KLog.i(TAG, "showFloatingView()~ startX:$startX startY:$startY, initWidth:$initWidth initHeight:$initHeight")

        //设置像素格式
        params.format = PixelFormat.RGBA_8888 // 可透底

        //不获取焦点，且不拦截窗口外的触摸
        params.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)

        //设置窗口类型
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION

        //以左上角为原点定位
        params.gravity = Gravity.TOP or Gravity.START

        params.x = startX ?: 0
        params.y = startY ?: 0
        // The params are not focusable and not touch-modal, so touches outside the image still
        // reach the activity.
        manager.addView(imageView, params)

        val rotateAnimator =
            ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f).setDuration(600)
        val scaleAnimatorX = ObjectAnimator.ofFloat(imageView, "scaleX", 0.5f, 0.9f).setDuration(700)
        val scaleAnimatorY = ObjectAnimator.ofFloat(imageView, "scaleY", 0.5f, 0.9f).setDuration(700)

        val animatorSet = AnimatorSet()
        animatorSet.interpolator = LinearInterpolator()
        // Both scale animators run together from 0.5 to 0.9 over 700 ms with a linear
        // interpolator. The listener below does the hand-off to the real window.
        animatorSet.playTogether(scaleAnimatorX, scaleAnimatorY)

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                KLog.i(TAG, "onAnimationStart()~")
                // Hides the float window again at the start, in case adding it showed it.
                mFloatView?.hideWindow()
            }

            override fun onAnimationEnd(animation: Animator) {
                KLog.i(TAG, "onAnimationEnd()~removeView~imageView")
                try {
                    // Checks for a parent first, because removeView on a view that is not attached
                    // throws.
                    if (imageView.parent != null) {
                        manager.removeView(imageView)
                    }

                    // 只有在mVideoFloatingShow为true时才恢复窗口
                    if (mVideoFloatingShow) {
                    mFloatView?.restoreWindow()
                    // Shows the saved thumbnail with rounded corners as a cover.
                    // onSurfaceTextureAvailable hides the cover 2.5 s after the surface appears.
                    showThumb(true)
                    } else {
                        // Reached when hideFloatVideo ran during the animation. The window is left
                        // hidden.
                        KLog.i(TAG, "onAnimationEnd but mVideoFloatingShow is false, skip restoring window")
                    }
                } catch (e: Exception) {
                    KLog.e(TAG, "Error in animation end: ${e.message}")
                    e.printStackTrace()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                KLog.i(TAG, "onAnimationCancel()~")
                try {
                    if (imageView.parent != null) {
                        manager.removeView(imageView)
                    }
                } catch (e: Exception) {
                    KLog.e(TAG, "Error in animation cancel: ${e.message}")
                }
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.start() // 自动开始播放
    }

    /**
     * Puts videoPlayView back at index 0 of videoContainer at full size, removes the rounded
     * clipping, hides the floating buttons and shows the thumbnail cover. It shares the debounce
     * stamp with showFloatingView.
     */
    fun hideFloatVideo() {
        KLog.i(TAG, "hideFloatVideo()~")
        misNeedReloading = true

        // Prevent rapid repeated calls to this method
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastFloatingViewToggleTime < DEBOUNCE_INTERVAL) {
            KLog.i(TAG, "hideFloatVideo skipped due to debounce")
            return
        }
        lastFloatingViewToggleTime = currentTime

        // Cleared before the null check, so a show animation still running will not restore the
        // window.
        mVideoFloatingShow = false
        if (videoPlayView == null) {
            return
        }
        // Make sure mFloatView is not null before accessing it
        mFloatView?.hideWindow()
        setVideoViewTouchListener()
        val paramsVideoView = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )

        if (videoPlayView?.parent != null) {
            (videoPlayView?.parent as ViewGroup).removeView(videoPlayView)
        }
        binding.playTextureView.clipToOutline = false
        binding.playTextureView.outlineProvider = null
        // Index 0 places the video first in child order, so it draws beneath the container's other
        // children.
        binding.videoContainer.addView(videoPlayView, 0, paramsVideoView)
        val zoomBtn = videoPlayView?.findViewById<ImageButton>(R.id.zoom_btn)
        val videoQuickCapture = videoPlayView?.findViewById<ImageButton>(R.id.video_quick_capture)
        zoomBtn?.visibility = View.GONE
        videoQuickCapture?.visibility = View.GONE
        // 隐藏浮窗的时候，显示视频缩略图
        showThumb()
    }

    /**
     * Switches the UI back to live mode without starting playback. PTZ is re-enabled only in
     * landscape, and for VIDEO_ACTIVITY entries the history button is refreshed when one of the
     * listed VersionUtil flags is set.
     */
    fun returnLiving() {
        KLog.i(TAG, "returnLiving()~")
        isLiving = true
        isRecordRvShow = false
        binding.showRulerIb.setImageResource(R.drawable.arrow_down_pressed)
        quickSnapBtnRefresh()
        setSpeedShow(false)
        if (!isPortrait) {
            startPtzModule()
        }
        binding.videoContainerBottomResolution.visibility = View.VISIBLE
        showControlButtons()
        updateLandscapeGesture()
        binding.videoFastForwardBtn.visibility = View.GONE
        binding.videoRewindBtn.visibility = View.GONE
        if(!TextUtils.isEmpty(mIntentFrom) && "VIDEO_ACTIVITY".equals(mIntentFrom, ignoreCase = true)) {
            if (VersionUtil.getInstance(requireContext())?.isTeldaTro == true
                || VersionUtil.getInstance(requireContext())?.isHeji == true
                || VersionUtil.getInstance(requireContext())?.isTaiJi == true
                || VersionUtil.getInstance(requireContext())?.isMiniSo == true
            ) {
                updateVideoHistoryButtonVisibility()
            }
        }

    }

    /**
     * Switches the UI to recorded mode: mVideoFlag becomes 1 and isLiving false, resolution and
     * PTZ are hidden, and no stream is requested here.
     */
    fun returnHistoryRecord() {
        KLog.i(TAG, "returnHistoryRecord()~")
        isLiving = false
        quickSnapBtnRefresh()
        mVideoFlag = 1
        setSpeedShow(true)
        binding.videoContainerBottomResolution.visibility = View.GONE
        stopPtzModule()
        updateVideoHistoryButtonVisibility()
        // isLiving was cleared just above, so in effect this tests only the orientation.
        if (!isPortrait && !isLiving) {
            binding.videoFastForwardBtn.visibility = View.VISIBLE
            binding.videoRewindBtn.visibility = View.VISIBLE
        }
    }

    fun setSpeedShow(isShow: Boolean) {
        KLog.i(
            TAG,
            "setSpeedShow(boolean isShow):" + isShow + " support:" + mVideoConfig?.supportPlayRate
        )
        // The speed button appears only when asked for and the config's supportPlayRate is 1. A
        // missing config or value hides it.
        if (isShow && mVideoConfig != null && mVideoConfig!!.supportPlayRate != null && mVideoConfig!!.supportPlayRate!!.toInt() == 1) {
            binding.videoContainerBottomSpeed.visibility = View.VISIBLE
        } else {
            binding.videoContainerBottomSpeed.visibility = View.GONE
        }
    }

    fun setShopName(shopName: String?) {
        this.shopName = shopName
    }

    fun setStartFlvRightNow(startFlvRightNow: Boolean) {
        this.startFlvRightNow = startFlvRightNow
    }

    private fun initYSOpenSDK(appKey: String?, secret: String?) {
        // Re-initialises only when the key differs from the last one. When the context is not a
        // FragmentActivity the library call is skipped but the key is still stored, so a later
        // call with the same key does not retry.
        if (appKey != ezopen_app_key) {
            KLog.i(TAG, "initEzOpenSDK(appKey)~$appKey")
            ezopen_app_key = appKey
            if (context is FragmentActivity) {
                EZOpenSDK.initLib((context as FragmentActivity).application, ezopen_app_key)
            }
        }
        // The token follows the same rule: it is stored even if it could not be set, and a later
        // identical token is ignored.
        if (secret != ezopen_app_token) {
            KLog.i(TAG, "initEzOpenSDK(token)~")
            ezopen_app_token = secret.toString()
            if (context is FragmentActivity) {
                EZOpenSDK.getInstance().setAccessToken(ezopen_app_token)
            }
        }
    }

    /**
     * Replaces the device list and selects position, then derives shopId, the push times, the
     * device id and the resolution from that device, and starts the recorder-type request. It
     * returns true only for a non-empty list with no exception; an empty list leaves every field
     * unchanged.
     */
    fun refreshData(deviceList: List<Device>, position: Int, presetNo: Int): Boolean {
        KLog.i(TAG, "refreshData()~")
        try {
            if (!ListUtils.isEmpty(deviceList)) {
                mDeviceList.clear()
                mDeviceList.addAll(deviceList)
                // Example: position 5 with three devices selects index 0, and so does -1.
                mRealPosition = if (position >= 0 && position < mDeviceList.size)
                    position
                else
                    0
                TOTAL_SIZE = mDeviceList.size
                mPresetNo = presetNo
                mDeviceData = mDeviceList[mRealPosition]
                shopId = if (mDeviceData != null && mDeviceData!!.depId != null) mDeviceData!!.depId.toInt() else null
                getNvrType()
                if (mDeviceData != null) {
                    // The device's own playStartTime replaces pushStartTime. For VIDEO_FLV,
                    // initViews later derives the end of that day from it.
                    pushStartTime = if (mDeviceData != null) mDeviceData!!.playStartTime else null
                    KLog.i(TAG, "set pushStartTime~:" + pushStartTime)
                    // Only abnormal entries take the end time from the device. Normal ones get the
                    // end of the start day in initViews.
                    if (abnormalEnterLocal) {
                        pushEndTime = if (mDeviceData != null) mDeviceData!!.playEndTime else null
                    }
                    mDeviceId = if (mDeviceData != null) mDeviceData!!.id else null
                    // isSlave 0 starts on auto (2) and anything else on smooth (0).
                    // onDeviceChanged applies the same rule again.
                    resolution_flag = if (mDeviceData != null && mDeviceData!!.isSlave == 0) {
                        //主摄像头
                        2
                    } else {
                        0
                    }
                }
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
        }
        return false
    }

    /**
     * Asks the server for the current device's parent recorder type and publishes it to mNVRType
     * and the ViewModel. On the first reply it also creates mLandscapeTouchListener if a device id
     * is known, and passes the type to it. The request does not block, so mNVRType keeps its old
     * value until the reply arrives.
     */
    private fun getNvrType() {
        KLog.i(TAG, "getNvrType()~")
        val okHttpRequestParams = OkHttpRequestParams(this)
        if (mDeviceData != null) {
            okHttpRequestParams.addBodyParameter("devicesId", if (mDeviceData != null) mDeviceData!!.id else null)
        }
        OkHttpRequest.get("/teldatro-device/devices/getParentNvrType", okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                Log.i(TAG, data.toString())
                // A reply with no data value stores 0.
                mNVRType = JSON.parseObject(data).getInteger("data") ?: 0
                mVideoModel?.mNVRType?.postValue(mNVRType)
                if (mLandscapeTouchListener == null) {
                    mLandscapeTouchListener = mDeviceId?.let {
                        LandscapeNewTouchListener(activity, mHandler, it)
                    }
                }
                mLandscapeTouchListener?.setNVRType(mNVRType)
            }
        })
    }

    /**
     * Fetches the device's time-zone code. Codes 13 to 22 map to the values listed, and any other
     * code is used as whole hours. For example 17 becomes 5.5 and 8 stays 8.
     */
    private fun getTimeNvrTimezone() {
        if (mDeviceData == null) return
        val params = OkHttpRequestParams()
        params.addBodyParameter("deviceId", if (mDeviceData != null) mDeviceData!!.id else null)
        VideoApi.getInstance().getNVrTimeZone(params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    KLog.i(TAG, "time zone result: $data")
                    val jsonObject = JSONObject.parseObject(data)
                    // A reply without data leaves the previous mTimezone. A data object without
                    // timeZone throws and is caught below.
                    if (jsonObject == null || !jsonObject.containsKey("data")) return
                    mTimezone = jsonObject.getJSONObject("data").getInteger("timeZone").toFloat()
                    mTimezone = when (mTimezone) {
                        13f -> -9.5f
                        14f -> -3.5f
                        15f -> 3.5f
                        16f -> 4.5f
                        17f -> 5.5f
                        18f -> 6.5f
                        19f -> 9.5f
                        20f -> 10.5f
                        21f -> 13f
                        22f -> 14f
                        else -> mTimezone
                    }
                    KLog.i(TAG, "today is: " + TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value, mTimezone))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun initLCOpenSdk(token: String?) {
        KLog.i(TAG, "initLCOpenSdk(" + this.lcHost + ")")
        // Initialises the SDK on every call with lcHost and the token. Unlike initYSOpenSDK, it
        // keeps no record of earlier values.
        LCOpenSDK_Api.initOpenApi(InitParams(context?.applicationContext, lcHost, token))
    }

    private fun checkVideoRecordPrivilege():Boolean{
        KLog.i(TAG,"checkVideoRecordPrivilege()~")

        // Allowed when the device's supportVideoPlayback is not 0 and either a VersionUtil flag is
        // set or the user has RECORD_REPLAY. A null mDeviceData also counts as not 0, so then only
        // the flag or the privilege decides.
        return when {
            mDeviceData?.supportVideoPlayback != 0 -> {
                val versionUtil = VersionUtil.getInstance(requireContext().applicationContext)
                (versionUtil?.isMiniSo == true || LoginUtils.isPrivileges("RECORD_REPLAY"))
            }

            else -> false
        }
    }

    /**
     * 更新历史按钮显示状态
     */
    private fun updateVideoHistoryButtonVisibility() {
        // Visible only in live mode and with record rights. Hidden during recorded playback.
        binding.videoHistoryBtn.visibility = if (isLiving && checkVideoRecordPrivilege()) View.VISIBLE else View.GONE
    }

    /**
     * Dispatches the player's buttons by view id. Several actions use a 600 ms repeat guard and
     * refuse to act unless mVideoPlayStatus is 2. Pause also accepts 3 or 5, so that a stopped
     * stream can be restarted.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        // The large play overlay restarts playback (isPause false).
        if (view.id == R.id.video_mb_play) {
            onPauseOrRestart(false)
        } else if (view.id == R.id.video_history_btn){
            // In portrait the host opens history. In landscape it toggles the ruler through
            // showRulerIb's click listener.
            if (isPortrait){
                mCallback?.onShowHistory()
            }else{
                binding.showRulerIb.performClick()
            }
            WDZBuriedPointManager.getInstance().addPoint(
                requireContext(),
                EventTrackRemoteCruise.BP_REMOTE_REPLAY.pageId,
                EventTrackRemoteCruise.BP_REMOTE_REPLAY.pageName,
                BuriedPointEventType.Click
            )
        } else if (view.id == R.id.video_iv_preset) {
            mCallback?.showPresetLayout()
        } else if (view.id == R.id.video_container_bottom_pause) {// 播放暂停
            if (CommonUtils.isFastRepeatClick(600)){
                return
            }
            try {
                // Parsed as null || (not 2 && not 3 && not 5), because && binds tighter than ||.
                if (mVideoPlayStatus == null || mVideoPlayStatus != 2
                    && mVideoPlayStatus != 3
                    && mVideoPlayStatus != 5) {
                    ToastUtil.showToast(requireContext(), R.string.video_play_loading_ptz)
                    return
                }
                if (mVideoPlayStatus != null && mVideoPlayStatus == 2) {
                    WDZBuriedPointManager.getInstance().addPoint(
                        requireContext(),
                        EventTrackRemoteCruise.BP_REMOTE_PAUSE.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_PAUSE.pageName,
                        BuriedPointEventType.Click
                    )
                }
                // Pauses while playing (2) and restarts from 3 or 5.
                onPauseOrRestart(mVideoPlayStatus != null && mVideoPlayStatus == 2)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (view.id == R.id.video_container_bottom_volume) {// 声音开关
            if (CommonUtils.isFastRepeatClick(600)){
                return
            }
            if (mVideoPlayStatus == null || mVideoPlayStatus != 2){
                ToastUtil.showToast(requireActivity(), R.string.video_play_loading_ptz)
                return
            }
            cancelHideBottom()
            // The volume button's tag holds the current on/off state and this flips it. Status 2
            // is normally reached through changePlayStatus(true), which calls openVolumeLocal and
            // so sets the tag before this cast.
            openVolumeLocal(!(if (binding.videoContainerBottomVolume != null) binding.videoContainerBottomVolume.getTag() as Boolean else true))
        } else if (view.id == R.id.video_container_bottom_quickshot) {// 快照
            if (CommonUtils.isFastRepeatClick(600)){
                return
            }
            // Offline (4) gets its own toast before the general not-playing check.
            if (mVideoPlayStatus != null && mVideoPlayStatus == 4){
                ToastUtil.showToast(requireContext(), getString(R.string.device_offline))
                return
            }
            cancelHideBottom()
            if (mVideoPlayStatus == null || mVideoPlayStatus != 2) {
                ToastUtil.showToast(
                    requireActivity(),
                    getString(R.string.message_quick_fail_message)
                )
                return
            }
            // sharePlace 0 is passed on to the host's onQuickShot.
            quickShot(0)
        } else if (view.id == R.id.video_container_bottom) {
            KLog.e(TAG, "video bottom layout clicked!")
            cancelHideBottom() // bottom被点击去掉延迟
        } else if (view.id == R.id.video_container_bottom_zoomin) {
            mCallback?.apply {
                // Passes the current orientation; rotating is left to the host.
                landScapeOrPortrait(DensityUtils.isLandscape(requireContext()))
            }
        } else if (view.id == R.id.video_container_bottom_talkback) {
            if (CommonUtils.isFastRepeatClick(600)){
                return
            }
            cancelHideBottom()
            // selected is set to the opposite of isTalkBack before isTalkBack flips, so both end
            // in the same new state.
            binding.videoContainerBottomTalkback.isSelected = !isTalkBack
            isTalkBack = !isTalkBack
        } else if (view.id == R.id.video_ptz_switch) {// PTZ显示隐藏
            if (!LoginUtils.isPrivileges("PTZ_CONTROL")){
                CommonUtils.showToast(activity, getString(R.string.privileges_none))
                return
            }
            KLog.i(TAG,"click ptz switch~ isPortrait:$isPortrait")
            // Portrait hands the PTZ panel to the host through showPtzLayout, and landscape goes
            // through showControlButtons. Both then call updateLandscapeGesture so the touch
            // listener matches the new state.
            if (isPortrait){
                isPTZShow = !isPTZShow
                KLog.i(TAG, "点击ptz开关~isPTZShow:$isPTZShow")
                showControlPortrait()
                updateLandscapeGesture()
            }else{
                isPTZShow = !isPTZShow
                KLog.i(TAG, "点击ptz开关~isPTZShow:$isPTZShow")
                showControlButtons()
                updateLandscapeGesture()
            }
            binding.videoPtzSwitch.setImageResource(if (isPTZShow) R.drawable.ico_video_directionkey else R.drawable.ico_directionkey_off_new)
        } else if (view.id == R.id.video_container_bottom_resolution) {// 码流切换
            // Resolution and PTZ speed apply only to live play (flag 2). In recorded mode a toast
            // is shown.
            if (mVideoFlag == 2){
                showPopUp(binding.videoContainerBottomResolution)
            }else{
                CommonUtils.showToast(activity, getString(R.string.video_not_support_switching_resolution))
            }
        } else if (view.id == R.id.ptz_flexibility_tv) {// PTZ灵敏度切换
            if (mVideoFlag == 2){
                showPtzPopUp(ptzFlexibilityTv)
            }else{
                CommonUtils.showToast(activity, getString(R.string.video_not_support_switching_resolution))
            }
        } else if (view.id == R.id.video_container_bottom_speed) {
            KLog.e(TAG, "speed X click!")

            // The popup keeps the NVR type and rate list it was created with.
            if (speedSelectPopUpWindow == null) {
                speedSelectPopUpWindow = SpeedSelectPopUpWindow(requireActivity(),
                    mNVRType, mVideoConfig?.playRateList,
                    object : SpeedSelectPopUpWindow.Callback {
                        override fun onItemSelect(position: Int) {
                            when (position) {
                                -1 -> binding.videoContainerBottomSpeed.text =
                                    resources.getString(R.string.video_speed_0_5x)

                                // Position -1 maps to 0.5x and 0 to 4 map to 1x to 16x.
                                0 -> binding.videoContainerBottomSpeed.text =
                                    resources.getString(R.string.video_speed_1x)

                                1 -> binding.videoContainerBottomSpeed.text =
                                    resources.getString(R.string.video_speed_2x)

                                2 -> binding.videoContainerBottomSpeed.text =
                                    resources.getString(R.string.video_speed_4x)

                                3 -> binding.videoContainerBottomSpeed.text =
                                    resources.getString(R.string.video_speed_8x)

                                4 -> binding.videoContainerBottomSpeed.text =
                                    resources.getString(R.string.video_speed_16x)
                            }

                            // The raw index is stored for the next playVideoPlayback playRate, and
                            // the host receives it through onSpeedSelect.
                            currentSpeed = position
                            mCallback?.onSpeedSelect(position)
                        }

                    })
            }
            speedSelectPopUpWindow?.showWindow(view, currentSpeed)

            WDZBuriedPointManager.getInstance().addPoint(
                requireContext(),
                EventTrackRemoteCruise.BP_REMOTE_REPLAY_MULTIPLE.pageId,
                EventTrackRemoteCruise.BP_REMOTE_REPLAY_MULTIPLE.pageName,
                BuriedPointEventType.Click
            )
        } else if (view.id == R.id.last_video_iv) {
            // Previous device without wrapping. At index 0 only a toast is shown.
            val position = mRealPosition - 1
            if (position >= 0) {
                startChangeVideo(position)
                viewPageChange = true
            } else {
                ToastUtil.showToast(requireActivity().applicationContext, R.string.already_last_one)
            }
        } else if (view.id == R.id.next_video_iv) {
            // Next device bounded by TOTAL_SIZE. Unlike the swipe messages it does not wrap.
            val position = mRealPosition + 1
            if (position < TOTAL_SIZE) {
                startChangeVideo(position)
                viewPageChange = true
            } else {
                ToastUtil.showToast(requireActivity().applicationContext,R.string.already_the_last_device)
            }
        } else if (view.id == R.id.video_temp_photo) {
            mCallback?.onTempPhotoClick()
            WDZBuriedPointManager.getInstance().addPoint(
                requireContext(),
                EventTrackRemoteCruise.BP_REMOTE_SNAPSHOT.pageId,
                EventTrackRemoteCruise.BP_REMOTE_SNAPSHOT.pageName,
                BuriedPointEventType.Click
            )
        } else if (view.id == R.id.video_fast_forward_btn) {
            // Fast-forward and rewind act only during recorded playback.
            if (CommonUtils.isFastRepeatClick(600,TAG) || isLiving){
                return
            }
            fastForwardVideo()
        }else if (view.id == R.id.video_rewind_btn){
            if (CommonUtils.isFastRepeatClick(600,TAG) || isLiving){
                return
            }
            rewindVideo()
        }
    }

    fun replayBackThirtyClick() {
        KLog.i(TAG,"replayBackThirtyClick~")
        // The first call starts a timed replay. A second call goes back to live only after
        // tryEndCurrentReplay has set isReplayingEnd, and before that it does nothing.
        if (isReplaying) {// 主动停止回放
            if(isReplayingEnd) {
                mRecordTimeLine = -1
                isReplaying = false
                isReplayingEnd = false
                mVideoFlag = 2

                // mVideoFlag is 2 again, so bind2Play starts live play whenever isLiving is true.
                bind2Play()
                refreshReplayButton()
                mCallback?.onReplayBackEnd( pushStartTime)
            }
        } else {
            isReplaying = true
            isReplayingEnd = false
            // Current time in mTimezone. No playback request is made here; pushStartTime and
            // pushEndTime are only prepared for a later caller.
            mRecordTimeLine = TimeUtil.getCurrentTime(mTimezone)
            val recordTimeLine = mRecordTimeLine
            // Example: with the 40000 ms period, a current time of 12:00:30 gives a start of
            // 11:59:50. The end is 23:59:59 of the current day.
            pushStartTime = zeroTimeFormat.format(recordTimeLine - FIXED_REPLAY_BACK_PERIOD)
            KLog.i(TAG,"set pushStartTime~:$pushStartTime,此处不再调用回放接口，防止界面长时间卡顿，无回放~")
            pushEndTime = TimeUtil.getCurrentTime(
                DateChangeUtils.DateStyle.YYYY_MM_DD.value,
                mTimezone
            ) + " 23:59:59"
        }
    }

    /**
     * Sends one PTZ step and schedules message 22222 after getPointClickDelay (500 ms). The
     * handler turns 22222 into a stop, so a tap moves the camera for about half a second.
     * thirdpartType 3 devices go through setUlcDevicePtz and all others through
     * PlayManager.ptzCtrl.
     */
    fun ptzMoveRight() {
        KLog.i(TAG," onClick ptz right ! isPTZLongPressed: $isPTZLongPressed")
        if ("3" == mDeviceData?.thirdpartType) {// 优联凯
            mVideoPlayUtils?.setUlcDevicePtz(xStepSize, 4)
        } else {
            PlayManager.getInstance().ptzCtrl(xStepSize, 4, mDeviceId)
        }
        mHandler.sendEmptyMessageDelayed(22222, getPointClickDelay().toLong())
    }

    /**
     * Same tap, move and stop pattern. On the PlayManager path vertical moves use yStepSize.
     */
    fun ptzMoveUp() {
        if ("3" == mDeviceData?.thirdpartType) {// 优联凯
            mVideoPlayUtils?.setUlcDevicePtz(xStepSize, 1)
        } else {
            PlayManager.getInstance().ptzCtrl(yStepSize, 1, mDeviceId)
        }
        mHandler.sendEmptyMessageDelayed(22222, getPointClickDelay().toLong())
    }

    /**
     * Same pattern as ptzMoveRight, with direction code 3 and xStepSize.
     */
    fun ptzMoveLeft() {
        if ("3" == mDeviceData?.thirdpartType) {// 优联凯
            mVideoPlayUtils?.setUlcDevicePtz(xStepSize, 3)
        } else {
            PlayManager.getInstance().ptzCtrl(xStepSize, 3, mDeviceId)
        }
        mHandler.sendEmptyMessageDelayed(22222, getPointClickDelay().toLong())
    }

    /**
     * Same pattern, with direction code 2 and yStepSize on the PlayManager path.
     */
    fun ptzMoveDown() {
        if ("3" == mDeviceData?.thirdpartType) {// 优联凯
            mVideoPlayUtils?.setUlcDevicePtz(xStepSize, 2)
        } else {
            PlayManager.getInstance().ptzCtrl(yStepSize, 2, mDeviceId)
        }
        mHandler.sendEmptyMessageDelayed(22222, getPointClickDelay().toLong())
    }

    /**
     * 点击时间间隔，固定为500ms
     */
    private fun getPointClickDelay(): Int {
        val delay = 500
        isV7Vsif()
        return delay
    }

    /**
     * True for recorder type 2 with accessType 1 on the current device.
     */
    private fun isV7Vsif(): Boolean {
        return (mNVRType == 2 && mDeviceData != null && mDeviceData!!.accessType != null && mDeviceData!!.accessType == 1)
    }

    /**
     * Runs when the replay timer fires. If the player position reads 0 or has reached
     * FIXED_REPLAY_BACK_PERIOD the replay is marked as ended. Otherwise the timer is re-armed for
     * the time left: a position of 25000 with the 40000 period re-arms for 15000 ms.
     */
    private fun tryEndCurrentReplay() {
        if (mVideoPlayUtils != null && activity != null && !requireActivity().isFinishing) {
            val currentTime = mVideoPlayUtils?.getCurrentTimeLong()
            val videoTotal = currentTime?.toInt()
            KLog.i(TAG, "after 30s : current video Time:" + currentTime + " videoTotal: " + videoTotal)
            if (videoTotal != null) {
                if (videoTotal == 0 || videoTotal >= FIXED_REPLAY_BACK_PERIOD) {
                    isReplayingEnd = true
                    refreshReplayButton()
                } else {
                    val internal = FIXED_REPLAY_BACK_PERIOD - videoTotal
                    mHandler.removeCallbacks(mThirtyCountRunnable)
                    mHandler.postDelayed(mThirtyCountRunnable, internal.toLong())
                }
            }
        }
    }

    private fun refreshReplayButton() {
        // Only arms the replay timer: while a replay runs and has not ended, any pending runnable
        // is dropped and a new one is scheduled FIXED_REPLAY_BACK_PERIOD from now. When no replay
        // is running it does nothing, so a pending runnable is not cancelled here.
        if (isReplaying && !isReplayingEnd) {
            mHandler.removeCallbacks(mThirtyCountRunnable)
            mHandler.postDelayed(mThirtyCountRunnable, FIXED_REPLAY_BACK_PERIOD.toLong())
        }
    }


    /**
     * Turns posted codes into UI work. Branches are matched by literal numbers, and any exception
     * in a branch is caught and printed.
     */
    override fun handleMessage(message: Message) {
        super.handleMessage(message)
        try {
            when (message.what) {
                // Reading the audioCall property runs its getter, which starts the talk session.
                // callAudio posts 4104 after VIDEO_AUDIO_TIMEOUT.
                4104 -> audioCall
                MSG_REPLAY_TIME_OVER -> tryEndCurrentReplay()
                // loading finished
                256 -> {
                    // 256 (MSG_LOADING_HIDE), posted by changePlayStatus(true): hides the spinner
                    // and the play overlay and shows the pause icon. The PTZ container is shown
                    // only for live devices with ptzEnable 1 when the user has PTZ_CONTROL.
                    binding.videoLoading.visibility = View.GONE
                    binding.videoLoading.stopProgress()
                    binding.videoMbPlay.visibility = View.GONE
                    binding.videoContainerBottomPause.setImageResource(com.oblaria.lib_video.R.drawable.ico_video_pause)
                    //ptz转动
                    val device = mDeviceData
                    if (mVideoFlag == 2 && device?.ptzEnable == 1 && LoginUtils.isPrivileges(
                            "PTZ_CONTROL"
                        )
                    ) {
                        binding.videoContainerPtz.visibility = View.VISIBLE
                    } else {
                        binding.videoContainerPtz.visibility = View.GONE
                    }
                    checkZoomLayout()
                    // bottom layout show
                    showControlButtons()
                }
                // loading started
                512 -> {
                    // 512 (MSG_LOADING_SHOW): hides the controls and starts the spinner unless it
                    // is already running. After a device switch (viewPageChange) it restarts the
                    // spinner anyway.
                    binding.videoMbPlay.visibility = View.GONE
                    binding.videoContainerBottom.visibility = View.GONE
                    binding.videoContainerPtz.visibility = View.GONE
                    if (!binding.videoLoading.isStart || viewPageChange) {
                        binding.videoLoading.visibility = View.VISIBLE
                        KLog.i(TAG, "MSG_LOADING_SHOW~videoLoading#startProgress()~")
                        binding.videoLoading.startProgress()
                    }
                    viewPageChange = false
                    // bottom layout show
                    showControlButtons()
                }
                // hide the control bar
                1792 -> {
                    // 1792 (MSG_HIDE_BOTTOM_LAYOUT): drops pending auto-hides, closes the
                    // resolution popup and animates the bars out.
                    if (mHandler.hasMessages(1792)) mHandler.removeMessages(
                        1792
                    )
                    val mResolutionPop = this.mResolutionPop
                    if (mResolutionPop != null && mResolutionPop.isShowing) {
                        mResolutionPop.dismiss()
                    }
                    hideOrShowUI(false)
                }
                // show the control bar and hide it again after 5 seconds
                2048 -> if (mVideoPlayStatus == null || mVideoPlayStatus != 4) {
                    // 2048 (MSG_SHOW_BOTTOM_LAYOUT), ignored while offline (4): shows the bars and
                    // schedules 1792 five seconds later, so each show restarts the countdown.
                    if (mHandler.hasMessages(1792)) mHandler.removeMessages(
                        1792
                    )
                    hideOrShowUI(true)
                    if (mHandler.hasMessages(1792)) mHandler.removeMessages(
                        1792
                    )
                    mHandler.sendEmptyMessageDelayed(1792, 5 * 1000.toLong())
                }
                // single tap
                88888 -> {
                    // Single tap, handled only in states 1, 2 or 3. A visible bar is hidden at
                    // once. A hidden bar gets volume (with VOICE_OPTION) and, in live mode, PTZ,
                    // then goes through 2048 for the timed hide.
                    KLog.i(TAG, "MSG_SINGLE_TAP click!")
                    if (mVideoPlayStatus == 2
                        || mVideoPlayStatus == 3
                        || mVideoPlayStatus == 1
                    ) {
                        if (binding.videoContainerBottom.visibility == View.VISIBLE) {
                            mHandler.sendEmptyMessage(1792)
                        } else if (binding.videoContainerBottom.visibility == View.GONE) {
                            if (mVideoFlag == 2) {
                                binding.videoContainerBottomVolume.visibility =
                                    if (LoginUtils.isPrivileges("VOICE_OPTION")) View.VISIBLE else View.GONE
                                if (mVideoFlag == 2) {
                                    val device = mDeviceData
                                    //ptz
                                    if (device != null && device.ptzEnable == 1 && LoginUtils.isPrivileges(
                                            "PTZ_CONTROL"
                                        )
                                    ) {
                                        binding.videoContainerPtz.visibility = View.VISIBLE
                                    }
                                }
                            } else {
                                binding.videoContainerPtz.visibility = View.GONE
                            }
                            //延时5秒隐藏控制栏
                            mHandler.sendEmptyMessage(2048)
                        }
                    }
                }
                // move left: PTZ control, previous video or previous shop
                44444 -> {
                    // 44444, left swipe. With PTZ on it steps the camera. Otherwise, at the first
                    // device of a home-store entry it asks the host to switch to the previous
                    // shop; in every other case it moves to the previous device, wrapping to the
                    // last one.
                    KLog.i(TAG, "handler # SDKConstants.MSG_MOVE_LEFT")
                    if (isPTZShow) {
                        PlayManager.instance.ptzCtrl(xStepSize, 3, mDeviceId)
                    } else {
                        if (mRealPosition == 0 && "INTENT_FROM_HOME_STORE_VIDEO".equals(
                                mIntentFrom, ignoreCase = true
                            )
                        ) {
                            val info = mVideoModel?.getNextShopInfo(shopId, false, false)
                            mCallback?.onShopSelect(false, info)
                        } else {
                            startChangeVideo(getNextVideo(true))
                            viewPageChange = true
                            WDZBuriedPointManager.getInstance().addPoint(
                                requireActivity(),
                                EventTrackRemoteCruise.BP_REMOTE_SLIDE_DEVICE.pageId,
                                EventTrackRemoteCruise.BP_REMOTE_SLIDE_DEVICE.pageName,
                                BuriedPointEventType.Click
                            )
                        }
                    }
                }
                // move right: PTZ control, next video or next shop
                33333 -> {
                    // 33333, right swipe, mirroring 44444: the next shop at the last device of a
                    // home-store entry, otherwise the next device, wrapping to index 0.
                    KLog.i(TAG, "handler # SDKConstants.MSG_MOVE_RIGHT")
                    if (isPTZShow) {
                        PlayManager.instance.ptzCtrl(
                            xStepSize,
                            4,
                            mDeviceId
                        )
                    } else {
                        if (mRealPosition == mDeviceList.size - 1 && "INTENT_FROM_HOME_STORE_VIDEO".equals(
                                mIntentFrom, ignoreCase = true
                            )
                        ) {
                            val info = mVideoModel?.getNextShopInfo(shopId, true, false)
                            mCallback?.onShopSelect(true, info)
                        } else {
                            startChangeVideo(getNextVideo())
                            viewPageChange = true
                            WDZBuriedPointManager.getInstance().addPoint(
                                requireActivity(),
                                EventTrackRemoteCruise.BP_REMOTE_SLIDE_DEVICE.pageId,
                                EventTrackRemoteCruise.BP_REMOTE_SLIDE_DEVICE.pageName,
                                BuriedPointEventType.Click
                            )
                        }
                    }
                }
                // vertical PTZ moves
                55555 -> if (isPTZShow) {
                    // 55555 and 66666 act only while PTZ is on. Unlike the swipe codes they have
                    // no device-switch fallback.
                    PlayManager.instance.ptzCtrl(yStepSize, 2, mDeviceId)
                }
                66666 -> if (isPTZShow) {
                    PlayManager.instance.ptzCtrl(
                        yStepSize,
                        1,
                        mDeviceId
                    )
                }
                // stop PTZ movement
                22222 -> if ("3" == mDeviceData?.thirdpartType) {
                    // 22222 stops the motion: thirdpartType 3 devices get setUlcDevicePtz with
                    // code 6 and all others PlayManager.ptzCtrlStop. Each tap move posts it 500 ms
                    // later.
                    mVideoPlayUtils?.setUlcDevicePtz(
                        xStepSize,
                        6
                    )
                } else {
                    mDeviceId?.let {
                        PlayManager.instance.ptzCtrlStop(it)
                    }
                }
                // 22223 goes straight to PlayManager.ptzCtrlStop without the thirdpartType check.
                22223 -> mDeviceId?.let {
                    PlayManager.instance.ptzCtrlStop(it)
                }
                4113 -> {
                    KLog.i(TAG, "MSG_PLAY_VIDEO : do bind2Play action@# isLiving:$isLiving")
                    bind2Play()
                }
                // video changed: notify the callback and reset the speed to 1x
                2304 -> {
                    // 2304 (MSG_GET_OTHER_INFOR), posted by bind2Play: tells the host which device
                    // is current. The speed resets to 1x only when both the callback and the speed
                    // popup exist.
                    mCallback?.let { callback ->
                        callback.onVideoChange(mDeviceData, mRealPosition)
                        speedSelectPopUpWindow?.let {
                            it.currentPosition = 0
                            binding.videoContainerBottomSpeed.text =
                                resources.getString(com.oblaria.lib_video.R.string.video_speed_1x)
                            currentSpeed = 0
                        }
                    }
                }
                4096 -> {

                }
                // switch the live video to another stream
                4097 -> {
                    // 4097: if live and not yet playing, restarts live play with resolution 0 for
                    // this one attempt, leaving resolution_flag unchanged, and tells the user the
                    // stream was switched automatically.
                    if (mVideoFlag == 2
                        && (mVideoPlayStatus == null || mVideoPlayStatus != 2)
                    ) {
                        startPlay(
                            2,
                            null,
                            0,
                            ""
                        )
                        ToastUtil.showShortToast(
                            activity,
                            getString(com.oblaria.lib_video.R.string.auto_play_change)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkZoomLayout() {
        val device = mDeviceData
        // ptzView shows only for live PTZ devices the user may control whose config reports isZoom
        // 1. Otherwise it is made INVISIBLE, which keeps its space in the layout.
        if ((mVideoFlag == 2 && device != null && device.ptzEnable == 1
                    && LoginUtils.isPrivileges("PTZ_CONTROL"))
            && mVideoModel?.mVideoRvc?.value?.device?.isZoom == 1
        ) {
            ptzView?.visibility = View.VISIBLE
        } else {
            ptzView?.visibility = View.INVISIBLE
        }
    }

    override fun addEvents() {
        // Connects the buttons to onClick and builds both touch listeners. initViews calls this
        // after initFlvVideoView and before the first play.
        ptzFlexibilityTv?.setOnClickListener(this)
        binding.videoMbPlay.setOnClickListener(this)
        // Record toggle. The red background, the time bar and the blink start only if startRecord
        // actually set isRecording.
        binding.videoRecordIv.setOnClickListener {
            if (!isRecording) {
                startRecord()
                if (isRecording) {
                    binding.videoRecordIv.setBackgroundResource(R.drawable.bg_rect_red35_radius8)
                    binding.videoRecordTimeCl.visibility = View.VISIBLE
                    startRecordAnimation()
                }
            } else {
                binding.videoRecordIv.setBackgroundResource(R.drawable.transparent)
                binding.videoRecordTimeCl.visibility =View.GONE
                stopRecord()
                stopRecordAnimation()
            }
        }
        // Without the RECORD_VIDEO privilege the record button is removed from the layout.
        if (!LoginUtils.isPrivileges("RECORD_VIDEO")) {
            binding.videoRecordIv.visibility = View.GONE
        } else binding.videoRecordIv.visibility = View.VISIBLE
        binding.videoContainerBottomPause.setOnClickListener(this)
        binding.videoPasswdCheck.setOnClickListener(this)
        binding.videoContainerBottomVolume.setOnClickListener(this)
        binding.videoContainerBottomQuickshot.setOnClickListener(this)
        binding.videoContainerBottomTalkback.setOnClickListener(this)
        binding.videoContainerBottomZoomin.setOnClickListener(this)
        binding.videoPtzSwitch.setOnClickListener(this)
        binding.videoContainerBottomResolution.setOnClickListener(this)
        binding.videoContainerBottomSpeed.setOnClickListener(this)
        binding.videoIvPreset.setOnClickListener(this)
        binding.lastVideoIv.setOnClickListener(this)
        binding.nextVideoIv.setOnClickListener(this)
        binding.videoHistoryBtn.setOnClickListener(this)
        binding.videoFastForwardBtn.setOnClickListener(this)
        binding.videoRewindBtn.setOnClickListener(this)
        binding.showRulerIb.setOnClickListener {
            // In portrait the ruler flag is only reset. Only landscape toggles it, swaps the arrow
            // and reports it to the host.
            if (isPortrait) {
                isRecordRvShow = false
            } else {
                isRecordRvShow = !isRecordRvShow
                binding.showRulerIb.setImageResource(
                    if (isRecordRvShow) R.drawable.arrow_down else R.drawable.arrow_down_pressed
                )
                if (mCallback != null) {
                    mCallback!!.onShowRecordRuler(isRecordRvShow)
                }
            }
        }
        binding.closeHistoryIv.setOnClickListener {
            if (mCallback != null) {
                mCallback!!.returnLiving()
            }
        }
        // Read here as well because mVideoRvc may already hold a value when the views are built.
        // subscribe keeps it current afterwards.
        isAudioEnable = mVideoModel?.mVideoRvc?.value?.device?.audioCallEnable == 1
        KLog.i(TAG, "addEvents ~isAudioEnable:$isAudioEnable")

        if (audioIv != null) audioIv?.setVisibility(
            if (isAudioEnable && LoginUtils.isPrivileges(
                    "VOICE_INTERCOM"
                )
            ) View.VISIBLE else View.GONE
        )
        binding.playTextureView?.let {
            // The zoom listener needs the texture view and receives this fragment and mHandler.
            mLandscapeTextureListener = VideoPlayFloatingScaleListener(
                it, this, activity, mHandler,
                VideoPlayFloatingScaleCallback(this)
            )
        }
        // Replaces any listener that getNvrType created earlier. Without a device id it becomes
        // null.
        mLandscapeTouchListener = if (mDeviceId != null) LandscapeNewTouchListener(
            activity, mHandler, mDeviceId!!
        ) else null
        // Sets the PTZ container for the first device and resets the zoom focus.
        switchDigital(true)
        // Binds the talk button and passes on the current ptzView, so that setAudioCallTouch keeps
        // it.
        setAudioCallTouch(binding.audioIv, ptzView)
        binding.quickIv?.setOnClickListener{
            // Shares the one-second capture guard with the floating capture button.
            if (System.currentTimeMillis() - currentTimer < 1000) return@setOnClickListener
            currentTimer = System.currentTimeMillis()
            saveTempPhoto(shopId ?: 0)
        }
    }

    private val audioCall: Unit
        get() {
            // Starts a talk session. Because it is a property getter, reading audioCall, as
            // message 4104 does, runs it. Devices other than thirdpartType 3 and isEZUIPlayerPart
            // types connect the socket, either directly to the FR3 controlAudioCallAddr or to a
            // server returned by startAudioCall (audioCallType 1) or by getOnvifAudioConfig (other
            // types). The remaining devices talk through mVideoPlayUtils.
            KLog.i(TAG, "audioCall()~")

            if ("3" != mDeviceData?.thirdpartType &&
                !VideoViewUtils.isEZUIPlayerPart(mDeviceData?.thirdpartType ?: "")
            ) {
                val param = OkHttpRequestParams(this)
                val ctrlSysData = getFr3Data()
                KLog.e(
                    TAG, "audioCall# audioCalltype :" + mVideoModel?.mVideoRvc?.value?.audioCallType +
                            ",audioCallAddr:" + ctrlSysData?.controlAudioCallAddr
                )
                // A non-empty control address in the FR3 data wins over both server requests.
                if (!TextUtils.isEmpty(ctrlSysData?.controlAudioCallAddr)) {
                    KLog.i(
                        TAG, "current is wdz nvr ," +
                                "start audiocall :" + ctrlSysData?.controlAudioCallAddr
                    )
                    val audioCallAddr = ctrlSysData?.controlAudioCallAddr
                    val encodingName = ctrlSysData?.aencodingname
                    val samplerate = ctrlSysData?.asamplerate
                    // Matches the first dotted IPv4 address followed by a port. control becomes
                    // everything after the port, including the leading slash. Without a match the
                    // method returns without connecting.
                    val ipPattern = Pattern.compile("(\\d+\\.\\d+\\.\\d+\\.\\d+)\\:(\\d+)")
                    val m = ipPattern.matcher(audioCallAddr)
                    var ip: String
                    var port: String
                    var control: String? = null
                    ctrlSysData?.controlAudioCallAddr?.substring(audioCallAddr!!.indexOf("/control").coerceAtLeast(0))
                    if (m.find()) {
                        ip = m.group(1) // 获取ip
                        port = m.group(2) // 获取 port
                        control = audioCallAddr?.substring(m.end(2))
                        KLog.i(TAG, "reg ip :$ip , port:$port,control:$control")
                    }
                    else return
                    // Feeds the parsed address, encoding and sample rate to the socket, then
                    // connects.
                    if (socketClient != null) socketClient!!.onRefreshData(
                        true,
                        encodingName,
                        samplerate,
                        ip,
                        port.toInt(),
                        control
                    )
                    if (socketClient != null) socketClient!!.onConnect()
                } else {
                    // audioCallType 1 asks the server to start the call and gets back a server,
                    // port and stream key.
                    if ("1" == mVideoModel?.mVideoRvc?.value?.audioCallType) {
                        KLog.i(TAG, "非宇视设备~START_AUDIO_CALL")
                        val json = JSONObject()
                        json["devicesId"] = Integer.valueOf(mDeviceData?.id)
                        param.applicationJson(json)
                        OkHttpRequest.post(
                            "teldatro-device/audio/startAudioCall",
                            param, object : StringHttpRequestCallback() {
                                override fun onSuccess(response: String?) {
                                    super.onSuccess(response)
                                    try {
                                        // isError false with non-blank data connects the socket.
                                        // isError true maps DEVICE_BUSY and NOT_SUPPORTED to their
                                        // own texts and anything else to the generic failure, and
                                        // marks the talk UI failed only while the user is still
                                        // holding the button.
                                        if (!org.json.JSONObject(response).optBoolean("isError")) {
                                            val data = org.json.JSONObject(response).optString("data")
                                            if (!StringUtils.isBlank(data)) {
                                                val result = GsonUtils.fromJson(
                                                    data,
                                                    AudioCallResult::class.java
                                                )
                                                if (socketClient != null) socketClient!!.onRefreshData(
                                                    result.audioServer,
                                                    result.audioServerPort,
                                                    result.streamKey
                                                )
                                                if (socketClient != null) socketClient!!.onConnect()
                                            }
                                        } else {
                                            val message = org.json.JSONObject(response).optString("message")
                                            var errorStr = getString(R.string.audio_other_failed)
                                            when (message) {
                                                "SUCCESS" -> {}
                                                "FAILED" -> errorStr =
                                                    getString(R.string.audio_other_failed)
                                                "DEVICE_BUSY" -> errorStr =
                                                    getString(R.string.audio_device_busy)
                                                "NOT_SUPPORTED" -> errorStr =
                                                    getString(R.string.audio_device_unsupport)
                                                else -> {}
                                            }
                                            if (audioEnableByUser) {
                                                setWaveAudioError() // 失败，则修改本地的图标
                                            }
                                            ToastUtil.showToast(requireActivity(), errorStr)
                                        }
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                }

                                // Network failure: the talk UI is marked failed if the button is
                                // still held, and a network toast is shown either way.
                                override fun onFailure(errorNo: Int, strMsg: String?) {
                                    super.onFailure(errorNo, strMsg)
                                    if (audioEnableByUser) {
                                        setWaveAudioError() // 失败，则修改本地的图标
                                    }
                                    ToastUtil.showToast(
                                        requireActivity(),
                                        R.string.loading_internet_fail_message
                                    )
                                }
                            }
                        )
                    } else {
                        KLog.i(TAG, "宇视设备~getOnvifAudioConfig（）~")
                        // Other audio types request the ONVIF audio config, whose challenge key
                        // and voice format go to the socket.
                        param.addBodyParameter("devicesId", Integer.valueOf(mDeviceData?.id))
                        OkHttpRequest.get(
                            "teldatro-device/audio/getOnvifAudioConfig",
                            param, object : StringHttpRequestCallback() {
                                override fun onSuccess(response: String?) {
                                    super.onSuccess(response)
                                    try {
                                        if (!org.json.JSONObject(response).optBoolean("isError")) {
                                            val data = org.json.JSONObject(response).optString("data")
                                            if (!StringUtils.isBlank(data)) {
                                                val result = GsonUtils.fromJson(
                                                    data,
                                                    AudioCallResult::class.java
                                                )
                                                if (socketClient != null) socketClient!!.onRefreshData(
                                                    result.audioServer,
                                                    result.audioServerPort,
                                                    result.challengeHandshakeKey, true,
                                                    result.voiceFormat
                                                )
                                                if (socketClient != null) socketClient!!.onConnect()
                                            }
                                        }
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                }

                                override fun onFailure(errorNo: Int, strMsg: String?) {
                                    super.onFailure(errorNo, strMsg)
                                    if (audioEnableByUser) {
                                        setWaveAudioError() // 失败，则修改本地的图标
                                    }
                                    ToastUtil.showToast(
                                        requireContext(),
                                        R.string.loading_internet_fail_message
                                    )
                                }
                            }
                        )
                    }
                }
            } else {
                // Returns true on success. The talk layout appears only while the user still holds
                // the button.
                val result = mVideoPlayUtils?.startMinisoAudio()
                if (result == true) {
                    if (audioEnableByUser) {
                        showAudioLayout()
                    }
                } else {
                    if (audioEnableByUser) {
                        setWaveAudioError()
                    }
                }
            }
        }

    /**
     * 快进，且播放时调用
     */
    fun postFastPlay() {
        // The sent speed is four times the normal factor, clamped to 1 to 16: index 0 sends 4, 1
        // sends 8, 2 and above send 16. It is shown on scaleTv, but currentSpeed is left as it is.
        var speed =
            max(1.0, min(2.0.pow(currentSpeed.toDouble()) * 4, 16.0)).toInt() // 这里只记录新的速率，不影响原的速率

        binding.scaleTv.text = speed.toString() + "X"
        binding.scaleTv.visibility = View.VISIBLE

        val mResquestSender = RequestSender.getInstance()
        val params = HashMap<String, String>()
        val headers = HashMap<String, String?>()
        headers["Content-Type"] = "application/octet-stream"
        headers["Connection"] = "keep-alive"
        headers["Ovo-Authorization"] = LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo()
        // The body is plain key:value lines. skipbp is fixed to true in this fast mode.
        val body: RequestBody = "speedparam:$speed\nskipbp:true".toRequestBody("application/octet-stream; charset=utf-8".toMediaTypeOrNull())
        // Both result handlers are empty, so the outcome is not shown to the user.
        val requestData = RequestSender.RequestData<org.json.JSONObject>(
            controlSetParameterAddr,
            params,
            headers,
            { },
            { })
        mResquestSender.upLoadRequestRaw(requestData, body)
    }

    /**
     *  正常播放时调用
     */
    fun postCommonPlay() {
        // Normal factor 2^currentSpeed, so index 0 sends 1 and index 3 sends 8. The label is set
        // but hidden.
        val speed = 2.0.pow(currentSpeed.toDouble()).toInt()
        binding.scaleTv.text = speed.toString() + "X"
        binding.scaleTv.visibility = View.GONE

        val mResquestSender = RequestSender.getInstance()
        val params = HashMap<String, String>()
        val headers = HashMap<String, String?>()
        headers["Content-Type"] = "application/octet-stream"
        headers["Connection"] = "keep-alive"
        headers["Ovo-Authorization"] = LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo()
        // skipbp turns true above 4x, so 8x and 16x ask for it while 1x to 4x do not.
        val body: RequestBody =
            ("speedparam:" + speed + if (speed > 4) "\nskipbp:true" else "\nskipbp:false").toRequestBody("application/octet-stream; charset=utf-8".toMediaTypeOrNull())
        val requestData = RequestSender.RequestData<org.json.JSONObject>(
            controlSetParameterAddr,
            params,
            headers,
            { },
            { })
        mResquestSender.upLoadRequestRaw(requestData, body)
    }

    /**
     * 开始录制
     */
    private fun startRecord() {
        KLog.i(TAG, "startRecord()~")
        // Refuses while recording, or while the previous file is still being saved, so two
        // recordings cannot overlap.
        if (isRecording || isSavingRecording) {
            ToastUtil.showToast(mActivity, if (isRecording) "已经在录制中" else getString(R.string.doing))
            return
        }

        // 确保录制目录存在
        val recordDir = File(Constants.Path.SD_RECORD_PATH)
        // Creates the record folder tree on first use.
        if (!recordDir.exists()) {
            recordDir.mkdirs()
        }

        // 生成录制文件路径
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // The file name is record_ plus the local time to the second, with the .mp4 suffix.
        val recordFile = "record_$timeStamp.mp4"
        mRecordPath = File(recordDir, recordFile).absolutePath

        KLog.i(TAG, "startRecord()~ mRecordPath:$mRecordPath ")

        // 开始录制
        val result = mVideoPlayUtils?.startRecord(mRecordPath) ?: -1
        // 0 means the recorder started. Any other value leaves isRecording false, so the click
        // handler keeps the idle UI.
        if (result == 0) {
            isRecording = true
            // 启动录制时间计时器
            startRecordingTimeCounter()
            return
        } else {
            // 录制失败时显示错误提示
            ToastUtil.showToast(mActivity, getString(R.string.recoding_failed))
        }
    }

    /**
     * 停止录制
     */
    private fun stopRecord() {
        // For isIjkRecorder recordings the file is finished asynchronously, and
        // onStopRecordFinished saves it. Other recorders are saved right after a successful stop.
        // A non-zero stop result clears the pending state and shows the code.
        KLog.i(TAG, "stopRecord()~")
        if (isRecording) {
            KLog.i(TAG, "stopRecord:$mRecordPath ~")
            val recordPath = mRecordPath
            val shouldPostProcessLater = mVideoPlayUtils?.let {
                it.isIjkRecorder && !recordPath.isNullOrBlank()
            } == true
            // The pending path, the HEVC flag and isSavingRecording are set before the stop call,
            // so they are in place whenever onStopRecordFinished runs.
            if (shouldPostProcessLater) {
                pendingRecordPath = recordPath
                pendingRecordNeedsNormalization =
                    mVideoPlayUtils?.shouldNormalizeIjkHevcRecording() == true
                isSavingRecording = true
            }
            val result = mVideoPlayUtils?.stopRecord() ?: -1
            KLog.i(TAG, "stopRecord result:$result")
            if (result == 0) {
                isRecording = false
                stopRecordingTimeCounter()
                stopRecordAnimation()
                // 录制完成后保存录制文件
                if (!shouldPostProcessLater) {
                    // Non-isIjkRecorder files are saved at once, without HEVC normalisation.
                    saveRecording(recordPath, false)
                }
            } else {
                // A failed stop discards the parked path, so a late completion callback is
                // ignored.
                pendingRecordPath = null
                pendingRecordNeedsNormalization = false
                isSavingRecording = false
                ToastUtil.showToast(mActivity, String.format(getString(R.string.recoding_stop_failed_reason), result.toString()))
            }
        }
    }

    private fun saveRecording(recordPath: String?, normalizeHevc: Boolean) {
        val appContext = context?.applicationContext
        // A blank path or a detached fragment fails at once and clears the saving flag, so a new
        // recording can start.
        if (recordPath.isNullOrBlank() || appContext == null) {
            isSavingRecording = false
            if (isAdded) {
                ToastUtil.showToast(mActivity, getString(R.string.save_fail))
            }
            return
        }

        // Stays true until RecordingPostProcessor reports back, which blocks startRecord. The
        // result toast appears only while the fragment is still added.
        isSavingRecording = true
        RecordingPostProcessor.process(appContext, recordPath, normalizeHevc) { saved ->
            isSavingRecording = false
            if (isAdded) {
                ToastUtil.showToast(mActivity, getString(if (saved) R.string.saved_to_photo else R.string.save_fail))
            }
        }
    }

    /**
     * 开始录制动画
     */
    private fun startRecordAnimation() {
        // Blinks the record-time icon: every 2 s a timer tick posts to the main looper, which
        // hides the icon and shows it again 1 s later. The timer thread only posts; the views
        // change on the main thread.
        try {
            // 在主线程中执行动画
            if (recordAnimationHandler == null) {
                recordAnimationHandler = Handler(Looper.getMainLooper())
            }
            // The handler exists by now, so this clears any earlier timer and pending blinks
            // before a new one starts.
            stopRecordAnimation() // 先停止之前的动画
            
            // 创建定时器，每2秒闪烁一次
            recordAnimationTimer = Timer()
            recordAnimationTimer?.schedule(object : TimerTask() {
                override fun run() {
                    recordAnimationHandler?.post {
                        try {
                            // 获取录制时间图标视图
                            val recordTimeIv = binding.root.findViewById<View?>(R.id.tag_record_time_iv)
                            recordTimeIv?.let { iv ->
                                // 闪烁效果：快速隐藏和显示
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
            }, 0, 2000) // 每2秒闪烁一次
            
            KLog.i(TAG, "Record animation started")
        } catch (e: Exception) {
            KLog.e(TAG, "Start record animation error: ${e.message}")
        }
    }

    /**
     * 停止录制动画
     */
    private fun stopRecordAnimation() {
        try {
            // Cancels the timer, then clears pending blinks, then posts one final show so the icon
            // is not left hidden mid-blink.
            recordAnimationTimer?.cancel()
            recordAnimationTimer = null
            // The final show is posted after this clear, otherwise it would be removed as well.
            recordAnimationHandler?.removeCallbacksAndMessages(null)
            
            // 恢复录制时间图标的正常状态
            recordAnimationHandler?.post {
                try {
                    val recordTimeIv = binding.root.findViewById<View?>(R.id.tag_record_time_iv)
                    recordTimeIv?.let { iv ->
                        iv.visibility = View.VISIBLE
                    }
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
     * 开始录制时间计时器
     */
    private fun startRecordingTimeCounter() {
        try {
            // Elapsed time comes from this start stamp rather than from a tick count, so a late
            // tick still shows the correct seconds.
            recordingStartTime = System.currentTimeMillis()
            recordingDuration = 0

            if (recordingTimeHandler == null) {
                recordingTimeHandler = Handler(Looper.getMainLooper())
            }

            // The stop posts a reset to 00:00:00 and the display is set to 0 at once. Both show
            // zero, and recordingStartTime, set above, is kept.
            stopRecordingTimeCounter() // 先停止之前的计时器
            updateRecordingTimeDisplay(0)

            recordingTimeTimer = Timer()
            // First tick after 1 s, then one every second.
            recordingTimeTimer?.schedule(object : TimerTask() {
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
            }, 1000, 1000) // 统一使用1000ms间隔
             
             KLog.i(TAG, "Recording time counter started")
        } catch (e: Exception) {
            KLog.e(TAG, "Start recording time counter error: ${e.message}")
        }
    }

    /**
     * 停止录制时间计时器
     */
    private fun stopRecordingTimeCounter() {
        try {
            // The reset text is posted after removeCallbacksAndMessages, so the clear does not
            // remove it.
            recordingTimeTimer?.cancel()
            recordingTimeTimer = null
            recordingTimeHandler?.removeCallbacksAndMessages(null)
            
            // 重置录制时间显示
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
     * 更新录制时间显示
     */
    private fun updateRecordingTimeDisplay(durationInSeconds: Long) {
        try {
            // Example: 3725 s gives 1 hour, 2 minutes and 5 seconds, shown as 01:02:05.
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
     * 关闭语音通话
     */
    private fun closeAudioCall(audio: View?) {
        KLog.i(TAG, "closeAudioCall（）~waveRl.visibility:" + (binding.waveRl.visibility == View.VISIBLE))
        // The user flag and the pending message are always cleared. The call itself is only torn
        // down when the talk layout is showing.
        audioEnableByUser = false
        audio?.isPressed = false
        // This cancels the delayed talk start (message 4104) scheduled in callAudio, so it cannot
        // fire after a manual release.
        if (mHandler.hasMessages(4104)) { //有在计时的按钮(没有超过最大对讲时间)
            mHandler.removeMessages(4104)
        }
        if (binding.waveRl.visibility == View.VISIBLE) { // 有显示的语音对讲框
            // Both talk paths are stopped, because the device type decided which one was started.
            socketClient?.onStop()
            mVideoPlayUtils?.stopMinisoAudio() // 语音对讲方式
            hideAudioLayout() // 关闭对讲界面
        }
    }

    /**
     * 设置语音通话触摸事件
     */
    fun setAudioCallTouch(audio: View?, _ptzView: CirclePtzView?) {
        // Replaces the talk view's touch listener with press-to-talk. DOWN asks for RECORD_AUDIO
        // and calls callAudio once it is granted; UP ends the talk through closeAudioCall.
        // Returning true consumes every event, so no click fires. When talk is disabled, every
        // event, moves included, shows the toast.
        KLog.i(TAG, "setAudioCallTouch audio_view:~$audio")
        audioIv = audio
        ptzView = _ptzView
        
        audio?.setOnTouchListener { v, event ->
            if (isAudioEnable) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        KLog.i(TAG, "audio click ACTION_DOWN!#audioIv:$audioIv")
                        audioEnableByUser = true
                        v.isPressed = true
                        performCodeWithPermission(
                            getString(R.string.access_audio_permissions),
                            object : BaseStatisticsFragment.PermissionCallback {
                                // The only permission asked here is the microphone, so a denial
                                // is the microphone's.
                                override fun noPermission() {
                                    audioEnableByUser = false
                                    ToastUtil.showToast(mActivity, R.string.tip_perm_deny_json)
                                }

                                override fun hasPermission() {
                                    callAudio()
                                }
                            },
                            Manifest.permission.RECORD_AUDIO
                        )
                    }
                    MotionEvent.ACTION_UP -> {
                        KLog.i(TAG, "audio click ACTION_UP!#audioIv:$audioIv")
                        closeAudioCall(v)
                    }
                }
            } else {
                ToastUtil.showToast(requireActivity(), R.string.audio_buy_poor_b)
            }
            true
        }
    }

    /**
     * 显示语音对讲布局
     */
    private fun showAudioLayout() {
        // Shows the talk layout and counts seconds with a one-second interval on the computation
        // scheduler, observed on the main thread. Any earlier counter is disposed first, so two
        // counters cannot run at once.
        binding.waveRl.visibility = View.VISIBLE
        try {
            timeSub?.dispose()
            timeSub = Flowable.interval(1, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { 
                    // The count is shown with two digits: 7 shows as 07, 12 as 12.
                    timeCount++
                    // 确保binding已初始化再访问视图
                    binding?.waveSecondTv?.text = String.format(getString(R.string.audio_second), (if (timeCount > 9) "" else "0") + timeCount)
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 隐藏语音对讲布局
     */
    private fun hideAudioLayout() {
        // timeCount is reset only here, so a show that follows an error keeps counting from the
        // old value.
        binding.waveRl.visibility = View.GONE
        timeSub?.dispose()
        timeCount = 0
        // 确保binding已初始化再访问视图
        binding?.waveSecondTv?.let { tv ->
            tv.text = String.format(getString(R.string.audio_second), "00")
        }
    }

    /**
     * 设置语音对讲异常
     */
    fun setWaveAudioError() {
        // Leaves the layout visible with the failure text and stops the counter. Closing the
        // layout is still up to hideAudioLayout.
        binding?.waveSecondTv?.setText(R.string.audio_play_failed)
        timeSub?.dispose()
    }

    /**
     * 开始语音对讲
     */
    private fun callAudio() {
        // Returns if the button was released, or permission denied, while the permission dialog
        // was up, because both paths clear the flag.
        if (!audioEnableByUser) {
            return
        }
        // Message 4104 starts the device talk after VIDEO_AUDIO_TIMEOUT. closeAudioCall removes it
        // when the button is released first.
        mHandler.sendEmptyMessageDelayed(4104, VIDEO_AUDIO_TIMEOUT)
        KLog.i(TAG, "ui callCloudVideoAudio....ip" + I_CLIENT_INFO.AUDIO_IP + ",port:" + I_CLIENT_INFO.AUDIO_PORT)
        mVideoPlayUtils?.startMinisoAudio(I_CLIENT_INFO.GBID_ID, I_CLIENT_INFO.AUDIO_IP, I_CLIENT_INFO.AUDIO_PORT)
    }

    private fun initSocket() {
        KLog.w(TAG, "initSocket()（）~")
        // Built once per initViews. onResponse forwards a non-empty session id to
        // startOnvifAudioCall. onRecordAudio posts each captured buffer as an octet stream to the
        // FR3 controlAudioCallAddr. Connect and disconnect update the talk UI only while the
        // button is held.
        socketClient =
            AudioSocketClient.getInstance(1002, object : OnAudioActionCallback {
                override fun onAudioSize(vb: Double) {
                }

                override fun onResponse(message: String) {
                    var ptzAudioStartupParams: String? = ""
                    try {
                        val data = org.json.JSONObject(message)
                        ptzAudioStartupParams = data.optString("session")
                        // An empty or missing session sends nothing. Malformed JSON is caught and
                        // printed.
                        if (!TextUtils.isEmpty(ptzAudioStartupParams)) {
                            val params = OkHttpRequestParams()
                            val obj = JSONObject()
                            obj["devicesId"] = mDeviceData?.id
                            obj["sessionId"] = ptzAudioStartupParams
                            params.applicationJson(obj)
                            OkHttpRequest.post(
                                "teldatro-device/audio/startOnvifAudioCall",
                                params,
                                object : BaseHttpRequestCallback<Any>() {
                                })
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // Each buffer is sent as a separate raw POST with the cached user token, and its
                // results are only logged. Without FR3 data nothing is sent.
                override fun onRecordAudio(out: ByteArray?) {
                    out?.run {
                        KLog.i(TAG, "onRecordAudio()~${this}")
                        getFr3Data()?.let { data ->
                            val audioCallAddr = data.controlAudioCallAddr
                            val headers = HashMap<String, String?>().apply {
                                put("Content-Type", "application/octet-stream")
                                put("Connection", "keep-alive")
                                put(
                                    "Ovo-Authorization",
                                    LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
                            }
                            val body = RequestBody.create("application/octet-stream; charset=utf-8".toMediaTypeOrNull(), this)
                            KLog.i(TAG, "send http post audio url:${audioCallAddr} ,byte length:${this.size} ~ byte[]:${this}")
                            RequestSender.getInstance().upLoadRequestRaw(
                                RequestSender.RequestData<Any>(
                                    audioCallAddr,
                                    HashMap(),
                                    headers,
                                    { _ ->
                                        KLog.i(TAG, "postFormParseRequest() success ~~~~~~~~~~~~~~~~~~~~~~~$audioCallAddr")
                                    },
                                    { _ ->
                                        KLog.i(TAG, "postFormParseRequest() failed ~~~~~~~~~~~~~~~~~~~~~~~")
                                    }
                                ), body
                            )
                        }
                    }
                }

                override fun onDisconnected() {
                    if (audioEnableByUser) {
                        setWaveAudioError()
                    }
                }

                override fun onConnected() {
                    if (audioEnableByUser) {
                        showAudioLayout()
                    }
                }
            })
        socketClient?.setAudioSleepTime(25)
    }

    fun ptzZoomIn() {
        // Zoom commands share the 600 ms repeat guard and send step 5 with code 8 for in and 7 for
        // out.
        if (CommonUtils.isFastRepeatClick(600L)) return
        PlayManager.getInstance().ptzCtrl(5, 8, mDeviceId)
    }

    fun ptzZoomOut() {
        if (CommonUtils.isFastRepeatClick(600L)) return
        PlayManager.getInstance().ptzCtrl(5, 7, mDeviceId)
    }

    /**
     * set scale text
     */
    fun setScaleText(scaleFactor: Float) {
        // One decimal place with DecimalFormat's HALF_EVEN rounding, so 1.25 shows as 1.2X. The
        // label hides at 1x or below.
        val df = DecimalFormat("0.0")
        binding.scaleTv.text = df.format(scaleFactor) + "X"
        if (scaleFactor > 1) {
            binding.scaleTv.visibility = View.VISIBLE
        } else {
            binding.scaleTv.visibility = View.GONE
        }
    }

    /**
     * reset scale state
     */
    private fun resetScaleState() {
        // Runs at every startPlay, so a new stream starts unzoomed: it clears mScaleFactor, hides
        // the label, and resets the listener and the player zoom to 1.
        mScaleFactor = null
        setScaleText(1f)
        if (mLandscapeTextureListener != null) {
            mLandscapeTextureListener!!.resetFocus()
            mLandscapeTextureListener!!.resetTextureView()
        }
        mVideoPlayUtils?.zoomChange(1f, null, null)
    }

    /**
     * 是否显示云台箭头
     *
     * @param isOpen
     */
    private fun switchDigital(isOpen: Boolean) {
        KLog.i(TAG, "switchDigital(isOpen: $isOpen)~")
        try {
            val deviceData = mDeviceData
            // The PTZ container follows the same live, ptzEnable and PTZ_CONTROL rule as handler
            // 256. Zoom focus is then reset and the gestures re-applied.
            if (mVideoFlag == 2 && deviceData != null
                && deviceData.ptzEnable == 1 &&
                LoginUtils.isPrivileges("PTZ_CONTROL")
            ) {
                binding.videoContainerPtz.visibility = View.VISIBLE
            } else {
                binding.videoContainerPtz.visibility = View.GONE
            }
            if (mLandscapeTextureListener != null) {
                mLandscapeTextureListener!!.resetFocus()
                mLandscapeTextureListener!!.resetTextureView()
            }
            showControlButtons()
            updateLandscapeGesture()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun ptzMoveStart(command: Int) {
        KLog.i(TAG, "ptzMoveStart(command: $command)~")
        // The command is sent to mHandler as a message code, so it has to be one that
        // handleMessage knows, such as 33333 or 55555.
        isPTZLongPressed = true
        mHandler.sendEmptyMessage(command)
    }

    /**
     * 结束移动弹起
     */
    fun ptzMoveStop() {
        isPTZLongPressed = false
        // In auto mode the step sizes fall back to 2 when the press ends, dropping any
        // slider-driven size. Fixed modes keep theirs.
        if (xStepFlag == 0) {
            yStepSize = 2
            xStepSize = 2
        }
        mDeviceId?.let {
            PlayManager.getInstance().ptzCtrlStop(it)
        }
    }

    /**
     * Maps the mode to a label and a step: auto 2, high 14, middle 6, low 2. Any other value
     * changes nothing.
     */
    fun setXStepTv() {
        when (xStepFlag) {
            0 -> {
                ptzFlexibilityTv?.text = getString(R.string.ptz_speed_auto)
                xStepSize = 2
                yStepSize = 2
            }

            1 -> {
                ptzFlexibilityTv?.text = getString(R.string.ptz_speed_high)
                xStepSize = 14
                yStepSize = 14
            }

            2 -> {
                ptzFlexibilityTv?.text = getString(R.string.ptz_speed_middle)
                xStepSize = 6
                yStepSize = 6
            }

            3 -> {
                ptzFlexibilityTv?.text = getString(R.string.ptz_speed_low)
                xStepSize = 2
                yStepSize = 2
            }

            else -> {}
        }
    }

    fun syncXStepLevel(selectPos: Int) {
        xStepFlag = selectPos
        setXStepTv()
        // Mirrors the mode on circleControlView. Only auto passes true as the first argument.
        when (selectPos) {
            0 -> circleControlView?.setFixSpeedLevelChange(true, 2)
            1 -> circleControlView?.setFixSpeedLevelChange(false, 14)
            2 -> circleControlView?.setFixSpeedLevelChange(false, 6)
            3 -> circleControlView?.setFixSpeedLevelChange(false, 2)
        }
    }

    private fun showPtzPopUp(v: View?) {
        // Created once. A tap while it is showing closes it. Otherwise it opens at the current
        // mode and swaps the label's arrows, and onDismiss swaps them back.
        if (mPtzPopup == null) {
            mPtzPopup = PtzSpeedPopWindow(requireActivity(), false)
            mPtzPopup?.setCallback(object : PtzSpeedPopWindow.ICallback {
                override fun onHigh(selectPos: Int) {
                    if (mPtzPopup != null) {
                        mPtzPopup!!.dismiss()
                    }
                    syncXStepLevel(selectPos)
                }

                override fun onMiddle(selectPos: Int) {
                    if (mPtzPopup != null) {
                        mPtzPopup!!.dismiss()
                    }
                    syncXStepLevel(selectPos)
                    if (circleControlView != null) {
                        circleControlView!!.setFixSpeedLevelChange(false, 6)
                    }
                }

                override fun onSmooth(selectPos: Int) {
                    if (mPtzPopup != null) {
                        mPtzPopup!!.dismiss()
                    }
                    syncXStepLevel(selectPos)
                    if (circleControlView != null) {
                        circleControlView!!.setFixSpeedLevelChange(false, 2)
                    }
                }

                override fun onAuto(selectPos: Int) {
                    if (mPtzPopup != null) {
                        mPtzPopup!!.dismiss()
                    }
                    syncXStepLevel(selectPos)
                }

                override fun onDismiss() {
                    val upArrow =
                        binding.root?.resources?.getDrawable(R.drawable.ico_camera_step_light)
                    if (upArrow != null) {
                        upArrow.setBounds(0, 0, upArrow.minimumWidth, upArrow.minimumHeight)
                    }
                    val downArrow =
                        binding.root?.resources?.getDrawable(R.drawable.ico_downarrow_grey)
                    if (downArrow != null) {
                        downArrow.setBounds(
                            0,
                            0,
                            downArrow.minimumWidth, downArrow.minimumHeight
                        )
                    }
                    ptzFlexibilityTv?.setCompoundDrawables(upArrow, null, downArrow, null)
                }
            })
        }
        if (mPtzPopup?.isShowing() == true) {
            mPtzPopup?.dismiss()
        } else if (v != null) {
            mPtzPopup?.setChoosePos(xStepFlag)
            mPtzPopup?.show(v)
            val upArrow = binding.root?.resources?.getDrawable(R.drawable.ico_up_arrow)
            if (upArrow != null) {
                upArrow.setBounds(0, 0, upArrow.minimumWidth, upArrow.minimumHeight)
            }
            val lightUp =
                binding.root?.resources?.getDrawable(R.drawable.ico_camera_step_light)
            if (lightUp != null) {
                lightUp.setBounds(0, 0, lightUp.minimumWidth, lightUp.minimumHeight)
            }
            ptzFlexibilityTv?.setCompoundDrawables(lightUp, null, upArrow, null)
        }
    }

    /**
     * 快照刷新
     */
    private fun quickSnapBtnRefresh() {
        KLog.i(TAG, "quickSnapBtnRefresh()~")
        // Talk shows only in live mode with talk enabled and VOICE_INTERCOM. Portrait shows the
        // side buttons in this layout; landscape hides them and lets the host show its own through
        // quickSnapBtnRefresh(true, isAudio).
        val isAudio = isLiving && isAudioEnable && LoginUtils.isPrivileges("VOICE_INTERCOM")
        if (isPortrait){
            if (binding != null && binding!!.rightOperateCl != null){
                binding!!.rightOperateCl.visibility = View.VISIBLE
            }
            if (binding != null && binding!!.quickIv != null){
                binding!!.quickIv.visibility = View.VISIBLE
            }
            if (binding != null && binding!!.audioIv != null){
                binding!!.audioIv.visibility = if (isAudio) View.VISIBLE else View.GONE
            }
        }else{
            if (binding != null && binding!!.rightOperateCl != null){
                binding!!.rightOperateCl.visibility = View.GONE
            }
            mCallback?.quickSnapBtnRefresh(true,isAudio)


        }
    }

    fun onDrawerOpened() {
        binding!!.videoContainerTitle.visibility = View.GONE
    }

    private fun initPresetGrid() {
        mPresettingViewAdapter = ListViewDataAdapter({ PresetGridViewHolder() }, activity)
    }

    fun initViews() {
        KLog.i(TAG,"initViews()~isFirst：$isFirst")
        // Builds the page for the current device in a fixed order: bar visibility and optional
        // buttons, push times for VIDEO_FLV, player callbacks, listeners, presets, portrait
        // layout, the first play and the audio socket. The player callbacks are set before
        // onDeviceChanged starts playback, so that the first play events reach them.
        mSkipeSeconds = CompanyConfigUtils.getVideoFastForwardTime(requireActivity())
        KLog.i(TAG,"config skipe seconds is :$mSkipeSeconds ~")

        // Abnormal entries without a host callback hide the bottom bar. hideOrShowUI applies the
        // same rule when showing it later.
        if (abnormalEnterLocal && mCallback == null) {
            binding!!.videoContainerBottom.visibility = View.GONE
        }else {
            binding!!.videoContainerBottom.visibility = View.VISIBLE
        }
        // 判断是否指定企业
        if ("1700" == LoginUtils.getCachedUser()?.groupId && isNeedPicRec) {
            // Shown only for the group id checked above, and only when setNeedPicRec(true) was
            // called before this runs.
            binding!!.videoContainerBottomPicrec.visibility = View.VISIBLE
            binding!!.videoContainerBottomPicrec.setOnClickListener {
                presenter?.doImageRec(
                    requireActivity(),
                    this,
                    mDeviceData?.id
                )
            }
        }else {
            binding!!.videoContainerBottomPicrec.visibility = View.GONE
        }

        binding!!.videoContainerBottomQuickshot?.visibility = if (showOrHideSnapBtn) View.VISIBLE else View.GONE

        if (videoType == "VIDEO_FLV") {
            try {
                if (!StringUtils.isBlank(pushStartTime)) {
                    val dateParts = pushStartTime?.split(" ".toRegex())
                    if (dateParts != null) {
                        mSelectDate = dateParts.toTypedArray()[0]
                        // Normal entries play to the end of the start day. Abnormal entries keep
                        // the device's own end time.
                        if (!abnormalEnterLocal) {
                            pushEndTime = ("$mSelectDate 23:59:59")
                        } else {
                            pushEndTime = mDeviceData?.playEndTime
                        }
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //初始化视频播放视图
        initFlvVideoView()

        addEvents()

        //初始化预置点列表
        initPresetGrid()

        // Sent once per initViews, and ignored when mPresetNo is negative.
        changePresetPtz(mPresetNo)//回到指定预置点

        // Starts in the portrait layout; landScape switches it later.
        portrait()

        onDeviceChanged()

        // The socket is built after the first play has been requested, so talk cannot start before
        // this point.
        initSocket()


        // For VIDEO_ACTIVITY entries on one of the listed VersionUtil flags, the history button is
        // refreshed and the time zone requested. Both branches do the same work.
        if (!TextUtils.isEmpty(mIntentFrom)) {
            if ("VIDEO_ACTIVITY".equals(mIntentFrom, true)) {
                if (VersionUtil.getInstance(requireContext())?.isTeldaTro == true ||
                    VersionUtil.getInstance(requireContext())?.isHeji == true ||
                    VersionUtil.getInstance(requireContext())?.isTaiJi == true){
                    updateVideoHistoryButtonVisibility()
                    getTimeNvrTimezone()
                }else if (VersionUtil.getInstance(requireContext())?.isMiniSo == true){
                    updateVideoHistoryButtonVisibility()
                    getTimeNvrTimezone()
                }
            }
        }

        // Electronic-video entries never show the quickshot button, whatever showOrHideSnapBtn
        // says.
        if (!TextUtils.isEmpty(mIntentFrom) && "FROM_TYPE_ELECTRONIC_VIDEO".equals(mIntentFrom, true)) {
            binding!!.videoContainerBottomQuickshot.visibility = View.GONE
        }

        WaterConfigUtils.addPageWaterMark(mActivity,28,binding!!.tvWaterMark)

    }

    /**
     * Preset row showing the name and action icon, with a grey rounded background when the item is
     * selected.
     */
    inner class PresetGridViewHolder: ViewHolderBase<PresettingInfo?>() {
        private lateinit var presettingLl: LinearLayout
        private lateinit var presettingTv: TextView
        private lateinit var presettingImg: ImageView
        override fun createView(layoutInflater: LayoutInflater?): View {
            val convertView = layoutInflater!!.inflate(R.layout.oblaria_layout_list_preset_action_item, null)
            presettingLl = convertView.findViewById(R.id.presetting_ll)
            presettingTv = convertView.findViewById(R.id.presetting_tv)
            presettingImg = convertView.findViewById(R.id.presetting_img)
            return convertView
        }

        override fun showData(position: Int, itemData: PresettingInfo?) {
            if (null == itemData) {
                return
            }
            presettingTv.text = itemData.getPresettingName()
            presettingImg.setImageResource(itemData.getActionImgId())
            if (itemData.isSelected) {
                presettingLl.setBackgroundResource(R.drawable.corner_c999999)
            } else {
                presettingLl.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }


    private fun initFlvVideoView() {
        // Connects the player to this fragment. A retry on the loading view resets the speed to 1x
        // and replays. Surface-available hides the cover and may replay. The play callback maps
        // player results to mVideoPlayStatus and the UI.
        KLog.i(TAG, "initFlvVideoView()~")

        binding.videoLoading.setClickListener(object :
            VideoLoadingView.IVideoClickListener {
            override fun onRetry(v: View?) {
                currentSpeed = 0
                bind2Play()
            }
        })


        KLog.d(TAG, "videoPlPlayView ${binding?.playTextureView} # setVideoViewCallback()~")

        mVideoPlayUtils?.setSurfaceTextureListener(object :
            PlayTextureView.SimpleSurfaceTextureListener() {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                super.onSurfaceTextureAvailable(surface, width, height)
                KLog.i(TAG, "onSurfaceTextureAvailable")
                // The cover hides 2.5 s after the surface appears, whether or not frames have
                // arrived.
                mHandler.postDelayed({
                    KLog.i(TAG, "onSurfaceTextureAvailable~2500L go,hide cover image!")
                    binding?.coverIv?.visibility = View.GONE
                }, 2500)
                if (misNeedReloading) {
                    KLog.i(TAG, "onSurfaceTextureAvailable~misNeedReloading go,bind2Play!")
                    // Posted to the view, so bind2Play runs later on the main thread, and only if
                    // the fragment is still added then.
                    binding?.playTextureView?.post {
                        KLog.i(
                            TAG,
                            "mVideoFloatingShow:${misNeedReloading},playTextureView isAdded:${isAdded}" +
                                    " , isDetached :" + isDetached
                        )
                        if (isAdded && !isDetached) {
                            try {
                                bind2Play()
                            } catch (e: Exception) {
                                KLog.e(TAG, "bind2Play error in onSurfaceTextureAvailable: ${e.message}")
                            }

                        }
                    }
                }
            }
        })


        mVideoPlayUtils?.setVideoViewCallback(object : OnVideoViewPlayCallback {

            // Completion of an isIjkRecorder stop. With no parked path it is ignored. Otherwise
            // the pending state is cleared before saving, so a second callback finds nothing to
            // save.
            override fun onStopRecordFinished(result: Int) {
                val recordPath = pendingRecordPath
                if (recordPath == null) {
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

            override fun onEvent(code: Int) {
                super.onEvent(code)
                KLog.i(TAG, "onEvent code:$code")
                // Forwards the swipe codes 33333 and 44444 to the handler and 9876653 as a single
                // tap (88888). 9876651 and 9876652 hide or show the loading dialog, which is
                // non-cancelable only when this call creates it.
                when (code) {
                    33333 -> {
                        mHandler?.sendEmptyMessage(33333)
                    }
                    44444 -> {
                        mHandler?.sendEmptyMessage(44444)
                    }
                    9876651 -> {
                        // 隐藏加载框
                        mMaterialDialog?.dismiss()
                    }
                    9876652 -> {
                        // 展示加载框
                        initDialog(activity as Context, getString(R.string.get_video_info_loading), "", false)
                        mMaterialDialog?.show()
                    }
                    9876653 -> {
                        mHandler?.sendEmptyMessage(88888)
                    }
                }
            }

            override fun OnInitEzOpenSDK(ysAppKey: String?, token: String?) {
                initYSOpenSDK(ysAppKey, token)
            }

            override fun OnInitLcOpenSDK(token: String?) {
                initLCOpenSdk(token)
            }

            override fun onPlaySuccess() {

                // 无授权码时显示计费提示
                if (mVideoPlayUtils != null && mVideoPlayUtils!!.isHaveAuthCode() == false) {
                    // Cost notice. Without an auth code, showServiceNotice decides whether the
                    // notice is shown. Expired players get a countdown of allowDuration, after
                    // which a tap opens the expense centre if the view is still shown. Otherwise
                    // the notice is asked again with the current state.
                    val isShowCost = binding.deviceCostView.showServiceNotice(
                        mVideoPlayUtils?.isHaveAuthCode(),
                        mVideoPlayUtils != null && mVideoPlayUtils!!.isExpired,
                        mVideoPlayUtils?.expirationTime,
                        DeviceCostView.OnClickListener { }
                    )
                    binding.deviceCostView.visibility = if (isShowCost == true) View.VISIBLE else View.GONE
                } else if (mVideoPlayUtils != null && mVideoPlayUtils!!.isExpired == true) {
                    binding.deviceCostView.visibility = View.VISIBLE
                    binding.deviceCostView.startCountDown(mVideoPlayUtils?.allowDuration ?: 0, DeviceCostView.OnClickListener {
                        if (binding.deviceCostView.isShown) {
                            binding.deviceCostView.showExpenseCenter(DeviceCostView.OnClickListener { })
                        }
                    })
                } else {
                    // 其余情况显示计费提示
                    val isShowCost = binding.deviceCostView.showServiceNotice(
                        mVideoPlayUtils?.isHaveAuthCode(),
                        mVideoPlayUtils != null && mVideoPlayUtils!!.isExpired,
                        mVideoPlayUtils?.expirationTime,
                        DeviceCostView.OnClickListener { }
                    )
                    binding.deviceCostView.visibility = if (isShowCost == true) View.VISIBLE else View.GONE
                }


                KLog.i(TAG, "onPlaySuccess()~ hide progress view!")


                // isEZUIPlayerPart devices pass 4f and the EZ video size to the zoom listener 100
                // ms later.
                if (VideoViewUtils.isEZUIPlayerPart(mDeviceData?.thirdpartType.toString())) {
                    mHandler.postDelayed({
                        mLandscapeTextureListener?.setSacaleRect(
                            4f,
                            0,
                            0,
                            mVideoPlayUtils?.ezVideoWidth ?: 0,
                            mVideoPlayUtils?.ezVideoHeight ?: 0
                        )
                    }, 100)
                }

                // Marks the stream as playing (status 2), posts 256, reports success and restores
                // the volume.
                changePlayStatus(true)

                // 延迟保存缩略图
                mHandler.postDelayed({
                    // The thumbnail is saved 200 ms later from the frame showing at that moment.
                    saveThumb()
                }, 200)

                if (abnormalEnterLocal) {
                    abnormalPlaying = true
                }

                // 播放成功后设置萤石播放倍速
                if (mVideoFlag == 1) {
                    if (VideoViewUtils.isEZUIPlayerPart(mDeviceData?.thirdpartType.toString())) {
                        // Recorded play on isEZUIPlayerPart devices gets the speed factor
                        // 2^currentSpeed, so index 2 gives 4x.
                        val realSpeed = 2.0.pow(currentSpeed).toInt()
                        KLog.i(TAG, "EZ 萤石倍速设置：$realSpeed 倍速")
                        mVideoPlayUtils?.setPlaySpeed(realSpeed)
                    }

                }

                var isOk = false
                val permissionUtil = PermissionUtil.getInstance()
                if (null != permissionUtil) {
                    // Without storage permission the remaining steps, the service state and the
                    // device id update, are skipped, and the toast is the only sign of it.
                    isOk = permissionUtil.requestStorageComm(requireActivity())
                }
                if (!isOk) {
                    ToastUtil.showToast(requireActivity(), R.string.no_permission_r_w)
                    return
                }

                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        if (VideoViewUtils.isEZUIPlayerPart(mDeviceData?.thirdpartType.toString()) == true) {
                            binding?.playTextureView?.setServiceState(1)
                        }

                        // For thirdpartType 1 and 2 the device's deviceId is overwritten with the
                        // cloud id or the device id that mVideoPlayUtils resolved, depending on
                        // isCloudLogin.
                        if (mDeviceData?.thirdpartType == "1" || mDeviceData?.thirdpartType == "2") {
                            if (null != mVideoPlayUtils) {
                                mDeviceData?.deviceId = (if (mVideoPlayUtils?.isCloudLogin == true) mVideoPlayUtils?.yuncDeviceId else mVideoPlayUtils?.devDeviceId).toString()
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onPlayFail(errorCode: Int, errorMsg: String?) {
                KLog.e(TAG, "onPlayFaile(errorCode:$errorCode,errorMsg:$errorMsg)")


                // For abnormal entries a -10000 error after a successful start counts as the
                // clip's end. Any other failure clears abnormalPlaying.
                if (abnormalEnterLocal) {
                    if (abnormalPlaying && -10000 == errorCode) {
                        onPlayFinish()
                        return
                    }
                }

                if (abnormalEnterLocal) {
                    abnormalPlaying = false
                }

                mVideoPlayStatus = 6
                playVideoFailure()
            }

            // Shows the play overlay for a restart and hides the landscape PTZ. mVideoPlayStatus
            // is left unchanged.
            override fun onPlayFinish() {
                binding.videoMbPlay.visibility = View.VISIBLE
                KLog.i(TAG, "onPlayFinish()~hideOrShowPTZLandscape(false)")
                hideOrShowPTZLandscape(false)
            }

            override fun onInfo(what: Int, extra: Int) {
                KLog.i(TAG, "onInfo($what,$extra)~mVideoPlayStatus:$mVideoPlayStatus")
                if (mVideoPlayUtils != null) {
                    // Re-reads the player's state. 1 and 2 both go through changePlayStatus(true),
                    // which then sets 2.
                    mVideoPlayStatus = mVideoPlayUtils?.playerState
                    if (mVideoPlayStatus == 2
                        || mVideoPlayStatus == 1
                    ) {
                        changePlayStatus(true)
                    }
                }
            }

            override fun onPlayCost(isShow: Boolean) {
                binding.deviceCostView.showExpenseCenter(DeviceCostView.OnClickListener { })
                binding.deviceCostView.visibility = View.VISIBLE
            }

        })
    }

    private fun tryLoadMoreChannel() {
        KLog.i(TAG,"tryLoadMoreChannel()~isSwitchASC："+isSwitchASC)
        val channelCnt = this.mDeviceList.size
        // Picks the neighbour in the last switch direction, wrapping at both ends, and passes its
        // isSlave and id to VideoApi.
        var position = if (isSwitchASC) mRealPosition + 1 else mRealPosition - 1
        if (position >= channelCnt) {
            position = 0
        }
        if (position < 0) {
            position = channelCnt - 1
        }

        KLog.i(TAG, "emiit video  channel pos:" + position + " ===deviceID:" + mDeviceList[position].id)
        VideoApi.getInstance().queryKeyAccessShit(mDeviceList[position].isSlave.toString(), mDeviceList[position].id)

    }

    private fun getNextVideo(isLeft:Boolean = false): Int {
        KLog.i(TAG,"getNextVideo()~isSwitchASC："+isSwitchASC)
        val channelCnt = this.mDeviceList.size
        // Neighbour index with wrap: with four devices, moving right from 3 gives 0 and moving
        // left from 0 gives 3.
        var position = if (!isLeft) mRealPosition + 1 else mRealPosition - 1
        if (position >= channelCnt) {
            position = 0
        }
        if (position < 0) {
            position = channelCnt - 1
        }
        return position
    }

    private fun setVideoViewTouchListener() {

        KLog.i(
            TAG,
            "setVideoViewTouchListener() mVideoFlag:（FLV =1) ===>" + mVideoFlag + ",isPTZShow:" + isPTZShow
        )

        // Picks the texture view's touch handler. While floating there is none. The zoom listener
        // is used when PTZ is off in recorded mode, or in live mode with device status 1.
        // Otherwise the PTZ and swipe listener is used, with PTZ gestures off in recorded mode and
        // following isPTZShow in live mode. Zoom focus is reset each time.
        try {
            mLandscapeTextureListener?.resetFocus()
            mLandscapeTextureListener?.resetTextureView()
            if (mVideoFloatingShow) {
                binding?.playTextureView?.setOnTouchListener(null)
                return
            }

            if (mVideoFlag == 1) {         //ie:flv  不需要控制ptz 这里设 false
                if (!isPTZShow) {
                    KLog.i(TAG, "set mLandscapeTextureListener~")
                    binding?.playTextureView?.setOnTouchListener(mLandscapeTextureListener)
                    setScaleText(mLandscapeTextureListener?.mScaleFactor ?: 1.0f)
                    return
                }

                binding.scaleTv.visibility = View.GONE
                KLog.i(TAG, "录播不需要ptz手势控制.setPtzTouchCtrl(false);")
                binding?.playTextureView?.setOnTouchListener(mLandscapeTouchListener)
                setPtzTouchCtrl(false)
                return
            }

            // A live device whose status is not 1 falls through to the PTZ listener even with PTZ
            // off, so swipes still switch devices; setPtzTouchCtrl then gets false.
            if (!isPTZShow && mDeviceData?.status == 1) {
                KLog.i(TAG, "set mLandscapeTextureListener~")
                binding?.playTextureView?.setOnTouchListener(mLandscapeTextureListener)
                setScaleText(mLandscapeTextureListener?.mScaleFactor ?: 1.0f)
                return
            }
            KLog.i(TAG, "直播ptz手势控制.setPtzTouchCtrl(isPTZShow);$isPTZShow")
            binding.scaleTv.visibility = View.GONE
            binding?.playTextureView?.setOnTouchListener(mLandscapeTouchListener)
            setPtzTouchCtrl(isPTZShow)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun showPopUp(v: View?) {
        // Each choice returns early if it is already selected. Otherwise it updates
        // resolution_flag and the label and restarts live play, which reads resolution_flag.
        if (mResolutionPop == null) {
            mResolutionPop = ResolutionPopWindow(requireActivity()).also {
                it.setCallback(object : ResolutionPopWindow.IResolutionCallback {
                    override fun onSmooth() {
                        mResolutionPop?.dismiss()
                        // Smooth reports 1 to the host after the flag has changed.
                        if (resolution_flag == 0) return
                        resolution_flag = 0
                        val isSmooth = resolution_flag == 0
                        mCallback?.onResolutionChange(if (isSmooth) 1 else 0)
                        binding.videoContainerBottomResolution.setText(R.string.device_setting_smooth)
                        startPlay(2, null)
                    }

                    override fun onAuto() {
                        mResolutionPop?.dismiss()
                        if (resolution_flag == 2) return
                        // Auto reports from the previous flag before changing it: from smooth it
                        // reports 1, from high 0. High does not report.
                        val isSmooth = resolution_flag == 0
                        mCallback?.onResolutionChange(if (isSmooth) 1 else 0)
                        binding.videoContainerBottomResolution.setText(R.string.device_setting_auto)
                        resolution_flag = 2
                        startPlay(2, null)
                    }

                    override fun onHigh() {
                        mResolutionPop?.dismiss()
                        if (resolution_flag == 1) return
                        resolution_flag = 1
                        binding.videoContainerBottomResolution.setText(R.string.device_setting_highdefinition)
                        startPlay(2, null)
                    }

                })
            }
        }
        if (mResolutionPop?.isShowing == true) {
            mResolutionPop?.dismiss()
            return
        }

        if (v != null) {
            mResolutionPop?.show(v)
        }
    }

    /**
     * 5秒后自动隐藏控制条
     */
    private fun cancelHideBottom() {
        // Restarts the five-second auto-hide rather than cancelling it: any pending 1792 is
        // dropped and a new one scheduled.
        if (mHandler.hasMessages(1792)) {
            mHandler.removeMessages(1792)
        }
        mHandler.sendEmptyMessageDelayed(1792, 5000)
    }



    /**
     * 显示设备离线界面
     */
    private fun showOffline() {
        // Stops the player, shows the offline view with the last frame and the device's offline
        // time, and reports both onShowOffline and onVideoFailure to the host.
        KLog.i(TAG, "showOffline()~")
        mVideoPlayStatus = 4
        stopPlay(false)
        if (binding.videoContainerBottom.visibility == View.VISIBLE) {
            binding.videoContainerBottom.visibility = View.GONE
            binding.videoContainerPtz.visibility = View.GONE
        }
        binding.videoLoading.stopProgress()
        val currentPlayBitmap = mVideoPlayUtils?.getBitmap()
        binding.videoLoading.showOFFLine(
            if (null != currentPlayBitmap) BitmapDrawable(currentPlayBitmap) else null,
            mDeviceData?.offlineTimeStamp
        )
        binding.videoLoading?.visibility = View.VISIBLE
        mLandscapeTextureListener?.resetFocus()
        mLandscapeTextureListener?.resetTextureView()
        binding.videoMbPlay.visibility = View.GONE
        binding.videoContainerPtz.visibility = View.GONE
        showControlButtons()
        mCallback?.onShowOffline(mDeviceData, mVideoConfig)
        mCallback?.onVideoFailure(if (mVideoFlag == 1) true else false, mRealPosition)
    }

    private fun changePlayStatus(isPlay: Boolean) {
        KLog.d(TAG, "changePlayStatus(boolean isPlay) # $isPlay")
        try {
            // true: playing (2), clears misNeedReloading, posts 256, reports success and restores
            // the volume. false: loading (1), posts 512 for online devices unless a reload is
            // pending, and hides the bars.
            if (isPlay) {
                KLog.i(TAG, "set misNeedReloading = false ")
                misNeedReloading = false
                mVideoPlayStatus = 2
                mHandler?.sendEmptyMessage(256)
                binding.videoContainerBottomPause.setImageResource(R.drawable.ico_video_pause)
                if (mCallback != null) {
                    mCallback?.onVideoSuccess(if (mVideoFlag == 1) true else false, mRealPosition)
                }

                // Once the button tag is set it wins over the company default, so a user's mute
                // survives a replay.
                var voulumFlag = CompanyConfigUtils.getMobileVideoSound(mActivity)
                binding.videoContainerBottomVolume.let {
                    val tag = it.getTag()
                    if (null != tag) {
                        voulumFlag = tag as Boolean
                    }
                }
                KLog.e(TAG, "current voulumFlag is: $voulumFlag")

                openVolumeLocal(voulumFlag);
            } else {
                mVideoPlayStatus = 1
                if (mDeviceData?.status == 1 && !misNeedReloading) {
                    mHandler?.sendEmptyMessage(512)
                }
                binding.videoContainerBottomPause.setImageResource(R.drawable.ico_video_play)
                binding.videoContainerBottom.visibility = View.GONE
                binding.videoContainerPtz.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 播放视频失败
     */
    private fun playVideoFailure() {
        KLog.e(TAG, "playVideoFailure()~")
        // Marks a reload as needed, so a new surface retries, shows the failure view with the last
        // frame, and for VIDEO_ACTIVITY entries stops the replay flag.
        misNeedReloading = true
        mVideoPlayStatus = 6
        stopPlay(false)
        val currentPlayBitmap = mVideoPlayUtils?.getBitmap()
        binding.videoLoading.showFailureView(if (null != currentPlayBitmap) BitmapDrawable(currentPlayBitmap) else null)
        binding.videoLoading.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(mIntentFrom) && "VIDEO_ACTIVITY".equals(mIntentFrom, true)) {
            isReplaying = false
            refreshReplayButton()
        }

        mCallback?.onVideoFailure(
            if (mVideoFlag == 1) true else false,
            mRealPosition
        )       //播放失败
    }

    private fun onDeviceChanged() {
        KLog.i(TAG, "onDeviceChanged() ~")
        try {
            // Resets the per-device UI (title, presets, PTZ off, history rights, resolution) and
            // then starts playback. A 2333 device plays its stored url directly. A VIDEO_FLV entry
            // with both push times calls playVideoPlayback when startFlvRightNow allows it. Every
            // path except 2333 then posts 4113 to run bind2Play.
            binding.horizonTitleTv.text = mDeviceData?.name
            mPresettingListData = null
            isPTZShow = false
            KLog.i(TAG, "onDeviceChanged()~set # isPTZShow:" + isPTZShow)
            updateVideoHistoryButtonVisibility()
            if (!isPortrait) {
                // Each ruler control calls the record-privilege check on its own, so all five end
                // with the same visibility.
                binding.showRulerIb.visibility = if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE
                binding.recordDateTv.visibility = if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE
                binding.recordTimeFormatTv.visibility = if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE
                binding.recordTimeSelectTv.visibility = if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE
                binding.closeHistoryIv.visibility = if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE
                startPtzModule()
            } else {
                showControlPortrait()
                setPtzTouchCallbackCtrl()
            }


            // Drops a pending 4113 from an earlier device, so only the new device plays.
            if (mHandler.hasMessages(4113)) {
                mHandler.removeMessages(4113)
            }

            if (mHandler.hasMessages(2048)) {
                mHandler.removeMessages(2048)
            }

            // isSlave 0 gives auto (2) and anything else smooth (0), the same rule refreshData
            // used.
            if (mDeviceData?.isSlave == 0) {
                binding.videoContainerBottomResolution.setText(R.string.device_setting_auto)
                resolution_flag = 2
            } else {
                resolution_flag = 0
                binding.videoContainerBottomResolution.setText(R.string.device_setting_smooth)
            }

            if ("2333" == mDeviceData?.thirdpartType) {
                var url = mDeviceData?.url
                KLog.i(TAG, "VIDEO_THIRD_TYPE_OSS 1448# onDeviceChanged url : $url")
                startPlay(1, url)
                return
            }

            if (videoType == "VIDEO_FLV" && null != mDeviceData && !StringUtils.isBlank(
                    pushStartTime
                ) && !StringUtils.isBlank(pushEndTime)
            ) {           //播放推流的回访
                if (startFlvRightNow) {                                   //根据是否可以立即播放推流,发起连接

                    // playVideoPlayback clears isLiving, so the bind2Play that follows through
                    // 4113 does not also start live play.
                    playVideoPlayback(pushStartTime, pushEndTime)
                } else {                                                      //不是可以立即播放的推流
                    if (mHandler.hasMessages(2304)) {
                        mHandler.removeMessages(2304)
                    }
                }
                mHandler.sendEmptyMessage(4113)
                return
            }

            mHandler.sendEmptyMessage(4113)
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    private fun bind2Play() {
        KLog.i(
            TAG,
            "bind2Play()~status:" + mDeviceData?.status  + ",device id:" + mDeviceData?.id + "~is EZ:" + VideoViewUtils.isEZUIPlayerPart(
                mDeviceData?.thirdpartType.toString())
        )

        // Clears the password field and hides the keyboard before anything else.
        binding.videoPasswdEdit.xEditText.setText("")
        CommonUtils.hideInputMethod(requireActivity(), binding.videoPasswdEdit.xEditText)

        // An empty list or no device returns at once, without posting 2304.
        if (ListUtils.isEmpty(mDeviceList) || mDeviceData == null) {
            return
        }

        // Marks the loading state first; the offline branch overrides it.
        changePlayStatus(false)
        // An offline device that is not isEZUIPlayerPart posts 2304 so the host still learns the
        // current device, then shows the offline view.
        if (mDeviceData?.status != 1 && !VideoViewUtils.isEZUIPlayerPart(
                mDeviceData?.thirdpartType.toString()
            )
        ) {
            if (mHandler.hasMessages(2304)) {
                mHandler.removeMessages(2304)
            }
            mHandler.sendEmptyMessage(2304)
            showOffline()
            return
        }

        // In recorded mode the stream was started elsewhere, so nothing is started here. Live play
        // starts only while isLiving is true.
        if (isFlagFlv()) {
            KLog.i(TAG, "is flv type, do nothing~")
        } else if (isLiving) {
            playLiveVideo()
        }
        if (mHandler.hasMessages(2304)) {
            mHandler.removeMessages(2304)
        }
        mHandler.sendEmptyMessage(2304)
    }


    private fun startPlay(videoFlag: Int, url: String?, isBackPlay: Boolean = false) {
        // Uses the current resolution_flag with an empty start time.
        startPlay(videoFlag, url, resolution_flag, "")
    }

    private fun startPlay(videoFlag: Int, url: String?, startTime: String?) {
        // Uses the current resolution_flag with the given start time, as recorded playback does.
        startPlay(videoFlag, url, resolution_flag, startTime)
    }

    fun getFr3Data(): FR3Data? {
        // FR3 data from the player, used by talk for the control address and the audio settings.
        return if (mVideoPlayUtils != null) {
            mVideoPlayUtils!!.getVideoData()
        } else null
    }

    private fun startPlay(videoFlag: Int, url: String?, resolution_flag: Int, selectTime: String?) {
        KLog.i(
            TAG,
            "startPlay()$videoFlag,$url,$resolution_flag"
        )
        // Resets zoom, tells the host, marks loading, and for live thirdpartType 0 devices builds
        // the URL from the device and the chosen resolution; other devices use the url given.
        // After the call the flag is stored and reported, and thirdpartType 3 devices get a state
        // listener.
        try {
            resetScaleState()
            if (mCallback != null) {
                mCallback!!.onVideoStart()
            }
            mVideoPlayStatus = 1
            // A pending reload suppresses the spinner message, so the cover stays visible until
            // play succeeds.
            if (!misNeedReloading) {
                mHandler.sendEmptyMessage(512)
            }
            var customUrl: String? = url
            if (videoFlag == 2) {
                if ("0" == mDeviceData?.thirdpartType) {
                    if (mDeviceData != null) {
                        customUrl = BuildUrl.bulid(mDeviceData!!, resolution_flag)
                    }
                    Log.i(TAG,
                        "构建新的播放url:$customUrl"
                    )
                }
            }
            if (mVideoPlayUtils != null) {
                mVideoPlayUtils!!.startPlay(
                    requireActivity(),
                    videoFlag,
                    customUrl,
                    mDeviceData?.thirdpartType!!,
                    mDeviceId,
                    resolution_flag,
                    isH265,
                    selectTime,
                    mVideoConfig
                )
            }
            KLog.i(TAG, "set video Flag:$videoFlag")
            // Stored after mVideoPlayUtils.startPlay, so any callback run during that call still
            // sees the previous flag.
            mVideoFlag = videoFlag
            mCallback?.onFlagChange(videoFlag)
            if ("3" == mDeviceData?.thirdpartType) {
                if (mVideoPlayUtils != null) {
                    mVideoPlayUtils!!.setUluPlayListener(object : OnUluPlayListener {
                        override fun OnStatusMsg(status_code: Int, msg: String) {
                            KLog.d("status_code = $status_code" + "msg = $msg", *arrayOf<Any>())
                        }

                        override fun OnPlayState(device_id: String?, channel_idx: Int, rate: Int, state: Int, msg: String?) {
                            // States 115, 130 and 138 are treated as failure on the UI thread. 502
                            // is handled on mHandler as playing, and the volume is restored only
                            // when the button tag is true.
                            when (state) {
                                115,
                                130,
                                138 -> requireActivity().runOnUiThread {
                                    KLog.e(TAG,
                                        "play uluc device failed :OnPlayState callback state =$state,msg=$msg"
                                    )
                                    mVideoPlayStatus = 6
                                    playVideoFailure()
                                }
                                502 -> mHandler.post {
                                    changePlayStatus(true)
                                    val isBottomVolume =
                                        if (binding.videoContainerBottomVolume != null && binding.videoContainerBottomVolume.tag != null) {
                                            binding.videoContainerBottomVolume.tag as Boolean
                                        } else {
                                            false
                                        }
                                    if (isBottomVolume) {
                                        KLog.i(TAG,
                                            "加载结束，set volume $isBottomVolume"
                                        )
                                        mVideoPlayUtils?.openVolumeLocal(isBottomVolume)
                                    }
                                }
                            }
                        }
                    })
                }
            }
            // Re-applies the touch listener for the new flag.
            setVideoViewTouchListener()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopPlay(isPause: Boolean) {
        KLog.i(
            TAG,
            "stopPlay()~isPause:$isPause"
        )
        // Stops with the current flag and sets status 5. Without a device nothing happens.
        if (mDeviceData != null) {
            if (mVideoPlayUtils != null) mVideoPlayUtils!!.stopPlay(mVideoFlag)

            mVideoPlayStatus = 5
        }
    }

    private fun openVolumeLocal(isOpen: Boolean) {
        KLog.i(TAG, "openVolumeLocal( isOpen:$isOpen)")
        // isEZUIPlayerPart players get the change 500 ms later, the others at once. The icon and
        // tag change immediately, and the tag is what the volume button and changePlayStatus read
        // back.
        if (mVideoPlayUtils != null) {
            if (VideoViewUtils.isEZUIPlayerPart(mDeviceData?.thirdpartType.toString())) {
                mHandler.postDelayed(
                    {
                        if (mVideoPlayUtils != null) {
                            mVideoPlayUtils!!.openVolumeLocal(isOpen)
                        }
                    },
                    500
                )
            } else {
                if (mVideoPlayUtils != null) {
                    mVideoPlayUtils!!.openVolumeLocal(isOpen)
                }
            }
        }
        if (isOpen) {
            binding.videoContainerBottomVolume.setImageResource(R.drawable.ico_video_sound)
        } else {
            binding.videoContainerBottomVolume.setImageResource(R.drawable.ico_video_sound_mute)
        }
        binding.videoContainerBottomVolume.tag = isOpen
    }

    private fun showControlButtons() {
        KLog.i(TAG,
            "showControlButtons(isPTZShow:$isPTZShow , isPortrait $isPortrait"
        )
        // Portrait passes the PTZ state to the host layout. Landscape shows the landscape PTZ only
        // when the container is visible and PTZ is on.
        if (isPortrait) {
            showControlPortrait()
        } else {
            KLog.i(TAG, "videoContainerPtz visibility:" + (binding.videoContainerPtz.visibility == View.VISIBLE))
            hideOrShowPTZLandscape(binding.videoContainerPtz.visibility == View.VISIBLE && isPTZShow)
        }
    }

    private fun showControlPortrait() {
        KLog.i(TAG, "showControlPortrait()~isPTZShow:$isPTZShow")
        mCallback?.showPtzLayout(isPTZShow)
    }

    /**
     * @param isShow true show or false hide
     */
    private fun hideOrShowUI(isShow: Boolean) {
        KLog.i(TAG,
            "hideOrShowUI($isShow)"
        )
        if (isShow) {
            // Acts only when the bar's visibility actually changes, so repeated shows do not
            // replay the slide-in.
            if (binding.videoContainerBottom.visibility == View.GONE) {
                if (!abnormalEnterLocal || mCallback != null) {
                    binding.videoContainerBottom.visibility = View.VISIBLE
                    val params = binding.videoContainerBottom.layoutParams as RelativeLayout.LayoutParams
                    KLog.i(TAG, "show video container bottom margin bottom :" + params.bottomMargin)
                    updateVideoControlBottomOffset()
                    // With a host offset the bar is already lifted by translation, so no slide is
                    // played.
                    if (mVideoControlBottomOffset == 0) {
                        YoYo.with(Techniques.SlideInUp)
                            .duration(500)
                            .playOn(binding.videoContainerBottom)
                    }
                }
                if (mVideoFlag == 2 && mDeviceData != null && mDeviceData!!.ptzEnable == 1 && LoginUtils.isPrivileges("PTZ_CONTROL")) {
                    binding.videoContainerPtz.visibility = View.VISIBLE
                }
                if (!isPortrait) {
                    binding.videoContainerTitle.visibility = View.VISIBLE
                    YoYo.with(Techniques.SlideInDown)
                        .duration(500)
                        .playOn(binding.videoContainerTitle)
                }
            }
        } else {
            if (binding.videoContainerBottom.visibility == View.VISIBLE) {
                if (mVideoFlag == 2 && mDeviceData != null && mDeviceData!!.ptzEnable == 1 && LoginUtils.isPrivileges("PTZ_CONTROL")) {
                    binding.videoContainerPtz.visibility = View.VISIBLE
                }
                if (mVideoControlBottomOffset == 0) {
                    YoYo.with(Techniques.SlideOutDown)
                        .duration(500)
                        .playOn(binding.videoContainerBottom)
                }
                YoYo.with(Techniques.SlideOutUp).duration(500).playOn(binding.videoContainerTitle)
                // GONE is applied after the 500 ms slide-out. A show within that time still sees
                // the bar as VISIBLE and does nothing.
                mHandler.postDelayed({
                    binding.videoContainerBottom.visibility = View.GONE
                    updateVideoControlBottomOffset()
                    binding.videoContainerPtz.visibility = View.GONE
                    binding.videoContainerTitle.visibility = View.GONE
                }, 500)
                if (speedSelectPopUpWindow != null) speedSelectPopUpWindow!!.dismissWindow()
            }
        }
    }

    private fun hideOrShowPTZLandscape(isShow: Boolean) {
        KLog.i(TAG, "hideOrShowPTZLandscape(isShow: " + isShow + ")~" + ",isptzshow:" + isPTZShow)
        mCallback?.hideOrShowPTZLandscape(isShow)
    }

    override fun createPresenter(): VideoPlayPresenter {
        return VideoPlayPresenter()
    }

    override fun onResume() {
        super.onResume()
        KLog.i(TAG, "onResume()~isFirst:" + isFirst + ",mVideoFloatingShow:" + mVideoFloatingShow)
        // Skips the first resume. After that, recorded mode restarts through onPauseOrRestart and
        // live mode through playLiveVideo.
        if (isFirst) {
            isFirst = false
            return
        }
        // Returns when the list is empty or the index is out of range.
        if (ListUtils.isEmpty(mDeviceList) || mRealPosition >= mDeviceList!!.size) {
            return
        }
        if (mVideoFlag == 1) {
            onPauseOrRestart(false)
        } else {
            playLiveVideo()
        }
    }

    override fun onPause() {
        super.onPause()
        KLog.i(TAG, "onPause()~")
        try {
            // Drops a pending play so it cannot start while paused, hides the bars, tells the host
            // and freezes the last frame on the loading view.
            if (mHandler.hasMessages(4113)) {
                mHandler.removeMessages(4113)
            }
            if (binding.videoContainerBottom.visibility == View.VISIBLE) {
                binding.videoContainerBottom.visibility = View.GONE
                if (mDeviceData != null && mDeviceData!!.ptzEnable == 1
                    && binding.videoContainerPtz.visibility != View.GONE) {
                    binding.videoContainerPtz.visibility = View.GONE
                }
                if (mVideoControlBottomOffset == 0) {
                    YoYo.with(Techniques.SlideOutDown)
                        .duration(500)
                        .playOn(binding.videoContainerBottom)
                }
                updateVideoControlBottomOffset()
            }
            mCallback?.onVideoPause(mVideoFlag == 1, mRealPosition)
            val bitmap = if (mVideoPlayUtils != null) mVideoPlayUtils!!.getBitmap() else null
            if (bitmap != null) {
                KLog.i(TAG, "onPause()#showLastFrame(bitmap)")
                binding.videoLoading.showLastFrame(BitmapDrawable(bitmap))
            }
            // Stops only a playing or loading stream. A floating player is put back and
            // ACTION_ZOOM_OUT is posted.
            if (mVideoPlayStatus == 2 || mVideoPlayStatus == 1) { // 停止播放时 暂停播放处理
                stopPlay(true)
                if (mVideoFloatingShow) {
                    hideFloatVideo()
                    EventBus.getDefault().post(VideoPlayServiceAction.ACTION_ZOOM_OUT) // 缩小
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        KLog.i(TAG, "onDestroyView()")
        try {
            // Clears every pending handler message before stopping, so no queued play or hide runs
            // against the destroyed view. Then it releases the player, the timers, the talk
            // counter and the float window.
            mHandler.removeCallbacksAndMessages(null)
            stopPlay(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (mVideoPlayUtils != null) mVideoPlayUtils!!.onDestroy()
        recordingTimeTimer?.cancel()
        recordAnimationTimer?.cancel()
        recordingTimeHandler?.removeCallbacksAndMessages(null)
        recordAnimationHandler?.removeCallbacksAndMessages(null)
        timeSub?.dispose()
        removeFloatView()
        if (mHandler != null && mHandler.hasMessages(MSG_REPLAY_TIME_OVER)) {
            mHandler.removeCallbacks(mThirtyCountRunnable)
        }
        isFirst = false
        // Reports the end of the last recording session with the current time.
        if (!oldSessionId.isNullOrBlank()) {
            AutoThreadSubmitPlayerEnd.store(System.currentTimeMillis(), oldSessionId.orEmpty())
        }
        super.onDestroyView()
    }

    private fun removeFloatView() {
        KLog.i(TAG, "removeFloatView()~")
        if (mFloatView != null) {
            mFloatView!!.removeFromWindow()
        }
        if (mFloatView != null) {
            mFloatView!!.removeAllViews()
        }
        mFloatView = null
    }

    override fun onDestroy() {
        super.onDestroy()
        KLog.i(TAG, "onDestroy()~")
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun getDevicePresetSuccess(dataList: List<PresettingInfo>?) {
        if (dataList != null) {
            KLog.i(TAG,
                "getDevicePresetSucces~mPresettingListData#size= " + dataList.size
            )
            mPresettingListData = dataList
            // A null or empty list clears the adapter. In every case the preset button follows
            // whether the list has entries.
            if (!ListUtils.isEmpty(dataList)) {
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
        setHasPreset(!ListUtils.isEmpty(mPresettingListData))
    }

    override fun doSnapshotError(errorMsg: String?) {
        mCallback?.onSnapShot(null)
    }

    /**
     * hideToast comes from snapshot(deviceId, true), which quickShotWithAnim uses.
     */
    override fun doSnapshotSuccess(shakeCheckEntity: ShakeCheckEntity?, hideToast: Boolean) {
        if (!hideToast) ToastUtil.showToast(
            requireActivity(),
            getString(R.string.capture_success)
        )
        mCallback?.onSnapShot(shakeCheckEntity)
    }

    override fun doImageRecSuccess(shakeCheckEntity: ShakeCheckEntity?) {
        val img_url = shakeCheckEntity?.url
        val depId = mDeviceData?.depId
        val shopNames = shopName?.trim { it <= ' ' }
        val thisCameraName = mDeviceData?.name?.trim { it <= ' ' }
        // Dep id, trimmed shop name, trimmed camera name and image url are joined with backticks.
        // Missing values appear as the text null.
        val extras = "$depId`$shopNames`$thisCameraName`$img_url"

        // Opens web view type 17 with these extras.
        WebViewIntentUtils.startWebView(requireActivity(), 17,
            -1, -1, extras)
    }

    override fun doImageRecError(errorMsg: String?) {
        ToastUtil.showToast(requireActivity(), "${getString(R.string.image_rec_fail)}$errorMsg")
    }

    /**
     * 切换到指定位置的设备
     *
     * @param index
     */
    private fun startChangeVideo(index: Int) {
        KLog.i(TAG, " startChangeVideo$index")
        // Switches to the device at index, with out-of-range values becoming 0. isSwitchASC
        // records the direction: moving from 2 to 2 or higher counts as ascending.
        mLastVPosition = mRealPosition
        mRealPosition = if (index < 0 || index >= mDeviceList.size) 0 else index
        isSwitchASC = mLastVPosition <= mRealPosition //选中下标不小于之前下标时为升序切换

        mDeviceData = mDeviceList[mRealPosition]

        val thirdPartType = mDeviceData?.thirdpartType?.toInt() ?: 0
        isULUPlayer = thirdPartType == 3
        shopId = mDeviceData?.depId?.toInt()
        // Starts a recorder-type request for the new device; its answer arrives later.
        getNvrType()

        mDeviceId = mDeviceData?.id
        // Hides the bars at once so they do not stay over the old device.
        mHandler.sendEmptyMessage(1792)
        // Normal entries go back to live mode; abnormal entries keep their type and flag.
        if (!abnormalEnterLocal) {
            videoType = "VIDEO_NORMAL"
            if (isFlagFlv()) {
                KLog.i(TAG, "set Video Flag: 2")
                mVideoFlag = 2
            }
        }

        onDeviceChanged()
    }

    /**
     * 播放直播
     */
    fun playLiveVideo() {
        // Shows the preset button when presets exist, refreshes controls and gestures, chooses the
        // zero-delay mode from ptzEnable, then starts live play.
        KLog.i(TAG, "playLiveVideo()~setPagingEnabled：$viewpagerScroll")
        if (mDeviceData == null) {
            return
        }

        if (mHasPreset) {
            binding.videoIvPreset.visibility = View.VISIBLE
        }
        showControlButtons()
        updateLandscapeGesture()
        //根据设备是否支持云台设置零延时，然后进行播放。
        if (mDeviceData != null && mDeviceData?.ptzEnable == 1) {
            mVideoPlayUtils?.setZeroVideoDelay(true)
        } else {
            mVideoPlayUtils?.setZeroVideoDelay(false)
        }
        // Uses resolution_flag and an empty start time through the short startPlay overload.
        startPlay(2, null)
    }

    /**
     * 开始回播
     * @param endTime 2001-01-01 08:00:00
     */
    fun playVideoPlayback(startTime: String?, endTime: String?, deviceId: String? = null) {
        KLog.i(TAG, "playVideoPlayback()~startTime:$startTime , endTime:$endTime ")
        // Blocks a second request until the first succeeds, fails or has its dialog cancelled.
        // Calls made meanwhile are dropped, not queued.
        if (isReplayRecording) {
            KLog.w(TAG, "playVideoPlayback()~isReplayRecording:当前回放未结束，禁止调用!$startTime,deviceID:$deviceId")
            return
        }
        isReplayRecording = true
        isLiving = false
        updateVideoHistoryButtonVisibility()
        // Players for which mVideoPlayUtils reports isMinisoThirdPart or isEzOpenPart get
        // startTime through startPlay with an empty url. No server request is made, and the guard
        // is released at once.
        if (mVideoPlayUtils?.isMinisoThirdPart() == true || mVideoPlayUtils?.isEzOpenPart() == true) { //第三方回放
            mFLVActionCallback?.onGetFlvSuccess(null)
            startPlay(1, "", resolution_flag, startTime)
            isReplayRecording = false  //一次请求已处理完毕，设置标志位
            return
        }
        binding.videoIvPreset.visibility = View.GONE
        if (null == mDeviceData) {
            return
        }
        videoType = "VIDEO_FLV"
        stopPtzModule()
        KLog.i(TAG, " playVideoPlayback start %s , end %s", startTime, endTime)
        val params = OkHttpRequestParams(this).apply {
            applicationJson(JSONObject().apply {
                put("deviceId", deviceId ?: mDeviceData?.id)
                put("startTime", startTime)
                put("endTime", endTime)
                // playRate is 2^currentSpeed, or 0.5 for index -1, so index 3 sends 8.0.
                put("playRate", if(currentSpeed>-1){ 2.0.pow(currentSpeed.toDouble())}else{0.5})
                put("multiPlay", 0)
            })
        }
        if (isShowProgress) { //是否带等待弹窗
            initDialog(activity as Context, getString(R.string.get_video_info_loading),
                "teldatro-device/video/startPlayRecReq", true)
            mMaterialDialog?.let {
                // Cancelling the dialog releases the guard.
                it.setOnCancelListener { //取消点播流程，将设置标志位
                    KLog.i(TAG, "onCancelListener~make isReplayRecording = false!")
                    isReplayRecording = false
                }
                it.show()
            }
        }
        OkHttpApiManager.Builder().setUrl("teldatro-device/video/startPlayRecReq").setParams(params)
            .setCallback(object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    KLog.i(TAG, " onSuccess:$result")
                    isReplayRecording = false  //一次请求已处理完毕，设置标志位
                    if (mMaterialDialog != null) {
                        mMaterialDialog?.dismiss()
                    }
                    var errorMsg: String =
                        getString(R.string.message_getvideo_fail) //请求录像失败，请稍候再试.

                    try {
                        result?.let {
                            val resultData = org.json.JSONObject(it)
                            if (!resultData.optBoolean("isError")) {
                                val metaData: org.json.JSONObject? =
                                    resultData.optJSONObject("data")
                                metaData?.let {
                                    KLog.i(TAG, "first data is not null")
                                    // The previous session is stored as ended with the current
                                    // time before the new one is adopted.
                                    if (!oldSessionId.isNullOrBlank()) {
                                        AutoThreadSubmitPlayerEnd.store(
                                            System.currentTimeMillis(),
                                            oldSessionId ?: ""
                                        )
                                    }
                                    val videoRecordModel = JSONObject.parseObject(
                                        it.toString(),
                                        VideoRecordModel::class.java
                                    )
                                    oldSessionId = videoRecordModel?.sessionId
                                    videoRecordModel?.let { videoEntity ->
                                        controlSetParameterAddr =
                                            videoEntity.controlSetParameterAddr
                                        // The host receives the stream url before the player
                                        // switches.
                                        mFLVActionCallback?.onGetFlvSuccess(videoEntity.livingUrl)
                                        //set callback url into mDeviceData
                                        stopPlay(isPause = false)
                                        // The old stream is stopped, then the new url is kept on
                                        // the device and played in recorded mode.
                                        mDeviceData?.url = videoEntity.livingUrl
                                        startPlay(
                                            1,
                                            videoEntity.livingUrl,
                                            startTime
                                        )
                                        // During a timed replay the timer starts together with the
                                        // stream, and the host is given the replay window.
                                        if (isReplaying) {
                                            refreshReplayButton()
                                            if (null != mCallback) {
                                                mCallback?.onReplayBack(
                                                    pushStartTime,
                                                    pushEndTime
                                                )
                                            }
                                        }
                                        // Returns so that the failure handling below runs only
                                        // when no usable data came back.
                                        return
                                    }
                                }
                            } else {
                                // Server error messages are turned into the toast text by
                                // VideoViewUtils.convertErrorCode.
                                errorMsg = VideoViewUtils.convertErrorCode(
                                    resultData.optString("message"),
                                    requireContext()
                                )
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    if (mFLVActionCallback != null) {
                        mFLVActionCallback?.onGetFlvFailed()
                    }
                    ToastUtil.showToast(requireContext(), errorMsg)
                    // A failed request also ends a timed replay and tells the host.
                    if (isReplaying) {
                        isReplaying = false
                        refreshReplayButton()
                        if (null != mCallback) {
                            mCallback?.onReplayBackEnd(pushStartTime)
                        }
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    KLog.i(TAG, "onFailure:$msg")
                    isReplayRecording = false  //一次请求已处理完毕，设置标志位
                    if (mMaterialDialog != null) {
                        mMaterialDialog?.dismiss()
                    }
                    if (mFLVActionCallback != null) {
                        mFLVActionCallback?.onGetFlvFailed()
                    }
                    // Network failure: the guard is released, the dialog closed, the host told,
                    // and a timed replay ended.
                    ToastUtil.showToast(requireActivity(), R.string.message_novideo_message)
                    if (isReplaying) {
                        isReplaying = false
                        refreshReplayButton()
                        if (null != mCallback) {
                            mCallback?.onReplayBackEnd(pushStartTime)
                        }
                    }
                }
            }).build().start()
    }

    /**
     * 更新横屏时的手势
     */
    private fun updateLandscapeGesture() {
        // 添加手势事件操作
        KLog.i(TAG, "updateLandscapeGesture():isPTZShow~$isPTZShow")
        // Order: the touch listener is created or updated first, then PTZ gestures are set, then
        // the texture view gets the right listener.
        setPtzTouchCallbackCtrl()
        setPtzTouchCtrl(isPTZShow)
        setVideoViewTouchListener()
    }

    /**
     * 启动云台控制盒
     */
    private fun startPtzModule() {
        // Turns PTZ on only for live, online, PTZ-capable devices when the user has PTZ_CONTROL.
        // In every case it refreshes the layout for the current orientation and the gestures.
        if (mVideoFlag == 2 && mDeviceData?.ptzEnable == 1
            && mDeviceData?.status == 1 && LoginUtils.isPrivileges("PTZ_CONTROL")
        ) {
            KLog.i(TAG, "startPtzModule()~set ptz show true!~")
            setPtzState(isPTZShow = true)
            binding.videoContainerPtz.visibility = View.VISIBLE
            ptzFlexibilityTv?.visibility = if (isPortrait) View.GONE else View.VISIBLE
        }
        if (isPortrait) {
            showControlPortrait()
        } else {
            showControlButtons()
        }
        updateLandscapeGesture()
    }

    fun setPtzState(isPTZShow: Boolean) {
        KLog.i(TAG, "setPtzState(isPTZShow:$isPTZShow)")
        this.isPTZShow = isPTZShow
        // Swaps the switch icon to match the flag, then re-applies the gestures.
        binding.videoPtzSwitch.setImageResource(
            if (!this.isPTZShow) R.drawable.ico_video_directionkey_off
            else R.drawable.ico_video_directionkey
        )
        updateLandscapeGesture()
    }

    /**
     * 关闭云台控制盒
     */
    private fun stopPtzModule() {
        // Switches PTZ off but keeps the container visible for live PTZ devices with privilege, so
        // the switch can turn it back on.
        KLog.i(TAG, "stopPtzModule()~ hide ptz layout.hideOrShowPTZLandscape(false)~")
        setPtzState(false)
        hideOrShowPTZLandscape(false)
        if (mVideoFlag == 2 && mDeviceData?.ptzEnable == 1 && LoginUtils.isPrivileges("PTZ_CONTROL")) {
            binding.videoContainerPtz.visibility = View.VISIBLE
        } else {
            binding.videoContainerPtz.visibility = View.GONE
        }
        showControlButtons()
        updateLandscapeGesture()
    }

    /**
     * 竖屏
     */
    fun portrait() {
        // Resets landscape-only UI (ruler, skip buttons, title, PTZ, talk) and sizes the video
        // 16:9 to the screen width, shrinking it when it would be too tall.
        KLog.i(TAG, "portrait()~")
        isPortrait = true
        quickSnapBtnRefresh()
        ptzFlexibilityTv?.visibility = View.GONE
        isRecordRvShow = false
        binding.showRulerIb.setImageResource(if (isRecordRvShow) R.drawable.arrow_down else R.drawable.arrow_down_pressed)

        binding.showRulerIb.visibility = View.GONE

        binding.videoFastForwardBtn.visibility = View.GONE
        binding.videoRewindBtn.visibility = View.GONE

        if (mResolutionPop != null) {
            if (mResolutionPop != null && mResolutionPop!!.isShowing) {
                mResolutionPop?.dismiss()
            }
        }

        binding.videoContainerTitle.visibility = View.GONE
        stopPtzModule() //停止云台控制
        closeAudioCall(audioIv) //关闭语音对讲

        // 摄像机的视频操作栏取消横屏偏移量
        if (binding.videoContainerBottomZoomin.layoutParams == null) {
            // Without layout params the method stops here, before any sizing.
            KLog.e(TAG, " stop portrait , layout params is null " + binding.videoContainerBottomZoomin)
            return
        } else {
            var lpbtn = binding.videoContainerBottomZoomin.layoutParams as RelativeLayout.LayoutParams
            lpbtn.setMargins(0, 0, 0, 0)
            // -1 stands for RelativeLayout.TRUE, which aligns the rotate button to the right edge.
            lpbtn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1)
            binding.videoContainerBottomZoomin.layoutParams = lpbtn

            lpbtn = binding.videoContainerBottomPause.layoutParams as RelativeLayout.LayoutParams
            lpbtn.setMargins(0, 0, 0, 0)
            binding.videoContainerBottomPause.layoutParams = lpbtn
        }
        mLandscapeTextureListener?.resetFocus()
        mLandscapeTextureListener?.resetTextureView()
        binding.videoContainerBottomZoomin.setImageResource(R.drawable.ico_video_rotate)
        val sc: Point = ScreenUtils.getScreenPoint(requireContext())

        val needWidth: Int = sc.x
        val needHeight: Int = sc.y

        // 按 16:9 计算竖屏下的视频高度
        val pt = needWidth * 9 / 16

        mLandscapeTouchListener?.setViewRealSize(needWidth, pt)

        // Example: a 1080 × 2340 screen gives 1080 × 607. That is below 0.45 × 2340 = 1053, so it
        // is used. A height above 45% would shrink to 35% of the screen height at 16:9.
        mVideoViewLps = if (pt > needHeight * 0.45) {
            val wpt = needHeight * 0.35
            val wpw = wpt * 16 / 9
            RelativeLayout.LayoutParams(wpw.toInt(), wpt.toInt())
        } else {
            RelativeLayout.LayoutParams(needWidth, pt)
        }
        mVideoViewLps!!.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.playTextureView.layoutParams = mVideoViewLps
        binding.videoFrameLayout.layoutParams = mVideoViewLps
        binding.videoLoading.layoutParams = mVideoViewLps

        updateLandscapeGesture()

        if (mVideoPlayStatus == null) {
            return
        }
        mVideoPlayStatus!!.toInt()
    }

    /**
     * 横屏
     */
    fun landScape() {
        // Shows the ruler when allowed and the skip buttons in recorded mode, offsets buttons on
        // notched screens, sizes the video to the full screen, starts PTZ, and re-posts 256 for
        // states 2, 3 and 4 to refresh the controls.
        KLog.i(TAG, "landScape()~")
        isPortrait = false
        quickSnapBtnRefresh()

        if (checkVideoRecordPrivilege()) {
            binding.showRulerIb.visibility = View.VISIBLE
        } else {
            binding.showRulerIb.visibility = View.GONE
        }

        // 回到横屏模式下,快进按钮显示
        if (!isPortrait && !isLiving) {
            binding.videoFastForwardBtn.visibility = View.VISIBLE
            binding.videoRewindBtn.visibility = View.VISIBLE
        }

        if (mResolutionPop != null) {
            if (mResolutionPop != null && mResolutionPop!!.isShowing) {
                mResolutionPop?.dismiss()
            }
        }

        if (CutUtil.hasNotchInScreen(requireActivity())) {
            //异形屏的额外偏移量
            KLog.i(TAG, "has notch screen !height ： 0")

            //判断 status_bar_height 的维度资源是否存在
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            //资源存在
            val statusBarHeightOffset = if (resourceId > 0) {
                //取出资源值
                resources.getDimensionPixelSize(resourceId)
            } else {
                //资源不存在，默认为0
                0
            }

            // 摄像机的视频操作栏(暂停等操作)需要为异形屏多添加偏移量
            var lp = binding.videoContainerBottomPause.layoutParams as RelativeLayout.LayoutParams
            // The offset is the platform's status_bar_height, or 0 when that resource is missing.
            // The pause button gets it on the left.
            lp.setMargins(statusBarHeightOffset, 0, 0, 0)
            binding.videoContainerBottomPause.layoutParams = lp

            // 摄像机的全屏按钮需为异形屏多添加偏移量
            lp = binding.videoContainerBottomZoomin.layoutParams as RelativeLayout.LayoutParams
            // The rotate button gets the same offset plus 30 px on the right.
            lp.setMargins(0, 0, statusBarHeightOffset + 30, 0)
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1)
            binding.videoContainerBottomZoomin.layoutParams = lp
        }

        binding.videoContainerBottomZoomin.setImageResource(R.drawable.ico_video_rotate)

        val sc: Point = ScreenUtils.getScreenPoint(requireContext())

        val needWidth: Int = sc.x
        val needHeight: Int = sc.y

        mVideoViewLps = RelativeLayout.LayoutParams(needWidth, needHeight)
        mVideoViewLps!!.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.playTextureView.layoutParams = mVideoViewLps
        binding.videoLoading.layoutParams = mVideoViewLps

        startPtzModule()

        mLandscapeTouchListener?.setViewRealSize(needWidth, needHeight)

        // 播放状态为 2、3、4 时通知 handler
        when (mVideoPlayStatus) {
            // Offline (4) also gets 256, which hides the spinner and re-evaluates the controls.
            4 -> mHandler.sendEmptyMessage(256)
            2, 3 -> mHandler.sendEmptyMessage(256)
        }
    }


    fun setVideoControlParam(params: RelativeLayout.LayoutParams?) {
        if (params != null) {
            KLog.i(TAG, "setVideoControlParam(params)~marginBottom:" + params.bottomMargin)
            // Moves the host's bottom margin into a translation: the margin is remembered and
            // zeroed, so bottomMargin 120 becomes translationY -120. While it is non-zero the
            // slide animations are skipped.
            mVideoControlBottomOffset = params.bottomMargin
            params.bottomMargin = 0
            binding.videoContainerBottom.layoutParams = params
            updateVideoControlBottomOffset()
        }
    }

    private fun updateVideoControlBottomOffset() {
        binding.videoContainerBottom.clearAnimation()
        // Clears any running view animation, then sets the translation.
        binding.videoContainerBottom.translationY = -mVideoControlBottomOffset.toFloat()
    }

    private fun setPtzTouchCtrl(ptzEnable: Boolean) {
        KLog.i(TAG, "setPtzTouchCtrl:$ptzEnable")
        if (mLandscapeTouchListener != null) {
            mLandscapeTouchListener!!.isPtzEnable = ptzEnable
        }

        // PTZ zoom gestures are enabled only when the config reports isZoom 1. A missing config or
        // device leaves them off.
        var ptzZoomEnable = false
        mVideoConfig?.let {
            it.device?.let {
                ptzZoomEnable = it.isZoom == 1
            }
        }
        KLog.i(TAG, "ptz zoom enable :$ptzZoomEnable , mVideoConfig?.device?.isZoom = ${mVideoConfig?.device?.isZoom}")
        mLandscapeTouchListener?.isPtzZoomEnable = ptzZoomEnable
    }

    private fun setPtzTouchCallbackCtrl() {

        // Creates the listener when a device id exists. Otherwise it passes the current id and
        // accessType, only when accessType is known. Scaling is enabled only in landscape.
        if (mLandscapeTouchListener == null) {
            mDeviceId?.let {
                mLandscapeTouchListener = LandscapeNewTouchListener(activity, mHandler, it)
            }
        } else {
            val accessType = mDeviceData?.accessType?.toInt()

            if (accessType != null) {
                mDeviceId?.let {
                    mLandscapeTouchListener?.setDeviceId(it, accessType)
                }
            }

        }

        mLandscapeTouchListener?.setNeedScale(DensityUtils.isLandscape(requireContext()))


    }

    fun changePresetPtz(presetNo: Int?) {
        if (null == presetNo || presetNo < 0) {
            return
        }
        val params = OkHttpRequestParams(this)

        mDeviceData?.let {
            params.addBodyParameter("devicesId", it.id)
        }

        // Command 15 with param1 presetNo + 1, so presetNo 0 asks for preset 1. No callback is
        // given, so the result is not checked.
        params.addBodyParameter("commandValue", "15") //预置点
        params.addBodyParameter("param1", presetNo + 1) //指定预置点
        params.addBodyParameter("param2", "0")
        OkHttpRequest.get("/demo-device/ptz/ptzCtrlAll", params, null)
    }


    fun quickShot(sharePlace: Int, shopId: Int = this.shopId ?: 0, isSaveTemDb: Boolean = false, snapShotTime: Long? = null, destStatus: Int? = null) {
        KLog.i(TAG, " quickShot (sharePlace:$sharePlace,shopId:$shopId ,snapShotTime:$snapShotTime)~")
        // Checks storage, play state (skipped for VIDEO_ACTIVITY entries) and permission. Then, on
        // an IO thread, it grabs the frame, crops it to the zoomed area, watermarks it if
        // configured, and writes it to the cruise folder (isSaveTemDb) or a new image path. The
        // host gets the path through onQuickShot on the main thread.
        if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) {
            ToastUtil.showToast(requireActivity(), R.string.SDcard_does_not_exist)
            return
        }
        if (mVideoPlayStatus != 2 && mVideoPlayStatus != 3 && !"VIDEO_ACTIVITY".equals(mIntentFrom, ignoreCase = true)) {
            KLog.e(TAG, "video state " + mVideoPlayStatus + " 视频未加载成功，不能快拍!")
            ToastUtil.showToast(requireActivity(), R.string.video_play_failed_quick_shot)
            return
        }
        val manager = PermissionUtil.getInstance()
        if (manager == null || !manager.requestStorageComm(mActivity)) {
            ToastUtil.showToast(requireActivity(), R.string.download_pdf_no_permission)
            return
        }
        ToastUtil.showToast(requireActivity(), getString(R.string.capture_start))
        val bitmapFlowable = Flowable.create<String>({ e ->
            try {
                var mBitmap = mVideoPlayUtils?.getBitmap()

                val scale = mScaleFactor?.scaleFactor ?: 1.0f
                // Crop example: a 1920 × 1080 frame at scale 2 with focus (400, 200) keeps 960 ×
                // 540 starting at (200, 100).
                if (scale > 1.1) {
                    val lastWidth = mBitmap?.width ?: 0
                    val lastHeight = mBitmap?.height ?: 0

                    val photoWidth = lastWidth / scale
                    val photoHeight = lastHeight / scale

                    val x = (mScaleFactor?.x ?: 0.0f) / scale
                    val y = (mScaleFactor?.y ?: 0.0f) / scale
                    KLog.i(TAG, "scale:$scale ~裁剪后的图片：from ($x,$y) -> ($photoWidth,$photoHeight)")
                    mBitmap = BitmapUtils.cropImage(mBitmap, x.toInt(), y.toInt(), photoWidth.toInt(), photoHeight.toInt())
                }
                // A null frame emits nothing, so neither the callback nor the failure toast runs.
                if (mBitmap != null) {
                    val dir: String
                    if (isSaveTemDb) {
                        dir = Constants.Path.CRUISE_REMOTE_VIDEO + LoginUtils.getCachedUser()?.groupId + "/" + LoginUtils.getCachedUser()?.id + "/" + shopId + "/image_" + System.currentTimeMillis() + ".jpg"
                        BitmapUtils.setDirs(Constants.Path.CRUISE_REMOTE_VIDEO + "${LoginUtils.getCachedUser()?.groupId}/${LoginUtils.getCachedUser()?.id}/${shopId}/")
                    } else {
                        dir = BitmapUtils.buildImagePath(1)
                    }
                    if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(false, this.requireContext()))) {
                        context?.apply {
                            // return@apply skips the watermark when the bitmap is null.
                            mBitmap = WaterConfigUtils.getVideoConfigWaterMark(this, shopName)?.createWatermarkNew(mActivity, mBitmap ?: return@apply)
                            KLog.i(TAG, "getWaterMark#~w,h:->{(${mBitmap?.width},${mBitmap?.height})" + "}新水印地址:" + dir)
                        }
                    }

                    BitmapUtils.writeImage2SD(mBitmap, dir)
                    KLog.i(TAG, "quick shot dir $dir")
                    mBitmap?.recycle()

                    e.onNext(dir)
                }
            } catch (e2: Exception) {
                e2.printStackTrace()
                // Exceptions emit an empty path, which the subscriber shows as a failed snapshot.
                e.onNext("")
            }
        }, BackpressureStrategy.BUFFER)
        bitmapFlowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { path ->
            KLog.i(TAG, "quick shot ,destStatus:" + destStatus + ",snapShotTime:" + snapShotTime + ", dir " + path)
            if (!StringUtils.isBlank(path)) {
                mCallback?.onQuickShot(path, sharePlace, snapShotTime, destStatus)
            } else {
                CommonUtils.showToast(activity, getString(R.string.fail_snapshot))
            }
        }
    }


    fun saveTempPhoto(shopId: Int) {
        KLog.i(TAG, "saveTempPhoto(shopId:$shopId)~")

        // Saves the current frame, cropped and watermarked like quickShot, on the calling thread
        // into the cruise folder for shopId, and registers it with the media scanner. It then
        // flies a copy from the video towards the top right in a 117 dp window, spinning and
        // shrinking to 30% over 700 ms.
        var bitmap: Bitmap? = mVideoPlayUtils?.getBitmap()

        KLog.i(TAG, "mVideoPlayUtils ,bitmap:$bitmap")

        val scale = mScaleFactor?.scaleFactor ?: 1f

        if (scale > 1.1) {
            val scaleWidth = bitmap?.width?.div(scale) ?: 0f
            val scaleHeight = bitmap?.height?.div(scale) ?: 0f

            val scaleStartX = mScaleFactor?.x?.div(scale) ?: 0f
            val scaleStartY = mScaleFactor?.y?.div(scale) ?: 0f

            KLog.i(TAG, "scale:" + scale + "" + " ~裁剪后的图片：from (" + scaleStartX + "," + scaleStartY + ") -> (" + scaleWidth + "," + scaleHeight + ")")
            bitmap = BitmapUtils.cropImage(bitmap, scaleStartX.toInt(), scaleStartY.toInt(), scaleWidth.toInt(), scaleHeight.toInt())
        }

        if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(false, mActivity))) {
            //是否显示store
            val waterMark = WaterConfigUtils.getConfigWaterMark(mActivity, shopName)
            bitmap = bitmap?.let { waterMark?.createWatermarkNew(mActivity, it) }
        }

        val path = Constants.Path.CRUISE_REMOTE_VIDEO + LoginUtils.getCachedUser()?.groupId + "/" + LoginUtils.getCachedUser()?.id + "/" + shopId + "/" + "image_" + System.currentTimeMillis() + ".jpg"

        KLog.i(TAG, "folder path:" + path)

        // Folders are created and the image written only when there is a frame. The media update
        // runs either way.
        if (bitmap != null) {
            KLog.i(TAG, "create dir  && writeImage2SD : $path")
            val pathStr = Constants.Path.CRUISE_REMOTE_VIDEO + LoginUtils.getCachedUser()?.groupId + "/" + LoginUtils.getCachedUser()?.id + "/" + shopId + "/"
            BitmapUtils.setDirs(pathStr)
            BitmapUtils.writeImage2SD(bitmap, path)
        }

        CameraUtils.updateMedia(requireContext(), path)



        val imageView = CubicImageView(AppDataAttach.getApplicationContext())

        imageView.setBackgroundColor(Color.TRANSPARENT)
        imageView.scaleType = ImageView.ScaleType.FIT_XY

        val imageBitmap = BitmapUtils.getLocalImage(path)
        if (imageBitmap != null) {
            imageView.setImageBitmap(imageBitmap)
        }

        windownManager = WindowUtil.getWindowManager(requireContext())

        // 获取WindowManager的布局参数
        tempWindowParam = WindowManager.LayoutParams()
        // 设置悬浮窗口长宽数据
        val startLocal = IntArray(2)
        var endLocal = IntArray(2)


        binding.playTextureView.getLocationInWindow(startLocal)

        // Landscape takes the display height as screenWidth.
        var screenWidth = when {
            isPortrait -> {
                windownManager?.defaultDisplay?.width ?: 0
            }
            else -> {
                windownManager?.defaultDisplay?.height ?: 0
            }
        }//横屏时手机长度
        // The 16:9 height for that width: 1080 gives 607.
        val screenHeight = screenWidth * 9 / 16

        val statusHeight = StatusBarUtils.getStatusBarHeight()
        val tv = TypedValue()
        requireActivity().theme.resolveAttribute(R.attr.actionBarSize, tv, true)
        val actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        startLocal[0] = (screenWidth / 2 - UIUtils.dip2px(AppDataAttach.getApplicationContext(), 60f))
        endLocal[0] = (screenWidth - UIUtils.dip2px(AppDataAttach.getApplicationContext(), 120f))
        endLocal[1] = statusHeight + actionBarHeight

        if (!isPortrait) {
            startLocal[1] = screenHeight / 2 - UIUtils.dip2px(AppDataAttach.getApplicationContext(), 60f)
            endLocal[1] = statusHeight
        }
        KLog.i(TAG, "screen width:" + screenWidth + ",statusHeight:" + statusHeight + ",actionBarHeight:" + actionBarHeight)


        val windowWidth = WindowUtil.dp2px(AppDataAttach.getApplicationContext(), 117f)

        tempWindowParam?.format = PixelFormat.RGBA_8888
        tempWindowParam?.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        tempWindowParam?.type = WindowManager.LayoutParams.TYPE_APPLICATION
        tempWindowParam?.gravity = Gravity.START or Gravity.TOP

        tempWindowParam?.x = startLocal[0]
        tempWindowParam?.y = startLocal[1]

        tempWindowParam?.width = windowWidth
        tempWindowParam?.height = windowWidth

        windownManager?.addView(imageView, tempWindowParam)
        //定义开始位置、结束位置
        val startX = startLocal[0]
        val startY = startLocal[1]
        val endX = endLocal[0]
        val endY = endLocal[1]
        KLog.i(TAG, "move from (" + startX + "," + startY + ")~->(" + endX + "," + endY + "),video width:" + binding.playTextureView?.width)

        // 动画水平移动的终点
        val animEndX = screenWidth - UIUtils.dip2px(AppDataAttach.getApplicationContext(), 50f)

        val valueAnimator = ValueAnimator.ofInt(startX, animEndX)
        valueAnimator.setDuration(700)
        valueAnimator.addUpdateListener({ animation ->
            val x = animation.animatedValue as Int
            tempWindowParam?.x = x
            // y falls linearly from startY to 25 as x moves from startX to animEndX. Halfway along
            // x it is halfway between startY and 25, in integer arithmetic.
            tempWindowParam?.y = startY - (startY - 25) * (x - startX) / (animEndX - startX)
            windownManager?.updateViewLayout(imageView, tempWindowParam)
        })
        val alphaAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f)
        alphaAnimator?.setDuration(700)
        val scaleAnimatorX = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 0.3f)
        scaleAnimatorX?.setDuration(700)
        val scaleAnimatorY = ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 0.3f)
        scaleAnimatorY?.setDuration(700)

        scaleAnimatorX?.addUpdateListener { animation ->
            val currentValue = animation.animatedValue as Float
            // The window size follows scaleX, ending at 30% of 117 dp.
            tempWindowParam?.width = (windowWidth * currentValue).toInt()
            tempWindowParam?.height = (windowWidth * currentValue).toInt()
            windownManager?.updateViewLayout(imageView, tempWindowParam)
        }

        val animatorSet = AnimatorSet()
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.playTogether(alphaAnimator, scaleAnimatorX, scaleAnimatorY, valueAnimator)
        animatorSet.start()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                KLog.i(TAG, "onAnimationStart()~")
            }

            override fun onAnimationEnd(animation: Animator) {
                KLog.i(TAG, "onAnimationEnd()~removeView~imageView")
                // Hides and removes the flying image when the set ends.
                imageView.setVisibility(View.GONE)
                windownManager?.removeView(imageView)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })

    }


    /**
     * 快速截图，并通过 quickView 展示
     * @param shopId
     * @param sharePlace
     */
    fun quickShotWithAnim(shopId: Int, sharePlace: Int = 0, screenQuickView: ScreenShotQuickView? = null) {
        // Same crop and watermark as saveTempPhoto. Outside VIDEO_ACTIVITY (compared
        // case-sensitively) it also requests a silent server snapshot and writes to the image
        // cache; otherwise it writes to the cruise folder. screenQuickView is then shown with the
        // path and the video size.
        var bitmap = mVideoPlayUtils?.getBitmap()
        var path = ""

        val scale = mScaleFactor?.scaleFactor ?: 1f

        if (scale > 1.1) {
            val scaleWidth = bitmap?.width?.div(scale) ?: 0f
            val scaleHeight = bitmap?.height?.div(scale) ?: 0f

            val scaleStartX = mScaleFactor?.x?.div(scale) ?: 0f
            val scaleStartY = mScaleFactor?.y?.div(scale) ?: 0f

            KLog.i(TAG, "scale:" + scale + "" + " ~裁剪后的图片：from (" + scaleStartX + "," + scaleStartY + ") -> (" + scaleWidth + "," + scaleHeight + ")")
            bitmap = BitmapUtils.cropImage(bitmap, scaleStartX.toInt(), scaleStartY.toInt(), scaleWidth.toInt(), scaleHeight.toInt())
        }
        if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(false, mActivity))) {
            //是否显示store
            val waterMark = WaterConfigUtils.getConfigWaterMark(mActivity, shopName)
            bitmap = bitmap?.let { waterMark?.createWatermarkNew(mActivity, it) }
        }
        if (mIntentFrom != "VIDEO_ACTIVITY") {
            snapshot(mDeviceData?.id, true)
            path = Constants.Path.IMAGE_CAHCE_DIR + LoginUtils.getCachedUser()?.groupId + "/" + LoginUtils.getCachedUser()?.id + "/" + shopId + "/" + "image_" + System.currentTimeMillis() + ".jpg"
        } else {
            path = Constants.Path.CRUISE_REMOTE_VIDEO + LoginUtils.getCachedUser()?.groupId + "/" + LoginUtils.getCachedUser()?.id + "/" + shopId + "/" + "image_" + System.currentTimeMillis() + ".jpg"
        }
        if (bitmap != null) {
            BitmapUtils.writeImage2SD(bitmap, path)
        }
        CameraUtils.updateMedia(requireContext(), path)


        screenQuickView?.setVisibility(View.VISIBLE)
        val time = System.currentTimeMillis()
        KLog.i(TAG, "quickShotWithAnim start~width:${binding.playTextureView.width},height:${binding.playTextureView.height}")
        screenQuickView?.setPath(path, binding.playTextureView.width, binding.playTextureView.height, true, sharePlace, time)

    }

    fun saveThumb() {
        KLog.i(TAG, "saveThumb start~")
        // Only while playing (2 or 3). On the IO dispatcher it writes a frame to the per-user,
        // per-device thumbnail path that showThumb and showFloatingView read.
        if (mVideoPlayStatus != null && (mVideoPlayStatus == 2 || mVideoPlayStatus == 3)) {
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    var bitmap: Bitmap? = null
                    if (mVideoPlayUtils != null) {
                        bitmap = mVideoPlayUtils!!.getBitmap()
                    }
                    if (bitmap != null) {
                        val url = BitmapUtils.buildImageThumb(
                            requireContext(),
                            LoginUtils.getCachedUserId(),
                            mDeviceData?.id!!
                        )
                        BitmapUtils.writeImage2SD(bitmap, url)
                        bitmap.recycle()
                        KLog.i(TAG, "saveThumb end~$url")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun showThumb(isRound: Boolean = false) {
        KLog.i(TAG, "showThumb start~")
        // Shows the saved thumbnail on coverIv, rounded to 8 dp when isRound is set by the
        // floating view, plain otherwise. Without a file the cover is hidden.
        val url =
            BitmapUtils.buildImageThumb(requireContext(), LoginUtils.getCachedUserId(), mDeviceData?.id!!)
        val bitmap = BitmapUtils.getLocalImage(url)
        if (bitmap != null) {
            KLog.i(TAG, "封面图不为空，showThumb end~$url")
            binding.coverIv.setImageBitmap(bitmap)
            binding.coverIv.setVisibility(View.VISIBLE)

            if (isRound) {
                binding.coverIv.setClipToOutline(true)
                binding.coverIv?.setClipToOutline(true)
                binding.coverIv?.setOutlineProvider(object : ViewOutlineProvider() {
                    override fun getOutline(view: View?, outline: Outline?) {
                        val cornerRadius = UIUtils.dip2px(requireActivity(), 8f)
                        outline?.setRoundRect(
                            0, 0, view?.width ?: 0, view?.height
                                ?: 0, cornerRadius.toFloat()
                        )
                    }
                })
            } else {
                binding.coverIv.setClipToOutline(false)
                binding.coverIv?.setOutlineProvider(null)
            }
        } else {
            KLog.i(TAG, "封面图为空，showThumb end~$url")
            binding.coverIv.setVisibility(View.GONE)
        }
    }

    override fun snapshot() {
        // Asks the presenter for a server snapshot of the current device. Results return through
        // doSnapshotSuccess or doSnapshotError.
        if (mDeviceData != null) {
            ToastUtil.showToast(requireActivity(), getString(com.oblaria.lib_video.R.string.capture_start))
            if (getPresenter() != null) {
                getPresenter()?.doSnapshotRequest(this, mDeviceData?.id)
            }
        } else {
            ToastUtil.showToast(requireActivity(), getString(com.oblaria.lib_video.R.string.no_access_device_information))
        }
    }

    fun snapshot(deviceId: String?, hideToast: Boolean = false) {
        if (mDeviceData != null) {
            // A current device is required, but the snapshot is taken of deviceId, which may be
            // another device.
            if (!hideToast) {
                ToastUtil.showToast(requireActivity(), getString(com.oblaria.lib_video.R.string.capture_start))
            }
            if (getPresenter() != null) {
                getPresenter()?.doSnapshotRequest(this, deviceId, hideToast)
            }
        } else {
            ToastUtil.showToast(requireActivity(), getString(com.oblaria.lib_video.R.string.no_access_device_information))
        }
    }

    private fun onPauseOrRestart(isPause: Boolean) {
        KLog.i(TAG, "onPauseOrRestart(boolean isPause)：$isPause")
        // Drops a pending auto-hide either way. Pause stops the stream and freezes the last frame.
        // Restart replays live, a 2333 device's stored url, or the recording from pushStartTime to
        // pushEndTime.
        if (mHandler.hasMessages(1792)) {
            mHandler.removeMessages(1792)
        }
        if (isPause) {
            binding.videoMbPlay.visibility = View.VISIBLE
            KLog.i(TAG, "onPauseOrRestart()#hideOrShowPTZLandscape(false)")
            hideOrShowPTZLandscape(false)
            binding.videoContainerBottomPause.setImageResource(com.oblaria.lib_video.R.drawable.ico_video_play)
            stopPlay(true)
            if (mCallback != null) {
                mCallback!!.onVideoPause(mVideoFlag == 1, mRealPosition)
            }
            val bitmap: Bitmap? =
                if (mVideoPlayUtils != null) mVideoPlayUtils!!.getBitmap() else null
            if (bitmap != null) {
                KLog.i(TAG, "onPauseOrRestart()#showLastFrame(bitmap)")
                binding.videoLoading.showLastFrame(BitmapDrawable(bitmap))
            }
        } else {
            binding.videoMbPlay.visibility = View.GONE
            binding.videoContainerBottomPause.setImageResource(com.oblaria.lib_video.R.drawable.ico_video_pause)
            if (mVideoFlag == 2) {
                playLiveVideo()
            } else {
                if ("2333" == mDeviceData?.thirdpartType) {
                    val url = mDeviceData?.url
                    Log.i(TAG, "暂停 or 重新播放 url : $url")
                    startPlay(mVideoFlag, url)
                } else {
                    playVideoPlayback(pushStartTime, pushEndTime)
                }
            }
        }
    }

    /**
     * Wraps one device into a list at position 0. The two-argument call resolves to the overload
     * that passes presetNo 0.
     */
    fun startVideoWithNewData(device: Device) {
        val deviceList: MutableList<Device> = mutableListOf()
        deviceList.add(device)
        startVideoWithNewData(deviceList, 0)
    }

    fun startVideoWithNewData(deviceList: List<Device>, position: Int, presetNo: Int = -1) {
        // Plays the new list only if refreshData accepted it; an empty list changes nothing.
        val isDataChanged = refreshData(deviceList, position, presetNo)
        if (isDataChanged) {
            onDeviceChanged()
        }
    }

    override fun resetVideoPosition(position: Int) {
        KLog.i(TAG, "resetVideoPosition#$position")
        // Turns PTZ off, ends the replay flag for VIDEO_ACTIVITY entries, and switches device only
        // for a valid index.
        setPtzState(false)
        try {
            if (!TextUtils.isEmpty(mIntentFrom) && "VIDEO_ACTIVITY".equals(mIntentFrom, true)) {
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

    fun startNextVideo() {
        try {
            if (mRealPosition < 0 || ListUtils.isEmpty(mDeviceList)) {
                return
            }
            if (mRealPosition < mDeviceList!!.size - 1) {
                // The pre-increment moves mRealPosition before startChangeVideo copies it into
                // mLastVPosition, so the recorded previous index equals the new one.
                startChangeVideo(++mRealPosition)
                viewPageChange = true
            } else {
                // Once mRealPosition is at the last device, it stays there and shows the
                // last-device toast without starting any video.
                CommonUtils.showToast(activity, getString(com.oblaria.lib_video.R.string.already_the_last_device))
            }
            // This is set on both branches, including the last-device one.
            isSwitchASC = true
        } catch (e: Exception) {
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
        }
    }

    fun isFlagFlv(): Boolean {
        return mVideoFlag == 1
    }

    private fun initDialog(context: Context, message: String, url: String, cancelable: Boolean) {
        KLog.i(TAG, "initDialog~($url)")
        try {
            // cancelable applies only when the dialog is first created. Later calls change the
            // message and, for a non-blank url, set a cancel listener that cancels that request.
            if (mMaterialDialog == null) {
                mMaterialDialog = MaterialLoadingDialog(context)
                mMaterialDialog?.setCancelable(cancelable)
            }
            if (mMaterialDialog != null) {
                mMaterialDialog?.setMessage(message)
            }
            if (!StringUtils.isBlank(url)) {
                mMaterialDialog?.setOnCancelListener { OkHttpRequest.cancelUrl(url) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Changes the player only. Unlike openVolumeLocal it leaves the button icon and tag alone and
     * applies no 500 ms delay.
     */
    fun setVolume(isOpen: Boolean) {
        if (mVideoPlayUtils != null) {
            mVideoPlayUtils?.openVolumeLocal(isOpen)
        }
    }

    /**
     * Exposes the ruler views so the host can drive them.
     */
    val dateTv: TextView
        get() = binding.recordDateTv

    val closeHisortyIv: ImageView
        get() = binding.closeHistoryIv

    fun switchRulerRecordState() {
        binding.showRulerIb.performClick()
    }

    val timeFormatTv: TextView
        get() = binding.recordTimeFormatTv

    val timeSelect: TextView
        get() = binding.recordTimeSelectTv

    val volume: ImageButton
        get() = binding.videoContainerBottomVolume

    /**
     * Press-and-hold controls. DOWN starts a move with step 8 in the button's direction, and the
     * camera arrows also highlight the matching ring background; UP stops it. The listeners return
     * false, so the views still get the events.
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
            false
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
            false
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
            false
        }

        binding.ivCameraUp.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            com.oblaria.lib_video.R.drawable.bg_circle_robot_forward
                        )
                    robotCameraPtz(true, 1, 8)
                }
                MotionEvent.ACTION_UP -> {
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            com.oblaria.lib_video.R.drawable.bg_circle_000000_36_border_ffffff_r55
                        )
                    robotCameraPtz(false)
                }
            }
            false
        }

        binding.ivCameraLeft.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            com.oblaria.lib_video.R.drawable.bg_circle_camera_left
                        )
                    robotCameraPtz(true, 3, 8)
                }
                MotionEvent.ACTION_UP -> {
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            com.oblaria.lib_video.R.drawable.bg_circle_000000_36_border_ffffff_r55
                        )
                    robotCameraPtz(false)
                }
            }
            false
        }

        binding.ivCameraBottom.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            com.oblaria.lib_video.R.drawable.bg_circle_camera_bottom
                        )
                    robotCameraPtz(true, 2, 8)
                }
                MotionEvent.ACTION_UP -> {
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            com.oblaria.lib_video.R.drawable.bg_circle_000000_36_border_ffffff_r55
                        )
                    robotCameraPtz(false)
                }
            }
            false
        }

        binding.ivCameraRight.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            com.oblaria.lib_video.R.drawable.bg_circle_camera_right
                        )
                    robotCameraPtz(true, 4, 8)
                }
                MotionEvent.ACTION_UP -> {
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            com.oblaria.lib_video.R.drawable.bg_circle_000000_36_border_ffffff_r55
                        )
                    robotCameraPtz(false)
                }
            }
            false
        }
    }

    /**
     * 云台控制：开始或停止转动
     */
    fun robotCameraPtz(isStart: Boolean, direction: Int = 0, step: Int = 0) {
        // A start needs accessType; without one nothing is sent. A stop with direction 145 is sent
        // as a start command with that code, and any other stop calls ptzCtrlStop.
        if (isStart) {
            mDeviceData?.accessType?.let {
                PlayManager.getInstance().ptzCtrlStart(step, direction, mDeviceId, it)
            }
        } else {
            if (direction == 145) {
                mDeviceData?.accessType?.let {
                    PlayManager.getInstance().ptzCtrlStart(step, direction, mDeviceId, it)
                }
            } else {
                mDeviceId?.let {
                    PlayManager.getInstance().ptzCtrlStop(it)
                }
            }
        }
    }

    // 视频操作回调
    interface IVideoActionCallback {
        /**
         * Host contract. Members with default bodies are optional. The host must implement the
         * orientation, video change, start, success, pause, failure, snapshot, quick-shot and
         * flag-change members.
         */
        fun returnLiving() {}

        // 横竖屏切换
        fun landScapeOrPortrait(isLandScape: Boolean)

        // 视频切换
        fun onVideoChange(device: Device?, position: Int)

        // 视频开始
        fun onVideoStart()

        // 视频成功
        fun onVideoSuccess(isFlv: Boolean, position: Int)

        // 视频暂停
        fun onVideoPause(isFlv: Boolean, position: Int)

        // 视频失败
        fun onVideoFailure(isFlv: Boolean, position: Int)

        // 清晰度切换
        fun onResolutionChange(isSlave: Int) {}

        // 速度选择
        fun onSpeedSelect(currentSpeed: Int) {}
        fun onShopSelect(isRight: Boolean, favorShop: FavorShop?) {}

        // 截屏回调
        fun onSnapShot(data: ShakeCheckEntity?)

        fun showPresetLayout() {}
        fun showPtzLayout(_isShow: Boolean) {}

        // 快速截屏回调
        fun onQuickShot(path: String, sharePlace: Int, snapShotTime: Long? = null, destStatus: Int? = null)
        fun onReplayBack(startTime: String?, endTime: String?) {}
        fun onReplayBackEnd(startTime: String?) {}

        fun onFlagChange(flag: Int)
        fun onTempPhotoClick() {}

        // 显隐视频循迹
        fun onShowRecordRuler(isShow: Boolean) {}
        fun onShowHistory() {}

        // 快进
        fun onFastForward(currentTime: Long) {}

        // 快退
        fun onRewind(currentTime: Long) {}
        fun onShowOffline(data: Device?, rvc: RvcVo?) {}

        /**
         * 显隐横屏ptz
         */
        fun hideOrShowPTZLandscape(isShow: Boolean) {}

        /**
         * 显隐快照按钮
         */
        fun quickSnapBtnRefresh(tempShow: Boolean = false, audioShow: Boolean = false) {}
    }

    fun setVideoPlayFrom(videoPlayFrom: Int) {}

    /**
     * Passes presetNo 0 rather than -1. mPresetNo takes effect only in initViews, so it does not
     * move the camera for a fragment whose views are already built. Kotlin picks this overload for
     * two-argument calls because it needs no default values.
     */
    fun startVideoWithNewData(deviceList: List<Device>, defaultPlayPointIndex: Int) {
        startVideoWithNewData(deviceList, defaultPlayPointIndex, 0)
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {
    }

    override fun dealClickAction(v: View) {
    }


    /**
     * Only in auto mode (xStepFlag 0) does the slider value become both step sizes. Fixed modes
     * log the value and keep theirs.
     */
    fun setPtzStepSize(progress: Int) {
        KLog.i(TAG, "setPtzStepSize(xStepSize/yStepSize:$progress)~xStepFlag model:$xStepFlag")
        when (xStepFlag) {
            0 -> {
                KLog.i(TAG, "自动步长，依赖用户滑动距离控制步长:$progress")
                xStepSize = progress
                yStepSize = progress
            }
            else -> {
                KLog.e(TAG, "固定步长，不依赖用户滑动距离控制步长:$progress，xStepSize：$xStepSize ,xStepFlag:$xStepFlag")
            }
        }
    }

    /**
     * The layout comes from the view binding in onCreateView instead.
     */
    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun getShopIds(list: List<AiPlaybackBean>) {}

    override fun getCruiseExecuteDateList(list: List<CruiseExecuteDate>?) {}

    override fun getCruiseScene(list: List<CruiseScene>) {}

    override fun getLabel(list: List<UserShopTagModel>?) {}

    fun onDrawerClosed() {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: QuickShotObj?) {
        // QuickShotObj events from EventBus arrive on the main thread and go to the host like
        // local quick shots. Events without a dir are ignored.
        KLog.i(TAG, "onEventMainThread(event: QuickShotObj?)~ sharePlace:${event?.sharePlace},dir:${event?.dir},snapShotTime:${event?.snapShotTime}")
        event?.dir?.let {
            mCallback?.onQuickShot(it, event.sharePlace, event.snapShotTime)
        }
    }

    // 快进
    private fun fastForwardVideo(startTime: String? = null, endTime: String? = null) {
        try {
            // With an explicit start time it plays from there and stores it. Otherwise it advances
            // pushStartTime by mSkipeSeconds and plays to the end of that new day, so a 15 s skip
            // from 10:00:00 plays from 10:00:15.
            if (!TextUtils.isEmpty(startTime)) {
                setPushStartTime(startTime)
                playVideoPlayback(startTime, endTime)
                return
            }
            if (!StringUtils.isBlank(pushStartTime)) {
                val dateparse: Date? = zeroTimeFormat.parse(pushStartTime)
                if (dateparse != null) {
                    val transMis: Long = dateparse.time + (mSkipeSeconds * 1000) // 上次时间加上跳过的秒数
                    val nextStartTime: String? = zeroTimeFormat.format(transMis)
                    val nextEndTime: String = nextStartTime!!.split(" ")[0] + " 23:59:59"
                    KLog.i(TAG, "快进: 从 $pushStartTime 到 $nextStartTime")
                    // pushStartTime moves even if playVideoPlayback then refuses because a request
                    // is still pending.
                    setPushStartTime(nextStartTime) // 更新下次时间
                    updateForwardEnable()
                    playVideoPlayback(nextStartTime, nextEndTime)
                    // Index 11 onward is the HH:mm:ss part of yyyy-MM-dd HH:mm:ss.
                    val hms: CharSequence = nextStartTime.subSequence(11, nextStartTime.length)
                    KLog.i(TAG, "changeSelectTime hms:$hms")
                    binding!!.recordTimeSelectTv.text = hms
                    mCallback?.onFastForward(transMis)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.e(TAG, "快进失败: " + e.message)
        }
    }

    // 快退
    private fun rewindVideo(startTime: String? = null, endTime: String? = null) {
        try {
            // Mirrors fastForwardVideo, moving back by mSkipeSeconds. An explicit start time is
            // played without updating pushStartTime.
            if (!TextUtils.isEmpty(startTime)) {
                playVideoPlayback(startTime, endTime)
                return
            }
            if (!StringUtils.isBlank(pushStartTime)) {
                val dateparse: Date? = zeroTimeFormat.parse(pushStartTime)
                if (dateparse != null) {

                    val transMis: Long = dateparse.time - (mSkipeSeconds * 1000) // 上次时间减去跳过的秒数
                    val nextStartTime: String? = zeroTimeFormat.format(transMis)

                    val nextEndTime: String = nextStartTime!!.split(" ")[0] + " 23:59:59"
                    KLog.i(TAG, "快退: 从 $pushStartTime 到 $nextStartTime")
                    setPushStartTime(nextStartTime) // 更新下次时间

                    updateForwardEnable()
                    playVideoPlayback(nextStartTime, nextEndTime)
                    val hms: CharSequence = nextStartTime.subSequence(11, nextStartTime.length)
                    KLog.i(TAG, "changeSelectTime hms:$hms")
                    binding!!.recordTimeSelectTv.text = hms
                    mCallback?.onRewind(transMis)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.e(TAG, "快退失败: " + e.message)
        }
    }

    /**
     * 快进到系统时间之前
     */
    @Throws(ParseException::class)
    private fun updateForwardEnable() {
        // Disables fast-forward when pushStartTime lies after the device clock and enables it when
        // it lies before. An exact match leaves the button as it was.
        KLog.i(TAG, "updateForwardEnable~mPushStartTime:$pushStartTime")
        if (!TextUtils.isEmpty(pushStartTime)) {
            val dateparse: Date? = zeroTimeFormat.parse(pushStartTime)
            if (dateparse != null) {
                val mis: Long = dateparse.time
                if (mis > System.currentTimeMillis()) {
                    KLog.i(TAG, "禁用快进!")
                    if (null != binding && null != binding.videoFastForwardBtn) {
                        binding.videoFastForwardBtn.isEnabled = false
                    }
                } else if (mis < System.currentTimeMillis()) {
                    KLog.i(TAG, "可用快进!")
                    if (null != binding && null != binding.videoFastForwardBtn) {
                        binding.videoFastForwardBtn.isEnabled = true
                    }
                }
            }
        }
    }

}
