/*
 * Runs the AI chat screen's server calls through LiveApi: the record list, a session's messages,
 * record deletion, the greeting, material lookup and message rating. Each handler reads a JSON
 * envelope with an isError flag and a data field. It turns success, isError, a thrown parse
 * exception and transport failure into exactly one call on the attached view. If no view is
 * attached, the result is dropped. checkAttachment works differently: it builds a multipart upload
 * by hand and follows the server's progress as a server-sent event stream over OkHttp.
 */
package com.teldatro.train.ui.ai.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.model.train.AiRecord
import com.teldatro.model.train.AiRecordDetail
import com.teldatro.model.train.Greeting
import com.teldatro.model.train.SseContent
import com.teldatro.model.train.SseProcess
import com.teldatro.train.ui.ai.view.AiChatView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

import org.json.JSONObject

class AiChatPresenter : BaseMvpPresenter<AiChatView?>() {
    override fun initialize() {}
    /**
     * Every path ends in one getRecordList call, and isNeedGetRecord is echoed back unchanged for
     * the view to act on. Error, exception and failure all report false with an empty list.
     */
    fun getAiRecordList(httpCycleContext: HttpCycleContext, isNeedGetRecord: Boolean) {
        LiveApi.getInstance().getAiChatRecord(LiveParamSet.getAppIdParams(httpCycleContext), object : OnResponseCallback<String?>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    // A null or malformed body throws inside the try and is reported as a failure.
                    // optBoolean defaults to false, so an envelope without isError counts as
                    // success.
                    val isError = JSONObject(result).optBoolean("isError")
                    if (isError) {
                        view?.getRecordList(false, emptyList(), isNeedGetRecord)
                    } else {
                        val resultStr = JSONObject(result).optString("data")
                        val list =
                            GsonUtils.fromJson<List<AiRecord?>?>(resultStr, object : TypeToken<List<AiRecord?>?>() {}.type)
                        // filterNotNull drops null entries. If the whole parse yields null, null
                        // is passed on, not an empty list.
                        view?.getRecordList(true, list?.filterNotNull(), isNeedGetRecord)
                    }
                } catch (e: Exception) {
                    view?.getRecordList(false, emptyList(), isNeedGetRecord)
                }
            }

            override fun onFailure(code: Int, errorMsg: String?) {
                super.onFailure(code, errorMsg)
                view?.getRecordList(false, emptyList(), isNeedGetRecord)
            }
        })
    }

    /**
     * Loads the messages of one session for the given appId and reports them through
     * getRecordDetail.
     */
    fun getSessionsChatContent(httpCycleContext: HttpCycleContext, sessionId: String, appId: Int) {
        LiveApi.getInstance()
            .getSessionsChatContent(LiveParamSet.getAiRecordContentParams(httpCycleContext, sessionId, appId), object : OnResponseCallback<String?>() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    try {
                        val isError = JSONObject(result).optBoolean("isError")
                        if (isError) {
                            view?.getRecordDetail(false, emptyList())
                        } else {
                            val resultStr = JSONObject(result).optString("data")
                            val list = GsonUtils.fromJson<List<AiRecordDetail?>?>(
                                resultStr,
                                object : TypeToken<List<AiRecordDetail?>?>() {}.type
                            )
                            // Unlike the record list, a null parse result becomes an empty list
                            // here, so the view always receives a non-null list.
                            view?.getRecordDetail(true, list?.filterNotNull() ?: emptyList())
                        }
                    } catch (e: Exception) {
                        view?.getRecordDetail(false, emptyList())
                    }
                }

                override fun onFailure(code: Int, errorMsg: String?) {
                    view?.getRecordDetail(false, emptyList())
                }
            })
    }

    /**
     * The original record is handed back so the view can remove that exact item.
     */
    fun deleteSessionsChatContent(httpCycleContext: HttpCycleContext, record: AiRecord, appId: Int) {
        LiveApi.getInstance()
            .deleteSessionsChatContent(
                LiveParamSet.deleteAiRecordContentParams(httpCycleContext, record.id, appId),
                object : OnResponseCallback<String?>() {
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        try {
                            val isError = JSONObject(result).optBoolean("isError")
                            // Success is just the negation of isError. For example,
                            // {"isError":false} and an envelope with no isError key both report
                            // true.
                            view?.deleteRecordSuccess(!isError, record)
                        } catch (e: Exception) {
                            view?.deleteRecordSuccess(false, record)
                        }
                    }

                    override fun onFailure(code: Int, errorMsg: String?) {
                        super.onFailure(code, errorMsg)
                        view?.deleteRecordSuccess(false, record)
                    }
                })
    }

    /**
     * Every path reports true as the first argument. The only signal of a missing greeting is a
     * null Greeting, given on error, exception or failure.
     */
    fun getGetting(httpCycleContext: HttpCycleContext, appId: Int) {
        LiveApi.getInstance().getGreeting(LiveParamSet.getAppIdGreetingParams(httpCycleContext, appId), object : OnResponseCallback<String?>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    val isError = JSONObject(result).optBoolean("isError")
                    if (isError) {
                        view?.getGreeting(true, null)
                    } else {
                        val str = JSONObject(result).optString("data")
                        val greeting = GsonUtils.fromJson<Greeting?>(str, object : TypeToken<Greeting>() {}.type)
                        view?.getGreeting(true, greeting)
                    }
                } catch (e: Exception) {
                    view?.getGreeting(true, null)
                }
            }

            override fun onFailure(code: Int, errorMsg: String?) {
                super.onFailure(code, errorMsg)
                view?.getGreeting(true, null)
            }
        })
    }

    // Uploads the file for parsing and follows the progress as server-sent events
    fun checkAttachment(filePath: String, sessionId: String, appId: Int) {
        // If no base URL is stored, baseUrl stays empty and the request URL is the bare path.
        var baseUrl = ""
        val backUrl = LoginUtils.getSPContentForKey(AppDataAttach.getApplicationContext(), "BaseUrlKey")
        if (!StringUtils.isBlank(backUrl)) {
            if (backUrl.startsWith("http") || backUrl.startsWith("https")) {
                baseUrl = backUrl
            } else {
                baseUrl =
                    "http://" + LoginUtils.getSPContentForKey(AppDataAttach.getApplicationContext(), "BaseUrlKey") + "/"
            }
        }
        val file = File(filePath)
        // The file goes in as raw octet-stream bytes under the form field "file", with its own
        // file name.
        val requestBody: RequestBody = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        val requestBodyBuilder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, requestBody)
        // When there is no cached user or no groupId, the enterpriseId field is still sent, as an
        // empty string.
        var enterpriseId = ""
        val user = LoginUtils.getCachedUser()
        if (user != null) {
            val groupId = user.groupId
            if (groupId != null) {
                enterpriseId = groupId
            }
        }
        val requestBody1 = requestBodyBuilder
            .addFormDataPart("enterpriseId", enterpriseId)
            .addFormDataPart("sessionId", sessionId)
        // An appId of 0 means no app, so the field is left out of the form entirely.
        if (appId != 0) {
            requestBody1.addFormDataPart("appId", appId.toString())
        }
        val builder = requestBody1.build()
        val clientRequest: Request = Request.Builder()
            .addHeader("Content-Type", "multipart/form-data; charset=utf-8")
            .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
            .url(baseUrl + "training/aiKnowledge/docParse")
            .post(builder)
            .build()
        val clientBuilder =
            OkHttpClient.Builder()
        // One-day connect and read timeouts keep a long parse stream open. Under OkHttp's default
        // read timeout, a silent gap between events would end the stream.
        clientBuilder.connectTimeout(1, TimeUnit.DAYS)
        clientBuilder.readTimeout(1, TimeUnit.DAYS)
        val client = clientBuilder.build()
        // The client is built for each upload and not shared with LiveApi. Events are dispatched
        // by type, and parse errors are only logged, so one bad event leaves the stream running.
        val realEventSource = RealEventSource(clientRequest, object : EventSourceListener() {
            override fun onOpen(eventSource: EventSource, response: Response) {
                super.onOpen(eventSource, response)
                KLog.d("RealEventSource", "onOpen")
            }

            override fun onEvent(
                eventSource: EventSource,
                id: String?,
                type: String?,
                data: String
            ) {
                super.onEvent(eventSource, id, type, data)
                KLog.d("RealEventSource", "onEvent;;;;type=$type;;;data=$data")
                try {
                    if (type == "message") {
                        // Message data equal to "event:parsing" is skipped. For other message
                        // data, the first five characters are dropped and the rest is read as
                        // JSON; its payload field holds the SseProcess progress update. Data
                        // shorter than five characters throws and is only logged.
                        if (!StringUtils.isEmpty(data) && data != "event:parsing") {
                            val dataNew = data.substring(5)
                            val process = GsonUtils.fromJson<SseProcess>(JSONObject(dataNew).optString("payload").toString(),SseProcess::class.java)
                            view?.onSSEEventResult(process)
                        }
                    }else if (type == "fileInfo") {
                        if (!StringUtils.isEmpty(data)) {
                            val content = GsonUtils.fromJson<SseContent>(data,SseContent::class.java)
                            view?.onSSEEventFinish(content)
                        }
                    }
                }catch (e:Exception){
                    KLog.d("RealEventSource", "Exception")
                }
            }

            // Closing and failure are only logged, so the view is not told when the stream ends or
            // fails.
            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)
                KLog.d("RealEventSource", "onClosed")
            }

            override fun onFailure(
                eventSource: EventSource,
                t: Throwable?,
                response: Response?
            ) {
                super.onFailure(eventSource, t, response)
                KLog.d("RealEventSource", "onFailure")
            }
        })
        realEventSource.connect(client)
    }

    /**
     * A materialId of 0 stands for no result. Error, exception, failure and a data object without
     * materialId (optInt's default) all produce 0.
     */
    fun getSourceMaterialId(httpCycleContext: HttpCycleContext, referId: String) {
        LiveApi.getInstance().getSourceMaterialId(LiveParamSet.referMaterialParams(httpCycleContext, referId), object : OnResponseCallback<String>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    val isError = JSONObject(result).optBoolean("isError")
                    if (isError) {
                        view?.onMaterialIdReferResult(0)
                    } else {
                        // The data field is read as a string and parsed again as its own JSON
                        // object.
                        val str = JSONObject(result).optString("data")
                        val id = JSONObject(str).optInt("materialId")
                        view?.onMaterialIdReferResult(id)
                    }
                } catch (e: Exception) {
                    view?.onMaterialIdReferResult(0)
                }
            }

            override fun onFailure(code: Int, errorMsg: String?) {
                super.onFailure(code, errorMsg)
                view?.onMaterialIdReferResult(0)
            }
        })
    }

    /**
     * The caller passes json straight into the request parameters. position and score are echoed
     * back so the view can update the rated message, whether or not the call succeeded.
     */
    fun rateMsgRecord(httpCycleContext: HttpCycleContext, json: String, position: Int, score: Int) {
        LiveApi.getInstance().rateMsgRecord(LiveParamSet.getRateMsgParams(httpCycleContext, json), object : OnResponseCallback<String?>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    val isError = JSONObject(result).optBoolean("isError")
                    if (isError) {
                        view?.onFeedBackResult(false, position, score)
                    } else {
                        view?.onFeedBackResult(true, position, score)
                    }
                } catch (e: Exception) {
                    view?.onFeedBackResult(false, position, score)
                }
            }

            override fun onFailure(code: Int, errorMsg: String?) {
                super.onFailure(code, errorMsg)
                view?.onFeedBackResult(false, position, score)
            }
        })
    }
}
