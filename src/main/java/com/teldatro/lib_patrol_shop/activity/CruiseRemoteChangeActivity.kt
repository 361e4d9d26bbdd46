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

/**
 * This activity also receives the PopupSoftwareKeyboardListener callbacks.
 */
class CruiseRemoteChangeActivity : ToolbarActivity(), PopupSoftwareKeyboardListener {
    /**
     * HH is the 24-hour field, so 14:05 is formatted as "14:05:00", not "02:05:00". No locale is
     * given, so the device default is used.
     */
    private val zeroTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")//设置时间的格式（例如：2015-12-05 00:00:00）

    companion object {

        const val TAG = "CruiseRemoteChangeActivity"
        const val MSG_GET_DAY_RECORD_SUCCESS = 0x11
        // The failure code is one above the success code (0x11 + 1 = 0x12), so a handler can tell
        // the two outcomes apart by value.
        const val MSG_GET_DAY_RECORD_FAIL = MSG_GET_DAY_RECORD_SUCCESS + 1

        // This is a compile-time constant, so any branch on it is fixed when the code is compiled.
        const val isDownloadCloud = true

        // These type codes are strings, not numbers, so they must be compared with string
        // equality.
        const val LAST_CRUISE_TYPE_LIVE = "0"//直播
        const val LAST_CRUISE_TYPE_REMOTE = "1"//跳巡
        const val LAST_CRUISE_TYPE_ALL = "2"//全部
    }
    /**
     * This is internal so code in the same module can reach it. It is null until it is assigned,
     * so every use must check for null.
     */
    internal var binding: ActivityCruiseRemoteChangeBinding? = null
    internal var currentDate: String? = null// 正在查询的日期
    private var mVideoModel: VideoViewModel? = null
    internal var mCruiseViewModel: CruiseShopViewModel? = null
    private var mErrorFragment: CruiseErrorNewFragment? = null
    private var positionFragment: PositionFragment? = null//播放器底部空的占位fragment
    internal var videoPlayFragment: VideoPlayFloatingFragment? = null
    private var deviceNameTv: AppCompatTextView? = null
    private var shopNameTv: AppCompatTextView? = null
    private var titleLayout: LinearLayout? = null
    private var layoutParams: WindowManager.LayoutParams? = null
    private var simpleModelTv: TextView? = null
    private var simpleModelTintTv: TextView? = null

    /**
     * This starts at -1 until a real shop id is assigned, so -1 means no shop has been set yet.
     */
    private var mShopId = -1//当前巡店的shopId
    private var mTaskId: String? = null
    private var deviceList: MutableList<Device> = mutableListOf()//设备列表
    /**
     * planDetailId, planTaskId and inspectionTemplateId all start at -1 until a value is assigned.
     */
    private var planDetailId: Int = -1
    private var planTaskId: Int = -1
    private var inspectionTemplateId: Int= -1

    private var isPortrait: Boolean = true// 当前是否是竖屏
    private var mScreenSwitch: ScreenSwitchUtils? = null

    internal var mPushStartTime: String? = null // 推送开始时间 格式：“08：00”
    private var dbviewshopIdStr: String? = ""
    private var aiPlayBackBeans: MutableList<AiPlaybackBean> = ArrayList()

    /**
     * A Float can hold a fractional offset such as 5.5. It starts at 8.0 until another value is
     * assigned.
     */
    private var mTimezone: Float = 8.0F
    private var isSummer: Boolean = false
    private var mPushEndTime: String? = null // 推送结束时间 格式：“16：00”
    private var realSummerTimeStart: String? = ""
    private var realSummerTimeEnd: String? = ""
    // 时间轴数据
    private var mTimeSlots: MutableList<TimeSlot> = mutableListOf()
    /**
     * This starts at 0 until a time is recorded.
     */
    private var currentTimer: Long = 0L
    /**
     * This starts at -1 until a task id is assigned.
     */
    private var checkTaskId: Int = -1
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
    private var mHistoryVideoFragment: VideoHistoryFragment? = null
    private var isHistory: Boolean = false
    private var menuMoreIv: ImageView? = null
    private var isFixedSearch: Boolean = false
    private var isHistoryPlay: Boolean = false
    private var mDeviceRecordInfo: EZDeviceRecordFile? = null
    private var mHistoryCatchTime: String? = null
    internal var isSimpleMode: Boolean = false // 简洁模式
    private var videoCaches: String? = null
    private var replayTime: Long = 0L
    private var mPtzPopup: PtzSpeedPopWindow? = null
    private var isFirstPlayComplete: Boolean = false //视频连播时 第一次是否播放完成
    private var mShopListObj: ShopListObj? = null
    private var mStandardPopWindow: ProblemStandardBottomDialog? = null
    private var isFocusItem: Boolean = false

    private var categoryIds: String? = null
    private var mRuleDialog: RelateItemBottomDialog? = null
    private var cruiseLiveTaskResult: CruiseLiveTaskResult? = null// 巡店任务详情数据
    private var cruiseTempAlbumList: List<CruiseShopParentListPic>? = null// 巡店页面临时图片相册
    private var cruiseConfig: CruiseCommonConfig? = null// 巡店巡店模式配置
    private var mRealPosition: Int = 0

    private var isTemplate: Int = 0
    private var isTemplateChanged: Boolean = false
    private var templateName: String? = null

    private var configSnapBean: ConfigSnap? = null//上一次截图相册
    private var isTaskExpire: Boolean = false
    private var mSayDialog: CruisePhotoBottomDialog? = null
    private var cruiseShopFragment: CruiseShopNewFragment? = null
    private var listPickFragment: ListPickFragment? = null
    private var mTimeFormatPopWindow: TimeFormatPopWindow? = null

    private var floatVideoBtn: SwitchButton? = null
    private var isVideoFloating: Boolean = false

    private var downloadStartTime: String? = null

    private var dateLandFragment: DateLandFragment? = null
    private var datePickerFragment: DateVideoFragment? = null

    /*** 计划路线 计划任务使用模板巡店*/
    private var isPlanWithTemplate: Boolean = false
    private var isSceneAssociationCheckItems: Boolean = false

    internal var mVideoDownloadDialog: DownloadListBottomDialog? = null
    private var mDownloadDialog: MaterialLoadingDialog? = null
    private var mTaskManager: VideoDownloadFragment.TaskManager? = null

    private var mVideoInfoCache: VideoInfoCache? = null

    private var isListScrollable: Boolean = true
    /**
     * The initial height is 200.0 until a measured value replaces it.
     */
    private var videoHieght: Float = 200.0F

    /**
     * The activity starts in the CLASSIC display mode.
     */
    private var currentDisplayMode: CruiseDisplayMode = CruiseDisplayMode.CLASSIC

    private var isAutoCloseCategory: Boolean = true

    // 按日、按月缓存的录像数据
    private val dayDataCache: HashMap<String, List<TimeSlot>> = HashMap()
    private val monthDataCache: HashMap<String, String> = HashMap()
    private val monthRecordsCache: HashMap<String, List<CruiseDailyRecord>> = HashMap()

    private var dialog: MaterialDialog? = null
    private var isRuleBased:Boolean = false

    private var ymdDialog : SweetYMDHMDialog? = null

    /**
     * This starts at 15 until another skip length is assigned.
     */
    private var mSkipeSeconds: Int = 15

    private var isInitVideoFirst: Boolean = true
    private var mVideoFloatingShow: Boolean = false
    private var bottomSaveWarningDialog: BottomVideoSaveWarningDialog? = null
    /**
     * This starts as true and is cleared once the first warning has been handled.
     */
    private var isFirstWarning = true

}
