/*
 * Runs the launch screen. It reads an incoming deep link into a Bundle and an optional login
 * token, asks for privacy consent where needed, checks or refreshes the cached token, fetches the
 * server map, and then routes to login, the guide, a deep-link target or home. onCreate parses the
 * link and posts checkPer. From there control runs through userCheck, startReadyGo, checkToken and
 * getSeverAddress, and then justReadyGo, preloadMyInfoDataAndGoHome and navigateHome. The fields
 * bundle, jumpType, linkPath, linkTarget and cacheToken are written early and read by the later
 * routing steps. A 10-second guard started in startReadyGo sends the user to LoginActivity unless
 * a readyGoThenKill call cancels it first.
 */
package com.dallalix.teldatro.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpManager
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.idlefish.flutterboost.FlutterBoost
import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivitySplashBinding
import com.dallalix.teldatro.utils.CustomVersionUtil
import com.dallalix.teldatro.utils.FlutterUtils
import com.dallalix.teldatro.widgets.PrivacyAgreementPopupWindow
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.CommonApi
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.video.VideoParamsUtils
import com.teldatro.common.Constants
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.crmworkorder.DynamicRecordInfo
import com.teldatro.model.ungroup.MyInfoData
import com.teldatro.model.ungroup.ServerUrlModel
import com.teldatro.model.ungroup.User
import com.teldatro.oss.OssCreateManager
import com.teldatro.retrofits.RequestSender
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.NotificationUtils
import com.teldatro.utils.OkHttpApiUtils
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import com.lorletia.business.data.modle.ExitEvent
import com.lorletia.business.data.modle.UserToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.io.File

class SplashActivity : AppCompatActivity() {

    companion object {

        private const val TAG = "SplashActivity"

        /**
         * The guard delay is 10 s. Because onResume re-arms the timer from zero, a pause and
         * resume after startReadyGo restarts the full 10 s countdown.
         */
        private const val SPLASH_GUARD_TIMEOUT_MS = 10_000L

        /**
         * These values match the deep link's `type` query parameter. onCreate fills the bundle for
         * some of them, and getSeverAddress routes on jumpType. The cost-center and logistics
         * types get no bundle entries, but they still get an empty Bundle, so their routes are
         * reached.
         */
        const val JUMP_TYPE_HOME_MINE = "4"
        const val JUMP_TYPE_CRM_CLOUD_FORM = "crm_cloud_form"
        const val JUMP_TYPE_CRM_COST_CENTER = "crm_cost_center"
        const val JUMP_TYPE_CRM_CONTRACT = "crm_contract"
        const val JUMP_TYPE_CRM_LOGISTICS_TRACK = "crm_logistics_track"
        const val JUMP_TYPE_CRM_CLOUD_FORM_LIST = "crm_cloud_form_list"
        const val JUMP_TYPE_CRM_PRE_DELIVERY_FORM = "crm_pre_delivery_form"
        const val JUMP_TYPE_CRM_SPECIAL_DISCOUNT_APPLY = "special_discount_detail"

        /**
         * This value is matched only in onCreate. getSeverAddress has no branch for it, so a proxy
         * link ends in justReadyGo like any unknown type.
         */
        const val FLUTTER_PROXY = "flutter_proxy"
    }

    var mBinding: ActivitySplashBinding? = null
    private var from: String? = null
    private var token: String? = null
    private var cacheToken: String? = null
    /**
     * Starts as the intent extras. A non-empty link type with no extras gets a fresh empty Bundle.
     * getSeverAddress routes on jumpType only when this is non-null.
     */
    var bundle: Bundle? = null
    var jumpType: String = ""

    /**
     * Holds the deep link's URI path, or "" when there is none. Any non-blank value makes
     * justReadyGo pass the TRANSFER extras to home.
     */
    private var linkPath: String = ""
    /**
     * Set only from the targetJumpTag parameter of a "/jump" link. For any other path it stays "",
     * and TRANSFER_TYPE is still sent as "".
     */
    var linkTarget: String = ""

    var mPrivacyAgreementPopupWindow: PrivacyAgreementPopupWindow? = null

    /**
     * Becomes true on the first startSplashGuardTimer call and is never reset. This lets onResume
     * re-arm the guard only after startReadyGo has run.
     */
    private var splashGuardStarted = false

    /**
     * If the activity is already finishing or destroyed, this does nothing. Otherwise it shows the
     * network toast and opens LoginActivity.
     */
    private val splashGuardRunnable = Runnable {
        if (isFinishing || isDestroyed) return@Runnable
        KLog.e(TAG, "启动总超时触发: ${SPLASH_GUARD_TIMEOUT_MS}ms, fallback to LoginActivity")
        ToastUtil.showToast(AppDataAttach.getApplicationContext(), R.string.network_bad)
        readyGoThenKill(LoginActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySplashBinding.inflate(layoutInflater)
        // The binding must exist before anything posts to splashImage or root. The guard timer and
        // the privacy delay are both posted through those views.
        setContentView(mBinding!!.root)

        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init()
        // The link fields are reset first. A launch with no data URI then leaves them empty, and
        // justReadyGo takes the cached-user branch.
        bundle = intent.extras
        linkPath = ""
        linkTarget = ""
        try {
            intent.data?.let {
                // A missing type gives "". The when below then does nothing, and no Bundle is
                // created for a launch without extras.
                jumpType = it.getQueryParameter("type") ?: ""
                if (!StringUtils.isEmpty(jumpType)) {
                    if (bundle == null) {
                        bundle = Bundle()
                    }

                    when (jumpType) {
                        "4" -> {
                            // Only stores this marker. Routing has no case for "4", so the launch
                            // later goes through justReadyGo.
                            EasyDataStore.putData(AppDataAttach.getApplicationContext(), "ENTERPRISE_TAIJI", "4")
                        }

                        "crm_cloud_form" -> {
                            bundle?.run {
                                // Missing parameters fall back to defaults. For example,
                                // ?type=crm_cloud_form&dataId=12 gives type 2, approve 1, dataId
                                // "12", other ids "0" and appId 1. A non-numeric number parameter
                                // throws inside toInt, and the catch below then ends all further
                                // link parsing.
                                putInt("type", it.getQueryParameter("pageType")?.toInt() ?: 2)
                                val item = DynamicRecordInfo()
                                item.approve = it.getQueryParameter("approve")?.toInt() ?: 1
                                item.dataId = it.getQueryParameter("dataId") ?: "0"
                                item.formId = it.getQueryParameter("formId") ?: "0"
                                item.flowInstanceId = it.getQueryParameter("flowInstanceId") ?: "0"
                                item.nodeId = it.getQueryParameter("nodeId") ?: "0"
                                putSerializable("INTENT_DYNAMIC_FORM_INFO_DATA", item)
                                putInt("INTENT_DYNAMIC_FORM_APPLICATION_ID", it.getQueryParameter("appId")?.toInt() ?: 1)
                            }

                        }

                        "crm_cloud_form_list" -> {
                            bundle?.run {
                                // The defaults are appId 0, name "" and tabIndex 0. enableQuery is
                                // true only when the parameter parses to exactly 1; a missing
                                // parameter gives null, which is not 1, so false.
                                putInt("id", it.getQueryParameter("appId")?.toInt() ?: 0)
                                putString("type", it.getQueryParameter("name") ?: "")
                                putInt("INTENT_INT_KEY_SHOW_TAB_INDEX", it.getQueryParameter("tabIndex")?.toInt() ?: 0)
                                putBoolean("INTENT_BOOLEAN_ENABLE_QUERY", it.getQueryParameter("enableQuery")?.toInt() == 1)
                            }
                        }

                        "crm_contract" -> {
                            // The id is stored only when present. The contract route still opens
                            // later with whatever the bundle already holds.
                            if (!StringUtils.isEmpty(it.getQueryParameter("contractId"))) {
                                bundle!!.putString("INTENT_KEY_STRING_CRM_CONTRACT_ID", it.getQueryParameter("contractId"))

                            }
                        }
                        "crm_pre_delivery_form" -> {
                            bundle?.run {
                                //需要key和order的状态
                                putInt("INTENT_KEY_INT_PRE_DELIVERY_ORDER_NO", it.getQueryParameter("id")?.toInt() ?: 0)
                                putString("INTENT_KEY_STRING_PRE_DELIVERY_ORDER_STATUS", it.getQueryParameter("status") ?: "1")
                            }
                        }

                        "special_discount_detail" -> { // H5审批流 详情
                            // The discount id is kept under the contract-id key. getSeverAddress
                            // reads it back and calls toInt, with "0" as the default.
                            bundle!!.putString("INTENT_KEY_STRING_CRM_CONTRACT_ID", it.getQueryParameter("id") ?: "0")
                        }

                        "flutter_proxy" -> { // 代理debug
                            // Host and port become "" when missing. The event goes to Flutter 2000
                            // ms later on the main thread. Because it runs in lifecycleScope, it
                            // is cancelled if the activity is destroyed first.
                            val proxyHost = it.getQueryParameter("proxyHost") ?: ""
                            val proxyPort = it.getQueryParameter("proxyPort") ?: ""
                            val data = HashMap<String, Any>()
                            data["proxyHost"] = proxyHost
                            data["proxyPort"] = proxyPort
                            lifecycleScope.launch(Dispatchers.Main) {
                                delay(2000)
                                FlutterBoost.instance()
                                    .sendEventToFlutter("proxyDebug", data)
                            }
                        }
                    }
                }

                // The token handling below runs for every link, whatever its type branch did.
                val query = it.query
                val path = it.path
                linkPath = path?.toString() ?: ""
                // With no path, the whole raw query string is parsed as UserToken JSON instead of
                // being read as key=value parameters.
                if (StringUtils.isBlank(linkPath)) {
                    if (!StringUtils.isBlank(query)) {
                        val userToken = JSON.parseObject(query, UserToken::class.java)
                        updateUserInfo(userToken)
                    }
                } else {
                    // Only the "/jump" path carries userToken and targetJumpTag. Any other
                    // non-blank path only sets linkPath.
                    if (linkPath == "/jump") {
                        val userToken = it.getQueryParameter("userToken")
                        val targetJumpTag = it.getQueryParameter("targetJumpTag") ?: ""
                        if (!StringUtils.isBlank(userToken)) {
                            val userToken = JSON.parseObject(userToken, UserToken::class.java)
                            updateUserInfo(userToken)
                        }
                        if (!StringUtils.isBlank(targetJumpTag)) {
                            linkTarget = targetJumpTag
                        }
                    }
                }

            }
        } catch (e: Exception) {

        }
        // Posting to the view runs checkPer after onCreate returns and the view is attached. The
        // privacy popup is anchored on this view.
        mBinding?.splashImage?.post {
            checkPer()
        }
    }


    /**
     * Updates the in-memory cached user and the OkHttp headers from a token in a deep link. It
     * does not call saveCacheUser, so the cached user is not saved here.
     */
    private fun updateUserInfo(userToken: UserToken) {
        // Only a timestamp of exactly 0 is replaced with the current time. A null timestamp stays
        // null.
        if (userToken.createAtTimestamp != null && userToken.createAtTimestamp == 0L) {
            userToken.createAtTimestamp = System.currentTimeMillis()
        }
        // The token is applied only when its expiry is later than now and it is non-empty. An
        // expired token from a link is ignored entirely.
        if (userToken.tokenExpirationTimestamp > System.currentTimeMillis() && !TextUtils.isEmpty(userToken.token)) {
            val cacheUser = LoginUtils.getCachedUser()
            cacheUser?.refreshTokenInfo(userToken)
            OkHttpApiUtils.setOkHttpHeader(LoginUtils.getCachedUser())
        }
    }

    private fun startReadyGo() {
        KLog.i(TAG, "startReadyGo() ~")
        // 在所有可能耗时的初始化之前启动总超时兜底
        startSplashGuardTimer()
        Constants.Mobile.SDK_INT = Build.VERSION.SDK_INT
        // This version code must match the 5005101 written and compared in getSeverAddress's
        // install-version gate.
        Constants.Mobile.VERSION_CODE = 5005101
        Constants.Mobile.VERSION_NAME = "5.51.01"
        // Notification channels exist only from API 26 (O), so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationUtils = NotificationUtils(this)
            notificationUtils.createNotificationChannel()
        }

        token = this.intent.getStringExtra("token")
        from = intent.getStringExtra("from")

        if (!TextUtils.isEmpty(from)) {
            (application as BaseApplication).showFromWhere(from)
        }

        cacheToken = LoginUtils.getCachedUserToken()
        // The cached token info is sent to Flutter before it is validated or refreshed below.
        LoginUtils.getCachedUser()?.tokenInfo?.let{
            FlutterUtils.sendTokenToFlutter(it, this)
        }
        KLog.i(TAG, " get cache token result = $cacheToken")

        // With no intent token and no cached token, getSeverAddress reads the cached user
        // synchronously before the two clear calls run. With an empty cacheToken, its response can
        // only end at LoginActivity or the guide page.
        if (TextUtils.isEmpty(token) && TextUtils.isEmpty(cacheToken)) {
            getSeverAddress()
            LoginUtils.clearCacheUser()
            LoginUtils.clearCachePrivileges()
        } else {
            // Passing false means a refresh happens only when the cached user reports that it
            // needs one.
            checkToken(false)
        }
    }

    /**
     * Only the two VersionUtil flags checked here lead to the consent popup. Every other variant
     * initializes the sensitive SDKs at once and continues.
     */
    private fun checkPer() {
        if (VersionUtil.getInstance(AppDataAttach.getApplicationContext())?.isTeldaTro == true
                || VersionUtil.getInstance(AppDataAttach.getApplicationContext())?.isStoreManage == true) {
            initPrivacyAgreementPopup()
        } else {
            //其他产品不弹隐私协议，直接初始化SDK
            BaseApplication.getInstance().initSensitiveSdk()
            userCheck()
        }
    }

    /**
     * 隐私协议弹窗：未同意时显示
     */
    private fun initPrivacyAgreementPopup() {
        // The default is false, so the popup shows on first launch and after any launch where the
        // user declined.
        val hasAgreed = EasyDataStore.getData(AppDataAttach.getApplicationContext(), "PRIVACY_AGREEMENT", false)
        KLog.i(TAG, "initPrivacyAgreementPopup: hasAgreed = $hasAgreed")
        if (!hasAgreed) {
            val applicationContext = AppDataAttach.getApplicationContext()
            mPrivacyAgreementPopupWindow = PrivacyAgreementPopupWindow(this, this)
            mPrivacyAgreementPopupWindow!!.setOnItemClick(object : PrivacyAgreementPopupWindow.ICallBack {
                override fun onAgreeClick() {
                    KLog.i(TAG, "User agreed to privacy policy, saving...")
                    EasyDataStore.putData(applicationContext, "PRIVACY_AGREEMENT", true)
                    // After 200 ms the saved flag is read back and written again if it reads
                    // false. Only then is the popup hidden, the SDKs initialized and userCheck
                    // started.
                    mBinding?.splashImage?.postDelayed({
                        val savedAgreement = EasyDataStore.getData(applicationContext, "PRIVACY_AGREEMENT", false)
                        KLog.i(TAG, "Privacy agreement verification result: $savedAgreement")
                        if (!savedAgreement) {
                            KLog.w(TAG, "Privacy agreement verification failed, retrying...")
                            EasyDataStore.putData(applicationContext, "PRIVACY_AGREEMENT", true)
                        }
                        mPrivacyAgreementPopupWindow?.hide()
                        BaseApplication.getInstance().initSensitiveSdk()
                        userCheck()
                    }, 200)
                }

                // Declining finishes without SDK init or a saved flag, so the popup returns on the
                // next launch.
                override fun onNotAgreeClick() {
                    mPrivacyAgreementPopupWindow?.hide()
                    finish()
                }
            })
            mPrivacyAgreementPopupWindow?.show(mBinding!!.splashImage)
        } else {
            BaseApplication.getInstance().initSensitiveSdk()
            userCheck()
        }
    }

    /**
     * Shows a toast when there is no network, but startup still continues.
     */
    override fun onResume() {
        super.onResume()
        if (!NetUtils.isNetworkAvailable(this)) {
            ToastUtil.showToast(AppDataAttach.getApplicationContext(), R.string.water_start_net_problem)
        }
        // This is paired with the unregister in onPause, so the activity receives ExitEvent only
        // while it is resumed.
        EventBus.getDefault().register(this)
        if (splashGuardStarted) {
            startSplashGuardTimer()
        }
    }

    /**
     * Every branch calls startReadyGo. The only difference is whether a stored splash image is
     * shown first, which needs a token, the main version and an existing file.
     */
    fun userCheck() {
        val user = LoginUtils.getCachedUser()
        if (!StringUtils.isBlank(user?.token)) {
            if (CustomVersionUtil.isMainVersion()) {
                val groupId = user?.groupId
                // The key is the prefix plus groupId. groupId 17 gives "SPLAH_PATH17"; a null
                // groupId gives "SPLAH_PATHnull".
                var SPLAH_PATH_newest: String = EasyDataStore.getData(AppDataAttach.getApplicationContext(), "SPLAH_PATH" + groupId, "")
                if (!StringUtils.isBlank(SPLAH_PATH_newest)) {
                    if (File(SPLAH_PATH_newest).exists()) {
                        mBinding?.splashImage?.visibility = View.VISIBLE
                        mBinding?.splashImage?.let { it1 ->
                            it1.loadImage(SPLAH_PATH_newest)
                        }
                        startReadyGo()
                    } else {
                        startReadyGo()
                    }
                } else {
                    startReadyGo()
                }
            } else {
                startReadyGo()
            }
        } else {
            startReadyGo()
        }
    }

    /**
     * No cached user, or one that needs a new login, goes to LoginActivity. A refresh runs when
     * forced or needed; otherwise the flow goes straight to getSeverAddress.
     */
    private fun checkToken(refreshNow: Boolean) {
        val currentUser = LoginUtils.getCachedUser() ?: let {
            readyGoThenKill(LoginActivity::class.java)
            return
        }
        if (currentUser.isNeedReLoginToken) {
            readyGoThenKill(LoginActivity::class.java)
        } else if (refreshNow || currentUser.isNeedRefreshToken) {
            KLog.i(TAG, "token需要刷新，准备开始刷新=======>>")
            // Every failure path in this callback ends at LoginActivity. Only a successful refresh
            // continues to getSeverAddress.
            CommonApi.getInstance().refreshToken(object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    // A blank body routes nowhere here. The splash then waits until the guard
                    // timer opens LoginActivity.
                    if (!StringUtils.isBlank(result)) {
                        try {
                            // The user is saved before setOkHttpHeader, so the headers and the
                            // later server-map request use the refreshed token.
                            if (!JSONObject(result).optBoolean("isError")) {
                                val userToken = JSON.parseObject(JSONObject(result).optString("data"), UserToken::class.java)
                                val user = LoginUtils.getCachedUser()
                                user?.refreshTokenInfo(userToken)
                                LoginUtils.saveCacheUser(user)
                                OkHttpApiUtils.setOkHttpHeader(user)
                                getSeverAddress()
                            } else {
                                val code = JSONObject(result).optString("code")
                                val desc = JSONObject(result).optString("message")
                                // These two codes go to login with no toast. Other error codes log
                                // the message, show network_bad and also go to login.
                                if ("9990001" == code || "9990003" == code) {
                                    readyGoThenKill(LoginActivity::class.java)
                                } else {
                                    KLog.e(TAG, this@SplashActivity.getString(R.string.tips_token_refresh_failed) + if (StringUtils.isBlank(desc)) "" else desc)
                                    ToastUtil.showToast(this@SplashActivity, this@SplashActivity.getString(R.string.network_bad))
                                    readyGoThenKill(LoginActivity::class.java)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            readyGoThenKill(LoginActivity::class.java)
                        }
                    }
                    // This runs after any non-exception or caught path of onSuccess. The error and
                    // failure callbacks below do not reset it.
                    LoginUtils.getCachedUser()?.isTokenRefreshing = false
                }

                // Both error callbacks show the re-login toast and open LoginActivity.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(AppDataAttach.getApplicationContext(), R.string.login_failed_re_login)
                    readyGoThenKill(LoginActivity::class.java)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(AppDataAttach.getApplicationContext(), R.string.login_failed_re_login)
                    readyGoThenKill(LoginActivity::class.java)
                }
            })
        } else {
            getSeverAddress()
        }
    }


    /**
     * The handler runs on the main thread. When OkHttp's common headers hold a non-blank
     * Ovo-Authorization, it goes to login; otherwise, including when the headers are missing, it
     * restarts the app.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ExitEvent?) {
        if (event != null) {
            if (OkHttpManager.getInstance() != null
                    && OkHttpManager.getInstance()?.commonHeaders != null
                    && !StringUtils.isBlank(OkHttpManager.getInstance()?.commonHeaders?.get("Ovo-Authorization"))) {
                readyGoThenKill(LoginActivity::class.java)
            } else {
                reStartApp()
            }
        }
    }

    /**
     * Relaunches the package's launch activity in a new task. finishAffinity closes every activity
     * in this task first.
     */
    private fun reStartApp() {
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        finishAffinity()
        startActivity(intent)
    }

    /**
     * Back is consumed for both key down and key up. The user can leave only through the routing
     * or by declining the privacy popup.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Needs a cached user and sends a server-map request. On success it stores the map, sets the
     * headers and the user name, initializes OSS, and then applies the install-version gate before
     * routing.
     */
    private fun getSeverAddress() {
        KLog.i(TAG, "getSeverAddress()")
        val user = LoginUtils.getCachedUser() ?: run {
            readyGoThenKill(LoginActivity::class.java)
            return
        }
        // params and header come from separate VideoParamsUtils instances, and only the header
        // gets the 30000 timeout entry.
        val params = VideoParamsUtils().build()
        val header = VideoParamsUtils().put("X-Request-Timeout", "30000").build()
        RequestSender.getInstance().sendGetRequest(RequestSender.RequestData("/teldatro-privilege/common/getServerMap", params, header, { result ->
            if (!isFinishing && !isDestroyed) try {
                KLog.i(TAG, "getSeverAddress result :$result")
                val serverMap = ServerUrlModel.ParseData(result.optJSONObject("data"))
                if (serverMap != null) {
                    val severAddress = JSON.toJSONString(serverMap)
                    // Only a non-blank JSON form of the map is stored under SERVER_NEW_ADDR_KEY.
                    if (!StringUtils.isBlank(severAddress.trim())) {
                        EasyDataStore.putData(AppDataAttach.getApplicationContext(), "SERVER_NEW_ADDR_KEY", severAddress)
                    }
                    OkHttpApiUtils.setOkHttpHeader(user)
                    if (user.userName != null) {
                        EasyDataStore.putData(this, "USER_NAME", user.userName)
                    }
                    OssCreateManager.getInstance().initOss(AppDataAttach.getApplicationContext())
                    // A stored 0 means no version was ever saved: it saves 5005101 and goes to
                    // login. A lower value, such as 5005001, saves 5005101 and opens the guide
                    // once. An equal or higher value continues to routing.
                    var lastVersionCode = EasyDataStore.getData(this, "Install_Version_Code", 0)
                    if (lastVersionCode == 0) {
                        EasyDataStore.putData(this, "Install_Version_Code", 5005101)
                        readyGoThenKill(LoginActivity::class.java)
                    } else if (lastVersionCode < 5005101) {
                        EasyDataStore.putData(this, "Install_Version_Code", 5005101)
                        val bundle = Bundle()
                        bundle.putString("INTENT_TAG_FROM", "INTENT_TAG_FROM_INIT")
                        if (!TextUtils.isEmpty(cacheToken)) {
                            bundle.putString("token", cacheToken)
                        }
                        readyGoThenKill(GuidePageActivity::class.java, bundle)
                    } else {
                        // Routing needs a token cached at startReadyGo time. A launch with only an
                        // intent token goes to LoginActivity here.
                        if (!TextUtils.isEmpty(cacheToken)) {
                            if (bundle != null) {
                                when (jumpType) {
                                    JUMP_TYPE_CRM_CLOUD_FORM -> {
                                        // These branches call finish directly rather than
                                        // readyGoThenKill. Until onPause removes the guard, the
                                        // runnable's isFinishing check keeps it from acting.
                                        OvoRouter.build("/lib_crm_work_order/DynamicFormDetailsActivity")
                                            .with(bundle)
                                            .navigation()
                                        finish()
                                    }

                                    JUMP_TYPE_CRM_LOGISTICS_TRACK -> {
                                        // Without the logistics privilege, the user sees a toast
                                        // and the splash closes without opening any page.
                                        if (LoginUtils.isPrivileges("CRM_MODULE_LOGISTICS")) {
                                            WebViewIntentUtils.startWebView(this, 45, -1, -1)
                                        } else {
                                            ToastUtil.showToast(this, R.string.privileges_none)
                                        }
                                        finish()
                                    }
                                    JUMP_TYPE_CRM_CONTRACT -> {
                                        OvoRouter.build("/crm/CrmContractDetailActivityNew")
                                            .with(bundle)
                                            .navigation()
                                        finish()
                                    }

                                    JUMP_TYPE_CRM_COST_CENTER -> {
                                        // This route ignores the link bundle and passes only the
                                        // read-confirmation flag.
                                        OvoRouter.build("/crm/CrmCostCenterActivityNew")
                                            .withBoolean("INTENT_KEY_BOOLEAN_NEED_CONFIRM_READ_MESSAGE", true)
                                            .navigation()
                                        finish()
                                    }

                                    JUMP_TYPE_CRM_CLOUD_FORM_LIST -> {
                                        OvoRouter.build("/lib_crm_work_order/DynamicFormOrderListActivity")
                                                .with(bundle)
                                                .navigation()
                                        finish()
                                    }

                                    JUMP_TYPE_CRM_PRE_DELIVERY_FORM -> {
                                        OvoRouter.build("/crm/CrmPreDeliveryDetailActivity")
                                                .with(bundle)
                                                .navigation()
                                        finish()
                                    }

                                    JUMP_TYPE_CRM_SPECIAL_DISCOUNT_APPLY -> {
                                        // The id defaults to "0". A non-numeric id makes toInt
                                        // throw, and the catch below reports it and goes to login.
                                        val id = bundle?.getString("INTENT_KEY_STRING_CRM_CONTRACT_ID") ?: "0"
                                        val name: String = LoginUtils.getCachedUser()?.userName ?: ""

                                        WebViewIntentUtils.startWebView(this, 236, -1, id.toInt(), name)
                                        finish()
                                    }

                                    else -> {
                                        // An empty or unmatched jumpType, including "4" and the
                                        // proxy type, goes through the normal home path.
                                        justReadyGo()
                                    }
                                }
                            } else {
                                justReadyGo()
                            }
                        } else {
                            readyGoThenKill(LoginActivity::class.java)
                        }
                    }
                } else {
                    // A response whose data does not parse into a server map is treated as a login
                    // failure.
                    ToastUtil.showToast(AppDataAttach.getApplicationContext(), R.string.login_failed_re_login)
                    readyGoThenKill(LoginActivity::class.java)
                }
            } catch (e: Exception) {
                // Any exception while handling the response is reported, followed by the re-login
                // toast and LoginActivity.
                e.printStackTrace()
                ReportErrorUtils.postCatchedException(e)
                ToastUtil.showToast(AppDataAttach.getApplicationContext(), R.string.login_failed_re_login)
                readyGoThenKill(LoginActivity::class.java)
            }
        }, { error ->
            ToastUtil.showToast(AppDataAttach.getApplicationContext(), R.string.login_failed_re_login)
            // A failed request goes to LoginActivity with the re-login toast.
            readyGoThenKill(LoginActivity::class.java)
        }))
    }

    private fun startSplashGuardTimer() {
        // Removing any pending runnable first keeps at most one guard queued. If mBinding is null,
        // nothing is posted.
        stopSplashGuardTimer()
        splashGuardStarted = true
        mBinding?.root?.postDelayed(splashGuardRunnable, SPLASH_GUARD_TIMEOUT_MS)
        KLog.i(TAG, "已启动启动页超时兜底: ${SPLASH_GUARD_TIMEOUT_MS}ms")
    }

    private fun stopSplashGuardTimer() {
        mBinding?.root?.removeCallbacks(splashGuardRunnable)
    }

    /**
     * The guard is cleared before the isFinishing check, so even a skipped jump cancels it. The
     * check stops a second navigation when two paths race, such as the guard firing and then a
     * network callback.
     */
    private fun readyGoThenKill(clazz: Class<*>, bundle: Bundle) {
        // 主动跳转页面时先停掉保底，避免重复跳转
        stopSplashGuardTimer()
        if (isFinishing || isDestroyed) return
        val intent = Intent(this, clazz)
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }

    /**
     * Same as the Bundle overload, but starts the target with no extras.
     */
    private fun readyGoThenKill(clazz: Class<*>) {
        // 主动跳转页面时先停掉保底，避免重复跳转
        stopSplashGuardTimer()
        if (isFinishing || isDestroyed) return
        val intent = Intent(this, clazz)
        startActivity(intent)
        finish()
    }


    /**
     * A non-blank link path sends TRANSFER true and TRANSFER_TYPE set to linkTarget, which may be
     * "". Without a path, home needs a cached user with an id; otherwise the user goes to
     * LoginActivity.
     */
    private fun justReadyGo() {
        if (!StringUtils.isBlank(linkPath)) {
            val bundle = Bundle()
            bundle.putBoolean("TRANSFER", true)
            bundle.putString("TRANSFER_TYPE", linkTarget)
            preloadMyInfoDataAndGoHome(bundle)
        } else {
            val user: User? = LoginUtils.getCachedUser()
            if (user != null && user.id != null) {
                preloadMyInfoDataAndGoHome()
            } else {
                readyGoThenKill(LoginActivity::class.java)
            }
        }
    }

    /**
     * Both success and failure end in navigateHome, so home always opens once a response arrives.
     * The preloaded flag records whether the data arrived.
     */
    private fun preloadMyInfoDataAndGoHome(bundle: Bundle? = null) {
        val params = OkHttpRequestParams()
        params.addHeader("X-Request-Timeout", 3000)
        KLog.d("LangSwitchTrace","SplashActivity: Preloading myInfoData before entering home...")
        CommonApi.getInstance().getMyInfo(params, object : OnResponseCallback<MyInfoData>() {
            override fun onSuccess(data: MyInfoData?) {
                super.onSuccess(data)
                val myinfo = data?.data
                if (data != null && myinfo != null) {
                    // Copies isSuper from the wrapper, and copies the cached user's tokenInfo onto
                    // the fetched user, before saveCacheUser replaces the cached user.
                    myinfo.isSuper = data.isSuper
                    LoginUtils.getCachedUser()?.tokenInfo?.let {
                        myinfo.refreshTokenInfo(it)
                    }
                    // Stores true when the fetched groupId is null or empty.
                    EasyDataStore.putData(this@SplashActivity, "IS_NO_GROUP_ID", myinfo.groupId.isNullOrEmpty())
                    LoginUtils.saveCacheUser(myinfo)

                    val enterprise = data.enterprise
                    // The enterprise type is updated only for a non-null enterprise with a
                    // non-empty type name.
                    if (enterprise?.enterpriseTypeName?.isEmpty() == false) {
                        CompanyConfigUtils.updateEnterpriseType(
                            this@SplashActivity,
                            enterprise!!.enterpriseTypeName
                        )
                    }
                    // Either map value can be null. The map is JSON-encoded as is under
                    // FLUTTER_MY_INFO.
                    val enterpriseInfo = mutableMapOf(
                        "enterprise" to enterprise,
                        "national" to data.enterprise?.national)
                    EasyDataStore.putData(
                        this@SplashActivity,
                        "FLUTTER_MY_INFO",
                        JsonUtil.objectToJson(enterpriseInfo)
                    )
                    CompanyConfigUtils.setMyInfoPreloaded(true)
                    CompanyConfigUtils.setPreloadedMyInfoData(data)
                    KLog.d("LangSwitchTrace","SplashActivity: Preload myInfoData SUCCESS! enterpriseTypeName='${enterprise?.enterpriseTypeName}', isMyInfoPreloaded=true")
                } else {
                    // A null wrapper or user still goes home, only with the preloaded flag set to
                    // false.
                    CompanyConfigUtils.setMyInfoPreloaded(false)
                    KLog.w("LangSwitchTrace","SplashActivity: Preload myInfoData returned null user, isMyInfoPreloaded=false")
                }
                navigateHome(bundle)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                CompanyConfigUtils.setMyInfoPreloaded(false)
                KLog.e("LangSwitchTrace","SplashActivity: Preload myInfoData onFailure: $msg, isMyInfoPreloaded=false")
                navigateHome(bundle)
            }
        })
    }

    private fun navigateHome(bundle: Bundle? = null) {
        // The flag defaults to false, so HomeOldActivity opens unless KEY_IS_NEW_HOME was stored
        // as true.
        val next = if (EasyDataStore.getData(this, "KEY_IS_NEW_HOME", false)) {
            HomeActivity::class.java
        } else {
            HomeOldActivity::class.java
        }
        if (bundle != null) {
            readyGoThenKill(next, bundle)
        } else {
            readyGoThenKill(next)
        }
    }


    /**
     * Stopping the guard here and re-arming it in onResume gives a fresh 10 s after each resume.
     * Unregistering matches the register in onResume.
     */
    override fun onPause() {
        stopSplashGuardTimer()
        EventBus.getDefault().unregister(this)
        super.onPause()
    }


}
