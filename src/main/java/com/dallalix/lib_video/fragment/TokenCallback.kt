/*
 * Handles the reply to a playback-info request for one list position. A costInfo field decides
 * whether that position's DeviceCostView shows a service notice, an expense center prompt or a
 * countdown. A data field is parsed into FR3Data and cached on the fragment, then played through
 * EZOpenSDK when a ysToken is present, otherwise through the real stream path. Error replies and
 * request failures mark playback as failed and show a toast.
 */
package com.dallalix.lib_video.fragment

import android.content.Context
import android.view.View

import com.oblaria.lib_video.R
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.lib_video.utils.AutoThreadSubmitPlayerEnd
import com.dallalix.lib_video.utils.MediaPlayerTool
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.viewmodel.DeviceBizData
import com.teldatro.model.video.FR3Data
import com.teldatro.utils.CommonUtils
import com.socks.library.KLog
import com.videogo.openapi.EZOpenSDK

import org.json.JSONException
import org.json.JSONObject

class TokenCallback(private val context: Context, private val fragment: VideoScanFragment, private val position: Int, private val tool: MediaPlayerTool?) : StringHttpRequestCallback() {

    override fun onSuccess(result: String?) {
        super.onSuccess(result)
        // errorTips keeps this fallback text unless the reply reports an error, in which case the
        // converted server message replaces it.
        val emptyTips = context.getString(R.string.get_video_info_fail)
        var errorTips = emptyTips
        try {
            KLog.i(fragment.TAG, "onSuccess: $result")
            val jsonObject = JSONObject(result)
            val isError = jsonObject.optBoolean("isError")
            // Only a reply with data reaches the return inside the data block; a successful reply
            // without data falls through to the fallback toast at the end.
            if (!isError) {//success
                if (jsonObject.has("costInfo")) {
                    val resultData = jsonObject.optString("costInfo")
                    try {
                        // A parse failure here is caught locally, so the data block below still
                        // runs.
                        val deviceBizData = com.alibaba.fastjson.JSONObject.parseObject(resultData, DeviceBizData::class.java)
                        val allowDuration = deviceBizData.allowDuration
                        val isExpired = deviceBizData.isExpired
                        val isHaveAuthCode = deviceBizData.isHaveAuthCode
                        // Compared with == false, so only an explicit false enters here; other
                        // values go on to the expiry check.
                        if (isHaveAuthCode == false) {
                            val item = fragment.viewHolderHash?.get(position)
                            // isTip is false when the holder or its cost view is missing, and the
                            // safe calls on the next line then skip the visibility write.
                            val isTip = item != null && item.deviceCostView?.showServiceNotice(deviceBizData.isHaveAuthCode, isExpired,
                                    deviceBizData.expirationTime, NoticeExpenseCenterClickListener()) ?: false
                            item?.deviceCostView?.visibility = if (isTip) View.VISIBLE else View.GONE
                        } else if (isExpired) {//cost expired
                            // With no allowed duration left, only the expense center prompt is
                            // shown and the method returns, so neither playback nor the toast
                            // follows; for example allowDuration 0 stops here, while 30 starts a
                            // countdown.
                            if (deviceBizData.allowDuration <= 0){
                                fragment.viewHolderHash?.get(position)?.deviceCostView?.visibility = View.VISIBLE
                                fragment.viewHolderHash?.get(position)?.deviceCostView?.showExpenseCenter(ExpenseCenterClickListener())
                                return
                            }
                            fragment.viewHolderHash?.get(position)?.deviceCostView?.visibility = View.VISIBLE
                            // After the countdown starts, execution continues into the data block,
                            // so playback still begins.
                            fragment.viewHolderHash?.get(position)?.deviceCostView?.startCountDown(allowDuration, CostCenterClickListener())
                        } else {
                            val item = fragment.viewHolderHash?.get(position)
                            val isTip = item != null && item.deviceCostView?.showServiceNotice(deviceBizData.isHaveAuthCode, isExpired,
                                    deviceBizData.expirationTime, NoticeCostCenterClickListener()) ?: false
                            item?.deviceCostView?.visibility = if (isTip) View.VISIBLE else View.GONE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (jsonObject.optJSONObject("data") != null) {
                    val data = jsonObject.optJSONObject("data")
                    data?.let {
                        val fr3Data = com.alibaba.fastjson.JSONObject.parseObject(it.toString(), FR3Data::class.java)
                        // Returning here skips the toast, so a null parse result shows up only in
                        // the log.
                        if (fr3Data == null) {
                            KLog.e(fragment.TAG, "fr3Data is null~play broken!")
                            return
                        }
                        fragment.cacheFR3Data = fr3Data
                        val ysToken = fr3Data.ysToken

                        if (ysToken != null && ysToken.isNotEmpty() && EZOpenSDK.getInstance() != null) {
                            //play EZPlayer
                           fragment. isEZPlayer = true
                            KLog.i(fragment.TAG, "isEZ:${fragment.isEZPlayer} , flv:${fr3Data.flv}")
                            EZOpenSDK.getInstance().setAccessToken(fr3Data.ysToken)
                            KLog.i(fragment.TAG, "get channel:" + fr3Data.ysChannel + " ,deviceSerial:" + fr3Data.ysMac + " ysToken:" + fr3Data.ysToken)
                            //release store data
                            val preSessionId = fragment.ezPlayerSessionMap.get(position) as String?
                            if (!preSessionId.isNullOrBlank()) {
                                // A non-blank earlier session id for this position is passed on
                                // with the current time before the map entry is overwritten below.
                                AutoThreadSubmitPlayerEnd.store(System.currentTimeMillis(), preSessionId)
                            }
                            fragment.ezPlayerSessionMap.put(position, fr3Data.sessionId)
                            fragment.playEzVideo(fragment.ezPlayerHash?.get(position), position)

                        } else {
                            // For the non-EZ path, the parsed data, the view holder and the tool
                            // from the constructor go to playRealStream.
                            fragment.playRealStream(fr3Data, fragment.viewHolderHash?.get(position), tool)
                        }
                        return
                    }
                }
            } else {
                // convertErrorCode maps the server message to display text, and a null result is
                // replaced with an empty string.
                errorTips = VideoViewUtils.convertErrorCode(jsonObject.optString("message"), context)
                        ?: ""
                KLog.i(fragment.TAG, "error tips: $errorTips")
                fragment.playVideoFailure(fragment.viewHolderHash?.get(position))
            }

        } catch (e: JSONException) {
            // A malformed body lands here and falls through to the fallback toast without calling
            // playVideoFailure.
            e.printStackTrace()
        }

        CommonUtils.showToast(context, errorTips)

    }

    override fun onFailure(errorCode: Int, errorMessage: String?) {
        super.onFailure(errorCode, errorMessage)
        KLog.i(fragment.TAG, "onFailure:$errorCode errorMessage>>$errorMessage")
        // Each failure lengthens the fragment's timeout by MIN_TIME_OUT, so failures add up; for
        // example, three failures add three times MIN_TIME_OUT.
        fragment.mTimeOut += fragment.MIN_TIME_OUT
        CommonUtils.showToast(context, context.getString(R.string.get_video_info_fail))
        fragment.playVideoFailure(fragment.viewHolderHash?.get(position))
    }
}
