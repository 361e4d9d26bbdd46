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

class HomeActivity @Throws(ParseException::class) constructor() : BaseMvpActivity<IHomeView, HomePresenter>(), IHomeView, UnsolveDialog.OnSureClickListener,
        AdExtensionDialog.OnAdExtensionClickListener {

    companion object {
        /**
         * Lives in the companion, so it is shared by every HomeActivity instance and survives the
         * activity being recreated.
         */
        private var DOUBLE_CLICK_TIME: Long = 0
        const val TAG = "HomeActivity"
        private const val MSG_SET_ALIAS = 1001
        private const val MSG_SAVE_EVENT = 10002
        private const val MSG_SAVE_CLICK_EVENT = 10003
        const val REQUEST_CODE_NOTIFICATION_ACCESS = 10004 // 任选一个不冲突的请求码
        /**
         * Milliseconds held as an Int: 60 * 60 * 1000 = 3,600,000, well inside Int range. It is
         * widened with toLong() only where it is posted.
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
     * Posts itself again every hour while the activity is not finishing, so one post starts a loop
     * that ends on its own once finishing begins. A second post would start a second, independent
     * loop.
     */
    private val mUploadBpRunnable: Runnable = object : Runnable {
        override fun run() {
            if (!isFinishing) {
                StatisticsHelper.getInstance()?.doSync2Server("5.51.01")
                mHandler.postDelayed(this, UPLOAD_BP_INFO_TIME.toLong())
            }
        }
    }
    private val tabs = ArrayList<CustomTabEntity>()
    private val titles: List<String> = ArrayList()
    private var alias: String? = null
    private var apiKey: String? = null
    private val messageContent = ""
    private var MAXREGISTPUSH = 5
    private var tabUpdate = false
    private var isAlreadyExit = false
    private var adShowType = -1
    private var taskPlayer: VoiceQueuePlayer? = null
    private val taskModuleVoiceList: List<Int> = ArrayList()
    var dialogTwoBtn: BottomDialogTwoBtn? = null
    private val msgPopList: List<ScreenPop> = ArrayList()
    private val tempList: List<HomeReminderMessageInfo> = ArrayList()
    private val RADIUS = 500
    private var remindDialogQueue: RemindDialogQueue? = null
    private var webviewContainer: FrameLayout? = null
    private var isEnableSwipe = false
    var mWeb: WebView? = null

    private var isPause = false
    private var isSetJpush = true
    /**
     * Reads refreshTokenCallBack each time it runs, not when the runnable is created, so later
     * assignments take effect.
     */
    private val mRefreshTokenRun: Runnable = object : Runnable {
        override fun run() {
            tryRefreshTokenTask(false, refreshTokenCallBack)
        }
    }
    private var hasMiniVideo = true
    private var homeIndex = 1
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
    private lateinit var immersionBar: ImmersionBar
    private var isAdOverShow = false
    private var isManageEdit = false
    private var isSelectAllClick = false
    private var isVisibility = false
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
    private var selectedIndex = 0
    private var tvCombineRemove: TextView? = null
    private var tvCombineSelectAll: TextView? = null
    private var userDialog: MaterialDialog? = null
    /**
     * SparseIntArray maps int keys to int values without boxing either side.
     */
    private val fragmentArray = SparseIntArray()
    private val snapHelper = LinearSnapHelper()
    private var userPushChannel = -1

    /**
     * The safe call makes this a no-op if notice was never bound, so running it late or early does
     * no harm.
     */
    private val noticeLayoutRunnable = Runnable {
        notice?.visibility = View.GONE
    }

    // Stores the refused permission and shows a toast when its status is 1
    private val listener: PermissionUtil.PermissionRequestSuccessDialogListener = object : PermissionUtil.PermissionRequestSuccessDialogListener {
        override fun permissionRequestSuccess(permissionName: String?) {
            // Creating directories is file I/O, so it runs on a separate thread rather than inside
            // the callback's thread.
            Thread { ApplicationUtils.makeDirs() }.start()
        }

        override fun permissionRequestRefuse(entity: PermissionEntity?) {
            val permissionType = entity?.permissionType
            val s = JsonUtil.objectToJson(entity)
            EasyDataStore.putData(mContext, permissionType!!, s)
            if (1 == entity!!.permissionStatus) {
                CommonUtils.showToast(this@HomeActivity as Context, getString(R.string.download_pdf_no_permission))
            }
        }

        override fun permissionRequestCancel() {}
    }

    private val SPRING_FESTIVAL_START = parseDate("2025-01-01 00:00:00").time
    private val SPRING_FESTIVAL_END = parseDate("2025-02-07 23:59:59").time
    private val LANTERN_FESTIVAL_START = parseDate("2025-02-08 00:00:00").time
    private val LANTERN_FESTIVAL_END = parseDate("2025-02-13 23:59:59").time

    override fun initImmersionBar() {
        // With fitsSystemWindows(false) and transparentBar, content draws under the status and
        // navigation bars. Dark font and icons keep the bar contents readable on light
        // backgrounds.
        immersionBar = ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).navigationBarDarkIcon(true).transparentBar()
        // The builder chain only records settings. Nothing is applied to the window until init()
        // runs.
        immersionBar.init()
    }

    override fun createPresenter(): HomePresenter {
        return HomePresenter()
    }
}
