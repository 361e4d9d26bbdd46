/*
 * Builds the home page body: a top data board, a "back to work desk" control and a set of card
 * views (banner, quick-application grid, AI assistant, to-do, reports, courses, recent viewing,
 * favourite shops), all created once in onViewCreated and kept in fields. initialize asks the
 * presenter for the user's columns, and onGetUserColumns re-parents the matching cards into
 * llColumns in the order given, then asks the presenter for each card's data. The presenter
 * answers through the IMainBodyView callbacks, which fill, hide or remove single cards. EventBus
 * is registered in onViewCreated and unregistered in onDestroy, and delivers to-do refreshes and
 * home-edit refreshes. Order matters: the lateinit adapters and the card views exist only after
 * onViewCreated, so callbacks that touch them must come after it.
 */
package com.dallalix.teldatro.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.location.AMapLocation
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dallalix.lib_video.widget.IjkPlayView
import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.dallalix.teldatro.event.SaveHomeModuleSuccessEvent
import com.dallalix.teldatro.startup.StartupTraceTracker
import com.dallalix.teldatro.ui.HomeOldActivity
import com.dallalix.teldatro.ui.adapter.homeadapterv2.HomePageBannerAdapter
import com.dallalix.teldatro.ui.adapter.homeadapterv2.NewHomeModuleAdapter
import com.dallalix.teldatro.ui.fragment.iview.IMainBodyView
import com.dallalix.teldatro.ui.fragment.presenter.MainBodyPresenter
import com.teldatro.api.data.AppDataAttach
import com.teldatro.event.websocket.WebSocketMessageEvent
import com.teldatro.floor.lib_home_data_floor.view.ViewDataBoardTop
import com.teldatro.floor.lib_home_data_floor.view.ViewDataBoardTop2
import com.teldatro.lib_base_setting.bean.HomeUserColumns
import com.teldatro.lib_data_board.databinding.FragmentMainBodyBinding
import com.teldatro.lib_data_board.event.EnterSecondFloorEvent
import com.teldatro.lib_data_board.event.TopBoardVisibilityEvent
import com.teldatro.lib_data_board.interfaces.secondfloor.SecondFloorBehavior
import com.teldatro.lib_data_board.model.RecentWatchDevices
import com.teldatro.lib_data_board.model.TodayTodoModel
import com.teldatro.lib_data_board.model.UserCourseConfig
import com.teldatro.lib_data_board.widgets.homepagenew.ViewAIAssistant
import com.teldatro.lib_data_board.widgets.homepagenew.ViewFavorShopNew
import com.teldatro.lib_data_board.widgets.homepagenew.ViewLatestCourseNew
import com.teldatro.lib_data_board.widgets.homepagenew.ViewRecentWatchNew
import com.teldatro.lib_data_board.widgets.homepagenew.ViewReportNew
import com.teldatro.lib_data_board.widgets.homepagenew.ViewTodayToDo
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_store_choose.presenter.NewCruiseShopPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.homeData.BoardTagEntity
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.model.train.MaterialCommonBean
import com.teldatro.model.ungroup.Advertisements
import com.teldatro.model.ungroup.BannerDetails
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.ShopPaperDetails
import com.teldatro.result.ManagerItem
import com.teldatro.result.ShopListObj
import com.teldatro.shopreport.activity.ShopPaperWebActivity
import com.teldatro.ui.base.BaseActivity
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.ActivityUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.recyclerviewbanner.BannerRecyclerView
import com.socks.library.KLog

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * clickCallback is called when the AI assistant card reports a click; with all parameters
 * defaulted Kotlin also generates a no-argument constructor, and an instance made through it gets
 * the empty lambda.
 */
class MainBodyFragment(
    val clickCallback: () -> Unit = {},
): BaseMvpFragment<IMainBodyView, MainBodyPresenter>(), IMainBodyView {

    private val TAG = "MainBodyFragment"
    // Holds the requested llTopBoard state so a setBoardVisible call made before the view exists
    // is applied at the end of onViewCreated.
    private var isBoardVisible = false
    // Same role as isBoardVisible, for clTopBoard and setTopBoardVisible.
    private var isTopBoardVisible = false
    // Makes reportHomeWorkDeskTtfdAfterNextDraw register its draw listener at most once per
    // fragment instance.
    private var homeWorkDeskTtfdReported = false

    // Getter 和 Setter
    fun isBoardVisible(): Boolean {
        // Reads the real visibility of llTopBoard rather than the isBoardVisible field, so it
        // returns false while binding is null, and it also reflects the arrow click that hides the
        // board without touching the field.
        return binding?.llTopBoard?.visibility == View.VISIBLE
    }

    // The field is stored first so the value survives when binding is still null; the scroll reset
    // then puts bodyLayout back at its top.
    fun setBoardVisible(visible: Boolean) {
        isBoardVisible = visible
        binding?.llTopBoard?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.bodyLayout?.scrollTo(0,0)
    }

    // Only one of the two board views is created in onViewCreated, chosen by LanguageUtils.isCJK;
    // the other stays null, which is why every call on them uses a safe call.
    private var viewDataBoardTop: ViewDataBoardTop? = null
        private var viewDataBoardTop2: ViewDataBoardTop2? = null
    private var binding: FragmentMainBodyBinding? = null
    // Supplied by the host through setBehavior; while it is null, leaveSecondFloor calls do
    // nothing and the scroll listener always posts its events, because a null state never equals
    // STATE_COLLAPSED.
    private var behavior: SecondFloorBehavior? = null
    fun setBehavior(behavior: SecondFloorBehavior?) {
        this.behavior = behavior
    }

    // Stores the field and applies it to clTopBoard like setBoardVisible, but leaves the scroll
    // position alone.
    fun setTopBoardVisible(visible: Boolean) {
        isTopBoardVisible = visible
        binding?.clTopBoard?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setBoardArrowVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the arrow's space in the layout when it is hidden.
        binding?.ivArrowDown?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
    fun getArrowView(): View?{
        return binding?.ivArrowDown
    }

    // These strings are compared with HomeUserColumns.columnName in onGetUserColumns; a column
    // name that matches none of them is ignored there.
    companion object {
        const val CAROUSEL_IMAGE = "CAROUSEL_IMAGE"//轮播图
        const val QUICK_APPLICATION = "QUICK_APPLICATION"//快捷应用
        const val AI_ASSISTANT = "AI_ASSISTANT"//ai助理
        const val TODO_MESSAGE = "TODO_MESSAGE"//代办消息
        const val LATEST_NEWS = "LATEST_NEWS"//最新动态
        const val RECENT_VIEWING = "RECENT_VIEWING"//最近查看
        const val FAVORITE_STORE = "FAVORITE_STORE"//收藏门店
        const val RECOMMENDED_COURSES = "RECOMMENDED_COURSES"//推荐课程
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View?) {
    }

    // fetchData and dealClickAction do nothing; loading starts from initialize through
    // refreshDataByPrivilege.
    override fun fetchData() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = FragmentMainBodyBinding.inflate(inflater, container, false)

        return binding?.root
    }

    // Does the same as the llBackToWorkDesk click but records no statistic point.
    fun backToWorkDesk() {
        behavior?.leaveSecondFloor()
    }
    // Assigned in onViewCreated; onGetCommonFunctionSuccess reaching this before then would throw
    // UninitializedPropertyAccessException.
    private lateinit var mGridAdapter: NewHomeModuleAdapter
    private var mPagerSnapHelper: PagerSnapHelper? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The isRegistered check matters because onViewCreated can run again for the same
        // fragment, and EventBus throws when a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        binding?.llBackToWorkDesk?.setOnClickListener {
            behavior?.leaveSecondFloor()
            WDZBuriedPointManager
                .getInstance()
                .addPoint(BaseApplication.getContext(), StatisticModuleNameId.BP_CLICK_BACK_TO_WORKSPACE.pageId, StatisticModuleNameId.BP_CLICK_BACK_TO_WORKSPACE.pageName, BuriedPointEventType.Click);
        }
        // This language check picks the board variant, and updateDataType and the end of this
        // method repeat the same check to reach the matching view, so all three must agree.
        if (LanguageUtils.isCJK(AppDataAttach.getApplicationContext())) {
            viewDataBoardTop = ViewDataBoardTop(requireContext())
            binding?.clTopBoard?.addView(viewDataBoardTop)
        }else {
            viewDataBoardTop2 = ViewDataBoardTop2(requireContext())
            binding?.clTopBoard?.addView(viewDataBoardTop2)
        }
        // Hides llTopBoard directly without changing isBoardVisible, so a later onViewCreated
        // restores the stored value.
        binding?.ivArrowDown?.setOnClickListener {
            EventBus.getDefault().post(EnterSecondFloorEvent())
            binding?.llTopBoard?.visibility = View.GONE
        }
        // Expects the scroll view's child to be a RelativeLayout whose first child is the top
        // section; the state is true while scrollY is at or above that child's bottom, e.g. with a
        // bottom of 400px, scrollY 380 gives true and 420 gives false.
        binding?.bodyLayout?.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                val layout = v.getChildAt(0) as RelativeLayout?
                layout?.let {
                    val currentState = scrollY <= it.getChildAt(0).bottom

                    // Only changes of state post an event; while the behavior is collapsed the
                    // flag still flips but no event is sent, and that change is not sent again
                    // later.
                    if (currentState != isFirstChildVisible) {
                        isFirstChildVisible = currentState
                        // 如果是底层状态，不发送事件
                        if (behavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                            return@OnScrollChangeListener
                        }
                        EventBus.getDefault().post(TopBoardVisibilityEvent(isFirstChildVisible))
                    }
                }
            }
        )
        // The banner is 156dp high with an 8dp top margin; it is created here but enters llColumns
        // only through onGetUserColumns.
        bannerRecyclerView = BannerRecyclerView(requireContext()).apply {
            layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(156F))
                    .apply {
                        setMargins(0, DensityUtils.dp2px(8F), 0, 0);
                    }
        }
        // PagerSnapHelper makes the horizontal banner settle on one whole page after each fling or
        // scroll.
        mPagerSnapHelper = PagerSnapHelper()
        mPagerSnapHelper?.attachToRecyclerView(bannerRecyclerView)

        // The click lambda reads mBannerAdapter, which this same expression assigns; that is only
        // safe because the lambda runs on a later click, after the assignment is done.
        mBannerAdapter = HomePageBannerAdapter(getActivity() as Activity).apply {
            setCallback { _, pos ->
                onBannerClick(mBannerAdapter.getItem(pos))
                WDZBuriedPointManager
                    .getInstance()
                    .addPoint(
                        BaseApplication.getContext(),
                        StatisticModuleNameId.BP_CLICK_NEW_HOME_BANNER.pageId,
                        StatisticModuleNameId.BP_CLICK_NEW_HOME_BANNER.pageName,
                        BuriedPointEventType.Click
                    );
            }
        }
        // Kept in a field because the auto-scroll callback below looks up the visible page through
        // it.
        mLinearLayoutManager = LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false)
        bannerRecyclerView?.setLayoutManager(mLinearLayoutManager)
        bannerRecyclerView?.setHandler(BaseApplication.handler)
        bannerRecyclerView?.setAdapter(mBannerAdapter)
        // Nested scrolling is turned off so the horizontal banner does not pass scroll events to
        // the outer NestedScrollView.
        bannerRecyclerView?.setNestedScrollingEnabled(false)

        // 当前页不是正在播放的视频时滚动到下一页
        bannerRecyclerView?.setCallback {
            try {
                val firstCompletelyVisibleItemPosition =
                    mLinearLayoutManager.findFirstVisibleItemPosition()
                val view = mLinearLayoutManager.findViewByPosition(
                    firstCompletelyVisibleItemPosition,
                ) as ViewGroup?
                val playerView = view?.getChildAt(0) as IjkPlayView?
                if (playerView != null && !playerView.isPlaying) {
                    bannerRecyclerView?.smoothScrollBy(DensityUtils.getDisplayWidth(
                        requireContext()), 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        aiAssistantView = ViewAIAssistant(requireContext()).apply {
            setClickListener(object : ViewAIAssistant.AIAssistantListener {
                override fun onCallBack() {
                    // Forwards the AI assistant click to the constructor callback.
                    clickCallback.invoke()
                }
            })
        }
        // Quick-application grid: rounded white background, full width with an 8dp top margin, and
        // four columns set a few lines below.
        moduleGridView = RecyclerView(requireContext()).apply {
            background = ContextCompat.getDrawable(this@MainBodyFragment.requireContext(),
                R.drawable.drw_member_corners_10_solid_white)
        }
        moduleGridView?.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                setMargins(0, DensityUtils.dp2px(8F), 0, 0);
            }

        mGridAdapter = NewHomeModuleAdapter(requireActivity() as Activity,
            object : NewHomeModuleAdapter.IModuleClickListener {
                override fun onModuleClick(
                    managerItem: ManagerItem,
                    pos: Int,
                ) {
                    // A click that isFastRepeatClick(600L) rejects is dropped before both the
                    // statistic point and the jump.
                    if (CommonUtils.isFastRepeatClick(600L)) {
                        return
                    }
                    // The statistic point goes out before the presenter navigates to the module.
                    sendClickEvent(pos)
                    presenter?.moduleJump(requireActivity(), managerItem)
                }
            })
        moduleGridView?.adapter = mGridAdapter
        moduleGridView?.layoutManager = GridLayoutManager(requireContext(), 4)

        todoView = ViewTodayToDo(requireContext()).apply {
            setHandler(BaseApplication.handler)

        }
        courseView = ViewLatestCourseNew(requireContext())
        reportView = ViewReportNew(requireContext()).apply {
            setCallBack(object : ViewReportNew.ClickListener {
                override fun onClick(shopListObj: ShopReportListModel) {
                    if (CommonUtils.isFastRepeatClick(600L)) {
                        return
                    }
                    // The "boolean" extra tells the report page whether the report belongs to the
                    // logged-in user; the Serializable cast throws if the model does not implement
                    // Serializable.
                    val intent = Intent(requireActivity(), ShopPaperWebActivity::class.java)
                    intent.putExtra("boolean", LoginUtils.isSameUserId(shopListObj.userId))
                    intent.putExtra("data", shopListObj as Serializable)
                    requireActivity().startActivity(intent)
                }
            })
        }
        recentWatchView = ViewRecentWatchNew(requireContext())
        //favorShopView
        favorShopView = ViewFavorShopNew(requireContext()).apply {
            setOnFavorShopListener(object : ViewFavorShopNew.OnFavorShopListener {
                override fun onLocationChange(isSuccess: Boolean, location: AMapLocation) {
                    // Asks the presenter for shops near the reported coordinates; isSuccess is not
                    // checked here.
                    presenter?.doLocationShopRequest(this@MainBodyFragment,location!!.latitude,location.longitude, null)
                }

                override fun onTabChange(tabIndex: Int) {
                    // Remembered so onGetUserColumns reloads the same tab later: tab 0 reloads
                    // favourites, any other tab runs checkLocation.
                    currentShopTab = tabIndex
                    if (tabIndex == 0){
                        presenter?.getFavoriteTagDetail()
                    }
                }
                override fun onReadyCruise(favorShop: ShopListObj?, selectedType: String) {
                    // 巡店列表
                    mNewStorePresenter.setType(if (selectedType == "TYPE_INTROSPECTION") 2 else 0);
                    mNewStorePresenter.getShopManager(favorShop);
                }
            })
        }

        binding?.run {
            // Applies visibility values that setBoardVisible and setTopBoardVisible may have
            // stored before the view existed.
            llTopBoard.visibility = if (isBoardVisible) View.VISIBLE else View.GONE
            clTopBoard.visibility = if (isTopBoardVisible) View.VISIBLE else View.GONE
        }
        // Replays a board tag that updateDataType received before the board views were created.
        boardTagEntity?.also {
            if (LanguageUtils.isCJK(AppDataAttach.getApplicationContext())) {
                viewDataBoardTop?.updateDataType(it)
            }else{
                viewDataBoardTop2?.updateDataType(it)
            }
        }
        // The casts require the host activity to be a BaseActivity; anything else throws
        // ClassCastException.
        mNewStorePresenter = NewCruiseShopPresenter(requireActivity() as Activity,this,(requireActivity() as BaseActivity),binding?.root,0)
    }
    // Maps grid positions to statistic points: 0–3 go to the _1_1 to _1_4 points and 4–7 to _2_1
    // to _2_4, e.g. position 5 gives _2_2; any other position keeps the initial _1_1.
    private fun sendClickEvent(pos:Int) {
        var event = StatisticModuleNameId.BP_CLICK_JINGGANGQU_1_1
        when(pos){
            0->{
                event = StatisticModuleNameId.BP_CLICK_JINGGANGQU_1_1
            }
            1->{
                event = StatisticModuleNameId.BP_CLICK_JINGGANGQU_1_2
            }
            2->{
                event = StatisticModuleNameId.BP_CLICK_JINGGANGQU_1_3
            }
            3->{
                event = StatisticModuleNameId.BP_CLICK_JINGGANGQU_1_4
            }
            4->{
                event = StatisticModuleNameId.BP_CLICK_JINGGANGQU_2_1
            }
            5->{
                event = StatisticModuleNameId.BP_CLICK_JINGGANGQU_2_2
            }
            6->{
                event = StatisticModuleNameId.BP_CLICK_JINGGANGQU_2_3
            }
            7->{
                event = StatisticModuleNameId.BP_CLICK_JINGGANGQU_2_4
            }
        }
        WDZBuriedPointManager
            .getInstance()
            .addPoint(BaseApplication.getContext(), event.pageId, event.pageName, BuriedPointEventType.Click);
    }

    override fun onDetach() {
        // Stops the banner's auto-scroll before the fragment leaves its activity.
        bannerRecyclerView?.stopAutoScroll()
        super.onDetach()
    }

    override fun initialize() {
        // Loading begins with the column configuration, and onGetUserColumns then starts every
        // per-card request.
        refreshDataByPrivilege()
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        // Banner auto-scroll follows the fragment's visibility to the user.
        bannerScrollControl(isVisibleToUser)
    }

    /**
     * banner根据是否用户可见处理滚动控制
     * 1. false 停止滚动
     * 2. true 开启滚动
     */
    private fun bannerScrollControl(isNeedScroll: Boolean) {
        // Auto-scroll runs only with more than one advertisement, so an empty or single-item
        // banner stays still; this reads the lateinit mBannerAdapter, so it requires onViewCreated
        // to have run.
        if (mBannerAdapter.list.size > 1) {
            if (isNeedScroll) {
                bannerRecyclerView?.startAutoScroll()
            } else {
                bannerRecyclerView?.stopAutoScroll()
            }
        }
    }

    // Public so the host can request the column configuration again; the answer rebuilds llColumns
    // from scratch.
    fun refreshDataByPrivilege() {
        presenter?.getUserColumns()
    }

    override fun createPresenter(): MainBodyPresenter {
        return MainBodyPresenter()
    }

    fun setFloorInteraction(isBody: Boolean) {
        // true means the body floor is active, so the back-to-work-desk control is hidden.
        if (isBody) {
            binding?.llBackToWorkDesk?.visibility = View.GONE
        } else {
            binding?.llBackToWorkDesk?.visibility = View.VISIBLE
        }
    }

    override fun onGetCommonFunctionSuccess(result: List<ManagerItem>) {
        //工作台数据
        mGridAdapter.refreshList(result)
    }

    /**
     * 轮播图数据
     */
    private lateinit var mBannerAdapter: HomePageBannerAdapter
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    private var bannerRecyclerView: BannerRecyclerView? = null

    override fun onGetBannerInfo(isSuccess: Boolean, bannerDetails: BannerDetails?) {
        // The banner is shown only for a successful, non-null result with at least one
        // advertisement; the list is refreshed before auto-scroll starts so the size check in
        // bannerScrollControl sees the new items.
        if (isSuccess && bannerDetails != null) {
            if (bannerDetails.advertisementsArrayList.size > 0) {
                bannerRecyclerView?.visibility = View.VISIBLE
                mBannerAdapter.refreshList(bannerDetails.advertisementsArrayList)
                bannerScrollControl(true)
            } else {
                bannerRecyclerView?.visibility = View.GONE
            }
        } else {
            bannerRecyclerView?.visibility = View.GONE
        }
    }

    /**
     * 巡店日报列表数据
     */
    private var reportView: ViewReportNew? = null
    override fun onGetShopPaper(isSuccess: Boolean, shopPaperDetails: ShopPaperDetails?) {
        // The report card is shown only when the call succeeded and returned a non-empty list;
        // every other case hides it but keeps it in llColumns.
        if (isSuccess && shopPaperDetails != null) {
            if (!ListUtils.isEmpty(shopPaperDetails.shopReportListModels)) {
                reportView?.visibility = View.VISIBLE
                reportView?.updateData(shopPaperDetails.shopReportListModels)
            } else {
                reportView?.visibility = View.GONE
            }
        } else {
            reportView?.visibility = View.GONE
        }
    }

    /**
     * 收藏门店
     */
    private var favorShopView: ViewFavorShopNew? = null
    // Index of the selected tab in the favourite-shop card; 0 is the favourites tab reloaded
    // through getFavoriteTagDetail.
    private var currentShopTab = 0
    override fun onGetFavoriteTagResult(isSuccess: Boolean, shops: List<FavorShop>?) {
        // On failure the card keeps its previous shop data.
        if (isSuccess){
            favorShopView?.updateShopData(shops)
        }
    }

    /**
     * 最近查看
     */
    private var recentWatchView: ViewRecentWatchNew? = null
    override fun onGetRecentWatchResult(
        isSuccess: Boolean,
        recentWatchDevices: List<RecentWatchDevices?>?,
    ) {
        // Empty data or a failure removes the card from llColumns instead of hiding it, so it
        // comes back only when onGetUserColumns rebuilds the list.
        if (isSuccess) {
            if (ListUtils.isEmpty(recentWatchDevices)) {
                binding?.llColumns?.removeView(recentWatchView)
            } else {
                recentWatchView?.updateData(recentWatchDevices)
            }
        } else {
            binding?.llColumns?.removeView(recentWatchView)
        }
    }

    /**
     * 用户和推荐课程状态查询
     */
    override fun onGetUserCourseConfig(
        isSuccess: Boolean,
        result: UserCourseConfig?,
    ) {
        // A failure or a null config does nothing, and courseView keeps its current state.
        if (isSuccess && result != null) {
            presenter?.requestTypeMaterials(result)
        }
    }

    // 用户自定义栏目获取
    override fun onGetUserColumns(isSuccess: Boolean, result: List<HomeUserColumns>?) {
        // Runs in two passes: it first re-parents the card views into llColumns in the order of
        // result, then requests each listed card's data, so the data callbacks find their views
        // already placed.
        val startTime = System.currentTimeMillis()
        // Clearing first makes the final child order follow result exactly, and drops any card
        // that result no longer lists.
        binding?.llColumns?.removeAllViews()
        val views = mutableListOf<View>()
        // Each listed card is detached from its current parent before being queued; if a name
        // appears twice, the same view is queued twice and the add loop moves it to the later
        // position.
        if (isSuccess && !ListUtils.isEmpty(result)) {
            result?.forEach {
                when (it.columnName) {
                    CAROUSEL_IMAGE -> {
                        bannerRecyclerView?.let { banner ->
                            (banner.parent as? ViewGroup)?.removeView(banner)
                            views.add(banner)
                        }
                    }
                    QUICK_APPLICATION -> {
                        moduleGridView?.let { grid ->
                            (grid.parent as? ViewGroup)?.removeView(grid)
                            views.add(grid)
                        }
                    }
                    AI_ASSISTANT -> {
                        aiAssistantView?.let { ai ->
                            (ai.parent as? ViewGroup)?.removeView(ai)
                            views.add(ai)
                        }
                    }
                    TODO_MESSAGE -> {
                        todoView?.let { todo ->
                            (todo.parent as? ViewGroup)?.removeView(todo)
                            views.add(todo)
                        }
                    }
                    LATEST_NEWS -> {
                        // When isYm() returns true the report card is left out; the same check
                        // skips its data request in the second pass.
                        if (VersionUtil.getInstance(requireContext())?.isYm() == true) {
                            return@forEach
                        }
                        reportView?.let { report ->
                            (report.parent as? ViewGroup)?.removeView(report)
                            views.add(report)
                        }
                    }
                    RECOMMENDED_COURSES -> {
                        // Same isYm() rule as LATEST_NEWS, applied to the course card.
                        if (VersionUtil.getInstance(requireContext())?.isYm() == true) {
                            return@forEach
                        }
                        courseView?.let { course ->
                            (course.parent as? ViewGroup)?.removeView(course)
                            views.add(course)
                        }
                    }
                    RECENT_VIEWING -> {
                        recentWatchView?.let { recent ->
                            (recent.parent as? ViewGroup)?.removeView(recent)
                            views.add(recent)
                        }
                    }
                    FAVORITE_STORE -> {
                        favorShopView?.let { shop ->
                            (shop.parent as? ViewGroup)?.removeView(shop)
                            views.add(shop)
                        }
                    }
                }
            }
        } else {
            // result 为空时展示所有卡片
            listOf(
                bannerRecyclerView, aiAssistantView, moduleGridView,
                todoView, courseView, reportView, favorShopView, recentWatchView
            ).filterNotNull().forEach {
                (it.parent as? ViewGroup)?.removeView(it)
                views.add(it)
            }
        }

        // Detaches once more before adding, and catches per view so one failed add is logged and
        // the remaining cards are still added.
        views.forEach {
            try {
                // 确保view没有父布局
                (it.parent as? ViewGroup)?.removeView(it)
                binding?.llColumns?.addView(it)
            } catch (e: Exception) {
                KLog.e(TAG, "Error adding view: ${e.message}")
                e.printStackTrace()
            }
        }
        // Logs how long the re-parenting took, measured from startTime.
        KLog.d("jdoe", "addColum耗时：${System.currentTimeMillis() - startTime}")
        (activity as? HomeOldActivity)?.scheduleRuntimeOffscreenLimitAfterTtfd("MainBodyFragment#onGetUserColumns")
        // Requests follow the order of result; AI_ASSISTANT has no data request, and
        // FAVORITE_STORE reloads whichever tab currentShopTab holds.
        if (isSuccess && !ListUtils.isEmpty(result)) {
            result?.forEach {
                when (it.columnName) {
                    CAROUSEL_IMAGE -> {//轮播图
                        presenter.getBannerInfo(this@MainBodyFragment)
                    }
                    QUICK_APPLICATION -> {//快捷应用
                        presenter?.getCommonFunctionByRole()
                    }
                    AI_ASSISTANT -> {//AI助理

                    }
                    TODO_MESSAGE -> {//待办消息
                        presenter?.getTodayTodo()
                    }
                    LATEST_NEWS -> {//最新动态
                        if (VersionUtil.getInstance(requireContext())?.isYm() == true) {
                            return@forEach
                        }
                        presenter?.getShopPaperList(this@MainBodyFragment)
                    }
                    RECOMMENDED_COURSES -> {//推荐课程
                        if (VersionUtil.getInstance(requireContext())?.isYm() == true) {
                            return@forEach
                        }
                        presenter.getUserCourseConfig()
                    }
                    RECENT_VIEWING -> {//最近查看
                        presenter?.getRecentWatchDevice()
                    }
                    FAVORITE_STORE -> {//收藏门店
                        if (currentShopTab == 0){
                            presenter?.getFavoriteTagDetail()
                        }else{
                            favorShopView?.checkLocation()
                        }
                    }
                }
            }
        }
    }

    // Marks itself done even when binding is null, in which case no listener is added; otherwise
    // the first draw of llColumns ends StartupTraceTracker.
    private fun reportHomeWorkDeskTtfdAfterNextDraw() {
        if (homeWorkDeskTtfdReported) return
        homeWorkDeskTtfdReported = true
        binding?.llColumns?.let {
            // 首次绘制后结束启动耗时统计
            it.viewTreeObserver.addOnDrawListener(object : ViewTreeObserver.OnDrawListener {
                private var reported = false
                override fun onDraw() {
                    // onDraw can fire again before the posted task runs, so this flag makes
                    // finish() run only once.
                    if (reported) return
                    reported = true
                    // The listener is removed from a posted task because ViewTreeObserver does not
                    // allow removing an OnDrawListener while it is dispatching onDraw.
                    it.post {
                        if (it.viewTreeObserver.isAlive) {
                            it.viewTreeObserver.removeOnDrawListener(this)
                        }
                        StartupTraceTracker.finish()
                    }
                }
            })
        }
    }

    private var moduleGridView: RecyclerView? = null
    private lateinit var mNewStorePresenter:NewCruiseShopPresenter
    override fun onGetNearbyShopResult(isSuccess: Boolean, nearbyShop: ShopListObj?) {
        // Passes the result on, including null, without checking isSuccess.
        favorShopView?.showNearByShop(nearbyShop)
    }

    /**
     * 课程列表
     */
    private var aiAssistantView: ViewAIAssistant? = null
    override fun setFileList(isSuccess: Boolean, list: List<MaterialCommonBean?>?, userCourseConfig: UserCourseConfig?) {
        // The course card shows only for a successful, non-empty list; otherwise it is hidden but
        // stays in llColumns.
        if (isSuccess && !ListUtils.isEmpty(list)) {
            courseView?.visibility = View.VISIBLE
            courseView?.updateData(list, userCourseConfig)
        } else {
            courseView?.visibility = View.GONE
        }
    }
    private var courseView: ViewLatestCourseNew? = null

    /**
     * 待办消息数据
     */
    private var todoView: ViewTodayToDo? = null
    override fun onGetTodayTodoResult(
        isSuccess: Boolean,
        todayTodoModel: TodayTodoModel?,
    ) {
        // On failure the card is given null, so its previous to-do data is not kept.
        if (isSuccess) {
            todoView?.updateData(todayTodoModel)
        } else {
            todoView?.updateData(null)
        }
    }

    // Starts true because the scroll view starts at its top, where the first child is visible.
    private var isFirstChildVisible = true

    /**
     * 应用统计事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebSocketMessageEvent) {
        try {
            val result = event.result
            val msgType = result?.msgType
            // Only messages of type 5006 arriving while the app is in the foreground reload the
            // to-do card; other messages are ignored.
            if (msgType != null && msgType == 5006 && ActivityUtils.isForeground(requireContext().applicationContext)) {
                presenter?.getTodayTodo()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // Dispatches on linkType as a string and only when linkUrl is non-null; for "1", "10" and "11"
    // the link must parse as an Int.
    private fun onBannerClick(ad: Advertisements?) {
        if (ad == null) {
            return
        }
        try {
            val linkType = ad.linkType.toString()
            val link = ad.linkUrl
            if (link != null && linkType != null) {
                if ("1" == linkType) {
                    //工作圈
                    try {
                        // A non-numeric link for work circles is caught here, so the swiper point
                        // below is still recorded.
                        OvoRouter.build("/lib_workgroup/WorkCircleDetailActivity").withInt(
                            "HANDOVER_BOOK_ID",
                            link.toInt()
                        ).navigation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if ("2" == linkType) {
                    //门店日报
                } else if ("3" == linkType || "4" == linkType) {
                    //h5
                    if (FileTypeUtils.isTrainSupportFile(link)) {
                        val bundle = Bundle()
                        bundle.putString("URL", link)
                        OvoRouter.build("/lib_attachment_reader/FileAttachmentReaderActivity").with(bundle).navigation()
                    } else {
                        WebViewIntentUtils.startOtherWebView(mActivity, 0,link)
                    }
                } else if ("5" == linkType) {
                    //简报
                    WebViewIntentUtils.startOtherWebView(mActivity, 2010,link)
                } else if ("10" == linkType) {
                    //必修课
                    val bundle = Bundle()
                    // A non-numeric link for "10" or "11" throws to the outer catch, which reports
                    // it and skips the swiper point, e.g. link "abc".
                    bundle.putInt("MATERIAL_ID", link.toInt())
                    bundle.putInt("MATERIAL_LEARN_TYPE", 1)
                    bundle.putInt("MATERIAL_BIND_TYPE", 2)
                    OvoRouter.build("/train/MaterialInfoActivity").with(bundle).navigation()
                } else if ("11" == linkType) {
                    //选修课
                    val bundle = Bundle()
                    bundle.putInt("MATERIAL_ID", link.toInt())
                    bundle.putInt("MATERIAL_LEARN_TYPE", 0)
                    bundle.putInt("MATERIAL_BIND_TYPE", 1)
                    OvoRouter.build("/train/MaterialInfoActivity").with(bundle).navigation()
                }
                // Recorded for every linkType with a non-null link, including values that match no
                // branch.
                WDZBuriedPointManager
                    .getInstance()
                    .addPoint(
                        BaseApplication.getContext(),
                        StatisticModuleNameId.BP_SWIPER.pageId,
                        StatisticModuleNameId.BP_SWIPER.pageName,
                        BuriedPointEventType.Common
                    );
            }
        } catch (e: Exception) {
            ReportErrorUtils.postCatchedException(e)
        }
    }
    fun updateCoursePrivileges() {
        // Does nothing unless the fragment is added and not detached, since requireContext would
        // throw otherwise.
        if (isAdded && !isDetached) {
            if (VersionUtil.getInstance(requireContext())?.isYm() == true) {
                // When isYm() returns true the course card is only hidden; no course request or
                // shop-button check is made.
                courseView?.visibility = View.GONE
            }else{
                presenter.getUserCourseConfig()
                // index is null when binding is null and -1 when favorShopView is not in
                // llColumns; in both cases checkBtnPrivilege is skipped.
                val index = binding?.llColumns?.indexOfChild(favorShopView)
                if (index != null) {
                    if (binding?.llColumns?.indexOfChild(favorShopView) == -1) {
                        return
                    }
                    favorShopView?.checkBtnPrivilege()
                }
            }
        }
    }

    /**
     * 首页编辑
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SaveHomeModuleSuccessEvent) {
        // A saved home edit only reloads the quick-application grid; column order and the other
        // cards are left as they are.
        presenter?.getCommonFunctionByRole()
    }
    // Unregisters in onDestroy, matching the registration in onViewCreated, so events still arrive
    // between onDestroyView and onDestroy.
    override fun onDestroy() {
        super.onDestroy()
        // 解注册
        EventBus.getDefault().unregister(this)
    }
    private var boardTagEntity: BoardTagEntity? = null
    fun updateDataType(boardTagEntity: BoardTagEntity) {
        // Stored so onViewCreated can apply it when the board views do not exist yet; the language
        // check again picks the board view that was created.
        this.boardTagEntity = boardTagEntity
        if (LanguageUtils.isCJK(AppDataAttach.getApplicationContext())) {
            viewDataBoardTop?.updateDataType(boardTagEntity)
        }else{
            viewDataBoardTop2?.updateDataType(boardTagEntity)
        }
    }

}
