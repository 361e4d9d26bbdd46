package com.dallalix.lib_video.activity

import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.util.DisplayMetrics
import android.view.ViewStub
import androidx.appcompat.widget.AppCompatTextView
import com.oblaria.lib_video.databinding.ActivityVideoBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.dallalix.lib_video.fragment.VideoDownloadFragment
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.widget.AiDetectionButtonView
import com.dallalix.lib_video.widget.UnifiedDetectionView
import com.teldatro.event.device.DeviceStatusChangedEvent
import com.teldatro.model.ai.event.AiLargeModelConfig
import com.teldatro.model.ai.event.AiTaskAlgo
import com.teldatro.model.ai.event.AiTaskConfigTime
import com.teldatro.model.aicheck.event.AiEventExitBean
import com.teldatro.model.aicheck.event.AiEventShow
import com.teldatro.model.aicheck.event.AiKeyboardStateEvent
import com.teldatro.model.ungroup.Device
import com.teldatro.timebar.RulerView
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.ui.base.WFlutterBoostActivity
import com.teldatro.ui.fragment.DateLandFragment
import com.teldatro.utils.ScreenSwitchUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface {
    private var mScreenSwitch: ScreenSwitchUtils? = null
    private var viewStub: ViewStub? = null
    private var mHistoryTime: String? = null
    private var mVideoDownloadFragment: VideoDownloadFragment? = null
    private var dateLandFragment: DateLandFragment? = null
    private var isScanShowing = false
    private var rulerView: RulerView? = null
    private var shopName: String? = null
    var shopNameTv: AppCompatTextView? = null
    var deviceTv: AppCompatTextView? = null
    private var aiDetectionButton: AiDetectionButtonView? = null
    private var unifiedDetectionView: UnifiedDetectionView? = null
    private var binding: ActivityVideoBinding? = null
    private var isOffline = false
    internal var mDeviceData: Device? = null
    internal var mVideoFragment: VideoPlayFragment? = null
    internal val TAG: String = javaClass.simpleName
    internal var shopId = 0
    internal var isPortrait = false
    private var allAlgo: List<AiTaskAlgo> = ArrayList()

    // Flutter容器
    internal var flutterBoostFragment: FlutterBoostFragment? = null

    // 标记是否正在使用V2智能体
    private var isUsingV2Agent = false

    private fun portrait() {
        KLog.i(TAG, "portrait()~")

        // 清理可能残留的Dialog
        if (dateLandFragment != null && dateLandFragment!!.isAdded) {
            dateLandFragment!!.dismiss()
        }

        hideOrShowAppbar(false)

        isPortrait = true
        ImmersionBar.with(this, false).apply {
            titleBar(mToolbar, true)
            fullScreen(false)
            hideBar(BarHide.FLAG_SHOW_BAR)
            // The status bar font is dark only while the scan overlay is hidden.
            statusBarDarkFont(!isScanShowing)
            navigationBarDarkIcon(true)
            init()
        }

        mScreenSwitch?.setPortrait(true)

        handleNavigationBarPortrait()
        viewStub?.visibility = View.GONE
        hideHistoryRV()
        hideControlRecord()

        KLog.i(TAG, "start initVideoDownload mHistoryTime: $mHistoryTime")
        initVideoDownload()

        // 计算16:9比例的视频高度
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        // 计算16:9比例的高度
        var videoHeight = screenWidth * 9 / 16

        // 如果计算出的高度超过屏幕高度的45%，则使用屏幕高度的35%
        if (videoHeight > screenHeight * 0.45) {
            // Example: a 1080 x 1920 screen gives 1080 * 9 / 16 = 607, under 45% of 1920 (864), so
            // 607 is kept. A 1080 x 1200 screen gives 607 > 540, so the height drops to 35%, which
            // is 420.
            videoHeight = (screenHeight * 0.35).toInt()
        }
        // The height is computed now but applied in a post, so it runs only once the video
        // fragment has a view. If that fragment or its view is null, the container keeps its old
        // layout params.
        mVideoFragment?.view?.post {
            val lp = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight)
            binding?.videoContainerLayout?.layoutParams = lp
        }

        mVideoFragment?.portrait()
        setVideoControlMargin(0f)
        // Without a ruler the time is 0. While playing back (not live), the download fragment
        // re-syncs from the landscape ruler. When live, or when there is no video fragment, it
        // only sets the current time.
        var timeMillis: Long = rulerView?.currentTimeMillis ?: 0
        if (mVideoFragment != null && !mVideoFragment!!.isLiving()) {
            mVideoDownloadFragment?.syncFromLandRuler(timeMillis)
        } else {
            mVideoDownloadFragment?.setCurrentTime(timeMillis)
        }
        syncPlaybackControlState()
        binding?.llTopMark?.visibility = View.GONE
    }

    private fun cancelShowClose() {
        if (mHandler.hasMessages(1280)) {
            mHandler.removeMessages(1280)
        }
        if (mHandler.hasMessages(1536)) {
            mHandler.removeMessages(1536)
        }
        // Re-arms message 1280 for 300000 ms (5 minutes) after the latest touch. Any pending 1280
        // or 1536 is dropped first, so only one 1280 is ever queued from here.
        mHandler.sendEmptyMessageDelayed(1280, 5 * 60 * 1000L)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every touch event, moves included, restarts the five-minute timer before normal
        // dispatch.
        cancelShowClose()
        return super.dispatchTouchEvent(ev)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AiEventExitBean?) {
        KLog.i(TAG, "onEventMain thread receive AiEventExitBean>~! ")
        // Null events are ignored.
        if (event == null) {
            return
        } else {
            closeAiAgent()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AiEventShow?) {
        KLog.i(TAG, "onEventMain thread receive AiEventShow>~!action:" + event?.action + " ")
        // showAgent and showAgentV2 are handled the same way, and both set isUsingV2Agent.
        when (event?.action) {
            "showAgent" -> {
                // 消息体免疫 - 设备离线时阻止消息
                if (!VideoViewUtils.isDeviceOnline(mDeviceData)) {
                    return
                }
                
                // 检查视频是否播放失败，如果失败则阻止智能体消息
                if (mVideoFragment?.isPlayFailure() != false) {
                    return
                }
                // 标记为使用V2智能体
                isUsingV2Agent = true
                
                // 直接显示Flutter
                flutterBoostFragment?.let { fragment ->
                    KLog.w(TAG, "onEventMainThread(AiEventShow) # $fragment")
                    fragment.onResume()  // 先触发Fragment的onResume
                    binding?.flutterContainer?.visibility = View.VISIBLE
                    binding?.flMark?.visibility = View.GONE
                    
                    // 发送事件给Flutter
                    val data = HashMap<String,Any>()
                    data["key"] = "viewWillAppear"
                    FlutterBoost.instance().sendEventToFlutter("homeEventListener", data)
                    // This return skips the engine wait. waitForEngineAndShowFlutter runs only
                    // when no Flutter container exists yet.
                    return
                }
                
                // Flutter容器不存在时等待引擎后显示
                waitForEngineAndShowFlutter()
            }
            "showAgentV2" -> {
                // 消息体免疫 - 设备离线时阻止消息
                if (!VideoViewUtils.isDeviceOnline(mDeviceData)) {
                    return
                }
                
                // 检查视频是否播放失败，如果失败则阻止智能体消息
                if (mVideoFragment?.isPlayFailure() != false) {
                    return
                }
                // 标记为使用V2智能体
                isUsingV2Agent = true
                
                // 直接显示Flutter
                flutterBoostFragment?.let { fragment ->
                    KLog.w(TAG, "onEventMainThread(AiEventShow V2) # $fragment")
                    fragment.onResume()  // 先触发Fragment的onResume
                    binding?.flutterContainer?.visibility = View.VISIBLE
                    binding?.flMark?.visibility = View.GONE
                    
                    // 发送事件给Flutter
                    val data = HashMap<String,Any>()
                    data["key"] = "viewWillAppear"
                    FlutterBoost.instance().sendEventToFlutter("homeEventListener", data)
                    return
                }
                
                // Flutter容器不存在时等待引擎后显示
                waitForEngineAndShowFlutter()
            }
            "createTask" -> {
                // Creating, closing and activating a task all reload the event label list with the
                // same arguments.
                getEventLabelList(this@VideoActivity, 1, true)
            }
            "closeTask" -> {
                getEventLabelList(this@VideoActivity, 1, true)
            }
            "activateTask" -> {
                getEventLabelList(this@VideoActivity, 1, true)
            }
            "editTaskConfig" -> {
                val sendMap = event?.params
                val requestCode = event?.requestCode

                val cvCapability = sendMap?.get("cvCapability") as? Map<*, *>
                // algoType, algoCode, name, taskType, cvPeriodicType and executeAt use hard casts,
                // so a value of another type throws ClassCastException. The as? casts give null
                // instead.
                val algoType = cvCapability?.get("algoType") as Int?
                // 获取算法码字段
                val algoCode = cvCapability?.get("algoCode") as String?
                // 获取算法名称字段
                val algoName = cvCapability?.get("name") as String?
                val cron: String? = when (val raw = sendMap?.get("cron")) {
                    is String -> raw
                    else -> null
                }
                val taskType = sendMap?.get("taskType") as String?
                val cvPeriodicType = sendMap?.get("cvPeriodicType") as Int?
                val cvWeekday = sendMap?.get("cvWeekday") as? MutableList<Int>

                val cvDayPeriodRaw = sendMap?.get("cvDayPeriod") as? MutableList<*>
                val cvDayPeriod = cvDayPeriodRaw?.map {
                    // Each cvDayPeriod element must be a map. A null or non-map element throws,
                    // while non-string start or end times become null.
                    val map = it as Map<*, *>
                    AiTaskConfigTime(
                            map["startTime"] as? String,
                            map["endTime"] as? String
                    )
                }?.toMutableList()

                val executeAt = sendMap?.get("executeAt") as MutableList<String>?
                val confirmationId = sendMap?.get("confirmationId") as String?
                val cvGapMinites = sendMap?.get("cvGapMinites") as? String

                val newLargeModelConfig = AiLargeModelConfig()
                newLargeModelConfig.requestCode = requestCode
                newLargeModelConfig.taskType = taskType
                newLargeModelConfig.cvPeriodicType = cvPeriodicType
                newLargeModelConfig.cvWeekDay = cvWeekday
                newLargeModelConfig.cvDayPeriod = cvDayPeriod
                newLargeModelConfig.executeAt = executeAt
                newLargeModelConfig.confirmationId = confirmationId
                newLargeModelConfig.cvGapMinites = cvGapMinites

                KLog.i(TAG, "editTaskConfig()~f到  的参数：$sendMap ")

                // A blank algoCode does nothing, not even a toast. Otherwise the first algo with
                // an exactly equal algoCode is used.
                if (!StringUtils.isBlank(algoCode)) {
                    val haveAiAgentData = allAlgo.firstOrNull { it.algoCode == algoCode }
                    
                    if (haveAiAgentData != null) {
                        goToConfig1Activity(haveAiAgentData, newLargeModelConfig)
                    } else {
                        ToastUtil.showToast(this@VideoActivity, "当前算法不存在，请联系客服！")
                    }
                }
            }
            "showTaskExecutionHistory" -> {
                // 获取任务ID，如果为空则返回
                val taskId = event?.params?.get("taskId") as? String ?: ""
                if (taskId.isEmpty()) {
                    return
                }

                // 获取其他参数
                val taskName = event?.params?.get("taskName") as? String ?: ""
                // Only an Int is accepted. Any other numeric type falls back to 0.
                val totalCount = (event?.params?.get("totalCount") as? Int) ?: 0

                // 进入Flutter的任务执行历史页面
                val map = HashMap<String, Any>()
                map["taskId"] = taskId
                map["taskName"] = taskName
                map["totalCount"] = totalCount
                // A negative shopId is sent as an empty storeId, and a missing device as an empty
                // cameraId.
                map["storeId"] = if (shopId >= 0) shopId.toString() else ""
                map["cameraId"] = mDeviceData?.id ?: ""

                val showFlutterIntent = FlutterBoostActivity.CachedEngineIntentBuilder(
                    WFlutterBoostActivity::class.java
                )
                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                    .destroyEngineWithActivity(false)
                    .url("/taskExecutionHistory")
                    .urlParams(map)
                    .build(this)
                startActivity(showFlutterIntent)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AiKeyboardStateEvent?) {
        KLog.i(TAG, "onEventMainThread(AiKeyboardStateEvent) - isVisible: ${event?.isVisible}")
        // Keyboard visibility goes to both the detection view and the detection button.
        event?.let {
            unifiedDetectionView?.onKeyboardStateChanged(it.isVisible)
            aiDetectionButton?.onKeyboardStateChanged(it.isVisible)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DeviceStatusChangedEvent?) {
        KLog.i(TAG, "onEventMainThread(DeviceStatusChangedEvent event)~")
        event?.let {
            // Tags are compared ignoring case. DELETE closes this screen, and no title update
            // follows.
            if ("DELETE".equals(it.tag, ignoreCase = true)) {
                finish()
                return
            } else if ("SETPASSWD".equals(it.tag, ignoreCase = true)) {

                if (mDeviceData != null) {
                    mDeviceData?.needPasswd = true
                }
            } else if ("DELPASSWD".equals(it.tag, ignoreCase = true)) {
                if (mDeviceData != null) {
                    mDeviceData?.needPasswd = false
                }
            } else if ("CHANGE_INFO".equals(it.tag, ignoreCase = true)) {
                KLog.i(TAG, "onEventMainThread(DeviceStatusChangedEvent event)#CHANGE_INFO~ event.device:" + it.device)
                if (it.device != null) {
                    mDeviceData = it.device
                    // A status of 0 counts as offline and disables the bottom audio control. A
                    // later status change re-enables it.
                    isOffline = mDeviceData!!.status == 0
                    binding?.videoContainerBottomAudio?.isClickable = !isOffline
                }
                // The event's deviceName overrides the name of the device just assigned.
                if (it.deviceName != null && mDeviceData != null) {
                    mDeviceData?.name = it.deviceName
                }
                // The title is refreshed on every CHANGE_INFO, even when the event carries no
                // device.
                setTabTitle()
            }
        }
    }

    /**
     * The title comes from the device name and becomes null when there is no device.
     */
    private fun setTabTitle() {
        shopNameTv?.text = shopName
        deviceTv?.text = mDeviceData?.name
        title = mDeviceData?.name
    }
}
