package com.dallalix.teldatro.services

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.PowerManager

import androidx.core.app.NotificationCompat

import com.alibaba.fastjson.JSONArray
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.data.DataManager
import com.teldatro.api.sign.SignApi
import com.teldatro.api.sign.SignParamsSet
import com.teldatro.enums.SocketEnum
import com.teldatro.event.TrackReportEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_statistic.WdzStatisticManager
import com.teldatro.lib_statistic.entity.AbnormalInfo
import com.teldatro.retrofits.RsGenerator
import com.teldatro.utils.ChannelIconManager
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LogSaveUtils.saveLogFile
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.socks.library.KLog

import java.util.Collections
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Foreground service that keeps an AMap location client running. It reports the latest fix on a
 * repeating timer and on TrackReportEvent posts, and sends stored AbnormalInfo entries along with
 * each report as one batch.
 */
class LocationReportService : Service(), AMapLocationListener {

    /**
     * Report event codes carried by TrackReportEvent. The value held in reportEvent also decides
     * the cleanup done after an upload.
     */
    companion object {
        const val EVENT_CYCLE = 0
        const val EVENT_ENTER = 1
        const val EVENT_CREATE_CHECK = 2
        const val EVENT_COMMIT_CHECK = 3
        const val EVENT_OA_SIGN = 4
        const val EVENT_LOGOUT = 5
        const val EVENT_RE_START = 6
        const val EVENT_KILL_SELF = 7
    }

    private val TAG = "LocationReportService"

    /**
     * Report period in milliseconds: 5 * 60 * 1000 = 300000, five minutes, until the start intent
     * or the server config replaces it. A value of 0 stops startCycleReport from reporting or
     * scheduling.
     */
    private var timeInterval: Long = 5 * 60 * 1000
    private var isCycle: Boolean? = false
    private val CYCLE_REPORT = 1001
    /**
     * Last accepted fix. Both stay null until the first fix, and dealInfo skips reporting while
     * they are. A failed fix sets them to 0.0 rather than null, so later reports send 0.0, 0.0.
     */
    private var currentLog: Double? = null
    private var currentLat: Double? = null
    /**
     * Shop coordinates set by EVENT_CREATE_CHECK and cleared by EVENT_COMMIT_CHECK.
     */
    private var shopLog: Double? = null
    private var shopLat: Double? = null
    /**
     * Shop coordinates taken from every other reporting event, cleared after an EVENT_OA_SIGN
     * upload.
     */
    private var signShopLog: Double? = null
    private var signShopLat: Double? = null
    /**
     * True until the first accepted fix sends the one-off EVENT_ENTER report. A successful
     * interval fetch clears it early, so that path sends no EVENT_ENTER unless a fix was accepted
     * before the reply.
     */
    private var isFirst = true
    private var reportEvent = 0
    private var currentAddress: String? = ""
    private var picUrl: String? = null
    private var mLocationClient: AMapLocationClient? = null
    private var wakeLock: PowerManager.WakeLock? = null
    private var serviceId = 0

    /**
     * Each CYCLE_REPORT tick marks the next report as EVENT_CYCLE and re-arms itself through
     * startCycleReport.
     */
    private var handler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == CYCLE_REPORT) {
                reportEvent = EVENT_CYCLE
                startCycleReport()
            }
        }
    }

    private var appRunningRunnable: AppRunningRunnable = AppRunningRunnable()

    // 前台通知相关变量
    private lateinit var notificationManager: NotificationManager
    /**
     * Holds a builder, not a built notification. isNotificationCreated turns true only after a
     * builder is stored, and both are checked before posting.
     */
    private var notification: NotificationCompat.Builder? = null
    private var isNotificationCreated = false

    // 添加位置权限错误记录标记
    private var isRemarkLocationPermission = false
    private var isRemarkNetInfo = false
    private var isRemarkTokenInfo = false
    private var lastLocationTime: Long = 0

    // 添加上报频率控制变量
    private var lastCycleReportTime: Long = 0

    // 服务状态跟踪变量
    private var isServiceRunning = false
    private var serviceStartTime: Long = 0

    /**
     * 判断应用是否已经启动
     *
     * @param context 一个context
     * @return boolean 应用是否启动
     */
    fun isAppRunning(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val list = am.getRunningTasks(100)
        if (list.size > 0) {
            for (runningTaskInfo in list) {
                val cn = runningTaskInfo.baseActivity
                if (cn?.packageName == context.packageName) {
                    return true
                }
            }
        }
        return false
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Creates the client only once; later calls do nothing while a client exists, so these options
     * hold for the service's life. If construction throws, the error is logged and mLocationClient
     * stays null, so every later ?. call on it is skipped and no fix arrives.
     */
    private fun initLocation() {
        KLog.i(TAG, "initLocation~")
        saveLogFile(applicationContext, "LocationReport", "initLocation started")

        if (mLocationClient == null) {
            try {
                mLocationClient = AMapLocationClient(applicationContext)
                mLocationClient?.setLocationListener(this)
                mLocationClient?.setLocationOption(initLocationClientOption())
                mLocationClient?.stopLocation()
                mLocationClient?.startLocation()
                saveLogFile(applicationContext, "LocationReport", "initLocation AMapLocationClient initialized")
            } catch (e: Exception) {
                e.printStackTrace()
                saveLogFile(applicationContext, "LocationReport", "initLocation error: ${e.message}")
            }
        }
    }

    /**
     * High-accuracy mode with address lookup, mock locations refused, a fix every 2000 ms. The
     * fast rate only refreshes currentLat/currentLog; reports still follow timeInterval.
     */
    private fun initLocationClientOption(): AMapLocationClientOption {
        val locationOption = AMapLocationClientOption()
        locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        locationOption.isNeedAddress = true
        locationOption.isMockEnable = false
        locationOption.interval = 2000
        locationOption.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.Transport
        return locationOption
    }


    /**
     * Removes any queued tick first, so repeated starts (intent, server config, EVENT_RE_START)
     * never leave two timers. It reports at once, then schedules the next tick. With timeInterval
     * 0 nothing is reported or scheduled, and an earlier tick is still cancelled.
     */
    fun startCycleReport() {
        handler?.removeMessages(CYCLE_REPORT)
        if (timeInterval > 0) {
            KLog.d(TAG, "heyun , startCycleReport, timeInterval: $timeInterval")
            dealInfo()
            handler?.sendEmptyMessageDelayed(CYCLE_REPORT, timeInterval)
            isCycle = true
        }
    }

    @SuppressLint("MissingPermission")
    override fun onCreate() {
        KLog.i(TAG, "onCreate()~")
        super.onCreate()

        // 立即启动前台服务 - 这必须在5秒内完成
        startForegroundServiceImmediately()

        // 设置服务状态
        isServiceRunning = true
        serviceStartTime = System.currentTimeMillis()

        // 异步执行其他初始化操作，避免阻塞主线程
        GlobalScope.launch(Dispatchers.IO) {
            // 注册事件总线
            if (!EventBus.getDefault().isRegistered(this@LocationReportService)) {
                EventBus.getDefault().register(this@LocationReportService)
            }

            // 确保通知对象存在（如果前台模式已启动但通知对象为空）
            checkAndRestoreNotification()
        }
    }

    /**
     * 立即启动前台服务 - 确保在5秒内完成
     */
    private fun startForegroundServiceImmediately() {
        try {
            notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // This local shadows the serviceId field. The notification id always comes from
                // getServiceChannelId, never from the start id.
                val serviceId = getServiceChannelId()

                // 先启动前台服务，使用最简单的通知
                KLog.i(TAG, "onCreate()~startForeground#id=$serviceId")
                startForeground(serviceId, createBasicNotification(serviceId))
                KLog.i(TAG, "Foreground service started successfully with ID: $serviceId")
            }
        } catch (e: Exception) {
            KLog.e(TAG, "Error starting foreground service: ${e.message}")
            // 即使出错也要尝试启动前台服务
            try {
                startForeground(getServiceChannelId(), createEmergencyNotification(getServiceChannelId()))
                KLog.w(TAG, "Emergency foreground service started with ID: ${getServiceChannelId()}")
            } catch (e2: Exception) {
                KLog.e(TAG, "Emergency foreground service failed: ${e2.message}")
            }
        }
    }

    /**
     * 同步更新通知（在主线程中执行）
     */
    private fun createOrUpdateNotificationSync() {
        try {
            createOrUpdateNotification()
            if (isNotificationCreated && notification != null) {
                // 更新通知
                notificationManager.notify(getServiceChannelId(), notification?.build())
                KLog.i(TAG, "Notification updated synchronously")
            }
        } catch (e: Exception) {
            KLog.e(TAG, "Error in sync notification creation: ${e.message}")
        }
    }

    /**
     * 创建基础通知 - 最简化的通知确保前台服务启动
     */
    private fun createBasicNotification(channelId: Int): Notification {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelIdStr = ChannelIconManager.getNotificationChannel(this)
            val channelName = ChannelIconManager.getNotificationChannelName(this)
            val channel = NotificationChannel(channelIdStr, channelName, NotificationManager.IMPORTANCE_HIGH)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(channel)

            val iconResId = ChannelIconManager.getNotificationIconResId(this)

            NotificationCompat.Builder(this, channelIdStr)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(AppDataAttach.getApplicationContext().getString(SocketEnum.getName(channelId)))
                .setSmallIcon(iconResId)
                .setOngoing(true)
                .setAutoCancel(false)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build()
        } else {
            val iconResId = ChannelIconManager.getNotificationIconResId(this)

            NotificationCompat.Builder(this)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(AppDataAttach.getApplicationContext().getString(SocketEnum.getName(channelId)))
                .setSmallIcon(iconResId)
                .setOngoing(true)
                .setAutoCancel(false)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build()
        }
    }

    /**
     * 创建紧急通知 - 最后的备用方案
     */
    private fun createEmergencyNotification(channelId: Int): Notification {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelIdStr = ChannelIconManager.getNotificationChannel(this)
            val channelName = ChannelIconManager.getNotificationChannelName(this)
            val channel = NotificationChannel(channelIdStr, channelName, NotificationManager.IMPORTANCE_HIGH)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(channel)

            val iconResId = ChannelIconManager.getNotificationIconResId(this)

            NotificationCompat.Builder(this, channelIdStr)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Running")
                .setSmallIcon(iconResId)
                .setOngoing(true)
                .setAutoCancel(false)
                .build()
        } else {
            NotificationCompat.Builder(this)
                .setContentTitle("Service")
                .setContentText("Running")
                .setSmallIcon(android.R.drawable.ic_dialog_info)  // 系统自带图标
                .setOngoing(true)
                .setAutoCancel(false)
                .build()
        }
    }

    /**
     * 创建或更新通知
     */
    private fun createOrUpdateNotification() {
        KLog.i(TAG, "createOrUpdateNotification()~")
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId = ChannelIconManager.getNotificationChannel(this)
                val channelName = ChannelIconManager.getNotificationChannelName(this)
                val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
                channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                notificationManager.createNotificationChannel(channel)

                val serviceId = getServiceChannelId()

                val iconResId = ChannelIconManager.getNotificationIconResId(this)

                notification = NotificationCompat.Builder(this, channelId)
                // setOnlyAlertOnce keeps the frequent content updates from alerting again while
                // the notification is showing.
                notification?.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                    ?.setOngoing(true)  //设置为进行中状态
                    ?.setAutoCancel(false) //点击时不自动关闭
                    ?.setOnlyAlertOnce(true)
                    ?.setContentTitle(getString(R.string.app_name))
                    ?.setContentText(AppDataAttach.getApplicationContext().getString(SocketEnum.getName(serviceId)))
                    ?.setSmallIcon(iconResId)

                isNotificationCreated = true
                KLog.i(TAG, "Notification created with ID: $serviceId")
            }
        } catch (e: Exception) {
            KLog.e(TAG, "Error creating notification: ${e.message}")
            // 创建默认通知作为备用
            createDefaultNotification()
        }
    }

    /**
     * 创建默认通知（备用方案）
     */
    private fun createDefaultNotification() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId = "default_channel"
                val channel = NotificationChannel(channelId, "Default Channel", NotificationManager.IMPORTANCE_HIGH)
                notificationManager.createNotificationChannel(channel)

                val iconResId = ChannelIconManager.getNotificationIconResId(this)

                notification = NotificationCompat.Builder(this, channelId)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setOngoing(true)
                    .setAutoCancel(false)
                    .setOnlyAlertOnce(true)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(AppDataAttach.getApplicationContext().getString(SocketEnum.getName(getServiceChannelId())))
                    .setSmallIcon(iconResId)

                isNotificationCreated = true
                KLog.i(TAG, "Default notification created with ID: ${getServiceChannelId()}")
            }
        } catch (e: Exception) {
            KLog.e(TAG, "Error creating default notification: ${e.message}")
        }
    }

    /**
     * 重新创建通知
     */
    private fun recreateNotification() {
        KLog.i(TAG, "recreateNotification()~")
        try {
            isNotificationCreated = false
            notification = null

            createOrUpdateNotification()
            if (isNotificationCreated && notification != null) {
                // 重新启动前台服务
                startSafeForeground(getServiceChannelId())
                KLog.i(TAG, "Notification recreated and foreground service restarted")
            }
        } catch (e: Exception) {
            KLog.e(TAG, "Error recreating notification: ${e.message}")
        }
    }

    /**
     * 安全启动前台服务
     */
    private fun startSafeForeground(serviceId: Int) {
        try {
            val notificationToUse = notification?.build() ?: createBasicNotification(serviceId)
            startForeground(if (serviceId > 0) serviceId else 1, notificationToUse)
            KLog.i(TAG, "Foreground service started with ID: $serviceId")
        } catch (e: Exception) {
            KLog.e(TAG, "Error in startSafeForeground: ${e.message}")
            // 备用方案：使用最简单的通知
            try {
                startForeground(if (serviceId > 0) serviceId else 1, createEmergencyNotification(serviceId))
                KLog.w(TAG, "Emergency foreground service started with ID: $serviceId")
            } catch (e2: Exception) {
                KLog.e(TAG, "Emergency foreground service also failed: ${e2.message}")
            }
        }
    }

    /**
     * 更新位置信息通知
     */
    private fun updateLocationNotification(content: String?) {
        try {
            if (!isNotificationCreated || notification == null || content == null) {
                KLog.w(TAG, "Notification missing during update, recreating...")
                recreateNotification()
                return
            }

            notification?.setContentText(content)
            val notificationToUse = notification?.build()
            notificationManager.notify(getServiceChannelId(), notificationToUse)
            KLog.i(TAG, "Notification content updated: $content")
        } catch (e: Exception) {
            KLog.e(TAG, "Error updating notification content: ${e.message}")
        }
    }

    /**
     * 检查并恢复通知状态
     */
    private fun checkAndRestoreNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!isNotificationCreated || notification == null) {
                recreateNotification()
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        KLog.d(TAG, "onStartCommand, flags: $flags, startId: $startId")
        saveLogFile(applicationContext, "LocationReport", "onStartCommand started")

        // 确保前台服务状态正常
        serviceId = startId
        isServiceRunning = true
        serviceStartTime = System.currentTimeMillis()

        ensureForegroundService()

        // 保持CPU运行
        if (wakeLock == null) {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "LocationReportService:RunLock")
            wakeLock?.setReferenceCounted(false)
            wakeLock?.acquire(10 * 60 * 60 * 24 * 1000L)
        }

        // An intent carries the interval in minutes under INTENT_VALUE. A missing extra gives 0,
        // which turns the cycle off. A null intent comes from a sticky restart; the interval is
        // then fetched from the server instead.
        if (intent != null) {
            KLog.d(TAG, "heyun ,  onServiceStartCommand intent")
            val time = intent.getIntExtra("INTENT_VALUE", 0)
            // Example: 5 -> 300000 ms. Multiplying by 1000L makes the result a Long.
            timeInterval = time * 60 * 1000L
            startCycleReport()
        } else {
            getTrackReportInterval()
        }

        // 启动定位请求
        initLocation()
        // After the process is killed the system recreates the service and calls onStartCommand
        // with a null intent, taking the server-interval path above.
        return START_STICKY
    }

    /**
     * 确保前台服务状态正常
     */
    private fun ensureForegroundService() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 检查通知状态并确保前台服务正常
                if (!isNotificationCreated || notification == null) {
                    recreateNotification()
                }
                // 确保前台服务启动
                startSafeForeground(getServiceChannelId())
                KLog.i(TAG, "Ensured foreground service status")
            }
        } catch (e: Exception) {
            KLog.e(TAG, "Error ensuring foreground service: ${e.message}")
        }
    }

    override fun onDestroy() {
        saveLogFile(applicationContext, "LocationReport", "onDestroy called")
        // 停止轮询
        isCycle = false
        isServiceRunning = false

        // Resets the stored report time to 0; each upload writes its own time under the same key.
        EasyDataStore.putData(applicationContext, "SERVICE_CYCLE_REPORT", 0L)

        wakeLock?.release()
        if (handler != null) {
            if (isInTimeInterval()) {
                // Event 11 with the run time since the last onCreate or onStartCommand. Started at
                // 1000 ms and destroyed at 61000 ms records 60000 ms.
                val endProcess = AbnormalInfo()
                endProcess.event = 11
                endProcess.createTime = DateChangeUtils.getLatestTimeString()
                endProcess.createTimeMills = System.currentTimeMillis()
                endProcess.battery = DeviceUtils.getBatteryInfo(this)
                endProcess.addr = "Service destroyed normally,killTime: ${DateChangeUtils.getLatestTimeString()}, " +
                        "running times: ${System.currentTimeMillis() - serviceStartTime} ms"
                WdzStatisticManager.getInstance().saveAbnormalInfo(applicationContext, endProcess)
                KLog.d(TAG, "Saved END_PROCESS record")
            }
        }
        KLog.d(TAG, "heyun , report onDestroy")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                stopForeground(true)
                notificationManager.cancel(getServiceChannelId())
            } catch (e: Exception) {
                KLog.e(TAG, "Error in onDestroy stopForeground: ${e.message}")
            }
        }
        // 清理资源
        handler?.removeCallbacksAndMessages(null)
        handler = null
        mLocationClient?.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Reports the latest fix and passes depId through to the upload. It skips while no fix has
     * arrived, but a failed fix (0.0, 0.0) is still reported. When both a check shop and a sign
     * shop are set, the sign shop's distance and range replace the check shop's.
     */
    @SuppressLint("WrongConstant")
    private fun dealInfo(depId: Int? = null) {
        KLog.d(TAG, "dealInfo called, currentLat: $currentLat, currentLog: $currentLog")
        saveLogFile(applicationContext, "LocationReport", "dealInfo called")
        if (!isInTimeInterval()) {
            KLog.d(TAG, "Not in time interval, stopping location service")
            if (mLocationClient?.isStarted == true) {
                mLocationClient?.stopLocation()
            }
            return
        }
        // Restarts a client that was stopped, such as after a logout report. A null client stays
        // null.
        if (mLocationClient?.isStarted != true) {
            KLog.d(TAG, "Location client not started, starting it")
            mLocationClient?.startLocation()
        }

        if (currentLat == null || currentLog == null) {
            KLog.d(TAG, "Current coordinates are null, recording info")
            return
        }

        // 更新通知显示当前位置信息
        updateLocationNotification("正在处理位置信息")

        var location = shopLog
        var shopLatCanche = shopLat
        var inRange: Boolean? = null
        var distance: Float? = null
        if (location != null && shopLatCanche != null) {
            // 获取围栏半径，使用最大值
            val signScopeConfig = CompanyConfigUtils.getSignScope(this)
            // The configured sign scope with a 100 m floor: config 50 -> 100, config 300 -> 300.
            val signScope = if (signScopeConfig < 100) 100 else signScopeConfig
            val shopLatLng = LatLng(shopLatCanche, location)
            val currentLatLng = LatLng(currentLat!!, currentLog!!)
            distance = AMapUtils.calculateLineDistance(shopLatLng, currentLatLng)
            // Distance is in metres. Exactly on the radius counts as out of range.
            inRange = distance < signScope
        }

        shopLatCanche = signShopLat
        location = signShopLog
        if (shopLatCanche != null && location != null) {
            // 使用配置的围栏半径，默认100米
            val signScopeConfig = CompanyConfigUtils.getSignScope(this)
            val signScope = if (signScopeConfig >= 100) {
                signScopeConfig
            } else {
                100
            }
            val shopLatLng = LatLng(shopLatCanche, location)
            val currentLatLng = LatLng(currentLat!!, currentLog!!)
            distance = AMapUtils.calculateLineDistance(shopLatLng, currentLatLng)
            inRange = distance < signScope
        }

        uploadLocation(currentLog!!, currentLat!!, inRange, reportEvent, picUrl, currentAddress, distance, depId)
        return
    }

    private fun isInTimeInterval(): Boolean {
        return true
    }

    /**
     * Returns without reporting when VersionUtil reports isDSYY. A positive depId is used
     * directly; otherwise the nearest shop is looked up first and the upload runs from that reply,
     * without a deptId if the lookup fails or finds nothing.
     */
    private fun uploadLocation(longitude: Double, latitude: Double, inRange: Boolean? = null, event: Int, pics: String?, address: String?, distance: Float?, depId: Int? = null) {
        val versionUtil = VersionUtil.getInstance(applicationContext)
        if (versionUtil != null && versionUtil.isDSYY()) {
            return
        }

        // 如果提供了depId，直接使用，否则先请求附近门店ID
        if (depId != null && depId > 0) {
            uploadLocationInternal(longitude, latitude, inRange, event, pics, address, distance, depId)
        } else {
            // 没有门店ID，需要先请求附近门店ID
            requestNearbyShopId(latitude, longitude) { nearbyDepId ->
                uploadLocationInternal(longitude, latitude, inRange, event, pics, address, distance, nearbyDepId)
            }
        }
    }

    /**
     * 请求附近门店ID，请求失败时回调null
     */
    private fun requestNearbyShopId(latitude: Double, longitude: Double, callback: (Int?) -> Unit) {
        val signScope = CompanyConfigUtils.getSignScope(applicationContext)
        SignApi.getInstance().doLocationShopRequest(
            SignParamsSet.getLocationShopParams(
                null,
                latitude.toString(),
                longitude.toString(),
                signScope.toString()
            ),
            NearbyShopIdCallback(callback)
        )
    }

    /**
     * 内部上报方法，实际执行上报逻辑
     */
    private fun uploadLocationInternal(longitude: Double, latitude: Double, inRange: Boolean? = null, event: Int, pics: String?, address: String?, distance: Float?, depId: Int? = null) {
        saveLogFile(applicationContext, "LocationReport", "uploadLocation called: event=$event, lat=$latitude, lon=$longitude")
        val okhttp = OkHttpRequestParams()

        val wdzInstance = WdzStatisticManager.getInstance()
        val oldJsonStr = wdzInstance.getAbnormalJsonStr(applicationContext)
        val list = mutableListOf<AbnormalInfo>()
        if (!StringUtils.isBlank(oldJsonStr)) {
            val oldList = JSONArray.parseArray(oldJsonStr, AbnormalInfo::class.java)
            list.addAll(oldList)

        }

        var abnormalInfoEvent = event

        // 检查距上次上报是否已超过两个上报周期
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastCycleReportTime >= timeInterval * 2) {
            var hasProperEvent = false
            for (i in list.size - 1 downTo 0) {
                if (list[i].event != null && list[i].event == 12) {
                    hasProperEvent = true
                    break
                } else if (list[i].event != null && list[i].event == 11) {
                    hasProperEvent = true
                    break
                }
            }
            if (!hasProperEvent) {
                abnormalInfoEvent = 1
                val lostCycleInfo = AbnormalInfo()
                lostCycleInfo.event = 12
                lostCycleInfo.createTime = DateChangeUtils.DateToString(
                    Date(lastCycleReportTime + timeInterval),
                    DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS
                )
                lostCycleInfo.createTimeMills = lastCycleReportTime + timeInterval
                lostCycleInfo.netType = NetUtils.getNetworkState(this)
                lostCycleInfo.battery = DeviceUtils.getBatteryInfo(this)
                list.add(lostCycleInfo)
            }
        }

        val abnormalInfo = AbnormalInfo()
        abnormalInfo.log = longitude
        abnormalInfo.lat = latitude
        abnormalInfo.inRange = inRange
        abnormalInfo.distance = distance
        abnormalInfo.event = abnormalInfoEvent
        abnormalInfo.netType = NetUtils.getNetworkState(this)
        abnormalInfo.battery = DeviceUtils.getBatteryInfo(this)
        abnormalInfo.pics = pics
        abnormalInfo.addr = address
        if (depId != null && depId > 0) {
            abnormalInfo.deptId = depId
        }
        abnormalInfo.createTime = DateChangeUtils.getLatestTimeString()
        abnormalInfo.createTimeMills = System.currentTimeMillis()

        // 更新最后一次上报时间
        lastCycleReportTime = System.currentTimeMillis()
        EasyDataStore.putData(applicationContext, "SERVICE_CYCLE_REPORT", lastCycleReportTime)
        list.add(abnormalInfo)

        // Orders the batch by time. Several entries written by this service carry only createTime,
        // which the comparator handles.
        Collections.sort(list, AbnormalInfoComparator())

        // The list goes through Gson and then fastjson to become the request's JSON array.
        okhttp.applicationJsonArray(JSONArray.parseArray(GsonUtils.toJson(list)))
        val data = okhttp.jsonArray
        KLog.d(TAG, "heyun ," + data?.toJSONString())
        OkHttpRequest.post("shopweb-check/activityTrack/post/batch", okhttp,
            object : StringHttpRequestCallback() {
                override fun onSuccess(response: String?) {
                    super.onSuccess(response)
                    saveLogFile(applicationContext, "LocationReport", "uploadLocation onSuccess: $response")
                    if (!JSONObject(response).optBoolean("isError")) {
                        // 上报成功，更新通知状态（显示成功状态）
                        updateLocationNotification("信息更新成功")
                        //上报成功，只要失败，就再存
                        WdzStatisticManager.getInstance().clearAbnormalJson(applicationContext)
                        // Clearing both flags lets the next failure record network or token state
                        // again.
                        isRemarkNetInfo = false
                        isRemarkTokenInfo = false
                    } else {
                        // 上报失败，检查错误消息
                        val message = JSONObject(response).optString("message")
                        // A token error records event 5 once per service instance and stops the
                        // service. Any other isError message is only logged, and shown as a toast
                        // when DataManager.isTest.
                        if (message == "INVALID_TOKEN" || message == "TOKEN_EXPIRATION") {
                            // Token无效，记录并停止服务
                            KLog.d(TAG, "Token invalid, stopping service")
                            if (!isRemarkTokenInfo) {
                                val endProcess = AbnormalInfo()
                                endProcess.event = 5
                                endProcess.createTime = DateChangeUtils.getLatestTimeString()
                                endProcess.createTimeMills = System.currentTimeMillis()
                                endProcess.battery = DeviceUtils.getBatteryInfo(applicationContext)
                                endProcess.log = longitude
                                endProcess.lat = latitude
                                endProcess.addr = address
                                endProcess.netType = NetUtils.getNetworkState(applicationContext)

                                WdzStatisticManager.getInstance().saveAbnormalInfo(applicationContext, endProcess)
                                isRemarkTokenInfo = true
                            }
                            stopSelf()
                        } else {
                            // 其他错误，记录错误信息
                        KLog.d(TAG, "Location upload failed with message: $message")
                            val dataManager = DataManager.getInstance()
                            if (dataManager != null && dataManager.isTest) {
                                ToastUtil.showTopToast(applicationContext, message)
                            }
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    KLog.d(TAG, "Location upload successError, resultCode: $resultCode, errorMessage: $errorMessage")
                    saveLogFile(applicationContext, "LocationReport", "uploadLocation onSuccessError: code=$resultCode, msg=$errorMessage")

                    // This report goes back into the store. The network state entries (8, 13, 7)
                    // are written only while isRemarkNetInfo is false, and a successful reply
                    // clears it again.
                    wdzInstance.saveAbnormalInfo(applicationContext, abnormalInfo)

                    if (!isRemarkNetInfo) {
                        val wifiOpen = NetUtils.isWifiOpen(applicationContext)
                        val mobileEnable = NetUtils.isMobileEnable(applicationContext)

                        if (!wifiOpen) {
                            val abInfo = AbnormalInfo()
                            abInfo.event = 8
                            abInfo.createTime = DateChangeUtils.getLatestTimeString()
                            abInfo.battery = DeviceUtils.getBatteryInfo(applicationContext)
                            wdzInstance.saveAbnormalInfo(applicationContext, abInfo)
                        } else if (!NetUtils.isWifiEnabled(applicationContext)) {
                            val abInfo = AbnormalInfo()
                            abInfo.event = 13
                            abInfo.createTime = DateChangeUtils.getLatestTimeString()
                            abInfo.createTimeMills = System.currentTimeMillis()
                            abInfo.battery = DeviceUtils.getBatteryInfo(applicationContext)
                            wdzInstance.saveAbnormalInfo(applicationContext, abInfo)
                            isRemarkNetInfo = true
                        }

                        if (!mobileEnable) {
                            val abInfo = AbnormalInfo()
                            abInfo.event = 7
                            abInfo.createTime = DateChangeUtils.getLatestTimeString()
                            abInfo.createTimeMills = System.currentTimeMillis()
                            abInfo.battery = DeviceUtils.getBatteryInfo(applicationContext)
                            wdzInstance.saveAbnormalInfo(applicationContext, abInfo)
                        }

                        if (!wifiOpen || !mobileEnable) {
                            isRemarkNetInfo = true
                        }
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    KLog.d(TAG, "Location upload failure, errorCode: $errorCode, msg: $msg")
                    wdzInstance.saveAbnormalInfo(applicationContext, abnormalInfo)

                    if (!isRemarkNetInfo) {
                        val wifiOpen = NetUtils.isWifiOpen(applicationContext)
                        val mobileEnable = NetUtils.isMobileEnable(applicationContext)

                        if (!wifiOpen) {
                            val abInfo = AbnormalInfo()
                            abInfo.event = 8
                            abInfo.createTime = DateChangeUtils.getLatestTimeString()
                            abInfo.createTimeMills = System.currentTimeMillis()
                            abInfo.battery = DeviceUtils.getBatteryInfo(applicationContext)
                            wdzInstance.saveAbnormalInfo(applicationContext, abInfo)
                        } else if (!NetUtils.isWifiEnabled(applicationContext)) {
                            val abInfo = AbnormalInfo()
                            abInfo.event = 13
                            abInfo.createTime = DateChangeUtils.getLatestTimeString()
                            abInfo.createTimeMills = System.currentTimeMillis()
                            abInfo.battery = DeviceUtils.getBatteryInfo(applicationContext)
                            wdzInstance.saveAbnormalInfo(applicationContext, abInfo)
                            isRemarkNetInfo = true
                        }

                        if (!mobileEnable) {
                            val abInfo = AbnormalInfo()
                            abInfo.event = 7
                            abInfo.createTime = DateChangeUtils.getLatestTimeString()
                            abInfo.createTimeMills = System.currentTimeMillis()
                            abInfo.battery = DeviceUtils.getBatteryInfo(applicationContext)
                            wdzInstance.saveAbnormalInfo(applicationContext, abInfo)
                        }

                        if (!wifiOpen || !mobileEnable) {
                            isRemarkNetInfo = true
                        }
                    }
                }
            })
        // After a logout report the timer is dropped and location stops. The handler stays null,
        // so a later EVENT_RE_START finds no handler to tick.
        if (reportEvent == EVENT_LOGOUT) {
            handler?.removeMessages(CYCLE_REPORT)
            handler = null

            mLocationClient?.stopLocation()
        } else if (reportEvent == EVENT_OA_SIGN) {
            signShopLog = null
            signShopLat = null
            picUrl = null
        }
    }

    /**
     * picUrl and reportEvent are taken from every event, even those that only store or clear shop
     * coordinates. picUrl then rides on later reports until an EVENT_OA_SIGN upload clears it or
     * another event replaces it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TrackReportEvent) {
        KLog.d(TAG, "onEventMainThread, event: ${event.reportEvent}")
        saveLogFile(applicationContext, "LocationReport", "onEventMainThread received event: ${event.reportEvent}")
        if (!isInTimeInterval()) {
            KLog.d(TAG, "heyun ,  不在上报周期内，event=${event.reportEvent}")
            return
        }

        picUrl = event.picUrl
        reportEvent = event.reportEvent

        if (event.reportEvent == EVENT_CREATE_CHECK) {
            shopLog = event.shopLog
            shopLat = event.shopLat
            return
        } else if (event.reportEvent == EVENT_COMMIT_CHECK) {
            shopLog = null
            shopLat = null
            return
        } else if (event.reportEvent == EVENT_RE_START) {
            // Needs a non-null interval in minutes; null throws here. The CYCLE_REPORT message
            // reports at once and restarts the timer with the new period.
            timeInterval = event.timeInterval!! * 60 * 1000L
            KLog.d(TAG, "Restarting cycle report with interval: $timeInterval")
            handler?.sendEmptyMessage(CYCLE_REPORT)
            return
        } else if (event.reportEvent == EVENT_KILL_SELF) {
            // 收到杀死自己的事件，停止服务
            KLog.d(TAG, "Received kill self event")
            stopSelf()
            return
        } else {
            // Every other code (cycle, enter, sign, logout and unknown values) reports
            // immediately, using the event's coordinates as the sign shop.
            signShopLog = event.shopLog
            signShopLat = event.shopLat
        }
        dealInfo(event.depId)
    }

    /**
     * Fixed id used by startForeground, notify and cancel. The same value selects the notification
     * text through SocketEnum.getName.
     */
    private fun getServiceChannelId(): Int {
        return 15
    }

    /**
     * Only fixes with error code 0, locationType other than 6 and accuracy under 50 m replace the
     * current position; filtered fixes keep the previous one. Errors overwrite it with 0.0, 0.0
     * and an empty address.
     */
    override fun onLocationChanged(location: AMapLocation?) {
        if (location != null && location.errorCode == 0) {
            isRemarkLocationPermission = false

            if (location.locationType != 6 && location.accuracy < 50) {
                saveLogFile(applicationContext, "LocationReport", "onLocationChanged valid location: type=${location.locationType}, accuracy=${location.accuracy}, lat=${location.latitude}, lon=${location.longitude}")
                this.currentLat = location.latitude
                this.currentLog = location.longitude
                this.currentAddress = location.address
                this.lastLocationTime = System.currentTimeMillis()
            } else {
                KLog.d(TAG, "Location filtered out, type: ${location.locationType}, accuracy: ${location.accuracy}")
                saveLogFile(applicationContext, "LocationReport", "Location filtered out: type=${location.locationType}, accuracy=${location.accuracy}")
                return
            }

            // The first accepted fix uploads EVENT_ENTER right away, outside the timer.
            // reportEvent stays EVENT_ENTER until the next tick or event changes it.
            if (isFirst) {
                reportEvent = EVENT_ENTER
                isFirst = false
                saveLogFile(applicationContext, "LocationReport", "Triggering EVENT_ENTER (first login report)")
                uploadLocation(currentLog!!, currentLat!!, null, reportEvent, null, currentAddress, null, null)
            }
        } else {
            KLog.d(TAG, "heyun ,  " + "onLocationChanged error code ："
                + location?.errorCode.toString() + " ~!")
            val errorCode = location?.errorCode
            val errorInfo = location?.locationDetail
            saveLogFile(applicationContext, "LocationReport", "onLocationChanged error: $errorCode, detail: $errorInfo")
            this.currentLog = 0.0
            this.currentLat = 0.0
            this.currentAddress = ""
            this.lastLocationTime = System.currentTimeMillis()

            // Error codes 12 or 13 record event 10 once. The next successful fix clears the flag
            // so it can be recorded again.
            if (!isRemarkLocationPermission && (location?.errorCode == 12 || location?.errorCode == 13)) {
                val abInfo = AbnormalInfo()
                abInfo.event = 10
                abInfo.createTime = DateChangeUtils.getLatestTimeString()
                abInfo.createTimeMills = System.currentTimeMillis()
                abInfo.battery = DeviceUtils.getBatteryInfo(applicationContext)
                WdzStatisticManager.getInstance().saveAbnormalInfo(applicationContext, abInfo)
                isRemarkLocationPermission = true
                KLog.d(TAG, "Saved location permission error record")
            }
        }
    }

    /**
     * Records event 11 with only createTime set, then stops the service when the task is removed.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        KLog.d(TAG, "onTaskRemoved called - App swipe detected")
        val abInfo = AbnormalInfo()
        abInfo.event = 11
        abInfo.createTime = DateChangeUtils.getLatestTimeString()
        abInfo.battery = DeviceUtils.getBatteryInfo(this)
        WdzStatisticManager.getInstance().saveAbnormalInfo(applicationContext, abInfo)
        stopSelf()
        super.onTaskRemoved(rootIntent)
    }

    /**
     * Server time is in minutes; zero or missing falls back to 5 minutes (300000 ms). An isError
     * reply or a parse failure keeps the current timeInterval. Every outcome starts location and
     * the cycle, except an uninitialised RsGenerator, which returns before any of that.
     */
    private fun getTrackReportInterval() {
        KLog.i(TAG, "getTrackReportInterval()")
        val okhttp = OkHttpRequestParams()
        KLog.d("heyun", "getTrackReportInterval")
        val instance = RsGenerator.getInstance()
        if (instance == null) {
            KLog.e(TAG, "linfei , RsGenerator.getInstance()未初始化")
            return
        }
        OkHttpRequest.get("shopweb-check/common-config/v2/getActivityTrackReportInterval", okhttp,
            object : StringHttpRequestCallback() {
                override fun onSuccess(response: String?) {
                    super.onSuccess(response)
                    try {
                        if (!JSONObject(response).optBoolean("isError")) {
                            val data = JSONObject(response).optString("data")
                            val time = JSONObject(data).optInt("time")
                            timeInterval = if (time > 0) {
                                time * 60 * 1000L
                            } else {
                                5 * 60 * 1000L
                            }
                            KLog.d(TAG, "Track report interval set to: $timeInterval")
                            this@LocationReportService.isFirst = false
                            this@LocationReportService.initLocation()
                            this@LocationReportService.startCycleReport()
                        } else {
                            KLog.d(TAG, "heyun ,  isError = true")
                            this@LocationReportService.initLocation()
                            this@LocationReportService.startCycleReport()
                        }
                    }catch (e:Exception){
                        KLog.d(TAG, "heyun ,  Exception = true")
                        this@LocationReportService.initLocation()
                        this@LocationReportService.startCycleReport()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    saveLogFile(applicationContext, "LocationReport", "uploadLocation onFailure: code=$errorCode, msg=$msg")
                    initLocation()
                    startCycleReport()
                }
            })
    }

    /**
     * 记录应用销毁事件
     */
    private fun recordAppKilled(reason: String) {
        try {
            // 保存当前上报时间，用于后续计算间隔
            EasyDataStore.putData(applicationContext, "SERVICE_CYCLE_REPORT", lastCycleReportTime)

            val abInfo = AbnormalInfo()
            abInfo.event = 11
            abInfo.createTime = DateChangeUtils.getLatestTimeString()
            abInfo.createTimeMills = System.currentTimeMillis()
            abInfo.battery = DeviceUtils.getBatteryInfo(this)
            abInfo.addr = "服务已销毁, 原因: $reason,销毁时间: ${DateChangeUtils.getLatestTimeString()}, " +
                    "设备: ${getDeviceModel()}, android 版本: ${Build.VERSION.RELEASE}"
            WdzStatisticManager.getInstance().saveAbnormalInfo(applicationContext, abInfo)

            KLog.d(TAG, "Recorded app killed event: $reason")
        } catch (e: Exception) {
            KLog.e(TAG, "Error recording app killed event: ${e.message}")
        }
    }

    private fun getDeviceModel(): String {
        return "${Build.MANUFACTURER} ${Build.MODEL}"
    }

    /**
     * Only fgsType 1 records the kill and stops the service; other types get the default handling
     * only.
     */
    override fun onTimeout(startId: Int, fgsType: Int) {
        super.onTimeout(startId, fgsType)
        // 处理前台服务超时
        if (fgsType == 1) {
            recordAppKilled("系统已杀死该服务")
            stopSelf()
        }
    }
}
