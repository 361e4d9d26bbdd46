/*
 * Creates a self-check task by calling CruiseShopApi.createIntrospectionTask and turns the
 * callback answer into a suspend Result<CruiseCreateLiveTaskResult>. The coroutine runs on
 * Dispatchers.IO and waits until one of the three callbacks resumes it. A reply is checked for
 * isError before its data field is handed to Gson.
 */
package com.teldatro.lib_patrol_shop.repository

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.Gson
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.model.cruise.CruiseCreateLiveTaskResult
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 创建自检任务
 */
suspend fun CruiseShopRepository.createIntrospectionTask(params: OkHttpRequestParams): Result<CruiseCreateLiveTaskResult> =
    withContext(Dispatchers.IO) {
        // Each callback path resumes exactly once, because resuming the same continuation a second
        // time throws IllegalStateException.
        suspendCancellableCoroutine { continuation ->
            CruiseShopApi.getInstance().createIntrospectionTask(params, object : OnResponseCallback<String?>() {
                override fun onSuccess(result: String?) {
                    try {
                    val jsonObject = JSONObject(result)
                    // A missing isError key reads as false, so a body without that key is treated
                    // as success.
                    if (!jsonObject.optBoolean("isError")) {
                        val data = jsonObject.optString("data")
                        val resultData = Gson().fromJson(data, CruiseCreateLiveTaskResult::class.java)
                        continuation.resume(Result.success(resultData))
                    } else {
                        val msg = jsonObject.optString("message")
                        continuation.resume(Result.failure(Exception(msg)))
                    }
                    } catch (e: Exception) {
                        // Parse errors such as malformed JSON become a failed Result instead of
                        // escaping the callback.
                        continuation.resume(Result.failure(e))
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    continuation.resume(Result.failure(Exception(resultCode)))
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    continuation.resume(Result.failure(Exception(msg)))
                }
            })
        }
    }
