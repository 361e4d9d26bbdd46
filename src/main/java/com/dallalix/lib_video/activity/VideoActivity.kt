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

/**
 * Video screen state: the device, fragments, dialogs and timers are kept in nullable or lateinit
 * fields, so each must be assigned before its first use.
 */
class VideoActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface {

    internal var mDeviceData: Device? = null
    var mVideoModel: VideoViewModel? = null

    private var isOffline = false

    lateinit var TAG: String

    private var isUsingV2Agent: Boolean = false

    /**
     * Other classes can read this view, but only this class can assign it; reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mFavorTv: TextView
        private set

    var mIvFavor: ImageView? = null


    var mVideoFragment: VideoPlayFragment? = null
    private lateinit var tembLabelList:List<AiTaskAlgo>
    private var mVideoPictureFragment: VideoPictureFragment? = null
    private var mVideoEventFragment: VideoEventFragment? = null
    private var mVideoDownloadFragment: VideoDownloadFragment? = null
    private var mAddEventFragment: VideoAddEventFragment? = null
    internal var mAiTaskFragment: AiTaskFragment? = null

    private var binding: ActivityVideoBinding? = null
    private var mVideoScanFragment: VideoScanFragment? = null

    private var mScreenSwitch: ScreenSwitchUtils? = null

    private var flag = 0
    private var videoMenu: MenuItem? = null
    private var moreMenu: MenuItem? = null

    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var screenWidth = 0;
    private var selectFlowIndex = 0;
    private var recordCloseIv:ImageView? = null;
    private var isRecordRvShow = false

    /**
     * A java.util.Timer runs its tasks on its own background thread, and once cancelled it cannot
     * schedule again, so a new Timer is needed after cancel.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private var isFirstWarning:Boolean = false
    /**fragment中的缩放相关参数 */
    private var screenHorWidth = 0
    private var screenHorlength = 0

    var mPushStartTime: String? = null
    private var mPushEndTime: String? = null
    private var isSummer = false
    internal var currentDate: String? = null
    /**
     * The map itself is read-only, but its MutableList values can still be changed through it.
     */
    var  mTimeMap:Map<String,MutableList< TimeSlot>>? =null
    var mTimeSlots:MutableList<TimeSlot>? =null
    private  var mHistoryTime:String?=null

    private var isZoomTouch = false


    private var mPresetId: Int? = null
    private var isEvent = false
    private var   ticketInfoDialog: TicketInfoDialog? =null;

    private var mTimeFormatPopWindow:TimeFormatPopWindow? =null

    private var isLeft = false

    private lateinit var mList:MutableList<Device>

    private var mPresetNo = 0

    private var mRealPosition = 0

    private var isFirstRecordCheck = false;

    private var videoCaches:String? = null
    private var mRectVerLength = 0f
    private var mRectHorLength = 0f
    private var isScanShowing = false
    private var mVibrator: Vibrator? = null
    /**录像时间回退一段时间量 */
    private var replayTime = (3 * 1000).toLong()
    internal var mDeviceList: List<Device>? = null

    private var mCloseDlg: CommonDialog? = null

    private var mCruiseShopOldPresenter: CruiseShopPresenter? = null

    private var videoType: String? = null //视频巡店
    private var mWhichFrom:String? = null  //播报排程
    private var mCruiseShopPresenter: NewCruiseShopPresenter? = null
    private var cruiseDailyRecords: List<CruiseDailyRecord>? = null
    /**
     * Volatile makes each write visible to reads on other threads without a lock, but a read
     * followed by a write is still not atomic.
     */
    @Volatile
    private var isVideoPageVisible: Boolean = false

    private var mFavor:LinearLayout? = null
    private var mSetting:LinearLayout? = null


    internal var audioPopWindow:AudioPopWindow? = null
    internal var audioEnableByUser = false
    var ymdDialog:SweetYMDHMDialog? = null

    /**
     * These lateinit dialogs and the adapter throw UninitializedPropertyAccessException if used
     * before they are assigned.
     */
    lateinit var bottomDetectionDialog:BottomDetectionDialog
    lateinit var aiNeedBottomDialog:BottomAiNeedDialog
    lateinit var aiTaskCheckBottomDialog:BottomAiTaskCheckDialog
    lateinit var horSubscribeAdapter:ItemAiTaskHorSelectCheckAdapter
    private var isAiEvent = false
    lateinit var aiActivateBottomDialog:BottomAiActivateDialog

    private var isPassengerFlow = true

    /**
     * SimpleDateFormat keeps internal state while formatting and parsing, so one instance must not
     * be used from several threads at once.
     */
    private lateinit var  zeroTimeFormat:SimpleDateFormat

    private var videosListDropDownView:VideosListDropDownView? = null

    private var kitchenIv:ImageView? = null

    private var mShareKitchenTv:TextView? = null

    private var deviceId:String? = null

    private var dialog:MaterialDialog? = null

    private var popupWindow:CommonPopupWindow? = null


    private var unifiedDetectionView: UnifiedDetectionView? = null

    private var dateLandFragment: DateLandFragment? = null

    private var inflateView:View? = null

    private var viewStub: ViewStub? = null

    private var shopName:String? = null

    private var shopNameTv:AppCompatTextView? = null

    private var deviceTv:AppCompatTextView? = null

    private var timeTv: TextView? = null

    private var rulerLayout: FrameLayout? = null

    private var rulerView: RulerView? = null

    private lateinit var storageCheckerManager: StorageCheckerManager


    private var realSummerTimeStart:String? = null

    private var realSummerTimeEnd:String? = null

    private var mShakeDetector: ShakeDetector? = null


    private var voiceIntercomManager: VoiceIntercomManager? = null

    /** Video octagon AI activation flow */
    private lateinit var allAlgo: MutableList<AiTaskAlgo>

    private lateinit var hasConfigAlgo: MutableList<AiTaskAlgo>

    private var algoCofig: AlgoCofig? = null

    private var mNotifyChangeCount = 0

    private var isAiTask = false


    private lateinit var iVideoActionCallback: VideoPlayFragment.IVideoActionCallback

    /**
     * The Map type is read-only here, so entries cannot be changed through this reference; the
     * whole map must be reassigned. A key can be present with a null Timer.
     */
    private lateinit var activationTimers: Map<String, Timer?>

    /**
     * Unlike activationTimers, this map can be updated in place.
     */
    private lateinit var activationTimerCounts: MutableMap<String, Int>

    private var aiEventNew: AiEventNew? = null

    private var aiTaskConfigSuccess = false
    
    internal var storageDialogManager: StorageDialogManager? = null

    private var platShareFlag = 0


    private var bottomSaveWarningDialog: BottomVideoSaveWarningDialog? = null

    private  var isInit = false

    private var mIsLocalShop = false

    internal var shopId = 0

    internal var mTimezone = 0f

    internal var isPortrait = false

    private var mVideoRvcHash: HashMap<String, RvcVo>? = null


    private var isAudioEnable: Boolean = false

    private var CloudAttendanceduration:String? = null

    var flutterBoostFragment: FlutterBoostFragment? = null


    private var aiDetectionButton: AiDetectionButtonView? = null


    private var mPtzPopup: PtzSpeedPopWindow? = null


    private lateinit var titleBarBinding: ViewToolbarBinding

    /**
     * Holding the Job allows it to be cancelled; assigning a new Job here only replaces the
     * reference and does not cancel the previous one.
     */
    private var wifiInfoJob: Job? = null


    /**
     * Overwriting this timer or the animator below does not stop the old one; it keeps running
     * unless cancelled first.
     */
    private var mEventCountDownTimer: CountDownTimer? = null
    private var mEventAnimator: Animator? = null


    companion object {
        /**
         * 1000 ms, one second.
         */
        private const val DELAY_NOTIFY_CHANGE_TIME = 1000

        /**
         * 5 * 60 * 1000 = 300000 ms, five minutes.
         */
        private const val DELAY_SHOW_CLOSE_TIME = 5 * 60 * 1000

        /**
         * The MSG_ codes all have different values; a new code needs a value not already used so
         * it cannot be mistaken for another.
         */
        private const val MSG_CHANGE_NOTIFY = 0x0600

        private const val MSG_CLOSE_DLG_SHOW = 0x0500

        private const val MSG_HIDE_BOTTOM_LAYOUT = 0x2000

        private const val MSG_HIDE_CURRENT_TIME = 0x1000

        private const val MSG_SHAKE = 0x0300

        private const val Problem = 0
    }
}
