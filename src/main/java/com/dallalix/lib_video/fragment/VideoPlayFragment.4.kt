package com.dallalix.lib_video.fragment

import android.os.Message
import android.view.View
import com.oblaria.lib_video.R
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.manager.PlayManager
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.dallalix.lib_video.widget.ResolutionPopWindow
import com.dallalix.lib_video.widget.SpeedSelectPopUpWindow
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

class VideoPlayFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {

    private var cachedCoverImagePath: String? = null

    private var currentSpeed = 0

    private var isPTZShow = false

    private var mCallback: IVideoActionCallback? = null

    private var mDeviceData: Device? = null

    private var mDeviceId: String? = null

    private var mIntentFrom: String? = null

    private var mRealPosition = 0

    private var mResolutionPop: ResolutionPopWindow? = null

    var mVideoModel: VideoViewModel? = null

    private var shopId: Int? = null

    val TAG = "VideoPlayFragment"

    private var mVideoFlag = 0

    private val MSG_REPLAY_TIME_OVER = 99999

    private var mVideoPlayStatus: Int? = null

    private var mDeviceList: List<Device> = ArrayList()

    private var isLiving = false

    private var isHandleMoveEvent = false

    private var yStepSize = 0

    private var xStepSize = 0

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
        // Any exception from a message is printed and swallowed, so one failing message never
        // stops the others from being handled.
        try {
            when (message.what) {
                4104 ->
                    getAudioCall()
                MSG_REPLAY_TIME_OVER ->
                    tryEndCurrentReplay()
                256 -> { //隐藏加载视图，显示控制按钮
                    binding.videoLoading.visibility = View.GONE
                    binding.videoLoading.stopProgress()
                    binding.videoMbPlay.visibility = View.GONE
                    binding.videoContainerBottomPause.setImageResource(R.drawable.ico_video_pause)
                    //实时视频且设备支持云台并有云台权限时显示云台
                    val deviceData = mDeviceData
                    // The mutable field is copied to a local so the null check smart-casts. The
                    // PTZ bar needs live mode (flag 2), ptzEnable 1 and the PTZ_CONTROL privilege.
                    if (mVideoFlag == 2 && deviceData != null && deviceData.ptzEnable == 1
                        && LoginUtils.isPrivileges("PTZ_CONTROL")
                    ) {
                        binding.videoContainerPtz.visibility = View.VISIBLE
                    } else
                        binding.videoContainerPtz.visibility = View.GONE

                    checkZoomLayout()
                    showControlButtons()

                }
                512 -> { //隐藏控制栏，显示加载视图
                    binding.videoMbPlay.visibility = View.GONE
                    binding.videoContainerBottom.visibility = View.GONE
                    binding.videoContainerPtz.visibility = View.GONE
                    // viewPageChange forces the loading view to restart even if it is already
                    // running, so a swipe to another device shows that device's cover. The flag is
                    // cleared below whether or not it was used.
                    if (!binding.videoLoading.isStart || viewPageChange) {
                        binding.videoLoading.visibility = View.VISIBLE
                        // 优先使用缓存的封面图片
                        val cachedImagePath = getCachedCoverImagePath(mDeviceId)
                        if (cachedImagePath != null) {
                            KLog.i(TAG, "使用缓存的封面图: $cachedImagePath")
                            binding.videoLoading.showThumbUrl("file://$cachedImagePath")
                        } else {
                            // 如果没有缓存,使用原有的设备缩略图
                            KLog.i(TAG, "使用设备的thumbUrl: ${mDeviceData?.thumbUrl}")
                            binding.videoLoading.showThumbUrl(mDeviceData?.thumbUrl)
                        }
                        binding.videoLoading.startProgress()
                    }
                    viewPageChange = false
                    showControlButtons()
                }
                1792 -> { //隐藏界面控件
                    if (mHandler.hasMessages(1792))
                        mHandler.removeMessages(1792)
                    // The resolution popup is dismissed together with the controls, so it isn't
                    // left floating over a hidden bar.
                    if (mResolutionPop != null && mResolutionPop!!.isShowing) {
                        mResolutionPop?.dismiss()
                    }
                    hideOrShowUI(false)
                }
                // Skipped while the play status is 4. Any pending hide is cancelled first, so each
                // show restarts the 5-second timer from now and the controls don't vanish early.
                2048 -> if (mVideoPlayStatus == null || mVideoPlayStatus != 4) {
                    if (mHandler.hasMessages(1792))
                        mHandler.removeMessages(1792)
                    hideOrShowUI(true)
                    if (mHandler.hasMessages(1792)) mHandler.removeMessages(1792)
                    //5秒后消失UI
                    mHandler.sendEmptyMessageDelayed(1792, 5000)
                }
                88888 -> { //单击切换控制栏显示
                    KLog.i(TAG, "MSG_SINGLE_TAP click!")
                    // Taps are ignored unless the status is 1, 2 or 3. A tap hides visible
                    // controls through 1792, or shows hidden ones through 2048.
                    if (mVideoPlayStatus == 2 || mVideoPlayStatus == 3 || mVideoPlayStatus == 1) {
                        if (binding.videoContainerBottom.visibility == View.VISIBLE) {
                            mHandler.sendEmptyMessage(1792)
                        } else if (binding.videoContainerBottom.visibility == View.GONE) {
                            // The volume and PTZ buttons are only considered in live mode. In
                            // other modes PTZ is forced hidden.
                            if (mVideoFlag == 2) {
                                binding.videoContainerBottomVolume.visibility =
                                    if (LoginUtils.isPrivileges("VOICE_OPTION")) View.VISIBLE else View.GONE
                                val deviceData = mDeviceData
                                if (deviceData != null && deviceData.ptzEnable == 1
                                    && LoginUtils.isPrivileges("PTZ_CONTROL")
                                ) {
                                    binding.videoContainerPtz.visibility = View.VISIBLE
                                }
                            } else {
                                binding.videoContainerPtz.visibility = View.GONE
                            }
                            mHandler.sendEmptyMessage(2048)
                        }
                    }
                }
                77777 ->
                    onPauseOrRestart(mVideoPlayStatus == 2)
                // isHandleMoveEvent gates all swipe handling. While PTZ is shown, a swipe drives
                // the camera instead of changing video.
                44444 -> {
                    if (isHandleMoveEvent) {
                        KLog.i(TAG, "handler # SDKConstants.MSG_MOVE_LEFT")
                        if (isPTZShow) {
                            PlayManager.getInstance().ptzCtrl(xStepSize, 3, mDeviceId)
                        } else {
                            // Outside the home store video entry, a swipe always changes video.
                            // Only there does reaching index 0 hand off to the previous shop
                            // through the callback.
                            if (mRealPosition != 0 || !"INTENT_FROM_HOME_STORE_VIDEO".equals(mIntentFrom, ignoreCase = true)) {
                                startChangeVideo(getNextVideo(true))
                                viewPageChange = true
                            } else {
                                //已经是第一条了，切换到上一个门店
                                val shop = mVideoModel?.getNextShopInfo(shopId, false, false)
                                mCallback?.onShopSelect(false, shop)
                            }
                        }
                    }
                }
                33333 -> {
                    if (isHandleMoveEvent) {
                        KLog.i(TAG, "handler # SDKConstants.MSG_MOVE_RIGHT")
                        if (isPTZShow) {
                            PlayManager.getInstance().ptzCtrl(xStepSize, 4, mDeviceId)
                        } else {
                            // Mirror of the left swipe: the last index hands off to the next shop.
                            // With an empty mDeviceList the last index is -1, so a position of 0
                            // or more never matches it here.
                            if (mRealPosition != mDeviceList.size - 1 || !"INTENT_FROM_HOME_STORE_VIDEO".equals(mIntentFrom, ignoreCase = true)) {
                                startChangeVideo(getNextVideo())
                                viewPageChange = true
                            } else {
                                //已经是最后一条了，切换到下一个门店
                                val shop = mVideoModel?.getNextShopInfo(shopId, true, false)
                                mCallback?.onShopSelect(true, shop)
                            }
                        }
                    }
                }
                55555 -> {
                    if (isHandleMoveEvent) {
                        if (isPTZShow) {
                            PlayManager.getInstance().ptzCtrl(yStepSize, 2, mDeviceId)
                        } else {
                            if (mRealPosition != mDeviceList.size - 1 || !"INTENT_FROM_HOME_STORE_VIDEO".equals(mIntentFrom, ignoreCase = true)) {
                                startChangeVideo(getNextVideo())
                                viewPageChange = true
                            } else {
                                //已经是最后一条了，切换到下一个门店
                                val shop = mVideoModel?.getNextShopInfo(shopId, true, false)
                                mCallback?.onShopSelect(true, shop)
                            }
                        }
                    }
                }
                66666 -> {
                    if (isHandleMoveEvent) {
                        if (isPTZShow) {
                            PlayManager.getInstance().ptzCtrl(yStepSize, 1, mDeviceId)
                        } else {
                            if (mRealPosition != 0 || !"INTENT_FROM_HOME_STORE_VIDEO".equals(mIntentFrom, ignoreCase = true)) {
                                startChangeVideo(getNextVideo(true))
                                viewPageChange = true
                            } else {
                                //已经是第一条了，切换到上一个门店
                                val shop = mVideoModel?.getNextShopInfo(shopId, false, false)
                                mCallback?.onShopSelect(false, shop)
                            }
                        }
                    }
                }
                // Devices with thirdpartType "3" are stopped through the play view's own call,
                // with code 6. The others go through PlayManager, and only when a device id is
                // set.
                22222 -> if (mDeviceData?.thirdpartType == "3") {
                    binding.videoPlPlayView.setUlcDevicePtz(xStepSize, 6)
                } else {
                    mDeviceId?.let {
                        PlayManager.getInstance().ptzCtrlStop(it)
                    }
                }
                22223 -> mDeviceId?.let {
                    PlayManager.getInstance().ptzCtrlStop(it)
                }
                4113 -> {
                    KLog.i(TAG, "MSG_PLAY_VIDEO : do bind2Play action@# isLiving:$isLiving")
                    bind2Play()
                }
                // Speed is reset to 1x only if the speed popup has been created. Otherwise
                // currentSpeed keeps its value.
                2304 -> if (mCallback != null) {
                    mCallback?.onVideoChange(mDeviceData, mRealPosition)
                    //切换视频后倍速恢复为1x
                    if (speedSelectPopUpWindow != null) {
                        speedSelectPopUpWindow!!.setCurrentPosition(0)
                        binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_1x)
                        currentSpeed = 0
                    }
                }
                // Only applies in live mode (flag 2). It starts playback again unless the status
                // is already 2.
                4097 -> if (mVideoFlag == 2) {
                    if (mVideoPlayStatus == null || mVideoPlayStatus != 2) {
                        startPlay(2, null, 0, "")
                        ToastUtil.showShortToast(activity, getString(R.string.auto_play_change))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 根据设备是否支持变焦显示ZoomPTZ
    private fun checkZoomLayout() {
        if (mVideoFlag == 2 && mDeviceData != null && mDeviceData!!.ptzEnable == 1 && LoginUtils.isPrivileges(
                "PTZ_CONTROL"
            )
        ) {
            if (mVideoModel != null) {
                mVideoModel!!.mVideoRvc?.let { rvc ->
                    rvc.value?.let { value ->
                        value.device?.let { device ->
                            if (device.isZoom == 1) {
                                binding.zoomPtzView.visibility = View.VISIBLE
                            } else {
                                binding.zoomPtzView.visibility = View.INVISIBLE
                            }
                            // Returning here keeps the visibility that was just set. Every path
                            // that can't reach a device falls through to INVISIBLE.
                            return
                        }
                    }
                }
            }
        }
        // INVISIBLE rather than GONE, so the zoom view still takes up its layout space.
        binding.zoomPtzView.visibility = View.INVISIBLE
    }

    /**
     * Set on every swipe that changes video, and consumed by the next 512 message.
     */
    private var viewPageChange = false

    private var speedSelectPopUpWindow: SpeedSelectPopUpWindow? = null
}
