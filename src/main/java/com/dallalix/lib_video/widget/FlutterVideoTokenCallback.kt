package com.dallalix.lib_video.widget

import android.content.Context

import com.oblaria.lib_video.R
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.lib_video.utils.AutoThreadSubmitPlayerEnd
import com.dallalix.lib_video.utils.VideoViewUtils
import com.teldatro.model.video.FR3Data
import com.socks.library.KLog
import com.videogo.openapi.EZOpenSDK

import org.json.JSONException
import org.json.JSONObject

/**
 * The stream-info reply for the Flutter page's player: the stream data is kept on the view, an
 * EZVIZ token plays through the EZ player, any other stream plays its living url; without data the
 * device url plays as it is. An error reply or a failed request is reported to the view's callback.
 */
class FlutterVideoTokenCallback(
    private val context: Context,
    private val playView: FlutterVideoPlayView,
    private val videoFlag: Int,
    private val deviceUrl: String?,
    private val selectTime: String?,
    private val isSlave: Int
) : StringHttpRequestCallback() {

    override fun onSuccess(result: String?) {
        super.onSuccess(result)
        val errorMessage: String = context.getString(R.string.get_video_info_fail)
        try {
            KLog.i("FlutterVideoPlayView", "onSuccess: $result")
            val jsonObject = JSONObject(result)
            if (!jsonObject.optBoolean("isError")) {
                val data = jsonObject.optJSONObject("data")
                if (data != null) {
                    if (!playView.mFR3Data?.sessionId.isNullOrBlank()) {
                        // The previous session's end is stored before its data is replaced.
                        AutoThreadSubmitPlayerEnd.store(System.currentTimeMillis(), playView.mFR3Data?.sessionId ?: "")
                    }
                    playView.mFR3Data = com.alibaba.fastjson.JSONObject.parseObject(data.toString(), FR3Data::class.java)
                    val fr3Data = playView.mFR3Data
                    if (fr3Data == null) {
                        playView.startPlay2(videoFlag, deviceUrl, 1, 0, selectTime, isSlave)
                    } else if (!fr3Data.ysToken.isNullOrEmpty() && EZOpenSDK.getInstance() != null) {
                        EZOpenSDK.getInstance().setAccessToken(fr3Data.ysToken)
                        playView.startPlay2(
                            videoFlag, fr3Data.ysMac, fr3Data.ysChannel?.toIntOrNull() ?: 1,
                            playView.mThirdPartType, selectTime, isSlave
                        )
                    } else {
                        playView.isH265 = fr3Data.isH265()
                        playView.startPlay2(videoFlag, fr3Data.getLivingUrl(context), 1, 1, selectTime, isSlave)
                    }
                    return
                }
            } else {
                val message = jsonObject.optString("message")
                KLog.i("FlutterVideoPlayView", "error tips: ${VideoViewUtils.convertErrorCode(message, context) ?: message}")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        playView.mCallback?.onPlayFail(-3, errorMessage)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        KLog.i("FlutterVideoPlayView", "onFailure:$errorCode errorMessage>>$msg")
        playView.mCallback?.onPlayFail(-10000, msg)
        // A failed request gives the next one more time.
        playView.mTimeOut += 3000
    }
}
