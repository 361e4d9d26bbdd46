package com.tuya.iotapp.network.request

import com.tuya.iotapp.network.response.BizResponse
import com.tuya.iotapp.network.response.ResultListener

/**
 * A sendable IoT cloud request: asynchronous (answer on the main thread) or synchronous.
 */
interface ITYRequest {

    fun <T> asyncRequest(clazz: Class<T>, listener: ResultListener<T>)

    fun <T> asyncRequestList(clazz: Class<T>, listener: ResultListener<List<T>>)

    fun asyncRequest(listener: ResultListener<BizResponse>)

    fun <T> syncRequest(clazz: Class<T>): BizResponse
}
