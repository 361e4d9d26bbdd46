/*
 * Runs a remote store patrol screen: it plays a shop's cameras live or from recordings, lets the
 * user score inspection items and attach snapshots or short video clips as evidence, and submits
 * the task. Intent extras are read into fields in onCreate. initViews then builds the player,
 * history, scoring, error, position and device-list fragments and wires their callbacks to the
 * activity. subscribe() observes two view models: score and item counts feed the statistics bar,
 * and each device's RVC data sets the timezone used for dates. Playback runs through the ruler
 * view, which getDayData fills via handler messages 17 and 18. Clip downloads take one of several
 * SDK or server paths chosen by the device's third-party type and report back through
 * VideoDownloadActionEvent on EventBus.
 */
package com.teldatro.lib_patrol_shop.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.dallalix.lib_video.adapter.VideoExecuteDateAdapter
import com.dallalix.lib_video.fragment.VideoDownloadFragment
import com.dallalix.lib_video.fragment.VideoHistoryFragment
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.dallalix.lib_video.viewmodel.CloudPartInfoFileEx
import com.dallalix.lib_video.viewmodel.QueryDeviceRecordFilesAsyncTask
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.dallalix.lib_video.widget.BottomVideoSaveWarningDialog
import com.teldatro.dblib.database.model.VideoInfoCache
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseVideoChangeBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseErrorFragment
import com.teldatro.lib_patrol_shop.fragment.CruiseShopChangeFragment
import com.teldatro.lib_patrol_shop.fragment.CruiseVideoQuickShotFragment
import com.teldatro.lib_patrol_shop.fragment.ListPickFragment
import com.teldatro.lib_patrol_shop.fragment.PositionFragment
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.widgets.ProblemStandardBottomDialog
import com.teldatro.libproblem.widgets.RelateItemBottomDialog
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.video.CruiseDailyRecord
import com.teldatro.model.ungroup.Device
import com.teldatro.model.video.AiPlaybackBean
import com.teldatro.result.ShopListObj
import com.teldatro.timebar.bean.TimeSlot
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.ui.fragment.DateLandFragment
import com.teldatro.ui.fragment.DateVideoFragment
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.ScreenSwitchUtils
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.MaterialLoadingDialog
import com.teldatro.widget.cruises.DownloadListBottomDialog
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.teldatro.widget.dialog.TimeFormatPopWindow
import com.socks.library.KLog
import com.videogo.openapi.EZConstants
import com.videogo.openapi.bean.EZDeviceRecordFile
import com.videogo.openapi.bean.resp.CloudPartInfoFile
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.TimeUtil
import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import com.teldatro.lib_patrol_shop.widgets.CruiseControlView
import com.teldatro.timebar.bean.OnBarMoveListener
import com.teldatro.timebar.utils.DateUtils
import com.teldatro.widget.XEditText
import com.teldatro.widget.cruises.CircleControlView
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import android.os.Message
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.video.VideoApi
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.timebar.bean.ScaleMode
import com.teldatro.utils.ToastUtil
import com.teldatro.api.video.VideoParamsUtils
import com.teldatro.lib_patrol_shop.utils.VideoRecordUtils
import com.teldatro.retrofits.RResponse
import org.json.JSONObject
import android.content.pm.ActivityInfo
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_utils.video.WaterMarkUtil
import com.teldatro.model.cruise.AiExecuteDateBean
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.DateTimeResult
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.PermissionUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.teldatro.lib_patrol_shop.event.TemplateChangeEvent
import com.teldatro.result.listobj.CruiseShopParentListPic
import java.io.File
import java.text.ParseException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.dallalix.lib_video.event.VideoDownloadActionEvent
import com.dallalix.lib_video.utils.VideoUtils
import com.dallalix.lib_video.utils.VideoViewUtils
import com.lorreno.opensdk.listener.LCOpenSDK_DownloadListener
import com.lorreno.opensdk.media.LCOpenSDK_Download
import com.lorreno.opensdk.media.VideoPlayParameter
import com.teldatro.common.Constants
import com.teldatro.utils.FileUtil
import com.teldatro.utils.LoginUtils
import com.videogo.util.Utils
import org.greenrobot.eventbus.EventBus
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.result.RecordBean
import com.videogo.openapi.EZOpenSDKListener
import com.videogo.stream.EZDeviceStreamDownload
import android.view.Menu
import android.view.MenuItem
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.lib_video.service.DownloadVideoService
import com.teldatro.api.OkHttpApiManager
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.video.VideoDownLoadResult
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ServiceUtils
import org.json.JSONException
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.WindowManager
import com.dallalix.videoview.utils.CutUtil
import com.teldatro.utils.DeviceUtils
import android.content.Intent
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.teldatro.api.video.VideoParamsSet
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_patrol_shop.event.CruiseExpireCleanEvent
import com.teldatro.lib_patrol_shop.event.NewCruiseTaskEvent
import com.teldatro.model.cruise.AttachBean
import com.teldatro.model.cruise.CruiseExecuteDate
import com.teldatro.model.cruise.CruiseItemBean
import com.teldatro.model.cruise.CruiseLiveCheckItemInput
import com.teldatro.model.cruise.CruiseUnderwayBean
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.coordinate.CruiseShopUtils
import java.io.Serializable

/**
 * Keeps nearly all screen state in mutable fields shared by the many anonymous callbacks below, so
 * the order in which those callbacks fire decides what values such as mDeviceData, mPushStartTime
 * or isReplaying hold at any moment.
 */
class CruiseVideoChangeActivity : ToolbarActivity() {

    /**
     * Sets binding before returning its root; every later method reads binding, so this must run
     * before any of them.
     */
    override fun provideViewBindingView(): View {
        binding = ActivityCruiseVideoChangeBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Reading this lateinit property before provideViewBindingView has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCruiseVideoChangeBinding
    /**
     * Loaded in onCreate from the "VIDEO_SAVE_WARN" store entry, defaulting to true; initViews
     * shows the save warning dialog only while it is true and the company config asks for the
     * share note.
     */
    var isFirstWarning = true

    /**
     * 当前选中设备在 deviceList 中的索引
     */
    private var mRealPosition = 0
    /**
     * Filled from the "shop_list" extra and saved or restored across recreation; its name becomes
     * the toolbar title and is passed to the player and quick-shot fragments.
     */
    private var mShopObj: ShopListObj? = null

    /**
     * Created in initViews, started in onStart, stopped in onStop and destroyed in onDestroy; the
     * drawer listener disables it while the right drawer is open.
     */
    private var mScreenSwitch: ScreenSwitchUtils? = null
    /**
     * Its LiveData fields videoDownloadList, detailList, parentList and mCruiseData are observed
     * in subscribe() and read directly by the commit, download-dialog and portrait code.
     */
    lateinit var mCruiseViewModel: CruiseShopViewModel
    /**
     * Live player, shown by default; it shares its container with mHistoryVideoFragment, and
     * isHistoryPlay records which of the two is on screen.
     */
    private var videoPlayFragment: VideoPlayFragment? = null
    /**
     * Preset view placed in its own container and hidden at start; showPresetFragment shows it and
     * pushes the current device id into it.
     */
    private var positionFragment: PositionFragment? = null
    /**
     * Holds mVideoRvc, the RVC data for the current device posted by getDeviceRvc; the timezone
     * observer and every download path read it.
     */
    private lateinit var mVideoModel: VideoViewModel
    /**
     * Plays AI-flagged or scored clips in place of the live player; every callback that shows it
     * also sets isHistoryPlay to true.
     */
    var mHistoryVideoFragment: VideoHistoryFragment? = null

    /**
     * Device picker in the list container; picking a new index restarts the live player on that
     * device.
     */
    private var deviceListFragment: ListPickFragment? = null
    /**
     * Shop-name label inflated from the custom toolbar header in initViews.
     */
    var shopNameTv: AppCompatTextView? = null
    /**
     * Template label in the toolbar header; it is rewritten by the cruise data observer, by the
     * task result in initViews and by TemplateChangeEvent.
     */
    var templateTv: AppCompatTextView? = null
    /**
     * Portrait date picker, created the first time the date label is tapped in portrait; it
     * receives month data from getMonthData and set30DaysSchema.
     */
    private var datePickerFragment: DateVideoFragment? = null
    /**
     * Landscape date picker, created the first time the date label is tapped in landscape;
     * portrait() dismisses it if it is showing.
     */
    private var dateLandFragment: DateLandFragment? = null
    /**
     * Scoring panel; initViews reuses the instance the fragment manager already holds after
     * recreation, and the panel stays hidden until a live or history video succeeds.
     */
    internal var cruiseShopFragment: CruiseShopChangeFragment? = null
    var queryDeviceRecordFilesAsyncTask: QueryDeviceRecordFilesAsyncTask? = null
    var queryDate: Date? = null

    /**
     * Lists AI execution records for three days; its playHistoryVideo callback switches the screen
     * to the history player.
     */
    internal var aiExecuteDateAdapter: VideoExecuteDateAdapter? = null

    ///用来存放返回的历史资源
    var cloudPartInfoFileExs: List<CloudPartInfoFileEx>? = null

    ///用来存放返回的云存储资源
    var cloudPartInfoFile: List<CloudPartInfoFile>? = null

    /**
     * Built by prepareDownload on the EZ path, with start and stop calendars for the requested
     * window, and handed to startDownloadEZVideo.
     */
    var mDeviceRecordInfo: EZDeviceRecordFile? = null

    //下载时的云录象文件的属性
    var downloadFile: CloudPartInfoFile? = null

    /**
     * True while the user is in playback; when set, snapshots and quick shots take the ruler's
     * time instead of the current clock.
     */
    private var isReplaying = false

    var recordType: EZConstants.EZVideoRecordType = EZConstants.EZVideoRecordType.EZ_VIDEO_RECORD_TYPE_ALL
    /**
     * Holds whichever confirmation dialog was shown last, so its button listeners can dismiss it.
     */
    private var dialog: MaterialDialog? = null

    /**
     * Day being viewed as "yyyy-MM-dd" in the device's timezone; showHistoryRV reads the year from
     * characters 0–4 and the month from 5–7, so the format must not change.
     */
    private var currentDate: String? = null

    /**
     * Only set by the scoring panel's onFailPictureSuccesss callback.
     */
    private var mHistoryCatchTime: String? = null
    /**
     * Start of the playback window as "yyyy-MM-dd HH:mm:ss"; when null, onQuickVideoShot counts
     * the clip back from the current time instead.
     */
    private var mPushStartTime: String? = null
    /**
     * End of the playback window; playHistory sets it to 23:59:59 of the start day, and the
     * download paths overwrite it with start plus clip length.
     */
    private var mPushEndTime: String? = null
    private var currentDateDay: String? = null
    /**
     * Start of the last requested clip; the EZ path and the sharePlace 3 snapshot branch read it
     * back together with mPushEndTime.
     */
    private var downloadStartTime: String? = null
    /**
     * True while mHistoryVideoFragment is the visible player; quick shots, orientation changes and
     * the returnLiving callback branch on it.
     */
    private var isHistoryPlay = false
    private var templateName: String? = null
    /**
     * -1 means no shop id came in; onCreate tries int and string forms of the "INTENT_SHOP_ID"
     * extra before leaving it at -1.
     */
    private var mShopId = -1
    /**
     * Devices of the shop from the "list" extra; mRealPosition indexes into it, and the player and
     * list fragments receive the same list.
     */
    private var deviceList: MutableList<Device> = java.util.ArrayList()
    /**
     * Device at mRealPosition; each video success or change callback reassigns it, and the
     * download and snapshot paths use its id and third-party type.
     */
    private var mDeviceData: Device? = null
    /**
     * -1 when the activity is not opened from a plan; onInitFinished overwrites planTaskId with
     * the task id only when this is set.
     */
    private var planDetailId = -1
    private var planTaskId = -1

    /**
     * Template id from the "template_id" extra, passed to the scoring panel and to the progress
     * float event.
     */
    private var inspectionTemplateId = -1
    /**
     * Set by portrait() and landScape(); setDateListener uses it to choose between the portrait
     * and landscape date pickers.
     */
    private var isPortrait = true

    /**
     * Rebuilt on every orientation change, because the ruler sits below the statistics bar in
     * portrait and over the bottom of the video in landscape.
     */
    private lateinit var ruleLayoutParam: RelativeLayout.LayoutParams
    /**
     * Reused item-standard dialog, created on first use.
     */
    private var mStandardPopWindow: ProblemStandardBottomDialog? = null
    /**
     * Time picker opened from the playback time label; YmdCallBack dismisses it on confirm or
     * cancel.
     */
    var ymdDialog: SweetYMDHMDialog? = null
    /**
     * Epoch milliseconds shown as the playback point; the ruler drag and finish callbacks and
     * showHistoryRV set it, and the time picker and quick-shot panel read it.
     */
    var replayTime: Long = 0

    /**
     * 1 when the task uses a template; it comes from the task result in initViews and can be
     * replaced in onInitFinished.
     */
    private var isTemplate = 0

    /**
     * Set by onTemplateChanged so the next onShowCommit skips resetting the task timer;
     * onShowCommit clears it again.
     */
    private var isTemplateChanged = false

    /**
     * Task id from the "id" extra, replaced by the live task result and by onInitFinished;
     * updateDownloadVideoState returns at once while it is null.
     */
    private var mTaskId: String? = null

    /**
     * Created lazily by getTaskManager; EZ downloads are submitted to it.
     */
    private var mTaskManager: VideoDownloadFragment.TaskManager? = null

    /**
     * Reused rule-description dialog, created on first use.
     */
    private var mRuleDialog: RelateItemBottomDialog? = null

    /**
     * Comma-joined inspection item ids that have AI playback, built by
     * getLiveTaskDbViewShopIdByTaskId and sent again when the AI panel is unfolded.
     */
    private var dbviewshopIdStr = ""

    /**
     * Last AI playback list for the task; the adapter callback searches it for the group id of a
     * tapped record.
     */
    private var aiPlayBackBeans: MutableList<AiPlaybackBean>? = ArrayList()

    /**
     * 标志为第一次查询类型
     */
    private var isFirstRecordCheck = true

    /**
     * Device timezone in hours, 8 until RVC data arrives; the observer maps special codes to
     * half-hour zones and TimeUtil uses the result to compute today's date and clock.
     */
    private var mTimezone: Float = 8f

    /***时区夏令时***/
    private var realSummerTimeStart = ""
    /**
     * Filled from RVC data only when isSummerTime is 1, otherwise reset to empty together with
     * realSummerTimeStart.
     */
    private var realSummerTimeEnd = ""
    /***时区夏令时***/

    private var mTimeSlots: MutableList<TimeSlot> = java.util.ArrayList()

    /**
     * Set from the company rule-based config in subscribe() and logged when the detail list
     * changes.
     */
    private var isRuleBased = false
    /**
     * Check task id from the "checktask_id" extra, -1 when absent; passed to the scoring panel.
     */
    private var checkTaskId = -1
    /**
     * Download list dialog built by showRecordView; updateDownloadVideoState refreshes its rows
     * from the server.
     */
    internal var mVideoDownloadDialog: DownloadListBottomDialog? = null

    /**
     * Set to true when RVC data reports isSummerTime 1.
     */
    private var isSummer = false
    /**
     * Describes the clip file being downloaded; downloadVideo builds it, an H.265 result changes
     * its path, and the finished download event replaces the path with the saved file.
     */
    private var mVideoInfoCache: VideoInfoCache? = null
    var bottomSaveWarningDialog: BottomVideoSaveWarningDialog? = null
    /**
     * Loading dialog shown while a clip downloads; a download event with progress 100 or below 0
     * dismisses it.
     */
    private var mDownloadDialog: MaterialLoadingDialog? = null

    /**
     * Error list fragment in the right drawer; triggerErrorList refreshes it by type when the
     * drawer opens.
     */
    private var mErrorFragment: CruiseErrorFragment? = null

    /**
     * Quick-shot panel, created on the first photo request by initQuickShotFragment and then
     * reused.
     */
    internal var quickShotFragment: CruiseVideoQuickShotFragment? = null

    /**
     * Live task result from the "data" extra; it supplies the task id, template flag and parent
     * item list, and rides along in the progress float event.
     */
    private var cruiseLiveTaskResult: CruiseLiveTaskResult? = null

    /**
     * Set when CruiseExpireCleanEvent arrives.
     */
    var isTaskExpire = false
    /**
     * Time-scale popup, created once and shown or dismissed on each tap of the time format label.
     */
    private var mTimeFormatPopWindow: TimeFormatPopWindow? = null

    /**
     * Starts at 1 and is post-incremented per EZ download, so each download logs its own number.
     */
    private var mNotificationId = 1

    /**
     * Latest monthly patrol records; set30DaysSchema stores them here so a landscape picker
     * created later can be given the same data.
     */
    private var cruiseDailyRecords: List<CruiseDailyRecord>? = null
    /**
     * Raw "rec" string from the month query, used when a date picker is created.
     */
    private var videoCaches: String? = null

    /**
     * Extras are read before super.onCreate so the fields already hold them when the base class's
     * setup runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Default true means the save warning shows until the stored flag says otherwise.
        isFirstWarning = EasyDataStore.getData(this, "VIDEO_SAVE_WARN", true)
        if (intent.extras != null) {
            try {
                // When the shop id was sent as a string, this read leaves -1 and the string branch
                // below parses it.
                mShopId = intent.extras!!.getInt("INTENT_SHOP_ID", -1)
            } catch (e: ClassCastException) {
                e.printStackTrace()
                KLog.e("shop is is String type , cotinue~")
            }

            if (mShopId == -1) {
                // With the key missing the default "0" is used, giving shop id 0; a string such as
                // "1234" becomes 1234, and a non-numeric string throws NumberFormatException.
                val string = intent.extras!!.getString("INTENT_SHOP_ID", "0")
                mShopId = string.toInt()
            }

            if (mShopId == -1) {
                val string = intent.extras!!.getString("INTENT_SHOP_ID")
                if (string != null) {
                    mShopId = string.toInt()
                }
            }
            // The cast is unchecked; if the "list" extra is missing, casting null to a non-null
            // list throws, so callers must always pass it.
            deviceList = intent.extras!!.getSerializable("list") as MutableList<Device>
            if (!ListUtils.isEmpty(deviceList)) {
                // The first device is selected at start because mRealPosition is 0 here; an empty
                // list leaves mDeviceData null.
                mDeviceData = deviceList[mRealPosition]
            }
            planDetailId = intent.extras!!.getInt("planDetailId", -1)
            planTaskId = intent.extras!!.getInt("planTaskId", -1)
            mShopObj = intent.extras!!.getSerializable("shop_list") as ShopListObj?
            inspectionTemplateId = intent.extras!!.getInt("template_id", -1)
            templateName = intent.extras?.getString("template_name")
            mTaskId = intent.extras?.getString("id")
            checkTaskId = intent.extras!!.getInt("checktask_id", -1)
        }
        // Runs after the extras are parsed, so views built during the base class's setup see the
        // final shop, device list and task ids.
        super.onCreate(savedInstanceState)
        // Records a page-view analytics point for the remote patrol screen.
        WDZBuriedPointManager.getInstance().addPoint(
            this,
            EventTrackRemoteCruise.BP_REMOTE_SCENE_TOUR.pageId,
            EventTrackRemoteCruise.BP_REMOTE_SCENE_TOUR.pageName,
            BuriedPointEventType.Common
        )

        // Both view models are scoped to this activity, so the fragments that ask for them from
        // the activity share the same instances and LiveData.
        mCruiseViewModel = ViewModelProvider(this)[CruiseShopViewModel::class.java]
        mVideoModel = ViewModelProvider(this)[VideoViewModel::class.java]
        // Observers are attached once here; LiveData delivers the latest values to them while the
        // activity is at least started.
        subscribe()
        clearDragCruise()
    }

    /**
     * Formats and parses in the phone's default timezone, not mTimezone, so times built with it
     * and times built with TimeUtil can differ when the two zones differ.
     */
    private val zeroTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    companion object {
        // String codes for the last patrol type: "0" live, "1" remote, "2" all.
        const val LAST_CRUISE_TYPE_ALL = "2"
        const val LAST_CRUISE_TYPE_LIVE = "0"
        const val LAST_CRUISE_TYPE_REMOTE = "1"
        // 18 and 17 are the what-values getDayData sends and handleMessage matches as 0x12 and
        // 0x11.
        const val MSG_GET_DAY_RECORD_FAIL = 18
        const val MSG_GET_DAY_RECORD_SUCCESS = 17
        const val TAG = "CruiseVideoChangeActivity"
        
        // 业务相关常量
        private const val UPLOAD_TYPE_VIDEO = "1"
        
        // UI相关常量
        private const val DOUBLE_CLICK_INTERVAL_SHORT = 600L
        
        // 时间相关常量
        private const val MINUTE_TO_MILLISECOND = 60 * 1000
        
        // 请求码常量
        private const val REQUEST_CODE_ORDER = 30
    }

    /****↑↑↑****************参数******************↑↑↑*****/
    /****↓↓↓****************初始化******************↓↓↓*****/

    private fun subscribe() {
        KLog.i("CruiseVideoChangeActivity",  " subscribe() ~")
        // Only logged by the detail observer below.
        if(CompanyConfigUtils.getIsRuleBased(applicationContext)){
            isRuleBased = true
        }
        // A non-empty download list shows its size as a badge, e.g. three items gives "3"; an
        // empty or null list passes null to hide the badge.
        mCruiseViewModel?.videoDownloadList?.observe(this) {
            KLog.i("CruiseVideoChangeActivity","video download list changed!" + it?.size.toString())
            if((it?.size ?: 0) > 0){
                setCruiseRecordHideState(it?.size?.toString())
            }else{
                setCruiseRecordHideState(null)
            }
        }

        /**
         * 统计合格、不合格、不适用数量
         */
        mCruiseViewModel?.detailList?.observe(this)  {
            KLog.i("CruiseVideoChangeActivity", "onChanged~ 自定义扣分规则配置isRuleBased:$isRuleBased")
            // The counts are recomputed only when the parent list has loaded; otherwise the
            // statistics bar keeps its old values.
            val listPair = mCruiseViewModel?.parentList?.value

            if (listPair != null) {
                KLog.i("CruiseVideoChangeActivity", "parent list size: " + listPair.size)
                // Per the variable comments below, the first four entries are qualified,
                // unqualified, not-applicable and total; a shorter result leaves all four at zero,
                // and a null result throws at the !! below.
                val ca = PatrolUtils.calculatePatrolList(it, null)

                // qualifiedNum
                var q = 0
                // unQualifiedNum
                var uq = 0
                // unApplicableNum
                var ua = 0
                var sizeNum = 0
                if (ca!!.size > 3) {
                    q = ca[0]!!
                    uq = ca[1]!!
                    ua = ca[2]!!
                    sizeNum = ca[3]!!
                }

                KLog.i("CruiseVideoChangeActivity", "qualifiedNum ：$q" + "unQualifiedNum ：$uq" + "unApplicableNum ：$ua" + " sizeNum : $sizeNum")
                // The first argument counts judged items; with q=3, uq=1, ua=2 and sizeNum=10 the
                // bar shows 6 of 10 with counts "3", "1" and "2".
                binding.cruiseVideoStaticsView.setData(q + uq +ua, sizeNum, "" + q, "" + uq, "" + ua)
            } else {
                KLog.i("CruiseVideoChangeActivity", "parent list is null !")
            }
        }

        // Fires whenever the task's score data changes; null values are ignored.
        mCruiseViewModel?.mCruiseData?.observe(this) {
            KLog.i("CruiseVideoChangeActivity", "cruise patrol common score changed!~~~~~?!")
            if (it == null) return@observe

            // templateExist "1" shows the template name; any other value shows the default title
            // string.
            if (it.templateExist == "1" ) {
                templateTv?.text = it.templateName
            }else {
                templateTv?.text = getString(R.string.btn_manage_xianxun_video)
            }

            var score = it.score.toString()
            var totalScore = it.totalScore.toString()

            // revertScoreDisplay 1 displays redudenceScore in place of score, against the same
            // total.
            if (it.revertScoreDisplay == 1) {
                score = it.redudenceScore.toString()
            }

            binding.cruiseVideoStaticsView?.setScore(score, totalScore)
            // Each score change reloads the task's AI playback ids, which can refresh the
            // three-day AI panel.
            getLiveTaskDbViewShopIdByTaskId()
        }

        mVideoModel?.mVideoRvc?.observe(this){
            // Devices of third-party type "3" always use timezone 8, whatever the RVC data says.
            if (mDeviceData?.thirdpartType == "3") {
                mTimezone = 8.0f
            }else {
                mTimezone = it.timeZone
            }
            // 将特殊时区编码转换为半小时时区
            when(mTimezone){
                // Codes 13 to 20 stand for half-hour zones: 13 → -9.5, 14 → -3.5, 15 → 3.5, 16 →
                // 4.5, 17 → 5.5, 18 → 6.5, 19 → 9.5, 20 → 10.5; any other value is used as whole
                // hours.
                13.0f -> {
                    mTimezone = -9.5f
                }
                14.0f -> {
                    mTimezone = -3.5f
                }
                15.0f -> {
                    mTimezone = 3.5f
                }
                16.0f -> {
                    mTimezone = 4.5f
                }
                17.0f -> {
                    mTimezone = 5.5f
                }
                18.0f -> {
                    mTimezone = 6.5f
                }
                19.0f -> {
                    mTimezone = 9.5f
                }
                20.0f -> {
                    mTimezone = 10.5f
                }
            }
            // Summer time bounds are kept only while the device reports summer time; otherwise
            // they are cleared so stale bounds do not carry over to the next device.
            if(it.isSummerTime == 1){
                isSummer = true
                realSummerTimeStart = it.realSummerTimeStart.orEmpty()
                realSummerTimeEnd = it.realSummerTimeEnd.orEmpty()
            }else {
                realSummerTimeStart = ""
                realSummerTimeEnd = ""
            }
            // Recomputed for each device, since a different timezone can change which calendar day
            // counts as today for the record queries.
            currentDate = TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.YYYY_MM_DD.value, mTimezone)
            KLog.i("CruiseVideoChangeActivity", "today is: $currentDate")
        }
    }


    /**
     * Wires view listeners after the layout exists; the player-dependent listeners are attached
     * later, in setDateListener.
     */
    override fun addEvents() {
        // Closing from the panel also switches the player's PTZ state off, so the two stay in
        // step.
        binding.closePtzIv?.setOnClickListener {
            showOrHidePtzLayout(false)
            videoPlayFragment?.setPtzState(false)
        }
        // Each thumb move sends the new progress to the player as the PTZ step size.
        binding.indicatorSeekBar?.setOnSeekChangeListener(object : OnSeekChangeListener {

            override fun onSeeking(seekParams: SeekParams) {
                KLog.i(
                    "CruiseVideoChangeActivity",
                    "thumbPosition:" + seekParams.thumbPosition + ",progress:" + seekParams.progress
                )
                videoPlayFragment?.setPtzStepSize(seekParams.progress)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {}
        })
        // Six colours are handed to the circle control as its speed colours.
        val colors = intArrayOf(
            ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_FFFFCE00),
            ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_FFFFA841),
            ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_FFFF746B),
            ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_4DFFCE00),
            ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_4DFFA841),
            ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_4DFF746B)
        )
        binding.circleControlView?.setSpeedColors(colors)

        // A short tap moves one step: position 0 down, 1 left, 2 up, 3 right.
        binding.circleControlView?.setOnCoreClickListener(object : CircleControlView.OnClickListener {

            override fun onClick(view: View?, position: Int) {
                when (position) {
                    0 -> {
                        videoPlayFragment?.ptzMoveDown()
                    }
                    1 -> {
                        videoPlayFragment?.ptzMoveLeft()
                    }
                    2 -> {
                        videoPlayFragment?.ptzMoveUp()
                    }
                    3 -> {
                        videoPlayFragment?.ptzMoveRight()
                    }
                }
            }

            // The press speed is applied before moving starts, so a continuous move begins at that
            // speed.
            override fun onLongClick(view: View?, position: Int, speed: Int) {
                super.onLongClick(view, position, speed)
                videoPlayFragment?.setPtzStepSize(speed)
                // ptz action codes: down, left, up, right; -1 is the center of the control
                when (position) {
                    0 -> {
                        videoPlayFragment?.ptzMoveStart(55555)
                    }
                    1 -> {
                        videoPlayFragment?.ptzMoveStart(44444)
                    }
                    2 -> {
                        videoPlayFragment?.ptzMoveStart(66666)
                    }
                    3 -> {
                        videoPlayFragment?.ptzMoveStart(33333)
                    }
                    -1 -> {
                        KLog.i("CruiseVideoChangeActivity", "inside core menu click!")
                        videoPlayFragment?.ptzMoveStop()
                    }
                }
            }

            // Releasing a long press always stops movement, whatever the position.
            override fun onLongClickEnd(view: View?, position: Int) {
                super.onLongClickEnd(view, position)
                videoPlayFragment?.ptzMoveStop()
            }
        })

        // Each edit passes the whole text to the scoring panel as its name filter.
        binding.etScreenTextWord.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                cruiseShopFragment?.setName(s.toString())
            }
        })
        // Clears any search text before hiding the bar, so the filter does not stay active once
        // the bar is gone.
        binding.tvCancelCheckScreen.setOnClickListener {
            if (!TextUtils.isEmpty(binding.etScreenTextWord.xEditTextContent)) {
                binding.etScreenTextWord.xEditTextContent = ""
            }
            binding.llSearchCheckLayout.isVisible = false
        }

        // Size changes of the shop layout show or hide the app bar.
        binding.cruiseVideoShopLayout.setOnSizeChangedListenner { h, oldw, oldh ->
            hideOrShowAppbar(h)
        }
        // The statistics bar's count taps open the error drawer filtered by type: 0 unqualified, 1
        // qualified, -1 not applicable.
        binding.cruiseVideoStaticsView.setCallback(object : CruiseControlView.IControlCallback {

            override fun onUnQualifiedTrigger() {
                triggerErrorList(0)
            }

            override fun onQalifiedTrigger() {
                triggerErrorList(1)
            }

            override fun onUnfitTrigger() {
                triggerErrorList(-1)
            }

            override fun onShowHistory() {
                showHistoryRV()
            }

            override fun onDevicePreset() {
                showDevicePreset()
            }

            // The overlays are hidden first so the search bar is not covered by the device list,
            // preset view or quick-shot panel.
            override fun onSearch() {
                deviceListFragment?.let {
                    if (it.isVisible) {
                        hideFragment(it)
                    }
                }
                positionFragment?.let {
                    if (it.isVisible) {
                        hideFragment(it)
                    }
                }
                quickShotFragment?.let {
                    if (it.isVisible) {
                        hideFragmentFromBottom(it)
                    }
                }
                binding.llSearchCheckLayout.isVisible = true
            }
        })
        // Rotation following is disabled while the right drawer is open and enabled again when it
        // closes.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

            override fun onDrawerOpened(drawerView: View) {
                if (mScreenSwitch != null) {
                    mScreenSwitch?.setEnable(false)
                }
            }

            override fun onDrawerClosed(drawerView: View) {
                if (mScreenSwitch != null) {
                    mScreenSwitch?.setEnable(true)
                }
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })

        // Hides the device layout through onViewClicked.
        findViewById<View>(R.id.hide_device_iv).setOnClickListener {
            onViewClicked(it)
        }
        // Unfolding the AI panel reloads the three-day records using the ids kept from the last
        // lookup.
        binding.btAiFold.setOnClickListener {
            binding.btAiFold.isVisible = false
            binding.relateAiUnfold.isVisible = true
            getRecordForXundian(dbviewshopIdStr)
        }
        // Folding empties the adapter, so the next unfold shows only freshly loaded data.
        binding.btAiUnfold.setOnClickListener {
            binding.btAiFold.isVisible = true
            binding.relateAiUnfold.isVisible = false
            aiExecuteDateAdapter?.apply {
                clearList()
                notifyDataSetChanged()
            }

        }


        // Ruler callbacks keep replayTime and both time labels in step with the bar.
        binding.rulerView.setOnBarMoveListener(object : OnBarMoveListener {
            // Dragging only moves the selection; playback starts when the move finishes.
            override fun onDragBar(isLeftDrag: Boolean, currentTime: Long) {
                KLog.i(
                    "CruiseVideoChangeActivity",
                    "onDragBar isLeftDrag:$isLeftDrag , currentTime:$currentTime"
                )
                replayTime = currentTime
                binding.timeTv.text = DateUtils.getDateTime(currentTime)
                videoPlayFragment?.timeSelect?.text = DateUtils.getTime(currentTime)
            }

            override fun onMaxScale() {
            }

            override fun onMinScale() {
            }

            override fun onMoveExceedStartTime() {
            }

            override fun onMoveExceedEndTime() {
            }

            // While the bar moves, only the big time label updates; replayTime is left alone until
            // the move ends.
            override fun onBarMoving(currentTime: Long) {
                binding.timeTv.text = DateUtils.getDateTime(currentTime)

            }

            // Ending a move plays from that time and re-enables moving, which onVideoPause had
            // disabled.
            override fun onBarMoveFinish(currentTime: Long) {
                KLog.i("CruiseVideoChangeActivity", "onBarMoveFinish currentTime:$currentTime")
                replayTime = currentTime
                binding.timeTv.text = DateUtils.getDateTime(currentTime)
                videoPlayFragment?.timeSelect?.text = DateUtils.getTime(currentTime)
                playHistory(currentTime)
                binding.rulerView.openMove()
            }


        })
        // Closes the recording view and restores the live layout and flags through
        // returnLiveModel.
        binding.recordCloseIv.setOnClickListener {
            videoPlayFragment?.closeRecord()
            returnLiveModel()
        }
        // The radio group switches the side area between the device list and the preset view.
        binding.rgTopTitle.setOnCheckedChangeListener { group, checkedId ->
            when (group.checkedRadioButtonId) {
                R.id.rb_list -> {
                    showDeviceFragment()
                }
                R.id.rb_overview -> {
                    showPresetFragment()
                }
            }
        }

    }

    /**
     * Called on every showHistoryRV, so it must run only after videoPlayFragment exists; it
     * re-binds the player's date, time-scale and time labels each time.
     */
    private fun setDateListener() {

        KLog.e(TAG, "current date tv:" + videoPlayFragment?.dateTv.toString())
        videoPlayFragment?.dateTv?.setOnClickListener {

            KLog.i(TAG, "date tv click!")
            if (isPortrait){
                // Each picker is created once with the month data cached at that moment; later
                // month data arrives through setData and updateCruiseTime.
                if (datePickerFragment == null) {
                    datePickerFragment = DateVideoFragment.getInstance(videoCaches, DateVideoSelectListener())
                }
                // Refreshes the portrait picker with the cached daily records before it is shown.
                set30DaysSchema(cruiseDailyRecords)
                datePickerFragment?.show(supportFragmentManager, "datepick")
            }else{
                if (dateLandFragment == null) {
                    dateLandFragment = DateLandFragment.getInstance(videoCaches, DateLandSelectListener())
                }
                dateLandFragment?.updateCruiseTime(cruiseDailyRecords)
                dateLandFragment?.show(supportFragmentManager, "datepick2")
            }
        }

        videoPlayFragment?.timeFormatTv?.setOnClickListener {
            KLog.i(TAG, "time forat tv click!")
            showTimeFormatPopUp(it)
        }

        videoPlayFragment?.timeSelect?.setOnClickListener {

            // A new time picker is made on every tap and starts at the current replayTime.
            ymdDialog = SweetYMDHMDialog(this, YmdCallBack(), 8)
            ymdDialog?.setTitle(getString(R.string.fix_playback_time))
            ymdDialog?.setPointTimeMills(replayTime)

            ymdDialog?.show()
        }

    }


    /**
     * Does nothing if the device area is already visible; otherwise it shows whichever side view
     * the radio group has selected.
     */
    private fun showDevicePreset() {

        if (binding.deviceLayout.visibility != View.VISIBLE) {
            binding.deviceLayout.visibility = View.VISIBLE
            if (binding.rgTopTitle.checkedRadioButtonId == R.id.rb_list) {
                showDeviceFragment()
            } else {
                showPresetFragment()
            }
        }
    }

    /**
     * Runs only once the preset view exists; it hides the device list, returns if the preset view
     * is already showing, and otherwise shows it.
     */
    private fun showPresetFragment() {
        positionFragment?.let {
            deviceListFragment?.let {
                if (deviceListFragment != null && deviceListFragment?.isVisible == true) {
                    hideFragment(deviceListFragment)
                }
            }

            positionFragment?.let {
                if (it.isVisible) {
                    return
                }

            }

            showFragment(positionFragment)

            // The current device id is pushed into the preset view 200 ms after it is shown.
            mHandler.postDelayed({
                positionFragment?.changeDeviceId(mDeviceData?.id)
            }, 200)
        }

    }

    /**
     * Hides the preset view and shows the device list unless the list is already visible.
     */
    private fun showDeviceFragment() {
        deviceListFragment?.let {
            if (positionFragment != null && positionFragment?.isVisible == true) {
                hideFragment(positionFragment)
            }

            if (deviceListFragment?.isVisible == true) {
                return
            }

            showFragment(deviceListFragment)
        }

    }


    /**
     * A property read that fires a network request, which is why the callbacks read it as a bare
     * statement; each read re-queries the RVC data of the current device and does nothing while no
     * device is selected.
     */
    private val getDeviceRvc: Unit
        get() {
            if (mDeviceData==null){
                return Unit
            }
            val params = OkHttpRequestParams()
            params.addBodyParameter("devicesId", mDeviceData?.id)
            // Posting the result triggers the timezone observer in subscribe(); when
            // supportDownloadCallBackFlag is 1 the server-side download list is refreshed too.
            VideoApi.getInstance().getVideoRVCInfo(params, object : OnResponseCallback<RvcVo>(){
                override fun onSuccess(data: RvcVo?) {
                    super.onSuccess(data)
                    data?.run {
                        try {
                            mVideoModel?.mVideoRvc?.postValue(this)
                            val support = data.supportDownloadCallBackFlag
                            if (support?.toInt() == 1) {
                                updateDownloadVideoState()
                            }
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
                }
            })
            return Unit
        }

    /**
     * Lazily builds the time-scale popup; its three choices set the ruler to a day, an hour or
     * five minutes and update the label to match.
     */
    private fun showTimeFormatPopUp(v: View?) {
        if (mTimeFormatPopWindow == null) {
            mTimeFormatPopWindow = TimeFormatPopWindow(this)
            mTimeFormatPopWindow?.setCallback(object : TimeFormatPopWindow.IResolutionCallback {
                override fun onSmooth() {
                    //一天
                    KLog.i(TAG, "onSmooth()~1天")
                    videoPlayFragment?.timeFormatTv?.text = resources.getString(R.string.one_day)
                    binding.rulerView?.setScaleMode(ScaleMode.KEY_DAY)
                    mTimeFormatPopWindow?.let {
                        mTimeFormatPopWindow?.dismiss()
                    }

                }

                override fun onMiddle() {
                    //1小时
                    KLog.i(TAG, "onMiddle()~1小时")
                    videoPlayFragment?.timeFormatTv?.text = resources.getString(R.string.one_hours)

                    binding.rulerView?.setScaleMode(ScaleMode.KEY_HOURS)
                    mTimeFormatPopWindow?.let {

                        mTimeFormatPopWindow?.dismiss()
                    }
                }

                override fun onHigh() {
                    //5分钟
                    KLog.i(TAG, "onHigh()~5分钟")
                    videoPlayFragment?.timeFormatTv?.text = resources.getString(R.string.five_minute)
                    binding.rulerView?.setScaleMode(ScaleMode.KEY_MINUTE)
                    mTimeFormatPopWindow?.let {

                        mTimeFormatPopWindow?.dismiss()
                    }
                }
            })


        }

        // Each tap toggles the popup: open dismisses it, closed shows it anchored at the tapped
        // view.
        mTimeFormatPopWindow?.let {
            if (it.isShowing) {
                mTimeFormatPopWindow?.dismiss()
            } else {
                v?.run {
                    mTimeFormatPopWindow?.show(this)
                }

            }
        }
    }


    // 返回直播模式
    private fun returnLiveModel() {
        // Undoes showHistoryRV: hides the playback controls and ruler, shows the statistics bar,
        // restarts live play and clears both replay flags.
        KLog.i(TAG, "returnLiveModel()~")
        videoPlayFragment?.timeFormatTv?.visibility = View.GONE
        videoPlayFragment?.timeSelect?.visibility = View.GONE
        videoPlayFragment?.volume?.visibility = View.VISIBLE
        videoPlayFragment?.dateTv?.visibility = View.GONE
        videoPlayFragment?.closeHisortyIv?.visibility = View.GONE

        binding.cruiseVideoStaticsView.visibility = View.VISIBLE
        binding.rulerLayout.visibility = View.GONE
        videoPlayFragment?.returnLiving()


        videoPlayFragment?.playLiveVideo()


        // Clearing both flags makes later snapshots use the current clock and the live player
        // again.
        isReplaying = false
        isHistoryPlay = false
        quickShotFragment?.setReplayState(false)
    }

    /**
     * Plays from the chosen instant to the end of that calendar day; 14:05:00 on a day gives an
     * end of 23:59:59 on that same day.
     */
    internal fun playHistory(currentTime: Long) {
        KLog.i(TAG, "playHistory# currentTime:$currentTime,${zeroTimeFormat.format(currentTime)} ")
        mPushStartTime = zeroTimeFormat.format(currentTime)
        // The date part of the start string is kept and the end-of-day time appended.
        mPushEndTime = DateChangeUtils.StringToString(mPushStartTime, DateChangeUtils.DateStyle.YYYY_MM_DD) + " 23:59:59"
        videoPlayFragment?.playVideoPlayback(mPushStartTime, mPushEndTime)

        KLog.i(TAG, "回放开始时间~mPushStartTime：$mPushStartTime ")
        // The player is told the start time as well, and the quick-shot panel switches to replay
        // mode.
        videoPlayFragment?.setPushStartTime(mPushStartTime)
        quickShotFragment?.run {
            setReplayState(true)
        }
    }


    /**
     * 0x11 (17) arrives after getDayData has replaced mTimeSlots and draws them on the ruler; 0x12
     * (18) means the day failed to load. Both move the ruler to currentDate and close the loading
     * dialog.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            0x11 -> {
                KLog.i(TAG, "handler messsage get day record success mtimeslots size:${mTimeSlots.size}")
                closeDialog()
                binding.rulerView.setVideoTimeSlot(mTimeSlots)
                updateRulerViewDate(currentDate)
            }

            0x12->{
                updateRulerViewDate(currentDate)
                closeDialog()
            }
        }

        return super.handleMessage(msg)
    }

    /**
     * Keeps the ruler's time of day but moves it to currentDate: a ruler at 10:30:00 becomes
     * currentDate 10:30:00.
     */
    private fun updateRulerViewDate(currentDate: String?) {
        KLog.i(TAG, "updateRulerViewDate currentDate:$currentDate")
        currentDate?.run {
            val lastTime = binding.rulerView.currentTimeMillis
            val newTime = "$currentDate ${DateUtils.getTime(lastTime)}"
            KLog.i(TAG, "updateRulerViewDate lastTime:${lastTime}->${newTime}")
            // Parsing uses zeroTimeFormat, so the combined string must match "yyyy-MM-dd
            // HH:mm:ss".
            val millis = zeroTimeFormat.parse("$currentDate ${DateUtils.getTime(lastTime)}").time
            binding.rulerView.currentTimeMillis = millis
            // An empty slot list leaves the ruler blank and tells the user that the day has no
            // video.
            if (mTimeSlots.size <= 0) {
                ToastUtil.showToast(this@CruiseVideoChangeActivity, R.string.no_video)
            }
        }

    }


    /**
     * Switches the screen into playback: PTZ hidden, playback labels shown, ruler visible, replay
     * flags set and the ruler placed at now.
     */
    private fun showHistoryRV() {
        KLog.i(mTag, "showHistoryRV() currentDate：$currentDate")
        showOrHidePtzLayout(false)
        setDateListener()
        //将当前时间设置到标题上
        val index: String? = currentDate?.substring((currentDate?.lastIndexOf("-") ?: 0) + 1)
        this.videoPlayFragment?.dateTv?.text = index
        this.videoPlayFragment?.dateTv?.visibility = View.VISIBLE
        this.videoPlayFragment?.timeFormatTv?.visibility = View.VISIBLE
        this.videoPlayFragment?.timeSelect?.visibility = View.VISIBLE
        this.videoPlayFragment?.volume?.visibility = View.GONE
        this.videoPlayFragment?.closeHisortyIv?.visibility = View.GONE
        this.videoPlayFragment?.returnHistoryRecord()
        isReplaying = true
        quickShotFragment?.setReplayState(true)
        // Both replayTime and the ruler start at the phone's current time, while the label shows
        // the device-timezone clock.
        val minute = System.currentTimeMillis()
        replayTime = minute
        val liveTime = TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.HH_MM_SS.value, mTimezone)
        this.videoPlayFragment?.timeSelect?.text = liveTime
        //当前时间
        binding.rulerView.setCurrentTimeMillis(System.currentTimeMillis())
        binding.rulerLayout.visibility = View.VISIBLE
        binding.cruiseVideoStaticsView.visibility = View.GONE
        // Day and month data load only on the first switch into playback; the history player's
        // onVideoChange sets the flag back so a new device reloads.
        if (isFirstRecordCheck) {//第一次选中录像状态的时候
            isFirstRecordCheck = false
            getDayData()
            // A null or missing date gives year and month 0.
            val year = currentDate?.substring(0, 4)?.toInt()
            val month = currentDate?.substring(5, 7)?.toInt()
            getMonthData(year?:0, month?:0)
        }
        // In landscape the player controls are raised 54 dp so the ruler does not cover them.
        if (!isPortrait) {
            setVideoControlHeight(54f)
        }
    }

    /**
     * Shows a loading dialog, asks the server for currentDate's recordings of the current device
     * and reports back through handler messages 17 or 18; without a device it just closes the
     * dialog.
     */
    internal fun getDayData() {
        KLog.i(mTag, "getDayData()~start")
        startDialog(getString(R.string.cruise_video_load))
        KLog.i(mTag, "get video record data currentData:$currentDate")
        if (mDeviceData != null) {
            val params = VideoParamsUtils()
                .put("deviceId", mDeviceData?.id ?: "-1")
                .put("date", currentDate)
                .put("newFlag", "1")
                .build()
            VideoApi.getInstance().getDayData(applicationContext, params, object : RResponse<JSONObject>() {
                override fun onResponse(response: JSONObject?) {
                    KLog.i(mTag, "onResponse : $response")
                    if (!TextUtils.isEmpty(response.toString())) {
                        try {
                            // Slots are parsed in mTimezone, so the ruler shows them in the
                            // device's own clock.
                            mTimeSlots = currentDate?.let {
                                VideoRecordUtils.paresDayData(it, response.toString(), mTimezone)
                            } ?: java.util.ArrayList()
                            // Sent only after mTimeSlots is replaced. If parsing throws, 18 is
                            // sent instead.
                            mHandler.sendEmptyMessage(17)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            mHandler.sendEmptyMessage(18)
                        }
                    }
                }

                // Any request error takes the failure message, which still moves the ruler to
                // currentDate.
                override fun onError(errorCode: Int, errorMsg: String?) {
                    KLog.e(mTag, "onError : $errorCode , $errorMsg")
                    mHandler.sendEmptyMessage(18)
                }
            })
        } else {
            closeDialog()
        }
    }


    /**
     * Queries which days of the month have recordings for the current device; success or failure,
     * it then loads the monthly patrol records.
     */
    internal fun getMonthData(year: Int, month: Int) {
        KLog.i(mTag, "getMonthData()~start")
        val params = VideoParamsUtils()
            .put("deviceId", mDeviceData?.id ?: "-1")
            .put("year", year.toString())
            .put("month", month.toString())
            .build()
        VideoApi.getInstance().getMonthData(applicationContext, params, object : RResponse<JSONObject>() {
            override fun onResponse(response: JSONObject?) {
                KLog.i(mTag, "onResponse : $response")
                val jsonObject = response?.optJSONObject("data")
                val rec = jsonObject?.optString("rec")
                // The raw "rec" string is kept so pickers created later start with it, and any
                // existing pickers receive it now.
                videoCaches = rec
                if (rec != null) {
                    datePickerFragment?.setData(rec, year, month)
                    dateLandFragment?.setData(rec, year, month)
                }
                getMonthRecordsData()
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                KLog.e(mTag, "onError : $errorCode , $errorMsg")
                getMonthRecordsData()
            }
        })
    }

    //获取时间轴所需要的数据
    private fun getMonthRecordsData() {
        // Loaded per shop id, not per device; errors are only logged, leaving the earlier records
        // in place.
        KLog.i(mTag, "getMonthRecordsData()~start")
        val params = VideoParamsUtils()
            .put("deptId", mShopId.toString())
            .build()
        VideoApi.getInstance().getMonthRecordData(applicationContext, params, object : RResponse<JSONObject>() {
            override fun onResponse(response: JSONObject?) {
                KLog.i(mTag, "onResponse : $response")
                val jsonArray = response?.optJSONArray("data")
                val mTempTabs = VideoRecordUtils.parseMonthRecordData(jsonArray)
                KLog.i(mTag, "getMonthRecordsData()~recordBeans:${mTempTabs?.size} ,")
                set30DaysSchema(mTempTabs)
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                KLog.e(mTag, "onError : $errorCode , $errorMsg")
            }
        })
    }

    /**
     * Stores the records for pickers created later and pushes them into the portrait picker at
     * once.
     */
    private fun set30DaysSchema(days: List<CruiseDailyRecord>?) {
        cruiseDailyRecords = days
        datePickerFragment?.updateCruiseTime(days)
    }

    /**
     * Labels for the three AI record days: 1 the day before yesterday, 2 yesterday, 3 today; any
     * other value gives an empty label.
     */
    private fun getDateString(flag: Int): String {
        return when (flag) {
            1 -> getString(R.string.before_yesterday)
            2 -> getString(R.string.yesterday)
            3 -> getString(R.string.today)
            else -> ""
        }
    }

    /**
     * Builds every fragment and callback of the screen; the live player is shown first, while the
     * history player, scoring panel, error list, position view and device list start hidden or
     * closed.
     */
    override fun initViews() {
        if (isFirstWarning && CompanyConfigUtils.isVideoShareNote(this@CruiseVideoChangeActivity)) {
            bottomSaveWarningDialog = BottomVideoSaveWarningDialog(this@CruiseVideoChangeActivity).apply {
                showDialog()
            }
        }

        // Must exist before onStart, which starts it.
        mScreenSwitch = ScreenSwitchUtils.init(this)
        // 设置toolbar标题
        val view = layoutInflater.inflate(R.layout.view_subtitle_header, null)
        // Header labels from the custom toolbar view; the shop name is set now and the template
        // text later.
        shopNameTv = view.findViewById(R.id.shop_name_tv)
        templateTv = view.findViewById(R.id.device_tv)
        setCustomHeaderLayout(view)
        shopNameTv?.text = mShopObj?.name

        // Computed with the default timezone 8, since RVC data has not arrived yet; the timezone
        // observer recomputes it.
        currentDate = TimeUtil.getCurrentTime(
            DateChangeUtils.DateStyle.YYYY_MM_DD.value,
            mTimezone
        )
        // Tapping an AI record swaps to the history player, links the matching scoring item and
        // starts play warningConf minutes before the record's start.
        aiExecuteDateAdapter = VideoExecuteDateAdapter(this@CruiseVideoChangeActivity, object : VideoExecuteDateAdapter.IAiExecuteDateCallback {
            override fun playHistoryVideo(
                deviceId: String?,
                startTime: String?,
                endTime: String?,
                aiExecuteDateBean: AiExecuteDateBean?
            ) {
                hideFragment(videoPlayFragment)
                showFragment(mHistoryVideoFragment)
                if (deviceId != null) {
                    // The first bean whose id contains the record's item id supplies the group id
                    // for suspendLink; further matches are skipped.
                    for (playbackBean in aiPlayBackBeans.orEmpty()) {
                        if (playbackBean.id.contains(aiExecuteDateBean!!.dbviewshopId)) {
                            cruiseShopFragment?.suspendLink(
                                startTime, aiExecuteDateBean.dbviewshopId,
                                aiExecuteDateBean.deviceId, playbackBean.groupId
                            )
                            break
                        }
                    }
                    // The start is shifted back by warningConf minutes: a 10:20:00 record with
                    // warningConf 5 starts at 10:15:00. A null record bean throws at the !! here.
                    mHistoryVideoFragment?.setDeviceId(
                        deviceId,
                        TimeUtil.stampToDate(
                            "yyyy-MM-dd HH:mm:ss",
                            TimeUtil.dateToStamp(startTime) - aiExecuteDateBean!!.warningConf * 60 * 1000
                        ),
                        endTime,
                        aiExecuteDateBean,
                        mTaskId,
                        mShopId.toString(),
                        isPortrait
                    )
                }
                // The last list entry with that device id wins; with no match mRealPosition keeps
                // its old value.
                for (i in deviceList.indices) {
                    if (deviceList[i].id == deviceId) {
                        mRealPosition = i
                    }
                }
                videoPlayFragment?.resetVideoPosition(mRealPosition)
                isHistoryPlay = true
            }
        })
        // Vertical scrolling is turned off so the list does not scroll on its own inside the
        // surrounding layout.
        binding.recycleAi.setLayoutManager(object : LinearLayoutManager(this@CruiseVideoChangeActivity) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        })
        binding.recycleAi.setAdapter(aiExecuteDateAdapter)
        // The live player starts at device index 0; its callbacks below keep mRealPosition and
        // mDeviceData in step with what it plays.
        videoPlayFragment = VideoPlayFragment.getInstance("VIDEO_NORMAL", deviceList, 0, true, false,
            true, "VIDEO_ACTIVITY", object : VideoPlayFragment.IVideoActionCallback {
                override fun returnLiving() {
                    super.returnLiving()
                    run { returnLiveModel() }
                }

                override fun onVideoStart() {
                    if (positionFragment != null && positionFragment?.isVisible == true) {
                        positionFragment?.showWaiting()
                    }
                }

                // Paused video stops ruler moves until the next success re-enables them.
                override fun onVideoPause(isFlv: Boolean, position: Int) {
                    KLog.i("CruiseVideoChangeActivity", "onVideoPause~")
                    binding.rulerView.closeMove()
                }

                // Success updates the selected device, re-queries its RVC data, removes the
                // waiting view, shows the scoring panel and enables the statistics bar.
                override fun onVideoSuccess(isFlv: Boolean, position: Int) {
                    KLog.i("CruiseVideoChangeActivity", "onVideoSuccess()~")
                    mRealPosition = position
                    mDeviceData = deviceList[mRealPosition]
                    getDeviceRvc

                    binding.rulerView.openMove()
                    if (binding.cruiseVideoPlayWaitStateview.getVisibility() == View.VISIBLE) {
                        binding.cruiseVideoPlayWaitStateview.setVisibility(View.GONE)
                    }
                    showFragment(cruiseShopFragment)
                    if (positionFragment != null && positionFragment?.isVisible() == true) positionFragment?.changeDeviceId(mDeviceData?.id)
                    binding.cruiseVideoStaticsView.enableState()
                }

                // On failure the next device is tried in turn; with three devices a failure at 0
                // moves to 1, then 2, and a failure at the last one shows a toast instead.
                override fun onVideoFailure(isFlv: Boolean, position: Int) {
                    KLog.e("CruiseVideoChangeActivity", "onVideoFailure(isFlv: $isFlv, position: $position) ")
                    binding.cruiseVideoStaticsView.disableState()
                    hideFragment(cruiseShopFragment)
                    if (position < deviceList.size - 1) {
                        videoPlayFragment?.resetVideoPosition(position + 1)
                    } else {
                        ToastUtil.showToast(applicationContext, R.string.tips_video_fail_admin)
                    }
                }

                // The flag is the current state: landscape asks for portrait and portrait asks for
                // landscape; nothing happens while the right drawer is open.
                override fun landScapeOrPortrait(isLandScape: Boolean) {
                    if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) return
                    if (isLandScape) {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    } else {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        showPtzLayout(false)
                    }
                }

                // sharePlace 3 comes from prepareDownload's server-callback branch and saves a
                // clip, 2 uploads the still image, and any other value adds it to the quick-shot
                // panel.
                override fun onQuickShot(path: String?, sharePlace: Int, snapShotTime: Long?) {
                    KLog.i("CruiseVideoChangeActivity", "onQuickShot(sharePlace:$sharePlace,snapShotTime:$snapShotTime,path:$path)~")
                    if (TextUtils.isEmpty(path)) {
                        ToastUtil.showToast(this@CruiseVideoChangeActivity, R.string.fail_snapshot)
                        return
                    }

                    WaterMarkUtil.getInstance(this@CruiseVideoChangeActivity)

                    if (sharePlace == 3) {
                        // Only the date, in the device timezone, is passed as the clip's snapshot
                        // time.
                        val snapTime = TimeUtil.getCurrentTime(
                            DateChangeUtils.DateStyle.YYYY_MM_DD.value,
                            mTimezone
                        )
                        // The clip window is the one prepareDownload stored in downloadStartTime
                        // and mPushEndTime.
                        quickShotFragment?.saveVideoV1(downloadStartTime, mPushEndTime, path, mDeviceData?.id, snapTime)
                    } else if (sharePlace == 2) {
                        uploadOSS(path!!, "0")
                    } else {
                        quickShotFragment?.refreshImage(mDeviceData?.id, path, "0", zeroTimeFormat.format(snapShotTime))
                    }
                }

                // A device change reloads RVC data and, while the ruler is showing, replays the
                // same window on the new device.
                override fun onVideoChange(device: Device?, position: Int) {
                    KLog.i("CruiseVideoChangeActivity", "onVideoChange(deviceid:${device?.id},pos:$position)," + "isReplaying:$isReplaying")
                    mRealPosition = position
                    mDeviceData = deviceList[mRealPosition]
                    deviceListFragment?.setSelectItem(mRealPosition)
                    getDeviceRvc
                    if (binding.rulerLayout.visibility == View.VISIBLE) {
                        KLog.i("CruiseVideoChangeActivity", "onVideoChagne#playVideoPlayback($mPushStartTime,$mPushEndTime)")
                        videoPlayFragment?.playVideoPlayback(mPushStartTime, mPushEndTime)
                    }
                }

                override fun onResolutionChange(isSlave: Int) {
                }

                // Entering playback from the player sets replay mode and records its start time
                // for later clip shots.
                override fun onReplayBack(startTime: String?, endTime: String?) {
                    KLog.i("CruiseVideoChangeActivity", "textureViewFragment#onReplayBack 30s:startTime:$startTime")
                    isReplaying = true
                    mPushStartTime = startTime
                    quickShotFragment?.setReplayState(true)
                }

                override fun onReplayBackEnd(startTime: String?) {
                }

                // Stores a temporary photo only after storage permission is granted; otherwise a
                // toast explains the refusal.
                override fun onTempPhotoClick() {
                    var hasPermission = PermissionUtil.getInstance()?.requestStorageComm(
                        this@CruiseVideoChangeActivity
                    ) == true
                    if (hasPermission) {
                        videoPlayFragment?.saveTempPhoto(mShopId)

                    } else {
                        ToastUtil.showToast(this@CruiseVideoChangeActivity, R.string.no_permission_r_w)
                    }
                }

                override fun onFlagChange(flag: Int) {
                }

                override fun onSnapShot(data: ShakeCheckEntity?) {
                }

                // Passes isFromVideo true so the hide path does not reset the player's PTZ state,
                // which the player itself changed.
                override fun showPtzLayout(_isShow: Boolean) {
                    super.showPtzLayout(_isShow)
                    showOrHidePtzLayout(_isShow, true)
                }

                // Hiding the ruler drops the control offset; if still replaying, the close-history
                // icon appears so playback can be ended.
                override fun onShowRecordRuler(isShow: Boolean) {
                    super.onShowRecordRuler(isShow)
                    if (isShow) {
                        showHistoryRV()
                    } else {
                        binding.rulerLayout.visibility = View.GONE
                        setVideoControlHeight(0f)
                        if (isReplaying) videoPlayFragment?.closeHisortyIv?.visibility = View.VISIBLE
                    }
                }

                override fun onShowHistory() {
                    super.onShowHistory()
                    showHistoryRV()
                }

                // Replays from the ruler time but never later than 30 s before now: at 12:00:00 a
                // ruler at 11:59:50 gives 11:59:30, while a ruler at 11:00:00 keeps 11:00:00. Play
                // runs to the end of that day.
                override fun onSpeedSelect(currentSpeed: Int) {
                    var now = System.currentTimeMillis()
                    val current = binding?.rulerView?.currentTimeMillis as Long
                    KLog.i("CruiseVideoChangeActivity", "current:$now timeview :$current")
                    if (current > now - 30 * 1000) {
                        now -= 30 * 1000
                        KLog.i("CruiseVideoChangeActivity", "取30s之前的时间回放！$now")
                    } else {
                        now = current
                    }
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val start = sdf.format(now)
                    val end = DateChangeUtils.StringToString(start, DateChangeUtils.DateStyle.YYYY_MM_DD) + " 23:59:59"
                    videoPlayFragment?.playVideoPlayback(start, end)
                }
            })
        if (mShopObj != null) {
            videoPlayFragment?.setShopName(mShopObj?.name)
        }
        // Player stream events go to a separate CruiseVideoFlvCallback object.
        videoPlayFragment?.setFLVActionCallback(CruiseVideoFlvCallback()) /* another version's player events (init/start/hide/disconnect/surface); today's answers are the split CruiseVideoFlvCallback: object : VideoPlayFragment.IVideoFLVActionCallback {
            override fun onInit() {
            }

            override fun onStart() {
            }

            override fun onHide() {
            }

            override fun onDisconnect() {
            }

            override fun onPlayBackDisconnect() {
            }

            override fun onSurfaceUpdate(imsi: String) {
            }
        }) */
        videoPlayFragment?.setVideoPlayFrom(10002)

        // Second player for clips; it takes the same device list and its callbacks mirror the live
        // player's in a reduced form.
        mHistoryVideoFragment = VideoHistoryFragment.getInstance("VIDEO_NORMAL", deviceList, 0, true, false,
            true, "VIDEO_ACTIVITY", object : VideoHistoryFragment.IVideoActionCallback {
                override fun onVideoStart() {
                    KLog.i("CruiseVideoChangeActivity", "onVideoStart()~")
                    if (positionFragment != null && positionFragment?.isVisible == true) {
                        positionFragment?.showWaiting()
                    }
                }

                override fun onVideoSuccess(isFlv: Boolean, position: Int) {
                    KLog.i("CruiseVideoChangeActivity", "onVideoSuccess()~")
                    if (binding.cruiseVideoPlayWaitStateview.visibility == View.VISIBLE) {
                        binding.cruiseVideoPlayWaitStateview.visibility = View.GONE
                    }
                    showFragment(cruiseShopFragment)
                    if (positionFragment != null && positionFragment?.isVisible == true) {
                        positionFragment?.changeDeviceId(mDeviceData?.id)
                    }
                }

                override fun onVideoFailure(isFlv: Boolean, position: Int) {
                }

                // Besides updating the device, it resets the speed and sets isFirstRecordCheck so
                // the next playback switch reloads day and month data for the new device.
                override fun onVideoChange(device: Device?, position: Int) {
                    mRealPosition = position
                    mDeviceData = deviceList[mRealPosition]
                    deviceListFragment?.setSelectItem(mRealPosition)
                    videoPlayFragment?.setCurrentSpeed(0)
                    isFirstRecordCheck = true
                    getDeviceRvc
                }

                override fun onVideoPause(isFlv: Boolean, position: Int) {
                    KLog.i("CruiseVideoChangeActivity", "onVideoPause~")
                }

                override fun onReplayBack(startTime: String?, endTime: String?) {
                    KLog.i("CruiseVideoChangeActivity", "mHistoryVideoFragment#onReplayBack!:startTime:$startTime")
                    isReplaying = true
                    mPushStartTime = startTime
                    quickShotFragment?.setReplayState(true)
                }

                // End of history playback leaves replay mode so snapshots use the current time
                // again.
                override fun onReplayBackEnd(startTime: String?) {
                    isReplaying = false
                    quickShotFragment?.setReplayState(false)
                }

                override fun landScapeOrPortrait(isLandScape: Boolean) {
                    if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) return
                    if (isLandScape) {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    } else {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    }
                }

                // This player's shots carry no time; 2 uploads the image and any other value adds
                // it to the quick-shot panel.
                override fun onQuickShot(path: String?, sharePlace: Int) {
                    if (TextUtils.isEmpty(path)) {
                        ToastUtil.showToast(this@CruiseVideoChangeActivity, R.string.fail_snapshot)
                        return
                    }
                    if (sharePlace == 2) {
                        uploadOSS(path!!, "0")
                    } else {
                        quickShotFragment?.refreshImage(mDeviceData?.id, path, "0")
                    }
                }

                override fun onFlagChange(flag: Int) {
                }

                override fun onSnapShot(data: ShakeCheckEntity?) {
                }

                // Same 30-second rule as the live player, but playback restarts on the history
                // player.
                override fun onSpeedSelect(current: Int) {
                    var now = System.currentTimeMillis()
                    val current = binding?.rulerView?.getCurrentTimeMillis() as Long
                    KLog.i("CruiseVideoChangeActivity", "onSpeedSelect#current:$now timeview :$current")
                    if (current > now - 30 * 1000) {
                        now -= 30 * 1000
                        KLog.i("CruiseVideoChangeActivity", "取30s之前的时间回放！$now")
                    } else {
                        now = current
                    }
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val start = sdf.format(now)
                    val end = DateChangeUtils.StringToString(start, DateChangeUtils.DateStyle.YYYY_MM_DD) + " 23:59:59"
                    mHistoryVideoFragment?.playVideoPlayback(start, end)
                }

                // Same flow as the AI adapter callback, except the scoring item is linked with
                // group id 0 after the player is set.
                override fun playHistoryVideo(deviceId: String?, startTime: String?, endTime: String?, aiExecuteDateBean: AiExecuteDateBean?) {
                    hideFragment(videoPlayFragment)
                    showFragment(mHistoryVideoFragment)
                    if (deviceId != null) {
                        mHistoryVideoFragment?.setDeviceId(
                            deviceId,
                            TimeUtil.stampToDate(
                                "yyyy-MM-dd HH:mm:ss",
                                TimeUtil.dateToStamp(startTime) - aiExecuteDateBean!!.warningConf * 60 * 1000
                            ),
                            endTime,
                            aiExecuteDateBean,
                            mTaskId,
                            mShopId.toString()
                        )
                        if (aiExecuteDateBean != null) {
                            cruiseShopFragment?.suspendLink(startTime, aiExecuteDateBean.dbviewshopId, aiExecuteDateBean.deviceId, 0)
                        }
                    }
                    for (i in deviceList.indices) {
                        if (deviceList.get(i).id == deviceId) {
                            mRealPosition = i
                        }
                    }
                    videoPlayFragment?.resetVideoPosition(mRealPosition)
                    isHistoryPlay = true
                }
            })
        // Both players sit in one container; hiding one and showing the other is how the screen
        // switches between live and clip play.
        addFragment(R.id.cruise_video_play_container_layout, videoPlayFragment, false)
        addFragment(R.id.cruise_video_play_container_layout, mHistoryVideoFragment, false)
        hideFragment(mHistoryVideoFragment)
        showFragment(videoPlayFragment)
        // A string extra is used as is; an int extra falls back to the parsed mShopId; with no key
        // the id is empty.
        val shopId = intent.getStringExtra("INTENT_SHOP_ID") ?: if (intent.hasExtra("INTENT_SHOP_ID")) mShopId.toString() else ""
        val isHistory = intent.getBooleanExtra("boolean", false)
        cruiseLiveTaskResult = intent.getSerializableExtra("data") as CruiseLiveTaskResult?
        var parentViewShopBoList = ArrayList<SubscribeEntity>()
        var templateId: String? = null
        val liveTaskResult = cruiseLiveTaskResult
        if (liveTaskResult != null) {
            mTaskId = liveTaskResult.taskId
            isTemplate = liveTaskResult.isTemplate
            templateId = liveTaskResult.templateId
            // Copied into a new ArrayList so a null parent list becomes empty.
            parentViewShopBoList = ArrayList(liveTaskResult.parentViewShopBoList ?: emptyList())
            if (isTemplate == 1 && !TextUtils.isEmpty(liveTaskResult.templateName)) {
                templateTv?.text = liveTaskResult.templateName
            }
        }

        // After recreation the fragment manager already holds the scoring panel, so it is reused
        // instead of adding a second one.
        cruiseShopFragment = supportFragmentManager.findFragmentById(R.id.cruise_video_shop_container) as CruiseShopChangeFragment?

        if (cruiseShopFragment == null) {
            // The update callback stops play when the panel requests it.
            cruiseShopFragment = CruiseShopChangeFragment.getInstance(
                isTemplate, templateId, isHistory, mShopObj, parentViewShopBoList,
                null, null, mTaskId, shopId, 1, checkTaskId, false, object : CruiseShopChangeFragment.UpdateStatusCallBack {
                    override fun update() {
                        videoPlayFragment?.stopPlay(false)
                    }

                })
            cruiseShopFragment?.setPlanInfos(
                planDetailId,
                planTaskId, checkTaskId, inspectionTemplateId, templateName, false, false
            )
            addFragment(R.id.cruise_video_shop_container, cruiseShopFragment, false)
        }

        // Created once per instance and placed in the drawer's frame.
        if (mErrorFragment == null) {
            mErrorFragment = CruiseErrorFragment.getInstance(
                applicationContext,
                isTemplate,
                templateId,
                isHistory,
                null,
                parentViewShopBoList,
                null,
                null,
                mTaskId,
                shopId,
                1
            )
            mErrorFragment?.setPlanInfos(planTaskId.toString(), shopId)
            addFragment(R.id.cruise_video_error_frame_layout, mErrorFragment, false)
        }
        // Hidden until a player reports success; the callbacks below link its actions to the
        // players and panels.
        if (cruiseShopFragment != null) {
            hideFragment(cruiseShopFragment)
            cruiseShopFragment?.setCallBack(object : CruiseShopChangeFragment.ICruiseShopFragmentCallBack {
                // The photo time is now, or the ruler time when replaying; only the live player
                // gets that time, and sharePlace 2 leads to an image upload in onQuickShot.
                override fun onQuickPhoto(transform: String?, bundle: Bundle) {
                    var now = System.currentTimeMillis()
                    if (isReplaying) now = binding?.rulerView?.getCurrentTimeMillis() as Long
                    if (videoPlayFragment != null && !isHistoryPlay) {
                        videoPlayFragment?.quickShot(2, mShopId, true, now)
                    }
                    if (mHistoryVideoFragment != null && isHistoryPlay) {
                        mHistoryVideoFragment?.quickShot(2, mShopId, true)
                    }
                }

                // Repeat taps within 600 ms are ignored; otherwise the panel opens, and with
                // "Auto" set the shot is taken 200 ms later using the score values carried in the
                // bundle.
                override fun onClickPhoto(transform: String?, bundle: Bundle) {
                    if (!CommonUtils.isFastRepeatClick(600)) {
                        cruiseShopFragment?.openSyncBackGround()
                        onClickQuickShot(bundle)
                        if (bundle.getBoolean("Auto")) {
                            // The 200 ms delay matches the one in onClickQuickShot, so the panel
                            // has been shown before the shot runs.
                            mHandler?.postDelayed({
                                quickShotFragment?.quickShot(bundle.getBoolean("is_score_modified", false),
                                    bundle.getString("new_score", null),
                                    bundle.getString("old_score", null),
                                    bundle.getString("extra_mark", null),
                                    bundle.getInt("adapter_position"))
                            }, 200)


                        }
                    }
                }

                override fun onPageTimeSync(seconds: Long) {
                    super.onPageTimeSync(seconds)
                    KLog.i("CruiseVideoChangeActivity", "onPageTimeSync($seconds)")
                    binding.cruiseVideoStaticsView.setTaskTime(DateChangeUtils.formatSecondsTime(seconds))
                }

                // The task id from initialisation becomes planTaskId only for plan tasks; a
                // non-numeric id throws at toInt.
                override fun onInitFinished(result: CruiseLiveTaskResult?, _allowCooperate: Boolean?) {
                    isTemplate = result?.isTemplate ?: isTemplate
                    mTaskId = result?.taskId
                    result?.taskId?.let { taskId ->
                        if (planDetailId != -1) {
                            planTaskId = taskId.toInt()
                        }
                    }
                    mErrorFragment?.setPlanInfos(result?.taskId, if (result != null) result.deptId.toString() else null)
                }

                // 选取模版更换以后，之前所拍摄的图片全部清空
                override fun onTemplateChanged() {
                    // Clears the error list and the search text after a template change, and marks
                    // the change so the next onShowCommit keeps the timer.
                    KLog.i("CruiseVideoChangeActivity", "onTemplateChanged()~")
                    isTemplateChanged = true
                    if (mErrorFragment != null) {
                        mErrorFragment?.clear()
                    }
                    this@CruiseVideoChangeActivity.binding.etScreenTextWord.setXEditTextContent("")
                    this@CruiseVideoChangeActivity.binding.etScreenTextWord.hideXButton(true)
                }

                override fun playHistoryVideo(deviceId: String?, startTime: String?, endTime: String?) {
                    KLog.i("CruiseVideoChangeActivity", "playHistoryVideo()~")
                    if (deviceId != null) {
                        if (mHistoryVideoFragment != null) {
                            mHistoryVideoFragment?.setDeviceId(deviceId, startTime!!, endTime!!)
                        }
                    }
                }

                // Unless a template just changed, the timer is set from liveSeconds when present;
                // otherwise history tasks show the time since createTime and live tasks an empty
                // value.
                override fun onShowCommit() {
                    KLog.i("CruiseVideoChangeActivity", "onShowCommit()")
                    if (!isTemplateChanged) {
                        val value = mCruiseViewModel?.mCruiseData?.value
                        val liveSeconds = value?.liveSeconds
                        if (liveSeconds != null) {
                            binding.cruiseVideoStaticsView.setTaskTime(DateChangeUtils.formatSecondsTime(value?.liveSeconds ?: 0L))
                        } else {
                            val second: Long
                            if (value?.createTime.isNullOrEmpty()) {
                                second = 0
                            } else {
                                val currentTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS)
                                val former = DateChangeUtils.formatDateToSeconds(currentTime)
                                val later = DateChangeUtils.formatDateToSeconds(mCruiseViewModel?.mCruiseData?.value?.createTime)
                                second = ((former - later) / 1000).toLong()
                            }
                            binding.cruiseVideoStaticsView.setTaskTime(if (isHistory) DateChangeUtils.formatSecondsTime(second) else DateTimeResult())
                        }
                    }
                    // The flag covers only one onShowCommit call.
                    isTemplateChanged = false
                }

                // Returning to live swaps the players back and restores portrait layout in the
                // live player.
                override fun returnLiving() {
                    hideFragment(mHistoryVideoFragment)
                    showFragment(videoPlayFragment)
                    videoPlayFragment?.portrait()
                    isHistoryPlay = false
                }

                // Keeps the device list from covering the panel.
                override fun onHideOther() {
                    if (deviceListFragment != null && deviceListFragment!!.isVisible) {
                        hideFragment(deviceListFragment)
                    }
                }

                override fun onShowRuleDescription(data: CruiseShopDBviewListObj?) {
                    showRuleDialog(data)
                }

                // Same swap as the AI callbacks, passing the shop id string; initHistoryVideo then
                // runs as a main-thread coroutine with the start time, or an empty string.
                override fun initHistoryVideo(startTime: String?, endTime: String?, deviceId: String?, aiExecuteDateBean: AiExecuteDateBean?) {
                    KLog.i("CruiseVideoChangeActivity", " initHistoryVideo ~")
                    hideFragment(videoPlayFragment)
                    showFragment(mHistoryVideoFragment)
                    if (deviceId != null) {
                        if (mHistoryVideoFragment != null) {
                            mHistoryVideoFragment?.setDeviceId(
                                deviceId,
                                TimeUtil.stampToDate(
                                    "yyyy-MM-dd HH:mm:ss",
                                    TimeUtil.dateToStamp(startTime) - aiExecuteDateBean!!.warningConf * 60 * 1000
                                ),
                                endTime,
                                aiExecuteDateBean,
                                mTaskId,
                                shopId
                            )
                        }
                    }
                    for (i in deviceList.indices) {
                        if (deviceList.get(i).id == deviceId) {
                            mRealPosition = i
                        }
                    }
                    videoPlayFragment?.resetVideoPosition(mRealPosition)
                    isHistoryPlay = true
                    this@CruiseVideoChangeActivity.lifecycleScope.launch(Dispatchers.Main) {
                        this@CruiseVideoChangeActivity.initHistoryVideo(startTime.orEmpty(), deviceId)
                    }
                }

                override fun onFailPictureSuccesss(position: Int, createTime: String?) {
                    if (TextUtils.isEmpty(createTime)) {
                        if (mHistoryCatchTime == null) {
                            mHistoryCatchTime = zeroTimeFormat.format(Date())
                            return
                        }
                        mHistoryCatchTime = createTime
                    }

                }

                // The panel reads elapsed page time in milliseconds from the statistics bar.
                override fun getPageTime(): Int {
                    return this@CruiseVideoChangeActivity.binding.cruiseVideoStaticsView.getTotalMillisecond()
                }

                // A null standard bean returns without opening the dialog.
                override fun onShowStandardPics(standardBean: ShopStandardBean?, standardDesc: String?, hasIssueLight: Boolean) {
                    showStandardDialog(standardBean ?: return, standardDesc ?: "", hasIssueLight)
                }

            })
        }
        if (mErrorFragment != null) {
            // Error-list callbacks repeat the scoring panel's photo handling, but onClickPhoto
            // needs a non-null bundle and does not open background sync.
            mErrorFragment?.setCallBack(object : CruiseErrorFragment.ICruiseShopFragmentCallBack {
                override fun onClickPhoto(view: View?, transform: String?, bundle: Bundle?) {
                    if (bundle != null && !CommonUtils.isFastRepeatClick(600)) {
                        onClickQuickShot(bundle)
                        if (bundle.getBoolean("Auto")) {
                            mHandler?.postDelayed({
                                quickShotFragment?.quickShot(bundle.getBoolean("is_score_modified", false),
                                    bundle.getString("new_score", null),
                                    bundle.getString("old_score", null),
                                    bundle.getString("extra_mark", null),
                                    bundle.getInt("adapter_position"))
                            }, 200)

                        }
                    }
                }

                override fun onShowStandardPics(standardBean: ShopStandardBean?, standardDesc: String?, hasIssueLight: Boolean) {
                    showStandardDialog(standardBean ?: return, standardDesc ?: "", hasIssueLight)
                }

                override fun onShowRuleDescription(data: CruiseShopDBviewListObj?) {
                    showRuleDialog(data)
                }

                override fun onQuickPhoto(transform: String?, bundle: Bundle?) {
                    var now = System.currentTimeMillis()
                    if (isReplaying) now = binding?.rulerView?.getCurrentTimeMillis() as Long
                    if (videoPlayFragment != null && !isHistoryPlay) {
                        videoPlayFragment?.quickShot(2, mShopId, true, now)
                    }
                    if (mHistoryVideoFragment != null && isHistoryPlay) {
                        mHistoryVideoFragment?.quickShot(2, mShopId, true)
                    }
                }

                override fun onFailPictureSuccesss(position: Int, createTime: String?) {
                }

                override fun playHistoryVideo(deviceId: String?, startTime: String?, endTime: String?) {
                    KLog.i("CruiseVideoChangeActivity", "playHistoryVideo()~")
                    if (deviceId != null) {
                        if (mHistoryVideoFragment != null) {
                            mHistoryVideoFragment?.setDeviceId(deviceId, startTime!!, endTime!!)
                        }
                    }
                }
            })
        }

        // The position view is placed in its container and hidden; showPresetFragment brings it up
        // later.
        positionFragment = PositionFragment().apply {
            setiPositionCallback(object : PositionFragment.IPositionCallback {
                override fun close() {
                }

                fun onAddFail() {
                }
            })
        }
        replaceFragment(R.id.cruise_video_shop_position, positionFragment, false)
        hideFragment(positionFragment)
        // Picking a device index other than the current one restarts the live player there and
        // leaves replay mode.
        deviceListFragment = ListPickFragment.getInstance(0, deviceList,
            object : ListPickFragment.IListPickActionCallback {
                override fun onHide() {
                    hideFragment(deviceListFragment)
                }

                override fun onGetInfoItem(position: Int) {
                    // -1 or the current index is ignored, so tapping the selected device does
                    // nothing.
                    if (position > -1 && position != mRealPosition) {
                        videoPlayFragment?.resetVideoPosition(position)
                        isReplaying = false
                        quickShotFragment?.setReplayState(false)
                    }
                }
            })
        replaceFragment(R.id.cruise_video_shop_list_layout, deviceListFragment, true)
        hideFragment(deviceListFragment)
        // Swipes cannot open the drawer; only triggerErrorList opens and closes it.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cruise_video_change
    }


    /**
     * 控制ptz 显示
     */
    private fun showOrHidePtzLayout(_isShow: Boolean, isFromVideo: Boolean = false) {
        KLog.i(TAG, "showOrHidePtzLayout(isShow:$_isShow)~")
        // Showing slides the panel up over 300 ms and makes it visible when the animation starts;
        // hiding is immediate.
        if (_isShow) {
            YoYo.with(Techniques.SlideInUp)
                .duration(300)
                .onStart {
                    binding.rlVideoPtz?.visibility = View.VISIBLE
                }
                .playOn(binding.rlVideoPtz)
        } else {
            binding.rlVideoPtz?.visibility = View.GONE
            // Requests that came from the player skip resetting its PTZ state, so the two do not
            // call back and forth.
            if (!isFromVideo) {
                videoPlayFragment?.setPtzState(false)
            }
        }
    }

    /**
     * 上传视频或者图片获得OSS 链接
     * @param path 文件路径
     * @param type 视频或图片
     *
     */
    private fun uploadOSS(path: String?, type: String, isTransVideo: Boolean? = false) {
        KLog.i(TAG, "uploadOSS(path:String? , type: $type, isTransVideo: $isTransVideo)")
        // The file is wrapped as a one-item list with the current device id, the type ("0" for
        // snapshots here, "1" for videos) and the file's modified time.
        val list = arrayListOf<CruiseShopParentListPic>()
        val cruiseShopParentListPic = CruiseShopParentListPic(mDeviceData?.id, path, type, File(path).lastModified())
        list.add(cruiseShopParentListPic)
        cruiseShopFragment?.uploadOSS(list, isTransVideo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TemplateChangeEvent?) {
        event?.also {
            templateTv?.text = it.templateName
        }
    }


    /**
     * 触发问题列表的显示
     */
    private fun triggerErrorList(type: Int) {
        // Toggles the drawer; the error list is refreshed for the type and template flag only when
        // the drawer opens.
        if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            binding.drawerLayout.closeDrawers()
        } else {
            binding.drawerLayout.openDrawer(Gravity.RIGHT)
            mErrorFragment?.refreshData(type, isTemplate)
        }
        // A click analytics point matching the type is logged whether the drawer opens or closes.
        when (type) {
            -1 -> {// 不适用数量
                WDZBuriedPointManager.getInstance().addPoint(this,EventTrackRemoteCruise.BP_REMOTE_UNAPPLICABLE_SUMMARY.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_UNAPPLICABLE_SUMMARY.pageName,BuriedPointEventType.Click)
            }
            0 -> {// 不合格数量
                WDZBuriedPointManager.getInstance().addPoint(this,EventTrackRemoteCruise.BP_REMOTE_UNQUALIFIED_SUMMARY.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_UNQUALIFIED_SUMMARY.pageName,BuriedPointEventType.Click)
            }
            1->{// 合格数量
                WDZBuriedPointManager.getInstance().addPoint(this,EventTrackRemoteCruise.BP_REMOTE_QUALIFIED_SUMMARY.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_QUALIFIED_SUMMARY.pageName,BuriedPointEventType.Click)
            }
        }
    }

    /**
     * 显示项目标准弹窗
     */
    private fun showStandardDialog(standardBean: ShopStandardBean, standardDesc: String, hasIssueLight: Boolean) {
        // The dialog is created once and refilled on each call, then shown at the toolbar.
        if (mStandardPopWindow == null) {
            mStandardPopWindow = ProblemStandardBottomDialog(this@CruiseVideoChangeActivity)
        }
        mStandardPopWindow!!.setData(standardBean, hasIssueLight)

        mStandardPopWindow!!.show(mToolbar)
    }

    /**
     * 显示item跳转
     */
    private fun showRuleDialog(data: CruiseShopDBviewListObj?) {
        // The dialog is refilled with the rule description and a mutable copy of the related items
        // each time.
        if (mRuleDialog == null) {
            mRuleDialog = RelateItemBottomDialog(this)
        }
        mRuleDialog?.setData(getString(R.string.item_cal), data?.ruleDescription, data?.relatedItems?.toMutableList())
        mRuleDialog?.show()
    }

    /**
     * 当收到快拍通知时，弹出快拍界面
     */
    private fun onClickQuickShot(bundle: Bundle) {
        // Builds the panel on first use; later calls only sync its replay state, then set the
        // score and the time shown.
        val newScore = bundle.getString("newScore")
        KLog.w(TAG, "onClickQuickShot()")
        if (quickShotFragment == null) {
            initQuickShotFragment(bundle)
        } else {
            quickShotFragment?.setReplayState(isReplaying)
        }
        quickShotFragment?.setNewScore(newScore)
        // While replaying, the panel shows the ruler's replayTime; live, it shows the
        // device-timezone clock.
        quickShotFragment?.changeReplayTime(
            if (isReplaying){
                DateUtils.getDateTime(replayTime)
            }else{
                TimeUtil.getCurrentTime(
                    DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value,
                    mTimezone
                )
            }

        )
        // After 200 ms the drawer closes and the panel slides up with the bundle's data.
        mHandler.postDelayed({
            binding.drawerLayout.closeDrawers()
            showFragmentFromBottom(quickShotFragment)
            quickShotFragment?.refresh(bundle)
        }, 200)
    }

    /**
     * 初始化快照界面参数
     */
    private fun initQuickShotFragment(bundle: Bundle) {
        // The panel is built with the current replay state, and a false "isAI" flag is passed as
        // true.
        val taskId = bundle.getString("taskId")
        val evaluationId = bundle.getString("evaluationId")
        val isAI = bundle.getBoolean("isAI")
        quickShotFragment =
            CruiseVideoQuickShotFragment.getInstance(taskId, mShopId, mShopObj?.name, evaluationId, isTemplate, isReplaying, !isAI,
                object : CruiseVideoQuickShotFragment.ICruiseVideoQuickShotCallback {
                    /**
                     * 取消操作
                     */
                    override fun cancel() {
                        hideFragmentFromBottom(quickShotFragment)
                    }

                    /**
                     * 快拍操作
                     */
                    override fun onQuickShot(isScoreModified: Boolean) {
                        // sharePlace 0 shots go to the panel's refreshImage branch in the player
                        // callbacks.
                        var time: Long? = System.currentTimeMillis()
                        if (isReplaying){
                            time = binding.rulerView.getCurrentTimeMillis()
                        }
                        if (videoPlayFragment != null && !isHistoryPlay) videoPlayFragment?.quickShot(
                            0,
                            mShopId,
                            true,
                            time
                        )
                        if (mHistoryVideoFragment != null && isHistoryPlay) mHistoryVideoFragment?.quickShot(
                            0,
                            mShopId,
                            true
                        )
                    }

                    /**
                     * 视频快拍
                     */
                    override fun onQuickVideoShot(seconds: String?) {
                        // Clip length is the requested seconds (30 when null), capped at the time
                        // since playback began: with playback started 10 s ago a 30 s request
                        // gives 10 s, and when the start is later than now the request length is
                        // used.
                        try {
                            KLog.i(TAG, "onQuickVideoShot(seconds:$seconds)~mPushStartTime:$mPushStartTime")
                            val _seconds: Int = seconds?.toInt() ?: 30// 默认30秒
                            // Without a playback start the clip is counted back from now, so a 30
                            // s request starts 30 s ago.
                            val startTimeMills = if (mPushStartTime == null) {
                                System.currentTimeMillis() - _seconds * 1000
                            } else {
                                zeroTimeFormat.parse(mPushStartTime).time
                            }
                            var totalSeconds = ((System.currentTimeMillis() - startTimeMills) / 1000).toInt()
                            // 起始时间晚于当前时间时按请求的秒数处理
                            if (totalSeconds < 0) {
                                totalSeconds = _seconds
                            }
                            val duration = if (_seconds > totalSeconds) totalSeconds else _seconds
                            val realStartTime = zeroTimeFormat.format(startTimeMills)// 反算出开始时间
                            prepareDownload(realStartTime, duration, false)
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                    }

                    override fun upload() {
                        hideFragmentFromBottom(quickShotFragment)
                    }

                })
        replaceFragment(R.id.cruise_video_shop_other, quickShotFragment, true)
    }


    /** download video  */
    fun prepareDownload(startTime: String?, totalSeconds: Int, isTransVideo: Boolean?) {
        // The device's third-party type picks the path: EZ SDK, ULU, server-callback snapshot, LC
        // SDK, or the server download API for everything else.
        KLog.i("CruiseVideoChangeActivity", "prepareDownload(isTransVideo:"+isTransVideo+", downloadStartTime: " + startTime + ", totalSeconds: " + totalSeconds + ")")
        // Stored so the snapshot callback and the EZ logging can read the same start later.
        this.downloadStartTime = startTime
        val deviceBase = mVideoModel?.mVideoRvc?.value
        val thirdType = mDeviceData?.thirdpartType?:""
        if (VideoViewUtils.isEZUIPlayerPart(thirdType)) {
            mPushEndTime = DateChangeUtils.addSecond(downloadStartTime, totalSeconds)
            mDeviceRecordInfo = EZDeviceRecordFile()
            // The EZ calendar conversion needs 14 digits, so "YYYY-MM-DD 10:15:00" becomes
            // "YYYYMMDD101500".
            val strStartTime = downloadStartTime?.replace(" ", "")?.replace("-", "")?.replace(":", "")
            val strEndTime = mPushEndTime?.replace(" ", "")?.replace("-", "")?.replace(":", "")
            KLog.i("CruiseVideoChangeActivity", "start download EZ record video #####>>>>>>:$strStartTime~end:$strEndTime~~~~~~~~~~~~~~~~~")
            mDeviceRecordInfo?.startTime=Utils.convert14Calender(strStartTime)
            mDeviceRecordInfo?.stopTime=Utils.convert14Calender(strEndTime)
            startDownloadEZVideo(mDeviceRecordInfo, isTransVideo)
        }
        else if (VideoViewUtils.isULUPlayerPart((mDeviceData?.thirdpartType?:"0").toInt())){
            downloadVideo(downloadStartTime, totalSeconds, isTransVideo)
        }
        else if (deviceBase != null && deviceBase.supportDownloadCallBackFlag == 1) {
            mPushEndTime = DateChangeUtils.addSecond(downloadStartTime, totalSeconds)
            val song = System.currentTimeMillis()
            val value = if (isReplaying) binding.rulerView.currentTimeMillis else song
            if (videoPlayFragment != null && !isHistoryPlay && videoPlayFragment != null) {
                videoPlayFragment?.quickShot(3, mShopId, true, value)
            }
        }

        else if (VideoViewUtils.isLCUIPlayerPart(mDeviceData?.thirdpartType.toString())){
            val strStartTime = downloadStartTime?.replace(" ", "")?.replace("-", "")?.replace(":", "")

            //注册下载器回调
            LCOpenSDK_Download.setListener(object : LCOpenSDK_DownloadListener() {
                    override fun onDownloadReceiveData(index: Int, dataLen: Int) {
                        super.onDownloadReceiveData(index, dataLen)
                        KLog.i( "CruiseVideoChangeActivity", "LC sdk download onDownloadReceiveData(" + dataLen + ")")
                    }

                    override fun onDownloadState(index: Int, code: String, type: Int, path: String?) {
                        super.onDownloadState(index, code, type, path)

                        KLog.i( "CruiseVideoChangeActivity", "LC sdk download stateChange(" + type + ")")
                        // Type 0 with code "5" or type 5 with code "2000" counts as finished: the
                        // download stops and progress 100 is posted with the file path.
                        if (type == 0 && code == "5" || type == 5 && code == "2000") {
                            KLog.i( "CruiseVideoChangeActivity", "LC sdk download onSuccess(" + path + ")")
                            LCOpenSDK_Download.stopDownload(0)
                            EventBus.getDefault()
                                .post(VideoDownloadActionEvent(100, path, false))
                        }
                        // States not in this list, including the finish states above, return here;
                        // listed type 99, type 5 and type 0 codes fall through as failures.
                        if (!(type == 99
                                        || type == 5 && (code == "-1"
                                        || code == "400000"
                                        || code == "401000"
                                        || code == "403000"
                                        || code == "404000"
                                        || code == "408000"
                                        || code == "500000"
                                        || code == "503000"
                                        || code == "503001"
                                        || code == "503006"
                                        || code == "503007"
                                        || code == "504000"
                                        || code == "1000000"
                                        || code == "1000005")
                                        || type == 0 && (code == "0"
                                        || code == "1"
                                        || code == "3"
                                        || code == "-1"
                                        || code == "99"
                                        || code == "7"
                                        || code == "12"
                                        || code == "101"))
                        ) {
                            return
                        }
                        KLog.e( "CruiseVideoChangeActivity", "LC 下载失败！$code")
                        // Failures show a toast with the code, stop download 0 and post progress
                        // -1, which dismisses the loading dialog.
                        runOnUiThread({
                            ToastUtil.showToast(
                                this@CruiseVideoChangeActivity,
                                getString(com.oblaria.lib_video.R.string.download_fail) + " " + code
                            )
                            LCOpenSDK_Download.stopDownload(0) // 停止下载
                            EventBus.getDefault().post(VideoDownloadActionEvent(-1, false))
                        })

                    }
            })

            // The saved file name is built from the current time, user id and LC device id and
            // placed under the download directory.
            val currentTimeMillis = System.currentTimeMillis()
            val filename =
                VideoUtils.getSaveVideoPath(currentTimeMillis, LoginUtils.getCachedUserId(), mVideoModel?.mVideoRvc?.value?.lcMac?:"")
            var fileName = Constants.Path.DOWNLOAD_VIDEO_PATH + filename
            FileUtil.checkFileDirectorySafe(fileName)
            // The end time is the start plus totalSeconds in milliseconds, e.g. 30 s adds 30000.
            val downloadPlayParameter = VideoPlayParameter()
                .setIndex(0)
                .setToken(mVideoModel?.mVideoRvc?.value?.lcToken)
                .setPlayToken(mVideoModel?.mVideoRvc?.value?.lcPlayToken)
                .setDeviceID(mVideoModel?.mVideoRvc?.value?.lcMac)
                .setFilepath(fileName)
                .setFileId("")
                .setDecryptKey(mVideoModel?.mVideoRvc?.value?.lcMac)
                .setStartTime(TimeUtil.parseMills2(strStartTime))
                .setEndTime(TimeUtil.parseMills2(strStartTime) + totalSeconds * 1000)
                .setRecordType(1)
                .setProductId(mVideoModel?.mVideoRvc?.value?.lcProductId)
                .setTlsEnable(false)
                .setChannelID(mVideoModel?.mVideoRvc?.value?.lcChannel?:0)
                .setByTime(true)
                .setDefinitionMode(0)
                .setSpeed(4.0f)
            LCOpenSDK_Download.startDeviceDownload(downloadPlayParameter)
            showDownloadDialog()
        }

        else {
            // Any other device type uses the server download API.
            downloadVideo(downloadStartTime, totalSeconds, isTransVideo)
        }

    }

    /**
     * Builds the download list dialog once; its callback finds the scoring item and picture the
     * row refers to and either reloads that picture or removes it before saving the list.
     */
    override fun showRecordView() {
        super.showRecordView()
        KLog.i("CruiseVideoChangeActivity", "showRecordView()~")

        if (mVideoDownloadDialog == null) {
            mVideoDownloadDialog = DownloadListBottomDialog(this) { recordBean, actionTag ->
                KLog.i("CruiseVideoChangeActivity", "delete current download task:${recordBean?.alias}~${recordBean?.id},action:$actionTag")
                var destObj: CruiseShopDBviewListObj? = null
                // The last item whose viewShopId equals the row's inspectionItemId is taken; with
                // no match destObj stays null.
                if (mCruiseViewModel?.detailList?.value?.toList() != null) {
                    for (item in mCruiseViewModel?.detailList?.value?.toList()
                        ?: emptyList()) {
                        if (item.info != null) {
                            if (item.info?.viewShopId == recordBean?.inspectionItemId) {
                                destObj = item.info
                                KLog.i("CruiseVideoChangeActivity", "find destObj~id:${destObj?.viewShopId},${destObj?.viewShopName}")
                            }
                        }
                    }
                }
                var destItem: CruiseShopParentListPic? = null
                destObj?.pictureList?.let {
                    for (item in it) {
                        KLog.i("CruiseVideoChangeActivity", "pic list~id:${item.id},videoId:${item.videoId},attachType:${item.attachType}")
                        // Pictures are matched by downloadReq, and the last match wins.
                        if (item.downloadReq == recordBean?.downloadReq) {
                            KLog.i("CruiseVideoChangeActivity", "将要操作的item~id:${item.id},downloadReq:${item.downloadReq},list size:${it.size}")
                            destItem = item
                        }
                    }
                }
                // 0: reload the item, 1: remove it from the picture list
                when (actionTag) {
                    // Clearing the download fields keeps the picture in the list but without a
                    // result, and saving the list asks the server to redo it.
                    0 -> {
                        KLog.i("CruiseVideoChangeActivity", "reload item id:${destItem?.id}~")
                        destItem?.downloadReq = null
                        destItem?.url = null
                        destItem?.size = null
                        destItem?.videoTime = null
                        destItem?.id = null
                        destItem?.videoId = null
                        savePicListV1(destObj, destObj?.pictureList?.toList(), true)
                    }
                    1 -> {
                        // The index is kept so a removal refused by the checks below can be undone
                        // in place.
                        val removedIndex = destItem?.let { destObj?.pictureList?.indexOf(it) } ?: -1
                        destItem?.let {
                            destObj?.pictureList?.remove(it)
                            KLog.i("CruiseVideoChangeActivity", "remove pic id :${it.id} after: list size:${destObj?.pictureList?.size}")
                        }
                        // A null viewShopStatus counts as 2 here.
                        val needUpPicture: Boolean = PatrolUtils.isNeedPicUpLoad(destObj?.needUpPicture, destObj?.viewShopStatus ?: 2)

                        if (needUpPicture) {
                            // These two values are true when the required picture or video count
                            // is not met after the removal.
                            val isPictureSatisfied = destObj?.isRequiredPictureCountSatisfied(destObj.pictureList) == false
                            val isVideoSatisfied = destObj?.isRequiredVideoCountSatisfied(destObj.pictureList) == false
                            // Missing both counts shows one combined toast, e.g. 1 of 2 pictures
                            // and 0 of 1 videos, then restores the picture.
                            if (isPictureSatisfied && isVideoSatisfied) {
                                ToastUtil.showToast(
                                    this,
                                    getString(
                                        R.string.task_at_least_upload_picture_video,
                                        destObj?.getPictureCount(destObj.pictureList) ?: 0,
                                        destObj?.requiredPicturesNums ?: 0,
                                        destObj?.getVideoCount(destObj.pictureList) ?: 0,
                                        destObj?.requiredVideosNums ?: 0
                                    )
                                )
                                // The item is put back into the in-memory picture list, and
                                // this return skips the save and leaves the dialog open.
                                destItem?.let { if (removedIndex >= 0) destObj?.pictureList?.add(removedIndex, it) }
                                return@DownloadListBottomDialog
                            }
                            if (isPictureSatisfied) {
                                ToastUtil.showToast(
                                    this,
                                    getString(
                                        R.string.task_at_least_upload_picture,
                                        destObj?.getPictureCount(destObj.pictureList) ?: 0,
                                        destObj?.requiredPicturesNums ?: 0
                                    )
                                )
                                destItem?.let { if (removedIndex >= 0) destObj?.pictureList?.add(removedIndex, it) }
                                return@DownloadListBottomDialog
                            }
                            if (isVideoSatisfied) {
                                ToastUtil.showToast(
                                    this,
                                    getString(
                                        R.string.task_at_least_upload_video,
                                        destObj?.getVideoCount(destObj.pictureList) ?: 0,
                                        destObj?.requiredVideosNums ?: 0
                                    )
                                )
                                destItem?.let { if (removedIndex >= 0) destObj?.pictureList?.add(removedIndex, it) }
                                return@DownloadListBottomDialog
                            }
                        }
                        // Reached when no upload is required or all counts are still met.
                        savePicListV1(destObj, destObj?.pictureList?.toList(), true)
                    }
                    else -> {}
                }
                // Dismissed only after a save path has run; the refused cases above returned
                // earlier.
                mVideoDownloadDialog?.dismiss()
            }.apply { setCancelable(false) }
        }
        // Shows the cached list at once, then fetches the server's list to replace it.
        mVideoDownloadDialog?.setData(mCruiseViewModel?.videoDownloadList?.value?.toList())
        mVideoDownloadDialog?.show()
        updateDownloadVideoState()
    }

    /**
     * Synchronized so concurrent callers cannot create two task managers.
     */
    @Synchronized
    protected fun getTaskManager(): VideoDownloadFragment.TaskManager? {
        if (mTaskManager == null) {
            mTaskManager = VideoDownloadFragment.TaskManager()
        }
        return mTaskManager
    }

    /**
     * Fetches the task's download records and shows them, without nulls, in the download dialog on
     * the main thread; without a task id nothing happens.
     */
    internal fun updateDownloadVideoState() {
        KLog.i("CruiseVideoChangeActivity", "updateDownloadVideoState($mTaskId)~")
        if (mTaskId == null) {
            return
        }
        CruiseShopApi.getInstance()
            .getCruiseVideoDownList(CruiseShopParamsSet.postUnqualified(mTaskId), object : OnResponseCallback<List<RecordBean?>?>() {
                override fun onSuccess(list: List<RecordBean?>?) {
                    KLog.i("CruiseVideoChangeActivity", "showRecordView#onSuccess(list:${list?.size})~")
                    lifecycleScope.launch(Dispatchers.Main) {
                        mVideoDownloadDialog?.setData(list?.filterNotNull())
                    }
                }
            })
    }

    /**
     * Shows the loading dialog and submits the EZ download to the task manager; the work inside
     * runs later, when the task runs.
     */
    private fun startDownloadEZVideo(deviceFile: EZDeviceRecordFile?, isTransVideo: Boolean? = false) {
        val startTime: Date? = deviceFile?.startTime?.time
        val stopTime: Date? = deviceFile?.stopTime?.time
        KLog.i("CruiseVideoChangeActivity", "startDownloadEZVideo#start isTransVideo:$isTransVideo , time :${startTime} ~ ${stopTime}")
        deviceFile?.let {
            // The number is taken before submitting, so each download keeps its own value in the
            // logs.
            val notificationId = mNotificationId++
            showDownloadDialog()
            getTaskManager()?.submit {
                val selectDataModel: RvcVo? = mVideoModel?.mVideoRvc?.value
                val currentTimeMillis = System.currentTimeMillis()
                var saveVideoPath = VideoUtils.getSaveVideoPath(
                    currentTimeMillis,
                    getCachedUser().id.toString(),
                    mDeviceData?.id!!
                )
                val fullPath: String =
                    Constants.Path.BASE_VIDEO_PATH + saveVideoPath
                mVideoInfoCache = VideoInfoCache()
                mVideoInfoCache?.setName(saveVideoPath)
                mVideoInfoCache?.setPath(fullPath)
                val file = File(fullPath)
                // Missing parent directories are created before the stream writes the file.
                if (file.parentFile?.exists() == false) {
                    file.parentFile?.mkdirs()
                }

                val ysMac: String? = selectDataModel?.ysMac
                val ysChannel: String? = selectDataModel?.ysChannel
                val ysAppKey: String? = selectDataModel?.ysAppKey
                val name: String? = selectDataModel?.device?.name
                KLog.i("CruiseVideoChangeActivity", "rvc ysMac:$ysMac , ysChannel:$ysChannel , ysAppKey:$ysAppKey ,name:$name")

                val download = EZDeviceStreamDownload(
                    fullPath,
                    selectDataModel?.ysMac,
                    selectDataModel?.ysChannel?.toInt() ?: 0,
                    deviceFile
                )
                val downloadDesc = "download video from sdcard"
                val startTimeText = downloadStartTime
                val pushEndTime = mPushEndTime
                // Both download callbacks only log.
                download.setStreamDownloadCallback(
                    object : EZOpenSDKListener.EZStreamDownloadCallback {
                        override fun onSuccess(filepath: String?) {
                            KLog.i("CruiseVideoChangeActivity", "$downloadDesc#onSuccess($notificationId) path:$filepath,isTransVideo:$isTransVideo,$startTimeText ~ $pushEndTime")
                        }

                        override fun onError(code: EZOpenSDKListener.EZStreamDownloadError?) {
                            KLog.i("CruiseVideoChangeActivity", "$downloadDesc#onError($notificationId) code:$code")
                        }
                    }
                )
                download.setSecretKey(selectDataModel?.ysMac)
                download.start()
            }
        }
    }

    /**
     * Asks the server for a download of the clip, then starts DownloadVideoService with the
     * returned play URL and the clip metadata.
     */
    private fun downloadVideo(downloadStartTime: String?, totalSeconds: Int, isTransVideo: Boolean?) {
        KLog.i(TAG, "downloadVideo(String downloadStartTime, int totalSeconds)$downloadStartTime ,$totalSeconds")
        // Without a start time nothing is requested.
        if (downloadStartTime == null) {
            KLog.e(TAG, "download video start time can not NULL")
            return
        }
        val videoName = VideoUtils.getSaveVideoPath(System.currentTimeMillis(), cachedUser.id.toString(), mDeviceData?.id!!)
        val newPath = Constants.Path.BASE_VIDEO_PATH + videoName
        mVideoInfoCache = VideoInfoCache().apply {
            name = videoName
            path = newPath
            startTime = downloadStartTime
            setAlongTime(totalSeconds)
            userId = "" + LoginUtils.getCachedUser()?.id.toString()
            depId = mDeviceData?.depId
            depName = mDeviceData?.depName
            deviceId = mDeviceData?.id
            deviceName = mDeviceData?.name
            date = 0
        }
        // End equals start plus the clip length, e.g. 10:15:00 and 30 gives 10:15:30.
        mPushEndTime = DateChangeUtils.addSecond(downloadStartTime, totalSeconds)
        KLog.i(TAG, "downloadVideo#start - end#$downloadStartTime ,$mPushEndTime")

        val okHttpRequestParams = OkHttpRequestParams(this)
        val jsonObject = com.alibaba.fastjson.JSONObject()
        jsonObject["deviceId"] = mDeviceData?.id
        jsonObject["startTime"] = downloadStartTime
        jsonObject["endTime"] = mPushEndTime
        okHttpRequestParams.applicationJson(jsonObject)
        OkHttpApiManager.Builder()
                .setUrl("teldatro-device/video/downloadVideo")
                .setParams(okHttpRequestParams)
                .setCallback(object : StringHttpRequestCallback() {
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        try {

                            val jsonObject = JSONObject(result)
                            // isError true shows the server's message instead.
                            if (!jsonObject.optBoolean("isError")) {
                                jsonObject.optJSONObject("data")?.let {
                                    val result1: Any = com.alibaba.fastjson.JSONObject.parseObject(it.toString(), VideoDownLoadResult::class.java)
                                    result1 as VideoDownLoadResult
                                    val isH265 = result1.isH265
                                    // H.265 clips are saved under the abnormal video path.
                                    if (isH265) {
                                        val videoName = VideoUtils.getSaveAbnormalVideoPath(System.currentTimeMillis(), cachedUser.id.toString(), mDeviceData?.id!!)
                                        val newPath = Constants.Path.BASE_VIDEO_PATH + videoName
                                        mVideoInfoCache?.path = newPath
                                    }
                                    val bundle = Bundle().apply {
                                        putBoolean("extra_data_h265", isH265)
                                        var playUrl: String? = result1.tlsFmp4
                                        // URL choice: an empty tlsFmp4 falls back to rtsp for
                                        // H.265 or url otherwise; if still null or blank, tlsHls
                                        // is used when set, else hls.
                                        if (playUrl != null && playUrl.isEmpty()) {
                                            playUrl = if (isH265) result1.rtsp else result1.url
                                        }
                                        if (playUrl.isNullOrBlank()) {
                                            playUrl = if (!result1.tlsHls.isNullOrBlank()) result1.tlsHls else result1.hls
                                        }
                                        putString("tab_message", playUrl)
                                        putParcelable("data", mVideoInfoCache)
                                        putString("download_start_time", downloadStartTime)
                                        putString("download_end_time", mPushEndTime)
                                        putBoolean("download_pic_to_video", isTransVideo ?: false)
                                        // The "boolean" entry tells the service whether the URL is
                                        // an m3u8 playlist.
                                        putBoolean("boolean", playUrl?.contains(".m3u8") ?: false)
                                    }
                                    ServiceUtils.startService(applicationContext, DownloadVideoService::class.java, bundle)

                                    showDownloadDialog()
                                }
                            } else {
                                val errorMessage = jsonObject.optString("message")
                                ToastUtil.showToast(this@CruiseVideoChangeActivity, errorMessage)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }).build().start()
    }

    /**
     * 展示下载弹框
     */
    private fun showDownloadDialog() {
        // One loading dialog is reused for all downloads, and the user can cancel it.
        if (mDownloadDialog == null) {
            mDownloadDialog = MaterialLoadingDialog(this)
        }
        mDownloadDialog?.setMessage(R.string.start_snapshot_video)?.setCancelable(true)?.show()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: VideoDownloadActionEvent?) {
        KLog.i(TAG, "onEventMainThread(VideoDownloadActionEvent progress: ${event?.progress}, flag:${event?.flag})~")
        event?.let {
            try {
                if (it.progress >= 0) {
                    // Together these tests mean progress is exactly 100; values from 0 to 99 and
                    // above 100 are ignored.
                    if (it.progress >= 100 && it.progress in 100..100) {
                        KLog.i(TAG, "event.videoPath~" + it.videoPath)
                        mDownloadDialog?.dismiss()
                        // A finished event with no path counts as a failed shot.
                        if (TextUtils.isEmpty(it.videoPath)) {
                            ToastUtil.showToast(this@CruiseVideoChangeActivity, R.string.fail_snapshot)
                        } else {
                            mVideoInfoCache?.path = it.videoPath
                            //图片转视频
                            val isTranPicVideo = (it.flag == 1)
                            KLog.i(TAG, "download video success ~ isTranPicVideo:" + isTranPicVideo)
                            if (isTranPicVideo) {
                                uploadOSS(it.videoPath, UPLOAD_TYPE_VIDEO, true)
                            } else {
                                quickShotFragment?.refreshImage(mDeviceData?.id, it.videoPath, UPLOAD_TYPE_VIDEO, it.endTime)
                            }
                        }
                    }
                } else {
                    // A negative progress only closes the loading dialog.
                    mDownloadDialog?.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Packs the current device as a one-item list at position 0, together with the shop id.
     */
    private fun getBundle(): Bundle {
        val bundle = Bundle()
        val ids = ArrayList<Device?>()
        ids.add(this.mDeviceData)
        bundle.putSerializable("list", ids)
        bundle.putInt("INTENT_TAG_POS", 0)
        bundle.putInt("INTENT_SHOP_ID", mShopId)
        return bundle
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right_two, menu)
        // The second menu item gets the small camera icon.
        menu.findItem(R.id.action_commit1).setIcon(R.drawable.ico_take_photo_small)
        return true
    }

    /**
     * Commit runs only after these checks: not a double tap, device list closed, no open
     * quick-shot panel, scoring panel visible, and the minimum time met when configured.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            if (CommonUtils.isFastRepeatClick(DOUBLE_CLICK_INTERVAL_SHORT)) {
                return true
            }
            deviceListFragment?.let {
                if (it.isVisible) {
                    hideFragment(it)
                    return true
                }
            }

            quickShotFragment?.let {
                if (it.isVisible) {
                    onQuickShotToast()
                    return true
                }
            }

            cruiseShopFragment?.let {
                if (!it.isVisible) {
                    ToastUtil.showToast(this, getString(R.string.please_check_abnormal_store_inspection))
                    return true
                }
            }

            // With a 5-minute minimum the limit is 300000 ms, so 240000 ms of page time shows a
            // toast and blocks the commit.
            if (CompanyConfigUtils.getRemoteSubmitOverTime(applicationContext)) {
                val currentSubmitOverTimeMillisecond = binding.cruiseVideoStaticsView.getTotalMillisecond()
                val completeTime = currentSubmitOverTimeMillisecond
                val limitSubmitOverTimeMillisecond = CompanyConfigUtils.getSubmitOverTimeTime(this) * MINUTE_TO_MILLISECOND
                if (completeTime < limitSubmitOverTimeMillisecond) {
                    ToastUtil.showToast(applicationContext, getString(R.string.cruise_short_duration_no_submit, CompanyConfigUtils.getSubmitOverTimeTime(this)))
                    return true
                }
            }
            // The download list is refreshed before the commit starts.
            updateDownloadVideoState()
            cruiseShopFragment?.onCommitTask()
            return true
        } else if (item.itemId == R.id.action_commit1) {
            // Opens the template chooser only for a non-empty task id.
            mTaskId?.let {
                if (it.isNotEmpty()) {
                    val bundle = Bundle().apply {
                        putString("id", mTaskId)
                        putInt("extra_id", mShopId)
                        putInt("list", REQUEST_CODE_ORDER)
                        putBoolean("boolean_second", true)
                        putInt("type", 1)
                    }
                    OvoRouter.build("/lib_patrol_shop/CruiseTempdbChooseActivity")
                            .with(bundle)
                            .navigation()
                }
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 巡店铺 返回处理
     */
    private fun onBackClicked() {
        // Back first closes the device list, then the drawer, and only then asks whether to leave.
        deviceListFragment?.let {
            if (it.isVisible) {
                hideFragment(it)
                return
            }
        }
        if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            // With the drawer open, this call closes it and also logs the not-applicable click.
            triggerErrorList(-1)
            return
        }

        // Leaving needs confirmation; exit finishes the activity and clears the drag state.
        MaterialDialog(this).also { dialog = it }.setMessage(R.string.cruise_video_quit_confirm)?.setTitle(R.string.create_order_tip)?.setCancelable(true)?.setNegativeButton(R.string.cruise_shop_continue, object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog?.dismiss()
            }
        })
                ?.setPositiveButton(R.string.cruise_shop_exit, object : View.OnClickListener {
                    override fun onClick(v: View) {
                        dialog?.dismiss()
                        lifecycleScope.launch(Dispatchers.IO) {
                            finish()
                            com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils.clearDragCruise(this@CruiseVideoChangeActivity) // another version cleared PatrolDbManager's store of the patrol in progress
                        }
                    }

                })
                ?.show()
    }

    private fun onQuickShotToast() {
        // Shown when commit is pressed while the quick-shot panel is open.
        MaterialDialog(this).also { dialog = it }.setMessage(R.string.cruise_video_quick_shot_uncommit)
                ?.setCancelable(true)?.setPositiveButton(R.string.commit, object : View.OnClickListener {
                    override fun onClick(v: View) {
                        dialog?.dismiss()
                    }
                })?.show()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the statistics bar's timer, and onResume resumes it, so time in the background is
        // not counted.
        binding.cruiseVideoStaticsView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.cruiseVideoStaticsView.resume()

        // The layout is reapplied on resume, since the orientation may have changed while paused.
        if (DensityUtils.isLandscape(this)) {
            landScape()
        } else if (DensityUtils.isPortrait(this)) {
            portrait()
        }
    }

    override fun onStart() {
        super.onStart()
        mScreenSwitch?.start(this)
    }

    override fun onStop() {
        super.onStop()
        mScreenSwitch?.stop()
    }

    override fun onDestroy() {
        // Removing pending messages and posts stops delayed work from running after destroy.
        mHandler.removeCallbacksAndMessages(null)
        // The LC listener refers to this activity, so it is cleared here.
        LCOpenSDK_Download.setListener(null)
        mScreenSwitch?.destory()
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The new orientation is copied into the resource configuration that the later checks
        // read.
        resources.configuration.orientation = newConfig.orientation
        binding.rulerView.setOrientation(resources.configuration.orientation)
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                KLog.i("CruiseVideoChangeActivity", "ORIENTATION_LANDSCAPE~")

                // Before switching to landscape, the device list, quick-shot panel and drawer are
                // closed.
                if (deviceListFragment != null && deviceListFragment!!.isVisible) {
                    hideFragment(deviceListFragment!!)
                }
                if (quickShotFragment != null && quickShotFragment!!.isVisible) {
                    quickShotFragment!!.hideMethod()
                }

                if (null != binding.drawerLayout) {
                    if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                        binding.drawerLayout.closeDrawers()
                    }
                }

                landScape()
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                KLog.i("CruiseVideoChangeActivity", "ORIENTATION_PORTRAIT~")
                portrait()
            }
            else -> KLog.i("CruiseVideoChangeActivity", "ORIENTATION_OTHER~" + newConfig.orientation)
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        when (keyCode) {

            // In portrait, back closes the preset view, then the quick-shot panel, then asks to
            // leave; in landscape it only rotates to portrait. The key is always consumed.
            KeyEvent.KEYCODE_BACK ->

                when (resources.configuration.orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> {
                        if (positionFragment != null && positionFragment!!.isVisible) {
                            hideFragment(positionFragment!!)
                        } else if (quickShotFragment != null && quickShotFragment!!.isVisible) {
                            hideFragmentFromBottom(quickShotFragment!!)
                        } else {
                            onBackClicked()
                        }
                    }
                    Configuration.ORIENTATION_LANDSCAPE -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                }


            else -> return super.onKeyDown(keyCode, event)
        }
        return true
    }

    /**
     * Portrait layout: the player box is 16:9 at full width, the ruler sits below the statistics
     * bar and the shop panel below the ruler.
     */
    private fun portrait() {
        isPortrait = true
        KLog.i("CruiseVideoChangeActivity", "portrait~")

        hideOrShowAppbar(false)
        val videoDownloadList = mCruiseViewModel?.videoDownloadList?.value
        if ((videoDownloadList?.size ?: 0) > 0) {
            setCruiseRecordHideState((videoDownloadList?.size ?: 0).toString())
            mVideoDownloadDialog?.dismiss()
        } else {
            setCruiseRecordHideState(null)
            mVideoDownloadDialog?.dismiss()
        }

        val attr = window.attributes
        // Clearing the fullscreen flag brings the status bar back.
        attr.flags = attr.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        window.attributes = attr

        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels
        // Integer math: width 1080 gives height 607.
        val height = 9 * width / 16

        //为绑定布局设置新的布局参数。
        val linearParams = RelativeLayout.LayoutParams(width, height)
        binding.cruiseVideoPlayContainerLayout.layoutParams = linearParams
        // Only the visible player is switched: the history player while isHistoryPlay is set,
        // otherwise the live one.
        if (videoPlayFragment == null || !videoPlayFragment!!.isAdded || isHistoryPlay) {
            if (mHistoryVideoFragment != null && mHistoryVideoFragment!!.isAdded && isHistoryPlay) {
                mHistoryVideoFragment!!.portrait()
            }
        } else {
            videoPlayFragment!!.portrait()
        }
        quickShotFragment?.let {
            if (it.isVisible) {
                it.refresh()
            }
        }

        cruiseShopFragment?.refreshImages()

        binding.drawerLayout.invalidate()
        val linearParams1 = binding.btAiFold.getLayoutParams() as RelativeLayout.LayoutParams
        linearParams1.setMargins(0, 0, 0, 0)
        binding.btAiFold.setLayoutParams(linearParams1)

        // The AI panel takes a third of the width at video height, e.g. 360 by 607.
        val linearParams2 = RelativeLayout.LayoutParams(width / 3, height)
        binding.relateAiUnfold.setLayoutParams(linearParams2)
        KLog.i("CruiseVideoChangeActivity", "portrait ruler views set layotu params !")
        ruleLayoutParam = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                DeviceUtils.dp2px(this@CruiseVideoChangeActivity, 54))
        ruleLayoutParam.addRule(RelativeLayout.BELOW, R.id.cruise_video_statics_view)
        binding.rulerLayout.layoutParams = ruleLayoutParam

        // The landscape date picker is dismissed so it does not stay open in portrait.
        if (dateLandFragment != null && dateLandFragment!!.dialog != null && dateLandFragment!!.dialog!!.isShowing) {
            dateLandFragment!!.dismiss()
        }

        var vsLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT)
        vsLayoutParams.addRule(RelativeLayout.BELOW, R.id.ruler_layout)
        binding.cruiseVideoShopContainer.layoutParams = vsLayoutParams

        // Reapplying the current scale makes the ruler redraw for the new size.
        binding.rulerView.setScaleMode(binding.rulerView.getScaleMode())
        setVideoControlHeight(0.0f)
        videoPlayFragment?.let {
            // The date label is shown only while the ruler is shown.
            it.dateTv?.visibility = binding.rulerLayout.visibility
        }

        // A non-empty download list is refreshed from the server.
        if (mCruiseViewModel?.videoDownloadList?.value?.size ?: 0 > 0) {
            updateDownloadVideoState()
        }
    }

    /**
     * Landscape layout: fullscreen player, ruler over the bottom of the video, and panels, drawer
     * and portrait picker closed.
     */
    private fun landScape() {
        isPortrait = false
        KLog.i("CruiseVideoChangeActivity", "landScape()~")
        hideOrShowAppbar(true)
        setCruiseRecordHideState(null)

        val attr = window.attributes
        attr.flags = attr.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.attributes = attr
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        val linearParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)

        binding.cruiseVideoPlayContainerLayout.layoutParams = linearParams
        if (videoPlayFragment == null || !videoPlayFragment!!.isAdded || isHistoryPlay) {
            if (mHistoryVideoFragment != null && mHistoryVideoFragment!!.isAdded && isHistoryPlay) {
                mHistoryVideoFragment!!.landScape()
            }
        } else {
            videoPlayFragment!!.landScape()
        }
        if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            binding.drawerLayout.closeDrawers()
        }
        binding.drawerLayout.invalidate()


        // On notched screens the AI buttons move right by the status bar height and 140 px down,
        // so they clear the notch.
        if (CutUtil.hasNotchInScreen(this)) {
            var statusBarHeight = 0
            //获取status_bar_height资源的ID
            val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                statusBarHeight = resources.getDimensionPixelSize(resourceId)
            }
            var linearParams1 = binding.btAiFold.getLayoutParams() as RelativeLayout.LayoutParams
            linearParams1.setMargins(statusBarHeight, 140, 0, 0)
            binding.btAiFold.setLayoutParams(linearParams1)
            binding.relateAiUnfold.setLayoutParams(linearParams1)
        }
        KLog.i("CruiseVideoChangeActivity", "landscape ruler views set layout params !")
        ruleLayoutParam = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                DeviceUtils.dp2px(this@CruiseVideoChangeActivity, 54))
        // The ruler is aligned with the bottom of the video instead of sitting below the
        // statistics bar.
        ruleLayoutParam.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.cruise_video_play_container_layout)
        binding.rulerLayout.layoutParams = ruleLayoutParam

        var vsLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT)
        vsLayoutParams.addRule(RelativeLayout.BELOW, R.id.cruise_video_statics_view)
        binding.cruiseVideoShopContainer.layoutParams = vsLayoutParams

        binding.rulerView.setScaleMode(binding.rulerView.getScaleMode())

        if (datePickerFragment != null && datePickerFragment!!.dialog != null && datePickerFragment!!.dialog!!.isShowing) {
            datePickerFragment!!.dismiss()
        }
        // The controls are raised only while the ruler is visible.
        if (binding.rulerLayout.visibility == View.VISIBLE) {
            setVideoControlHeight(54.0f)
        }

    }

    /**
     * Places the player's 40 dp control bar at the bottom, raised by height dp; at density 3, 54
     * dp gives a 162 px margin under a 120 px bar.
     */
    fun setVideoControlHeight(height:Float){
        val layoutParams =
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(40f))
        layoutParams.bottomMargin = dpToPx(height)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        videoPlayFragment?.setVideoControlParam(layoutParams)
    }

    /**
     * Fractions are truncated: 1.5 dp at density 3 gives 4 px.
     */
    private fun dpToPx(dpValue: Float): Int {
        val scale = resources.displayMetrics.density
        return (dpValue * scale).toInt()
    }

    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.hide_device_iv -> {
                binding.deviceLayout.visibility = View.GONE
            }
            R.id.cruise_position_layout -> {
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the device list, shop, current index and shop id so onRestoreInstanceState can
        // rebuild the selection.
        outState.putSerializable("list", deviceList as Serializable)
        outState.putSerializable("shop_list", mShopObj)
        outState.putInt("INTENT_TAG_POS",mRealPosition)
        outState.putInt("INTENT_SHOP_ID",mShopId)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mShopId = savedInstanceState.getInt("INTENT_SHOP_ID", -1)
        mRealPosition = savedInstanceState.getInt("INTENT_TAG_POS", 0)
        deviceList =
                savedInstanceState.getSerializable("list") as MutableList<Device>
        mShopObj = savedInstanceState.getSerializable("shop_list") as ShopListObj?
        if(!ListUtils.isEmpty(deviceList)){
            // A restored index above 0 moves the live player there, because it starts at index 0.
            mDeviceData = deviceList[mRealPosition]
            if (mRealPosition > 0) videoPlayFragment?.resetVideoPosition(mRealPosition)
        }
    }

    /**
     * Collects every id of each AI playback bean for the task; with any ids the AI panel opens and
     * loads the three-day records, otherwise both AI controls are hidden.
     */
    fun getLiveTaskDbViewShopIdByTaskId(){
        VideoApi.getInstance().getLiveTaskDbViewShopIdByTaskId(VideoParamsSet.getLiveTaskDbViewShopIdByTaskId(this,mTaskId), object : OnResponseCallback<List<AiPlaybackBean>>() {
            override fun onSuccess(t: List<AiPlaybackBean>?) {
                aiPlayBackBeans = t.orEmpty().toMutableList()
                val sb = StringBuilder()
                for (bean in t.orEmpty()){
                    for (j in bean.id) {
                        sb.append(j).append(",")
                    }
                }
                if(!TextUtils.isEmpty(sb.toString())){
                    binding.btAiFold.visibility = View.GONE
                    binding.relateAiUnfold.visibility = View.VISIBLE
                    // The trailing comma is dropped: "a,b," becomes "a,b".
                    dbviewshopIdStr = sb.substring(0, sb.toString().length - 1)
                    getRecordForXundian(dbviewshopIdStr)
                }else{
                    binding.btAiFold.visibility = View.GONE
                    binding.relateAiUnfold.visibility = View.GONE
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
     * Builds three day entries, today first, from the data object keyed by date; the first day
     * with records is preselected before the list refreshes, and any error is ignored.
     */
    fun getRecordForXundian(dbviewshopIdStr:String){
        CruiseShopApi.getInstance().getRecordsForXundian(CruiseShopParamsSet.getRecordsForXundianSuspend(this,mShopId,dbviewshopIdStr),callback = object : OnResponseCallback<String?>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try{
                    val isError = JSONObject(t).optBoolean("isError")
                    val dataObject  = JSONObject(t).optString("data")
                    if(!isError){
                        val cruiseExecuteDateList = arrayListOf<CruiseExecuteDate>()
                        // i from 3 down to 1 gives date offsets 0, -1 and -2 with the labels
                        // today, yesterday and the day before yesterday.
                        for (i in 3 downTo 1){
                            val aiExecuteDateList = JSONObject(dataObject).optString(DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, i - 3))
                            val da = if (aiExecuteDateList != null) {
                                JSON.parseArray(
                                        aiExecuteDateList,
                                        AiExecuteDateBean::class.java
                                )
                            } else {
                                null
                            }
                            cruiseExecuteDateList.add(CruiseExecuteDate(getDateString(i),
                                    DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, i - 3),mShopId,0,false,da))
                        }
                        // select the first date that has records
                        for (index in cruiseExecuteDateList.indices) {
                            // Only the first non-empty day is selected; if all are empty no
                            // position is set.
                            if(!ListUtils.isEmpty(cruiseExecuteDateList[index].list)){
                                aiExecuteDateAdapter?.setDataPosition(index)
                                break
                            }
                        }
                        aiExecuteDateAdapter?.refreshList(cruiseExecuteDateList)
                    }
                }catch (e:Exception){

                }
            }

        })
    }

    /**
     * Back in the toolbar goes through the same confirmation flow as the back key.
     */
    override fun onNavigationClick(): Boolean {
        onBackClicked()
        return false
    }

    /**
     * Wraps one scoring item, with its sub-rule states, reform text and attachments, into a live
     * check request and saves it; the callback gets the non-null pictures and the rule list.
     */
    private fun savePicListV1(
        destData: CruiseShopDBviewListObj?,
        piclist: List<CruiseShopParentListPic?>?,
        isVideoNeedRefresh: Boolean? = false
    ) {
        KLog.i("CruiseVideoChangeActivity", "savePicListV1()~pic size:" + piclist?.size)
        try {
            val cruiseLiveCheckItemInput = CruiseLiveCheckItemInput()
            cruiseLiveCheckItemInput.isReview = false
            cruiseLiveCheckItemInput.id = mTaskId
            val cruiseItemBean = CruiseItemBean()
            cruiseItemBean.description = destData?.description
            cruiseItemBean.inspectionItemId = destData?.viewShopId
            cruiseItemBean.status = destData?.viewShopStatus
            val detailRuleBeans = arrayListOf<DetailRuleBean>()
            destData?.rulesBoList?.forEachIndexed { index, cruiseRulesBo ->
                val detailRuleBean = DetailRuleBean()
                detailRuleBean.id = cruiseRulesBo.ruleId
                detailRuleBean.status = cruiseRulesBo.status
                detailRuleBeans.add(detailRuleBean)
            }
            cruiseItemBean.subItemStatusList = detailRuleBeans
            // The rectification time is sent only for status 0 items that have one.
            if (!TextUtils.isEmpty(destData?.replayTime)) {
                if (destData?.viewShopStatus == 0) { //只有在隐患的时候 才提交整改信息中的时间
                    cruiseItemBean.replayTime = destData?.replayTime
                }
            }
            //已登记隐患逻辑 直接将该Bean中的字段拼接提交即可
            val reformInfoStr = CruiseShopUtils.getReformStr(destData,this)
            cruiseItemBean.reformInfoStr = reformInfoStr
            if (piclist != null) {
                val attachBeans = arrayListOf<AttachBean>()
                for (p in piclist) {
                    val attachBean = AttachBean()
                    attachBean.attachType = p?.attachType
                    attachBean.startTime = p?.startTime
                    attachBean.endTime = p?.endTime
                    attachBean.thumbUrl = p?.thumbUrl
                    attachBean.deviceId = p?.deviceId
                    // Optional fields are copied only when present, so they are left unset on the
                    // attachment otherwise.
                    if (p?.tag != null)
                        attachBean.name = p.tag
                    if (p?.url != null)
                        attachBean.url = p.url
                    if (p?.videoTime != null)
                        attachBean.videoTime = p.videoTime
                    if (p?.size != null)
                        attachBean.size = p.size
                    if (p?.snapshotTime != null)
                        attachBean.snapshotTime = p.snapshotTime
                    attachBeans.add(attachBean)
                }
                cruiseItemBean.attaches = attachBeans
            }

            cruiseLiveCheckItemInput.multiCmd = mutableListOf(cruiseItemBean)
            val jsonStr = Gson().toJson(cruiseLiveCheckItemInput)
            val requestParams = OkHttpRequestParams()
            requestParams.applicationStringJson(jsonStr)
            CruiseShopApi.getInstance().saveLiveCheckAll(requestParams,CruiseSavePicCallback(this,destData,piclist?.filterNotNull()?.toMutableList(),detailRuleBeans,isVideoNeedRefresh))
        } catch (e: Exception) {
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: NewCruiseTaskEvent?) {
        // A new patrol task closes this screen.
        if (event != null)
            finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseExpireCleanEvent?) {
        // Only the flag is set; the event triggers nothing else.
        if (event != null) isTaskExpire = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var isNeedFinish = false
        if (data != null) {
            // Finishes when the result carries the commit activity's finish flag.
            isNeedFinish =
                    data.getBooleanExtra(CruiseCommitActivity.EXTRA_IS_FINISH, false)
        }
        KLog.i("CruiseVideoChangeActivity", "on activity result ~~~~~~~~~isfinished:$isNeedFinish")
        if (isNeedFinish) {
            finish()
        }
    }

    /**
     * 通知更新进度浮窗
     */
    fun notifyProgressFloatWindow(){
        // Posts the task's progress, ids, devices and shop so the progress float window can
        // update.
        val event = CruiseUnderwayBean(
                1,
                mShopId.toString(),
                mTaskId,
                cruiseLiveTaskResult,
                deviceList,
                binding.cruiseVideoStaticsView.getProgress(),
                inspectionTemplateId, planDetailId, planTaskId,
                mShopObj)
        EventBus.getDefault().post(event)
    }

    override fun onClick(v: View) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun handlerLocalMessage(message: Message?) {

    }

    /** The portrait date picker: the picked day's records are loaded (as the remote screen's picker does). */
    inner class DateVideoSelectListener : DateVideoFragment.OnDateSelectListener {
        /**
         * The portrait picker's day goes through selectHistoryDay.
         */
        override fun onDataSelect(year: Int, month: Int, dayOfMonth: Int) {
            selectHistoryDay(year, month, dayOfMonth)
        }
    }

    /** The landscape date picker: the same as the portrait one. */
    inner class DateLandSelectListener : DateLandFragment.OnDateSelectListener {
        /**
         * The landscape picker's day goes through the same path.
         */
        override fun onDataSelect(year: Int, month: Int, dayOfMonth: Int) {
            selectHistoryDay(year, month, dayOfMonth)
        }
    }

    /** A picked day (month 1-based) becomes the queried date, its number is shown and its records load from its start. */
    private fun selectHistoryDay(year: Int, month: Int, dayOfMonth: Int) {
        // Clearing mPushStartTime makes a later clip shot count back from now rather than from the
        // old playback start.
        KLog.i(TAG, "onDataSelect~year: $year month:$month day: $dayOfMonth")
        // The Date constructor takes years since 1900 and a 0-based month, so month 3, day 7
        // formats as "-03-07".
        currentDate = SimpleDateFormat("yyyy-MM-dd").format(Date(year - 1900, month - 1, dayOfMonth))
        videoPlayFragment?.dateTv?.text = dayOfMonth.toString()
        mPushStartTime = null
        getDayData()
    }

    /** The playback time picker: playback and the ruler jump to the picked second. */
    inner class YmdCallBack : com.teldatro.widget.MonthSelectView.CallBack {
        override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
            // Built in the phone's timezone with the same year and month offsets as
            // selectHistoryDay.
            val picked = Date(year - 1900, month - 1, date, hour, min, second)
            playHistory(picked.time)
            // The ruler and label follow the picked time, so the next ruler move starts from it.
            binding.rulerView.setCurrentTimeMillis(picked.time)
            videoPlayFragment?.timeSelect?.text = DateChangeUtils.DateToString(picked, DateChangeUtils.DateStyle.HH_MM_SS)
            ymdDialog?.dismiss()
        }

        override fun cancel() {
            ymdDialog?.dismiss()
        }
    }
}

/**
 * Inside the class the companion's TAG comes first, so this top-level one is used only by code
 * outside the class.
 */
private const val TAG = "CruiseVideoChangeActivity"

/**
 * Log tag used by the record-loading methods.
 */
private const val mTag = "CruiseVideoChangeActivity"
