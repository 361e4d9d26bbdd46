package com.dallalix.teldatro.ui.fragment

import android.Manifest
import android.app.Activity
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSONArray
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.gyf.immersionbar.ImmersionBar
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.PopWindowHomeCameraBinding
import com.dallalix.teldatro.databinding.PopWindowHomeSettingDarkNewBinding
import com.dallalix.teldatro.databinding.PopWindowHomeSettingNewBinding
import com.dallalix.teldatro.databinding.ViewHomeNoticeBinding
import com.dallalix.teldatro.event.HomeWorkCircleNoticeUpdateEvent
import com.dallalix.teldatro.event.MsgUpdateEvent
import com.dallalix.teldatro.module.album.activity.AlbumActivity
import com.dallalix.teldatro.module.watercamera.WaterCameraActivity
import com.dallalix.teldatro.ui.HomeActivity
import com.dallalix.teldatro.ui.activity.ConversationActivity
import com.dallalix.teldatro.ui.activity.HomeSettingCommonModuleActivity
import com.dallalix.teldatro.ui.activity.ManageEnterpriseActivity
import com.dallalix.teldatro.utils.CustomVersionUtil
import com.teldatro.EnterpriseClickEvent
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.conversation.ConversationParamsSet
import com.teldatro.api.pending.ConversationApi
import com.teldatro.common.Constants
import com.teldatro.common.TestingSwitch
import com.teldatro.event.websocket.WebSocketMessageEvent
import com.teldatro.event.webview.WebViewShowEvent
import com.teldatro.floor.lib_home_data_floor.fragment.FloorFragment
import com.teldatro.lib_data_board.databinding.FragmentHomeNew2Binding
import com.teldatro.lib_data_board.event.EnterSecondFloorEvent
import com.teldatro.lib_data_board.event.TopBoardVisibilityEvent
import com.teldatro.lib_data_board.interfaces.secondfloor.OnPullDownStateListener
import com.teldatro.lib_data_board.interfaces.secondfloor.SecondFloorBehavior
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.EnterpriseListData
import com.teldatro.model.homeData.BoardTagEntity
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.ungroup.User
import com.teldatro.model.workgroup.HomeNoticeBean
import com.teldatro.result.WSMessageResult
import com.teldatro.ui.base.WFlutterBoostActivity
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.AutoTextView
import com.teldatro.widget.CommonDragView
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.libtask.customview.CommonBottomSheetDialog
import com.teldatro.widget.dialog.SingleCheckEnterpriseBottomDialog
import com.socks.library.KLog

import io.flutter.embedding.android.FlutterActivityLaunchConfigs

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 新版首页：顶部工具栏、二楼看板、工作圈公告
 */
class HomeNewFragment : BaseToolbarFragment(), View.OnClickListener {

    private val TAG = "HomeNewFragment"

    private var topBoardVisible = true//顶部看板可见性

    private var topBoard = false

    private lateinit var immersionBar: ImmersionBar

    private var behavior: SecondFloorBehavior? = null
    private var bodyFragment: MainBodyFragment? = null
    private var floorFragment: FloorFragment? = null
    private var bottomTabVisibleListener: OnBottomTabVisibleController? = null

    private var binding: FragmentHomeNew2Binding? = null

    //切换企业弹窗
    var alertDialog: SingleCheckEnterpriseBottomDialog? = null

    private var noticeBinding: ViewHomeNoticeBinding? = null
    private var popSettingBinding: PopWindowHomeSettingNewBinding? = null
    private var popSettingDarkBinding: PopWindowHomeSettingDarkNewBinding? = null
    private var popupSettingWindow: CommonPopupWindow? = null

    private var currentClickPosition = 0 //当前点击的控件 id

    fun setOnBottomTabVisibleController(listener: OnBottomTabVisibleController) {
        bottomTabVisibleListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        EventBus.getDefault().register(this)

        binding = FragmentHomeNew2Binding.inflate(inflater, container, false)
        val view = binding!!.root
        noticeBinding = ViewHomeNoticeBinding.bind(view)
        popSettingBinding = PopWindowHomeSettingNewBinding.inflate(layoutInflater)
        popSettingDarkBinding = PopWindowHomeSettingDarkNewBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun dealClickAction(v: View?) {}

    /**
     * UI初始化
     */
    override fun initialize() {
        binding?.tvBackOlder?.setOnClickListener {
            WDZBuriedPointManager.getInstance()
                .addPoint(BaseApplication.getContext(), StatisticModuleNameId.BP_CLICK_TO_MSG.pageId, StatisticModuleNameId.BP_CLICK_TO_MSG.pageName, BuriedPointEventType.Click)

            //跳转至消息列表界面
            IntentUtils.readyGo(requireActivity(), ConversationActivity::class.java)
        }

        //是否含有多企业切换功能
        var needMultipleEnterprise = false
        //如果是手机号登录
        if (EasyDataStore.getData(requireContext(), "LOGIN_TYPE_PHONE", false)
        ) {
            val versionUtil = VersionUtil.getInstance(mActivity)
            if (versionUtil == null || !versionUtil.isOpretail) {
                needMultipleEnterprise = true
            }
        }

        //UI-自定义toolbar
        binding?.tvTitleNew?.text = LoginUtils.getCachedUser()?.groupName
        listOfNotNull(binding?.ivTitleArrow, binding?.tvTitleNew)
            .forEach {
                it.setOnClickListener {
                    if (binding?.ivTitleArrow?.visibility == View.VISIBLE) {
                        alertDialog = SingleCheckEnterpriseBottomDialog(
                            requireActivity() as Activity,
                            mEnterpriseList,
                            LoginUtils.getCachedUser()?.groupName,
                            object :
                                SingleCheckEnterpriseBottomDialog.ItemCheckInterface {
                                override fun onItemCheck(
                                    position: Int,
                                    enterprise: EnterpriseListData?
                                ) {
                                    switchEnterPrise(
                                        enterprise?.id,
                                        enterprise?.name
                                    )
                                }

                                override fun onManageClick() {
                                }

                            },
                            needMultipleEnterprise
                        )
                        alertDialog?.show(
                            childFragmentManager,
                            "SingleCheckEnterpriseBottomDialog"
                        )
                    }
                }

            }

        binding?.ivSettingNew?.setOnClickListener {
            //判空：避免重复
            if (popupSettingWindow?.isShowing == true) return@setOnClickListener

            popupSettingWindow = CommonPopupWindow.Builder(activity)
                .setView(if (bodyFragment?.isBoardVisible() == true) popSettingDarkBinding?.root else popSettingBinding?.root)
                .setWidthAndHeight(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setOutsideTouchable(true)
                .create()
            //【管理企业】是否显示
            if (EasyDataStore.getData(requireContext(), "LOGIN_TYPE_PHONE", false)) {
                val versionUtil = VersionUtil.getInstance(mActivity)
                //非 Opretail 版本才显示
                if (versionUtil == null || !versionUtil.isOpretail) {
                    popSettingBinding?.llManagerEnterprise?.visibility = View.VISIBLE
                    popSettingDarkBinding?.llManagerEnterprise?.visibility = View.VISIBLE
                }
            }
            //只有数据大于1的时候展示切换企业
            if (ListUtils.isEmpty(mEnterpriseList) || mEnterpriseList!!.size <= 1) {
                popSettingBinding?.llChangeEnterprise?.visibility = View.GONE
                popSettingDarkBinding?.llChangeEnterprise?.visibility = View.GONE
            } else {
                popSettingBinding?.llChangeEnterprise?.visibility = View.VISIBLE
                popSettingDarkBinding?.llChangeEnterprise?.visibility = View.VISIBLE
            }
            //有设备入网权限时显示设备入网
            if (TestingSwitch.isFlutterDevRegisterOpen && LoginUtils.isPrivileges("DEVICE_NETWORK_REGIST")
            ) {
                popSettingBinding?.llDeviceReg?.visibility = View.VISIBLE
                popSettingDarkBinding?.llDeviceReg?.visibility = View.VISIBLE
            }
            popupSettingWindow?.showAsDropDown(binding?.ivSettingNew, 0, 10)
            KLog.i(TAG, "popupSettingWindow?.showAsDropDown: ~:$popupSettingWindow, $binding?.ivSettingNew")
            WDZBuriedPointManager.getInstance()
                .addPoint(BaseApplication.getContext(), StatisticModuleNameId.BP_CLICK_NEW_HOME_SCAN_MENU.pageId, StatisticModuleNameId.BP_CLICK_NEW_HOME_SCAN_MENU.pageName, BuriedPointEventType.Click)

        }

        //【相册】【扫码】【录像】【商城】等 监听
        popSettingBinding?.llAlbum?.setOnClickListener(this)
        popSettingBinding?.llScan?.setOnClickListener(this)
        popSettingBinding?.llCamera?.setOnClickListener(this)
        popSettingBinding?.llMall?.setOnClickListener(this)
        popSettingBinding?.llManagerEnterprise?.setOnClickListener(this)
        popSettingBinding?.llChangeEnterprise?.setOnClickListener(this)
        popSettingBinding?.llSettingModule?.setOnClickListener(this)
        popSettingDarkBinding?.llAlbum?.setOnClickListener(this)
        popSettingDarkBinding?.llScan?.setOnClickListener(this)
        popSettingDarkBinding?.llCamera?.setOnClickListener(this)
        popSettingDarkBinding?.llMall?.setOnClickListener(this)
        popSettingDarkBinding?.llManagerEnterprise?.setOnClickListener(this)
        popSettingDarkBinding?.llChangeEnterprise?.setOnClickListener(this)
        popSettingDarkBinding?.llSettingModule?.setOnClickListener(this)
        popSettingBinding?.llDeviceReg?.setOnClickListener(this)
        popSettingDarkBinding?.llDeviceReg?.setOnClickListener(this)


        //初始化Behavior
        initBehavior(false, false)
        //初始化Body/Floor
        bodyFragment =
            MainBodyFragment {
                //点击进入老版
                val intent = Intent(mActivity, HomeActivity::class.java)
                val animator = AnimatorInflater.loadAnimator(mActivity, R.animator.flip_3d_out_left) as AnimatorSet
                ActivityCompat.startActivity(mActivity, intent, null)
                EasyDataStore.putData(mActivity, "KEY_IS_NEW_HOME", true)
            }.apply {
                setBehavior(this@HomeNewFragment.behavior)
            }

        //bodyFragment 依赖数据和view
        if (isAdded) {
            binding?.flBody?.let { frameLayout ->
                frameLayout.post {
                    if (!isAdded || activity == null) return@post
                    val transaction = childFragmentManager.beginTransaction()
                    transaction.add(R.id.fl_body, bodyFragment!!, "MainBodyFragment")
                        .commitAllowingStateLoss()
                }
            }
            floorFragment = FloorFragment()
            binding?.flFloor?.let {
                it.post {
                    if (!isAdded || activity == null) return@post
                    val transaction = childFragmentManager.beginTransaction()
                    transaction.add(R.id.fl_floor, floorFragment!!, "FloorFragment")
                        .commitAllowingStateLoss()
                }

            }
        }

        //初始化拍照/录像底部弹窗
        initBottomSheetDialog()

        /**
         * 网络请求，获取二楼模块权限数据
         */
        getBoardTagList()

        //查询所有企业的列表信息
        getEnterprise()

        /**
         * 网络请求，获取未读消息总数
         */
        getTotalMsgNum()

        /**
         * 初始化状态栏
         */
        immersionBar = ImmersionBar.with(this)
            .statusBarView(binding?.vTop)
            .navigationBarDarkIcon(true)
            .transparentBar()
        immersionBar.init()


        /**
         * 工作圈首页公告显示
         */
        noticeBinding?.tvContent?.setOnMarqueeCompleteListener(object :
            AutoTextView.OnMarqueeCompleteListener {
            override fun onMarqueeComplete() {
                showNextNotice()
                mHandler.removeCallbacks(runnable)
                mHandler.postDelayed(runnable, HOME_NOTICE_SHOW_TIME.toLong())
            }

            override fun onMarqueeStart() {
                noticeIsStart = true
            }
        })

        binding?.dragviewNotice?.setCallBack(object : CommonDragView.Callback {
            override fun onViewClick(view: View) {
                val bundle1 = Bundle().apply {
                    //传递 id
                    putInt("HANDOVER_BOOK_ID", noticeBeanList[curNoticeIndex].id)
                }

                OvoRouter.build("/lib_workgroup/WorkCircleDetailActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .with(bundle1)
                    .navigation(mActivity)
            }
        })
    }

    private var mEnterpriseList: List<EnterpriseListData>? = null

    private fun getEnterprise() {
        val httpParams = OkHttpRequestParams()
        OkHttpApiManager.Builder()
            .setUrl("/teldatro-organize/enterprise/getUserEnterpriseList")
            .setParams(httpParams)
            .setOkHttpMethod(OkHttpMethod.GET)
            .setDataClass(EnterpriseListData::class.java)
            .setCallback(object : OnResponseCallback<List<EnterpriseListData>>() {
                override fun onSuccess(enterpriseListData: List<EnterpriseListData>?) {
                    super.onSuccess(enterpriseListData)
                    mEnterpriseList =
                        if (ListUtils.isEmpty(enterpriseListData)) null else enterpriseListData
                    if (!ListUtils.isEmpty(mEnterpriseList) && mEnterpriseList!!.size > 1) {
                        binding?.ivTitleArrow?.visibility = View.VISIBLE
                    }
                }

            }).build().start()
    }


    //初始化Header和Floor与Behavior产生联动效果
    private fun initBehavior(initHasBoard: Boolean, initHasTopBoard: Boolean) {

        behavior = SecondFloorBehavior(requireContext(), initHasBoard, initHasTopBoard, null)
        (binding?.flBody?.layoutParams as CoordinatorLayout.LayoutParams).behavior =
            behavior

        //进入二楼
        behavior?.setOnEnterSecondFloorListener {
            WDZBuriedPointManager.getInstance()
                .addPoint(
                    BaseApplication.getContext(),
                    StatisticModuleNameId.BP_PAGE_NEW_HOME_DATA_BOARD.pageId,
                    StatisticModuleNameId.BP_PAGE_NEW_HOME_DATA_BOARD.pageName,
                    BuriedPointEventType.Common
                )
        }

        //退出二楼
        behavior?.setOnExitSecondFloorListener {
            homePageTrack()
        }

        //状态改变监听
        behavior?.setOnStateChangeListener {
            when (it) {
                0 -> {
                    bodyFragment?.setFloorInteraction(true)
                }

                3 -> {
                    //隐藏底部导航栏
                    bottomTabVisibleListener?.onBottomTabVisible(false)
                    bodyFragment?.setFloorInteraction(false)

                    binding?.flBody?.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.transparent
                        )
                    )
                    bodyFragment?.setBoardVisible(false)
                }

                4 -> {
                    binding?.headerView?.visibility = View.GONE
                    floorFragment?.updateData()
                }

                5 -> {
                    //显示底部导航栏
                    bottomTabVisibleListener?.onBottomTabVisible(true)
                    bodyFragment?.setBoardVisible(true)

                    binding?.headerView?.visibility = View.VISIBLE
                    binding?.flBody?.setBackgroundResource(R.drawable.bg_rect_top_f0f0f0_16)
                }
            }
            val linearInterpolator = LinearInterpolator()
            behavior?.enterAnimationInterpolator = linearInterpolator
            behavior?.exitAnimationInterpolator = linearInterpolator
        }
        //滑动比例
        behavior?.setOnHeaderProgressListener {
            binding?.headerView?.progress = it
        }

        //是否为下拉状态
        behavior?.setOnPullDownListener(object : OnPullDownStateListener {
            override fun onPullDownState(isPullDown: Boolean) {
                if (behavior?.state == 4) {
                    return
                }
                bodyFragment?.setBoardArrowVisible(!isPullDown)
            }

        })
    }

    override fun onResume() {
        super.onResume()
        mHandler.postDelayed({
            //需要保证 activity 已经 attach
            if (!isAdded || activity == null) return@postDelayed
            //延时一秒统计首页曝光
            homePageTrack()
        }, 1000)
    }


    fun hasBoard(): Boolean {
        return bodyFragment?.isBoardVisible() == true
    }

    /**
     * 设置顶部工具栏样式
     *
     * @param barStyle
     */
    private fun topBarStyle(barStyle: Int) {
        KLog.d("hometrace", "barStyle:$barStyle")
        when (barStyle) {

            TOOL_BAR_BLACK -> {
                binding?.vTop?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                binding?.ivBg?.visibility = View.VISIBLE
                binding?.llBackground?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )

                binding?.llToolbarNew?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                binding?.tvTitleNew?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_E6E6E6
                    )
                )
                binding?.ivMsg?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ico_message_white
                    )
                )
                binding?.ivSettingNew?.imageTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.color_E6E6E6
                )
                binding?.flBody?.setBackgroundResource(R.drawable.bg_rect_top_f0f0f0_16)              }

            TOOL_BAR_WHITE -> {
                binding?.vTop?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding?.ivBg?.visibility = View.INVISIBLE
                binding?.llBackground?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_F0F0F0
                    )
                )
                binding?.llToolbarNew?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding?.tvTitleNew?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_333333
                    )
                )
                binding?.ivMsg?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.tab_message
                    )
                )
                binding?.ivSettingNew?.imageTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.text_333333
                )
                binding?.flBody?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_F0F0F0
                    )
                )
            }
            TOOL_BAR_DEFAULT -> {
                immersionBar.statusBarDarkFont(true)
                    .navigationBarDarkIcon(true)
                    .init()

                binding?.vTop?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_F0F0F0
                    )
                )
                binding?.ivBg?.visibility = View.INVISIBLE
                binding?.llBackground?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_F0F0F0
                    )
                )
                binding?.llToolbarNew?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.transparent
                    )
                )
                binding?.tvTitleNew?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_333333
                    )
                )
                binding?.ivMsg?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.tab_message
                    )
                )
                binding?.ivSettingNew?.imageTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.text_333333
                )
                binding?.flBody?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_F0F0F0
                    )
                )
            }
        }
    }

    fun refreshHomeBodyData() {
        if (!isAdded) return
        if (behavior?.state == 0) {
            //刷新二楼权限tag列表
            getBoardTagList()
            //刷新首页权限模块展示
            bodyFragment?.refreshDataByPrivilege()
        }
        //刷新右上角消息数
        getTotalMsgNum()

    }

    /**
     * 拍照、录像底部弹窗
     */
    private var bottomSheetDialog: CommonBottomSheetDialog? = null
    private var popCameraBinding: PopWindowHomeCameraBinding? = null

    private fun initBottomSheetDialog() {
        if (activity == null) return
        bottomSheetDialog = CommonBottomSheetDialog(
            requireActivity(),
            R.style.BottomSheetDialogTheme
        )
        popCameraBinding = PopWindowHomeCameraBinding.inflate(layoutInflater)
        bottomSheetDialog?.setContentView(popCameraBinding?.root!!)
        bottomSheetDialog?.setCanceledOnTouchOutside(true)

        popCameraBinding?.homeBottomSheetDialogTvPicture?.setOnClickListener(this)
        popCameraBinding?.homeBottomSheetDialogTvVideo?.setOnClickListener(this)
        popCameraBinding?.homeBottomSheetDialogTvScan?.setOnClickListener(this)
        popCameraBinding?.homeBottomSheetDialogTvCancel?.setOnClickListener {
            bottomSheetDialog?.dismiss()
        }
    }

    override fun onDestroyView() {
        mHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onClick(v: View?) {

        currentClickPosition = v?.id ?: 0
        //权限状态：0、2 弹窗说明后申请，1 直接申请
        when (v) {
            popSettingBinding?.llAlbum, popSettingDarkBinding?.llAlbum -> {
                popupSettingWindow?.dismiss()
                WDZBuriedPointManager.getInstance()
                    .addPoint(BaseApplication.getContext(), StatisticModuleNameId.BP_ALBUM.pageId, StatisticModuleNameId.BP_ALBUM.pageName, BuriedPointEventType.Common)

                IntentUtils.readyGo(requireActivity(), AlbumActivity::class.java)
            }

            popSettingBinding?.llScan, popSettingDarkBinding?.llScan -> {
                popupSettingWindow?.dismiss()

                /**
                 * 检测权限
                 */
                var checkPermissionType: Int? = null

                PermissionUtil.getInstance()?.let {
                    checkPermissionType =
                        it.checkPermissionType(mActivity, "CAMERA")
                }
                //检测权限状态
                when (checkPermissionType) {
                    0 -> {
                        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
                            mActivity,
                            getString(R.string.request_access_scan_reason),
                            "CAMERA", dialogListener,
                            Manifest.permission.CAMERA
                        )
                    }

                    1 -> {
                        PermissionUtil.getInstance()
                            ?.requestPermission(
                                mActivity,
                                "CAMERA",
                                dialogListener,
                                Manifest.permission.CAMERA
                            )
                    }

                    2 -> {
                        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
                            mActivity,
                            getString(R.string.request_access_scan_reason),
                            "CAMERA", dialogListener,
                            Manifest.permission.CAMERA
                        )
                    }
                }
            }

            popSettingBinding?.llCamera, popSettingDarkBinding?.llCamera -> {
                popupSettingWindow?.dismiss()
                bottomSheetDialog?.show()
            }

            //跳转商城H5
            popSettingBinding?.llMall, popSettingDarkBinding?.llMall -> {
                popupSettingWindow?.dismiss()
                //到H5版商城处，走web套壳
                WebViewIntentUtils.startWebView(
                    requireContext(), 97,
                    -1,
                    -1,
                    null
                )
            }

            //切换企业
            popSettingBinding?.llChangeEnterprise, popSettingDarkBinding?.llChangeEnterprise -> {
                popupSettingWindow?.dismiss()
                //切换企业弹窗
                alertDialog = SingleCheckEnterpriseBottomDialog(
                    requireActivity() as Activity,
                    mEnterpriseList,
                    LoginUtils.getCachedUser()?.groupName,
                    object :
                        SingleCheckEnterpriseBottomDialog.ItemCheckInterface {
                        override fun onItemCheck(
                            position: Int,
                            enterprise: EnterpriseListData?
                        ) {
                            switchEnterPrise(
                                enterprise?.id,
                                enterprise?.name
                            )
                        }

                        override fun onManageClick() {
                        }

                    },
                    false
                )
                alertDialog?.show(
                    childFragmentManager,
                    "SingleCheckEnterpriseBottomDialog"
                )
            }
            //管理企业
            popSettingBinding?.llManagerEnterprise, popSettingDarkBinding?.llManagerEnterprise -> {
                popupSettingWindow?.dismiss()
                //管理企业
                IntentUtils.readyGo(requireActivity(), ManageEnterpriseActivity::class.java)
            }
            //模块设置
            popSettingBinding?.llSettingModule, popSettingDarkBinding?.llSettingModule -> {
                popupSettingWindow?.dismiss()
                startActivity(
                    Intent(
                        requireActivity(),
                        HomeSettingCommonModuleActivity::class.java
                    )
                )
            }

            //设备入网(抄牌)
            popSettingBinding?.llDeviceReg, popSettingDarkBinding?.llDeviceReg -> {
                popupSettingWindow?.dismiss()

                //跳转至抄牌页
                startActivity(
                    FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                        .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                        .url("/deviceRegistration")
                        .build(requireActivity())
                )
            }


            popCameraBinding?.homeBottomSheetDialogTvPicture -> {
                bottomSheetDialog?.dismiss()
                /**
                 * 检测权限
                 */
                if (PermissionUtil.getInstance()?.requestStorageComm(mActivity) != true) {
                    ToastUtil.showToast(
                        requireActivity(), R.string.no_permission_r_w
                    )
                    return
                } else {
                    val checkPermissionType =
                        PermissionUtil.getInstance()?.let {
                            it.checkPermissionType(
                                mActivity,
                                "STORAGE"
                            )
                        }

                    //检测权限状态
                    when (checkPermissionType) {
                        0 -> {
                            PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
                                mActivity,
                                getString(R.string.request_access_storage_reason),
                                "STORAGE", dialogListener,
                                Manifest.permission.CAMERA
                            )
                        }

                        1 -> {
                            PermissionUtil.getInstance()
                                ?.requestPermission(
                                    mActivity,
                                    "STORAGE",
                                    dialogListener,
                                    Manifest.permission.CAMERA
                                )
                        }

                        2 -> {
                            PermissionUtil.getInstance()
                                ?.requestPermissionAndShowDialog(
                                    mActivity,
                                    getString(R.string.request_access_location_reason),
                                    "STORAGE", dialogListener,
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                )
                        }
                    }
                }
            }

            popCameraBinding?.homeBottomSheetDialogTvVideo -> {
                bottomSheetDialog?.dismiss()
                /**
                 * 检测权限
                 */
                var checkPermissionType: Int? = null
                PermissionUtil.getInstance()?.let {
                    checkPermissionType =
                        it.checkPermissionType(
                            mActivity,
                            "AUDIO"
                        )
                }

                //检测权限状态
                when (checkPermissionType) {
                    0 -> {
                        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
                            mActivity,
                            getString(R.string.request_access_audio_reason),
                            "AUDIO", dialogListener,
                            Manifest.permission.RECORD_AUDIO
                        )
                    }

                    1 -> {
                        PermissionUtil.getInstance()
                            ?.requestPermission(
                                mActivity,
                                "AUDIO",
                                dialogListener,
                                Manifest.permission.RECORD_AUDIO
                            )
                    }

                    2 -> {
                        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
                            mActivity,
                            getString(R.string.request_access_audio_reason),
                            "AUDIO", dialogListener,
                            Manifest.permission.RECORD_AUDIO
                        )
                    }
                }
            }
        }
    }

    /**
     * 快速摄像
     */
    private fun goToWaterCamera() {
        val intent = Intent()
        intent.setClass(requireContext(), WaterCameraActivity::class.java)
        startActivity(intent)

        WDZBuriedPointManager.getInstance()
            .addPoint(BaseApplication.getContext(), StatisticModuleNameId.BP_PHOTOGRAPH.pageId, StatisticModuleNameId.BP_PHOTOGRAPH.pageName, BuriedPointEventType.Common)
    }

    /**
     * 权限回调
     */
    private val dialogListener: PermissionUtil.PermissionRequestSuccessDialogListener =
        object : PermissionUtil.PermissionRequestSuccessDialogListener {
            override fun permissionRequestSuccess(permissionType: String?) {
                permissionType?.let {
                    EasyDataStore.putData(
                        requireContext(),
                        permissionType,
                        ""
                    )
                }

                when (currentClickPosition) {
                    R.id.home_bottomSheetDialog_tv_picture -> { //跳转至拍摄
                        goToWaterCamera()
                    }
                    R.id.home_bottomSheetDialog_tv_video -> { //跳转至录像
                        if (activity != null) {
                            RxBus.getDefault().clear()
                            VideoManager.with(requireContext())
                                .setVideoFolderPath(Constants.Path.SD_BASE_VIDEO_PATH)
                                .setVideoWaterMark(
                                    CompanyConfigUtils.getWaterState(
                                        false,
                                        mActivity
                                    ),
                                    LoginUtils.getCachedUser()?.showName,
                                    null
                                )
                                .setTakeVideoTime(180000L)
                                .setTakePhoto(false)
                                .noSwitchCamera()
                                .noCutVideo()
                                .subscribe(VideoRecordCallback())
                                .execute()
                            WDZBuriedPointManager.getInstance()
                                .addPoint(BaseApplication.getContext(), StatisticModuleNameId.BP_VIDEO.pageId, StatisticModuleNameId.BP_VIDEO.pageName, BuriedPointEventType.Common)
                        }
                    }
                    R.id.ll_camera -> {//走自己的录制入口
                        val versionUtil = VersionUtil.getInstance(requireContext())
                        if (versionUtil != null && versionUtil.isYm() || CustomVersionUtil.isHengKangVersion()) {
                            goToWaterCamera()
                        } else {
                            bottomSheetDialog?.show()
                        }
                    }
                    R.id.ll_scan -> { //跳转至新的扫码
                        WDZBuriedPointManager.getInstance()
                            .addPoint(BaseApplication.getContext(), StatisticModuleNameId.BP_SCAN.pageId, StatisticModuleNameId.BP_SCAN.pageName, BuriedPointEventType.Common)
                        val bundle = Bundle()
                        bundle.putString("token", LoginUtils.getCachedUserToken())
                        bundle.putInt("mode", 1)
                        OvoRouter.build("/lib_scan/ScanCodeActivity")
                            .with(bundle)
                            .navigation()
                    }
                }
            }

            override fun permissionRequestRefuse(entity: PermissionEntity?) {
                val permissionType = entity?.permissionType
                val data = JsonUtil.objectToJson(entity)
                permissionType?.let {
                    EasyDataStore.putData(
                        requireActivity(),
                        permissionType,
                        data
                    )
                }

                if (entity != null && 1 == entity.permissionStatus) {
                    CommonUtils.showToast(requireActivity(), getString(R.string.no_permission_pictures_r_w))
                }
            }

            override fun permissionRequestCancel() {}
        }

    /**
     * 公告轮播
     */
    private val runnable = object : Runnable {
        override fun run() {
            if (isAdded && activity != null) {
                if (!noticeIsStart) {
                    showNextNotice()
                }

                mHandler.postDelayed(this, HOME_NOTICE_SHOW_TIME.toLong())
            }
        }
    }

    /**
     * 获取二楼数据
     */
    private fun getBoardTagList() {
        OkHttpRequest.get(
            "teldatro-privilege/app-home-tag/getUserTags",
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    val jsonObject = JSONObject(data)
                    if (!jsonObject.optBoolean("isError")) {
                        val jsonArray: MutableList<BoardTagEntity> = JSONArray.parseArray(
                            JSONObject(data).optString("data"),
                            BoardTagEntity::class.java
                        )
                        if (ListUtils.isEmpty(jsonArray)) {
                            topBoard = false
                            updateBoardUI(false, false)
                        } else {
                            topBoard = false
                            for (i in jsonArray.indices) {
                                val item = jsonArray[i]
                                val type = item.type
                                if (type != null && type == 1) { //type 为 1 表示有顶部看板
                                    bodyFragment?.updateDataType(item)
                                    topBoard = true
                                    break
                                }
                            }
                            updateBoardUI(true, topBoard)
                            floorFragment?.setItemList(jsonArray)
                        }
                    } else {
                        topBoard = false
                        updateBoardUI(false, false)
                        ToastUtil.showToast(requireActivity(), JSONObject(data).optString("message"))
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    topBoard = false
                    updateBoardUI(false, false)
                    ToastUtil.showToast(requireActivity(), errorMessage)
                }

                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    topBoard = false
                    updateBoardUI(false, false)
                    ToastUtil.showToast(requireActivity(), msg)
                }
            })
    }

    private fun updateBoardUI(hasBoard: Boolean, hasTopBoard: Boolean) {
        behavior?.hasBoard = hasBoard
        bodyFragment?.setBoardVisible(hasBoard)
        if (!hasBoard) {
            topBarStyle(TOOL_BAR_DEFAULT)
            behavior?.enableEnterSecondFloor = false
            return
        }

        topBarStyle(TOOL_BAR_BLACK)
        behavior?.enableEnterSecondFloor = true
        bodyFragment?.setTopBoardVisible(hasTopBoard)
    }

    /**
     * 接收进入二楼的消息
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EnterSecondFloorEvent?) {
        if (event != null) {
            behavior?.enterSecondFloor()
        }
    }

    /**
     * 接收更换企业的消息
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EnterpriseClickEvent?) {
        if (event != null) {
            binding?.tvTitleNew?.text = LoginUtils.getCachedUser()?.groupName
        }
    }

    private var curNoticeIndex = 0
    private var noticeIsStart = false
    private val noticeBeanList: MutableList<HomeNoticeBean> = ArrayList()

    /**
     * 接收当前公告的数据内容
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: HomeWorkCircleNoticeUpdateEvent) {
        mHandler.removeCallbacks(runnable)
        if (!ListUtils.isEmpty(event.data)) {
            noticeBeanList.clear()
            noticeBeanList.addAll(event.data!!)
            binding?.dragviewNotice?.visibility = View.VISIBLE

            curNoticeIndex = 0
            noticeBinding?.tvContent?.resetStatus()
            noticeIsStart = false
            noticeBinding?.tvContent?.setText(getNoticeShowText(noticeBeanList[curNoticeIndex]))
            noticeBinding?.tvContent?.ellipsize = TextUtils.TruncateAt.MARQUEE
            noticeBinding?.tvContent?.setSingleLine(true)
            noticeBinding?.tvContent?.isSelected = true
            noticeBinding?.tvContent?.isFocusable = true
            noticeBinding?.tvContent?.isFocusableInTouchMode = true
            mHandler.postDelayed(runnable, HOME_NOTICE_SHOW_TIME.toLong())


        } else {
            binding?.dragviewNotice?.visibility = View.GONE
        }
    }

    /**
     * 显示下一条公告
     */
    private fun showNextNotice() {
        curNoticeIndex++
        if (curNoticeIndex >= noticeBeanList.size) curNoticeIndex = 0
        noticeBinding?.tvContent?.resetStatus()
        noticeIsStart = false
        noticeBinding?.tvContent?.setText(getNoticeShowText(noticeBeanList[curNoticeIndex]))
        noticeBinding?.tvContent?.ellipsize = TextUtils.TruncateAt.MARQUEE
        noticeBinding?.tvContent?.setSingleLine(true)
        noticeBinding?.tvContent?.isSelected = true
        noticeBinding?.tvContent?.isFocusable = true
        noticeBinding?.tvContent?.isFocusableInTouchMode = true

    }

    private fun getNoticeShowText(bean: HomeNoticeBean): String {
        return when {
            StringUtils.isEmpty(bean.content) -> {
                bean.moduleContent
            }
            StringUtils.isEmpty(bean.moduleContent) -> {
                bean.content
            }
            else -> {
                bean.content + " " + bean.moduleContent
            }
        }
    }

    //视频录制回调
    private class VideoRecordCallback : RxBusResultDisposable<CameraVideoResultEvent>() {
        override fun onEvent(t: CameraVideoResultEvent) {

        }
    }

    //刷新用户数据
    fun refreshUser(userNew: User) {
    }

    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    interface OnBottomTabVisibleController {
        /**
         * 底部TAB是否可见
         *
         * @param isVisible true :可见  false 不可见
         */
        fun onBottomTabVisible(isVisible: Boolean)
    }

    /**
     * 切换集团
     *
     * @param enterpriseId
     */
    fun switchEnterPrise(enterpriseId: String?, enterpriseName: String?) {
        val httpParams = OkHttpRequestParams()
        httpParams.addBodyParameter("enterpriseId", enterpriseId)
        OkHttpApiManager.Builder()
            .setUrl("/teldatro-privilege/enterprise/switchEnterprise")
            .setParams(httpParams)
            .setOkHttpMethod(OkHttpMethod.GET)
            .setCallback(
                SwitchEnterpriseCallback(
                    enterpriseId,
                    enterpriseName,
                    this, context
                )
            )
            .build().start()
    }

    //切换企业
    private class SwitchEnterpriseCallback(
        private val enterpriseId: String?,
        private val enterpriseName: String?,
        private val fragment: HomeNewFragment,
        private val context: Context?
    ) : OnResponseCallback<String>() {
        override fun onSuccess(data: String?) {
            super.onSuccess(data)
            fragment.binding?.tvTitleNew?.text = enterpriseName
        }

        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
            super.onSuccessError(resultCode, errorMessage)
            context?.let { ToastUtil.showToast(it, errorMessage) }
        }
    }

    companion object {
        const val TOOL_BAR_DEFAULT = 0 //浅灰背景状态栏黑字
        const val TOOL_BAR_BLACK = 1 //黑色背景白字
        const val TOOL_BAR_WHITE = 2 //白色背景黑字
        const val HOME_NOTICE_SHOW_TIME = 5000
    }


    //根据顶部看板是否可见进行顶部导航栏的颜色字体的统一处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TopBoardVisibilityEvent?) {
        if (event != null) {
            topBoardVisible = event.isVisible
            if (event.isVisible) {
                if (!hasBoard()) {
                    immersionBar.statusBarDarkFont(true).navigationBarDarkIcon(true).init()
                    binding?.vTop?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_F0F0F0))
                    binding?.ivBg?.visibility = View.INVISIBLE
                    binding?.llBackground?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_F0F0F0))
                    binding?.llToolbarNew?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
                    binding?.tvTitleNew?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_333333))
                    binding?.ivMsg?.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.tab_message))
                    binding?.ivSettingNew?.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.text_333333)
                    binding?.flBody?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_F0F0F0))
                } else {
                    immersionBar.statusBarDarkFont(false)
                        .navigationBarDarkIcon(true)
                        .init()
                    binding?.vTop?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
                    binding?.ivBg?.visibility = View.VISIBLE
                    binding?.llBackground?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
                    binding?.llToolbarNew?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
                    binding?.tvTitleNew?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_E6E6E6))
                    binding?.ivMsg?.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ico_message_white))
                    binding?.ivSettingNew?.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.color_E6E6E6)
                    binding?.flBody?.setBackgroundResource(R.drawable.bg_rect_top_f0f0f0_16)
                }
            } else {
                immersionBar.statusBarDarkFont(true).navigationBarDarkIcon(true).init()
                binding?.vTop?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding?.ivBg?.visibility = View.INVISIBLE
                binding?.llBackground?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_F0F0F0))
                binding?.llToolbarNew?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding?.tvTitleNew?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_333333))
                binding?.ivMsg?.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.tab_message))
                binding?.ivSettingNew?.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.text_333333)
                binding?.flBody?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_F0F0F0))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebSocketMessageEvent) {
        try {
            val result: WSMessageResult? = event.result
            if (result?.msgType == 5001) {
                getTotalMsgNum()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebViewShowEvent?) {
        event?.let {
            if (it.type == 78 && !StringUtils.isBlank(event.name)) {
                val `object`: JSONObject = JSONObject(it.name)
                switchEnterPrise(
                    `object`.optString("groupId"),
                    `object`.optString("groupName")
                )
            }
        }
    }

    /**
     * 顶部看板是否可见
     */
    fun isTopBoardVisible(): Boolean {
        return topBoardVisible
    }

    //region 消息数量处理 总消息数量

    fun setMsgNum(num: Int) {
        if (num == 0) {
            binding?.ctvMsgNum?.visibility = View.GONE
        } else {
            binding?.ctvMsgNum?.visibility = View.VISIBLE
            binding?.ctvMsgNum?.text = if (num > 99) "99+" else num.toString()
        }
    }

    fun getTotalMsgNum() {
        ConversationApi.getInstance().getTotalUnreadMsg(
            ConversationParamsSet.getMsgGroup(requireActivity() as HttpCycleContext),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)

                    val jsonObject: JSONObject = JSONObject(data)
                    if(!jsonObject.optBoolean("isError")){
                        val num = JSONObject(data).optInt("data")
                        setMsgNum(num)
                        EventBus.getDefault().post(MsgUpdateEvent(num))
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
    //endregion

    fun backToWorkDesk() {
        bodyFragment?.backToWorkDesk()
    }

    //region 首页曝光统计
    private fun homePageTrack() {
        WDZBuriedPointManager.getInstance()
            .addPoint(
                BaseApplication.getContext(),
                StatisticModuleNameId.BP_PAGE_NEW_HOME_PAGE.pageId,
                StatisticModuleNameId.BP_PAGE_NEW_HOME_PAGE.pageName,
                BuriedPointEventType.Common
            )
    }
    //endregion

    //region 权限
    fun updatePrivileges() {
        //update visibility of mall
        if (LoginUtils.isPrivileges("SYSTEM_MALL")) {
            popSettingBinding?.llMall?.visibility = View.VISIBLE
            popSettingDarkBinding?.llMall?.visibility = View.VISIBLE
        } else {
            popSettingBinding?.llMall?.visibility = View.GONE
            popSettingDarkBinding?.llMall?.visibility = View.GONE
        }
        //update course privileges
        bodyFragment?.updateCoursePrivileges()

    }
    //endregion
}
