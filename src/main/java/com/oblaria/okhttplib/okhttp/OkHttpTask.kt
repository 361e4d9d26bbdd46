/*
 * Builds one OkHttp request from the constructor's method, URL and params, enqueues it, and turns
 * OkHttp's callbacks into calls on a BaseHttpRequestCallback on the main thread. The init block
 * registers a request key with HttpTaskHandler. execute runs onStart, then run builds the Request,
 * records the Call and currentTag in OkHttpCallManager under srcUrl, and enqueues this object.
 * onFailure and onResponse both go through handlerResponse, which fills an OkHttpResponseData with
 * a code and message and posts onPostExecute to the main looper. onPostExecute either parses the
 * body by the callback's declared types or reports through parseFailure, then calls onFinish;
 * setCurrentTag must run before execute, because run stores the tag.
 */
package com.oblaria.okhttplib.okhttp

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.model.BaseDataObject
import com.oblaria.okhttplib.okhttp.model.BaseDataObject2
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.oblaria.okhttplib.okhttp.utils.OkHttpUtils
import com.oblaria.okhttplib.okhttp.utils.ParseUtils
import com.oblaria.okhttplib.utils.StringUtils
import com.socks.library.KLog
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * When isCancel is true, a response is dropped if a newer tag has been stored for the same srcUrl.
 * The builder is built once into okHttpClient, and a null builder leaves no client to make the
 * call.
 */
class OkHttpTask constructor(
        private val isCancel: Boolean, private val method: OkHttpMethod,
        private var url: String?, params: OkHttpRequestParams?,
        builder: OkHttpClient.Builder?, private val callback: BaseHttpRequestCallback<Any>?
) : Callback, ProgressRequestBody.OkHttpProgressCallback {
    /**
     * Progress and results are posted through this main-looper handler, so every callback method
     * except onStart runs on the UI thread; onStart runs on the thread that called execute.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Compared in handlerResponse with the tag OkHttpCallManager holds for srcUrl. For example,
     * this task holds 3 and the manager holds 5, so 3 < 5 and the response is dropped without any
     * callback.
     */
    private var currentTag: Int = 0
    /**
     * Passed to ParseUtils.parseJson as the target class when the callback uses BaseDataObject,
     * BaseDataObject2 or Stat; null is allowed.
     */
    private var dataClass: Class<out Any>? = null //是否需要需要转换的class
    /**
     * Name of the JSON field that holds the payload. Both keys default to "data", and the setters
     * keep the default when given null or an empty string.
     */
    private var parseKey: String? = "data"
    private var parseKeyTwo: String? = "data"

    /**
     * After init this is never null, because a missing params argument is replaced with an empty
     * OkHttpRequestParams.
     */
    private var params: OkHttpRequestParams? = null

    /**
     * Taken from params when execute runs; when params has no headers, run sends an empty Headers
     * instead.
     */
    private var headers: Headers? = null
    /**
     * Null when no builder was passed. In that case run builds the request but creates and
     * enqueues no call, so neither onFailure nor onResponse follows onStart.
     */
    private val okHttpClient: OkHttpClient?
    private var requestKey: String? = null                  //http唯一标志
    /**
     * Key for OkHttpCallManager and tag of the Request. It is the tagUrl when one is given,
     * otherwise the URL before query parameters are appended.
     */
    private var srcUrl: String? = null
    /**
     * When true and an error manager exists, parseFailure also asks the manager to show the error.
     */
    private var showOnFailure: Boolean = false

    fun setCurrentTag(currentTag: Int) {
        this.currentTag = currentTag
    }

    fun setParseKey(parseKey: String?) {
        if (!TextUtils.isEmpty(parseKey))
            this.parseKey = parseKey
    }

    fun setParseKeyTwo(parseKeyTwo: String) {
        if (!TextUtils.isEmpty(parseKeyTwo))
            this.parseKeyTwo = parseKeyTwo
    }

    fun setDataClass(dataClass: Class<out Any>?, showOnFailure: Boolean) {
        this.dataClass = dataClass
        this.showOnFailure = showOnFailure
    }

    /**
     * Runs after the property initializers, so the params argument replaces the null default
     * before the request key is read from it.
     */
    init {
        if (params == null) {
            this.params = OkHttpRequestParams()
        } else {
            this.params = params
        }
        requestKey = this.params?.httpTaskKey
        if (StringUtils.isEmpty(requestKey)) {
            requestKey = DEFAULT_HTTP_TASK_KEY
        }
        // Registers the key with the original URL. onPostExecute later checks that this key is
        // still present.
        HttpTaskHandler.getInstance().addTask(requestKey ?: DEFAULT_HTTP_TASK_KEY, this.url ?: "")
        okHttpClient = builder?.build()
    }

    protected fun execute() {
        execute(false, null)
    }

    protected fun execute(tagUrl: String?) {
        execute(false, tagUrl)
    }

    /**
     * onStart always runs before the request is built. Any exception thrown by run is logged and
     * reported as a failure with no response, so onPostExecute and onFinish still follow.
     */
    fun execute(showOnStart: Boolean, tagUrl: String?) {
        if (params?.headers != null) {
            headers = params?.headers?.build()
        }
        if (showOnStart) {
            OkHttpManager.getInstance()?.httpErrorManager?.showOnStart(url)
        }
        callback?.onStart()
        // Exceptions thrown while building or enqueueing the request are logged and reported as a
        // failure. onStart has already run.
        try {
            run(tagUrl)
        } catch (e: Exception) {
            KLog.e("okhttp", e.message)
            handlerResponse(OkHttpResponseData(), null)
        }
    }

    @Throws(Exception::class)
    protected fun run(tagUrl: String?) {
        // srcUrl is fixed before the switch below, so it keeps the URL without the query string
        // that GET, HEAD and DELETE append.
        srcUrl = if (tagUrl != null) tagUrl else this.url
        val request: Request
        //请求数据
        val builder = Request.Builder()
        when (method) {
            OkHttpMethod.GET -> {
                // The url field is overwritten with formParams folded into the query. When
                // isUrlEncoder is set, the values are passed on to be URL-encoded.
                url = OkHttpUtils.getFullUrl(url, params?.formParams, params != null && params!!.isUrlEncoder)
                builder.get()
            }
            OkHttpMethod.POST -> {
                // The body is wrapped so upload progress reaches updateProgress. If getRequestBody
                // returns null, the builder keeps OkHttp's default GET method.
                val requestBody1: RequestBody? = params?.getRequestBody()
                if (requestBody1 != null) {
                    builder.post(ProgressRequestBody(requestBody1, this))
                }
            }
            OkHttpMethod.PUT -> {
                val requestBody2: RequestBody? = params?.getRequestBody()
                if (requestBody2 != null) {
                    builder.put(ProgressRequestBody(requestBody2, this))
                }
            }
            OkHttpMethod.HEAD -> {
                url = OkHttpUtils.getFullUrl(url, params?.formParams, params != null && params!!.isUrlEncoder)
                builder.head()
            }
            OkHttpMethod.DELETE -> {
                url = OkHttpUtils.getFullUrl(url, params?.formParams, params != null && params!!.isUrlEncoder)
                builder.delete()
            }
            OkHttpMethod.PATCH -> {
                val requestBody3: RequestBody? = params!!.getRequestBody()
                if (requestBody3 != null) {
                    builder.patch(ProgressRequestBody(requestBody3, this))
                }
            }
        }

        // When params sets a CacheControl, it overrides the client's default caching for this
        // request only.
        val cacheControl: CacheControl? = params?.cacheControl
        if (cacheControl != null) {
            builder.cacheControl(cacheControl)
        }
        request = builder.url(url ?: "").tag(srcUrl).headers(headers ?: Headers.Builder().build()).build()

        if (OkHttpConstants.DEBUG) {
            // Logs the rewritten url only when a tagUrl was given; otherwise it logs srcUrl
            // followed by the params' string form.
            val uu = if (tagUrl == null) srcUrl else url
            KLog.d("okhttp", "url=" + uu + "?" + params)
        }
        val call = okHttpClient?.newCall(request)
        // The call and tag are stored under srcUrl, with an empty-string key when srcUrl is null,
        // so handlerResponse can compare tags and onPostExecute can remove the entry.
        OkHttpCallManager.instance?.addCall(srcUrl ?: "", call)
        OkHttpCallManager.instance?.addCallTag(srcUrl ?: "", currentTag)
        call?.enqueue(this)
    }

    /**
     * Called by ProgressRequestBody during upload and posted to the main thread before it reaches
     * the callback.
     */
    override fun updateProgress(progress: Int, networkSpeed: Long, done: Boolean) {
        handler.post {
            if (callback != null) {
                callback.onProgress(progress, networkSpeed, done)
            }
        }
    }

    /**
     * Sets flags that handlerResponse turns into codes. A SocketTimeoutException, or an
     * InterruptedIOException whose message is exactly "timeout", gives 1004. A SocketException
     * containing "closed" gives 1005. A ConnectException, or any other IOException, gives 1003,
     * the other exceptions keeping the flags OkHttpResponseData starts with.
     */
    override fun onFailure(call: Call, e: IOException) {

        KLog.i(TAG, "onFailure()")
        var responseData = OkHttpResponseData()

        if (e is SocketTimeoutException) { // time out
            responseData.isTimeout = true
            responseData.isSocketException = false
        } else if (e is InterruptedIOException && TextUtils.equals(e.message, "timeout")) {
            responseData.isTimeout = true
            responseData.isSocketException = false
        } else if (e is ConnectException) { // can't connect
            responseData.isTimeout = false
            responseData.isSocketException = false
        } else if (e is SocketException && e.toString().contains("closed")) { // socket is closed
            responseData.isTimeout = false
            responseData.isSocketException = true
        }
        handlerResponse(responseData, null)
    }

    /**
     * Any HTTP status arrives here, including 4xx and 5xx; onPostExecute tells success from
     * failure by isSuccessful.
     */
    override fun onResponse(call: Call, response: Response) {
        val responseData = OkHttpResponseData()
        handlerResponse(responseData, response)
    }

    /**
     * Runs on OkHttp's worker thread, or on the caller's thread when execute catches an exception.
     * It reads the body here, so only the finished data object is handed to the main thread.
     */
    private fun handlerResponse(responseData: OkHttpResponseData, response: Response?) {

        try {
            // Checked only for tasks built with isCancel. An exception from the lookup is printed
            // and ignored, and processing continues.
            if (isCancel && OkHttpCallManager.instance?.getCallTag(srcUrl ?: "") != null) {
                if (currentTag < OkHttpCallManager.instance?.getCallTag(srcUrl ?: "")!!) {
                    KLog.d("okhttp", "request canceled")
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (response != null) {
            responseData.isResponseNull = false
            responseData.code = response.code
            responseData.message = response.message
            responseData.isSuccess = response.isSuccessful
            try {
                // string() reads the whole body at once. A read failure marks the data as having
                // no response with code 1005, so it is reported like a network failure.
                responseData.response = response.body!!.string()
                responseData.headers = response.headers
                KLog.i(TAG, "handlerResponse()#response>>>" + responseData.response)
            } catch (e: IOException) {
                KLog.e("okhttp", e.message)
                responseData.isResponseNull = true
                responseData.isTimeout = false
                responseData.code = 1005
                responseData.message = "\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u8bbe\u7f6e"
            }

        } else {
            // Choice of code without a response: socket closed gives 1005, timeout gives 1004,
            // anything else 1003. Each code comes with a fixed message.
            responseData.isResponseNull = true
            if (responseData.isSocketException) {
                responseData.isTimeout = false
                responseData.code = 1005
                responseData.message = "\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u8bbe\u7f6e"
            } else if (responseData.isTimeout) {
                responseData.code = 1004
                responseData.message = "\u8fde\u63a5\u8d85\u65f6\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u8bbe\u7f6e"
            } else {
                responseData.code = 1003
                responseData.message = "\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u8bbe\u7f6e"
            }
        }

        responseData.httpResponse = response
        // Posting means the parsing and every result callback run on the main thread.
        handler.post { onPostExecute(responseData) }

    }

    /**
     * @param responseData http处理结果
     */
    protected fun onPostExecute(responseData: OkHttpResponseData) {
        // The call entry is removed before the key check, so it is cleared even when no callback
        // follows.
        OkHttpCallManager.instance?.removeCall(srcUrl ?: "")
        // If the task key has left HttpTaskHandler, the method returns before any callback,
        // including onFinish.
        if (!HttpTaskHandler.getInstance().contains(requestKey ?: DEFAULT_HTTP_TASK_KEY)) {
            return
        }
        val code = responseData.code
        val msg = responseData.message
        // Body received and successful goes to parsing. Body received with a failed status reports
        // the HTTP code and message. No response reports the local code from handlerResponse.
        if (!responseData.isResponseNull) {
            if (responseData.isSuccess) {
                val s = responseData.response
                if (OkHttpConstants.DEBUG) {
                    KLog.d("okhttp", "url=" + url + "?" + params)
                    try {
                        KLog.json("okhttp", s)
                    } catch (e: Exception) {
                        KLog.d("okhttp", "s json parse error b")
                    }

                }
                parseResponseBody(responseData, callback)
            } else {
                if (OkHttpConstants.DEBUG) {
                    KLog.d("okhttp", "url=" + url + "\n response failure code=" + code + " msg=" + msg)
                }
                if (callback != null) parseFailure(code, responseData.message)
            }
        } else {
            if (OkHttpConstants.DEBUG) {
                KLog.d("okhttp", "url=" + url + "\n response failure code=" + code + " msg=" + msg)
            }
            if (callback != null) {
                // Only an existing manager whose flag is false suppresses socket-closed failures.
                // A null manager compares as not false, so the failure is still reported.
                if (OkHttpManager.getInstance()?.isReturnSocketException == false) {
                    if (!responseData.isSocketException) {
                        parseFailure(code, responseData.message)
                    }
                } else {
                    parseFailure(code, responseData.message)
                }
            }
        }
        // Reached on every path except the early return, so onFinish follows either a success or a
        // failure callback.
        callback?.onFinish()
    }

    /**
     * The callback's types pick the parser. Any branch that does not return, including parse
     * exceptions that are logged and swallowed, ends in code 1002.
     */
    private fun parseResponseBody(responseData: OkHttpResponseData, callback: BaseHttpRequestCallback<Any>?) {
        if (callback == null) {
            return
        }

        val response = responseData.response
        if (StringUtils.isEmpty(response)) {
            // An empty body reports 1001 here, and parsing stops.
            parseFailure(1001, "\u670d\u52a1\u5f02\u5e38")
            return
        }

        // baseRequestType is checked first (String, JSONObject, JSONArray), then baseDataType.
        // String is handed over as is.
        if (callback.baseRequestType === String::class.java) {
            callback.onSuccess(response)
            return
        } else if (callback.baseRequestType === JSONObject::class.java) {
            var jsonResponse: JSONObject? = null
            try {
                jsonResponse = JSON.parseObject(response)
            } catch (e: Exception) {
                KLog.e("okhttp", e.message)
            }

            if (jsonResponse != null) {
                callback.onSuccess(jsonResponse)
                return
            }
        } else if (callback.baseRequestType === JSONArray::class.java) {
            var jsonArray: JSONArray? = null
            try {
                jsonArray = JSON.parseArray(response)
            } catch (e: Exception) {
                KLog.e("okhttp", e.message)
            }

            if (jsonArray != null) {
                callback.onSuccess(jsonArray)
                return
            }
        } else if (callback.baseDataType === BaseDataObject::class.java || callback.baseDataType === BaseDataObject2::class.java) {
            try {
                val contentObj = JSON.parseObject(response)
                if (contentObj != null) {
                    val result = ParseUtils.parseResult(contentObj, "result")
                    val resultMsg = ParseUtils.parseResult(contentObj, "desc")
                    val isError = ParseUtils.parseBoolean(contentObj, "isError")

                    if (!StringUtils.isResultOk(result, isError, resultMsg)) {
                        val resultMsg = if (OkHttpManager.getInstance()?.httpErrorManager != null)
                            OkHttpManager.getInstance()?.httpErrorManager?.onResultMessage(result) else {
                            "\u670d\u52a1\u5f02\u5e38"
                        }
                        callback.onSuccessError(result, resultMsg)
                        return
                    }
                    // The payload sits one level down: the object under parseKey supplies "total"
                    // and the content under parseKeyTwo. With default keys,
                    // {"data":{"total":20,"data":[...]}} gives the list and 20. Both onSuccess
                    // overloads are called. A missing parseKey field ends in 1002.
                    if (callback.baseDataType === BaseDataObject2::class.java) {
                        if (contentObj.containsKey(parseKey)) {
                            val object1: JSONObject = contentObj.getJSONObject(parseKey)
                            val alls = ParseUtils.parseTotal(object1, "total")

                            val content = ParseUtils.parseJson(object1, parseKeyTwo, callback.baseRequestType, dataClass)
                            callback.onSuccess(content)
                            callback.onSuccess(content, alls)
                            return
                        }
                    } else if (callback.baseDataType === BaseDataObject::class.java) {
                        val content = ParseUtils.parseJson(contentObj, parseKey, callback.baseRequestType, dataClass)
                        callback.onSuccess(content)
                        return
                    }
                }
            } catch (e: Exception) {
                KLog.e("okhttp", e.message)
            }

        } else if (callback.baseDataType === Stat::class.java) {
            try {
                val contentObj = JSON.parseObject(response)
                if (contentObj != null) {
                    val stat = ParseUtils.parseStat(contentObj)
                    if (!StringUtils.isResultSuccess(stat)) {
                        callback.onSuccessError(stat)
                        return
                    }
                    val total = ParseUtils.parseTotal(contentObj, "total")
                    val out = ParseUtils.parseJson(contentObj, parseKey, callback.baseRequestType, dataClass)
                    callback.onSuccess(out, stat)
                    callback.onSuccess(out, stat, total)
                    return
                }
            } catch (e: Exception) {
                KLog.e("okhttp", e.message)
            }

        } else {
            try {
                // Deserializes the whole body straight into baseRequestType with fastjson.
                val data = JSON.parseObject<Any>(response, callback.baseRequestType)
                if (data != null) {
                    callback.onSuccess(data)
                    return
                }
            } catch (e: Exception) {
                KLog.e("okhttp", e.message)
            }

        }

        // Reached by every branch that found no usable result.
        parseFailure(1002, "\u670d\u52a1\u5f02\u5e38")

    }

    /**
     * 解析错误
     *
     * @param errorCode 错误码
     * @param msg       错误信息
     */
    private fun parseFailure(errorCode: Int, msg: String?) {

        // With an error manager, the message shown and passed on comes from
        // getErrorMessage(errorCode), and msg is ignored. Without one, msg is passed through
        // unchanged.
        val httpErrorManager: OkHttpErrorManager? = OkHttpManager.getInstance()?.httpErrorManager

        if (OkHttpManager.getInstance() != null && httpErrorManager != null) {
            val errorMsg = httpErrorManager.getErrorMessage(errorCode)
            if (showOnFailure) {
                httpErrorManager.showOnFailure(errorCode, errorMsg)
            }
            callback?.onFailure(errorCode, errorMsg)

        } else {
            callback?.onFailure(errorCode, msg)
        }

    }


    companion object {
        private const val TAG = "OkHttpTask"
        /**
         * Tasks whose params have no httpTaskKey all register under this single key.
         */
        const val DEFAULT_HTTP_TASK_KEY = "default_http_task_key"
    }
}
