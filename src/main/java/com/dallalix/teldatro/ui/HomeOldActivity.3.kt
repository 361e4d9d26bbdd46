package com.dallalix.teldatro.ui

import android.app.AlertDialog
import android.content.Context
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
import com.dallalix.teldatro.ui.fragment.HomeNewFragment
import com.dallalix.teldatro.ui.fragment.ManagerFragment
import com.dallalix.teldatro.ui.fragment.MessageFragment
import com.dallalix.teldatro.ui.fragment.NewPendingMessageFragment
import com.dallalix.teldatro.ui.fragment.StoreGroupFragment
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.CommonApi
import com.teldatro.api.commonapi.CommonParamsSet
import com.teldatro.broadcast.NetworkMonitorUtil
import com.teldatro.event.AppStatusChangeEvent
import com.teldatro.event.ChangeBottomBarEvent
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_screen_shot.screenshot.ScreenCaptureObserver
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.observable.AirplaneObserver
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CompanyConfigUtils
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

class HomeOldActivity : BaseMvpActivity<IHomeView, HomePresenter>(), IHomeView, UnsolveDialog.OnSureClickListener, AdExtensionDialog.OnAdExtensionClickListener{

    companion object {
        private const val TAG = "HomeOldActivity"
    }

    var mTabGroup: CommonTabLayout? = null
    var mContainer: ViewPager2? = null

    private var externalObserver: ScreenCaptureObserver? = null
    private var batterAlert: AlertDialog? = null
    private var mShutReceiver: ShutDownBroadReceiver? = null
    private var mAirObserver: AirplaneObserver? = null
    private var forceUpdate = false
    private var isVisibility: Boolean = false

    private var mainFragment2: HomeNewFragment? = null
    private var storeFragment: StoreGroupFragment? = null
    private var managerFragment: ManagerFragment? = null
    private var messageFragment: MessageFragment? = null
    private var fragmentPendingMessage: NewPendingMessageFragment? = null
    private var fragmentMine: FragmentMineNew? = null

    private var enterpriceDialog: MaterialDialog? = null
    private var isFirst: Boolean = false //是否第一次登录（true是）
    private var isAlreadyExit: Boolean = false
    private var mTipDialog: UnsolveDialog? = null
    private var isPause: Boolean = false
    /**
     * Posts a UserToken event, which onEventMainThread(UserToken) turns into a token refresh or an
     * app restart; onResume drops any pending run of this before posting again, so only one
     * refresh is queued.
     */
    private val mRefreshTokenRun = object : Runnable {
        override fun run() {
            EventBus.getDefault().post(UserToken())
        }
    }
    private var selectedIndex = 0

    private var adExtensionDialog: AdExtensionDialog? = null

    private var remindDialogQueue: RemindDialogQueue? = null

    private var homeIndex = 0

    private var networkMonitor: NetworkMonitorUtil? = null
    private var networkListener: NetworkMonitorUtil.OnNetworkStateChangedListener? = null

    /**
     * 确保服务通知常驻显示
     * @param serviceClass 服务类
     */
    private fun ensureServiceNotificationVisible(serviceClass: Class<*>) {
        // A failure to start the service is logged and swallowed, so callers are never
        // interrupted. Missing authorization values are sent as empty strings.
        try {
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
        // Only the fragment at selectedIndex is marked visible again. Index 3 depends on isHeji,
        // and indices outside 0–4 do nothing. onStop mirrors this with false.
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
                fragmentMine?.setUserVisibleHint(true)
            }
            else -> {
            }
        }
    }

    override fun onStart() {
        super.onStart()
        
        // No refresh is started while the enterprise dialog is on screen.
        if (enterpriceDialog == null || (enterpriceDialog?.isShowing != true)) {
             // The preloaded result is used only when both the flag and the data are present, and
             // both are cleared here, so any later onStart falls back to refreshInfo().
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
        // A null networkMonitor is taken to mean observers are not yet added; onDestroy sets it
        // back to null.
        if(null == networkMonitor) {
            addObservers()
        }
    }

    private fun autoLoginSaleOrder() {
        CommonApi.getInstance().businessAutoLogin(
                CommonParamsSet.saleOrderLogin(this),
                object : OnResponseCallback<SaleOrderEntity> {

                    override fun onSuccess(data: SaleOrderEntity) {

                    }

                    override fun onFail(code: Int, err: String) {

                    }
                })
    }

    override fun onResume() {
        super.onResume()
        isPause = false
        isVisibility = true
        mHandler.removeCallbacks(mRefreshTokenRun)
        EventBus.getDefault().post(UserToken())

        // 标记为 "4" 时延迟切换到对应标签页，并清除标记
        if (EasyDataStore.getData(applicationContext, "ENTERPRISE_TAIJI", "ENTERPISE_CHANGE") == "4") {
             // The 1 s delay gives the tabs and pager time to settle before the switch. onDestroy
             // cancels it if it has not run yet.
             mHandler.postDelayed({
                 mTabGroup?.setCurrentTab(5)
                 mContainer?.setCurrentItem(5+homeIndex, false)
             }, 1000)
             EasyDataStore.putData(applicationContext, "ENTERPRISE_TAIJI", "")
        }

        if (forceUpdate) {
            checkUpdate(NetHeaderHelper.getUpdateType(this))
        }

        remindDialogQueue?.resumeRemind()
        setOnResumeAuthTime()

        mainFragment2?.refreshHomeBodyData()

        // On first login the counts are not refreshed.
        if (!isFirst) {
            // 需要在第一次登陆的时候不刷新
            fragmentPendingMessage?.refreshMsgCount()

            // 获取签批工作台未读消息数
            presenter?.getApproveWorkbenchUnreadCount()

            // These variants return before the certificate count, and anything added below these
            // checks would also be skipped for them.
            if(VersionUtil.getInstance(this)?.isMiniSo == true){
               return
            }
            if(VersionUtil.getInstance(this)?.isOpretail == true){
               return
            }
            if(VersionUtil.getInstance(this)?.isYm == true){
               return
            }

            //获取我的——证书数量
            getCertificateCount()
        }
    }

    private fun setOnResumeAuthTime() {
        // An empty stored time means there is no device expiry to check.
        val data = EasyDataStore.getData(this,"LOGIN_VALIDATE_TIME","")
        if (data.isNullOrEmpty()) {
            KLog.d(TAG, "设备有效期无需处理")
            return;
        }
        try {
            // Once the stored time has passed, a dialog that cannot be cancelled is shown, and
            // only its third callback leads on, to the login screen. A stored time that fails to
            // parse is rethrown as RuntimeException out of onResume.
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
            throw RuntimeException(e)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onPause() {
        // The dialogs are dismissed before super.onPause().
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
                fragmentMine?.setUserVisibleHint(false)
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        isVisibility = false
        // Removes every pending runnable on mHandler, including the token refresh, the delayed tab
        // switch and the delayed socket start.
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
            // References are cleared in finally, so they are dropped even when unregistering
            // throws.
            networkMonitor = null
            networkListener = null
        }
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

        externalObserver?.let {
            if (it != null) {
                it.stop()
            }
        }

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
            // Pager pages are offset by homeIndex from tab positions: with homeIndex 1, tab 2 maps
            // to page 3.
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
                if (!ServiceUtils.isServiceWorking(this, WebSocketService::class.java)) {
                    // The socket service is started 4 s after the app returns to the foreground,
                    // and only if it is not already running.
                    mHandler.postDelayed({ startSocketService() }, 4 * 1000L)
                }
                // The login log is sent at most once per calendar day per user: it is skipped when
                // the stored value equals today's date in YYYY_MM_DD form.
                val lastLoginTime = EasyDataStore.getData(this,"${getCachedUser().id}_Login","")
                if (StringUtils.isBlank(lastLoginTime)
                        || lastLoginTime != DateChangeUtils.DateToString(Date(), DateChangeUtils.DateStyle.YYYY_MM_DD)) {
                    presenter?.addLoginLog(this)
                }
                BaseApplication.getInstance().fetchSystemTime() // 获取系统时间
                WDZBuriedPointManager.getInstance().clearRequestId(this)
            } else {
                ToastUtil.showToast(this, getString(R.string.str_app_run_background))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UserToken?) {
        KLog.i(TAG, "onEventMainThread start refreshToken ~！")
        // Once isAlreadyExit is set, token events are ignored, so neither a refresh nor a restart
        // happens.
        if (event == null || isAlreadyExit) {
            return
        }
        // A refresh is tried only when the request header token, the cached user name and the
        // cached token are all non-blank; in every other case, including when there are no common
        // headers, the code falls through and restarts the app.
        if(OkHttpManager.getInstance() != null && OkHttpManager.getInstance()?.commonHeaders != null){
            val headerToken = OkHttpManager.getInstance()?.commonHeaders?.get("Ovo-Authorization")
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
            val token = event.token
            // 保存token
            val user = LoginUtils.getCachedUser()?.apply {
                this.groupId = token.groupId.toString()
            }
            user?.refreshTokenInfo(token!!)

            KLog.i(TAG, "saveCacheUser () isSuper:" + user?.isSuper + " ~！")

            // The user is saved before the headers are rebuilt from it, and the app restarts only
            // after both, so the new process starts with the refreshed token.
            LoginUtils.saveCacheUser(user)
            OkHttpApiUtils.setOkHttpHeader(user)
            reStartApp()
        }
    }

    private fun reStartApp() {
        // finishAffinity() clears this task's activities before the launch intent is started in a
        // new task, so the app comes back from its entry screen.
        val base = packageManager.getLaunchIntentForPackage(packageName)
        base?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        base?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        finishAffinity()
        startActivity(base)
    }

}
