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

/**
 * The ParseException declared here comes from the festival bounds parsed in property initializers,
 * not from the constructor body.
 */
class HomeOldActivity @Throws(ParseException::class) constructor() : BaseMvpActivity<IHomeView, HomePresenter>(), IHomeView, UnsolveDialog.OnSureClickListener, AdExtensionDialog.OnAdExtensionClickListener {

    private var numTodo = 0
    private var numMsg = 0
    private var transUrl2: String? = null

    private var hideUpToDownAnim: TranslateAnimation? = null
    private var showDownToUpAnim: TranslateAnimation? = null
    private var apiKey: String? = null
    var transUrl1: String? = null
    private var alias: String? = null
    private var forceUpdate = false
    private var isPause: Boolean = false
    private var pushType: String? = null
    private var tabUpdate: Boolean = false
    private val messageContent = ""
    private var taskPlayer: VoiceQueuePlayer? = null
    private lateinit var immersionBar: ImmersionBar
    private var MAXREGISTPUSH = 5
    private var refreshTokenCallBack: String? = null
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
    private val fragmentArray = SparseIntArray()
    private var isFirst = true
    private var tvCombineSelectAll: TextView? = null
    private var tvCombineRemove: TextView? = null
    private var isManageEdit = false
    private var isSelectAllClick: Boolean = false  //管控是否全选
    private var rlManageBottom: RelativeLayout? = null
    private var rootLayout: RelativeLayout? = null
    private var networkListener: NetworkMonitorUtil.OnNetworkStateChangedListener? = null
    private var networkMonitor: NetworkMonitorUtil? = null
    private var isEnableSwipe = false
    private var isAlreadyExit = false

    private val RADIUS = 500
    private var latitude = 0.0
    private var longitude = 0.0
    private var mAirObserver: AirplaneObserver? = null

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

    private val mListFragments = ArrayList<Fragment>()
    var mTabGroup: CommonTabLayout? = null
    private var mContainer: ViewPager2? = null
    private var mTabPagerAdapter: CommonPageAdapter? = null
    private val tabs = ArrayList<CustomTabEntity>()
    private val titles: List<String> = ArrayList()
    private var isVisibility: Boolean = false
    private var selectedIndex = 0
    /**
     * Guards that the offscreen limit is scheduled once per instance.
     */
    private var hasScheduledRuntimeOffscreenLimit = false

    private var isSetJpush = true
    private val taskModuleVoiceList: List<Int> = ArrayList()
    private val snapHelper = LinearSnapHelper()
    private val msgPopList: List<ScreenPop> = ArrayList()
    private val tempList: List<HomeReminderMessageInfo> = ArrayList()
    private var userPushChannel = -1
    /**
     * The callback is read when the task runs, not when it is posted, so the latest
     * refreshTokenCallBack is used.
     */
    private val mRefreshTokenRun = object : Runnable {
        override fun run() {
            tryRefreshTokenTask(false, refreshTokenCallBack)
        }
    }
    private var hasMiniVideo = true
    private var homeIndex = 1
    private val mineEntryState = MineEntryState()
    /**
     * Does nothing if the notice view was never bound.
     */
    private val noticeLayoutRunnable = Runnable {
        notice?.let{
            it.visibility = View.GONE
        }

    }

    private val listener = object : PermissionUtil.PermissionRequestSuccessDialogListener {
        override fun permissionRequestSuccess(permissionName: String?) {
            // Directory creation runs on a new background thread, one per granted permission,
            // keeping file I/O off the main thread.
            Thread(Runnable {
                ApplicationUtils.makeDirs()
            }).start()
        }

        // A refusal is stored as JSON under its permission type, so the entity and its
        // permissionType must be non-null here; the toast appears only when permissionStatus is 1.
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
     * Reposts itself every UPLOAD_BP_INFO_TIME ms, so one post starts an hourly sync loop; the
     * loop stops rescheduling once the activity is finishing.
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
     * These bounds are parsed each time an instance is built, so a malformed pattern fails
     * construction; that is why the constructor declares ParseException.
     */
    private val SPRING_FESTIVAL_START = parseDate("2025-01-01 00:00:00").time
    private val SPRING_FESTIVAL_END = parseDate("2025-02-07 23:59:59").time
    /**
     * The lantern window starts one second after the spring window ends, so the two ranges never
     * overlap and leave no gap.
     */
    private val LANTERN_FESTIVAL_START = parseDate("2025-02-08 00:00:00").time
    private val LANTERN_FESTIVAL_END = parseDate("2025-02-13 23:59:59").time

    override fun createPresenter(): HomePresenter {
        return HomePresenter()
    }

    override fun initImmersionBar() {
        val activity: Activity = this
        // fitsSystemWindows(false) with transparentBar() lets content draw behind the status and
        // navigation bars; dark icons keep them readable on a light background.
        immersionBar = ImmersionBar.with(activity)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .transparentBar()
        // The bar settings take effect only after init().
        immersionBar.init()
    }


    companion object {

        const val TAG = "HomeOldActivity"
        /** 防抖间隔时间 */
        private var DOUBLE_CLICK_TIME: Long = 0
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
        /**
         * At most five pages are kept offscreen, and the limit is applied 1500 ms after
         * scheduling.
         */
        private const val RUNTIME_OFFSCREEN_PAGE_LIMIT = 5
        private const val RUNTIME_OFFSCREEN_LIMIT_DELAY_MS = 1500L
        /**
         * Also kept in the companion, so the last success time outlives any single activity
         * instance.
         */
        private var lastRefreshInfoSuccessTime: Long = 0
        const val ICON_MODE_NORMAL = "ICON_MODE_NORMAL"
        const val ICON_MODE_SPRING = "ICON_MODE_SPRING"
        const val ICON_MODE_LANTERN = "ICON_MODE_LANTERN"
    }

}
