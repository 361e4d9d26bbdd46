package com.dallalix.lib_video.activity

import android.animation.Animator
import android.os.CountDownTimer
import android.os.Vibrator
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.oblaria.audiolib.intercom.VoiceIntercomManager
import com.oblaria.lib_video.databinding.ActivityVideoBinding
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.dallalix.lib_video.adapter.ItemAiTaskHorSelectCheckAdapter
import com.dallalix.lib_video.fragment.AiTaskFragment
import com.dallalix.lib_video.fragment.VideoAddEventFragment
import com.dallalix.lib_video.fragment.VideoDownloadFragment
import com.dallalix.lib_video.fragment.VideoEventFragment
import com.dallalix.lib_video.fragment.VideoPictureFragment
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.dallalix.lib_video.fragment.VideoScanFragment
import com.dallalix.lib_video.manager.StorageCheckerManager
import com.dallalix.lib_video.manager.StorageDialogManager
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.dallalix.lib_video.widget.AiDetectionButtonView
import com.dallalix.lib_video.widget.AudioPopWindow
import com.dallalix.lib_video.widget.BottomAiActivateDialog
import com.dallalix.lib_video.widget.BottomAiNeedDialog
import com.dallalix.lib_video.widget.BottomAiTaskCheckDialog
import com.dallalix.lib_video.widget.BottomDetectionDialog
import com.dallalix.lib_video.widget.BottomVideoSaveWarningDialog
import com.dallalix.lib_video.widget.PtzSpeedPopWindow
import com.dallalix.lib_video.widget.UnifiedDetectionView
import com.dallalix.lib_video.widget.VideosListDropDownView
import com.teldatro.lib_common.databinding.ViewToolbarBinding
import com.teldatro.lib_store_choose.presenter.CruiseShopPresenter
import com.teldatro.lib_store_choose.presenter.NewCruiseShopPresenter
import com.teldatro.model.ai.event.AiEventNew
import com.teldatro.model.ai.event.AiTaskAlgo
import com.teldatro.model.ai.event.AlgoCofig
import com.teldatro.model.cruise.video.CruiseDailyRecord
import com.teldatro.model.ungroup.Device
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.timebar.RulerView
import com.teldatro.timebar.bean.TimeSlot
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.ui.fragment.DateLandFragment
import com.teldatro.utils.ScreenSwitchUtils
import com.teldatro.utils.ShakeDetector
import com.teldatro.widget.CommonDialog
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.teldatro.widget.dialog.TimeFormatPopWindow
import com.teldatro.widget.ticket.TicketInfoDialog
import java.text.SimpleDateFormat
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Job
import android.os.Bundle
import android.text.TextUtils
import com.oblaria.lib_video.R
import com.oblaria.lib_video.BuildConfig
import com.idlefish.flutterboost.FlutterBoost
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.timebar.bean.ScaleMode
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import com.dallalix.lib_video.widget.DeviceCostView
import java.util.HashMap
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import android.content.pm.ActivityInfo
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.dallalix.lib_video.adapter.VideoScanAdapter
import java.util.Date
import java.util.Locale
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.dallalix.lib_video.callback.IVideoActionCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.model.cruise.video.CustomEventBean
import com.teldatro.model.ticket.TicketModel
import com.teldatro.utils.GsonUtils
import androidx.lifecycle.Observer
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.Gson
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.video.VideoApi
import com.teldatro.model.cruise.video.DeviceItem
import com.teldatro.model.cruise.video.DeviceShareInput
import com.teldatro.utils.DensityUtils
import org.json.JSONObject
import androidx.core.graphics.drawable.DrawableCompat
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.dallalix.lib_video.widget.DisCheckBox
import com.teldatro.utils.CommonUtils
import android.view.MotionEvent
import kotlin.math.pow
import android.annotation.SuppressLint
import android.os.Message
import android.Manifest
import com.dallalix.lib_video.utils.VideoViewUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.cruises.CircleControlView
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import com.teldatro.timebar.bean.OnBarMoveListener
import com.teldatro.timebar.utils.DateUtils
import android.content.res.Configuration
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.dallalix.lib_video.widget.NewDragPointView
import com.teldatro.model.video.DeviceBindInfo
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.VersionUtil
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.view.Menu
import com.oblaria.audiolib.intercom.core.VoiceIntercomCallback
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.utils.IconsUtils
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.SoundPlayer
import com.teldatro.widget.dialog.SweetAlertDialog
import org.json.JSONException
import android.app.Activity
import android.view.KeyEvent
import com.teldatro.event.AppStatusChangeEvent
import android.widget.RelativeLayout
import com.teldatro.api.video.VideoParamsUtils
import com.teldatro.lib_patrol_shop.utils.VideoRecordUtils
import com.teldatro.retrofits.RResponse
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.util.DisplayMetrics
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.teldatro.event.device.DeviceStatusChangedEvent
import com.teldatro.model.ai.event.AiLargeModelConfig
import com.teldatro.model.ai.event.AiTaskConfigTime
import com.teldatro.model.aicheck.event.AiEventExitBean
import com.teldatro.model.aicheck.event.AiEventShow
import com.teldatro.model.aicheck.event.AiKeyboardStateEvent
import com.teldatro.ui.base.WFlutterBoostActivity
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import org.greenrobot.eventbus.ThreadMode
import com.oblaria.audiolib.intercom.core.model.DeviceType
import com.oblaria.audiolib.intercom.core.model.VoiceIntercomConfig
import com.teldatro.model.video.FR3Data
import com.teldatro.result.AudioCallResult
import java.util.regex.Pattern
import com.teldatro.api.ticket.TicketApi
import com.teldatro.api.ticket.TicketParamsSet
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.listener.ITicketDialogCallback
import com.teldatro.model.ungroup.IposTicket
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.VideoIntentUtils
import java.io.Serializable
import android.content.Context
import android.graphics.PointF
import com.google.gson.reflect.TypeToken
import com.teldatro.model.ai.event.CloudAlgoArea
import com.teldatro.model.ai.event.DetectAreaInfo
import com.teldatro.model.ai.event.DeviceArea
import android.animation.AnimatorInflater
import com.teldatro.api.video.VideoParamsSet
import com.teldatro.model.ai.event.AiTaskAlgoGroup
import com.teldatro.model.ai.event.CkTouch
import com.dallalix.lib_video.event.ConfigSuccessEvent
import com.dallalix.lib_video.event.DeleteConfigEvent
import com.dallalix.lib_video.event.TembConfigEvent
import com.teldatro.api.data.DataManager
import com.teldatro.model.ai.event.DeleteConfig
import com.teldatro.model.ai.event.PassengerFlowBoard
import com.teldatro.model.video.WifiInfoBean
import java.text.NumberFormat
import com.dallalix.lib_video.event.ConfigDeleteEvent
import com.teldatro.framework.network.NetUtils

/**
 * Implements `CommonPopupWindow.ViewInterface` so the "more" popup built in `showPopupWindow`
 * hands its inflated layout to `getChildView`. The `onClick` override handles every view
 * registered here with `setOnClickListener(this)`: the toolbar title, the drop-down area, the
 * snapshot, capture, download and audio buttons, and the AI event check box.
 */
class VideoActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface {

    /**
     * The device on screen. It is taken from `mDeviceList[mRealPosition]` in `onCreate`,
     * `onNewIntent` and `onRestoreInstanceState`, updated from RVC responses in
     * `getDeviceSetting`, and replaced outright by a CHANGE_INFO `DeviceStatusChangedEvent`. Many
     * requests read its `id`, `mac`, `nvrMac` and `channelId`.
     */
    internal var mDeviceData: Device? = null
    /**
     * Obtained from `ViewModelProvider` in `onCreate`. Its `mVideoRvc` LiveData is observed in
     * `subscribe` and is the main trigger for reloading per-device state. Its `mDeviceList` is
     * re-posted whenever the local list changes.
     */
    var mVideoModel: VideoViewModel? = null

    /**
     * True when `mDeviceData.status` is 0. Wherever it is recomputed, the audio button's
     * clickability is set to its inverse. Quick capture and returning to live from the download
     * fragment also check it.
     */
    private var isOffline = false

    var TAG: String = "VideoActivity"

    /**
     * Picks the Flutter route in `waitForEngineAndShowFlutter`: `/cruiseAiAgentAgui` when true,
     * `/cruiseAiAgent` otherwise. Being private, it is set only in this class, and only to true,
     * by the two AiEventShow handlers.
     */
    private var isUsingV2Agent: Boolean = false

    /**
     * Assigned in `getChildView` when the "more" popup is first built. `showVideoScan` checks
     * `isInitialized` before writing to it, because the popup may never have been opened.
     */
    lateinit var mFavorTv: TextView
        private set

    var mIvFavor: ImageView? = null


    /**
     * The player fragment. It is created once in `initFragment` and then reused: switching devices
     * calls `resetVideoPosition` on it rather than building a new fragment.
     */
    var mVideoFragment: VideoPlayFragment? = null

    /**
     * Rebuilt by `updateFragmentTask` and `updateFragmentTask1` from the `NewDragPointView`
     * children of `flMark`, with one entry per algorithm found on screen. It then feeds the AI
     * task fragment list and `horSubscribeAdapter`.
     */
    private val tembLabelList: MutableList<AiTaskAlgo> = mutableListOf()
    private var mVideoPictureFragment: VideoPictureFragment? = null
    private var mVideoEventFragment: VideoEventFragment? = null
    private var mVideoDownloadFragment: VideoDownloadFragment? = null
    private var mAddEventFragment: VideoAddEventFragment? = null
    internal var mAiTaskFragment: AiTaskFragment? = null

    /**
     * Inflated in `onCreate` before the base class's `onCreate` runs. The private setter keeps
     * other classes to reading it.
     */
    var  binding: ActivityVideoBinding? = null
        private set
    private var mVideoScanFragment: VideoScanFragment? = null

    private var mScreenSwitch: ScreenSwitchUtils? = null

    /**
     * Set in `setViewByType`: 1 for `VIDEO_FLV` and 2 for every other `videoType`. `onResume`
     * opens playback straight away when it is 1, the event fragment's back returns to live when it
     * is 1, and `checkZoomLayout` only offers the zoom bar when it is 2.
     */
    private var flag = 0
    private var videoMenu: MenuItem? = null
    private var moreMenu: MenuItem? = null

    /**
     * Start of the playback window, in `zeroTimeFormat` (`yyyy-MM-dd HH:mm:ss`). `returnLiving`
     * sets it to an empty string, `returnHistoryRecord` only replays when it is not empty, and
     * `playVideoBack` compares against it to skip repeated starts.
     */
    private var mStartTime: String? = null
    /**
     * End of the playback window. The play helpers set it to the start's day at 23:59:59, so
     * playback runs to the end of that day.
     */
    private var mEndTime: String? = null
    /**
     * Portrait screen width in pixels, set in `addEvents` and `changePointView`. The portrait AI
     * mark area is `screenWidth` wide and `screenWidth * 9 / 16` high, and detection coordinates
     * are scaled against it.
     */
    private var screenWidth = 0;
    /**
     * Index of the ticket chosen in `showPosInformation`. The ticket dialog's `onSwitchTicket`
     * hands it back to `setTimebarCurrentTime` together with the direction.
     */
    private var selectFlowIndex = 0;
    private var recordCloseIv:ImageView? = null;
    /**
     * Whether the landscape record ruler is in use. `syncPlaybackControlState` sets it from the
     * player's `isLiving`, and `initLandRulerView` and `showViewStub` use it to decide what to
     * show.
     */
    private var isRecordRvShow = false

    /**
     * The 7-second AI/passenger refresh timer. It is null whenever the timer is stopped, and
     * `startVideoRefreshTimer` relies on that to avoid starting a second one.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Read in `onCreate` from EasyDataStore key `VIDEO_SAVE_WARN`, defaulting to true. In
     * `initViews` it decides, together with the company setting, whether the save-warning sheet is
     * shown.
     */
    private var isFirstWarning:Boolean = false
    /**fragment中的缩放相关参数 */
    private var screenHorWidth = 0
    /**
     * Landscape screen height in pixels, set in `changePointView`. It is the landscape counterpart
     * of `screenWidth * 9 / 16` when detection areas are scaled.
     */
    private var screenHorlength = 0

    /**
     * Playback start pushed from the time bar. Picking a date in the landscape calendar clears it.
     */
    var mPushStartTime: String? = null
    private var mPushEndTime: String? = null
    /**
     * Set to true when the RVC reports summer time. It is passed with the real start and end
     * strings to `VideoDownloadFragment.getInstance`.
     */
    private var isSummer = false
    /**
     * Day shown on the timeline, as `yyyy-MM-dd`. It starts as today in the shop's time zone, is
     * moved by the calendar or the download fragment, and is sliced by index in `showHistoryRV`
     * and `landScape`.
     */
    internal var currentDate: String? = null
    /**
     * Recording slots already loaded, by day (yyyy-MM-dd).
     */
    var  mTimeMap:MutableMap<String?,MutableList< TimeSlot>?> = HashMap()
    /**
     * Recording slots for the day on the ruler. An empty list means the day has no recordings:
     * `updateRulerViewDate` then clears the ruler and returns to live instead of playing.
     */
    var mTimeSlots:MutableList<TimeSlot>? =null
    /**
     * `INTENT_CATCH_TIME` from the launch extras, a moment to start playback from. It is passed to
     * the player and download fragments and reapplied by `handleVideoSwitch` when the camera
     * changes.
     */
    private  var mHistoryTime:String?=null

    /**
     * True only while a finger is on the zoom seek bar. `onSeeking` zooms only while it is set, so
     * the `setProgress(8f)` reset in `onStopTrackingTouch` does not itself send a zoom.
     */
    private var isZoomTouch = false


    /**
     * Last preset chosen in the picture fragment. The remote cruise click sends it as `sceneId`,
     * falling back to -200 when no preset has been picked.
     */
    private var mPresetId: Int? = null
    /**
     * Mirrors whether the event fragment was last asked to show; `showOrHideVideoEventFragment`
     * sets it.
     */
    private var isEvent = false

    /**
     * One dialog instance reused for every ticket. `showTicketDialog` dismisses it when visible
     * before showing it again with new arguments.
     */
    private var ticketInfoDialog = TicketInfoDialog()

    private var mTimeFormatPopWindow:TimeFormatPopWindow? =null

    /**
     * `INTENT_ORIENTATION_LEFT` from the extras, carried forward when `initNewShopInfo` relaunches
     * the screen.
     */
    private var isLeft = false

    /**
     * Snapshot of `mDeviceList` given to the title drop-down when that drop-down is first built.
     * `handleVideoSwitch` treats a position equal to its size as the extra "split view" entry.
     */
    private var mList: MutableList<Device> = ArrayList()

    /**
     * `INTENT_PRESET_NO`, where -1 means none. When a preset is given, `initViews` moves the
     * camera to it right after the player fragment exists.
     */
    private var mPresetNo = 0

    /**
     * Index of the shown device in `mDeviceList`, from `INTENT_TAG_POS`. `onCreate` only uses it
     * after checking it is smaller than the list size.
     */
    private var mRealPosition = 0

    private var isFirstRecordCheck = false;

    /**
     * The month's recording summary (`rec` in the month response) handed to `DateLandFragment`.
     * `showHistoryRV` fetches the day and month data only while it is still null.
     */
    private var videoCaches:String? = null
    /**
     * Height of a new detection box. It is `screenWidth / 3` in portrait and landscape height × 16
     * / 27 in landscape (see `changePointView`).
     */
    private var mRectVerLength = 0f
    /**
     * Width of a new detection box: one third of the current screen width in either orientation.
     */
    private var mRectHorLength = 0f
    /**
     * True while the camera grid (`VideoScanFragment`) covers the screen.
     * `setRequestedOrientation`, `onKeyDown` and `portrait` use it so the grid keeps its own
     * orientation and status bar style.
     */
    private var isScanShowing = false
    private var mVibrator: Vibrator? = null
    /**录像时间回退一段时间量 */
    private var replayTime = (3 * 1000).toLong()
    /**
     * Cameras of the current shop, read through `CommonIntentUtils.getCachedVideoDeviceList` from
     * the extras or saved state. It is cached back the same way in `onSaveInstanceState` and
     * `initNewShopInfo`.
     */
    internal var mDeviceList: List<Device>? = null

    /**
     * Auto-close dialog. Message 1536 rewrites its text every second and dismisses it when the
     * count reaches 0.
     */
    private var mCloseDlg: CommonDialog? = null

    private var mCruiseShopOldPresenter: CruiseShopPresenter? = null

    private var videoType: String? = null //视频巡店
    private var mWhichFrom:String? = null  //播报排程
    /**
     * Used for the remote cruise entry when `CompanyConfigUtils.isNewCruiseUI` is true;
     * `mCruiseShopOldPresenter` handles the other case.
     */
    private var mCruiseShopPresenter: NewCruiseShopPresenter? = null
    /**
     * Last month of cruise records from `getMonthRecordsData`. It is kept so a calendar created
     * later can be given them before it is shown.
     */
    private var cruiseDailyRecords: List<CruiseDailyRecord>? = null
    @Volatile
    private var isVideoPageVisible: Boolean = false

    private var mFavor:LinearLayout? = null
    private var mSetting:LinearLayout? = null


    /**
     * Talk-time popup. It is created in `addEvents`, shown in `startAudioCall`, and updated from
     * intercom callbacks only while `audioEnableByUser` is true.
     */
    internal var audioPopWindow:AudioPopWindow? = null
    /**
     * True only between ACTION_DOWN and ACTION_UP on the talk button. Intercom callbacks that
     * arrive after release leave the popup alone.
     */
    internal var audioEnableByUser = false
    var ymdDialog:SweetYMDHMDialog? = null

    /**
     * The `lateinit` sheets and adapter below are assigned in `initViews`. Reading any of them
     * earlier throws `UninitializedPropertyAccessException`.
     */
    lateinit var bottomDetectionDialog:BottomDetectionDialog
    lateinit var aiNeedBottomDialog:BottomAiNeedDialog
    lateinit var aiTaskCheckBottomDialog:BottomAiTaskCheckDialog
    /**
     * Horizontal list of configured algorithms above the mark area. Its `currentSelectLabelId`
     * decides which `NewDragPointView` overlays stay visible when a label is tapped.
     */
    lateinit var horSubscribeAdapter:ItemAiTaskHorSelectCheckAdapter
    private var isAiEvent = false
    lateinit var aiActivateBottomDialog:BottomAiActivateDialog

    /**
     * True when any configured algorithm is a passenger-flow one according to `isPassengeFlow`. It
     * controls whether `cslPassenger` may show, and the refresh timer hides the panel when it is
     * false.
     */
    private var isPassengerFlow = true

    /**
     * `yyyy-MM-dd HH:mm:ss` in the default locale and time zone. It formats and parses the
     * playback start and end strings the player expects.
     */
    private var  zeroTimeFormat:SimpleDateFormat = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value, Locale.getDefault())

    /**
     * Device drop-down under the toolbar title. It is built on the first title click and then
     * reused.
     */
    private var videosListDropDownView:VideosListDropDownView? = null

    private var kitchenIv:ImageView? = null

    private var mShareKitchenTv:TextView? = null

    /**
     * Id of the device picked at launch, passed to the picture fragment with the shop name.
     */
    private var deviceId:String? = null

    var dialog: MaterialDialog? = null

    private var popupWindow:CommonPopupWindow? = null


    private var unifiedDetectionView: UnifiedDetectionView? = null

    /**
     * Landscape calendar. It can be created in `setDateListener`, on the date label click, or in
     * `getMonthData`. `returnLiving` destroys and clears it.
     */
    private var dateLandFragment: DateLandFragment? = null

    /**
     * Root of the inflated ruler stub, exposed through `getInflateView`/`setInflateView`.
     */
    private var inflateView:View? = null

    private var viewStub: ViewStub? = null

    private var shopName:String? = null

    private var shopNameTv:AppCompatTextView? = null

    private var deviceTv:AppCompatTextView? = null

    private var timeTv: TextView? = null

    /**
     * Container of the landscape ruler and its time label, found in the view inflated by
     * `showViewStub`.
     */
    private var rulerLayout: FrameLayout? = null

    /**
     * Landscape playback ruler. It stays null until `showViewStub` inflates it, so every use is a
     * safe call.
     */
    var rulerView: RulerView? = null
        private set

    private lateinit var storageCheckerManager: StorageCheckerManager


    /**
     * Summer time start from the RVC when `isSummerTime` is 1, otherwise an empty string. It is
     * passed to the download fragment.
     */
    private var realSummerTimeStart:String? = null

    private var realSummerTimeEnd:String? = null

    /**
     * Created in `initShaker` only when the vibration setting is on. A shake switches to the next
     * camera.
     */
    private var mShakeDetector: ShakeDetector? = null


    /**
     * Built in `initSocket`. `startAudioCall` starts it, or restarts it when it is already
     * running. Releasing the talk button and `onPause` stop it, and `onDestroy` releases it.
     */
    private var voiceIntercomManager: VoiceIntercomManager? = null

    /**
     * Every algorithm, flattened by `getEventLabelGroup`: each group contributes a header entry
     * `AiTaskAlgo(groupName)` followed by its algorithms. The add and switch pickers filter these
     * headers out by group name.
     */
    var allAlgo: MutableList<AiTaskAlgo> = ArrayList()

    /**
     * Algorithms already bound to this device, as returned by `getEventLabelList` with `isCofig`
     * 1. It is `lateinit` and is first assigned in that request's `onSuccess`.
     */
    private lateinit var hasConfigAlgo: MutableList<AiTaskAlgo>

    /**
     * Temporary configuration carried by `TembConfigEvent`. Before a detection config screen opens
     * it is saved as JSON under `AI_TEMP_CONFIG`, or an empty string is saved when it is null.
     */
    private var algoCofig: AlgoCofig? = null

    /**
     * Seconds left on the auto-close countdown. Each 1536 message decrements it, and reaching 0
     * finishes the activity.
     */
    private var mNotifyChangeCount = 0

    /**
     * Set by `showOrHideAITaskFragment`. `onResume` shows the AI task fragment again when it is
     * true.
     */
    private var isAiTask = false


    // What initFragment hands the player: its play, PTZ and orientation events reach this screen.
    private var iVideoActionCallback: VideoPlayFragment.IVideoActionCallback = object : VideoPlayFragment.IVideoActionCallback {
        override fun onVideoSuccess(isFlv: Boolean, position: Int) = onVideoPlaySuccess()
        // The flag names the orientation the player is in now. So true asks for portrait and false
        // for landscape, and `manualSwitchOrientation` stops sensor rotation first so the sensor
        // does not undo the change.
        override fun landScapeOrPortrait(isLandScape: Boolean) = manualSwitchOrientation(
            if (isLandScape) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        override fun showPtzLayout(_isShow: Boolean) = showOrHidePtzLayout(_isShow, true)
        override fun returnLiving() = this@VideoActivity.returnLiving()
    }

    /**
     * One `java.util.Timer` per algorithm code, used by `bindDevice`'s delayed checks and by
     * `startActivationStatusTimer`. The activate sheet only submits while this map is empty, so
     * one activation runs at a time.
     */
    private val activationTimers: MutableMap<String, Timer> = mutableMapOf()

    /**
     * Number of status polls made per algorithm code. `checkActivationStatus` stops polling after
     * 24; at the 5-second period that is about two minutes.
     */
    private val activationTimerCounts: MutableMap<String, Int> = mutableMapOf()

    /**
     * Last AI event shown in the tip strip. A poll result replaces it only when its `taskLogId`
     * differs, so the same event does not replay the animation.
     */
    private var aiEventNew: AiEventNew? = null

    /**
     * Set to false when an algorithm request starts and to true when it ends, whether by success,
     * server error or network failure. The AI task and add buttons show a "please wait" toast
     * while it is false.
     */
    var aiTaskConfigSuccess: Boolean = false
    
    internal var storageDialogManager: StorageDialogManager? = null

    /**
     * 1 when the device is shared to the kitchen platform. `getDeviceKitchenShare` loads it, and
     * the popup's share row toggles it before calling `setDeviceKitchenShare`.
     */
    private var platShareFlag = 0


    private var bottomSaveWarningDialog: BottomVideoSaveWarningDialog? = null

    /**
     * True from `onCreate` until the first `returnLiving` or `returnHistoryRecord` clears it. That
     * first call therefore neither starts live video nor replays the window, leaving the first
     * start to the player.
     */
    private  var isInit = false

    /**
     * `INTENT_TAG_FROM_CURRENT_SHOP` from the extras, defaulting to true, passed forward by
     * `initNewShopInfo`.
     */
    private var mIsLocalShop = false

    /**
     * `INTENT_SHOP_ID`, where -1 means missing. Flutter parameters leave out `storeId` when it is
     * negative.
     */
    internal var shopId = 0

    /**
     * Shop time zone in hours. It starts from `SHOP_TIME_ZONE` (default 8) and is replaced in
     * `subscribe` from the RVC. It is used for "today" and for parsing day data.
     */
    internal var mTimezone = 0f

    /**
     * True after `portrait()` and false after `landScape()`. It chooses the timeline used
     * (download time bar or ruler) and the coordinate base for detection areas.
     */
    internal var isPortrait = false

    /**
     * RVC results keyed by device id. On a cache hit `getDeviceSetting` re-posts the stored value
     * instead of asking the server.
     */
    private var mVideoRvcHash: HashMap<String, RvcVo>? = null


    /**
     * True when the RVC reports `audioCallEnable == 1`; set in `setAudioTabBtn`. When false,
     * checking the audio tab unchecks it again.
     */
    private var isAudioEnable: Boolean = false

    private var CloudAttendanceduration:String? = null

    /**
     * Flutter agent page placed in `flutter_container`. It is created once the FlutterBoost engine
     * is ready and resumed on later opens.
     */
    var flutterBoostFragment: FlutterBoostFragment? = null


    private var aiDetectionButton: AiDetectionButtonView? = null


    /**
     * PTZ speed popup, created on first use in `showPtzPopUp`.
     */
    private var mPtzPopup: PtzSpeedPopWindow? = null


    private lateinit var titleBarBinding: ViewToolbarBinding

    /**
     * Job of the current Wi-Fi request. It is cancelled before a new one starts and whenever Wi-Fi
     * display is switched off.
     */
    private var wifiInfoJob: Job? = null


    /**
     * Five-second countdown on the AI event tip. It is cancelled and replaced when a newer event
     * arrives.
     */
    private var mEventCountDownTimer: CountDownTimer? = null
    private var mEventAnimator: Animator? = null


    /**
     * The handler code below uses the decimal forms of these ids: 768 for 0x0300, 1280 for 0x0500,
     * 1536 for 0x0600, 4096 for 0x1000 and 8192 for 0x2000.
     */
    companion object {
        private const val DELAY_NOTIFY_CHANGE_TIME = 1000

        /**
         * 5 × 60 × 1000 = 300000 ms, the same delay `cancelShowClose` uses when it reposts message
         * 1280.
         */
        private const val DELAY_SHOW_CLOSE_TIME = 5 * 60 * 1000

        /**
         * 0x0600 is 1536, the one-second auto-close tick handled in `handlerLocalMessage`.
         */
        private const val MSG_CHANGE_NOTIFY = 0x0600

        /**
         * 0x0500 is 1280. `cancelShowClose` reposts it five minutes ahead on every touch, and
         * `onPause` removes it.
         */
        private const val MSG_CLOSE_DLG_SHOW = 0x0500

        /**
         * 0x2000 is 8192. Five seconds after the mark tip strip appears, it hides `cslMark` again.
         */
        private const val MSG_HIDE_BOTTOM_LAYOUT = 0x2000

        /**
         * 0x1000 is 4096. It re-enables the download time bar and hides its current-time label two
         * seconds after a playback seek.
         */
        private const val MSG_HIDE_CURRENT_TIME = 0x1000

        /**
         * 0x0300 is 768. It restarts shake detection after a shake or a return to live.
         */
        private const val MSG_SHAKE = 0x0300

        private const val Problem = 0
    }

    /**
     * While a download progress bar is visible, the back arrow asks whether to cancel and returns
     * false so the screen stays. The settings row in `getChildView` calls this too and stops when
     * it returns false.
     */
    override fun onNavigationClick(): Boolean {
        // 下载视频时 点击后退布局
        if (mVideoDownloadFragment != null ) {
            if (mVideoDownloadFragment?.isProgressVisible()==View.VISIBLE ){
                //弹出dialog提示
                mVideoDownloadFragment?.showCancelDialog()
                return false
            }
        }
        return super.onNavigationClick()
    }


    /**
     * Decides what the cost banner shows after a stream starts. Without an auth code it shows the
     * service notice. When expired it counts down the allowed duration, with 0 when the player
     * reports none. Otherwise it shows the notice again. In both notice cases the banner's
     * visibility follows whether `showServiceNotice` returned true.
     */
    fun onVideoPlaySuccess() {
        if (mVideoFragment?.getIsHaveAuthCode()==false){ // 又未开通 视频服务
            binding?.deviceCostView?.apply {
                if (!showServiceNotice( mVideoFragment?.getIsHaveAuthCode(),    mVideoFragment?.getExpiredStatus() == true,mVideoFragment?.getExpirationTime(), VideoActivityOnVideoPlaySuccessNoticeListener1() )
                ){
                    setVisibility(View.GONE)
                }else{
                    setVisibility(View.VISIBLE)
                }
            }

        }else{
            if (mVideoFragment?.getExpiredStatus()==true  ){// 已过期
                binding?.deviceCostView?.setVisibility(View.VISIBLE)
                binding?.deviceCostView?.startCountDown(mVideoFragment?.getAllowDuration()?:0,
                    VideoActivityOnVideoPlaySuccessCostListener()
                )
            }else{
                binding?.deviceCostView?.apply {
                    if (!showServiceNotice( mVideoFragment?.getIsHaveAuthCode(),mVideoFragment?.getExpiredStatus() == true,  mVideoFragment?.getExpirationTime(), VideoActivityOnVideoPlaySuccessNoticeListener2()
                        )
                    ){
                        setVisibility(View.GONE)
                    }else{
                        setVisibility(View.VISIBLE)
                    }
                }

            }
        }

    }


    /**
     * Switches the cost banner to the expense-center view and makes it visible.
     */
    fun onVideoPlayCost() {
        binding?.deviceCostView?.apply {
            showExpenseCenter(VideoActivityOnVideoPlayCostListener())
        }
        binding?.deviceCostView?.setVisibility(View.VISIBLE)

    }


    /**
     * The binding, toolbar binding and content view are set up, and the extras read, before
     * `super.onCreate`. That way they are in place for whatever the base class runs during its own
     * `onCreate`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        KLog.d(TAG, "*****startPlay enterActivity")
        binding = ActivityVideoBinding.inflate(layoutInflater)
        // The toolbar views belong to the same root as the activity binding, so the toolbar
        // binding is bound to that root rather than inflated separately.
        titleBarBinding = ViewToolbarBinding.bind(binding!!.root)
        setContentView(binding!!.root)
        bindAppbar()
        isFirstWarning = EasyDataStore.getData(this, "VIDEO_SAVE_WARN", true)
        val extras = intent.extras
        if (extras != null) {
            videoType = extras.getString("VIDEO_TYPE", "VIDEO_NORMAL")
            mRealPosition = extras.getInt("INTENT_TAG_POS", 0)
            // When `SHOP_TIME_ZONE` is absent the time zone defaults to 8 hours. The RVC observer
            // replaces it later.
            mTimezone = extras.getFloat("SHOP_TIME_ZONE", 8.0f)
            mWhichFrom = extras.getString("INTENT_TAG_FROM")
            KLog.i(TAG, "mWhichFrom :$mWhichFrom")
            mIsLocalShop = extras.getBoolean("INTENT_TAG_FROM_CURRENT_SHOP", true)
            CloudAttendanceduration = extras.getString("CloudAttendanceduration", "")
            KLog.i(TAG, "CloudAttendanceduration: $CloudAttendanceduration")
            mDeviceList = CommonIntentUtils.getCachedVideoDeviceList(this, extras)
            shopName = extras.getString("INTENT_SHOP_NAME")
            shopId = extras.getInt("INTENT_SHOP_ID", -1)
            mPresetNo = extras.getInt("INTENT_PRESET_NO", -1)
            isLeft = extras.getBoolean("INTENT_ORIENTATION_LEFT", false)
            mHistoryTime = extras.getString("INTENT_CATCH_TIME")
            // A position at or past the list size leaves `mDeviceData` and `deviceId` null and
            // skips the offline check.
            if (mRealPosition < (mDeviceList?.size ?: 0)) {
                mDeviceList?.let {
                    val device = it[mRealPosition]
                    mDeviceData = device
                    deviceId = device?.id
                }
                // Status 0 marks the device as offline.
                isOffline = mDeviceData?.status == 0
                // 离线设备不允许点击音频
                binding?.videoContainerBottomAudio?.isClickable = !isOffline
            }
        }
        // Set before the base class starts, so the first live or playback switch that follows
        // knows it is the initial one.
        isInit = true
        super.onCreate(savedInstanceState)
        storageDialogManager = StorageDialogManager(this)
        startWifiInfoUpdates()
        // The ViewModel must exist before `subscribe`, because `subscribe` attaches the RVC
        // observer to it.
        mVideoModel = ViewModelProvider(this).get(VideoViewModel::class.java)
        subscribe()
        mDeviceList?.let {
            // `videoMenu` is only set once the options menu has been created. If the menu does not
            // exist yet, the visibility change below does nothing.
            mVideoModel?.mDeviceList?.postValue(mDeviceList?.toMutableList())
            // 只有一个设备时隐藏切换菜单
            if (it.size < 2) {
                videoMenu?.isVisible = false
            } else {
                videoMenu?.isVisible = true
            }
        }
        KLog.i(TAG, "get device[0]:" + mDeviceList?.getOrNull(0)?.toString())
        // Two cruise presenters are kept. The click below picks one by
        // `CompanyConfigUtils.isNewCruiseUI`: the new one receives a `ShopListObj` with the
        // current device and preset, the old one the shop id and name.
        mCruiseShopPresenter = NewCruiseShopPresenter(this, this, this as BaseActivity, binding?.root, 1, false)
        mCruiseShopOldPresenter = CruiseShopPresenter(this, this, this as BaseActivity, binding?.root, false).apply {
            setType(1)
        }
        // The remote cruise entry shows only with the `ONLINE_INSPECTION` privilege.
        binding?.videoRemoteCruise?.visibility =
            if (!LoginUtils.isPrivileges("ONLINE_INSPECTION")) View.GONE else View.VISIBLE
        binding?.videoRemoteCruise?.setOnClickListener {
            if (CompanyConfigUtils.isNewCruiseUI(this)) {
                WDZBuriedPointManager.instance.addPoint(
                    this,
                    EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_TASK_CLICK_STORE.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_TASK_CLICK_STORE.pageName,
                    BuriedPointEventType.Click
                )
                val obj = ShopListObj()
                obj.id = shopId
                obj.name = shopName
                obj.currentDeviceId = mDeviceData?.id
                // 没有预置位时传 -200
                obj.sceneId = mPresetId ?: -200
                mCruiseShopPresenter?.getShopManager(obj)
            } else {
                val obj = ShopListObj()
                obj.id = shopId
                obj.name = shopName
                mCruiseShopOldPresenter?.setShopListObj(this, this, obj)
                mCruiseShopOldPresenter?.getShopManager(shopId, shopName ?: "")
            }
        }
    }

    /**
     * Points the base class's toolbar fields at the views of the bound toolbar layout. The base
     * class's toolbar code then works on this screen's own toolbar.
     */
    override fun bindAppbar() {
        mAppBar = titleBarBinding?.appBarLayout
        mToolbar = titleBarBinding?.toolbar
        mTitleLayout = titleBarBinding?.toolbarTitleLayout
        mTitle = titleBarBinding?.toolbarTitle
        mExpandView = titleBarBinding?.toolbarTitleAction
    }

    /**
     * Re-reads most launch extras and switches the player through `handleVideoSwitch`. Time zone,
     * `CloudAttendanceduration` and `INTENT_TAG_FROM_CURRENT_SHOP` are not re-read, so their
     * earlier values stay.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        KLog.d(TAG, "*****onNewIntent()~")
        val extras = intent.extras
        if (extras != null) {
            videoType = extras.getString("VIDEO_TYPE", "VIDEO_NORMAL")
            mRealPosition = extras.getInt("INTENT_TAG_POS", 0)
            mWhichFrom = extras.getString("INTENT_TAG_FROM")
            mDeviceList = CommonIntentUtils.getCachedVideoDeviceList(this, extras)
            shopName = extras.getString("INTENT_SHOP_NAME")
            shopId = extras.getInt("INTENT_SHOP_ID", -1)
            mPresetNo = extras.getInt("INTENT_PRESET_NO", -1)
            isLeft = extras.getBoolean("INTENT_ORIENTATION_LEFT", false)
            mHistoryTime = extras.getString("INTENT_CATCH_TIME")
            mDeviceList?.let {
                val device = it[mRealPosition]
                mDeviceData = device
                deviceId = device?.id
            }
            isOffline = mDeviceData?.status == 0
            binding?.videoContainerBottomAudio?.isClickable = !isOffline
            handleVideoSwitch(mRealPosition)
        }
    }

    /**
     * 取消旧的任务并重新开始获取设备 wifi 信息
     */
    private fun startWifiInfoUpdates() {
        // The flow emits a single item, so each call makes one Wi-Fi request. Cancelling the
        // previous job first means at most one is in flight, and `launchIn(lifecycleScope)` ties
        // it to the activity's lifetime.
        wifiInfoJob?.cancel()
        wifiInfoJob = flow {
            emit(Unit)
        }.onEach {
            if (mDeviceData != null) {
                getDeviceWifiInfo(this@VideoActivity, mDeviceData!!.id)
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Moves to another shop by finishing this screen and starting a fresh one through the router
     * with a new cached device list. With `isLeft` the new screen starts at the last device: for 5
     * devices, position 4. Otherwise it starts at 0.
     */
    fun initNewShopInfo(deviceList: List<Device>?, deptName: String?, deptId: Int, isLeft: Boolean) {
        KLog.i(TAG, "initNewShopInfo deviceList size:" + deviceList?.size + "~deptId:" + deptId + ",deptName:" + deptName + " ~isLeft:" + isLeft)
        finish()
        val bundle = Bundle()
        if (!StringUtils.isBlank(videoType)) {
            bundle.putString("VIDEO_TYPE", videoType)
        }
        // The device list is passed through the `CommonIntentUtils` cache rather than put in the
        // bundle directly.
        CommonIntentUtils.cacheVideoDeviceList(this, bundle, deviceList)

        var temppos = 0
        if (isLeft && (deviceList?.size ?: 0) > 0) {
            // 左滑 取 列表的最后一个
            temppos = (deviceList?.size ?: 0) - 1
        }
        KLog.i(TAG, "extra video pos trasf pos:$temppos")
        bundle.putInt("INTENT_TAG_POS", temppos)
        if (!StringUtils.isBlank(deptName)) {
            bundle.putString("INTENT_SHOP_NAME", deptName)
        }
        bundle.putBoolean("INTENT_TAG_FROM_CURRENT_SHOP", mIsLocalShop)
        bundle.putInt("INTENT_SHOP_ID", deptId)

        if (!StringUtils.isBlank(mWhichFrom)) {
            bundle.putString("INTENT_TAG_FROM", mWhichFrom)
        }
        bundle.putString("INTENT_CATCH_TIME", mHistoryTime)
        bundle.putBoolean("INTENT_ORIENTATION_LEFT", isLeft)
        OvoRouter.build("/lib_video/VideoActivity")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .with(bundle)
            .navigation()

    }

    /**
     * Keeps type, position, source, shop and preset. The device list goes through the same cache
     * as the launch extras. Time zone, orientation flag and history time are not saved.
     */
    override fun onSaveInstanceState(extras: Bundle) {
        super.onSaveInstanceState(extras)
        KLog.i(TAG, "saveInstanceStaticssgs")
        try {
            extras.putString("VIDEO_TYPE", videoType)
            extras.putInt("INTENT_TAG_POS", mRealPosition)
            extras.putString("INTENT_TAG_FROM", mWhichFrom)
            CommonIntentUtils.cacheVideoDeviceList(this, extras, mDeviceList)
            extras.putString("INTENT_SHOP_NAME", shopName)
            extras.putInt("INTENT_SHOP_ID", shopId)
            extras.putInt("INTENT_PRESET_NO", mPresetNo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Restores what `onSaveInstanceState` wrote. An empty device list shows a toast and returns,
     * leaving `mDeviceData` unchanged. Any exception is printed rather than thrown.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        try {
            videoType = savedInstanceState.getString("VIDEO_TYPE", "VIDEO_NORMAL")
            mRealPosition = savedInstanceState.getInt("INTENT_TAG_POS", 0)
            mWhichFrom = savedInstanceState.getString("INTENT_TAG_FROM")
            mDeviceList = CommonIntentUtils.getCachedVideoDeviceList(this, savedInstanceState)
            shopName = savedInstanceState.getString("INTENT_SHOP_NAME")
            shopId = savedInstanceState.getInt("INTENT_SHOP_ID", -1)
            mPresetNo = savedInstanceState.getInt("INTENT_PRESET_NO", -1)
            if (ListUtils.isEmpty(mDeviceList)) {
                KLog.i(TAG, "onRestoreInstanceState#devices list is NULL!~")
                ToastUtil.showToast(this, R.string.no_device_info)
                return
            }
            mDeviceList?.let {
                val device = it[mRealPosition]
                mDeviceData = device
                deviceId = device?.id
            }
            isOffline = mDeviceData?.status == 0
            binding?.videoContainerBottomAudio?.isClickable = !isOffline
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sensor-based rotation is started again here and stopped in `onStop`.
     */
    override fun onStart() {
        super.onStart()
        if (mScreenSwitch != null) {
            mScreenSwitch!!.start(this)
        }
    }


    /**
     * Builds the player and picture fragments, each only once. `videoType!!` and `mDeviceList!!`
     * throw `NullPointerException` when the screen was opened without them. `shopId` is pushed to
     * the player on every call.
     */
    private fun initFragment() {
        if (mVideoFragment == null) {

            mVideoFragment = VideoPlayFragment.getInstance(
                videoType!!,
                mDeviceList!!,
                mRealPosition,
                mPresetNo,
                true, LoginUtils.isPrivileges("DEVICE_SNAPSHOT"), false, mWhichFrom,
                iVideoActionCallback
            )
            mVideoFragment?.isNeedPicRec = true
            mVideoFragment?.setShopName(shopName)
            mVideoFragment?.historyTime = mHistoryTime
            // For FLV with a catch time, the playback window runs from that time to the end of its
            // day. For example "D 10:00:00" gives an end of "D 23:59:59". The player is told not
            // to start FLV on its own.
            if ("VIDEO_FLV" == videoType) {
                mVideoFragment?.setStartFlvRightNow(false)
                if (mHistoryTime != null) {
                    mStartTime = mHistoryTime
                    mEndTime = mHistoryTime?.split(" ".toRegex())!!
                        .toTypedArray()[0] + " " + "23:59:59"
                }
            }
            // The download time bar is re-enabled whether or not the FLV address was fetched. On
            // success the live address is stored on the device.
            mVideoFragment?.setFLVActionCallback(object : VideoPlayFragment.IVideoFLVActionCallback {
                override fun onGetFlvSuccess(livingAddress: String?) {
                    if (!TextUtils.isEmpty(livingAddress)) {
                        mDeviceData?.url = livingAddress
                    }
                    mVideoDownloadFragment?.openMoveTimeBar()
                    mVideoDownloadFragment?.setTimeViewEnable(true)
                }

                override fun onGetFlvFailed() {
                    mVideoDownloadFragment?.openMoveTimeBar()
                    mVideoDownloadFragment?.setTimeViewEnable(true)
                }

                override fun onCostInfo(
                    isExpired: Boolean,
                    allowDuration: Int
                ) {
                    // Only an expired service changes the banner here. With no remaining duration
                    // (0 or less) it shows the expense center; otherwise it counts the remaining
                    // duration down.
                    if (isExpired) {
                        binding?.deviceCostView?.visibility = View.VISIBLE
                        if (allowDuration <= 0) {
                            binding?.deviceCostView?.showExpenseCenter(VideoActivityInitFragmentCostListener1())
                        } else {
                            binding?.deviceCostView?.startCountDown(
                                allowDuration,
                                VideoActivityInitFragmentCostListener2()
                            )
                        }
                    }

                }

                override fun onServiceNotice(
                    isHaveAuthCode: Boolean?,
                    isExpired: Boolean,
                    expirationTime: String?
                ) {
                    val isShowNotice = binding?.deviceCostView?.showServiceNotice(
                        isHaveAuthCode,
                        isExpired,
                        expirationTime,
                        VideoActivityServiceNoticeCostListener()
                    ) == true
                    binding?.deviceCostView?.visibility =
                        if (isShowNotice) View.VISIBLE else View.GONE

                }

            })
            addFragment(
                com.oblaria.lib_video.R.id.video_container_layout,
                mVideoFragment,
                false
            )
        }
        mVideoFragment?.shopId = shopId

        if (mVideoPictureFragment == null) {
            mVideoPictureFragment = VideoPictureFragment.getInstance(
                mDeviceData,
                object : VideoPictureFragment.IVideoPictureActionCallback {
                    // Remembers the preset so a later remote cruise request can send it as the
                    // scene id.
                    override fun onChangePreset(type: Int, reset: Boolean, presetId: Int) {
                        mPresetId = presetId
                        mVideoFragment?.changePresetPtz(presetId)
                    }

                    override fun onChangeDevicePreset(deviceId: String?, presetId: Int) {
                        mPresetId = presetId
                        // 查找该设备在列表中的位置
                        var index = -1
                        // Finds the device with the given id by a linear search. When none
                        // matches, the index stays -1 and the player is left on its current
                        // device.
                        mDeviceList?.let { list ->
                            for (i in list.indices) {
                                if (deviceId == list[i].id) {
                                    index = i
                                    break
                                }
                            }
                        }
                        if (index >= 0) {
                            mVideoFragment?.resetVideoPosition(index)
                        }
                    }

                    // An event tap swaps the picture and player panes for the event fragment,
                    // passing the type and the chosen event.
                    override fun onEventClick(type: Int, aiEventNew: AiEventNew?) {
                        showOrHideVideoPictureFragment(false)
                        showOrHideVideoFragment(false)
                        showOrHideVideoEventFragment(true, type, aiEventNew)
                    }
                }
            )
            mVideoPictureFragment?.setShopName(shopName, shopId, deviceId)
            addFragment(
                com.oblaria.lib_video.R.id.video_picture_layout,
                mVideoPictureFragment,
                false
            )
        }
    }

    /**
     * 等待引擎就绪并显示 Flutter 页面
     */
    private fun waitForEngineAndShowFlutter() {
        // Three paths. If the fragment is already added, it is shown and resumed. If the engine is
        // ready, a new fragment is built and added. Otherwise the engine is polled until it
        // becomes ready or the wait runs out.
        val route = if (isUsingV2Agent) {
            "/cruiseAiAgentAgui"
        } else {
            "/cruiseAiAgent"
        }

        val version = if (isUsingV2Agent) "V2" else "V1"
        KLog.i(TAG, "waitForEngineAndShowFlutter()~flutterBoostFragment:${flutterBoostFragment}, version:$version, route:$route")
        // 检查 flutterBoostFragment 是否已经存在
        if (flutterBoostFragment != null) {
            if (flutterBoostFragment!!.isAdded) {
                KLog.i(TAG, "Flutter Fragment 已存在，直接显示并恢复")
                binding?.flutterContainer?.visibility = View.VISIBLE
                binding?.flMark?.visibility = View.GONE
                // 让现有的 fragment 恢复
                flutterBoostFragment?.onResume()
                return
            }
        }
        // 优先尝试直接使用当前 engine
        val engine = FlutterBoost.instance().engine
        // 检查引擎是否已准备好
        if (engine != null && engine.getDartExecutor() != null) {
            KLog.i(TAG, "引擎已就绪，加载 Flutter 页面 $route")
            // A fragment object that exists but was never added is removed and dropped, so a new
            // one is built with the current parameters.
            if (flutterBoostFragment != null) {
                if (!flutterBoostFragment!!.isAdded) {
                    supportFragmentManager?.beginTransaction()
                        ?.remove(flutterBoostFragment!!)
                        ?.commitAllowingStateLoss()
                    flutterBoostFragment = null
                }
            }

            // `storeId` is sent only for a non-negative shop id, and `cameraId` and `deviceName`
            // only when known. `userId` is sent in every case.
            val urlParams: MutableMap<String, String> = HashMap()
            // 添加参数
            if (shopId >= 0) {
                urlParams["storeId"] = shopId.toString()
            }
            val deviceId = mDeviceData?.id
            if (deviceId != null) {
                urlParams["cameraId"] = deviceId
            }
            val deviceName = mDeviceData?.name
            if (deviceName != null) {
                urlParams["deviceName"] = deviceName
            }
            urlParams["userId"] = LoginUtils.getCachedUserId()
            val builder = FlutterBoostFragment.CachedEngineFragmentBuilder()
                .url(route)
            if (!urlParams.isEmpty()) {
                builder.urlParams(urlParams)
            }
            flutterBoostFragment = builder.build()
            supportFragmentManager?.beginTransaction()
                ?.add(com.oblaria.lib_video.R.id.flutter_container, flutterBoostFragment!!)
                ?.commitAllowingStateLoss()
            binding?.flutterContainer?.visibility = View.VISIBLE
            binding?.flMark?.visibility = View.GONE
        } else {
            // 每 200ms 检查一次引擎，最多等待 5 秒
            var waitedTime = 1000L
            val checkInterval = 200L
            val maxWaitTime = 5000L
            val runnable = object : Runnable {
                override fun run() {
                    // 再次检查 Fragment 是否已存在（避免重复创建）
                    if (flutterBoostFragment != null && flutterBoostFragment!!.isAdded) {
                        KLog.i(TAG, "Fragment 已存在，跳过创建")
                        mHandler.removeCallbacks(this)
                        return
                    }

                    val currentEngine = FlutterBoost.instance().engine
                    if (currentEngine != null && currentEngine.getDartExecutor() != null) {
                        KLog.i(TAG, "引擎已就绪，加载 Flutter 页面 $route")
                        if (flutterBoostFragment != null) {
                            if (!flutterBoostFragment!!.isAdded) {
                                supportFragmentManager?.beginTransaction()
                                    ?.remove(flutterBoostFragment!!)
                                    ?.commitAllowingStateLoss()
                                flutterBoostFragment = null
                            }
                        }

                        val urlParams: MutableMap<String, String?> = HashMap()
                        // 添加参数
                        if (shopId >= 0) {
                            urlParams["storeId"] = shopId.toString()
                        }
                        val deviceId = mDeviceData?.id
                        if (deviceId != null) {
                            urlParams["cameraId"] = deviceId
                        }
                        urlParams["deviceName"] = mDeviceData?.name
                        urlParams["userId"] = LoginUtils.getCachedUserId()
                        val builder = FlutterBoostFragment.CachedEngineFragmentBuilder()
                            .url(route)
                        if (!urlParams.isEmpty()) {
                            builder.urlParams(urlParams)
                        }
                        flutterBoostFragment = builder.build()
                        supportFragmentManager?.beginTransaction()
                            ?.add(com.oblaria.lib_video.R.id.flutter_container, flutterBoostFragment!!)
                            ?.commitAllowingStateLoss()
                        binding?.flutterContainer?.visibility = View.VISIBLE
                        binding?.flMark?.visibility = View.GONE

                        mHandler.removeCallbacks(this)
                        return
                    }
                    if (waitedTime >= maxWaitTime) {
                        KLog.w(TAG, "引擎初始化超时（5秒），无法加载 Flutter 页面")
                        mHandler.removeCallbacks(this)
                        return
                    }
                    waitedTime += checkInterval
                    mHandler.postDelayed(this, checkInterval)
                }
            }
            mHandler.postDelayed(runnable, checkInterval)
        }
    }

    /**
     * 隐藏视频扫描
     */
    private fun hideVideoScan(orientation: Int, isChangeVideo: Boolean) {
        // Hiding order: the flag is cleared first so `setRequestedOrientation` accepts the new
        // request. The orientation and player resume follow 100 ms later, and the scan fragment is
        // hidden at 180 ms. When `isChangeVideo` is true the player is not resumed, because the
        // caller switches devices itself.
        isScanShowing = false
        mVideoScanFragment?.onPause()
        titleBarBinding?.toolbar?.visibility = View.VISIBLE
        ImmersionBar.with(this, false)
            .titleBar(mToolbar, true)
            .fullScreen(false)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()
        mHandler.postDelayed({
            setRequestedOrientation(orientation)
            if (!isChangeVideo) {
                mVideoFragment?.onResume()
            }
        }, 100)
        binding?.root?.postDelayed({
            hideFragment(mVideoScanFragment)
            binding?.videoScanLayout?.visibility = View.GONE
        }, 180)
    }

    /**
     * While the scan grid is up, sensor-landscape and sensor-portrait requests are dropped, and so
     * is a portrait request while the grid's adapter is in landscape. This keeps the grid in the
     * orientation it chose.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (isScanShowing) {
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                return
            }
            val adapter = mVideoScanFragment?.adapter
            if (adapter != null && adapter.isLandscape && requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                return
            }
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    /**
     * 手动切换屏幕方向
     *
     * @param targetOrientation 目标方向
     */
    private fun manualSwitchOrientation(targetOrientation: Int) {
        // Stopping `mScreenSwitch` before forcing the orientation keeps the sensor from rotating
        // straight back. `waitForOrientationReady` is told whether portrait was the target.
        KLog.i(TAG, "manualSwitchOrientation(targetOrientation:$targetOrientation)")

        // 停止自动旋转监听
        mScreenSwitch?.stop()

        // 强制设定方向
        requestedOrientation = targetOrientation

        // 等待屏幕方向就绪
        mScreenSwitch?.waitForOrientationReady(this, targetOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    /**
     * 进入视频扫描空状态
     */
    private fun showVideoScan() {
        // Shows the camera grid full-screen in portrait with a transparent bar and hides the
        // toolbar, pausing the player underneath. The grid fragment is built once and reused.
        KLog.i(TAG, "showVideoScan()~")
        isScanShowing = true
        if (titleBarBinding != null) {
            titleBarBinding!!.toolbar?.visibility = View.GONE
        }
        if (binding != null) {
            binding!!.videoScanLayout?.visibility = View.VISIBLE
        }

        ImmersionBar.with(this, false)
            .titleBar(mToolbar, true)
            .fullScreen(false)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(true)
            .statusBarColor(com.oblaria.lib_video.R.color.transparent)
            .navigationBarColor(com.oblaria.lib_video.R.color.transparent)
            .init()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        mVideoFragment?.onPause()
        if (null == mVideoScanFragment) {
            // The first device's `depName` is set to the current shop name before the list is
            // handed to the grid.
            if (mDeviceList != null) mDeviceList!![0]?.depName = shopName
            mVideoScanFragment = VideoScanFragment.getInstance(
                mDeviceData?.depId,
                mDeviceList?.toList(),
                object : VideoScanAdapter.Callback {
                    // Updates the favourite flag on the list entry and re-posts the list. The
                    // toolbar icon reads `mDeviceData`, which is one of the same list objects, so
                    // it only changes when the toggled camera is the one on screen.
                    override fun onFavorChange(
                        position: Int,
                        isCheck: Device?
                    ) {
                        // 更新本地列表的收藏状态
                        mDeviceList?.get(position)?.isFavor = isCheck?.isFavor!!
                        mVideoModel?.mDeviceList?.postValue(mDeviceList?.toMutableList())
                        // 更新 TopBar 收藏按钮的图标和文字
                        mIvFavor?.setImageResource(
                            if (mDeviceData?.isFavor == 1) com.oblaria.lib_video.R.drawable.ico_collect
                            else com.oblaria.lib_video.R.drawable.ico_uncollect)
                        if (this@VideoActivity::mFavorTv.isInitialized) mFavorTv?.setText(getString(if (mDeviceData?.isFavor == 1) com.oblaria.lib_video.R.string.homepage_toprank_favor else com.oblaria.lib_video.R.string.tab_favor))
                    }

                    // 小窗口竖屏点击item进入播放
                    override fun onDetailTo(position: Int, data: Device?) {
                        KLog.i(TAG, "go to detail device pos:$position !")
                        // 1 is `SCREEN_ORIENTATION_PORTRAIT`. `isChangeVideo` is true because
                        // `resetVideoPosition` follows right after to play the chosen camera.
                        hideVideoScan(1, true)
                        mVideoFragment?.resetVideoPosition(position)
                    }

                    // 点击快截按钮
                    override fun onQuickShot(path: String?, sharePlace: Int, data: Device?) {
                        // A snapshot with share place 0 opens quick problem creation. It carries
                        // the image path, shop, device, a catch time and a window 90 seconds
                        // either side of it.
                        KLog.i(TAG, "onQuickShot#path:$path,sharePlace:$sharePlace~")
                        if(TextUtils.isEmpty(path)){
                            ToastUtil.showToast(this@VideoActivity, com.oblaria.lib_video.R.string.fail_snapshot)
                            return
                        }
                        if (!StringUtils.isBlank(path)) {
                            if (sharePlace == 0) {
                                val bundle = Bundle()
                                bundle.putBoolean("QUICK_SHOT", true)
                                bundle.putString("INTENT_IMAGE_URL", path)
                                if (!TextUtils.isEmpty(shopName)) {
                                    bundle.putString("INTENT_SHOP_NAME", shopName)
                                }
                                if (shopId != -1) {
                                    bundle.putInt("INTENT_SHOP_ID", shopId)
                                }

                                if (data != null) { //设备ID，提交问题时按照设备关联截图
                                    bundle.putString("INTENT_DEVICE_ID", data.id)
                                }
                                // The download button is only visible during playback. So this
                                // branch takes the time from the playback time bar, and the other
                                // branch uses the current time in the shop's time zone.
                                if (binding?.videoMendianVideoDownload?.visibility == View.VISIBLE) {
                                    //回看
                                    val currentTimeInMillisecond =
                                        mVideoDownloadFragment?.timeView?.currentTimeInMillisecond
                                    // The timeline position is formatted with its date and time
                                    // of day. format() takes the Long as epoch
                                    // milliseconds.
                                    bundle.putString(
                                        "INTENT_CATCH_TIME",
                                        zeroTimeFormat.format(currentTimeInMillisecond)
                                    )
                                    bundle.putInt(
                                        "INTENT_SOURCE_TYPE",
                                        6
                                    )
                                    bundle.putString(
                                        "INTENT_SOURCE_FROM",
                                        "VIDEO_ACTIVITY"
                                    )

                                    val startTimeMillis: Long?
                                    val endTimeMillis: Long?
                                    if (currentTimeInMillisecond != null) {
                                        val oneMinute = 60000
                                        // 60000 + 30000 = 90000 ms, a window of 1.5 minutes on
                                        // each side. For example, 10:00:00 gives 09:58:30 to
                                        // 10:01:30. zeroTimeFormat keeps the time of day in
                                        // both ends.
                                        val oneMinuteHalf = oneMinute + 30000
                                        startTimeMillis = currentTimeInMillisecond - oneMinuteHalf
                                        endTimeMillis = currentTimeInMillisecond + oneMinuteHalf
                                    } else {
                                        startTimeMillis = null
                                        endTimeMillis = null
                                    }
                                    val startTime = zeroTimeFormat.format(startTimeMillis)
                                    val endTime = zeroTimeFormat.format(endTimeMillis)
                                    bundle.putString(
                                        "INTENT_START_TIME",
                                        startTime
                                    )
                                    bundle.putString("INTENT_END_TIME", endTime)
                                } else {
                                    // For live video the catch time is "now" in the shop time
                                    // zone. It is parsed back so the ±90 s window can be computed.
                                    // A parse failure leaves the window out of the bundle.
                                    val time = TimeUtil.getCurrentTime(
                                        DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value,
                                        mTimezone
                                    )
                                    bundle.putString("INTENT_CATCH_TIME", time)
                                    bundle.putInt("INTENT_SOURCE_TYPE", 6)
                                    try {
                                        val dateFormat = SimpleDateFormat(
                                            DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value,
                                            Locale.getDefault()
                                        )
                                        val date = dateFormat.parse(time)
                                        if (date != null) {
                                            val oneMinute = 60000
                                            val oneMinuteHalf = oneMinute + 30000
                                            val startTime: String =
                                                dateFormat.format(Date(date.time - oneMinuteHalf))
                                            val endTime: String =
                                                dateFormat.format(Date(date.time + oneMinuteHalf))
                                            bundle.putString(
                                                "INTENT_START_TIME",
                                                startTime
                                            )
                                            bundle.putString("INTENT_END_TIME", endTime)
                                        }
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                // The whole device object goes to the problem screen under "data".
                                bundle.putSerializable("data", mDeviceData)
                                OvoRouter.build("/libproblem/ProblemQuickCreateActivity")
                                    .with(bundle)
                                    .navigation()
                            }
                        } else {
                            ToastUtil.showToast(this@VideoActivity, getString(com.oblaria.lib_video.R.string.fail_snapshot))
                        }
                    }

                    // Landscape and portrait requests from the grid go through the overridden
                    // `setRequestedOrientation`, which may drop them while the grid is shown.
                    override fun onLandscape(position: Int, data: Device?) {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }

                    override fun onPortrait() {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }

                    override fun onNavigateBack() {
                        // 4 is `SCREEN_ORIENTATION_SENSOR`, so leaving the grid hands rotation
                        // back to the sensor.
                        hideVideoScan(4, false)
                    }
                }
            )
            addFragment(com.oblaria.lib_video.R.id.video_scan_layout, mVideoScanFragment, false)
        }
        showFragment(mVideoScanFragment)
        if (binding != null) {
            binding!!.videoScanLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Creates, once each, the download (time bar) fragment, the picture fragment when
     * `initFragment` has not made it, the event fragment, the AI task fragment when
     * `AI_CHECK_TASK_TASK_CONFIG` is held, and the add-event fragment. Each is added to its own
     * container and most start hidden.
     */
    private fun initVideoDownload() {
        KLog.i(TAG, "initVideoDownload()~")
        if (mVideoDownloadFragment == null) {
            KLog.i(TAG, "VideoDownloadFragment.getInstance()~")
            // `videoType!!` throws if the type was never set. The user id comes from the base
            // class's cached user.
            mVideoDownloadFragment = VideoDownloadFragment.getInstance(
                videoType!!,
                getCachedUser().id.toString(),
                mWhichFrom,
                mHistoryTime,
                mTimezone,
                isSummer,
                realSummerTimeStart,
                realSummerTimeEnd,
                mDeviceData,
                CloudAttendanceduration,
                object : IVideoActionCallback {
                    override fun onRequestPreviousDayRecords(deviceId:String,dateString: String) {
                        KLog.i(TAG, "onRequestPreviousDayRecords(deviceId:$deviceId,dateString:$dateString)~")
                        // Slots already cached for currentDate are reused; otherwise the day
                        // is fetched.
                        if (mTimeMap[currentDate] != null){
                            mTimeSlots = mTimeMap[currentDate]
                            updateRulerViewDate(currentDate)
                        }else{
                            getDayData(currentDate)
                        }
                    }
                    // Lets the download fragment hide the bottom control row, for instance while
                    // its own panel needs the space.
                    override fun showTabBar(isShow: Boolean) {
                        binding?.videoControlLayout?.isVisible = isShow
                    }


                    override fun onResetDownloadButton() {
                        binding?.videoMendianVideoDownload?.isChecked = false
                    }

                    override fun onEventClick(type: Int) {
                        showOrHideVideoPictureFragment(false)
                        showOrHideVideoFragment(false)
                        showOrHideVideoEventFragment(true,type)
                    }

                    override fun showVideoDate(date: String?) {

                    }

                    override fun onAddEventClick(mPushStartTime: String?) {
                        showOrHideAddEventFragment(true,mPushStartTime)
                    }

                    override fun onEditEventClick(bean: CustomEventBean?) {
                        binding?.videoControlLayout?.visibility = View.GONE
                        // `bean!!` throws when the download fragment passes no event to edit.
                        mAddEventFragment?.editData(bean!!)
                        showFragment(mAddEventFragment)
                    }

                    override fun onTimeBarMove(currentTime: Long): Boolean {
                        return true
                    }

                    override fun playVideoBack(startTime: String?, endTime: String?) {
                        KLog.i(TAG, "playVideoBack callback startTime: $startTime , endTime:" + endTime + ",isPotrait:" + isPortrait);
                        // Time-bar playback requests are ignored in landscape, where the ruler
                        // drives playback instead.
                        if (!isPortrait){
                            return;
                        }
                        mVideoDownloadFragment?.setTimeViewEnable(false)
                        mEndTime = endTime
                        // The player only restarts when the start changed. The end is updated
                        // either way, so a later start uses the newest end.
                        if (mStartTime != startTime) {
                            mStartTime = startTime
                            mVideoFragment?.playVideoPlayback(
                                mStartTime,
                                mEndTime,
                                null,
                                mVideoDownloadFragment?.getCloudRecord() ?: false
                            )
                        } else {
                            KLog.w(
                                TAG, "mVideoDownloadFragment#playVideoBack(startTime:" +
                                        "$startTime has no changed,do nothing!"
                            )
                        }
                        // Re-arms message 0x1000 (4096) for two seconds, so a burst of seeks
                        // leaves a single pending time-bar restore.
                        if (mHandler.hasMessages(0x1000)) {
                            mHandler.removeMessages(0x1000)
                        }
                        mHandler.sendEmptyMessageDelayed(0x1000, 2 * 1000L)
                    }

                    override fun playVideoToLive() {
                        KLog.i(TAG, "mVideoDownloadFragment#playVideoToLive()")
                        // An offline device cannot go back to live, so the user gets a toast
                        // instead.
                        if (!isOffline)
                        returnLivingDownload()
                        else
                        ToastUtil.showToast(this@VideoActivity, R.string.device_offline)
                    }

                    override fun onSetSpeed(speed: Int) {
                        mVideoFragment?.setCurrentSpeed(speed)
                    }

                    override fun onRefreshVideo() {
                        mVideoPictureFragment?.loadPictures()
                    }

                    override fun showPasswd() {}

                    override fun onVideoFastForward(startTime: String?, endTime: String?) {
                        KLog.i(TAG, "onVideoFastForward()~")
                        mVideoFragment?.fastForwardVideo(startTime, endTime)
                    }

                    override fun onVideoFastRewind(startTime: String?, endTime: String?) {
                        KLog.i(TAG, "onVideoFastRewind()~")
                        mVideoFragment?.rewindVideo(startTime, endTime)
                    }

                    override fun showPosInformation(selectIndex: Int, list: List<TicketModel>?) {

                        // An index outside the ticket list resets `selectFlowIndex` to 0 and loads
                        // nothing.
                        list?.let { validList ->
                            if (selectIndex in validList.indices) {
                                selectFlowIndex = selectIndex
                                getSingleInfo(this@VideoActivity, validList[selectIndex]?.id)
                            } else {
                                selectFlowIndex = 0
                                KLog.e("VideoActivity", "Invalid position: $selectFlowIndex, list size: ${validList.size}")
                            }
                        }


                    }

                    override fun onTimeBarAutoMove(currentTime: String?) {
                        mVideoFragment?.setPushStartTime(currentTime)
                    }

                }).also {
                this.addFragment(R.id.video_download_layout, it, false)
                it?.setFlag(flag)
                it?.setDeviceData(mDeviceData)
                this.hideFragment(it)
            }
        }
        if (mVideoPictureFragment == null) {
            // Only reached when `initFragment` did not create the picture fragment. This version
            // moves the camera for presets but does not record `mPresetId`.
            mVideoPictureFragment = VideoPictureFragment.getInstance(mDeviceData, object : VideoPictureFragment.IVideoPictureActionCallback {
                override fun onChangeDevicePreset(deviceId: String?, presetId: Int) {
                    var needPlayVideoPosition = -1
                    mDeviceList?.let {
                        for (i in it.indices) {
                            val device = it[i]
                            if (deviceId == device.id) {
                                needPlayVideoPosition = i
                                break
                            }
                        }
                    }

                    if (needPlayVideoPosition >= 0) {
                        mVideoFragment?.resetVideoPosition(needPlayVideoPosition)
                    }
                }

                override fun onChangePreset(type: Int, status: Boolean, presetId: Int) {
                    mVideoFragment?.changePresetPtz(presetId)
                }

                override fun onEventClick(type: Int, aiEventNew: AiEventNew?) {
                    showOrHideVideoPictureFragment(false)
                    showOrHideVideoFragment(false)
                    showOrHideVideoEventFragment(true, type, aiEventNew)
                }

            }).also {
                this.addFragment(R.id.video_picture_layout, it, false)
            }
        }
        if (mVideoEventFragment == null) {
            mVideoEventFragment =
                VideoEventFragment.getInstance(mDeviceData, mTimezone, object : VideoEventFragment.IVideoEventCallback {
                    // Leaving the event fragment clears `isInit`, so the next live or playback
                    // switch really starts the stream. In FLV mode it goes back to live first,
                    // then restores the picture pane and untints the playback button.
                    override fun onBack() {
                        isInit = false
                        if (flag ==1){
                            returnLiving()
                        }
                        binding?.videoMendianDeviceManager?.isChecked = false
                        binding?.videoMendianDeviceManager?.apply {
                            (ContextCompat.getDrawable(
                                this@VideoActivity,
                                R.drawable.videoplay_video_select
                            ))?.let {
                                if (isChecked) it.setTint(ContextCompat.getColor(this@VideoActivity,R.color.color_0FFF9900))
                                else it.setTint(ContextCompat.getColor(this@VideoActivity,R.color.color_303030))
                                this.setCompoundDrawablesWithIntrinsicBounds(null,it,null,null)
                            }
                        }
                        showOrHideVideoPictureFragment(true)
                        showOrHideVideoFragment(false)
                        showOrHideVideoEventFragment(false)
                        showOrHideAITaskFragment(false)

                    }

                    // For example, an event at 10:00:00 plays from 09:59:50 to 23:59:59 that day.
                    // The event's device id goes with the request.
                    override fun onReplayHistory(time: String?, deviceId: String?) {
                        time?.let {
                            // start playback 10 seconds before the event
                           var eventTimeStamp =  (TimeUtil.getTime("yyyy-MM-dd HH:mm:ss",time)-10*1000)
                            playHistory(zeroTimeFormat.format(eventTimeStamp), deviceId)
                        }
                    }

                    override fun onPosReplayHistory(time: String?, deviceId: String?,ticketId:Int) {
                        time?.let {
                            val eventTimeStamp  = (TimeUtil.getTime("yyyy-MM-dd HH:mm:ss",time)-10*1000)
                            playHistory(zeroTimeFormat.format(eventTimeStamp), deviceId)
                        }
                        // Besides replaying, the POS variant loads the ticket so its dialog opens
                        // next to the video.
                        getSingleInfo(this@VideoActivity,ticketId)
                    }

                }).also {
                this.addFragment(R.id.event_layout, it, false)
                this.hideFragment(it)
            }
        }
        // The AI task fragment exists only with the `AI_CHECK_TASK_TASK_CONFIG` privilege;
        // `showOrHideAITaskFragment` returns early when it is null.
        if (mAiTaskFragment == null && LoginUtils.isPrivileges("AI_CHECK_TASK_TASK_CONFIG")) {
            mAiTaskFragment =
                AiTaskFragment.getInstance(VideoActivityAiTaskCallback(this)).also {
                this.addFragment(R.id.ai_task_layout, it, false)
                this.hideFragment(it)
            }
        }
        if (mAddEventFragment == null){
            // Adding or editing a custom event refreshes the download fragment's event list and
            // closes the form. Back only closes it.
            mAddEventFragment = VideoAddEventFragment.getInstance(object :VideoAddEventFragment.IVideoAddEventCallback{
                override fun onAddSuccess() {
                    mVideoDownloadFragment?.refreshCustomEvent()
                    showOrHideAddEventFragment(false,null)
                }

                override fun onEditSuccess(bean: CustomEventBean) {
                    mVideoDownloadFragment?.updateCustomEvent(bean)
                    showOrHideAddEventFragment(false,null)
                }

                override fun onBack() {
                    showOrHideAddEventFragment(false,null)
                }

            }).also { this.addFragment(R.id.add_event_layout, it, false);this.hideFragment(it) }
        }
    }

    private fun getDeviceList(depId:Int?,deptName:String?,isRight:Boolean) {
        KLog.i(TAG, "getDeviceList : $depId ,shopName:$deptName ~")
        // A finishing activity does not request a new shop's devices.
        if (isFinishing) {
            return
        }
        // The result goes to `GetDeviceListCallback`, which carries the shop name, id and swipe
        // direction.
        CruiseShopApi.getInstance().getShopDeviceListNew(depId.toString(), GetDeviceListCallback(
            deptName,
            this@VideoActivity,
            depId,
            isRight
        ))
    }


    private fun showAIResolve(data: Device? = null, rvc: RvcVo? = null) {
        // The third-party type is only used in the log line. The user always sees the generic
        // offline tip.
        val thirdType = if ((rvc != null) && (rvc.device != null))rvc.dtype else null

        KLog.i(TAG,"showAIResolve()~thirdType:${thirdType} ,deviceId:${data?.id} , device type:${data?.dtype}")
        showCameraOfflineTip(getString(R.string.camera_offline_query_solution))
    }



    override fun goToAiOfflineHelpCenter(msg: String?) {
        super.goToAiOfflineHelpCenter(msg)
        var rvcVo:RvcVo? = null
        mVideoRvcHash?.let {
            rvcVo = it.get(mDeviceData?.deviceId)
        }
        KLog.i(TAG," goToAiOfflineHelpCenter()-type:${mDeviceData?.dtype},rvc dtype:${rvcVo?.dtype} ~msg:${msg}")
        // Device type "22" picks the NVR offline wording and any other type the camera wording.
        // The text is sent as JSON `{"userPrompt": ...}` in the "message" extra of the help web
        // page.
        var message:String = if ((mDeviceData?.dtype ?: "") == "22") {
            getString(R.string.offline_msg_type_nvr)
        }else{
            getString(R.string.offline_msg_type_ipc)
        }
        val jsonMap = HashMap<String,String>().apply {
            put("userPrompt",message)
        }
        val jsonMessage = GsonUtils.toJson(jsonMap)
        val bundle = Bundle()
        bundle.putString("message",jsonMessage)
        KLog.i(TAG,"showAIResolve()~jsonMap:${jsonMessage} , message:$message")
         OvoRouter.build("/app/SimpleHomeWebviewActivity").with(bundle).navigation()
    }

    internal fun selectNextShop(favorShop: FavorShop?, isRight: Boolean) {
        KLog.i(
            TAG,
            "selectNextShop(onShopSelect:$isRight)~device size:${favorShop?.devices?.size} ,shopName:${favorShop?.name}"
        )
        // A shop that already carries its devices is opened straight away. Otherwise its device
        // list is fetched first. `isLeft` is the opposite of `isRight`, so swiping left opens the
        // new shop at its last device.
        if (favorShop?.devices != null && favorShop.devices!!.size > 0) {
            favorShop.apply {
                initNewShopInfo(
                    deviceList = devices,
                    deptName = name,
                    deptId = id,
                    isLeft = !isRight
                )
            }
        } else {
            getDeviceList(favorShop?.id, favorShop?.name ?: null, isRight)
        }
    }

    private fun subscribe() {
        // The RVC observer runs every time a device's settings are posted, from cache or network.
        // It reloads AI tasks when privileged, refreshes touch points and the audio button, and
        // derives the time zone and summer time. It also builds the download fragment in portrait
        // and resets today's date.
        if (mVideoModel != null && mVideoModel!!.mVideoRvc != null) {
            mVideoModel!!.mVideoRvc!!.observe(this@VideoActivity, Observer<RvcVo> {
                if (LoginUtils.isPrivileges("AI_CHECK_TASK_TASK_CONFIG")) {
                    // The refresh timer is stopped before the bound-algorithm reload. That
                    // reload's `onSuccess` calls `startVideoRefreshTimer` again once the list is
                    // back.
                    stopVideoRefreshTimer()
                    if (mAiTaskFragment != null) mAiTaskFragment!!.resetAdapter()
                    getEventLabelList(this, 1)
                }
                getCkTouch(this)
                setAudioTabBtn()
                // Devices of third-party type "3" use 8 hours regardless of what the RVC says.
                mTimezone = if (mDeviceData?.thirdpartType == "3") {
                    8f
                } else {
                    it.timeZone
                }
                // Values 13 to 20 are replaced by the fractional offsets listed. Any other value
                // is used as it came.
                when (mTimezone) {
                    13f -> {
                        mTimezone = -9.5f
                    }
                    14f -> {
                        mTimezone = -3.5f
                    }
                    15f -> {
                        mTimezone = 3.5f
                    }
                    16f -> {
                        mTimezone = 4.5f
                    }
                    17f -> {
                        mTimezone = 5.5f
                    }
                    18f -> {
                        mTimezone = 6.5f
                    }
                    19f -> {
                        mTimezone = 9.5f
                    }
                    20f -> {
                        mTimezone = 10.5f
                    }
                }
                // Without summer time, the start and end are reset to empty strings, but
                // `isSummer` keeps any earlier true value.
                if (it.isSummerTime == 1) {
                    isSummer = true
                    realSummerTimeStart = it.realSummerTimeStart
                    realSummerTimeEnd = it.realSummerTimeEnd
                } else {
                    realSummerTimeStart = ""
                    realSummerTimeEnd = ""
                }
                // The download fragment belongs to the portrait layout, so it is only built here
                // when the screen is portrait; `portrait()` builds it otherwise.
                if (DensityUtils.isPortrait(this)) {
                    initVideoDownload()
                }
                currentDate = TimeUtil.getCurrentTime(
                    DateChangeUtils.DateStyle.YYYY_MM_DD.value,
                    mTimezone
                )
                KLog.i(
                    TAG, "today is: " + TimeUtil.getCurrentTime(
                        DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS
                            .value, mTimezone
                    )
                )
            })
        }
    }

    private fun getDeviceSetting(uid: String?, position: Int) {
        // With a cached RVC the stored value is re-posted, which re-runs the observer, and the
        // Wi-Fi row and playback tint are updated without a request.
        if (uid == null) {
            return
        }
        if (mVideoRvcHash != null && mVideoRvcHash!!.containsKey(uid)) {
            //有了RVC缓存的无需再次请求
            val rvcInfo = mVideoRvcHash?.get(uid)
            mVideoModel?.mVideoRvc?.postValue(rvcInfo)
            if (rvcInfo != null && rvcInfo.supportWifiInfo != null && rvcInfo.supportWifiInfo == 1
            ) {
                binding?.cslWifi?.visibility = View.VISIBLE
                startWifiInfoUpdates()
            } else {
                binding?.cslWifi?.visibility = View.GONE
                wifiInfoJob?.cancel()
            }
            changePlaybackColor(rvcInfo?.supportVideoPlayback ?: 0)
            KLog.i(TAG, "count down -1! has data: $uid")
            return
        }
        KLog.i(TAG, "send request getRvc? : $uid")

        val params1 = OkHttpRequestParams()
        params1.addBodyParameter("devicesId", uid)
        VideoApi.getInstance()
            .getVideoRVCInfo(params1, object : OnResponseCallback<RvcVo?>() {
                override fun onSuccess(data: RvcVo?) {
                    super.onSuccess(data)
                    if (null != data) {
                        // `position` only decides which list entry gets type, playback support and
                        // thumbnail. `mDeviceData` is then re-read from `mRealPosition` before the
                        // MAC, channel, Wi-Fi and AI fields are copied onto it.
                        mDeviceList?.get(position)?.dtype = data.dtype
                        mDeviceList?.get(position)?.supportVideoPlayback =
                            data.supportVideoPlayback ?: 0
                        mDeviceList?.get(position)?.thumbUrl = data.device?.thumbUrl
                        mDeviceData = mDeviceList?.get(mRealPosition)
                        mDeviceData?.mac = data.mac
                        mDeviceData?.nvrMac = data.nvrMac
                        mDeviceData?.channelId = data.channelId ?: 0
                        mDeviceData?.thumbUrl = data.device?.thumbUrl
                        mDeviceData?.supportWifiInfo = data.supportWifiInfo ?: 0
                        mDeviceData?.aiMainDevId = data.aiMainDevId ?: 0
                        mDeviceData?.offlineTimeStamp = data.offlineTimeStamp
                        isOffline = null != mDeviceData && mDeviceData?.status == 0
                        binding?.videoContainerBottomAudio?.isClickable = !isOffline
                        if (data.depName != null) {
                            shopName = data.depName
                        }
                        // The response is cached before being posted, so a later visit to this
                        // device takes the cache path.
                        mVideoRvcHash?.put(uid, data)
                        mVideoModel?.mVideoRvc?.postValue(data)

                        // The robot control toggle is only ever made visible here; it is not
                        // hidden for devices without support.
                        if (data.supportRobotMove != null && data.supportRobotMove == 1) {
                            binding?.videoRobotControl?.visibility = View.VISIBLE
                        }
                        if (data.supportWifiInfo != null && data.supportWifiInfo == 1) {
                            binding?.cslWifi?.visibility = View.VISIBLE
                            startWifiInfoUpdates()
                        } else {
                            binding?.cslWifi?.visibility = View.GONE
                            wifiInfoJob?.cancel()
                        }
                        changePlaybackColor(data.supportVideoPlayback ?: 0)
                    }
                }

                override fun onSuccessError(code: String?, message: String?) {
                    super.onSuccessError(code, message)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    /**
     * 获取厨房分享值（platShareFlag:1为分享）
     */
    private fun getDeviceKitchenShare(deviceId: String?) {
        // Expects `{isError, message, data}` where `data` is itself a JSON string holding
        // `platShareFlag`. An error or empty data leaves `platShareFlag` as it was.
        if (deviceId == null || deviceId.isEmpty()) {
            return
        }
        KLog.i(TAG, "send request getDeviceKitchenShare? : $deviceId")
        val params = OkHttpRequestParams()
        params.addBodyParameter("deviceId", deviceId)
        VideoApi.getInstance()
            .getDeviceKitchenShare(params, object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    KLog.i(TAG, "getDeviceKitchenShare onSuccess:$data")
                    val jsonObject = JSONObject(data)
                    val isError = jsonObject.optBoolean("isError")
                    val msg = jsonObject.optString("message")
                    val msgData = jsonObject.optString("data")
                    if (isError || TextUtils.isEmpty(msgData)) {
                        KLog.e(TAG, "分享错误信息：$msg")
                        return
                    }
                    val shareJson = JSONObject(msgData)
                    platShareFlag = if (shareJson.optInt("platShareFlag") == 1) 1 else 0
                    KLog.i(TAG, "当前设备 platShareFlag：$platShareFlag")
                }
            })
    }

    /**
     * 设置厨房分享
     */
    private fun setDeviceKitchenShare(uid: String?, shareFlag: Int = 0) {
        // Sends one device entry with both platform and department share flags set to `shareFlag`.
        // Sharing (1) sets both end times to a fixed far-off value; unsharing leaves them unset.
        // The toast wording follows the flag.
        if (uid == null) return
        KLog.i(TAG, "send request getDeviceKitchenShare? : $uid")

        val input = DeviceShareInput()
        input.depId = shopId
        input.groupId = LoginUtils.getCachedUser()?.groupId?.toInt() ?: 0
        val listDevice: MutableList<DeviceItem> = ArrayList<DeviceItem>()
        val deviceItem = DeviceItem()
        deviceItem.deviceId = uid
        deviceItem.name = mDeviceData?.name ?: ""
        deviceItem.platShareFlag = shareFlag
        deviceItem.depShareFlag = shareFlag
        if (shareFlag == 1) {
            deviceItem.platEndTime = "2099-12-31 23:59:59"
            deviceItem.depEndTime = "2099-12-31 23:59:59"
        }
        listDevice.add(deviceItem)
        input.deviceList = listDevice
        val inpuStr = Gson().toJson(input)
        KLog.e(TAG, "inpuStr:$inpuStr")

        val params = OkHttpRequestParams()
        params.applicationStringJson(inpuStr)
        VideoApi.getInstance()
            .setDeviceKitchenShare(params, object : StringHttpRequestCallback() {
                override fun onSuccess(response: String?) {
                    super.onSuccess(response)
                    KLog.i(TAG, "getDeviceKitchenShare onSuccess:$response")
                    val jsonObject = JSONObject(response)
                    val isError = jsonObject.optBoolean("isError")
                    val msg = jsonObject.optString("message")
                    if (isError) {
                        KLog.e(TAG, "分享错误信息：$msg")
                        ToastUtil.showToast(this@VideoActivity, msg)
                        return
                    }
                    if (shareFlag == 1) {
                        ToastUtil.showToast(
                            this@VideoActivity,
                            getString(R.string.add_device_success)
                        )
                    } else {
                        ToastUtil.showToast(
                            this@VideoActivity,
                            getString(R.string.remove_device_success)
                        )
                    }
                }
            })
    }

    /**
     * Maps `videoType` to `flag`. For `VIDEO_AUDIO` on an online device whose RVC allows calls, it
     * also opens the audio panel with the audio tab checked and closes the PTZ panel. An offline
     * device gets a toast.
     */
    private fun setViewByType(){
        //视频根据机器类型分类
        //电极ph4设备(rvc) videoType=VIDEO_AUDIO
        //不带声音的视频 例如flv videoType=VIDEO_FLV
        //带声音的视频（sn）videoType=VIDEO_NORMAL
        when(videoType){
            "VIDEO_AUDIO"->{
                flag = 2
                if (isOffline){
                    CommonUtils.showToast(applicationContext,getString(R.string.device_offline))
                }else{
                    mDeviceData?.let {
                        mVideoModel?.mVideoRvc?.value?.device?.let {
                            if (it?.audioCallEnable == 1) {
                                binding?.videoContainerBottomAudio?.isChecked = true
                                binding?.videoAudioLayout?.visibility = View.VISIBLE
                                showOrHidePtzLayout(false)
                            }
                        }
                    }
                }
            }
            "VIDEO_FLV"->{
                flag = 1
            }
            "VIDEO_NORMAL" ->{
                flag = 2
            }
            else ->{
                flag = 2
            }
        }
    }



    //显示脖子移动云台
    private fun showOrHidePtzLayout(isShow : Boolean, isFromVideo: Boolean = false){
        // Showing slides the PTZ panel up over the audio layout, resets the control ring,
        // refreshes the zoom row and the speed label. Hiding tells the player its PTZ state is
        // off, unless the request came from the player (`isFromVideo`), which already knows.
        if (isShow){
            YoYo.with(Techniques.SlideInUp).duration(300).onStart {
                binding?.rlVideoPtz?.visibility = View.VISIBLE
                binding?.circleControlView?.reset()

            }.playOn(binding?.videoAudioLayout)
            checkZoomLayout()
            setXStepTv(mVideoFragment?.xStepFlag?: 0)
        }else{
            binding?.rlVideoPtz?.visibility = View.GONE
            if (!isFromVideo) mVideoFragment?.setPtzState(false)
        }
    }


    /**
     * Speed labels map as follows: 0 is auto, with variable speed starting at level 2; 1 is high
     * (14); 2 is middle (6); 3 is low (2). Other values leave the label and ring untouched.
     */
    private fun setXStepTv(xStepFlag: Int){
        KLog.i(TAG,"setXStepTv(xStepFlag:$xStepFlag)~")
        when(xStepFlag){
            0 ->{
                binding?.ptzFlexibilityTv?.text = getString(R.string.ptz_speed_auto)
                //2  6  14
                binding?.circleControlView?.setFixSpeedLevelChange(true,2)
            }
            1->{
                binding?.ptzFlexibilityTv?.text = getString(R.string.ptz_speed_high)
                binding?.circleControlView?.setFixSpeedLevelChange(false,14)
            }
            2->{
                binding?.ptzFlexibilityTv?.text = getString(R.string.ptz_speed_middle)
                binding?.circleControlView?.setFixSpeedLevelChange(false,6)
            }
            3->{
                binding?.ptzFlexibilityTv?.text = getString(R.string.ptz_speed_low)
                binding?.circleControlView?.setFixSpeedLevelChange(false,2)
            }
        }
    }

    private fun checkZoomLayout(){
        // The zoom row needs type flag 2, a PTZ-capable device and the `PTZ_CONTROL` privilege,
        // plus a zoom-capable RVC device. Otherwise it is hidden.
        if (flag == 2 && mDeviceData?.ptzEnable == 1 && LoginUtils.isPrivileges("PTZ_CONTROL")){
            if (mVideoModel?.mVideoRvc?.value?.device?.isZoom == 1){
                binding?.stepLayout?.visibility = View.VISIBLE
            }else{
                binding?.stepLayout?.visibility = View.GONE
            }
        }else{
            binding?.stepLayout?.visibility = View.GONE

        }

    }




    private fun addCheckListener(){
        // The download toggle only shows or hides the download panel; the download itself is
        // started elsewhere.
        binding?.videoMendianVideoDownload?.setOnCheckedChangeListener { buttonView, isChecked ->

            if (isChecked) {
                mVideoDownloadFragment?.showOrHideDownLoadView(true)
            } else {
                //点击正在下载
                mVideoDownloadFragment?.showOrHideDownLoadView(false)
            }
        }

        binding?.videoContainerBottomAudio?.setOnCheckedChangeListener{ _, isChecked ->

            if (isAudioEnable) {
                showAudioDialog(isChecked)
            } else {
                binding?.videoContainerBottomAudio?.isChecked = false
            }
        }

       binding?.videoMendianDeviceManager?.onClickCallBack = ( object : View.OnClickListener{
           override fun onClick(view: View?) {
               // Clicks closer than 600 ms apart are ignored. The playback button flips its own
               // checked state, tints its top icon yellow or dark, and leaves playback on the
               // download fragment when unchecked. It then switches the whole screen with
               // `switchLivingHistory`.
               if (CommonUtils.isFastRepeatClick(600L,TAG)) return
               if (mDeviceData?.supportVideoPlayback == 1) {
                   binding?.videoMendianDeviceManager?.isChecked = !(binding?.videoMendianDeviceManager?.isChecked!!)
                   if (binding?.videoMendianDeviceManager?.isChecked!!){
                       binding?.videoMendianDeviceManager?.compoundDrawablesRelative?.get(1)?.let { it1 ->
                           ContextCompat.getColor(this@VideoActivity,R.color.main_text_yellow_color).let {
                               DrawableCompat.setTint( it1,  it)
                           }
                       }
                   }else{
                       binding?.videoMendianDeviceManager?.compoundDrawablesRelative?.get(1)?.let { it1 ->
                           ContextCompat.getColor(this@VideoActivity,R.color.black_85).let {
                               DrawableCompat.setTint( it1,  it)
                           }
                       }
                       mVideoDownloadFragment?.returnLiving()
                   }
                   switchLivingHistory(binding?.videoMendianDeviceManager?.isChecked!!)
               } else {
                   ToastUtil.showToast(this@VideoActivity,
                       getString(R.string.message_nosupport_message))
               }
           }
       })

        binding?.aiEventCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            KLog.i(TAG,"aiEventCheckBox Video button set check: $isChecked")
            // Unchecking the AI event box leaves download playback and goes back to live, around
            // the mode change.
            if(!isChecked) {
                mVideoDownloadFragment?.returnLiving()
            }
            enterAiEVentModel(isChecked)
            if (!isChecked) {
                returnLiving()
            }
        }
        // The robot toggle shows or hides both the player's robot overlay and the robot direction
        // pad, and swaps its own label.
        binding?.videoRobotControl?.setOnCheckedChangeListener { buttonView, isChecked ->
            mVideoFragment?.showOrHideRobotControl(isChecked)
            if (isChecked) {
                binding?.rlRobot?.visibility = View.VISIBLE
            }else{
                binding?.rlRobot?.visibility = View.GONE
            }
            if (isChecked) {
                binding?.videoRobotControl?.text = getString(R.string.cancel_control)
            }else{
                binding?.videoRobotControl?.text = getString(R.string.robot_control)
            }
        }
        cameraControl()

    }

    private fun cameraControl() {
        // The direction codes below are passed as given to `robotCameraPtz`. A press sends a start
        // code with 8 and the release sends the matching stop. Returning false lets the view still
        // handle the touch itself.
        binding?.tvRobotForward?.setOnTouchListener { view, motionEvent ->
            when (motionEvent?.action) {
                MotionEvent.ACTION_DOWN -> {
                    mVideoFragment?.robotCameraPtz(true, 141, 8)//上
                }
                MotionEvent.ACTION_UP -> {
                    mVideoFragment?.robotCameraPtz(false, 145)//停止
                }
            }
            false
        }

        binding?.tvRobotLeft?.setOnTouchListener { view, motionEvent ->
            when (motionEvent?.action) {
                MotionEvent.ACTION_DOWN -> {
                    mVideoFragment?.robotCameraPtz(true, 143, 8)//左
                }
                MotionEvent.ACTION_UP -> {
                    mVideoFragment?.robotCameraPtz(false, 145)//停止
                }
            }
            false
        }

        binding?.tvRobotRight?.setOnTouchListener { view, motionEvent ->
            when (motionEvent?.action) {
                MotionEvent.ACTION_DOWN -> {
                    mVideoFragment?.robotCameraPtz(true, 144, 8)//右
                }
                MotionEvent.ACTION_UP -> {
                    mVideoFragment?.robotCameraPtz(false, 145)//停止
                }
            }
            false
        }


        binding?.ivCameraUp?.setOnTouchListener { view, motionEvent ->
            when (motionEvent?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The ring background switches to the pressed direction's drawable and returns
                    // to the plain ring on release. The release sends `robotCameraPtz(false)` with
                    // no code.
                    binding?.rlCameraPtz?.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_camera_forward_vertical)
                    KLog.d("相机控制", "向上，按下")
                    mVideoFragment?.robotCameraPtz(true, 1, 8)//上
                }
                MotionEvent.ACTION_UP -> {
                    binding?.rlCameraPtz?.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_f7f7f7_border_ff9900_r12)
                    KLog.d("相机控制", "向上，抬起")
                    mVideoFragment?.robotCameraPtz(false)
                }
            }
            false
        }

        binding?.ivCameraLeft?.setOnTouchListener { view, motionEvent ->
            when (motionEvent?.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding?.rlCameraPtz?.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_camera_left_vertical)
                    KLog.d("相机控制", "向左，按下")
                    mVideoFragment?.robotCameraPtz(true, 3, 8)//左
                }
                MotionEvent.ACTION_UP -> {
                    binding?.rlCameraPtz?.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_f7f7f7_border_ff9900_r12)
                    KLog.d("相机控制", "向左，抬起")
                    mVideoFragment?.robotCameraPtz(false)
                }
            }
            false
        }

        binding?.ivCameraBottom?.setOnTouchListener { view, motionEvent ->
            when (motionEvent?.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding?.rlCameraPtz?.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_camera_bottom_vertical)
                    KLog.d("相机控制", "向下，按下")
                    mVideoFragment?.robotCameraPtz(true, 2, 8)//下
                }
                MotionEvent.ACTION_UP -> {
                    binding?.rlCameraPtz?.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_f7f7f7_border_ff9900_r12)
                    KLog.d("相机控制", "向下，抬起")
                    mVideoFragment?.robotCameraPtz(false)
                }
            }
            false
        }

        binding?.ivCameraRight?.setOnTouchListener { view, motionEvent ->
            when (motionEvent?.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding?.rlCameraPtz?.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_camera_right_vertical)
                    KLog.d("相机控制", "向右，按下")
                    mVideoFragment?.robotCameraPtz(true, 4, 8)//右
                }
                MotionEvent.ACTION_UP -> {
                    binding?.rlCameraPtz?.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_f7f7f7_border_ff9900_r12)
                    KLog.d("相机控制", "向右，抬起")
                    mVideoFragment?.robotCameraPtz(false)
                }
            }
            false
        }
    }

    private fun switchLivingHistory(isChecked: Boolean) {
        // Closes the audio, PTZ and robot panels and resets the download and audio toggles before
        // switching. To playback it aims the time bar first at the ruler time and then at
        // `replayTime` when that is positive, and resets its data. To live it restores 1× speed
        // and the time bar's normal scale.
        KLog.i(TAG, "switchLivingHistory($isChecked)")
        if (binding?.videoAudioLayout != null && binding?.videoAudioLayout?.visibility == View.VISIBLE) {
            binding?.videoAudioLayout?.visibility = View.GONE
        }
        showOrHidePtzLayout(false)
        if (binding?.rlRobot != null && binding?.rlRobot?.visibility == View.VISIBLE) {
            binding?.rlRobot?.visibility = View.GONE
            binding?.videoRobotControl?.setChecked(false)
        }

        binding?.videoMendianVideoDownload?.visibility = if (isChecked) View.VISIBLE else View.GONE
        binding?.videoMendianVideoDownload?.isChecked = false
        mVideoDownloadFragment?.showOrHideDownLoadView(false)
        binding?.videoContainerBottomAudio?.isChecked = false
        if (isChecked) //直播-》回放
        {
            returnHistoryRecord(false)
            val currentTimeMill = rulerView?.getCurrentTimeMillis() ?: 0L
            mVideoDownloadFragment?.setCurrentTime(currentTimeMill)
            if (replayTime > 0) {
                mVideoDownloadFragment?.setCurrentTime(replayTime)
            }
            mVideoDownloadFragment?.resetData(false, false)
            isFirstRecordCheck = false
        } else {
            returnLiving()
            mVideoFragment?.setCurrentSpeed(0)
            try {
                //切换到直播，需要恢复正常1倍速
                mVideoDownloadFragment?.timeView?.let {
                    // 2.0 to the power 0 is 1, so the move scale goes back to 1.
                    mVideoDownloadFragment?.timeView?.setMoveScale(2.0.pow(0).toInt())
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 音频对讲
     */
    private fun showAudioDialog(isChecked: Boolean) {
        // The audio panel slides up over 300 ms and closes the PTZ panel as it starts. Closing
        // slides it down and only hides it once the animation ends.
        if (isChecked) {
            YoYo.with(Techniques.SlideInUp)
                .duration(300)
                .onStart { binding?.videoAudioLayout?.visibility = View.VISIBLE;showOrHidePtzLayout(false) }
                .playOn(binding?.videoAudioLayout)
        } else {
            YoYo.with(Techniques.SlideOutDown)
                .duration(300)
                .onEnd { binding?.videoAudioLayout?.visibility = View.GONE }
                .playOn(binding?.videoAudioLayout)
        }
    }

    private fun enterAiEVentModel(isChecked: Boolean = false) {
        // Entering AI event mode hides the picture, player, event and AI task fragments. Leaving
        // it resets the label, unchecks playback and shows the device name again.
        KLog.i(TAG, "enterAiEVentModel($isChecked)")
        if (isChecked) {
            binding?.aiEventCheckBox?.setText(R.string.str_ai_event_back)
            showOrHideVideoPictureFragment(false)
            showOrHideVideoFragment(false)
            showOrHideVideoEventFragment(false)
            showOrHideAITaskFragment(false)
        } else {
            binding?.aiEventCheckBox?.setText(R.string.str_ai_event)
            binding?.videoMendianDeviceManager?.setChecked(false)
            deviceTv?.visibility = View.VISIBLE
        }
    }

    /**
     * 返回录像回放
     * @param autoPlay 控制是否自动播放
     */
    internal fun returnHistoryRecord(autoPlay: Boolean = true) {
        // Puts the screen into playback: the playback label changes, the audio tab hides and shake
        // detection stops. When the download fragment exists, the player pane and the time bar's
        // drag are turned on. With `autoPlay` and outside the first launch, the stored window is
        // replayed. The first call only clears `isInit`.
        KLog.i(TAG, "returnHistoryRecord()")

        binding?.videoMendianDeviceManager?.setText(R.string.quit_play_back)
        binding?.videoContainerBottomAudio?.visibility = View.GONE
        mShakeDetector?.stop()

        if (mVideoDownloadFragment != null) {
            showOrHideVideoPictureFragment(false)
            showOrHideVideoFragment(true)
            showOrHideVideoEventFragment(false)
            showOrHideAITaskFragment(false)
            binding?.aiEventCheckBox?.isChecked = false

            // 滑动时间轴回放
            mVideoDownloadFragment?.timeView?.openMove()
        }
        if (mVideoFragment != null) {
            KLog.i(TAG, "mVideoFragment#returnHistoryRecord~")
            mVideoFragment?.returnHistoryRecord()
            if (autoPlay && !isInit) {
                if(!TextUtils.isEmpty(mStartTime) && !TextUtils.isEmpty(mEndTime)) {
                    KLog.i(TAG, " 回放时间段：$mStartTime ~ $mEndTime")
                    mVideoFragment?.playVideoPlayback(
                            mStartTime,
                            mEndTime,
                            null,
                            mVideoDownloadFragment?.getCloudRecord()?: false
                    )
                }
            } else {
                isInit = false
            }
        }
    }

    /**
     * 返回视频直播界面
     */
    fun returnLiving() {
        // Puts the screen back to live. It stops the time bar, resets the date to today in the
        // shop zone and drops the calendar. It restores the picture pane, schedules shake
        // detection and moves the ruler to 30 s ago. Live video restarts unless this is the first
        // call after launch.
        KLog.i(TAG, "returnLiving()~")
        setAudioTabBtn()

        mVideoDownloadFragment?.timeView?.closeMove()
        mVideoDownloadFragment?.timeView?.returnLiving()
        currentDate = TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.YYYY_MM_DD.value, mTimezone)
        // The label keeps only the text after the last dash, so a date ending in "-07" shows "07".
        val startTime = currentDate?.substring(currentDate!!.lastIndexOf("-") + 1)
        mVideoFragment?.dateTv?.text = startTime
        dateLandFragment?.onDestroy()
        dateLandFragment = null
        mStartTime = ""
        binding?.videoMendianDeviceManager?.setText(R.string.play_back)
        KLog.i(TAG, "Video button set check: false,mVideoPictureFragment:$mVideoPictureFragment,visible:${mVideoPictureFragment?.isVisible}")
        binding?.videoMendianDeviceManager?.isChecked = false
        // 延时重新启动摇一摇检测
        mHandler.sendEmptyMessageDelayed(768, 1500)
        if (mVideoPictureFragment != null) {
            KLog.i(TAG, "showOrHideVideoPictureFragment(true)")
            showOrHideVideoPictureFragment(true)
            showOrHideVideoFragment(false)
            showOrHideVideoEventFragment(false)
            showOrHideAITaskFragment(false)
            binding?.aiEventCheckBox?.isChecked = false
        }
        hideControlRecord()
        rulerLayout?.visibility = View.GONE
        // Zeroing `replayTime` makes the next `initLandRulerView` start at now minus 30 s.
        replayTime = 0L
        rulerView?.setCurrentTimeMillis(System.currentTimeMillis() - 30 * 1000)

        if (null != mVideoFragment) {
            KLog.i(TAG, "setSpeedShow(boolean isShow):false")
            mVideoFragment?.returnLiving()
            if (!isInit) {
                mVideoFragment?.playLiveVideo()
            } else {
                isInit = false
            }
        }
    }

    /**
     * Hides the player's date, scale, time, close, rewind and fast-forward controls, used when
     * there is no recording to control.
     */
    private fun hideControlRecord() {
        mVideoFragment?.dateTv?.visibility = View.GONE
        mVideoFragment?.timeFormatTv?.visibility = View.GONE
        mVideoFragment?.timeSelect?.visibility = View.GONE
        mVideoFragment?.closeHisortyIv?.visibility = View.GONE
        mVideoFragment?.videoRewindIv?.visibility = View.GONE
        mVideoFragment?.videoFastForwardIv?.visibility = View.GONE
    }

    /**
     * 返回视频直播界面
     */
    fun returnLivingDownload() {
        // `performClick` runs the playback button's own click handling, which flips it and
        // switches the screen back to live.
        KLog.i(TAG, "returnLivingDownload()~videoMendianDeviceManager#performClick")
        mVideoDownloadFragment?.returnLiving()
        binding?.videoMendianDeviceManager?.performClick()
    }

    protected override fun handlerLocalMessage(message: Message?) {
        // The handler ids match the companion constants: 768 = MSG_SHAKE, 1536 =
        // MSG_CHANGE_NOTIFY, 4096 = MSG_HIDE_CURRENT_TIME, 8192 = MSG_HIDE_BOTTOM_LAYOUT. 4104
        // starts the intercom.
        when (message?.what) {
            768 -> {
                mShakeDetector?.start()
            }
            1536 -> {
                // 自动关闭倒计时，每秒一次
                --mNotifyChangeCount
                mCloseDlg?.setMessageText((mNotifyChangeCount).toString() + getString(R.string.auto_close_touch_screen_to_cancel))
                // The next tick is posted before the zero check. At zero, both that tick and any
                // pending 1280 are removed before the dialog is dismissed and the activity
                // finishes.
                mHandler.sendEmptyMessageDelayed(1536, 1000)
                if (mNotifyChangeCount == 0) {
                    if (mHandler.hasMessages(1280)) {
                        mHandler.removeMessages(1280)
                    }
                    if (mHandler.hasMessages(1536)) {
                        mHandler.removeMessages(1536)
                    }
                    if (null != mCloseDlg && mCloseDlg?.isShowing == true) {
                        mCloseDlg?.dismiss()
                        mCloseDlg = null
                    }
                    finish()
                }
            }
            4096 -> {
                KLog.i(TAG, "MSG_HIDE_CURRENT_TIME# hide timeView~")
                mVideoDownloadFragment?.setTimeViewEnable(true)
                mVideoDownloadFragment?.setCurrentTimeVisible(false)
            }
            4104 -> startAudioCall()
            8192 -> {
                binding?.cslMark?.visibility = View.GONE
            }
        }
    }

    override fun addEvents() {
        // The default detection box is one third of the screen width in both directions. For a
        // 1080 px wide screen that is 360 × 360.
        screenWidth = DeviceUtils.getScreenSize(mContext).x
        mRectHorLength = screenWidth / 3f
        mRectVerLength = screenWidth / 3f
        // Keeps the last seen visibility so the layout listener only acts when the Flutter
        // container actually appears or disappears. The player's quick-template icon is hidden
        // while the container shows.
        var flutterVisibility = binding?.flutterContainer?.visibility ?: View.GONE
        binding?.flutterContainer?.viewTreeObserver?.addOnGlobalLayoutListener {
            val currentVisibility = binding?.flutterContainer?.visibility ?: View.GONE
            if (flutterVisibility != currentVisibility) {
                flutterVisibility = currentVisibility
                if (flutterVisibility == View.VISIBLE) {
                    mVideoFragment?.setQuickTempIvVisibility(false)
                } else {
                    mVideoFragment?.setQuickTempIvVisibility(true)
                }
            }
        }
        setDateListener()

        binding?.ptzFlexibilityTv?.setOnClickListener { showPtzPopUp(it) }
        binding?.closePtzIv?.setOnClickListener {
            showOrHidePtzLayout(false)
            mVideoFragment?.setPtzState(false)
        }
        mTitleLayout?.setOnClickListener(this)
        binding?.llPopwindowArea?.setOnClickListener(this)

        addCheckListener()

        audioPopWindow = AudioPopWindow(this)
        binding?.btnVideoAudio?.isEnabled = false
        // Hold-to-talk. A press locks portrait, pauses rotation and shake, then asks for
        // `RECORD_AUDIO`. A release restores sensor rotation and shake, drops a pending 4104
        // start, and stops both intercom paths and the popup. Returning true consumes the touch.
        binding?.btnVideoAudio?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    audioEnableByUser = true
                    mScreenSwitch?.stop()
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    mShakeDetector?.stop()
                    performCodeWithPermission(
                            getString(R.string.access_audio_permissions),
                            AddEvents4PermissionCallback(this),
                            Manifest.permission.RECORD_AUDIO
                    )
                }
                MotionEvent.ACTION_UP -> {
                    audioEnableByUser = false
                    mScreenSwitch?.start(this)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    mShakeDetector?.start()
                    mHandler.takeIf { it.hasMessages(4104) }
                            ?.removeMessages(4104)
                    voiceIntercomManager?.stop()
                    mVideoFragment?.stopMinisoAudio()
                    audioPopWindow?.dismiss()
                }
            }
            true
        }
        binding?.indicatorSeekBar?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                val progress = seekParams.progress
                KLog.i(TAG, "thumbPosition:" + seekParams.thumbPosition + ",progress:" + progress)
                // 8 is the bar's resting value, set again on release. While a finger is down, a
                // progress above 8 zooms out and 8 or less zooms in.
                if (isZoomTouch) {
                    if (progress > 8) {
                        mVideoFragment?.ptzZoomOut()
                    } else {
                        mVideoFragment?.ptzZoomIn()
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                isZoomTouch = true
                KLog.i(TAG, "onStartTrackingTouch~isZoomTouch:$isZoomTouch")
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                isZoomTouch = false
                KLog.i(TAG, "onStopTrackingTouch~isZoomTouch:$isZoomTouch")
                binding?.indicatorSeekBar?.setProgress(8f)
                mVideoFragment?.ptzMoveStop()
            }
        })

        binding?.circleControlView?.setOnCoreClickListener(object : CircleControlView.OnClickListener {
            override fun onClick(view: View?, position: Int) {
                // A tap on a ring section moves one step: 0 down, 1 left, 2 up, 3 right.
                when (position) {
                    0 -> mVideoFragment?.ptzMoveDown()
                    1 -> mVideoFragment?.ptzMoveLeft()
                    2 -> mVideoFragment?.ptzMoveUp()
                    3 -> mVideoFragment?.ptzMoveRight()
                }
            }

            override fun onLongClick(view: View?, position: Int, speed: Int) {
                super.onLongClick(view, position, speed)
                KLog.i(TAG, "onLongClick~手动控制自动步长，speed:$speed")
                // A long press first sets the step size from the ring's speed, then starts
                // continuous movement with the section's command value. -1 (the centre) stops
                // instead.
                mVideoFragment?.setPtzStepSize(speed)
                when (position) {
                    -1 -> {
                        KLog.i(TAG, "inside core menu click!")
                        mVideoFragment?.ptzMoveStop()
                    }
                    0 -> mVideoFragment?.ptzMoveStart(55555)
                    1 -> mVideoFragment?.ptzMoveStart(44444)
                    2 -> mVideoFragment?.ptzMoveStart(66666)
                    3 -> mVideoFragment?.ptzMoveStart(33333)
                }
            }

            override fun onLongClickEnd(view: View?, position: Int) {
                super.onLongClickEnd(view, position)
                mVideoFragment?.ptzMoveStop()
            }
        })

        binding?.videoContainerBottomSnapshot?.setOnClickListener(this)
        binding?.videoQuickCapture?.setOnClickListener(this)
        binding?.videoMendianVideoDownload?.setOnClickListener(this)
        binding?.videoContainerBottomAudio?.setOnClickListener(this)
        binding?.aiEventCheckBox?.setOnClickListener(this)
        binding?.llAiTask?.setOnClickListener {
            // Refused while the service is shown as expired or an algorithm request is still
            // running. With nothing bound, the AI fragment opens empty for adding. Otherwise the
            // bound areas are drawn and the first algorithm is selected. Both paths reload the
            // full algorithm list.
            if (binding?.deviceCostView?.visibility == View.VISIBLE
                    && binding?.deviceCostView?.getExpired() == true) {
                ToastUtil.showToast(this, getString(R.string.expense_service_expire_tip))
                return@setOnClickListener
            }

            if (!aiTaskConfigSuccess) {
                ToastUtil.showToast(this, getString(R.string.please_wait_config_task))
                return@setOnClickListener
            }
            KLog.i(TAG, "hasConfigAlgo:$hasConfigAlgo")
            if (hasConfigAlgo.isEmpty()) {
                showOrHideVideoPictureFragment(false)
                showOrHideVideoFragment(false)
                showOrHideVideoEventFragment(false)
                showOrHideAITaskFragment(true, true, false)
                mAiTaskFragment?.refreshList(hasConfigAlgo)
                getEventLabelList(this, 0)
            } else {
                // The list is walked in reverse and only the entry with reversed index size − 1 is
                // visible, which is `hasConfigAlgo[0]`. For [A, B, C], only A's areas show,
                // matching the selection set just below.
                hasConfigAlgo.asReversed().forEachIndexed { index, aiTaskAlgo ->
                    this.addZoomView1(aiTaskAlgo, index == hasConfigAlgo.size - 1)
                }
                mAiTaskFragment?.showContent(true)
                mAiTaskFragment?.refreshList(hasConfigAlgo, hasConfigAlgo[0].algoCode)
                horSubscribeAdapter.currentSelectLabelId = hasConfigAlgo[0].algoCode
                horSubscribeAdapter.refreshList(hasConfigAlgo)
                showOrHideVideoPictureFragment(false)
                showOrHideVideoFragment(false)
                showOrHideVideoEventFragment(false)
                showOrHideAITaskFragment(true, false, false)
                getEventLabelList(this, 0)
                mAiTaskFragment?.refreshData(mDeviceData?.mac, mDeviceData?.nvrMac, mDeviceData?.channelId ?: 0, mDeviceData?.id)
            }

            // With an online device whose stream failed and no bound algorithms, the Flutter agent
            // takes over. An existing fragment is resumed and sent "viewWillAppear"; otherwise it
            // is built when the engine is ready.
            if (VideoViewUtils.isDeviceOnline(mDeviceData) && mVideoFragment?.isPlayFailure() == true && hasConfigAlgo.isEmpty()) {
                // go to flutter
                if (flutterBoostFragment != null) {
                    KLog.e(TAG, "video play state:" + mVideoFragment?.getPlayStatus())
                    KLog.w(TAG, "flutter boost fragment onResume # $flutterBoostFragment")
                    flutterBoostFragment?.onResume()
                    binding?.flutterContainer?.visibility = View.VISIBLE
                    val params: MutableMap<String, Any?> = HashMap()
                    params["key"] = "viewWillAppear"
                    FlutterBoost.instance().sendEventToFlutter("homeEventListener", params)
                } else {
                    waitForEngineAndShowFlutter()
                }
                return@setOnClickListener
            }
        }
        binding?.flMark?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Only while the AI task fragment is visible does a tap toggle the tip strip,
                    // which hides itself after 5 s via 8192. The touch is consumed only in that
                    // state, so otherwise it passes through.
                    if (mAiTaskFragment?.isVisible == true) {
                        if (binding?.cslMark?.visibility == View.VISIBLE) {
                            mHandler.removeMessages(8192)
                            binding?.cslMark?.visibility = View.GONE
                            YoYo.with(Techniques.SlideOutDown).duration(500).playOn(binding?.cslMark)
                        } else {
                            binding?.cslMark?.visibility = View.VISIBLE
                            YoYo.with(Techniques.SlideInUp).duration(500).playOn(binding?.cslMark)
                            mHandler.sendEmptyMessageDelayed(8192, 5000)
                        }
                    }
                    KLog.i(TAG, "ACTION_DOWN")
                }
                MotionEvent.ACTION_UP -> {
                    KLog.i(TAG, "ACTION_UP")
                }
                MotionEvent.ACTION_MOVE -> {
                    KLog.i(TAG, "ACTION_MOVE")
                }
            }
            mAiTaskFragment?.isVisible == true
        }
        binding?.ivSwitch?.setOnClickListener {
            manualSwitchOrientation(
                    if (DensityUtils.isLandscape(this)) {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
            )
        }
        binding?.btvAdd?.setOnClickListener {
            if (!aiTaskConfigSuccess) {
                ToastUtil.showToast(this, getString(R.string.please_wait_config_task))
                return@setOnClickListener
            }
            // Keeps the algorithms not yet listed in the AI fragment's adapter, matched by code. A
            // null adapter list keeps them all.
            val unselectedList = allAlgo.filter {
                val result = (mAiTaskFragment?.adapter?.mList?.none { v ->
                    v.algoCode == it.algoCode
                } ?: true)
                result
            }
            // An entry with a group name is kept only when the next one has none; entries without
            // a group name are kept, and a last entry with a group name is dropped. For names
            // [a, b, null, c, null], b, c and the two nulls remain.
            val list = unselectedList.filterIndexed { index, aiTaskAlgo ->
                if (index < unselectedList.size - 2) {
                    val groupName = aiTaskAlgo.groupName
                    val temp = if (!groupName.isNullOrEmpty()) {
                        unselectedList[index + 1].groupName.isNullOrEmpty()
                    } else {
                        true
                    }
                    temp
                } else if (index == unselectedList.size - 2) {
                    val temp = aiTaskAlgo.groupName.isNullOrEmpty() || unselectedList[index + 1].groupName.isNullOrEmpty()
                    temp
                } else {
                    aiTaskAlgo.groupName.isNullOrEmpty()
                }
            }
            aiTaskCheckBottomDialog.updateList(list as MutableList<AiTaskAlgo>, null, isPortrait)
        }
        binding?.btvClose?.setOnClickListener {
            closeConfig()
        }
        binding?.cslTip?.setOnClickListener {
            showOrHideVideoPictureFragment(false)
            showOrHideVideoFragment(false)
            showOrHideVideoEventFragment(true, 2, aiEventNew, true)
        }
        binding?.cslPassenger?.setOnClickListener {
            if (LoginUtils.isPrivileges("NEW_CUSTOMER_FLOW")) {
                WebViewIntentUtils.startWebView(this,
                        28, -1, shopId, null, shopName)
            } else {
                CommonUtils.showToast(this, getString(R.string.privileges_none))
            }
        }
    }

    /**
     * 显示云台速度切换
     */
    private fun showPtzPopUp(v: View?) {
        // The popup is created on first use. A tap while it is open closes it. Otherwise it opens
        // on the current speed step, and the label's arrow swaps to point up until dismissal
        // restores it.
        if (mPtzPopup == null) {
            mPtzPopup = PtzSpeedPopWindow(
                this@VideoActivity,
                true
            )
            mPtzPopup?.setCallback(object : PtzSpeedPopWindow.ICallback {
                override fun onDismiss() {
                    val drawable = binding?.root?.resources?.getDrawable(R.drawable.ico_camera_step)
                    drawable?.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
                    val arrows = binding?.root?.resources?.getDrawable(R.drawable.ico_downarrow_grey)
                    arrows?.setBounds(0, 0, arrows.getMinimumWidth(), arrows.getMinimumHeight())
                    binding?.ptzFlexibilityTv?.setCompoundDrawables(drawable, null, arrows, null)
                }

                // Each speed choice closes the popup, updates the label and ring, and tells the
                // player the new step.
                override fun onSmooth(selectPos: Int) {
                    mPtzPopup?.dismiss()
                    setXStepTv(selectPos)
                    mVideoFragment?.syncXStepLevel(selectPos)
                }

                override fun onMiddle(selectPos: Int) {
                    mPtzPopup?.dismiss()
                    setXStepTv(selectPos)
                    mVideoFragment?.syncXStepLevel(selectPos)
                }

                override fun onAuto(selectPos: Int) {
                    mPtzPopup?.dismiss()
                    setXStepTv(selectPos)
                    mVideoFragment?.syncXStepLevel(selectPos)
                }

                override fun onHigh(selectPos: Int) {
                    mPtzPopup?.dismiss()
                    setXStepTv(selectPos)
                    mVideoFragment?.syncXStepLevel(selectPos)
                }

            })
        }
        if (mPtzPopup != null && mPtzPopup!!.isShowing()) {
            mPtzPopup!!.dismiss()
        } else if (v != null) {
            mPtzPopup?.setChoosePos(mVideoFragment?.xStepFlag ?: 0)
            mPtzPopup?.show(v)
            val drawable =
                binding?.root?.resources?.getDrawable(R.drawable.ico_up_arrow)
            drawable?.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
            val arrows =
                binding?.root?.resources?.getDrawable(R.drawable.ico_camera_step)
            arrows?.setBounds(0, 0, arrows.getMinimumWidth(), arrows.getMinimumHeight())
            binding?.ptzFlexibilityTv?.setCompoundDrawables(arrows, null, drawable, null)
        }
    }

    /**
     * Gives other classes the root inflated from the ruler stub, or null before `showViewStub` has
     * run.
     */
    fun getInflateView(): View? {
        return inflateView
    }

    fun setInflateView(inflateView: View?) {
        this.inflateView = inflateView
    }

    private fun showViewStub() {
        KLog.i(
            TAG, "showViewStub()~"
        )
        try {
            // A `ViewStub` inflates once, so later calls throw and land in the catch. There
            // `setVisibility` on the stub is passed on to the view it inflated, showing the ruler
            // only while `isRecordRvShow` is true.
            inflateView = binding?.rulerViewStub?.inflate()
            rulerLayout = inflateView?.findViewById(R.id.ruler_layout)
            rulerView = inflateView?.findViewById(R.id.ruler_view)
            timeTv = inflateView?.findViewById(R.id.time_tv)
            recordCloseIv = inflateView?.findViewById(R.id.record_close_iv)

            rulerView?.setOnBarMoveListener(object : OnBarMoveListener {
                override fun onMoveExceedEndTime() {
                }

                // While dragging, the ruler time is stored in `replayTime` and mirrored to the
                // time labels, but nothing is played until the drag finishes.
                override fun onDragBar(
                    isLeftDrag: Boolean,
                    currentTime: Long
                ) {
                    KLog.i(
                        TAG, "onDragBar" +
                                " isLeftDrag:" + isLeftDrag + " , currentTime:" + currentTime
                    )
                    replayTime = currentTime
                    timeTv?.setText(DateUtils.getDateTime(currentTime));
                    mVideoFragment?.timeSelect?.setText(DateUtils.getTime(currentTime))
                }

                override fun onBarMoving(currentTime: Long) {
                    timeTv?.setText(DateUtils.getDateTime(currentTime));
                }

                override fun onMoveExceedStartTime() {
                }

                override fun onBarMoveFinish(currentTime: Long) {
                    KLog.i(
                        TAG, "onBarMoveFinish currentTime:" + currentTime
                    )
                    // A time at or past "now" has no recording. The user gets a toast and the
                    // ruler snaps back to 30 s ago. Otherwise playback starts at the chosen time.
                    if (currentTime >= System.currentTimeMillis()) {
                        ToastUtil.showToast(
                            this@VideoActivity,
                            this@VideoActivity.getString(R.string.no_video)
                        )
                        replayTime = -30 * 1000 + System.currentTimeMillis()
                        mVideoFragment?.timeSelect?.setText(
                            TimeUtil.getCurrentTime(
                                DateChangeUtils.DateStyle.HH_MM_SS.value,
                                mTimezone
                            )
                        )
                        rulerView?.setCurrentTimeMillis(replayTime);
                    } else {
                        timeTv?.setText(DateUtils.getDateTime(currentTime));
                        mVideoFragment?.timeSelect?.setText(DateUtils.getTime(currentTime))
                        playHistory(currentTime)
                    }
                    // Either way, the time bar is restored two seconds later (4096) and the ruler
                    // allows dragging again.
                    if (mHandler.hasMessages(4096)) {
                        mHandler.removeMessages(4096)
                    }
                    mHandler.sendEmptyMessageDelayed(4096, 2000)
                    rulerView?.openMove()
                }

                override fun onMinScale() {
                }

                override fun onMaxScale() {
                }
            })
            // The close icon on the ruler goes back to live and tells the player to close its
            // record controls.
            recordCloseIv?.setOnClickListener(View.OnClickListener {
                returnLiving()
                mVideoFragment?.closeRecord()
            })
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.i(TAG, "showViewStub()~error:${e.message},已加载，" +
                    "直接显示viewStub visible!");
            if (isRecordRvShow) {
                binding?.rulerViewStub?.visibility = View.VISIBLE;
            } else {
                binding?.rulerViewStub?.visibility = View.GONE
            }
        }

    }

    /**
     * 是否处于回放状态
     *
     * @return Boolean
     */
    private fun isPlaybackState(): Boolean {
        // The screen counts as live only when the player is live (or absent), the playback button
        // is unchecked (or absent), and the screen is portrait or the ruler is hidden. Any other
        // combination is playback.
        return if ((mVideoFragment == null || mVideoFragment!!.isLiving!!)
            && (binding?.videoMendianDeviceManager == null || !binding?.videoMendianDeviceManager!!.isChecked!!)
            && (isPortrait || !isRecordRvShow)
        ) {
            false
        } else true
    }

    /**
     * 获得当前播放的时间
     * @return Long
     */
    private fun getCurrentPlaybackTime(): Long {
        // A non-empty `mStartTime` wins. An unparsable one gives 0. Without a start, portrait
        // reads the download time bar and landscape the ruler, or `replayTime` when the ruler does
        // not exist.
        if (!TextUtils.isEmpty(mStartTime)) {
            try {
                return zeroTimeFormat.parse(mStartTime)!!.time;
            } catch (e: Exception) {
                return 0;
            }
        }
        return if (isPortrait) {
            if (mVideoDownloadFragment != null && mVideoDownloadFragment?.timeView != null) {
                mVideoDownloadFragment!!.timeView?.currentTimeInMillisecond!!
            } else 0
        } else {
            if (rulerView != null) rulerView!!.currentTimeMillis else replayTime
        }
    }

    private fun replayAfterDeviceChange(currentTime: Long) {
        // Replays from a time kept across a device change, up to the end of that day. Zero or
        // negative times are ignored.
        if (currentTime > 0) {
            mStartTime = zeroTimeFormat.format(currentTime)
            val split: String = mStartTime!!.split(" ".toRegex()).toTypedArray()[0]
            mEndTime = "$split 23:59:59"
            if (mVideoFragment != null) {
                mVideoFragment!!.playVideoPlayback(
                    mStartTime,
                    mEndTime,
                    null,
                    if (mVideoDownloadFragment != null) mVideoDownloadFragment!!.getCloudRecord() else false
                )
            }
        }
    }

    fun playHistory(currentTime: Long) {
        // For example, a time formatted as "D 14:05:00" plays from there to "D 23:59:59". The
        // cloud or device source comes from the download fragment, defaulting to device. It also
        // stores the time as `replayTime`.
        replayTime = currentTime
        mStartTime = zeroTimeFormat.format(currentTime)
        val split = mStartTime!!.split(" ".toRegex()).toTypedArray()[0]
        mEndTime = "$split 23:59:59"
        if (mVideoFragment != null) {
            mVideoFragment!!.playVideoPlayback(
                mStartTime,
                mEndTime,
                null,
                if (mVideoDownloadFragment != null) mVideoDownloadFragment!!.getCloudRecord() else false
            )
        }
    }

    private fun playHistory(currentTime: String, deviceId: String? = null) {
        // String version: the time is already formatted, and a device id can target another
        // camera. Unlike the `Long` version, it leaves `replayTime` as it is.
        mStartTime = currentTime
        val split = mStartTime!!.split(" ".toRegex()).toTypedArray()[0]
        mEndTime = "$split 23:59:59"
        if (mVideoFragment != null) {
            mVideoFragment!!.playVideoPlayback(
                mStartTime,
                mEndTime,
                deviceId,
                if (mVideoDownloadFragment != null) mVideoDownloadFragment!!.getCloudRecord() else false
            )
        }
    }

    override fun onResume() {
        // Sets up the layout for the current orientation first. It then picks the pane: nothing in
        // AI event mode, direct playback for FLV, the AI task fragment when it was open, or the
        // picture pane with live controls otherwise.
        super.onResume()
        isVideoPageVisible = true
        startVideoRefreshTimer()
        KLog.i(TAG, "onResume()~")
        checkSelfPermission()
        if (DensityUtils.isLandscape(this)) {
            landScape()
        } else if (DensityUtils.isPortrait(this)) {
            portrait()
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        //显示VideoFragment
        try {
            if (isAiEvent) {
                showOrHideVideoPictureFragment(false)
                showOrHideVideoFragment(false)
                showOrHideVideoEventFragment(false)
                showOrHideAITaskFragment(false)
            } else {
                if (flag == 1) {
                    showOrHideVideoPictureFragment(false)
                    showOrHideVideoFragment(true)
                    showOrHideVideoEventFragment(false)
                    showOrHideAITaskFragment(false)
                    KLog.i(TAG, "Video button set check: true")
                    binding?.videoMendianDeviceManager?.isChecked = true
                    // In FLV mode the playback button is checked and the history window replayed,
                    // with speed controls shown.
                    returnHistoryRecord()
                    if (null != mVideoFragment) {
                        KLog.i(TAG, "setSpeedShow(boolean isShow):true")
                        mVideoFragment?.setSpeedShow(true)
                    }
                } else if (isAiTask) {
                    showOrHideVideoPictureFragment(false)
                    showOrHideVideoFragment(false)
                    showOrHideVideoEventFragment(false)
                    showOrHideAITaskFragment(true)
                } else {
                    showOrHideVideoPictureFragment(true)
                    showOrHideVideoFragment(false)
                    showOrHideVideoEventFragment(false)
                    showOrHideAITaskFragment(false)
                    binding?.videoMendianVideoDownload?.visibility = View.GONE
                    binding?.videoControlLayout?.visibility = View.VISIBLE
                    KLog.i(TAG, "Video button set check: false")
                    binding?.videoMendianDeviceManager?.isChecked = false
                    if (null != mVideoFragment) {
                        KLog.i(TAG, "setSpeedShow(false: isShow)")
                        mVideoFragment?.setSpeedShow(false)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (mShakeDetector != null)
            mShakeDetector?.start()
    }

    override fun onPause() {
        // Pauses periodic work: the refresh timer, shake detection, pending shake restart, the
        // close countdown and the intercom. Failures are reported rather than thrown.
        isVideoPageVisible = false
        stopVideoRefreshTimer()
        super.onPause()
        try {
            if (mShakeDetector != null) {
                mShakeDetector?.stop()
            }
            mHandler.removeMessages(768)
            if (mHandler.hasMessages(0x500)) {
                mHandler.removeMessages(0x500)
            }
            if (mHandler.hasMessages(0x600)) {
                mHandler.removeMessages(0x600)
            }
            if (voiceIntercomManager != null) {
                voiceIntercomManager?.stop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
        }
    }


    override fun onDestroy() {
        // Pending handler messages are removed first, so no delayed shake, countdown or audio
        // start runs after teardown. Sound, rotation, intercom and all timers are released before
        // the base class finishes.
        mCloseDlg?.dismiss()
        mHandler.removeCallbacksAndMessages(null)
        SoundPlayer.release()
        mScreenSwitch?.destory()
        voiceIntercomManager?.release()
        voiceIntercomManager = null
        stopVideoRefreshTimer()
        stopAllActivationStatusTimers()
        super.onDestroy()
    }

    override fun getLayouId(): Int {
        binding = ActivityVideoBinding.inflate(layoutInflater)
        return R.layout.activity_video
    }

    override fun getTitleId(): Int? {
        return R.string.string_video_monitor
    }

    override fun initViews() {
        // Setup order matters. The AI sheets and `horSubscribeAdapter` exist before
        // `initFragment`, and the player fragment exists before `mPresetNo` is applied. The header
        // and tab title are added last.
        if (isFirstWarning && CompanyConfigUtils.isVideoShareNote(this)) {
            bottomSaveWarningDialog = BottomVideoSaveWarningDialog(this)
            bottomSaveWarningDialog!!.showDialog()
        }

        horSubscribeAdapter =
            ItemAiTaskHorSelectCheckAdapter(this,
                { _, bean ->
                    mAiTaskFragment?.updateAdapterSelectLabelId(bean.algoCode)
                    horSubscribeAdapter.currentSelectLabelId = bean.algoCode
                    horSubscribeAdapter.notifyDataSetChanged()

                    val selectLabelId = bean.algoCode
                    val childCount = binding?.flMark?.childCount?:0
                    if (childCount > 0) {
                        for (i in 0 until childCount) {
                            val childAt = binding?.flMark?.getChildAt(i)
                            if (childAt is NewDragPointView) {
                                childAt.visibility = if (childAt.getLabelName().algoCode == selectLabelId) View.VISIBLE else View.GONE
                            }
                        }
                    }
                })
        binding?.rvMark?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding?.rvMark?.adapter = horSubscribeAdapter

        bottomDetectionDialog = BottomDetectionDialog(this, object : BottomDetectionDialog.OnDialogClickListener {
            override fun onItemClick(bean: AiTaskAlgo) {
                val bundle = Bundle()
                // The current video frame is stored as bytes on the chosen algorithm. The
                // selection and temp config are saved in EasyDataStore for
                // `DetectionConfigActivity` to read.
                bean.bitArray = BitmapUtils.getBytes(mVideoFragment?.getVideoBitmap())
                bean.algoType

                EasyDataStore.putData(mContext, "AI_DETECTION_CONFIG", JSON.toJSONString(mutableListOf(bean)))
                if (algoCofig != null) {
                    EasyDataStore.putData(mContext, "AI_TEMP_CONFIG", GsonUtils.toJson(algoCofig))
                } else {
                    EasyDataStore.putData(mContext, "AI_TEMP_CONFIG", "")
                }
                // The bundle keys do not match their contents ("tab_message" holds the MAC,
                // "template_name" the NVR MAC); they are what the config screen reads.
                bundle.putString("tab_message", mDeviceData?.mac)
                bundle.putString("template_name", mDeviceData?.nvrMac)
                bundle.putInt("id", mDeviceData?.channelId?:0)
                bundle.putString("extra_id", mDeviceData?.id)
                IntentUtils.readyGo(this@VideoActivity, DetectionConfigActivity::class.java, bundle)
            }

            override fun goConfigClick() {
                // Same drawing as the AI task button: areas are added in reverse, only the first
                // bound algorithm's areas are visible, and that algorithm is selected before the
                // fragment shows.
                for ((index, value) in hasConfigAlgo.asReversed().withIndex()) {
                    addZoomView1(value, index == hasConfigAlgo.size - 1)
                }

                mAiTaskFragment?.showContent(true)
                if (mAiTaskFragment != null) {
                    mAiTaskFragment!!.refreshList(hasConfigAlgo, hasConfigAlgo[0].algoCode)
                }
                horSubscribeAdapter.currentSelectLabelId = 
                    hasConfigAlgo[0].algoCode
                horSubscribeAdapter.refreshList(hasConfigAlgo)
                showOrHideVideoPictureFragment(false)
                showOrHideVideoFragment(false)
                showOrHideVideoEventFragment(false)
                showOrHideAITaskFragment(true, false)

                getEventLabelList(this@VideoActivity, 0)
            }

        })

        aiTaskCheckBottomDialog = BottomAiTaskCheckDialog(
            this,
            object : BottomAiTaskCheckDialog.OnDialogClickListener {
                override fun onItemClick(bean: AiTaskAlgo, fromSwitch: Boolean) {
                    mAiTaskFragment?.changeAdapterSelectLabelId(bean.algoCode)
                    horSubscribeAdapter.currentSelectLabelId = bean.algoCode
                    horSubscribeAdapter.notifyDataSetChanged()

                    // Choosing an algorithm in the picker enables it on the item and opens its
                    // configuration.
                    bean.enable = 1
                    goToConfig1Activity(bean)
                }

                override fun onNeedClick() {
                    aiNeedBottomDialog.showDialog()
                }

                override fun onActivateClick(bean: AiTaskAlgo) {
                    aiActivateBottomDialog.showDialog(bean)
                }

            })
        aiNeedBottomDialog = BottomAiNeedDialog(this, object : BottomAiNeedDialog.OnDialogClickListener {
            override fun onSubmitClick(msg: String) {
                userInfoCollect(this@VideoActivity, msg, LoginUtils.getCachedUser()?.groupName,
                    LoginUtils.getCachedUser()?.showName, LoginUtils.getCachedUser()?.phone, 3)
            }
        })
        aiActivateBottomDialog = BottomAiActivateDialog(this, object : BottomAiActivateDialog.OnDialogClickListener {
            override fun onSubmitClick(aiTaskAlgo: AiTaskAlgo?) {
                // Activation is only sent when no activation timer is running and neither picker
                // list is still loading that algorithm. Otherwise the user is told to wait.
                if (activationTimers.isEmpty() && !aiTaskCheckBottomDialog.mAdapter.loadingStateForAlgo(
                        aiTaskAlgo?.algoCode?:"") &&
                    !aiTaskCheckBottomDialog.mSearchAdapter.loadingStateForAlgo(
                        aiTaskAlgo?.algoCode?:"")
                    ) {
                    bindDevice(
                        this@VideoActivity,
                        aiTaskAlgo?.algoCode?:"",
                        DeviceBindInfo().apply {
                            // Fall back to the device status id when no AI main device is set
                            devId = if (mDeviceData != null && mDeviceData?.aiMainDevId == 0) {
                                (mDeviceData?.deviceStatusId ?: "0").toInt()
                            } else {
                                mDeviceData?.aiMainDevId ?: 0
                            }
                            // The NVR MAC is preferred, then the camera MAC, then an empty string.
                            mac = mDeviceData?.nvrMac?:mDeviceData?.mac?:""
                            name = mDeviceData?.name?:""
                        }
                    )
                } else {
                    ToastUtil.showToast(this@VideoActivity, getString(R.string.str_ai_activate_tips_loading))
                }
            }
        })
        mScreenSwitch = ScreenSwitchUtils.init(this)

        // Six colours for the control ring's speed display, passed in this order to
        // `setSpeedColors`.
        val tmpColors = intArrayOf(
            ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_FFFFCE00),
            ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_FFFFA841),
            ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_FFFF746B),
            ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_4DFFCE00),
            ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_4DFFA841),
            ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_4DFF746B)
        )

        binding?.circleControlView?.setSpeedColors(tmpColors)

        // Icon tints and the type flag are set before `initFragment`, because `flag` is read
        // during later setup.
        updateButtonColor()
        setViewByType()
        initFragment()
        initSocket()
        if (mPresetNo != -1) {
            mVideoFragment?.changePresetPtz(mPresetNo)
        }

        KLog.i(TAG, " current device thridType: ${mDeviceData?.thirdpartType}")

        checkAiEventPrivilege()
        // Users without `AI_CHECK_TASK_TASK_CONFIG` do not see the AI task entry.
        if (!LoginUtils.isPrivileges("AI_CHECK_TASK_TASK_CONFIG")) {
            binding?.llAiTask?.visibility = View.GONE
        }

        val shopView = layoutInflater.inflate(R.layout.view_video_header, null)
        shopNameTv = shopView.findViewById<AppCompatTextView>(R.id.shop_name_tv)
        deviceTv = shopView.findViewById<AppCompatTextView>(R.id.device_tv)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER_VERTICAL
        setCustomHeaderLayout(shopView, params)
        setTabTitle()
        // Keep the mark area at a 16:9 ratio once its width is known
        binding?.flMark?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                binding?.flMark?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                // The listener removes itself, so this runs once. For a mark area 1080 px wide,
                // the height becomes 1080 × 9 / 16 = 607.
                val calHeight = ((binding!!.flMark.width ?: 0) * 9 / 16f).toInt()
                binding?.flMark?.layoutParams?.height = calHeight
                binding?.flMark?.requestLayout()
            }

        })
    }

    private fun checkSelfPermission() {
        // Shake detection is only set up when the storage permission check passes; otherwise a
        // no-permission toast shows.
        val instance = PermissionUtil.getInstance()
        if (instance != null && instance.requestStorageComm(this)) {
            initShaker()
        } else {
            ToastUtil.showToast(this, R.string.no_permission_r_w)
        }
    }

    private fun checkVideoRecordPrivilege(): Boolean {
        KLog.i(TAG, "checkVideoRecordPrivilege()~")
        // Playback is allowed when the device is unknown or supports playback, and either the app
        // is the mini edition or the user holds `RECORD_REPLAY`.
        if (mDeviceData == null || mDeviceData?.supportVideoPlayback != 0) {
            val instance = VersionUtil.getInstance(mContext.applicationContext)
            if (instance != null && instance.isMiniSo) {
                return true
            }
            if (LoginUtils.isPrivileges("RECORD_REPLAY")) {
                return true
            }
        }
        return false
    }

    override fun getLayoutView(view: View?, layoutResId: Int) {

    }

    private fun setTabTitle() {
        // Official users see the app name as the tab title; others see the real-time label.
        // Nothing is added when there is no tab layout.
        addTabTitle(this, binding?.tabLayout?:return,
            if (LoginUtils.getCachedUser()?.isOffical()?:false) {
                    BuildConfig.APP_NAME
            } else {
                getString(R.string.str_ai_detection_ailabel_real_time)
            })
    }

    fun showOrHideVideoFragment(show: Boolean) {
        // The player pane is used for playback, so showing it also collapses the AI task
        // fragment's content.
        if (show) {
            mAiTaskFragment?.showContent(false)
            mVideoFragment?.let {
                supportFragmentManager.beginTransaction()
                    .show(it)
                    .commitAllowingStateLoss()
            }
        } else {
            mVideoFragment?.let {
                supportFragmentManager.beginTransaction()
                    .hide(it)
                    .commitAllowingStateLoss()
            }
        }
    }

    fun showOrHideAITaskFragment(show: Boolean, allowSwitchLabel: Boolean) {
        // Fresh arguments with the current device replace the old ones on each call;
        // `allowSwitchLabel` is only included when showing. Does nothing when the AI task fragment
        // was never created.
        if (mAiTaskFragment == null) return

        if (show) {
            mAiTaskFragment?.apply {
                arguments = Bundle().apply {
                    putSerializable("extra",
                        mDeviceData
                    )
                    putSerializable("allowSwitchLabel", allowSwitchLabel)
                }
            }
            supportFragmentManager.beginTransaction()
                .show(mAiTaskFragment!!)
                .commitAllowingStateLoss()
        } else {
            mAiTaskFragment?.apply {
                arguments = Bundle().apply {
                    putSerializable("extra",
                        mDeviceData
                    )
                }
            }
            supportFragmentManager.beginTransaction()
                .hide(mAiTaskFragment!!)
                .commitAllowingStateLoss()
        }
    }

    private fun goToVideoEventFragment() {
    }

    private fun goToConfig1Activity(algo: AiTaskAlgo) {
        // This one-argument version is the one reached by `goToConfig1Activity(bean)`. It opens
        // the config screen through the router with option type 2 and the device's MAC, NVR MAC,
        // channel and key.
        OvoRouter.build(BuildConfig.AI_ALGO_CONFIG1)
            .withSerializable(DetectionConfig1Activity.TASK_DATA, algo)
            .withInt(DetectionConfig1Activity.TYPE_OF_OPTION, 2)
            .withString(DetectionConfig1Activity.DEVICE_MAC, mDeviceData?.mac)
            .withString(DetectionConfig1Activity.NVR_MAC, mDeviceData?.nvrMac)
            .withInt(DetectionConfig1Activity.CAMERA_ID, mDeviceData?.channelId?:0)
            .withString(DetectionConfig1Activity.DEVICE_KEY, mDeviceData?.id)
            .navigation()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // In landscape the content area takes the full screen height and the bars hide. In
        // portrait the bars return and both the content and mark areas share one 16:9 height taken
        // from the mark area's width.
        super.onConfigurationChanged(newConfig)

        binding?.run {
            if (newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                var layoutParams = flContentContainer!!.layoutParams
                layoutParams.height = ScreenUtils.getScreenHeight(mContext)
                flContentContainer!!.layoutParams = layoutParams

                showOrHideTitleBarLayout(false)
                showOrHideBottomNavigationView(false)
            } else {
                showOrHideTitleBarLayout(true)
                showOrHideBottomNavigationView(true)

                var viewGroup = flContentContainer!!.layoutParams as ViewGroup.LayoutParams
                val calHeight =
                    (binding!!.flMark.width  * 9 / 16f).toInt()
                viewGroup.height = calHeight
                flContentContainer!!.layoutParams = viewGroup
                flMark!!.layoutParams = viewGroup
            }


        }

    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initEvent(view: View?) {

    }

    fun bindDevice(httpCycleContext: HttpCycleContext, algoCode: String, deviceInfo: DeviceBindInfo) {
        (httpCycleContext as androidx.lifecycle.LifecycleOwner).lifecycleScope.launch {
            showLoading()
            request {
                AiTaskEventRequestLauncher.bindDevice(
                    algoCode,
                    deviceInfo.devId,
                    deviceInfo.mac,
                    deviceInfo.name, "123")
            }.doOnSuccess {
                hideLoading()
                when (it!!.retCode) {
                    200 -> {
                        showOrHideAITaskFragment(true, false)
                        bottomDetectionDialog.showDialog(mVideoFragment?.getVideoBitmap())

                        val timer = Timer()
                        activationTimers[algoCode] = timer.also {
                            it.schedule(object : TimerTask() {
                                override fun run() {
                                    runOnUiThread {
                                        ToastUtil.showToast(this@VideoActivity, getString(R.string.str_ai_activate_tips_loading))
                                        activationTimers[algoCode]?.cancel()
                                        activationTimers.remove(algoCode)
                                    }
                                }
                            }, 1 * 60 * 1000L)
                            it.schedule(object : TimerTask() {
                                override fun run() {
                                    // Runs only while the timer is still registered for this code
                                    // and the activity is alive. It marks the algorithm activated,
                                    // reloads the bound list through `reportTeletexts`, and
                                    // restarts the picker's update timer.
                                    if (activationTimers.containsKey(algoCode)) {
                                        if (isFinishing || isDestroyed || activationTimers[algoCode] == null) {
                                            return
                                        }
                                        aiActivateBottomDialog.onActivateStateChanged(
                                            algoCode)
                                        reportTeletexts(this@VideoActivity, mDeviceData?.nvrMac, mDeviceData?.mac?.let { it1 ->
                                            mutableListOf(it1)
                                        })
                                        activationTimers[algoCode]?.cancel()
                                        activationTimers.remove(algoCode)
                                        aiTaskCheckBottomDialog.upActivationButton(algoCode?:"")
                                        aiTaskCheckBottomDialog.startUpdateTimer()
                                    }
                                }
                            }, 30 * 1000L)
                            it.schedule(object : TimerTask() {
                                override fun run() {
                                    if (activationTimers.containsKey(algoCode)) {
                                        activationTimers[algoCode]?.cancel()
                                        activationTimers.remove(algoCode)
                                        aiTaskCheckBottomDialog.upActivationButton(algoCode?:"")
                                        aiTaskCheckBottomDialog.startUpdateTimer()
                                    }
                                }
                            }, 5 * 60 * 1000L)
                        }
                    }
                    else -> {
                        KLog.i(TAG, "submitMessage data error!")
                    }
                }
            }.doOnFailure {
                hideLoading()
                ToastUtil.showToast(this@VideoActivity, R.string.ai_server_error)
            }
        }
    }

    fun userInfoCollect(
        httpCycleContext: HttpCycleContext?,
        content: String,
        groupName: String?,
        name: String?,
        phone: String?,
        type: Int
    ) {
        // Submits free text with the user's group, name and phone; the need sheet sends type 3.
        // Only success gives feedback, a toast.
        VideoApi.getInstance().userInfoCollect(
            VideoParamsSet.userInfoCollect(
                httpCycleContext,
                content,
                groupName,
                name,
                phone,
                type
            ), object : OnResponseCallback<String?>() {
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    ToastUtil.showToast(
                        this@VideoActivity,
                        getString(R.string.request_submit_success)
                    )
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    @Subscribe
    fun onEventItem(eventItem: EventItem) {
        // `ROOT_CHANGE` only renames the second tab when the app title differs from `APP_NAME`, a
        // device is loaded and the pager has more than two pages.
        when (eventItem.eventCode) {
            ACTION_VIDEO_EVENT -> {
                mAiTaskFragment?.onEventItem(eventItem)
            }
            ROOT_CHANGE -> {
                if (!BuildConfig.APP_NAME.equals(AppUtils.getTitle())) {
                    if (mDeviceData != null) {
                        val viewPagerAdapter = binding?.viewPager?.getAdapter()
                        viewPagerAdapter?.apply {
                            if (count > 2) {
                                notifyDataSetChanged()
                                updateTabTitle(TabItem(1,getPageTitle(1).toString()))
                            }
                        }
                    }
                }
            }
        }
    }

    private fun checkAiEventPrivilege() {
        if (LoginUtils.isPrivileges("AI_INCIDENT")) {
            binding?.aiEventCheckBox?.visibility = View.GONE
        } else {
            binding?.aiEventCheckBox?.visibility = View.GONE
        }
    }

    fun changePlaybackColor(isSupport: Int) {
        // Without `RECORD_REPLAY` the playback button is hidden. With it, the icon is yellow or
        // dark by checked state when supported, and grey when not. An unsupported device that was
        // in playback is unchecked and sent back to live.
        if (!LoginUtils.isPrivileges("RECORD_REPLAY")) {
            binding?.videoMendianDeviceManager?.visibility = View.GONE
        } else {
            binding?.videoMendianDeviceManager?.visibility = View.VISIBLE
            if (isSupport == 1) {
                binding?.videoMendianDeviceManager?.compoundDrawablesRelative?.get(1)?.let {
                    DrawableCompat.setTint(
                        it, ContextCompat.getColor(
                            this@VideoActivity,
                            if (binding?.videoMendianDeviceManager?.isChecked == true) R.color.main_text_yellow_color else R.color.black_85
                        )
                    )
                }
            } else {
                binding?.videoMendianDeviceManager?.compoundDrawablesRelative?.get(1)?.let {
                    DrawableCompat.setTint(
                        it, ContextCompat.getColor(
                            this@VideoActivity,
                            R.color.cruise_dark_grey
                        )
                    )
                }
                if (binding?.videoMendianDeviceManager?.isChecked == true) {
                    binding?.videoMendianDeviceManager?.isChecked = false
                    mVideoDownloadFragment?.returnLiving()
                }
            }
        }
    }

    @SuppressLint("ResourceType")
    private fun updateButtonColor() {
        KLog.i(TAG, "updateButtonColor()~")
        binding?.videoMendianVideoDownload?.compoundDrawableTintList =
            IconsUtils.getColorStateList(
                applicationContext, ContextCompat.getColor(
                    mContext, R.color.main_text_yellow_color
                )
            )
        binding?.videoContainerBottomSnapshot?.compoundDrawableTintList =
            IconsUtils.getColorStateList(
                applicationContext, ContextCompat.getColor(
                    mContext, R.color.main_text_yellow_color
                )
            )
        binding?.videoQuickCapture?.compoundDrawableTintList =
            IconsUtils.getColorStateList(
                applicationContext, ContextCompat.getColor(
                    mContext, R.color.main_text_yellow_color
                )
            )
        binding?.videoMendianDeviceManager?.compoundDrawableTintList =
            IconsUtils.getColorStateList(
                applicationContext, ContextCompat.getColor(
                    mContext, R.color.main_text_yellow_color
                )
            )
        binding?.videoRobotControl?.compoundDrawableTintList =
            IconsUtils.getColorStateList(
                applicationContext, ContextCompat.getColor(
                    mContext, R.color.main_text_yellow_color
                )
            )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The scan and "more" items are kept so `showOrHideAITaskFragment` and `onCreate` can show
        // or hide them later.
        menuInflater.inflate(R.menu.menu_video_favor, menu)
        videoMenu = menu.findItem(R.id.action_scan)
        moreMenu = menu.findItem(R.id.action_more)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_scan) {
            showVideoScan()
        } else if (item.itemId == R.id.action_more) {
            showPopupWindow()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        // Make the overflow menu show its item icons
        if (menu.javaClass.simpleName.equals("MenuBuilder", ignoreCase = true)) {
            try {
                val method = menu.javaClass.getDeclaredMethod(
                    "setOptionalIconsVisible",
                    java.lang.Boolean.TYPE
                )
                method.isAccessible = true
                method.invoke(menu, true)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return super.onMenuOpened(featureId, menu)
    }

    private fun initSocket() {
        // Only builds the intercom manager; the connection is made in `startAudioCall`. Connected,
        // disconnected and error callbacks touch the popup only while the user holds the button.
        KLog.w(TAG, "initSocket()~")
        voiceIntercomManager = VoiceIntercomManager.Builder()
            .setCallback(object : VoiceIntercomCallback {
                override fun onConnected() {
                    KLog.d(TAG, "Voice intercom connected")
                    if (audioEnableByUser) {
                        audioPopWindow?.sendTimeMessage()
                    }
                }

                override fun onDisconnected() {
                    KLog.d(TAG, "Voice intercom disconnected")
                    if (audioEnableByUser) {
                        audioPopWindow?.setError()
                    }
                }

                override fun onError(error: Exception) {
                    KLog.e(TAG, "Voice intercom error: ${error.message}")
                    if (audioEnableByUser) {
                        audioPopWindow?.setError()
                    }
                }

                override fun onResponse(message: String) {
                    // When the device answers with a session id, it is sent to the server's ONVIF
                    // start call. An empty session or unparsable message sends nothing.
                    KLog.d(TAG, "onResponse, ready to START_AUDIO_CALL_YS")
                    try {
                        val jsonObject = JSONObject(message)
                        val sessionId = jsonObject.optString("session")
                        if (!TextUtils.isEmpty(sessionId)) {
                            val params = OkHttpRequestParams(this@VideoActivity)
                            val jsonParams = com.alibaba.fastjson.JSONObject()
                            jsonParams["devicesId"] = mDeviceData?.id
                            jsonParams["sessionId"] = sessionId
                            params.applicationJson(jsonParams)
                            OkHttpRequest.post("teldatro-device/audio/startOnvifAudioCall", params,
                                object : BaseHttpRequestCallback<Any>() {})
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onAudioVolume(volume: Int) {
                    // do nothing
                }
            })
            .build()
    }

    private fun initShaker() {
        KLog.i(TAG, "initShaker()~")
        // `ShowVibratorKey` controls a one-time prompt while vibration is off: "don't show again"
        // clears it, and "settings" opens account settings with request 202. `VibratorKey` must be
        // true for the detector to exist.
        val isShowVibration =
            EasyDataStore.getData(this, "ShowVibratorKey", true)
        val isOpenVibration = EasyDataStore.getData(this, "VibratorKey", false)
        if (isShowVibration) {
            if (!isOpenVibration) {
                SweetAlertDialog(this, 3)
                    .setTitleText(getString(R.string.vibrator_no_more))
                    .setCancelText(getString(R.string.notice_no_more))
                    .setCancelClickListener { sDialog ->
                        sDialog.dismissWithAnimation()
                        EasyDataStore.putData(
                            this@VideoActivity, "ShowVibratorKey",
                            false
                        )
                    }
                    .setConfirmText(getString(R.string.got_to_setting))
                    .setConfirmClickListener { sweetAlertDialog ->
                        sweetAlertDialog.dismissWithAnimation()
                        OvoRouter.build("/app/AcountAndSecurityActivity")
                            .navigation(this, 202)
                    }
                    .show()
            }
        }
        if (isOpenVibration) {
            mVibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator //获取系统震动服务
            mShakeDetector = ShakeDetector(this)
            mShakeDetector!!.registerOnShakeListener(object : ShakeDetector.OnShakeListener {
                // A shake vibrates for 500 ms, plays a sound, pauses detection, moves to the next
                // camera, and re-enables detection after 1.5 s (0x300).
                override fun onShake() {
                    if (mVibrator != null)
                        mVibrator?.vibrate(500) //震动500ms
                    SoundPlayer.play(
                        this@VideoActivity,
                        R.raw.shake
                    )
                    if (mShakeDetector != null)
                        mShakeDetector?.stop()
                    shakeNext()
                    mHandler.sendEmptyMessageDelayed(0x300, 1500)
                }
            })
        }
    }

    private fun shakeNext() {
        // Switching cameras on shake goes through the player; any exception is printed so a shake
        // cannot crash the screen.
        try {
            if (null != mVideoFragment) {
                mVideoFragment?.startNextVideo()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        // Rotation detection and the download time bar's movement stop while the screen is not
        // visible.
        super.onStop()
        if (mScreenSwitch != null) {
            mScreenSwitch?.stop()
        }
        if (mVideoDownloadFragment != null) {
            mVideoDownloadFragment?.closeMoveTimeBar()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 202 is the settings screen opened from the vibration prompt. Coming back with OK
        // sets up the shaker again with the new setting.
        if (resultCode == Activity.RESULT_OK && requestCode == 202) {
            initShaker()
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is always consumed. In portrait it closes the grid or goes back; in landscape it
        // turns the grid or the screen to portrait instead of leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    if (isScanShowing) {
                        hideVideoScan(KeyEvent.KEYCODE_BACK, false)
                    } else {
                        onBackPressed()
                    }
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    if (isScanShowing) {
                        mVideoScanFragment?.adapter?.portraitView()
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    }
                }
            }
            return true
        }
        // 用户继续执行事件
        return super.onKeyDown(keyCode, event)
    }


    //显示回放录像RV
    private fun showHistoryRV() {
        // Shows the landscape ruler and closes the PTZ panel. Day and month data are only loaded
        // while no month summary is cached. Year and month are read by position from `yyyy-MM-dd`:
        // characters 0–3 and 5–6.
        KLog.i(TAG, "showHistoryRV() currentDate：$currentDate ,isFirstRecordCheck:$isFirstRecordCheck ,videoCaches:$videoCaches")
        rulerLayout?.visibility = View.VISIBLE
        showOrHidePtzLayout(false)
        initLandRulerView()
        mVideoFragment?.returnHistoryRecord()
        mVideoFragment?.closeHisortyIv?.visibility = View.GONE
        if (videoCaches == null) {
            getDayData(currentDate, false)
            val year = if (currentDate != null) currentDate!!.substring(0, 4).toInt() else 0
            val month = if (currentDate != null) currentDate!!.substring(5, 7).toInt() else 0
            getMonthData(year, month)
        }
        if (!isPortrait) {
            setVideoControlMargin(52F)
        }
    }

    private fun initLandRulerView() {
        // The player's date, scale, time and close controls show only when playback is allowed and
        // the ruler is in use. A zero `replayTime` becomes 30 s ago before the ruler is set to it.
        KLog.w(TAG, "initLandRulerView()~isliving:${mVideoFragment?.isLiving},currentDate:$currentDate,replayTime:$replayTime")
        val tempDate = currentDate?.let { it.substring(it.lastIndexOf("-") + 1) }
        mVideoFragment?.dateTv?.text = tempDate
        mVideoFragment?.dateTv?.visibility = if (checkVideoRecordPrivilege() && isRecordRvShow) View.VISIBLE else View.GONE
        mVideoFragment?.timeFormatTv?.visibility = if (checkVideoRecordPrivilege() && isRecordRvShow) View.VISIBLE else View.GONE
        mVideoFragment?.timeSelect?.visibility = if (checkVideoRecordPrivilege() && isRecordRvShow) View.VISIBLE else View.GONE
        mVideoFragment?.volume?.visibility = View.GONE
        mVideoFragment?.closeHisortyIv?.visibility = if (checkVideoRecordPrivilege() && isRecordRvShow) View.VISIBLE else View.GONE
        if (replayTime == 0L) {
            replayTime = System.currentTimeMillis() - 30000
        }
        rulerView?.currentTimeMillis = replayTime
        mVideoFragment?.timeSelect?.text = DateUtils.getTime(replayTime)

        rulerView?.openMove()
    }

    private fun hideHistoryRV() {
        // Hides the ruler and drops the control bar back to the bottom. During playback the
        // player's close icon stays, if playback is allowed.
        rulerLayout?.visibility = View.GONE
        setVideoControlMargin(0F)
        if (mVideoFragment?.isLiving == false) {
            mVideoFragment?.closeHisortyIv?.visibility = if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE
        }
    }

    private fun syncPlaybackControlState() {
        // Derives the playback state from the player alone and brings the button, player ruler
        // state and panels in line. Landscape toggles the ruler; portrait opens the playback pane
        // or hides the player pane.
        val playBack: Boolean = mVideoFragment?.isLiving == false
        isRecordRvShow = playBack
        syncPlaybackButtonState(playBack)
        mVideoFragment?.syncRecordRulerState(playBack)

        if (!isPortrait) {
            if (playBack) {
                showHistoryRV()
            } else {
                hideHistoryRV()
            }
            return
        }

        if (playBack) {
            showPortraitPlaybackView()
        } else {
            showOrHideVideoFragment(false)
        }
    }

    private fun showPortraitPlaybackView() {
        // Portrait playback layout: download button shown but unchecked, audio tab hidden, player
        // pane shown over the picture pane, AI panes hidden, time bar draggable.
        binding?.videoMendianVideoDownload?.visibility = View.VISIBLE
        binding?.videoMendianVideoDownload?.isChecked = false
        binding?.videoContainerBottomAudio?.visibility = View.GONE
        binding?.videoContainerBottomAudio?.isChecked = false
        mVideoDownloadFragment?.showOrHideDownLoadView(false)
        showOrHideVideoPictureFragment(false)
        showOrHideVideoFragment(true)
        showOrHideVideoEventFragment(false)
        showOrHideAITaskFragment(false)
        binding?.aiEventCheckBox?.isChecked = false
        mVideoDownloadFragment?.timeView?.openMove()
        mVideoFragment?.returnHistoryRecord()
    }

    private fun syncPlaybackButtonState(playBack: Boolean) {
        // Keeps the playback button's checked state, label and icon tint in step with the state
        // passed in.
        binding?.videoMendianDeviceManager?.isChecked = playBack
        binding?.videoMendianDeviceManager?.text = if (playBack) getString(com.oblaria.lib_video.R.string.quit_play_back) else getString(
                com.oblaria.lib_video.R.string.play_back)
        binding?.videoMendianDeviceManager?.compoundDrawablesRelative?.get(1)?.let {
            DrawableCompat.setTint(
                    it, ContextCompat.getColor(this, if (playBack) com.oblaria.lib_video.R.color.main_text_yellow_color else com.oblaria.lib_video.R.color.black_85)
            )
        }
    }


    private fun setDateListener() {
        // The calendar picks a day and reuses cached slots when there are some. The date label
        // opens the calendar only in landscape, after a 600 ms repeat check, with the month's
        // cruise records applied.
        KLog.e(TAG, "setDateListener !# current date tv:" + mVideoFragment?.dateTv.toString())
        if (dateLandFragment == null) {
            dateLandFragment =
                    DateLandFragment.getInstance(videoCaches, object : DateLandFragment.OnDateSelectListener {

                        override fun onDataSelect(year: Int, month: Int, dayOfMonth: Int) {
                            KLog.i(TAG, "dateLandFragment#onDataSelect~year: $year month:$month day: $dayOfMonth")
                            // `Date(year, month, day)` counts years from 1900 and months from 0,
                            // hence the offsets. A pick of (Y, 3, 7) gives `Date(Y - 1900, 2, 7)`,
                            // formatted as "Y-03-07".
                            currentDate = SimpleDateFormat("yyyy-MM-dd").format(java.util.Date(year - 1900, month - 1, dayOfMonth))
                            KLog.i(TAG, "onDataSelect:$currentDate")
                            mVideoFragment?.dateTv?.text = dayOfMonth.toString()
                            mPushStartTime = null
                            // Reuses the slots already loaded for the picked day and only fetches
                            // when none are cached.
                            val timeSlots = mTimeMap[currentDate]
                            if (timeSlots != null) {
                                mTimeSlots = timeSlots
                                rulerView?.setVideoTimeSlot(mTimeSlots)
                                updateRulerViewDate(currentDate)
                            } else {
                                getDayData(currentDate)
                            }
                        }

                        override fun onMonthChange(year: Int, month: Int) {
                            super.onMonthChange(year, month)
                            KLog.i(TAG, "#onMonthChange~year: $year month:$month")
                            getMonthData(year, month)
                        }
                    })
        }
        mVideoFragment?.dateTv?.setOnClickListener {
            KLog.i(TAG, "date tv click!")
            if (!CommonUtils.isFastRepeatClick(600, TAG)) {
                if (isPortrait) {
                    KLog.e(TAG, "日期click 竖屏禁用!")
                    return@setOnClickListener
                }

                if (dateLandFragment == null) {
                    dateLandFragment = DateLandFragment.getInstance(videoCaches, object : DateLandFragment.OnDateSelectListener {

                        override fun onDataSelect(year: Int, month: Int, dayOfMonth: Int) {
                            currentDate = SimpleDateFormat("yyyy-MM-dd").format(java.util.Date(year - 1900, month - 1, dayOfMonth))
                            mVideoFragment?.dateTv?.text = dayOfMonth.toString()
                            mPushStartTime = null
                            val timeSlots = mTimeMap[currentDate]
                            if (timeSlots != null) {
                                mTimeSlots = timeSlots
                                rulerView?.setVideoTimeSlot(mTimeSlots)
                                updateRulerViewDate(currentDate)
                            } else {
                                getDayData(currentDate)
                            }
                        }

                        override fun onMonthChange(year: Int, month: Int) {
                            super.onMonthChange(year, month)
                            getMonthData(year, month)
                        }
                    })
                }
                set30DaysSchema(cruiseDailyRecords)
                dateLandFragment?.show(supportFragmentManager, "datepick2")
            }
        }

        mVideoFragment?.timeFormatTv?.setOnClickListener { v ->
            KLog.i(TAG, "time forat tv click!")
            showTimeFormatPopUp(v)
        }
        //固定的视频参考时间点,点击弹框
        mVideoFragment?.timeSelect?.setOnClickListener {
            // The time label opens a date-time picker seeded with `replayTime`;
            // `MonthSelectCallback` handles the choice.
            ymdDialog = SweetYMDHMDialog(this, MonthSelectCallback(this), 8)
            ymdDialog?.setTitle(getString(com.oblaria.lib_video.R.string.fix_playback_time))
            ymdDialog?.setPointTimeMills(replayTime)
            ymdDialog?.show()
        }

    }

    private fun showTimeFormatPopUp(v: View?) {
        // The scale popup sets the ruler to day, hour or five-minute scale and updates the label
        // to match.
        if (mTimeFormatPopWindow == null) {
            mTimeFormatPopWindow = TimeFormatPopWindow(this).apply {
                setCallback(object : TimeFormatPopWindow.IResolutionCallback {
                    override fun onSmooth() {
                        KLog.i(TAG, "onSmooth()~1天")
                        mVideoFragment?.timeFormatTv?.text = resources.getString(R.string.one_day)
                        rulerView?.scaleMode = ScaleMode.KEY_DAY
                        mTimeFormatPopWindow?.dismiss()
                    }

                    override fun onMiddle() {
                        KLog.i(TAG, "onMiddle()~1小时")
                        mVideoFragment?.timeFormatTv?.text = resources.getString(R.string.one_hours)
                        rulerView?.scaleMode = ScaleMode.KEY_HOURS
                        mTimeFormatPopWindow?.dismiss()
                    }

                    override fun onHigh() {
                        KLog.i(TAG, "onHigh()~5分钟")
                        mVideoFragment?.timeFormatTv?.text =
                            resources.getString(R.string.five_minute)
                        rulerView?.scaleMode = ScaleMode.KEY_MINUTE
                        mTimeFormatPopWindow?.dismiss()
                    }
                })
            }
        }

        // `dismiss()` returns `Unit`, never null, so the elvis branch only runs when the popup is
        // not showing: it is then shown at `v`.
        mTimeFormatPopWindow?.takeIf { it.isShowing }?.dismiss() ?: v?.let {
            mTimeFormatPopWindow?.show(it)
        }

    }

    internal fun getMonthData(year: Int, month: Int) {
        // Loads which days of the month have recordings for the current device (id "-1" when
        // none). It creates the calendar if needed and fills it. Cruise records are then loaded
        // after both success and error.
        KLog.i(TAG, "getMonthData()~start")
        val params = VideoParamsUtils().put("deviceId", mDeviceData?.id ?: "-1")
            .put("year", "$year").put("month", "$month")
            .build()
        VideoApi.getInstance().getMonthData(applicationContext,
            params,
            object : RResponse<JSONObject?>() {
                override fun onResponse(response: JSONObject?) {
                    KLog.i(TAG, "onResponse : $response")
                    val jsonData = response?.optJSONObject("data")
                    val rec = jsonData?.optString(
                        "rec"
                    )
                    videoCaches = rec

                    if (rec != null) {
                        if (dateLandFragment == null) {
                            // 日历选择事件和初始化时间设置
                            dateLandFragment = DateLandFragment.getInstance(
                                videoCaches,
                                DateSelectListener(this@VideoActivity)
                            )
                        }
                        dateLandFragment?.setData(rec, year, month)
                    }

                    getMonthRecordsData()
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    KLog.e(TAG, "onError : $errorCode , $errorMsg")
                    getMonthRecordsData()
                }
            })

    }

    /**
     * 获取每日云巡数据
     */
    private fun getMonthRecordsData() {
        // Loads the shop's cruise records and hands them to the calendar through
        // `set30DaysSchema`. Errors are only logged.
        KLog.i(TAG, "getMonthRecordsData()~start")
        val params = VideoParamsUtils().put("deptId", shopId.toString()).build()
        VideoApi.getInstance().getMonthRecordData(applicationContext,
            params,
            object : RResponse<JSONObject?>() {
                override fun onResponse(response: JSONObject?) {
                    KLog.i(TAG, "onResponse : $response")
                    val jsonData = response?.optJSONArray("data")
                    val recordBeans = VideoRecordUtils.parseMonthRecordData(jsonData)

                    KLog.i(
                        TAG,
                        "getMonthRecordsData()~recordBeans:" + recordBeans?.size.toString() + " ,"
                    )
                    set30DaysSchema(recordBeans)
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    KLog.e(TAG, "onError : $errorCode , $errorMsg")
                }
            })

    }

    private fun set30DaysSchema(recordBeans: List<CruiseDailyRecord>?) {
        // Stores the records as well, so a calendar created later can receive them before it is
        // shown.
        cruiseDailyRecords = recordBeans
        dateLandFragment?.updateCruiseTime(recordBeans)
    }

    /**
     * 获取数据 , 每日监控录像回放,横屏动作条显示时间数据柱形图
     * @param date 格式：2017-08-04
     * 默认播放第一段视频
     */
    internal fun getDayData(
        date: String?,
        shouldAutoPlay: Boolean = true,
    ) {
        // Does nothing without a device. The response is parsed on the IO dispatcher and applied
        // on the main thread. Errors clear the ruler and, when autoplay was requested, show the
        // ruler stub.
        KLog.i(TAG, "getDayData(date:$date)~start")
        KLog.i(TAG, "get video record data currentData:$currentDate")
        mDeviceData?.let {
            val params = VideoParamsUtils()
                .put("deviceId", it.id ?: "-1")
                .put("date", date)
                .put("newFlag", "1")
                .build()
            VideoApi.getInstance().getDayData(applicationContext, params, object :
                RResponse<JSONObject?>() {
                override fun onResponse(response: JSONObject?) {
                    KLog.i(TAG, "onResponse : $response")
                    if (TextUtils.isEmpty(response.toString())) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            clearDayData()
                        }
                    } else {
                        lifecycleScope.launch(Dispatchers.Main) {
                            loadDayData(
                                date = date!!,
                                shouldAutoPlay = shouldAutoPlay,
                                response = response,
                            )
                        }
                    }
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    KLog.e(TAG, "onError : $errorCode , $errorMsg")
                    lifecycleScope.launch(Dispatchers.Main) {
                        onDayDataError(shouldAutoPlay)
                    }
                }
            })
        }
    }

    private suspend fun loadDayData(
        date: String,
        shouldAutoPlay: Boolean,
        response: JSONObject?,
    ) = withContext(Dispatchers.IO) {
        val blocks = VideoRecordUtils.paresDayData(date, response?.toString(), mTimezone)
        withContext(Dispatchers.Main) {
            if (blocks.isNullOrEmpty()) {
                clearDayData()
            } else {
                handleDayDataSuccess(
                    date = date,
                    blocks = blocks,
                    shouldAutoPlay = shouldAutoPlay,
                )
            }
        }
    }

    private fun clearDayData() {
        // An empty day clears the slots and, through `openRecord(-1)`, the ruler.
        KLog.e(TAG, "onResponse get video record data : data is null")
        mTimeSlots = ArrayList()
        openRecord(-1L)
    }

    private fun onDayDataError(shouldAutoPlay: Boolean) {
        // On a failed day request the ruler is cleared. When playback was expected, the stub is
        // still shown so the user keeps the ruler.
        openRecord(-1L)
        if (shouldAutoPlay) {
            showViewStub()
        }
    }

    private fun handleDayDataSuccess(
        date: String,
        blocks: java.util.ArrayList<TimeSlot>,
        shouldAutoPlay: Boolean,
    ) {
        openRecord(System.currentTimeMillis())
        mTimeSlots = blocks
        when {
            isScreenUnLand() -> updateVideoRecordUi(
                date = date,
                shouldAutoPlay = shouldAutoPlay,
            )

            mVideoDownloadFragment != null -> {
                mVideoDownloadFragment?.updateRulerData(
                    date = date,
                    timeSlot = null,
                    cur = 0,
                    change = shouldAutoPlay,
                    hasData = !blocks.isNullOrEmpty(),
                )
                if (shouldAutoPlay) {
                    updateRulerView(date)
                }
            }

            shouldAutoPlay && !blocks.isNullOrEmpty() -> playHistory(blocks[0].startTime)
        }
    }

    private fun updateVideoRecordUi(date: String, shouldAutoPlay: Boolean) {
        // The day-of-month label only changes when the new day is meant to play.
        updateRulerViewDate(date, shouldAutoPlay)
        if (shouldAutoPlay) {
            mVideoFragment?.dateTv?.text = date.substring(date.lastIndexOf("-") + 1)
        }
    }

    /** True while the screen is in portrait (not landscape). */
    private fun isScreenUnLand(): Boolean {
        return isPortrait
    }

    /** Moves the landscape ruler to [date], keeping its time of day. */
    private fun updateRulerView(date: String) {
        updateRulerViewDate(date)
    }

    /**
     * Opens the day's record ruler at [time]; -1 (no records for the day) clears the ruler's
     * slots instead.
     */
    private fun openRecord(time: Long) {
        if (time < 0) {
            clearLandRulerRecords()
        } else {
            rulerView?.currentTimeMillis = time
        }
    }

    /**
     * Reports the device (its NVR mac and camera macs) once its activation went through: the
     * algorithm list is read again from the backend, so the activation state shown is the
     * backend's. Callable from any thread.
     */
    private fun reportTeletexts(httpCycleContext: HttpCycleContext?, nvrMac: String?, macs: List<String>?) {
        // Logs the MACs and reloads the full algorithm list on the main thread.
        KLog.i(TAG, "reportTeletexts nvrMac:$nvrMac macs:$macs")
        runOnUiThread {
            getEventLabelList(httpCycleContext, 0)
        }
    }

    /** Adds a tab titled [title] to the tab row. */
    private fun addTabTitle(context: Context, tabLayout: com.google.android.material.tabs.TabLayout, title: String) {
        // The `context` parameter is not needed to add the tab.
        tabLayout.addTab(tabLayout.newTab().setText(title))
    }

    /** Gives the tab at the item's index its title. */
    private fun updateTabTitle(tabItem: TabItem) {
        binding?.tabLayout?.getTabAt(tabItem.index)?.text = tabItem.title
    }

    /** The loading dialog while a request runs; the back key does not close it. */
    private fun showLoading() {
        startDialogCantDismiss(getString(R.string.loading))
    }

    /**
     * Closes the dialog opened by `showLoading`.
     */
    private fun hideLoading() {
        closeDialog()
    }

    private fun showToast(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    private fun showOrHideTitleBarLayout(show: Boolean) {
        // The appbar helper takes "hide", so the flag is inverted.
        hideOrShowAppbar(!show)
    }

    private fun showOrHideBottomNavigationView(show: Boolean) {
        // Showing restores both system bars; hiding removes the navigation bar only.
        ImmersionBar.with(this, false)
            .hideBar(if (show) BarHide.FLAG_SHOW_BAR else BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
    }

    /**
     * 用于清空或设置未录像的视频进度条
     */
    internal fun clearLandRulerRecords() {
        // Replaces the slot list with a new empty one and gives it to the ruler, so it draws no
        // recorded spans.
        mTimeSlots = ArrayList()
        rulerView?.setVideoTimeSlot(mTimeSlots)
    }

    /**
     * 更新RulerView月日期
     */
    internal fun updateRulerViewDate(
        currentDate: String?,
        shouldAutoPlay: Boolean = true
    ) {

        // Moves the ruler to the new day while keeping its time of day. With the ruler at 14:20:05
        // and date D, it goes to "D 14:20:05". With slots, autoplay plays from there. Without
        // slots, autoplay shows "no video" and returns to live; in landscape it also closes the
        // record controls and rebinds the date listeners.
        KLog.i(TAG, "updateRulerViewDate()~currentDate:$currentDate")

        currentDate ?: return

        let {
            var lastTime = 0L
            rulerView?.let {
                lastTime = it.currentTimeMillis
            }
            val newDateStr: String =
                "$currentDate ${DateUtils.getTime(lastTime)}"
            KLog.i(TAG, "updateRulerViewDate lastTime:$lastTime->$newDateStr")

            //设置 RulerView 时间值
            val dateStamp = zeroTimeFormat.parse(newDateStr).time
            rulerView?.currentTimeMillis = dateStamp

            if ((mTimeSlots?.size ?: 0) > 0) {
                if (shouldAutoPlay) playHistory(dateStamp)
            } else {
                clearLandRulerRecords()
                if (shouldAutoPlay) {
                    ToastUtil.showToast(this, R.string.no_video)
                    returnLiving() // 无数据要返回预览
                    if (!isPortrait) {
                        // 如果是横竖屏切换到竖屏的 空数据处理
                        mVideoFragment?.closeRecord()
                        setDateListener()
                    }
                }
            }
        }


    }


    private fun setVideoControlMargin(height: Float) {
        // The control bar is 40 dp tall and pinned to the bottom. A 52 dp margin lifts it above
        // the landscape ruler, and 0 lays it at the bottom.
        KLog.i(TAG, "setVideoControlMargin()~height:$height")
        // 调节视频控件的 bottomMargin
        val params: RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(this, 40f)
            )
        params.bottomMargin = DensityUtils.dip2px(this, height)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        mVideoFragment?.setVideoControlParam(params)

    }

    /**
     * 全屏优化代码
     */
    private fun landScape() {

        // Landscape setup: full-screen bars and a full-size video. The ruler is inflated and put
        // at the time from the portrait time bar, and the calendar is moved to the download
        // fragment's date. The appbar is hidden 100 ms later.
        KLog.i(TAG, "landScape()~")

        mHandler?.postDelayed({
            KLog.i(TAG, "error 2s后隐藏appbar~")
            hideOrShowAppbar(true)

        }, 100)

        isPortrait = false
        popupWindow?.dismiss()
        mScreenSwitch?.isPortrait = false

        //setContentView全屏隐藏状态栏的代码：
        ImmersionBar.with(this, false).apply {
            titleBar(mToolbar, true)
            fullScreen(true)
            hideBar(BarHide.FLAG_HIDE_BAR)
            statusBarColor(R.color.transparent)
            navigationBarColor(R.color.transparent)
        }.init()
        handleNavigationBarLand()

        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        binding?.videoContainerLayout?.layoutParams = params
        mVideoFragment?.landScape()
        mVideoDownloadFragment?.landScape()


        showViewStub()

        // 支持全景下 cl_bottom_container不显示动作条的margin
        if (rulerLayout?.visibility == View.VISIBLE) {
            setVideoControlMargin(52f)
        }

        if (mVideoFragment?.dateTv != null) {
            setDateListener()
        }
        // The portrait time bar's position carries over to landscape through `replayTime`, or 0
        // when there is none.
        replayTime = mVideoDownloadFragment?.timeView?.currentTimeInMillisecond ?: 0L
        KLog.i(TAG, "获取竖屏播放的回放日期:~${mVideoDownloadFragment?.currentDate},回放时间: $replayTime")


        // 横屏全屏下重新初始化动作条
        try {
            initLandRulerView()
            val fullScreenDate = mVideoDownloadFragment?.currentDate
            fullScreenDate?.let {
                currentDate = it
                mVideoFragment?.dateTv?.text =
                    currentDate?.substring(currentDate!!.lastIndexOf("-") + 1) // 更新选择框日期
                // Year, month and day are cut out of `yyyy-MM-dd` by position (0–3, 5–6, 8–9) to
                // move the calendar.
                var morning =
                    currentDate?.substring(0, 4)?.toInt() ?: 0
                var month = currentDate?.substring(5, 7)?.toInt() ?: 0
                var day = currentDate?.substring(8, 10)?.toInt() ?: 0
                dateLandFragment?.setCurrentTime(
                    morning,
                    month,
                    day
                )
                KLog.i(TAG, "landScape()~currentDate:$currentDate,morning:$morning,month:$month，day:$day")
            }

            //横屏打开/关闭AI任务界面
            if (mAiTaskFragment?.isVisible == true) {
                binding?.llTopMark?.visibility = View.VISIBLE
            }
            syncPlaybackControlState()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Bottom padding for the navigation bar only applies in portrait, where the bar stays visible.
     */
    override fun shouldApplyNavigationBarBottomPadding(): Boolean = isPortrait

    private fun portrait() {
        // Portrait setup: closes a leftover calendar, restores bars, hides landscape playback
        // controls, builds the download fragment, sizes the video, and syncs the time bar from the
        // ruler.
        KLog.i(TAG, "portrait()~")

        // 清理可能残留的Dialog
        if (dateLandFragment != null && dateLandFragment!!.isAdded) {
            dateLandFragment!!.dismiss()
        }

        hideOrShowAppbar(false)

        isPortrait = true
        ImmersionBar.with(this, false).apply {
            titleBar(mToolbar, true)
            fullScreen(false)
            hideBar(BarHide.FLAG_SHOW_BAR)
            statusBarDarkFont(!isScanShowing)
            navigationBarDarkIcon(true)
            init()
        }

        mScreenSwitch?.isPortrait = true

        handleNavigationBarPortrait()
        viewStub?.visibility = View.GONE
        hideHistoryRV()
        hideControlRecord()

        KLog.i(TAG, "start initVideoDownload mHistoryTime: $mHistoryTime")
        initVideoDownload()

        // 计算16:9比例的视频高度
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        // 计算16:9比例的高度
        var videoHeight = screenWidth * 9 / 16

        // 如果计算出的高度超过屏幕高度的45%，则使用屏幕高度的35%
        if (videoHeight > screenHeight * 0.45) {
            videoHeight = (screenHeight * 0.35).toInt()
        }
        // The size is applied after the player's view has been laid out.
        mVideoFragment?.view?.post {
            val lp = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight)
            binding?.videoContainerLayout?.layoutParams = lp
        }

        mVideoFragment?.portrait()
        setVideoControlMargin(0f)
        var timeMillis: Long = rulerView?.currentTimeMillis ?: 0
        // In playback the time bar follows the ruler position; live, only its current time is set.
        if (mVideoFragment != null && !mVideoFragment!!.isLiving) {
            mVideoDownloadFragment?.syncFromLandRuler(timeMillis)
        } else {
            mVideoDownloadFragment?.setCurrentTime(timeMillis)
        }
        syncPlaybackControlState()
        binding?.llTopMark?.visibility = View.GONE
    }

    private fun cancelShowClose() {
        // Each touch reposts 1280 five minutes ahead and stops a running countdown, so only five
        // minutes without touches fire it.
        if (mHandler.hasMessages(1280)) {
            mHandler.removeMessages(1280)
        }
        if (mHandler.hasMessages(1536)) {
            mHandler.removeMessages(1536)
        }
        mHandler.sendEmptyMessageDelayed(1280, 5 * 60 * 1000L)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every touch on the screen goes through here first, resetting the idle timer before
        // normal dispatch.
        cancelShowClose()
        return super.dispatchTouchEvent(ev)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AiEventExitBean?) {
        KLog.i(TAG, "onEventMain thread receive AiEventExitBean>~! ")
        // A Flutter page asking to exit closes the agent overlay and refreshes the AI task data.
        if (event == null) {
            return
        } else {
            closeAiAgent()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AiEventShow?) {
        // Agent requests are ignored for offline devices and while playback has failed; a missing
        // player counts as failed. Task create, close and activate events reload the bound
        // algorithms.
        KLog.i(TAG, "onEventMain thread receive AiEventShow>~!action:" + event?.action + " ")
        when (event?.action) {
            "showAgent" -> {
                // 消息体免疫 - 设备离线时阻止消息
                if (!VideoViewUtils.isDeviceOnline(mDeviceData)) {
                    return
                }
                
                // 检查视频是否播放失败，如果失败则阻止智能体消息
                if (mVideoFragment?.isPlayFailure() != false) {
                    return
                }
                // 标记为使用V2智能体
                isUsingV2Agent = true
                
                // 直接显示Flutter
                flutterBoostFragment?.let { fragment ->
                    KLog.w(TAG, "onEventMainThread(AiEventShow) # $fragment")
                    fragment.onResume()  // 先触发Fragment的onResume
                    binding?.flutterContainer?.visibility = View.VISIBLE
                    binding?.flMark?.visibility = View.GONE
                    
                    // 发送事件给Flutter
                    val data = HashMap<String,Any>()
                    data["key"] = "viewWillAppear"
                    FlutterBoost.instance().sendEventToFlutter("homeEventListener", data)
                    return
                }
                
                // Flutter容器不存在时等待引擎后显示
                waitForEngineAndShowFlutter()
            }
            "showAgentV2" -> {
                // 消息体免疫 - 设备离线时阻止消息
                if (!VideoViewUtils.isDeviceOnline(mDeviceData)) {
                    return
                }
                
                // 检查视频是否播放失败，如果失败则阻止智能体消息
                if (mVideoFragment?.isPlayFailure() != false) {
                    return
                }
                // 标记为使用V2智能体
                isUsingV2Agent = true
                
                // 直接显示Flutter
                flutterBoostFragment?.let { fragment ->
                    KLog.w(TAG, "onEventMainThread(AiEventShow V2) # $fragment")
                    fragment.onResume()  // 先触发Fragment的onResume
                    binding?.flutterContainer?.visibility = View.VISIBLE
                    binding?.flMark?.visibility = View.GONE
                    
                    // 发送事件给Flutter
                    val data = HashMap<String,Any>()
                    data["key"] = "viewWillAppear"
                    FlutterBoost.instance().sendEventToFlutter("homeEventListener", data)
                    return
                }
                
                // Flutter容器不存在时等待引擎后显示
                waitForEngineAndShowFlutter()
            }
            "createTask" -> {
                getEventLabelList(this@VideoActivity, 1, true)
            }
            "closeTask" -> {
                getEventLabelList(this@VideoActivity, 1, true)
            }
            "activateTask" -> {
                getEventLabelList(this@VideoActivity, 1, true)
            }
            "editTaskConfig" -> {
                val sendMap = event?.params
                val requestCode = event?.requestCode

                // The task arguments arrive as loosely typed maps. Each field is cast, with
                // missing fields becoming null, and the result is collected into an
                // `AiLargeModelConfig`.
                val cvCapability = sendMap?.get("cvCapability") as? Map<*, *>
                val algoType = cvCapability?.get("algoType") as Int?
                // 获取算法码字段
                val algoCode = cvCapability?.get("algoCode") as String?
                // 获取算法名称字段
                val algoName = cvCapability?.get("name") as String?
                val cron: String? = when (val raw = sendMap?.get("cron")) {
                    is String -> raw
                    else -> null
                }
                val taskType = sendMap?.get("taskType") as String?
                val cvPeriodicType = sendMap?.get("cvPeriodicType") as Int?
                val cvWeekday = sendMap?.get("cvWeekday") as? MutableList<Int>

                val cvDayPeriodRaw = sendMap?.get("cvDayPeriod") as? MutableList<*>
                // Each day period entry is a map with `startTime` and `endTime`.
                val cvDayPeriod = cvDayPeriodRaw?.map {
                    val map = it as Map<*, *>
                    AiTaskConfigTime(
                            map["startTime"] as? String,
                            map["endTime"] as? String
                    )
                }?.toMutableList()

                val executeAt = sendMap?.get("executeAt") as MutableList<String>?
                val confirmationId = sendMap?.get("confirmationId") as String?
                val cvGapMinites = sendMap?.get("cvGapMinites") as? String

                val newLargeModelConfig = AiLargeModelConfig()
                newLargeModelConfig.requestCode = requestCode
                newLargeModelConfig.taskType = taskType
                newLargeModelConfig.cvPeriodicType = cvPeriodicType
                newLargeModelConfig.cvWeekDay = cvWeekday
                newLargeModelConfig.cvDayPeriod = cvDayPeriod
                newLargeModelConfig.executeAt = executeAt
                newLargeModelConfig.confirmationId = confirmationId
                newLargeModelConfig.cvGapMinites = cvGapMinites

                KLog.i(TAG, "editTaskConfig()~f到  的参数：$sendMap ")

                // The algorithm is looked up by code in the full list; an unknown code gets a
                // toast.
                if (!StringUtils.isBlank(algoCode)) {
                    val haveAiAgentData = allAlgo.firstOrNull { it.algoCode == algoCode }
                    
                    if (haveAiAgentData != null) {
                        goToConfig1Activity(haveAiAgentData, newLargeModelConfig)
                    } else {
                        ToastUtil.showToast(this@VideoActivity, "当前算法不存在，请联系客服！")
                    }
                }
            }
            "showTaskExecutionHistory" -> {
                // 获取任务ID，如果为空则返回
                val taskId = event?.params?.get("taskId") as? String ?: ""
                if (taskId.isEmpty()) {
                    return
                }

                // 获取其他参数
                val taskName = event?.params?.get("taskName") as? String ?: ""
                val totalCount = (event?.params?.get("totalCount") as? Int) ?: 0

                // 进入Flutter的任务执行历史页面
                val map = HashMap<String, Any>()
                map["taskId"] = taskId
                map["taskName"] = taskName
                map["totalCount"] = totalCount
                map["storeId"] = if (shopId >= 0) shopId.toString() else ""
                map["cameraId"] = mDeviceData?.id ?: ""

                val showFlutterIntent = FlutterBoostActivity.CachedEngineIntentBuilder(
                    WFlutterBoostActivity::class.java
                )
                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                    .destroyEngineWithActivity(false)
                    .url("/taskExecutionHistory")
                    .urlParams(map)
                    .build(this)
                startActivity(showFlutterIntent)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AiKeyboardStateEvent?) {
        // Keyboard visibility is passed to both AI overlays so they can reposition.
        KLog.i(TAG, "onEventMainThread(AiKeyboardStateEvent) - isVisible: ${event?.isVisible}")
        event?.let {
            unifiedDetectionView?.onKeyboardStateChanged(it.isVisible)
            aiDetectionButton?.onKeyboardStateChanged(it.isVisible)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DeviceStatusChangedEvent?) {
        // Tags are compared without case. DELETE closes this screen, SETPASSWD and DELPASSWD flip
        // the password flag, and CHANGE_INFO replaces the device and refreshes offline state and
        // tab title.
        KLog.i(TAG, "onEventMainThread(DeviceStatusChangedEvent event)~")
        event?.let {
            if ("DELETE".equals(it.tag, ignoreCase = true)) {
                finish()
                return
            } else if ("SETPASSWD".equals(it.tag, ignoreCase = true)) {

                if (mDeviceData != null) {
                    mDeviceData?.isNeedPasswd = true
                }
            } else if ("DELPASSWD".equals(it.tag, ignoreCase = true)) {
                if (mDeviceData != null) {
                    mDeviceData?.isNeedPasswd = false
                }
            } else if ("CHANGE_INFO".equals(it.tag, ignoreCase = true)) {
                KLog.i(TAG, "onEventMainThread(DeviceStatusChangedEvent event)#CHANGE_INFO~ event.device:" + it.device)
                if (it.device != null) {
                    mDeviceData = it.device
                    isOffline = mDeviceData!!.status == 0
                    binding?.videoContainerBottomAudio?.isClickable = !isOffline
                }
                if (it.deviceName != null && mDeviceData != null) {
                    mDeviceData?.name = it.deviceName
                }
                setTabTitle()
            }
        }
    }

    /**
     * 设置语音对讲按钮是否可以点击
     */
    private fun setAudioBtn(isEnable: Boolean) {
        // Only devices whose RVC allows audio calls have the talk button's enabled state changed.
        if (mDeviceData != null && mVideoModel?.mVideoRvc?.value != null) {
            if (mVideoModel?.mVideoRvc?.value?.device?.audioCallEnable == 1) {
                binding?.btnVideoAudio?.isEnabled = isEnable
            }
        }
    }

    /**
     * 设置语音对讲标签按钮是否显示
     */
    private fun setAudioTabBtn() {
        // The audio tab shows when calls are supported and the user holds `VOICE_INTERCOM`. Its
        // icon is reset each time.
        val audioEnabled = mVideoModel?.mVideoRvc?.value?.device?.audioCallEnable == 1
        isAudioEnable = audioEnabled
        KLog.i(TAG, "setAudioTabBtn()~isAudioEnable:$audioEnabled")
        binding?.videoContainerBottomAudio?.visibility =
            if (isAudioEnable && LoginUtils.isPrivileges("VOICE_INTERCOM")) View.VISIBLE else View.GONE
        binding?.videoContainerBottomAudio?.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.videoplay_audio_select,
            0,
            0
        )
    }

    private fun favorDevice(isAddFaovr: Boolean) {
        // Adds or removes the device from favourites. The local flag is already flipped by the
        // caller, and a failure only shows the server message.
        KLog.i(TAG, "favor device isAddFaovr:$isAddFaovr")
        val params = OkHttpRequestParams(this)
        val jsonObject = com.alibaba.fastjson.JSONObject()
        jsonObject["deviceId"] = mDeviceData?.id
        params.applicationJson(jsonObject)
        val url =
            if (isAddFaovr) "teldatro-device/favorDevice/add" else "teldatro-device/favorDevice/del"
        OkHttpRequest.post(url, params, object : BaseHttpRequestCallback<String>() {

            override fun onSuccess(response: String?) {
                KLog.d(TAG, "favor onSuccess result: $response")
                if (isAddFaovr) {
                    showToast(getString(R.string.common_favorite_success))
                } else {
                    showToast(getString(R.string.common_collection_canceled))
                }
            }

            override fun onFailure(error: com.oblaria.okhttplib.bean.Error?) {
                KLog.d(TAG, "favor onFailure result: ${error?.msg}")
                showToast(error?.msg ?: "")
            }

        })
    }

    private fun showOrHideVideoPictureFragment(isShow: Boolean) {
        // Showing the picture pane also shows the passenger panel when passenger-flow tasks exist.
        KLog.i(TAG, "showOrHideVideoPictureFragment()~isShow:$isShow")
        if (mVideoPictureFragment != null) {
            if (isShow) {
                showFragment(mVideoPictureFragment)
                binding?.cslPassenger?.visibility =
                    if (isPassengerFlow) View.VISIBLE else View.GONE
            } else {
                hideFragment(mVideoPictureFragment)
            }
        }
    }

    private fun showOrHideVideoEventFragment(
        isShow: Boolean,
        type: Int = 0,
        event: AiEventNew? = null,
        isFromAiTask: Boolean = false
    ) {
        // The bottom controls are hidden while the event pane is up. The event is opened either
        // from the AI task strip or from a picture-pane selection.
        isEvent = isShow
        if (mVideoEventFragment != null) {
            if (isShow) {
                binding?.videoControlLayout?.visibility = View.GONE
                showFragment(mVideoEventFragment)
                if (isFromAiTask) {
                    mVideoEventFragment?.fromAiTask(event)
                } else {
                    mVideoEventFragment?.fromVideoUpdateSelect(type, event)
                }
            } else {
                binding?.videoControlLayout?.visibility = View.VISIBLE
                hideFragment(mVideoEventFragment)
            }
        }
    }

    private fun showOrHideAITaskFragment(
        isShow: Boolean,
        isAddRoundedSquareView: Boolean = false,
        isV2: Boolean = false
    ) {
        // Showing hides the toolbar menu items and bottom controls and reveals the mark area.
        // Hiding walks the mark children from the last index down, so removals do not shift
        // indexes still to visit, and drops the AI overlay references.
        isAiTask = isShow
        if (mAiTaskFragment != null) {
            mAiTaskFragment?.isV2Version = isV2
            if (isShow) {
                videoMenu?.isVisible = false
                moreMenu?.isVisible = false
                // 隐藏控制按钮
                binding?.videoControlLayout?.visibility = View.GONE
                binding?.cslPassenger?.visibility = View.GONE
                showFragment(mAiTaskFragment)
                binding?.flMark?.visibility = View.VISIBLE
            } else {
                videoMenu?.isVisible = true
                moreMenu?.isVisible = true
                binding?.videoControlLayout?.visibility = View.VISIBLE
                hideFragment(mAiTaskFragment)
                binding?.cslMark?.visibility = View.GONE

                val count = binding?.flMark?.childCount ?: 0
                //主要移除ai智能分析添加的按钮
                if (count > 0) {
                    for (i in count - 1 downTo 0) {
                        val childView = binding?.flMark?.getChildAt(i)
                        if (childView is NewDragPointView ||
                            childView is AiDetectionButtonView ||
                            childView is UnifiedDetectionView
                        ) {
                            binding?.flMark?.removeView(childView)
                        }
                    }
                }
                aiDetectionButton = null
                unifiedDetectionView = null
            }

        }

    }

    private fun showOrHideAddEventFragment(isShow: Boolean, mPushStartTime: String?) {
        // The add-event form gets the department, device and start time each time it opens.
        if (mAddEventFragment != null) {
            if (isShow) {
                binding?.videoControlLayout?.visibility = View.GONE
                mAddEventFragment?.updateData(mDeviceData?.depId, mDeviceData?.id, mPushStartTime)
                showFragment(mAddEventFragment)
            } else {
                binding?.videoControlLayout?.visibility = View.VISIBLE
                hideFragment(mAddEventFragment)
            }
        }
    }

    fun getOtherInfo(device: Device?) {
        // Refreshes the fragments after a device change; the event pane is replaced by the picture
        // pane first.
        if (mVideoEventFragment != null && mVideoEventFragment!!.isVisible) {
            showOrHideVideoPictureFragment(true)
            showOrHideVideoFragment(false)
            showOrHideVideoEventFragment(false)
            showOrHideAITaskFragment(false)
        }
        KLog.i(TAG, "getOtherInfo~()")
        /**
         * 下载界面
         */
        if (mVideoDownloadFragment != null) {
            mVideoDownloadFragment?.setDeviceData(device)
        }

        /**
         * 云台操作和预置位
         */
        if (mVideoPictureFragment != null) {
            mVideoPictureFragment?.setDeviceData(device)
            mVideoPictureFragment?.loadPictures()
            mVideoPictureFragment?.loadPresetPosition()
        }

        /**
         * 设备事件
         */
        if (mVideoEventFragment != null) {
            mVideoEventFragment?.setDeviceData(device)
        }
    }

    /**
     * Picks one of three intercom paths. Lorreno, Ezviz and type "3" devices talk through the
     * player fragment. A non-empty controlAudioCallAddr connects straight to that address.
     * Otherwise the server is asked for the audio endpoint: startAudioCall when audioCallType is
     * "1", getOnvifAudioConfig for any other value.
     */
    private fun startAudioCall() {
        // A manufacturer-player device talks through the player's own audio. Otherwise a non-empty
        // `controlAudioCallAddr` connects directly to it, and any remaining device asks the server
        // for an endpoint.
        KLog.i(TAG, "audioCall()~")
        if (audioPopWindow != null && audioEnableByUser) {
            audioPopWindow?.show(binding!!.btnVideoAudio)
        }
        //如果是乐橙、萤石或者其他设备 直接开启音频
        if (VideoViewUtils.isLCUIPlayerPart(
                mDeviceData?.thirdpartType.toString()
            )||(
                "3" == mDeviceData?.thirdpartType
                    ||(VideoViewUtils.isEZUIPlayerPart(mDeviceData?.thirdpartType?:""))
                     )
        ) {
            if (mVideoFragment != null) {
                when {
                    mVideoFragment?.startMinisoAudio() == true -> {
                        if (audioPopWindow != null && audioEnableByUser) {
                            audioPopWindow?.sendTimeMessage()
                        }
                    }
                    audioPopWindow != null && audioEnableByUser -> {
                        audioPopWindow?.setError()
                    }
                }
            }
            return
        }
        val params = OkHttpRequestParams(this)
        val fr3Data: FR3Data? = mVideoFragment?.fr3Data
        val audioCallType: String? = mVideoModel?.mVideoRvc?.value?.audioCallType
        KLog.e(TAG,"audioCall# audioCalltype :${audioCallType},audioCallAddr:${fr3Data?.controlAudioCallAddr}")
        if (!TextUtils.isEmpty(fr3Data?.controlAudioCallAddr)) {
            KLog.i(TAG, "current is wdz nvr ,start audiocall :" + fr3Data?.controlAudioCallAddr)
            val addr: String? = fr3Data?.controlAudioCallAddr
            val format: String? = fr3Data?.aencodingname
            val sampleRate: String? = fr3Data?.asamplerate
            // Group 1 is the four dot-separated number groups before the colon and group 2 the
            // port.
            val pattern = Pattern.compile("(\\d+\\.\\d+\\.\\d+\\.\\d+)\\:(\\d+)")
            val matcher = pattern.matcher(addr)
            val control = addr?.substring(addr.indexOf("/control"))
            if (matcher.find()) {
                val ip = matcher.group(1)
                val port = matcher.group(2)
                // The stream key is everything after the matched ip:port text. For
                // the example above that is "/control/1".
                val streamKey: String? = addr?.substring(matcher.end())
                KLog.i(TAG, "reg ip :$ip , port:$port,control:$streamKey")
                val wdzNvrConfig = VoiceIntercomConfig(ip!!,
                    port!!.toInt(),
                    streamKey ?: "",
                    format ?: "PCMA",
                    sampleRate?.toIntOrNull() ?: 8000,
                    deviceType = DeviceType.WDZ_NVR)
                // A running intercom is restarted with the new config; otherwise it is started.
                if (voiceIntercomManager?.isRunning() == true) {
                    voiceIntercomManager?.restart(wdzNvrConfig)
                } else {
                    voiceIntercomManager?.start(wdzNvrConfig)
                }
            }
        } else if ("1" == audioCallType) {
            KLog.i(TAG, "非宇视设备~START_AUDIO_CALL")
            val jsonObject = com.alibaba.fastjson.JSONObject()
            jsonObject["devicesId"] = Integer.valueOf(mDeviceData?.id)
            params.applicationJson(jsonObject)
            OkHttpRequest.post("teldatro-device/audio/startAudioCall", params, object : StringHttpRequestCallback(){
                override fun onSuccess(responseInfo: String?) {
                    super.onSuccess(responseInfo)
                    try {
                        val isErrorJson = JSONObject(responseInfo).optBoolean("isError")
                        if (isErrorJson) {
                            //开启对讲失败
                            var failMessage: String = getString(R.string.audio_other_failed)
                            val dateJson = JSONObject(responseInfo).optString("message")
                            // The error message text selects the toast; "SUCCESS" or an unknown
                            // value keeps the generic failure text.
                            when (dateJson) {
                                "SUCCESS" -> {
                                }
                                "FAILED" -> {
                                    failMessage = getString(R.string.audio_other_failed)
                                }
                                "DEVICE_BUSY" -> {
                                    failMessage = getString(R.string.audio_device_busy)
                                }
                                "NOT_SUPPORTED" -> {
                                    failMessage = getString(R.string.audio_device_unsupport)
                                }
                            }
                            if (audioPopWindow != null && audioEnableByUser) {
                                audioPopWindow?.setError()
                            }
                            ToastUtil.showToast(this@VideoActivity, failMessage)
                        } else {
                            val data : String = JSONObject(responseInfo).optString("data")
                            if (StringUtils.isBlank(data)) {
                                return
                            }
                            val audioCallResult = GsonUtils.fromJson(data, AudioCallResult::class.java)
                            val host: String = audioCallResult.audioServer
                            val port: Int = audioCallResult.audioServerPort
                            val streamKey: String = audioCallResult.streamKey
                            val fPTConfig = VoiceIntercomConfig(host,
                                port,
                                streamKey,
                                "PCMA",
                                8000,
                                deviceType = DeviceType.KEDA)
                            if (voiceIntercomManager?.isRunning() == true) {
                                voiceIntercomManager?.restart(fPTConfig)
                            } else {
                                voiceIntercomManager?.start(fPTConfig)
                            }

                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (audioPopWindow != null && audioEnableByUser) {
                        audioPopWindow?.setError()
                    }
                    ToastUtil.showToast(this@VideoActivity, R.string.loading_internet_fail_message)
                }
            })

        } else {
            KLog.i(TAG, "宇视设备~getOnvifAudioConfig（）~")
            params.addBodyParameter("devicesId", Integer.valueOf(mDeviceData?.id))
            OkHttpRequest.get("teldatro-device/audio/getOnvifAudioConfig", params,object : StringHttpRequestCallback(){
                override fun onSuccess(responseInfo: String?) {
                    super.onSuccess(responseInfo)
                    try {
                        val isErrorJson = JSONObject(responseInfo).optBoolean("isError")
                        if (!isErrorJson) {
                            val data : String = JSONObject(responseInfo).optString("data")
                            if (StringUtils.isBlank(data)) {
                                return
                            }
                            val audioCallResult = GsonUtils.fromJson(data,
                                AudioCallResult::class.java)
                            val host: String = audioCallResult.audioServer
                            val port = audioCallResult.audioServerPort
                            // In this server path the stream key sent to the intercom is
                            // `challengeHandshakeKey` rather than `streamKey`.
                            val streamKey: String = audioCallResult.challengeHandshakeKey
                            val fPTConfig = VoiceIntercomConfig(host,
                                port,
                                streamKey,
                                audioCallResult.voiceFormat ?: "PCMA",
                                8000,
                                deviceType = DeviceType.YUSHI)
                            if (voiceIntercomManager?.isRunning() == true) {
                                voiceIntercomManager?.restart(fPTConfig)
                            } else {
                                voiceIntercomManager?.start(fPTConfig)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (audioPopWindow != null && audioEnableByUser) {
                        audioPopWindow?.setError()
                    }
                    ToastUtil.showToast(this@VideoActivity,R.string.loading_internet_fail_message)
                }
            })

        }
    }

    override fun onClick(view: View) {

        when {
            view == mTitleLayout -> {//点击切换画面
                // The drop-down is blocked while the AI task pane is visible. It is built once
                // from a copy of the device list with the current position selected, and each tap
                // toggles it.
                if (mAiTaskFragment != null && mAiTaskFragment?.isVisible == true){
                    return
                }
                //弹出窗口方式
                if (videosListDropDownView == null) {
                    videosListDropDownView = VideosListDropDownView(this@VideoActivity)
                    mList.clear()

                    if (mDeviceList != null)
                        mList.addAll(mDeviceList!!)
                    if (videosListDropDownView != null)
                        videosListDropDownView!!.setData(mList)
                    //设置选中的列表项
                    if (videosListDropDownView != null)
                        videosListDropDownView!!.updateSelectedPosition(mRealPosition)
                    if (videosListDropDownView != null)
                        videosListDropDownView!!.setCallBack(object :
                            VideosListDropDownView.ItemClickCallBack {
                            override fun dealSthWhenClickItem(pos: Int) {
                                handleVideoSwitch(pos)
                                //同时隐藏弹出框
                                binding?.llPopwindowArea?.visibility = View.GONE
                                setExpandView()
                            }
                        })
                }
                if (binding?.llPopwindowArea != null) {
                    if (binding?.llPopwindowArea?.childCount == 0) {
                        // The drop-down takes four fifths of the screen width: 864 px on a 1080 px
                        // screen.
                        val dispWidth =
                            resources.displayMetrics.widthPixels * 4 / 5 //屏幕5分之4
                        val params = LinearLayout.LayoutParams(
                            dispWidth,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        params.gravity = Gravity.START
                        if (videosListDropDownView != null && videosListDropDownView!!.root != null)
                            videosListDropDownView!!.root.layoutParams = params
                        if (binding?.llPopwindowArea != null)
                            binding?.llPopwindowArea?.addView(videosListDropDownView?.root)
                    }
                }
                if (binding?.llPopwindowArea != null) {
                    binding?.llPopwindowArea?.visibility =
                        if (binding != null && binding?.llPopwindowArea != null && binding?.llPopwindowArea!!.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
                setExpandView()
            }
            view == binding?.llPopwindowArea -> {//隐藏弹出框
                binding?.llPopwindowArea?.visibility = View.GONE
                setExpandView()
            }
            view.id == R.id.video_container_bottom_snapshot -> {//点抓拍
                // Snapshot needs `DEVICE_SNAPSHOT`; quick capture needs `VIDEO_SNAPSHOT` and an
                // online device. Taps within 800 ms are ignored.
                if (CommonUtils.isFastRepeatClick(800, TAG)) {
                    return
                }
                if (!LoginUtils.isPrivileges("DEVICE_SNAPSHOT")) {
                    CommonUtils.showToast(mContext, this.getString(R.string.privileges_none))
                    return
                }

                if (mVideoFragment != null && mVideoFragment != null) {
                    mVideoFragment!!.snapshot()
                }
                return
            }

            view.id == R.id.video_quick_capture -> {//点快速抓拍
                if (CommonUtils.isFastRepeatClick(800, TAG)) {
                    return
                }
                if (!LoginUtils.isPrivileges("VIDEO_SNAPSHOT")) {
                    CommonUtils.showToast(mContext, this.getString(R.string.privileges_none))
                    return
                }
                if (isOffline) {
                    CommonUtils.showToast(
                        applicationContext,
                        this.getString(R.string.device_offline)
                    )
                    return
                }
                if (mVideoFragment != null && mVideoFragment != null) {
                    mVideoFragment!!.quickShot(0)
                }

                return
            }

            view.id == R.id.video_mendian_video_download -> {//点击下载
                if (!LoginUtils.isPrivileges("RECORD_DOWNLOAD")) {
                    CommonUtils.showToast(mContext, this.getString(R.string.privileges_none))
                    return
                }
                if (mVideoDownloadFragment == null)
                    return

                val processStatus = mVideoDownloadFragment?.isProgressVisible()
                if (processStatus != null && processStatus == View.VISIBLE) {
                    SnackbarUtils.showCommit(mToolbar, R.string.video_downloading)
                    return
                }

                if (processStatus != null && processStatus == View.GONE) {
                    return
                }

                if (processStatus != null && processStatus == View.INVISIBLE) {
                    return
                }
            }

            view.id == R.id.video_container_bottom_audio -> {
                // The audio tab is refused for offline devices or without audio permission, with
                // the permission toast limited to once per second.
                if (isOffline) {
                    CommonUtils.showToast(
                        applicationContext,
                        this.getString(R.string.device_offline)
                    )
                    return
                }
                if (!isAudioEnable) {//没买权限
                    if (CommonUtils.isFastRepeatClick(
                            1000,
                            TAG
                        )
                    ) {//防止快速点击重复提示
                        return
                    }
                    (ToastUtil.showToast(this@VideoActivity, R.string.audio_buy_poor_b))
                    return
                }
            }

            else -> {}
        }
    }

    private fun handleVideoSwitch(pos: Int) {
        // When the first device does not need the video count, the position after the last device
        // stands for split view. That opens the split screen with the current start time instead
        // of switching.
        val size = mList.size
        if (!ListUtils.isEmpty(mList) && !mList[0].isNeedVideoViewCount && pos == size) {
            // 跳转到分屏预览 - 创建FavorShop对象并跳转

            val favorShop = FavorShop()
            favorShop.devices = mDeviceList
            favorShop.id = shopId
            favorShop.name = shopName
            VideoIntentUtils.toSplitVideo(
                this@VideoActivity,
                favorShop,
                false,
                mStartTime
            )
            return
        }

        // 更新重置播放 - 调用mVideoFragment.resetVideoPosition(pos)
        if (mVideoFragment != null) {
            //videoFragment分频复用，切画面不更新videoFragment，重置播放参数
            mVideoFragment!!.resetVideoPosition(pos)

            // 处理历史录像时间 - 如果有历史时间，更新该时间
            if (!TextUtils.isEmpty(mHistoryTime)) {
                mStartTime = mHistoryTime
                val startTimeMillis = mStartTime
                if (mVideoFragment != null) mVideoFragment!!.historyTime = (
                    startTimeMillis
                )
                // 更新进度条 - 调用mVideoDownloadFragment.setTimebarCurrentTime
                if (mVideoDownloadFragment != null) {
                    mVideoDownloadFragment!!.setTimebarCurrentTime(
                        DateChangeUtils.transForMills(mStartTime), 0
                    )
                }
            }
        }
    }


    /**
     * 检查设备存储状态
     */
    private fun checkDeviceStorageStatus(device: Device) {
        // The check runs in a coroutine tied to the activity; `DeviceStorageStatusCallback`
        // receives the result.
        KLog.d(TAG, "检查设备存储状态: deviceId=${device.id}, dtype=${device.dtype}")

        lifecycleScope.launch {
            storageCheckerManager.checkDeviceStorageStatus(
                this@VideoActivity,
                device,
                DeviceStorageStatusCallback(this@VideoActivity, device)
            )
        }
    }

    /** 跳转到设备设置页
     * @param device 设备
     * @param showFormatGuide 是否显示格式化引导
     * */
    fun navigateToDeviceSetting(device: Device, showFormatGuide: Boolean) {
        // Opens device settings with the device and whether to show the format guide. A navigation
        // failure is logged.
        KLog.d(TAG, "跳转到设备设置页: deviceId=${device.id}, showGuide=$showFormatGuide")

        try {
            // 构建跳转参数
            val bundle = Bundle()
            bundle.putSerializable("data", device)
            bundle.putBoolean("SHOW_FORMAT_GUIDE", showFormatGuide)

            OvoRouter.build("/app/DeviceSettingActivity").with(bundle).navigation()
        } catch (e: Exception) {
            KLog.e(TAG, "跳转设备设置页失败", e)
        }
    }

    fun getSingleInfo(httpCycleContext: HttpCycleContext?, ticketId: Int?) {
        // The ticket sits in `data.data` of the response and is only shown when `result` is "ok".
        // It opens as a one-item list.
        TicketApi.getInstance().getSingleInfo(TicketParamsSet.getSingleInfo(httpCycleContext, ticketId), object :
            OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    if (JSONObject(data).optString("result") == "ok") {
                        val dataJson = JSONObject(data).optString("data")
                        val ticketJson =
                            JSONObject(dataJson)
                                .optString("data")
                        if (!TextUtils.isEmpty(ticketJson)) {
                            val ticket = GsonUtils.fromJson(
                                ticketJson,
                                IposTicket::class.java
                            )
                            val ticketModels: MutableList<TicketModel> = ArrayList()
                            ticketModels.add(TicketModel(ticket))
                            showTicketDialog(0, ticketModels)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun showTicketDialog(id: Int, lists: List<TicketModel>) {
        // Arguments are replaced before each show. A dialog already visible is dismissed first, so
        // reopening it does not stack two.
        val mBundle = Bundle()
        mBundle.putInt("id", id)
        mBundle.putSerializable("list", lists as Serializable)
        mBundle.putInt(
            "INTENT_TYPE",
            1002
        )

        ticketInfoDialog.setArguments(mBundle)
        //时间切换
        ticketInfoDialog.setCallback(object : ITicketDialogCallback {
            override fun onSwitchTicket(curIndex: Int, type: Int, direc: Int) {
                //切换时间段
                if (mVideoDownloadFragment != null) mVideoDownloadFragment?.let {
                    it.setTimebarCurrentTime(selectFlowIndex, direc)
                }
            }

            override fun OnViewDetail(ticketModel: TicketModel) {}
        })
        if (ticketInfoDialog.isVisible) ticketInfoDialog.dismiss()
        ticketInfoDialog.show(supportFragmentManager, "ticket")
    }

    /**
     * 创建弹出窗
     */
    private fun showPopupWindow() {
        // The popup is built once and shown below the appbar, offset 20 px from the right screen
        // edge.
        if (popupWindow == null) {
            popupWindow = CommonPopupWindow.Builder(this)
                .setView(R.layout.pop_window_video_setting)
                .setWidthAndHeight(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                .setAnimationStyle(R.style.AnimDown)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .create()
        }
        if (popupWindow != null) popupWindow?.showAsDropDown(
            titleBarBinding?.appBarLayout,
            ScreenUtils.getScreenWidth(this) - 20,
            0
        )
    }

    override fun getChildView(view: View?, layoutResId: Int) {
        // Fills the popup rows from the current device. Kitchen sharing needs a super user with
        // `SAFE_KITCHEN`. Settings need `VIDEO_CONFIG`, entry from mine or home store video, and
        // `settingEnable == 1`.
        KLog.i(TAG,  "更多菜单init view :getChildView()~")
        mFavor = view?.findViewById(R.id.ll_favor)
        mSetting = view?.findViewById(R.id.ll_setting)
        mIvFavor = view?.findViewById(R.id.iv_favor)
        mFavorTv = view?.findViewById(R.id.favor_tv)!!
        mShareKitchenTv = view?.findViewById(R.id.share_to_kitchen_tv)
        kitchenIv = view?.findViewById(R.id.iv_kitchen)
        mShareKitchenTv?.setText(if (platShareFlag == 1) R.string.delete_from_kitchen else R.string.add_to_kitchen)
        kitchenIv?.setImageResource(if (platShareFlag == 1) R.drawable.ico_delete_kitchen_48 else R.drawable.ico_kitchen_48)

        val llShareToPlatform = view?.findViewById<LinearLayout>(R.id.ll_share_to_platform)
        //判断平台管理员 放心厨房
        val userLoginBean = cachedUser
        if (userLoginBean != null && userLoginBean.isSuper && LoginUtils.isPrivileges("SAFE_KITCHEN")) {
            KLog.i(TAG,  "管理员&有放心厨房权限模块#权限：SAFE_KITCHEN---------------------->显示放心厨房操作按钮》")
            llShareToPlatform?.setVisibility(llShareToPlatform.getVisibility())
        } else {
            llShareToPlatform?.setVisibility(View.GONE)
        }
        val isPrivileges = LoginUtils.isPrivileges("VIDEO_CONFIG")
        if (isPrivileges && ("INTENT_FROM_MINE".equals(mWhichFrom, ignoreCase = true) || "INTENT_FROM_HOME_STORE_VIDEO".equals(mWhichFrom, ignoreCase = true))) {
            mSetting?.setVisibility(if (mDeviceData != null && mDeviceData!!.settingEnable == 1) View.VISIBLE else View.GONE)
        } else {
            mSetting?.setVisibility(View.GONE)
        }
        mIvFavor?.apply {
            setImageResource(if (mDeviceData != null && mDeviceData?.isFavor == 1) R.drawable.ico_collect else R.drawable.ico_uncollect)
        }
        mFavorTv?.apply {
            text = getString(if (mDeviceData != null && mDeviceData?.isFavor == 1) R.string.homepage_toprank_favor else R.string.tab_favor)
        }
        llShareToPlatform?.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600, TAG)) {
                return@setOnClickListener
            }
            // The share state flips locally before the request is sent, so the row already shows
            // the new state.
            platShareFlag = if (platShareFlag == 1) {
                0
            } else {
                1
            }
            mShareKitchenTv?.apply {
                setText(if (platShareFlag == 1) R.string.delete_from_kitchen else R.string.add_to_kitchen)
            }
            kitchenIv?.apply {
                setImageResource(if (platShareFlag == 1) R.drawable.ico_delete_kitchen_48 else R.drawable.ico_kitchen_48)
            }

            setDeviceKitchenShare(mDeviceData?.id, platShareFlag)
        }
        mSetting?.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600, TAG)) {
                return@setOnClickListener
            }
            if (!onNavigationClick()) return@setOnClickListener
            KLog.i(TAG, "click action setting !mDeviceData：${mDeviceData}")

            if (mDeviceData!= null) {
                // Access type "2" is used when the RVC has none.
                val accessType = mVideoModel?.mVideoRvc?.value?.accessType ?: "2"
                KLog.i(TAG, "tranlate access type:${accessType}")
                mDeviceData?.accessType = accessType.toInt()
                val bundle = Bundle()
                bundle.putSerializable("data", mDeviceData)
                OvoRouter.build("/app/DeviceSettingActivity").with(bundle).navigation()
            }
        }
        mFavor?.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600, TAG)) {
                return@setOnClickListener
            }
            // The favourite flag flips locally and the icons update before the request; the
            // request's result only shows a toast.
            if (mDeviceData != null && mDeviceData?.isFavor == 1) {
                mDeviceData?.isFavor = 0
            } else {
                mDeviceData?.isFavor = 1
            }
            mIvFavor?.apply {
                setImageResource(if (mDeviceData != null && mDeviceData?.isFavor == 1) R.drawable.ico_collect else R.drawable.ico_uncollect)
            }
            mFavorTv?.apply {
                text = getString(if (mDeviceData != null && mDeviceData?.isFavor == 1) R.string.homepage_toprank_favor else R.string.tab_favor)
            }
            favorDevice(mDeviceData != null && mDeviceData?.isFavor == 1)
        }
    }



    /**
     * 添加圆角正方形（使用统一检测视图）
     */
    fun addRoundedSquareView() {
        // Adds a movable detection square centred in the video area, with a collapsed icon near
        // the top right corner. For a 1080 px portrait width, the square is 360 px, left 360 and
        // top (607 − 360) / 2 = 123.5.
        val context: Context = this
        val view = UnifiedDetectionView(context)

        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // 设置正方形在矩形中央的位置
        var zoomViewLeft = 0f
        var zoomViewTop = 0f
        if (isPortrait) {
            zoomViewLeft = (screenWidth - mRectHorLength) / 2
            zoomViewTop = (screenWidth * 9 / 16 - mRectVerLength) / 2
        } else {
            zoomViewLeft = (screenHorWidth - mRectHorLength) / 2
            zoomViewTop = (screenHorlength - mRectVerLength) / 2
        }
        view.setExpandedState(zoomViewLeft, zoomViewTop, mRectHorLength, mRectVerLength);
        val fixedMargin = DensityUtils.dp2px(context, 8).toFloat()
        val iconWidth = DensityUtils.dp2px(context, 56).toFloat()
        // The collapsed icon sits 56 dp plus an 8 dp margin in from the right edge in portrait;
        // landscape uses 70 % of the icon width.
        val fixedLeftMargin = if (isPortrait) screenWidth.toFloat() - iconWidth - fixedMargin else (screenHorWidth.toFloat() - iconWidth * 0.7F - fixedMargin)
        KLog.i(TAG, "unifiedView.setCollapsedPosition($fixedLeftMargin, $fixedMargin),screenWidth:${screenWidth}")
        view.setCollapsedPosition(fixedLeftMargin, fixedMargin)

        // 添加点击监听器，点击展开检测项弹窗
        view.onViewClickListener = (object : UnifiedDetectionView.OnViewClickListener {
            override fun onViewClick() {
                KLog.i(TAG, "统一检测视图被点击，展开检测项弹窗")
                if (ListUtils.isEmpty(allAlgo)) {
                    KLog.w(TAG, "allAlgo 为空，无法展开检测项弹窗")
                    return
                }
                aiTaskCheckBottomDialog
                    .updateList(allAlgo, null, isPortrait)
            }
        })

        view.setLayoutParams(layoutParams)
        binding?.flMark?.addView(view)

        // 保存引用
        unifiedDetectionView = view

        KLog.i(TAG, "统一检测视图已添加，方框位置: ($zoomViewLeft, $zoomViewTop), 收起位置: ($fixedLeftMargin, $fixedMargin)")
    }


    /********************************* 放大拖动记录区 ***************************************/

    fun addZoomView1(labelBean: AiTaskAlgo, visible: Boolean = true) {
        // Adds one overlay per stored area, whether device-side (`detectAreaInfo`) or cloud
        // (`deviceAreaList`). Existing overlays lose circular movement before each addition. With
        // no areas, one overlay with an empty point list is added.
        val wh = floatArrayOf(screenWidth.toFloat(), screenWidth * 9 / 16f)
        if (labelBean.detectAreaInfo != null && !labelBean.detectAreaInfo!!.isEmpty()) {
            for (nvrArea in labelBean.detectAreaInfo!!) {
                //多个拖拽框区域需要设置圆圈点不可循环平移
                val childCount = binding?.flMark?.childCount
                if (childCount != null && childCount > 0) {
                    for (i in 0 until childCount) {
                        val child = binding?.flMark?.getChildAt(i)
                        if (child is NewDragPointView) {
                            child.setEnableCircular(false)
                        }
                    }
                }
                addDragPoint(wh, labelBean, visible, nvrArea, null)
            }
        } else if (labelBean.deviceAreaList == null || labelBean.deviceAreaList!!.isEmpty()) {
            //多个拖拽框区域需要设置圆圈点不可循环平移
            val childCount = binding?.flMark?.childCount
            if (childCount != null && childCount > 0) {
                for (i in 0 until childCount) {
                    val child = binding?.flMark?.getChildAt(i)
                    if (child is NewDragPointView) {
                        child.setEnableCircular(false)
                    }
                }
            }
            addDragPoint(wh, labelBean, visible, null, null)
            return
        } else {
            for (cloudArea in labelBean.deviceAreaList!!) {
                //多个拖拽框区域需要设置圆圈点不可循环平移
                val childCount = binding?.flMark?.childCount
                if (childCount != null && childCount > 0) {
                    for (i in 0 until childCount) {
                        val child = binding?.flMark?.getChildAt(i)
                        if (child is NewDragPointView) {
                            child.setEnableCircular(false)
                        }
                    }
                }
                addDragPoint(wh, labelBean, visible, null, cloudArea)
            }
        }
    }

    /**
     * Gives other classes the label list built from the current overlays.
     */
    fun getTembLabelList(): List<AiTaskAlgo> {
        return tembLabelList
    }

    fun changePointView(isLandScape: Boolean) {
        // Recomputes box sizes and the mark area's height for the new orientation, then rescales
        // every overlay. The landscape box is one third of the width wide and height × 16 / 27
        // tall, so 1080 px gives 640.
        if (isLandScape) {
            screenHorWidth = DeviceUtils.getScreenSize(mContext).x
            screenHorlength = DeviceUtils.getScreenSize(mContext).y
            mRectHorLength = screenHorWidth / 3f
            mRectVerLength = DeviceUtils.getScreenSize(mContext).y * 16 / 27f
        } else {
            screenWidth = DeviceUtils.getScreenSize(mContext).x
            mRectHorLength = screenWidth / 3f
            mRectVerLength = screenWidth / 3f
        }
        binding?.flMark?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding?.flMark?.viewTreeObserver?.removeOnGlobalLayoutListener(
                    this
                )
                val height =
                    if (isLandScape) DeviceUtils.getScreenSize(mContext).y else screenWidth * 9 / 16
                binding?.flMark?.layoutParams?.height = height
                binding?.flMark?.requestLayout()
            }
        })
        val childCount = binding?.flMark?.childCount
        if (childCount != null && childCount > 0) {
            for (i in 0 until childCount) {
                if (binding?.flMark?.getChildAt(i)  is NewDragPointView) {
                    val view = binding?.flMark?.getChildAt(i) as NewDragPointView
                    view.let {
                        val list: MutableList<NewDragPointView.Polygon> = it.polygons
                        getContourEdgePoints1(isLandScape, list)
                        view.screenSwitch1()
                    }
                } else if (binding?.flMark?.getChildAt(i)  is UnifiedDetectionView) {
                    val view = binding?.flMark?.getChildAt(i) as UnifiedDetectionView
                    view.let {
                        if (isLandScape) {
                            // Positions scale by the ratio of the two areas. For example, x = 300
                            // with portrait width 1080 and landscape width 2400 becomes 300 × 2400
                            // / 1080 ≈ 666.7.
                            view.originalX = (view.originalX * screenHorWidth / screenWidth)
                            view.originalY = (view.originalY * screenHorlength / (screenWidth * 9 / 16))
                        } else {
                            view.originalX = (view.originalX * screenWidth / screenHorWidth)
                            view.originalY = (view.originalY * (screenWidth * 9 / 16) / screenHorlength)
                        }
                        view.squareSize = (mRectHorLength)
                    }
                }
            }
        }

    }

    private fun addDragPoint(
        wh1: FloatArray,
        labelBean: AiTaskAlgo,
        visible: Boolean,
        nvrArea: DetectAreaInfo?,
        cloudArea: DeviceArea?,
    ) {
        // The overlay's points come from the device area, the cloud area, or an empty list, in
        // that order of preference.
        val dragPointView = NewDragPointView(this, null, 0, 0, wh1, when {
            nvrArea != null -> {
                getNvrContourEdgePoints(nvrArea!!)
            }

            cloudArea != null -> {
                getCloudContourEdgePoints(cloudArea!!)
            }

            else -> {
                mutableListOf()
            }
        }, labelBean, object : NewDragPointView.CallBack {
            /**
             * 点击事件
             * @param drawView   点击了当前绘制对象
             */
            override fun onDownClick(drawView: View) {
                //保证每次点击时都遍历列表，只有当前选中元素可以圆形循环运动，其它的遍历时停止运动
                for (i in 0 until binding?.flMark?.childCount!!) {
                    if (binding?.flMark?.getChildAt(i)  is NewDragPointView) {
                        val bean = binding?.flMark?.getChildAt(i) as NewDragPointView
                        bean.enableCircular = (bean == drawView)
                    }
                }
            }

            /**
             * 拷贝操作
             * @param  drawView  当前绘制对象
             */
            override fun onCopyClick(drawView: View) {
                addNewMark()

            }

            /**
             * 切换算法操作
             * @param  drawView  当前绘制对象
             */
            override fun onSwitchClick(drawView: View) {
                // 切换当前view的算法
                val filter = allAlgo
                    .filter { !isPassengeFlow(it.algoCode) }
                val filterSwitch = ArrayList<AiTaskAlgo>()
                filter.forEachIndexed { index, algo ->
                    if (index < filter.size - 2) {
                        if (!algo.groupName.isNullOrEmpty() && filter[index + 1].groupName.isNullOrEmpty()) {
                            filterSwitch.add(algo)
                        } else if (algo.groupName.isNullOrEmpty()) {
                            filterSwitch.add(algo)
                        }
                    } else if (index == filter.size - 2) {
                        if (algo.groupName.isNullOrEmpty() || filter[index + 1].groupName.isNullOrEmpty()) {
                            filterSwitch.add(algo)
                        }
                    } else if (algo.groupName.isNullOrEmpty()) {
                        // The last entry is kept only without a group name.
                        filterSwitch.add(algo)
                    }
                }

                aiTaskCheckBottomDialog.updateList(
                    filterSwitch,
                    (drawView as NewDragPointView).labelName.algoCode,
                    isPortrait
                )
            }

            /**
             * 删除操作
             * @param  drawView  当前绘制对象
             */
            override fun onDelectClick(drawView: View) {
                //删除同时移除显示列表中的元素，即不再绘制当前对象
                for (i in 0 until binding?.flMark?.childCount!!) {
                    if (binding?.flMark?.getChildAt(i)  is NewDragPointView) {
                        val bean = binding?.flMark?.getChildAt(i) as NewDragPointView

                        if (bean == drawView) {
                            binding?.flMark?.removeView(bean)
                            break
                        }
                    }
                }
                if (!isContainEventLabelId((drawView as NewDragPointView).labelName.algoCode)) {
                    updateFragmentTask1()
                }


            }
        })
        // Overlays are added hidden unless requested visible and use the four-corner shape.
        dragPointView.visibility = if (visible) View.VISIBLE else View.GONE
        dragPointView.isNormalQuad = true
        binding?.flMark?.addView(dragPointView)
    }

    fun getContourEdgePoints(labelBean: AiTaskAlgo): MutableList<PointF> {
        // Device-side areas store fractions of the video area. In portrait, (0.5, 0.5) on 1080 px
        // becomes (540, 303.75). Without areas, a centred default box is returned. Cloud points
        // use a 640 grid, so x = 320 becomes 540, and are only converted in portrait.
        return mutableListOf<PointF>().apply {
            if (labelBean.detectAreaInfo?.isNotEmpty() == true) {
                if (isPortrait) {
                    labelBean.detectAreaInfo?.forEach {
                        add(
                            PointF(
                                screenWidth * it.pointAX,
                                screenWidth * it.pointAY * 9 / 16
                            )
                        )
                        add(
                            PointF(
                                screenWidth * it.pointBX,
                                screenWidth * it.pointBY * 9 / 16
                            )
                        )
                        add(
                            PointF(
                                screenWidth * it.pointCX,
                                screenWidth * it.pointCY * 9 / 16
                            )
                        )
                        add(
                            PointF(
                                screenWidth * it.pointDX,
                                screenWidth * it.pointDY * 9 / 16
                            )
                        )
                    }
                } else {
                    labelBean.detectAreaInfo?.forEach {
                        add(
                            PointF(
                                screenHorWidth * it.pointAX,
                                screenHorlength * it.pointAY
                            )
                        )
                        add(
                            PointF(
                                screenHorWidth * it.pointBX,
                                screenHorlength * it.pointBY
                            )
                        )
                        add(
                            PointF(
                                screenHorWidth * it.pointCX,
                                screenHorlength * it.pointCY
                            )
                        )
                        add(
                            PointF(
                                screenHorWidth * it.pointDX,
                                screenHorlength * it.pointDY
                            )
                        )
                    }
                }
            } else if (labelBean.deviceAreaList.isNullOrEmpty()) {
                if (isPortrait) {
                    add(
                        PointF(
                            (screenWidth - mRectHorLength) / 2,
                            (screenWidth * 9 / 16 - mRectVerLength) / 2
                        )
                    )
                    add(
                        PointF(
                            (screenWidth + mRectHorLength) / 2,
                            (screenWidth * 9 / 16 - mRectVerLength) / 2
                        )
                    )
                    add(
                        PointF(
                            (screenWidth + mRectHorLength) / 2,
                            (screenWidth * 9 / 16 + mRectVerLength) / 2
                        )
                    )
                    add(
                        PointF(
                            (screenWidth - mRectHorLength) / 2,
                            (screenWidth * 9 / 16 + mRectVerLength) / 2
                        )
                    )
                } else {
                    add(
                        PointF(
                            (screenHorWidth - mRectHorLength) / 2,
                            (screenHorlength - mRectVerLength) / 2
                        )
                    )
                    add(
                        PointF(
                            (screenHorWidth + mRectHorLength) / 2,
                            (screenHorlength - mRectVerLength) / 2
                        )
                    )
                    add(
                        PointF(
                            (screenHorWidth + mRectHorLength) / 2,
                            (screenHorlength + mRectVerLength) / 2
                        )
                    )
                    add(
                        PointF(
                            (screenHorWidth - mRectHorLength) / 2,
                            (screenHorlength + mRectVerLength) / 2
                        )
                    )
                }
            } else {
                if (isPortrait) {
                    labelBean.deviceAreaList?.forEach {
                        GsonUtils.fromJson<MutableList<CloudAlgoArea>>(
                            it.pointInfo,
                            object : TypeToken<MutableList<CloudAlgoArea>>() {}.type
                        )?.forEach {
                            add(PointF(screenWidth * it.x.toFloat() / 640, screenWidth * it.y.toFloat() / 640))
                        }
                    }
                }
            }
        }
    }

    fun getNvrContourEdgePoints(bean: DetectAreaInfo): MutableList<PointF> {
        // Turns the four stored fractions into pixels for the current orientation.
        return mutableListOf<PointF>().apply {
            if (isPortrait) {
                add(PointF(screenWidth * bean.pointAX, screenWidth * bean.pointAY * 9 / 16))
                add(PointF(screenWidth * bean.pointBX, screenWidth * bean.pointBY * 9 / 16))
                add(PointF(screenWidth * bean.pointCX, screenWidth * bean.pointCY * 9 / 16))
                add(PointF(screenWidth * bean.pointDX, screenWidth * bean.pointDY * 9 / 16))
            } else {
                add(PointF(screenHorWidth * bean.pointAX, screenHorlength * bean.pointAY))
                add(PointF(screenHorWidth * bean.pointBX, screenHorlength * bean.pointBY))
                add(PointF(screenHorWidth * bean.pointCX, screenHorlength * bean.pointCY))
                add(PointF(screenHorWidth * bean.pointDX, screenHorlength * bean.pointDY))
            }
        }
    }

    fun getCloudContourEdgePoints(bean: DeviceArea): MutableList<PointF> {
        // Cloud points are scaled from a 640 grid against the portrait width in both orientations.
        return mutableListOf<PointF>().apply {
            GsonUtils.fromJson<MutableList<CloudAlgoArea>>(
                bean.pointInfo,
                object : TypeToken<MutableList<CloudAlgoArea>>() {}.type
            )?.let {
                if (isPortrait) {
                    it.forEach {
                        add(PointF(screenWidth * it.x.toFloat() / 640, screenWidth * it.y.toFloat() / 640))
                    }
                } else {
                    it.forEach {
                        add(PointF(screenWidth * it.x.toFloat() / 640, screenWidth * it.y.toFloat() / 640))
                    }
                }
            }
        }
    }

    fun getContourEdgePoints1(
        isLandScape: Boolean,
        polygons: List<NewDragPointView.Polygon>
    ) {
        polygons.forEach {
            val polygon = it as NewDragPointView.Polygon
            polygon.let {
                val p = it.points
                p.forEach {
                    if (isLandScape) {
                        it.x = it.x * screenHorWidth / screenWidth
                        it.y = it.y * screenHorlength / (screenWidth * 9 / 16)
                    } else {
                        it.x = it.x * screenWidth / screenHorWidth
                        it.y = it.y * (screenWidth * 9 / 16) / screenHorlength
                    }
                }
            }
        }
    }

    fun updateFragmentTask() {
        // Builds one label per algorithm, walking overlays from the last to the first, and
        // refreshes both lists without choosing a selection.
        tembLabelList.clear()
        val cout = binding?.flMark?.childCount
        cout?.let {
            var i = cout - 1
            while (i >= 0) {
                val childView = binding?.flMark?.getChildAt(i)
                childView?.let {
                    if (childView is NewDragPointView) {
                        childView.takeIf { _ ->
                            tembLabelList.none{ childView.labelName.algoCode == it.algoCode}
                        }?.let {
                            tembLabelList.add(it.labelName)
                        }
                    }
                }
                i--
            }
        }
        mAiTaskFragment?.refreshList(tembLabelList)
        horSubscribeAdapter.refreshList(tembLabelList)
    }

    //方法用于判断传入的 labelId 是否存在于 binding?.flMark?.childCount 所表示的视图组中的 NewDragPointView 的 labelName.algoCode 属性中。
    fun isContainEventLabelId(labelId:String?):Boolean{
        // Walks the overlays from the end and returns at the first match.
        var result  = false
        val childView = binding?.flMark?.childCount
        childView?.let {
            var i = it - 1
            while (i>= 0){
                val childRecodeMark = binding?.flMark?.getChildAt(i)
                childRecodeMark?.let { finChild ->
                    if (finChild is NewDragPointView){
                        if (finChild.labelName.algoCode == labelId ){
                            return true
                        }
                    }
                }
                i--
            }
        }
      return result
    }

    fun updateFragmentTask1() {
        // Like `updateFragmentTask`, but duplicates are detected with `contains`, so it depends on
        // the label's equality. The first label is selected and its overlays shown.
        tembLabelList.clear()
        val cout = binding?.flMark?.childCount
        cout?.let {
            var i = cout - 1
            while (i >= 0) {
                val childView = binding?.flMark?.getChildAt(i)
                childView?.let {
                    if (childView is NewDragPointView) {
                        if (!tembLabelList.contains(childView.labelName)) {
                            tembLabelList.add(childView.labelName)
                        }
                    }
                }
                i--
            }
        }
        if (tembLabelList.size > 0) {
            showDragPointView(tembLabelList[0].algoCode)
            mAiTaskFragment?.refreshList(tembLabelList, tembLabelList[0].algoCode)
            horSubscribeAdapter.currentSelectLabelId = tembLabelList[0].algoCode
            horSubscribeAdapter.refreshList(tembLabelList)
        } else {
            mAiTaskFragment?.refreshList(tembLabelList)
            horSubscribeAdapter.refreshList(tembLabelList)
        }
    }

    fun showDragPointView(labelId: String?) {
        // Only makes matching overlays visible; it does not hide the others.
        val cout = binding?.flMark?.childCount
        cout?.let {
            var i = cout - 1
            while (i >= 0) {
                val childView = binding?.flMark?.getChildAt(i)
                childView?.let {
                    if (childView is NewDragPointView) {
                        if (labelId == childView.labelName.algoCode) {
                            childView.visibility = View.VISIBLE
                        }
                    }
                }
                i--
            }
        }

    }

    // Point coordinates are stored relative to the size of the video area in the current orientation
    fun getAreaInfo(algoCode: String): MutableList<DetectAreaInfo> {
        // Only the first polygon of each overlay is read, as four points A–D divided by the area
        // size. In portrait, (540, 303.75) on 1080 × 607 gives about (0.5, 0.5).
        val dectectAreaInfoList = mutableListOf<DetectAreaInfo>()
        val cout = binding?.flMark?.childCount
        cout?.let {
            for (i in 0 until cout) {
                val childView = binding?.flMark?.getChildAt(i)
                childView?.let {
                    if (childView is NewDragPointView) {
                        if (algoCode == childView.labelName.algoCode) {
                            val pointsTemp = childView.polygons[0].points
                            if (isPortrait) {
                                val detectAreaInfo = DetectAreaInfo()
                                detectAreaInfo.pointAX = (pointsTemp[0].x / screenWidth).toFloat()
                                detectAreaInfo.pointAY =
                                    (pointsTemp[0].y / (screenWidth * 9 / 16)).toFloat()
                                detectAreaInfo.pointBX = (pointsTemp[1].x / screenWidth).toFloat()
                                detectAreaInfo.pointBY =
                                    (pointsTemp[1].y / (screenWidth * 9 / 16)).toFloat()
                                detectAreaInfo.pointCX = (pointsTemp[2].x / screenWidth).toFloat()
                                detectAreaInfo.pointCY =
                                    (pointsTemp[2].y / (screenWidth * 9 / 16)).toFloat()
                                detectAreaInfo.pointDX = (pointsTemp[3].x / screenWidth).toFloat()
                                detectAreaInfo.pointDY =
                                    (pointsTemp[3].y / (screenWidth * 9 / 16)).toFloat()
                                dectectAreaInfoList.add(detectAreaInfo)
                            } else {
                                val detectAreaInfo = DetectAreaInfo()
                                detectAreaInfo.pointAX =
                                    (pointsTemp[0].x / screenHorWidth).toFloat()
                                detectAreaInfo.pointAY = (pointsTemp[0].y / screenHorlength).toFloat()
                                detectAreaInfo.pointBX =
                                    (pointsTemp[1].x / screenHorWidth).toFloat()
                                detectAreaInfo.pointBY = (pointsTemp[1].y / screenHorlength).toFloat()
                                detectAreaInfo.pointCX =
                                    (pointsTemp[2].x / screenHorWidth).toFloat()
                                detectAreaInfo.pointCY = (pointsTemp[2].y / screenHorlength).toFloat()
                                detectAreaInfo.pointDX =
                                    (pointsTemp[3].x / screenHorWidth).toFloat()
                                detectAreaInfo.pointDY = (pointsTemp[3].y / screenHorlength).toFloat()
                                dectectAreaInfoList.add(detectAreaInfo)
                            }
                        }
                    }
                }
            }
        }
        return dectectAreaInfoList
    }

    fun addNewMark() {
        // Copies the first visible overlay's algorithm into a new object without areas, so
        // `addZoomView1` adds a further overlay with an empty point list.
        if (CommonUtils.isFastRepeatClick(600, TAG)) {
            return
        }
        var showLabel: AiTaskAlgo? = null
        val cout = binding?.flMark?.childCount ?: 0
        if (cout > 0) {
            for (i in 0 until cout) {
                val childView = binding?.flMark?.getChildAt(i)
                if (childView is NewDragPointView) {
                    if (childView.visibility == View.VISIBLE) {
                        showLabel = AiTaskAlgo()
                        showLabel.algoCode = childView.labelName.algoCode
                        showLabel.algoLabelList = childView.labelName.algoLabelList
                        showLabel.algoName = childView.labelName.algoName
                        showLabel.algoType = childView.labelName.algoType
                        break
                    }
                }
            }
        }
        showLabel?.let { addZoomView1(it) }
    }

    fun closeConfig(){
        closeConfigAiDialog()
    }

    fun closeAiAgent(){

        binding?.flutterContainer?.visibility = View.GONE
        binding?.flMark?.visibility = View.VISIBLE
        mAiTaskFragment.let {
            it?.refreshData(mDeviceData?.mac,mDeviceData?.nvrMac,mDeviceData?.channelId?:0,mDeviceData?.id)
        }
    }


    private fun closeConfigAiDialog(){
        // Leaves AI configuration: closes the dialog and top strip and goes back to the picture
        // pane.
        dialog?.dismiss()
        binding?.llTopMark?.visibility = View.GONE
        showOrHideVideoPictureFragment(true)
        showOrHideVideoFragment(false)
        showOrHideVideoEventFragment(false)
        showOrHideAITaskFragment(false)
        closeAiAgent()
    }

    fun nextStep(){
        // Before leaving, each listed algorithm gets the areas currently drawn for it. The temp
        // config and a video frame are handed to the config screen, along with the selected
        // algorithm.
        val tleLabelList = mAiTaskFragment?.adapter?.mList
        if (!tleLabelList.isNullOrEmpty()) {
            val bundle = Bundle()
            mAiTaskFragment?.adapter?.mList?.forEach { bean ->
                bean.detectAreaInfo = getAreaInfo(bean.algoCode)
            }
            algoCofig?.let {
                EasyDataStore.putData(mContext,
                    "AI_TEMP_CONFIG",
                    GsonUtils.toJson(it))
            } ?: run {
                EasyDataStore.putData(mContext, "AI_TEMP_CONFIG", "")
            }
            DetectionConfigActivity.tempBitmap = (mVideoFragment?.getVideoBitmap())
            bundle.putString("tab_message", mDeviceData?.mac)
            bundle.putString("template_name", mDeviceData?.nvrMac)
            bundle.putInt("id", mDeviceData?.channelId ?: 0)
            bundle.putString("extra_id", mDeviceData?.id)
            var algo: AiTaskAlgo? = mAiTaskFragment?.adapter?.mList?.get(mAiTaskFragment?.selectPosition ?: 0)
            bundle.putSerializable("data", algo)
            IntentUtils.readyGo(this@VideoActivity, DetectionConfig1Activity::class.java, bundle)
        } else {
            ToastUtil.showToast(this, R.string.no_config_check_item)
        }
    }

    /**
     * Kotlin prefers the overload that needs no default, so one-argument calls reach the router
     * version above. Only callers passing an `AiLargeModelConfig` reach this one, which adds it as
     * `ALL_SELECT_DATA`.
     */
    fun goToConfig1Activity(bean: AiTaskAlgo, aiLargeModelConfig: AiLargeModelConfig? = null) {
        val bundle = Bundle()
        algoCofig?.let {
            EasyDataStore.putData(mContext,
                "AI_TEMP_CONFIG",
                GsonUtils.toJson(it))
        } ?: run {
            EasyDataStore.putData(mContext, "AI_TEMP_CONFIG", "")
        }
        aiLargeModelConfig?.let {
            bundle.putSerializable("ALL_SELECT_DATA", it)
        }
        DetectionConfigActivity.tempBitmap = (mVideoFragment?.getVideoBitmap())
        bundle.putString("tab_message", mDeviceData?.mac)
        bundle.putString("template_name", mDeviceData?.nvrMac)
        bundle.putInt("id", mDeviceData?.channelId ?: 0)
        bundle.putSerializable("data", bean)
        bundle.putString("extra_id", mDeviceData?.id)
        IntentUtils.readyGo(this, DetectionConfig1Activity::class.java, bundle)
    }

    /****************================ 视频检测任务配置 ===============   */
    // 算法配置逻辑
    fun getEventLabelList(
        httpCycleContext: HttpCycleContext?,
        isCofig: Int,
        fromConfig: Boolean = true,
    ) {
//        isCofig=0 拉取所有算法；isCofig=1 拉取设备绑定的算法与参数
        if (isCofig == 0) {
            //拉取所有算法
            getEventLabelGroup(httpCycleContext, isCofig)
        } else {
            //拉取设备绑定的算法与参数
            VideoApi
                .getInstance()
                .getAiTASKAlgo(
                    VideoParamsSet.getAiTASKAlgo(
                        httpCycleContext, mDeviceData?.mac, mDeviceData?.nvrMac, isCofig, mDeviceData?.channelId ?: 0, mDeviceData?.id
                    ),
                    object : OnResponseCallback<MutableList<AiTaskAlgo>>() {
                        // With `isCofig` 0 the full list is loaded by `getEventLabelGroup`;
                        // otherwise the device's bound algorithms are loaded here. Starting either
                        // request marks configuration as in progress.
                        override fun onStart() {
                            super.onStart()
                            aiTaskConfigSuccess = false
                        }

                        override fun onSuccess(list: MutableList<AiTaskAlgo>?) {
                            super.onSuccess(list)
                            aiTaskConfigSuccess = true
                            if (isCofig != 0) {
                                // The new list replaces the bound algorithms. The scanning
                                // animation runs while any of them is enabled, the passenger panel
                                // hides without passenger-flow tasks, and the refresh timer
                                // restarts.
                                if (this@VideoActivity::hasConfigAlgo.isInitialized) hasConfigAlgo.clear()
                                hasConfigAlgo = list ?: mutableListOf()
                                isPassengerFlow = hasPassengerModel()

                                if (list?.any { it.enable == 1 } == true) {
                                    binding?.lottieAiScanning?.playAnimation()
                                } else {
                                    binding?.lottieAiScanning?.pauseAnimation()
                                }
                                if (!isPassengerFlow) {
                                    binding?.cslPassenger?.visibility = View.GONE
                                }
                                if (fromConfig) {
                                    mAiTaskFragment?.refreshList(hasConfigAlgo)
                                }
                                startVideoRefreshTimer()
                            }
                        }

                        override fun onSuccessError(
                            resultCode: String?,
                            errorMessage: String?,
                        ) {
                            super.onSuccessError(resultCode, errorMessage)
                            aiTaskConfigSuccess = true
                        }

                        override fun onFailure(
                            errorCode: Int,
                            msg: String?,
                        ) {
                            super.onFailure(errorCode, msg)
                            aiTaskConfigSuccess = true
                        }
                    },
                )
        }
        // A device without a MAC cannot be queried, so configuration counts as finished right
        // away.
        if(TextUtils.isEmpty(mDeviceData?.mac)){
            aiTaskConfigSuccess = true
        }
    }

    private fun startVideoRefreshTimer() {
        // Starts only when the page is visible, configuration has finished, no timer is running
        // and the scanning animation plays. It then runs at once and every 7 seconds.
        if (isVideoPageVisible && aiTaskConfigSuccess && timer==null && binding?.lottieAiScanning?.isAnimating == true) {
            timer = Timer()
            val task = object : TimerTask(){
                override fun run() {
                    if (isVideoPageVisible) {
                        mVideoPictureFragment?.getShopEvent()
                        // AI events are polled for the last 10 seconds; passenger flow covers the
                        // whole current day.
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        val currentTime = System.currentTimeMillis()
                        if (mVideoPictureFragment?.isAiEventEntryVisible() == true) {
                            getAiEventLog(
                                mDeviceData?.depId,
                                mDeviceData?.id?.toInt() ?: 0,
                                simpleDateFormat.format(Date(currentTime - 10 * 1000)),
                                simpleDateFormat.format(Date(currentTime)),
                            )
                        }
                        if (mVideoPictureFragment?.isFlowEventEntryVisible() == true) {
                            getPassengerFlow(
                                mDeviceData?.mac,
                                mDeviceData?.nvrMac,
                                "${TimeUtil.currentDate} 00:00:00",
                                "${TimeUtil.currentDate} 23:59:59",
                            )
                        }
                        if (!isPassengerFlow) { //非客流的人流量
                            // The passenger panel is hidden on to the main dispatcher because this code
                            // is on the timer thread.
                            lifecycleScope.launch(Dispatchers.Main) {
                                PassengerTipHideJob(this@VideoActivity).hidePassengerPanel()
                            }
                        }
                    }
                }
            }
            timerTask = task
            timer?.schedule(task, 0, 7 * 1000)
        }
    }

    private fun stopVideoRefreshTimer() {
        // Cancelling and nulling the timer lets the next start build a fresh one.
        timer?.run {
            purge()
            cancel()
            timer = null
        }
    }

    //获取全量算法
    fun getEventLabelGroup(
        httpCycleContext: HttpCycleContext?,
        isCofig: Int,
    ) {
        // Clears and rebuilds `allAlgo` with a header entry before each group. Groups G1 [a, b]
        // and G2 [c] give [G1, a, b, G2, c].
        VideoApi.getInstance().getAlgoCodeWithGroup(
            VideoParamsSet.getAiTASKGroupAlgo(
                httpCycleContext, mDeviceData?.mac, mDeviceData?.nvrMac, isCofig, mDeviceData?.channelId ?: 0, 1, mDeviceData?.id
            ),
            object : OnResponseCallback<List<AiTaskAlgoGroup>>() {
                override fun onStart() {
                    super.onStart()
                    aiTaskConfigSuccess = false
                }

                override fun onSuccess(list: List<AiTaskAlgoGroup>?) {
                    super.onSuccess(list)
                    aiTaskConfigSuccess = true
                    if (isCofig == 0) {
                        allAlgo.clear()
                        for (group in list.orEmpty()) {
                            allAlgo.add(AiTaskAlgo(group.groupName))
                            for (aiTaskAlgo in group.algoList) {
                                allAlgo.add(aiTaskAlgo)
                            }
                        }
                    }
                }

                override fun onSuccessError(
                    resultCode: String?,
                    errorMessage: String?,
                ) {
                    super.onSuccessError(resultCode, errorMessage)
                    aiTaskConfigSuccess = true
                    ToastUtil.showToast(this@VideoActivity, errorMessage)
                }

                override fun onFailure(
                    errorCode: Int,
                    msg: String?,
                ) {
                    super.onFailure(errorCode, msg)
                    aiTaskConfigSuccess = true
                    ToastUtil.showToast(this@VideoActivity, msg)
                }
            },
        )
    }

    fun getCkTouch(httpCycleContext: HttpCycleContext?) {
        // Touch points with status 1, 2 or 3 count. Their non-blank codes are joined with commas
        // for the player. Errors hide the flow icon.
        VideoApi.getInstance().getCkTouch(
            VideoParamsSet.getCkTouch(httpCycleContext, mDeviceData?.id),
            object : OnResponseCallback<List<CkTouch>>() {
                override fun onSuccess(list: List<CkTouch>?) {
                    super.onSuccess(list)
                    val currentTouches = list.orEmpty().filter { it.status==1 || it.status==2 || it.status==3 }
                    val currentAlgoCodes = currentTouches.mapNotNull { it.algoCode.ifBlank { null } }
                        .joinToString(",")

                    mVideoFragment?.setFlowIvVisibility(currentTouches.isNotEmpty(), currentAlgoCodes)
                }

                override fun onSuccessError(
                    resultCode: String?,
                    errorMessage: String?,
                ) {
                    super.onSuccessError(resultCode, errorMessage)
                    mVideoFragment?.setFlowIvVisibility(false)
                }

                override fun onFailure(
                    errorCode: Int,
                    msg: String?,
                ) {
                    super.onFailure(errorCode, msg)
                    mVideoFragment?.setFlowIvVisibility(false)
                }
            },
        )
    }

    fun getAiEventLog(
        deptId: String?,
        deviceId: Int,
        startTime: String?,
        endTime: String?,
    ) {
        // Only an event with a new task log id is shown. If the tip is already visible its
        // countdown restarts; otherwise it slides in.
        VideoApi.getInstance().getAiEventLog(
            VideoParamsSet.getAiEventLog(this@VideoActivity, deptId, deviceId, startTime, endTime),
            object : OnResponseCallback<AiEventNew>() {
                override fun onSuccess(data: AiEventNew?) {
                    super.onSuccess(data)
                    data?.let {
                        if (aiEventNew?.taskLogId != data.taskLogId) {
                            aiEventNew = data
                            binding?.tvTipDetection?.text = aiEventNew?.labelName
                            mEventCountDownTimer?.cancel()
                            mEventCountDownTimer = null
                            if ((mEventAnimator?.isRunning == true)) {
                                mEventAnimator?.cancel()
                            }
                            if (binding?.cslTip?.isVisible == true) {
                                binding?.cslTip?.translationX = 0f
                                startEventTimer()
                            } else {
                                binding?.cslTip?.visibility = View.VISIBLE
                                mEventAnimator = AnimatorInflater.loadAnimator(this@VideoActivity, R.animator.slide_in_from_left)
                                mEventAnimator?.setTarget(binding?.cslTip)
                                mEventAnimator?.addListener(AiEventLogAnimatorListener(this@VideoActivity))
                                mEventAnimator?.start()
                            }
                        }
                    }
                }

                override fun onSuccessError(
                    resultCode: String?,
                    errorMessage: String?,
                ) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(
                    errorCode: Int,
                    msg: String?,
                ) {
                    super.onFailure(errorCode, msg)
                }
            },
        )
    }

    internal fun startEventTimer() {
        // 5999 ms with 1 s ticks shows 5, 4, 3, 2 and 1 seconds, then the tip slides out.
        mEventCountDownTimer =
            object : CountDownTimer(5999, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding?.tvCount?.text = "${millisUntilFinished / 1000}${getString(R.string.second)}"
                }

                override fun onFinish() {
                    mEventAnimator = AnimatorInflater.loadAnimator(this@VideoActivity, R.animator.slide_out_from_left)
                    mEventAnimator?.setTarget(binding?.cslTip)
                    mEventAnimator?.start()
                    mEventAnimator?.addListener(CslTipHideListener(this@VideoActivity))
                }
            }.start()
    }

    fun getPassengerFlow(
        mac: String?,
        nvrMac: String?,
        startTime: String,
        endTime: String?
    ) {
        // The panel hides while the AI task or download fragment is visible. Counts of 1000 or
        // more get US grouping, so 12345 shows "12,345".
        VideoApi.getInstance().getDevicePassengerFlow(
            VideoParamsSet.getDevicePassengerFlow(
                this,
                mac,
                nvrMac,
                startTime,
                endTime
            ), object : OnResponseCallback<PassengerFlowBoard?>() {
                override fun onSuccess(bean: PassengerFlowBoard?) {
                    super.onSuccess(bean)
                    binding?.cslPassenger?.visibility =
                        if (mAiTaskFragment?.isVisible == true || mVideoDownloadFragment?.isVisible == true) View.GONE else if (isPassengerFlow) View.VISIBLE else View.GONE
                    binding?.tvEnterStoreNum?.text =
                        (if (bean!!.inCount >= 1000) NumberFormat.getNumberInstance(Locale.US)
                            .format(bean.inCount) else bean.inCount.toString())
                    binding?.tvPassThroughStoreNum?.text =
                        (if (bean!!.passCount >= 1000) NumberFormat.getNumberInstance(Locale.US)
                            .format(bean.passCount) else bean.passCount.toString())
                    mVideoPictureFragment?.showPassFlowData(bean!!.inCount)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    fun getDeviceWifiInfo(
        httpCycleContext: HttpCycleContext?, deviceId: String?
    ) {
        // An error of any kind hides the Wi-Fi row and stops its updates.
        VideoApi.getInstance().getDeviceWifiInfo(
            VideoParamsSet.getDeviceWifiInfo(
                httpCycleContext,
                deviceId
            ), object : OnResponseCallback<WifiInfoBean?>() {
                override fun onSuccess(bean: WifiInfoBean?) {
                    super.onSuccess(bean)
                    if (bean != null) {
                        binding?.wifiSignalView?.setSignalLevel(getWifiLevel(bean.wifiStrength))
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    binding?.cslWifi?.visibility = View.GONE
                    wifiInfoJob?.cancel()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    binding?.cslWifi?.visibility = View.GONE
                    wifiInfoJob?.cancel()
                }
            })
    }

    fun operationCofig(
        activity: Activity?,
        httpCycleContext: HttpCycleContext?,
        mac: String?,
        nvrMac: String?,
        channelId: Int,
        algoCode: String?,
        algoType: Int,
        enable: Int,
        deviceVideoId: String?
    ) {
        // The result goes to `VideoActivityOperationCallback` with the algorithm code.
        VideoApi.getInstance().operationConfig(
            VideoParamsSet.operationConfig(
                httpCycleContext,
                mac,
                nvrMac,
                channelId,
                algoCode,
                algoType,
                enable,
                deviceVideoId
            ), VideoActivityOperationCallback(activity, this, algoCode)
        )
    }

    fun deleteAiLargeTask(activity: Activity?, httpCycleContext: HttpCycleContext?, taskId: String?) {
        // A successful delete reloads the bound algorithms without refreshing the AI fragment's
        // list. Failures show the message on the main thread.
        if (taskId.isNullOrEmpty()) return
        val delEvs =
            "${DataManager.getInstance()?.baseUrl}teldatro-agent/api/scheduled-tasks/"
        OkHttpRequest.delete(delEvs + taskId, null, object : StringHttpRequestCallback() {
            override fun onSuccess(response: String?) {
                runOnUiThread {
                    getEventLabelList(
                        this@VideoActivity,
                        1,
                        false
                    )
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                runOnUiThread {
                    ToastUtil.showToast(
                        this@VideoActivity,
                        msg
                    )
                }
            }
        })
    }

    // 取消配置
    fun deleteCofig(activity: Activity?, httpCycleContext: HttpCycleContext?, config: DeleteConfig) {
        // The result goes to `DeleteConfigCallback`.
        VideoApi.getInstance().deleteConfig(
            VideoParamsSet.deleteConfig(httpCycleContext, config), DeleteConfigCallback(activity, this)
        )
    }

    fun checkActivationStatus(httpCycleContext: HttpCycleContext?, algoCode: String) {
        // The count is read before being increased. The 25th call sees 24, stops the timer and
        // clears both loading states. Calls before it ask for the full algorithm list.
        var count = activationTimerCounts[algoCode] ?: 0
        activationTimerCounts[algoCode] = count + 1
        if (count >= 24) { // give up after 24 checks
            stopActivationStatusTimer(algoCode)
            aiTaskCheckBottomDialog.mAdapter.hideLoadingForAlgo(algoCode)
            aiTaskCheckBottomDialog.mSearchAdapter.hideLoadingForAlgo(algoCode)
            return
        }

        VideoApi.getInstance().getAlgoCodeWithGroup(
            VideoParamsSet.getAiTASKGroupAlgo(
                httpCycleContext, mDeviceData?.mac, mDeviceData?.nvrMac, 0, mDeviceData?.channelId ?: 0, 1, mDeviceData?.id
            ), CheckActivationStatusCallback(algoCode, this)
        )
    }

    private fun startActivationStatusTimer(algoCode: String) {
        // A previous timer for the code is cancelled first. The new one polls at once and then
        // every 5 seconds on the main thread.
        activationTimers[algoCode]?.cancel()
        val timer = Timer()
        activationTimers[algoCode] = timer
        activationTimerCounts[algoCode] = 0

        timer.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    checkActivationStatus(null, algoCode)
                }
            }
        }, 0, 5000) // 5 seconds interval
    }

    internal fun stopActivationStatusTimer(algoCode: String) {
        // Cancels and forgets the timer and its count for this code.
        activationTimers[algoCode]?.cancel()
        activationTimers.remove(algoCode)
        activationTimerCounts.remove(algoCode)
    }

    private fun stopAllActivationStatusTimers() {
        // Used in `onDestroy` so no activation timer outlives the screen.
        for (timer in activationTimers.values) {
            timer.cancel()
        }
        activationTimers.clear()
        activationTimerCounts.clear()
    }

    /**
     * Opens the AI task pane on the algorithm from the event: its overlays stay visible and others
     * hide. The list is refreshed from the bound algorithms when the pane was hidden, and the
     * event's temp config is kept for later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TembConfigEvent) {
        // 更新子项数据,订阅列表
        if (mAiTaskFragment?.isVisible == false) {
            if (!hasConfigAlgo.isNullOrEmpty()) {
                mAiTaskFragment?.refreshList(hasConfigAlgo!!, hasConfigAlgo!![0].algoCode)
                horSubscribeAdapter.currentSelectLabelId = hasConfigAlgo!![0].algoCode
                horSubscribeAdapter.refreshList(hasConfigAlgo!!)
            }
        }
        mAiTaskFragment?.showContent(true)
        showOrHideVideoPictureFragment(false)
        showOrHideVideoFragment(false)
        showOrHideVideoEventFragment(false)
        showOrHideAITaskFragment(true, false)
        getEventLabelList(this, 0)
        // Update views
        val childCount = binding?.flMark?.childCount
        if (childCount ?: 0 > 0 == true) {
            for (i in 0 until childCount!!) {
                val viewAt = binding?.flMark?.getChildAt(i)
                if (viewAt is NewDragPointView) {
                    viewAt.visibility = if (viewAt.labelName.algoCode == event.algoCode) View.VISIBLE else View.GONE
                }
            }
        }

        mAiTaskFragment?.updateAdapterSelectLabelId(event.algoCode)
        horSubscribeAdapter.currentSelectLabelId = event.algoCode
        horSubscribeAdapter.notifyDataSetChanged()
        algoCofig = event.algoCofig
    }

    private fun hasPassengerModel(): Boolean {
        // True when any bound algorithm is a passenger-flow one.
        hasConfigAlgo!!.forEach {
            if (isPassengeFlow(it.algoCode)) {
                return true
            }
        }
        return false
    }

    fun isPassengeFlow(algoCode: String?): Boolean {
        // Compares characters 5 to 10 with two fixed codes. Codes shorter than 11 characters are
        // never passenger flow.
        if (algoCode.isNullOrEmpty() || algoCode.length < 11) return false
        return algoCode.substring(5, 11) == "000480" || algoCode.substring(5, 11) == "000350"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ConfigSuccessEvent) {
        // After a successful configuration, the screen returns to the picture pane and reloads
        // bound algorithms without resetting the AI fragment's list.
        binding?.llTopMark?.visibility = View.GONE
        showOrHideVideoPictureFragment(true)
        showOrHideVideoFragment(false)
        showOrHideVideoEventFragment(false)
        showOrHideAITaskFragment(false)
        getEventLabelList(this, 1, fromConfig = false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DeleteConfigEvent) {
        // 移除与之对应的标识
        val childCount = binding?.flMark?.childCount
        if (childCount ?: 0 > 0 == true) {
            for (i in childCount!! - 1 downTo 0) {
                val viewAt = binding?.flMark?.getChildAt(i)
                if (viewAt is NewDragPointView && viewAt.labelName.algoCode == event.algoCode) {
                    binding?.flMark?.removeView(viewAt)
                }
            }
        }
        // 更新订阅列表
        mAiTaskFragment?.removeItem(event.algoCode)
        isPassengerFlow = hasPassengerModel()
        if (!isPassengerFlow) {
            binding?.cslPassenger?.visibility = View.GONE
        }
    }

    override fun provideContentViewId(): Int {
        return -1
    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

    override fun initImmersionBar() {
    }

    override fun hasDropDown(): Boolean {
        return true
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    /**
     * 删除配置后数据重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ConfigDeleteEvent) {
        // When every configuration was closed, the refresh timer stops and the picture pane
        // returns. The bound algorithms reload in every case.
        if (event.allClose) {
            stopVideoRefreshTimer()//停止截图
            showOrHideVideoPictureFragment(true)
            showOrHideVideoFragment(false)
            showOrHideVideoEventFragment(false)
            showOrHideAITaskFragment(false)
        }
        getEventLabelList(this,1)//重新加载配置
    }

    /**
     * 根据 Wi-Fi 信号强度取得相对应的等级
     */
    fun getWifiLevel(wifiStrength: Int): Int {
        // Levels: 0–25 gives 1, 26–50 gives 2, 51–75 gives 3 and 76–100 gives 4. Negative values
        // or values above 100 give 0.
        if (wifiStrength in 0..25)
            return 1
        else if (26 <= wifiStrength && wifiStrength < 51)
            return 2
        else if (51 <= wifiStrength && wifiStrength < 76)
            return 3
        else if (76 <= wifiStrength && wifiStrength < 101)
            return 4
        return 0
    }
}

 /**
  * ORs in a full alpha byte: `-0x1000000` is `0xFF000000`, so `0x336699` becomes the opaque
  * `0xFF336699`.
  */
 fun RGB(color: Int): Int {
    return -0x1000000 or color
}
