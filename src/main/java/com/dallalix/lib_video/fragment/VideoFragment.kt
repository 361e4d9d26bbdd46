/*
 * Plays live and recorded camera video for the devices of a user's shops, inside a screen that
 * also filters those shops by recommendation, scene, tag or favourite. Tab, filter, scene and
 * label choices call getDevices, which chains getAllDevices and mergeListDevices and ends in
 * refreshData with the online devices; switching devices goes through startChangeVideo,
 * onDeviceChanged and bind2Play to startPlay on videoPlPlayView. Loading, control-bar hiding and
 * PTZ moves are posted as mHandler messages, whose numeric what values handleMessage matches in
 * decimal form. mDeviceData, mDeviceId, mVideoFlag (2 on the live path, 1 on recording or
 * direct-URL playback), mVideoPlayStatus and isPTZShow are shared by most methods and decide which
 * buttons, gestures and playback paths apply. Recorded playback asks the server for a stream URL,
 * while a child VideoDownloadFragment drives the time bar.
 */
package com.dallalix.lib_video.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.audiolib.AudioSocketClient
import com.oblaria.lib_video.databinding.FragmentVideoBinding
import com.dallalix.lib_video.adapter.ItemChildLabelAdapter
import com.dallalix.lib_video.adapter.ItemLabelAdapter
import com.dallalix.lib_video.adapter.ItemPresetAdapter
import com.dallalix.lib_video.adapter.ItemSceneAdapter
import com.dallalix.lib_video.adapter.ItemSceneBottomAdapter
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.LandscapeNewTouchListener
import com.dallalix.lib_video.listener.LandscapeScaleListener
import com.dallalix.lib_video.listener.ScaleFactor
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.dallalix.lib_video.widget.AudioPopWindow
import com.dallalix.lib_video.widget.FilterVideoLookView
import com.dallalix.lib_video.widget.ResolutionPopWindow
import com.dallalix.lib_video.widget.SpeedSelectPopUpWindow
import com.teldatro.framework.abslist.ListViewDataAdapter
import com.teldatro.model.NameItemEntity
import com.teldatro.model.cruise.CruiseScene
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.PresettingInfo
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.MaterialLoadingDialog
import com.teldatro.widget.ScreenShotQuickView
import com.teldatro.widget.cruises.CircleControlView
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.lib_video.R
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.lib_video.manager.PlayManager
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.video.VideoApi
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.VersionUtil
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import android.content.Context
import android.os.Message
import android.Manifest
import android.graphics.Matrix
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.dallalix.lib_video.listener.IScaleInterface
import com.teldatro.ui.base.fragment.BaseStatisticsFragment
import com.tbruyelle.rxpermissions2.RxPermissions
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import java.text.DecimalFormat
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.MyLinearSmoothScroller
import com.teldatro.utils.RVScrollUtils
import com.teldatro.utils.water.WaterConfigUtils
import com.teldatro.widget.AutoLineFeedLayoutManager
import com.shizhefei.view.indicator.slidebar.ColorBar
import com.shizhefei.view.indicator.transition.OnTransitionTextListener
import com.dallalix.lib_video.callback.OnVideoViewPlayCallback
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.widget.VideoLoadingView
import com.teldatro.api.OnResponseCallback
import com.teldatro.model.ungroup.DevicesSets
import kotlin.math.pow
import android.graphics.drawable.BitmapDrawable
import com.dallalix.lib_video.utils.BuildUrl
import com.dallalix.lib_video.widget.DeviceCostView
import com.teldatro.utils.CompanyConfigUtils
import com.ulucu.play.listener.OnUluPlayListener
import com.dallalix.lib_video.utils.AutoThreadSubmitPlayerEnd
import com.teldatro.event.cruiseshop.StopGlanceEvent
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.webview.WebViewIntentUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallalix.videoview.utils.CutUtil
import com.teldatro.api.OkHttpApiManager
import com.teldatro.model.video.VideoRecordModel
import org.json.JSONException
import android.graphics.Bitmap
import android.os.Environment
import android.widget.ImageButton
import android.widget.TextView
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.PermissionUtil
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.oblaria.cameraview.util.CameraUtils
import com.teldatro.common.Constants
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.result.AudioCallResult
import com.teldatro.utils.GsonUtils
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.oblaria.audiolib.OnAudioActionCallback
import com.teldatro.api.data.DataManager
import com.teldatro.model.cruise.CruiseExecuteDate
import com.teldatro.model.cruise.video.CustomEventBean
import com.teldatro.model.ticket.TicketModel
import com.teldatro.model.video.AiPlaybackBean
import java.text.SimpleDateFormat

class VideoFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {

    /**
     * Message codes for mHandler. handleMessage matches most of them by decimal literal rather
     * than by name, so 0x100 is case 256 (hide loading), 0x200 is 512 (show loading), 0x700 is
     * 1792 (hide controls), 0x800 is 2048 (show controls), 0x900 is 2304, 0x1001 is 4097, 0x1003
     * is 4099 and 0x1011 is 4113 (bind2Play). Changing a value here does not change the matching
     * case in handleMessage.
     */
    companion object {
        const val MSG_FLV_RECONNECT = 0x1000
        const val MSG_LOADING_SHOW = 0x200
        const val MSG_LOADING_HIDE = 0x100
        const val MSG_SHOW_BOTTOM_LAYOUT = 0x800
        const val MSG_HIDE_BOTTOM_LAYOUT = 0x700
        const val MSG_GET_OTHER_INFOR = 0x900
        const val MSG_AUTO_CHANGE_SMOOTH = 0x1001 //更换清晰度后自动视频重连
        private const val MSG_BOX_APPEAR = 0x1002
        private const val MSG_HIDE_CURRENT_TIME = 0x1003
        const val MSG_PLAY_VIDEO = 0x1011

        private const val CHANGE_AUTO_DELAY_TIME = 10000 //自动切间隔
        /**
         * Equals the 5000 ms delay that the show-controls message and cancelHideBottom pass as a
         * literal before the control bars hide themselves.
         */
        const val DELAY_HIDE_TIME = 5000

        @JvmField
        var FIXED_REPLAY_BACK_PERIOD = 40000

        /**
         * Stores the host callback before the fragment is added. A VideoFragment built any other
         * way, such as by the system's no-argument recreation, has mCallback null, so the host
         * callbacks are skipped until one is set.
         */
        fun getInstance(callback: IVideoActionCallback?): VideoFragment {
            val f = VideoFragment()
            f.mCallback = callback
            return f
        }
    }

    /**
     * Page count reported by LoopPagerAdapter. refreshData sets it to the device count, while the
     * 256 and 512 messages set it to mLoadingViews.size, so it holds whichever count was assigned
     * last.
     */
    private var TOTAL_SIZE = 0
    /**
     * Listener for the outcome of playVideoPlayback: onGetFlvSuccess receives the living URL, or
     * null on the player's own third-party path, and onGetFlvFailed is called after a server
     * error, an unparsable reply or a network failure.
     */
    interface IVideoFLVActionCallback {
        fun onGetFlvSuccess(url: String?)

        fun onGetFlvFailed()
    }
    private val TAG = "VideoFragment"

    //标记是实况视频还是摄像头
    var mVideoFlag = 2

    /**
     * Either "VIDEO_NORMAL" or "VIDEO_FLV". playVideoPlayback sets "VIDEO_FLV", startChangeVideo
     * resets it to "VIDEO_NORMAL" unless abnormalEnterLocal is set, and onDeviceChanged takes its
     * recorded-playback branch only while it is "VIDEO_FLV". The value is also passed to
     * VideoDownloadFragment.getInstance when that fragment is created.
     */
    private var videoType = "VIDEO_NORMAL"
    /**
     * Decimal 1001, unlike the hex companion codes, and matched in handleMessage before them;
     * mThirtyCountRunnable sends it when the replay timer expires.
     */
    private val MSG_REPLAY_TIME_OVER = 1001 //回播时间到达三十秒时定时器
    private var mCallback: IVideoActionCallback? = null
    /**
     * Per-device overlay views indexed like mDeviceList. Message 256 hides the one at
     * mRealPosition and shows the rest, message 512 shows them all and attaches the PTZ touch
     * listener, and LoopPagerAdapter maps pager positions onto them with a modulo. onDestroyView
     * clears the list.
     */
    private val mLoadingViews: MutableList<View> = ArrayList()
    lateinit var labelAdapter: ItemLabelAdapter
    lateinit var childLabelAdapter: ItemChildLabelAdapter
    lateinit var presetAdapter: ItemPresetAdapter
    /**
     * Other values written here: showOffline sets 4, stopPlay 5 and the failure paths 6, while the
     * snapshot, pause and single-tap checks also accept 3 as a playing state.
     */
    private var mVideoPlayStatus: Int? = 0//0:unload [1,印设备正在接管摄像头|摄像头正在接管印设备]2:真正播放中
    /**
     * Preset number that initViews passes to changePresetPtz; at -1 that call returns without
     * sending a request.
     */
    private var mPresetNo = -1

    private var mDeviceList: MutableList<Device> = ArrayList()
    /**
     * Quality index passed to startPlay and to BuildUrl: the resolution popup sets 0 for smooth, 1
     * for high definition and 2 for auto. refreshData and onDeviceChanged choose 2 when the
     * device's isSlave is 0 and 0 otherwise.
     */
    private var resolution_flag = 1//设置播放质量
    private var viewpagerScroll = true//用户是否进行了左右滑动

    /**
     * Read only on the recorded branch of onDeviceChanged: true starts playVideoPlayback for the
     * pushed time range at once, false only removes pending 2304 messages; either way 4113 is
     * posted next.
     */
    private var startFlvRightNow = true//视频加载完之后立即进行转码
    /**
     * Tracks the layout applied by portrait() and landScape(), not the sensor. It picks portrait
     * controls or the landscape circle pad, and the talk popup or the landscape wave panel for
     * intercom feedback.
     */
    private var isPortrait = true

    private var shopName: String? = null

    /**
     * Makes the first refreshData only store the devices and return true, skipping onDeviceChanged
     * and the stateview change; later refreshes start playback of the first device.
     */
    private var isFirst = true
    /**
     * Set from getNvrType's response, with 0 when the reply has no value, and posted to the view
     * model; isV7Vsif is true only for type 2 with accessType 1. The speed popup receives it when
     * it is first built.
     */
    private var mNVRType = 1

    private var isShowProgress = true

    /**
     * Hour offset used when formatting the current time for snapshot reports. It starts at 8, then
     * takes the RvcVo timeZone from the shared view model and the value remapped by
     * getTimeNvrTimezone.
     */
    private var mTimezone = 8f
    /**
     * Range handed over by the download fragment's playVideoBack callback; returnLiving clears
     * mStartTime.
     */
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    /**
     * Range replayed by onPauseOrRestart and onDeviceChanged and reported in onReplayBack.
     * refreshData copies the device's playStartTime, the time bar's auto-move overwrites the
     * start, and setPushStartTime derives the end from it.
     */
    private var pushStartTime: String? = null
    private var pushEndTime: String? = null
    private var mSelectDate: String? = null

    /**
     * Index into mDeviceList of the device being played. refreshData resets it to 0, and
     * startChangeVideo moves it, reached from startNextVideo and startLastVideo with wrap-around
     * at both ends.
     */
    private var mRealPosition = 0
    /**
     * Previous mRealPosition, kept so startChangeVideo can derive isSwitchASC.
     */
    private var mLastVPosition = 0
    /**
     * Tab index that onTabClick stores while the fragment is not visible; onVisibleToUserChanged
     * replays it when the fragment becomes visible.
     */
    private var position: Int? = null

    /**
     * Selected row of the preset grid, -1 for none: the grid click listener sets it and
     * loadPresetPosition resets it before requesting presets. internal, so other code in the
     * module can read it.
     */
    internal var mCurrentPresetPos = -1
    private var tabStr: String? = null

    /**
     * True when the last switch moved forward or stayed on the same index (new index >= old), as
     * set by startChangeVideo; tryLoadMoreChannel looks one channel ahead in that direction.
     */
    private var isSwitchASC = true

    /**
     * Built only by initDialog; playVideoPlayback's callbacks dismiss it when it exists.
     */
    private var mMaterialDialog: MaterialLoadingDialog? = null

    private var mDeviceId: String? = null
    private var mDeviceData: Device? = null
    private var mIntentFrom: String? = null
    /**
     * Latest RvcVo from the shared view model. It supplies playRateList to the speed popup,
     * supportDeviceCloudMediaFlag to choose HLS or the living URL and the player-side speed path,
     * and device.isZoom to the PTZ zoom gesture.
     */
    private var mVideoConfig: RvcVo? = null
    private var mVideoModel: VideoViewModel? = null
    private var mVideoViewLps: RelativeLayout.LayoutParams? = null

    /**
     * loadPresetPosition skips its request while this holds entries; onDeviceChanged sets it to
     * null so the next device's presets are requested. The grid click also uses its size to bound
     * the tapped row.
     */
    private var mPresettingListData: List<PresettingInfo>? = null
    private var mPresettingViewAdapter: ListViewDataAdapter<PresettingInfo>? = null
    private var mResolutionPop: ResolutionPopWindow? = null
    private var speedSelectPopUpWindow: SpeedSelectPopUpWindow? = null
    var audioPopWindow: AudioPopWindow? = null

    /**
     * Flipped by the talk-back button together with the button's selected state.
     */
    private var isTalkBack = false
    private var isH265 = false
    /**
     * Decides in initViews whether the quick-shot button is shown.
     */
    private var showOrHideSnapBtn = false
    private var mFLVActionCallback: IVideoFLVActionCallback? = null

    //录像、告警组件
    var mVideoDownloadFragment: VideoDownloadFragment? = null

    // 回播倒计时
    private val mThirtyCountRunnable = Runnable { mHandler.sendEmptyMessage(MSG_REPLAY_TIME_OVER) }

    //是否进行了回播视频查询
    var isReplaying = false


    /**
     * Seconds shown in the landscape talk counter. showAudioLayout adds one per tick and
     * hideAudioLayout resets it to 0; values below 10 are padded, e.g. 7 shows "07" and 12 shows
     * "12".
     */
    private var timeCount = 0
    /**
     * Set by tryEndCurrentReplay once the replay window is over; while true, refreshReplayButton
     * returns without arming the timer.
     */
    private var isReplayingEnd = false
    /**
     * Subscription of showAudioLayout's one-second counter; it is disposed before a new counter
     * starts and in hideAudioLayout and setWaveAudioError, so at most one counter runs.
     */
    private var timeSub: Disposable? = null
    /**
     * Set by the page change listener so that the next 512 message restarts the loading progress
     * even if it is already running; the 512 handler clears it.
     */
    private var viewPageChange = false
    /**
     * Index n stands for 2^n-times speed and -1 for half speed: playVideoPlayback sends 2^n as
     * playRate (index 3 sends 8.0) and 0.5 for -1, and setCurrentSpeed and the popup map the same
     * indices to labels from 0.5x to 16x.
     */
    private var currentSpeed// 0----1x 1----2x
      : Int = 0

    /**
     * Whether PTZ control is on. In portrait it shows rlVideoPtz, in landscape the circle pad; it
     * also decides whether up and down messages move the camera or switch devices and whether the
     * player's touches go to the PTZ or the pinch-zoom listener.
     */
    private var isPTZShow = false
    private var isPTZLongPressed = false

    lateinit var sceneAdapter: ItemSceneAdapter
    lateinit var sceneBottomAdapter: ItemSceneBottomAdapter
    /**
     * Filters sent by getDevices to getUserShopList together with tagIds, isFavor, isRecommend,
     * zipCode and shopTypes. onTabClick clears sceneIds and tagIds, the scene and label lists set
     * them, and the filter popup sets shopTypes and zipCode.
     */
    var sceneIds: String? = null
    @JvmField
    var shopTypes: String? = null
    var filterView: FilterVideoLookView? = null
    var tagIds: String? = null
    var shopId: Int? = null
    /**
     * Starts as "-1"; tab 0 sets it to null and the filter popup's onSubmit replaces it with the
     * chosen adCode.
     */
    @JvmField
    var zipCode: String? = "-1"
    /**
     * Tab flags set by onTabClick: tab 0 sets only isRecommend, tabs 3 and above set only isFavor,
     * and tabs 1 and 2 clear both.
     */
    var isFavor: Boolean = false
    var isRecommend: Boolean = false
    /**
     * Created in initSocket. getAudioCall gives it the audio server details and connects it, and
     * releasing a talk button stops it.
     */
    var socketClient: AudioSocketClient? = null
    /**
     * True only while a talk button is held: ACTION_DOWN sets it and ACTION_UP clears it, so a
     * late permission result, the 4104 message and the socket callbacks check it and show nothing
     * once the finger is lifted.
     */
    var audioEnableByUser: Boolean = false
    /**
     * Recomputed from the view model's device.audioCallEnable or from mDeviceData whenever a
     * device is bound or changed, and also checked on every touch of the audio button.
     */
    var isAudioEnable: Boolean = true
    /**
     * When true, refreshData also copies the device's playEndTime, startChangeVideo keeps
     * videoType and mVideoFlag, and the player callbacks track abnormalPlaying.
     */
    private var abnormalEnterLocal: Boolean = false
    /**
     * Set once playback succeeds under abnormalEnterLocal and cleared by a later failure; while
     * set, error -10000 is treated as the end of playback instead of a failure.
     */
    private var abnormalPlaying: Boolean = false
    /**
     * Session id returned by the last recorded-playback request. Before a new id is stored, and
     * again in onDestroy, a non-blank previous id is passed to AutoThreadSubmitPlayerEnd with the
     * current time.
     */
    private var oldSessionId: String? = null

    /**
     * Current digital zoom factor and offset; quickShotWithAnim crops its snapshot with them when
     * the factor exceeds 1.1. internal, so other code in the module can set it.
     */
    internal var mScaleFactor: ScaleFactor? = null
    /**
     * True only while the zoom bar is dragged, so onSeeking sends zoom commands for user drags but
     * not for the reset to 8 that onStopTrackingTouch makes after clearing the flag.
     */
    private var isZoomTouch: Boolean = false
    /**
     * Pinch-zoom listener for the player, attached when PTZ is off; portrait and switchDigital
     * reset its focus and texture so each layout change starts unzoomed.
     */
    private var mLandscapeTextureListener: LandscapeScaleListener? = null
    /**
     * Touch listener built from mHandler and the device id. It can only be built once mDeviceId is
     * known, so getNvrType and setPtzTouchCallbackCtrl create it lazily, and until then attaching
     * it attaches null.
     */
    private var mLandscapeTouchListener: LandscapeNewTouchListener? = null

    /**
     * Must be true, together with the cached user's group id check, for initViews to show the
     * image recognition button.
     */
    private var isNeedPicRec: Boolean = false//true:做快照和清晰度

    var mShopTypeList: MutableList<NameItemEntity>? = null

    /**
     * Horizontal managers of the scene, label and child-label rows; the click lambdas use
     * findFirstVisibleItemPosition to turn an adapter index into a child view index.
     */
    lateinit var childLabelLayoutManager: LinearLayoutManager
    lateinit var labelLayoutManager: LinearLayoutManager
    lateinit var layoutManager: LinearLayoutManager

    /**
     * Filter popup hosting filterView, built in initViews; iv_filter shows it below the tab
     * layout.
     */
    lateinit var popupWindow: CommonPopupWindow

    /**
     * Cruise scenes from the presenter with an "all" entry inserted at index 0. It is lateinit, so
     * onTabClick checks isInitialized before deciding whether to fetch.
     */
    private lateinit var sceneList: MutableList<CruiseScene>

    /**
     * Shop tags from the presenter with an "all" entry (id -1) at index 0; checked with
     * isInitialized like sceneList.
     */
    private lateinit var labelList: MutableList<UserShopTagModel>

    // 云台单步移动的步长
    private var yStepSize = 5
    /**
     * Step sizes for PTZ moves: vertical moves use yStepSize and horizontal ones xStepSize, though
     * devices of thirdpartType "3" always receive xStepSize. setPtzStepSize overwrites both with
     * the long-press speed.
     */
    private var xStepSize = 8

    // 云台方向盘：单击单步移动，长按持续移动，松开停止
    private val ptzListener = object : CircleControlView.OnClickListener {
        // Positions 0 to 3 map to single steps down, left, up and right; each step schedules its
        // own stop after pointClickDelay.
        override fun onClick(view: View?, position: Int) {
            KLog.i(TAG, "onClick()~position:$position~")
            when (position) {
                0 -> ptzMoveDown()
                1 -> ptzMoveLeft()
                2 -> ptzMoveUp()
                3 -> ptzMoveRight()
            }
        }

        // Applies the reported speed to both step sizes, then posts the direction code that
        // handleMessage handles: 55555 down, 44444 left, 66666 up, 33333 right. Position -1, the
        // centre of the pad, stops movement instead.
        override fun onLongClick(view: View?, position: Int, speed: Int) {
            super.onLongClick(view, position, speed)
            KLog.i(TAG, "onLongClick()~position:$position~speed:$speed")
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

        // Releasing a long press sends a stop for any direction that was held.
        override fun onLongClickEnd(view: View?, position: Int) {
            super.onLongClickEnd(view, position)
            ptzMoveStop()
        }
    }

    /**
     * Shops returned by the last getDevices call. It is cleared before each request; its ids form
     * the comma list sent by getAllDevices and its names label the devices in mergeListDevices.
     */
    val mDataList: MutableList<FavorShop>? = ArrayList()

    /**
     * Inflated once in onCreateView and kept with rootView; lateinit, so setUserVisibleHint checks
     * isInitialized before using views.
     */
    lateinit var binding: FragmentVideoBinding
    /**
     * Registers with EventBus, unregistered in onDestroy, and takes the activity-scoped
     * VideoViewModel, so this fragment shares its RvcVo and NVR type with other fragments of the
     * same activity before observing it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        mVideoModel = ViewModelProvider(requireActivity()).get(VideoViewModel::class.java)
        subscribe()
    }

    /**
     * Inflates only while rootView is null, so a fragment whose view is created again reuses the
     * same views and binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (null == rootView) {
            binding = FragmentVideoBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    /**
     * Keeps the screen on for the host window, then builds the views and listeners.
     */
    override fun initialize() {
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initViews()
    }

    fun setFLVActionCallback(callback: IVideoFLVActionCallback?) {
        this.mFLVActionCallback = callback
    }

    /**
     * Observes the shared RvcVo with this fragment as lifecycle owner: each value replaces
     * mVideoConfig and mTimezone, and for devices of thirdpartType "3" it restarts live play with
     * the new config.
     */
    private fun subscribe() {
        mVideoModel?.apply {
            // 监听设备配置变化,更新时区
            mVideoRvc?.observe(this@VideoFragment, Observer { org ->
                mVideoConfig = org
                mTimezone = org.timeZone
                if ("3" == mDeviceData?.thirdpartType) {
                    playLiveVideo()
                }
            })
        }
    }

    /**
     * Syncs the field, the popup selection and the label with a speed chosen elsewhere: -1 shows
     * 0.5x and 0 to 4 show 1x to 16x, while other values leave the label unchanged. Unlike the
     * popup callback it does not pass the speed to the player or the host.
     */
    fun setCurrentSpeed(speed: Int) {
        currentSpeed = speed
        // Any speed change moves the popup selection to the matching position.
        speedSelectPopUpWindow?.let {
            it.currentPosition = speed
        }
        if (binding.videoContainerBottomSpeed != null) {
            when (currentSpeed) {
                -1 -> {
                    binding.videoContainerBottomSpeed.setText(resources.getString(R.string.video_speed_0_5x))
                }
                0 -> {
                    binding.videoContainerBottomSpeed.setText(resources.getString(R.string.video_speed_1x))
                }
                1 -> {
                    binding.videoContainerBottomSpeed.setText(resources.getString(R.string.video_speed_2x))
                }
                2 -> {
                    binding.videoContainerBottomSpeed.setText(resources.getString(R.string.video_speed_4x))
                }
                3 -> {
                    binding.videoContainerBottomSpeed.setText(resources.getString(R.string.video_speed_8x))
                }
                4 -> {
                    binding.videoContainerBottomSpeed.setText(resources.getString(R.string.video_speed_16x))
                }
            }
        }
    }

    /**
     * Takes the text before the first space as the date and makes pushEndTime the end of that day,
     * e.g. "D 08:30:00" gives mSelectDate "D" and pushEndTime "D 23:59:59". A blank value is
     * stored as the start but leaves the date and end unchanged.
     */
    fun setPushStartTime(pushStartTime: String?) {
        try {
            this.pushStartTime = pushStartTime
            if (!StringUtils.isBlank(pushStartTime)) {
                var date: String? = null
                if (pushStartTime != null) {
                    date = pushStartTime.split(" ".toRegex()).toTypedArray()[0]
                }
                mSelectDate = date
                pushEndTime = "$date 23:59:59"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The zoom pair sends PTZ commands for mDeviceId that differ only in the second argument; the
     * zoom bar calls them on every seek event while dragged, and ptzMoveStop ends the motion on
     * release.
     */
    fun ptzZoomIn() {
        PlayManager.getInstance().ptzCtrl(5, 8, mDeviceId)
    }

    fun ptzZoomOut() {
        PlayManager.getInstance().ptzCtrl(5, 7, mDeviceId)
    }

    /**
     * Leaves recorded playback for live view: closes the time bar, clears mStartTime, restores PTZ
     * in landscape and the resolution button, refreshes controls and gestures, and ends with
     * playLiveVideo. The history and temporary photo buttons return only when opened from
     * "VIDEO_ACTIVITY" and VersionUtil reports one of its three recognised app variants.
     */
    fun returnLiving() {
        KLog.i(TAG, "returnLiving()~")
        if (mVideoDownloadFragment?.timeView != null) {
            mVideoDownloadFragment?.timeView?.closeMove()
        }
        mVideoDownloadFragment?.returnLiving()
        mStartTime = ""
        if (!isPortrait) {
            startPtzModule()
        }
        binding.videoContainerBottomResolution.visibility = View.VISIBLE
        showControlButtons()
        updateLandscapeGesture()
        if (!TextUtils.isEmpty(mIntentFrom) && "VIDEO_ACTIVITY".equals(mIntentFrom,true)) {
            if (VersionUtil.getInstance(requireContext())?.isTeldaTro == true) {
                binding.videoHistoryBtn.visibility = View.VISIBLE
                binding.videoTempPhoto.visibility = View.VISIBLE
            } else if (VersionUtil.getInstance(requireContext())?.isHeji == true) {
                binding.videoHistoryBtn.visibility = View.VISIBLE
                binding.videoTempPhoto.visibility = View.VISIBLE
            } else if (VersionUtil.getInstance(requireContext())?.isTaiJi == true) {
                binding.videoHistoryBtn.visibility = View.VISIBLE
                binding.videoTempPhoto.visibility = View.VISIBLE
            }
        }
        playLiveVideo()
    }

    /**
     * Prepares the UI for recorded playback without starting it: hides the resolution and history
     * buttons, turns PTZ off through stopPtzModule, and lets the time bar move only while the
     * download fragment exists and is not visible.
     */
    fun returnHistoryRecord() {
        KLog.i(TAG, "returnHistoryRecord()~")
        binding.videoContainerBottomResolution.visibility = View.GONE
        stopPtzModule()
        if (binding.videoHistoryBtn.getVisibility() == View.VISIBLE) {
            binding.videoHistoryBtn.setVisibility(View.GONE)
        }
        if (mVideoDownloadFragment != null && mVideoDownloadFragment?.isVisible == false && mVideoDownloadFragment?.timeView != null) {
            mVideoDownloadFragment?.timeView?.openMove()
        }
    }

    fun setShopName(shopName: String?) {
        this.shopName = shopName
    }

    fun setStartFlvRightNow(startFlvRightNow: Boolean) {
        this.startFlvRightNow = startFlvRightNow
    }

    /**
     * Replaces the device list and selects index 0, copying its playback start, id and default
     * resolution. It returns true for a non-empty list; the first such call only stores data,
     * later ones run onDeviceChanged and show the content. A null or empty list clears the devices
     * and shows the empty state, and it and any caught exception, which is also reported, return
     * false.
     */
    fun refreshData(deviceList: List<Device>?): Boolean {
        KLog.i(TAG, "refreshData()~deviceList size:" + deviceList?.size.toString() + "~")
        try {
            if (!ListUtils.isEmpty(deviceList)) {
                mDeviceList.clear()
                deviceList?.let { mDeviceList.addAll(it) }
                mRealPosition = 0
                TOTAL_SIZE = mDeviceList.size
                mDeviceData = mDeviceList[mRealPosition]
                initFragment()
                getNvrType()
                mDeviceData?.apply {
                    // Recorded playback of a newly loaded list starts at the device's
                    // playStartTime; the end time is copied only under abnormalEnterLocal.
                    pushStartTime = playStartTime
                    if (abnormalEnterLocal) {
                        pushEndTime = mDeviceData?.playEndTime
                    }
                    mDeviceId = mDeviceData?.id
                    // isSlave 0 selects resolution 2 (auto), anything else 0 (smooth), the same
                    // rule onDeviceChanged applies.
                    resolution_flag = if (mDeviceData?.isSlave == 0) 2 else 0
                }
                if (isFirst) {
                    isFirst = false
                    return true
                } else {
                    onDeviceChanged()
                }
                binding.stateview.showContent()
                return true
            } else {
                mDeviceList.clear()
                initFragment()
                binding.stateview.showEmpty()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
        }
        return false
    }

    /**
     * 获取nvr类型
     **/
    private fun getNvrType() {
        // Asks the server for the parent recorder type of the current device, stores it in
        // mNVRType with 0 when absent, shares it through the view model and hands it to the touch
        // listener, creating that listener first if a device id is now known.
        KLog.i(TAG, "getNvrType()~")
        val okHttpRequestParams = OkHttpRequestParams(this)
        mDeviceData?.apply {
            okHttpRequestParams.addBodyParameter("devicesId", id)
        }
        OkHttpRequest.get("/teldatro-device/devices/getParentNvrType", okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                Log.i(TAG, data.toString())
                val nvrType: Int? = JSON.parseObject(data).getInteger("data")
                mNVRType = nvrType ?: 0
                mVideoModel?.mNVRType?.postValue(mNVRType)
                if (null == mLandscapeTouchListener) {
                    mLandscapeTouchListener = mDeviceId?.let {
                        LandscapeNewTouchListener(activity, mHandler, it)
                    }
                }
                mLandscapeTouchListener?.setNVRType(mNVRType)
            }

        })
    }

    /**
     * Fetches the recorder time zone for the current device and returns at once without one. A
     * reply without a "data" key leaves mTimezone unchanged, and exceptions while parsing are
     * caught and logged.
     */
    private fun getTimeNvrTimezone() {
        if (this.mDeviceData == null) {
            return
        }
        val params = OkHttpRequestParams()
        params.addBodyParameter("deviceId", mDeviceData?.id)
        VideoApi.getInstance().getNVrTimeZone(params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    KLog.i(TAG, "time zone result: $data")
                    val jsonObject = JSONObject.parseObject(data)
                    // 无值,默认为当前
                    if (jsonObject != null) {
                        if (jsonObject.containsKey("data")) {
                            val timeZone = jsonObject.getJSONObject("data").getInteger("timeZone")
                            mTimezone = timeZone.toFloat()
                            // Codes 13 to 22 are remapped through this table, e.g. 15 becomes 3.5
                            // and 21 becomes 13; every other code is used as the hour offset
                            // directly.
                            mTimezone = when (mTimezone) {
                                13F -> -9.5F
                                14F -> -3.5F
                                15F -> 3.5F
                                16F -> 4.5F
                                17F -> 5.5F
                                18F -> 6.5F
                                19F -> 9.5F
                                20F -> 10.5F
                                21F -> 13F
                                22F -> 14F
                                else -> mTimezone
                            }
                            KLog.i(TAG, "today is: " + TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value, mTimezone))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Dispatcher for the buttons addEvents registers with this fragment. Most actions first return
     * on a repeat click within 600 ms or on a missing privilege or unsuitable mVideoPlayStatus.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.video_temp_photo -> {
                mCallback?.onTempPhotoClick()
            }
            R.id.video_mb_play -> {
                onPauseOrRestart(false)
            }
            R.id.video_iv_preset -> return
            // Snapshot order of checks: the VIDEO_SNAPSHOT privilege, then offline status 4, then
            // a status of exactly 2; only after all three does quickShot run with share place 0.
            R.id.quick_iv -> {
                if (CommonUtils.isFastRepeatClick(600)) {
                    return
                }
                if (!LoginUtils.isPrivileges("VIDEO_SNAPSHOT")) {
                    ToastUtil.showToast(
                        mActivity,
                        mActivity.getString(R.string.privileges_none)
                    )
                    return
                }
                if (mVideoPlayStatus != null && mVideoPlayStatus == 4) {
                    ToastUtil.showToast(
                        requireContext(),
                        getString(R.string.device_offline)
                    )
                    return
                }
                // Restarts the five-second hide countdown even when the status check below then
                // refuses the snapshot.
                cancelHideBottom()
                if (mVideoPlayStatus == null || mVideoPlayStatus != 2) {
                    ToastUtil.showToast(
                        requireActivity(),
                        getString(R.string.message_quick_fail_message)
                    )
                    return
                }
                quickShot(0)
            }
            // Sound toggles only while playing (2). The button's tag holds the current on or off
            // state written by openVolumeLocal, and the new state is its negation.
            R.id.video_container_bottom_volume -> {
                if (CommonUtils.isFastRepeatClick(600)) {
                    return
                }

                if (mVideoPlayStatus != null && mVideoPlayStatus == 2) {
                    cancelHideBottom()
                    val currentIsOpen = binding.videoContainerBottomVolume == null
                            || binding.videoContainerBottomVolume.tag as Boolean
                    openVolumeLocal(!currentIsOpen)
                } else {
                    ToastUtil.showToast(requireActivity(), R.string.video_play_loading_ptz)
                }
            }
            // Allowed in states 2, 3 and 5: status 2 pauses, while 3 and 5 restart, e.g. a stream
            // stopped by stopPlay (5) resumes. A null status or any other value shows the loading
            // toast.
            R.id.video_container_bottom_pause -> {
                if (CommonUtils.isFastRepeatClick(600)) {
                    return
                }
                try {
                    if (mVideoPlayStatus == null || mVideoPlayStatus != 2
                        && mVideoPlayStatus != 3
                        && mVideoPlayStatus != 5
                    ) {
                        ToastUtil.showToast(requireContext(), R.string.video_play_loading_ptz)
                        return
                    }
                    onPauseOrRestart(mVideoPlayStatus == 2)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Forces sensor landscape or portrait, applies the matching layout at once and tells
            // the host; nothing happens without a host callback. big_landscape_iv repeats this
            // without the callback check.
            R.id.video_container_bottom_zoomin -> if (mCallback != null) {
                if (isPortrait) {
                    mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    landScape()
                    mCallback?.landScapeOrPortrait(true)
                } else {
                    mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    portrait()
                    mCallback?.landScapeOrPortrait(false)
                }
            }
            R.id.video_container_bottom_talkback -> {
                if (CommonUtils.isFastRepeatClick(600)) {
                    return
                }
                cancelHideBottom()
                // The selected state is set from the old flag before the flag flips, so both end
                // up with the same new value.
                binding.videoContainerBottomTalkback.isSelected = !isTalkBack
                isTalkBack = !isTalkBack
            }
            R.id.video_container_bottom -> {
                KLog.e(TAG, "video bottom layout clicked!")
                cancelHideBottom()
            }
            // Resolution can only be switched in live mode (flag 2); otherwise a toast explains
            // it.
            R.id.video_container_bottom_resolution -> {
                if (mVideoFlag != 2) {
                    CommonUtils.showToast(
                        activity,
                        getString(R.string.video_not_support_switching_resolution)
                    )
                    return
                }
                showPopUp(binding.videoContainerBottomResolution)
            }
            // The popup is built on the first click with the mNVRType and playRateList of that
            // moment. A selection updates the label and currentSpeed, then passes the speed to the
            // player when cloud media is supported, or to the host otherwise.
            R.id.video_container_bottom_speed -> {
                KLog.e(TAG, "speed X click!")
                if (speedSelectPopUpWindow == null) {
                    speedSelectPopUpWindow = SpeedSelectPopUpWindow(
                        requireActivity(),
                        mNVRType,
                        mVideoConfig?.playRateList,
                        object : SpeedSelectPopUpWindow.Callback {
                            override fun onItemSelect(position: Int) {
                                when (position) {
                                    0 -> binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_1x)
                                    1 -> binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_2x)
                                    2 -> binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_4x)
                                    3 -> binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_8x)
                                    4 -> binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_16x)
                                    -1 -> binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_0_5x)
                                }
                                currentSpeed = position
                                // Cloud-media devices change speed inside the player; other
                                // devices leave the speed change to the host's onSpeedSelect.
                                if (mVideoConfig?.supportDeviceCloudMediaFlag == 1){
                                    binding.videoPlPlayView.setIjkSpeed(currentSpeed)
                                } else{
                                    mCallback?.onSpeedSelect(position)
                                }

                            }
                        })
                }
                speedSelectPopUpWindow?.showWindow(view, currentSpeed)
                return
            }
            // Requires PTZ_CONTROL in portrait or landscape, then flips isPTZShow and refreshes
            // that layout's controls and the gesture routing. The switch icon is updated
            // afterwards from the new flag.
            R.id.video_ptz_switch -> {

                val newOrientation = resources.configuration.orientation
                if (newOrientation == Configuration.ORIENTATION_PORTRAIT
                    || newOrientation == Configuration.ORIENTATION_LANDSCAPE
                ) {
                    if (!LoginUtils.isPrivileges("PTZ_CONTROL")) {
                        CommonUtils.showToast(activity, getString(R.string.privileges_none))
                        return
                    }
                    when (resources.configuration.orientation) {
                        Configuration.ORIENTATION_PORTRAIT -> {
                            isPTZShow = !isPTZShow
                            showControlPortrait()
                            updateLandscapeGesture()
                        }
                        Configuration.ORIENTATION_LANDSCAPE -> {
                            isPTZShow = !isPTZShow
                            showControlButtons()
                            updateLandscapeGesture()
                        }
                        else -> {}
                    }
                }
                binding.videoPtzSwitch.setImageResource(
                    if (!isPTZShow) R.drawable.ico_directionkey_off_new
                    else R.drawable.ico_video_directionkey
                )
                return
            }
            // Previous and next wrap around the device list, as in startLastVideo and
            // startNextVideo.
            R.id.last_video_iv -> startLastVideo()
            R.id.next_video_iv -> startNextVideo()
            // The bottom sheet rlBottom is shared by intercom, playback, presets and scenes: each
            // opener sets its title and icon, shows its own panel, hides the others and shows or
            // hides the download fragment.
            R.id.speak_iv -> {
                binding.tvTitle.text = mActivity.getString(R.string.intercom)
                binding.ivIcon.setImageResource(R.drawable.ico_mic)
                binding.rlBottom.visibility = View.VISIBLE
                binding.videoAudioLayout.visibility = View.VISIBLE
                binding.scrollPreset.visibility = View.GONE
                binding.recycleSceneBottom.visibility = View.GONE
                hideFragment(mVideoDownloadFragment)
            }
            // Closing the sheet returns to live view only when its title is the playback title;
            // the download fragment's playVideoToLive callback also arrives here through
            // performClick.
            R.id.iv_close -> {
                binding.rlBottom.visibility = View.GONE
                binding.videoAudioLayout.visibility = View.GONE
                if (binding.tvTitle.text
                        .toString() == mActivity.getString(R.string.play_back)
                ) {
                    isReplaying = false
                    returnLiving()
                }
            }
            // Enters replay mode and shows the download fragment with a reset time bar; the
            // recorded stream starts later from that fragment's playVideoBack callback.
            R.id.replay_iv -> {
                isReplaying = true
                binding.tvTitle.text = mActivity.getString(R.string.play_back)
                binding.ivIcon.setImageResource(R.drawable.ico_playback_black)
                binding.rlBottom.visibility = View.VISIBLE
                binding.videoAudioLayout.visibility = View.GONE
                binding.scrollPreset.visibility = View.GONE
                binding.recycleSceneBottom.visibility = View.GONE
                showFragment(mVideoDownloadFragment)
                returnHistoryRecord()
                mVideoDownloadFragment?.resetData()
            }
            R.id.video_history_btn -> {
                mCallback?.onShowHistory()
                returnHistoryRecord()
            }
            // Requests the presets of the current device; the list arrives in
            // getDevicePresetSuccess and fills presetAdapter.
            R.id.preset_more_tv -> {
                binding.tvTitle.text = mActivity.getString(R.string.preset_position)
                binding.ivIcon.setImageResource(R.drawable.ico_placeposition)
                binding.rlBottom.visibility = View.VISIBLE
                binding.videoAudioLayout.visibility = View.GONE
                binding.scrollPreset.visibility = View.VISIBLE
                binding.recycleSceneBottom.visibility = View.GONE
                hideFragment(mVideoDownloadFragment)
                presenter?.getDevicePreset(this, mDeviceData?.id)
            }
            R.id.big_landscape_iv -> {
                if (isPortrait) {
                    mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    landScape()
                    mCallback?.landScapeOrPortrait(true)
                } else {
                    mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    portrait()
                    mCallback?.landScapeOrPortrait(false)
                }
            }
            // popupWindow is lateinit and built in initViews, which runs before this listener is
            // registered.
            R.id.iv_filter -> {
                popupWindow.showAsDropDown(binding.llTabLayout)
            }
            R.id.iv_scene -> {
                binding.tvTitle.text = mActivity.getString(R.string.scene)
                binding.ivIcon.setImageResource(R.drawable.ico_scene)
                binding.rlBottom.visibility = View.VISIBLE
                binding.videoAudioLayout.visibility = View.GONE
                binding.scrollPreset.visibility = View.GONE
                binding.recycleSceneBottom.visibility = View.VISIBLE
                hideFragment(mVideoDownloadFragment)
            }
            else -> {
            }
        }
    }


    /**
     * Portrait PTZ panel: while isPTZShow, rlVideoPtz is made visible at the start of a 300 ms
     * slide-in; otherwise it is hidden together with the landscape circle pad.
     */
    private fun showControlPortrait() {
        KLog.i(TAG, "showControlPortrait()~isPTZShow:$isPTZShow")
        if (isPTZShow) {
            YoYo.with(Techniques.SlideInUp)
                .duration(300)
                .onStart {
                    binding?.rlVideoPtz?.visibility = View.VISIBLE
                }
                .playOn(binding?.videoAudioLayout)
        } else {
            binding?.rlVideoPtz?.visibility = View.GONE
            hideOrShowPTZLandscape(false)
        }
    }


    /**
     * Delay in milliseconds before the stop message 22222 follows a single PTZ step; it is 500 for
     * every device.
     */
    private val pointClickDelay: Int
        private get() = if (isV7Vsif) 500 else 500

    // 是不是Nvr接入的设备
    private val isV7Vsif: Boolean
        private get() = mNVRType == 2 && mDeviceData?.accessType == 1

    /**
     * Runs when the replay timer fires. If the player's position is still short of
     * FIXED_REPLAY_BACK_PERIOD, the timer is re-armed for the gap, e.g. 40000 - 12000 = 28000 ms;
     * a position of 0 or at least the period marks the replay ended. It returns early if the view
     * or activity is gone.
     */
    private fun tryEndCurrentReplay() {
        if (binding.videoPlPlayView == null || activity == null || requireActivity().isFinishing) {
            return
        }
        val currentTime = binding.videoPlPlayView.currentTimeLong
        val videoTotalInt = currentTime.toInt()
        KLog.i(TAG, "after 30s : current video Time:$currentTime videoTotal: $videoTotalInt")
        if (videoTotalInt != 0 && videoTotalInt < FIXED_REPLAY_BACK_PERIOD) {
            val delayTime: Int = FIXED_REPLAY_BACK_PERIOD - videoTotalInt
            mHandler.removeCallbacks(mThirtyCountRunnable)
            mHandler.postDelayed(mThirtyCountRunnable, delayTime.toLong())
        } else {
            isReplayingEnd = true
            refreshReplayButton()
        }
    }

    /**
     * Re-arms the replay timer for the full period, removing any pending one first so only one is
     * queued. It returns without touching a pending timer when not replaying or when the replay
     * has already ended.
     */
    private fun refreshReplayButton() {
        if (!isReplaying || (isReplaying) && isReplayingEnd) {
            return
        }
        mHandler.removeCallbacks(mThirtyCountRunnable)
        mHandler.postDelayed(mThirtyCountRunnable, FIXED_REPLAY_BACK_PERIOD.toLong())
    }

    /**
     * Carries out the work posted to mHandler. Cases are the decimal forms of the companion codes,
     * the direction codes sent by the PTZ pad and touch listener, and 4104 for intercom; any
     * exception is caught and logged.
     */
    override fun handleMessage(message: Message) {
        super.handleMessage(message)

        try {
            val what = message.what
            when (what) {
                // Replay timer expiry; returns so no other case runs.
                MSG_REPLAY_TIME_OVER -> {
                    tryEndCurrentReplay()
                    return
                }
                // Loading finished (0x100): hides the overlay of the current page and shows the
                // others, stops the spinner and sets the pause icon. The PTZ bar appears only in
                // live mode for a PTZ-capable device with the PTZ_CONTROL privilege.
                256 -> {

                    // Recounted from the overlay list so the loop below stays inside it.
                    TOTAL_SIZE = mLoadingViews.size

                    for (i in 0 until TOTAL_SIZE) {
                        if (i == mRealPosition) {
                            mLoadingViews[i].visibility = View.GONE
                        } else {
                            mLoadingViews[i].visibility = View.VISIBLE
                        }
                    }

                    binding.videoLoading.visibility = View.GONE
                    binding.videoLoading.stopProgress()
                    binding.videoMbPlay.visibility = View.GONE
                    binding.videoContainerBottomPause.setImageResource(R.drawable.ico_video_pause)
                    if (mVideoFlag == 2 && mDeviceData != null && mDeviceData!!.ptzEnable == 1 && LoginUtils.isPrivileges("PTZ_CONTROL")) {
                        binding.videoContainerPtz.visibility = View.VISIBLE
                    } else {
                        binding.videoContainerPtz.visibility = View.GONE
                    }
                    checkZoomLayout()
                    showControlButtons()
                }

                // Loading started (0x200): hides the play button and both control bars and starts
                // the spinner unless it is already running, though a page change forces a restart.
                512 -> {

                    binding.videoMbPlay.visibility = View.GONE
                    binding.videoContainerBottom.visibility = View.GONE
                    binding.videoContainerPtz.visibility = View.GONE
                    if (!binding.videoLoading.isStart || viewPageChange) {
                        binding.videoLoading.visibility = View.VISIBLE
                        binding.videoLoading.startProgress()
                    }
                    viewPageChange = false
                    showControlButtons()
                    TOTAL_SIZE = mLoadingViews.size
                    for (i in 0 until TOTAL_SIZE) {
                        mLoadingViews[i].visibility = View.VISIBLE
                        mLoadingViews[i].setOnTouchListener(mLandscapeTouchListener)
                    }
                }
                // 0x700; also dismisses an open resolution popup before sliding the bars out.
                1792 -> { // hide the controls
                    if (mHandler.hasMessages(1792)) {
                        mHandler.removeMessages(1792)
                    }
                    if (mResolutionPop != null && mResolutionPop?.isShowing!!) {
                        mResolutionPop?.dismiss()
                    }
                    hideOrShowUI(false)
                }
                // 0x800; ignored while offline (4). After showing the bars it queues 1792 for 5000
                // ms later, so they hide again without further taps.
                2048 -> { // show the controls

                    if (mVideoPlayStatus == null || mVideoPlayStatus != 4) {
                        if (mHandler.hasMessages(1792)) {
                            mHandler.removeMessages(1792)
                        }
                        hideOrShowUI(true)
                        //如果显示控制条超过5秒无操作就自动消失
                        if (mHandler.hasMessages(1792)) {
                            mHandler.removeMessages(1792)
                        }
                        mHandler.sendEmptyMessageDelayed(1792, 5000L)
                    }
                }
                // Single tap toggles the control bars in states 1, 2 and 3: visible bars are
                // hidden through 1792, hidden ones are shown through 2048 after setting volume and
                // PTZ button visibility for live mode.
                88888 -> { // single tap
                    KLog.i(TAG, "MSG_SINGLE_TAP click!")
                    if (mVideoPlayStatus == 2 || mVideoPlayStatus == 3 || mVideoPlayStatus == 1) {
                        if (binding.videoContainerBottom.visibility == View.VISIBLE) {
                            mHandler.sendEmptyMessage(1792)
                        } else if (binding.videoContainerBottom.visibility == View.GONE) {

                            if (mVideoFlag == 2) {
                                if (LoginUtils.isPrivileges("VOICE_OPTION")) {
                                    binding.videoContainerBottomVolume.visibility = View.VISIBLE
                                } else {
                                    binding.videoContainerBottomVolume.visibility = View.GONE
                                }
                                if (mVideoFlag == 2 && mDeviceData != null && mDeviceData!!.ptzEnable == 1 && LoginUtils.isPrivileges("PTZ_CONTROL")) {
                                    binding.videoContainerPtz.visibility = View.VISIBLE
                                }
                            } else {
                                binding.videoContainerPtz.visibility = View.GONE
                            }
                            mHandler.sendEmptyMessage(2048)
                        }
                    }

                }
                // Continuous moves from a long press send the same command argument as the
                // matching single-step method, but only while isPTZShow.
                44444 -> { //左
                    KLog.i(TAG, "handler # SDKConstants.MSG_MOVE_LEFT")
                    if (isPTZShow) {
                        PlayManager.getInstance().ptzCtrl(xStepSize, 3, mDeviceId)
                    }
                }
                33333 -> { //右
                    KLog.i(TAG, "handler # SDKConstants.MSG_MOVE_RIGHT")
                    if (isPTZShow) {
                        PlayManager.getInstance().ptzCtrl(xStepSize, 4, mDeviceId)
                    }
                }
                // Up and down double as device switching: with PTZ on they move the camera, with
                // PTZ off they switch to the previous or next device, and during replay they do
                // nothing.
                66666 -> { //上
                    if (!isReplaying) {
                        KLog.i(TAG, "切换上一个设备#MSG_MOVE_UP ")
                        if (isPTZShow) {
                            PlayManager.getInstance().ptzCtrl(yStepSize, 1, mDeviceId)
                        } else {
                            startLastVideo()
                        }
                    }
                }
                55555 -> if (!isReplaying) { //下
                    KLog.i(TAG, "切换下一个设备.MSG_MOVE_DOWN")
                    if (isPTZShow) {
                        PlayManager.getInstance().ptzCtrl(yStepSize, 2, mDeviceId)
                    } else {
                        startNextVideo()
                    }
                }
                // Stop that follows each single step after pointClickDelay: devices of
                // thirdpartType "3" stop through the player, others through PlayManager when a
                // device id exists.
                22222 -> {
                    KLog.i(TAG, "SDKConstants.MSG_MOVE_STOP~")

                    if ("3" == mDeviceData?.thirdpartType) {
                        binding.videoPlPlayView.setUlcDevicePtz(xStepSize,6)
                    } else {
                        mDeviceId?.let { PlayManager.getInstance().ptzCtrlStop(it) }
                    }
                }
                // Stop through PlayManager alone, whatever the device type.
                22223 -> {
                    mDeviceId?.let { PlayManager.getInstance().ptzCtrlStop(it) }
                }
                // 0x1011, posted by onDeviceChanged to start playback for the current device.
                4113 -> {
                    KLog.i(TAG, "MSG_PLAY_VIDEO : do bind2Play action@#")
                    bind2Play()
                }
                // 0x900: reports the current device and index to the host and, when the speed
                // popup exists, resets speed to 1x (index 0). Without a popup currentSpeed keeps
                // its value.
                2304 -> {

                    if (mCallback != null) {
                        mCallback?.onVideoChange(mDeviceData, mRealPosition)
                        if (speedSelectPopUpWindow != null) {
                            speedSelectPopUpWindow?.currentPosition = 0
                            binding.videoContainerBottomSpeed?.text = resources.getString(R.string.video_speed_1x)
                            currentSpeed = 0
                        }

                    }
                }
                4096 -> {

                }
                // 0x1003, posted 2 s after playVideoBack: re-enables the time bar and hides its
                // current-time label.
                4099 -> {

                    if (mVideoDownloadFragment != null) {
                        mVideoDownloadFragment?.setTimeViewEnable(true)
                        mVideoDownloadFragment?.setCurrentTimeVisible(false)
                    }
                }
                // 0x1001: in live mode and when not already playing, restarts live play at
                // resolution 0 with an empty time and tells the user.
                4097 -> {
                    if (mVideoFlag == 2) {
                        if (mVideoPlayStatus == null || mVideoPlayStatus != 2) {
                            startPlay(2, null, 0, "")
                            ToastUtil.showShortToast(activity, getString(R.string.auto_play_change))
                        }
                    }
                }
                // Posted one second after a talk button is pressed with permission; releasing the
                // button removes it, so a shorter press never starts a call.
                4104 -> {
                    getAudioCall()
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Connects the controls: most buttons go to onClick, while snapshots, the two talk buttons,
     * the PTZ pads and the zoom bar get their own listeners. mLandscapeTouchListener is built here
     * only if a device id is already known.
     */
    override fun addEvents() {
        binding.apply {
            videoMbPlay.setOnClickListener(this@VideoFragment)
            videoContainerBottomPause.setOnClickListener(this@VideoFragment)

            videoContainerBottomVolume.setOnClickListener(this@VideoFragment)
            quickIv.setOnClickListener(this@VideoFragment)

            videoContainerBottomTalkback.setOnClickListener(this@VideoFragment)

            videoContainerBottomZoomin.setOnClickListener(this@VideoFragment)
            videoPtzSwitch.setOnClickListener(this@VideoFragment)

            videoContainerBottomResolution.setOnClickListener(this@VideoFragment)
            videoPtzSpeed.setOnClickListener(this@VideoFragment)
            videoContainerBottomSpeed.setOnClickListener(this@VideoFragment)
            presetMoreTv.setOnClickListener(this@VideoFragment)
            videoHistoryBtn.setOnClickListener(this@VideoFragment)
            videoTempPhoto.setOnClickListener(this@VideoFragment)
            speakIv.setOnClickListener(this@VideoFragment)
            ivClose.setOnClickListener(this@VideoFragment)
            replayIv.setOnClickListener(this@VideoFragment)
            presetMoreTv.setOnClickListener(this@VideoFragment)
            bigLandscapeIv.setOnClickListener(this@VideoFragment)
            ivFilter.setOnClickListener(this@VideoFragment)
            ivScene.setOnClickListener(this@VideoFragment)
            // The pinch-zoom listener drives videoPlPlayView and reports back through
            // VideoFragmentScaleCallback, which wraps this fragment.
            mLandscapeTextureListener = VideoFragmentScaleListener(
                binding.videoPlPlayView, activity, mHandler,
                VideoFragmentScaleCallback(this@VideoFragment)
            )
            mLandscapeTouchListener =
                mDeviceId?.run { LandscapeNewTouchListener(activity, mHandler, this) }
            // Landscape snapshot: crops to the digital zoom and saves under the current shopId, or
            // 0 when unknown, without the status checks quickShot makes.
            quickIvTop.setOnClickListener {
                quickShotWithAnim(shopId ?: 0)
            }
            // Tapping the snapshot preview opens the problem report screen for that image when the
            // path is not blank.
            screenQuickView.setClickListener(object : ScreenShotQuickView.OnClickListener {
                override fun onClick(path: String?, sharePlace: Int, snapShotTime: Long?) {
                if (!StringUtils.isBlank(path)) {
                    onQuickShot(path, sharePlace)
                }
                }
            })
            // Sets the initial PTZ bar visibility and resets zoom and gesture routing before a
            // device is chosen.
            switchDigital(true)

            // The test buttons set a fixed transform on the player: one translates and then scales
            // by 3, the other scales by 1 and shifts by one pixel.
            testZoomUpBtn.setOnClickListener {
                val baseMatrix = Matrix()
                baseMatrix.postTranslate(-502.1f, -200.1f)
                baseMatrix.postScale(3.0f, 3.0f)
                (binding.videoPlPlayView as IScaleInterface).setTransform(baseMatrix)
            }

            testZoomDownBtn.setOnClickListener {
                val baseMatrix = Matrix()
                baseMatrix.postScale(1f, 1f)
                baseMatrix.postTranslate(1f, 1f)
                (binding.videoPlPlayView as IScaleInterface).setTransform(baseMatrix)
            }

            // Hold to talk: ACTION_DOWN records the intent and asks for RECORD_AUDIO; if granted
            // while still held, the popup opens and 4104 is posted one second later. ACTION_UP
            // clears the intent, removes a pending 4104, stops the socket and closes the popup.
            btnVideoAudio?.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        audioEnableByUser = true
                        RxPermissions(mActivity).request(Manifest.permission.RECORD_AUDIO)
                            .subscribe { granted ->
                                if (granted) {
                                    if (audioEnableByUser) {
                                        audioPopWindow?.show(binding.btnVideoAudio)
                                        mHandler.sendEmptyMessageDelayed(4104, 1000)
                                    }
                                } else {
                                    ToastUtil.showToast(mActivity, getString(R.string.no_permission_audio))
                                }
                            }
                    }
                    MotionEvent.ACTION_UP -> {
                        audioEnableByUser = false
                        if (mHandler.hasMessages(4104)) {
                            mHandler.removeMessages(4104)
                        }
                        socketClient?.onStop()
                        audioPopWindow?.dismiss()
                    }
                    else -> {
                    }
                }
                // Consuming every event keeps this view receiving the ACTION_UP that ends the
                // call.
                true
            }

            // Speed colours for the circle pad, handed to setSpeedColors in this order.
            val mCircleColors =
                intArrayOf(
                    ContextCompat.getColor(requireContext(), com.teldatro.lib_common.R.color.color_FFFFCE00),
                    ContextCompat.getColor(requireContext(), com.teldatro.lib_common.R.color.color_FFFFA841),
                    ContextCompat.getColor(requireContext(), com.teldatro.lib_common.R.color.color_FFFF746B),
                    ContextCompat.getColor(requireContext(), com.teldatro.lib_common.R.color.color_4DFFCE00),
                    ContextCompat.getColor(requireContext(), com.teldatro.lib_common.R.color.color_4DFFA841),
                    ContextCompat.getColor(requireContext(), com.teldatro.lib_common.R.color.color_4DFF746B)
                )


            binding?.circleControlView?.setSpeedColors(mCircleColors)

            binding.circleControlView.setOnCoreClickListener(ptzListener)
            // Closing the portrait PTZ panel turns PTZ off and updates the switch icon through
            // setPtzState.
            binding?.closePtzIv?.setOnClickListener {
                isPTZShow = false
                showControlPortrait()
                setPtzState(isPTZShow)
            }
            // Spring-back zoom bar: while dragged, progress above 8 calls ptzZoomOut and 8 or
            // below calls ptzZoomIn; release clears isZoomTouch, returns the thumb to 8 and stops
            // the motion.
            binding?.indicatorSeekBar?.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    val progress = seekParams.progress

                    KLog.i(TAG, "thumbPosition:${seekParams.thumbPosition},progress:${progress}")
                    if (isZoomTouch) {
                        if (progress > 8) {
                            ptzZoomOut()
                        } else {
                            ptzZoomIn()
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
                    //回到临界点

                    binding?.indicatorSeekBar?.setProgress(8f)
                    ptzMoveStop()

                }

            })

            // The landscape pad shares ptzListener, so both pads send the same messages.
            binding.circleControlViewLand.setOnCoreClickListener(ptzListener)
            // Second talk button: every touch first checks the view model's audioCallEnable and
            // VOICE_INTERCOM, then runs the same hold-to-talk flow through
            // performCodeWithPermission. Release also stops the player-side audio and hides the
            // landscape wave panel.
            binding.audioIv.setOnTouchListener(View.OnTouchListener { v, event ->
                isAudioEnable =
                    mVideoModel?.mVideoRvc?.value?.device?.audioCallEnable == 1
                if (!isAudioEnable) {
                    ToastUtil.showToast(requireActivity(), R.string.audio_buy_poor_b)
                } else if (!LoginUtils.isPrivileges("VOICE_INTERCOM")) {
                    ToastUtil.showToast(mActivity, R.string.no_permission_operations)
                } else {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            audioEnableByUser = true
                            binding.audioIv?.setPressed(true)
                            performCodeWithPermission(
                                getString(R.string.access_audio_permissions),
                                object : BaseStatisticsFragment.PermissionCallback {
                                    override fun hasPermission() {
                                        if (audioEnableByUser) {
                                            mHandler.sendEmptyMessageDelayed(4104, 1000)
                                        }
                                    }

                                    override fun noPermission() {
                                    }
                                }, Manifest.permission.RECORD_AUDIO
                            )
                        }
                        MotionEvent.ACTION_UP -> {
                            audioEnableByUser = false
                            binding?.audioIv?.setPressed(false)
                            if (mHandler.hasMessages(4104)) {
                                mHandler.removeMessages(4104)
                            }
                            socketClient?.onStop()
                            stopMinisoAudio()
                            hideAudioLayout()
                        }
                        else -> {
                        }
                    }
                }
                true
            })
        }
    }

    /**
     * Posts the direction code straight to handleMessage; no stop is scheduled here, unlike the
     * single-step methods.
     */
    fun ptzMoveStart(command: Int) {
        isPTZLongPressed = true
        mHandler.sendEmptyMessage(command)
    }

    /**
     * Stops through PlayManager only, and does nothing while mDeviceId is null.
     */
    fun ptzMoveStop() {
        KLog.i(TAG, "ptzMoveStop()~longpress!")
        isPTZLongPressed = false
        mDeviceId?.let {
            PlayManager.getInstance().ptzCtrlStop(it)
        }
    }

    /**
     * Single step: devices of thirdpartType "3" move through the player's own PTZ call, others
     * through PlayManager, and a 22222 stop follows after pointClickDelay so each click becomes a
     * short move and a stop. The other three step methods follow the same pattern.
     */
    fun ptzMoveDown() {
        KLog.i(TAG, "ptzMoveDown() ")
        if ("3" == mDeviceData?.thirdpartType) {
            binding.videoPlPlayView?.setUlcDevicePtz(xStepSize, 2)
        } else {
            PlayManager.getInstance().ptzCtrl(yStepSize, 2, mDeviceId)
        }
        mHandler.sendEmptyMessageDelayed(22222, pointClickDelay.toLong())
    }

    fun ptzMoveRight() {
        KLog.i(TAG, " onClick ptz right ! isPTZLongPressed: $isPTZLongPressed")
        if ("3" == mDeviceData?.thirdpartType) {
            binding.videoPlPlayView?.setUlcDevicePtz(xStepSize, 4)
        } else {
            PlayManager.getInstance().ptzCtrl(xStepSize, 4, mDeviceId)
        }
        mHandler.sendEmptyMessageDelayed(22222, pointClickDelay.toLong())
    }

    fun ptzMoveUp() {
        KLog.i(TAG, "ptzMoveUp() ")
        if ("3" == mDeviceData?.thirdpartType) {
            binding.videoPlPlayView?.setUlcDevicePtz(xStepSize, 1)
        } else {
            PlayManager.getInstance().ptzCtrl(yStepSize, 1, mDeviceId)
        }
        mHandler.sendEmptyMessageDelayed(22222, pointClickDelay.toLong())
    }

    fun ptzMoveLeft() {
        KLog.i(TAG, "ptzMoveLeft() ")

        if ("3" == mDeviceData?.thirdpartType) {
            binding.videoPlPlayView?.setUlcDevicePtz(xStepSize, 3)
        } else {
            PlayManager.getInstance().ptzCtrl(xStepSize, 3, mDeviceId)
        }
        mHandler.sendEmptyMessageDelayed(22222, pointClickDelay.toLong())
    }

    /**
     * Formats to one decimal with an "X" suffix, e.g. 1.5 shows "1.5X", and hides the label at 1.0
     * or below.
     */
    internal fun setScaleText(scaleFactor: Float) {
        val mDf = DecimalFormat("0.0")

        binding.scaleTv.text = mDf.format(scaleFactor) + "X"

        if (scaleFactor > 1) {
            binding.scaleTv.visibility = View.VISIBLE
        } else {
            binding.scaleTv.visibility = View.GONE
        }
    }

    /**
     * Recomputes PTZ bar visibility from live mode, ptzEnable and privilege, resets the pinch
     * zoom, then refreshes controls and gesture routing; exceptions are caught and logged.
     */
    private fun switchDigital(isOpen: Boolean) {
        try {
            if (mVideoFlag == 2 && mDeviceData?.ptzEnable == 1
                && LoginUtils.isPrivileges("PTZ_CONTROL")
            ) {
                binding.videoContainerPtz.visibility = View.VISIBLE
            } else {
                binding.videoContainerPtz.visibility = View.GONE
            }
            mLandscapeTextureListener?.resetFocus()
            mLandscapeTextureListener?.resetTextureView()
            showControlButtons()
            updateLandscapeGesture()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setZipCode(zipCode: String?) {
        this.zipCode = zipCode
    }

    fun setShopTypes(shopTypes: String?) {
        this.shopTypes = shopTypes
    }

    /**
     * Builds views and listeners in one pass: filter popup, shop type request, audio socket, the
     * scene, label, child label, preset and bottom scene lists, player callbacks, preset grid and
     * tab strip. It ends with onTabClick(0), which loads the recommended shops.
     */
    fun initViews() {
        filterView = FilterVideoLookView(mActivity, object : FilterVideoLookView.FilterVideoLookCallback {
            override fun onPopDismiss() {
                popupWindow.dismiss()
            }

            // Submitting the filter stores shop type and adCode, then reloads the shop list.
            override fun onSubmit(shopType: String?, adCode: String?) {
                popupWindow.dismiss()
                setShopTypes(shopType)
                setZipCode(adCode)
                getDevices()
            }
        })
        popupWindow = CommonPopupWindow.Builder(mActivity).setView(filterView).setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).setOutsideTouchable(true).create()
        getDepartmentTypeList()
        initSocket()

        audioPopWindow = AudioPopWindow(mActivity)

        // 场景
        layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        binding.recycleScene.layoutManager = layoutManager
        // Centres the tapped scene: the child index is the adapter index minus the first visible
        // position, and scrolling by left - (screenWidth/2 - width/2) moves it to mid-screen, e.g.
        // left 600, screen 1080, width 200 scrolls by 160. Both scene lists then select the same
        // index before the shops reload.
        sceneAdapter = ItemSceneAdapter(mActivity, { i: Int, sceneId: String ->
            // 将点击项滚动到屏幕中间
            val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val left = binding.recycleScene.getChildAt(i - findFirstVisibleItemPosition).left
            val screenWidth = ScreenUtils.getScreenWidth(mActivity)
            val width = binding.recycleScene.getChildAt(i - findFirstVisibleItemPosition).width
            binding.recycleScene.scrollBy(left - (screenWidth / 2 - width / 2), 0)
            sceneIds = sceneId
            getDevices()
            sceneAdapter.setCurrentPosition(i)
            sceneAdapter.notifyDataSetChanged()
            sceneBottomAdapter.setCurrentPosition(i)
            sceneBottomAdapter.notifyDataSetChanged()
        })
        binding.recycleScene.adapter = sceneAdapter

        // 标签 AI
        labelLayoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        binding.recycleLabel.layoutManager = labelLayoutManager
        // An i1 of -1 selects "all" and clears tagIds; a tag with child tags shows them and
        // filters by the first child, otherwise the tag's own id is used. The child list selection
        // is reset to 0 after each tap.
        labelAdapter = ItemLabelAdapter(mActivity, { i: Int, i1: Int ->
            // 将点击项滚动到屏幕中间
            val findFirstVisibleItemPosition = labelLayoutManager.findFirstVisibleItemPosition()
            val left = binding.recycleLabel.getChildAt(i - findFirstVisibleItemPosition).left
            val screenWidth = ScreenUtils.getScreenWidth(mActivity)
            val width = binding.recycleLabel.getChildAt(i - findFirstVisibleItemPosition).width
            binding.recycleLabel.scrollBy(left - (screenWidth / 2 - width / 2), 0)
            if (i1 == -1) {
                tagIds = null
            } else {
                if (labelAdapter.mList[i].childTags.size > 0) {
                    childLabelAdapter.refreshList(labelAdapter.mList[i].childTags)
                    tagIds = labelAdapter.mList[i].childTags[0].id.toString()
                } else {
                    tagIds = labelAdapter.mList[i].id.toString()
                }
            }
            getDevices()
            labelAdapter.setCurrentPosition(i)
            childLabelAdapter.setCurrentPosition(0)
            labelAdapter.notifyDataSetChanged()
            childLabelAdapter.notifyDataSetChanged()
        })
        binding.recycleLabel.adapter = labelAdapter

        // 子标签
        childLabelLayoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        binding.recycleChildLabel.layoutManager = childLabelLayoutManager
        // Filters by the tapped child tag's id and reloads the shops.
        childLabelAdapter = ItemChildLabelAdapter(mActivity, { i: Int, _: Int ->
            tagIds = childLabelAdapter.mList[i].id.toString()
            getDevices()
            childLabelAdapter.setCurrentPosition(i)
            childLabelAdapter.notifyDataSetChanged()
        })
        binding.recycleChildLabel.adapter = childLabelAdapter

        // 预置位
        binding.recyclePreset.layoutManager = AutoLineFeedLayoutManager()
        // Highlights the tapped preset and moves the camera to its number.
        presetAdapter = ItemPresetAdapter(mActivity, { position: Int, item: Int ->
            presetAdapter.setCurrentPosition(position)
            presetAdapter.notifyDataSetChanged()
            changePresetPtz(item)
        })
        binding.recyclePreset.adapter = presetAdapter

        // 场景Bottom
        binding.recycleSceneBottom.layoutManager = LinearLayoutManager(mActivity)
        // The vertical scene list mirrors the horizontal one: it applies the same filter, selects
        // the same index there and smooth-scrolls that row to it.
        sceneBottomAdapter = ItemSceneBottomAdapter(mActivity, { i: Int, sceneId: String ->
            sceneBottomAdapter.setCurrentPosition(i)
            sceneBottomAdapter.notifyDataSetChanged()
            sceneIds = sceneId
            getDevices()
            sceneAdapter.setCurrentPosition(i)
            sceneAdapter.notifyDataSetChanged()
            val mLinearSmoothScroller: MyLinearSmoothScroller = MyLinearSmoothScroller(mActivity)
            mLinearSmoothScroller.targetPosition = i
            val manager = binding.recycleScene.layoutManager
            manager!!.startSmoothScroll(mLinearSmoothScroller)
        })
        binding.recycleSceneBottom.adapter = sceneBottomAdapter

        // AI 识别
        if ("1700" == LoginUtils.getCachedUser()?.groupId && isNeedPicRec) {
            binding.videoContainerBottomPicrec.visibility = View.VISIBLE
            binding.videoContainerBottomPicrec.setOnClickListener { v: View? -> presenter?.doImageRec(requireActivity(), this, mDeviceData?.id) }
        } else {
            binding.videoContainerBottomPicrec.visibility = View.GONE
        }

        // 抓拍
        if (null != binding.videoContainerBottomQuickshot) binding.videoContainerBottomQuickshot.visibility = if (showOrHideSnapBtn) View.VISIBLE else View.GONE
        initFlvVideoView()
        addEvents()
        initPresetGrid()
        // mPresetNo is -1 unless changed, so this call normally sends nothing.
        changePresetPtz(mPresetNo)
        portrait() // 默认竖屏
        if (!TextUtils.isEmpty(mIntentFrom)) {
            if ("FROM_TYPE_ELECTRONIC_VIDEO".equals(mIntentFrom, ignoreCase = true)) {
                binding.videoContainerBottomQuickshot.visibility = View.GONE
            }
        }

        WaterConfigUtils.addPageWaterMark(mActivity, 28, binding.tvWaterMark)

        // Tab order must match onTabClick, which treats 0 as recommended, 1 as scene, 2 as tag and
        // any other index as favourites.
        val titles = arrayOf(
                getString(R.string.pos_recommend),
                getString(R.string.scene),
                getString(R.string.task_tag),
                getString(R.string.tab_favor),
        )
        val colorBar = ColorBar(activity, ContextCompat.getColor(requireContext(), R.color.main_text_yellow_color), 4)
        colorBar.setWidth(DensityUtils.dip2px(requireContext(), 26f))
        binding.svStoreTabSelect.setScrollBar(colorBar)
        binding.svStoreTabSelect.setOnTransitionListener(OnTransitionTextListener().setColor(ContextCompat.getColor(requireContext(), R.color.black), ContextCompat.getColor(requireContext(), R.color.color_7F7F7F)))
        binding.svStoreTabSelect.adapter = VideoFragmentTabIndicatorAdapter(titles, this)
        binding.svStoreTabSelect.setCurrentItem(0, true)
        onTabClick(0, "")
    }

    /**
     * Releases any forced orientation back to the sensor, then lays out for the new orientation
     * and tells the host; other orientation values only release it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landScape()
            mCallback?.landScapeOrPortrait(true)
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            portrait()
            mCallback?.landScapeOrPortrait(false)
        }
    }

    /**
     * Pairs with onTabClick, which only stores the tab while the fragment is not visible.
     */
    open override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        // 重新可见时补执行不可见期间记下的切换
        if (isVisibleToUser && position != null) {
            // Replays the tab switch stored while hidden. If no switch was stored, position is
            // still null and nothing is replayed.
            onTabClick(position, tabStr)
        }
    }

    /**
     * While not visible it only stores the tab. Otherwise it closes the bottom sheet, leaving
     * playback if that was open, clears the scene and tag filters, sets the tab's flags and rows,
     * fetches scenes or tags on first use, and always ends with getDevices.
     */
    fun onTabClick(position: Int?, tabStr: String?) {
        if (!isVisibleToUser) {
            this.position = position
            this.tabStr = tabStr
            return
        }
        KLog.i(TAG, "onTabClick($position,$tabStr)~")
        binding.rlBottom.visibility = View.GONE
        if (binding.tvTitle.text.toString() == mActivity.getString(R.string.play_back)) {
            isReplaying = false
            returnLiving()
        }
        binding.svStoreTabSelect.setCurrentItem(position?: 0, true)
        sceneIds = null
        tagIds = null
        when (position) {
            0 -> {
                isRecommend = true
                isFavor = false
                // The recommended tab drops any area filter from the popup.
                zipCode = null
                binding.rlLabel.visibility = View.GONE
            }
            1 -> {
                isRecommend = false
                isFavor = false
                // Scenes are fetched only while the list is missing or empty; later visits reset
                // both scene lists to "all" and scroll back to the start.
                if (!::sceneList.isInitialized || ListUtils.isEmpty(sceneList)) presenter?.getCruiseScene(this, LoginUtils.getCachedUser()?.groupId) else {
                    sceneAdapter.setCurrentPosition(0)
                    sceneAdapter.notifyDataSetChanged()
                    sceneBottomAdapter.setCurrentPosition(0)
                    sceneBottomAdapter.notifyDataSetChanged()

                    //RecycleViewScroll至第一项
                    RVScrollUtils.rvScrollToPosition(binding.recycleScene, layoutManager, 0)
                }
                binding.rlLabel.visibility = View.VISIBLE
                binding.recycleScene.visibility = View.VISIBLE
                binding.llLabel.visibility = View.GONE //去除标签过滤和筛选
                binding.ivScene.visibility = View.VISIBLE
            }
            2 -> {
                isRecommend = false
                isFavor = false
                // Tags follow the same rule as scenes, and revisiting also clears the child tag
                // row.
                if (!::labelList.isInitialized || ListUtils.isEmpty(labelList)) presenter?.getLabel(this) else {
                    labelAdapter.setCurrentPosition(0)
                    labelAdapter.notifyDataSetChanged()
                    childLabelAdapter.clearList()
                    childLabelAdapter.notifyDataSetChanged()

                    //RecycleViewScroll至第一项
                    RVScrollUtils.rvScrollToPosition(binding.recycleLabel, labelLayoutManager, 0)
                }
                binding.rlLabel.visibility = View.VISIBLE
                binding.recycleScene.visibility = View.GONE
                binding.llLabel.visibility = View.VISIBLE
                binding.ivScene.visibility = View.GONE
            }
            else -> {
                // Any index other than 0, 1 or 2, including null, selects favourites.
                isFavor = true
                isRecommend = false
                binding.rlLabel.visibility = View.GONE
            }
        }
        getDevices()
    }

    /**
     * 获取用户门店列表
     */
    fun getDevices() {
        // Fetches the shops for the current filters and chains to getAllDevices. mDataList is
        // cleared first, so after a failure it stays empty while the current device list is left
        // as it was.
        mDataList?.clear()
        presenter?.getUserShopList(sceneIds, tagIds, isFavor, isRecommend, zipCode, shopTypes,
            object : OnResponseCallback2<List<FavorShop>?>() {
                override fun onSuccess(data: List<FavorShop>?) {
                    super.onSuccess(data)
                    KLog.i(TAG, "get user shop List total:" + data?.size)
                    data?.let { mDataList?.addAll(it) }
                    getAllDevices()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    KLog.e(TAG, "onFailure($errorCode , $msg ) ")
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    KLog.e(TAG, "onFailure($resultCode , $errorMessage ) ")
                }
            })
    }

    /**
     * Joins the shop ids with commas and no trailing comma, e.g. ids 3, 7 and 9 give "3,7,9", then
     * requests their devices; a null result is ignored.
     */
    private fun getAllDevices() {
        KLog.i(TAG, "getAllDevices()~")
        val sb = StringBuffer()

        val size = mDataList?.size ?: 0
        var index = 0

        mDataList?.forEach {
            ++index
            if (index != size) sb.append("${it?.id},") else sb.append("${it?.id}")
        }

        presenter
            ?.getShopDeviceListNew(
                sb.toString(),
                object : OnResponseCallback<List<DevicesSets?>?>() {
                    override fun onSuccess(data: List<DevicesSets?>?) {
                        super.onSuccess(data)
                        if (null!=data) mergeListDevices(data)
                    }
                }
            )
    }

    /**
     * Flattens each shop's device set, labelling devices with the name of the shop whose id
     * matches (the last match if ids repeat), keeps only devices with status 1 and passes them to
     * refreshData. An empty input returns without touching the current list.
     */
    private fun mergeListDevices(list: List<DevicesSets?>) {
        KLog.i(TAG, "mergeListDevices # setListDevices size: ${list.size}")
        try {
            if (ListUtils.isEmpty(list)) return
            val mergeList = mutableListOf<Device>()
            list.forEach {
                val shopName = mDataList?.findLast{ sh -> sh?.id == it?.id }?.name
                KLog.i(TAG, "shopId:${it?.id}, shopName:$shopName")
                it?.convertToDevices(shopName)?.let { lsDevice ->
                    mergeList.addAll(lsDevice)
                }
            }

            val online = mutableListOf<Device>()
            // Only devices with status 1 reach refreshData, so an all-offline result shows the
            // empty state.
            mergeList.forEach {device -> if (device.status == 1) online.add(device) }

            refreshData(online.toList())


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A grid tap stores and highlights the row, then moves to that row's preset only when a host
     * callback exists and the row lies within mPresettingListData.
     */
    private fun initPresetGrid() {
        mPresettingViewAdapter = ListViewDataAdapter({ VideoFragmentPresetViewHolder(this) }, activity)
        binding.textturePresetGrid.adapter = mPresettingViewAdapter
        binding.textturePresetGrid.setOnItemClickListener { parent, view, position, id ->
            mCurrentPresetPos = position
            mPresettingViewAdapter?.notifyDataSetChanged()
            val listSize = mPresettingListData?.size ?: 0
            if (null != mCallback && listSize > position) {
                val presetNo = mPresettingListData?.get(position)?.presetNo
                KLog.i(TAG, "change preset id: $presetNo")
                changePresetPtz(presetNo)
            }
        }
    }

    /* 加载预置位信息 & 设置预置位标识*/
    private fun loadPresetPosition() {
        // Clears the grid and requests presets for the current device unless mPresettingListData
        // already has entries; the result arrives in getDevicePresetSuccess.
        KLog.i(TAG,"loadPresetPosition()~")
        if (mDeviceData!=null) {
            //上次未加载到预置位，尝试再次加载，暂不设置重试次数
            if (mPresettingListData?.size ?: 0 > 0) return
            mCurrentPresetPos = -1
            mPresettingViewAdapter?.dataList?.clear()
            mPresettingViewAdapter?.notifyDataSetChanged()
            presenter?.getDevicePreset(context?.applicationContext, mDeviceData?.id)
        }
    }

    /**
     * Connects the retry button and the player callbacks that drive mVideoPlayStatus: success
     * marks playing, failure sets 6 and shows the failure view, finish shows the play button, and
     * info events copy the player's own state.
     */
    private fun initFlvVideoView() {
        KLog.i(TAG, "initFlvVideoView()~")

        binding.videoLoading.setClickListener(object : VideoLoadingView.IVideoClickListener{
            override fun onRetry(v: View?) {
                bind2Play()
            }
        })

        KLog.d(TAG,"videoPlPlayView ${binding}?.videoPlPlayView")

        binding.videoPlPlayView.setVideoViewCallback(object : OnVideoViewPlayCallback {
            override fun onPlaySuccess() {
                KLog.i(TAG, "onPlaySuccess()~ hide progress view!")

                changePlayStatus(true)

                // saveThumb needs status 2 or 3, which changePlayStatus(true) has just set.
                mHandler.postDelayed({
                    saveThumb()
                }, 200)

                if (abnormalEnterLocal) {
                    abnormalPlaying = true
                }

                // On recorded play with the player's own third-party type, applies speed as
                // 2^currentSpeed, e.g. index 2 gives 4.
                if (mVideoFlag == 1) {
                    if (VideoViewUtils.isEZUIPlayerPart("${mDeviceData?.thirdpartType}")) {
                        val speed = 2.0.pow(currentSpeed).toInt()
                        KLog.i(TAG, "EZ 萤石倍速设置：$speed 倍速")
                        binding.videoPlPlayView.setPlaySpeed(speed)
                    }

                }
            }

            override fun onPlayFail(errorCode: Int, errorMsg: String?) {
                KLog.e(TAG, "onPlayFaile(errorCode:$errorCode,errorMsg:$errorMsg)")

                // Error -10000 after a successful abnormalEnterLocal play is handled as the end of
                // playback.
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

            override fun onPlayFinish() {
                binding.videoMbPlay.visibility = View.VISIBLE
                hideOrShowPTZLandscape(false)
            }

            override fun onInfo(what: Int, extra: Int) {
                KLog.i(TAG, "onInfo($what,$extra)~mVideoPlayStatus:$mVideoPlayStatus")

                // The player's states 1 and 2 both count as playing here.
                if (binding.videoPlPlayView != null) {
                    mVideoPlayStatus = binding.videoPlPlayView.getPlayerState()
                    if (mVideoPlayStatus == 2 ||
                        mVideoPlayStatus == 1) {
                        changePlayStatus(true)
                    }
                }
            }
        })
    }

    /**
     * Looks one channel ahead in the last switching direction with wrap-around, e.g. five devices
     * at index 4 moving forward give 0, and passes that device's isSlave and id to VideoApi.
     */
    private fun tryLoadMoreChannel() {
        KLog.i(TAG, "tryLoadMoreChannel()~isSwitchASC：$isSwitchASC")
        var nextVideo = mRealPosition + 1//下个通道
        val tCount = mDeviceList.size//总通道数

        if (!isSwitchASC) {
            nextVideo = mRealPosition - 1//上个通道
        }

        if (nextVideo >= tCount) {
            nextVideo = 0
        }

        if (nextVideo < 0) {
            nextVideo = tCount - 1
        }

        KLog.i(TAG, "emiit video  channel pos:$nextVideo ===deviceID:${mDeviceList[nextVideo].id}")
        VideoApi.getInstance().queryKeyAccessShit(
            mDeviceList[nextVideo].isSlave.toString(),
            mDeviceList[nextVideo].id
        )

    }

    /**
     * Neighbouring index with wrap-around: going left from 0 with four devices gives 3, going
     * right from 3 gives 0.
     */
    private fun getNextVideo(isLeft: Boolean = false): Int {
        KLog.i(TAG, "getNextVideo()~isSwitchASC：$isSwitchASC")
        var nextVideo = mRealPosition + 1 //下个通道
        val tCount = mDeviceList.size //总通道数
        if (isLeft) nextVideo = mRealPosition - 1 // 先选择上一个
        if (nextVideo >= tCount) nextVideo = 0
        if (nextVideo < 0) nextVideo = tCount - 1

        return nextVideo
    }

    /**
     * Chooses the listener for the player's touches after resetting zoom: the pinch-zoom listener
     * when PTZ is off (and, in live mode, the device is online), otherwise the PTZ touch listener.
     * In recorded mode that listener gets PTZ gestures disabled.
     */
    private fun setVideoViewTouchListener() {
        KLog.i(TAG, "setVideoViewTouchListener() mVideoFlag:（FLV =1) ===>$mVideoFlag,isPTZShow:$isPTZShow")

        try {
            mLandscapeTextureListener?.resetFocus()
            mLandscapeTextureListener?.resetTextureView()

            if (mVideoFlag == 1) {
                if (!isPTZShow) {
                    KLog.i(TAG, "set mLandscapeTextureListener~")
                    binding.videoPlPlayView.setOnTouchListener(mLandscapeTextureListener)
                    setScaleText(mLandscapeTextureListener?.mScaleFactor ?: 1.0f)
                } else {
                    binding.scaleTv.visibility = View.GONE
                    KLog.i(TAG, "录播不需要ptz手势控制.setPtzTouchCtrl(false);")
                    binding.videoPlPlayView.setOnTouchListener(mLandscapeTouchListener)
                    setPtzTouchCtrl(false)
                }
            } else {
                // Live mode falls to the PTZ listener for offline devices even when PTZ is off,
                // and hides the zoom label.
                if (!isPTZShow && mDeviceData?.status == 1) {
                    KLog.i(TAG, "set mLandscapeTextureListener~")
                    binding.videoPlPlayView.setOnTouchListener(mLandscapeTextureListener)
                    setScaleText(mLandscapeTextureListener?.mScaleFactor ?: 1.0f)
                } else {
                    KLog.i(TAG, "直播ptz手势控制.setPtzTouchCtrl(isPTZShow);$isPTZShow")
                    binding.scaleTv.visibility = View.GONE
                    binding.videoPlPlayView.setOnTouchListener(mLandscapeTouchListener)
                    setPtzTouchCtrl(isPTZShow)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds the resolution popup once; a tap while it shows closes it. Each option returns early
     * when already selected, otherwise updates resolution_flag and the label and restarts live
     * play.
     */
    private fun showPopUp(v: View?) {
        if (mResolutionPop == null) {
            mResolutionPop = ResolutionPopWindow(requireActivity())
            mResolutionPop?.setCallback(object : ResolutionPopWindow.IResolutionCallback {
                override fun onSmooth() {
                    mResolutionPop?.dismiss()
                    // Smooth reports 1 to the host; auto reports the state before switching (1
                    // when leaving smooth, else 0); high definition reports nothing.
                    if (resolution_flag == 0) return
                    resolution_flag = 0
                    val isSmooth = (resolution_flag == 0)
                    mCallback?.onResolutionChange(if (isSmooth) 1 else 0)
                    binding.videoContainerBottomResolution.setText(R.string.device_setting_smooth)
                    startPlay(2, null)
                }

                override fun onAuto() {
                    mResolutionPop?.dismiss()
                    if (resolution_flag == 2) return
                    val isSmooth = (resolution_flag == 0)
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
        if (mResolutionPop?.isShowing == true) {
            mResolutionPop?.dismiss()
        } else {
            if (null == v) return
            mResolutionPop?.show(v)
        }

    }

    /**
     * Restarts the five-second auto-hide countdown of the control bars after an interaction.
     */
    private fun cancelHideBottom() {
        if (mHandler.hasMessages(1792)) {
            mHandler.removeMessages(1792)
        }
        // 5秒消失
        mHandler.sendEmptyMessageDelayed(1792, 5000)
    }

    /**
     * Offline state (4): stops play, hides the control bars, shows the offline view over the last
     * frame when the player has one, and reports failure to the host.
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
        // A null frame shows the view without a background image.
        val bitmap = binding.videoPlPlayView.bitmap
        var drawable: BitmapDrawable? = null
        if (bitmap != null) {
            drawable = BitmapDrawable(bitmap)
        }
        binding.videoLoading.showOFFLine(drawable)
        binding.videoLoading.visibility = View.VISIBLE
        binding.videoMbPlay.visibility = View.GONE
        binding.videoContainerPtz.visibility = View.GONE
        showControlButtons()
        if (mCallback != null) {
            mCallback!!.onVideoFailure(mVideoFlag == 1, mRealPosition)
        }
    }

    /**
     * Failure state (6): stops play and shows the failure view over the last frame; when opened
     * from "VIDEO_ACTIVITY" it also ends replay mode. The host is told in either case.
     */
    private fun playVideoFailure() {
        KLog.e(TAG, "playVideoFailure()~")
        mVideoPlayStatus = 6
        stopPlay(false)
        val bitmap = binding.videoPlPlayView.bitmap
        var drawable: BitmapDrawable? = null
        if (bitmap != null) {
            drawable = BitmapDrawable(bitmap)
        }
        binding.videoLoading.showFailureView(drawable)
        binding.videoLoading.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(mIntentFrom) && "VIDEO_ACTIVITY".equals(mIntentFrom, ignoreCase = true)) {
            isReplaying = false
            refreshReplayButton()
        }
        if (mCallback != null) {
            mCallback!!.onVideoFailure(mVideoFlag == 1, mRealPosition)
        }
    }

    /**
     * true: refreshes the service banner from the player's auth code and expiry (an expired
     * account gets a countdown that ends in showOffline), marks playing, posts 256, tells the host
     * and restores sound, where the volume button's tag overrides the company default once the
     * user has toggled it. false: marks loading (1) and posts 512 only for online devices.
     */
    private fun changePlayStatus(isPlay: Boolean) {
        KLog.d(TAG, "changePlayStatus(boolean isPlay) # $isPlay")
        try {
            if (isPlay) {
                // With no auth code or a valid one the banner shows only when showServiceNotice
                // asks for it; an expired account always shows the countdown.
                if (binding.videoPlPlayView.isHaveAuthCode == false) {
                    val isShowNotice = binding.deviceCostView.showServiceNotice(
                        binding.videoPlPlayView.isHaveAuthCode,
                        binding.videoPlPlayView.isExpired,
                        binding.videoPlPlayView.expirationTime,
                        DeviceCostView.OnClickListener { })
                    binding.deviceCostView.visibility = if (isShowNotice) View.VISIBLE else View.GONE
                } else if (binding.videoPlPlayView.isExpired) {
                    binding.deviceCostView.visibility = View.VISIBLE
                    binding.deviceCostView.startCountDown(binding.videoPlPlayView.allowDuration, DeviceCostView.OnClickListener {
                        showOffline()
                        CommonUtils.showToast(mActivity, getString(R.string.device_account_limit))
                    })
                } else {
                    val isShowNotice1 = binding.deviceCostView.showServiceNotice(binding.videoPlPlayView.isHaveAuthCode, binding.videoPlPlayView.isExpired, binding.videoPlPlayView.expirationTime, DeviceCostView.OnClickListener { })
                    binding.deviceCostView.visibility = if (isShowNotice1) View.VISIBLE else View.GONE
                }
                mVideoPlayStatus = 2
                mHandler.sendEmptyMessage(256)
                binding.videoContainerBottomPause.setImageResource(R.drawable.ico_video_pause)
                mCallback?.onVideoSuccess(mVideoFlag == 1, mRealPosition)
                //如果公司设置了开启声音
                var isVulumeOpen = CompanyConfigUtils.getMobileVideoSound(mActivity)
                //本次已经点过声音按钮
                if (binding.videoContainerBottomVolume.tag != null) {
                    isVulumeOpen = binding.videoContainerBottomVolume.tag as Boolean
                }
                KLog.e(TAG, "current voulumFlag is: $isVulumeOpen")
                openVolumeLocal(isVulumeOpen)
            } else {
                // Loading state: the pause icon shows play and both control bars are hidden until
                // loading finishes.
                mVideoPlayStatus = 1
                if (mDeviceData != null && mDeviceData!!.status == 1) {
                    mHandler.sendEmptyMessage(512)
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
     * Resets per-device UI for the newly selected device (presets, PTZ off, intercom button,
     * names, default resolution) and starts playback. thirdpartType "2333" plays its URL directly
     * with flag 1, recording mode with a pushed range may play that range, and the other branches
     * post 4113 for bind2Play.
     */
    private fun onDeviceChanged() {
        KLog.i(TAG, "onDeviceChanged() ~")
        try {
            mPresettingListData = null
            isPTZShow = false
            isAudioEnable = mVideoModel?.mVideoRvc?.value?.device?.audioCallEnable == 1
            binding.audioIv.visibility = if (isAudioEnable && LoginUtils.isPrivileges("VOICE_INTERCOM")) View.VISIBLE else View.GONE

            binding.shopTv.text = mDeviceData?.depName
            binding.deviceTv.text = mDeviceData?.name

            loadPresetPosition()
            if (!isPortrait) {
                startPtzModule()
            } else {
                showControlPortrait()
                setPtzTouchCallbackCtrl()
            }
            // Pending play and show-controls messages from the previous device are dropped so they
            // do not act on the new one.
            if (mHandler.hasMessages(4113)) {
                mHandler.removeMessages(4113)
            }
            if (mHandler.hasMessages(2048)) {
                mHandler.removeMessages(2048)
            }
            // Same resolution default as refreshData, and the button label is set to match.
            if (mDeviceData != null && mDeviceData!!.isSlave == 0) {
                binding.videoContainerBottomResolution.setText(R.string.device_setting_auto)
                resolution_flag = 2
            } else {
                resolution_flag = 0
                binding.videoContainerBottomResolution.setText(R.string.device_setting_smooth)
            }
            if ("2333" == mDeviceData?.thirdpartType) {
                val url = mDeviceData?.url
                KLog.i(TAG, "VIDEO_THIRD_TYPE_OSS 1448# onDeviceChanged url : $url")
                startPlay(1, url)
            } else if (videoType == "VIDEO_FLV" && null != mDeviceData) {
                // A recorded range needs both pushed times; without them the device falls back to
                // bind2Play and a preset load.
                if (!StringUtils.isBlank(pushStartTime) && !StringUtils.isBlank(pushEndTime)) {
                    if (startFlvRightNow) {
                        playVideoPlayback(pushStartTime!!, pushEndTime!!)
                    } else {
                        // for flv
                        if (mHandler.hasMessages(2304)) {
                            mHandler.removeMessages(2304)
                        }
                    }
                    mHandler.sendEmptyMessage(4113)
                } else {
                    mHandler.sendEmptyMessage(4113)
                    loadPresetPosition()
                }
            } else {
                mHandler.sendEmptyMessage(4113)
                loadPresetPosition()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marks loading, then starts live play for online devices unless mVideoFlag is already 1, or
     * shows the offline view and a toast. Both branches replace any pending 2304 with a fresh one
     * so the host hears about the change once.
     */
    private fun bind2Play() {
        KLog.i(TAG, "bind2Play()~status:" + mDeviceData?.status)
        if (!ListUtils.isEmpty(mDeviceList) && mDeviceData != null) {
            changePlayStatus(false)
            // Takes intercom availability from the device record, which startChangeVideo and
            // setUserVisibleHint update from RvcVo.
            isAudioEnable = if (mDeviceData != null) mDeviceData!!.audioCallEnable == 1 else false
            if (mDeviceData?.status == 1) {
                if (isFlagFlv) {
                    KLog.i(TAG, "is flv type, do nothing~")
                } else {
                    playLiveVideo()
                }
                if (mHandler.hasMessages(2304)) {
                    mHandler.removeMessages(2304)
                }
                mHandler.sendEmptyMessage(2304)
            } else {
                if (mHandler.hasMessages(2304)) {
                    mHandler.removeMessages(2304)
                }
                mHandler.sendEmptyMessage(2304)
                showOffline()
                CommonUtils.showToast(requireActivity(), getString(R.string.device_offline))
            }
        }
    }

    /**
     * The shorter startPlay overloads use the current resolution_flag; this one also passes an
     * empty time.
     */
    private fun startPlay(videoFlag: Int, url: String?) {
        startPlay(videoFlag, url, resolution_flag, "")
    }

    private fun startPlay(videoFlag: Int, url: String?, startTime: String?) {
        startPlay(videoFlag, url, resolution_flag, startTime)
    }

    /**
     * Central start: tells the host, marks loading (1), posts 512, rebuilds the live URL for
     * thirdpartType "0" devices, starts the player, then records and reports the new flag.
     * Exceptions, including a device without thirdpartType, are caught and logged.
     */
    private fun startPlay(videoFlag: Int, url: String?, resolution_flag: Int, selectTime: String?) {
        var url = url
        KLog.i(TAG, "startPlay()$videoFlag,$url,$resolution_flag")
        try {
            mCallback?.onVideoStart()
            mVideoPlayStatus = 1
            mHandler.sendEmptyMessage(512)
            // Only live play (flag 2) of thirdpartType "0" devices replaces the URL, built from
            // the device and quality; with no device the given URL is kept.
            if (videoFlag == 2) {
                if ("0" == mDeviceData?.thirdpartType) {
                    val newUrl = if (mDeviceData != null) BuildUrl.bulid(mDeviceData!!, resolution_flag) else url
                    Log.i(TAG, "构建新的播放url:$newUrl")
                    url = newUrl
                }
            }
            // mVideoFlag changes only after the player has started, so listeners reading it during
            // start still see the previous flag.
            binding.videoPlPlayView.startPlay(requireActivity(), videoFlag, url, mDeviceData?.thirdpartType!!, mDeviceId, resolution_flag, isH265, selectTime, mVideoConfig)
            KLog.i(TAG, "set video Flag:$videoFlag")
            mVideoFlag = videoFlag
            mCallback?.onFlagChange(videoFlag)
            // Devices of thirdpartType "3" report through this listener: state 502 marks playing
            // and reopens sound if the button's tag is on, while 115, 130 and 138 are handled as
            // failures.
            if ("3" == mDeviceData?.thirdpartType) {
                binding.videoPlPlayView.setUluPlayListener(object : OnUluPlayListener {
                    override fun OnStatusMsg(status_code: Int, msg: String) {
                        KLog.d("status_code = ${status_code}msg = $msg")
                    }

                    override fun OnPlayState(device_id: String, channel_idx: Int, rate: Int, state: Int, msg: String) {
                        when (state) {
                            // Both state branches hop to the UI thread before touching views.
                            502 -> mHandler.post {
                                changePlayStatus(true)
                                var isOpen = false
                                if (binding.videoContainerBottomVolume != null
                                    && binding.videoContainerBottomVolume.tag != null
                                ) {
                                    isOpen = binding.videoContainerBottomVolume.tag as Boolean
                                }
                                if (isOpen) {
                                    binding.videoPlPlayView.openVolumeLocal(isOpen)
                                }
                            }
                            // These codes set status 6 before playVideoFailure, which sets it
                            // again.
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
            // Touch routing depends on the flag just set, so it is refreshed after every start.
            setVideoViewTouchListener()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops the player for the current flag and sets status 5; with no device nothing changes.
     */
    fun stopPlay(isPause: Boolean) {
        if (mDeviceData != null) {
            binding.videoPlPlayView.stopPlay(mVideoFlag)
            mVideoPlayStatus = 5
        }
    }

    /**
     * The tag written here is what the volume button and changePlayStatus read as the current
     * sound state.
     */
    private fun openVolumeLocal(isOpen: Boolean) {
        KLog.i(TAG, "openVolumeLocal( isOpen:$isOpen)")
        binding.videoPlPlayView.openVolumeLocal(isOpen)
        if (isOpen) {
            binding.videoContainerBottomVolume.setImageResource(R.drawable.ico_video_sound)
        } else {
            binding.videoContainerBottomVolume.setImageResource(R.drawable.ico_video_sound_mute)
        }
        binding.videoContainerBottomVolume.tag = isOpen
    }

    /**
     * Portrait hands over to showControlPortrait; landscape shows the circle pad only while the
     * PTZ bar is visible and PTZ is on.
     */
    private fun showControlButtons() {
        KLog.i(TAG, "showControlButtons(isPTZShow:$isPTZShow , videoContainerPtz.visibility ${binding.videoContainerPtz.visibility == View.VISIBLE}")
        if (isPortrait) {
            showControlPortrait()
            return
        }
        hideOrShowPTZLandscape(binding.videoContainerPtz.visibility == View.VISIBLE && isPTZShow)
    }

    /**
     * Show slides the bottom bar in and reveals the PTZ bar for live PTZ devices with privilege.
     * Hide slides it out, closes the speed popup and sets both bars to GONE 500 ms later, after
     * the animation.
     */
    private fun hideOrShowUI(isShow: Boolean) {
        KLog.i(TAG, "hideOrShowUI($isShow)")
        if (isShow) {
            if (binding.videoContainerBottom.visibility == View.GONE) {
                binding.videoContainerBottom.visibility = View.VISIBLE
                YoYo.with(Techniques.SlideInUp).duration(500).playOn(binding.videoContainerBottom)
                if (mVideoFlag == 2) {
                    if (mDeviceData != null && mDeviceData!!.ptzEnable == 1) {
                        if (!LoginUtils.isPrivileges("PTZ_CONTROL")) {
                            return
                        }
                        binding.videoContainerPtz.visibility =View.VISIBLE
                    }
                }
            }
        } else {
            if (binding.videoContainerBottom.visibility == View.VISIBLE) {
                if (mVideoFlag == 2) {
                    if (mDeviceData != null && mDeviceData!!.ptzEnable == 1 && LoginUtils.isPrivileges("PTZ_CONTROL")) {
                        binding.videoContainerPtz.visibility = View.VISIBLE
                    }
                }
                YoYo.with(Techniques.SlideOutDown).duration(500).playOn(binding.videoContainerBottom)
                // Visibility changes after the 500 ms slide so the animation is seen before the
                // view disappears.
                mHandler.postDelayed({
                    binding.videoContainerBottom.visibility = View.GONE
                    binding.videoContainerPtz.visibility = View.GONE
                }, 500)
                speedSelectPopUpWindow?.dismissWindow()
            }
        }
    }

    /**
     * Host contract; the methods with bodies are optional. The boolean arguments of
     * onVideoSuccess, onVideoFailure and onVideoPause are mVideoFlag == 1, and positions are
     * mRealPosition.
     */
    interface IVideoActionCallback {
        fun onShowDeviceList()
        fun onFlagChange(videoFlag: Int)
        fun onClickPosition(realPosition: Int)
        fun onVideoSuccess(booleanFlag: Boolean, realPosition: Int)
        fun onVideoStart()
        fun onVideoFailure(booleanFlag: Boolean, realPosition: Int)
        fun onScreenChanged(isLandscape: Boolean)
        fun onPrepare()

        fun onVideoPause(isFlv: Boolean, position: Int)

        fun onVideoChange(device: Device?, position: Int)

        fun landScapeOrPortrait(isLandScape: Boolean)

        fun onQuickShot(path: String, sharePlace: Int)

        fun onShowHistory() {}

        fun onShopSelect(isRight: Boolean, favorShop: FavorShop) {}

        fun onResolutionChange(isSlave: Int) {}

        fun onSpeedSelect(currentSpeed: Int) {}

        fun onReplayBack(startTime: String?, endTime: String?) {}

        fun onReplayBackEnd(startTime: String?) {}

        fun onTempPhotoClick() {}

        fun onSnapShot(data: ShakeCheckEntity?)
    }

    /**
     * @param isShow  控制左侧圆形控制是否可见
     */
    private fun hideOrShowPTZLandscape(isShow: Boolean) {
        // Showing needs PTZ_CONTROL and resets the pad and the zoom bar; without the privilege a
        // toast appears and nothing is shown.
        if (isShow) {
            //检查云台控制权限, 无权限时提示
            if (LoginUtils.isPrivileges("PTZ_CONTROL")) {
                binding.circleControlRl.visibility = View.VISIBLE
                binding.circleControlView.reset()
                binding.quickRl.visibility = View.VISIBLE
                checkZoomLayout()
            } else {
                CommonUtils.showToast(
                    requireActivity(),
                    getString(R.string.privileges_none)
                )
            }
        } else {
            binding.circleControlRl.visibility = View.GONE
            binding.quickRl.visibility = View.GONE
        }
    }

    /**
     * The zoom bar shows only in live mode for a PTZ device with privilege whose shared RvcVo has
     * isZoom 1; otherwise it becomes INVISIBLE and keeps its space.
     */
    private fun checkZoomLayout() {
        if (mVideoFlag == 2) {
            if (mDeviceData != null && mDeviceData?.ptzEnable == 1 && LoginUtils.isPrivileges(
                    "PTZ_CONTROL"
                )
            ) {
                if (mVideoModel?.mVideoRvc?.value?.device?.isZoom != null && mVideoModel?.mVideoRvc?.value?.device?.isZoom == 1) {
                    binding.zoomPtzView.visibility = View.VISIBLE
                    return
                }
            }
        }
        binding.zoomPtzView.visibility = View.INVISIBLE
    }

    override fun createPresenter(): VideoPlayPresenter {
        return VideoPlayPresenter()
    }

    /**
     * Reapplies the layout from the current orientation; portrait also locks the activity to
     * sensor portrait.
     */
    override fun onResume() {
        super.onResume()
        if (DensityUtils.isLandscape(mActivity)) {
            landScape()
        } else if (DensityUtils.isPortrait(mActivity)) {
            portrait()
            mActivity
                .requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }

    /**
     * Drops a pending play message, hides the bars, tells the host and stops a playing or loading
     * stream with the play button shown, then puts the last frame on the loading view.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (mHandler.hasMessages(4113)) {
                mHandler.removeMessages(4113)
            }
            if (binding.videoContainerBottom.visibility == View.VISIBLE) {
                binding.videoContainerBottom.visibility = View.GONE
                if (mDeviceData?.ptzEnable == 1 && binding.videoContainerPtz.visibility != View.GONE) {
                        binding.videoContainerPtz.visibility = View.GONE
                }
                YoYo.with(Techniques.SlideOutDown).duration(500).playOn(binding.videoContainerBottom)
            }
            if (mCallback != null) {
                mCallback?.onVideoPause(mVideoFlag == 1, mRealPosition)
            }
            if (mVideoPlayStatus == 2) {
                binding.videoMbPlay.visibility = View.VISIBLE
                stopPlay(true)
            } else if (mVideoPlayStatus == 1) {
                binding.videoMbPlay.visibility = View.VISIBLE
                stopPlay(true)
            }
            val bitmap = binding.videoPlPlayView.bitmap
            if (bitmap != null) {
                KLog.i(TAG, "onPause()#showLastFrame(bitmap)")
                binding.videoLoading.showLastFrame(BitmapDrawable(bitmap))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * A StopGlanceEvent pauses playback that is playing (2) or loading (1).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: StopGlanceEvent?) {
        if (event != null) {
            if (mVideoPlayStatus == 2) {
                onPauseOrRestart(true)
            } else if (mVideoPlayStatus == 1) {
                onPauseOrRestart(true)
            }
        }
    }

    /**
     * When shown, refetches the device's RvcVo, shares it through the view model, updates
     * audioCallEnable and runs onDeviceChanged. When hidden, it does the onPause steps but pauses
     * through onPauseOrRestart.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Visibility can change before onCreateView, when there are no views to update.
        if (!::binding.isInitialized) return
        if (isVisibleToUser) {
            val params = OkHttpRequestParams()
            params.addBodyParameter("devicesId", mDeviceId)
            VideoApi.getInstance().getVideoRVCInfo(params,object:OnResponseCallback<RvcVo?>(){
                    override fun onSuccess(data: RvcVo?) {
                        super.onSuccess(data)
                        mVideoModel?.mVideoRvc?.postValue(data)
                        mDeviceData?.apply {
                             audioCallEnable = data?.device?.audioCallEnable?: 0
                        }
                        // Playback restarts only after the RvcVo reply; a failed request leaves
                        // the device as it was.
                        onDeviceChanged()
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                    }
                })
        } else {
            // Same steps as onPause except that the stream is paused through onPauseOrRestart.
            try {
                if (mHandler != null && mHandler.hasMessages(4113)) {
                    mHandler.removeMessages(4113)
                }
                if (binding.videoContainerBottom.visibility == View.VISIBLE) {
                    binding.videoContainerBottom.visibility = View.GONE
                    if (mDeviceData?.ptzEnable == 1 && binding.videoContainerPtz.visibility != View.GONE) {
                             binding.videoContainerPtz.visibility = View.GONE
                    }
                    YoYo.with(Techniques.SlideOutDown).duration(500)
                        .playOn(binding.videoContainerBottom)
                }
                if (mCallback != null) {
                    mCallback?.onVideoPause(mVideoFlag == 1, mRealPosition)
                }
                if (mVideoPlayStatus == 2) {
                    onPauseOrRestart(true)
                } else if (mVideoPlayStatus == 1) {
                    onPauseOrRestart(true)
                }
                binding.videoPlPlayView.bitmap?.let {
                    KLog.i(TAG, "onPause()#showLastFrame(bitmap)")
                    binding.videoLoading.showLastFrame(BitmapDrawable(it))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        KLog.i(TAG, "onDestroyView()")
    }

    /**
     * Closes the last recorded-playback session, if one was opened, with the current time.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (!(oldSessionId.isNullOrBlank())) {
            AutoThreadSubmitPlayerEnd.store(
                System.currentTimeMillis(),
                oldSessionId ?: ""
            )
        }
    }

    /**
     * Removes all messages and callbacks first so nothing posted runs against views being
     * destroyed, then stops and releases the player; each part catches its own exceptions.
     */
    override fun onDestroyView() {
        KLog.i(TAG, "onDestroyView()")
        try {
            mHandler.removeCallbacksAndMessages(null)
            stopPlay(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (binding.videoPlPlayView != null)
                        binding.videoPlPlayView.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The timer runnable is already removed by the clear above; this only repeats it when a
        // 1001 message is queued.
        if (mHandler != null && mHandler.hasMessages(MSG_REPLAY_TIME_OVER)) mHandler.removeCallbacks(
            mThirtyCountRunnable!!
        )
        mLoadingViews.clear()
        super.onDestroyView()
    }

    /**
     * A null list clears the presets; otherwise the adapter is refreshed with the new list.
     */
    override fun getDevicePresetSuccess(dataList: List<PresettingInfo>?) {
        if (dataList != null) {
            presetAdapter.refreshList(dataList)
        } else {
            presetAdapter.clearList()
            presetAdapter.notifyDataSetChanged()
        }
    }

    override fun doSnapshotError(errorMsg: String?) {
        if (mCallback != null) {
            mCallback?.onSnapShot(null)
        }
    }

    /**
     * Server snapshot result: a success toast, then the entity is handed to the host, while an
     * error hands null.
     */
    override fun doSnapshotSuccess(shakeCheckEntity: ShakeCheckEntity?, hideToast: Boolean) {
        ToastUtil.showToast(
            requireActivity(),
           getString(R.string.capture_success)
        )
        if (mCallback != null) {
            mCallback?.onSnapShot(shakeCheckEntity)
        }
    }

    /**
     * Opens the recognition page with one backtick-joined string of depId, trimmed shop name,
     * trimmed device name and image URL; null parts appear as "null".
     */
    override fun doImageRecSuccess(shakeCheckEntity: ShakeCheckEntity?) {
        val depId:String?=mDeviceData?.depId
        val shopName:String?= shopName?.trim { it <= ' ' }
        val deviceName:String?= mDeviceData?.let { device -> device.name?.trim { it <= ' ' } }
        val imgJson = depId + "`" + shopName + "`"+ deviceName+"`" +shakeCheckEntity?.url
        WebViewIntentUtils.startWebView(
            requireActivity(),
            17,
            -1,
            -1,
            imgJson
        )
    }

    override fun doImageRecError(errorMsg: String?) {
        ToastUtil.showToast(requireActivity(),getString(R.string.image_rec_fail)+errorMsg)
    }

    /**
     * Casts the presenter's list to MutableList and inserts an "all" entry at index 0, so the list
     * passed in must be mutable; both scene adapters are refreshed from it.
     */
    override fun getCruiseScene(list: List<CruiseScene>) {
        sceneList = list as MutableList<CruiseScene>
        sceneAdapter.setCurrentPosition(0)
        sceneList.add(0, CruiseScene(null,getString(R.string.all)))
        sceneAdapter.refreshList(sceneList)
        sceneBottomAdapter.refreshList(sceneList)
        RVScrollUtils.rvScrollToPosition(binding.recycleScene, layoutManager, 0)
    }

    /**
     * Same pattern as getCruiseScene, with an "all" tag of id -1 and the child tag row cleared.
     */
    override fun getLabel(list: List<UserShopTagModel>?) {
        labelList = list as MutableList<UserShopTagModel>
        labelAdapter.setCurrentPosition(0)
        labelList.add(0, UserShopTagModel(-1,getString(R.string.all)))
        labelAdapter.refreshList(labelList)
        childLabelAdapter.clearList()
        childLabelAdapter.notifyDataSetChanged()
        RVScrollUtils.rvScrollToPosition(binding.recycleLabel, labelLayoutManager, 0)
    }

    /**
     * Switches to mDeviceList[position]: updates index, direction, device and id, refreshes the
     * recorder type and the download fragment, hides the bars and returns to live mode unless
     * abnormalEnterLocal. Playback restarts only from the RvcVo reply through onDeviceChanged; a
     * failed request leaves the new device selected but not playing.
     */
    private fun startChangeVideo(position: Int) {
        KLog.i(TAG, " startChangeVideo" + position)
        mLastVPosition = mRealPosition
        mRealPosition = position
        // Equal positions count as ascending.
        isSwitchASC = mLastVPosition <= mRealPosition
        mDeviceData = mDeviceList[position]
        getNvrType()
        mDeviceId = mDeviceData?.id
        mVideoDownloadFragment?.setDeviceData(mDeviceData)
        mHandler.sendEmptyMessage(1792)
        // Outside abnormalEnterLocal every switch goes back to live mode, so recorded playback
        // does not carry over to the next device.
        if (!abnormalEnterLocal) {
            videoType = "VIDEO_NORMAL"
            if (isFlagFlv) {
                KLog.i(TAG, "set Video Flag: 2")
                mVideoFlag = 2
            }
        }
        val params = OkHttpRequestParams()
        params.addBodyParameter("devicesId", mDeviceId)
        // Updates audioCallEnable and the intercom button before onDeviceChanged reads them.
        VideoApi.getInstance().getVideoRVCInfo(params,object:OnResponseCallback<RvcVo?>(){
                    override fun onSuccess(data: RvcVo?) {
                        super.onSuccess(data)
                                mDeviceData?.apply {
                                    audioCallEnable = data?.device?.audioCallEnable?: 0
                                }

                                if (data?.device?.audioCallEnable != null && data.device?.audioCallEnable == 1
                                    && LoginUtils.isPrivileges("VOICE_INTERCOM")
                                ) {
                                    binding.speakIv.visibility = View.VISIBLE
                                } else {
                                    binding.speakIv.visibility = View.GONE
                                }
                                onDeviceChanged()

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                    }
                })
    }

    /**
     * Zero-delay mode is enabled only for PTZ-capable devices, then live play starts at the
     * current resolution.
     */
    fun playLiveVideo() {
        KLog.i(TAG, "playLiveVideo()~setPagingEnabled：" + viewpagerScroll)
        if (mDeviceData == null) {
            return
        }
        showControlButtons()
        updateLandscapeGesture()
        // 云台设备开启零延迟播放
        if (mDeviceData != null && mDeviceData?.ptzEnable == 1) {
            binding.videoPlPlayView.setZeroVideoDelay(true)
        } else {
            binding.videoPlPlayView.setZeroVideoDelay(false)
        }
        startPlay(2, null)
    }

    /**
     * With the player's own third-party modes it plays locally with flag 1 from startTime and
     * reports success with a null URL. Otherwise it posts device, range, playRate and multiPlay 0
     * to startPlayRecReq, and on success closes the previous session, opens the time bar, stops
     * the current stream and plays the returned URL from startTime.
     */
    fun playVideoPlayback(startTime: String?, endTime: String?) {
        KLog.i(TAG, "playVideoPlayback()~startTime:$startTime , endTime:$endTime ")
        //third-party or EZOpen startPlay
        if (binding.videoPlPlayView.isMinisoThirdPart || binding.videoPlPlayView.isEzOpenPart) {
            // The FLV listener is told of success before playback starts on this path.
            if (mFLVActionCallback != null) {
                mFLVActionCallback!!.onGetFlvSuccess(null)
            }
            this.startPlay(1, "", resolution_flag, startTime)
            return
        }

        //非直播流
        binding.videoPlPlayView.setZeroVideoDelay(false)
        if (mDeviceData == null) return
        videoType = "VIDEO_FLV"
        stopPtzModule()
        KLog.i(TAG, " playVideoPlayback start %s , end %s", startTime, endTime)
        val params = OkHttpRequestParams(this)
        val objRoot = JSONObject()
        objRoot["deviceId"] = mDeviceData?.id
        objRoot["startTime"] = startTime
        objRoot["endTime"] = endTime
        // playRate is 2^currentSpeed, e.g. index 2 sends 4.0, and 0.5 for index -1.
        objRoot["playRate"] = if (currentSpeed > -1) Math.pow(2.0, currentSpeed.toDouble()) else 0.5
        objRoot["multiPlay"] = 0
        params.applicationJson(objRoot)
        OkHttpApiManager.Builder()
            .setUrl("teldatro-device/video/startPlayRecReq")
            .setParams(params)
            .setCallback(object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    KLog.i(TAG, " onSuccess:$result")
                    if (mMaterialDialog != null) {
                        mMaterialDialog!!.dismiss()
                    }
                    var error = getString(R.string.message_getvideo_fail)
                    if (result != null) {
                        try {
                            KLog.i(TAG, "onSuccess: $result")
                            val json = org.json.JSONObject(result)
                            // A reply with isError false and a data object is the only success;
                            // every other outcome falls through to the failure handling after the
                            // JSON block.
                            if (!json.optBoolean("isError")) {
                                val objValue = json.optJSONObject("data")
                                if (objValue != null) {
                                    KLog.i(TAG, "first data is not null: $objValue")
                                    //提交上一次会话的结束时间
                                    if(!oldSessionId.isNullOrBlank()){
                                        // The previous session is closed before the new id
                                        // replaces it.
                                        AutoThreadSubmitPlayerEnd.store(System.currentTimeMillis(),oldSessionId?:"")
                                    }
                                    val recordModel = JSONObject.parseObject(
                                        objValue.toString(),
                                        VideoRecordModel::class.java
                                    )
                                    oldSessionId=recordModel?.sessionId
                                    if (recordModel != null) {
                                        mVideoDownloadFragment?.setDragTimeBar(true)
                                        mVideoDownloadFragment?.setTimeViewEnable(true)
                                        mVideoDownloadFragment?.openMoveTimeBar()
                                        if (mFLVActionCallback != null) {
                                            mFLVActionCallback!!.onGetFlvSuccess(recordModel.livingUrl)
                                        }
                                        stopPlay(false)
                                        //根据配置文件决定播放hls或flv
                                        if (mVideoConfig != null && mVideoConfig!!.supportDeviceCloudMediaFlag != null && mVideoConfig!!.supportDeviceCloudMediaFlag == 1) {
                                            // With cloud media support, tlshls is preferred when
                                            // not blank, else hls; otherwise the living URL is
                                            // used. The chosen URL is also stored on the device.
                                            if (mDeviceData != null) {
                                                mDeviceData!!.url =
                                                    if (!recordModel.tlshls.isNullOrBlank()) recordModel.tlshls else recordModel.hls
                                            }
                                            startPlay(
                                                1,
                                                if (!recordModel.tlshls.isNullOrBlank()
                                                ) recordModel.tlshls else recordModel.hls, startTime
                                            )
                                        } else {
                                            if (mDeviceData != null) {
                                                mDeviceData!!.url = recordModel.livingUrl
                                            }
                                            startPlay(
                                                1,
                                                recordModel.livingUrl,
                                                startTime
                                            )
                                        }
                                        // During replay the timer restarts for the new stream and
                                        // the host receives the pushed range.
                                        if (isReplaying) {
                                            refreshReplayButton()
                                            if (mCallback != null) {
                                                mCallback!!.onReplayBack(
                                                    pushStartTime,
                                                    pushEndTime
                                                )
                                            }
                                        }
                                        // Returning here skips the failure toast and replay ending
                                        // below.
                                        return
                                    }
                                }
                            } else {
                                val errorMsg = json.optString("message")
                                error = VideoViewUtils.convertErrorCode(
                                    errorMsg,
                                    requireContext()
                                )
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    // Failure: the FLV listener is told, the user sees the error (the server
                    // message translated by convertErrorCode when present) and replay mode ends.
                    if (mFLVActionCallback != null) {
                        mFLVActionCallback!!.onGetFlvFailed()
                    }
                    ToastUtil.showToast(requireContext(), error)
                    if (isReplaying) {
                        isReplaying = false
                        refreshReplayButton()
                        if (mCallback != null) {
                            mCallback!!.onReplayBackEnd(pushStartTime)
                        }
                    }
                }

                // A network failure ends the same way with a generic "no video" message.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    KLog.i(TAG, "onFailure:$msg")
                    if (mMaterialDialog != null) {
                        mMaterialDialog!!.dismiss()
                    }
                    if (mFLVActionCallback != null) {
                        mFLVActionCallback!!.onGetFlvFailed()
                    }
                    ToastUtil.showToast(requireActivity(), R.string.message_novideo_message)
                    if (isReplaying) {
                        isReplaying = false
                        refreshReplayButton()
                        if (mCallback != null) {
                            mCallback!!.onReplayBackEnd(pushStartTime)
                        }
                    }
                }
            })
            .build()
            .start()
    }

   

    /**
     * 全屏或竖屏监听
     */
    private fun updateLandscapeGesture() {
        // Order matters: the touch listener must exist before its PTZ flags are set and before it
        // is attached to the player.
        KLog.i(TAG, "updateLandscapeGesture():isPTZShow~$isPTZShow")
        setPtzTouchCallbackCtrl()
        setPtzTouchCtrl(isPTZShow)
        setVideoViewTouchListener()
    }

    /**
     * 打开监听
     */
    private fun startPtzModule() {
        // Turns PTZ on only for an online live PTZ device the user may control, then refreshes the
        // controls for the current layout and the gestures. It never turns PTZ off.
        if (mVideoFlag == 2) {
            if (mDeviceData != null && mDeviceData!!.ptzEnable == 1) {
                if (mDeviceData != null && mDeviceData!!.status == 1 && LoginUtils.isPrivileges(
                        "PTZ_CONTROL"
                    )
                ) {
                    setPtzState(true)
                    binding.videoContainerPtz.visibility = View.VISIBLE
                }
            }
        }
        if (isPortrait) {
            showControlPortrait()
        } else {
            showControlButtons()
        }
        updateLandscapeGesture()
    }

    /**
     * 初始化云台状态
     */
    fun setPtzState(isPTZShow: Boolean) {
        // Sets the flag and the switch icon together.
        this.isPTZShow = isPTZShow
        binding.videoPtzSwitch.setImageResource(if (!this.isPTZShow) R.drawable.ico_video_directionkey_off else R.drawable.ico_video_directionkey)
    }

    /**
     * 关闭监听
     */
    private fun stopPtzModule() {
        // Turns PTZ off but keeps the PTZ bar for live PTZ devices with privilege, so the user can
        // turn it on again.
        isPTZShow = false
        binding.videoPtzSwitch.setImageResource(if (!isPTZShow) R.drawable.ico_video_directionkey_off else R.drawable.ico_video_directionkey)
        val device: Device? = mDeviceData
        if (mVideoFlag == 2 && device != null && device.ptzEnable == 1 && LoginUtils.isPrivileges(
                "PTZ_CONTROL"
            )
        ) {
            binding.videoContainerPtz.visibility = View.VISIBLE
        } else {
            binding.videoContainerPtz.visibility = View.GONE
        }
        showControlButtons()
    }


    /**
     * 竖屏
     */
    fun portrait() {
        // Fits the player to the screen width at 16:9, e.g. 1080 wide gives 607 high with integer
        // division, pins the upper layout below rl_label at that height, clears fullscreen flags
        // and brings back portrait-only buttons.
        KLog.i(TAG, "portrait()~")
        isPortrait = true
        if (mResolutionPop != null && mResolutionPop!!.isShowing) {
            mResolutionPop!!.dismiss()
        }
        stopPtzModule()
        // Returns before any layout work while the rotate button has no layout params yet.
        if (binding.videoContainerBottomZoomin.layoutParams == null) {
            KLog.e(TAG, " stop portrait , layout params is null " + binding.videoContainerBottomZoomin)
            return
        }
        if (mLandscapeTextureListener != null) {
            mLandscapeTextureListener!!.resetFocus()
        }
        if (mLandscapeTextureListener != null) {
            mLandscapeTextureListener!!.resetTextureView()
        }
        binding.videoContainerBottomZoomin.setImageResource(R.drawable.ico_video_rotate)
        val attributes = mActivity.window.attributes
        attributes.flags = (attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv())
        mActivity.window.attributes = attributes
        mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // The same size goes to the PTZ touch listener so its gesture geometry matches the view.
        val size = ScreenUtils.getScreenPoint(requireContext())
        val w = size.x
        val h = w * 9 / 16
        mLandscapeTouchListener?.setViewRealSize(w, h)
        mVideoViewLps = RelativeLayout.LayoutParams(w, h)
        binding.videoPlPlayView.layoutParams = mVideoViewLps

        //重置上半部分布局大小
        val lps = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            h
        )
        // Pins the video block just below the label row.
        lps.topToBottom = R.id.rl_label
        binding.videoLayout.setLayoutParams(lps)

        //界面元素恢复默认
        stopPtzModule()
        showControlButtons()
        updateLandscapeGesture()
        binding.quickIv.visibility = View.VISIBLE
        binding.replayIv.visibility = View.VISIBLE
        if ((mDeviceData != null && mDeviceData!!.audioCallEnable == 1
                    && LoginUtils.isPrivileges("VOICE_INTERCOM"))
        ) {
            binding.speakIv.visibility = View.VISIBLE
        } else {
            binding.speakIv.visibility = View.GONE
        }
        binding.presetMoreTv.visibility = View.VISIBLE
        binding.llTabLayout.visibility = View.VISIBLE
    }

    /**
     * 全屏
     */
    fun landScape() {
        // Sizes the player 16:9 from the screen height and centres it, e.g. height 1080 gives
        // width 1920, lifts the upper layout's limits and enables PTZ. Unless offline (4) it
        // refreshes the overlays for states 2 and 3 and hides the portrait-only buttons; offline
        // returns before hiding them.
        KLog.i(TAG, "landScape()~")
        isPortrait = false
        if (mResolutionPop != null && mResolutionPop!!.isShowing) {
            mResolutionPop!!.dismiss()
        }

        // Notch screens get a status-bar-height margin on the pause button and that height plus 30
        // on the rotate button, so edge buttons clear the cutout.
        if (CutUtil.hasNotchInScreen(requireActivity())) {
            KLog.i(TAG, "has notch screen !height \uff1a 0")
            var statusBarHeight = 0
            val resourceId =
                resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId)
            }
            //设置左右的间距，适配刘海屏
            var params =
                binding.videoContainerBottomPause.getLayoutParams() as RelativeLayout.LayoutParams
            params.setMargins(statusBarHeight, 0, 0, 0)
            binding.videoContainerBottomPause.setLayoutParams(params)
            params =
                binding.videoContainerBottomZoomin.getLayoutParams() as RelativeLayout.LayoutParams
            params.setMargins(0, 0, statusBarHeight + 30, 0)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
            binding.videoContainerBottomZoomin.setLayoutParams(params)
        }
        binding.videoContainerBottomZoomin.setImageResource(R.drawable.ico_video_rotate)
        val attributes = mActivity.window.attributes
        // Adds the FLAG_FULLSCREEN bit while keeping the other window flags.
        attributes.flags = (attributes.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN)
        mActivity.window.attributes = attributes
        mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        val p = ScreenUtils.getScreenPoint(requireContext())
        val startRenderWidth = p.x
        val startRenderHeight = p.y
        // Width from height at 16:9, e.g. 1080 * 16 / 9 = 1920.
        val realRenderWidth = startRenderHeight * 16 / 9

        //取消上半部分布局限制
        val lps = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.videoLayout.setLayoutParams(lps)

        //设置上半布局大小
        mVideoViewLps =
            RelativeLayout.LayoutParams(realRenderWidth, startRenderHeight)
        mVideoViewLps!!.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.videoPlPlayView.layoutParams = mVideoViewLps
        binding.videoLayout.bringToFront()

        //全屏后，重置云台状态
        startPtzModule()
        mLandscapeTouchListener?.setViewRealSize(realRenderWidth, startRenderHeight)

        //全屏后，界面元素重置
        when(mVideoPlayStatus){
            // Offline returns here, leaving the portrait buttons as they were.
            4 -> {
                return
            }
            2 -> {
                mHandler.sendEmptyMessage(256)
            }
            3 -> {
                mHandler.sendEmptyMessage(256)
            }
        }
        // Landscape shows only the video, so the portrait buttons and tabs are hidden.
        binding.quickIv.visibility = View.GONE
        binding.replayIv.visibility = View.GONE
        binding.speakIv.visibility = View.GONE
        binding.presetMoreTv.visibility = View.GONE
        binding.llTabLayout.visibility = View.GONE
    }

    /**
     * 控制是否启用云台控制
     */
    private fun setPtzTouchCtrl(ptzEnable: Boolean) {
        // Passes the PTZ flag and the zoom permission from mVideoConfig to the touch listener;
        // both do nothing while that listener is null.
        KLog.i(TAG, "setPtzTouchCtrl:$ptzEnable")
        mLandscapeTouchListener?.isPtzEnable = ptzEnable
        // Zoom gestures need isZoom 1; a missing config counts as no zoom.
        val ptzZoomEnable = mVideoConfig?.device?.isZoom == 1
        KLog.i(TAG, "ptz zoom enable :$ptzZoomEnable , mVideoConfig?.device?.isZoom = ${mVideoConfig?.device?.isZoom}")
        mLandscapeTouchListener?.isPtzZoomEnable = ptzZoomEnable
    }

    /**
     * Creates the PTZ touch listener once a device id exists, or otherwise updates its device id
     * and accessType; scaling is enabled only in landscape.
     */
    private fun setPtzTouchCallbackCtrl() {
        if (mLandscapeTouchListener == null) {
            mLandscapeTouchListener = mDeviceId?.let { LandscapeNewTouchListener(activity, mHandler, it) }
        } else if (mDeviceData != null) {
            val accessType = mDeviceData?.accessType
            if (accessType != null) {
                val deviceId = mDeviceId
                if (deviceId != null) {
                    mLandscapeTouchListener?.setDeviceId(deviceId, accessType)
                }
            }
        }
        mLandscapeTouchListener?.setNeedScale(DensityUtils.isLandscape(requireContext()))
    }

    /**
     * Null or negative preset numbers are ignored; otherwise it sends a PTZ request for the
     * current device with commandValue "15" and no response callback.
     */
    fun changePresetPtz(presetNo: Int?) {
        if (presetNo == null || presetNo < 0) {
            return
        }
        val params = OkHttpRequestParams(this)
        if (mDeviceData != null) {
            params.addBodyParameter("devicesId", mDeviceData?.id)
        }
        params.addBodyParameter("commandValue", "15")
        // The request carries presetNo + 1, e.g. preset 0 sends 1.
        params.addBodyParameter("param1", presetNo + 1)
        params.addBodyParameter("param2", "0")
        OkHttpRequest.get("/teldatro-device/ptz/ptzCtrlAll", params, null)
    }

    /**
     * 快拍当前画面
     *
     * @param sharePlace 快拍后的分享位置
     */
    fun quickShot(sharePlace: Int) {
        // Needs mounted external storage, a playing state (2 or 3) unless opened from
        // "VIDEO_ACTIVITY", and storage permission. The frame is watermarked when a config exists,
        // written on the io scheduler, and its path comes back on the main thread.
        KLog.i(TAG, " quickShot (sharePlace:$sharePlace)~")
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            ToastUtil.showToast(requireActivity(), R.string.SDcard_does_not_exist)
            return
        }
        // Opened from "VIDEO_ACTIVITY", a snapshot is attempted whatever the play state.
        if (mVideoPlayStatus != 2 && mVideoPlayStatus != 3 && !"VIDEO_ACTIVITY".equals(mIntentFrom, ignoreCase = true)) {
            KLog.e(TAG, "video state $mVideoPlayStatus 视频未加载成功，不能快拍!")
            ToastUtil.showToast(requireActivity(), R.string.video_play_failed_quick_shot)
            return
        }

        //检测SD卡权限
        val permissionUtil = PermissionUtil.getInstance()
        // requestStorageComm must return true before anything is captured.
        if (permissionUtil != null && permissionUtil.requestStorageComm(mActivity)) {
            ToastUtil.showToast(requireActivity(), getString(R.string.start_snapshot))
            Flowable.create<String>({ e ->
                try {
                    val bitmap: Bitmap? = binding.videoPlPlayView.bitmap
                    // A null frame emits nothing, so no toast follows.
                    if (bitmap != null) {
                        val water = WaterConfigUtils.getConfigWaterMark(mActivity, mDeviceData?.depName)
                        val watermarkNewBitmap: Bitmap? = water?.createWatermarkNew(mActivity, bitmap)
                        val dir: String = BitmapUtils.buildImagePath(1)
                        if (watermarkNewBitmap != null) {
                            BitmapUtils.writeImage2SD(watermarkNewBitmap, dir)
                        } else {
                            BitmapUtils.writeImage2SD(bitmap, dir)
                        }
                        watermarkNewBitmap?.recycle()
                        KLog.i(TAG, "quick shot dir $dir")
                        e.onNext(dir)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // An exception emits an empty path, which the subscriber shows as a failed
                    // snapshot.
                    e.onNext("")
                }
            }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { imagePath ->
                        KLog.i(TAG, "quick shot dir $imagePath")
                        if (!StringUtils.isBlank(imagePath)) {
                            onQuickShot(imagePath, sharePlace)
                        } else {
                            CommonUtils.showToast(activity, getString(R.string.fail_snapshot))
                        }
                    }
        }
    }

    /**
     * 保存当前设备的图片到缓存中
     *
     */
    fun saveThumb() {
        // Caches the current frame under a path built from the cached user and device id; skipped
        // unless status is 2 or 3.
        KLog.i(TAG, "saveThumb start~")
        if (mVideoPlayStatus != 2 && mVideoPlayStatus != 3) {
            return
        }

        try {
            val bitmap: Bitmap? = binding.videoPlPlayView.bitmap
            if (bitmap != null) {
                // Any exception here, including a device without id, is caught and logged.
                val tempImagePath: String = BitmapUtils.buildImageThumb(requireContext(), LoginUtils.getCachedUserId(), mDeviceData?.id!!)
                BitmapUtils.writeImage2SD(bitmap, tempImagePath)
                bitmap.recycle()
                KLog.i(TAG, "saveThumb end~$tempImagePath")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 截屏
     */
    override fun snapshot() {
        // Asks the server for a snapshot of the current device; the result arrives in
        // doSnapshotSuccess or doSnapshotError.
        if (mDeviceData != null) {
            ToastUtil.showToast(requireActivity(), getString(R.string.capture_start))
            val presenter = presenter
            if (presenter != null) {
                presenter.doSnapshotRequest(this, mDeviceData?.id)
            }
        } else {
            ToastUtil.showToast(requireActivity(), getString(R.string.no_access_device_information))
        }
    }

    /**
     * 截屏指定设备
     */
    fun snapshot(deviceId: String?) {
        // Needs some current device but requests the snapshot for the given id.
        if (mDeviceData != null) {
            ToastUtil.showToast(requireActivity(), getString(R.string.capture_start))
            val presenter = presenter
            presenter?.doSnapshotRequest(this, deviceId)
        } else {
            ToastUtil.showToast(requireActivity(), getString(R.string.no_access_device_information))
        }
    }

    /**
     * Pause stops the stream, shows the play icon and last frame, posts 256 when the current
     * overlay is visible and tells the host. Restart chooses the path by mode: flag 2 plays live,
     * thirdpartType "2333" replays its URL, anything else replays the pushed range.
     */
    fun onPauseOrRestart(isPause: Boolean) {
        KLog.i(TAG, "onPauseOrRestart(boolean isPause)：$isPause")
        if (mHandler.hasMessages(1792)) {
            mHandler.removeMessages(1792)
        }
        if (isPause) {
            binding.videoMbPlay.visibility = View.VISIBLE
            hideOrShowPTZLandscape(false)
            binding.videoContainerBottomPause.setImageResource(R.drawable.ico_video_play)
            stopPlay(true)
            // The overlay index is mRealPosition, the same as for the pager.
            if (mLoadingViews != null && mLoadingViews.isNotEmpty()) {
                val view = mLoadingViews[mRealPosition]
                if (view != null && view.visibility == View.VISIBLE) {
                    if (!mHandler.hasMessages(256)) {
                        mHandler.sendEmptyMessage(256)
                    }
                }

            }
            mCallback?.onVideoPause(mVideoFlag == 1, mRealPosition)

            var bitmap: Bitmap? = null
            if (binding.videoPlPlayView != null) {
                bitmap = binding.videoPlPlayView.bitmap
            }
            if (bitmap != null) {
                KLog.i(TAG, "onPauseOrRestart()#showLastFrame(bitmap)")
                binding.videoLoading.showLastFrame(BitmapDrawable(bitmap))
            }
        } else {
            // Restart clears the play button first; the loading messages then follow from
            // startPlay.
            binding.videoMbPlay.visibility = View.GONE
            binding.videoContainerBottomPause.setImageResource(R.drawable.ico_video_pause)
            if (mVideoFlag == 2) {
                playLiveVideo()
            } else if ("2333" == mDeviceData?.thirdpartType) {
                val playUrl = mDeviceData?.url
                Log.i(TAG, "暂停 or 重新播放 url : $playUrl")
                startPlay(mVideoFlag, playUrl)
            } else {
                playVideoPlayback(pushStartTime, pushEndTime)
            }
        }
    }

    /**
     * Host-driven jump: turns PTZ off, ends replay when opened from "VIDEO_ACTIVITY", and switches
     * only for an index inside the device list.
     */
    override fun resetVideoPosition(position: Int) {
        KLog.i(TAG, "resetVideoPosition#$position")
        isPTZShow = false
        binding.videoPtzSwitch.setImageResource(if (!isPTZShow) R.drawable.ico_directionkey_off_new else R.drawable.ico_video_directionkey)
        try {
            if (!TextUtils.isEmpty(mIntentFrom) && "VIDEO_ACTIVITY".equals(mIntentFrom, ignoreCase = true)) {
                isReplaying = false
                refreshReplayButton()
            }
            // Out-of-range positions are ignored instead of switching.
            if (position >= 0 && !ListUtils.isEmpty(mDeviceList) && position < mDeviceList!!.size) {
                KLog.i(TAG, "binding.videoLoopPager set cuurent item#$position")
                startChangeVideo(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
        }
    }

    /**
     * Next with wrap-around, e.g. the last index moves to 0.
     */
    private fun startNextVideo() {
        KLog.i(TAG, "startNextVideo()~")
        val size = if (mDeviceList != null) mDeviceList!!.size else 0
        var videoPosition = mRealPosition + 1
        if (videoPosition >= size) {
            videoPosition = 0
        }
        startChangeVideo(videoPosition)
    }

    /**
     * Previous with wrap-around, e.g. index 0 moves to size - 1.
     */
    private fun startLastVideo() {
        KLog.i(TAG, "startLastVideo()~")
        val size = if (mDeviceList != null) mDeviceList!!.size else 0
        var videoPosition = mRealPosition - 1
        if (videoPosition < 0) {
            videoPosition = size - 1
        }
        startChangeVideo(videoPosition)
    }

    /**
     * bind2Play skips live start when this is true, and startChangeVideo resets the flag to 2.
     */
    val isFlagFlv: Boolean
        get() = mVideoFlag == 1

    /**
     * Creates the loading dialog once, so the cancelable setting applies only then; with a
     * non-blank url, cancelling the dialog cancels that request.
     */
    private fun initDialog(context: Context, msg: String?, url: String?, cancelable: Boolean) {
        KLog.i(TAG, "initDialog~($url)")
        try {
            if (mMaterialDialog == null) {
                mMaterialDialog = MaterialLoadingDialog(context)
                mMaterialDialog?.setCancelable(cancelable)
            }
            mMaterialDialog?.setMessage(msg)
            if (!StringUtils.isBlank(url)) {
                mMaterialDialog?.setOnCancelListener { dialogInterface -> OkHttpRequest.cancelUrl(url) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setVolume(isOpen: Boolean) {
        binding.videoPlPlayView.openVolumeLocal(isOpen)
    }

    fun getDateTv(): TextView = binding.recordDateTv

    fun getTimeFormatTv(): TextView = binding.recordTimeFormatTv

    fun getTimeSelect(): TextView = binding.recordTimeSelectTv

    fun getVolume(): ImageButton = binding.videoContainerBottomVolume

    /**
     * Both axes take the same value from the long-press speed.
     */
    fun setPtzStepSize(progress: Int) {
        KLog.i(TAG, "setPtzStepSize(xStepSize/yStepSize:$progress)~")
        xStepSize = progress
        yStepSize = progress
    }

    /**
     * 快拍
     */
    fun onQuickShot(path: String?, sharePlace: Int) {
        // Opens the quick problem creation screen with image path, shop and device details,
        // capture time in the device's time zone and source type 6; an empty path shows the
        // failure toast instead.
        if (TextUtils.isEmpty(path)) {
            ToastUtil.showToast(mActivity, R.string.fail_snapshot)
            return
        }
        if (!StringUtils.isBlank(path)) {
            val bundle = Bundle()
            bundle.putString("INTENT_IMAGE_URL", path)
            if (mDeviceData != null) {
                bundle.putString("INTENT_SHOP_NAME", mDeviceData?.depName)
                mDeviceData?.depId?.let {
                    bundle.putInt("INTENT_SHOP_ID", it.toInt())
                }
                bundle.putString("INTENT_DEVICE_ID", mDeviceData?.id)
            }
            // Capture time is formatted in mTimezone.
            bundle.putString("INTENT_CATCH_TIME", TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value, mTimezone))
            bundle.putInt("INTENT_SOURCE_TYPE", 6)
            bundle.putSerializable("data", mDeviceData)
            OvoRouter.build("/libproblem/ProblemQuickCreateActivity").with(bundle).navigation()
        }
    }

    fun startMinisoAudio(): Boolean {
        return binding.videoPlPlayView != null && binding.videoPlPlayView.startMinisoAudio()
    }

    fun stopMinisoAudio() {
        if (binding.videoPlPlayView != null) {
            binding.videoPlPlayView.stopMinisoAudio()
        }
    }

    /**
     * Shows the landscape wave panel and starts a one-second counter on the computation scheduler,
     * observed on the main thread; ticks that arrive while the main thread is busy are dropped.
     */
    private fun showAudioLayout() {
        binding.waveRl.visibility = View.VISIBLE
        try {
            timeSub?.dispose()
            timeSub = Flowable.interval(1, TimeUnit.SECONDS)
                    .onBackpressureDrop()
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        // The counter continues from timeCount, which hideAudioLayout resets.
                        timeCount++
                        binding.waveSecondTv?.let {
                            it.text = String.format(getString(R.string.audio_second), if (timeCount > 9) "" + timeCount else "0$timeCount")
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Crops the frame to the zoomed area when the factor exceeds 1.1: size and offset are divided
     * by the factor, e.g. 1920x1080 at 2.0 gives 960x540. It watermarks when the company has a
     * watermark state, saves under group, user and shop, then shows the preview.
     */
    private fun quickShotWithAnim(shopId: Int, sharePlace: Int = 0) {
        var bitmap = binding.videoPlPlayView.bitmap
        val scaleFactor = if (mScaleFactor != null) mScaleFactor!!.scaleFactor else 1.0f
        // Factors up to 1.1 keep the whole frame.
        if (scaleFactor > 1.1) {
            val w = (bitmap?.width ?: 0) / scaleFactor
            val h = (bitmap?.height ?: 0) / scaleFactor
            val x = (mScaleFactor?.x ?: 0.0f) / scaleFactor
            val y = (mScaleFactor?.y ?: 0.0f) / scaleFactor
            KLog.i(TAG, "scale:" + scaleFactor + " ~" + "裁剪后的图片：from (" + x + "," + y + ") -> " + "(" + w + "," + h + ")")
            bitmap = BitmapUtils.cropImage(bitmap, x.toInt(), y.toInt(), w.toInt(), h.toInt())
        }
        // A null watermark result replaces the bitmap with null, so nothing is saved.
        if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(false, mActivity))) {
            //打上水印
            val wm = WaterConfigUtils.getConfigWaterMark(mActivity, shopName)
            if (bitmap != null) {
                bitmap = wm?.createWatermarkNew(mActivity, bitmap)
            }
        }
        // The timestamp in the file name keeps successive snapshots from overwriting each other.
        val imgPath = Constants.Path.CRUISE_REMOTE_VIDEO + LoginUtils.getCachedUser()?.groupId + "/" + LoginUtils.getCachedUser()?.id + "/" + shopId + "/image_" + System.currentTimeMillis() + ".jpg"
        if (bitmap != null) {
            BitmapUtils.setDirs(Constants.Path.CRUISE_REMOTE_VIDEO + LoginUtils.getCachedUser()?.groupId + "/" + (LoginUtils.getCachedUser()?.id
                    ?: null) + "/" + shopId + "/")
            BitmapUtils.writeImage2SD(bitmap, imgPath)
        }

        // The path goes to updateMedia and the preview even when no image was written.
        CameraUtils.updateMedia(requireContext(), imgPath)
        binding.screenQuickView.visibility = View.VISIBLE
        val currentTimeMillis = System.currentTimeMillis()
        binding.screenQuickView.setPath(imgPath, binding.videoPlPlayView.width, binding.videoPlPlayView.height, true, sharePlace, currentTimeMillis)
    }

    /**
     * Hides the wave panel, stops the counter and resets the label to "00".
     */
    private fun hideAudioLayout() {
        binding.waveRl.visibility = View.GONE
        timeSub?.dispose()
        timeCount = 0
        binding.waveSecondTv?.let {
            it.text = String.format(getString(R.string.audio_second), "00")
        }
    }

    /**
     * Shows the failure text and stops the counter without hiding the panel.
     */
    fun setWaveAudioError() {
        binding.waveSecondTv?.let {
            it.setText(R.string.audio_play_failed)
        }
        timeSub?.dispose()
    }

    /**
     * 获取语音对话，向我们的服务发请求，将对应的音频服务器信息传给音频设备，这边主动向获取到的服务器发起socket连接，然后播放手机对讲
     *
     */
    private fun getAudioCall() {
        // Player-handled types (thirdpartType "3" or the player's third-party check) start audio
        // locally. Type "21" fetches a config and connects with its handshake key and voice
        // format; others post startAudioCall and connect with the stream key. Feedback goes to the
        // popup in portrait and the wave panel in landscape, only while the button is held.
        if (audioPopWindow != null && audioEnableByUser) {
            audioPopWindow?.show(binding.btnVideoAudio)
        }
        // These types return after the local attempt and never use the socket.
        if (mDeviceData?.let { "3" == it.thirdpartType } == true || mDeviceData?.let { VideoViewUtils.isEZUIPlayerPart(it.thirdpartType ?: "") } == true) {
            if (startMinisoAudio()) {
                if (audioEnableByUser) if (isPortrait) audioPopWindow?.sendTimeMessage() else showAudioLayout()
            } else {
                if (audioPopWindow != null && audioEnableByUser) if (isPortrait) audioPopWindow?.setError() else setWaveAudioError()
            }
            return
        }
        val params = OkHttpRequestParams(this)
        // Type "21" uses a GET config request; its socket connection sets the extra flag to true.
        if ("21" == mDeviceData?.thirdpartType) {
            params.addBodyParameter("devicesId", Integer.valueOf(mDeviceData?.id))
            OkHttpRequest.get("teldatro-device/audio/getOnvifAudioConfig", params, object : StringHttpRequestCallback() {
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    try {//connect server
                        if (!org.json.JSONObject(s).optBoolean("isError")) {
                            val data = org.json.JSONObject(s).optString("data")
                            if (!StringUtils.isBlank(data)) {
                                val audioCallResult = GsonUtils.fromJson(data, AudioCallResult::class.java)
                                // The device side then answers through the socket's onResponse,
                                // which calls startOnvifAudioCall.
                                socketClient?.onRefreshData(audioCallResult.audioServer, audioCallResult.audioServerPort, audioCallResult.challengeHandshakeKey, true, audioCallResult.voiceFormat)
                                socketClient?.onConnect()
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (audioPopWindow != null && audioEnableByUser) if (isPortrait) audioPopWindow?.setError() else setWaveAudioError()
                    ToastUtil.showToast(mActivity, R.string.loading_internet_fail_message)
                }
            })
        } else {
            // Other devices post a JSON body with the numeric device id.
            val body = JSONObject()
            body["devicesId"] = Integer.valueOf(mDeviceData?.id)
            params.applicationJson(body)
            OkHttpRequest.post("teldatro-device/audio/startAudioCall", params, object : StringHttpRequestCallback() {
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    try {
                        if (!org.json.JSONObject(s).optBoolean("isError")) {
                            //connect server
                            val data = org.json.JSONObject(s).optString("data")
                            if (!StringUtils.isBlank(data)) {
                                val audioCallResult = GsonUtils.fromJson(data, AudioCallResult::class.java)
                                // A successful reply returns after connecting; an error reply
                                // falls through to the message mapping below.
                                socketClient?.onRefreshData(audioCallResult.audioServer, audioCallResult.audioServerPort, audioCallResult.streamKey)
                                socketClient?.onConnect()
                            }
                            return
                        }
                        // Server messages map to user texts: DEVICE_BUSY and NOT_SUPPORTED get
                        // their own, while SUCCESS, FAILED and anything else share the generic
                        // failure text.
                        val message = when (org.json.JSONObject(s).optString("message")) {
                            "SUCCESS" -> {
                                getString(R.string.audio_other_failed)
                            }

                            "FAILED" -> {
                                getString(R.string.audio_other_failed)
                            }

                            "DEVICE_BUSY" -> {
                                getString(R.string.audio_device_busy)
                            }

                            "NOT_SUPPORTED" -> {
                                getString(R.string.audio_device_unsupport)
                            }

                            else -> {
                                getString(R.string.audio_other_failed)
                            }

                        }
                        if (audioPopWindow != null && audioEnableByUser) if (isPortrait) audioPopWindow?.setError() else setWaveAudioError()
                        ToastUtil.showToast(mActivity, message)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (audioPopWindow != null && audioEnableByUser) if (isPortrait) audioPopWindow?.setError() else setWaveAudioError()
                    ToastUtil.showToast(mActivity, R.string.loading_internet_fail_message)
                }
            })
        }
    }

    fun setVideoPlayFrom(videoPlayFrom: Int) {
    }


    /**
     * Creates VideoDownloadFragment once, adds it hidden to video_download_layout in mode 2, and
     * later calls only update its device. Among its callbacks, playVideoBack starts recorded play
     * and re-enables the time bar 2 s later through 4099, onTimeBarAutoMove tracks pushStartTime,
     * and playVideoToLive closes the sheet.
     */
    fun initFragment(){
        if (mVideoDownloadFragment == null) {
            val cachedUser = LoginUtils.getCachedUser()
            mVideoDownloadFragment = VideoDownloadFragment.getInstance(videoType,cachedUser?.id.toString(), "INTENT_FROM_GLANCE", null ,mDeviceData,
                object : com.dallalix.lib_video.callback.IVideoActionCallback {
                    override fun showVideoDate(date: String?) {

                    }

                    override fun showPasswd() {

                    }

                    override fun showPosInformation(
                        selectIndex: Int,
                        list: List<TicketModel>?
                    ) {
                    }

                    override fun showTabBar(isShow: Boolean) {
                    }

                    override fun onAddEventClick(mPushStartTime: String?) {
                    }

                    override fun onEditEventClick(bean: CustomEventBean?) {
                    }

                    override fun onEventClick(type: Int) {
                    }

                    override fun onTimeBarMove(currentTime: Long): Boolean {
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        val date = dateFormat.format(currentTime)
                        return true
                    }

                    // Disables the time bar while the stream loads; the delayed 4099 re-enables
                    // it, replacing any earlier pending one.
                    override fun playVideoBack(startTime: String?, endTime: String?) {

                        KLog.i(TAG, "playVideoBack callback startTime: $startTime , endTime:$endTime")

                        mStartTime = startTime
                        mEndTime = endTime
                        mVideoDownloadFragment?.setTimeViewEnable(false)
                        playVideoPlayback(startTime, endTime)
                        if (mHandler.hasMessages(4099)) {
                            mHandler.removeMessages(4099)
                        }
                        mHandler.sendEmptyMessageDelayed(4099, 2000)
                    }

                    // Keeps pushStartTime following the time bar so a pause and restart resume
                    // near the current position.
                    override fun onTimeBarAutoMove(currentTime: String?) {
                        pushStartTime = currentTime
                    }

                    // Goes through iv_close so returning to live also closes the sheet.
                    override fun playVideoToLive() {
                        KLog.i(TAG, "mVideoDownloadFragment#playVideoToLive()")
                        binding.ivClose.performClick()
                    }

                    override fun onRefreshVideo() {
                    }

                    override fun onResetDownloadButton() {

                    }
                }, )

            // Added without the back stack; mode 2 is set before the device is passed.
            addFragment(R.id.video_download_layout, mVideoDownloadFragment, false) //添加播放列表fragment
            mVideoDownloadFragment?.setFlag(2) //设置模式
            mVideoDownloadFragment?.setDeviceData(mDeviceData)
            hideFragment(mVideoDownloadFragment)
        } else {
            mVideoDownloadFragment?.setDeviceData(mDeviceData)
        }

    }


    /**
     * The view comes from view binding in onCreateView, so no layout resource id is supplied.
     */
    override fun provideLayoutResourceID(): Int {
        return -1
    }



    /**
     * Adds a child fragment; commitAllowingStateLoss does not throw after state has been saved,
     * but the change may then be lost if the state is restored.
     */
    protected fun addFragment(containerId: Int, fragment: Fragment?, addToBackStack: Boolean) {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.add(containerId, fragment!!)

        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null)
        }

        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * A null fragment throws here, while hideFragment returns for null.
     */
    fun showFragment(fragment: Fragment?) {

        val transaction = childFragmentManager.beginTransaction()
        transaction.show(fragment!!)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Null is ignored, so hiding before initFragment has run does nothing.
     */
    fun hideFragment(fragment: Fragment?) {
        if (fragment == null) return
        val transaction = childFragmentManager.beginTransaction()
        transaction.hide(fragment)
        transaction.commitAllowingStateLoss()
    }


    override fun dealClickAction(v: View) {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {

    }

    override fun getCruiseExecuteDateList(list: List<CruiseExecuteDate>?) {
    }

    override fun getShopIds(list: List<AiPlaybackBean>) {
    }


    /**
     * Selecting a page switches to that device and flags the next loading display for a restart.
     */
    private inner class CustomPageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}
        override fun onPageSelected(position: Int) {
            KLog.i(TAG, " on page selected" + position)
            val deviceData = mDeviceList[position]
            startChangeVideo(position)
            viewPageChange = true
        }

        override fun onPageScrollStateChanged(arg0: Int) {}
    }

    /**
     * Pager over mLoadingViews with TOTAL_SIZE pages. Positions are folded with a modulo, e.g.
     * position 7 with 5 views uses view 2, and views are added only when detached and removed only
     * when attached.
     */
    private inner class LoopPagerAdapter : PagerAdapter() {

        // 切换页卡的个数
        override fun getCount(): Int {
            // TOTAL_SIZE can change between messages, so the page count follows the last assigned
            // value.
            return TOTAL_SIZE
        }

        override fun isViewFromObject(arg0: View, arg1: Any): Boolean {
            return arg0 === arg1
        }

        // 切换到下一页时销毁当前的view对象
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Positions fold with a modulo, e.g. position 7 with 5 views uses view 2.
            val mPosition = position % TOTAL_SIZE
            val removeView = mLoadingViews[mPosition]
            if (removeView.parent != null) {
                container.removeView(removeView)
            }
        }

        // 切换到下一页时创建view对象
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val mPosition = position % TOTAL_SIZE
            val addView = mLoadingViews[mPosition]
            if (addView.parent == null) {
                container.addView(addView)
            }
            return addView
        }
    }

    /**
     * Gets the AudioSocketClient for key 1002. Connect and disconnect feedback appears only while
     * a talk button is held; a response carrying a session is forwarded to startOnvifAudioCall
     * with the current device id.
     */
    private fun initSocket() {
        socketClient = AudioSocketClient.getInstance(1002, object : OnAudioActionCallback {
            override fun onDisconnected() {

                // Disconnection shows an error in the popup or the wave panel, depending on the
                // layout.
                if (audioEnableByUser) {
                    if (isPortrait) {
                        audioPopWindow?.setError()
                    } else {
                        setWaveAudioError()
                    }
                }
            }

            override fun onConnected() {

                if (audioEnableByUser) {
                    if (isPortrait) {
                        audioPopWindow?.sendTimeMessage()
                    } else {
                        showAudioLayout()
                    }
                }
            }

            // Only responses with a non-empty "session" trigger the request; others are ignored.
            override fun onResponse(message: String) {
                try {
                    val jsonObject = org.json.JSONObject(message)
                    val session = jsonObject.optString("session")
                    if (!TextUtils.isEmpty(session)) {
                        val requestParam = OkHttpRequestParams(mActivity as HttpCycleContext)
                        val jsonObject1 = JSONObject()
                        jsonObject1.put("devicesId", mDeviceData?.id)
                        jsonObject1.put("sessionId", session)
                        requestParam.applicationJson(jsonObject1)
                        OkHttpRequest.post("teldatro-device/audio/startOnvifAudioCall", requestParam, object : StringHttpRequestCallback() {})
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override fun onRecordAudio(out: ByteArray?) {
                TODO("Not yet implemented")
            }

            override fun onAudioSize(vb: Double) {
            }
        })
        socketClient?.setAudioSleepTime(25)
    }

    /**
     * Loads shop types for the filter popup; an "all" entry with id -1 is prepended only when
     * there is more than one type, and the list is handed to filterView even when empty.
     */
    private fun getDepartmentTypeList() {
        val params = OkHttpRequestParams()
        val userInfo = LoginUtils.getCachedUser()
        params.addBodyParameter("groupId", userInfo?.groupId.toString())
        OkHttpRequest.get(DataManager.Store.GET_ALL_DEPARTMENT_TYPE, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    if (!org.json.JSONObject(result).optBoolean("isError")) {
                        val data = org.json.JSONObject(result).optString("data")
                        mShopTypeList = JSON.parseArray(data, NameItemEntity::class.java)
                        if (!ListUtils.isEmpty(mShopTypeList)) {
                            // A single type gets no "all" entry.
                            if (mShopTypeList!!.size > 1) {
                                mShopTypeList?.add(0, NameItemEntity(-1, getString(R.string.all), null))
                            }
                        }
                        filterView?.setShopTypes(mShopTypeList)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

}
