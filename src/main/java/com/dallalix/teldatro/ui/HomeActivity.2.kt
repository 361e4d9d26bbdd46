package com.dallalix.teldatro.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.oblaria.okhttplib.okhttp.OkHttpManager
import com.google.gson.reflect.TypeToken
import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.dallalix.teldatro.event.NetWorkChangeEvent
import com.dallalix.teldatro.module.goldcoin.dialog.AdExtensionDialog
import com.dallalix.teldatro.module.goldcoin.dialog.UnsolveDialog
import com.dallalix.teldatro.push.RemindDialogQueue
import com.dallalix.teldatro.push.VoiceQueuePlayer
import com.dallalix.teldatro.receiver.ShutDownBroadReceiver
import com.dallalix.teldatro.services.WebSocketService
import com.dallalix.teldatro.ui.activity.iview.IHomeView
import com.dallalix.teldatro.ui.activity.presenter.HomePresenter
import com.dallalix.teldatro.utils.ModuleSwitchUtils
import com.teldatro.broadcast.NetworkMonitorUtil
import com.teldatro.event.cruiseshop.LocationChangeEvent
import com.teldatro.event.websocket.WebSocketMessageEvent
import com.teldatro.helper.LocationHelper
import com.teldatro.lib_screen_shot.screenshot.ScreenCaptureObserver
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.storehome.OpenShopDeps
import com.teldatro.observable.AirplaneObserver
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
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

class HomeActivity : BaseMvpActivity<IHomeView, HomePresenter>(), IHomeView,
    UnsolveDialog.OnSureClickListener , AdExtensionDialog.OnAdExtensionClickListener {


    private var rlManageBottom: RelativeLayout? = null
    private var showDownToUpAnim: TranslateAnimation? = null
    private var hideUpToDownAnim: TranslateAnimation? = null
    private var mShutReceiver: ShutDownBroadReceiver? = null
    private var mAirObserver: AirplaneObserver? = null
    private var isVisibility = false
    private val taskModuleVoiceList: MutableList<Int> = ArrayList()
    private var taskPlayer: VoiceQueuePlayer? = null
    private var remindDialogQueue: RemindDialogQueue? = null
    /**
     * 是否已经退出
     */
    private var isAlreadyExit = false
    private var externalObserver: ScreenCaptureObserver? = null
    private var networkMonitor: NetworkMonitorUtil? = null
    private var networkListener: NetworkMonitorUtil.OnNetworkStateChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before any content is set, so this stays ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Set before super.onCreate so location events arriving during setup are already treated
        // as visible.
        isVisibility = true
        super.onCreate(savedInstanceState)
        initBuglyUserInfo()
        // When the activity is restored from saved state but the HTTP client has no common
        // headers, networking is re-initialised and the app restarted, and the rest of onCreate is
        // skipped.
        if (savedInstanceState != null && OkHttpManager.getInstance()?.commonHeaders?.size == null) {
            BaseApplication.getInstance().initNetWork()
            reStartApp()
            return
        }
        checkUpdate()
        checkPushContent()
        getWatermarkConfig()
        presenter?.getXzqhTree(this)
        presenter?.getOpenShopConfig(this)
        if (VersionUtil.getInstance(this)?.isTeldaTro == true) {
            presenter?.getToken(LoginUtils.getCachedUserId())
        }
        presenter?.getScreenPop()
        // The stored IPC video setting is cleared every time this activity is created.
        EasyDataStore.putData(mContext, "IPC_VIDEO_SETTING_DATA", "")
        taskModuleVoiceList.add(R.raw.task_start)
        taskModuleVoiceList.add(R.raw.task_overtime)
        taskModuleVoiceList.add(R.raw.task_pass)
        taskModuleVoiceList.add(R.raw.task_refuse)
        taskPlayer = VoiceQueuePlayer(this, taskModuleVoiceList)
        remindDialogQueue = RemindDialogQueue(this, object : RemindDialogQueue.CallBack {
            override fun executeTask(event: WebSocketMessageEvent) {
                val objectType = event.result?.msg?.getObjectType()
                val relateId = event.result?.msg?.getId()
                // Leader notifications only mark the message via updateMessage and open nothing.
                if ("OPEN_SHOP_LEADER" == objectType || "OPEN_SHOP_BEFORE_LEADER" == objectType) {
                    presenter?.updateMessage(this@HomeActivity, relateId)
                    return
                }
                presenter?.updateMessage(this@HomeActivity, relateId)
                val description = event.result?.msg?.getDescription()
                val openShopDeps = GsonUtils.fromJson<OpenShopDeps>(
                    description,
                    object : TypeToken<OpenShopDeps>() {}.type
                )
                // Every field falls back to -1 or "" when the description cannot be parsed, so a
                // type of -1 matches neither branch below and nothing is opened.
                val type: Int = openShopDeps?.isFlow ?: -1
                val sopId: Int = openShopDeps?.id ?: -1
                val formId: Int = openShopDeps?.formId ?: -1
                val flowUserId: Int = openShopDeps?.flowUserId ?: -1
                val formVersion: String = openShopDeps?.formVersion ?: ""
                 val bussinessKey: Int = openShopDeps?.bussinessKey ?: -1
                 // A task status of 3 only shows a toast, whatever the flow type.
                 if (openShopDeps?.taskStatus == 3) {
                    ToastUtil.showToast(mContext, getString(R.string.task_al_pending))
                    return
                }
                // In simple mode, status 0 opens the processing screen and any other status opens
                // the detail screen, both keyed by PROJECT_ID.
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
                    when (objectType) {
                        "OPEN_SHOP_REMIND", "OPEN_SHOP_EXECUTE", "OPEN_SHOP_BEFORE_EXECUTE", "OPEN_SHOP_TIMEOUT_EXECUTE" -> {
                            val map1 = HashMap<String, Any>()
                            val objects: List<Int>? = Objects.requireNonNull(openShopDeps?.executeIds)
                            // If the current user is among executeIds, the form opens in screen
                            // 71. Otherwise a match in executeUserIds opens screen 72, and with no
                            // match nothing opens.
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
                                val executeUserIds: String? = Objects.requireNonNull(openShopDeps?.executeUserIds)
                                if (executeUserIds != null && executeUserIds.contains(
                                        LoginUtils.getCachedUserId()
                                    )
                                ) {
                                    val map = HashMap<String, Any>()
                                    map["applyId"] = flowUserId
                                    map["formId"] = formId
                                    // formName is added only when projectName is present.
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
                            // This has the same parameters as the copy case below except
                            // screenChoose, which is 1 here and 3 there.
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
        // The bar slides up from one full height of itself below to its place over 500 ms, and
        // hideUpToDownAnim reverses that.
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
        presenter?.getTrackReportInterval()

        //判断版本
        if (VersionUtil.getInstance(this)?.isTeldaTro == true) { //欧沃版本
            presenter?.updateLoginGold(this)
        }
        //获取公告
        presenter?.getAdExtension(this)
        // The stored value under "<userId>_Login" is compared with today's date in YYYY_MM_DD
        // style, and the login log is sent when it is blank or differs.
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
        window.decorView.cameraDistance = cameraDistance
        val paint = Paint()
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        paint.isDither = true
        paint.isSubpixelText = true
        // The decor view is drawn into a hardware layer, with the paint's antialias, filter and
        // dither flags applied when compositing it.
        window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    private fun addObservers() {
        //添加监听网络的观察者
        if (networkMonitor == null) {
            try {
                networkMonitor = NetworkMonitorUtil(this)
                networkListener = object : NetworkMonitorUtil.OnNetworkStateChangedListener {
                    override fun onDisconnected() {
                        // 网络断开
                    }

                    override fun onConnected(isWiFi: Boolean) {
                        // 网络连接，延迟启动WebSocket服务
                        mHandler.postDelayed({
                            if (!isAlreadyExit) {
                                startSocketService()
                            }
                        }, 4000L)
                        EventBus.getDefault().post(NetWorkChangeEvent(true))
                    }
                }
                networkMonitor?.setOnNetworkStateChangedListener(networkListener!!)
                networkMonitor?.register()
            } catch (e: Exception) {
                KLog.e("HomeActivity", "网络监听器注册失败: ${e.message}")
                e.printStackTrace()
                // Resetting both fields lets a later addObservers call try registration again.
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
            // The flagged overload is used from API 33, and RECEIVER_NOT_EXPORTED keeps other apps
            // from sending to this receiver.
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
        // Location is uploaded only while the screen is marked visible, and events with no
        // defLocation are ignored.
        if (event?.defLocation != null && isVisibility) {
            // 界面显示时,更新位置
            presenter?.uploadLocationToServer(event.defLocation!!)
        }
    }

    private fun addShotObserver() {
        // From API 33 image reads need READ_MEDIA_IMAGES in place of READ_EXTERNAL_STORAGE.
        // Without it the screenshot observer is never started.
        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

        try {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // The observer is built once and reused, but start runs on every call that has
                // permission.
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
        // Only a push marked "from" with jgtype 101 opens the IM chat, and it gets the same
        // bundle.
        if (bundle.getBoolean("from") && bundle.getInt("jgtype") == 101) {
            OvoRouter.build("/im/ImChatActivity").with(bundle).navigation()
        }
        if (bundle.getBoolean("TRANSFER")) {
            ModuleSwitchUtils.switchModule(bundle.getString("TRANSFER_TYPE"), this)
        }
    }

    private fun startSocketService() {
        // This avoids a second start when the service is already running, and then only makes sure
        // its notification is shown.
        if (!ServiceUtils.isServiceWorking(mContext, WebSocketService::class.java)) {
            KLog.i("jdoe", "jdoe,startSocketService")
            val b = Bundle()
            // Missing authorisation values are passed as empty strings.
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

    companion object 
}
