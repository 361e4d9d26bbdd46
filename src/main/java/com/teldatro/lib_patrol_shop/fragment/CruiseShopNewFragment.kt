package com.teldatro.lib_patrol_shop.fragment

import android.animation.ValueAnimator
import android.app.AlertDialog
import android.os.Handler
import android.os.SystemClock
import android.view.GestureDetector
import android.view.VelocityTracker
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter
import com.teldatro.lib_patrol_shop.configs.CruiseDetailNewConfig
import com.teldatro.lib_patrol_shop.configs.CruiseLeftNewConfig
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseShopNewBinding
import com.teldatro.lib_patrol_shop.handler.CruiseAIHandler
import com.teldatro.lib_patrol_shop.handler.CruiseMediaHandler
import com.teldatro.lib_patrol_shop.helper.CruiseDialogManager
import com.teldatro.lib_patrol_shop.helper.TokenRefreshHelper
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.listener.ICruiseShopFragmentCallBack
import com.teldatro.lib_patrol_shop.model.CruiseCoordinateInfo
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.lib_patrol_shop.model.CruiseLocationInfo
import com.teldatro.lib_patrol_shop.model.CruisePlanInfo
import com.teldatro.lib_patrol_shop.model.CruiseStatistics
import com.teldatro.lib_patrol_shop.model.CruiseTaskState
import com.teldatro.lib_patrol_shop.model.CruiseUIConfig
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_patrol_shop.widgets.CruiseSimpleBottomDockerView
import com.teldatro.libproblem.widgets.ReportBottomDialog
import com.teldatro.model.cruise.CruisePatrolCommon
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.CruiseShopObj
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.result.ShopListObj
import com.teldatro.roomdb.model.CruiseTempdbPhoto
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.LoginUtils

/**
 * Cruise Shop Fragment
 */
class CruiseShopNewFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseShopNewBinding>(), ICruiseShopView {

    companion object

    /**
     * NONE means no axis has been chosen yet for the current single-card gesture.
     */
    private enum class SingleCardGestureLock {
        NONE,
        VERTICAL,
        HORIZONTAL
    }

    val TAG = "CruiseShopNewFragment"

    // UI Configs
    var primaryAdapterConfig: CruiseLeftNewConfig? = null
    var secondaryAdapterConfig: CruiseDetailNewConfig? = null

    // Bottom docker view
    var mCruiseSimpleBottomDockerView: CruiseSimpleBottomDockerView? = null

    // ========== Data Lists ==========
    // Subscription & Group Data
    var parentList: List<SubscribeEntity>? = arrayListOf()
    var starList: MutableList<ElemeGroupedItem>? = arrayListOf()
    
    // Record Data
    var detailMap: HashMap<String, MutableList<CruiseShopDBviewListObj>>? = hashMapOf()
    var cruiseShopDBviewList: MutableList<CruiseShopDBviewListObj> = arrayListOf()
    
    // Adapter Data
    var mDataList: MutableList<ElemeGroupedItem>? = arrayListOf()
    var mFilterList: MutableList<ElemeGroupedItem>? = arrayListOf()

    // ========== Core States ==========
    var cruiseTaskState = CruiseTaskState()  // 任务状态管理
    var planInfo = CruisePlanInfo()          // 计划信息
    var statistics = CruiseStatistics()      // 统计数据
    var uiState = CruiseUIConfig()            // UI状态配置
    var coordinateInfo = CruiseCoordinateInfo() // 坐标位置管理
    var locationInfo = CruiseLocationInfo()   // 位置信息管理

    // ========== Core Helpers ==========
    
    /**
     * 数据访问助手 - 提供统一的数据访问接口
     */
    val dataHelper: CruiseShopFragmentHelper.DataAccessHelper by lazy {
        // The lazy block runs once, so the helper gets the list references held at first access.
        // Reassigning mDataList or mFilterList after that does not reach the helper.
        CruiseShopFragmentHelper.DataAccessHelper(mDataList, mFilterList)
    }
    
    /**
     * 保存操作助手 - 提供统一的保存操作接口
     */
    val saveHelper: CruiseShopFragmentHelper.SaveOperationHelper by lazy {
        // First access also creates dataHelper and passes it the cruiseTaskState instance current
        // at that moment. Replacing cruiseTaskState later does not reach this helper.
        CruiseShopFragmentHelper.SaveOperationHelper(cruiseTaskState, dataHelper)
    }
    
    /**
     * 导航助手 - 提供统一的页面跳转接口
     */
    val navigationHelper: CruiseShopFragmentHelper.NavigationHelper by lazy {
        // mShopListObj is read only at first access. If it is still null then, the helper keeps
        // that null even after a shop is set here.
        CruiseShopFragmentHelper.NavigationHelper(cruiseTaskState, mShopListObj)
    }

    /**
     * 媒体处理Handler - 负责拍照选品、视频处理等相关功能
     */
    val mediaHandler: CruiseMediaHandler by lazy {
        // picNum (30) is set when the fragment is built, before this lazy block can first run.
        CruiseMediaHandler(this, picNum)
    }

    // ========== Temporary Variables ==========
    private var currentDisplayMode = CruiseDisplayMode.CLASSIC  // 默认经典模式

    /**
     * AI处理Handler - 负责AI识别、拉取图片/视频等AI相关功能
     */
    val aiHandler: CruiseAIHandler by lazy {
        CruiseAIHandler(this)
    }


    /**
     * Token过期刷新助手
     * 管理token过期状态和自动刷新逻辑
     */
    val tokenRefreshHelper: TokenRefreshHelper by lazy {
        // The cast throws if mHandler is null or not a Handler, so tokenRefreshHelper must not be
        // touched before mHandler is set. The cached user is marked as refreshing before
        // presenter.refreshToken starts.
        TokenRefreshHelper(TAG, mHandler as Handler) { openid ->
            // 设置刷新状态（通过缓存用户）
            LoginUtils.getCachedUser()?.setTokenRefreshing(true)
            // 调用presenter刷新token
            presenter.refreshToken(openid)
        }
    }

    // ========== View Model ==========
    /**
     * ViewModel 实例
     */
    val mCruiseViewModel: CruiseShopViewModel by lazy {
        // The instance is scoped to the host activity, so other fragments of that activity share
        // it. requireActivity throws if this is read while the fragment is detached.
        ViewModelProvider(requireActivity())[CruiseShopViewModel::class.java]
    }

    // 接口回调引用
    var callBack: ICruiseShopFragmentCallBack? = null

    /**
     * 当前门店数据
     */
    var mShopListObj: ShopListObj? = null

    var favorShop: FavorShop? = null

    /**
     * 当前巡店对象
     */
    var cruiseShopObj: CruiseShopObj? = null

    /**
     * 巡店数据库存储对象
     */
    var mCruisePatrolCommon: CruisePatrolCommon? = null

    /**
     * 当前查看的门店id
     */
    var currentViewShopId: String? = ""

    var targetViewShopId: String? = null

    /**
     * 对话框
     */
    var dialog: AlertDialog.Builder? = null

    /**
     * Flutter 缓存视图
     */
    var flutterCacheView: View? = null

    /**
     * 缓存照片路径
     */
    var filePath: String? = null

    /**
     * 由flutter 带回来存储的图片对象
     */
    var cruseTempResultList: MutableList<PhotoInfo> = mutableListOf()

    var currentPicIndex = 0
    
    /**
     * 单品卡滑动状态
     */
    private var singleCardDownTouchX = 0f
    private var singleCardDownTouchY = 0f
    private var singleCardLastTouchX = 0f
    private var singleCardLastTouchY = 0f
    private var singleCardGestureLock = SingleCardGestureLock.NONE
    private var singleCardRootGestureDetector: GestureDetector? = null
    private var singleCardVelocityTracker: VelocityTracker? = null
    /**
     * Null means no target position is waiting.
     */
    private var singleCardPendingTargetPosition: Int? = null
    private var isSingleCardProgrammaticScrolling = false

    /**
     * 单品卡搜索区展开状态
     */
    private var singleCardSearchAnimator: ValueAnimator? = null
    private var isSingleCardSearchEnabled = false
    private var isSingleCardParentSearchInited = false
    private var singleCardSearchCurrentHeight = 0
    private var singleCardSearchMaxHeight = 0
    private var singleCardSearchOpenSnapHeight = 0
    private var singleCardSearchCloseSnapHeight = 0
    private var singleCardSearchExpandedHoldSlop = 0
    private var singleCardSearchExpandedJitterSlop = 0

    private var rightScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * The same limit is passed to mediaHandler.
     */
    private val picNum = 30  //单品卡可以加入的最大照片数量

    //临时照片存储数据库集合
    private var cruseTempdbPhotoList: MutableList<CruiseTempdbPhoto> = mutableListOf()

    var cruiseDialogManager: CruiseDialogManager? = null        //新单品卡对话管理
    private lateinit var videoManager: VideoManager
    private var rxBusDisposable: RxBusResultDisposable<CameraVideoResultEvent>? = null

    private var mReportPopWindow: ReportBottomDialog? = null

    private var filterIds: MutableList<Int> = mutableListOf()

    private var isCalCountNeed = false

    var isOnPause: Boolean = false

    //是否倒计时
    var isMoneyTime: Boolean = false

    var isSceneAssociationCheckItems: Boolean = false

    /**
     * 是否需要同步
     */
    var needSync = false

    var parentIdKey: String? = null

    /**
     * 上次同步时间
     */
    var lastSyncTime = SystemClock.elapsedRealtime()
    
    var parentId: String? = null

    private var name: String = ""

    private var pendingTemplateHeaderRefresh = false

    // AI 刷新状态记录
    private var lastAiRefreshTaskId: String? = null
    /**
     * Null means no AI refresh has been recorded yet, which keeps it distinct from a real count of
     * 0.
     */
    private var lastAiRefreshAnalyzingCount: Int? = null
    private var lastAiRefreshTimestamp = 0L

    // 防止重复处理同一个事件
    private val processedEventIds = LinkedHashSet<String>()
    private val MAX_PROCESSED_EVENTS = 50

    private var getPicFrom: Array<String> = arrayOf()

    // Detail item action callbacks
    private var detailListener: CruiseDetailAdapter.ICruiseDetailActionCallback? = null

}
