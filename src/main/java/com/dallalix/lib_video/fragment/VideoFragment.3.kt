package com.dallalix.lib_video.fragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoBinding
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.widget.SpeedSelectPopUpWindow
import com.teldatro.model.ungroup.Device
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

class VideoFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {
    lateinit var binding: FragmentVideoBinding
    private var speedSelectPopUpWindow: SpeedSelectPopUpWindow? = null
    private val TAG: String = ""
    private var isReplaying = false
    private var isReplayingEnd = false
    private var mCallback: IVideoActionCallback? = null
    private var mDeviceData: Device? = null
    private var mVideoConfig: RvcVo? = null
    private var mVideoDownloadFragment: VideoDownloadFragment? = null
    private var position: Int? = null
    private var mVideoFlag = 0
    private var mVideoPlayStatus: Int? = null

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.video_temp_photo -> {
                mCallback?.onTempPhotoClick()
            }
            R.id.video_mb_play -> {
                onPauseOrRestart(false)
            }
            R.id.video_iv_preset -> return
            R.id.quick_iv -> {
                // Taps that CommonUtils.isFastRepeatClick(600) reports as repeats are ignored.
                if (CommonUtils.isFastRepeatClick(600)) {
                    return
                }
                if (!LoginUtils.isPrivileges("VIDEO_SNAPSHOT")) {
                    ToastUtil.showToast(
                        mActivity,
                        mActivity.getString(R.string.privileges_none)
                    )
                    return
                }
                // Status 4 gets the offline message. Any status other than 2 is refused below.
                if (mVideoPlayStatus != null && mVideoPlayStatus == 4) {
                    ToastUtil.showToast(
                        requireContext(),
                        getString(R.string.device_offline)
                    )
                    return
                }
                // Runs before the status check, so the bottom bar stays up even when the snapshot
                // is refused.
                cancelHideBottom()
                if (mVideoPlayStatus == null || mVideoPlayStatus != 2) {
                    ToastUtil.showToast(
                        requireActivity(),
                        getString(R.string.message_quick_fail_message)
                    )
                    return
                }
                quickShot(0)
            }
            R.id.video_container_bottom_volume -> {
                if (CommonUtils.isFastRepeatClick(600)) {
                    return
                }

                if (mVideoPlayStatus != null && mVideoPlayStatus == 2) {
                    cancelHideBottom()
                    // The volume button's tag holds its current open state and must be a Boolean.
                    // The inverse is passed on to toggle it.
                    val currentIsOpen = binding.videoContainerBottomVolume == null
                            || binding.videoContainerBottomVolume.tag as Boolean
                    openVolumeLocal(!currentIsOpen)
                } else {
                    ToastUtil.showToast(requireActivity(), R.string.video_play_loading_ptz)
                }
            }
            R.id.video_container_bottom_pause -> {
                if (CommonUtils.isFastRepeatClick(600)) {
                    return
                }
                try {
                    // By precedence this reads null || (not 2 && not 3 && not 5). Only statuses 2,
                    // 3 and 5 get through. Status 2 pauses and the other two restart.
                    if (mVideoPlayStatus == null || mVideoPlayStatus != 2
                        && mVideoPlayStatus != 3
                        && mVideoPlayStatus != 5
                    ) {
                        ToastUtil.showToast(requireContext(), R.string.video_play_loading_ptz)
                        return
                    }
                    onPauseOrRestart(mVideoPlayStatus == 2)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Acts only when a callback is set, unlike big_landscape_iv, which toggles orientation
            // regardless.
            R.id.video_container_bottom_zoomin -> if (mCallback != null) {
                if (isPortrait) {
                    mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    landScape()
                    mCallback?.landScapeOrPortrait(true)
                } else {
                    mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    portrait()
                    mCallback?.landScapeOrPortrait(false)
                }
            }
            R.id.video_container_bottom_talkback -> {
                if (CommonUtils.isFastRepeatClick(600)) {
                    return
                }
                cancelHideBottom()
                // Selected state is set from the old value, then the flag flips, so the two stay
                // equal.
                binding.videoContainerBottomTalkback.isSelected = !isTalkBack
                isTalkBack = !isTalkBack
            }
            R.id.video_container_bottom -> {
                KLog.e(TAG, "video bottom layout clicked!")
                cancelHideBottom()
            }
            R.id.video_container_bottom_resolution -> {
                // Resolution switching is offered only when mVideoFlag is 2.
                if (mVideoFlag != 2) {
                    CommonUtils.showToast(
                        activity,
                        getString(R.string.video_not_support_switching_resolution)
                    )
                    return
                }
                showPopUp(binding.videoContainerBottomResolution)
            }
            R.id.video_container_bottom_speed -> {
                KLog.e(TAG, "speed X click!")
                // The popup is built once. mNVRType and the play rate list are read only at this
                // point, so later changes to them are not seen.
                if (speedSelectPopUpWindow == null) {
                    speedSelectPopUpWindow = SpeedSelectPopUpWindow(
                        requireActivity(),
                        mNVRType,
                        mVideoConfig?.getPlayRateList(),
                        object : SpeedSelectPopUpWindow.Callback {
                            override fun onItemSelect(position: Int) {
                                // Positions 0 to 4 map to 1x through 16x, and -1 maps to 0.5x. Any
                                // other position leaves the label as it is but still updates
                                // currentSpeed.
                                when (position) {
                                    0 -> binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_1x)
                                    1 -> binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_2x)
                                    2 -> binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_4x)
                                    3 -> binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_8x)
                                    4 -> binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_16x)
                                    -1 -> binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_0_5x)
                                }
                                currentSpeed = position
                                // With cloud media flag 1 the speed is applied to the local
                                // player. Otherwise the callback handles it.
                                if (mVideoConfig?.supportDeviceCloudMediaFlag == 1){
                                    binding.videoPlPlayView.setIjkSpeed(currentSpeed)
                                } else{
                                    mCallback?.onSpeedSelect(position)
                                }

                            }
                        })
                }
                speedSelectPopUpWindow?.showWindow(view)
                return
            }
            R.id.video_ptz_switch -> {

                // Toggling happens only for portrait or landscape. In any other orientation the
                // icon below is still refreshed from the unchanged isPTZShow.
                val newOrientation = resources.configuration.orientation
                if (newOrientation == Configuration.ORIENTATION_PORTRAIT
                    || newOrientation == Configuration.ORIENTATION_LANDSCAPE
                ) {
                    if (!LoginUtils.isPrivileges("PTZ_CONTROL")) {
                        CommonUtils.showToast(activity, getString(R.string.privileges_none))
                        return
                    }
                    when (resources.configuration.orientation) {
                        Configuration.ORIENTATION_PORTRAIT -> {
                            // The flag must flip before showControlPortrait reads it.
                            isPTZShow = !isPTZShow
                            showControlPortrait()
                            updateLandscapeGesture()
                        }
                        Configuration.ORIENTATION_LANDSCAPE -> {
                            isPTZShow = !isPTZShow
                            showControlButtons()
                            updateLandscapeGesture()
                        }
                        else -> {}
                    }
                }
                binding.videoPtzSwitch.setImageResource(
                    if (!isPTZShow) R.drawable.ico_directionkey_off_new
                    else R.drawable.ico_video_directionkey
                )
                return
            }
            R.id.last_video_iv -> startLastVideo()
            R.id.next_video_iv -> startNextVideo()
            R.id.speak_iv -> {
                binding.tvTitle.text = mActivity.getString(R.string.intercom)
                binding.ivIcon.setImageResource(R.drawable.ico_mic)
                binding.rlBottom.visibility = View.VISIBLE
                binding.videoAudioLayout.visibility = View.VISIBLE
                binding.scrollPreset.visibility = View.GONE
                binding.recycleSceneBottom.visibility = View.GONE
                hideFragment(mVideoDownloadFragment)
            }
            R.id.iv_close -> {
                binding.rlBottom.visibility = View.GONE
                binding.videoAudioLayout.visibility = View.GONE
                // Playback mode is detected from the title text, which relies on replay_iv setting
                // that exact string.
                if (binding.tvTitle.text
                        .toString() == mActivity.getString(R.string.play_back)
                ) {
                    isReplaying = false
                    returnLiving()
                }
            }
            R.id.replay_iv -> {
                isReplaying = true
                binding.tvTitle.text = mActivity.getString(R.string.play_back)
                binding.ivIcon.setImageResource(R.drawable.ico_playback_black)
                binding.rlBottom.visibility = View.VISIBLE
                binding.videoAudioLayout.visibility = View.GONE
                binding.scrollPreset.visibility = View.GONE
                binding.recycleSceneBottom.visibility = View.GONE
                // The download fragment is shown before resetData is called on it.
                showFragment(mVideoDownloadFragment)
                returnHistoryRecord()
                mVideoDownloadFragment?.resetData()
            }
            R.id.video_history_btn -> {
                mCallback?.onShowHistory()
                returnHistoryRecord()
            }
            R.id.preset_more_tv -> {
                binding.tvTitle.text = mActivity.getString(R.string.preset_position)
                binding.ivIcon.setImageResource(R.drawable.ico_placeposition)
                binding.rlBottom.visibility = View.VISIBLE
                binding.videoAudioLayout.visibility = View.GONE
                binding.scrollPreset.visibility = View.VISIBLE
                binding.recycleSceneBottom.visibility = View.GONE
                hideFragment(mVideoDownloadFragment)
                presenter?.getDevicePreset(this, mDeviceData?.id)
            }
            R.id.big_landscape_iv -> {
                if (isPortrait) {
                    mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    landScape()
                    mCallback?.landScapeOrPortrait(true)
                } else {
                    mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    portrait()
                    mCallback?.landScapeOrPortrait(false)
                }
            }
            R.id.iv_filter -> {
                popupWindow.showAsDropDown(binding.llTabLayout)
            }
            R.id.iv_scene -> {
                binding.tvTitle.text = mActivity.getString(R.string.scene)
                binding.ivIcon.setImageResource(R.drawable.ico_scene)
                binding.rlBottom.visibility = View.VISIBLE
                binding.videoAudioLayout.visibility = View.GONE
                binding.scrollPreset.visibility = View.GONE
                binding.recycleSceneBottom.visibility = View.VISIBLE
                hideFragment(mVideoDownloadFragment)
            }
            else -> {
            }
        }
    }


    private fun showControlPortrait() {
        KLog.i(TAG, "showControlPortrait()~isPTZShow:$isPTZShow")
        // Showing animates a slide-in over 300 ms and makes rlVideoPtz visible when the animation
        // starts. Hiding is immediate and also hides the landscape controls.
        if (isPTZShow) {
            YoYo.with(Techniques.SlideInUp)
                .duration(300)
                .onStart {
                    binding?.rlVideoPtz?.visibility = View.VISIBLE
                }
                .playOn(binding?.videoAudioLayout)
        } else {
            binding?.rlVideoPtz?.visibility = View.GONE
            hideOrShowPTZLandscape(false)
        }
    }

    private var currentSpeed = 0



    private var isPortrait = false


    private var mNVRType = 0


    private var isTalkBack = false


    private var isPTZShow = false


    private val pointClickDelay: Int
        /**
         * Both branches give 500.
         */
        private get() = if (isV7Vsif) 500 else 500

    // 是不是Nvr接入的设备
    private val isV7Vsif: Boolean
        /**
         * True only when mNVRType is 2 and the device accessType is 1.
         */
        private get() = mNVRType == 2 && mDeviceData?.accessType == 1

    private val mThirtyCountRunnable = Runnable {
        tryEndCurrentReplay()
    }

    /**
     * Reschedules itself until the playback position reaches FIXED_REPLAY_BACK_PERIOD. For
     * example, at 25000 ms it posts again after 40000 - 25000 = 15000 ms. A position of 0, or one
     * at or past the period, marks the replay as ended instead.
     */
    private fun tryEndCurrentReplay() {
        // No rescheduling once the view or activity is gone, which also stops the loop.
        if (binding.videoPlPlayView == null || activity == null || requireActivity().isFinishing) {
            return
        }
        val currentTime = binding.videoPlPlayView.currentTimeLong
        // The Long position is narrowed to Int. It is compared in milliseconds against
        // FIXED_REPLAY_BACK_PERIOD.
        val videoTotalInt = currentTime.toInt()
        KLog.i(TAG, "after 30s : current video Time:$currentTime videoTotal: $videoTotalInt")
        if (videoTotalInt != 0 && videoTotalInt < FIXED_REPLAY_BACK_PERIOD) {
            val delayTime: Int = FIXED_REPLAY_BACK_PERIOD - videoTotalInt
            // Remove any pending run before posting, so at most one copy of this runnable is ever
            // queued.
            mHandler.removeCallbacks(mThirtyCountRunnable)
            mHandler.postDelayed(mThirtyCountRunnable, delayTime.toLong())
        } else {
            isReplayingEnd = true
            refreshReplayButton()
        }
    }

    private fun refreshReplayButton() {
        // Returns when not replaying or when the replay has already ended. Because
        // tryEndCurrentReplay sets isReplayingEnd before calling this, the loop stops there.
        if (!isReplaying || (isReplaying) && isReplayingEnd) {
            return
        }
        mHandler.removeCallbacks(mThirtyCountRunnable)
        mHandler.postDelayed(mThirtyCountRunnable, FIXED_REPLAY_BACK_PERIOD.toLong())
    }

    companion object {
        // 视频回放固定时长40秒
        @JvmField
        var FIXED_REPLAY_BACK_PERIOD = 40000
    }

}
