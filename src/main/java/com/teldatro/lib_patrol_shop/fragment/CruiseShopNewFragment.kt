/*
 * Runs one store-inspection task screen: it finds, resumes or creates the live check task, shows
 * the task's categories and check items in a linked two-list view, and saves item results, scores,
 * money values and pictures. Server replies come in two ways: as presenter callbacks (the
 * ICruiseShopView overrides) and as flows and LiveData from the activity-scoped
 * CruiseShopViewModel. Most handlers find the affected row, pass mDataList, mFilterList,
 * parentList and detailMap to a ViewModel process method, and then refresh the row and category
 * positions. When mFilterList is non-empty it takes the place of mDataList, so every row index is
 * relative to whichever list is in use. A Handler loop keeps a sync message re-posted every 60 s
 * and a location message every 300 s, and lifecycle callbacks and the commit screen stop and
 * restart these timers.
 */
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
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.keyboard.hideSoftInput
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus
import android.os.Message
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.event.CruiseEvent
import com.teldatro.lib_patrol_shop.event.observeCruiseEvents
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.roomdb.AppDatabase
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.widget.dialog.SweetAlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.lib_patrol_shop.extensions.observeUIEventWithCommonHandling
import kotlinx.coroutines.flow.drop
import com.teldatro.helper.LocationHelper
import com.teldatro.lib_patrol_shop.model.UIEvent
import com.teldatro.lib_patrol_shop.model.UIEventType
import com.teldatro.lib_patrol_shop.repository.CruiseShopRepository
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseCreateLiveTaskResult
import androidx.appcompat.app.AppCompatActivity
import com.teldatro.lib_patrol_shop.utils.CruiseBuriedUtils
import com.teldatro.linkage_recyclerview.adapter.LinkagePrimaryAdapter
import com.teldatro.linkage_recyclerview.adapter.LinkageSecondaryAdapter
import com.teldatro.widget.recyclerview.LinkageRecyclerMenuView
import java.util.HashMap
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.text.Editable
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import com.teldatro.utils.UIUtils
import com.teldatro.widget.XEditText
import kotlin.math.abs
import kotlin.math.max
import android.widget.RelativeLayout
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ToastUtil
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import android.media.MediaScannerConnection
import com.teldatro.common.Constants
import com.teldatro.event.cruiseshop.CruiseSubscribeEvent
import com.teldatro.event.cruiseshop.TempdbEvent
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_patrol_shop.adapter.CruiseShopRulesChangeAdapter
import com.teldatro.lib_patrol_shop.event.AiPictureReplaceEvent
import com.teldatro.lib_patrol_shop.event.CruisePhotoChangeEvent
import com.teldatro.lib_patrol_shop.event.FlutterSayDialogResultEvent
import com.teldatro.linkage_recyclerview.bean.BaseGroupedItem
import com.teldatro.oss.OssConstant
import com.teldatro.utils.FileUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.teldatro.result.LiveCheckResult
import com.teldatro.roomdb.model.InspectionRecord
import com.lorletia.business.data.modle.UserToken
import android.text.SpannableString
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruiseOverviewProblemBean
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.coordinate.CruiseShopUtils
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.amap.api.services.core.AMapException
import com.teldatro.event.cruiseshop.CheckItemEvent
import com.teldatro.event.cruiseshop.LocationChangeEvent
import com.teldatro.event.cruiseshop.SyncRecordEvent
import com.teldatro.event.shop.CruiseShareSuccessEvent
import com.teldatro.lib_patrol_shop.activity.CruiseCommitActivity
import com.teldatro.lib_patrol_shop.event.CruiseRefreshDataEvent
import com.teldatro.lib_patrol_shop.event.CruiseTaskCommitBean
import com.teldatro.lib_patrol_shop.event.FlutterHeightChangeEvent
import com.teldatro.lib_patrol_shop.event.TempPhotoRelateEvent
import com.teldatro.lib_patrol_shop.event.TimeTrialEvent
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.CruiseBeatchCheckBean
import com.teldatro.model.cruise.CruiseFormBean
import com.teldatro.model.cruise.CruiseOverviewEvaluationBean
import com.teldatro.model.cruise.CruiseReportBean
import com.teldatro.model.cruise.CruiseShopInformationBean
import com.teldatro.model.cruise.coordinate.CoordinateWsConnect
import com.teldatro.utils.GsonUtils
import java.text.SimpleDateFormat
import java.util.Date
import com.teldatro.event.ai.AIImageResultEvent
import com.teldatro.lib_patrol_shop.event.CameraPhotoUploadEvent
import com.teldatro.lib_patrol_shop.event.FlutterOssUploadEvent
import com.teldatro.lib_patrol_shop.event.PatrolImageOperationEvent
import com.teldatro.lib_patrol_shop.event.PatrolItemClickEvent
import com.teldatro.model.cruise.DepContentBean
import com.teldatro.model.ungroup.PerCentBean
import com.lorletia.business.data.modle.ExitEvent

/**
 * Cruise Shop Fragment
 */
class CruiseShopNewFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseShopNewBinding>(), ICruiseShopView {

    companion object {}

    /**
     * Records which axis the current single-card touch sequence has committed to. It is NONE until
     * a move passes a threshold. VERTICAL sends finger movement to the search bar, and HORIZONTAL
     * lets a lift or a fling switch the card.
     */
    private enum class SingleCardGestureLock {
        NONE,
        VERTICAL,
        HORIZONTAL
    }

    /**
     * Tag for every log line, and also handed to TokenRefreshHelper so its logs share the same
     * tag.
     */
    val TAG = "CruiseShopNewFragment"

    // UI Configs
    var primaryAdapterConfig: CruiseLeftNewConfig? = null
    /**
     * Built lazily in initialize only when still null. Its checkKeyWords field holds the current
     * search text that the filtering methods read.
     */
    var secondaryAdapterConfig: CruiseDetailNewConfig? = null

    // Bottom docker view
    var mCruiseSimpleBottomDockerView: CruiseSimpleBottomDockerView? = null

    // ========== Data Lists ==========
    // Subscription & Group Data
    var parentList: MutableList<SubscribeEntity>? = arrayListOf()
    var starList: MutableList<ElemeGroupedItem>? = arrayListOf()
    
    // Record Data
    var detailMap: HashMap<String, MutableList<CruiseShopDBviewListObj>>? = hashMapOf()
    /**
     * Rebuilt by beatchCheckItemSuccess as the unfinished items, one per viewShopId. When it ends
     * up empty, the commit flow starts.
     */
    var cruiseShopDBviewList: MutableList<CruiseShopDBviewListObj> = arrayListOf()
    
    // Adapter Data
    var mDataList: MutableList<ElemeGroupedItem>? = arrayListOf()
    /**
     * Whenever this list is non-empty it replaces mDataList as the source for row lookups
     * (updateDetailPosition, resolveSaveResultPosition, the errorModifyData observer,
     * addCaseAnalysisCallback). Callers must therefore use positions taken from the same list.
     */
    var mFilterList: MutableList<ElemeGroupedItem>? = arrayListOf()

    // ========== Core States ==========
    var cruiseTaskState = CruiseTaskState()  // 任务状态管理
    /**
     * setPlanInfos replaces this object with copy(), while the rest of the code changes fields in
     * place. saveHelper and navigationHelper receive whichever instance exists at their first use
     * and keep that reference.
     */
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
        // Receives the two list references at first access. Because the code here only clears and
        // refills them in place (for example mFilterList?.clear()), the helper keeps reading
        // current content; giving either field a new list object would not reach the helper.
        CruiseShopFragmentHelper.DataAccessHelper(mDataList, mFilterList)
    }
    
    /**
     * 保存操作助手 - 提供统一的保存操作接口
     */
    val saveHelper: CruiseShopFragmentHelper.SaveOperationHelper by lazy {
        // Builds the request parameter objects that the ViewModel save calls take, for example
        // saveCheckItemWithRules in the errorDeleteData observer and createSaveCheckItemPicsParams
        // for picture saves.
        CruiseShopFragmentHelper.SaveOperationHelper(cruiseTaskState, dataHelper)
    }
    
    /**
     * 导航助手 - 提供统一的页面跳转接口
     */
    val navigationHelper: CruiseShopFragmentHelper.NavigationHelper by lazy {
        // Captures mShopListObj at first use. goToSignPhotoPage checks that field for null before
        // it reaches this helper.
        CruiseShopFragmentHelper.NavigationHelper(cruiseTaskState, mShopListObj)
    }

    /**
     * 媒体处理Handler - 负责拍照选品、视频处理等相关功能
     */
    val mediaHandler: CruiseMediaHandler by lazy {
        // Because the delegate is lazy, picNum, which is declared further down, already holds its
        // value of 30 when this runs.
        CruiseMediaHandler(this, picNum)
    }

    // ========== Temporary Variables ==========
    var currentDisplayMode = CruiseDisplayMode.CLASSIC  // 默认经典模式

    /**
     * AI处理Handler - 负责AI识别、拉取图片/视频等AI相关功能
     */
    val aiHandler: CruiseAIHandler by lazy {
        // Used by onResume for the thumbnail page, and by onDestroyView and onDestroy for cleanup.
        // If it was never touched before, that teardown code builds it.
        CruiseAIHandler(this)
    }


    /**
     * Token过期刷新助手
     * 管理token过期状态和自动刷新逻辑
     */
    val tokenRefreshHelper: TokenRefreshHelper by lazy {
        // mHandler is cast to Handler and handed over, so the helper schedules on this fragment's
        // message loop. The lambda marks the cached user as refreshing before it asks the
        // presenter, and the presenter's answer comes back through refreshToken(), which forwards
        // it to handleRefreshResult.
        TokenRefreshHelper(TAG, mHandler as Handler) { openid ->
            // 设置刷新状态（通过缓存用户）
            LoginUtils.getCachedUser()?.isTokenRefreshing = true
            // 调用presenter刷新token
            presenter.refreshToken(openid)
        }
    }

    // ========== View Model ==========
    /**
     * ViewModel 实例
     */
    val mCruiseViewModel: CruiseShopViewModel by lazy {
        // Scoped to the activity, so its state outlives this fragment's view and is shared with
        // any other component of the activity that requests the same class.
        ViewModelProvider(requireActivity())[CruiseShopViewModel::class.java]
    }

    // 接口回调引用
    var callBack: ICruiseShopFragmentCallBack? = null

    /**
     * 当前门店数据
     */
    var mShopListObj: ShopListObj? = null

    /**
     * A new object is built each time getShopInformation answers, and that object is passed to the
     * dialog manager. showShopDescriptionDialog passes the current value, which is still null
     * until the first answer arrives.
     */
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

    /**
     * Filled on an IO coroutine from the Room InspectionRecord for this user and task, which holds
     * the last item id saved in saveLiveCheckV1Success or saveLiveCheckV1PicsSuccess. It may be
     * set after the detail load has already started.
     */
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

    /**
     * Index into the current item's picture list. updatePicToVideo replaces the entry at this
     * index, and saveToLocalAlbum sets it.
     */
    var currentPicIndex = 0
    
    /**
     * 单品卡滑动状态
     */
    private var singleCardDownTouchX = 0f
    /**
     * Down and last coordinates are raw screen pixels. Totals are measured from the down point,
     * and per-event steps from the last point.
     */
    private var singleCardDownTouchY = 0f
    private var singleCardLastTouchX = 0f
    private var singleCardLastTouchY = 0f
    private var singleCardGestureLock = SingleCardGestureLock.NONE
    private var singleCardRootGestureDetector: GestureDetector? = null
    private var singleCardVelocityTracker: VelocityTracker? = null
    /**
     * Target of a smooth scroll that is still running. switchSingleCardPageByFling reads it as the
     * current page, and the idle scroll state clears it.
     */
    private var singleCardPendingTargetPosition: Int? = null
    /**
     * True from the dispatch of smoothScrollToPosition until the right list goes idle. While it is
     * true, updateSingleCardRecyclerGestureState unlocks the recycler so the scroll can run.
     */
    private var isSingleCardProgrammaticScrolling = false
    /**
     * Set when GestureDetector.onFling has already switched the card, so that ACTION_UP does not
     * switch a second time in the same gesture.
     */
    private var singleCardFlingSwitched = false

    /**
     * 单品卡搜索区展开状态
     */
    private var singleCardSearchAnimator: ValueAnimator? = null
    /**
     * True only in single-card mode. handleSingleCardTouchEvent, handleSingleCardSearchPullDown
     * and finalizeSingleCardSearchCollapseState return early when it is false.
     */
    private var isSingleCardSearchEnabled = false
    /**
     * Lets initSingleCardParentSearch do its setup once, although both initialize and
     * onViewCreated call it.
     */
    private var isSingleCardParentSearchInited = false
    /**
     * Current pixel height of the collapsible search container. applySingleCardSearchCollapse
     * always keeps it within 0..singleCardSearchMaxHeight.
     */
    private var singleCardSearchCurrentHeight = 0
    private var singleCardSearchMaxHeight = 0
    /**
     * Open snap is 18 % of the maximum height and close snap is 10 %. For a 54 px maximum they are
     * 9 px and 5 px (9.72 and 5.4 truncated).
     */
    private var singleCardSearchOpenSnapHeight = 0
    private var singleCardSearchCloseSnapHeight = 0
    /**
     * Hold slop: once the height is within this many pixels of the maximum, further pull-down only
     * pins the bar open. Jitter slop: an upward step this small on a fully open bar is ignored.
     */
    private var singleCardSearchExpandedHoldSlop = 0
    private var singleCardSearchExpandedJitterSlop = 0

    private var rightScrollListener: RecyclerView.OnScrollListener? = null

    val picNum = 30  //单品卡可以加入的最大照片数量

    //临时照片存储数据库集合
    var cruseTempdbPhotoList: MutableList<CruiseTempdbPhoto> = mutableListOf()

    var cruiseDialogManager: CruiseDialogManager? = null        //新单品卡对话管理
    private lateinit var videoManager: VideoManager
    /**
     * Created in onCreate. Its onEvent only logs the event type.
     */
    var rxBusDisposable: RxBusResultDisposable<CameraVideoResultEvent>? = null

    /**
     * Created on the first showReportDialog call and reused after that.
     */
    private var mReportPopWindow: ReportBottomDialog? = null

    /**
     * Check item ids for scene filtering. When non-empty, isSearchOrSceneFilterActive reports true
     * and getSceneItemList keeps only categories that contain one of these ids.
     */
    var filterIds: MutableList<Int>? = null

    /**
     * Set by openSyncBackGround before the commit screen opens. While it is true, onPause returns
     * before the location check and the immediate sync (unless the activity is finishing), and
     * onResume keeps the old lastSyncTime and resets the flag.
     */
    private var isCalCountNeed = false

    /**
     * True between onPause and the next onResume.
     */
    var isOnPause: Boolean = false

    /** Whether the loading dialog was showing when the screen went to the background (null: not recorded). */
    var isDialogShow: Boolean? = null

    //是否倒计时
    var isMoneyTime: Boolean = false

    /**
     * Gates the category filter in getSceneItemList. Turning it off through
     * setIsSceneAssociationCheckItems also empties filterIds.
     */
    var isSceneAssociationCheckItems: Boolean = false

    /**
     * 是否需要同步
     */
    var needSync = false

    /**
     * Key into detailMap that getCruiseStandardTaskSuccess uses to find the item whose standard
     * pictures are shown.
     */
    var parentIdKey: String? = null

    /**
     * 上次同步时间
     */
    var lastSyncTime = SystemClock.elapsedRealtime()
    
    /**
     * Passed as the parent id in the saveLiveCheckPoints call made by setRadioGroupCheck.
     */
    var parentId: String? = null

    /**
     * The JVM setter is renamed so that it does not clash with the explicit setName(String).
     * Assigning the property only stores the text; only setName() also writes the adapter keyword
     * and runs searchLocal.
     */
    @set:JvmName("setNameValue") var name: String = ""

    var pendingTemplateHeaderRefresh = false

    // AI 刷新状态记录
    var lastAiRefreshTaskId: String? = null
    var lastAiRefreshAnalyzingCount: Int? = null
    var lastAiRefreshTimestamp = 0L

    // 防止重复处理同一个事件
    private val processedEventIds = LinkedHashSet<String>()
    /**
     * The set keeps insertion order, so dropping the first iterator element removes the oldest id.
     * At most 50 ids are remembered.
     */
    private val MAX_PROCESSED_EVENTS = 50

    /**
     * Loaded from a string-array resource in initialize.
     */
    private var getPicFrom: Array<String> = arrayOf()

    // Detail item action callbacks
    var detailListener: CruiseDetailAdapter.ICruiseDetailActionCallback? = null

    /**
     * Must be called before initialize and onViewCreated for the dock to receive the display mode
     * and the navigation listener, because those calls use ?. and skip a null dock.
     */
    fun setCruiseSimpleBottomDockerView(cruiseSimpleBottomDockerView: CruiseSimpleBottomDockerView){
        this.mCruiseSimpleBottomDockerView = cruiseSimpleBottomDockerView
        cruiseSimpleBottomDockerView.switchTemp = {
            switchTemplate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // EventBus throws when the same subscriber registers twice, so this check keeps a repeated
        // onCreate from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)

        }
        // Most observers in subscribe() use the activity as lifecycle owner, so they stay active
        // until the activity, not this fragment, is destroyed.
        subscribeCruiseEvents()
        subscribe()
        // 初始化 Repository（必须在使用前初始化）
        mCruiseViewModel.initRepository(requireContext())
        // Built from persisted keys. The defaults are simple mode off, auto-closing categories on
        // and fixed search off; the focus-item flag comes from config.
        uiState = CruiseUIConfig(
            isSimpleMode = EasyDataStore.getData(requireContext(), "cruise_model_simple", defaultValue = false),
            isAutoCloseCategory = EasyDataStore.getData(requireContext(), "cruise_auto_close_category", true),
            isFixedSearch = EasyDataStore.getData(requireContext(), "fixed_search", false),
            isShowFocusItem = CruiseConfigUtils.isOpenFocusItem(requireActivity())
        )


        // The uiState collector in setupUIEventObserver skips its first value with drop(1).
        mCruiseViewModel.updateUIState(uiState)

        // Only logs the type of each camera or video result it receives.
        rxBusDisposable = object : RxBusResultDisposable<CameraVideoResultEvent>() {
            override fun onEvent(t: CameraVideoResultEvent?) {
                KLog.i(TAG, "收到处理临时图库视频事件（CameraVideoResultEvent），类型: ${t?.type}")
            }
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUIEventObserver()
        // 从缓存读取用户上次选择的显示模式
        val cachedMode = EasyDataStore.getData(
            requireContext(),
            "cruise_display_mode",
            CruiseDisplayMode.CLASSIC.value
        )
        // An unknown cached value falls back to CLASSIC. The value is written by switchDisplayMode
        // under "cruise_display_mode".
        val displayMode =
            CruiseDisplayMode.values().firstOrNull { it.value == cachedMode }
                ?: CruiseDisplayMode.CLASSIC
        // 将当前显示模式保存到 fragment 成员，后续代码不要再通过 ViewModel 读取显示模式
        currentDisplayMode = displayMode
        KLog.i(TAG,"onViewCreated#currentDisplayMode:${displayMode.value})")
        // 设置联动视图的显示模式

        binding.linkage.displayMode = currentDisplayMode.value
        //更新交互事件启动和关闭状态
        updateSwipeMenuStateForDisplayMode(displayMode)
        //同步底部栏的显示模式
        if (mCruiseSimpleBottomDockerView!=null){
            mCruiseSimpleBottomDockerView!!.setDisplayMode(displayMode)
        }
        // Safe to call here as well as in initialize, because the setup runs only once.
        initSingleCardParentSearch()
        // 仅单卡模式启用搜索下拉逻辑
        setSingleCardSearchEnabled(displayMode == CruiseDisplayMode.SINGLE_CARD)
        // 设置 Flutter 容器布局（根据显示模式）
        updateFlutterContainerLayoutForDisplayMode()

        // 添加右侧滚动监听器
        binding.linkage.setRightScrollListener(object : RecyclerView.OnScrollListener() {
            // On idle, this clears any programmatic card switch, locks the recycler again when
            // single-card mode requires it, resyncs the selected card and category, and moves the
            // dock to the first visible card.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val pendingTarget = singleCardPendingTargetPosition

                    if (isSingleCardProgrammaticScrolling){
                        KLog.i(TAG, "singleCard#scroll idle pendingTarget:${pendingTarget}, actual:${getCurrentSingleCardPosition()}")

                    }
                    isSingleCardProgrammaticScrolling = false
                    singleCardPendingTargetPosition = null
                    updateSingleCardRecyclerGestureState()
                    syncSingleCardPageState()
                    if (isRightRvTopVisible()){
                        callBack?.onRecTopVisible()
                    }
                    //同步底部栏当前卡片位置
                    syncDockerViewPosition(recyclerView)
                }
            }

            // Every scroll step is forwarded as dy. Negative values, where content moves toward
            // the top, expand the search bar; positive values collapse it.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                handleSingleCardSearchPullDown(recyclerView,dy)

            }
        })
        // The touch delegate is installed after the scroll listener, and the recycler lock is then
        // set once for the starting display mode.
        setupSingleCardRootGestureDelegate()
        updateSingleCardRecyclerGestureState()
    }

    /**
     * 同步底部栏当前卡片位置
     */
    private fun syncDockerViewPosition(recyclerView: RecyclerView) {
        // Only LinearLayoutManager is handled; with any other layout manager the dock is not
        // updated.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // Can be RecyclerView.NO_POSITION (-1) when nothing is visible, and that value is passed
        // to the dock unchanged.
        val firstPos = layoutManager.findFirstVisibleItemPosition()
        KLog.i(TAG, "syncDockerViewPosition: firstPos = $firstPos")
        mCruiseSimpleBottomDockerView?.setCurrentCardPosition(firstPos)
    }

    fun setRightScrollListener(listener: RecyclerView.OnScrollListener) {
        this.rightScrollListener = listener
    }

    // Method to set filter data from ids
    fun setFilterDataByIds(filterIds: List<Int>?) {
        // The incoming list is copied, so later changes by the caller do not affect the filter.
        // The same tail appears in setIsSceneAssociationCheckItems and
        // closeSceneAssociationCheckItems.
        this.filterIds = filterIds?.toMutableList()
        val currentKeyWords = secondaryAdapterConfig?.checkKeyWords
        // With no keyword and no ids there is nothing to filter, so the full list is shown again.
        // Otherwise searchLocal runs with the current keyword, or an empty string when there is
        // none.
        if (currentKeyWords.isNullOrBlank() && this.filterIds.isNullOrEmpty()) {
            // The list is cleared in place and dataHelper is told separately, so that its reads
            // fall back to mDataList.
            mFilterList?.clear()
            // 清除 FilterList，但保持 mDataList 不变
            dataHelper.clearFilterList()
            KLog.i(TAG, "setFilterDataByIds: 清空 mFilterList，dataHelper 恢复使用 mDataList")
            updateRecyclerView()
            return
        }
        searchLocal(name = secondaryAdapterConfig?.checkKeyWords?:"")
    }

    // Method to enable/disable item association check mode
    fun setIsSceneAssociationCheckItems(isSceneAssociationCheckItems: Boolean) {
        // Switching scene filtering off replaces filterIds with an empty list, so the check below
        // can clear filtering when the keyword is blank too.
        this.isSceneAssociationCheckItems = isSceneAssociationCheckItems
        if (!isSceneAssociationCheckItems) {
            this.filterIds = arrayListOf()
        }
        // 搜索确保基于可能已更新的 'filterIds' (来自 setFilterDataByIds 或重置)
        val currentKeyWords = secondaryAdapterConfig?.checkKeyWords
        if (currentKeyWords.isNullOrBlank() && filterIds.isNullOrEmpty()) {
            mFilterList?.clear()
            // 清除 FilterList，但保持 mDataList 不变
            dataHelper.clearFilterList()
            KLog.i(TAG, "setIsSceneAssociationCheckItems: 清空 mFilterList，dataHelper 恢复使用 mDataList")
            updateRecyclerView()
            return
        }
        searchLocal(name = secondaryAdapterConfig?.checkKeyWords?:"")
    }

    fun closeSceneAssociationCheckItems() {
        // Resets only the ids; isSceneAssociationCheckItems keeps its value.
        this.filterIds = arrayListOf()
        // 重新搜索确保基于重置的 'filterIds'
        val currentKeyWords = secondaryAdapterConfig?.checkKeyWords
        if (currentKeyWords.isNullOrBlank() && filterIds.isNullOrEmpty()) {
            mFilterList?.clear()
            // 清除 FilterList，但保持 mDataList 不变
            dataHelper.clearFilterList()
            KLog.i(TAG, "closeSceneAssociationCheckItems: 清空 mFilterList，dataHelper 恢复使用 mDataList")
            updateRecyclerView()
            return
        }
        searchLocal(name = secondaryAdapterConfig?.checkKeyWords?:"")
    }

    /**
     * Stores the text and makes it the adapter keyword even when the search is skipped, so the
     * detailList observer later applies it through isSearchOrSceneFilterActive.
     */
    fun setName(name: String) {
        KLog.i(TAG, "setName", "name" to name)
        this.name = name
        secondaryAdapterConfig?.checkKeyWords = name
        // Before detail data is loaded the map is empty and the search waits. A null map, which is
        // the case after onDestroy, does not count as empty here.
        if (detailMap?.isEmpty() == true) {
            return
        }
        searchLocal(name = name)
        // Clearing the search box also hides the soft keyboard.
        if (name.isEmpty()) {
            hideSoftInput()
        }
    }

    /**
     * 传入计划巡店参数，
     * @param planDetailId
     * @param planTaskId
     * @param checkTaskId
     * @param inspectionTemplateId
     * @param templateName
     * @param isFromTakePhoto 是否从拍图进入的巡店
     */
    fun setPlanInfos(
        planDetailId: Int,
        planTaskId: Int,
        checkTaskId: Int,
        inspectionTemplateId: Int,
        templateName: String?,
        isFromTakePhoto: Boolean
    ) {
        // isPlanWithTemplate is true only for a positive template id. For example, 12 gives true,
        // while 0 or -1 gives false.
        planInfo = CruisePlanInfo(
            planDetailId = planDetailId,
            planTaskId = planTaskId,
            checkTaskId = checkTaskId,
            inspectionTemplateId = inspectionTemplateId,
            templateName = templateName,
            isFromTakePhoto = isFromTakePhoto,
            isPlanWithTemplate = inspectionTemplateId > 0
        )
        // 同时在本地字段中保存模板相关字段（保持与原有数据一致）
        cruiseTaskState = cruiseTaskState.copy(
            templateId = if (planInfo.hasTemplate()) {
                planInfo.getTemplateIdString()
            } else null,
            templateName = templateName,
            fromTakePhoto = isFromTakePhoto,
        )
        KLog.i(TAG,"setPlanInfos 后 shopid:${cruiseTaskState.shopId}")
        KLog.i(TAG,"nole 计划巡店参数设置:planInfo.planDetailId=${planInfo.planDetailId}--TaskId=${planInfo.planTaskId},planInfo.checkTaskId:${planInfo.checkTaskId},inspectionTemplateId:${planInfo.inspectionTemplateId}")

    }

    /**
     * Runs only after the secondary adapter exists. The detailList observer then either reruns the
     * active search or replaces the second list with mDataList.
     */
    fun refreshImages(){
        if (binding.linkage.secondaryAdapter != null) {
            CruiseShopFragmentHelper.Logger.logDataUpdate(TAG, "detailList", mDataList?.size)
            mCruiseViewModel.detailList.postValue(mDataList)
        }
    }

    override fun createPresenter(): CruiseShopPresenter {
        return CruiseShopPresenter()
    }

    /**
     * Activity Created
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Parameters are read here from the saved-state bundle; initialize reads them from the
        // fragment arguments.
        super.onActivityCreated(savedInstanceState)
        getArgumentParams(savedInstanceState)
        // Room is queried off the main thread, and targetViewShopId is assigned on that IO
        // coroutine.
        lifecycleScope.launch(Dispatchers.IO) {
            // 查询本地巡查记录，定位到记录中的检查项
            AppDatabase.getDatabase(mActivity).inspectionRecordDao().findByInspectionId(
                LoginUtils.getCachedUserId(),
                cruiseTaskState.taskId
            )?.let { targetViewShopId = it.inspectionItemId }
        }
        CruiseSimpleUtils.clearDragCruise(requireContext())
        getCheckPointsDetail()
    }

    /**
     * 获取detail
     */
    fun getCheckPointsDetail() {
        // "-1" marks a task that does not exist yet. After the first pass isHistory is true, so
        // later calls go straight to getCruiseTask.
        if (cruiseTaskState.taskId == "-1") {
            cruiseTaskState.isHistory = false
        }
        // A history task is never created again; it is only fetched.
        if (cruiseTaskState.isHistory) {
            cruiseTaskState.isNeedCreate = false
            getCruiseTask()
        } else {
            cruiseTaskState.isHistory = true
            // taskId must parse as an Int, because toInt() throws otherwise. For example, taskId
            // "35" with shopId "7" fetches the existing task.
            if (cruiseTaskState.taskId.toInt() > 0 && !StringUtils.isBlank(cruiseTaskState.shopId)) {
                cruiseTaskState.isNeedCreate = false
                getCruiseTask()
            } else if (cruiseTaskState.checkType == 0 && (CompanyConfigUtils
                    .getIsFixPosition(mActivity) || PermissionUtil.getInstance()?.isLocationPermissionGranted(
                    mActivity) == true)) {
                // New on-site tasks (checkType 0) first get a location fix when the company fixes
                // the position or location permission is granted. Without either, the task is
                // created directly.
                showLocation()
            } else {
                createCruiseTask()
            }
        }
    }

    private fun getCruiseTask() {
        // cruiseTaskState.taskId is converted with toInt(), so it must be numeric here too.
        presenter.getCruiseLiveTask(
            context,
            this,
            cruiseTaskState.shopId,
            cruiseTaskState.checkType,
            false,
            planInfo.planDetailId,
            planInfo.planTaskId,
            cruiseTaskState.taskId.toInt()
        )
    }

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
        // Any exception is only printed. If it happens before a re-post, that periodic message
        // stays off until another path schedules it again.
        try {
            val msgWhat = message.what
            // Each message type runs a different job. Types not named here also end in
            // handCreateTask.
            if (msgWhat == CREATE_TASK) {
                KLog
                    .i(
                        TAG,
                        "CREATE_TASK"
                    )
                handCreateTask(mHandler)
            } else if (msgWhat == UPADATE_TASK) {
                KLog
                    .i(
                        TAG,
                        "UPADATE_TASK isCreate:" + cruiseTaskState.isCreate
                    )
                // Runs only for the first UPADATE_TASK. Later ones are ignored until isCreate is
                // reset.
                if (!cruiseTaskState.isCreate) {
                    cruiseTaskState.isCreate = true
                    // Removing a pending SYSC_TASK before posting keeps at most one queued, so
                    // syncs cannot pile up.
                    if (mHandler.hasMessages(SYSC_TASK)) {
                        mHandler.removeMessages(SYSC_TASK)
                    }
                    lastSyncTime = SystemClock.elapsedRealtime()

                    KLog
                        .i(
                            TAG,
                            "update last sync time :$lastSyncTime"
                        )
                    // The first sync follows 60 s after creation. The location is sent and the
                    // commit action is shown at once.
                    mHandler.sendEmptyMessageDelayed(
                        SYSC_TASK,
                        60000L
                    )
                    sendMidLocation(mHandler)
                    callBack?.run {
                        onShowCommit()
                    }
                }
            } else {
                // Queues a fresh CREATE_TASK, hides other UI through the callback, and shows a
                // synchronisation-error dialog. The return skips the other branches.
                if (msgWhat == RESTART_TASK) {
                    mHandler.sendEmptyMessage(CREATE_TASK)
                    callBack?.run {
                        onHideOther()
                    }
                    SweetAlertDialog(
                        requireActivity(),
                        3
                    )
                        .setTitleText(
                            getString(
                                R.string.cruise_shop_data_synchronize_error
                            )
                        )
                        .setConfirmText(getString(R.string.commit))
                        .setCancelClickListener(SweetAlertDialog.OnSweetClickListener { obj ->
                            obj.dismissWithAnimation()
                        }).show()
                    return
                }
                // Syncs immediately, then re-posts itself, which gives one sync every 60 s while
                // the loop runs.
                if (msgWhat == SYSC_TASK) {
                    if (mHandler.hasMessages(SYSC_TASK)) {
                        mHandler.removeMessages(SYSC_TASK)
                    }
                    realSendShopInspection(mHandler)
                    mHandler.sendEmptyMessageDelayed(
                        SYSC_TASK,
                        60000L
                    )
                } else if (msgWhat == LOCATION_TASK) {
                    // Same pattern as the sync with a 300 s period. onPause removes this message.
                    if (mHandler.hasMessages(LOCATION_TASK)) {
                        mHandler.removeMessages(LOCATION_TASK)
                    }
                    doCheckLocation()
                    mHandler.sendEmptyMessageDelayed(
                        LOCATION_TASK,
                        300000L
                    )
                } else {
                    handCreateTask(mHandler)
                }
            }
        } catch (ex: Exception) {
            // Errors are swallowed so the message loop keeps running.
            ex.printStackTrace()
        }
    }

    private fun subscribeCruiseEvents() {
        // Maps each CruiseEvent subtype to a handler or a toast. VideoRecorded requires a non-null
        // thumbPath because of the !!.
        observeCruiseEvents {
            on<CruiseEvent.PhotoTaken> { event ->
                handlePhotoTaken(event.position, event.photoPath)
            }
            on<CruiseEvent.VideoRecorded> { event ->
                handleVideoRecorded(event.position, event.videoPath, event.thumbPath!!)
            }
            on<CruiseEvent.PicListAdded> { event ->
                handlePicListAdded(event.position, event.list)
            }
            on<CruiseEvent.SavedToAlbum> { event ->
                if (event.success) {
                    Toast.makeText(
                        requireContext(),
                        event.message ?: getString(R.string.save_success),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        requireContext(),
                        event.message ?: getString(R.string.save_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            on<CruiseEvent.LocationChecked> { event ->
                handleLocationChecked(event.isInRange, event.distance)
            }
            on<CruiseEvent.LocationFailed> { event ->
                Toast.makeText(requireContext(), "定位失败: ${event.errorMessage}", Toast.LENGTH_SHORT).show()
            }
            on<CruiseEvent.CheckItemSaved> { event ->
                handleCheckItemSaved(event.viewShopId, event.position)
            }
            on<CruiseEvent.CheckItemSaveFailed> { event ->
                Toast.makeText(requireContext(), "保存失败: ${event.errorMessage}", Toast.LENGTH_SHORT).show()
            }
            on<CruiseEvent.Error> { event ->
                Toast.makeText(requireContext(), "错误: ${event.errorMessage}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun handlePhotoTaken(position: Int, photoPath: String) {
        KLog.i(TAG, "handlePhotoTaken", "position" to position, "path" to photoPath)
    }

    private fun handleVideoRecorded(position: Int, videoPath: String, thumbPath: String) {
        KLog.i(TAG, "handleVideoRecorded", "position" to position)
    }

    /**
     * Replaces the picture list of the row at position in the list dataHelper currently reads. If
     * dataHelper returns no item there, the assignment is skipped, but the row is still redrawn.
     */
    private fun handlePicListAdded(position: Int, list: List<CruiseShopParentListPic>) {
        KLog.i(TAG, "handlePicListAdded（position: $position , count： ${list.size})")
        // dataHelper reads from the filtered list when filtering is active, so position must come
        // from that list.
        val detailData: CruiseShopDBviewListObj? = dataHelper.getDetailData(position)
        detailData?.pictureList = list.toMutableList()
        closeDialog()
        binding.linkage.updateSecondListAt(null, position)
        KLog.d(TAG, "List:${list.size}  position:$position")
    }

    /**
     * Only an out-of-range result produces a message. The distance is truncated, so 152.8 is shown
     * as 152 metres.
     */
    private fun handleLocationChecked(isInRange: Boolean, distance: Float) {
        if (!isInRange) {
            Toast.makeText(
                requireContext(),
                "距离门店 ${distance.toInt()} 米，超出范围",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun handleCheckItemSaved(viewShopId: String, position: Int) {
        binding.linkage.updateSecondListAt(null, position)
    }

    private fun subscribe() {
        // This observer is bound to the fragment's lifecycle, and it updates video states on an IO
        // coroutine.
        mCruiseViewModel.videoDownloadList?.observe(this) { list ->
            CruiseShopFragmentHelper.Logger.logDataUpdate(
                TAG,
                "video download list",
                list?.size
            )
            // updateVideoStates runs off the main thread, so it must not touch views directly.
            lifecycleScope.launch(Dispatchers.IO) {
                updateVideoStates(list)
            }
        }
        // Each new patrol data value with a score detail refreshes the category scores. The
        // coordinate branch of the errorModifyData observer posts to this same LiveData.
        mCruiseViewModel.mCruiseData?.observe(requireActivity()) { data ->
            if (data?.scoreDetail != null) {
                updateCategoryScore(data.scoreDetail)
            }
        }

        // While a keyword or id filter is active, the posted data is not shown directly; the
        // search runs again, so the filtered view stays consistent with the new data.
        mCruiseViewModel.detailList.observe(requireActivity()) { map ->
            if (isSearchOrSceneFilterActive()) {
                searchLocal(secondaryAdapterConfig?.checkKeyWords.orEmpty())
            } else {
                binding.linkage.updateSecondList(map)
            }
        }
        // Applies an item change that arrives from outside (same viewShopId) to the visible row.
        // Items not in the current list are ignored.
        mCruiseViewModel.errorModifyData?.observe(requireActivity()) {
            // -1 when the item is not in the list in use or the primary adapter is missing.
            val detailIndex = updateDetailPosition(it?.viewShopId)
            if (detailIndex < 0) {
                return@observe
            }
            it?.let { bean ->
                val detail = dataHelper.getDetailData(detailIndex)
                // Keeps the row's own category index so that grouping does not move the item.
                bean.parentPos = detail?.parentPos ?: bean.parentPos
                // 坐标点位：同步父级信息并刷新整体评分
                if (coordinateInfo.isCoordinate == true) {
                    // Coordinate mode copies the parent and group fields from the local row. Here
                    // an item counts as complete for any status from -1 to 1, so status 0 is
                    // complete and status 2 is not.
                    bean.parentEvaluationId = detail?.parentEvaluationId
                    bean.parentViewShopName = detail?.parentViewShopName
                    bean.totalNum = detail?.totalNum ?: 0
                    bean.parentEvaluationId = detail?.parentEvaluationId
                    // Status values outside -1..1 count as incomplete in coordinate mode.
                    bean.isComplete = bean.viewShopStatus in -1..1
                    bean.group = detail?.group
                    bean.parentTotalScore = detail?.parentTotalScore
                    // The new score is written into the shared patrol object and posted, which
                    // also runs the mCruiseData observer above.
                    mCruisePatrolCommon?.setNewScore(bean.scoreDetail?.score, bean.scoreDetail?.totalScore)
                    mCruisePatrolCommon?.revertScoreDisplay = cruiseShopObj?.revertScoreDisplay ?: 0
                    mCruisePatrolCommon?.redudenceScore = bean.scoreDetail?.redudenceScore?.toDouble()
                    mCruisePatrolCommon?.scoreDetail = bean.scoreDetail
                    // Posting makes every observer of mCruiseData redraw with the updated score.
                    mCruiseViewModel.mCruiseData?.postValue(mCruisePatrolCommon)
                } else {
                    detail?.pictureList?.let { pictures ->
                        bean.pictureList = pictures
                    }
                    // In the non-coordinate case the local pictures are kept, and completion
                    // follows the local row: any status other than 2 counts as complete.
                    bean.isComplete = detail?.viewShopStatus != 2
                    updateCategoryScore(bean.scoreDetail)
                }
                bean.title = detail?.title
                // Category score is updated from the incoming score detail, whichever branch ran.
                updateParentScore(detail?.parentEvaluationId, bean.scoreDetail)
                (if (!ListUtils.isEmpty(mFilterList)) mFilterList else mDataList)?.get(detailIndex)?.info = bean
            }
            // 页面单独刷新
            binding.linkage.updateSecondListAt((if (!ListUtils.isEmpty(mFilterList)) mFilterList else mDataList)?.get(detailIndex), detailIndex)
            // Positions and category completion are recomputed after the row is replaced, and then
            // detailMap receives the same bean.
            updateParentPosition(detailIndex)
            refreshParentComplete(uiState.parentPosition)
            updateDetailMap(it)
        }
        // Handles a deleted item by saving it again with item status 2 and every rule of the item
        // at status 2. An item without rules is saved with an empty rule list.
        mCruiseViewModel.errorDeleteData?.observe(requireActivity()) {
            val detailIndex = updateDetailPosition(it.viewShopId)
            if (detailIndex < 0) {
                return@observe
            }
            val detailBean = dataHelper.getDetailData(detailIndex)
            // Only ruleId and the new status are sent for each rule.
            val rules = detailBean?.rulesBoList?.map { item ->
                KLog.i(TAG, "set the rule item#${item.ruleName} = 1")
                CruiseRulesBo().apply {
                    ruleId = item.ruleId
                    status = 2
                }
            } ?: arrayListOf()
            // Parameters are built from the row at detailIndex in the list dataHelper reads, then
            // handed to saveLiveCheckV1.
            val params = saveHelper.saveCheckItemWithRules(
                detailIndex,
                cruiseTaskState.taskId,
                detailBean,
                2,
                rules
            )
            mCruiseViewModel.saveLiveCheckV1(params)
        }

        // Keeps currentViewShopId current; the share request in the CruiseShareSuccessEvent
        // handler sends it.
        mCruiseViewModel.viewShopIdData?.observe(requireActivity()) {
            currentViewShopId = it.viewShopId
        }

        // Flow collectors started here live on the fragment's lifecycleScope and end when the
        // fragment is destroyed.
        lifecycleScope.launch {
            mCruiseViewModel.taskDetailLoaded.collect(
                TaskDetailCollector(this@CruiseShopNewFragment)
            )
        }

        lifecycleScope.launch {
            mCruiseViewModel.errorMessage?.collect(
                TaskErrorCollector(this@CruiseShopNewFragment)
            )
        }
    }

    // 清空巡店本地事件去重缓存
    fun clearProcessedEventIds(reason: String? = null) {
        // Lets events with the same type and payload hash be handled again. goToSignPhotoPage
        // calls this before a template switch when asked to.
        val size = processedEventIds.size
        if (size == 0) {
            KLog.i(TAG, "clearProcessedEventIds skip, cache already empty. reason=$reason")
            return
        }
        KLog.i(TAG, "clearProcessedEventIds size=$size, reason=$reason")
        processedEventIds.clear()
    }

    // 清空筛选缓存
    fun clearFilterState(reason: String? = null) {
        // dataHelper is cleared in both branches, so it always falls back to mDataList after this
        // call.
        val listSize = mFilterList?.size ?: 0
        if (listSize == 0) {
            KLog.i(TAG, "clearFilterState skip, filter list already empty. reason=$reason")
            dataHelper.clearFilterList()
            return
        }
        KLog.i(TAG, "clearFilterState size=$listSize, reason=$reason")
        mFilterList?.clear()
        dataHelper.clearFilterList()
    }

    /**
     * Filtering counts as active when the keyword is non-blank or the id list is non-empty.
     */
    fun isSearchOrSceneFilterActive(): Boolean {
        // Blank keywords made only of spaces do not count as a search.
        if (!secondaryAdapterConfig?.checkKeyWords.isNullOrBlank()) return true
        // The property is read once into a local, so both checks see the same list.
        val filterIds = filterIds
        return !filterIds.isNullOrEmpty()
    }

    private fun setupUIEventObserver() {
        KLog.i(TAG, "setupUIEventObserver 被调用")
        // 订阅一次性事件（使用公共处理）
        observeUIEventWithCommonHandling(
            eventFlow = mCruiseViewModel.uiEvent,
            false,
            false,
            false,
            onSuccess = { success ->
                // ✅ 生成事件唯一标识，确保同一事件只处理一次
                val eventId = "${success.type}_${success.data?.hashCode() ?: 0}"

                // ✅ 使用事件标识检查是否已处理，避免重复处理同一事件
                if (eventId in processedEventIds) {
                    // Two events of the same type whose data has the same hashCode are treated as
                    // one. For example, a second SAVE_CHECK_ITEM with an equal payload is dropped,
                    // and events with null data all share the id TYPE_0.
                    KLog.w(TAG, "事件已处理，跳过: $eventId")
                    return@observeUIEventWithCommonHandling
                }

                // ✅ 添加到已处理集合
                processedEventIds.add(eventId)

                // ✅ 限制集合大小，超出时移除最早的事件ID
                if (processedEventIds.size > MAX_PROCESSED_EVENTS) {
                    // Runs once the 51st id is added, so the set goes back to 50 by removing the
                    // oldest entry.
                    val iterator = processedEventIds.iterator()
                    iterator.next()
                    iterator.remove()
                }

                KLog.i(TAG, "setupUIEventObserver onSuccess 被调用: ${success.type}, eventId=$eventId")
                handleUIEventSuccess(success)
            },
            onError = { error ->
                KLog.e(TAG, "setupUIEventObserver onError 被调用: ${error.type}, error=${error.error}")
                handleUIEventError(error)
            }
        )
        KLog.i(TAG, "setupUIEventObserver 注册完成")

        // ✅ 订阅 RecyclerView UI 更新触发器
        lifecycleScope.launch {
            // A new collector object is built for each emitted value, so collectors carry nothing
            // from one value to the next except through the fragment's own fields.
            mCruiseViewModel.recyclerViewUpdateTrigger.collect { trigger ->
                RecyclerUpdateCollector(this@CruiseShopNewFragment).emit(trigger)
            }
        }

        // ✅ 订阅父分类列表更新事件
        viewLifecycleOwner.lifecycleScope.launch {
            // This is the only collector here bound to the view lifecycle, so it stops when the
            // view is destroyed. The others use the fragment's lifecycleScope.
            mCruiseViewModel.parentListUpdateEvent?.collect { event ->
                ParentListUpdateCollector(this@CruiseShopNewFragment).emit(event)
            }
        }

        // ✅ 订阅二级分类列表更新事件
        lifecycleScope.launch {
            mCruiseViewModel.secondListUpdateEvent.collect { event ->
                SecondListUpdateCollector(this@CruiseShopNewFragment).emit(event)
            }
        }

        // ✅ 订阅 UI 状态变化
        lifecycleScope.launch {
            // The other state flows below follow the same pattern: the first value is skipped and
            // each later value goes to a matching collector.
            mCruiseViewModel.uiState
                .drop(1) // 跳过初始值
                .collect { state ->
                    UiConfigCollector(this@CruiseShopNewFragment).emit(state)
                }
        }

        // ✅ 订阅任务状态变化
        lifecycleScope.launch {
            mCruiseViewModel.taskState
                .drop(1) // 跳过初始值
                .collect { state ->
                    TaskStateCollector(this@CruiseShopNewFragment).emit(state)
                }
        }

        // ✅ 订阅统计数据变化
        lifecycleScope.launch {
            mCruiseViewModel.statistics
                .drop(1) // 跳过初始值
                .collect { stats ->
                    StatisticsCollector(this@CruiseShopNewFragment).emit(stats)
                }
        }

        // ✅ 订阅巡店方案信息变化
        lifecycleScope.launch {
            mCruiseViewModel.planInfo
                .drop(1) // 跳过初始值
                .collect { info ->
                    PlanInfoCollector(this@CruiseShopNewFragment).emit(info)
                }
        }

        // ✅ 订阅位置追踪数据变化
        lifecycleScope.launch {
            mCruiseViewModel.coordinateInfo
                .drop(1) // 跳过初始值
                .collect { coordinate ->
                    CoordinateInfoCollector(this@CruiseShopNewFragment).emit(coordinate)
                }
        }

        // ✅ 订阅指定门店位置数据变化
        lifecycleScope.launch {
            mCruiseViewModel.locationInfo
                .drop(1) // 跳过初始值
                .collect { location ->
                    // 更新指定门店位置，通知Activity刷新标记
                    LocationInfoCollector(this@CruiseShopNewFragment).emit(location)
                }
        }

        // ✅ 订阅选中项变化
        lifecycleScope.launch {
            mCruiseViewModel.checkItems
                .drop(1) // 跳过初始值
                .collect { items ->
                    CruiseShopObjCollector(this@CruiseShopNewFragment).emit(items)
                }
        }

        // ✅ 订阅门店、区域信息变化
        lifecycleScope.launch {
            mCruiseViewModel.shopInfo
                .drop(1) // 跳过初始值
                .collect { info ->
                    info?.let { ShopListObjCollector(this@CruiseShopNewFragment).emit(it) }
                }
        }
        // initialize calls initDetailListener as well.
        initDetailListener()
    }

    private fun handleUIEventSuccess(event: UIEvent.Success<Any>) {
        KLog.i(TAG, "handleUIEventSuccess~type:${event.type}")
        // Dispatches each successful one-shot event by type. Payloads of an unexpected class are
        // skipped through the as? casts.
        when (event.type) {
            // 任务详情
            UIEventType.LOAD_TASK_DETAIL -> {
                // Only a CruiseShopObj payload is processed; any other payload is ignored.
                val result = event.data as? CruiseShopObj
                result?.let {
                    postDetailListSuccess(it)
                }
            }
            // 创建任务成功
            UIEventType.CREATE_TASK -> {
                val data = event.data as? CruiseCreateLiveTaskResult
                // A CREATE_TASK event must carry a CruiseCreateLiveTaskResult, because the !!
                // throws otherwise.
                createLiveCheckTaskSuccess(data!!)
            }
            // 提交任务成功
            UIEventType.SUBMIT_TASK -> {
                // The activity is closed right after the toast, so no further updates reach this
                // screen.
                Toast.makeText(context, getString(R.string.message_submit_success), Toast.LENGTH_SHORT).show()
                requireActivity().finish()
            }
            // 保存检查项结果
            UIEventType.SAVE_CHECK_ITEM -> {
                // Defaults when fields are missing are status 2 and flag -1. The ?: return at the
                // end skips everything when the result has no liveCheckResult.
                val result = event.data as? CruiseShopRepository.SaveCheckItemResult
                val inputItem = result?.inputItem
                val detailId = inputItem?.evaluationId
                // The reported position is checked against the item id, because the list may have
                // changed while the request was running.
                val position = resolveSaveResultPosition(detailId, inputItem?.position ?: uiState.detailPosition)
                // 处理成功结果
                saveLiveCheckV1Success(position, inputItem?.status ?: 2, detailId, inputItem?.saveLiveCheckPointsFlag ?: -1, inputItem?.rulesList,
                    null, result?.liveCheckResult ?: return)
            }
            // 保存检查项结果（带规则）
            UIEventType.SAVE_CHECK_ITEM_WITH_RULES -> {
                // The dialog closes first, so it closes even when liveCheckResult is null and
                // nothing else happens.
                closeDialog()
                val result = event.data as? CruiseShopRepository.SaveCheckItemResult
                val inputItem = result?.inputItemRules
                val detailId = inputItem?.detailId
                val position = resolveSaveResultPosition(detailId, inputItem?.position ?: uiState.detailPosition)
                val status = inputItem?.status ?: 2
                val rulesList = inputItem?.rulesList
                val saveLiveCheckPointsFlag = inputItem?.saveLiveCheckPointsFlag ?: -1
                val changeList = inputItem?.changeList

                KLog.i(TAG, "taskResult?.liveCheckResult:${result?.liveCheckResult}")

                // Without a liveCheckResult the event is only logged.
                if (result?.liveCheckResult != null) {
                    KLog.i(TAG, "taskResult?.liveCheckResult is not NULL")
                    // 处理成功结果
                    saveLiveCheckV1Success(position, status, detailId, saveLiveCheckPointsFlag,
                        rulesList, changeList, result.liveCheckResult)
                }
            }
            // 保存检查项结果（带图片）
            UIEventType.SAVE_CHECK_ITEM_PICS -> {
                // The picture list in the input parameters must be present, because the !! throws
                // otherwise. A missing liveCheckResult ends handling.
                KLog.i(TAG, "UIEventType.SAVE_CHECK_ITEM_PICS result callback!")
                val result = event.data as? CruiseShopRepository.SaveCheckItemResult
                val inputParams = result?.inputParams
                val detailId = inputParams?.detailId
                // Resolves to the real index in the list in use, not a position in a filtered view
                // that may have changed.
                val position = resolveSaveResultPosition(detailId, inputParams?.position ?: uiState.detailPosition) // 真实索引
                val status = inputParams?.status
                val listPics = inputParams?.list
                // 处理成功结果
                saveLiveCheckV1PicsSuccess(position, detailId, listPics!!.toMutableList(), result?.liveCheckResult ?: return, status)
            }
            else -> KLog.e(TAG, "undone event type:${event.data}")
        }
    }

    private fun resolveSaveResultPosition(detailId: String?, fallbackPosition: Int): Int {
        // The fallback position is trusted only while the row there still has the same id. For
        // example, with fallback 4 and detailId "B": if row 4 is "B" the result is 4; if row 4 is
        // "A" and "B" sits at 7 the result is 7.
        if (!detailId.isNullOrEmpty() && fallbackPosition >= 0) {
            val dataList = if (!ListUtils.isEmpty(mFilterList)) mFilterList else mDataList
            // Rows are read from the list in use (filtered when non-empty), matching
            // updateDetailPosition.
            val fallbackId = dataList?.getOrNull(fallbackPosition)?.info?.viewShopId
            if (detailId == fallbackId) {
                return fallbackPosition
            }
        }

        // A null detailId matches the last row whose info or viewShopId is null, if there is one.
        val resolvedPosition = updateDetailPosition(detailId)
        // Order of choice: the found index, then a non-negative fallback, then the current detail
        // position with negatives raised to 0.
        return when {
            resolvedPosition >= 0 -> resolvedPosition
            fallbackPosition >= 0 -> fallbackPosition
            else -> uiState.detailPosition.coerceAtLeast(0)
        }
    }

    /**
     * Only single-card mode moves the view. It jumps without animation and then resyncs the
     * category, the dock and detailPosition.
     */
    private fun syncSingleCardAfterSave(position: Int) {
        if (currentDisplayMode != CruiseDisplayMode.SINGLE_CARD) {
            return
        }
        // A negative position becomes 0, the first card.
        val targetPosition = position.coerceAtLeast(0)
        binding.linkage.scrollToPosition(targetPosition)
        syncSingleCardPageState(targetPosition)
    }

    /**
     * Sends each failed event type to the matching error callback. Unknown types end in
     * postDetailListError.
     */
    private fun handleUIEventError(event: UIEvent.Error) {
        KLog.e(TAG, "handleUIEventError---->#event.error :${event.error} , exception :${event.exception?.message}")
        // Both rule saves and picture saves share saveLiveCheckV1Error.
        when (event.type) {
            UIEventType.LOAD_TASK_DETAIL -> getCruiseLiveTaskError(event.error)
            UIEventType.CREATE_TASK -> createLiveCheckTaskError(event.error)
            UIEventType.SAVE_CHECK_ITEM -> saveLiveCheckPointsError(event.error)
            UIEventType.SAVE_CHECK_ITEM_WITH_RULES -> saveLiveCheckV1Error(event.error)
            UIEventType.SAVE_CHECK_ITEM_PICS -> saveLiveCheckV1Error(event.error)
            else -> postDetailListError(event.error)
        }
    }


    // 智慧巡店地理位置检查
    fun doCheckLocation(isFromBack : Boolean = false) {
        // Only checkType 0 and 2 request a location; other types do nothing.
        if (cruiseTaskState.checkType == 0 || cruiseTaskState.checkType == 2) {
            KLog.i(TAG, "doCheckLocation", "isFromBack" to isFromBack)
            // saveShopLocation reads this flag later and posts the back event only when it is
            // true.
            cruiseTaskState.isFromBack = isFromBack
            // Marks that the next location result belongs to this request.
            coordinateInfo.isSendLocation = true
            // The location is requested from the shared LocationHelper instance for this activity.
            LocationHelper.getInstance(mActivity)?.requestLocation(mActivity, 1002, false, false)
        }
    }

    override fun onPause() {
        super.onPause()

        KLog.w(TAG, "onPause: Fragment 进入后台，Flow 收集器将暂停")
        KLog.i(TAG, "onPause", "isFinishing" to  (mActivity.isFinishing))

        // The location timer stops whenever the screen goes to the background.
        isOnPause = true
        // onResume does not post LOCATION_TASK again; only the handler's own re-post or another
        // caller restarts it.
        if (mHandler.hasMessages(LOCATION_TASK)) {
            mHandler.removeMessages(LOCATION_TASK)
        }
        // In background-sync mode (commit screen open) the sync timer keeps running and no
        // location or immediate sync happens, unless the activity is finishing.
        if (isCalCountNeed && !mActivity.isFinishing) return

        // Location is checked when the company config fixes the position; otherwise only when
        // location permission is granted.
        if (!CompanyConfigUtils.getIsFixPosition(mActivity)) {
            if (PermissionUtil.getInstance()?.isLocationPermissionGranted(mActivity) == true) {
                doCheckLocation(false)
            }
        } else  {
            // 当前位置是锁定的
            doCheckLocation(false)
        }

        // The pending sync is removed first so that the immediate sync below is not followed by a
        // second one straight away.
        if (mHandler.hasMessages(SYSC_TASK)) {
            mHandler.removeMessages(SYSC_TASK)
        }
        // Syncs at once when leaving the screen.
        realSendShopInspection(mHandler)
    }

    override fun onResume() {
        super.onResume()
        KLog.i(TAG, "onResume: Fragment 恢复前台，Flow 收集器将恢复~checkType:${cruiseTaskState.checkType}")
        isOnPause = false

        // Only an explicit false hides the dialog. Both null (not recorded) and true leave it as
        // it is.
        if (isDialogShow == false) {
            closeDialog()
        }

        // ✅ 检查是否需要显示截图分析页面
        if (CruiseConfigUtils.getLiveCheckPreAnalyze(requireActivity()) && cruiseTaskState.checkType == 0 && cruiseTaskState.taskId.toInt() > 0) {
            // The AI thumbnail page needs the pre-analysis config, an on-site task (checkType 0)
            // and an existing positive task id.
            aiHandler.checkAndShowAiThumbPage(
                taskId = cruiseTaskState.taskId,
                fragmentManager = parentFragmentManager,
                getFlutterView = {
                    if (flutterCacheView == null) {
                        // The container view is asked for once and cached. Its bottom margin is
                        // then set for the current display mode.
                        flutterCacheView = callBack?.getFlutterContainerView()
                    }
                    // 根据当前布局样式更新容器布局参数
                    updateFlutterContainerLayoutForDisplayMode()
                    flutterCacheView
                },
                goThumbPage = { goTempAlbum() }
            )
        }

        // Normal return: the 60 s sync countdown restarts from now. Return from the commit screen
        // keeps the earlier lastSyncTime and clears the flag.
        if (isCalCountNeed == false) {
            // lastSyncTime uses elapsedRealtime, so device clock changes do not affect it.
            lastSyncTime = SystemClock.elapsedRealtime()
            KLog.i(TAG, "update last sync time :" + lastSyncTime)
            if (mHandler.hasMessages(SYSC_TASK)) {
                mHandler.removeMessages(SYSC_TASK)
            }
            mHandler.sendEmptyMessageDelayed(SYSC_TASK, 60000)// 1分钟同步一次
        } else {
            // The flag is consumed here, so the next onPause behaves normally again.
            KLog.i(TAG, "use before last sync time :" + lastSyncTime + " and set isCalCountNeed = false")
            isCalCountNeed = false
        }
        // 发送位置信息
        sendMidLocation(mHandler)

        // A pending reload requested while paused runs once, and the flag is cleared first.
        if (needSync) {
            needSync = false
            getCheckPointsDetail()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Score changes still queued are dropped when the view goes away.
        clearQueuedScoreMutations()
        // Marks the AI panel collapsed for this task before the view is torn down.
        aiHandler.updateCollapsedState(cruiseTaskState.taskId, true)
        // 清理 FlutterBoost Fragment
        aiHandler.flutterBoostFragment?.let { fragment ->
            if (fragment.isAdded) {
                // The embedded fragment is removed only when it is attached;
                // commitAllowingStateLoss avoids an exception after the state has been saved.
                parentFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
            }
        }
        // 释放Dialog管理器
        cruiseDialogManager?.release()
        // Later calls through cruiseDialogManager?. do nothing until initialize builds a new
        // manager.
        cruiseDialogManager = null
    }

    override fun onDestroy() {
        // Releases handlers, helpers and subscriptions that live as long as the fragment rather
        // than its view.
        super.onDestroy()

        // 释放媒体处理器
        mediaHandler.destroy()

        // 清理 FlutterBoost Fragment
        aiHandler.flutterBoostFragment?.let { fragment ->
            parentFragmentManager.beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss()
            // The cached container is hidden and dropped;
            // updateFlutterContainerLayoutForDisplayMode asks the callback for it again if needed.
            flutterCacheView?.visibility = View.GONE
            flutterCacheView = null
        }
        // 释放AI处理器
        aiHandler.destroy()
        tokenRefreshHelper.release()
        // After this the map is null, and setName no longer sees it as empty.
        detailMap?.clear()
        detailMap = null

        // Cancels every pending timer (sync, location, create), so no periodic job runs after
        // destruction.
        mHandler?.removeCallbacksAndMessages(null)
        // Paired with the registration in onCreate; no @Subscribe method receives events after
        // this.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // 释放Dialog管理器资源
        cruiseDialogManager?.release()
    }

    // ================== 初始化方法 ==================
    override fun initialize() {
        // The dialog manager built next requires the host activity to be an AppCompatActivity,
        // because the cast throws otherwise.
        getPicFrom = resources.getStringArray(R.array.get_media_resource_from_local)

        // 创建Dialog管理器
        cruiseDialogManager = CruiseDialogManager(requireActivity() as AppCompatActivity)

        // A search from the linked view only stores the text in the name property and passes it to
        // the detail config; setName's searchLocal does not run from here.
        binding.linkage.setClickListener(object : LinkageRecyclerMenuView.ICallBack {
            override fun onSwitchTemplate() {
                switchTemplate()
            }

            override fun onSearch(searchText: String) {
                // Plain property assignment, which does not call setName().
                name = searchText
                (secondaryAdapterConfig as? CruiseDetailNewConfig)?.updateSearchText(searchText)
            }
        })

        // Tapping the tip jumps to the item from the last errorModifyData value. A -1 for an item
        // not found becomes 0.
        binding.cooperateTipsLayout?.setOnClickListener {
            // The last value held by errorModifyData decides the target item.
            val target = mCruiseViewModel.errorModifyData?.value?.viewShopId
            val destPos = updateDetailPosition(target)
            KLog.i(TAG, "jump to detail", "destPos" to destPos)
            // A jump to the top happens when the target item is not in the current list.
            binding.linkage.scrollToPosition(destPos.coerceAtLeast(0))
        }

        //状态布局重试
        binding.cruiseShopLayoutStateView.setOnRetryClickListener {
            getCheckPointsDetail()
        }
        // Arguments must be read before the detail config below, which uses shopId and
        // mShopListObj.name.
        getArgumentParams(arguments)

        KLog.e(TAG, "initViews isHistory = " + cruiseTaskState.isHistory)

        // Scrolls of the linked view jump instead of animating.
        binding.linkage.scrollSmoothly = false
        binding.linkage.model_type = 1

        // ============ 左侧点击事件监听器 ============
        val leftClickListener = object : LinkagePrimaryAdapter.OnLinkageListener {

            /**
             * 点击分类事件 - 切换到对应分类的详情
             * @param position 分类位置索引
             */
            override fun onClickItem(position: Int) {
                // 通过 binding 获取 detial 的 item 数量
                val itemCount = binding.linkage.getSecondaryAdapter<LinkageSecondaryAdapter<*>>()?.items?.size ?: 1
                // Clamps the category position into the secondary item range. For example, 5 items
                // and position 9 give 4; an empty adapter gives 0; a missing adapter is treated as
                // one item, which also gives 0.
                val targetPos = position.coerceIn(0, (itemCount - 1).coerceAtLeast(0))

                // Business logic: Update UI State
                uiState.detailPosition = targetPos

                // 极速模式下执行附加动作：跳转到对应的关卡位置。
                // 跳转也要确保目标位置有效。
                if (uiState.isSimpleMode) {
                    // Only simple mode scrolls the detail list; other modes just record
                    // detailPosition.
                    binding.linkage.scrollToPosition(targetPos)
                    // ✅ 单卡流模式下，同步底部栏选中态与 Detail 位置
                    if (currentDisplayMode == CruiseDisplayMode.SINGLE_CARD) {
                        mCruiseSimpleBottomDockerView?.setCurrentCardPosition(targetPos)
                    }
                }

                KLog.i(TAG, "single click item", "position" to targetPos)
            }

            /**
             * 双击分类事件 - 触发左右联动效果
             * @param position 分类位置索引
             */
            override fun onDoubleClickItem(position: Int) {
                KLog.i(TAG, "double click item", "position" to position)

                // The linked double-click handling runs only in simple mode, but every mode
                // scrolls to the first undone item.
                if (uiState.isSimpleMode) {
                    binding.linkage.handlerDoubleClick(position)
                }
                // Runs for every display mode, not only in simple mode.
                scrollToUndoneItem(position)
            }

            /**
             * 长按分类事件 - 批量处理该分类下的所有项
             * @param position 分类位置索引
             */
            override fun onLongClickItem(position: Int) {
                KLog.i(TAG, "long click item", "position" to position)
                // A long press starts batch handling for every item in that category.
                onCategoryBatch(position)
            }

            /**
             * 搜索按钮点击事件
             */
            override fun onSearchClick() {
                KLog.i(TAG, "onSearchClick")
                name = name // 执行搜索
                CruiseBuriedUtils.addPoint(
                    mActivity,
                    cruiseTaskState.checkType,
                    CruiseBuriedUtils.BuriedPointType.LEFT_SEARCH
                )
            }
        }

        // 设置左侧点击监听器（用于传统模式）
        binding.linkage.leftClickListener = leftClickListener

        // ✅ 设置底部 DockBar 的导航监听器（用于单卡流模式）
        mCruiseSimpleBottomDockerView?.setNavClickListener(leftClickListener)

        // Interaction is only switched on here when the department state grants it; it is never
        // switched off in this method.
        val dep = mShopListObj?.depMutualStateDTO
        // Interaction is enabled only when the department state exists and is granted.
        if (dep != null && dep.granted == true) {
            coordinateInfo.isInteract = true
            presenter.setInteract(coordinateInfo.isInteract)
        }

        //联动适配器
        CruiseShopFragmentHelper.Logger.logDataUpdate(TAG, "recycler view data list", mDataList?.size)
        // 根据展示模式创建合适的配置
        // ======= 侧边导航栏配置 =======primaryAdapterConfig
        if (primaryAdapterConfig == null) {
            // The config is created once and kept on later calls.
            primaryAdapterConfig = CruiseLeftNewConfig()
        }
        // Model type 1 auto-closes categories; 0 keeps them open.
        primaryAdapterConfig?.setModelType(if (uiState.isAutoCloseCategory) 1 else 0)

        // ======= 初始化详情布局的事件监听 ======= detailListener
        initDetailListener()

        // ======= 详情列表配置 ======= secondaryAdapterConfig
        if (secondaryAdapterConfig == null) {
            // shopId must be numeric, or null, which gives 0, and mShopListObj with its name must
            // be non-null, because the !! throws otherwise.
            secondaryAdapterConfig = CruiseDetailNewConfig(
                requireActivity(),
                cruiseTaskState.shopId?.toInt() ?: 0,
                mShopListObj?.name!!,
                cruiseTaskState.checkType,
                detailListener
            )
        }
        // Maps mode to the adapter model type: classic simple 10, classic normal 11, waterfall 10,
        // single card 12. This runs on every initialize even when the config already existed.
        secondaryAdapterConfig?.setModelType(
            when (currentDisplayMode) {
                CruiseDisplayMode.CLASSIC -> {
                    if (uiState.isSimpleMode) 10
                    else 11
                }

                CruiseDisplayMode.WATERFALL -> 10
                CruiseDisplayMode.SINGLE_CARD -> 12
            }
        )
        // The template flag comes from the task state read from the arguments above.
        secondaryAdapterConfig?.setIsTemplate(cruiseTaskState.isTemplate)
        secondaryAdapterConfig?.setDisplayMode(currentDisplayMode)

        // ✅ 设置底部 DockBar 的展示模式
        mCruiseSimpleBottomDockerView?.setDisplayMode(currentDisplayMode)

        KLog.i(TAG, "initialize#currentDisplayMode:${currentDisplayMode.value})")

        // 关键：设置展示模式到 binding.linkage（用于 Flow 收集器中的数据处理）
        binding.linkage.displayMode = currentDisplayMode.value

        // Sets up the single-card search bar once before enabling or disabling it.
        initSingleCardParentSearch()

        // Only single-card mode turns on the pull-down search.
        setSingleCardSearchEnabled(currentDisplayMode == CruiseDisplayMode.SINGLE_CARD)

        // ====== 根据当前布局样式设置 Flutter 容器布局 ======
        updateFlutterContainerLayoutForDisplayMode()
    }

    private fun initSingleCardParentSearch() {
        // initialize and onViewCreated both call this; only the first call does the setup.
        if (isSingleCardParentSearchInited) return
        isSingleCardParentSearchInited = true

        // Heights come from the dimension resource and dip2px, so the pixel values change with
        // screen density.
        singleCardSearchMaxHeight = resources.getDimensionPixelSize(R.dimen.dp_54)
        // If the resource resolves to 54 px, the open snap is 9 px and the close snap is 5 px
        // after truncation.
        singleCardSearchOpenSnapHeight = (singleCardSearchMaxHeight * 0.18f).toInt()
        singleCardSearchCloseSnapHeight = (singleCardSearchMaxHeight * 0.1f).toInt()
        singleCardSearchExpandedJitterSlop = UIUtils.dip2px(context, 8f)
        singleCardSearchExpandedHoldSlop = UIUtils.dip2px(context, 6f)

        // Every text change calls setName, so the local search runs again on each edit.
        binding.etSingleCardParentSearch.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null text becomes an empty string, which also hides the keyboard in setName.
                setName(s?.toString().orEmpty())
            }
        })

        // The bar starts fully collapsed and hidden.
        updateSingleCardSearchCollapse(0)
    }

    private fun cancelSingleCardSearchAnimation() {
        // Cancelling triggers onAnimationCancel, which also clears the reference.
        singleCardSearchAnimator?.cancel()
        singleCardSearchAnimator = null
    }

    private fun updateSingleCardSearchCollapse(targetHeight: Int) {
        // A running animation is stopped first so its next frame cannot overwrite the new height.
        cancelSingleCardSearchAnimation()
        applySingleCardSearchCollapse(targetHeight)
    }

    private fun applySingleCardSearchCollapse(targetHeight: Int) {
        val collapseView = binding.singleCardSearchCollapse
        // Clamps the height into 0..max and stores it as the current height.
        val safeHeight = targetHeight.coerceIn(0, singleCardSearchMaxHeight)
        singleCardSearchCurrentHeight = safeHeight
        val layoutParams = collapseView.layoutParams
        // Layout parameters are reassigned only when the height really changes, which avoids an
        // extra layout pass per scroll step.
        if (layoutParams.height != safeHeight) {
            layoutParams.height = safeHeight
            collapseView.layoutParams = layoutParams
        }
        // The bar stays hidden at height 0 or when single-card search is disabled, whatever the
        // stored height.
        collapseView.visibility = if (safeHeight <= 0 || !isSingleCardSearchEnabled) View.GONE else View.VISIBLE
        // Opacity follows the height. For example, 27 px of a 54 px maximum gives alpha 0.5; a
        // zero maximum gives 0 instead of dividing by zero.
        collapseView.alpha = if (singleCardSearchMaxHeight == 0) 0f else safeHeight / singleCardSearchMaxHeight.toFloat()
    }

    private fun animateSingleCardSearchCollapse(targetHeight: Int) {
        // The target is clamped first. When it equals the current height, nothing is started.
        val safeHeight = targetHeight.coerceIn(0, singleCardSearchMaxHeight)
        // Nothing animates when the bar is already at the target.
        if (safeHeight == singleCardSearchCurrentHeight) return

        cancelSingleCardSearchAnimation()
        // Animates from the current height to the target over 180 ms, slowing near the end.
        val animator = ValueAnimator.ofInt(singleCardSearchCurrentHeight, safeHeight).apply {
            duration = 180L
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                applySingleCardSearchCollapse(it.animatedValue as Int)
            }
            addListener(object : AnimatorListenerAdapter() {
                // The exact target is applied at the end in case the last animated frame stopped
                // short.
                override fun onAnimationEnd(animation: Animator) {
                    applySingleCardSearchCollapse(safeHeight)
                    singleCardSearchAnimator = null
                }

                // Cancelling keeps whatever height the last frame applied.
                override fun onAnimationCancel(animation: Animator) {
                    singleCardSearchAnimator = null
                }
            })
        }
        animator.start()
        singleCardSearchAnimator = animator
    }

    /** Snaps a partly opened search bar fully open or closed once the drag is over. */
    private fun finalizeSingleCardSearchCollapseState() {
        // Nothing snaps while search is off or before the maximum height is known.
        if (!isSingleCardSearchEnabled || singleCardSearchMaxHeight <= 0) return
        val current = singleCardSearchCurrentHeight
        // A fully closed or fully open bar needs no snapping.
        if (current <= 0 || current >= singleCardSearchMaxHeight) return

        // For a 54 px maximum with snaps at 9 and 5: a height of 12 snaps open to 54, 4 snaps shut
        // to 0, and 7 lies between the snaps and stays 7.
        val targetHeight = when {
            current >= singleCardSearchOpenSnapHeight -> singleCardSearchMaxHeight
            current <= singleCardSearchCloseSnapHeight -> 0
            else -> current
        }
        if (targetHeight != current) {
            KLog.i(TAG, "singleCard#search finalize current:$current -> target:$targetHeight")
            animateSingleCardSearchCollapse(targetHeight)
        }
    }

    private fun handleSingleCardSearchPullDown(recyclerView: RecyclerView, dy: Int, isTopOverride: Boolean? = null) {
        // In fixed-search mode the bar keeps the height that applySingleCardSearchMode gave it.
        if (!isSingleCardSearchEnabled || uiState.isFixedSearch) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // Without an override the list counts as being at the top; the first visible position is
        // only logged.
        val isAtTop = isTopOverride ?: true
        KLog.i(TAG, "singleCard#search gate dy:$dy, firstPos:$firstVisibleItemPosition, isTop:$isAtTop, currentHeight:$singleCardSearchCurrentHeight, maxHeight:$singleCardSearchMaxHeight")
        when {
            // Pull-down grows the bar by half the step, at least 1 px. For example, dy -10 from 0
            // gives step 5, which is raised to the 12 dp minimum and then, being at or above the
            // open snap, jumps to the full height.
            dy < 0 && isAtTop -> {
                // Below the hold zone the bar grows step by step; inside it the bar is pinned
                // fully open.
                if (singleCardSearchCurrentHeight < (singleCardSearchMaxHeight - singleCardSearchExpandedHoldSlop)) {
                    cancelSingleCardSearchAnimation()
                    // Half of the step, with a floor of 1 px, so even tiny moves change the
                    // height.
                    val step = max(1, abs(dy) / 2)
                    var next = (singleCardSearchCurrentHeight + step).coerceAtMost(singleCardSearchMaxHeight)
                    // A bar opening from 0 starts at no less than 12 dp, so the first step is
                    // visible.
                    if (singleCardSearchCurrentHeight == 0 && next > 0) {
                        next = next.coerceAtLeast(UIUtils.dip2px(context, 12f))
                    }
                    // Since 12 dp is more than 18 % of a 54 dp maximum (about 9.7 dp), the first
                    // pull-down from closed normally snaps fully open.
                    if (next >= singleCardSearchOpenSnapHeight) {
                        next = singleCardSearchMaxHeight
                    }
                    KLog.i(TAG, "singleCard#search expand dy:$dy, step:$step, current:$singleCardSearchCurrentHeight, target:$next, isTop:$isAtTop")
                    applySingleCardSearchCollapse(next)
                } else {
                    // Snaps to the exact maximum only when not already there.
                    if (singleCardSearchCurrentHeight != singleCardSearchMaxHeight) {
                        KLog.i(TAG, "singleCard#search hold expanded current:$singleCardSearchCurrentHeight")
                        updateSingleCardSearchCollapse(singleCardSearchMaxHeight)
                    }
                }
            }
            // Pushing content up shrinks an open bar by half the step. For example, dy 20 at 54 px
            // gives 44 px.
            dy > 0 && singleCardSearchCurrentHeight > 0 -> {
                // Small upward steps at full height count as jitter and leave the bar open.
                if (
                    singleCardSearchCurrentHeight >= singleCardSearchMaxHeight &&
                    dy <= singleCardSearchExpandedJitterSlop
                ) {
                    KLog.i(TAG, "singleCard#search ignore jitter collapse dy:$dy, current:$singleCardSearchCurrentHeight")
                    return
                }
                cancelSingleCardSearchAnimation()
                // Shrinks by half the step, at least 1 px, and never below 0.
                val step = max(1, dy / 2)
                val next = (singleCardSearchCurrentHeight - step).coerceAtLeast(0)
                KLog.i(TAG, "singleCard#search collapse dy:$dy, step:$step, current:$singleCardSearchCurrentHeight, target:$next")
                applySingleCardSearchCollapse(next)
            }
        }
    }

    private fun setupSingleCardRootGestureDelegate() {
        // The detector is created once and reused by later calls.
        if (singleCardRootGestureDetector == null) {
            singleCardRootGestureDetector = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
                // Returning true on down lets the detector follow the whole gesture.
                override fun onDown(e: MotionEvent): Boolean {
                    KLog.i(TAG, "singleCard#gesture onDown x:${e.rawX}, y:${e.rawY}, mode:${currentDisplayMode}")
                    return true
                }

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    // Flings are ignored outside single-card mode.
                    if (currentDisplayMode != CruiseDisplayMode.SINGLE_CARD) return false
                    // A gesture already committed to vertical movement belongs to the search bar,
                    // so it never switches cards.
                    if (singleCardGestureLock == SingleCardGestureLock.VERTICAL) {
                        KLog.i(TAG, "singleCard#gesture onFling ignored by vertical lock")
                        return false
                    }
                    // Without a start event the distance cannot be measured, so the fling is
                    // ignored.
                    val startEvent = e1 ?: return false
                    val deltaX = e2.rawX - startEvent.rawX
                    val deltaY = e2.rawY - startEvent.rawY
                    // Minimum travel is the larger of 48 dp and 12 % of the list width. For
                    // example, at 3x density and a width of 1080 px this is max(144, 129.6) = 144
                    // px.
                    val minDistance = max(
                        UIUtils.dip2px(context, 48f).toFloat(),
                        binding.linkage.secondaryRecyclerView.width * 0.12f,
                    )
                    KLog.i(TAG, "singleCard#gesture onFling deltaX:$deltaX, deltaY:$deltaY, velocityX:$velocityX, velocityY:$velocityY, minDistance:$minDistance, lock:$singleCardGestureLock")
                    // Short flings under the minimum distance are ignored.
                    if (abs(deltaX) < minDistance) return false
                    if (abs(deltaX) <= abs(deltaY)) return false
                    // The horizontal part must win on both distance and speed, with at least 900
                    // px/s horizontally.
                    if (abs(velocityX) < 900f || abs(velocityX) <= abs(velocityY)) return false
                    // A left fling (negative deltaX) moves to the next card. The result is
                    // remembered so ACTION_UP does not switch again.
                    return switchSingleCardPageByFling(if (deltaX < 0) 1 else -1).also { singleCardFlingSwitched = it }
                }
            })
        }

        // Returning false leaves normal touch handling in place; both steps run only in
        // single-card mode.
        val touchListener = View.OnTouchListener { _, event ->
            if (currentDisplayMode == CruiseDisplayMode.SINGLE_CARD) {
                KLog.i(TAG, "singleCard#observeTouch action:${event.actionMasked}, x:${event.rawX}, y:${event.rawY}, pointerCount:${event.pointerCount}")
                singleCardRootGestureDetector?.onTouchEvent(event)
                handleSingleCardTouchEvent(event)
            }
            // False means the touched view still handles the event itself.
            false
        }

        // The same listener observes both the root layout and the recycler, so the gesture is
        // tracked wherever it starts.
        binding.cruiseShopLayout.setOnTouchListener(touchListener)
        binding.linkage.secondaryRecyclerView.setOnTouchListener(touchListener)
    }

    private fun getCurrentSingleCardPosition(): Int {
        // Returns 0 when the layout manager is not linear.
        val layoutManager = binding.linkage.secondaryRecyclerView.layoutManager as? LinearLayoutManager
            ?: return 0
        // NO_POSITION becomes 0, so callers always get a valid starting index.
        return layoutManager.findFirstVisibleItemPosition().coerceAtLeast(0)
    }

    fun syncSingleCardPageState(position: Int = getCurrentSingleCardPosition()) {
        // Keeps detailPosition, the selected category and the dock in step with the visible card,
        // only in single-card mode.
        if (currentDisplayMode != CruiseDisplayMode.SINGLE_CARD) return
        val secondaryAdapter = binding.linkage.secondaryAdapter ?: return
        val totalSize = secondaryAdapter.itemCount
        if (totalSize <= 0) return
        // Clamps into the adapter range. For example, 10 items and position 12 give 9.
        val adjustedPosition = position.coerceIn(0, totalSize - 1)
        uiState.detailPosition = adjustedPosition
        updateParentPosition(adjustedPosition)
        // updateParentPosition has just derived the category of this card, and the left list
        // selection follows it.
        binding.linkage.primaryAdapter?.selectedPosition = uiState.parentPosition
        mCruiseSimpleBottomDockerView?.setCurrentCardPosition(adjustedPosition)
        KLog.i(TAG, "singleCard#syncPageState detailPosition:${uiState.detailPosition}, parentPosition:${uiState.parentPosition}, recyclerPosition:$adjustedPosition")
    }

    private fun switchSingleCardPageByFling(offset: Int): Boolean {
        val secondaryRecyclerView = binding.linkage.secondaryRecyclerView
        // A missing adapter counts as zero items and no switch happens.
        val totalSize = binding.linkage.secondaryAdapter?.itemCount ?: 0
        if (totalSize <= 0) return false
        // A page switch still in flight counts as the current page, so quick flings keep advancing.
        val currentPosition = singleCardPendingTargetPosition ?: getCurrentSingleCardPosition()
        // Clamped to the list, so a fling past either end targets the current card.
        val targetPosition = (currentPosition + offset).coerceIn(0, totalSize - 1)
        KLog.i(TAG, "singleCard#switchPage offset:$offset, currentPos:$currentPosition, targetPos:$targetPosition, itemCount:$totalSize")
        // At the first or last card nothing scrolls; any pending switch is cleared and the
        // recycler lock is applied again.
        if (targetPosition == currentPosition) {
            isSingleCardProgrammaticScrolling = false
            singleCardPendingTargetPosition = null
            updateSingleCardRecyclerGestureState()
            return false
        }
        // Flagging the scroll as programmatic keeps the recycler unlocked until it goes idle.
        isSingleCardProgrammaticScrolling = true
        singleCardPendingTargetPosition = targetPosition
        // The recycler must accept touch-driven scrolling for smoothScrollToPosition to run, so
        // the lock is lifted first.
        binding.linkage.interruptTouchRightRv(false)
        // Stops any scroll in progress so the new target takes over at once.
        secondaryRecyclerView.stopScroll()
        secondaryRecyclerView.smoothScrollToPosition(targetPosition)
        KLog.i(TAG, "singleCard#switchPage dispatch smoothScrollToPosition($targetPosition)")
        return true
    }

    private fun resetSingleCardGestureLock() {
        // Called on every down and at the end of every gesture, so each gesture starts unlocked.
        singleCardGestureLock = SingleCardGestureLock.NONE
        singleCardFlingSwitched = false
        // VelocityTracker objects are pooled and must be recycled after use.
        singleCardVelocityTracker?.recycle()
        singleCardVelocityTracker = null
        updateSingleCardRecyclerGestureState()
    }

    private fun updateSingleCardRecyclerGestureState() {
        // In single-card mode the user cannot drag the recycler directly; cards change only
        // through switchSingleCardPageByFling. isRightRvForbidden locks it in every mode.
        val shouldLockRecycler =
            (currentDisplayMode == CruiseDisplayMode.SINGLE_CARD && !isSingleCardProgrammaticScrolling) ||
                uiState.isRightRvForbidden
        KLog.i(
            TAG,
            "singleCard#updateRecyclerGestureState shouldLock:$shouldLockRecycler, " +
                "programmatic:$isSingleCardProgrammaticScrolling, pending:$singleCardPendingTargetPosition"
        )
        binding.linkage.interruptTouchRightRv(shouldLockRecycler)
    }

    /**
     * 单卡模式手势处理。
     *
     * 第一次明显的纵向意图直接锁定为纵向，交给查询栏处理；
     * 纵向分量明显大于横向分量时不锁定为横向，避免斜向下拉误判为切页。
     */
    fun handleSingleCardTouchEvent(
        event: MotionEvent,
        isTopOverride: Boolean? = null,
        canScrollContentOverride: Boolean? = null,
    ): Boolean {
        // Search is enabled only in single-card mode, so in other modes touches are not tracked
        // here.
        if (!isSingleCardSearchEnabled) return false

        // Without overrides, the list counts as at the top and its content as scrollable.
        val isTop = isTopOverride ?: true
        val canScrollContent = canScrollContentOverride ?: true

        // A lift switches cards after the larger of 48 dp and 18 % of the list width. For example,
        // 1080 px at 3x gives max(144, 194.4) = 194.4 px.
        val horizontalSwitchThreshold = max(UIUtils.dip2px(context, 48F).toFloat(), binding.linkage.secondaryRecyclerView.width * 0.18f)
        // These thresholds are raw pixels, not dp, so they cover less distance on dense screens.
        val verticalStartThreshold = 24F
        val gestureLockThreshold = 30F
        val flingVelocityThreshold = 900F

        // Vertical handling is only allowed with one finger.
        val isSingleFinger = event.pointerCount == 1

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Down and last positions both start at the touch point.
                singleCardDownTouchX = event.rawX
                singleCardDownTouchY = event.rawY
                singleCardLastTouchX = event.rawX
                singleCardLastTouchY = event.rawY
                // Resetting first drops any tracker left over from an earlier gesture before a new
                // one is obtained.
                resetSingleCardGestureLock()
                // The down event is the first sample of the new tracker.
                singleCardVelocityTracker = VelocityTracker.obtain().apply { addMovement(event) }
                KLog.i(TAG, "singleCard#touch DOWN x:${event.rawX}, y:${event.rawY}, isTopOverride:$isTopOverride")
            }

            MotionEvent.ACTION_MOVE -> {
                // Each move is added so the velocity at lift reflects the whole gesture.
                singleCardVelocityTracker?.addMovement(event)

                val totalDx = event.rawX - singleCardDownTouchX
                val totalDy = event.rawY - singleCardDownTouchY
                val absDx = abs(totalDx)
                val absDy = abs(totalDy)

                // A downward pull at the top needs at least 24 px of vertical travel that exceeds
                // the horizontal by 24 px. For example, dx 10 and dy 40 qualify. Other directions
                // also need dy above 1.2 times dx; for example, dx 20 and dy -45 qualify, since 45
                // > 24 and 45 - 20 = 25.
                val isVerticalIntent = when {
                    !canScrollContent -> isTop && totalDy > 0F && absDy >= verticalStartThreshold && absDy > absDx && absDy - absDx >= verticalStartThreshold
                    isTop && totalDy > 0F -> absDy >= verticalStartThreshold && absDy > absDx && absDy - absDx >= verticalStartThreshold
                    else -> absDy >= verticalStartThreshold && absDy > absDx * 1.2f && absDy - absDx >= verticalStartThreshold
                }
                // Multi-finger moves never count as vertical.
                val canHandleVertical = isSingleFinger && isVerticalIntent
                // Units of 1000 give velocities in pixels per second.
                singleCardVelocityTracker?.computeCurrentVelocity(1000)
                val velocityX = singleCardVelocityTracker?.xVelocity ?: 0f
                val velocityY = abs(singleCardVelocityTracker?.yVelocity ?: 0f)

                KLog.i(
                    TAG,
                    "singleCard#touch MOVE totalDx:$totalDx, totalDy:$totalDy, velocityX:$velocityX, velocityY:$velocityY, " +
                        "canVertical:$canHandleVertical, lock:$singleCardGestureLock, isTopOverride:$isTopOverride, " +
                        "canScrollContent:$canScrollContent"
                )

                // A gesture first read as horizontal becomes vertical when it turns into a
                // pull-down at the top, so a diagonal pull opens search instead of flipping cards.
                if (
                    singleCardGestureLock == SingleCardGestureLock.HORIZONTAL &&
                    canHandleVertical &&
                    isTop &&
                    totalDy > 0F
                ) {
                    // 横向锁定后转为下拉：改为纵向锁定，交给查询栏处理。
                    singleCardGestureLock = SingleCardGestureLock.VERTICAL
                    updateSingleCardRecyclerGestureState()
                    KLog.i(TAG, "singleCard#touch lock HORIZONTAL -> VERTICAL, totalDx:$totalDx, totalDy:$totalDy")
                }

                // Locks once: vertical intent wins, otherwise 30 px of horizontal travel locks
                // horizontal.
                if (singleCardGestureLock == SingleCardGestureLock.NONE) {
                    when {
                        canHandleVertical -> {
                            singleCardGestureLock = SingleCardGestureLock.VERTICAL
                            updateSingleCardRecyclerGestureState()
                            KLog.i(TAG, "singleCard#touch lock -> VERTICAL")
                        }
                        // Horizontal locking does not change the recycler lock; the card only
                        // switches at lift or on fling.
                        absDx >= gestureLockThreshold -> {
                            singleCardGestureLock = SingleCardGestureLock.HORIZONTAL
                            KLog.i(TAG, "singleCard#touch lock -> HORIZONTAL")
                        }
                    }
                }

                // Only vertical gestures feed the search bar, one finger step at a time.
                if (singleCardGestureLock == SingleCardGestureLock.VERTICAL) {
                    val rawDy = event.rawY - singleCardLastTouchY
                    // The finger step is turned into recycler-style dy. A finger moving down 6 px
                    // becomes -6, which expands the bar.
                    val virtualDy = if (rawDy > 0F) -abs(rawDy).toInt() else abs(rawDy).toInt()
                    KLog.i(TAG, "singleCard#touch vertical stepDy:$rawDy, virtualDy:$virtualDy, isTopOverride:$isTopOverride")
                    handleSingleCardSearchPullDown(binding.linkage.secondaryRecyclerView, virtualDy, isTopOverride)
                }

                singleCardLastTouchX = event.rawX
                singleCardLastTouchY = event.rawY
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Only a real lift can switch cards; a cancel just settles the search bar.
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    singleCardVelocityTracker?.addMovement(event)
                    singleCardVelocityTracker?.computeCurrentVelocity(1000)
                    val totalDx = event.rawX - singleCardDownTouchX
                    val totalDy = event.rawY - singleCardDownTouchY
                    val velocityX = singleCardVelocityTracker?.xVelocity ?: 0f
                    val velocityY = singleCardVelocityTracker?.yVelocity ?: 0f
                    KLog.i(
                        TAG,
                        "singleCard#touch UP totalDx:$totalDx, totalDy:$totalDy, velocityX:$velocityX, velocityY:$velocityY, " +
                            "lock:$singleCardGestureLock"
                    )

                    // Switches only when the gesture ended horizontal, moved more sideways than
                    // vertically, and no fling has switched already.
                    if (singleCardGestureLock == SingleCardGestureLock.HORIZONTAL && abs(totalDx) > abs(totalDy) && !singleCardFlingSwitched) {
                        val hasEnoughVelocity = abs(velocityX) >= flingVelocityThreshold
                        val hasEnoughDistance = abs(totalDx) >= horizontalSwitchThreshold

                        // Either speed or distance is enough. For example, dx -220 px against a
                        // 194 px threshold moves to the next card even at low speed.
                        if (hasEnoughVelocity || hasEnoughDistance) {
                            switchSingleCardPageByFling(if (totalDx < 0F) 1 else -1)
                        }
                    }

                    // A half-open bar settles open or closed after every lift.
                    finalizeSingleCardSearchCollapseState()
                } else {
                    KLog.i(TAG, "singleCard#touch CANCEL lock:$singleCardGestureLock")
                    finalizeSingleCardSearchCollapseState()
                }
                // Lock, fling flag and tracker reset at the end of every gesture.
                resetSingleCardGestureLock()
            }
        }

        // Never consumes the event, so the views underneath still receive it.
        return false
    }

    private fun setSingleCardSearchEnabled(enabled: Boolean) {
        // Stores the flag first, because applySingleCardSearchMode reads it.
        isSingleCardSearchEnabled = enabled
        applySingleCardSearchMode()
    }

    fun applySingleCardSearchMode() {
        // Single-card mode uses its own collapsible bar; the fixed-search setting then only
        // decides whether that bar is forced open.
        val useSingleCardSearch = currentDisplayMode == CruiseDisplayMode.SINGLE_CARD
        val shouldShowFixedSearch = useSingleCardSearch && uiState.isFixedSearch

        // In single-card mode the list's fixed search and in-list search row are both hidden.
        // Other modes show exactly one of them, depending on isFixedSearch, and the adapter is
        // refreshed to add or remove the row.
        if (useSingleCardSearch) {
            binding.linkage.fixedSearch = false
            secondaryAdapterConfig?.apply { setSearchItemVisible(false) }
            binding.linkage.secondaryAdapter?.notifyDataSetChanged()
        } else {
            binding.linkage.fixedSearch = uiState.isFixedSearch
            secondaryAdapterConfig?.apply { setSearchItemVisible(!uiState.isFixedSearch) }
            binding.linkage.secondaryAdapter?.notifyDataSetChanged()
        }

        // With search disabled the bar is collapsed to 0 and hidden.
        if (!isSingleCardSearchEnabled) {
            singleCardSearchCurrentHeight = 0
            updateSingleCardSearchCollapse(0)
            return
        }

        // Fixed search in single-card mode keeps the bar fully open.
        if (shouldShowFixedSearch) {
            KLog.i(TAG, "singleCard#search apply mode fixed:true, currentDisplayMode:$currentDisplayMode")
            updateSingleCardSearchCollapse(singleCardSearchMaxHeight)
        } else {
            KLog.i(TAG, "singleCard#search apply mode fixed:false, currentDisplayMode:$currentDisplayMode")
            // Re-applying the current height updates visibility and opacity without changing the
            // height.
            updateSingleCardSearchCollapse(singleCardSearchCurrentHeight)
        }
    }

    // 切换模式时，更新flutter底部约束
    private fun updateFlutterContainerLayoutForDisplayMode() {
        // The container is taken from the cache or the callback. If neither has it, nothing
        // changes.
        val flutterView = flutterCacheView ?: (callBack?.getFlutterContainerView() ?: return)
        flutterCacheView = flutterView
        // Classic mode uses no bottom margin; the other modes use 98 dp.
        val bottomMargin = if (currentDisplayMode == CruiseDisplayMode.CLASSIC) {
            0
        } else {
            UIUtils.dip2px(context, 98F)
        }

        // Only RelativeLayout parameters are adjusted; other parent types are left alone.
        val layoutParams = flutterView.layoutParams as? RelativeLayout.LayoutParams ?: return
        // Skips the layout request when the margin is already right.
        if (layoutParams.bottomMargin == bottomMargin) return
        layoutParams.bottomMargin = bottomMargin
        flutterView.layoutParams = layoutParams
        flutterView.requestLayout()
    }

    private fun updateSwipeMenuStateForDisplayMode(mode: CruiseDisplayMode = currentDisplayMode) {
        // The swipe menu is off in single-card mode and for checkType 2.
        binding.linkage.openSwipeMenu =
            mode != CruiseDisplayMode.SINGLE_CARD && cruiseTaskState.checkType != 2

        // The recycler lock depends on the mode, so it is re-evaluated here.
        updateSingleCardRecyclerGestureState()
    }

    // 切换模式
    fun switchDisplayMode(mode: CruiseDisplayMode) {
        // Applies a new display mode to the adapter config, dock, linked view, swipe menu,
        // container margin and search bar, then saves it for the next onViewCreated.
        KLog.i(TAG, "switchDisplayMode: $mode")
        // Fragment state changes first, since the calls below read currentDisplayMode.
        currentDisplayMode = mode

        // 同步两个副本
        secondaryAdapterConfig?.setDisplayMode(mode)
        mCruiseSimpleBottomDockerView?.apply {
            this.setDisplayMode(mode)
        }

        // The linked view receives the numeric mode value.
        binding.linkage.displayMode = mode.value
        updateSwipeMenuStateForDisplayMode(mode)

        mCruiseSimpleBottomDockerView?.setDisplayMode(currentDisplayMode)

        updateFlutterContainerLayoutForDisplayMode()

        // Turning search on or off also runs applySingleCardSearchMode.
        setSingleCardSearchEnabled(mode == CruiseDisplayMode.SINGLE_CARD)
        applySingleCardSearchMode()

        // 更新相关UI
        updateRecyclerView()

        // 持久化
        EasyDataStore.putData(requireContext(), "cruise_display_mode", mode.value)
    }

    // 显示详情浮窗
    fun showShopDescriptionDialog() {
        // For a cached user whose group id equals this constant, a no-permission toast is shown
        // and nothing is loaded.
        if (LoginUtils.getCachedUser()?.groupId == "8549") {
            ToastUtil.showToast(requireActivity(), activity?.getString(com.teldatro.lib_patrol_shop.R.string.no_permission))
            return
        }
        // The four requests run without waiting for each other. Their answers arrive through
        // getLastLiveCheckDate, getUnfinishedProblems, getEvaluation and getShopInformation, and
        // fill the dialog opened below.
        presenter.getLastLiveCheckDate(this, cruiseTaskState.shopId, cruiseTaskState.checkType)
        // The window starts 29 days back and ends today, so together with today it covers 30
        // calendar days.
        presenter.getUnfinishedProblems(
            cycleContext = this,
            deptId = cruiseTaskState.shopId,
            startTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -29) + " 00:00:00",
            endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0) + " 23:59:59"
        )
        // Requests the first 5 ranking entries for the same 30-day window, with the shop id
        // prefixed by "S_".
        presenter.getEvaluationRank(
            this,
            "S_${cruiseTaskState.shopId}",
            "${DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -29)}",
            "${DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)}",
            0, 5
        )
        presenter.getShopInformation(this, cruiseTaskState.shopId)
        // The dialog opens at once, while the requests above are still loading its content.
        cruiseDialogManager?.showShopOverviewDialog(
            cruiseTaskState = cruiseTaskState,
            shopListObjName = mShopListObj?.name,
            favorShop = favorShop,
            presenter = presenter
        )
    }

    @Deprecated("使用 mediaHandler.saveToAlbum 替代")
    private fun saveToLocalAlbum(position: Int, picIndex: Int) {
        // Downloads the picture at picIndex of the item at position into the download folder.
        KLog.i(TAG, "saveToLocalAlbum", "position" to position, "picIndex" to picIndex)
        uiState.detailPosition = position
        currentPicIndex = picIndex
        val detail = dataHelper.getDetailData(uiState.detailPosition)
        val pic = detail?.pictureList?.get(picIndex)
        KLog.i(TAG, "pic url", "url" to pic?.url)
        val url = pic?.url
        // The file name is the part after the last '/'. For example, ".../a/b.jpg" gives "b.jpg";
        // a URL with no '/' gives index 0, so the whole URL is used.
        val startIndex = (url?.lastIndexOf("/") ?: 0) + 1

        val data: String = run {
            // The target directory is checked or created before the download starts.
            val path = Constants.Path.DOWNLOAD_VIDEO_PATH + url?.substring(startIndex)
            FileUtil.checkFileDirectorySafe(path)
            path
        }
        val fileName = url?.substring(startIndex)
        // FileDownloader must be set up with a context before getImpl() is used.
        FileDownloader.setup(mActivity)
        KLog.i(TAG, "out path", "path" to data)
        // The request carries the user token plus registration info and a referer header taken
        // from OssConstant.
        FileDownloader.getImpl().create(pic?.url)
            .setPath(data)
            .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
            .addHeader("Referer", OssConstant.refererValue)
            .setListener(object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun completed(task: BaseDownloadTask) {
                    ToastUtil.showToast(
                        mActivity,
                        getString(R.string.ticket_downloaded) + Constants.Path.DOWNLOAD_VIDEO_PATH + fileName
                    )
                    // Scanning the finished file lets the system media store list it.
                    MediaScannerConnection.scanFile(mActivity, arrayOf(task.path), null) { _, _ -> }
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    e.printStackTrace()
                }

                override fun warn(task: BaseDownloadTask) {

                }
            }).start()
    }

    /**
     * 切换模板，计划巡店带模板或模板不允许修改时只提示
     */
    private fun switchTemplate() {
        KLog.i(TAG, "switchTemplate")
        val cruiseShopObj = cruiseShopObj
        // The switch is blocked when the plan carries a template or the task explicitly forbids
        // template changes; a null templateAllowModify allows it.
        val bool = planInfo.isPlanWithTemplate || cruiseShopObj?.templateAllowModify == false
        if (bool) {
            ToastUtil.showToast(mActivity, "来自计划巡店并带模板，不允许切换模板！")
            return
        }
        // Only allowed switches open the template selection and record the tracking point.
        toSubscribeTemplate()
        CruiseBuriedUtils.addPoint(mActivity, cruiseTaskState.checkType, CruiseBuriedUtils.BuriedPointType.TEMPLATE_CHANGE)
    }


    fun updatePicToVideo(videoPath: String?, thumbUrl: String?) {
        KLog.i(TAG, "updatePicToVideo", "videoPath" to videoPath)
        // Replaces the picture at currentPicIndex with the recorded video and saves the whole list
        // for the current item.
        val detail = dataHelper.getDetailData(uiState.detailPosition)
        val shopPictureListCopy = dataHelper.getPictureListCopy(uiState.detailPosition)
        // When the index is outside the copied list, the copy is saved unchanged.
        if (shopPictureListCopy != null && currentPicIndex < shopPictureListCopy.size) {
            val favoritePic = shopPictureListCopy[currentPicIndex]
            val favoritePicNew = CruiseShopParentListPic()
            // The new entry keeps the old picture's snapshot time, and attachType is set to "1".
            favoritePicNew.snapshotTime = favoritePic?.snapshotTime
            favoritePicNew.attachType = "1"
            favoritePicNew.url = videoPath
            favoritePicNew.thumbUrl = thumbUrl
            val index = currentPicIndex

            shopPictureListCopy.removeAt(index)

            shopPictureListCopy.add(index, favoritePicNew)
        }
        // The item keeps its current status; a missing item uses 2.
        val shopStatus = detail?.viewShopStatus ?: 2
        mCruiseViewModel.saveLiveCheckV1Pics(
            saveHelper.createSaveCheckItemPicsParams(
                uiState.detailPosition,
                shopPictureListCopy,
                shopStatus
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TempdbEvent?) {
        // Every @Subscribe method here runs on the main thread, from registration in onCreate
        // until unregistration in onDestroy.
        handleTempdbEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruisePhotoChangeEvent?) {
        handlePhotoChangeEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FlutterSayDialogResultEvent) {
        handleFlutterSayDialogResult(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PhotoInfo?) {
        handlePhotoEditEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AiPictureReplaceEvent) {
        // Finds the item named by the event. When it is not in the current list, only an error is
        // logged.
        val position = updateDetailPosition(event.evaluationId)
        if (position < 0) {
            KLog.e(TAG, "AI 图片替换失败，未找到点检项：${event.evaluationId}")
            return
        }

        // Records the item as current before saving, so later steps use this position.
        uiState.detailPosition = position
        val detailItem = dataHelper.getDetailData(position)
        // The replacement pictures are saved with the item's current status, or 2 when the item is
        // missing.
        val status = detailItem?.viewShopStatus ?: 2
        mCruiseViewModel.saveLiveCheckV1Pics(
            saveHelper.createSaveCheckItemPicsParams(position, event.pictures, status)
        )
    }

    /**
     * 用于更新顶部左侧 tab 列表
     */
    fun updateParentPosition(selectPos: Int) {
        // selectPos must be a valid index into the secondary adapter's items, because list.get
        // throws otherwise.
        KLog.i(TAG, "updateParentPosition(selectPos: $selectPos)~")
        if (binding.linkage.primaryAdapter == null) {
            return
        }
        // Starts from the left list's selection, then prefers the category stored in the selected
        // row.
        uiState.parentPosition = binding.linkage.primaryAdapter.selectedPosition
        val secondaryAdapter = binding.linkage.secondaryAdapter
        // The items are cast to grouped items to read each row's category index.
        val list = secondaryAdapter?.getItems() as List<BaseGroupedItem<BaseGroupedItem.ItemInfo>?>?
        val bean = list?.get(selectPos)
        // Header rows without info keep the left list's selection as the category.
        val parentPosition = bean?.info?.parentPos ?: uiState.parentPosition
        if (uiState.parentPosition != parentPosition) {
            uiState.parentPosition = parentPosition
        }
    }

    /**
     * 根据点检项 id 查找其在列表中的位置，找不到返回 -1
     */
    fun updateDetailPosition(itemId: String?): Int {
        // Returns -1 before the primary adapter exists.
        if (binding.linkage.primaryAdapter == null)
            return -1

        // As a side effect, this also resets parentPosition to the left list's selection.
        uiState.parentPosition = binding.linkage.primaryAdapter.selectedPosition
        // Searches the filtered list when it is non-empty, so the index matches the list that
        // dataHelper and the adapter use.
        val realFilterData = if (!ListUtils.isEmpty(mFilterList)) mFilterList else mDataList
        var realPos = -1
        // Iterates over a copy. When several rows share the id, the last match wins.
        realFilterData?.toList()?.forEachIndexed { index, elemeGroupedItem ->
            run {
                if (itemId == elemeGroupedItem?.info?.viewShopId)
                    realPos = index
            }
        }
        KLog.i(TAG, "updateDetailPosition（$itemId) ====>return real pos :[$realPos ]")
        return realPos
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseSubscribeEvent?) {
        KLog.i(TAG, "onEventMainThread(event: CruiseSubscribeEvent?)")
        handleSubscribeEvent(event)
    }

    fun goToSignPhotoPage(
        deptId: String, taskId: String?,
        categoryIds: String? = null, clearProcessedEvents: Boolean = false,
    ) {
        // Returns without navigating when no shop is loaded.
        KLog.i(TAG, "goToSignPhotoPage~mShopListObj:$mShopListObj")
        if (mShopListObj == null)
            return
        // Optionally clears the event dedupe cache, so the results that come back after the
        // template switch are not dropped as already handled.
        if (clearProcessedEvents) {
            clearProcessedEventIds("before navigate to sign photo for template switch")
        }

        // Opens template selection for the given department and task, optionally limited to the
        // given category ids.
        navigationHelper.navigateToTemplateChange(taskId, deptId, categoryIds)
    }

    fun setRadioGroupCheck(
        rulesAdapter: CruiseShopRulesChangeAdapter,
        position: Int,
        checkedId: Int,
        oldStatus: Int,
        data: CruiseShopDBviewListObj,
        oldScore: String,
        newScore: String,
    ) {

        // Maps the checked radio button to a result and saves it. Any exception is printed and
        // nothing is saved.
        try {
            // unfit_rb -> -1, positive_rb -> 1, otherwise 0
            var realCheckState: Int
            // unfit gives -1 and positive gives 1, both lock the rules and clear reform info;
            // negative gives 0 and unlocks rules; any other id gives 0 with no rule list.
            val tLiveReformList = when (checkedId) {
                R.id.unfit_rb, R.id.positive_rb -> {
                    // With rules locked, the reform fields of the item are cleared below.
                    rulesAdapter.setCheckable(false)
                    val liveReformList = dataHelper.getDetailData(position)?.rulesBoList
                    realCheckState =
                        if (checkedId == R.id.unfit_rb) -1 else 1
                    // Clearing reform data means a passing or unfit result does not carry over an
                    // earlier reform request.
                    dataHelper.getDetailData(position)?.reformInfo?.liveReform = false
                    dataHelper.getDetailData(position)?.reformInfo?.content = null
                    dataHelper.getDetailData(position)?.reformInfo?.attachList = null
                    liveReformList
                }
                R.id.negative_rb -> {
                    // Only a negative result lets the user pick the failed rules.
                    rulesAdapter.setCheckable(true)
                    val liveReformList = dataHelper.getDetailData(position)?.rulesBoList
                    realCheckState = 0
                    liveReformList
                }
                else -> {
                    // Unknown ids still save with state 0, but with no rules.
                    realCheckState = 0
                    null
                }
            }
            // Redraws the rule list so its enabled state follows the new choice.
            rulesAdapter.notifyDataSetChanged()
            KLog.i(
                TAG, "saveLiveCheckPoints taskId:${cruiseTaskState.taskId}  detailId:${data}${".viewShopId"}"
            )
            // The old status, old score and new score travel with the request, so
            // saveLiveCheckPointsError can restore them if the save fails.
            saveLiveCheckPoints(
                -1, true, position, uiState.parentPosition, parentId,
                cruiseTaskState.taskId, data.viewShopId, realCheckState,
                oldStatus,
                tLiveReformList,
                oldScore, newScore, data.version,
                dataHelper.getDetailData(position)?.reformInfo,
                dataHelper.getDetailData(position)?.isRequiredLiveRect ?: 0
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun refreshParentComplete(parentPosition: Int) {
        // Category completion is worked out in the ViewModel from the current parent list, detail
        // map and both item lists.
        mCruiseViewModel.refreshParentCompleteInternal(parentPosition, parentList, detailMap, mFilterList, mDataList)
    }

    fun statisticsAllNum(): Int {
        KLog.i(TAG, "statisticsAllNum()")
        var allNum = 0

        // Sums dbViewShopNum over every category; the list and each count must be non-null. For
        // example, counts 4, 0 and 6 give 10.
        parentList!!.forEach { item ->
            allNum += item?.dbViewShopNum!!
        }
        // Also posts mDataList to detailList as a side effect.
        statisticsDetailMap()
        return allNum
    }

    fun statisticsDetailMap() {
        KLog.i(TAG, "statisticsDetailMap （）~")
        KLog.i(TAG, "viewModel update detailList size:" + mDataList?.size)
        // Posting runs the detailList observer, which either reruns the search or updates the
        // second list.
        mCruiseViewModel.detailList?.postValue(mDataList)
    }

    override fun refreshToken(isSuccess: Boolean, userToken: UserToken?, _callBack: String?) {
        KLog.i(TAG, "refreshToken(isSuccess: ${isSuccess}, userToken: ${userToken}, _callBack: ${_callBack})")
        // Token refresh results go to the helper, which decides whether to retry the waiting call.
        tokenRefreshHelper.handleRefreshResult(isSuccess, userToken, _callBack)
    }

    override fun postDetailListSuccess(data: CruiseShopObj?) {
        handPostDetailListSuccess(data)
    }

    fun getSceneItemList(): MutableList<SubscribeEntity>? {
        // 只保留含有过滤检查项的分类
        if (isSceneAssociationCheckItems && !filterIds.isNullOrEmpty()) {
            // Keeps a category only when its detailMap entry has at least one item whose id is in
            // filterIds. For example, with ids [12, 40], a category containing item "40" stays and
            // one with no items is dropped.
            val filterList = mutableListOf<SubscribeEntity>()
            // The detailMap key comes from presenter.getIsTemplate for the category id and
            // template flag.
            parentList?.forEach { parent ->
                val details = detailMap?.get(presenter?.getIsTemplate(
                    parent.id,
                    cruiseTaskState.isTemplate
                ))
                // Categories without loaded items are left out.
                if (!details.isNullOrEmpty()) {
                    val shouldInclude = details.any { detail ->
                        filterIds!!.contains(detail.viewShopId?.toInt())
                    }
                    // Matching categories keep their original order.
                    if (shouldInclude) {
                        filterList.add(parent)
                    }
                }
            }
            return filterList
        }
        // Without scene filtering, or with no ids, the full category list is returned.
        return parentList
    }

    override fun postDetailListError(errorMessage: String) {
        KLog.i(TAG, "postDetailListError(errorMessage: ${errorMessage}?)")
        lifecycleScope.launch(Dispatchers.Main) {
            postDetailListError(errorMessage as String?)
        }
    }

    override fun createLiveCheckTaskSuccess(result: CruiseCreateLiveTaskResult) {
        handLiveCheckTaskSuccess(result, mHandler)
    }

    override fun createLiveCheckTaskError(resultCode: String) {
        handCreateTaskError(resultCode)
    }

    override fun saveLiveCheckPointsSuccess(
        rulePosition: Int,
        position: Int,
        isChecked: Boolean,
        status: Int,
        saveLiveCheckPointsFlag: Int,
        mRemark: String,
        data: LiveCheckResult,
        isScoreModified: Boolean,
        oldScore: String,
        newScore: String
    ) {
        // Refreshes parentPosition before it is passed to the ViewModel.
        updateParentPosition(position)

        // 调用ViewModel处理逻辑
        mCruiseViewModel.processSaveCheckPointsWithRulesSuccess(
            rulePosition = rulePosition,
            position = position,
            isChecked = isChecked,
            status = status,
            saveLiveCheckPointsFlag = saveLiveCheckPointsFlag,
            data = data,
            mDataList = mDataList,
            mFitleList = mFilterList,
            parentList = parentList,
            detailMap = detailMap,
            parentPosition = uiState.parentPosition,
            cruiseShopObj = cruiseShopObj,
            mCruisePatrolCommon = mCruisePatrolCommon,
            callBack = callBack
        )

        // UI调整逻辑
        if (rulePosition == -1 && status == 0) {
            // Only a whole-item save (rulePosition -1) with status 0 starts the fail-picture step.
            callBack?.onFailPictureSuccesss(position, null) // 不合格——拍照/UI调整
        }
    }

    fun updateParentScore(categoryId: String?, scoreDetail: LiveCheckResult.ScoreDetail?) {
        // Does nothing without a score detail. Otherwise each category with this id takes its
        // score from the child entry with the same id.
        val resultList = scoreDetail?.let {
            parentList?.toList()?.filter { it.id == categoryId }
        }

        // 遍历列表更新 score 字段
        resultList?.forEach { subscriber ->
            scoreDetail?.children?.forEach { child ->
                if (child?.id == categoryId) {
                    // Only the score is copied; other category fields are untouched.
                    subscriber.score = child?.score
                    KLog.i(TAG, "update 分类 id~${child?.id} score: ${child?.score} /${child?.totalScore},${subscriber.name}")
                }
            }
        }
    }

       override fun saveLiveCheckPointsSuccess(position: Int) {
           // / update viewModel Data List~
           updateParentPosition(position)

           // Like the other success callbacks, it refreshes the category position first and leaves
           // the list updates to the ViewModel.
           mCruiseViewModel.processSaveCheckPointsSimpleSuccess(
               position = position,
               mDataList = mDataList,
               parentList = parentList,
               detailMap = detailMap,
               parentPosition = uiState.parentPosition,
               mFitleList = mFilterList
           )
    }

    override fun saveLiveCheckPointsSuccess(
        position: Int,
        message: String,
        list: MutableList<CruiseShopParentListPic>
    ) {
        updateParentPosition(position)
        // Media saves hand the returned picture list to the ViewModel together with both item
        // lists.
        mCruiseViewModel.processSaveCheckPointsWithMediaSuccess(
            position = position,
            message = message,
            list = list,
            mDataList = mDataList,
            parentList = parentList,
            detailMap = detailMap,
            parentPosition = uiState.parentPosition,
            mFitleList = mFilterList
        )
    }

    override fun saveLiveCheckPointsError(
        oldScore: String,
        newScore: String,
        isChecked: Boolean,
        position: Int,
        mParentPosition: Int,
        oldStatus: Int,
        saveLiveCheckPointsFlag: Int,
        mRemark: String,
        errorMessage: String
    ) {
        try {
            // The error is shown first. The restore below is skipped when saveLiveCheckPointsFlag
            // is 1.
            CruiseShopFragmentHelper.ErrorHandler.handleApiError(mActivity, errorMessage, errorMessage)
            // Flag 1 keeps the local state as it is.
            if (saveLiveCheckPointsFlag != 1) {
                // The old status is restored only while the same category is still selected,
                // because position refers to that category's rows.
                if (mParentPosition == uiState.parentPosition) {
                    // Only old statuses from -1 to 2 are restored. For example, 2 is restored and
                    // 3 is not.
                    if (oldStatus < 3 && oldStatus > -2) {
                        // 还原item的状态
                        dataHelper.getDetailData(position)?.viewShopStatus = oldStatus
                        KLog.i(TAG, "viewModel update detailList size:" + mDataList?.size)
                        mCruiseViewModel.detailList?.postValue(mDataList)
                    }
                }

                // 还原完成状态
                if (dataHelper.getDetailData(position)?.viewShopStatus == 2) {
                    // An item back at status 2 is marked incomplete and category completion is
                    // recalculated.
                    dataHelper.getDetailData(position)?.isComplete = false
                    updateParentPosition(position)
                    refreshParentComplete(mParentPosition)
                }
                // With rule-based scoring the score is left alone; otherwise old and new scores
                // are swapped back and posted.
                if(!CompanyConfigUtils.getIsRuleBased(requireActivity())){
                    KLog.i(TAG, "非自定义点检项分数，执行分数还原!")
                    mCruisePatrolCommon?.updateScore(oldScore, newScore)
                    mCruiseViewModel.mCruiseData?.postValue(this.mCruisePatrolCommon)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun saveLiveCheckPointsError(errorMsg: String) {
        // Shows the error message through the shared handler.
        handleErrorCode(errorMsg, errorMsg)
    }

    override fun saveLiveCheckV1Success(
        position: Int,
        destStatus: Int,
        detailId: String?,
        saveLiveCheckPointsFlag: Int,
        rulesList: List<CruiseRulesBo>?,
        changeList: List<CruiseRulesBo>?,
        data: LiveCheckResult
    ) {
        KLog.i(TAG, "saveLiveCheckV1Success#destStatus:${destStatus} , pos-> ${position},saveLiveCheckPointsFlag:${saveLiveCheckPointsFlag}")
        // Both the fragment's dialog and the detail config's dialog close on success.
        closeDialog()
        secondaryAdapterConfig?.closeDialog()
        
        // 记录当前用户在该任务中最近提交的检查项
        lifecycleScope.launch(Dispatchers.IO){

            // Stores the last saved item per user and task in Room, off the main thread.
            // onActivityCreated reads this record back into targetViewShopId.
            val newId = LoginUtils.getCachedUserId()
            val inspectionDatabase = AppDatabase.getDatabase(mActivity)
            val record = inspectionDatabase.inspectionRecordDao().findByInspectionId(newId, cruiseTaskState.taskId)
            // Inserts the first record for this task; later saves update it.
            if (null == record) {
                val newRecord = InspectionRecord().apply {
                    this.userId = LoginUtils.getCachedUserId()
                    this.taskId = cruiseTaskState.taskId
                    this.inspectionItemId = detailId
                }

                inspectionDatabase.inspectionRecordDao().insert(newRecord)
            }else{
                // 更新最新的巡检检查项Id
                record.inspectionItemId = detailId
                inspectionDatabase.inspectionRecordDao().update(record)
            }
        }

        // When no detail id came back, the first inspection id in the result is used.
        val safeDetailId = detailId
            ?: (data.inspList?.getOrNull(0)?.inspId)
        // The position is re-checked against the id, since the list may have shifted while the
        // save was running.
        val resolvedPosition = resolveSaveResultPosition(safeDetailId, position)
        uiState.detailPosition = resolvedPosition
        updateParentPosition(resolvedPosition)

        // The ViewModel updates both lists, the categories, the detail map and the scores; this
        // fragment only adjusts positions around it.
        mCruiseViewModel.processSaveCheckItemSuccess(
            position = resolvedPosition,
            destStatus = destStatus,
            detailId = detailId,
            saveLiveCheckPointsFlag = saveLiveCheckPointsFlag,
            rulesList = rulesList,
            changeList = changeList,
            data = data,
            mDataList = mDataList,
            mFitleList = mFilterList,
            parentList = parentList,
            detailMap = detailMap,
            parentPosition = uiState.parentPosition,
            cruiseShopObj = cruiseShopObj,
            mCruisePatrolCommon = mCruisePatrolCommon
        )

        // In single-card mode the view stays on the saved card.
        syncSingleCardAfterSave(resolvedPosition)
    }

    override fun saveLiveCheckV1Error(errorMessage: String?) {
        KLog.i(TAG, "saveLiveCheckV1Error#提交任务失败，item还原！${errorMessage}")
        // The loading dialog is closed before the error is handled.
        closeDialog()

        // A locked item in coordinate mode goes to the coordinate commit callback instead of the
        // normal error path.
        if (coordinateInfo.isCoordinate == true && errorMessage?.contains("LOCKED")==true){
            callBack?.onCommitCoordinate(true)
        }else{
            handleErrorCode(errorMessage, errorMessage)
        }
        // The detail config's dialog closes in both cases.
        secondaryAdapterConfig?.closeDialog()
    }

    override fun saveLiveCheckV1PicsSuccess(position: Int, detailId: String?, list: MutableList<CruiseShopParentListPic>, data: LiveCheckResult, status: Int?) {
        KLog.i(TAG, "saveLiveCheckV1PicsSuccess(picList:${list?.size})");
        
        // 将缓存操作移到后台线程处理
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Photo cache and inspection record are written on an IO coroutine; failures are
                // logged and do not affect the UI update below.
                val dbHelperV2 = AppDatabase.getDatabase(mActivity)
                // Only temporary photos from getTempStateList are cached; a null or empty result
                // skips the insert.
                val cacheList = getTempStateList(list)?.toList()
                
                // Skips the insert when there is nothing to cache.
                if (!cacheList.isNullOrEmpty()) {
                    dbHelperV2.cruiseTempdbPhotoDao().insert(ArrayList(cacheList))
                }
                
                // Same last-saved-item record as in saveLiveCheckV1Success.
                val loadState = dbHelperV2.inspectionRecordDao().findByInspectionId(LoginUtils.getCachedUserId(), cruiseTaskState.taskId)
                if (loadState == null) {
                    dbHelperV2.inspectionRecordDao().insert(InspectionRecord().apply {
                        userId = LoginUtils.getCachedUserId()
                        taskId = cruiseTaskState.taskId
                        inspectionItemId = detailId
                    })
                } else {
                    loadState.inspectionItemId = detailId
                    dbHelperV2.inspectionRecordDao().update(loadState)
                }
            } catch (e: java.util.ConcurrentModificationException) {
                // This case is logged on its own; any other exception is logged by the catch
                // below.
                KLog.e(TAG, "ConcurrentModificationException in saveLiveCheckV1PicsSuccess: ${e.message}")
                e.printStackTrace()
            } catch (e: Exception) {
                KLog.e(TAG, "Exception in saveLiveCheckV1PicsSuccess: ${e.message}")
                e.printStackTrace()
            }
        }
        
        // Dialogs close on the main thread right away, without waiting for the database work.
        closeDialog()
        secondaryAdapterConfig?.closeDialog()
        
        // A missing detail id falls back to the first inspection id in the result.
        val realDetailId = detailId ?: data.inspList?.getOrNull(0)?.inspId
        val detailPosition = resolveSaveResultPosition(realDetailId, position)
        uiState.detailPosition = detailPosition

        updateParentPosition(detailPosition)

        // 在ViewModel中处理数据更新
        mCruiseViewModel.processSavePicsSuccess(detailPosition, detailId, list, data, status, mDataList, mFilterList, parentList, detailMap, uiState.parentPosition, cruiseShopObj, mCruisePatrolCommon)

        // The list update comes first, so the single-card sync and the completion refresh see the
        // new data.
        syncSingleCardAfterSave(detailPosition)
        
        // Category completion is recalculated for the current category after the pictures are
        // saved.
        refreshParentComplete(uiState.parentPosition)
    }

    override fun updateLiveCheckSuccess(data: CruiseShopObj) {
        KLog.i(TAG, "updateLiveCheckSuccess~data:$data")
        // The template update is applied before the AI panel is refreshed.
        updateTemplateSuccess(data, mHandler)
        
        // With pre-analysis enabled on an on-site task, the AI panel is flushed for the updated
        // template.
        if (CruiseConfigUtils.getLiveCheckPreAnalyze(requireActivity()) && cruiseTaskState.checkType == 0) {
            notifyFlutterForceFlush(cruiseTaskState.taskId, -1)
        }
    }

    override fun updateLiveCheckError(code: String, msg: String) {
        KLog.i(TAG, "updateLiveCheckError~code:$code,msg:$msg")
        hideLoadingView()

        // The utility decides from code and message whether to stay or go back; isBack chooses the
        // branch.
        CruiseShopUtils.updateTemplateSuccessError(mActivity, code, msg, planInfo.isPlanWithTemplate) { isBack, tip ->
            KLog.i(TAG, "isPlanWithTemplate:${planInfo.isPlanWithTemplate}, needBack:$isBack ,  tips:${tip}")
            if (!isBack) {
                KLog.i(TAG, "isPlanWithTemplate:${planInfo.isPlanWithTemplate} , tips:${tip}")
                // Staying puts back the cached template id, so local state matches the template
                // the server kept.
                cruiseTaskState.templateIdCache?.let { cruiseTaskState.templateId = it }
                cruiseDialogManager?.showConfirmDialog(
                    null,
                    SpannableString(tip).toString(),
                    null,
                    activity?.getString(R.string.btn_close),
                    null,
                    null,
                    false
                )
            } else {
                // Going back closes this screen and shows the tip.
                CruiseSimpleUtils.goBackWithErrorTips(requireActivity(), tip)
            }
        }
    }

    override fun addCaseAnalysisCallback(isAdd: Boolean, position: Int, isError: Boolean, errorMessage: String?, issueLightId: String?) {
        KLog.i(TAG, "addCaseAnalysisCallback(isAdd: $isAdd, isError: $isError, errorMessage: $errorMessage ,issueLightId:$issueLightId)")
        // On error only the API error is shown; the row is not changed.
        if (isError) {
            CruiseShopFragmentHelper.ErrorHandler.handleApiError(mActivity, null, errorMessage)
            return
        }
        ToastUtil.showToast(mActivity, getString(if (isAdd) R.string.graffiti_add_success else R.string.case_analysis_cancel))

        // position indexes the filtered list when it is non-empty, otherwise the full list.
        val listObj = if (ListUtils.isEmpty(mFilterList)) mDataList?.get(position) else mFilterList?.get(position)
        listObj?.info?.issueLightId = issueLightId
        // Posting mDataList redraws the row with its new issue light id.
        mCruiseViewModel.detailList.postValue(mDataList)
    }

    override fun saveLiveCheckPointsScoreSuccess(oldScore: String?, score: String, isHandler: Boolean, position: Int, data: LiveCheckResult) {
        // Score updates are applied by the ViewModel, then a snackbar confirms the save.
        if (data == null) return

        // 委托给ViewModel处理
        mCruiseViewModel.processSaveScoreSuccess(position, data, mDataList, mFilterList, parentList, cruiseShopObj, mCruisePatrolCommon)

        // The confirmation is shown on the root layout.
        SnackbarUtils.showCommit(binding.cruiseShopLayout, R.string.save_success)
    }

    override fun saveV1RedudenceSuccess(position: Int, data: LiveCheckResult) {
        if (data == null) return

        // 委托给ViewModel处理
        mCruiseViewModel.processSaveRedudenceSuccess(position, data, mDataList, mFilterList, parentList, cruiseShopObj, mCruisePatrolCommon)

        SnackbarUtils.showCommit(binding.cruiseShopLayout, R.string.save_success)
    }

    override fun saveLiveCheckPointsMoneySuccess(oldMoney: String, money: String, data: LiveCheckResult) {
        if (data == null) return

        // 需要获取inspId来更新UI，这里先从result中获取
        val inspId = data.inspList?.getOrNull(0)?.inspId
        // The row is found by the first inspection id in the result.
        val updatePosition = updateDetailPosition(inspId)
        // Falls back to the current detail position when the id is not in the list.
        val detailPosition = if (updatePosition >= 0) updatePosition else uiState.detailPosition

        // 委托给ViewModel处理
        mCruiseViewModel.processSaveMoneySuccess(detailPosition, data, mDataList, mFilterList, detailMap)

        SnackbarUtils.showCommit(binding.cruiseShopLayout, R.string.save_success)
    }

    override fun saveLiveCheckPointsScoreError(errorMessage: String, isHandler: Boolean) {
        handleErrorCode(errorMessage, errorMessage)
    }

    override fun getCruiseLiveTaskSuccess(result: CruiseLiveTaskResult?, isPost: Boolean) {
        handCruiseLiveTaskSuccess(result, isPost, mHandler)
    }

    fun setCoordinateState(_isCoordinate: Boolean? = false, _isMaster: Boolean = false) {
        KLog.i(TAG, "setCoordinateState($_isCoordinate)");
        // Both coordinate flags are stored before the sync timer is adjusted.
        coordinateInfo.isCoordinate = _isCoordinate
        coordinateInfo.isMaster = _isMaster
        
        // A non-master participant in coordinate mode stops the periodic sync. onResume and the
        // UPADATE_TASK branch can post it again.
        if (coordinateInfo.isCoordinate == true && !coordinateInfo.isMaster) {
            if (mHandler.hasMessages(SYSC_TASK)) {
                mHandler.removeMessages(SYSC_TASK)
            }
        }
        // The list is redrawn for the new coordinate state.
        updateRecyclerView()
    }

    override fun getCruiseLiveTaskError(errorMessage: String) {
        // The error is shown, then the state view offers retry; the retry listener in initialize
        // runs getCheckPointsDetail.
        handleErrorCode(errorMessage, errorMessage)
        // The retry state replaces the content until the user retries.
        binding.cruiseShopLayoutStateView.showRetry()
    }

    override fun getCruiseStandardTaskSuccess(dbViewShopId: String, standardBean: ShopStandardBean, standardDesc: String, hasIssueLight: Boolean) {
        // Looks in the item list stored under parentIdKey; with no items, nothing is shown.
        val listObj = detailMap?.get(parentIdKey)
        if (listObj.isNullOrEmpty()) {
            return
        }
        // The item with the requested id is used, or the first item when none matches. Its id and
        // name must be non-null.
        val info = listObj.find { t -> t.viewShopId == dbViewShopId } ?: listObj[0]
        // The callback receives the item's id and name with the standard pictures and description.
        callBack?.onShowStandardPics(info.viewShopId!!, info.viewShopName!!, standardBean, standardDesc, hasIssueLight)
    }

    override fun getCruiseStandardTaskError(errorMessage: String, standardDesc: String) {
        handleErrorCode(errorMessage, errorMessage)
    }

    override fun getUnfinishedProblems(result: CruiseOverviewProblemBean?) {
        // The result must be non-null, because the !! throws otherwise.
        cruiseDialogManager?.setOverUnfinishProblem(result!!)
    }

    fun initView(view: View?, savedInstanceState: Bundle?) {
    }

    fun widgetClick(v: View?) {
    }

    fun initDates() {
    }

    fun getContentViewLayoutId(): Int {
        return R.layout.fragment_cruise_shop_new
    }

    fun createPresent(): CruiseShopPresenter {
        return CruiseShopPresenter()
    }

    override fun getEvaluation(evaluations: List<CruiseOverviewEvaluationBean>?) {
        // The evaluation list must be non-null; it is copied once for the overview and once for
        // the evaluation dialog.
        cruiseDialogManager?.setOverEvaluation(evaluations!!.toMutableList())
        cruiseDialogManager?.updateEvaluateDialogList(evaluations!!.toMutableList())
    }

    override fun getLastLiveCheckDate(createTime: String) {
        // The current time is taken as the end of the report window, formatted as yyyy-MM-dd
        // HH:mm:ss.
        val s = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
        cruiseTaskState.createTimeStart = createTime
        // An empty value or the literal text "null" falls back to the day 29 days back.
        if (TextUtils.isEmpty(cruiseTaskState.createTimeStart) || cruiseTaskState.createTimeStart.trim() == "null") {
            cruiseTaskState.createTimeStart =
                DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -29)
                    .toString()
        }

        // The report count is requested only when a shop id exists; its answer arrives through
        // getReportNum.
        if (cruiseTaskState.shopId != null) {
            presenter.getInformationReport(
                this,
                3,
                cruiseTaskState.createTimeStart + " 00:00:00",
                s,
                "S_" + cruiseTaskState.shopId
            )
        }
    }

    override fun getReportNum(num: Int) {
        cruiseDialogManager?.setOverReportNum(num)
    }

    override fun getShopInformation(shopInformation: CruiseShopInformationBean?) {
        cruiseDialogManager?.setOverShopName(shopInformation!!.depName)
        // A new shop object is built on every answer. The id is 0 when shopId is null, and
        // shopInformation must be non-null.
        favorShop = FavorShop()
        // shopId must be numeric, because toInt throws otherwise.
        favorShop!!.id = cruiseTaskState.shopId?.toInt() ?: 0
        if (null != favorShop) {
            favorShop!!.name = shopInformation!!.depName
        }
        if (null != favorShop) {
            favorShop!!.validateStatus = shopInformation!!.validateStatus ?: 0
        }
        if (null != favorShop) {
            favorShop!!.longitude = shopInformation!!.longitude
        }
        if (null != favorShop) {
            favorShop!!.latitude = shopInformation!!.latitude
        }
        // The dialog manager receives the new object, which showShopDescriptionDialog passes on
        // later.
        cruiseDialogManager?.setFavorShopInfo(favorShop)

    }

    override fun beatchCheckItemSuccess(beatchChecks: List<CruiseBeatchCheckBean>?, isCoordinate: Boolean) {
        // A reload is started, and the batch results are applied to the current rows.
        getCheckPointsDetail()
        syncBeatchResult(beatchChecks)
        // The unfinished list is rebuilt from scratch each time.
        cruiseShopDBviewList.clear()
        // 收集未完成的检查项，按 viewShopId 去重
        val size = binding.linkage.secondaryAdapter.items.size
        // Reads the rows the adapter shows now, before the reload has finished. Headers, real
        // headers and recommend rows are skipped.
        for (i in 0 until size) {
            val item = binding.linkage.secondaryAdapter.items[i] as ElemeGroupedItem
            // Only real item rows count as check items.
            if (!item.isHeader && item.isRecommend != true && !item.isRealHeader) {
                val todoteItem: CruiseShopDBviewListObj? = item.info
                if (todoteItem != null && !todoteItem.isComplete) {
                    val viewShopId = todoteItem.viewShopId
                    // One entry per viewShopId. For example, rows A incomplete, A again and B
                    // complete give [A].
                    val countryList = cruiseShopDBviewList.filter { it.viewShopId == viewShopId }
                    if (countryList.isNullOrEmpty()) {
                        cruiseShopDBviewList.add(todoteItem)
                    }
                }
            }
        }
        KLog.i(TAG, "beatchCheckItemSuccess() unFinishNum:" + cruiseShopDBviewList.size)
        // With nothing left unfinished, the commit flow starts: the normal commit screen, or the
        // coordinate commit page.
        if (cruiseShopDBviewList.isEmpty()) {
            // Non-coordinate tasks go to the commit screen; coordinate tasks go to the coordinate
            // commit page.
            if (!isCoordinate) {
                checkOutWorkingTime()
            } else {
                submitCruiseCommitPage(true)
            }
        }
    }

    override fun beatchCheckItemError(msg: String) {

        ToastUtil.showToast(mActivity, msg)
    }

    override fun saveShopLocation() {
        KLog.i(TAG, "saveShopLocation()~cruiseTaskState.isFromBack:" + cruiseTaskState.isFromBack)
        // Posts the back event only when the location request came from a back action.
        if (cruiseTaskState.isFromBack) CruiseShopFragmentHelper.EventDispatcher.postBackEvent()
    }

    override fun getMonthUnqualified(problemIds: String?) {
        val bundle = Bundle()
        bundle.putString("extra_id", problemIds)
        // The problem ids are passed as "extra_id" to the merge-problem screen.
        OvoRouter.build("/libproblem/MergeProblemActivity").with(bundle).navigation()
    }


    fun openSyncBackGround() {
        // Changes how onPause and onResume treat the sync timer while another screen covers this
        // one.
        isCalCountNeed = true
    }

    fun closeSyncBackGround() {

        isCalCountNeed = false
    }

    fun isSyncBackGround(): Boolean {
        // Reports whether background-sync mode is on.
        return isCalCountNeed
    }


    /**
     * 提交巡查按钮
     *
     * @param isCoordinate 是否坐标巡查
     */
    fun checkOutWorkingTime(isCoordinate: Boolean? = false) {
        KLog.i(TAG, "checkOutWorkingTime(isCoordinate:$isCoordinate)")
        // Background-sync mode is switched on before the commit screen opens, so the onPause that
        // follows does not sync at once.
        openSyncBackGround()
        // The commit screen receives the task state, the shop, the plan, the page time and the
        // patrol object.
        CruiseShopFragmentHelper.goToCruiseCommitActivity(
            requireActivity(),
            isCoordinate,
            cruiseTaskState,
            mShopListObj,
            planInfo,
            callBack?.getPageTime()?.toLong(),
            cruiseShopObj,
            mCruiseViewModel
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        KLog.i(
            TAG,
            "onActivityResult(requestCode:$requestCode,resultCode:$resultCode,data:$data)"
        )
        // A finished commit closes this screen. Otherwise the sync countdown restarts from now,
        // the location is sent, and the task is reloaded if the commit found an unchecked item.
        if (COMMIT_TASK == requestCode) {
            // A missing Intent counts as not finished.
            val isFinished =
                data?.getBooleanExtra(CruiseCommitActivity.EXTRA_IS_FINISH, false) ?: false
            val isItemUnCheckError =
                data?.getBooleanExtra(CruiseCommitActivity.EXTRA_IS_ITEM_UNCHECK_ERROR, false)
                    ?: false
            // Nothing else runs after finish().
            if (isFinished) {
                requireActivity().finish()
                return
            }
            /** 重置定时任务中的变量  */
            if (mHandler.hasMessages(SYSC_TASK)) {
                // Pending syncs are cleared so the countdown restarts cleanly.
                mHandler.removeMessages(SYSC_TASK)
            }
            lastSyncTime = SystemClock.elapsedRealtime()
            KLog.i(TAG, "update last sync time :$lastSyncTime")
            mHandler.sendEmptyMessageDelayed(SYSC_TASK, 60 * 1000L)
            sendMidLocation(mHandler)
            // Reloading brings the list back in step after the commit screen reported an unchecked
            // item.
            if (isItemUnCheckError) {
                getCheckPointsDetail()
            }
        } else {
            // For other request codes, only the finish flag matters.
            val isfinished =
                data?.getBooleanExtra(CruiseCommitActivity.EXTRA_IS_FINISH, false) ?: false
            KLog.i(TAG, "on activity result ~~~~~~~~~isfinished:$isfinished")
            if (isfinished) {
                requireActivity().finish()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TempPhotoRelateEvent?) {
        handleTempPhotoRelateEvent(event)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Task state is written to the bundle after the platform saves its own state.
        handSaveInstanceState(outState)
    }

    fun showLoadingView() {
        binding.cruiseShopLayoutStateView.visibility = View.VISIBLE
        binding.cruiseShopLayoutStateView.showLoadingStatus()
        // The bottom dock shows loading at the same time as the state view.
        mCruiseSimpleBottomDockerView?.startLoadingView()
    }

    internal fun hideLoadingView() {
        // Only the state view is switched back; the dock's loading state is not cleared here.
        binding.cruiseShopLayoutStateView.showContent()
    }

    fun sendAllRequest() {
        KLog.i(TAG, "sendAllRequest() ~")
        // Asks the ViewModel to load the task detail again.
        mCruiseViewModel.getTaskDetail(cruiseTaskState.taskId)

    }

    fun showReportDialog(reportBeans: MutableList<CruiseReportBean>?) {
        // The dialog is created once and refilled on each call.
        if (mReportPopWindow == null) {
            mReportPopWindow = ReportBottomDialog(requireActivity() as Activity)
        }
        mReportPopWindow?.setData(reportBeans)
        // Shows the reports after the new data is set.
        mReportPopWindow?.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CoordinateWsConnect?) {
        handleCoordinateWsConnect(event)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(AMapException::class)
    fun onEventMainThread(event: LocationChangeEvent?) {
        // The location event is forwarded together with the handler so follow-up timers can be
        // scheduled.
        handleLocationChangeEvent(event, mHandler)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CheckItemEvent) {
        // Any check item change reloads the task through getCheckPointsDetail.
        getCheckPointsDetail()

    }

    /**
     * 主动更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SyncRecordEvent) {
        // A manual sync request reloads the task the same way.
        getCheckPointsDetail()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseRefreshDataEvent) {
        KLog.i(TAG, "收到数据刷新事件: taskId=${event.taskId}, action=${event.action}")
        // Refresh events reload the task detail through the ViewModel.
        sendAllRequest()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseShareSuccessEvent) {
        // The share request uses the item id that the viewShopIdData observer last set.
        presenter.getShareInfo(this, cruiseTaskState.taskId, currentViewShopId)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MutableList<CruiseFormBean?>) {
        // Form answers are stored as JSON in the current task object; without a task object they
        // are dropped.
        cruiseShopObj?.appendixContent = GsonUtils.toJson(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(bean: CruiseTaskCommitBean?) {
        // Commit events are forwarded together with the handler.
        handleTaskCommitEvent(bean, mHandler)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TimeTrialEvent?) {
        handleTimeTrialEvent(event, mHandler)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FlutterHeightChangeEvent) {
        handleFlutterHeightChangeEvent(event, mHandler)
    }

    fun showLocation() {
        // Request code 1002 is the one doCheckLocation also uses.
        LocationHelper.getInstance(mActivity)?.requestLocation(mActivity, 1002, false, false)
        // The loading dialog stays up until something hides it, such as the negative button of
        // showReLocationDialog.
        cruiseDialogManager?.showLoadingDialog(activity?.getString(R.string.dialog_load_message) ?: "")
    }

    fun showReLocationDialog() {
        // Cancel hides the loading dialog and stops location; confirm asks for a location again.
        cruiseDialogManager?.showConfirmDialog(
            title = activity?.getString(R.string.create_order_tip),
            message = activity?.getString(R.string.shop_choose_location_error),
            onNegative = {
                cruiseDialogManager?.hideLoadingDialog()
                LocationHelper.getInstance(mActivity)?.onStop()
            },
            onPositive = { showLocation() },
        )
    }

    //endregion

    //region ===================== Tip =====================

    fun shopUnionTips(_showName: String, tips: String) {
        // The tip slides in and fades in. Three seconds later the no-argument shopUnionTips() runs
        // on the main scope.
        binding.cooperateTipsLayout.animate()
            .translationX(0f)
            .alpha(1f)
            .setInterpolator(DecelerateInterpolator(2f))
            .start()
        binding.cooperateTipsLayout.visibility = View.VISIBLE
        binding.changeTextLeftTv.text = _showName
        binding.changeContentTv.text = tips
        // Hide the tips again after three seconds
        binding.cooperateTipsLayout?.postDelayed({
            // The delayed action goes through lifecycleScope, so it does not run after the
            // fragment is destroyed.
            lifecycleScope.launch(Dispatchers.Main) {
                shopUnionTips()
            }
        }, 3000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UserToken?) {
        KLog.i(TAG, "onEventMainThread start refreshToken ~！")
        // A null token event is ignored.
        if (event == null) return
        // The helper decides whether to refresh now, based on isRefreshNow and the waiting
        // callback.
        tokenRefreshHelper.tryRefreshTokenTask(event.isRefreshNow, event.callBack)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ExitEvent?) {
        handleExitEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CameraPhotoUploadEvent?) {
        // Without the pre-analysis config, camera uploads are only logged.
        if (!CruiseConfigUtils.getLiveCheckPreAnalyze(requireActivity())) {
            KLog.e(
                TAG,
                "AI checkTaskUseAiSummary = 0, close ai temporary gallery config!",
            )
            return
        }
        // Only reached when pre-analysis is enabled.
        handleCameraPhotoUploadEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PerCentBean) {
        // Percentage events are forwarded to their handler.
        handlePerCentBeanEvent(event)
    }

    fun getSecondaryViewHolder(pos: Int): RecyclerView.ViewHolder? {
        // Returns null when the row at pos is not laid out.
        return binding?.linkage?.getSecondaryViewHolder(pos)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PatrolItemClickEvent?) {
        handlePatrolItemClickEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PatrolImageOperationEvent) {
        handlePatrolImageOperationEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FlutterOssUploadEvent?) {
        handleFlutterOssUploadEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AIImageResultEvent) {
        handleAIImageResultEvent(event)
    }

    //endregion

    //region ===================== ICruiseShopView =====================

    override fun createLiveCheckTaskStart() {
    }

    /**
     * These view-interface members do no work in this fragment, and forceFetchData always reports
     * false.
     */
    override fun dealClickAction(v: View) {
    }

    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean = false

    override fun getDepContentList(depContentlist: List<DepContentBean>?) {
    }

    override fun getParentViewShopByTemplateId(result: List<SubscribeEntity>?) {
    }

    override fun postDetailListStart() {
    }

}
