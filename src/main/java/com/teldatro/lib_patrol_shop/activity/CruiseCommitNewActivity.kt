package com.teldatro.lib_patrol_shop.activity

import android.app.AlertDialog
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_patrol_shop.adapter.CruiseFormAdapter
import com.teldatro.lib_patrol_shop.adapter.CruiseSignAdapter
import com.teldatro.lib_patrol_shop.beans.CruiseReward
import com.teldatro.lib_patrol_shop.beans.CruiseSignBean
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitNewBinding
import com.teldatro.lib_patrol_shop.dialog.CruiseSuccessDialog
import com.teldatro.lib_patrol_shop.fragment.CruiseErrorNewFragment
import com.teldatro.lib_patrol_shop.widgets.BottomUnqualifiedDialog
import com.teldatro.lib_patrol_shop.widgets.CommitSummaryView
import com.teldatro.lib_patrol_shop.widgets.CruiseRewardBottomDialog
import com.teldatro.libproblem.widgets.ProblemStandardBottomDialog
import com.teldatro.libproblem.widgets.RelateItemBottomDialog
import com.teldatro.model.common.SimpleBean
import com.teldatro.model.cruise.AdversieObj
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseCheckConfigBean
import com.teldatro.model.cruise.CruiseFormBean
import com.teldatro.model.cruise.CruiseSummaryQnqualifiedBean
import com.teldatro.model.cruise.CruiseTask
import com.teldatro.model.cruise.DepClosure
import com.teldatro.model.cruise.FormElementVo
import com.teldatro.model.cruise.QuickExpressionsBean
import com.teldatro.model.cruise.SignConfig
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.model.ungroup.DefLocation
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.model.ungroup.User
import com.teldatro.result.RecordBean
import com.teldatro.result.ShopListObj
import com.teldatro.result.patrols.CruiseCompleteInfo
import com.teldatro.ui.adapter.PhotoAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.RecorderUtil
import com.teldatro.widget.BottomCommonDialog
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.MaterialLoadingDialog
import com.teldatro.widget.cruises.DownloadListBottomDialog
import com.teldatro.widget.dialog.BottomListDialog
import com.teldatro.widget.dialog.BottomSelectMapDialog
import com.teldatro.widget.dialog.SweetYMDHMDialog
import io.reactivex.disposables.Disposable
import okhttp3.internal.sse.RealEventSource

/**
 * Screen on ToolbarActivity whose content view comes from ActivityCruiseCommitNewBinding and whose
 * bar styling is set in initImmersionBar.
 */
class CruiseCommitNewActivity : ToolbarActivity() {
    companion object {
        private const val TAG = "CruiseCommitNewActivity"

        private const val EXTRA_TASK_ID = "task_id"
        private const val EXTRA_SHOP_ID = "shop_id"
        private const val EXTRA_IS_FINISH = "is_finish"
        private const val EXTRA_IS_COORDINATE = "is_coordinate"
        private const val EXTRA_IS_ITEM_UNCHECK_ERROR = "is_item_uncheck"
        private const val TYPE_CRUSE_SHOP_PATROL = 0
        private const val TYPE_CRUSE_REMOTE = 1
        /**
         * Public, unlike the other constants, so code outside this class can match this request
         * code.
         */
        const val REQUEST_CODE_RECORD_AUDIO = 1001
    }

    internal var mTaskId: String? = null
    private var shopId: String? = null
    private var onsiteUserVo: User? = null
    /**
     * Starts at 0, which equals TYPE_CRUSE_SHOP_PATROL, until another value is assigned.
     */
    internal var checkType = 0
    private var isTemplate = 0
    private var isAbleSubmit = false
    private var signConfigBean: SignConfig? = null
    private var isCoordinate = false
    private var isCommitItemError = false

    var signOutNecessary = 0

    private var longitude = 0.0
    private var latitude = 0.0
    var aMapLocation: DefLocation? = null
    internal var isAll = false

    // 是否待审批
    private var approveState = false

    // 是否不合格不审批
    private var unApproveState = false
    private var hasCommit = false

    // 请求关闭原因提交数据
    private var closeReason: Int? = null
    private var closeReasonContent: String? = null

    // 部门决策结果
    private var deptClosure: DepClosure? = null
    internal var mData: CruiseCompleteInfo? = null
    internal var mLoadingDialog: MaterialLoadingDialog? = null
    internal var mCommitDialog: MaterialLoadingDialog? = null
    private var summaryMessageCache: String? = null
    private var summaryMessage: String? = null
    private var message: String? = null
    var mEndTime: String? = null
    var mStartTime: String? = null
    /**
     * Assigned only in initImmersionBar; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var immersionBar: ImmersionBar
    private var isDestroy = false //逻辑优化 是否调用了destroy 方法
    private var isCounting = false //逻辑优化 定时器是否在工作
    private var mTimeDisposable: Disposable? = null
    private var mTimeDisposable1: Disposable? = null
    private var mErrorCallback: (() -> Unit)? = null

    private var defaultSummary: String? = null
    private var mErrorFragment: CruiseErrorNewFragment? = null
    private var unqualifiedDialog: BottomUnqualifiedDialog? = null

    // 通用弹窗
    private var bottomDialog: BottomCommonDialog? = null
    private var bottomNewDialog: BottomCommonDialog? = null
    private var resultDialog: CruiseSuccessDialog? = null
    internal var mVideoDownloadDialog: DownloadListBottomDialog? = null
    private var closeReasonDialog: BottomListDialog? = null
    private var usersLocal: List<User>? = null
    internal var dutySelectList: List<User>? = null
    internal var lastSelectList = mutableListOf<User>()
    private var unCancelSelectList = mutableListOf<User>()
    internal var selectedId: String = ""
    internal var onSiteUserId: Int? = -1
    internal var followSelectedId: String = ""
    /**
     * Taken at construction from elapsedRealtime, which is monotonic and ignores wall-clock
     * changes, so intervals measured from it are never negative.
     */
    var lastSyncTime = SystemClock.elapsedRealtime()

    // 选择地图dialog
    lateinit var selectMapDialog: BottomSelectMapDialog
    private var realEventSource: RealEventSource? = null
    var isClickStartTime = false
    private var configSnapBean: ConfigSnap? = null
    private var configSnapStr: String? = null
    internal var mReward: CruiseReward? = null
    private var mShopListObj: ShopListObj? = null
    /**
     * These IDs start at -1 rather than 0 until real values are assigned.
     */
    private var planDetailId: Int = -1
    private var planTaskId: Int = -1
    private var checkTaskId: Int = -1
    private var inspectionTemplateId: Int = -1
    private var isGetCCIds = true
    private var isAllowCancel = true
    private var templateName: String? = null

    private var dialog: AlertDialog.Builder? = null
    private var formAdapter: CruiseFormAdapter? = null
    private var signAdapter: CruiseSignAdapter? = null
    private var rewardAdapter: PhotoAdapter? = null
    var mTimeDialog: SweetYMDHMDialog? = null
    private var cruiseCheckConfigList = mutableListOf<CruiseCheckConfigBean>()
    private var cruiseFormList = mutableListOf<CruiseFormBean>()
    private var formElementList = mutableListOf<FormElementVo>()
    private var cruiseTaskList = mutableListOf<CruiseTask>()
    private var dialogError: MaterialDialog? = null
    private var dialogTimeError: MaterialDialog? = null
    private var mDeviceList = mutableListOf<Device>()
    /**
     * Starts as an empty object so it is never null, unlike mShopListObj.
     */
    var shopBean = ShopListObj()
    internal val selectFollowUsers = mutableListOf<User>()
    internal var audioPath: String? = null
    private var audioOutUrl: String? = null
    internal var recorderUtil: RecorderUtil? = null
    private var dataList: List<ElemeGroupedItem>? = null
    private var mStandardPopWindow: ProblemStandardBottomDialog? = null
    private val unqualifiedExpressionsList = mutableListOf<QuickExpressionsBean>()
    private var quickExpressionsMap = HashMap<CommitSummaryView, MutableList<QuickExpressionsBean>>()
    private var timeTv: TextView? = null
    private var modifyTitleTv: TextView? = null
    private var companys = mutableListOf<User>()
    private var defaultAppendix: String? = null

    // 处罚决策部门信息
    private var companyStr: String? = null
    private var isDepClosureShow = true
    private var isSummaryModuleShow = true
    private var isRelateModuleShow = true
    private var isSignOutShow = true
    private var mAdInfo: AdversieObj? = null
    private var unqualifiedList = mutableListOf<CruiseSummaryQnqualifiedBean>()
    internal var videoDownloadList = mutableListOf<RecordBean>()
    private var reasonList = mutableListOf<SimpleBean>()
    var signList = mutableListOf<CruiseSignBean>()
    var managerPicUrl: String? = ""
    var inspectorPicUrl: String? = ""
    var companionPicUrl: String? = ""
    private var signOutPicUrl: String? = null
    var signPosition: Int = 0
    /**
     * Non-null default, so readers need no null check.
     */
    private var mShopStatus: ShopStatus = ShopStatus()
    private var mRuleDialog: RelateItemBottomDialog? = null
    /**
     * Equals 4099, which differs from REQUEST_CODE_RECORD_AUDIO (1001), so results for the two
     * requests can be told apart.
     */
    private val TAG_REQUEST_SHOP_ADDRESS_CODE = 0x00001003
    internal var signBackUrl: String? = null
    private var rewardDialog: CruiseRewardBottomDialog? = null
    /**
     * Read-only access to deptClosure; callers get null until it is set.
     */
    fun getClosureObj() : DepClosure? {
        return deptClosure
    }

    /**
     * Content would otherwise sit under the transparent bars, so fitsSystemWindows pads it below
     * them. keyboardEnable lets the layout adjust when the soft keyboard opens. Dark status font
     * and navigation icons stay readable on a light background.
     */
    override fun initImmersionBar() {
        immersionBar = ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .transparentBar()
            .keyboardEnable(true)
        // Nothing configured above takes effect until init() runs, so it must stay last.
        immersionBar.init()
    }

    /**
     * Assigned in provideViewBindingView; any access before the base class calls that method
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ActivityCruiseCommitNewBinding
    override fun provideViewBindingView(): View {
        // Inflated with the activity's own layoutInflater so the views use this activity's theme.
        binding = ActivityCruiseCommitNewBinding.inflate(layoutInflater)
        return binding.root
    }

}
