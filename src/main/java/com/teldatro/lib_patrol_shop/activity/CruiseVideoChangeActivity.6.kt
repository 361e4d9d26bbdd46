package com.teldatro.lib_patrol_shop.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallalix.lib_video.adapter.VideoExecuteDateAdapter
import com.dallalix.lib_video.fragment.VideoHistoryFragment
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.dallalix.lib_video.widget.BottomVideoSaveWarningDialog
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseVideoChangeBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseErrorFragment
import com.teldatro.lib_patrol_shop.fragment.CruiseShopChangeFragment
import com.teldatro.lib_patrol_shop.fragment.CruiseVideoQuickShotFragment
import com.teldatro.lib_patrol_shop.fragment.ListPickFragment
import com.teldatro.lib_patrol_shop.fragment.PositionFragment
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_utils.video.WaterMarkUtil
import com.teldatro.model.cruise.AiExecuteDateBean
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.DateTimeResult
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.model.video.AiPlaybackBean
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ScreenSwitchUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CruiseVideoChangeActivity : ToolbarActivity() {

    private var videoPlayFragment: VideoPlayFragment? = null
    private var mHistoryVideoFragment: VideoHistoryFragment? = null
    private var mErrorFragment: CruiseErrorFragment? = null
    private var mRealPosition: Int = 0
    private var mShopObj: ShopListObj? = null
    private var shopNameTv: AppCompatTextView? = null
    private var templateTv: AppCompatTextView? = null
    private var mTaskId: String? = null
    private var isTemplate: Int = 0


    private var templateName: String? = null
    private var bottomSaveWarningDialog: BottomVideoSaveWarningDialog? = null
    private lateinit var binding: ActivityCruiseVideoChangeBinding
    private var cruiseShopFragment: CruiseShopChangeFragment? = null
    private var cruiseLiveTaskResult: CruiseLiveTaskResult? = null
    private var quickShotFragment: CruiseVideoQuickShotFragment? = null
    private var mDeviceData: Device? = null
    private var mScreenSwitch: ScreenSwitchUtils? = null
    private var isReplaying: Boolean = false
    private var mPushEndTime: String? = null
    private var mHistoryCatchTime: String? = null
    private var aiExecuteDateAdapter: VideoExecuteDateAdapter? = null
    private lateinit var currentDate: String
    private val zeroTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")


    private var isTemplateChanged = false

    private var mPushStartTime: String? = null

    private var isHistoryPlay: Boolean = false

    private var mShopId = -1

    private var deviceList: MutableList<Device> = ArrayList()

    private var deviceListFragment: ListPickFragment? = null
    private var positionFragment: PositionFragment? = null
    private var mCruiseViewModel: CruiseShopViewModel? = null
    private var downloadStartTime: String? = null
    private var planDetailId = -1
    private var planTaskId = -1
    private var inspectionTemplateId = -1
    private var isPortrait = true
    private var aiPlayBackBeans: MutableList<AiPlaybackBean> = ArrayList()
    private var isFirstRecordCheck = true
    private var mTimezone = 8.0f
    private var checkTaskId = -1
    private var isFirstWarning = true

    companion object

    override fun initViews() {
        // The save warning is shown only when the company configuration enables video share notes.
        if (isFirstWarning && CompanyConfigUtils.isVideoShareNote(this@CruiseVideoChangeActivity)) {
            bottomSaveWarningDialog = BottomVideoSaveWarningDialog(this@CruiseVideoChangeActivity).apply {
                showDialog()
            }
        }

        // The screen switch helper is initialised before the header and players are built.
        mScreenSwitch = ScreenSwitchUtils.init(this)
        // 设置toolbar标题
        val view = layoutInflater.inflate(R.layout.view_subtitle_header, null)
        shopNameTv = view.findViewById(R.id.shop_name_tv)
        templateTv = view.findViewById(R.id.device_tv)
        setCustomHeaderLayout(view)
        // If no shop object is set yet, the header shows no shop name.
        shopNameTv?.text = mShopObj?.name

        // The date is taken in the mTimezone offset, which defaults to 8.0 hours, not the device
        // zone.
        currentDate = TimeUtil.getCurrentTime(
            DateChangeUtils.DateStyle.YYYY_MM_DD.value,
            mTimezone
        )
        aiExecuteDateAdapter = VideoExecuteDateAdapter(this@CruiseVideoChangeActivity, object : VideoExecuteDateAdapter.IAiExecuteDateCallback {
            override fun playHistoryVideo(
                deviceId: String?,
                startTime: String?,
                endTime: String?,
                aiExecuteDateBean: AiExecuteDateBean?
            ) {
                hideFragment(videoPlayFragment)
                showFragment(getMHistoryVideoFragment())
                if (deviceId != null) {
                    for (playbackBean in aiPlayBackBeans) {
                        // A non-null deviceId requires a non-null aiExecuteDateBean, because the
                        // !! here and in the window calculation throw otherwise. The search stops
                        // at the first playback bean whose id contains the shop id, and only that
                        // bean's groupId is passed on.
                        if (playbackBean.id.contains(aiExecuteDateBean!!.dbviewshopId)) {
                            cruiseShopFragment?.suspendLink(
                                startTime, aiExecuteDateBean.dbviewshopId,
                                aiExecuteDateBean.deviceId, playbackBean.groupId
                            )
                            break
                        }
                    }
                    getMHistoryVideoFragment()?.setDeviceId(
                        deviceId,
                        TimeUtil.stampToDate(
                            "yyyy-MM-dd HH:mm:ss",
                            TimeUtil.dateToStamp(startTime) - aiExecuteDateBean!!.warningConf * 60 * 1000
                        ),
                        endTime,
                        aiExecuteDateBean,
                        mTaskId,
                        mShopId.toString(),
                        isPortrait
                    )
                }
                // The last matching device wins. If no device has this id, mRealPosition keeps its
                // previous value and the live fragment is reset to that old position.
                for (i in deviceList.indices) {
                    if (deviceList[i].id == deviceId) {
                        mRealPosition = i
                    }
                }
                // This keeps the live player on the same device as the history playback, so
                // returning to live shows that device.
                videoPlayFragment?.resetVideoPosition(mRealPosition)
                isHistoryPlay = true
            }
        })
        // This list never scrolls vertically itself, so vertical drags are not consumed by it.
        binding.recycleAi.setLayoutManager(object : LinearLayoutManager(this@CruiseVideoChangeActivity) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        })
        binding.recycleAi.setAdapter(aiExecuteDateAdapter)
        videoPlayFragment = VideoPlayFragment.getInstance("VIDEO_NORMAL", deviceList, 0, true, false,
            true, "VIDEO_ACTIVITY", object : VideoPlayFragment.IVideoActionCallback {
                override fun returnLiving() {
                    super.returnLiving()
                    run { returnLiveModel() }
                }

                override fun onVideoStart() {
                    if (positionFragment != null && positionFragment?.isVisible == true) {
                        positionFragment?.showWaiting()
                    }
                }

                override fun onVideoPause(isFlv: Boolean, position: Int) {
                    KLog.i("CruiseVideoChangeActivity", "onVideoPause~")
                    binding.rulerView.closeMove()
                }

                override fun onVideoSuccess(isFlv: Boolean, position: Int) {
                    KLog.i("CruiseVideoChangeActivity", "onVideoSuccess()~")
                    mRealPosition = position
                    // The position reported by the player is used as an index into deviceList, so
                    // it must be within its bounds.
                    mDeviceData = deviceList[mRealPosition]
                    getGetDeviceRvc()

                    binding.rulerView.openMove()
                    if (binding.cruiseVideoPlayWaitStateview.getVisibility() == View.VISIBLE) {
                        binding.cruiseVideoPlayWaitStateview.setVisibility(View.GONE)
                    }
                    showFragment(cruiseShopFragment)
                    if (positionFragment != null && positionFragment?.isVisible() == true) positionFragment?.changeDeviceId(mDeviceData?.id)
                    binding.cruiseVideoStaticsView.enableState()
                }

                override fun onVideoFailure(isFlv: Boolean, position: Int) {
                    KLog.e("CruiseVideoChangeActivity", "onVideoFailure(isFlv: $isFlv, position: $position) ")
                    binding.cruiseVideoStaticsView.disableState()
                    hideFragment(cruiseShopFragment)
                    // On failure, the next device in the list is tried. With three devices, a
                    // failure at 0 moves to 1, then to 2, and only a failure on the last device
                    // shows the toast.
                    if (position < deviceList.size - 1) {
                        videoPlayFragment?.resetVideoPosition(position + 1)
                    } else {
                        ToastUtil.showToast(applicationContext, R.string.tips_video_fail_admin)
                    }
                }

                override fun landScapeOrPortrait(isLandScape: Boolean) {
                    // Orientation changes are ignored while the right drawer is open.
                    if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) return
                    // The flag reports the current orientation, so the request switches to the
                    // other one. A landscape request also hides the PTZ layout through the
                    // showPtzLayout override below.
                    if (isLandScape) {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    } else {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        showPtzLayout(false)
                    }
                }

                override fun onQuickShot(path: String?, sharePlace: Int, snapShotTime: Long?) {
                    KLog.i("CruiseVideoChangeActivity", "onQuickShot(sharePlace:$sharePlace,snapShotTime:$snapShotTime,path:$path)~")
                    if (TextUtils.isEmpty(path)) {
                        ToastUtil.showToast(this@CruiseVideoChangeActivity, R.string.fail_snapshot)
                        return
                    }

                    WaterMarkUtil.getInstance(this@CruiseVideoChangeActivity)

                    // sharePlace 3 saves a clip from downloadStartTime to mPushEndTime, 2 uploads
                    // the image, and any other value adds the image locally, stamped with
                    // snapShotTime.
                    if (sharePlace == 3) {
                        // Despite its name, snapTime holds only the date (yyyy-MM-dd) in the
                        // mTimezone offset.
                        val snapTime = TimeUtil.getCurrentTime(
                            DateChangeUtils.DateStyle.YYYY_MM_DD.value,
                            mTimezone
                        )
                        quickShotFragment?.saveVideoV1(downloadStartTime, mPushEndTime, path, mDeviceData?.id, snapTime)
                    } else if (sharePlace == 2) {
                        uploadOSS(path!!, "0")
                    } else {
                        quickShotFragment?.refreshImage(mDeviceData?.id, path, "0", zeroTimeFormat.format(snapShotTime))
                    }
                }

                override fun onVideoChange(device: Device?, position: Int) {
                    KLog.i("CruiseVideoChangeActivity", "onVideoChange(deviceid:${device?.id},pos:$position)," + "isReplaying:$isReplaying")
                    mRealPosition = position
                    mDeviceData = deviceList[mRealPosition]
                    deviceListFragment?.setSelectItem(mRealPosition)
                    getGetDeviceRvc()
                    // While the record ruler is visible, switching device replays the same start
                    // and end window on the new device.
                    if (binding.rulerLayout.visibility == View.VISIBLE) {
                        KLog.i("CruiseVideoChangeActivity", "onVideoChagne#playVideoPlayback($mPushStartTime,$mPushEndTime)")
                        videoPlayFragment?.playVideoPlayback(mPushStartTime, mPushEndTime)
                    }
                }

                override fun onResolutionChange(isSlave: Int) {
                }

                override fun onReplayBack(startTime: String?, endTime: String?) {
                    KLog.i("CruiseVideoChangeActivity", "textureViewFragment#onReplayBack 30s:startTime:$startTime")
                    isReplaying = true
                    mPushStartTime = startTime
                    // Snapshots taken during a replay are marked as replay shots.
                    quickShotFragment?.replayState = true
                }

                override fun onReplayBackEnd(startTime: String?) {
                }

                override fun onTempPhotoClick() {
                    var hasPermission = PermissionUtil.getInstance()?.requestStorageComm(
                        this@CruiseVideoChangeActivity
                    ) == true
                    if (hasPermission) {
                        videoPlayFragment?.saveTempPhoto(mShopId)

                    } else {
                        ToastUtil.showToast(this@CruiseVideoChangeActivity, R.string.no_permission_r_w)
                    }
                }

                override fun onFlagChange(flag: Int) {
                }

                override fun onSnapShot(data: ShakeCheckEntity?) {
                }

                override fun showPtzLayout(_isShow: Boolean) {
                    super.showPtzLayout(_isShow)
                    showOrHidePtzLayout(_isShow, true)
                }

                override fun onShowRecordRuler(isShow: Boolean) {
                    // Showing the ruler and choosing history both go through showHistoryRV.
                    super.onShowRecordRuler(isShow)
                    if (isShow) {
                        showHistoryRV()
                    } else {
                        binding.rulerLayout.visibility = View.GONE
                        // Hiding the ruler also collapses the extra control height to 0.
                        setVideoControlHeight(0f)
                        // When the ruler is hidden during a replay, the close-history button stays
                        // reachable.
                        if (isReplaying) videoPlayFragment?.getCloseHisortyIv()?.visibility = View.VISIBLE
                    }
                }

                override fun onShowHistory() {
                    super.onShowHistory()
                    showHistoryRV()
                }

                override fun onSpeedSelect(currentSpeed: Int) {
                    var now = System.currentTimeMillis()
                    // The cast throws if the ruler view or its time is null.
                    val current = binding?.rulerView?.currentTimeMillis as Long
                    KLog.i("CruiseVideoChangeActivity", "current:$now timeview :$current")
                    // If the ruler is within the last 30 s of the wall clock, playback starts 30 s
                    // before now; otherwise it starts at the ruler time. With now at 14:00:00 and
                    // the ruler at 13:59:50, it starts at 13:59:30. With the ruler at 13:00:00, it
                    // starts at 13:00:00. Either way it ends at 23:59:59 of the start day.
                    if (current > now - 30 * 1000) {
                        now -= 30 * 1000
                        KLog.i("CruiseVideoChangeActivity", "取30s之前的时间回放！$now")
                    } else {
                        now = current
                    }
                    // This formatter uses the device's default time zone, not mTimezone.
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val start = sdf.format(now)
                    val end = DateChangeUtils.StringToString(start, DateChangeUtils.DateStyle.YYYY_MM_DD) + " 23:59:59"
                    videoPlayFragment?.playVideoPlayback(start, end)
                }
            })
        if (mShopObj != null) {
            // The shop name is passed to the player only when a shop object exists.
            videoPlayFragment?.setShopName(mShopObj?.name)
        }
        videoPlayFragment?.setFLVActionCallback(object : VideoPlayFragment.IVideoFLVActionCallback {
            override fun onInit() {
            }

            override fun onStart() {
            }

            override fun onHide() {
            }

            override fun onDisconnect() {
            }

            override fun onPlayBackDisconnect() {
            }

            override fun onSurfaceUpdate(imsi: String) {
            }
        })
        videoPlayFragment?.setVideoPlayFrom(10002)

        mHistoryVideoFragment = VideoHistoryFragment.getInstance("VIDEO_NORMAL", deviceList, 0, true, false,
            true, "VIDEO_ACTIVITY", object : VideoHistoryFragment.IVideoActionCallback {
                override fun onVideoStart() {
                    KLog.i("CruiseVideoChangeActivity", "onVideoStart()~")
                    if (positionFragment != null && positionFragment?.isVisible == true) {
                        positionFragment?.showWaiting()
                    }
                }

                override fun onVideoSuccess(isFlv: Boolean, position: Int) {
                    KLog.i("CruiseVideoChangeActivity", "onVideoSuccess()~")
                    if (binding.cruiseVideoPlayWaitStateview.visibility == View.VISIBLE) {
                        binding.cruiseVideoPlayWaitStateview.visibility = View.GONE
                    }
                    // A successful history start shows the shop panel again, because a live
                    // failure hides it.
                    showFragment(cruiseShopFragment)
                    if (positionFragment != null && positionFragment?.isVisible == true) {
                        positionFragment?.changeDeviceId(mDeviceData?.id)
                    }
                }

                override fun onVideoFailure(isFlv: Boolean, position: Int) {
                }

                override fun onVideoChange(device: Device?, position: Int) {
                    // History device changes update the selection in the device list, just as live
                    // changes do.
                    mRealPosition = position
                    mDeviceData = deviceList[mRealPosition]
                    deviceListFragment?.setSelectItem(mRealPosition)
                    videoPlayFragment?.setCurrentSpeed(0)
                    // A device change in history mode resets speed to 0 and re-arms the first
                    // record check before the device info is fetched.
                    isFirstRecordCheck = true
                    getGetDeviceRvc()
                }

                override fun onVideoPause(isFlv: Boolean, position: Int) {
                    KLog.i("CruiseVideoChangeActivity", "onVideoPause~")
                }

                override fun onReplayBack(startTime: String?, endTime: String?) {
                    KLog.i("CruiseVideoChangeActivity", "mHistoryVideoFragment#onReplayBack!:startTime:$startTime")
                    isReplaying = true
                    mPushStartTime = startTime
                    quickShotFragment?.replayState = true
                }

                // Only the history fragment's replay end clears isReplaying. The live fragment's
                // onReplayBackEnd leaves it set until the device is changed from the list.
                override fun onReplayBackEnd(startTime: String?) {
                    isReplaying = false
                    quickShotFragment?.replayState = false
                }

                override fun landScapeOrPortrait(isLandScape: Boolean) {
                    if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) return
                    if (isLandScape) {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    } else {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    }
                }

                override fun onQuickShot(path: String?, sharePlace: Int) {
                    if (TextUtils.isEmpty(path)) {
                        ToastUtil.showToast(this@CruiseVideoChangeActivity, R.string.fail_snapshot)
                        return
                    }
                    if (sharePlace == 2) {
                        uploadOSS(path!!, "0")
                    } else {
                        // History snapshots are added without a timestamp, unlike live ones.
                        quickShotFragment?.refreshImage(mDeviceData?.id, path, "0")
                    }
                }

                override fun onFlagChange(flag: Int) {
                }

                override fun onSnapShot(data: ShakeCheckEntity?) {
                }

                override fun onSpeedSelect(current: Int) {
                    var now = System.currentTimeMillis()
                    val current = binding?.rulerView?.getCurrentTimeMillis() as Long
                    KLog.i("CruiseVideoChangeActivity", "onSpeedSelect#current:$now timeview :$current")
                    // This applies the same 30 s rule as the live callback, but playback goes to
                    // the history fragment.
                    if (current > now - 30 * 1000) {
                        now -= 30 * 1000
                        KLog.i("CruiseVideoChangeActivity", "取30s之前的时间回放！$now")
                    } else {
                        now = current
                    }
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val start = sdf.format(now)
                    val end = DateChangeUtils.StringToString(start, DateChangeUtils.DateStyle.YYYY_MM_DD) + " 23:59:59"
                    getMHistoryVideoFragment()?.playVideoPlayback(start, end)
                }

                override fun playHistoryVideo(deviceId: String?, startTime: String?, endTime: String?, aiExecuteDateBean: AiExecuteDateBean?) {
                    hideFragment(videoPlayFragment)
                    showFragment(getMHistoryVideoFragment())
                    if (deviceId != null) {
                        getMHistoryVideoFragment()?.setDeviceId(
                            deviceId,
                            TimeUtil.stampToDate(
                                "yyyy-MM-dd HH:mm:ss",
                                TimeUtil.dateToStamp(startTime) - aiExecuteDateBean!!.warningConf * 60 * 1000
                            ),
                            endTime,
                            aiExecuteDateBean,
                            mTaskId,
                            mShopId.toString()
                        )
                        if (aiExecuteDateBean != null) {
                            // This path always passes group 0, unlike the adapter path, which
                            // passes the matched playback group.
                            cruiseShopFragment?.suspendLink(startTime, aiExecuteDateBean.dbviewshopId, aiExecuteDateBean.deviceId, 0)
                        }
                    }
                    for (i in deviceList.indices) {
                        if (deviceList.get(i).id == deviceId) {
                            mRealPosition = i
                        }
                    }
                    videoPlayFragment?.resetVideoPosition(mRealPosition)
                    isHistoryPlay = true
                }
            })
        // Both players share one container. Switching between live and history only toggles which
        // one is shown, so neither is recreated.
        addFragment(R.id.cruise_video_play_container_layout, videoPlayFragment, false)
        addFragment(R.id.cruise_video_play_container_layout, mHistoryVideoFragment, false)
        // The history player starts hidden, so the live player is what the user sees first.
        hideFragment(mHistoryVideoFragment)
        showFragment(videoPlayFragment)
        // A missing shop id extra becomes an empty string.
        val shopId = intent.getStringExtra("INTENT_SHOP_ID") ?: ""
        val isHistory = intent.getBooleanExtra("boolean", false)
        // Without task data, isTemplate stays 0, templateId stays null, and the subscribe list
        // stays empty.
        cruiseLiveTaskResult = intent.getSerializableExtra("data") as CruiseLiveTaskResult?
        var parentViewShopBoList = ArrayList<SubscribeEntity>()
        var templateId: String? = null
        val liveTaskResult = cruiseLiveTaskResult
        if (liveTaskResult != null) {
            mTaskId = liveTaskResult.taskId
            isTemplate = liveTaskResult.isTemplate
            templateId = liveTaskResult.templateId
            parentViewShopBoList = liveTaskResult.parentViewShopBoList
            // The template name replaces the header text only for template tasks that have a
            // non-empty name.
            if (isTemplate == 1 && !TextUtils.isEmpty(liveTaskResult.templateName)) {
                templateTv?.text = liveTaskResult.templateName
            }
        }

        // After recreation, the shop fragment is reused from the fragment manager rather than
        // added again. Its callback is still attached below in both cases.
        cruiseShopFragment = supportFragmentManager.findFragmentById(R.id.cruise_video_shop_container) as CruiseShopChangeFragment?

        if (cruiseShopFragment == null) {
            cruiseShopFragment = CruiseShopChangeFragment.getInstance(
                isTemplate, templateId, isHistory, mShopObj, parentViewShopBoList,
                null, null, mTaskId, shopId, 1, checkTaskId, false, object : CruiseShopChangeFragment.UpdateStatusCallBack {
                    override fun update() {
                        // A status update stops live playback.
                        videoPlayFragment?.stopPlay(false)
                    }

                })
            // Plan ids are passed as they are at this point, which is -1 unless they were set
            // before initViews.
            cruiseShopFragment?.setPlanInfos(
                planDetailId,
                planTaskId, checkTaskId, inspectionTemplateId, templateName, false, false
            )
            addFragment(R.id.cruise_video_shop_container, cruiseShopFragment, false)
        }

        if (mErrorFragment == null) {
            mErrorFragment = CruiseErrorFragment.getInstance(
                applicationContext,
                isTemplate,
                templateId,
                isHistory,
                null,
                parentViewShopBoList,
                null,
                null,
                mTaskId,
                shopId,
                1
            )
            // When no plan task id is set, the error fragment receives "-1".
            mErrorFragment?.setPlanInfos(planTaskId.toString(), shopId)
            addFragment(R.id.cruise_video_error_frame_layout, mErrorFragment, false)
        }
        if (cruiseShopFragment != null) {
            // The shop panel stays hidden until a video starts successfully.
            hideFragment(cruiseShopFragment)
            cruiseShopFragment?.setCallBack(object : CruiseShopChangeFragment.ICruiseShopFragmentCallBack {
                override fun onQuickPhoto(transform: String?, bundle: Bundle) {
                    var now = System.currentTimeMillis()
                    // During a replay, the snapshot time comes from the ruler position, not the
                    // wall clock.
                    if (isReplaying) now = binding?.rulerView?.getCurrentTimeMillis() as Long
                    // isHistoryPlay decides which player takes the snapshot. Only the live player
                    // receives a timestamp.
                    if (videoPlayFragment != null && !isHistoryPlay) {
                        videoPlayFragment?.quickShot(2, mShopId, true, now)
                    }
                    if (getMHistoryVideoFragment() != null && isHistoryPlay) {
                        getMHistoryVideoFragment()?.quickShot(2, mShopId, true)
                    }
                }

                override fun onClickPhoto(transform: String?, bundle: Bundle) {
                    // Taps closer than 600 ms apart are dropped.
                    if (!CommonUtils.isFastRepeatClick(600)) {
                        cruiseShopFragment?.openSyncBackGround()
                        onClickQuickShot(bundle)
                        if (bundle.getBoolean("Auto")) {
                            // The automatic shot is posted 200 ms after onClickQuickShot instead
                            // of being called in the same pass.
                            mHandler?.postDelayed({
                                quickShotFragment?.quickShot(bundle.getBoolean("is_score_modified", false),
                                    bundle.getString("new_score", null),
                                    bundle.getString("old_score", null),
                                    bundle.getString("extra_mark", null),
                                    bundle.getInt("adapter_position"))
                            }, 200)


                        }
                    }
                }

                override fun onPageTimeSync(seconds: Long) {
                    super.onPageTimeSync(seconds)
                    KLog.i("CruiseVideoChangeActivity", "onPageTimeSync($seconds)")
                    binding.cruiseVideoStaticsView.setTaskTime(DateChangeUtils.formatSecondsTime(seconds))
                }

                override fun onInitFinished(result: CruiseLiveTaskResult?, _allowCooperate: Boolean?) {
                    // A null result keeps the previous isTemplate but clears mTaskId.
                    isTemplate = result?.isTemplate ?: isTemplate
                    mTaskId = result?.taskId
                    result?.taskId?.let { taskId ->
                        if (planDetailId != -1) {
                            planTaskId = taskId.toInt()
                        }
                    }
                    // The error fragment receives the task's dept id, or null when there is no
                    // result.
                    mErrorFragment?.setPlanInfos(result?.taskId, if (result != null) result.deptId.toString() else null)
                }

                // 选取模版更换以后，之前所拍摄的图片全部清空
                override fun onTemplateChanged() {
                    KLog.i("CruiseVideoChangeActivity", "onTemplateChanged()~")
                    // The flag makes the next onShowCommit skip the timer update. onShowCommit
                    // clears it every time it runs.
                    isTemplateChanged = true
                    if (mErrorFragment != null) {
                        mErrorFragment?.clear()
                    }
                    // A template change also clears the on-screen text and hides its clear button.
                    this@CruiseVideoChangeActivity.binding.etScreenTextWord.setXEditTextContent("")
                    this@CruiseVideoChangeActivity.binding.etScreenTextWord.hideXButton(true)
                }

                override fun playHistoryVideo(deviceId: String?, startTime: String?, endTime: String?) {
                    KLog.i("CruiseVideoChangeActivity", "playHistoryVideo()~")
                    if (deviceId != null) {
                        if (getMHistoryVideoFragment() != null) {
                            // Both times must be non-null whenever deviceId is non-null, because
                            // of the !! operators.
                            getMHistoryVideoFragment()?.setDeviceId(deviceId, startTime!!, endTime!!)
                        }
                    }
                }

                override fun onShowCommit() {
                    KLog.i("CruiseVideoChangeActivity", "onShowCommit()")
                    if (!isTemplateChanged) {
                        val value = mCruiseViewModel?.mCruiseData?.value
                        val liveSeconds = value?.liveSeconds
                        // A server-supplied live duration takes priority. Without one, elapsed
                        // time is counted from createTime.
                        if (liveSeconds != null) {
                            binding.cruiseVideoStaticsView.setTaskTime(DateChangeUtils.formatSecondsTime(value?.liveSeconds ?: 0L))
                        } else {
                            val second: Long
                            if (value?.createTime.isNullOrEmpty()) {
                                second = 0
                            } else {
                                val currentTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS)
                                val former = DateChangeUtils.formatDateToSeconds(currentTime)
                                val later = DateChangeUtils.formatDateToSeconds(mCruiseViewModel?.mCruiseData?.value?.createTime)
                                // Both values are divided by 1000, so they are in milliseconds.
                                // For example, a createTime of 10:00:00 and a current time of
                                // 10:05:00 give 300000 / 1000 = 300 s.
                                second = ((former - later) / 1000).toLong()
                            }
                            // The elapsed time is shown only for history tasks; otherwise the
                            // timer gets an empty DateTimeResult.
                            binding.cruiseVideoStaticsView.setTaskTime(if (isHistory) DateChangeUtils.formatSecondsTime(second) else DateTimeResult())
                        }
                    }
                    isTemplateChanged = false
                }

                override fun returnLiving() {
                    hideFragment(getMHistoryVideoFragment())
                    showFragment(videoPlayFragment)
                    // Returning to live also switches the live player to portrait.
                    videoPlayFragment?.portrait()
                    isHistoryPlay = false
                }

                override fun onHideOther() {
                    // The device list is hidden only if it is currently visible.
                    if (deviceListFragment != null && deviceListFragment!!.isVisible) {
                        hideFragment(deviceListFragment)
                    }
                }

                override fun onShowRuleDescription(data: CruiseShopDBviewListObj?) {
                    showRuleDialog(data)
                }

                override fun initHistoryVideo(startTime: String?, endTime: String?, deviceId: String?, aiExecuteDateBean: AiExecuteDateBean?) {
                    KLog.i("CruiseVideoChangeActivity", " initHistoryVideo ~")
                    hideFragment(videoPlayFragment)
                    showFragment(getMHistoryVideoFragment())
                    if (deviceId != null) {
                        if (getMHistoryVideoFragment() != null) {
                            getMHistoryVideoFragment()?.setDeviceId(
                                deviceId,
                                TimeUtil.stampToDate(
                                    "yyyy-MM-dd HH:mm:ss",
                                    TimeUtil.dateToStamp(startTime) - aiExecuteDateBean!!.warningConf * 60 * 1000
                                ),
                                endTime,
                                aiExecuteDateBean,
                                mTaskId,
                                shopId
                            )
                        }
                    }
                    for (i in deviceList.indices) {
                        if (deviceList.get(i).id == deviceId) {
                            mRealPosition = i
                        }
                    }
                    videoPlayFragment?.resetVideoPosition(mRealPosition)
                    isHistoryPlay = true
                    // This is launched in the activity's lifecycleScope, so it is cancelled when
                    // the activity is destroyed.
                    this@CruiseVideoChangeActivity.lifecycleScope.launch(Dispatchers.Main) {
                        this@CruiseVideoChangeActivity.initHistoryVideoCoroutine(startTime, deviceId)
                    }
                }

                override fun onFailPictureSuccesss(position: Int, createTime: String?) {
                    if (TextUtils.isEmpty(createTime)) {
                        if (mHistoryCatchTime == null) {
                            mHistoryCatchTime = zeroTimeFormat.format(Date())
                            return
                        }
                        mHistoryCatchTime = createTime
                    }

                }

                override fun getPageTime(): Int {
                    return this@CruiseVideoChangeActivity.binding.cruiseVideoStaticsView.getTotalMillisecond()
                }

                override fun onShowStandardPics(standardBean: ShopStandardBean?, standardDesc: String?, hasIssueLight: Boolean) {
                    showStandardDialog(standardBean, standardDesc, hasIssueLight)
                }

            })
        }
        if (mErrorFragment != null) {
            mErrorFragment?.setCallBack(object : CruiseErrorFragment.ICruiseShopFragmentCallBack {
                override fun onClickPhoto(view: View?, transform: String?, bundle: Bundle) {
                    if (!CommonUtils.isFastRepeatClick(600)) {
                        onClickQuickShot(bundle)
                        if (bundle.getBoolean("Auto")) {
                            mHandler?.postDelayed({
                                quickShotFragment?.quickShot(bundle.getBoolean("is_score_modified", false),
                                    bundle.getString("new_score", null),
                                    bundle.getString("old_score", null),
                                    bundle.getString("extra_mark", null),
                                    bundle.getInt("adapter_position"))
                            }, 200)

                        }
                    }
                }

                override fun onShowStandardPics(standardBean: ShopStandardBean?, standardDesc: String?, hasIssueLight: Boolean) {
                    showStandardDialog(standardBean, standardDesc, hasIssueLight)
                }

                override fun onShowRuleDescription(data: CruiseShopDBviewListObj?) {
                    showRuleDialog(data)
                }

                override fun onQuickPhoto(transform: String?, bundle: Bundle) {
                    var now = System.currentTimeMillis()
                    if (isReplaying) now = binding?.rulerView?.getCurrentTimeMillis() as Long
                    if (videoPlayFragment != null && !isHistoryPlay) {
                        videoPlayFragment?.quickShot(2, mShopId, true, now)
                    }
                    if (getMHistoryVideoFragment() != null && isHistoryPlay) {
                        getMHistoryVideoFragment()?.quickShot(2, mShopId, true)
                    }
                }

                override fun onFailPictureSuccesss(position: Int, createTime: String?) {
                }

                override fun playHistoryVideo(deviceId: String?, startTime: String?, endTime: String?) {
                    KLog.i("CruiseVideoChangeActivity", "playHistoryVideo()~")
                    if (deviceId != null) {
                        if (getMHistoryVideoFragment() != null) {
                            getMHistoryVideoFragment()?.setDeviceId(deviceId, startTime!!, endTime!!)
                        }
                    }
                }
            })
        }

        positionFragment = PositionFragment().apply {
            setiPositionCallback(object : PositionFragment.IPositionCallback {
                override fun onAddSuccess(index: Int, mark: Boolean, device: Device?) {
                }

                override fun onAddFail() {
                }
            })
        }
        // The position panel is placed and then hidden until it is needed.
        replaceFragment(R.id.cruise_video_shop_position, positionFragment, false)
        hideFragment(positionFragment)
        deviceListFragment = ListPickFragment.getInstance(0, deviceList,
            object : ListPickFragment.IListPickActionCallback {
                override fun onHide() {
                    hideFragment(deviceListFragment)
                }

                override fun onGetInfoItem(position: Int) {
                    // -1 means nothing was picked, and re-picking the current device does nothing.
                    // A real switch also ends any replay state.
                    if (position > -1 && position != mRealPosition) {
                        videoPlayFragment?.resetVideoPosition(position)
                        isReplaying = false
                        quickShotFragment?.replayState = false
                    }
                }
            })
        // The device list is placed in the drawer layout and starts hidden.
        replaceFragment(R.id.cruise_video_shop_list_layout, deviceListFragment, true)
        hideFragment(deviceListFragment)
        // The drawer cannot be swiped open. It only opens from code, and the orientation callbacks
        // check whether it is open.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }
}
