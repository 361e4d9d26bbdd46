package com.dallalix.lib_video.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ActivityVideoBinding
import com.idlefish.flutterboost.FlutterBoost
import com.dallalix.lib_video.fragment.VideoDownloadFragment
import com.dallalix.lib_video.fragment.VideoPictureFragment
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.dallalix.lib_video.manager.StorageCheckerManager
import com.dallalix.lib_video.widget.VideosListDropDownView
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ai.event.AiTaskAlgo
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.timebar.RulerView
import com.teldatro.timebar.bean.ScaleMode
import com.teldatro.timebar.bean.TimeSlot
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.ticket.TicketInfoDialog
import com.socks.library.KLog
import java.text.SimpleDateFormat
import java.util.Timer

class VideoActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface {

    var  binding: ActivityVideoBinding? = null
        private set

    private var isOffline = false

    private var isRecordRvShow = false

    private var mDeviceData: Device? = null

    private var mEndTime: String? = null

    private var mFavorTv: TextView? = null

    private var mIvFavor: ImageView? = null

    private var mRealPosition = 0

    private var mStartTime: String? = null

    private var mVideoDownloadFragment: VideoDownloadFragment? = null

    private var mVideoFragment: VideoPlayFragment? = null

    private var mVideoPictureFragment: VideoPictureFragment? = null

    var rulerView: RulerView? = null
        private set

    private var shopName: String? = null

    private var videosListDropDownView: VideosListDropDownView? = null

    val TAG = "VideoActivity"

    private val zeroTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    private var flag = 2

    private var mNotifyChangeCount = 10

    private var videoType = "VIDEO_NORMAL"

    private var mWhichFrom = ""

    private val storageCheckerManager = StorageCheckerManager.instance

    private var isInit = true

    private var mIsLocalShop = true

    private var shopId = -1

    private var mPresetNo = -1

    private var mDeviceList: MutableList<Device> = mutableListOf()

    private var isAudioEnable = true

    private val mList: MutableList<Device> = mutableListOf()

    private var isFirstRecordCheck = true

    private var mTimezone = 8.0f

    private var realSummerTimeStart = ""

    private var realSummerTimeEnd = ""

    private var isPortrait = true

    private var mVideoRvcHash = HashMap<String, RvcVo>()

    private var allAlgo: MutableList<AiTaskAlgo> = mutableListOf()

    private var hasConfigAlgo: MutableList<AiTaskAlgo> = mutableListOf()

    private val activationTimers: MutableMap<String, Timer> = mutableMapOf()

    private val activationTimerCounts: MutableMap<String, Int> = mutableMapOf()

    private var CloudAttendanceduration = ""

    private var isFirstWarning = true

    private val iVideoActionCallback = object : VideoPlayFragment.IVideoActionCallback {
        override fun onReplayBackEnd(sst: String) {
            super.onReplayBackEnd(sst)
        }

        override fun onShowRecordRuler(isShow: Boolean) {
            super.onShowRecordRuler(isShow)
            // The flag is stored before the ruler is shown or hidden, so it matches the ruler's
            // visibility.
            isRecordRvShow = isShow
            if (isShow) {
                showHistoryRV()
            } else {
                hideHistoryRV()
            }
        }


        override fun onReplayBack(sst: String, spt: String) {
            super.onReplayBack(sst, spt)
        }

        override fun onShowOffline(data: Device?, rvc: RvcVo?) {
            super.onShowOffline(data, rvc)
            this@VideoActivity.showAIResolve(data,rvc)
        }

        override fun showPtzLayout(isShow: Boolean) {
            super.showPtzLayout(isShow)
            showOrHidePtzLayout(isShow, true)
        }

        override fun onShopSelect(isRight: Boolean, favorShop: FavorShop?) {
            super.onShopSelect(isRight, favorShop)
            KLog.i(TAG, "onShopSelect(onShopSelect:$isRight)~,shop name:${favorShop?.name},shop id:${favorShop?.id.toString()}")
            selectNextShop(favorShop, isRight)
        }

        override fun onShowHistory() {
                super.onShowHistory()
        }

        override fun onVideoStart() {
            // The default scale is applied only when the screen was opened from
            // INTENT_FROM_PROBLEM. An unknown duration code falls back to one day, the same as
            // "d".
            if (mWhichFrom == "INTENT_FROM_PROBLEM") {
                when (CloudAttendanceduration) {
                    "d" -> {
                        mVideoFragment?.timeFormatTv?.text = resources.getString(R.string.one_day)
                        rulerView?.setScaleMode(ScaleMode.KEY_DAY)
                        KLog.i(TAG, "云值守入口检测成功，初始化回放的默认时间格式为1天！")
                    }
                    "h" -> {
                        mVideoFragment?.timeFormatTv?.text = resources.getString(R.string.one_hours)
                        rulerView?.setScaleMode(ScaleMode.KEY_HOURS)
                        KLog.i(TAG, "云值守入口检测成功，初始化回放的默认时间格式为1小时！")
                    }
                    "m" -> {
                        mVideoFragment?.timeFormatTv?.text = resources.getString(R.string.five_minute)
                        rulerView?.setScaleMode(ScaleMode.KEY_MINUTE)
                        KLog.i(TAG, "云值守入口检测成功，初始化回放的默认时间格式为5分钟！")
                    }
                    else -> {
                        mVideoFragment?.timeFormatTv?.text = resources.getString(R.string.one_day)
                        rulerView?.setScaleMode(ScaleMode.KEY_DAY)
                        KLog.i(TAG, "云值守入口检测成功，初始化回放的默认时间格式为1天！")
                    }

                }
            }
        }
        override fun onVideoPause(isFlv: Boolean, position: Int) {
            // Pausing an FLV stream stops the time bar. onVideoSuccess starts it again.
            if (isFlv) {
                mVideoDownloadFragment?.closeMoveTimeBar()
            }

        }

        override fun returnLiving() {
            super.returnLiving()
            this@VideoActivity.returnLiving()
        }
        override fun onVideoSuccess(isFlv: Boolean, position: Int) {
            mVideoDownloadFragment?.openMoveTimeBar()
            if (isFlv) {
                // Any pending 4096 message is dropped before a new one is queued. Several FLV
                // successes within 2 seconds therefore leave a single message, 2000 ms after the
                // last of them.
                if (mHandler.hasMessages(4096)) {
                    mHandler.removeMessages(4096)
                }
                mHandler.sendEmptyMessageDelayed(4096, 2000)

            }
            // Audio is enabled only for non-FLV streams. A failure always disables it.
            setAudioBtn(!isFlv)
            onVideoPlaySuccess()
        }

        override fun onVideoFailure(isFlv: Boolean, position: Int) {
            KLog.w(TAG, "onVideoFailure(isFlv:$isFlv,position:$position)~")
            setAudioBtn(false)
            closeConfigAiDialog()
        }

        override fun onTempPhotoClick() {
            super.onTempPhotoClick()
        }
        override fun landScapeOrPortrait(landScape: Boolean) {
            manualSwitchOrientation(
                if (landScape) {
                    1
                } else 0
            )
        }

        override fun onSnapShot(data: ShakeCheckEntity) {
            mVideoPictureFragment?.loadPictures()
        }

        override fun onQuickShot(path: String?, sharePlace: Int, snapShotTime: Long?) {
            // An empty path returns at once. A path of only whitespace passes this check and
            // reaches the else branch below.
            if (TextUtils.isEmpty(path)) {
                ToastUtil.showToast(this@VideoActivity, R.string.fail_snapshot)
                return
            }
            if (!StringUtils.isBlank(path)) {
                // Only sharePlace 0 opens the quick problem screen. Any other value does nothing.
                if (sharePlace == 0) {
                    val bundle = Bundle()
                    bundle.putBoolean("QUICK_SHOT", true)
                    bundle.putString("INTENT_IMAGE_URL", path)
                    if (!TextUtils.isEmpty(shopName)) {
                        bundle.putString("INTENT_SHOP_NAME", shopName)
                    }
                    // -1 means no shop id is known, and the key is then left out of the bundle.
                    if (shopId != -1) {
                        bundle.putInt("INTENT_SHOP_ID", shopId)
                    }
                    mDeviceData?.let {
                        bundle.putString("INTENT_DEVICE_ID", mDeviceData?.id)
                    }
                    // When the playback panel is visible, the catch time comes from the ruler.
                    // Otherwise it is the current time in mTimezone. zeroTimeFormat uses the
                    // device's default zone instead.
                    if (binding?.videoMendianVideoDownload?.visibility == View.VISIBLE) {
                        val time = mVideoDownloadFragment?.let { downloadFragment ->
                            downloadFragment.timeView?.let {
                                it.getCurrentTimeInMillisecond()
                            }
                        }
                        bundle.putString("INTENT_CATCH_TIME", zeroTimeFormat.format(time))
                        bundle.putInt("INTENT_SOURCE_TYPE", 6)
                        bundle.putString("INTENT_SOURCE_FROM", "VIDEO_ACTIVITY")
                        // The quick-shot window spans 90 seconds either side of the ruler time. A
                        // catch at 12:00:00 gives a start of 11:58:30 and an end of 12:01:30,
                        // three minutes in all.
                        val satrt = if (time != null) (time - 90_000) else null
                        val end = if (time != null) (time + 90_000) else null
                        val startTime = zeroTimeFormat.format(satrt)
                        val endTime = zeroTimeFormat.format(end)
                        bundle.putString("INTENT_START_TIME", startTime)
                        bundle.putString("INTENT_END_TIME", endTime)
                    }else{
                        bundle.putString(
                            "INTENT_CATCH_TIME",
                            TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value,mTimezone)
                        )
                        bundle.putInt(
                            "INTENT_SOURCE_TYPE",
                            6
                        )
                    }
                    bundle.putSerializable("data", mDeviceData)
                    OvoRouter.build("/libproblem/ProblemQuickCreateActivity")
                        .with(bundle)
                        .navigation()
                }
            } else {
                ToastUtil.showToast(this@VideoActivity, getString(R.string.fail_snapshot))
            }
        }
        override fun onVideoChange(device: Device?, position: Int) {
            KLog.i(TAG, "onVideoChange#$position")
            try {
                //是否回放状态
                val isPlaybackState = isPlaybackState()
                //获取切换设备时当前回放的时间
                val currentPlaybackTime = getCurrentPlaybackTime()
                mRealPosition = position
                mDeviceData = device
                // A status of 0 marks the device offline, and the audio button then stops taking
                // clicks.
                isOffline = mDeviceData?.status == 0
                binding?.videoContainerBottomAudio?.isClickable = !isOffline
                //将切换设备的storeId与cameraId发送至flutter场景
                val map = hashMapOf("storeId" to shopId.toString(), "cameraId" to mDeviceData?.id)
                FlutterBoost.instance().apply {
                    sendEventToFlutter("deviceChanged", map)
                }
                if (!TextUtils.isEmpty(mDeviceData?.name)) {
                    setTabTitle()
                }
                // isFavor 1 means favourited. Any other value, or no device, shows the
                // unfavourited icon and text.
                mIvFavor?.setImageResource(if (mDeviceData != null && mDeviceData?.isFavor == 1) {
                    R.drawable.ico_collect
                } else {
                    R.drawable.ico_uncollect
                })
                mFavorTv?.text = if (mDeviceData != null && mDeviceData?.isFavor == 1) {
                    getString(R.string.homepage_toprank_favor)
                } else {
                    getString(R.string.tab_favor)
                }
                // The first-record check runs again for each newly selected device.
                isFirstRecordCheck = true
                getDeviceSetting(mDeviceData?.id, position)
                val user = getCachedUser()
                // The kitchen share query runs only for super users who also hold the SAFE_KITCHEN
                // privilege.
                if (user?.isSuper == true && LoginUtils.isPrivileges("SAFE_KITCHEN")) {
                    getDeviceKitchenShare(mDeviceData?.id)
                }
                getOtherInfo(device)

                //检测当前设备的磁盘空间是否已损坏或者已掉线
                device?.let {
                    checkDeviceStorageStatus(device)
                }

                mVideoPictureFragment?.hidePassFlowData()
                mVideoPictureFragment?.getShopEvent()
                if (mVideoDownloadFragment != null) {
                    if (mVideoDownloadFragment?.timeView != null) {
                        mVideoDownloadFragment?.timeView?.let {
                            it.moveScaleLocal = 1
                        }

                    }
                }

                mVideoFragment?.currentSpeed = 0
                // If the device-manager toggle is unchecked, performClick switches it on. Playback
                // is resumed only when the old device was already in playback.
                if (mVideoDownloadFragment != null && videoType == "VIDEO_FLV") {
                    KLog.i(TAG, "Video button set check: true mStartTime :${mStartTime}")
                    if (binding?.videoMendianDeviceManager?.isChecked == true) {
                        switchLivingHistory(true)
                        replayAfterDeviceChange(currentPlaybackTime)
                    } else {
                        binding?.videoMendianDeviceManager?.performClick()

                        if (isPlaybackState) {
                            replayAfterDeviceChange(currentPlaybackTime)

                        }
                    }
                } else {
                    if (binding?.videoMendianDeviceManager?.isChecked == true) {
                        KLog.i(TAG, "回放下切换，不清空 sss pushstarttime & mStartTime :${mStartTime}")
                        switchLivingHistory(true)
                        replayAfterDeviceChange(currentPlaybackTime)

                    } else {
                        // In landscape with both times set, the new device replays the same period
                        // rather than the ruler time.
                        if (!isPortrait && !TextUtils.isEmpty(mStartTime) && !TextUtils.isEmpty(
                                mEndTime
                            )
                        ) {
                            KLog.i(
                                TAG, "横屏，切换设备~ 回放时间段：${mStartTime} ~ ${mEndTime}"
                            )
                            mVideoFragment?.playVideoPlayback(
                                mStartTime, mEndTime, null, mVideoDownloadFragment?.cloudRecord ?: false
                            )
                        } else {
                            if (isPlaybackState) {
                                switchLivingHistory(true)
                                replayAfterDeviceChange(currentPlaybackTime)

                            }
                        }
                    }
                }
                videosListDropDownView?.updateSelectedPosition(position)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onFlagChange(flag: Int) {
            // The flag is copied to the download fragment so both hold the same value.
            this@VideoActivity.flag = flag
            mVideoDownloadFragment?.flag = flag
        }

        override fun onSpeedSelect(current: Int) {
            if (mVideoFragment != null && mVideoDownloadFragment != null) {
                val timeMil = mVideoDownloadFragment?.timeView?.let {
                    it.currentTimeInMillisecond
                }
                val currentTimeMillis = System.currentTimeMillis()
                KLog.i(TAG, "current:${currentTimeMillis} timeview :${timeMil}")
                var timeMil1 = timeMil
                // Playback never starts later than 30 seconds before now. With now at 12:00:00 and
                // the ruler at 11:59:50, playback starts at 11:59:30. A ruler time of 11:50:00 is
                // kept as it is.
                val sss = currentTimeMillis - 30_000  //拿30s之前的时间回放。
                if (timeMil1 != null && timeMil1 > sss) {
                    timeMil1=sss
                    KLog.i(TAG, "取30s之前的时间回放！${timeMil1}")
                }
                val start = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(timeMil1)
                // The end time is always 23:59:59 on the day of the start time, so playback runs
                // to the end of that day.
                val end = DateChangeUtils.StringToString(
                    start, DateChangeUtils.DateStyle.YYYY_MM_DD
                ) + " " + "23:59:59"
                // The ruler step is 2 raised to the speed index: 0 gives 1, 2 gives 4, 3 gives 8.
                // A device change resets the speed to 0 and the step to 1, which keeps the two in
                // step.
                mVideoDownloadFragment?.timeView?.moveScaleLocal = Math.pow(2.0, current.toDouble()).toInt()
                mVideoFragment?.playVideoPlayback(
                    start, end, null, mVideoDownloadFragment?.cloudRecord ?: false
                )
            }
        }

        // The resolution choice is stored on the current device only. It is lost when another
        // device is selected.
        override fun onResolutionChange(isSlave: Int) {
            mDeviceData?.slave = isSlave
        }
    }

    private var mTimeMap: MutableMap<String, List<TimeSlot>> = mutableMapOf()

    private var mTimeSlots: MutableList<TimeSlot> = mutableListOf()

    private var ticketInfoDialog = TicketInfoDialog()

    private val tembLabelList: MutableList<AiTaskAlgo> = mutableListOf()

    companion object
}
