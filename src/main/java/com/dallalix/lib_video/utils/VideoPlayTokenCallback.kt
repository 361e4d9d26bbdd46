package com.dallalix.lib_video.utils

import android.content.Context
import com.oblaria.lib_video.R
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.lib_video.viewmodel.DeviceBizData
import com.teldatro.model.video.FR3Data
import com.teldatro.utils.CommonUtils
import com.socks.library.KLog
import com.videogo.openapi.EZOpenSDK
import org.json.JSONException
import org.json.JSONObject

/**
 * Handles the stream-info reply for the floating fragment's live play: the service state in
 * costInfo (authorization, expiry, allowed duration) is kept on the play utils, the stream data is
 * kept as the cached FR3Data, an EZVIZ token plays through the EZ player, anything else plays the
 * living url with tool. An error reply, a reply without data or a failed request shows the
 * failure view.
 */
class VideoPlayTokenCallback(
    private val context: Context,
    private val playUtils: VideoPlayUtils,
    private val tool: MediaPlayerTool?
) : StringHttpRequestCallback() {

    override fun onSuccess(result: String?) {
        super.onSuccess(result)
        var errorTips = context.getString(R.string.get_video_info_fail)
        try {
            KLog.i(playUtils.TAG, "onSuccess: $result")
            val jsonObject = JSONObject(result)
            if (!jsonObject.optBoolean("isError")) {
                if (jsonObject.has("costInfo")) {
                    // A bad costInfo leaves the earlier service state; the stream still plays.
                    try {
                        val bizData = com.alibaba.fastjson.JSONObject.parseObject(
                            jsonObject.optString("costInfo"), DeviceBizData::class.java
                        )
                        playUtils.setServiceState(
                            bizData.isHaveAuthCode, bizData.isExpired, bizData.expirationTime, bizData.allowDuration
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val data = jsonObject.optJSONObject("data")
                if (data != null) {
                    val fr3Data = com.alibaba.fastjson.JSONObject.parseObject(data.toString(), FR3Data::class.java)
                    if (fr3Data != null) {
                        // The previous session's end is stored before its data is replaced.
                        val previousSession = playUtils.cacheFR3Data?.sessionId
                        if (!previousSession.isNullOrBlank()) {
                            AutoThreadSubmitPlayerEnd.store(System.currentTimeMillis(), previousSession)
                        }
                        playUtils.cacheFR3Data = fr3Data
                        val ysToken = fr3Data.ysToken
                        if (!ysToken.isNullOrEmpty() && EZOpenSDK.getInstance() != null) {
                            EZOpenSDK.getInstance().setAccessToken(ysToken)
                            playUtils.playEzVideo(playUtils.mEZPlayer)
                        } else {
                            playUtils.playRealStream(context, fr3Data, tool)
                        }
                        return
                    }
                }
            } else {
                errorTips = VideoViewUtils.convertErrorCode(jsonObject.optString("message"), context) ?: ""
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        CommonUtils.showToast(context, errorTips)
        playUtils.playVideoFailure()
    }

    override fun onFailure(errorCode: Int, errorMessage: String?) {
        super.onFailure(errorCode, errorMessage)
        KLog.i(playUtils.TAG, "onFailure:$errorCode errorMessage>>$errorMessage")
        // Each failure gives the next request more time.
        playUtils.mTimeOut += playUtils.MIN_TIME_OUT
        CommonUtils.showToast(context, context.getString(R.string.get_video_info_fail))
        playUtils.playVideoFailure()
    }
}
