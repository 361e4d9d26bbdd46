/*
 * Hosts the app's main screen: a ViewPager2 whose page 0 is a web video page and whose later pages
 * hold five tab fragments, driven by a CommonTabLayout through the offset homeIndex of 1.
 * Lifecycle callbacks register network, airplane-mode, shutdown and screenshot observers, start
 * presenter requests, and schedule token polling, statistics sync and push alias setup on
 * mHandler. EventBus subscribers on the main thread react to logout, token, websocket and UI
 * events, and HomePresenter reports back through the IHomeView methods. A token check repeats
 * every 30 seconds through mRefreshTokenRun. An ExitEvent tears down push registration, services
 * and caches before routing to the login screen or clearing the session.
 */
package com.dallalix.teldatro.ui

import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.gyf.immersionbar.ImmersionBar
import com.dallalix.teldatro.R
import com.dallalix.teldatro.module.goldcoin.dialog.AdExtensionDialog
import com.dallalix.teldatro.module.goldcoin.dialog.UnsolveDialog
import com.dallalix.teldatro.push.RemindDialogQueue
import com.dallalix.teldatro.push.VoiceQueuePlayer
import com.dallalix.teldatro.receiver.ShutDownBroadReceiver
import com.dallalix.teldatro.statistics.StatisticsHelper
import com.dallalix.teldatro.ui.activity.iview.IHomeView
import com.dallalix.teldatro.ui.activity.presenter.HomePresenter
import com.dallalix.teldatro.ui.fragment.FragmentMineNew
import com.dallalix.teldatro.ui.fragment.ManagerFragment
import com.dallalix.teldatro.ui.fragment.MessageFragment
import com.dallalix.teldatro.ui.fragment.MinimalistDataFragment
import com.dallalix.teldatro.ui.fragment.NewPendingMessageFragment
import com.dallalix.teldatro.ui.fragment.SimpleHomeWebviewFragment
import com.dallalix.teldatro.ui.fragment.StoreGroupFragment
import com.teldatro.broadcast.NetworkMonitorUtil
import com.teldatro.lib_base_webview.ui.BaseWebViewFragment
import com.teldatro.lib_electronic_tag.adapter.CommonPageAdapter
import com.teldatro.lib_screen_shot.screenshot.ScreenCaptureObserver
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.observable.AirplaneObserver
import com.teldatro.result.HomeReminderMessageInfo
import com.teldatro.result.ScreenPop
import com.teldatro.result.listobj.GetMessageListObj
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.ApplicationUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.widget.BottomDialogTwoBtn
import com.teldatro.widget.DragView
import com.teldatro.widget.MaterialDialog
import java.text.ParseException
import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Window
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import com.oblaria.okhttplib.okhttp.OkHttpManager
import com.google.gson.reflect.TypeToken
import com.dallalix.teldatro.BaseApplication
import com.teldatro.event.net.NetWorkChangEvent
import com.dallalix.teldatro.services.WebSocketService
import com.dallalix.teldatro.utils.ModuleSwitchUtils
import com.teldatro.event.cruiseshop.LocationChangeEvent
import com.teldatro.event.websocket.WebSocketMessageEvent
import com.teldatro.helper.LocationHelper
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.storehome.OpenShopDeps
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import java.util.Date
import java.util.HashMap
import java.util.Objects
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.CommonApi
import com.teldatro.api.commonapi.CommonParamsSet
import com.teldatro.event.AppStatusChangeEvent
import com.teldatro.event.ChangeBottomBarEvent
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.utils.OkHttpApiUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.dialog.TextTitleContentDialog
import com.lorletia.business.data.modle.RefreshToken
import com.lorletia.business.data.modle.UserToken
import android.app.NotificationManager
import android.os.Message
import androidx.lifecycle.lifecycleScope
import cn.jpush.android.api.JPushInterface
import com.igexin.sdk.PushManager
import com.dallalix.lib_video.service.DownloadVideoService
import com.dallalix.teldatro.push.TagAliasOperatorHelper
import com.dallalix.teldatro.services.SignSnapshotService
import com.dallalix.teldatro.widgets.OverTimeTextTipDialog
import com.teldatro.api.data.AppDataAttach
import com.teldatro.cache.RecordTimeSettingCache
import com.teldatro.dblib.DbService
import com.teldatro.event.AppUpdateEvent
import com.teldatro.event.TrackReportEvent
import com.teldatro.lib_contacts.service.GetPeopleService
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WdzStatisticManager
import com.teldatro.lib_statistic.entity.AbnormalInfo
import com.teldatro.lib_store_choose.event.CloseShopServiceEvent
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.GlobalNotices
import com.teldatro.utils.LocationUtils
import com.teldatro.utils.LogSaveUtils
import com.teldatro.utils.WorkCircleCache
import com.videogo.openapi.EZOpenSDK
import com.lorletia.business.data.modle.ExitEvent
import kotlinx.coroutines.launch
import android.content.pm.ActivityInfo
import com.alibaba.fastjson.JSONException
import com.flyco.tablayout.listener.OnTabSelectListener
import com.idlefish.flutterboost.FlutterBoost
import com.teldatro.event.cruiseshop.StopGlanceEvent
import com.teldatro.event.shop.StoreRefreshTagEvent
import com.teldatro.helper.ViewPager2SensitivityHelper
import com.teldatro.manager.BaseAppManager
import java.util.ArrayList
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.animation.DecelerateInterpolator
import com.dallalix.teldatro.enums.HomeEnum
import com.dallalix.teldatro.event.SimpleHomeWebViewBackEvent
import com.dallalix.teldatro.event.SimpleHomeWebViewEvent
import com.dallalix.teldatro.listener.OnItemNumShowCallback
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.base.TabEntity
import com.teldatro.model.ungroup.AdBean
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.widget.dialog.AdDialog
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import com.dallalix.teldatro.ui.activity.ModifyPwdActivity
import com.teldatro.model.ungroup.BDMessage
import com.baidu.tts.sample.util.SpeechUtil
import com.dallalix.teldatro.event.ADMsgGetEvent
import com.dallalix.teldatro.event.MsgUpdateEvent
import com.dallalix.teldatro.push.JPushMessageUtil
import com.dallalix.teldatro.push.PushUtils
import com.teldatro.api.data.DataManager
import com.teldatro.common.Constants
import com.teldatro.event.CommonNoticeEvent
import com.teldatro.model.ungroup.MemberShipRemindModel
import com.teldatro.utils.MD5
import com.teldatro.utils.SharedPreferencesUtils
import org.json.JSONObject
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.event.GetPrivilegesSuccessEvent
import com.dallalix.teldatro.ui.activity.UserCredibleDevicesActivity
import com.teldatro.api.OkHttpRequest
import com.teldatro.model.ungroup.MyInfoData
import com.teldatro.model.ungroup.Privileges
import com.teldatro.utils.LanguageUtils
import kotlinx.coroutines.Dispatchers
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallalix.teldatro.event.HomeWorkCircleNoticeUpdateEvent
import com.dallalix.teldatro.ui.adapter.HomeNoticeAdapter
import com.dallalix.teldatro.utils.UpdateUtils
import com.teldatro.dblib.database.model.LoginInfoCache
import com.teldatro.framework.network.NetUtils
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.AppBottomTag
import com.teldatro.model.ungroup.Version
import com.teldatro.model.workgroup.HomeNoticeMediaBean
import com.teldatro.result.CruiseConfigResult
import com.teldatro.result.EnterpriseConfigResult
import com.teldatro.result.WatermarkConfigResult
import com.teldatro.utils.CruiseConfigUtils
import com.lorletia.business.data.modle.RefreshTokenSuccess
import android.animation.Animator
import android.animation.ValueAnimator
import android.net.Uri
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.dallalix.teldatro.services.LocationReportService
import com.teldatro.api.OkHttpApiManager
import com.teldatro.event.AppGotoBackgroundEvent
import com.teldatro.lib_store_choose.event.EventChangeHomeBottomState
import com.teldatro.model.ungroup.GoldLoginBean
import android.content.ComponentName
import cn.jiguang.api.utils.JCollectionAuth
import com.dallalix.teldatro.event.ShowCrmCostCenterEvent
import com.dallalix.teldatro.ui.activity.FeedbackActivity
import com.dallalix.teldatro.widgets.dialog.CrmCostCenterTipDialog
import com.teldatro.lib_screen_shot.screenshot.ScreenShotActionEvent
import com.teldatro.lib_share.ShareUtils
import com.teldatro.model.crm.CrmHomeCostCenterInfo
import com.teldatro.model.ungroup.Advertisements
import com.teldatro.utils.BitmapUtils
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implements IHomeView so HomePresenter can deliver its results here, and the two dialog listener
 * interfaces so UnsolveDialog and AdExtensionDialog call back into onSureClick, onStoreRentClick,
 * onCloseClick and onImgClick. The constructor is declared as throwing ParseException because
 * field initializers call parseDate.
 */
class HomeActivity @Throws(ParseException::class) constructor() : BaseMvpActivity<IHomeView, HomePresenter>(), IHomeView, UnsolveDialog.OnSureClickListener,
        AdExtensionDialog.OnAdExtensionClickListener {

    companion object {
        /**
         * Kept in the companion object, so the time of the last back press is shared by every
         * HomeActivity instance and survives a recreate; onBackPressed exits only when the next
         * press comes within 2000 ms of it.
         */
        private var DOUBLE_CLICK_TIME: Long = 0
        const val TAG = "HomeActivity"
        /**
         * What-code handled in handlerLocalMessage: it is first sent 4000 ms after
         * getUserPushSetting, and sent again every 2000 ms while the push SDK has no registration
         * id or client id yet.
         */
        private const val MSG_SET_ALIAS = 1001
        private const val MSG_SAVE_EVENT = 10002
        private const val MSG_SAVE_CLICK_EVENT = 10003
        const val REQUEST_CODE_NOTIFICATION_ACCESS = 10004 // 任选一个不冲突的请求码
        /**
         * 60 * 60 * 1000 = 3,600,000 ms, so mUploadBpRunnable syncs statistics once an hour; it is
         * an Int and is converted with toLong where it is posted.
         */
        private const val UPLOAD_BP_INFO_TIME = 60 * 60 * 1000


        //图标样式
        const val  ICON_MODE_NORMAL = "ICON_MODE_NORMAL"
        const val ICON_MODE_SPRING = "ICON_MODE_SPRING"
        const val ICON_MODE_LANTERN = "ICON_MODE_LANTERN"
    }

    var mTabGroup: CommonTabLayout? = null
     var notice: TextView? = null
    var llWorkCircleNotice: LinearLayout? = null
    private var rootLayout: RelativeLayout? = null
    /**
     * Pager pages in order: videoFragment goes in first in initViews, then initTab appends each
     * tab's fragment, so tab i sits at page i + homeIndex. The adapter is built over this list, so
     * the insertion order defines the pager positions.
     */
    private val mListFragments = ArrayList<Fragment>()
    private var simpleHomeFragment: SimpleHomeWebviewFragment? = null
    private var storeFragment: StoreGroupFragment? = null
    private var fragmentMine: FragmentMineNew? = null
    private var messageFragment: MessageFragment? = null
    private var fragmentPendingMessage: NewPendingMessageFragment? = null
    private var managerFragment: ManagerFragment? = null
    private var minimalistFragment: MinimalistDataFragment? = null
    private var videoFragment: BaseWebViewFragment? = null
    /**
     * Self-rescheduling hourly task: each run syncs statistics and posts itself again. The
     * isFinishing check ends the chain, and onDestroy also removes it with every other callback on
     * mHandler.
     */
    private val mUploadBpRunnable: Runnable = object : Runnable {
        override fun run() {
            if (!isFinishing) {
                StatisticsHelper.getInstance()?.doSync2Server("5.51.01")
                mHandler.postDelayed(this, UPLOAD_BP_INFO_TIME.toLong())
            }
        }
    }
    /**
     * Source for CommonTabLayout.setTabData: initTab appends one entry per tab, updateTab clears
     * and rebuilds all five, and changeIconRefresh swaps only entry 0.
     */
    private val tabs = ArrayList<CustomTabEntity>()
    private val titles: MutableList<String> = ArrayList()
    private var alias: String? = null
    private var apiKey: String? = null
    private val messageContent = ""
    /**
     * Retry budget for setJpushAlias: each blank registration id decrements it before a retry is
     * scheduled, and once it is below 0 the method returns. Starting at 5, retries are scheduled
     * at values 5 down to 0, six in all, and the seventh call sees -1 and stops.
     */
    private var MAXREGISTPUSH = 5
    /**
     * Set by updateTab, so only the first enterprise-config response rebuilds the tab bar for this
     * activity.
     */
    private var tabUpdate = false
    /**
     * Guards the logout path: the ExitEvent handler sets it before cleanup, so later exit events,
     * token events and delayed socket starts are ignored. It is reset only in the branch that
     * clears the session without going to the login screen.
     */
    private var isAlreadyExit = false
    var adShowType = -1
    private var taskPlayer: VoiceQueuePlayer? = null
    /**
     * Raw sounds in the order start, overtime, pass, refuse; the audioIndex 0 to 3 chosen for
     * TYPE_TASK_CALENDAR messages indexes this list through taskPlayer, so the order must stay
     * aligned.
     */
    private val taskModuleVoiceList: MutableList<Int> = ArrayList()
    var dialogTwoBtn: BottomDialogTwoBtn? = null
    /**
     * 消息弹出列表
     */
    private val msgPopList: MutableList<ScreenPop> = ArrayList()

    /**
     * Reused buffer for the notice list sent to the presenter; getHomeAnnounce clears and refills
     * it on each call.
     */
    private val tempList: MutableList<HomeReminderMessageInfo> = ArrayList()
    private val RADIUS = 500
    private var remindDialogQueue: RemindDialogQueue? = null
    private var webviewContainer: FrameLayout? = null
    private var isEnableSwipe = false
    var mWeb: WebView? = null

    /**
     * True between onPause and onResume; initReportIntervalService shows the battery dialog only
     * while it is false.
     */
    private var isPause = false
    /**
     * One-shot gate for MSG_SET_ALIAS: the handler clears it before setting the alias, and the
     * retry paths set it back to true so the next delayed message can run again.
     */
    private var isSetJpush = true
    /**
     * Polling step posted by tryRefreshTokenTask every 30 s. It reads refreshTokenCallBack when it
     * runs; tryRefreshTokenTask clears that field first but still holds the value in its
     * parameter, so a waiting caller keeps its tag.
     */
    private val mRefreshTokenRun: Runnable = object : Runnable {
        override fun run() {
            tryRefreshTokenTask(false, refreshTokenCallBack)
        }
    }
    /**
     * Whether page 0, the video web page, is in use: while true the tab bar hides on page 0 and
     * back on page 0 walks the web history or returns to homeIndex. getPrivileges sets it from the
     * MINI_VIDEO privilege on isTeldaTro builds; other builds clear it in initViews.
     */
    private var hasMiniVideo = true
    /**
     * Offset between tab index and page index caused by the video page at 0: tab 3 is page 4, so
     * every setCurrentItem adds homeIndex and the page callbacks subtract it.
     */
    private var homeIndex = 1
    /**
     * True until the first successful getMyInfo response; onResume skips its count refreshes until
     * then, and refreshInfo runs its once-only work (webview version, statistics sync, dictionary
     * load) when it clears the flag.
     */
    private var isFirst = true
    var transUrl1: String? = null
    private var transUrl2: String? = null

    private var adExtensionDialog: AdExtensionDialog? = null
    var adIv: ImageView? = null
    private var batterAlert: AlertDialog? = null
    var dragView: DragView? = null
    private var enterpriceDialog: MaterialDialog? = null
    private var exitTime: Long = 0
    private var externalObserver: ScreenCaptureObserver? = null
    private var forceUpdate = false
    private var hideUpToDownAnim: TranslateAnimation? = null
    private var showDownToUpAnim: TranslateAnimation? = null
    /**
     * Set in initImmersionBar; the tab listener reuses it to flip the status-bar font color, so it
     * must be initialized before any tab is selected.
     */
    private lateinit var immersionBar: ImmersionBar
    /**
     * Set by showAdOver and cleared when the floating ad is closed; tab switches to 0 or 2 show
     * dragView only while it is true.
     */
    private var isAdOverShow = false
    /**
     * Mirrors ManagerFragment's edit mode through its onEdit callback; while true the back key
     * cancels editing instead of navigating.
     */
    private var isManageEdit = false
    /**
     * Last select-all state reported by the pending-message fragment; the select-all button sends
     * its inverse, so each tap toggles.
     */
    private var isSelectAllClick = false
    private var isVisibility = false
    /**
     * Tracks whether the slide-up web panel is open, so returning to tab 0 can show
     * webviewContainer again after another tab hid it.
     */
    private var isWebContainerVisible = false
    var llHomeOverTimeNotice: RelativeLayout? = null
    var tvHomeOverTimeNotice: TextView? = null
    var ivCloseOverTime: ImageView? = null
    private var latitude = 0.0
    private var longitude = 0.0
    private var mAirObserver: AirplaneObserver? = null
    private var mContainer: ViewPager2? = null
    private var mShutReceiver: ShutDownBroadReceiver? = null
    private var mTabPagerAdapter: CommonPageAdapter? = null
    private var mTipDialog: UnsolveDialog? = null
    private var networkListener: NetworkMonitorUtil.OnNetworkStateChangedListener? = null
    private var networkMonitor: NetworkMonitorUtil? = null
    private var numMsg = 0
    private var numTodo = 0
    private var objectAnimator: ObjectAnimator? = null
    private var overTimeMessage: GetMessageListObj? = null
    private var pushType: String? = null
    private var rcyWorkCircleNotice: RecyclerView? = null
    private var refreshTokenCallBack: String? = null
    private var rlManageBottom: RelativeLayout? = null
    /**
     * Current tab index 0 to 4, not the page index; onRestart and onStop use it to set
     * userVisibleHint on the matching fragment.
     */
    private var selectedIndex = 0
    private var tvCombineRemove: TextView? = null
    private var tvCombineSelectAll: TextView? = null
    private var userDialog: MaterialDialog? = null
    private val fragmentArray = SparseIntArray()
    /**
     * One LinearSnapHelper for the notice RecyclerView, so each horizontal fling settles on a
     * single notice; it is attached again on each list refresh.
     */
    private val snapHelper = LinearSnapHelper()
    /**
     * -1 until getUserPushSetting arrives; 0 selects JPush for initialization, alias and badges,
     * and any other value selects Getui.
     */
    private var userPushChannel = -1

    /**
     * Hides the top notice; message 4096 reposts it 30 s out for every new notice, so the banner
     * stays up 30 s after the latest one.
     */
    private val noticeLayoutRunnable = Runnable {
        notice?.visibility = View.GONE
    }

    // Stores the refused permission and shows a toast when its status is 1
    private val listener: PermissionUtil.PermissionRequestSuccessDialogListener = object : PermissionUtil.PermissionRequestSuccessDialogListener {
        override fun permissionRequestSuccess(permissionName: String?) {
            // Directory creation runs on a background thread once permission is granted, keeping
            // file work off the main thread.
            Thread { ApplicationUtils.makeDirs() }.start()
        }

        override fun permissionRequestRefuse(entity: PermissionEntity?) {
            val permissionType = entity?.permissionType
            val s = JsonUtil.objectToJson(entity)
            // The refused entity is stored as JSON under its permissionType key; a null entity or
            // null type throws here through the !! operators.
            EasyDataStore.putData(mContext, permissionType!!, s)
            if (1 == entity!!.permissionStatus) {
                CommonUtils.showToast(this@HomeActivity, getString(R.string.download_pdf_no_permission))
            }
        }

        override fun permissionRequestCancel() {}
    }

    private val SPRING_FESTIVAL_START = parseDate("2025-01-01 00:00:00").time
    private val SPRING_FESTIVAL_END = parseDate("2025-02-07 23:59:59").time
    private val LANTERN_FESTIVAL_START = parseDate("2025-02-08 00:00:00").time
    private val LANTERN_FESTIVAL_END = parseDate("2025-02-13 23:59:59").time

    override fun initImmersionBar() {
        // Transparent status and navigation bars with dark icons and no fitsSystemWindows, so
        // content draws under the bars; the configured builder is kept for later font-color
        // changes.
        immersionBar = ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).navigationBarDarkIcon(true).transparentBar()
        immersionBar.init()
    }

    override fun createPresenter(): HomePresenter {
        return HomePresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature has to be requested before any content view is set, so this comes ahead
        // of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        isVisibility = true
        super.onCreate(savedInstanceState)
        initBuglyUserInfo()
        // A restored instance with no common HTTP headers means network setup was lost with the
        // process; the network layer is rebuilt and the app relaunched from its launcher intent,
        // and the rest of onCreate is skipped.
        if (savedInstanceState != null && OkHttpManager.getInstance()?.commonHeaders?.size == null) {
            BaseApplication.getInstance().initNetWork()
            reStartApp()
            return
        }
        checkUpdate()
        // Cached push payload is handled once and then cleared; checkPushContent leaves it alone
        // when forceUpdate is already set.
        checkPushContent()
        getWatermarkConfig()
        presenter?.getXzqhTree(this)
        presenter?.getOpenShopConfig(this)
        if (VersionUtil.getInstance(this)?.isTeldaTro == true) {
            presenter?.getToken(LoginUtils.getCachedUserId())
        }
        presenter?.getScreenPop()
        // Resets the cached IPC video setting to an empty string every time this screen is
        // created.
        EasyDataStore.putData(mContext, "IPC_VIDEO_SETTING_DATA", "")
        // Order matters: VoiceQueuePlayer receives this list, and the TYPE_TASK_CALENDAR branch
        // queues indexes 0 to 3 that must match start, overtime, pass and refuse.
        taskModuleVoiceList.add(R.raw.task_start)
        taskModuleVoiceList.add(R.raw.task_overtime)
        taskModuleVoiceList.add(R.raw.task_pass)
        taskModuleVoiceList.add(R.raw.task_refuse)
        taskPlayer = VoiceQueuePlayer(this, taskModuleVoiceList)
        // Open-shop reminders from the websocket are queued here; executeTask receives a queued
        // WebSocketMessageEvent, marks it updated through the presenter, and routes by objectType
        // and the isFlow value parsed from the description.
        remindDialogQueue = RemindDialogQueue(this, object : RemindDialogQueue.CallBack {
            override fun executeTask(event: WebSocketMessageEvent) {
                val objectType = event.result?.msg?.getObjectType()
                val relateId = event.result?.msg?.getId()
                // Leader notifications only mark the message as updated; no screen is opened for
                // them.
                if ("OPEN_SHOP_LEADER" == objectType || "OPEN_SHOP_BEFORE_LEADER" == objectType) {
                    presenter?.updateMessage(this@HomeActivity, relateId)
                    return
                }
                presenter?.updateMessage(this@HomeActivity, relateId)
                val description = event.result?.msg?.getDescription()
                // The message description is JSON for OpenShopDeps; every missing field falls back
                // to -1 or an empty string, so a failed parse leaves type at -1 and nothing opens
                // after the update call.
                val openShopDeps = GsonUtils.fromJson<OpenShopDeps>(
                    description,
                    object : TypeToken<OpenShopDeps>() {}.type
                )
                val type: Int = openShopDeps?.isFlow ?: -1
                val sopId: Int = openShopDeps?.id ?: -1
                val formId: Int = openShopDeps?.formId ?: -1
                val flowUserId: Int = openShopDeps?.flowUserId ?: -1
                val formVersion: String = openShopDeps?.formVersion ?: ""
                 val bussinessKey: Int = openShopDeps?.bussinessKey ?: -1
                 // taskStatus 3 only shows a toast and stops before any navigation.
                 if (openShopDeps?.taskStatus == 3) {
                    ToastUtil.showToast(mContext, getString(R.string.task_al_pending))
                    return
                }
                // isFlow 1 opens a simple-mode screen for PROJECT_ID: taskStatus 0 goes to the
                // process page, any other status to the detail page.
                if (type == 1) {
                    val bundle = Bundle()
                    bundle.putInt("PROJECT_ID", sopId)
                    bundle.putInt("IS_MESSAGE", 1)
                    if (openShopDeps?.taskStatus == 0) {
                        OvoRouter.build("/lib_open_shop/SimpleModeTaskProcessActivity").with(bundle)
                            .navigation()
                    } else {
                        OvoRouter.build("/lib_open_shop/SimpleModeTaskDetailActivity").with(bundle)
                            .navigation()
                    }
                    return
                } else if (type == 0) {
                    // isFlow 0 opens web forms through startWebViewMapOpenShop; web type 71 is
                    // used with flowId and screenChoose, and 72 with applyId and formName.
                    when (objectType) {
                        "OPEN_SHOP_REMIND", "OPEN_SHOP_EXECUTE", "OPEN_SHOP_BEFORE_EXECUTE", "OPEN_SHOP_TIMEOUT_EXECUTE" -> {
                            val map1 = HashMap<String, Any>()
                            val objects: List<Int>? = openShopDeps?.executeIds
                            // The current user id is matched first against executeIds as an Int;
                            // if that fails, the fallback is a plain String.contains test on
                            // executeUserIds, and a user found in neither opens nothing.
                            if (objects != null && objects.contains(LoginUtils.getCachedUserId().toInt())) {
                                map1["flowId"] = flowUserId
                                map1["formId"] = bussinessKey
                                map1["screenChoose"] = 1
                                map1["sopId"] = sopId
                                map1["formVersion"] = formVersion
                                map1["fromJpush"] = 0
                                WebViewIntentUtils.startWebViewMapOpenShop(
                                    71,
                                    map1
                                )
                            } else {
                                val executeUserIds: String? = openShopDeps?.executeUserIds
                                if (executeUserIds != null && executeUserIds.contains(
                                        LoginUtils.getCachedUserId()
                                    )
                                ) {
                                    val map = HashMap<String, Any>()
                                    map["applyId"] = flowUserId
                                    map["formId"] = formId
                                    openShopDeps?.projectName?.let { map["formName"] = it }
                                    map["sopId"] = sopId
                                    map["formVersion"] = formVersion
                                    map["fromJpush"] = 0
                                    WebViewIntentUtils.startWebViewMapOpenShop(
                                        72,
                                        map
                                    )
                                }
                            }
                        }
                        "OPEN_SHOP_FLOW" -> {
                            val map = HashMap<String, Any>()
                            map["flowId"] = flowUserId
                            map["formId"] = bussinessKey
                            map["screenChoose"] = 1
                            map["sopId"] = sopId
                            map["formVersion"] = formVersion
                            map["fromJpush"] = 0
                            WebViewIntentUtils.startWebViewMapOpenShop(
                                71,
                                map
                            )
                        }
                        "OPEN_SHOP_FLOW_COPY" -> {
                            val map = HashMap<String, Any>()
                            map["flowId"] = flowUserId
                            map["formId"] = bussinessKey
                            // The copy notification opens the same form as OPEN_SHOP_FLOW but with
                            // screenChoose 3 instead of 1.
                            map["screenChoose"] = 3
                            map["sopId"] = sopId
                            map["formVersion"] = formVersion
                            map["fromJpush"] = 0
                            WebViewIntentUtils.startWebViewMapOpenShop(
                                71,
                                map
                            )
                        }
                    }
                }
            }
        })
        rlManageBottom?.visibility = View.GONE
        // Slide animations for the batch-action bar: show moves it from one own-height below up to
        // its place, hide does the reverse, each over 500 ms.
        showDownToUpAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        )
        showDownToUpAnim!!.duration = 500L
        hideUpToDownAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f
        )
        hideUpToDownAnim!!.duration = 500
        rlManageBottom?.setOnClickListener(null)
        // The interval arrives in reportInterval, which starts the location report service or
        // retries the request after 5 s.
        presenter?.getTrackReportInterval()

        //判断版本
        if (VersionUtil.getInstance(this)?.isTeldaTro == true) { //欧沃版本
            presenter?.updateLoginGold(this)
        }
        //获取公告
        presenter?.getAdExtension(this)
        // A per-user key holds the date of the last logged login; a blank or different value sends
        // one login log, and addLoginLogSuccess writes today's date, so a key holding yesterday's
        // date logs again on today's first start.
        val data = EasyDataStore.getData(this, getCachedUser().id.toString() + "_Login", "")
        if (StringUtils.isBlank(data) || data != DateChangeUtils.DateToString(
                Date(),
                DateChangeUtils.DateStyle.YYYY_MM_DD
            )
        ) {
            presenter?.addLoginLog(this)
        }
        // Location starts only for the TeldaTro version and only when permission is already
        // granted, because nothing is requested here.
        if (VersionUtil.getInstance(this)?.isTeldaTro == true) {
            if (PermissionUtil.getInstance()?.isLocationPermissionGranted(this) == true) {
                LocationHelper.getInstance(this)?.startLocation(this, 1002, false)
            }
        }
        addObservers()
        // 开启硬件加速图层
        val cameraDistance = resources.displayMetrics.density * 12000.0f
        // Sets the perspective distance for rotationX and rotationY on the decor view in
        // proportion to density, e.g. 36000 at density 3.
        window.decorView.cameraDistance = cameraDistance
        val paint = Paint()
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        paint.isDither = true
        paint.isSubpixelText = true
        // The decor view then draws in a hardware layer with an antialiased, filtered and dithered
        // paint.
        window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    /**
     * Registers each observer only when its field is null, so onStart can call this again after a
     * failed registration without creating duplicates; onDestroy releases all of them.
     */
    private fun addObservers() {
        //添加监听网络的观察者
        if (networkMonitor == null) {
            try {
                networkMonitor = NetworkMonitorUtil(this)
                networkListener = object : NetworkMonitorUtil.OnNetworkStateChangedListener {
                    override fun onDisconnected() {
                        // 网络断开
                    }

                    // The socket service starts 4 s after connectivity returns, and not at all
                    // once logout has begun; NetWorkChangEvent is posted immediately.
                    override fun onConnected(isWiFi: Boolean) {
                        // 网络连接，延迟启动WebSocket服务
                        mHandler.postDelayed({
                            if (!isAlreadyExit) {
                                startSocketService()
                            }
                        }, 4000L)
                        EventBus.getDefault().post(NetWorkChangEvent(true))
                    }
                }
                networkMonitor?.setOnNetworkStateChangedListener(networkListener!!)
                networkMonitor?.register()
            } catch (e: Exception) {
                // On a registration failure both fields are reset to null, which lets onStart call
                // addObservers again.
                KLog.e("HomeActivity", "网络监听器注册失败: ${e.message}")
                e.printStackTrace()
                networkMonitor = null
                networkListener = null
            }
        }
        //添加监听飞行模式的观察者
        if (mAirObserver == null) {
            mAirObserver = AirplaneObserver(this, mHandler)
            mAirObserver!!.registerObserver()
        }
        //添加监听手机关机/重启的广播
        if (mShutReceiver == null) {
            mShutReceiver = ShutDownBroadReceiver()
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            intentFilter.addAction(Intent.ACTION_SHUTDOWN)
            // Listens for system-dialog close and shutdown broadcasts; from API 33 on,
            // RECEIVER_NOT_EXPORTED keeps other apps from sending to it while system broadcasts
            // still arrive.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(mShutReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(mShutReceiver, intentFilter)
            }
        }
        addShotObserver()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LocationChangeEvent?) {
        // Uploads happen only while isVisibility is true; it is set in onCreate and cleared in
        // onPause, onStop and onDestroy.
        if (event?.defLocation != null && isVisibility) {
            // 界面显示时,更新位置
            presenter?.uploadLocationToServer(event.defLocation!!)
        }
    }

    /**
     * Screenshot watching needs read access to images: READ_MEDIA_IMAGES from API 33,
     * READ_EXTERNAL_STORAGE before. Without it nothing starts; with it a single observer on
     * external images is created once and started on each call, and any exception is only printed.
     */
    private fun addShotObserver() {
        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

        try {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (externalObserver == null) {
                    val externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    externalObserver = ScreenCaptureObserver(
                        this,
                        mHandler,
                        externalContentUri
                    )
                }
                externalObserver?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getIntentData(bundle: Bundle) {
        // A launch from a push (from flag with jgtype 101) opens the chat screen with the same
        // extras, and a TRANSFER flag switches module by TRANSFER_TYPE; both can run for one
        // bundle.
        if (bundle.getBoolean("from") && bundle.getInt("jgtype") == 101) {
            OvoRouter.build("/im/ImChatActivity").with(bundle).navigation()
        }
        if (bundle.getBoolean("TRANSFER")) {
            ModuleSwitchUtils.switchModule(bundle.getString("TRANSFER_TYPE"), this)
        }
    }

    private fun startSocketService() {
        // When the socket service is not running it is started with the stored authorize user id
        // and time; when it is, an ACTION_ENSURE_NOTIFICATION_VISIBLE intent with the same extras
        // is sent instead.
        if (!ServiceUtils.isServiceWorking(mContext, WebSocketService::class.java)) {
            KLog.i("jdoe", "jdoe,startSocketService")
            val b = Bundle()
            b.putString("AUTHORIZE_USER_ID", EasyDataStore.getData(this, "AUTHORIZE_USER_ID", ""))
            b.putString(
                "AUTHORIZE_USER_TIME",
                EasyDataStore.getData(this, "AUTHORIZE_USER_TIME", "")
            )
            ServiceUtils.startService(this, WebSocketService::class.java, b)
        } else {
            ensureServiceNotificationVisible(WebSocketService::class.java)
        }
    }

    private fun ensureServiceNotificationVisible(serviceClass: Class<*>) {
        try {
            val intent = Intent(this, serviceClass)
            intent.action = "ACTION_ENSURE_NOTIFICATION_VISIBLE"
            
            // 传递登录信息
            val bundle = Bundle()
            bundle.putString("AUTHORIZE_USER_ID", EasyDataStore.getData(this, "AUTHORIZE_USER_ID", ""))
            bundle.putString("AUTHORIZE_USER_TIME", EasyDataStore.getData(this, "AUTHORIZE_USER_TIME", ""))
            intent.putExtras(bundle)

            // startService on a running service delivers the intent to its onStartCommand;
            // failures such as background-start restrictions are caught and only logged.
            startService(intent)
            KLog.d(TAG, "Sent ensure notification visible intent to ${serviceClass.simpleName}")
        } catch (e: Exception) {
            KLog.e(TAG, "Error ensuring service notification visible: ${e.message}")
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Restores userVisibleHint on the selected tab's fragment when the activity returns from
        // stopped; tab 3 resolves to MessageFragment on isHeji builds and
        // NewPendingMessageFragment elsewhere, matching initTab. onStop clears the same hint.
        when(selectedIndex){
            0 -> minimalistFragment?.userVisibleHint = true
            1-> storeFragment?.userVisibleHint = true
            2-> managerFragment?.userVisibleHint = true
            3 -> {
                if (VersionUtil.getInstance(applicationContext)?.isHeji == true) {
                    messageFragment?.userVisibleHint = true
                } else {
                    fragmentPendingMessage?.userVisibleHint = true
                }
            }
            4 -> fragmentMine?.userVisibleHint = true
        }
    }

    override fun onStart() {
        super.onStart()
        // 补偿策略：如果预加载未触发或未完成，则在 Start 阶段刷新
        if (enterpriceDialog == null || enterpriceDialog?.isShowing != true) {
            KLog.d("LangSwitchTrace", "HomeActivity: Performing compensation refreshInfo() (preloading was false or failed).")
            // refreshInfo runs on every start except while the uncertified-enterprise dialog from
            // an earlier refresh is still showing, so that blocking dialog is not stacked again.
            refreshInfo()
        }
        
        // Observers are added again only if the network monitor was torn down or failed to
        // register.
        if (networkMonitor == null) {
            addObservers()
        }
    }

    private fun autoLoginSaleOrder() {
        val saleOrderLogin = CommonParamsSet.saleOrderLogin(this)
        CommonApi.getInstance().businessAutoLogin(saleOrderLogin, object : OnResponseCallback<String>() {})

    }


    override fun onResume() {
        super.onResume()
        isPause = false
        // A pending 30-second token poll is dropped, and posting UserToken runs a fresh check
        // through the UserToken subscriber, which schedules the next poll.
        mHandler.removeCallbacks(mRefreshTokenRun)

        EventBus.getDefault().post(UserToken())
        // The stored flag is read with a non-empty default, so only an explicit "4" switches tabs.
        // It is cleared right away so the switch runs once, and the tab moves to 4 while the pager
        // moves to 4 + homeIndex.
        if (EasyDataStore.getData(applicationContext,"ENTERPRISE_TAIJI","ENTERPISE_CHANGE") == "4"){
            mHandler.postDelayed({
                mTabGroup?.currentTab = 4
                mContainer?.setCurrentItem(4 + homeIndex, false)
            }, 1000)
            EasyDataStore.putData(applicationContext,"ENTERPRISE_TAIJI","")
        }
        // While a forced update is outstanding, every resume repeats the update check and shows
        // the dialog again.
        if (forceUpdate) {
            checkUpdate()
        }

        remindDialogQueue?.resumeRemind()

        // Device authorization expiry is checked on each resume.
        setOnResumeAuthTime()

        // Counts refresh only after the first getMyInfo success; isMiniSo, isOpretail and isYm
        // builds return before the certificate count request, the same as in updateTab.
        if (!isFirst){
            fragmentPendingMessage?.refreshMsgCount()
            presenter?.getApproveWorkbenchUnreadCount()


            //不影响mini SO OPRETAIL的逻辑
            val versionUtil = VersionUtil.getInstance(this)
            if (versionUtil?.isMiniSo==true) return
            if (versionUtil?.isOpretail==true) return
            if (versionUtil?.isYm()==true) return
            getCertificateCount()
        }
    }







    /**
     * LOGIN_VALIDATE_TIME empty or null means no device time limit. A parsed time before now shows
     * a non-cancelable dialog whose confirm action opens LoginActivity and finishes this screen; a
     * value TimeUtil cannot parse is rethrown as RuntimeException out of onResume.
     */
    private fun setOnResumeAuthTime() {
        //判断设备有效期
        val authTime = EasyDataStore.getData(
            this,
            "LOGIN_VALIDATE_TIME", ""
        )
        if (authTime == null || authTime.isEmpty()) {
            KLog.d(TAG, "设备有效期无需处理")
            return
        }
        try {

            val systemTime: Long = System.currentTimeMillis()
            val authTimeLong: Long = TimeUtil.dateToStamp(authTime)

            if (authTimeLong < systemTime) {
                val textTitleContentDialog = TextTitleContentDialog({}, {}, {
                    readyGo(LoginActivity::class.java)
                    finish()
                })
                textTitleContentDialog.isCancelable = false
                textTitleContentDialog.show(supportFragmentManager, "TEXT_TITLE_CONTENT_DIALOG")
                textTitleContentDialog.setTitleAndContent(
                    getString(R.string.expired_notice),
                    getString(R.string.str_auth_invalid_plz_login),
                    "",
                    "",
                    getString(R.string.btn_sure),
                    true
                )
            }
        } catch (e: ParseException) {
            throw RuntimeException(e)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Called on every focus gain, not only the first one.
            BaseApplication.stopStartupTrace()
        }
    }

    override fun onPause() {
        // The gold, ad-extension and battery dialogs are dismissed on pause, so none stays over
        // another screen.
        isPause = true
        mTipDialog?.dismiss()
        adExtensionDialog?.dismiss()
        batterAlert?.dismiss()
        isVisibility = false
        super.onPause()
    }


    override fun onStop() {
        isVisibility = false
        super.onStop()

        when(selectedIndex){
            0-> minimalistFragment?.userVisibleHint = false
            1-> storeFragment?.userVisibleHint = false
            2-> managerFragment?.userVisibleHint = false
            3-> {
                if (VersionUtil.getInstance(applicationContext)?.isHeji == true) {
                    messageFragment?.userVisibleHint = false
                } else {
                    fragmentPendingMessage?.userVisibleHint = false
                }
            }
            4-> fragmentMine?.userVisibleHint = false
        }
    }

    override fun onDestroy() {
        isVisibility = false
        // All delayed work on mHandler (token poll, statistics sync, socket start, alias retries,
        // notice hiding) is dropped before receivers and observers are released.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null)
        }

        try {
            // Unregister errors are logged, and the finally block nulls both fields either way.
            networkMonitor?.unregister()
        } catch (e: Exception) {
            KLog.e(TAG, "网络监听器注销失败: ${e.message}")
            e.printStackTrace()
        } finally {
            networkMonitor = null
            networkListener = null
        }

        mAirObserver?.unregisterObserver()
        if (mShutReceiver != null) {
            try {
                unregisterReceiver(mShutReceiver)
            } catch (e: Exception) {
                KLog.e(TAG, "广播接收器注销失败: ${e.message}")
                e.printStackTrace()
            } finally {
                mShutReceiver = null
            }
        }

        // 停止外部观察者
        externalObserver?.let {
            if (it != null) {
                it.stop()
            }
        }

        remindDialogQueue?.destroy()

        KLog.d(TAG, "newActivity is onDestroy")

        super.onDestroy()
    }

    private fun initBuglyUserInfo() {
        getCachedUser()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChangeBottomBarEvent?) {
        if (event != null) {
            // event.item is a tab index; the page is item + homeIndex, so item 2 selects page 3.
            mContainer?.setCurrentItem(event.item + homeIndex, false)
            mTabGroup?.setCurrentTab(event.item)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppStatusChangeEvent?) {
        KLog.i(TAG, "onEventMainThread AppStatusChangeEvent ~！event isForeground = " + (event?.isForeground))
        if (event != null) {
            // On returning to the foreground the socket service starts 4 s later if it is not
            // running, and the daily login log is sent if today's date is not stored yet.
            if (event.isForeground) {
                if (!ServiceUtils.isServiceWorking(this, WebSocketService::class.java)) {
                    mHandler.postDelayed({ startSocketService() }, 4000)
                }
                val user =getCachedUser()
                val Login = EasyDataStore.getData(this, user.id.toString() + "_Login", "")
                if (StringUtils.isBlank(Login)
                    || Login != DateChangeUtils.DateToString(Date(), DateChangeUtils.DateStyle.YYYY_MM_DD)) {
                    presenter?.addLoginLog(this)
                }

                WDZBuriedPointManager.getInstance().clearRequestId(this)
            } else {
                ToastUtil.showToast(this, getString(R.string.str_app_run_background))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UserToken?) {
        KLog.i(TAG, "onEventMainThread start refreshToken ~！")
        if (event != null) {
            if (isAlreadyExit) {
                return
            }

            //OKHttp使用异常
            if (OkHttpManager.getInstance() == null
                || OkHttpManager.getInstance()?.commonHeaders == null) {
                reStartApp()
                return
            }

            val tokenFromHeader =
                if (OkHttpManager.getInstance() != null && OkHttpManager
                        .getInstance()?.commonHeaders != null
                ) OkHttpManager.getInstance()?.commonHeaders
                    ?.get("Ovo-Authorization") else null
            // A missing token header, user name or cached token means the session cannot be
            // refreshed, so the app is relaunched instead of polling with empty credentials.
            if (StringUtils.isBlank(tokenFromHeader)
                || StringUtils.isBlank(
                    if (LoginUtils.getCachedUser() != null) (LoginUtils.getCachedUser()?.userName) else null
                )
                || StringUtils.isBlank(LoginUtils.getCachedUserToken())
            ) {
                reStartApp()
                return
            }

            // isRefreshNow asks for an immediate refresh; otherwise tryRefreshTokenTask decides
            // from the cached user's flags and reschedules the 30-second poll.
            tryRefreshTokenTask(
                event.isRefreshNow,
                event.callBack
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshToken?) {
        if (event != null) {
            // The new token updates the cached user's group id and token data, is saved and
            // installed as the HTTP header, and the app is then relaunched so every screen starts
            // with it.
            val token = event.token
            val cachedUser = LoginUtils.getCachedUser()
            cachedUser?.groupId = token.groupId.toString()
            cachedUser?.refreshTokenInfo(token)
            KLog.i(TAG, "saveCacheUser () isSuper:" + (cachedUser?.isSuper) + " ~！")
            LoginUtils.saveCacheUser(cachedUser)
            OkHttpApiUtils.setOkHttpHeader(cachedUser)

            // 重启APP以应用新的token
            reStartApp()
        }
    }

    /**
     * finishAffinity closes every activity in this task, then the package's launcher intent with
     * CLEAR_TOP and NEW_TASK starts the app again from its entry screen.
     */
    private fun reStartApp() {
        val packageManager = packageManager
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        launchIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        launchIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        finishAffinity()
        startActivity(launchIntent)
    }

    fun onDoAdExtensionClick() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ExitEvent?) {
        KLog.i("HomeActivity", "read go to LoginActivity with ExitEvent?")
        // TrackReportEvent type 5 is posted for every ExitEvent, including ones the guard below
        // ignores.
        EventBus.getDefault().post(TrackReportEvent(5, null, null, null, null, null, null, null))
        // The logout runs once per session: isAlreadyExit is set before any cleanup and stays set
        // when the user is sent to the login screen.
        if (event != null && event.data != null && getCachedUser() != null && !isAlreadyExit) {
            val context: Context = this

            LogSaveUtils.saveLogFile(context, "tokenError", event.toLogString())
            isAlreadyExit = true
            // jPushLoginOut unregisters this stored alias on the server for every build except
            // isDSYY ones; isTeldaTro builds also log out of IM.
            val alias = EasyDataStore.getData(context, "PUSH_INFO_USER_ID", "")
            if (VersionUtil.getInstance(this)==null || !VersionUtil.getInstance(this)!!.isDSYY()){
                KLog.d("qiuqi", "注销alias：$alias")
                jPushLoginOut(alias)
            }

            if (VersionUtil.getInstance(this)!=null && VersionUtil.getInstance(this)!!.isTeldaTro){
                imLoginOut()
            }

            val tagAliasBean = TagAliasOperatorHelper.TagAliasBean(3, null, true)
            val userId = getCachedUser().id
            if (userId != null) {
                TagAliasOperatorHelper.getInstance().handleAction(context, userId, tagAliasBean)
            }
            EasyDataStore.loginOut(applicationContext)

            // Badges are reset on whichever push SDK userPushChannel selected, JPush for 0 and
            // Getui otherwise, and all notifications of the app are cancelled.
            if (userPushChannel == 0) {
                JPushInterface.clearLocalNotifications(context)
                JPushInterface.setBadgeNumber(context, 0)
            } else {
                PushManager.getInstance().setBadgeNum(context, 0)
            }

            ((applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)) as NotificationManager).cancelAll()
            LocationUtils.destroyAMapLocation(this)

            RecordTimeSettingCache.getInstance()?.clearData()
            // Services and caches tied to the old session are stopped and cleared before
            // navigation, so none keeps running under the logged-out user.
            ServiceUtils.stopWorkingService(context, GetPeopleService::class.java)
            EventBus.getDefault().post(CloseShopServiceEvent())
            ServiceUtils.stopWorkingService(context, WebSocketService::class.java)
            ServiceUtils.stopWorkingService(context, SignSnapshotService::class.java)
            ServiceUtils.stopWorkingService(context, DownloadVideoService::class.java)

            WorkCircleCache.getInstance()?.clearDate()
            (application as BaseApplication).clearDragCruise()
            GlobalNotices.instance.clearNotice()

            // isGoLogin routes to LoginActivity with the kick reason; otherwise the session is
            // cleared and isAlreadyExit reset so a later ExitEvent is handled again.
            if (event.data != null && event.data!!.isGoLogin) {
                DbService.getInstance().deleteFavorShop()

                val bundle = Bundle()
                var description = event.data?.description
                val title = event.data?.title
                if (!StringUtils.isBlank(description)) {

                    // When the description is the refresh-failure text but
                    // refreshExpirationTimestamp is still 300000 ms (5 minutes) or more away, the
                    // forced-offline text replaces it: 10 minutes left shows forced offline, 2
                    // minutes left keeps the refresh-failure text.
                    if ((description == getString(R.string.tip_refresh_token_failure))) {
                        if (getCachedUser().refreshExpirationTimestamp!!-System.currentTimeMillis()>=300000){
                            description = AppDataAttach.getApplicationContext().getString(R.string.tip_force_offline)
                        }

                    }
                    bundle.putString("push_kicked", description)
                }

                // Without common headers the network layer is re-initialized and the app
                // relaunched instead of opening the login screen directly.
                val commonHeaderSize: Int? = OkHttpManager.getInstance()?.commonHeaders?.size
                if (commonHeaderSize == null) {
                    BaseApplication.getInstance().initNetWork()
                    reStartApp()

                } else {
                    if (!StringUtils.isBlank(title)){

                        bundle.putString("push_title", event.data?.title)
                    } else{

                        bundle.putString("push_title", getString(R.string.message_logout))
                    }
                    // USER_NAME carries isClearPwd and AUTO_LOGIN carries isReLogin, each false
                    // when the value is missing.
                    bundle.putBoolean("USER_NAME", event.data?.isClearPwd ?: false)
                    bundle.putBoolean("AUTO_LOGIN", event.data?.isReLogin ?: false)
                    // LoginUtils.loginOut is a suspend call, so it runs in lifecycleScope;
                    // navigation to login happens even if it throws.
                    lifecycleScope.launch {
                        // suspend 才能用
                        try {
                            LoginUtils.loginOut(mContext)
                        } catch (e: Exception) {
                            KLog.e("HomeActivity", "loginOut failed before navigate: ${e.message}")
                        }
                        readyGoThenKill(LoginActivity::class.java, bundle)
                    }
                }
            } else {
                lifecycleScope.launch{
                    try {
                        LoginUtils.loginOut(mContext)
                    } catch (e: Exception) {
                        KLog.e("HomeActivity", "loginOut failed: ${e.message}")
                    }
                    isAlreadyExit = false
                }

            }

            // EZOpenSDK logout runs on a separate thread instead of the main thread.
            if(EZOpenSDK.getInstance() != null) {
                Thread{
                    KLog.w("HomeActivity", "EZ sdk login out in other thread!")
                    EZOpenSDK.getInstance().logout()
                }.start()
            }

            // Statistics upload state is cleared, so the next user starts without the previous
            // request id or last upload time.
            EasyDataStore.putData(context, "lastUploadTime", "")
            EasyDataStore.putData(context, "requestId", "")
            WDZBuriedPointManager.getInstance().clearLastEventInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppUpdateEvent?) {
        checkUpdate()
    }

    /**
     * Dispatches what-codes posted to mHandler by this class and by helpers sharing the handler;
     * nothing runs once the activity is finishing or destroyed.
     */
    override fun handlerLocalMessage(msg: Message?) {
        super.handlerLocalMessage(msg)
        if (isFinishing || isDestroyed) {
            return
        }
        when (msg?.what) {
            // 1008 carries a GetMessageListObj from the websocket subscriber; it fills the
            // overtime notice bar, which stays until the user confirms or closes it.
            1008 -> {
                try {
                    if (tvHomeOverTimeNotice != null) {
                        overTimeMessage = msg.obj as GetMessageListObj
                        tvHomeOverTimeNotice?.text = overTimeMessage!!.content
                        llHomeOverTimeNotice?.visibility = View.VISIBLE
                        tvHomeOverTimeNotice?.requestFocus()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            144 -> CommonUtils.showToast(this, msg.obj as String)
            // 4096 shows a text notice for 30 s; removing the pending hide first restarts the
            // timer for each new notice.
            4096 -> try {
                if (notice != null) {
                    val contentNotice = msg.obj as String
                    notice?.text = contentNotice
                    notice?.visibility = View.VISIBLE
                    notice?.requestFocus()
                    mHandler.removeCallbacks(noticeLayoutRunnable)
                    mHandler.postDelayed(noticeLayoutRunnable, 30000)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs only while isSetJpush is true and clears it, so duplicate delayed messages set
            // the alias once; isDSYY builds skip alias registration.
            MSG_SET_ALIAS -> {
                if (isSetJpush) {
                    isSetJpush = false
                    if (VersionUtil.getInstance(this)==null || !VersionUtil.getInstance(this)!!.isDSYY()){
                        setPushTagsAndAlias()
                    }

                }
            }
            // 4106 records an abnormal-info entry with event 6, the current time and the battery
            // state.
            4106 -> {
                val info = AbnormalInfo()
                info.event = 6
                info.createTime = DateChangeUtils.getLatestTimeString()
                info.battery = DeviceUtils.getBatteryInfo(this)
                WdzStatisticManager.getInstance().saveAbnormalInfo(this, info)
            }
        }

    }

    /**
     * findView must run first, because every listener below is attached to a view it looks up.
     */
    override fun addEvents() {
        findView()
        // Tapping the overtime notice opens a detail dialog; confirming there marks the message
        // validated through the presenter and hides the bar, the same as the close icon below.
        tvHomeOverTimeNotice?.setOnClickListener {
            val overTimeTextTipDialog = OverTimeTextTipDialog(this,
                    object : OverTimeTextTipDialog.ConfirmCallback {
                        override fun onConfirm() {
                            presenter?.confirmValidationMessage(this@HomeActivity)
                            llHomeOverTimeNotice?.visibility = View.GONE
                        }

                        fun onDismiss() {}
                    }, overTimeMessage)
            overTimeTextTipDialog.show()
        }

        ivCloseOverTime?.setOnClickListener {
            presenter?.confirmValidationMessage(this@HomeActivity)
            llHomeOverTimeNotice?.visibility = View.GONE
        }

        // View 1 opens transUrl2 in a web view and records an advert point; view 2 closes the
        // floating ad and clears isAdOverShow so later tab switches keep it hidden.
        dragView?.setCallback(object : DragView.Callback {

            override fun onView1Click(view: View) {
                WebViewIntentUtils.startNewWebView(transUrl2, "")
                //打点
                WDZBuriedPointManager.getInstance().addPoint(BaseApplication.getContext(), StatisticModuleNameId.BP_ADVERT.pageId, StatisticModuleNameId.BP_ADVERT.pageName, BuriedPointEventType.Common)
            }

            override fun onView2Click(view: View) {
                isAdOverShow = false
                dragView?.visibility = View.INVISIBLE
            }
        })

        // Both batch buttons ignore taps within 600 ms of the previous one. Remove calls
        // removeAllEvent with 0; select-all toggles using the last state reported by the fragment.
        tvCombineRemove?.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            fragmentPendingMessage?.removeAllEvent(0)
        }

        tvCombineSelectAll?.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            fragmentPendingMessage?.selectAllEvent(!isSelectAllClick, true)
        }

    }

    private fun findView() {
        rootLayout = findViewById(R.id.rl_home_root)
        mContainer = findViewById(R.id.home_container)
        mTabGroup = findViewById(R.id.main_tab_layout)
        notice = findViewById(R.id.home_notice)
        mWeb = findViewById(R.id.web)
        dragView = findViewById(R.id.dragview)
        adIv = findViewById(R.id.iv_ad)
        llHomeOverTimeNotice = findViewById(R.id.ll_home_over_time_notice)
        tvHomeOverTimeNotice = findViewById(R.id.tv_home_over_time_notice)
        ivCloseOverTime = findViewById(R.id.iv_close_over_time)
        rlManageBottom = findViewById(R.id.fl_manage_bottom)
        tvCombineSelectAll = findViewById(R.id.tv_combine_select_all)
        tvCombineRemove = findViewById(R.id.tv_combine_remove)
        llWorkCircleNotice = findViewById(R.id.ll_notice)
        rcyWorkCircleNotice = findViewById(R.id.rcy_notice)

        webviewContainer = findViewById(R.id.webview_container)
    }

    /**
     * Builds the pager: the web video fragment (webType 118) goes in first as page 0, then initTab
     * adds the tab fragments, so page = tab + homeIndex. offscreenPageLimit equals the page count
     * so all pages stay alive, swiping is off, and page 1 (tab 0) is shown first.
     */
    override fun initViews() {
        BaseAppManager.getInstance()?.clearToTop()
        val args = Bundle()
        args.putInt("webType", 118)
        videoFragment = BaseWebViewFragment.getInstance(args)
        mListFragments.add(videoFragment!!)

        (0 until 5).forEach { initTab(it) }
        mContainer?.offscreenPageLimit = mListFragments.size
        if (null == mTabPagerAdapter) {
            mTabPagerAdapter = CommonPageAdapter(this, mListFragments)
        }
        mContainer?.adapter = mTabPagerAdapter
        mContainer?.isUserInputEnabled = false
        mTabGroup?.setTabData(tabs)
        mContainer?.setCurrentItem(1, false)

        // Only isTeldaTro builds register the page callback; other builds clear hasMiniVideo and
        // keep swiping off.
        if (VersionUtil.getInstance(this)?.isTeldaTro == true) {
            if (null != mContainer) {
                ViewPager2SensitivityHelper(mContainer!!)
            }
            mContainer?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The tab bar hides on the video page. selectedIndex is position - homeIndex
                    // floored at 0, so pages 0 and 1 both map to tab 0.
                    if (hasMiniVideo && position == 0) {
                        mTabGroup?.visibility = View.GONE
                    } else {
                        mTabGroup?.visibility = View.VISIBLE
                    }
                    selectedIndex = if (position - homeIndex < 0) {
                        0
                    } else {
                        position - homeIndex
                    }
                    if (selectedIndex == 4) {
                        presenter?.getApproveWorkbenchUnreadCount()
                    }
                    // These checks use page positions: page 2 is tab 1 (store) and page 3 is tab 2
                    // (manager).
                    if (position == 2) {
                        storeFragment?.initFirstOpen()
                    }
                    if (position == 3) {
                        managerFragment?.updateFirstOpen()
                    }
                    KLog.d("qiuqi", "onPageSelected,position:$position")
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // During a drag, page 0 pins tab 0; elsewhere both selectedIndex and the
                    // highlighted tab follow position - homeIndex, so a drag reporting position 3
                    // highlights tab 2.
                    if (position == 0) {
                        mTabGroup?.currentTab = 0
                        selectedIndex = 0
                        return
                    }

                    selectedIndex = if (position - homeIndex < 0) {
                        0
                    } else {
                        position - homeIndex
                    }
                    mTabGroup?.currentTab = if (position - homeIndex < 0) {
                        0
                    } else {
                        position - homeIndex
                    }
                }
            })
        } else {
            hasMiniVideo = false
            mContainer?.isUserInputEnabled = false
        }

        // On isTaiJi builds, ENTERPISE_CHANGE, which is also the default when nothing is stored,
        // jumps to tab 3 after one second; the key is then cleared for every build, so onResume
        // will not find "4" from this start.
        if (VersionUtil.getInstance(mContext)?.isTaiJi == true) {
            val enterprise = EasyDataStore.getData(applicationContext, "ENTERPRISE_TAIJI", "ENTERPISE_CHANGE")
            if ("ENTERPISE_CHANGE" == enterprise) {
                mHandler.postDelayed({
                    mTabGroup?.currentTab = 3
                    mContainer?.setCurrentItem(homeIndex + 3, false)
                }, 1000)
            }
        }
        EasyDataStore.putData(applicationContext, "ENTERPRISE_TAIJI", "")

        // Tab clicks map to pages through homeIndex and tint the chosen icon; each tab logs its
        // click point and sets the orientation, and only tab 1 allows sensor rotation, when the
        // store fragment is on item 1.
        mTabGroup?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(itemPosition: Int) {
                // This guard covers only the block below; the status-bar, ad and web panel updates
                // further down run for any position.
                if (itemPosition > -1) {
                    selectedIndex = itemPosition
                    mContainer?.setCurrentItem(homeIndex + itemPosition, false)
                    mTabGroup?.currentTab = itemPosition
                    val iconImageView = mTabGroup?.getIconView(itemPosition)
                    val drawable = iconImageView?.drawable
                    drawable?.setTint(
                        ContextCompat.getColor(
                            this@HomeActivity,
                            R.color.main_text_yellow_color
                        )
                    )

                    when (itemPosition) {
                        0 -> {
                            EventBus.getDefault().post(StopGlanceEvent())
                            WDZBuriedPointManager.getInstance().addPoint(
                                BaseApplication.getContext(),
                                StatisticModuleNameId.BP_CLICK_NEW_HOME_TAB_HOME.pageId,
                                StatisticModuleNameId.BP_CLICK_NEW_HOME_TAB_HOME.pageName,
                                BuriedPointEventType.Click
                            )
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        }
                        1 -> {
                            WDZBuriedPointManager.getInstance().addPoint(
                                BaseApplication.getContext(),
                                StatisticModuleNameId.BP_FOOT_SHOP.pageId,
                                StatisticModuleNameId.BP_FOOT_SHOP.pageName,
                                BuriedPointEventType.Common
                            )
                            try {
                                // A JSONException from getCurrentItem is caught and printed,
                                // leaving the orientation unchanged.
                                setRequestedOrientation(
                                    //如果店吧页处于班牌界面，点击tab进来要支持旋转横屏展示
                                    if (null != storeFragment && storeFragment!!.getCurrentItem() == 1
                                    ) ActivityInfo.SCREEN_ORIENTATION_SENSOR else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                )
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            EventBus.getDefault()
                                .post(StoreRefreshTagEvent())
                        }
                        2 -> {
                            EventBus.getDefault().post(StopGlanceEvent())
                            WDZBuriedPointManager.getInstance().addPoint(
                                BaseApplication.getContext(),
                                StatisticModuleNameId.BP_FOOT_MANAGE.pageId,
                                StatisticModuleNameId.BP_FOOT_MANAGE.pageName,
                                BuriedPointEventType.Common
                            )
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        }
                        3 -> {
                            fragmentPendingMessage?.refreshData()
                            EventBus.getDefault().post(StopGlanceEvent())
                            WDZBuriedPointManager.getInstance().addPoint(
                                BaseApplication.getContext(),
                                StatisticModuleNameId.BP_FOOT_MESSAGE.pageId,
                                StatisticModuleNameId.BP_FOOT_MESSAGE.pageName,
                                BuriedPointEventType.Common
                            )
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        }
                        4 -> {
                            EventBus.getDefault().post(StopGlanceEvent())
                            WDZBuriedPointManager.getInstance().addPoint(
                                BaseApplication.getContext(),
                                StatisticModuleNameId.BP_FOOT_MINE.pageId,
                                StatisticModuleNameId.BP_FOOT_MINE.pageName,
                                BuriedPointEventType.Common
                            )
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        }
                        else -> {}
                    }
                }

                //设置顶部状态栏黑色文字图标颜色
                if (itemPosition > 0) {
                    // Tab 0 gets light status-bar text and every other tab dark text, with dark
                    // navigation icons throughout.
                    immersionBar.statusBarDarkFont(true).navigationBarDarkIcon(true).init()
                } else if (itemPosition == 0) {
                    immersionBar.statusBarDarkFont(false).navigationBarDarkIcon(true).init()
                }
                // The floating ad returns on tabs 0 and 2 only while isAdOverShow is set.
                if ((itemPosition == 0 || itemPosition == 2) && isAdOverShow) {
                    dragView?.visibility = View.VISIBLE
                } else {
                    dragView?.visibility = View.INVISIBLE
                }

                //店吧页首次打开时初始化
                if (itemPosition == 1) {
                    storeFragment?.initFirstOpen()
                }

                //工作页首次打开时更新
                if (itemPosition == 2) {
                    managerFragment?.updateFirstOpen()
                }

                // Leaving tab 0 hides the web panel without closing it; coming back shows it again
                // if it was open, and Flutter receives viewWillAppear on homeEventListener.
                if (itemPosition==0){
                    if (isWebContainerVisible){
                        webviewContainer?.visibility=View.VISIBLE
                    }

                    /**
                     * 回到工作台，向flutter发送生命周期事件
                     */
                    val params: MutableMap<String, Any> = HashMap()
                    params["key"] = "viewWillAppear"
                    FlutterBoost.instance().sendEventToFlutter("homeEventListener", params)

                }else{
                    webviewContainer?.visibility=View.GONE
                }
            }

            // Reselecting tab 0, at most once per 2000 ms, spins the home icon for two seconds and
            // asks Flutter to reloadData.
            override fun onTabReselect(position: Int) {
                if (position == 0) {
                    if (CommonUtils.isFastRepeatClick(2000)) {
                        return
                    }
                    changeIconRefresh(true)

                    /**
                     * 再次点击工作台tab，通知flutter重新获取数据
                     */
                    val params: MutableMap<String, Any> = HashMap()
                    params["key"] = "reloadData"
                    FlutterBoost.instance().sendEventToFlutter("homeEventListener", params)
                }
            }
        })
        // Removing first keeps a single hourly statistics chain even if initViews runs again.
        mHandler.removeCallbacks(mUploadBpRunnable)
        mHandler.postDelayed(mUploadBpRunnable, (60 * 60 * 1000).toLong())
        val iconImageView = mTabGroup?.getIconView(mTabGroup!!.currentTab)
        iconImageView?.drawable?.setTint(
            ContextCompat.getColor(
                this,
                R.color.main_text_yellow_color
            )
        )

        // A still-valid LOGIN_VALIDATE_TIME is announced with its limit when the screen is built;
        // expired values are handled in setOnResumeAuthTime.
        setAuthTime()

        // The slide-up panel's fragment (webType 132, empty H5_AI_JSON) is added once into
        // webview_container outside the pager; SimpleHomeWebViewEvent fills it and slides it in.
        simpleHomeFragment= SimpleHomeWebviewFragment.getInstance(Bundle().apply {
            putInt(
                "webType",
                132
            )

            putString("H5_AI_JSON","")
        })
        supportFragmentManager.beginTransaction().add(R.id.webview_container,simpleHomeFragment!!).commit()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SimpleHomeWebViewEvent) {
        // The JSON is handed to the fragment before the slide starts.
        simpleHomeFragment?.setEventJson(event.json)
        webviewContainer?.slideInFromBottom()
    }

    // Shows the view by sliding it up from its own height while fading it in
    private fun View.slideInFromBottom(duration: Long = 300L) {
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
        // Starts one own-height below with alpha 0, so a 600 px tall view moves from 600 to 0 over
        // 300 ms while fading in; the flag and fragment visibility change at once, not when the
        // animation ends.
        translationY = height.toFloat()
        alpha = 0f
        animate().translationY(0f).alpha(1f).setDuration(duration)
            .withEndAction { alpha = 1f }.start()
        isWebContainerVisible = true
        simpleHomeFragment?.visible(true)
    }

    // Hides the view by sliding it down by its own height while fading it out
    private fun View.slideOutFromBottom(duration: Long = 300L) {
        if (visibility == View.VISIBLE) {
            // The view becomes GONE and its translation resets to 0 only after the animation,
            // while the flag and fragment visibility change immediately; a view that is not
            // visible is left untouched.
            animate().translationY(height.toFloat()).alpha(0f)
                .setDuration(duration).withEndAction {
                    visibility = View.GONE
                    translationY = 0f
                }.start()
            isWebContainerVisible = false
            simpleHomeFragment?.visible(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SimpleHomeWebViewBackEvent) {
        // Closing the panel also sends viewWillAppear to Flutter on homeEventListener, the same
        // event as returning to tab 0.
        webviewContainer?.slideOutFromBottom()
        val map: MutableMap<String, Any> = HashMap()
        map["key"] = "viewWillAppear"
        FlutterBoost.instance().sendEventToFlutter("homeEventListener", map)
    }

    private fun setAuthTime() {
        // 获取设备有效期
        val oldTimeStr = EasyDataStore.getData(this@HomeActivity, "LOGIN_VALIDATE_TIME", "")
        if (oldTimeStr.isNullOrEmpty()) {
            KLog.d("HomeActivity", "设备有效期无需处理")
            return
        }
        KLog.d("HomeActivity", "过期时间:$oldTimeStr")
        val timeStamp: Long
        try {
            timeStamp = TimeUtil.dateToStamp(oldTimeStr);
            val newTimeStr = System.currentTimeMillis()
            // A limit at or after now shows a non-cancelable success dialog naming the limit; a
            // value TimeUtil cannot parse is rethrown as RuntimeException.
            if (timeStamp >= newTimeStr) {
                //正常授权
                val t_c_dialog = TextTitleContentDialog()
                t_c_dialog?.setCancelable(false)
                val title = getString(R.string.str_authorization_success)
                t_c_dialog?.show(supportFragmentManager, "TEXT_TITLE_CONTENT_DIALOG")
                val content = getString(R.string.str_device_auth_limit_time, oldTimeStr)
                t_c_dialog?.setTitleAndContent(title, content, "", "", getString(R.string.btn_sure), true)
            }
        } catch (e: ParseException) {
            throw RuntimeException(e)
        }

    }

    /**
     * Shows the floating ad at x = 300 and animates translationX to 0 over 300 ms with
     * deceleration; isAdOverShow lets tab switches to 0 and 2 keep it shown.
     */
    internal fun showAdOver(adBean: AdBean?) {
        isAdOverShow = true
        dragView?.visibility = View.VISIBLE
        dragView?.x = 300f
        val animator = ObjectAnimator.ofFloat(dragView, "translationX", 0f)
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 300
        animator.start()
    }

    private fun showAdDialog(list: List<AdBean?>) {
        val adBean = list[0]
        ImageLoader.download(this@HomeActivity, adBean?.getPicUrl(), object : ImageDownloadCallback {
            override fun onSuccess(bitmap: Bitmap?) {
                if (bitmap == null) {
                    return
                }

                this@HomeActivity.runOnUiThread {
                    val adDialog = AdDialog(this@HomeActivity, bitmap, list[0]?.getUrl()!!, HomeActivityAdDialogCallback(this@HomeActivity, list))
                    adDialog.showDialog()
                }
            }
        })
    }

    /**
     * Adds the title, the tab entity and the fragment for one tab, so it must run for 0 to 4 in
     * order after videoFragment is in mListFragments; both branches of tab 3 end with six pages
     * once tab 4 has run.
     */
    private fun initTab(position: Int) {
        val title = CompanyConfigUtils.translateAlias(this@HomeActivity, getString(HomeEnum.getTitle(position)))
        titles.add(title)
        tabs.add(TabEntity(title, HomeEnum.getIconSelectId(position), HomeEnum.getIconUnSelectId(position)))
        fragmentArray.put(mListFragments.size, position)
        when (position) {
            0 -> {
                minimalistFragment = MinimalistDataFragment()

                // MinimalistDataFragment can hide or show the tab bar itself through this
                // callback.
                minimalistFragment!!.setOnBottomTabVisibleController(object : MinimalistDataFragment.OnBottomTabVisibleController {
                    override fun onBottomTabVisible(isVisible: Boolean) {
                        if (isVisible) {
                            mTabGroup?.visibility = View.VISIBLE
                        } else {
                            mTabGroup?.visibility = View.GONE
                        }
                    }
                })

                minimalistFragment?.let {
                    mListFragments.add(it)
                }
            }

            1 -> {
                // Landscape video in the store fragment hides the tab bar; portrait shows it
                // again.
                storeFragment = StoreGroupFragment.getInstance(object : StoreGroupFragment.IVideoActionCallback {
                    override fun landScapeOrPortrait(isLandScape: Boolean) {
                        if (isLandScape) {
                            mTabGroup?.visibility = View.GONE
                        } else {
                            mTabGroup?.visibility = View.VISIBLE
                        }
                    }

                })
                storeFragment?.let { mListFragments.add(it) }

            }

            2 -> {
                managerFragment = ManagerFragment.getInstance(object : OnItemNumShowCallback {
                    override fun showNum(num: Int) {
                        // The manager count feeds badge slot 2, which setTagMsg shows as a dot;
                        // edit mode is mirrored for the back key.
                        setTagMsg(2, num)
                    }

                    override fun onEdit(isEdit: Boolean) {
                        isManageEdit = isEdit
                    }

                })
                managerFragment?.let { mListFragments.add(it) }
            }

            3 -> {

                // On isHeji builds tab 3 is MessageFragment and FragmentMineNew is added right
                // after it, so tab 4 adds nothing; other builds use NewPendingMessageFragment,
                // whose selection mode drives rlManageBottom.
                if (VersionUtil.getInstance(applicationContext)?.isHeji == true) {
                    messageFragment = MessageFragment.getInstance(object : OnItemNumShowCallback {
                        override fun showNum(num: Int) {
                            setTagMsg(3, num)
                        }

                        override fun onEdit(isEdit: Boolean) {
                        }

                    })

                    messageFragment?.let { mListFragments.add(it) }

                    fragmentMine = FragmentMineNew()
                    mListFragments.add(fragmentMine!!)
                } else {
                    fragmentPendingMessage = NewPendingMessageFragment.getInstance(
                        object : com.dallalix.teldatro.listener.ConversationFragOnItemNumShowCallback {
                            override fun showNum(unreadTotalNum: Int, workCycleUnreadNum: Int) {
                                // The total unread count drives the badge on tab 3.
                                setTagMsg(3, unreadTotalNum)
                            }

                            override fun showSelectStatusBar(show: Boolean, isComplete: Boolean) {
                                // Entering selection mode locks pager swiping and slides the batch
                                // bar up; leaving turns swiping on and slides it down.
                                if (show) {
                                    mContainer?.isUserInputEnabled = false
                                    rlManageBottom?.startAnimation(showDownToUpAnim)
                                    rlManageBottom?.visibility = View.VISIBLE
                                } else {
                                    mContainer?.isUserInputEnabled = true
                                    rlManageBottom?.startAnimation(hideUpToDownAnim)
                                    rlManageBottom?.visibility = View.GONE
                                }
                            }

                            override fun selectMode(selectAll: Boolean) {
                                isSelectAllClick = selectAll
                                if (isSelectAllClick) {
                                    tvCombineSelectAll?.text = getString(R.string.combine_cancel_select_all)
                                } else {
                                    tvCombineSelectAll?.text = getString(R.string.combine_select_all)
                                }
                            }

                            override fun hideBeatch() {

                            }

                        })
                    fragmentPendingMessage?.let {
                        mListFragments.add(it)
                    }
                }
            }

            4 -> {
                if (fragmentMine == null) {
                    fragmentMine = FragmentMineNew()
                    mListFragments.add(fragmentMine!!)
                }
            }
        }
    }

    /**
     * Counts below 1 hide the badge. Positions 2 and 4 show a dot (count 0), with tab 4 shifted by
     * -3 and -2; other tabs show the number shifted -15 past 99 and -10 otherwise, so 120 gets -15
     * and 12 gets -10. Exceptions from the tab layout are swallowed.
     */
    fun setTagMsg(position: Int, num: Int) {
        try {
            if (position > -1) {
                if (num < 1) {
                    mTabGroup?.hideMsg(position)
                }
                if (num > 0) {
                    if (position == 2 || position == 4) {
                        mTabGroup?.showMsg(position, 0)
                        if (position == 4) {
                            mTabGroup?.setMsgMargin(position, -3f, -2f)
                        }
                    } else {
                        mTabGroup?.showMsg(position, num)
                        mTabGroup?.setMsgMargin(position, if (num > 99) -15f else -10f, 5f)
                    }
                }
            }
        } catch (ignore: Exception) {

        }
    }

    /**
     * One MaterialDialog is reused for three cases in priority order: no password (hasNoPwd), the
     * isTaiJi periodic change prompt, and the weak-password layout, where isForce turns ignore
     * into re-login.
     */
    private fun showUserDialog(title : String?, isForce: Boolean?, isTaiJi: Boolean, hasNoPwd: Boolean? = null) {
        if (userDialog == null) {
            userDialog = MaterialDialog(this)
        }

        val context = this

        if (hasNoPwd == true) {
            // KEY_NO_PWD_REMIND_TIME is written only by the set-later button; if it was set 10
            // hours ago, 36,000,000 ms is within 86,400,000 and the dialog is skipped.
            val remindTime: Long = EasyDataStore.getData(
                context,
                "KEY_NO_PWD_REMIND_TIME", 0L
            ) as Long
            // Remind again at most once a day
            if ((remindTime != 0L) && (System.currentTimeMillis() - remindTime <= 86400000L)) {
                return
            }
            userDialog?.setTitle(getString(R.string.set_pwd))
                ?.setMessage(title)
                ?.setCancelable(false)
                ?.setNegativeButton(R.string.change_pwd_now) {
                    val bundle = Bundle()
                    bundle.putBoolean("INTENT_VALUE", true)
                    readyGo(ModifyPwdActivity::class.java, bundle)
                    userDialog?.dismiss()
                }
                ?.setPositiveButton(R.string.str_set_later) {
                    EasyDataStore.putData(
                        context,
                        "KEY_NO_PWD_REMIND_TIME", System.currentTimeMillis()
                    )
                    userDialog?.dismiss()
                }
            userDialog?.show()
            return
        }
        if (isTaiJi) {
            userDialog?.setTitle(getString(R.string.prompt))
                ?.setMessage(title)
                ?.setCancelable(false)
                ?.setNegativeButton(R.string.re_login) {
                    // Re-login posts an ExitEvent with an empty BDMessage, which this activity's
                    // ExitEvent subscriber handles.
                    val bdMessage = BDMessage()
                    val myEvent = ExitEvent(bdMessage)
                    myEvent.errorFrom = "HomeActivity,定期修改密码"
                    myEvent.errorCode = "taiji"
                    EventBus.getDefault().post(myEvent)
                }
                ?.setPositiveButton(R.string.change_pwd_now) {
                    readyGo(ModifyPwdActivity::class.java, Bundle())
                    userDialog?.dismiss()
                }
        } else {
            val dialogView =LayoutInflater.from(this).inflate(R.layout.dialog_weak_pwd_tip, null)
            val tvWeakPwdAlert = dialogView.findViewById<TextView>(R.id.tv_weak_pwd_alert)
            setupAlertText(tvWeakPwdAlert)

            dialogView.findViewById<TextView>(R.id.btn_modify).setOnClickListener {
                readyGo(ModifyPwdActivity::class.java, Bundle())
                userDialog?.dismiss()
            }
            val ignoreBtn = dialogView.findViewById<TextView>(R.id.btn_ignore)

            userDialog?.setContentView(dialogView)?.apply {
                setCancelable(false)
            }
            // Forced mode replaces ignore with re-login through an ExitEvent, so the dialog cannot
            // be dismissed without leaving the session.
            if (isForce == true) {
                ignoreBtn.setText(R.string.re_login)
                ignoreBtn.setOnClickListener {
                    val event = ExitEvent(BDMessage()).apply {
                        errorFrom = "HomeActivity,强制修改密码"
                    }
                    EventBus.getDefault().post(event)
                    userDialog?.dismiss()
                }
            } else {
                ignoreBtn.setOnClickListener { userDialog?.dismiss() }
            }

        }
        userDialog?.show()
    }

    /**
     * Picks one of two alert strings by whether today is after a fixed cutoff, then colors and
     * links the span from the first 《 through the first 》 inclusive; the link opens one of two
     * policy pages depending on isOpretail, with no underline.
     */
    private fun setupAlertText(tvWeakPwdAlert: TextView) {
        val textFormat = if(DateChangeUtils.afterDate("2025-09-01")) {
            resources.getString(R.string.weak_pwd_alert)
        } else {
            resources.getString(R.string.weak_pwd_alert_dead_line)
        }

        val spannableString = SpannableString(textFormat)
        // Both strings must contain 《 and 》; if either is missing, setSpan receives an index of -1
        // or 0 and throws.
        val startIndex = textFormat.indexOf('《')
        val endIndex = textFormat.indexOf('》') + 1

        val linkColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FF9900))
        spannableString.setSpan(
            linkColorSpan,
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val linkClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val versionUtil = VersionUtil.getInstance(this@HomeActivity)
                WebViewIntentUtils.startNewWebView(0,"", "",
                    if (versionUtil != null && versionUtil.isOpretail) "https://gdpr-info.eu" else "https://www.gov.cn/zhengce/2021-05/07/content_5273335.htm"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        spannableString.setSpan(linkClickSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        tvWeakPwdAlert.text = spannableString
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        tvWeakPwdAlert.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Back is consumed here: it cancels manager edit mode if active, otherwise runs onBackPressed.
     * Every other key returns false without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isManageEdit) {
                managerFragment?.cancelEdit()
            } else {
                onBackPressed()
            }
            return true
        }
        return false
    }

    /**
     * Back steps through layers in order: on the video page, web history or return to the home
     * page; on the home page with the tab bar hidden, the minimalist fragment goes back to its
     * work desk; an open web panel goes back in its history or slides out; otherwise two presses
     * within 2000 ms exit the app.
     */
    override fun onBackPressed() {
        if (hasMiniVideo) {
            if (mContainer != null && mContainer!!.currentItem == 0) {
                if (videoFragment != null && videoFragment!!.goBackEnable()) {
                    videoFragment?.goBack()
                } else {
                    mContainer?.currentItem = homeIndex
                }
                return
            }
        }
        if (mContainer != null && homeIndex == mContainer!!.currentItem) {
            if (mTabGroup != null && mTabGroup!!.visibility == View.GONE) {
                minimalistFragment?.backToWorkDesk()
                return
            }
        }
        if (webviewContainer != null && webviewContainer!!.visibility == View.VISIBLE) {
            if (simpleHomeFragment != null && simpleHomeFragment!!.goBackEnable()) {
                simpleHomeFragment?.goBack()
            } else {
                // After the panel starts closing, Flutter is asked to restoreImagePosition.
                webviewContainer?.slideOutFromBottom()
                minimalistFragment?.nativeCallFlutterMethod("restoreImagePosition")
            }
            return
        }
        // A press at t and another at t + 1500 exits; one at t + 2500 only shows the toast again
        // and restarts the window.
        if (System.currentTimeMillis() - DOUBLE_CLICK_TIME <= 2000) {
            EventBus.getDefault().post(TrackReportEvent(7, null, null, null, null, null, null, null))
            (application as BaseApplication).exitApp()
        } else {
            CommonUtils.showToast(
                applicationContext,
                resources.getString(R.string.double_click_exit)
            )
            DOUBLE_CLICK_TIME = System.currentTimeMillis()
        }
    }

    /**
     * Routes websocket messages by msgType; most branches return after handling, and any exception
     * from a malformed message is caught and printed so the subscriber stays registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebSocketMessageEvent?) {
        if (event == null) {
            return
        }
        try {
            KLog.i("HomeActivity", "inThread(WebSocketMessageEvent event) type:" + event.result?.msgType)
            when (event.result?.msgType) {
                // 141 discards the screen-pop entries and reloads announcements, so the notice
                // strip is rebuilt without them.
                141 -> {
                    //刷新工作台数据
                    msgPopList.clear()
                    presenter?.getHomeAnnounce()
                    return
                }

                5101 -> {
                    //更新审批数量
                    presenter?.getApproveWorkbenchUnreadCount()
                    return
                }

                // 5002 stores the notice globally and also posts it for screens already listening.
                5002 -> {
                    val title = event.result.msg.content
                    val showClose = event.result.msg.isAutoClosed
                    // 广播发送到通知列表
                    GlobalNotices.instance.addNotice(CommonNoticeEvent(title, showClose))
                    EventBus.getDefault().post(CommonNoticeEvent(event.result.msg.content, event.result.msg.isAutoClosed))
                    return
                }

                // 5005 and 9007 set the to-do count; a count that is not an Int leaves the old
                // value, and the badge is recomputed either way.
                5005, 9007 -> {
                    try {
                        numTodo = event.result?.msg!!.count as Int
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    setAppBadge()
                    return
                }

                992 -> EventBus.getDefault().post(ADMsgGetEvent())

                1002, 9006 ->
                    return

                1000 -> {

                    // Problem categories show a top toast with the message text.
                    if (event.result?.msg?.category == "TYPE_PROBLEM"
                            || event.result?.msg?.category == "Problem_Capture_Notify"
                            || event.result?.msg?.category == "Problem_FeedBack_Notify"
                            || event.result?.msg?.category == "Problem_Rectify_NOT_Notify"
                            || event.result?.msg?.category == "Problem_Carboncopy_Notify") {

                        ToastUtil.showDIYTopToast(mContext, event.result.msg.content)
                    }

                    // 交接班拉刷新
                    if (event.result?.msg?.objectType == "Handover_Book_Announce") {
                        msgPopList.clear()
                        presenter?.getHomeAnnounce()
                    }

                    // Task calendar messages pick a sound by matching localized phrases in the
                    // content: start needs both phrases, then overtime, pass and refuse are tried
                    // in that order, and no match plays nothing. isOpretail builds stay silent.
                    if (event.result.msg.category == "TYPE_TASK_CALENDAR") {

                        val versionUtil = VersionUtil.getInstance(this)
                        if (versionUtil == null || !versionUtil.isOpretail) {

                            var audioIndex = -1


                            val messageContent = event.result.msg.content

                            if (messageContent.contains(getString(R.string.task_message_your_task))
                                    && messageContent.contains(getString(R.string.task_message_is_start))) {
                                audioIndex = 0
                            } else if (messageContent.contains(getString(R.string.task_task_is_overtime_pls_handle))) {
                                audioIndex = 1
                            } else if (messageContent.contains(getString(R.string.task_your_task_is_pass))) {
                                audioIndex = 2
                            } else if (messageContent.contains(getString(R.string.task_your_task_is_refuse_pls_execute_again))) {
                                audioIndex = 3
                            }
                            if (audioIndex >= 0 && taskPlayer != null) {
                                taskPlayer!!.addPlayIndex(audioIndex)
                            }
                        }
                    }


                    //开店推送的弹框
                    if (LoginUtils.isPrivileges("NEW_STORE_OPENING_PROCESS_APP_VOICE")
                            && event.result.msg.category == "TYPE_OPEN_SHOP") {
                        // Open-shop pop-ups need the voice privilege, a non-isOpretail build and
                        // isPopup 1 in the description JSON; only the listed objectTypes are
                        // queued, and a description that is not JSON throws into the outer catch.
                        val versionUtil = VersionUtil.getInstance(this)
                        if (versionUtil == null || !versionUtil.isOpretail) {
                            val desc = event.result.msg.description
                            val isPopUp = JSONObject(desc).optInt("isPopup")
                            if (isPopUp == 1) {
                                when (event.result.msg.objectType) {

                                    "OPEN_SHOP_TIMEOUT_EXECUTE", "OPEN_SHOP_FLOW_COPY", "OPEN_SHOP_BEFORE_EXECUTE", "OPEN_SHOP_EXECUTE", "OPEN_SHOP_LEADER", "OPEN_SHOP_BEFORE_LEADER", "OPEN_SHOP_FLOW" -> remindDialogQueue?.addShowIndex(event)
                                }
                            }
                        }
                    }

                    if (event.result?.msg?.category == "COORDINATE_CHECK") {

                    }
                    return
                }

                1008 -> {
                    // 1008 is handed to mHandler, so the notice bar update passes through the
                    // finishing check in handlerLocalMessage.
                    val message = Message.obtain()
                    message.obj = event.result.msg
                    message.what = 1008
                    mHandler.sendMessage(message)
                    return
                }


                //会员提醒推送
                9004 -> {
                    // 9004 speaks the content with text-to-speech when the saved membership remind
                    // config is open and openVoice is 1; a blank config returns at once, and a
                    // speech failure re-initializes the engine instead of speaking.
                    try {
                        val desc = event.result.msg.content
                        val instance = SharedPreferencesUtils.getInstance("SERVER_ADDR")
                        val config = instance?.getParam(this, "MEMBER_SHIP_REMIND_SAVE", "")
                        if (StringUtils.isBlank(config.toString())) {
                            return
                        }
                        val jsonConfig = GsonUtils.fromJson(config.toString(), MemberShipRemindModel::class.java)

                        if (jsonConfig != null && jsonConfig.isOpen == 1) {
                            val volumesensor = jsonConfig.openVoice
                            try {
                                if (volumesensor == 1 && !StringUtils.isBlank(desc)) {
                                    SpeechUtil.getInstance(this).speak(desc)
                                    return
                                }
                            } catch (e: Exception) {
                                SpeechUtil.getInstance(this).initParam()
                            }
                        }
                        return
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MsgUpdateEvent?) {
        if (event != null) {
            this.numMsg = event.num
            setAppBadge()
        }
    }

    /**
     * 设置角标
     */
    private fun setAppBadge() {
        KLog.d("qiuqi", "设置角标" + "userPushChannel=" + userPushChannel + "：" + numMsg + "+" + numTodo)
        // The badge is messages plus to-dos, e.g. 3 + 4 = 7, but devices matching the manufacturer
        // check always get 0; userPushChannel picks the SDK that sets it.
        var num = numMsg + numTodo
        if (Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) {
            num = 0
        }
        if (userPushChannel == 0) {
            JPushInterface.setBadgeNumber(this, num)
        } else {
            PushManager.getInstance().setBadgeNum(this, num)
        }

    }

    /**
     * 处理缓存的推送内容
     */
    private fun checkPushContent() {
        val pushContent = LoginUtils.getSPContentForKey(this@HomeActivity, "PUSH_CONTENT_KEY")
        KLog.d("HomeActivity", "**************Homeactivity#checkPushContent**************" + pushContent)
        // With forceUpdate set the cached payload is neither handled nor cleared, so it stays
        // stored.
        if (forceUpdate) {
            return
        }
        PushUtils.checkPushContent(this@HomeActivity, pushContent)
        LoginUtils.clearSPContentForKey(this@HomeActivity, "PUSH_CONTENT_KEY")

    }

    /**
     * 设置推送标签和别名
     */
    private fun setPushTagsAndAlias() {
        // Stores apiKey and pushType for the chosen SDK; the alias methods pass both on to
        // TagAliasOperatorHelper and the presenter.
        if (userPushChannel == 0) {
            apiKey = JPushMessageUtil.getAppKey(this, "JPUSH_APPKEY")
            pushType = "jpush"
            setJpushAlias()
        } else {
            apiKey = JPushMessageUtil.getAppKey(this, "GETUI_APPID")
            pushType = "getui"
            setGetuiAlias()
        }

    }

    /**
     * Waits for a JPush registration id, retrying every 2000 ms through MSG_SET_ALIAS while
     * MAXREGISTPUSH allows. A stored alias is reused; otherwise it is the registration id, an
     * underscore, and the first half of the MD5 string of user name plus group id. The alias is
     * saved, applied locally and on the server, and sent to the presenter only when DataManager
     * reports form server or test.
     */
    fun setJpushAlias() {
        Constants.Mobile.PUSHREGISTID = JPushInterface.getRegistrationID(this)
        if (MAXREGISTPUSH < 0) {
            return
        }
        if (StringUtils.isBlank(Constants.Mobile.PUSHREGISTID)) {
            isSetJpush = true
            mHandler.sendEmptyMessageDelayed(MSG_SET_ALIAS, 2000)
            MAXREGISTPUSH--
            return
        }
        alias = EasyDataStore.getData(this, "PUSH_INFO_USER_ID", "")
        if (StringUtils.isBlank(alias)) {
            val md5 = MD5.md5(cachedUser.userName + cachedUser.groupId)
            val md5Re = md5.substring(0, md5.length / 2)
            alias = Constants.Mobile.PUSHREGISTID + "_" + md5Re
        }
        KLog.d("Assist_", "jpush alias:" + alias)

        EasyDataStore.putData(applicationContext, "PUSH_INFO_USER_ID", alias)
        val bean = TagAliasOperatorHelper.TagAliasBean(2, alias, true)
        TagAliasOperatorHelper.getInstance().setAlias(alias, apiKey, pushType)
        cachedUser.id?.let { userId ->
            TagAliasOperatorHelper.getInstance().handleAction(baseApplicationContext, userId, bean)
        }
        TagAliasOperatorHelper.getInstance().setAliasTagToServer()

        val instance = DataManager.getInstance()
        if ((instance != null && instance.isFormServer()) || (instance != null && instance.isTest())) {
            presenter?.pushAddress(alias, apiKey)
        }

    }

    /**
     * The Getui client id itself is the alias; while it is blank the handler retries every 2000
     * ms. Otherwise it is bound, saved and sent the same way as the JPush alias.
     */
    private fun setGetuiAlias() {
        alias = PushManager.getInstance().getClientid(this@HomeActivity)
        KLog.d("Assist_", "getui alias:" + alias)

        if (StringUtils.isBlank(alias)) {
            isSetJpush = true
            mHandler.sendEmptyMessageDelayed(MSG_SET_ALIAS, 2000)
            return
        }

        PushManager.getInstance().bindAlias(this@HomeActivity, alias)
        EasyDataStore.putData(applicationContext, "PUSH_INFO_USER_ID", alias)
        TagAliasOperatorHelper.getInstance().setAlias(alias, apiKey, pushType)
        TagAliasOperatorHelper.getInstance().setAliasTagToServer()

        val instance = DataManager.getInstance()
        if ((instance != null && instance.isFormServer()) || (instance != null && instance.isTest())) {
            presenter?.pushAddress(alias, apiKey)
        }
    }

    /* 获取我的信息 */
    private fun refreshInfo() {
        // Fetches the user's profile and on success updates token data, saves the user, loads
        // privileges and push settings, syncs the token to Flutter and stores enterprise data,
        // then shows at most one account prompt in priority order: missing password, expired
        // password, weak password, phone activation, security device.
        if (getCachedUser() == null) {
            return
        }
        val okHttpRequestParams = OkHttpRequestParams()
        if (LoginUtils.getCachedUser()?.isAgency == 2) {
            okHttpRequestParams.addBodyParameter("showNum", true)
        }
        CommonApi.getInstance().getMyInfo(okHttpRequestParams, object : OnResponseCallback<MyInfoData>() {
            override fun onSuccess(myInfoData: MyInfoData?) {
                super.onSuccess(myInfoData)
                myInfoData ?: return
                try {
                    val cachedUser = LoginUtils.getCachedUser()
                    val tokenInfo = cachedUser?.tokenInfo
                    val userInfo = myInfoData.getData()
                    //添加是否是超级管理标识
                    userInfo?.isSuper = myInfoData.isSuper()
                    tokenInfo?.setUserName(userInfo.userName)
                    tokenInfo?.setGroupId(userInfo.groupId?.toInt())
                    // A user with isAgency 0 and no group id is marked root, and root users skip
                    // the enterprise and cruise config requests.
                    if (userInfo.isAgency == 0 && com.teldatro.gallery.toolsfinal.StringUtils.isBlank(userInfo?.groupId) && userInfo != null) {
                        //该用户是单独用户 非本地同事 非客户
                        userInfo.isRoot = true
                    }
                    if (userInfo == null || !userInfo.isRoot) {
                        getEnterpriseConfig()
                        getCruiseConfig()
                    }
                    // IS_NO_GROUP_ID is stored as a Boolean, true for a null or empty groupId.
                    EasyDataStore.putData(this@HomeActivity, "IS_NO_GROUP_ID", userInfo.groupId.isNullOrEmpty())
                    tokenInfo?.let { token ->
                        userInfo.refreshTokenInfo(token)

                        // Token, base URL, device id and language are collected for Flutter and
                        // sent from a main-dispatcher coroutine.
                        val map = mutableMapOf<String?, Any?>()
                        map["token"] = token.getToken()
                        map["baseUrl"] = DataManager.getInstance()?.baseUrl
                        val language: String =
                            LanguageUtils.local2Code(this@HomeActivity, LanguageUtils.getSysLanguage(this@HomeActivity))
                        map["UUID"] = DeviceUtils.getDeviceIdNew()
                        map["language"] = language
                        // 在主線程協程中進行Token數據同步
                        lifecycleScope.launch(Dispatchers.Main) {
                            sendTokenToFlutter(token, language, map)
                        }
                    }

                    KLog.i("HomeActivity", "saveCacheUser () isSuper:" + cachedUser?.isSuper.toString() + " ~！")
                    // The freshly fetched userInfo replaces the cached user before privileges are
                    // requested, so getPrivileges runs against the new data.
                    LoginUtils.saveCacheUser(userInfo)
                    getPrivileges(true)
                    presenter?.getPushSetting()

                    managerFragment?.showBanner(myInfoData.isShowBanner)

                    //更新企业类型
                    val enterprise = myInfoData.enterprise
                    if (enterprise != null) {
                        KLog.d("LangSwitchTrace", "HomeActivity myInfoData received: enterpriseTypeName='${enterprise.enterpriseTypeName}'")
                        CompanyConfigUtils.updateEnterpriseType(this@HomeActivity, enterprise.enterpriseTypeName)
                    }

                    // 保存企业信息到数字Flutter
                    EasyDataStore.putData(mContext, "ENTERPRISE_INFO", JsonUtil.objectToJson(enterprise))

                    val tempFlutterInfo = mutableMapOf<String, Any?>(
                        "enterprise" to enterprise,
                        "national" to enterprise?.national,
                    )

                    // 保存信息到数字Flutter
                    EasyDataStore.putData(mContext, "FLUTTER_MY_INFO", JsonUtil.objectToJson(tempFlutterInfo))

                    // Once per activity: save the webview version, sync statistics and load the
                    // CRM dictionary.
                    if (isFirst) {
                        isFirst = false
                        //保存webview版本到share
                        if (!TextUtils.isEmpty(myInfoData.getVersion())) {
                            EasyDataStore.putData(this@HomeActivity, "WEBVIEW_VERSION", myInfoData.getVersion())
                        }
                        StatisticsHelper.getInstance()?.doSync2Server("5.51.01")
                        getAllDict()
                    }
                    // SUPER_MANAGER_USER holds the enterprise id for a super user and -1
                    // otherwise; a non-super user of an enterprise whose isPass is not 1 gets a
                    // blocking dialog to switch account or quit.
                    if (enterprise != null && myInfoData.isSuper()) {
                        //保存是否是超级管理
                        EasyDataStore.putData(this@HomeActivity, "SUPER_MANAGER_USER", enterprise.getId().toString())
                    } else if (!myInfoData.isSuper()) {
                        EasyDataStore.putData(this@HomeActivity, "SUPER_MANAGER_USER", "-1")

                        if (enterprise != null) {
                            if (enterprise.getIsPass() != 1) {
                                var content: String = getString(R.string.message_not_certified_nosupper) + enterprise.getPhone()
                                enterpriceDialog = MaterialDialog(this@HomeActivity)
                                enterpriceDialog?.setMessage(content)
                                    ?.setCancelable(false)
                                    ?.setNegativeButton(R.string.login_change_account, View.OnClickListener {
                                        //跳转到登录界面
                                        val msg = BDMessage()
                                        val e = ExitEvent(msg)
                                        e.errorFrom = "HomeActivity,切换账号"
                                        EventBus.getDefault().post(e)
                                        enterpriceDialog?.dismiss()
                                    })
                                    ?.setPositiveButton(R.string.quit, {
                                        finish()
                                    })
                                enterpriceDialog?.show()
                            }
                        }
                    } else {
                        EasyDataStore.putData(this@HomeActivity, "SUPER_MANAGER_USER", "-1")
                    }

                    //保存企业认证信息到本地
                    if (!TextUtils.isEmpty(myInfoData.getValidateMessage())) {
                        EasyDataStore.putData(this@HomeActivity, "ENTERPRISE_VALIDATE_MESSAGE", myInfoData.getValidateMessage())
                    } else {
                        EasyDataStore.putData(this@HomeActivity, "ENTERPRISE_VALIDATE_MESSAGE", "")
                    }

                    //检查是否有设置密码
                    //有setPass参数，值为0的时候就是没有设置密码
                    //密码弱提示优先级低于未设置密码
                    if (userInfo != null && userInfo.hasSetPasswd?.toInt() == 0) {
                        // 然后这里就弹框出来，文案是未设置密码，请先设置密码
                        showUserDialog(getString(R.string.have_no_pwd_tip), null, false, true)
                        // A missing-password prompt ends the chain, so phone activation and device
                        // binding wait for the next refresh.
                        return
                    } else if (myInfoData.isDelay) {
                        // Expired passwords use the isTaiJi-style dialog and then still continue
                        // to the phone and device checks.
                        showUserDialog(getString(R.string.password_is_delay_change_pwd_now_title), false, true)
                    } else if (myInfoData.getData().isWeakPasswd) {
                        if (myInfoData.getData().isForceUpdateWeakPasswd) {
                            showUserDialog(getString(R.string.weak_pwd_tip), true, false)
                            // A forced weak-password prompt also ends the chain here.
                            return
                        } else {
                            //检查时间，如果超过一天，再弹出提示
                            val date =
                                DbService.getInstance(mContext)
                                    .getWeakPromptDate(
                                        getCachedUser().userName
                                    )
                            // Non-forced weak-password prompts appear at most once a day per user
                            // name: a blank stored date or one before today (compareTwoDate
                            // returns -1) stores today and shows the dialog.
                            if (StringUtils.isBlank(date)
                                || DateChangeUtils.compareTwoDate(
                                    date,
                                    DateChangeUtils.getDate(Date()),
                                    DateChangeUtils.DateStyle.YYYY_MM_DD
                                ) == -1
                            ) {
                                //记住这次的时间，并显示提示
                                DbService.getInstance(mContext).setWeakPromptDate(
                                    getCachedUser().userName,
                                    DateChangeUtils.getDate(Date())!!
                                )
                                showUserDialog(getString(R.string.weak_pwd_tip), false, false)
                                return
                            }
                            //不需要显示弹窗之后的逻辑OK 检查手机号是否激活 mobile_phone_activate 0=未激活 1=已激活
                            //会员安全策略在手机号是否激活前，所以先检查是否有设置
                        }
                    }
                    // Reached only when no password prompt returned: a filled but inactive phone
                    // opens the activation dialog; otherwise an account that must bind a security
                    // device gets a non-cancelable bind-or-login dialog.
                    if (!StringUtils.isBlank(myInfoData.getData().mobilePhone) && myInfoData.getData().isPhoneActivate == 0) {
                        //对于手机号已填未激活的用户，需弹窗要求激活手机
                        dialogTwoBtn = BottomDialogTwoBtn(
                            this@HomeActivity,
                            HomeActivityRefreshInfoListener(this@HomeActivity, myInfoData)
                        )
                        dialogTwoBtn?.setCanceledOnTouchOutside(false)
                        dialogTwoBtn?.setCancelable(false)
                        dialogTwoBtn?.show()
                        dialogTwoBtn?.setTitle(getString(R.string.verify_phone_first_tip))
                    }
                    //要求绑定安全设备
                    else if (myInfoData.isNeedBindSecurityDevice) {
                        //弹框处理
                        val dialog =
                            TextTitleContentDialog(          //点击确定跳转到绑定界面
                                { readyGo(UserCredibleDevicesActivity::class.java) },
                                { //点击取消回到登录界面
                                    readyGo(LoginActivity::class.java)
                                    this@HomeActivity.finish()
                                }) { }
                        dialog.setCancelable(false)
                        dialog.show(supportFragmentManager, "TEXT_TITLE_CONTENT_DIALOG")
                        val title = getString(R.string.str_black_list_remind_remind)
                        val content = getString(R.string.str_account_not_bind_plz_bind_first)
                        val ok = getString(R.string.str_go_to_bind)
                        val cancel = getString(R.string.str_back_to_login)
                        dialog.setTitleAndContent(title, content, ok, cancel, "", false)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // Errors and failures only toast; the cached user stays as it was.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                ToastUtil.showToast(this@HomeActivity, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(this@HomeActivity, msg)
            }
        })
    }

    /*  获取功能权限  */
    private fun getPrivileges(isFromRefresh: Boolean) {
        // Loads function privileges and caches them, then requests message privileges and posts
        // GetPrivilegesSuccessEvent with isFromRefresh; a response with isError true or invalid
        // JSON changes nothing.
        val params = OkHttpRequestParams(this)
        params.addHeader("Content-Type", "application/json")
        params.addBodyParameter("version", "4.46.01")
        OkHttpRequest.get("teldatro-privilege/privilege/getPrivileges", params, object : StringHttpRequestCallback() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    val jsonObject = JSONObject(t)
                    if (!jsonObject.optBoolean("isError")) {
                        val privilegesList = JSON.parseArray(JSONObject(t).optString("data"), Privileges::class.java)
                        AppDataAttach.saveCachePrivileges(privilegesList)
                        // One second after the privileges are saved, TeldaTro builds enable swiping
                        // in the pager only when the MINI_VIDEO privilege is held. Other builds
                        // leave the pager as it is.
                        mHandler.postDelayed(
                            {
                                if (VersionUtil.getInstance(this@HomeActivity)?.isTeldaTro == true) {
                                    if (!LoginUtils.isPrivileges("MINI_VIDEO")) {
                                        hasMiniVideo = false
                                        mContainer?.isUserInputEnabled = false
                                    } else {
                                        hasMiniVideo = true
                                        mContainer?.isUserInputEnabled = true
                                    }
                                }
                            },
                            1000
                        )
                        getMessagePrivilege()
                        EventBus.getDefault().post(GetPrivilegesSuccessEvent(isFromRefresh))
                        //集成客服引导
                        if (VersionUtil.getInstance(mContext)?.isTeldaTro == true) {
                            showCustomerFloatButton()
                        }
                    }
                } catch (e: org.json.JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })

    }

    /**
     * Runs only when an update type is configured. A server versionCode above the built-in 5005101
     * shows the dialog when the update is forced or its version differs from the ignored one;
     * forceUpdate is kept so onResume asks again.
     */
    fun checkUpdate() {
        if (!StringUtils.isBlank(NetHeaderHelper.getUpdateType(this))) {
            CommonApi.getInstance().checkUpdate(CommonParamsSet.checkUpdate(this, this, NetHeaderHelper.getUpdateType(this)), object : OnResponseCallback<Version?>() {
                override fun onSuccess(version: Version?) {
                    super.onSuccess(version)
                    if (version != null) {
                        try {
                            if (5005101 < version.versionCode) {
                                forceUpdate = version.forceUpdate == 1
                                //如果是需要强制更新的版本需要弹出提醒
                                val ignoreUpdateVersion: String = EasyDataStore.getData(mContext, "UPDATE_IGNORE_VERSION", "")
                                if (forceUpdate || version.version != ignoreUpdateVersion) {
                                    UpdateUtils.showUpdateDialog(this@HomeActivity, version)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
        }
    }

    /**
     * description: 获取消息的配置缓存
     */
    private fun getMessagePrivilege() {
        val params: OkHttpRequestParams = OkHttpRequestParams(this)
        OkHttpRequest.get("/teldatro-organize/message/getMessagePrivilege", params, HomeGetMessagePrivilegeCallback())
    }

    /**
     * 企业配置
     */
    private fun getEnterpriseConfig() {
        // Saves enterprise config with signScope raised to at least 100, so 50 becomes 100, then
        // rebuilds the tab bar on the first response only.
        val params = CommonParamsSet.getEnterpriseConfig(this)
        CommonApi.getInstance().getEnterpriseConfig(params, object : OnResponseCallback<EnterpriseConfigResult>() {
            override fun onSuccess(result: EnterpriseConfigResult?) {
                super.onSuccess(result)
                result ?: return
                KLog.i("HomeActivity", "shopTourVideoTime :" + result.shopTourVideoTime)
                try {
                    // 签到范围修复
                    if (result.signScope < 100) {
                        result.signScope = 100
                    }
                    //保存数据
                    CompanyConfigUtils.saveEnterpriseConfig(this@HomeActivity, result)
                    if (tabUpdate) {
                        return
                    }
                    updateTab()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Saves cruise config only for a non-empty list, so an empty response keeps the previously
     * saved config.
     */
    private fun getCruiseConfig() {
        val params = CommonParamsSet.getEnterpriseConfig(this)
        CommonApi.getInstance().getCruiseConfig(params, object : OnResponseCallback<List<CruiseConfigResult>?>() {
            override fun onSuccess(data: List<CruiseConfigResult>?) {
                super.onSuccess(data)
                try {
                    if (!ListUtils.isEmpty(data)) {
                        //保存数据
                        CruiseConfigUtils.saveEnterpriseConfig(this@HomeActivity, data)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 下方底部标签更新  bottom config scoll
     */
    private fun updateTab() {
        // Rebuilds all five titles from the enterprise's AppBottomTag: tab 0 always uses its
        // default title, tabs 1 to 4 use depName, manage, task and myTask when non-blank. With no
        // AppBottomTag every raw title is empty before translateAlias runs.
        tabUpdate = true
        val bottomTag: AppBottomTag? = CompanyConfigUtils.getAppBottomTag(this)
        var title: String
        tabs.clear()
        titles.clear()
        for (i in 0..4) {
            title = if (bottomTag != null) if (i == 0) {
                getString(HomeEnum.getTitle(i))
            } else if (i == 1) {
                if (!StringUtils.isBlank(bottomTag.depName)) {
                    bottomTag.depName!!
                } else {
                    getString(HomeEnum.getTitle(i))
                }
            } else if (i == 2) {
                if (!StringUtils.isBlank(bottomTag.manage)) {
                    bottomTag.manage!!
                } else {
                    getString(HomeEnum.getTitle(i))
                }
            } else if (i == 3) {
                if (!StringUtils.isBlank(bottomTag.task)) {
                    bottomTag.task!!
                } else {
                    getString(HomeEnum.getTitle(i))
                }
            } else if (i == 4) {
                if (!StringUtils.isBlank(bottomTag.myTask)) {
                    bottomTag.myTask!!
                } else {
                    getString(HomeEnum.getTitle(i))
                }
            } else {
                ""
            } else {
                ""
            }

            //语言配置
            title = CompanyConfigUtils.translateAlias(this, title)
            titles.add(title)
            tabs.add(TabEntity(
                    title,
                    HomeEnum.getIconSelectId(i),
                    HomeEnum.getIconUnSelectId(i)))
            if (storeFragment != null) {
                storeFragment!!.updateTitle(bottomTag?.depTop)
            }
            if (managerFragment != null) {
                managerFragment!!.updateTitle(bottomTag?.manageTop)
            }
        }
        //设置底部tab切换
        if (mTabGroup != null) {
            mTabGroup!!.setTabData(tabs)
        }
        // After the bar is rebuilt, message counts refresh through MessageFragment on isHeji
        // builds and NewPendingMessageFragment elsewhere, followed by the approval count;
        // isMiniSo, isOpretail and isYm builds skip the certificate count.
        val versionUtil: VersionUtil? = VersionUtil.getInstance(applicationContext)

        if (versionUtil != null && versionUtil.isHeji) {
            if (messageFragment != null) {
                messageFragment!!.postMessage()
            }
        } else {
            if (fragmentPendingMessage != null) {
                fragmentPendingMessage!!.refreshMsgCount()
            }
        }
        getPresenter()?.getApproveWorkbenchUnreadCount()

        if (VersionUtil.getInstance(this)?.isMiniSo == true) {
            return
        }
        if (VersionUtil.getInstance(this)?.isOpretail == true) {
            return
        }
        // Ym 版本去掉证书功能
        if (VersionUtil.getInstance(this)?.isYm() == true) {
            return
        }
        getCertificateCount()
    }

    private fun getWatermarkConfig() {
        val params = CommonParamsSet.getWatermarkConfig(this, getCachedUser()!!.groupId)
        CommonApi.getInstance().getWatermarkConfig(params, HomeGetWatermarkConfigCallback())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 10 re-checks the location service after the user returns.
        if (requestCode == 10) {
            LocationUtils.checkLocationService(this, false)
        }
    }

    override fun getTokenResult(isSuccess: Boolean, tokenStr: String?) {
        if (!isSuccess) {
            EasyDataStore.putData(mContext, "imToken", tokenStr)
            DbService.getInstance(mContext).deletOflineMsg()
        }
    }

    /**
     * A non-null token clears the refreshing flag and schedules the next poll, then sends token,
     * base URL, device id and language to Flutter and posts RefreshTokenSuccess with the caller's
     * tag. A null token posts an ExitEvent with the refresh-failure text, which the ExitEvent
     * handler may swap for the forced-offline text.
     */
    override fun refreshToken(isSuccess: Boolean, userToken: UserToken?, callBack: String?) {

        KLog.i("HomeActivity", "refreshToken success(boolean isSuccess, UserToken userToken)~！")

        if (userToken != null) {
            LoginUtils.getCachedUser()?.isTokenRefreshing = false
            if (mHandler != null) {
                tryRefreshTokenTask(false, callBack)
            }

            val lang = LanguageUtils.local2Code(this, LanguageUtils.getSysLanguage(this))
            val params = java.util.LinkedHashMap<String, Any?>()
            params["token"] = userToken.token
            params["baseUrl"] = WebViewIntentUtils.getBaseHttpsUrl()
            params["UUID"] = DeviceUtils.getDeviceIdNew()
            params["language"] = lang
            FlutterBoost.instance()
                    .sendEventToFlutter("token", params)
            EventBus.getDefault().post(RefreshTokenSuccess(callBack))
        } else {
            val bdMessage = BDMessage()
            bdMessage.description = AppDataAttach.getApplicationContext().getString(R.string.tip_refresh_token_failure)
            val exitEvent = ExitEvent(bdMessage)
            exitEvent.errorFrom = "HomeActivity,userToken null"
            EventBus.getDefault().post(exitEvent)
        }
    }

    /**
     * 获取小组作业和工作群组作业
     * 0 是工作群组
     * 1 是小组作业
     */

    override fun getHomeAnnounce(isSuccess: Boolean, data: List<HomeReminderMessageInfo>) {

        // Announcements with isAnnounceForm 0 go to the work circle through
        // HomeWorkCircleNoticeUpdateEvent, null when there are none; all others form the notice
        // list.
        val workgroupNotice = ArrayList<HomeReminderMessageInfo>()
        val groupNotice = ArrayList<HomeReminderMessageInfo>()
        for (info in data) {
            if (info.isAnnounceForm == 0) {
                workgroupNotice.add(info)
            } else {
                groupNotice.add(info)
            }
        }
        //发送工作群组
        if (!ListUtils.isEmpty(workgroupNotice)) {
            EventBus.getDefault().post(HomeWorkCircleNoticeUpdateEvent(workgroupNotice))
        } else {
            EventBus.getDefault().post(HomeWorkCircleNoticeUpdateEvent(null))
        }

        tempList.clear()
        if (!ListUtils.isEmpty(groupNotice)) {
            tempList.addAll(groupNotice)
        }
        //将弹屏中的消息插入item
        if (!ListUtils.isEmpty(msgPopList)) {
            // Screen pops are walked from last to first and each is inserted at index 0, so they
            // keep their order ahead of group notices: pops A, B and notice N give A, B, N.
            var i = msgPopList.size - 1
            while (i >= 0) {
                var attaList = ArrayList<HomeNoticeMediaBean>()
                val homeReminderMessageInfoAdd = HomeReminderMessageInfo()
                homeReminderMessageInfoAdd.content = msgPopList[i].window.content
                homeReminderMessageInfoAdd.title = msgPopList[i].window.title
                homeReminderMessageInfoAdd.msgTypeCode = msgPopList[i].msgTypeCode
                homeReminderMessageInfoAdd.msgGroupCode = msgPopList[i].msgGroupCode
                homeReminderMessageInfoAdd.msgId = msgPopList[i].id
                homeReminderMessageInfoAdd.objectId = msgPopList[i].objectId
                homeReminderMessageInfoAdd.objectIds = msgPopList[i].objectIds
                homeReminderMessageInfoAdd.subId = msgPopList[i].subId
                homeReminderMessageInfoAdd.description = msgPopList[i].description
                homeReminderMessageInfoAdd.refId = msgPopList[i].refId?.toIntOrNull()
                homeReminderMessageInfoAdd.jsonData = msgPopList[i].jsonData

                val HomeNoticeMediaBean = HomeNoticeMediaBean()
                HomeNoticeMediaBean.path = msgPopList[i].window.pic
                attaList.add(HomeNoticeMediaBean)

                homeReminderMessageInfoAdd.attaList = attaList
                tempList.add(0, homeReminderMessageInfoAdd)
                i--
            }
        }
        // The merged list goes back through the presenter, which answers in
        // getHomeReminderMessageList.
        getPresenter()?.getHomeReminderMessageList(tempList)
    }

    /**
     * 公告
     */
    override fun getHomeReminderMessageList(isSuccess: Boolean, data: List<HomeReminderMessageInfo>?) {

        // An empty list hides the strip; otherwise a new adapter and horizontal layout are
        // installed each time, and the empty click listener keeps taps on the strip from reaching
        // views underneath.
        if (ListUtils.isEmpty(data)) {
            llWorkCircleNotice?.visibility = View.GONE
        } else {
            //处理事件防止穿透
            llWorkCircleNotice?.setOnClickListener { }
            llWorkCircleNotice?.visibility = View.VISIBLE
            val adapter = HomeNoticeAdapter(this)
            rcyWorkCircleNotice?.adapter = adapter
            rcyWorkCircleNotice?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            snapHelper.attachToRecyclerView(rcyWorkCircleNotice)
            adapter.refreshList(data)
            adapter.setOnItemActionCallback(HomeReminderMessageCallback(adapter, this))
        }
    }

    /**
     * Stores today's date so the daily login log is not sent again, trims the local log, then
     * updates today's successful entry for this user or inserts one, using the server time in
     * data.
     */
    override fun addLoginLogSuccess(data: String?) {
        EasyDataStore.putData(this, getCachedUser()!!.id.toString() + "_Login", DateChangeUtils.DateToString(Date(), DateChangeUtils.DateStyle.YYYY_MM_DD))
        limit10Num()
        val userName = LoginUtils.getCachedUser()?.userName
        val loginCache: MutableList<LoginInfoCache>? = if (userName != null) {
            DbService.getInstance(this).getSuccessLoginLogByUser(userName, DateChangeUtils.DateToString(Date(), DateChangeUtils.DateStyle.YYYY_MM_DD_EN)!!)
        } else {
            null
        }
        if (ListUtils.isEmpty(loginCache)) {
            val loginInfoCache = LoginInfoCache()
            loginInfoCache.loginSuccess = true
            loginInfoCache.loginDate = DateChangeUtils.StringToString(data, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS_EN)
            loginInfoCache.userCode = LoginUtils.getCachedUser()?.userName
            loginInfoCache.showName = LoginUtils.getCachedUser()?.showName
            loginInfoCache.logType = getString(R.string.log_type_login)
            DbService.getInstance(this).insertLoginLog(loginInfoCache)
        } else {
            val loginInfoCache = loginCache!![0]
            loginInfoCache.loginDate = DateChangeUtils.StringToString(data, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS_EN)
            DbService.getInstance(this).updateLoginLogDate(loginInfoCache)
        }
    }

    /**
     * Failures are always inserted as new entries, with the offline placeholder as the error when
     * there is no network and code plus message otherwise.
     */
    override fun addLoginLogFailed(errorCode: String?, errorMsg: String?) {
        limit10Num()
        val loginInfoCache = LoginInfoCache()
        loginInfoCache.loginSuccess = false
        loginInfoCache.loginDate = DateChangeUtils.DateToString(Date(), DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS_EN)
        loginInfoCache.userCode = LoginUtils.getCachedUser()?.userName
        loginInfoCache.showName = LoginUtils.getCachedUser()?.showName
        loginInfoCache.logType = getString(R.string.log_type_login)
        if (!NetUtils.isNetworkAvailable(mContext)) {
            loginInfoCache.errorInfo = getString(R.string.progressActivityErrorTitlePlaceholder)
        } else {
            loginInfoCache.errorInfo = errorCode + errorMsg
        }
        DbService.getInstance(this).insertLoginLog(loginInfoCache)
    }

    /**
     * A failed interval request retries every 5 s until one succeeds.
     */
    override fun reportInterval(isSuccess: Boolean, minute: Int) {
        if (isSuccess) {
            initReportIntervalService(minute)
        } else {
            mHandler.postDelayed({ presenter?.getTrackReportInterval() }, 5000)
        }
    }

    /**
     * 初始化上报定位间隔服务
     *
     * @param timeInterval
     */
    private fun initReportIntervalService(timeInterval: Int) {
        // When the app may not auto-start and the screen is active, one battery-optimization
        // dialog is built and reused; agreeing opens the system request for this package. The
        // report service starts regardless of the answer.
        KLog.i("HomeActivity", "initReportIntervalService()~！isPause:" + isPause + ",isFinish:" + isFinishing)
        if (!DeviceUtils.isAppAutoStartup(this, packageName)) {
            if (!this.isPause && !this.isFinishing) {
                if (batterAlert == null) {
                    batterAlert = AlertDialog.Builder(this)
                        .setMessage(
                            "为了后台运行时也能上报定位，" + getString(R.string.app_name) + "申请电池使用量不受限制"
                        ).setNegativeButton("取消") { dialog, which -> }
                        .setPositiveButton("同意") { dialog, which ->
                            val intent = Intent()
                            intent.action = android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                            intent.data = Uri.parse("package:$packageName")
                            startActivity(intent)
                        }.create()
                }
                batterAlert?.show()
            }
        }
        startLocationReportService(timeInterval)
    }

    private fun startLocationReportService(timeInterval: Int) {
        // For every permission result, a running LocationReportService is stopped and started
        // again with the interval in INTENT_VALUE; only a refusal with status 1 also shows a
        // toast.
        LogSaveUtils.saveLogFile(applicationContext, "LocationReport", "startLocationReportService called with interval: $timeInterval")

        val requestAccessAlwaysLocationReason = getString(R.string.request_access_always_location_reason)
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
            this, requestAccessAlwaysLocationReason, "LOCATION",
            object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {
                    LogSaveUtils.saveLogFile(applicationContext, "LocationReport", "Permission granted, starting service")
                    if (ServiceUtils.isServiceWorking(this@HomeActivity, LocationReportService::class.java)) {
                        ServiceUtils.stopWorkingService(this@HomeActivity, LocationReportService::class.java)
                    }
                    val bundle = Bundle()
                    bundle.putInt("INTENT_VALUE", timeInterval)
                    ServiceUtils.startService(this@HomeActivity, LocationReportService::class.java, bundle)
                }

                override fun permissionRequestRefuse(entity: PermissionEntity?) {
                    LogSaveUtils.saveLogFile(applicationContext, "LocationReport", "Permission refused, starting service anyway")
                    if (entity != null && 1 == entity.permissionStatus) {
                        CommonUtils.showToast(this@HomeActivity, getString(R.string.no_storage_info))
                    }
                    // 即使权限被拒绝，也尝试启动服务
                    if (ServiceUtils.isServiceWorking(this@HomeActivity, LocationReportService::class.java)) {
                        ServiceUtils.stopWorkingService(this@HomeActivity, LocationReportService::class.java)
                    }
                    val bundle = Bundle()
                    bundle.putInt("INTENT_VALUE", timeInterval)
                    ServiceUtils.startService(this@HomeActivity, LocationReportService::class.java, bundle)
                }

                override fun permissionRequestCancel() {
                    LogSaveUtils.saveLogFile(applicationContext, "LocationReport", "Permission cancelled, starting service anyway")
                    // 用户取消权限请求，也尝试启动服务
                    if (ServiceUtils.isServiceWorking(this@HomeActivity, LocationReportService::class.java)) {
                        ServiceUtils.stopWorkingService(this@HomeActivity, LocationReportService::class.java)
                    }
                    val bundle = Bundle()
                    bundle.putInt("INTENT_VALUE", timeInterval)
                    ServiceUtils.startService(this@HomeActivity, LocationReportService::class.java, bundle)
                }
            }, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
        )
    }

    /**
     * 限制登录记录少于10条
     */
    private fun limit10Num() {
        // Deletes from the end of the user's login log until fewer than 10 remain, so a list of 12
        // loses its last three entries and keeps nine.
        if (!TextUtils.isEmpty(LoginUtils.getCachedUser()?.userName)) {
            val mLogins =
                DbService.getInstance(this).getLoginLogByUser(LoginUtils.getCachedUser()?.userName!!)
            if (!ListUtils.isEmpty(mLogins)) {
                while (true) {
                    if (mLogins!!.size < 10) {
                        break
                    }
                    // 删除
                    DbService.getInstance(this).delLoginLog(mLogins[mLogins.size - 1])
                    mLogins.removeAt(mLogins.size - 1)
                }
            }
        }
    }

    /**
     * 启动刷新token任务，不需要刷新时30秒后再次检查
     *
     * @param isRefreshNow
     */
    @Synchronized
    private fun tryRefreshTokenTask(isRefreshNow: Boolean, callBack: String?) {
        // Synchronized so an event and the poll cannot interleave. A user needing re-login gets an
        // ExitEvent; a requested or needed refresh starts only if none is in flight; otherwise the
        // callback is kept and the check repeats in 30 s. With no cached user it returns and the
        // poll ends.
        this.refreshTokenCallBack = null
        val currentUser = cachedUser ?: return

        if (currentUser.isNeedReLoginToken) {
            val mBDMessage = BDMessage()
            mBDMessage.description = AppDataAttach.getApplicationContext().getString(R.string.tip_refresh_token_failure)
            val mExitEvent = ExitEvent(mBDMessage)
            mExitEvent.errorFrom = "HomeActivity,强制重新登录"
            EventBus.getDefault().post(mExitEvent)
            return
        }

        // A requested refresh while one is already in flight falls to the else branch and simply
        // waits for the next poll.
        if (isRefreshNow && !currentUser.isTokenRefreshing) {
            KLog.i("HomeActivity", "tryRefreshTokenTask 立即刷新. ")
            mHandler.removeCallbacks(mRefreshTokenRun)
            refreshTokenAction(callBack)
        } else {
            if (currentUser.isNeedRefreshToken && !currentUser.isTokenRefreshing) {
                KLog.i("HomeActivity", "Home 轮训查询到token需要刷新，准备开始刷新=======>>")
                mHandler.removeCallbacks(mRefreshTokenRun)
                refreshTokenAction(callBack)
            } else {
                KLog.i("HomeActivity", "Home 轮训查询到token不需要刷新，5分钟后继续监测token有效性=======>>")
                mHandler.removeCallbacks(mRefreshTokenRun)
                refreshTokenCallBack = callBack
                mHandler.postDelayed(mRefreshTokenRun, 30 * 1000L)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppGotoBackgroundEvent?) {
        StatisticsHelper.getInstance()?.doSync2Server("5.51.01")
    }

    /**
     * isTokenRefreshing is set before the presenter call and cleared in refreshToken on success,
     * which blocks duplicate refreshes in between.
     */
    private fun refreshTokenAction(callBack: String?) {
        KLog.i("HomeActivity", "mRefreshTokenRun() --------------------------- getPresenter().refreshToken()")
        LoginUtils.getCachedUser()?.isTokenRefreshing = true
        presenter?.refreshToken(callBack)
    }

    private fun getAllDict() {
        // Dictionary request whose response is not handled here.
        val params = OkHttpRequestParams(this)
        params.addHeader("Content-Type", "application/json")
        OkHttpRequest.get(
            DataManager.getInstance()?.crmTiantiServerUrl + "api/crm/dict/v1/getAllDict",
            params, object : BaseHttpRequestCallback<String>() {}
        )
    }

    /**
     * IM退出接口
     */
    private fun imLoginOut() {
        // Picks one of two IM servers by isFormServer and posts a logout with source 2 and the
        // user's token header; the reply is not handled.
        val server = if (DataManager.getInstance()?.isFormServer == true) "https://203.0.113.1:18081/" else "https://203.0.113.2:18081/"
        val params = OkHttpRequestParams()
        params.addHeader("Ovo-Authorization", cachedUser.token)
        val jsonObject = com.alibaba.fastjson.JSONObject()
        jsonObject["source"] = 2
        params.applicationJson(jsonObject)
        OkHttpRequest.post(server + "customer-server/users/loginOut", params, object : BaseHttpRequestCallback<String>() {})
    }

    /**
     * 调用接口解绑别名
     *
     * @param alias
     */
    private fun jPushLoginOut(alias: String?) {
        // Unregisters the push alias on the server only when the network is available; offline
        // nothing is sent, and errors are printed.
        try {
            val currentUser = LoginUtils.getCachedUser()
            if (NetUtils.isNetworkAvailable(this)) {
                val okHttpRequestParams = OkHttpRequestParams()
                if (null != currentUser && null != currentUser.id) {
                    okHttpRequestParams.addBodyParameter("userId", currentUser.id!!.toInt())
                }
                okHttpRequestParams.addBodyParameter("pushAlias", alias ?: "")
                OkHttpApiManager.Builder()
                    .setCancel(false)
                    .setParams(okHttpRequestParams)
                    .setUrl("teldatro-organize/push/unregisterPushInfo")
                    .setCallback(object : BaseHttpRequestCallback<String>() {}).build().start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeBottomState(event: EventChangeHomeBottomState?) {
        if (event != null) {
            // viewState goes straight to setVisibility, so it must be VISIBLE, INVISIBLE or GONE.
            mTabGroup?.visibility = event.viewState
        }
    }

    /**
     * 底部导航首页图标刷新旋转效果
     * @param isRefresh true 开启动画  false关闭动画
     */
    private fun changeIconRefresh(isRefresh: Boolean) {
        // Swaps tab 0's entity for a loading icon and spins it at 1500 ms per turn; 2000 ms later
        // the normal entity returns and the spin is cancelled. Cancelling also ends the animator,
        // so the end listener toasts success and refreshes tab 3's badge with numTodo.
        tabs.removeAt(0)
        if (isRefresh) {
            tabs.add(
                0,
                TabEntity(
                    getString(HomeEnum.getTitle(0)),
                    R.drawable.home_data_loading_gray,
                    R.drawable.home_data_loading_gray
                )
            )
            mHandler.postDelayed({ changeIconRefresh(false) }, 2000)
        } else {
            tabs.add(
                0,
                TabEntity(
                    getString(HomeEnum.getTitle(0)),
                    HomeEnum.getIconSelectId(0),
                    HomeEnum.getIconUnSelectId(0)
                )
            )
        }
        mTabGroup?.setTabData(tabs)
        var iconHome: ImageView? = null
        if (isRefresh) {
            iconHome = mTabGroup?.getIconView(0)
            // setTabData rebuilds the tab views, so the animator targets the icon view fetched
            // just after it, and it is recreated each time because the field is cleared on cancel.
            if (objectAnimator == null) {
                objectAnimator = ObjectAnimator.ofFloat(iconHome, "rotation", 0f, 360f)
                objectAnimator?.duration = 1500
                objectAnimator?.repeatCount = ValueAnimator.INFINITE
                objectAnimator?.repeatMode = ValueAnimator.RESTART
                objectAnimator?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        ToastUtil.showToast(
                            this@HomeActivity,
                            getString(R.string.refresh_success)
                        )
                        setTagMsg(3, numTodo)
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
            objectAnimator?.start()
        } else {
            objectAnimator?.cancel()
            objectAnimator = null
        }
    }


    override fun showLoginGoldDialog(goldLoginBean: GoldLoginBean?) {
        // A positive gold reward shows the reused UnsolveDialog and asks for cost center tips
        // without their dialog; otherwise the tips may show their own dialog.
        if (goldLoginBean != null && goldLoginBean.gold > 0) {
            if (mTipDialog == null) {
                mTipDialog = UnsolveDialog(this, this)
            }
            mTipDialog?.updateData(goldLoginBean)
            mTipDialog?.setOnSureClickListener(this)
            mTipDialog?.show()
            presenter?.getCrmCostCenterTips(false)
        } else {
            presenter?.getCrmCostCenterTips(true)
        }
    }

    /**
     * 引导弹窗
     */
    override fun onSureClick() {
        if (mTipDialog != null) {
            mTipDialog!!.dismiss()
        }
    }


    /**
     * 广告延保
     *
     * @param id
     */
    override fun onStoreRentClick(id: Int) {
        val bundle = Bundle()
        bundle.putInt("INTENT_ID_TAG", id)
        OvoRouter.build("/lib_store_choose/UploadVoucherActivity").with(bundle).navigation()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_home_change
    }

    override fun onGetCrmCostCenterTips(crmHomeCostCenterInfo: CrmHomeCostCenterInfo?, needShowDialog: Boolean) {
        // Null info clears both flags. Otherwise the tips dialog appears once a day per user when
        // requested, authorized and bills plus services exceed zero (e.g. 2 + 0), and the info is
        // posted in every case.
        if (crmHomeCostCenterInfo == null) {
            EasyDataStore.putData(this, "CRM_COST_CENT_TIPS_COUNT", false)
            EasyDataStore.putData(this, "PRIVILEGE_COST_CENTER", false)
            return
        }
        EasyDataStore.putData(this, "CRM_COST_CENT_TIPS_COUNT", true)
        EasyDataStore.putData(this, "PRIVILEGE_COST_CENTER", crmHomeCostCenterInfo.hasAuth)

        //弹出注意提示弹窗
        val readStatus = EasyDataStore.getData(
            this, "CRM_COST_CENT_TIPS_COUNT" + cachedUser.id, ""
        ) as String
        val isRead =
            readStatus == DateChangeUtils.getDate(Date())
        if (needShowDialog && !isRead && crmHomeCostCenterInfo.hasAuth == true) {
            if (crmHomeCostCenterInfo.billNum!! + crmHomeCostCenterInfo.serviceNum!! > 0) {
                val dialog: CrmCostCenterTipDialog =
                    CrmCostCenterTipDialog(this, crmHomeCostCenterInfo.serviceNum!!, crmHomeCostCenterInfo.billNum!!)
                dialog.setCancelable(false)
                dialog.show()
                EasyDataStore.putData(
                    this, "CRM_COST_CENT_TIPS_COUNT" + cachedUser.id, DateChangeUtils.getDate(
                        Date()
                    )
                )
                //记录弹窗状态
                crmHomeCostCenterInfo.msgType = 0
            }
        }

        EventBus.getDefault().post(ShowCrmCostCenterEvent(crmHomeCostCenterInfo))
    }

    override fun onGetAdExtension(advertisements: Advertisements?) {
        // isFirstExtension records the current value before advertisements is checked, so a null
        // result still uses up the period.
        if (!isFirstExtension()) {
            return
        }

        if (advertisements != null) {
            if (null == adExtensionDialog) {
                adExtensionDialog = AdExtensionDialog(this)
            }
            adExtensionDialog?.updateData(advertisements)
            adExtensionDialog?.setOnAdExtensionClickListener(this)
            adExtensionDialog?.show()
        }
    }

    override fun getScreenPop(screenPops: List<ScreenPop>?) {
        // Replaces the pop list, then reloads announcements so getHomeAnnounce merges the new
        // pops.
        msgPopList.clear()
        if (!ListUtils.isEmpty(screenPops)) {
            msgPopList.addAll(screenPops!!)
        }
        presenter?.getHomeAnnounce()
    }

    override fun getUserPushSetting(pushChannel: Int) {
        KLog.d("tracer", "pushChannel:" + pushChannel)
        // The server's channel is overridden: devices matching the manufacturer check use 1
        // (Getui), isMiniSo builds use 0 (JPush), and isMiniSo wins when both apply. The chosen
        // SDK is initialized and MSG_SET_ALIAS fires 4 s later.
        userPushChannel = pushChannel
        if (Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) {
            userPushChannel = 1
        }

        val versionUtil = VersionUtil.getInstance(mContext)
        if (versionUtil != null && versionUtil.isMiniSo) {
            userPushChannel = 0
        }

        if (userPushChannel == 0) {
            JCollectionAuth.setAuth(this@HomeActivity, true)
            // 关闭debug模式
            JPushInterface.setDebugMode(false)
            JPushInterface.init(this@HomeActivity)
        } else {
            // 个推
            PushManager.getInstance().preInit(this@HomeActivity)
            PushManager.getInstance().initialize(this@HomeActivity)
            PushManager.getInstance().checkManifest(this@HomeActivity)
        }


        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS), 4000)
    }

    override fun getWorkbenchUnreadCount(number: Int) {
        // The workbench unread count is posted as msgType 1 on the same event that the cost center
        // tips use with msgType 0.
        val homeCostCenterInfo: CrmHomeCostCenterInfo = CrmHomeCostCenterInfo()
        homeCostCenterInfo.number = number
        homeCostCenterInfo.msgType = 1
        EventBus.getDefault().post(ShowCrmCostCenterEvent(homeCostCenterInfo))
    }

    private fun isFirstExtension(): Boolean {
        // Compares the stored string from getWeekDayCn with the current one: blank or different
        // stores the current value and returns true, equal returns false.
        val dateStr: String = EasyDataStore.getData(this, "AD_EXTENSION", "") as String
        val calendar: Calendar = Calendar.getInstance()

        val nowStr: String = DateChangeUtils.getWeekDayCn(calendar)
        if (StringUtils.isBlank(dateStr)) {
            //第一次，第一次或者清空
            EasyDataStore.putData(this, "AD_EXTENSION", nowStr)
            return true
        } else {
            if (nowStr == dateStr) {
                return false
            } else {
                EasyDataStore.putData(this, "AD_EXTENSION", nowStr)
                return true
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ScreenShotActionEvent?) {
        // Action 0 shares a resized bitmap of the screenshot, stopping silently if it cannot be
        // decoded; action 1 opens feedback with the image path.
        if (event != null) {
            if (event.actionType == 0) {
                try {
                    val bitmap: Bitmap = BitmapUtils.revitionImageSize(event.imgPath) ?: return
                    ShareUtils.systemBitmapShare(this@HomeActivity, bitmap)
                } catch (e: IOException) {
                    e.printStackTrace()
                    ToastUtil.showToast(this@HomeActivity, getString(R.string.share_failed))
                }
            } else if (event.actionType == 1) {
                val bundle: Bundle = Bundle()
                bundle.putString("INTENT_CONTENT", event.imgPath)
                readyGo(FeedbackActivity::class.java, bundle)
            }
        }
    }

    override fun getXzqhTreeSuccess(treeData: String) {
        val start = System.currentTimeMillis()
        // Saving runs on the IO dispatcher, so the logged time covers only launching the
        // coroutine, not the write.
        lifecycleScope.launch(Dispatchers.IO) {
            // 行政区划数据在后台保存
            EasyDataStore.putData(this@HomeActivity, "XZQH_TREE_DATA", treeData)
        }
        val x = System.currentTimeMillis() - start
        KLog.d("tracer", "getXzqhTreeSuccess耗时:$x")
    }


    override fun onCloseClick() {
        adExtensionDialog?.dismiss()
    }

    override fun onImgClick(linkUrl: String?, adId: Int?) {
        if (StringUtils.isBlank(linkUrl)) {
            return
        }
        adExtensionDialog?.dismiss()

        // linkUrl is split on commas with trailing empties dropped; only exactly two parts open a
        // web view of type 63 with the second part, and adId must then be non-null.
        val urls = linkUrl?.split(",".toRegex())
            ?.dropLastWhile { it.isEmpty() }
            ?.toTypedArray()
        if (null != urls && urls.size == 2) {
            WebViewIntentUtils.startOtherWebView(
                this@HomeActivity, 63, adId!!,
                urls[1]
            )
        }
    }

    @Throws(ParseException::class)
    private fun parseDate(dateString: String): Date {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(dateString)
    }

    private fun changeIcon() {
        // Builds that are not TeldaTro always get the normal icon alias.
        if (VersionUtil.getInstance(this)?.isTeldaTro != true) {
            setDefaultAlias("ICON_MODE_NORMAL");
            return
        }
        val currentTime = System.currentTimeMillis()
        //不在春节内，则检测是否在元宵内
        if (currentTime <= SPRING_FESTIVAL_END && SPRING_FESTIVAL_START <= currentTime) {
            setDefaultAlias("ICON_MODE_SPRING")
        } else if (currentTime <= LANTERN_FESTIVAL_END && LANTERN_FESTIVAL_START <= currentTime) {
            setDefaultAlias("ICON_MODE_LANTERN");
        } else {
            setDefaultAlias("ICON_MODE_NORMAL");
        }
    }

    private fun setDefaultAlias(mode: String) {
        KLog.e("HomeActivity", "换图标启动：setDefaultAlias(mode: $mode)")
        val packageManager: PackageManager = getPackageManager()
        //元宵节
        val lanternComponentName: ComponentName =
            ComponentName(this@HomeActivity, "com.dallalix.teldatro.LanternFestival")
        //春节
        val springComponentName: ComponentName =
            ComponentName(this@HomeActivity, "com.dallalix.teldatro.SpringFestival")
        //正常
        val normalComponentName: ComponentName =
            ComponentName(this@HomeActivity, "com.dallalix.teldatro.NormalDate")
        when (mode) {
            "ICON_MODE_NORMAL" -> {
                packageManager.setComponentEnabledSetting(
                    springComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    lanternComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    normalComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
            }

            "ICON_MODE_SPRING" -> {
                packageManager.setComponentEnabledSetting(
                    normalComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    lanternComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    springComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
            }

            "ICON_MODE_LANTERN" -> {
                packageManager.setComponentEnabledSetting(
                    normalComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    springComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    lanternComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
        }
    }

    private fun getCertificateCount() {
        // Only requests the certificate status count; the response is not handled here.
        OkHttpRequest.get(
            "teldatro-organize/certificate/getUserCertificateStatusNum",
            object : BaseHttpRequestCallback<String>() {
            })
    }

    fun setViewPagerScrollable(scrollable: Boolean) {
        // Lets fragments turn pager swiping on or off.
        mContainer?.setUserInputEnabled(scrollable)
    }

    override fun dealClickAction(v: View) {
    }

    override fun onClick(v: View) {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }
}
