package com.dallalix.teldatro.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.oblaria.okhttplib.okhttp.OkHttpManager
import com.flyco.tablayout.CommonTabLayout
import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.dallalix.teldatro.module.goldcoin.dialog.AdExtensionDialog
import com.dallalix.teldatro.module.goldcoin.dialog.UnsolveDialog
import com.dallalix.teldatro.push.RemindDialogQueue
import com.dallalix.teldatro.receiver.ShutDownBroadReceiver
import com.dallalix.teldatro.services.WebSocketService
import com.dallalix.teldatro.ui.activity.iview.IHomeView
import com.dallalix.teldatro.ui.activity.presenter.HomePresenter
import com.dallalix.teldatro.ui.fragment.FragmentMineNew
import com.dallalix.teldatro.ui.fragment.ManagerFragment
import com.dallalix.teldatro.ui.fragment.MessageFragment
import com.dallalix.teldatro.ui.fragment.MinimalistDataFragment
import com.dallalix.teldatro.ui.fragment.NewPendingMessageFragment
import com.dallalix.teldatro.ui.fragment.StoreGroupFragment
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.CommonApi
import com.teldatro.api.commonapi.CommonParamsSet
import com.teldatro.broadcast.NetworkMonitorUtil
import com.teldatro.event.AppStatusChangeEvent
import com.teldatro.event.ChangeBottomBarEvent
import com.teldatro.lib_screen_shot.screenshot.ScreenCaptureObserver
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.observable.AirplaneObserver
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.OkHttpApiUtils
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.dialog.TextTitleContentDialog
import com.socks.library.KLog
import com.lorletia.business.data.modle.RefreshToken
import com.lorletia.business.data.modle.UserToken
import java.text.ParseException
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeActivity : BaseMvpActivity<IHomeView, HomePresenter>(), IHomeView, UnsolveDialog.OnSureClickListener, AdExtensionDialog.OnAdExtensionClickListener {


    var isFirst= false


    var isAlreadyExit = false

    var forceUpdate = false

    var isPause = false//activity是否处于onPause


    private val mRefreshTokenRun = object : Runnable {
        override fun run() {
            if (!isFinishing) {
                checkLoginStatus(this@HomeActivity)
            }
        }
    }


    private var mTipDialog: UnsolveDialog? = null
    private var adExtensionDialog: AdExtensionDialog? = null
    private var remindDialogQueue: RemindDialogQueue? = null


    private var networkMonitor: NetworkMonitorUtil? = null
    private var networkListener: NetworkMonitorUtil.OnNetworkStateChangedListener? = null

    private var batterAlert : AlertDialog? = null


    //具体业务tab
    private var minimalistFragment: MinimalistDataFragment? = null//极简
    private var storeFragment: StoreGroupFragment? = null //门店
    private var messageFragment: MessageFragment? = null
    private var fragmentPendingMessage: NewPendingMessageFragment? = null
    private var managerFragment: ManagerFragment? = null
    private var fragmentMine: FragmentMineNew? = null

    private var enterpriceDialog: MaterialDialog? = null

    private var isVisibility = false
    private var homeIndex = 0 // 初始位置
    /**
     * -1 means no tab has been selected yet.
     */
    private var selectedIndex = -1

    private var mTabGroup: CommonTabLayout? = null
    private var mContainer: ViewPager2? = null


    private var mAirObserver: AirplaneObserver? = null
    private var mShutReceiver: ShutDownBroadReceiver? = null
    private var externalObserver: ScreenCaptureObserver? = null

    /**
     * The stored authorization id and time are passed with a default of "". Any exception from
     * startService is logged, not rethrown.
     */
    private fun ensureServiceNotificationVisible(serviceClass: Class<*>) {
        try {
            val intent = Intent(this, serviceClass)
            intent.action = "ACTION_ENSURE_NOTIFICATION_VISIBLE"
            
            // 传递登录信息
            val bundle = Bundle()
            bundle.putString("AUTHORIZE_USER_ID", EasyDataStore.getData(this, "AUTHORIZE_USER_ID", ""))
            bundle.putString("AUTHORIZE_USER_TIME", EasyDataStore.getData(this, "AUTHORIZE_USER_TIME", ""))
            intent.putExtras(bundle)

            startService(intent)
            KLog.d(TAG, "Sent ensure notification visible intent to ${serviceClass.simpleName}")
        } catch (e: Exception) {
            KLog.e(TAG, "Error ensuring service notification visible: ${e.message}")
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Index 3 is the message tab in Heji builds and the pending-message tab otherwise.
        // selectedIndex -1 matches no branch.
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
            refreshInfo()
        }
        
        // Observers are registered only while networkMonitor is null. onDestroy sets it back to
        // null.
        if (networkMonitor == null) {
            addObservers()
        }
    }

    private fun autoLoginSaleOrder() {
        val saleOrderLogin = CommonParamsSet.saleOrderLogin(this)
        CommonApi.getInstance().businessAutoLogin(saleOrderLogin, object : OnResponseCallback<Any>() {})

    }


    override fun onResume() {
        super.onResume()
        isPause = false
        // Drops any queued mRefreshTokenRun so it does not run again after the activity returns.
        mHandler.removeCallbacks(mRefreshTokenRun)

        // Posting UserToken here runs the token check in onEventMainThread(UserToken) on every
        // resume.
        EventBus.getDefault().post(UserToken())
        // The stored flag is read with a non-empty default, so only an explicit "4" switches tabs.
        // It is cleared right away so the switch runs once, and the tab moves to 5 while the pager
        // moves to 5 + homeIndex.
        if (EasyDataStore.getData(applicationContext,"ENTERPRISE_TAIJI","ENTERPISE_CHANGE") == "4"){
            // The switch waits 1000 ms. onDestroy drops it if the activity dies first.
            mHandler.postDelayed({
                mTabGroup?.currentTab = 5
                mContainer?.setCurrentItem(5 + homeIndex, false)
            }, 1000)
            EasyDataStore.putData(applicationContext,"ENTERPRISE_TAIJI","")
        }
        if (forceUpdate) {
            checkUpdate()
        }

        remindDialogQueue?.resumeRemind()

        setOnResumeAuthTime()

        if (!isFirst){
            fragmentPendingMessage?.refreshMsgCount()
            presenter?.getApproveWorkbenchUnreadCount()


            //不影响mini SO OPRETAIL的逻辑
            val versionUtil = VersionUtil.getInstance(this)
            // These returns leave onResume early, so any code added after this block never runs
            // for MiniSo, Opretail or Ym builds.
            if (versionUtil?.isMiniSo==true) return
            if (versionUtil?.isOpretail==true) return
            if (versionUtil?.isYm==true) return
            getCertificateCount()
        }
    }







    /**
     * An empty stored validity time means nothing to check. A past time shows a non-cancelable
     * dialog whose confirm opens LoginActivity and finishes this one.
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
            // A stored time that fails to parse becomes an unchecked exception and is not caught
            // in onResume.
            throw RuntimeException(e)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Called on every focus gain, not only the first.
        if (hasFocus) {
            BaseApplication.stopStartupTrace()
        }
    }
    override fun onPause() {
        isPause = true
        // The dialogs are dismissed on pause so none stays attached while the activity is in the
        // background.
        mTipDialog?.dismiss()
        adExtensionDialog?.dismiss()
        batterAlert?.dismiss()
        isVisibility = false
        super.onPause()
    }


    override fun onStop() {
        isVisibility = false
        super.onStop()

        // Mirrors onRestart, hiding the same fragment that onRestart shows.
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
        if (mHandler != null) {
            // Clears every pending post, including the delayed tab switch and socket start.
            mHandler.removeCallbacksAndMessages(null)
        }

        try {
            networkMonitor?.unregister()
        } catch (e: Exception) {
            KLog.e(TAG, "网络监听器注销失败: ${e.message}")
            e.printStackTrace()
        } finally {
            // Fields are cleared even when unregistering throws, so a failed unregister is not
            // retried.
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
            // Pager positions are shifted by homeIndex but tab positions are not, so the tab gets
            // event.item unchanged.
            mContainer?.setCurrentItem(event.item + homeIndex, false)
            mTabGroup?.setCurrentTab(event.item)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppStatusChangeEvent?) {
        KLog.i(TAG, "onEventMainThread AppStatusChangeEvent ~！event isForeground = " + (event?.isForeground))
        if (event != null) {
            if (event.isForeground) {
                // The socket service is started 4 s later only if it is not already running.
                // Pending posts are removed in onDestroy.
                if (!ServiceUtils.isServiceWorking(this, WebSocketService::class.java)) {
                    mHandler.postDelayed({ startSocketService() }, 4000)
                }
                val user =getCachedUser()
                // The key is per user id. A login log is sent whenever the stored value is blank
                // or is not today's date in YYYY_MM_DD form.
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
            // Once the exit path has been taken, token events are ignored.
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
            // A blank header token, cached user name or cached token also forces a restart. Only
            // when all three are present does the refresh run.
            if (StringUtils.isBlank(tokenFromHeader)
                || StringUtils.isBlank(
                    if (LoginUtils.getCachedUser() != null) (LoginUtils.getCachedUser().userName) else null
                )
                || StringUtils.isBlank(LoginUtils.getCachedUserToken())
            ) {
                reStartApp()
                return
            }

            tryRefreshTokenTask(
                event.isRefreshNow,
                event.callBack
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshToken?) {
        if (event != null) {
            val token = event.token
            val cachedUser = LoginUtils.getCachedUser()
            cachedUser?.groupId = token.groupId.toString()
            cachedUser?.refreshTokenInfo(token)
            KLog.i(TAG, "saveCacheUser () isSuper:" + (cachedUser?.isSuper) + " ~！")
            // The refreshed user is saved and put into the request headers before the restart, so
            // the relaunched app starts with the new token.
            LoginUtils.saveCacheUser(cachedUser)
            OkHttpApiUtils.setOkHttpHeader(cachedUser)

            // 重启APP以应用新的token
            reStartApp()
        }
    }

    /**
     * finishAffinity closes every activity in this task before the launcher intent is started. The
     * flags are added only when a launch intent exists.
     */
    private fun reStartApp() {
        val packageManager = packageManager
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        launchIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        launchIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        finishAffinity()
        startActivity(launchIntent)
    }

    override fun onDoAdExtensionClick() {
    }

    companion object {
        private const val TAG = "HomeActivity"
    }
}
