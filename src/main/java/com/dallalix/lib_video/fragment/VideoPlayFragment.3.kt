package com.dallalix.lib_video.fragment

import android.content.res.Configuration
import android.view.MotionEvent
import android.view.View
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoPlayBinding
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.manager.PlayManager
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.widget.SpeedSelectPopUpWindow
import com.teldatro.model.ungroup.Device
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.socks.library.KLog
import java.text.SimpleDateFormat

/**
 * description:视频播放页面，可以独立拿出来用
 */
class VideoPlayFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {

    override fun createPresenter(): VideoPlayPresenter? {
        return VideoPlayPresenter()
    }

    val binding by viewBinding<FragmentVideoPlayBinding>()

    interface IVideoActionCallback {
        /**
         * 移动滑动窗口
         */
        fun onFlingWindow(event: MotionEvent)

        /**
         * 点击操作
         */
        fun singleClickWindow()

        /**
         * 再放大窗口
         */
        fun onZoomWindow()

        /**
         * 重启播放
         */
        fun onRestoreWindow()

        /**
         * 双击操作
         */
        fun doubleClickWindow()

        /**
         * 窗口左右滑动
         *
         * @param e1        旧坐标
         * @param e2        新坐标
         * @param isLeftFly true 向左滑动  false 向右滑动
         */
        fun leftRightFling(e1: MotionEvent, e2: MotionEvent, isLeftFly: Boolean)

        /**
         * 点击预置点
         */
        fun onClickPreset()

        /**
         * 点击上一个视频
         */
        fun onClickPrevious()

        /**
         * 点击下一个视频
         */
        fun onClickNext()

        /**
         * 显示历史视频界面
         */
        fun onShowHistory()

        /**
         * 开始播放历史视频回调
         *
         * @param start 开始时间
         * @param end   结束时间
         */
        fun onStartPlaybackClick(start: String?, end: String?)

        /**
         * 点击playback 返回按钮
         */
        fun onPlaybackBackBtnClick()

        fun landScapeOrPortrait(isLandScape: Boolean)

        fun onSpeedSelect(position: Int)

        fun onReplayBackEnd(pushEndTime: String?)

        fun onTempPhotoClick()

        fun onGestureVolumeDown(value: Int)

        fun onGestureVolumeUp(value: Int)

        fun onGestureBrightUp(value: Float)

        fun onGestureBrightDown(value: Float)

    }

    companion object {
        /**
         * 固定回放倒退回放40秒,这个是回放的倒带时间
         */
        @JvmField
        var FIXED_REPLAY_BACK_PERIOD = 40 * 1000
    }

    private var mVideoConfig: RvcVo? = null

    private var mDeviceData: Device? = null
    private var mDeviceId: String? = null
    private val TAG = ""

    private var mCallback: IVideoActionCallback? = null

    /**
     * 视频标识，为 2 时支持切换清晰度
     */
    var mVideoFlag: Int = 0
    private var TOTAL_SIZE = 0

    private var isReplaying: Boolean = false

    private var isReplayingEnd: Boolean = false

    private var viewPageChange = false

    private var isTalkBack = false

    val zeroTimeFormat = SimpleDateFormat()

    var mRecordTimeLine = 0L

    private var mRealPosition: Int = 0

    private var pushStartTime: String? = null
    private var pushEndTime: String? = null

    /**
     * Compared against 2 (playing), 3 and 5 (restartable) and 4 (offline) in onClick.
     */
    private var mVideoPlayStatus: Int? = VideoConstants.VIDEO_NO_PLAY

    private var mNVRType: Int = 0

    /**
     * video 倍速 ,默认  1X
     *
     */
    private var currentSpeed = 0
    var mTimezone = 0f

    /**
     * Posted on mHandler to decide whether the rewind replay has run its full period.
     */
    private val mThirtyCountRunnable = Runnable { tryEndCurrentReplay() }

    /**
     * ptz长按事件相关
     */
    private var isPTZLongPressed = false
    private var isPTZShow: Boolean = false
    private var speedSelectPopUpWindow: SpeedSelectPopUpWindow? = null
    private var usePlayCloudMediaFlag: Boolean? = null
    private var isLiving = false // 是否来至直播

    private var yStepSize = 0
    private var xStepSize = 0


    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.video_mb_play -> {//播放界面---暂停按钮的父层容器 - 播放中触发
                onPauseOrRestart(false)
            }

            // Opening history also starts the rewind replay through replayBackThirtyClick.
            R.id.video_history_btn -> {//全屏回放
                mCallback?.onShowHistory()
                returnHistoryRecord()
                replayBackThirtyClick()
            }

            R.id.video_iv_preset -> trigPresetList()//预置点列表
            R.id.video_container_bottom_pause   ->  {//左下角第一个按钮暂停按钮
                if (CommonUtils.isFastRepeatClick(600, TAG)) {
                    return
                }
                try {
                    var isVideoPlaying = false
                    // Status 2 pauses the video, and 3 or 5 restart it. Any other status,
                    // including null, only shows the loading toast.
                    if (mVideoPlayStatus == 2) {
                        isVideoPlaying = true
                    } else if (mVideoPlayStatus == 3 || mVideoPlayStatus == 5) {
                        isVideoPlaying = false
                    } else {
                        ToastUtil.showToast(requireContext(), R.string.video_play_loading_ptz)
                        return
                    }
                    onPauseOrRestart(isVideoPlaying)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.video_container_bottom_volume  ->  {

                if (CommonUtils.isFastRepeatClick(600, TAG)) {
                    return
                }
                // Volume can only be toggled while the status is 2.
                if (mVideoPlayStatus == null || mVideoPlayStatus != 2) {
                    ToastUtil.showToast(requireActivity(), R.string.video_play_loading_ptz)
                    return
                }
                cancelHideBottom()
                var temp = true
                //未播放时默认清音
                if (binding.videoContainerBottomVolume != null) {
                    // The button's tag holds the current boolean state, and the opposite value is
                    // passed to openVolumeLocal.
                    val obj = binding.videoContainerBottomVolume.tag
                    temp = obj as Boolean
                }
                openVolumeLocal(!temp)
            }
            R.id.video_container_bottom_quickshot -> {//抓拍
                if (CommonUtils.isFastRepeatClick(600, TAG)) {
                    return
                }
                // Status 4 shows the offline toast. Otherwise a snapshot needs the VIDEO_SNAPSHOT
                // privilege and status 2.
                if (mVideoPlayStatus == null || mVideoPlayStatus != 4) {
                    if (!LoginUtils.isPrivileges("VIDEO_SNAPSHOT")) {
                        ToastUtil.showToast(requireContext(), getString(R.string.privileges_none))
                        return
                    }
                    cancelHideBottom()
                    if (mVideoPlayStatus == null || mVideoPlayStatus != 2) {
                        ToastUtil.showToast(requireActivity(), getString(R.string.message_quick_fail_message))
                        return
                    }
                    // Live sources take the snapshot through quickShot(0), and others capture the
                    // screen locally.
                    if (isLiving){
                        quickShot(0)
                        return
                    }
                    //本地抓拍
                    getBitMapByScreen(false)
                } else {
                    ToastUtil.showToast(requireContext(), getString(R.string.device_offline))
                }
            }
            R.id.video_container_bottom//播放器下面那一整行 - - 点击它主要是延迟隐藏
            ->{
            KLog.e(TAG, "video bottom layout clicked!")
            cancelHideBottom()}
            R.id.video_container_bottom_zoomin//最右侧横竖屏切换按钮
            -> if (mCallback != null) {
                mCallback!!.landScapeOrPortrait(DensityUtils.isLandscape(requireContext()))
            }
            R.id.video_container_bottom_talkback//语音对讲
            ->  {

                if (CommonUtils.isFastRepeatClick(600, TAG)) {
                    return
                }
                cancelHideBottom()
                // Talkback here only flips the button selection and the isTalkBack flag.
                binding.videoContainerBottomTalkback.isSelected = !isTalkBack
                isTalkBack = !isTalkBack
            }
            R.id.video_ptz_switch ->//方向键开关
            {
                if (!LoginUtils.isPrivileges("PTZ_CONTROL")) {
                    CommonUtils.showToast(activity, getString(R.string.privileges_none))
                    return
                }
                val orientation = resources.configuration.orientation

                // The PTZ state flips only in portrait or landscape, but the icon is updated from
                // isPTZShow either way.
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    isPTZShow = !isPTZShow
                    KLog.i(TAG, "点击ptz开关~isPTZShow:$isPTZShow")
                    showControlPortrait()
                    updateLandscapeGesture()

                } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    isPTZShow = !isPTZShow
                    KLog.i(TAG, "点击ptz开关~isPTZShow:$isPTZShow")
                    showControlButtons()
                    updateLandscapeGesture()
                }
                binding.videoPtzSwitch.setImageResource(if (isPTZShow) R.drawable.ico_video_directionkey else R.drawable.ico_directionkey_off_new)
            }

            R.id.video_container_bottom_resolution //切换高清/流畅
            -> {
                // Resolution switching is offered only when mVideoFlag is 2.
                if (mVideoFlag != 2) {
                    CommonUtils.showToast(activity, getString(R.string.video_not_support_switching_resolution))
                    return
                }
                showResolutionPopup(binding.videoContainerBottomResolution)
            }
            R.id.ptz_flexibility_tv //云台弹窗
            -> {
                // The PTZ popup uses the same mVideoFlag 2 check and the same toast as resolution
                // switching.
                if (mVideoFlag != 2) {
                    CommonUtils.showToast(activity, getString(R.string.video_not_support_switching_resolution))
                    return
                }
                showPtzPopUp(binding.ptzFlexibilityTv)

            }
            R.id.video_container_bottom_speed //切换视频播放倍数
            -> {
                KLog.e(TAG, "speed X click!")
                // The popup is built once, so mNVRType and playRateList are read on the first
                // click only.
                if (null == speedSelectPopUpWindow) {
                    speedSelectPopUpWindow = SpeedSelectPopUpWindow(requireActivity(), mNVRType, mVideoConfig?.playRateList, object : SpeedSelectPopUpWindow.Callback {
                        override fun onItemSelect(position: Int) {
                            // Positions -1 to 4 map to 0.5x to 16x, and 0 is 1x. currentSpeed
                            // keeps the position, not the rate.
                            when (position) {
                                -1 -> binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_0_5x)
                                0 -> binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_1x)
                                1 -> binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_2x)
                                2 -> binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_4x)
                                3 -> binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_8x)
                                4 -> binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_16x)
                            }
                            currentSpeed = position
                            // Cloud media sets the speed on the player directly. Otherwise the
                            // callback handles it.
                            if (usePlayCloudMediaFlag == true) {
                                binding.videoPlPlayView.setIjkSpeed(currentSpeed)
                            } else {
                                mCallback?.onSpeedSelect(position)
                            }
                        }
                    })
                }
                speedSelectPopUpWindow?.showWindow(view, currentSpeed)
            }
            R.id.last_video_iv -> {//上一个摄像头
                val position = mRealPosition -1
                // Valid positions run from 0 to TOTAL_SIZE - 1. Out-of-range presses only show a
                // toast.
                if (position >= 0){
                    startChangeVideo(position)
                    viewPageChange = true
                }else{
                    ToastUtil.showToast(requireActivity().applicationContext, R.string.already_last_one)
                    return
                }
            }
            R.id.next_video_iv -> {//下一个摄像头
                val position = mRealPosition +1
                if (position < TOTAL_SIZE){
                    startChangeVideo(position)
                    viewPageChange = true
                }else{
                    ToastUtil.showToast(requireActivity().applicationContext, R.string.already_the_last_device)
                    return
                }
            }

            R.id.video_temp_photo -> mCallback?.onTempPhotoClick()
            // Presses within 600 ms are dropped. Live sources do not seek.
            R.id.video_fast_forward_btn -> if (CommonUtils.isFastRepeatClick(600, TAG)) {
                return
            } else {
                KLog.i(TAG, "fastForwardVideo 快进+15s")
                if (!isLiving) {
                    fastForwardVideo()
                }
            }
            R.id.video_rewind_btn -> if (CommonUtils.isFastRepeatClick(600, TAG)) {
                return
            } else {
                KLog.i(TAG, "rewindVideo 快退-15s")
                if (!isLiving) {
                    rewindVideo(null, null)
                }
            }
        }
    }

    /**
     * 播放回看录像的权限：RECORD_REPLAY
     */
    private fun checkVideoRecordPrivilege (): Boolean {
        KLog.i(TAG, "checkVideoRecordPrivilege()~")
        // A device with supportVideoPlayback 0 has no replay. When mDeviceData is null this check
        // is skipped.
        if (mDeviceData != null) {
            //检测是否是支持云中心的摄像头
            if (mDeviceData!!.supportVideoPlayback == 0) {
                //不是云中心的支持摄像头，无回放
                return false
            }
        }
        val versionUtil = VersionUtil.getInstance(requireContext().applicationContext)
        //检测当前是否是Mini版本（不使用点录功能的版本）
        val isMiniVersion = versionUtil?.isMiniSo == true
        // The mini version allows replay without checking RECORD_REPLAY.
        if (isMiniVersion) {
            //当前是小版本，直接允许
            return true
        }
        if (LoginUtils.isPrivileges("RECORD_REPLAY")) {
            return true
        }
        return false
    }

    /**
     * 长按向下
     */
    fun ptzMoveDown() {//云台移动
        // Devices with thirdpartType "3" are moved through the player view. All others go through
        // PlayManager by device id. Direction codes are 1 up, 2 down, 3 left, 4 right.
        if (mDeviceData?.thirdpartType == "3") {
            binding.videoPlPlayView.setUlcDevicePtz(xStepSize, 2)
        } else {
            PlayManager.getInstance().ptzCtrl(yStepSize, 2, mDeviceId)
        }
        // Queues message 22222 on mHandler after the click delay. The other move methods do the
        // same.
        mHandler.sendEmptyMessageDelayed(22222, getPointClickDelay().toLong())
    }


    /**
     * 长按向右
     */
    fun ptzMoveRight() {
        KLog.i(TAG, " onClick ptz right ! isPTZLongPressed: $isPTZLongPressed")

        if (mDeviceData?.thirdpartType == "3") {
            binding.videoPlPlayView.setUlcDevicePtz(xStepSize, 4)
        } else {
            PlayManager.getInstance().ptzCtrl(xStepSize, 4, mDeviceId)
        }
        mHandler.sendEmptyMessageDelayed(22222, getPointClickDelay().toLong())
    }

    /**
     * 长按向上
     */
    fun ptzMoveUp() {
        if (mDeviceData?.thirdpartType == "3") {
            binding.videoPlPlayView?.setUlcDevicePtz(xStepSize, 1)
        } else {
            PlayManager.getInstance().ptzCtrl(yStepSize, 1, mDeviceId)
        }
        mHandler.sendEmptyMessageDelayed(22222, getPointClickDelay().toLong())
    }

    /**
     * 长按向左
     */
    fun ptzMoveLeft() {
        if (mDeviceData?.thirdpartType == "3") {
            binding.videoPlPlayView.setUlcDevicePtz(xStepSize, 3)
        } else {
            PlayManager.getInstance().ptzCtrl(xStepSize, 3, mDeviceId)
        }
        mHandler.sendEmptyMessageDelayed(22222, getPointClickDelay().toLong())
    }


    /**
     * Always returns 500 ms.
     */
    private fun getPointClickDelay(): Int {
        isV7Vsif()
        return 500;
    }

    private fun isV7Vsif(): Boolean {
        return mNVRType == 2 && mDeviceData != null && (mDeviceData!!.accessType as Int? == 1)
    }

    /**
     * 点击回放固定时长之前录像的按钮
     */
    fun replayBackThirtyClick() {
        // A second press while the rewind replay is still running is ignored.
        if (isReplaying && !isReplayingEnd) {
            //回看中，不允许点击
            return
        }
        if (!isReplaying) {
            isReplaying = true
            isReplayingEnd = false

            mRecordTimeLine = TimeUtil.getCurrentTime(mTimezone)
            // Playback starts FIXED_REPLAY_BACK_PERIOD milliseconds before the current time in
            // mTimezone.
            pushStartTime = zeroTimeFormat.format(mRecordTimeLine - FIXED_REPLAY_BACK_PERIOD)
            KLog.i(TAG, "set pushStartTime~:$pushStartTime")
            // The end is 23:59:59 of the current day in the same timezone, so playback can run on
            // past the start point.
            pushEndTime = TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.YYYY_MM_DD.value, mTimezone) + " 23:59:59"
            playVideoPlayback(pushStartTime, pushEndTime)
        } else {
            // Only after tryEndCurrentReplay has set isReplayingEnd does a press leave replay. It
            // clears the timeline, sets mVideoFlag to 2, binds the player again and reports
            // pushStartTime.
            if (isReplayingEnd) {
                mRecordTimeLine = -1

                isReplaying = false
                isReplayingEnd = false

                mVideoFlag = 2
                bind2Play()
                refreshReplayButton()
                mCallback?.onReplayBackEnd(pushStartTime)
            }
        }
    }

    /**
     * 检查回放是否已播满固定时长，未播满则继续等待
     */
    private fun tryEndCurrentReplay() {
        // The runnable can fire after the fragment has left its activity, so it stops here before
        // touching the activity.
        if (binding.videoPlPlayView == null || activity == null || requireActivity().isFinishing) {
            return
        }
        val currentTime = binding.videoPlPlayView.currentTimeLong
        // The Long position is narrowed to Int before it is compared with
        // FIXED_REPLAY_BACK_PERIOD.
        val currentTimeLong = currentTime.toInt()
        KLog.i(TAG, "after 30s : current video Time:" + currentTime + " videoTotal: " +
                currentTimeLong)
        // Reschedules the check for whatever part of the fixed period is still left. For example,
        // at 25000 ms played it waits another 40000 - 25000 = 15000 ms. A position of 0 is not
        // rescheduled and falls through to end the replay.
        if (currentTimeLong != 0 && currentTimeLong < FIXED_REPLAY_BACK_PERIOD) {
            val needWaitMiniPeriod = (FIXED_REPLAY_BACK_PERIOD - currentTimeLong)
            mHandler.removeCallbacks(mThirtyCountRunnable)
            mHandler.postDelayed(mThirtyCountRunnable, needWaitMiniPeriod.toLong())
            return
        }

        isReplayingEnd = true
        refreshReplayButton()
    }

    /**
     * 倒退回放期间重新开始计时，回放结束后不再计时
     */
    private fun refreshReplayButton() {
        // The old runnable is removed before posting, so at most one end check is pending.
        if (isReplaying && !isReplayingEnd) {
            mHandler.removeCallbacks(mThirtyCountRunnable)
            mHandler.postDelayed(mThirtyCountRunnable, FIXED_REPLAY_BACK_PERIOD.toLong())
        }
    }
}
