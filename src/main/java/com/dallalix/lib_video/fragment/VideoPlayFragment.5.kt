package com.dallalix.lib_video.fragment

import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.oblaria.audiolib.intercom.VoiceIntercomManager
import com.oblaria.audiolib.intercom.core.model.DeviceType
import com.oblaria.audiolib.intercom.core.model.VoiceIntercomConfig
import com.oblaria.lib_video.R
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.presenter.VideoPlayPresenter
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
import com.socks.library.KLog
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONException
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

class VideoPlayFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {

//region mark - 用户变量

    private val TAG = VideoPlayFragment::class.java.simpleName

    internal var mVideoModel : VideoViewModel? = null

    private var mDeviceData: Device? = null

    private var voiceIntercomManager: VoiceIntercomManager? = null

    internal var controlSetParameterAddr : String? = null

    /**
     * This only gates UI feedback, meaning the audio layout and the error wave. The call attempts
     * themselves run whether or not it is set.
     */
    internal var audioEnableByUser = false

    /**
     * This is an exponent, not a multiplier. The displayed rate is derived from 2^currentSpeed in
     * postFastPlay and postCommonPlay.
     */
    private var currentSpeed : Int = 0

//endregion

//region mark - 方法

    private val audioCall: Unit
        get() {
            // This is a getter with side effects. Each read of audioCall runs the whole start
            // sequence again and may issue a new request.
            KLog.i(TAG, "audioCall()~")
            // Type "3" and EZUI player devices use the player's own audio path, so no server
            // request is made.
            if ("3" == mDeviceData?.thirdpartType || VideoViewUtils.isEZUIPlayerPart(mDeviceData?.thirdpartType ?: "")) {
                if (startMinisoAudio()) {
                    if (audioEnableByUser) {
                        showAudioLayout()
                    }
                } else {
                    if(audioEnableByUser){
                        setWaveAudioError()
                    }
                }
            } else {
                val requestParams = OkHttpRequestParams(this)
                val fr3Data = fr3Data
                KLog.e(TAG, "audioCall# audioCalltype :"+mVideoModel?.mVideoRvc?.value?.audioCallType+",audioCallAddr:"+fr3Data?.controlAudioCallAddr)
                // A non-empty control address means the NVR is reached directly. The server is not
                // asked for an audio endpoint.
                if (!TextUtils.isEmpty(fr3Data?.controlAudioCallAddr)
                ) {
                    KLog.i(TAG, "current is wdz nvr ,start audiocall :" + fr3Data?.controlAudioCallAddr)
                    val audioCallAddr = fr3Data?.controlAudioCallAddr!!
                    val snapShotName = fr3Data?.aencodingname
                    val sampleRate = fr3Data.asamplerate
                    // This only matches a dotted four-number host followed by ":port". If it
                    // doesn't match, no intercom is started and no error is shown.
                    val p = Pattern.compile("(\\d+\\.\\d+\\.\\d+\\.\\d+)\\:(\\d+)")
                    val m: Matcher = p.matcher(audioCallAddr)
                    val endctrl = audioCallAddr.substring(audioCallAddr.indexOf("/control"))
                    if (m.find()) {
                        val ip = m.group(1)
                        val port = m.group(2)
                        val control = audioCallAddr.substring(audioCallAddr.indexOf(port)+port.length)
                        KLog.i(TAG, "reg ip :" + ip + " , port:" + port + ",control:" + control)
                        voiceIntercomManager?.apply {
                            val portInt = port.toInt()
                            val codec = snapShotName ?: "PCMA"
                            // If the sample rate is missing or not numeric, it falls back to 8000.
                            // A missing encoding name falls back to PCMA.
                            val sampleRateInt = sampleRate?.toIntOrNull() ?: 8000
                            val configuration =
                                VoiceIntercomConfig(
                                    ip, portInt, control, codec,
                                    sampleRateInt, type = DeviceType.WDZ_NVR
                                )
                            //开启语音对讲
                            if (isRunning) {
                                restart(configuration)
                            } else {
                                start(configuration)
                            }
                        }
                    }
                } else {
                    // Type "1" asks the server to start the call with a POST. Every other type
                    // fetches ONVIF audio config with a GET.
                    if ("1" == mVideoModel?.mVideoRvc?.value?.audioCallType) {
                        KLog.i(TAG, "非宇视设备~START_AUDIO_CALL")
                        val params = JSONObject()
                        params["devicesId"] = Integer.valueOf(mDeviceData?.id)
                        requestParams.applicationJson(params)
                        OkHttpRequest.post(
                            "teldatro-device/audio/startAudioCall", requestParams,
                            object : StringHttpRequestCallback() {
                                override fun onSuccess(result: String?) {
                                    super.onSuccess(result)
                                    try {
                                        val object1 = org.json.JSONObject(result!!)
                                        if (!object1.optBoolean("isError")) {
                                            val data = object1.optString("data")
                                            // Blank data with isError false ends here silently.
                                            // Nothing is started and no message is shown.
                                            if (!StringUtils.isBlank(data)) {
                                                val audioCallResult = GsonUtils.fromJson(data, AudioCallResult::class.java)
                                                val audioServerIp = audioCallResult.audioServer
                                                val audioServerPort = audioCallResult.audioServerPort
                                                val streamKey = audioCallResult.getStreamKey()

                                                //从服务器获取到语音对讲的地址、端口和流标识
                                                voiceIntercomManager?.apply {
                                                    //创建语音对讲配置对象
                                                    val configuration = VoiceIntercomConfig(
                                                        audioServerIp,
                                                        audioServerPort,
                                                        streamKey,
                                                        "PCMA",
                                                        8000,
                                                        type = DeviceType.KEDA
                                                    )
                                                    //开启语音对讲
                                                    if (isRunning) {
                                                        restart(configuration)
                                                    } else {
                                                        start(configuration)
                                                    }
                                                }
                                            }
                                        } else {
                                            // Any message not listed below, including an absent
                                            // one, keeps the generic failure text.
                                            var errorStr = getString(R.string.audio_other_failed)
                                            when(object1.optString("message")){
                                                "NOT_SUPPORTED"-> {
                                                    errorStr = getString(R.string.audio_device_unsupport)
                                                }
                                                "DEVICE_BUSY"-> {
                                                    errorStr = getString(R.string.audio_device_busy)
                                                }
                                                "FAILED",null-> {
                                                    errorStr = getString(R.string.audio_other_failed)
                                                }
                                            }

                                            // The error wave only appears when the user turned
                                            // audio on. The toast is shown in either case.
                                            if(audioEnableByUser){
                                                setWaveAudioError()
                                            }
                                            // requireActivity() throws IllegalStateException if
                                            // the fragment has been detached by the time the
                                            // response arrives.
                                            ToastUtil.showToast(requireActivity(), errorStr)
                                        }
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                }

                                override fun onFailure(errorCode: Int, msg: String?) {
                                    super.onFailure(errorCode, msg)
                                    if(audioEnableByUser){
                                        setWaveAudioError()
                                    }
                                    ToastUtil.showToast(requireActivity(),
                                        R.string.loading_internet_fail_message)
                                }
                            })
                    } else {
                        KLog.i(TAG, "宇视设备~getOnvifAudioConfig（）~")
                        requestParams.addBodyParameter("devicesId", Integer.valueOf(mDeviceData?.id))
                        OkHttpRequest.get(
                            "teldatro-device/audio/getOnvifAudioConfig", requestParams,
                            object : StringHttpRequestCallback() {
                                override fun onSuccess(result: String?) {
                                    super.onSuccess(result)
                                    try {
                                        val object1 = org.json.JSONObject(result!!)
                                        // When isError is true in this branch, there is no toast
                                        // and no error wave, unlike the startAudioCall branch.
                                        if (!object1.optBoolean("isError")) {
                                            val data = object1.optString("data")
                                            if (!StringUtils.isBlank(data)) {
                                                val audioCallResult = GsonUtils.fromJson(data, AudioCallResult::class.java)
                                                val audioServerIp = audioCallResult.getAudioServer()
                                                val audioServerPort = audioCallResult.getAudioServerPort()
                                                // On this path the stream key comes from the
                                                // challenge handshake key, and the codec comes from
                                                // the server's voice format.
                                                val streamKey = audioCallResult.getChallengeHandshakeKey()
                                                val voiceFormat = audioCallResult.getVoiceFormat()

                                                //从服务器获取到语音对讲的地址、端口和流标识
                                                voiceIntercomManager?.apply {
                                                    val codec = voiceFormat ?: "PCMA"
                                                    //创建语音对讲配置对象
                                                    val configuration = VoiceIntercomConfig(
                                                        audioServerIp,
                                                        audioServerPort,
                                                        streamKey,
                                                        codec,
                                                        8000,
                                                        type = DeviceType.YUSHI
                                                    )
                                                    //开启语音对讲
                                                    if (isRunning) {
                                                        restart(configuration)
                                                    } else {
                                                        start(configuration)
                                                    }
                                                }
                                            }
                                        }
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                }

                                override fun onFailure(errorCode: Int, msg: String?) {
                                    super.onFailure(errorCode, msg)
                                    if(audioEnableByUser){
                                        setWaveAudioError()
                                    }
                                    ToastUtil.showToast(requireContext(),
                                        R.string.loading_internet_fail_message)
                                }
                            })
                    }
                }
            }
        }

    /**
     * 快进，
     */
    internal fun postFastPlay(){
        // Clamps 2^currentSpeed × 4 into 1..16 and truncates. For example, 0 gives 4X, 1 gives 8X,
        // 2 and above give 16X, −1 gives 2X, and −2 or lower gives 1X.
        val _speed = max(1.0, min(2.0.pow(currentSpeed.toDouble()) * 4, 16.0)).toInt()
        binding.scaleTv.text = "${_speed}X"
        // The rate badge is shown before the request is sent. Neither callback reacts to the
        // result.
        binding.scaleTv.visibility = View.VISIBLE
        RequestSender.getInstance().upLoadRequestRaw(
            RequestSender.RequestData(
                controlSetParameterAddr,
                HashMap(),
                HashMap<String, String>().apply {
                    put("Content-Type", "application/octet-stream")
                    put("Connection", "keep-alive")
                    put(
                        "Ovo-Authorization",
                        "${LoginUtils.getCachedUserToken()}${NetHeaderHelper.getRegisterInfo()}"
                    )
                },
                { result -> },
                { error -> }),
            RequestBody.create(
                "application/octet-stream; charset=utf-8".toMediaTypeOrNull(),
                "speedparam:$_speed\nskipbp:true"
            )
        )
    }

    /**
     * 回放
     */
    internal fun postCommonPlay(){
        // There is no clamp and no ×4 here. 2^currentSpeed is truncated toward zero, so 3 gives 8,
        // 0 gives 1 and −1 gives 0.
        val _speed = 2.0.pow(currentSpeed.toDouble()).toInt()
        binding.scaleTv.text = "${_speed}X"
        // The label text is updated but hidden, so normal playback shows no rate badge.
        binding.scaleTv.visibility = View.GONE
        RequestSender.getInstance().upLoadRequestRaw(
            RequestSender.RequestData(
                controlSetParameterAddr,
                HashMap(),
                java.util.HashMap<String, String>().apply {
                    put("Content-Type", "application/octet-stream")
                    put("Connection", "keep-alive")
                    put(
                        "Ovo-Authorization",
                        "${LoginUtils.getCachedUserToken()}${NetHeaderHelper.getRegisterInfo()}"
                    )
                },
                { result -> },
                { error -> }),
            RequestBody.create(
                "application/octet-stream; charset=utf-8".toMediaTypeOrNull(),
                if(_speed > 4){
                    "speedparam:$_speed\nskipbp:true"
                }else{
                    "speedparam:$_speed\nskipbp:false"
                }
            )
        )
    }

//endregion

}
