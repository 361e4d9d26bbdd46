package com.tuya.iotapp.network.request

import android.os.Handler
import com.tuya.iotapp.common.utils.L
import com.tuya.iotapp.jsonparser.api.JsonParser
import com.tuya.iotapp.network.http.TYNetworkConfig
import com.tuya.iotapp.network.response.BizResponse
import com.tuya.iotapp.network.response.ResultListener
import com.tuya.iotapp.network.util.ErrorUtil
import java.net.SocketTimeoutException

/**
 * Sends one request on a pool thread, reads the answer envelope, and hands the parsed result
 * (onParser) or the error to the listener on the handler's thread.
 */
abstract class RequestTask<T>(
    private val handler: Handler?,
    private val tagRequest: String?,
    private val builder: TYRequest?,
    private val listener: ResultListener<T>?
) : Runnable {

    abstract fun onParser(bizResponse: BizResponse): T

    override fun run() {
        try {
            val request = TYRequestImpl.buildOKHttpRequest(builder, tagRequest)
            TYNetworkConfig.sOkHttpClient.newCall(request).execute().use { response ->
                val body = response.body?.string()
                if (!response.isSuccessful || body == null) {
                    fail(ErrorUtil.CommonError.NETWORK_UNKNOWN.errorCode, ErrorUtil.CommonError.NETWORK_UNKNOWN.errorMsg)
                    return
                }
                L.d(TYRequestImpl.TAG, "response: $body")
                val bizResponse = try {
                    JsonParser.parseAny(body, BizResponse::class.java)
                } catch (e: Exception) {
                    null
                }
                if (bizResponse == null) {
                    fail(ErrorUtil.CommonError.JSON_EXCEPTION.errorCode, ErrorUtil.CommonError.JSON_EXCEPTION.errorMsg)
                    return
                }
                if (!bizResponse.success) {
                    fail(bizResponse.code.toString(), bizResponse.msg ?: "")
                    return
                }
                val result = try {
                    onParser(bizResponse)
                } catch (e: Exception) {
                    fail(ErrorUtil.CommonError.JSON_EXCEPTION.errorCode, ErrorUtil.CommonError.JSON_EXCEPTION.errorMsg)
                    return
                }
                handler?.post { listener?.onSuccess(result) } ?: listener?.onSuccess(result)
            }
        } catch (e: SocketTimeoutException) {
            fail(ErrorUtil.CommonError.READ_RESPONSE_TIMEOUT.errorCode, ErrorUtil.CommonError.READ_RESPONSE_TIMEOUT.errorMsg)
        } catch (e: Exception) {
            fail(ErrorUtil.CommonError.IO_EXCEPTION.errorCode, ErrorUtil.CommonError.IO_EXCEPTION.errorMsg)
        }
    }

    private fun fail(code: String, msg: String) {
        handler?.post { listener?.onFailure(code, msg) } ?: listener?.onFailure(code, msg)
    }
}
