package com.dallalix.lib_video.fragment

import android.app.Activity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoPlayBinding
import com.dallalix.lib_video.activity.VideoActivity
import com.dallalix.lib_video.callback.OnVideoViewPlayCallback
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.LandscapeNewTouchListener
import com.dallalix.lib_video.listener.LandscapeScaleListener
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.widget.ResolutionPopWindow
import com.dallalix.lib_video.widget.VideoLoadingView
import com.teldatro.api.video.VideoApi
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoPlayFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {
    companion object {
        private const val KEY_INIT_PTZ_CMD_TYPE = "keyInitPtzCmdType"

        private val stepAngle = 5.0
        private val DEFAULT_XSETP_INDEX = 0

        @JvmField
        val KEY_TERMINAL_FLAG: String = "KEY_TERMINAL_FLAG"
        const val KEY_DEVICE = "KEY_DEVICE"

        private const val REQ_PERMISSION_RECORD = 100
    }

    private val KEY_ORIENTATION = "orientation"
    private val KEY_ISPTZ = "KEY_ISPTZ"

    private var resolution_flag = 0

    /**
     * 当前滑动速度控制按钮的下标
     */
    var xStepFlag = 0

    private var mDeviceList: List<Device> = mutableListOf()
    private var mRealPosition: Int = 0
    private var mDeviceData: Device? = null
    var mVideoFlag: Int = VideoFlag.AUTO_FLAG.flag

    private var mLandscapeTextureListener: LandscapeScaleListener? = null
    private var mLandscapeTouchListener: LandscapeNewTouchListener? = null
    private var mMaterialDialog: MaterialLoadingDialog? = null
    private var mCallback: IVideoActionCallback? = null
    internal val TAG: String = this.javaClass.simpleName
    private var mDeviceId: String? = null
    private var mVideoPlayStatus: Int? = null

    private var mResolutionPop: ResolutionPopWindow? = null
    lateinit var binding: FragmentVideoPlayBinding
    private var currentSpeed = DEFAULT_XSETP_INDEX

    private var abnormalEnterLocal = false

    private var abnormalPlaying = false

    private var isPTZShow = false

    private var isSwitchASC = false

    private var isSavingRecording = false

    private var pendingRecordPath: String? = null

    private var pendingRecordNeedsNormalization = false

    private var offlineVerifyDeviceId: String? = null

    private fun initFlvVideoView() {
        KLog.i(TAG, "initFlvVideoView()~")
        binding.videoLoading.setClickListener(object : VideoLoadingView.IVideoClickListener {
            override fun onRetry(v: View?) {
                // A retry starts again at the default step, so EZ playback speed falls back to 2^0
                // = 1x.
                currentSpeed= DEFAULT_XSETP_INDEX
                bind2Play()
            }
        })
        KLog.d(TAG, "videoPlPlayView " + binding + "?.videoPlPlayView")
        binding.videoPlPlayView.setVideoViewCallback(object : OnVideoViewPlayCallback {
            override fun onStopRecordFinished() {
                super.onStopRecordFinished()
            }

            // The pending path is taken and cleared before saving, so only the first completion
            // per recording is handled and any later one is ignored. A result of 0 means the file
            // was finalized.
            override fun onStopRecordFinished(result: Int) {
                val recordPath = pendingRecordPath ?: run {
                    KLog.e(TAG, "Ignoring IJK recording completion without a pending file")
                    return
                }
                val needsNormalization = pendingRecordNeedsNormalization
                pendingRecordPath = null
                pendingRecordNeedsNormalization = false
                if (result == 0) {
                    saveRecording(recordPath, needsNormalization)
                } else {
                    // Clears the saving flag on failure because saveRecording is never reached to
                    // do it.
                    isSavingRecording = false
                    KLog.e(TAG, "IJK recording finalization failed: $result")
                    // Toasts only while attached, since getString needs a host.
                    if (isAdded) {
                        ToastUtil.showToast(mActivity, getString(R.string.save_fail))
                    }
                }
            }

            override fun onEvent(code: Int) {
                super.onEvent(code)
                when (code) {
                    // Codes 33333 and 44444 go to the handler unchanged; 9876653 is sent on as
                    // 88888.
                    33333 -> {
                        if (mHandler != null) {
                            mHandler!!.sendEmptyMessage(33333)
                        }
                    }
                    44444 -> {
                        if (mHandler != null) {
                            mHandler!!.sendEmptyMessage(44444)
                        }
                    }
                    9876651 -> {
                        mMaterialDialog?.dismiss()
                    }
                    9876653 -> {
                        if (mHandler != null) {
                            mHandler!!.sendEmptyMessage(88888)
                        }
                    }
                    else -> {}
                }
            }

            override fun OnInitEzOpenSDK(ysAppKey: String, token: String) {
                this@VideoPlayFragment.initYSOpenSDK(ysAppKey, token)
            }

            override fun OnInitLcOpenSDK(token: String) {
                this@VideoPlayFragment.initLCOpenSdk(token)
            }

            override fun onLiveMediaResult(isError: Boolean): Boolean {
                // One-shot check: it applies only while the verify id matches the current device,
                // and it is cleared whatever the outcome.
                if (offlineVerifyDeviceId != null && offlineVerifyDeviceId == mDeviceId) {
                    offlineVerifyDeviceId = null
                    if (!isError) {
                        // The stream arrived, so the device is marked online (status 1) and false
                        // lets normal handling go on.
                        mDeviceData?.status = 1
                        KLog.i(TAG, "live media acquired, correct fake offline device status to online")
                        return false
                    }
                    showOffline()
                    CommonUtils.showToast(requireActivity(), getString(R.string.device_offline))
                    // Returning true tells the caller that the error has already been handled as
                    // an offline device.
                    return true
                }
                return false
            }

            override fun onPlaySuccess() {
                KLog.i(TAG, "onPlaySuccess()~ hide progress view!")
                if (VideoViewUtils.isEZUIPlayerPart(mDeviceData?.thirdpartType.toString())) {
                    // The scale rect needs the EZ video size, read 100 ms later rather than
                    // straight away.
                    mHandler.postDelayed({
                        if (mLandscapeTextureListener != null) {
                            mLandscapeTextureListener!!.setSacaleRect(4.0f, 0,
                                    0,
                                    binding.videoPlPlayView.ezVideoWidth,
                                    binding.videoPlPlayView.ezVideoHeight)
                        }
                    }, 100)
                }

                changePlayStatus(true)
                mHandler.postDelayed({ this@VideoPlayFragment.saveThumb() }, 200)
                if (abnormalEnterLocal) {
                    abnormalPlaying = true
                }
                if (mVideoFlag == 1) {
                    if (VideoViewUtils.isEZUIPlayerPart(mDeviceData?.thirdpartType.toString())) {
                        // The speed is a power of two of the current step: step 0 gives 1x, step 2
                        // gives 4x.
                        val speedValue = Math.pow(2.0, currentSpeed.toDouble()).toInt()
                        KLog.i(TAG, "EZ 萤石倍速设置：$speedValue 倍速")
                        binding.videoPlPlayView.setPlaySpeed(speedValue)
                    }
                }
                // Post-success work runs on the IO dispatcher, off the main thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    this@VideoPlayFragment.onPlaySuccessWork()
                }
            }

            override fun onPlayFail(errorCode: Int, errorMsg: String) {
                KLog.e(TAG, "onPlayFaile(errorCode:$errorCode,errorMsg:$errorMsg)")
                // In abnormal local mode, -10000 after playback has started ends the stream and is
                // not a failure.
                if (abnormalEnterLocal && abnormalPlaying && -10000 == errorCode) {
                    onPlayFinish()
                    return
                }
                if (abnormalEnterLocal) {
                    abnormalPlaying = false
                }
                // Status 6 is the value that isPlayFailure checks for.
                mVideoPlayStatus = 6
                playVideoFailure()
            }

            override fun onPlayCost(isShow: Boolean) {
                if (isShow) {
                    (activity as? VideoActivity)?.onVideoPlayCost()
                }
            }

            override fun onPlayFinish() {
                binding.videoMbPlay.visibility = View.VISIBLE
                //视频播放完成，隐藏云台方向控制按键
                KLog.i(TAG, "onPlayFinish()~hideOrShowPTZLandscape(false)")
                hideOrShowPTZLandscape(false)
            }

            override fun onInfo(what: Int, extra: Int) {
                KLog.i(TAG, "onInfo($what,$extra)~mVideoPlayStatus:" + mVideoPlayStatus.toString())
                if (null != binding.videoPlPlayView) {
                    // Player states 1 and 2 both count as playing.
                    mVideoPlayStatus = binding.videoPlPlayView.playerState
                    if (mVideoPlayStatus != null
                            && (mVideoPlayStatus == 2 || mVideoPlayStatus == 1)
                    ) {
                        changePlayStatus(true)
                    }
                }
            }
        })
    }

    fun isPlayFailure(): Boolean {
        return mVideoPlayStatus != null && mVideoPlayStatus == 6
    }

    fun getPlayStatus(): Int? {
        return mVideoPlayStatus
    }

    /**
     * 按切换方向循环取相邻通道的设备，并查询其访问信息
     */
    private fun tryLoadMoreChannel() {
        KLog.i(TAG, "tryLoadMoreChannel()~isSwitchASC：$isSwitchASC")
        // mDeviceList must not be empty. The position wraps at both ends: with 5 devices, forward
        // from 4 gives 0 and backward from 0 gives 4.
        val size = mDeviceList.size
        var pos = mRealPosition + 1
        // isSwitchASC chooses forward; otherwise the step is backward.
        if (!isSwitchASC) {
            pos = mRealPosition - 1
        }
        if (pos >= size) {
            pos = 0
        }
        if (pos < 0) {
            pos = size - 1
        }
        KLog.i(TAG, "emiit video  channel pos:$pos ===deviceID:" + mDeviceList[pos].id)
        VideoApi.getInstance()
            .queryKeyAccessShit(mDeviceList[pos].isSlave.toString(), mDeviceList[pos].id)
    }

    /**
     * 获取下一个频道的位置
     */
    private fun getNextVideo(isLeft: Boolean = false): Int {
        KLog.i(TAG, "getNextVideo()~isSwitchASC：$isSwitchASC")
        // The direction comes only from isLeft; isSwitchASC is only logged. Wrapping works as in
        // tryLoadMoreChannel.
        val size = mDeviceList.size
        var pos = mRealPosition + 1
        if (isLeft) {
            pos = mRealPosition - 1
        }
        if (pos >= size) {
            pos = 0
        }
        if (pos < 0) {
            pos = size - 1
        }
        return pos
    }

    private fun setVideoViewTouchListener() {
        KLog.i(TAG, "setVideoViewTouchListener() mVideoFlag:（FLV =1) ===>$mVideoFlag,isPTZShow:$isPTZShow")
        try {
            // Focus and texture transform are reset before the listener is swapped, so zoom from
            // the previous mode does not carry over.
            mLandscapeTextureListener?.resetFocus()
            mLandscapeTextureListener?.resetTextureView()
            // 回放无论如何都切换成手势操作
            if (mVideoFlag == 1) {
                // With PTZ shown, the PTZ touch listener takes the view and the scale label is
                // hidden. Playback (mVideoFlag 1) still turns PTZ touch control off.
                if (isPTZShow) {
                    /**
                     * 录播不需要ptz手势控制
                     */
                    binding.scaleTv.visibility = View.GONE
                    KLog.i(TAG, "录播不需要ptz手势控制.setPtzTouchCtrl(false);")
                    binding.videoPlPlayView.setOnTouchListener(this.mLandscapeTouchListener)
                    setPtzTouchCtrl(false)
                } else {
                    KLog.i(TAG,"set mLandscapeTextureListener~")
                    binding.videoPlPlayView.setOnTouchListener(mLandscapeTextureListener)
                    setScaleText(mLandscapeTextureListener?.mScaleFactor ?: 1.0f)
                }
            } else {
                if (isPTZShow) {
                    KLog.i(TAG, "直播ptz手势控制.setPtzTouchCtrl(isPTZShow);$isPTZShow")
                    binding.scaleTv.visibility = View.GONE
                    binding.videoPlPlayView.setOnTouchListener(this.mLandscapeTouchListener)
                    setPtzTouchCtrl(isPTZShow)
                } else {
                    KLog.i(TAG,"set mLandscapeTextureListener~")
                    binding.videoPlPlayView.setOnTouchListener(mLandscapeTextureListener)
                    // Without PTZ, pinch-zoom handles touches and the label shows the current
                    // factor, defaulting to 1.0.
                    setScaleText(mLandscapeTextureListener?.mScaleFactor ?: 1.0f)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun showResolutionPopup(v: View?) {
        // The popup and its callback are created once and reused.
        if (mResolutionPop == null) {
            mResolutionPop = ResolutionPopWindow(requireActivity() as Activity)
            mResolutionPop!!.setCallback(object : ResolutionPopWindow.IResolutionCallback {
                override fun onSmooth() {
                    mResolutionPop?.dismiss()
                    // resolution_flag reads 0 smooth, 1 high definition, 2 auto. Each handler
                    // returns early if its mode is already selected, so playback is not restarted
                    // for no change.
                    if (resolution_flag == 0) {
                        return
                    }
                    resolution_flag = 0
                    val resolutionValue = if (resolution_flag == 0) 1 else 0
                    mCallback?.onResolutionChange(resolutionValue)
                    binding.videoContainerBottomResolution.setText(R.string.device_setting_smooth)
                    startPlay(2,null)
                }

                override fun onAuto() {
                    mResolutionPop?.dismiss()
                    if (resolution_flag == 2) {
                        return
                    }
                    // Computed from the previous flag before it becomes 2: coming from smooth
                    // passes 1, coming from high passes 0.
                    val res = if (resolution_flag == 0) 1 else 0
                    mCallback?.onResolutionChange(res)
                    binding.videoContainerBottomResolution.setText(R.string.device_setting_auto)
                    resolution_flag = 2
                    startPlay(2,null)
                }

                override fun onHigh() {
                    mResolutionPop?.dismiss()
                    if (resolution_flag == 1) {
                        return
                    }
                    // High definition restarts playback without notifying mCallback.
                    resolution_flag = 1
                    binding.videoContainerBottomResolution.setText(R.string.device_setting_highdefinition)
                    startPlay(2,null)
                }
            })
        }
        // A second tap while the popup is open only closes it.
        if (mResolutionPop != null && mResolutionPop!!.isShowing) {
            mResolutionPop?.dismiss()
            return
        }
        if (v != null) {
            mResolutionPop?.show(v)
        }
    }

    fun syncXStepLevel(selectPos: Int) {
        xStepFlag = selectPos
        setXStepTv()
        // Maps the step index to a control speed: 0 gives fixed level 2, and 1, 2, 3 give levels
        // 14, 6, 2. Other indexes are still stored but leave the control unchanged.
        when (selectPos) {
            0 -> {
                binding?.circleControlView?.setFixSpeedLevelChange(true, 2)
            }
            1 -> {
                binding?.circleControlView?.setFixSpeedLevelChange(false, 14)
            }
            2 -> {
                binding?.circleControlView?.setFixSpeedLevelChange(false, 6)
            }
            3 -> {
                binding?.circleControlView?.setFixSpeedLevelChange(false, 2)
            }
        }
    }
}
