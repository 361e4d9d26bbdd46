package com.dallalix.lib_video.fragment

import android.os.Message
import android.view.View
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.manager.PlayManager
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.VideoPlayUtils
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.dallalix.lib_video.widget.ResolutionPopWindow
import com.dallalix.lib_video.widget.SpeedSelectPopUpWindow
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.cruises.CirclePtzView
import com.socks.library.KLog

class VideoPlayFloatingFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter?>(), IVideoPlayView {
    private lateinit var mDeviceList: List<Device>
    private var mDeviceData: Device? = null
    internal var mVideoPlayUtils: VideoPlayUtils? = null
    internal var mVideoModel: VideoViewModel? = null
    private var mCallback: IVideoActionCallback? = null
    private var ptzView: CirclePtzView? = null
    private var mDeviceId: String? = null
    private var mRealPosition = 0
    private var mVideoFlag = 0
    private var isReplayingEnd = false
    private var isReplaying = false
    private var mVideoPlayStatus: Int? = null
    private var viewPageChange = false
    private var mResolutionPop: ResolutionPopWindow? = null
    private var isPTZShow = false
    private var isLiving = false
    private var currentSpeed = 0
    private var speedSelectPopUpWindow: SpeedSelectPopUpWindow? = null
    private var shopId: Int? = null
    private var mIntentFrom: String? = null
    private var xStepSize = 0
    private var yStepSize = 0

    internal val TAG = "VideoPlayFloatingFragment"

    private val MSG_REPLAY_TIME_OVER = 8900

    // Re-checks the replay progress once the waiting period has passed
    private val mThirtyCountRunnable = Runnable { mHandler.sendEmptyMessage(MSG_REPLAY_TIME_OVER) }

    private fun tryEndCurrentReplay() {
        // `activity` is tested before `requireActivity()`, which would throw on a detached
        // fragment.
        if (mVideoPlayUtils != null && activity != null && !requireActivity().isFinishing) {
            val currentTime = mVideoPlayUtils?.getCurrentTimeLong()
            val videoTotal = currentTime?.toInt()
            KLog.i(TAG, "after 30s : current video Time:" + currentTime + " videoTotal: " + videoTotal)
            if (videoTotal != null) {
                // A reported time of 0 counts as finished too, so a replay that reports no
                // progress ends instead of being rechecked forever. If the time is null, nothing
                // is rescheduled and the replay stays open.
                if (videoTotal == 0 || videoTotal >= FIXED_REPLAY_BACK_PERIOD) {
                    isReplayingEnd = true
                    refreshReplayButton()
                } else {
                    // Waits only for the remaining part of the period. For example, with a 40000
                    // ms period and 25000 reached, the check runs again after 15000 ms.
                    val internal = FIXED_REPLAY_BACK_PERIOD - videoTotal
                    // Removing first keeps at most one pending check for this runnable.
                    mHandler.removeCallbacks(mThirtyCountRunnable)
                    mHandler.postDelayed(mThirtyCountRunnable, internal.toLong())
                }
            }
        }
    }

    private fun refreshReplayButton() {
        // A full period is scheduled only while a replay is running and not yet marked ended.
        if (isReplaying && !isReplayingEnd) {
            mHandler.removeCallbacks(mThirtyCountRunnable)
            mHandler.postDelayed(mThirtyCountRunnable, FIXED_REPLAY_BACK_PERIOD.toLong())
        }
    }


    override fun handleMessage(message: Message) {
        super.handleMessage(message)
        // Any exception in a branch is printed and dropped, so a failed branch leaves the UI as it
        // was. That includes reading `mDeviceList` before it is assigned.
        try {
            when (message.what) {
                4104 -> getAudioCall()
                MSG_REPLAY_TIME_OVER -> tryEndCurrentReplay()
                // loading finished
                256 -> {
                    binding.videoLoading.visibility = View.GONE
                    binding.videoLoading.stopProgress()
                    binding.videoMbPlay.visibility = View.GONE
                    binding.videoContainerBottomPause.setImageResource(com.oblaria.lib_video.R.drawable.ico_video_pause)
                    //ptz转动
                    val device = mDeviceData
                    // The PTZ panel needs all three: `mVideoFlag` 2, `ptzEnable` 1 and the
                    // PTZ_CONTROL privilege.
                    if (mVideoFlag == 2 && device?.ptzEnable == 1 && LoginUtils.isPrivileges(
                            "PTZ_CONTROL"
                        )
                    ) {
                        binding.videoContainerPtz.visibility = View.VISIBLE
                    } else {
                        binding.videoContainerPtz.visibility = View.GONE
                    }
                    checkZoomLayout()
                    // bottom layout show
                    showControlButtons()
                }
                // loading started
                512 -> {
                    binding.videoMbPlay.visibility = View.GONE
                    binding.videoContainerBottom.visibility = View.GONE
                    binding.videoContainerPtz.visibility = View.GONE
                    // Progress restarts when it is not running, or after a swipe changed video
                    // even if it is already running. The flag is then cleared so only the first
                    // load after the swipe forces a restart.
                    if (!binding.videoLoading.isStart || viewPageChange) {
                        binding.videoLoading.visibility = View.VISIBLE
                        KLog.i(TAG, "MSG_LOADING_SHOW~videoLoading#startProgress()~")
                        binding.videoLoading.startProgress()
                    }
                    viewPageChange = false
                    // bottom layout show
                    showControlButtons()
                }
                // hide the control bar
                1792 -> {
                    // Clears any delayed hide still queued, so it cannot fire again after this
                    // explicit hide.
                    if (mHandler.hasMessages(1792)) mHandler.removeMessages(
                        1792
                    )
                    val mResolutionPop = this.mResolutionPop
                    if (mResolutionPop != null && mResolutionPop.isShowing) {
                        mResolutionPop.dismiss()
                    }
                    hideOrShowUI(false)
                }
                // show the control bar and hide it again after 5 seconds
                2048 -> if (mVideoPlayStatus == null || mVideoPlayStatus != 4) {
                    if (mHandler.hasMessages(1792)) mHandler.removeMessages(
                        1792
                    )
                    hideOrShowUI(true)
                    if (mHandler.hasMessages(1792)) mHandler.removeMessages(
                        1792
                    )
                    mHandler.sendEmptyMessageDelayed(1792, 5 * 1000.toLong())
                }
                // single tap
                88888 -> {
                    KLog.i(TAG, "MSG_SINGLE_TAP click!")
                    // Taps toggle the bar only in statuses 1, 2 and 3. A bar that is INVISIBLE
                    // matches neither branch below.
                    if (mVideoPlayStatus == 2
                        || mVideoPlayStatus == 3
                        || mVideoPlayStatus == 1
                    ) {
                        if (binding.videoContainerBottom.visibility == View.VISIBLE) {
                            mHandler.sendEmptyMessage(1792)
                        } else if (binding.videoContainerBottom.visibility == View.GONE) {
                            if (mVideoFlag == 2) {
                                binding.videoContainerBottomVolume.visibility =
                                    if (LoginUtils.isPrivileges("VOICE_OPTION")) View.VISIBLE else View.GONE
                                if (mVideoFlag == 2) {
                                    val device = mDeviceData
                                    //ptz
                                    if (device != null && device.ptzEnable == 1 && LoginUtils.isPrivileges(
                                            "PTZ_CONTROL"
                                        )
                                    ) {
                                        binding.videoContainerPtz.visibility = View.VISIBLE
                                    }
                                }
                            } else {
                                binding.videoContainerPtz.visibility = View.GONE
                            }
                            //延时5秒隐藏控制栏
                            mHandler.sendEmptyMessage(2048)
                        }
                    }
                }
                // move left: PTZ control, previous video or previous shop
                44444 -> {
                    KLog.i(TAG, "handler # SDKConstants.MSG_MOVE_LEFT")
                    if (isPTZShow) {
                        PlayManager.instance.ptzCtrl(xStepSize, 3, mDeviceId)
                    } else {
                        // At the first video of a home store list, swiping left moves to the
                        // previous shop instead of wrapping to another video.
                        if (mRealPosition == 0 && "INTENT_FROM_HOME_STORE_VIDEO".equals(
                                mIntentFrom, ignoreCase = true
                            )
                        ) {
                            val info = mVideoModel?.getNextShopInfo(shopId, false, false)
                            mCallback?.onShopSelect(false, info)
                        } else {
                            startChangeVideo(getNextVideo(true))
                            // Makes the next 512 restart the loading progress for the new video.
                            viewPageChange = true
                            WDZBuriedPointManager.getInstance().addPoint(
                                requireActivity(),
                                EventTrackRemoteCruise.BP_REMOTE_SLIDE_DEVICE.pageId,
                                EventTrackRemoteCruise.BP_REMOTE_SLIDE_DEVICE.pageName,
                                BuriedPointEventType.Click
                            )
                        }
                    }
                }
                // move right: PTZ control, next video or next shop
                33333 -> {
                    KLog.i(TAG, "handler # SDKConstants.MSG_MOVE_RIGHT")
                    if (isPTZShow) {
                        PlayManager.instance.ptzCtrl(
                            xStepSize,
                            4,
                            mDeviceId
                        )
                    } else {
                        // At the last video of a home store list, swiping right moves to the next
                        // shop.
                        if (mRealPosition == mDeviceList.size - 1 && "INTENT_FROM_HOME_STORE_VIDEO".equals(
                                mIntentFrom, ignoreCase = true
                            )
                        ) {
                            val info = mVideoModel?.getNextShopInfo(shopId, true, false)
                            mCallback?.onShopSelect(true, info)
                        } else {
                            startChangeVideo(getNextVideo())
                            viewPageChange = true
                            WDZBuriedPointManager.getInstance().addPoint(
                                requireActivity(),
                                EventTrackRemoteCruise.BP_REMOTE_SLIDE_DEVICE.pageId,
                                EventTrackRemoteCruise.BP_REMOTE_SLIDE_DEVICE.pageName,
                                BuriedPointEventType.Click
                            )
                        }
                    }
                }
                // vertical PTZ moves
                55555 -> if (isPTZShow) {
                    PlayManager.instance.ptzCtrl(yStepSize, 2, mDeviceId)
                }
                66666 -> if (isPTZShow) {
                    PlayManager.instance.ptzCtrl(
                        yStepSize,
                        1,
                        mDeviceId
                    )
                }
                // stop PTZ movement
                22222 -> if ("3" == mDeviceData?.thirdpartType) {
                    mVideoPlayUtils?.setUlcDevicePtz(
                        xStepSize,
                        6
                    )
                } else {
                    mDeviceId?.let {
                        PlayManager.instance.ptzCtrlStop(it)
                    }
                }
                22223 -> mDeviceId?.let {
                    PlayManager.instance.ptzCtrlStop(it)
                }
                4113 -> {
                    KLog.i(TAG, "MSG_PLAY_VIDEO : do bind2Play action@# isLiving:$isLiving")
                    bind2Play()
                }
                // video changed: notify the callback and reset the speed to 1x
                2304 -> {
                    // The speed is reset only when both a callback and the speed window exist.
                    // Otherwise the speed label keeps its previous value.
                    mCallback?.let { callback ->
                        callback.onVideoChange(mDeviceData, mRealPosition)
                        speedSelectPopUpWindow?.let {
                            it.setCurrentPosition(0)
                            binding.videoContainerBottomSpeed.text =
                                resources.getString(com.oblaria.lib_video.R.string.video_speed_1x)
                            currentSpeed = 0
                        }
                    }
                }
                4096 -> {

                }
                // switch the live video to another stream
                4097 -> {
                    // Only for `mVideoFlag` 2, and skipped when the status is already 2.
                    if (mVideoFlag == 2
                        && (mVideoPlayStatus == null || mVideoPlayStatus != 2)
                    ) {
                        startPlay(
                            2,
                            null,
                            0,
                            ""
                        )
                        ToastUtil.showShortToast(
                            activity,
                            getString(com.oblaria.lib_video.R.string.auto_play_change)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkZoomLayout() {
        val device = mDeviceData
        // Zoom controls need the same PTZ conditions plus `isZoom()` 1 on the view model's device.
        if ((mVideoFlag == 2 && device != null && device.ptzEnable == 1
                    && LoginUtils.isPrivileges("PTZ_CONTROL"))
            && mVideoModel?.mVideoRvc?.value?.device?.isZoom() == 1
        ) {
            ptzView?.visibility = View.VISIBLE
        } else {
            // Uses INVISIBLE, not GONE, so the view keeps its layout space.
            ptzView?.visibility = View.INVISIBLE
        }
    }

    companion object {
        @JvmField
        var FIXED_REPLAY_BACK_PERIOD = 40000
    }
}
