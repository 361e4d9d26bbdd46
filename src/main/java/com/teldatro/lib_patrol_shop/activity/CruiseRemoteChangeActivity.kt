/*
 * Runs a remote store inspection screen: a live or replay player for a shop's devices sits above a
 * checklist, with a side drawer and statistics views. initViews turns intent extras into
 * deviceList, mRealPosition and task ids and builds the fragments. Their callbacks set shared
 * fields (mDeviceData, isReplaying, isHistoryPlay) that snapshot, download and replay code reads
 * later. subscribe feeds view-model timers, scores and counts into both statistics views, and each
 * RVC fetch sets mTimezone and currentDate. Replay slots come through day, month and shop caches
 * and reach the ruler via handler messages 17 and 18. Two scroll listeners match isListScrollable
 * and mVideoFloatingShow to the scroll position while the video floats.
 */
package com.teldatro.lib_patrol_shop.activity

import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.dallalix.lib_video.adapter.VideoExecuteDateAdapter
import com.dallalix.lib_video.fragment.VideoDownloadFragment
import com.dallalix.lib_video.fragment.VideoHistoryFragment
import com.dallalix.lib_video.fragment.VideoPlayFloatingFragment
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.dallalix.lib_video.widget.BottomVideoSaveWarningDialog
import com.dallalix.lib_video.widget.PtzSpeedPopWindow
import com.teldatro.dblib.database.model.VideoInfoCache
import com.teldatro.lib_patrol_shop.beans.CruiseCommonConfig
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseRemoteChangeBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseErrorNewFragment
import com.teldatro.lib_patrol_shop.fragment.CruisePresetFragment
import com.teldatro.lib_patrol_shop.fragment.CruiseShopNewFragment
import com.teldatro.lib_patrol_shop.fragment.ListPickFragment
import com.teldatro.lib_patrol_shop.fragment.PositionFragment
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_patrol_shop.widgets.CruisePhotoBottomDialog
import com.teldatro.libproblem.widgets.ProblemStandardBottomDialog
import com.teldatro.libproblem.widgets.RelateItemBottomDialog
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.video.CruiseDailyRecord
import com.teldatro.model.ungroup.Device
import com.teldatro.model.video.AiPlaybackBean
import com.teldatro.result.ShopListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.timebar.bean.TimeSlot
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.ui.fragment.DateLandFragment
import com.teldatro.ui.fragment.DateVideoFragment
import com.teldatro.utils.ScreenSwitchUtils
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.MaterialLoadingDialog
import com.teldatro.widget.SwitchButton
import com.teldatro.widget.cruises.DownloadListBottomDialog
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.teldatro.widget.dialog.TimeFormatPopWindow
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.videogo.openapi.bean.EZDeviceRecordFile
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import android.view.Gravity
import android.view.View
import com.teldatro.lib_patrol_shop.R
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.teldatro.lib_patrol_shop.fragment.onNewIntent
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.EasyDataStore
import android.content.pm.ActivityInfo
import android.text.TextUtils
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.fragment.OnPresetClickListener
import com.teldatro.lib_patrol_shop.fragment.getInstance
import com.teldatro.lib_patrol_shop.fragment.interruptTouchRightRv
import com.teldatro.lib_patrol_shop.fragment.setAutoCloseCategory
import com.teldatro.lib_patrol_shop.fragment.setFixedSearch
import com.teldatro.lib_patrol_shop.fragment.setModelSimple
import com.teldatro.lib_patrol_shop.fragment.suspendLink
import com.teldatro.lib_patrol_shop.listener.ICruiseShopFragmentCallBack
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.AiExecuteDateBean
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.ungroup.PresettingInfo
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.UIUtils
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.view.ViewGroup
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.video.WaterMarkUtil
import com.teldatro.result.LiveCheckResult
import com.teldatro.timebar.utils.DateUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.widget.guide.GuideMask
import com.teldatro.widget.guide.model.GuidePage
import com.teldatro.widget.guide.model.HighLight
import com.teldatro.widget.recyclerview.SwipeMenu
import com.teldatro.widget.recyclerview.SwipeMenuCreator
import com.teldatro.widget.recyclerview.SwipeMenuItem
import com.teldatro.widget.recyclerview.SwipeMenuLayout
import com.teldatro.widget.recyclerview.SwipeMenuView
import java.text.ParseException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import androidx.lifecycle.Observer
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.utils.DateChangeUtils.DateStyle
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Method
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dallalix.lib_video.manager.PlayManager
import com.teldatro.lib_patrol_shop.fragment.onCommitTask
import com.teldatro.lib_patrol_shop.widgets.CruiseStatisticsHeader
import com.teldatro.timebar.bean.OnBarMoveListener
import com.teldatro.timebar.bean.OnRulerControlListener
import com.teldatro.utils.StringUtils
import com.teldatro.widget.cruises.CircleControlView
import com.teldatro.widget.cruises.CirclePtzView
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.video.VideoApi
import com.teldatro.timebar.bean.ScaleMode
import com.teldatro.widget.MonthSelectView
import android.os.Message
import com.teldatro.api.video.VideoParamsUtils
import com.teldatro.lib_patrol_shop.utils.VideoRecordUtils
import com.teldatro.retrofits.RResponse
import org.json.JSONObject
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import org.json.JSONArray
import com.teldatro.lib_patrol_shop.fragment.uploadOSS
import com.teldatro.model.cruise.DeptBean
import java.io.File
import com.dallalix.lib_video.event.VideoDownloadActionEvent
import com.dallalix.lib_video.utils.VideoUtils
import com.dallalix.lib_video.utils.VideoViewUtils
import com.lorreno.opensdk.listener.LCOpenSDK_DownloadListener
import com.lorreno.opensdk.media.LCOpenSDK_Download
import com.lorreno.opensdk.media.VideoPlayParameter
import com.teldatro.common.Constants
import com.videogo.util.Utils
import org.greenrobot.eventbus.EventBus
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.result.RecordBean
import com.videogo.openapi.EZOpenSDKListener
import com.videogo.stream.EZDeviceStreamDownload
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.lib_video.service.DownloadVideoService
import com.teldatro.api.OkHttpApiManager
import com.teldatro.model.video.VideoDownLoadResult
import com.teldatro.utils.ServiceUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import android.graphics.drawable.ColorDrawable
import androidx.core.view.isVisible
import com.teldatro.lib_patrol_shop.fragment.isRightRvTopVisible
import com.teldatro.lib_patrol_shop.widgets.CruiseDisplayModePopup
import android.content.res.Configuration
import android.view.KeyEvent
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.utils.coordinate.CruiseShopUtils
import android.graphics.Point
import android.os.Build
import android.util.TypedValue
import android.widget.RelativeLayout
import com.dallalix.videoview.utils.CutUtil
import com.teldatro.lib_utils.NavigationBarHeightHelper
import com.teldatro.utils.StatusBarUtils
import com.alibaba.fastjson.JSON
import com.teldatro.api.video.VideoParamsSet
import com.teldatro.model.cruise.CruiseExecuteDate
import java.io.Serializable
import com.google.gson.Gson
import com.dallalix.lib_video.service.VideoPlayServiceAction
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_patrol_shop.event.CruiseExpireCleanEvent
import com.teldatro.lib_patrol_shop.event.NewCruiseTaskEvent
import com.teldatro.lib_patrol_shop.event.TemplateChangeEvent
import com.teldatro.model.cruise.AttachBean
import com.teldatro.model.cruise.CruiseItemBean
import com.teldatro.model.cruise.CruiseLiveCheckItemInput
import com.teldatro.model.cruise.CruiseUnderwayBean
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.utils.ReportErrorUtils

class CruiseRemoteChangeActivity : ToolbarActivity(), PopupSoftwareKeyboardListener {
    /**
     * Shared by snapshot stamps, replay start times and the parsing of mPushStartTime, so its
     * pattern must match the strings playHistory writes. SimpleDateFormat keeps mutable state, so
     * calls on this one instance must never overlap across threads.
     */
    private val zeroTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")//设置时间的格式（例如：2015-12-05 00:00:00）

    companion object {

        const val TAG = "CruiseRemoteChangeActivity"
        // handleMessage and getDayData use the literals 17 and 18, which equal this constant
        // (0x11) and the failure constant below. Changing these values without changing those
        // literals would make the names and the handled codes disagree.
        const val MSG_GET_DAY_RECORD_SUCCESS = 0x11
        const val MSG_GET_DAY_RECORD_FAIL = MSG_GET_DAY_RECORD_SUCCESS + 1

        const val isDownloadCloud = true

        const val LAST_CRUISE_TYPE_LIVE = "0"//直播
        const val LAST_CRUISE_TYPE_REMOTE = "1"//跳巡
        const val LAST_CRUISE_TYPE_ALL = "2"//全部
    }

    /**
     * Assigned in provideViewBindingView. Because it is lateinit, every binding?. chain below
     * still throws if it runs before that assignment; the safe-call syntax does not protect an
     * uninitialised lateinit.
     */
    lateinit var binding: ActivityCruiseRemoteChangeBinding
    /**
     * The yyyy-MM-dd day that the replay ruler shows. initViews seeds it from mTimezone, the RVC
     * observer rewrites it after each timezone update, and getDayData keys its cache on it.
     * showHistoryRV cuts year, month and day out of it at fixed offsets, so it must stay exactly
     * in that ten-character form.
     */
    internal var currentDate: String? = null// 正在查询的日期
    private var mVideoModel: VideoViewModel? = null
    internal var mCruiseViewModel: CruiseShopViewModel? = null
    private var mErrorFragment: CruiseErrorNewFragment? = null
    private var positionFragment: PositionFragment? = null//播放器底部空的占位fragment
    /**
     * The live/replay player. Nearly every PTZ, snapshot, replay and floating-window action in
     * this class goes through it. It shares the play container with mHistoryVideoFragment, and
     * isHistoryPlay records which of the two is the active one.
     */
    internal var videoPlayFragment: VideoPlayFloatingFragment? = null
    private var deviceNameTv: AppCompatTextView? = null
    private var shopNameTv: AppCompatTextView? = null
    private var titleLayout: LinearLayout? = null
    var layoutParams: WindowManager.LayoutParams? = null
    private var simpleModelTv: TextView? = null
    private var simpleModelTintTv: TextView? = null

    /**
     * -1 means no shop id was supplied. getMonthRecordsData and getMonthRecordsDataWithDate do
     * nothing while it is 0 or less, and the photo handlers fall back to mShopListObj.id while it
     * is -1.
     */
    private var mShopId = -1//当前巡店的shopId
    private var mTaskId: String? = null
    /**
     * Devices of the shop, in the order the players index them. Callbacks index it directly with
     * player positions, so any position from the player, the device picker or restored state must
     * be a valid index or the lookup throws.
     */
    var deviceList: List<Device> = ArrayList()
    private var planDetailId: Int = -1
    private var planTaskId: Int = -1
    private var inspectionTemplateId: Int= -1

    private var isPortrait: Boolean = true// 当前是否是竖屏
    private var mScreenSwitch: ScreenSwitchUtils? = null

    /**
     * playHistory stores a full yyyy-MM-dd HH:mm:ss stamp here, and onQuickVideoShot parses it
     * with zeroTimeFormat to learn how long replay has run. getNewDeviceRvc resumes replay from it
     * whenever it is non-empty.
     */
    internal var mPushStartTime: String? = null // 推送开始时间 格式：“08：00”
    private var dbviewshopIdStr: String? = ""
    private var aiPlayBackBeans: MutableList<AiPlaybackBean> = ArrayList()

    /**
     * Offset in hours passed to TimeUtil.getCurrentTime and VideoRecordUtils.paresDayData. 8 holds
     * until the first RVC arrives; the RVC observer then replaces it and remaps some received
     * values.
     */
    private var mTimezone: Float = 8.0F
    private var isSummer: Boolean = false
    /**
     * End of the replay or download window. playHistory sets it to 23:59:59 of the start day,
     * while the download paths overwrite it with start plus clip length. A download during replay
     * therefore changes the end that getNewDeviceRvc later resumes to.
     */
    private var mPushEndTime: String? = null // 推送结束时间 格式：“16：00”
    private var realSummerTimeStart: String? = ""
    private var realSummerTimeEnd: String? = ""
    // 时间轴数据
    private var mTimeSlots: MutableList<TimeSlot> = mutableListOf()
    /**
     * Time of the last accepted quick-snapshot tap; the snapshot button handler in addEvents drops
     * taps that come within 1000 ms of it.
     */
    private var currentTimer: Long = 0L
    /**
     * Inspection task id from the checktask_id extra, -1 when absent; passed to the checklist and
     * error fragments and to their plan info.
     */
    private var checkTaskId: Int = -1
    /**
     * Daily shop records used by the date pickers; set30DaysSchema is the only writer, and the
     * landscape picker reads it when it opens.
     */
    private var cruiseDailyRecords: List<CruiseDailyRecord>? = null

    //点击播放 避免连点
    private var isReplaying: Boolean = false
    private var imageView: ImageView? = null
    private var mDeviceData: Device? = null
    private var itemMorePopup: PopupWindow? = null
    /*** 执行的数据*/
    internal var aiExecuteDateAdapter: VideoExecuteDateAdapter? = null

    private var mRulerLayout: FrameLayout? = null
    private var mPresetFragment: CruisePresetFragment? = null

    var mHistoryVideoFragment: VideoHistoryFragment? = null
    private var isHistory: Boolean = false
    private var menuMoreIv: ImageView? = null
    private var isFixedSearch: Boolean = false
    private var isHistoryPlay: Boolean = false
    private var mDeviceRecordInfo: EZDeviceRecordFile? = null
    private var mHistoryCatchTime: String? = null
    /**
     * true for every display mode except CLASSIC. It decides whether the bottom docker or the
     * statistics header is shown. It also decides which of the two supplies elapsed time and
     * progress for the commit checks, LEAVE_TIME and the floating progress post.
     */
    internal var isSimpleMode: Boolean = false // 简洁模式
    /**
     * Raw month record string from getMonthData. null means the month has not been loaded for the
     * current device. showHistoryRV fetches only while it is null, and clearVideoCache resets it
     * so the next replay fetches again.
     */
    private var videoCaches: String? = null
    /**
     * Ruler time in epoch ms. It is set by a drag and reset to now by showHistoryRV; showSayDialog
     * and the time picker display it while replaying.
     */
    private var replayTime: Long = 0L
    private var mPtzPopup: PtzSpeedPopWindow? = null
    /**
     * Stops the automatic move to the next device after a failure. It becomes true on the first
     * successful play, or when a failure happens on the last device of the list.
     */
    private var isFirstPlayComplete: Boolean = false //视频连播时 第一次是否播放完成
    private var mShopListObj: ShopListObj? = null
    private var mStandardPopWindow: ProblemStandardBottomDialog? = null
    private var isFocusItem: Boolean = false

    private var categoryIds: String? = null
    private var mRuleDialog: RelateItemBottomDialog? = null
    private var cruiseLiveTaskResult: CruiseLiveTaskResult? = null// 巡店任务详情数据
    private var cruiseTempAlbumList: List<CruiseShopParentListPic>? = null// 巡店页面临时图片相册
    private var cruiseConfig: CruiseCommonConfig? = null// 巡店巡店模式配置
    /**
     * Index into deviceList of the device on screen. Player callbacks, history playback lookups
     * and restored state all write it, and it must stay below deviceList.size.
     */
    private var mRealPosition: Int = 0

    /**
     * 1 marks a template task. It comes from the task result and is passed to both fragments and
     * to mErrorFragment.refreshData.
     */
    private var isTemplate: Int = 0
    /**
     * Set when the checklist reports a template change. The next task-detail emission then skips
     * its timer update and clears the flag again.
     */
    private var isTemplateChanged: Boolean = false
    private var templateName: String? = null

    /**
     * Task config from the last task-detail emission that arrived with no template change pending.
     * Its duration targets pick the timer format, and its maskScore flag hides scores in both
     * statistics views.
     */
    private var configSnapBean: ConfigSnap? = null//上一次截图相册


    //判断任务是否过期
    var isTaskExpire: Boolean = false
    /**
     * Photo/video dialog. showSayDialog creates it on first use and reuses it afterwards, and the
     * replay handlers keep its replay state in step with isReplaying.
     */
    private var mSayDialog: CruisePhotoBottomDialog? = null
    private var cruiseShopFragment: CruiseShopNewFragment? = null
    private var listPickFragment: ListPickFragment? = null
    private var mTimeFormatPopWindow: TimeFormatPopWindow? = null

    private var floatVideoBtn: SwitchButton? = null
    /**
     * Whether the floating video option is on. It is read from the cruise_remote_video_float
     * preference, overridden by server config in onCruiseConfigUpdate and changed by the switch in
     * the more popup. The scroll listeners run their floating logic only while it is true.
     */
    private var isVideoFloating: Boolean = false

    /**
     * Start stamp of the clip being downloaded. prepareDownload saves it, and it is read again by
     * the sharePlace 3 snapshot route and by the download callbacks.
     */
    private var downloadStartTime: String? = null

    private var dateLandFragment: DateLandFragment? = null
    private var datePickerFragment: DateVideoFragment? = null

    /*** 计划路线 计划任务使用模板巡店*/
    private var isPlanWithTemplate: Boolean = false
    /**
     * Whether check items are filtered by the scene chosen in the position pane. onCreate seeds it
     * from preferences, and server config or the switch in the more popup can change it later.
     */
    private var isSceneAssociationCheckItems: Boolean = false

    internal var mVideoDownloadDialog: DownloadListBottomDialog? = null
    private var mDownloadDialog: MaterialLoadingDialog? = null
    /**
     * Created lazily by getTaskManager and used for EZ stream downloads.
     */
    private var mTaskManager: VideoDownloadFragment.TaskManager? = null

    /**
     * Describes the file being downloaded. Each download path creates a new instance, and the
     * download event handler replaces its path with the finished file's path.
     */
    private var mVideoInfoCache: VideoInfoCache? = null

    /**
     * Paired with the list lock: each place that sets it calls interruptTouchRightRv with the
     * opposite value. false means the outer scroll view should move before the inner list.
     */
    private var isListScrollable: Boolean = true
    /**
     * Video area height in dp used for the floating thresholds. At a density of 3 it becomes 600
     * px. At 60 % (360 px) the floating window shows and the list is freed; scrolling back below
     * 80 % (480 px) hides the window again.
     */
    private var videoHieght: Float = 200.0F

    /**
     * Display mode chosen in the display mode popup and persisted as cruise_display_mode. It also
     * selects the display code that goCheckUnFinish sends to the error list.
     */
    private var currentDisplayMode: CruiseDisplayMode = CruiseDisplayMode.CLASSIC

    private var isAutoCloseCategory: Boolean = true

    // 按日、按月缓存的录像数据
    private val dayDataCache: HashMap<String, List<TimeSlot>> = HashMap()
    /**
     * Month record strings keyed deviceId_year_month; only non-empty responses are stored.
     * dayDataCache uses deviceId_date keys, so clearVideoCache can drop both kinds by the
     * deviceId_ prefix.
     */
    private val monthDataCache: HashMap<String, String> = HashMap()
    /**
     * Shop records keyed shopId_year_month. They depend on the shop, not the device, so
     * clearVideoCache leaves them; initViews and onDestroy clear them.
     */
    private val monthRecordsCache: HashMap<String, List<CruiseDailyRecord>> = HashMap()

    private var dialog: MaterialDialog? = null
    private var isRuleBased:Boolean = false

    /**
     * Replay time picker, rebuilt on every tap of the player's time label.
     */
    internal var ymdDialog : SweetYMDHMDialog? = null

    /**
     * Seconds moved by the ruler's fast-forward and rewind buttons. It is 15 until onCreate reads
     * the company setting; at 15, each tap moves the ruler 15 000 ms.
     */
    private var mSkipeSeconds: Int = 15

    /**
     * Makes the first successful play recompute the scroll state once; later successes skip that
     * step.
     */
    private var isInitVideoFirst: Boolean = true
    /**
     * Whether the small floating video window is showing. The scroll listeners compare it with the
     * scroll position to decide when to show or hide the window.
     */
    private var mVideoFloatingShow: Boolean = false
    private var bottomSaveWarningDialog: BottomVideoSaveWarningDialog? = null
    /**
     * Read from VIDEO_SAVE_WARN before super.onCreate; initViews shows the save warning only while
     * it is true.
     */
    private var isFirstWarning = true

    /**
     * Callbacks from the live player. They keep mRealPosition, mDeviceData and the title in step
     * with the playing device, move the page between live and replay, and hand snapshots to
     * quickShotSuccess.
     */
    private val iVideoActionCallback =
        object : VideoPlayFloatingFragment.IVideoActionCallback {

            override fun onVideoStart() {
                // The position pane shows its waiting state only when it is on screen.
                if (positionFragment?.isVisible == true) {
                    positionFragment?.showWaiting()
                }
            }

            // Play started. The handler records the device and fetches its RVC so timezone and
            // download support are current. It then resumes the ruler and shows the checklist,
            // which initViews keeps hidden until a video plays.
            override fun onVideoSuccess(isFlv: Boolean, position: Int) {
                KLog.i("CruiseRemoteChangeActivity", "onVideoSuccess()~")
                isFirstPlayComplete = true
                mRealPosition = position
                // Throws if the player reports a position outside deviceList.
                mDeviceData = deviceList[mRealPosition]
                deviceNameTv?.text = mDeviceData?.name
                getGetDeviceRvc()
                if (binding?.rulerView?.visibility == View.VISIBLE) {
                    binding?.rulerView?.openMove()
                }
                if (binding?.cruiseVideoPlayWaitStateview?.visibility == View.VISIBLE) {
                    binding?.cruiseVideoPlayWaitStateview?.visibility = View.GONE
                }

                showFragment(cruiseShopFragment)
                positionFragment?.changeDeviceId(mDeviceData?.id)
                // Scroll locking depends on the video height, so the scroll state is recomputed
                // once after the first play.
                if (isInitVideoFirst) {
                    isInitVideoFirst = false
                    refreshPageScrollSate()
                }
            }

            override fun onVideoPause(isFlv: Boolean, position: Int) {
                KLog.i("CruiseRemoteChangeActivity", "onVideoPause~")
                binding?.rulerView?.closeMove()
            }

            override fun onResolutionChange(isSlave: Int) {
            }

            override fun onFlagChange(flag: Int) {
            }

            // The temporary photo is saved only when storage permission is granted; otherwise a
            // toast is shown and nothing is saved.
            override fun onTempPhotoClick() {
                val permissionUtil = PermissionUtil.getInstance()
                if (permissionUtil?.requestStorageComm(this@CruiseRemoteChangeActivity) == true) {
                    videoPlayFragment?.saveTempPhoto(mShopId)
                } else {
                    ToastUtil.showToast(this@CruiseRemoteChangeActivity, R.string.no_permission_r_w)
                }
            }

            override fun hideOrShowPTZLandscape(isShow: Boolean) {
                super.hideOrShowPTZLandscape(isShow)
                KLog.i("CruiseRemoteChangeActivity", "hideOrShowPTZLandscape(isShow: $isShow)~")
                // Showing the landscape PTZ panel needs the PTZ_CONTROL privilege. Without it a
                // toast appears and the panel stays hidden; hiding the panel needs no check.
                if (isShow) {
                    //校验权限PTZ_CONTROL
                    if (!LoginUtils.isPrivileges("PTZ_CONTROL")) {
                        CommonUtils.showToast(
                            this@CruiseRemoteChangeActivity.applicationContext,
                            this@CruiseRemoteChangeActivity.getString(com.oblaria.lib_video.R.string.privileges_none)
                        )
                        return
                    }
                    //显示ptz布局
                    KLog.i("CruiseRemoteChangeActivity", "显示ptz布局~")
                    binding?.circleControlRl?.circleControlView?.visibility = View.VISIBLE
                    binding?.circleControlRl?.ptzFlexibilityTv?.visibility = View.VISIBLE
                    binding?.circleControlRl?.circleControlView?.reset()
                    binding?.circleControlRl?.quickRl?.visibility = View.VISIBLE
                    this@CruiseRemoteChangeActivity.videoPlayFragment?.checkZoomLayout()
                } else {
                    //隐藏ptz布局
                    KLog.i("CruiseRemoteChangeActivity", "隐藏ptz布局~")
                    binding?.circleControlRl?.circleControlView?.visibility = View.GONE
                    binding?.circleControlRl?.ptzFlexibilityTv?.visibility = View.GONE
                    binding?.circleControlRl?.quickRl?.visibility = View.GONE
                }
            }

            // Showing the ruler enters replay through showHistoryRV. Hiding it only removes the
            // ruler and resets the control margin, and the close-history icon appears if replay is
            // still running.
            override fun onShowRecordRuler(isShow: Boolean) {
                super.onShowRecordRuler(isShow)
                KLog.i("CruiseRemoteChangeActivity", "onShowRecordRuler(isShow:$isShow)~")

                if (isShow) {
                    showHistoryRV()
                } else {
                    mRulerLayout?.visibility = View.GONE
                    setVideoControlMargin(0F)
                    if (isReplaying) {
                        videoPlayFragment?.closeHisortyIv?.visibility = View.VISIBLE
                    }
                }
            }

            // Sets the visibility of the snapshot and audio buttons inside the PTZ panel.
            override fun quickSnapBtnRefresh(tempShow: Boolean, audioShow: Boolean) {
                KLog.i(
                    "CruiseRemoteChangeActivity",
                    "quickSnapBtnRefresh(tempShow:$tempShow,audioShow:$audioShow)"
                )
                binding?.circleControlRl?.quickIv?.visibility = if (tempShow) View.VISIBLE else View.GONE
                binding?.circleControlRl?.audioIv?.visibility = if (audioShow) View.VISIBLE else View.GONE
            }

            override fun showPresetLayout() {
                super.showPresetLayout()
                this@CruiseRemoteChangeActivity.triggerPresetList()
            }

            override fun returnLiving() {
                super.returnLiving()
                this@CruiseRemoteChangeActivity.returnLiveModel()
            }

            override fun onReplayBackEnd(startTime: String?) {
            }

            // Marks replay mode and stores the start the player reports. onQuickVideoShot and
            // getNewDeviceRvc later read that start.
            override fun onReplayBack(startTime: String?, endTime: String?) {
                KLog.i("CruiseRemoteChangeActivity", "textureViewFragment#onReplayBack 30s:startTime:$startTime")
                isReplaying = true
                mPushStartTime = startTime
                mSayDialog?.setReplayState(true)
            }

            // Passes isFromVideo true, so hiding the panel here does not call back into the
            // player's PTZ state.
            override fun showPtzLayout(_isShow: Boolean) {
                super.showPtzLayout(_isShow)
                showOrHidePtzLayout(_isShow, true)
            }

            override fun onSnapShot(data: ShakeCheckEntity?) {
            }

            // In portrait only the ruler appears and the live picture keeps playing; in landscape
            // the call does nothing.
            override fun onShowHistory() {
                super.onShowHistory()
                if (isPortrait) {
                    KLog.e(
                        "CruiseRemoteChangeActivity",
                        "onShowHistory#portrait~仅展示回放条，还是直播画面!"
                    )
                    showHistoryRV()
                }
            }

            override fun onShopSelect(isSelected: Boolean, shop: FavorShop?) {
                super.onShopSelect(isSelected, shop)
            }

            // Replays from the ruler time, but never later than 30 s before now, up to 23:59:59 of
            // that day. With now at 10:00:00 and the ruler at 09:59:50, replay starts at 09:59:30.
            override fun onSpeedSelect(currentSpeed: Int) {
                var currentTimeMillis: Long = 0
                if (binding?.rulerView != null) {
                    currentTimeMillis = binding?.rulerView!!.currentTimeMillis
                }
                var currentTime = System.currentTimeMillis()
                KLog.i(
                    "CruiseRemoteChangeActivity",
                    "current:$currentTime timeview :$currentTimeMillis"
                )
                val time1 = currentTime - (30 * 1000)
                if (currentTimeMillis > time1) {
                    KLog.i(
                        "CruiseRemoteChangeActivity",
                        "取30s之前的时间回放！$time1"
                    )
                    currentTimeMillis = time1
                }
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val beginTime =
                    sdf.format(currentTimeMillis)
                val ymd = DateChangeUtils.StringToString(beginTime, DateChangeUtils.DateStyle.YYYY_MM_DD)
                val endTime = "$ymd 23:59:59"
                videoPlayFragment?.playVideoPlayback(beginTime, endTime)
            }

            // The player took a snapshot; quickShotSuccess routes it by sharePlace.
            override fun onQuickShot(
                path: String,
                sharePlace: Int,
                snapShotTime: Long?,
                destStatus: Int?
            ) {
                KLog.i(
                    "CruiseRemoteChangeActivity",
                    "截屏成功返回本地图片地址~.#onQuickShot(sharePlace:$sharePlace,snapShotTime:$snapShotTime,path:$path)~destStatus:$destStatus"
                )
                quickShotSuccess(path, sharePlace, snapShotTime, destStatus)
            }

            // An offline device shows the offline tip; showAIResolve only logs ids before showing
            // it.
            override fun onShowOffline(data: Device?, rvc: RvcVo?) {
                super.onShowOffline(data, rvc)

                this@CruiseRemoteChangeActivity.showAIResolve(data, rvc)
            }

            // Ignored while the right drawer is open. true requests orientation value 1 and false
            // requests 0, which are the platform's portrait and landscape constants. When false,
            // the PTZ panel is hidden as well.
            override fun landScapeOrPortrait(isLandScape: Boolean) {
                if (binding?.drawerLayout?.isDrawerOpen(Gravity.RIGHT) == true) {
                    return
                }
                manualSwitchOrientation(if (isLandScape) 1 else 0)
                if (!isLandScape) {
                    showPtzLayout(false)
                }
            }

            // Moves the ruler to the time the player reports after a rewind or fast-forward done
            // on the player itself.
            override fun onRewind(currentTime: Long) {
                KLog.i("CruiseRemoteChangeActivity", "onFastForward(currentTime: $currentTime)~")
                binding?.rulerView?.currentTimeMillis = currentTime
            }

            override fun onFastForward(currentTime: Long) {
                KLog.i("CruiseRemoteChangeActivity", "onFastForward(currentTime: $currentTime)~")
                binding?.rulerView?.currentTimeMillis = currentTime
            }

            // Until one device has played, each failure moves on to the next device. With three
            // devices and nothing played yet, a failure at 0 tries 1 and a failure at 1 tries 2; a
            // failure at 2 ends the chain. The checklist stays hidden after a failure.
            override fun onVideoFailure(isFlv: Boolean, position: Int) {
                KLog.e(
                    "CruiseRemoteChangeActivity",
                    "onVideoFailure(isFlv: $isFlv, position: $position) "
                )
                hideFragment(cruiseShopFragment)
                if (position < deviceList.size - 1 && !isFirstPlayComplete) {
                    videoPlayFragment?.resetVideoPosition(position + 1)
                } else {
                    isFirstPlayComplete = true
                }
            }

            // The player switched device. The handler updates the selection and title, resets the
            // speed, and fetches the new RVC, which may resume replay or return to live.
            override fun onVideoChange(device: Device?, position: Int) {
                KLog.i(
                    "CruiseRemoteChangeActivity",
                    "onVideoChange(deviceid:${device?.id},pos:$position),isReplaying:$isReplaying"
                )
                mRealPosition = position
                mDeviceData = deviceList[mRealPosition]
                listPickFragment?.setSelectItem(mRealPosition)
                deviceNameTv?.text = mDeviceData?.name
                videoPlayFragment?.setCurrentSpeed(0)
                getNewDeviceRvc()

                // During replay with the ruler shown, the day slots are reloaded for the new
                // device.
                if (isReplaying) {
                    if (mRulerLayout?.visibility == View.VISIBLE) {
                        getDayData()
                    }
                }
                // Runs after mDeviceData already holds the new device, so it removes that device's
                // cached day and month data and clears videoCaches. The next month lookup
                // therefore goes to the network.
                clearVideoCache()
            }
        }

    /**
     * The base class pads for the navigation bar only in portrait; landscape runs full screen.
     */
    override fun shouldApplyNavigationBarBottomPadding() = isPortrait

    /**
     * binding is assigned here, so this must run before anything reads binding.
     */
    override fun provideViewBindingView(): View {
        binding = ActivityCruiseRemoteChangeBinding.inflate(layoutInflater)
        return binding?.root!!
    }

    // 根据简易模式与悬浮状态切换各视图的显示和边距
    private fun iSimpleChangeViewState() {
        // The statistics header is hidden in simple mode and during replay. The bottom docker
        // shows only in simple mode, and the docker line only in simple mode with floating video.
        binding?.cruiseVideoStaticsView?.visibility =
            if (isSimpleMode || isReplaying) View.GONE else View.VISIBLE
        binding?.bottomDockerView?.visibility = if (isSimpleMode) View.VISIBLE else View.GONE
        binding?.dockerViewLine?.visibility = if (isSimpleMode && isVideoFloating) View.VISIBLE else View.GONE

        // Bottom padding of the checklist container is 43 dp in simple mode without floating video
        // and 10 dp otherwise. The device list and position panes get 102 dp in simple mode and
        // none otherwise.
        binding?.cruiseVideoShopContainer?.setPadding(0, 0, 0, if (isSimpleMode && !isVideoFloating) DensityUtils.dp2px(43f) else DensityUtils.dp2px(10f))
        binding?.cruiseVideoShopListLayout?.setPadding(0, 0, 0, if (isSimpleMode) DensityUtils.dp2px(102f) else DensityUtils.dp2px(0f))
        binding?.cruiseVideoShopPosition?.setPadding(0, 0, 0, if (isSimpleMode) DensityUtils.dp2px(102f) else DensityUtils.dp2px(0f))
    }

    /**
     * Next id for an EZ download callback; each download takes the current value and increments
     * it.
     */
    private var mNotificationId = 1


    /**
     * Reads preferences and view models, registers observers and reads the display settings.
     * isFirstWarning and the scene setting are read before super.onCreate, so they are already set
     * for anything the base class runs during that call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        isFirstWarning = EasyDataStore.getData(this, "VIDEO_SAVE_WARN", true)
        isSceneAssociationCheckItems = EasyDataStore.getData(
            applicationContext,
            "cruise_scene_association_check_items",
            false
        )
        super.onCreate(savedInstanceState)
        // Seconds used by the ruler's fast-forward and rewind buttons.
        mSkipeSeconds = CompanyConfigUtils.getVideoFastForwardTime(this)
        KLog.i("CruiseRemoteChangeActivity", "config skipe seconds is :" + mSkipeSeconds + " ~")

        WDZBuriedPointManager.getInstance()
            .addPoint(
                this,
                EventTrackRemoteCruise.BP_REMOTE_SCENE_TOUR.pageId,
                EventTrackRemoteCruise.BP_REMOTE_SCENE_TOUR.pageName,
                BuriedPointEventType.Common
            )

        // Both view models are scoped to this activity, so any owner that asks ViewModelProvider
        // of this activity for these classes gets the same instances.
        mCruiseViewModel = ViewModelProvider(this).get(CruiseShopViewModel::class.java)
        mVideoModel = ViewModelProvider(this).get(VideoViewModel::class.java)

        isVideoFloating = EasyDataStore.getData(applicationContext, "cruise_remote_video_float", false)

        // Kept in a field because portrait and landScape move this layout between parents.
        mRulerLayout = binding?.rulerLayout

        // The observers need the view model fields assigned just above.
        subscribe()

        /*** 确保所有缓存一定清理掉*/
        CruiseSimpleUtils.clearDragCruise(this)

        // Local display settings apply until server config arrives in onCruiseConfigUpdate.
        isSimpleMode =  EasyDataStore.getData(applicationContext, "cruise_model_simple", false)
        iSimpleChangeViewState()

        // 读取显示模式配置
        val modeValue = EasyDataStore.getData(
            applicationContext,
            "cruise_display_mode",
            CruiseDisplayMode.CLASSIC.value
        )
        // An unknown stored value falls back to CLASSIC.
        currentDisplayMode = CruiseDisplayMode.values().find { it.value == modeValue }
            ?: CruiseDisplayMode.CLASSIC

        isAutoCloseCategory =  EasyDataStore.getData(applicationContext, "cruise_auto_close_category", true)

        isFixedSearch =  EasyDataStore.getData(applicationContext, "fixed_search", false)
        isFocusItem = CruiseConfigUtils.isOpenFocusItem(this)
        // The checklist fragment may not exist yet; initViews passes this flag again when it
        // creates one.
        cruiseShopFragment?.isSceneAssociationCheckItems = isSceneAssociationCheckItems
    }


    /**
     * A new intent arriving at this activity is forwarded to the checklist fragment, which handles
     * template switching.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        KLog.i("CruiseRemoteChangeActivity", "onNewIntent()~调用切换模板！")
        cruiseShopFragment?.onNewIntent(intent)
    }

    /**
     * Reads intent extras and builds the header, players and fragments with their callbacks, then
     * attaches the scroll listeners. The order matters: deviceList and mRealPosition must be read
     * before the players are created from them.
     */
    override fun initViews() {
        KLog.i("CruiseRemoteChangeActivity", "initViews")

        // The save warning appears only when the stored flag is still true and the company setting
        // enables the share note.
        if (isFirstWarning) {
            if (CompanyConfigUtils.isVideoShareNote(this)) {
                bottomSaveWarningDialog = BottomVideoSaveWarningDialog(this)
                bottomSaveWarningDialog?.showDialog()
            }
        }

        if (intent.extras != null) {
            // INTENT_SHOP_ID may arrive as an int or as a String. getInt gives -1 when the value
            // is not an int, and the string reads below take over, so an extra of "1203" ends as
            // 1203. A non-numeric string makes toInt throw.
            try {
                mShopId = intent.extras!!.getInt("INTENT_SHOP_ID", -1)
            } catch (e: ClassCastException) {
                e.printStackTrace()
                KLog.e("CruiseRemoteChangeActivity", "shop is is String type , cotinue~")
            }

            if (mShopId == -1) {
                val sId = intent.extras!!.getString("INTENT_SHOP_ID", "-1")
                mShopId = sId.toInt()
            }
            if (mShopId == -1) {
                val shopId = intent.extras!!.getString("INTENT_SHOP_ID")
                if (null != shopId) {
                    mShopId = shopId.toInt()
                }
            }

            KLog.i("CruiseRemoteChangeActivity", "远程最终得到的shopId:" + mShopId + ",intent shopID:" + intent.extras!!.getString("INTENT_SHOP_ID", "-1"))

            // Shop records from an earlier shop must not reach this one.
            clearShopRecordsCache()

            // The list extra is required; a missing one makes this cast throw.
            deviceList = intent.extras!!.getSerializable("list") as MutableList<Device>
            planDetailId = intent.extras!!.getInt("planDetailId", -1)
            planTaskId = intent.extras!!.getInt("planTaskId", -1)
            mShopListObj = intent.extras!!.getSerializable("shop_list") as ShopListObj?

            // 根据当前设备id定位设备下标，"-200"表示不指定
            var currentDevicePos = 0
            // Selects the device named by currentDeviceId, while "-200" or an unknown id keeps
            // position 0. With ids a, b, c and currentDeviceId b, playback starts at index 1.
            if (null != mShopListObj) {
                val currentDeviceId = mShopListObj!!.currentDeviceId
                if (null != currentDeviceId && currentDeviceId != "-200") {
                    currentDevicePos = 0
                    var i = 0
                    while (i < deviceList.size) {
                        if (deviceList.get(i).id == currentDeviceId) {
                            currentDevicePos = i
                            break
                        }
                        i++
                    }
                }
            }

            mRealPosition = currentDevicePos
            // An empty device list leaves mDeviceData null, and the RVC, day and month loaders
            // then return early.
            if (!ListUtils.isEmpty(deviceList)) {
                mDeviceData = deviceList.get(mRealPosition)
            }
            inspectionTemplateId = intent.extras!!.getInt("template_id", -1)

            checkTaskId = intent.extras!!.getInt("checktask_id", -1)
        }


        // These reads also run when extras are null, which is why they use safe calls.
        categoryIds = intent.extras?.getString("template_category_id")
        templateName = intent.extras?.getString("template_name")
        isPlanWithTemplate = intent.extras?.getBoolean("plan.with.templateid", false) ?: false

        mTaskId = intent.extras?.getString("id")
        // Task detail passed by the caller. When present it overrides mTaskId, the template flags
        // and the shop list further down.
        cruiseLiveTaskResult = intent.getSerializableExtra("data") as CruiseLiveTaskResult?

        isHistory = intent.getBooleanExtra("boolean", false)

        mScreenSwitch = ScreenSwitchUtils.init(this
        )

        // Custom toolbar header holding the shop name, the device name with a drop-down arrow, the
        // album icon and the more icon.
        val headerView = layoutInflater.inflate(R.layout.view_subtitle_header_new, null)

        shopNameTv = headerView.findViewById(R.id.shop_name_tv)
        deviceNameTv = headerView.findViewById(R.id.device_tv)

        deviceNameTv?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_down_arrow_black, 0)
        deviceNameTv?.visibility = View.VISIBLE
        val fileListTv = headerView.findViewById<ImageView>(R.id.right_iv)
        menuMoreIv = headerView.findViewById(R.id.more_iv)
        titleLayout = headerView.findViewById(R.id.ll_title)
        // Taps within 600 ms of the previous one are ignored.
        menuMoreIv?.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600L, "CruiseRemoteChangeActivity")) {
                return@setOnClickListener
            }
            showMorePopupWindow(mTitleLayout)
            WDZBuriedPointManager.getInstance().addPoint(this@CruiseRemoteChangeActivity, EventTrackRemoteCruise.BP_REMOTE_TOP.pageId, EventTrackRemoteCruise.BP_REMOTE_TOP.pageName, BuriedPointEventType.Click)
        }
        // 设置ToolBar的内容位置
        mToolbar?.setContentInsetStartWithNavigation(1)
        fileListTv?.setOnClickListener {
            goTempAlbum()
        }
        // Tapping the title opens the device/preset pane.
        titleLayout?.setOnClickListener {
            showDevicePreset()
        }
        setCustomHeaderLayout(headerView)

        if(shopNameTv != null)
            shopNameTv!!.text = mShopListObj?.name
        if(deviceNameTv != null)
            deviceNameTv!!.text = mDeviceData?.name

        // Seeded with the default offset; the RVC observer recomputes it once the real timezone is
        // known.
        currentDate = TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.YYYY_MM_DD.value, mTimezone)

        // AI record list. Playing an entry switches to the history player and links the matching
        // check item in the checklist.
        aiExecuteDateAdapter = VideoExecuteDateAdapter(this@CruiseRemoteChangeActivity,object : VideoExecuteDateAdapter.IAiExecuteDateCallback {
            override fun playHistoryVideo(deviceId: String?,startTime: String?,endTime: String?,aiExecuteDateBean: AiExecuteDateBean?) {
                hideFragment(videoPlayFragment)
                showFragment(mHistoryVideoFragment)

                // For the first AI playback bean whose ids contain the entry's item id, the
                // checklist is linked to that time and group.
                if (deviceId != null) {
                    for (i in aiPlayBackBeans.indices) {
                        if (aiPlayBackBeans[i].id.contains(aiExecuteDateBean!!.dbviewshopId)) {
                            cruiseShopFragment?.let {
                                it.suspendLink(
                                    startTime.orEmpty(),aiExecuteDateBean.dbviewshopId
                                    ,aiExecuteDateBean.deviceId,aiPlayBackBeans[i].groupId
                                )
                            }
                            break
                        }
                    }
                    // Playback begins warningConf minutes before the event, so a start of 10:00:00
                    // with warningConf 5 plays from 09:55:00. The bean must be non-null at this
                    // point.
                    mHistoryVideoFragment?.setDeviceId(deviceId, TimeUtil.stampToDate("yyyy-MM-dd HH:mm:ss", TimeUtil.dateToStamp(startTime) - aiExecuteDateBean!!.warningConf * 60 * 1000), endTime, aiExecuteDateBean, mTaskId, mShopId.toString(), isPortrait)
                }

                // There is no break, so the last device with a matching id wins; with no match,
                // mRealPosition keeps its value.
                for (i in deviceList.indices) {
                    if (deviceList[i].id == deviceId) {
                        mRealPosition = i
                    }
                }
                // The live player also moves to that device, and isHistoryPlay sends later
                // snapshots to the history player.
                videoPlayFragment?.resetVideoPosition(mRealPosition)
                isHistoryPlay = true
            }
        })
        // Plain vertical layout manager for the AI record list.
        binding?.recycleAi?.layoutManager = object : LinearLayoutManager(this) {}
        binding?.recycleAi?.adapter = aiExecuteDateAdapter

        // Starts at mRealPosition, so the device chosen from currentDeviceId plays first.
        videoPlayFragment = VideoPlayFloatingFragment.getInstance("VIDEO_NORMAL", deviceList, mRealPosition, true, false, true, "VIDEO_ACTIVITY", iVideoActionCallback)
        videoPlayFragment?.setCircleControlView(binding?.circleControlRl?.circleControlView)
        videoPlayFragment?.setPtzFlexibilityTv(binding?.circleControlRl?.ptzFlexibilityTv)
        if (mShopListObj != null) {
            videoPlayFragment?.setShopName(mShopListObj?.name)
        }
        videoPlayFragment?.setFLVActionCallback(CruiseRemoteChangeActivityFlvCallback()) /* another version's replay answer; today's answers are the split CruiseRemoteChangeActivityFlvCallback: object : VideoPlayFloatingFragment.IVideoFLVActionCallback {
            override fun onReplayCallBack(startTime: String) {
            }
        }) */
        videoPlayFragment?.setVideoPlayFrom(10002)
        // History player for AI playback. It starts at position 0 and stays hidden until an AI
        // entry is played.
        mHistoryVideoFragment = VideoHistoryFragment.getInstance("VIDEO_NORMAL", deviceList, 0, true, false, true, "VIDEO_ACTIVITY", object : VideoHistoryFragment.IVideoActionCallback {

            override fun onVideoStart() {
                KLog.i("CruiseRemoteChangeActivity", "onVideoStart()~")
                if (positionFragment?.isVisible == true) {
                    positionFragment?.showWaiting()
                }
            }

            override fun onReplayBack(startTime: String?, endTime: String?) {
                KLog.i("CruiseRemoteChangeActivity", "mHistoryVideoFragment#onReplayBack!:startTime:" + startTime)
                isReplaying = true
                mPushStartTime = startTime
                mSayDialog?.setReplayState(true)
            }

            // Leaving history replay clears the replay flag and the dialog's replay state.
            override fun onReplayBackEnd(startTime: String?) {
                isReplaying = false
                mSayDialog?.setReplayState(false)
            }

            // Same flow as the AI adapter callback: the history player comes on, the start is
            // shifted back by warningConf minutes, and the checklist is linked with group 0.
            override fun playHistoryVideo(deviceId: String?,startTime: String?,endTime: String?,aiExecuteDateBean: AiExecuteDateBean?) {
                hideFragment(videoPlayFragment)
                showFragment(mHistoryVideoFragment)

                if (deviceId != null) {
                    mHistoryVideoFragment?.setDeviceId(deviceId, TimeUtil.stampToDate("yyyy-MM-dd HH:mm:ss", TimeUtil.dateToStamp(startTime) - aiExecuteDateBean!!.warningConf * 60 * 1000), endTime, aiExecuteDateBean, mTaskId, mShopId.toString())
                    if(aiExecuteDateBean != null){
                        cruiseShopFragment?.let {
                            it.suspendLink(startTime.orEmpty(),aiExecuteDateBean.dbviewshopId,aiExecuteDateBean.deviceId,0)
                        }
                    }
                }

                for (i in deviceList.indices) {
                    if (deviceList[i].id == deviceId) {
                        mRealPosition = i
                    }
                }
                videoPlayFragment?.resetVideoPosition(mRealPosition)
                isHistoryPlay = true
            }

            override fun onVideoPause(isFlv: Boolean, position: Int) {
                KLog.i("CruiseRemoteChangeActivity", "onVideoPause~")
            }

            // Unlike the live callback, success here neither changes mRealPosition nor fetches
            // RVC.
            override fun onVideoSuccess(isFlv: Boolean, position: Int) {
                KLog.i("CruiseRemoteChangeActivity", "onVideoSuccess()~")
                if (binding?.cruiseVideoPlayWaitStateview != null && binding?.cruiseVideoPlayWaitStateview?.visibility == View.VISIBLE) {
                    binding?.cruiseVideoPlayWaitStateview?.visibility = View.GONE
                }
                showFragment(cruiseShopFragment)
                positionFragment?.changeDeviceId(mDeviceData?.id)
            }

            // Same mapping as the live callback: true requests portrait and false requests
            // landscape.
            override fun landScapeOrPortrait(isLandScape: Boolean) {
                if(binding?.drawerLayout?.isDrawerOpen(Gravity.RIGHT) == true){
                    return
                }
                manualSwitchOrientation(if(isLandScape) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            }

            // An empty path means the snapshot failed. sharePlace 2 uploads straight to the
            // checklist; any other value goes to the photo dialog as type 0.
            override fun onQuickShot(path: String?, sharePlace: Int) {
                if (TextUtils.isEmpty(path)) {
                    ToastUtil.showToast(this@CruiseRemoteChangeActivity, R.string.fail_snapshot)
                    return
                }
                if (sharePlace == 2) { // 直接上传OSS
                    uploadOSS(path, "0")
                } else {
                    mSayDialog?.refreshImage(mDeviceData?.id, path.orEmpty(), "0")
                }
            }

            // Ignored while the history player is hidden, so only its own device switches update
            // the shared selection.
            override fun onVideoChange(device: Device?, position: Int) {
                if (mHistoryVideoFragment?.isHidden == true) return
                mRealPosition = position
                mDeviceData = deviceList[mRealPosition]
                listPickFragment?.setSelectItem(mRealPosition)
                deviceNameTv?.text = mDeviceData?.name
                videoPlayFragment?.setCurrentSpeed(0)

                positionFragment?.changeDeviceId(mDeviceData?.id)

                getGetDeviceRvc()
            }

            // Same 30 s clamp as the live player's speed handler, but played on the history
            // player.
            override fun onSpeedSelect(current: Int) {
                val timeViewMillis = binding?.rulerView?.currentTimeMillis ?: 0L
                val now = System.currentTimeMillis()
                KLog.i("CruiseRemoteChangeActivity", "onSpeedSelect#current:" + now + " timeview :" + timeViewMillis)
                var begin = timeViewMillis
                val latest = now - (30 * 1000)
                if (begin > latest) {
                    KLog.i("CruiseRemoteChangeActivity", "取30s之前的时间回放！$latest")
                    begin = latest
                }

                val startTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(begin)
                val endTime = DateChangeUtils.StringToString(startTime, DateChangeUtils.DateStyle.YYYY_MM_DD) + " 23:59:59"
                mHistoryVideoFragment?.playVideoPlayback(startTime, endTime)
            }

            override fun onFlagChange(flag: Int) {
            }

            override fun onSnapShot(data: ShakeCheckEntity?) {

            }

            override fun onVideoFailure(isFlv: Boolean, position: Int) {
            }
        })
        // Both players share one container, and only one is shown at a time.
        addFragment(R.id.cruise_video_play_container_layout, videoPlayFragment, false)
        addFragment(R.id.cruise_video_play_container_layout, mHistoryVideoFragment, false)
        hideFragment(mHistoryVideoFragment)
        showFragment(videoPlayFragment)

        // Shop list for the fragments, replaced by the task detail's list when one is present.
        var shopList: MutableList<com.teldatro.model.cruise.SubscribeEntity>? = ArrayList()

        var templateId: String? = null
        if (cruiseLiveTaskResult != null) {
            mTaskId = cruiseLiveTaskResult!!.taskId
            isTemplate = cruiseLiveTaskResult!!.isTemplate
            templateId = cruiseLiveTaskResult!!.templateId
            shopList = cruiseLiveTaskResult!!.parentViewShopBoList
            if (isTemplate == 1) {
                val templateName = cruiseLiveTaskResult!!.templateName
                if (TextUtils.isEmpty(templateName)) {
                }
            }
        }

        // Without a template id from the task detail, the template_id extra is used; with neither,
        // this becomes "-1".
        if (TextUtils.isEmpty(templateId)) {
            KLog.i("CruiseRemoteChangeActivity", "templateId is null or empty! use inspectionTemplateId:$inspectionTemplateId")
            templateId = inspectionTemplateId.toString()
        }

        // A shop object is built from the task detail when no shop_list extra was given, so later
        // code can read its id and position.
        if (null == mShopListObj) {
            mShopListObj = ShopListObj()
            mShopListObj?.latitude = cruiseLiveTaskResult?.latitude
            mShopListObj?.longitude = cruiseLiveTaskResult?.longitude
            mShopListObj?.id = mShopId
        }

        // After recreation the FragmentManager may already hold the checklist fragment, so a new
        // one is made only when none is found. The callbacks below are set in both cases.
        cruiseShopFragment = supportFragmentManager.findFragmentById(R.id.cruise_video_shop_container) as CruiseShopNewFragment?
        if (null == cruiseShopFragment) {
            cruiseShopFragment = CruiseShopNewFragment.getInstance(
                isTemplate, templateId, isHistory, mShopListObj, shopList, null, null, mTaskId, mShopId.toString(), 1
                , checkTaskId, categoryIds, isPlanWithTemplate, isSceneAssociationCheckItems
            )
            if (binding?.bottomDockerView != null) {
                cruiseShopFragment?.setCruiseSimpleBottomDockerView(binding!!.bottomDockerView)
            }

            // Plan ids reach the fragment before it is added.
            cruiseShopFragment?.setPlanInfos(planDetailId, planTaskId, checkTaskId, inspectionTemplateId, templateName, false)
            addFragment(R.id.cruise_video_shop_container,cruiseShopFragment,false)
        }

        // The error list fills the right drawer in portrait; landscape swaps the preset list into
        // the same container.
        if (null == mErrorFragment) {
            mErrorFragment =
                CruiseErrorNewFragment.getInstance(applicationContext, isTemplate, templateId, isHistory, null, shopList, null, null, mTaskId, mShopId.toString(), 1)
            mErrorFragment?.setPlanInfos(planTaskId.toString(), mShopId.toString())
            addFragment(R.id.cruise_video_error_frame_layout,mErrorFragment, false)
        }

        // Preset list shown in the drawer in landscape; a tap moves the PTZ to that preset number.
        if (null == mPresetFragment) {
            mPresetFragment = CruisePresetFragment.getInstance(mTaskId, mShopId.toString(),
                object : OnPresetClickListener {
                override fun onPresetClick(presetPos: Int, data: PresettingInfo?) {
                    if (data != null) {
                        KLog.i(
                            "CruiseRemoteChangeActivity",
                            "change preset id: ${data.getPresetNo()}"
                        )
                        videoPlayFragment?.changePresetPtz(data.getPresetNo())
                    }
                }
            })
        }

        // The checklist stays hidden until a video plays, and onVideoSuccess shows it.
        if (cruiseShopFragment != null) {
            hideFragment(cruiseShopFragment)
            cruiseShopFragment?.callBack = (object : ICruiseShopFragmentCallBack {

                // The list top became visible while the video floats in portrait, so the list is
                // locked and the outer scroll view moves first.
                override fun onRecTopVisible() {
                    super.onRecTopVisible()
                    if (isVideoFloating && isPortrait) {
                        isListScrollable = false
                        cruiseShopFragment?.interruptTouchRightRv(true)
                    }
                }

                // Server config wins where a value is present, and missing values keep the local
                // ones. The results are saved under the same preference keys onCreate reads, then
                // passed to the checklist, and the scroll state is recomputed.
                override fun onCruiseConfigUpdate(config: CruiseCommonConfig) {
                    super.onCruiseConfigUpdate(config)
                    this@CruiseRemoteChangeActivity.cruiseConfig = config
                    isSimpleMode = config?.appCheckPersonalizedUI?.simpleMode ?: isSimpleMode
                    isAutoCloseCategory = config?.appCheckPersonalizedUI?.toggleCatAuto ?: isAutoCloseCategory
                    isVideoFloating = config?.appCheckPersonalizedUI?.floatVideo ?: isVideoFloating

                    isSceneAssociationCheckItems = config?.filterInspectionItemByScene ?: isSceneAssociationCheckItems
                    //设置右侧指引的时候和场景关联挂钩
                    cruiseShopFragment?.setIsSceneAssociationCheckItems(isSceneAssociationCheckItems)

                    iSimpleChangeViewState()

                    isFixedSearch = config?.appCheckPersonalizedUI?.fixedSearch ?: isFixedSearch
                    EasyDataStore.putData(
                        applicationContext,
                        "cruise_model_simple",
                        isSimpleMode
                    )//存储本地
                    cruiseShopFragment?.setModelSimple(isSimpleMode, currentDisplayMode)//更新本地
                    EasyDataStore.putData(
                        applicationContext,
                        "cruise_auto_close_category",
                        isAutoCloseCategory
                    )//存储本地
                    cruiseShopFragment?.setAutoCloseCategory(isAutoCloseCategory)//更新本地
                    EasyDataStore.putData(
                        applicationContext,
                        "cruise_remote_video_float",
                        isVideoFloating
                    )//存储本地
                    EasyDataStore.putData(
                        applicationContext,
                        "fixed_search",
                        isFixedSearch
                    )//存储本地
                    cruiseShopFragment?.setFixedSearch(isFixedSearch)
                    refreshPageScrollSate()
                }

                override fun goCheckUnFinish() {
                    super.goCheckUnFinish()
                    KLog.i("CruiseRemoteChangeActivity", "goCheckUnFinish()~")

                    // Toggles the drawer. When it is open it closes and returns; otherwise it
                    // opens on the unfinished-items page.
                    if(binding?.drawerLayout?.isDrawerOpen(Gravity.RIGHT) == true){
                        binding?.drawerLayout?.closeDrawers()
                        return
                    }
                    binding?.drawerLayout?.openDrawer(Gravity.RIGHT)
                    // Passes 12, 11 or 10 depending on the display mode, whereas triggerErrorList
                    // passes only 11 or 10 based on isSimpleMode.
                    mErrorFragment?.refreshData(
                        2,
                        isTemplate,
                        CruiseErrorNewFragment.PAGE_TYPE_UNFINISH,
                        when(currentDisplayMode){
                            CruiseDisplayMode.SINGLE_CARD -> 12
                            CruiseDisplayMode.CLASSIC -> 11
                            CruiseDisplayMode.WATERFALL -> 10
                        }
                    )
                }

                // Elapsed page time in ms, taken from whichever statistics view is active.
                override fun getPageTime(): Int {
                    if(isSimpleMode){
                        return binding?.bottomDockerView?.totalMillisecond ?: 0
                    } else {
                        return binding?.cruiseVideoStaticsView?.getTotalMillisecond() ?: 0
                    }
                }

                override fun onPageTimeSync(seconds: Long) {
                    super.onPageTimeSync(seconds)
                    KLog.i("CruiseRemoteChangeActivity","onPageTimeSync($seconds)~configSnapBean?.totalDurationMinsNecessary：${configSnapBean?.totalDurationMinsNecessary.toString()}")
                    // The synced time is shown only when no total duration target exists;
                    // otherwise the task-detail observer controls the display.
                    if (configSnapBean?.totalDurationMinsNecessary == null) {
                        binding?.cruiseVideoStaticsView?.setTaskTime(DateChangeUtils.formatSecondsTime(seconds))
                        binding?.bottomDockerView?.setTaskTime(DateChangeUtils.formatSecondsTime(seconds))
                    }
                }

                // Debounced by 600 ms. Adds the shop name, the task/shop id and elapsed time to
                // the bundle before the photo dialog opens.
                override fun onClickPhoto(transform: String, bundle: Bundle) {
                    KLog.i("CruiseRemoteChangeActivity", "cruiseShopFragment#onClickPhoto()~")
                    if (CommonUtils.isFastRepeatClick(600L, "CruiseRemoteChangeActivity")) {
                        return
                    }
                    bundle.putString("data",mShopListObj?.name)
                    // checktask_id gets mShopId when known and the shop object's id otherwise;
                    // showSayDialog may overwrite it with mShopId again.
                    if(mShopId != -1){
                        bundle.putInt("checktask_id",mShopId)
                    }else{
                        mShopListObj?.let { bundle.putInt("checktask_id", it.id) }
                    }
                    bundle.putLong("LEAVE_TIME", if(isSimpleMode) binding?.bottomDockerView?.totalMillisecond?.toLong() ?: 0L else binding?.cruiseVideoStaticsView?.getTotalMillisecond()?.toLong() ?: 0L)
                    showSayDialog(bundle)
                }

                // Quick photo from the checklist, where the bundle's type becomes destStatus.
                // During replay the ruler time stamps the shot, otherwise the current time does.
                // sharePlace 2 uploads straight to the checklist.
                override fun onQuickPhoto(transform: String, bundle: Bundle) {
                    val destFragmentStatus = bundle.getInt("type")
                    KLog.i("CruiseRemoteChangeActivity", "onQuickPhoto()~destStatus:" + destFragmentStatus)
                    val time = if (isReplaying) {
                        binding?.rulerView?.currentTimeMillis
                    } else System.currentTimeMillis()
                    if (videoPlayFragment != null && !isHistoryPlay) {
                        videoPlayFragment?.quickShot(2, mShopId, true, time,destFragmentStatus)
                    }
                    // The history player gets no time and no destStatus.
                    if (mHistoryVideoFragment != null && isHistoryPlay) {
                        mHistoryVideoFragment?.quickShot(2, mShopId, true)
                    }
                }

                /** list fragment callback */
                override fun onInitFinished(result: CruiseLiveTaskResult?, _allowCooperate: Boolean?) {
                    // Keeps the existing template flag when the result has none.
                    isTemplate = result?.isTemplate ?: isTemplate
                    mTaskId = result?.taskId
                    mShopId = mShopId
                    KLog.i("CruiseRemoteChangeActivity", "onInitFinished()~mShopId:" + mShopId)

                    // The task id becomes planTaskId only for plan tasks, where planDetailId is
                    // set. A non-numeric task id makes toInt throw.
                    val taskId = result?.taskId
                    if(taskId != null){
                        if(planDetailId != -1){
                            planTaskId = taskId.toInt()
                        }
                    }
                    mErrorFragment?.setPlanInfos(result?.taskId, result?.deptId?.toString())

                    // Fills the shop from the result only when no shop object exists. initViews
                    // creates one whenever none was passed, so this runs only if that object was
                    // later replaced by null.
                    if (null == mShopListObj) {
                        mShopListObj = ShopListObj()
                        mShopListObj?.id = result?.deptId ?: -1
                        mShopListObj?.name = result?.deptName
                        shopNameTv?.text = mShopListObj?.name
                    }
                }

                // Makes the next task-detail emission skip its timer update, and clears the error
                // list.
                override fun onTemplateChanged() {
                    KLog.i("CruiseRemoteChangeActivity", "onTemplateChanged()~")
                    isTemplateChanged = true
                    if (mErrorFragment != null) {
                        mErrorFragment?.clear()
                    }
                }

                override fun onShowCommit() {
                    KLog.i("CruiseRemoteChangeActivity","onShowCommit()")
                    menuMoreIv?.visibility = View.VISIBLE
                }

                // Hides the device picker if it is showing.
                override fun onHideOther() {
                    if (listPickFragment != null && listPickFragment!!.isVisible) {
                        hideFragment(listPickFragment)
                    }
                }

                // Stores the capture time of a failed picture. An empty time stores the current
                // time only if no time is stored yet, while a given time always replaces the
                // stored one.
                override fun onFailPictureSuccesss(position: Int, createTime: String?) {
                    if (TextUtils.isEmpty(createTime)) {
                        if (mHistoryCatchTime == null) {
                            mHistoryCatchTime = zeroTimeFormat.format(Date(System.currentTimeMillis()))
                        }
                    } else {
                        mHistoryCatchTime = createTime
                    }
                }

                override fun onShowRuleDescription(data: CruiseShopDBviewListObj) {
                    showRuleDialog(data)
                }

                override fun onShowStandardPics(
                    dbShopId: String,
                    dbShopName: String,
                    standardBean: ShopStandardBean,
                    standardDesc: String,
                    hasIssueLight:Boolean
                ) {
                    showStandardDialog(dbShopId, dbShopName, standardBean, standardDesc,hasIssueLight)
                }

                // Plays a fixed range on the history player without the warningConf shift.
                override fun playHistoryVideo(deviceId: String, startTime: String, endTime: String) {
                    KLog.i("CruiseRemoteChangeActivity", "playHistoryVideo()~")
                    if (null != deviceId) {
                        mHistoryVideoFragment?.setDeviceId(
                            deviceId,
                            startTime!!,
                            endTime!!
                        )
                    }
                }

                // Same switch as playHistoryVideo with the warningConf shift;
                // initHistoryVideo(startTime, deviceId) then runs on the main dispatcher.
                override fun initHistoryVideo(startTime: String,endTime: String,deviceId: String,aiExecuteDateBean: AiExecuteDateBean) {
                    KLog.i("CruiseRemoteChangeActivity", " initHistoryVideo ~")
                    hideFragment(videoPlayFragment)
                    showFragment(mHistoryVideoFragment)
                    if (deviceId != null) {
                        mHistoryVideoFragment?.setDeviceId(deviceId, TimeUtil.stampToDate("yyyy-MM-dd HH:mm:ss", TimeUtil.dateToStamp(startTime) - aiExecuteDateBean!!.warningConf * 60 * 1000), endTime, aiExecuteDateBean, mTaskId, mShopId.toString())
                    }
                    for (i in deviceList.indices) {
                        if (deviceList[i].id == deviceId) {
                            mRealPosition = i
                        }
                    }
                    videoPlayFragment?.resetVideoPosition(mRealPosition)
                    isHistoryPlay = true
                    lifecycleScope.launch(Dispatchers.Main) {
                        this@CruiseRemoteChangeActivity.initHistoryVideo(startTime, deviceId) /* another version's observer of playback beans with start dates (no such data here); the split initHistoryVideo is this step now: aiPlaybackResponseMutableLiveData.observe(this@CruiseRemoteChangeActivity) { aiPlaybackBeans ->
                            if (null != aiPlaybackBeans) {
                                aiPlayBackBeans.clear()
                                aiPlayBackBeans.addAll(aiPlaybackBeans)
                                var isBack = false
                                for (i in aiPlayBackBeans.indices) {
                                    if (aiPlayBackBeans[i].deletedStartDate.isEmpty()) {
                                        isBack = true
                                        // The first playback bean with an empty deletedStartDate
                                        // wins. If startTime is at least warningConf minutes after
                                        // that bean's start, play begins at startTime; otherwise
                                        // it begins warningConf minutes earlier. With warningConf
                                        // 5 and a bean start of 10:00:00, a startTime of 10:10:00
                                        // plays from 10:10:00, but 10:03:00 plays from 09:58:00.
                                        val time = (TimeUtil.dateToStamp(startTime) - TimeUtil.dateToStamp(aiPlayBackBeans[i].startDate)) / 1000
                                        if (time >= (aiExecuteDateBean!!.warningConf * 60)) {
                                            mHistoryVideoFragment?.setDeviceId(deviceId, startTime, endTime, aiPlayBackBeans[i])
                                        } else {
                                            mHistoryVideoFragment?.setDeviceId(deviceId, TimeUtil.stampToDate("yyyy-MM-dd HH:mm:ss", TimeUtil.dateToStamp(startTime) - aiExecuteDateBean.warningConf * 60 * 1000), endTime, aiPlayBackBeans[i])
                                        }
                                        break
                                    }
                                }
                                // With no active playback bean, the original AI execute bean
                                // drives playback from the unshifted startTime.
                                if (!isBack) { // 没有回放任务
                                    mHistoryVideoFragment?.setDeviceId(deviceId, startTime, endTime, aiExecuteDateBean!!)
                                }
                            }
                        } */
                    }
                }

                // Back to live: the history player is hidden and the live player shown in portrait
                // layout.
                override fun returnLiving() {
                    hideFragment(mHistoryVideoFragment)
                    showFragment(videoPlayFragment)
                    videoPlayFragment?.portrait()
                    isHistoryPlay = false
                }
            })

            // Scroll listener on the checklist's inner list. While the video floats it coordinates
            // with the outer scroll view so that the list does not take drags meant to bring the
            // video back.
            cruiseShopFragment?.setRightScrollListener(object : RecyclerView.OnScrollListener() {

                private var lastScrollTime: Long = 0
                private var isScrolling: Boolean = false
                private var lastStateCheckTime: Long = 0

                // Logs at most once every 200 ms. When scrolling stops with floating video, at
                // most once every 300 ms, it waits 100 ms and recomputes the lock from the outer
                // scroll position.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    val currentTime = System.currentTimeMillis()
                    // 防止频繁日志输出：每200ms最多记录一次
                    if (currentTime - lastScrollTime > 200) {
                        KLog.i("CruiseRemoteChangeActivity", "recyclerview#onScrollStateChanged(newState:" + newState + ",isVideoFloating:" + isVideoFloating + ",isListScrollable:" + isListScrollable + ")")
                        lastScrollTime = currentTime
                    }

                    isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE

                    // 滚动停止时，确保状态一致性，但避免频繁调用
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && isVideoFloating) {
                        // 仅在距离上次状态检查超过300ms时才进行状态确认
                        if (currentTime - lastStateCheckTime > 300) {
                            lastStateCheckTime = currentTime

                            recyclerView.postDelayed({
                                try {
                                    // 确保在滚动停止后，外层和内层状态协调一致
                                    val layoutManager = recyclerView.layoutManager
                                    val firstVisiblePosition = if (layoutManager is LinearLayoutManager) {
                                        layoutManager.findFirstVisibleItemPosition()
                                    } else -1
                                    val scrollOffsetY = recyclerView.computeVerticalScrollOffset()
                                    val currentScrollY = binding?.scrollView?.scrollY ?: 0
                                    // At 200 dp and density 3 this is 600 px, so the list becomes
                                    // free once the outer view has scrolled 360 px.
                                    val maxVideoHeight = UIUtils.dip2px(this@CruiseRemoteChangeActivity, videoHieght)

                                    // 根据滚动位置更新状态
                                    val shouldListScroll = currentScrollY >= (maxVideoHeight * 6 / 10)

                                    // 更新可滚动状态
                                    if (shouldListScroll != isListScrollable) {
                                        KLog.i("CruiseRemoteChangeActivity", "RecyclerView停止滚动后状态纠错：isListScrollable ${isListScrollable} -> $shouldListScroll")
                                        isListScrollable = shouldListScroll

                                        // 更新Fragment中的滚动状态
                                        cruiseShopFragment?.interruptTouchRightRv(!shouldListScroll)
                                    }

                                    // 如果在列表顶部且外层有滚动空间，让外层优先滚动
                                    if (firstVisiblePosition == 0 && scrollOffsetY <= 5 && currentScrollY > (maxVideoHeight * 2 / 10)) {
                                        // The list is at its top (offset of 5 px or less) while
                                        // the outer view is more than 20 % down, which is 120 px
                                        // at 600. The list is locked so the next drag scrolls the
                                        // outer view back.
                                        KLog.i("CruiseRemoteChangeActivity", "RecyclerView滚动到顶部，外层还有滚动空间(currentScrollY:$currentScrollY)")
                                        isListScrollable = false
                                        cruiseShopFragment?.interruptTouchRightRv(true)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }, 100)
                        }
                    }
                }

                // Logs at most once every 300 ms. While floating and unlocked, a fast drag toward
                // the list top (dy below -15) near the top may hand the gesture to the outer view.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val currentTime = System.currentTimeMillis()
                    // 限制日志输出频率
                    if (currentTime - lastScrollTime > 300) {
                        KLog.i("CruiseRemoteChangeActivity", "recyclerview#onScrolled(dx:$dx,dy:$dy,scrollOffsetY:${recyclerView.computeVerticalScrollOffset()},isListScrollable:$isListScrollable)")
                        lastScrollTime = currentTime
                    }

                    // 只有在视频悬浮且列表可滚动时才处理联动
                    if (isVideoFloating && isListScrollable) {
                        // 响应快速上滑手势
                        if (Math.abs(dy) >= 10 && dy < -15 && currentTime - lastStateCheckTime > 200) { // 快速上滑
                            // Shares lastStateCheckTime with the idle check above, so the two
                            // throttle each other.
                            lastStateCheckTime = currentTime

                            // 检查是否需要让外层先处理滚动
                            val layoutManager = recyclerView.layoutManager
                            if (layoutManager is LinearLayoutManager) {
                                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                                val scrollOffsetY = recyclerView.computeVerticalScrollOffset()

                                // 如果即将到达顶部，检查外层是否有足够的滚动空间
                                if (firstVisibleItemPosition == 0 && scrollOffsetY <= 20) {
                                    val currentScrollY = binding?.scrollView?.scrollY ?: 0
                                    // Video height in px, as above; the check below uses 30 % of
                                    // it, which is 180 px at 600.
                                    val screenWidth = UIUtils.dip2px(this@CruiseRemoteChangeActivity, videoHieght)

                                    // 当列表在顶部且外层有滚动空间时，让外层滚动
                                    if (currentScrollY > (screenWidth * 3 / 10)) {
                                        KLog.i("CruiseRemoteChangeActivity", "RecyclerView接近顶部，外层有较大滚动空间，让外层优先处理")

                                        // 暂停RecyclerView的嵌套滚动，让事件传递到外层
                                        val finalFirstVisibleItemPosition = firstVisibleItemPosition
                                        // After 50 ms, nested scrolling is turned off for 100 ms
                                        // so the gesture reaches the outer view. The 10 px check
                                        // uses the offset captured when the event arrived.
                                        recyclerView.postDelayed({
                                            // 确保RecyclerView已经到达顶部
                                            if (finalFirstVisibleItemPosition == 0 && scrollOffsetY <= 10) {
                                                try {
                                                    recyclerView.setNestedScrollingEnabled(false)
                                                    // 100ms后恢复嵌套滚动
                                                    recyclerView.postDelayed({
                                                        recyclerView.setNestedScrollingEnabled(true)
                                                    }, 100)

                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                            }
                                        }, 50)
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }

        // Time of the last floating or lock change made by the outer scroll listener. The listener
        // captures this local, so its value persists across calls.
        var lastScrollAction: Long = 0

        // Outer scroll listener. It shows the floating video once the video has mostly scrolled
        // out of view, hides it on the way back, and keeps the list lock consistent with the
        // position.
        binding?.scrollView?.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                try {
                    val scrollOffsetY = v.scrollY
                    val maxVideoHeight = UIUtils.dip2px(this@CruiseRemoteChangeActivity, videoHieght)
                    KLog.i("CruiseRemoteChangeActivity", "scrollView#isVideoFloating:"+ isVideoFloating + ",isListScrollable:" + isListScrollable + ",mVideoFloatingShow:"+ mVideoFloatingShow + ",#onScrollChange(scrollY:" + scrollY + ",oldScrollY:" + oldScrollY + ")~scrollOffsetY:" + scrollOffsetY + "~max:" + maxVideoHeight)

                    // Without floating video the window is hidden and the list unlocked. The work
                    // is posted so it runs after the current scroll pass.
                    if (!isVideoFloating) {
                        // 非悬浮窗模式，直接在滚动监听中处理状态
                        v.post {
                            try {
                                if (mVideoFloatingShow) {
                                    mVideoFloatingShow = false
                                    videoPlayFragment?.hideFloatVideo()
                                }
                                if (!isListScrollable) {
                                    isListScrollable = true
                                    cruiseShopFragment?.interruptTouchRightRv(false)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        return
                    }

                    // 距离检测，避免微小滚动导致的频繁状态变化
                    val isScrollingDown = scrollY < oldScrollY  // 下拉：向上滑动
                    val isScrollingUp = scrollY > oldScrollY    // 上滑：向下滑动
                    val currentTime = System.currentTimeMillis()
                    // Steps under 8 px are ignored.
                    val scrollDelta = Math.abs(scrollY - oldScrollY)

                    // 只处理有实际移动的滚动
                    if (scrollDelta >= 8) {  // 最小滚动距离
                        // 根据滚动速度动态调整阈值
                        val dynamicThreshold = when {
                            // Faster scrolls allow changes closer together: a 120 px step waits
                            // 100 ms and a 20 px step waits 200 ms.
                            scrollDelta > 150 -> 50L   // 快速滚动：50ms阈值
                            scrollDelta > 80 -> 100L   // 中速滚动：100ms阈值
                            scrollDelta > 30 -> 150L   // 慢速滚动：150ms阈值
                            else -> 200L               // 极慢滚动：200ms阈值
                        }

                        // With a 600 px video the trigger is 360 px; unlocking the list and
                        // showing the floating window use the same line.
                        val videoTriggerThreshold = maxVideoHeight * 6 / 10
                        val shouldListScroll = scrollY >= videoTriggerThreshold
                        val videoShowCondition = scrollY >= videoTriggerThreshold

                        var stateChanged = false

                        // 处理向下滚动（下拉）
                        if (isScrollingDown) {
                            // 向下滚动时，隐藏小窗
                            if (scrollY < maxVideoHeight * 8 / 10 && mVideoFloatingShow &&
                                currentTime - lastScrollAction > dynamicThreshold) {
                                // Hides the window when back under 80 % of the video height, but
                                // only if enough time has passed since the last change.
                                KLog.i("CruiseRemoteChangeActivity", "下拉显示视频区域，隐藏小窗！scrollY:$scrollY")
                                mVideoFloatingShow = false
                                videoPlayFragment?.hideFloatVideo()
                                lastScrollAction = currentTime
                            }

                            // 下拉接近顶部时，禁止列表滚动
                            if (scrollY < videoTriggerThreshold  && isListScrollable) {
                                // Back above 60 %, so the list is locked and dragging keeps moving
                                // the outer view.
                                KLog.i("CruiseRemoteChangeActivity", "下拉接近顶部，禁止列表滚动！scrollY:$scrollY")
                                isListScrollable = false
                                cruiseShopFragment?.interruptTouchRightRv(true)
                            }
                        }
                        // 处理向上滚动（上滑）
                        else if (isScrollingUp) {
                            // 上滑超出阈值时，显示小窗
                            if (videoShowCondition && !mVideoFloatingShow) {
                                // Showing waits at most 80 ms after the last change so the window
                                // appears promptly.
                                val actualThreshold = minOf(dynamicThreshold, 80L)
                                if (currentTime - lastScrollAction > actualThreshold) {
                                    KLog.i("CruiseRemoteChangeActivity", "上滑超出视频区域，显示小窗！scrollY:$scrollY (threshold: $videoTriggerThreshold)")
                                    // stateChanged feeds lastScrollAction below, which throttles
                                    // the next change.
                                    mVideoFloatingShow = true
                                    videoPlayFragment?.showFloatingView()
                                    stateChanged = true
                                }
                            }

                            // 上滑超出阈值时，解除滚动限制
                            if (shouldListScroll && !isListScrollable) {
                                KLog.i("CruiseRemoteChangeActivity", "上滑解除列表滚动限制！scrollY:$scrollY (threshold: $videoTriggerThreshold)")
                                isListScrollable = true
                                cruiseShopFragment?.interruptTouchRightRv(false)
                                stateChanged = true
                            }

                            // 应对快速上滑，强制显示小窗
                            if (scrollDelta > 100 && videoShowCondition && !mVideoFloatingShow) {
                                // A step over 100 px past the trigger shows the window without the
                                // time check.
                                KLog.i("CruiseRemoteChangeActivity", "快速上滑，强制显示悬浮窗！scrollY:$scrollY, scrollDelta:$scrollDelta")
                                mVideoFloatingShow = true
                                videoPlayFragment?.showFloatingView()
                                stateChanged = true
                            }

                            if (stateChanged) {
                                lastScrollAction = currentTime
                            }
                        }

                        // 状态校验，确保状态一致性
                        if (currentTime - lastScrollAction > 500) {
                            // After 500 ms without changes, both flags are forced to match the
                            // scroll position. The fragment and window calls are delayed so they
                            // run after the current frame.
                            var needSync = false

                            // 校验滚动状态
                            if (shouldListScroll != isListScrollable) {
                                KLog.i("CruiseRemoteChangeActivity", "状态纠错：列表滚动状态 ${if(isListScrollable) "true" else "false"} -> ${if(shouldListScroll) "true" else "false"} (scrollY:$scrollY)")
                                isListScrollable = shouldListScroll
                                needSync = true

                                v.postDelayed({
                                    try {
                                        cruiseShopFragment?.interruptTouchRightRv(!shouldListScroll)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }, 100)
                            }

                            // 校验视频显示状态
                            if (videoShowCondition != mVideoFloatingShow) {
                                KLog.i("CruiseRemoteChangeActivity", "状态纠错：悬浮窗显示状态 ${if(mVideoFloatingShow) "true" else "false"} -> ${if(videoShowCondition) "true" else "false"} (scrollY:$scrollY, threshold: $videoTriggerThreshold)")
                                mVideoFloatingShow = videoShowCondition
                                needSync = true

                                // 延迟执行悬浮窗操作
                                v.postDelayed({
                                    try {
                                        if (videoShowCondition) {
                                            KLog.i("CruiseRemoteChangeActivity", "状态纠错：显示悬浮窗")
                                            videoPlayFragment?.showFloatingView()
                                        } else {
                                            KLog.i("CruiseRemoteChangeActivity", "状态纠错：隐藏悬浮窗")
                                            videoPlayFragment?.hideFloatVideo()
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }, 150)
                            }

                            if (needSync) {
                                lastScrollAction = currentTime
                            }
                        }
                    }

                } catch (e: Exception) {
                    // Any failure is logged. When floating is off, the state is reset to unlocked
                    // and hidden.
                    e.printStackTrace()
                    KLog.i("CruiseRemoteChangeActivity", "onScrollChange 异常: " + e.message)

                    // 异常恢复
                    try {
                        v.post {
                            if (!isVideoFloating) {
                                // 非悬浮窗模式，重置所有状态
                                mVideoFloatingShow = false
                                isListScrollable = true
                                videoPlayFragment?.hideFloatVideo()
                                cruiseShopFragment?.interruptTouchRightRv(false)
                            }
                            // 悬浮窗模式下的异常恢复由状态校验机制处理
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        })

        mErrorFragment?.let {
            if (mErrorFragment != null) {
                // Callbacks from the error/unfinished list in the drawer; they mirror the
                // checklist handlers.
                it.setCallBack(object : CruiseErrorNewFragment.ICruiseShopFragmentCallBack {

                    override fun onClickPhoto(view: View, transform: String, bundle: Bundle) {
                        KLog.i("CruiseRemoteChangeActivity", "mErrorFragment#onClickPhoto()~")
                        if (CommonUtils.isFastRepeatClick(600L, "CruiseRemoteChangeActivity")) {
                            return
                        }
                        bundle.putString("data",mShopListObj?.name)
                        if(mShopId != -1){
                            bundle.putInt("checktask_id",mShopId)
                        }else{
                            mShopListObj?.let { shop -> bundle.putInt("checktask_id", shop.id) }
                        }
                        // LEAVE_TIME here always comes from the statistics header, including in
                        // simple mode.
                        bundle.putLong("LEAVE_TIME", binding?.cruiseVideoStaticsView?.getTotalMillisecond()?.toLong() ?: 0L)
                        showSayDialog(bundle)
                    }

                    // sharePlace 4 sends the snapshot through quickShotSuccess to
                    // mErrorFragment.uploadOSS, while the history player uses 2.
                    override fun onQuickPhoto(transform: String, bundle: Bundle) {
                        KLog.i("CruiseRemoteChangeActivity", "ErrorFragment#onQuickPhoto()~")
                        val time = if (isReplaying) {
                            binding?.rulerView?.currentTimeMillis
                        } else System.currentTimeMillis()
                        if (videoPlayFragment != null && !isHistoryPlay) {
                            videoPlayFragment?.quickShot(4, mShopId, true, time)
                        }
                        if (mHistoryVideoFragment != null && isHistoryPlay) {
                            mHistoryVideoFragment?.quickShot(2, mShopId, true)
                        }
                    }

                    override fun onShowStandardPics(dbShopId: String, dbShopName: String, standardBean: ShopStandardBean, standardDesc: String, hasIssueLight:Boolean) {
                        showStandardDialog(dbShopId, dbShopName, standardBean, standardDesc,hasIssueLight)
                    }

                    override fun onShowRuleDescription(data: CruiseShopDBviewListObj) {
                        showRuleDialog(data)
                    }

                    override fun playHistoryVideo(deviceId: String, startTime: String, endTime: String) {
                        KLog.i("CruiseRemoteChangeActivity", "playHistoryVideo()~")
                        if (null != deviceId) {
                            mHistoryVideoFragment?.setDeviceId(
                                deviceId,
                                startTime!!,
                                endTime!!
                            )
                        }
                    }

                    override fun onFailPictureSuccesss(position: Int, createTime: String) {
                    }
                })
            }
        }

        // Position pane for presets and scenes. It stays hidden until the title or the radio group
        // opens it.
        positionFragment = PositionFragment()
        positionFragment?.setDevicePrestId(mShopListObj?.sceneId)
        positionFragment?.setiPositionCallback(object : PositionFragment.IPositionCallback {
            override fun close() {
                binding?.deviceLayout?.visibility = View.GONE
                // With scene filtering on, closing the pane filters the checklist by the chosen
                // check items and shows the show-all button when any are chosen.
                if (isSceneAssociationCheckItems) {
                    //更新列表页数据
                    cruiseShopFragment?.setFilterDataByIds(positionFragment?.getCheckItemId())
                    //浮现全部巡检项按钮
                    if (positionFragment?.getCheckItemId()?.isNotEmpty() == true) {
                        binding?.flSceneLinkCheck?.visibility = View.VISIBLE
                    }

                }
            }
        })
        replaceFragment(
            R.id.cruise_video_shop_position,
            positionFragment,
            false
        )
        hideFragment(positionFragment)

        // Device picker. Choosing another device restarts the player there and clears the dialog's
        // replay state, and the player's onVideoChange then updates the selection.
        listPickFragment = ListPickFragment.getInstance(0, deviceList, object : ListPickFragment.IListPickActionCallback {
            override fun onHide() {
                hideFragment(listPickFragment)
            }

            override fun onGetInfoItem(position: Int) {
                KLog.i("CruiseRemoteChangeActivity", "onGetInfoItem($position)")
                if (position > -1 && position != mRealPosition) {
                    videoPlayFragment?.resetVideoPosition(position)
                    mSayDialog?.setReplayState(false)
                    binding?.deviceLayout?.visibility = View.GONE
                }
                WDZBuriedPointManager.getInstance().addPoint(this@CruiseRemoteChangeActivity, EventTrackRemoteCruise.BP_REMOTE_SELECT_DEVICE.pageId, EventTrackRemoteCruise.BP_REMOTE_SELECT_DEVICE.pageName, BuriedPointEventType.Click)
            }
        })
        replaceFragment(R.id.cruise_video_shop_list_layout, listPickFragment, true)
        hideFragment(listPickFragment)

        // Locked closed, so the drawer opens only from code: the error list, presets and
        // unfinished items.
        binding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        videoPlayFragment?.setAudioCallTouch(binding?.circleControlRl?.audioIv, binding?.circleControlRl?.zoomPtzView)

        optimizeScrollPerformance()

        // Show-all turns scene filtering off in the checklist and hides the button.
        binding?.flSceneLinkCheck?.onShowAllClickListener = {
            cruiseShopFragment?.closeSceneAssociationCheckItems()
            binding?.flSceneLinkCheck?.visibility = View.GONE
        }
    }


    /**
     * [showAIResolve] 显示摄像头离线提示
     */
    private fun showAIResolve(data: Device?, rvc: RvcVo?) {
        // Only logs device info; the tip text is the same for every device.
        val thirdType = rvc?.device?.platformId
        val did = data?.id
        val devType = data?.thirdpartType
        KLog.i(TAG, "showAIResolve()~thirdType:$thirdType ,deviceId:$did , device type:$devType")
        showCameraOfflineTip(getString(com.oblaria.lib_video.R.string.camera_offline_query_solution))
    }

    /**
     * Opens the help page with a prompt chosen by device type: dtype "22" uses the nvr text and
     * any other value the ipc text. The prompt is sent as JSON under userPrompt.
     */
    override fun goToAiOfflineHelpCenter(msg: String?) {
        super.goToAiOfflineHelpCenter(msg)
        KLog.i(TAG, " goToAiOfflineHelpCenter()~msg:$msg")
        val userPrompt = if (mDeviceData?.dtype == "22") getString(com.oblaria.lib_video.R.string.offline_msg_type_nvr) else getString(com.oblaria.lib_video.R.string.offline_msg_type_ipc)
        val jsonMap = GsonUtils.toJson(HashMap<String, String>().apply { this["userPrompt"] = userPrompt })
        val bundle = Bundle().apply { putString("message", jsonMap) }
        val videoExceptionBack = "showAIResolve()~jsonMap:$jsonMap , message:$userPrompt"
        KLog.i(TAG, *arrayOf(videoExceptionBack))
        OvoRouter.build("/app/SimpleHomeWebviewActivity").with(bundle).navigation()

    }

    /**
     * Called from every onResume. It waits 1 s off the main thread, then builds the guide on the
     * main thread.
     */
    private fun showGuideTour() {
        KLog.i(TAG, "showGuideTour()~")
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1000)
            //延迟1秒后在主线程显示引导
            withContext(Dispatchers.Main) {
                firstGuide()
            }
        }
    }

    /**
     * [firstGuide] 设置导航引导
     */
    fun firstGuide() {
        KLog.i(TAG, "firstGuide()~")
        // Highlights the toolbar right option when it exists, else the whole toolbar.
        val addCruiseView = findViewById<TextView>(R.id.toolbar_right_option_tv)?:mToolbar
        // Four pages under label cruise_remote_ui_2. Skip on any of the first three pages removes
        // the guide.
        GuideMask.with(this)
                .setLabel("cruise_remote_ui_2")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(addCruiseView, HighLight.Shape.CIRCLE, 100)
                        .setEverywhereCancelable(false)
                        .setOnLayoutInflatedListener { view, controller ->
                            view.findViewById<TextView>(R.id.skip_step_tv).setOnClickListener{
                                controller.remove()
                            }
                        }
                        .setLayoutRes(R.layout.view_guide_remote_first, R.id.next_step_tv))
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .setOnLayoutInflatedListener { view, controller ->
                            view.findViewById<TextView>(R.id.skip_step_tv).setOnClickListener{
                                controller.remove()
                            }
                        }
                        .setLayoutRes(R.layout.view_guide_remote_second, R.id.next_step_tv))
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .setOnLayoutInflatedListener { view, controller ->
                            val menuLayout = view.findViewById<SwipeMenuLayout>(R.id.item_sample)
                            // The third page fakes a swipeable check item. It builds the menus by
                            // hand, opens the right menu after 100 ms and the left after 1500 ms.
                            KLog.i(TAG, "#InflatedListene~开始构建滑动点检项. 左滑不合格，右滑合格.menuLayout:${menuLayout != null}")
                            // 创建菜单：
                            val mSwipeMenuCreator: SwipeMenuCreator = SwipeMenuCreator { leftMenu, rightMenu, viewType ->
                                // MATCH_PARENT 自适应高度，保持和内容一样高；也可以指定菜单具体高度，也可以用WRAP_CONTENT.
                                var width = UIUtils.dip2px(mContext, 80f)
                                // 生成左测滑动菜单
                                val rightPassItem = SwipeMenuItem(mContext) // 各种文字和图标属性设置.
                                        .setBackground(R.color.transparent).setImage(R.drawable.xcxd_pass_pressed).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                                leftMenu.addMenuItem(rightPassItem) // // 添加左边的的菜单.
                                // 生成右侧滑动菜单
                                val rightFailItem = SwipeMenuItem(mContext) // 各种文字和图标属性设置.
                                        .setBackground(R.color.transparent).setImage(R.drawable.xcxd_fail_pressed).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                                rightMenu.addMenuItem(rightFailItem) // // 添加右边的的菜单.
                            }
                            // Menus are built on this sample layout: child 0 holds the left menu
                            // with direction 1 and child 2 the right menu with direction -1. An
                            // empty menu clears its view.
                            val swipeLeftMenu = SwipeMenu(menuLayout)
                            val swipeRightMenu = SwipeMenu(menuLayout)
                            mSwipeMenuCreator.onCreateMenu(swipeLeftMenu, swipeRightMenu, 0)
                            val mensView1 = menuLayout.getChildAt(0) as SwipeMenuView
                            if (swipeLeftMenu.hasMenuItems()){
                                mensView1.orientation = swipeLeftMenu.orientation
                                mensView1.createMenu(null, swipeLeftMenu,null, 1, null)
                            }else if(mensView1.childCount > 0){
                                mensView1.removeAllViews()
                            }

                            val leftView  = menuLayout.getChildAt(2) as SwipeMenuView
                            if (swipeRightMenu.hasMenuItems()){
                                leftView.orientation = swipeRightMenu.orientation
                                leftView.createMenu(null, swipeRightMenu,null, -1, null)
                            }else if(leftView.childCount > 0){
                                leftView.removeAllViews()
                            }
                            menuLayout.setStateChangeListener(CruiseRemoteChangeActivityFirstGuideListener())
                            // Swiping by hand is off, so only the timed opens move the sample.
                            menuLayout.setSwipeEnable(false)
                            menuLayout.postDelayed({
                                menuLayout.smoothOpenRightMenu(500)
                            }, 100)
                            menuLayout.postDelayed({ menuLayout.smoothOpenLeftMenu(500) },1500)
                            view.findViewById<TextView>(R.id.skip_step_tv).setOnClickListener{
                                controller.remove()
                            }
                        }
                        .setLayoutRes(R.layout.view_guide_remote_third, R.id.next_step_tv))
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.view_guide_remote_four, R.id.next_step_tv))
                .alwaysShow(false) //总是显示，调试时可以打开
                .show()
    }

    /**
     * Routes a finished snapshot by sharePlace: 2 uploads to the checklist, 4 to the error list,
     * and 3 saves a clip window into the photo dialog. Any other value adds the image to the photo
     * dialog. snapShotTime must be set for 2, 4 and the default, as SimpleDateFormat.format
     * rejects null.
     */
    private fun quickShotSuccess(path: String, sharePlace: Int, snapShotTime: Long?, destStatus: Int?) {
        KLog.i(TAG, "quickShotSuccess(path:$path,sharePlace:$sharePlace)~destStatus:$destStatus")
        if (TextUtils.isEmpty(path)) {
            ToastUtil.showToast(this, R.string.fail_snapshot)
        } else {
            WaterMarkUtil.getInstance(this)
            when (sharePlace) {
                2 ->
                    uploadOSS(path, "0", destStatus = destStatus, _snapShotTime = zeroTimeFormat.format(snapShotTime))
                4 ->
                    uploadOSS(path, "0", false, 4, destStatus, zeroTimeFormat.format(snapShotTime))
                // 3 comes from prepareDownload on devices with download callbacks, which set
                // downloadStartTime and mPushEndTime just before.
                3 -> {
                    val time = TimeUtil.getCurrentTime(
                            DateChangeUtils.DateStyle.YYYY_MM_DD.value, mTimezone.toFloat())
                    mSayDialog?.saveVideoV1(downloadStartTime.orEmpty(), mPushEndTime.orEmpty(), path, mDeviceData?.id.orEmpty(), time)
                }
                else -> {
                    mSayDialog?.refreshImage(mDeviceData?.id, path, "0", zeroTimeFormat.format(snapShotTime))
                }
            }
        }
    }

    private fun showSayDialog(bundle: Bundle) {
        // The caller's bundle is modified in place; checktask_id keeps the caller's value while mShopId is unset.
        bundle.putInt("intent.from.type", CruiseFromType.CRUISE_TYPE_REMOTE_MAIN.type)
        KLog.i(TAG, "showSayDialog()~bundle:shopID:$mShopId")
        if (mShopId != -1) bundle.putInt("checktask_id", mShopId)
        // Built once. Its callbacks read live fields such as isReplaying and mPushStartTime each
        // time they run.
        if (mSayDialog == null) {
            mSayDialog = CruisePhotoBottomDialog(this, false,
                    object : CruisePhotoBottomDialog.ICruiseVideoCallback {
                        override fun onSaveLiveCheckSuccess(liveCheckResult: LiveCheckResult?) {
                            super.onSaveLiveCheckSuccess(liveCheckResult)
                        }

                        // sharePlace 0 lands in the default branch of quickShotSuccess, which adds
                        // the image to this dialog. During replay the ruler time stamps it.
                        override fun onQuickShot(isScoreModified: Boolean) {
                            KLog.i(TAG, "onQuickShot(isScoreModified:$isScoreModified)isHistoryPlay:$isHistoryPlay~")
                            var pushTime: Long? = System.currentTimeMillis()
                            if(isReplaying){
                                pushTime = binding?.rulerView?.getCurrentTimeMillis()
                            }
                            if(videoPlayFragment != null && !isHistoryPlay){
                                videoPlayFragment?.quickShot( 0, mShopId ,true, pushTime)
                            }
                            mHistoryVideoFragment?.let {
                                if(isHistoryPlay){
                                    it.quickShot(0,  mShopId, true)
                                }
                            }
                        }

                        // Clip length is capped to the time since mPushStartTime, so a 30 s
                        // request 12 s after replay began gives 12 s. Without a start it uses now
                        // minus the length, and a start in the future keeps the full length.
                        override fun onQuickVideoShot(seconds: String?) {
                            try {
                                KLog.i(TAG, "onQuickVideoShot(seconds:$seconds)~mPushStartTime:$mPushStartTime")
                                var length = seconds?.toInt() ?: 30
                                val startTime = mPushStartTime?.let {
                                  zeroTimeFormat.parse(it).time
                                }?: kotlin.run {
                                    System.currentTimeMillis() - length * 1000
                                }
                                //距离开启流的时间长度，防止用户雷打不动的抓拍30秒
                                val time = ((System.currentTimeMillis() - startTime)/1000).toInt()
                                if(time < 0 ){
                                   length = length.toInt()
                                }else{
                                    if(length > time){
                                        length = time
                                    }
                                }
                                val mTime = zeroTimeFormat.format(startTime)
                                // Starts the device-specific download; isTransVideo false sends
                                // the result to this dialog.
                                prepareDownload(mTime, length, false)
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                        }
                    },
                    object : CruisePhotoBottomDialog.IDismissListener {
                        // Dismissing stops the checklist's background sync.
                        override fun onDismiss() {
                            KLog.w(TAG, "sayDialog onDismiss~ close sync #closeSyncBackGround()~!")
                            cruiseShopFragment?.closeSyncBackGround()
                        }
                    })

        }
        // Shows the ruler time while replaying, else the current time at mTimezone.
        mSayDialog?.setReplayState(isReplaying)
        mSayDialog?.changeReplayTime(if(isReplaying)  DateUtils.getDateTime(replayTime) else TimeUtil.getCurrentTime(
                DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value, mTimezone))
        mSayDialog?.setData(bundle)
        mSayDialog?.show()
    }

    /**
     * Registers observers bound to this activity's lifecycle; onCreate calls it once.
     */
    private fun subscribe() {
        KLog.i(TAG, " subscribe() ~")

        //订阅进度
        lifecycleScope.launch {
            // Collects second-list updates for the life of lifecycleScope.
            mCruiseViewModel?.secondListUpdateEvent?.collect(CruiseSecondListCollector(this@CruiseRemoteChangeActivity)) /* another version's progress collector (the event carries no upload progress); its split CruiseSecondListCollector is built: object : FlowCollector<CruiseShopViewModel.SecondListUpdateEvent> {
                override suspend fun emit(value: CruiseShopViewModel.SecondListUpdateEvent) {
                    // Once the summary stage has started or finished, progress events are ignored.
                    if (value.isSummaryStartUpload) {
                        //已经总结阶段了
                        KLog.i(TAG, "collect ~ isSummaryStartUpload:"+value.isSummaryStartUpload)
                        return
                    }
                    if (value.isUploadSummaryDone) {
                        KLog.i(TAG, "collect ~ isUploadSummaryDone:"+value.isUploadSummaryDone)
                        return
                    }

                    // Progress arrives as a fraction and is truncated, not rounded, so 0.999
                    // becomes 99.
                    val progress:Int =(value.progress * 100).toInt()

                    KLog.i(TAG, "collect ~ indv progress:$progress")
                }
            }) */
        }

        // Task detail: updates the timers and the mask flag shown in both statistics views.
        mCruiseViewModel?.mCruiseTaskDetail?.observe(this) {
            KLog.i(TAG, "onShowCommit()isTemplateChanged:${isTemplateChanged}~second:${it?.liveDurationSec}~configSnapBean:${it.configSnap}")
            // maskScore is read before this emission updates configSnapBean, so it reflects the
            // config stored earlier.
            binding?.cruiseVideoStaticsView?.setMaskScore(configSnapBean?.maskScore ?: false)
            binding?.bottomDockerView?.setMaskScore(configSnapBean?.maskScore ?: false)

            if (!isTemplateChanged) {

                val taskDetail = mCruiseViewModel?.mCruiseTaskDetail?.value
                var configSnapStr = taskDetail?.config
                configSnapBean = configSnapStr

                KLog.i(TAG, "configSnapStr maskScore :" + configSnapStr?.maskScore)

                // Without a page-duration target, the total duration is shown. The label is
                // total_time with a target when a total target exists, so 20 minutes shows a 1200
                // s target. With a page target, live duration is shown against that target.
                if (configSnapBean?.totalPageDurationMinsNecessary == null) {
                    binding?.cruiseVideoStaticsView?.setTaskTime(
                        DateChangeUtils.formatSecondsTime(taskDetail?.totalDurationSec ?: 0),
                        getString(if (configSnapBean?.totalDurationMinsNecessary == null) {
                            R.string.stay
                        } else {
                            R.string.total_time
                        }),
                        if (configSnapBean?.totalDurationMinsNecessary == null) {
                            null
                        } else {
                            DateChangeUtils.formatSecondsTime(
                                configSnapBean?.totalDurationMinsNecessary!! * 60L
                            )
                        })
                    binding?.bottomDockerView?.setTaskTime(
                        DateChangeUtils.formatSecondsTime(taskDetail?.totalDurationSec ?: 0),
                        getString(if (configSnapBean?.totalDurationMinsNecessary == null) {
                            R.string.stay
                        } else {
                            R.string.total_time
                        }),
                        if (configSnapBean?.totalDurationMinsNecessary == null) {
                            null
                        } else {
                            DateChangeUtils.formatSecondsTime(
                                configSnapBean?.totalDurationMinsNecessary!! * 60L
                            )
                        })
                } else {
                    binding?.cruiseVideoStaticsView?.setTaskTime(
                        DateChangeUtils.formatSecondsTime(taskDetail?.liveDurationSec ?: 0),
                        getString(R.string.stay),
                        DateChangeUtils.formatSecondsTime(
                            configSnapBean?.totalPageDurationMinsNecessary!! * 60L
                        )
                    )
                    binding?.bottomDockerView?.setTaskTime(
                        DateChangeUtils.formatSecondsTime(taskDetail?.liveDurationSec ?: 0),
                        getString(R.string.stay),
                        DateChangeUtils.formatSecondsTime(
                            configSnapBean?.totalPageDurationMinsNecessary!! * 60L
                        )
                    )
                }

            }

            // The skip lasts for one emission only.
            isTemplateChanged = false

            refreshPageScrollSate()

        }

        if (CompanyConfigUtils.getIsRuleBased(applicationContext)) {
            isRuleBased = true
        }

        //有视频下载任务时，按任务数设置巡店记录的隐藏状态
        mCruiseViewModel?.videoDownloadList?.observe(this) {
            KLog.i(TAG, "video download list changed!" + it?.size)
            // A non-empty download list shows its count on the record entry, and an empty one
            // hides it.
            if ((it?.size ?: 0) > 0) {
                setCruiseRecordHideState((it?.size ?: 0).toString())
            } else {
                setCruiseRecordHideState(null)
            }

        }

        // Grouped items recompute the qualified, unqualified and not-applicable counts.
        val observer = Observer<List<ElemeGroupedItem>> { cruiseShopDBviewListObj ->
            KLog.i(TAG,"onChanged~ 自定义扣分规则配置isRuleBased:$isRuleBased")
            updateStatisticUI(cruiseShopDBviewListObj.toMutableList()) //更新汇总统计数据 ui
        }

        mCruiseViewModel?.detailList?.observe(this, observer)

        // Score update: revertScoreDisplay 1 shows redudenceScore instead of score. Each update
        // also fetches the AI playback ids again.
        mCruiseViewModel?.mCruiseData?.observe(this) {
            KLog.i(TAG, "cruise patrol common score changed!~~~~~?!")

            it ?: return@observe
            var score = it.score.toString()
            val totalScore = it.totalScore.toString()

            if (it.revertScoreDisplay == 1) {
                score = it.redudenceScore.toString()
            }

            binding?.cruiseVideoStaticsView?.setScore(score, totalScore, it.scoreDetail?.percentScore)
            binding?.bottomDockerView?.setScore(score, totalScore, it.scoreDetail?.percentScore)


            getLiveTaskDbViewShopIdByTaskId()

        }

        // The current device's RVC sets the timezone, the summer time range and today's date.
        mVideoModel?.mVideoRvc?.observe(this) { rvc ->
            //第三方类型为 3 的设备固定使用东八区
            mTimezone = if ("3".equals(mDeviceData?.thirdpartType)) {
                8f
            } else {
                rvc.timeZone
            }
            // Received values 13 through 20 are replaced by the values listed; any other value is
            // used as received.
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
            // isSummer is only set to true here. A later RVC without summer time clears the range
            // strings but leaves the flag set.
            if (rvc.isSummerTime == 1) {
                isSummer = true
                realSummerTimeStart = rvc.realSummerTimeStart
                realSummerTimeEnd = rvc.realSummerTimeEnd
            } else {
                realSummerTimeStart = ""
                realSummerTimeEnd = ""
            }
            currentDate =
                TimeUtil.getCurrentTime(DateStyle.YYYY_MM_DD.value, mTimezone)
            KLog.i(TAG, "today is: $currentDate")

        }

    }

    /**
     * Reads an app-op through reflection on the appops service; any failure, including a missing
     * method, returns false.
     */
    private fun getAppOps(context: Context): Boolean {
        KLog.i(TAG, "getAppOps()~")
        try {
            val service: Any = context.getSystemService("appops")
                ?: return false
            val method: Method = service.javaClass.getMethod(
                "checkOp",
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
            )
            if (method == null) {
                return false
            }
            val op: Int = 24 // AppOpsManager.OP_SYSTEM_ALERT_WINDOW
            val isOptOn = method.invoke(service, op, Binder.getCallingUid(), context.packageName)
            return if ((isOptOn as Int) == AppOpsManager.MODE_ALLOWED)
                true else false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }




  /**
   * Binds PTZ, snapshot, statistics, drawer, ruler and radio listeners to views from the layout.
   */
  override fun addEvents() {
    //云台灵活度调节
    binding?.
    ptzFlexibilityTv?.setOnClickListener { view -> showPtzPopUp(view) }

    //快照成功回调
    binding?.screenQuickView?.setClickListener(object : com.teldatro.widget.ScreenShotQuickView.OnClickListener { override fun onClick(path: String?, sharePlace: Int, snapShotTime: Long?) {
      // Blank paths are ignored, and no destStatus is passed.
      if (!StringUtils.isBlank(path)) {
        quickShotSuccess(path!!, sharePlace, snapShotTime, null)
      }
    } })
    //云台转向切换
    binding?.circleControlRl?.circleTurnRightIv?.setOnClickListener{
      // -1 is ConstraintLayout's UNSET and 0 its parent id, so this anchors the control wheel to
      // the parent end and the quick buttons to the parent start. The left-turn handler below
      // reverses it.
      binding?.circleControlRl?.circleTurnLeftIv?.visibility = View.VISIBLE
      binding?.circleControlRl?.circleTurnRightIv?.visibility = View.INVISIBLE
      val layoutParams1 =
        binding?.circleControlRl?.circleControlView?.layoutParams as ConstraintLayout.LayoutParams
      layoutParams1.leftToLeft = -1
      layoutParams1.endToEnd = 0
      binding?.circleControlRl?.circleControlView?.layoutParams = layoutParams1
      val layoutParams2 =
        binding?.circleControlRl?.quickRl?.layoutParams as ConstraintLayout.LayoutParams
      layoutParams2.rightToRight = -1
      layoutParams2.leftToLeft = 0
      binding?.circleControlRl?.quickRl?.layoutParams = layoutParams2
    }
    binding?.circleControlRl?.circleTurnLeftIv?.setOnClickListener{
      binding?.circleControlRl?.circleTurnLeftIv?.visibility = View.INVISIBLE
      binding?.circleControlRl?.circleTurnRightIv?.visibility = View.VISIBLE
      val layoutParams1 =
        binding?.circleControlRl?.circleControlView?.layoutParams as ConstraintLayout.LayoutParams
      layoutParams1.leftToLeft = 0
      layoutParams1.endToEnd = -1
      binding?.circleControlRl?.circleControlView?.layoutParams = layoutParams1
      val layoutParams2 =
        binding?.circleControlRl?.quickRl?.layoutParams as ConstraintLayout.LayoutParams
      layoutParams2.rightToRight = 0
      layoutParams2.leftToLeft = -1
      binding?.circleControlRl?.quickRl?.layoutParams = layoutParams2
    }
    // Closes the PTZ panel and tells the player PTZ is off.
    binding?.closePtzIv?.setOnClickListener { view ->
      KLog.i("CruiseRemoteChangeActivity", "onClick()~closePtzIv")
      showOrHidePtzLayout(false)
      videoPlayFragment?.setPtzState(false)
    }

    // 快照
    binding?.circleControlRl?.quickIv?.setOnClickListener { view ->
      if (System.currentTimeMillis() - currentTimer >= 1000) {
        // Taps under 1 s apart are dropped; a tap 1.2 s after the last one passes and resets the
        // clock.
        currentTimer = System.currentTimeMillis()
        videoPlayFragment?.quickShotWithAnim(mShopId, 0, binding?.screenQuickView)
      }
    }
    //云台点击
    binding?.circleControlRl?.circleControlView?.setOnCoreClickListener(object :
      CircleControlView.OnClickListener {
      // A short tap steps once: 2 up, 0 down, 1 left, 3 right.
      override fun onClick(view: View?, position: Int) {
        when (position) {
          2 -> videoPlayFragment?.ptzMoveUp()
          0 -> videoPlayFragment?.ptzMoveDown()
          1 -> videoPlayFragment?.ptzMoveLeft()
          3 -> videoPlayFragment?.ptzMoveRight()
        }
      }

      // A long press applies the wheel's speed, then starts continuous movement with a code for
      // each direction. -1, logged as the core area, stops movement instead.
      override fun onLongClick(view: View?, position: Int, speed: Int) {
        super.onLongClick(view, position, speed)
        videoPlayFragment?.setPtzStepSize(speed)
        when (position) {
          2 -> videoPlayFragment?.ptzMoveStart(66666)
          0 -> videoPlayFragment?.ptzMoveStart(55555)
          1 -> videoPlayFragment?.ptzMoveStart(44444)
          3 -> videoPlayFragment?.ptzMoveStart(33333)
          -1 -> {
            KLog.i("CruiseRemoteChangeActivity", "inside core menu click!")
            videoPlayFragment?.ptzMoveStop()
          }
        }
      }

      override fun onLongClickEnd(v: View?, position: Int) {
        super.onLongClickEnd(v, position)
        videoPlayFragment?.ptzMoveStop()

      }
    })
    //局放点击
    binding?.circleControlRl?.zoomPtzView?.setOnCoreClickListener(object :
      CirclePtzView.OnClickListener {
      // Zoom tap: 0 zooms in and 2 zooms out, then a stop follows after 400 ms so each tap acts as
      // a short step.
      override fun onClick(view: View, position: Int) {
        KLog.i("CruiseRemoteChangeActivity", "ptz zoom click position:" + position + " ~")

        when (position) {
          0 -> videoPlayFragment?.ptzZoomIn()
          2 -> videoPlayFragment?.ptzZoomOut()
        }
        // 停止云台
        mHandler.postDelayed({ videoPlayFragment?.ptzMoveStop() }, 400)
      }

      override fun onLongClick(v: View, position: Int) {
        super.onLongClick(v, position)
        KLog.i("CruiseRemoteChangeActivity", "ptz zoom long click position:" + position + " ~")

        when (position) {
          0 -> videoPlayFragment?.ptzZoomIn()
          2 -> videoPlayFragment?.ptzZoomOut()
        }
      }

      // The end of a long press stops PTZ through PlayManager for the current device id.
      override fun onLongClickEnd(view: View, position: Int) {
        super.onLongClickEnd(view, position)
        mDeviceData?.id?.let { PlayManager.getInstance().ptzCtrlStop(it) }
      }
    })
    //云台灵活度调节
    binding?.indicatorSeekBar?.setOnSeekChangeListener(object : OnSeekChangeListener {
      override fun onSeeking(seekParams: SeekParams) {
        KLog.i(
          "CruiseRemoteChangeActivity",
          "thumbPosition:" + seekParams.thumbPosition + ",progress:" + seekParams.progress
        )
        // The seek bar's progress becomes the PTZ step size.
        videoPlayFragment?.setPtzStepSize(seekParams.progress)
      }

      override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}
      override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {}
    })
    // 转速颜色
    val colors = IntArray(6)
    colors[0] = ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_FFFFCE00)
    colors[1] = ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_FFFFA841)
    colors[2] = ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_FFFF746B)
    colors[3] = ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_4DFFCE00)
    colors[4] = ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_4DFFA841)
    colors[5] = ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_4DFF746B)
    // The top-level control wheel gets the same handlers as the panel's wheel.
    binding?.circleControlView?.setSpeedColors(colors)
    binding?.circleControlView?.setOnCoreClickListener(object : CircleControlView.OnClickListener {
      override fun onClick(view: View?, position: Int) {
        when (position) {
          2 -> videoPlayFragment?.ptzMoveUp()
          0 -> videoPlayFragment?.ptzMoveDown()
          1 -> videoPlayFragment?.ptzMoveLeft()
          3 -> videoPlayFragment?.ptzMoveRight()
        }
      }

      override fun onLongClick(view: View?, position: Int, speed: Int) {
        super.onLongClick(view, position, speed)
        videoPlayFragment?.setPtzStepSize(speed)
        when (position) {
          2 -> videoPlayFragment?.ptzMoveStart(66666)
          0 -> videoPlayFragment?.ptzMoveStart(55555)
          1 -> videoPlayFragment?.ptzMoveStart(44444)
          3 -> videoPlayFragment?.ptzMoveStart(33333)
          -1 -> {
            KLog.i("CruiseRemoteChangeActivity", "inside core menu click!")
            videoPlayFragment?.ptzMoveStop()
          }
        }
      }

      override fun onLongClickEnd(v: View?, position: Int) {
        super.onLongClickEnd(v, position)
        videoPlayFragment?.ptzMoveStop()

      }
    })

    // Bottom docker actions. The triggers open the error list with 0 for unqualified, 1 qualified,
    // -1 not applicable and 2 pending.
    binding?.bottomDockerView?.setCallback(object :CruiseStatisticsHeader.ICruiseStatisticsCallback{
      override fun onNext() {
        super.onNext()
      }

      override fun onPrev() {
        super.onPrev()
      }

      override fun onSingleCardPointClick(index: Int) {
        cruiseShopFragment?.syncSingleCardPageState(index)
      }

      override fun onUnQualifiedTrigger() {
        triggerErrorList(0)
      }

      override fun onQalifiedTrigger() {
        triggerErrorList(1)
      }

      override fun onUnfitTrigger() {
        triggerErrorList(-1)
      }

      override fun onUnDoTrigger() {
        triggerErrorList(2)
      }

      // Commit is debounced, closes the device picker first, and is refused while the checklist is
      // hidden.
      override fun onCommit() {
        if (CommonUtils.isFastRepeatClick(600, "CruiseRemoteChangeActivity")){
          return
        }


        if (listPickFragment != null &&  listPickFragment?.isVisible == true){
          hideFragment(listPickFragment)
          return
        }

        if (cruiseShopFragment != null &&  cruiseShopFragment?.isVisible == false){
          ToastUtil.showToast(this@CruiseRemoteChangeActivity, getString(R.string.please_check_abnormal_store_inspection))
          return
        }

        // Minimum duration rule. With a 3-minute setting, 150 000 ms of page time is refused
        // because it is under 180 000 ms, and the click is still tracked.
        if (CompanyConfigUtils.getRemoteSubmitOverTime(applicationContext)) {
          if (isSimpleMode) {
            val total = binding?.bottomDockerView?.totalMillisecond ?: 0
            if (total < CompanyConfigUtils.getSubmitOverTimeTime(this@CruiseRemoteChangeActivity) * 60 * 1000) {
              ToastUtil.showToast(
                applicationContext,
                getString(
                  R.string.cruise_short_duration_no_submit,
                  CompanyConfigUtils.getSubmitOverTimeTime(this@CruiseRemoteChangeActivity)
                )
              )
              WDZBuriedPointManager.getInstance().addPoint(
                this@CruiseRemoteChangeActivity, EventTrackRemoteCruise.BP_REMOTE_SUBMIT.pageId,
                EventTrackRemoteCruise.BP_REMOTE_SUBMIT.pageName, BuriedPointEventType.Click
              )
              return
            }
          } else {
            val total = binding?.cruiseVideoStaticsView?.getTotalMillisecond() ?: 0
            if (total < CompanyConfigUtils.getSubmitOverTimeTime(this@CruiseRemoteChangeActivity) * 60 * 1000) {
              ToastUtil.showToast(
                applicationContext,
                getString(
                  R.string.cruise_short_duration_no_submit,
                  CompanyConfigUtils.getSubmitOverTimeTime(this@CruiseRemoteChangeActivity)
                )
              )
              WDZBuriedPointManager.getInstance().addPoint(
                this@CruiseRemoteChangeActivity, EventTrackRemoteCruise.BP_REMOTE_SUBMIT.pageId,
                EventTrackRemoteCruise.BP_REMOTE_SUBMIT.pageName, BuriedPointEventType.Click
              )
              return
            }
          }
        }
        // Before committing, the download list is refreshed and the floating window hidden.
        updateDownloadVideoState()
        mVideoFloatingShow = false
        videoPlayFragment?.hideFloatVideo()
        cruiseShopFragment?.onCommitTask()
        WDZBuriedPointManager.getInstance().addPoint(
          this@CruiseRemoteChangeActivity, EventTrackRemoteCruise.BP_REMOTE_SUBMIT.pageId,
          EventTrackRemoteCruise.BP_REMOTE_SUBMIT.pageName, BuriedPointEventType.Click
        )
      }
    })

    // Statistics header actions, the same as the docker's except that single-card clicks only call
    // the default.
    binding?.cruiseVideoStaticsView?.setCallback(object : CruiseStatisticsHeader.ICruiseStatisticsCallback{
      override fun onNext() {
        super.onNext()
      }

      override fun onPrev() {
        super.onPrev()
      }

      override fun onSingleCardPointClick(index: Int) {
        super.onSingleCardPointClick(index)
      }

      override fun onUnQualifiedTrigger() {
        triggerErrorList(0)
      }

      override fun onQalifiedTrigger() {
        triggerErrorList(1)
      }

      override fun onUnfitTrigger() {
        triggerErrorList(-1)
      }

      override fun onUnDoTrigger() {
        triggerErrorList(2)
      }

      override fun onCommit() {
        if (CommonUtils.isFastRepeatClick(600, "CruiseRemoteChangeActivity")){
          return
        }

        if (listPickFragment != null &&  listPickFragment?.isVisible == true){
          hideFragment(listPickFragment)
          return
        }

        if (cruiseShopFragment != null &&  cruiseShopFragment?.isVisible == false){
          ToastUtil.showToast(this@CruiseRemoteChangeActivity, getString(R.string.please_check_abnormal_store_inspection))
          return
        }

        if (CompanyConfigUtils.getRemoteSubmitOverTime(applicationContext)) {
          if (isSimpleMode) {
            val total = binding?.bottomDockerView?.totalMillisecond ?: 0
            if (total < CompanyConfigUtils.getSubmitOverTimeTime(this@CruiseRemoteChangeActivity) * 60 * 1000) {
              ToastUtil.showToast(
                applicationContext,
                getString(
                  R.string.cruise_short_duration_no_submit,
                  CompanyConfigUtils.getSubmitOverTimeTime(this@CruiseRemoteChangeActivity)
                )
              )
              WDZBuriedPointManager.getInstance().addPoint(
                this@CruiseRemoteChangeActivity, EventTrackRemoteCruise.BP_REMOTE_SUBMIT.pageId,
                EventTrackRemoteCruise.BP_REMOTE_SUBMIT.pageName, BuriedPointEventType.Click
              )
              return
            }
          } else {
            val total = binding?.cruiseVideoStaticsView?.getTotalMillisecond() ?: 0
            if (total < CompanyConfigUtils.getSubmitOverTimeTime(this@CruiseRemoteChangeActivity) * 60 * 1000) {
              ToastUtil.showToast(
                applicationContext,
                getString(
                  R.string.cruise_short_duration_no_submit,
                  CompanyConfigUtils.getSubmitOverTimeTime(this@CruiseRemoteChangeActivity)
                )
              )
              WDZBuriedPointManager.getInstance().addPoint(
                this@CruiseRemoteChangeActivity, EventTrackRemoteCruise.BP_REMOTE_SUBMIT.pageId,
                EventTrackRemoteCruise.BP_REMOTE_SUBMIT.pageName, BuriedPointEventType.Click
              )
              return
            }
          }
        }
        updateDownloadVideoState()
        mVideoFloatingShow = false
        videoPlayFragment?.hideFloatVideo()
        cruiseShopFragment?.onCommitTask()
        WDZBuriedPointManager.getInstance().addPoint(
          this@CruiseRemoteChangeActivity, EventTrackRemoteCruise.BP_REMOTE_SUBMIT.pageId,
          EventTrackRemoteCruise.BP_REMOTE_SUBMIT.pageName, BuriedPointEventType.Click
        )
      }
    })

    // While the drawer is open, tilt switching is off, and in landscape the player is told about
    // the drawer too.
    binding?.drawerLayout?.addDrawerListener(object : DrawerLayout.DrawerListener {
      override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
      override fun onDrawerOpened(drawerView: View) {
        // 斜滑切换开关
        if (mScreenSwitch != null) {
          mScreenSwitch?.setEnable(false)
        }
        // 横屏
        if (!isPortrait) {
          videoPlayFragment?.onDrawerOpened()
        }
      }

      override fun onDrawerClosed(drawerView: View) {
        // 斜滑切换开关
        if (mScreenSwitch != null) {
          mScreenSwitch?.setEnable(true)
        }
        // 横屏
        if (!isPortrait) {
          videoPlayFragment?.onDrawerClosed()
        }
      }

      override fun onDrawerStateChanged(newState: Int) {}
    })

    findViewById<View>(R.id.hide_device_iv).setOnClickListener { view -> this.onViewClicked(view) }


    /**
     * AI相关
     */
    binding?.btAiFold?.setOnClickListener { view ->
      binding?.btAiFold?.visibility = View.GONE
      // Unfolding the AI panel reloads records for the stored item ids.
      binding?.relateAiUnfold?.visibility = View.VISIBLE
      getRecordForXundian(dbviewshopIdStr)
    }

    binding?.btAiUnfold?.setOnClickListener { view ->
      binding?.btAiFold?.visibility = View.VISIBLE
      binding?.relateAiUnfold?.visibility = View.GONE
      // Folding clears the AI list.
      aiExecuteDateAdapter?.clearList()
      aiExecuteDateAdapter?.notifyDataSetChanged()
    }

    binding?.rulerView?.setOnBarMoveListener(object : OnBarMoveListener {
      // Dragging updates replayTime and the labels; playback starts only when the drag ends.
      override fun onDragBar(isLeftDrag: Boolean, currentTime: Long) {
        KLog.i("CruiseRemoteChangeActivity", "onDragBar isLeftDrag:$isLeftDrag , currentTime:$currentTime")

        this@CruiseRemoteChangeActivity.replayTime = currentTime
        binding?.timeTv?.text = DateUtils.getDateTime(currentTime)
        videoPlayFragment?.timeSelect?.text = DateUtils.getTime(currentTime)
      }

      override fun onMoveExceedStartTime() {

      }

      override fun onMoveExceedEndTime() {
      }

      override fun onBarMoving(currentTime: Long) {
        binding?.timeTv?.text = DateUtils.getDateTime(currentTime)
      }

      // The end of a drag replays from that time and resumes the ruler.
      override fun onBarMoveFinish(currentTime: Long) {
        KLog.i("CruiseRemoteChangeActivity", "onBarMoveFinish currentTime:$currentTime")

        this@CruiseRemoteChangeActivity.replayTime = currentTime
        binding?.timeTv?.text = DateUtils.getDateTime(currentTime)
        videoPlayFragment?.timeSelect?.text = DateUtils.getTime(currentTime)

        playHistory(currentTime)

        binding?.rulerView?.openMove()

        WDZBuriedPointManager.getInstance().addPoint(
          this@CruiseRemoteChangeActivity,
          EventTrackRemoteCruise.BP_REMOTE_DRAG_REPLAY.pageId,
          EventTrackRemoteCruise.BP_REMOTE_DRAG_REPLAY.pageName,
          BuriedPointEventType.Common
        )
      }



      override fun onMaxScale() {

      }

      override fun onMinScale() {
      }
    })

    binding?.rulerView?.setOnRulerControlListener(object : OnRulerControlListener {
      // Moves mSkipeSeconds forward and refuses a target past now. From 10:00:00 with 15 s the
      // ruler goes to 10:00:15, but if now is 10:00:10 nothing happens.
      override fun onFastForward(currentTime: Long) {
        KLog.i("CruiseRemoteChangeActivity", "onFastForward currentTime:$currentTime")

        var l = currentTime
        l += mSkipeSeconds * 1000
        if (l > System.currentTimeMillis()) {
          KLog.e("CruiseRemoteChangeActivity", "超出当前时间，禁止快进！")
          return
        }
        binding?.rulerView?.setCurrentTimeMillis(l)

        playHistory(l)

        WDZBuriedPointManager.getInstance().addPoint(
          this@CruiseRemoteChangeActivity,
          EventTrackRemoteCruise.BP_REMOTE_REPLAY.pageId,
          EventTrackRemoteCruise.BP_REMOTE_REPLAY.pageName,
          BuriedPointEventType.Click
        )

      }

      // Rewind has no lower bound.
      override fun onRewind(currentTime: Long) {
        KLog.i("CruiseRemoteChangeActivity", "onRewind currentTime:$currentTime")
        var l = currentTime
        l -= mSkipeSeconds * 1000
        binding?.rulerView?.setCurrentTimeMillis(l)

        playHistory(l)

        WDZBuriedPointManager.getInstance().addPoint(
          this@CruiseRemoteChangeActivity,
          EventTrackRemoteCruise.BP_REMOTE_REPLAY.pageId,
          EventTrackRemoteCruise.BP_REMOTE_REPLAY.pageName,
          BuriedPointEventType.Click
        )

      }
    })

    binding?.recordCloseIv?.setOnClickListener { view ->
      returnLiveModel()
    }

    // The radio group switches the lower pane between the device list and the position pane.
    binding?.rgTopTitle?.setOnCheckedChangeListener { group, checkedId ->
      val checkedRadioButtonId = group.checkedRadioButtonId
      if (checkedRadioButtonId == R.id.rb_list) {
        showDeviceFragment()
        WDZBuriedPointManager.getInstance().addPoint(
          this@CruiseRemoteChangeActivity,
          EventTrackRemoteCruise.BP_REMOTE_CHANGE_DEVICE.pageId,
          EventTrackRemoteCruise.BP_REMOTE_CHANGE_DEVICE.pageName,
          BuriedPointEventType.Click
        )
      } else if (checkedRadioButtonId == R.id.rb_overview) {
        showPresetFragment()

        WDZBuriedPointManager.getInstance().addPoint(
          this@CruiseRemoteChangeActivity,
          EventTrackRemoteCruise.BP_REMOTE_CHANGE_PRESET.pageId,
          EventTrackRemoteCruise.BP_REMOTE_CHANGE_PRESET.pageName,
          BuriedPointEventType.Click
        )
      }
    }
  }

    /**
     * Binds the player's date, scale and time labels. showHistoryRV calls it each time replay
     * starts, so the listeners are replaced each time.
     */
    private fun setDateListener() {
        KLog.e(TAG, "current date tv:" + videoPlayFragment?.dateTv)
        videoPlayFragment?.dateTv?.setOnClickListener {
            KLog.i(TAG, "date tv click!")
            if (isPortrait) {
                // The picker is built once with videoCaches as it is at that moment; getMonthData
                // updates it later through setData.
                if (null == datePickerFragment) {
                    datePickerFragment = DateVideoFragment.getInstance(videoCaches,
                            CruiseRemoteChangeActivityDateSelectListener(this@CruiseRemoteChangeActivity))
                }
                set30DaysSchema(cruiseDailyRecords)
                datePickerFragment?.show(supportFragmentManager, "datepick")
            } else {
                // Landscape uses its own dialog, which receives the shop records when it opens.
                if (null == dateLandFragment) {
                    dateLandFragment = DateLandFragment.getInstance(videoCaches,
                            CruiseDateSelectListener(this@CruiseRemoteChangeActivity))
                }
                dateLandFragment?.updateCruiseTime(cruiseDailyRecords)
                dateLandFragment?.show(supportFragmentManager, "datepick2")
            }
            WDZBuriedPointManager.getInstance().addPoint(this@CruiseRemoteChangeActivity, EventTrackRemoteCruise.BP_REMOTE_CHANGE_DATE.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_CHANGE_DATE.pageName, BuriedPointEventType.Click)
        }
        videoPlayFragment?.timeFormatTv?.setOnClickListener { view ->
            KLog.i(TAG, "time forat tv click!")
            showTimeFormatPopUp(view)
            WDZBuriedPointManager.getInstance().addPoint(this@CruiseRemoteChangeActivity, EventTrackRemoteCruise.BP_REMOTE_CHANGE_GRANULARITY.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_CHANGE_GRANULARITY.pageName, BuriedPointEventType.Click)
        }
        videoPlayFragment?.timeSelect?.setOnClickListener {
            // A new dialog on every tap, preset to replayTime.
            ymdDialog = SweetYMDHMDialog(this@CruiseRemoteChangeActivity, CruiseMonthSelectCallback(this@CruiseRemoteChangeActivity), 8).apply {
                setTitle(getString(R.string.fix_playback_time))
            }
            ymdDialog?.setPointTimeMills(replayTime)
            ymdDialog?.show()
            WDZBuriedPointManager.getInstance().addPoint(this@CruiseRemoteChangeActivity, EventTrackRemoteCruise.BP_REMOTE_REPLAY_TIME.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_REPLAY_TIME.pageName, BuriedPointEventType.Click)
        }
    }

    /**
     * Opens the lower pane on whichever tab is checked; does nothing while the pane is already
     * open.
     */
    private fun showDevicePreset() {
        KLog.i(TAG, "showDevicePreset()~deviceLayout visibility:" + binding?.deviceLayout?.visibility)
        if ((binding?.deviceLayout != null) && (binding?.deviceLayout?.visibility == View.VISIBLE)) {
            return
        }
        binding?.deviceLayout?.visibility = View.VISIBLE
        if ((binding?.rgTopTitle != null) && (binding?.rgTopTitle!!.checkedRadioButtonId == R.id.rb_list)) {
            showDeviceFragment()
        } else {
            showPresetFragment()
        }
    }

    private fun showPresetFragment() {
        if (null != positionFragment) {
            if (null != listPickFragment && listPickFragment!!.isVisible) {
                hideFragment(listPickFragment)
            }
            if (null != positionFragment && positionFragment!!.isVisible) {
                return
            }
            showFragment(positionFragment)
            // The device id is applied 200 ms after the show request.
            mHandler.postDelayed({ positionFragment?.changeDeviceId(mDeviceData?.id) }, 200)
        }
    }

    private fun showDeviceFragment() {
        KLog.i(TAG, "showDeviceFragment()~listPickFragment isVisible:" + listPickFragment?.isVisible + " ,positionFragment isVisible:" + positionFragment?.isVisible)
        if (null != listPickFragment) {
            if (null != positionFragment && positionFragment!!.isVisible) {
                hideFragment(positionFragment)
            }
            if (listPickFragment != null && listPickFragment!!.isVisible) {
                return
            }
            showFragment(listPickFragment)
        }
    }

    /**
     * Fetches RVC and posts it to the view model, whose observer updates the timezone and date.
     * Devices with download callbacks also refresh the download list, and a device without replay
     * support returns the page to live while the ruler shows.
     */
    private fun getGetDeviceRvc() {
        if (mDeviceData == null) {
            return
        }
        val rvcReq = OkHttpRequestParams()
        rvcReq.addBodyParameter("devicesId", mDeviceData?.id)
        VideoApi.getInstance().getVideoRVCInfo(rvcReq, object : OnResponseCallback<RvcVo?>() {
            public override fun onSuccess(data: RvcVo?) {
                super.onSuccess(data)
                if (data == null) {
                    return
                }
                try {
                    val rvc = data
                    // postValue delivers on the main thread later, so the observer does not run
                    // inside this call.
                    if (mVideoModel != null) {
                        mVideoModel?.mVideoRvc?.postValue(rvc)
                    }

                    // 如果设备支持下载回调
                    if ((rvc.supportDownloadCallBackFlag != null) && (rvc.supportDownloadCallBackFlag == 1)) {
                        updateDownloadVideoState()
                    }

                    // 设备不支持回放且正处在回放模式时，切回直播
                    if ((rvc.supportVideoPlayback != null) && (rvc.supportVideoPlayback == 0) && (mRulerLayout != null && mRulerLayout!!.visibility == View.VISIBLE)) {
                        // 结束回放
                        returnLiveModel()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Like getGetDeviceRvc, but while the ruler shows it either returns to live or resumes replay
     * on the new device.
     */
    private fun getNewDeviceRvc() {
        KLog.i(TAG, "getNewDeviceRvc()~")
        val rvcReq = OkHttpRequestParams()
        rvcReq.addBodyParameter("devicesId", mDeviceData?.id)
        VideoApi.getInstance().getVideoRVCInfo(rvcReq, object : OnResponseCallback<RvcVo?>() {
            public override fun onSuccess(data: RvcVo?) {
                super.onSuccess(data)
                if (data == null) {
                    return
                }
                try {
                    val rvc = data
                    if (mVideoModel != null) {
                        mVideoModel?.mVideoRvc?.postValue(rvc)
                    }

                    // 如果设备支持下载回调
                    if ((rvc.supportDownloadCallBackFlag != null) && (rvc.supportDownloadCallBackFlag == 1)) {
                        updateDownloadVideoState()
                    }

                    // 处在回放模式时：设备不支持回放则切回直播，否则继续回放
                    if ((mRulerLayout != null) && (mRulerLayout!!.visibility == View.VISIBLE)) {
                        if ((rvc.supportVideoPlayback != null) && (rvc.supportVideoPlayback == 0) && (mRulerLayout != null && mRulerLayout!!.visibility == View.VISIBLE)) {
                            // 结束回放
                            returnLiveModel()
                        } else {
                            KLog.i(TAG, "回放中，继续回放, onVideoChagne#playVideoPlayback(" + mPushStartTime + "," + mPushEndTime + ")")
                            // A null or empty start plays live, because a null start makes
                            // isEmpty() == false evaluate to false.
                            if (mPushStartTime?.isEmpty() == false) {
                                // 继续回放
                                videoPlayFragment?.playVideoPlayback(mPushStartTime, mPushEndTime)
                            } else {
                                KLog.i(TAG, "回放时间为空，获取实时播放流~playLiveVideo()_~")
                                videoPlayFragment?.playLiveVideo()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // On a failure while replaying, replay restarts with the stored range.
                    if ((mRulerLayout != null) && (mRulerLayout!!.visibility == View.VISIBLE)) {
                        videoPlayFragment?.playVideoPlayback(mPushStartTime, mPushEndTime)
                    }
                    e.printStackTrace()
                }
            }
        })
    }


    /**
     * Scale popup, built once, that sets the ruler to a day, hour or 5-minute scale. A second tap
     * while it shows closes it.
     */
    private fun showTimeFormatPopUp(v: View?) {
        if (mTimeFormatPopWindow == null) {
            mTimeFormatPopWindow = TimeFormatPopWindow(this@CruiseRemoteChangeActivity)
            // 设置选择器的回调
            mTimeFormatPopWindow?.setCallback(object : TimeFormatPopWindow.IResolutionCallback {
                override fun onSmooth() {
                    KLog.i(TAG, "onSmooth()~1天")
                    videoPlayFragment?.timeFormatTv?.text = resources.getString(R.string.one_day)
                    binding?.rulerView?.scaleMode = ScaleMode.KEY_DAY
                    if ((mTimeFormatPopWindow != null)) {
                        mTimeFormatPopWindow?.dismiss()
                    }
                }

                override fun onMiddle() {
                    KLog.i(TAG, "onMiddle()~1小时")
                    videoPlayFragment?.timeFormatTv?.text = resources.getString(R.string.one_hours)
                    binding?.rulerView?.scaleMode = ScaleMode.KEY_HOURS
                    if ((mTimeFormatPopWindow != null)) {
                        mTimeFormatPopWindow?.dismiss()
                    }
                }

                override fun onHigh() {
                    KLog.i(TAG, "onHigh()~5分钟")
                    videoPlayFragment?.timeFormatTv?.text = resources.getString(R.string.five_minute)
                    binding?.rulerView?.scaleMode = ScaleMode.KEY_MINUTE
                    if ((mTimeFormatPopWindow != null)) {
                        mTimeFormatPopWindow?.dismiss()
                    }
                }
            })
        }
        if ((mTimeFormatPopWindow != null) && mTimeFormatPopWindow!!.isShowing) {
            mTimeFormatPopWindow?.dismiss()
        } else {
            v?.let { mTimeFormatPopWindow?.show(it) }
        }
    }

    /* another version of the split CruiseMonthSelectCallback (its MonthSelectView.CallBack form), built there: class YmdCallBack(val activity: CruiseRemoteChangeActivity) : MonthSelectView.CallBack {
        override fun callback(timeMill: Long) {
            KLog.i(CruiseRemoteChangeActivity.TAG, "timeMill:$timeMill")
            // The replay window is the one second ending at the picked time: a pick of 10:00:05
            // gives startTime 10:00:04 and endTime 10:00:05, both formatted to the second.
            val startTime = LocalDateUtils.formatTimeMill2Date(timeMill - 1 * 1000,
                    LocalDateUtils.DATE_PATTERN_FORMAT_SECOND)
            val endTime = LocalDateUtils.formatTimeMill2Date(timeMill,
                    LocalDateUtils.DATE_PATTERN_FORMAT_SECOND)
            KLog.i(CruiseRemoteChangeActivity.TAG, "startTime:$startTime endTime:$endTime")
            // The dialog can answer after the activity is finishing or destroyed, so the fragment
            // is left untouched from here on.
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            activity.videoPlayFragment?.updateRangeTimeBy(timeMill)
            // video play back
            if (activity.mRulerLayout?.visibility == View.VISIBLE) {
                activity.videoPlayFragment?.hideOtherLayout()
                activity.videoPlayFragment?.playVideoPlayback(startTime, endTime)
            }
        }

        /**
         * Intentionally empty: "now" needs no action here.
         */
        override fun setNow() {
        }
    } */

    private fun returnLiveModel() {
        // Leaves replay: hides the replay controls and ruler, resets the margin, starts live play
        // and clears the replay state.
        KLog.i(TAG, "returnLiveModel()~")
        videoPlayFragment?.timeFormatTv?.visibility = View.GONE
        videoPlayFragment?.timeSelect?.visibility = View.GONE
        videoPlayFragment?.dateTv?.visibility = View.GONE
        videoPlayFragment?.closeHisortyIv?.visibility = View.GONE

        binding?.cruiseVideoStaticsView?.visibility = View.VISIBLE
        mRulerLayout?.visibility = View.GONE

        setVideoControlMargin(0f)

        binding?.rulerView?.setShowControlButtons(false)
        videoPlayFragment?.returnLiving()
        videoPlayFragment?.playLiveVideo()

        isReplaying = false
        isHistoryPlay = false


        mSayDialog?.setReplayState(false)
    }

    /**
     * Replays from a ruler time to the end of that day. 14:05:30 on the shown day gives a start of
     * that day at 14:05:30 and an end of 23:59:59 on the same day.
     */
    fun playHistory(currentTime: Long) {
        KLog.i(
            TAG,
            "playHistory# currentTime:" + currentTime + "," + zeroTimeFormat.format(currentTime) + " "
        )
        mPushStartTime = zeroTimeFormat.format(currentTime)
        mPushEndTime = DateChangeUtils.StringToString(
            mPushStartTime,
            DateChangeUtils.DateStyle.YYYY_MM_DD
        ) + " 23:59:59"
        videoPlayFragment?.playVideoPlayback(mPushStartTime, mPushEndTime)
        KLog.i(TAG, "回放开始时间~mPushStartTime：$mPushStartTime ")
        // The player also receives the start.
        videoPlayFragment?.setPushStartTime(mPushStartTime)

        mSayDialog?.setReplayState(true)
    }

    /**
     * Callback interface for Handler.
     *
     * @param msg A [Message] object
     * @return True if no further handling is desired
     */
    override fun handleMessage(msg: Message): Boolean {
        // 17 and 18 are the day-record success and failure codes from getDayData. Both close the
        // dialog and update the ruler date; only success loads the slots first.
        if (msg.what == 17) {
            //获取录播时间轴信息成功
            KLog.i(
                TAG,
                "handler messsage get day record success mtimeslots size:" + mTimeSlots?.size
            )
            closeDialog()
            binding?.rulerView?.setVideoTimeSlot(mTimeSlots)
            updateRulerViewDate(currentDate)
        } else if (msg.what == 18) {
            //获取录播时间轴信息失败
            //录播时间轴设置时间
            updateRulerViewDate(currentDate)
            closeDialog()
        }
        // The base class still handles the message afterwards.
        return super.handleMessage(msg)
    }


    /**
     * Keeps the ruler's time of day and moves it to currentDate, so 14:05:30 on the old day
     * becomes 14:05:30 on the new day. It replays when slots exist and the day changed, and with
     * no slots a no-video toast shows. A malformed date throws from parse.
     */
    private fun updateRulerViewDate(currentDate: String?) {
        KLog.i(TAG, "updateRulerViewDate currentDate:" + currentDate)
        if (currentDate != null) {
            val lastTime = binding?.rulerView?.currentTimeMillis ?: 0L
            val oldDate = DateUtils.getDateByCurrentTiem(lastTime)
            val newTimeStr = currentDate + " " + DateUtils.getTime(lastTime)
            KLog.i(
                TAG,
                "updateRulerViewDate lastTime:" + lastTime + "->" + newTimeStr + " , oldDate:" + oldDate + " - > currentDate:" + currentDate + " "
            )
            val newTimeLong = zeroTimeFormat.parse(newTimeStr).time
            binding?.rulerView?.currentTimeMillis = newTimeLong
            if ((mTimeSlots?.size ?: 0) > 0 && currentDate != oldDate) {
                KLog.i(
                    TAG,
                    "timeSlote size: " + mTimeSlots?.size + " , playHistory()~newTimeLong:" + newTimeLong + "," + zeroTimeFormat.format(
                        newTimeLong
                    )
                )
                playHistory(newTimeLong)
            } else {
                if (mTimeSlots == null || mTimeSlots!!.size == 0) {
                    ToastUtil.showToast(this@CruiseRemoteChangeActivity, R.string.no_video)
                }
            }
        }
    }

    /**
     * Enters replay. It hides PTZ, shows the date, scale and time labels, starts the player's
     * back-30 s replay and sets the ruler to now. Day and month data load only while videoCaches
     * is null.
     */
    private fun showHistoryRV() {
        KLog.i(TAG, "showHistoryRV() currentDate：$currentDate,isPortrait:$isPortrait")
        showOrHidePtzLayout(false)
        setDateListener()
        // The date label shows the part after the last '-', which is the day for yyyy-MM-dd.
        videoPlayFragment?.dateTv?.text =
            currentDate?.substring((currentDate?.lastIndexOf("-") ?: 0) + 1)
        videoPlayFragment?.dateTv?.visibility = View.VISIBLE
        videoPlayFragment?.timeFormatTv?.visibility = View.VISIBLE
        videoPlayFragment?.timeSelect?.visibility = View.VISIBLE
        videoPlayFragment?.closeHisortyIv?.visibility = View.GONE

        videoPlayFragment?.returnHistoryRecord()
        isReplaying = true
        mSayDialog?.setReplayState(true)
        videoPlayFragment?.replayBackThirtyClick()

        //回放结束时间
        replayTime = System.currentTimeMillis()

        videoPlayFragment?.timeSelect?.text =
            TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.HH_MM_SS.value, mTimezone)
        //设置时间进度条
        binding?.rulerView?.setCurrentTimeMillis(System.currentTimeMillis())
        mRulerLayout?.visibility = View.VISIBLE
        binding?.rulerView?.setShowControlButtons(isPortrait && isReplaying)
        binding?.cruiseVideoStaticsView?.visibility = View.GONE

        //尚未获取过数据时加载
        if (videoCaches == null) {
            getDayData()
            // Offsets 0–4 and 5–7 of yyyy-MM-dd give the year and the month; a null date gives 0.
            val year = currentDate?.substring(0, 4)?.toInt() ?: 0
            val month = currentDate?.substring(5, 7)?.toInt() ?: 0
            getMonthData(year, month)
        }

        // Landscape lifts the control bar 54 dp above the ruler.
        if (!isPortrait) {
            setVideoControlMargin(54f)
        }
    }

    /**
     * Loads recording slots for the current device and day from cache or the day API; the handler
     * then applies them to the ruler.
     */
    fun getDayData() {
        KLog.i(TAG, "getDayData()~start")

        if (mDeviceData == null) {
            return
        }

        if (currentDate.isNullOrEmpty()) {
            return
        }

        val deviceId = mDeviceData?.id
        // Key deviceId_date, which clearVideoCache removes by the deviceId_ prefix.
        val cacheKey = deviceId + "_" + currentDate

        // 检查缓存
        val cachedData = dayDataCache[cacheKey]
        if (cachedData != null) {
            KLog.i(TAG, "getDayData()~using cached data for $cacheKey")
            // Cached data still goes through message 17, so the ruler update path is the same as
            // after a fetch.
            mTimeSlots = cachedData.toMutableList()
            mHandler.sendEmptyMessage(17)
            return
        }

        // The loading dialog closes in handleMessage for both outcomes.
        startDialog(getString(R.string.cruise_video_load))
        KLog.i(TAG, "get video record data currentData:$currentDate")
        val params = VideoParamsUtils()
            .put("deviceId", mDeviceData?.id ?: "-1")
            .put("date", currentDate)
            .put("newFlag", "1")
            .build()
        VideoApi.getInstance().getDayData(applicationContext, params, object : RResponse<JSONObject>() {
            override fun onResponse(response: JSONObject?) {
                KLog.i(TAG, "onResponse : $response")
                if (!TextUtils.isEmpty("$response")) {
                    try {
                        // Any parse exception reports failure. Parsed lists are cached, including
                        // empty ones.
                        mTimeSlots = currentDate?.let {
                            VideoRecordUtils.paresDayData(it, "$response", mTimezone)
                        } ?: ArrayList()
                        // 保存到缓存
                        mTimeSlots?.let {
                            dayDataCache[cacheKey] = it
                            KLog.i(TAG, "getDayData()~saved to cache: $cacheKey,mTimeSlots:$mTimeSlots")
                        }
                        mHandler.sendEmptyMessage(17)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        mHandler.sendEmptyMessage(18)
                    }

                }
            }

            // Network errors report failure, which still updates the ruler date.
            override fun onError(errorCode: Int, errorMsg: String?) {
                KLog.e(TAG, "onError : $errorCode , $errorMsg")
                mHandler.sendEmptyMessage(18)
            }
        })
    }

    /**
     * Loads the month's recording string for the pickers, then always loads the shop records,
     * whether the cache hit, the request succeeded or it failed.
     */
    fun getMonthData(year: Int, month: Int) {
        KLog.i(TAG, "getMonthData()~start year:$year, month:$month")

        if (mDeviceData == null) {
            return
        }

        val deviceId = mDeviceData?.id
        val cacheKey = "${deviceId}_${year}_$month"

        // 检查缓存
        val cachedData = monthDataCache[cacheKey]
        if (cachedData != null) {
            KLog.i(TAG, "getMonthData()~using cached data for $cacheKey")
            videoCaches = cachedData
            datePickerFragment?.setData(cachedData, year, month)
            dateLandFragment?.setData(cachedData, year, month)
            getMonthRecordsData(year, month)
            return
        }

        val params = VideoParamsUtils()
            .put("deviceId", mDeviceData?.id ?: "-1")
            .put("year", year.toString())
            .put("month", month.toString())
            .build()
        VideoApi.getInstance().getMonthData(
            applicationContext,
            params,
            object : RResponse<JSONObject>() {

                override fun onResponse(response: JSONObject?) {
                    KLog.i(TAG, "onResponse : $response")
                    val rec = response?.optJSONObject("data")?.optString("rec")
                    videoCaches = rec
                    // 保存到缓存
                    if (!rec.isNullOrEmpty()) {
                        // An empty or missing rec is not cached, so the next call asks the server
                        // again.
                        monthDataCache[cacheKey] = rec
                        KLog.i(TAG, "getMonthData()~saved to cache: $cacheKey")
                    }
                    if (rec != null) {
                        datePickerFragment?.setData(rec, year, month)
                        dateLandFragment?.setData(rec, year, month)
                    }
                    getMonthRecordsData(year, month)
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    KLog.e(TAG, "onError : $errorCode , $errorMsg")
                    getMonthRecordsData(year, month)
                }
            })
    }

    /**
     * Loads shop records for the pickers. The request carries only deptId, and year and month form
     * just the cache key.
     */
    private fun getMonthRecordsData(year: Int, month: Int) {
        KLog.i(TAG, "getMonthRecordsData()~start~year~month")
        if (mShopId <= 0) {
            return
        }
        
        // Check cache first
        val cacheKey = "${mShopId}_${year}_${month}"
        val cachedRecords = monthRecordsCache[cacheKey]
        if (cachedRecords != null) {
            KLog.i(TAG, "getMonthRecordsData()~using cached data for shopId: $cacheKey")
            set30DaysSchema(cachedRecords)
            return
        }
        
        // Build request parameters using VideoParamsUtils
        val deptNo: String = mShopId.toString()
        val params = VideoParamsUtils()
            .put("deptId", deptNo)
            .build()

        // Call API using VideoApi
        val videoApi: VideoApi = VideoApi.getInstance()
        videoApi.getMonthRecordData(applicationContext, params, object : RResponse<JSONObject>() {
            override fun onResponse(response: JSONObject?) {
                KLog.i(TAG, "onResponse : $response")
                
                // Parse the response data
                val dataArray: JSONArray? = response?.optJSONArray("data")
                val recordBeans = VideoRecordUtils.parseMonthRecordData(dataArray)
                
                KLog.i(TAG, "getMonthRecordsData()~recordBeans:" + (recordBeans?.size?.toString() ?: "null") + " ,")
                
                // Save to cache
                monthRecordsCache[cacheKey] = recordBeans
                KLog.i(TAG, "getMonthRecordsData()~saved to cache: $cacheKey")
                
                // Records are stored under the key first and then handed to the pickers.
                set30DaysSchema(recordBeans)
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                KLog.e(TAG, "onError : $errorCode , $errorMsg")
            }
        })
    }

    /**
     * Same steps as getMonthRecordsData, but public.
     */
    fun getMonthRecordsDataWithDate(year: Int, month: Int) {
        KLog.i(TAG, "getMonthRecordsDataWithDate()~year: $year, month: $month")
        if (mShopId <= 0) {
            return
        }
        
        // Check cache first
        val cacheKey = "${mShopId}_${year}_${month}"
        val cachedRecords = monthRecordsCache[cacheKey]
        if (cachedRecords != null) {
            KLog.i(TAG, "getMonthRecordsDataWithDate()~using cached data for shopId: $cacheKey")
            set30DaysSchema(cachedRecords)
            return
        }
        
        // Build request parameters using VideoParamsUtils
        val deptNo: String = mShopId.toString()
        val params = VideoParamsUtils()
            .put("deptId", deptNo)
            .build()

        // Call API using VideoApi
        val videoApi: VideoApi = VideoApi.getInstance()
        videoApi.getMonthRecordData(applicationContext, params, object : RResponse<JSONObject>() {
            override fun onResponse(response: JSONObject?) {
                KLog.i(TAG, "onResponse : $response")
                
                // Parse the response data
                val dataArray: JSONArray? = response?.optJSONArray("data")
                val recordBeans = VideoRecordUtils.parseMonthRecordData(dataArray)
                
                KLog.i(TAG, "getMonthRecordsDataWithDate()~recordBeans:" + (recordBeans?.size?.toString() ?: "null") + " ,")
                
                // Save to cache
                monthRecordsCache[cacheKey] = recordBeans
                KLog.i(TAG, "getMonthRecordsDataWithDate()~saved to cache: $cacheKey")
                
                set30DaysSchema(recordBeans)
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                KLog.e(TAG, "onError : $errorCode , $errorMsg")
            }
        })
    }

    /**
     * Stores the records for later picker dialogs. Only the portrait picker is updated now; the
     * landscape one receives them when it opens.
     */
    private fun set30DaysSchema(days: List<CruiseDailyRecord>?) {
        cruiseDailyRecords = days
        datePickerFragment?.updateCruiseTime(days)
    }

    /**
     * Drops cached day and month data for the current device. The deviceId_ prefix keeps ids
     * apart: device 12 removes 12_… keys but not 123_… keys.
     */
    private fun clearVideoCache() {
        KLog.i(TAG, "clearVideoCache()~")
        mDeviceData?.id?.let { deviceId ->
            // Clear cache for the current device
            val dayKeysToRemove = dayDataCache.keys.filter { it.startsWith("${deviceId}_") }
            dayKeysToRemove.forEach { key ->
                dayDataCache.remove(key)
                KLog.i(TAG, "removed day cache: $key")
            }
            
            val monthKeysToRemove = monthDataCache.keys.filter { it.startsWith("${deviceId}_") }
            monthKeysToRemove.forEach { key ->
                monthDataCache.remove(key)
                KLog.i(TAG, "removed month cache: $key")
            }
            
            // Reached only when mDeviceData has an id.
            videoCaches = null
        }
    }

    /**
     * Clears shop records for every shop, not just the current one.
     */
    private fun clearShopRecordsCache() {
        monthRecordsCache.clear()
        KLog.i(TAG, "clearShopRecordsCache: cleared all shop records cache")
    }

    /**
     * Label for the AI date tabs: 1 two days ago, 2 yesterday, 3 today, anything else empty.
     */
    private fun getDateString(day: Int): String {
        return when (day) {
            1 -> getString(R.string.before_yesterday)
            2 -> getString(R.string.yesterday)
            3 -> getString(R.string.today)
            else -> ""  
        }
    }

    /**
     * Only portrait has this panel, so landscape calls do nothing. Showing slides it in and syncs
     * the speed label; hiding tells the player PTZ is off unless the call came from the player.
     */
    private fun showOrHidePtzLayout(isShow: Boolean, isFromVideo: Boolean = false) {
        KLog.i(TAG, "showOrHidePtzLayout(isShow:$isShow)~ , isfromVideo:$isFromVideo，isPortrait:$isPortrait")
        if (isPortrait) {
            if (isShow) {
                YoYo.with(Techniques.SlideInUp)
                    .duration(300)
                    .onStart {
                        binding?.let {
                            it.rlVideoPtz?.visibility = View.VISIBLE
                        }
                    }
                    .playOn(binding?.rlVideoPtz)
                setXStepTv(videoPlayFragment?.xStepFlag ?: 0)
                videoPlayFragment?.setXStepTv()
            } else {
                videoPlayFragment?.setXStepTv()
                binding?.rlVideoPtz?.visibility = View.GONE
                if (!isFromVideo) {
                    videoPlayFragment?.setPtzState(false)
                }
            }
        }
    }

    //0:auto;1:high;2:middle;3:low
    private fun setXStepTv(xStepFlag: Int) {
        // Sets the speed label and wheel level per flag: 0 passes true with 2, 1 passes false with
        // 14, 2 false with 6, and 3 false with 2. Other values change nothing.
        KLog.i(TAG, "setXStepTv(xStepFlag:$xStepFlag)~")
        when (xStepFlag) {
            0 -> {
                binding?.ptzFlexibilityTv?.text =
                    getString(com.oblaria.lib_video.R.string.ptz_speed_auto)
                binding?.circleControlView?.setFixSpeedLevelChange(true, 2)
            }

            1 -> {
                binding?.ptzFlexibilityTv?.text =
                    getString(com.oblaria.lib_video.R.string.ptz_speed_high)
                binding?.circleControlView?.setFixSpeedLevelChange(false, 14)
            }

            2 -> {
                binding?.ptzFlexibilityTv?.text =
                    getString(com.oblaria.lib_video.R.string.ptz_speed_middle)
                binding?.circleControlView?.setFixSpeedLevelChange(false, 6)
            }

            3 -> {
                binding?.ptzFlexibilityTv?.text =
                    getString(com.oblaria.lib_video.R.string.ptz_speed_low)
                binding?.circleControlView?.setFixSpeedLevelChange(false, 2)
            }
        }
    }

    /**
     * PTZ speed popup, built once. Any choice dismisses it, updates the label and syncs the
     * player's level.
     */
    private fun showPtzPopUp(v: View?) {
        // 创建PopupWindow实例
        if (mPtzPopup == null) {
            mPtzPopup = PtzSpeedPopWindow(this, true).apply {
                setCallback(object : PtzSpeedPopWindow.ICallback {
                    override fun onAuto(selectPos: Int) {
                        mPtzPopup?.dismiss()
                        setXStepTv(selectPos)
                        videoPlayFragment?.syncXStepLevel(selectPos)

                    }

                    override fun onHigh(selectPos: Int) {
                        mPtzPopup?.dismiss()
                        setXStepTv(selectPos)
                        videoPlayFragment?.syncXStepLevel(selectPos)
                    }

                    override fun onMiddle(selectPos: Int) {
                        mPtzPopup?.dismiss()
                        setXStepTv(selectPos)
                        videoPlayFragment?.syncXStepLevel(selectPos)
                    }

                    override fun onSmooth(selectPos: Int) {
                        mPtzPopup?.dismiss()
                        setXStepTv(selectPos)
                        videoPlayFragment?.syncXStepLevel(selectPos)
                    }

                    override fun onDismiss() {
                        // Restore the step icon and the down arrow
                        val drawable = binding?.root?.resources?.getDrawable(
                            com.oblaria.lib_video.R.drawable.ico_camera_step
                        )
                        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        val drawable2 = binding?.root?.resources?.getDrawable(
                            com.oblaria.lib_video.R.drawable.ico_downarrow_grey
                        )
                        drawable2?.setBounds(0, 0, drawable2.minimumWidth, drawable2.minimumHeight)
                        binding?.ptzFlexibilityTv?.setCompoundDrawables(drawable, null, drawable2, null)
                    }

                })
            }
        }

        // Toggle popup
        if (mPtzPopup?.isShowing() == true) {
            mPtzPopup?.dismiss()
        } else if (v != null) {
            // The popup opens on the player's current level, and the label's arrow flips up while
            // it shows.
            mPtzPopup?.setChoosePos(videoPlayFragment?.xStepFlag ?: 0)
            mPtzPopup?.show(v)
            val drawable = binding?.root?.resources?.getDrawable(
                com.oblaria.lib_video.R.drawable.ico_up_arrow
            )
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            val drawable2 = binding?.root?.resources?.getDrawable(
                com.oblaria.lib_video.R.drawable.ico_camera_step
            )
            drawable2?.setBounds(0, 0, drawable2.minimumWidth, drawable2.minimumHeight)
            binding?.ptzFlexibilityTv?.setCompoundDrawables(drawable2, null, drawable, null)
        }
    }

    /**
     * Wraps one local file as a picture record with device, type, modified time, snapshot time and
     * shop id. sharePlace 4 sends it to the error list and any other value to the checklist. A
     * null path throws; a missing file gets modified time 0.
     */
    private fun uploadOSS(path: String?, type: String?, isTransVideo: Boolean? = false, sharePlace: Int? = null, destStatus: Int? = null, _snapShotTime: String? = null) {
        KLog.i("CruiseRemoteChangeActivity", "#uploadOSS(path:${path}:String? , type: $type, isTransVideo: ${isTransVideo},sharePlace:${sharePlace})")
        val pics = ArrayList<CruiseShopParentListPic>()
        val pic = CruiseShopParentListPic(mDeviceData?.id, path, type,
                File(path!!).lastModified())
        pic.snapshotTime = _snapShotTime
        pic.deptId = mShopId
        pics.add(pic)
        if (sharePlace != null && sharePlace == 4) {
            mErrorFragment?.uploadOSS(pics)
        } else {
            cruiseShopFragment?.uploadOSS(pics, isTransVideo, destStatus)
        }
    }

    //    0 --- 不合格
    //    1 --- 合格
    //    2 --- 整改中
    private fun triggerErrorList(type: Int) {
        // Toggles the drawer. Opening refreshes the error list with this type, on the unfinished
        // page for 2 and the finished page otherwise, with display code 10 in simple mode and 11
        // otherwise.
        if (binding?.drawerLayout?.isDrawerOpen(Gravity.RIGHT) == true) {
            binding?.drawerLayout?.closeDrawers()
        } else {
            binding?.drawerLayout?.openDrawer(Gravity.RIGHT)
            mErrorFragment?.refreshData(type,
                    isTemplate, if (type == 2) CruiseErrorNewFragment.PAGE_TYPE_UNFINISH else CruiseErrorNewFragment.PAGE_TYPE_FINISH,
                    if (isSimpleMode) 10 else 11)
        }

        // The tracking event depends on the type; type 2 records none.
        when (type) {//-1:不适用； 0：不合格；1：合格；2：待整改
            1 -> {
                WDZBuriedPointManager.getInstance().addPoint(this@CruiseRemoteChangeActivity,
                        EventTrackRemoteCruise.BP_REMOTE_QUALIFIED_SUMMARY.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_QUALIFIED_SUMMARY.pageName,
                        BuriedPointEventType.Click)
            }
            0 -> {
                WDZBuriedPointManager.getInstance().addPoint(this@CruiseRemoteChangeActivity,
                        EventTrackRemoteCruise.BP_REMOTE_UNQUALIFIED_SUMMARY.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_UNQUALIFIED_SUMMARY.pageName,
                        BuriedPointEventType.Click)
            }
            -1 -> {
                WDZBuriedPointManager.getInstance().addPoint(this@CruiseRemoteChangeActivity,
                        EventTrackRemoteCruise.BP_REMOTE_UNAPPLICABLE_SUMMARY.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_UNAPPLICABLE_SUMMARY.pageName,
                        BuriedPointEventType.Click)
            }
        }
    }

    /**
     * Toggles the drawer; opening shows the presets of the current device.
     */
    private fun triggerPresetList() {
        if (binding?.drawerLayout?.isDrawerOpen(Gravity.RIGHT) == true) {
            binding?.drawerLayout?.closeDrawers()
        } else {
            binding?.drawerLayout?.openDrawer(Gravity.RIGHT)
            mPresetFragment?.changeDevice(mDeviceData)
        }
    }

    /**
     * The passed bean is changed in place: its department and check item lists are replaced by
     * this shop and this item.
     */
    private fun showStandardDialog(dbShopId: String?, dbShopName: String?, standardBean: ShopStandardBean?, standardDesc: String?, hasIssueLight: Boolean) {
        if (mStandardPopWindow == null) {
            mStandardPopWindow = ProblemStandardBottomDialog(this@CruiseRemoteChangeActivity)
        }
        standardBean?.depNodes = mutableListOf(DeptBean(mShopListObj?.let { it.id.toString() }, mShopListObj?.name))
        standardBean?.inspectionItemIdList = mutableListOf(DeptBean(dbShopId, dbShopName))
        mStandardPopWindow!!.setData(standardBean, hasIssueLight)
        mStandardPopWindow!!.show(mToolbar)
    }

    /**
     * The dialog is built once and refilled with the rule description and related items on each
     * call.
     */
    private fun showRuleDialog(cruiseShopDBviewListObj: CruiseShopDBviewListObj?) {
        if (mRuleDialog == null) {
            mRuleDialog = RelateItemBottomDialog(this@CruiseRemoteChangeActivity)
        }
        mRuleDialog?.setData(getString(R.string.item_cal), cruiseShopDBviewListObj?.ruleDescription, cruiseShopDBviewListObj?.relatedItems?.toMutableList())
        mRuleDialog?.show()
    }


    /**
     * Picks the download path for the device's player type and starts the matching download.
     */
    fun prepareDownload(startTime: String?, totalSeconds: Int, isTransVideo: Boolean?) {
        // Chooses the download route in this order: EZ player devices, ULU player devices, LC
        // player devices, devices whose RVC supports download callbacks, and finally the server
        // download.
        KLog.i(
            "CruiseRemoteChangeActivity",
            "prepareDownload(isTransVideo:$isTransVideo, downloadStartTime: $startTime, totalSeconds: $totalSeconds)"
        )
        downloadStartTime = startTime
        val rvcVo = mVideoModel?.mVideoRvc?.value

        if (VideoViewUtils.isEZUIPlayerPart(mDeviceData?.thirdpartType ?: "")) {
            // The end is the start plus the clip length.
            mPushEndTime = DateChangeUtils.addSecond(downloadStartTime, totalSeconds)
            mDeviceRecordInfo = EZDeviceRecordFile()
            // Separators are removed, so a start of 10:00:05 becomes its yyyyMMdd digits followed
            // by 100005.
            val startTime: String? = downloadStartTime?.replace(" ", "")?.replace("-", "")?.replace(":", "")
            val endTime: String? = mPushEndTime?.replace(" ", "")?.replace("-", "")?.replace(":", "")
            KLog.i(
                "CruiseRemoteChangeActivity",
                "start download EZ record video #####>>>>>>:$startTime~end:$endTime~~~~~~~~~~~~~~~~~"
            )

            mDeviceRecordInfo?.startTime = Utils.convert14Calender(startTime)
            mDeviceRecordInfo?.stopTime = Utils.convert14Calender(endTime)
            startDownloadEZVideo(mDeviceRecordInfo, isTransVideo)
            return
        }

        // thirdpartType must be numeric here, and a missing one counts as 0.
        if (VideoViewUtils.isULUPlayerPart((mDeviceData?.thirdpartType ?: "0").toInt())) {

            downloadVideo(downloadStartTime, totalSeconds, isTransVideo)
            return
        }

        // A missing type becomes the text "null".
        if (VideoViewUtils.isLCUIPlayerPart(mDeviceData?.thirdpartType.toString())) {
            val startTime: String? =
                downloadStartTime?.replace(" ", "")?.replace("-", "")?.replace(":", "")
            mPushEndTime = DateChangeUtils.addSecond(downloadStartTime, totalSeconds)
            val endTime: String? = mPushEndTime?.replace(" ", "")?.replace("-", "")?.replace(":", "")

            KLog.i("CruiseRemoteChangeActivity", "starttime = $startTime" + "___endTime=" + endTime)
            showDownloadDialog()
            // Replaces the LC SDK's single listener; onDestroy clears it.
            LCOpenSDK_Download.setListener(object : LCOpenSDK_DownloadListener() {
                override fun onDownloadReceiveData(index: Int, dataLen: Int) {
                    super.onDownloadReceiveData(index, dataLen)
                    KLog.i("CruiseRemoteChangeActivity", "LC sdk download onDownloadReceiveData($dataLen)")
                }

                override fun onDownloadState(index: Int, code: String, type: Int, path: String) {
                    super.onDownloadState(index, code, type, path)
                    KLog.i("CruiseRemoteChangeActivity", "LC sdk download stateChange($type)")
                    // These two type/code pairs mean success: a 100 % event is posted with the
                    // saved path and the download stops. EventBus delivers MAIN subscribers on the
                    // main thread, so posting from the SDK thread reaches the handler there.
                    if (type == 0 && code == "5" || type == 5 && code == "2000") {
                        KLog.i("CruiseRemoteChangeActivity", "LC sdk download onSuccess($path)")
                        val event = VideoDownloadActionEvent(
                            100, path, false, downloadStartTime, mPushEndTime
                        )
                        event.flag = if ((isTransVideo == true)) 1 else 0
                        EventBus.getDefault().post(event)
                        LCOpenSDK_Download.stopDownload(0)
                    }


                    // Any listed type/code pair counts as failure. A toast shows the code and a -1
                    // event is posted, both on the UI thread.
                    if (type == 99 ||
                        (type == 5 && (code == "-1" || code == "400000" || code == "401000" || code == "403000" || code == "404000"
                                || code == "408000" || code == "500000" || code == "503000" || code == "503001" || code == "503006"
                                || code == "503007" || code == "504000" || code == "1000000" || code == "1000005"))
                        || (type == 0 && (code == "0" || code == "1" || code == "3" || code == "-1" || code == "99" || code == "7" || code == "12" || code == "101"))
                    ) {
                        KLog.e("CruiseRemoteChangeActivity", "LC 下载失败！$code")
                        runOnUiThread {
                            ToastUtil.showToast(
                                applicationContext,
                                getString(com.oblaria.lib_video.R.string.download_fail) + " " + code
                            )
                            EventBus.getDefault().post(VideoDownloadActionEvent(-1, false))

                        }

                    }


                }

            })


            // The saved path depends on time, user and device, and a missing device id throws.
            val currentTime = System.currentTimeMillis()
            val path: String = VideoUtils.getSaveVideoPath(
                currentTime,
                getCachedUser().id.toString(),
                mDeviceData?.id!!
            )

            val videoPath: String = Constants.Path.BASE_VIDEO_PATH + path
            mVideoInfoCache = VideoInfoCache()
            mVideoInfoCache!!.name = path
            mVideoInfoCache?.path = videoPath
            val file = File(videoPath)
            // Creates the parent folders when they are missing.
            if (file.parentFile == null || !file.parentFile.exists()) {
                file.parentFile?.mkdirs()
            }

            val useStartTime = TimeUtil.parseMills2(startTime)
            val useEndTime = TimeUtil.parseMills2(endTime)
            KLog.e("abccccc", "start:$startTime,end:$endTime")
            KLog.e("abccccc", "useStartTime:$useStartTime,useEndTime:$useEndTime")
            // Parameters come from the current RVC: tokens, device id, product and channel (0 when
            // missing). The download runs by time at speed 4.
            var VideoParam = VideoPlayParameter()
                .setIndex(0)
                .setToken(mVideoModel?.mVideoRvc?.value?.lcToken)
                .setPlayToken(mVideoModel?.mVideoRvc?.value?.lcPlayToken)
                .setDeviceID(mVideoModel?.mVideoRvc?.value?.lcMac)
                .setFilepath(videoPath)
                .setFileId("")
                .setDecryptKey(mVideoModel?.mVideoRvc?.value?.lcMac)
                .setStartTime(useStartTime)
                .setEndTime(useEndTime)
                .setRecordType(1)
                .setProductId(mVideoModel?.mVideoRvc?.value?.lcProductId)
                .setTlsEnable(false)
                .setChannelID(mVideoModel?.mVideoRvc?.value?.lcChannel ?: 0)
                .setByTime(true)
                .setDefinitionMode(0)
                .setSpeed(4f)

            LCOpenSDK_Download.startDeviceDownload(VideoParam)
            return
        }

        // Devices with download callbacks get a snapshot with sharePlace 3 instead, which
        // quickShotSuccess turns into saveVideoV1 for this window. Nothing starts while the
        // history player is active.
        if (rvcVo != null) {
            if (rvcVo.supportDownloadCallBackFlag == 1) {
                mPushEndTime = DateChangeUtils.addSecond(downloadStartTime, totalSeconds)
                var currentTime: Long? = System.currentTimeMillis()
                if (isReplaying) {
                    //录像回放下，下载的时间戳需要取当前回放显示的画面时间点
                    currentTime = binding.rulerView?.currentTimeMillis
                }
                if (!isHistoryPlay) {
                    videoPlayFragment?.quickShot(
                        3,
                        mShopId,
                        true,
                        currentTime
                    )
                }
                return
            }
        }
        // Fallback route: the server download.
        downloadVideo(downloadStartTime, totalSeconds, isTransVideo)
    }

    /**
     * Download list dialog. For a row it finds the check item and the picture, then reloads (0) or
     * deletes (1) the picture and saves the item.
     */
    override fun showRecordView() {
        super.showRecordView()
        KLog.i(TAG,"showRecordView()~")
        if (mVideoDownloadDialog == null) {
            mVideoDownloadDialog= DownloadListBottomDialog(this){ bean, action ->
                KLog.i(TAG,"delete current download task:" + bean?.alias + "~" + bean?.id + ",action:" + action)
                var destObj: CruiseShopDBviewListObj? = null
                // The last item whose viewShopId matches is used.
                for (item in mCruiseViewModel?.detailList?.value?.toList() ?: emptyList()) {
                    if (item.info != null && item.info?.viewShopId == bean?.inspectionItemId) {
                        destObj = item.info
                        KLog.i(TAG,"find destObj~id:" + item.info?.viewShopId + "," + item.info?.viewShopName)
                    }
                }
                var delItem: CruiseShopParentListPic? = null
                destObj?.pictureList?.forEach {
                    KLog.i(TAG,"pic list~id:" + it.id + ",videoId:" + it.videoId + ",attachType:" + it.attachType)
                    // Pictures are matched by downloadReq, and the last match is used.
                    if (it.downloadReq == bean?.downloadReq) {
                        KLog.i(TAG,"将要操作的item~id:" + it.id + ",downloadReq:" + it.downloadReq + ",list size:" + destObj?.pictureList?.size)
                        delItem = it
                    }
                }
                when (action) {
                    0 -> {//重新下载
                        KLog.i(TAG,"reload item id:" + delItem?.id + "~")

                        // Reload clears the download fields so the save requests the file again.
                        delItem?.let {
                            //重置状态，重新下载
                            it.downloadReq = null
                            it.url = null
                            it.size = null
                            it.videoTime = null
                            it.id = null
                            it.videoId = null
                        }
                        this.savePicListV1(destObj, destObj?.pictureList?.toList(), true)
                    }
                    1 -> {//删除
                        var delIndex = -1
                        delItem?.let {
                            delIndex = destObj?.pictureList?.indexOf(it) ?: -1
                            destObj?.pictureList?.remove(it)
                            KLog.i(TAG,"remove pic id :" + it.id + " after: list size:" + destObj?.pictureList?.size)
                        }
                        // When the item needs uploads, a delete that breaks the required counts is
                        // refused. A toast shows the counts, the picture goes back at its index
                        // and the dialog stays open.
                        if(PatrolUtils.isNeedPicUpLoad(destObj?.needUpPicture,destObj?.viewShopStatus?:2)) {
                            // These flags are true when the count check returns false.
                            val isNeedPictureSatisfy = destObj?.isRequiredPictureCountSatisfied(destObj?.pictureList) == false
                            val isNeedVideoSatisfy = destObj?.isRequiredVideoCountSatisfied(destObj?.pictureList) == false
                            if (isNeedPictureSatisfy && isNeedVideoSatisfy) {
                                ToastUtil.showToast(this, getString(R.string.task_at_least_upload_picture_video,
                                    destObj?.getPictureCount(destObj?.pictureList) ?: 0,
                                    destObj?.requiredPicturesNums ?: 0,
                                    destObj?.getVideoCount(destObj?.pictureList) ?: 0,
                                    destObj?.requiredVideosNums ?: 0))
                                // Returning here skips the save and the dismiss. The picture is put
                                // back in the in-memory list and the dialog stays open.
                                if (delIndex >= 0) delItem?.let { destObj?.pictureList?.add(delIndex, it) }
                                return@DownloadListBottomDialog
                            } else if (isNeedPictureSatisfy) {
                                ToastUtil.showToast(this, getString(R.string.task_at_least_upload_picture,
                                    destObj?.getPictureCount(destObj?.pictureList) ?: 0,
                                    destObj?.requiredPicturesNums ?: 0))
                                if (delIndex >= 0) delItem?.let { destObj?.pictureList?.add(delIndex, it) }
                                return@DownloadListBottomDialog
                            } else if (isNeedVideoSatisfy) {
                                ToastUtil.showToast(this, getString(R.string.task_at_least_upload_video,
                                    destObj?.getVideoCount(destObj?.pictureList) ?: 0,
                                    destObj?.requiredVideosNums ?: 0))
                                if (delIndex >= 0) delItem?.let { destObj?.pictureList?.add(delIndex, it) }
                                return@DownloadListBottomDialog
                            }
                        }
                        this.savePicListV1(destObj, destObj?.pictureList?.toList(), true)
                    }
                }
                // Reached after a save, and dismisses the dialog.
                mVideoDownloadDialog?.dismiss()
            }.apply {
                setCancelable(false)
            }
        }
        // Shows the current list, then refreshes it from the server.
        mVideoDownloadDialog?.setData(mCruiseViewModel?.videoDownloadList?.value?.toList())
        mVideoDownloadDialog?.show()
        updateDownloadVideoState()
    }

    /**
     * Fetches the task's download records and hands them to CruiseDownloadDialogUpdater on the
     * main dispatcher. Without a task id nothing is fetched.
     */
    internal fun updateDownloadVideoState(){
        KLog.i(TAG,"updateDownloadVideoState($mTaskId)~")
        if(mTaskId == null) return
        CruiseShopApi.getInstance().getCruiseVideoDownList(CruiseShopParamsSet.postUnqualified(mTaskId), object : OnResponseCallback<List<RecordBean?>?>() {
            override fun onSuccess(list: List<RecordBean?>?) {
                KLog.i(TAG,"showRecordView#onSuccess(list:${list?.size})~")
                lifecycleScope.launch (Dispatchers.Main){
                    CruiseDownloadDialogUpdater(list.orEmpty().filterNotNull().toMutableList(), this@CruiseRemoteChangeActivity).run()
                }
            }
        })
    }

    /**
     * Synchronized, so two callers cannot create two managers.
     */
    @Synchronized
    protected fun getTaskManager(): VideoDownloadFragment.TaskManager? {
        if (mTaskManager == null) {
            mTaskManager = VideoDownloadFragment.TaskManager()
        }
        return mTaskManager
    }

    /**
     * 监控实时视频下载
     * @param deviceFile    EZ视频对象
     */
    private fun startDownloadEZVideo(deviceFile: EZDeviceRecordFile?, isTransVideo: Boolean? = false) {
        // EZ download. The work runs in the task manager, and the file path, folders and stream
        // come from the current RVC.
        KLog.i(TAG,"startDownloadEZVideo#start isTransVideo:${isTransVideo} , time :${deviceFile?.startTime?.time} ~ ${deviceFile?.stopTime?.time}")
        if (null == deviceFile) {
            return
        }
        // Each download gets its own callback id.
        val id = mNotificationId++
        showDownloadDialog()
        getTaskManager()?.submit {
            val rvc = mVideoModel?.mVideoRvc?.value
            val saveVideoPath = VideoUtils.getSaveVideoPath(System.currentTimeMillis(), cachedUser.id.toString(), mDeviceData?.id!!)
            val directory: String = Constants.Path.BASE_VIDEO_PATH + saveVideoPath
            mVideoInfoCache = VideoInfoCache().apply {
                name = saveVideoPath
            }
            mVideoInfoCache?.path = directory
            val destFile = File(directory)
            val destParentFile = destFile.parentFile
            if (!(destParentFile != null && destParentFile.exists())) {
                destFile.parentFile?.mkdirs()
            }
            val ysMac = rvc?.ysMac
            val ysChannel = rvc?.ysChannel
            val ysAppKey = rvc?.ysAppKey
            val deviceName = rvc?.device?.name
            KLog.i(TAG,"rvc ysMac:$ysMac , ysChannel:$ysChannel , ysAppKey:$ysAppKey ,name:$deviceName")
            // The channel text must be numeric, and a missing one counts as 0.
            val streamDownload = EZDeviceStreamDownload(
                directory,
                rvc?.ysMac,
                (rvc?.ysChannel?:"0").toInt(),
                deviceFile
            )
            streamDownload.setStreamDownloadCallback(CruiseDownloadCallback(id,"download video from sdcard",isTransVideo, this,downloadStartTime.orEmpty(),mPushEndTime.orEmpty())as EZOpenSDKListener.EZStreamDownloadCallback?)
            //设置密钥
            streamDownload.setSecretKey(rvc?.ysMac)
            streamDownload.start()
        }
    }

    /** 下载视频*/
    private fun downloadVideo(downloadStartTime: String?, totalSeconds: Int, isTransVideo: Boolean?) {
        // Server download. It records the clip info, asks the server for a stream address and
        // starts DownloadVideoService with it.
        KLog.i(javaClass.getSimpleName(), "downloadVideo(String downloadStartTime, int totalSeconds)" + downloadStartTime + " ," + totalSeconds)
        if (downloadStartTime == null) {
            KLog.e(
                javaClass.simpleName,
                "download video start time can not NULL"
            )
            return
        }
        // The local path depends on time, user and device, and a missing device throws.
        val currentMills = System.currentTimeMillis()
        // 本地保存路径
        val saveName = VideoUtils.getSaveVideoPath(currentMills, "" + cachedUser.id, mDeviceData?.id!!)
        val path = Constants.Path.BASE_VIDEO_PATH + saveName
        mVideoInfoCache = VideoInfoCache().apply {
            name = saveName
        }
        mVideoInfoCache?.path = path
        mVideoInfoCache?.startTime = downloadStartTime
        mVideoInfoCache?.alongTime = totalSeconds
        mVideoInfoCache?.userId = "" + LoginUtils.getCachedUser()?.id
        mVideoInfoCache?.depId = mDeviceData?.depId
        mVideoInfoCache?.depName = mDeviceData?.depName
        mVideoInfoCache?.deviceId = mDeviceData?.id
        mVideoInfoCache?.deviceName = mDeviceData?.name
        mVideoInfoCache?.date = 0

        // The end is the start plus totalSeconds.
        mPushEndTime = DateChangeUtils.addSecond(downloadStartTime, totalSeconds)
        KLog.i(javaClass.getSimpleName(), "downloadVideo#start - end#" + downloadStartTime + " ," + mPushEndTime)
        val startTime = downloadStartTime

        val httpRequestParams = OkHttpRequestParams(this)
        val jsonObject = com.alibaba.fastjson.JSONObject()
        jsonObject["deviceId"] = mDeviceData?.id
        jsonObject["startTime"] = startTime
        jsonObject["endTime"] = mPushEndTime
        httpRequestParams.applicationJson(jsonObject)

        OkHttpApiManager.Builder()
                .setUrl("teldatro-device/video/downloadVideo")
                .setParams(httpRequestParams)
                .setCallback(object : StringHttpRequestCallback() {
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        try {
                            val jsonObject = JSONObject(result)
                            // An isError response shows its message as a toast; a JSON parse error
                            // is only logged.
                            if (!jsonObject.optBoolean("isError")) {
                                val jsonDataObject = jsonObject.optJSONObject("data")
                                if (jsonDataObject != null) {
                                    val downLoadResult = com.alibaba.fastjson.JSONObject.parseObject(jsonDataObject.toString(),
                                            VideoDownLoadResult::class.java)
                                    val h265: Boolean = downLoadResult.isH265
                                    // H265 clips switch to the abnormal video path.
                                    if (h265) {
                                        // H265 视频改用异常视频路径
                                        val currentMills = System.currentTimeMillis()
                                        val saveName = VideoUtils.getSaveAbnormalVideoPath(currentMills, "" + cachedUser.id, mDeviceData?.id!!)
                                        val path = Constants.Path.BASE_VIDEO_PATH + saveName
                                        mVideoInfoCache?.path = path
                                    }
                                    val bundle = Bundle()
                                    bundle.putBoolean("extra_data_h265", h265)
                                    // Address choice: tlsFmp4 first. If it is empty, rtsp for H265
                                    // or url otherwise; if still null or blank, tlsHls and then
                                    // hls. A null tlsFmp4 skips the rtsp/url step and goes
                                    // straight to tlsHls or hls.
                                    var filePath = downLoadResult.tlsFmp4

                                    if (filePath != null && filePath.isEmpty()) {
                                        filePath = if (h265) {
                                            downLoadResult.rtsp
                                        } else {
                                            downLoadResult.url
                                        }
                                    }
                                    if (filePath == null || filePath.isBlank()) {
                                        filePath = if (!downLoadResult.tlsHls.isNullOrBlank()) {
                                            downLoadResult.tlsHls
                                        } else {
                                            downLoadResult.hls
                                        }
                                    }
                                    bundle.putString("tab_message", filePath)
                                    bundle.putParcelable("data", mVideoInfoCache)
                                    bundle.putString("download_start_time", downloadStartTime)
                                    bundle.putString("download_end_time", mPushEndTime)
                                    // Flags m3u8 streams for the service.
                                    bundle.putBoolean("boolean", filePath?.contains(".m3u8") ?: false)
                                    bundle.putBoolean("download_pic_to_video", isTransVideo != null && isTransVideo)

                                    ServiceUtils.startService(getApplicationContext(), DownloadVideoService::class.java, bundle)
                                    showDownloadDialog()
                                }
                            } else {
                                val message = jsonObject.optString("message")
                                ToastUtil.showToast(this@CruiseRemoteChangeActivity, message)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })
                .build()
                .start()
    }

    /** 显示浮层*/
    private fun showDownloadDialog() {
        // One loading dialog is reused across downloads.
        if (mDownloadDialog == null) {
            mDownloadDialog = MaterialLoadingDialog(this)
        }
        mDownloadDialog?.setMessage(R.string.start_snapshot_video)?.setCancelable(true)?.show()
    }

    /** eventbus 调用*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: VideoDownloadActionEvent?) {
        // Download progress: 100 finishes, 0 to 99 are ignored, and a negative value closes the
        // dialog.
        KLog.i(javaClass.simpleName, "onEventMainThread(VideoDownloadActionEvent progress: " + event?.progress + ", flag:" + event?.flag + ")~")
        try {
            if (event != null) {
                if (event.progress >= 0) {
                    if (event.progress >= 100 && event.progress == 100) {
                        KLog.i(javaClass.simpleName, "event.videoPath~" + event.videoPath)
                        mDownloadDialog?.dismiss()
                        // A missing path means failure.
                        if (TextUtils.isEmpty(event.videoPath)) {
                            ToastUtil.showToast(this@CruiseRemoteChangeActivity, R.string.fail_snapshot)
                            return
                        }
                        if (mVideoInfoCache != null) {
                            mVideoInfoCache?.path = event.videoPath
                        }
                        //下载图片视频
                        val isTranPicVideo: Boolean = event.flag == 1
                        KLog.i(javaClass.simpleName, "download video success ~ isTranPicVideo:$isTranPicVideo")
                        // flag 1 uploads the video to the checklist as type 1; otherwise it goes
                        // into the photo dialog with its end time.
                        if (isTranPicVideo) {
                            uploadOSS(event.videoPath, "1", true)
                        } else {
                            if (mSayDialog != null) {
                                mSayDialog?.refreshImage(mDeviceData?.id, event.videoPath, "1", event.endTime)
                            }
                        }
                    }
                } else {
                    //下载失败

                    if (mDownloadDialog != null) {
                        mDownloadDialog!!.dismiss()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    
    /**
     * More menu. A fresh view is inflated on each call, and the dismiss listener clears
     * itemMorePopup, so the next call builds a new popup around its fresh view.
     */
    private fun showMorePopupWindow(view: View?) {
        KLog.i(TAG, "showItemPopupWindow,~$view")
        val itemPopupWindow =
            View.inflate(
                mContext,
                R.layout.popup_cruise_shop_live_more,
                null,
            )
        CompanyConfigUtils.translateViewTree(itemPopupWindow)
        if (itemMorePopup == null) {
            itemMorePopup = PopupWindow(itemPopupWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            itemMorePopup?.isOutsideTouchable = true
            itemMorePopup?.isFocusable = true
            itemMorePopup?.setBackgroundDrawable(ColorDrawable(0x00000000))
            itemMorePopup?.animationStyle = R.style.PopupAnimation
            itemMorePopup?.setOnDismissListener {
                itemMorePopup = null
            }
        }
        val shopDescLl = itemPopupWindow.findViewById<View>(R.id.shop_desc_ll)
        val switchView = itemPopupWindow.findViewById<SwitchButton>(R.id.switch_button)
        floatVideoBtn = switchView
        val autoCloseSB = itemPopupWindow.findViewById<SwitchButton>(R.id.auto_close_sb)
        
        val cleanTv = itemPopupWindow.findViewById<TextView>(R.id.clean_tv)
        simpleModelTv = itemPopupWindow.findViewById<TextView>(R.id.simple_model_tv)
        simpleModelTintTv = itemPopupWindow.findViewById<TextView>(R.id.simple_model_desc_tv)
        val fixedSearchSB = itemPopupWindow.findViewById<SwitchButton>(R.id.fixed_search_sb)
        // Auto-close cannot be changed in simple mode.
        autoCloseSB.let {
            autoCloseSB.isEnabled = !isSimpleMode
            autoCloseSB.isClickable = !isSimpleMode
        }
        val sceneAssociationCheckItemsTv = itemPopupWindow.findViewById<TextView>(R.id.scene_association_check_items_tv)
        val sceneAssociationCheckItemsSb = itemPopupWindow.findViewById<SwitchButton>(R.id.scene_association_check_items_sb)
        val sceneAssociationCheckItemsLineView = itemPopupWindow.findViewById<View>(R.id.scene_association_check_items_line_view)
        sceneAssociationCheckItemsLineView.visibility = View.VISIBLE
        sceneAssociationCheckItemsSb.visibility = View.VISIBLE
        sceneAssociationCheckItemsTv.visibility = View.VISIBLE
        sceneAssociationCheckItemsSb.isChecked = isSceneAssociationCheckItems
        switchView?.isChecked = isVideoFloating
        switchView?.visibility = View.VISIBLE
        cleanTv.visibility = View.VISIBLE
        itemPopupWindow.findViewById<View>(R.id.line_view_video).visibility = View.VISIBLE
        
        updateModelView()
        
        // Scene switch: saves locally, updates the checklist and sends the UI settings. With
        // auto-close on, classic mode and floating off it sends
        // {"toggleCatAuto":true,"simpleMode":false,"floatVideo":false,"filterInspectionItemByScene":true}.
        sceneAssociationCheckItemsSb.setOnCheckedChangeListener { _, _isSelected ->
            itemMorePopup?.dismiss()
            isSceneAssociationCheckItems = _isSelected
            EasyDataStore.putData(applicationContext, "cruise_scene_association_check_items", isSceneAssociationCheckItems)
            cruiseShopFragment?.setIsSceneAssociationCheckItems(isSceneAssociationCheckItems)
            val configData =
                "{\"toggleCatAuto\":${isAutoCloseCategory},\"simpleMode\":${isSimpleMode}," +
                        "\"floatVideo\":${cruiseConfig?.appCheckPersonalizedUI?.floatVideo ?: isVideoFloating},\"filterInspectionItemByScene\":${isSceneAssociationCheckItems}}"
            updateCruiseConfig("appCheckPersonalizedUI", configData)
        }
        
        floatVideoBtn?.setOnCheckedChangeListener { _, isSelectedMode ->
            KLog.i(TAG, "floatVideoBtn isChecked:$isSelectedMode")
            openFloatingVideoSwitch(isSelectedMode)
            
            // The tracking event follows the new value of isVideoFloating.
            if (isVideoFloating) {
                WDZBuriedPointManager.getInstance().addPoint(this@CruiseRemoteChangeActivity, EventTrackRemoteCruise.BP_REMOTE_VIDEO_OPEN.pageId, EventTrackRemoteCruise.BP_REMOTE_VIDEO_OPEN.pageName, BuriedPointEventType.Click)
            } else {
                WDZBuriedPointManager.getInstance().addPoint(this@CruiseRemoteChangeActivity, EventTrackRemoteCruise.BP_REMOTE_VIDEO_CLOSE.pageId, EventTrackRemoteCruise.BP_REMOTE_VIDEO_CLOSE.pageName, BuriedPointEventType.Click)
            }
        }
        
        shopDescLl.setOnClickListener { _ ->
            itemMorePopup?.dismiss()
            cruiseShopFragment?.showShopDescriptionDialog()
            WDZBuriedPointManager.getInstance().addPoint(this@CruiseRemoteChangeActivity, EventTrackRemoteCruise.BP_REMOTE_STORE_OVERVIEW.pageId, EventTrackRemoteCruise.BP_REMOTE_STORE_OVERVIEW.pageName, BuriedPointEventType.Click)
        }
        
        autoCloseSB?.isChecked = isAutoCloseCategory
        fixedSearchSB?.isChecked = isFixedSearch
        // Auto-close switch; its JSON leaves out the scene flag.
        autoCloseSB.setOnCheckedChangeListener { _, _isSelected ->
            itemMorePopup?.dismiss()
            isAutoCloseCategory = _isSelected
            EasyDataStore.putData(applicationContext, "cruise_auto_close_category", isAutoCloseCategory)
            cruiseShopFragment?.setAutoCloseCategory(isAutoCloseCategory)
            val configData = "{\"toggleCatAuto\":${isAutoCloseCategory},\"simpleMode\":${isSimpleMode},\"floatVideo\":${cruiseConfig?.appCheckPersonalizedUI?.floatVideo ?: isVideoFloating}}"
            updateCruiseConfig("appCheckPersonalizedUI", configData)
        }
        simpleModelTv?.setOnClickListener {
            showDisplayModeSelector()
        }
        simpleModelTintTv?.setOnClickListener {
            showDisplayModeSelector()
        }

        // Fixed search is saved locally only and not sent to the server.
        fixedSearchSB.setOnCheckedChangeListener { _, _isSelected ->
            itemMorePopup?.dismiss()
            isFixedSearch = _isSelected
            EasyDataStore.putData(applicationContext, "fixed_search", isFixedSearch)
            cruiseShopFragment?.setFixedSearch(isFixedSearch)
        }
        
        val location = IntArray(2)
        view?.getLocationInWindow(location)
        KLog.i(TAG, "showItemPopupWindow~${location[0]},${location[1]}, view height :${view?.height}")
        // Anchors to the title layout, not the view passed in; the location is only logged.
        itemMorePopup?.showAsDropDown(mTitleLayout, 0, 0, Gravity.RIGHT)

    }

    /**
     * 切换悬浮视频开关并保存；仅在开关状态变化时重置悬浮窗与列表滑动状态
     */
    private fun openFloatingVideoSwitch(_isVideoFloating: Boolean) {
        // Applies the floating switch. The layout reset runs only when the value changes.
        KLog.i(TAG, "openFloatingVideoSwitch(_isVideoFloating: ${_isVideoFloating})")
        val wasVideoFloating = isVideoFloating
        isVideoFloating = _isVideoFloating
        if (wasVideoFloating != _isVideoFloating) {
            KLog.i(TAG, "悬浮窗状态切换：${wasVideoFloating} -> ${_isVideoFloating}，重置相关状态")
            binding?.root?.post {
                try {
                    if (_isVideoFloating) {
                        val scrollViewHeight = binding?.scrollView?.scrollY ?: 0
                        // Turning on: below 60 % of the video height (360 px at 600) the window
                        // stays hidden and the list locked; past it, the window shows and the list
                        // is free.
                        if (scrollViewHeight < UIUtils.dip2px(applicationContext, videoHieght) * 6 / 10) {
                            mVideoFloatingShow = false
                            isListScrollable = false
                            videoPlayFragment?.hideFloatVideo()
                            cruiseShopFragment?.interruptTouchRightRv(true)
                        } else {
                            mVideoFloatingShow = true
                            isListScrollable = true
                            videoPlayFragment?.showFloatingView()
                            cruiseShopFragment?.interruptTouchRightRv(false)
                        }
                    } else {
                        // Turning off: the window is hidden, the list unlocks after 50 ms, and the
                        // view scrolls to the top 50 ms later.
                        mVideoFloatingShow = false
                        isListScrollable = true
                        videoPlayFragment?.hideFloatVideo()
                        binding?.root?.postDelayed({
                            try {
                                cruiseShopFragment?.interruptTouchRightRv(false)
                                binding?.root?.postDelayed({
                                    try {
                                        binding?.scrollView?.smoothScrollTo(0,0)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }, 50)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }, 50)
                    }
                    iSimpleChangeViewState()
                } catch (e: Exception) {
                    e.printStackTrace()
                    KLog.i(TAG, "openFloatingVideoSwitch UI更新异常: ${e.message}")
                }
            }
        }
        // Either way the value is saved and the layout rechecked after 150 ms.
        EasyDataStore.putData(applicationContext, "cruise_remote_video_float", isVideoFloating)
        binding?.root?.postDelayed({
            try {
                refreshPageScrollSate()
                setCruiseAreaHeight()
            } catch (e: Exception) {
                e.printStackTrace()
                KLog.i(TAG, "openFloatingVideoSwitch 布局更新异常: ${e.message}")
            }
        }, 150)
    }

    /**
     * Menu labels for the current display mode; waterfall and single card share the hint text.
     */
    private fun updateModelView() {
        when (currentDisplayMode) {
            CruiseDisplayMode.CLASSIC -> {
                simpleModelTv?.setText(R.string.model_classic)
                simpleModelTintTv?.setText(R.string.tint_model_classic)
            }
            CruiseDisplayMode.WATERFALL -> {
                simpleModelTv?.setText(R.string.simple_model_masonry)
                simpleModelTintTv?.setText(R.string.tint_model_simple_masonry)
            }
            CruiseDisplayMode.SINGLE_CARD -> {
                simpleModelTv?.setText(R.string.minimal_single_card)
                simpleModelTintTv?.setText(R.string.tint_model_simple_masonry)
            }
        }
    }


	private fun showDisplayModeSelector() {
		KLog.i(TAG, "showDisplayModeSelector()~currentDisplayMode:${currentDisplayMode}")

		// The chosen mode is saved, and simple mode follows it (any non-classic mode is simple).
		// The checklist switches, and the settings are sent to the server.
		val popup = CruiseDisplayModePopup(this, currentDisplayMode) { mode ->
			currentDisplayMode = mode
			EasyDataStore.putData(applicationContext, "cruise_display_mode", mode.value)
			if (mode == CruiseDisplayMode.CLASSIC) {
				isSimpleMode = false
			} else {
				isSimpleMode = true
			}

			updateModelView()
			cruiseShopFragment?.switchDisplayMode(mode)
			EasyDataStore.putData(
				applicationContext,
				"cruise_model_simple",
				isSimpleMode
			)
			cruiseShopFragment?.setModelSimple(isSimpleMode, currentDisplayMode)

			// The JSON is built by string templates, so the booleans appear as literal true/false.
			// floatVideo falls back to the local state when the config is not loaded yet.
			updateCruiseConfig(
				"appCheckPersonalizedUI",
				"{\"toggleCatAuto\":${isAutoCloseCategory},\"simpleMode\":$isSimpleMode,\"floatVideo\":${cruiseConfig?.appCheckPersonalizedUI?.floatVideo ?: isVideoFloating}}"
			)

			iSimpleChangeViewState()
			itemMorePopup?.dismiss()
		}

		popup.showAsDropDown(mTitleLayout, 20, -10, Gravity.END)
	}



	/**
	 * Sends one setting; the result is only logged, so local state is not rolled back on failure.
	 */
	private fun updateCruiseConfig(key: String, value: Any) {
		CruiseShopApi.getInstance()
			.setInspectionConfig(key, value, object : StringHttpRequestCallback() {
				override fun onSuccess(s: String?) {
					super.onSuccess(s)
					KLog.i(TAG, "updateCruiseConfig($key, $value) success: $s")
				}

				override fun onFailure(errorCode: Int, msg: String?) {
					super.onFailure(errorCode, msg)
					KLog.i(TAG, "updateCruiseConfig($key, $value) failure: $msg")
				}
			})
	}

	private fun goTempAlbum() {
		// Opens the temp album only with a task id, but the click is tracked either way.
		if (cruiseShopFragment != null && !mTaskId.isNullOrEmpty()) {
			val bundle = Bundle()
			bundle.putString("id", mTaskId)
			bundle.putInt("extra_id", mShopId)
			bundle.putInt("list", 30)
			bundle.putBoolean("boolean_second", true)
			bundle.putInt("type", 1)
			OvoRouter.build("/lib_patrol_shop/CruiseTempdbChooseActivity").with(bundle).navigation()
		}
		WDZBuriedPointManager.getInstance().addPoint(
			this,
			EventTrackRemoteCruise.BP_REMOTE_TEMP_PHOTO.pageId,
			EventTrackRemoteCruise.BP_REMOTE_TEMP_PHOTO.pageName,
			BuriedPointEventType.Click
		)
	}



	/**
	 * Derives the list lock from orientation and floating state. In portrait it also sets nested
	 * scrolling on the outer view 50 ms later.
	 */
	private fun refreshPageScrollSate() {
		KLog.i(TAG, "refreshPageScrollSate()~isVideoFloating:${isVideoFloating},isPortrait:${isPortrait}")
		if (isVideoFloating && isPortrait) {
			val scroll = binding?.scrollView?.scrollY ?: 0
			val standard = UIUtils.dip2px(applicationContext, videoHieght)
			// Floating in portrait: the list is locked while the outer view is less than the full
			// video height down (600 px at 200 dp, density 3) and the list top is visible;
			// otherwise it is free.
			if (scroll < standard && cruiseShopFragment != null && cruiseShopFragment!!.isRightRvTopVisible()) {
				KLog.i(TAG, "scrollY:$scroll < $standard,禁用recylcerview滚动!")
				isListScrollable = false

				cruiseShopFragment?.interruptTouchRightRv(true)
			}else {
				KLog.i(TAG, "scrollY:$scroll >= $standard,放开recylcerview滚动!")
				isListScrollable = true
				cruiseShopFragment?.interruptTouchRightRv(false)
			}
			lifecycleScope.launch(Dispatchers.Main) {
				delay(50)
				disableRecyclerViewNestedScrolling(true)
			}

		} else if (isPortrait) {
			//设置为可滚动
			isListScrollable = true
			// Portrait without floating: the list is always free and nested scrolling is off.
			cruiseShopFragment?.interruptTouchRightRv(false)
			KLog.i(TAG, "竖屏禁用scroll ,解除禁用listview!")
			lifecycleScope.launch(Dispatchers.Main) {
				delay(50)
				disableRecyclerViewNestedScrolling(false)
			}


		} else if (!isPortrait) {
			// Landscape: the list is locked and nested scrolling is turned off at once.
			KLog.i(TAG, "横屏禁用scroll ,禁用listview!")
			isListScrollable = false
			cruiseShopFragment?.interruptTouchRightRv(true)
			disableRecyclerViewNestedScrolling(false)
		}

	}

	private fun disableRecyclerViewNestedScrolling(_scrollable: Boolean){
		 KLog.i(TAG, "disableRecyclerViewNestedScrolling _scrollable:${_scrollable}  for cruiseVideoShopContainer")
		 binding?.scrollView?.setNestedScrollingEnabledForChild(_scrollable)
	}


	/**
	 * 安全重置滚动状态
	 */
	private fun safeResetScrollState(resetToTop: Boolean = false) {
		// Acts only when floating is off. It hides the window, frees the list after 100 ms, and
		// scrolls to the top 100 ms later when asked.
		try {
			KLog.i(TAG, "safeResetScrollState(resetToTop: $resetToTop)")
			binding?.root?.post {
				try {
					// 只有在全屏模式关闭时才允许恢复滚动
					if (!isVideoFloating) {
						mVideoFloatingShow = false
						isListScrollable = true

						// 隐藏浮窗视频
						 videoPlayFragment?.hideFloatVideo()


						// 重置ListView的可滚动状态
						binding?.root?.postDelayed({
							try {

								cruiseShopFragment?.interruptTouchRightRv(false)


								// 如果需要，滚动到顶部
								if (resetToTop) {
									binding?.root?.postDelayed({
										try {
											binding?.scrollView?.smoothScrollTo(0, 0)
										} catch (e: Exception) {
											e.printStackTrace()
										}
									}, 100)
								}
							} catch (e: Exception) {
								e.printStackTrace()
							}
						}, 100)
					}
				} catch (e: Exception) {
					e.printStackTrace()
					KLog.i(TAG, "safeResetScrollState 异常: ${e.message}")
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * 优化滚动性能的方法
	 * 在适当的时候调用以改善滑动体验
	 */
	private fun optimizeScrollPerformance() {
		// Makes the outer view a scroll container with smooth scrolling, posted so it runs after
		// layout.
		try {
			KLog.i(TAG, "optimizeScrollPerformance() - 优化滚动性能")

			// 在主线程中执行，确保UI安全
			binding?.root?.post {
				try {
					val rv = cruiseShopFragment
					val sv = binding?.scrollView

					// 优化ScrollView性能
					sv?.apply {
						setScrollContainer(true)
						isSmoothScrollingEnabled = true
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	private fun onBackClicked() {
		// Back order: close the device picker, else close the drawer, else confirm the exit.
		// Closing the drawer goes through triggerErrorList(-1), which also records the
		// not-applicable event.
		if (binding?.deviceLayout?.isVisible == true && listPickFragment?.isVisible == true) {
			// 关闭列表选择
			hideFragment(listPickFragment!!)
		} else if (binding?.drawerLayout?.isDrawerOpen(Gravity.RIGHT) == true) {
			// 关闭侧滑抽屉
			triggerErrorList(-1)
		} else {
			dialog = MaterialDialog(this)
			dialog?.setMessage(R.string.cruise_video_quit_confirm)
				?.setTitle(R.string.create_order_tip)
				?.setCancelable(true)
				?.setNegativeButton(R.string.cruise_shop_continue) { dialog?.dismiss() }
				?.setPositiveButton(R.string.cruise_shop_exit) {
					dialog?.dismiss()

					// finish runs on the main dispatcher.
					lifecycleScope.launch(Dispatchers.IO) {
						withContext(Dispatchers.Main) {
							finish()
						}

					}

				}
				?.show()
		}
	}

    /**
     * Pauses the page timers and clears the floating flag.
     */
    override fun onPause() {
        super.onPause()
        if (binding != null) {
            binding!!.cruiseVideoStaticsView?.pause()
        }
        if (binding != null) {
            binding!!.bottomDockerView?.pause()
        }
        if (mVideoFloatingShow) {
            mVideoFloatingShow = false
        }
    }

    /**
     * Resumes the timers, reapplies the layout for the current orientation and schedules the
     * guide.
     */
    override fun onResume() {
        super.onResume()
        KLog.i("CruiseRemoteChangeActivity", "onResume()~isPortrait:$isPortrait")
        if(binding!=null){
            binding!!.cruiseVideoStaticsView?.resume()
        }

        if (binding != null) {
            binding!!.bottomDockerView?.resume()
        }
        if (DensityUtils.isLandscape(this)) {
            landScape()
        } else if (DensityUtils.isPortrait(this)) {
            portrait()
        }
        showGuideTour()

    }

    /**
     * Lists the local files in this user's folder for the shop.
     */
    private fun refreshTemplatePhotoCount() {
        KLog.i("CruiseRemoteChangeActivity", "refreshTemplatePhotoCount(),mTaskId~$mTaskId")
        cruiseTempAlbumList =
            PatrolUtils.listFileByModifyTime(
                this,
                Constants.Path.CRUISE_REMOTE_VIDEO + cachedUser.groupId + "/" + cachedUser.id + "/" + mShopId + "/"
            )
        KLog.i(
            "CruiseRemoteChangeActivity",
            "refreshTemplatePhotoCount()~size:" + cruiseTempAlbumList?.size.toString()
        )
    }

    override fun onStart() {
        super.onStart()
        // Starts orientation sensing while the screen is visible; onStop stops it.
        if (mScreenSwitch != null && mScreenSwitch != null) {
            mScreenSwitch?.start(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (mScreenSwitch != null && mScreenSwitch != null) {
            mScreenSwitch?.stop()
        }
    }

    /**
     * Pending handler messages are removed first, so a late day-data message does not reach the
     * ruler during teardown.
     */
    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        // Releases the LC download listener that prepareDownload set.
        LCOpenSDK_Download.setListener(null)
        if (binding != null) {
            binding!!.cruiseVideoStaticsView?.onDestroy()
        }
        if (binding != null) {
            binding!!.bottomDockerView?.onDestroy()
        }
        if (mScreenSwitch != null && mScreenSwitch != null) {
            mScreenSwitch?.destory()
        }
        if (mSayDialog != null && mSayDialog != null) {
            mSayDialog!!.onDestroy()
        }

        if (!monthRecordsCache.isEmpty()) {
            monthRecordsCache.clear()
            KLog.i("CruiseRemoteChangeActivity", "onDestroy: cleared monthRecordsCache")
        }
        
        super.onDestroy()
        // The back event is tracked after super.onDestroy.
        WDZBuriedPointManager.getInstance().addPoint(
            this@CruiseRemoteChangeActivity,
            EventTrackRemoteCruise.BP_REMOTE_BACK.pageId,
            EventTrackRemoteCruise.BP_REMOTE_BACK.pageName,
            BuriedPointEventType.Click
        )

    }


    /**
     * Copies the new orientation into resources before using it. Portrait shows the docker in
     * simple mode; landscape hides it and closes the picker and drawer.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resources.configuration.orientation = newConfig.orientation
        if (binding != null && binding!!.rulerView != null) {
            binding!!.rulerView.setOrientation(resources.configuration.orientation)
        }
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                KLog.i("CruiseRemoteChangeActivity", "ORIENTATION_PORTRAIT~")
                if(isSimpleMode && binding != null && binding!!.bottomDockerView != null){
                    binding!!.bottomDockerView.visibility=View.VISIBLE
                }
                portrait()
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                KLog.i("CruiseRemoteChangeActivity", "ORIENTATION_LANDSCAPE~")
                if (listPickFragment != null && listPickFragment!!.isVisible) {
                    hideFragment(listPickFragment)
                }
                if (binding != null && binding!!.drawerLayout != null && binding!!.drawerLayout.isDrawerOpen(
                        Gravity.RIGHT
                    )
                ) {
                    binding!!.drawerLayout.closeDrawers()
                }
                if(isSimpleMode && binding != null && binding!!.bottomDockerView != null){
                    binding!!.bottomDockerView.visibility=View.GONE
                }
                landScape()
            }

            else -> KLog.i(
                "CruiseRemoteChangeActivity",
                "ORIENTATION_OTHER~" + newConfig.orientation
            )
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // In landscape, back returns to portrait. In portrait it closes the position pane or
            // runs onBackClicked. The key is always consumed.
            when (this@CruiseRemoteChangeActivity.resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    if (positionFragment != null && positionFragment!!.isVisible) {
                        hideFragment(positionFragment)
                    } else {
                        onBackClicked()
                    }

                }

                Configuration.ORIENTATION_LANDSCAPE -> requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                else -> {}
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Sensor switching is stopped and the orientation requested; waitForOrientationReady gets
     * whether the target is portrait.
     */
    private fun manualSwitchOrientation(targetOrientation: Int) {
        KLog.i(
            "CruiseRemoteChangeActivity",
            "manualSwitchOrientation(targetOrientation:$targetOrientation)"
        )
        if (mScreenSwitch != null) {
            mScreenSwitch?.stop()
        }
        requestedOrientation = targetOrientation
        if (mScreenSwitch != null) {
            mScreenSwitch?.waitForOrientationReady(
                this@CruiseRemoteChangeActivity,
                targetOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            )
        }
    }

    /**
     * Portrait layout: shows the bars, moves the ruler into the content column, puts the error
     * list in the drawer at 300 dp and tells the active player.
     */
    private fun portrait() {
        isPortrait = true
        KLog.i("CruiseRemoteChangeActivity", "portrait~")
        ImmersionBar.with(this, false)
            .titleBar(mToolbar, true)
            .fullScreen(false)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()
        
        // 竖屏时处理导航栏
        handleNavigationBarPortrait()
        
        binding?.apply {
            rlContent?.visibility = View.VISIBLE
            rulerView?.setShowControlButtons(isPortrait && isReplaying)
            circleControlRl?.circleControlRl?.visibility = View.GONE
        }
        // The scroll lock depends on isPortrait, which is set first.
        refreshPageScrollSate()

        // 重新设置巡店区域的高度
        setCruiseAreaHeight()

        hideOrShowAppbar(false)
        // In portrait the drawer shows the error list.
        replaceFragment(
            R.id.cruise_video_error_frame_layout,
            mErrorFragment,
            false
        )
        val lastRecords = mCruiseViewModel?.videoDownloadList?.value
        if ((lastRecords?.size ?: 0) > 0) {
            setCruiseRecordHideState((lastRecords?.size ?: 0).toString())
            mVideoDownloadDialog?.dismiss()
        } else {
            setCruiseRecordHideState(null)
            mVideoDownloadDialog?.dismiss()
        }
        if (videoPlayFragment != null && videoPlayFragment!!.isAdded && !isHistoryPlay) {
            videoPlayFragment?.portrait()
        } else {
            if (mHistoryVideoFragment != null && mHistoryVideoFragment!!.isAdded && isHistoryPlay) {
                mHistoryVideoFragment?.portrait()
            }
        }
        cruiseShopFragment?.refreshImages()
        binding?.drawerLayout?.invalidate()
        val isAlreadyShow = dateLandFragment?.dialog?.isShowing ?: false
        if (isAlreadyShow) {
            dateLandFragment?.dismiss()
        }
        KLog.i("CruiseRemoteChangeActivity", "portrait ruler views set layout params !")

        //移动rulerview布局到正常界面
        val mRulerParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(
                this,
                54f
            )
        );
        mRulerLayout?.parent?.let {
            (it as ViewGroup).removeView(mRulerLayout)
        }
        // The ruler is 54 dp high and sits second in the content column.
        binding?.rlContent?.addView(mRulerLayout, 1, mRulerParams)
        binding?.rulerView?.setScaleMode(binding?.rulerView?.getScaleMode())
        setVideoControlMargin(0f)
        videoPlayFragment?.apply {
            dateTv?.visibility = mRulerLayout?.visibility ?: View.GONE
        }

        val width = UIUtils.dip2px(this, 300f)
        val params = binding?.cruiseVideoErrorFrameLayout?.layoutParams as DrawerLayout.LayoutParams
        params.width = width
        binding?.cruiseVideoErrorFrameLayout?.layoutParams = params

        //有下载视频时更新下载状态
        val items = mCruiseViewModel?.videoDownloadList?.value
        if ((items?.size ?: 0) > 0) {
            updateDownloadVideoState();
        }
        binding?.root?.requestLayout()
        binding?.root?.invalidate()
    }

    /**
     * Sizes the player and lists from the real screen, less the navigation bar in portrait. The
     * player is 16:9 of the width, and above 45 % of the height it drops to 35 %. At 1080 px wide
     * and 1600 high it is 607, under 720, so it is kept; at 1440 wide it is 810, so 560.
     */
    private fun setCruiseAreaHeight() {
        KLog.i("CruiseRemoteChangeActivity","setCruiseAreaHeight()~isPortrait#$isPortrait ")

        val lp: WindowManager.LayoutParams = window.attributes
        if (isPortrait) {
            lp.flags = (lp.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv())
            window.attributes = lp
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        } else {
            lp.flags = (lp.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.attributes = lp
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        val navHeight = if(NavigationBarHeightHelper.hasNavigationBar(this)){
            NavigationBarHeightHelper.getNavigationBarHeight(this)
        }else{
            0
        }
        var screenHeight = 0
        var screenWidth = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            screenHeight = windowMetrics.bounds.height()
            screenWidth = windowMetrics.bounds.width()
        } else {
            val display = windowManager.defaultDisplay
            val outPoint = Point()
            display.getRealSize(outPoint)
            screenHeight = outPoint.y
            screenWidth = outPoint.x
        }
        if(isPortrait){
            screenHeight -= navHeight
        }

        if (isPortrait) {

            binding?.rlVideoTitle?.layoutParams = binding?.rlVideoTitle?.layoutParams?.apply {
                this.height = RelativeLayout.LayoutParams.WRAP_CONTENT
            }
            binding?.contentLl?.layoutParams = binding?.contentLl?.layoutParams?.apply {
                this.height = LinearLayout.LayoutParams.WRAP_CONTENT
            }

            var playHeight = (screenWidth * 9) / 16

            //竖屏时，播放窗口的高度最高为整个屏幕的45%
            if (playHeight > screenHeight * 0.45) {
                playHeight = (screenHeight * 0.35).toInt()
            }

            val playWinLayout = RelativeLayout.LayoutParams(screenWidth, playHeight)
            KLog.i("CruiseRemoteChangeActivity","screenWidth:${screenWidth} , playHeight:${playHeight}")
            binding?.cruiseVideoPlayContainerLayout?.layoutParams = playWinLayout

            val statusHeight = StatusBarUtils.getStatusBarHeight()

            val tv = TypedValue()
            this.theme.resolveAttribute(R.attr.actionBarSize, tv, true)
            val actionBarHeight = TypedValue.complexToDimensionPixelSize(
                tv.data, this.resources.displayMetrics
            )
            val toolbarHeight: Int? = mToolbar?.height

            KLog.i(
                "CruiseRemoteChangeActivity",
                "mtoolbar height = \$$toolbarHeight , actionBarHeight:${actionBarHeight}，statistic height:${binding?.cruiseVideoStaticsView?.height}"
            )
            var headerHeight = binding?.cruiseVideoStaticsView?.height?:0
            headerHeight = Math.max(headerHeight, UIUtils.dip2px(this,62F))
            // List height is the screen minus status bar, action bar and header (at least 62 dp);
            // without floating, player and 10 dp are subtracted too. With 2340, 80, 168, 186 and
            // player 607 at density 3, it is 1906 and then 1269.
            var recycleHeight = screenHeight - statusHeight - actionBarHeight - headerHeight
            if (!isVideoFloating) {
                recycleHeight -= UIUtils.dip2px(this, 10F)  + playHeight
                KLog.i("CruiseRemoteChangeActivity","calculate mVideoFloatingShow:${mVideoFloatingShow} " +
                        "-playheight:$playHeight")
            }

            KLog.i("CruiseRemoteChangeActivity","calculate recyclerHeight:$recycleHeight~,screenHeight:${screenHeight}" +
                    ",statusHeight:${statusHeight} ,actionBarHeight:${actionBarHeight}" +
                    ",headerHeight:$headerHeight")
            KLog.i("CruiseRemoteChangeActivity","calculate 650dp px ->:" +
                    "${UIUtils.dip2px(this,650F)}，recycleHeight：$recycleHeight")

            binding?.cruiseVideoShopContainer?.layoutParams = binding?.cruiseVideoShopContainer?.layoutParams?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = recycleHeight
            }

            // The lower panes reach from below the header to the bottom, minus half the status
            // bar: 2340 − 168 − 186 − 607 − 40 gives 1339.
            var bottomControlHeight  = screenHeight -actionBarHeight - headerHeight - playHeight - statusHeight /2
            val bottomlayout = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,bottomControlHeight)
            bottomlayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            binding?.deviceLayout?.layoutParams = bottomlayout
            binding?.rlVideoPtz?.layoutParams = bottomlayout

            var aiFoldBtnLayout =binding?.btAiFold?.layoutParams as RelativeLayout.LayoutParams
            aiFoldBtnLayout.setMargins(0,0,0,0)
            binding?.btAiFold?.layoutParams = aiFoldBtnLayout

            var aiUnFoldLayout =  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,playHeight)
            binding?.relateAiUnfold?.layoutParams = aiUnFoldLayout
        } else {
            binding?.rlVideoTitle?.layoutParams = binding?.rlVideoTitle?.layoutParams?.apply {
                this.height = RelativeLayout.LayoutParams.MATCH_PARENT
            }
            binding?.contentLl?.layoutParams = binding?.contentLl?.layoutParams?.apply {
                this.height = RelativeLayout.LayoutParams.MATCH_PARENT
            }
            KLog.i("CruiseRemoteChangeActivity","calculate playHeight:${screenHeight}" +
                    "~,screenWidth:${screenWidth}")
            val playWinLayout = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT)
            binding?.cruiseVideoPlayContainerLayout?.layoutParams = playWinLayout

            // On notched screens in landscape, the AI buttons are inset by the status bar height
            // and 140 px from the top.
            if(CutUtil.hasNotchInScreen(this)){
                //刘海屏全屏适配
                val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                val statusBarHeight = if (resourceId > 0) {
                    resources.getDimensionPixelSize(resourceId)
                } else 0
                var aiBtnLayout = binding?.btAiFold?.layoutParams as RelativeLayout.LayoutParams
                aiBtnLayout.setMargins(statusBarHeight,140,0,0)
                binding?.btAiFold?.layoutParams = aiBtnLayout
                binding?.relateAiUnfold?.layoutParams = aiBtnLayout
            }
        }
    }

    /**
     * Toolbar back runs the same path as the back key.
     */
    override fun onNavigationClick(): Boolean {
        onBackClicked()
        return false
    }

    /**
     * Landscape layout: full screen, the ruler moved onto the bottom of the video, presets in the
     * drawer at 165 dp, and the active player told.
     */
    private fun landScape() {
        isPortrait = false
        KLog.i(TAG, "landScape()~")
        mScreenSwitch?.isPortrait = false
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.titleBar(mToolbar, true)
        immersionBar.fullScreen(true)
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR)
        immersionBar.statusBarColor(R.color.transparent)
        immersionBar.navigationBarColor(R.color.transparent)
        immersionBar.init()

        handleNavigationBarLand()
        binding?.circleControlRl?.circleControlRl?.visibility = View.VISIBLE
        binding?.rulerView?.setShowControlButtons(isPortrait && isReplaying)
        refreshPageScrollSate()
        setCruiseAreaHeight()
        if (mVideoFloatingShow) {
            videoPlayFragment?.hideFloatVideo()
        }
        hideOrShowAppbar(true)
        replaceFragment(R.id.cruise_video_error_frame_layout, mPresetFragment, false)
        // The record count is hidden in landscape.
        setCruiseRecordHideState(null)
        if (videoPlayFragment != null && videoPlayFragment!!.isAdded && !isHistoryPlay) {
            videoPlayFragment?.landScape()
        } else if (mHistoryVideoFragment != null && mHistoryVideoFragment!!.isAdded && isHistoryPlay) {
            mHistoryVideoFragment?.landScape()
        }
        if (binding?.drawerLayout?.isDrawerOpen(Gravity.RIGHT) == true) {
            binding?.drawerLayout?.closeDrawers()
        }
        binding?.drawerLayout?.invalidate()
        KLog.i(TAG, "landscape ruler views set layout params !")
        if (mRulerLayout != null && mRulerLayout!!.visibility == View.VISIBLE) {
            setVideoControlMargin(54f)
        }
        val p = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(this, 54f))
        p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        if (mRulerLayout?.parent != null) {
            (mRulerLayout?.parent as ViewGroup).removeView(mRulerLayout)
        }
        KLog.i(TAG, "横屏添加rulerLayout marginBottom :" + UIUtils.dip2px(this, 54f))
        binding?.rlVideoTitle?.addView(mRulerLayout, p)
        binding?.rlContent?.visibility = View.GONE
        binding?.rulerView?.setScaleMode(binding?.rulerView?.scaleMode)

        if (datePickerFragment?.dialog != null && datePickerFragment!!.dialog!!.isShowing) {
            datePickerFragment?.dismiss()
        }

        val width = UIUtils.dip2px(this, 165f)
        // 设置预置点的宽度
        val param = binding?.cruiseVideoErrorFrameLayout?.layoutParams as DrawerLayout.LayoutParams
        param.width = width
        binding?.cruiseVideoErrorFrameLayout?.layoutParams = param
    }

    /**
     * 设置视频控制栏距离底部的边距值
     *
     * @param height 边距值，单位DP
     */
    fun setVideoControlMargin(height: Float) {
        // Control bar 40 dp high and aligned to the bottom (-1 is RelativeLayout.TRUE), lifted by
        // the margin: 54 dp is 162 px at density 3.
        KLog.i(TAG, "setVideoControlHeight()~height:" + DensityUtils.dip2px(this, height))
        val param = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtils.dip2px(this, 40f)
        )
        param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1)
        param.bottomMargin = DensityUtils.dip2px(this, height)
        videoPlayFragment?.setVideoControlParam(param)
    }


    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.hide_device_iv -> {
               binding?.deviceLayout?.visibility = View.GONE
            }
            R.id.cruise_position_layout -> {
            }
        }
    }

    /**
     * Saves the device list, shop, position and shop id for restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("list", deviceList as Serializable)
        outState.putSerializable("shop_list", mShopListObj as Serializable?)
        outState.putInt("INTENT_TAG_POS", mRealPosition)
        outState.putInt("INTENT_SHOP_ID", mShopId)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mShopId = savedInstanceState.getInt("INTENT_SHOP_ID", -1)
        val lastPosition = mRealPosition
        // The restored position indexes the restored list, and a smaller list makes the lookup
        // throw. The player moves only when the position changed.
        mRealPosition = savedInstanceState.getInt("INTENT_TAG_POS", mRealPosition)
        deviceList = savedInstanceState.getSerializable("list") as List<Device>
        mShopListObj = savedInstanceState.getSerializable("shop_list") as ShopListObj?
        if (!ListUtils.isEmpty(deviceList)) {
            mDeviceData = deviceList[mRealPosition]
            if (mRealPosition != lastPosition) videoPlayFragment?.resetVideoPosition(mRealPosition)
        }
    }

    /**
     * Loads AI playback ids for the task and joins them, so ids 3 and 7 in one bean and 9 in
     * another give "3,7,9". Non-empty results open the AI panel and load its records; none hides
     * both.
     */
    fun getLiveTaskDbViewShopIdByTaskId() {
        val params = VideoParamsSet.getLiveTaskDbViewShopIdByTaskId(this, mTaskId)
        VideoApi.getInstance().getLiveTaskDbViewShopIdByTaskId(params, object : OnResponseCallback<List<AiPlaybackBean>>() {
            override fun onSuccess(result: List<AiPlaybackBean>?) {
                aiPlayBackBeans  = result.orEmpty().toMutableList()
                val sb = StringBuilder()
                for (bean in result.orEmpty()) {
                    for (id in bean.id) {
                        // 拼装筛选条件里参数的id
                        sb.append(id.toInt()).append(",")
                    }
                }
                // 拼装筛选条件参数
                if (!TextUtils.isEmpty(sb.toString())) {
                    binding?.btAiFold?.visibility = View.GONE
                    binding?.relateAiUnfold?.visibility = View.VISIBLE
                    // Drops the trailing comma.
                    dbviewshopIdStr = sb.substring(0, sb.toString().length - 1)
                    getRecordForXundian(dbviewshopIdStr)
                } else {
                    binding?.btAiFold?.visibility = View.GONE
                    binding?.relateAiUnfold?.visibility = View.GONE
                }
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
     * Builds three AI tabs, for today, yesterday and two days ago, each read from the data object
     * under its yyyy-MM-dd key. The first tab with items is selected, and any failure is skipped
     * silently.
     */
    fun getRecordForXundian(dbviewshopIdStr: String?) {
        val params = CruiseShopParamsSet.getRecordsForXundianSuspend(this, mShopId, dbviewshopIdStr)
        CruiseShopApi.getInstance().getRecordsForXundian(params, object : OnResponseCallback<String?>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    val isError = JSONObject(result).optBoolean("isError")
                    val storeIds = JSONObject(result).optString("data")
                    if (!isError) {
                        val list = mutableListOf<CruiseExecuteDate>()
                        for (i in 3 downTo 1) {
                            list.add(
                                CruiseExecuteDate(
                                    getDateString(i),
                                    DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, i - 3),
                                    mShopId, 0, false, run {
                                        val aiExecuteDateListJson = JSONObject(storeIds)
                                            .optString(
                                                DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, i - 3)
                                            )

                                        aiExecuteDateListJson?.let {
                                            JSON.parseArray(it, AiExecuteDateBean::class.java)
                                        }
                                    }
                                )
                            )
                        }

                        // 定位到第一个有数据的日期
                        for (i in list.indices) {
                            if (!ListUtils.isEmpty(list[i].list)) {
                                aiExecuteDateAdapter?.setDataPosition(i)
                                break
                            }
                        }

                        aiExecuteDateAdapter?.refreshList(list)
                    }
                } catch (e: Exception) {

                }
            }
        })
    }

    /**
     * The drawer's first child; throws when it is missing.
     */
    override fun getObserverView(): View {
        return binding?.drawerLayout?.getChildAt(0)!!
    }

    override fun initImmersionBar() {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    override fun handlerLocalMessage(message: Message?) {
    }

    override fun onClick(v: View) {
    }

    /**
     * Sends one check item with its rules and attachments to saveLiveCheckAll;
     * CruiseRemoteChangeActivitySavePicListCallback handles the reply.
     */
    private fun savePicListV1(
        destData: CruiseShopDBviewListObj?,
        piclist: List<CruiseShopParentListPic>?,
        isVideoNeedRefresh: Boolean?
    ) {
        KLog.i(
            TAG,
            "savePicListV1()~pic size:" + piclist?.let { it.size })
        try {
            val cruiseLiveCheckItemInput = CruiseLiveCheckItemInput()
            cruiseLiveCheckItemInput.id = mTaskId
            cruiseLiveCheckItemInput.isReview = false
            val cruiseItemBean = CruiseItemBean()
            cruiseItemBean.inspectionItemId = destData?.viewShopId
            cruiseItemBean.description = destData?.description
            cruiseItemBean.status = destData?.viewShopStatus
            val subItemStatusList: MutableList<DetailRuleBean> = ArrayList()
            if (destData?.rulesBoList != null && destData?.rulesBoList!!.size > 0) {
                for (i in destData.rulesBoList!!.indices) {
                    val detailRuleBean = DetailRuleBean()
                    detailRuleBean.id = destData.rulesBoList!![i].ruleId
                    detailRuleBean.status = destData.rulesBoList!![i].status
                    subItemStatusList.add(detailRuleBean)
                }
            }
            cruiseItemBean.subItemStatusList = subItemStatusList
            // The replay time is sent only for items with status 0.
            if (!TextUtils.isEmpty(destData?.replayTime)) {
                if (destData?.viewShopStatus == 0) {
                    cruiseItemBean.replayTime = destData?.replayTime
                }
            }
            cruiseItemBean.reformInfoStr = CruiseShopUtils.getReformStr(
                destData,
                this@CruiseRemoteChangeActivity
            )
            // Optional attachment fields are copied only when set.
            if (piclist != null) {
                val attacheList: MutableList<AttachBean> = ArrayList()
                for (cruiseShopParentListPic in piclist) {
                    val attacheBean = AttachBean()
                    attacheBean.attachType = cruiseShopParentListPic.attachType
                    attacheBean.startTime = cruiseShopParentListPic.startTime
                    attacheBean.endTime = cruiseShopParentListPic.endTime
                    attacheBean.thumbUrl = cruiseShopParentListPic.thumbUrl
                    attacheBean.deviceId = cruiseShopParentListPic.deviceId
                    attacheBean.deptId = cruiseShopParentListPic.deptId
                    if (cruiseShopParentListPic.tag != null) {
                        attacheBean.name = cruiseShopParentListPic.tag
                    }
                    if (cruiseShopParentListPic.url != null) {
                        attacheBean.url = cruiseShopParentListPic.url
                    }
                    if (cruiseShopParentListPic.videoTime != null) {
                        attacheBean.videoTime = cruiseShopParentListPic.videoTime
                    }
                    if (cruiseShopParentListPic.size != null) {
                        attacheBean.size = cruiseShopParentListPic.size
                    }
                    if (cruiseShopParentListPic.snapshotTime != null) {
                        attacheBean.snapshotTime = cruiseShopParentListPic.snapshotTime
                    }
                    attacheList.add(attacheBean)
                }
                cruiseItemBean.attaches = attacheList
            }
            cruiseLiveCheckItemInput.setMultiCmd(mutableListOf(cruiseItemBean))
            val contentJson = Gson().toJson(cruiseLiveCheckItemInput)
            val params = OkHttpRequestParams()
            params.applicationStringJson(contentJson)
            CruiseShopApi.getInstance()
                .saveLiveCheckAll(params, CruiseRemoteChangeActivitySavePicListCallback(this, destData, piclist, subItemStatusList, isVideoNeedRefresh)) /* another version's answer (a view-model rule poll nothing holds); the split callback is built: object : OnResponseCallback<String>() {
                    override fun onSuccess(result: String?) {
                        // This runs inside the network callback. Exceptions, including a missing
                        // view model, are reported here and do not escape.
                        try {
                            KLog.i(TAG, "选择图片后轮询~id:" + destData?.id)
                            mCruiseViewModel!!.checkPatrolListRuleNode(
                                destData?.id,
                                piclist,
                                isVideoNeedRefresh
                            )
                        } catch (e: java.lang.Exception) {
                            ReportErrorUtils.postCatchedException(e)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        KLog.i(TAG, "savePicListV1() onFailure: $msg")
                    }
                }) */
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: VideoPlayServiceAction?) {
        // Zoom out scrolls to the top and locks the list.
        when (event) {
            VideoPlayServiceAction.ACTION_ZOOM_OUT -> {
                KLog.i(TAG, "ACTION_ZOOM_OUT~apl?.setExpanded(true,false)")
                binding?.scrollView?.scrollTo(0, 0)

                mVideoFloatingShow = false
                isListScrollable = false
                cruiseShopFragment?.interruptTouchRightRv(true)
            }
            VideoPlayServiceAction.ACTION_QUICK_SHOT -> {}
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TemplateChangeEvent?) {

    }

    /**
     * 结束当前 Activity 新任务出现.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: NewCruiseTaskEvent?) {
        // A new task closes this screen.
        if (event != null) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseExpireCleanEvent?) {
        // Marks the task as expired.
        if (event != null) {
            isTaskExpire = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Closes this screen when the result reports the task finished.
        val isFinished = data?.getBooleanExtra(CruiseCommitActivity.EXTRA_IS_FINISH, false) ?: false
        KLog.i(TAG, "on activity result ~~~~~~~~~isfinished:$isFinished")
        if (isFinished) {
            finish()
        }
    }

    /**
     * 通知悬浮窗更新巡查进度
     */
    internal fun notifyProgressFloatWindow() {
        // Posts progress, ids and devices for the floating progress window; the progress comes
        // from the active statistics view.
        val shopId = mShopId
        val taskId = mTaskId
        val shopName = mShopListObj?.name
        KLog.i(TAG, "notifyProgressFloatWindow()~shopid:$shopId,taskId:$taskId,shopName:$shopName")
        val cruiseShopId = mShopId.toString()
        val taskId2 = mTaskId
        val cruiseLiveTaskResult = cruiseLiveTaskResult
        val deviceList = deviceList

        var progress: String? = ""
        progress = if (isSimpleMode) {
            binding?.bottomDockerView?.getProgress()
        } else {
            binding?.cruiseVideoStaticsView?.getProgress()
        }

        val cruiseUnderwayBean = CruiseUnderwayBean(
            1,
            cruiseShopId,
            taskId2,
            cruiseLiveTaskResult,
            deviceList,
            progress,
            inspectionTemplateId,
            planDetailId,
            planTaskId,
            mShopListObj
        )
        EventBus.getDefault().post(cruiseUnderwayBean)
    }

    /** 更新巡查统计数据 */
    internal fun updateStatisticUI(groupedItems: MutableList<ElemeGroupedItem>) {
        // Counts come from calculatePatrolList in the order qualified, unqualified, not
        // applicable, total, and fewer than four entries leave all zero. [5, 2, 1, 10] shows 8
        // done of 10. A null parent list skips the update.
        KLog.i(TAG, "updateStatisticUI~currentDisplayMode:$currentDisplayMode")
        val parentListToUse = mCruiseViewModel?.parentList?.value
            ?: run {
                KLog.i(TAG, "parent list is null !")
                return
            }
        KLog.i(TAG, "parent list size: " + parentListToUse.size)
        var qualifiedNum = 0 // 合格数
        var unQualifiedNum = 0 // 不合格
        var unApplicableNum = 0 // 不适用
        var sizeNum = 0

        // 计算各个状态的数量
        PatrolUtils.calculatePatrolList(groupedItems,currentDisplayMode)!!.apply {
            if (size>3){
                 qualifiedNum = get(0)!!  // 合格数
                 unQualifiedNum = get(1)!!  // 不合格
                 unApplicableNum = get(2)!!  // 不适用
                 sizeNum = get(3)!!
            }
        }

        KLog.i(
            TAG,
            "qualifiedNum ：$qualifiedNum , unQualifiedNum ：$unQualifiedNum , unApplicableNum ：$unApplicableNum, sizeNum : $sizeNum"
        )
        binding?.cruiseVideoStaticsView?.setData(qualifiedNum + unQualifiedNum + unApplicableNum,sizeNum, qualifiedNum.toString(), unQualifiedNum.toString(), unApplicableNum.toString())
        binding?.bottomDockerView?.setData(qualifiedNum + unQualifiedNum + unApplicableNum,sizeNum, qualifiedNum.toString(), unQualifiedNum.toString(), unApplicableNum.toString())
    }

}

/**
 * Same text as the companion TAG, private to this file.
 */
private const val TAG = "CruiseRemoteChangeActivity"
