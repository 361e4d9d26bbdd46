/*
 * Runs a home screen that stacks a Flutter page over a native body of a module grid, configurable
 * column cards and a child FloorFragment, and moves between three pull-down states. EventBus
 * events drive those states: a slide-end event lowers the Flutter container on the first pull and
 * pushes it off screen on the second, while a slide-up event or the back-to-workdesk button
 * restores it. The base class supplies `MainBodyPresenter` through createPresenter, and its
 * `IMainBodyView` callbacks fill the reusable column views, which onGetUserColumns reorders inside
 * llColumns and then requests data for. The popup menu and bottom-sheet rows all go through
 * onClick, which saves the tapped view id in clickViewId so that dialogListener can pick the
 * action once a permission is granted. onViewCreated must build the views, adapter and cruise
 * presenters before callbacks arrive, and onResume loads the Flutter fragment lazily once the
 * FlutterBoost engine is ready.
 */
package com.dallalix.teldatro.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Outline
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.amap.api.location.AMapLocation
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.JsonSyntaxException
import com.gyf.immersionbar.ImmersionBar
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.PopWindowHomeCameraBinding
import com.dallalix.teldatro.databinding.PopWindowHomeSettingDarkNewBinding
import com.dallalix.teldatro.event.MsgUpdateEvent
import com.dallalix.teldatro.event.SaveHomeModuleSuccessEvent
import com.dallalix.teldatro.event.SimpleHomeEvent
import com.dallalix.teldatro.event.SimpleHomeManagerItemEnableScrollEvent
import com.dallalix.teldatro.event.SimpleHomeManagerItemEvent
import com.dallalix.teldatro.event.SimpleHomeSessionItemEvent
import com.dallalix.teldatro.event.SimpleHomeSlideEndEvent
import com.dallalix.teldatro.event.SimpleHomeSlideUpEvent
import com.dallalix.teldatro.event.SimpleHomeToDoItemEvent
import com.dallalix.teldatro.event.SimpleHomeWebViewBackEvent
import com.dallalix.teldatro.event.SimpleHomeWebViewEvent
import com.dallalix.teldatro.module.album.activity.AlbumActivity
import com.dallalix.teldatro.module.watercamera.WaterCameraActivity
import com.dallalix.teldatro.ui.HomeActivity
import com.dallalix.teldatro.ui.HomeOldActivity
import com.dallalix.teldatro.ui.activity.ConversationActivity
import com.dallalix.teldatro.ui.activity.HomeSettingCommonModuleActivity
import com.dallalix.teldatro.ui.activity.ManageEnterpriseActivity
import com.dallalix.teldatro.ui.activity.MessageListActivity
import com.dallalix.teldatro.ui.adapter.homeadapterv2.NewHomeModuleAdapter
import com.dallalix.teldatro.ui.fragment.iview.IMainBodyView
import com.dallalix.teldatro.ui.fragment.presenter.MainBodyPresenter
import com.dallalix.teldatro.utils.CustomVersionUtil
import com.dallalix.teldatro.utils.ModuleSwitchUtils
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.CommonApi
import com.teldatro.api.conversation.ConversationParamsSet
import com.teldatro.api.pending.ConversationApi
import com.teldatro.common.Constants
import com.teldatro.common.TestingSwitch
import com.teldatro.event.websocket.WebSocketMessageEvent
import com.teldatro.floor.lib_home_data_floor.fragment.FloorFragment
import com.teldatro.lib_base_setting.bean.HomeUserColumns
import com.teldatro.lib_data_board.databinding.FragmentMinimalistDataBinding
import com.teldatro.lib_data_board.interfaces.secondfloor.SecondFloorBehavior
import com.teldatro.lib_data_board.model.RecentWatchDevices
import com.teldatro.lib_data_board.model.TodayTodoModel
import com.teldatro.lib_data_board.model.UserCourseConfig
import com.teldatro.lib_data_board.widgets.homepagenew.ViewFavorShopNew
import com.teldatro.lib_data_board.widgets.homepagenew.ViewLatestCourseNew
import com.teldatro.lib_data_board.widgets.homepagenew.ViewRecentWatchNew
import com.teldatro.lib_data_board.widgets.homepagenew.ViewReportNew
import com.teldatro.lib_data_board.widgets.homepagenew.ViewTodayToDo
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_statistic.utils.PointUtils
import com.teldatro.lib_store_choose.presenter.CruiseShopPresenter
import com.teldatro.lib_store_choose.presenter.NewCruiseShopPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.EnterpriseListData
import com.teldatro.model.homeData.BoardTagEntity
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.model.train.MaterialCommonBean
import com.teldatro.model.ungroup.Advertisements
import com.teldatro.model.ungroup.BannerDetails
import com.teldatro.model.ungroup.CrmHrAppInfo
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.Privileges
import com.teldatro.model.ungroup.ShopPaperDetails
import com.teldatro.result.ManagerItem
import com.teldatro.result.ShopListObj
import com.teldatro.shopreport.activity.ShopPaperWebActivity
import com.teldatro.ui.base.BaseActivity
import com.teldatro.ui.base.WFlutterBoostActivity
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.ActivityUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PendingSwitchUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.SoftInputCompatUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.libtask.customview.CommonBottomSheetDialog
import com.teldatro.widget.dialog.SingleCheckEnterpriseBottomDialog
import com.socks.library.KLog
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.flutter.plugin.common.MethodChannel
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 极简数据板fragment
 */
class MinimalistDataFragment : BaseMvpFragment<IMainBodyView, MainBodyPresenter>(), IMainBodyView {
    /**
     * Stores the second-floor behavior that backToWorkDesk and the back-to-workdesk button call
     * leaveSecondFloor on; with null those calls do nothing.
     */
    fun setBehavior(behavior: SecondFloorBehavior?) {
        this.behavior = behavior
    }

    private val TAG: String = "MinimalistDataFragment"
    /**
     * Set once in onCreateView and read everywhere through safe calls, so any use before inflation
     * is silently skipped.
     */
    private var binding: FragmentMinimalistDataBinding? = null
    /**
     * Inflated once in onCreateView and reused as the content of every settings popup built later,
     * so the row click listeners set once in onViewCreated apply to each new window.
     */
    private var popSettingDarkBinding: PopWindowHomeSettingDarkNewBinding? = null
    /**
     * Assigned in onViewCreated; onGetCommonFunctionSuccess calls refreshList on it, so that
     * callback must not arrive before the view is created or the lateinit access throws.
     */
    private lateinit var mGridAdapter: NewHomeModuleAdapter
    /**
     * Rebuilt on each settings tap unless the previous window is still showing.
     */
    private var popupSettingWindow: CommonPopupWindow? = null
    private var popCameraBinding: PopWindowHomeCameraBinding? = null
    /**
     * Id of the view last passed to onClick; dialogListener reads it after a permission grant to
     * decide which action the grant was for, so it must be written before any permission request
     * starts.
     */
    private var clickViewId: Int = 0
    /**
     * Built by initBottomSheetDialog only when the fragment has an activity, and stays null
     * otherwise.
     */
    private var bottomSheetDialog: CommonBottomSheetDialog? = null
    /**
     * The five column views are created once in onViewCreated and are then only moved in and out
     * of llColumns by onGetUserColumns, never recreated.
     */
    private var todoView: ViewTodayToDo? = null
    private var courseView: ViewLatestCourseNew? = null
    private var reportView: ViewReportNew? = null
    private var recentWatchView: ViewRecentWatchNew? = null
    private var favorShopView: ViewFavorShopNew? = null
    /**
     * Used only in onReadyCruise, when the company config selects the new cruise UI.
     */
    private lateinit var mNewStorePresenter: NewCruiseShopPresenter
    private var mCruiseShopPresenter: CruiseShopPresenter? = null
    /**
     * Null both before getEnterprise answers and when it answers with an empty list; the
     * change-enterprise row needs at least two entries.
     */
    private var mEnterpriseList: List<EnterpriseListData>? = null
    internal var alertDialog: SingleCheckEnterpriseBottomDialog? = null
    /**
     * Recomputed on every slide-end event as toolbar height plus module grid height plus 60 dp, in
     * pixels.
     */
    private var hoverHeight = 0
    /**
     * Moves 0 to 1 and then 1 to 2 on pulls longer than 50 in
     * onEventMainThread(SimpleHomeSlideEndEvent); the slide-up event and the back-to-workdesk
     * button reset it to 0.
     */
    private var pullDownStatus = 0 // 0: 初始状态, 1: 第一次下拉完成, 2: 第二次下拉完成
    private var floorFragment: FloorFragment? = null
    /**
     * Null until loadFlutterBoostFragment runs; onResume and nativeCallFlutterMethod both branch
     * on it, and its null check keeps the fragment from being added twice.
     */
    private var flutterBoostFragment: FlutterBoostFragment? = null
    private var bottomTabVisibleListener: OnBottomTabVisibleController?= null
    private var behavior: SecondFloorBehavior? = null
    private var isFirstChildVisible = true
    /**
     * The listener is told true when the screen returns to state 0 and false when the second pull
     * reaches state 2.
     */
    fun setOnBottomTabVisibleController(listener: OnBottomTabVisibleController) {
        bottomTabVisibleListener = listener
    }
    //常用门店当前tab页的索引，0: 常逛
    private var currentShopTab = 0

    /**
     * Keeps the binding for the fragment's life and inflates the popup content as well, detached
     * from any parent, so it can be handed to a popup window later.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentMinimalistDataBinding.inflate(inflater, container, false)
            .apply {
                binding = this
                popSettingDarkBinding = PopWindowHomeSettingDarkNewBinding.inflate(layoutInflater)
            }.root
    }

    /**
     * Only asks the behavior to leave the second floor; unlike the llBackToWorkDesk click, it
     * leaves pullDownStatus, the container position and the bottom tab as they are.
     */
    fun backToWorkDesk() {
        behavior?.leaveSecondFloor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // EventBus registration is guarded by isRegistered so that a second onViewCreated on the
        // same instance does not register twice; unregistration happens only in onDestroy.
        super.onViewCreated(view, savedInstanceState)
        //事件总线注册
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        //状态栏重置
        ImmersionBar.with(this).statusBarView(binding?.vTop)
            .navigationBarDarkIcon(true).transparentBar().init()

        // Opens ConversationActivity.
        binding?.tvBackOlder?.setOnClickListener {
            IntentUtils.readyGo(requireActivity(), ConversationActivity::class.java)
        }

        //标题设置
        binding?.tvTitleNew?.text = LoginUtils.getCachedUser()?.groupName
        binding?.ivSettingNew?.setOnClickListener {
            // Returning while a window is showing keeps a second popup from stacking on top of the
            // first.
            if (popupSettingWindow != null && popupSettingWindow!!.isShowing) {
                return@setOnClickListener
            }
            // A new window is created on every tap, but it always wraps the same
            // popSettingDarkBinding root, so visibility changes made below persist from one
            // opening to the next.
            popupSettingWindow = CommonPopupWindow.Builder(activity)
                .setView(popSettingDarkBinding?.root)
                .setWidthAndHeight(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                .setAnimationStyle(R.style.AnimDown)
                .setOutsideTouchable(true)
                .create()


            // The enterprise-management row is only ever set VISIBLE here and nothing in this
            // class hides it again, so once a phone login is seen the row stays shown.
            if (EasyDataStore.getData(
                    requireContext(),
                    "LOGIN_TYPE_PHONE",
                    false
                )
            ) {
                popSettingDarkBinding ?. llManagerEnterprise ?. visibility = View.VISIBLE
            }
            // The change-enterprise row appears only with two or more enterprises; one enterprise,
            // an empty answer or no answer yet (all null or size 1) hides it, and the isEmpty
            // check keeps the non-null assertion from failing.
            if (!ListUtils.isEmpty(mEnterpriseList) && mEnterpriseList!!.size > 1) {
                popSettingDarkBinding ?. llChangeEnterprise ?. visibility = View.VISIBLE
            } else {
                popSettingDarkBinding ?. llChangeEnterprise ?. visibility = View.GONE
            }

            // The device-registration row needs both the Flutter dev-register test switch and the
            // DEVICE_NETWORK_REGIST privilege.
            if (TestingSwitch.isFlutterDevRegisterOpen && LoginUtils.isPrivileges(
                    "DEVICE_NETWORK_REGIST"
                )
            ) {
                popSettingDarkBinding?.llDeviceReg?.visibility = View.VISIBLE
            }

            // Drops the popup below the settings icon with a 10-pixel vertical offset.
            popupSettingWindow?.showAsDropDown(this@MinimalistDataFragment.binding?.ivSettingNew,0,10)
            // Records a click point on every successful opening; taps swallowed by the early
            // return above record nothing.
            WDZBuriedPointManager.getInstance().addPoint(
                BaseApplication.getContext(),
                StatisticModuleNameId.BP_CLICK_NEW_HOME_SCAN_MENU.pageId,
                StatisticModuleNameId.BP_CLICK_NEW_HOME_SCAN_MENU.pageName,
                BuriedPointEventType.Click
            )
        }

        // Every popup row goes to onClick, which tells the rows apart by comparing the view
        // reference against these binding fields.
        popSettingDarkBinding?.llAlbum?.setOnClickListener(this)//相册
        popSettingDarkBinding?.llScan?.setOnClickListener(this)//扫码
        popSettingDarkBinding?.llCamera?.setOnClickListener(this)//摄像
        popSettingDarkBinding?.llMall?.setOnClickListener(this)//兑换商城
        popSettingDarkBinding?.llManagerEnterprise?.setOnClickListener(this)//企业管理
        popSettingDarkBinding?.llChangeEnterprise?.setOnClickListener(this)//切换企业
        popSettingDarkBinding?.llSettingModule?.setOnClickListener(this)//模块设置
        popSettingDarkBinding?.llDeviceReg?.setOnClickListener(this)//设备注册

        // Undoes the second pull: it leaves the floor, slides the Flutter container back to
        // translationY 0 over 200 ms, resets the state to 0, shows the bottom tab and scrolls the
        // body to the top.
        binding?.llBackToWorkDesk?.setOnClickListener {
            behavior?.leaveSecondFloor()
            WDZBuriedPointManager.getInstance().addPoint(BaseApplication.getContext(),
                StatisticModuleNameId.BP_CLICK_BACK_TO_WORKSPACE.pageId,
                StatisticModuleNameId.BP_CLICK_BACK_TO_WORKSPACE.pageName,BuriedPointEventType.Click)
            // 设置返回运营板块按钮
            binding?.flutterContainer?.animate()
                ?.translationY(0f)?.setDuration(200)  // 回到原位
                ?.start()

            // Waits 300 ms, longer than the 200 ms slide, before switching the status bar back to
            // dark text.
            binding?.flutterContainer?.postDelayed({
                ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init()
                // 添加延迟确保更新生效
            }, 300)
            // Without this reset the next pull of more than 50 would be read as a second pull
            // rather than a first.
            pullDownStatus = 0
            bottomTabVisibleListener?.onBottomTabVisible(true)
            binding?.bodyLayout?.postDelayed({
                // 平滑滚动到顶部
                binding?.bodyLayout?.smoothScrollTo(0, 0)
            }, 300)



        }

        // 初始化适配器
        mGridAdapter = NewHomeModuleAdapter(requireActivity() as Activity, object :
            NewHomeModuleAdapter.IModuleClickListener {
            // Taps less than 600 ms after the previous accepted tap are dropped, so the statistic
            // point and the jump happen at most once per burst.
            override fun onModuleClick(managerItem: ManagerItem, position: Int) {
                if (!CommonUtils.isFastRepeatClick(600)) {

                    sendClickEvent(position)
                    presenter?.moduleJump(requireActivity() as Activity, managerItem)
                }
            }
        }, true)
        binding?.rvModule?.adapter = mGridAdapter
        // Four columns; sendClickEvent relies on this width to turn a position into a row and a
        // column.
        binding?.rvModule?.layoutManager = GridLayoutManager(requireContext(), 4)
        // The child is created now but added in a post to fl_data_board, after that container is
        // attached; commitAllowingStateLoss keeps the commit from throwing if the state has
        // already been saved.
        floorFragment = FloorFragment()
        binding?.flDataBoard?.post {
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.fl_data_board, floorFragment!!, "FloorFragment")
                .commitAllowingStateLoss()
        }

        // 初始化各个板块视图
        todoView = ViewTodayToDo(requireContext(), true).apply {
            // The to-do view is handed the application-wide handler.
            setHandler(BaseApplication.handler)
        }

        courseView = ViewLatestCourseNew(requireContext(), true)

        reportView = ViewReportNew(requireContext(), true).apply {
            setCallBack(object : ViewReportNew.ClickListener {
                override fun onClick(bean: ShopReportListModel) {
                    // The same 600 ms debounce as the module grid.
                    if (CommonUtils.isFastRepeatClick(600)) return
                    val intent = Intent(requireActivity(), ShopPaperWebActivity::class.java)
                    // The "boolean" extra is true only when the report's userId matches the
                    // logged-in user.
                    intent.putExtra(
                        "boolean",
                        LoginUtils.isSameUserId(bean.userId)
                    )
                    intent.putExtra("data", bean)
                    requireActivity().startActivity(intent)
                }
            })
        }

        recentWatchView = ViewRecentWatchNew(requireContext(), true)

        favorShopView = ViewFavorShopNew(requireContext(), true).apply {
            setOnFavorShopListener(object : ViewFavorShopNew.OnFavorShopListener {
                // Tab 0 refetches the favourite shops at once; other tabs make no request here and
                // rely on the location callback.
                override fun onTabChange(tabIndex: Int) {
                    currentShopTab = tabIndex
                    if (tabIndex == 0) {
                        presenter?.getFavoriteTagDetail()
                    }
                }

                // Forwards the location's latitude and longitude to the nearby-shop request
                // without consulting the success flag; the answer comes back in
                // onGetNearbyShopResult.
                override fun onLocationChange(success: Boolean, amapLocation: AMapLocation) {
                   presenter?.doLocationShopRequest(this@MinimalistDataFragment,
                        amapLocation!!.latitude, amapLocation.longitude, null)
                }

                // A tagType of "TYPE_INTROSPECTION" turns on introspection in the old presenter;
                // the new presenter takes over only when the company uses the new cruise UI and
                // the tag is not introspection, so an introspection tag always goes through
                // getShopManager(id, name).
                override fun onReadyCruise(
                    shopListObj: ShopListObj?,
                    tagType: String
                ) {
                    mCruiseShopPresenter?.setIntrospection("TYPE_INTROSPECTION" == tagType)
                    mCruiseShopPresenter?.setShopListObj(shopListObj)
                    if (CompanyConfigUtils.isNewCruiseUI(mActivity) && "TYPE_INTROSPECTION" != tagType) {
                        mNewStorePresenter.getShopManager(shopListObj)
                    } else {
                        mCruiseShopPresenter?.getShopManager(
                            shopListObj!!.id,
                            shopListObj.name
                        )
                    }
                }
            })
        }

        // 初始化巡店Presenter

        mCruiseShopPresenter = CruiseShopPresenter(
            requireActivity() as Activity,
            this,
            requireActivity() as HomeActivity as BaseActivity,
            binding?.root,
            false
        )
        // Built with the same activity, which must be a HomeActivity for both casts to succeed.
        mNewStorePresenter =
            NewCruiseShopPresenter(
                requireActivity() as Activity,
                this,
                requireActivity() as HomeActivity as BaseActivity,
                binding?.root,
                0
            )

        // The board tags, enterprise list and unread count are each requested once per view
        // creation, not on resume.
        getBoardTagList()

        getEnterprise()



        getTotalMsgNum()



        // 初始化BottomSheetDialog
        initBottomSheetDialog()

        // The 300 ms delay runs after layout; the check skips ImmersionBar if the fragment was
        // detached in the meantime, and any exception is logged instead of thrown.
        binding?.flutterContainer?.postDelayed({
            // 检查Fragment生命周期状态，避免在Fragment已销毁时调用ImmersionBar
            if (!isAdded || activity == null || context == null) {
                KLog.w(TAG, "Fragment not added or activity is null, skip ImmersionBar initialization")
                return@postDelayed
            }
            
            try {
                ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init()
                // 添加延迟确保更新生效
            } catch (e: Exception) {
                KLog.e(TAG, "ImmersionBar initialization failed: ${e.message}", e)
            }
        }, 300)
        // While the fragment is visible, both branches give the activity's decor view a bottom
        // padding of minus 55 dp, which extends the content past its normal bottom edge by that
        // height.
        if (isVisibleToUser) {
            if (!SoftInputCompatUtils.isKeyboardVisible(mActivity)) {
                mActivity.window.decorView.setPadding(
                    0,
                    0,
                    0,
                    DensityUtils.dip2px(mActivity, -55f)
                )
            } else {
                mActivity.window.decorView.setPadding(
                    0,
                    0,
                    0,
                    -(DensityUtils.dip2px(mActivity, 55f))
                )
            }
        }


    }

    /**
     * 发送点击事件
     */
    private fun sendClickEvent(position: Int) {
        // Positions 0 to 7 map row by row onto the four-column grid: position 5 is row 2, column
        // 2, giving JINGGANGQU_2_2. Any other position keeps the 1_1 default, so every tap records
        // exactly one point.
        var pointId = StatisticModuleNameId.BP_CLICK_JINGGANGQU_1_1
        when (position) {
            0 -> {
// 处理位置0的点击
                pointId = StatisticModuleNameId.BP_CLICK_JINGGANGQU_1_1
            }
            1 -> {
// 处理位置1的点击
                pointId = StatisticModuleNameId.BP_CLICK_JINGGANGQU_1_2
            }
            2 -> {
// 处理位置2的点击
                pointId = StatisticModuleNameId.BP_CLICK_JINGGANGQU_1_3
            }
            3 -> {
// 处理位置3的点击
                pointId = StatisticModuleNameId.BP_CLICK_JINGGANGQU_1_4
            }
            4 -> {
// 处理位置4的点击
                pointId = StatisticModuleNameId.BP_CLICK_JINGGANGQU_2_1
            }
            5 -> {
// 处理位置5的点击
                pointId = StatisticModuleNameId.BP_CLICK_JINGGANGQU_2_2
            }
            6 -> {
// 处理位置6的点击
                pointId = StatisticModuleNameId.BP_CLICK_JINGGANGQU_2_3
            }
            7 -> {
// 处理位置7的点击
                pointId = StatisticModuleNameId.BP_CLICK_JINGGANGQU_2_4
            }
            else -> {
// 其他位置使用默认埋点
            }
        }
        WDZBuriedPointManager.getInstance().addPoint(
            BaseApplication.getContext(),
            pointId.pageId,
            pointId.pageName,
            BuriedPointEventType.Click
        )
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Hides rlContent until Flutter is ready; only loadFlutterBoostFragment or the engine-wait
     * timeout make it visible again. It then asks for the user's columns, whose answer drives
     * onGetUserColumns.
     */
    override fun initialize() {
        binding?.rlContent?.visibility = View.GONE
        refreshDataByPrivilege()
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)

    }

    /**
     * Once the Flutter fragment exists, each resume is forwarded to it and a "viewWillAppear"
     * event is sent on the "homeEventListener" channel; before that, each resume schedules another
     * load attempt one second later.
     */
    override fun onResume() {
        super.onResume()
        // 生命周期管理

        if (flutterBoostFragment != null) {
            flutterBoostFragment?.onResume()
            val map: MutableMap<String, Any> = HashMap()
            map["key"] = "viewWillAppear"
            FlutterBoost.instance().sendEventToFlutter("homeEventListener", map)
        } else {

            // Several early resumes can queue several attempts; the null check in
            // loadFlutterBoostFragment makes sure only one fragment is ever added.
            mHandler.postDelayed({ waitForEngineAndShowFlutter() }, 1000)
        }


    }

    /**
     * Polls every 200 ms until the engine and its Dart executor exist. waitedMs starts at 1000 to
     * count the onResume delay, so the checks run at 1200, 1400 and so on up to 5000 ms, 20 checks
     * in all, after which the content is shown without a Flutter page.
     */
    private fun waitForEngineAndShowFlutter() {
        // Returning when the fragment is detached keeps the fragment transaction and the binding
        // writes from running against a dead view.
        if (!isAdded) return

        val engine = FlutterBoost.instance().engine
        if (engine != null && engine.dartExecutor != null) {
            // 引擎已准备好，直接加载
            loadFlutterBoostFragment()
        } else {
            // 引擎未准备好，进行轮询
            val timeoutMs = 5000L // 累计等待上限
            var waitedMs = 1000L // 已计入 onResume 中的 1 秒延迟
            val checkRunnable = object : Runnable {
                override fun run() {
                    // Each scheduled run checks this again, because the fragment may be removed
                    // between polls.
                    if (!isAdded) return
                    waitedMs += 200
                    val currentEngine = FlutterBoost.instance().engine
                    if (currentEngine != null && currentEngine.dartExecutor != null) {
                        // 引擎准备好了
                        loadFlutterBoostFragment()
                    } else if (waitedMs < timeoutMs) {
                        // 继续等待
                        mHandler.postDelayed(this, 200)
                    } else {
                        // 超时后直接显示内容
                        binding?.rlContent?.visibility = View.VISIBLE
                    }
                }
            }
            mHandler.postDelayed(checkRunnable, 200) // 从200ms开始检查
        }
    }

    /**
     * Builds a cached-engine fragment for the "/simpleHomePage" route and adds it to the
     * activity's fragment manager, not the child manager, inside flutter_container. Content is
     * revealed as soon as the transaction is queued.
     */
    private fun loadFlutterBoostFragment() {
        if (flutterBoostFragment != null) return
        flutterBoostFragment = FlutterBoostFragment.CachedEngineFragmentBuilder()
            .url("/simpleHomePage")
            .build()
        activity?.supportFragmentManager?.beginTransaction()
            ?.add(
                R.id.flutter_container,
                flutterBoostFragment!!
            )?.commitAllowingStateLoss()
        binding?.rlContent?.visibility = View.VISIBLE
    }



    /**
     * Reports only whether the engine exists; unlike waitForEngineAndShowFlutter, it does not
     * check the Dart executor.
     */
    fun isInitializationComplete(): Boolean {
        // 检查引擎是否已创建
        val initComplete = FlutterBoost.instance().engine != null
        KLog.d(TAG,"isInitializationComplete: $initComplete")
        return initComplete
    }


    /**
     * When the event asks to return, opens HomeOldActivity and stores KEY_IS_NEW_HOME as false;
     * the current activity is left running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SimpleHomeEvent) {
        if(event.returnSimpleHome){
            // 使用 Intent 启动目标 Activity
            val intent = Intent(mActivity, HomeOldActivity::class.java)

            // 启动新 Activity
            ActivityCompat.startActivity(mActivity, intent, null)
            EasyDataStore.putData(mActivity,"KEY_IS_NEW_HOME",false)
        }

    }
    /**
     * Restores the body view: it slides the container back, removes its rounded corners, hides the
     * back button and resets to state 0. Flutter is told to scroll to the top only when the
     * slide-up started from state 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SimpleHomeSlideUpEvent) {
        // 1. 使用 translationY 动画移动容器
        KLog.d(TAG, "上滑")
        binding?.flutterContainer?.animate()
            ?.translationY(0f)?.setDuration(200)  // 回到原位
            ?.withEndAction {
                // Pins translationY to exactly 0 once the animation ends, in case the animation
                // stops short of it.
                binding?.flutterContainer?.translationY = 0f
            }
            ?.start()


        // 2. 移除圆角，确保完全覆盖
        binding?.flutterContainer?.let { container ->
            container.outlineProvider = getViewOutlineProvider(DensityUtils.dip2px(requireContext(), 0f).toFloat())
            // Clipping is needed for the outline to affect drawing; with radius 0 it gives square
            // corners.
            container.clipToOutline = true
        }

        binding?.flutterContainer?.postDelayed({
            ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init()
            // 添加延迟确保更新生效
        }, 300)


        setFloorInteraction(true)


        // Checked before pullDownStatus is reset below, so it sees the state the slide-up started
        // from.
        if(pullDownStatus == 1){
            nativeCallFlutterMethod("scrollToTop")
        }

        KLog.d(TAG,"上滑完成")
        pullDownStatus = 0
        bottomTabVisibleListener?.onBottomTabVisible(true)
        binding?.bodyLayout?.postDelayed({
            // 平滑滚动到顶部
            binding?.bodyLayout?.smoothScrollTo(0, 0)
        }, 300)
    }

    /**
     * Rounds the whole view's rectangle with a radius in pixels; callers convert dp first, so 16
     * dp at density 3 gives 48 px and 0 dp gives square corners.
     */
    fun getViewOutlineProvider(radius: Float): ViewOutlineProvider {
        return object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // 匹配 View 的实际像素尺寸
                outline.setRoundRect(
                    0, 0,
                    view.width,
                    view.height,
                    radius
                )
            }
        }
    }

    /**
     * Pulls of 50 or less change nothing. A longer pull from state 0 lowers the Flutter container
     * to the hover height; a longer pull from state 1 pushes it off screen and reveals the floor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SimpleHomeSlideEndEvent) {
        // 计算 viewOne + viewTwo + 60dp 的像素值
        val viewOneHeight = binding?.llToolbarNew?.height ?: 0
        val viewTwoHeight = binding?.rvModule?.height ?: 0
        val moduleMarginPx = DensityUtils.dip2px(mActivity, 60f)  // viewTwo 的 marginBottom
        // For example, a toolbar of 150 px, a grid of 400 px and 60 dp at density 3 (180 px) give
        // 730 px.
        hoverHeight = viewOneHeight + viewTwoHeight + moduleMarginPx

        KLog.d(
            TAG,
            "悬停高度 = $viewOneHeight + $viewTwoHeight + $moduleMarginPx = $hoverHeight px"
        )

        // Tested before the state changes below, so one event advances the state by at most one
        // step.
        if (event.distance > 50 && pullDownStatus == 0) {
            // 第一次下拉完成
            // 1. 使用 translationY 移动容器，这不会触发 onSizeChanged
            if (hoverHeight < 500) {
                // 高度过小时，给一个较大的默认值
                hoverHeight = 1000
            }

            // translationY moves the container without a new layout pass, so the Flutter view is
            // not resized.
            binding?.flutterContainer?.animate()
                ?.translationY(hoverHeight.toFloat())  // 向下移动动画
                ?.setDuration(200)  // 动画时长 200ms
                ?.start()  // 开始动画

            // In state 1 the back-to-workdesk button stays hidden; it is shown only at state 2.
            setFloorInteraction(true)
            // 2. 设置圆角
            binding?.flutterContainer?.let { container ->
                container.outlineProvider = getViewOutlineProvider(DensityUtils.dip2px(requireContext(), 16f).toFloat())
                container.clipToOutline = true
            }

            binding?.flutterContainer?.postDelayed({
                ImmersionBar.with(this).statusBarDarkFont(false).navigationBarDarkIcon(true).init()
                // 添加延迟确保更新生效
            }, 300)
            pullDownStatus = 1
           
            // Scrolls the native body to the top so the hover area lines up with the toolbar and
            // the grid.
            binding?.bodyLayout?.smoothScrollTo(0, 0)
            KLog.d(TAG, "第一次下拉结束")
        } else if (event.distance > 50 && pullDownStatus == 1) {

            // 第二次下拉完成，隐藏容器
            binding?.flutterContainer?.let { container ->
                // 1. 设置白色背景
                container.setBackgroundColor(
                    ContextCompat.getColor(
                        container.context,
                        R.color.white
                    )
                )

                // 2. 使用 translationY 可以更简单，不需要考虑屏幕高度
                container.animate()
                    .translationY(4000f)  // 向下移出可见区域
                    .setDuration(200)
                    .start()
            }

            // 3. 延迟设置状态栏
            setFloorInteraction(false)
            // Light status bar text over the floor; the 300 ms delay lets the 200 ms slide finish
            // first.
            binding?.flutterContainer?.postDelayed({
                ImmersionBar.with(this).statusBarDarkFont(false).navigationBarDarkIcon(true).init()
                // 添加延迟确保更新生效
            }, 300)
            pullDownStatus = 2
            KLog.d(TAG, "第二次下拉结束")
            // The bottom tab is hidden only in state 2 and shown again by the slide-up event or
            // the back button.
            bottomTabVisibleListener?.onBottomTabVisible(false)
            // Asks the floor to refresh each time it is fully revealed.
            floorFragment?.updateData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SimpleHomeWebViewEvent) {

    }

    /**
     * Tells Flutter to restore its image position after returning from a web view, through
     * nativeCallFlutterMethod.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SimpleHomeWebViewBackEvent) {
        nativeCallFlutterMethod("restoreImagePosition")

    }

    /**
     * Does nothing until the Flutter fragment and the engine both exist. A new MethodChannel on
     * "com.teldatro.flutter/native_data" is made per call, no arguments are sent, and the result
     * is only logged.
     */
    fun nativeCallFlutterMethod(method: String) {
        if (flutterBoostFragment != null) {
            val engine = FlutterBoost.instance().engine
            if (engine != null) {
                val channel = MethodChannel(
                    engine.dartExecutor.binaryMessenger,
                    "com.teldatro.flutter/native_data"
                )
                channel.invokeMethod(method, null, object : MethodChannel.Result {
                    override fun success(result: Any?) {
                        KLog.d(TAG, "已通知 Flutter 页面 $method")
                    }

                    override fun error(
                        errorCode: String,
                        errorMessage: String?,
                        errorDetails: Any?
                    ) {
                        KLog.e(TAG, "通知 Flutter 页面 $method 失败: $errorMessage")
                    }

                    override fun notImplemented() {}
                })
            }
        }
    }

    /**
     * Opens the detail for the tapped to-do message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SimpleHomeToDoItemEvent) {
        // 待办事项点击事件
        PendingSwitchUtils.toModuleDetail(mActivity, event.pendingTodoMsgBean)
    }


    /**
     * Passes the session bean as a Serializable under "data" to MessageListActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SimpleHomeSessionItemEvent) {
        val bundle = Bundle()
        bundle.putSerializable(
            "data",
            event.sessionBean
        )
        IntentUtils.readyGo(
            mActivity,
            MessageListActivity::class.java,
            bundle
        )
    }


    /**
     * Uses the same 600 ms debounce as the grid before the jump, so a Flutter tap and a native tap
     * share one window.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SimpleHomeManagerItemEvent) {

        if (CommonUtils.isFastRepeatClick(600)) {
            return
        }
        moduleJump(event.managerItem )
    }

    // 处理滚动启用/禁用请求
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SimpleHomeManagerItemEnableScrollEvent) {
        // 确保当前 Activity 是 HomeActivity 类型
        if (activity is HomeActivity) {
            // 调用 HomeActivity 的方法来设置 ViewPager 是否可滚动
            (activity as HomeActivity?)!!.setViewPagerScrollable(event.enable)

        }
    }

    /**
     * 根据模块信息分发跳转逻辑。
     *
     * @param managerItem 模块的完整信息。
     */
    private fun moduleJump(managerItem: ManagerItem) {
        // The branches are tried in order: advertisement, parentId 999, CRM form privilege,
        // REIMBURSEMENT_CONTROL, DATA_CENTER group, then the generic module switch. After any
        // branch, a statistic point is added if PointUtils recognises the privilege name.
        if (managerItem.advertisement == 1) {
            val url = managerItem.url
            // An advertisement with a blank URL only shows the no-privilege toast.
            if (!StringUtils.isBlank(url)) {
                WebViewIntentUtils.startNewWebView(
                    0,
                    null,
                    null,
                    url,
                    managerItem.privilegeDesc
                )
            } else {
                CommonUtils.showToast(
                    mActivity,
                    if (mActivity?.getResources() == null) null else mActivity?.getResources()
                        ?.getString(R.string.privileges_none)
                )
            }
        } else if (managerItem.parentId == 999) {
            // A parentId of 999 opens the item's URL in web view type 2014 with its name as the
            // title.
            WebViewIntentUtils.startWebView(
                mActivity,
                2014,
                -1,
                -1,
                managerItem.url,
                managerItem.name
            )
        } else if (managerItem.privilegeName != null && managerItem.privilegeName.contains("FORM_APPLICATION_CRM")) {
            // Every non-digit is stripped and the rest parsed as the form number, e.g.
            // "FORM_APPLICATION_CRM12" gives 12. A name with no digits gives "" and falls back
            // to 0.
            val number =
                managerItem.privilegeName.replace("\\D".toRegex(), "").toIntOrNull() ?: 0
            // A null module name falls back to the CRM form cloud string.
            var moduleName = managerItem.name
            if (moduleName == null) {
                moduleName = mActivity.getString(R.string.crm_form_cloud)
            }
            // A null num is passed as 0.
            ModuleSwitchUtils.switchCrmModule(
                moduleName,
                number,
                if (managerItem.num == null) 0 else managerItem.num
            )
        } else if ("REIMBURSEMENT_CONTROL" == managerItem.privilegeName) {
            // The cache key ends in the current group id, so each enterprise keeps its own list;
            // the "" default marks no cache and leads to the network fetch below.
            val crmHrAppInfoListJsonData = EasyDataStore.getData(
                mActivity,
                "CRM_HR_CONTROL_APP_INFO_LIST_CACHE_JSON" + LoginUtils.getCachedUser()?.groupId,
                ""
            )
            if (crmHrAppInfoListJsonData.length > 0) {
                val crmHrAppInfoList =
                    JSON.parseArray(crmHrAppInfoListJsonData, CrmHrAppInfo::class.java)
                if (!ListUtils.isEmpty(crmHrAppInfoList)) {
                    // Every cached entry with appType 1 and a positive id triggers a
                    // switchCrmModule call, so a list with two such entries makes two calls.
                    for (appInfo: CrmHrAppInfo? in crmHrAppInfoList!!) {
                        if (appInfo?.appType == 1 && appInfo.id > 0) {
                            ModuleSwitchUtils.switchCrmModule(
                                if (managerItem.privilegeName == null) "" else managerItem.privilegeName,
                                appInfo.id,
                                if (managerItem.num == null) 0 else managerItem.num
                            )
                        }
                    }
                }
            } else {
                // Only a non-empty answer is cached and acted on; an empty answer or a failure
                // does nothing and caches nothing, so the next tap fetches again.
                CommonApi.getInstance().getCrmHrControlAppInfo(
                    BaseHttpParamsSet.getBaseParams(),
                    object : OnResponseCallback<List<CrmHrAppInfo?>?>() {
                        override fun onSuccess(crmHrAppInfoList: List<CrmHrAppInfo?>?) {
                            super.onSuccess(crmHrAppInfoList)
                            if (!ListUtils.isEmpty(crmHrAppInfoList)) {
                                EasyDataStore.putData(
                                    mActivity,
                                    "CRM_HR_CONTROL_APP_INFO_LIST_CACHE_JSON" + LoginUtils.getCachedUser()?.groupId,
                                    JSON.toJSONString(crmHrAppInfoList)
                                )
                                for (appInfo: CrmHrAppInfo? in crmHrAppInfoList!!) {
                                    if (appInfo?.appType == 1 && appInfo.id > 0) {
                                        ModuleSwitchUtils.switchCrmModule(
                                            if (managerItem.privilegeName == null) "" else managerItem.privilegeName,
                                            appInfo.id,
                                            if (managerItem.num == null) 0 else managerItem.num
                                        )
                                    }
                                }
                            }
                        }

                        override fun onFailure(errorCode: Int, msg: String?) {
                            super.onFailure(errorCode, msg)
                        }
                    })
            }
        } else if ("DATA_CENTER" == managerItem.groupName) {
            // 判断managerItem.privilegeName是否包含DATA_CENTER字段
            if (managerItem.privilegeName?.contains("DATA_CENTER") == true && !StringUtils.isEmpty(managerItem.url)) {
                // 用url作为target去跳转校验操作
                val targetUrl =
                    WebViewIntentUtils.getBaseHttpsUrl() + "web/oauth/?target=FRONT_GY_DATA_CENTER&url=" + managerItem.url
                // The module URL is appended unencoded as the url query parameter of the oauth
                // page, with target FRONT_GY_DATA_CENTER, and opened as web view type 2014.
                WebViewIntentUtils.startWebView(
                    requireContext(),
                    2014,
                    -1,
                    -1,
                    targetUrl,
                    managerItem.privilegeDesc
                )
            } else {
                // A DATA_CENTER item without a DATA_CENTER privilege name or without a URL is
                // switched like any other module.
                ModuleSwitchUtils.switchModule(managerItem.privilegeName, mActivity)
            }
        } else {
            ModuleSwitchUtils.switchModule(managerItem.privilegeName, mActivity)
        }
        if (PointUtils.getEnumByPageName(managerItem.privilegeName) != null) {
            addCommonPoint(managerItem.privilegeName)
        }
    }

    //代码埋点
    private fun addCommonPoint(type: String?) {
        // STUDY, TRACK and POS_WARNING log fixed statistic ids; any other recognised name logs the
        // id and privilege name of the entry PointUtils returned. Unrecognised names log nothing.
        val pointEvent: Privileges ?= PointUtils.getEnumByPageName(type)
        if (pointEvent != null) {
            when (type) {
                "STUDY" -> WDZBuriedPointManager.getInstance().addPoint(
                    BaseApplication.getContext(),
                    StatisticModuleNameId.BP_PAGE_NEW_HOME_COURSE.pageId,
                    StatisticModuleNameId.BP_PAGE_NEW_HOME_COURSE.pageName,
                    BuriedPointEventType.Common
                )

                "TRACK" -> WDZBuriedPointManager.getInstance().addPoint(
                    BaseApplication.getContext(),
                    StatisticModuleNameId.BP_TRACE.pageId,
                    StatisticModuleNameId.BP_TRACE.pageName,
                    BuriedPointEventType.Common
                )

                "POS_WARNING" -> WDZBuriedPointManager.getInstance().addPoint(
                    BaseApplication.getContext(),
                    StatisticModuleNameId.BP_ABNORMAL.pageId,
                    StatisticModuleNameId.BP_ABNORMAL.pageName,
                    BuriedPointEventType.Common
                )

                else -> WDZBuriedPointManager.getInstance().addPoint(
                    BaseApplication.getContext(),
                    pointEvent.id,
                    pointEvent.privilegeName,
                    BuriedPointEventType.Common
                )
            }
        }
    }

    /**
     * The answer arrives in onGetUserColumns, which rebuilds the columns and requests their data.
     */
    fun refreshDataByPrivilege() {
        presenter?.getUserColumns()

    }

    override fun createPresenter(): MainBodyPresenter {
        return MainBodyPresenter()
    }

    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View?) {
    }

    /**
     * true is the body mode and hides the back-to-workdesk button; false is the floor mode and
     * shows it.
     */
    fun setFloorInteraction(isBody :Boolean){
        if(isBody){
            binding?.llBackToWorkDesk?.visibility = View.GONE
        }else{
            binding?.llBackToWorkDesk?.visibility = View.VISIBLE
        }
    }

    /*实现协议方法*/
    override fun onGetBannerInfo(
        requestBannerSuccess: Boolean,
        bannerDetails: BannerDetails?
    ) {
    }

    /**
     * The report card is shown only on success with a non-empty list; failure, a null result or an
     * empty list hide it.
     */
    override fun onGetShopPaper(
        requestShopPaperSuccess: Boolean,
        shopPaperDetails: ShopPaperDetails?
    ) {
        if (requestShopPaperSuccess && shopPaperDetails != null) {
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
     * On failure the favourite shop view keeps whatever it showed before.
     */
    override fun onGetFavoriteTagResult(
        success: Boolean,
        shopListObjs: List<FavorShop>?
    ) {
        if (success) {
            favorShopView?.updateShopData(shopListObjs)
        }
    }

    override fun onGetNearbyShopResult(
        success: Boolean,
        nearByShop: ShopListObj?
    ) {
        favorShopView?.showNearByShop(nearByShop)
    }

    /**
     * An empty or failed answer takes the card out of llColumns; it comes back only when the next
     * onGetUserColumns rebuilds the list.
     */
    override fun onGetRecentWatchResult(
        successed: Boolean,
        recentWatchDevices: List<RecentWatchDevices?>?
    ) {
        if (successed) {
            if (ListUtils.isEmpty(recentWatchDevices)) {
                // 无数据，从父布局中移除 View
                binding?.llColumns?.removeView(recentWatchView)
            } else {
                recentWatchView?.updateData(recentWatchDevices)
            }
        } else {
            // 获取失败，移除
            binding?.llColumns?.removeView(recentWatchView)
        }
    }

    /**
     * A valid course config starts the material request, whose answer arrives in setFileList.
     */
    override fun onGetUserCourseConfig(
        successed: Boolean,
        userCourseConfig: UserCourseConfig?
    ) {
        if (successed && userCourseConfig != null) {
            presenter?.requestTypeMaterials(userCourseConfig)
        }
    }

    override fun setFileList(
        requestFileListSuccess: Boolean,
        materialCommonBeans: List<MaterialCommonBean?>?,
        userCourseConfig: UserCourseConfig?
    ) {
        if (requestFileListSuccess && !ListUtils.isEmpty(materialCommonBeans)) {
            courseView?.visibility = View.VISIBLE
            courseView?.updateData(materialCommonBeans, userCourseConfig)
        } else {
            courseView?.visibility = View.GONE
        }
    }

    /**
     * A failure passes null, so the to-do view shows its empty state instead of old data.
     */
    override fun onGetTodayTodoResult(
        successed: Boolean,
        todayTodoModel: TodayTodoModel?
    ) {
        if (successed) {
            todoView?.updateData(todayTodoModel)
        } else {
            todoView?.updateData(null)
        }
    }

    override fun onGetCommonFunctionSuccess(commonFunctionList: List<ManagerItem>) {
        mGridAdapter.refreshList(commonFunctionList)
    }

    /**
     * Works in two passes. The first clears llColumns and re-adds the known column views in the
     * server's order. The second, only for a non-empty successful answer, requests each column's
     * data. A failed or empty answer shows all five views in a fixed order and requests nothing.
     */
    override fun onGetUserColumns(successed: Boolean, columns: List<HomeUserColumns>?) {
        val startTime = System.currentTimeMillis()

        // 清理旧视图并收集新视图
        binding?.llColumns?.removeAllViews()
        val viewsToAdd = mutableListOf<View>()

        if (successed && !ListUtils.isEmpty(columns)) {
            columns?.forEach { column ->
                when (column.columnName) {
                    Companion.TODO_MESSAGE -> {
                        // 待办事项
                        todoView?.apply {
                            (parent as? ViewGroup)?.removeView(this)
                            viewsToAdd.add(this)
                        }
                    }

                    Companion.RECOMMENDED_COURSES -> {
                        // 提前判断版本
                        val versionInstance = VersionUtil.getInstance(requireContext())
                        // A missing VersionUtil instance counts as valid, so the course column is
                        // skipped only when an instance reports isYm.
                        val hasValidVersion = versionInstance == null || !versionInstance.isYm()

                        if (hasValidVersion) {
                            // 推荐课程
                            courseView?.apply {
                                (parent as? ViewGroup)?.removeView(this)
                                viewsToAdd.add(this)
                            }
                        }
                    }

                    Companion.LATEST_NEWS -> {
                        // 提前判断版本
                        val versionInstance = VersionUtil.getInstance(requireContext())
                        val hasValidVersion = versionInstance == null || !versionInstance.isYm()

                        if (hasValidVersion) {
                            // 最新店报
                            reportView?.apply {
                                (parent as? ViewGroup)?.removeView(this)
                                viewsToAdd.add(this)
                            }
                        }
                    }

                    Companion.RECENT_VIEWING -> {
                        // 最近查看
                        recentWatchView?.apply {
                            (parent as? ViewGroup)?.removeView(this)
                            viewsToAdd.add(this)
                        }
                    }

                    Companion.FAVORITE_STORE -> {
                        // 常用门店
                        favorShopView?.apply {
                            (parent as? ViewGroup)?.removeView(this)
                            viewsToAdd.add(this)
                        }
                    }
                }
            }
        } else {
            // 处理默认列
            // 使用filterNotNull避免空安全检查
            val defaultViews = listOf(
                todoView,
                courseView,
                reportView,
                favorShopView,
                recentWatchView
            ).filterNotNull()

            // The default order is to-do, course, report, favourite shop, recent watch.
            defaultViews.forEach { view ->
                (view.parent as? ViewGroup)?.removeView(view)
                viewsToAdd.add(view)
            }
        }

        // 批量添加所有视图
        viewsToAdd.forEach { view ->
            try {
                (view.parent as? ViewGroup)?.removeView(view)
                binding?.llColumns?.addView(view)
            } catch (e: Exception) {
                KLog.e("MainBodyFragment", "Error adding view: ${e.message}")
                e.printStackTrace()
            }
        }

        // Logs how long the view rebuild took in milliseconds.
        KLog.d("qiuqi", "addColum耗时：${System.currentTimeMillis() - startTime}")

        // 网络请求
        if (successed && !ListUtils.isEmpty(columns)) {
            columns?.forEach { column ->
                when (column.columnName) {
                    "QUICK_APPLICATION" -> {
                        // Role-based common functions come back in onGetCommonFunctionSuccess and
                        // fill the grid adapter.
                        presenter?.getCommonFunctionByRole()
                    }
                    Companion.CAROUSEL_IMAGE -> {
                        // The answer arrives in onGetBannerInfo.
                        presenter.getBannerInfo(this@MinimalistDataFragment)
                    }
                    Companion.LATEST_NEWS -> {
                        val versionInstance = VersionUtil.getInstance(requireContext())
                        val hasValidVersion = versionInstance == null || !versionInstance.isYm()
                        if (hasValidVersion) {
                            presenter?.getShopPaperList(this@MinimalistDataFragment)
                        }
                    }
                    Companion.TODO_MESSAGE -> {
                        presenter?.getTodayTodo()
                    }
                    Companion.RECENT_VIEWING -> {
                        presenter?.getRecentWatchDevice()
                    }
                    Companion.FAVORITE_STORE -> {
                        // Matches the shop tab last chosen: tab 0 requests favourites, any other
                        // tab starts a location check whose result goes through onLocationChange.
                        if (currentShopTab == 0){
                            presenter?.getFavoriteTagDetail()
                        }else{
                            favorShopView?.checkLocation()
                        }

                        
                    }
                    Companion.RECOMMENDED_COURSES -> {
                        val versionInstance = VersionUtil.getInstance(requireContext())
                        val hasValidVersion = versionInstance == null || !versionInstance.isYm()
                        if (hasValidVersion) {
                            presenter.getUserCourseConfig()
                        }
                    }
                }
            }
        }
    }


    /**
     * Message type 5001 refreshes the unread badge, and 5006 refreshes today's to-do only while
     * the app is in the foreground; other types are ignored. Exceptions, including requireContext
     * on a detached fragment, are caught and printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebSocketMessageEvent) {
        try {
            val result = event.result
            val msgType = result?.msgType


            when (msgType) {
                5001 -> {
                    getTotalMsgNum()
                }

                5006 -> {
                    if (ActivityUtils.isForeground(requireContext().applicationContext)) {
                        presenter?.getTodayTodo()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 点击banner图
     *
     * @param advertisements
     */
    private fun onBannerClick(advertisements: Advertisements?) {
        // A null advertisement or a null linkUrl returns before any statistic point is recorded.
        if (null == advertisements) {
            return
        }
        try {
            // linkType is compared as a string, so a numeric 10 becomes "10" and matches the
            // branch below.
            val linkType = advertisements.linkType.toString()
            val linkUrl = advertisements.linkUrl ?: return

            if ("1" == linkType) {
                // The inner catch means a linkUrl that is not an integer for type "1" still
                // reaches the statistic point below.
                try {
                    OvoRouter.build("/lib_workgroup/WorkCircleDetailActivity")
                        .withInt(
                            "HANDOVER_BOOK_ID",
                            linkUrl.toInt()
                        )
                        .navigation()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if ("3" == linkType || "4" == linkType) {
                // Types "3" and "4" open supported training files in the attachment reader and
                // anything else in a web view.
                if (FileTypeUtils.isTrainSupportFile(linkUrl)) {
                    val bundle = Bundle()
                    bundle.putString("URL", linkUrl)
                    OvoRouter.build("/lib_attachment_reader/FileAttachmentReaderActivity")
                        .with(bundle)
                        .navigation()
                } else {
                    WebViewIntentUtils.startOtherWebView(
                        mActivity,
                        0,
                        linkUrl
                    )
                }
            } else if ("5" == linkType) {
                WebViewIntentUtils.startOtherWebView(
                    mActivity,
                    2010,
                    linkUrl
                )
            } else if ("10" == linkType) {
                // For types "10" and "11", a linkUrl that is not an integer throws from toInt; the
                // outer catch reports it and skips the point.
                val prebundle = Bundle()
                prebundle.putInt(
                    "MATERIAL_ID",
                    linkUrl.toInt()
                )
                prebundle.putInt(
                    "MATERIAL_LEARN_TYPE",
                    1
                ) // 直接开学
                prebundle.putInt(
                    "MATERIAL_BIND_TYPE",
                    2
                ) // 直接学习

                OvoRouter.build("/train/MaterialInfoActivity")
                    .with(prebundle)
                    .navigation()
            } else if ("11" == linkType) {
                val prebundle = Bundle()
                prebundle.putInt(
                    "MATERIAL_ID",
                    linkUrl.toInt()
                )
                prebundle.putInt(
                    "MATERIAL_LEARN_TYPE",
                    0
                ) // ‘查看’详情
                prebundle.putInt("MATERIAL_BIND_TYPE", 1) // 查看

                OvoRouter.build("/train/MaterialInfoActivity")
                    .with(prebundle)
                    .navigation()
            }

            // Also recorded for link types matched by no branch.
            WDZBuriedPointManager.getInstance().addPoint(
                BaseApplication.getContext(),
                StatisticModuleNameId.BP_SWIPER.pageId,
                StatisticModuleNameId.BP_SWIPER.pageName,
                BuriedPointEventType.Common
            )
        } catch (e: Exception) {
            ReportErrorUtils.postCatchedException(e)
        }
    }

    /**
     * Saving home modules reloads the grid through getCommonFunctionByRole.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SaveHomeModuleSuccessEvent) {
        presenter?.getCommonFunctionByRole()
    }


    override fun onDestroy() {
        super.onDestroy()


        // Paired with the guarded register in onViewCreated.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 初始化 tag 数据,用于前端模块展示
     */
    private fun getBoardTagList() {
        // On isError false, the "data" string is parsed as a list of BoardTagEntity and handed to
        // the floor; an empty list leaves the floor as it is. On isError true, and in both error
        // callbacks, a toast shows the message while an activity is attached.
        OkHttpRequest.get(
            "teldatro-privilege/app-home-tag/getUserTags", object :
                StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    if (!JSONObject(data).optBoolean("isError")) {
                        val tagList = JSONArray.parseArray(
                            JSONObject(data).optString("data"),
                            BoardTagEntity::class.java
                        )
                        if (!ListUtils.isEmpty(tagList)) {
                            floorFragment?.setItemList(tagList)
                        }
                    } else {
                        val message: String? = JSONObject(data).optString("message")
                        activity?.let { ToastUtil.showToast(it, message) }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    activity?.let { ToastUtil.showToast(it, errorMessage) }
                }

                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    activity?.let { ToastUtil.showToast(it, msg) }
                }
            })
    }

    /**
     * Nothing is built without an activity, so the camera row then does nothing. The picture and
     * video rows go through onClick, and cancel just dismisses the sheet.
     */
    private fun initBottomSheetDialog() {
        activity?.let {
            bottomSheetDialog = CommonBottomSheetDialog(requireActivity(), R.style.BottomSheetDialogTheme)
            popCameraBinding = PopWindowHomeCameraBinding.inflate(layoutInflater).apply {
                bottomSheetDialog?.setContentView(root)
            }
            bottomSheetDialog?.setCanceledOnTouchOutside(true)
            popCameraBinding?.homeBottomSheetDialogTvPicture?.setOnClickListener(this)
            popCameraBinding?.homeBottomSheetDialogTvVideo?.setOnClickListener(this)
            popCameraBinding?.homeBottomSheetDialogTvScan?.setOnClickListener(this)
            popCameraBinding?.homeBottomSheetDialogTvCancel?.setOnClickListener { bottomSheetDialog?.dismiss() }
        }


    }

    /**
     * Records a photograph point after starting WaterCameraActivity.
     */
    private fun goToWaterCamera() {
        val intent = Intent()
        intent.setClass(requireContext(), WaterCameraActivity::class.java)
        startActivity(intent)
        WDZBuriedPointManager.getInstance().addPoint(
            BaseApplication.getContext(),
            StatisticModuleNameId.BP_PHOTOGRAPH.pageId,
            StatisticModuleNameId.BP_PHOTOGRAPH.pageName,
            BuriedPointEventType.Common
        )
    }

    /**
     * clickViewId is saved before any branch because permission requests complete later in
     * dialogListener, which reads it. Rows are matched by reference, so only views from the two
     * bindings trigger anything.
     */
    override fun onClick(v: View?) {
        clickViewId = v?.id ?: 0
        if (v === popSettingDarkBinding?.llAlbum) {
            popupSettingWindow?.dismiss()
            WDZBuriedPointManager.getInstance().addPoint(
                BaseApplication.getContext(),
                StatisticModuleNameId.BP_ALBUM.pageId,
                StatisticModuleNameId.BP_ALBUM.pageName,
                BuriedPointEventType.Common
            )
            IntentUtils.readyGo(
                requireActivity(),
                AlbumActivity::class.java
            )
        } else if (v === popSettingDarkBinding?.llScan) {
            //扫码需要权限
            popupSettingWindow?.dismiss()

            // Types 0 and 2 request with a rationale dialog and type 1 requests directly; any
            // other value, or null when there is no PermissionUtil instance, requests nothing.
            val modePermission = PermissionUtil.getInstance()
                ?.checkPermissionType(mActivity, "CAMERA")
            if (modePermission == 0) {
                PermissionUtil.getInstance()
                    ?.requestPermissionAndShowDialog(
                        mActivity,
                        getString(R.string.request_access_scan_reason),
                        "CAMERA",
                        dialogListener,
                        "android.permission.CAMERA"
                    )
            } else if (modePermission == 1) {
                PermissionUtil.getInstance()
                    ?.requestPermission(
                        mActivity,
                        "CAMERA",
                        dialogListener,
                        "android.permission.CAMERA"
                    )
            } else if (modePermission == 2) {
                PermissionUtil.getInstance()
                    ?.requestPermissionAndShowDialog(
                        mActivity,
                        getString(R.string.request_access_scan_reason),
                        "CAMERA",
                        dialogListener,
                        "android.permission.CAMERA"
                    )
            }
        } else if (v === popSettingDarkBinding?.llCamera) {
            //摄像
            popupSettingWindow?.dismiss()
            // The camera row shows the bottom sheet directly, without asking for a permission
            // first.
            if (bottomSheetDialog != null) {
                bottomSheetDialog?.show()
            }
        } else if (v === popSettingDarkBinding?.llMall) {
            //兑换商城
            popupSettingWindow?.dismiss()
            // Opens web view type 97 with no URL.
            WebViewIntentUtils.startWebView(requireContext(), 97, -1,-1,null)
        } else if (v === popSettingDarkBinding?.llSettingModule) {
            // 模块设置
            popupSettingWindow?.dismiss()
            val intent = Intent(requireActivity(), HomeSettingCommonModuleActivity::class.java)
            startActivity(intent)
        } else if (v === popSettingDarkBinding?.llChangeEnterprise) {
            // 切换企业
            popupSettingWindow?.dismiss()
            // Selecting an entry switches to its id and name, both null if the entry is null; the
            // dialog lists mEnterpriseList and marks the cached group name.
            alertDialog =
                SingleCheckEnterpriseBottomDialog(
                    requireActivity(),
                    mEnterpriseList,
                    LoginUtils.getCachedUser()?.groupName,
                    object : SingleCheckEnterpriseBottomDialog.ItemCheckInterface {
                        override fun onItemCheck(position: Int, enterprise: EnterpriseListData?) {
                            switchEnterPrise(enterprise?.id, enterprise?.name)
                        }

                        override fun onManageClick() {

                        }
                    },
                    false // 普通企业用户
                )
            alertDialog?.show(childFragmentManager, "SingleCheckEnterpriseBottomDialog")
        } else if (v === popSettingDarkBinding?.llManagerEnterprise) {
            // 企业管理入口
            popupSettingWindow?.dismiss()
            IntentUtils.readyGo(requireActivity(), ManageEnterpriseActivity::class.java)
        } else if (v === popSettingDarkBinding?.llDeviceReg) {
            // 设备注册入口
            popupSettingWindow?.dismiss()
            // Opens the "/deviceRegistration" Flutter route on the cached engine in an opaque
            // activity.
            val intent = FlutterBoostActivity.CachedEngineIntentBuilder(
                WFlutterBoostActivity::class.java
            )
                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                .url("/deviceRegistration")
                .build(requireActivity())
            startActivity(intent)
        } else if (v === popCameraBinding?.homeBottomSheetDialogTvPicture) {
            //图片
            bottomSheetDialog?.dismiss()

            //使用文件,涉及到文件操作,需要申请文件权限
            if (PermissionUtil.getInstance()?.requestStorageComm(mActivity) == true) {
                // Reached only when requestStorageComm returns true; a false or null result shows
                // the no-permission toast instead.
                val modePermission =
                    PermissionUtil.getInstance()
                        ?.checkPermissionType(mActivity, "STORAGE")
                if (modePermission == 0) {
                    PermissionUtil.getInstance()
                        ?.requestPermissionAndShowDialog(
                            mActivity,
                            getString(R.string.request_access_storage_reason),
                            "STORAGE",
                            dialogListener,
                            "android.permission.CAMERA"
                        )
                } else if (modePermission == 1) {
                    PermissionUtil.getInstance()
                        ?.requestPermission(
                            mActivity,
                            "STORAGE",
                            dialogListener,
                            "android.permission.CAMERA"
                        )
                } else if (modePermission == 2) {
                    PermissionUtil.getInstance()
                        ?.requestPermissionAndShowDialog(
                            mActivity,
                            getString(R.string.request_access_location_reason),
                            "STORAGE",
                            dialogListener,
                            "android.permission.CAMERA",
                            "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS",
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"
                        )
                }
            } else {
                ToastUtil.showToast(requireActivity(), R.string.no_permission_r_w)
            }
        } else if (v === popCameraBinding?.homeBottomSheetDialogTvVideo) {
            // The video row asks for the AUDIO permission type with RECORD_AUDIO; a grant then
            // starts recording through dialogListener.
            bottomSheetDialog?.dismiss()
            //录音需要申请权限
            val modePermission = PermissionUtil.getInstance()
                ?.checkPermissionType(mActivity, "AUDIO")
            if (modePermission == 0) {
                PermissionUtil.getInstance()
                    ?.requestPermissionAndShowDialog(
                        mActivity,
                        getString(R.string.request_access_audio_reason),
                        "AUDIO",
                        dialogListener,
                        "android.permission.RECORD_AUDIO"
                    )
            } else if (modePermission == 1) {
                PermissionUtil.getInstance()
                    ?.requestPermission(
                        mActivity,
                        "AUDIO",
                        dialogListener,
                        "android.permission.RECORD_AUDIO"
                    )
            } else if (modePermission == 2) {
                PermissionUtil.getInstance()
                    ?.requestPermissionAndShowDialog(
                        mActivity,
                        getString(R.string.request_access_audio_reason),
                        "AUDIO",
                        dialogListener,
                        "android.permission.RECORD_AUDIO"
                    )
            }
        }
    }

    /**
     * An empty answer is stored as null, and a failure leaves the previous list, which the
     * settings popup reads when it next opens.
     */
    private fun getEnterprise() {
        val params = OkHttpRequestParams()
        OkHttpApiManager.Builder()
            .setUrl("/teldatro-organize/enterprise/getUserEnterpriseList")
            .setParams(params)
            .setOkHttpMethod(OkHttpMethod.GET)
            .setDataClass(EnterpriseListData::class.java)
            .setCallback(object : OnResponseCallback<List<EnterpriseListData>>() {
                override fun onSuccess(enterpriseListData: List<EnterpriseListData>?) {
                    super.onSuccess(enterpriseListData)
                    //未返回数据传一个空值
                    mEnterpriseList =
                        if (ListUtils.isEmpty<EnterpriseListData?>(enterpriseListData)) null else enterpriseListData
                }
            }).build().start()
    }

    /**
     * 此方法用来切换企业
     *
     * @param enterpriseId
     * @param enterpriseName
     */
    private fun switchEnterPrise(enterpriseId: String?, enterpriseName: String?) {
        // Sends enterpriseId as a body parameter and hands the id, name, this fragment and the
        // context to MinimalistDataFragmentSwitchEnterprise, which handles the response.
        val params = OkHttpRequestParams()
        params.addBodyParameter("enterpriseId", enterpriseId)
        OkHttpApiManager.Builder()
            .setUrl("/teldatro-privilege/enterprise/switchEnterprise")
            .setParams(params)
            .setOkHttpMethod(OkHttpMethod.GET)
            .setCallback(
                MinimalistDataFragmentSwitchEnterprise(
                    enterpriseId,
                    enterpriseName, this@MinimalistDataFragment, context
                )
            ).build().start()
    }

    /**
     * A grant stores "" under the permission type key and then acts on clickViewId: the picture
     * row opens the camera, the video row starts recording, the camera row opens the camera or the
     * sheet, and the scan row opens the scanner.
     */
    private val dialogListener = object : PermissionUtil.PermissionRequestSuccessDialogListener {
        override fun permissionRequestSuccess(
            permissionType: String?
        ) {
            if (permissionType != null) {
                EasyDataStore.putData(requireContext(), permissionType, "")
            }
            when (clickViewId) {
                R.id.home_bottomSheetDialog_tv_picture -> {
                    //拍照
                    goToWaterCamera()
                }

                R.id.home_bottomSheetDialog_tv_video -> {
                    if (activity != null) {
                        // Clears RxBus before a new recording. The limit is 3 * 60 * 1000 = 180000
                        // ms, and the watermark comes from the company config.
                        RxBus.getDefault().clear()
                        VideoManager.with(requireContext())
                            .setVideoFolderPath(
                                Constants.Path.SD_BASE_VIDEO_PATH
                            )  //设置视频存储路径
                            .setVideoWaterMark(
                                CompanyConfigUtils.getWaterState(
                                    false,
                                    requireActivity()
                                )
                            )
                            .setTakeVideoTime(3 * 60 * 1000L) //设置录制时长
                            .setTakePhoto(false)
                            .noSwitchCamera()
                            .noCutVideo()
                            .subscribe(VideoRecordDisposable(this@MinimalistDataFragment))
                            .execute()
                        WDZBuriedPointManager.getInstance().addPoint(
                            BaseApplication.getContext(),
                            StatisticModuleNameId.BP_VIDEO.pageId,
                            StatisticModuleNameId.BP_VIDEO.pageName,
                            BuriedPointEventType.Common
                        )
                    }
                }

                R.id.ll_camera -> {
                    // On YM or HengKang versions the video option is skipped and the camera opens
                    // directly; otherwise the picture/video sheet is shown.
                    if (VersionUtil.getInstance(requireContext())
                            ?.isYm() == true || CustomVersionUtil.isHengKangVersion()
                    ) {
                        //义马、恒康版本隐藏视频功能
                        goToWaterCamera()
                    } else {
                        bottomSheetDialog ?. show()
                    }
                }

                R.id.ll_scan -> {
                    WDZBuriedPointManager.getInstance().addPoint(
                        BaseApplication.getContext(),
                        StatisticModuleNameId.BP_SCAN.pageId,
                        StatisticModuleNameId.BP_SCAN.pageName,
                        BuriedPointEventType.Common
                    )
                    // The scanner gets the cached user token and mode 1.
                    val bundle = Bundle()
                    bundle.putString(
                        "token",
                        LoginUtils.getCachedUserToken()
                    )
                    bundle.putInt(
                        "mode",
                        1
                    )
                    OvoRouter.build("/lib_scan/ScanCodeActivity")
                        .with(bundle).navigation()
                }
            }
        }

        // Saves the refused entity as JSON under its permission type, and shows a toast only when
        // permissionStatus is 1.
        override fun permissionRequestRefuse(permissionsEntity: PermissionEntity?) {
            val permissionType = permissionsEntity?.permissionType
            val permissionJsonStr = JsonUtil.objectToJson(permissionsEntity)
            if (permissionType != null) {
                EasyDataStore.putData(requireActivity(), permissionType, permissionJsonStr)
            }
            if (permissionsEntity != null && 1 == permissionsEntity.permissionStatus) {
                CommonUtils.showToast(
                    requireActivity(),
                    getString(R.string.no_permission_pictures_r_w)
                )
            }
        }

        override fun permissionRequestCancel() {
        }
    }



    /**
     * 设置消息未读数
     */
    fun setMsgNum(num: Int) {
        // 0 hides the badge, 1 to 99 show the number and anything above shows "99+"; for example
        // 150 shows "99+" and 42 shows "42".
        if (num == 0) {
            binding?.ctvMsgNum?.visibility = View.GONE
        } else {
            binding?.ctvMsgNum?.visibility = View.VISIBLE
            binding?.ctvMsgNum?.text = if (num > 99) "99+" else num.toString()
        }
    }

    /**
     * 获取未读消息总数
     */
    fun getTotalMsgNum() {
        // The activity must implement HttpCycleContext or the cast throws. On isError false,
        // "data" is read as an int (0 when missing), shown in the badge and broadcast as a
        // MsgUpdateEvent; errors change nothing.
        ConversationApi.getInstance().getTotalUnreadMsg(
            ConversationParamsSet.getMsgGroup(
                requireActivity() as HttpCycleContext
            ), object : OnResponseCallback<String>() {
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    if (!JSONObject(s).optBoolean("isError")) {
                        val optInt = JSONObject(s).optInt("data")
                        setMsgNum(optInt)
                        EventBus.getDefault().post(MsgUpdateEvent(optInt))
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
     * Column names compared with HomeUserColumns.columnName in onGetUserColumns; QUICK_APPLICATION
     * is matched there through its literal string, and AI_ASSISTANT has no branch in this class.
     */
    companion object {
        /**
         * 待办事项
         */
        const val TODO_MESSAGE = "TODO_MESSAGE"

        /**
         * 推荐课程
         */
        const val RECOMMENDED_COURSES = "RECOMMENDED_COURSES"

        /**
         * 最新店报
         */
        const val LATEST_NEWS = "LATEST_NEWS"

        /**
         * 最近查看
         */
        const val RECENT_VIEWING = "RECENT_VIEWING"

        /**
         * 收藏店铺
         */
        const val FAVORITE_STORE = "FAVORITE_STORE"

        /**
         * 快捷应用
         */
        const val QUICK_APPLICATION = "QUICK_APPLICATION"

        /**
         * 轮播图
         */
        const val CAROUSEL_IMAGE = "CAROUSEL_IMAGE"

        /**
         * AI助手
         */
        const val AI_ASSISTANT = "AI_ASSISTANT"
    }

    /**
     * The host receives false when the second pull reveals the floor and true when the screen
     * returns to its first state.
     */
    interface OnBottomTabVisibleController {
        fun onBottomTabVisible(visible: Boolean)
    }
}
