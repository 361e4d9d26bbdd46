/*
 * Hosts the main tabbed home screen and runs the session-wide work that follows login: token
 * polling, push registration, WebSocket message routing, login logs, location reporting and a
 * chain of account-security dialogs. A ViewPager2 holds a web video page at index 0 followed by
 * one fragment per bottom tab, so tab n sits at page n + homeIndex and every tab/page conversion
 * adds or subtracts that offset. HomePresenter makes most requests and answers through the
 * IHomeView overrides, while EventBus subscribers and handlerLocalMessage take events from
 * services, fragments and this class itself. onStart loads the user profile, and
 * handleMyInfoSuccess then fans out into privileges, push settings, enterprise config and the
 * dialog chain. Views must be bound in addEvents before initViews uses them, and onDestroy clears
 * every queued handler callback and unregisters what addObservers registered.
 */
package com.dallalix.teldatro.ui

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.AlertDialog
import android.util.SparseIntArray
import android.view.View
import android.view.animation.TranslateAnimation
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
import com.dallalix.teldatro.ui.fragment.HomeNewFragment
import com.dallalix.teldatro.ui.fragment.ManagerFragment
import com.dallalix.teldatro.ui.fragment.MessageFragment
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
import java.util.ArrayList
import android.Manifest
import android.content.Context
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
import com.teldatro.helper.NetHeaderHelper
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date
import java.util.HashMap
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.CommonApi
import com.teldatro.api.commonapi.CommonParamsSet
import com.teldatro.event.AppStatusChangeEvent
import com.teldatro.event.ChangeBottomBarEvent
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.utils.CompanyConfigUtils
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
import com.teldatro.utils.log.InternalLogRepository
import com.teldatro.utils.log.LogLevel
import com.teldatro.utils.log.LogType
import android.graphics.Bitmap
import android.view.animation.DecelerateInterpolator
import com.dallalix.teldatro.enums.HomeOldEnum
import com.dallalix.teldatro.listener.ConversationFragOnItemNumShowCallback
import com.dallalix.teldatro.listener.OnItemNumShowCallback
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.base.TabEntity
import com.teldatro.model.ungroup.AdBean
import com.teldatro.widget.dialog.AdDialog
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import com.dallalix.teldatro.ui.activity.BindChangePhoneActivity
import com.dallalix.teldatro.ui.activity.BindVerifyPhoneActivity
import com.dallalix.teldatro.ui.activity.ModifyPwdActivity
import com.dallalix.teldatro.ui.activity.UserCredibleDevicesActivity
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.model.ungroup.MyInfoData
import com.teldatro.model.ungroup.User
import com.baidu.tts.sample.util.SpeechUtil
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.dallalix.teldatro.event.ADMsgGetEvent
import com.dallalix.teldatro.event.MsgUpdateEvent
import com.dallalix.teldatro.push.JPushMessageUtil
import com.dallalix.teldatro.push.PushUtils
import com.teldatro.api.OkHttpApiManager
import com.teldatro.event.CommonNoticeEvent
import com.teldatro.model.ungroup.MemberShipRemindModel
import com.teldatro.train.download.DownloadManager
import com.teldatro.train.utils.Utils
import com.teldatro.utils.MD5
import com.teldatro.utils.SharedPreferencesUtils
import org.json.JSONObject
import java.io.File
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.event.GetPrivilegesSuccessEvent
import com.dallalix.teldatro.utils.AppFlavorUtil
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.common.Constants
import com.teldatro.model.ungroup.EnterpriseTypeRole
import com.teldatro.model.ungroup.Privileges
import com.teldatro.utils.LanguageUtils
import kotlinx.coroutines.Dispatchers
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallalix.teldatro.event.HomeWorkCircleNoticeUpdateEvent
import com.dallalix.teldatro.ui.adapter.HomeNoticeAdapter
import com.dallalix.teldatro.utils.UpdateUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.AppInfoBean
import com.teldatro.model.ungroup.Version
import com.teldatro.model.workgroup.HomeNoticeMediaBean
import com.teldatro.result.CruiseConfigResult
import com.teldatro.result.EnterpriseConfigResult
import com.teldatro.utils.CruiseConfigUtils
import com.lorletia.business.data.modle.RefreshTokenSuccess
import java.util.LinkedHashMap
import android.net.Uri
import android.provider.Settings
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.dallalix.teldatro.services.LocationReportService
import com.teldatro.dblib.database.model.LoginInfoCache
import com.teldatro.event.AppGotoBackgroundEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_store_choose.event.EventChangeHomeBottomState
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.ComponentName
import cn.jiguang.api.utils.JCollectionAuth
import com.dallalix.teldatro.event.ShowCrmCostCenterEvent
import com.dallalix.teldatro.ui.activity.FeedbackActivity
import com.dallalix.teldatro.widgets.dialog.CrmCostCenterTipDialog
import com.teldatro.lib_screen_shot.screenshot.ScreenShotActionEvent
import com.teldatro.lib_share.ShareUtils
import com.teldatro.model.crm.CrmHomeCostCenterInfo
import com.teldatro.model.ungroup.Advertisements
import com.teldatro.model.ungroup.GoldLoginBean
import com.teldatro.utils.BitmapUtils
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HomeOldActivity @Throws(ParseException::class) constructor() : BaseMvpActivity<IHomeView, HomePresenter>(), IHomeView, UnsolveDialog.OnSureClickListener, AdExtensionDialog.OnAdExtensionClickListener {

    /**
     * Pending to-do count taken from WebSocket messages 5005 and 9007; setAppBadge adds it to
     * numMsg, and the end of a manual home refresh reuses it as the tab 3 badge.
     */
    private var numTodo = 0
    /**
     * Message count from MsgUpdateEvent; setAppBadge adds it to numTodo, so 3 messages and 4
     * to-dos give a launcher badge of 7 on devices not excluded there.
     */
    private var numMsg = 0
    /**
     * Link opened in a new web view when the first part of the floating ad DragView is tapped.
     */
    private var transUrl2: String? = null

    /**
     * Slide animations for the batch-selection bar rlManageBottom; both are built in onCreate and
     * played by showSelectStatusBar in the pending-message fragment callback.
     */
    private var hideUpToDownAnim: TranslateAnimation? = null
    private var showDownToUpAnim: TranslateAnimation? = null
    private var apiKey: String? = null
    var transUrl1: String? = null
    private var alias: String? = null
    /**
     * Set by the update check when the server marks a newer version as forced; while true,
     * onResume repeats the check on every resume and checkPushContent leaves the stored push
     * content unhandled.
     */
    private var forceUpdate = false
    /**
     * True from onPause until the next onResume; initReportIntervalService reads it so the
     * battery-optimisation dialog is not shown while the screen is in the background.
     */
    private var isPause: Boolean = false
    private var pushType: String? = null
    /**
     * Set once updateTab has run, so later enterprise-config responses still save the config and
     * shop filter but do not rebuild the tab bar again.
     */
    private var tabUpdate: Boolean = false
    private val messageContent = ""
    private var taskPlayer: VoiceQueuePlayer? = null
    private lateinit var immersionBar: ImmersionBar
    /**
     * Retry budget for a blank JPush registration id. setJpushAlias retries while it is zero or
     * more and decrements it each time, so starting from 5 it allows six delayed retries before
     * giving up.
     */
    private var MAXREGISTPUSH = 5
    /**
     * Callback key kept while the token poll waits, so mRefreshTokenRun hands it to the next
     * tryRefreshTokenTask call; every attempt clears it first and only the waiting branch stores
     * it again.
     */
    private var refreshTokenCallBack: String? = null
    /**
     * Queues open-shop reminders received over the WebSocket and routes each one through the
     * callback built in onCreate; onResume resumes it and onDestroy destroys it.
     */
    private var remindDialogQueue: RemindDialogQueue? = null
    private var mTipDialog: UnsolveDialog? = null
    private var exitTime: Long = 0
    private var fragmentPendingMessage: NewPendingMessageFragment? = null     //待办
    private var mainFragment2: HomeNewFragment? = null       //首页
    private var messageFragment: MessageFragment? = null     //消息
    private var simpleHomeFragment: SimpleHomeWebviewFragment? = null
    private var storeFragment: StoreGroupFragment? = null
    private var fragmentMine: FragmentMineNew? = null
    private var managerFragment: ManagerFragment? = null   //管控
    private var videoFragment: BaseWebViewFragment? = null
    /**
     * Maps the index a fragment will take in mListFragments to the tab position that created it.
     * initTab writes the entry before adding, so tab 0 maps from index 1 because the video page
     * already sits at index 0.
     */
    private val fragmentArray = SparseIntArray()
    /**
     * True until the first profile load completes; onResume skips its count refreshes while it is
     * set, and handleMyInfoSuccess does its one-time setup at the moment it clears it.
     */
    private var isFirst = true
    private var tvCombineSelectAll: TextView? = null
    private var tvCombineRemove: TextView? = null
    /**
     * Mirrors the manager fragment's edit mode through its onEdit callback; while true, the
     * navigation action cancels editing instead of running the back/exit logic.
     */
    private var isManageEdit = false
    /**
     * Last select-all state reported by the pending-message fragment through selectMode; the
     * select-all button asks the fragment for the opposite of this value.
     */
    private var isSelectAllClick: Boolean = false  //管控是否全选
    private var rlManageBottom: RelativeLayout? = null
    private var rootLayout: RelativeLayout? = null
    private var networkListener: NetworkMonitorUtil.OnNetworkStateChangedListener? = null
    private var networkMonitor: NetworkMonitorUtil? = null
    private var isEnableSwipe = false
    /**
     * Set when an ExitEvent starts a logout. It stops a second exit from being processed, blocks
     * token refresh and delayed socket starts, and is reset only on the path where the user stays
     * on this screen.
     */
    private var isAlreadyExit = false

    private val RADIUS = 500
    private var latitude = 0.0
    private var longitude = 0.0
    private var mAirObserver: AirplaneObserver? = null

    /**
     * True while the floating ad should be shown; tab switches make the DragView visible only on
     * tabs 0 and 2 when this is set, and closing the ad clears it.
     */
    private var isAdOverShow = false

    /**
     * 类型 -1默认
     */
    var adShowType: Int = -1

    private var adExtensionDialog: AdExtensionDialog? = null
    private var mShutReceiver: ShutDownBroadReceiver? = null
    private var externalObserver: ScreenCaptureObserver? = null

    private var dialogTwoBtn: BottomDialogTwoBtn? = null
    private var batterAlert: AlertDialog? = null
    private var enterpriceDialog: MaterialDialog? = null
    private var userDialog: MaterialDialog? = null
    var dragView: DragView? = null
    var adIv: ImageView? = null
    var tvHomeOverTimeNotice: TextView? = null
    var llHomeOverTimeNotice: RelativeLayout? = null
    var llWorkCircleNotice: LinearLayout? = null
    private var rcyWorkCircleNotice: RecyclerView? = null
    var notice: TextView? = null
    var ivCloseOverTime: ImageView? = null
    private var overTimeMessage: GetMessageListObj? = null
    private var objectAnimator: ObjectAnimator? = null

    /**
     * Pages for the ViewPager2 adapter in insertion order: the video web page first, then whatever
     * initTab adds for tabs 0 to 4.
     */
    private val mListFragments = ArrayList<Fragment>()
    var mTabGroup: CommonTabLayout? = null
    private var mContainer: ViewPager2? = null
    private var mTabPagerAdapter: CommonPageAdapter? = null
    private val tabs = ArrayList<CustomTabEntity>()
    private val titles: MutableList<String> = ArrayList()
    private var isVisibility: Boolean = false
    /**
     * Bottom-tab index (not page index) of the current tab; onRestart and onStop use it to set the
     * visibility hint on the matching fragment.
     */
    private var selectedIndex = 0
    /**
     * Makes scheduleRuntimeOffscreenLimitAfterTtfd take effect only once per activity instance.
     */
    private var hasScheduledRuntimeOffscreenLimit = false

    /**
     * Gate for MSG_SET_ALIAS: handlerLocalMessage clears it before setting tags and alias, and
     * only a retry for a blank push id sets it again, so extra queued alias messages do nothing.
     */
    private var isSetJpush = true

    /**
     * Voice resources in the index order used by the task-calendar branch of the WebSocket
     * handler: 0 task start, 1 overtime, 2 pass, 3 refuse.
     */
    private val taskModuleVoiceList: MutableList<Int> = ArrayList()
    /**
     * One snap helper reused for the notice carousel; attaching it again to the same RecyclerView
     * does nothing, so repeated list updates are harmless.
     */
    private val snapHelper = LinearSnapHelper()

    /**
     * Screen pop-ups from getScreenPop; getHomeAnnounce converts them and puts them ahead of the
     * announcements. WebSocket messages that trigger an announcement refresh clear this list
     * first.
     */
    private val msgPopList: MutableList<ScreenPop> = ArrayList()
    private val tempList: MutableList<HomeReminderMessageInfo> = ArrayList()
    /**
     * Push channel from the user's push setting: 0 means JPush and any other value means
     * PushManager. Until the setting arrives, the initial -1 sends badge calls to PushManager.
     */
    private var userPushChannel = -1
    /**
     * Token poll body; tryRefreshTokenTask reposts it every 30000 ms while no refresh is due,
     * passing the saved callback key.
     */
    private val mRefreshTokenRun = object : Runnable {
        override fun run() {
            tryRefreshTokenTask(false, refreshTokenCallBack)
        }
    }
    /**
     * Whether the video page at index 0 can be reached by swiping; forced false on builds other
     * than isTeldaTro and otherwise set from the MINI_VIDEO privilege.
     */
    private var hasMiniVideo = true
    /**
     * Page offset of tab 0, because page 0 is the video web page; tab n is page n + 1.
     */
    private var homeIndex = 1
    /**
     * Aggregated state for the Mine tab, fed by privilege, cost-center, workbench and certificate
     * results and handed to the fragment only as copies.
     */
    private val mineEntryState = MineEntryState()
    /**
     * Hides the scrolling notice; it is posted 30 s after a 4096 message, and each new message
     * removes the pending one first so the countdown restarts.
     */
    private val noticeLayoutRunnable = Runnable {
        notice?.let{
            it.visibility = View.GONE
        }

    }

    /**
     * Permission callbacks: a grant creates the app directories on a new thread to keep disk work
     * off the main thread; a refusal stores the refused entity as JSON under its permission type
     * and shows a toast when its status is 1.
     */
    private val listener = object : PermissionUtil.PermissionRequestSuccessDialogListener {
        override fun permissionRequestSuccess(permissionName: String?) {
            Thread(Runnable {
                ApplicationUtils.makeDirs()
            }).start()
        }

        override fun permissionRequestRefuse(entity: PermissionEntity?) {
            val permissionType = entity?.permissionType
            val json = JsonUtil.objectToJson(entity)
            EasyDataStore.putData(mContext, permissionType!!, json)
            if (1 == entity?.permissionStatus) {
                CommonUtils.showToast(this@HomeOldActivity, getString(R.string.download_pdf_no_permission))
            }
        }

        override fun permissionRequestCancel() {

        }
    }

    /**
     * Hourly statistics upload: each run syncs, then reposts itself after UPLOAD_BP_INFO_TIME
     * (3,600,000 ms) until the activity is finishing. initViews queues the first run and onDestroy
     * removes it with all other callbacks.
     */
    private val mUploadBpRunnable = object : Runnable {
        override fun run() {
            if (!isFinishing){
                StatisticsHelper.getInstance()?.doSync2Server("5.51.01")
                mHandler.postDelayed(this, UPLOAD_BP_INFO_TIME.toLong())
            }
        }
    }

    /**
     * Festival bounds in epoch milliseconds, parsed once at construction in the device's default
     * time zone; a parse failure here is why the constructor declares ParseException.
     */
    private val SPRING_FESTIVAL_START = parseDate("2025-01-01 00:00:00").time
    private val SPRING_FESTIVAL_END = parseDate("2025-02-07 23:59:59").time
    private val LANTERN_FESTIVAL_START = parseDate("2025-02-08 00:00:00").time
    private val LANTERN_FESTIVAL_END = parseDate("2025-02-13 23:59:59").time

    override fun createPresenter(): HomePresenter {
        return HomePresenter()
    }

    /**
     * Transparent system bars with dark icons; the tab listener later re-inits this same instance
     * to switch the status-bar font colour per tab.
     */
    override fun initImmersionBar() {
        val activity: Activity = this
        immersionBar = ImmersionBar.with(activity)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .transparentBar()
        immersionBar.init()
    }


    companion object {

        const val TAG = "HomeOldActivity"
        /** 防抖间隔时间 */
        private var DOUBLE_CLICK_TIME: Long = 0
        /**
         * What-code for the delayed alias setup posted by getUserPushSetting and by retries when
         * the push id is still blank.
         */
        private const val MSG_SET_ALIAS = 1001
        /** 消息存入db */
        private const val MSG_SAVE_EVENT = 10002
        /** 消息点击存入db */
        private const val MSG_SAVE_CLICK_EVENT = 10003
        const val REQUEST_CODE_NOTIFICATION_ACCESS = 10004
        /**
         * 一小时上传一次
         */
        private const val UPLOAD_BP_INFO_TIME = 1 * 60 * 60 * 1000
        private const val RUNTIME_OFFSCREEN_PAGE_LIMIT = 5
        private const val RUNTIME_OFFSCREEN_LIMIT_DELAY_MS = 1500L
        /**
         * Time of the last successful profile load. Being in the companion, the five-minute
         * throttle in refreshInfo also covers a recreated instance of this activity.
         */
        private var lastRefreshInfoSuccessTime: Long = 0
        /**
         * Icon mode names matched by setDefaultAlias and chosen by changeIcon.
         */
        const val ICON_MODE_NORMAL = "ICON_MODE_NORMAL"
        const val ICON_MODE_SPRING = "ICON_MODE_SPRING"
        const val ICON_MODE_LANTERN = "ICON_MODE_LANTERN"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Marked visible early so location events arriving during setup are uploaded.
        isVisibility = true
        super.onCreate(savedInstanceState)

        // 初始化Bugly用户信息
        initBuglyUserInfo()

        // 界面被重建后若公共请求头丢失，则重新初始化网络并重启应用
        savedInstanceState?.let {
            // When restored from saved state and the HTTP client has no common header map, the
            // network layer is re-initialised and the app restarted; the return skips all
            // remaining setup.
            if (OkHttpManager.getInstance()?.commonHeaders?.size == null){
                BaseApplication.getInstance().initNetWork()
                //重启app
                reStartApp()
                return
            }
        }

        // 检查更新
        checkUpdate(NetHeaderHelper.getUpdateType(this@HomeOldActivity))

        // 检查推送内容
        checkPushContent()

        // 获取水印配置
        getWatermarkConfig()

        // Region tree request; getXzqhTreeSuccess saves the result off the main thread.
        presenter?.getXzqhTree(this@HomeOldActivity)

        presenter?.getOpenShopConfig(this@HomeOldActivity)

        if (VersionUtil.getInstance(this@HomeOldActivity)?.isTeldaTro == true) {
            // Only isTeldaTro builds request the IM token; the answer comes back through
            // getTokenResult.
            presenter?.getToken(LoginUtils.getCachedUserId())
        }
        // Screen pop-ups are loaded first because getScreenPop then calls getHomeAnnounce, which
        // merges the pops ahead of announcements.
        presenter?.getScreenPop()

        // Clears the cached camera video setting each time this screen is created.
        EasyDataStore.putData(mContext, "IPC_VIDEO_SETTING_DATA", "")

        // The order of these four resources is fixed: the task-calendar branch passes indexes 0 to
        // 3 into this list.
        taskModuleVoiceList.add(R.raw.task_start)
        taskModuleVoiceList.add(R.raw.task_overtime)
        taskModuleVoiceList.add(R.raw.task_pass)
        taskModuleVoiceList.add(R.raw.task_refuse)
        taskPlayer = VoiceQueuePlayer(this@HomeOldActivity, taskModuleVoiceList)
        // Every reminder first marks its message updated. Open-shop reminders are then routed by
        // objectType and by the OpenShopDeps JSON in the message description.
        remindDialogQueue = RemindDialogQueue(this, object : RemindDialogQueue.CallBack {
            override fun executeTask(event: WebSocketMessageEvent) {
                val id =  event.result?.msg?.objectType
                val key =  event.result?.msg?.id
                // 开店负责人相关消息只更新消息状态
                if (id == "OPEN_SHOP_LEADER" || id == "OPEN_SHOP_BEFORE_LEADER") {
                    presenter?.updateMessage(this@HomeOldActivity, key)
                } else {

                    presenter?.updateMessage(this@HomeOldActivity, key)
                    val deps = event.result?.msg?.description
                    // Missing fields fall back to -1 or an empty string, so a null or unparsable
                    // description leaves isFlow at -1 and nothing happens beyond the status
                    // update.
                    val config: OpenShopDeps? = GsonUtils.fromJson(deps, object : TypeToken<OpenShopDeps>() {}.type)
                    val isFlow: Int = config?.isFlow ?: -1
                    val sopId: Int = config?.id ?: -1
                    val formId: Int = config?.formId ?: -1
                    val flowUserId: Int = config?.flowUserId ?: -1
                    val formVersion: String = config?.formVersion ?: ""
                    val bussinessKey : Int = config?.bussinessKey ?: -1

                    // Task status 3 ends routing with a toast before any page opens.
                    if(config?.taskStatus == 3){
                        ToastUtil.showToast(mContext, getString(R.string.task_al_pending))
                        return
                    }
                    // isFlow 1 opens the simple-mode project pages: the process page when
                    // taskStatus is 0, the detail page for any other status, both with the SOP id
                    // and IS_MESSAGE set to 1.
                    if (isFlow == 1) {
                        if (config?.taskStatus == 0) {
                            OvoRouter.build("/lib_open_shop/SimpleModeTaskProcessActivity")
                                .with(Bundle().apply {
                                    putInt("PROJECT_ID", sopId)
                                    putInt("IS_MESSAGE", 1)
                                })
                                .navigation()
                        } else {
                            OvoRouter.build("/lib_open_shop/SimpleModeTaskDetailActivity")
                                .with(Bundle().apply {
                                    putInt("PROJECT_ID", sopId)
                                    putInt("IS_MESSAGE", 1)
                                })
                                .navigation()
                        }
                    } else if (isFlow == 0) {
                        // isFlow 0 opens web forms through startWebViewMapOpenShop; 71 and 72 are
                        // the two page types used here, and screenChoose is 1 for flow and execute
                        // messages but 3 for the copy message.
                        when (id) {
                            "OPEN_SHOP_FLOW" -> {
                                val map: HashMap<String, Any> = HashMap()
                                val flowId: Int = flowUserId
                                map["flowId"] = flowId
                                map["formId"] = bussinessKey
                                map["screenChoose"] = 1
                                map["sopId"] = sopId
                                map["formVersion"] = formVersion
                                map["fromJpush"] = 0
                                WebViewIntentUtils.startWebViewMapOpenShop(71, map)
                            }

                            "OPEN_SHOP_REMIND",
                            "OPEN_SHOP_EXECUTE",
                            "OPEN_SHOP_TIMEOUT_EXECUTE",
                            "OPEN_SHOP_BEFORE_EXECUTE" -> {
                                val bMap: HashMap<String, Any> = HashMap()
                                // 当前用户是执行人时打开流程，否则是执行用户时打开代办
                                if (config?.executeIds!!
                                        .contains(LoginUtils.getCachedUserId().toInt())
                                ) {
                                    // executeIds holds Ints and is compared with the cached user
                                    // id converted to Int; a match opens page type 71 and returns,
                                    // so the executeUserIds check below never runs for that user.
                                    bMap["flowId"] = flowUserId
                                    bMap["formId"] = bussinessKey
                                    bMap["screenChoose"] = 1
                                    bMap["sopId"] = sopId
                                    bMap["formVersion"] = formVersion
                                    bMap["fromJpush"] = 0
                                    WebViewIntentUtils.startWebViewMapOpenShop(71, bMap)
                                    return
                                }
                                // executeUserIds is compared with the user id as a String; a match
                                // opens page type 72 with applyId, formId and the project name
                                // when present. A user in neither list gets no page.
                                if (config?.executeUserIds!!
                                        .contains(LoginUtils.getCachedUserId())
                                ) {
                                    bMap["applyId"] = flowUserId
                                    bMap["formId"] = formId
                                    config?.projectName?.let { bMap["formName"] = it }
                                    bMap["sopId"] = sopId
                                    bMap["formVersion"] = formVersion
                                    bMap["fromJpush"] = 0
                                    WebViewIntentUtils.startWebViewMapOpenShop(72, bMap)
                                }
                            }

                            "OPEN_SHOP_FLOW_COPY" -> {
                                val map: HashMap<String, Any> = HashMap()
                                val flowId: Int = flowUserId
                                map["flowId"] = flowId
                                map["formId"] = bussinessKey
                                map["screenChoose"] = 3
                                map["sopId"] = sopId
                                map["formVersion"] = formVersion
                                map["fromJpush"] = 0
                                WebViewIntentUtils.startWebViewMapOpenShop(71, map)
                            }
                        }
                    }

                }
            }
        })
        // The selection bar starts hidden; the pending-message selection callback shows it with
        // the slide-up animation.
        rlManageBottom?.visibility = View.GONE
        // Slides from one own height below into place over 500 ms; hideUpToDownAnim below is the
        // exact reverse.
        showDownToUpAnim = 1.let {
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f
            ).apply {
                duration = 500
            }
        }
        hideUpToDownAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f
        ).apply {
            duration = 500
        }
        rlManageBottom?.setOnClickListener(null)
        // The interval answer arrives in reportInterval, which schedules the location report
        // service or retries the request.
        presenter?.getTrackReportInterval()

        // 开启登陆金币
        if (VersionUtil.getInstance(this@HomeOldActivity)?.isTeldaTro == true) {
            // isTeldaTro builds ask for login gold first; showLoginGoldDialog then requests
            // cost-center tips, with the tip dialog allowed only when no gold dialog was shown.
            // Other builds request the tips directly with the dialog allowed.
            presenter?.updateLoginGold(this)
        } else {
            presenter?.getCrmCostCenterTips(true)
        }

        // 开启广告插屏
        presenter?.getAdExtension(this@HomeOldActivity)

        // 当天首次进入时添加登录日志
        var lastLoginDate: String? = EasyDataStore.getData(this@HomeOldActivity, getCachedUser().id.toString() + "_Login", "")
        // One login log per day: the key "<userId>_Login" holds the last date written by
        // addLoginLogSuccess, so a blank value or a date other than today triggers a new log.
        if (StringUtils.isBlank(lastLoginDate) || lastLoginDate != DateChangeUtils.DateToString(Date(), DateChangeUtils.DateStyle.YYYY_MM_DD)) {
            presenter?.addLoginLog(this@HomeOldActivity)
        }

        // 已有定位权限时开启定位
        if (VersionUtil.getInstance(this@HomeOldActivity)?.isTeldaTro == true) {
            // Location starts only if permission is already granted; no permission prompt is shown
            // here.
            if (PermissionUtil.getInstance()?.isLocationPermissionGranted(this@HomeOldActivity) == true){
                LocationHelper.getInstance(this@HomeOldActivity)?.startLocation(this@HomeOldActivity, 1002, false)
            }
        }

        // Repeat calls are fine because each observer is created only when its field is null;
        // onStart calls this again whenever the network monitor is missing.
        addObservers()
        // 设置相机距离，用于3D动画
        val distance = resources.displayMetrics.density * 12000f
        // Example: at density 3.0 the camera distance is 3.0 × 12000 = 36000.
        window.decorView.cameraDistance = distance

        // 强制开启硬件加速并设置最高质量渲染
        val highQualityPaint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
            isDither = true
            isSubpixelText = true
        }
        window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, highQualityPaint)
    }

    /**
     * Registers the network monitor, airplane-mode observer, shutdown receiver and screenshot
     * observer; each one is created only while its field is null, so calling this twice does not
     * register twice.
     */
    private fun addObservers(){
        
        // 添加网络状态监听器和飞行模式变化监听
        if (networkMonitor == null) {
            try {
                // If creation or registration throws, both fields are reset to null, so the next
                // onStart tries again.
                networkMonitor = NetworkMonitorUtil(this)
                networkListener = object : NetworkMonitorUtil.OnNetworkStateChangedListener {
                    override fun onConnected(isWiFi: Boolean) {
                        // Every reconnect posts a delayed socket start and a NetWorkChangEvent;
                        // startSocketService itself checks whether the service is already running.
                        KLog.e("WebSocketService", "onConnected:${isWiFi}")
                        // 延迟4秒启动Socket服务
                        mHandler.postDelayed({
                            // 未退出登录时才启动
                            if (!isAlreadyExit) {
                                startSocketService()
                            }
                        }, 4000)
                        EventBus.getDefault().post(NetWorkChangEvent(true))
                    }
                    
                    override fun onDisconnected() {
                    }
                }
                networkMonitor?.setOnNetworkStateChangedListener(networkListener!!)
                networkMonitor?.register()
            } catch (e: Exception) {
                KLog.e("HomeOldActivity", "网络监听器注册失败: " + e.message)
                e.printStackTrace()
                // 注册失败时置空
                networkMonitor = null

                networkListener = null
            }
        }

        if (mAirObserver == null) {
            // The observer reports through mHandler, so its messages reach handlerLocalMessage on
            // the main thread.
            mAirObserver = AirplaneObserver(this, mHandler)
            mAirObserver?.registerObserver()
        }

        if (mShutReceiver == null) {
            mShutReceiver = ShutDownBroadReceiver()
            val action = IntentFilter()
            // Listens for the system-dialog close broadcast and for device shutdown.
            action.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            action.addAction(Intent.ACTION_SHUTDOWN)
            // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED so only system and
            // app broadcasts reach it; older levels use the two-argument form.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(mShutReceiver, action, Context.RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(mShutReceiver, action)
            }

        }

        // The screenshot observer is started last; it only starts when the read-images permission
        // is granted.
        addShotObserver()
    }

    /**
     * 定位变化时，界面可见则上传位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LocationChangeEvent?) {
        // Uploads only while isVisibility is true, which onResume sets and onPause, onStop and
        // onDestroy clear.
        if (null != event?.defLocation && isVisibility) {
            presenter?.uploadLocationToServer(event.defLocation!!)
        }
    }

    private fun addShotObserver() {
        // 按系统版本选择读取图片的权限
        val readPermission = if (Build.VERSION.SDK_INT >= 33){
            Manifest.permission.READ_MEDIA_IMAGES
        }else{
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        try {
            // Without the permission the observer is neither created nor started.
            if (ContextCompat.checkSelfPermission(this, readPermission) == PackageManager.PERMISSION_GRANTED) {
                // 首次使用时创建外部存储的截屏监听
                if(externalObserver==null){
                    externalObserver = ScreenCaptureObserver(this, mHandler, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                }

                // start runs on every pass through addObservers, not only when the observer is
                // created.
                externalObserver?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getIntentData(bundle: Bundle) {
        // A tray notification with "from" set and jgtype 101 goes straight to the IM chat page
        // with the whole bundle; the TRANSFER check below still runs for the same bundle.
        if (bundle.getBoolean("from") && bundle.getInt("jgtype") == 101) {
            //如果通知类型是IM消息，则直接对接IM lib module
            OvoRouter.build("/im/ImChatActivity")
                .with(bundle)
                .navigation()

        }
        //根据传递过来的TRANSFER参数跳转不同模块的页面
        if (bundle.getBoolean("TRANSFER")) {
            val type: String? = bundle.getString("TRANSFER_TYPE")
            // ModuleSwitchUtils picks the target page from TRANSFER_TYPE.
            ModuleSwitchUtils.switchModule(type, this@HomeOldActivity)
        }
    }

     /**
     * 启动SocketService，已在运行时确保其通知可见。
     */
    private fun startSocketService() {
        // The running check decides between a fresh start and a request to keep the existing
        // service's notification visible.
        val serviceWorking = ServiceUtils.isServiceWorking(mContext, WebSocketService::class.java)
        KLog.i("WebSocketService", "startSocketService,isServiceRunning=" + serviceWorking)
        if (!serviceWorking) {//如果服务已经挂了，重新启动服务
            // The authorising user id and time come from EasyDataStore and are sent on both paths,
            // so the service always receives the current values.
            val bundle = Bundle()
            //传入授权用户的id和时间
            bundle.putString("AUTHORIZE_USER_ID", EasyDataStore.getData(this@HomeOldActivity, "AUTHORIZE_USER_ID", ""))
            bundle.putString("AUTHORIZE_USER_TIME", EasyDataStore.getData(this@HomeOldActivity, "AUTHORIZE_USER_TIME", ""))
            ServiceUtils.startService(mContext, WebSocketService::class.java, bundle)
        }else{
            ensureServiceNotificationVisible(WebSocketService::class.java)
        }

    }

    /**
     * 确保服务通知常驻显示
     * @param serviceClass 服务类
     */
    private fun ensureServiceNotificationVisible(serviceClass: Class<*>) {
        try {
            // Sends the action through startService, so a running service receives it as a new
            // start command; any exception, such as a refused start while in background, is only
            // logged.
            val intent = Intent(this, serviceClass)
            intent.action = "ACTION_ENSURE_NOTIFICATION_VISIBLE"

            val bundle = Bundle()
            bundle.putString("AUTHORIZE_USER_ID", EasyDataStore.getData(this,"AUTHORIZE_USER_ID",""))
            bundle.putString("AUTHORIZE_USER_TIME", EasyDataStore.getData(this,"AUTHORIZE_USER_TIME",""))
            intent.putExtras(bundle)

            startService(intent)

            KLog.d(TAG, "Sent ensure notification visible intent to ${serviceClass.simpleName}")
        } catch (e: Exception) {
            KLog.e(TAG, "Error ensuring service notification visible: ${e.message}")
        }
    }

    override fun onRestart() {
        super.onRestart()
        // selectedIndex is a tab index. Tab 3 means the message fragment on isHeji builds and the
        // pending-message fragment otherwise; onStop clears the same hint.
        when (selectedIndex) {
            0 -> {
                mainFragment2?.setUserVisibleHint(true)
            }
            1 -> {
                storeFragment?.setUserVisibleHint(true)
            }
            2 -> {
                managerFragment?.setUserVisibleHint(true)
            }
            3 -> {
                if (VersionUtil.getInstance(applicationContext)?.isHeji == true) {
                    messageFragment?.setUserVisibleHint(true)
                } else {
                    fragmentPendingMessage?.setUserVisibleHint(true)
                }
            }
            4 -> {
                fragmentMine?.userVisibleHint = true
            }
            else -> {
            }
        }
    }

    override fun onStart() {
        super.onStart()
        
        // Skipped while the unverified-enterprise dialog is showing, so the profile is not
        // reloaded and the dialog not rebuilt underneath it.
        if (enterpriceDialog == null || (enterpriceDialog?.isShowing != true)) {
             // A profile preloaded elsewhere is used once: the flag and data are cleared before
             // handling, so the next onStart falls back to refreshInfo, which is still limited to
             // once per five minutes.
             if (CompanyConfigUtils.isMyInfoPreloaded() && CompanyConfigUtils.getPreloadedMyInfoData() != null) {
                 // 预加载成功：跳过 refreshInfo()，但执行回调逻辑
                 CompanyConfigUtils.setMyInfoPreloaded(false) // 消费标记
                 KLog.d("LangSwitchTrace", "HomeOldActivity: Skipped refreshInfo() but executing callback logic with preloaded data.")
                 val data = CompanyConfigUtils.getPreloadedMyInfoData()
                 CompanyConfigUtils.setPreloadedMyInfoData(null) // 消费数据
                 // 执行 handleMyInfoSuccess 逻辑
                 data?.let { handleMyInfoSuccess(it) }

             } else {
                 // 未标记或数据为空，执行兜底刷新
                 KLog.d("LangSwitchTrace", "HomeOldActivity: Performing compensation refreshInfo() (preloading was false or failed).")
                 refreshInfo()
             }
        }
        // networkMonitor is null after a failed registration, so observers are registered again
        // here.
        if(null == networkMonitor) {
            addObservers()
        }
    }

    private fun autoLoginSaleOrder() {
        // Logs into the sale-order business with parameters from CommonParamsSet; the result goes
        // to HomeOldActivityAutoLoginCallback.
        CommonApi.getInstance().businessAutoLogin(
                CommonParamsSet.saleOrderLogin(this),
                HomeOldActivityAutoLoginCallback())
    }

    override fun onResume() {
        super.onResume()
        isPause = false
        isVisibility = true
        // Cancels any pending poll and posts UserToken; a main-mode subscriber posted from the
        // main thread is called at once, so the token check runs now instead of waiting for the 30
        // s poll.
        mHandler.removeCallbacks(mRefreshTokenRun)
        EventBus.getDefault().post(UserToken())

        // 标记为 "4" 时延迟切换到对应标签页，并清除标记
        if (EasyDataStore.getData(applicationContext, "ENTERPRISE_TAIJI", "ENTERPISE_CHANGE") == "4") {
             mHandler.postDelayed({
                 mTabGroup?.setCurrentTab(4)
                 mContainer?.setCurrentItem(4+homeIndex, false)
             }, 1000)
             EasyDataStore.putData(applicationContext, "ENTERPRISE_TAIJI", "")
        }

        // A forced update keeps being offered on every resume until the user updates.
        if (forceUpdate) {
            checkUpdate(NetHeaderHelper.getUpdateType(this))
        }

        remindDialogQueue?.resumeRemind()
        // Shows the expiry dialog if the device authorisation time has passed.
        setOnResumeAuthTime()

        mainFragment2?.refreshHomeBodyData()

        // Count refreshes are skipped on the first resume after creation; the profile load clears
        // isFirst.
        if (!isFirst) {
            // 需要在第一次登陆的时候不刷新
            fragmentPendingMessage?.refreshMsgCount()

            // 获取签批工作台未读消息数
            presenter?.getApproveWorkbenchUnreadCount()

            // These three builds skip the certificate count.
            if(VersionUtil.getInstance(this)?.isMiniSo == true){
               return
            }
            if(VersionUtil.getInstance(this)?.isOpretail == true){
               return
            }
            if(VersionUtil.getInstance(this)?.isYm() == true){
               return
            }

            //获取我的——证书数量
            getCertificateCount()
        }
    }

    private fun setOnResumeAuthTime() {
        val data = EasyDataStore.getData(this,"LOGIN_VALIDATE_TIME","")
        // A blank value means the device has no authorisation time limit.
        if (data.isNullOrEmpty()) {
            KLog.d(TAG, "设备有效期无需处理")
            return;
        }
        try {
            // Example: a stored limit one minute in the past gives a stamp below the current time,
            // so the non-cancelable expiry dialog appears; its third callback opens the login page
            // and finishes this screen.
            if (TimeUtil.dateToStamp(data) < System.currentTimeMillis()) {
                var textTitleContentDialog = TextTitleContentDialog({

                }, {

                }, {
                    readyGo(LoginActivity::class.java)
                    finish()
                })
                textTitleContentDialog.isCancelable = false
                textTitleContentDialog.show(supportFragmentManager, "TEXT_TITLE_CONTENT_DIALOG")
                textTitleContentDialog.setTitleAndContent(getString(R.string.expired_notice),
                        getString(R.string.str_auth_invalid_plz_login),
                        "",
                        "",
                        getString(R.string.btn_sure),
                        true)
            }
        } catch (e: ParseException) {
            // A malformed stored time propagates as an unchecked exception instead of being
            // ignored.
            throw RuntimeException(e)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onPause() {
        isPause = true
        // The gold, ad-extension and battery dialogs are dismissed whenever the screen leaves the
        // foreground.
        mTipDialog?.dismiss()
        adExtensionDialog?.dismiss()

        batterAlert?.dismiss()
        isVisibility = false
        super.onPause()

    }

    override fun onStop() {
        isVisibility = false
        super.onStop()
        // Mirrors onRestart: the fragment for the current tab index is told it is no longer
        // visible.
        when (selectedIndex) {
            0 -> {
                mainFragment2?.setUserVisibleHint(false)
            }
            1 -> {
                storeFragment?.setUserVisibleHint(false)
            }
            2 -> {
                managerFragment?.setUserVisibleHint(false)
            }
            3 -> {
                if (VersionUtil.getInstance(applicationContext)?.isHeji == true) {
                    messageFragment?.setUserVisibleHint(false)
                } else {
                    fragmentPendingMessage?.setUserVisibleHint(false)
                }
            }
            4 -> {
                fragmentMine?.userVisibleHint = false
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        isVisibility = false
        // Removes every queued runnable and message, including the hourly upload, the token poll,
        // the notice timer and any pending alias setup.
        mHandler?.let {
            it.removeCallbacksAndMessages(null)
        }
        
        // 清理网络监听器
        try {
            networkMonitor?.unregister()
        } catch (e: Exception) {
            KLog.e(TAG, "网络监听器注销失败: ${e.message}")
            e.printStackTrace()
        } finally {
            networkMonitor = null
            networkListener = null
        }
        // The airplane observer is unregistered; its field is kept, so addObservers would not
        // create a new one on this instance.
        mAirObserver?.unregisterObserver()

        // 清理广播接收器
        mShutReceiver?.let {
            try {
                // 注意：这里 unregisterReceiver 可能抛出异常，需要捕获
                unregisterReceiver(it)
            } catch (e: Exception) {
                KLog.e(TAG, "广播接收器注销失败: ${e.message}")
                e.printStackTrace()
            } finally {
                 mShutReceiver = null
            }
        }

        // Stops the screenshot observer if it was ever created.
        externalObserver?.let {
            if (it != null) {
                it.stop()
            }
        }

        // Destroys the reminder queue; no open-shop reminders are routed after this.
        remindDialogQueue?.destroy()

        KLog.d(TAG, "oldActivity is onDestroy")
        super.onDestroy()
    }

    private fun initBuglyUserInfo() {
        getCachedUser()
    }

    /**
     * 改变底部条目宣告
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChangeBottomBarEvent?) {
        if (event != null) {
            // event.item is a tab index; the page is item + homeIndex, so item 2 selects page 3.
            mContainer?.setCurrentItem(event.item+homeIndex, false)
            mTabGroup?.currentTab = event.item
        }
    }

    /**
     * app注册登录后台前台广播
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppStatusChangeEvent?) {
        KLog.i(TAG, "onEventMainThread AppStatusChangeEvent ~！event isForeground = " + event?.isForeground)
        if (event != null) {
            if (event.isForeground) {
                KLog.e("WebSocketService", "回到前台")
                // On returning to the foreground a stopped socket service is restarted after 4 s.
                if (!ServiceUtils.isServiceWorking(this, WebSocketService::class.java)) {
                    mHandler.postDelayed({ startSocketService() }, 4 * 1000L)
                }
                // Same daily login-log check as in onCreate, so a day change while the app was in
                // the background still logs once.
                val lastLoginTime = EasyDataStore.getData(this,"${getCachedUser().id}_Login","")
                if (StringUtils.isBlank(lastLoginTime)
                        || lastLoginTime != DateChangeUtils.DateToString(Date(), DateChangeUtils.DateStyle.YYYY_MM_DD)) {
                    presenter?.addLoginLog(this)
                }
                BaseApplication.getInstance().fetchSystemTime() // 获取系统时间
                // Resets the buried-point request id whenever the app comes to the foreground.
                WDZBuriedPointManager.getInstance().clearRequestId(this)
            } else {
                // Going to the background only shows a toast that the app keeps running.
                ToastUtil.showToast(this, getString(R.string.str_app_run_background))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UserToken?) {
        KLog.i(TAG, "onEventMainThread start refreshToken ~！")
        // Ignored during logout so no refresh races the exit flow.
        if (event == null || isAlreadyExit) {
            return
        }
        if(OkHttpManager.getInstance() != null && OkHttpManager.getInstance()?.commonHeaders != null){
            val headerToken = OkHttpManager.getInstance()?.commonHeaders?.get("Ovo-Authorization")
            // A refresh is attempted only when the header token, cached user name and cached token
            // are all non-blank; otherwise, or when the client or its headers are missing, the app
            // restarts.
            if (StringUtils.isBlank(headerToken)
                    || StringUtils.isBlank(LoginUtils.getCachedUser()?.userName)
                    || StringUtils.isBlank(LoginUtils.getCachedUserToken())
            ) {
            } else {
                tryRefreshTokenTask(event.isRefreshNow, event.callBack)
                return
            }
        }

        KLog.d(TAG, "ready reStartApp")
        reStartApp()
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshToken?) {
        if (event != null) {
            // Copies the new token's group id into the cached user, refreshes its token info,
            // saves it, updates the HTTP headers and then restarts the app with those headers in
            // place.
            val token = event.token
            // 保存token
            val user = LoginUtils.getCachedUser()?.apply {
                this.groupId = token.groupId.toString()
            }
            user?.refreshTokenInfo(token!!)

            KLog.i(TAG, "saveCacheUser () isSuper:" + user?.isSuper + " ~！")

            LoginUtils.saveCacheUser(user)
            OkHttpApiUtils.setOkHttpHeader(user)
            reStartApp()
        }
    }

    private fun reStartApp() {
        // Launch intent with CLEAR_TOP and NEW_TASK; finishAffinity closes this task's activities
        // before the launcher activity starts fresh.
        val base = packageManager.getLaunchIntentForPackage(packageName)
        base?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        base?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        finishAffinity()
        startActivity(base)
    }

     @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(exitEvent: ExitEvent?) {
        KLog.i(TAG, "read go to LoginActivity with ExitEvent?")
        // Track report type 5 is posted even when the exit is ignored below.
        EventBus.getDefault().post(TrackReportEvent(5, null, null, null, null, null, null, null))
        // Without exit data or a cached user there is nothing to log out.
        if (exitEvent?.data == null || cachedUser == null) {
            return
        }
        // Only the first exit is processed; the flag stays true on the login path and is reset
        // after logout on the path that keeps the user here.
        if (isAlreadyExit)
            return
        LogSaveUtils.saveLogFile(this, "tokenError", exitEvent.toLogString())
        isAlreadyExit = true
        // Alias saved by setJpushAlias or setGetuiAlias, sent to the server to unregister push.
        val alias = EasyDataStore.getData(this, "PUSH_INFO_USER_ID", "")
        /**
         * 推送版推送平台判断
         */
        val versionUtil = VersionUtil.getInstance(this)
        // Builds where isDSYY is true skip push unregistration, just as handlerLocalMessage never
        // sets an alias for them.
        if (null == versionUtil || !versionUtil.isDSYY()) {
            // 注销极光推送的alias
            KLog.d(TAG, "注销alias：$alias")
            jPushLoginOut(alias)
        }
        val imVersionUtil = VersionUtil.getInstance(this)
        if (null != imVersionUtil && imVersionUtil.isTeldaTro) {
            imLoginOut()
        }
        // 注销别名
        val tagAliasBean = TagAliasOperatorHelper.TagAliasBean(
            3,
            null, true
        )
        cachedUser!!.id?.let {
            TagAliasOperatorHelper.getInstance()
                .handleAction(
                    this,
                    it.toInt(),
                    tagAliasBean
                )
        }
        // Local login data is cleared before badges, notifications, services and caches.
        EasyDataStore.loginOut(applicationContext)

        // Badges are reset on the active push channel only.
        if (userPushChannel == 0) {
            JPushInterface.clearLocalNotifications(this)
            JPushInterface.setBadgeNumber(this, 0)
        } else {
            PushManager.getInstance().setBadgeNum(this, 0)
        }
        //清空消息通知栏
        (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        LocationUtils.destroyAMapLocation(this)
        RecordTimeSettingCache.getInstance()?.clearData()
        // stop GetPeopleService
        ServiceUtils.stopWorkingService(this, GetPeopleService::class.java)
        EventBus.getDefault().post(CloseShopServiceEvent())

        // stop WebSocketService
        ServiceUtils.stopWorkingService(this, WebSocketService::class.java)

        // stop SignSnapshotService
        ServiceUtils.stopWorkingService(this, SignSnapshotService::class.java)

        // stop DownloadVideoService
        ServiceUtils.stopWorkingService(this, DownloadVideoService::class.java)

        WorkCircleCache.getInstance()?.clearDate()
        (application as BaseApplication).clearDragCruise()
        GlobalNotices.instance.clearNotice()
        // isGoLogin sends the user to the login page with the kick message; otherwise logout
        // happens without leaving this screen.
        exitEvent.data?.apply {
            if (isGoLogin) {
                DbService.getInstance().deleteFavorShop()
                val bundle = Bundle()
                if (!StringUtils.isBlank(description)) {
                    var offlineTime: String? = ""
                    // Example: if the refresh token still has 10 minutes left (at least 300,000
                    // ms), the refresh-failure text is replaced by the forced-offline text; with
                    // under five minutes left the original description is shown.
                    if (description == getString(R.string.tip_refresh_token_failure)) {
                        offlineTime =
                            if (cachedUser?.refreshExpirationTimestamp!! - System.currentTimeMillis() >= 5 * 60 * 1000) AppDataAttach.getApplicationContext()
                                .getString(
                                    R.string.tip_force_offline
                                ) else description
                    } else {
                        offlineTime = description
                    }
                    bundle.putString("push_kicked", offlineTime)
                }
                // If the header map is gone, the network is re-initialised and the app restarted
                // instead of opening the login page.
                if (OkHttpManager.getInstance()?.commonHeaders?.size == null) {
                    KLog.d(TAG, "ready reStartApp")
                    BaseApplication.getInstance().initNetWork()
                    reStartApp()
                    return@apply
                }
                // A blank title falls back to the generic logout message.
                if (!StringUtils.isBlank(title)) {
                    bundle.putString("push_title", title)
                } else {
                    bundle.putString(
                        "push_title",
                        getString(R.string.message_logout)
                    )
                }
                bundle.putBoolean("USER_NAME", isClearPwd)
                bundle.putBoolean("AUTO_LOGIN", isReLogin)

                // loginOut runs in the lifecycle scope; a failure is only logged, so navigation to
                // the login page still happens.
                lifecycleScope.launch {
                    try {
                        LoginUtils.loginOut(mContext)
                    }catch (e: Exception){
                        KLog.e(TAG, "loginOut failed before navigate: ${e.message}")
                    }
                    readyGoThenKill(LoginActivity::class.java, bundle)
                }

            } else {
                // The user stays here; isAlreadyExit is cleared after logout so a later exit is
                // processed.
                lifecycleScope.launch {
                    try {
                        LoginUtils.loginOut(mContext)
                    }catch (e: Exception){
                        KLog.e(TAG, "loginOut failed: ${e.message}")
                    }
                    isAlreadyExit = false
                }
            }
        }

        if (null != EZOpenSDK.getInstance()) {
            // The camera SDK logout runs on a plain thread so it does not block the main thread.
            Thread() {
                KLog.w(TAG, "EZ sdk login out in other thread!");
                EZOpenSDK.getInstance().logout();
            }.start()
        }
        // Clears the statistics upload state so the next session starts without it.
        EasyDataStore.putData(this, "lastUploadTime", "")
        EasyDataStore.putData(this, "requestId", "")
        WDZBuriedPointManager.getInstance().clearLastEventInfo()
    }

     @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppUpdateEvent?) {
        // Re-runs the update check with the current update type.
        checkUpdate(NetHeaderHelper.getUpdateType(this))
    }

     override fun handlerLocalMessage(message: Message?) {
        super.handlerLocalMessage(message)

        // Messages arriving after finish are dropped.
        if (isFinishing || isDestroyed) {
            return
        }

        when (message?.what) {
            MSG_SET_ALIAS -> {
                // Tags and alias are set once per request, because the flag is cleared first; a
                // retry for a blank push id sets it again.
                if (isSetJpush) {
                    // Cleared before the call so alias setup starts once; setJpushAlias and
                    // setGetuiAlias set it again only when they schedule a retry.
                    isSetJpush = false
                    val versionUtil = VersionUtil.getInstance(this@HomeOldActivity)
                    if (null == versionUtil || !versionUtil.isDSYY()) {
                        setPushTagsAndAlias()
                    }
                }
            }

             // Message 144 carries a String to show as a toast.
             144 -> {
                CommonUtils.showToast(
                    this,
                    message!!.obj as String
                )
            }

            // Message 4096 shows its String in the scrolling notice for 30 s; the timer is
            // restarted on each new message.
            4096 -> try {
                if (notice != null) {
                    val err = message!!.obj as String
                    notice?.text = err
                    notice?.visibility = View.VISIBLE
                    notice?.requestFocus()
                    mHandler.removeCallbacks(noticeLayoutRunnable)
                    mHandler.postDelayed(noticeLayoutRunnable, (30 * 1000).toLong())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

             // Message 1008 is posted by the WebSocket handler with a GetMessageListObj; it is
             // kept in overTimeMessage so the tap dialog shows the same message.
             1008 -> try {
                if (tvHomeOverTimeNotice != null) {
                    overTimeMessage = message!!.obj as GetMessageListObj
                    tvHomeOverTimeNotice?.text = overTimeMessage?.content
                    llHomeOverTimeNotice?.visibility = View.VISIBLE
                    tvHomeOverTimeNotice?.requestFocus()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Message 4106 records abnormal event 6 with the current time and battery state.
            4106 -> {
                val abnormalInfo = AbnormalInfo()
                abnormalInfo.event = 6
                abnormalInfo.createTime = DateChangeUtils.getLatestTimeString()
                abnormalInfo.battery = DeviceUtils.getBatteryInfo(this)
                WdzStatisticManager.getInstance()
                    .saveAbnormalInfo(this, abnormalInfo)
            }

            else -> {}
        }
    }

     override fun addEvents() {
        // Views must be bound before listeners are attached; initViews also relies on this
        // binding.
        findView()
        if (tvHomeOverTimeNotice != null) {
            tvHomeOverTimeNotice!!.setOnClickListener {
                OverTimeTextTipDialog(
                    this@HomeOldActivity,
                    ConfirmCallbackImpl(),
                    overTimeMessage
                ).show()
            }
        }
        if (ivCloseOverTime != null) {
            ivCloseOverTime!!.setOnClickListener {
                // Closing the banner confirms the validation message with the presenter before
                // hiding it.
                presenter?.confirmValidationMessage(this@HomeOldActivity)
                if (llHomeOverTimeNotice != null && llHomeOverTimeNotice != null) {
                    llHomeOverTimeNotice!!.visibility = View.GONE
                }
            }
        }
        if (dragView != null) {
            dragView!!.setCallback(object : DragView.Callback {
                override fun onView1Click(view: View) {
                    // The first ad action opens transUrl2 and records an advert buried point.
                    WebViewIntentUtils.startNewWebView(
                        transUrl2,
                        ""
                    )
                    WDZBuriedPointManager.getInstance().addPoint(
                        BaseApplication.getContext(), StatisticModuleNameId.BP_ADVERT.pageId,
                        StatisticModuleNameId.BP_ADVERT.pageName,
                        BuriedPointEventType.Common
                    )
                }

                override fun onView2Click(view: View) {
                    // Closing clears isAdOverShow so the tab listener does not show the ad again.
                    isAdOverShow = false
                    dragView?.visibility = View.INVISIBLE
                }
            })
        }

        tvCombineRemove?.setOnClickListener(View.OnClickListener {
            // Repeated taps within 600 ms are ignored.
            if (CommonUtils.isFastRepeatClick(600)) {
                return@OnClickListener
            }
            fragmentPendingMessage?.removeAllEvent(0)
        })

        tvCombineSelectAll?.setOnClickListener(View.OnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@OnClickListener
            }
            // Asks for the opposite of the last reported state; selectMode then updates
            // isSelectAllClick and the button label.
            fragmentPendingMessage?.selectAllEvent(!isSelectAllClick, true)
        })
    }

     /**
      * Confirming in OverTimeTextTipDialog has the same effect as the close icon: the message is
      * confirmed and the banner hidden.
      */
     private inner class ConfirmCallbackImpl : OverTimeTextTipDialog.ConfirmCallback {

        override fun onConfirm() {
            presenter?.confirmValidationMessage(this@HomeOldActivity)
            llHomeOverTimeNotice?.visibility = View.GONE
        }

        fun onSuccess(any: Any) {
            try {
                // Expects a String; any other type is caught and logged.
                val message = any as String
                tvHomeOverTimeNotice!!.text = message
                tvHomeOverTimeNotice!!.requestFocus()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun onFailed(error: Any) {}
    }

    private fun findView() {
        rootLayout = findViewById(R.id.rl_home_root)
        mContainer = findViewById(R.id.home_container)
        mTabGroup = findViewById(R.id.main_tab_layout)
        notice = findViewById(R.id.home_notice)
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
    }

    override fun initViews() {
        // Finishes activities stacked above this one before building the pages.
        BaseAppManager.getInstance()?.clearToTop()

        val bundle = Bundle()
        // Page 0 is a web fragment opened with webType 118.
        bundle.putInt("webType", 118)
        videoFragment = BaseWebViewFragment.getInstance(bundle)

        mListFragments.apply {
            add(videoFragment!!)
        }

        // initTab appends the tab fragments in order 0 to 4 after the video page, so tab n is page
        // n + 1.
        for (i in 0 until 5) {
            initTab(i)
        }

        if (mTabPagerAdapter == null) {
            mTabPagerAdapter = CommonPageAdapter(this, mListFragments)
        }
        mContainer?.adapter = mTabPagerAdapter
        // Swiping starts disabled; it is enabled later only by the privilege check, the home
        // fragment's tab-visibility callback, the selection bar or setViewPagerScrollable.
        mContainer?.isUserInputEnabled = false

        mTabGroup?.setTabData(tabs)
        // Opens on the home tab at page 1, not on the video page.
        mContainer?.setCurrentItem(1, false)

        if (VersionUtil.getInstance(this)?.isTeldaTro == true) {
            mContainer?.let { ViewPager2SensitivityHelper(it) }
            mContainer?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // Scrolling onto page 0 highlights tab 0; other pages map back as position -
                    // homeIndex clamped at 0, so page 3 gives tab 2.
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
                    mTabGroup?.currentTab = if (position - homeIndex >= 0) {
                        position - homeIndex
                    } else {
                        0
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The tab bar is hidden on the video page while the video page is swipeable.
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
                    // Opening the Mine tab refreshes the workbench unread count.
                    if (selectedIndex == 4) {
                        presenter?.getApproveWorkbenchUnreadCount()
                    }

                    // Page 2 is tab 1 and page 3 is tab 2, matching the tab listener's checks for
                    // positions 1 and 2.
                    if (position == 2) {
                        storeFragment?.initFirstOpen()
                    }

                    if (position == 3) {
                        managerFragment?.updateFirstOpen()
                    }
                    KLog.d("HomeOldActivity", "onPageSelected,position:$position")
                }
            })
        } else {
            // Other builds never reach the video page by swiping.
            hasMiniVideo = false
            mContainer?.isUserInputEnabled = false
        }

        if (VersionUtil.getInstance(mContext)?.isTaiJi == true) {
            val enterpriseType = EasyDataStore.getData(
                applicationContext,
                "ENTERPRISE_TAIJI",
                "ENTERPISE_CHANGE"
            )
            // On isTaiJi builds, when the flag holds its default value, tab 3 and page homeIndex +
            // 3 = 4 are selected after 1 s.
            if (enterpriseType == "ENTERPISE_CHANGE") {
                mHandler.postDelayed({
                    mTabGroup?.currentTab = 3
                    mContainer?.setCurrentItem(homeIndex + 3, false)
                }, 1000)
            }
        }

        // The flag is overwritten on every build right after it has been read.
        EasyDataStore.putData(
            applicationContext,
            "ENTERPRISE_TAIJI",
            ""
        )

        mTabGroup?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // A position of -1 is ignored; otherwise the tab maps to page homeIndex + position
                // and its icon is tinted.
                if (position > -1) {
                    selectedIndex = position
                    mContainer?.setCurrentItem(homeIndex + position, false)
                    mTabGroup?.currentTab = position
                    val iconView = mTabGroup?.getIconView(position)?.drawable
                    iconView?.setTint(
                        ContextCompat.getColor(
                            this@HomeOldActivity,
                            R.color.main_text_yellow_color
                        )
                    )
                    when (position) {
                        0 -> {
                            EventBus.getDefault().post(StopGlanceEvent())
                            WDZBuriedPointManager.getInstance().addPoint(
                                BaseApplication.getContext(),
                                StatisticModuleNameId.BP_CLICK_NEW_HOME_TAB_HOME.pageId,
                                StatisticModuleNameId.BP_CLICK_NEW_HOME_TAB_HOME.pageName,
                                BuriedPointEventType.Click
                            )
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        }
                        1 -> {
                            WDZBuriedPointManager.getInstance().addPoint(
                                BaseApplication.getContext(),
                                StatisticModuleNameId.BP_FOOT_SHOP.pageId,
                                StatisticModuleNameId.BP_FOOT_SHOP.pageName,
                                BuriedPointEventType.Common
                            )
                            try {
                                // The store tab allows sensor rotation only when the store
                                // fragment shows item 1; otherwise it locks portrait.
                                val noOrientation = if (storeFragment != null) {
                                    storeFragment?.getCurrentItem() == 1
                                } else {
                                    false
                                }
                                requestedOrientation = if (noOrientation) {
                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR
                                } else {
                                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            EventBus.getDefault().post(StoreRefreshTagEvent())
                        }
                        2 -> {
                            EventBus.getDefault().post(StopGlanceEvent())
                            WDZBuriedPointManager.getInstance().addPoint(
                                BaseApplication.getContext(),
                                StatisticModuleNameId.BP_FOOT_MANAGE.pageId,
                                StatisticModuleNameId.BP_FOOT_MANAGE.pageName,
                                BuriedPointEventType.Common
                            )
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        }
                        3 -> {
                            if (fragmentPendingMessage != null) {
                                fragmentPendingMessage?.refreshData()
                            }
                            EventBus.getDefault().post(StopGlanceEvent())
                            WDZBuriedPointManager.getInstance().addPoint(
                                BaseApplication.getContext(),
                                StatisticModuleNameId.BP_FOOT_MESSAGE.pageId,
                                StatisticModuleNameId.BP_FOOT_MESSAGE.pageName,
                                BuriedPointEventType.Common
                            )
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                        }

                        4 -> {
                            EventBus.getDefault().post(StopGlanceEvent())
                            WDZBuriedPointManager.getInstance().addPoint(
                                BaseApplication.getContext(),
                                StatisticModuleNameId.BP_FOOT_MINE.pageId,
                                StatisticModuleNameId.BP_FOOT_MINE.pageName,
                                BuriedPointEventType.Common
                            )
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        }
                    }
                }
                // Tab 0 uses a light status-bar font while the home board is visible at the top;
                // every other case uses a dark font.
                if (position > 0) {
                    immersionBar.statusBarDarkFont(true).navigationBarDarkIcon(true).init()
                } else if (position == 0) {
                    if (mainFragment2 != null) {
                        if (mainFragment2!!.hasBoard() && mainFragment2!!.isTopBoardVisible()) {
                            immersionBar.statusBarDarkFont(false).navigationBarDarkIcon(true).init()
                        } else {
                            immersionBar.statusBarDarkFont(true).navigationBarDarkIcon(true).init()
                        }
                    } else {
                        immersionBar.statusBarDarkFont(true).navigationBarDarkIcon(true).init()
                    }
                }

                // The floating ad appears only on tabs 0 and 2, and only while isAdOverShow is
                // true.
                if ((position == 0 || position == 2) && isAdOverShow) {
                    dragView?.visibility = View.VISIBLE
                } else {
                    dragView?.visibility = View.INVISIBLE
                }

                if (position == 1) {
                    storeFragment?.initFirstOpen()
                }

                if (position == 2) {
                    managerFragment?.updateFirstOpen()
                }
            }

            override fun onTabReselect(position: Int) {
                if (position == 0) {
                    // Reselecting home refreshes it with a 2000 ms debounce, the same time the
                    // loading icon stays up.
                    if (!CommonUtils.isFastRepeatClick(2000)) {
                        changeIconRefresh(true)
                    }
                }
            }
        })
        // Removing first keeps a single hourly upload chain even if initViews runs again.
        mHandler.removeCallbacks(mUploadBpRunnable)
        mHandler.postDelayed(mUploadBpRunnable, 60 * 60 * 1000L)
        // 给当前选中的 Tab 图标着色
        mTabGroup?.getIconView(mTabGroup!!.currentTab)?.drawable?.setTint(
            ContextCompat.getColor(
                this,
                R.color.main_text_yellow_color
            )
        )

        // Shows the authorisation notice once at setup when a time limit is stored and not yet
        // reached.
        setAuthTime()
        // 注册Flutter Boost事件监听, 统一管理Flutter日志
        FlutterBoost.instance().addEventListener("OVOLogger") { s, map ->
            val message = map["log"]?.toString()
            // Each Flutter log event creates its own repository and writes one INFO entry of type
            // FLUTTER; events without a "log" value are dropped.
            val repo = InternalLogRepository(this@HomeOldActivity)
            if (message != null) {
                repo.write(LogLevel.INFO, message, LogType.FLUTTER, null)
            }
        }

    }

    fun updateRunTime(totalTime: Long, costTime: Long) {
    }

    /**
     * @param tabPosition Tab所在postion
     */
    private fun initTab(tabPosition: Int) {
        // Titles pass through the enterprise alias translation before being stored in titles and
        // tabs.
        val translateAlias = CompanyConfigUtils.translateAlias(
            this@HomeOldActivity,
            getString(HomeOldEnum.getTitle(tabPosition))
        )
        titles.add(translateAlias)
        tabs.add(
            TabEntity(
                translateAlias,
                HomeOldEnum.getIconSelectId(tabPosition),
                HomeOldEnum.getIconUnSelectId(tabPosition)
            )
        )
        // 按添加顺序记录position 以方便获取点击Tab的position
        fragmentArray.put(mListFragments.size, tabPosition);

        when (tabPosition) {
            0 -> {
                mainFragment2 = HomeNewFragment()
                mainFragment2?.let { mainFragment2->
                    mainFragment2.setOnBottomTabVisibleController(object : HomeNewFragment.OnBottomTabVisibleController {
                        // The home fragment can hide the tab bar; hiding also locks swiping, and
                        // showing unlocks it only when hasMiniVideo is true.
                        override fun onBottomTabVisible(isVisible: Boolean) {
                            if (isVisible) {
                                mTabGroup?.visibility = View.VISIBLE
                                if (hasMiniVideo) {
                                    mContainer?.isUserInputEnabled = true
                                }
                            } else {
                                mTabGroup?.visibility = View.GONE
                                mContainer?.isUserInputEnabled = false
                            }
                        }
                    })
                    mListFragments.add(mainFragment2)
                }
            }
            1 -> {
                storeFragment = StoreGroupFragment.getInstance(object : StoreGroupFragment.IVideoActionCallback {
                    // Landscape video in the store fragment hides the tab bar; portrait shows it
                    // again.
                    override fun landScapeOrPortrait(isLandScape: Boolean) {
                        if(isLandScape) {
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
                        // Manager counts go to tab 2, which setTagMsg shows as a dot rather than a
                        // number.
                        setTagMsg(2, num)
                    }

                    override fun onEdit(isEdit: Boolean) {
                        isManageEdit = isEdit
                    }
                })
                managerFragment?.let {
                    mListFragments.add(it)
                }
            }
            3 -> {
                // On isHeji builds tab 3 adds both the message fragment and a FragmentMineNew; tab
                // 4 then adds another FragmentMineNew and replaces fragmentMine.
                if (VersionUtil.getInstance(applicationContext)?.isHeji == true) {
                    messageFragment = MessageFragment.getInstance(object : OnItemNumShowCallback {
                        override fun showNum(num: Int) {
                            setTagMsg(3, num)
                        }

                        override fun onEdit(isEdit: Boolean) {}
                    })
                    messageFragment?.let {
                        mListFragments.add(it)
                    }
                    fragmentMine = FragmentMineNew()
                    mListFragments.add(fragmentMine!!)
                } else {
                    fragmentPendingMessage = NewPendingMessageFragment.getInstance(
                        object : ConversationFragOnItemNumShowCallback {
                            override fun showNum(unreadTotalNum: Int, workCycleUnreadNum: Int) {
                                // Only the total unread count reaches the badge; the work-circle
                                // count is not used.
                                setTagMsg(3, unreadTotalNum)
                            }

                            override fun showSelectStatusBar(show: Boolean, isAll: Boolean) {
                                if (show) {
                                    // While the selection bar is visible, swiping is locked. It is
                                    // unlocked again only for the isTeldaTro build with the
                                    // MINI_VIDEO privilege.
                                    mContainer?.setUserInputEnabled(false)
                                    rlManageBottom?.startAnimation(showDownToUpAnim)
                                    rlManageBottom?.visibility = View.VISIBLE
                                } else {
                                    if (VersionUtil.getInstance(this@HomeOldActivity)
                                            ?.isTeldaTro == true && LoginUtils.isPrivileges("MINI_VIDEO")
                                    ) {
                                        mContainer?.setUserInputEnabled(true)
                                    }
                                    rlManageBottom?.startAnimation(hideUpToDownAnim)
                                    rlManageBottom?.visibility = View.GONE
                                }
                            }

                            override fun selectMode(aBoolean: Boolean) {
                                // Keeps the select-all state and switches the button label between
                                // select-all and cancel.
                                isSelectAllClick = aBoolean
                                if (isSelectAllClick) {
                                    tvCombineSelectAll?.text =
                                        getString(R.string.combine_cancel_select_all)
                                } else {
                                    tvCombineSelectAll?.text = getString(R.string.combine_select_all)
                                }
                            }

                            override fun hideBeatch() {
                            }
                        }
                    )
                    fragmentPendingMessage?.let { mListFragments.add(it) }
                }
            }
            4 -> {
                fragmentMine = FragmentMineNew()
                mListFragments.add(fragmentMine!!)
            }
        }
    }

    /**
     * With true, swaps tab 0 for a grey loading icon, spins it, refreshes home data and after 2000
     * ms calls itself with false to restore the icon. Cancelling the animator also fires
     * onAnimationEnd, which shows the success toast and resets the tab 3 badge.
     */
    private fun changeIconRefresh(isRefresh: Boolean) {
        tabs.removeAt(0)
        if (isRefresh) {
            tabs.add(0, TabEntity(getString(HomeOldEnum.getTitle(0)), R.drawable.home_data_loading_gray, R.drawable.home_data_loading_gray))
            mHandler.postDelayed({ changeIconRefresh(false) }, 2000)
        } else {
            tabs.add(0, TabEntity(getString(HomeOldEnum.getTitle(0)), HomeOldEnum.getIconSelectId(0), HomeOldEnum.getIconUnSelectId(0)))
        }
        // setTabData rebuilds the tab views, so the icon view is looked up after it.
        mTabGroup?.setTabData(tabs)
        if (isRefresh) {
            val icon0 = mTabGroup?.getIconView(0)
            if (objectAnimator == null) {
                objectAnimator = ObjectAnimator.ofFloat(icon0, "rotation", 0f, 360f)
                objectAnimator?.duration = 1500 //设置动画时长
                objectAnimator?.repeatCount = ValueAnimator.INFINITE //设置动画循环模式。
                objectAnimator?.repeatMode = ValueAnimator.RESTART

                objectAnimator?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        ToastUtil.showToast(this@HomeOldActivity, getString(R.string.refresh_success))
                        setTagMsg(3, numTodo)
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
            objectAnimator?.start()//启动动画。
            mainFragment2?.refreshHomeBodyData()
        } else {
            objectAnimator?.cancel()
            // Set to null so the next refresh builds a new animator on the new icon view.
            objectAnimator = null
        }
    }

    /**
     * 设置授权时间通知
     */
    private fun setAuthTime() {
        // Shows a non-cancelable notice with the limit date while the device authorisation is
        // still valid; onResume's check covers the expired case.
        val date = EasyDataStore.getData(this, "LOGIN_VALIDATE_TIME", "")
        if (date.isNullOrEmpty()) {
            KLog.d("HomeOldActivity", "设备有效期无需处理")
        } else {
            KLog.d("HomeOldActivity", "过期时间:$date")
            val dateLong: Long
            try {
                dateLong = TimeUtil.dateToStamp(date)
                // 授权尚未过期
                val dateFlag = dateLong >= System.currentTimeMillis()
                if (dateFlag) {
                    val approvedDialog = TextTitleContentDialog()
                    approvedDialog.isCancelable = false
                    approvedDialog.show(supportFragmentManager, "TEXT_TITLE_CONTENT_DIALOG")
                    val authorizationSuccess =
                        getString(R.string.str_authorization_success)
                    val deviceAuthToken = getString(R.string.str_device_auth_limit_time, date)
                    approvedDialog.setTitleAndContent(
                        authorizationSuccess,
                        deviceAuthToken,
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
    }

    /**
     * 显示广告悬浮窗
     */
    fun showAdOver(adBean: AdBean) {
        // Sets x to 300 px, which sets translationX to 300 minus the layout left, then animates
        // translationX to 0 over 300 ms, so the view slides back to its layout position.
        isAdOverShow = true
        if (dragView != null) {
            dragView!!.visibility = View.VISIBLE
        }
        if (dragView != null) {
            dragView!!.x = 300f
        }
        val animator = ObjectAnimator.ofFloat(dragView, "translationX", 0f)
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 300
        animator.start()
    }

    /**
     * 首页广告弹窗
     */
    private fun showAdDialog(list: List<AdBean>) {
        // Only the first ad is used; its image is downloaded and the dialog is built on the UI
        // thread once a bitmap arrives.
        ImageLoader.download(
            this,
            list[0]?.picUrl,
            object : ImageDownloadCallback {
                override fun onSuccess(bitmap: Bitmap?) {
                    bitmap?.let {
                        runOnUiThread {
                            AdDialog(
                                this@HomeOldActivity,
                                it,
                                list[0]?.url!!,
                                HomeOldActivityAdDialogCallback(this@HomeOldActivity, list)
                            ).showDialog()
                        }
                    }
                }
            }
        )
    }

    /**
     * Example: 120 unread on tab 3 shows 120 with margin -15, 5 unread shows 5 with margin -10.
     * Tabs 2 and 4 only ever show a dot, and tab 4 also gets its own margin. A count below 1 hides
     * the badge.
     */
    fun setTagMsg(positon: Int, num: Int) {
        try {
            if (positon > -1) {
                if (num < 1) {
                    if (mTabGroup != null) {
                        mTabGroup!!.hideMsg(positon)
                    }
                }
                if (num > 0) {
                    if (positon != 2 && positon != 4) {
                        if (mTabGroup != null) {
                            mTabGroup!!.showMsg(positon, num)
                        }
                        if (mTabGroup != null) {
                            mTabGroup!!.setMsgMargin(positon, (if (num > 99) -15 else -10).toFloat(), 5f)
                        }
                    } else {
                        if (mTabGroup != null) {
                            mTabGroup!!.showMsg(positon, 0)
                        }
                        if (positon == 4) {
                            if (mTabGroup != null) {
                                mTabGroup!!.setMsgMargin(positon, -3f, -2f)
                            }
                        }
                    }
                }
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Exactly one mode runs, checked in this order: no password, delayed change, weak password,
     * missing phone. afterPostpone continues the dialog chain when the user postpones.
     */
    private fun showUserDialog(title: String, isForce: Boolean?, isDelay: Boolean, hasNoPwd: Boolean? = false,
                               isWeakPwd: Boolean? = false, noPhoneWarning: Boolean? = false,
                               nextPeriodDays: Int? = null, afterPostpone: (() -> Unit)? = null) {
        if (userDialog == null) {
            userDialog = MaterialDialog(this)
        }
        if (hasNoPwd == true) {
            // the "set later" choice silences this reminder for one day
            val lastRemindTime = EasyDataStore.getData(this, "KEY_NO_PWD_REMIND_TIME", 0L)
            // The "set later" choice silences the reminder for 86,400,000 ms (24 h); within that
            // window the chain continues at once.
            if (lastRemindTime != 0L && System.currentTimeMillis() - lastRemindTime <= 86400000L) {
                afterPostpone?.invoke()
            } else {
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
                            EasyDataStore.putData(this, "KEY_NO_PWD_REMIND_TIME", System.currentTimeMillis())
                            userDialog?.dismiss()
                            afterPostpone?.invoke()
                        }
                userDialog?.show()
            }
        } else if (isDelay) {
            userDialog?.setTitle(getString(R.string.prompt))
                    ?.setMessage(title)
                    ?.setCancelable(false)
                    ?.setNegativeButton(R.string.re_login) {
                        // Re-login posts an ExitEvent, so the logout flow in the ExitEvent
                        // subscriber takes over.
                        val resultEvent = BDMessage()
                        val cmd = ExitEvent(resultEvent)
                        cmd.errorFrom = "HomeOldActivity,定期修改密码"
                        cmd.errorCode = "taiji"
                        EventBus.getDefault().post(cmd)
                    }
                    ?.setPositiveButton(R.string.change_pwd_now) {
                        readyGo(ModifyPwdActivity::class.java, Bundle())
                        userDialog?.dismiss()
                    }
            userDialog?.show()
        } else if (isWeakPwd == true) {
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_weak_pwd_tip, null)
            val alertText = view.findViewById<TextView>(R.id.tv_weak_pwd_alert)
            setupAlertText(alertText!!)
            view.findViewById<TextView>(R.id.btn_modify).setOnClickListener {
                readyGo(ModifyPwdActivity::class.java, Bundle())
                userDialog?.dismiss()
            }
            val btnIgnore = view.findViewById<TextView>(R.id.btn_ignore)
            userDialog?.setContentView(view)?.setCancelable(false)
            // For a forced change the ignore button becomes re-login and posts an ExitEvent;
            // otherwise it dismisses and continues the chain.
            if (isForce == true) {
                btnIgnore.setText(R.string.re_login)
                btnIgnore.setOnClickListener {
                    val resultEvent = BDMessage()
                    val cmd = ExitEvent(resultEvent)
                    cmd.errorFrom = "HomeOldActivity,强制修改密码"
                    EventBus.getDefault().post(cmd)
                    userDialog?.dismiss()
                }
            } else {
                btnIgnore.setOnClickListener {
                    userDialog?.dismiss()
                    afterPostpone?.invoke()
                }
            }
            userDialog?.show()
        } else if (noPhoneWarning == true) {
            // The postpone label follows nextPeriodDays: 7 and 30 have their own texts, any other
            // value uses the generic "no more" text.
            val laterText = when (nextPeriodDays) {
                7 -> R.string.no_remind_7_days
                30 -> R.string.no_remind_30_days
                else -> R.string.notice_no_more
            }
            userDialog?.setTitle(getString(R.string.kind_reminder))
                    ?.setMessage(title)
                    ?.setCancelable(false)
                    ?.setNegativeButton(R.string.str_go_to_bind) {
                        val bundle = Bundle()
                        bundle.putBoolean("toBindingPhone", true)
                        readyGo(BindChangePhoneActivity::class.java, bundle)
                        userDialog?.dismiss()
                    }
                    ?.setPositiveButton(laterText) {
                        presenter?.confirmNoPhone()
                        userDialog?.dismiss()
                        afterPostpone?.invoke()
                    }
            userDialog?.show()
        }
    }

    private fun showNeedBindSecurityDeviceDialog() {
        // Non-cancelable: the first button opens the trusted-device page and the second returns to
        // login and finishes this screen.
        val dialog = TextTitleContentDialog({
            readyGo(UserCredibleDevicesActivity::class.java)
        }, {
            readyGo(LoginActivity::class.java)
            finish()
        }) {
        }
        dialog.setCancelable(false)
        dialog.show(this.supportFragmentManager, "TEXT_TITLE_CONTENT_DIALOG")
        dialog.setTitleAndContent(getString(R.string.str_black_list_remind_remind),
                getString(R.string.str_account_not_bind_plz_bind_first),
                getString(R.string.str_go_to_bind), getString(R.string.str_back_to_login), "", false)
    }

    private fun showRefreshInfoDialogs(myInfoData: MyInfoData) {
        //首次创建账号的用户要优先设置初始密码
        val user = myInfoData.data
        // A user who never set a password sees that dialog first; the rest of the chain runs only
        // after postponing.
        if (null != user && 0 == user.hasSetPasswd) {
            showUserDialog(getString(R.string.have_no_pwd_tip), null, false, hasNoPwd = true) {
                showRefreshInfoDialogsAfterInitialPassword(myInfoData)
            }
            return
        }
        showRefreshInfoDialogsAfterInitialPassword(myInfoData)
    }

    private fun showRefreshInfoDialogsAfterInitialPassword(myInfoData: MyInfoData) {
            // A delayed password change ends the chain; its dialog has no postpone path.
            if (myInfoData.isDelay) {
                showUserDialog(getString(R.string.password_is_delay_change_pwd_now_title), false, true)
                return
            }
            if (myInfoData.data != null) {
                if (myInfoData.data.isWeakPasswd) {
                    // A forced weak-password change also ends the chain.
                    if (myInfoData.data.isForceUpdateWeakPasswd) {
                        showUserDialog(getString(R.string.weak_pwd_tip), true, false, isWeakPwd = true)
                        return
                    } else {
                        // A non-forced weak-password prompt is shown once per day: the stored date
                        // is checked with compareTwoDate, then today's date is written before
                        // showing.
                        val needRemind = DbService.getInstance(mContext).getWeakPromptDate(getCachedUser().userName)
                        if(StringUtils.isBlank(needRemind) || DateChangeUtils.compareTwoDate(needRemind, DateChangeUtils.getDate(Date()), DateChangeUtils.DateStyle.YYYY_MM_DD) == -1) {
                            DbService.getInstance(mContext).setWeakPromptDate(getCachedUser().userName, DateChangeUtils.getDate(Date())!!)
                            showUserDialog(getString(R.string.weak_pwd_tip), false, false, isWeakPwd = true) {
                                showRefreshInfoDialogsAfterWeakPassword(myInfoData)
                            }
                            return
                        }
                    }
                }
            }
        showRefreshInfoDialogsAfterWeakPassword(myInfoData)
    }

    /**
     * 弱密提示后继续走下面的逻辑，未绑定手机提示，需要绑定安全设备提示
     */
    private fun showRefreshInfoDialogsAfterWeakPassword(myInfoData: MyInfoData) {
        if (myInfoData.isNoPhoneWarning) {
            showUserDialog(getString(R.string.binding_phone_tip_2), null, false, hasNoPwd = null, noPhoneWarning = true, nextPeriodDays = myInfoData.nextPeriodDays) {
              showRefreshInfoDialogsAfterNoPhoneWarning(myInfoData)
            }
            return
        }
        showRefreshInfoDialogsAfterNoPhoneWarning(myInfoData)
    }

    /**
     * 未绑定手机提示完，继续走下面的逻辑，未需要绑定安全设备提示
     */
    private fun showRefreshInfoDialogsAfterNoPhoneWarning(myInfoData: MyInfoData) {
        if (!StringUtils.isBlank(myInfoData.data?.mobilePhone)) {
            // A bound but not yet verified phone number gets a non-cancelable dialog: verify now,
            // or log out through an ExitEvent. That ends the chain before the security-device
            // check.
            if (myInfoData.data != null && 0 == myInfoData.data.isPhoneActivate) {
                dialogTwoBtn = BottomDialogTwoBtn(this, object : BottomDialogTwoBtn.OnDialogClickListener {
                    override fun onAction1Click() {
                        dialogTwoBtn?.dismiss()
                        val bundle = Bundle()
                        bundle.putString("phoneNum", myInfoData.data.mobilePhone)
                        bundle.putBoolean("INTENT_TAG_TYPE", true)
                        readyGo(BindVerifyPhoneActivity::class.java, bundle)
                    }

                    override fun onAction2Click() {
                        dialogTwoBtn?.dismiss()
                        val resultEvent = BDMessage()
                        val cmd = ExitEvent(resultEvent)
                        cmd.errorFrom = "HomeOldActivity,手机号未验证"
                        EventBus.getDefault().post(cmd)
                    }
                }).apply {
                    setCanceledOnTouchOutside(false)
                }
                dialogTwoBtn?.setCancelable(false)
                dialogTwoBtn?.show()
                dialogTwoBtn?.setTitle(getString(R.string.verify_phone_first_tip))
                return
            }
        }

        if (myInfoData.isNeedBindSecurityDevice) {
            showNeedBindSecurityDeviceDialog()
        }
    }

    private fun setupAlertText(time: TextView) {
        // Colours and links the part of the deadline text between 《 and 》; end adds 1 so the
        // closing bracket is included.
        val weakDate = resources.getString(R.string.weak_pwd_alert_dead_line)
        val builder = SpannableString(weakDate)

        val start = weakDate.indexOf('《')
        val end = weakDate.indexOf('》') + 1

        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FF9900)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url: String
                // The link opens one of two fixed web pages depending on isOpretail.
                if(VersionUtil.getInstance(this@HomeOldActivity)?.isOpretail == true)
                    url = "https://gdpr-info.eu"
                else
                    url = "https://www.gov.cn/zhengce/2021-05/07/content_5273335.htm"
                WebViewIntentUtils.startNewWebView(0, "", "", url)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        time.text = builder
        time.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onNavigationClick(): Boolean {
        // While the manager tab is in edit mode, back only leaves edit mode.
        if (this.isManageEdit) {
            this.managerFragment?.cancelEdit()
        } else {
            onBackFinsh()
        }
        return false
    }

    private fun onBackFinsh() {
        // On the video page, back first navigates inside the web view and returns to the home page
        // only when the web view has no history.
        if (hasMiniVideo) {
            if (mContainer?.currentItem == 0) {
                if (videoFragment != null && videoFragment!!.goBackEnable()) {
                    videoFragment?.goBack()
                } else {
                    mContainer?.setCurrentItem(homeIndex)
                }
                return
            }
        }
        //判断是否处于主页内
        if (mContainer != null && homeIndex == mContainer?.currentItem) {
            if (mTabGroup != null && mTabGroup!!.visibility == View.GONE) {
                //隐藏的时候点击back键的话 切换到系统tab，再次点击back退出
                mainFragment2?.backToWorkDesk()
                return
            }
        }
        // Exit needs two presses within 2000 ms: a first press at t = 0 shows the toast, a second
        // at t = 1500 exits, and a second press after 2000 ms only shows the toast again.
        if (System.currentTimeMillis() - DOUBLE_CLICK_TIME.toLong() > 2000) {
            CommonUtils.showToast(applicationContext, resources.getString(R.string.double_click_exit))
            DOUBLE_CLICK_TIME = System.currentTimeMillis()
        } else {
            EventBus.getDefault().post(TrackReportEvent(7,null,null,null,null,null,null,null))
            val application = application as BaseApplication
            application.exitApp()
        }
    }


    /**
     * 如果是长连接消息，推送新消息小红点提示
     *
     * @param event 长连接新消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebSocketMessageEvent?) {
        // Message handling is wrapped in one try/catch, so a missing field in any branch is logged
        // and the remaining branches are skipped.
        if (event != null) {
            try {
                KLog.i("HomeOldActivity", "inThread(WebSocketMessageEvent event) type:" + event.result?.msgType)
                when (event.result?.msgType) {
                    // Type 141 refreshes announcements without screen pops, because msgPopList is
                    // cleared first.
                    141 -> {
                        msgPopList.clear()
                        presenter?.getHomeAnnounce()
                    }
                    1002 -> {
                    }
                    // Type 5101 refreshes the workbench unread count.
                    5101 -> {
                        presenter?.getApproveWorkbenchUnreadCount()
                    }
                    9004 -> {
                        try {
                            var msgContent = event.result?.msg?.content
                            // Type 9004 reads the content aloud only when the saved
                            // membership-remind setting has isOpen 1 and openVoice 1; a speech
                            // failure re-initialises the speech parameters.
                            val memberShipRemindStr = SharedPreferencesUtils.getInstance("SERVER_ADDR")?.getParam(this, "MEMBER_SHIP_REMIND_SAVE", "").toString()
                            if (!StringUtils.isBlank(memberShipRemindStr)) {
                                val memberShipRemindModel = GsonUtils.fromJson(memberShipRemindStr, MemberShipRemindModel::class.java)
                                if (memberShipRemindModel != null && memberShipRemindModel.isOpen == 1) {
                                    if (memberShipRemindModel.openVoice == 1) {
                                        try {
                                            if (!StringUtils.isBlank(msgContent)) {
                                                SpeechUtil.getInstance(this).speak(msgContent)
                                            }
                                        } catch (e: Exception) {
                                            // 播报失败时重新初始化语音参数
                                            SpeechUtil.getInstance(this).initParam()
                                        }
                                    }
                                }
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Types 5005 and 9007 replace the to-do count and update the launcher badge.
                    5005 -> {
                        try {
                            numTodo = event.result?.msg?.count!!
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        setAppBadge()
                    }
                    9007 -> {
                        try {
                            numTodo = event.result?.msg?.count!!
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        setAppBadge()
                    }
                    // Type 5002 stores the notice globally and posts it for any open screen.
                    5002 -> {
                        GlobalNotices.instance.addNotice(CommonNoticeEvent(event.result?.msg?.content!!, event.result?.msg?.isAutoClosed!!))
                        EventBus.getDefault().post(CommonNoticeEvent(event.result?.msg?.content!!, event.result?.msg?.isAutoClosed!!))
                    }
                    1000 -> {
                        // Problem categories show a top toast with the content.
                        if (event.result?.msg?.category == "TYPE_PROBLEM"
                                || event.result?.msg?.category == "Problem_Capture_Notify"
                                || event.result?.msg?.category == "Problem_FeedBack_Notify"
                                || event.result?.msg?.category == "Problem_Rectify_NOT_Notify"
                                || event.result?.msg?.category == "Problem_Carboncopy_Notify") {

                            ToastUtil.showDIYTopToast(mContext, event.result?.msg?.content)
                        }
                        // Handover announcements refresh the announcement list without screen
                        // pops.
                        if (event.result?.msg?.objectType == "Handover_Book_Announce") {
                            msgPopList.clear()
                            presenter?.getHomeAnnounce()
                        }
                        if (event.result?.msg?.category == "TYPE_TASK_CALENDAR") {
                            val version = VersionUtil.getInstance(this)
                            if (version == null || !version!!.isOpretail) {
                                // The first matching phrase wins: content with both "your task"
                                // and "is start" plays index 0, then overtime 1, pass 2, refuse 3;
                                // no match plays nothing. Builds where isOpretail is true are
                                // skipped.
                                var index = -1
                                when {
                                    event.result?.msg?.content!!.contains(getString(R.string.task_message_your_task)) && event.result?.msg?.content!!.contains(getString(R.string.task_message_is_start)) ->
                                        index = 0
                                    event.result?.msg?.content!!.contains(getString(R.string.task_task_is_overtime_pls_handle)) ->
                                        index = 1
                                    event.result?.msg?.content!!.contains(getString(R.string.task_your_task_is_pass)) ->
                                        index = 2
                                    event.result?.msg?.content!!.contains(getString(R.string.task_your_task_is_refuse_pls_execute_again)) ->
                                        index = 3
                                    else -> {
                                    }
                                }
                                if (index >= 0) {
                                    taskPlayer?.addPlayIndex(index)
                                }
                            }
                        }
                        // Open-shop popups need the voice privilege and category; the description
                        // JSON must have isPopup 1 and the objectType must be one of the listed
                        // values.
                        if (LoginUtils.isPrivileges("NEW_STORE_OPENING_PROCESS_APP_VOICE") && event.result?.msg?.category == "TYPE_OPEN_SHOP") {
                            val version = VersionUtil.getInstance(this)
                            if (version == null || !version!!.isOpretail) {
                                val description = event.result?.msg?.description
                                val `object` = JSONObject(description)
                                val `is` = `object`.optInt("isPopup")
                                if (`is` == 1) {
                                    when (event.result?.msg?.objectType) {
                                        "OPEN_SHOP_TIMEOUT_EXECUTE", "OPEN_SHOP_FLOW_COPY", "OPEN_SHOP_BEFORE_EXECUTE", "OPEN_SHOP_EXECUTE", "OPEN_SHOP_LEADER", "OPEN_SHOP_BEFORE_LEADER", "OPEN_SHOP_FLOW" -> remindDialogQueue?.addShowIndex(event)
                                    }
                                }
                            }
                        }
                        if (event.result?.msg?.category == "COORDINATE_CHECK") {

                        }
                    }
                    // Type 1008 is forwarded through mHandler so handlerLocalMessage shows the
                    // overtime banner.
                    1008 -> {

                        val msg = Message.obtain()
                        msg.obj = event.result?.msg
                        msg.what = 1008
                        mHandler.sendMessage(msg)
                    }
                    // Type 992 only posts ADMsgGetEvent.
                    992 -> EventBus.getDefault().post(ADMsgGetEvent())
                    7001 -> {
                        // Type 7001 starts a material download: empty URL or name, or material id
                        // 0, stops here.
                        val params = event.result?.msg?.paramMap
                        val mVideoInfo = params!!.extParams
                        val materialRealName = mVideoInfo.materialName
                        val materialId = mVideoInfo.materialId
                        val downUrl = event.result?.msg?.url
                        if (com.teldatro.gallery.toolsfinal.StringUtils.isEmpty(downUrl) || com.teldatro.gallery.toolsfinal.StringUtils.isEmpty(materialRealName) || materialId == 0) {
                            return
                        }
                        // The file path is queue folder / md5(url) / formatted name, so the same
                        // URL always maps to the same folder and an existing file is not
                        // downloaded again.
                        if (DownloadManager.getInstance().hasAlreadyExist(DownloadManager.DOWNLOAD_QUEUE_PATH + File.separator +
                                        MD5.md5(downUrl!!) + File.separator
                                        + Utils.formatMaterialRealName(materialRealName!!, downUrl!!))) {
                            return
                        }

                        DownloadManager.getInstance().newTask(downUrl!!, Utils.formatMaterialRealName(materialRealName!!, downUrl!!),
                                DownloadManager.DOWNLOAD_QUEUE_PATH + File.separator + MD5.md5(downUrl) + File.separator + Utils.formatMaterialRealName(materialRealName!!, downUrl!!))
                                .create().start()

                        // After starting the download, the material id is posted to the server to
                        // record it.
                        val params2 = OkHttpRequestParams()
                        params2.addBodyParameter("materialId", materialId)
                        params2.applicationJson()

                        OkHttpApiManager.Builder().setOkHttpMethod(OkHttpMethod.POST)
                                .setParams(params2).setUrl("/training/material/saveMaterialDownloads")
                                .build().start()
                    }
                    9006 -> {
                    }
                    else -> {
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * 更新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MsgUpdateEvent?) {
        if (event != null) {
            // Stores the message count and recomputes the badge.
            numMsg = event.num
            setAppBadge()
        }
    }

    private fun setAppBadge() {
        KLog.d("HomeOldActivity", "设置角标" + "userPushChannel=" + userPushChannel + "：" + numMsg + "+" + numTodo)
        var badge = 0
        // Devices whose Build.MANUFACTURER matches this string always get a badge of 0.
        if (Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) {
            //小米机型角标数置为0
        } else {
            badge = numMsg + numTodo
        }
        // The badge goes to the active push SDK: JPush for channel 0, PushManager otherwise.
        if (userPushChannel == 0) {
            JPushInterface.setBadgeNumber(this, badge)
        } else {
            PushManager.getInstance().setBadgeNum(this, badge)
        }

    }

    /**
     * 处理点击通知栏消息的跳转内容
     */
    private fun checkPushContent() {
        // Reads the content saved by a notification tap and clears it after handing it to
        // PushUtils; with a forced update pending, it stays stored.
        val msgstr = LoginUtils.getSPContentForKey(this, "PUSH_CONTENT_KEY")
        KLog.d("HomeOldActivity", "**************HomeOldActivity#checkPushContent**************" + msgstr)
        if (forceUpdate) {
            return
        }
        PushUtils.checkPushContent(this@HomeOldActivity, msgstr)
        LoginUtils.clearSPContentForKey(this, "PUSH_CONTENT_KEY")
    }

    /**
     * Picks the SDK app key and push type for the channel before setting the alias.
     */
    private fun setPushTagsAndAlias() {
        if (userPushChannel == 0)//配置极光的
        {

            apiKey = JPushMessageUtil.getAppKey(this, "JPUSH_APPKEY")
            pushType = "jpush"
            setJpushAlias()
        } else {
            apiKey = JPushMessageUtil.getAppKey(this, "GETUI_APPID")
            pushType = "getui"
            setGetuiAlias()
        }
    }


    fun setJpushAlias() {
        // Example: a blank registration id retries every 2000 ms while MAXREGISTPUSH is zero or
        // more. Otherwise the stored alias is used, or a new one is built as "<registrationId>_"
        // plus the first half of md5(userName + groupId), and is saved, bound and sent to the
        // server.
        Constants.Mobile.PUSHREGISTID = JPushInterface.getRegistrationID(this)
        if (MAXREGISTPUSH >= 0) {
            if (StringUtils.isBlank(Constants.Mobile.PUSHREGISTID)) {
                isSetJpush = true
                mHandler.sendEmptyMessageDelayed(MSG_SET_ALIAS, 2000)
                MAXREGISTPUSH--
                return
            }
            alias = EasyDataStore.getData(this, "PUSH_INFO_USER_ID", "")
            if (StringUtils.isBlank(alias)) {
                val md5Id = MD5.md5(
                    cachedUser.userName + cachedUser.groupId
                )
                val md5 = md5Id.substring(0, md5Id.length / 2)
                alias = Constants.Mobile.PUSHREGISTID + "_" + md5
            }
            KLog.d("Assist_", "jpush alias:$alias")
            EasyDataStore.putData(applicationContext, "PUSH_INFO_USER_ID", alias)
            val tagAliasBean = TagAliasOperatorHelper.TagAliasBean(
                2, alias, true
            )
            TagAliasOperatorHelper.getInstance().setAlias(alias, apiKey, pushType)
            cachedUser.id?.let {
                TagAliasOperatorHelper.getInstance()
                    .handleAction(baseApplicationContext, it, tagAliasBean)
            }
            TagAliasOperatorHelper.getInstance().setAliasTagToServer()
            // The push address goes to the presenter only on the two server types checked here.
            if (DataManager.getInstance()?.isFormServer == true || DataManager.getInstance()?.isTest == true
            ) {
                if (presenter != null) {
                    presenter!!.pushAddress(alias, apiKey)
                }
            }
        }
    }

    private fun setGetuiAlias() {
        // The PushManager client id is the alias; a blank id retries every 2000 ms with no retry
        // limit.
        alias = PushManager.getInstance().getClientid(this)
        KLog.d("Assist_", "getui alias:$alias")
        if (StringUtils.isBlank(alias)) {
            isSetJpush = true
            mHandler.sendEmptyMessageDelayed(MSG_SET_ALIAS, 2000)
            return
        }
        PushManager.getInstance().bindAlias(this, alias)
        EasyDataStore.putData(applicationContext, "PUSH_INFO_USER_ID", alias)
        TagAliasOperatorHelper.getInstance().setAlias(alias, apiKey, pushType)
        TagAliasOperatorHelper.getInstance().setAliasTagToServer()

        if (DataManager.getInstance()?.isFormServer == true || DataManager.getInstance()?.isTest == true
        ) {
            if (presenter != null) {
                presenter!!.pushAddress(alias, apiKey)
            }
        }
    }

    private fun handleMyInfoSuccess(myInfoData: MyInfoData) {
        try {

            // The profile's user name, group id and isSuper are copied into the cached token info
            // before it is saved.
            val curUser = LoginUtils.getCachedUser()
            val tokenInfo = curUser?.tokenInfo
            val userInfo = myInfoData.data
            userInfo?.isSuper = myInfoData.isSuper
            tokenInfo?.userName = userInfo.userName
            tokenInfo?.groupId = userInfo.groupId?.toInt()

            // A user with isAgency 0 and a blank group id is treated as root.
            if (userInfo?.isAgency == 0 && com.teldatro.gallery.toolsfinal.StringUtils.isBlank(userInfo?.groupId) && null != userInfo) {
                userInfo.isRoot = true
            }
            // The two listed group ids enable the share platform key.
            if ("211" == userInfo.groupId || "1084" == userInfo.groupId){
                AppFlavorUtil.setSharePlatformKey(true)
            }
            // Only non-root users load enterprise and cruise config.
            if (null == userInfo || !userInfo.isRoot) {
                getEnterpriseConfig()
                getCruiseConfig()
            }
            // Records whether the user has no group id, for screens that read this flag.
            EasyDataStore.putData(
                this,
                "IS_NO_GROUP_ID",
                userInfo?.groupId == null || userInfo?.groupId!!.isEmpty()
            )


            // The token, base URL, device id, language and app type are bundled and passed to
            // handleMyInfo on the main dispatcher.
            tokenInfo?.let {
                userInfo?.refreshTokenInfo(it)
                val map = LinkedHashMap<String, Any?>()
                map["token"] = it.token
                map["baseUrl"] = DataManager.getInstance()?.baseUrl
                val language = LanguageUtils.local2Code(
                    this,
                    LanguageUtils.getSysLanguage(this)
                )
                map["UUID"] = DeviceUtils.getDeviceIdNew()
                map["language"] = language
                map["appType"] = NetHeaderHelper.getAppType(this)
                lifecycleScope.launch(Dispatchers.Main) {
                    handleMyInfo(it, language, map)
                }

            }
            KLog.i(
                "HomeOldActivity",
                "saveCacheUser () isSuper:" + curUser?.isSuper + " ~\uff01"
            )
            // Saving the user before getPrivileges and the push-setting request makes those
            // requests run with the refreshed identity.
            LoginUtils.saveCacheUser(userInfo)
            mainFragment2?.refreshUser(userInfo!!)

            getPrivileges(true)

            // The push-setting answer arrives in getUserPushSetting, which initialises the push
            // SDK and schedules alias setup.
            presenter?.getPushSetting()

            managerFragment?.showBanner(myInfoData.isShowBanner)

            myInfoData.enterprise?.let {
                CompanyConfigUtils.updateEnterpriseType(this, it.enterpriseTypeName)
            }

            // The enterprise is stored as JSON three ways: on its own, as its national info, and
            // as the map Flutter reads.
            EasyDataStore.putData(
                mContext,
                "ENTERPRISE_INFO",
                JsonUtil.objectToJson(myInfoData.enterprise)
            )
            EasyDataStore.putData(
                mContext,
                "NATIONAL_INFO",
                JsonUtil.objectToJson(myInfoData.enterprise.national)
            )

            EasyDataStore.putData(
                mContext,
                "FLUTTER_MY_INFO",
                JsonUtil.objectToJson(mutableMapOf( "enterprise" to myInfoData.enterprise,"national" to myInfoData.enterprise.national))
            )

            var enterpriseTypeRole = myInfoData.enterpriseTypeRole
            // strip bracketed parts from the role names
            enterpriseTypeRole?.forEach {
                // Bracketed parts are removed from role names, so "Manager[HQ]" becomes "Manager";
                // the trailing "]" in the regex needs no escape.
                it.name = it.name?.replace("\\[.*?]".toRegex(), "")
            }

            EasyDataStore.putData(
                mContext,
                "ENTERPRISE_ROLE_LIST",
                if (enterpriseTypeRole != null) JsonUtil.objectToJson(enterpriseTypeRole as List<EnterpriseTypeRole>) else ""
            )

            CompanyConfigUtils.updateEnterpriseRoleList(this, enterpriseTypeRole)

            // One-time setup on the first profile load: web view version, a statistics sync and
            // the dictionary request.
            if (isFirst) {
                isFirst = false
                if (!TextUtils.isEmpty(myInfoData.version)) {
                    EasyDataStore.putData(
                        this@HomeOldActivity,
                        "WEBVIEW_VERSION",
                        myInfoData.version
                    )
                }
                val instance = StatisticsHelper.getInstance()
                instance?.doSync2Server("5.51.01")

                getAllDict()

            }

            // SUPER_MANAGER_USER holds the enterprise id for super managers and "-1" for everyone
            // else.
            if (null != myInfoData.enterprise && myInfoData.isSuper) {
                EasyDataStore.putData(
                    this,
                    "SUPER_MANAGER_USER",
                    myInfoData.enterprise.id.toString()
                )
            } else {
                if (!myInfoData.isSuper) {
                    EasyDataStore.putData(this, "SUPER_MANAGER_USER", "-1")


                    // A non-super user in an enterprise with isPass other than 1 gets a
                    // non-cancelable dialog: switch account through an ExitEvent, or quit this
                    // screen.
                    if (null != myInfoData.enterprise && myInfoData.enterprise.isPass != 1) {
                        val message = StringBuilder().append(getString(R.string.message_not_certified_nosupper))
                            .append(myInfoData.enterprise.phone).toString()
                        enterpriceDialog = MaterialDialog(this)
                        enterpriceDialog!!.setMessage(message)
                            ?.setCancelable(false)
                            ?.setNegativeButton(
                                R.string.login_change_account
                            ) {

                                val exitEvent = ExitEvent(BDMessage())
                                exitEvent.errorFrom = "HomeOldActivity,\u5207\u6362\u8d26\u53f7"
                                EventBus.getDefault().post(exitEvent)


                                enterpriceDialog?.dismiss()
                            }?.setPositiveButton(R.string.quit) {
                                finish()
                            }
                        enterpriceDialog?.show()
                    }

                } else {
                    EasyDataStore.putData(this, "SUPER_MANAGER_USER", "-1")
                }
            }

            // The validate message is always written, so a blank message clears the previous one.
            if (!TextUtils.isEmpty(myInfoData.validateMessage)) {
                EasyDataStore.putData(
                    this,
                    "ENTERPRISE_VALIDATE_MESSAGE",
                    myInfoData.validateMessage
                )
            } else {
                EasyDataStore.putData(this, "ENTERPRISE_VALIDATE_MESSAGE", "")
            }

            // The security dialog chain runs last, after all state is saved.
            showRefreshInfoDialogs(myInfoData)

        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun refreshInfo() {

        // Skipped within 5 × 60 × 1000 = 300,000 ms of the last successful load; failed loads do
        // not update the time, so they do not block retries.
        if (System.currentTimeMillis() - lastRefreshInfoSuccessTime < 5 * 60 * 1000) {
            KLog.d("HomeOldActivity", "refreshInfo: skipped because it was successfully called within 5 minutes")
            return
        }

        if (cachedUser == null) {
            return
        }

        val params = OkHttpRequestParams()
        val curUser = LoginUtils.getCachedUser()
        // Agency type 2 asks the server to include counts.
        if (curUser != null && curUser.isAgency == 2) {
            params.addBodyParameter("showNum", true)
        }

        CommonApi.getInstance().getMyInfo(params, object : OnResponseCallback<MyInfoData>() {
            override fun onSuccess(myInfoData: MyInfoData?) {
                super.onSuccess(myInfoData)
                lastRefreshInfoSuccessTime = System.currentTimeMillis()
                // A null profile updates the time but is not handled.
                handleMyInfoSuccess(myInfoData ?: return)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                ToastUtil.showToast(this@HomeOldActivity, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(this@HomeOldActivity, msg)
            }
        })
    }


    private fun getPrivileges(isFromRefresh: Boolean) {
        val params = OkHttpRequestParams(this)
        params.addHeader("Content-Type", "application/json")
        // The request carries a fixed version value for the privilege service.
        params.addBodyParameter("version", "4.46.01")
        OkHttpRequest.get(
            "teldatro-privilege/privilege/getPrivileges",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)

                    try {
                        val jsonObj = JSONObject(result)
                        // Privileges are cached before anything reads them; the delayed block, the
                        // message privilege request and the Mine state all depend on that cache.
                        if (!jsonObj.optBoolean("isError")) {
                            AppDataAttach.saveCachePrivileges(
                                JSON.parseArray(
                                    JSONObject(result).optString("data"),
                                    Privileges::class.java
                                )
                            )
                            // The privilege-based UI changes wait 1000 ms. On TeldaTro builds,
                            // paging in mContainer is enabled only when MINI_VIDEO is granted.
                            mHandler.postDelayed({
                                // UI changes wait 1000 ms; on isTeldaTro builds the MINI_VIDEO
                                // privilege decides hasMiniVideo and swiping.
                                mainFragment2?.updatePrivileges()
                                val instance = VersionUtil.getInstance(this@HomeOldActivity);
                                if (instance != null && instance.isTeldaTro) {
                                    if (!LoginUtils.isPrivileges("MINI_VIDEO")) {
                                        hasMiniVideo = false
                                        mContainer?.isUserInputEnabled = false
                                    } else {
                                        hasMiniVideo = true
                                        mContainer?.isUserInputEnabled = true
                                    }
                                }
                            }, 1000)

                            getMessagePrivilege()
                            updateMinePrivilegeState()
                            EventBus.getDefault()
                                .post(GetPrivilegesSuccessEvent(isFromRefresh))
                            VersionUtil.getInstance(mContext)?.let {
                                if (it.isTeldaTro) {
                                    showCustomerFloatButton()
                                }
                            }
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            }
        )
    }

    /**
     * A blank product first asks the server for the app type by package name and then calls itself
     * with the returned code; a blank code stops there.
     */
    fun checkUpdate(appProduct: String?) {
        if (com.teldatro.gallery.toolsfinal.StringUtils.isBlank(appProduct)) {
            val params = OkHttpRequestParams()
            params.addBodyParameter("packageName", packageName)
            CommonApi.getInstance().getAppType(params, object : OnResponseCallback<AppInfoBean>() {
                override fun onSuccess(appInfoBean: AppInfoBean?) {
                    super.onSuccess(appInfoBean)
                    if (!com.teldatro.gallery.toolsfinal.StringUtils.isBlank(appInfoBean?.code)) {
                        checkUpdate(appInfoBean?.code ?: null)
                    }
                }

            })
        } else {
            CommonApi.getInstance().checkUpdate(CommonParamsSet.checkUpdate(this, this, appProduct),
                object : OnResponseCallback<Version>() {
                    override fun onSuccess(version: Version?) {
                        super.onSuccess(version)
                        try {
                            if (version != null) {
                                // Example: a server versionCode of 5005200 is above the local
                                // 5005101, so the dialog shows unless that version string was
                                // ignored and the update is not forced.
                                val code = 5005101
                                if (code < version.versionCode) {
                                    forceUpdate = version.forceUpdate == 1
                                    val versionIgnore: String = EasyDataStore.getData(mContext, "UPDATE_IGNORE_VERSION", "")
                                    if (forceUpdate || version.version != versionIgnore) {
                                        UpdateUtils.showUpdateDialog(this@HomeOldActivity, version)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        }
    }

    private fun getMessagePrivilege() {
        // Loads the message privilege; the response goes to
        // HomeOldActivityMessagePrivilegeCallback.
        val params = OkHttpRequestParams(this)
        OkHttpRequest.get("/teldatro-organize/message/getMessagePrivilege", params,
            HomeOldActivityMessagePrivilegeCallback())
    }

    private fun getEnterpriseConfig() {
        CommonApi.getInstance().getEnterpriseConfig(CommonParamsSet.getEnterpriseConfig(this),
            object : OnResponseCallback<EnterpriseConfigResult>() {
                override fun onSuccess(result: EnterpriseConfigResult?) {
                    super.onSuccess(result)
                    result ?: return
                    KLog.i(TAG, "shopTourVideoTime :" + result.shopTourVideoTime)
                    try {
                        // The sign scope is raised to at least 100, so 50 becomes 100 and 150
                        // stays.
                        if (result.signScope < 100) {
                            result.signScope = 100
                        }
                        CompanyConfigUtils.saveEnterpriseConfig(this@HomeOldActivity, result)
                        updateStoreListFilter(result.defaultShopFilter)
                        // The tab bar is rebuilt from enterprise config only once; later responses
                        // return here.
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

    private fun updateStoreListFilter(defaultShopFilter: Int) {
        // The filter is a bit field read as a binary string, e.g. 13 gives "1101"; a locally
        // chosen filter is never overwritten.
        var binaryStr = Integer.toBinaryString(defaultShopFilter)

        // a locally chosen filter takes precedence over the enterprise default
        if (EasyDataStore.getData(this, "SP_SHOP_FILTER_FROM_LOCAL", false)) {
            return
        }
        // "1111" stores "1000" under key "100"; otherwise each of the first four bits adds a code
        // in this order: bit 1 → "1,", bit 2 → "0,", bit 3 → "2,", bit 4 → "3". Example: "1101"
        // stores "1,0,3".
        if (binaryStr == "1111") {
            EasyDataStore.putData(this, "100", "1000")
        } else {
            val defaultShow = binaryStr.substring(0, 1)
            var shopFilter = ""

            if (defaultShow == "1") {
                shopFilter += "1,"
            }
            val jobNameShow = binaryStr.substring(1, 2)
            if (jobNameShow == "1") {
                shopFilter += "0,"
            }
            val shopFilterShow = binaryStr.substring(2, 3)
            if (shopFilterShow == "1") {
                shopFilter += "2,"
            }
            val beforeJobNameShow = binaryStr.substring(3, 4)
            if (beforeJobNameShow == "1") {
                shopFilter += "3"
            }
            binaryStr = shopFilter
            EasyDataStore.putData(this, "100", shopFilter)
        }
        KLog.d(TAG, "binaryStr=$binaryStr")

    }

    private fun getCruiseConfig() {
        CommonApi.getInstance().getCruiseConfig(CommonParamsSet.getEnterpriseConfig(this),
            object : OnResponseCallback<List<CruiseConfigResult>>() {
                override fun onSuccess(list: List<CruiseConfigResult>?) {
                    super.onSuccess(list)
                    try {
                        // An empty cruise config list leaves any saved config unchanged.
                        if (!ListUtils.isEmpty(list)) {
                            CruiseConfigUtils.saveEnterpriseConfig(this@HomeOldActivity, list)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
    }

    private fun updateTab() {
        // Titles come from the enterprise's bottom-tag config, falling back to the built-in title
        // for any blank value, and then pass through alias translation.
        tabUpdate = true
        val appBottomTag = CompanyConfigUtils.getAppBottomTag(this)
        tabs.clear()
        titles.clear()
        for (i in 0 until 5) {
            var tabTitle = ""
            if (appBottomTag != null) {
                if (i == 0) {
                    tabTitle = if (!StringUtils.isBlank(appBottomTag.homeTag)) appBottomTag.homeTag!! else getString(HomeOldEnum.getTitle(i))
                } else if (i == 1) {
                    tabTitle = if (!StringUtils.isBlank(appBottomTag.depName)) appBottomTag.depName!! else getString(HomeOldEnum.getTitle(i))
                } else if (i == 2) {
                    tabTitle = if (!StringUtils.isBlank(appBottomTag.manage)) appBottomTag.manage!! else getString(HomeOldEnum.getTitle(i))
                } else if (i == 3) {
                    tabTitle = if (!StringUtils.isBlank(appBottomTag.task)) appBottomTag.task!! else getString(HomeOldEnum.getTitle(i))
                } else if (i == 4) {
                    tabTitle = if (!StringUtils.isBlank(appBottomTag.myTask)) appBottomTag.myTask!! else getString(HomeOldEnum.getTitle(i))
                }
            }
            tabTitle = CompanyConfigUtils.translateAlias(this, tabTitle)
            titles.add(tabTitle)
            tabs.add(TabEntity(tabTitle, HomeOldEnum.getIconSelectId(i),
                HomeOldEnum.getIconUnSelectId(i)))
            if (storeFragment != null) {
                storeFragment!!.updateTitle(appBottomTag?.depTop)
            }
            if (managerFragment != null) {
                managerFragment!!.updateTitle(appBottomTag?.manageTop)
            }
        }

        // The tab bar is rebuilt with the new titles before the counts are refreshed.
        mTabGroup?.setTabData(tabs)
        if (VersionUtil.getInstance(applicationContext)?.isHeji == true) {
            messageFragment?.postMessage()
        } else {
            fragmentPendingMessage?.refreshMsgCount()
        }
        presenter?.getApproveWorkbenchUnreadCount()
        // The same three builds as in onResume skip the certificate count.
        if (VersionUtil.getInstance(this)?.isMiniSo == true) {
            return
        }
        if (VersionUtil.getInstance(this)?.isOpretail == true) {
            return
        }
        if (VersionUtil.getInstance(this)?.isYm() == true) {
            return
        }
        getCertificateCount()
    }

    /** 字典表 */
    private fun getAllDict() {
        val params = OkHttpRequestParams(this)
        params.addHeader("Content-Type", "application/json")
        // Loads all CRM dictionaries; the response goes to HomeOldActivityAllDictCallback.
        OkHttpRequest.get(
            DataManager.getInstance()?.crmTiantiServerUrl + "api/crm/dict/v1/getAllDict",
            params, HomeOldActivityAllDictCallback()
        )
    }

    private fun getWatermarkConfig() {
        // Requests the watermark config for the cached user's group; the result goes to
        // HomeOldActivityWatermarkCallback.
        CommonApi.getInstance().getWatermarkConfig(CommonParamsSet
            .getWatermarkConfig(this, cachedUser!!.groupId), HomeOldActivityWatermarkCallback())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 10 returns from the location settings, so the location service check runs again.
        if (requestCode == 10) {
            LocationUtils.checkLocationService(this)
        }

    }

    override fun getTokenResult(isSuccess: Boolean, tokenStr: String?) {
        // Only the failure branch stores tokenStr and deletes offline messages.
        if (!isSuccess) {
            EasyDataStore.putData(mContext, "imToken", tokenStr)
            DbService.getInstance(mContext).deletOflineMsg()
        }
    }

    override fun refreshToken(isSuccess: Boolean, userToken: UserToken?, callBack: String?) {
        KLog.i(TAG, "refreshToken success(boolean isSuccess, UserToken userToken)~！")
        if (userToken != null) {
            // Clears the refreshing flag before rescheduling the poll, so the next check is not
            // blocked by it.
            val cachedUser: User? = LoginUtils.getCachedUser()
            cachedUser?.isTokenRefreshing = false
            if (mHandler != null) {
                tryRefreshTokenTask(false, callBack)
            }
            //刷新token成功
            val params: MutableMap<String, Any?> = LinkedHashMap()
            params["token"] = userToken.token
            params["baseUrl"] = WebViewIntentUtils.getBaseHttpsUrl()
            params["UUID"] = DeviceUtils.getDeviceIdNew()
            params["language"] = LanguageUtils.local2Code(this, LanguageUtils.getSysLanguage(this))
            params["appType"] = NetHeaderHelper.getAppType(this)
            FlutterBoost.instance().sendEventToFlutter("token", params)
            EventBus.getDefault().post(RefreshTokenSuccess(callBack))
        } else {
            // A null token means the refresh failed, so an ExitEvent with the refresh-failure text
            // starts logout.
            val bdMessage = BDMessage()
            bdMessage.description = AppDataAttach.getApplicationContext().getString(R.string.tip_refresh_token_failure)
            val exitEvent = ExitEvent(bdMessage)
            exitEvent.errorFrom = "$TAG,userToken null"
            EventBus.getDefault().post(exitEvent)
        }
    }

    override fun getHomeAnnounce(isSuccess: Boolean, data: List<HomeReminderMessageInfo>) {
        // Items with isAnnounceForm 0 go to the work-circle notice (null when none); the rest
        // become reminder messages.
        val (first, second) = data.partition { it.isAnnounceForm == 0 }
        if (!ListUtils.isEmpty(first)) {
            EventBus.getDefault().post(HomeWorkCircleNoticeUpdateEvent(first))
        } else {
            EventBus.getDefault().post(HomeWorkCircleNoticeUpdateEvent(null))
        }
        tempList.clear()
        if (!ListUtils.isEmpty(second)) {
            tempList.addAll(second)
        }
        if (!ListUtils.isEmpty(msgPopList)) {
            // Screen pops are walked from the end and inserted at index 0, so pops [A, B] end up
            // as A, B ahead of the announcements.
            for (i in msgPopList.indices.reversed()) {
                val attaList: MutableList<HomeNoticeMediaBean> = ArrayList()
                val aeHomeReminderMessageInfo = HomeReminderMessageInfo()

                aeHomeReminderMessageInfo.content = msgPopList[i]
                    .window.content
                aeHomeReminderMessageInfo.title = msgPopList[i].window.title
                aeHomeReminderMessageInfo.msgTypeCode = msgPopList[i].msgTypeCode
                aeHomeReminderMessageInfo.msgGroupCode = msgPopList[i].msgGroupCode
                aeHomeReminderMessageInfo.msgId = msgPopList[i].id
                aeHomeReminderMessageInfo.objectId = msgPopList[i].objectId
                aeHomeReminderMessageInfo.objectIds = msgPopList[i].objectIds
                aeHomeReminderMessageInfo.subId = msgPopList[i].subId
                aeHomeReminderMessageInfo.description = msgPopList[i].description
                aeHomeReminderMessageInfo.refId = msgPopList[i].refId?.toIntOrNull()
                aeHomeReminderMessageInfo.jsonData = msgPopList[i].jsonData
                val bean = HomeNoticeMediaBean()
                bean.path = msgPopList[i].window.pic
                attaList.add(bean)
                aeHomeReminderMessageInfo.attaList = attaList
                tempList.add(0, aeHomeReminderMessageInfo)
            }
        }
        // The presenter answers through getHomeReminderMessageList.
        presenter?.getHomeReminderMessageList(tempList)
    }

    override fun getHomeReminderMessageList(isSuccess: Boolean, data: List<HomeReminderMessageInfo>?) {
        // An empty list hides the notice area.
        if (ListUtils.isEmpty(data)) {
            llWorkCircleNotice?.visibility = View.GONE
            return
        } else {
            llWorkCircleNotice?.setOnClickListener { }
        }
        llWorkCircleNotice?.visibility = View.VISIBLE
        // A new adapter is built for each result; the carousel scrolls horizontally and snaps item
        // by item.
        val adapter = HomeNoticeAdapter(this)
        rcyWorkCircleNotice?.adapter = adapter
        rcyWorkCircleNotice?.layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.HORIZONTAL, false)
        snapHelper.attachToRecyclerView(rcyWorkCircleNotice)
        adapter.refreshList(data)
        adapter.setOnItemActionCallback(HomeOldActivityReminderItemCallback(adapter, this))

    }

    /**
     * 新建登陆成功记录
     *
     * @param data 信息
     */
    override fun addLoginLogSuccess(data: String?) {
        // Writes today's date under "<userId>_Login" so the daily checks do not log again today.
        EasyDataStore.putData(this, "${cachedUser.id}_Login", DateChangeUtils.DateToString(Date(), DateChangeUtils.DateStyle.YYYY_MM_DD))
        // Trims old entries before adding, keeping the table at ten or fewer per user.
        limit10Num()
        val cachedUserName = LoginUtils.getCachedUser()?.userName
        val loginLogByUser: List<LoginInfoCache>?
        if (cachedUserName == null) {
            loginLogByUser = null
        } else {
            loginLogByUser = DbService.getInstance(this).getSuccessLoginLogByUser(cachedUserName, DateChangeUtils.DateToString(Date(), DateChangeUtils.DateStyle.YYYY_MM_DD_EN)!!)
        }
        // One success record per user per day: insert it if today has none, otherwise only update
        // its login time.
        if (ListUtils.isEmpty(loginLogByUser)) {
            val caches = LoginInfoCache()
            caches.isLoginSuccess = true
            caches.loginDate = DateChangeUtils.StringToString(data, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS_EN)
            caches.userCode = LoginUtils.getCachedUser()?.userName
            caches.showName = LoginUtils.getCachedUser()?.showName
            caches.logType = getString(R.string.log_type_login)
            DbService.getInstance(this).insertLoginLog(caches)
        } else {
            val caches = loginLogByUser!![0]
            caches.loginDate = DateChangeUtils.StringToString(data, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS_EN)
            DbService.getInstance(this).updateLoginLogDate(caches)
        }
    }

    /**
     * 新建登陆失败记录
     */
    override fun addLoginLogFailed(errorCode: String?, errorMsg: String?) {
        limit10Num()
        val caches = LoginInfoCache()
        caches.isLoginSuccess = false
        caches.loginDate = DateChangeUtils.DateToString(Date(), DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS_EN)
        caches.userCode = LoginUtils.getCachedUser()?.userName
        caches.showName = LoginUtils.getCachedUser()?.showName
        caches.logType = getString(R.string.log_type_login)
        // With no network the error is a fixed placeholder text; otherwise it is the code followed
        // by the message.
        if (!NetUtils.isNetworkAvailable(mContext)) {
            caches.errorInfo = getString(R.string.progressActivityErrorTitlePlaceholder)
        } else {
            caches.errorInfo = errorCode + errorMsg
        }
        DbService.getInstance(this).insertLoginLog(caches)
    }

    override fun reportInterval(isSuccess: Boolean, minute: Int) {
        if (isSuccess) {
            // Success starts the report service after 4 s; failure asks for the interval again
            // after 5 s.
            mHandler.postDelayed({ initReportIntervalService(minute) }, 4 * 1000.toLong())
        } else {
            mHandler.postDelayed({ presenter?.getTrackReportInterval() }, 5 * 1000.toLong())
        }
    }

    /**
     * 轨迹记录上报是否后台启动
     *
     * @param timeInterval 上报间隔
     */
    private fun initReportIntervalService(timeInterval: Int) {
        KLog.i("HomeOldActivity", "initReportIntervalService()~！isPause:$isPause" + ",isFinish:" + isFinishing)

        LogSaveUtils.saveLogFile(applicationContext, "LocationReport", "setting:timeInterval=$timeInterval")

        // The battery dialog appears only when auto-start is off and the screen is active; it is
        // built once and reused.
        if (!DeviceUtils.isAppAutoStartup(this, packageName) && !isPause && !isFinishing) {


            if (batterAlert == null) {
                batterAlert = AlertDialog.Builder(this)
                    .setMessage("为了后台运行时也能上报定位，" + getString(R.string.app_name) + "申请电池使用量不受限制")
                    .setNegativeButton("取消") { _, _ ->
                    }
                    .setPositiveButton("同意") { _, _ ->
                        val intent = Intent()
                        intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                        intent.data = Uri.parse("package:$packageName")
                        startActivity(intent)
                    }.create()
            }
            batterAlert?.show()
        }
        // The report service starts whether or not the dialog was shown or accepted.
        startLocationReportService(timeInterval)
    }

    private fun startLocationReportService(timeInterval: Int) {
        LogSaveUtils.saveLogFile(applicationContext, "LocationReport", "startLocationReportService called with interval: $timeInterval")
        val content = getString(R.string.request_access_always_location_reason)
        // All three permission outcomes stop any running report service and start it again with
        // the new interval, so the latest interval always applies; only the refusal path can show
        // a toast.
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this, content, "LOCATION", object : PermissionUtil.PermissionRequestSuccessDialogListener {
            override fun permissionRequestSuccess(permissionName: String?) {
                LogSaveUtils.saveLogFile(applicationContext, "LocationReport", "Permission request success")
                if (ServiceUtils.isServiceWorking(this@HomeOldActivity, LocationReportService::class.java)) {
                    ServiceUtils.stopWorkingService(this@HomeOldActivity, LocationReportService::class.java)
                }
                val bundle = Bundle()
                bundle.putInt("INTENT_VALUE", timeInterval)
                ServiceUtils.startService(this@HomeOldActivity, LocationReportService::class.java, bundle)
            }

            override fun permissionRequestRefuse(bean: PermissionEntity?) {
                LogSaveUtils.saveLogFile(applicationContext, "LocationReport", "Permission request refused: ${bean?.permissionStatus}")
                if (bean != null && 1 == bean.permissionStatus) {
                    CommonUtils.showToast(this@HomeOldActivity, getString(R.string.no_storage_info))
                }
                if (ServiceUtils.isServiceWorking(this@HomeOldActivity, LocationReportService::class.java)) {
                    ServiceUtils.stopWorkingService(this@HomeOldActivity, LocationReportService::class.java)
                }
                val bundle = Bundle()
                bundle.putInt("INTENT_VALUE", timeInterval)
                ServiceUtils.startService(this@HomeOldActivity, LocationReportService::class.java, bundle)
            }

            override fun permissionRequestCancel() {
                LogSaveUtils.saveLogFile(applicationContext, "LocationReport", "Permission request canceled")
                if (ServiceUtils.isServiceWorking(this@HomeOldActivity, LocationReportService::class.java)) {
                    ServiceUtils.stopWorkingService(this@HomeOldActivity, LocationReportService::class.java)
                }
                val bundle = Bundle()
                bundle.putInt("INTENT_VALUE", timeInterval)
                ServiceUtils.startService(this@HomeOldActivity, LocationReportService::class.java, bundle)
            }
        }, "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS", "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE")
    }

    private fun limit10Num() {
        if (!TextUtils.isEmpty(LoginUtils.getCachedUser()?.userName)) {
            // Example: with 12 logs, the last entries in the returned list are deleted one by one
            // until 9 remain, so the entry added next makes 10.
            val loginListByCode = DbService.getInstance(this).getLoginLogByUser(LoginUtils.getCachedUser()?.userName!!)
            if (!ListUtils.isEmpty(loginListByCode)) {
                while (true) {
                    if (loginListByCode!!.size >= 10) {
                        DbService.getInstance(this).delLoginLog(loginListByCode[loginListByCode.size - 1])
                        loginListByCode.removeAt(loginListByCode.size - 1)
                    } else {
                        return
                    }
                }
            }
        }
    }

    /**
     * 校验 token 是否有效
     *
     * @param isRefreshNow 是否立即刷新 token，不需要判断token是否需要刷新
     */
    @Synchronized
    private fun tryRefreshTokenTask(isRefreshNow: Boolean ,callBack: String?) {
        // Clears the saved callback first; only the waiting branch stores one again.
        refreshTokenCallBack = null
        val user = cachedUser ?: return
        //token 无法正常刷新时强制退出登录，重新登录
        if (user.isNeedReLoginToken) {
            val message = BDMessage()
            message.description = AppDataAttach.getApplicationContext().getString(R.string.tip_refresh_token_failure)
            val event = ExitEvent(message)
            event.errorFrom = "HomeOldActivity,强制重新登录"
            EventBus.getDefault().post(event)
        } else if (isRefreshNow && !user.isTokenRefreshing) {
            KLog.i("HomeOldActivity", "tryRefreshTokenTask 立即刷新. ")
            mHandler.removeCallbacks(mRefreshTokenRun)
            refreshTokenAction(callBack)
        } else {
            // Refreshes when the user reports it is due and none is running; otherwise rechecks
            // after 30000 ms with the same callback.
            if (user.isNeedRefreshToken && !user.isTokenRefreshing) {

                KLog.i("HomeOldActivity", "Home 轮训查询到token需要刷新，准备开始刷新=======>>")
                mHandler.removeCallbacks(mRefreshTokenRun)
                refreshTokenAction(callBack)
            } else {
                KLog.i("HomeOldActivity", "Home 轮训查询到token不需要刷新，5分钟后继续监测token有效性=======>>")
                mHandler.removeCallbacks(mRefreshTokenRun)
                refreshTokenCallBack = callBack
                mHandler.postDelayed(mRefreshTokenRun, 30000L)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppGotoBackgroundEvent) {
        // Statistics are synced when the app goes to the background.
        StatisticsHelper.getInstance()?.doSync2Server("5.51.01")
    }

    private fun refreshTokenAction(callBack: String?) {
        KLog.i("HomeOldActivity", "mRefreshTokenRun() --------------------------- getPresenter().refreshToken()")
        // The refreshing flag is set before the request so overlapping polls skip; refreshToken
        // clears it.
        LoginUtils.getCachedUser()?.isTokenRefreshing = true
        presenter?.refreshToken(callBack)
    }

    private val allDict: Unit
        get() {
            // Same dictionary request as getAllDict, with an empty callback.
            val params = OkHttpRequestParams(this)
            params.addHeader("Content-Type", "application/json")
            val instance = DataManager.getInstance()

            OkHttpRequest.get(instance?.getCrmTiantiServerUrl() + "api/crm/dict/v1/getAllDict", params, object : BaseHttpRequestCallback<String>() {})
        }

    private fun imLoginOut() {
        val instance = DataManager.getInstance()
        // Picks one of two fixed servers by isFormServer and posts the logout with the user token
        // and source 2.
        val serverUrl = if (instance != null && instance.isFormServer) "https://203.0.113.10:18081/"
        else "https://203.0.113.11:18081/"
        val params = OkHttpRequestParams()
        params.addHeader("Ovo-Authorization", cachedUser.token)
        val jsonObject = com.alibaba.fastjson.JSONObject()
        jsonObject.put("source", 2)
        params.applicationJson(jsonObject)
        OkHttpRequest.post(serverUrl + "customer-server/users/loginOut", params, object : BaseHttpRequestCallback<String>() {})
    }

    private fun jPushLoginOut(pushAlias: String?) {
        try {
            val user = LoginUtils.getCachedUser()
            val isNetworkAvailable = NetUtils.isNetworkAvailable(this)
            // Unregistering push is sent only with network; setCancel(false) lets it run while the
            // screen closes.
            if (isNetworkAvailable) {
                val params = OkHttpRequestParams()
                if (user != null && user.id != null) {
                    params.addBodyParameter("userId", user.id!!.toInt())
                }
                params.addBodyParameter("pushAlias", pushAlias ?: "")//推送Id
                OkHttpApiManager
                        .Builder()
                        .setCancel(false)
                        .setParams(params)
                        .setUrl("teldatro-organize/push/unregisterPushInfo")
                        .setCallback(object : BaseHttpRequestCallback<String>() {})
                        .build()
                        .start()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeBottomState(event: EventChangeHomeBottomState?) {
        if (event != null && mTabGroup != null) {
            // event.viewState is applied directly as the tab bar's visibility.
            mTabGroup!!.visibility = event.viewState
        }
    }

    override fun showLoginGoldDialog(goldLoginBean: GoldLoginBean?) {
        // Gold above 0 shows the gold dialog and asks for cost-center tips without their dialog;
        // otherwise the tips may show their own dialog.
        if (goldLoginBean != null && goldLoginBean.getGold() > 0) {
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

    override fun onSureClick() {
        mTipDialog?.dismiss()
    }

    override fun onStoreRentClick(id: Int) {
        // Opens the rent voucher upload page for the given id.
        val bundle = Bundle()
        bundle.putInt("INTENT_ID_TAG", id)
        OvoRouter.build("/lib_store_choose/UploadVoucherActivity").with(bundle).navigation()
    }

    override fun onGetCrmCostCenterTips(crmHomeCostCenterInfo: CrmHomeCostCenterInfo?, needShowDialog: Boolean) {
        if (crmHomeCostCenterInfo != null) {
            // The unsuffixed key records whether cost-center info exists; the key suffixed with
            // the user id records the date the dialog was last shown.
            EasyDataStore.putData(this, "CRM_COST_CENT_TIPS_COUNT", true)
            EasyDataStore.putData(this, "PRIVILEGE_COST_CENTER", crmHomeCostCenterInfo.hasAuth)
            updateMineCostCenterState(crmHomeCostCenterInfo)
            val isShow = EasyDataStore.getData(this, "CRM_COST_CENT_TIPS_COUNT" + getCachedUser().id, "") == DateChangeUtils.getDate(Date())
            if (needShowDialog && !isShow) {
                if (crmHomeCostCenterInfo.hasAuth == true) {
                    // Example: 2 bills and 1 service give 3 > 0, so the dialog is shown once today
                    // and msgType is set to 0 before the event is posted.
                    if (crmHomeCostCenterInfo.billNum!! + crmHomeCostCenterInfo.serviceNum!! > 0) {
                        val odueDialog = CrmCostCenterTipDialog(this, crmHomeCostCenterInfo.serviceNum!!, crmHomeCostCenterInfo.billNum!!)
                        odueDialog.setCancelable(false)
                        odueDialog.show()
                        EasyDataStore.putData(this, "CRM_COST_CENT_TIPS_COUNT" + getCachedUser().id, DateChangeUtils.getDate(Date()))
                        crmHomeCostCenterInfo.msgType = 0
                    }
                }
            }
            EventBus.getDefault().post(ShowCrmCostCenterEvent(crmHomeCostCenterInfo))
        } else {
            EasyDataStore.putData(this, "CRM_COST_CENT_TIPS_COUNT", false)
            EasyDataStore.putData(this, "PRIVILEGE_COST_CENTER", false)
            updateMineCostCenterState(null)
        }
    }

    override fun onGetAdExtension(advertisements: Advertisements?) {
        // The ad extension is shown when isFirstExtension returns true and the server returned an
        // ad.
        if (isFirstExtension()) {
            if (advertisements != null) {
                if (adExtensionDialog == null) {
                    adExtensionDialog = AdExtensionDialog(this)
                }
                adExtensionDialog?.updateData(advertisements)
                adExtensionDialog?.setOnAdExtensionClickListener(this)
                adExtensionDialog?.show()
            }
        }
    }

    override fun getScreenPop(screenPops: List<ScreenPop>?) {
        // Replaces the pops and refreshes announcements so they merge in.
        msgPopList.clear()
        if (!ListUtils.isEmpty(screenPops)) {
            msgPopList.addAll(screenPops!!)
        }
        presenter?.getHomeAnnounce()
    }

    override fun getUserPushSetting(pushChannel: Int) {
        KLog.d("HomeOldActivity", "pushChannel:$pushChannel")
        // The manufacturer matched here is forced to PushManager, and isMiniSo is then forced to
        // JPush; the later assignment wins.
        userPushChannel = pushChannel
        if (android.os.Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) {
            userPushChannel = 1
        }
        if (VersionUtil.getInstance(mContext)?.isMiniSo == true) {
            userPushChannel = 0
        }
        if (userPushChannel == 0) {
            //极光通道
            JCollectionAuth.setAuth(this, true)
            JPushInterface.setDebugMode(false)
            JPushInterface.init(this)
        } else {
            //个推通道
            PushManager.getInstance().preInit(this)
            PushManager.getInstance().initialize(this)
            PushManager.getInstance().checkManifest(this);
        }
        // Alias setup starts 2000 × 2 = 4000 ms after the SDK is initialised.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS), 2000 * 2L)
    }

    override fun getWorkbenchUnreadCount(number: Int) {
        val info = CrmHomeCostCenterInfo()
        info.number = number
        // Workbench counts travel as msgType 1, cost-center tips as 0 and certificates as 2.
        info.msgType = 1
        updateMineWorkbenchState(number)
        EventBus.getDefault().post(ShowCrmCostCenterEvent(info))
    }

    private fun isFirstExtension(): Boolean {
        // Stores today's weekday name; returns true when nothing is stored or the stored name
        // differs from today, and false on the same weekday name.
        val aboutExtension: String = EasyDataStore.getData(this, "AD_EXTENSION", "") as String
        val calendar = Calendar.getInstance()
        val weekDayCn = DateChangeUtils.getWeekDayCn(calendar)
        return if (StringUtils.isBlank(aboutExtension)) {
            EasyDataStore.putData(this, "AD_EXTENSION", weekDayCn)
            true
        } else {
            if (weekDayCn.equals(aboutExtension)) {
                false
            } else {
                EasyDataStore.putData(this, "AD_EXTENSION", weekDayCn)
                true
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ScreenShotActionEvent?) {
        if (event == null) return
        // Action 0 shares a resized copy of the screenshot; action 1 opens feedback with its path.
        if (event.actionType == 0) {
            try {
                val bitmap = BitmapUtils.revitionImageSize(event.imgPath)
                ShareUtils.systemBitmapShare(this, bitmap)
            } catch (e: IOException) {
                e.printStackTrace();
                ToastUtil.showToast(this, getString(R.string.share_failed));
            }
        } else if (event.actionType == 1) {
            val bundle = Bundle()
            bundle.putString("INTENT_CONTENT", event.imgPath)
            readyGo(FeedbackActivity::class.java, bundle)
        }
    }

    override fun getXzqhTreeSuccess(treeData: String) {
        // The measured time covers only launching the coroutine, not the write itself.
        val startTime = System.currentTimeMillis()
        // The tree data is handled off the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            EasyDataStore.putData(this@HomeOldActivity, "XZQH_TREE_DATA", treeData)
        }
        KLog.d("HomeOldActivity", "getXzqhTreeSuccess耗时:" + (System.currentTimeMillis() - startTime))
    }

    override fun onCloseClick() {
        adExtensionDialog?.dismiss()
    }

    override fun onImgClick(linkUrl: String?, adId: Int?) {
        if (!StringUtils.isBlank(linkUrl)) {
            adExtensionDialog?.dismiss()
            // The link is expected as "<prefix>,<url>"
            val parts = linkUrl?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            if (parts != null && parts.size == 2) {
                WebViewIntentUtils.startOtherWebView(this, 63, adId!!, parts[1])
            }
        }
    }

    @Throws(ParseException::class)
    private fun parseDate(dateString: String): Date {
        // Parses with the default locale and time zone.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(dateString)
    }

    private fun changeIcon() {
        // Only isTeldaTro builds can show a festival icon; every other build enables the normal
        // alias.
        if (VersionUtil.getInstance(this)?.isTeldaTro == true) {
            val currentTime = System.currentTimeMillis()
            // Both range ends are inclusive. Only builds where isTeldaTro() is true ever get a
            // festival icon.
            if (currentTime in SPRING_FESTIVAL_START..SPRING_FESTIVAL_END) {
                setDefaultAlias("ICON_MODE_SPRING")
            } else if (currentTime in LANTERN_FESTIVAL_START..LANTERN_FESTIVAL_END) {
                setDefaultAlias("ICON_MODE_LANTERN")
            } else {
                setDefaultAlias("ICON_MODE_NORMAL")
            }
        } else {
            setDefaultAlias("ICON_MODE_NORMAL")
        }
    }

    // Enables exactly one launcher alias for the given icon mode
    private fun setDefaultAlias(mode: String) {
        KLog.e("HomeOldActivity", "换图标启动：setDefaultAlias(mode: $mode)")
        // The other two aliases are disabled before the chosen one is enabled; DONT_KILL_APP keeps
        // the process running, and an unknown mode changes nothing.
        val manager = packageManager
        val lanternComponent = ComponentName(this, "com.dallalix.teldatro.LanternFestival")
        val springComponent = ComponentName(this, "com.dallalix.teldatro.SpringFestival")
        val normalComponent = ComponentName(this, "com.dallalix.teldatro.NormalDate")
        when (mode) {
            "ICON_MODE_NORMAL" -> {
                manager.setComponentEnabledSetting(springComponent, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                manager.setComponentEnabledSetting(lanternComponent, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                manager.setComponentEnabledSetting(normalComponent, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
            }
            "ICON_MODE_SPRING" -> {
                manager.setComponentEnabledSetting(normalComponent, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                manager.setComponentEnabledSetting(lanternComponent, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                manager.setComponentEnabledSetting(springComponent, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
            }
            "ICON_MODE_LANTERN" -> {
                manager.setComponentEnabledSetting(normalComponent, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                manager.setComponentEnabledSetting(springComponent, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                manager.setComponentEnabledSetting(lanternComponent, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
            }
        }
    }

    /**
     * "我的"页状态快照。
     * `HomeOldActivity` 只负责聚合首页侧的权限、新增数量和红点等输入。
     */
    data class MineEntryState(
        var hasPrivilegeState: Boolean = false,
        var showAddressBook: Boolean = false,
        var showFeedback: Boolean = false,
        var showGoldMall: Boolean = false,
        var hasCostCenterState: Boolean = false,
        var showCostCenter: Boolean = false,
        var costCenterUnreadCount: Int = 0,
        var workbenchCount: Int = 0,
        var certificateCount: Int = 0
    )

    /**
     * 加载证书数据
     */
    private fun getCertificateCount() {

        /**
         * On success, the total is stored in the Mine state and posted as msgType 2.
         */
        OkHttpRequest.get("teldatro-organize/certificate/getUserCertificateStatusNum", object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                val jsonObject = JSONObject(result)
                if (!jsonObject.optBoolean("isError")) {
                    val data = jsonObject.optString("data")
                    if (!StringUtils.isBlank(data)) {
                        val count = JSONObject(data).optInt("total")
                        val info = CrmHomeCostCenterInfo()
                        info.number = count
                        info.msgType = 2
                        updateMineCertificateState(count)
                        EventBus.getDefault().post(ShowCrmCostCenterEvent(info))
                    }

                }


            }
        })

    }

    /**
     * 设置viewPage是否能够滑动
     */
    fun setViewPagerScrollable(scrollable: Boolean) {
        // Public switch for swiping, used besides the privilege and tab-visibility logic.
        mContainer?.let {
            it.isUserInputEnabled = scrollable
        }
    }

    fun applyMineEntryStateTo(fragment: FragmentMineNew) {
        // Hands over a copy, so the fragment never shares the activity's mutable instance.
        fragment.applyMineEntryState(mineEntryState.copy())
    }

    private fun updateMinePrivilegeState() {
        // Marks privileges as known and sets the address book, feedback and gold mall entries.
        mineEntryState.hasPrivilegeState = true
        mineEntryState.showAddressBook =
            LoginUtils.isPrivileges("USER_MANAGE_ENABLE_ADDRESS_BOOK")
        val versionUtil = VersionUtil.getInstance(mContext)
        // Feedback shows only when VersionUtil returns an instance, isTeldaTro is true, and the
        // FEEDBACK privilege is held.
        mineEntryState.showFeedback = versionUtil != null && versionUtil.isTeldaTro &&
                LoginUtils.isPrivileges("FEEDBACK")
        mineEntryState.showGoldMall = LoginUtils.isPrivileges("GOLD_APP")
        applyMineEntryStateIfReady()
    }

    private fun updateMineCostCenterState(info: CrmHomeCostCenterInfo?) {
        mineEntryState.hasCostCenterState = true
        // Unread is bills plus services only with authorisation; e.g. 2 and 1 give 3, without
        // authorisation 0.
        mineEntryState.showCostCenter = info?.hasAuth == true
        mineEntryState.costCenterUnreadCount =
            if (info?.hasAuth == true) (info.billNum ?: 0) + (info.serviceNum ?: 0) else 0
        updateMineTabRedDot()
        applyMineEntryStateIfReady()
    }

    private fun updateMineWorkbenchState(number: Int) {
        // Stores the workbench count and refreshes the Mine tab dot.
        mineEntryState.workbenchCount = number
        updateMineTabRedDot()
        applyMineEntryStateIfReady()
    }

    private fun updateMineCertificateState(number: Int) {
        // Stores the certificate count and refreshes the Mine tab dot.
        mineEntryState.certificateCount = number
        updateMineTabRedDot()
        applyMineEntryStateIfReady()
    }

    /**
     * 只有在“我的”页真实存在并已挂载视图时才应用状态。
     */
    private fun applyMineEntryStateIfReady() {
        // Applies only when the Mine fragment exists, is added and has a view; otherwise
        // applyMineEntryStateTo hands over the state later.
        fragmentMine?.takeIf { it.isAdded && it.view != null }
            ?.applyMineEntryState(mineEntryState.copy())
    }

    private fun updateMineTabRedDot() {
        // Any positive workbench, cost-center or certificate count passes 2, which setTagMsg shows
        // on tab 4 as a dot.
        setTagMsg(
            4,
            if (mineEntryState.workbenchCount > 0 || mineEntryState.costCenterUnreadCount > 0 || mineEntryState.certificateCount > 0) 2 else 0
        )
    }

    fun scheduleRuntimeOffscreenLimitAfterTtfd(source: String) {
        // Acts once per instance and only after the pager exists; 1500 ms later the pager keeps up
        // to 5 pages on each side of the current one.
        if (hasScheduledRuntimeOffscreenLimit || mContainer == null) {
            return
        }
        hasScheduledRuntimeOffscreenLimit = true
        val delayMs = 1500L
        mContainer?.postDelayed(Runnable {
            mContainer?.offscreenPageLimit = 5
            KLog.e("HomeOldActivity", "scheduleRuntimeOffscreenLimitAfterTtfd source=$source, delay=${delayMs}ms, limit=5")
        }, delayMs)
    }

    override fun dealClickAction(v: View) {

    }

    override fun onClick(v: View) {

    }

    fun onAdExtensionClick(type: String) {

    }


    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    /**
     * Layout bound by the base activity; findView looks up its ids.
     */
    override fun provideContentViewId(): Int {
        return R.layout.activity_home_change
    }

}
