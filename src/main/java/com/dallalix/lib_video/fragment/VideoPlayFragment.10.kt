package com.dallalix.lib_video.fragment

import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoPlayBinding
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.LandscapeScaleListener
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.widget.PtzSpeedPopWindow
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.PresettingInfo
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog

class VideoPlayFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(),IVideoPlayView {

    lateinit var binding: FragmentVideoPlayBinding

    private val TAG: String = VideoPlayFragment::class.java.simpleName

    private var mCallback: IVideoActionCallback? = null

    private var xStepFlag = 0

    /**
     * 预置位列表
     */
    private var mPresettingListData: List<PresettingInfo>? = null

    /**
     * ptz布局是否显示，默认是隐藏的
     */
    private var isPTZShow = false

    private var resolution_flag = 0

    private var mLandscapeTextureListener: LandscapeScaleListener? = null

    /**
     * 播放界面是否在播放视频
     */
    private var isLiving = false

    /**
     * flvStartTime
     */
    private var pushStartTime: String? = null

    /**
     * flvStopTime
     */
    private var pushEndTime: String? = null

    /**
     * 是否需要立即播放
     */
    private var startFlvRightNow = false

    /**
     * ptz操作弹窗
     */
    private var mPtzPopup: PtzSpeedPopWindow? = null

    private var isReplaying = false

    private var mDeviceData: Device? = null

    private var mDeviceId: String? = null

    private var mIntentFrom: String? = null

    private var mRealPosition = 0

    private var mVideoConfig: RvcVo? = null

    private var offlineVerifyDeviceId: String? = null

    private var mVideoFlag = 0

    private var videoType: String? = null

    private var mVideoPlayStatus: Int? = null

    private var mDeviceList: List<Device>? = null

    private var isPortrait = false

    // ptz速度选择弹窗，显示或关闭时切换箭头图标
    private fun showPtzPopUp(v: View?) {
        // The popup is built once and reused on later calls.
        if (mPtzPopup == null) {
            val popup = PtzSpeedPopWindow(requireActivity(), false)
            mPtzPopup = popup
            popup.setCallback(object : PtzSpeedPopWindow.ICallback {
                override fun onAuto(selectPos: Int) {
                    mPtzPopup?.dismiss()
                    syncXStepLevel(selectPos)
                }

                override fun onHigh(selectPos: Int) {
                    mPtzPopup?.dismiss()
                    syncXStepLevel(selectPos)
                }

                override fun onMiddle(selectPos: Int) {
                    mPtzPopup?.dismiss()
                    syncXStepLevel(selectPos)
                    // Only the middle and smooth choices also push a fixed speed level (6 and 2)
                    // to the control view; auto and high do not.
                    binding?.circleControlView?.setFixSpeedLevelChange(false, 6)
                }

                override fun onSmooth(selectPos: Int) {
                    mPtzPopup?.dismiss()
                    syncXStepLevel(selectPos)
                    binding?.circleControlView?.setFixSpeedLevelChange(false, 2)
                }

                override fun onDismiss() {
                    // On dismiss the arrow goes back to the down icon; opening the popup switches
                    // it to the up icon.
                    val stepDrawable = binding?.root?.resources?.getDrawable(R.drawable.ico_camera_step_light)
                    // setCompoundDrawables uses the bounds as given, so each drawable is sized to
                    // its minimum size first or it would not show.
                    stepDrawable?.setBounds(0, 0, stepDrawable.minimumWidth, stepDrawable.minimumHeight)
                    val arrowDrawable = binding?.root?.resources?.getDrawable(R.drawable.ico_downarrow_grey)
                    arrowDrawable?.setBounds(0, 0, arrowDrawable.minimumWidth, arrowDrawable.minimumHeight)
                    binding?.ptzFlexibilityTv?.setCompoundDrawables(stepDrawable, null, arrowDrawable, null)
                }
            })
        }
        // Tapping while shown closes the popup. With a null view and no popup showing, nothing is
        // shown.
        if (mPtzPopup?.isShowing == true) {
            mPtzPopup?.dismiss()
        } else if (v != null) {
            // The popup opens with the current xStepFlag marked as chosen.
            mPtzPopup?.setChoosePos(xStepFlag)
            mPtzPopup?.show(v)
            val arrowDrawable = binding?.root?.resources?.getDrawable(R.drawable.ico_up_arrow)
            arrowDrawable?.setBounds(0, 0, arrowDrawable.minimumWidth, arrowDrawable.minimumHeight)
            val stepDrawable = binding?.root?.resources?.getDrawable(R.drawable.ico_camera_step_light)
            stepDrawable?.setBounds(0, 0, stepDrawable.minimumWidth, stepDrawable.minimumHeight)
            binding?.ptzFlexibilityTv?.setCompoundDrawables(stepDrawable, null, arrowDrawable, null)
        }
    }

    // 重新计时，5秒后隐藏底部控制条
    private fun cancelHideBottom() {
        // Any pending 1792 is dropped before re-sending, so only one delayed message is queued and
        // the 5 second countdown restarts from this call.
        if (mHandler.hasMessages(1792)) {
            mHandler.removeMessages(1792)
        }
        mHandler.sendEmptyMessageDelayed(1792, 5000L)
    }

    private fun showOffline() {
        KLog.i(TAG, "showOffline()~")
        mVideoPlayStatus = 4
        stopPlay(false)
        if (binding.videoContainerBottom.visibility == View.VISIBLE) {
            binding.videoContainerBottom.visibility = View.GONE
            binding.videoContainerPtz.visibility = View.GONE
        }
        binding.videoLoading.stopProgress()
        // The last frame of the play view, if any, becomes the background of the offline view. A
        // null bitmap passes a null drawable.
        val bitmap = binding.videoPlPlayView.bitmap
        val drawable = if (bitmap != null) BitmapDrawable(bitmap) else null
        binding.videoLoading.showOFFLine(drawable, mDeviceData?.offlineTimeStamp)
        binding.videoLoading.visibility = View.VISIBLE
        mLandscapeTextureListener?.resetFocus()
        mLandscapeTextureListener?.resetTextureView()
        binding.videoMbPlay.visibility = View.GONE
        binding.videoContainerPtz.visibility = View.GONE
        showControlButtons()
        mCallback?.onShowOffline(mDeviceData, mVideoConfig)
        // Going offline is also reported to the callback as a video failure.
        mCallback?.onVideoFailure(mVideoFlag == 1, mRealPosition)
    }

    private fun changePlayStatus(isPlay: Boolean) {
        KLog.d(TAG, "changePlayStatus(boolean isPlay) # $isPlay")
        try {
            if (isPlay) {
                mVideoPlayStatus = 2
                mHandler.sendEmptyMessage(256)
                binding.videoContainerBottomPause.setImageResource(R.drawable.ico_video_pause)
                mCallback?.onVideoSuccess(mVideoFlag == 1, mRealPosition)
                var mobileVideoSound = CompanyConfigUtils.getMobileVideoSound(mActivity)
                // 音量按钮上记录的开关状态优先于公司配置
                val tag = binding.videoContainerBottomVolume.tag
                if (tag != null) {
                    // The tag must hold a Boolean. Any other type throws here, and the catch below
                    // swallows it.
                    mobileVideoSound = tag as Boolean
                }
                KLog.e(TAG, "current voulumFlag is: $mobileVideoSound")
                openVolumeLocal(mobileVideoSound)
                // Returning here keeps the paused-state steps below for isPlay == false only.
                return
            }
            mVideoPlayStatus = 1
            // Message 512 is sent only when the device status is 1.
            if (mDeviceData?.status == 1) {
                mHandler.sendEmptyMessage(512)
            }
            binding.videoContainerBottomPause.setImageResource(R.drawable.ico_video_play)
            binding.videoContainerBottom.visibility = View.GONE
            binding.videoContainerPtz.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun playVideoFailure() {
        KLog.e(TAG, "playVideoFailure()~")
        mVideoPlayStatus = 6
        stopPlay(false)
        val bitmap = binding.videoPlPlayView.bitmap
        val drawable = if (bitmap != null) BitmapDrawable(bitmap) else null
        binding.videoLoading.showFailureView(drawable)
        binding.videoLoading.visibility = View.VISIBLE
        // The replay state is reset only when opened from VIDEO_ACTIVITY, compared ignoring case.
        if (!TextUtils.isEmpty(mIntentFrom) && "VIDEO_ACTIVITY".equals(mIntentFrom, true)) {
            isReplaying = false
            refreshReplayButton()
        }
        mCallback?.onVideoFailure(mVideoFlag == 1, mRealPosition)
    }

    private fun onDeviceChanged() {
        KLog.i(TAG, "onDeviceChanged() ~")
        try { //  标题是设备名称
            binding.horizonTitleTv.text = mDeviceData?.name
            // Presets and the PTZ flag are cleared so nothing from the previous device carries
            // over.
            mPresettingListData = null
            isPTZShow = false
            KLog.i(TAG, "onDeviceChanged()~set # isPTZShow:$isPTZShow")
            binding.videoHistoryBtn.visibility = if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE
            // The record controls are shown only in landscape, and only with the record privilege.
            if (!isPortrait) {
                binding.showRulerIb.visibility = if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE
                binding.recordDateTv.visibility = if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE
                binding.recordTimeFormatTv.visibility =
                    if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE
                binding.recordTimeSelectTv.visibility =
                    if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE
                binding.closeHistoryIv.visibility = if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE
                startPtzModule()
            } else {
                showControlPortrait()
                setPtzTouchCallbackCtrl()
            }
            // Pending 4113 and 2048 messages are removed first. The FLV branch and the default
            // path send 4113 again; the "2333" branch does not.
            if (mHandler.hasMessages(4113)) {
                mHandler.removeMessages(4113)
            }
            if (mHandler.hasMessages(2048)) {
                mHandler.removeMessages(2048)
            }
            // When isSlave is 0, resolution_flag is 2 with the auto label, otherwise 0 with the
            // smooth label. The startPlay overloads pass this value on.
            if (mDeviceData?.isSlave == 0) {
                binding.videoContainerBottomResolution.setText(R.string.device_setting_auto)
                resolution_flag = 2
            } else {
                resolution_flag = 0
                binding.videoContainerBottomResolution.setText(R.string.device_setting_smooth)
            }
            // Type "2333" plays the device url directly and skips presets.
            if ("2333" == mDeviceData?.thirdpartType) {
                val url = mDeviceData?.url
                KLog.i(TAG, "VIDEO_THIRD_TYPE_OSS 1448# onDeviceChanged url : " + url)
                startPlay(1, url)
                return
            }
            // FLV playback needs both push times to be non-blank. It starts at once only when
            // startFlvRightNow is set, and it skips loading presets.
            if (videoType == "VIDEO_FLV" && mDeviceData != null
                && !StringUtils.isBlank(pushStartTime) && !StringUtils.isBlank(pushEndTime)) {
                if (startFlvRightNow) {
                    playVideoPlayback(pushStartTime, pushEndTime)
                } else {
                    if (mHandler.hasMessages(2304)) {
                        mHandler.removeMessages(2304)
                    }
                }
                mHandler.sendEmptyMessage(4113)
                return
            }
            mHandler.sendEmptyMessage(4113)
            loadPresetPosition()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bind2Play() {
        KLog.i(
            TAG,
            "bind2Play()~status:" + mDeviceData?.status + "~is EZ:" +
                VideoViewUtils.isEZUIPlayerPart(mDeviceData?.thirdpartType.toString())
        )
        // The password field is cleared and the keyboard hidden each time a device is bound.
        binding.videoPasswdEdit.xEditText.setText("")
        CommonUtils.hideInputMethod(requireActivity(), binding.videoPasswdEdit.xEditText)
        // Nothing happens when the device list is empty or no device is set.
        if (!ListUtils.isEmpty(mDeviceList) && mDeviceData != null) {
            // The view is put in the paused state before deciding how to play.
            changePlayStatus(false)
            if (VideoViewUtils.isDeviceOnline(mDeviceData)) {
                offlineVerifyDeviceId = null
                if (isFlagFlv()) {
                    KLog.i(TAG, "is flv type, do nothing~")
                } else if (isLiving) {
                    playLiveVideo()
                }
                // Any queued 2304 is removed before sending a new one, so only one is pending.
                if (mHandler.hasMessages(2304)) {
                    mHandler.removeMessages(2304)
                }
                mHandler.sendEmptyMessage(2304)
                return
            }
            if (mHandler.hasMessages(2304)) {
                mHandler.removeMessages(2304)
            }
            mHandler.sendEmptyMessage(2304)
            if (isLiving) {
                // An offline device is still played while living, and offlineVerifyDeviceId
                // records which device that was. An online device clears it.
                offlineVerifyDeviceId = mDeviceId
                playLiveVideo()
                return
            }
            showOffline()
            CommonUtils.showToast(requireActivity(), getString(R.string.device_offline))
        }
    }

    private fun startPlay(videoflag: Int, url: String?) {
        // An empty start time is passed along with the current resolution_flag.
        startPlay(videoflag, url, resolution_flag, "")
    }

    private fun startPlay(videoFlag: Int, url: String?, startTime: String?) {
        startPlay(videoFlag, url, resolution_flag, startTime)
    }
}
