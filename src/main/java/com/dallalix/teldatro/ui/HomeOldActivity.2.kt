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
import com.teldatro.helper.NetHeaderHelper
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date
import java.util.HashMap

class HomeOldActivity : BaseMvpActivity<IHomeView, HomePresenter>(), IHomeView, UnsolveDialog.OnSureClickListener, AdExtensionDialog.OnAdExtensionClickListener{

    companion object

    private val taskModuleVoiceList: MutableList<Int> = ArrayList()


    private var mShutReceiver: ShutDownBroadReceiver? = null

    private var mAirObserver: AirplaneObserver? = null

    /**
     * 截屏监听
     */
    private var externalObserver: ScreenCaptureObserver? = null
    private var taskPlayer: VoiceQueuePlayer? = null
    private var remindDialogQueue: RemindDialogQueue? = null

    private var networkMonitor: NetworkMonitorUtil? = null
    
    // 网络状态监听器
    private var networkListener: NetworkMonitorUtil.OnNetworkStateChangedListener? = null

    private var isVisibility = false
    private var hideUpToDownAnim: TranslateAnimation? = null
    private var showDownToUpAnim: TranslateAnimation? = null
    private var rlManageBottom: RelativeLayout? = null

    // 是否已经退出登录，如果已经退出login,则禁止启动SocketService。
    private var isAlreadyExit: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Location uploads in onEventMainThread happen only while this flag is true.
        isVisibility = true
        super.onCreate(savedInstanceState)

        // 初始化Bugly用户信息
        initBuglyUserInfo()

        // 界面被重建后若公共请求头丢失，则重新初始化网络并重启应用
        savedInstanceState?.let {
            // size is null only when the manager instance or its commonHeaders is null. An empty
            // header map gives 0 and does not trigger the restart.
            if (OkHttpManager.getInstance()?.commonHeaders?.size == null){
                BaseApplication.getInstance().initNetWork()
                //重启app
                reStartApp()
                // Returning here skips all later setup, including the message queue, animations
                // and addObservers, because the app is being restarted.
                return
            }
        }

        // 检查更新
        checkUpdate(NetHeaderHelper.getUpdateType(this@HomeOldActivity))

        // 检查推送内容
        checkPushContent()

        // 获取水印配置
        getWatermarkConfig()

        presenter?.getXzqhTree(this@HomeOldActivity)

        presenter?.getOpenShopConfig(this@HomeOldActivity)

        if (VersionUtil.getInstance(this@HomeOldActivity)?.isTeldaTro == true) {
            presenter?.getToken(LoginUtils.getCachedUserId())
        }
        presenter?.getScreenPop()

        // Clears IPC_VIDEO_SETTING_DATA every time this screen is created.
        EasyDataStore.putData(mContext, "IPC_VIDEO_SETTING_DATA", "")

        taskModuleVoiceList.add(R.raw.task_start)
        taskModuleVoiceList.add(R.raw.task_overtime)
        taskModuleVoiceList.add(R.raw.task_pass)
        taskModuleVoiceList.add(R.raw.task_refuse)
        // The voices are queued in this order: start, overtime, pass, refuse.
        taskPlayer = VoiceQueuePlayer(this@HomeOldActivity, taskModuleVoiceList)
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
                    val config: OpenShopDeps? = GsonUtils.fromJson(deps, object : TypeToken<OpenShopDeps>() {}.type)
                    // Missing fields fall back to -1 or "". If config is null, isFlow is -1, so
                    // neither flow branch opens a page; only the message update has run.
                    val isFlow: Int = config?.isFlow ?: -1
                    val sopId: Int = config?.id ?: -1
                    val formId: Int = config?.formId ?: -1
                    val flowUserId: Int = config?.flowUserId ?: -1
                    val formVersion: String = config?.formVersion ?: ""
                    val bussinessKey : Int = config?.bussinessKey ?: -1

                    // A taskStatus of 3 shows the pending toast and stops before any navigation.
                    // The message has already been updated above.
                    if(config?.taskStatus == 3){
                        ToastUtil.showToast(mContext, getString(R.string.task_al_pending))
                        return
                    }
                    // With isFlow 1, taskStatus 0 opens the process screen and any other status
                    // opens the detail screen.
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
                                    bMap["flowId"] = flowUserId
                                    bMap["formId"] = bussinessKey
                                    bMap["screenChoose"] = 1
                                    bMap["sopId"] = sopId
                                    bMap["formVersion"] = formVersion
                                    bMap["fromJpush"] = 0
                                    WebViewIntentUtils.startWebViewMapOpenShop(71, bMap)
                                    return
                                }
                                if (config?.executeUserIds!!
                                        .contains(LoginUtils.getCachedUserId())
                                ) {
                                    bMap["applyId"] = flowUserId
                                    bMap["formId"] = formId
                                    // formName is added only when projectName is present.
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
                                // Copy messages differ from OPEN_SHOP_FLOW only in screenChoose,
                                // which is 3 instead of 1.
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
        rlManageBottom?.visibility = View.GONE
        // Moves from 1f to 0f of its own height, so the view slides up from below in 500 ms.
        // hideUpToDownAnim does the reverse.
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
        presenter?.getTrackReportInterval()

        // 开启登陆金币
        if (VersionUtil.getInstance(this@HomeOldActivity)?.isTeldaTro == true) {
            presenter?.updateLoginGold(this)
        } else {
            presenter?.getCrmCostCenterTips(true)
        }

        // 开启广告插屏
        presenter?.getAdExtension(this@HomeOldActivity)

        // 当天首次进入时添加登录日志
        var lastLoginDate: String? = EasyDataStore.getData(this@HomeOldActivity, getCachedUser().id.toString() + "_Login", "")
        // The login log is added when the date stored under "<userId>_Login" is blank or differs
        // from today's yyyy-MM-dd string.
        if (StringUtils.isBlank(lastLoginDate) || lastLoginDate != DateChangeUtils.DateToString(Date(), DateChangeUtils.DateStyle.YYYY_MM_DD)) {
            presenter?.addLoginLog(this@HomeOldActivity)
        }

        // 已有定位权限时开启定位
        if (VersionUtil.getInstance(this@HomeOldActivity)?.isTeldaTro == true) {
            // Location starts only when permission is already granted. Nothing here requests it.
            if (PermissionUtil.getInstance()?.isLocationPermissionGranted(this@HomeOldActivity) == true){
                LocationHelper.getInstance(this@HomeOldActivity)?.startLocation(this@HomeOldActivity, 1002, false)
            }
        }

        addObservers()
        // 设置相机距离，用于3D动画
        val distance = resources.displayMetrics.density * 12000f
        window.decorView.cameraDistance = distance

        // 强制开启硬件加速并设置最高质量渲染
        val highQualityPaint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
            isDither = true
            isSubpixelText = true
        }
        // The paint's anti-alias, filter, dither and subpixel flags apply when the hardware layer
        // is composited.
        window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, highQualityPaint)
    }

    private fun addObservers(){
        
        // 添加网络状态监听器和飞行模式变化监听
        if (networkMonitor == null) {
            try {
                networkMonitor = NetworkMonitorUtil(this)
                networkListener = object : NetworkMonitorUtil.OnNetworkStateChangedListener {
                    override fun onConnected(isWiFi: Boolean) {
                        KLog.e("WebSocketService", "onConnected:${isWiFi}")
                        // 延迟4秒启动Socket服务
                        mHandler.postDelayed({
                            // 未退出登录时才启动
                            if (!isAlreadyExit) {
                                startSocketService()
                            }
                        }, 4000)
                        EventBus.getDefault().post(NetWorkChangeEvent(true))
                    }
                    
                    override fun onDisconnected() {
                    }
                }
                networkMonitor?.setOnNetworkStateChangedListener(networkListener)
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
            mAirObserver = AirplaneObserver(this, mHandler)
            mAirObserver?.registerObserver()
        }

        if (mShutReceiver == null) {
            mShutReceiver = ShutDownBroadReceiver()
            val action = IntentFilter()
            action.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            action.addAction(Intent.ACTION_SHUTDOWN)
            // The RECEIVER_NOT_EXPORTED flag exists only from API 33, so older versions use the
            // overload without flags.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(mShutReceiver, action, Context.RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(mShutReceiver, action)
            }

        }

        addShotObserver()
    }

    /**
     * 定位变化时，界面可见则上传位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LocationChangeEvent?) {
        // Needs both a non-null location and a visible screen. Otherwise the event is dropped.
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
            // Without read permission no observer is created or started. Nothing here asks for the
            // permission.
            if (ContextCompat.checkSelfPermission(this, readPermission) == PackageManager.PERMISSION_GRANTED) {
                // 首次使用时创建外部存储的截屏监听
                if(externalObserver==null){
                    externalObserver = ScreenCaptureObserver(this, mHandler, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                }

                // start is called on every call, including when the observer already existed.
                externalObserver?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getIntentData(bundle: Bundle) {
        // IM notifications (jgtype 101) go straight to the chat screen. There is no return, so
        // TRANSFER is still checked afterwards.
        if (bundle.getBoolean("from") && bundle.getInt("jgtype") == 101) {
            //如果通知类型是IM消息，则直接对接IM lib module
            OvoRouter.build("/im/ImChatActivity")
                .with(bundle)
                .navigation()

        }
        //根据传递过来的TRANSFER参数跳转不同模块的页面
        if (bundle.getBoolean("TRANSFER")) {
            val type: String? = bundle.getString("TRANSFER_TYPE")
            ModuleSwitchUtils.switchModule(type, this@HomeOldActivity)
        }
    }
     /**
     * 启动SocketService，已在运行时确保其通知可见。
     */
    private fun startSocketService() {
        val serviceWorking = ServiceUtils.isServiceWorking(mContext, WebSocketService::class.java)
        KLog.i("WebSocketService", "startSocketService,isServiceRunning=" + serviceWorking)
        // When the service is not running, it is started with the stored authorize user id and
        // time, each defaulting to "". When it is running, only its notification is made visible.
        if (!serviceWorking) {//如果服务已经挂了，重新启动服务
            val bundle = Bundle()
            //传入授权用户的id和时间
            bundle.putString("AUTHORIZE_USER_ID", EasyDataStore.getData(this@HomeOldActivity, "AUTHORIZE_USER_ID", ""))
            bundle.putString("AUTHORIZE_USER_TIME", EasyDataStore.getData(this@HomeOldActivity, "AUTHORIZE_USER_TIME", ""))
            ServiceUtils.startService(mContext, WebSocketService::class.java, bundle)
        }else{
            ensureServiceNotificationVisible(WebSocketService::class.java)
        }

    }
}
