package com.dallalix.lib_video.activity

import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.view.View
import com.oblaria.lib_video.databinding.ActivityVideoBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.dallalix.lib_video.fragment.VideoDownloadFragment
import com.dallalix.lib_video.fragment.VideoPictureFragment
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.dallalix.lib_video.fragment.VideoScanFragment
import com.dallalix.lib_video.widget.DeviceCostView
import com.teldatro.lib_common.databinding.ViewToolbarBinding
import com.teldatro.model.ai.event.AiEventNew
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ScreenSwitchUtils
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog
import java.util.HashMap

class VideoActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface {
    var binding: ActivityVideoBinding? = null

    private val TAG = "VideoActivity"
    private var videoType: String? = null
    private var mEndTime: String? = null
    private var mScreenSwitch: ScreenSwitchUtils? = null
    private var titleBarBinding: ViewToolbarBinding? = null

    @JvmField
    var shopId: Int = 0

    private var mHistoryTime: String? = null

    private var deviceId: String? = null

    @JvmField
    var mDeviceList: List<Device>? = null

    @JvmField
    var mDeviceData: Device? = null

    private var mPresetId: Int? = null

    private var mRealPosition: Int = 0

    private var shopName: String? = null

    private var mWhichFrom: String? = null

    private var aiEventNew: AiEventNew? = null

    private var mPresetNo = 0
    private var isScanShowing = false
    private var isUsingV2Agent = false
    private var flutterBoostFragment: FlutterBoostFragment? = null
    private var mVideoScanFragment: VideoScanFragment? = null
    private var mVideoPictureFragment: VideoPictureFragment? = null
    private var mVideoFragment: VideoPlayFragment? = null
    private var mVideoDownloadFragment: VideoDownloadFragment? = null
    private var mStartTime: String? = null

    /**
     * Posting to the root view runs showEventData on the main thread. If binding is null the event
     * is dropped.
     */
    private val iVideoActionCallback = VideoPlayFragment.IVideoActionCallback { properties, nextSort, count ->
        binding?.root?.post {
            mVideoPictureFragment?.showEventData(properties, nextSort, count)
        }
    }

    companion object


    private fun initFragment() {
        // The fragments are created only once. Calls after that only refresh the shop id at line
        // 164.
        if (mVideoFragment == null) {

            // This throws if mDeviceList is null when the fragment is first created.
            mVideoFragment = VideoPlayFragment.getInstance(
                videoType,
                mDeviceList!!,
                mRealPosition,
                mPresetNo,
                true, LoginUtils.isPrivileges("DEVICE_SNAPSHOT"), false, mWhichFrom,
                iVideoActionCallback
            )
            mVideoFragment?.isNeedPicRec = true
            mVideoFragment?.setShopName(shopName)
            mVideoFragment?.historyTime = mHistoryTime
            if ("VIDEO_FLV" == videoType) {
                mVideoFragment?.isStartFlvRightNow = false
                if (mHistoryTime != null) {
                    mStartTime = mHistoryTime
                    // The end time is the date part before the first space plus " 23:59:59", so "D
                    // 10:15:00" becomes "D 23:59:59". The start and end times are set only for FLV
                    // with a history time.
                    mEndTime = mHistoryTime?.split(" ".toRegex())!!
                        .toTypedArray()[0] + " " + "23:59:59"
                }
            }
            // Success and failure both re-enable time-bar dragging. The device url is replaced
            // only by a non-empty address.
            mVideoFragment?.setFLVActionCallback(object : VideoPlayFragment.IVideoFLVActionCallback {
                override fun onGetFlvSuccess(livingAddress: String?) {
                    if (!TextUtils.isEmpty(livingAddress)) {
                        mDeviceData?.url = livingAddress
                    }
                    mVideoDownloadFragment?.dragTimeBar = true
                    mVideoDownloadFragment?.isTimeViewEnable = true
                }

                override fun onGetFlvFailed() {
                    mVideoDownloadFragment?.dragTimeBar = true
                    mVideoDownloadFragment?.isTimeViewEnable = true
                }

                override fun onCostInfo(
                    isExpired: Boolean,
                    allowDuration: Int
                ) {
                    if (isExpired) {
                        binding?.deviceCostView?.visibility = View.VISIBLE
                        // This only runs when expired. A remaining duration of zero or less shows
                        // the expense center instead of a countdown.
                        if (allowDuration <= 0) {
                            binding?.deviceCostView?.showExpenseCenter(object : DeviceCostView.OnClickListener {
                                override fun onClick() {
                                }
                            })
                        } else {
                            binding?.deviceCostView?.startCountDown(
                                allowDuration,
                                object : DeviceCostView.OnClickListener {
                                    override fun onClick() {
                                    }
                                }
                            )
                        }
                    }

                }

                override fun onServiceNotice(
                    isHaveAuthCode: Boolean?,
                    isExpired: Boolean,
                    expirationTime: String?
                ) {
                    // A null binding or a false result hides the cost view.
                    val isShowNotice = binding?.deviceCostView?.showServiceNotice(
                        isHaveAuthCode,
                        isExpired,
                        expirationTime,
                        object : DeviceCostView.OnClickListener {
                            override fun onClick() {
                            }
                        }
                    ) == true
                    binding?.deviceCostView?.visibility =
                        if (isShowNotice) View.VISIBLE else View.GONE

                }

            })
            addFragment(
                com.oblaria.lib_video.R.id.video_container_layout,
                mVideoFragment,
                false
            )
        }
        mVideoFragment?.setShopId(shopId)

        if (mVideoPictureFragment == null) {
            mVideoPictureFragment = VideoPictureFragment.getInstance(
                mDeviceData,
                object : VideoPictureFragment.IVideoPictureActionCallback {
                    override fun onChangePreset(type: Int, reset: Boolean, presetId: Int) {
                        mPresetId = presetId
                        mVideoFragment?.changePresetPtz(presetId)
                    }

                    // mPresetId is updated even when the device is not found. An unknown id or a
                    // null list leaves the video position unchanged.
                    override fun onChangeDevicePreset(deviceId: String?, presetId: Int) {
                        mPresetId = presetId
                        // 查找该设备在列表中的位置
                        var index = -1
                        mDeviceList?.let { list ->
                            for (i in list.indices) {
                                if (deviceId == list[i].getId()) {
                                    index = i
                                    break
                                }
                            }
                        }
                        if (index >= 0) {
                            mVideoFragment?.resetVideoPosition(index)
                        }
                    }

                    // The picture and video fragments are hidden before the event fragment is
                    // shown.
                    override fun onEventClick(type: Int, aiEventNew: AiEventNew?) {
                        showOrHideVideoPictureFragment(false)
                        showOrHideVideoFragment(false)
                        showOrHideVideoEventFragment(true, type, aiEventNew)
                    }
                }
            )
            mVideoPictureFragment?.setShopName(shopName, shopId, deviceId)
            addFragment(
                com.oblaria.lib_video.R.id.video_picture_layout,
                mVideoPictureFragment,
                false
            )
        }
    }

    /**
     * 等待引擎就绪并显示 Flutter 页面
     */
    private fun waitForEngineAndShowFlutter() {
        // The route and the logged version both follow isUsingV2Agent.
        val route = if (isUsingV2Agent) {
            "/cruiseAiAgentAgui"
        } else {
            "/cruiseAiAgent"
        }

        val version = if (isUsingV2Agent) "V2" else "V1"
        KLog.i(TAG, "waitForEngineAndShowFlutter()~flutterBoostFragment:${flutterBoostFragment}, version:$version, route:$route")
        // 检查 flutterBoostFragment 是否已经存在
        if (flutterBoostFragment != null) {
            if (flutterBoostFragment!!.isAdded) {
                KLog.i(TAG, "Flutter Fragment 已存在，直接显示并恢复")
                binding?.flutterContainer?.visibility = View.VISIBLE
                binding?.flMark?.visibility = View.GONE
                // 让现有的 fragment 恢复
                flutterBoostFragment?.onResume()
                return
            }
        }
        // 优先尝试直接使用当前 engine
        val engine = FlutterBoost.instance().engine
        // 检查引擎是否已准备好
        if (engine != null && engine.getDartExecutor() != null) {
            KLog.i(TAG, "引擎已就绪，加载 Flutter 页面 $route")
            // A fragment that was built but never attached is removed and dropped, so exactly one
            // fragment is added to flutter_container.
            if (flutterBoostFragment != null) {
                if (!flutterBoostFragment!!.isAdded) {
                    supportFragmentManager?.beginTransaction()
                        ?.remove(flutterBoostFragment!!)
                        ?.commitAllowingStateLoss()
                    flutterBoostFragment = null
                }
            }

            val urlParams: MutableMap<String, String> = HashMap()
            // 添加参数
            if (shopId >= 0) {
                urlParams["storeId"] = shopId.toString()
            }
            val deviceId = mDeviceData?.getId()
            if (deviceId != null) {
                urlParams["cameraId"] = deviceId
            }
            val deviceName = mDeviceData?.getName()
            if (deviceName != null) {
                urlParams["deviceName"] = deviceName
            }
            urlParams["userId"] = LoginUtils.getCachedUserId()
            val builder = FlutterBoostFragment.CachedEngineFragmentBuilder()
                .url(route)
            if (!urlParams.isEmpty()) {
                builder.urlParams(urlParams)
            }
            flutterBoostFragment = builder.build()
            // commitAllowingStateLoss does not throw after state is saved, but this add may not
            // survive a state restore.
            supportFragmentManager?.beginTransaction()
                ?.add(com.oblaria.lib_video.R.id.flutter_container, flutterBoostFragment!!)
                ?.commitAllowingStateLoss()
            binding?.flutterContainer?.visibility = View.VISIBLE
            binding?.flMark?.visibility = View.GONE
        } else {
            // 每 200ms 检查一次引擎，最多等待 5 秒
            var waitedTime = 1000L
            val checkInterval = 200L
            val maxWaitTime = 5000L
            val runnable = object : Runnable {
                override fun run() {
                    // 再次检查 Fragment 是否已存在（避免重复创建）
                    if (flutterBoostFragment != null && flutterBoostFragment!!.isAdded) {
                        KLog.i(TAG, "Fragment 已存在，跳过创建")
                        mHandler.removeCallbacks(this)
                        return
                    }

                    val currentEngine = FlutterBoost.instance().engine
                    if (currentEngine != null && currentEngine.getDartExecutor() != null) {
                        KLog.i(TAG, "引擎已就绪，加载 Flutter 页面 $route")
                        if (flutterBoostFragment != null) {
                            if (!flutterBoostFragment!!.isAdded) {
                                supportFragmentManager?.beginTransaction()
                                    ?.remove(flutterBoostFragment!!)
                                    ?.commitAllowingStateLoss()
                                flutterBoostFragment = null
                            }
                        }

                        val urlParams: MutableMap<String, String?> = HashMap()
                        // 添加参数
                        if (shopId >= 0) {
                            urlParams["storeId"] = shopId.toString()
                        }
                        val deviceId = mDeviceData?.getId()
                        if (deviceId != null) {
                            urlParams["cameraId"] = deviceId
                        }
                        // Unlike the immediate path, the deviceName key is added here even when
                        // the name is null.
                        urlParams["deviceName"] = mDeviceData?.getName()
                        urlParams["userId"] = LoginUtils.getCachedUserId()
                        val builder = FlutterBoostFragment.CachedEngineFragmentBuilder()
                            .url(route)
                        if (!urlParams.isEmpty()) {
                            builder.urlParams(urlParams)
                        }
                        flutterBoostFragment = builder.build()
                        supportFragmentManager?.beginTransaction()
                            ?.add(com.oblaria.lib_video.R.id.flutter_container, flutterBoostFragment!!)
                            ?.commitAllowingStateLoss()
                        binding?.flutterContainer?.visibility = View.VISIBLE
                        binding?.flMark?.visibility = View.GONE

                        mHandler.removeCallbacks(this)
                        return
                    }
                    // waitedTime starts at 1000 and grows by 200 per check, so this gives up on
                    // the 21st check. That is about 4.2 seconds after the first post, not the 5
                    // seconds the log text says.
                    if (waitedTime >= maxWaitTime) {
                        KLog.w(TAG, "引擎初始化超时（5秒），无法加载 Flutter 页面")
                        mHandler.removeCallbacks(this)
                        return
                    }
                    waitedTime += checkInterval
                    mHandler.postDelayed(this, checkInterval)
                }
            }
            // The first check runs 200 ms after the engine is found not ready.
            mHandler.postDelayed(runnable, checkInterval)
        }
    }

    /**
     * 隐藏视频扫描
     */
    private fun hideVideoScan(orientation: Int, isChangeVideo: Boolean) {
        // The flag is cleared before the delayed setRequestedOrientation call below, so the
        // restored orientation is not filtered by the scan-mode override.
        isScanShowing = false
        mVideoScanFragment?.onPause()
        titleBarBinding?.toolbar?.visibility = View.VISIBLE
        ImmersionBar.with(this, false)
            .titleBar(mToolbar, true)
            .fullScreen(false)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()
        // The orientation is restored and playback resumed at 100 ms, and the scan fragment is
        // hidden later at 180 ms. The scan layout therefore stays visible until after the
        // orientation change.
        mHandler.postDelayed({
            setRequestedOrientation(orientation)
            if (!isChangeVideo) {
                mVideoFragment?.onResume()
            }
        }, 100)
        binding?.root?.postDelayed({
            hideFragment(mVideoScanFragment)
            binding?.videoScanLayout?.visibility = View.GONE
        }, 180)
    }

    /**
     * While scanning, sensor-driven landscape or portrait requests are ignored. A plain portrait
     * request is also ignored when the scan adapter is in landscape. Every other request goes
     * through.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (isScanShowing) {
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                return
            }
            val adapter = mVideoScanFragment?.adapter
            if (adapter != null && adapter.isLandscape && requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                return
            }
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    /**
     * 手动切换屏幕方向
     *
     * @param targetOrientation 目标方向
     */
    private fun manualSwitchOrientation(targetOrientation: Int) {
        // Automatic rotation is stopped first so the sensor listener does not override the forced
        // orientation. The final call passes whether the target is portrait.
        KLog.i(TAG, "manualSwitchOrientation(targetOrientation:$targetOrientation)")

        // 停止自动旋转监听
        mScreenSwitch?.stop()

        // 强制设定方向
        requestedOrientation = targetOrientation

        // 等待屏幕方向就绪
        mScreenSwitch?.waitForOrientationReady(this, targetOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

}
