package com.dallalix.lib_video.activity

import android.text.TextUtils
import com.oblaria.audiolib.intercom.VoiceIntercomManager
import com.oblaria.audiolib.intercom.core.model.DeviceType
import com.oblaria.audiolib.intercom.core.model.VoiceIntercomConfig
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ActivityVideoBinding
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.dallalix.lib_video.widget.AudioPopWindow
import com.teldatro.api.OkHttpRequest
import com.teldatro.model.ungroup.Device
import com.teldatro.model.video.FR3Data
import com.teldatro.result.AudioCallResult
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject

class VideoActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface {
    val TAG = VideoActivity::class.java.simpleName

    private var binding: ActivityVideoBinding? = null
    protected var mVideoModel: VideoViewModel? = null
    protected var mDeviceData: Device? = null

    protected var mVideoFragment: VideoPlayFragment? = null
    protected var audioPopWindow: AudioPopWindow? = null
    internal var audioEnableByUser = false
    private var voiceIntercomManager: VoiceIntercomManager? = null

    companion object

    /**
     * Picks one of three intercom paths. Lorreno, Ezviz and type "3" devices talk through the
     * player fragment. A non-empty controlAudioCallAddr connects straight to that address.
     * Otherwise the server is asked for the audio endpoint: startAudioCall when audioCallType is
     * "1", getOnvifAudioConfig for any other value.
     */
    private fun startAudioCall() {
        KLog.i(TAG, "audioCall()~")
        // The popup only appears when the user turned audio on, and every later popup update
        // checks the same condition.
        if (audioPopWindow != null && audioEnableByUser) {
            audioPopWindow?.show(binding?.btnVideoAudio)
        }
        //如果是乐橙、萤石或者其他设备 直接开启音频
        if (VideoViewUtils.isLCUIPlayerPart(
                mDeviceData?.thirdpartType.toString()
            )||(
                "3" == mDeviceData?.thirdpartType
                    ||(VideoViewUtils.isEZUIPlayerPart(mDeviceData?.thirdpartType?:""))
                     )
        ) {
            // This path never sends a request and always returns. With no fragment nothing starts
            // and no error is shown.
            if (mVideoFragment != null) {
                when {
                    mVideoFragment?.startMinisoAudio() == true -> {
                        if (audioPopWindow != null && audioEnableByUser) {
                            audioPopWindow?.sendTimeMessage()
                        }
                    }
                    audioPopWindow != null && audioEnableByUser -> {
                        audioPopWindow?.setError()
                    }
                }
            }
            return
        }
        val params = OkHttpRequestParams(this)
        val fr3Data: FR3Data? = mVideoFragment?.fr3Data
        val audioCallType: String? = mVideoModel?.mVideoRvc?.value?.audioCallType
        KLog.e(TAG,"audioCall# audioCalltype :${audioCallType},audioCallAddr:${fr3Data?.controlAudioCallAddr}")
        if (!TextUtils.isEmpty(fr3Data?.controlAudioCallAddr)) {
            KLog.i(TAG, "current is wdz nvr ,start audiocall :" + fr3Data?.controlAudioCallAddr)
            val addr: String? = fr3Data?.controlAudioCallAddr
            val format: String? = fr3Data?.aencodingname
            val sampleRate: String? = fr3Data?.asamplerate
            val pattern = Pattern.compile("(\\d+\\.\\d+\\.\\d+\\.\\d+)\\:(\\d+)")
            val matcher = pattern.matcher(addr)
            val control = addr?.substring(addr.indexOf("/control"))
            // Without an ip:port match no intercom starts and the popup gets no error.
            if (matcher.find()) {
                val ip = matcher.group(1)
                val port = matcher.group(2)
                // The stream key is everything after the first occurrence of the port text. For
                // the example above that is "/control/1".
                val streamKey: String? = addr?.substring(addr.indexOf(port!!) + port.length)
                KLog.i(TAG, "reg ip :$ip , port:$port,control:$streamKey")
                // Missing encoding falls back to "PCMA", and a missing or non-numeric sample rate
                // falls back to 8000.
                val wdzNvrConfig = VoiceIntercomConfig(ip!!,
                    port!!.toInt(),
                    streamKey ?: "",
                    format ?: "PCMA",
                    sampleRate?.toIntOrNull() ?: 8000,
                    deviceType = DeviceType.WDZ_NVR)
                // A running session is restarted with the new config rather than started a second
                // time. Each start site in this method follows the same rule.
                if (voiceIntercomManager?.isRunning() == true) {
                    voiceIntercomManager?.restart(wdzNvrConfig)
                } else {
                    voiceIntercomManager?.start(wdzNvrConfig)
                }
            }
        } else if ("1" == audioCallType) {
            KLog.i(TAG, "非宇视设备~START_AUDIO_CALL")
            val jsonObject = com.alibaba.fastjson.JSONObject()
            jsonObject["devicesId"] = Integer.valueOf(mDeviceData?.id)
            params.applicationJson(jsonObject)
            OkHttpRequest.post("teldatro-device/audio/startAudioCall", params, object : StringHttpRequestCallback(){
                override fun onSuccess(responseInfo: String?) {
                    super.onSuccess(responseInfo)
                    try {
                        // Only a true "isError" counts as failure. In that case the message code
                        // picks the toast text, and "SUCCESS" or an unknown code keeps the generic
                        // failure text.
                        val isErrorJson = JSONObject(responseInfo).optBoolean("isError")
                        if (isErrorJson) {
                            //开启对讲失败
                            var failMessage: String = getString(R.string.audio_other_failed)
                            val dateJson = JSONObject(responseInfo).optString("message")
                            when (dateJson) {
                                "SUCCESS" -> {
                                }
                                "FAILED" -> {
                                    failMessage = getString(R.string.audio_other_failed)
                                }
                                "DEVICE_BUSY" -> {
                                    failMessage = getString(R.string.audio_device_busy)
                                }
                                "NOT_SUPPORTED" -> {
                                    failMessage = getString(R.string.audio_device_unsupport)
                                }
                            }
                            if (audioPopWindow != null && audioEnableByUser) {
                                audioPopWindow?.setError()
                            }
                            ToastUtil.showToast(this@VideoActivity, failMessage)
                        } else {
                            val data : String = JSONObject(responseInfo).optString("data")
                            // Blank data ends the call silently, with no toast and no popup
                            // update.
                            if (StringUtils.isBlank(data)) {
                                return
                            }
                            val audioCallResult = GsonUtils.fromJson(data, AudioCallResult::class.java)
                            val host: String = audioCallResult.audioServer
                            val port: Int = audioCallResult.audioServerPort
                            val streamKey: String = audioCallResult.streamKey
                            // This server path always uses PCMA at 8000 Hz, whatever the device
                            // reports.
                            val fPTConfig = VoiceIntercomConfig(host,
                                port,
                                streamKey,
                                "PCMA",
                                8000,
                                deviceType = DeviceType.KEDA)
                            if (voiceIntercomManager?.isRunning() == true) {
                                voiceIntercomManager?.restart(fPTConfig)
                            } else {
                                voiceIntercomManager?.start(fPTConfig)
                            }

                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    super.onFailure(errorCode, msg)
                    // A network failure marks the popup as failed and shows the connection error
                    // toast.
                    if (audioPopWindow != null && audioEnableByUser) {
                        audioPopWindow?.setError()
                    }
                    ToastUtil.showToast(this@VideoActivity, R.string.loading_internet_fail_message)
                }
            })

        } else {
            KLog.i(TAG, "宇视设备~getOnvifAudioConfig（）~")
            params.addBodyParameter("devicesId", Integer.valueOf(mDeviceData?.id))
            OkHttpRequest.get("teldatro-device/audio/getOnvifAudioConfig", params,object : StringHttpRequestCallback(){
                override fun onSuccess(responseInfo: String?) {
                    super.onSuccess(responseInfo)
                    try {
                        val isErrorJson = JSONObject(responseInfo).optBoolean("isError")
                        // Unlike the startAudioCall path, an error response here shows no toast
                        // and leaves the popup unchanged.
                        if (!isErrorJson) {
                            val data : String = JSONObject(responseInfo).optString("data")
                            if (StringUtils.isBlank(data)) {
                                return
                            }
                            val audioCallResult = GsonUtils.fromJson(data,
                                AudioCallResult::class.java)
                            val host: String = audioCallResult.audioServer
                            val port = audioCallResult.audioServerPort
                            // This path uses the challenge handshake key as the stream key, not
                            // the response's streamKey field.
                            val streamKey: String = audioCallResult.challengeHandshakeKey
                            val fPTConfig = VoiceIntercomConfig(host,
                                port,
                                streamKey,
                                audioCallResult.voiceFormat ?: "PCMA",
                                8000,
                                deviceType = DeviceType.YUSHI)
                            if (voiceIntercomManager?.isRunning() == true) {
                                voiceIntercomManager?.restart(fPTConfig)
                            } else {
                                voiceIntercomManager?.start(fPTConfig)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    super.onFailure(errorCode, msg)
                    if (audioPopWindow != null && audioEnableByUser) {
                        audioPopWindow?.setError()
                    }
                    ToastUtil.showToast(this@VideoActivity,R.string.loading_internet_fail_message)
                }
            })

        }
    }
}
