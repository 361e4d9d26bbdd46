/*
 * Sends the network requests behind a video download screen and passes each result to the attached
 * view through a matching view method. Each request method builds its parameters and sends them
 * either through a shared API object or as a plain GET to a chosen base URL. Most callbacks then
 * unwrap a JSON envelope: an isError flag, plus a data field that holds a further JSON string.
 * Results arrive asynchronously through view callbacks, not return values, and most calls guard
 * against the view being gone. getTicketPosition sends no request: it only looks up a ticket index
 * in a time map that the caller builds.
 */
package com.dallalix.lib_video.presenter

import android.text.TextUtils
import android.util.LongSparseArray

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.dallalix.lib_video.iview.IVideoDownloadView
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.api.data.DataManager
import com.teldatro.api.ticket.TicketApi
import com.teldatro.model.cruise.video.CustomEvent
import com.teldatro.model.ungroup.IposTicket
import com.teldatro.model.ungroup.SpeechKeyWord
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils

import org.json.JSONObject

/**
 * Presenter for an IVideoDownloadView. It declares no fields, so the view reference it uses comes
 * from VideoPresenter, and its methods depend on no call order.
 */
class VideoDownloadPresenter : VideoPresenter<IVideoDownloadView>() {

    /**
     * Does nothing, and no method below relies on setup done here.
     */
    override fun initialize() {

    }

    /**
     * 获取小票列表
     * @param videoId 视频id
     * @param currentDate 当前日期
     */
    fun getPosList(httpCycleContext: HttpCycleContext?, videoId: String?, currentDate: String, deptId: String?) {
        val params = OkHttpRequestParams(httpCycleContext)
        if (!StringUtils.isBlank(videoId)) {
            params.addBodyParameter("videoId", videoId)
        }
        // Asking for page 1 with a page size of Int.MAX_VALUE requests every matching ticket in
        // one page, so no paging follows.
        params.addBodyParameter("pageNum", 1)
        params.addBodyParameter("pageSize", Int.MAX_VALUE)
        if (!StringUtils.isBlank(currentDate)) {
            // The date is widened to a whole-day range: a date string D becomes "D 00:00:00" to "D
            // 23:59:59". A blank date sends no time bounds.
            params.addBodyParameter("startTime", currentDate + " 00:00:00")
            params.addBodyParameter("endTime", currentDate + " 23:59:59")
        }
        if (!StringUtils.isBlank(deptId)) {
            params.addBodyParameter("deptId", deptId)
        }
        TicketApi.getInstance().getIposList(params, object : OnResponseCallback2<String>() {

            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // Any parse failure in this block is caught and only logged, so in that case
                    // the view gets no callback at all.
                    val jsonObject = JSONObject(data)
                    val isError = jsonObject.optBoolean("isError")
                    // The list sits at data.infos as a nested JSON string; it is read only when
                    // isError is false.
                    if (!isError) {
                        val code = JSONObject(data).optString("data")
                        val string = JSONObject(code).optString("infos")
                        // The TypeToken supplies the full List<IposTicket> type, because Gson
                        // cannot recover a list's element type at runtime without it.
                        val infos = GsonUtils.fromJson<List<IposTicket>>(string, object : TypeToken<List<IposTicket>>() {}.type)
                        view!!.getPosListSuccess(infos)
                    } else {
                        // An isError response is reported to the view as an empty ticket list, not
                        // as an error.
                        view?.getPosListSuccess(emptyList())
                    }
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // Errors reported by the server go to videoDownloadError with the server's own
                    // code and message.
                    view?.videoDownloadError(resultCode, errorMessage)
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    // Transport failures reuse videoDownloadError. The integer code becomes a
                    // string by concatenation, so 404 becomes "404".
                    view?.videoDownloadError("" + errorCode, msg)
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }

            }
        })
    }


    /**
     * 获取当前时间对应的小票position
     */
    fun getTicketPosition(mTicketSparseArray: LongSparseArray<Int>?, currentTime: Long): Int {
        // -1 means no ticket. It is returned when the map is null, has no entry for currentTime,
        // or holds a negative index.
        var position = -1
        try {
            if (mTicketSparseArray != null) {
                // The lookup uses the exact key, so currentTime must equal a key the caller
                // stored; a nearby time returns nothing.
                val ticketArray = mTicketSparseArray.get(currentTime)
                if (ticketArray != null && ticketArray >= 0) {
                    position = ticketArray
                }
            }
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
        return position
    }

    /**
     * 获取企业的语音关键词
     */
    fun getVoiceKeyWord(): Unit? {
        // This default base URL is replaced by DataManager.ALY_TEST_URL when isFormServer is true.
        // getMatchKeyWord and getVoiceMessage make the same choice.
        var baseUrl = "http://203.0.113.10:8751/"
        if (DataManager.getInstance()?.isFormServer == true) {
            baseUrl = DataManager.ALY_TEST_URL
        }
        val params = OkHttpRequestParams()
        val user = LoginUtils.getCachedUser()
        // The enterprise id is the cached login user's groupId; if no user is cached,
        // user?.groupId yields null.
        params.addBodyParameter("enterpriseId", user?.groupId)
        OkHttpRequest.get(baseUrl + "shopweb-core/voice/getVoiceKeyWord", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (!StringUtils.isBlank(data)) {
                    try {
                        val jsonObject = JSONObject(data)
                        val isError = jsonObject.optBoolean("isError")
                        // An isError response is dropped here, and the view is not told.
                        if (!isError) {
                            val string = JSONObject(data).optString("data")
                            // The payload is nested twice: the outer data field is a JSON string
                            // whose own data field holds the keyword array, which fastjson then
                            // parses.
                            val dataString = JSONObject(string).optString("data")
                            val keyWordList = JSON.parseArray(dataString, SpeechKeyWord::class.java)
                            // A null parse result becomes an empty mutable list, so on this
                            // success path the view always receives a list.
                            view?.getKeyWord(keyWordList?.toMutableList() ?: mutableListOf())
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        })
        return Unit
    }

    /**
     * 获取当天匹配到的语音关键词
     */
    fun getMatchKeyWord(depId: String?, deviceMac: String?, currentDate: String) {
        var baseUrl = "http://203.0.113.10:8751/"
        if (DataManager.getInstance()?.isFormServer == true) {
            baseUrl = DataManager.ALY_TEST_URL
        }

        val params = OkHttpRequestParams()
        // Keywords are filtered by department and device here, over the same whole-day range built
        // in getPosList.
        params.addBodyParameter("depId", depId)
        params.addBodyParameter("deviceMac", deviceMac)
        if (!StringUtils.isBlank(currentDate)) {
            params.addBodyParameter("startTime", currentDate + " 00:00:00")
            params.addBodyParameter("endTime", currentDate + " 23:59:59")
        }
        OkHttpRequest.get(baseUrl + "shopweb-core/voice/matchKeyWord", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (!StringUtils.isBlank(data)) {
                    try {
                        val jsonObject = JSONObject(data)
                        val isError = jsonObject.optBoolean("isError")
                        if (!isError) {
                            val string = JSONObject(data).optString("data")
                            val dataString = JSONObject(string).optString("data")
                            val keyWordList = JSON.parseArray(dataString, SpeechKeyWord::class.java)
                            // The parsed list goes to the view unchanged, without the mutable copy
                            // that getVoiceKeyWord makes.
                            view!!.getMatchKeyWord(keyWordList)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        })
    }

    /**
     * 获取音频信息
     */
    fun getVoiceMessage(depId: String?, deviceMac: String?, currentDate: String?, voiceCreateTime: String?) {
        var baseUrl = "http://203.0.113.10:8751/"
        if (DataManager.getInstance()?.isFormServer == true) {
            baseUrl = DataManager.ALY_TEST_URL
        }
        val params = OkHttpRequestParams()
        params.addBodyParameter("depId", depId)
        params.addBodyParameter("deviceMac", deviceMac)
        params.addBodyParameter("startTime", currentDate)
        params.addBodyParameter("endTime", currentDate)
        // voiceCreateTime is sent only when TextUtils.isEmpty is false, which excludes both null
        // and "".
        if (!TextUtils.isEmpty(voiceCreateTime)) {
            params.addBodyParameter("voiceCreateTime", voiceCreateTime)
        }
        OkHttpRequest.get(baseUrl + "shopweb-core/voice/getVoiceMessage", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (!StringUtils.isBlank(data)) {
                    try {
                        val jsonObject = JSONObject(data)
                        val isError = jsonObject.optBoolean("isError")
                        if (!isError) {
                            val string = JSONObject(data).optString("data")
                            val dataString = JSONObject(string).optString("data")
                            val keyWordList = JSON.parseArray(dataString, SpeechKeyWord::class.java)
                            view!!.getVoiceMessage(keyWordList)
                        } else {
                            // On isError the same nested data field is read as plain text rather
                            // than as a keyword list, and when it is non-empty it goes to
                            // getNearTime.
                            val string = JSONObject(data).optString("data")
                            val dataString = JSONObject(string).optString("data")
                            if (!TextUtils.isEmpty(dataString)) {
                                view!!.getNearTime(dataString)
                            }

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        })
    }

    /**
     * 获取自定义事件
     */
    fun getCustomEventList(
            httpCycleContext: HttpCycleContext?, deptId: String?,
            deviceId: String?, playTimeStart: String?, playTimeEnd: String?, pageNumber: Int, pageSize: Int
    ) {
        // CruiseShopParamsSet turns the device, time range and page values into request
        // parameters. The response then arrives already mapped to a CustomEvent.
        val params = CruiseShopParamsSet.getCustomEvent(
                httpCycleContext, deptId, deviceId, playTimeStart
                , playTimeEnd, pageNumber, pageSize
        )
        CruiseShopApi.getInstance().getCustomEvent(params, object : OnResponseCallback<CustomEvent>() {
            override fun onSuccess(customEvent: CustomEvent?) {
                super.onSuccess(customEvent)
                // Only the records of the result reach the view; if the result is null, the view
                // receives null.
                view?.getCustomEvent(customEvent?.records)
            }

            // Server errors and transport failures go only to the base callback here, so the view
            // is not notified of them.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })

    }

    /**
     * 删除自定义事件
     */
    fun deleteEvent(httpCycleContext: HttpCycleContext?, id: Int) {
        val params = CruiseShopParamsSet.deleteCustomEvent(
                httpCycleContext, id
        )
        CruiseShopApi.getInstance().deleteCustomEvent(params, object : OnResponseCallback<String>() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                // The body is parsed once to read isError and, on the error branch, parsed again
                // to read the server's message.
                val isError = JSONObject(s).optBoolean("isError")
                if (!isError) {
                    view?.deleteCustomSuccess()
                } else {
                    val errMsg = JSONObject(s).optString("message")
                    // The server's message field is passed to the view as the failure text.
                    view?.onFailure(errMsg)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // All three failure routes end at view.onFailure with only a message, so the view
                // cannot tell a server rejection from a transport failure.
                view?.onFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onFailure(msg)
            }
        })

    }
}
