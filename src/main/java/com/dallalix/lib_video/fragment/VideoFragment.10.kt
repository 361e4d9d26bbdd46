package com.dallalix.lib_video.fragment

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSONObject
import com.oblaria.lib_video.R
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.LandscapeNewTouchListener
import com.dallalix.lib_video.listener.LandscapeScaleListener
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.AutoThreadSubmitPlayerEnd
import com.dallalix.lib_video.utils.CutUtil
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.widget.ResolutionPopWindow
import com.teldatro.api.OkHttpApiManager
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.model.ungroup.Device
import com.teldatro.model.video.VideoRecordModel
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import org.json.JSONException

class VideoFragment : BaseMvpFragment<IVideoPlayView?, VideoPlayPresenter?>(), IVideoPlayView {
  private val TAG = VideoFragment::class.java.simpleName
    //视频流的来源标志 1 为普通的视频 2 PtzFragment
    var mVideoFlag = 0
    private var mDeviceData: Device? = null
    var mVideoDownloadFragment: VideoDownloadFragment? = null
    private var videoType: String? = "VIDEO_FLV"
    private var mCallback: IVideoActionCallback? = null
    private var mFLVActionCallback: IVideoFLVActionCallback? = null
    private var mVideoConfig: RvcVo? = null
    private var currentSpeed = 0
    private var isPTZShow = false
    private var mLandscapeTextureListener: LandscapeScaleListener? = null
    private var mLandscapeTouchListener: LandscapeNewTouchListener? = null
    private var mMaterialDialog: MaterialLoadingDialog? = null
    private var mResolutionPop: ResolutionPopWindow? = null
    private var mVideoViewLps: RelativeLayout.LayoutParams? = null

    //普通界面高清流畅标志
    var resolution_flag = 0
    private var oldSessionId: String? = null
    private var mVideoPlayStatus: Int? = null
    private var isPortrait = false

    /**
     * 回放功能是否开启
     */
    var isReplaying = false
    private var pushStartTime: String? = null
    private var pushEndTime: String? = null

    interface IVideoFLVActionCallback {
        fun onGetFlvFailed()

        fun onGetFlvSuccess(url: String?)
    }

    fun playVideoPlayback(startTime: String?, endTime: String?) {
        KLog.i(TAG, "playVideoPlayback()~startTime:$startTime , endTime:$endTime ")
        //third-party or EZOpen startPlay
        if (binding.videoPlPlayView.isMinisoThirdPart || binding.videoPlPlayView.isEzOpenPart) {
            if (mFLVActionCallback != null) {
                mFLVActionCallback!!.onGetFlvSuccess(null)
            }
            this.startPlay(1, "", resolution_flag, startTime)
            return
        }

        //非直播流
        binding.videoPlPlayView.setZeroVideoDelay(false)
        // Without a device, nothing is requested and no success or failure callback fires, but
        // zero delay has already been switched off.
        if (mDeviceData == null) return
        videoType = "VIDEO_FLV"
        stopPtzModule()
        KLog.i(TAG, " playVideoPlayback start %s , end %s", startTime, endTime)
        val params = OkHttpRequestParams(this)
        val objRoot = JSONObject()
        objRoot["deviceId"] = mDeviceData?.id
        objRoot["startTime"] = startTime
        objRoot["endTime"] = endTime
        // playRate is 2 to the power of currentSpeed, so 0 gives 1.0, 1 gives 2.0 and 2 gives 4.0.
        // Any value of -1 or below is sent as 0.5, so -1 and -3 give the same rate.
        objRoot["playRate"] = if (currentSpeed > -1) Math.pow(2.0, currentSpeed.toDouble()) else 0.5
        objRoot["multiPlay"] = 0
        params.applicationJson(objRoot)
        OkHttpApiManager.Builder()
            .setUrl("teldatro-device/video/startPlayRecReq")
            .setParams(params)
            .setCallback(object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    KLog.i(TAG, " onSuccess:$result")
                    if (mMaterialDialog != null) {
                        mMaterialDialog!!.dismiss()
                    }
                    // This default message is shown when isError is false but data is missing,
                    // when parsing fails, or on a JSONException.
                    var error = getString(R.string.message_getvideo_fail)
                    if (result != null) {
                        try {
                            KLog.i(TAG, "onSuccess: $result")
                            val json = org.json.JSONObject(result)
                            if (!json.optBoolean("isError")) {
                                val objValue = json.optJSONObject("data")
                                if (objValue != null) {
                                    KLog.i(TAG, "first data is not null: $objValue")
                                    //提交上一次会话的结束时间
                                    if(!oldSessionId.isNullOrBlank()){
                                        // This must run before oldSessionId is replaced below; in
                                        // the other order the end time would be stored against the
                                        // new session instead of the previous one.
                                        AutoThreadSubmitPlayerEnd.store(System.currentTimeMillis(),oldSessionId?:"")
                                    }
                                    val recordModel = JSONObject.parseObject(
                                        objValue.toString(),
                                        VideoRecordModel::class.java
                                    )
                                    // This is assigned even when parsing gives null, so a failed
                                    // parse also clears the previous session id.
                                    oldSessionId=recordModel?.sessionId
                                    if (recordModel != null) {
                                        mVideoDownloadFragment?.setDragTimeBar(true)
                                        mVideoDownloadFragment?.setTimeViewEnable(true)
                                        mVideoDownloadFragment?.openMoveTimeBar()
                                        if (mFLVActionCallback != null) {
                                            mFLVActionCallback!!.onGetFlvSuccess(recordModel.livingUrl)
                                        }
                                        // The current stream is stopped before the new url is
                                        // started.
                                        stopPlay(false)
                                        //根据配置文件决定播放hls或flv
                                        if (mVideoConfig != null && mVideoConfig!!.supportDeviceCloudMediaFlag != null && mVideoConfig!!.supportDeviceCloudMediaFlag == 1) {
                                            if (mDeviceData != null) {
                                                mDeviceData!!.url =
                                                    if (!recordModel.tlshls.isNullOrBlank()) recordModel.tlshls else recordModel.hls
                                            }
                                            startPlay(
                                                1,
                                                if (!recordModel.tlshls.isNullOrBlank()
                                                ) recordModel.tlshls else recordModel.hls, startTime
                                            )
                                        } else {
                                            if (mDeviceData != null) {
                                                mDeviceData!!.url = recordModel.livingUrl
                                            }
                                            startPlay(
                                                1,
                                                recordModel.livingUrl,
                                                startTime
                                            )
                                        }
                                        if (isReplaying) {
                                            refreshReplayButton()
                                            if (mCallback != null) {
                                                mCallback!!.onReplayBack(
                                                    pushStartTime,
                                                    pushEndTime
                                                )
                                            }
                                        }
                                        // Returning here skips the failure handling below, which
                                        // is reached on every other outcome of a response.
                                        return
                                    }
                                }
                            } else {
                                val errorMsg = json.optString("message")
                                error = VideoViewUtils.convertErrorCode(
                                    errorMsg,
                                    requireContext()
                                )
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    if (mFLVActionCallback != null) {
                        mFLVActionCallback!!.onGetFlvFailed()
                    }
                    ToastUtil.showToast(requireContext(), error)
                    // A failed request ends replay mode and reports the end to the callback. On
                    // success, replay mode is kept and the callback gets onReplayBack.
                    if (isReplaying) {
                        isReplaying = false
                        refreshReplayButton()
                        if (mCallback != null) {
                            mCallback!!.onReplayBackEnd(pushStartTime)
                        }
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    KLog.i(TAG, "onFailure:$msg")
                    if (mMaterialDialog != null) {
                        mMaterialDialog!!.dismiss()
                    }
                    if (mFLVActionCallback != null) {
                        mFLVActionCallback!!.onGetFlvFailed()
                    }
                    ToastUtil.showToast(requireActivity(), R.string.message_novideo_message)
                    // A transport failure ends replay mode the same way a rejected response does.
                    if (isReplaying) {
                        isReplaying = false
                        refreshReplayButton()
                        if (mCallback != null) {
                            mCallback!!.onReplayBackEnd(pushStartTime)
                        }
                    }
                }
            })
            .build()
            .start()
    }

   

    /**
     * 全屏或竖屏监听
     */
    private fun updateLandscapeGesture() {
        KLog.i(TAG, "updateLandscapeGesture():isPTZShow~$isPTZShow")
        // The callback is set before the touch control is enabled, and the view listener is
        // attached last.
        setPtzTouchCallbackCtrl()
        setPtzTouchCtrl(isPTZShow)
        setVideoViewTouchListener()
    }

    /**
     * 打开监听
     */
    private fun startPtzModule() {
        // The PTZ switch is turned on only for mVideoFlag 2 when PTZ is enabled, the device status
        // is 1 and the user holds PTZ_CONTROL.
        if (mVideoFlag == 2) {
            if (mDeviceData != null && mDeviceData!!.ptzEnable == 1) {
                if (mDeviceData != null && mDeviceData!!.status == 1 && LoginUtils.isPrivileges(
                        "PTZ_CONTROL"
                    )
                ) {
                    setPtzState(true)
                    binding.videoContainerPtz.visibility = View.VISIBLE
                }
            }
        }
        // The control set shown depends on the orientation last set by portrait() or landScape().
        if (isPortrait) {
            showControlPortrait()
        } else {
            showControlButtons()
        }
        updateLandscapeGesture()
    }

    /**
     * 初始化云台状态
     */
    fun setPtzState(isPTZShow: Boolean) {
        this.isPTZShow = isPTZShow
        binding.videoPtzSwitch.setImageResource(if (!this.isPTZShow) R.drawable.ico_video_directionkey_off else R.drawable.ico_video_directionkey)
    }

    /**
     * 关闭监听
     */
    private fun stopPtzModule() {
        isPTZShow = false
        binding.videoPtzSwitch.setImageResource(if (!isPTZShow) R.drawable.ico_video_directionkey_off else R.drawable.ico_video_directionkey)
        val device: Device? = mDeviceData
        // The PTZ container stays visible without the status check used when starting, but the
        // switch always shows as off here.
        if (mVideoFlag == 2 && device != null && device.ptzEnable == 1 && LoginUtils.isPrivileges(
                "PTZ_CONTROL"
            )
        ) {
            binding.videoContainerPtz.visibility = View.VISIBLE
        } else {
            binding.videoContainerPtz.visibility = View.GONE
        }
        showControlButtons()
    }


    /**
     * 竖屏
     */
    fun portrait() {
        KLog.i(TAG, "portrait()~")
        isPortrait = true
        if (mResolutionPop != null && mResolutionPop!!.isShowing) {
            mResolutionPop!!.dismiss()
        }
        stopPtzModule()
        // If the zoom button has no layout params, this returns after the PTZ reset but before any
        // size or visibility changes.
        if (binding.videoContainerBottomZoomin.layoutParams == null) {
            KLog.e(TAG, " stop portrait , layout params is null " + binding.videoContainerBottomZoomin)
            return
        }
        if (mLandscapeTextureListener != null) {
            mLandscapeTextureListener!!.resetFocus()
        }
        if (mLandscapeTextureListener != null) {
            mLandscapeTextureListener!!.resetTextureView()
        }
        binding.videoContainerBottomZoomin.setImageResource(R.drawable.ico_video_rotate)
        val attributes = mActivity.window.attributes
        // Only the FLAG_FULLSCREEN bit is cleared; all other window flags are kept.
        attributes.flags = (attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv())
        mActivity.window.attributes = attributes
        mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        val size = ScreenUtils.getScreenPoint(requireContext())
        val w = size.x
        // The height keeps a 16:9 ratio using integer division, e.g. a width of 1080 gives 1080 *
        // 9 / 16 = 607.
        val h = w * 9 / 16
        mLandscapeTouchListener?.setViewRealSize(w, h)
        mVideoViewLps = RelativeLayout.LayoutParams(w, h)
        binding.videoPlPlayView.layoutParams = mVideoViewLps

        //重置上半部分布局大小
        val lps = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            h
        )
        lps.topToBottom = R.id.rl_label
        binding.videoLayout.setLayoutParams(lps)

        //界面元素恢复默认
        stopPtzModule()
        showControlButtons()
        updateLandscapeGesture()
        binding.quickIv.visibility = View.VISIBLE
        binding.replayIv.visibility = View.VISIBLE
        // The talk button is shown only when the device allows audio calls and the user holds
        // VOICE_INTERCOM.
        if ((mDeviceData != null && mDeviceData!!.audioCallEnable == 1
                    && LoginUtils.isPrivileges("VOICE_INTERCOM"))
        ) {
            binding.speakIv.visibility = View.VISIBLE
        } else {
            binding.speakIv.visibility = View.GONE
        }
        binding.presetMoreTv.visibility = View.VISIBLE
        binding.llTabLayout.visibility = View.VISIBLE
    }

    /**
     * 全屏
     */
    fun landScape() {
        KLog.i(TAG, "landScape()~")
        isPortrait = false
        if (mResolutionPop != null && mResolutionPop!!.isShowing) {
            mResolutionPop!!.dismiss()
        }

        if (CutUtil.hasNotchInScreen(requireActivity())) {
            KLog.i(TAG, "has notch screen !height \uff1a 0")
            var statusBarHeight = 0
            val resourceId =
                resources.getIdentifier("status_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the dimen is absent, so the margins then fall back to
            // 0.
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId)
            }
            //设置左右的间距，适配刘海屏
            var params =
                binding.videoContainerBottomPause.getLayoutParams() as RelativeLayout.LayoutParams
            params.setMargins(statusBarHeight, 0, 0, 0)
            binding.videoContainerBottomPause.setLayoutParams(params)
            params =
                binding.videoContainerBottomZoomin.getLayoutParams() as RelativeLayout.LayoutParams
            // setMargins takes pixels, so 30 pixels are added beyond the status bar height on the
            // right side.
            params.setMargins(0, 0, statusBarHeight + 30, 0)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
            binding.videoContainerBottomZoomin.setLayoutParams(params)
        }
        binding.videoContainerBottomZoomin.setImageResource(R.drawable.ico_video_rotate)
        val attributes = mActivity.window.attributes
        attributes.flags = (attributes.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN)
        mActivity.window.attributes = attributes
        mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        val p = ScreenUtils.getScreenPoint(requireContext())
        val startRenderWidth = p.x
        val startRenderHeight = p.y
        // The width is derived from the screen height at 16:9, e.g. a height of 1080 gives 1920.
        // This can be wider than the screen, so the view is centred below.
        val realRenderWidth = startRenderHeight * 16 / 9

        //取消上半部分布局限制
        val lps = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.videoLayout.setLayoutParams(lps)

        //设置上半布局大小
        mVideoViewLps =
            RelativeLayout.LayoutParams(realRenderWidth, startRenderHeight)
        mVideoViewLps!!.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.videoPlPlayView.layoutParams = mVideoViewLps
        // This raises the video layout above its siblings so the full-screen view is not covered.
        binding.videoLayout.bringToFront()

        //全屏后，重置云台状态
        startPtzModule()
        mLandscapeTouchListener?.setViewRealSize(realRenderWidth, startRenderHeight)

        //全屏后，界面元素重置
        when(mVideoPlayStatus){
            4 -> {
                return
            }
            2 -> {
                mHandler.sendEmptyMessage(256)
            }
            3 -> {
                mHandler.sendEmptyMessage(256)
            }
        }
        binding.quickIv.visibility = View.GONE
        binding.replayIv.visibility = View.GONE
        binding.speakIv.visibility = View.GONE
        binding.presetMoreTv.visibility = View.GONE
        binding.llTabLayout.visibility = View.GONE
    }

}
