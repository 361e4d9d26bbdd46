package com.dallalix.lib_video.fragment

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoPlayFloatingBinding
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.LandscapeNewTouchListener
import com.dallalix.lib_video.listener.LandscapeScaleListener
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.VideoPlayUtils
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.widget.ResolutionPopWindow
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.PresettingInfo
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog

/**
 * Playback state is spread across the flags below. setVideoViewTouchListener, changePlayStatus and
 * bind2Play read them to pick touch handling, handler messages and the offline or failure views.
 */
class VideoPlayFloatingFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(),
    IVideoPlayView {

    lateinit var binding: FragmentVideoPlayFloatingBinding

    private var mLandscapeTouchListener: LandscapeNewTouchListener? =
        null      //ie:横屏ptz控制手势

    private var mVideoFlag: Int =
        0                                 //1 为 FLV

    private var mVideoFloatingShow = false

    private var misNeedReloading: Boolean = false                          //若失败是否需要重新加载
    private var isReplaying: Boolean = false                             // 是否是回放中
    /**
     * Set to 1 by changePlayStatus(false), 2 when playing starts, 4 by showOffline and 6 by
     * playVideoFailure.
     */
    private var mVideoPlayStatus: Int? = null
    private var isPTZShow = false                             //是否显示ptz控制栏

    private var mResolutionPop: ResolutionPopWindow? = null                      //清晰度弹出选择框

    private var isPortrait: Boolean = false                            //记录当前方向

    private var mIntentFrom: String? = null                         //标志来自videoPlayActivity

    private var mLandscapeTextureListener: LandscapeScaleListener? = null        //ie:调整缩放倍数
    private var resolution_flag: Int =
        0                                //resolution_flag  0 流畅 1 高清 2 自动

    private var isLiving: Boolean = false             //是否在直播


    /***************************播放相关状态标记******************************/


    private var pushStartTime: String? = null                                         //推流开始时间
    private var pushEndTime: String? = null                                        //推流结束时间
    private var startFlvRightNow: Boolean = false                      //根据返回的pushStartTime,pushEndTime 是否要去立马开始播放flv流


    var videoType: String? = null
    private var mDeviceData: Device? = null                                                 //ie:当前播放的设备数据

    private var mPresettingListData: List<PresettingInfo>? = null                   //ie:设备所带的预置点信息

    private var mDeviceList: List<Device>? = null     //设备列表


    private var mVideoConfig: RvcVo? = null              //视频播放相关配置信息

    private var mCallback: IVideoActionCallback? = null

    var mVideoPlayUtils: VideoPlayUtils? = null


    private var mRealPosition: Int = 0                                                     //本地列表中播放的位置


    val TAG: String = this.javaClass.simpleName

    private fun setVideoViewTouchListener() {

        KLog.i(
            TAG,
            "setVideoViewTouchListener() mVideoFlag:（FLV =1) ===>" + mVideoFlag + ",isPTZShow:" + isPTZShow
        )

        try {
            mLandscapeTextureListener?.resetFocus()
            mLandscapeTextureListener?.resetTextureView()
            // In floating mode the texture view takes no gestures at all, so neither zoom nor PTZ
            // can act on it.
            if (mVideoFloatingShow) {
                binding?.playTextureView?.setOnTouchListener(null)
                return
            }

            // With FLV the PTZ listener is still attached when the PTZ bar is open, but PTZ
            // control is switched off through setPtzTouchCtrl(false).
            if (mVideoFlag == 1) {         //ie:flv  不需要控制ptz 这里设 false
                if (!isPTZShow) {
                    KLog.i(TAG, "set mLandscapeTextureListener~")
                    binding?.playTextureView?.setOnTouchListener(mLandscapeTextureListener)
                    setScaleText(mLandscapeTextureListener?.getMScaleFactor() ?: 1.0f)
                    return
                }

                binding.scaleTv.visibility = View.GONE
                KLog.i(TAG, "录播不需要ptz手势控制.setPtzTouchCtrl(false);")
                binding?.playTextureView?.setOnTouchListener(mLandscapeTouchListener)
                setPtzTouchCtrl(false)
                return
            }

            // Live video gets pinch-zoom only when the PTZ bar is hidden and the device status is
            // 1. In every other case the PTZ listener is attached and PTZ control follows
            // isPTZShow.
            if (!isPTZShow && mDeviceData?.status == 1) {
                KLog.i(TAG, "set mLandscapeTextureListener~")
                binding?.playTextureView?.setOnTouchListener(mLandscapeTextureListener)
                setScaleText(mLandscapeTextureListener?.getMScaleFactor() ?: 1.0f)
                return
            }
            KLog.i(TAG, "直播ptz手势控制.setPtzTouchCtrl(isPTZShow);$isPTZShow")
            binding.scaleTv.visibility = View.GONE
            binding?.playTextureView?.setOnTouchListener(mLandscapeTouchListener)
            setPtzTouchCtrl(isPTZShow)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun showPopUp(v: View?) {
        if (mResolutionPop == null) {
            mResolutionPop = ResolutionPopWindow(requireActivity() as Activity).also {
                it.setCallback(object : ResolutionPopWindow.IResolutionCallback {
                    override fun onSmooth() {
                        mResolutionPop?.dismiss()
                        // Each choice returns early when it is already selected, so picking the
                        // same resolution again does not restart playback.
                        if (resolution_flag == 0) return
                        resolution_flag = 0
                        // The flag is set to 0 before this check, so onResolutionChange always
                        // receives 1 here.
                        val isSmooth = resolution_flag == 0
                        mCallback?.onResolutionChange(if (isSmooth) 1 else 0)
                        binding.videoContainerBottomResolution.setText(R.string.device_setting_smooth)
                        startPlay(2, null)
                    }

                    override fun onAuto() {
                        mResolutionPop?.dismiss()
                        if (resolution_flag == 2) return
                        // This reads the previous flag before it becomes 2. Coming from smooth (0)
                        // the callback gets 1, and coming from high (1) it gets 0.
                        val isSmooth = resolution_flag == 0
                        mCallback?.onResolutionChange(if (isSmooth) 1 else 0)
                        binding.videoContainerBottomResolution.setText(R.string.device_setting_auto)
                        resolution_flag = 2
                        startPlay(2, null)
                    }

                    override fun onHigh() {
                        mResolutionPop?.dismiss()
                        if (resolution_flag == 1) return
                        resolution_flag = 1
                        binding.videoContainerBottomResolution.setText(R.string.device_setting_highdefinition)
                        startPlay(2, null)
                    }

                })
            }
        }
        // A second tap while the popup is open only closes it.
        if (mResolutionPop?.isShowing == true) {
            mResolutionPop?.dismiss()
            return
        }

        if (v != null) {
            mResolutionPop?.show(v)
        }
    }

    /**
     * 5秒后自动隐藏控制条
     */
    private fun cancelHideBottom() {
        // The pending hide is dropped first so only one message 1792 is queued. Each call restarts
        // the full 5000 ms delay.
        if (mHandler.hasMessages(1792)) {
            mHandler.removeMessages(1792)
        }
        mHandler.sendEmptyMessageDelayed(1792, 5000)
    }



    /**
     * 显示设备离线界面
     */
    private fun showOffline() {
        KLog.i(TAG, "showOffline()~")
        mVideoPlayStatus = 4
        stopPlay(false)
        if (binding.videoContainerBottom.visibility == View.VISIBLE) {
            binding.videoContainerBottom.visibility = View.GONE
            binding.videoContainerPtz.visibility = View.GONE
        }
        binding.videoLoading.stopProgress()
        // The frame is read after stopPlay so the offline view can show the last picture. Without
        // a bitmap it shows no image.
        val currentPlayBitmap = mVideoPlayUtils?.getBitmap()
        binding.videoLoading.showOFFLine(
            if (null != currentPlayBitmap) BitmapDrawable(currentPlayBitmap) else null,
            mDeviceData?.getOfflineTimeStamp()
        )
        binding.videoLoading?.visibility = View.VISIBLE
        mLandscapeTextureListener?.resetFocus()
        mLandscapeTextureListener?.resetTextureView()
        binding.videoMbPlay.visibility = View.GONE
        binding.videoContainerPtz.visibility = View.GONE
        showControlButtons()
        mCallback?.onShowOffline(mDeviceData, mVideoConfig)
        // The first argument is true only for FLV (mVideoFlag == 1).
        mCallback?.onVideoFailure(if (mVideoFlag == 1) true else false, mRealPosition)
    }

    private fun changePlayStatus(isPlay: Boolean) {
        KLog.d(TAG, "changePlayStatus(boolean isPlay) # $isPlay")
        try {
            if (isPlay) {
                KLog.i(TAG, "set misNeedReloading = false ")
                misNeedReloading = false
                mVideoPlayStatus = 2
                mHandler?.sendEmptyMessage(256)
                binding.videoContainerBottomPause.setImageResource(R.drawable.ico_video_pause)
                if (mCallback != null) {
                    mCallback?.onVideoSuccess(if (mVideoFlag == 1) true else false, mRealPosition)
                }

                // A Boolean tag on the volume button overrides the company sound setting. The tag
                // must be a Boolean or this cast throws, and the catch below then swallows it.
                var voulumFlag = CompanyConfigUtils.getMobileVideoSound(mActivity)
                binding.videoContainerBottomVolume.let {
                    val tag = it.getTag()
                    if (null != tag) {
                        voulumFlag = tag as Boolean
                    }
                }
                KLog.e(TAG, "current voulumFlag is: $voulumFlag")

                openVolumeLocal(voulumFlag);
            } else {
                mVideoPlayStatus = 1
                // Message 512 is skipped when the device is not online or when a reload is
                // pending. playVideoFailure sets that reload flag.
                if (mDeviceData?.status == 1 && !misNeedReloading) {
                    mHandler?.sendEmptyMessage(512)
                }
                binding.videoContainerBottomPause.setImageResource(R.drawable.ico_video_play)
                binding.videoContainerBottom.visibility = View.GONE
                binding.videoContainerPtz.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 播放视频失败
     */
    private fun playVideoFailure() {
        KLog.e(TAG, "playVideoFailure()~")
        // This stays true until changePlayStatus(true) clears it, and it blocks message 512 on
        // later pauses.
        misNeedReloading = true
        mVideoPlayStatus = 6
        stopPlay(false)
        val currentPlayBitmap = mVideoPlayUtils?.getBitmap()
        binding.videoLoading.showFailureView(if (null != currentPlayBitmap) BitmapDrawable(currentPlayBitmap) else null)
        binding.videoLoading.visibility = View.VISIBLE
        // Only a caller tagged "VIDEO_ACTIVITY" (any letter case) has its replay button reset.
        if (!TextUtils.isEmpty(mIntentFrom) && "VIDEO_ACTIVITY".equals(mIntentFrom, true)) {
            isReplaying = false
            refreshReplayButton()
        }

        mCallback?.onVideoFailure(
            if (mVideoFlag == 1) true else false,
            mRealPosition
        )       //播放失败
    }

    private fun onDeviceChanged() {
        KLog.i(TAG, "onDeviceChanged() ~")
        try {
            binding.horizonTitleTv.text = mDeviceData?.name
            // Presets and the PTZ bar belong to the previous device, so they are cleared before
            // the new device is shown.
            mPresettingListData = null
            isPTZShow = false
            KLog.i(TAG, "onDeviceChanged()~set # isPTZShow:" + isPTZShow)
            updateVideoHistoryButtonVisibility()
            if (!isPortrait) {
                binding.showRulerIb.visibility = if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE
                binding.recordDateTv.visibility = if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE
                binding.recordTimeFormatTv.visibility = if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE
                binding.recordTimeSelectTv.visibility = if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE
                binding.closeHistoryIv.visibility = if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE
                startPtzModule()
            } else {
                showControlPortrait()
                setPtzTouchCallbackCtrl()
            }


            // Pending 4113 and 2048 messages from the previous device are cancelled before 4113 is
            // sent again below.
            if (mHandler.hasMessages(4113)) {
                mHandler.removeMessages(4113)
            }

            if (mHandler.hasMessages(2048)) {
                mHandler.removeMessages(2048)
            }

            // Resolution resets on every device change: auto (2) when isSlave() is 0, otherwise
            // smooth (0).
            if (mDeviceData?.isSlave() == 0) {
                binding.videoContainerBottomResolution.setText(R.string.device_setting_auto)
                resolution_flag = 2
            } else {
                resolution_flag = 0
                binding.videoContainerBottomResolution.setText(R.string.device_setting_smooth)
            }

            // Third-party type "2333" plays the device url directly with flag 1 and never sends
            // 4113.
            if ("2333" == mDeviceData?.thirdpartType) {
                var url = mDeviceData?.url
                KLog.i(TAG, "VIDEO_THIRD_TYPE_OSS 1448# onDeviceChanged url : $url")
                startPlay(1, url)
                return
            }

            // The push playback path needs FLV, a device and both push times to be non-blank.
            if (videoType == "VIDEO_FLV" && null != mDeviceData && !StringUtils.isBlank(
                    pushStartTime
                ) && !StringUtils.isBlank(pushEndTime)
            ) {           //播放推流的回访
                if (startFlvRightNow) {                                   //根据是否可以立即播放推流,发起连接

                    playVideoPlayback(pushStartTime, pushEndTime)
                } else {                                                      //不是可以立即播放的推流
                    if (mHandler.hasMessages(2304)) {
                        mHandler.removeMessages(2304)
                    }
                }
                mHandler.sendEmptyMessage(4113)
                return
            }

            mHandler.sendEmptyMessage(4113)
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    private fun bind2Play() {
        KLog.i(
            TAG,
            "bind2Play()~status:" + mDeviceData?.status  + ",device id:" + mDeviceData?.id + "~is EZ:" + VideoViewUtils.isEZUIPlayerPart(
                mDeviceData?.thirdpartType.toString())
        )

        // The password field is cleared and the keyboard hidden before the guard, so this happens
        // even when nothing gets played.
        binding.videoPasswdEdit.xEditText.setText("")
        CommonUtils.hideInputMethod(requireActivity(), binding.videoPasswdEdit.xEditText)

        if (ListUtils.isEmpty(mDeviceList) || mDeviceData == null) {
            return
        }

        changePlayStatus(false)
        // Devices whose status is not 1 show the offline view, unless
        // VideoViewUtils.isEZUIPlayerPart accepts their thirdpartType.
        if (mDeviceData?.status != 1 && !VideoViewUtils.isEZUIPlayerPart(
                mDeviceData?.thirdpartType.toString()
            )
        ) {
            if (mHandler.hasMessages(2304)) {
                mHandler.removeMessages(2304)
            }
            mHandler.sendEmptyMessage(2304)
            showOffline()
            return
        }

        // FLV starts nothing here. Only live mode plays, and message 2304 is sent in either case.
        if (isFlagFlv()) {
            KLog.i(TAG, "is flv type, do nothing~")
        } else if (isLiving) {
            playLiveVideo()
        }
        // Removing before sending keeps at most one 2304 queued.
        if (mHandler.hasMessages(2304)) {
            mHandler.removeMessages(2304)
        }
        mHandler.sendEmptyMessage(2304)
    }


    /**
     * Uses the current resolution_flag and an empty start time.
     */
    private fun startPlay(videoFlag: Int, url: String?, isBackPlay: Boolean = false) {
        startPlay(videoFlag, url, resolution_flag, "")
    }

    private fun startPlay(videoFlag: Int, url: String?, startTime: String) {
        startPlay(videoFlag, url, resolution_flag, startTime)
    }


}
