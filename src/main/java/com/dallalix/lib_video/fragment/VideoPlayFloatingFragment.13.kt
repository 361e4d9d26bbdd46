package com.dallalix.lib_video.fragment

import android.content.Context
import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.oblaria.lib_video.R
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.AutoThreadSubmitPlayerEnd
import com.dallalix.lib_video.utils.VideoPlayUtils
import com.dallalix.lib_video.utils.VideoViewUtils
import com.teldatro.api.OkHttpApiManager
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.model.video.VideoRecordModel
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import org.json.JSONException
import kotlin.math.pow

class VideoPlayFloatingFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {

    val TAG: String = VideoPlayFloatingFragment::class.java.simpleName
    private var mCallback: IVideoActionCallback? = null
    private var mFLVActionCallback: IVideoFLVActionCallback? = null
    /**
     * 视频播放工具类
     */
    var mVideoPlayUtils: VideoPlayUtils? = null
    /**
     * 设备列表
     */
    private var mDeviceList: List<Device> = mutableListOf()
    /**
     * 当前播放位置
     */
    private var mRealPosition: Int = 0
    /**
     * 上一次播放位置
     */
    private var mLastVPosition: Int = 0
    /**
     * 设备id
     */
    private var mDeviceId: String? = null
    /**
     * 视频标识位
     */
    private var mVideoFlag: Int = 0
    /**
     * 设备数据
     */
    private var mDeviceData: Device? = null

    /**
     * 本地播放
     */
    private var abnormalEnterLocal = false
    /**
     * 视频类型
     */
    var videoType: String? = null

    var controlSetParameterAddr: String? = null

    /**
     * 镜头变焦文字
     * */
    private var ptzFlexibilityTv: TextView? = null
    private var mMaterialDialog: MaterialLoadingDialog? = null
    private var isPTZShow = false  //云台控制区域显示状态

    private var resolution_flag = 0  //播放分辨率
    private var isPortrait = false //控制栏竖屏显示

    private var shopName: String? = null
    private var shopId: Int? = null

    private var isLiving = false //是否直播视频中
    private var isReplaying = false //当前是否是回放中
    private var isReplayRecording: Boolean = false

    private var oldSessionId: String? = null
    private var pushStartTime: String? = null
    private var pushEndTime: String? = null

    private var isULUPlayer: Boolean = false  //是否使用ULU播放器

    private var currentSpeed: Int = 0
    private var viewpagerScroll: Boolean = false
    private var isShowProgress: Boolean = false
    private var mHasPreset: Boolean = false
    private var isSwitchASC: Boolean = false

    override fun doImageRecSuccess(shakeCheckEntity: ShakeCheckEntity?) {
        val img_url = shakeCheckEntity?.url
        val depId = mDeviceData?.depId
        // Trimming removes every leading and trailing character up to and including a space,
        // control characters too.
        val shopNames = shopName?.trim { it <= ' ' }
        val thisCameraName = mDeviceData?.name?.trim { it <= ' ' }
        // Fields are joined with backticks in the order depId, shop name, camera name, image URL.
        // Null values appear as the text "null".
        val extras = "$depId`$shopNames`$thisCameraName`$img_url"

        WebViewIntentUtils.startWebView(requireActivity(), 17,
            -1, -1, extras)
    }

    override fun doImageRecError(errorMsg: String?) {
        ToastUtil.showToast(requireActivity(), "${getString(R.string.image_rec_fail)}$errorMsg")
    }

    /**
     * 切换到指定位置的设备
     *
     * @param index
     */
    private fun startChangeVideo(index: Int) {
        KLog.i(TAG, " startChangeVideo$index")
        mLastVPosition = mRealPosition
        // An index outside mDeviceList falls back to 0. The list must still hold at least one
        // device, because the next step indexes it.
        mRealPosition = if (index < 0 || index >= mDeviceList.size) 0 else index
        // Reselecting the same index also counts as an ascending switch.
        isSwitchASC = mLastVPosition <= mRealPosition //选中下标不小于之前下标时为升序切换

        mDeviceData = mDeviceList[mRealPosition]

        // A null or absent third-party type counts as 0. Only type 3 selects the ULU player.
        val thirdPartType = mDeviceData?.thirdpartType?.toInt() ?: 0
        isULUPlayer = thirdPartType == 3
        shopId = mDeviceData?.depId?.toInt()
        getNvrType()

        mDeviceId = mDeviceData?.id
        mHandler.sendEmptyMessage(1792)
        // Flag and type are reset only outside local playback. Flag 2 is forced only when
        // isFlagFlv is set.
        if (!abnormalEnterLocal) {
            videoType = "VIDEO_NORMAL"
            if (isFlagFlv) {
                KLog.i(TAG, "set Video Flag: 2")
                mVideoFlag = 2
            }
        }

        onDeviceChanged()
    }

    /**
     * 播放直播
     */
    fun playLiveVideo() {
        KLog.i(TAG, "playLiveVideo()~setPagingEnabled：$viewpagerScroll")
        if (mDeviceData == null) {
            return
        }

        if (mHasPreset) {
            binding.videoIvPreset.visibility = View.VISIBLE
        }
        showControlButtons()
        updateLandscapeGesture()
        //根据设备是否支持云台设置零延时，然后进行播放。
        if (mDeviceData != null && mDeviceData?.ptzEnable == 1) {
            mVideoPlayUtils?.setZeroVideoDelay(true)
        } else {
            mVideoPlayUtils?.setZeroVideoDelay(false)
        }
        startPlay(2, null)
    }

    /**
     * 开始回播
     * @param endTime 2001-01-01 08:00:00
     */
    fun playVideoPlayback(startTime: String?, endTime: String?, deviceId: String? = null) {
        KLog.i(TAG, "playVideoPlayback()~startTime:$startTime , endTime:$endTime ")
        // Only one playback request may run at a time. The flag is cleared in onSuccess, in
        // onFailure, when the loading dialog is cancelled, and after the third-party branch.
        if (isReplayRecording) {
            KLog.w(TAG, "playVideoPlayback()~isReplayRecording:当前回放未结束，禁止调用!$startTime,deviceID:$deviceId")
            return
        }
        isReplayRecording = true
        isLiving = false
        updateVideoHistoryButtonVisibility()
        // Third-party sources skip the server request. The callback gets a null URL and playback
        // starts with an empty URL.
        if (mVideoPlayUtils?.isMinisoThirdPart() == true || mVideoPlayUtils?.isEzOpenPart() == true) { //第三方回放
            mFLVActionCallback?.onGetFlvSuccess(null)
            startPlay(1, "", resolution_flag, startTime)
            isReplayRecording = false  //一次请求已处理完毕，设置标志位
            return
        }
        binding.videoIvPreset.visibility = View.GONE
        if (null == mDeviceData) {
            return
        }
        videoType = "VIDEO_FLV"
        // Starting a replay turns PTZ control off first.
        stopPtzModule()
        KLog.i(TAG, " playVideoPlayback start %s , end %s", startTime, endTime)
        val params = OkHttpRequestParams(this).apply {
            applicationJson(JSONObject().apply {
                put("deviceId", deviceId ?: mDeviceData?.id)
                put("startTime", startTime)
                put("endTime", endTime)
                // Playback rate is two to the power of currentSpeed: 0 gives 1.0, 1 gives 2.0, 2
                // gives 4.0. Any value below zero, such as -1 or -2, gives 0.5.
                put("playRate", if(currentSpeed>-1){ 2.0.pow(currentSpeed.toDouble())}else{0.5})
                put("multiPlay", 0)
            })
        }
        if (isShowProgress) { //是否带等待弹窗
            // The loading dialog appears only when isShowProgress is set.
            initDialog(activity as Context, getString(R.string.get_video_info_loading),
                "teldatro-device/video/startPlayRecReq", true)
            mMaterialDialog?.let {
                // Cancelling only clears the busy flag. The request already sent still completes
                // and runs its callbacks.
                it.setOnCancelListener { //取消点播流程，将设置标志位
                    KLog.i(TAG, "onCancelListener~make isReplayRecording = false!")
                    isReplayRecording = false
                }
                it.show()
            }
        }
        OkHttpApiManager.Builder().setUrl("teldatro-device/video/startPlayRecReq").setParams(params)
            .setCallback(object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    KLog.i(TAG, " onSuccess:$result")
                    isReplayRecording = false  //一次请求已处理完毕，设置标志位
                    if (mMaterialDialog != null) {
                        mMaterialDialog?.dismiss()
                    }
                    // This default message is shown whenever no playable data arrives: a null
                    // result, missing data, or a JSON parse error.
                    var errorMsg: String =
                        getString(R.string.message_getvideo_fail) //请求录像失败，请稍候再试.

                    try {
                        result?.let {
                            val resultData = org.json.JSONObject(it)
                            if (!resultData.optBoolean("isError")) {
                                val metaData: org.json.JSONObject? =
                                    resultData.optJSONObject("data")
                                metaData?.let {
                                    KLog.i(TAG, "first data is not null")
                                    // The previous session is stored with the current time before
                                    // oldSessionId is overwritten below.
                                    if (!oldSessionId.isNullOrBlank()) {
                                        AutoThreadSubmitPlayerEnd.store(
                                            System.currentTimeMillis(),
                                            oldSessionId ?: ""
                                        )
                                    }
                                    val videoRecordModel = JSONObject.parseObject(
                                        it.toString(),
                                        VideoRecordModel::class.java
                                    )
                                    oldSessionId = videoRecordModel?.sessionId
                                    videoRecordModel?.let { videoEntity ->
                                        controlSetParameterAddr =
                                            videoEntity.controlSetParameterAddr
                                        mFLVActionCallback?.onGetFlvSuccess(videoEntity.livingUrl)
                                        //set callback url into mDeviceData
                                        stopPlay(isPause = false)
                                        mDeviceData?.url = videoEntity.livingUrl
                                        startPlay(
                                            1,
                                            videoEntity.livingUrl,
                                            startTime
                                        )
                                        if (isReplaying()) {
                                            refreshReplayButton()
                                            if (null != mCallback) {
                                                mCallback?.onReplayBack(
                                                    pushStartTime,
                                                    pushEndTime
                                                )
                                            }
                                        }
                                        // Returning here skips the failure handling below. Every
                                        // other path falls through to onGetFlvFailed and the
                                        // toast.
                                        return
                                    }
                                }
                            } else {
                                // Only a response flagged isError replaces the default message
                                // with the converted server message.
                                errorMsg = VideoViewUtils.convertErrorCode(
                                    resultData.optString("message"),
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
                    ToastUtil.showToast(requireContext(), errorMsg)
                    // A failed request ends any replay in progress and notifies the callback with
                    // the pending start time.
                    if (isReplaying()) {
                        isReplaying = false
                        refreshReplayButton()
                        if (null != mCallback) {
                            mCallback?.onReplayBackEnd(pushStartTime)
                        }
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    KLog.i(TAG, "onFailure:$msg")
                    isReplayRecording = false  //一次请求已处理完毕，设置标志位
                    if (mMaterialDialog != null) {
                        mMaterialDialog?.dismiss()
                    }
                    if (mFLVActionCallback != null) {
                        mFLVActionCallback?.onGetFlvFailed()
                    }
                    ToastUtil.showToast(requireActivity(), R.string.message_novideo_message)
                    if (isReplaying()) {
                        isReplaying = false
                        refreshReplayButton()
                        if (null != mCallback) {
                            mCallback?.onReplayBackEnd(pushStartTime)
                        }
                    }
                }
            }).build().start()
    }

    /**
     * 更新横屏时的手势
     */
    private fun updateLandscapeGesture() {
        // 添加手势事件操作
        KLog.i(TAG, "updateLandscapeGesture():isPTZShow~$isPTZShow")
        setPtzTouchCallbackCtrl()
        setPtzTouchCtrl(isPTZShow)
        setVideoViewTouchListener()
    }

    /**
     * 启动云台控制盒
     */
    private fun startPtzModule() {
        // The PTZ box needs all of these: video flag 2, PTZ enabled, device status 1, and the
        // PTZ_CONTROL privilege.
        if (mVideoFlag == 2 && mDeviceData?.ptzEnable == 1
            && mDeviceData?.status == 1 && LoginUtils.isPrivileges("PTZ_CONTROL")
        ) {
            KLog.i(TAG, "startPtzModule()~set ptz show true!~")
            setPtzState(isPTZShow = true)
            binding.videoContainerPtz.visibility = View.VISIBLE
            // Zoom text is shown only in landscape.
            ptzFlexibilityTv?.visibility = if (isPortrait) View.GONE else View.VISIBLE
        }
        if (isPortrait) {
            showControlPortrait()
        } else {
            showControlButtons()
        }
        updateLandscapeGesture()
    }

    fun setPtzState(isPTZShow: Boolean) {
        KLog.i(TAG, "setPtzState(isPTZShow:$isPTZShow)")
        this.isPTZShow = isPTZShow
        binding.videoPtzSwitch.setImageResource(
            if (!this.isPTZShow) R.drawable.ico_video_directionkey_off
            else R.drawable.ico_video_directionkey
        )
        // The gesture handlers are refreshed every time the PTZ state changes.
        updateLandscapeGesture()
    }

    /**
     * 关闭云台控制盒
     */
    private fun stopPtzModule() {
        KLog.i(TAG, "stopPtzModule()~ hide ptz layout.hideOrShowPTZLandscape(false)~")
        setPtzState(false)
        hideOrShowPTZLandscape(false)
        // Unlike startPtzModule, this keeps the container visible without checking device status.
        if (mVideoFlag == 2 && mDeviceData?.ptzEnable == 1 && LoginUtils.isPrivileges("PTZ_CONTROL")) {
            binding.videoContainerPtz.visibility = View.VISIBLE
        } else {
            binding.videoContainerPtz.visibility = View.GONE
        }
        showControlButtons()
        updateLandscapeGesture()
    }

    /**
     * Notifies the host whether a playback stream URL was obtained. The success URL may be null
     * for third-party sources.
     */
    interface IVideoFLVActionCallback {
        fun onGetFlvSuccess(url: String?)
        fun onGetFlvFailed()
    }
}
