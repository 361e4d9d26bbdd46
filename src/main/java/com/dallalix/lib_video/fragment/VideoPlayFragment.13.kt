package com.dallalix.lib_video.fragment

import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoPlayBinding
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.AutoThreadSubmitPlayerEnd
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.viewmodel.DeviceBizData
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.teldatro.api.OkHttpApiManager
import com.teldatro.model.ungroup.Device
import com.teldatro.model.video.VideoRecordModel
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import org.json.JSONException

/**
 * Fragment that plays device video. Live PTZ control and recorded playback both go through the
 * shared play view in binding.
 */
class VideoPlayFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {
    lateinit var binding: FragmentVideoPlayBinding
    var controlSetParameterAddr: String? = null
    private var currentSpeed = 0
    private var isPTZShow = false
    /**
     * Set while a startPlayRecReq request is in flight. It is cleared on success, on failure, when
     * the progress dialog is cancelled, and right away on the Miniso/EzOpen path.
     */
    private var isReplayRecording: Boolean = false // 是否正在请求回放
    var isReplaying = false
    private var mCallback: IVideoActionCallback? = null
    private var mDeviceData: Device? = null
    private var mFLVActionCallback: IVideoFLVActionCallback? = null
    private var mMaterialDialog: MaterialLoadingDialog? = null
    var mVideoModel: VideoViewModel? = null
    private var oldSessionId: String? = null
    private var pushEndTime: String? = null
    private var pushStartTime: String? = null
    private var usePlayCloudMediaFlag: Boolean? = null
    val TAG: String = "VideoPlayFragment"
    private var mVideoFlag = 0
    var videoType: String? = null
    private var resolution_flag = 0
    private var isPortrait = false
    private var isShowProgress = false

    /**
     * onServiceNotice has an empty default body, so implementers may leave it out.
     */
    interface IVideoFLVActionCallback {
        fun onCostInfo(isExpired: Boolean, allowDuration: Int)

        fun onGetFlvFailed()

        fun onGetFlvSuccess(url: String?)

        /**
         * Called with the auth-code and expiry fields parsed from the response's costInfo.
         */
        fun onServiceNotice(isHaveAuthCode: Boolean?, isExpired: Boolean, expirationTime: String?) {}
    }

    /**
     * 开始视频回放
     */
    fun playVideoPlayback(startTime: String?, endTime: String?, deviceId: String?, playCloudMediaFlag: Boolean) {
        usePlayCloudMediaFlag = playCloudMediaFlag
        KLog.i(TAG, "playVideoPlayback()~startTime:$startTime , endTime:$endTime ")
        // The LC player plays back directly from mVideoRvc and currentSpeed. It never takes the
        // in-flight guard and sends no server request.
        if (VideoViewUtils.isLCUIPlayerPart(mDeviceData?.thirdpartType.toString())) {
            isReplayRecording = false
            binding.videoPlPlayView.setZeroVideoDelay(false)
            binding.videoIvPreset.setVisibility(View.GONE)
            if (mDeviceData != null) {
                videoType = "VIDEO_FLV"
                stopPtzModule()
                mFLVActionCallback?.onGetFlvFailed()
                binding.videoPlPlayView.lcStartBackPlay(
                    mVideoModel?.mVideoRvc?.value,
                    currentSpeed,
                    startTime,
                    endTime
                )
            }
        } else {
            // A second call while a request is pending is dropped with a warning, not queued. The
            // newer time range is lost.
            if (isReplayRecording) {
                KLog.w(
                    TAG,
                    "playVideoPlayback()~isReplayRecording:当前回放未结束，禁止调用!" + startTime + ",deviceID:" + deviceId
                )
                return
            }
            isReplayRecording = true
            // These players start from startTime with an empty URL and make no server request. The
            // flag is reset at once because nothing stays pending.
            if (binding.videoPlPlayView.isMinisoThirdPart || binding.videoPlPlayView.isEzOpenPart) {
                if (mFLVActionCallback != null) {
                    mFLVActionCallback?.onGetFlvSuccess(null)
                }
                startPlay(1, "", resolution_flag, startTime)
                isReplayRecording = false
                return
            }
            binding.videoPlPlayView.setZeroVideoDelay(false)
            binding.videoIvPreset.setVisibility(View.GONE)
            if (this.mDeviceData != null) {
                videoType = "VIDEO_FLV"
                stopPtzModule()
                KLog.i(
                    TAG,
                    " playVideoPlayback start %s , end %s",
                    startTime,
                    endTime
                )
                val params = OkHttpRequestParams(this)
                val `object` = JSONObject()
                // A null deviceId falls back to the current device's id.
                `object`["deviceId"] = deviceId ?: this.mDeviceData?.id //设备主键
                `object`["startTime"] = startTime //开始时间
                `object`["endTime"] = endTime //结束时间
                if (playCloudMediaFlag == true) {
                    `object`["playCloudMediaFlag"] = 1
                }
                // Speed is 2^currentSpeed for currentSpeed >= 0. For example, 0 gives 1.0, 1 gives
                // 2.0, 2 gives 4.0 and 3 gives 8.0. Any negative value gives 0.5, so -2 also gives
                // 0.5, not 0.25.
                var speed = 1.0
                if (currentSpeed > -1) {
                    speed = Math.pow(2.0, currentSpeed.toDouble())
                } else {
                    speed = 0.5 //速度默认1/2
                }
                // Only rates above 4, that is currentSpeed >= 3, ask for key frames only.
                if (speed > 4) {
                    `object`["onlyKeyFrameFlag"] = 1
                }
                `object`["playRate"] = speed
                `object`["multiPlay"] = 0
                params.applicationJson(`object`)
                if (this.isShowProgress && mMaterialDialog != null) {
                    if (mMaterialDialog != null) {
                        // Cancelling the dialog only frees the guard so a new call can proceed.
                        // The request keeps running, and its callback still fires later.
                        mMaterialDialog!!.setOnCancelListener { dialog ->
                            KLog.i(
                                TAG,
                                "onCancelListener~make isReplayRecording = false!"
                            )
                            this@VideoPlayFragment.isReplayRecording = false
                        }
                    }
                    if (mMaterialDialog != null) {
                        mMaterialDialog!!.show()
                    }
                }
                OkHttpApiManager.Builder()
                    .setUrl("teldatro-device/video/startPlayRecReq")
                    .setParams(params)
                    .setCallback(object : StringHttpRequestCallback() {
                        override fun onSuccess(result: String?) {
                            super.onSuccess(result)
                            KLog.i(
                                TAG,
                                " onSuccess:" + result
                            )
                            // Cleared first so that every exit path below, including early
                            // returns, leaves the guard off.
                            this@VideoPlayFragment.isReplayRecording = false
                            if (mMaterialDialog != null) {
                                mMaterialDialog?.dismiss()
                            }
                            // This stays the generic failure text unless the server sets isError.
                            // Any path that does not return falls through to the failure handling
                            // after the try, including a null result, a missing "data" and a
                            // JSONException.
                            var msg = getString(R.string.message_getvideo_fail)
                            try {
                                if (result != null) {
                                    val json = org.json.JSONObject(result)
                                    if (!json.optBoolean("isError")) {
                                        if (json.has("costInfo")) {
                                            val costInfoStr = json.optString("costInfo")
                                            // A malformed costInfo is only logged and does not
                                            // block playback of "data" below.
                                            try {
                                                val deviceBizData = JSON.parseObject<DeviceBizData>(
                                                    costInfoStr,
                                                    DeviceBizData::class.java
                                                )
                                                val allowDuration = deviceBizData.allowDuration
                                                val isExpired = deviceBizData.isExpired
                                                binding.videoPlPlayView.setHaveAuthCode(
                                                    deviceBizData.isHaveAuthCode
                                                )
                                                binding.videoPlPlayView.setExpirationTime(
                                                    deviceBizData.expirationTime
                                                )
                                                // Only false reports a service notice. Otherwise the
                                                // expiry state decides which callback runs.
                                                if (deviceBizData.isHaveAuthCode == false) {
                                                    mFLVActionCallback?.onServiceNotice(
                                                        deviceBizData.isHaveAuthCode,
                                                        isExpired,
                                                        deviceBizData.expirationTime
                                                    )
                                                } else {
                                                    if (isExpired) {
                                                        binding.videoPlPlayView.setExpired(true)
                                                        // When expired with no allowed duration left, this
                                                        // returns from onSuccess. Playback never starts, and
                                                        // neither the failure toast nor onGetFlvFailed runs.
                                                        if (deviceBizData.allowDuration <= 0) {
                                                            mFLVActionCallback?.onCostInfo(
                                                                isExpired,
                                                                allowDuration
                                                            )
                                                            return
                                                        }
                                                        // Expired but with allowDuration > 0, the cost info
                                                        // is reported and playback still continues below.
                                                        mFLVActionCallback?.onCostInfo(
                                                            isExpired,
                                                            allowDuration
                                                        )
                                                    } else {
                                                        mFLVActionCallback?.onServiceNotice(
                                                            deviceBizData.isHaveAuthCode,
                                                            isExpired,
                                                            deviceBizData.expirationTime
                                                        )
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                        val dataJSonObject = json.optJSONObject("data")
                                        if (dataJSonObject != null) {
                                            KLog.i(
                                                TAG,
                                                "first data is not null"
                                            )
                                            // The previous session is recorded as ended, stamped
                                            // with the current time, before the new response
                                            // replaces it.
                                            if (!oldSessionId.isNullOrBlank()) {
                                                AutoThreadSubmitPlayerEnd.store(
                                                    System.currentTimeMillis(),
                                                    oldSessionId ?: ""
                                                )
                                            }
                                            val videoModel = JSON.parseObject<VideoRecordModel>(
                                                dataJSonObject.toString(),
                                                VideoRecordModel::class.java
                                            )
                                            // This is overwritten even when parsing yields null,
                                            // so the ended session is not stored twice.
                                            oldSessionId = videoModel?.sessionId
                                            if (videoModel != null) {
                                                controlSetParameterAddr =
                                                    videoModel.controlSetParameterAddr
                                                mFLVActionCallback?.onGetFlvSuccess(videoModel.livingUrl)
                                                // Current playback is stopped before the new URL
                                                // starts.
                                                stopPlay(false)
                                                if (playCloudMediaFlag == true) {
                                                    // Cloud media prefers tlshls and uses hls when
                                                    // tlshls is null or blank. mDeviceData.url is set to
                                                    // the same URL that is passed to startPlay.
                                                    mDeviceData?.url =
                                                        if (!videoModel.tlshls.isNullOrBlank()) videoModel.tlshls else videoModel.hls
                                                    startPlay(
                                                        1,
                                                        if (!videoModel.tlshls.isNullOrBlank()) videoModel.tlshls
                                                        else videoModel.hls, startTime
                                                    )
                                                } else {
                                                    mDeviceData?.url = videoModel.livingUrl
                                                    startPlay(
                                                        1,
                                                        videoModel.livingUrl, startTime
                                                    )
                                                }
                                                // In replay mode, listeners get the pushed start/end
                                                // window. The return skips the failure handling
                                                // below.
                                                if (isReplaying) {
                                                    refreshReplayButton()
                                                    if (mCallback != null) {
                                                        mCallback?.onReplayBack(
                                                            pushStartTime,
                                                            pushEndTime
                                                        )
                                                    }
                                                }
                                                return
                                            }
                                        }
                                    } else {
                                        // The server's message is mapped through convertErrorCode
                                        // before it is shown.
                                        msg = VideoViewUtils.convertErrorCode(
                                            json.optString("message"),
                                            requireContext()
                                        )
                                    }
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            if (mFLVActionCallback != null) {
                                mFLVActionCallback?.onGetFlvFailed()
                            }
                            ToastUtil.showToast(requireContext(), msg)
                            // On failure, replay mode is switched off, and listeners get
                            // onReplayBackEnd with the pushed start time.
                            if (isReplaying) {
                                isReplaying = false
                                refreshReplayButton()
                                if (mCallback != null) {
                                    mCallback?.onReplayBackEnd(pushStartTime)
                                }
                            }
                        }

                        override fun onFailure(errorCode: Int, msg: String) {
                            super.onFailure(errorCode, msg)
                            KLog.i(TAG, "onFailure:$msg")
                            this@VideoPlayFragment.isReplayRecording = false
                            if (mMaterialDialog != null) {
                                mMaterialDialog?.dismiss()
                            }
                            if (mFLVActionCallback != null) {
                                mFLVActionCallback?.onGetFlvFailed()
                            }
                            ToastUtil.showToast(requireActivity(), R.string.message_novideo_message)
                            if (isReplaying) {
                                isReplaying = false
                                refreshReplayButton()
                                if (mCallback != null) {
                                    mCallback?.onReplayBackEnd(pushStartTime)
                                }
                            }
                        }
                    }).build().start()
            }
        }
    }

    private fun playHistoryFlvFailure(){
        ToastUtil.showToast(mActivity, "回放失败~：展示直播标志位Live动画！~ ")
    }

    /**
     * Order: PTZ touch callbacks, then PTZ touch control for the current isPTZShow, then the video
     * view's touch listener. setPtzState already calls this, so callers that call it again re-bind
     * twice.
     */
    private fun updateLandscapeGesture() {
        KLog.i(TAG, "updateLandscapeGesture():isPTZShow~$isPTZShow")
        setPtzTouchCallbackCtrl()
        setPtzTouchCtrl(isPTZShow)
        setVideoViewTouchListener()
    }

    /**
     * 启动PTZ
     */
    private fun startPtzModule() {
        // PTZ
        if (mVideoFlag == 2) {
            if (mDeviceData != null && mDeviceData?.ptzEnable == 1
                && mDeviceData != null && mDeviceData?.status == 1
            ) {
                if (LoginUtils.isPrivileges("PTZ_CONTROL")) {
                    KLog.i(TAG, "startPtzModule()~set ptz show true!~")
                    setPtzState(true) // make ptzState true
                    binding.videoContainerPtz?.setVisibility(View.VISIBLE)
                    //如果是竖屏 隐藏云台灵活度控件
                    binding.ptzFlexibilityTv?.setVisibility(if (!isPortrait) View.VISIBLE else View.GONE)
                }
            }
        }
        if (isPortrait) showControlPortrait() else  showControlButtons()
        updateLandscapeGesture()
    }

    /**
     * 设置ptz状态
     */
    fun setPtzState(show: Boolean) {
        KLog.i(TAG, "setPtzState(isPTZShow:$show)")
        isPTZShow = show
        // The off icon is shown while PTZ is hidden.
        binding.videoPtzSwitch.setImageResource(if (!isPTZShow) R.drawable.ico_video_directionkey_off else R.drawable.ico_video_directionkey)
        updateLandscapeGesture()
    }

    /**
     * 停止ptz
     */
    private fun stopPtzModule() {
        KLog.i(TAG, "stopPtzModule()~ hide ptz layout.hideOrShowPTZLandscape(false)~")
        setPtzState(false)
        hideOrShowPTZLandscape(false)
        val vo = mDeviceData
        // The container can stay visible here while the PTZ state is off. Unlike startPtzModule,
        // the device status is not checked.
        if (mVideoFlag == 2 && vo != null && vo.ptzEnable == 1 && LoginUtils.isPrivileges(
                "PTZ_CONTROL"
            )
        ) {
            binding.videoContainerPtz?.visibility = View.VISIBLE
        } else {
            binding.videoContainerPtz?.visibility = View.GONE
        }
        // This always shows the landscape control buttons, whatever isPortrait is, unlike
        // startPtzModule.
        showControlButtons()
        updateLandscapeGesture()
    }
}
