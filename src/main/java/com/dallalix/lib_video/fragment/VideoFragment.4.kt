package com.dallalix.lib_video.fragment

import android.content.Context
import android.os.Message
import android.view.View
import com.oblaria.lib_video.R
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.LandscapeNewTouchListener
import com.dallalix.lib_video.manager.PlayManager
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.widget.ResolutionPopWindow
import com.dallalix.lib_video.widget.SpeedSelectPopUpWindow
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

@Suppress("RedundantVisibilityModifier", "MemberVisibilityCanBePrivate")
public class VideoFragment: BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {

    private val TAG = VideoFragment::class.java.simpleName

    private var TOTAL_SIZE: Int = 0

    private var mVideoFlag = 1
    private var mRealPosition = 0
    private var isReplaying = false
    private var mDeviceData: Device? = null
    private var mDeviceId: String? = null
    private var isPTZShow = false
    private var viewPageChange = false
    private val MSG_REPLAY_TIME_OVER = 0
    private var mCallback: IVideoActionCallback? = null
    private var mLandscapeTouchListener: LandscapeNewTouchListener? = null
    private val mLoadingViews: MutableList<View> = ArrayList()
    private var mVideoDownloadFragment: VideoDownloadFragment? = null

    private var mVideoPlayStatus: Int? = null

    private var speedSelectPopUpWindow: SpeedSelectPopUpWindow? = null
    private var mResolutionPop: ResolutionPopWindow? = null

    private var currentSpeed: Int = 0

    private var yStepSize = 0
    private var xStepSize = 0

    override fun handleMessage(message: Message) {
        super.handleMessage(message)

        // Any exception from a branch is printed and swallowed, so one bad message never stops the
        // handler.
        try {
            val what = message.what
            when (what) {
                MSG_REPLAY_TIME_OVER -> {
                    // Returns at once, skipping the UI updates of the other branches.
                    tryEndCurrentReplay()
                    return
                }
                256 -> {

                    TOTAL_SIZE = mLoadingViews.size

                    // TOTAL_SIZE is re-read each time, so the list may change between messages.
                    // Only the view at mRealPosition is hidden; every other loading view stays
                    // visible.
                    for (i in 0 until TOTAL_SIZE) {
                        if (i == mRealPosition) {
                            mLoadingViews[i].visibility = View.GONE
                        } else {
                            mLoadingViews[i].visibility = View.VISIBLE
                        }
                    }

                    binding.videoLoading.visibility = View.GONE
                    binding.videoLoading.stopProgress()
                    binding.videoMbPlay.visibility = View.GONE
                    binding.videoContainerBottomPause.setImageResource(R.drawable.ico_video_pause)
                    // The PTZ panel needs all of these: mVideoFlag 2, a device with ptzEnable 1,
                    // and the PTZ_CONTROL privilege. Otherwise it is hidden.
                    if (mVideoFlag == 2 && mDeviceData != null && mDeviceData!!.ptzEnable == 1 && LoginUtils.isPrivileges("PTZ_CONTROL")) {
                        binding.videoContainerPtz.visibility = View.VISIBLE
                    } else {
                        binding.videoContainerPtz.visibility = View.GONE
                    }
                    checkZoomLayout()
                    showControlButtons()
                }

                512 -> {

                    binding.videoMbPlay.visibility = View.GONE
                    binding.videoContainerBottom.visibility = View.GONE
                    binding.videoContainerPtz.visibility = View.GONE
                    // Progress is restarted only if it is not already running or the page just
                    // changed, so repeated loading messages don't reset the animation; the page
                    // flag is consumed below.
                    if (!binding.videoLoading.isStart || viewPageChange) {
                        binding.videoLoading.visibility = View.VISIBLE
                        binding.videoLoading.startProgress()
                    }
                    viewPageChange = false
                    showControlButtons()
                    TOTAL_SIZE = mLoadingViews.size
                    for (i in 0 until TOTAL_SIZE) {
                        mLoadingViews[i].visibility = View.VISIBLE
                        mLoadingViews[i].setOnTouchListener(mLandscapeTouchListener)
                    }
                }
                1792 -> { // hide the controls
                    // Drops queued hide messages so a delayed auto-hide does not fire again after
                    // this one.
                    if (mHandler.hasMessages(1792)) {
                        mHandler.removeMessages(1792)
                    }
                    if (mResolutionPop != null && mResolutionPop?.isShowing!!) {
                        mResolutionPop?.dismiss()
                    }
                    hideOrShowUI(false)
                }
                2048 -> { // show the controls

                    // A null status still shows the controls; only status 4 suppresses them.
                    if (mVideoPlayStatus == null || mVideoPlayStatus != 4) {
                        if (mHandler.hasMessages(1792)) {
                            mHandler.removeMessages(1792)
                        }
                        hideOrShowUI(true)
                        //如果显示控制条超过5秒无操作就自动消失
                        if (mHandler.hasMessages(1792)) {
                            mHandler.removeMessages(1792)
                        }
                        // Clearing any pending hide first keeps a single timer, so each show
                        // restarts the full 5-second countdown instead of an earlier one hiding
                        // the bar early.
                        mHandler.sendEmptyMessageDelayed(1792, 5000L)
                    }
                }
                88888 -> { // single tap
                    KLog.i(TAG, "MSG_SINGLE_TAP click!")
                    // Taps only toggle the controls in statuses 1, 2 or 3. A bottom bar that is
                    // INVISIBLE matches neither branch, so the tap is ignored.
                    if (mVideoPlayStatus == 2 || mVideoPlayStatus == 3 || mVideoPlayStatus == 1) {
                        if (binding.videoContainerBottom.visibility == View.VISIBLE) {
                            mHandler.sendEmptyMessage(1792)
                        } else if (binding.videoContainerBottom.visibility == View.GONE) {

                            if (mVideoFlag == 2) {
                                if (LoginUtils.isPrivileges("VOICE_OPTION")) {
                                    binding.videoContainerBottomVolume.visibility = View.VISIBLE
                                } else {
                                    binding.videoContainerBottomVolume.visibility = View.GONE
                                }
                                if (mVideoFlag == 2 && mDeviceData != null && mDeviceData!!.ptzEnable == 1 && LoginUtils.isPrivileges("PTZ_CONTROL")) {
                                    binding.videoContainerPtz.visibility = View.VISIBLE
                                }
                            } else {
                                binding.videoContainerPtz.visibility = View.GONE
                            }
                            mHandler.sendEmptyMessage(2048)
                        }
                    }

                }
                44444 -> { //左
                    KLog.i(TAG, "handler # SDKConstants.MSG_MOVE_LEFT")
                    // Horizontal moves use xStepSize and are sent only while the PTZ panel is
                    // shown; otherwise the gesture does nothing.
                    if (isPTZShow) {
                        PlayManager.getInstance().ptzCtrl(xStepSize, 3, mDeviceId)
                    }
                }
                33333 -> { //右
                    KLog.i(TAG, "handler # SDKConstants.MSG_MOVE_RIGHT")
                    if (isPTZShow) {
                        PlayManager.getInstance().ptzCtrl(xStepSize, 4, mDeviceId)
                    }
                }
                66666 -> { //上
                    // Vertical gestures are ignored during replay. With PTZ shown they tilt the
                    // camera with yStepSize; otherwise they switch to the previous or next device.
                    if (!isReplaying) {
                        KLog.i(TAG, "切换上一个设备#MSG_MOVE_UP ")
                        if (isPTZShow) {
                            PlayManager.getInstance().ptzCtrl(yStepSize, 1, mDeviceId)
                        } else {
                            startLastVideo()
                        }
                    }
                }
                55555 -> if (!isReplaying) { //下
                    KLog.i(TAG, "切换下一个设备.MSG_MOVE_DOWN")
                    if (isPTZShow) {
                        PlayManager.getInstance().ptzCtrl(yStepSize, 2, mDeviceId)
                    } else {
                        startNextVideo()
                    }
                }
                22222 -> {
                    KLog.i(TAG, "SDKConstants.MSG_MOVE_STOP~")

                    // Devices with thirdpartType "3" are stopped through the play view. All others
                    // stop through PlayManager, and only if a device id is set.
                    if ("3" == mDeviceData?.thirdpartType) {
                        binding.videoPlPlayView.setUlcDevicePtz(xStepSize,6)
                    } else {
                        mDeviceId?.let { PlayManager.getInstance().ptzCtrlStop(it) }
                    }
                }
                22223 -> {
                    mDeviceId?.let { PlayManager.getInstance().ptzCtrlStop(it) }
                }
                4113 -> {
                    KLog.i(TAG, "MSG_PLAY_VIDEO : do bind2Play action@#")
                    bind2Play()
                }
                2304 -> {

                    if (mCallback != null) {
                        mCallback?.onVideoChange(mDeviceData, mRealPosition)
                        // Speed is reset to the first entry and the 1x label only if the speed
                        // popup was ever created. The callback fires regardless.
                        if (speedSelectPopUpWindow != null) {
                            speedSelectPopUpWindow?.setCurrentPosition(0)
                            binding.videoContainerBottomSpeed?.text = resources.getString(R.string.video_speed_1x)
                            currentSpeed = 0
                        }

                    }
                }
                4096 -> {

                }
                4099 -> {

                    if (mVideoDownloadFragment != null) {
                        mVideoDownloadFragment?.setTimeViewEnable(true)
                        mVideoDownloadFragment?.setCurrentTimeVisible(false)
                    }
                }
                4097 -> {
                    if (mVideoFlag == 2) {
                        // Playback restarts with flag 2 unless status is already 2, and a toast
                        // tells the user about the automatic change.
                        if (mVideoPlayStatus == null || mVideoPlayStatus != 2) {
                            startPlay(2, null, 0, "")
                            ToastUtil.showShortToast(activity as Context?, getString(R.string.auto_play_change))
                        }
                    }
                }
                4104 -> {
                    getAudioCall()
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
