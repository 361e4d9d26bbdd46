/*
 * Drives a chat and image-generation screen by sending HTTP requests to the server base returned
 * by NewAddressUtils.getNewServerUrl(19) and passing parsed results to the attached
 * ICustomerGPTView. Text chat runs one of two ways. sendContent posts through OkHttpRequest and
 * gets one full reply in the shared resultBack callback. sendContentSSE opens an OkHttp
 * server-sent-event stream and hands the reply to the view chunk by chunk. The other methods stop,
 * close, clear, retitle and list conversations for text chat and for image generation, each with
 * its own inline callback. Every callback reaches the view through view?., so a result that
 * arrives while view is null is dropped.
 */
package com.teldatro.im.presenter

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.im.iview.ICustomerGPTView
import com.teldatro.model.im.BackBaseModel
import com.teldatro.model.im.CustomerSSEModel
import com.teldatro.model.im.GenerateImageModel
import com.teldatro.model.im.GenerateImageResultModel
import com.teldatro.model.im.GptModel
import com.teldatro.model.im.InputModel
import com.teldatro.model.im.ParametersModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.NewAddressUtils
import com.socks.library.KLog
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

/**
 * Holds no fields of its own; each method builds its URL and parameters fresh, so calls do not
 * depend on one another's order.
 */
class ICustomerPresenter : BaseMvpPresenter<ICustomerGPTView?>() {

    /**
     * The base presenter requires this override; nothing is prepared here because every request
     * sets itself up when called.
     */
    override fun initialize() {}

    /**
     * 发送聊天内容
     */
    fun sendContent(content: String, scenes: String, conversationId: String, companyId: String?) {
        // scenes is appended to the query without encoding, so it must already be URL-safe; the
        // same value picks the chat scene on the server.
        val url =
            NewAddressUtils.getNewServerUrl(19) + "/ovopark/api/bot/text2text/v1/streamingChat" + "?scenes=" + scenes
        val httpRequestParams = OkHttpRequestParams()
        httpRequestParams.addHeader("Content-Type", "application/json; charset=utf-8")
        // The body carries the user id read from the login cache at call time, so a logout between
        // calls changes which user the next message is sent as.
        val param = JSONObject()
        param["conversationId"] = conversationId
        param["role"] = "user"
        param["content"] = content
        param["userId"] = LoginUtils.getCachedUserId()
        param["companyId"] = companyId
        param["appCode"] = "teldatro_app"

        httpRequestParams.applicationJson(param)
        httpRequestParams.requestIsLong = true
        // Posts with a 60 000 ms timeout; the reply is handled by resultBack, which yields a new
        // callback object for this call.
        OkHttpRequest.post(
            false,
            url,
            httpRequestParams,
            60000L,
            resultBack
        )
    }

    /**
     * 发送聊天内容（SSE 流式返回）
     */
    fun sendContentSSE(content: String, scenes: String, conversationId: String, companyId: String?, isDeepThink: Boolean) {
        // Uses the same endpoint and body fields as sendContent, but reads the reply as a stream
        // of events instead of one response.
        val url =
            NewAddressUtils.getNewServerUrl(19) + "/ovopark/api/bot/text2text/v1/streamingChat" + "?scenes=" + scenes
        val httpRequestParams = OkHttpRequestParams()
        httpRequestParams.addHeader("Content-Type", "application/json; charset=utf-8")
        val param = JSONObject()
        param["conversationId"] = conversationId
        param["role"] = "user"
        param["content"] = content
        param["userId"] = LoginUtils.getCachedUserId()
        param["companyId"] = companyId
        param["appCode"] = "teldatro_app"
        // The deep-think flag is added only when scenes is exactly "chat"; for any other scene the
        // key is left out, whatever isDeepThink holds.
        if (scenes == "chat") {
            param["enableDeepThink"] = isDeepThink
        }

        httpRequestParams.applicationJson(param)
        httpRequestParams.requestIsLong = true
        // The stream request is built directly from the same JSONObject, with the JSON media type
        // set on the body itself.
        val body: RequestBody = param.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val request: Request = Request.Builder().url(url).post(body).build()
        // A new client per call with one-day connect and read timeouts, so a stream that pauses
        // between events is not cut off by OkHttp's default 10-second read timeout.
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(1, TimeUnit.DAYS)
        builder.readTimeout(1, TimeUnit.DAYS)
        val client: OkHttpClient = builder.build()
        // The listener below turns each server event into a view call; OkHttp invokes these
        // callbacks on its own worker thread, not the caller's thread.
        val rse = RealEventSource(request, object : EventSourceListener() {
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
                // "[DONE]" is matched exactly and forwarded to the view with thinkMs 0 as the
                // end-of-reply marker; it is never parsed as JSON.
                if (data == "[DONE]") {
                    view?.onSSEEvent(data, 0)
                } else {
                    // Every other payload is parsed as CustomerSSEModel; an event whose first ress
                    // entry has content "Hel" reaches the view as onSSEEvent("Hel", thinkMs).
                    val customerSSEModel = JsonUtil.jsonToBean(data, CustomerSSEModel::class.java) as CustomerSSEModel
                    // Events with null or empty ress, or with empty content in the first entry,
                    // are skipped without telling the view. This check is what makes the !! on the
                    // next line hold.
                    if (!customerSSEModel.ress?.firstOrNull()?.content.isNullOrEmpty()) {
                        view?.onSSEEvent(customerSSEModel.ress!![0].content, customerSSEModel.thinkMs)
                    }
                }
            }

            // Called when the stream ends normally; this is a separate signal from the "[DONE]"
            // event, so the view can receive both for one reply.
            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)
                KLog.d("RealEventSource", "onClosed")
                view?.onSSEEventClosed()
            }

            // Covers connection errors and unsuccessful responses; neither the throwable nor the
            // response is passed on, so the view learns only that the stream failed.
            override fun onFailure(
                eventSource: EventSource,
                t: Throwable?,
                response: Response?
            ) {
                super.onFailure(eventSource, t, response)
                KLog.d("RealEventSource", "onFailure")
                view?.onSSEEventFailure()
            }
        })
        // connect starts the request asynchronously and returns at once; rse is not kept, so the
        // presenter holds no handle to the stream afterwards.
        rse.connect(client)
    }

    /**
     * The getter builds a new callback object on every read, so each sendContent call gets its own
     * instance rather than a shared one.
     */
    private val resultBack: OnResponseCallback<String?>
        get() = object : OnResponseCallback<String?>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                if (result != null) {
                    val backBaseModel: BackBaseModel =
                        JsonUtil.jsonToBean(result, BackBaseModel::class.java) as BackBaseModel

                    // A reply counts as success only when the first ress item under data has
                    // non-empty content. A body whose data.ress is empty goes to sendContentError
                    // with the server's code as text and its codename.
                    if (!backBaseModel.data?.ress?.firstOrNull()?.content.isNullOrEmpty()) {
                        view?.sendContentSuccess(backBaseModel.data!!.ress!![0].content)
                    } else {
                        view?.sendContentError(
                            backBaseModel.code.toString(),
                            backBaseModel.codename
                        )
                    }
                } else {
                    // A null body is reported with an empty code and an empty message.
                    view?.sendContentError("", "")
                }
            }

            // resultCode is nullable, and toString on null yields the text "null", so a missing
            // code reaches the view as "null".
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.sendContentError(resultCode.toString(), errorMessage)
            }

            // The numeric transport error code is turned into text, so the view receives the same
            // shape as on a server error.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.sendContentError(errorCode.toString(), msg)
            }
        }

    /**
     * 结束会话
     */
    fun conversationStop(conversationId: String) {
        // conversationId is concatenated unencoded, and this endpoint sits under the /teldatro
        // path rather than the /ovopark path used for streaming.
        val url = NewAddressUtils.getNewServerUrl(19) + "/teldatro/api/bot/text2text/v1/chat/stop" + "?conversationId=" + conversationId
        val params = OkHttpRequestParams()
        params.addHeader("Content-Type", "application/json; charset=utf-8")
        // Only success reaches the view; onSuccessError and onFailure just log, so the view is
        // never told that a stop request failed.
        OkHttpRequest.post(url, params, object : OnResponseCallback<String?>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                KLog.d("conversationStop", "onSuccess")
                view?.onConversionStopSuccess()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                KLog.d("conversationStop", "onSuccessError")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                KLog.d("conversationStop", "onFailure")
            }
        })
    }

    /**
     * 关闭会话
     */
    fun closeConversation(conversationId: String) {
        // Same request shape as conversationStop, pointed at the close endpoint.
        val url = NewAddressUtils.getNewServerUrl(19) + "/teldatro/api/bot/text2text/v1/chat/close" + "?conversationId=" + conversationId
        val params = OkHttpRequestParams()
        params.addHeader("Content-Type", "application/json; charset=utf-8")
        // As with stop, only success is reported to the view; both error paths only log.
        OkHttpRequest.post(url, params, object : OnResponseCallback<String?>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                KLog.d("closeConversation", "onSuccess")
                view?.onConversionCloseSuccess()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                KLog.d("closeConversation", "onSuccessError")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                KLog.d("closeConversation", "onFailure")
            }
        })
    }

    /**
     * 删除会话
     */
    fun delete(conversationId: String, scenes: String, companyId: String?) {
        val userId = LoginUtils.getCachedUserId()
        // Values are joined by plain concatenation, so a null companyId becomes the literal text
        // "null" in the query, for example "&companyId=null".
        val url =
            NewAddressUtils.getNewServerUrl(19) + "/teldatro/api/bot/text2text/v1/chat/clear" + "?userId=" + userId + "&conversationId=" + conversationId + "&scenes=" + scenes + "&appCode=" + "teldatro_app"+ "&companyId="+companyId
        val params = OkHttpRequestParams()
        params.addHeader("Content-Type", "application/json; charset=utf-8")
        // Posts with no body; any non-null response body counts as a successful delete, and its
        // content is not inspected.
        OkHttpRequest.post(url, params, object : OnResponseCallback<String?>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                if (result != null) {
                    view?.deleteSuccess()
                } else {
                    view?.deleteError("")
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.deleteError(errorMessage)
            }

            // A transport failure here goes to endConversationError rather than deleteError, so
            // the view must handle both to cover every outcome of a delete.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.endConversationError(msg)
            }
        })
    }

    /**
     * 获取聊天历史
     */
    fun getHistory(scenes: String, companyId: String?) {
        val userId = LoginUtils.getCachedUserId()
        // Sent as a GET; as in delete, a null companyId is sent as the text "null".
        val url =
            NewAddressUtils.getNewServerUrl(19) + "/teldatro/api/bot/text2text/v1/chat/history" + "?scenes=" + scenes + "&userId=" + userId + "&appCode=" + "teldatro_app" + "&companyId=" +companyId
        val params = OkHttpRequestParams()
        params.addHeader("Content-Type", "application/json; charset=utf-8")
        OkHttpRequest.get(url, params, object : OnResponseCallback<String?>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                if (result != null) {
                    // A parsed body with null or empty data.res is reported as success with an
                    // empty list, not as an error; only a null body counts as a failure.
                    val gptModel: GptModel = JsonUtil.jsonToBean(result, GptModel::class.java) as GptModel
                    if (!gptModel.data?.res.isNullOrEmpty()) {
                        view?.getHistorySuccess(gptModel.data!!.res!!)
                    } else {
                        view?.getHistorySuccess(emptyList())
                    }
                } else {
                    view?.getHistoryError("")
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getHistoryError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getHistoryError(msg)
            }
        })
    }

    /**
     * 更新标题
     */
    fun updateTitle(title: String, conversationId: String, scenes: String, companyId: String?) {
        val userId = LoginUtils.getCachedUserId()
        // title is URL-encoded; the other values are joined into the query string by plain
        // concatenation.
        val url =
            NewAddressUtils.getNewServerUrl(19) + "/teldatro/api/bot/text2text/v1/chat/title/update" + "?userId=" + userId + "&conversationId=" + conversationId + "&title=" + URLEncoder.encode(title, "UTF-8") + "&scenes=" + scenes+ "&appCode=" + "teldatro_app"+ "&companyId=" +companyId
        // Posts with no body; everything the server needs is in the query string built above.
        val params = OkHttpRequestParams()
        params.addHeader("Content-Type", "application/json; charset=utf-8")
        OkHttpRequest.post(url, params, object : OnResponseCallback<String?>() {
            // Any non-null body is treated as a successful rename, without reading its content.
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                if (result != null) {
                    view?.updateTitleSuccess()
                } else {
                    view?.updateTitleError("")
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.updateTitleError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.updateTitleError(msg)

            }
        })
    }

    /**
     * 更新图片生成的会话标题
     */
    fun updateImgTitle(title: String, conversationId: String, companyId: String?) {
        val userId = LoginUtils.getCachedUserId()
        // Unlike updateTitle this endpoint takes no scenes; the title is URL-encoded while the
        // other values are concatenated as is.
        val url =
            NewAddressUtils.getNewServerUrl(19) + "/api/smart/supports/text2img/updateTitle" + "?userId=" + userId + "&conversationId=" + conversationId + "&title=" + URLEncoder.encode(title, "UTF-8")+ "&appCode=" + "teldatro_app"+ "&companyId=" +companyId
        val params = OkHttpRequestParams()
        params.addHeader("Content-Type", "application/json; charset=utf-8")
        OkHttpRequest.post(url, params, object : OnResponseCallback<String?>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                if (result != null) {
                    val gptModel = JsonUtil.jsonToBean(result, GptModel::class.java) as GptModel
                    // Here the reply's code is checked. 0 means success, and any other value
                    // passes the server's codename to the view.
                    if(gptModel.code ==0){
                        view?.updateImgTitleSuccess()
                    }else{
                        view?.updateImgTitleError(gptModel.codename)
                    }
                } else {
                    view?.updateImgTitleError("")
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.updateImgTitleError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.updateImgTitleError(msg)

            }
        })
    }

    /**
     * 生成图片
     */
    fun generateImages(conversationId: String, content: String, style: String, ratio: String, companyId: String?) {
        // No query parameters here; every input travels in the JSON body built below.
        val url = NewAddressUtils.getNewServerUrl(19) + "/api/smart/supports/text2img"
        var httpRequestParams = OkHttpRequestParams()
        httpRequestParams.addHeader("Content-Type", "application/json; charset=utf-8")
        var userId = LoginUtils.getCachedUserId()
        // The request body is built from model objects, with style and ratio taken straight from
        // the caller's arguments.
        var generateImageModel=GenerateImageModel(userId, companyId, "teldatro_app", conversationId,
            InputModel(content),  ParametersModel(style, ratio, 4))
        // fastjson's toJSON returns a general object, so the cast to JSONObject is needed before
        // applicationJson accepts it.
        var jsonObject =  JSONObject.toJSON(generateImageModel) as JSONObject
        httpRequestParams.applicationJson(jsonObject)
        httpRequestParams.requestIsLong = true
        // Uses the overload without an explicit timeout, unlike sendContent, which passes 60 000
        // ms.
        OkHttpRequest.post(url, httpRequestParams, object :
            OnResponseCallback<String?>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                if (result != null) {
                    val generateImageResultModel =
                        JsonUtil.jsonToBean(result, GenerateImageResultModel::class.java) as GenerateImageResultModel
                    // When code is 0, null entries are filtered out of data and the rest is passed
                    // on with the requested ratio. Any other code reports an empty message, and
                    // the server's codename is not forwarded.
                    if(generateImageResultModel.code ==0){
                        view?.generateImagesSuccess(generateImageResultModel.data.filterNotNull().toMutableList(), ratio)
                    }else{
                        view?.generateImagesError("")
                    }
                } else {
                    view?.generateImagesError("")
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.generateImagesError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.generateImagesError(msg)
            }
        })


    }

    /**
     * 获取图片生成的历史聊天记录
     */
    fun getImgHistory(companyId: String?) {
        val userId = LoginUtils.getCachedUserId()
        // As in the text-chat calls, userId and a null companyId are concatenated directly into
        // the query.
        val url = NewAddressUtils.getNewServerUrl(19) + "/api/smart/supports/text2img/history" + "?userId=" + userId + "&appCode=" + "teldatro_app"+ "&companyId=" +companyId
        val params = OkHttpRequestParams()
        params.addHeader("Content-Type", "application/json; charset=utf-8")
        OkHttpRequest.get(url, params, object : OnResponseCallback<String?>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                // Reports through the same getHistorySuccess and getHistoryError as text history,
                // so these callbacks alone do not show which history arrived.
                if (result != null) {
                    val gptModel: GptModel = JsonUtil.jsonToBean(result, GptModel::class.java) as GptModel
                    if (!gptModel.data?.res.isNullOrEmpty()) {
                        view?.getHistorySuccess(gptModel.data!!.res!!)
                    } else {
                        view?.getHistorySuccess(emptyList())
                    }
                } else {
                    view?.getHistoryError("")
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getHistoryError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getHistoryError(msg)
            }
        })
    }
    /**
     * 删除图片生成聊天记录
     */
    fun deleteImg(conversationId: String, companyId: String?) {
        val userId = LoginUtils.getCachedUserId()
        // Unlike delete, this request is sent as a GET and carries no scenes parameter.
        val url =
            NewAddressUtils.getNewServerUrl(19) + "/api/smart/supports/text2img/clear" + "?userId=" + userId + "&conversationId=" + conversationId+ "&appCode=" + "teldatro_app"+ "&companyId=" +companyId
        val params = OkHttpRequestParams()
        params.addHeader("Content-Type", "application/json; charset=utf-8")
        OkHttpRequest.get(url, params, object : OnResponseCallback<String?>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                // As in delete, any non-null body counts as success.
                if (result != null) {
                    view?.deleteSuccess()
                } else {
                    view?.deleteError("")
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.deleteError(errorMessage)
            }

            // Transport failures go to endConversationError, matching delete, while server-side
            // errors go to deleteError.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.endConversationError(msg)
            }
        })
    }
}
