/*
 * Handles the response to a request for a device's playback info and drives a
 * VideoPlayFullPageView with it. On success, the response is applied only if it still belongs to
 * the view's current device. Cost fields from "costInfo" are copied onto the view, and "data" is
 * parsed into a new FR3Data. That FR3Data picks one of three startPlay2 calls: the given
 * deviceUrl, the EZ device with its token, or the living URL. Any success path that doesn't start
 * playback ends in onPlayFail(-3). A transport failure reports -10000 and lengthens the view's
 * timeout.
 */
package com.dallalix.lib_video.widget

import android.content.Context

import com.oblaria.lib_video.R
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.lib_video.utils.AutoThreadSubmitPlayerEnd
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.viewmodel.DeviceBizData
import com.teldatro.model.video.FR3Data
import com.socks.library.KLog
import com.videogo.openapi.EZOpenSDK

import org.json.JSONException
import org.json.JSONObject

class QueryKeyAccessTokenCallback(
    private val deviceId: String?,
    private val playView: VideoPlayFullPageView,
    private val context: Context,
    private val videoFlag: Int,
    private val deviceUrl: String?,
    private val selectTime: String?,
    private val isSlave:Int
) :
    StringHttpRequestCallback() {
    override fun onSuccess(result: String?) {
        // This drops stale responses after the view has switched devices. A mismatch returns
        // without any callback. Two null ids count as a match.
        if (deviceId == playView.mDeviceId) { //获取token异步，防止过时数据
            super.onSuccess(result)
            // This is resolved up front so that every fall-through path below reports the same
            // message.
            val errorMessage: String = context.getString(R.string.get_video_info_fail)
            try {
                KLog.i("VideoPlayView", "onSuccess: $result")
                val jsonObject = JSONObject(result)
                // optBoolean gives false when "isError" is absent, so a response without that key
                // is treated as success.
                if (!jsonObject.optBoolean("isError")) {
                    if (jsonObject.has("costInfo")) {
                        val costInfo = jsonObject.optString("costInfo")
                        // A malformed costInfo is only printed here, so playback still proceeds
                        // from "data" and the view keeps its earlier cost values.
                        try {
                            val deviceBizData =
                                com.alibaba.fastjson.JSONObject.parseObject(
                                    costInfo,
                                    DeviceBizData::class.java
                                )
                            playView.isExpired = deviceBizData.isExpired
                            playView.allowDuration = deviceBizData.allowDuration
                            playView.isHaveAuthCode = deviceBizData.isHaveAuthCode
                            playView.expirationTime = deviceBizData.expirationTime
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // optJSONObject yields null when "data" is missing or isn't an object. That
                    // case falls through to onPlayFail(-3).
                    if (jsonObject.optJSONObject("data") != null) {
                        val data = jsonObject.optJSONObject("data")
                        if (null != data) {
                            // Before mFR3Data is replaced, the previous session's end is stored
                            // with the current time, but only when that session has a non-blank
                            // id.
                            if (!playView.mFR3Data?.sessionId.isNullOrBlank()) {
                                AutoThreadSubmitPlayerEnd.store(
                                    System.currentTimeMillis(),
                                    playView.mFR3Data?.sessionId ?: ""
                                )
                            }
                            KLog.i("VideoPlayView", "first data is not null: $data")
                            playView.mFR3Data = com.alibaba.fastjson.JSONObject.parseObject(
                                data.toString(),
                                FR3Data::class.java
                            )
                            // If the parse gives null, playback falls back to the caller's
                            // deviceUrl with channel 1 and type 0.
                            if (playView.mFR3Data == null) {
                                playView.startPlay2(
                                    videoFlag,
                                    deviceUrl,
                                    1,
                                    0,
                                    selectTime,
                                    isSlave
                                )
                                return
                            } else {
                                // The EZ path is taken only with a non-empty ysToken and a
                                // non-null SDK instance.
                                if (!playView.mFR3Data?.ysToken.isNullOrEmpty() && EZOpenSDK.getInstance() != null
                                ) {
                                    KLog.i(
                                        "VideoPlayView",
                                        "isEZ:" + playView.isEzOpenPart + " , flv:" + playView.mFR3Data?.flv + ",set token:" + playView.mFR3Data?.ysToken
                                    )
                                    // The token is handed to the SDK before startPlay2, so it is
                                    // in place when playback starts.
                                    EZOpenSDK.getInstance()
                                        .setAccessToken(playView.mFR3Data?.ysToken)
                                    KLog.i(
                                        "VideoPlayView",
                                        "get channel:" + playView.mFR3Data?.ysChannel + " ,deviceSerial:" + playView.mFR3Data?.ysMac + " ysToken:" + playView.mFR3Data?.ysToken
                                    )
                                    // A null ysChannel gives channel 1, and "2" gives channel 2.
                                    // The type comes from the view's mThirdPartType, not a
                                    // literal.
                                    playView.startPlay2(
                                        videoFlag,
                                        playView.mFR3Data?.ysMac,
                                        playView.mFR3Data?.ysChannel?.toInt() ?: 1,
                                        playView.mThirdPartType,
                                        selectTime,
                                        isSlave)
                                    return
                                } else {
                                    // The H.265 flag is set before starting, and the URL comes
                                    // from FR3Data with type 1.
                                    playView.setH265(playView.mFR3Data!!.isH265())
                                    playView.startPlay2(
                                        videoFlag,
                                        playView.mFR3Data?.getLivingUrl(context),
                                        1,
                                        1,
                                        selectTime,
                                        isSlave)
                                    return
                                }
                            }
                        }
                    }
                } else {
                    // The converted tips are only logged. The caller still gets the generic
                    // message through onPlayFail(-3) below.
                    val message = jsonObject.optString("message")
                    val errorTips = VideoViewUtils.convertErrorCode(message, context)
                    KLog.i("VideoPlayView", "error tips: ${errorTips ?: message}")
                }
            } catch (e: JSONException) {
                // A parse failure also falls through to the -3 report.
                e.printStackTrace()
            }
            // This is reached only when no branch above returned.
            playView.mCallback?.onPlayFail(-3, errorMessage)
        }
    }

    @Deprecated("此处走不进来，下个版本删除. ")
    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        KLog.i("VideoPlayView", "onSuccessError:$resultCode errorMessage>>$errorMessage");
        if ("NOT_SUPPORTED" == resultCode) {
            playView.startPlay2(
                videoFlag,
                deviceUrl,
                1,
                0,
                selectTime,
                isSlave
            )
        } else {
            playView.mCallback?.onPlayFail(-3, context.getString(R.string.get_video_info_fail))
        }
    }

    /**
     * Unlike onSuccess, this doesn't check deviceId, so a failure for a device that is no longer
     * shown is still reported.
     */
    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        KLog.i("VideoPlayView", "onFailure:$errorCode errorMessage>>$msg")
        playView.mCallback?.onPlayFail(-10000, msg)
        // Each failure adds 3000, so an mTimeOut of 10000 becomes 16000 after two failures.
        playView.mTimeOut += 3000 //失败后延长超时时间
    }
}
