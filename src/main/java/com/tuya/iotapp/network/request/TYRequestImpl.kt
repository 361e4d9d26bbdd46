/*
 * Turns a TYRequest into an OkHttp request and runs it either on a background executor (the async
 * methods) or on the calling thread (syncRequest). The async methods run a RequestTask on
 * businessExecutor and give it a Handler bound to the main looper. Every call carries the
 * instance's tag, so onDestroy can cancel the queued and running calls that have that tag. On
 * success, parse converts the result field with convertUnderLineToHump before JsonParser maps it
 * to the caller's class. The sync path turns any failure into a BizResponse with success false and
 * an ErrorUtil code.
 */
package com.tuya.iotapp.network.request

import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.tuya.iotapp.common.utils.L
import com.tuya.iotapp.jsonparser.api.JsonParser
import com.tuya.iotapp.network.api.TYNetworkManager
import com.tuya.iotapp.network.executor.TYNetworkExecutorManager
import com.tuya.iotapp.network.http.TYNetworkConfig
import com.tuya.iotapp.network.interceptor.token.AccessTokenInterceptor
import com.tuya.iotapp.network.response.BizResponse
import com.tuya.iotapp.network.response.ResultListener
import com.tuya.iotapp.network.util.ErrorUtil

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.ExecutorService

import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Implementation class for network request
 *
 */
class TYRequestImpl(builder: TYRequest) : ITYRequest {

    var builder: TYRequest? = builder
    var handler: Handler?
    var tagRequest: String

    init {
        // The default toString includes the identity hash, so tags of separate instances normally
        // differ; cancelAll relies on this to cancel only this instance's calls.
        tagRequest = toString()
        // Both branches give a main-looper Handler: the no-argument Handler binds to the current
        // thread's looper, which in that branch is the main one.
        handler = if (Looper.myLooper() == Looper.getMainLooper()) Handler() else {
            Handler(Looper.getMainLooper())
        }
    }

    /**
     * onParser runs after the response arrives: the result is converted by parse and then mapped
     * to clazz.
     */
    override fun <T> asyncRequest(clazz: Class<T>, listener: ResultListener<T>) {
        runRequestTask(object : RequestTask<T>(handler, tagRequest, builder, listener) {
            override fun onParser(bizResponse: BizResponse): T {
                return JsonParser.parseAny(parse(bizResponse), clazz)
            }
        })
    }

    /**
     * Same flow as the single-object variant, but the converted result is parsed as a JSON list of
     * clazz.
     */
    override fun <T> asyncRequestList(clazz: Class<T>, listener: ResultListener<List<T>>) {
        runRequestTask(object : RequestTask<List<T>>(handler, tagRequest, builder, listener) {
            override fun onParser(bizResponse: BizResponse): List<T> {
                return JsonParser.parseList(parse(bizResponse), clazz)
            }
        })
    }

    /**
     * Hands the BizResponse over as received, with no key conversion or mapping.
     */
    override fun asyncRequest(listener: ResultListener<BizResponse>) {
        runRequestTask(object : RequestTask<BizResponse>(handler, tagRequest, builder, listener) {
            override fun onParser(bizResponse: BizResponse): BizResponse {
                return bizResponse
            }
        })
    }

    override fun <T> syncRequest(clazz: Class<T>): BizResponse {
        return syncRequestByOkhttp(clazz)
    }

    /**
     * execute blocks the caller until the response arrives, so this must not run on the main
     * thread.
     */
    private fun <T> syncRequestByOkhttp(clazz: Class<T>): BizResponse {
        L.d(TAG, "syncRequestByOkhttp")
        try {
            val request: Request = buildOKHttpRequest(builder, tagRequest)
            val response: Response = TYNetworkConfig.sOkHttpClient.newCall(request).execute()
            if (response.isSuccessful) {
                try {
                    // string() reads and closes the body; a missing body is reported as
                    // NETWORK_UNKNOWN.
                    val bodyString: String = response.body?.string()
                        ?: return onFailureResponse(
                            ErrorUtil.CommonError.NETWORK_UNKNOWN.errorCode,
                            ErrorUtil.CommonError.NETWORK_UNKNOWN.errorMsg
                        )
                    L.d(TAG, "syncRequestByOkhttp bodyString： $bodyString")
                    val bizResponse = JsonParser.parseAny(
                            bodyString,
                            BizResponse::class.java
                        )
                    L.d(TAG, "syncRequestByOkhttp next invoke vconver")
                    // Only successful responses get their result mapped to clazz; otherwise the
                    // server's error fields come back unchanged.
                    if (bizResponse.success) {
                        bizResponse.result = JsonParser.parseAny(parse(bizResponse), clazz)
                    }
                    return bizResponse
                } catch (e: SocketTimeoutException) {
                    return onFailureResponse(
                        ErrorUtil.CommonError.READ_RESPONSE_TIMEOUT.errorCode,
                        ErrorUtil.CommonError.READ_RESPONSE_TIMEOUT.errorMsg
                    )
                } catch (e: Exception) {
                    return onFailureResponse(
                        ErrorUtil.CommonError.JSON_EXCEPTION.errorCode,
                        ErrorUtil.CommonError.JSON_EXCEPTION.errorMsg
                    )
                }
            }
            // This is reached for non-2xx statuses: the response is closed and control falls
            // through to the NETWORK_UNKNOWN result.
            response.close()
        } catch (e: IOException) {
            return onFailureResponse(ErrorUtil.CommonError.IO_EXCEPTION.errorCode, ErrorUtil.CommonError.IO_EXCEPTION.errorMsg)
        }
        return onFailureResponse(ErrorUtil.CommonError.NETWORK_UNKNOWN.errorCode, ErrorUtil.CommonError.NETWORK_UNKNOWN.errorMsg)
    }

    /**
     * errorCode must be a decimal integer string, because toInt throws otherwise; the timestamp is
     * the time of the failure.
     */
    private fun onFailureResponse(errorCode: String, errorMsg: String): BizResponse {
        return BizResponse(
            errorCode.toInt(),
            errorMsg,
            false,
            null,
            System.currentTimeMillis()
        )
    }

    /**
     * Returns null for a null response and an empty string when result is null; otherwise returns
     * the toString of result after convertUnderLineToHump.
     */
    fun parse(bizResponse: BizResponse?): String? {
        if (bizResponse != null) {
            if (bizResponse.result == null) {
                return ""
            }
            val outerString: String = JsonParser.convertUnderLineToHump(bizResponse.result.toString())
            L.d(TAG, "=======after convert===: $outerString")
            return outerString
        }
        return null
    }

    /**
     * If businessExecutor is null, the task is never run.
     */
    private fun runRequestTask(r: Runnable) {
        val poolService: ExecutorService? = TYNetworkExecutorManager.businessExecutor
        poolService?.execute(r)
    }

    fun onDestroy() {
        cancelAll()
    }

    /**
     * Cancel the queued and running calls tagged with this request's tag
     */
    private fun cancelAll() {
        // An empty tag skips cancellation. Tags are compared with equals, so only calls built with
        // this instance's tagRequest are cancelled.
        if (!TextUtils.isEmpty(tagRequest)) {
            for (call: Call in TYNetworkConfig.sOkHttpClient.dispatcher.queuedCalls()) {
                if (call.request().tag() != null) {
                    if (call.request().tag() == tagRequest) {
                        call.cancel()
                    }
                }
            }
            for (call: Call in TYNetworkConfig.sOkHttpClient.dispatcher.runningCalls()) {
                if (call.request().tag() != null) {
                    if (call.request().tag() == tagRequest) {
                        call.cancel()
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "TYRequestImpl"
        /**
         * Every request gets all global headers from TYNetworkManager.requestHeader. The path from
         * getPath replaces the base URL's path.
         */
        fun buildOKHttpRequest(params: TYRequest?, tagRequest: String?): Request {
            val builder = Request.Builder()
            if (tagRequest != null) {
                builder.tag(tagRequest)
            }
            for (entry in TYNetworkManager.requestHeader.entries) {
                builder.addHeader(entry.key, entry.value)
            }
            val httpUrl = params?.getRequestURL()?.toHttpUrlOrNull()
            val httpUrlBuilder = httpUrl?.newBuilder()
            // OkHttp's encodedPath requires a leading slash, so getPath must start with "/".
            httpUrlBuilder?.encodedPath(params?.getPath() ?: "/")
            val requestUrl = httpUrlBuilder?.build().toString()
            // The body is serialized only when present; GET and DELETE ignore it.
            val bodyString: String =
                if (params != null && params.body != null) {
                    JsonParser.toJsonString(params.body)
                } else {
                    ""
                }
            L.d(TAG, """buildOKHttpRequest
requestUrl: $requestUrl
method: ${params?.getMethod()}
body: $bodyString""")
            builder.url(requestUrl)
            // Method names are matched case-sensitively; any other value leaves OkHttp's default,
            // GET.
            when (params?.getMethod()) {
                "GET" -> builder.get()
                "POST" -> builder.post(getRequestBody(bodyString))
                "PUT" -> builder.put(getRequestBody(bodyString))
                "DELETE" -> builder.delete(null)
                else -> {}
            }
            if (params != null) {
                // Stored under the String class key, separate from the Object-keyed tag set above,
                // so the cancel tag is kept.
                if (!params.sessionRequire) {
                    // token access
                    builder.tag(String::class.java, AccessTokenInterceptor.ACCESS_TAG)
                    L.d(TAG, "buildOKHttpRequest access tag")
                }
            }
            return builder.build()
        }

        fun getRequestBody(bodyString: String): RequestBody {
            // An empty bodyString produces a zero-length JSON body.
            return bodyString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
    }
}
