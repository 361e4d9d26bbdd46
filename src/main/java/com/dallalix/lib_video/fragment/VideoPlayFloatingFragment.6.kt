package com.dallalix.lib_video.fragment

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.oblaria.audiolib.AudioSocketClient
import com.oblaria.lib_video.R
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.LandscapeNewTouchListener
import com.dallalix.lib_video.listener.LandscapeScaleListener
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.VideoPlayUtils
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.teldatro.api.OkHttpRequest
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.model.ungroup.Device
import com.teldatro.result.AudioCallResult
import com.teldatro.retrofits.RequestSender
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.cruises.CirclePtzView
import com.socks.library.KLog
import java.util.regex.Pattern
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException

// This file is an excerpt of the video play floating fragment. It covers the audio call
// setup, the playback speed requests, and the wiring of the view click listeners.
// Members used here, declared elsewhere in the class:
//   val binding: FragmentVideoPlayFloatingBinding
//   private fun startRecord()
//   private fun stopRecord()
//   private fun startRecordAnimation()
//   private fun stopRecordAnimation()
//   fun setAudioCallTouch(audio: View?, _ptzView: CirclePtzView?)
//   private fun showAudioLayout()
//   fun setWaveAudioError()
//   private fun switchDigital(isOpen: Boolean)
//   val fr3Data: FR3Data?
//   fun saveTempPhoto(shopId: Int)
//   interface IVideoActionCallback
class VideoPlayFloatingFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView{
    //需要的参数：
    private var mDeviceId: String? = null
    private var shopId: Int? = null
    private var socketClient: AudioSocketClient? = null
    private var mDeviceData: Device? = null //传入进来对于的Device的Bean类
    private var mCallback: IVideoActionCallback? = null //回调接口

    private var isRecording = false
    private var currentSpeed = 0 //快进或者慢放的速率，0代表无快进，1：2倍，2：4倍以此类推
    private var currentTimer: Long = 0
    private var isRecordRvShow = false
    var mVideoModel: VideoViewModel? = null
    var mVideoPlayUtils: VideoPlayUtils? = null
    private var audioIv: View? = null
    val TAG = javaClass.simpleName
    private var ptzFlexibilityTv: TextView? = null //云台灵敏度
    private var ptzView: CirclePtzView? = null
    var audioEnableByUser = false
    var controlSetParameterAddr: String? = null
    private var mLandscapeTextureListener: LandscapeScaleListener? = null
    private var mLandscapeTouchListener: LandscapeNewTouchListener? = null
    private var isPortrait = false
    private var isAudioEnable = false

    fun addEvents() {
        ptzFlexibilityTv?.setOnClickListener(this)
        binding.videoMbPlay.setOnClickListener(this)
        binding.videoRecordIv.setOnClickListener {
            // isRecording is not changed in this listener, so which branch runs depends on what
            // startRecord and stopRecord do.
            if (!isRecording) {
                binding.videoRecordIv.setBackgroundResource(R.drawable.bg_rect_red35_radius8)
                binding.videoRecordTimeCl.visibility = View.VISIBLE
                startRecord()
                startRecordAnimation()
            } else {
                binding.videoRecordIv.setBackgroundResource(R.drawable.transparent)
                binding.videoRecordTimeCl.visibility =View.GONE
                stopRecord()
                stopRecordAnimation()
            }
        }
        // The listener is attached before this check, so a hidden button still has its click
        // handler.
        if (!LoginUtils.isPrivileges("RECORD_VIDEO")) {
            binding.videoRecordIv.visibility = View.GONE
        } else binding.videoRecordIv.visibility = View.VISIBLE
        binding.videoContainerBottomPause.setOnClickListener(this)
        binding.videoPasswdCheck.setOnClickListener(this)
        binding.videoContainerBottomVolume.setOnClickListener(this)
        binding.videoContainerBottomQuickshot.setOnClickListener(this)
        binding.videoContainerBottomTalkback.setOnClickListener(this)
        binding.videoContainerBottomZoomin.setOnClickListener(this)
        binding.videoPtzSwitch.setOnClickListener(this)
        binding.videoContainerBottomResolution.setOnClickListener(this)
        binding.videoContainerBottomSpeed.setOnClickListener(this)
        binding.videoIvPreset.setOnClickListener(this)
        binding.lastVideoIv.setOnClickListener(this)
        binding.nextVideoIv.setOnClickListener(this)
        binding.videoHistoryBtn.setOnClickListener(this)
        binding.videoFastForwardBtn.setOnClickListener(this)
        binding.videoRewindBtn.setOnClickListener(this)
        binding.showRulerIb.setOnClickListener {
            // In portrait, only the flag is cleared. The icon and the callback are left as they
            // were.
            if (isPortrait) {
                isRecordRvShow = false
            } else {
                isRecordRvShow = !isRecordRvShow
                binding.showRulerIb.setImageResource(
                    if (isRecordRvShow) R.drawable.arrow_down else R.drawable.arrow_down_pressed
                )
                if (mCallback != null) {
                    mCallback!!.onShowRecordRuler(isRecordRvShow)
                }
            }
        }
        binding.closeHistoryIv.setOnClickListener {
            if (mCallback != null) {
                mCallback!!.returnLiving()
            }
        }
        // Any null in the chain gives false. Only the exact value 1 enables audio.
        isAudioEnable = mVideoModel?.mVideoRvc?.value?.device?.audioCallEnable == 1
        KLog.i(TAG, "addEvents ~isAudioEnable:$isAudioEnable")

        // The audio button needs both the device flag and the VOICE_INTERCOM privilege.
        if (audioIv != null) audioIv?.setVisibility(
            if (isAudioEnable && LoginUtils.isPrivileges(
                    "VOICE_INTERCOM"
                )
            ) View.VISIBLE else View.GONE
        )
        // The texture scale listener is created only when the texture view exists, otherwise it
        // keeps its previous value.
        binding.playTextureView?.let {
            mLandscapeTextureListener = TextureScaleListener(
                it, this, activity, mHandler,
                TextureScaleCallback(this)
            )
        }
        // Without a device id, the touch listener is set to null.
        mLandscapeTouchListener = if (mDeviceId != null) LandscapeNewTouchListener(
            activity, mHandler, mDeviceId!!
        ) else null
        switchDigital(true)
        setAudioCallTouch(binding.audioIv, ptzView)
        binding.quickIv?.setOnClickListener{
            // Clicks less than 1000 ms apart are ignored. currentTimer starts at 0, so the first
            // click always passes.
            if (System.currentTimeMillis() - currentTimer < 1000) return@setOnClickListener
            currentTimer = System.currentTimeMillis()
            // A missing shopId is sent as 0.
            saveTempPhoto(shopId ?: 0)
        }
    }

    /**
     * This is a getter, not a stored value: every read of audioCall runs the whole setup again and
     * may send a new network request and reconnect the socket.
     */
    private val audioCall: Unit
        get() {
            KLog.i(TAG, "audioCall()~")

            // Type "3" and EZUI player types skip the server call and use the local player's
            // audio. A null type is checked as an empty string.
            if ("3" != mDeviceData?.thirdpartType &&
                !VideoViewUtils.isEZUIPlayerPart(mDeviceData?.thirdpartType ?: "")
            ) {
                val param = OkHttpRequestParams(this)
                val ctrlSysData = fr3Data
                KLog.e(
                    TAG, "audioCall# audioCalltype :" + mVideoModel?.mVideoRvc?.value?.audioCallType +
                            ",audioCallAddr:" + ctrlSysData?.controlAudioCallAddr
                )
                // A device control address takes priority over asking the server for an audio
                // endpoint.
                if (!TextUtils.isEmpty(ctrlSysData?.controlAudioCallAddr)) {
                    KLog.i(
                        TAG, "current is wdz nvr ," +
                                "start audiocall :" + ctrlSysData?.controlAudioCallAddr
                    )
                    val audioCallAddr = ctrlSysData?.controlAudioCallAddr
                    val encodingName = ctrlSysData?.aencodingname
                    val samplerate = ctrlSysData?.asamplerate
                    // Only a dotted four-number host followed by :port matches. A host name does
                    // not match.
                    val ipPattern = Pattern.compile("(\\d+\\.\\d+\\.\\d+\\.\\d+)\\:(\\d+)")
                    val m = ipPattern.matcher(audioCallAddr)
                    var ip: String
                    var port: String
                    var control: String? = null
                    ctrlSysData?.controlAudioCallAddr?.substring(audioCallAddr!!.indexOf("/control"))
                    // If there is no match, the call returns without connecting and without any
                    // error icon or toast.
                    if (m.find()) {
                        ip = m.group(1) // 获取ip
                        port = m.group(2) // 获取 port
                        // control is the rest of the address after the port text, e.g. for
                        // "...:554/x" it is "/x".
                        control = audioCallAddr?.substring(audioCallAddr.indexOf(port) + port.length)
                        KLog.i(TAG, "reg ip :$ip , port:$port,control:$control")
                    }
                    else return
                    // With no socketClient, the parsed values are dropped silently. The same holds
                    // for every onRefreshData and onConnect call below.
                    if (socketClient != null) socketClient!!.onRefreshData(
                        true,
                        encodingName,
                        samplerate,
                        ip,
                        port.toInt(),
                        control
                    )
                    if (socketClient != null) socketClient!!.onConnect()
                } else {
                    // Only audioCallType "1" uses the POST start call. Any other value, including
                    // null, takes the ONVIF config lookup.
                    if ("1" == mVideoModel?.mVideoRvc?.value?.audioCallType) {
                        KLog.i(TAG, "非宇视设备~START_AUDIO_CALL")
                        val json = JSONObject()
                        json["devicesId"] = Integer.valueOf(mDeviceData?.id)
                        param.applicationJson(json)
                        OkHttpRequest.post(
                            "teldatro-device/audio/startAudioCall",
                            param, object : StringHttpRequestCallback() {
                                override fun onSuccess(response: String?) {
                                    super.onSuccess(response)
                                    // Malformed JSON is only printed, and the user sees no change.
                                    try {
                                        // optBoolean returns false when "isError" is missing, so
                                        // such a response is handled as success.
                                        if (!org.json.JSONObject(response).optBoolean("isError")) {
                                            val data = org.json.JSONObject(response).optString("data")
                                            // Blank data on success does nothing, with no connect
                                            // and no toast.
                                            if (!StringUtils.isBlank(data)) {
                                                val result = GsonUtils.fromJson(
                                                    data,
                                                    AudioCallResult::class.java
                                                )
                                                if (socketClient != null) socketClient!!.onRefreshData(
                                                    result.audioServer,
                                                    result.audioServerPort,
                                                    result.streamKey
                                                )
                                                if (socketClient != null) socketClient!!.onConnect()
                                            }
                                        } else {
                                            val message = org.json.JSONObject(response).optString("message")
                                            // The generic failure text is the default, so
                                            // "SUCCESS" and unknown messages both show it.
                                            var errorStr = getString(R.string.audio_other_failed)
                                            when (message) {
                                                "SUCCESS" -> {}
                                                "FAILED" -> errorStr =
                                                    getString(R.string.audio_other_failed)
                                                "DEVICE_BUSY" -> errorStr =
                                                    getString(R.string.audio_device_busy)
                                                "NOT_SUPPORTED" -> errorStr =
                                                    getString(R.string.audio_device_unsupport)
                                                else -> {}
                                            }
                                            // The icon is reset only when the user turned audio
                                            // on, but the toast is shown either way.
                                            if (audioEnableByUser) {
                                                setWaveAudioError() // 失败，则修改本地的图标
                                            }
                                            ToastUtil.showToast(requireActivity(), errorStr)
                                        }
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                }

                                override fun onFailure(errorNo: Int, strMsg: String?) {
                                    super.onFailure(errorNo, strMsg)
                                    if (audioEnableByUser) {
                                        setWaveAudioError() // 失败，则修改本地的图标
                                    }
                                    ToastUtil.showToast(
                                        requireActivity(),
                                        R.string.loading_internet_fail_message
                                    )
                                }
                            }
                        )
                    } else {
                        KLog.i(TAG, "宇视设备~getOnvifAudioConfig（）~")
                        param.addBodyParameter("devicesId", Integer.valueOf(mDeviceData?.id))
                        OkHttpRequest.get(
                            "teldatro-device/audio/getOnvifAudioConfig",
                            param, object : StringHttpRequestCallback() {
                                override fun onSuccess(response: String?) {
                                    super.onSuccess(response)
                                    try {
                                        // In this branch, an isError response is ignored with no
                                        // icon reset or toast. Only transport failures reach
                                        // onFailure.
                                        if (!org.json.JSONObject(response).optBoolean("isError")) {
                                            val data = org.json.JSONObject(response).optString("data")
                                            if (!StringUtils.isBlank(data)) {
                                                val result = GsonUtils.fromJson(
                                                    data,
                                                    AudioCallResult::class.java
                                                )
                                                // The ONVIF path passes the handshake key, the true
                                                // flag and the voice format instead of a stream key.
                                                if (socketClient != null) socketClient!!.onRefreshData(
                                                    result.audioServer,
                                                    result.audioServerPort,
                                                    result.challengeHandshakeKey, true,
                                                    result.voiceFormat
                                                )
                                                if (socketClient != null) socketClient!!.onConnect()
                                            }
                                        }
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                }

                                override fun onFailure(errorNo: Int, strMsg: String?) {
                                    super.onFailure(errorNo, strMsg)
                                    if (audioEnableByUser) {
                                        setWaveAudioError() // 失败，则修改本地的图标
                                    }
                                    ToastUtil.showToast(
                                        requireContext(),
                                        R.string.loading_internet_fail_message
                                    )
                                }
                            }
                        )
                    }
                }
            } else {
                // A null mVideoPlayUtils gives null, which is handled as a failure.
                val result = mVideoPlayUtils?.startMinisoAudio()
                if (result == true) {
                    if (audioEnableByUser) {
                        showAudioLayout()
                    }
                } else {
                    if (audioEnableByUser) {
                        setWaveAudioError()
                    }
                }
            }
        }

    /**
     * 快进，且播放时调用
     */
    fun postFastPlay() {
        // Fast play sends 2^currentSpeed * 4, clamped to 1..16. For example, 0 gives 4X, 1 gives
        // 8X, 2 gives 16X, and 3 would give 32 but is clamped to 16.
        var speed =
            max(1.0, min(2.0.pow(currentSpeed.toDouble()) * 4, 16.0)).toInt() // 这里只记录新的速率，不影响原的速率

        binding.scaleTv.text = speed.toString() + "X"
        binding.scaleTv.visibility = View.VISIBLE

        val mResquestSender = RequestSender.getInstance()
        val params = HashMap<String, String>()
        val headers = HashMap<String, String?>()
        headers["Content-Type"] = "application/octet-stream"
        headers["Connection"] = "keep-alive"
        // The auth header is the cached token with the register info appended directly, with no
        // separator.
        headers["Ovo-Authorization"] = LoginUtils.getCachedUserToken() + NetHeaderHelper.registerInfo
        // Fast play always asks the server to skip, whatever the speed.
        val body: RequestBody = "speedparam:$speed\nskipbp:true".toRequestBody("application/octet-stream; charset=utf-8".toMediaTypeOrNull())
        // Both callbacks are empty, so a failed speed request gives no feedback and the label
        // keeps its new value.
        val requestData = RequestSender.RequestData(
            controlSetParameterAddr,
            params,
            headers,
            { },
            { })
        mResquestSender.upLoadRequestRaw(requestData, body)
    }

    /**
     *  正常播放时调用
     */
    fun postCommonPlay() {
        // Normal play sends 2^currentSpeed with no clamp. For example, 0 gives 1X, 2 gives 4X and
        // 3 gives 8X, while a negative value truncates to 0.
        val speed = 2.0.pow(currentSpeed.toDouble()).toInt()
        binding.scaleTv.text = speed.toString() + "X"
        // The label text is still updated, but the label is hidden in normal play.
        binding.scaleTv.visibility = View.GONE

        val mResquestSender = RequestSender.getInstance()
        val params = HashMap<String, String>()
        val headers = HashMap<String, String?>()
        headers["Content-Type"] = "application/octet-stream"
        headers["Connection"] = "keep-alive"
        headers["Ovo-Authorization"] = LoginUtils.getCachedUserToken() + NetHeaderHelper.registerInfo
        // skipbp is true only above 4X, which means currentSpeed is 3 or more.
        val body: RequestBody =
            ("speedparam:" + speed + if (speed > 4) "\nskipbp:true" else "\nskipbp:false").toRequestBody("application/octet-stream; charset=utf-8".toMediaTypeOrNull())
        val requestData = RequestSender.RequestData(
            controlSetParameterAddr,
            params,
            headers,
            { },
            { })
        mResquestSender.upLoadRequestRaw(requestData, body)
    }
}
