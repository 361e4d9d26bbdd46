/*
 * Creates a live inspection task through CruiseShopApi.createLiveCheckTask and suspends on
 * Dispatchers.IO until the callback answers, returning a Result<CruiseCreateLiveTaskResult>. A
 * successful callback still has its JSON reply checked: if isError is false, the data field is
 * parsed by Gson; otherwise the reply's message becomes the failure.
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
 * 创建实时巡检任务
 */
suspend fun CruiseShopRepository.createLiveCheckTask(params: OkHttpRequestParams): Result<CruiseCreateLiveTaskResult> =
    withContext(Dispatchers.IO) {
        // The callback answers once per request, and every branch below ends in exactly one
        // resume.
        suspendCancellableCoroutine { continuation ->
            CruiseShopApi.getInstance().createLiveCheckTask(params, object : OnResponseCallback<String?>() {
                override fun onSuccess(result: String?) {
                    try {
                        val jsonObject = JSONObject(result)
                        // Only an explicit isError of true takes the failure branch, so a reply
                        // without that key counts as success.
                        if (!jsonObject.optBoolean("isError")) {
                            val data = jsonObject.optString("data")
                            val resultData = Gson().fromJson(data, CruiseCreateLiveTaskResult::class.java)
                            continuation.resume(Result.success(resultData))
                        } else {
                            val msg = jsonObject.optString("message")
                            continuation.resume(Result.failure(Exception(msg)))
                        }
                    } catch (e: Exception) {
                        continuation.resume(Result.failure(e))
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    // A null errorMessage falls back to a fixed text, so the Exception always
                    // carries a message.
                    continuation.resume(Result.failure(Exception(errorMessage ?: "Unknown error")))
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    // Transport failures carry msg, or a fixed text when msg is null, and
                    // errorCode is not passed on.
                    continuation.resume(Result.failure(Exception(msg ?: "Network error")))
                }
            })
        }
    }
