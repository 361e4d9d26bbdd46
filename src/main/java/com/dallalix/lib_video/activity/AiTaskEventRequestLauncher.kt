package com.dallalix.lib_video.activity

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.video.VideoApi
import com.teldatro.api.video.VideoParamsSet
import com.teldatro.model.video.DeviceBindInfo
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The AI task requests VideoActivity sends from a coroutine (through [request]). Each suspends
 * until the backend answers: a business answer, success or not, comes back with its code (200 when
 * it succeeded); a request that fails throws.
 */
object AiTaskEventRequestLauncher {

    /**
     * Binds the device (its id, mac and name) to the algorithm algoCode, which activates the
     * algorithm on it (VideoApi.bindDevice). httpTaskKey tags the request.
     */
    suspend fun bindDevice(
        algoCode: String,
        devId: Int,
        mac: String,
        name: String,
        httpTaskKey: String
    ): BindDeviceResult = suspendCancellableCoroutine { continuation ->
        val httpCycleContext = object : HttpCycleContext {
            override fun getHttpTaskKey(): String? = httpTaskKey
        }
        VideoApi.getInstance().bindDevice(
            VideoParamsSet.bindDevice(httpCycleContext, algoCode, listOf(DeviceBindInfo(devId, mac, name))),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    if (continuation.isActive) continuation.resume(BindDeviceResult(200, data))
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    if (continuation.isActive) {
                        continuation.resume(BindDeviceResult(resultCode?.toIntOrNull() ?: -1, errorMessage))
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (continuation.isActive) continuation.resumeWithException(IOException(msg))
                }
            })
    }
}

/** A business answer: retCode 200 on success, else the backend's code; msg its data or message. */
class BindDeviceResult(val retCode: Int, val msg: String?)
