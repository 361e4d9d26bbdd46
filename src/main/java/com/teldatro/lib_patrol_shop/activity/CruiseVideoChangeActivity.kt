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

class CruiseVideoChangeActivity : ToolbarActivity() {

    override fun provideViewBindingView(): View {
        binding = ActivityCruiseVideoChangeBinding.inflate(layoutInflater)
        return binding.root
    }

    lateinit var binding: ActivityCruiseVideoChangeBinding
    var isFirstWarning = true

    /**
     * 当前选中设备在 deviceList 中的索引
     */
    private var mRealPosition = 0
    private var mShopObj: ShopListObj? = null

    private var mScreenSwitch: ScreenSwitchUtils? = null
    lateinit var mCruiseViewModel: CruiseShopViewModel
    private var videoPlayFragment: VideoPlayFragment? = null
    private var positionFragment: PositionFragment? = null
    private lateinit var mVideoModel: VideoViewModel
    var mHistoryVideoFragment: VideoHistoryFragment? = null

    private var deviceListFragment: ListPickFragment? = null
    var shopNameTv: AppCompatTextView? = null
    var templateTv: AppCompatTextView? = null
    private var datePickerFragment: DateVideoFragment? = null
    private var dateLandFragment: DateLandFragment? = null
    internal var cruiseShopFragment: CruiseShopChangeFragment? = null
    var queryDeviceRecordFilesAsyncTask: QueryDeviceRecordFilesAsyncTask? = null
    var queryDate: Date? = null

    internal var aiExecuteDateAdapter: VideoExecuteDateAdapter? = null

    ///用来存放返回的历史资源
    var cloudPartInfoFileExs: List<CloudPartInfoFileEx>? = null

    ///用来存放返回的云存储资源
    var cloudPartInfoFile: List<CloudPartInfoFile>? = null

    var mDeviceRecordInfo: EZDeviceRecordFile? = null

    //下载时的云录象文件的属性
    var downloadFile: CloudPartInfoFile? = null

    private var isReplaying = false

    var recordType: EZConstants.EZVideoRecordType = EZConstants.EZVideoRecordType.EZ_VIDEO_RECORD_TYPE_ALL
    private var dialog: MaterialDialog? = null

    private var currentDate: String? = null

    private var mHistoryCatchTime: String? = null
    private var mPushStartTime: String? = null
    private var mPushEndTime: String? = null
    private var currentDateDay: String? = null
    private var downloadStartTime: String? = null
    private var isHistoryPlay = false
    private var templateName: String? = null
    /**
     * -1 means no shop id was read from the intent.
     */
    private var mShopId = -1
    private var deviceList: MutableList<Device> = java.util.ArrayList()
    private var mDeviceData: Device? = null
    private var planDetailId = -1
    private var planTaskId = -1

    private var inspectionTemplateId = -1
    private var isPortrait = true
    var ruleLayoutParam: RelativeLayout.LayoutParams? = null
    private var mStandardPopWindow: ProblemStandardBottomDialog? = null
    var ymdDialog: SweetYMDHMDialog? = null
    var replayTime: Long = 0

    private var isTemplate = 0

    private var isTemplateChanged = false

    private var mTaskId: String? = null

    private var mTaskManager: VideoDownloadFragment.TaskManager? = null

    private var mRuleDialog: RelateItemBottomDialog? = null

    private var dbviewshopIdStr = ""

    private var aiPlayBackBeans: MutableList<AiPlaybackBean>? = ArrayList()

    /**
     * 标志为第一次查询类型
     */
    private var isFirstRecordCheck = true

    private var mTimezone: Float = 8f

    /***时区夏令时***/
    private var realSummerTimeStart = ""
    private var realSummerTimeEnd = ""
    /***时区夏令时***/

    private var mTimeSlots: MutableList<TimeSlot> = java.util.ArrayList()

    private var isRuleBased = false
    private var checkTaskId = -1
    internal var mVideoDownloadDialog: DownloadListBottomDialog? = null

    private var isSummer = false
    private var mVideoInfoCache: VideoInfoCache? = null
    var bottomSaveWarningDialog: BottomVideoSaveWarningDialog? = null
    private var mDownloadDialog: MaterialLoadingDialog? = null

    private var mErrorFragment: CruiseErrorFragment? = null
    private var quickShotFragment: CruiseVideoQuickShotFragment? = null

    private var cruiseLiveTaskResult: CruiseLiveTaskResult? = null

    var isTaskExpire = false
    private var mTimeFormatPopWindow: TimeFormatPopWindow? = null

    private var mNotificationId = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the flag is already set by the time the base class sets up
        // the screen; with nothing stored under this key it stays true.
        isFirstWarning = EasyDataStore.getData(this, "VIDEO_SAVE_WARN", true)
        if (intent.extras != null) {
            // All intent extras are read before super.onCreate, so these fields hold their passed
            // values before anything that super.onCreate starts.
            try {
                mShopId = intent.extras!!.getInt("INTENT_SHOP_ID", -1)
            } catch (e: ClassCastException) {
                e.printStackTrace()
                KLog.e("shop is is String type , cotinue~")
            }

            // The shop id may arrive as a String, not an Int. If the key is absent altogether,
            // this branch turns mShopId into 0, not -1. A value that is not numeric makes toInt
            // throw.
            if (mShopId == -1) {
                val string = intent.extras!!.getString("INTENT_SHOP_ID", "0")
                mShopId = string.toInt()
            }

            if (mShopId == -1) {
                val string = intent.extras!!.getString("INTENT_SHOP_ID")
                if (string != null) {
                    mShopId = string.toInt()
                }
            }
            // When extras are present, "list" must be present too: the cast is to a non-null list
            // and fails if the extra is missing.
            deviceList = intent.extras!!.getSerializable("list") as MutableList<Device>
            if (!ListUtils.isEmpty(deviceList)) {
                // mRealPosition is still 0 here, so the first device in the passed list becomes
                // the selected one.
                mDeviceData = deviceList[mRealPosition]
            }
            // Each id below defaults to -1 when its extra is absent, the same marker the field
            // initialisers use.
            planDetailId = intent.extras!!.getInt("planDetailId", -1)
            planTaskId = intent.extras!!.getInt("planTaskId", -1)
            mShopObj = intent.extras!!.getSerializable("shop_list") as ShopListObj?
            inspectionTemplateId = intent.extras!!.getInt("template_id", -1)
            templateName = intent.extras?.getString("template_name")
            mTaskId = intent.extras?.getString("id")
            checkTaskId = intent.extras!!.getInt("checktask_id", -1)
        }
        super.onCreate(savedInstanceState)
        WDZBuriedPointManager.getInstance().addPoint(
            this,
            EventTrackRemoteCruise.BP_REMOTE_SCENE_TOUR.pageId,
            EventTrackRemoteCruise.BP_REMOTE_SCENE_TOUR.pageName,
            BuriedPointEventType.Common
        )

        // Both view models are scoped to this activity, so they outlive a rotation, and the
        // observers set up in subscribe() see the same instances.
        mCruiseViewModel = ViewModelProvider(this)[CruiseShopViewModel::class.java]
        mVideoModel = ViewModelProvider(this)[VideoViewModel::class.java]
        subscribe()
        clearDragCruise()
    }

    /**
     * 24-hour pattern, using the default locale and time zone. SimpleDateFormat is not
     * thread-safe, so this one instance must stay on one thread.
     */
    private val zeroTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    companion object {
        const val LAST_CRUISE_TYPE_ALL = "2"
        const val LAST_CRUISE_TYPE_LIVE = "0"
        const val LAST_CRUISE_TYPE_REMOTE = "1"
        const val MSG_GET_DAY_RECORD_FAIL = 18
        const val MSG_GET_DAY_RECORD_SUCCESS = 17
        const val TAG = "CruiseVideoChangeActivity"
        // Companion properties are shared by every instance of this activity and outlive any
        // single one of them.
        private var cruiseDailyRecords: List<CruiseDailyRecord>? = null
        private var videoCaches: String? = null
    }
}
