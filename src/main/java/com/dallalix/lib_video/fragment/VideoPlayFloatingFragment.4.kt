package com.dallalix.lib_video.fragment

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.oblaria.lib_video.R
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.manager.PlayManager
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.VideoPlayUtils
import com.dallalix.lib_video.widget.SpeedSelectPopUpWindow
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.WDZBuriedPointManager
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

@SuppressLint("NonConstantResourceId")
class VideoPlayFloatingFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {
    /**
     * Holds a speed popup position from -1 to 4. The default 0 is shown as 1x.
     */
    private var currentSpeed = 0 // 默认速度
    private var mDeviceId: String? = null
    private var mDeviceData: Device? = null
    private var mCallback: IVideoActionCallback? = null
    private var ptzFlexibilityTv: TextView? = null
    private var isPTZShow: Boolean = false
    private var isPTZLongPressed: Boolean = false
    private var mVideoConfig: RvcVo? = null
    private var yStepSize = 2
    private var xStepSize = 5
    /**
     * 判断是否viewpage切换触发
     */
    private var viewPageChange: Boolean = false
    private var isReplaying: Boolean = false // 是否回放中

    private var pushStartTime: String? = null
    private var pushEndTime: String? = null
    private var isReplayingEnd: Boolean = false
    private var TOTAL_SIZE = 0
    private var mRealPosition = 0
    var mVideoPlayUtils: VideoPlayUtils? = null
    private var speedSelectPopUpWindow: SpeedSelectPopUpWindow? = null
    private var mVideoFlag = 0
    private var mTimezone = 0f
    private var isLiving = false
    private fun checkVideoRecordPrivilege():Boolean{
        KLog.i(TAG,"checkVideoRecordPrivilege()~")

        return when {
            // A null device makes this null != 0, which is true, so the version or privilege check
            // still decides.
            mDeviceData?.supportVideoPlayback != 0 -> {
                val versionUtil = VersionUtil.getInstance(requireContext().applicationContext)
                (versionUtil?.isMiniSo == true || LoginUtils.isPrivileges("RECORD_REPLAY"))
            }

            else -> false
        }
    }
    /**
     * 更新历史按钮显示状态
     */
    private fun updateVideoHistoryButtonVisibility() {
        // Shown only during live view and when playback is supported and allowed.
        binding.videoHistoryBtn.visibility = if (isLiving && checkVideoRecordPrivilege()) View.VISIBLE else View.GONE
    }
    val TAG: String = javaClass.simpleName
    /**
     * 播放状态
     */
    private var mVideoPlayStatus: Int? = null
    private var isTalkBack: Boolean = false// 是否在对讲
    private var isPortrait: Boolean = false // 是否竖屏
    private var mNVRType: Int = 0

    /**
     * 视频回放时的时间轴 当前播放时间
     */
    private var mRecordTimeLine: Long = -1
    /**
     * The pattern holds no letters, so SimpleDateFormat copies it literally and every call returns
     * "00:00:00", whatever time is passed in.
     */
    private val zeroTimeFormat: SimpleDateFormat = SimpleDateFormat("00:00:00")

    override fun onClick(view: View) {
        super.onClick(view)
        if (view.id == R.id.video_mb_play) {
            onPauseOrRestart(false)
        } else if (view.id == R.id.video_history_btn){
            // Portrait hands the history view to the callback. Landscape reuses the ruler button's
            // own click handling.
            if (isPortrait){
                mCallback?.onShowHistory()
            }else{
                binding.showRulerIb.performClick()
            }
            WDZBuriedPointManager.getInstance().addPoint(
                requireContext(),
                EventTrackRemoteCruise.BP_REMOTE_REPLAY.pageId,
                EventTrackRemoteCruise.BP_REMOTE_REPLAY.pageName,
                BuriedPointEventType.Click
            )
        } else if (view.id == R.id.video_iv_preset) {
            mCallback?.showPresetLayout()
        } else if (view.id == R.id.video_container_bottom_pause) {// 播放暂停
            // Repeated clicks within 600 ms are dropped before any status check or toast.
            if (CommonUtils.isFastRepeatClick(600)){
                return
            }
            try {
                // && binds tighter than ||, so this reads null || (not 2 and not 3 and not 5).
                // Only statuses 2, 3 and 5 get past this check.
                if (mVideoPlayStatus == null || mVideoPlayStatus != 2
                    && mVideoPlayStatus != 3
                    && mVideoPlayStatus != 5) {
                    ToastUtil.showToast(requireContext(), R.string.video_play_loading_ptz)
                    return
                }
                if (mVideoPlayStatus != null && mVideoPlayStatus == 2) {
                    WDZBuriedPointManager.getInstance().addPoint(
                        requireContext(),
                        EventTrackRemoteCruise.BP_REMOTE_PAUSE.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_PAUSE.pageName,
                        BuriedPointEventType.Click
                    )
                }
                // Only status 2 passes true; statuses 3 and 5 pass false.
                onPauseOrRestart(mVideoPlayStatus != null && mVideoPlayStatus == 2)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (view.id == R.id.video_container_bottom_volume) {// 声音开关
            if (CommonUtils.isFastRepeatClick(600)){
                return
            }
            // Volume can only be toggled while the status is 2.
            if (mVideoPlayStatus == null || mVideoPlayStatus != 2){
                ToastUtil.showToast(requireActivity(), R.string.video_play_loading_ptz)
                return
            }
            cancelHideBottom()
            // Passes the inverse of the Boolean stored in the volume view's tag.
            openVolumeLocal(!(if (binding.videoContainerBottomVolume != null) binding.videoContainerBottomVolume.getTag() as Boolean else true))
        } else if (view.id == R.id.video_container_bottom_quickshot) {// 快照
            if (CommonUtils.isFastRepeatClick(600)){
                return
            }
            // Offline status 4 is checked first so it gets its own message, not the generic
            // failure below.
            if (mVideoPlayStatus != null && mVideoPlayStatus == 4){
                ToastUtil.showToast(requireContext(), getString(R.string.device_offline))
                return
            }
            cancelHideBottom()
            if (mVideoPlayStatus == null || mVideoPlayStatus != 2) {
                ToastUtil.showToast(
                    requireActivity(),
                    getString(R.string.message_quick_fail_message)
                )
                return
            }
            quickShot(0)
        } else if (view.id == R.id.video_container_bottom) {
            KLog.e(TAG, "video bottom layout clicked!")
            cancelHideBottom() // bottom被点击去掉延迟
        } else if (view.id == R.id.video_container_bottom_zoomin) {
            mCallback?.apply {
                landScapeOrPortrait(DensityUtils.isLandscape(requireContext()))
            }
        } else if (view.id == R.id.video_container_bottom_talkback) {
            if (CommonUtils.isFastRepeatClick(600)){
                return
            }
            cancelHideBottom()
            // The view is selected from the old value before the flip, so it ends up showing the
            // new state.
            binding.videoContainerBottomTalkback.isSelected = !isTalkBack
            isTalkBack = !isTalkBack
        } else if (view.id == R.id.video_ptz_switch) {// PTZ显示隐藏
            // Checked before the toggle, so isPTZShow and the icon never change without
            // PTZ_CONTROL.
            if (!LoginUtils.isPrivileges("PTZ_CONTROL")){
                CommonUtils.showToast(activity, getString(R.string.privileges_none))
                return
            }
            KLog.i(TAG,"click ptz switch~ isPortrait:$isPortrait")
            // Both branches flip isPTZShow. They differ only in which control layout is refreshed.
            if (isPortrait){
                isPTZShow = !isPTZShow
                KLog.i(TAG, "点击ptz开关~isPTZShow:$isPTZShow")
                showControlPortrait()
                updateLandscapeGesture()
            }else{
                isPTZShow = !isPTZShow
                KLog.i(TAG, "点击ptz开关~isPTZShow:$isPTZShow")
                showControlButtons()
                updateLandscapeGesture()
            }
            binding.videoPtzSwitch.setImageResource(if (isPTZShow) R.drawable.ico_video_directionkey else R.drawable.ico_directionkey_off_new)
        } else if (view.id == R.id.video_container_bottom_resolution) {// 码流切换
            // Resolution and PTZ sensitivity popups are offered only while mVideoFlag is 2.
            if (mVideoFlag == 2){
                showPopUp(binding.videoContainerBottomResolution)
            }else{
                CommonUtils.showToast(activity, getString(R.string.video_not_support_switching_resolution))
            }
        } else if (view.id == R.id.ptz_flexibility_tv) {// PTZ灵敏度切换
            if (mVideoFlag == 2){
                showPtzPopUp(ptzFlexibilityTv)
            }else{
                CommonUtils.showToast(activity, getString(R.string.video_not_support_switching_resolution))
            }
        } else if (view.id == R.id.video_container_bottom_speed) {
            KLog.e(TAG, "speed X click!")

            // The popup is built once. mNVRType and playRateList are read only at that first
            // click.
            if (speedSelectPopUpWindow == null) {
                speedSelectPopUpWindow = SpeedSelectPopUpWindow(requireActivity(),
                    mNVRType, mVideoConfig?.playRateList,
                    object : SpeedSelectPopUpWindow.Callback {
                        override fun onItemSelect(position: Int) {
                            // -1 maps to 0.5x and 0 to 1x. Any other position leaves the label
                            // unchanged but is still stored and forwarded.
                            when (position) {
                                -1 -> binding.videoContainerBottomSpeed.text =
                                    resources.getString(R.string.video_speed_0_5x)

                                0 -> binding.videoContainerBottomSpeed.text =
                                    resources.getString(R.string.video_speed_1x)

                                1 -> binding.videoContainerBottomSpeed.text =
                                    resources.getString(R.string.video_speed_2x)

                                2 -> binding.videoContainerBottomSpeed.text =
                                    resources.getString(R.string.video_speed_4x)

                                3 -> binding.videoContainerBottomSpeed.text =
                                    resources.getString(R.string.video_speed_8x)

                                4 -> binding.videoContainerBottomSpeed.text =
                                    resources.getString(R.string.video_speed_16x)
                            }

                            currentSpeed = position
                            mCallback?.onSpeedSelect(position)
                        }

                    })
            }
            speedSelectPopUpWindow?.showWindow(view, currentSpeed)

            WDZBuriedPointManager.getInstance().addPoint(
                requireContext(),
                EventTrackRemoteCruise.BP_REMOTE_REPLAY_MULTIPLE.pageId,
                EventTrackRemoteCruise.BP_REMOTE_REPLAY_MULTIPLE.pageName,
                BuriedPointEventType.Click
            )
        } else if (view.id == R.id.last_video_iv) {
            // Valid positions run from 0 to TOTAL_SIZE - 1. viewPageChange is set only when a
            // switch actually starts.
            val position = mRealPosition - 1
            if (position >= 0) {
                startChangeVideo(position)
                viewPageChange = true
            } else {
                ToastUtil.showToast(requireActivity().applicationContext, R.string.already_last_one)
            }
        } else if (view.id == R.id.next_video_iv) {
            val position = mRealPosition + 1
            if (position < TOTAL_SIZE) {
                startChangeVideo(position)
                viewPageChange = true
            } else {
                ToastUtil.showToast(requireActivity().applicationContext,R.string.already_the_last_device)
            }
        } else if (view.id == R.id.video_temp_photo) {
            mCallback?.onTempPhotoClick()
            WDZBuriedPointManager.getInstance().addPoint(
                requireContext(),
                EventTrackRemoteCruise.BP_REMOTE_SNAPSHOT.pageId,
                EventTrackRemoteCruise.BP_REMOTE_SNAPSHOT.pageName,
                BuriedPointEventType.Click
            )
        } else if (view.id == R.id.video_fast_forward_btn) {
            // Fast forward and rewind are ignored during live view and for clicks within 600 ms.
            if (CommonUtils.isFastRepeatClick(600,TAG) || isLiving){
                return
            }
            fastForwardVideo()
        }else if (view.id == R.id.video_rewind_btn){
            if (CommonUtils.isFastRepeatClick(600,TAG) || isLiving){
                return
            }
            rewindVideo()
        }
    }

    fun replayBackThirtyClick() {
        KLog.i(TAG,"replayBackThirtyClick~")
        // Calling again while replaying does nothing unless isReplayingEnd is set. Only then is
        // the state reset to live.
        if (isReplaying) {// 主动停止回放
            if(isReplayingEnd) {
                // The state is reset before bind2Play and refreshReplayButton so both see the live
                // state. mVideoFlag 2 turns the resolution and PTZ sensitivity popups back on.
                mRecordTimeLine = -1
                isReplaying = false
                isReplayingEnd = false
                mVideoFlag = 2

                bind2Play()
                refreshReplayButton()
                mCallback?.onReplayBackEnd( pushStartTime)
            }
        } else {
            isReplaying = true
            isReplayingEnd = false
            mRecordTimeLine = TimeUtil.getCurrentTime(mTimezone)
            val recordTimeLine = mRecordTimeLine
            // Given the fixed pattern above, pushStartTime is always "00:00:00"; the subtraction
            // has no effect on the result.
            pushStartTime = zeroTimeFormat.format(recordTimeLine - FIXED_REPLAY_BACK_PERIOD)
            KLog.i(TAG,"set pushStartTime~:$pushStartTime,此处不再调用回放接口，防止界面长时间卡顿，无回放~")
            // Today's date in mTimezone, followed by " 23:59:59", so the pushed range runs to the
            // end of the current day.
            pushEndTime = TimeUtil.getCurrentTime(
                DateChangeUtils.DateStyle.YYYY_MM_DD.value,
                mTimezone
            ) + " 23:59:59"
        }
    }

    /**
     * Direction codes used by both paths: 1 up, 2 down, 3 left, 4 right. On the ptzCtrl path,
     * horizontal moves use xStepSize and vertical moves use yStepSize. Type "3" uses xStepSize for
     * every direction.
     */
    fun ptzMoveRight() {
        KLog.i(TAG," onClick ptz right ! isPTZLongPressed: $isPTZLongPressed")
        // When mVideoPlayUtils is null, no command is sent, but message 22222 is still posted.
        if ("3" == mDeviceData?.thirdpartType) {// 优联凯
            mVideoPlayUtils?.setUlcDevicePtz(xStepSize, 4)
        } else {
            PlayManager.getInstance().ptzCtrl(xStepSize, 4, mDeviceId)
        }
        // Each click posts its own delayed 22222 message, so repeated clicks queue several.
        mHandler.sendEmptyMessageDelayed(22222, getPointClickDelay().toLong())
    }

    fun ptzMoveUp() {
        if ("3" == mDeviceData?.thirdpartType) {// 优联凯
            mVideoPlayUtils?.setUlcDevicePtz(xStepSize, 1)
        } else {
            PlayManager.getInstance().ptzCtrl(yStepSize, 1, mDeviceId)
        }
        mHandler.sendEmptyMessageDelayed(22222, getPointClickDelay().toLong())
    }

    fun ptzMoveLeft() {
        if ("3" == mDeviceData?.thirdpartType) {// 优联凯
            mVideoPlayUtils?.setUlcDevicePtz(xStepSize, 3)
        } else {
            PlayManager.getInstance().ptzCtrl(xStepSize, 3, mDeviceId)
        }
        mHandler.sendEmptyMessageDelayed(22222, getPointClickDelay().toLong())
    }

    fun ptzMoveDown() {
        if ("3" == mDeviceData?.thirdpartType) {// 优联凯
            mVideoPlayUtils?.setUlcDevicePtz(xStepSize, 2)
        } else {
            PlayManager.getInstance().ptzCtrl(yStepSize, 2, mDeviceId)
        }
        mHandler.sendEmptyMessageDelayed(22222, getPointClickDelay().toLong())
    }

    /**
     * 点击时间间隔，固定为500ms
     */
    private fun getPointClickDelay(): Int {
        // The delay is always 500 ms.
        val delay = 500
        isV7Vsif()
        return delay
    }

    /**
     * True only for NVR type 2 with accessType 1. A null device or a null accessType gives false.
     */
    private fun isV7Vsif(): Boolean {
        return (mNVRType == 2 && mDeviceData != null && mDeviceData!!.accessType != null && mDeviceData!!.accessType == 1)
    }

}
