package com.dallalix.lib_video.fragment

import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoBinding
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.BuildUrl
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.dallalix.lib_video.widget.DeviceCostView
import com.dallalix.lib_video.widget.SpeedSelectPopUpWindow
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.PresettingInfo
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog
import com.ulucu.play.listener.OnUluPlayListener

/**
 * Video player fragment. It tracks play state in mVideoPlayStatus, uses mHandler messages for
 * timed work, and reports start, success and failure to mCallback along with mRealPosition.
 */
class VideoFragment constructor() : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {

    lateinit var binding: FragmentVideoBinding

    private val TAG = ""
    private var videoType: String? = null

    private var mCallback: IVideoActionCallback? = null

    private var mDeviceList: MutableList<Device>? = null
    private var mPresettingListData: List<PresettingInfo>? = null

    private var mDeviceData: Device? = null
    private var mDeviceId: String? = null
    private var mIntentFrom: String? = null
    private var mRealPosition = 0
    private var mVideoConfig: RvcVo? = null
    private var mVideoModel: VideoViewModel? = null
    private var mVideoFlag = 0
    private var isH265 = false
    private var isAudioEnable = false
    private var pushStartTime: String? = null
    private var pushEndTime: String? = null
    private var speedSelectPopUpWindow: SpeedSelectPopUpWindow? = null

    private var isPortrait = false
    /** 云台是否显示 */
    private var isPTZShow = false

    /** 视频播放状态  */
    private var mVideoPlayStatus: Int? = null
    private var resolution_flag = 0
    private var startFlvRightNow = false
    private var isReplaying = false

    private fun showOffline() {
        KLog.i(TAG, "showOffline()~")
        mVideoPlayStatus = 4
        // stopPlay runs after the status is set, so when device data exists the stored status ends
        // as 5, not 4.
        stopPlay(false)
        if (binding.videoContainerBottom.visibility == View.VISIBLE) {
            binding.videoContainerBottom.visibility = View.GONE
            binding.videoContainerPtz.visibility = View.GONE
        }
        binding.videoLoading.stopProgress()
        // The player's last frame becomes the overlay background. With no bitmap the overlay gets
        // a null drawable.
        val bitmap = binding.videoPlPlayView.bitmap
        var drawable: BitmapDrawable? = null
        if (bitmap != null) {
            drawable = BitmapDrawable(bitmap)
        }
        binding.videoLoading.showOFFLine(drawable)
        binding.videoLoading.visibility = View.VISIBLE
        binding.videoMbPlay.visibility = View.GONE
        binding.videoContainerPtz.visibility = View.GONE
        showControlButtons()
        if (mCallback != null) {
            mCallback!!.onVideoFailure(mVideoFlag == 1, mRealPosition)
        }
    }

    private fun playVideoFailure() {
        KLog.e(TAG, "playVideoFailure()~")
        mVideoPlayStatus = 6
        stopPlay(false)
        val bitmap = binding.videoPlPlayView.bitmap
        var drawable: BitmapDrawable? = null
        if (bitmap != null) {
            drawable = BitmapDrawable(bitmap)
        }
        binding.videoLoading.showFailureView(drawable)
        binding.videoLoading.visibility = View.VISIBLE
        // The replay button is reset only when opened from "VIDEO_ACTIVITY", compared ignoring
        // case.
        if (!TextUtils.isEmpty(mIntentFrom) && "VIDEO_ACTIVITY".equals(mIntentFrom, ignoreCase = true)) {
            isReplaying = false
            refreshReplayButton()
        }
        if (mCallback != null) {
            mCallback!!.onVideoFailure(mVideoFlag == 1, mRealPosition)
        }
    }

    private fun changePlayStatus(isPlay: Boolean) {
        KLog.d(TAG, "changePlayStatus(boolean isPlay) # $isPlay")
        try {
            if (isPlay) {
                if (binding.videoPlPlayView.isHaveAuthCode == false) {
                    val isShowNotice = binding.deviceCostView.showServiceNotice(
                        binding.videoPlPlayView.isHaveAuthCode,
                        binding.videoPlPlayView.isExpired,
                        binding.videoPlPlayView.expirationTime,
                        DeviceCostView.OnClickListener { })
                    binding.deviceCostView.visibility = if (isShowNotice) View.VISIBLE else View.GONE
                } else if (binding.videoPlPlayView.isExpired) {
                    binding.deviceCostView.visibility = View.VISIBLE
                    // When expired, the countdown runs for allowDuration. Its callback forces the
                    // offline view and shows the limit toast.
                    binding.deviceCostView.startCountDown(binding.videoPlPlayView.allowDuration, DeviceCostView.OnClickListener {
                        showOffline()
                        CommonUtils.showToast(mActivity, getString(R.string.device_account_limit))
                    })
                } else {
                    val isShowNotice1 = binding.deviceCostView.showServiceNotice(binding.videoPlPlayView.isHaveAuthCode, binding.videoPlPlayView.isExpired, binding.videoPlPlayView.expirationTime, DeviceCostView.OnClickListener { })
                    binding.deviceCostView.visibility = if (isShowNotice1) View.VISIBLE else View.GONE
                }
                mVideoPlayStatus = 2
                mHandler.sendEmptyMessage(256)
                binding.videoContainerBottomPause.setImageResource(R.drawable.ico_video_pause)
                mCallback?.onVideoSuccess(mVideoFlag == 1, mRealPosition)
                //如果公司设置了开启声音
                var isVulumeOpen = CompanyConfigUtils.getMobileVideoSound(mActivity)
                //本次已经点过声音按钮
                if (binding.videoContainerBottomVolume.tag != null) {
                    // The tag is written by openVolumeLocal. A choice made earlier in this
                    // fragment overrides the company default.
                    isVulumeOpen = binding.videoContainerBottomVolume.tag as Boolean
                }
                KLog.e(TAG, "current voulumFlag is: $isVulumeOpen")
                openVolumeLocal(isVulumeOpen)
            } else {
                mVideoPlayStatus = 1
                // Message 512 is sent only when the device status is 1.
                if (mDeviceData != null && mDeviceData!!.status == 1) {
                    mHandler.sendEmptyMessage(512)
                }
                binding.videoContainerBottomPause.setImageResource(R.drawable.ico_video_play)
                binding.videoContainerBottom.visibility = View.GONE
                binding.videoContainerPtz.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onDeviceChanged() {
        KLog.i(TAG, "onDeviceChanged() ~")
        try {
            mPresettingListData = null
            isPTZShow = false
            isAudioEnable = mVideoModel?.mVideoRvc?.value?.device?.audioCallEnable == 1
            binding.audioIv.visibility = if (isAudioEnable && LoginUtils.isPrivileges("VOICE_INTERCOM")) View.VISIBLE else View.GONE

            binding.shopTv.text = mDeviceData?.depName
            binding.deviceTv.text = mDeviceData?.name

            loadPresetPosition()
            if (!isPortrait) {
                startPtzModule()
            } else {
                showControlPortrait()
                setPtzTouchCallbackCtrl()
            }
            // Pending 4113 and 2048 messages are cleared so ones queued before the change do not
            // fire now. Every branch below re-sends 4113 except the "2333" one.
            if (mHandler.hasMessages(4113)) {
                mHandler.removeMessages(4113)
            }
            if (mHandler.hasMessages(2048)) {
                mHandler.removeMessages(2048)
            }
            // A null device also takes the else branch, giving resolution_flag 0 (smooth). isSlave
            // 0 gives 2 (auto).
            if (mDeviceData != null && mDeviceData!!.isSlave == 0) {
                binding.videoContainerBottomResolution.setText(R.string.device_setting_auto)
                resolution_flag = 2
            } else {
                resolution_flag = 0
                binding.videoContainerBottomResolution.setText(R.string.device_setting_smooth)
            }
            // This type plays the device's own url with flag 1 and skips the 4113 message.
            if ("2333" == mDeviceData?.thirdpartType) {
                val url = mDeviceData?.url
                KLog.i(TAG, "VIDEO_THIRD_TYPE_OSS 1448# onDeviceChanged url : $url")
                startPlay(1, url)
            } else if (videoType == "VIDEO_FLV" && null != mDeviceData) {
                if (!StringUtils.isBlank(pushStartTime) && !StringUtils.isBlank(pushEndTime)) {
                    // With both push times set, playback starts at once only when startFlvRightNow
                    // is true. Otherwise any pending 2304 is dropped.
                    if (startFlvRightNow) {
                        playVideoPlayback(pushStartTime!!, pushEndTime!!)
                    } else {
                        // for flv
                        if (mHandler.hasMessages(2304)) {
                            mHandler.removeMessages(2304)
                        }
                    }
                    mHandler.sendEmptyMessage(4113)
                } else {
                    mHandler.sendEmptyMessage(4113)
                    loadPresetPosition()
                }
            } else {
                mHandler.sendEmptyMessage(4113)
                loadPresetPosition()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bind2Play() {
        KLog.i(TAG, "bind2Play()~status:" + mDeviceData?.status)
        // Nothing happens when the device list is empty or no device is selected.
        if (!ListUtils.isEmpty(mDeviceList) && mDeviceData != null) {
            // This resets the status to 1 and hides the bottom and PTZ bars before a new start.
            changePlayStatus(false)
            // This reads audioCallEnable from the device itself, while onDeviceChanged reads it
            // from the view model.
            isAudioEnable = if (mDeviceData != null) mDeviceData!!.audioCallEnable == 1 else false
            if (mDeviceData?.status == 1) {
                if (isFlagFlv()) {
                    KLog.i(TAG, "is flv type, do nothing~")
                } else {
                    playLiveVideo()
                }
                // Removing before sending keeps at most one 2304 pending.
                if (mHandler.hasMessages(2304)) {
                    mHandler.removeMessages(2304)
                }
                mHandler.sendEmptyMessage(2304)
            } else {
                if (mHandler.hasMessages(2304)) {
                    mHandler.removeMessages(2304)
                }
                mHandler.sendEmptyMessage(2304)
                showOffline()
                CommonUtils.showToast(requireActivity(), getString(R.string.device_offline))
            }
        }
    }

    private fun startPlay(videoFlag: Int, url: String?) {
        startPlay(videoFlag, url, resolution_flag, "")
    }

    private fun startPlay(videoFlag: Int, url: String?, startTime: String?) {
        startPlay(videoFlag, url, resolution_flag, startTime)
    }

    private fun startPlay(videoFlag: Int, url: String?, resolution_flag: Int, selectTime: String?) {
        var url = url
        KLog.i(TAG, "startPlay()$videoFlag,$url,$resolution_flag")
        try {
            mCallback?.onVideoStart()
            mVideoPlayStatus = 1
            mHandler.sendEmptyMessage(512)
            if (videoFlag == 2) {
                if ("0" == mDeviceData?.thirdpartType) {
                    // The URL is rebuilt from the device and resolution only for videoFlag 2 with
                    // thirdpartType "0". Every other case plays the URL as passed.
                    val newUrl = if (mDeviceData != null) BuildUrl.bulid(mDeviceData!!, resolution_flag) else url
                    Log.i(TAG, "构建新的播放url:$newUrl")
                    url = newUrl
                }
            }
            // The !! throws when mDeviceData is null. The catch below absorbs it, so playback does
            // not start and mVideoFlag keeps its old value.
            binding.videoPlPlayView.startPlay(requireActivity(), videoFlag, url, mDeviceData?.thirdpartType!!, mDeviceId, resolution_flag, isH265, selectTime, mVideoConfig)
            KLog.i(TAG, "set video Flag:$videoFlag")
            // This is set only after the view's startPlay returns, so stopPlay always stops with
            // the flag of the last start that did not throw.
            mVideoFlag = videoFlag
            mCallback?.onFlagChange(videoFlag)
            if ("3" == mDeviceData?.thirdpartType) {
                binding.videoPlPlayView.setUluPlayListener(object : OnUluPlayListener {
                    override fun OnStatusMsg(status_code: Int, msg: String) {
                        KLog.d("status_code = ${status_code}msg = $msg")
                    }

                    override fun OnPlayState(device_id: String, channel_idx: Int, rate: Int, state: Int, msg: String) {
                        when (state) {
                            // The view listener may call back off the UI thread, so view work is
                            // handed to mHandler here and to runOnUiThread for failures.
                            502 -> mHandler.post {
                                changePlayStatus(true)
                                var isOpen = false
                                if (binding.videoContainerBottomVolume != null
                                    && binding.videoContainerBottomVolume.tag != null
                                ) {
                                    isOpen = binding.videoContainerBottomVolume.tag as Boolean
                                }
                                if (isOpen) {
                                    // changePlayStatus(true) has already applied the volume. This
                                    // repeats it only when the tag holds true.
                                    binding.videoPlPlayView.openVolumeLocal(isOpen)
                                }
                            }
                            // These three states count as failures. Any state not listed is
                            // ignored.
                            115, 130, 138 -> {
                                requireActivity().runOnUiThread {
                                    KLog.e(TAG, "play uluc device failed :OnPlayState callback state =$state,msg=$msg")
                                    mVideoPlayStatus = 6
                                    playVideoFailure()
                                }
                            }
                        }
                    }
                })
            }
            setVideoViewTouchListener()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This does nothing without device data. It stops using the flag from the last successful
     * startPlay.
     */
    fun stopPlay(isPause: Boolean) {
        if (mDeviceData != null) {
            binding.videoPlPlayView.stopPlay(mVideoFlag)
            mVideoPlayStatus = 5
        }
    }

    private fun openVolumeLocal(isOpen: Boolean) {
        KLog.i(TAG, "openVolumeLocal( isOpen:$isOpen)")
        binding.videoPlPlayView.openVolumeLocal(isOpen)
        if (isOpen) {
            binding.videoContainerBottomVolume.setImageResource(R.drawable.ico_video_sound)
        } else {
            binding.videoContainerBottomVolume.setImageResource(R.drawable.ico_video_sound_mute)
        }
        // The tag keeps the current state for later reads in changePlayStatus and the player
        // listener.
        binding.videoContainerBottomVolume.tag = isOpen
    }

    private fun showControlButtons() {
        KLog.i(TAG, "showControlButtons(isPTZShow:$isPTZShow , videoContainerPtz.visibility ${binding.videoContainerPtz.visibility == View.VISIBLE}")
        if (isPortrait) {
            showControlPortrait()
            return
        }
        // In landscape, PTZ stays shown only if it is already visible and isPTZShow is true.
        hideOrShowPTZLandscape(binding.videoContainerPtz.visibility == View.VISIBLE && isPTZShow)
    }

    private fun hideOrShowUI(isShow: Boolean) {
        KLog.i(TAG, "hideOrShowUI($isShow)")
        if (isShow) {
            if (binding.videoContainerBottom.visibility == View.GONE) {
                binding.videoContainerBottom.visibility = View.VISIBLE
                YoYo.with(Techniques.SlideInUp).duration(500).playOn(binding.videoContainerBottom)
                if (mVideoFlag == 2) {
                    if (mDeviceData != null && mDeviceData!!.ptzEnable == 1) {
                        if (!LoginUtils.isPrivileges("PTZ_CONTROL")) {
                            // Without PTZ_CONTROL the bottom bar still shows, but PTZ stays
                            // hidden.
                            return
                        }
                        binding.videoContainerPtz.visibility =View.VISIBLE
                    }
                }
            }
        } else {
            if (binding.videoContainerBottom.visibility == View.VISIBLE) {
                if (mVideoFlag == 2) {
                    if (mDeviceData != null && mDeviceData!!.ptzEnable == 1 && LoginUtils.isPrivileges("PTZ_CONTROL")) {
                        // PTZ is made visible for the slide-out and then hidden by the delayed
                        // task below.
                        binding.videoContainerPtz.visibility = View.VISIBLE
                    }
                }
                YoYo.with(Techniques.SlideOutDown).duration(500).playOn(binding.videoContainerBottom)
                // The 500 ms delay matches the animation duration, so the views disappear after
                // the slide-out ends.
                mHandler.postDelayed({
                    binding.videoContainerBottom.visibility = View.GONE
                    binding.videoContainerPtz.visibility = View.GONE
                }, 500)
                speedSelectPopUpWindow?.dismissWindow()
            }
        }
    }

    interface IVideoActionCallback {
        fun onShowDeviceList()
        fun onFlagChange(videoFlag: Int)
        fun onClickPosition(realPosition: Int)
        fun onVideoSuccess(booleanFlag: Boolean, realPosition: Int)
        fun onVideoStart()
        fun onVideoFailure(booleanFlag: Boolean, realPosition: Int)
        fun onScreenChanged(isLandscape: Boolean)
        fun onPrepare()
    }
}
